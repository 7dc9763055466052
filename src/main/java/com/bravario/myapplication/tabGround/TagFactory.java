package com.bravario.myapplication.tabGround;

/**
 * Makes tag views. ShopTagDiglog declares a field of this type but never sets or uses it.
 */
public interface TagFactory {
}

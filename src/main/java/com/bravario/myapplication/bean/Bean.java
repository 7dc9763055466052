package com.bravario.myapplication.bean;

/**
 * Element type of the size and colour lists on the product details screen; nothing fills them yet.
 */
public class Bean {
}

package com.bravario.myapplication.http;

/**
 * Marker for a fragment that wants to handle Back itself. MainActivity only keeps a reference
 * through get/setBackListener; no method of it is called.
 */
public interface FragmentBackListener {
}

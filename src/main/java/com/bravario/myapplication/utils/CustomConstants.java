/*
 * Shared app constants: an image limit of nine, the app name and a preference key.
 */
package com.bravario.myapplication.utils;

public class CustomConstants {
    public static final int MAX_IMAGE_SIZE = 9;
    public static final String APPLICATION_NAME = "myApp";
    public static final String PREF_TEMP_IMAGES = "pref_temp_images";
}

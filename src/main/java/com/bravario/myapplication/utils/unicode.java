package com.bravario.myapplication.utils;

/**
 * Writes text as \\uXXXX escapes, the form in which the product stock keys carry colour names.
 */
public class unicode {

    /** "红" gives "\\u7ea2" (a backslash, u and four lower-case hex digits per char). */
    public static String string2Unicode(String string) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            sb.append(String.format("\\u%04x", (int) string.charAt(i)));
        }
        return sb.toString();
    }
}

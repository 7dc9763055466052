/*
 * Parses strings to float, double or int, returning the caller's default for null, empty or
 * unparsable text instead of throwing.
 */
package com.bravario.myapplication.utils;

import android.text.TextUtils;

public class ConvertUtil {
    public static float convertToFloat(String str, float defValue) {
        if (TextUtils.isEmpty(str))
            return defValue;
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static double convertToDouble(String str, double defValue) {
        if (TextUtils.isEmpty(str))
            return defValue;
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static int convertToInt(String str, int defValue) {
        if (TextUtils.isEmpty(str))
            return defValue;

        try {
            // Example: "3.5" or "12a" throws NumberFormatException here, which is swallowed, so
            // the default is returned.
            return Integer.parseInt(str);
        } catch (Exception e) {
        }

        return defValue;
    }
}

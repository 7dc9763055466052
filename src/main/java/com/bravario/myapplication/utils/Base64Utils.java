/*
 * Converts strings to and from Base64 through UTF-8 bytes with Android's NO_WRAP flag, so the
 * output has no line breaks; null input or an encoding failure yields an empty string.
 */
package com.bravario.myapplication.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    public static String getBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                // Example: "hi" is the bytes 0x68 0x69 and encodes to "aGk=" with no trailing
                // newline.
                result = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                if (BuildConfig.DEBUG)
                    e.printStackTrace();
            }
        }
        return result;
    }

    public static String getFromBase64(String str) {
        String result = "";
        if (str != null) {
            try {
                result = new String(Base64.decode(str, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                if (BuildConfig.DEBUG)
                    e.printStackTrace();
            }
        }
        return result;
    }
}

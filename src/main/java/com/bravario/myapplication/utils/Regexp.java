/*
 * Checks input against two fixed formats: an 11-digit mobile number starting with 13, 14, 15, 17
 * or 18, and a password of 4 to 15 ASCII letters or digits.
 */
package com.bravario.myapplication.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regexp {

    public static boolean tel(String src) {
        Pattern p = Pattern.compile("^(13|14|15|18|17)\\d{9}$");
        Matcher m = p.matcher(src);
        return m.matches();
    }

    public static boolean pwd(String src) {
        Pattern p = Pattern.compile("^[A-Za-z0-9]{4,15}$");
        Matcher m = p.matcher(src);
        return m.matches();
    }
}

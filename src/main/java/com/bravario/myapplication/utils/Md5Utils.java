package com.bravario.myapplication.utils;

/**
 * 32-digit MD5 used for request signatures and the upload check value.
 */
public class Md5Utils {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits, the form the server compares with.
     */
    public static String getMD5Str32byte(String str) {
        return MD5Util.md5Hex(str);
    }
}

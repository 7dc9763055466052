/*
 * Writes messages to the Android log at the five standard levels, each behind the isPrintLog
 * switch, and splits a long message into pieces of LOG_MAXLENGTH characters so each piece gets its
 * own log call. Every one-argument method passes the fixed tag "LogUtil" to its two-argument form.
 * Every two-argument form runs the same slicing loop and differs only in which Log method it
 * calls. Each piece's tag gets its loop index appended, so one long message shows up as
 * "LogUtil0", "LogUtil1" and so on.
 */
package com.bravario.myapplication.utils;

import android.util.Log;

/**
 * Log统一管理类
 * 优势：
 * 1. 你可以控制是否输出日志；
 * 2. 如果应用正式发布, 你可以很轻易的屏蔽掉所有的 Log 打印代码；
 * 3. 每个Log都自带TAG, 你不用在担心一大堆的 Log 不知道哪里打印出来的；
 * 4. 过长的日志按 LOG_MAXLENGTH 分段打印，最多 100 段
 */


public class LogUtils {
    /**
     * Piece size in characters. A message of length L needs ceil(L / 2000) pieces, and at most 100
     * are written, so characters past 200000 never reach the log.
     */
    private static int LOG_MAXLENGTH = 2000;
    /**
     * When false, every method returns at once and nothing is logged; no method here changes it.
     */
    private static boolean isPrintLog = true;//开关  打开日志控制

    public static void v(String msg) {
        v("LogUtil", msg);
    }

    /**
     * msg must not be null, since its length is read first. Trace for 4500 characters: piece 0
     * covers 0-2000 and piece 1 covers 2000-4000. On the third pass end is 6000, which is at least
     * 4500, so piece 2 prints 4000-4500 and the loop stops. An empty message still logs one empty
     * piece under tag + "0".
     */
    public static void v(String tag, String msg) {
        if (!isPrintLog) {
            return;
        }
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            // 剩下的字符串如果小于最大长度，则直接打印
            if (strLength <= end) {
                Log.v(tag + i, msg.substring(start, strLength));
                break;
            }
            // 剩下的字符串大于最大长度，截取打印最大长度的日志
            Log.v(tag + i, msg.substring(start, end));
            start = end;
            end = end + LOG_MAXLENGTH;
        }
    }

    public static void d(String msg) {
        d("LogUtil", msg);
    }

    /**
     * Same slicing and tag numbering as v, sent at debug level.
     */
    public static void d(String tag, String msg) {
        if (!isPrintLog) {
            return;
        }
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            // 剩下的字符串如果小于最大长度，则直接打印
            if (strLength <= end) {
                Log.d(tag + i, msg.substring(start, strLength));
                break;
            }
            // 剩下的字符串大于最大长度，截取打印最大长度的日志
            Log.d(tag + i, msg.substring(start, end));
            start = end;
            end = end + LOG_MAXLENGTH;
        }
    }

    public static void i(String msg) {
        i("LogUtil", msg);
    }

    public static void i(String tag, String msg) {
        if (!isPrintLog) {
            return;
        }
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            // 剩下的字符串如果小于最大长度，则直接打印
            if (strLength <= end) {
                Log.i(tag + i, msg.substring(start, strLength));
                break;
            }
            // 剩下的字符串大于最大长度，截取打印最大长度的日志
            Log.i(tag + i, msg.substring(start, end));
            start = end;
            end = end + LOG_MAXLENGTH;
        }

    }

    public static void w(String msg) {
        w("LogUtil", msg);
    }

    public static void w(String tag, String msg) {
        if (!isPrintLog) {
            return;
        }
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            // 剩下的字符串如果小于最大长度，则直接打印
            if (strLength <= end) {
                Log.w(tag + i, msg.substring(start, strLength));
                break;
            }
            // 剩下的字符串大于最大长度，截取打印最大长度的日志
            Log.w(tag + i, msg.substring(start, end));
            start = end;
            end = end + LOG_MAXLENGTH;
        }
    }

    public static void e(String msg) {
        e("LogUtil", msg);
    }

    public static void e(String tag, String msg) {
        if (!isPrintLog) {
            return;
        }
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            // 剩下的字符串如果小于最大长度，则直接打印
            if (strLength <= end) {
                Log.e(tag + i, msg.substring(start, strLength));
                break;
            }
            // 剩下的字符串大于最大长度，截取打印最大长度的日志
            Log.e(tag + i, msg.substring(start, end));
            start = end;
            end = end + LOG_MAXLENGTH;
        }

    }

}

package com.bravario.myapplication.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast helper that may be called from any thread (the HTTP callbacks of some screens run on
 * worker threads).
 */
public class Utils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToastInUI(final Context context, final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

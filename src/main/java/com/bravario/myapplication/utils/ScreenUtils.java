package com.bravario.myapplication.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewConfiguration;

/**
 * Facts about the screen's navigation bar.
 */
public class ScreenUtils {

    /**
     * Height in px of the on-screen navigation bar, 0 when there is none.
     */
    public static int getNavigationBarHeight(Context context) {
        return KeyBoardUtils.getNavigationBarHeight(context);
    }

    /**
     * Whether the device shows an on-screen navigation bar.
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            return res.getBoolean(id);
        }
        // Without the system flag: devices with hardware keys have no bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}

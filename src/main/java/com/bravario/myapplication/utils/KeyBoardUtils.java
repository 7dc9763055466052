/*
 * Static helpers around InputMethodManager that show or hide the soft keyboard for an EditText and
 * check whether input looks active. A further helper reads the navigation-bar height from system
 * resources.
 */
package com.bravario.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘操作
 */

public class KeyBoardUtils {

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public static void openKeybord(EditText mEditText, Context context) {
        // Null input returns without touching focus or the keyboard.
        if (mEditText == null) {
            return;
        }
        // Focus is set first because showSoftInput acts on the view that currently holds focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     */
    public static void closeKeybord(EditText mEditText, Context context) {
        if (mEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by the field's window token, so it has effect only while the view is attached to a
        // window.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 判断键盘是否弹出
     */
    public static boolean isSoftInputShow(Activity context) {
        // True only when the decor view exists, the input method manager is active and some view
        // holds focus; this follows focus, not the keyboard's drawn state.
        return context.getWindow().peekDecorView() != null &&
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() &&
                context.getWindow().getCurrentFocus() != null;
    }

    /**
     * 获取底部虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context mContext) {
        // Stays 0 when ScreenUtils reports no navigation bar or the framework dimension is not
        // found.
        int navigationBarHeight = 0;
        if (ScreenUtils.hasNavBar(mContext)) {
            Resources rs = mContext.getResources();
            // getIdentifier returns 0 when no framework dimen has this name, which the check below
            // guards against.
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = rs.getDimensionPixelSize(id);
            }
        }
        return navigationBarHeight;
    }

}

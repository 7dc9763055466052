/*
 * Detects the soft keyboard from layout passes. The constructor registers this helper on the root
 * view's tree observer, and each onGlobalLayout compares the window height with the visible
 * display frame. isSoftKeyboardOpened makes the callbacks fire on edges only, so listeners hear
 * opened once per opening and closed once per closing, not on every layout.
 */
package com.bravario.myapplication.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a layout's window and reports the soft keyboard opening (with its height) and closing.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View activityRootView;
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    /**
     * Starts false, so a keyboard already up at the first layout pass is reported as opened.
     */
    private boolean isSoftKeyboardOpened = false;

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        int windowHeight = activityRootView.getRootView().getHeight();
        // Example: a 2000 px window with a 1100 px visible frame gives 900, which is above 2000 /
        // 4 = 500, so the keyboard counts as open with height 900.
        int heightDiff = windowHeight - (visible.bottom - visible.top);
        // Status and navigation bars take a little; a keyboard takes a quarter or more.
        if (!isSoftKeyboardOpened && heightDiff > windowHeight / 4) {
            isSoftKeyboardOpened = true;
            // Iterating a copy lets a listener add listeners inside the callback without a
            // ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff <= windowHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}

/*
 * Tests whether the camera is available by opening it: an exception or a null camera means false,
 * and an opened camera is released at once so other code can open it.
 */
package com.bravario.myapplication.utils;

import android.hardware.Camera;

public class CommonUtil {
    public static boolean isCameraCanUse() {
        boolean result = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            result = false;
        }
        if (result) {
            if (mCamera != null) {
                mCamera.release();
            } else {
                result = false;
            }
        }
        return result;
    }
}

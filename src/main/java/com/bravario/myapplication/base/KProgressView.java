package com.bravario.myapplication.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravario.myapplication.R;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The app's standard "loading" spinner. show() and dismiss() may be called from any thread (some
 * HTTP callbacks run on worker threads); the work is done on the main thread. dismiss() when not
 * showing does nothing.
 */
public class KProgressView {
    private final KProgressHUD kProgressHUD;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public KProgressView(Context context, boolean cancellable) {
        kProgressHUD = new KProgressHUD(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(context.getString(R.string.home_loading_wait))
                .setCancellable(cancellable)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public void show() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                kProgressHUD.show();
            }
        });
    }

    public void dismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                kProgressHUD.dismiss();
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}

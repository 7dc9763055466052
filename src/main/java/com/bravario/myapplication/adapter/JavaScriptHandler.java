/*
 * A WebView that reports each scroll change as a delta to an optional callback. onScrollChanged
 * subtracts the old offsets from the new ones and passes the pair on; for example, moving from top
 * 300 to top 420 reports dx 0 and dy 120.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class JavaScriptHandler extends WebView {
    private onScrollChangeCallback callback;

    public JavaScriptHandler(Context context) {
        super(context);
    }

    public JavaScriptHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JavaScriptHandler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        onScrollChangeCallback callback = this.callback;
        if (callback != null) {
            callback.onScroll(l - oldl, t - oldt);
        }
    }
    public JavaScriptHandler.onScrollChangeCallback getOnScrollChangeCallback() {
        return callback;
    }

    public interface onScrollChangeCallback{
        void onScroll(int dx, int dy);
    }

    /**
     * Passing null stops reports, because onScrollChanged then skips the call.
     */
    public void setScrollChangeCallback(JavaScriptHandler.onScrollChangeCallback callback){
        this.callback = callback;
    }
}

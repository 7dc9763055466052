/*
 * Handler that keeps the given Context and adds no message handling of its own.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.os.Handler;

/**
 * 轮播图通用处理器
 */
public class CycleViewPagerHandler extends Handler {
    Context context;
    public CycleViewPagerHandler(Context context){
        this.context=context;
    }
}

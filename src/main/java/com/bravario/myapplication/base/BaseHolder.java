package com.bravario.myapplication.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that inflates its own row layout. Subclasses find their views in itemView
 * and bind a row in refreshData.
 *
 * @param <T> the data the adapter hands to every row (the holders pick their item by position)
 */
public class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected T data;
    protected int position;

    /**
     * @param viewType the adapter's view type of this row (kept for subclasses, unused here)
     */
    public BaseHolder(int layoutId, ViewGroup parent, int viewType) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * Keeps the row's data and position; subclasses call this first and then fill their views.
     */
    public void refreshData(T data, int position) {
        this.data = data;
        this.position = position;
    }
}

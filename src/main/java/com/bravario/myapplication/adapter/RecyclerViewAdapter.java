/*
 * Feeds the home-page list to a RecyclerView in which every position uses one view type,
 * HORIZONTAL_VIEW. Each position is bound by a HorizontalViewHolder that receives the whole list
 * and the position.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.BaseHolder;
import com.bravario.myapplication.bean.HomeFragment_Resp;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<BaseHolder> {
    private ArrayList<HomeFragment_Resp.ResultBean.ListBean> rootList = null;
    /**
     * This is the only type the adapter creates. getItemViewType returns it for every position, so
     * onCreateViewHolder always takes the case branch.
     */
    private final int HORIZONTAL_VIEW = 1000;
    private List<HomeFragment_Resp.ResultBean.ListBean> homelist;
    private Context context;

    /**
     * 构造方法
     *
     * @param list
     */
    public RecyclerViewAdapter(ArrayList<HomeFragment_Resp.ResultBean.ListBean> list, Context context) {
        this.homelist = list;
        this.context = context;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HORIZONTAL_VIEW:
                return new HorizontalViewHolder(R.layout.item_recyclerview, parent, viewType, context);
        }
        // Reached only for a type other than HORIZONTAL_VIEW, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder instanceof HorizontalViewHolder) {
            // The holder gets the full list and picks its own entry by position.
            holder.refreshData(this.homelist, position);
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (homelist == null) {
            size = 0;
        } else {
            size = homelist.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return HORIZONTAL_VIEW;
    }
}

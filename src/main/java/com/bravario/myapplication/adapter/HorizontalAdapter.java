/*
 * Supplies a RecyclerView with one cell per recommended product in a list. Each cell is created as
 * an ItemViewHolder on the item_son layout and is given the full list plus its own position so it
 * can fill itself. A click callback set through setOnItemClickLitener before binding is wired to
 * each bound cell's root view.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.BaseHolder;
import com.bravario.myapplication.bean.HomeFragment_Resp;

import java.util.List;

public final class HorizontalAdapter extends RecyclerView.Adapter<BaseHolder> {
    /**
     * May be null, in which case getItemCount reports zero cells.
     */
    private List<HomeFragment_Resp.ResultBean.ListBean.SpecialRecommendTopicsBean.SpecialRecommendProductsBean> intlist = null;
    private Context context;
    /**
     * Stays null unless set, and cells bound while it is null get no click handling.
     */
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public HorizontalAdapter(List<HomeFragment_Resp.ResultBean.ListBean.SpecialRecommendTopicsBean.SpecialRecommendProductsBean> intlist, Context context) {
        this.intlist = intlist;
        this.context = context;
    }

    //创建出ViewHolder对象
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(R.layout.item_son, viewGroup, viewType,context);
    }
    @Override
    public void onBindViewHolder(final  BaseHolder holder, final int position) {
        // The click listener is attached only when a callback exists at bind time, and it reports
        // the position captured during this bind.
        holder.refreshData(intlist,position);
        if(mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickLitener.onItemClick(holder.itemView,position);
                }
            });
        }
    }
    //获取条目数量
    @Override
    public int getItemCount() {
        if(intlist==null){
            return 0;
        }else{
            return intlist.size(); }//返回条目数量
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
    //回调接口
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}

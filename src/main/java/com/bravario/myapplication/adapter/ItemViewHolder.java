/*
 * Binds one recommended product of a home-page topic into a row with a picture, a name and a
 * price. refreshData receives the whole product list plus a position and reads only the entry at
 * that position. Glide loads the picture with the Context passed to the constructor.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.BaseHolder;
import com.bravario.myapplication.bean.HomeFragment_Resp;

import java.util.List;

public class ItemViewHolder extends BaseHolder<List<HomeFragment_Resp.ResultBean.ListBean.SpecialRecommendTopicsBean.SpecialRecommendProductsBean>> {
    private ImageView iv_son_picture;
    private TextView iv_son_name, iv_son_money;
    private int screenWidth;
    private Context context;


    public ItemViewHolder(int itemLayoutId, ViewGroup parent, int viewType, Context context) {
        super(itemLayoutId, parent, viewType);
        this.context = context;
        LinearLayout iv_son_click = (LinearLayout) itemView.findViewById(R.id.iv_son_click);
        iv_son_picture = (ImageView) itemView.findViewById(R.id.iv_son_picture);
        iv_son_name = (TextView) itemView.findViewById(R.id.iv_son_name);
        iv_son_money = (TextView) itemView.findViewById(R.id.iv_son_money);
        ViewGroup.LayoutParams linearParams = iv_son_picture.getLayoutParams();
        iv_son_picture.setLayoutParams(linearParams);
    }

    @Override
    public void refreshData(List<HomeFragment_Resp.ResultBean.ListBean.SpecialRecommendTopicsBean.SpecialRecommendProductsBean> data, int position) {
        // The base class is called first; then the three views are filled from data.get(position),
        // so position must lie within the list.
        super.refreshData(data, position);
        iv_son_money.setText(data.get(position).getPrice());
        iv_son_name.setText(data.get(position).getProductName());
        // default60 is shown while the image loads and when the URL fails to load.
        Glide.with(context).load(data.get(position).getProductImg()).placeholder(R.drawable.default60).error(R.drawable.default60).into(iv_son_picture);
    }
}

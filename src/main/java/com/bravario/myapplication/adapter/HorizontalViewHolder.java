/*
 * Binds one row of a list: a title plus a nested, horizontally scrolling two-row staggered grid of
 * that row's recommended products. refreshData picks the row at the given position, sets its
 * title, and hides the grid when the row has no products. Otherwise it installs a
 * HorizontalAdapter whose click callback saves the tapped product's id under the "ProductId" key
 * and opens the product details screen. The nested list and the context are kept in fields so the
 * click callback can read them later.
 */
package com.bravario.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bravario.myapplication.Activity.CommodityDetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.BaseHolder;
import com.bravario.myapplication.bean.HomeFragment_Resp;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.view.SpacesItemDecoration;

import java.util.List;

public class HorizontalViewHolder extends BaseHolder<List<HomeFragment_Resp.ResultBean.ListBean>> {
    private RecyclerView hor_recyclerview; //水平部分
    private TextView tv_recylcerview_name;
    private List<HomeFragment_Resp.ResultBean.ListBean> rootList;
    private List<HomeFragment_Resp.ResultBean.ListBean.SpecialRecommendTopicsBean.SpecialRecommendProductsBean> intlist;
    private HorizontalAdapter recycleAdapter;
    private Context context;
    public HorizontalViewHolder(int layoutId, ViewGroup viewGroup, int viewType, Context context) {
        super(layoutId, viewGroup, viewType);
        this.context=context;
        hor_recyclerview = (RecyclerView) itemView.findViewById(R.id.item_recyclerview);
        tv_recylcerview_name = (TextView) itemView.findViewById(R.id.tv_recylcerview_name);
    }

    @Override
    public void refreshData(List<HomeFragment_Resp.ResultBean.ListBean> data, int position) {
         rootList=data;
        // A new layout manager is set on every bind, giving two rows that scroll sideways.
        hor_recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.HORIZONTAL));
        //添加边距
        SpacesItemDecoration decoration=new SpacesItemDecoration(10);
        // Spacing is added only when no decoration exists yet, so rebinding a recycled holder does
        // not stack spacing.
        if (hor_recyclerview.getItemDecorationCount()==0) hor_recyclerview.addItemDecoration(decoration);
        hor_recyclerview.setBackgroundResource(R.color.white);
        tv_recylcerview_name.setText(data.get(position).getAdvertName());
        if (data.get(position).getSpecialRecommendTopics().getSpecialRecommendProducts()==null){
            hor_recyclerview.setVisibility(View.GONE);
        }else {
            hor_recyclerview.setVisibility(View.VISIBLE);
            intlist = data.get(position).getSpecialRecommendTopics().getSpecialRecommendProducts();
            HorizontalAdapter RecyclerAdapter = new HorizontalAdapter(intlist, context);//初始化Recycler适配器
            hor_recyclerview.setAdapter(RecyclerAdapter);
            // Replaces the adapter set just above with one that carries the click callback; it
            // reads intlist, so intlist must be assigned first.
            itmeclick();
        }
    }
/*
* 条目点击跳转
*
* */
    public void itmeclick() {
        recycleAdapter = new HorizontalAdapter(intlist,context);//适配器初始化
        recycleAdapter.setOnItemClickLitener(new HorizontalAdapter.OnItemClickLitener() {
           @Override
           public void onItemClick(View view, int position) {
               // Looks up the tapped product by the position captured at bind time, in the product
               // list of the row this holder last bound.
               String id=intlist.get(position).getProductId();
               SPUtil.putObject(context, "ProductId",id);
               Log.e("js", id+"   haha哎哎");
               Intent intent = new Intent (context, CommodityDetailsActivity.class);
               context.startActivity(intent);
           }
       });

       hor_recyclerview.setAdapter(recycleAdapter);
    }


}

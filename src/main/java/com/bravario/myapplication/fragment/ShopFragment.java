/*
 * Shows a shopping screen: on view creation it binds the layout, shows a spinner and sends two
 * independent POST requests, one for banner images and one for a product grid, each carrying the
 * token kept by SPUtil. Banner results feed a Banner widget whose clicks store a link under "Mail"
 * and open ShopGuideActivity. Product results feed the inner adapter, whose image clicks store the
 * item address under "url" and open ShoppingDetailActivity. Store tiles store a fixed Shop_url
 * value under the same "url" key and open ShoppingActivity. In both requests, code 1 means
 * success, 0 shows the server message, and -1 calls Apitoken.gettoken and asks the user to retry.
 */
package com.bravario.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrHelpActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.CycleViewPager;
import com.bravario.myapplication.bean.ADInfo;
import com.bravario.myapplication.bean.Alter_Shop_Resp;
import com.bravario.myapplication.bean.Banner_Resp;
import com.bravario.myapplication.bean.Shop_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.GlideImageLoader;
import com.bravario.myapplication.view.MyGridView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopFragment extends Fragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.ll_altershop_taobao)
    LinearLayout llAltershopTaobao;
    @BindView(R.id.ll_altershop_tmall)
    LinearLayout llAltershopTmall;
    @BindView(R.id.ll_altershop_Jingdong)
    LinearLayout llAltershopJingdong;
    @BindView(R.id.ll_altershop_amazon)
    LinearLayout llAltershopAmazon;
    @BindView(R.id.ll_altershop_weipin)
    LinearLayout llAltershopWeipin;
    @BindView(R.id.ll_altershop_mogujie)
    LinearLayout llAltershopMogujie;
    @BindView(R.id.ll_altershop_a1688)
    LinearLayout llAltershopA1688;
    @BindView(R.id.ll_altershop_dangdang)
    LinearLayout llAltershopDangdang;
    @BindView(R.id.ll_altershop_jumei)
    LinearLayout llAltershopJumei;
    @BindView(R.id.ll_altershop_meili)
    LinearLayout llAltershopMeili;
    @BindView(R.id.sv_shop)
    ScrollView svShop;
    Unbinder unbinder;
    /**
     * Root view inflated in onCreateView and returned as the fragment's view.
     */
    private View car_idcard;
    private List<ADInfo> infos = new ArrayList<>();
    private List<ImageView> views = new ArrayList<>();
    /**
     * 轮播条
     */
    private CycleViewPager cycleViewPager;
    /**
     * Banner entries from the last code-1 banner response; inlunbo and the banner click listener
     * index into it by position, and onDestroyView empties it.
     */
    private List<Banner_Resp.ResultBean> rotationbean;
    /**
     * Read again before each request instead of relying on the value read in onCreateView.
     */
    private String token;
    /**
     * Product rows from the last code-1 list response, handed to a new listAdapter by inlist.
     */
    private List<Alter_Shop_Resp.ResultBean> listbean;
    @BindView(R.id.gv_shop_commodity)
    MyGridView gvShopCommodity;

    /**
     * Shown in onCreateView and dismissed only by the banner request's callbacks, on success and
     * on error alike; the product request never touches it.
     */
    private KProgressHUD kProgressHUD;
    private List<Shop_Resp.StoreBean> storebean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the layout's root element are not applied.
        car_idcard = inflater.inflate(R.layout.shop_layout, null);
        // Must run before the next lines, which use bound views that are null until binding.
        unbinder = ButterKnife.bind(this, car_idcard);
        back.setVisibility(View.GONE);
        toptitle.setText("购物");
        faultrecoad.setText("代购指南");
        svShop.smoothScrollTo(0, 20);
        //使gridview不获取焦点
        gvShopCommodity.setFocusable(false);
        token = SPUtil.getString(getActivity(), "token");

        // Cancellable, so the user can close it if the banner request never answers.
        kProgressHUD = new KProgressHUD(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2).setDimAmount(0.5f).show();
        //请求轮播
        incarousel();
       //请求列表
        indata();
        return car_idcard;
    }

    //    请求列表的方法
    private void indata() {
        // The same preference key is read by incarousel, so both requests send the same token.
        token = SPUtil.getString(getActivity(), "token");
        // Always asks for page 2; this fragment requests no other page.
        OkHttpUtils.post()
                .url("https://www.shop-api.example/index.php?route=api/exhibition/product")
                .addParams("page", "2")
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_Shop_Resp>() {
                    @Override
                    public Alter_Shop_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, Alter_Shop_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A detached fragment has no activity to show a toast on, so the error is
                        // dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Alter_Shop_Resp response) {
                        // The fragment may have been left before the answer; then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        // Codes other than 1, 0 and -1 are ignored without any message.
                        if (response.getCode() == 1) {
                            listbean = response.getResult();
                            inlist();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), response.getMsg());
                        } else if (response.getCode() == -1) {
                            // Only the token is refreshed; the list is not requested again, so the
                            // user has to repeat the action.
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    //    轮播
    private void incarousel() {
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post()
                .url("https://www.shop-api.example/index.php?route=api/exhibition/banner")
                .addParams("banner_id", "7")
                .addParams("width", "600")
                .addParams("height", "300")
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Banner_Resp>() {
                    @Override
                    public Banner_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("321", "------  banner2 " + string);
                        Gson gson = new Gson();
                        return gson.fromJson(string, Banner_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                       // Dismissed before the activity check so the spinner is closed even when
                       // the fragment is gone.
                       kProgressHUD.dismiss();
                        Log.e("321", "------  banner   e2 " + e);
                        if (getActivity() == null) {
                            return;
                        }
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Banner_Resp response) {
                        // Dismissed for every response code, before any other check.
                        kProgressHUD.dismiss();
                        // The fragment may have been left before the answer; then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 1) {
                            rotationbean = response.getResult();
                            // An empty list shows a toast and leaves the banner unconfigured and
                            // unstarted.
                            if (rotationbean.size()==0){
                                Utils.showToastInUI(getActivity(),"首页轮播图再无图片");
                            }else {
                                inlunbo();
                            }
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    //列表
    private void inlist() {
        // The answer can arrive after onDestroyView has unbound the views, which leaves this field
        // null.
        if (gvShopCommodity==null){
            return;
        }
        // A new adapter is made on each successful response rather than updating the old one.
        gvShopCommodity.setAdapter(new listAdapter(listbean));
    }

    //    轮播
    private void inlunbo() {
        // Builds the URL list in banner order so that banner position i matches rotationbean entry
        // i in the click listener.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < rotationbean.size(); i++) {
            // Turns escaped slashes into plain ones, e.g. "img\/a.jpg" becomes "img/a.jpg".
            String replace = rotationbean.get(i).getImage().replace("\\/", "/");
            images.add(replace);
        }
        // Searched in the activity's view tree, not in car_idcard; if nothing is found, the whole
        // setup is skipped.
        Banner banner = (Banner) getActivity().findViewById(R.id.banner_shop);
        if (banner != null) {
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置标题集合（当banner样式有显示title时）
            banner.setBannerTitles(images);
            //设置自动轮播，默认为true
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2500);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            //实现接口
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A link that already contains the site address is stored unchanged; any other
                    // link gets the base address and a slash put in front, e.g. "route/x" becomes
                    // the base followed by "/route/x".
                    if(rotationbean.get(position).getLink().contains("http://www.shop-api.example")){
                        SPUtil.putObject(getActivity(), "Mail", rotationbean.get(position).getLink());
                    }else {
                        SPUtil.putObject(getActivity(), "Mail", "http://www.shop-api.example/"+rotationbean.get(position).getLink());
                    }
                    Intent intent = new Intent(getActivity(), ShopGuideActivity.class);
                    // The link itself is not in the intent; it goes through SPUtil under "Mail",
                    // and the intent carries only type "3".
                    intent.putExtra("type", "3");
                    getActivity().startActivity(intent);

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, bound fields such as gvShopCommodity are null, which is why inlist checks
        // for null; a second call would throw.
        unbinder.unbind();
        // Clearing the list is skipped when no banner response has arrived yet.
        if (rotationbean != null) {
            rotationbean.clear();
        }
    }

    /**
     * One handler serves the ten store tiles and the help label in the title bar.
     */
    @OnClick({R.id.ll_altershop_taobao, R.id.ll_altershop_tmall, R.id.ll_altershop_jumei, R.id.ll_altershop_Jingdong,
            R.id.ll_altershop_amazon, R.id.ll_altershop_weipin, R.id.ll_altershop_mogujie, R.id.ll_altershop_a1688,
            R.id.ll_altershop_dangdang, R.id.ll_altershop_meili, R.id.faultrecoad
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each store case stores its Shop_url value under "url" and opens ShoppingActivity
            // with shop "1"; the cases differ only in that value.
            case R.id.ll_altershop_taobao://淘宝
                SPUtil.putObject(getActivity(), "url", Shop_url.taobao);
                Intent taobao = new Intent(getActivity(), ShoppingActivity.class);
                taobao.putExtra("shop", "1");
                getActivity().startActivity(taobao);
                break;
            case R.id.ll_altershop_tmall://天猫
                SPUtil.putObject(getActivity(), "url", Shop_url.Tmall);
                Intent Tmall = new Intent(getActivity(), ShoppingActivity.class);
                Tmall.putExtra("shop", "1");
                getActivity().startActivity(Tmall);
                break;
            case R.id.ll_altershop_jumei://聚美优品
                SPUtil.putObject(getActivity(), "url", Shop_url.jumeiyoupin);
                Intent jumeiyoupin = new Intent(getActivity(), ShoppingActivity.class);
                jumeiyoupin.putExtra("shop", "1");
                getActivity().startActivity(jumeiyoupin);
                break;
            case R.id.ll_altershop_Jingdong://京东
                SPUtil.putObject(getActivity(), "url", Shop_url.Jingdong);
                Intent Jingdong = new Intent(getActivity(), ShoppingActivity.class);
                Jingdong.putExtra("shop", "1");
                getActivity().startActivity(Jingdong);
                break;
            case R.id.ll_altershop_amazon://亚马逊
                SPUtil.putObject(getActivity(), "url", Shop_url.amazon);
                Intent amazon = new Intent(getActivity(), ShoppingActivity.class);
                amazon.putExtra("shop", "1");
                getActivity().startActivity(amazon);
                break;
            case R.id.ll_altershop_weipin://唯品会
                SPUtil.putObject(getActivity(), "url", Shop_url.vip);
                Intent vip = new Intent(getActivity(), ShoppingActivity.class);
                vip.putExtra("shop", "1");
                getActivity().startActivity(vip);
                break;
            case R.id.ll_altershop_mogujie://蘑菇街
                SPUtil.putObject(getActivity(), "url", Shop_url.mogujie);
                Intent mogujie = new Intent(getActivity(), ShoppingActivity.class);
                mogujie.putExtra("shop", "1");
                getActivity().startActivity(mogujie);
                break;
            case R.id.ll_altershop_a1688://1688
                SPUtil.putObject(getActivity(), "url", Shop_url.a1688);
                Intent a1688 = new Intent(getActivity(), ShoppingActivity.class);
                a1688.putExtra("shop", "1");
                getActivity().startActivity(a1688);
                break;
            case R.id.ll_altershop_dangdang://当当
                SPUtil.putObject(getActivity(), "url", Shop_url.dangdang);
                Intent dangdang = new Intent(getActivity(), ShoppingActivity.class);
                dangdang.putExtra("shop", "1");
                getActivity().startActivity(dangdang);
                break;
            case R.id.ll_altershop_meili://美丽说
                SPUtil.putObject(getActivity(), "url", Shop_url.meilishuo);
                Intent meilishuo = new Intent(getActivity(), ShoppingActivity.class);
                meilishuo.putExtra("shop", "1");
                getActivity().startActivity(meilishuo);
                break;

            // The help entry stores nothing and opens AletrHelpActivity without extras.
            case R.id.faultrecoad://帮助
                Intent intent = new Intent(getActivity(), AletrHelpActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Grid adapter over the product rows; the rows are fixed when the adapter is made, and a new
     * response replaces the whole adapter.
     */
    private class listAdapter extends BaseAdapter {

        private List<Alter_Shop_Resp.ResultBean> listbean;

        public listAdapter(List<Alter_Shop_Resp.ResultBean> listbean) {
            this.listbean = listbean;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of throwing.
            return listbean == null ? 0 : listbean.size();
        }

        @Override
        public Object getItem(int position) {
            return listbean.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is offered; its children are found once
            // and kept in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.item_alterhome_list, null);
                holder.iv_alterhome_map = (ImageView) convertView.findViewById(R.id.iv_alterhome_map);
                holder.tv_alterhome_name = (TextView) convertView.findViewById(R.id.tv_alterhome_name);
                holder.tv_alterhome_price = (TextView) convertView.findViewById(R.id.tv_alterhome_price);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the children found when it was first inflated.
                holder = (ViewHolder) convertView.getTag();
            }
            // Shows default60 while loading and also when the picture fails to load.
            Glide.with(getActivity()).load(listbean.get(position).getPict_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.iv_alterhome_map);
            // The price text gets a ￥ sign in front of the raw value, e.g. 12.5 becomes "￥12.5".
            holder.tv_alterhome_price.setText("￥"+listbean.get(position).getZk_final_price());
            holder.tv_alterhome_name.setText(listbean.get(position).getTitle());
            // The listener is set again on every bind because recycled rows would otherwise keep a
            // listener for an old position.
            holder.iv_alterhome_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored under the same "url" key the store tiles use, so the last click
                    // decides what ShoppingDetailActivity receives.
                    String item_url = listbean.get(position).getItem_url();
                    SPUtil.putObject(getActivity(), "url", item_url);
                    Intent taobao_details = new Intent(getActivity(), ShoppingDetailActivity.class);
                    taobao_details.putExtra("shop", "1");
                    getActivity().startActivity(taobao_details);
                }
            });
            return convertView;

        }

    }

    /**
     * Caches the picture, name and price views of one grid row, filled in by getView.
     */
    private class ViewHolder {
        TextView tv_alterhome_name;//商品名字
        ImageView iv_alterhome_map;//商品的图片
        TextView tv_alterhome_price;//商品的价格
    }
}

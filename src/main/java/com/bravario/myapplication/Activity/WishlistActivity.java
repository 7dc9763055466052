/*
 * Shows the signed-in customer's wishlist. onCreate reads a stored customer id and a stored
 * wishlist count. A count of 0 shows the empty panel and sends no request. Any other count shows
 * the list panel and calls into, which posts the customer id as JSON and keeps the returned items
 * in result. intolist then builds an adapter over those items. Tapping a row stores its product id
 * and opens the detail screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Wishlist_Resp;
import com.bravario.myapplication.bean.Wishlist_Resp_josn;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class WishlistActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.wl_bt_ure)
    Button wlBtUre;
    @BindView(R.id.wl_ll_without)
    LinearLayout wlLlWithout;
    @BindView(R.id.listview_wl)
    ListView listviewWl;
    @BindView(R.id.wl_ll_have)
    LinearLayout wlLlHave;


    /**
     * Built once in onCreate; into shows it, and the error and success callbacks both dismiss it.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Stays null until a response with resultCode 1 arrives; the adapter's getCount treats null as
     * zero rows.
     */
    private List<Wishlist_Resp.DataBean.ResultBean> result;
    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        //添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("我的");
        toptitle.setText("收藏列表");
        // Read from local storage under the key customerid and sent as-is in the request.
        customerId = SPUtil.getString(WishlistActivity.this, "customerid");
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)//是否可以取消
                .setAnimationSpeed(2)//动画速度
                .setDimAmount(0.5f);//设置昏暗度；
        // The choice uses a locally stored count, not the server: with 0 no request is made even
        // if the server has items; any nonzero value shows the list panel before data arrives.
        int wishlistCount = SPUtil.getInt(this, "WishlistCount");
        if(wishlistCount==0){
            wlLlWithout.setVisibility(View.VISIBLE);
            wlLlHave.setVisibility(View.GONE);
        }else {
            wlLlHave.setVisibility(View.VISIBLE);
            wlLlWithout.setVisibility(View.GONE);
            into();
        }

    }

    /**
     * Back controls just close; the wl_bt_ure button opens MainActivity and also closes this
     * screen.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.wl_bt_ure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.wl_bt_ure:
                Intent intent = new Intent(WishlistActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
    private void into(){
        Gson gson = new Gson();
        // The customer id is wrapped in Wishlist_Resp_josn, serialized by Gson and sent as the
        // form field param.
        Wishlist_Resp_josn wishlist_resp_josn = new Wishlist_Resp_josn();
        wishlist_resp_josn.setCustomerId(customerId);
        String json = gson.toJson(wishlist_resp_josn);
        kProgressHUD.show();
        OkHttpUtils.post().url("https://www.storefront.example/index.php?route=app/wishlist/index")
                .addParams("param", json).build().execute(new Callback<Wishlist_Resp>() {
            @Override
            public Wishlist_Resp parseNetworkResponse(Response response) throws Exception {
                // The body is logged and parsed by Gson into Wishlist_Resp; the parsed object is
                // what onResponse receives.
                String string = response.body().string();
                Log.e("js3", string);
                Gson gson = new Gson();
                Wishlist_Resp register_yz = gson.fromJson(string, Wishlist_Resp.class);
                return register_yz;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Every failure shows the same timeout message, whatever the actual exception.
                kProgressHUD.dismiss();
                Utils.showToastInUI(WishlistActivity.this, "连接服务器超时");
            }

            @Override
            public void onResponse(Wishlist_Resp response) {
                kProgressHUD.dismiss();
                Wishlist_Resp.DataBean dataBean = response.getData();
                int resultCode = dataBean.getResultCode();
                // Only resultCode 1 fills the list; any other code just dismisses the spinner,
                // leaving the list panel shown but empty.
                if (resultCode == 1) {
                    result = dataBean.getResult();
                    intolist();
                }
            }
        });

    }
    private void intolist() {
        // The adapter reads the result field on each call, so its row count always matches the
        // list held at that moment.
        listviewWl.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return result==null ? 0 : result.size();
            }

            @Override
            public Object getItem(int i) {
                return result.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // The recycled row view and the item layout go to CommonViewHolder, and its
                // converView is returned as the row.
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.item_wishlist_layout);
                ImageView itwl_iv_map = holder.getView(R.id.itwl_iv_map, ImageView.class);
                TextView itwl_tv_name = holder.getView(R.id.itwl_tv_name, TextView.class);

                TextView itwl_tv_money = holder.getView(R.id.itwl_tv_money, TextView.class);
                TextView itwl_tv_source = holder.getView(R.id.itwl_tv_source, TextView.class);
                String imagSource = result.get(i).getThumb();
                String name = result.get(i).getName();
                String model = result.get(i).getModel();
                String price = result.get(i).getPrice();



                itwl_tv_name.setText(name);
                // Example: a price of 99.00 is shown as ￥99.00, and the model is shown after the
                // 来源： label.
                itwl_tv_money.setText("￥" + price);
                itwl_tv_source.setText("来源：" + model);
                // default60 is shown while the thumbnail loads and also if loading fails.
                Glide.with(WishlistActivity.this).load(imagSource)
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(itwl_iv_map);

                return holder.converView;
            }
        });
        listviewWl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product id is passed through SPUtil under ProductId rather than as an Intent
                // extra; the detail activity is started with no extras.
                String product_id = result.get(position).getProduct_id();
                SPUtil.putObject(getApplicationContext(),"ProductId",product_id);

                Intent intent = new Intent(getApplicationContext(), CommodityDetailsActivity.class);
                startActivity(intent);
            }
        });


    }
}

/*
 * Shows the signed-in customer's wishlist as a paged list. onCreate reads the customer id and
 * token from SPUtil, then into() loads page 1 behind a progress view and builds the adapter. The
 * SmartRefreshLayout callbacks call inrefresh() either to reload page 1 or to append the next
 * page. Both loaders share the count field as the next page to request and copy each page into
 * resultaddList, which the adapter reads directly. Cancelling a row posts to the delete endpoint
 * and, on success, calls into() again. Response code 1 means success, -1 triggers a token refresh,
 * and 0 and 2 show a toast.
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
import com.bravario.myapplication.adapter.ShopTagDiglog;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Aletr_Collect_Resp;
import com.bravario.myapplication.bean.Alter_ShopCapture_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.tabGround.TagContainerLayout;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen switches between two panels: wlLlHave holds the list, and wlLlWithout is shown when a
 * successful response carries a null result.
 */
public class AletrCollectActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.wl_ll_have)
    LinearLayout wlLlHave;
    @BindView(R.id.wl_bt_ure)
    Button wlBtUre;
    @BindView(R.id.wl_ll_without)
    LinearLayout wlLlWithout;
    /**
     * customerId is read once in onCreate, while token is re-read from SPUtil before every
     * request.
     */
    private String customerId;
    private String token;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    /**
     * Holds every page loaded so far in display order; the adapter indexes it by list position, so
     * it must be changed before notifyDataSetChanged is called.
     */
    private List<Aletr_Collect_Resp.ResultBean> resultaddList;
    /**
     * Page number for the next wishlist request. into() sets it to 1, and each non-null page adds
     * 1, so after into() it is 2 and the next load-more asks for page 2.
     */
    private int count;
    /**
     * Stays null until the first non-null page reaches initList().
     */
    private BaseAdapter mAdapter;
    private KProgressHUD kProgressHUD;
    private KProgressView loadinProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_collect);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("收藏列表");
        customerId = SPUtil.getString(AletrCollectActivity.this, "customerid");
        token = SPUtil.getString(AletrCollectActivity.this, "token");
        // This progress view covers into(), incancel() and aletrincapture(); inrefresh() relies on
        // the refresh layout's own header and footer instead.
        loadinProgress = new KProgressView(AletrCollectActivity.this, true);

        resultaddList = new ArrayList<>();
        // The first load starts before the refresh listeners are attached; those listeners only
        // react to user gestures.
        into();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting count to 1 makes the request ask for page 1, and makes the success
                // branch clear the list instead of appending.
                count = 1;
                inrefresh(refreshLayout, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current count, so it requests the page after the last one
                // that succeeded.
                inrefresh(refreshLayout, false);
            }
        });


    }

    /**
     * isrefresh picks finishRefresh or finishLoadMore, so the indicator that started the request
     * is the one that stops. The boolean passed to it marks the outcome: true for success, false
     * for failure.
     */
    private void inrefresh(RefreshLayout refreshLayout, boolean isrefresh) {
        // Reading the token again on each call picks up any value stored in SPUtil since the
        // activity started.
        token = SPUtil.getString(AletrCollectActivity.this, "token");


        Map<String, String> mapWish = new HashMap<>();
        mapWish.put("customer_id", customerId);
        // Pages are fixed at 10 items, sent as strings in the POST form map.
        mapWish.put("limit", "10");
        mapWish.put("page", String.valueOf(count));
        mapWish.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrCollectActivity.this, "https://www.shopping-service.example/index.php?route=api/wishlist", mapWish, new HttpsOkUtils.HttpsOkUtilsInterface() {

            @Override
            public void getResponse(final String body) {

                LogUtils.e("321", "--------   body " + body);
                Aletr_Collect_Resp resp = new Gson().fromJson(body, Aletr_Collect_Resp.class);

                if (resp.getCode() == 1) {
                    List<Aletr_Collect_Resp.ResultBean> result1 = resp.getResult();

                    // A null result with code 1 ends the indicator as failed and shows the empty
                    // panel, whether this was a refresh or a load-more.
                    if (result1 == null) {
                        if (isrefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        wlLlWithout.setVisibility(View.VISIBLE);
                        wlLlHave.setVisibility(View.GONE);
                    } else {
                        if (isrefresh) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        wlLlHave.setVisibility(View.VISIBLE);
                        wlLlWithout.setVisibility(View.GONE);
                        // When count is 1 the page replaces the list; otherwise it is appended.
                        // For example, refresh gives 10 items, then load-more with count 2 gives
                        // 25 rows if the second page has 15.
                        if (count == 1) {
                            resultaddList.clear();
                            for (int i = 0; i < result1.size(); i++) {
                                resultaddList.add(result1.get(i));
                            }

                        } else {

                            for (int i = 0; i < result1.size(); i++) {
                                resultaddList.add(result1.get(i));
                            }
                        }
                        // count only advances after a non-null page, so a failed or empty response
                        // makes the next load-more retry the same page.
                        count++;

                        // The list may not be set up yet if the first load failed
                        if (mAdapter == null) {
                            initList();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (resp.getCode() == 0) {
                        if (isrefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        Utils.showToastInUI(AletrCollectActivity.this, resp.getMsg());
                    } else if (resp.getCode() == -1) {
                        if (isrefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        Apitoken.gettoken(AletrCollectActivity.this);
                        Utils.showToastInUI(AletrCollectActivity.this, "由于您长时间没有使用手机，请重试操作");
                    } else if (resp.getCode() == 2) {
                        Utils.showToastInUI(AletrCollectActivity.this, "没有更多数据了");
                        if (isrefresh) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }

            // Any transport failure stops whichever indicator is running as failed and shows a
            // timeout toast.
            @Override
            public void getError(Exception e) {

                if (isrefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
                Log.e("321", "------- e " + e);
                Utils.showToastInUI(AletrCollectActivity.this, "连接服务器超时");
            }
        });

    }

    /**
     * Reloads from page 1 behind the progress view. On a non-null result it always clears the list
     * and builds a fresh adapter, so pages loaded earlier are dropped.
     */
    private void into() {
        count = 1;
        loadinProgress.show();
        token = SPUtil.getString(AletrCollectActivity.this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("limit", "10");
        map.put("page", String.valueOf(count));
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrCollectActivity.this, "https://www.shopping-service.example/index.php?route=api/wishlist", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(final String body) {
                LogUtils.e("321", "--------   body " + body);
                Aletr_Collect_Resp resp = new Gson().fromJson(body, Aletr_Collect_Resp.class);
                // Dismissing before branching hides the progress view for every response that
                // parses, whatever its code.
                loadinProgress.dismiss();
                if (resp.getCode() == 1) {
                    List<Aletr_Collect_Resp.ResultBean> result = resp.getResult();
                    if (result == null) {

                        wlLlWithout.setVisibility(View.VISIBLE);
                        wlLlHave.setVisibility(View.GONE);
                    } else {

                        wlLlHave.setVisibility(View.VISIBLE);
                        wlLlWithout.setVisibility(View.GONE);
                        resultaddList.clear();
                        for (int i = 0; i < result.size(); i++) {

                            resultaddList.add(result.get(i));
                        }

                        // initList() runs on each successful into(), including after a cancel, so
                        // a new adapter and item-click listener replace the old ones.
                        initList();
                        // After this the next load-more requests page 2.
                        count++;
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (resp.getCode() == 0) {
                        Utils.showToastInUI(AletrCollectActivity.this, resp.getMsg());
                    } else if (resp.getCode() == -1) {
                        Apitoken.gettoken(AletrCollectActivity.this);
                        Utils.showToastInUI(AletrCollectActivity.this, "由于您长时间没有使用手机，请重试操作");
                    } else if (resp.getCode() == 2) {
                        Utils.showToastInUI(AletrCollectActivity.this, "没有更多数据了");
                    }
                }
            }

            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "------- e " + e);
                Utils.showToastInUI(AletrCollectActivity.this, "连接服务器超时");
            }
        });
    }

    private void initList() {

        // getItem and getItemId both return the position itself; row data always comes from
        // resultaddList.
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int i) {
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(),
                        R.layout.item_wishlist_layout);
                ImageView ivMap = commonViewHolder.getView(R.id.itwl_iv_map, ImageView.class);
                TextView tvName = commonViewHolder.getView(R.id.itwl_tv_name, TextView.class);
                TextView tvMoney = commonViewHolder.getView(R.id.itwl_tv_money, TextView.class);
                TextView tvSource = commonViewHolder.getView(R.id.itwl_tv_source, TextView.class);
                TextView tvCancel = commonViewHolder.getView(R.id.itwl_tv_cancel, TextView.class);

                // Each row shows only the first product_info entry of its item, so every item
                // needs at least one entry for get(0) to succeed.
                String url2 = resultaddList.get(position).getProduct_info().get(0).getPic_url();
                String name = resultaddList.get(position).getName();
                String mall = resultaddList.get(position).getProduct_info().get(0).getMall();
                String price = resultaddList.get(position).getProduct_info().get(0).getPrice();
                tvName.setText(name);
                tvMoney.setText("¥" + price);
                StringUtils.setTextSize(tvMoney.getText().toString(), "¥", 1, tvMoney);
                tvSource.setText("来源：" + mall);

                Glide.with(AletrCollectActivity.this).load(url2).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivMap);
                // The listener is set again on every getView call because rows are recycled; it
                // captures this call's position to look up the wishlist id.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String wishlistId = resultaddList.get(position).getId();
                        Utils.showToastInUI(AletrCollectActivity.this, "取消收藏");

                        // The id comes from the row's item bean (getId), not from the list
                        // position.
                        incancel(wishlistId);
                    }
                });
                return commonViewHolder.converView;
            }
        };

        // Rows route by URL text: any item URL containing "taobao" or "tmall" opens
        // ShoppingDetailActivity, and any other opens ShoppingActivity. Both pass the URL through
        // SPUtil under "url" and set the "shop" extra to "1".
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String item_url = resultaddList.get(i).getProduct_info().get(0).getItem_url();
                if (item_url.contains("taobao") || item_url.contains("tmall")) {

                    SPUtil.putObject(AletrCollectActivity.this, "url", item_url);
                    Intent intent = new Intent(AletrCollectActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("shop", "1");
                    startActivity(intent);
                } else {


                    SPUtil.putObject(AletrCollectActivity.this, "url", item_url);
                    Intent intent = new Intent(AletrCollectActivity.this, ShoppingActivity.class);
                    intent.putExtra("shop", "1");
                    startActivity(intent);
                }
            }
        });
        mylist.setAdapter(mAdapter);
    }

    /**
     * Posts one product URL to the item_detail endpoint and, when code is 1 with a result, opens a
     * ShopTagDiglog for it.
     */
    private void aletrincapture(final String item_url) {
        loadinProgress.show();
        token = SPUtil.getString(AletrCollectActivity.this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("item_url", item_url);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrCollectActivity.this, "https://www.shopping-service.example/index.php?route=api/product/item_detail", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String body) {
                // Empty-string values are rewritten to empty JSON arrays before Gson parses the
                // body, for example "sku_props":"" becomes "sku_props":[]. The sku_price_list
                // rewrite only happens when sku_props was empty.
                if (body.contains("\"sku_props\":\"\"")) {
                    body = body.replace("\"sku_props\":\"\"", "\"sku_props\":[]");
                    body = body.replace("\"sku_price_list\":\"\"", "\"sku_price_list\":[]");
                }
                if (body.contains("\"rate\":\"\"")) {
                    body = body.replace("\"rate\":\"\"", "\"rate\":[]");
                }
                LogUtils.e("321", "--------- body " + body);
                LogUtils.e("321", "--------- inurl " + item_url);
                Alter_ShopCapture_Resp resp = new Gson().fromJson(body, Alter_ShopCapture_Resp.class);
                loadinProgress.dismiss();
                // The result is read before the code is checked; it is only used in the code 1
                // branch.
                Alter_ShopCapture_Resp.ResultBean result = resp.getResult();
                if (resp.getCode() == 1) {
                    if (result == null) {
                        Utils.showToastInUI(getApplicationContext(), "抓取商品失败");
                    } else {
                        new ShopTagDiglog.Builder(AletrCollectActivity.this)
                                .setBanViewColor(new TagContainerLayout.ViewColor())
                                .setTagBean(result, resp, "2", "1").create().show();
                    }
                } else {
                    if (resp.getCode() == 0) {
                        Utils.showToastInUI(getApplicationContext(), "抓取商品失败");
                    } else if (resp.getCode() == -1) {
                        // This path uses the application context for the token refresh and the
                        // toasts.
                        Apitoken.gettoken(getApplication());
                        Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                    }
                }
            }

            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "--------- e " + e);
                Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
            }
        });

    }


    /**
     * 取消收藏
     *
     * @param wishlistId
     */
    private void incancel(String wishlistId) {
        // Shown here and dismissed in both callbacks.
        loadinProgress.show();
        token = SPUtil.getString(AletrCollectActivity.this, "token");
        Map<String, String> mapWish = new HashMap<String, String>();
        mapWish.put("customer_id", customerId);
        mapWish.put("id", wishlistId);
        mapWish.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrCollectActivity.this, "https://www.shopping-service.example/index.php?route=api/wishlist/del", mapWish, new HttpsOkUtils.HttpsOkUtilsInterface() {

            @Override
            public void getResponse(String body) {
                LogUtils.e("321", "--------   body " + body);
                // Only code and msg of the wishlist response type are used for the delete reply.
                Aletr_Collect_Resp resp = new Gson().fromJson(body, Aletr_Collect_Resp.class);
                loadinProgress.dismiss();
                if (resp.getCode() == 1) {
                    Utils.showToastInUI(AletrCollectActivity.this, resp.getMsg());
                    // On success the whole list is reloaded through into(), which resets count to
                    // 1 and rebuilds the adapter.
                    into();
                } else {
                    if (resp.getCode() == 0) {
                        Utils.showToastInUI(AletrCollectActivity.this, resp.getMsg());

                    } else if (resp.getCode() == -1) {
                        Apitoken.gettoken(AletrCollectActivity.this);
                        Utils.showToastInUI(AletrCollectActivity.this, "由于您长时间没有使用手机，请重试操作");
                    } else if (resp.getCode() == 2) {
                        Utils.showToastInUI(AletrCollectActivity.this, "没有更多数据了");
                    }
                }

            }

            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "------- e " + e);
                Utils.showToastInUI(AletrCollectActivity.this, "连接服务器超时");
            }
        });
    }

    /**
     * Both back views just finish. wl_bt_ure opens MainActivity and also finishes, so this screen
     * is not left behind it.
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
                startActivity(new Intent(AletrCollectActivity.this, MainActivity.class));
                finish();
                break;
        }
    }
}

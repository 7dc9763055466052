/*
 * Shows the customer's notification letters in a pull-to-refresh list, loads them twenty per page
 * from the station_letter API, and opens an order screen or a letter detail screen when a row is
 * tapped. onCreate sets up the spinner and the list labels, then into() loads page 1, which fills
 * resultaddList and builds the adapter through initList(). Pull-down and pull-up both run
 * GetDataTask, which posts the same request using the shared page counter count and then ends the
 * refresh animation. Tapping an order letter fetches that order with inorders(), and first calls
 * inodupdate() if the letter is unread; a successful inodupdate() reloads page 1.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_Inform_Resp;
import com.bravario.myapplication.bean.Aletr_Odupdete__Resp;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.bean.OdHotboom_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Describe: 消息通知
 */

public class AletrInformActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields, and clicks on back and tv_back are
     * routed to onViewClicked.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.listview_PullRefreshListView)
    PullToRefreshListView mPullRefreshListView;
    /**
     * Rows currently shown, in list order. A page-1 load replaces its contents and later pages
     * append to it. The adapter and the click handler both index into it.
     */
    private List<Aletr_Inform_Resp.ResultBean> resultaddList;

    /**
     * Blocking spinner, shown by into() and inorders() and dismissed in their callbacks. Refresh
     * gestures show only the list's own pull indicator.
     */
    private KProgressHUD kProgressHUD;
    private String customerId;
    private BaseAdapter mAdapter;
    /**
     * Next page number to request. into() and pull-down set it to 1, and each successful list
     * response adds 1. After the first load it is 2, so a pull-up requests page 2 and leaves it at
     * 3.
     */
    private int count;
    /**
     * Read again from SPUtil before each request, so a token stored under "token" after onCreate
     * is still picked up.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_inform);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Notification_message);
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        kProgressHUD = new KProgressHUD(this);
        // Cancellable, so the user can dismiss the spinner with back while a request is pending;
        // dismissing it does not stop the request.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // BOTH enables the pull-down and pull-up gestures handled below. The argument pair (true,
        // false) selects the header labels and (false, true) selects the footer labels.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setPullLabel("");// 刚下拉时，显示的提示
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");// 刷新时
        mPullRefreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");// 下拉达到一定距离时，显示的提示
        //		上拉加载下面

        mPullRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        // The list must exist before into(), because into()'s response callback clears and fills
        // it.
        resultaddList = new ArrayList<>();
        into();
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullDownToRefresh");
                refreshView.demo();
                // Going back to page 1 makes GetDataTask's response replace the list instead of
                // appending to it.
                count = 1;
                new GetDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullUpToRefresh");
                // Keeps the current count, so the next page is appended. For example, after two
                // pages have loaded count is 3.
                new GetDataTask().execute();
            }
        });
    }

    /**
     * Loads page 1 and shows the spinner. Code 1 copies the result into resultaddList, rebuilds
     * the adapter and advances count to 2. Code 0 shows the server message, -1 calls
     * Apitoken.gettoken and asks the user to retry, and 2 reports that there is no more data. Any
     * other code only dismisses the spinner.
     */
    private void into() {
        count = 1;
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");

        Map<String, String> parameter = new HashMap<>();
        parameter.put("customer_id", customerId);
        parameter.put("limit", "20");
        parameter.put("page", String.valueOf(count));
        parameter.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/station_letter", parameter, new HttpsOkUtils.HttpsOkUtilsInterface() {

            @Override
            public void getResponse(String result) {

            }

            @Override
            public void getError(Exception e) {

            }
        });
        // Gson parses the body into Aletr_Inform_Resp inside parseNetworkResponse, and the parsed
        // object reaches onResponse.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/station_letter")
                .addParams("customer_id", customerId)
                .addParams("limit", "20")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_Inform_Resp>() {

                    private String body;

                    @Override
                    public Aletr_Inform_Resp parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        Gson gson = new Gson();
                        return gson.fromJson(body, Aletr_Inform_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failure only shows a toast. The list keeps its rows, and mAdapter may
                        // still be null, which GetDataTask checks for later.
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrInformActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Aletr_Inform_Resp response) {
                        kProgressHUD.dismiss();
                        if (response.getCode() == 1) {
                            List<Aletr_Inform_Resp.ResultBean> result = response.getResult();
                            // into() always fetches page 1, so the old rows are dropped first.
                            // Appending here would duplicate them.
                            resultaddList.clear();
                            for (int i = 0; i < result.size(); i++) {
                                resultaddList.add(result.get(i));
                            }
                            // initList() attaches a new adapter and click listener over the
                            // refilled list.
                            initList();
                            count = count + 1;
                            mAdapter.notifyDataSetChanged();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(AletrInformActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(AletrInformActivity.this);
                            Utils.showToastInUI(AletrInformActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (response.getCode() == 2) {
                            Utils.showToastInUI(AletrInformActivity.this, "没有更多数据了");
                        }
                    }
                });
    }

    /**
     * Builds a BaseAdapter over resultaddList and installs it together with the item click
     * handler. Each call replaces both, so the list has only one adapter no matter how often
     * into() reloads.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // These fields hold the views of whichever row was bound last. getView overwrites all
            // of them before using them.
            private LinearLayout llinform;
            private ImageView ivinformdot;
            private TextView tvinformtitle;
            private TextView tvinformcontent;
            private TextView tvinformtime;
            @Override
            public int getCount() {
                // A null list is treated as empty, so it shows zero rows.
                return (resultaddList == null) ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Gets the holder for convertView with the item_inform layout, and the row's child
                // views are read from it.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_inform);
                llinform = commonViewHolder.getView(R.id.ll_inform, LinearLayout.class);
                ivinformdot = commonViewHolder.getView(R.id.iv_inform_dot, ImageView.class);
                tvinformtitle = commonViewHolder.getView(R.id.tv_inform_title, TextView.class);
                tvinformcontent = commonViewHolder.getView(R.id.tv_inform_content, TextView.class);
                tvinformtime = commonViewHolder.getView(R.id.tv_inform_time, TextView.class);
                tvinformtitle.setText(resultaddList.get(position).getTitle());
                tvinformcontent.setText(resultaddList.get(position).getContent());
                tvinformtime.setText(resultaddList.get(position).getDate_added());

                // hasview "1" means the letter is read: dimmer text colors and a hidden dot. Any
                // other value gets unread colors and a visible dot. Both branches set every style,
                // so a reused row does not keep the previous row's look.
                if(resultaddList.get(position).getHasview().equals("1")){
                    tvinformtitle.setTextColor(getResources().getColor(R.color.textColor6));
                    tvinformcontent.setTextColor(getResources().getColor(R.color.textColor9));
                    ivinformdot.setVisibility(View.GONE);
                }else {
                    tvinformcontent.setTextColor(getResources().getColor(R.color.textColor6));
                    tvinformtitle.setTextColor(getResources().getColor(R.color.textcolor3));
                    ivinformdot.setVisibility(View.VISIBLE);
                }
                return commonViewHolder.converView;
            }
        };
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions here are one greater than resultaddList indices, so every lookup
                // uses position - 1. Tapping the first letter gives position 1 and reads index 0.
                String letter_id = resultaddList.get(position - 1).getLetter_id();
                // is_order "1" marks an order letter, whose order is fetched whether or not it was
                // read. Any other value opens AletrInformDsActivity with the letter_id extra.
                if (resultaddList.get(position - 1).getIs_order().equals("1")) {
                    if(resultaddList.get(position - 1).getHasview().equals("0")){
                        // inodupdate and inorders are independent requests, and neither waits for
                        // the other.
                        inodupdate(letter_id);
                    }
                    // The letter id is sent as the order_id parameter.
                    inorders(letter_id);
                } else {
                    Intent intent = new Intent(AletrInformActivity.this, AletrInformDsActivity.class);
                    intent.putExtra("letter_id", letter_id);
                    startActivity(intent);
                }
            }
        });
        mPullRefreshListView.setAdapter(mAdapter);
    }

    /**
     * Fetches the order behind a tapped letter and opens AlterOddetailsActivity with its products
     * and summary fields. The raw body is kept in a field and parsed in onResponse, because
     * parseNetworkResponse returns null.
     */
    private void inorders(String letterId) {
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/app_order")
                .addParams("customer_id", customerId)
                .addParams("order_id", letterId)
                .addParams("page", "1")
                .addParams("api_token", token)
                .build()
                .execute(new Callback() {

                    private String body;

                    @Override
                    public Object parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrInformActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Object response) {
                        kProgressHUD.dismiss();
                        Gson gson = new Gson();
                        Alter_OrderList_Resp response1 = gson.fromJson(body, Alter_OrderList_Resp.class);
                        // Here success is code 0, while the station_letter responses use 1. Code
                        // -1 refreshes the token, 2 reports no more data, and any other code shows
                        // the server message.
                        if (response1.getCode() == 0) {
                            Map<String, Alter_OrderList_Resp.ResultBean> resultBeans = response1.getData();
                            List<Alter_OrderList_Resp.ResultBean> beanList = new ArrayList<>();
                            // data is a string-keyed map. Its values are gathered into a list, and
                            // the first one the key iteration yields is used as the order.
                            for (String str : resultBeans.keySet()) {
                                beanList.add(resultBeans.get(str));
                            }
                            List<Alter_OrderList_Resp.ResultBean.ProductsBean> productslist = beanList.get(0).getProducts();
                            Intent intent = new Intent(AletrInformActivity.this, AlterOddetailsActivity.class);
                            Bundle bundle = new Bundle();
                            // The products go under "serinfo" as a Serializable. The whole order
                            // bean also goes under "orderInfo", alongside the separate fields.
                            bundle.putSerializable("serinfo", (Serializable) productslist);
                            intent.putExtras(bundle);
                            intent.putExtra("date_added", beanList.get(0).getDate_added());
                            intent.putExtra("type", beanList.get(0).getType());
                            intent.putExtra("status_id", beanList.get(0).getStatus_id());
                            intent.putExtra("total", beanList.get(0).getTotal());
                            intent.putExtra("shipment_id", beanList.get(0).getShipment_id());
                            intent.putExtra("New_shipping_fee", beanList.get(0).getNew_shipping_fee());
                            intent.putExtra("Post_fee", beanList.get(0).getPost_fee());
                            intent.putExtra("orderInfo", (Serializable) beanList.get(0));
                            startActivity(intent);
                        } else if (response1.getCode() == -1) {
                            Apitoken.gettoken(AletrInformActivity.this);
                            Utils.showToastInUI(AletrInformActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (response1.getCode() == 2) {
                            Utils.showToastInUI(AletrInformActivity.this, "没有更多数据了");
                        } else {
                            Utils.showToastInUI(AletrInformActivity.this, response1.getMsg());
                        }
                    }
                });

    }

    /**
     * Tells the server that an order letter was viewed, without a spinner. On code 1 it calls
     * into(), which reloads page 1 so the letter shows read styling and count returns to 2.
     */
    private void inodupdate(String letterId) {
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?route=api/station_letter/viewProcessOrder")
                .addParams("customer_id", customerId)
                .addParams("letter_id", letterId)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_Odupdete__Resp>() {

                    private String body;

                    @Override
                    public Aletr_Odupdete__Resp parseNetworkResponse(Response response) throws Exception {
                        body = response.body().string();
                        LogUtils.e("321", "--------   body " + body);
                        Gson gson = new Gson();
                        return gson.fromJson(body, Aletr_Odupdete__Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrInformActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Aletr_Odupdete__Resp response) {
                        if (response.getCode() == 1) {
                            into();
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(AletrInformActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(AletrInformActivity.this);
                            Utils.showToastInUI(AletrInformActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (response.getCode() == 2) {
                            Utils.showToastInUI(AletrInformActivity.this, "没有更多数据了");
                        }
                    }
                });
    }

    /**
     * Serves both refresh gestures. doInBackground waits 1200 ms, posts the station_letter request
     * for page count and returns null. onPostExecute then notifies the adapter and stops the
     * refresh indicator.
     */
    private class GetDataTask extends AsyncTask<Void, Void, List<OdHotboom_Resp.DataBean.ResultBean>> {

        @Override
        protected List<OdHotboom_Resp.DataBean.ResultBean> doInBackground(Void... params) {
            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                if (BuildConfig.DEBUG)
                    e.printStackTrace();
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again here.
                Thread.currentThread().interrupt();
            }
            token = SPUtil.getString(AletrInformActivity.this, "token");
            OkHttpUtils.post()
                    .url("https://www.shop.example/index.php?route=api/station_letter")
                    .addParams("customer_id", customerId)
                    .addParams("limit", "20")
                    .addParams("page", String.valueOf(count))
                    .addParams("api_token", token)
                    .build()
                    .execute(new Callback<Aletr_Inform_Resp>() {

                        private String body;

                        @Override
                        public Aletr_Inform_Resp parseNetworkResponse(Response response) throws Exception {
                            body = response.body().string();
                            LogUtils.e("321", "--------   body " + body);
                            Gson gson = new Gson();
                            return gson.fromJson(body, Aletr_Inform_Resp.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("321", "------- e " + e);
                            Utils.showToastInUI(AletrInformActivity.this, "连接服务器超时");
                        }

                        @Override
                        public void onResponse(Aletr_Inform_Resp response) {
                            // On page 1 the result replaces the list; on later pages it is
                            // appended. count advances either way, so with count 3, page 3 is
                            // appended and count becomes 4.
                            if (response.getCode() == 1) {
                                List<Aletr_Inform_Resp.ResultBean> result = response.getResult();
                                if (count == 1) {
                                    resultaddList.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        resultaddList.add(result.get(i));
                                    }
                                } else {
                                    for (int i = 0; i < result.size(); i++) {
                                        resultaddList.add(result.get(i));
                                    }
                                }
                                count = count + 1;
                                // The first load may have failed, so the adapter may not exist yet
                                if (mAdapter == null) {
                                    initList();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else if (response.getCode() == 0) {
                                Utils.showToastInUI(AletrInformActivity.this, response.getMsg());
                            } else if (response.getCode() == -1) {
                                Apitoken.gettoken(AletrInformActivity.this);
                                Utils.showToastInUI(AletrInformActivity.this, "由于您长时间没有使用手机，请重试操作");
                            } else if (response.getCode() == 2) {
                                Utils.showToastInUI(AletrInformActivity.this, "没有更多数据了");
                            }
                        }
                    });
            return null;
        }

        @Override
        protected void onPostExecute(List<OdHotboom_Resp.DataBean.ResultBean> odHotboom_resp) {
            Log.e("str", "---------    " + odHotboom_resp);
            // mAdapter stays null until some list response has succeeded, so the notify call is
            // skipped until then.
            if (resultaddList != null && mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Ends the pull-down or pull-up indicator that started the task.
            mPullRefreshListView.onRefreshComplete();
            super.onPostExecute(odHotboom_resp);
        }
    }



    /**
     * The back icon and the back text both close this screen.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

/*
 * Shows a customer's reward points balance, taken from the "points" extra, above a list of point
 * records fetched 10 at a time from the getRewards endpoint. integral() loads page 1 on creation
 * behind a progress view. Pull-to-refresh and load-more both go through inrefresh(), which either
 * reloads page 1 or appends the page numbered count. The three request paths share count, total
 * and resultaddList: total limits load-more, resultaddList backs the adapter that initList()
 * builds, and mAdapter must exist before any append. Response code 1 carries data, 0 shows the
 * server's msg, and -1 calls Apitoken.gettoken and asks the user to retry.
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.Activity.AletrIntegralDescriptionActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.AletrIntegralResp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AletrIntegralActivity extends AppCompatActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_integral_explain)
    TextView tvIntegralExplain;
    @BindView(R.id.iv_integral_img)
    ImageView ivIntegralImg;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    /**
     * Read once in onCreate and sent unchanged as customer_id with every page request.
     */
    private String customerid;
    /**
     * Re-read from SPUtil just before each request, so a token stored there after a -1 response
     * goes out with the next request.
     */
    private String token;
    private KProgressHUD kProgressHUD;
    /**
     * Used only by integral(); refresh and load-more show the refresh layout's own header and
     * footer indicators instead.
     */
    private KProgressView loadinProgress;
    /**
     * Next page number to request. integral() resets it to 1, a refresh that brings rows sets it to
     * 2, and it only advances after a page arrives with at least one row. So count > 1 means the first page has
     * loaded, total is set and mAdapter exists.
     */
    private int count;
    /**
     * Rows of the most recent page only, overwritten by every code-1 response; they are copied
     * into resultaddList and never shown directly.
     */
    private List<AletrIntegralResp.ResultBean> result;
    /**
     * Taken from getReward_total on each page that has rows, and read only by the load-more check,
     * through ConvertUtil.convertToInt(total, 0).
     */
    private String total;
    private BaseAdapter mAdapter;
    /**
     * Every row on screen; the adapter reads this list directly, so after appending to it the
     * adapter must be notified, or it must be rebuilt with initList().
     */
    private List<AletrIntegralResp.ResultBean> resultaddList;
    private NormalAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_integral);
        // Must come after setContentView: the binding looks up each id under the window's decor
        // view and throws if a required view is missing.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        tvBack.setText(" ");
        toptitle.setText("");
        Intent intent = getIntent();
        // The balance is shown as passed in; none of the list requests updates it.
        String points = intent.getStringExtra("points");
        tvIntegralNumber.setText(points);

        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        loadinProgress = new KProgressView(this, true);

        // Created before integral() because the response callbacks and the adapter both use this
        // list.
        resultaddList = new ArrayList<>();

        integral();
//刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh takes the first-page branch, which clears the list only once page 1
                // arrives, so count is kept if the refresh fails.
                inrefresh(refreshlayout, true);
            }
        });
        // A load-more while count is still 1 (page 1 never loaded, or came back empty) also takes
        // the page-1 branch of inrefresh.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, false);
            }
        });


    }

    /**
     * Fetches one page. When count is 1 or on refresh it fetches page 1, replaces the list and
     * rebuilds the adapter. Otherwise it first checks whether more rows can exist, then appends
     * the next page. isrefresh also picks which indicator to finish, and every outcome must finish
     * it or the spinner keeps running.
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        if (count == 1 || isrefresh) {
            // Picked up again here because a -1 response from an earlier request may have led to a
            // new token in SPUtil.
            token = SPUtil.getString(this, "token");

            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/index.php?route=api/reward/getRewards")
                    .addParams("customer_id", customerid)
                    .addParams("page", "1")
                    .addParams("limit", "10")
                    .addParams("api_token", token)
                    .build()
                    .execute(new Callback<AletrIntegralResp>() {

                        @Override
                        public AletrIntegralResp parseNetworkResponse(Response response) throws Exception {
                            // An OkHttp body can be consumed only once, so the raw JSON is read
                            // into a string, logged, and then parsed with Gson.
                            String string = response.body().string();
                            LogUtils.e("321", "----------  hah  " + string);
                            Gson gson = new Gson();
                            AletrIntegralResp resp = gson.fromJson(string, AletrIntegralResp.class);
                            return resp;

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Passing false ends the indicator that started the request and marks
                            // the attempt as failed.
                            if (isrefresh){
                                refreshlayout.finishRefresh(false);

                            }else {
                                refreshlayout.finishLoadMore(false);
                            }
                            Log.e("321", "-------- e " + e);
                            Utils.showToastInUI(AletrIntegralActivity.this, "连接服务器超时");
                        }

                        @Override
                        public void onResponse(AletrIntegralResp resp) {
                            // Every code handled here ends the indicator; a code other than 1, 0
                            // or -1 leaves it running.
                            if (resp.getCode() == 1) {
                                result = resp.getResult();
                                // On an empty page count is not changed, so the next load-more
                                // requests the same page as before.
                                if (result.size() == 0) {
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(false);

                                    }else {
                                        refreshlayout.finishLoadMore(false);
                                    }
                                    Utils.showToastInUI(AletrIntegralActivity.this, "暂无积分记录");


                                } else {
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(true);

                                    }else {
                                        refreshlayout.finishLoadMore(true);
                                    }
                                    // total comes from this response, so a refresh picks up any
                                    // change in the record count.
                                    total = resp.getReward_total();
                                    // The list is cleared before page 1 is copied in, so a refresh
                                    // replaces the old rows instead of adding page 1 a second
                                    // time.
                                    resultaddList.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        resultaddList.add(result.get(i));
                                    }
                                    // A new adapter is set on the list, reading the rebuilt
                                    // resultaddList.
                                    initList();
                                    // This only moves past page 1 after rows were shown, so a failed
                                    // or empty response leaves count as it was.
                                    count = 2;
                                }


                            } else if (resp.getCode() == 0) {
                                if (isrefresh){
                                    refreshlayout.finishRefresh(false);

                                }else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                Utils.showToastInUI(AletrIntegralActivity.this, resp.getMsg());
                            } else if (resp.getCode() == -1) {
                                if (isrefresh){
                                    refreshlayout.finishRefresh(false);

                                }else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                // Both indicators are ended before the token call, and the user
                                // has to refresh or load again by hand.
                                Apitoken.gettoken(AletrIntegralActivity.this);
                                Utils.showToastInUI(AletrIntegralActivity.this, "由于您长时间没有使用手机，请重试操作");
                            }

                        }

                    });
        } else {
            // count - 1 is the number of pages already loaded (10 rows each), at least 1 here:
            // loading stops once they cover the total.
            if (ConvertUtil.convertToInt(total, 0) <= (count - 1) * 10) {
                Utils.showToastInUI(this, "没有更多数据了");
                // Ends the load-more indicator without sending a request; count and the list stay
                // as they are.
                refreshlayout.finishLoadMore();
            } else {
                token = SPUtil.getString(this, "token");
                OkHttpUtils
                        .post()
                        .url("https://www.shop.example/index.php?route=api/reward/getRewards")
                        .addParams("customer_id", customerid)
                        .addParams("page", String.valueOf(count))
                        .addParams("limit", "10")
                        .addParams("api_token", token)
                        .build()
                        .execute(new Callback<AletrIntegralResp>() {

                            @Override
                            public AletrIntegralResp parseNetworkResponse(Response response) throws Exception {
                                String string = response.body().string();
                                LogUtils.e("321", "----------  hah  " + string);
                                Gson gson = new Gson();
                                AletrIntegralResp resp = gson.fromJson(string, AletrIntegralResp.class);
                                return resp;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                if (isrefresh){
                                    refreshlayout.finishRefresh(false);

                                }else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                Log.e("321", "-------- e " + e);
                                Utils.showToastInUI(AletrIntegralActivity.this, "连接服务器超时");
                            }

                            @Override
                            public void onResponse(AletrIntegralResp resp) {
                                if (resp.getCode() == 1) {

                                    result = resp.getResult();

                                    if (result.size() == 0) {
                                        if (isrefresh){
                                            refreshlayout.finishRefresh(false);

                                        }else {
                                            refreshlayout.finishLoadMore(false);
                                        }
                                        Utils.showToastInUI(AletrIntegralActivity.this, "暂无积分记录");


                                    } else {
                                        if (isrefresh){
                                            refreshlayout.finishRefresh(true);

                                        }else {
                                            refreshlayout.finishLoadMore(true);
                                        }
                                        total = resp.getReward_total();
                                        // Rows are appended after the ones already shown, with no
                                        // clearing and no check for duplicates.
                                        for (int i = 0; i < result.size(); i++) {
                                            resultaddList.add(result.get(i));
                                        }

                                        // count moves on only after rows were added, so an empty
                                        // or failed page is requested again on the next load-more.
                                        count = count + 1;
                                        // mAdapter exists here because this branch runs only when
                                        // count > 1, which happens only after initList() has run.
                                        mAdapter.notifyDataSetChanged();
                                    }


                                } else if (resp.getCode() == 0) {
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(false);

                                    }else {
                                        refreshlayout.finishLoadMore(false);
                                    }
                                    Utils.showToastInUI(AletrIntegralActivity.this, resp.getMsg());
                                } else if (resp.getCode() == -1) {
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(false);

                                    }else {
                                        refreshlayout.finishLoadMore(false);
                                    }
                                    Apitoken.gettoken(AletrIntegralActivity.this);
                                    Utils.showToastInUI(AletrIntegralActivity.this, "由于您长时间没有使用手机，请重试操作");
                                }

                            }

                        });

            }

        }

    }


    /**
     * Loads page 1 for onCreate behind loadinProgress, which both callbacks dismiss before
     * anything else. count is reset to 1 first and becomes 2 only when rows arrive. After an
     * error, an empty page or a code other than 1 it stays 1, so the next load-more requests page
     * 1 again.
     */
    private void integral() {
        token = SPUtil.getString(this, "token");
        count = 1;
        loadinProgress.show();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=api/reward/getRewards")
                .addParams("customer_id", customerid)
                .addParams("page", String.valueOf(count))
                .addParams("limit", "10")
                .addParams("api_token", token)
                .build()
                .execute(new Callback<AletrIntegralResp>() {

                    @Override
                    public AletrIntegralResp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        LogUtils.e("321", "----------  hah  " + string);
                        Gson gson = new Gson();
                        AletrIntegralResp resp = gson.fromJson(string, AletrIntegralResp.class);
                        return resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The dialog is dismissed on error as well, otherwise it would stay over
                        // the screen.
                        loadinProgress.dismiss();
                        Log.e("321", "-------- e " + e);
                        Utils.showToastInUI(AletrIntegralActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(AletrIntegralResp resp) {
                        loadinProgress.dismiss();
                        if (resp.getCode() == 1) {
                            result = resp.getResult();
                            if (result.size() == 0) {
                                Utils.showToastInUI(AletrIntegralActivity.this, "暂无积分记录");

                            } else {
                                total = resp.getReward_total();
                                // Clearing here lets integral() be called again without rows
                                // piling up.
                                resultaddList.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    resultaddList.add(result.get(i));
                                }
                                initList();
                                // count goes from 1 to 2, the same value that a successful refresh
                                // sets.
                                count = count + 1;
                            }


                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(AletrIntegralActivity.this, resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(AletrIntegralActivity.this);
                            Utils.showToastInUI(AletrIntegralActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }

                    }

                });

    }

    /**
     * Both back controls close the screen; the explain text opens AletrIntegralDescriptionActivity
     * on top of it, so coming back returns to this list.
     */
    @OnClick({R.id.tv_back, R.id.iv_back, R.id.tv_integral_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_integral_explain:
                startActivity(new Intent(this, AletrIntegralDescriptionActivity.class));
                break;
        }
    }

    /**
     * Builds a new adapter over the shared resultaddList each time it is called and sets it on the
     * list. It runs only after a page-1 response that has rows; appended pages reuse this adapter
     * through notifyDataSetChanged.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {

            @Override
            public int getCount() {
                // resultaddList is set in onCreate, so the null check only matters if that field
                // is cleared.
                return resultaddList == null ? 0 : resultaddList.size();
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
                // Every field is set on each call, because the row may be a recycled convertView
                // still showing another record.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_integral);
                TextView tv_integral_time = commonViewHolder.getView(R.id.tv_integral_time, TextView.class);
                TextView tv_consumption_balance = commonViewHolder.getView(R.id.tv_consumption_balance, TextView.class);
                TextView tv_integral_cause = commonViewHolder.getView(R.id.tv_integral_cause, TextView.class);
                tv_integral_time.setText(resultaddList.get(position).getDate_added());
                tv_integral_cause.setText(resultaddList.get(position).getDescription());
                String points = resultaddList.get(position).getPoints();
                // Example: "5" is shown as "+5" in green_id and "-3" as "-3" in homeprice; a value
                // that converts to 0 counts as non-negative and gets a plus sign.
                int convertToInt = ConvertUtil.convertToInt(points, 0);
                if (convertToInt >= 0) {
                    tv_consumption_balance.setTextColor(getResources().getColor(R.color.green_id));
                    tv_consumption_balance.setText("+" + points);
                } else {
                    tv_consumption_balance.setTextColor(getResources().getColor(R.color.homeprice));
                    // negative values already carry their own minus sign
                    tv_consumption_balance.setText(points);
                }

                return commonViewHolder.converView;
            }
        };
        mylist.setAdapter(mAdapter);
    }
}

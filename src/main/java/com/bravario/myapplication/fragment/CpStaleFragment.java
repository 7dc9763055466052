/*
 * Shows a paged coupon list for the stored customer, marking each row with the expired image, from
 * POST requests that fetch ten rows per page and parse the JSON with Gson into Cplist_Resp.
 * onCreateView binds views, reads the customer id and token from SPUtil and calls into() for page
 * 1. Pull-to-refresh and load-more both go through inrefresh. The callbacks share count (the next
 * page to request), total (the server's coupon total) and resultaddList (the rows the adapter
 * reads). Replacing the list builds a new adapter through intolist, while an appended page only
 * notifies the existing one.
 */
package com.bravario.myapplication.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Cplist_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 过期优惠券列表
 */

public class CpStaleFragment extends Fragment {

    /**
     * ButterKnife fills the BindView fields when bind runs in onCreateView and nulls them when
     * onDestroyView unbinds.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    Unbinder unbinder;
    private KProgressHUD kProgressHUD;
    /**
     * Rebuilt by intolist on each full replace; appended pages only notify it. It exists before
     * any append, because count reaches 2 only on paths that call intolist first.
     */
    private BaseAdapter mAdapter;
    /**
     * result holds the rows of the latest response, and resultaddList holds every row currently
     * shown.
     */
    private List<Cplist_Resp.ResultBean> result;
    private List<Cplist_Resp.ResultBean> resultaddList;
    private View rootView;
    private String customerId;
    /**
     * These are written row by row inside getView, so they hold values from the last row that was
     * bound.
     */
    private String sellmoney;
    private String money;
    private String addtime;
    private String endtime;
    /**
     * Next page to request. into sets it to 1, a loaded first page moves it to 2, and each
     * appended page adds 1.
     */
    private int count;
    /**
     * coupon_total from the latest successful, non-empty response, used to decide whether another
     * page exists.
     */
    private int total;
    private String token;
    /**
     * Shown by into and by the load-more request, and dismissed in their callbacks.
     */
    private KProgressView loadinProgress;

    /**
     * Shown only when a code 1 response leaves resultaddList empty; the callbacks also use its
     * null state to detect that the view is gone.
     */
    @BindView(R.id.ll_error)
    LinearLayout ll_error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout params declared on the layout root are not
        // applied from a container.
        rootView = inflater.inflate(R.layout.cpunused_layout, null);
        unbinder = ButterKnife.bind(this, rootView);

        // The customer id is read once and reused by every request. The token is read again before
        // each request, so later requests pick up any newer stored value.
        customerId = com.bravario.myapplication.utils.SPUtil.getString(getActivity(), "customerid");
        token = com.bravario.myapplication.utils.SPUtil.getString(getActivity(), "token");
        loadinProgress = new KProgressView(getActivity(), true);
        // The list must exist before into() runs, because its callback clears and fills it.
        resultaddList = new ArrayList<Cplist_Resp.ResultBean>();
        into();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout pullToRefreshLayout) {
                //刷新业务处理
                // A refresh makes inrefresh take the replace path and request page 1 again. count
                // is reset only when that page arrives.
                inrefresh(pullToRefreshLayout, true);
            }

        });
        // With count still 1, meaning no page has loaded yet, load-more also takes the page 1
        // replace path in inrefresh.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout pullToRefreshLayout) {
                //加载更多业务处理
                inrefresh(pullToRefreshLayout, false);
            }
        });
        return rootView;
    }


    /**
     * Serves both gestures. A refresh, or a count of 1, replaces the list with page 1; otherwise
     * page count is appended. isrefresh also picks which finish call closes the gesture.
     */
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        token = com.bravario.myapplication.utils.SPUtil.getString(getActivity(), "token");
        // count is 1 only when into's first page has not loaded, since into increments it only on
        // a non-empty page. Load-more then reloads page 1 instead of appending.
        if (isrefresh || count == 1) {
            OkHttpUtils.post()
                    .url("https://shop.example/index.php?route=api/coupon/getCoupons")
                    .addParams("customer_id", customerId)
                    .addParams("type", "3")
                    .addParams("limit", "10")
                    .addParams("page", "1")
                    .addParams("api_token", token)
                    .build()
                    .execute(new Callback<Cplist_Resp>() {
                        @Override
                        public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as a string so it can be logged and then
                            // parsed; JSON that does not match Cplist_Resp makes Gson throw here.
                            String string = response.body().string();
                            Log.e("321", "  ---  body " + string);
                            return new Gson().fromJson(string, Cplist_Resp.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // The page may have been left before the answer; then nothing is shown.
                            if (getActivity() == null) {
                                return;
                            }
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);//refresh fail
                            } else {
                                refreshlayout.finishLoadMore(false);//load fail
                            }
                            Log.e("321", "  ---  e " + e);
                            Utils.showToastInUI(getActivity(), "连接服务器超时");
                        }


                        @Override
                        public void onResponse(final Cplist_Resp data) {
                            loadinProgress.dismiss();
                            // onDestroyView unbinds and nulls ll_error, so a reply that arrives
                            // after that is dropped before any view is touched.
                            if (ll_error == null) {
                                return;
                            }
                            // Code 1 carries rows, code 0 carries a server message that is shown,
                            // and code -1 calls Apitoken.gettoken and asks the user to retry.
                            if (data.getCode() == 1) {
                                result = data.getResult();
                                // An empty page 1 ends the gesture as failed and leaves
                                // resultaddList untouched, so any rows already shown stay in
                                // place.
                                if (result.size() == 0) {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(false);//refresh fail
                                    } else {
                                        refreshlayout.finishLoadMore(false);//load fail
                                    }
                                    Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                                } else {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(true);//refresh success
                                    } else {
                                        refreshlayout.finishLoadMore(true);//load success
                                    }
                                    total = data.getCoupon_total();//总条目数
                                    // Clearing first makes the list hold exactly page 1; intolist
                                    // then attaches a fresh adapter over it.
                                    resultaddList.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        resultaddList.add(result.get(i));
                                    }
                                    intolist();
                                    // Page 1 is now loaded, so the next load-more asks for page 2.
                                    count = 2;
                                }
                                if(resultaddList.size() == 0){
                                    ll_error.setVisibility(View.VISIBLE);
                                }else{
                                    ll_error.setVisibility(View.GONE);
                                }
                            } else if (data.getCode() == 0) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);//refresh fail
                                } else {
                                    refreshlayout.finishLoadMore(false);//load fail
                                }
                                Utils.showToastInUI(getActivity(), data.getMsg());

                            }else if (data.getCode() == -1) {
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);//refresh fail
                                } else {
                                    refreshlayout.finishLoadMore(false);//load fail
                                }
                                Apitoken.gettoken(getActivity());
                                Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                            }
                        }
                    });
        } else {
            // count-1 is the number of pages loaded, 10 rows each; once they cover total there is
            // no further page. For example, total 35 after 2 pages gives 20, so page 3 is
            // requested. Total 10 after 1 page gives 10, so load-more stops.
            if (total <= (count - 1) * 10) {
                Utils.showToastInUI(getActivity(), "没有更多数据了");
                // The gesture is closed without a request, and count and the list stay as they
                // are.
                refreshlayout.finishLoadMore();
            } else {
                // In inrefresh the progress view is shown only on this append path.
                loadinProgress.show();
                OkHttpUtils.post()
                        .url("https://shop.example/index.php?route=api/coupon/getCoupons")
                        .addParams("customer_id", customerId)
                        .addParams("type", "3")
                        .addParams("limit", "10")
                        .addParams("page", String.valueOf(count))
                        .addParams("api_token", token)
                        .build()
                        .execute(new Callback<Cplist_Resp>() {
                            @Override
                            public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                                String string = response.body().string();
                                Log.e("321", "  ---  body " + string);
                                return new Gson().fromJson(string, Cplist_Resp.class);
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                loadinProgress.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }
                                // isrefresh is always false in this branch, because a refresh
                                // takes the replace path; only finishLoadMore runs.
                                if (isrefresh) {
                                    refreshlayout.finishRefresh(false);//refresh fail
                                } else {
                                    refreshlayout.finishLoadMore(false);//load fail
                                }
                                Log.e("321", "  ---  e " + e);
                                Utils.showToastInUI(getActivity(), "连接服务器超时");
                            }


                            @Override
                            public void onResponse(final Cplist_Resp data) {
                                loadinProgress.dismiss();
                                if (ll_error == null) {
                                    return;
                                }
                                if (data.getCode() == 1) {
                                    result = data.getResult();
                                    if (result.size() == 0) {
                                        if (isrefresh) {
                                            refreshlayout.finishRefresh(false);//refresh fail
                                        } else {
                                            refreshlayout.finishLoadMore(false);//load fail
                                        }
                                        Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                                    } else {
                                        if (isrefresh) {
                                            refreshlayout.finishRefresh(true);//refresh success
                                        } else {
                                            refreshlayout.finishLoadMore(true);//load success
                                        }
                                        total = data.getCoupon_total();//总条目数
                                        // Rows are appended after the existing ones. For example,
                                        // 20 rows from pages 1 and 2 plus a 5-row page 3 give 25
                                        // rows, and count becomes 4.
                                        for (int i = 0; i < result.size(); i++) {
                                            resultaddList.add(result.get(i));
                                        }
                                        // The existing adapter is notified instead of replaced, so
                                        // the list stays attached to it and redraws with the new
                                        // rows.
                                        mAdapter.notifyDataSetChanged();
                                        count = count+1;
                                    }
                                    if(resultaddList.size() == 0){
                                        ll_error.setVisibility(View.VISIBLE);
                                    }else{
                                        ll_error.setVisibility(View.GONE);
                                    }
                                } else if (data.getCode() == 0) {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(false);//refresh fail
                                    } else {
                                        refreshlayout.finishLoadMore(false);//load fail
                                    }
                                    Utils.showToastInUI(getActivity(), data.getMsg());
                                }else if (data.getCode() == -1) {
                                    if (isrefresh) {
                                        refreshlayout.finishRefresh(false);//refresh fail
                                    } else {
                                        refreshlayout.finishLoadMore(false);//load fail
                                    }
                                    Apitoken.gettoken(getActivity());
                                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
            }
        }

    }


    /**
     * First load. It resets count to 1 and requests page 1 with the progress view shown. Its
     * callbacks finish no gesture, because none is in progress, and they act only on code 1.
     */
    private void into() {
        count = 1;
        loadinProgress.show();
        //第一次调接口
        token = com.bravario.myapplication.utils.SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post()
                .url("https://shop.example/index.php?route=api/coupon/getCoupons")
                .addParams("customer_id", customerId)
                .addParams("type", "3")
                .addParams("limit", "10")
                .addParams("page", String.valueOf(count))
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Cplist_Resp>() {
                    @Override
                    public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string();
                        Log.e("321", "  ---  body " + string);
                        return new Gson().fromJson(string, Cplist_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "  ---  e " + e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }


                    @Override
                    public void onResponse(final Cplist_Resp data) {
                        loadinProgress.dismiss();
                        if (ll_error == null) {
                            return;
                        }
                        if (data.getCode() == 1) {
                            result = data.getResult();
                            if (result.size() == 0) {
                                Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                            } else {
                                // total is kept only when the page has rows; with an empty first
                                // page it stays 0 and count stays 1.
                                total = data.getCoupon_total();//总条目数
                                resultaddList.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    resultaddList.add(result.get(i));
                                }
                                intolist();
                                // count goes from 1 to 2 here, which lets later load-more gestures
                                // append pages.
                                count = count+1;
                            }
                            // An empty first page leaves the list empty, so the error layout is
                            // shown in place of the list.
                            if(resultaddList.size() == 0){
                                ll_error.setVisibility(View.VISIBLE);
                            }else{
                                ll_error.setVisibility(View.GONE);
                            }
                        }

                    }
                });


    }


    /**
     * Builds a new anonymous adapter over resultaddList and attaches it to the list. The adapter's
     * view fields are overwritten on every getView call, so they hold only the row being bound.
     */
    private void intolist() {
        mAdapter = new BaseAdapter() {
            private RelativeLayout cprlbg;
            private TextView cptvsellmoney;
            private  TextView cptvmoney;
            private TextView cptvstate;
            private TextView cptvtime;
            private TextView cptvtype;
            private ImageView cptvImg;
            private TextView cptvrange;
            private ImageView cprlbg1;
            private RelativeLayout cprlbg2;

            @Override
            public int getCount() {
                // A null list counts as zero rows, so the list can be drawn before any data
                // exists.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                return resultaddList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                //获取viewHolder
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_coupon_layout);
                cprlbg = holder.getView(R.id.itcp_rl_background, RelativeLayout.class);
                cptvsellmoney = holder.getView(R.id.itcp_tv_condition, TextView.class);
                cptvmoney = holder.getView(R.id.itcp_tv_money, TextView.class);
                cptvstate = holder.getView(R.id.itcp_tv_state, TextView.class);
                cptvtime = holder.getView(R.id.itcp_tv_time, TextView.class);
                cptvtype = holder.getView(R.id.itcp_tv_type, TextView.class);
                cptvImg = holder.getView(R.id.ic_iv_state, ImageView.class);
                cptvrange = holder.getView(R.id.itcp_tv_range, TextView.class);
                cprlbg1 = holder.getView(R.id.ic_iv_bg1, ImageView.class);
                cprlbg2 = holder.getView(R.id.ic_iv_bg2, RelativeLayout.class);
                cptvtype.setText(resultaddList.get(position).getUsage());
                //面额
                money = resultaddList.get(position).getDiscount();
                //优惠劵名称
                sellmoney = resultaddList.get(position).getName();
                // 使用门槛
                if (ConvertUtil.convertToDouble(resultaddList.get(position).getTotal(),0) > 0) {
                    cptvsellmoney.setText(getString(R.string.Use_full) + resultaddList.get(position).getTotal() + getString(R.string.coupon_use));
                } else {
                    cptvsellmoney.setText(getString(R.string.Coupon_threshold));
                }
                // Html.fromHtml draws the currency sign in a smaller font in front of the discount
                // amount.
                cptvmoney.setText(Html.fromHtml("<font><small>¥</small></font>" + money));
                // Every row gets the expired image and the used backgrounds, whatever the coupon
                // data says.
                cptvImg.setBackgroundResource(R.drawable.img_expired_cn);
                cptvstate.setText(resultaddList.get(position).getName());
                cptvtime.setText(getString(R.string.Use_period) + "：" + resultaddList.get(position).getValidity()); // 有效期
                // 适用范围
                if (ConvertUtil.convertToDouble(resultaddList.get(position).getCoupon_type(),0) == 1) {
                    cptvrange.setText(getString(R.string.using_range) + "：" +resultaddList.get(position).getUsage_desc());
                } else {
                    cptvrange.setText(getString(R.string.using_range) + "：" +getString(R.string.using_limit));
                }

                cprlbg1.setBackgroundResource(R.drawable.coupon_bg_used_unfold_01);
                cprlbg2.setBackgroundResource(R.drawable.coupon_bg_used_unfold_02);
                // This call replaces the range text set just above, so each row ends up showing
                // usage_desc.
                cptvrange.setText(getString(R.string.using_range) + "：" +resultaddList.get(position).getUsage_desc()); // 描述
                return holder.converView;
            }
        };
        mylist.setAdapter(mAdapter);
    }

    /**
     * After unbind the bound fields are null; pending request callbacks check ll_error so that
     * they do not touch the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



}

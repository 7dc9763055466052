/*
 * Shows a paged list of coupons fetched from a coupon endpoint, using the customer id and API
 * token read from SPUtil. into() loads page 1 when the view is created. Pull-to-refresh and
 * load-more both go through inrefresh, which either reloads page 1 and replaces the list or
 * appends the page numbered by count. The three request paths share resultaddList (the adapter's
 * backing list, rebuilt or appended), count (next page to ask for) and total (the server's coupon
 * total, used to stop paging). Response code 1 carries data, 0 a message to toast, and -1 triggers
 * Apitoken.gettoken. Callbacks check ll_error against null so nothing is drawn once onDestroyView
 * has unbound the views.
 */
package com.bravario.myapplication.fragment;

import android.annotation.SuppressLint;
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
import com.bravario.myapplication.utils.SPUtil;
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

public class CpUsedFragment extends Fragment{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View rootView;
    @BindView(R.id.listview_travel_list) ListView mylist;
    @BindView(R.id.ll_error) LinearLayout ll_error;
    private String customerId;
    private String token;
    private KProgressHUD kProgressHUD;
    private KProgressView loadinProgress;
    /**
     * Next page number to request. into() sets it to 1, a non-empty page 1 moves it to 2, and each
     * non-empty appended page adds one. An empty page leaves it unchanged, so the same page is
     * asked for again.
     */
    private int count;
    /**
     * Coupon total reported with the most recent non-empty page. inrefresh compares it with the
     * pages already loaded to decide whether another page exists.
     */
    private int total;
    /**
     * Scratch values overwritten for each row in getView; money supplies the amount text.
     */
    private String money;
    private String sellmoney;
    private String addtime;
    private String endtime;
    /**
     * Created only by intolist. The append branch calls notifyDataSetChanged on it without a null
     * check, which holds because count only passes 1 after intolist has run for a non-empty page
     * 1.
     */
    private BaseAdapter mAdapter;
    /**
     * Items from the latest code-1 response, before they are copied into resultaddList.
     */
    private List<Cplist_Resp.ResultBean> result;
    Unbinder unbinder;
    /**
     * The list the adapter reads. It is created once per view, cleared and refilled for page 1,
     * and appended for later pages, so the adapter keeps reading the same instance.
     */
    private List<Cplist_Resp.ResultBean> resultaddList;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root element's own layout params are not
        // applied; the annotation silences the lint warning for that.
        rootView = inflater.inflate(R.layout.cpunused_layout, null);
        // Binding must come before into() and the listener setup, because refreshLayout, mylist
        // and ll_error are only assigned here.
        unbinder = ButterKnife.bind(this,rootView);

        // customerId is read once per view. token is read again before each gesture-driven
        // request.
        customerId = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getActivity(), "token");
        resultaddList = new ArrayList<>();
        // loadinProgress must exist before into(), which shows it straight away.
        loadinProgress = new KProgressView(getActivity(),true);
        into();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                // A refresh sends inrefresh down the branch that replaces the list with page 1
                // instead of appending to it. count is reset only when that page arrives.
                inrefresh(refreshlayout,true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                // false selects the append path, unless no page has loaded yet (count is 1); then
                // page 1 is fetched instead.
                inrefresh(refreshlayout,false);
            }
        });
        return rootView;
    }

    private void inrefresh(RefreshLayout refreshlayout,boolean isrefresh) {
        // Re-reading the token means a token renewed through Apitoken.gettoken after a -1 response
        // is sent with the next gesture.
        token = SPUtil.getString(getActivity(), "token");
        // count is 1 only before any non-empty page has arrived.
        if (isrefresh || count==1){
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/index.php?route=api/coupon/getCoupons")
                    .addParams("customer_id",customerId)
                    .addParams("type","2")
                    .addParams("limit","10")
                    .addParams("page","1")
                    .addParams("api_token",token)
                    .build()
                    .execute(new Callback<Cplist_Resp>() {
                        @Override
                        public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                            // An OkHttp response body can be read only once, so it is read into a
                            // string first and that string is both logged and parsed.
                            String body = response.body().string();
                            Log.e("321", "  ---  body " + body );
                            return new Gson().fromJson(body,Cplist_Resp.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // The page may have been left before the answer; then nothing is shown.
                            if (getActivity() == null) {
                                return;
                            }
                            // The gesture that started the request is finished. false marks it as
                            // failed, so SmartRefreshLayout shows a failed state rather than
                            // success.
                            if (isrefresh){
                                refreshlayout.finishRefresh(false);
                            }else {
                                refreshlayout.finishLoadMore(false);
                            }

                            Log.e("321", "  ---  e " + e );
                            Utils.showToastInUI(getActivity(),"连接服务器超时");
                        }

                        @Override
                        public void onResponse(Cplist_Resp resp) {
                            loadinProgress.dismiss();
                            // After onDestroyView, unbind has set ll_error to null, so a late
                            // response is dropped here before it touches any view.
                            if (ll_error == null) return;
                            if (resp.getCode()==1){
                                result = resp.getResult();
                                // On an empty page the gesture finishes as failed and a toast is
                                // shown. resultaddList, the adapter and count stay as they were.
                                if (result.size()==0){
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(false);
                                    }else {
                                        refreshlayout.finishLoadMore(false);
                                    }

                                    Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                                }else {
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(true);
                                    }else {
                                        refreshlayout.finishLoadMore(true);
                                    }

                                    total = resp.getCoupon_total();
                                    // Page 1 replaces the whole list. intolist then builds and
                                    // sets a new adapter, which also shows the list from its top.
                                    resultaddList.clear();
                                    for (int i =0;i<result.size();i++){
                                        resultaddList.add(result.get(i));
                                    }
                                    intolist();
                                    // Set to 2 rather than incremented, so a refresh that arrives
                                    // after several pages restarts paging at page 2.
                                    count = 2;
                                }
                                // The error panel shows only when nothing is loaded, for example
                                // when page 1 came back empty and no earlier page was kept.
                                if (resultaddList.size()==0){
                                    ll_error.setVisibility(View.VISIBLE);
                                }else{
                                    ll_error.setVisibility(View.GONE);
                                }
                            }else if (resp.getCode()==0){
                                if (isrefresh){
                                    refreshlayout.finishRefresh(false);
                                }else {
                                    refreshlayout.finishLoadMore(false);
                                }

                                // Code 0 carries a server message, which is shown unchanged.
                                Utils.showToastInUI(getActivity(), resp.getMsg());
                            }else if (resp.getCode()==-1){
                                if (isrefresh){
                                    refreshlayout.finishRefresh(false);
                                }else {
                                    refreshlayout.finishLoadMore(false);
                                }
                                // On code -1 a new token is requested and the user is asked to
                                // repeat the action. The next inrefresh picks up the stored token.
                                Apitoken.gettoken(getActivity());
                                Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                            }
                        }
                    });
        }else {
            // pages already loaded are count - 1; the page size is 10
            if (total<=(count-1)*10){
                Utils.showToastInUI(getActivity(),"没有更多数据了");
                // Called with no argument it simply ends the load-more animation, since no request
                // was made.
                refreshlayout.finishLoadMore();
            }else {
                // Only the append path shows the progress view. Both of its callbacks dismiss it.
                loadinProgress.show();
                OkHttpUtils
                        .post()
                        .url("https://api.shop.example/index.php?route=api/coupon/getCoupons")
                        .addParams("customer_id",customerId)
                        .addParams("type","2")
                        .addParams("limit","10")
                        .addParams("page",String.valueOf(count))
                        .addParams("api_token",token)
                        .build()
                        .execute(new Callback<Cplist_Resp>() {
                            @Override
                            public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                                String body = response.body().string();
                                Log.e("321", "  ---  body " + body );
                                return new Gson().fromJson(body,Cplist_Resp.class);
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                loadinProgress.dismiss();
                                if (getActivity() == null) {
                                    return;
                                }
                                if (isrefresh){
                                    refreshlayout.finishRefresh(false);
                                }else {
                                    refreshlayout.finishLoadMore(false);
                                }

                                Log.e("321", "  ---  e " + e );
                                Utils.showToastInUI(getActivity(),"连接服务器超时");
                            }

                            @Override
                            public void onResponse(Cplist_Resp resp) {
                                loadinProgress.dismiss();
                                if (ll_error == null) return;
                                if (resp.getCode()==1){
                                    result = resp.getResult();
                                    if (result.size()==0){
                                        if (isrefresh){
                                            refreshlayout.finishRefresh(false);
                                        }else {
                                            refreshlayout.finishLoadMore(false);
                                        }

                                        Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                                    }else {
                                        if (isrefresh){
                                            refreshlayout.finishRefresh(true);
                                        }else {
                                            refreshlayout.finishLoadMore(true);
                                        }

                                        total = resp.getCoupon_total();
                                        // Later pages are appended to resultaddList, not swapped
                                        // in, so earlier rows stay.
                                        for (int i =0;i<result.size();i++){
                                            resultaddList.add(result.get(i));
                                        }
                                        // Notifying the existing adapter, instead of calling
                                        // setAdapter again, keeps the list's scroll position after
                                        // the new rows arrive.
                                        mAdapter.notifyDataSetChanged();
                                        // Advances only after a non-empty page. A failed or empty
                                        // load-more asks for the same page next time.
                                        count = count+1;
                                    }
                                    if (resultaddList.size()==0){
                                        ll_error.setVisibility(View.VISIBLE);
                                    }else{
                                        ll_error.setVisibility(View.GONE);
                                    }
                                }else if (resp.getCode()==0){
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(false);
                                    }else {
                                        refreshlayout.finishLoadMore(false);
                                    }

                                    Utils.showToastInUI(getActivity(), resp.getMsg());
                                }else if (resp.getCode()==-1){
                                    if (isrefresh){
                                        refreshlayout.finishRefresh(false);
                                    }else {
                                        refreshlayout.finishLoadMore(false);
                                    }
                                    Apitoken.gettoken(getActivity());
                                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                                }
                            }
                        });
            }
        }
    }

    private void into() {
        // count 1 marks that no page has loaded. It also becomes the page parameter of this
        // request.
        count = 1;
        loadinProgress.show();
        OkHttpUtils
                .post()
                .url("https://api.shop.example/index.php?route=api/coupon/getCoupons")
                .addParams("customer_id",customerId)
                .addParams("type","2")
                .addParams("limit","10")
                .addParams("page",String.valueOf(count))
                .addParams("api_token",token)
                .build()
                .execute(new Callback<Cplist_Resp>() {
                    @Override
                    public Cplist_Resp parseNetworkResponse(Response response) throws Exception {
                        String body = response.body().string();
                        Log.e("321", "  ---  body " + body );
                        return new Gson().fromJson(body,Cplist_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Dismissed before the getActivity check, so the progress view is hidden
                        // even when the page was left.
                        loadinProgress.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "  ---  e " + e );
                        Utils.showToastInUI(getActivity(),"连接服务器超时");
                    }

                    @Override
                    public void onResponse(Cplist_Resp resp) {
                        loadinProgress.dismiss();
                        if (ll_error == null) return;
                        // Only code 1 is acted on in the initial load. Other codes only dismiss
                        // the progress view.
                        if (resp.getCode()==1){
                            result = resp.getResult();
                            // If the first page is empty, no adapter is created and count stays 1,
                            // so the next refresh or load-more fetches page 1 again.
                            if (result.size()==0){
                                Utils.showToastInUI(getActivity(), "暂无未使用优惠劵");
                            }else {
                                total = resp.getCoupon_total();
                                resultaddList.clear();
                                for (int i =0;i<result.size();i++){
                                    resultaddList.add(result.get(i));
                                }
                                intolist();
                                // count goes from 1 to 2 here, the same value inrefresh's refresh
                                // path sets.
                                count = count+1;
                            }
                            if (resultaddList.size()==0){
                                ll_error.setVisibility(View.VISIBLE);
                            }else{
                                ll_error.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void intolist() {
        // The adapter is rebuilt on every page-1 load and stored in mAdapter for later appends.
        // Its view fields are scratch slots, reassigned on every getView call.
        BaseAdapter adapter = mAdapter = new BaseAdapter() {
            private RelativeLayout cprlbg;
            private ImageView cptvImg;
            private TextView cptvmoney;
            private TextView cptvsellmoney;
            private TextView cptvstate;
            private TextView cptvtime;
            private TextView cptvtype;
            private TextView cptvrange;
            private ImageView cprlbg1;
            private RelativeLayout cprlbg2;


            @Override
            public int getCount() {
                // getCount tolerates a null list and returns 0, so the ListView shows no rows.
                return resultaddList==null?0:resultaddList.size();
            }

            @Override
            public Object getItem(int i) {
                return resultaddList.get(i);
            }

            @Override
            public long getItemId(int i) {
                // Position doubles as the id. Ids therefore change when rows shift, as they do
                // when page 1 is replaced.
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // The holder receives convertView and the row layout. Its converView is what
                // getView returns to the list.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_coupon_layout);
                cprlbg = commonViewHolder.getView(R.id.itcp_rl_background, RelativeLayout.class);
                cptvsellmoney = commonViewHolder.getView(R.id.itcp_tv_condition, TextView.class);
                cptvmoney = commonViewHolder.getView(R.id.itcp_tv_money, TextView.class);
                cptvstate = commonViewHolder.getView(R.id.itcp_tv_state, TextView.class);
                cptvtime = commonViewHolder.getView(R.id.itcp_tv_time, TextView.class);
                cptvtype = commonViewHolder.getView(R.id.itcp_tv_type, TextView.class);
                cptvImg = commonViewHolder.getView(R.id.ic_iv_state, ImageView.class);
                cptvrange = commonViewHolder.getView(R.id.itcp_tv_range,TextView.class);
                cprlbg1 = commonViewHolder.getView(R.id.ic_iv_bg1, ImageView.class);
                cprlbg2= commonViewHolder.getView(R.id.ic_iv_bg2, RelativeLayout.class);
                cptvtype.setText(resultaddList.get(i).getUsage());
                money = resultaddList.get(i).getDiscount();
                sellmoney = resultaddList.get(i).getName();
                // The coupon's total is parsed with 0 as the fallback. Above zero, the text is the
                // Use_full string, then the amount, then coupon_use, so a total of "100" puts 100
                // between them. Otherwise the fixed Coupon_threshold text is shown.
                if (ConvertUtil.convertToDouble(resultaddList.get(i).getTotal(),0)>0){
                    cptvsellmoney.setText(getString(R.string.Use_full)+resultaddList.get(i).getTotal()+getString(R.string.coupon_use));
                }else{
                    cptvsellmoney.setText(getString(R.string.Coupon_threshold));
                }
                // Html.fromHtml renders a small yen sign in front of the discount amount.
                cptvmoney.setText(Html.fromHtml("<font><small>¥</small></font>"+ money));
                // Every row gets the same state image and the same two background drawables. Only
                // the text differs per coupon.
                cptvImg.setBackgroundResource(R.drawable.img_used_cn);
                cptvstate.setText(resultaddList.get(i).getName());

                // A coupon_type of exactly 1 shows the coupon's own usage_desc. Any other value,
                // including 0, the fallback given to convertToDouble, shows the using_limit
                // string.
                if (ConvertUtil.convertToDouble(resultaddList.get(i).getCoupon_type(),0) == 1.0){
                    cptvrange.setText(getString(R.string.using_range)+"："+ resultaddList.get(i).getUsage_desc());
                }else {
                    cptvrange.setText(getString(R.string.using_range)+"："+getString(R.string.using_limit));
                }
                cptvtime.setText(getString(R.string.Use_period)+"："+ resultaddList.get(i).getValidity());
                cprlbg1.setBackgroundResource(R.drawable.coupon_bg_used_unfold_01);
                cprlbg2.setBackgroundResource(R.drawable.coupon_bg_used_unfold_02);
                return commonViewHolder.converView;
            }
        };
        // Setting the adapter replaces the list's contents with resultaddList as it now stands.
        mylist.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Pending callbacks rely on this through their ll_error
        // checks.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is made focusable and given focus on every resume.
        mylist.setFocusable(true );
        mylist.setFocusableInTouchMode(true);
        mylist.requestFocus();
    }
}

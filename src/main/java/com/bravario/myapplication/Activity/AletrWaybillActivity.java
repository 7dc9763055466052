/*
 * Shows the signed-in customer's shipments, filtered by one status, as a paged list. The "typePay"
 * extra picks the filter: "1" selects status 8 (freight unpaid), and any other value selects -8.
 * into() loads page 1 behind a progress dialog. Pull-to-refresh and load-more go through
 * inrefresh, which replaces the rows when count is 1 and appends them otherwise. All loaders write
 * into resultaddList, which the adapter built by initList reads. Row buttons open payment,
 * tracking, service or evaluation screens, or call incancel, which posts a cancellation and then
 * reruns into().
 */
package com.bravario.myapplication.Activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.Activity.New_Orders.NewOdpayActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdreplaceActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.AmendTagDiglog3;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.AletrWayListResp;
import com.bravario.myapplication.bean.Alter_OdCancel_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AletrWaybillActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_show_string)
    TextView tv_show_string;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    /**
     * Read from SPUtil once in onCreate and sent as customer_id with every list and cancel
     * request.
     */
    private String customerId;
    /**
     * Read again from SPUtil just before each request, so every request sends the value stored at
     * that moment rather than the one read in onCreate.
     */
    private String token;
    private KProgressView loadinProgress;
    private BaseAdapter mAdapter;
    /**
     * Holds only the most recently received page, which is then copied into resultaddList.
     */
    private List<AletrWayListResp.ResultBean> result;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DecimalFormat df;
    private String status_id;
    /**
     * Rows shown by the adapter. Page-1 loads clear it before copying and later pages append to
     * it. It is created in onCreate before into() runs, so the callbacks and getCount never start
     * from null.
     */
    private List<AletrWayListResp.ResultBean> resultaddList;
    /**
     * Number of the next page to request. into() and pull-to-refresh reset it to 1, and each
     * successful non-empty page increments it. Example: into succeeds and count becomes 2, so a
     * load-more asks for page 2 and on a non-empty reply count becomes 3.
     */
    private int count;
    /**
     * Free-text cancel reason and reason id from the most recent AmendTagDiglog3 callback, posted
     * as canceled_reason and canceled_reason_id.
     */
    private String fill_cause;
    private String scause;
    private KProgressHUD kProgressHUD;
    /**
     * Freight total string of the row whose Pay button was tapped; it is checked for zero and then
     * passed to the payment screen as "bill".
     */
    private String total;
    private String productName;
    private String stotal1;
    /**
     * The order-status overlay menu. It stays null until the first title tap, and selectView uses
     * that null to decide between building it and toggling it.
     */
    private View view;
    /**
     * True while the overlay is shown; selectView flips it, and every overlay handler that hides
     * the menu resets it to false.
     */
    private boolean isSelect = false;

    /**
     * Sets the title and status filter from the intent, loads page 1 at once, and wires the
     * refresh layout so both gestures share inrefresh and the count field.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_waybill22);
        ButterKnife.bind(this);
        // The layout's own back arrow and toptitle act as the title bar, so the action bar is
        // hidden.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        iv_next.setVisibility(View.VISIBLE);

        // The caller must supply "typePay". getStringExtra returns null for a missing extra, and
        // equals would then throw. The same extra is read again in baseTop and its click handlers.
        if (getIntent().getStringExtra("typePay").equals("1")) {//	8 运费未付  -8	订单已邮寄
            toptitle.setText(R.string.Freight_Pay);
            status_id = "8";
        } else {
            toptitle.setText(R.string.received_posted);
            status_id = "-8";
        }

        customerId = SPUtil.getString(this, "customerid");

        token = SPUtil.getString(this, "token");

        loadinProgress = new KProgressView(this, true);

        resultaddList = new ArrayList<>();

        // Runs before the refresh listeners are set, so the first page load always comes from
        // into() with the blocking progress dialog.
        into();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting count to 1 sends inrefresh down its replace branch, so a
                // pull-to-refresh rebuilds the list from page 1 instead of appending.
                count = 1;

                inrefresh(refreshlayout, true);
            }
        });

        // Load-more leaves count as it is, so it requests the page after the last one received. If
        // into() failed, count is still 1, and load-more then takes the replace branch.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                inrefresh(refreshlayout, false);
            }
        });
    }

    /**
     * Builds the overlay once and lays it over the current content with addContentView. Later it
     * is only hidden or shown, never inflated again.
     */
    private void baseTop() {
        view = LayoutInflater.from(AletrWaybillActivity.this).inflate(R.layout.all_order_top, null);
        // The view was inflated with a null parent, so no layout params come from XML;
        // MATCH_PARENT on both axes makes the overlay cover the whole screen.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        isSelect = true;

        addContentView(view, view.getLayoutParams());
        TextView tv_lk_home = view.findViewById(R.id.tv_all_order);
        TextView tv_recharge = view.findViewById(R.id.tv_Waiting_warehousing);
        TextView tv_ks_moeny = view.findViewById(R.id.tv_pay);
        TextView tv_vip = view.findViewById(R.id.tv_delivered);
        TextView tv_Pay_freight = view.findViewById(R.id.tv_pay_freight);
        TextView tv_received = view.findViewById(R.id.tv_received);

        // All six tabs are first given the background color, and then only the tab matching the
        // current typePay is turned white to mark the screen being shown.
        TextView[] textViews = {tv_lk_home, tv_ks_moeny, tv_recharge, tv_vip, tv_Pay_freight, tv_received};

        for (int i = 0; i < 6; i++) {
            textViews[i].setBackgroundColor(AletrWaybillActivity.this.getResources().getColor(R.color.backGroundColor));
        }
        if (getIntent().getStringExtra("typePay").equals("1")) {
            tv_Pay_freight.setBackgroundColor(AletrWaybillActivity.this.getResources().getColor(R.color.white));
        } else {
            tv_received.setBackgroundColor(AletrWaybillActivity.this.getResources().getColor(R.color.white));
        }

        // An up arrow means the menu is open; every path that hides the menu swaps in the down
        // arrow.
        iv_next.setImageDrawable(AletrWaybillActivity.this.getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));

        // Each tab that leads to another screen starts it and then calls finish(), so this screen
        // does not stay under the new one.
        view.findViewById(R.id.tv_all_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AletrWaybillActivity.this, NewOdshoppingActivity.class);
                // These flags start the target in a new task and keep it out of the recent-apps
                // list; every tab that starts an activity uses the same pair.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // NewOdshoppingActivity serves both the all-orders tab ("0") and the
                // waiting-warehousing tab ("3"); the allOrder extra tells it which one.
                intent.putExtra("allOrder","0");
                startActivity(intent);
                finish();
            }
        });

        view.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AletrWaybillActivity.this, NewOdpayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                finish();
            }
        });

        view.findViewById(R.id.tv_Waiting_warehousing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AletrWaybillActivity.this, NewOdshoppingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("allOrder","3");
                startActivity(intent);
                finish();
            }
        });

        view.findViewById(R.id.tv_delivered).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AletrWaybillActivity.this, NewOdreplaceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                finish();
            }
        });

        // If this screen already shows the freight-unpaid list, the tab only closes the menu.
        // Otherwise it restarts this activity with typePay "1" and finishes the current one.
        view.findViewById(R.id.tv_pay_freight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("typePay").equals("1")) {//8
                    isSelect = false;
                    view.setVisibility(View.GONE);
                    iv_next.setImageDrawable(AletrWaybillActivity.this.getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
                } else {//-8  订单已邮寄
                    Intent intent = new Intent(AletrWaybillActivity.this, AletrWaybillActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("typePay","1");
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Mirror of the freight tab. From the freight list it restarts this screen with typePay
        // "2", which, being anything but "1", selects status -8; on the -8 list it just closes the
        // menu.
        view.findViewById(R.id.tv_received).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("typePay").equals("1")) {//8
                    Intent intent = new Intent(AletrWaybillActivity.this, AletrWaybillActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("typePay","2");
                    startActivity(intent);
                    finish();
                } else {//-8  订单已邮寄
                    isSelect = false;
                    iv_next.setImageDrawable(AletrWaybillActivity.this.getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
                    view.setVisibility(View.GONE);
                }
            }
        });


        // Tapping the empty area below the tabs closes the menu and resets isSelect, so the next
        // title tap opens it again.
        view.findViewById(R.id.v_blank).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View v) {
                isSelect = false;
                view.setVisibility(View.GONE);
                iv_next.setImageDrawable(AletrWaybillActivity.this.getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        });
    }


    /**
     * Toggle for the title tap. Example: the first tap builds the menu with isSelect true, the
     * second sets it false and hides it, and the third shows it again with the up arrow.
     */
    private void selectView() {
        if (view == null) {
            baseTop();//添加
        } else {//显示隐藏
            isSelect = !isSelect;
            if (isSelect) {
                view.setVisibility(View.VISIBLE);
                iv_next.setImageDrawable(AletrWaybillActivity.this.getResources().getDrawable(R.drawable.icon_my_list_top_arrow_up));
            } else {
                view.setVisibility(View.GONE);
                iv_next.setImageDrawable(AletrWaybillActivity.this.getResources().getDrawable(R.drawable.icon_my_list_top_arrow_down));
            }
        }
    }

    /**
     * Serves both refresh gestures. isrefresh only chooses whether finishRefresh or finishLoadMore
     * ends the spinner; count alone chooses between replacing and appending.
     */
    private void inrefresh(RefreshLayout refreshlayout, boolean isrefresh) {
        if (count == 1) {
            String url = "https://www.parcel-shop.example/index.php?route=api/app_shipment";

            // Both branches send the same five fields: customer_id, limit fixed at 10, the
            // screen's status_id, page equal to count, and api_token.
            token = SPUtil.getString(AletrWaybillActivity.this, "token");

            Map map = new HashMap<String, String>();
            map.put("customer_id", customerId);
            map.put("limit", "10");
            map.put("status_id", status_id);
            map.put("page", String.valueOf(count));
            map.put("api_token", token);

            HttpsOkUtils.httpsOkUtilsPostRequest(this, url, map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    // Every exception, whatever its cause, shows the same connection-timeout text
                    // after the spinner is stopped.
                    Log.e("321", "------- e " + e);
                    Utils.showToastInUI(AletrWaybillActivity.this, "连接服务器超时");

                }

                @Override
                public void getResponse(String s) {
                    Gson gson = new Gson();
                    AletrWayListResp target = gson.fromJson(s, AletrWayListResp.class);

                    // Code 0 is success on this route. Code -1 is handled as an expired token, and
                    // any other code shows the server's msg.
                    if (target.getCode() == 0) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(true);
                        } else {
                            refreshlayout.finishLoadMore(true);
                        }

                        result = target.getData();
                        // Clearing before copying means a refresh shows only page 1, even after
                        // several pages were loaded.
                        resultaddList.clear();
                        for (int i = 0; i < result.size(); i++) {
                            resultaddList.add(result.get(i));
                        }
                        // initList builds a fresh adapter and attaches it to the list. It must run
                        // before notifyDataSetChanged, because mAdapter is only assigned there.
                        initList();

                        // After page 1 succeeds, count becomes 2, so the next load-more asks for
                        // page 2.
                        count++;

                        mAdapter.notifyDataSetChanged();

                        // ll_error is the empty-state view: it is shown only when page 1 came back
                        // with no rows.
                        if (resultaddList.size() > 0) {
                            ll_error.setVisibility(View.GONE);
                        } else {
                            ll_error.setVisibility(View.VISIBLE);
                        }
                    } else if (target.getCode() != -1) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                        Utils.showToastInUI(AletrWaybillActivity.this, target.getMsg());

                    } else if (target.getCode() == -1) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                        Apitoken.gettoken(AletrWaybillActivity.this);
                        Utils.showToastInUI(AletrWaybillActivity.this, "由于您长时间没有使用手机，请重试操作");

                    }
                }
            });
        } else {
            // Append branch, used when count is above 1, so it only runs after a page has
            // succeeded and mAdapter exists.
            String url = "https://www.parcel-shop.example/index.php?route=api/app_shipment";

            token = SPUtil.getString(AletrWaybillActivity.this, "token");

            Map map = new HashMap<String, String>();
            map.put("customer_id", customerId);
            map.put("limit", "10");
            map.put("status_id", status_id);
            map.put("page", String.valueOf(count));
            map.put("api_token", token);

            HttpsOkUtils.httpsOkUtilsPostRequest(AletrWaybillActivity.this, url, map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(false);
                    } else {
                        refreshlayout.finishLoadMore(false);
                    }
                    Log.e("321", "------- e " + e);

                    Utils.showToastInUI(AletrWaybillActivity.this, "连接服务器超时");

                }

                @Override
                public void getResponse(String s) {
                    Gson gson = new Gson();
                    AletrWayListResp target = gson.fromJson(s, AletrWayListResp.class);
                    if (target.getCode() == 0) {
                        // An empty page ends the paging. count is not incremented, so a later
                        // load-more asks for the same page again.
                        if (target.getData().size() == 0) {
                            Utils.showToastInUI(AletrWaybillActivity.this, "没有更多数据了");
                            refreshlayout.finishLoadMore();
                        } else {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore(true);
                            }

                            result = target.getData();

                            // Rows are appended after the existing ones, and the adapter built by
                            // the last page-1 load is only notified, not rebuilt.
                            for (int i = 0; i < result.size(); i++) {
                                resultaddList.add(result.get(i));
                            }

                            // Example: on page 2 with 10 rows, resultaddList grows from 10 to 20
                            // and count goes from 2 to 3.
                            count++;

                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (target.getCode() != -1) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                        Utils.showToastInUI(AletrWaybillActivity.this, target.getMsg());

                    } else if (target.getCode() == -1) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                        Apitoken.gettoken(AletrWaybillActivity.this);
                        Utils.showToastInUI(AletrWaybillActivity.this, "由于您长时间没有使用手机，请重试操作");

                    }
                }
            });
        }
    }

    /**
     * Full page-1 reload behind the progress dialog. It runs on first open, on the retry button,
     * and after a successful cancel.
     */
    @SuppressLint("CheckResult")
    private void into() {

        // Resetting count here keeps later load-mores in step: after this load succeeds they
        // continue from page 2.
        count = 1;

        // The dialog is dismissed in both getError and getResponse, before the reply is parsed, so
        // no reply code leaves it open.
        loadinProgress.show();

        String url = "https://www.parcel-shop.example/index.php?route=api/app_shipment";

        token = SPUtil.getString(AletrWaybillActivity.this, "token");

        Map map = new HashMap<String, String>();
        map.put("customer_id", customerId);
        map.put("limit", "10");
        map.put("status_id", status_id);
        map.put("page", String.valueOf(count));
        map.put("api_token", token);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, url, map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();

                Utils.showToastInUI(AletrWaybillActivity.this, "连接服务器超时");

            }

            @Override
            public void getResponse(String s) {
                loadinProgress.dismiss();

                Gson gson = new Gson();
                AletrWayListResp target = gson.fromJson(s, AletrWayListResp.class);

                if (target.getCode() == 0) {
                    // If getData() returns null, result.size() throws and the catch only prints
                    // the trace. resultaddList has already been cleared by then, but initList and
                    // the empty-view update are not reached.
                    try {
                        result = target.getData();

                        resultaddList.clear();

                        for (int i = 0; i < result.size(); i++) {
                            resultaddList.add(result.get(i));
                        }

                        // Every successful page-1 load builds a new adapter and a new item-click
                        // listener, replacing the ones before.
                        initList();

                        count++;

                        mAdapter.notifyDataSetChanged();

                        if (resultaddList.size() > 0) {
                            ll_error.setVisibility(View.GONE);
                        } else {
                            ll_error.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (target.getCode() != -1) {
                    Utils.showToastInUI(AletrWaybillActivity.this, target.getMsg());

                } else if (target.getCode() == -1) {
                    Apitoken.gettoken(AletrWaybillActivity.this);
                    Utils.showToastInUI(AletrWaybillActivity.this, "由于您长时间没有使用手机，请重试操作");

                }
            }
        });
    }


    /**
     * Builds the row adapter over resultaddList and attaches it with a row-tap listener. Each row
     * shows parcel number, courier, actual and volume weight, a price, and a status-driven button
     * bar.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            // These fields are shared by every getView call and overwritten for each row. The
            // click listeners read the row through the captured position, not through these
            // fields.
            private LinearLayout rlodhbbase;
            private TextView tvbillnumber;

            private EditText tvodhbnumber;
            private TextView tvodhbstate;
            private TextView tvodhbimmediate;
            private Button btodhbimmediate;
            private Button btodhbcancel;
            private TextView tvbillname;
            private TextView tvbillsize;
            private TextView tvbillcdnumber;
            private TextView tvbillprice;
            private Double dtotal;
            private ImageView ivodhbmall;
            private TextView tvbillfreight;

            // The null check lets the list ask for a count before resultaddList is created, which
            // gives 0 rows.
            @Override
            public int getCount() {
                return resultaddList == null ? 0 : resultaddList.size();
            }

            // Returns the index itself rather than the bean; the row-tap listener reads the bean
            // from resultaddList by that same index.
            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Views come from CommonViewHolder for the given convertView and item layout.
                // Because a view may be reused for another row, every case of the switch below
                // sets rlodhbbase's visibility.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_newmbillhotboom);
                rlodhbbase = commonViewHolder.getView(R.id.rl_bill_base, LinearLayout.class);
                tvodhbnumber = commonViewHolder.getView(R.id.tv_bill_odnumber, EditText.class);
                tvodhbstate = commonViewHolder.getView(R.id.tv_bill_state, TextView.class);
                btodhbimmediate = commonViewHolder.getView(R.id.bt_bill_immediate, Button.class);
                btodhbcancel = commonViewHolder.getView(R.id.bt_bill_cancel, Button.class);
                tvbillname = commonViewHolder.getView(R.id.tv_bill_name, TextView.class);
                tvbillsize = commonViewHolder.getView(R.id.tv_bill_size, TextView.class);
                tvbillcdnumber = commonViewHolder.getView(R.id.tv_bill_cdnumber, TextView.class);
                tvbillprice = commonViewHolder.getView(R.id.tv_bill_price, TextView.class);
                ivodhbmall = commonViewHolder.getView(R.id.iv_bill_map, ImageView.class);
                tvbillfreight = commonViewHolder.getView(R.id.tv_bill_freight, TextView.class);
                tvbillnumber = commonViewHolder.getView(R.id.tv_bill_number, TextView.class);

                // The parcel field is selectable text. A long press copies the row's
                // order_shipment_id, not the sys_order_shipment_id the field displays.
                tvodhbnumber.setTextIsSelectable(true);
                tvodhbnumber.setOnLongClickListener(new View.OnLongClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public boolean onLongClick(View v) {
                        ClipboardManager cm = (ClipboardManager) AletrWaybillActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("id", resultaddList.get(position).getOrder_shipment_id());
                        cm.setPrimaryClip(myClip);
                        Utils.showToastInUI(AletrWaybillActivity.this, AletrWaybillActivity.this.getString(R.string.copy_succes));

                        // Returning false leaves the long press unconsumed, so the EditText's own
                        // selection handling still runs after the copy.
                        return false;
                    }
                });
                List<String> orderIdList = new ArrayList<>();
                String order_id = resultaddList.get(position).getOrder_id();
                orderIdList.add(order_id);

                // Both number fields show sys_order_shipment_id; only the copy, pay, cancel and
                // evaluate actions use order_shipment_id.
                tvbillnumber.setText(resultaddList.get(position).getSys_order_shipment_id());
                tvodhbnumber.setText(AletrWaybillActivity.this.getString(R.string.parcel_number) + ":" + resultaddList.get(position).getSys_order_shipment_id());
                tvbillname.setText(AletrWaybillActivity.this.getString(R.string.transportation) + "：" + resultaddList.get(position).getShipping_courier_name());
                tvbillsize.setText(AletrWaybillActivity.this.getString(R.string.parcel_weighs) + "：" + resultaddList.get(position).getWeight() + "g");

                String sys_order_shipment_id = resultaddList.get(position).getSys_order_shipment_id();
                String[] split = sys_order_shipment_id.split(",");

                tvbillcdnumber.setText(AletrWaybillActivity.this.getString(R.string.Volume_weight) + "：" + resultaddList.get(position).getDimensional_weight() + "g");

                // The three amounts arrive as strings. A value that is not a number makes
                // parseFloat throw NumberFormatException, and a null makes it throw
                // NullPointerException, inside getView.
                float reward_fee = Float.parseFloat(resultaddList.get(position).getReward_fee());
                float coupon_total = Float.parseFloat(resultaddList.get(position).getCoupon_total());
                float total = Float.parseFloat(resultaddList.get(position).getTotal());
                // The shown price is the sum of reward_fee, coupon_total and total, rounded to two
                // places. Example: 1.5 + 2 + 10 gives "¥13.50".
                tvbillprice.setText("¥" + String.format("%.2f", reward_fee + coupon_total + total));

                // The freight line shows the product count and the raw total string, without
                // formatting, so "10" stays "¥10" while the price above shows "¥13.50".
                tvbillfreight.setText(AletrWaybillActivity.this.getString(R.string.Count) + resultaddList.get(position).getProducts().size() + AletrWaybillActivity.this.getString(R.string.pieces) + " " + AletrWaybillActivity.this.getString(R.string.international_freight) + "：" + "¥" + resultaddList.get(position).getTotal());
                // This local status_id shadows the field: the switch uses the row's own status,
                // not the screen filter. A null status would make the string switch throw.
                String status_id = resultaddList.get(position).getStatus_id();
                tvodhbstate.setText(resultaddList.get(position).getStatus());
                // Only statuses 4, 7, 8, 9, 11 and 18 show the button bar. Each of those sets both
                // buttons' visibility and listeners again, so a recycled row keeps no stale
                // button.
                switch (status_id) {
                    case "0":
                        //无按钮
                        rlodhbbase.setVisibility(View.GONE);

                        break;
                    case "1":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "2":
                        rlodhbbase.setVisibility(View.GONE);

                        break;
                    case "3":
                        rlodhbbase.setVisibility(View.GONE);

                        break;
                    // Status 4 shows a single button that opens AlterServiceActivity without
                    // passing any row data.
                    case "4":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText(AletrWaybillActivity.this.getString(R.string.Online_Service));
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AletrWaybillActivity.this, AlterServiceActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "5":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "6":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    // Status 7 shows a submit-shipping button whose handler only toasts the row
                    // index.
                    case "7":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText("提交运送");
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.showToastInUI(AletrWaybillActivity.this, position + "提交运送");
                            }
                        });
                        break;
                    // Status 8 is the freight-unpaid case that the typePay "1" filter lists. Its
                    // button either refuses a zero total or opens the payment screen.
                    case "8"://运费未付
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.GONE);
                        btodhbimmediate.setText(R.string.Pay_freight);
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AletrWaybillActivity.this.total = resultaddList.get(position).getTotal();
                                // A total that parses to exactly 0 shows the freight error toast
                                // and does not navigate. A non-numeric total throws here.
                                if (Double.parseDouble(AletrWaybillActivity.this.total) == 0) {
                                    Utils.showToastInUI(AletrWaybillActivity.this, AletrWaybillActivity.this.getString(R.string.error_freight));
                                } else {//去支付
                                    List<String> shipment_Id_List = new ArrayList<>();
                                    String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                    shipment_Id_List.add(shipment_id);

                                    Log.e("321", " ----------   支付  " + shipment_Id_List);

                                    // The payment screen receives the total, coupon and reward
                                    // separately, with type "2" for freight payment. "bill"
                                    // carries only total, not the summed price shown on the row.
                                    Intent intent = new Intent(AletrWaybillActivity.this, AletrpaymentActivity.class);
                                    intent.putExtra("bill", AletrWaybillActivity.this.total);
                                    intent.putExtra("type", "2");//类型2 支付运费
                                    intent.putExtra("coupon_total", resultaddList.get(position).getCoupon_total());//优惠卷
                                    intent.putExtra("reward_fee", resultaddList.get(position).getReward_fee());//打赏钱 Reward_fee
                                    // The list was created as an ArrayList, so this cast holds.
                                    // The key says order_id, but it holds one order_shipment_id.
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) shipment_Id_List);

                                    startActivity(intent);
                                    // This screen finishes after starting payment, so returning
                                    // from payment does not come back to this list.
                                    finish();
                                }
                            }
                        });
                        break;
                    // Statuses 9 and 18 show only a cancel button. Both send the row's
                    // order_shipment_id to incancel, which asks for a reason before posting
                    // anything.
                    case "9":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText(AletrWaybillActivity.this.getString(R.string.Cancel_order));
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                incancel(shipment_id);
                            }
                        });
                        break;
                    case "10":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    // Status 11 shows two buttons: the cancel-styled one opens tracking, and the
                    // main one opens the evaluation screen to confirm the goods.
                    case "11":
                        //直接查看物流
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.VISIBLE);
                        btodhbcancel.setText(AletrWaybillActivity.this.getString(R.string.Check_logistics));
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AletrWayListResp.ResultBean bean = resultaddList.get(position);
                                String courier_id = resultaddList.get(position).getShipping_courier_id();
                                String Tracking_number = resultaddList.get(position).getTracking_number();
                                // The tracking screen's shipment_id extra carries the displayed
                                // sys id, while the evaluate button below sends order_shipment_id
                                // under "Shipment_id".
                                String shipment_id = resultaddList.get(position).getSys_order_shipment_id();
                                String shipping_flat = resultaddList.get(position).getShipping_flat();
                                String shipping_courier_name = resultaddList.get(position).getShipping_courier_name();
                                Intent intent = new Intent(AletrWaybillActivity.this, AletrExamineActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("courier_id", courier_id);// 物流商id
                                intent.putExtra("Tracking_number", Tracking_number);//物流单号
                                intent.putExtra("shipment_id", shipment_id);// 包裹编号
                                intent.putExtra("shipping_flat", shipping_flat);// 物流商第三方代码
                                intent.putExtra("shipping_courier_name", shipping_courier_name);// 物流名称
                                startActivity(intent);
                            }
                        });
                        //确认货物
                        btodhbimmediate.setText(AletrWaybillActivity.this.getString(R.string.Confirm_goods));
                        btodhbimmediate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //评价按钮
                                String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                Intent intent = new Intent(AletrWaybillActivity.this, AletrEvaluateActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.putExtra("Shipment_id", shipment_id);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "12":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "13":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "14":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "15":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "16":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "17":
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                    case "18":
                        rlodhbbase.setVisibility(View.VISIBLE);
                        btodhbimmediate.setVisibility(View.GONE);
                        btodhbcancel.setText(AletrWaybillActivity.this.getString(R.string.Cancel_order));
                        btodhbcancel.setVisibility(View.VISIBLE);
                        btodhbcancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String shipment_id = resultaddList.get(position).getOrder_shipment_id();
                                incancel(shipment_id);
                            }
                        });
                        break;
                    // Any status not listed, including a value this switch does not know, hides
                    // the button bar.
                    default:
                        rlodhbbase.setVisibility(View.GONE);
                        break;
                }

                // Returns the holder's root view, which is either the reused convertView or the
                // one just inflated.
                return commonViewHolder.converView;
            }
        };
        // A row tap opens the detail screen with the whole bean under "serinfo". The Serializable
        // cast requires ResultBean to implement Serializable, or it throws ClassCastException.
        mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AletrWayListResp.ResultBean bean = resultaddList.get(position);
                Intent intent = new Intent(AletrWaybillActivity.this, AlterwaydetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) resultaddList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Attaching the new adapter replaces the one from any earlier page-1 load, so the list is
        // redrawn from the current resultaddList.
        mylist.setAdapter(mAdapter);
    }

    /**
     * Opens the reason dialog for one shipment. The cancel request is sent only when the dialog
     * reports a finished input, with the reason text and reason id it supplies.
     */
    private void incancel(String shipment_id) {
        AmendTagDiglog3 amendTagDiglog = new AmendTagDiglog3(this, new AmendTagDiglog3.OnEditInputFinishedListener3() {
            @Override
            public void editInputFinished3(String s, String scause1) {

                // The dialog's two values are kept in fields and posted as canceled_reason and
                // canceled_reason_id for the captured shipment_id.
                fill_cause = s;
                scause = scause1;
                loadinProgress.show();

                Log.e("321", "---------  fill_cause  " + fill_cause + "  scause " + scause);

                token = SPUtil.getString(AletrWaybillActivity.this, "token");

                String url = "https://www.parcel-shop.example/index.php?route=api/shipment/cancel";
                Map map = new HashMap<String, String>();
                map.put("customer_id", customerId);
                map.put("canceled_reason_id", scause);
                map.put("canceled_reason", fill_cause);
                map.put("shipment_id", shipment_id);
                map.put("api_token", token);

                // The cancel route uses its own codes: 1 is success, 0 shows the server's msg, and
                // -1 takes the token path. Any other code only dismisses the dialog.
                HttpsOkUtils.httpsOkUtilsPostRequest(AletrWaybillActivity.this, url, map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();

                        Utils.showToastInUI(AletrWaybillActivity.this, AletrWaybillActivity.this.getString(R.string.loading));
                    }

                    @Override
                    public void getResponse(String s) {
                        Log.e("321", s);

                        Gson gson = new Gson();
                        Alter_OdCancel_Resp target = gson.fromJson(s, Alter_OdCancel_Resp.class);

                        // The dialog is dismissed before the code is checked, so every reply
                        // closes it, including codes handled by no branch.
                        loadinProgress.dismiss();
                        if (target.getCode() == 1) {
                            Utils.showToastInUI(AletrWaybillActivity.this, AletrWaybillActivity.this.getString(R.string.Cancel_parcel));

                            // After a successful cancel, into() reloads page 1 so the row shows
                            // its new status. Rows loaded beyond page 1 are dropped.
                            into();
                        } else if (target.getCode() == 0) {
                            Utils.showToastInUI(AletrWaybillActivity.this, target.getMsg());
                        } else if (target.getCode() == -1) {
                            Apitoken.gettoken(AletrWaybillActivity.this);
                            Utils.showToastInUI(AletrWaybillActivity.this, AletrWaybillActivity.this.getString(R.string.try_again));
                        }
                    }
                });

            }
        });

        EditText editText = new EditText(this);
        amendTagDiglog.setView(editText);

        amendTagDiglog.show();

    }

    /**
     * Back and tv_back finish the screen, a title tap toggles the status menu, and btn_upload
     * reruns into() for a full page-1 reload with the progress dialog.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.btn_upload, R.id.toptitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.toptitle:
                selectView();
                break;
            case R.id.btn_upload:
                into();
                break;
        }
    }
}

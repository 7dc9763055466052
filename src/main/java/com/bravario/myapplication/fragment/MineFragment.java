/*
 * Builds the account ("mine") page: it inflates the layout, binds its views with ButterKnife, and
 * for a logged-in user posts up to three form requests (profile, order statistics, sign-in status)
 * whose callbacks fill in fields and views. The stored "customerid" decides everything. When it is
 * empty, the page shows guest values and most taps lead to AletrLoginActivity. When it is set, the
 * taps open the matching screen with extras. The profile response is kept in plain fields, written
 * to SPUtil and drawn by initView. The statistics response goes through inorder. The sign-in check
 * and the sign-in tap both end in getSign, which marks the button as done. onResume fetches the
 * profile again when the "modifyHead" flag is "1".
 */
package com.bravario.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AlertEmailVerification;
import com.bravario.myapplication.Activity.AletrAccountDetailsActivity;
import com.bravario.myapplication.Activity.AletrBalanceActivity;
import com.bravario.myapplication.Activity.AletrCollectActivity;
import com.bravario.myapplication.Activity.AletrEstimateActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.AletrMailActivity;
import com.bravario.myapplication.Activity.AletrRechargeActivity;
import com.bravario.myapplication.Activity.AletrWarehouseActivity;
import com.bravario.myapplication.Activity.AletrWaybillActivity;
import com.bravario.myapplication.Activity.AlterServiceActivity;
import com.bravario.myapplication.Activity.CouponActivity;
import com.bravario.myapplication.Activity.MineDetailActivity;
import com.bravario.myapplication.Activity.New_Orders.AletrIntegralActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdAlreadyActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdDropshopActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdhotboomActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdpayActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdreplaceActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.Activity.SelectAddressActivity;
import com.bravario.myapplication.Activity.installActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.AletrCommunityResp;
import com.bravario.myapplication.bean.Aletr_MendDetail_Resp;
import com.bravario.myapplication.bean.Alter_mineod_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.CircleTransform;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last server values in plain fields so that click handlers can pass them on, such as
 * points and the three balance figures, without another request.
 */
public class MineFragment extends Fragment {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.mine_gift)
    ImageView mineGift;
    @BindView(R.id.mine_Sign)
    TextView mineSign;
    @BindView(R.id.mine_head_img)
    ImageView mineHeadImg;
    @BindView(R.id.mine_name_img)
    TextView mineNameImg;
    @BindView(R.id.ll_mine_warehouse)
    LinearLayout llMineWarehouse;
    @BindView(R.id.ll_mine_waybill)
    LinearLayout llMineWaybill;
    @BindView(R.id.ll_mine_estimate)
    LinearLayout llMineEstimate;
    @BindView(R.id.ll_mine_consumption)
    LinearLayout llMineConsumption;
    @BindView(R.id.mine_ll_scores)
    LinearLayout mineLlScores;
    @BindView(R.id.mine_ll_coupon)
    LinearLayout mineLlCoupon;
    @BindView(R.id.mine_ll_money)
    LinearLayout mineLlMoney;
    @BindView(R.id.mine_ll_wishlist)
    LinearLayout mineLlWishlist;
    @BindView(R.id.mine_tv_nbpayment)
    TextView mineTvNbpayment;
    @BindView(R.id.mine_rl_payment)
    RelativeLayout mineRlPayment;
    @BindView(R.id.mine_tv_nbstorage)
    TextView mineTvNbstorage;
    @BindView(R.id.mine_rl_storage)
    RelativeLayout mineRlStorage;
    @BindView(R.id.mine_tv_nbsubmit)
    TextView mineTvNbsubmit;
    @BindView(R.id.mine_rl_submit)
    RelativeLayout mineRlSubmit;
    @BindView(R.id.mine_tv_nbtransport)
    TextView mineTvNbtransport;
    @BindView(R.id.mine_rl_transport)
    RelativeLayout mineRlTransport;
    /**
     * The layout does not set this image; onCreateView looks up the drawable at run time by a name
     * kept in a string resource.
     */
    @BindView(R.id.iv_my_personal_icon_warehouse)
    ImageView iv_my_personal_icon_warehouse;
    @BindView(R.id.mine_tv_nbyunfei)
    TextView mineTvNbyunfei;
    @BindView(R.id.mine_rl_yunfei)
    RelativeLayout mineRlYunfei;
    @BindView(R.id.mine_tv_nbshaidan)
    TextView mineTvNbshaidan;
    @BindView(R.id.mine_rl_shaidan)
    RelativeLayout mineRlShaidan;
    @BindView(R.id.mine_tv_money)
    TextView mineTvMoney;
    @BindView(R.id.mine_tv_scores)
    TextView mineTvScores;
    @BindView(R.id.mine_tv_wishlist)
    TextView mineTvWishlist;
    @BindView(R.id.mine_tv_coupon)
    TextView mineTvCoupon;
    @BindView(R.id.mine_ll_allorders)
    LinearLayout mineLlAllorders;
    @BindView(R.id.mine_ll_obligation)
    LinearLayout mineLlObligation;
    @BindView(R.id.mine_ll_receiving)
    LinearLayout mineLlReceiving;
    @BindView(R.id.mine_ll_receiving2)
    LinearLayout mineLlReceiving2;
    @BindView(R.id.mine_ll_warehouse)
    LinearLayout mineLlWarehouse;
    @BindView(R.id.mine_ll_send)
    LinearLayout mineLlSend;
    @BindView(R.id.ll_mine_service)
    LinearLayout llMineService;
    @BindView(R.id.id_img_install)
    ImageButton idImgInstall;
    @BindView(R.id.mine_tv_odname)
    TextView mineTvOdname;
    @BindView(R.id.mine_tv_odnumber)
    TextView mineTvOdnumber;
    /**
     * The pending-order summary row. It is visible only when the statistics response carries order
     * info, and hidden for guests.
     */
    @BindView(R.id.mine_ll_odpending)
    RelativeLayout mineLlOdpending;
    @BindView(R.id.ll_mine_inquire)
    LinearLayout llMineInquire;
    @BindView(R.id.mine_tv_odtype)
    TextView mineTvOdtype;
    @BindView(R.id.ll_mine_address)
    LinearLayout llMineAddress;
    @BindView(R.id.ll_mine_recharge)
    LinearLayout llMineRecharge;
    /**
     * Kept from onCreateView so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    /**
     * balance, total_balance and gift_balance come from the customer response. balance is also
     * saved to SPUtil, and all three are passed to the balance screen.
     */
    private String balance;
    private String email;
    /**
     * The order counts arrive as strings from the statistics call. A count that is null is shown
     * as "0" through the private getString(String) overload.
     */
    private String order_pending;
    private int resultCode;
    private String nick;
    private String avatar;
    private String wishlist_total;
    private String points;
    /**
     * coupon_total is an int, so it reads 0 until the first profile response. initView prints it
     * with %d, so 3 becomes "3".
     */
    private int coupon_total;
    private String total_balance;
    private String gift_balance;
    private String order_pending_in_stock;
    private String order_pending_pay;
    private String order_pending_ship;
    private String getOrder_shipped;
    private String shipment_pending_freight;
    private String shipment_pending_complete;
    /**
     * Read once in onCreateView. Empty means logged out, and every guest-or-member branch in this
     * class tests this field rather than reading the stored value again.
     */
    private String customer_id;
    /**
     * Each request reads "token" again from SPUtil just before posting, so a token stored after
     * the view was created is still the one sent.
     */
    private String token;
    /**
     * Null when the statistics response has no product info; inorder uses that to hide the
     * pending-order row.
     */
    private Alter_mineod_Resp.ResultBean.OrderInfoBean order_info;
    private KProgressHUD kProgressHUD;
    /**
     * Shared by the requests of this page. Each request shows it before posting and dismisses it
     * in both its error and response callbacks.
     */
    private KProgressView loadinProgress;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_layout, container, false);
        // Binding must come before any field view is touched below. Otherwise every @BindView
        // field is still null.
        unbinder = ButterKnife.bind(this, view);
        // An empty or missing value selects the guest path here and in every click handler.
        customer_id = SPUtil.getString(getActivity(), "customerid");
        // Created before any request is posted, because incustomer, inodinformation and
        // setCheckSignIn all call show() on it at once.
        loadinProgress = new KProgressView(getActivity(), true);
        token = SPUtil.getString(getActivity(), "token");
        Log.e("321", "------  customer_id " + customer_id);
        // getIdentifier turns the name held in the string resource into a drawable id from this
        // app's package, so which icon appears follows the resource configuration.
        iv_my_personal_icon_warehouse.setImageResource(getResources().getIdentifier(getString(R.string.my_personal_icon_warehouse), "drawable", getActivity().getPackageName()));

        // Hides or shows the points and coupon views from the stored source setting before any
        // response arrives. Errors are only printed, and only in debug builds.
        try {
            hidePointCoupons();
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
        }
        // Posts three requests one after another without waiting. Their callbacks may finish in
        // any order, and each one updates only its own views.
        if (!TextUtils.isEmpty(customer_id)) {
            incustomer();
            inodinformation();
            setCheckSignIn();
        } else {
            // Guests get no pending-order row. initView is not called on this path, so the other
            // texts keep what the layout sets.
            mineLlOdpending.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 订单统计数据
     */
    private void inodinformation() {
        // The spinner stays up until this request's callback dismisses it.
        loadinProgress.show();
        token = SPUtil.getString(getActivity(), "token");
        // Form body for the statistics endpoint: the customer id and the API token read just
        // above.
        Map<String, String> appkey = new HashMap<>();
        appkey.put("customer_id", customer_id);
        appkey.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(),
                "https://www.shop-api.example/index.php?route=api/app_statistics_data", appkey, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        // Dismissed before the detach check, so the spinner is closed even when
                        // the page is gone.
                        loadinProgress.dismiss();
                        // The page may have been left before the answer; then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "-----------   e  " + e);
                        Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
                    }

                    @Override
                    public void getResponse(String body) {
                        Log.e("321", "-----------   body  pending_data  " + body);
                        // The whole body is mapped onto Alter_mineod_Resp, and the code field
                        // chooses the branch below.
                        Alter_mineod_Resp resp = new Gson().fromJson(body, Alter_mineod_Resp.class);
                        loadinProgress.dismiss();
                        // Code 1 is success. Its result fields are copied into this fragment and
                        // then drawn by inorder.
                        if (resp.getCode() == 1) {
                            Alter_mineod_Resp.ResultBean result = resp.getResult();
                            order_pending = result.getOrder_pending();//待处理订单
                            order_pending_in_stock = result.getOrder_pending_in_stock();//入库中的订单
                            order_pending_pay = result.getOrder_pending_pay();//待付款订单
                            // The field names do not match the getters one to one.
                            // order_pending_ship comes from getProduct_pending_ship,
                            // shipment_pending_complete from getShipment_shipped, and order_info
                            // from getProduct_info.
                            order_pending_ship = result.getProduct_pending_ship();//待发货
                            getOrder_shipped = result.getOrder_shipped(); //已发货
                            shipment_pending_complete = result.getShipment_shipped();//已签收
                            shipment_pending_freight = result.getShipment_freight_pending();//已下单但是未付款运费
                            order_info = result.getProduct_info();
                            // A failure while filling the views is caught, so the callback still
                            // returns normally. The stack trace is printed only in debug builds.
                            try {
                                inorder();
                            } catch (Exception e) {
                                if (BuildConfig.DEBUG) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                        }
                    }
                });
    }

    /**
     * 订单数据
     */
    private void inorder() {
        // The member branch draws the stored counts; the guest branch resets them all to "0".
        if (!TextUtils.isEmpty(customer_id)) {
            if (order_info == null) {
                // The row can be null here when the view was unbound before the response came
                // back.
                if (mineLlOdpending != null) {
                    mineLlOdpending.setVisibility(View.GONE);
                }
            } else {
                if (mineLlOdpending != null) {
                    mineLlOdpending.setVisibility(View.VISIBLE);
                }
                Log.e("321", "----  getOrder_status_id " + order_info.getOrder_status_id());
                mineTvOdname.setText(order_info.getName());
                // Builds the summary line from the You_have text, a space, the count, a space, the
                // pending_orders text, and ">>". With order_pending "5" it reads "<You_have> 5
                // <pending_orders>>>".
                mineTvOdnumber.setText(getString(R.string.You_have) + " " + order_pending + " " + getString(R.string.pending_orders) + ">>");
            }
            // Passing a String selects the private overload rather than Fragment.getString(int),
            // so a null count shows "0" and not an empty view.
            mineTvNbpayment.setText(getString(order_pending_pay));
            mineTvNbstorage.setText(getString(order_pending_in_stock));
            mineTvNbsubmit.setText(getString(order_pending_ship));
            mineTvNbtransport.setText(getString(getOrder_shipped));
            mineTvNbyunfei.setText(getString(shipment_pending_freight));
            mineTvNbshaidan.setText(getString(shipment_pending_complete));
        } else {
            // Fixed zero badges for guests. This branch is reached only if inorder runs with an
            // empty customer_id.
            mineLlOdpending.setVisibility(View.GONE);
            mineTvNbpayment.setText("0");
            mineTvNbstorage.setText("0");
            mineTvNbsubmit.setText("0");
            mineTvNbtransport.setText("0");
            mineTvNbyunfei.setText("0");
            mineTvNbshaidan.setText("0");
        }
    }

    /**
     * Null-to-"0" helper for count strings. Overload resolution keeps it apart from the
     * resource-id getString calls in the same class.
     */
    private String getString(String string) {
        return string == null ? "0" : string;
    }

    /**
     * Fetches the profile. On success it fills the fields, redraws the header, stores several
     * values in SPUtil and may open email verification. Certain codes send the user to login.
     */
    private void incustomer() {
        loadinProgress.show();
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> appkey = new HashMap<>();
        appkey.put("customer_id", customer_id);
        appkey.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-api.example/index.php?route=api/customer", appkey, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.e("321", "-----------   e  " + e);
                Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String body) {
                // The body is mapped onto Aletr_MendDetail_Resp, and its code field chooses the
                // branch below.
                Aletr_MendDetail_Resp resp = new Gson().fromJson(body, Aletr_MendDetail_Resp.class);
                loadinProgress.dismiss();
                // Code 1 copies each profile value into its field before initView runs, because
                // initView reads only those fields.
                if (resp.getCode() == 1) {
                    Aletr_MendDetail_Resp.ResultBean result = resp.getResult();
                    balance = result.getBalance();
                    total_balance = result.getTotal_balance();
                    gift_balance = result.getGift_balance();
                    points = result.getPoints();
                    coupon_total = result.getCoupon_total();
                    nick = result.getNick();
                    avatar = result.getAvatar();
                    wishlist_total = result.getWishlist_total();
                    email = result.getEmail();
                    initView();
                    // After every successful load "modifyHead" is set to "1". This class never
                    // writes any other value, so from then on each onResume loads the profile
                    // again.
                    SPUtil.putObject(getActivity(), "modifyHead", "1");
                    // The balance, the email under "Email" and the account source under "Source"
                    // are kept in SPUtil for use outside this callback.
                    SPUtil.putObject(getActivity(), "balance", balance);
                    SPUtil.putObject(getActivity(), "Email", email);
                    SPUtil.putObject(getActivity(), "Source", result.getSource());
                    // Runs again after the response values are stored, so the points and coupon
                    // views follow the latest data and not only the state at view creation.
                    try {
                        hidePointCoupons();
                    } catch (Exception e) {
                        if (BuildConfig.DEBUG) {
                            e.printStackTrace();
                        }
                    }
                    // The OAuth type and id were stored earlier under "Oauth_type" and "Oauth_id";
                    // here they are only forwarded as extras.
                    String oauthType = SPUtil.getString(getActivity(), "Oauth_type");
                    String id = SPUtil.getString(getActivity(), "Oauth_id");
                    // An empty email on a successful load opens email verification. This also
                    // happens on the loads started from onResume.
                    if (TextUtils.isEmpty(email)) {
                        Intent intent = new Intent(getActivity(), AlertEmailVerification.class);
                        intent.putExtra("oauth_type", oauthType);
                        intent.putExtra("oauth_id", id);
                        startActivity(intent);
                    }
                } else if (resp.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), resp.getMsg());
                } else if (resp.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                } else if (resp.getCode() == -100) {
                    Intent intent = new Intent(getActivity(), AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else if (resp.getCode() == -1000) {
                    Intent intent = new Intent(getActivity(), AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 隐藏积分和优惠券
     */
    private void hidePointCoupons() {
        // mineSign is the first view this method touches. If it is null, the bindings are gone and
        // the method returns.
        if (mineSign == null) {
            return;
        }
        // When SPUtil.getSource reports true, the sign button, the gift icon, the coupon entry and
        // the points entry are all hidden; otherwise all four are shown.
        if (SPUtil.getSource(getActivity())) {
            mineSign.setVisibility(View.GONE);
            mineGift.setVisibility(View.GONE);
            mineLlCoupon.setVisibility(View.GONE);
            mineLlScores.setVisibility(View.GONE);
        } else {
            mineSign.setVisibility(View.VISIBLE);
            mineGift.setVisibility(View.VISIBLE);
            mineLlCoupon.setVisibility(View.VISIBLE);
            mineLlScores.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // The member branch shows the avatar and the profile numbers; the guest branch shows a
        // fixed image and "--" placeholders.
        if (!TextUtils.isEmpty(customer_id)) {
            // Only the head image is null-checked, and it gates all the text updates in its
            // branch.
            if (mineHeadImg != null) {
                // Loads the avatar with a circular crop. The not-logged-in head drawable is shown
                // while loading and when the load fails.
                Glide.with(getActivity())
                        .load(avatar)
                        .transform(new CircleTransform(getContext()))
                        .placeholder(R.drawable.personal_head_portrait_not_logged_in)
                        .error(R.drawable.personal_head_portrait_not_logged_in)
                        .into(mineHeadImg);
                // An empty nickname is replaced and kept in the field: customer_id "42" gives
                // "Member_42".
                if (TextUtils.isEmpty(nick)) {
                    nick = "Member_" + customer_id;
                }
                mineNameImg.setText(nick);
                mineTvScores.setText(points);
                mineTvWishlist.setText(wishlist_total);
                mineTvCoupon.setText(String.format("%d", coupon_total));
                // An empty total_balance shows "0"; otherwise the server string is shown as it is.
                if (TextUtils.isEmpty(total_balance)) {
                    mineTvMoney.setText("0");
                } else {
                    mineTvMoney.setText(total_balance);
                }
            }
        } else {
            // Guest header: a fixed local image through the same circle transform, the
            // login/register label, and "--" in each of the four counters.
            if (mineHeadImg != null) {
                Glide.with(getActivity())
                        .load(R.drawable.mine_img)
                        .transform(new CircleTransform(getContext()))
                        .placeholder(R.drawable.mine_img)
                        .error(R.drawable.mine_img)
                        .into(mineHeadImg);
                mineNameImg.setText(R.string.login_register);
                mineTvScores.setText("--");
                mineTvMoney.setText("--");
                mineTvWishlist.setText("--");
                mineTvCoupon.setText("--");
            }
        }
    }


    /**
     * Each listed id is wired to this one handler, and the switch below chooses the action by view
     * id.
     */
    @OnClick({R.id.id_img_install, R.id.mine_Sign, R.id.mine_head_img, R.id.mine_ll_odpending, R.id.mine_name_img,
            R.id.ll_mine_warehouse, R.id.ll_mine_waybill, R.id.ll_mine_estimate, R.id.ll_mine_consumption,
            R.id.mine_ll_scores, R.id.mine_ll_coupon, R.id.mine_ll_money, R.id.mine_ll_wishlist, R.id.mine_rl_payment,
            R.id.mine_rl_storage, R.id.mine_rl_submit, R.id.mine_rl_transport, R.id.mine_rl_yunfei, R.id.mine_rl_shaidan,
            R.id.mine_ll_allorders, R.id.mine_ll_obligation, R.id.mine_ll_receiving, R.id.mine_ll_receiving2,
            R.id.mine_ll_warehouse, R.id.mine_ll_send, R.id.ll_mine_service, R.id.ll_mine_inquire,
            R.id.ll_mine_address, R.id.ll_mine_recharge})
    public void onViewClicked(View view) {
        // Most cases first test customer_id and open AletrLoginActivity when it is empty. Every
        // launch uses FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS.
        switch (view.getId()) {
            // The settings button opens its screen with no login check.
            case R.id.id_img_install:
                Intent intent = new Intent(getActivity(), installActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                break;
            // The login check for signing in is done inside insign.
            case R.id.mine_Sign:
                insign();
                break;
            // Tapping the head image or the name text does the same thing: login for guests,
            // profile details for members.
            case R.id.mine_head_img:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent detailIntent = new Intent(getActivity(), MineDetailActivity.class);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(detailIntent);
                }
                break;
            case R.id.mine_name_img:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent detailIntent = new Intent(getActivity(), MineDetailActivity.class);
                    detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(detailIntent);
                }
                break;
            // The warehouse entry opens with no login check.
            case R.id.ll_mine_warehouse:
                Intent intent2 = new Intent(getActivity(), AletrWarehouseActivity.class);//仓库
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent2);
                break;
            // The waybill screen gets typePay "1". The yunfei badge below sends the same value,
            // and the shaidan badge sends "2".
            case R.id.ll_mine_waybill:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent3 = new Intent(getActivity(), AletrWaybillActivity.class);//运单
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent3.putExtra("typePay", "1");
                    startActivity(intent3);
                }
                break;
            // The estimate entry opens with no login check.
            case R.id.ll_mine_estimate:
                Intent intent4 = new Intent(getActivity(), AletrEstimateActivity.class);//预估
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent4);
                break;
            case R.id.ll_mine_consumption:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent5 = new Intent(getActivity(), AletrAccountDetailsActivity.class);//消费
                    intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent5);
                }
                break;
            // Sends the points string from the last profile load; it is null if no load has
            // succeeded yet.
            case R.id.mine_ll_scores:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent pointsIntent = new Intent(getActivity(), AletrIntegralActivity.class);
                    pointsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    pointsIntent.putExtra("points", points);
                    startActivity(pointsIntent);
                }
                break;
            case R.id.mine_ll_coupon:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent couponIntent = new Intent(getActivity(), CouponActivity.class);
                    couponIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(couponIntent);
                }
                break;
            // Sends all three balance strings from the last profile load to the balance screen.
            case R.id.mine_ll_money:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent6 = new Intent(getActivity(), AletrBalanceActivity.class);//余额
                    intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent6.putExtra("balance", balance);
                    intent6.putExtra("total_balance", total_balance);
                    intent6.putExtra("gift_balance", gift_balance);
                    startActivity(intent6);
                }
                break;
            case R.id.mine_ll_wishlist:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent7 = new Intent(getActivity(), AletrCollectActivity.class);//收藏
                    intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent7);
                }
                break;
            case R.id.mine_rl_payment:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent8 = new Intent(getActivity(), NewOdpayActivity.class);//待付款
                    intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent8);
                }
                break;
            case R.id.mine_rl_storage:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent9 = new Intent(getActivity(), NewOdshoppingActivity.class);//入库中
                    intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The same order-list screen is opened with allOrder "3" here and for the
                    // send entry, "0" for all orders.
                    intent9.putExtra("allOrder", "3");
                    startActivity(intent9);
                }
                break;
            // Opens the same screen as mine_ll_receiving below.
            case R.id.mine_rl_submit://待提交
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent10 = new Intent(getActivity(), NewOdreplaceActivity.class);
                    intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent10);
                }
                break;
            // Opens the same screen as mine_ll_warehouse below.
            case R.id.mine_rl_transport:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent11 = new Intent(getActivity(), NewOdAlreadyActivity.class);//已申报
                    intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent11);
                }
                break;
            case R.id.mine_rl_yunfei:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent13 = new Intent(getActivity(), AletrWaybillActivity.class);//待付款1
                    intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent13.putExtra("typePay", "1");
                    startActivity(intent13);
                }
                break;
            case R.id.mine_rl_shaidan:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent12 = new Intent(getActivity(), AletrWaybillActivity.class);//待付款2
                    intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent12.putExtra("typePay", "2");
                    startActivity(intent12);
                }
                break;

            // Opens the same screen as mine_ll_obligation below.
            case R.id.mine_ll_odpending://点击跳进已经产生过的订单
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent14 = new Intent(getActivity(), NewOdhotboomActivity.class);
                    intent14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent14);
                }
                break;

            // allOrder "0" asks the shared order list for all orders.
            case R.id.mine_ll_allorders:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent15 = new Intent(getActivity(), NewOdshoppingActivity.class);//全部订单
                    intent15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent15.putExtra("allOrder", "0");
                    startActivity(intent15);
                }
                break;
            case R.id.mine_ll_obligation:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent16 = new Intent(getActivity(), NewOdhotboomActivity.class);//待处理订单
                    intent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent16);
                }
                break;
            case R.id.mine_ll_receiving:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent17 = new Intent(getActivity(), NewOdreplaceActivity.class);//待申报
                    intent17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent17);
                }
                break;
            case R.id.mine_ll_receiving2:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent17 = new Intent(getActivity(), NewOdDropshopActivity.class);//代发货
                    intent17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent17);
                }
                break;
            case R.id.mine_ll_warehouse:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent18 = new Intent(getActivity(), NewOdAlreadyActivity.class);//已入库
                    intent18.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent18);
                }
                break;
            case R.id.mine_ll_send:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent19 = new Intent(getActivity(), NewOdshoppingActivity.class);//待发货
                    intent19.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent19.putExtra("allOrder", "3");
                    startActivity(intent19);
                }
                break;
            case R.id.ll_mine_service://跳转在线客服
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent20 = new Intent(getActivity(), AlterServiceActivity.class);
                    intent20.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent20);
                }
                break;
            // Stores Shop_url.mail under "Mail" before opening the mail screen. This entry also
            // works for guests.
            case R.id.ll_mine_inquire:
                SPUtil.putObject(getActivity(), "Mail", Shop_url.mail);
                Intent intent20 = new Intent(getActivity(), AletrMailActivity.class);
                intent20.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent20);
                break;
            case R.id.ll_mine_address:
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent21 = new Intent(getActivity(), SelectAddressActivity.class);
                    intent21.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The address list gets "selectaddress" set to "1".
                    intent21.putExtra("selectaddress", "1");
                    startActivity(intent21);
                }
                break;
            case R.id.ll_mine_recharge://充值
                if (TextUtils.isEmpty(customer_id)) {
                    Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent1);
                } else {
                    Intent intent21 = new Intent(getActivity(), AletrRechargeActivity.class);
                    intent21.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent21);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 签到
     */
    public void getSign() {
        // Called from network callbacks, so it stops when the bindings have already been released.
        if (mineSign == null) {
            return;
        }
        // Shows the signed text, the highlight color and the signed-in gift icon.
        mineSign.setText(getString(R.string.signed));
        mineSign.setTextColor(getResources().getColor(R.color.orange_yellow_color));
        mineGift.setBackground(getResources().getDrawable(R.drawable.icon_signed_in));
        // A disabled view does not fire clicks, so further taps on the button do not reach insign
        // again.
        mineSign.setEnabled(false);
    }

    private void insign() {
        // A guest tap opens login and no request is sent.
        if (TextUtils.isEmpty(customer_id)) {
            Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent1);
        } else {
            // Posts the sign-in request with the customer id and a freshly read token.
            loadinProgress.show();
            token = SPUtil.getString(getActivity(), "token");
            Map<String, String> appkey = new HashMap<>();
            appkey.put("customer_id", customer_id);
            appkey.put("api_token", token);
            HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-api.example/index.php?route=api/reward/SignIn", appkey, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    loadinProgress.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    Log.e("321", "------  community   e " + e);
                    Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
                }

                @Override
                public void getResponse(String body) {
                    LogUtils.e("321", "------  community " + body);
                    AletrCommunityResp resp = new Gson().fromJson(body, AletrCommunityResp.class);
                    loadinProgress.dismiss();
                    // Code 1 marks the button as signed and shows the server message. Code 0 shows
                    // only the message.
                    if (resp.getCode() == 1) {
                        getSign();
                        Utils.showToastInUI(getActivity(), resp.getMsg());
                    } else if (resp.getCode() == 0) {
                        Utils.showToastInUI(getActivity(), resp.getMsg());
                    } else if (resp.getCode() == -1) {
                        // Code -1 asks Apitoken for a new token and asks the user to retry. The
                        // sign-in itself is not sent again.
                        Apitoken.gettoken(getActivity());
                        Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                    }
                }
            });
        }
    }

    /**
     * 查询签到
     */
    private void setCheckSignIn() {
        // Called from onCreateView only when customer_id is set, so the login branch here is not
        // reached from that call.
        if (TextUtils.isEmpty(customer_id)) {
            Intent intent1 = new Intent(getActivity(), AletrLoginActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent1);
        } else {
            loadinProgress.show();
            token = SPUtil.getString(getActivity(), "token");
            Map<String, String> appkey = new HashMap<>();
            appkey.put("customer_id", customer_id);
            appkey.put("api_token", token);
            // Asks the server whether today's sign-in is already done, using the same response
            // type as the sign-in call.
            HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-api.example/index.php?route=api/reward/checkSignIn", appkey, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    loadinProgress.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    Log.e("321", "------  community   e " + e);
                    Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
                }

                @Override
                public void getResponse(String body) {
                    LogUtils.e("321", "------  community " + body);
                    AletrCommunityResp resp = new Gson().fromJson(body, AletrCommunityResp.class);
                    loadinProgress.dismiss();
                    if (resp.getCode() == 1) {
                        // Only an is_signed value of exactly "1" switches the button to the signed
                        // state; any other value leaves it enabled.
                        if (resp.getData().getIs_signed().equals("1")) {
                            getSign();
                        }
                        // The server message is shown on every code-1 reply, whether or not the
                        // user has signed in.
                        Utils.showToastInUI(getActivity(), resp.getMsg());
                    } else if (resp.getCode() == 0) {
                        Utils.showToastInUI(getActivity(), resp.getMsg());
                    } else if (resp.getCode() == -1) {
                        Apitoken.gettoken(getActivity());
                        Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, which is why later callbacks null-check
        // them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the customer_id read in onCreateView. A login after that is not seen here until the
        // view is created again.
        if (!TextUtils.isEmpty(customer_id)) {
            String modifyHead = SPUtil.getString(getActivity(), "modifyHead");
            // Only the profile is loaded again here; the order statistics and the sign-in state
            // are not requested again on resume.
            if (modifyHead != null && modifyHead.equals("1")) {
                incustomer();
            }
        }
    }
}

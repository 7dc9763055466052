/*
 * Shows a three-tab coupon screen (unused, used, expired) built on a ViewPager of fragments, and
 * lets the user exchange a typed code for a coupon. onCreate binds the views and reads the stored
 * customer id and token, then builds the pager and wires the tab clicks. Tab taps and page swipes
 * end in the same restyling: resetImg greys every tab, then the selected tab gets the highlight
 * colour and its underline, and only the first tab shows the exchange row. A non-empty code is
 * posted with the customer id and token, and the reply code decides whether to jump to the first
 * tab, show the server message, refresh the token or report no data.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.MyFragmentPagerAdapter;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Aletr_Couponcode_Resp;
import com.bravario.myapplication.fragment.CpStaleFragment;
import com.bravario.myapplication.fragment.CpUnusedFragment;
import com.bravario.myapplication.fragment.CpUsedFragment;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.bt_coupon_put)
    Button btCouponPut;

    @BindView(R.id.cp_tv_unused)
    TextView cpTvUnused;
    @BindView(R.id.cp_vw_unused)
    View cpVwUnused;
    @BindView(R.id.cp_rl_unused)
    RelativeLayout cpRlUnused;
    @BindView(R.id.cp_tv_used)
    TextView cpTvUsed;
    @BindView(R.id.cp_vw_used)
    View cpVwUsed;
    @BindView(R.id.cp_rl_used)
    RelativeLayout cpRlUsed;
    @BindView(R.id.cp_tv_stale)
    TextView cpTvStale;
    @BindView(R.id.cp_vw_stale)
    View cpVwStale;
    @BindView(R.id.cp_rl_stale)
    RelativeLayout cpRlStale;
    /**
     * Page order is fixed at index 0 unused, 1 used and 2 stale, and the switch statements in the
     * page listener and onClick rely on these indexes.
     */
    private List<Fragment> mViews = new ArrayList<>();
    @BindView(R.id.id_cpviewpage)
    ViewPager idCpviewpage;
    @BindView(R.id.et_coupon)
    EditText etCoupon;
    @BindView(R.id.rl_exchange)
    RelativeLayout rl_exchange;
    /**
     * Read once in onCreate from SPUtil, while the token is read again before each exchange
     * request.
     */
    private String customerId;
    private String token;
    private KProgressHUD kProgressHUD;
    /**
     * Loading dialog shown while the exchange request runs and dismissed in both the success and
     * error callbacks.
     */
    private KProgressView loadinProgress;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must follow setContentView because the binding looks up views in the window's decor
        // view, and initViewPage and initEvent below use the bound fields, so they must come after
        // it.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        tvBack.setText("  ");
        toptitle.setText(R.string.coupons);

        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");


        loadinProgress = new KProgressView(this, true);

        initViewPage();
        initEvent();
    }

    /**
     * 初始化viewpage
     */
    private void initViewPage() {
        CpUnusedFragment cpUnused = new CpUnusedFragment();
        CpUsedFragment cpUsed = new CpUsedFragment();
        CpStaleFragment cpStale = new CpStaleFragment();
        mViews.add(cpUnused);
        mViews.add(cpUsed);
        mViews.add(cpStale);

        // With three pages, a limit of 2 keeps every fragment alive whichever page is current, so
        // swiping back does not recreate one.
        idCpviewpage.setOffscreenPageLimit(2);
        // The cast holds because mViews was created as an ArrayList.
        MyFragmentPagerAdapter myPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) mViews);
        idCpviewpage.setAdapter(myPagerAdapter);
        idCpviewpage.setCurrentItem(0);
    }

    /**
     * 标题栏点击与页面切换事件
     */
    private void initEvent() {
        cpRlUnused.setOnClickListener(this);//未使用
        cpRlUsed.setOnClickListener(this);//已使用
        cpRlStale.setOnClickListener(this);//已过期

        idCpviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the current item from the pager rather than the position argument, and the
                // cases mirror onClick, with only page 0 showing the exchange row.
                switch (idCpviewpage.getCurrentItem()){
                    case 0:
                        resetImg();
                        cpTvUnused.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwUnused.setVisibility(View.VISIBLE);
                        rl_exchange.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        resetImg();
                        cpTvUsed.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwUsed.setVisibility(View.VISIBLE);
                        rl_exchange.setVisibility(View.GONE);

                        break;
                    case 2:
                        resetImg();
                        cpTvStale.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwStale.setVisibility(View.VISIBLE);
                        rl_exchange.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
    });
    }

    @Override
    public void onClick(View view) {
        // setCurrentItem moves the pager, and when the page actually changes the page listener
        // repeats the same restyling, while for a tab that is already current only this branch
        // updates the strip.
        switch (view.getId()) {
            case R.id.cp_rl_unused:
                idCpviewpage.setCurrentItem(0);
                resetImg();
                cpTvUnused.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwUnused.setVisibility(View.VISIBLE);
                rl_exchange.setVisibility(View.VISIBLE);
                break;
            case R.id.cp_rl_used:
                idCpviewpage.setCurrentItem(1);
                resetImg();
                cpTvUsed.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwUsed.setVisibility(View.VISIBLE);
                rl_exchange.setVisibility(View.GONE);
                break;
            case R.id.cp_rl_stale:
                idCpviewpage.setCurrentItem(2);
                resetImg();
                cpTvStale.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwStale.setVisibility(View.VISIBLE);
                rl_exchange.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 让所有view都重置
     */
    private void resetImg() {

        // Greys all three labels and hides all three underlines so the caller can then highlight
        // exactly one tab; rl_exchange is left alone because each caller sets it itself.
        cpTvUnused.setTextColor(getResources().getColor(R.color.gray));
        cpTvUsed.setTextColor(getResources().getColor(R.color.gray));
        cpTvStale.setTextColor(getResources().getColor(R.color.gray));

        cpVwUnused.setVisibility(View.GONE);
        cpVwUsed.setVisibility(View.GONE);
        cpVwStale.setVisibility(View.GONE);
    }

    /**
     * 返回 / 优惠券兑换
     */
    @OnClick({R.id.back, R.id.bt_coupon_put, R.id.tv_back})
    public void onViewClicked(View view) {
        // The back icon and the back text both close the screen, and only the submit button leads
        // to a request.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_coupon_put://优惠卷兑换

                // Trimming means a code made only of spaces counts as empty and shows a toast
                // instead of sending a request.
                String code = etCoupon.getText().toString().trim();

                if (TextUtils.isEmpty(code)) {
                    Utils.showToastInUI(this, "提交的内容不能为空");
                } else {
                    inCoupon(code);//启动优惠卷
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 优惠券兑换
     */
    private void inCoupon(String code) {
        loadinProgress.show();//加载框
        // Read again so that a token refreshed since onCreate, for example after a -1 reply, is
        // the one sent.
        token = SPUtil.getString(this, "token");

        // Form fields for the exchange call are the customer id, the trimmed code and the api
        // token.
        final Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("code", code);
        map.put("api_token", token);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/coupon/exchangeCode", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String response) {

                Gson gson = new Gson();
                Aletr_Couponcode_Resp codeResultReturn = gson.fromJson(response, Aletr_Couponcode_Resp.class);

                // Dismissed before the code is checked so the dialog closes for every reply, and a
                // code other than 1, 0, -1 or 2 closes it and shows nothing.
                loadinProgress.dismiss();
                // Code 1 returns the pager to the unused tab, while code 0 shows the server's own
                // msg text.
                if (codeResultReturn.getCode() == 1) {
                    idCpviewpage.setCurrentItem(0);
                } else if (codeResultReturn.getCode() == 0) {
                    Utils.showToastInUI(CouponActivity.this, codeResultReturn.getMsg());
                } else if (codeResultReturn.getCode() == -1) {
                    // Code -1 starts a token refresh and asks the user to repeat the action rather
                    // than resending the request itself.
                    Apitoken.gettoken(CouponActivity.this);
                    Utils.showToastInUI(CouponActivity.this, "由于您长时间没有使用手机，请重试操作");
                } else if (codeResultReturn.getCode() == 2) {
                    Utils.showToastInUI(CouponActivity.this, "没有更多数据了");
                }
            }

            @Override
            public void getError(Exception e) {
                // A failed request also closes the dialog, logs the exception under tag 321 and
                // shows the same timeout toast whatever the failure was.
                loadinProgress.dismiss();
                Log.e("321", "------- e " + e);

                Utils.showToastInUI(CouponActivity.this, "连接服务器超时");
            }
        });

    }
}

/*
 * Serves as the hub screen for a shopping and transshipment flow. It routes taps on its tiles,
 * buttons and the link field to other screens, and none of its handlers returns a result here.
 * Several actions first check for a stored "customerid" and send the user to the login screen when
 * it is empty. Links typed in the field and the fixed store tiles both write the chosen address
 * under the shared preference key "url" before opening a browsing screen, so only the last write
 * survives. stepSelect switches between two scroll panels and restyles their step headers to
 * match.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.Activity.New_Orders.NewOdreplaceActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.Activity.New_Orders.New_AllOrdersActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.KeyBoardUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlterNewshopActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_newshop_addorders)
    TextView tvNewshopAddorders;
    @BindView(R.id.et_newshop_input)
    EditText etNewshopInput;
    @BindView(R.id.iv_newshop_name)
    TextView ivNewshopName;
    @BindView(R.id.iv_newshop_img)
    ImageView ivNewshopImg;
    @BindView(R.id.iv_newshop_text1)
    TextView ivNewshopText1;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.ll_newshop_taobao)
    LinearLayout llNewshopTaobao;
    @BindView(R.id.ll_newshop_tmall)
    LinearLayout llNewshopTmall;
    @BindView(R.id.ll_newshop_Jingdong)
    LinearLayout llNewshopJingdong;
    @BindView(R.id.ll_newshop_weipin)
    LinearLayout llNewshopWeipin;
    @BindView(R.id.ll_newshop_amazon)
    LinearLayout llNewshopAmazon;
    @BindView(R.id.ll_newshop_1688)
    LinearLayout llNewshop1688;
    @BindView(R.id.ll_newshop_dangdang)
    LinearLayout llNewshopDangdang;
    @BindView(R.id.ll_newshop_more)
    LinearLayout llNewshopMore;
    @BindView(R.id.ll_newshop_user)
    LinearLayout llNewshopUser;
    @BindView(R.id.ll_newshop_address)
    LinearLayout llNewshopAddress;
    @BindView(R.id.ll_newshop_order)
    LinearLayout llNewshopOrder;
    @BindView(R.id.ll_newshop_estimate)
    LinearLayout llNewshopEstimate;
    @BindView(R.id.ll_newshop_guide)
    LinearLayout llNewshopGuide;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.sv_transport_add)
    ScrollView scrollViewFrist;
    @BindView(R.id.iv_transport_icon_add)
    ImageView step1_Img;
    @BindView(R.id.tv_transport_frist_add)
    TextView step1_content;
    @BindView(R.id.view_transport_line1)
    View step1_line;
    @BindView(R.id.tv_transport_frist)

    TextView step1_title;
    /**
     * Second step panel, shown by any stepSelect index other than 1.
     */
    @BindView(R.id.scroll_transport_second)
    ScrollView scrollViewSecond;
    @BindView(R.id.iv_transport_icon_transport)
    ImageView step2_Img;
    @BindView(R.id.tv_transport_second_transport)
    TextView step2_content;
    @BindView(R.id.view_transport_line2)
    View step2_line;
    @BindView(R.id.tv_transport_second)
    TextView step2_title;

    /**
     * Focus holder that stepSelect and onResume give focus to last, so focus rests on it rather
     * than on a scroll panel.
     */
    @BindView(R.id.ll_news_shopping)
    LinearLayout ll_news_shopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the ids up in the
        // inflated view tree.
        setContentView(R.layout.activity_alter_newshop);
        ButterKnife.bind(this);
        // getSupportActionBar() returns null when the theme has no action bar, so this line
        // depends on the activity's theme supplying one.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Shopping_transshipment);
        // The listener only builds an intent for the input id and never starts it, so gaining
        // focus has no visible effect here.
        etNewshopInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus==true) {
                    switch (v.getId()) {
                        case R.id.et_newshop_input:
                            Intent intent = new Intent(AlterNewshopActivity.this, AletrBehalfActivity.class);
                            break;
                    }
                }
            }
        });
        // Tapping the field opens AletrBehalfActivity instead of letting the user type here.
        etNewshopInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlterNewshopActivity.this, AletrBehalfActivity.class);
                startActivity(intent);
            }
        });
        // With focus disabled the field never shows a keyboard, and a tap reaches the click
        // listener above.
        etNewshopInput.setFocusable(false);

        // Handles the keyboard's search or unspecified action. Other action ids fall straight
        // through to return false.
        etNewshopInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null event skips all routing, so only actions that come with a key event
                    // are handled.
                    if (event != null) {
                        String url = etNewshopInput.getText().toString().trim();

                        Log.e("321", "----  link  " + url);
                        // Concatenating with "" turns Patterns.WEB_URL into its regex source,
                        // which is then compiled again. matches() requires the whole trimmed text
                        // to be a web address, so text such as "abc" fails and opens
                        // AletrBehalfActivity.
                        String reg = Patterns.WEB_URL + "";
                        Pattern p = Pattern.compile(reg);
                        Matcher m = p.matcher(url);
                        if (!m.matches()) {
                            Intent intent = new Intent(AlterNewshopActivity.this, AletrBehalfActivity.class);
                            startActivity(intent);
                        } else {
                            // Matching addresses that contain either of these two substrings go to
                            // ShoppingDetailActivity, and every other valid address goes to
                            // ShoppingActivity. Both branches save the link under "url" and pass
                            // shop "1", unlike the "2" sent by the store tiles.
                            if (url.contains("taobao") || url.contains("tmall")) {
                                SPUtil.putObject(AlterNewshopActivity.this, "url", url);
                                Intent intent = new Intent(AlterNewshopActivity.this, ShoppingDetailActivity.class);
                                intent.putExtra("shop", "1");
                                startActivity(intent);
                            } else {
                                SPUtil.putObject(AlterNewshopActivity.this, "url", url);
                                Intent intent = new Intent(AlterNewshopActivity.this, ShoppingActivity.class);
                                intent.putExtra("shop", "1");
                                startActivity(intent);
                            }
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs after the routing.
                return false;
            }
        });


    }

    /**
     * Index 1 shows the add panel and highlights step one with the pink color and its line. Any
     * other value, such as the 2 sent by rl_transport_goods, shows the second panel and highlights
     * step two. The images, text colors and lines are always set in pairs, so one step is
     * highlighted and the other is dimmed.
     */
    private void stepSelect(int index) {
        if (index == 1) {//运送添加列表显示
                scrollViewFrist.setVisibility(View.VISIBLE);
                scrollViewSecond.setVisibility(View.GONE);


                step1_Img.setBackground(getResources().getDrawable(R.drawable.transport_icon_add_product_selected));
                step2_Img.setBackground(getResources().getDrawable(R.drawable.transport_icon_transport_product_normal));

                step1_title.setTextColor(getResources().getColor(R.color.color_title_pink));
                step1_content.setTextColor(getResources().getColor(R.color.color_title_pink));
                step2_title.setTextColor(getResources().getColor(R.color.textColor9));
                step2_content.setTextColor(getResources().getColor(R.color.textColor9));

                step1_line.setVisibility(View.VISIBLE);
                step2_line.setVisibility(View.GONE);

        } else {//代运列表
            scrollViewFrist.setVisibility(View.GONE);
            scrollViewSecond.setVisibility(View.VISIBLE);

            step1_Img.setBackground(getResources().getDrawable(R.drawable.transport_icon_add_product_normal));
            step2_Img.setBackground(getResources().getDrawable(R.drawable.transport_icon_transport_product_selected));

            step1_title.setTextColor(getResources().getColor(R.color.textColor9));
            step1_content.setTextColor(getResources().getColor(R.color.textColor9));
            step2_title.setTextColor(getResources().getColor(R.color.color_title_pink));
            step2_content.setTextColor(getResources().getColor(R.color.color_title_pink));
            step1_line.setVisibility(View.GONE);
            step2_line.setVisibility(View.VISIBLE);

        }
        // Moving focus to ll_news_shopping after the switch keeps focus off the newly shown scroll
        // panel.
        ll_news_shopping.setFocusable(true);
        ll_news_shopping.setFocusableInTouchMode(true);
        ll_news_shopping.requestFocus();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Closes the soft keyboard for the input field each time the screen comes back into view.
        KeyBoardUtils.closeKeybord(etNewshopInput, this);
        // The three focus requests run in order, and the last one leaves focus on
        // ll_news_shopping. The two scroll panels are made focusable first, but only the final
        // request decides where focus ends up.
        scrollViewSecond.setFocusable(true);
        scrollViewSecond.setFocusableInTouchMode(true);
        scrollViewSecond.requestFocus();

        scrollViewFrist.setFocusable(true);
        scrollViewFrist.setFocusableInTouchMode(true);
        scrollViewFrist.requestFocus();
        ll_news_shopping.setFocusable(true);
        ll_news_shopping.setFocusableInTouchMode(true);
        ll_news_shopping.requestFocus();





    }

    /**
     * ButterKnife wires this single handler to every listed id during bind. Ids without a field
     * here, such as btn_purchase, still have to be present in the layout, or binding fails.
     */
    @OnClick({R.id.back, R.id.tv_newshop_addorders,R.id.btn_taobao_add, R.id.rl_transport_addshop, R.id.rl_transport_goods, R.id.tv_back, R.id.btn_check_transport, R.id.btn_logistics_transport, R.id.btn_address_transport, R.id.btn_submission_transport, R.id.btn_purchase, R.id.ll_newshop_taobao,R.id.ll_newshop_tmall, R.id.ll_newshop_Jingdong, R.id.ll_newshop_weipin, R.id.ll_newshop_amazon, R.id.ll_newshop_1688, R.id.ll_newshop_dangdang,
    R.id.ll_newshop_more, R.id.ll_newshop_user, R.id.ll_newshop_address, R.id.ll_newshop_order, R.id.ll_newshop_estimate, R.id.ll_newshop_guide,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //头部返回
            case R.id.back:
                finish();
                break;
            //代运列表
            case R.id.rl_transport_goods:
                stepSelect(2);
                break;
            //添加列表
            case R.id.rl_transport_addshop:
                stepSelect(1);
                break;
            case R.id.btn_taobao_add:
                // TextUtils.isEmpty treats both null and "" as logged out. In that case the login
                // screen opens with NEW_TASK and EXCLUDE_FROM_RECENTS, which keeps it out of the
                // recent-apps list. The same check guards the order, logistics, submission and
                // purchase buttons.
                if (TextUtils.isEmpty(SPUtil.getString(this, "customerid"))) {
                    Intent intent = new Intent(this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AlertTransportTaoBaoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_newshop_addorders:
                // This entry is only a placeholder and shows a toast saying the feature is not
                // open yet.
                Utils.showToastInUI(this, "暂未开放");
                break;
            //订单管理
            case R.id.btn_check_transport:
                if (TextUtils.isEmpty(SPUtil.getString(this, "customerid"))) {
                    Intent intent = new Intent(this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, NewOdreplaceActivity.class);
                    // The order screen is launched with the same task flags as the login screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
                break;
            case R.id.btn_logistics_transport:
                if (TextUtils.isEmpty(SPUtil.getString(this, "customerid"))) {
                    Intent intent = new Intent(this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(this, NewOdshoppingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // Sends "0" as allOrder to NewOdshoppingActivity.
                    intent.putExtra("allOrder", "0");
                    startActivity(intent);
                }

                break;
            case R.id.btn_address_transport:
                //收货地址
                startActivity(new Intent(this, AletrWarehouseActivity.class));


                break;
            case R.id.btn_submission_transport:
                if (TextUtils.isEmpty(SPUtil.getString(this, "customerid"))) {
                    Intent intent = new Intent(this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AletrInventoryActivity.class);

                    startActivity(intent);
                }
                break;
            case R.id.btn_purchase:
                if (TextUtils.isEmpty(SPUtil.getString(this, "customerid"))) {
                    Intent intent = new Intent(this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, AletrtPackageActivity.class);
                    startActivity(intent);
                }
                break;

            // Each of the eight store tiles, down to ll_newshop_more, writes its fixed Shop_url
            // constant under "url". It then opens ShoppingActivity with shop "2", overwriting any
            // link saved earlier from the input field.
            case R.id.ll_newshop_taobao:
                SPUtil.putObject(this, "url", Shop_url.taobao);
                Intent it = new Intent(this, ShoppingActivity.class);
                it.putExtra("shop", "2");
                startActivity(it);
                break;
            case R.id.ll_newshop_tmall:
                SPUtil.putObject(this, "url", Shop_url.Tmall);
                Intent it1 = new Intent(this, ShoppingActivity.class);
                it1.putExtra("shop", "2");
                startActivity(it1);
                break;
            case R.id.ll_newshop_Jingdong:
                SPUtil.putObject(this, "url", Shop_url.Jingdong);
                Intent it2 = new Intent(this, ShoppingActivity.class);
                it2.putExtra("shop", "2");
                startActivity(it2);
                break;
            case R.id.ll_newshop_weipin:
                SPUtil.putObject(this, "url", Shop_url.vip);
                Intent it3 = new Intent(this, ShoppingActivity.class);
                it3.putExtra("shop", "2");
                startActivity(it3);
                break;
            case R.id.ll_newshop_amazon:
                SPUtil.putObject(this, "url", Shop_url.amazon);
                Intent it4 = new Intent(this, ShoppingActivity.class);
                it4.putExtra("shop", "2");
                startActivity(it4);
                break;
            case R.id.ll_newshop_1688:
                SPUtil.putObject(this, "url", Shop_url.a1688);
                Intent it5 = new Intent(this, ShoppingActivity.class);
                it5.putExtra("shop", "2");
                startActivity(it5);
                break;
            case R.id.ll_newshop_dangdang:
                SPUtil.putObject(this, "url", Shop_url.dangdang);
                Intent it6 = new Intent(this, ShoppingActivity.class);
                it6.putExtra("shop", "2");
                startActivity(it6);
                break;
            case R.id.ll_newshop_more:
                SPUtil.putObject(this, "url", Shop_url.mogujie);
                Intent it7 = new Intent(this, ShoppingActivity.class);
                it7.putExtra("shop", "2");
                startActivity(it7);
                break;
            // The five tiles from ll_newshop_user onward open their screens without checking
            // customerid, unlike the matching buttons above.
            case R.id.ll_newshop_user:
                startActivity(new Intent(this, AletrInventoryActivity.class));
                break;
            case R.id.ll_newshop_address:
                startActivity(new Intent(this, AletrWarehouseActivity.class));
                break;
            case R.id.ll_newshop_order:
                startActivity(new Intent(this, New_AllOrdersActivity.class));
                break;
            case R.id.ll_newshop_estimate:
                startActivity(new Intent(this, AletrEstimateActivity.class));
                break;
            case R.id.ll_newshop_guide:
                startActivity(new Intent(this, NewGuideActivity.class));
                break;
            // tv_back closes the screen in the same way as the header back icon.
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

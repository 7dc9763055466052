/*
 * Builds the scrolling home screen. onCreateView inflates and binds the layout and applies the
 * saved or system language. It then sends six HTTPS POST requests, each carrying the stored
 * api_token: the module bar, discover articles, bulletins, banner, community posts and recommended
 * goods. Each callback parses the JSON with Gson, keeps the data in a field and calls a render
 * helper that fills bound views; a code of -1 refreshes the token through Apitoken and asks the
 * user to retry. Bulletin titles feed a background ticker thread that posts to the main-thread
 * handler every 3 seconds to rotate the notice line, and the banner is fetched again on every
 * onResume.
 */
package com.bravario.myapplication.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AlertFirstUseActivity;
import com.bravario.myapplication.Activity.AlertInviteFriendsActivity;
import com.bravario.myapplication.Activity.AlertPaymentSupportActivity;
import com.bravario.myapplication.Activity.AlertPurchaseActivity;
import com.bravario.myapplication.Activity.AletrBehalfActivity;
import com.bravario.myapplication.Activity.AletrEstimateActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.AletrMessageActivity;
import com.bravario.myapplication.Activity.AletrScanloginActivity;
import com.bravario.myapplication.Activity.AletrWarehouseActivity;
import com.bravario.myapplication.Activity.Aletr_NoticeActivity;
import com.bravario.myapplication.Activity.AlterNewshopActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.CycleViewPager;
import com.bravario.myapplication.adapter.HorizontalAdapter;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.ADInfo;
import com.bravario.myapplication.bean.Aletr_home_mod_Resp;
import com.bravario.myapplication.bean.Aletr_scanresult_Resp;
import com.bravario.myapplication.bean.Alter_Shop_Resp;
import com.bravario.myapplication.bean.Banner_Resp;
import com.bravario.myapplication.bean.Bulletin_Resp;
import com.bravario.myapplication.bean.Discover_List_Resp;
import com.bravario.myapplication.bean.HomeFragment_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.AutoVerticalScrollTextView;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.CommonUtil;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.KeyBoardUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.SystemUtils;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.GlideImageLoader;
import com.bravario.myapplication.view.MyGridView;
import com.bravario.myapplication.view.MyListview;
import com.bravario.myapplication.view.MyScrollView;
import com.bravario.myapplication.view.RegistrationTipsView;
import com.bravario.myapplication.zxing.activity.CaptureActivity;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Network callbacks can arrive after onDestroyView has unbound the views or after the fragment has
 * left its activity. That is why several render helpers return early when their bound view is
 * null, and why the error callbacks return when getActivity() is null.
 */
public class AlterHomeFragment extends Fragment {

    private View car_idcard;
    //轮播图
    private CycleViewPager cycleViewPager;
    private List<ADInfo> infos = new ArrayList<>();
    private List<ImageView> views = new ArrayList<>();
    /**
     * Counts ticker messages handled; the handler shows the title at number % listname.size(), so
     * the count can grow past the list size without going out of range.
     */
    private int number = 0;
    /**
     * Volatile because the ticker thread reads it while the main thread writes it. onCreateView
     * sets it to true and onDestroyView sets it to false.
     */
    private volatile boolean isRunning = true;
    /**
     * The thread currently driving the notice ticker; each loop keeps running only while it is
     * still the thread stored here, so storing a new one retires the old.
     */
    private volatile Thread tickerThread;
    /**
     * Banner entries from the last banner response with code 1; inlunbo builds image URLs from
     * them, and the click listener indexes into them by position.
     */
    private List<Banner_Resp.ResultBean> result;
    /**
     * Reassigned from the "token" preference at the start of each request method, so a token that
     * Apitoken has refreshed in the meantime is picked up by the next request.
     */
    private String token;
    /**
     * Bulletin entries from the last successful bulletin request; it stays null until then and is
     * passed whole to the notice and message screens.
     */
    private List<Bulletin_Resp.ResultBean> result1;
    /**
     * Titles of result1 in the same order, rebuilt on each successful bulletin response; the
     * ticker cycles through them.
     */
    private List<String> listname;

    /**
     * Notice text view, looked up through the activity in intext; the handler checks it for null
     * before rotating.
     */
    private AutoVerticalScrollTextView verticalScrollTV;
    private SharedPreferences sharedPref;
    @BindView(R.id.ll_search_home_bg)
    RelativeLayout ll_search_home_bg;
    @BindView(R.id.ll_pay_support)
    LinearLayout ll_pay_support;
    @BindView(R.id.rl_freight_estimate)
    RelativeLayout rl_freight_estimate;
    @BindView(R.id.rl_first_use)
    RelativeLayout rl_first_use;
    @BindView(R.id.rl_home_bg)
    RelativeLayout rl_home_bg;
    @BindView(R.id.sv_scrollview)
    MyScrollView svScrollview;

    /**
     * Set in onCreateView, with "0" when the preference is empty; the click handlers that need a
     * login reread the preference directly and treat an empty value as logged out.
     */
    private String customerid;
    /**
     * Module bar data from the home_param response; homeTitleMod reads its module list and may
     * remove the last entry from it.
     */
    private Aletr_home_mod_Resp.ResultBean ModuleModel;
    /**
     * Request code passed to startActivityForResult for the scanner; onActivityResult does not
     * check it.
     */
    private int REQUEST_CODE = 1;
    /**
     * Compared with resultCode in onActivityResult. It is a field of this class, not
     * Activity.RESULT_OK, so a scan result is handled only when the scanner returns 161.
     */
    private int RESULT_OK = 161;


    private KProgressHUD kProgressHUD;
    /**
     * Created once in onCreateView; shown when the discover request starts and dismissed by the
     * discover, bulletin and banner callbacks, whichever finish.
     */
    private KProgressView loadinProgress;
    private RecyclerView hor_recyclerview;
    private HorizontalAdapter recycleAdapter;
    private List<HomeFragment_Resp.ResultBean.ListBean> homelist;
    private List<HomeFragment_Resp.ResultBean.ListBean.SpecialRecommendTopicsBean.SpecialRecommendProductsBean> intlist;
    private List<Discover_List_Resp.ResultData> dataList;
    /**
     * Written by both the community and the recommend responses, each of which renders from it at
     * once; the grid adapter keeps its own reference, so a later reassignment does not change the
     * grid.
     */
    private List<Alter_Shop_Resp.ResultBean> listbean;

    @BindView(R.id.gv_home_commodity)
    MyGridView gvHomeCommodity;
    @BindView(R.id.ll_alterhome_amazon)
    LinearLayout llAlterhomeAmazon;
    @BindView(R.id.ll_alterhome_Jingdong)
    LinearLayout llAlterhomeJingdong;
    @BindView(R.id.ll_alterhome_taobao)
    LinearLayout llAlterhomeTaobao;
    @BindView(R.id.ll_alterhome_tmall)
    LinearLayout llAlterhomeTmall;
    @BindView(R.id.et_home_search)
    EditText et_home_search;
    @BindView(R.id.ll_shopping)
    LinearLayout ll_shopping;
    @BindView(R.id.scrollView_home_community_top)
    HorizontalScrollView scrollView_home_community_top;
    @BindView(R.id.ll_home_community_content)
    LinearLayout ll_home_community_content;
    @BindView(R.id.ll_alterhome_more)
    LinearLayout llAlterhomeMore;
    @BindView(R.id.iv_alterhome_shopone)
    ImageView ivAlterhomeShopone;
    @BindView(R.id.iv_alterhome_shoptwo)
    ImageView ivAlterhomeShoptwo;
    @BindView(R.id.tv_find_more)
    TextView tv_find_more;
    @BindView(R.id.lv_discover_goods)
    MyListview lv_discover_goods;
    @BindView(R.id.ll_seach_shopping)
    LinearLayout ll_seach_shopping;
    @BindView(R.id.fl_alter)
    FrameLayout flAlter;
    @BindView(R.id.homebase_iv_scan)
    ImageView homebaseIvScan;
    @BindView(R.id.homebase_iv_message)
    ImageView homebaseIvMessage;
    @BindView(R.id.homebase_view)
    View homebaseView;
    @BindView(R.id.homebase_et_input)
    EditText homebaseEtInput;
    @BindView(R.id.homebase_iv_language)
    ImageView homebaseIvLanguage;
    @BindView(R.id.home_ll_helptran)
    LinearLayout homeLlHelptran;
    /**
     * Screen width in pixels, filled by basicParamInit from the default display metrics.
     */
    private int screenWidth;
    private String languageKey = "language";
    private String sharePrefName = "shared_prefs";
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which also clears the bound view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Prompt asking the user to accept the registration agreement; built only while the "agree"
     * preference is not "1".
     */
    private RegistrationTipsView registrationTipsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not applied until the
        // fragment container adds the view.
        car_idcard = inflater.inflate(R.layout.alter_home_layout, null);
        // Must run before anything else here, since every later step reads fields that ButterKnife
        // fills.
        unbinder = ButterKnife.bind(this, car_idcard);
        // Reset because a previous onDestroyView of this fragment instance leaves it false, which
        // would stop the new ticker loop at once.
        isRunning = true;

        KeyBoardUtils.closeKeybord(homebaseEtInput, getContext());
        KeyBoardUtils.closeKeybord(et_home_search, getContext());
        // Needs homebaseIvLanguage bound, which is why it follows the bind; it may also write the
        // "Language" preference on first run.
        getgLanguage();


        // The token is logged here, and each request method later reads it again from the
        // preferences.
        token = SPUtil.getString(getActivity(), "token");
        Log.e("321","-------- token  " + token);
        customerid = SPUtil.getString(getActivity(), "customerid");
        //没登录取默认值--购物接口
        if (TextUtils.isEmpty(customerid)) {
            customerid = "0";
        }

        // Has to exist before initdiscover_goods calls show(), and before any banner or bulletin
        // callback calls dismiss().
        loadinProgress = new KProgressView(getActivity(), true);


        // The six requests run asynchronously and their responses can arrive in any order; each
        // one renders only its own section, so no step waits for another.
        inithomeTitleModData();
        inscroll();
        initdiscover_goods();
        basicParamInit();


        innotice();
        incarousel();
        initCommunity();
        indata();

        //显示弹窗--注册用戶協議與隱私政策提示
        String agree = SPUtil.getString(getContext(), "agree");
        // A missing value or any value other than "1" shows the prompt; accepting it stores "1",
        // so it is not built again on later views.
        if (agree == null || !agree.equals("1")) {
            //提示弹窗
            initRegistrationTips();
        }


        // Set in code, so the text follows the locale that getgLanguage applied.
        tv_find_more.setText(R.string.more);
        // Lets the keyboard's Enter or search key open a typed address directly instead of going
        // through the search screen.
        homebaseEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both checked action IDs still require a key event, so an IME that sends
                // IME_ACTION_SEARCH with a null event falls through to return false and nothing
                // opens.
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                    String link = homebaseEtInput.getText().toString().trim();
                    Log.e("321", "----  link  " + link);

                    //验证URL地址
                    Pattern p = Pattern.compile(String.valueOf(Patterns.WEB_URL));
                    // matches() needs the whole trimmed text to be an address; for example "red
                    // shoes" fails because of the space, and the search screen opens instead.
                    boolean url = p.matcher(link).matches();
                    if (!url) {
                        Intent intent1 = new Intent(getActivity(), AletrBehalfActivity.class);
                        getActivity().startActivity(intent1);
                        // Returning false lets the editor go on with its default handling of the
                        // action.
                        return false;
                    }
                    // The address is handed over under the "url" preference key and not as an
                    // intent extra; the "shop" extra is "1" on every shopping launch in this
                    // class.
                    SPUtil.putObject(getActivity(), "url", link);
                    Intent intent1 = new Intent(getActivity(), ShoppingDetailActivity.class);
                    intent1.putExtra("shop", "1");
                    getActivity().startActivity(intent1);
                }
                return false;
            }
        });
        homebaseEtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && v == homebaseEtInput) {
                    Intent intent1 = new Intent(getActivity(), AletrBehalfActivity.class);
                }
            }
        });
        // The field is made non-focusable below, so a tap reaches this click listener and opens
        // the search screen instead of the keyboard.
        homebaseEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), AletrBehalfActivity.class);
                startActivity(intent1);
            }
        });
        homebaseEtInput.setFocusable(false);
        //搜索
        et_home_search.setFocusable(false);
        // Same pattern as the header field: the search box is only a tap target that opens the
        // search screen.
        et_home_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), AletrBehalfActivity.class);
                startActivity(intent1);
            }
        });
        et_home_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && v == et_home_search) {
                }
            }
        });
        // Same address check as the header field's listener, applied to the in-page search box.
        et_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null) {
                    String link = et_home_search.getText().toString().trim();
                    Log.e("321", "----  link  " + link);

                    //验证URL地址
                    Pattern p = Pattern.compile(String.valueOf(Patterns.WEB_URL));
                    boolean url = p.matcher(link).matches();
                    if (!url) {
                        Intent intent1 = new Intent(getActivity(), AletrBehalfActivity.class);
                        getActivity().startActivity(intent1);
                        return false;
                    }
                    SPUtil.putObject(getActivity(), "url", link);
                    Intent intent1 = new Intent(getActivity(), ShoppingDetailActivity.class);
                    intent1.putExtra("shop", "1");
                    getActivity().startActivity(intent1);
                }
                return false;
            }
        });
        return car_idcard;
    }


    /**
     * 注册用戶協議與隱私政策提示
     */
    private void initRegistrationTips(){
        //初始化提示弹窗
        registrationTipsView = new RegistrationTipsView(getActivity(), getActivity());

        //设置监听
        registrationTipsView.setRegistrationTipsClickInterface(new RegistrationTipsView.RegistrationTipsViewClickInterface() {
            @Override
            public void registrationAgreementOnClickListener() {

                // The agreement page address goes into the "Mail" preference, and type "5" is
                // passed to the guide screen.
                SPUtil.putObject(getActivity(), "Mail", Shop_url.member);
                Intent intent1 = new Intent(getActivity(), ShopGuideActivity.class);
                intent1.putExtra("type", "5");
                getActivity().startActivity(intent1);
            }

            @Override
            public void registrationTipsAgreeOnClickListener() {
                // Only this choice stores "1"; dismissing the prompt any other way leaves the
                // preference unchanged, and the prompt is built again next time.
                SPUtil.putObject(getContext(), "agree", "1");
            }

            @Override
            public void registrationTipsDisagreeOnClickListener() {
                // Refusing closes the hosting activity.
                getActivity().finish();
            }
        });
    }

    /**
     * Switches the top bar between two looks depending on how far the page has scrolled; the
     * listener runs on every scroll event.
     */
    private void inscroll() {
        svScrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Above 450 px of scroll the bar turns white and shows the search field and
                // divider with dark icons. At 450 or less it uses the lucency color, hides the
                // field and divider, and uses the default icons.
                if (scrollY > 450) {
                    flAlter.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    homebaseEtInput.setVisibility(View.VISIBLE);
                    homebaseView.setVisibility(View.VISIBLE);

                    homebaseIvMessage.setBackgroundResource(R.drawable.icon_notice_black);
                    homebaseIvScan.setBackgroundResource(R.drawable.icon_scan_black);

                } else {
                    flAlter.setBackgroundColor(getActivity().getResources().getColor(R.color.lucency));
                    homebaseEtInput.setVisibility(View.GONE);
                    homebaseView.setVisibility(View.GONE);

                    homebaseIvMessage.setBackgroundResource(R.drawable.icon_home_notice);
                    homebaseIvScan.setBackgroundResource(R.drawable.icon_home_scan);
                }
            }
        });
    }

    /**
     * Requests the module definitions for the icon bar; on code 0, homeTitleMod builds the bar.
     */
    private void inithomeTitleModData() {
        //获取首页功能模块
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> mapPrams = new HashMap<String, String>();
        mapPrams.put("api_id", "1");
        mapPrams.put("api_token", token);
        // Parameters are api_id "1" and the current token.
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-host.example/index.php?route=api/home_param", mapPrams, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                // The page may have been left before the answer; then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                LogUtils.e("321", "----   likely  e " + e);
                Utils.showToastInUI(getActivity(), "连接服务器超时");

            }

            @Override
            public void getResponse(String s) {
                LogUtils.e("321", "----   likely   " + s);
                // Parsed without a null check on the activity, unlike getError, which returns when
                // the fragment is detached.
                Aletr_home_mod_Resp response = new Gson().fromJson(s, Aletr_home_mod_Resp.class);
                // Code 0 renders; -1 refreshes the token and shows a retry message; any other code
                // shows the server's message.
                if (response.getCode() == 0) {
                    ModuleModel = response.getData();

                    homeTitleMod();
                } else if (response.getCode() != 0 && response.getCode() != -1) {
                    Utils.showToastInUI(getActivity(), response.getMsg());
                } else if (response.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                }

            }
        });
    }

    /**
     * Builds one tappable cell per module in homeLlHelptran. Each cell has an equal share of the
     * screen width, an icon loaded with Glide, and a title.
     */
    private void homeTitleMod() {
        // Clearing first keeps the bar from doubling if a response is rendered twice.
        if (homeLlHelptran != null && homeLlHelptran.getChildCount() > 0) {
            homeLlHelptran.removeAllViews();
        }
        // When SPUtil.getSource returns true, the last module is removed from ModuleModel's own
        // list before rendering, which also changes what the bar counts for the width split.
        if (SPUtil.getSource(getActivity())) {
            ModuleModel.getModule().remove((ModuleModel.getModule().size() -1));
        }

        // An empty module list adds no cells, so the width division below never runs with a zero
        // count.
        for (int i = 0; i < ModuleModel.getModule().size(); i++) {

            //获取xml中的布局，inflate()会自动将其转为View
            RelativeLayout QuestionView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.activity_home_modular_layout, null);
            TextView tv_home_mod_title = (TextView) QuestionView.findViewById(R.id.iv_home_mod_title);
            ImageView iv_home_mod_icon = (ImageView) QuestionView.findViewById(R.id.iv_home_mod_icon);
            LinearLayout ll_title_model = (LinearLayout) QuestionView.findViewById(R.id.ll_title_model);

            //屏幕宽度
            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

            //按模块数量平分宽度
            if (QuestionView != null && homeLlHelptran != null) {
                // Width is split evenly with integer division; for example a 1080 px screen and 4
                // modules give each cell 270 px, and with 7 modules each gets 154 px, leaving 2 px
                // unused.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width / ModuleModel.getModule().size(), ViewGroup.LayoutParams.MATCH_PARENT);
                QuestionView.setLayoutParams(layoutParams);
                homeLlHelptran.addView(QuestionView);
            }

            // The same placeholder is shown while loading and when loading fails.
            Glide.with(getActivity()).load(ModuleModel.getModule().get(i).getImage())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(iv_home_mod_icon);
            tv_home_mod_title.setText(ModuleModel.getModule().get(i).getName());

            // The cell at index 3 gets the orange title; every other index uses the normal text
            // color.
            if (i == 3) {
                tv_home_mod_title.setTextColor(getActivity().getColor(R.color.orange_deep_color));
            } else {
                tv_home_mod_title.setTextColor(getContext().getColor(R.color.textColor));
            }

            // Stores the index so the shared click logic below can tell which cell was tapped.
            ll_title_model.setTag(i);
            ll_title_model.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Index 0 opens purchase, 1 the new-shop screen, 2 the warehouse screen, and 3
                    // the invite screen or the login screen. Any higher index does nothing.
                    int tag = Integer.parseInt(String.valueOf(view.getTag()));


                    if (tag == 0) {
                        Intent intent = new Intent(getActivity(), AlertPurchaseActivity.class);
                        getActivity().startActivity(intent);
                    } else if (tag == 1) {
                        Intent intent = new Intent(getActivity(), AlterNewshopActivity.class);
                        getActivity().startActivity(intent);
                    } else if (tag == 2) {
                        Intent intent = new Intent(getActivity(), AletrWarehouseActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                    else if (tag == 3) {
                        // An empty "customerid" preference means no login, so the login screen
                        // opens instead of the invite screen.
                        if(TextUtils.isEmpty(SPUtil.getString(getActivity(), "customerid"))){
                            Intent intent = new Intent(getActivity(), AletrLoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), AlertInviteFriendsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    }
                }
            });


        }
    }

    /**
     * Requests the discover articles with category_id "0" and limit "2"; it is the only request
     * here that shows the progress view.
     */
    private void initdiscover_goods() {
        //发现接口
        loadinProgress.show();
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> mapPrams = new HashMap<String, String>();
        mapPrams.put("category_id", "0");

        mapPrams.put("limit", "2");
        mapPrams.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-host.example/index.php?route=api/app_discover_goods/article", mapPrams, new HttpsOkUtils.HttpsOkUtilsInterface() {


            @Override
            public void getError(Exception e) {
                // Dismissed before the detach check, so the progress view closes even if the
                // fragment has left its activity.
                loadinProgress.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.e("321","------- e " + e);
                Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String s) {
                loadinProgress.dismiss();
                Discover_List_Resp response = new Gson().fromJson(s, Discover_List_Resp.class);


                // Code 0 renders; 2 shows "no more"; -1 refreshes the token; any other code shows
                // the server's message.
                if (response.getCode() == 0) {
                    // An exception thrown while taking the data or building the list is caught and
                    // printed only in debug builds, so the section stays empty instead of crashing
                    // the screen.
                    try {
                        dataList = response.getData();
                        initViewDiscover();
                    } catch (Exception e) {
                        if (BuildConfig.DEBUG) {
                            e.printStackTrace();
                        }

                    }
                }
                else if (response.getCode() != 0 && response.getCode() != -1 && response.getCode() != 2) {
                    Utils.showToastInUI(getActivity(), response.getMsg());
                } else if (response.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                } else if (response.getCode() == 2) {
                    Utils.showToastInUI(getActivity(), getString(R.string.No_more));
                }

            }
        });
    }

    /**
     * Fills the discover list from dataList with an inline adapter and opens the article detail on
     * tap.
     */
    private void initViewDiscover() {

        if (lv_discover_goods == null){
            return;
        }
        // The adapter reads the dataList field at each call and not a copy, so a later
        // reassignment of the field changes what it shows.
        lv_discover_goods.setAdapter(new BaseAdapter() {

            private ImageView iv_discover_img;
            private TextView tv_discover_name;
            private TextView tv_discover_content;

            @Override
            public int getCount() {
                return dataList.size();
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
            public View getView(int i, View view, ViewGroup viewGroup) {
                Context context = viewGroup.getContext();
                // CommonViewHolder reuses the recycled row view when one is given and otherwise
                // inflates discover_list_layout.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, context, R.layout.discover_list_layout);

                iv_discover_img = commonViewHolder.getView(R.id.iv_discover_img, ImageView.class);
                tv_discover_name = commonViewHolder.getView(R.id.tv_discover_name, TextView.class);
                tv_discover_content = commonViewHolder.getView(R.id.tv_discover_content, TextView.class);

                Glide.with(getActivity()).load(dataList.get(i).getPicture())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .centerCrop()
                        .into(iv_discover_img);

                tv_discover_name.setText(dataList.get(i).getTitle());
                tv_discover_content.setText(dataList.get(i).getDesc());
                // The holder's row view is returned so the list can recycle it later.
                return commonViewHolder.converView;
            }
        });
        lv_discover_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The detail screen receives only the article_id of the tapped row, looked up
                // again in dataList by position.
                Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("article_id", dataList.get(i).getArticle_id());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Renders the community strip: one card per post, followed by one extra "see more" card.
     */
    private void communityData() {
        // Clearing first keeps repeated responses from stacking cards.
        if (ll_home_community_content != null && ll_home_community_content.getChildCount() > 0) {
            ll_home_community_content.removeAllViews();
        }


        // Runs one step past the list; for example 3 posts give indexes 0 to 3, where 0 to 2 are
        // post cards and 3 is the "see more" card.
        for (int i = 0; i < listbean.size()+1; i++) {

            //获取xml中的布局，inflate()会自动将其转为View
            RelativeLayout QuestionView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.activity_home_community_layout, null);

            LinearLayout ll_home_comm = (LinearLayout) QuestionView.findViewById(R.id.ll_home_comm);
            ImageView iv_comm_icon = (ImageView) QuestionView.findViewById(R.id.iv_comm_icon);
            TextView tv_comm_nick = (TextView) QuestionView.findViewById(R.id.tv_comm_nick);
            TextView tv_comm_title = (TextView) QuestionView.findViewById(R.id.tv_comm_title);
            TextView tv_comm_content = (TextView) QuestionView.findViewById(R.id.tv_comm_content);
            TextView tv_comm_date = (TextView) QuestionView.findViewById(R.id.tv_comm_date);

            LinearLayout ll_home_comm_next = (LinearLayout) QuestionView.findViewById(R.id.ll_home_comm_next);


            // The tag records the card's index; the cards themselves carry no click handler, and
            // only the last card's "see more" view does.
            QuestionView.setTag(i);
            if (QuestionView != null && ll_home_community_content != null) {
                ll_home_community_content.addView(QuestionView);
            }


            // Every card holds both the post view and the "see more" view, and one of them is
            // hidden depending on the index.
            if (i < listbean.size()) {
                ll_home_comm.setVisibility(View.VISIBLE);
                ll_home_comm_next.setVisibility(View.GONE);

                tv_comm_nick.setText(listbean.get(i).getAuthor());
                tv_comm_title.setText(listbean.get(i).getTitle());
                tv_comm_content.setText(listbean.get(i).getBlog_description());
                tv_comm_date.setText(listbean.get(i).getDate_added());

                Glide.with(getActivity()).load(listbean.get(i).getAvatar())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(iv_comm_icon);
            } else {
                //最后一项为“查看更多”
                ll_home_comm.setVisibility(View.GONE);
                ll_home_comm_next.setVisibility(View.VISIBLE);
                ll_home_comm_next.setClickable(true);
                ll_home_comm_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens MainActivity with the "dialog" extra "2".
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("dialog", "2");
                        getActivity().startActivity(intent);
                    }
                });

            }

        }
    }

    /**
     * Requests the newest community posts and renders them with communityData.
     */
    private void initCommunity() {
        //社区最新动态
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> mapPrams = new HashMap<String, String>();
        mapPrams.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-host.example/index.php?route=api/app_community/newBlog", mapPrams, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                if (getActivity() == null) {
                    return;
                }
                LogUtils.e("321", "----   likely  e " + e);
                Utils.showToastInUI(getActivity(), "连接服务器超时");

            }

            @Override
            public void getResponse(String s) {
                LogUtils.e("321", "----   likely   " + s);
                Alter_Shop_Resp response = new Gson().fromJson(s, Alter_Shop_Resp.class);
                if (response.getCode() == 0) {
                    // Stored in the field that indata also writes; communityData runs right away,
                    // so the cards come from this response.
                    listbean = response.getData();
                    communityData();
                } else if (response.getCode() != 0 && response.getCode() != -1) {
                    Utils.showToastInUI(getActivity(), response.getMsg());
                } else if (response.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                }

            }
        });

    }

    /**
     * Requests the recommended goods for the grid; codes are handled the same way as in the
     * community request.
     */
    private void indata() {
        //为您推荐
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> mapPrams = new HashMap<String, String>();
        mapPrams.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-host.example/index.php?route=api/app_recommend_goods", mapPrams, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                if (getActivity() == null) {
                    return;
                }
                LogUtils.e("321", "----   likely  e " + e);
                Utils.showToastInUI(getActivity(), "连接服务器超时");

            }

            @Override
            public void getResponse(String s) {
                Alter_Shop_Resp response = new Gson().fromJson(s, Alter_Shop_Resp.class);
                if (response.getCode() == 0) {
                    // Reassigns the shared listbean field; inlist then hands this list to a new
                    // grid adapter.
                    listbean = response.getData();
                    inlist();

                } else if (response.getCode() != 0 && response.getCode() != -1) {
                    Utils.showToastInUI(getActivity(), response.getMsg());
                } else if (response.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                }


            }
        });
    }

    /**
     * Binds the grid to a new adapter for the current listbean, or does nothing once the grid has
     * been unbound.
     */
    private void inlist() {
        if (gvHomeCommodity == null){
            return;
        }
        // The adapter keeps the list reference it is given here.
        gvHomeCommodity.setAdapter(new listAdapter(listbean));
    }

    /**
     * Requests bulletins with type "1" and language_id "1", then collects their titles for the
     * notice ticker.
     */
    private void innotice() {
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> mapPrams = new HashMap<String, String>();
        mapPrams.put("type", "1");
        mapPrams.put("language_id", "1");
        mapPrams.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-host.example/index.php?route=api/exhibition/bulletin", mapPrams, new HttpsOkUtils.HttpsOkUtilsInterface() {


            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.e("321","------  bulletin   e " + e);
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }

            @Override
            public void getResponse(String s) {
                Bulletin_Resp response = new Gson().fromJson(s, Bulletin_Resp.class);
                loadinProgress.dismiss();

                // This endpoint signals success with 1 and reports errors with 0; -1 refreshes the
                // token, and any other code is ignored.
                if (response.getCode() == 1) {
                    result1 = response.getResult();
                    Log.e("321","-------  result  " + result1);
                    listname = new ArrayList<String>();
                    // Titles are kept in response order, and the ticker shows them in that order.
                    for (int i = 0; i < result1.size(); i++) {
                        String title = result1.get(i).getTitle();
                        listname.add(title);
                    }
                    // A new call to intext here starts a fresh ticker thread, which stops any
                    // earlier one.
                    intext();

                } else if (response.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), response.getMsg());
                } else if (response.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                }
            }
        });

    }

    /**
     * Requests the home banner images with banner_id "7" and size 640 by 350; it runs from
     * onCreateView and again on every onResume.
     */
    private void incarousel() {

        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> mapPrams = new HashMap<String, String>();
        mapPrams.put("banner_id", "7");
        mapPrams.put("width", "640");
        mapPrams.put("height", "350");
        mapPrams.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop-host.example/index.php?route=api/exhibition/banner", mapPrams, new HttpsOkUtils.HttpsOkUtilsInterface() {

            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.e("321","------  banner   e " + e);
                Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String s) {
                Banner_Resp response = new Gson().fromJson(s, Banner_Resp.class);
                loadinProgress.dismiss();

                // As with bulletins, 1 is success and 0 carries a message.
                if (response.getCode() == 1) {
                    result = response.getResult();
                    // An empty result shows a toast and leaves the banner without images.
                    if (result.size() == 0) {
                        Utils.showToastInUI(getActivity(), "首页轮播图再无图片");
                    } else {
                        inlunbo();
                    }
                } else if (response.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), response.getMsg());
                } else if (response.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), getString(R.string.try_again));
                }
            }
        });
    }

    /**
     * Converts banner entries to image URLs, configures and starts the Banner widget, and routes
     * taps by link.
     */
    private void inlunbo() {

        List<String> list = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            String image = result.get(i).getImage();
            // Turns escaped slashes into plain ones; for example "img\/a.jpg" becomes "img/a.jpg".
            String replace1 = image.replace("\\/", "/");
            list.add(replace1);
        }
        // Looked up through the activity, not the bound root view, so it returns null, and nothing
        // happens, when the activity's view tree does not hold the banner.
        Banner banner = getActivity().findViewById(R.id.banner);

        if (banner == null){
            return;
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Links that contain the site's http address are used as they are and open the
                // guide screen with type "3".
                if (result.get(position).getLink().contains("http://www.shop-host.example")) {
                    SPUtil.putObject(getActivity(), "Mail", result.get(position).getLink());
                    Log.e("321", " ------    网址  " + result.get(position).getLink());

                    Intent intent1 = new Intent(getActivity(), ShopGuideActivity.class);
                    intent1.putExtra("type", "3");
                    getActivity().startActivity(intent1);
                } else {
                    // Other links are stored with the site prefix added, but the guide screen is
                    // not opened on this path; only the class lookup below can open a screen.
                    SPUtil.putObject(getActivity(), "Mail", "http://www.shop-host.example/" + result.get(position).getLink());
                    Log.e("321", " ------    网址  " + result.get(position).getLink());

                    //链接为页面类名时直接打开对应页面
                    if (result.get(position).getLink().length() > 0) {
                        // A link without "index.php" is taken as a simple class name in the
                        // Activity package; for example "ShoppingActivity" opens
                        // com.bravario.myapplication.Activity.ShoppingActivity. Links with
                        // "index.php", and empty links, open nothing.
                        if (!result.get(position).getLink().contains("index.php")) {
                            // The class is resolved at run time from the link text, so the server
                            // chooses which screen opens.
                            ClassLoader classLoader = getContext().getClassLoader();
                            Class<?> aClass = null;
                            try {
                                // A link that names no existing class throws
                                // ClassNotFoundException, which is caught, so the tap does
                                // nothing.
                                aClass = classLoader.loadClass("com.bravario.myapplication.Activity." + result.get(position).getLink());
                                Intent intent = new Intent(getActivity(), aClass);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                if (BuildConfig.DEBUG) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Shows the first bulletin title, sets the click to open the notice list, and starts the
     * 3-second ticker thread.
     */
    private void intext() {

        //公告
        verticalScrollTV = (AutoVerticalScrollTextView) getActivity().findViewById(R.id.textview_auto_roll);
        // Returning on an empty list also keeps the ticker from starting, so the handler never
        // takes a modulo by a zero size.
        if (verticalScrollTV == null || listname.isEmpty()){
            return;
        }
        verticalScrollTV.setText(listname.get(0));
        verticalScrollTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // result1 is assigned before intext runs, so the check only covers the case where
                // no bulletin data exists.
                if (result1 == null) {
                    return;
                }

                Intent intent = new Intent(getActivity(), Aletr_NoticeActivity.class);

                Bundle bundle = new Bundle();
                // The whole bulletin list is sent as one Serializable extra under "serinfo".
                bundle.putSerializable("serinfo", (Serializable) result1);
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });

        // Replacing the stored thread makes any earlier ticker's loop fail its identity check and
        // end.
        tickerThread = new Thread(){
            @Override
            public void run() {
                // The flag is read only after each sleep, so the loop ends within one 3000 ms
                // period after onDestroyView clears isRunning or a later call starts a new thread.
                while (isRunning && tickerThread == this) {
                    SystemClock.sleep(3000);
                    // Only a message code goes across; the handler on the main thread touches the
                    // view, because the ticker thread must not.
                    handler.sendEmptyMessage(199);
                }
            }
        };
        tickerThread.start();
    }


    /**
     * Created with the no-argument constructor while the fragment is constructed, so it uses that
     * thread's looper, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 199) {
                if (verticalScrollTV != null) {
                    verticalScrollTV.next();
                    // number is incremented before indexing, so the first tick shows index 1; with
                    // 3 titles, the ticks show indexes 1, 2, 0, 1 and so on.
                    number++;
                    verticalScrollTV.setText(listname.get(number % listname.size()));
                }
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, ButterKnife sets the bound fields to null, which the null checks in the
        // render helpers depend on.
        unbinder.unbind();
        // Stops the ticker loop after its current sleep, within 3000 ms.
        isRunning = false;
        // Clears the banner entries that the banner click listener indexes into.
        if (result != null) {
            result.clear();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the banner each time the fragment resumes; on first display this follows the
        // request already sent from onCreateView.
        incarousel();
    }

    /**
     * Stores the screen width in pixels in screenWidth.
     */
    private void basicParamInit() {
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

    }

    /**
     * ButterKnife routes taps on all the listed IDs to this method, and the switch chooses the
     * action by view ID.
     */
    @OnClick({R.id.ll_pay_support, R.id.tv_find_more, R.id.rl_freight_estimate, R.id.rl_first_use, R.id.homebase_iv_scan,
            R.id.homebase_iv_language, R.id.homebase_iv_message, R.id.ll_alterhome_taobao, R.id.ll_alterhome_tmall, R.id.ll_alterhome_amazon,
            R.id.ll_alterhome_Jingdong, R.id.ll_alterhome_dangdang, R.id.ll_alterhome_vip, R.id.ll_alterhome_mogujie, R.id.ll_alterhome_meilishuo,
            R.id.ll_alterhome_jumei, R.id.ll_alterhome_1688, R.id.iv_alterhome_shopone, R.id.iv_alterhome_shoptwo,
            R.id.ll_alterhome_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //海淘
            case R.id.ll_alterhome_taobao:
                // Each shop tile stores its fixed Shop_url address under "url" and opens the
                // shopping screen with "shop" set to "1".
                SPUtil.putObject(getActivity(), "url", Shop_url.taobao);
                Intent intent1 = new Intent(getActivity(), ShoppingActivity.class);
                intent1.putExtra("shop", "1");
                getActivity().startActivity(intent1);
                break;
            case R.id.ll_alterhome_tmall:
                SPUtil.putObject(getActivity(), "url", Shop_url.Tmall);
                Intent intent2 = new Intent(getActivity(), ShoppingActivity.class);
                intent2.putExtra("shop", "1");
                getActivity().startActivity(intent2);
                break;
            case R.id.ll_alterhome_amazon:
                SPUtil.putObject(getActivity(), "url", Shop_url.amazon);
                Intent intent3 = new Intent(getActivity(), ShoppingActivity.class);
                intent3.putExtra("shop", "1");
                getActivity().startActivity(intent3);
                break;
            case R.id.ll_alterhome_Jingdong:
                SPUtil.putObject(getActivity(), "url", Shop_url.Jingdong);
                Intent intent4 = new Intent(getActivity(), ShoppingActivity.class);
                intent4.putExtra("shop", "1");
                getActivity().startActivity(intent4);
                break;
            case R.id.ll_alterhome_dangdang:
                SPUtil.putObject(getActivity(), "url", Shop_url.dangdang);
                Intent intent5 = new Intent(getActivity(), ShoppingActivity.class);
                intent5.putExtra("shop", "1");
                getActivity().startActivity(intent5);
                break;
            case R.id.ll_alterhome_vip:
                SPUtil.putObject(getActivity(), "url", Shop_url.vip);
                Intent intent6 = new Intent(getActivity(), ShoppingActivity.class);
                intent6.putExtra("shop", "1");
                getActivity().startActivity(intent6);
                break;
            case R.id.ll_alterhome_mogujie:
                SPUtil.putObject(getActivity(), "url", Shop_url.mogujie);
                Intent intent7 = new Intent(getActivity(), ShoppingActivity.class);
                intent7.putExtra("shop", "1");
                getActivity().startActivity(intent7);
                break;
            case R.id.ll_alterhome_meilishuo:
                SPUtil.putObject(getActivity(), "url", Shop_url.meilishuo);
                Intent intent8 = new Intent(getActivity(), ShoppingActivity.class);
                intent8.putExtra("shop", "1");
                getActivity().startActivity(intent8);
                break;
            case R.id.ll_alterhome_jumei:
                SPUtil.putObject(getActivity(), "url", Shop_url.jumeiyoupin);
                Intent intent9 = new Intent(getActivity(), ShoppingActivity.class);
                intent9.putExtra("shop", "1");
                getActivity().startActivity(intent9);
                break;
            case R.id.ll_alterhome_1688:
                SPUtil.putObject(getActivity(), "url", Shop_url.a1688);
                Intent intent10 = new Intent(getActivity(), ShoppingActivity.class);
                intent10.putExtra("shop", "1");
                getActivity().startActivity(intent10);
                break;
            //更多
            case R.id.ll_alterhome_more:
                // "More" opens the search screen instead of a shop page.
                Intent intent11 = new Intent(getActivity(), AletrBehalfActivity.class);
                getActivity().startActivity(intent11);
                break;
            case R.id.iv_alterhome_shopone:
                SPUtil.putObject(getActivity(), "url", Shop_url.schoolbag);
                Intent intent12 = new Intent(getActivity(), ShoppingActivity.class);
                intent12.putExtra("shop", "1");
                getActivity().startActivity(intent12);
                break;
            case R.id.iv_alterhome_shoptwo:
                SPUtil.putObject(getActivity(), "url", Shop_url.beddings);
                Intent intent13 = new Intent(getActivity(), ShoppingActivity.class);
                intent13.putExtra("shop", "1");
                getActivity().startActivity(intent13);
                break;
            //消息
            case R.id.homebase_iv_message:
                // Sends the bulletin list under "serinfo"; before the bulletin request succeeds
                // the extra holds null.
                Intent intent15 = new Intent(getActivity(), AletrMessageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("serinfo", (Serializable) result1);
                intent15.putExtras(bundle);
                getActivity().startActivity(intent15);
                break;
            case R.id.homebase_iv_scan:
                //扫描
                if (TextUtils.isEmpty(SPUtil.getString(getActivity(), "customerid"))) {
                    // Without a stored customer id, scanning opens login first.
                    Intent intent16 = new Intent(getActivity(), AletrLoginActivity.class);
                    intent16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent16);
                } else {
                    //相机--再次检查相机权限
                    if (CommonUtil.isCameraCanUse()) {
                        // If the camera is usable, the scanner starts at once; its result comes
                        // back through onActivityResult.
                        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE);
                    } else {
                        // Otherwise it asks for the location, storage, phone-state and camera
                        // permissions together through Acp.
                        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_PHONE_STATE,
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.CAMERA)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // When every requested permission is granted, the scanner
                                        // opens.
                                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        // If any permission is denied, every activity held by
                                        // AppManager is finished, and the scanner opens only if
                                        // the camera check now passes.
                                        AppManager.getAppManager().finishAllActivity();
                                        if (CommonUtil.isCameraCanUse()) {
                                            Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE);
                                        }
                                    }
                                });

                    }
                }
                break;
            //支付服务
            case R.id.ll_pay_support:
                Intent intent17 = new Intent(getActivity(), AlertPaymentSupportActivity.class);
                intent17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent17);
                break;
            case R.id.rl_freight_estimate:
                //运费预估
                Intent intent18 = new Intent(getActivity(), AletrEstimateActivity.class);
                intent18.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent18);
                break;
            case R.id.rl_first_use:
                //第一次使用
                Intent intent20 = new Intent(getActivity(), AlertFirstUseActivity.class);
                intent20.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent20);
                break;
            //更多发现
            case R.id.tv_find_more:
                // Opens MainActivity with the "dialog" extra "3".
                Intent intent19 = new Intent(getActivity(), MainActivity.class);
                intent19.putExtra("dialog", "3");
                getActivity().startActivity(intent19);
                break;
            case R.id.homebase_iv_language:
                // Switching the language restarts the app after a delay; see settingLanguage.
                settingLanguage();
                break;
        }
    }


    /**
     * Sets the language icon and, on first run, chooses and saves a language.
     */
    public void getgLanguage() {
        String systemLanguage = SystemUtils.getSystemLanguage();

        String language = SPUtil.getString(getActivity(), "Language");
        // An empty "Language" preference means first run: the system language decides, with "en"
        // giving English and any other value Chinese ("ch").
        if (language.isEmpty()) {
            if (systemLanguage.equals("en")) {
                //英语
                homebaseIvLanguage.setBackgroundResource(R.drawable.icon_language_en);

                SPUtil.putObject(getActivity(), "Language", "en");
                SystemUtils.setLanguage(getActivity(), "en");
            } else {
                //中文
                SPUtil.putObject(getActivity(), "Language", "ch");
                homebaseIvLanguage.setBackgroundResource(R.drawable.icon_language_cn);
                SystemUtils.setLanguage(getActivity(), "ch");
            }

        } else {
            // Saved values other than "en" show the Chinese icon.
            if (language.equals("en")) {
                homebaseIvLanguage.setBackgroundResource(R.drawable.icon_language_en);
            } else {
                homebaseIvLanguage.setBackgroundResource(R.drawable.icon_language_cn);
            }

        }


    }

    /**
     * Switches between "en" and "ch", refreshes the token, applies the new locale and restarts the
     * app after 3000 ms.
     */
    public void settingLanguage() {
        String language = SPUtil.getString(getActivity(), "Language");
        loadinProgress.show();
        // Any value other than "en", including an empty one, switches to "en".
        if (language.equals("en")) {
            SPUtil.putObject(getActivity(), "Language", "ch");
            Apitoken.gettoken(getActivity());
            SystemUtils.setLanguage(getActivity(), "ch");

        } else {
            SPUtil.putObject(getActivity(), "Language", "en");
            Apitoken.gettoken(getActivity());
            SystemUtils.setLanguage(getActivity(), "en");
        }

        // The activity is held in a local so the delayed task does not call getActivity(), which
        // returns null once the fragment is detached.
        final Activity activity = getActivity();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //重启应用使语言生效
                activity.finish();
                // The app is restarted so the new locale applies to every screen; the progress
                // view shown above is never dismissed here.
                SystemUtils.resetApp(activity);
            }
        }, 3000);


    }


    /**
     * Handles the scanner's return: a result holding a "qcode" field opens the scan-login
     * confirmation, and any other result shows a hint.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handling depends only on resultCode equal to 161 and non-null data; requestCode is not
        // checked.
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (resultCode == RESULT_OK && data != null) {
            //获取扫描二维码/条码的结果

            Bundle bundle = data.getExtras();
            Log.e("321", "--------  bundle" + bundle);
            // A result with no extras ends here without a message.
            if (bundle == null) {
                return;
            }

            // The scanned text is read from the "qr_scan_result" extra.
            String scanResult = bundle.getString("qr_scan_result");
            Log.e("321", "-------   scanResult " + scanResult);
            // A plain substring test: only text containing the JSON key "qcode" followed by a
            // colon is parsed; anything else gets the hint toast.
            if (scanResult.contains("\"qcode\":")) {
                // Gson fills qcode and txSt from the JSON, and they go to the scan-login screen as
                // the "Qcode" and "TxSt" extras.
                Aletr_scanresult_Resp scanVideomodel = new Gson().fromJson(scanResult, Aletr_scanresult_Resp.class);
                if (scanVideomodel != null) {
                    String qcode = scanVideomodel.getQcode();
                    String txSt = scanVideomodel.getTxSt();
                    Intent scanIntent = new Intent(getActivity(), AletrScanloginActivity.class);
                    scanIntent.putExtra("Qcode", qcode);
                    scanIntent.putExtra("TxSt", txSt);
                    getActivity().startActivity(scanIntent);
                }
            } else {
                // Shown for scans that are not login codes.
                Utils.showToastInUI(getActivity(), getString(R.string.login_scan_code));
            }


        }
    }


    /**
     * Grid adapter for recommended goods. Each cell shows an image, name, price and title, and a
     * tap on the image opens the product.
     */
    private class listAdapter extends BaseAdapter {
        private List<Alter_Shop_Resp.ResultBean> listbean;

        /**
         * Keeps the given reference; the list is not copied.
         */
        public listAdapter(List<Alter_Shop_Resp.ResultBean> listbean) {
            this.listbean = listbean;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so a response with no data gives an empty grid.
            return listbean == null ? 0 : listbean.size();
        }

        @Override
        public Object getItem(int i) {
            return listbean.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Standard holder pattern: a new cell is inflated and its child views are cached in
            // the tag, and a recycled cell reuses them.
            if (convertView == null) {
                //导入布局并赋值给convertview
                viewHolder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.item_alterhome_list, null);
                viewHolder.iv_alterhome_map = (ImageView) convertView.findViewById(R.id.iv_alterhome_map);
                viewHolder.tv_alterhome_name = (TextView) convertView.findViewById(R.id.tv_alterhome_name);
                viewHolder.tv_alterhome_price = (TextView) convertView.findViewById(R.id.tv_alterhome_price);
                viewHolder.tv_home_goods_title = (TextView) convertView.findViewById(R.id.tv_home_goods_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The image is reloaded on every bind so a recycled cell does not keep the previous
            // item's picture.
            Glide.with(getActivity()).load(listbean.get(position).getGoods_picture())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(viewHolder.iv_alterhome_map);

            // The price is prefixed with the U+00A5 sign, and then the full text, that sign and 1
            // are passed to StringUtils.setTextSize for the same view.
            viewHolder.tv_alterhome_price.setText("\u00A5" + listbean.get(position).getGoods_price());
            StringUtils.setTextSize(viewHolder.tv_alterhome_price.getText().toString(), "\u00A5", 1, viewHolder.tv_alterhome_price);
            viewHolder.tv_alterhome_name.setText(listbean.get(position).getGoods_name());
            viewHolder.tv_home_goods_title.setText(listbean.get(position).getTitle());

            //点击事件
            viewHolder.iv_alterhome_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The listener is set again on every bind, so a recycled cell always uses its
                    // current position.
                    String goods_url = listbean.get(position).getGoods_url();

                    // Addresses containing either of the two checked substrings open the detail
                    // screen; all other addresses open the general shopping screen. Both store the
                    // address under "url".
                    if (goods_url.contains("taobao") || goods_url.contains("tmall")) {
                        SPUtil.putObject(getActivity(), "url", goods_url);
                        Intent intent1 = new Intent(getActivity(), ShoppingDetailActivity.class);
                        intent1.putExtra("shop", "1");
                        getActivity().startActivity(intent1);

                    } else {
                        SPUtil.putObject(getActivity(), "url", goods_url);
                        Intent intent1 = new Intent(getActivity(), ShoppingActivity.class);
                        intent1.putExtra("shop", "1");
                        getActivity().startActivity(intent1);
                    }
                }
            });

            // The same view object is returned so the grid can recycle it.
            return convertView;
        }
    }
    /**
     * Caches a grid cell's child views so findViewById runs only when the cell is inflated.
     */
    private class ViewHolder {
        ImageView iv_alterhome_map;   //商品图片
        TextView tv_alterhome_name;     //商品名称
        TextView tv_alterhome_price;     //商品价格
        TextView tv_home_goods_title;
    }
}

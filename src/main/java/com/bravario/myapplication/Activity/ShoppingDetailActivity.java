/*
 * Shows a product detail screen for a product URL saved earlier under the "url" preference, and
 * lets the user collect the product, add it to the cart or add it to a listing through a tag
 * dialog. onCreate reads the customer id and token, then sends two POST requests to the same
 * product-detail route. incapture fills the views through initData and inlunbo, while
 * aletrincapture2 quietly caches a parse result in yuresponse and yuresult. The specification and
 * add-cart clicks use that cache to open ShopTagDiglog at once, or fall back to aletrincapture,
 * which fetches the result and then opens the dialog itself.
 */
package com.bravario.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.ShopTagDiglog;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Aletr_addcollect_Resp;
import com.bravario.myapplication.bean.Alter_ShopCapture_Resp;
import com.bravario.myapplication.bean.ShoppingGoodsDetail;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.tabGround.TagContainerLayout;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.GlideImageLoader;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class ShoppingDetailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.iv_shopDetail_cart)
    ImageView ivShoppingReturn;
    @BindView(R.id.iv_shopDetail_collect)
    ImageView ivShoppingAdvance;
    @BindView(R.id.bt_addshopcart_use)
    Button ivShopCrat;
    @BindView(R.id.bt_shopDetail_use)
    Button btShoppingUse;
    /**
     * Mode string: "1" or "2". It picks the screen the cart icon opens, the label of the add
     * button, and is passed both to ShopTagDiglog and to AddManuallyCartActivity as "type". It
     * starts as the "shop" intent extra, and the purchasing and transshipment buttons overwrite
     * it.
     */
    private String shop;

    @BindView(R.id.ll_goods_bottom)
    LinearLayout ll_goods_bottom;
    @BindView(R.id.fl_goodsDetail_bottom)
    FrameLayout fl_goodsDetail_bottom;

    /**
     * Read once in onCreate from SPUtil. An empty value sends the collect, specification and
     * add-cart clicks to AletrLoginActivity instead.
     */
    private String customerId;
    /**
     * Sent as api_token with every request. incollect, aletrincapture and aletrincapture2 read it
     * from SPUtil again, so they pick up a token refreshed by Apitoken.gettoken after a -1
     * response.
     */
    private String token;

    private String inurl = "";//抓取链接

    @BindView(R.id.iv_goods_Source)
    ImageView ivGoodsSourceImg;//商品的图标，来自淘宝或者天猫
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;//商品标题
    @BindView(R.id.tv_goods_oldprice)
    TextView tvGoodsOldprice;//商品原价格
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;//商品折扣价格
    @BindView(R.id.tv_goods_Source)
    TextView tvGoodsSource;//商品来源：天猫或者淘宝
    @BindView(R.id.et_goods_freight)
    EditText etGoodsFreight;//商品运费
    @BindView(R.id.tv_describe)
    TextView tv_describe;//描述相符
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;//物流服务
    @BindView(R.id.tv_service)
    TextView tv_service;//服务态度
    @BindView(R.id.tv_goods_storeName)
    TextView tvGoodsStoreName;//店名
    @BindView(R.id.tv_goods_compositeNum)
    TextView tvGoodsCompositeNum;//综合分数

    private KProgressView loadinProgress;
    private KProgressHUD kProgressHUD;

    /**
     * Stays null until incapture gets code 1 with a result that has a title. The parse callbacks
     * check it for null to decide whether they still need to start the detail request.
     */
    private ShoppingGoodsDetail result = null;//item_detail 对象
    private String resolution;//解析类型 1为加购，2为转运

    @BindView(R.id.scrollView_bg)
    ScrollView scrollView_bg;

    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.toptitle)
    TextView toptitle;

    /**
     * The steps from layout binding to the scroll reset run even when no "shop" extra is given.
     * The login data and progress view are also set up, but in that case no request is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_detail);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        toptitle.setText(R.string.detail);

        RelativeLayout banner_bg = findViewById(R.id.banner_bg);
        // The banner area's height is set to the screen width in pixels, so it is as tall as it is
        // wide. The cast assumes its parent lays it out as a LinearLayout.
        int screenWidth_ = getResources().getDisplayMetrics().widthPixels; // 屏幕宽度（像素）
        LinearLayout.LayoutParams zhifu = (LinearLayout.LayoutParams) banner_bg.getLayoutParams();
        zhifu.height = screenWidth_;
        banner_bg.setLayoutParams(zhifu);
        // Scrolls the page to its top after the layout change, so the screen opens at the banner.
        scrollView_bg.fullScroll(View.FOCUS_UP);
        scrollView_bg.scrollTo(0, -10);


        customerId = (String) SPUtil.getString(ShoppingDetailActivity.this, "customerid");
        token = (String) SPUtil.getString(ShoppingDetailActivity.this, "token");
        loadinProgress = new KProgressView(ShoppingDetailActivity.this, true);

        Intent intent = getIntent();
        shop = intent.getStringExtra("shop");

        // With no mode, no URL is read and neither request starts, so the screen stays empty.
        if (TextUtils.isEmpty(shop)) {
            return;
        }

        if (shop.equals("2")) {
            ivShopCrat.setText(R.string.add_listing);
        }
        // Both requests below send this URL. They start one after the other without waiting;
        // incapture shows the progress view, and aletrincapture2 runs without it.
        inurl = (String) SPUtil.getString(ShoppingDetailActivity.this, "url");
        incapture();//抓取页面

        aletrincapture2();//解析页面
    }

    /**
     * One handler for every clickable view. The specification and add-cart cases share the same
     * login gate, URL check and dialog path.
     */
    @OnClick({R.id.back, R.id.iv_shopDetail_collect, R.id.iv_shopDetail_cart, R.id.bt_addshopcart_use, R.id.bt_shopDetail_use
            , R.id.bt_purchasing, R.id.bt_transshipment,
            R.id.tv_goods_warehouse, R.id.tv_goods_estimate, R.id.bt_check_web, R.id.rl_goods_specifications, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_goods_specifications:
                // Without a customer id the login screen opens and the click does nothing else.
                // The flags start it as a new task that does not appear in the recent apps list.
                if (TextUtils.isEmpty(customerId)) {
                    Intent intent = new Intent(ShoppingDetailActivity.this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                    return;
                }

                // The pattern accepts any string that contains at least one "=", so for example
                // "item.htm?id=135" passes. A URL with no "=" passes only if it contains
                // "/product"; any other URL shows a toast and stops.
                Pattern pattern = Pattern.compile("[\\s\\S]*?[\\s\\S]*=[\\s\\S]*");
                Matcher m = pattern.matcher(inurl);
                Log.e("321", "---------3 5       " + inurl);
                if (!m.find()) {
                    //抓取地址不带id=135这样，抓取不到详情
                    if (!inurl.contains("/product")) {
                        Utils.showToastInUI(getApplicationContext(), "请进入商品详情页面，才能抓取商品");
                        return;
                    }
                }
                // The dialog always gets resolution "1" from this path, even when the
                // transshipment button set it to "2" earlier.
                resolution = "1";
                // yuresult is filled by the silent parse from onCreate. While it is still null,
                // aletrincapture fetches the result and opens the dialog itself; otherwise the
                // cached result and response are shown with no network call.
                if (yuresult == null) {
                    aletrincapture();
                } else {
                    new ShopTagDiglog.Builder(this)
                            //Dialog 每个标签的背景色
                            .setBanViewColor(new TagContainerLayout.ViewColor())
                            //弹框数据
                            .setTagBean(yuresult, yuresponse, resolution, shop)
                            .create()
                            .show();
                }
                break;
            // Collecting needs a logged-in customer. It then posts the current URL through
            // incollect.
            case R.id.iv_shopDetail_collect:
                if (TextUtils.isEmpty(customerId)) {
                    Intent intent = new Intent(ShoppingDetailActivity.this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                    return;
                }
                Log.e("321", "---------3 5       " + inurl);
                incollect();
                break;
            // The cart icon opens the listing screen in mode "2" and the main screen in mode "1",
            // each with dialog "1". Any other mode does nothing.
            case R.id.iv_shopDetail_cart:
                if ("2".equals(shop)) {
                    Intent intent = new Intent(ShoppingDetailActivity.this, AletrInventoryActivity.class);
                    intent.putExtra("dialog", "1");//无参数  弹框
                    startActivity(intent);
                } else if ("1".equals(shop)) {
                    Intent intent = new Intent(ShoppingDetailActivity.this, MainActivity.class);
                    intent.putExtra("dialog", "1");//无参数  弹框
                    startActivity(intent);
                }
                break;
            case R.id.bt_check_web:
                // Stores the current URL under the same "url" key that onCreate reads, then opens
                // ShoppingActivity with the current mode.
                SPUtil.putObject(ShoppingDetailActivity.this, "url", inurl);

                Intent intentweb = new Intent(ShoppingDetailActivity.this, ShoppingActivity.class);
                intentweb.putExtra("shop", shop);
                startActivity(intentweb);
                break;
            case R.id.bt_addshopcart_use:

                // Same login gate as the specification case.
                if (TextUtils.isEmpty(customerId)) {
                    Intent intent = new Intent(ShoppingDetailActivity.this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                    return;
                }

                // Same URL check as the specification case: a URL with "=" passes, and one without
                // it must contain "/product".
                Pattern pattern1 = Pattern.compile("[\\s\\S]*?[\\s\\S]*=[\\s\\S]*");
                Matcher m1 = pattern1.matcher(inurl);
                Log.e("321", "---------3 5       " + inurl);
                if (!m1.find()) {
                    //抓取地址不带id=135这样，抓取不到详情
                    if (!inurl.contains("/product")) {
                        Utils.showToastInUI(getApplicationContext(), "请进入商品详情页面，才能抓取商品");
                        return;
                    }
                }
                resolution = "1";
                if (yuresult == null) {
                    aletrincapture();
                } else {
                    new ShopTagDiglog.Builder(this)
                            //Dialog 每个标签的背景色
                            .setBanViewColor(new TagContainerLayout.ViewColor())
                            //弹框数据
                            .setTagBean(yuresult, yuresponse, resolution, shop)
                            .create()
                            .show();
                }
                break;
            // Replaces the bottom mode chooser with the action bar and sets purchasing mode ("1").
            // The button keeps whatever label it already has.
            case R.id.bt_purchasing:
                ll_goods_bottom.setVisibility(View.GONE);
                fl_goodsDetail_bottom.setVisibility(View.VISIBLE);
                shop = "1";
                resolution = "1";
                break;
            // Same switch as purchasing, but for transshipment: mode and resolution become "2",
            // and the add button is relabelled as onCreate does for mode "2".
            case R.id.bt_transshipment:
                ll_goods_bottom.setVisibility(View.GONE);
                fl_goodsDetail_bottom.setVisibility(View.VISIBLE);
                ivShopCrat.setText(R.string.add_listing);
                shop = "2";
                resolution = "2";
                break;
            // Opens manual entry with the current URL and mode. No login check happens on this
            // path.
            case R.id.bt_shopDetail_use:
                Intent intent = new Intent(ShoppingDetailActivity.this, AddManuallyCartActivity.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("url",inurl);
                intent.putExtra("type",shop);
                startActivity(intent);
                break;
            case R.id.tv_goods_estimate:
                Intent intentestiamte = new Intent(ShoppingDetailActivity.this, AletrEstimateActivity.class);
                intentestiamte.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intentestiamte);
                break;
            case R.id.tv_goods_warehouse:
                Intent intentwarehose = new Intent(ShoppingDetailActivity.this, AletrWarehouseActivity.class);
                intentwarehose.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intentwarehose);
                break;
            default:
                break;
        }
    }


    /**
     * 抓取页面
     */
    private void incapture() {
        // Full detail request that fills the screen. It shows the progress view and uses longer
        // timeouts than the other requests: 35 s connect, 25 s read and 10 s write. It can be
        // started from onCreate and from both parse callbacks.
        new Gson();
        loadinProgress.show();
        OkHttpUtils
                .post()//
                .url("https://www.shopapi.example/index.php?route=api/product/item_detail")//
                .addParams("item_url", inurl)//
                .addParams("api_token", token)
                .build()
                .connTimeOut(35000)
                .readTimeOut(25000)
                .writeTimeOut(10000)
                .execute(new Callback<ShoppingGoodsDetail>() {
                    // Runs before the callbacks. The body is logged and then mapped to
                    // ShoppingGoodsDetail by Gson.
                    @Override
                    public ShoppingGoodsDetail parseNetworkResponse(Response response) throws Exception {
                        String o = response.body().string();
                        Log.e("js", o);
                        return new Gson().fromJson(o, ShoppingGoodsDetail.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.Data_acquisition_failure));
                    }

                    // Every answer dismisses the progress view first. Any code other than 1 shows
                    // the add-items toast.
                    @Override
                    public void onResponse(ShoppingGoodsDetail response) {
                        loadinProgress.dismiss();
                        int code = response.getCode();

                        // The views are filled only when the result exists and has a title. A
                        // code-1 answer without a title leaves the screen unchanged and shows no
                        // message.
                        if (code == 1) {
                            ShoppingGoodsDetail.ResultBean result_beau = response.getResult();
                            if (result_beau != null) {
                                if (result_beau.getTitle() != null) {
                                    try {
                                        // result is stored before initData runs, because initData
                                        // and inlunbo read it rather than a parameter. Any
                                        // exception while binding, such as an unparsable score, is
                                        // caught and shown as a failure toast.
                                        result = response;
                                        initData();
                                    } catch (Exception e) {
                                        Log.e("321", "--------- e " + e);
                                        Utils.showToastInUI(getApplicationContext(), getString(R.string.Data_acquisition_failure));
                                    }

                                }
                            }
                        } else {
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.Data_add_items));
                        }
                    }
                });
    }

    /**
     * Copies the fields of result into the views, then builds the image banner. incapture calls it
     * only after it has stored a result that has a title.
     */
    private void initData() {

        ShoppingGoodsDetail.ResultBean result_bean = result.getResult();
        tvGoodsTitle.setText(result_bean.getTitle() != null ? result_bean.getTitle() : "");//商品标题
        tvGoodsPrice.setText("¥ " + result_bean.getPrice());
        // Both price views get the price with a "¥" prefix. StringUtils.setTextSize is then
        // applied to the "¥" part of each text.
        StringUtils.setTextSize(tvGoodsPrice.getText().toString(), "¥", 1, tvGoodsPrice);
        tvGoodsOldprice.setText("¥" + result_bean.getPrice());//商品原价格
        StringUtils.setTextSize(tvGoodsOldprice.getText().toString(), "¥", 1, tvGoodsOldprice);
        // The strike-through flag is set while anti-aliasing is kept, so the old price is drawn
        // crossed out.
        tvGoodsOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|
                Paint.ANTI_ALIAS_FLAG);   //中间横线

        // The mall value picks the source icon and label. Any value other than the two checked
        // leaves both as laid out.
        if ("taobao".equals(result.getMall())) {
            ivGoodsSourceImg.setBackgroundResource(R.drawable.shop_taobao); //商品来源图标
            tvGoodsSource.setText("商品来自淘宝");//商品来源：天猫或者淘宝
        } else if ("tmall".equals(result.getMall())) {
            ivGoodsSourceImg.setBackgroundResource(R.drawable.shop_tmall);
            tvGoodsSource.setText("商品来自天猫");
        }

        // The freight text is replaced only by a non-empty fee, so a null or empty fee keeps the
        // field's current text.
        if (result_bean.getPost_fee() != null) {
            if (result_bean.getPost_fee().length() > 0) {
                etGoodsFreight.setText(result_bean.getPost_fee());//商品运费
            }
        }


        // The three scores are shown only when all of them are non-empty. Each is parsed as a
        // double and formatted with one decimal.
        if (!TextUtils.isEmpty(result_bean.getShop_score().getItem_score())
                && !TextUtils.isEmpty(result_bean.getShop_score().getDelivery_score())
                && !TextUtils.isEmpty(result_bean.getShop_score().getService_score())) {

            tv_describe.setText(String.format("%.1f", Double.parseDouble(result_bean.getShop_score().getItem_score())));//用户评价
            tv_logistics.setText(String.format("%.1f", Double.parseDouble(result_bean.getShop_score().getDelivery_score())));
            tv_service.setText(String.format("%.1f", Double.parseDouble(result_bean.getShop_score().getService_score())));//用户评价
            // The composite is the plain mean of the three scores. For example, 4.8, 4.7 and 4.9
            // add up to 14.4, and 14.4 / 3 = 4.8, shown as "4.8".
            double allvalue = (Double.parseDouble(result_bean.getShop_score().getService_score()) + Double.parseDouble(result_bean.getShop_score().getItem_score()) + Double.parseDouble(result_bean.getShop_score().getDelivery_score())) / 3;
            tvGoodsCompositeNum.setText(String.format("%.1f", allvalue));//综合分数
        }

        tvGoodsStoreName.setText(result_bean.getNick());//店铺名字
        inlunbo();
    }

    /**
     * Returns the display width in pixels for the given context. onCreate reads the same value
     * directly.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Builds the image carousel from the result's image list. A null list returns before the
     * banner is touched.
     */
    private void inlunbo() {
        List<String> lb = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        if (result.getResult().getImages() == null) {
            return;
        }
        for (int i = 0; i < result.getResult().getImages().size(); i++) {
            // Escaped slashes in each image URL are undone, so a\/b becomes a/b before the image
            // loader sees it.
            lb.add(result.getResult().getImages().get(i).replace("\\/", "/"));
            // Builds one position label per image: with three images the labels are "1/3", "2/3"
            // and "3/3". The same count is used to set the banner titles.
            list1.add(String.format("%d", i + 1) + "/" + result.getResult().getImages().size());
        }

        // Every banner setting is applied before start(), and the click listener is attached
        // afterwards. Nothing is done if the layout has no banner view.
        Banner banner = findViewById(R.id.banner_goods);
        if (banner != null) {
            //设置banner样式
            banner.setBannerStyle(2);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(lb);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置标题集合（当banner样式有显示title时）
            banner.setBannerTitles(lb);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2500);
            //设置轮播标题
            banner.setBannerTitles(list1);
            banner.setIndicatorGravity(7);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // A tap opens the photo viewer with all cleaned image URLs and the tapped index. The
            // cast works because lb is created as an ArrayList.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //点击某条
                    Intent intent = new Intent(ShoppingDetailActivity.this, photoViewActivity.class);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) lb);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            });
        }
    }

    /*
     * 收藏接口
     *
     * */
    private void incollect() {
        // Adds the current URL to the wishlist for the customer. It uses the library's default
        // timeouts, unlike incapture.
        loadinProgress.show();
        token = (String) SPUtil.getString(ShoppingDetailActivity.this, "token");

        OkHttpUtils
                .post()//
                .url("https://www.shopapi.example/index.php?route=api/wishlist/add")//
                .addParams("customer_id", customerId)
                .addParams("url", inurl)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_addcollect_Resp>() {
                    @Override
                    public Aletr_addcollect_Resp parseNetworkResponse(Response response) throws Exception {
                        String o = response.body().string();
                        Log.e("321", "------   body  " + o);
                        return new Gson().fromJson(o, Aletr_addcollect_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Utils.showToastInUI(ShoppingDetailActivity.this, getString(R.string.Data_acquisition_failure));
                        Log.e("321", "------   e  " + e);
                    }

                    @Override
                    public void onResponse(Aletr_addcollect_Resp resp) {
                        loadinProgress.dismiss();
                        // For codes 1 and 0 the server's message is shown as it is. For -1 the
                        // token is refreshed and the user is asked to try again. Any other code
                        // only closes the progress view.
                        if (resp.getCode() == 1) {
                            Utils.showToastInUI(ShoppingDetailActivity.this, resp.getMsg());
                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(ShoppingDetailActivity.this, resp.getMsg());
                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(ShoppingDetailActivity.this);
                            Utils.showToastInUI(ShoppingDetailActivity.this, getString(R.string.try_again));
                        }

                    }
                });
    }


    /**
     * 商品解析
     */
    private void aletrincapture() {
        // Parse request used when the user acts before the silent parse from onCreate has cached a
        // result. It shows progress and opens the tag dialog itself on success.
        loadinProgress.show();
        token = (String) SPUtil.getString(ShoppingDetailActivity.this, "token");
        OkHttpUtils
                .post()//
                .url("https://www.shopapi.example/index.php?route=api/product/item_detail")//
                .addParams("item_url", inurl)//
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_ShopCapture_Resp>() {
                    @Override
                    public Alter_ShopCapture_Resp parseNetworkResponse(Response response) throws Exception {
                        String o = response.body().string();
                        LogUtils.e("321", "--------- body " + o);
                        LogUtils.e("321", "--------- inurl " + inurl);
                        return new Gson().fromJson(o, Alter_ShopCapture_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "--------- e " + e);
                        Utils.showToastInUI(getApplicationContext(), getString(R.string.Data_acquisition_failure));
                    }

                    @Override
                    public void onResponse(Alter_ShopCapture_Resp resp) {
                        loadinProgress.dismiss();
                        // The result is read before the code is checked, so it may be null for
                        // codes other than 1.
                        Alter_ShopCapture_Resp.ResultBean result_bean = resp.getResult();

                        if (resp.getCode() == 1) {
                            if (result_bean == null) {
                                Utils.showToastInUI(getApplicationContext(), getString(R.string.Data_add_items));
                            } else {
                                // The detail request starts again only if no detail is stored yet.
                                // The dialog opens right away and does not wait for that request.
                                if (result == null) {
                                    incapture();//抓取信息
                                }
                                new ShopTagDiglog.Builder(ShoppingDetailActivity.this)
                                        //Dialog 每个标签的背景色
                                        .setBanViewColor(new TagContainerLayout.ViewColor())
                                        //弹框数据
                                        .setTagBean(result_bean, resp, resolution, shop)
                                        .create()
                                        .show();
                            }

                        } else if (resp.getCode() == 0) {
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.Data_add_items));
                        } else if (resp.getCode() == -1) {
                            // A -1 code refreshes the token through the application context. The
                            // user must then tap again, since this request is not repeated.
                            Apitoken.gettoken(getApplication());
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
                        }
                    }
                });
    }

    /**
     * 商品解析
     */
    private Alter_ShopCapture_Resp yuresponse;
    /**
     * Parse result cached by aletrincapture2 and read by the specification and add-cart clicks. It
     * stays null until a code-1 answer with a non-null result arrives, and yuresponse is set
     * together with it.
     */
    private Alter_ShopCapture_Resp.ResultBean yuresult;
    /**
     * Counts failed silent parses, whether an error or a code-1 answer with no result. It goes
     * back to 0 on success.
     */
    private int inyu = 0;

    /**
     * Silent version of aletrincapture, started from onCreate. It shows no progress view and no
     * dialog; it only caches the parse for later clicks.
     */
    private void aletrincapture2() {
        token = (String) SPUtil.getString(ShoppingDetailActivity.this, "token");
        OkHttpUtils
                .post()//
                .url("https://www.shopapi.example/index.php?route=api/product/item_detail")//
                .addParams("item_url", inurl)//
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_ShopCapture_Resp>() {
                    @Override
                    public Alter_ShopCapture_Resp parseNetworkResponse(Response response) throws Exception {
                        String o = response.body().string();
                        LogUtils.e("321", "--------- body " + o);
                        LogUtils.e("321", "--------- inurl " + inurl);
                        return new Gson().fromJson(o, Alter_ShopCapture_Resp.class);
                    }

                    // A network or parse failure is only logged and counted. The user sees
                    // nothing, and the next click falls back to aletrincapture.
                    @Override
                    public void onError(Call call, Exception e) {

                        Log.e("321", "--------- e " + e);
                        inyu += 1;
                    }

                    @Override
                    public void onResponse(Alter_ShopCapture_Resp resp) {

                        Alter_ShopCapture_Resp.ResultBean result_bean = resp.getResult();

                        // A code of 0 is ignored here. Code -1 refreshes the token and asks the
                        // user to retry, as in the other requests.
                        if (resp.getCode() == 1) {
                            if (result_bean == null) {
                                inyu += 1;
                            } else {
                                // The response and its result are cached together, so the dialog
                                // later gets a matching pair from the click handler.
                                inyu = 0;
                                yuresponse = resp;
                                yuresult = result_bean;

                                // result is still null while the detail request from onCreate is
                                // waiting for its answer, so this can start another detail request
                                // with the same URL.
                                if (result == null) {
                                    incapture();//抓取信息
                                }
                            }

                        } else if (resp.getCode() == 0) {
                        } else if (resp.getCode() == -1) {
                            // The token is refreshed through the application context, but this
                            // silent request is not sent again.
                            Apitoken.gettoken(getApplication());
                            Utils.showToastInUI(getApplicationContext(), getString(R.string.try_again));
                        }
                    }
                });
    }

}

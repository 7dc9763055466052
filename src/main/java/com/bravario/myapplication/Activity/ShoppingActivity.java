/*
 * Hosts an in-app WebView for browsing shop pages and turns the page being viewed into product,
 * cart and wishlist requests. Each http(s) navigation is stored in inurl, and a URL containing "="
 * or "/product" triggers a background prefetch of item details. The cart button then shows the tag
 * dialog from that prefetched result, or fetches the details on demand when none is cached. The
 * shop field ("1" or "2") picks the cart button label, the cart-icon target and the mode passed to
 * the dialog. customerId and the preference token decide whether requests can be made.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.ShopTagDiglog;
import com.bravario.myapplication.bean.Aletr_addcollect_Resp;
import com.bravario.myapplication.bean.Alter_ShopCapture_Resp;
import com.bravario.myapplication.bean.ShopCapture_Resp;
import com.bravario.myapplication.bean.ShopCapture_Resp_json;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.tabGround.TagContainerLayout;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The screen depends on an intent extra "shop" and on preferences "customerid", "token" and "url";
 * every view below is bound by ButterKnife in onCreate.
 */
public class ShoppingActivity extends AppCompatActivity {

    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_shopcart_use)
    Button ivShopCrat;
    @BindView(R.id.iv_shopping_collect)
    ImageView ivShoppingAdvance;
    @BindView(R.id.iv_shop_cart)
    ImageView ivShoppingReturn;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.wv_shopping)
    WebView wvShopping;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.bt_shopbehalf_use)
    Button btShoppingUse;
    @BindView(R.id.bt_transshipment)
    Button bt_transshipment;
    @BindView(R.id.bt_purchasing)
    Button bt_purchasing;
    @BindView(R.id.ll_goods_bottom)
    LinearLayout ll_goods_bottom;

    /**
     * Last http(s) URL the WebView navigated to; stays empty until the first in-page navigation,
     * so button handlers fall back to shopurl.
     */
    private String inurl = "";
    /**
     * Start page read from preferences in init and loaded as the WebView's first URL.
     */
    private String shopurl;
    private KProgressHUD kProgressHUD;
    private String customerId;
    private String token;
    /**
     * Count of consecutive prefetch failures; once it reaches 3 no more prefetch requests are
     * sent, and it returns to 0 after a prefetch that yields a result.
     */
    private int inyu = 0;
    /**
     * Set to "1" before each capture and handed to the tag dialog.
     */
    private String resolution  ;
    /**
     * Mode from the intent extra, later overwritten by the purchasing ("1") and transshipment
     * ("2") buttons.
     */
    private String shop ;
    /**
     * Prefetched response and its result for the current inurl; both null means the cart button
     * must fetch on demand.
     */
    private Alter_ShopCapture_Resp yuresponse;
    private Alter_ShopCapture_Resp.ResultBean yuresult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        // Binding must happen before any bound view is touched, including the label and title set
        // just below.
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        AppManager.getAppManager().addActivity(this);
        tvBack.setText("关闭");
        toptitle.setText("逛街");
        // An empty customer id is treated as logged out by the cart and collect buttons.
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");

        //菊花
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("亲，网络有点慢...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Without a "shop" extra the method returns before init, so the WebView is never
        // configured or loaded; mode "2" only changes the cart button label here.
        shop = getIntent().getStringExtra("shop");
        if(TextUtils.isEmpty(shop)){
            return;
        }else {
            if(shop.equals("2")){
                ivShopCrat.setText("加入清单");
            }
        }
        init();
    }

    /**
     * Reads the start URL, configures the WebView (JavaScript, zoom, DOM storage, wide viewport),
     * loads the page and installs the progress and navigation clients.
     */
    private void init() {

        shopurl = SPUtil.getString(this, "url");
        Log.e("321", "------------1        "+shopurl);
        /** 魔术设置 */
        WebSettings settings = wvShopping.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);      //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        wvShopping.requestFocus();
        wvShopping.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        //设置默认的缩放大小
        wvShopping.setInitialScale(100);
        // The page load begins before the chrome and view clients are set just below.
        wvShopping.loadUrl(shopurl);


        //设置Web视图
        wvShopping.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reports run from 0 to 100; anything below 100 keeps the bar visible
                // with the current value, and 100 hides it.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }
            }

        });
        //新打开页面
        wvShopping.setWebViewClient(new WebViewClient() {
            // String overload, used on platforms before the request-based overload; it mirrors the
            // overload below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("321", "---------3 1       "+url);
                // Only http and https URLs are loaded and recorded; other schemes fall through to
                // return true, so the WebView ignores them.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    inurl = url;
                    Log.e("321", "---------3 2       "+inurl);
                    Pattern patt = Pattern.compile("[\\s\\S]*?[\\s\\S]*=[\\s\\S]*");
                    Matcher matcher = patt.matcher(inurl);
                    if(matcher.find()||inurl.contains("/product")){
                        resolution  = "1";
                        aletrincapture2();
                    }
                }
                // Returning true tells the WebView the app handled the URL itself, which is why
                // loadUrl is called explicitly above.
                return true;
            }

            // Request overload, used on newer platforms; same logic as the string version, reading
            // the URL from the request.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().startsWith("http:") || request.getUrl().toString().startsWith("https:")) {
                    view.loadUrl(request.getUrl().toString());
                    inurl = request.getUrl().toString();
                    Log.e("321", "---------3  3      "+inurl);
                    Pattern patt = Pattern.compile("[\\s\\S]*?[\\s\\S]*=[\\s\\S]*");
                    Matcher matcher = patt.matcher(inurl);
                    if(matcher.find()||inurl.contains("/product")){
                        resolution = "1";
                        aletrincapture2();
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        //不使用缓存
        wvShopping.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Posts inurl wrapped as JSON and, on result code 1, opens InternetCommodityActivity with each
     * product field copied into an intent extra.
     */
    private void incapture() {
        Gson gson = new Gson();
        ShopCapture_Resp_json shopCapture_resp_json = new ShopCapture_Resp_json();
        shopCapture_resp_json.setUrl(inurl);
        // The server receives the URL as a JSON string in a single form field named "param".
        String json = gson.toJson(shopCapture_resp_json);

        kProgressHUD.show();
        OkHttpUtils.post()
                .url("https://www.bravario.com/index.php?route=app/product/new_product_details")
                .addParams("param", json)
                .build()
                .execute(new Callback<ShopCapture_Resp>() {
                    @Override
                    public ShopCapture_Resp parseNetworkResponse(Response response) throws Exception {

                        // The body is parsed here and the resulting object is what onResponse
                        // receives.
                        String body = response.body().string();

                        Log.e("js", body);
                        Gson gson = new Gson();
                        ShopCapture_Resp shopCapture_resp = gson.fromJson(body, ShopCapture_Resp.class);

                        return shopCapture_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(getApplicationContext(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(ShopCapture_Resp response) {
                        kProgressHUD.dismiss();
                        ShopCapture_Resp.DataBean data = response.getData();
                        // Only result code 1 opens the detail screen; any other code shows a
                        // failure toast.
                        if (data.getResultCode() == 1) {
                            ShopCapture_Resp.DataBean.ResultBean result = data.getResult();
                            Intent intent = new Intent(ShoppingActivity.this, InternetCommodityActivity.class);
                            intent.putExtra("color", result.getColor());
                            intent.putExtra("yunfei", result.getYunfei());
                            intent.putExtra("size", result.getSize());
                            intent.putExtra("num_iid", result.getNum_iid());
                            intent.putExtra("goodsname", result.getGoodsname());
                            intent.putExtra("sellerurl", result.getSellerurl());
                            intent.putExtra("storename", result.getStorename());
                            intent.putExtra("storeurl", result.getStoreurl());
                            intent.putExtra("goodsimg", result.getGoodsimg());
                            intent.putExtra("goodsprice", result.getGoodsprice());
                            intent.putExtra("oldprice", result.getOldprice());
                            intent.putExtra("item_imgs", result.getItem_imgs());
                            intent.putExtra("quantity", result.getQuantity());
                            intent.putExtra("kuncun", result.getKucun());
                            intent.putExtra("price", result.getPrice());
                            startActivity(intent);
                        } else {
                            Utils.showToastInUI(getApplicationContext(), "抓取商品失败");
                        }


                    }
                });
    }


    /**
     * One handler for all toolbar and bottom buttons, dispatched on the clicked view id.
     */
    @OnClick({R.id.iv_shop_cart , R.id.iv_shopping_collect,R.id.back, R.id.bt_shopcart_use, R.id.bt_shopbehalf_use ,R.id.bt_transshipment , R.id.bt_purchasing, R.id.tv_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:  //返回键
                // Steps back through WebView history first and closes the screen only when no
                // history is left.
                if (wvShopping.canGoBack()) {
                    wvShopping.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_back:  //返回键
                finish();
                break;
            case R.id.bt_shopcart_use://加入购物车

                //抓取商品会用到的购物车清单
                if (TextUtils.isEmpty(customerId)) {
                    intent = new Intent(this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {
                    // Before any in-page navigation inurl is empty, so the start page is used as
                    // the product URL.
                    if(TextUtils.isEmpty(inurl)){
                        inurl = shopurl;
                    }
                    Pattern patt = Pattern.compile("[\\s\\S]*?[\\s\\S]*=[\\s\\S]*");
                    Matcher matcher = patt.matcher(inurl);
                    Log.e("321", "---------3 5       "+inurl);
                    // The same "=" or "/product" test as in navigation decides whether the page
                    // counts as a product page; otherwise a toast asks the user to open a product
                    // page.
                    if(matcher.find()||inurl.contains("/product")){
                        resolution = "1";
                          // A cached prefetch result opens the dialog at once with no request;
                          // without one, aletrincapture fetches with a spinner and opens the
                          // dialog itself.
                          if (yuresult == null) {
                              aletrincapture();
                          }else {

                              ShopTagDiglog shopTagDiglog = new ShopTagDiglog.Builder(this)
                                      .setBanViewColor(new TagContainerLayout.ViewColor())
                                      .setTagBean(yuresult, yuresponse, resolution, shop)
                                      .create();
                              shopTagDiglog.show();
                          }

                    }else {
                        Utils.showToastInUI(getApplicationContext() , "请进入商品详情页面，才能抓取商品");
                    }


                }


                break;
            case R.id.bt_shopbehalf_use://代下单

                //抓取商品会用到的购物车清单
                intent = new Intent(this, AddManuallyCartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // Unlike the cart and collect cases, inurl is passed as is here, so it can still
                // be empty if no navigation happened.
                intent.putExtra("url", inurl);
                intent.putExtra("type", shop);
                startActivity(intent);
                break;
            case R.id.iv_shopping_collect://收藏
                if (TextUtils.isEmpty(customerId)) {
                    intent = new Intent(this, AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else {

                    // Same fallback to the start page as the cart button before posting to the
                    // wishlist.
                    if(TextUtils.isEmpty(inurl)){
                        inurl = shopurl;
                    }
                    Log.e("321", "---------3 5       "+inurl);
                    incollect();
                }
                break;
            case R.id.iv_shop_cart: //购物车

                // Mode "2" opens the inventory screen and mode "1" opens the main screen, both
                // with extra "dialog" set to "1"; any other mode does nothing.
                if ("2".equals(shop)){
                    intent = new Intent(this, AletrInventoryActivity.class);
                    intent.putExtra("dialog", "1");
                    startActivity(intent);
                }else if("1".equals(shop)){
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("dialog", "1");
                    startActivity(intent);
                }
                break;
            // Switching to purchasing mode relabels the cart button and hides the mode-choice bar;
            // the transshipment case does the same with mode "2".
            case R.id.bt_purchasing://代购
                shop = "1";
                ivShopCrat.setText("加入购物车");
                ll_goods_bottom.setVisibility(View.GONE);
                break;
            case R.id.bt_transshipment://中转
                shop = "2";
                ivShopCrat.setText("加入清单");
                ll_goods_bottom.setVisibility(View.GONE);
                break;
                default:
                    break;
        }
    }

    //收藏
    private void incollect() {
        // Adds inurl to the wishlist for the current customer. The token is re-read from
        // preferences rather than reused from onCreate.
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.bravario.com/index.php?route=api/wishlist/add")
                .addParams("customer_id", customerId)
                .addParams("url", inurl)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Aletr_addcollect_Resp>() {
                    @Override
                    public Aletr_addcollect_Resp parseNetworkResponse(Response response) throws Exception {

                        String body = response.body().string();
                        Log.e("321", "------   body  "+body);
                        Gson gson = new Gson();
                        Aletr_addcollect_Resp aletr_addcollect_resp = gson.fromJson(body, Aletr_addcollect_Resp.class);

                        return aletr_addcollect_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Utils.showToastInUI( ShoppingActivity.this, "连接服务器超时");
                        Log.e("321", "------   e  "+e);
                    }

                    @Override
                    public void onResponse(Aletr_addcollect_Resp aletr_addcollect_resp) {
                        kProgressHUD.dismiss();

                        // Codes 1 and 0 both show the server message; -1 calls Apitoken.gettoken
                        // and asks the user to retry; any other code only removes the spinner.
                        if (aletr_addcollect_resp.getCode() == 1) {
                            Utils.showToastInUI( ShoppingActivity.this, aletr_addcollect_resp.getMsg());

                        } else if (aletr_addcollect_resp.getCode() == 0) {

                            Utils.showToastInUI( ShoppingActivity.this, aletr_addcollect_resp.getMsg());
                        } else if (aletr_addcollect_resp.getCode() == -1) {
                            Apitoken.gettoken( ShoppingActivity.this);
                            Utils.showToastInUI( ShoppingActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }


    //抓取商品信息
    private void aletrincapture() {
        // On-demand capture for the cart button: shows the spinner, posts inurl with the token,
        // and opens the tag dialog when the result is present.
        kProgressHUD.show();
        token = SPUtil.getString(this, "token");
        OkHttpUtils
                .post()
                .url("https://www.bravario.com/index.php?route=api/product/item_detail")
                .addParams("item_url", inurl)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_ShopCapture_Resp>() {
                    @Override
                    public Alter_ShopCapture_Resp parseNetworkResponse(Response response) throws Exception {

                        String body = response.body().string();
                        // Empty-string values of these keys become empty JSON arrays before Gson
                        // runs, e.g. "sku_props":"" turns into "sku_props":[]; sku_price_list is
                        // rewritten only when the sku_props replacement applies.
                        if (body.contains("\"sku_props\":\"\"")) {
                            body = body.replace("\"sku_props\":\"\"", "\"sku_props\":[]").replace("\"sku_price_list\":\"\"", "\"sku_price_list\":[]");
                        }
                        if (body.contains("\"rate\":\"\"")) {
                            body = body.replace("\"rate\":\"\"", "\"rate\":[]");
                        }
                        LogUtils.e("321", "--------- body " + body);

                        LogUtils.e("321", "--------- inurl " + inurl);
                        Gson gson = new Gson();
                        Alter_ShopCapture_Resp shopCapture_resp = gson.fromJson(body, Alter_ShopCapture_Resp.class);

                        return shopCapture_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        kProgressHUD.dismiss();
                        Log.e("321", "--------- e " + e);
                        Utils.showToastInUI(getApplicationContext() , "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Alter_ShopCapture_Resp shopCapture_resp) {
                        kProgressHUD.dismiss();
                        Alter_ShopCapture_Resp.ResultBean result = shopCapture_resp.getResult();
                        // Code 1 with a null result shows the server message instead of the
                        // dialog; -1 calls Apitoken.gettoken and prompts a retry.
                        if (shopCapture_resp.getCode() == 1) {
                            if (result == null) {
                                Utils.showToastInUI(getApplicationContext() , shopCapture_resp.getMsg());
                            } else {

                                ShopTagDiglog shopTagDiglog = new ShopTagDiglog.Builder(ShoppingActivity.this)
                                        .setBanViewColor(new TagContainerLayout.ViewColor())
                                        .setTagBean(result, shopCapture_resp, resolution, shop)
                                        .create();
                                shopTagDiglog.show();
                            }
                        } else if (shopCapture_resp.getCode() == 0) {

                            Utils.showToastInUI(getApplicationContext() , shopCapture_resp.getMsg());
                        } else if (shopCapture_resp.getCode() == -1) {
                            Apitoken.gettoken(getApplication());
                            Utils.showToastInUI(getApplicationContext() , "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }


    //预先抓取商品信息，最多连续失败3次
    private void aletrincapture2() {
        // Clearing the cache first means the cart button never shows details from an earlier page,
        // even when the failure limit skips the request.
        yuresult = null;
        yuresponse = null;
        // Captures the URL this request is for, so a response that arrives after the user has
        // moved on can be told apart.
        final String requestUrl = inurl;
        // After three consecutive failures nothing is requested, and the cart button always falls
        // back to aletrincapture.
        if (inyu<3){

        token = SPUtil.getString(this, "token");
        OkHttpUtils
                .post()
                .url("https://www.bravario.com/index.php?route=api/product/item_detail")
                .addParams("item_url", inurl)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Alter_ShopCapture_Resp>() {
                    @Override
                    public Alter_ShopCapture_Resp parseNetworkResponse(Response response) throws Exception {

                        String body = response.body().string();
                        if (body.contains("\"sku_props\":\"\"")) {
                            body = body.replace("\"sku_props\":\"\"", "\"sku_props\":[]").replace("\"sku_price_list\":\"\"", "\"sku_price_list\":[]");
                        }
                        if (body.contains("\"rate\":\"\"")) {
                            body = body.replace("\"rate\":\"\"", "\"rate\":[]");
                        }
                        LogUtils.e("321", "--------- body " + body);

                        LogUtils.e("321", "--------- inurl " + inurl);
                        Gson gson = new Gson();
                        Alter_ShopCapture_Resp shopCapture_resp = gson.fromJson(body, Alter_ShopCapture_Resp.class);

                        return shopCapture_resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("321", "--------- e " + e);
                      // Network or parse errors count toward the limit silently, with no toast or
                      // spinner, since this runs in the background.
                      inyu++;
                    }

                    @Override
                    public void onResponse(Alter_ShopCapture_Resp shopCapture_resp) {
                        Alter_ShopCapture_Resp.ResultBean result = shopCapture_resp.getResult();
                        // Code 1 without a result counts as a failure; a result resets the
                        // counter, while code 0 neither counts nor resets.
                        if (shopCapture_resp.getCode() == 1) {
                            if (result == null) {
                               inyu ++;
                            } else {
                               inyu = 0;
                               // The result is cached only if inurl is still the URL that was
                               // requested; if the page changed meanwhile the response is dropped.
                               if (requestUrl.equals(inurl)) {
                                   yuresponse = shopCapture_resp;
                                   yuresult= result;
                               }
                            }
                        } else if (shopCapture_resp.getCode() == -1) {
                            // A -1 code still triggers token refresh and a visible retry prompt,
                            // even though the prefetch itself shows nothing else.
                            Apitoken.gettoken(getApplication());
                            Utils.showToastInUI(getApplicationContext() , "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });

        }
    }

}

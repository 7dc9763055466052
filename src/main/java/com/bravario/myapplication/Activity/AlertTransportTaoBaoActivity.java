/*
 * Shows the shopper's mobile cart and order-list pages from the web in a WebView with two tabs,
 * adds selection controls to those pages with injected scripts, and posts the chosen goods to the
 * app's cart API. onCreate calls init, which sets up the WebView and registers a JsInterface
 * bridge named "android". It then calls segmentIndex(0) to load the cart tab. When the order list
 * finishes loading, jQuery and scripts that add per-group select buttons are injected; toggling a
 * button calls selectOrder, which keeps selectCount and the add-button label in step. The add
 * button runs a cart script or getGoodsInfo, and the bridge's submit methods hand a payload to
 * commitToSelfBuyLists, which posts it with the stored customer id and token.
 */
package com.bravario.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.JavaScriptHandler;
import com.bravario.myapplication.bean.Alter_Cartlist_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.WebSetting;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AlertTransportTaoBaoActivity extends AppCompatActivity {

    /**
     * Both values are read from SPUtil in onCreate; commitToSelfBuyLists reads the token again
     * before every post, so a token refreshed in the meantime is used.
     */
    private String customerid, // 用户id
            token; // token

    /**
     * Built once in onCreate; shown when a post starts and dismissed in both the response and the
     * error callback.
     */
    private KProgressHUD kProgressHUD;

    @BindView(R.id.btn_tao_cart)
    Button btnTaoCart;
    @BindView(R.id.btn_tao_order)
    Button btnTaoOrder;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_tao_addTransport)
    Button btn_tao_addTransport;
    /**
     * Every page load, script injection and bridge call in this activity goes through this view.
     */
    @BindView(R.id.transport_webView)
    JavaScriptHandler myWebView;

    /**
     * 0 means the cart tab and any other value means the order tab; the add button uses it to
     * choose between addTaobaoCart and addTaobaoOrder.
     */
    int indexSelect;
    /**
     * Net number of selected order groups, changed by +1 or -1 through selectOrder. It is reset to
     * 0 by segmentIndex and by a successful submit. Example: select two groups, then deselect one,
     * and the count is 1.
     */
    int selectCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_transport_tao_bao);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // init has to run before segmentIndex(0), because the WebViewClient that injects scripts
        // in onPageFinished must be installed before the first URL is loaded.
        init();

        selectCount = 0;

        segmentIndex(0);
        // The customer id is only used when posting, so reading it after the first page has
        // started loading is enough.
        customerid = SPUtil.getString(this,"customerid");
        token = SPUtil.getString(this,"token");
        // Cancellable, so the user can dismiss the spinner while a post is still pending.
        kProgressHUD = new KProgressHUD(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    private void init(){

        WebSetting.register(myWebView);

        WebSettings webSettings = myWebView.getSettings();
        // JavaScript is required both for the injected scripts and for the "android" bridge below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(true);//显示放大缩小按钮
        webSettings.setUseWideViewPort(true);//调整到适合webView大小，不尝试满屏(重要)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  //支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setSavePassword(false);//不保存密码
        webSettings.setSaveFormData(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        myWebView.requestFocus();  //webView得到焦点
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条覆盖在内容内
        webSettings.setJavaScriptCanOpenWindowsAutomatically(
                true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        myWebView.setInitialScale(100);//%

        // Injected scripts call android.selectOrder, android.addSelectedDiv and
        // android.setCommitBtnHidden by this name, so the name and the scripts must change
        // together.
        myWebView.addJavascriptInterface(new JsInterface(),"android");
        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any other value shows it and sets its progress, so a
                // new load makes it visible again.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                }
                else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);//设置加载进度
                }
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {
            // Every navigation is loaded back into this same WebView, so pages stay under the
            // page-finished hooks below and no external browser opens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                Log.e("js","---------3        "+s);
                if (s.startsWith("http")){

                    webView.loadUrl(s);
                    return true;
                }

                return false;

            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(final WebView webView, String s) {

                // The URL check is an exact string match, so a cart URL carrying a query string or
                // fragment gets no injection.
                if (s.equals("https://h5.m.taobao.com/mlapp/cart.html")){

                    // On the cart page the injected script hides the page's .footer element.
                    final String call2 = "javascript:" + insertJSStr_cartBottom();

                    StringBuilder sb = new StringBuilder(getJS(AlertTransportTaoBaoActivity.this,"getaliCartOrders.js"));
                    myWebView.evaluateJavascript(call2, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                            Log.i("onReceiveValue",value);
                        }
                    });

                }else if (s.equals("https://h5.m.taobao.com/mlapp/olist.html")){
                    // jQuery is added as a script tag in the page head. The 2500 ms delay below
                    // gives it time to load before scripts that use $ are run.
                    myWebView.loadUrl("javascript:"+ ImportHead());

                    webView.evaluateJavascript("javascript:"+ ImportHead(), new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.i("onReceiveValue",value);
                        }
                    });

                    webView.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            final String call2 = "javascript:"+ insertJSStr_Four();
                            final String call3 = "javascript:"+ insertJSStr_newSelect();
                            final String call4 = "javascript:"+ insertJSStr_newBtn();

                            StringBuilder sb = new StringBuilder(getJS(AlertTransportTaoBaoActivity.this,"getGoodslist.js"));
                            // The pieces run in this order: the jQuery tag, insertBtn (defined and
                            // run at once and again on document ready), selectBtn (defined after a
                            // 2 ms timer), the DOMNodeInserted binding on #root, and then the
                            // contents of getGoodslist.js.
                            String nJS = "javascript:"+ ImportHead()+insertJSStr_newBtn()+insertJSStr_newSelect()+insertJSStr_Four()+sb.toString();

                            myWebView.evaluateJavascript(nJS, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    Log.i("onReceiveValue=",value);

                                    // When the evaluated script produces no value, the callback
                                    // gets the string "null". Reloading then fires onPageFinished
                                    // again and repeats the whole injection.
                                    if (value.equals("null")){
                                        webView.reload();
                                    }
                                }
                            });

                        }
                    }, 2500);

                }

                super.onPageFinished(webView, s);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        });
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * 插入jquery脚本
     * @return 脚本
     */
    private String ImportHead(){
        String insertStr = "setTimeout(function(){ " +
                "var script = document.createElement('script');" +
                "script.type= 'text/javascript';" +
                "script.src = 'https://cdnjs.cloudflare.com/ajax/libs/jquery/3.2.1/jquery.min.js';" +
                "document.getElementsByTagName('head')[0].insertBefore(script,null);" +
                "}, 0);";
        return insertStr;
    }

    /**
     * 插入js脚本
     * @return 脚本
     */
    private String insertJSStr_Three(){
        String insertStr = "setTimeout(function(){ var scriptThree = document.createElement('script');"
                + "scriptThree.type = 'text/javascript';"
                + "scriptThree.text = \"function selectBtn(obj)"
                +"{if($(obj).find('input').val()==1){$(obj).find('input').val(0);android.selectOrder(-1);$(obj).find('.slideblock p').eq(0).show('slow');$(obj).find('.slideblock p').eq(1).hide('slow');$(obj).css('background','#6095ff');}else"
                +"{$(obj).find('input').val(1);android.selectOrder(1);$(obj).find('.slideblock p').eq(0).hide('slow');$(obj).find('.slideblock p').eq(1).show('slow');$(obj).css('background','#ff7823');}}\";"
                +"document.getElementsByTagName('head').item(0).appendChild(scriptThree);}, 0);";

        return insertStr;
    }

    /**
     * 插入一些交互的节点
     * @return 脚本
     */
    private String insertJSStr_Four(){

        String addScript = "setTimeout(function(){ var scriptObj = document.createElement('script');"+"" +
                "scriptObj.type = 'text/javascript';"+
                "scriptObj.text = \"$('#root').bind('DOMNodeInserted', function(e) {" +
                "android.addSelectedDiv();" +
                "})\";"+
                "document.getElementsByTagName('head')[0].appendChild(scriptObj);"+
                "}, 2.5);";

        return addScript;
    }

    private String insertJSStr_Five(){

        String backUrlStr = "function insertBtn(){var objGlist = $('#boughtlist > div[id^=\'MainGroup_\']'); var glistLen = objGlist.length;for(var i=0;i<glistLen;i++){" +
                " var divstr = \"<div class='selectbtn' onclick='selectBtn(this)' style='padding:0 10px;width:100%;background:#6095ff;height:40px;overflow:hidden;text-align:center;'>" +
                "<input type='hidden' value='0'/>" +
                "<div class='slideblock' style='text-align:center;width:100%;height:40px;line-height:40px;color:#fff;'><p style='height:40px;line-height:40px;margin:0;padding:0;text-align:center;'>选取</p>" +
                "<p style='height:40px;line-height:40px;margin:0;padding:0;text-align:center;'>√</p>" +
                "</div></div>\";if(!objGlist.eq(i).find('.selectbtn').html()){objGlist.eq(i).append(divstr);android.setCommitBtnHidden();" +
                "}}}insertBtn();" +
                "$('.atmosphere').on('DOMNodeInserted',function(){" +
                "var intef = setTimeout(function(){" +
                "if($('#ptr').height==$(this).height){insertBtn();}" +
                "},2);});";

        return backUrlStr;
    }

    /**
     * Wrapped in a script element on a 1 ms timer; it hides the cart page's footer.
     */
    private String insertJSStr_cartBottom(){

        String backUrlStr = "setTimeout(function(){ var scriptObj = document.createElement('script');"+"" +
                "scriptObj.type = 'text/javascript';"+
                "scriptObj.text = \"var btnObj = $('.footer').css('display','none');\";"+
                "document.getElementsByTagName('head')[0].appendChild(scriptObj);"+
                "}, 1);";

        return backUrlStr;
    }

    /**
     * insertBtn appends a select button to each direct child of #boughtlist whose id starts with
     * MainGroup_. The button has a hidden input set to 0 and two labels. A group that already
     * holds a .selectbtn is skipped, so repeated calls add no duplicates. The function is defined
     * at page scope, which lets addSelectedDiv call insertBtn() by name.
     */
    private String insertJSStr_newBtn(){

        String backUrlStr = "function insertBtn(){var objGlist = $(\"#boughtlist > div[id^='MainGroup_']\");" +
                "var glistLen = objGlist.length;for(var i=0;i<glistLen;i++){" +
                "var divstr = \"<div class='selectbtn' onclick='selectBtn(this)' style='padding:0 10px;width:100%;background:#6095ff;height:40px;overflow:hidden;text-align:center;'>" +
                "<input type='hidden' value='0'/><div class='slideblock' style='text-align:center;width:100%;height:40px;line-height:40px;color:#fff;'>" +
                "<p style='height:40px;line-height:40px;margin:0;padding:0;text-align:center;'>选取</p><p style='height:40px;line-height:40px;margin:0;padding:0;text-align:center;'>√</p></div>" +
                "</div>\";if(!objGlist.eq(i).find('.selectbtn').html()){objGlist.eq(i).append(divstr);android.setCommitBtnHidden();}}}insertBtn(); " +
                "" +
                "function hideStyle(){$('#headersArea').hide();} hideStyle();" +
                "" +
                "$(document).ready(function(){insertBtn();hideStyle();});" +
                "";

        return backUrlStr;
    }

    /**
     * selectBtn flips the hidden input. Going from 0 to 1 calls android.selectOrder(1), going from
     * 1 to 0 calls selectOrder(-1), and the labels and background swap to match, so selectCount
     * follows what the page shows.
     */
    private String insertJSStr_newSelect(){

        String addScript = "setTimeout(function(){"+"" +
                "var scriptThree = document.createElement('script');"+""
                + "scriptThree.type = 'text/javascript';"
                + "scriptThree.text = \"function selectBtn(obj)"
                +"{if($(obj).find('input').val()==1){$(obj).find('input').val(0);android.selectOrder(-1);$(obj).find('.slideblock p').eq(0).show('slow');" +
                "$(obj).find('.slideblock p').eq(1).hide('slow');$(obj).css('background','#6095ff');}" +
                "else{$(obj).find('input').val(1);android.selectOrder(1);$(obj).find('.slideblock p').eq(0).hide('slow');$(obj).find('.slideblock p').eq(1).show('slow');$(obj).css('background','#ff7823');}}\";"
                +"document.getElementsByTagName('head').item(0).appendChild(scriptThree);" +
                "}, 2);";

        return addScript;
    }

    /**
     * 下标点击处理，淘宝购物车和淘宝订单
     * @param indexSelect 下标
     */
    private void segmentIndex(int indexSelect){

        this.indexSelect = indexSelect;
        myWebView.clearFormData();

        myWebView.clearHistory();

        myWebView.clearCache(true);

        if (indexSelect == 0){ //进入淘宝购物车
            btnTaoCart.setSelected(true);
            btnTaoOrder.setSelected(false);
            // The tab URLs must match the strings checked in onPageFinished and onKeyDown exactly,
            // or injection and back handling are skipped.
            myWebView.loadUrl("https://h5.m.taobao.com/mlapp/cart.html");
        }else{ //进入淘宝订单
            btnTaoCart.setSelected(false);
            btnTaoOrder.setSelected(true);
            myWebView.loadUrl("https://h5.m.taobao.com/mlapp/olist.html");
        }
        // The count and the label are reset whenever the tab changes.
        selectCount = 0;
        btn_tao_addTransport.setText(String.format(getString(R.string.Select_transhipment)));

    }

    /**
     * 读取assets中的js文件内容
     */
    public static String getJS(Context context, String js) {

        InputStream inputStream = null;
        ByteArrayOutputStream ms = null;
        try {

            inputStream = context.getAssets().open(js);

            ms = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int i;

            while (true) {
                i = inputStream.read(buffer);

                if (i == -1)
                    break;

                ms.write(buffer, 0, i);
            }
            return new String(ms.toByteArray());

        } catch (IOException e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }
            Thread.currentThread().interrupt();
        } finally {
            try {
                if (ms != null) {
                    ms.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                if (BuildConfig.DEBUG) {
                    e.printStackTrace();
                }
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /**
     * 提交已选商品加入清单
     */
    private void commitToSelfBuyLists(String selectedGoodsInfo,int type){

        // A payload shorter than 10 characters counts as nothing selected; for example "[]" has
        // length 2 and only shows a toast.
        if (selectedGoodsInfo.length()<10){
            Utils.showToastInUI(AlertTransportTaoBaoActivity.this,"请选择商品");
        }else {

            kProgressHUD.show();
            // The token is read again here because Apitoken.gettoken may have stored a new one
            // after an earlier -1 response.
            token = SPUtil.getString(this,"token");
            Map<String, String> params = new HashMap<>();
            params.put("customer_id",customerid);
            // The request always sends type "2", whatever the type argument is.
            params.put("type","2");
            params.put("api_token",token);
            params.put("product",selectedGoodsInfo);

            HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/cart/add", params, new HttpsOkUtils.HttpsOkUtilsInterface() {

                @Override
                public void getResponse(String response) {

                    // Code 1 resets the count and label and reloads the page, so all select
                    // buttons start unselected. Code -1 asks Apitoken for a new token and tells
                    // the user to retry. Code 0 only dismisses the HUD.
                    Alter_Cartlist_Resp bean = new Gson().fromJson(response , Alter_Cartlist_Resp.class);
                    kProgressHUD.dismiss();

                    if (bean.getCode() == 1){

                        selectCount = 0;
                        btn_tao_addTransport.setText(String.format(getString(R.string.Select_transhipment)));
                        myWebView.reload();

                        Utils.showToastInUI(AlertTransportTaoBaoActivity.this,"加入清单成功");

                    }else if (bean.getCode() == 0){


                    }else if (bean.getCode()  == -1){
                        Apitoken.gettoken(AlertTransportTaoBaoActivity.this);
                        Utils.showToastInUI(AlertTransportTaoBaoActivity.this,"由于您长时间没有使用手机，请重试操作");
                    }
                }

                @Override
                public void getError(Exception error) {

                    // Any failure, including a timeout, only dismisses the HUD and shows the
                    // timeout message.
                    kProgressHUD.dismiss();
                    Log.e("js","-------- e " + error);
                    Utils.showToastInUI(AlertTransportTaoBaoActivity.this,"连接服务器超时");

                }
            });
        }
    }

    /**
     * 当前网页是否为淘宝购物车或订单所在的站点
     */
    private boolean isTaobaoPage() {
        // A null URL, for example before any page has loaded, counts as not on the site.
        String url = myWebView.getUrl();
        if (url == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri expected = Uri.parse("https://h5.m.taobao.com/mlapp/cart.html");
        // Only the scheme and host are compared, so the cart page and the order page both pass.
        return expected.getScheme().equals(current.getScheme())
                && expected.getHost().equals(current.getHost());
    }

    /**
     * 将淘宝购物车的勾选商品传递到webview
     */
    private void addTaobaoCart(){

        // Runs the whole getaliCartOrders.js asset on the current page; unlike the order tab,
        // there is no selectCount check here.
        StringBuilder sb = new StringBuilder(getJS(this,"getaliCartOrders.js"));
        myWebView.evaluateJavascript("javascript:"+sb.toString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

                Log.i("",value);
            }
        });

    }

    private void addTaobaoOrder(){

        // A zero count means no order group is toggled on, so nothing is requested from the page.
        if (selectCount == 0){

            Utils.showToastInUI(this,"请选择加入转运的订单");
        }else{

            // The count and the button label are reset once the submit succeeds. getGoodsInfo is
            // defined by getGoodslist.js, which was injected when the order page finished loading.

            StringBuilder sb = new StringBuilder(getJS(this,"getGoodslist.js"));
            myWebView.evaluateJavascript("javascript:getGoodsInfo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                    Log.i("",value);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, after the activity's own teardown.
        myWebView.removeAllViews();
        myWebView.destroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back go straight to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (this.myWebView.canGoBack()) {
            // On either tab root page Back closes the activity through AppManager even if WebView
            // history exists. On deeper pages it steps back one page and returns early, skipping
            // the super call.
            if (myWebView.getUrl().equals("https://h5.m.taobao.com/mlapp/cart.html")){
                AppManager.getAppManager().finishActivity();
            }
            else if(myWebView.getUrl().equals("https://h5.m.taobao.com/mlapp/olist.html")){
                AppManager.getAppManager().finishActivity();
            }else {
                this.myWebView.goBack();
                return false;
            }

        }else{
            // With no WebView history, Back closes the activity.
            AppManager.getAppManager().finishActivity();
        }
        return super.onKeyDown(keyCode,event);
    }

    // 供网页中的脚本调用
    private class JsInterface {

        @JavascriptInterface
        public void submitOrders(final String message) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isTaobaoPage()) {
                        return;
                    }
                    Log.e("MME",message);
                    commitToSelfBuyLists(message,0);
                }
            });

        }

        @JavascriptInterface
        public void submitSelected(final String message) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isTaobaoPage()) {
                        return;
                    }
                    Log.e("MME",message);
                    commitToSelfBuyLists(message,1);
                }
            });

        }



        @JavascriptInterface
        public void selectOrder(final int message){

            // The count is changed only inside runOnUiThread. This keeps bridge calls from racing
            // with the tab switch and the commit callback, which also reset it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Log.e("MME",String.format("%d",message));

                    selectCount = selectCount + message;

                    if (selectCount == 0){
                        btn_tao_addTransport.setText(String.format(getString(R.string.Select_transhipment)));
                    }else {
                        // Example: with a count of 2 the label becomes the Select_transhipment
                        // string followed by "（2）".
                        btn_tao_addTransport.setText(String.format("%s（%d）",getString(R.string.Select_transhipment),selectCount));
                    }

                }
            });

        }

        @JavascriptInterface
        public void setCommitBtnHidden() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @JavascriptInterface
        public void addSelectedDiv() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myWebView.evaluateJavascript("javascript:insertBtn()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                            Log.i("onReceiveValue",value);
                        }
                    });

                }
            });

        }
    }

    /**
     * The cart and order buttons switch tabs through segmentIndex. The add button acts according
     * to the tab currently stored in indexSelect.
     */
    @OnClick({R.id.btn_transshipment_list, R.id.tv_back, R.id.back, R.id.btn_tao_cart, R.id.btn_tao_order,R.id.btn_tao_addTransport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_transshipment_list:
                Intent intent = new Intent(this, AletrInventoryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_tao_cart:
                segmentIndex(0);
                break;
            case R.id.btn_tao_order:
                segmentIndex(1);
                break;
            case R.id.btn_tao_addTransport:

                if (indexSelect == 0){

                    addTaobaoCart();
                }else{
                    addTaobaoOrder();
                }
                break;
        }
    }


}

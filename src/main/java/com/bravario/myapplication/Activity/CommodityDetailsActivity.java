/*
 * Shows one product's detail page and lets the user pick a color, size and quantity, add the item
 * to the cart, and add or remove it from the wishlist. onCreate reads the product and customer ids
 * from SPUtil. If a customer id is present, it starts a wishlist check request and then calls
 * into(). into() fetches the product record, parses the image list, sets up the image pager in
 * initialize() and fills the labels and color/size grids in indata(). The two grid adapters write
 * the chosen labels into id_a and id_b, which the buy button checks before incartadd() posts the
 * cart request. The wishlist star is driven by eyeOpen, which only the check, add and remove
 * responses change.
 */
package com.bravario.myapplication.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.CycleViewPager;
import com.bravario.myapplication.bean.ADInfo;
import com.bravario.myapplication.bean.Bean;
import com.bravario.myapplication.bean.CdDetails_Resp;
import com.bravario.myapplication.bean.CdDetails_Resp_json;
import com.bravario.myapplication.bean.CoCartadd_Resp;
import com.bravario.myapplication.bean.Cocartadd_Resp_josn;
import com.bravario.myapplication.bean.Collectadd_Resp;
import com.bravario.myapplication.bean.Collectadd_Resp_josn;
import com.bravario.myapplication.bean.Collectcheck_Resp;
import com.bravario.myapplication.bean.Collectremove_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.utils.ViewFactory;
import com.bravario.myapplication.utils.unicode;
import com.bravario.myapplication.view.MyGridView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class CommodityDetailsActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_freight)
    TextView tvCommodityFreight;
    @BindView(R.id.tv_commodity_inventory)
    TextView tvCommodityInventory;
    @BindView(R.id.tv_commodity_money)
    TextView tvCommodityMoney;
    @BindView(R.id.ll_commodity_collect)
    LinearLayout llCommodityCollect;
    @BindView(R.id.ll_commodity_color)
    LinearLayout llCommodityColor;
    @BindView(R.id.ll_commodity_subtract)
    LinearLayout llCommoditySubtract;
    @BindView(R.id.ll_commodity_add)
    LinearLayout llCommodityAdd;
    @BindView(R.id.ll_commodity_size)
    LinearLayout llCommoditySize;
    @BindView(R.id.bt_commodity_use)
    Button btCommodityUse;
    @BindView(R.id.et_commodity_quantity)
    EditText etCommodityQuantity;
    @BindView(R.id.iv_commodity_collect)
    ImageView ivCommodityCollect;
    @BindView(R.id.TV_commodity_collect)
    TextView TVCommodityCollect;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.rl_cm_details)
    RelativeLayout rlCmDetails;//跳转详细
    /**
     * Whether the product is currently in the wishlist. It starts false and is set only when a
     * wishlist response reports resultCode 1, so a tap made before the check answers sends an add
     * request.
     */
    private boolean eyeOpen;
    private List listcolor;
    /**
     * Stock entries such as "M":5, one per comma-separated piece of the quantity string. indata()
     * fills it before either grid adapter is created, and both adapters read it.
     */
    private List listq;
    private List listsize;
    @BindView(R.id.et_commodity_comment)
    EditText etCommodityComment;
    private CycleViewPager cycleViewPager;
    private List<ImageView> views = new ArrayList<ImageView>();
    /**
     * One ADInfo per parsed image URL. Index i carries the content text "图片-->i", which the pager
     * click listener shows.
     */
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    private KProgressHUD kProgressHUD;
    /**
     * Read from SPUtil in onCreate. If it is empty, onCreate stops and no request of any kind is
     * sent.
     */
    private String productId;
    /**
     * The product record from the last successful details response. It stays null until into()
     * receives resultCode 1, and indata() and initialize() run only after that.
     */
    private CdDetails_Resp.DataBean.ResultBean result;
    /**
     * Raw comma-separated size string from the details response. An empty value means the product
     * has no sizes, so the buy button skips the size check.
     */
    private String size;
    private Context context;
    private String[] imageUrls;
    private String color;
    /**
     * Label text of the tapped color button, copied from the button's tag. It stays null until a
     * color is tapped, and incolor() refuses to continue while it is empty and colors exist.
     */
    private String id_a;
    /**
     * Label text of the tapped size button. It is sent as the cart's size, and the color adapter
     * also uses it to build the stock key for a size and color pair.
     */
    private String id_b;
    @BindView(R.id.gv_color)
    MyGridView gvColor;
    @BindView(R.id.gv_size)
    MyGridView gvSize;
    List<Bean> mSizeList;
    List<Bean> mColorList;
    /**
     * Starts at 1, as the quantity field does. The +/- buttons change it, and innumber() replaces
     * it with whatever the quantity field holds.
     */
    private int iquantity = 1;
    private String squantity;
    private String sqomment;
    /**
     * An empty customer id is treated as not logged in. The wishlist check is skipped and tapping
     * the star shows a login prompt instead of sending a request.
     */
    private String customerid;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: ButterKnife.bind must run before any bound view is touched, and the
        // HUD is built before into() calls show() on it.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_commodity_details);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("我的");
        toptitle.setText("商品详情");
        context = this;
        productId = SPUtil.getString(this, "ProductId");
        customerid = SPUtil.getString(this, "customerid");
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        if (TextUtils.isEmpty(productId)) {
            Utils.showToastInUI(CommodityDetailsActivity.this, "商品id为空");
            return;
        }
        //收藏的请求
        if (TextUtils.isEmpty(customerid)) {
            // A logged-out user gets only the product details; no wishlist check is sent.
            into();
            return;
        }
        Gson gson = new Gson();
        Collectadd_Resp_josn collectadd = new Collectadd_Resp_josn();
        collectadd.setProductId(productId);
        collectadd.setCustomerId(customerid);
        String param = gson.toJson(collectadd);

        token = SPUtil.getString(CommodityDetailsActivity.this, "token");

        Map<String, String> map = new HashMap<String, String>();
        map.put("param", param);
        // This request and the into() call below run at the same time and may finish in either
        // order. Each response updates separate views, except that eyeOpen depends only on this
        // one.
        HttpsOkUtils.httpsOkUtilsPostRequest(CommodityDetailsActivity.this, "https://www.shop.example/index.php?route=app/wishlist/check", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                Utils.showToastInUI(CommodityDetailsActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String json) {
                Gson gson = new Gson();
                Collectcheck_Resp collect = gson.fromJson(json, Collectcheck_Resp.class);
                Collectcheck_Resp.DataBean data = collect.getData();
                int resultCode = data.getResultCode();
                // resultCode 1 means the product is already in the wishlist, so the star is drawn
                // as selected. Any other code shows the empty star.
                if (resultCode == 1) {
                    ivCommodityCollect.setBackgroundResource(R.drawable.star_sel);
                    TVCommodityCollect.setTextColor(getResources().getColor(R.color.faintyellow));
                    eyeOpen = true;
                } else {
                    ivCommodityCollect.setBackgroundResource(R.drawable.star_nor);
                    TVCommodityCollect.setTextColor(getResources().getColor(R.color.cptext));
                    eyeOpen = false;
                }
            }
        });
        //接受后台获取所有数据并初始化
        into();

    }

    /**
     * Posts the product id as a JSON "param" field. On success, it calls configImageLoader,
     * initialize and indata in that order. The loader is set up before initialize() builds the
     * pager's image views, and result must be set before indata() reads it.
     */
    private void into() {
        Gson gson = new Gson();
        CdDetails_Resp_json cdDetails = new CdDetails_Resp_json();
        cdDetails.setPrdductId(productId);
        String param = gson.toJson(cdDetails);

        // The HUD is dismissed on both the error path and the success path. A resultCode other
        // than 1 leaves the page empty with no message.
        kProgressHUD.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("param", param);
        HttpsOkUtils.httpsOkUtilsPostRequest(CommodityDetailsActivity.this, "https://www.shop.example/index.php?route=app/category/product_details", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Utils.showToastInUI(CommodityDetailsActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String json) {
                LogUtils.e("js12", json);
                Gson gson = new Gson();
                CdDetails_Resp cdDetails_resp = gson.fromJson(json, CdDetails_Resp.class);
                kProgressHUD.dismiss();
                CdDetails_Resp.DataBean data = cdDetails_resp.getData();
                int resultCode = data.getResultCode();
                if (resultCode == 1) {
                    result = data.getResult();
                    String item_imgs = result.getItem_imgs();//获取图片
                    Log.e("jd22", item_imgs + "    hah");
                    // item_imgs arrives as JSON array text. Removing the brackets and quotes and
                    // splitting on commas turns ["a.jpg","b.jpg"] into the two entries a.jpg and
                    // b.jpg. The escaped \/ sequences are left for initialize() to undo.
                    String replace_i = item_imgs.replace("[", "");
                    String replace_iPO = replace_i.replace("]", "");//替换
                    String replace_iUR = replace_iPO.replace("\"", "");//替换
                    imageUrls = replace_iUR.split(",");
                    configImageLoader();
                    //初始化赋值
                    initialize();
                    indata();
                }
            }
        });
    }

    /**
     * Fills the name, price, freight and stock labels. It also builds the color and size grids
     * from comma-separated strings in the product record, and hides either section when its string
     * is empty.
     */
    private void indata() {
        String goodsname = result.getGoodsname();//商品名字
        String yunfei = result.getYunfei();//运费
        int goodsprice = result.getGoodsprice();//价格
        String oldprice = result.getOldprice();//折扣
        String kucun = result.getKucun();//库存
        String quantity = result.getQuantity();
        // quantity is object-like text such as {"M":5,"L":3}. Removing the braces and splitting on
        // commas gives "M":5 and "L":3, which the adapters later split on ':' into a key and a
        // count.
        String replace_Q1 = quantity.replace("{", "");
        String replace_Q2 = replace_Q1.replace("}", "");
        String[] split = replace_Q2.split(",");
        listq = Arrays.asList(split);

        color = result.getColor();//颜色
        size = result.getSize();//尺寸
        // With no color string, the color section is hidden and no color adapter is created.
        // incolor() then lets the purchase go ahead without a color choice.
        if (TextUtils.isEmpty(color)) {
            llCommodityColor.setVisibility(View.GONE);
        } else {
            String split3 = ",";
            String[] split1 = color.split(split3);
            Log.e("ja", split1.length + "    颜色");
            listcolor = Arrays.asList(split1);
            // Both grids receive the same listq stock entries. Each adapter matches them against
            // its own selection when a button is tapped.
            GridcolorAdapter gridcolorAdapter1 = new GridcolorAdapter(listcolor, context, listq);
            gvColor.setAdapter(gridcolorAdapter1);

        }

        if (TextUtils.isEmpty(size)) {
            llCommoditySize.setVisibility(View.GONE);
        } else {
            String split3 = ",";
            String[] split2 = size.split(split3);
            Log.e("ja", split2.length + "    尺寸");
            listsize = Arrays.asList(split2);
            GridsizeAdapter gridsizeAdapter = new GridsizeAdapter(listsize, context, listq);
            gvSize.setAdapter(gridsizeAdapter);
        }
        tvCommodityName.setText(goodsname);

        // A non-empty oldprice takes priority over goodsprice. For goodsprice 199 and oldprice
        // "159" the label reads ￥159; with an empty oldprice it reads ￥199.
        if (TextUtils.isEmpty(oldprice)) {
            tvCommodityMoney.setText("￥" + String.valueOf(goodsprice));
        } else {
            tvCommodityMoney.setText("￥" + oldprice);
        }

        tvCommodityFreight.setText("运费：" + yunfei);
        // This is the product-wide stock. Tapping a size or color button may replace it with a
        // matching per-option count.
        tvCommodityInventory.setText("（库存" + kucun + "件）");
    }

    /**
     * 初始化viewpager
     */
    private void initialize() {
        // The pager is a fragment declared in the layout, so it is looked up through the fragment
        // manager rather than created here.
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        for (int i = 0; i < imageUrls.length; i++) {
            ADInfo info = new ADInfo();
            String replace = imageUrls[i].replace("\\/", "/");
            Log.e("jd22", replace);
            info.setUrl(replace);
            info.setContent("图片-->" + i);
            infos.add(info);
        }


        // The view list is padded with the last image in front and the first image at the end. For
        // images A, B and C it holds C, A, B, C, A, which is five views for three infos.
        views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));
        for (int i = 0; i < infos.size(); i++) {

            views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
        }
        views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));


        cycleViewPager.setCycle(true);

        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        // A single image gets no automatic wheel. Two or more images turn it on, and 2000 is
        // passed as the switching time.
        if (imageUrls.length == 1) {
            cycleViewPager.setWheel(false);
        } else {
            cycleViewPager.setWheel(true);
        }

        cycleViewPager.setTime(2000);
        cycleViewPager.setIndicatorCenter();
    }

    /**
     * A pager image tap shows that image's content text, and only while cycling is enabled.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (cycleViewPager.isCycle()) {
                Toast.makeText(CommodityDetailsActivity.this, "position-->" + info.getContent(), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * 配置ImageLoder
     */
    private void configImageLoader() {
        // 初始化ImageLoader
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default60)            // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.default60)    // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.default60)        // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                            // 设置下载的图片是否缓存在SD卡中
                .build();
        // Sets up the shared ImageLoader singleton. Downloads use a thread priority two below
        // normal, are cached in memory and on disk under MD5 file names, and the newest request is
        // served first (LIFO).
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .defaultDisplayImageOptions(options)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Handles the back buttons, the quantity steppers, the buy button, the wishlist star and the
     * details row. The details row only shows a toast.
     */
    @OnClick({R.id.ll_commodity_add, R.id.back, R.id.ll_commodity_subtract,
            R.id.bt_commodity_use, R.id.tv_back,
            R.id.ll_commodity_collect, R.id.rl_cm_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.ll_commodity_add:
                iquantity++;
                etCommodityQuantity.setText(iquantity + "");
                break;
            case R.id.ll_commodity_subtract:
                // The stepper never goes below 1. At 1 the subtract tap does nothing, while the
                // add tap has no upper bound, not even the stock count.
                if (iquantity > 1) {
                    iquantity--;
                    etCommodityQuantity.setText(iquantity + "");
                } else {
                    return;
                }

                break;
            case R.id.bt_commodity_use:
                // The first of a chain of checks: the size check here, then the color check in
                // incolor(), then the quantity check in innumber(). Each check applies only when
                // that option list is non-empty, and a failed check shows a toast and sends
                // nothing.
                if (TextUtils.isEmpty(size)) {
                    incolor();
                } else {
                    if (TextUtils.isEmpty(id_b)) {
                        Utils.showToastInUI(CommodityDetailsActivity.this, "请选择尺码");
                    } else {
                        incolor();
                    }
                }
                break;
            // Only logged-in users can toggle the wishlist. changePasswordVisibility() decides
            // between add and remove from eyeOpen.
            case R.id.ll_commodity_collect:
                //选中状态
                if (TextUtils.isEmpty(customerid)) {
                    Utils.showToastInUI(CommodityDetailsActivity.this, "你还没用登陆请前往登陆");

                } else {
                    changePasswordVisibility();
                }
                break;
            case R.id.rl_cm_details:
                Utils.showToastInUI(CommodityDetailsActivity.this, "点击跳转图文详情");
                break;
            default:
                break;
        }
    }

    /**
     * The second check in the buy chain. A product with colors needs id_a set by a color tap; a
     * product without colors goes straight to the quantity check.
     */
    private void incolor() {
        if (TextUtils.isEmpty(color)) {
            innumber();
        } else {
            if (TextUtils.isEmpty(id_a)) {
                Utils.showToastInUI(CommodityDetailsActivity.this, "请选择颜色");
            } else {
                innumber();
            }
        }
    }

    /**
     * Reads the quantity field instead of trusting iquantity, so a typed value counts, and it
     * stores the parsed value back into iquantity for the steppers. For example, "abc" fails to
     * parse and "0" fails the positive check; both show the same toast and send nothing, while "3"
     * goes on to incartadd().
     */
    private void innumber() {
        squantity = etCommodityQuantity.getText().toString().trim();//数量
        try {
            iquantity = Integer.parseInt(squantity);
        } catch (NumberFormatException e) {
            Utils.showToastInUI(CommodityDetailsActivity.this, "选中的个数必须大于1");
            return;
        }
        if (iquantity > 0) {
            incartadd();
        } else {
            Utils.showToastInUI(CommodityDetailsActivity.this, "选中的个数必须大于1");
        }

    }

    //加入购物车
    private void incartadd() {
        // Builds the cart request from the current selections. Color and size are sent as the
        // chosen button labels (id_a and id_b), and the id fields are sent empty. A product
        // without colors or sizes sends null for that field.
        sqomment = etCommodityComment.getText().toString().trim();//备注
        Gson gson = new Gson();
        Cocartadd_Resp_josn cartadd = new Cocartadd_Resp_josn();
        cartadd.setColorId("");
        cartadd.setColor(id_a);
        cartadd.setSizeId("");
        cartadd.setSize(id_b);
        cartadd.setType("4");
        cartadd.setRemark(sqomment);
        cartadd.setProductId(productId);
        cartadd.setCustomerId(customerid);
        // iquantity was just set by innumber(), so this is the checked value from the text field,
        // not the last stepper value.
        cartadd.setQuantity(iquantity);
        String param = gson.toJson(cartadd);

        kProgressHUD.show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("param", param);
        HttpsOkUtils.httpsOkUtilsPostRequest(CommodityDetailsActivity.this, "https://www.shop.example/index.php?route=app/cart/add", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                kProgressHUD.dismiss();
                Utils.showToastInUI(CommodityDetailsActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String json) {
                kProgressHUD.dismiss();
                Gson gson = new Gson();
                CoCartadd_Resp cartadd_resp = gson.fromJson(json, CoCartadd_Resp.class);
                CoCartadd_Resp.DataBean data = cartadd_resp.getData();
                int resultCode = data.getResultCode();
                // The result is reported by toast only. The page's selections and quantity are
                // left as they were.
                if (resultCode == 1) {
                    Utils.showToastInUI(CommodityDetailsActivity.this, "加入购物车成功");
                } else {
                    Utils.showToastInUI(CommodityDetailsActivity.this, "加入购物车失败");
                }
            }
        });
    }

    /**
     * 点击切换收藏状态
     */
    private void changePasswordVisibility() {

        // The add and remove requests carry the same JSON body, the product and customer ids, and
        // differ only in the endpoint. eyeOpen picks the endpoint and is flipped only when the
        // server answers resultCode 1.
        if (eyeOpen) {
            // 取消收藏
            Gson gson = new Gson();
            Collectadd_Resp_josn collectadd_resp = new Collectadd_Resp_josn();
            collectadd_resp.setProductId(productId);
            collectadd_resp.setCustomerId(customerid);
            String param = gson.toJson(collectadd_resp);

            kProgressHUD.show();
            Map<String, String> map = new HashMap<String, String>();
            map.put("param", param);
            HttpsOkUtils.httpsOkUtilsPostRequest(CommodityDetailsActivity.this, "https://www.shop.example/index.php?route=app/wishlist/remove", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    kProgressHUD.dismiss();
                    Utils.showToastInUI(CommodityDetailsActivity.this, "连接服务器超时");
                }

                @Override
                public void getResponse(String json) {
                    Gson gson = new Gson();
                    Collectremove_Resp collectremove = gson.fromJson(json, Collectremove_Resp.class);
                    kProgressHUD.dismiss();
                    Collectremove_Resp.DataBean data = collectremove.getData();
                    int resultCode = data.getResultCode();
                    // A successful removal resets the star to the empty image. A failure leaves
                    // eyeOpen and the star unchanged and shows the server's errorMessage.
                    if (resultCode == 1) {
                        ivCommodityCollect.setBackgroundResource(R.drawable.star_nor);
                        TVCommodityCollect.setTextColor(getResources().getColor(R.color.cptext));
                        eyeOpen = false;
                        Log.e("jc", "执行了取消收藏成功");
                        Utils.showToastInUI(CommodityDetailsActivity.this, "取消收藏成功");
                    } else {
                        String errorMessage = data.getErrorMessage();
                        Log.e("jc", "执行了取消收藏失败");
                        Utils.showToastInUI(CommodityDetailsActivity.this, errorMessage);
                    }
                }
            });

        } else {

            Gson gson = new Gson();
            Collectadd_Resp_josn collectadd_resp = new Collectadd_Resp_josn();
            collectadd_resp.setProductId(productId);
            collectadd_resp.setCustomerId(customerid);
            String param = gson.toJson(collectadd_resp);

            kProgressHUD.show();
            Map<String, String> map = new HashMap<String, String>();
            map.put("param", param);
            HttpsOkUtils.httpsOkUtilsPostRequest(CommodityDetailsActivity.this, "https://www.shop.example/index.php?route=app/wishlist/add", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    kProgressHUD.dismiss();
                    Utils.showToastInUI(CommodityDetailsActivity.this, "连接服务器超时");
                }

                @Override
                public void getResponse(String json) {
                    Gson gson = new Gson();
                    Collectadd_Resp collectadd_resp = gson.fromJson(json, Collectadd_Resp.class);
                    kProgressHUD.dismiss();
                    Collectadd_Resp.DataBean data = collectadd_resp.getData();
                    int resultCode = data.getResultCode();
                    // A successful add switches the star to selected and sets eyeOpen, so the next
                    // tap sends a remove request.
                    if (resultCode == 1) {
                        ivCommodityCollect.setBackgroundResource(R.drawable.star_sel);
                        TVCommodityCollect.setTextColor(getResources().getColor(R.color.faintyellow));
                        eyeOpen = true;
                        Utils.showToastInUI(CommodityDetailsActivity.this, "收藏成功");

                    } else {
                        String errorMessage = data.getErrorMessage();
                        Utils.showToastInUI(CommodityDetailsActivity.this, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * 颜色gridview
     */
    public class GridcolorAdapter extends BaseAdapter {


        /**
         * Only strList, mcontext, infos, colorname, colornumber and listq are read below.
         */
        private List strList;//颜色尺寸
        int r;
        private Context mcontext;
        private List<ADInfo> infos = new ArrayList<ADInfo>();
        private List<ADInfo> listinfos = new ArrayList<ADInfo>();
        private List<String> colorname;

        private List<String> colornumber;
        private List war;
        private List listq;

        /**
         * strList holds the color labels split from the product's color string, and war is the
         * shared stock list, kept as listq.
         */
        public GridcolorAdapter(List strList, Context context, List war) {

            this.mcontext = context;
            this.strList = strList;
            this.listq = war;
        }

        @Override
        public int getCount() {

            // A null list gives an empty grid instead of an exception.
            return strList == null ? 0 : strList.size();
        }


        @Override
        public Object getItem(int position) {

            return strList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Recycles the row view through its ViewHolder. It sets the button text to the color at
         * this position and rebuilds the name and count lists from listq on each call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                view = View.inflate(mcontext, R.layout.item_sou, null);
                vh.ss_leirong = (Button) view.findViewById(R.id.ss_leirong);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            // This tag is overwritten below with the label text, and the click handler reads that
            // label, not this index.
            vh.ss_leirong.setTag(position);//设置索引值
            for (int i = 0; i < strList.size(); i++) {
                ADInfo itemTitle = new ADInfo();
                itemTitle.setUrl(strList.get(i).toString());
                infos.add(itemTitle);

            }
            // Each pass writes the same entry (the one at position), so the button ends up showing
            // and tagged with strList's item at this position.
            for (int a = 0; a < infos.size(); a++) {
                String url = infos.get(position).getUrl();
                vh.ss_leirong.setText(url);//控件上填入数据
                vh.ss_leirong.setTag(infos.get(position).getUrl());
            }

            // New lists are built on each call and captured by the click listener created below.
            // Index y in colorname matches index y in colornumber.
            colorname = new ArrayList<String>();
            colornumber = new ArrayList<String>();
            for (int o = 0; o < listq.size(); o++) {
                // An entry without ':' (an empty stock map) is skipped. Index 0 is the quoted key
                // and index 1 is the count shown next to 库存.
                String[] split = listq.get(o).toString().split(":");
                if (split.length < 2) {
                    continue;
                }
                colorname.add(split[0]);
                colornumber.add(split[1]);
            }

            vh.ss_leirong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // id_a holds the color label, such as "红", and incartadd() later sends this
                    // text as the color.
                    id_a = tag.toString();
                    for (int y = 0; y < colorname.size(); y++) {
                        String replace = colorname.get(y).replace("\"", "");
                        // A color-specific count is shown only when a stock key, with its quotes
                        // removed, equals the chosen size, an underscore, and the value
                        // unicode.string2Unicode returns for this color. When no key matches, the
                        // stock label keeps its previous text.
                        if (replace.equals(id_b + "_" + unicode.string2Unicode(id_a))) {
                            tvCommodityInventory.setText("（库存" + colornumber.get(y) + "件）");
                        }
                    }

                    // The button sits inside the inflated item_sou root, so going up two parents
                    // reaches the GridView. The loop resets only the children currently attached
                    // to it.
                    GridView parent = (GridView) v.getParent().getParent();
                    int childCount1 = parent.getChildCount();
                    for (int i = 0; i < childCount1; i++) {
                        View childAt = parent.getChildAt(i);
                        Button ss = childAt.findViewById(R.id.ss_leirong);
                        ss.setBackgroundResource(R.drawable.shape1);

                    }

                    // After every visible button is reset to shape1, only the tapped one gets
                    // shape2, so at most one visible button looks selected.
                    v.setBackgroundResource(R.drawable.shape2);

                }
            });


            return view;
        }


        private class ViewHolder {
            Button ss_leirong;
        }
    }

    /**
     * Grid adapter for the size buttons. It works like the color adapter, except that a tap sets
     * id_b and looks up stock by the size label alone.
     */
    public class GridsizeAdapter extends BaseAdapter {

        private List strList;//颜色尺寸
        int r;
        private Context mcontext;
        private List<ADInfo> infos = new ArrayList<ADInfo>();
        private List war;
        List<String> listq;

        private List<String> sizename;
        private List<String> sizenumber;

        /**
         * file holds the size labels split from the product's size string, and listq is the same
         * stock list that the color grid receives.
         */
        public GridsizeAdapter(List file, Context context, List<String> listq) {
            this.mcontext = context;
            this.strList = file;
            this.listq = listq;
        }

        @Override
        public int getCount() {

            return strList == null ? 0 : strList.size();
        }

        @Override
        public Object getItem(int position) {

            return strList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                view = View.inflate(mcontext, R.layout.item_sou, null);
                vh.ss_leirong = (Button) view.findViewById(R.id.ss_leirong);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }
            // As in the color adapter, the index tag is replaced by the label text, which becomes
            // id_b on tap.
            vh.ss_leirong.setTag(position);//设置索引值
            for (int i = 0; i < strList.size(); i++) {
                ADInfo itemTitle = new ADInfo();
                itemTitle.setUrl(strList.get(i).toString());
                infos.add(itemTitle);
            }
            for (int a = 0; a < infos.size(); a++) {
                String url = infos.get(position).getUrl();
                vh.ss_leirong.setText(url);//控件上填入数据
                vh.ss_leirong.setTag(infos.get(position).getUrl());
            }

            Log.e("Hi", listq + "  listq  ");

            //kucun
            sizename = new ArrayList<String>();
            // Rebuilt on each getView call from entries like "M":5, giving the name "M" with its
            // quotes and the count 5 at the same index. Entries without ':' are skipped.
            sizenumber = new ArrayList<String>();
            for (int u = 0; u < listq.size(); u++) {
                String[] split = listq.get(u).toString().split(":");
                if (split.length < 2) {
                    continue;
                }
                sizename.add(split[0]);
                sizenumber.add(split[1]);
            }
            Log.e("Hi", sizename + "  HAHA  ");
            Log.e("Hi", sizenumber + "  HAHA  ");

            vh.ss_leirong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // A size tap sets id_b, which lets the buy button pass the size check. It does
                    // not clear id_a, so an earlier color choice remains.
                    id_b = tag.toString();
                    Log.e("kj", id_b + "    bb");

                    for (int y = 0; y < sizename.size(); y++) {
                        String replace = sizename.get(y).replace("\"", "");
                        // The key must equal the size label exactly once its quotes are removed.
                        // For the entry "M":5, tapping M changes the stock label to （库存5件）.
                        if (replace.equals(id_b)) {
                            tvCommodityInventory.setText("（库存" + sizenumber.get(y) + "件）");
                        }
                    }

                    // Same highlight rule as the color grid: every visible size button is reset to
                    // shape1, then the tapped one is set to shape2.
                    GridView parent = (GridView) v.getParent().getParent();
                    int childCount1 = parent.getChildCount();
                    for (int i = 0; i < childCount1; i++) {
                        View childAt = parent.getChildAt(i);

                        Button ss = childAt.findViewById(R.id.ss_leirong);
                        ss.setBackgroundResource(R.drawable.shape1);
                    }
                    v.setBackgroundResource(R.drawable.shape2);

                }
            });

            return view;
        }

        private class ViewHolder {
            Button ss_leirong;
        }

    }

}

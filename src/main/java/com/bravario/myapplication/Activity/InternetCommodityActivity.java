/*
 * Shows one online product's detail page and adds it to the shopping cart. init reads the product
 * fields from the launching Intent, configures the global ImageLoader, fills an image carousel and
 * builds colour and size grids from comma-separated lists. Tapping a grid button stores the chosen
 * colour in id_a or size in id_b and shows the matching stock count. The add-to-cart button passes
 * through the size check, the colour check (incolor) and the quantity check (innumber) before
 * incartadd posts everything as one JSON form field.
 */
package com.bravario.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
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
import com.bravario.myapplication.bean.Internet_Cartadd_Resp;
import com.bravario.myapplication.bean.Internet_Cratadd_Resp_json;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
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
 * 互联网商品详情界面
 */

public class InternetCommodityActivity extends AppCompatActivity {
    @BindView(R.id.et_internet_comment)
    EditText etInternetComment;
    @BindView(R.id.tv_internet_name)
    TextView tvInternetName;
    @BindView(R.id.et_internet_price)
    EditText etInternetPrice;
    @BindView(R.id.et_internet_yunfei)
    EditText etInternetYunfei;
    @BindView(R.id.gv_internet_color)
    MyGridView gvInternetColor;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.gv_internet_size)
    MyGridView gvInternetSize;
    @BindView(R.id.ll_internet_size)
    LinearLayout llInternetSize;
    @BindView(R.id.ll_internet_subtract)
    LinearLayout llInternetSubtract;
    @BindView(R.id.et_internet_quantity)
    EditText etInternetQuantity;
    @BindView(R.id.ll_internet_add)
    LinearLayout llInternetAdd;
    @BindView(R.id.ll_internet_color)
    LinearLayout llInternetColor;
    @BindView(R.id.ll_internet_quantity)
    LinearLayout llInternetQuantity;
    @BindView(R.id.bt_internet_use)
    Button btInternetUse;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_commodity_inventory)
    TextView tvCommodityInventory;
    @BindView(R.id.rl_intertnet_details)
    RelativeLayout rlIntertnetDetails;
    /**
     * Carousel pages handed to CycleViewPager, built by initialize as the last image, every image
     * in order, then the first image.
     */
    private List<ImageView> views = new ArrayList<>();
    private String customerid;
    private String color;
    private String yunfei;
    private String size;
    private String num_iid;
    private String goodsname;
    private String sellerurl;
    private String storename;
    private String storeurl;
    private String goodsimg;
    private String price;
    private String goodsprice;
    private String oldprice;
    private String item_imgs;
    private String quantity;
    private String kuncun;
    /**
     * Carousel image addresses split out of the item_imgs extra in init; initialize builds one
     * ADInfo per entry.
     */
    private String[] imageUrls;
    private String sqomment;
    private String squantity;
    /**
     * Quantity shown in etInternetQuantity; starts at 1, changed by the plus and minus buttons and
     * overwritten by innumber with whatever is typed in the field.
     */
    private int iquantity = 1;
    private String internetPrice;
    private String internetYunfei;
    private Context context;
    private KProgressHUD kProgressHUD;
    /**
     * Text of the colour button last tapped, read from the button's tag; stays null until a colour
     * is tapped, and incolor refuses to continue while it is empty if the product has colours.
     */
    private String id_a;
    /**
     * Text of the size button last tapped; stays null until a size is tapped, and the add-to-cart
     * click refuses to continue while it is empty if the product has sizes.
     */
    private String id_b;
    private List listsize;

    // 信息集合类
    private List<ADInfo> infos = new ArrayList<>();
    private CycleViewPager cycleViewPager;
    // 初始化CycleViewPager ImageListener
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // The toast shows only while the pager is in cycle mode, which initialize always turns
            // on before setData.
            if (cycleViewPager.isCycle()) {
                Toast.makeText(InternetCommodityActivity.this, "position-->" + info.getContent(), Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_commodity);
        ButterKnife.bind(this);//初始化黄油刀注解库

        // The layout's own top bar (tvBack, toptitle) replaces the action bar, so this assumes the
        // theme provides one to hide.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this); //添加管理活动
        tvBack.setText("逛街");
        toptitle.setText("商品详情");
        context = this;

        //初始化loadingui
        kProgressHUD = new KProgressHUD(this);
        // The HUD is only configured here; incartadd shows it before the request, and both network
        // callbacks dismiss it.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Runs after ButterKnife.bind, because init and its callees write to the injected views.
        init();

    }

    /**
     * Reads the extras first, since configImageLoader, initialize and indata all use the fields
     * filled here. The item_imgs and quantity extras must be present, because replace is called on
     * them directly.
     */
    private void init() {
        customerid = SPUtil.getString(this, "customerid");//获取用户id信息
        Intent InternetDetails = getIntent();
        color = InternetDetails.getStringExtra("color");  // sku中的颜色
        yunfei = InternetDetails.getStringExtra("yunfei");
        size = InternetDetails.getStringExtra("size");
        num_iid = InternetDetails.getStringExtra("num_iid");
        goodsname = InternetDetails.getStringExtra("goodsname");
        sellerurl = InternetDetails.getStringExtra("sellerurl");
        storename = InternetDetails.getStringExtra("storename");
        storeurl = InternetDetails.getStringExtra("storeurl");
        goodsimg = InternetDetails.getStringExtra("goodsimg");
        goodsprice = InternetDetails.getStringExtra("goodsprice");
        oldprice = InternetDetails.getStringExtra("oldprice");
        item_imgs = InternetDetails.getStringExtra("item_imgs");
        quantity = InternetDetails.getStringExtra("quantity");
        kuncun = InternetDetails.getStringExtra("kuncun");
        price = InternetDetails.getStringExtra("price");
        Log.e("jd22", item_imgs + "    hah");
        // For example, the text ["a.jpg","b.jpg"] loses its brackets and quotes to become
        // a.jpg,b.jpg and splits into two entries. A text with no commas gives a single entry.
        imageUrls = item_imgs.replace("[", "").replace("]", "").replace("\"", "").split(",");  //处理获取的json一串字符串里面的轮播图信息

        // The global ImageLoader is set up before initialize creates the carousel image views.
        configImageLoader();    //加载并显示的默认外观

        // 设置viewpager的一些事件 （设置传入参数）
        initialize();

        //设置颜色的选择尺码选择方法
        indata();

    }

    /**
     * Fills the name, price and freight fields and builds the colour and size grids. Both grids
     * get the same stock list, listq.
     */
    private void indata() {
        tvInternetName.setText(goodsname);
        // The original price wins when it is present; goodsprice is shown only when oldprice is
        // null or empty. The field stays editable, and incartadd sends whatever it holds.
        if (TextUtils.isEmpty(oldprice)) {
            etInternetPrice.setText(goodsprice);
        } else {
            etInternetPrice.setText(oldprice);
        }
        etInternetYunfei.setText(yunfei);

        /*互联网-网络商品库存多少件信息*/
        String quantity1 = quantity.replace("{", "").replace("}", "");
        List<String> listq = Arrays.asList(quantity1.split(","));

        /*互联网-网络商品颜色信息*/
        if (TextUtils.isEmpty(color)) {
            llInternetColor.setVisibility(View.GONE);
        } else {
            String[] colors = color.split(",");
            Log.e("ja", colors.length + "    颜色");
            List<String> listcolor = Arrays.asList(colors);
            GridcolorAdapter gridcolorAdapter = new GridcolorAdapter(listcolor, context, listq);
            gvInternetColor.setAdapter(gridcolorAdapter);
        }


        /*互联网-网络商品尺寸信息*/
        if (TextUtils.isEmpty(size)) {
            llInternetSize.setVisibility(View.GONE);
        } else {
            String[] sizes = size.split(",");
            Log.e("ja", sizes.length + "    尺寸");
            listsize = Arrays.asList(sizes);
            GridsizeAdapter gridsizeAdapter = new GridsizeAdapter(listsize, context, listq);
            gvInternetSize.setAdapter(gridsizeAdapter);
        }


    }

    /**
     * 设置viewpager的一些事件 （设置传入参数）
     */
    private void initialize() {
        // The carousel is a fragment declared in the layout, so it already exists once
        // setContentView has run.
        cycleViewPager = (CycleViewPager) getFragmentManager()
                .findFragmentById(R.id.fg_internet_commodity);

        for (int i = 0; i < imageUrls.length; i++) {
            ADInfo info = new ADInfo();
            Log.e("jd22", imageUrls[i].replace("\\/", "/"));
            // Escaped slashes from the JSON text are turned back into plain ones, so a\/b.jpg
            // becomes a/b.jpg.
            info.setUrl(imageUrls[i].replace("\\/", "/"));   //处理获取的json一串字符串里面的轮播图信息
            info.setContent("图片-->" + i);
            infos.add(info);
        }

        // 将最后一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(infos.size() - 1).getUrl()));
        for (int i = 0; i < infos.size(); i++) {
            views.add(ViewFactory.getImageView(this, infos.get(i).getUrl()));
        }
        // 将第一个ImageView添加进来
        views.add(ViewFactory.getImageView(this, infos.get(0).getUrl()));


        // 设置循环，在调用setData方法前调用
        cycleViewPager.setCycle(true);

        // 加载数据
        cycleViewPager.setData(views, infos, mAdCycleViewListener);
        // With a single image, automatic rotation is turned off, but cycle mode and the padded
        // views stay.
        if (imageUrls.length == 1) {
            cycleViewPager.setWheel(false);
        } else {
            // 设置轮播
            cycleViewPager.setWheel(true);
        }


        // 设置轮播时间
        cycleViewPager.setTime(2000);
        //设置圆点指示图标组居中显示
        cycleViewPager.setIndicatorCenter();
    }

    /**
     * 配置ImageLoder
     */
    private void configImageLoader() {
        // 初始化ImageLoader
        @SuppressWarnings("deprecation")
        DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default60) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.default60) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.default60) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .build(); // 创建配置过得DisplayImageOption对象

        // Lower thread priority keeps loading behind the UI thread. LIFO serves the most recently
        // requested image first. Disk cache files are named by an MD5 of the address, and each
        // image is kept in memory at only one size.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }


    /**
     * 点击事件合集
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.ll_internet_subtract, R.id.ll_internet_add, R.id.tv_back, R.id.bt_internet_use, R.id.rl_intertnet_details})
    public void onViewClicked(View view) {
        // One handler for every bound click. The back arrow and its label both close the screen,
        // and the details row only shows a toast.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_intertnet_details:
                Utils.showToastInUI(InternetCommodityActivity.this, "点击跳转图文详情");
                break;
            case R.id.ll_internet_subtract:
                // Minus never goes below 1.
                if (iquantity > 1) {
                    iquantity = iquantity - 1;
                    etInternetQuantity.setText("" + iquantity);
                }
                break;
            case R.id.ll_internet_add:
                // Plus has no upper limit and does not check the stock count shown in
                // tvCommodityInventory.
                iquantity = iquantity + 1;
                etInternetQuantity.setText("" + iquantity);

                break;


            case R.id.bt_internet_use: //添加进购物车
                // First of three chained checks: a size is required only when the product has
                // sizes, then incolor requires a colour only when it has colours, then innumber
                // checks the quantity.
                if (!TextUtils.isEmpty(size)) {
                    if (TextUtils.isEmpty(id_b)) {
                        Utils.showToastInUI(this, "请选择尺码");
                    } else {
                        incolor();
                    }
                } else {
                    incolor();
                }

                break;
        }
    }

    /**
     * Second check in the add-to-cart chain. It uses id_a, set only by a tap in GridcolorAdapter.
     */
    private void incolor() {
        if (!TextUtils.isEmpty(color)) {
            if (TextUtils.isEmpty(id_a)) {
                Utils.showToastInUI(this, "请选择颜色");
            } else {
                innumber();
            }
        } else {
            innumber();
        }
    }

    /**
     * Re-reads the quantity from the field, because the user may have typed in it and the plus and
     * minus buttons only track iquantity.
     */
    private void innumber() {
        squantity = etInternetQuantity.getText().toString().trim();
        try {
            iquantity = Integer.parseInt(squantity);
        } catch (NumberFormatException e) {
            // Non-numeric or empty input becomes 0, which is rejected below. For example, typing
            // "abc" sets iquantity to 0, and the next plus tap then shows 1.
            iquantity = 0;
        }
        if (iquantity > 0) {
            incartadd();
        } else {
            Utils.showToastInUI(InternetCommodityActivity.this, "选中的个数必须大于1");
        }
    }


    /*多个商品加入购物车发送网络请求方法*/
    private void incartadd() {
        // Price, freight and remark are taken from the editable fields at send time, so user edits
        // go into the cart request.
        sqomment = etInternetComment.getText().toString().trim();
        internetYunfei = etInternetYunfei.getText().toString().trim();
        internetPrice = etInternetPrice.getText().toString().trim();
        Gson gson = new Gson();
        Internet_Cratadd_Resp_json cratadd_resp_json = new Internet_Cratadd_Resp_json();

        cratadd_resp_json.setCustomerId(customerid);
        cratadd_resp_json.setNum_iid(num_iid);
        cratadd_resp_json.setName(goodsname);
        cratadd_resp_json.setUrl(sellerurl);
        cratadd_resp_json.setStorename(storename);
        cratadd_resp_json.setStoreurl(storeurl);
        cratadd_resp_json.setImg(goodsimg);
        // A price or freight text that ConvertUtil cannot turn into a float is sent as 0.0.
        cratadd_resp_json.setPrice(ConvertUtil.convertToFloat(internetPrice, 0.0F));
        cratadd_resp_json.setYunfei(ConvertUtil.convertToFloat(internetYunfei, 0.0F));
        // Size and colour are the button texts stored in id_b and id_a; either stays null when
        // that option row was hidden.
        cratadd_resp_json.setSize(id_b);
        cratadd_resp_json.setColor(id_a);
        cratadd_resp_json.setQuantity(iquantity);
        cratadd_resp_json.setRemark(sqomment);
        // The whole cart item goes to the server as one JSON string in the single form field
        // param.
        String param = gson.toJson(cratadd_resp_json);
        kProgressHUD.show();
        Map<String, String> map = new HashMap<>();
        map.put("param", param);

        // Both callbacks dismiss the HUD. Network failure always shows the timeout toast, and any
        // reply reaches getResponse.
        HttpsOkUtils.httpsOkUtilsPostRequest(InternetCommodityActivity.this, "https://www.store.example/index.php?route=app/cart/cart_addsearch", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception exception) {
                kProgressHUD.dismiss();
                Utils.showToastInUI(InternetCommodityActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {

                //利用Gson 将json数据转换成实体类对象
                Gson gson = new Gson();
                // Any parse exception turns into a null result, so malformed replies fall through
                // to the failure toast.
                Internet_Cartadd_Resp resp = null;
                try {
                    resp = gson.fromJson(response, Internet_Cartadd_Resp.class);
                } catch (Exception e) {
                    resp = null;
                }
                kProgressHUD.dismiss();
                // Only a data object with resultCode 1 counts as success; a missing data object or
                // any other code reports failure.
                if (resp != null && resp.getData() != null && resp.getData().getResultCode() == 1) {
                    Utils.showToastInUI(InternetCommodityActivity.this, "加入购物车成功");
                } else {
                    Utils.showToastInUI(InternetCommodityActivity.this, "加入购物车失败");
                }

            }
        });
    }


    /*商品颜色适配器*/
    public class GridcolorAdapter extends BaseAdapter {

        private Context mcontext;
        private List<String> strList;
        private List war;
        private List<ADInfo> infos = new ArrayList<>();
        private List<ADInfo> listinfos = new ArrayList<>();
        private List<String> listq;
        int r;
        private List<String> colorname;
        private List<String> colornumber;
        private List<String> numbername;
        private List<String> numberid;

        /**
         * Each entry of strList becomes one colour button. listq is the shared stock list from
         * indata, used to look up counts for a colour and size pair.
         */
        public GridcolorAdapter(List<String> strList, Context mcontext, List<String> listq) {
            this.mcontext = mcontext;
            this.strList = strList;
            this.listq = listq;
        }

        @Override
        public int getCount() {
            // A null colour list gives an empty grid.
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
         * Inflates or reuses an item_sou view holding one button. Sets the button's text and tag
         * to the colour at position and attaches the click handler that records the choice in
         * id_a.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            View view;
            // Standard holder reuse: a recycled view keeps its ViewHolder in its tag, so the
            // button is looked up only once per inflated view.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(mcontext, R.layout.item_sou, null);
                viewHolder.ss_leirong = (Button) view.findViewById(R.id.ss_leirong);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.ss_leirong.setTag(position);
            for (int i = 0; i < strList.size(); i++) {
                ADInfo info = new ADInfo();
                info.setUrl(strList.get(i).toString());
                infos.add(info);
            }


            for (int i = 0; i < infos.size(); i++) {
                // The tag set here replaces the position tag above; the click handler reads this
                // colour text back as id_a.
                viewHolder.ss_leirong.setText(infos.get(position).getUrl());
                viewHolder.ss_leirong.setTag(infos.get(position).getUrl());
            }


            colorname = new ArrayList<>();
            colornumber = new ArrayList<>();
            // Rebuilds the name and count lists on every call. Entries without a colon are
            // skipped, so the two lists stay the same length and index-aligned.
            for (int i = 0; i < listq.size(); i++) {
                String[] split = listq.get(i).toString().split(":");
                if (split.length < 2) {
                    continue;
                }
                String s = split[0];
                String s2 = split[1];
                colorname.add(s);
                colornumber.add(s2);
            }


            viewHolder.ss_leirong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped colour for the add-to-cart checks and incartadd.
                    id_a = v.getTag().toString();
                    for (int i = 0; i < colorname.size(); i++) {
                        // Stock keys for colours combine the size and colour: the key must equal
                        // id_b, an underscore and unicode.string2Unicode of id_a, after quotes are
                        // removed. If no size has been tapped, id_b contributes the text null, and
                        // when nothing matches the old stock label stays.
                        if (colorname.get(i).replace("\"", "").equals(id_b + "_" + unicode.string2Unicode(id_a))) {
                            tvCommodityInventory.setText("（库存" + colornumber.get(i) + "件）");
                        }
                    }


                    // Assumes the button's parent sits directly in the GridView. It resets every
                    // child currently laid out in the grid to shape1, then marks the tapped button
                    // with shape2.
                    GridView gridView = (GridView) v.getParent().getParent();
                    int childCount = gridView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view1 = gridView.getChildAt(i);
                        view1.findViewById(R.id.ss_leirong).setBackgroundResource(R.drawable.shape1);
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

    /*商品尺码适配器*/
    public class GridsizeAdapter extends BaseAdapter {

        private Context mcontext;
        private List strList;
        private List war;
        private List<ADInfo> infos = new ArrayList<>();
        List<String> listq;
        int r;
        private List<String> sizename;
        private List<String> sizenumber;

        /**
         * Same structure as GridcolorAdapter, but each button is a size and a tap stores it in
         * id_b.
         */
        public GridsizeAdapter(List strList, Context mcontext, List<String> listq) {
            this.mcontext = mcontext;
            this.strList = strList;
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
            ViewHolder viewHolder = null;
            View view;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(mcontext, R.layout.item_sou, null);
                viewHolder.ss_leirong = (Button) view.findViewById(R.id.ss_leirong);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.ss_leirong.setTag(position);
            for (int i = 0; i < strList.size(); i++) {
                ADInfo info = new ADInfo();
                info.setUrl(strList.get(i).toString());
                infos.add(info);
            }


            for (int i = 0; i < infos.size(); i++) {
                viewHolder.ss_leirong.setText(infos.get(position).getUrl());
                viewHolder.ss_leirong.setTag(infos.get(position).getUrl());
            }
            Log.e("Hi", listq + "  listq  ");

            sizename = new ArrayList<>();
            sizenumber = new ArrayList<>();
            // Splits every stock entry at the colon into a quoted name and a count. Entries
            // without a colon are skipped, so index i in sizename and sizenumber always refers to
            // the same entry.
            for (int i = 0; i < listq.size(); i++) {
                String[] split = listq.get(i).toString().split(":");
                if (split.length < 2) {
                    continue;
                }
                String s = split[0];
                String s2 = split[1];
                sizename.add(s);
                sizenumber.add(s2);
            }
            Log.e("Hi", sizename + "  HAHA  ");
            Log.e("Hi", sizenumber + "  HAHA  ");

            viewHolder.ss_leirong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the chosen size; GridcolorAdapter's stock lookup also uses id_b as
                    // the prefix of its key.
                    id_b = v.getTag().toString();
                    Log.e("kj", id_b + "    bb");

                    for (int i = 0; i < sizename.size(); i++) {
                        Log.e("Hi", sizename.get(i).replace("\"", "") + "  HAHA  " + id_b);
                        // Matches the stock name to the size alone, after quotes are removed. For
                        // example, the entry "M":5 matches size M and shows a stock of 5 pieces;
                        // combined size_colour keys never match here.
                        if (sizename.get(i).replace("\"", "").equals(id_b)) {
                            tvCommodityInventory.setText("（库存" + sizenumber.get(i) + "件）");
                        }
                    }


                    // Same highlight reset as in the colour grid: every laid-out child goes back
                    // to shape1, and the tapped button gets shape2.
                    GridView gridView = (GridView) v.getParent().getParent();
                    int childCount = gridView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view1 = gridView.getChildAt(i);
                        view1.findViewById(R.id.ss_leirong).setBackgroundResource(R.drawable.shape1);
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

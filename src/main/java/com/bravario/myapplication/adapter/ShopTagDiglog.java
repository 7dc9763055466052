/*
 * A bottom-anchored dialog for picking a captured product's SKU options, quantity, shipping fee
 * and an optional amended price, then posting the item to a cart API. It is built only through the
 * nested Builder: setTagBean supplies the product data, the confirm mode and the shop type, and
 * create() then lays out the view at once. Option grids record the chosen names and value ids in
 * per-row fields and look up a matching SKU price. The confirm button reads those fields, checks
 * that each property row has a choice, and calls addcart. addcart sends a one-item JSON list and,
 * on success, shows one of two follow-up dialogs picked by the shop type.
 */
package com.bravario.myapplication.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bravario.myapplication.Activity.AletrInventoryActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_Diglogcart_Resp;
import com.bravario.myapplication.bean.Alter_ShopCapture_Resp;
import com.bravario.myapplication.bean.Alter_addcart_josn;
import com.bravario.myapplication.bean.GoodsAttrsBean;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.tabGround.TagContainerLayout;
import com.bravario.myapplication.tabGround.TagFactory;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.AutoGridView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mrj.library.RoundImageView;
import com.squareup.picasso.Picasso;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Field state is shared between the option-grid click handlers, the quantity and fee watchers, the
 * amend callback and the confirm handler. So the order of user actions decides which price and
 * option text addcart sends.
 */
public class ShopTagDiglog extends Dialog {

    /**
     * Product data from the capture response. initDialog, the grid clicks and addcart all read it,
     * so it must be set before create().
     */
    private Alter_ShopCapture_Resp.ResultBean mTagBean;
    private GoodsAttrsBean dataBean;
    private String id_a;
    /**
     * Amended price from AmendTagDiglog. When it is non-empty, it wins over both the SKU price and
     * the base price in addcart. It also stops the click handler from resetting the shown price to
     * the base price.
     */
    private String price;
    /**
     * Reason entered with the amended price. addcart sends it as custom_field, wrapped in a JSON
     * object under the key "f0".
     */
    private String scause;
    /**
     * The price string that addcart finally puts into the request, chosen from price, sku_price or
     * the base price.
     */
    private String getprice;
    private TextView priceTextView;
    private TextView amountTextView;
    private TextView chooseTextView;
    /**
     * Image URL after the JSON wrapper and escaped slashes are stripped. It is used both for the
     * header image and as pic_url in the request.
     */
    private String pic_url;
    /**
     * Chosen option names joined with ";". The confirm handler builds it just before calling
     * addcart, and addcart sends it as the option field.
     */
    private String id_aname;
    /**
     * Chosen option name for property rows 0 to 3 in order. These are set by grid clicks, and the
     * confirm handler treats an empty value as "not chosen yet".
     */
    private String id_aname1;
    private String id_aname2;
    private String id_aname3;
    private String id_aname4;
    /**
     * Trimmed text of the quantity field, with "0" substituted when it is empty.
     */
    private String squantity;
    /**
     * Quantity sent with the request. It starts at 1, the +/- buttons change it, and textWatcher
     * overwrites it whenever the field text changes.
     */
    private int iquantity = 1;
    private EditText quantity;
    /**
     * Outer capture response. It supplies the mall, item URL and product id that addcart sends.
     */
    private Alter_ShopCapture_Resp response;
    private String product_id;
    private EditText etpostage;
    /**
     * Confirm mode: "1" or "2" selects the confirm branch. Only those two values lead to addcart.
     */
    private String resolution;
    private TextView amend;
    private ListView listview;
    private TagFactory tagFactory;
    /**
     * One property name per list row, built from sku_props in the same order. So row i of the list
     * always describes sku_props.get(i).
     */
    private List<String> skuname;
    private List<Alter_ShopCapture_Resp.ResultBean.SkuPropsBean> sku_props;
    private List<Alter_ShopCapture_Resp.ResultBean.SkuPropsBean.OptionsBean> options;
    private List<Alter_ShopCapture_Resp.ResultBean.SkuPriceListBean> sku_price_list;
    /**
     * Value ids of the chosen options for rows 0 to 3. chosenPv joins them into the price-list
     * key.
     */
    private String value_id1;
    private String value_id2;
    private String value_id3;
    private String value_id4;
    /**
     * SKU price in currency units, from the matched price-list entry divided by 100. 0.0 means no
     * entry matched, so addcart falls back to the base price.
     */
    private double sku_price = 0.00;
    private String customerid;
    private String token;
    private KProgressHUD kProgressHUD;
    /**
     * Shop type: "1" labels the button add-to-cart and shows dialog2 on success; "2" labels it
     * add-to-listing and shows dialog1. It is also sent as the request's type parameter.
     */
    private String shop;
    /**
     * Success prompts built in indialog. dialog1 follows shop "2" and dialog2 follows shop "1".
     */
    private NormalAlertDialog dialog1;
    private NormalAlertDialog dialog2;

    /**
     * Used by Builder, which applies the ShopTabDialog theme. The view is not built here; that
     * waits for create().
     */
    private ShopTagDiglog(Context context) {
        super(context, R.style.ShopTabDialog);
    }

    protected ShopTagDiglog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShopTagDiglog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Runs once from Builder.create(), after setTagBean has filled mTagBean, response, resolution
     * and shop.
     */
    private void init() {
        initDialog();
    }

    /**
     * Tag styles that the Builder's colour setters replace. These defaults apply when a setter is
     * not called.
     */
    private TagContainerLayout.ViewColor mBanViewColor = new TagContainerLayout.ViewColor();
    private TagContainerLayout.ViewColor mDefaultViewColor = new TagContainerLayout.ViewColor();
    private TagContainerLayout.ViewColor mClickViewColor = new TagContainerLayout.ViewColor();

    /**
     * setContentView must come before every findViewById below. indialog must run before the
     * confirm handler can trigger addcart, which shows dialog1 or dialog2. Customer id and token
     * are read from preferences here and later sent with every add request.
     */
    private void initDialog() {
        // Pan mode shifts the window so the quantity and fee inputs stay visible above the soft
        // keyboard in this bottom-anchored dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.shop_tab_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full-width, content-height window pinned to the bottom edge gives a bottom-sheet layout.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customerid = SPUtil.getString(getContext(), "customerid");
        token = SPUtil.getString(getContext(), "token");
        //进度条
        kProgressHUD = new KProgressHUD(getContext());
        // Indeterminate spinner that addcart shows before the request. Both the error and response
        // callbacks dismiss it.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getContext().getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        indialog();

        //对象
        RoundImageView roundImage = (RoundImageView) findViewById(R.id.roundimage);
        priceTextView = (TextView) findViewById(R.id.price);
        amountTextView = (TextView) findViewById(R.id.amount);
        chooseTextView = (TextView) findViewById(R.id.choose);
        ImageView close = (ImageView) findViewById(R.id.close);
        TextView sure_button = (TextView) findViewById(R.id.sure_button);
        amend = (TextView) findViewById(R.id.amend);
        etpostage = (EditText) findViewById(R.id.et_postage);
        LinearLayout ll_shop_tl = (LinearLayout) findViewById(R.id.ll_tabdialog_subtract);
        LinearLayout ll_shop_tr = (LinearLayout) findViewById(R.id.ll_tabdialog_add);
        quantity = (EditText) findViewById(R.id.et_tabdialog_quantity);
        //监听数量
        quantity.addTextChangedListener(textWatcher);
        Log.e("321", "----- iquantity " + iquantity);
        // Any shop value other than "1" or "2" keeps the layout's default button text. shop must
        // be non-null here, because equals is called on it.
        if (shop.equals("1")) {
            sure_button.setText(R.string.add_cart);
        } else if (shop.equals("2")) {
            sure_button.setText(R.string.add_listing);
        }

        //数量加减
        ll_shop_tl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1. Setting the text fires textWatcher, which parses the same
                // number back into iquantity.
                if (iquantity > 1) {
                    iquantity = iquantity - 1;
                    quantity.setText("" + iquantity);
                }
            }
        });

        ll_shop_tr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改数量
                iquantity = iquantity + 1;
                quantity.setText("" + iquantity);

            }
        });

        // Caps the shipping fee at two decimals by deleting the third decimal digit. Example:
        // "12.345" has the dot at 2, 6-2-1=3 > 2, so delete(5,6) gives "12.34". Each deletion
        // re-enters afterTextChanged, so a pasted "1.23456" is trimmed one digit at a time down to
        // "1.23".
        etpostage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 运费最多保留两位小数
                String temp = editable.toString();
                int posDot = temp.indexOf(".");
                // posDot of -1 (no dot) or 0 (leading dot) skips the check, so whole numbers and
                // text starting with "." pass unchanged.
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
            }
        });


        // Prefills the fee only when the product carries a non-empty post fee. Otherwise the field
        // keeps its layout default.
        if (mTagBean.getPost_fee() != null) {
            if (mTagBean.getPost_fee().length() > 0) {
                etpostage.setText(mTagBean.getPost_fee());
            }
        }

        //数据渲染
        if (TextUtils.isEmpty(mTagBean.getPrice())) {
            priceTextView.setText("¥0.00");
        } else {
            priceTextView.setText("¥" + String.format("%s", mTagBean.getPrice()));
        }


        StringUtils.setTextSize(priceTextView.getText().toString(), "¥", 1, priceTextView);
        // Strips a JSON-array wrapper and escaped slashes from the stored image string. For
        // example, ["x\/y.jpg"] becomes x/y.jpg. A null value leaves pic_url null, so no image is
        // loaded and null is sent in the request.
        if (mTagBean.getPic_url() != null) {
            pic_url = mTagBean.getPic_url().replace("[\"", "");
            pic_url = pic_url.replace("\"]", "");
            pic_url = pic_url.replace("\\/", "/");
            Log.e("321", "--------   Pic_url  " + pic_url);
            // An empty URL after stripping loads the placeholder drawable instead.
            if (!TextUtils.isEmpty(pic_url)) {

                Picasso.with(getContext())
                        .load(pic_url)
                        .placeholder(R.drawable.mine_img)
                        .error(R.drawable.mine_img)
                        .into(roundImage);


            } else {
                Picasso.with(getContext())
                        .load(R.drawable.mine_img)
                        .placeholder(R.drawable.mine_img)
                        .error(R.drawable.mine_img)
                        .into(roundImage);
            }

        }


        listview = (ListView) findViewById(R.id.viewdialog);
        // A null property list is replaced with an empty one, so the name loop and the list
        // adapter get zero rows instead of failing.
        sku_props = this.mTagBean.getSku_props();
        skuname = new ArrayList();
        if (sku_props == null) {
            sku_props = new ArrayList();
        }
        for (int i = 0; i < sku_props.size(); i++) {
            String prop_name = sku_props.get(i).getProp_name();
            skuname.add(prop_name);
        }
        // Builds one list row per property name, each with its own option grid.
        initListView();


        /**关闭*/
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //点击确定
        sure_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (iquantity > 0) {
                    if (resolution.equals("1")) {
                        if (mTagBean.getSku_props() != null) {
                            int size = mTagBean.getSku_props().size();
                            switch (size) {
                                case 0:
                                    // A product with an empty property list sends an empty option
                                    // string.
                                    id_aname = "";
                                    addcart();
                                    break;
                                case 1:
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else {
                                        id_aname = id_aname1;
                                        addcart();
                                    }
                                    break;
                                case 2:

                                    Log.e("321", "-----   进来了      id_aname1  " + id_aname1 + "   id_aname2    " + id_aname2);
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname2)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(1).getProp_name());
                                    } else {
                                        id_aname = id_aname1 + ";" + id_aname2;
                                        addcart();
                                    }
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname2)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(1).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname3)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(2).getProp_name());
                                    } else {
                                        id_aname = id_aname1 + ";" + id_aname2 + ";" + id_aname3;
                                        addcart();
                                    }
                                    break;
                                case 4:
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname2)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(1).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname3)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(2).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname4)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(3).getProp_name());
                                    } else {
                                        id_aname = id_aname1 + ";" + id_aname2 + ";" + id_aname3 + ";" + id_aname4;
                                        addcart();
                                    }
                                    break;
                            }


                        } else {
                            // In mode "1", a null property list goes straight to addcart, leaving
                            // id_aname as it already stands.
                            addcart();
                        }
                    } else if (resolution.equals("2")) {
                        if (mTagBean.getSku_props() != null) {
                            int size = mTagBean.getSku_props().size();
                            switch (size) {
                                case 0:
                                    id_aname = "";
                                    addcart();
                                    break;
                                case 1:
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else {
                                        id_aname = id_aname1;
                                        addcart();
                                    }
                                    break;
                                case 2:
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname2)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(1).getProp_name());
                                    } else {
                                        id_aname = id_aname1 + ";" + id_aname2;
                                        addcart();
                                    }
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname2)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(1).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname3)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(2).getProp_name());
                                    } else {
                                        id_aname = id_aname1 + ";" + id_aname2 + ";" + id_aname3;
                                        addcart();
                                    }
                                    break;
                                case 4:
                                    if (TextUtils.isEmpty(id_aname1)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(0).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname2)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(1).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname3)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(2).getProp_name());
                                    } else if (TextUtils.isEmpty(id_aname4)) {
                                        Utils.showToastInUI(getContext(), "请选择" + mTagBean.getSku_props().get(3).getProp_name());
                                    } else {
                                        id_aname = id_aname1 + ";" + id_aname2 + ";" + id_aname3 + ";" + id_aname4;
                                        addcart();
                                    }
                                    break;


                            }
                        } else {
                            Utils.showToastInUI(getContext(), "商品sku字段为空。无法加入购物车");
                        }


                    }
                } else {
                    // Reached when iquantity is 0, which textWatcher sets for empty or non-integer
                    // text.
                    Utils.showToastInUI(getContext(), "输入的数量必须大于1");
                }
            }
        });


        // The amend callback replaces the shown price and stores the price and reason. addcart
        // then sends that price in preference to any SKU or base price.
        amend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建AmendTagDiglog并设置自定义输入框;
                AmendTagDiglog amendDiglog = new AmendTagDiglog(getContext(), new AmendTagDiglog.OnEditInputFinishedListener() {
                    @Override
                    public void editInputFinished(String text, String cause) {
                        priceTextView.setText(text);
                        price = text;
                        scause = cause;
                    }
                });
                //添加一个输入框,该控件不要设置宽度和高度
                amendDiglog.setView(new EditText(getContext()));
                amendDiglog.show();


            }
        });


    }

    /**
     * 用两个dialog来装载两个提示语
     */
    private void indialog() {
        dialog2 = new NormalAlertDialog.Builder(getContext())
                .setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setCanceledOnTouchOutside(false)
                .setTitleText("加入购物车成功")
                .setTitleTextColor(R.color.black_light)
                .setContentText("是否前往查看")
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("再逛一逛")
                .setLeftButtonTextColor(R.color.blue_bt)
                .setRightButtonText("前往购物车")
                .setRightButtonTextColor(R.color.login_bt)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {

                        // Closes the prompt first, then this selection dialog, so neither is left
                        // on screen.
                        dialog2.dismiss();
                        dismiss();

                    }

                    @Override
                    public void clickRightButton(View view) {
                        dialog2.dismiss();
                        dismiss();
                        // Starts the main screen with the "dialog" extra. That screen's handling
                        // of the extra decides which page opens.
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        intent.putExtra("dialog", "1");
                        getContext().startActivity(intent);
                    }

                }).build();
        dialog1 = new NormalAlertDialog.Builder(getContext())
                .setHeight(0.23f)
                .setWidth(0.65f)
                .setTitleVisible(true)
                .setCanceledOnTouchOutside(false)
                .setTitleText("加入清单成功")
                .setTitleTextColor(R.color.black_light)
                .setContentText("是否前往查看")
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("再逛一逛")
                .setLeftButtonTextColor(R.color.blue_bt)
                .setRightButtonText("前往清单")
                .setRightButtonTextColor(R.color.login_bt)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {


                        dialog1.dismiss();
                        dismiss();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        dialog1.dismiss();
                        dismiss();
                        Intent intent = new Intent(getContext(), AletrInventoryActivity.class);
                        intent.putExtra("dialog", "1");
                        getContext().startActivity(intent);
                    }

                }).build();
    }

    /**
     * Chooses the price, packs the item and posts it. Price precedence is: amended price if set,
     * otherwise sku_price if non-zero, otherwise the base price. For example, with no amendment
     * and sku_price 12.5, getprice becomes "12.5". Nothing is sent if any required product field
     * is empty.
     */
    private void addcart() {


        // The fee goes out as typed and trimmed. The two-decimal cap from the fee watcher has
        // already been applied.
        String post_fee = etpostage.getText().toString().trim();
        if (!TextUtils.isEmpty(price)) {
            getprice = price;
        } else {
            if (sku_price == 0.00) {
                getprice = mTagBean.getPrice();

            } else {
                getprice = String.valueOf(sku_price);

            }

        }
        Map<String, String> map = new HashMap<>();
        map.put("f0", scause);
        String cause = new Gson().toJson(map);
        // An empty product id is sent as "0".
        if (TextUtils.isEmpty(response.getProduct_id())) {
            product_id = "0";
        } else {
            product_id = response.getProduct_id();
        }
        // Shop name, base price, mall, title and item URL must all be non-empty. Otherwise a toast
        // is shown and no request or spinner starts.
        if (TextUtils.isEmpty(mTagBean.getShop_name()) ||
                TextUtils.isEmpty(mTagBean.getPrice()) ||
                TextUtils.isEmpty(response.getMall()) ||
                TextUtils.isEmpty(mTagBean.getTitle()) ||
                TextUtils.isEmpty(response.getItem_url())) {

            Utils.showToastInUI(getContext(), "商品部分必传字段为空。无法加入购物车");
        } else {
            Gson gson = new Gson();


            Alter_addcart_josn alterAddcartJosn = new Alter_addcart_josn();
            alterAddcartJosn.setMall(response.getMall());
            alterAddcartJosn.setItem_url(response.getItem_url());
            alterAddcartJosn.setProduct_id(product_id);
            alterAddcartJosn.setTitle(mTagBean.getTitle());
            alterAddcartJosn.setPic_url(pic_url);
            alterAddcartJosn.setPost_fee(post_fee);
            alterAddcartJosn.setPrice(getprice);
            alterAddcartJosn.setOption(id_aname);
            alterAddcartJosn.setCustom_field(cause);
            alterAddcartJosn.setShop_name(mTagBean.getShop_name());
            alterAddcartJosn.setQuantity(String.valueOf(iquantity));

            // The API takes a JSON array of items, so the single item is wrapped in a one-element
            // list.
            List<Alter_addcart_josn> list = new ArrayList<Alter_addcart_josn>();
            list.add(alterAddcartJosn);


            final String productjson = gson.toJson(list);
            // The spinner is shown before the call, and both onError and onResponse dismiss it.
            kProgressHUD.show();
            // A form POST carries the customer id, the shop type, the API token and the product
            // JSON. Connect, read and write timeouts are each 20000 ms.
            OkHttpUtils.post()
                    .url("https://www.shop.example/index.php?route=api/cart/add")
                    .addParams("customer_id", customerid)
                    .addParams("type", shop)
                    .addParams("api_token", token)
                    .addParams("product", productjson)
                    .build()
                    .connTimeOut(20000)
                    .readTimeOut(20000)
                    .writeTimeOut(20000)
                    .execute(new Callback<Alter_Diglogcart_Resp>() {


                        @Override
                        public Alter_Diglogcart_Resp parseNetworkResponse(Response response) throws Exception {
                            String result = response.body().string();
                            Log.e("321", "--------  str " + productjson);
                            Log.e("321", result);
                            return new Gson().fromJson(result, Alter_Diglogcart_Resp.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Any failure, not only a timeout, dismisses the spinner and shows the
                            // same timeout toast.
                            kProgressHUD.dismiss();
                            Log.e("321", "--------  e " + e);
                            Utils.showToastInUI(getContext(), "连接服务器超时");
                        }

                        @Override
                        public void onResponse(Alter_Diglogcart_Resp response) {
                            kProgressHUD.dismiss();

                            // Code 1 shows the success prompt matching the shop type. Code 0 shows
                            // the server's message. Code -1 requests a fresh token through
                            // Apitoken and asks the user to retry. Any other code only hides the
                            // spinner.
                            if (response.getCode() == 1) {
                                if (shop.equals("1")) {
                                    dialog2.show();
                                } else if (shop.equals("2")) {
                                    dialog1.show();
                                }

                            } else if (response.getCode() == 0) {
                                Utils.showToastInUI(getContext(), response.getMsg());

                            } else if (response.getCode() == -1) {

                                Apitoken.gettoken(getContext());

                                Utils.showToastInUI(getContext(), "token值不正确，请重试");
                            }
                        }
                    });
        }


    }


    /**
     * Creates the dialog up front, and each setter writes straight into it. setTagBean must be
     * called before create(), because init reads the product data, mode and shop type at once. The
     * colour setters can come in any order.
     */
    public static class Builder {
        private ShopTagDiglog shopTagDiglog;

        public Builder(Context context) {
            shopTagDiglog = new ShopTagDiglog(context);
        }

        /**
         * 设置无效标签的样式
         *
         * @param color 颜色
         * @return this
         */
        public Builder setBanViewColor(TagContainerLayout.ViewColor color) {
            shopTagDiglog.mBanViewColor = color;

            return this;
        }

        /**
         * 设置默认标签的样式
         *
         * @param color 颜色
         * @return this
         */
        public Builder setDefaultViewColor(TagContainerLayout.ViewColor color) {
            shopTagDiglog.mDefaultViewColor = color;
            return this;
        }

        /**
         * 设置点击标签的样式
         *
         * @param color 颜色
         * @return this
         */
        public Builder setClickViewColor(TagContainerLayout.ViewColor color) {
            shopTagDiglog.mClickViewColor = color;
            return this;
        }

        /**
         * 设置标签内容
         *
         * @param tagBean 内容
         * @return this
         */
        public Builder setTagBean(Alter_ShopCapture_Resp.ResultBean tagBean, Alter_ShopCapture_Resp response, String resolution, String shop) {
            shopTagDiglog.mTagBean = tagBean;
            shopTagDiglog.resolution = resolution;
            shopTagDiglog.response = response;
            shopTagDiglog.shop = shop;
            return this;
        }

        /**
         * 创建对话框
         *
         * @return 创建的对话框
         */
        public ShopTagDiglog create() {
            shopTagDiglog.init();
            return shopTagDiglog;
        }
    }

    /**
     * Row view holder shared by ListAdapter.getView, which reassigns it on every bind.
     */
    Holder holder = null;

    /**
     * The list shows one row per entry in skuname, each pairing a property title with its option
     * grid.
     */
    private void initListView() {

        ListAdapter listAdapter = new ListAdapter();
        listview.setAdapter(listAdapter);


    }


    /**
     * Caches a row's title and option grid. It is stored as the row view's tag so recycled rows
     * skip findViewById.
     */
    private class Holder {
        TextView title;
        AutoGridView gvImgs;

    }

    /**
     * Row count equals skuname's size. skuname is filled from sku_props in the same loop, so
     * position indexes both lists alike.
     */
    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return skuname == null ? 0 : skuname.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when no recycled view is given. Otherwise the cached
                // Holder is taken from the view's tag.
                convertView = getLayoutInflater().inflate(R.layout.item_diglog_head, null);
                holder = new Holder();
                holder.title = (TextView) convertView.findViewById(R.id.tv_diglog_colour);
                holder.gvImgs = (AutoGridView) convertView.findViewById(R.id.gv_diglog_colour);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Reads this row's options from sku_props by position. The grid adapter gets its own
            // reference, so later rows reassigning this field do not change earlier grids.
            options = sku_props.get(position).getOptions();
            holder.gvImgs.setTag(position);
            int gposition = (int) holder.gvImgs.getTag();
            holder.title.setText(skuname.get(position));
            // A new grid adapter per bind carries the row index. Clicks use it to decide which of
            // the four selection slots to fill.
            holder.gvImgs.setAdapter(new GridAdapter(position, options));

            return convertView;
        }


    }

    /**
     * Parses the quantity field on every edit. Empty text becomes "0", which then blocks the
     * confirm button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the field directly rather than the Editable argument. It is the same text,
            // because this watcher is only attached to quantity.
            squantity = quantity.getText().toString().trim();
            if (TextUtils.isEmpty(squantity)) {
                squantity = "0";
            }

            // Empty text counts as 0, and so does text that isn't a plain int, including a number
            // past Integer.MAX_VALUE.
            try {
                iquantity = Integer.parseInt(squantity);
            } catch (NumberFormatException e) {
                iquantity = 0;
            }
        }
    };

    /**
     * Replaces the amend label's text with the given string.
     */
    public void editInputFinished(String text) {
        amend.setText(text);
    }

    /**
     * Builds the price-list key by joining the first min(property count, 4) value ids with ";".
     * For example, with two properties and ids "a" and "b" it returns "a;b". A slot with no choice
     * yet is appended as the text "null", following StringBuilder's handling of null.
     */
    private String chosenPv() {
        String[] ids = {value_id1, value_id2, value_id3, value_id4};
        StringBuilder pv = new StringBuilder();
        for (int i = 0; i < Math.min(sku_props.size(), ids.length); i++) {
            if (i > 0) pv.append(";");
            pv.append(ids[i]);
        }
        return pv.toString();
    }

    /**
     * One adapter per property row. gposition is that row's index in sku_props, and it picks which
     * selection fields a click writes.
     */
    public class GridAdapter extends BaseAdapter {

        private List<Alter_ShopCapture_Resp.ResultBean.SkuPropsBean.OptionsBean> options;
        private Button diglogcolour;
        private int gposition;

        public GridAdapter(int gposition, List<Alter_ShopCapture_Resp.ResultBean.SkuPropsBean.OptionsBean> options) {
            super();
            this.gposition = gposition;

            this.options = options;
        }

        public int getCount() {
            return options == null ? 0 : options.size();
        }

        public Object getItem(final int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            CommonViewHolder vh = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_diglog_ds);
            diglogcolour = vh.getView(R.id.bt_diglog_colour, Button.class);
            diglogcolour.setTag(position);
            // The option label comes from sku_props by row and position, matching the options list
            // passed in by ListAdapter.
            diglogcolour.setText(sku_props.get(gposition).getOptions().get(position).getName());

            diglogcolour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                    // gposition is the property row this grid belongs to. Rows 0 to 3 each store
                    // their chosen name and value id, and a grid in row 4 or later stores nothing.
                    // The price key joins the chosen value ids of every property row, up to four,
                    // with ";", so with value ids "a" and "b" a click in either row looks for pv
                    // "a;b". A key that matches no entry leaves sku_price at 0.0 and shows the
                    // base price unless an amended price is set.
                    sku_price = 0.00;
                    switch (gposition) {
                        case 0:
                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            Log.e("321", "----------   aname  " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getName() + "----------   id " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getValue_id());
                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);


                            // Row 0 stores both the display name for the option string and the
                            // value id for the price key.
                            id_aname1 = options.get(position).getName();
                            value_id1 = options.get(position).getValue_id();
                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            break;
                        case 1:
                            Log.e("321", "----------   aname  " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getName() + "----------   id " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getValue_id());
                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            id_aname2 = options.get(position).getName();
                            value_id2 = options.get(position).getValue_id();
                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            Log.e("321", "----------   value_id1  " + value_id1 + ";" + value_id2);
                            break;
                        case 2:
                            Log.e("321", "----------   aname  " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getName() + "----------   id " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getValue_id());
                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            id_aname3 = options.get(position).getName();
                            value_id3 = options.get(position).getValue_id();

                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            Log.e("321", "----------   value_id1  " + value_id1 + ";" + value_id2 + ";" + value_id3);
                            break;
                        case 3:
                            Log.e("321", "----------   aname  " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getName() + "----------   id " + mTagBean.getSku_props().get(gposition).getOptions().get(position).getValue_id());
                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            id_aname4 = options.get(position).getName();
                            value_id4 = options.get(position).getValue_id();

                            Log.e("321", "----------   gposition  " + gposition + "----------   position " + position);
                            Log.e("321", "----------   value_id1  " + value_id1 + ";" + value_id2 + ";" + value_id3 + ";" + value_id4);
                            break;
                    }
                    // Scans the whole price list for an entry whose pv equals the joined key. A
                    // later match overwrites an earlier one. The stored price is divided by 100,
                    // so "1999" becomes 19.99 and shows as "¥19.99". A match replaces the shown
                    // price even when an amended price is set, but addcart still sends the amended
                    // one.
                    if (gposition < 4) {
                        sku_price_list = mTagBean.getSku_price_list();
                        String pv = chosenPv();
                        for (int i = 0; i < sku_price_list.size(); i++) {
                            if (sku_price_list.get(i).getPv().equals(pv)) {
                                sku_price = (ConvertUtil.convertToDouble(sku_price_list.get(i).getSku_price(), 0.00) / 100.0);
                                priceTextView.setText("¥" + sku_price);
                            }
                        }
                    }

                    // With no SKU match and no amended price, the display falls back to the base
                    // price, or to "¥0.00" when that is empty.
                    if (sku_price == 0.00 && TextUtils.isEmpty(price)) {
                        priceTextView.setText(TextUtils.isEmpty(mTagBean.getPrice()) ? "¥0.00" : "¥" + mTagBean.getPrice());
                    }
                    String string = priceTextView.getText().toString();
                    StringUtils.setTextSize(string, "¥", 1, priceTextView);
                    // 重置同组按钮样式，再高亮当前选中项
                    GridView gridParent = (GridView) v.getParent().getParent();
                    int childCount = gridParent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        gridParent.getChildAt(i).findViewById(R.id.bt_diglog_colour).setBackgroundResource(R.drawable.shape_gray_corners);
                        Log.e("321", "--------  gv " + gridParent);
                        Button diglogcolour = (Button) gridParent.getChildAt(i).findViewById(R.id.bt_diglog_colour);
                        diglogcolour.setTextColor(diglogcolour.getResources().getColor(R.color.textColor6));
                    }
                    Log.e("321", "--------  v  1 " + v);
                    v.setBackgroundResource(R.drawable.shape_red_corners);
                    Button diglogcolour = (Button) v.findViewById(R.id.bt_diglog_colour);
                    diglogcolour.setTextColor(diglogcolour.getResources().getColor(R.color.white));
                    Log.e("321", "--------  v  2 " + v);


                }
            });

            // Returns the recycled or newly inflated item view held by CommonViewHolder.
            return vh.converView;
        }

    }


}

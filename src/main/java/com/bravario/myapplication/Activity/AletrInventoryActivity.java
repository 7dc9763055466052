/*
 * Shows the signed-in customer's cart items of types 2 and 3 grouped by shop, and lets the user
 * change quantities, remove items, attach an add-on count and remark per item, and then submit.
 * altercart fetches the cart, builds groups (one StoreInfo per distinct shop name) and children
 * (shop name to that shop's items), and gives them to ListAdapter; each shop row gets its own
 * GridAdapter for that shop's items. The fetch and the adapters fill the shared fields result1,
 * groups, children, listcartid, selva and selva1, and the submit button and onActivityResult read
 * them later, so the list must be loaded and bound before those run. Submitting either passes the
 * collected JSON to AletrtTransportActivity or posts an order and then opens a submission or
 * payment screen.
 */
package com.bravario.myapplication.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Afcheck_Resp_josn;
import com.bravario.myapplication.bean.Alter_Cartlist_Resp;
import com.bravario.myapplication.bean.Alter_Cartpay_Resp1;
import com.bravario.myapplication.bean.StoreInfo;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AletrInventoryActivity extends AppCompatActivity {

    @BindView(R.id.all_inventory_chekbox)
    CheckBox allInventoryChekbox;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bt_inventory_use)
    Button btInventoryUse;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.id_inventorychbx)
    CheckBox idInventorychbx;
    @BindView(R.id.id_inventory_chbx2)
    CheckBox idinventorychbx2;
    @BindView(R.id.id_parcel)
    TextView idParcel;
    @BindView(R.id.iv_aletraffirm_postageinquiry)
    ImageView ivAletraffirmPostageinquiry;
    @BindView(R.id.ll_inventory_bottom)
    LinearLayout llInventoryBottom;
    @BindView(R.id.ll_inventory_rules)
    LinearLayout llInventoryRules;
    @BindView(R.id.ll_inventory_without)
    LinearLayout llInventoryWithout;
    @BindView(R.id.mylist_inventory)
    MyListview mylistInventory;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_inventory_total)
    TextView tvInventoryTotal;
    private double totalPrice = 0.00;
    private int totalCount = 0;

    /**
     * One StoreInfo per distinct shop name, in HashSet iteration order rather than server order;
     * ListAdapter holds this same list, so removing a shop here removes its row.
     */
    private List<StoreInfo> groups = new ArrayList<StoreInfo>();
    private String token;
    private String customerid;
    /**
     * Scratch list refilled for each shop while grouping; each one ends up as a value in children.
     */
    private List<Alter_Cartlist_Resp.ResultBean> pList;
    /**
     * Shop name of every cart item, duplicates included, so repeated names collapse only when
     * copied into stoSet.
     */
    private List<String> liststorename = new ArrayList<String>();
    private HashSet<String> stoSet;
    private KProgressHUD kProgressHUD;
    /**
     * Rebuilt from scratch on every GridAdapter.getView with the cart ids of all shops, so it
     * stays null until at least one item row has been bound.
     */
    private List<String> listcartid;//存放快运车中的cartid
    /**
     * Shop name to item list; these lists are the same objects the grids display, so quantity
     * edits, add-on results and removals change both the screen data and what submit sends.
     */
    private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children;
    private NormalAlertDialog dialog3;
    private List<Alter_Cartlist_Resp.ResultBean> listisproduct;
    private Holder holder;
    /**
     * Single shop-list adapter; selva1 below is only the grid adapter of the most recently bound
     * shop row, because each ListAdapter.getView overwrites it.
     */
    private ListAdapter selva;
    private int aposition;
    /**
     * Set to 0 before the add-on screen is started; onActivityResult accepts only this code.
     */
    private int requestCode;
    private Intent mIntent;

    private GridAdapter selva1;
    /**
     * Sum of the add-on counts over every item, recomputed on each submit; the order callback
     * opens the payment screen when it is nonzero and the submission screen when it is zero.
     */
    private int totalnumber;

    private KProgressView loadinProgress;
    /**
     * Reused by getEditNumber and cleared on each call, so it never holds more than one entry.
     */
    private ArrayList editArray;
    /**
     * Raw item list from the last successful fetch; ListAdapter scans it to pick each shop's mall
     * icon.
     */
    private List<Alter_Cartlist_Resp.ResultBean> result1;
    private EditText et;
    /**
     * Quantity scratch shared by every grid row; each click handler reloads it from its own item
     * before changing it.
     */
    private int innum;
    private DecimalFormat df;

    /**
     * handleMessage only defers to Handler, so the message the delete path sends triggers nothing
     * more here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_inventory);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Transfer_list);
        llInventoryWithout.setFocusable(true);
        llInventoryWithout.setFocusableInTouchMode(true);
        llInventoryWithout.requestFocus();
        // The bottom bar and rules stay hidden until the fetch returns at least one item.
        llInventoryBottom.setVisibility(View.GONE);
        llInventoryRules.setVisibility(View.GONE);
        customerid = (String) SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");


        loadinProgress=new KProgressView(this,true);//显示加载动画
        if (TextUtils.isEmpty(customerid)) {
            Utils.showToastInUI(this, getString(R.string.Please_login_first));
        } else {
            altercart();
        }
        editArray = new ArrayList();
    }

    //门市购物车商品
    private void altercart() {
        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerid);
        params.put("type", "2,3");
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrInventoryActivity.this, "https://www.shop.example/index.php?route=api/cart", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(final Exception e) {
                loadinProgress.dismiss();
                Log.e("js","-------- e "+e);
                Utils.showToastInUI(AletrInventoryActivity.this,getString(R.string.server_connection_timeout));
                llInventoryWithout.setVisibility(View.VISIBLE);
                mylistInventory.setVisibility(View.GONE);
            }

            @Override
            public void getResponse(final String response) {
                LogUtils.e("js", "----------  hah  "+response);
                // Server codes: 1 fills the list, 0 shows the empty state with a toast, -1 calls
                // Apitoken.gettoken and asks the user to retry; any other code only hides the
                // loading view.
                final Alter_Cartlist_Resp model = new Gson().fromJson(response, Alter_Cartlist_Resp.class);
                loadinProgress.dismiss();
                if (model.getCode() == 1) {
                    result1 = model.getResult();
                    if (result1.size()==0){
                        llInventoryWithout.setVisibility(View.VISIBLE);
                        mylistInventory.setVisibility(View.GONE);
                    }else{
                        // Example of the grouping: items from shops A, B, A give liststorename [A,
                        // B, A], stoSet {A, B}, two StoreInfo in groups, and children A to [item0,
                        // item2] and B to [item1]; inside each shop the server order is kept.
                        for (int j = 0; j < result1.size(); j++) {
                            String shop_name = result1.get(j).getShop_name();
                            liststorename.add(shop_name);
                        }
                        stoSet = new HashSet<String>(liststorename);
                        Log.e("JC", stoSet.size() + "");
                        children = new HashMap<String, List<Alter_Cartlist_Resp.ResultBean>>();
                        for (String shopname : stoSet) {
                            groups.add(new StoreInfo(shopname));
                        }
                        for (String shopname : stoSet) {
                            pList = new ArrayList<Alter_Cartlist_Resp.ResultBean>();
                            for (int j = 0; j < result1.size(); j++) {
                                if (result1.get(j).getShop_name().equals(shopname)) {
                                    pList.add((Alter_Cartlist_Resp.ResultBean) result1.get(j));
                                }
                            }
                            children.put(shopname, pList);
                        }
                        Log.e("321", " -------    onResponse:   " + String.valueOf(children));

                        // The adapter is created only after groups and children are complete,
                        // because both adapters read children by shop name while binding.
                        selva = new ListAdapter(groups);
                        mylistInventory.setAdapter(selva);
                        if (result1.size() > 0) {
                            llInventoryBottom.setVisibility(View.VISIBLE);
                            llInventoryRules.setVisibility(View.VISIBLE);
                        } else {
                            llInventoryBottom.setVisibility(View.GONE);
                            llInventoryRules.setVisibility(View.GONE);
                        }
                    }
                } else if (model.getCode() == 0) {
                    llInventoryWithout.setVisibility(View.VISIBLE);
                    mylistInventory.setVisibility(View.GONE);
                    Utils.showToastInUI(AletrInventoryActivity.this, "购物车暂无商品");
                } else if (model.getCode() == -1) {
                    Apitoken.gettoken(AletrInventoryActivity.this);
                    Utils.showToastInUI(AletrInventoryActivity.this, getString(R.string.try_again));
                }

            }
        });
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.id_parcel, R.id.bt_inventory_use, R.id.iv_aletraffirm_postageinquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Stores Shop_url.parcel under the key "Mail" before opening ShopGuideActivity with
            // type "7".
            case R.id.id_parcel:
                //常见邮费问题按钮
                SPUtil.putObject(this, "Mail", Shop_url.parcel);
                Intent intent1 = new Intent(this, ShopGuideActivity.class);
                intent1.putExtra("type", "7");
                startActivity(intent1);
                break;
            // Collects per-shop options from the rows, per-item add-on data from children, and
            // every cart id, then either hands them on or posts the order.
            case R.id.bt_inventory_use:
                //使用
                HashMap<String, Alter_Afcheck_Resp_josn> map = new HashMap<>();
                // Child i of the shop list is paired with groups.get(i), so the remark and the two
                // switches read from each row are filed under the shop at the same index.
                for (int i = 0; i < mylistInventory.getChildCount(); i++) {
                    LinearLayout childAt = (LinearLayout) mylistInventory.getChildAt(i);
                    et = (EditText) childAt.findViewById(R.id.et_aletraffirm_remark);
                    String store = et.getText().toString().trim();
                    SwitchCompat switchButton = (SwitchCompat) childAt.findViewById(R.id.aletrinventoryswitchButton);
                    SwitchCompat switchButton2 = (SwitchCompat) childAt.findViewById(R.id.aletrinventoryswitchButton2);
                    boolean checked = switchButton.isChecked();
                    boolean checked1 = switchButton2.isChecked();
                    // Each switch maps to 1 when on and 0 when off; for example, first switch on
                    // and second off gives no_invoice 1 and open_box 0, and double_check is always
                    // 0.
                    int no_invoice = checked ? 1 : 0;
                    int opem_box = checked1 ? 1 : 0;
                    Alter_Afcheck_Resp_josn json = new Alter_Afcheck_Resp_josn();//存放json
                    json.setComment(store);
                    json.setDouble_check(0);
                    json.setNo_invoice(no_invoice);
                    json.setOpen_box(opem_box);
                    map.put(groups.get(i).getName(), json);
                }
                Log.e("321", "-------- aposition " + aposition);
                Log.e("321", "-------- map " + map);
                // Gives a JSON object keyed by shop name, one options object per shop.
                String param = new Gson().toJson(map);
                Log.e("321", "-------- str2 " + param);
                Log.e("js", "----- listcartid  " + listcartid);
                String str = new Gson().toJson(listcartid);
                Log.e("321", "----- str  " + str + "----- customer_id  " + customerid);
                HashMap<String, Object> map2 = new HashMap<>();
                // Reset before summing so a second press does not add to the previous total.
                totalnumber = 0;
                for (int i = 0; i < groups.size(); i++) {
                    Log.e("321", "------  children.size() " + children.size());
                    List<Alter_Cartlist_Resp.ResultBean> listgroup = children.get(groups.get(i).getName());
                    // Example: items c1 with add-on 0 and c2 with add-on 3 give totalnumber 3 and
                    // map2 {c1: {quantity "0", remark}, c2: {quantity "3", remark}}; a repeated
                    // cart id would overwrite its earlier entry.
                    for (int j = 0; j < listgroup.size(); j++) {
                        totalnumber = totalnumber + listgroup.get(j).getPz_number();//-----pz_number追加的数量
                        Log.e("321", "------  listgroup.size() " + listgroup.size());
                        HashMap<String, Object> hashMap1 = new HashMap<>();
                        hashMap1.put("quantity", "" + listgroup.get(j).getPz_number());
                        hashMap1.put("remark", listgroup.get(j).getPz_remark());
                        map2.put(listgroup.get(j).getCart_id(), hashMap1);
                        Log.e("321", "------  picture " + map2);
                    }
                }
                final String picture = new Gson().toJson(map2);
                Log.e("321", "------  totalnumber " + totalnumber);
                Log.e("321", "------  str3 " + picture);
                Log.e("321", "------  listcartid " + listcartid);
                // With the direct-mail box checked no request is made here: the shop options, the
                // add-on JSON and the cart ids go to AletrtTransportActivity, and this screen
                // stays open.
                boolean checked = idinventorychbx2.isChecked();
                if (checked) {
                    Utils.showToastInUI(getApplication(), "直接邮寄被选中");
                    Intent intent = new Intent(this, AletrtTransportActivity.class);
                    intent.putExtra("weight", "");
                    intent.putExtra("type", "1");
                    intent.putExtra("pand", "1");
                    intent.putExtra("str2", param);
                    intent.putExtra("str3", picture);
                    // The cast holds because listcartid is only ever assigned a new ArrayList in
                    // GridAdapter.getView.
                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) listcartid);
                    startActivity(intent);
                } else {
                    // Otherwise the order is posted with the shop options, the cart id array, the
                    // add-on map, the customer id and a freshly read token.
                    loadinProgress.show();
                    token = SPUtil.getString(this, "token");
                    Map<String, String> params = new HashMap<>();
                    params.put("custom_field", param);
                    params.put("cart_id", str);
                    params.put("picture", picture);
                    params.put("customer_id", customerid);
                    params.put("api_token", token);
                    HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/order/add", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                        @Override
                        public void getError(final Exception e) {
                            loadinProgress.dismiss();
                            Log.e("321", "------- e " + e);
                            Utils.showToastInUI(getApplication(), e.getMessage());
                        }

                        @Override
                        public void getResponse(final String response) {
                            final Alter_Cartpay_Resp1 model = new Gson().fromJson(response, Alter_Cartpay_Resp1.class);
                            loadinProgress.dismiss();
                            // On success the returned order ids decide the next screen;
                            // picture_bill is passed on as "bill" while bill itself is only
                            // logged, and both branches finish this activity so the user cannot
                            // come back to the submitted cart.
                            if (model.getCode() == 1) {
                                Alter_Cartpay_Resp1.ResultBean result = model.getResult();
                                String bill = result.getBill();//--------bill
                                String picture_bill = result.getPicture_bill();//---------picture_bill
                                List<String> orderido = result.getOrder_id();
                                Log.e("js", "------- bill " + bill + "----------  orderid " + orderido);
                                // totalnumber is the field set by this same click, so zero add-ons
                                // go straight to the submission screen and any add-on goes to
                                // payment with type "4".
                                if (totalnumber == 0) {
                                    Intent intent = new Intent(AletrInventoryActivity.this, AletrSubmitcgActivity.class);
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) orderido);
                                    startActivity(intent);
                                    AletrInventoryActivity.this.finish();
                                } else {
                                    Intent intent = new Intent(AletrInventoryActivity.this, AletrpaymentActivity.class);
                                    intent.putExtra("bill", picture_bill);
                                    intent.putExtra("type", "4");
                                    intent.putStringArrayListExtra("order_id", (ArrayList<String>) orderido);
                                    startActivity(intent);
                                    AletrInventoryActivity.this.finish();
                                }

                            } else if (model.getCode() == 0) {
                                Utils.showToastInUI(AletrInventoryActivity.this, model.getMsg());
                            } else if (model.getCode() == -1) {
                                Apitoken.gettoken(AletrInventoryActivity.this);
                                Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                            }

                        }

                    });

                }

                break;
            case R.id.iv_aletraffirm_postageinquiry:
                // Postage info dialog with its title hidden and one button; it is kept in dialog3
                // so the button's listener can dismiss it.
                dialog3 = new NormalAlertDialog.Builder(this)
                        .setHeight(0.23f)
                        .setWidth(0.65f)
                        .setTitleVisible(false)
                        .setTitleText("温馨提示")
                        .setTitleTextColor(R.color.black)
                        .setContentText("当您购买的商品全部到达仓库后，您无需提交转运，我们会直接为您安排打包并邮寄到目的地，以节省您的处理时效。")
                        .setContentTextColor(R.color.black)
                        .setContentTextSize(13)
                        .setSingleMode(true)
                        .setSingleButtonText("知道了")
                        .setSingleButtonTextColor(R.color.bgblue)
                        .setCanceledOnTouchOutside(true)
                        .setSingleListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog3.dismiss();
                            }
                        })
                        .build();
                dialog3.show();
                break;
        }
    }

    /**
     * One row per shop; getItem returns the position itself, not the StoreInfo.
     */
    private class ListAdapter extends BaseAdapter {

        private List<StoreInfo> groups;

        public ListAdapter(List<StoreInfo> groups) {
            this.groups = groups;
        }

        @Override
        public int getCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the row's Holder through the view tag, sets the shop name, and records the
         * position only for logging.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            holder = null;
            aposition = position;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_inventory_head, null);
                holder = new Holder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_affirmod_icon);
                holder.name = (TextView) convertView.findViewById(R.id.tv_affirmod_name);
                holder.gvImgs = (MyListview) convertView.findViewById(R.id.gv_affirmod_colour);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.name.setText(groups.get(position).getName());//商城名稱
            // The first item of this shop in result1 decides the icon: "taobao" and "tmall" each
            // set their own drawable, and any other mall value sets no background.
            for (int i = 0; i < result1.size(); i++) {
                String shop_name = result1.get(i).getShop_name();
                if (groups.get(position).getName().equals(shop_name)) {
                    if (result1.get(i).getMall().equals("taobao")) {
                        holder.icon.setBackground(getResources().getDrawable(R.drawable.shop_taobao));
                    } else if (result1.get(i).getMall().equals("tmall")) {
                        holder.icon.setBackground(getResources().getDrawable(R.drawable.shop_tmall));
                    }
                    break;
                }
            }
            // A new grid adapter is made on every bind, and selva1 keeps whichever row was bound
            // last.
            selva1 = new GridAdapter(position, groups, children);
            holder.gvImgs.setAdapter(selva1);
            return convertView;
        }
    }

    /**
     * Shows one shop's items, chosen by the row index gposition given at construction; groupId is
     * resolved in getCount, and getView and all click handlers read it from there.
     */
    private class GridAdapter extends BaseAdapter {
        private int gposition;
        private String groupId;
        private List<StoreInfo> groups;
        private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children;

        public GridAdapter(int position, List<StoreInfo> groups, Map<String, List<Alter_Cartlist_Resp.ResultBean>> children) {
            gposition = position;
            this.groups = groups;
            this.children = children;
        }

        /**
         * ListView asks for the count before any view, which is what sets groupId for getView;
         * when gposition is past the end (say 2 after groups shrank to 2), the previous shop,
         * groups.get(1), is used instead, and gposition 0 on an empty list leaves groupId as it
         * was.
         */
        @Override
        public int getCount() {
            if (gposition >= groups.size()) {
                if (gposition != 0) {
                    groupId = groups.get(gposition - 1).getName();
                }
            } else {
                groupId = groups.get(gposition).getName();
            }
            return children == null ? 0 : children.get(groupId).size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles the row through GridHolder, then binds image, title and option from the item at
         * this position in the shop's list.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GridHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_inventory_product, null);
                holder = new GridHolder();
                holder.pic = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
                holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
                holder.size = (TextView) convertView.findViewById(R.id.tv_type_size);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.number = (TextView) convertView.findViewById(R.id.tv_num);
                holder.reduce = (TextView) convertView.findViewById(R.id.tv_reduce);
                holder.add = (TextView) convertView.findViewById(R.id.tv_add);
                holder.delete = (ImageView) convertView.findViewById(R.id.iv_inventory_delete);
                holder.rlaffirmodds = (RelativeLayout) convertView.findViewById(R.id.rl_affirmodds);
                holder.tvaffirmoddsnumber = (TextView) convertView.findViewById(R.id.tv_affirmodds_number);
                holder.tvaffirmoddsprice = (TextView) convertView.findViewById(R.id.tv_affirmodds_price);
                convertView.setTag(holder);

            } else {
                holder = (GridHolder) convertView.getTag();
            }

            // Glide shows default60 while loading and also when loading fails.
            Glide.with(getApplication()).load(children.get(groupId).get(position).getPic_url()).placeholder(R.drawable.default60).error(R.drawable.default60).into(holder.pic);
            holder.intro.setText(children.get(groupId).get(position).getTitle());
            holder.size.setText(children.get(groupId).get(position).getOption());
            // An add-on count of 0 blanks the add-on texts; otherwise count 3 with pz_price "6"
            // shows "x3" and "￥6.00", since ".00" is appended to the stored whole number.
            if (children.get(groupId).get(position).getPz_number() == 0) {
                holder.tvaffirmoddsnumber.setText("");
                holder.tvaffirmoddsprice.setText("");
            } else {
                holder.tvaffirmoddsnumber.setText("x" + children.get(groupId).get(position).getPz_number());
                String pz_price = children.get(groupId).get(position).getPz_price();
                holder.tvaffirmoddsprice.setText("￥" + pz_price + ".00");
            }

            // Opens AletrPictureActivity with the whole children map plus this item's shop name
            // and position; onActivityResult uses those two values to find the item and write the
            // result back.
            holder.rlaffirmodds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("321", "---------- groupId " + groupId + " position " + position);
                    requestCode = 0;
                    mIntent = new Intent();
                    mIntent.setClass(AletrInventoryActivity.this, AletrPictureActivity.class);
                    Bundle buder = new Bundle();
                    buder.putSerializable("children", (Serializable) children);
                    mIntent.putExtras(buder);
                    mIntent.putExtra("groupId", groupId);
                    mIntent.putExtra("position", position);
                    startActivityForResult(mIntent, requestCode); //提交请求
                }

            });


            // Collects cart ids of every shop in groups order, not just this row's: groups [A, B]
            // with A holding c1, c2 and B holding c3 give [c1, c2, c3], so a removal shows up
            // after the next bind.
            listcartid = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                StoreInfo group = groups.get(i);
                String name = group.getName();//商城名稱
                List<Alter_Cartlist_Resp.ResultBean> listgroup = children.get(name);//键对应的商品集合
                for (int j = 0; j < listgroup.size(); j++) {
                    String cartid1 = listgroup.get(j).getCart_id();
                    listcartid.add(cartid1);//集合
                }
            }
//            listcartid 接口需要
            Log.e("321", "------  listcartid " + listcartid);
            // The pattern keeps two decimals and at least one integer digit, so 12.5 shows
            // "12.50"; 0.00 is passed as the fallback for a price string that cannot be converted.
            df = new DecimalFormat("######0.00");
            double price = ConvertUtil.convertToDouble(children.get(groupId).get(position).getPrice(), 0.00);
            holder.price.setText("￥" + df.format(price));
            holder.number.setText(children.get(groupId).get(position).getQuantity());


            innum = ConvertUtil.convertToInt(children.get(groupId).get(position).getQuantity(), 0);

            // Decreases only while the quantity is above 1, so this button never takes it below 1;
            // "3" becomes "2" on screen and in the item, and then the change is sent.
            holder.reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取当前商品的数量，而不是最后绑定的那一项
                    innum = ConvertUtil.convertToInt(children.get(groupId).get(position).getQuantity(), 0);
                    if (innum > 1) {
                        innum--;
                        holder.number.setText(innum + "");
                        children.get(groupId).get(position).setQuantity(String.format("%d", innum));
                        getEditNumber(children.get(groupId).get(position).getCart_id(), String.format("%d", innum));
                    }
                }

            });

            // Increases without an upper limit in this code; as with reduce, the local quantity
            // changes before the request and the response only produces a toast.
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    innum = ConvertUtil.convertToInt(children.get(groupId).get(position).getQuantity(), 0);
                    innum++;
                    holder.number.setText(innum + "");
                    children.get(groupId).get(position).setQuantity(String.format("%d", innum));
                    getEditNumber(children.get(groupId).get(position).getCart_id(), String.format("%d", innum));
                }
            });


            // Removal asks for confirmation first; the negative button does nothing, so only the
            // positive one sends a request.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog alertDialog;
                    AlertDialog.Builder builder = new AlertDialog.Builder(AletrInventoryActivity.this);
                    alertDialog = builder.create();
                    alertDialog.setTitle("操作提示");
                    alertDialog.setMessage("您确定要将这些商品从购物车中移除吗？");
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, AletrInventoryActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // The item's cart id is sent as "key" together with the customer id and a
                    // freshly read token.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, AletrInventoryActivity.this.getString(R.string.determine), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.e("js","-------- id "+ children.get(groupId).get(position).getCart_id());
                            loadinProgress.show();
                            token = SPUtil.getString(AletrInventoryActivity.this, "token");
                            Map<String, String> params = new HashMap<>();
                            params.put("customer_id", customerid);
                            params.put("key", children.get(groupId).get(position).getCart_id());
                            params.put("api_token", token);
                            HttpsOkUtils.httpsOkUtilsPostRequest(AletrInventoryActivity.this, "https://www.shop.example/index.php?route=api/cart/remove", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                                @Override
                                public void getError(final Exception e) {
                                    loadinProgress.dismiss();
                                    Log.e("js","-------- e "+e);
                                    Utils.showToastInUI(AletrInventoryActivity.this,"连接服务器超时");
                                }

                                @Override
                                public void getResponse(final String response) {
                                    final Alter_Cartlist_Resp model = new Gson().fromJson(response, Alter_Cartlist_Resp.class);
                                    loadinProgress.dismiss();
                                    // The item is removed from the local data only when the server
                                    // answers with code 1. The item is located by
                                    // this row's shop index and the item position captured at bind
                                    // time.
                                    if (model.getCode() != 1) {
                                        if (model.getCode() == -1) {
                                            Apitoken.gettoken(AletrInventoryActivity.this);
                                        }
                                        Utils.showToastInUI(AletrInventoryActivity.this, model.getMsg());
                                        return;
                                    }
                                    // If the shop's list becomes empty, the shop is dropped from
                                    // groups as well; for example, removing A's only item leaves
                                    // groups with one shop, and the bottom bar stays visible
                                    // because groups is not empty.
                                    children.get(groups.get(gposition).getName()).remove(position);
                                    StoreInfo storeInfo = groups.get(gposition);
                                    if (children.get(storeInfo.getName()).size() == 0) {
                                        groups.remove(gposition);
                                    }

                                    // Both adapters are refreshed because groups feeds the shop
                                    // rows and children feeds the grid that selva1 last held.
                                    selva.notifyDataSetChanged();
                                    selva1.notifyDataSetChanged();
                                    if (groups.size() > 0) {
                                        llInventoryBottom.setVisibility(View.VISIBLE);
                                        llInventoryRules.setVisibility(View.VISIBLE);
                                        llInventoryWithout.setVisibility(View.GONE);
                                    } else {
                                        llInventoryBottom.setVisibility(View.GONE);
                                        llInventoryRules.setVisibility(View.GONE);
                                        llInventoryWithout.setVisibility(View.VISIBLE);
                                    }
                                    handler.sendEmptyMessage(0);
                                }

                            });
                        }
                    });
                    alertDialog.show();
                }
            });
            return convertView;
        }
    }

    /**
     * Wraps one cart id and its new quantity as a single-element JSON array, for example
     * [{"key":"c1","quantity":"2"}], with the two fields in HashMap order.
     */
    private void getEditNumber(String s, String s1) {
        editArray.clear();
        //数组里再键入一个map
        Map<String, String> map = new HashMap<>();
        map.put("key", s);
        map.put("quantity", s1);
        editArray.add(map);
        String json = new Gson().toJson(editArray, ArrayList.class);
        editGoodsNumber(json);
    }

    /**
     * Posts the JSON under "data"; the reply is parsed with the cart-list model only to read code
     * and msg, and both branches just show the message.
     */
    private void editGoodsNumber(final String json) {
        token = SPUtil.getString(this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerid);
        params.put("data", json);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrInventoryActivity.this, "https://www.shop.example/index.php?route=api/cart/edit", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(final Exception e) {
                loadinProgress.dismiss();
                Log.e("js","-------- e "+e);
                Utils.showToastInUI(AletrInventoryActivity.this,"连接服务器超时");
            }

            @Override
            public void getResponse(final String response) {
                final Alter_Cartlist_Resp model = new Gson().fromJson(response, Alter_Cartlist_Resp.class);
                loadinProgress.dismiss();
                if (model.getCode() == 1) {
                    Utils.showToastInUI(getBaseContext(), model.getMsg());
                } else {
                    Utils.showToastInUI(AletrInventoryActivity.this, model.getMsg());
                }
            }

        });
    }

    /**
     * View cache for one shop row, stored in the row's tag.
     */
    public class Holder {
        ImageView icon;
        TextView name;
        MyListview gvImgs;
    }

    /**
     * View cache for one item row, stored in the row's tag so recycled rows skip findViewById.
     */
    private class GridHolder {
        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView number;
        TextView reduce;
        TextView add;
        ImageView delete;
        RelativeLayout rlaffirmodds;
        TextView tvaffirmoddsnumber;
        TextView tvaffirmoddsprice;
    }


//--------------------获取请求数据-----------------------

    /**
     * 当启动2个activity的时候，在第二个activity设置内容，返回第一个activity显示
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Accepts only request code 0 with data, whatever the resultCode; the shop name and
        // position sent out are read back to find the item, and the count is read under the key
        // "Pz_numbe".
        if (requestCode == 0 && data != null) {
            String returnedData = data.getStringExtra("groupId");
            int returnedData2 = data.getIntExtra("position", 0);

            int returnedData3 = data.getIntExtra("Pz_numbe", 0);
            String returnedData4 = data.getStringExtra("Pz_remark");
            //修改追加数量
            children.get(returnedData).get(returnedData2).setPz_number(returnedData3);
            int number=returnedData3;
            // The add-on price is twice the count: count 3 stores "6", which the grid shows as
            // "￥6.00".
            int price=2*number;
            children.get(returnedData).get(returnedData2).setPz_price(String.valueOf(price));
            //修改追加备注
            children.get(returnedData).get(returnedData2).setPz_remark(returnedData4);
            Log.e("321", "------   Pz_number   " + children.get(returnedData).get(returnedData2).getPz_number());
            Log.e("321", "----  onActivityResult 进来了");
            // Both adapters are notified so the changed add-on text shows; selva1 is the grid of
            // the last bound shop row.
            selva.notifyDataSetChanged();
            selva1.notifyDataSetChanged();
        }

    }
}

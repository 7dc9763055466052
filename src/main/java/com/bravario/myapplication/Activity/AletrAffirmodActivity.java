/*
 * Shows the merchant order-confirmation screen for cart items passed in through the intent,
 * grouped by shop name. Each shop is a row in an outer list with its summed postage. Each row
 * holds an inner list of that shop's items with their extra counts. The compute button reads each
 * shop row's remark and three switches, together with each item's extra count and remark, and
 * turns them into JSON strings. It then either opens the transport screen with those strings or
 * posts them to the order API and opens payment with the returned bill. Edits to an item's extra
 * count come back through onActivityResult, which regroups the shared item objects and rebuilds
 * the list.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 确认订单，商家
 */

public class AletrAffirmodActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.mylist_affirmod)
    MyListview mylistaffirmod;
    @BindView(R.id.iv_aletraffirm_postageinquiry)
    ImageView ivAletraffirmPostageinquiry;
    @BindView(R.id.iv_aletraffirm_priceinquiry)
    ImageView ivAletraffirmPriceinquiry;
    @BindView(R.id.tv_aletraffirm_total)
    TextView tvAletraffirmTotal;
    @BindView(R.id.tv_aletraffirm_price)
    TextView tvAletraffirmPrice;
    @BindView(R.id.ll_alteraffirm_compute)
    LinearLayout llAlteraffirmCompute;
    @BindView(R.id.id_aletraffirmchbx)
    CheckBox idaletraffirmchbx;
    /**
     * Progress overlay shown on open and while the order request runs; dismissed by a timer, by
     * the response or by the error callback.
     */
    private KProgressView loadinProgress;
    private String customerid;
    /**
     * Items grouped by shop name; built by init and read by both adapters, the compute handler and
     * onActivityResult, so each key must match a StoreInfo name in groups.
     */
    private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children;
    /**
     * Holds the position of the last outer row rendered; only logged.
     */
    private int aposition;
    private String token;
    private KProgressHUD kProgressHUD;
    private Intent mIntent;
    /**
     * Request code used to open AletrPictureActivity; onActivityResult only acts on 0.
     */
    private int requestCode;
    /**
     * Distinct shop names in HashSet iteration order; index i here is paired with the i-th visible
     * row when the order is computed.
     */
    private List<StoreInfo> groups = new ArrayList<StoreInfo>();
    private NormalAlertDialog dialog2;
    private NormalAlertDialog dialog3;
    private NormalAlertDialog dialog4;
    /**
     * Cart ids from the intent; sent as the cart_id JSON array or forwarded as order_id.
     */
    private ArrayList<String> listcartid;
    /**
     * Cart items from the intent; init regroups these objects, so edits made through children
     * survive a rebuild.
     */
    private List<Alter_Cartlist_Resp.ResultBean> classObject;
    private List<String> liststorename = new ArrayList<>();
    /**
     * List built for the most recent shop in init; it is the same list stored in children for that
     * shop.
     */
    private List<Alter_Cartlist_Resp.ResultBean> pList;
    /**
     * Base total from the intent, kept as a string and parsed with a default of 0 whenever the
     * grand total is recomputed.
     */
    private String totalPrice;
    private EditText et;
    private DecimalFormat df;
    private Holder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_affirmod);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        this.getSupportActionBar().hide();
        tvBack.setText(" ");
        toptitle.setText(R.string.agency_confirmed);

        // Customer id and token are read from preferences and later sent with the order request.
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        loadinProgress = new KProgressView(this, true);
        // The overlay is dismissed after 3000 ms no matter when the list finishes building.
        loadinProgress.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                loadinProgress.dismiss();
            }
        }, 3000);
        Bundle extras = getIntent().getExtras();
        // Unchecked cast of the serialized item list; init throws if this extra is missing,
        // because it iterates the list.
        classObject = (List<Alter_Cartlist_Resp.ResultBean>) extras.getSerializable("key");
        listcartid = getIntent().getStringArrayListExtra("listcartid");
        totalPrice = getIntent().getStringExtra("totalPrice");
        // Initial label only; GridAdapter.getView overwrites it with the base total plus the extra
        // charges.
        tvAletraffirmPrice.setText("￥" + totalPrice);

        // Grouping runs once the task completes, and the list adapter is set then.
        MyTask myTask = new MyTask();
        myTask.execute();
        Log.e("321", " -----------  listcartid" + listcartid);
    }

    /**
     * Collects every shop name, removes duplicates with a HashSet and adds one StoreInfo per
     * distinct name to groups. It then walks the set again to build each shop's item list by
     * matching shop_name. Example: items from shops A, B, A give two groups and children
     * {A=[item1,item3], B=[item2]}. groups and liststorename are appended to, not reset, so
     * callers must clear them before calling again.
     */
    private void init() {
        Log.e("321", "--------  classObject  " + classObject);
        for (int i = 0; i < classObject.size(); i++) {
            String shop_name = classObject.get(i).getShop_name();
            liststorename.add(shop_name);
        }
        // Both loops iterate the same set instance, so group order and the children keys come from
        // one iteration order.
        HashSet hs = new HashSet(liststorename);
        children = new HashMap<>();
        //Init一级条目集合
        for (Iterator it = hs.iterator(); it.hasNext(); ) {
            String shopName = (String) it.next();
            groups.add(new StoreInfo(shopName));
        }
        //Init二级条目集合
        for (Iterator it = hs.iterator(); it.hasNext(); ) {
            String shopName = (String) it.next();
            pList = new ArrayList<>();
            for (Alter_Cartlist_Resp.ResultBean vo : classObject) {
                // Assumes every item has a non-null shop name; a null here throws.
                if (vo.getShop_name().equals(shopName)) {
                    pList.add(vo);
                }
            }
            children.put(shopName, pList);
        }
        // The adapter shares the groups list, so clearing and refilling groups changes what it
        // shows.
        mylistaffirmod.setAdapter(new ListAdapter(groups));
    }

    @OnClick({R.id.back, R.id.iv_aletraffirm_postageinquiry, R.id.ll_alteraffirm_compute, R.id.iv_aletraffirm_priceinquiry, R.id.tv_back})
    public void onViewClicked(View view) {
        // Handles the back arrows, two notice dialogs and the compute button.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_aletraffirm_postageinquiry:
                // Fixed-text notice dialog closed by its single button or a touch outside.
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
                        }).build();
                dialog3.show();
                break;
            case R.id.iv_aletraffirm_priceinquiry:
                // Same dialog layout with its content taken from a string resource.
                dialog4 = new NormalAlertDialog.Builder(this)
                        .setHeight(0.23f)
                        .setWidth(0.65f)
                        .setTitleVisible(false)
                        .setTitleTextColor(R.color.black)
                        .setContentText(getString(R.string.goods_Warning_notices))
                        .setContentTextColor(R.color.black)
                        .setContentTextSize(13)
                        .setSingleMode(true)
                        .setSingleButtonText("知道了")
                        .setSingleButtonTextColor(R.color.bgblue)
                        .setCanceledOnTouchOutside(true)
                        .setSingleListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog4.dismiss();
                            }
                        }).build();
                dialog4.show();
                break;
            case R.id.ll_alteraffirm_compute:
                // Builds the per-shop options map keyed by shop name, e.g.
                // {"A":{comment:"fragile",double_check:1,open_box:0,no_invoice:0}}.
                Map<String, Alter_Afcheck_Resp_josn> map = new HashMap<>();
                // Reads the remark and switches straight from the visible child rows. Row i is
                // treated as groups.get(i), so this requires every shop row to be laid out and in
                // group order.
                for (int i = 0; i < mylistaffirmod.getChildCount(); i++) {
                    LinearLayout childAt = (LinearLayout) mylistaffirmod.getChildAt(i);
                    et = (EditText) childAt.findViewById(R.id.et_aletraffirm_remark);
                    String string_remk = et.getText().toString().trim();
                    int isClyajien = 0;
                    int isClkaixiang = 0;
                    int isClyoufetotal = 0;
                    SwitchCompat switchCompatyajien = (SwitchCompat) childAt.findViewById(R.id.aletraffirmswitchButton);
                    SwitchCompat switchCompatkaixiang = (SwitchCompat) childAt.findViewById(R.id.aletraffirmswitchOpenButton);
                    SwitchCompat switchCompatyoufetotal = (SwitchCompat) childAt.findViewById(R.id.aletraffirmswitchInvoiceButton);
                    // Each switch becomes 1 when checked and 0 otherwise.
                    isClyajien = switchCompatyajien.isChecked() ? 1 : 0;
                    isClkaixiang = switchCompatkaixiang.isChecked() ? 1 : 0;
                    isClyoufetotal = switchCompatyoufetotal.isChecked() ? 1 : 0;

                    Alter_Afcheck_Resp_josn alter_Cartlist_Resp1 = new Alter_Afcheck_Resp_josn();
                    alter_Cartlist_Resp1.setComment(string_remk);
                    alter_Cartlist_Resp1.setDouble_check(isClyajien);
                    alter_Cartlist_Resp1.setNo_invoice(isClyoufetotal);
                    alter_Cartlist_Resp1.setOpen_box(isClkaixiang);
                    // A duplicate shop name would overwrite an earlier entry, but init already
                    // makes names distinct.
                    map.put(groups.get(i).getName(), alter_Cartlist_Resp1);
                }
                Log.e("321", "-------- aposition " + aposition);
                Log.e("321", "-------- map " + map);
                Gson gson2 = new Gson();
                String str2 = gson2.toJson(map);
                Log.e("321", "-------- str2 " + str2);

                Gson gson = new Gson();
                // Cart ids serialized as a JSON array string for the cart_id parameter.
                String str = gson.toJson(listcartid);

                // Per-item extras keyed by cart id, e.g.
                // {"c17":{"quantity":"3","remark":"front"}}; quantity is sent as a string.
                Map<String, Map<String, Object>> picture = new HashMap<>();
                for (int i = 0; i < children.size(); i++) {
                    Log.e("321", "------  children.size() " + children.size());
                    // Looks up each shop's items by the group name at the same index, so children
                    // and groups must stay the same size and hold matching keys.
                    List<Alter_Cartlist_Resp.ResultBean> listgroup = children.get(groups.get(i).getName());
                    for (int j = 0; j < listgroup.size(); j++) {
                        Log.e("321", "------  listgroup.size() " + listgroup.size());
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("quantity", "" + listgroup.get(j).getPz_number());
                        map1.put("remark", listgroup.get(j).getPz_remark());
                        Log.e("321", "------  listcartid.get(j) " + listcartid.get(j));
                        picture.put(listgroup.get(j).getCart_id(), map1);
                        Log.e("321", "------  picture " + picture);
                    }
                }
                Gson gson1 = new Gson();
                String str3 = gson1.toJson(picture);
                Log.e("321", "------  str3 " + str3);
                Log.e("321", "------  listcartid " + listcartid);

                // When the box is checked no order is placed here; the strings and cart ids go to
                // the transport screen, which receives the cart ids under order_id.
                if (idaletraffirmchbx.isChecked()) {
                    Intent intent = new Intent(AletrAffirmodActivity.this, AletrtTransportActivity.class);
                    intent.putExtra("weight", "");
                    intent.putExtra("type", "1");
                    intent.putExtra("pand", "2");
                    intent.putExtra("str2", str2);
                    intent.putExtra("str3", str3);
                    intent.putStringArrayListExtra("order_id", listcartid);
                    startActivity(intent);
                    finish();
                } else {
                    loadinProgress.show();
                    // Re-reads the token in case it was refreshed since onCreate.
                    token = SPUtil.getString(this, "token");
                    Map<String, String> params = new HashMap<>();
                    params.put("custom_field", str2);
                    params.put("cart_id", str);
                    params.put("customer_id", customerid);
                    params.put("picture", str3);
                    params.put("api_token", token);

                    HttpsOkUtils.httpsOkUtilsPostRequest(AletrAffirmodActivity.this, "https://www.shop.example/index.php?route=api/order/add", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                        @Override
                        public void getResponse(String json) {
                            Log.e("321", "-----  str " + str);
                            Log.e("321", "-----  str2 " + str2);
                            LogUtils.e("321", "-----  body " + json);
                            Gson gson = new Gson();
                            // The response is parsed before the overlay is dismissed; a body that
                            // does not parse throws before dismiss runs.
                            Alter_Cartpay_Resp1 cartpay_resp = gson.fromJson(json, Alter_Cartpay_Resp1.class);
                            loadinProgress.dismiss();
                            // Code 1 means the order was created. The bill number and order ids
                            // are passed to the payment screen and this screen closes.
                            if (cartpay_resp.getCode() == 1) {
                                Alter_Cartpay_Resp1.ResultBean result = cartpay_resp.getResult();
                                //返回的订单号
                                String bills = result.getBill();
                                List<String> orderid = result.getOrder_id();
                                Log.e("js", "------- bill " + bills + "----------  orderid " + orderid);
                                Intent intent = new Intent(AletrAffirmodActivity.this, AletrpaymentActivity.class);
                                intent.putExtra("bill", bills);
                                intent.putExtra("type", "1");
                                intent.putStringArrayListExtra("order_id", (ArrayList<String>) orderid);
                                startActivity(intent);
                                finish();
                            } else if (cartpay_resp.getCode() == 0) {
                                Utils.showToastInUI(AletrAffirmodActivity.this, cartpay_resp.getMsg());
                            } else if (cartpay_resp.getCode() == -1) {
                                Apitoken.gettoken(AletrAffirmodActivity.this);
                                Utils.showToastInUI(AletrAffirmodActivity.this.getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                            }
                        }

                        @Override
                        public void getError(Exception e) {
                            // On a network failure the overlay is dismissed and a timeout toast is
                            // shown; the screen stays open so the user can press compute again.
                            loadinProgress.dismiss();
                            Log.e("321", "------- e " + e);
                            Utils.showToastInUI(AletrAffirmodActivity.this.getApplication(), "连接服务器超时");

                        }
                    });


                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Runs init on the main thread once the task completes, then attaches the shop list adapter.
     */
    public class MyTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            init();
            mylistaffirmod.setAdapter(new ListAdapter(groups));
        }
    }

    /**
     * Receives an item's edited extra count and remark from the picture screen. The item is
     * located by the groupId key and the position index; extras that are absent default to 0. The
     * extra price is stored as count times 2, e.g. 3 gives "6". Because these beans are the same
     * objects held in classObject, clearing the lists and calling init regroups them with the new
     * values and sets a new adapter.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (data != null) {
                String groupId = data.getStringExtra("groupId");
                int cposition = data.getIntExtra("position", 0);
                int numbe = data.getIntExtra("Pz_numbe", 0);
                String pz_remark = data.getStringExtra("Pz_remark");
                children.get(groupId).get(cposition).setPz_number(numbe);
                children.get(groupId).get(cposition).setPz_price(String.valueOf(numbe * 2));
                children.get(groupId).get(cposition).setPz_remark(pz_remark);
                Log.e("321", "------   Pz_number   " + children.get(groupId).get(cposition).getPz_number());
                Log.e("321", "----  onActivityResult 进来了");
                // These three lists must be emptied first, because init only appends to them.
                liststorename.clear();
                groups.clear();
                pList.clear();
                init();
            }
        }
    }

    /**
     * 一级列表适配器
     */
    private class ListAdapter extends BaseAdapter {
        /**
         * The same list instance as the activity's groups, so its size follows later clears and
         * refills.
         */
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
            // Items are addressed by position; callers read groups and children directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The activity-wide holder field is reused for whichever row is bound last.
            holder = null;
            aposition = position;
            if (convertView == null) {
                // A row is inflated only when no recycled view is given; otherwise its cached
                // holder is reused.
                convertView = getLayoutInflater().inflate(R.layout.item_affirmod_head, null);
                holder = new Holder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_affirmod_icon);
                holder.name = (TextView) convertView.findViewById(R.id.tv_affirmod_name);
                holder.gvImgs = (MyListview) convertView.findViewById(R.id.gv_affirmod_colour);
                holder.behalfinquiry = (ImageView) convertView.findViewById(R.id.iv_aletraffirm_behalfinquiry);
                holder.tv_friend = (TextView) convertView.findViewById(R.id.tv_friend);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // A new listener is attached on every bind so a recycled row always opens the notice
            // dialog.
            holder.behalfinquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2 = new NormalAlertDialog.Builder(AletrAffirmodActivity.this)
                            .setHeight(0.23f)
                            .setWidth(0.65f)
                            .setTitleVisible(false)
                            .setTitleText(getString(R.string.Warm_prompt))
                            .setTitleTextColor(R.color.black)
                            .setContentText(getString(R.string.purchasing_Warm_prompt))
                            .setContentTextColor(R.color.black)
                            .setContentTextSize(13)
                            .setSingleMode(true)
                            .setSingleButtonText(getString(R.string.Know_the))
                            .setSingleButtonTextColor(R.color.bgblue)
                            .setCanceledOnTouchOutside(true)
                            .setSingleListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            }).build();
                    dialog2.show();
                }
            });
            try {
                holder.name.setText(groups.get(position).getName());
                // Cast to ArrayList is valid because init always stores ArrayList instances.
                ArrayList<Alter_Cartlist_Resp.ResultBean> resultBeans = (ArrayList<Alter_Cartlist_Resp.ResultBean>) children.get(groups.get(position).getName());
                Double postFee = 0.0;
                // Sums each item's post_fee string, skipping nulls. Example: "5" and "2.5" show "¥
                // 7.50". A non-numeric fee throws and lands in the catch below.
                for (Alter_Cartlist_Resp.ResultBean vo : resultBeans) {
                    if (vo.getPost_fee() != null) {
                        postFee += Double.parseDouble(vo.getPost_fee());
                    }
                }
                holder.tv_friend.setText(String.format("¥ %.2f", postFee));
                StringUtils.setTextSize(holder.tv_friend.getText().toString(), "¥", 1, holder.tv_friend);

                // Each shop row gets its own inner adapter bound to its group index and the shared
                // children map.
                holder.gvImgs.setAdapter(new GridAdapter(position, groups, children));
            } catch (Exception e) {
                //捕捉异常
                Log.e("321", "------- getView e " + e, e);
            }
            return convertView;
        }
    }

    /**
     * Cached views for an outer shop row, stored as the row's tag.
     */
    public class Holder {
        ImageView icon;
        TextView name;
        MyListview gvImgs;
        ImageView behalfinquiry;
        TextView tv_friend;
    }

    /**
     * Cached views for an inner item row, including the area that opens the extra-count editor.
     */
    private class GridHolder {

        ImageView pic;
        TextView intro;
        TextView size;
        TextView price;
        TextView number;
        RelativeLayout rlaffirmodds;
        TextView tvaffirmoddsnumber;
        TextView tvaffirmoddsprice;

    }

    /**
     * 二级列表适配器
     */
    private class GridAdapter extends BaseAdapter {
        /**
         * Set by getCount from gposition and then used by getView; getView therefore depends on
         * getCount having run first.
         */
        private String groupId;
        private List<StoreInfo> groups;//遍历之后需要的值名字
        private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children;
        private int gposition;

        public GridAdapter(int gposition, List<StoreInfo> groups, Map<String, List<Alter_Cartlist_Resp.ResultBean>> children) {
            this.gposition = gposition;
            this.groups = groups;
            this.children = children;

        }

        @Override
        public int getCount() {
            groupId = groups.get(gposition).getName();
            // The null check guards only the map; a group name missing from children throws here.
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_affirmod_ds, null);
                holder = new GridHolder();
                holder.pic = (ImageView) convertView.findViewById(R.id.iv_affirmod_pic);
                holder.intro = (TextView) convertView.findViewById(R.id.tv_affirmod_intro);
                holder.size = (TextView) convertView.findViewById(R.id.tv_affirmod_size);
                holder.price = (TextView) convertView.findViewById(R.id.tv_affirmod_price);
                holder.number = (TextView) convertView.findViewById(R.id.tv_affirmod_number);
                holder.rlaffirmodds = (RelativeLayout) convertView.findViewById(R.id.rl_affirmodds);
                holder.tvaffirmoddsnumber = (TextView) convertView.findViewById(R.id.tv_affirmodds_number);
                holder.tvaffirmoddsprice = (TextView) convertView.findViewById(R.id.tv_affirmodds_price);
                convertView.setTag(holder);
            } else {
                holder = (GridHolder) convertView.getTag();
            }
            // Loads the item picture and falls back to the default image while loading or on
            // error.
            Glide.with(getApplication())
                    .load(children.get(groupId).get(position).getPic_url())
                    .placeholder(R.drawable.default60)
                    .error(R.drawable.default60)
                    .into(holder.pic);
            holder.intro.setText(children.get(groupId)
                    .get(position).getTitle());
            holder.size.setText(children.get(groupId)
                    .get(position).getOption());
            // Formats the price with two decimals; an unparseable price string counts as 0, so
            // "12.5" shows "¥12.50".
            df = new DecimalFormat("######0.00");
            double price = ConvertUtil.convertToDouble(children.get(groupId).get(position).getPrice(), 0);
            holder.price.setText("¥" + df.format(price));
            holder.number.setText("x" + children.get(groupId)
                    .get(position).getQuantity());
            StringUtils.setTextSize(holder.price.getText().toString(), "¥", 1, holder.price);
            //图片
            Log.e("321", "------   Pz_number   " + children.get(groupId).get(position).getPz_number());
            // A zero extra count leaves both extra fields blank; otherwise the count and stored
            // extra price appear, with ".00" appended to the price string.
            if (children.get(groupId).get(position).getPz_number() == 0) {
                holder.tvaffirmoddsnumber.setText("");
                holder.tvaffirmoddsprice.setText("");
            } else {
                holder.tvaffirmoddsnumber.setText("x" + children.get(groupId)
                        .get(position).getPz_number());
                holder.tvaffirmoddsprice.setText("￥" + children.get(groupId)
                        .get(position).getPz_price() + ".00");
                StringUtils.setTextSize(holder.tvaffirmoddsprice.getText().toString(), "¥", 1, holder.tvaffirmoddsprice);
            }

            // Recomputes the grand total over every item in every shop on each row bind. Example:
            // totalPrice "100" and extra counts 3 and 1 give 4 × 2 + 100, shown as "¥ 108.0".
            Integer bnumber = 0;
            for (int i = 0; i < children.size(); i++) {
                List<Alter_Cartlist_Resp.ResultBean> listgroup = children.get(groups.get(i).getName());
                for (int j = 0; j < listgroup.size(); j++) {
                    bnumber = bnumber + listgroup.get(j).getPz_number();
                }
            }
            double acjx = bnumber * 2;
            double totalmanys = acjx + ConvertUtil.convertToDouble(totalPrice, 0);
            tvAletraffirmPrice.setText("¥ " + totalmanys);
            StringUtils.setTextSize(tvAletraffirmPrice.getText().toString(), "¥", 1, tvAletraffirmPrice);

            // Tapping the extra area opens the picture screen with the whole children map, this
            // group key and the item position. onActivityResult uses the last two to find the item
            // to update.
            holder.rlaffirmodds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("321", "---------- groupId " + groupId + " position " + position);
                    // Must match the 0 that onActivityResult checks before applying the returned
                    // values.
                    requestCode = 0;
                    mIntent = new Intent();
                    mIntent.setClass(AletrAffirmodActivity.this, AletrPictureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("children", (Serializable) children);
                    mIntent.putExtras(bundle);
                    mIntent.putExtra("groupId", groupId);
                    mIntent.putExtra("position", position);
                    startActivityForResult(mIntent, requestCode);
                }
            });
            return convertView;
        }
    }
}

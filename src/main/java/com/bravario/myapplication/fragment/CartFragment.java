/*
 * Shows the signed-in customer's cart from the server as an expandable list, with one group per
 * shop and that shop's items as children, and keeps a running total of the checked items.
 * altercart posts the request, splits the reply by shop name into groups and children, and then
 * initEvents attaches a fresh adapter. The adapter's callbacks change the shared groups and
 * children state and refresh the list, and all of them except groupEdit also call calculate.
 * calculate rebuilds the lists of checked items and cart ids that the checkout button passes to
 * the next activity. onStop clears the lists, and every onResume sends the request again.
 */
package com.bravario.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravario.myapplication.Activity.AletrAffirmodActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.ShopcartAdapter;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Cartlist_Resp;
import com.bravario.myapplication.bean.StoreInfo;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Cart screen. Groups are shops (StoreInfo), and each shop's items are kept in children under the
 * shop name. The adapter reports checkbox, quantity, delete and edit events back here, and each of
 * those ends by refreshing the adapter and recomputing totals.
 */
public class CartFragment extends Fragment implements ShopcartAdapter.CheckInterface, ShopcartAdapter.ModifyCountInterface, ShopcartAdapter.GroupEdtorListener {

    /**
     * Sum of quantity × price plus post fee over the checked items; calculate recomputes it from
     * zero.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    private View car_idcard;
    /**
     * Number of checked cart lines, not units: a line with quantity 3 adds 1. At 0 the checkout
     * button is disabled.
     */
    private int totalCount = 0;// 购买的商品总数量
    private ShopcartAdapter selva;
    /**
     * One StoreInfo per distinct non-empty shop name, in first-seen order of the server reply. The
     * adapter is given this same list, so removals made here show up after notifyDataSetChanged.
     */
    private List<StoreInfo> groups = new ArrayList<>();// 组元素数据列表
    /**
     * Items keyed by shop name. Each reply replaces this with a new map, which is why initEvents
     * builds a new adapter every time.
     */
    private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children = new HashMap<>();// 子元素数据列表
    private CartFragment context;
    /**
     * Set in calculate and read by the checkout click to format the price it sends on.
     */
    private DecimalFormat df;
    private int flag = 0;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.all_chekbox)
    CheckBox allChekbox;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_car_delete)
    TextView tvCarDelete;
    @BindView(R.id.bt_car_use)
    Button btCarUse;
    @BindView(R.id.ll_cart_bottom)
    LinearLayout llCartBottom;
    @BindView(R.id.cart_ll_without)
    LinearLayout cartLlWithout;
    Unbinder unbinder;
    private String customerid;
    private KProgressView loadinProgress;
    private String token;
    /**
     * Last item list from the server. A non-null value means a reply has arrived, which onResume
     * and onStop test.
     */
    private List<Alter_Cartlist_Resp.ResultBean> result1;
    /**
     * One shop name per server item in reply order, with duplicates kept; they are removed while
     * grouping.
     */
    private List<String> liststorename = new ArrayList<>();
    private HashSet<String> stoSet;
    private List<Alter_Cartlist_Resp.ResultBean> pList;
    private String fragment_id;
    private boolean resume;

    private KProgressHUD kProgressHUD;
    /**
     * Cart ids of the checked items, rebuilt by calculate and handed to checkout.
     */
    private List<String> listcartid;
    /**
     * The checked items themselves, in the same order as listcartid.
     */
    private List<Alter_Cartlist_Resp.ResultBean> listisproduct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        car_idcard = inflater.inflate(R.layout.cart_layout, null);
        // Fills the @BindView fields; onDestroyView sets them back to null.
        unbinder = ButterKnife.bind(this, car_idcard);
        back.setVisibility(View.GONE);
        toptitle.setText(R.string.shopping_cart_title);
        context = this;
        // The bottom bar stays hidden until a non-empty cart has been loaded.
        llCartBottom.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // Needs arguments set by whoever creates the fragment, since getArguments() returns null
        // otherwise.
        fragment_id = bundle.getString("Fragment_id");
        customerid = SPUtil.getString(getActivity(), "customerid");
        token = SPUtil.getString(getContext(), "token");
        loadinProgress = new KProgressView(getActivity(), true);
        // Only warns the user; onResume still sends the cart request.
        if (TextUtils.isEmpty(customerid)) {
            Utils.showToastInUI(getActivity(), "您还未登陆请前往登陆");
        }
        return car_idcard;
    }

    private void initEvents() {
        // The adapter gets the current groups list and children map, and all four listener roles
        // point back to this fragment.
        selva = new ShopcartAdapter(groups, children, getActivity(), exListView);
        selva.setCheckInterface(this);
        selva.setModifyCountInterface(this);
        selva.setmListener(this);
        selva.setCartView(this);
        // After onDestroyView the view fields are null, so the adapter is built but never
        // attached.
        if (exListView == null) {
            return;
        }
        exListView.setAdapter(selva);
        // Every shop starts expanded so its items are visible without a tap.
        for (int i = 0; i < selva.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }
        calculate();
    }

    /**
     * 使各组的选中状态与其商品保持一致
     */
    private void setCartNum() {
        // Runs from the handler after childDelete and makes each shop's flag follow its items.
        for (int i = 0; i < groups.size(); i++) {
            // Each group starts checked, and any unchecked item clears it; a shop with no items
            // stays checked.
            groups.get(i).setChoosed(true);
            StoreInfo group = groups.get(i);
            // Relies on each group name having an entry in children, which the grouping in
            // altercart provides.
            List<Alter_Cartlist_Resp.ResultBean> childs = children.get(group.getName());
            for (Alter_Cartlist_Resp.ResultBean alter_cartlist_resp : childs) {
                if (!alter_cartlist_resp.isChoosed()) {
                    group.setChoosed(false);
                }
            }
        }
    }


    /**
     * 删除操作 1.不要边遍历边删除，容易出现数组越界的情况 2. 1 那么就现将要删除的对象放进相应的列表容器中，待遍历完后，
     * 以removeall的方式进行删除
     */
    protected void doDelete() {
        List<StoreInfo> toBeDeleteGroups = new ArrayList<>();// 待删除的组元素列表
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            // A checked shop is removed whole after the loop, and its checked items are also
            // removed one by one below.
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            List<Alter_Cartlist_Resp.ResultBean> toBeDeleteChilds = new ArrayList<>();// 待删除的子元素列表
            List<Alter_Cartlist_Resp.ResultBean> childs = children.get(group.getName());
            for (int j = 0; j < childs.size(); j++) {
                if(childs.get(j).isChoosed()){
                    toBeDeleteChilds.add(childs.get(j));
                }
            }
            // Removing after the scan avoids changing the list while it is being indexed.
            childs.removeAll(toBeDeleteChilds);
        }
        groups.removeAll(toBeDeleteGroups);
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 计算购物车中选中商品的总数量和总价
     */
    private void calculate() {
        // Totals and both checkout lists start empty on each call, so nothing from an earlier
        // selection carries over.
        totalCount = 0;
        totalPrice = 0.00;

        listcartid = new ArrayList<String>();
        listisproduct = new ArrayList<>();


        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            List<Alter_Cartlist_Resp.ResultBean> childs = children.get(group.getName());
            for (int j = 0; j < childs.size(); j++) {
                Alter_Cartlist_Resp.ResultBean good = childs.get(j);
                if (good.isChoosed()) {
                    listisproduct.add(good);
                    totalCount++;
                    // Quantity and price are parsed strictly, while the post fee gets 0.00 as its
                    // fallback in convertToDouble.
                    int shop_num = Integer.parseInt(good.getQuantity());
                    double shop_price = Double.parseDouble(good.getPrice());
                    double shop_fee = ConvertUtil.convertToDouble(good.getPost_fee(), 0.00);
                    String cart_id = good.getCart_id();
                    listcartid.add(cart_id);
                    // Example: a checked line with quantity "2", price "3.50" and fee "1" adds 2 ×
                    // 3.50 + 1 = 8.00, and a line with "1", "10" and a fee that falls back to 0
                    // adds 10.00, giving 18.00 and a count of 2.
                    totalPrice += shop_num * shop_price + shop_fee;
                }
            }
        }
        // Locale.US keeps '.' as the decimal separator on any device locale, and the pattern
        // always shows two decimals, so 18 is shown as 18.00.
        df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // tvCarDelete holds the price and tvTotalPrice holds the count label.
        tvCarDelete.setText("¥" + df.format(totalPrice));
        tvTotalPrice.setText(getString(R.string.all) + "(" + totalCount + ")");
        // Must run after totalCount is final.
        inif();
        // Passes the price text and the ¥ marker to StringUtils.setTextSize, which restyles
        // tvCarDelete in place.
        StringUtils.setTextSize(tvCarDelete.getText().toString(), "¥", 1, tvCarDelete);
        Log.e("321", " -----------  listcartid" + listcartid);
    }




    //没有选中商品时禁用结算按钮
    private void inif() {
        if (totalCount == 0) {
            btCarUse.setEnabled(false);
        } else {
            btCarUse.setEnabled(true);
        }
    }

    /**
     * Handler() with no Looper argument uses the looper of the thread that creates it, so a
     * message from childDelete runs setCartNum on a later pass, after the current callback has
     * returned.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setCartNum();
        }
    };

    /**
     * 遍历查询购物车列表
     */

    private void altercart() {
        // Stays on screen until one of the two callbacks dismisses it.
        loadinProgress.show();
        // The token is read again on each call, because a -1 reply calls Apitoken.gettoken, which
        // may store a new one.
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerid);
        params.put("type", "1");
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop.example/index.php?route=api/cart", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                // The page may have been left before the answer; then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                Log.e("js", "-------- e " + e);
                Utils.showToastInUI(getActivity(), "连接服务器超时");
                if (cartLlWithout != null) {
                    cartLlWithout.setVisibility(View.VISIBLE);
                    exListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("js", "----------  hah  "+response);
                Gson gson = new Gson();
                // Codes handled below: 1 carries data, 0 means an empty cart, -1 asks for a new
                // token and a retry, and -100 and -1000 open login. Any other code leaves the
                // screen as it is.
                Alter_Cartlist_Resp alter_cartlist_resp = gson.fromJson(response, Alter_Cartlist_Resp.class);
                loadinProgress.dismiss();
                if (alter_cartlist_resp.getCode() == 1) {
                    result1 = alter_cartlist_resp.getResult();
                    // An empty result list shows the empty-cart view instead of the list.
                    if (result1.size() == 0) {
                        if (cartLlWithout != null) {
                            cartLlWithout.setVisibility(View.VISIBLE);
                            exListView.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("321", "-----  result1  " + String.valueOf(result1));
                        // An earlier empty reply may have left the empty view up.
                        if (cartLlWithout != null) {
                            cartLlWithout.setVisibility(View.GONE);
                            exListView.setVisibility(View.VISIBLE);
                        }


                        // liststorename and groups are appended to, so they are cleared here
                        // before each reload.
                        groups.clear();
                        liststorename.clear();
                        for (int i = 0; i < result1.size(); i++) {
                            String shop_name = result1.get(i).getShop_name();
                            liststorename.add(shop_name);
                        }

                        // aa keeps each shop name once, in first-seen order, so [A, B, A] becomes
                        // [A, B].
                        ArrayList<String> aa = new ArrayList<>();
                        for (String str : liststorename) {
                            if (!aa.contains(str)) {
                                aa.add(str);
                            }

                        }
                        // This set only feeds the logged count of distinct shops.
                        stoSet = new HashSet<>(liststorename);
                        Log.e("JC", stoSet.size() + "");

                        children = new HashMap<>();
                        //得到商标
                        for (String shop_name : aa) {
                            // An empty or null shop name gets no group, so items with such a name
                            // appear under no shop.
                            if (!TextUtils.isEmpty(shop_name)) {
                                StoreInfo store = new StoreInfo(shop_name);
                                groups.add(store);
                            }
                        }

                        // For shops [A, B, A], items 0 and 2 go under A and item 1 goes under B.
                        for (String goods_name : aa) {
                            pList = new ArrayList<>();
                            for (Alter_Cartlist_Resp.ResultBean node : result1) {
                                if (!TextUtils.isEmpty(node.getShop_name())) {
                                    if (node.getShop_name().equals(goods_name)) {
                                        pList.add(node);
                                    }
                                }

                            }
                            children.put(goods_name, pList);
                        }

                        Log.e("321", " -------    onResponse:   " + String.valueOf(children));

                        // Failures here are swallowed and the stack trace is printed only in debug
                        // builds; the bottom bar then stays hidden.
                        try {
                            initEvents();
                            if (llCartBottom != null) {
                                llCartBottom.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            if (BuildConfig.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (alter_cartlist_resp.getCode() == 0) {
                    if (cartLlWithout != null) {
                        cartLlWithout.setVisibility(View.VISIBLE);
                        exListView.setVisibility(View.GONE);
                    }
                } else if (alter_cartlist_resp.getCode() == -1) {
                    // Requests a new token and asks the user to try again; the cart itself is not
                    // requested again here.
                    Apitoken.gettoken(getContext());
                    Utils.showToastInUI(getContext(), "由于您长时间没有使用手机，请重试操作");
                } else if (alter_cartlist_resp.getCode() == -100) {
                    Intent intent = new Intent(getActivity(), AletrLoginActivity.class);
                    // NEW_TASK starts login in a task of its own, and EXCLUDE_FROM_RECENTS keeps
                    // it out of the recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                } else if (alter_cartlist_resp.getCode() == -1000) {
                    Utils.showToastInUI(getContext(), "该账号已删除，请重新注册");
                    Intent intent = new Intent(getActivity(), AletrLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            }

        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view to null, so any callback that runs after this sees null fields.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an earlier reply, the state is cleared and select-all unchecked before reloading.
        // calculate then runs on empty lists, so the totals read 0 until the new reply builds a
        // new adapter.
        if (result1 != null) {
            groups.clear();
            children.clear();
            result1.clear();
            liststorename.clear();
            allChekbox.setChecked(false);
            altercart();
            calculate();
        } else {
            altercart();
            // On the first visit the bottom bar stays hidden until a reply fills the cart.
            llCartBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.all_chekbox, R.id.bt_car_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_chekbox:
                // A CheckBox toggles before its click listener runs, so doCheckAll reads the new
                // state.
                doCheckAll();
                break;
            case R.id.bt_car_use:
                // The button is enabled only after calculate finds a checked item, so df and both
                // lists have been set by then.
                Intent intent = new Intent(getContext(), AletrAffirmodActivity.class);
                Bundle bundle = new Bundle();
                // ArrayList is Serializable, and calculate creates listcartid as an ArrayList, so
                // both casts hold.
                bundle.putSerializable("key", (Serializable) listisproduct);
                intent.putExtras(bundle);
                intent.putExtra("totalPrice", df.format(totalPrice));
                intent.putStringArrayListExtra("listcartid", (ArrayList<String>) listcartid);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets every item of the shop to the new state, then the select-all box follows
        // isAllCheck.
        StoreInfo group = groups.get(groupPosition);
        List<Alter_Cartlist_Resp.ResultBean> childs = children.get(group.getName());
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        if (isAllCheck())
            allChekbox.setChecked(true);
        else
            allChekbox.setChecked(false);
        selva.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        boolean allChildSameState = true;// 判断改组下面的所有子元素是否是同一种状态
        StoreInfo group1 = groups.get(groupPosition);
        List<Alter_Cartlist_Resp.ResultBean> childs1 = children.get(group1.getName());
        for (int i = 0; i < childs1.size(); i++) {
            // Example: with items [on, off] and isChecked true, the second item differs, so the
            // group ends unchecked.
            if (childs1.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group1.setChoosed(isChecked);// 如果下面的子元素状态相同，那么对应的组元素跟着改变
        } else {
            group1.setChoosed(false);// 否则，组元素一律设置为未选中状态
        }
        if (isAllCheck())
            allChekbox.setChecked(true);
        else
            allChekbox.setChecked(false);
        selva.notifyDataSetChanged();
        calculate();
    }


    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The quantity is changed locally first and then sent to the server; the view does not
        // wait for the reply.
        Alter_Cartlist_Resp.ResultBean good = (Alter_Cartlist_Resp.ResultBean) selva.getChild(groupPosition, childPosition);
        // An unparseable quantity counts as 0, so increasing it gives 1. There is no upper bound.
        int show = ConvertUtil.convertToInt(good.getQuantity(), 0);
        show++;
        good.setQuantity("" + show);
        editGoodsNumber(good);
        TextView tv = (TextView) showCountView;
        tv.setText(show + "");
        selva.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        Alter_Cartlist_Resp.ResultBean good = (Alter_Cartlist_Resp.ResultBean) selva.getChild(groupPosition, childPosition);
        int show = ConvertUtil.convertToInt(good.getQuantity(), 0);

        // A quantity of 1 is left as it is, so decreasing never removes an item; removal goes
        // through childDelete.
        if (show == 1) {
            return;
        }
        show--;
        good.setQuantity("" + show);
        editGoodsNumber(good);

        TextView tv = (TextView) showCountView;
        tv.setText(show + "");
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * Keeps the server's cart at the quantity shown, since the order is made from the server's
     * cart. A refusal is shown as a toast.
     */
    private void editGoodsNumber(Alter_Cartlist_Resp.ResultBean good) {
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerid);
        // data is a JSON array holding one object whose key is the cart id and whose quantity is
        // the new count, both as strings, for example [{"key":"7","quantity":"3"}].
        params.put("data", "[{\"key\":\"" + good.getCart_id() + "\",\"quantity\":\"" + good.getQuantity() + "\"}]");
        params.put("api_token", SPUtil.getString(getActivity(), "token"));
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop.example/index.php?route=api/cart/edit", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                if (getActivity() == null) {
                    return;
                }
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                Alter_Cartlist_Resp model = new Gson().fromJson(response, Alter_Cartlist_Resp.class);
                // Any code other than 1 shows the server's msg, and the local quantity stays
                // changed.
                if (model.getCode() != 1) {
                    Utils.showToastInUI(getActivity(), model.getMsg());
                }
            }
        });
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Removes the item by position and drops the shop when its list becomes empty, which moves
        // each later shop's groupPosition down by one.
        List<Alter_Cartlist_Resp.ResultBean> childs = children.get(groups.get(groupPosition).getName());
        childs.remove(childPosition);
        StoreInfo group = groups.get(groupPosition);
        if (children.get(group.getName()).size() == 0) {
            groups.remove(groupPosition);
        }
        selva.notifyDataSetChanged();
        // The delete reply may arrive after unbind() has nulled the views.
        if (tvCarDelete != null) {
            calculate();
        }
        // setCartNum runs on a later loop pass and re-derives each remaining shop's check state
        // from its items.
        handler.sendEmptyMessage(0);
    }

    /**
     * 判断购物车中商品是否全选
     *
     * @return
     */
    private boolean isAllCheck() {

        // Select-all depends only on the shop flags, so with no shops this returns true.
        for (StoreInfo group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }


    /**
     * 全选和反选 1. 首先改变全局变量中组元素和子元素的状态 2. 通知控件更新
     */

    private void doCheckAll() {
        for (int i = 0; i < groups.size(); i++) {
            // Every shop and every item takes the box's current state.
            groups.get(i).setChoosed(allChekbox.isChecked());
            StoreInfo group = groups.get(i);
            List<Alter_Cartlist_Resp.ResultBean> childs = children.get(group.getName());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        selva.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void groupEdit(int groupPosition) {
        StoreInfo group = groups.get(groupPosition);
        // Only marks the shop as being edited, and the adapter decides what that shows; totals are
        // not recomputed.
        group.setIsEdtor(true);
        selva.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the lists so the reload in onResume starts from empty; altercart clears
        // liststorename itself.
        if (result1 != null) {
            groups.clear();
            children.clear();
            result1.clear();
        }
    }
}

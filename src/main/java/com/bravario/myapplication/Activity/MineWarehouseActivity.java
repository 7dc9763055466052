/*
 * Shows the logged-in customer's orders of one status as a list with per-row checkboxes, totals
 * the ticked rows in a bottom bar, and enables a button that opens the waybill screen. onCreate
 * reads the customer id and token from SPUtil and, if the id is non-empty, inwarehouse posts the
 * order query. A code-1 reply fills resultList, builds the adapter in initEvents and reveals the
 * bottom bar. Row ticks come back through checkChild, the all checkbox goes through doCheckAll,
 * and both end in calculate and then inif. resultList stays null until a successful reply, so
 * doCheckAll and calculate need it loaded first.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.WarehouseAdapter;
import com.bravario.myapplication.bean.Alter_OdHotboomnew_Resp;
import com.bravario.myapplication.bean.Warehouse_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的仓库
 */
public class MineWarehouseActivity extends AppCompatActivity implements WarehouseAdapter.CheckInterface{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.warehouse_ll_without)
    LinearLayout warehouseLlWithout;
    @BindView(R.id.warehouse_exListView)
    ListView warehouseExListView;
    @BindView(R.id.all_warehouse_chekbox)
    CheckBox allWarehouseChekbox;
    @BindView(R.id.tv_warehouse_price)
    TextView tvWarehousePrice;
    @BindView(R.id.tv_warehouse_delete)
    TextView tvWarehouseDelete;
    @BindView(R.id.bt_warehouse_use)
    Button btWarehouseUse;
    @BindView(R.id.ll_warehouse_bottom)
    LinearLayout llWarehouseBottom;

    /**
     * Shown when the request starts and dismissed first thing in both callbacks.
     */
    private KProgressHUD kProgressHUD;

    private String token;
    private String customerId; //用户Id
    private List<Warehouse_Resp.DataBean.ResultBean.GoodsListBean> goodslist1;
    /**
     * One entry per order, in the key iteration order of the response map; rebuilt on each
     * successful reply and read by the adapter and calculate.
     */
    private List<Alter_OdHotboomnew_Resp.ResultBean> resultList;

    /**
     * Holds the summed product weight of the ticked orders, shown in grams, not a price; reset at
     * the start of every calculate.
     */
    private double totalPrice = 0; //定义总价
    /**
     * Counts ticked orders, not products.
     */
    private int totalCount = 0; //定义总数量
    /**
     * Last row position and state reported through checkChild.
     */
    private int groupPosition;
    private boolean isChecked;
    private WarehouseAdapter selva;
    /**
     * Page number of the query; inwarehouse always sets it to 1.
     */
    private int count;
    private String key;
    private List<String> listkey;
    private List<String> listsquantity;
    private DecimalFormat df;
    private String squantity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_warehouse);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("我的");
        toptitle.setText("我的仓库");
        llWarehouseBottom.setVisibility(View.GONE);
        // ModifyPwdActivity stores an empty string under this key after a password change, which
        // this screen then treats as logged out.
        customerId = SPUtil.getString(this, "customerid");//获取用户Id
        token = SPUtil.getString(this, "token");
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // With no customer id only a toast is shown, no request is sent and the bottom bar stays
        // hidden.
        if (TextUtils.isEmpty(customerId)) {
            Utils.showToastInUI(MineWarehouseActivity.this,"您还未登陆请前往登陆");
        }else {
            inwarehouse();
        }
    }

    /**
     * Posts one query for page 1, ten orders per page, with type 1 and order status 7; the reply
     * is handled on the callbacks below.
     */
    private void inwarehouse() {
        count = 1;
        kProgressHUD.show();
        // Re-read so that a token stored after onCreate is the one sent.
        token = SPUtil.getString(this, "token");
        Map<String,String> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("type", "1");
        map.put("order_status_id","7");
        map.put("limit", "10");
        map.put("page", String.valueOf(count));
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(MineWarehouseActivity.this, "https://www.shop.example/index.php?route=api/order/get", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        kProgressHUD.dismiss();
                        Log.e("321","------- e "+e);
                        Utils.showToastInUI(MineWarehouseActivity.this,"连接服务器超时");
                    }

                    @Override
                    public void getResponse(String response) {
                        kProgressHUD.dismiss();
                        // Code 1 loads the list, 0 shows the server message, -1 asks Apitoken for
                        // a token and tells the user to retry; any other code does nothing.
                        Alter_OdHotboomnew_Resp alter = new Gson().fromJson(response, Alter_OdHotboomnew_Resp.class);
                        if (alter.getCode() == 1){
                            // The keyed orders are flattened into a list because the adapter is
                            // built over a List.
                            Map<String, Alter_OdHotboomnew_Resp.ResultBean> result = alter.getresult();
                            resultList = new ArrayList<>();
                            for (String   key : result.keySet()){
                                Alter_OdHotboomnew_Resp.ResultBean resultBean = result.get(key);
                                resultList.add(resultBean);
                            }
                            // Builds a new adapter over the fresh list; the bar is shown only
                            // after that.
                            initEvents();
                            llWarehouseBottom.setVisibility(View.VISIBLE);
                        }else if (alter.getCode() == 0){
                            Utils.showToastInUI(MineWarehouseActivity.this,alter.getMsg());
                        }else if (alter.getCode() == -1){
                            // The query is not re-sent here; the user has to repeat the action.
                            Apitoken.gettoken(MineWarehouseActivity.this);
                            Utils.showToastInUI(MineWarehouseActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                }
        );
    }


    /**
     * Registering this activity as the CheckInterface is what routes row checkbox changes to
     * checkChild.
     */
    private void initEvents() {
        selva = new WarehouseAdapter(resultList, this);
        selva.setCheckInterface(this);//关键步骤1；设置复选框接口
        warehouseExListView.setAdapter(selva);
    }

    /**
     * Both back views close the screen; the all checkbox runs doCheckAll.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.all_warehouse_chekbox, R.id.bt_warehouse_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.all_warehouse_chekbox:
                doCheckAll();
                break;
            case R.id.bt_warehouse_use:
                // The Intent carries no extras.
                Intent  intent = new Intent(MineWarehouseActivity.this, AffirmWaybillActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by the adapter after a row's tick changes; rows are redrawn before totals are
     * recomputed.
     */
    @Override
    public void checkChild(int groupPosition, boolean isChecked) {
        //处理子列表check发生改变后，父列表显示的状态
        this.groupPosition = groupPosition;
        this.isChecked = isChecked;
        selva.notifyDataSetChanged();
        calculate();
    }
    /**
     * 取消所有选中项
     */
    private void doCheckAll() {
        // Every item is unchecked here, even when the all checkbox has just been ticked. The tick
        // the rows show is the one kept on each order's first product.
        for (int i = 0; i < resultList.size(); i++) {
            // get(0) needs every order to have at least one product, else
            // IndexOutOfBoundsException.
            resultList.get(i).getProducts().get(0).setChoosed(false);
        }
        selva.notifyDataSetChanged();
        // Afterwards the totals show zero orders and the use button is disabled.
        calculate();
    }


    /**
     * 刷新底部的重量和数量显示
     */
    private void calculate() {
        listkey = new ArrayList<>();
        listsquantity = new ArrayList<>();
        // Weight and number of the ticked orders; a row's tick is kept on its first product.
        totalPrice = 0;
        totalCount = 0;
        // Example: two orders, the first ticked with product weights "1.5" and "2", the second
        // unticked; totalCount becomes 1 and totalPrice 3.5, shown as "重量3.50g" and "全选(1)".
        for (int i = 0; i < resultList.size(); i++) {
            List<Alter_OdHotboomnew_Resp.ResultBean.ProductsBean> products = resultList.get(i).getProducts();
            if (products.get(0).isChoosed()) {
                totalCount++;
                for (int j = 0; j < products.size(); j++) {
                    // Each weight is parsed with 0.0 passed as the fallback value.
                    totalPrice += ConvertUtil.convertToDouble(products.get(j).getWeight(), 0.0);
                }
            }
        }
        // Always at least one integer digit and two decimals: 0 gives "0.00", 3.5 gives "3.50".
        df = new DecimalFormat("######0.00");
        tvWarehouseDelete.setText("重量"+df.format(totalPrice)+"g");
        tvWarehousePrice.setText("全选(" + totalCount + ")");
        // Runs after the totals so the button state matches the new count.
        inif();
    }

    /**
     * 是否启用去结算按钮
     */
    private void inif(){
        // With nothing ticked the button gets the grey drawable and ignores taps.
        if (totalCount == 0){
            btWarehouseUse.setBackgroundResource(R.drawable.nologin_button);
            btWarehouseUse.setEnabled(false);
        }else {
            btWarehouseUse.setBackgroundResource(R.drawable.login_button);
            btWarehouseUse.setEnabled(true);
        }
    }
}

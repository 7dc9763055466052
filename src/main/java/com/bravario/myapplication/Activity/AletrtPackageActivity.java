/*
 * Lets the user describe up to three parcels and adds them to the customer's cart on the server.
 * Each row has a description, a declared value, a type chosen on AletrdeclareActivity and a
 * quantity counter. onCreate shows only row one, reads the customer id and token, and builds the
 * success dialog and the picker Intent. Clicks show or hide rows, change counters and open the
 * picker, and onActivityResult stores the returned type per row. Submit checks row one, then
 * addcart posts the rows as JSON and, on success, shows the dialog, which either closes the screen
 * or opens AletrInventoryActivity.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Diglogcart_Resp;
import com.bravario.myapplication.bean.Alter_addcart_josn;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AletrtPackageActivity extends AppCompatActivity {
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_top_1)
    LinearLayout llTop1;

    @BindView(R.id.bt_package_submit)
    Button btPackageSubmit;
    @BindView(R.id.ll_package_add)
    LinearLayout llPackageAdd;
    @BindView(R.id.ll_package_delete1)
    LinearLayout llPackageDelete1;
    @BindView(R.id.ll_package_delete2)
    LinearLayout llPackageDelete2;
    @BindView(R.id.ll_package_delete3)
    LinearLayout llPackageDelete3;
    @BindView(R.id.tv_packege_num1)
    TextView tvPackegeNum1;
    @BindView(R.id.tv_packege_num2)
    TextView tvPackegeNum2;
    @BindView(R.id.tv_packege_num3)
    TextView tvPackegeNum3;
    @BindView(R.id.rl_package_type1)
    RelativeLayout rlPackageType1;
    @BindView(R.id.rl_package_type2)
    RelativeLayout rlPackageType2;
    @BindView(R.id.rl_package_type3)
    RelativeLayout rlPackageType3;
    @BindView(R.id.et_package_name1)
    EditText etPackageName1;
    @BindView(R.id.et_package_name2)
    EditText etPackageName2;
    @BindView(R.id.et_package_name3)
    EditText etPackageName3;
    @BindView(R.id.tv_package_type1)
    TextView tvPackageType1;
    @BindView(R.id.tv_package_type2)
    TextView tvPackageType2;
    @BindView(R.id.tv_package_type3)
    TextView tvPackageType3;
    @BindView(R.id.et_package_price1)
    EditText etPackagePrice1;
    @BindView(R.id.et_package_price2)
    EditText etPackagePrice2;
    @BindView(R.id.et_package_price3)
    EditText etPackagePrice3;
    @BindView(R.id.et_package_remark1)
    EditText etPackageRemark1;
    @BindView(R.id.et_package_remark2)
    EditText etPackageRemark2;
    @BindView(R.id.et_package_remark3)
    EditText etPackageRemark3;
    @BindView(R.id.tv_packege_add1)
    TextView tvPackegeAdd1;
    @BindView(R.id.tv_packege_add2)
    TextView tvPackegeAdd2;
    @BindView(R.id.tv_packege_add3)
    TextView tvPackegeAdd3;
    @BindView(R.id.tv_packege_reduce1)
    TextView tvPackegeReduce1;
    @BindView(R.id.tv_packege_reduce2)
    TextView tvPackegeReduce2;
    @BindView(R.id.tv_packege_reduce3)
    TextView tvPackegeReduce3;
    @BindView(R.id.ll_addview1)
    LinearLayout llAddview1;
    @BindView(R.id.ll_addview2)
    LinearLayout llAddview2;
    @BindView(R.id.ll_addview3)
    LinearLayout llAddview3;
    @BindView(R.id.ll_change_num1)
    LinearLayout llChangeNum1;
    @BindView(R.id.ll_change_num2)
    LinearLayout llChangeNum2;
    @BindView(R.id.ll_change_num3)
    LinearLayout llChangeNum3;
    /**
     * Built once in indialog and shown only when the add-to-cart response has code 1.
     */
    private NormalAlertDialog dialog1;
    private String customerid;
    /**
     * One Intent serves all three type rows; only the request code passed with it tells the rows
     * apart.
     */
    private Intent mIntent;
    private String token;
    /**
     * Set before each picker launch, but onActivityResult reads its own parameter of the same
     * name, not this field.
     */
    private int requestCode;
    /**
     * Each counter starts at 1 and the reduce buttons never take it lower, while the add buttons
     * set no upper limit. Hiding a row does not reset its counter, so a row shown again keeps its
     * earlier count.
     */
    private int num1=1;
    private int num2=1;
    private int num3=1;
    private KProgressView loadinProgress; //正在加载动画
    private KProgressHUD kProgressHUD;
    /**
     * Row one's chosen type: null until a result arrives, and the empty string if the picker
     * returns no Intent.
     */
    private String name;
    private String name2;
    private String name3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletrt_package);
        ButterKnife.bind(this);
        getSupportActionBar().hide();        // 隐藏ActionBar
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.parcel_transport);
        // Row one's delete control is hidden, so row one can never be removed; rows two and three
        // start hidden.
        llPackageDelete1.setVisibility(View.GONE);
        llAddview2.setVisibility(View.GONE);
        llAddview3.setVisibility(View.GONE);
        // The token is read again in addcart, so a request uses the value stored at submit time,
        // not the one read here.
        customerid = SPUtil.getString(this, "customerid");
        token= SPUtil.getString(this,"token");//api令牌

        // The dialog must exist before any submit, because the success callback calls
        // dialog1.show() directly.
        indialog();
        loadinProgress=new KProgressView(this,true);
        //设置跳转activity
        mIntent = new Intent();
        mIntent.setClass(this, AletrdeclareActivity.class);
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.bt_package_submit, R.id.ll_package_add, R.id.ll_package_delete2, R.id.ll_package_delete3
            , R.id.rl_package_type1, R.id.rl_package_type2, R.id.rl_package_type3, R.id.tv_packege_add1, R.id.tv_packege_add2, R.id.tv_packege_add3
            , R.id.tv_packege_reduce1, R.id.tv_packege_reduce2, R.id.tv_packege_reduce3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            // Only row one is checked here; rows two and three are filtered in addcart instead.
            case R.id.bt_package_submit:
                String trim = etPackageName1.getText().toString().trim();
                String trim1 = etPackagePrice1.getText().toString().trim();
                // Leaving the case with break skips addcart, so nothing is sent until both row one
                // fields hold text.
                if (TextUtils.isEmpty(trim)){
                    Utils.showToastInUI(this,getString(R.string.Product_name_placeholder));
                    break;
                }
                if (TextUtils.isEmpty(trim1)){
                    Utils.showToastInUI(this,getString(R.string.Declared_value_placeholder));
                    break;
                }
                addcart(trim,trim1);

                break;
            case R.id.ll_package_add:
                // From row one alone, the first tap shows row two, the second shows row three and
                // the third shows the limit toast. If row two was deleted while row three is
                // showing, the next tap brings row two back.
                if (llAddview3.getVisibility()==View.VISIBLE && llAddview2.getVisibility()==View.VISIBLE){
                    Utils.showToastInUI(this,"最多只能添加3个包裹");
                }else if(llAddview2.getVisibility()==View.GONE){
                    llAddview2.setVisibility(View.VISIBLE);
                }else if (llAddview2.getVisibility()==View.VISIBLE){
                    llAddview3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_package_delete2:
                // Hiding keeps the typed text and counter; addcart leaves hidden rows out of the
                // request.
                llAddview2.setVisibility(View.GONE);
                break;
            case R.id.ll_package_delete3:
                llAddview3.setVisibility(View.GONE);
                break;
            case R.id.rl_package_type1:
                // The code decides which row's label and name onActivityResult fills: 0 for row
                // one, 1 for row two, 2 for row three.
                requestCode=0;
                startActivityForResult(mIntent, requestCode);
                break;
            case R.id.rl_package_type2:
                requestCode=1;
                startActivityForResult(mIntent, requestCode);
                break;
            case R.id.rl_package_type3:
                requestCode=2;
                startActivityForResult(mIntent, requestCode);
                break;
            case R.id.tv_packege_add1:
                num1+=1;
                // The label is rebuilt from the counter each time, e.g. a second tap from 1 gives
                // 2, then 3.
                tvPackegeNum1.setText(""+num1);
                break;
            case R.id.tv_packege_add2:
                num2+=1;
                tvPackegeNum2.setText(""+num2);
                break;
            case R.id.tv_packege_add3:
                num3+=1;
                tvPackegeNum3.setText(""+num3);
                break;
            case R.id.tv_packege_reduce1:
                // At 1 the tap does nothing, so the count never reaches 0.
                if (num1>1){
                    num1-=1;
                    tvPackegeNum1.setText(""+num1);
                }
                break;
            case R.id.tv_packege_reduce2:
                if (num2>1){
                    num2-=1;
                    tvPackegeNum2.setText(""+num2);
                }
                break;
            case R.id.tv_packege_reduce3:
                if (num3>1){
                    num3-=1;
                    tvPackegeNum3.setText(""+num3);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked, so any returned Intent is read for its "name" extra.
        switch (requestCode) {
            case 0:

                // Only row one reacts to a missing Intent, falling back to the placeholder and an
                // empty name; rows two and three keep their earlier choice.
                if (data==null){
                    tvPackageType1.setText(R.string.Product_name_placeholder);
                    name = "";
                }else{
                    //接受数据
                    name = data.getStringExtra("name");
                    tvPackageType1.setText(name);
                }
                break;
            case 1:
                if (data != null) {
                    name2 = data.getStringExtra("name");
                    tvPackageType2.setText(name2);
                }
                break;
            case 2:
                if (data != null) {
                    name3 = data.getStringExtra("name");
                    tvPackageType3.setText(name3);
                }
                break;
        }
    }

    /**
     * 加入清单成功弹窗
     */
    private void indialog() {
        // Touching outside does not cancel, so the dialog closes only through one of its two
        // buttons.
        dialog1 = new NormalAlertDialog.Builder(this).setHeight(0.23f).setWidth(0.65f).setTitleVisible(true)
                .setCanceledOnTouchOutside(false)
                .setTitleText("加入清单成功").setTitleTextColor(R.color.black_light).setContentText("是否前往查看").setContentTextColor(R.color.black_light)
                .setLeftButtonText("再逛一逛").setLeftButtonTextColor(R.color.blue_bt).setRightButtonText("前往清单").setRightButtonTextColor(R.color.login_bt)
                .setOnclickListener(new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view) {
                        // The left button just closes both the dialog and this screen.
                        dialog1.dismiss();
                        finish();
                    }

                    @Override
                    public void clickRightButton(View view) {
                        dialog1.dismiss();
                        // The right button opens AletrInventoryActivity with extra "dialog" set to
                        // "1", then finishes this screen, so back does not return here.
                        Intent intent = new Intent(AletrtPackageActivity.this, AletrInventoryActivity.class);
                        intent.putExtra("dialog","1");
                        startActivity(intent);
                        finish();
                    }
                }).build();
    }

    /**
     * The request carries an item built from row one's name and declared value, with
     * quantity num1, plus one item for each visible row two and three that has a name or a
     * declared value; a row left blank is not sent.
     */
    private void addcart(String trim, String trim1) {
        Gson gson = new Gson();
        List<Alter_addcart_josn> list = new ArrayList<>();
        // name holds the type picked for row one, so f1 carries row one's type.
        list.add(buildRowItem(trim, trim1, name, num1));
        // A visible row is sent if either its name or its price field holds text; the length check
        // is on the untrimmed text, while the values sent are trimmed.
        if (llAddview2.getVisibility()==View.VISIBLE && (etPackageName2.length()>0 || etPackagePrice2.length()>0)){
            list.add(buildRowItem(etPackageName2.getText().toString().trim(), etPackagePrice2.getText().toString().trim(), name2, num2));
        }
        if (llAddview3.getVisibility()==View.VISIBLE && (etPackageName3.length()>0 || etPackagePrice3.length()>0)){
            list.add(buildRowItem(etPackageName3.getText().toString().trim(), etPackagePrice3.getText().toString().trim(), name3, num3));
        }

        // The list becomes one JSON array string, e.g. two rows give [{...},{...}], sent as the
        // single form field "product".
        String productbody = gson.toJson(list);
        // The progress view is dismissed in both callbacks, so it closes whether the request fails
        // or returns.
        loadinProgress.show();
        //查询token
        token= SPUtil.getString(this,"token");//api令牌

        Map<String, String> mapBody = new HashMap<>();
        mapBody.put("customer_id", customerid);
        mapBody.put("type", "3");
        mapBody.put("api_token",token);
        mapBody.put("product", productbody);
        String url= "https://www.shop-portal.example/index.php?route=api/cart/add";
        // Each parameter goes in as a form field: customer id, a fixed type value, the current
        // token and the product JSON.
        HttpsOkUtils.httpsOkUtilsPostRequest(this, url, mapBody, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                // On a network failure the view is dismissed first, then a timeout toast appears;
                // no retry is made.
                loadinProgress.dismiss();
                Utils.showToastInUI(AletrtPackageActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String req) {
                Gson gson = new Gson();
                // The reply is parsed as Alter_Diglogcart_Resp. Code 1 shows the success dialog
                // and code 0 shows the server's message. Code -1 asks Apitoken for a new token and
                // tells the user to try again without resending. Any other code only closes the
                // progress view.
                Alter_Diglogcart_Resp resp = gson.fromJson(req, Alter_Diglogcart_Resp.class);
                loadinProgress.dismiss();
                if (resp.getCode() == 1) {
                    dialog1.show();
                } else if (resp.getCode() == 0) {
                    Utils.showToastInUI(AletrtPackageActivity.this, resp.getMsg());
                }else if (resp.getCode() == -1) {
                    Apitoken.gettoken(AletrtPackageActivity.this);
                    Utils.showToastInUI(AletrtPackageActivity.this,getString(R.string.try_again));
                }
            }
        });
    }

    /**
     * Builds one cart item from a row. Title and price come from the row's fields, and the row's
     * type goes into the custom field. The quantity counter becomes a string. Both the mall and
     * the shop name are the parcel-transport label, and the URL, picture, product id, postage and
     * option fields are empty strings.
     */
    private Alter_addcart_josn buildRowItem(String title, String price, String type, int quantity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("f1", type);
        // The item's custom field is a JSON string nested inside the product JSON, so it is
        // encoded twice. For example, type "Books" gives {"f1":"Books"}. Gson leaves out null map
        // values, so a null type gives {}.
        Alter_addcart_josn item = new Alter_addcart_josn();
        item.setMall(getString(R.string.parcel_transport));
        item.setItem_url("");
        item.setProduct_id("");
        item.setTitle(title);
        item.setPic_url("");
        item.setPost_fee("");
        item.setPrice(price);
        item.setOption("");
        item.setCustom_field(new Gson().toJson(map));
        item.setShop_name(getString(R.string.parcel_transport));
        // String.valueOf gives the plain decimal form, e.g. a counter of 3 is sent as "3".
        item.setQuantity(String.valueOf(quantity));
        return item;
    }
}

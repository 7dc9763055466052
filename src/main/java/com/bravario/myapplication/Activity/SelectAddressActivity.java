/*
 * Lists the signed-in customer's saved addresses and lets the user set a default, delete, edit or
 * add one. When the screen is not opened in management mode, tapping a row also stores that
 * address in preferences and closes the screen. onResume calls inaddress, which posts the customer
 * id and token, parses the JSON reply with Gson into result and rebuilds the list through
 * intolist. Each row's default and delete actions post to the server and, on code 1, call
 * inaddress again to refresh. The field result is shared by the adapter, the row click listener
 * and the edit intent. Response code 1 means success, 0 shows the server's message and -1 asks
 * Apitoken for a new token.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Address_NewList_Resp;
import com.bravario.myapplication.bean.Address_Newlist_delete_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectAddressActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_select_address)
    ListView lvSelectAddress;
    @BindView(R.id.bt_add_address)
    Button btAddAddress;
    /**
     * Both are read from preferences in onCreate; token is read again before every request, while
     * customerid keeps the value read in onCreate.
     */
    private String token;
    private String customerid;
    /**
     * Loading indicator shown before each request and dismissed in both onError and onResponse.
     */
    private KProgressView loadinProgress;
    /**
     * Address rows from the last response with code 1; it stays null until then, which getCount
     * treats as zero rows.
     */
    private List<Address_NewList_Resp.ResultBean> result;
    private KProgressHUD kProgressHUD;
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it; each delete tap
     * replaces it with a new dialog.
     */
    private NormalAlertDialog dialog2;
    private boolean resume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        //隐藏action_bar
        getSupportActionBar().hide();

        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Select_address);

        // The right-side title text shows the add label; tapping it opens NewAddressActivity in
        // the same way as the bottom button.
        faultrecoad.setText(R.string.Add);

        //获取当前登陆人信息（当前用户id、token）
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        //加载提示条
        loadinProgress = new KProgressView(this, true);
        //地址管理界面
        if (getIntent().getStringExtra("selectaddress").equals("1")) {
            // Management mode only changes the title and sets no item click listener, so tapping a
            // row does nothing here while the row's own buttons still work.
            toptitle.setText(R.string.set_address_management);
        } else {//下订单选择地址
            //获取地址管理列表点击事件 获取当前位置
            lvSelectAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //获取选中地址信息
                    String firstname = result.get(position).getFirstname();//名
                    String lastname = result.get(position).getLastname(); //姓
                    String address_1 = result.get(position).getAddress_1();//地址
                    String city = result.get(position).getCity();//城市
                    String zone = result.get(position).getZone();//2级城市
                    String country = result.get(position).getCountry();//国家
                    // A row without a custom field stores an empty phone string instead of null.
                    String phone = result.get(position).getCustom_field() != null ? result.get(position).getCustom_field().get_$1() : "";//手机号
                    String address_id = result.get(position).getAddress_id();//当前地址id
                    String country_id = result.get(position).getCountry_id();
                    String zone_id = result.get(position).getZone_id();
                    String iso_code_2 = result.get(position).getIso_code_2();
                    String tax_number = result.get(position).getTax_number();
                    //点击事件的当前地址保存
                    SPUtil.putObject(SelectAddressActivity.this, "judge", "2");
                    SPUtil.putObject(SelectAddressActivity.this, "FirstName", firstname);//名保存
                    SPUtil.putObject(SelectAddressActivity.this, "LastName", lastname);//姓
                    SPUtil.putObject(SelectAddressActivity.this, "Address_1", address_1);//地址
                    SPUtil.putObject(SelectAddressActivity.this, "City", city);//城市
                    SPUtil.putObject(SelectAddressActivity.this, "Zone", zone);//第二城市
                    SPUtil.putObject(SelectAddressActivity.this, "Country", country);
                    SPUtil.putObject(SelectAddressActivity.this, "Phone", phone);
                    SPUtil.putObject(SelectAddressActivity.this, "AddressId", address_id);
                    SPUtil.putObject(SelectAddressActivity.this, "CountryId", country_id);
                    SPUtil.putObject(SelectAddressActivity.this, "ZoneId", zone_id);
                    SPUtil.putObject(SelectAddressActivity.this, "iso_code_2", iso_code_2);
                    SPUtil.putObject(SelectAddressActivity.this, "tax_number", tax_number);
                    //销毁掉当前界面
                    finish();
                }
            });

        }

    }

    /**
     * 获取地址
     */
    private void inaddress() {
        loadinProgress.show();
        // Reads the stored token again instead of reusing the one read in onCreate, so a token
        // saved to preferences since then is sent.
        token = SPUtil.getString(this, "token");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?route=api/shipping/get_address")
                .addParams("customer_id", customerid)
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Address_NewList_Resp>() {
                    @Override
                    public Address_NewList_Resp parseNetworkResponse(Response response) throws Exception {
                        // The whole body is read once as a string, logged, and mapped by Gson onto
                        // Address_NewList_Resp.
                        String json = response.body().string();
                        LogUtils.e("321", "----------  hah  " + json);
                        Gson gson = new Gson();
                        return gson.fromJson(json, Address_NewList_Resp.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed request only dismisses the indicator and shows a
                        // connection-timeout toast; result and the list on screen stay as they
                        // were.
                        loadinProgress.dismiss();
                        LogUtils.e("321", "----------  e  " + e);
                        Utils.showToastInUI(SelectAddressActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Address_NewList_Resp response) {
                        loadinProgress.dismiss();
                        // Code 1 replaces result and rebuilds the list, 0 shows the server's
                        // message, and -1 requests a new token and asks the user to retry while
                        // the old list stays shown; any other code only dismisses the indicator.
                        if (response.getCode() == 1) {
                            result = response.getResult();
                            // An empty list shows a hint and an empty adapter, so no row of the
                            // previous list stays on screen.
                            if (result.size() == 0) {
                                Utils.showToastInUI(SelectAddressActivity.this, "您暂无收货地址，请添加地址");
                                intolist();
                            } else {
                                intolist();
                            }
                        } else if (response.getCode() == 0) {
                            Utils.showToastInUI(SelectAddressActivity.this, response.getMsg());
                        } else if (response.getCode() == -1) {
                            Apitoken.gettoken(SelectAddressActivity.this);//获取新的token
                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                        }

                    }
                });
    }

    //地址的列表
    private void intolist() {
        // A new adapter is set on every load rather than notifying the old one; it reads the field
        // result each time it is called, so it shows whatever list that field holds.
        lvSelectAddress.setAdapter(new BaseAdapter() {
            // These fields are reassigned on every getView call and point only at the row being
            // bound at that moment; listeners are attached to the views themselves and capture the
            // final position.
            private LinearLayout lvselectredact;//编辑
            private LinearLayout lvselectdelete;//删除
            private LinearLayout llselectchekbox;//默认
            private TextView tvselectrecipients;//收货人
            private TextView tvselectphone;//手机号
            private TextView tvselectaddress;//收货地址
            private TextView tvselectpitch;//设置为默认地址
            private CheckBox cbselectchekbox;//选框
            private ImageView iv_palpay;//贝宝

            @Override
            public int getCount() {
                // Returns zero before the first successful load, so the list can be set up while
                // result is still null.
                return result == null ? 0 : result.size();
            }

            @Override
            public Object getItem(int position) {
                return result.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // ListView may hand back a recycled row view, so each branch below sets text,
                // visibility, enabled and checked state in both of its cases, so that nothing
                // carries over from the row the view showed before.
                CommonViewHolder holder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_select_address);
                lvselectredact = holder.getView(R.id.lv_select_redact, LinearLayout.class);
                lvselectdelete = holder.getView(R.id.lv_select_delete, LinearLayout.class);
                llselectchekbox = holder.getView(R.id.ll_select_chekbox, LinearLayout.class);
                tvselectrecipients = holder.getView(R.id.tv_select_recipients, TextView.class);
                tvselectphone = holder.getView(R.id.tv_select_phone, TextView.class);
                tvselectaddress = holder.getView(R.id.tv_select_address, TextView.class);
                tvselectpitch = holder.getView(R.id.tv_select_pitch, TextView.class);
                cbselectchekbox = holder.getView(R.id.cb_select_chekbox, CheckBox.class);
                iv_palpay = holder.getView(R.id.iv_palpay, ImageView.class);
                // First and last names are joined with no separator; for example, "Ann" and "Lee"
                // show as "AnnLee".
                tvselectrecipients.setText(result.get(position).getFirstname() + result.get(position).getLastname());
                // Rows without a custom field show an empty phone text.
                if (result.get(position).getCustom_field() != null) {
                    tvselectphone.setText(result.get(position).getCustom_field().get_$1());
                } else {
                    tvselectphone.setText("");
                }
                // Shows country, zone, city and street joined by slashes; for example, country A,
                // zone B, city C and street D read "A/B/C/D".
                tvselectaddress.setText(
                        result.get(position).getCountry() + "/" +
                                result.get(position).getZone() + "/" +
                                result.get(position).getCity() + "/" +
                                result.get(position).getAddress_1());//地址拼接
                //点击不能选中
                cbselectchekbox.setFocusable(false);
                // The checkbox is display-only; the surrounding llselectchekbox layout takes the
                // tap that sets the default.
                cbselectchekbox.setClickable(false);
                cbselectchekbox.setPressed(false);
                cbselectchekbox.setEnabled(false);
                //是否为贝宝地址
                if (result.get(position).getBinding().equals("1")) {
                    // A row with binding "1" shows the iv_palpay icon and hides and disables the
                    // edit button, leaving only set-default and delete.
                    iv_palpay.setVisibility(View.VISIBLE);
                    lvselectredact.setEnabled(false);
                    lvselectredact.setVisibility(View.GONE);
                } else {
                    lvselectredact.setEnabled(true);
                    iv_palpay.setVisibility(View.GONE);
                    lvselectredact.setVisibility(View.VISIBLE);
                }
                // Each pass of the loop tests the same row at position, so the outcome depends
                // only on that row's default_id: 1 gives a checked box and the default label in
                // R.color.homeprice, and anything else gives the set-default label in
                // R.color.ashen. getView runs only when result has rows, so the loop runs at least
                // once.
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(position).getDefault_id() == 1) {
                        cbselectchekbox.setChecked(true);
                        tvselectpitch.setText(R.string.default_address);
                        tvselectpitch.setTextColor(getResources().getColor(R.color.homeprice));
                    } else {
                        cbselectchekbox.setChecked(false);
                        tvselectpitch.setText(R.string.Set_default);
                        tvselectpitch.setTextColor(getResources().getColor(R.color.ashen));
                    }
                }

                //默认地址点击
                llselectchekbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts this row's address_id as the new default; on code 1 the whole list
                        // is reloaded through inaddress, so the checked box moves to the new
                        // default from the server data rather than by a local update.
                        loadinProgress.show();
                        token = SPUtil.getString(SelectAddressActivity.this, "token");
                        OkHttpUtils
                                .post()
                                .url("https://www.shop.example/index.php?route=api/shipping/set_address")
                                .addParams("customer_id", customerid)
                                .addParams("address_id", result.get(position).getAddress_id())
                                .addParams("api_token", token)
                                .build()
                                .execute(new Callback<Address_Newlist_delete_Resp>() {
                                    @Override
                                    public Address_Newlist_delete_Resp parseNetworkResponse(Response response) throws Exception {
                                        String json = response.body().string();
                                        LogUtils.e("321", "----------  hah  " + json);
                                        Gson gson = new Gson();
                                        return gson.fromJson(json, Address_Newlist_delete_Resp.class);
                                    }

                                    @Override
                                    public void onError(Call call, Exception e) {
                                        loadinProgress.dismiss();
                                        Utils.showToastInUI(SelectAddressActivity.this, "连接服务器超时");
                                    }

                                    @Override
                                    public void onResponse(Address_Newlist_delete_Resp response) {
                                        loadinProgress.dismiss();
                                        if (response.getCode() == 1) {
                                            Utils.showToastInUI(SelectAddressActivity.this, "设置默认地址成功");
                                            inaddress();
                                        } else if (response.getCode() == 0) {
                                            Utils.showToastInUI(SelectAddressActivity.this, response.getMsg());
                                        } else if (response.getCode() == -1) {
                                            Apitoken.gettoken(SelectAddressActivity.this);//获取新的token
                                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                                        }
                                    }
                                });
                    }
                });
                //编辑点击
                lvselectredact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole result list plus this row's position, with paty "2"
                        // marking an edit, so that NewAddressActivity picks out the row itself.
                        // The cast throws ClassCastException unless the list object implements
                        // Serializable.
                        Intent intent = new Intent(SelectAddressActivity.this, NewAddressActivity.class);
                        //传递对象数据
                        Bundle objbundle = new Bundle();
                        objbundle.putSerializable("serinfo", (Serializable) result);
                        intent.putExtras(objbundle);
                        intent.putExtra("position", position);
                        intent.putExtra("paty", "2");//表示编辑地址
                        // No result is awaited; onResume reloads the list when the user comes
                        // back, which shows any edit.
                        startActivity(intent);
                    }
                });
                //删除点击
                lvselectdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a new confirm dialog on each tap; a touch outside does not close
                        // it, the left button only closes it, and the right button closes it and
                        // then sends the delete.
                        dialog2 = new NormalAlertDialog.Builder(SelectAddressActivity.this)
                                .setHeight(0.23f)  //屏幕高度*0.23
                                .setWidth(0.65f)  //屏幕宽度*0.65
                                .setTitleVisible(true)  //标题是否可见
                                .setCanceledOnTouchOutside(false)//可否触摸取消
                                .setTitleText(getString(R.string.Warm_prompt))  //标题文字
                                .setTitleTextColor(R.color.black_light)  //标题文字颜色
                                .setContentText(getString(R.string.is_delete_address))  //内容文字
                                .setContentTextColor(R.color.black_light)  //内容文字颜色
                                .setLeftButtonText(getString(R.string.cancel))  //左边按钮文字
                                .setLeftButtonTextColor(R.color.blue_bt)  //左边按钮文字颜色
                                .setRightButtonText(getString(R.string.determine))  //右边按钮文字
                                .setRightButtonTextColor(R.color.login_bt)  //右边按钮文字颜色
                                .setOnclickListener(new DialogOnClickListener() {
                                    @Override
                                    public void clickLeftButton(View view) {
                                        dialog2.dismiss();
                                    }

                                    @Override
                                    public void clickRightButton(View view) {
                                        dialog2.dismiss();
                                        loadinProgress.show();
                                        token = SPUtil.getString(SelectAddressActivity.this, "token");

                                        // Deletes the address at this row's position; on code 1
                                        // the list is reloaded from the server through inaddress.
                                        OkHttpUtils
                                                .post()
                                                .url("https://www.shop.example/index.php?route=api/shipping/delete_address")
                                                .addParams("customer_id", customerid)
                                                .addParams("address_id", result.get(position).getAddress_id())
                                                .addParams("api_token", token)
                                                .build()
                                                .execute(new Callback<Address_Newlist_delete_Resp>() {
                                                    @Override
                                                    public Address_Newlist_delete_Resp parseNetworkResponse(Response response) throws Exception {
                                                        String json = response.body().string();
                                                        LogUtils.e("321", "----------  hah  " + json);
                                                        Gson gson = new Gson();
                                                        return gson.fromJson(json, Address_Newlist_delete_Resp.class);
                                                    }

                                                    @Override
                                                    public void onError(Call call, Exception e) {
                                                        loadinProgress.dismiss();
                                                        Utils.showToastInUI(SelectAddressActivity.this, "连接服务器超时");
                                                    }

                                                    @Override
                                                    public void onResponse(Address_Newlist_delete_Resp response) {
                                                        loadinProgress.dismiss();
                                                        if (response.getCode() == 1) {
                                                            Utils.showToastInUI(SelectAddressActivity.this, "删除成功");
                                                            inaddress();
                                                        } else if (response.getCode() == 0) {
                                                            Utils.showToastInUI(SelectAddressActivity.this, response.getMsg());
                                                        } else if (response.getCode() == -1) {
                                                            Apitoken.gettoken(SelectAddressActivity.this);//获取新的token
                                                            Utils.showToastInUI(getApplicationContext(), "由于您长时间没有使用手机，请重试操作");
                                                        }
                                                    }
                                                });
                                    }
                                })
                                .build();
                        dialog2.show();
                    }
                });
                // Returns the holder's row view, now bound to this position.
                return holder.converView;
            }
        });
    }


    @OnClick({R.id.back, R.id.tv_back, R.id.faultrecoad, R.id.bt_add_address})
    public void onViewClicked(View view) {
        // Both back views close the screen, while faultrecoad and bt_add_address both open
        // NewAddressActivity with paty "1" for a new address.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.faultrecoad://添加
                Intent intent = new Intent(this, NewAddressActivity.class);
                intent.putExtra("paty", "1");
                startActivity(intent);
                break;
            case R.id.bt_add_address://新建地址
                Intent intent1 = new Intent(this, NewAddressActivity.class);
                intent1.putExtra("paty", "1");//表示新建地址
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate fetches the list on first show and again after
        // returning from NewAddressActivity, so adds and edits made there appear.
        inaddress();
    }
}

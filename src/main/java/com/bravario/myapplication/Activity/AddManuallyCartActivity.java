/*
 * Lets the user enter a product by hand and send it to the cart API, either as a purchasing item
 * or as a transshipment item. onCreate pre-fills the URL from the launching intent, picks the mode
 * from the "type" extra and turns the first letter of four field labels red. onViewClicked routes
 * the buttons to addCart, which validates the form, wraps one item in a JSON array and posts it
 * with the customer id and token. The server's reply code then decides whether to open the main
 * screen or the inventory screen, show the server's message, or request a new token.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_Diglogcart_Resp;
import com.bravario.myapplication.bean.Alter_addcart_josn;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 添加商品到购物车*/
public class AddManuallyCartActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_url_name)
    TextView tv_url_name;
    @BindView(R.id.tv_price_name)
    TextView tv_price_name;
    @BindView(R.id.tv_quantity_name)
    TextView tv_quantity_name;
    @BindView(R.id.tv_style_name)
    TextView tv_style_name;
    @BindView(R.id.et_shopping_name)
    EditText shoppingName;
    @BindView(R.id.et_shopping_url)
    EditText shoppingUrl;
    @BindView(R.id.et_shopping_price)
    EditText shoppingPrice;
    @BindView(R.id.et_shopping_number)
    EditText shoppingNum;
    @BindView(R.id.et_shopping_remark)
    EditText shoppingRemark;
    @BindView(R.id.bt_add_cart)
    Button shoppingAdd;
    @BindView(R.id.bt_transshipment)
    Button bt_transshipment;
    @BindView(R.id.bt_purchasing)
    Button bt_purchasing;
    /**
     * Spinner shown while an add request is in flight; the response and error callbacks both
     * dismiss it.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Mode sent as the request's "type": "1" (purchasing, the default) or "2" (transshipment). The
     * purchasing and transshipment buttons overwrite it before posting, and the new value then
     * stays for later clicks of the add button.
     */
    private String type;
    private String token;
    /**
     * Read once in onCreate and sent unchanged with every add request.
     */
    private String customerid;

    /**
     * Sets up the manual-entry form. The "url" extra pre-fills the URL field, and the customer id
     * and token are read from SPUtil here. The token is read again before each request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_manually_cart);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.add_manually);
        String url = getIntent().getStringExtra("url");
        shoppingUrl.setText(url);
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(getString(R.string.loading))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // A missing "type" extra falls back to "1". Any value other than "1" labels the add button
        // as a listing rather than a cart add.
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "1";
        }
        if (type.equals("1")) {
            shoppingAdd.setText(getString(R.string.add_cart));
        } else {
            shoppingAdd.setText(getString(R.string.add_listing));
        }
        // Labels are coloured after setContentView, when they already hold their layout text.
        tvTextcolor(tv_url_name);
        tvTextcolor(tv_price_name);
        tvTextcolor(tv_quantity_name);
        tvTextcolor(tv_style_name);

    }

    /**
     * Recolours only the label's first character red and leaves the rest as the layout styled it;
     * for "*Price", only the "*" turns red. The span covers index 0 to 1, so the label needs at
     * least one character or setSpan throws.
     */
    private void tvTextcolor(TextView view) {
        String price_name = view.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(price_name);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#F42F2F")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字的颜色
        view.setText(style);
    }


    @OnClick({R.id.back, R.id.tv_back, R.id.bt_add_cart,R.id.bt_transshipment,R.id.bt_purchasing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
            // Posts with whatever type is current: either the intent's value or the last value set
            // by the two buttons below.
            case R.id.bt_add_cart:
                addCart();
                break;
            case R.id.bt_purchasing:
                // Set before addCart runs, because addCart reads the field both when building the
                // request and inside the response callback.
                type = "1";
                addCart();
                break;
            case R.id.bt_transshipment:
                type = "2";
                addCart();
                break;

        }
    }

    public void showMenu(TextView editText) {
    }

    /**
     * Checks URL, price, quantity and remark in that order and stops at the first field that is
     * blank after trimming, showing its placeholder as a toast. The name field is not checked and
     * may be sent empty. For example, a filled URL with a blank price shows the price hint and
     * sends nothing.
     */
    private void addCart() {
        if (shoppingUrl.getText().toString().trim().length() == 0) {
            Utils.showToastInUI(getApplicationContext(), getString(R.string.product_url_placeholder));

        } else if (shoppingPrice.getText().toString().trim().length() == 0) {
            Utils.showToastInUI(getApplicationContext(), getString(R.string.Declared_value_placeholder));

        } else if (shoppingNum.getText().toString().trim().length() == 0) {
            Utils.showToastInUI(getApplicationContext(), getString(R.string.product_quantity));

        } else if (shoppingRemark.getText().toString().trim().length() == 0) {
            Utils.showToastInUI(getApplicationContext(), getString(R.string.Commodity_note_placeholder));


        } else {
            // Price and quantity go out as the typed, trimmed strings; nothing here parses them as
            // numbers.
            String price = shoppingPrice.getText().toString().trim();
            Gson gson = new Gson();
            Alter_addcart_josn alter_addcart_josn = new Alter_addcart_josn();
            alter_addcart_josn.setItem_url(shoppingUrl.getText().toString().trim());
            alter_addcart_josn.setTitle(shoppingName.getText().toString().trim());
            alter_addcart_josn.setProduct_id("");
            alter_addcart_josn.setPrice(price);
            alter_addcart_josn.setOption(shoppingRemark.getText().toString().trim());
            alter_addcart_josn.setQuantity(shoppingNum.getText().toString().trim());
            alter_addcart_josn.setPic_url("");
            alter_addcart_josn.setPost_fee("0");
            // Mall is the same in both modes, so only the shop name tells a purchasing item ("1")
            // from a transshipment item (any other type).
            if (type.equals("1")) {
                alter_addcart_josn.setMall(getString(R.string.add_manually));
                alter_addcart_josn.setShop_name(getString(R.string.buying_agent));
            } else {
                alter_addcart_josn.setMall(getString(R.string.add_manually));
                alter_addcart_josn.setShop_name(getString(R.string.transshipment_goods));
            }

            // The "product" parameter is a JSON array, so the single item is wrapped in a list and
            // serialises as [ { ... } ].
            List<Alter_addcart_josn> alter_addcart_josnList = new ArrayList<>();
            alter_addcart_josnList.add(alter_addcart_josn);
            final String productJson = gson.toJson(alter_addcart_josnList);

            kProgressHUD.show();
            token = SPUtil.getString(this, "token");
            // Form fields of the POST: customer id, mode, token and the product array.
            Map<String, String> warmhouse = new HashMap<>();
            warmhouse.put("customer_id", customerid);
            warmhouse.put("type", type);
            warmhouse.put("api_token", token);
            warmhouse.put("product", productJson);
            HttpsOkUtils.httpsOkUtilsPostRequest(AddManuallyCartActivity.this, "https://www.store.example/index.php?route=api/cart/add", warmhouse, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getResponse(final String str) {
                    Log.e("321", "--------  str " + productJson);
                    Log.e("321", str);
                    Gson gson = new Gson();
                    Alter_Diglogcart_Resp alter_diglogcart_resp = gson.fromJson(str, Alter_Diglogcart_Resp.class);
                    // Dismissed before branching, so the spinner closes whatever code the server
                    // returns.
                    kProgressHUD.dismiss();
                    // Code 1 is success: purchasing returns to MainActivity with "dialog" set to
                    // "1", transshipment opens the inventory screen, and this screen finishes in
                    // both cases. Code 0 shows the server's message. Code -1 asks Apitoken for a
                    // new token and tells the user to retry. Any other code only closes the
                    // spinner.
                    if (alter_diglogcart_resp.getCode() == 1) {
                        if (type.equals("1")) {
                            Intent intent = new Intent(AddManuallyCartActivity.this, MainActivity.class);
                            intent.putExtra("dialog", "1");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(AddManuallyCartActivity.this, AletrInventoryActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    } else if (alter_diglogcart_resp.getCode() == 0) {
                        Utils.showToastInUI(AddManuallyCartActivity.this, alter_diglogcart_resp.getMsg());
                    } else if (alter_diglogcart_resp.getCode() == -1) {
                        Apitoken.gettoken(AddManuallyCartActivity.this);
                        Utils.showToastInUI(AddManuallyCartActivity.this, "token值不正确，请重试");
                    }
                }

                @Override
                public void getError(Exception exception) {
                    // A network failure closes the spinner and shows a fixed timeout message; the
                    // form stays filled, so the user can send it again.
                    kProgressHUD.dismiss();
                    Log.e("321", "--------  e " + exception);

                    Utils.showToastInUI(AddManuallyCartActivity.this, "连接服务器超时");
                }

            });

        }
    }
}

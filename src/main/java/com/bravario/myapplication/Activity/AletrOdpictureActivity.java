/*
 * Builds one row per product of an order and lets the buyer pick a photo count and a remark for
 * each product that has no photos yet, then sends the whole list to the photo order route.
 * onCreate reads the extras and fills the header. into() creates the rows and records counts in
 * applyCount and remark fields in applyRemark by product position; bindApply's buttons change
 * those counts and showFee reprices from them. inapply reads both arrays at the same positions as
 * serInfo, and on success it hands the returned bill to the payment screen and closes.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Cartpay_Resp1;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拍照服务: the products of one order with the photos ordered and those taken. While the order is
 * bought, ordered or in the warehouse (status 2, 3, 5), photos can be ordered for the products
 * that have none yet; the fee is then paid on the payment screen as a type "4" bill.
 * Extras: serinfo (the order's products), date_added, type, status_id, total, shipment_id,
 * New_shipping_fee, Post_fee.
 */
public class AletrOdpictureActivity extends AppCompatActivity {
    /**
     * ¥ per photo, the rate the order lists add for each photo.
     */
    private static final int PHOTO_FEE = 2;

    private TextView toptitle;
    private TextView tvOdpictureDate;
    private TextView tvOdpictureTotal;
    private TextView tvOdpictureShipment;
    private TextView tvOdpictureFee;
    private LinearLayout llOdpictureProducts;
    private Button btOdpictureApply;

    /**
     * Products in the order received. A product's index here is its index into applyCount and
     * applyRemark.
     */
    private List<Alter_OrderList_Resp.ResultBean.ProductsBean> serInfo;
    private String status_id;
    private String customerid;
    private String token;
    private KProgressView loadinProgress;
    /**
     * Set in onCreate from status_id before into() runs, because into() uses it to decide which
     * rows get apply controls.
     */
    private boolean canApply;
    /**
     * Photos asked for per product on this screen, and the remark fields, by product position.
     */
    private int[] applyCount;
    /**
     * Entries stay null for rows without apply controls, and inapply sends an empty remark for
     * those.
     */
    private EditText[] applyRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletrodpicture);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // No view binding is generated for this screen, so its views are looked up directly.
        toptitle = findViewById(R.id.toptitle);
        tvOdpictureDate = findViewById(R.id.tv_odpicture_date);
        tvOdpictureTotal = findViewById(R.id.tv_odpicture_total);
        tvOdpictureShipment = findViewById(R.id.tv_odpicture_shipment);
        tvOdpictureFee = findViewById(R.id.tv_odpicture_fee);
        llOdpictureProducts = findViewById(R.id.ll_odpicture_products);
        btOdpictureApply = findViewById(R.id.bt_odpicture_apply);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.back).setOnClickListener(close);
        findViewById(R.id.tv_back).setOnClickListener(close);

        customerid = SPUtil.getString(this, "customerid");
        loadinProgress = new KProgressView(this, true);

        Intent intent = getIntent();
        // The serializable extra goes through Alter_OrderList_Resp.products to give the list that
        // into() and inapply index by position.
        serInfo = Alter_OrderList_Resp.products(intent.getSerializableExtra("serinfo"));
        status_id = intent.getStringExtra("status_id");
        String shipment_id = intent.getStringExtra("shipment_id");
        // Shipping is the larger of the estimated and the shop's fee, as the order lists count it.
        double shipping = Math.max(ConvertUtil.convertToDouble(intent.getStringExtra("New_shipping_fee"), 0),
                ConvertUtil.convertToDouble(intent.getStringExtra("Post_fee"), 0));
        Log.e("321", "------  type " + intent.getStringExtra("type") + "  status_id " + status_id);

        tvOdpictureDate.setText(getString(R.string.orders_label_value, getString(R.string.order_time), intent.getStringExtra("date_added")));
        // String.format uses the device's default locale, so on some devices the freight shows a
        // comma as the decimal separator.
        tvOdpictureTotal.setText(getString(R.string.orders_total_with_freight, getString(R.string.total), intent.getStringExtra("total"), String.format("%.2f", shipping)));
        if (TextUtils.isEmpty(shipment_id)) {
            tvOdpictureShipment.setVisibility(View.GONE);
        } else {
            tvOdpictureShipment.setText(getString(R.string.orders_parcel_number_value, shipment_id));
        }

        canApply = "2".equals(status_id) || "3".equals(status_id) || "5".equals(status_id);
        // into() reads canApply, so it must run after the status check above.
        into();
    }

    /**
     * One row per product. A product with photos ordered shows their number and, once taken, a
     * link to them; one without gets the apply controls while the order still allows it.
     */
    private void into() {
        // Both arrays are sized to the product list, so every position has a count and a remark
        // slot even where no controls are bound. The counts at those positions stay 0.
        applyCount = new int[serInfo.size()];
        applyRemark = new EditText[serInfo.size()];
        int applyRows = 0;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < serInfo.size(); i++) {
            final Alter_OrderList_Resp.ResultBean.ProductsBean product = serInfo.get(i);
            // The row is inflated against the list so its layout parameters apply, but it is not
            // attached until it has been filled at the end of the loop body.
            View row = inflater.inflate(R.layout.item_odpicture, llOdpictureProducts, false);
            ImageView ivImg = row.findViewById(R.id.iv_odpicture_img);
            TextView tvTitle = row.findViewById(R.id.tv_odpicture_title);
            TextView tvOption = row.findViewById(R.id.tv_odpicture_option);
            TextView tvNumber = row.findViewById(R.id.tv_odpicture_number);
            TextView tvPhotos = row.findViewById(R.id.tv_odpicture_photos);
            LinearLayout llApply = row.findViewById(R.id.ll_odpicture_apply);

            Glide.with(this).load(product.getPic_url())
                    .placeholder(R.drawable.default60).error(R.drawable.default60)
                    .into(ivImg);
            tvTitle.setText(product.getTitle());
            tvOption.setText(product.getOption());

            // A product counts as already having photos only when this quantity is above 0. For
            // example, 3 ordered photos show with a fee of 3 × 2 = ¥6.
            int quantity = ConvertUtil.convertToInt(product.getPicture().getQuantity(), 0);
            // Final so that the click listener below can read it. It is copied into an ArrayList
            // because the string-list extra needs one.
            final List<String> url = product.getPicture().getUrl();
            if (quantity > 0) {
                tvNumber.setText(getString(R.string.orders_photos_ordered, quantity, quantity * PHOTO_FEE));
                llApply.setVisibility(View.GONE);
            } else if (canApply) {
                tvNumber.setText(R.string.orders_no_photos_ordered);
                llApply.setVisibility(View.VISIBLE);
                bindApply(row, i);
                applyRows++;
            } else {
                tvNumber.setText(R.string.orders_no_photos_ordered);
                llApply.setVisibility(View.GONE);
            }

            // Taken photos are handled separately from the ordered count, so a row can show both
            // the apply controls and a link to photos.
            if (url.size() > 0) {
                tvPhotos.setVisibility(View.VISIBLE);
                tvPhotos.setText(getString(R.string.orders_photos_count, getString(R.string.check_photo), url.size()));
                tvPhotos.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AletrOdpictureActivity.this, photoViewActivity.class);
                        intent.putStringArrayListExtra("dataBean", new ArrayList<>(url));
                        intent.putExtra("currentPosition", 0);
                        startActivity(intent);
                    }
                });
            } else {
                tvPhotos.setVisibility(View.GONE);
            }
            llOdpictureProducts.addView(row);
        }

        // applyRows counts only the rows that got apply controls. With none, the screen is
        // view-only, titled as photo details, and the button and fee line are hidden.
        toptitle.setText(applyRows > 0 ? getString(R.string.Apply_pictures) : getString(R.string.photos_details));
        if (applyRows > 0) {
            btOdpictureApply.setVisibility(View.VISIBLE);
            tvOdpictureFee.setVisibility(View.VISIBLE);
            btOdpictureApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inapply();
                }
            });
            // Shows a fee of 0 at first, since every count starts at 0.
            showFee();
        } else {
            btOdpictureApply.setVisibility(View.GONE);
            tvOdpictureFee.setVisibility(View.GONE);
        }
    }

    /**
     * The minus and plus buttons of a product row change the number of photos asked for it.
     */
    private void bindApply(View row, final int position) {
        // The shown count starts at 0, matching applyCount. The listeners capture position, so
        // they always change that product's entry.
        final TextView tvCount = row.findViewById(R.id.tv_odpicture_count);
        applyRemark[position] = row.findViewById(R.id.et_odpicture_remark);
        tvCount.setText("0");
        row.findViewById(R.id.bt_odpicture_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 0; at 0 a minus tap does nothing.
                if (applyCount[position] > 0) {
                    applyCount[position]--;
                    tvCount.setText(String.valueOf(applyCount[position]));
                    showFee();
                }
            }
        });
        row.findViewById(R.id.bt_odpicture_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is applied to the count.
                applyCount[position]++;
                tvCount.setText(String.valueOf(applyCount[position]));
                showFee();
            }
        });
    }

    /**
     * Sum of the counts over all products. It stays 0 until a plus button is pressed.
     */
    private int applyTotal() {
        int sum = 0;
        for (int count : applyCount) {
            sum += count;
        }
        return sum;
    }

    private void showFee() {
        // For example, counts of 2 and 1 make 3 photos, shown as a fee of 6.
        tvOdpictureFee.setText(getString(R.string.orders_photo_fee_value, applyTotal() * PHOTO_FEE));
    }

    /**
     * Orders the photos. picture lists every product of the order in the order given, with the
     * number of photos asked and the remark; the reply's bill is the photo fee to pay.
     */
    private void inapply() {
        // With no products the arrays are empty, so the total is 0 and the method returns before
        // serInfo.get(0) is reached.
        if (applyTotal() == 0) {
            Utils.showToastInUI(this, getString(R.string.orders_choose_photo_quantity));
            return;
        }
        List<Map<String, String>> picture = new ArrayList<>();
        for (int i = 0; i < serInfo.size(); i++) {
            Map<String, String> item = new HashMap<>();
            item.put("order_id", serInfo.get(i).getOrder_id());
            item.put("quantity", String.valueOf(applyCount[i]));
            // Rows without controls have no remark field and send an empty remark. Their quantity
            // is the untouched 0.
            item.put("remark", applyRemark[i] == null ? "" : applyRemark[i].getText().toString().trim());
            picture.add(item);
        }

        loadinProgress.show();
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        // The top-level order_id is the first product's; the id of each product travels inside
        // picture.
        map.put("order_id", serInfo.get(0).getOrder_id());
        // picture is sent as a single JSON string form field: an array of objects, each with
        // order_id, quantity and remark as strings.
        map.put("picture", new Gson().toJson(picture));
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/order/addPicture", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                LogUtils.e("321", "----------  e " + e);
                Utils.showToastInUI(AletrOdpictureActivity.this, getString(R.string.server_connection_timeout));
            }

            @Override
            public void getResponse(String json) {
                LogUtils.e("321", "----------  addPicture " + json);
                Alter_Cartpay_Resp1 resp = new Gson().fromJson(json, Alter_Cartpay_Resp1.class);
                loadinProgress.dismiss();
                // Code 1 goes on to payment. Code 0 shows the server's message, and -1 calls
                // Apitoken.gettoken and reports an expired session. Any other code only hides the
                // progress.
                if (resp.getCode() == 1) {
                    // The photo fee is paid like a price difference: type "4".
                    Alter_Cartpay_Resp1.ResultBean result = resp.getResult();
                    Intent intent = new Intent(AletrOdpictureActivity.this, AletrpaymentActivity.class);
                    intent.putExtra("bill", result.getBill());
                    intent.putExtra("type", "4");
                    // The order ids in the reply are copied into an ArrayList for the payment
                    // screen's order_id extra.
                    intent.putStringArrayListExtra("order_id", new ArrayList<>(result.getOrder_id()));
                    startActivity(intent);
                    // Closed after payment opens, so going back from payment does not return to
                    // the apply form with its counts.
                    finish();
                } else if (resp.getCode() == 0) {
                    Utils.showToastInUI(AletrOdpictureActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    Apitoken.gettoken(AletrOdpictureActivity.this);
                    Utils.showToastInUI(AletrOdpictureActivity.this, getString(R.string.session_expired));
                }
            }
        });
    }
}

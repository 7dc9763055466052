/*
 * Shows a list of coupons passed in by the caller and returns the one the user taps. onCreate
 * reads the list from the "couponData" intent extra. If the list is empty, onCreate shows the
 * error layout and installs no adapter. Otherwise init attaches an adapter that renders each
 * coupon, plus a click listener that sends the chosen coupon back with result code 200 and closes
 * the screen. The back controls finish without setting a result.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_Coupon_Integral_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;

import java.io.Serializable;
import java.util.List;

public class AlterSelectCouponActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.mylist_coupon)
    ListView myListCoupon;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;


    /**
     * Coupons received from the caller. The list is read once in onCreate and shared by the
     * adapter and the click listener, which both index into it by list position.
     */
    private List<Aletr_Coupon_Integral_Resp.DataBean.CouponBean> couponData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_select_coupon);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(AlterSelectCouponActivity.this);
        toptitle.setText(R.string.coupons);
        // Unchecked cast: the caller must put a Serializable List of CouponBean under this key. A
        // missing extra leaves couponData null, and the size check below then throws.
        couponData = (List<Aletr_Coupon_Integral_Resp.DataBean.CouponBean>) getIntent().getSerializableExtra("couponData");
        if (couponData.size() > 0) {
            ll_error.setVisibility(View.GONE);
            init();
        } else {
            ll_error.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        myListCoupon.setAdapter(new BaseAdapter() {
            // These five fields are reassigned on each getView call, so they only point at the
            // views of the row currently being bound.
            TextView tv_coupon_type;
            TextView tv_coupon_activity;
            TextView tv_coupon_time;
            TextView tv_coupon_price;
            TextView tv_coupon_limit;

            @Override
            public int getCount() {
                return couponData.size();
            }

            @Override
            public Object getItem(int i) {
                return couponData.get(i);
            }

            @Override
            public long getItemId(int i) {
                // Every row reports id 0, so the id argument in onItemClick carries no meaning.
                // The click listener uses position instead.
                return 0;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                // Builds the row holder from the recycled view and the row layout. Its converView
                // is the row that getView returns.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.activity_select_coupon_layout);
                tv_coupon_type = commonViewHolder.getView(R.id.tv_coupon_type, TextView.class);
                tv_coupon_activity = commonViewHolder.getView(R.id.tv_coupon_activity, TextView.class);
                tv_coupon_time = commonViewHolder.getView(R.id.tv_coupon_time, TextView.class);
                tv_coupon_price = commonViewHolder.getView(R.id.tv_coupon_price, TextView.class);
                tv_coupon_limit = commonViewHolder.getView(R.id.tv_coupon_limit, TextView.class);

                tv_coupon_activity.setText(couponData.get(position).getName());
                tv_coupon_type.setText(couponData.get(position).getUsage());
                tv_coupon_time.setText(getString(R.string.Use_period) + "：" + couponData.get(position).getValidity());
                tv_coupon_price.setText("¥" + couponData.get(position).getDiscount());
                // getTotal is a numeric string. For example, "100" parses to 100.0, which is
                // greater than 0, so the row shows the Use_full text with ¥100. "0" shows the
                // Coupon_threshold text instead. A non-numeric total throws while the row is
                // drawn.
                if (Double.parseDouble(couponData.get(position).getTotal()) > 0.0) {
                    tv_coupon_limit.setText(getString(R.string.Use_full) + "¥" + couponData.get(position).getTotal() + getString(R.string.coupon_use));
                } else {
                    tv_coupon_limit.setText(getString(R.string.Coupon_threshold));
                }


                return commonViewHolder.converView;
            }
        });
        myListCoupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The coupon is cast to Serializable so it can travel in the bundle under
                // couponModel. CouponBean must implement Serializable, or this cast throws.
                bundle.putSerializable("couponModel", (Serializable) couponData.get(position));
                intent.putExtras(bundle);
                // The result code is 200 rather than RESULT_OK, so the caller must check for 200
                // before reading couponModel.
                setResult(200, intent);
                finish();
            }
        });

    }


    /**
     * Both back controls finish with no result set, so the caller receives the default cancelled
     * result.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

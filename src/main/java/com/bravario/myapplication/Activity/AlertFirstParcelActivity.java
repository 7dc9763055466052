/*
 * Shows a fixed seven-step parcel guide as a list inside a scroll view. data() fills a 7 by 3
 * string table with each step's title, body and drawable name, then calls initParcel. initParcel
 * attaches an inline BaseAdapter that renders one row per table entry through CommonViewHolder.
 * data must run before the adapter is set because getCount and getView read dataSource. The only
 * control is ll_back, which finishes the activity.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.view.MyListview;
import com.bravario.myapplication.view.MyScrollView;

public class AlertFirstParcelActivity extends AppCompatActivity {


    @BindView(R.id.lv_parcel_guide)
    MyListview lv_parcel_guide;
    @BindView(R.id.parcel_MyScrollView)
    MyScrollView parcel_MyScrollView;
    /**
     * Each row holds [0] the step title, [1] the step text and [2] a drawable resource name, which
     * is looked up by name when the row is bound.
     */
    String dataSource[][];
    @BindView(R.id.ll_back)
    LinearLayout back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_first_parcel);

        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);

        parcel_MyScrollView.smoothScrollTo(0,20);
        // Keeping the list unfocusable stops it from taking focus when it is laid out inside the
        // scroll view.
        lv_parcel_guide.setFocusable(false);
        data();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void data() {

        // Every cell comes from string resources, including the image column. That column stores a
        // drawable's name rather than its id.
        dataSource = new String[][]{
                {getString(R.string.parcel_guide_step1), getString(R.string.parcel_guide_step1_content),getString(R.string.parcel_guide_step1_img)},
                {getString(R.string.parcel_guide_step2), getString(R.string.parcel_guide_step2_content),getString(R.string.parcel_guide_step2_img)},
                {getString(R.string.parcel_guide_step3), getString(R.string.parcel_guide_step3_content),getString(R.string.parcel_guide_step3_img)},
                {getString(R.string.parcel_guide_step4), getString(R.string.parcel_guide_step4_content),getString(R.string.parcel_guide_step4_img)},
                {getString(R.string.parcel_guide_step5), getString(R.string.parcel_guide_step5_content),getString(R.string.parcel_guide_step5_img)},
                {getString(R.string.parcel_guide_step6), getString(R.string.parcel_guide_step6_content),getString(R.string.parcel_guide_step6_img)},
                {getString(R.string.parcel_guide_step7), getString(R.string.parcel_guide_step7_content),getString(R.string.parcel_guide_step7_img)},
        };
        initParcel();
    }


    private void initParcel() {
        lv_parcel_guide.setAdapter(new BaseAdapter() {
            // These view fields belong to the adapter, not to a row. getView reassigns them for
            // every row, so they are only meaningful during that call.
            private TextView tv_step;
            private LinearLayout ll_method;
            private TextView tv_method_one;
            private TextView tv_method_two;
            private TextView tv_method_three;
            private TextView tv_content;
            private ImageView iv_imge;
            private ImageView img_arrow;

            @Override
            public int getCount() {
                return dataSource.length;
            }

            @Override
            public Object getItem(int i) {
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.use_purchasing_guide_layout);
                tv_step = commonViewHolder.getView(R.id.tv_step, TextView.class);
                ll_method = commonViewHolder.getView(R.id.ll_method, LinearLayout.class);
                tv_method_one = commonViewHolder.getView(R.id.tv_method_one, TextView.class);
                tv_method_two = commonViewHolder.getView(R.id.tv_method_two, TextView.class);
                tv_method_three = commonViewHolder.getView(R.id.tv_method_three, TextView.class);
                tv_content = commonViewHolder.getView(R.id.tv_content, TextView.class);
                iv_imge = commonViewHolder.getView(R.id.iv_imge, ImageView.class);
                img_arrow = commonViewHolder.getView(R.id.img_arrow, ImageView.class);

                tv_step.setText(dataSource[i][0]);
                tv_content.setText(dataSource[i][1]);
                // getIdentifier resolves the name from column 2 among this package's drawables and
                // returns 0 when no drawable has that name.
                iv_imge.setImageResource(getResources().getIdentifier(dataSource[i][2], "drawable", getPackageName()));

                // The method block in the shared row layout is hidden on every row of this guide.
                ll_method.setVisibility(View.GONE);
                // The arrow is hidden only on the last row: with seven rows, i == 6 hides it and
                // rows 0 to 5 show it. Both branches are set because a recycled row view keeps
                // whatever visibility it had before.
                if (i == dataSource.length-1){
                    img_arrow.setVisibility(View.GONE);
                }else {
                    img_arrow.setVisibility(View.VISIBLE);
                }

                return commonViewHolder.converView;
            }

        });
    }
}

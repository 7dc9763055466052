/*
 * Shows a step-by-step shopping guide built on the same row layout as the purchase guide. data()
 * fills two string tables, and initShopping() installs a ListView adapter with one row per
 * dataSource entry. Each row gets a title, text and image, and row 1 also fills a second
 * text-image slot. Row 0 carries two method tabs; the chosen one, kept in indexSelect, swaps row
 * 0's content for two or three text-image pairs from stepData. A tab click stores the tab's tag
 * and calls initShopping() again, rebuilding the list. The back row finishes the activity.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

public class AlertFirstShoppingActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.lv_shopping_guide)
    ListView lv_shopping_guide;
    @BindView(R.id.shopping_myscrollView)
    MyScrollView shopping_myscrollView;
    /**
     * Rows of varying length: [0] title, [1] text, [2] drawable name, then optional extra text and
     * name pairs. Rows 0 and 1 carry extras, and getView reads row 1's pair at entries 3 and 4.
     */
    String[][] dataSource;
    /**
     * Flat text and drawable-name pairs per method. Method 0 has three pairs (six entries) and
     * method 1 has two pairs (four entries), matching how many slots each branch fills.
     */
    String[][] stepData;
    /**
     * Selected tab, 0 or 1, because this screen hides the third tab.
     */
    int indexSelect;
    List saveText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_first_shopping);
        ButterKnife.bind(this);
        getSupportActionBar().hide();// 隐藏ActionBar
        AppManager.getAppManager().addActivity(this);
        shopping_myscrollView.smoothScrollTo(0,20);
        shopping_myscrollView.setFocusable(false);
        // indexSelect and the tables must be ready before initShopping(), whose getView reads
        // them.
        indexSelect=0;
        data();
        initShopping();
    }

    private void data() {
        dataSource=new String[][]{
                {getString(R.string.Shopping_transport_guide_Methods_one_steps1), getString(R.string.Shopping_transport_guide_Methods_one_steps1_content), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img), getString(R.string.Shopping_transport_guide_Methods_one_steps1_content1), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img1), getString(R.string.Shopping_transport_guide_Methods_one_steps1_content2), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img2)},
                {getString(R.string.Shopping_transport_guide_Methods_one_steps2), getString(R.string.Shopping_transport_guide_Methods_one_steps2_content), getString(R.string.Shopping_transport_guide_Methods_one_steps2_img), getString(R.string.Shopping_transport_guide_Methods_one_steps2_content1), getString(R.string.Shopping_transport_guide_Methods_one_steps2_img1)},
                {getString(R.string.Shopping_transport_guide_Methods_one_steps3), getString(R.string.Shopping_transport_guide_Methods_one_steps3_content), getString(R.string.Shopping_transport_guide_Methods_one_steps3_img)},
                {getString(R.string.Shopping_transport_guide_Methods_one_steps4), getString(R.string.Shopping_transport_guide_Methods_one_steps4_content), getString(R.string.Shopping_transport_guide_Methods_one_steps4_img)},
                {getString(R.string.Shopping_transport_guide_Methods_one_steps5), getString(R.string.Shopping_transport_guide_Methods_one_steps5_content), getString(R.string.Shopping_transport_guide_Methods_one_steps5_img)},
                {getString(R.string.Shopping_transport_guide_Methods_one_steps6), getString(R.string.Shopping_transport_guide_Methods_one_steps6_content), getString(R.string.Shopping_transport_guide_Methods_one_steps6_img)},
                {getString(R.string.parcel_guide_step7), getString(R.string.parcel_guide_step7_content), getString(R.string.parcel_guide_step7_img)},
        };
        // Method 1 reuses method 0's first two drawable names but has its own texts.
        stepData = new String[][]{
                {getString(R.string.Shopping_transport_guide_Methods_one_steps1_content), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img),getString(R.string.Shopping_transport_guide_Methods_one_steps1_content1), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img1),getString(R.string.Shopping_transport_guide_Methods_one_steps1_content2), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img2)},
                {getString(R.string.Shopping_transport_guide_Methods_two_steps1_content), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img),getString(R.string.Shopping_transport_guide_Methods_two_steps1_content1), getString(R.string.Shopping_transport_guide_Methods_one_steps1_img1)}
        };
    }

    private void initShopping() {
        // A new adapter on each call is what redraws every row after a tab click.
        lv_shopping_guide.setAdapter(new BaseAdapter() {

            // These fields are overwritten on every getView call, so they hold only the current
            // row's views.
            private TextView tv_step;
            private LinearLayout ll_method;
            private TextView tv_method_one;
            private TextView tv_method_two;
            private TextView tv_method_three;
            private TextView tv_content;
            private ImageView iv_imge;
            private TextView tv_content2;
            private ImageView iv_imge2;
            private TextView tv_content3;
            private ImageView iv_imge3;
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
            public View getView(int index, View view, ViewGroup viewGroup) {
                // Uses the purchase guide's row layout, so that layout must also contain the
                // second and third content slots looked up below.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.use_purchasing_guide_layout);
                tv_step = commonViewHolder.getView(R.id.tv_step, TextView.class);
                ll_method = commonViewHolder.getView(R.id.ll_method, LinearLayout.class);
                tv_method_one = commonViewHolder.getView(R.id.tv_method_one, TextView.class);
                tv_method_two = commonViewHolder.getView(R.id.tv_method_two, TextView.class);
                tv_method_three = commonViewHolder.getView(R.id.tv_method_three, TextView.class);
                tv_content = commonViewHolder.getView(R.id.tv_content, TextView.class);
                iv_imge = commonViewHolder.getView(R.id.iv_imge, ImageView.class);
                tv_content2 = commonViewHolder.getView(R.id.tv_content2, TextView.class);
                iv_imge2 = commonViewHolder.getView(R.id.iv_imge2, ImageView.class);
                tv_content3 = commonViewHolder.getView(R.id.tv_content3, TextView.class);
                iv_imge3 = commonViewHolder.getView(R.id.iv_imge3, ImageView.class);
                img_arrow = commonViewHolder.getView(R.id.img_arrow, ImageView.class);
                // Every row fills the first slot from dataSource; row 0 may then overwrite it from
                // stepData.
                tv_step.setText(dataSource[index][0]);
                tv_content.setText(dataSource[index][1]);
                iv_imge.setImageResource(getResources().getIdentifier(dataSource[index][2], "drawable",
                        getPackageName()));
                // Row 1 shows its second pair, entries 3 and 4, in the second slot, so row 1 needs
                // at least five entries. It also reveals the second slot.
                if(index==1){
                    tv_content2.setText(dataSource[index][3]);
                    iv_imge2.setImageResource(getResources().getIdentifier(dataSource[index][4], "drawable",
                            getPackageName()));
                    tv_content2.setVisibility(View.VISIBLE);
                    iv_imge2.setVisibility(View.VISIBLE);
                }

                // Only row 0 shows the tab bar. It gets two tabs because stepData has two methods.
                if (index == 0) {
                    saveText = new ArrayList();
                    tv_method_one.setTag(0);
                    tv_method_two.setTag(1);
                    saveText.add(tv_method_one);
                    saveText.add(tv_method_two);
                    // The third tab is hidden rather than wired, so indexSelect can only become 0
                    // or 1.
                    tv_method_three.setVisibility(View.GONE);
                    ll_method.setVisibility(View.VISIBLE);
                    for (int i = 0; i < saveText.size(); i++) {
                        TextView textView = (TextView) saveText.get(i);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Example: tapping the second tab stores 1, and the rebuilt row 0
                                // shows stepData[1] in its first two slots.
                                indexSelect = (int) view.getTag();
                                initShopping();
                            }
                        });
                    }
                    // Method 0 fills all three slots from the six stepData[0] entries; slot 3, for
                    // example, reads entries 4 and 5.
                    if (indexSelect == 0) {
                        tv_content2.setVisibility(View.VISIBLE);
                        iv_imge2.setVisibility(View.VISIBLE);
                        tv_content3.setVisibility(View.VISIBLE);
                        iv_imge3.setVisibility(View.VISIBLE);
                        tv_method_one.setTextColor(getResources().getColor(R.color.white));
                        tv_method_one.setBackground(getResources().getDrawable(R.drawable.shape_gradient_corners));
                        tv_content.setText(stepData[indexSelect][0]);
                        iv_imge.setImageResource(getResources().getIdentifier(stepData[indexSelect][1], "drawable",
                                getPackageName()));
                        tv_content2.setText(stepData[indexSelect][2]);
                        iv_imge2.setImageResource(getResources().getIdentifier(stepData[indexSelect][3], "drawable",
                                getPackageName()));
                        tv_content3.setText(stepData[indexSelect][4]);
                        iv_imge3.setImageResource(getResources().getIdentifier(stepData[indexSelect][5], "drawable",
                                getPackageName()));
                    } else if (indexSelect == 1) {
                        // Method 1 has only four entries, so it fills and shows slots 1 and 2
                        // only.
                        tv_method_two.setTextColor(getResources().getColor(R.color.white));
                        tv_method_two.setBackground(getResources().getDrawable(R.drawable.shape_gradient_corners));
                        tv_content.setText(stepData[indexSelect][0]);
                        iv_imge.setImageResource(getResources().getIdentifier(stepData[indexSelect][1], "drawable",
                                getPackageName()));
                        tv_content2.setText(stepData[indexSelect][2]);
                        iv_imge2.setImageResource(getResources().getIdentifier(stepData[indexSelect][3], "drawable",
                                getPackageName()));
                        tv_content2.setVisibility(View.VISIBLE);
                        iv_imge2.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Rows other than 0 hide the tab bar.
                    ll_method.setVisibility(View.GONE);
                }
                // The arrow is hidden on the last row, which is index 6 with seven rows.
                if(index==dataSource.length-1){
                    img_arrow.setVisibility(View.GONE);
                }else {
                    img_arrow.setVisibility(View.VISIBLE);
                }

                return commonViewHolder.converView;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }
        });
    }

    /**
     * Only ll_back is bound here, and the switch finishes the activity for that id.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}

/*
 * Shows a scrolling, step-by-step purchase guide. data() fills two string tables from resources,
 * and initPurchase() installs a ListView adapter that draws one row per dataSource entry. Row 0
 * also carries three method tabs. Tapping a tab stores its tag in indexSelect and calls
 * initPurchase() again, so the whole list is rebuilt and row 0 takes its text and picture from
 * stepData[indexSelect]. data() must run before initPurchase(), because the adapter reads both
 * tables on every getView call. The back row finishes the activity.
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

import java.util.ArrayList;
import java.util.List;

public class AlertFirstPurchaseActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.lv_purchase_guide)
    MyListview lv_purchase_guide;
    @BindView(R.id.myScrollView_purchase)
    MyScrollView myScrollView_purchase;
    /**
     * One row per step: [0] title, [1] body text, [2] drawable name looked up when the row is
     * drawn. getCount() returns this length, so adding an entry here adds a list row.
     */
    String[][] dataSource;
    /**
     * Chosen method tab for row 0, from 0 to 2. It indexes stepData, so it must stay below
     * stepData.length.
     */
    int indexSelect;
    /**
     * One row per method: [0] body text and [1] drawable name, which replace row 0's own content
     * while that method is selected.
     */
    String[][] stepData;
    /**
     * Tab TextViews of row 0, rebuilt each time row 0 is drawn and used only to attach click
     * listeners.
     */
    List saveText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_purchase);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();// 隐藏ActionBar
        AppManager.getAppManager().addActivity(this);
        // Scrolls the outer view to y = 20 pixels at start.
        myScrollView_purchase.smoothScrollTo(0,20);
        // Keeps the nested list from taking focus, so focus does not pull the scroll view down to
        // it.
        lv_purchase_guide.setFocusable(false);
        // indexSelect and both tables must be set before the adapter is installed, because getView
        // reads them.
        indexSelect=0;
        data();
        initPurchase();
    }

    private void data() {
        dataSource=new String[][]{
                {getString(R.string.purchasing_guide_Methods_one_step1), getString(R.string.purchasing_guide_Methods_one_step1_content), getString(R.string.purchasing_guide_Methods_one_step1_img)},
                {getString(R.string.purchasing_guide_Methods_one_step2), getString(R.string.purchasing_guide_Methods_one_step2_content), getString(R.string.purchasing_guide_Methods_one_step2_img)},
                {getString(R.string.purchasing_guide_Methods_one_step3), getString(R.string.purchasing_guide_Methods_one_step3_content), getString(R.string.purchasing_guide_Methods_one_step3_img)},
                {getString(R.string.purchasing_guide_Methods_one_step4), getString(R.string.purchasing_guide_Methods_one_step4_content), getString(R.string.purchasing_guide_Methods_one_step4_img)},
                {getString(R.string.purchasing_guide_Methods_one_step5), getString(R.string.purchasing_guide_Methods_one_step5_content), getString(R.string.purchasing_guide_Methods_one_step5_img)},
                {getString(R.string.purchasing_guide_Methods_one_step6), getString(R.string.purchasing_guide_Methods_one_step6_content), getString(R.string.purchasing_guide_Methods_one_step6_img)},
                {getString(R.string.purchasing_guide_Methods_one_step7), getString(R.string.purchasing_guide_Methods_one_step7_content), getString(R.string.purchasing_guide_Methods_one_step7_img)},
                {getString(R.string.purchasing_guide_Methods_one_step8), getString(R.string.purchasing_guide_Methods_one_step8_content), getString(R.string.purchasing_guide_Methods_one_step8_img)},

        };
        // Row i is method i. Row 0 repeats dataSource[0][1] and [2], so the default tab shows the
        // same content as step 1.
        stepData=new String[][]{
                {getString(R.string.purchasing_guide_Methods_one_step1_content), getString(R.string.purchasing_guide_Methods_one_step1_img)},
                {getString(R.string.purchasing_guide_Methods_two_step1_content), getString(R.string.purchasing_guide_Methods_two_step1_img)},
                {getString(R.string.purchasing_guide_Methods_three_step1_content), getString(R.string.purchasing_guide_Methods_three_step1_img)},
        };
    }

    private void initPurchase() {
        // A fresh adapter is installed on each call, so calling this again after a tab click
        // redraws every row with the new indexSelect.
        lv_purchase_guide.setAdapter(new BaseAdapter() {
            // These fields are reassigned on every getView call, so they only hold the current
            // row's views during that call.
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
                // Returns the position itself, because rows carry no item object.
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int index, View view, ViewGroup viewGroup) {
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.use_purchasing_guide_layout);
                tv_step = commonViewHolder.getView(R.id.tv_step, TextView.class);
                ll_method = commonViewHolder.getView(R.id.ll_method, LinearLayout.class);
                tv_method_one = commonViewHolder.getView(R.id.tv_method_one, TextView.class);
                tv_method_two = commonViewHolder.getView(R.id.tv_method_two, TextView.class);
                tv_method_three = commonViewHolder.getView(R.id.tv_method_three, TextView.class);
                tv_content = commonViewHolder.getView(R.id.tv_content, TextView.class);
                iv_imge = commonViewHolder.getView(R.id.iv_imge, ImageView.class);
                img_arrow = commonViewHolder.getView(R.id.img_arrow, ImageView.class);
                tv_step.setText(dataSource[index][0]);
                tv_content.setText(dataSource[index][1]);
                // getIdentifier turns the drawable name into a resource id. An unknown name gives
                // 0, which leaves the image empty.
                iv_imge.setImageResource(getResources().getIdentifier(dataSource[index][2], "drawable",
                        getPackageName()));
                // Only row 0 shows the method tabs and can have its body replaced from stepData.
                if(index==0){
                    saveText = new ArrayList();
                    // Each tag holds that tab's method index, boxed as an Integer and unboxed
                    // again in onClick.
                    tv_method_one.setTag(0);
                    tv_method_two.setTag(1);
                    tv_method_three.setTag(2);
                    saveText.add(tv_method_one);
                    saveText.add(tv_method_two);
                    saveText.add(tv_method_three);
                    ll_method.setVisibility(View.VISIBLE);
                    for(int i=0;i<saveText.size();i++){
                        TextView textView=(TextView) saveText.get(i);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Example: tapping the second tab stores 1, and the rebuilt row 0
                                // shows the stepData[1] text and image, with that tab drawn white
                                // on the gradient.
                                indexSelect=(int)view.getTag();
                                initPurchase();
                            }
                        });
                    }
                    // Highlights only the selected tab and overrides the content just set from
                    // dataSource[0]. A value outside 0 to 2 leaves row 0 with its dataSource
                    // content and no highlight.
                    if(indexSelect==0){
                        tv_method_one.setTextColor(getResources().getColor(R.color.white));
                        tv_method_one.setBackground(getResources().getDrawable(R.drawable.shape_gradient_corners));
                        tv_content.setText(stepData[indexSelect][0]);
                        iv_imge.setImageResource(getResources().getIdentifier(stepData[indexSelect][1], "drawable",
                                getPackageName()));
                    }else if(indexSelect==1){
                        tv_method_two.setTextColor(getResources().getColor(R.color.white));
                        tv_method_two.setBackground(getResources().getDrawable(R.drawable.shape_gradient_corners));
                        tv_content.setText(stepData[indexSelect][0]);
                        iv_imge.setImageResource(getResources().getIdentifier(stepData[indexSelect][1], "drawable",
                                getPackageName()));
                    }else if(indexSelect==2){
                        tv_method_three.setTextColor(getResources().getColor(R.color.white));
                        tv_method_three.setBackground(getResources().getDrawable(R.drawable.shape_gradient_corners));
                        tv_content.setText(stepData[indexSelect][0]);
                        iv_imge.setImageResource(getResources().getIdentifier(stepData[indexSelect][1], "drawable",
                                getPackageName()));
                    }
                }else {
                    // Other rows hide the tab bar.
                    ll_method.setVisibility(View.GONE);
                }

                // The arrow leads to the next step, so it is hidden on the last row; with 8 rows
                // that is index 7.
                if(index==dataSource.length-1){
                    img_arrow.setVisibility(View.GONE);
                }else {
                    img_arrow.setVisibility(View.VISIBLE);
                }
                return commonViewHolder.converView;
            }
        });
    }

    /**
     * Only ll_back is wired here, and the switch ends the activity for that id.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    private void showShare() {

    }
}

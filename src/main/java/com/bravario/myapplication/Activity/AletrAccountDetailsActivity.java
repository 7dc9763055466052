/*
 * Shows account details as a ViewPager of fragments with two tab headers, consumption and bonus.
 * Each header has an underline view that marks the selected tab. onCreate binds the views, hides
 * the action bar, registers with AppManager and builds the pages in initViewPage. The consumption
 * fragment is always page 0. The bonus-record fragment is added, and ll_record shown, only when
 * SPUtil.getSource returns false. Tab clicks and page swipes both keep the underlines in step with
 * the current page.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.MyFragmentPagerAdapter;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class AletrAccountDetailsActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.rl_consumption)
    RelativeLayout rl_consumption;
    @BindView(R.id.rl_bonus)
    RelativeLayout rl_bonus;
    @BindView(R.id.rl_consumption_line)
    View rl_consumption_line;
    @BindView(R.id.rl_bonus_line)
    View rl_bonus_line;
    @BindView(R.id.tv_consumption_title)
    TextView tv_consumption_title;
    @BindView(R.id.tv_bonus_title)
    TextView tv_bonus_title;
    @BindView(R.id.id_accountviewpage)
    ViewPager accountviewpage;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    /**
     * Pages in order: index 0 is consumption and index 1 is bonus record when it is added. The
     * list is cast to ArrayList for the adapter, which works because it is created as one.
     */
    private List<Fragment> mViews = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_aletr_account_details);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Adds this activity to AppManager's app-wide registry.
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Account_details);
        initViewPage();
    }

    @OnClick({R.id.back, R.id.tv_back,  R.id.rl_consumption,R.id.rl_bonus})
    public void onViewClicked(View view) {
        // Both back controls finish the activity. The tab headers set the page and the underline
        // directly instead of waiting for onPageSelected.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_consumption:
                // Moves to page 0 and shows only the consumption underline.
                accountviewpage.setCurrentItem(0);
                rl_consumption_line.setVisibility(View.VISIBLE);
                rl_bonus_line.setVisibility(View.GONE);
                break;
            case R.id.rl_bonus:
                // Moves to page 1, shows the bonus underline, and has the fragment at index 1 of
                // mViews refresh its data.
                accountviewpage.setCurrentItem(1);
                rl_bonus_line.setVisibility(View.VISIBLE);
                rl_consumption_line.setVisibility(View.GONE);
                ((AletrBonusRecordActivity) mViews.get(1)).updateData();
                break;
        }
    }


    /**
     * The order of adds fixes the page indices that the click handler and onPageSelected rely on.
     */
    private void initViewPage() {
        AletrConsumptionActivity aletrConsumptionActivity =new AletrConsumptionActivity();
        mViews.add(aletrConsumptionActivity);
        AletrBonusRecordActivity aletrBonusRecordActivity =new AletrBonusRecordActivity();
        // If source is true, ll_record is hidden and the pager holds one page. Otherwise it holds
        // two.
        boolean source = SPUtil.getSource(this);
        if(source){
            ll_record.setVisibility(View.GONE);
        }else{
            ll_record.setVisibility(View.VISIBLE);
            mViews.add(aletrBonusRecordActivity);
        }
        MyFragmentPagerAdapter myFragmentPagerAdapter =new MyFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) mViews);
        accountviewpage.setAdapter(myFragmentPagerAdapter);
        // Starts on consumption, matching the underline state that tab 0 sets.
        accountviewpage.setCurrentItem(0);
        // Keeps the underlines in step when the user swipes instead of tapping a header.
        accountviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager's current item chooses the underline. Any index other than 0 or 1
                // changes nothing.
                int currentItem = accountviewpage.getCurrentItem();
                switch (currentItem){
                    case 0:
                        rl_consumption_line.setVisibility(View.VISIBLE);
                        rl_bonus_line.setVisibility(View.GONE);
                        break;
                    case 1:
                        rl_bonus_line.setVisibility(View.VISIBLE);
                        rl_consumption_line.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}

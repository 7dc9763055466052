/*
 * Runs the "待发货" (awaiting shipment) screen on the same layout as the receiving screen. It shows
 * the same two pages: orders at pager position 0 and waybills at position 1. Tab taps move the
 * pager, and swipes recolour the tabs; both paths reset both tabs first and then highlight one.
 * Each resume stores this screen's filters "2,3" and "2" through SPUtil under the keys "odstatus"
 * and "waystatus".
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.bravario.myapplication.fragment.MeIndentFragment;
import com.bravario.myapplication.fragment.MeWaybillFragment;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class MineSendActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Page order fixes the tab mapping: index 0 is the orders fragment and index 1 the waybills
     * fragment, matching the two tab containers.
     */
    private List<Fragment> mViews = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;

    @BindView(R.id.cp_tv_all)
    TextView cpTvAll;
    @BindView(R.id.cp_vw_all)
    View cpVwAll;
    @BindView(R.id.cp_rl_all)
    RelativeLayout cpRlAll;
    @BindView(R.id.cp_tv_unused)
    TextView cpTvUnused;
    @BindView(R.id.cp_vw_unused)
    View cpVwUnused;
    @BindView(R.id.cp_rl_unused)
    RelativeLayout cpRlUnused;
    @BindView(R.id.id_orderviewpage)
    ViewPager idOrderviewpage;
    /**
     * Order-page filter for this screen. MineReceivingActivity writes "4,5" under the same key, so
     * the last screen resumed decides the stored value.
     */
    private String odstatus="2,3";
    /**
     * Waybill-page filter, stored under "waystatus". MineReceivingActivity writes "3" there.
     */
    private String waystatus="2";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_obligation);
        // The views must be bound before the header texts and the pager are set up, because the
        // fields stay null until now.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // The title reads "待发货" (awaiting shipment), while the back label and the "订单"/"运单" tab
        // labels match the receiving screen.
        tvBack.setText("我的");
        toptitle.setText("待发货");
        cpTvAll.setText("订单");
        cpTvUnused.setText("运单");
        initViewPage();
        initEvent();

    }



    @Override
    protected void onResume() {
        // These are stored on every resume so that returning from MineReceivingActivity, which
        // overwrites the same keys, restores this screen's filters.
        SPUtil.putObject(MineSendActivity.this,"odstatus",odstatus);
        SPUtil.putObject(MineSendActivity.this,"waystatus",waystatus);
        super.onResume();
    }
    private void initViewPage() {
        MeIndentFragment indentFragment = new MeIndentFragment();
        MeWaybillFragment waybillFragment = new MeWaybillFragment();

        mViews.add(indentFragment);
        mViews.add(waybillFragment);
        // The cast to the raw ArrayList type works because mViews is built as an ArrayList.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList) mViews);
        idOrderviewpage.setAdapter(adapter);
        idOrderviewpage.setCurrentItem(0);
    }

    private void initEvent() {

        cpRlAll.setOnClickListener(this);
        cpRlUnused.setOnClickListener(this);

        // This is registered after page 0 was already set, so the listener sees no call for the
        // starting page. Tabs keep their initial look until the first change.
        idOrderviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // The current item decides which tab lights up. Any position besides 0 and 1
                // leaves both tabs grey once resetImg has run.
                int currentitem = idOrderviewpage.getCurrentItem();
                resetImg();
                switch (currentitem) {
                    case 0:
                        cpTvAll.setTextColor(getResources().getColor(R.color.faintyellow));
                        cpVwAll.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                    case 1:
                        cpTvUnused.setTextColor(getResources().getColor(R.color.faintyellow));
                        cpVwUnused.setVisibility(View.VISIBLE);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Besides moving the pager, the tap highlights its tab directly. Tapping the tab of the
        // page already shown raises no page-selected call, so that tab would otherwise stay grey
        // after this reset.
        resetImg();
        switch (view.getId()) {
            case R.id.cp_rl_all:
                idOrderviewpage.setCurrentItem(0);
                cpTvAll.setTextColor(getResources().getColor(R.color.faintyellow));
                cpVwAll.setVisibility(View.VISIBLE);
                break;
            case R.id.cp_rl_unused:
                idOrderviewpage.setCurrentItem(1);
                cpTvUnused.setTextColor(getResources().getColor(R.color.faintyellow));
                cpVwUnused.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * Puts both tabs into the unselected state; every caller then highlights at most one tab.
     */
    private void resetImg() {
        cpTvAll.setTextColor(getResources().getColor(R.color.gray));
        cpTvUnused.setTextColor(getResources().getColor(R.color.gray));

        cpVwAll.setVisibility(View.GONE);
        cpVwUnused.setVisibility(View.GONE);
    }

    /**
     * Clicks on the back arrow and on the back label both end the activity.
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

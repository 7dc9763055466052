/*
 * Runs the "待发货" (awaiting shipment) screen as two pages in a ViewPager: an order-list fragment at
 * position 0 and a waybill fragment at position 1. The user switches pages by swiping or by
 * tapping the two header tabs. Either route calls resetImg to grey both tabs and then highlights
 * the chosen one, so at most one tab is yellow with its underline shown. On every resume the
 * screen writes its status filters "2,3" and "2" through SPUtil under keys that
 * MineReceivingActivity also writes.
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

public class MineReceivingActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Order-page status filter, written under "odstatus" on each resume. MineSendActivity writes
     * "2,3" under the same key.
     */
    private String odstatus="4,5";
    /**
     * Waybill-page status filter, written under "waystatus" on each resume. MineSendActivity
     * writes "2" here.
     */
    private String waystatus="3";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    /**
     * Holds the pager's pages in display order. Index 0 must stay the orders fragment and index 1
     * the waybills fragment, because both tab handlers map positions 0 and 1 to the two tabs.
     */
    private List<Fragment> mViews = new ArrayList<Fragment>();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_obligation);
        // Binding has to run before the setText calls and the setup methods below, since every
        // @BindView field is null until this call.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // Header texts are the back label "我的" (mine) and the title "待收货" (awaiting receipt). The
        // tabs below are labelled "订单" (orders) and "运单" (waybills).
        tvBack.setText("我的");
        toptitle.setText("待收货");
        cpTvAll.setText("订单");
        cpTvUnused.setText("运单");
        initViewPage();
        initEvent();

    }



    @Override
    protected void onResume() {
        // Both values are rewritten on every resume, not just in onCreate. MineSendActivity stores
        // its own values under the same two keys, so coming back to this screen puts its filters
        // back.
        SPUtil.putObject(MineReceivingActivity.this,"odstatus",odstatus);
        SPUtil.putObject(MineReceivingActivity.this,"waystatus",waystatus);
        super.onResume();
    }

    private void initViewPage() {
        MeIndentFragment indentFragment = new MeIndentFragment();
        MeWaybillFragment waybillFragment = new MeWaybillFragment();

        mViews.add(indentFragment);
        mViews.add(waybillFragment);
        // The raw ArrayList cast holds because mViews is created as an ArrayList.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList) mViews);
        idOrderviewpage.setAdapter(adapter);
        idOrderviewpage.setCurrentItem(0);
    }

    private void initEvent() {

        cpRlAll.setOnClickListener(this);
        cpRlUnused.setOnClickListener(this);

        // The listener is attached only after initViewPage has already selected page 0, so it is
        // not called for that first selection. Nothing in this class highlights a tab until the
        // first swipe or tab tap.
        idOrderviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // The switch reads the pager's current item rather than the callback argument. A
                // position other than 0 or 1 matches no tab, so both tabs stay grey after the
                // reset.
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
        // The tapped tab is highlighted here as well as through the page listener. setCurrentItem
        // on the page already showing raises no onPageSelected, so without these lines the reset
        // would leave both tabs grey.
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
     * Greys both tab labels and hides both underlines. Each caller follows this by highlighting no
     * more than one tab.
     */
    private void resetImg() {
        cpTvAll.setTextColor(getResources().getColor(R.color.gray));
        cpTvUnused.setTextColor(getResources().getColor(R.color.gray));

        cpVwAll.setVisibility(View.GONE);
        cpVwUnused.setVisibility(View.GONE);
    }


    /**
     * Both the back arrow and the back label close the screen, and the binding class routes clicks
     * on either one here.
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

/*
 * Shows an orders screen with four swipeable fragment pages and a matching row of four tabs. Each
 * tab is a label plus an underline view. Taps on a tab row move the pager to that index, and
 * swipes reach the same tabs through a page-change listener. Both paths first reset all four tabs
 * to gray with hidden underlines, then highlight the selected one. The two back controls close the
 * activity.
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
import com.bravario.myapplication.fragment.OdHotboomFragment;
import com.bravario.myapplication.fragment.OdReplaceFragment;
import com.bravario.myapplication.fragment.OdShoppingFragment;
import com.bravario.myapplication.fragment.OdStoreFragment;
import com.bravario.myapplication.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class AllOrdersActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.id_orderviewpage)
    ViewPager idOrderviewpage;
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
    @BindView(R.id.cp_tv_used)
    TextView cpTvUsed;
    @BindView(R.id.cp_vw_used)
    View cpVwUsed;
    @BindView(R.id.cp_rl_used)
    RelativeLayout cpRlUsed;
    @BindView(R.id.cp_tv_stale)
    TextView cpTvStale;
    @BindView(R.id.cp_vw_stale)
    View cpVwStale;
    @BindView(R.id.cp_rl_stale)
    RelativeLayout cpRlStale;
    @BindView(R.id.toptitle)
    TextView toptitle;


    /**
     * Page order here fixes the index mapping used in both switch statements: 0 to 3 must line up
     * with the All, Unused, Used and Stale tab views.
     */
    private List<Fragment> mViews = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_orders);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        // Registers the activity with the shared AppManager, so that manager holds a reference to
        // it.
        AppManager.getAppManager().addActivity(this);
        tvBack.setText("我的");
        toptitle.setText("全部订单");
        cpTvAll.setText("代购");
        cpTvUnused.setText("自助购");
        cpTvUsed.setText("代寄");
        cpTvStale.setText("商城");

        // The pager is set to index 0 before initEvent adds the page listener, so the first tab's
        // highlight is not set by that listener and depends on the layout's initial styling.
        initViewPage();
        initEvent();
    }

    private void initViewPage() {
        OdHotboomFragment mOrderFragment = new OdHotboomFragment();
        OdShoppingFragment sOrderFragment = new OdShoppingFragment();
        OdReplaceFragment tOrderFragment = new OdReplaceFragment();
        OdStoreFragment eOrderFragment = new OdStoreFragment();
        mViews.add(mOrderFragment);
        mViews.add(sOrderFragment);
        mViews.add(tOrderFragment);
        mViews.add(eOrderFragment);
        // The cast holds because mViews is always created as an ArrayList.
        idOrderviewpage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) mViews));
        idOrderviewpage.setCurrentItem(0);
    }

    private void initEvent() {
        cpRlAll.setOnClickListener(this);
        cpRlUnused.setOnClickListener(this);
        cpRlUsed.setOnClickListener(this);
        cpRlStale.setOnClickListener(this);
        // Keeps tab styling in sync when the user swipes rather than taps.
        idOrderviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {}

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageSelected(int arg0) {
                // Reads the pager's current item, which equals the selected position passed in as
                // arg0.
                int index = idOrderviewpage.getCurrentItem();
                // Resetting first means exactly one tab ends up highlighted; indices outside 0 to
                // 3 would leave all four gray.
                resetImg();
                switch (index) {
                    case 0:
                        cpTvAll.setTextColor(getResources().getColor(R.color.faintyellow));
                        cpVwAll.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        cpTvUnused.setTextColor(getResources().getColor(R.color.faintyellow));
                        cpVwUnused.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        cpTvUsed.setTextColor(getResources().getColor(R.color.faintyellow));
                        cpVwUsed.setVisibility(View.VISIBLE);
                        break;

                    case 3:
                        cpTvStale.setTextColor(getResources().getColor(R.color.faintyellow));
                        cpVwStale.setVisibility(View.VISIBLE);
                        break;

                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cp_rl_all:
                // When the index changes, setCurrentItem also fires onPageSelected, which applies
                // the same styling. The explicit styling here covers tapping the tab that is
                // already selected, where no selection event fires.
                idOrderviewpage.setCurrentItem(0);
                resetImg();

                cpTvAll.setTextColor(getResources().getColor(R.color.faintyellow));
                cpVwAll.setVisibility(View.VISIBLE);
                break;

            case R.id.cp_rl_unused:

                idOrderviewpage.setCurrentItem(1);

                resetImg();

                cpTvUnused.setTextColor(getResources().getColor(
                        R.color.faintyellow));

                cpVwUnused.setVisibility(View.VISIBLE);

                break;
            case R.id.cp_rl_used:

                idOrderviewpage.setCurrentItem(2);

                resetImg();

                cpTvUsed.setTextColor(getResources().getColor(R.color.faintyellow));

                cpVwUsed.setVisibility(View.VISIBLE);

                break;

            case R.id.cp_rl_stale:
                idOrderviewpage.setCurrentItem(3);

                resetImg();

                cpTvStale.setTextColor(getResources().getColor(R.color.faintyellow));

                cpVwStale.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns all four tabs to the unselected look; callers then highlight one tab, so this must
     * run before that step, never after.
     */
    private void resetImg() {

        cpTvAll.setTextColor(getResources().getColor(R.color.gray));
        cpTvUnused.setTextColor(getResources().getColor(R.color.gray));
        cpTvUsed.setTextColor(getResources().getColor(R.color.gray));
        cpTvStale.setTextColor(getResources().getColor(R.color.gray));
        cpVwAll.setVisibility(View.GONE);
        cpVwUnused.setVisibility(View.GONE);
        cpVwUsed.setVisibility(View.GONE);
        cpVwStale.setVisibility(View.GONE);
    }

    /**
     * Both ids lead to the same finish call; the branches differ only in which view was tapped.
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

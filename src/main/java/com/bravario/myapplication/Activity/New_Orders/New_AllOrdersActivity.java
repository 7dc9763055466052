/*
 * Shows six order lists as swipeable pages in a ViewPager, under a row of six tabs; the tab for
 * the current page gets the accent color and a visible underline view. onCreate binds views
 * through ButterKnife, sets fixed labels, grays every tab but the first, then builds the pages and
 * wires the listeners. Both tab taps and swipes use the same highlight step: resetImg grays all
 * tabs and hides all underlines, then the tab for the page index is lit. Tab index and page index
 * must stay in step across initViewPage, onClick and onPageSelected. The back arrow and the back
 * label both close the screen.
 */
package com.bravario.myapplication.Activity.New_Orders;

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
import com.bravario.myapplication.fragment.New_Order_Fragment.New_OdAlreadyFragment;
import com.bravario.myapplication.fragment.New_Order_Fragment.New_OdDropshopFragment;
import com.bravario.myapplication.fragment.New_Order_Fragment.New_OdHotboomFragment;
import com.bravario.myapplication.fragment.New_Order_Fragment.New_OdReceivingFragment;
import com.bravario.myapplication.fragment.New_Order_Fragment.New_OdReplaceFragment;
import com.bravario.myapplication.fragment.New_Order_Fragment.New_OdShoppingFragment;
import com.bravario.myapplication.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class New_AllOrdersActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    /**
     * Each tab is a triple of a label (cpTv…), an underline view (cpVw…) and a clickable container
     * (cpRl…), all switched together.
     */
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
    /**
     * Holds the six order pages, where page index i belongs to tab i in the order all, unused,
     * used, unused2, stale, receive.
     */
    @BindView(R.id.id_orderviewpage)
    ViewPager idOrderviewpage;
    @BindView(R.id.cp_tv_receive)
    TextView cpTvReceive;
    @BindView(R.id.cp_vw_receive)
    View cpVwReceive;
    @BindView(R.id.cp_rl_receive)
    RelativeLayout cpRlReceive;
    @BindView(R.id.cp_tv_unused2)
    TextView cpTvUnused2;
    @BindView(R.id.cp_vw_unused2)
    View cpVwUnused2;
    @BindView(R.id.cp_rl_unused2)
    RelativeLayout cpRlUnused2;

    /**
     * Pages in display order, declared as List but created as ArrayList, which the cast in
     * initViewPage relies on.
     */
    private List<Fragment> mViews = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__all_orders);
        // Must come right after setContentView and before any use of the bound fields below, since
        // it assigns them all.
        ButterKnife.bind(this);
        // hide an action bar
        this.getSupportActionBar().hide();
        // Registers this activity with the app-wide AppManager.
        AppManager.getAppManager().addActivity(this);

        // Tab labels are set in the same order as the page indices 0 to 5.
        tvBack.setText("我的");
        toptitle.setText("全部订单");
        cpTvAll.setText("全部订单");
        cpTvUnused.setText("待处理");
        cpTvUsed.setText("待入库");
        cpTvUnused2.setText("待提交运送");
        cpTvStale.setText("已提交运送");
        cpTvReceive.setText("待收货/晒单");
        // Every tab but the first starts gray, so page 0 reads as selected on launch; underline
        // visibility stays as the layout sets it until a page is selected or a tab is tapped.
        cpTvUnused.setTextColor(getResources().getColor(R.color.gray));
        cpTvUsed.setTextColor(getResources().getColor(R.color.gray));
        cpTvUnused2.setTextColor(getResources().getColor(R.color.gray));
        cpTvStale.setTextColor(getResources().getColor(R.color.gray));
        cpTvReceive.setTextColor(getResources().getColor(R.color.gray));
        // Pages are installed before listeners are attached, so the setCurrentItem(0) inside
        // initViewPage fires no highlight callback.
        initViewPage();
        initEvent();
    }

    private void initViewPage() {

        // The order of the adds fixes each page's index: New_OdHotboomFragment is page 0 (tab all)
        // through New_OdReceivingFragment at page 5 (tab receive).
        New_OdHotboomFragment ohb1 = new New_OdHotboomFragment();
        New_OdShoppingFragment ohb2 = new New_OdShoppingFragment();
        New_OdReplaceFragment ohb3 = new New_OdReplaceFragment();
        New_OdAlreadyFragment ohb4 = new New_OdAlreadyFragment();
        New_OdDropshopFragment ohb5 = new New_OdDropshopFragment();
        New_OdReceivingFragment ohb6 = new New_OdReceivingFragment();
        mViews.add(ohb1);
        mViews.add(ohb2);
        mViews.add(ohb3);
        mViews.add(ohb4);
        mViews.add(ohb5);
        mViews.add(ohb6);
        // The cast holds because mViews was created as an ArrayList, and the adapter receives this
        // same list; initViewPage runs once, from onCreate, so the six pages are added once.
        MyFragmentPagerAdapter myFramgentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), (ArrayList<Fragment>) mViews);
        idOrderviewpage.setAdapter(myFramgentAdapter);
        // Opens on the first page, matching the initial tab colors from onCreate.
        idOrderviewpage.setCurrentItem(0);

    }

    private void initEvent() {
        // All tab containers route to onClick, which tells them apart by view id.
        cpRlAll.setOnClickListener((View.OnClickListener) this);
        cpRlUnused.setOnClickListener((View.OnClickListener) this);
        cpRlUsed.setOnClickListener((View.OnClickListener) this);
        cpRlUnused2.setOnClickListener((View.OnClickListener) this);
        cpRlStale.setOnClickListener((View.OnClickListener) this);
        cpRlReceive.setOnClickListener((View.OnClickListener) this);

        // Handles swipes, and also the page changes caused by setCurrentItem in onClick.
        idOrderviewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //判断当前的view
                int currentItem = idOrderviewpage.getCurrentItem();
                //重置图片
                resetImg();
                // Example: swiping to the third page makes the current item 2, so after resetImg
                // has grayed everything only cpTvUsed turns login_bt and cpVwUsed becomes visible.
                switch (currentItem) {
                    case 0:
                        cpTvAll.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwAll.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        cpTvUnused.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwUnused.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        cpTvUsed.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwUsed.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        cpTvUnused2.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwUnused2.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        cpTvStale.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwStale.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        cpTvReceive.setTextColor(getResources().getColor(R.color.login_bt));
                        cpVwReceive.setVisibility(View.VISIBLE);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Maps each tab container to its page: all 0, unused 1, used 2, unused2 3, stale 4,
        // receive 5, the same mapping onPageSelected uses.
        switch (v.getId()) {
            case R.id.cp_rl_all:
                // When the page really changes, onPageSelected also highlights it. The reset and
                // highlight here still matter when the tapped tab is already showing, because
                // ViewPager reports no page change then.
                idOrderviewpage.setCurrentItem(0);
                resetImg();
                cpTvAll.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwAll.setVisibility(View.VISIBLE);
                break;
            case R.id.cp_rl_unused:
                idOrderviewpage.setCurrentItem(1);
                resetImg();
                cpTvUnused.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwUnused.setVisibility(View.VISIBLE);
                break;
            case R.id.cp_rl_used:
                idOrderviewpage.setCurrentItem(2);
                resetImg();

                cpTvUsed.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwUsed.setVisibility(View.VISIBLE);

                break;
            case R.id.cp_rl_unused2:
                idOrderviewpage.setCurrentItem(3);
                resetImg();
                cpTvUnused2.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwUnused2.setVisibility(View.VISIBLE);

                break;
            case R.id.cp_rl_stale:
                idOrderviewpage.setCurrentItem(4);
                resetImg();
                cpTvStale.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwStale.setVisibility(View.VISIBLE);
                break;
            case R.id.cp_rl_receive:
                idOrderviewpage.setCurrentItem(5);
                resetImg();
                cpTvReceive.setTextColor(getResources().getColor(R.color.login_bt));
                cpVwReceive.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     * Puts all six tabs in the unselected state; callers light one tab afterward, so reset must
     * come before highlight or it would clear the new highlight.
     */
    private void resetImg() {
        //重置图片
        cpTvAll.setTextColor(getResources().getColor(R.color.gray));
        cpTvUnused.setTextColor(getResources().getColor(R.color.gray));
        cpTvUsed.setTextColor(getResources().getColor(R.color.gray));
        cpTvUnused2.setTextColor(getResources().getColor(R.color.gray));
        cpTvStale.setTextColor(getResources().getColor(R.color.gray));
        cpTvReceive.setTextColor(getResources().getColor(R.color.gray));
        // GONE rather than INVISIBLE, so a hidden underline takes no layout space.
        cpVwAll.setVisibility(View.GONE);
        cpVwUnused.setVisibility(View.GONE);
        cpVwUsed.setVisibility(View.GONE);
        cpVwUnused2.setVisibility(View.GONE);
        cpVwStale.setVisibility(View.GONE);
        cpVwReceive.setVisibility(View.GONE);
    }

    /**
     * Both back controls just finish the activity; the binding class attaches this handler with a
     * debouncing listener.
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

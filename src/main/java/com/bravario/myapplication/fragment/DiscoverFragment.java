/*
 * Shows a row of discover category tabs above a pager with one list page per category.
 * onCreateView binds the views and calls discoverResp, which fetches the categories into dataList.
 * On a non-empty success reply, initTop builds one tab per category and then initViewPage creates
 * the pages. Tab i carries tag 1000+i and page i holds dataList entry i, so tabs and pages share
 * an index. selectBtn and selectline mark the highlighted tab; both tab clicks and pager swipes
 * update them, and each change scrolls the tab strip.
 */
package com.bravario.myapplication.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bravario.myapplication.Activity.CustomViewPager;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.MyFragmentPagerAdapter1;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.DiscoveType_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverFragment extends Fragment{

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.pager_view)
    CustomViewPager pager_view;
    private View discoverView;
    private KProgressHUD kProgressHUD;
    private KProgressView loadinProgress;
    private String token;
    /**
     * Categories from the last success reply; initTop and setfargment both index it, so tabs and
     * pages line up.
     */
    List<DiscoveType_Resp.ResultData> dataList;
    /**
     * Tab buttons in dataList order; the pager listener looks up a tab here by page position.
     */
    List<Button> saveBtnArr ;
    @BindView(R.id.scrollView_discover_top)
    HorizontalScrollView scrollView_discover_top;
    @BindView(R.id.ll_discover_top)
    LinearLayout ll_discover_top;
    @BindView(R.id.ll_background)
    LinearLayout ll_background;

    Button selectBtn;// 标记当前选择的button
    /**
     * Underline of the highlighted tab, kept in step with selectBtn.
     */
    Button selectline;
    RelativeLayout selectLayout;
    private List<Fragment> list; //存储各发现分类对应的fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        discoverView =
                inflater.inflate(R.layout.fragment_discover, null);

        unbinder = ButterKnife.bind(this, discoverView);
        back.setVisibility(View.GONE);
        toptitle.setText(R.string.found_title);
        loadinProgress= new KProgressView(getActivity(),true);

        discoverResp();
        ll_background.requestFocus();
        ll_background.setFocusable(true);
        ll_background.setFocusableInTouchMode(true);
        return discoverView;
    }

    /**
     * Called from onCreateView on every view creation, so recreating the view refetches the
     * categories and rebuilds the tabs.
     */
    public void discoverResp() {
        loadinProgress.show();
        token =SPUtil.getString(getActivity(),"token");

        final Map map = new HashMap<>();
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shop.example/index.php?route=api/app_discover_goods",
                map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getResponse(String response) {
                        Log.e("321","------  banner2 "+response);

                        DiscoveType_Resp resp = new Gson().fromJson(response, DiscoveType_Resp.class);
                        loadinProgress.dismiss();

                        if (resp.getCode()==0) {
                            dataList = resp.getData();
                            // An empty category list shows the server message, and no tabs or
                            // pages are built.
                            if (dataList.size() > 0) {
                                // Any exception while building tabs or pages is caught and printed
                                // only in debug builds; the screen keeps whatever was built before
                                // the exception.
                                try {
                                    initTop();//初始化发现导航
                                }catch (Exception e){
                                    if (BuildConfig.DEBUG)e.printStackTrace();
                                }

                            }else{
                                Utils.showToastInUI(getActivity(), resp.getMsg());
                            }

                        } else if (resp.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }else if (resp.getCode()!=0){
                            Utils.showToastInUI(getActivity(), resp.getMsg());
                        }
                    }

                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();
                        // The page may have been left before the answer; then nothing is shown.
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321","------  banner   e2 "+e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }
                });
    }

    /**
     * Rebuilds the tab strip from dataList. The null check covers a reply that arrives after the
     * views were unbound, and old tabs are removed first so a second call does not append
     * duplicates.
     */
    private void initTop(){
        if(ll_discover_top == null){
            return;
        }
        if(ll_discover_top!=null&&ll_discover_top.getChildCount() > 0){
            ll_discover_top.removeAllViews();
        }

        // Rebuilt in the same order as the tabs, so index i is the tab for dataList entry i.
        saveBtnArr  = new ArrayList<>();
        for (int i = 0;i<dataList.size();i++)
        {
            final RelativeLayout layout  = (RelativeLayout)getActivity().getLayoutInflater().inflate(R.layout.discover_button_layout,null);
            Button btnTop = (Button)layout.findViewById(R.id.button_discover);
            Button btnLine = (Button)layout.findViewById(R.id.button_discover_line);
            // The first tab starts red with its underline shown and becomes the selection,
            // matching page 0 set in initViewPage.
            if(i ==0){//默认选中第一个，标记颜色
                btnTop.setTextColor(getResources().getColor(R.color.red));
                btnLine.setVisibility(View.VISIBLE);
                selectBtn = btnTop;
                selectline = btnLine;
                selectLayout = layout;
            }else{

                btnTop.setTextColor(getResources().getColor(R.color.textcolor3));
                btnLine.setVisibility(View.GONE);
            }
            btnTop.setText(dataList.get(i).getCategory_name());

            // The button tag is its index plus 1000, e.g. index 3 gets 1003; the click handler
            // subtracts 1000 to get the page.
            btnTop.setTag(1000+i);
            layout.setTag(i);

            if(layout!=null){
                ll_discover_top.addView(layout);
            }
            saveBtnArr.add(btnTop);
            btnTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the tag back into a page index; tag 1003 gives 3.
                    int tag= Integer.parseInt(String.valueOf(v.getTag()))-1000;

                    // Only a different tab unhighlights the old one; the lines after this block
                    // run either way and highlight the current selection.
                    if (selectBtn.getTag()!=v.getTag()){   //当不点击同一个按钮的时候，才切换
                        selectBtn.setTextColor(getResources().getColor(R.color.textcolor3));
                        selectline.setVisibility(View.GONE);
                        selectBtn=(Button)v;

                        RelativeLayout relativeLayout=(RelativeLayout) selectBtn.getParent();
                        Button button1=(Button) relativeLayout.findViewById(R.id.button_discover_line);
                        selectline=button1;


                    }
                    selectline.setVisibility(View.VISIBLE);
                    selectBtn.setTextColor(getResources().getColor(R.color.red));

                    pager_view.setCurrentItem(tag, false);

                    // The strip scroll waits 500 ms, by which time the view may have been unbound,
                    // hence the null check.
                    scrollView_discover_top.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollView_discover_top == null) {
                                return;
                            }

                            // Tabs past index 2 shift the strip 200 px for each step beyond 2,
                            // e.g. tab 5 scrolls to x 600; tabs 0 to 2 reset to the start.
                            if (tag>2){
                                scrollView_discover_top.scrollTo((tag-2)*200,0);
                            }else {
                                scrollView_discover_top.scrollTo(0,0);
                            }
                        }
                    }, 500);
                }
            });


        }
        //初始化viewpage
        initViewPage();


    }

    private void initViewPage() {
        // Pages are built from dataList in the same order as the tabs.
        pager_view.setAdapter(new MyFragmentPagerAdapter1(getChildFragmentManager(),setfargment()));
        pager_view.setCurrentItem(0, false);
        pager_view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int oldPositon;
            private int position;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps the latest page index seen while scrolling; onPageScrollStateChanged reads
                // it to pick the tab.
                this.position = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Runs on each scroll state change, so the highlight and strip scroll follow the
                // last position from onPageScrolled, e.g. landing on page 4 picks tag 1004 and
                // scrolls to x 400.
                final Button button=saveBtnArr.get(position);

                int tag= Integer.parseInt(String.valueOf(button.getTag()))-1000;



                if (selectBtn.getTag()!=button.getTag()){
                    selectline.setVisibility(View.GONE);
                    selectBtn.setTextColor(getResources().getColor(R.color.textcolor3));

                    selectBtn=button;
                    RelativeLayout relativeLayout=(RelativeLayout) selectBtn.getParent();
                    Button button1=(Button) relativeLayout.findViewById(R.id.button_discover_line);
                    selectline=button1;

                }
                selectline.setVisibility(View.VISIBLE);
                selectBtn.setTextColor(getResources().getColor(R.color.red));
                // Same strip rule as tab clicks, applied at once without the 500 ms delay.
                if (tag>2){

                    scrollView_discover_top.scrollTo((tag-2)*200,0);
                }else {
                    scrollView_discover_top.scrollTo(0,0);
                }

            }
        });
    }

    /**
     * Makes one DiscoverlistFragment per category and passes the category id both to the
     * constructor and as the argument 'category_id'. The list is stored in the field list and
     * returned to the pager adapter.
     */
    private List<Fragment> setfargment(){
        list= new ArrayList<Fragment>();
        for(int i=0;i<dataList.size();i++){
            Bundle bundle =new Bundle();
            bundle.putString("category_id",dataList.get(i).getCategory_id());
            DiscoverlistFragment discoverlistFragment = new DiscoverlistFragment(dataList.get(i).getCategory_id());

            discoverlistFragment.setArguments(bundle);
            list.add(discoverlistFragment);
        }
        return list;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; later callbacks then see null fields, which initTop and the
        // delayed scroll check for.
        unbinder.unbind();
    }


}

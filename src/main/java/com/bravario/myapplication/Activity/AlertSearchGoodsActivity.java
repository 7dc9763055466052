/*
 * Shows a list of goods found for a keyword from the launching intent. The user can search again,
 * change the sort, filter by a price range and an is_tmall flag, and page through the results.
 * Every change sets the shared fields, usually resets page to 1 and calls initdata. initdata posts
 * those fields to the product item endpoint and, on code 0, replaces or extends listbean. Two
 * overlays, a sort chooser and a price filter, are inflated once in onCreate on top of the content
 * and are shown or hidden by their visibility.
 */
package com.bravario.myapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.searchGoodsList_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.KeyBoardUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertSearchGoodsActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.search_et_input)
    EditText searchInput;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.search_goods_list)
    PullToRefreshListView search_goods_list;
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;
    @BindView(R.id.tv_error_content)
    TextView tv_error_content;
    @BindView(R.id.ll_select_one)
    LinearLayout ll_select_one;
    @BindView(R.id.ll_select_two)
    LinearLayout ll_select_two;
    @BindView(R.id.ll_select_screen)
    LinearLayout ll_select_screen;
    @BindView(R.id.iv_orange_down)
    ImageView iv_orange_down;
    @BindView(R.id.tv_select_two)
    TextView tv_select_two;
    @BindView(R.id.tv_select_one)
    TextView tv_select_one;

    private KProgressHUD kProgressHUD;
    /**
     * Shown when each request starts and dismissed in both the error and the response callback.
     */
    private KProgressView loadinProgress;

    /**
     * Read again from preferences before every request, so a token stored after a code -1 response
     * is used by the next request.
     */
    private String token;
    /**
     * Sent as the search value. It starts from the intent extra and is replaced by the trimmed
     * input when the user submits from the keyboard.
     */
    private String search;

    /**
     * 1-based index of the page to request. A pull-up adds one before the request and a failed
     * request takes it back, so after a failure on page 3 the next pull-up asks for page 3 again.
     */
    private int page;
    /**
     * Either "0" or "1", toggled in the filter overlay and sent as text.
     */
    private String is_tmall;
    /**
     * An empty string for the default order, "tk_total_sales_des" from the chooser's second row,
     * or "total_sales_des" from the second tab.
     */
    private String sort;
    /**
     * Fixed page size, sent with every request.
     */
    private String limit;
    /**
     * Trimmed text of the min and max fields, sent as typed; an empty string means no bound.
     */
    private String start_price;
    private String end_price;

    /**
     * Rows shown by the list. It is null until the first successful response, replaced on page 1
     * and appended to on later pages.
     */
    private List<searchGoodsList_Resp.ResultBean.GoodsListMode> listbean;

    private View chooseView;
    private View screeningView;
    /**
     * Null until the first successful response. After that it is rebuilt for page 1 and only
     * notified for later pages.
     */
    private BaseAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_search_goods);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);


        // Defaults must be set before the first initdata call below, because every field goes into
        // the request map.
        page = 1;
        is_tmall = "0";
        limit = "20";
        start_price = "";
        end_price = "";
        sort = "";

        // The extra "searchKeyword" becomes both the first query and the prefilled text of the
        // search box.
        search = getIntent().getStringExtra("searchKeyword");
        searchInput.setText(search);

        token = SPUtil.getString(this,"token");

        loadinProgress = new KProgressView(this,true);

        // Mode BOTH turns on the pull-down header and the pull-up footer. OnRefreshListener2 gives
        // each its own callback.
        search_goods_list.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy sets the header labels used for pull-down refresh.
        search_goods_list.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
        search_goods_list.getLoadingLayoutProxy(true, false).setPullLabel("");
        search_goods_list.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        search_goods_list.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");

        // The (false, true) proxy sets the footer labels used for pull-up loading.
        search_goods_list.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
        search_goods_list.getLoadingLayoutProxy(false, true).setPullLabel("");
        search_goods_list.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        search_goods_list.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        search_goods_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullDownToRefresh");
                refreshView.demo();
                // Going back to page 1 makes the response replace listbean and rebuild the adapter
                // rather than append.
                page = 1;
                initdata();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("TAG", "onPullUpToRefresh");
                // The next page is requested with the same search, sort and filter. The response
                // appends to listbean.
                page = page + 1;
                initdata();
            }

        });


        KeyBoardUtils.closeKeybord(searchInput, this);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    // An editor action delivered with a null event, or the key down of Enter,
                    // starts a search. Returning false leaves the event to the default handling.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN){
                        // Only the query text changes here. Sort, prices and is_tmall carry over
                        // to the new search, and page goes back to 1.
                        String link = searchInput.getText().toString().trim();
                        Log.e("321","----  link  "+link);
                        search = link;
                        page = 1;
                        initdata();
                    }
                }
                return false;
            }
        });

        // The first request is sent before the tab listeners and both overlays are set up; those
        // are built by the three calls that follow.
        initdata();
        initView();
        // The filter overlay is added before the chooser, so the chooser lies above it in the
        // content frame.
        screeningGoodsList();
        comprehensive();

    }

    private void screeningGoodsList() {

        // The view is inflated without a parent, so full-size layout params are set by hand before
        // it is added over the content.
        screeningView = LayoutInflater.from(this).inflate(R.layout.search_goods_screenning_layout,null);
        screeningView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addContentView(screeningView, screeningView.getLayoutParams());

        View shadowBg = screeningView.findViewById(R.id.view_shadow_bg);
        EditText minInput = screeningView.findViewById(R.id.et_minInput);
        EditText maxInput = screeningView.findViewById(R.id.et_maxInput);
        TextView tv_tmll = screeningView.findViewById(R.id.tv_tmll);
        TextView tvReset = screeningView.findViewById(R.id.tv_reset);
        TextView tvDetermine = screeningView.findViewById(R.id.tv_determine);

        KeyBoardUtils.closeKeybord(minInput, this);
        minInput.requestFocus();
        KeyBoardUtils.closeKeybord(maxInput, this);
        maxInput.requestFocus();

        // Hidden until the filter tab is tapped.
        screeningView.setVisibility(View.GONE);
        // Tapping the shade closes the overlay without a reload. The typed prices and the flag
        // stay set and go into the next request.
        shadowBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screeningView.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
            }
        });

        // This keeps start_price equal to the trimmed text after every edit, so the filter needs
        // no separate commit; only the reload waits for the confirm button.
        minInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                start_price = s.toString().trim();
            }
        });

        // Same as the min field: end_price follows every edit.
        maxInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                end_price = s.toString().trim();
            }
        });


        // Stores the same value the watcher already keeps, and only when a key event comes with
        // the action; nothing is reloaded here.
        minInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null){
                        String link = minInput.getText().toString().trim();
                        Log.e("321","----  link  "+link);
                        start_price = link;
                    }
                }
                return false;
            }
        });

        maxInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyEvent != null){
                        String link = maxInput.getText().toString().trim();
                        Log.e("321","----  link  "+link);
                        end_price = link;
                    }
                }
                return false;
            }
        });

        // Any value other than "1" switches to "1", and "1" switches back to "0". The background
        // shows the current state.
        tv_tmll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!is_tmall.equals("1")){
                    is_tmall = "1";
                    tv_tmll.setBackground(getResources().getDrawable(R.drawable.bg_discount_choice));
                }else {
                    is_tmall = "0";
                    tv_tmll.setBackground(getResources().getDrawable(R.drawable.shape1));
                }

            }
        });

        // Clearing the fields fires both watchers, so start_price and end_price also become empty.
        // The list is not reloaded until the user confirms.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                minInput.setText("");
                maxInput.setText("");
                is_tmall = "0";
                tv_tmll.setBackground(getResources().getDrawable(R.drawable.shape1));

            }
        });

        // Confirm hides the overlay and requests page 1 with the current price and flag values.
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                screeningView.setVisibility(View.GONE);
                page = 1;
                // The prices stay in their fields, so later pages and searches keep this filter
                // until it is reset.
                initdata();

            }
        });
    }

    /**
     * Wires the tab row: the first tab opens the sort chooser, the second sorts by
     * total_sales_des, and the third opens the price filter.
     */
    private void initView() {
        ll_select_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the chooser. chooseView already exists because comprehensive runs in
                // onCreate.
                chooseView.setVisibility(View.VISIBLE);

                // While the second tab's sort is active, the first tab's arrow shows grey;
                // otherwise it turns orange and points up while the chooser is open.
                if (sort.equals("total_sales_des")){
                    iv_orange_down.setBackground(getResources().getDrawable(R.drawable.icon_search_list_arrow_grey_down));
                }else {
                    iv_orange_down.setBackground(getResources().getDrawable(R.drawable.icon_search_list_arrow_orange_up));
                }

            }
        });

        ll_select_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the second tab active and the first inactive, then reloads page 1 sorted
                // by total_sales_des.
                tv_select_two.setTextColor(getResources().getColor(R.color.red));
                tv_select_one.setTextColor(getResources().getColor(R.color.colorText));
                iv_orange_down.setBackground(getResources().getDrawable(R.drawable.icon_search_list_arrow_grey_down));

                sort = "total_sales_des";
                page = 1;
                initdata();

            }
        });
        // Only shows the filter overlay; the reload happens on its confirm button.
        ll_select_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                screeningView.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Builds the sort chooser overlay. Each of its two rows sets sort, reloads page 1 and restyles
     * the rows and the first tab to match.
     */
    private void comprehensive() {

        chooseView = LayoutInflater.from(this).inflate(R.layout.comprehensive_layout,null);
        chooseView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addContentView(chooseView, chooseView.getLayoutParams());

        chooseView.setVisibility(View.GONE);

        View blankView = chooseView.findViewById(R.id.v_blank);
        RelativeLayout rl_select_bg1 = chooseView.findViewById(R.id.rl_select_bg1);
        RelativeLayout rl_select_bg2 = chooseView.findViewById(R.id.rl_select_bg2);
        TextView tv_comprehensive = chooseView.findViewById(R.id.tv_comprehensive);
        TextView tv_popularity = chooseView.findViewById(R.id.tv_popularity);
        ImageView iv_comprehensive_img = chooseView.findViewById(R.id.iv_comprehensive_img);
        ImageView iv_popularity_img = chooseView.findViewById(R.id.iv_popularity_img);

        // A tap outside the rows closes the chooser without changing sort, sets the arrow to
        // orange and down, and hides the keyboard.
        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseView.setVisibility(View.GONE);
                iv_orange_down.setBackground(getResources().getDrawable(R.drawable.icon_search_list_arrow_orange_down));

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘

            }
        });

        rl_select_bg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty sort asks for the default order. Row one turns white and row two gets
                // the background colour, and the first tab takes the comprehensive label in red.
                chooseView.setVisibility(View.GONE);
                page = 1;
                sort = "";
                initdata();

                iv_comprehensive_img.setVisibility(View.VISIBLE);
                tv_comprehensive.setTextColor(getResources().getColor(R.color.red));
                tv_popularity.setTextColor(getResources().getColor(R.color.colorText));
                iv_popularity_img.setVisibility(View.GONE);
                tv_select_one.setText(R.string.comprehensive);
                tv_select_one.setTextColor(getResources().getColor(R.color.red));
                iv_orange_down.setBackground(getResources().getDrawable(R.drawable.icon_search_list_arrow_orange_down));
                tv_select_two.setTextColor(getResources().getColor(R.color.colorText));

                rl_select_bg1.setBackground(getResources().getDrawable(R.color.white));
                rl_select_bg2.setBackground(getResources().getDrawable(R.color.backGroundColor));

            }
        });

        rl_select_bg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row two asks for tk_total_sales_des. It gets the white background and its check
                // image, and the first tab shows the sentiment label in red.
                chooseView.setVisibility(View.GONE);
                page = 1;
                sort = "tk_total_sales_des";
                initdata();

                iv_comprehensive_img.setVisibility(View.GONE);
                tv_comprehensive.setTextColor(getResources().getColor(R.color.colorText));
                tv_popularity.setTextColor(getResources().getColor(R.color.red));
                iv_popularity_img.setVisibility(View.VISIBLE);
                tv_select_one.setText(R.string.sentiment);
                tv_select_one.setTextColor(getResources().getColor(R.color.red));
                tv_select_two.setTextColor(getResources().getColor(R.color.colorText));
                iv_orange_down.setBackground(getResources().getDrawable(R.drawable.icon_search_list_arrow_orange_down));

                rl_select_bg1.setBackground(getResources().getDrawable(R.color.backGroundColor));
                rl_select_bg2.setBackground(getResources().getDrawable(R.color.white));
            }
        });

    }

    /**
     * This sets a new adapter over listbean. It is called for the first page; later pages only
     * notify it.
     */
    private void goodsList() {
        // getCount reads listbean each time, so rows appended by a later page appear after
        // notifyDataSetChanged without a new adapter.
        goodsAdapter = new BaseAdapter() {

            // These hold the views of the row most recently bound and are reassigned on every
            // getView call.
            LinearLayout ll_goods_bg;
            ImageView icon_img;
            TextView tv_goods_name;
            TextView tv_goods_price;

            @Override
            public int getCount() {
                return listbean.size();
            }

            // getItem and getItemId both return the position; the rows read listbean directly.
            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View view, ViewGroup viewGroup) {

                // CommonViewHolder is given the recycled view and the row layout. Its converView
                // is the view this method returns.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(),R.layout.search_goods_list_layout);
                ll_goods_bg = commonViewHolder.getView(R.id.ll_goods_bg, LinearLayout.class);
                icon_img = commonViewHolder.getView(R.id.icon_img, ImageView.class);
                tv_goods_name = commonViewHolder.getView(R.id.tv_goods_name, TextView.class);
                tv_goods_price = commonViewHolder.getView(R.id.tv_goods_price, TextView.class);

                // Glide loads the item picture and shows default60 while loading and when loading
                // fails.
                Glide.with(AlertSearchGoodsActivity.this).load(
                        listbean.get(position).getPict_url())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60).into(icon_img);

                // user_type "1" gives tag_tmall and "2" gives tag_jd. Any other value, "0"
                // included, gives tag_taobao. For example, "2" fails the first test, is not "0",
                // and is not unequal to "2", so it gets tag_jd.
                int image = listbean.get(position).getUser_type().equals("1") ? R.drawable.tag_tmall : (listbean.get(position).getUser_type().equals("0")
                        || !listbean.get(position).getUser_type().equals("2") ? R.drawable.tag_taobao : R.drawable.tag_jd);
                ImageSpan imageSpan = new ImageSpan(AlertSearchGoodsActivity.this, image, ImageSpan.ALIGN_BASELINE);//创建ImageSpan
                // The second of the two leading spaces keeps a gap between the tag icon and the
                // title.
                SpannableString spannableString = new SpannableString("  " + listbean.get(position).getTitle());

                // the shop tag icon takes the place of the first leading space
                spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_goods_name.setText(spannableString);

                // The price text is the currency sign followed by zk_final_price.
                // StringUtils.setTextSize then restyles the sign within that text.
                tv_goods_price.setText("¥" + listbean.get(position).getZk_final_price());
                StringUtils.setTextSize(tv_goods_price.getText().toString(), "¥", 1, tv_goods_price);

                // The listener is set again on every bind, so a recycled row opens the item at its
                // current position.
                ll_goods_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = listbean.get(position).getItem_url();

                        // A URL containing neither "taobao" nor "tmall" opens ShoppingActivity;
                        // any other opens ShoppingDetailActivity. Both store the URL in
                        // preferences under "url" and pass shop "1".
                        if (!url.contains("taobao") && !url.contains("tmall")) {
                            SPUtil.putObject(AlertSearchGoodsActivity.this, "url", url);
                            Intent intent = new Intent(AlertSearchGoodsActivity.this, ShoppingActivity.class);
                            intent.putExtra("shop", "1");
                            startActivity(intent);
                        } else {

                            SPUtil.putObject(AlertSearchGoodsActivity.this, "url", url);
                            Intent intent = new Intent(AlertSearchGoodsActivity.this, ShoppingDetailActivity.class);
                            intent.putExtra("shop", "1");
                            startActivity(intent);
                        }
                    }

                });

                return commonViewHolder.converView;
            }
        };
        search_goods_list.setAdapter(goodsAdapter);
    }

    /**
     * Sends one request built from the current field values. The callbacks adjust page, listbean,
     * the adapter and the error panel from the outcome.
     */
    private void initdata() {

        loadinProgress.show();

        // Reading the token here rather than only in onCreate picks up a token stored after an
        // earlier code -1 response.
        token = SPUtil.getString(this,"token");

        // Every parameter is sent as a string; empty price and sort values go in as empty strings.
        Map<String,String> map = new HashMap<String,String>();
        map.put("search",search);
        map.put("start_price",start_price);
        map.put("end_price", end_price);
        map.put("is_tmall",is_tmall);
        map.put("limit",limit);
        map.put("sort",sort);
        // page is formatted as a plain decimal, e.g. 2 becomes "2".
        map.put("page",String.format("%d",page));
        map.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://shop.example/index.php?route=api/app_product_item", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                search_goods_list.onRefreshComplete();
                // Undoing the increment keeps the next pull-up on the page that failed. Page 1 is
                // never lowered.
                if (page > 1){
                    page = page - 1;
                }
                // The exception message appears both in the error panel and as a toast. The list
                // keeps the rows it already had.
                rl_error.setVisibility(View.VISIBLE);
                tv_error_content.setText(e.getMessage());
                Utils.showToastInUI(AlertSearchGoodsActivity.this, e.getMessage());
            }

            @Override
            public void getResponse(String str) {
                Gson gson = new Gson();
                searchGoodsList_Resp taokouling_response = gson.fromJson(str,searchGoodsList_Resp.class);

                loadinProgress.dismiss();
                search_goods_list.onRefreshComplete();

                // Code 0 means success, -1 is handled with a call to Apitoken.gettoken, and any
                // other code shows the server's message.
                if (taokouling_response.getCode() == 0) {

                    rl_error.setVisibility(View.GONE);

                    // A null listbean is replaced even past page 1, so a first success after
                    // failed pages still fills the list.
                    if (page == 1 || listbean == null){
                        listbean = taokouling_response.getData().getProduct_list();
                    }else {
                        listbean.addAll(taokouling_response.getData().getProduct_list());
                    }

                    // The no-data panel shows only when the whole list is empty. An empty later
                    // page appended to 20 rows leaves 20 rows and no panel.
                    if (listbean.size() == 0){
                        rl_error.setVisibility(View.VISIBLE);
                        tv_error_content.setText(getString(R.string.no_data));
                    }

                    // A new adapter is needed for page 1 because listbean was replaced. Later
                    // pages only append to the same list the adapter reads.
                    if (page == 1 || goodsAdapter == null){
                        goodsList();
                    }else {
                        goodsAdapter.notifyDataSetChanged();
                    }

                } else if (taokouling_response.getCode() != -1) {

                    // The message goes to the error panel and to a toast. listbean and page are
                    // left as they were.
                    rl_error.setVisibility(View.VISIBLE);
                    tv_error_content.setText(taokouling_response.getMsg());

                    Utils.showToastInUI(AlertSearchGoodsActivity.this, taokouling_response.getMsg());
                } else if (taokouling_response.getCode() == -1) {

                    // Besides showing the message, Apitoken.gettoken is called. The failed request
                    // is not repeated here; the next request reads the token again.
                    rl_error.setVisibility(View.VISIBLE);
                    tv_error_content.setText(taokouling_response.getMsg());
                    Apitoken.gettoken(AlertSearchGoodsActivity.this);
                    Utils.showToastInUI(AlertSearchGoodsActivity.this, taokouling_response.getMsg());
                }
            }
        });

    }

    /**
     * ButterKnife binds this to the back row, and a tap closes the screen.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}

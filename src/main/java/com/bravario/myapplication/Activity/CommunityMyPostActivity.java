/*
 * Shows a paged list of community posts fetched for the stored customer id, ten per request, and
 * lets the user delete a post, comment on a post or reply to a comment. incommunity loads page 1
 * and fills resultaddList, the one list that every row adapter reads. Pull-to-refresh and
 * load-more go through inrefresh, which either replaces that list or appends to it, while count
 * carries the next page number across calls. Deleting and commenting post to the server and, on
 * success, reload page 1 through incommunity. One hidden EditText serves all comments: inbord
 * rebinds its submit action to the post or reply last tapped, and keyboard listeners hide it again
 * when the keyboard closes.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.CycleViewPager;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.ADInfo;
import com.bravario.myapplication.bean.AletrCommunityResp;
import com.bravario.myapplication.bean.Aletr_deleteBlog_Resp;
import com.bravario.myapplication.bean.Banner_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CircleTransform;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.KeyBoardUtils;
import com.bravario.myapplication.utils.KeyboardChangeListener;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.ScreenUtils;
import com.bravario.myapplication.utils.SoftKeyboardStateHelper;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.GlideImageLoader;
import com.bravario.myapplication.view.MyGridView;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each request sends a token freshly read from SPUtil, and each server reply follows one code
 * scheme: 1 is success, 0 shows the server's message, and -1 calls Apitoken.gettoken and asks the
 * user to retry. Any other code is ignored without feedback.
 */
public class CommunityMyPostActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    Unbinder unbinder;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    @BindView(R.id.et_comment_input)
    EditText etCommentInput;
    @BindView(R.id.rl_community)
    RelativeLayout rlCommunity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cart_ll_without)
    LinearLayout cartLlWithout;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    private List<ImageView> views = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    /**
     * Holds the page most recently returned by the server; its rows are copied into resultaddList,
     * which is what the adapters actually show.
     */
    private List<AletrCommunityResp.ResultBean> resultList;
    private View car_idcard;
    private KProgressHUD kProgressHUD;
    /**
     * Holds the delete confirmation so that its button callbacks can dismiss it; each tap on a
     * delete icon replaces it.
     */
    private NormalAlertDialog dialog;
    /**
     * Shown only by incommunity, but every request callback dismisses it, so a dismiss when it was
     * never shown is expected here.
     */
    private KProgressView loadinProgress;
    /**
     * Cached for the requests but re-read from SPUtil just before each one, so a token stored
     * after this screen opened is used by the next request.
     */
    private String token;
    /**
     * Sent as customer_id when loading and commenting, and compared with each post's customer id
     * to decide whether that post shows a delete icon.
     */
    private String customerid;
    /**
     * Sent as the commenter's name by inblogComment.
     */
    private String nickName;
    /**
     * Number of the next page to request. incommunity and pull-to-refresh set it to 1, and each
     * successful page load adds one, so after page 1 loads it is 2.
     */
    private int count;
    private CycleViewPager cycleViewPager;
    private View rootView;
    private List<Banner_Resp.ResultBean> result;
    /**
     * Total row count reported with a non-empty page 1, kept as the server's string; inrefresh
     * compares it with the rows loaded so far to decide whether another page exists.
     */
    private String total;
    /**
     * All rows currently shown, in server order. The list object is created once in onCreate and
     * is only cleared and refilled, so every adapter built by initList keeps pointing at it.
     */
    private List<AletrCommunityResp.ResultBean> resultaddList;
    /**
     * Set by initList. Load-more appends to resultaddList and only notifies this adapter, which
     * works because a page after the first is requested only once initList has run.
     */
    private BaseAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_my_post);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        // The layout's own toptitle and back views act as the title bar, so the action bar is
        // hidden.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("我的帖子");
        // The comment box starts unfocusable, so it does not take focus or raise the keyboard when
        // the screen opens.
        etCommentInput.setFocusable(false);
        etCommentInput.setFocusableInTouchMode(false);
        token = SPUtil.getString(this, "token");
        Log.e("321", "-------- token  " + (TextUtils.isEmpty(token) ? "empty" : "present"));
        customerid = SPUtil.getString(this, "customerid");
        nickName = SPUtil.getString(this, "Nickname");
        loadinProgress = new KProgressView(this, true);
        // Created before the first request, so the row adapter and both refresh paths always find
        // a list to clear or append to.
        resultaddList = new ArrayList<>();
        // First load of page 1, shown with the progress indicator; it also sets count to 1.
        incommunity();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting count sends inrefresh down its page-1 branch, which replaces the rows
                // instead of appending; checkPage true makes it finish a refresh rather than a
                // load-more.
                count = 1;
                //网络圈数据
                inrefresh(refreshLayout, true);
            }
        });
        // Load-more keeps the current count, so it requests the next page, or reloads page 1 if no
        // page has loaded yet and count is still 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //网络圈数据
                inrefresh(refreshLayout, false);
            }
        });
        // Keeps the comment box in step with the keyboard: the box is shown while the keyboard is
        // up and hidden, with the keyboard closed, when it goes down.
        KeyboardChangeListener childOfContent = new KeyboardChangeListener(this);
        childOfContent.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    KeyBoardUtils.openKeybord(etCommentInput, CommunityMyPostActivity.this);
                    etCommentInput.setVisibility(View.VISIBLE);
                } else {
                    KeyBoardUtils.closeKeybord(etCommentInput, CommunityMyPostActivity.this);
                    etCommentInput.setVisibility(View.GONE);
                }
            }
        });
        // Back pressed while the comment box has focus closes the keyboard and hides the box;
        // returning true consumes the key, so it is not passed on.
        etCommentInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("321", "进入了判断");
                    KeyBoardUtils.closeKeybord(etCommentInput, CommunityMyPostActivity.this);
                    etCommentInput.setVisibility(View.GONE);
                    //隐藏键盘
                    return true;
                }
                return false;
            }
        });

        // A second keyboard watcher on the root layout; on close it hides the comment box the same
        // way, while its open callback only logs.
        new SoftKeyboardStateHelper(rlCommunity).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                Log.e("321", "键盘打开222");
            }

            @Override
            public void onSoftKeyboardClosed() {
                Log.e("321", "键盘关闭222");
                KeyBoardUtils.closeKeybord(etCommentInput,CommunityMyPostActivity.this);
                etCommentInput.setVisibility(View.GONE);
            }
        });


    }

    /**
     * The back icon and the back text both close this screen.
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

    /**
     * Shared by pull-to-refresh (checkPage true) and load-more (checkPage false). checkPage only
     * chooses whether finishRefresh or finishLoadMore ends the gesture, while count chooses
     * between reloading page 1 and appending the next page.
     */
    private void inrefresh(final RefreshLayout refreshLayout, final boolean checkPage) {
        // A count of 1 means page 1: the rows are replaced and a new adapter is built.
        if (count == 1) {
            token = SPUtil.getString(this, "token");
            //首次刷新
            Map<String, String> map = new HashMap<>();
            map.put("page", String.valueOf(count));
            map.put("limit", "10");
            map.put("customer_id", customerid);
            map.put("api_token", token);
            // Same request as incommunity: page number, ten rows, customer id and token. The reply
            // reaches getResponse as the raw body string.
            HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.storefront.example/index.php?route=api/app_community/relation", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getError(Exception e) {
                    // A failed request ends the gesture as failed and leaves count and the rows
                    // unchanged.
                    loadinProgress.dismiss();
                    Log.e("321", "------  community   e " + e);
                    Utils.showToastInUI(CommunityMyPostActivity.this, "连接服务器超时");
                    if (checkPage) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }

                @Override
                public void getResponse(String result) {
                    // A post whose image field is null is rewritten to an empty array before
                    // parsing, so Gson gives its image grid an empty list instead of null. Only
                    // that exact text, with no space after the colon, is matched.
                    String chilaiList = result.replace("\"image\":null", "\"image\":[]");
                    Log.e("321", "------  community " + chilaiList);
                    AletrCommunityResp alertread_Resp = new Gson().fromJson(chilaiList, AletrCommunityResp.class);
                    loadinProgress.dismiss();
                    if (alertread_Resp.getCode() == 1) {
                        if (checkPage) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        resultList = alertread_Resp.getData().getBlog_list();
                        // Clearing before copying makes this a full replace: after a refresh only
                        // page 1 is shown, whatever was loaded before.
                        resultaddList.clear();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultaddList.add(resultList.get(i));
                        }
                        // An empty page 1 shows the empty-state view in place of the list.
                        mylist.setVisibility(resultList.isEmpty() ? View.GONE : View.VISIBLE);
                        cartLlWithout.setVisibility(resultList.isEmpty() ? View.VISIBLE : View.GONE);
                        initList();
                        // Advances only on success, so a failed refresh leaves count at 1 and the
                        // next load-more asks for page 1 again.
                        count = count + 1;
                    } else if (alertread_Resp.getCode() == 0) {
                        if (checkPage) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        Utils.showToastInUI(CommunityMyPostActivity.this, alertread_Resp.getMsg());
                    } else if (alertread_Resp.getCode() == -1) {
                        if (checkPage) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        // Code -1 ends the gesture as failed and then requests a new token; the
                        // user has to repeat the gesture.
                        Apitoken.gettoken(CommunityMyPostActivity.this);
                        Utils.showToastInUI(CommunityMyPostActivity.this, "由于您长时间没有使用手机，请重试操作");
                    }
                }
            });
        } else {
            // Only reached with count of 2 or more, because count is set to 1 in incommunity and
            // on refresh and only ever grows. count - 1 is the number of pages already loaded, 10
            // rows each. Loading stops once they cover total.
            // Example: total "25" with count 3 gives 25 > 20, so page 3 is requested; with count 4,
            // or a total of 20, loading stops. total is set only by incommunity, so a
            // pull-to-refresh does not update it.
            if (ConvertUtil.convertToInt(total, 0) <= (count - 1) * 10) {
                Utils.showToastInUI(this, "没有更多数据了");
                // Nothing is requested. A toast says so and the load-more gesture ends with count
                // unchanged, so later attempts repeat the same check.
                refreshLayout.finishLoadMore();
            } else {
                //加载下一页
                token = SPUtil.getString(this, "token");
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(count));
                map.put("limit", "10");
                map.put("customer_id", customerid);
                map.put("api_token", token);
                HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.storefront.example/index.php?route=api/app_community/relation", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        loadinProgress.dismiss();
                        if (checkPage) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        Log.e("321", "------  community   e " + e);
                        Utils.showToastInUI(CommunityMyPostActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String result) {
                        // Same null-image rewrite as in the page-1 branch, applied before parsing.
                        String chilaiList = result.replace("\"image\":null", "\"image\":[]");
                        Log.e("321", "------  community " + chilaiList);
                        AletrCommunityResp alertread_Resp = new Gson().fromJson(chilaiList, AletrCommunityResp.class);
                        loadinProgress.dismiss();
                        if (alertread_Resp.getCode() == 1) {
                            if (checkPage) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                            resultList = alertread_Resp.getData().getBlog_list();
                            // Appends instead of replacing, keeping earlier pages above the new
                            // rows; the existing adapter is only notified, not rebuilt.
                            for (int i = 0; i < resultList.size(); i++) {
                                resultaddList.add(resultList.get(i));
                            }
                            mAdapter.notifyDataSetChanged();
                            // For example, after page 3 arrives count becomes 4, and the check
                            // above then compares total with 30 loaded rows.
                            count = count + 1;
                        } else if (alertread_Resp.getCode() == 0) {
                            if (checkPage) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(CommunityMyPostActivity.this, alertread_Resp.getMsg());
                        } else if (alertread_Resp.getCode() == -1) {
                            if (checkPage) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            Apitoken.gettoken(CommunityMyPostActivity.this);
                            Utils.showToastInUI(CommunityMyPostActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }

                    }
                });

            }

        }
    }


    /**
     * Loads page 1, both at start and after a delete or a comment. It shows the progress
     * indicator, resets count to 1 and, on success, replaces all rows and records total for the
     * paging check in inrefresh. Unlike inrefresh, it never finishes a refresh gesture.
     */
    private void incommunity() {
        loadinProgress.show();
        count = 1;
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(count));
        map.put("limit", "10");
        map.put("customer_id", customerid);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.storefront.example/index.php?route=api/app_community/relation", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "------  community   e " + e);
                Utils.showToastInUI(CommunityMyPostActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String result) {
                // Same null-image rewrite as in inrefresh: null image fields become empty arrays
                // before Gson parses the body.
                String chilaiList = result.replace("\"image\":null", "\"image\":[]");
                LogUtils.e("321", "------  community " + chilaiList);
                AletrCommunityResp alertread_Resp = new Gson().fromJson(chilaiList, AletrCommunityResp.class);
                loadinProgress.dismiss();
                if (alertread_Resp.getCode() == 1) {
                    resultList = alertread_Resp.getData().getBlog_list();
                    // An empty page 1 only swaps the list for the empty-state view; resultaddList,
                    // total and count stay as they were.
                    if (resultList.size() == 0) {
                        //暂无帖子
                        mylist.setVisibility(View.GONE);
                        cartLlWithout.setVisibility(View.VISIBLE);
                    } else {
                        if (mylist != null) {
                            mylist.setVisibility(View.VISIBLE);
                        }
                        // total is taken only here, from a non-empty page 1. For example, total
                        // "12" allows exactly one more page: with count 2, 12 > 10 fetches page 2;
                        // with count 3, 12 <= 20 stops.
                        total = alertread_Resp.getData().getTotal();
                        resultaddList.clear();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultaddList.add(resultList.get(i));
                        }
                        initList();
                        // count becomes 2 only here, in the non-empty case.
                        count = count + 1;
                    }

                } else if (alertread_Resp.getCode() == 0) {
                    Utils.showToastInUI(CommunityMyPostActivity.this, alertread_Resp.getMsg());
                } else if (alertread_Resp.getCode() == -1) {
                    Apitoken.gettoken(CommunityMyPostActivity.this);
                    Utils.showToastInUI(CommunityMyPostActivity.this, "由于您长时间没有使用手机，请重试操作");
                }

            }
        });
    }

    /**
     * Builds the post-list adapter around resultaddList and attaches it; it is called after every
     * successful page-1 load and each time replaces the previous adapter.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int i) {
                // Returns the position itself; rows are read from resultaddList by position
                // instead.
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int position, View view, ViewGroup parent) {
                // CommonViewHolder gets the recycled view, if any, plus the item_community layout;
                // every child view of the row is then looked up through it.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, parent.getContext(), R.layout.item_community);
                ImageView ivImg = commonViewHolder.getView(R.id.iv_community_img, ImageView.class);
                ImageView ivDelete = commonViewHolder.getView(R.id.iv_community_delete, ImageView.class);
                TextView tvName = commonViewHolder.getView(R.id.tv_community_name, TextView.class);
                TextView tvCountry = commonViewHolder.getView(R.id.tv_community_country, TextView.class);
                TextView tvTime = commonViewHolder.getView(R.id.tv_community_time, TextView.class);
                TextView tvTitle = commonViewHolder.getView(R.id.tv_community_title, TextView.class);
                TextView tvContent = commonViewHolder.getView(R.id.tv_community_content, TextView.class);
                LinearLayout llTranspond = commonViewHolder.getView(R.id.ll_community_transpond, LinearLayout.class);
                LinearLayout llComment = commonViewHolder.getView(R.id.ll_community_comment, LinearLayout.class);
                MyGridView gvColour = commonViewHolder.getView(R.id.gv_community_colour, MyGridView.class);
                MyListview lvComment = commonViewHolder.getView(R.id.lv_community_comment, MyListview.class);
                Log.e("321", "  ------  resultaddList " + resultaddList.size());
                // The avatar loads with a circle crop; the head-portrait drawable shows while
                // loading and when loading fails.
                Glide.with(CommunityMyPostActivity.this).load(resultaddList.get(position).getAvatar()).transform(new CircleTransform(CommunityMyPostActivity.this)).placeholder(R.drawable.img_head_portrait).error(R.drawable.img_head_portrait).into(ivImg);
                //自己 有删除帖子功能  他人 无删除帖子功能
                if (resultaddList.get(position).getCustomer_id().equals(customerid)) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }

                tvCountry.setText(resultaddList.get(position).getShipping_country());
                tvTime.setText(resultaddList.get(position).getDate_added());
                // Tapping delete asks for confirmation first; only the right-hand button sends the
                // delete request.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built anew on each tap. Touching outside does not dismiss
                        // it, so one of its two buttons must be chosen.
                        dialog = new NormalAlertDialog.Builder(CommunityMyPostActivity.this)
                                .setHeight(0.23f)
                                .setWidth(0.65f)
                                .setTitleVisible(true)
                                .setCanceledOnTouchOutside(false)
                                .setTitleText("温馨提示")
                                .setTitleTextColor(R.color.black_light)
                                .setContentText("是否删除当前帖子")
                                .setContentTextColor(R.color.black_light)
                                .setLeftButtonText("暂不删除")
                                .setLeftButtonTextColor(R.color.textColor9)
                                .setRightButtonText("立即删除")
                                .setRightButtonTextColor(R.color.login_bt)
                                .setOnclickListener(new DialogOnClickListener() {

                                    @Override
                                    public void clickLeftButton(View view) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void clickRightButton(View view) {
                                        dialog.dismiss();
                                        // Sends the post's own customer id and blog id; on success
                                        // indelete reloads page 1.
                                        indelete(resultaddList.get(position).getCustomer_id(), resultaddList.get(position).getBlog_id());
                                    }
                                })
                                .build();
                        dialog.show();
                    }
                });
                // Captured as final, so the comment listener and the comment adapter below keep
                // this row's blog id.
                final String blogId = resultaddList.get(position).getBlog_id();
                tvName.setText(resultaddList.get(position).getAuthor());
                // A post with no title hides its title view.
                if (TextUtils.isEmpty(resultaddList.get(position).getTitle())) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setText(resultaddList.get(position).getTitle());
                }
                tvContent.setText(resultaddList.get(position).getDescription());
                llTranspond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.showToastInUI(CommunityMyPostActivity.this, "转发暂未开放");
                    }
                });
                // Comments on the post itself: shows the input and the keyboard, then binds submit
                // to this blog with an empty reply_customer_id.
                llComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenUtils.getNavigationBarHeight(CommunityMyPostActivity.this);
                        etCommentInput.setVisibility(View.VISIBLE);
                        KeyBoardUtils.openKeybord(etCommentInput, CommunityMyPostActivity.this);
                        inbord(blogId, "");
                    }
                });
                // The post's raw image list. Each entry becomes one grid cell, and a tap passes
                // the whole list to photoViewActivity together with the tapped index.
                final List images = resultaddList.get(position).getImage();
                gvColour.setAdapter(new GridAdapter(images));
                gvColour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i2, long l) {
                        Log.e("321", "------   Image2  " + images + "  position " + i2);
                        //查看大图   跳转到大图浏览界面
                        Intent intent = new Intent(CommunityMyPostActivity.this, photoViewActivity.class);
                        // The cast expects an ArrayList of strings; Gson fills a List field with
                        // an ArrayList, so the cast holds for parsed data.
                        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) images);
                        intent.putExtra("currentPosition", i2);
                        startActivity(intent);

                    }
                });

                // Each row gets its own comment adapter bound to this post's blog id, so a tap on
                // a comment replies within the same post.
                final List<AletrCommunityResp.ResultBean.CommentBean> comment = resultaddList.get(position).getComment();
                lvComment.setAdapter(new ListAdapter(comment, blogId));

                return commonViewHolder.converView;
            }
        };
        if (mylist != null) {
            mylist.setAdapter(mAdapter);
        }
    }

    /**
     * Points the comment box's submit action at one target: blog_id, plus reply_customer_id when
     * replying to a comment. Each call replaces the previous listener, so the post or comment
     * tapped last receives the next submission.
     */
    private void inbord(final String blog_id, final String reply_customer_id) {
        etCommentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unspecified covers a plain Enter key, which reports that action id; search and
                // send cover keyboards that show those action buttons.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    // A key event submits only on key-down; an IME action without a key event also
                    // submits. Returning false leaves the default handling to the EditText.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Trimmed, so input made only of whitespace counts as empty and gets a
                        // toast instead of a request.
                        String content = etCommentInput.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            Utils.showToastInUI(CommunityMyPostActivity.this, "请输入你想说的评论！");
                        } else {
                            // The box is hidden right after sending, before the server answers;
                            // its text is cleared only once the comment succeeds.
                            inblogComment(blog_id, reply_customer_id, content);
                            KeyBoardUtils.closeKeybord(etCommentInput, CommunityMyPostActivity.this);
                            etCommentInput.setVisibility(View.GONE);
                        }
                    }

                }

                return false;
            }
        });
    }

    /**
     * 发布评论
     *
     * @param blog_id           帖子id
     * @param reply_customer_id 回复人的id
     * @param content           发布内容
     */
    private void inblogComment(String blog_id, String reply_customer_id, String content) {
        // Sends a comment or a reply. On success it clears the box and reloads page 1 through
        // incommunity so the new comment appears; on failure the typed text is kept.
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerid);
        map.put("blog_id", blog_id);
        map.put("name", nickName);
        map.put("text", content);
        // Empty for a comment on the post itself; otherwise the customer id of the comment's
        // writer being replied to.
        map.put("reply_customer_id", reply_customer_id);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.storefront.example/index.php?route=api/community/blogComment", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "------  community   e " + e);
                Utils.showToastInUI(CommunityMyPostActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String result) {
                LogUtils.e("321", "------  deleteBlog " + result);
                // The reply is parsed with the delete response type, and only its code and message
                // are used.
                Aletr_deleteBlog_Resp deleteBlog_resp = new Gson().fromJson(result, Aletr_deleteBlog_Resp.class);
                loadinProgress.dismiss();
                if (deleteBlog_resp.getCode() == 1) {
                    Utils.showToastInUI(CommunityMyPostActivity.this, "发表评论成功");
                    etCommentInput.setText("");
                    incommunity();
                } else if (deleteBlog_resp.getCode() == 0) {
                    Utils.showToastInUI(CommunityMyPostActivity.this, deleteBlog_resp.getMsg());
                } else if (deleteBlog_resp.getCode() == -1) {
                    Apitoken.gettoken(CommunityMyPostActivity.this);
                    Utils.showToastInUI(CommunityMyPostActivity.this, "由于您长时间没有使用手机，请重试操作");
                }

            }
        });

    }


    /**
     * 删除自己的社区帖子
     *
     * @param customer_id 用户id
     * @param blog_id     要删除的帖子id
     */
    private void indelete(String customer_id, String blog_id) {
        // Deletes one post. On success it reloads page 1 through incommunity, so the rows, count
        // and total are rebuilt from the server.
        token = SPUtil.getString(this, "token");
        Map<String, String> map = new HashMap<>();
        // Uses the customer id passed in, not the stored one; the delete icon appears only where
        // the two are equal.
        map.put("customer_id", customer_id);
        map.put("blog_id", blog_id);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.storefront.example/index.php?route=api/community/deleteBlog", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("321", "------  community   e " + e);
                Utils.showToastInUI(CommunityMyPostActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String result) {
                LogUtils.e("321", "------  deleteBlog " + result);

                Aletr_deleteBlog_Resp deleteBlog_resp = new Gson().fromJson(result, Aletr_deleteBlog_Resp.class);
                loadinProgress.dismiss();
                if (deleteBlog_resp.getCode() == 1) {
                    Utils.showToastInUI(CommunityMyPostActivity.this, "删除帖子成功");
                    incommunity();
                } else if (deleteBlog_resp.getCode() == 0) {
                    Utils.showToastInUI(CommunityMyPostActivity.this, deleteBlog_resp.getMsg());
                } else if (deleteBlog_resp.getCode() == -1) {
                    Apitoken.gettoken(CommunityMyPostActivity.this);
                    Utils.showToastInUI(CommunityMyPostActivity.this, "由于您长时间没有使用手机，请重试操作");
                }

            }
        });

    }

    /**
     * Fetches banner images with a fixed banner id and size and, on a non-empty result, hands them
     * to inlunbo. Unlike the other requests, it calls OkHttpUtils directly and parses the body
     * inside parseNetworkResponse.
     */
    private void incarousel() {
        token = SPUtil.getString(this, "token");
        OkHttpUtils.post()
                .url("https://www.storefront.example/index.php?route=api/exhibition/banner")
                .addParams("banner_id", "7")
                .addParams("width", "600")
                .addParams("height", "300")
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Banner_Resp>() {

                    @Override
                    public Banner_Resp parseNetworkResponse(Response response) throws Exception {
                        // The body is read as a string once, here, and then parsed by Gson; the
                        // parsed object is what onResponse receives.
                        String banner_resp = response.body().string();
                        Log.e("321", "------  banner " + banner_resp);
                        Banner_Resp alertread_Resp = new Gson().fromJson(banner_resp, Banner_Resp.class);
                        return alertread_Resp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        Log.e("321", "------  banner   e " + e);
                        Utils.showToastInUI(CommunityMyPostActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Banner_Resp alertread_Resp) {
                        loadinProgress.dismiss();
                        // Code 1 with zero banners only shows a toast and leaves the banner view
                        // untouched.
                        if (alertread_Resp.getCode() == 1) {
                            result = alertread_Resp.getResult();
                            if (result.size() == 0) {
                                Utils.showToastInUI(CommunityMyPostActivity.this, "首页轮播图再无图片");
                            } else {
                                inlunbo();
                            }
                        } else if (alertread_Resp.getCode() == 0) {
                            Utils.showToastInUI(CommunityMyPostActivity.this, alertread_Resp.getMsg());
                        } else if (alertread_Resp.getCode() == -1) {
                            Apitoken.gettoken(CommunityMyPostActivity.this);
                            Utils.showToastInUI(CommunityMyPostActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }

                    }
                });

    }

    /**
     * Fills the banner view from result, which incarousel sets to a non-empty list before calling
     * this.
     */
    private void inlunbo() {
        List<String> bannerLsit = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            // Escaped slashes in the image URLs, a backslash followed by a slash, are turned back
            // into plain slashes before loading.
            bannerLsit.add(result.get(i).getImage().replace("\\/", "/"));
        }

        Banner mBanner = (Banner) findViewById(R.id.banner_community);
        // findViewById returns null when the layout has no view with this id, and in that case no
        // banner is set up.
        if (mBanner != null) {
            // 样式
            mBanner.setBannerStyle(0);
            // 自定义 imageLoader
            mBanner.setImageLoader(new GlideImageLoader());
            // 图片集合
            mBanner.setImages(bannerLsit);
            // 动画
            mBanner.setBannerAnimation(Transformer.Stack);
            // 标题集合
            mBanner.setBannerTitles(bannerLsit);
            // 是否自动轮播
            mBanner.isAutoPlay(true);
            // 时间
            mBanner.setDelayTime(2500);
            // 指示器位置
            mBanner.setIndicatorGravity(6);
            // 启动
            mBanner.start();
            // A link that already contains the site address is stored as it is; any other link
            // gets the site address prepended. The result goes to SPUtil under "Mail", and
            // ShopGuideActivity is then opened with type "3".
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //获取地址尾巴
                    if (result.get(position).getLink().contains("http://www.storefront.example")) {
                        SPUtil.putObject(CommunityMyPostActivity.this, "Mail", result.get(position).getLink());
                    } else {
                        SPUtil.putObject(CommunityMyPostActivity.this, "Mail", "http://www.storefront.example/" + result.get(position).getLink());
                    }
                    Intent intent = new Intent(CommunityMyPostActivity.this, ShopGuideActivity.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            });

        }
    }


    /**
     * Image cells for one post. listProducts holds whatever the post's image list contains, and
     * each entry is handed straight to Glide.
     */
    private class GridAdapter extends BaseAdapter {
        private List<?> listProducts;

        public GridAdapter(List<?> listProducts) {
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            // A null list counts as zero cells.
            return listProducts == null ? 0 : listProducts.size();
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
            GridHolder holder = null;
            // View-holder reuse: a new cell inflates item_grcommunity and stores its ImageView in
            // the tag, and a recycled cell takes it back from the tag.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_grcommunity, null);
                holder = new GridHolder();
                holder.pic = view.findViewById(R.id.iv_community_img);
                view.setTag(holder);
            } else {
                holder = (GridHolder) view.getTag();
            }
            if (listProducts.size() != 0) {
                // Shows default60 while the image loads and when it fails.
                Glide.with(CommunityMyPostActivity.this)
                        .load(listProducts.get(i))
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60).into(holder.pic);
            }
            return view;
        }

        private class GridHolder {
            ImageView pic;
        }
    }

    /**
     * Comments under one post; blog_id is kept so that a tap on any comment starts a reply within
     * that post.
     */
    private class ListAdapter extends BaseAdapter {

        private List<AletrCommunityResp.ResultBean.CommentBean> listProducts;
        private String blog_id;

        public ListAdapter(List<AletrCommunityResp.ResultBean.CommentBean> listProducts, String blog_id) {
            this.listProducts = listProducts;
            this.blog_id = blog_id;
        }

        @Override
        public int getCount() {
            return listProducts == null ? 0 : listProducts.size();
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ListHolder holder = null;
            if (view == null) {
                // Same holder pattern as GridAdapter: a new row inflates the comment layout and
                // caches its four views in the tag.
                view = getLayoutInflater().inflate(R.layout.item_grcommunity_comment, null);
                holder = new ListHolder();
                holder.llcomment = view.findViewById(R.id.ll_comment);
                holder.tvcommentname = view.findViewById(R.id.tv_comment_name);
                holder.tvcommenttime = view.findViewById(R.id.tv_comment_time);
                holder.tvcommentcontent = view.findViewById(R.id.tv_comment_content);
                view.setTag(holder);
            } else {
                holder = (ListHolder) view.getTag();
            }

            if (listProducts.size() != 0) {
                //有回复人名称时显示回复人，否则显示发评论人
                if (TextUtils.isEmpty(listProducts.get(i).getReply_name())) {
                    holder.tvcommentname.setText(listProducts.get(i).getAuthor());
                } else {
                    holder.tvcommentname.setText(listProducts.get(i).getReply_name());
                }

                // The time line is hidden for a comment with no date and shown again otherwise,
                // since a recycled row may carry either state.
                if (TextUtils.isEmpty(listProducts.get(i).getDate_added())) {
                    holder.tvcommenttime.setVisibility(View.GONE);
                } else {
                    holder.tvcommenttime.setVisibility(View.VISIBLE);
                    holder.tvcommenttime.setText(listProducts.get(i).getDate_added());
                }


                holder.tvcommentcontent.setText(listProducts.get(i).getText());

            }
            // The reply target is the comment writer's customer id, captured per row for the click
            // listener.
            final String reply_customer_id = listProducts.get(i).getCustomer_id();
            holder.llcomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reply mode: the hint names the comment's author, the keyboard opens, and
                    // submit is bound to this post and that customer id.
                    etCommentInput.setVisibility(View.VISIBLE);
                    etCommentInput.setHint("回复" + listProducts.get(i).getAuthor());
                    KeyBoardUtils.openKeybord(etCommentInput, CommunityMyPostActivity.this);
                    inbord(blog_id, reply_customer_id);
                }
            });

            return view;
        }

        /**
         * Caches the four child views of a comment row.
         */
        private class ListHolder {
            RelativeLayout llcomment;
            TextView tvcommentname;
            TextView tvcommenttime;
            TextView tvcommentcontent;
        }
    }
}

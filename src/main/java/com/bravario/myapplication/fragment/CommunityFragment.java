/*
 * Shows a paged list of community posts from the server, with a floating button menu for writing a
 * post or opening the user's own posts, a delete action on posts owned by the signed-in user, and
 * an input bar for comments and replies. onCreateView reads the token, customer id and nickname
 * from SPUtil and calls incommunity to load page one, and initList then builds the list adapter.
 * Pull-to-refresh and load-more go through inrefresh, which shares the page counter count and the
 * total with incommunity. Tapping a comment area or a comment calls inbord, which binds the send
 * key and button to one post and reply target, and inblogComment posts the text. A successful
 * comment, delete or new post reloads page one through incommunity, while keyboard listeners show,
 * hide and place the input bar rl_comment_input.
 */
package com.bravario.myapplication.fragment;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.CommunityMyPostActivity;
import com.bravario.myapplication.Activity.CommunityPostingActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.Activity.photoViewActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.CycleViewPager;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.ADInfo;
import com.bravario.myapplication.bean.AletrCommunityResp;
import com.bravario.myapplication.bean.Aletr_deleteBlog_Resp;
import com.bravario.myapplication.bean.Banner_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.BuildConfig;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wevey.selector.dialog.DialogOnClickListener;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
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
 * Fragment whose fields hold the views bound by ButterKnife, the values read from SPUtil, and the
 * paging state shared by the loading methods and the list adapters.
 */
public class CommunityFragment extends Fragment {

    Unbinder unbinder;
    /**
     * Root view inflated in onCreateView and returned from it; it also takes the touch listener
     * and is the view SoftKeyboardStateHelper watches.
     */
    private View car_idcard;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    /**
     * Loading indicator shown by incommunity and insign; each network callback in the fragment
     * dismisses it, whether it succeeds or fails.
     */
    private KProgressView loadinProgress;
    /**
     * Re-read from SPUtil under "token" just before each request, so every call sends the value
     * stored at that moment rather than the one read in onCreateView.
     */
    private String token;
    /**
     * Read only in onCreateView. When it is empty, fabAdd is hidden and insign opens the login
     * screen; posts whose customer id equals it get a delete icon.
     */
    private String customerid;
    @BindView(R.id.cart_ll_without)
    LinearLayout cartLlWithout;
    /**
     * Post count from the server as a string, set only by incommunity on a non-empty page one;
     * inrefresh's load-more branch compares it with the number of rows already loaded.
     */
    private String total;
    @BindView(R.id.listview_travel_list)
    ListView mylist;
    /**
     * Replaced by a new adapter each time initList runs; later pages keep this adapter and only
     * call notifyDataSetChanged on it.
     */
    private BaseAdapter mAdapter;
    /**
     * Next page number to request. incommunity and the refresh listener set it to 1, and each
     * successful page load raises it by one.
     */
    private int count;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Every post the list shows. A page-one load clears and refills it, a later page appends to
     * it, and the adapter reads it directly, so a change shows after notifyDataSetChanged or a new
     * adapter.
     */
    private List<AletrCommunityResp.ResultBean> resultaddList;
    /**
     * Only the posts from the most recent response; they are copied into resultaddList.
     */
    private List<AletrCommunityResp.ResultBean> resultList;
    @BindView(R.id.rl_community)
    RelativeLayout rlCommunity;
    private List<ADInfo> infos = new ArrayList<>();
    private List<ImageView> views = new ArrayList<>();
    private CycleViewPager cycleViewPager;
    /**
     * Banner entries from incarousel; inlunbo builds the image URLs from it, and the banner click
     * handler reads a link from it by position.
     */
    private List<Banner_Resp.ResultBean> result;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.fab_edit)
    FloatingActionButton fabEdit;
    @BindView(R.id.fab_message)
    FloatingActionButton fabMessage;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_comment_input)
    RelativeLayout rl_comment_input;
    @BindView(R.id.et_comment_input)
    EditText etCommentInput;
    @BindView(R.id.btn_comment_send)
    Button btn_comment_send;
    private String nickName;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    private KProgressHUD kProgressHUD;
    private NormalAlertDialog dialog;
    private View rootView;
    private AnimatorSet addBillTranslate1;
    private AnimatorSet addBillTranslate2;
    private AnimatorSet addBillTranslate3;
    private AnimatorSet addBillTranslate4;
    private AnimatorSet addBillTranslate5;
    private AnimatorSet addBillTranslate6;
    /**
     * True while the FAB menu is open with fabEdit and fabMessage visible; onViewClicked and
     * hideFABMenu switch it.
     */
    private boolean isAdd = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        car_idcard = inflater.inflate(R.layout.community_layout, null);
        // Must run before any @BindView field is used below, because the fields are null until
        // binding.
        unbinder = ButterKnife.bind(this, car_idcard);

        back.setVisibility(View.GONE);
        toptitle.setText(R.string.community_title);

        // Moves focus to the bar's container and closes the keyboard for the edit text, so the
        // page opens with the input bar hidden and no keyboard.
        rl_comment_input.requestFocus();
        KeyBoardUtils.closeKeybord(etCommentInput, getContext());
        rl_comment_input.setVisibility(View.GONE);

        // customerid and nickName are read only here, so a sign-in or rename after this point is
        // not seen by this fragment until it is created again.
        token = SPUtil.getString(getActivity(), "token");
        Log.e("321", "-------- token  " + (TextUtils.isEmpty(token) ? "empty" : "present"));
        customerid = SPUtil.getString(getActivity(), "customerid");
        nickName = SPUtil.getString(getActivity(), "Nickname");
        loadinProgress = new KProgressView(getActivity(), true);
        // With no customer id the whole FAB menu is unreachable, since fabEdit and fabMessage are
        // only shown by tapping fabAdd.
        if (TextUtils.isEmpty(customerid)) {
            fabAdd.setVisibility(View.GONE);
        }
        // The list must exist before incommunity, because its callback clears and fills it and the
        // adapter's getCount reads it.
        resultaddList = new ArrayList<>();
        incommunity();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting count to 1 sends the refresh through inrefresh's page-one branch,
                // which replaces the rows instead of appending.
                count = 1;
                inrefresh(refreshlayout, true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // count is left as it is, so this asks for page count unless total shows that
                // every post is already loaded.
                inrefresh(refreshlayout, false);
            }
        });

        // On ACTION_DOWN anywhere on the root, if some view has focus and that view has a window
        // token, the keyboard closes and the input bar hides.
        car_idcard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getActivity().getCurrentFocus() != null) {
                        if (getActivity().getCurrentFocus().getWindowToken() != null) {
                            KeyBoardUtils.closeKeybord(etCommentInput, getContext());
                            rl_comment_input.setVisibility(View.GONE);
                        }
                    }
                }
                // Returning false leaves the touch unconsumed by this listener, so the root's
                // normal touch handling still runs.
                return false;
            }
        });

        //监听软键盘的弹出和关闭
        new KeyboardChangeListener(getActivity()).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {

                if (isShow) {
                    try {
                        KeyBoardUtils.openKeybord(etCommentInput, getContext());
                        rl_comment_input.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        if (BuildConfig.DEBUG) e.printStackTrace();
                    }
                } else {
                    try {
                        KeyBoardUtils.closeKeybord(etCommentInput, getContext());
                        rl_comment_input.setVisibility(View.GONE);
                    } catch (Exception e) {
                        if (BuildConfig.DEBUG) e.printStackTrace();
                    }
                }
            }
        });


        etCommentInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // onKey fires for both the key-down and the key-up of Back; returning true for
                // each consumes the press, so while the comment box has focus Back only closes the
                // keyboard and bar and does not reach the activity.
                if (i == KeyEvent.KEYCODE_BACK) {
                    Log.e("321", "进入了判断");
                    KeyBoardUtils.closeKeybord(etCommentInput, getContext());
                    rl_comment_input.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });

        // This second keyboard watcher positions the bar rather than toggling it: on open it lifts
        // the bar above the keyboard, and on close it hides it.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(car_idcard);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                Log.e("321", "键盘打开222");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_comment_input.getLayoutParams();
                // Density turns the fixed 100 dp of extra space into pixels so it can be added to
                // the keyboard height.
                float scale = getContext().getResources().getDisplayMetrics().density;
                // For example, a keyboard of 800 px at density 2.0 gives 800 + 100 * 2 = 800 +
                // 200 = 1000 px of margin. The cast drops any fraction.
                int keyHeight = (int) (keyboardHeightInPx + 100 * scale);
                // Because the bar's bottom margin is the keyboard height plus that extra space,
                // the bar stays visible above the keyboard.
                layoutParams.bottomMargin = keyHeight;
                rl_comment_input.setLayoutParams(layoutParams);
            }

            @Override
            public void onSoftKeyboardClosed() {
                //隐藏软键盘
                Log.e("321", "键盘关闭222");
                KeyBoardUtils.closeKeybord(etCommentInput, getContext());
                // ButterKnife's unbind sets the bound fields to null, so this callback can arrive
                // after onDestroyView with no bar to hide.
                if (rl_comment_input != null) {
                    rl_comment_input.setVisibility(View.GONE);
                }
            }
        });


        return car_idcard;
    }

    /**
     * Handles the three floating buttons. fab_add toggles the menu, and the other two start a
     * screen and then close the menu.
     */
    @OnClick({R.id.fab_add, R.id.fab_edit, R.id.fab_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_add:
                // Opening: the icon becomes a close button, the tint turns gray, and the two
                // secondary buttons appear.
                if (!isAdd) {
                    fabAdd.setImageResource(R.drawable.close_button);
                    fabAdd.setBackgroundColor(getResources().getColor(R.color.gray));
                    fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                    fabEdit.setVisibility(View.VISIBLE);
                    fabMessage.setVisibility(View.VISIBLE);
                    isAdd = true;
                } else {
                    // Closing restores the add icon and yellow tint and hides the two secondary
                    // buttons, the same steps as hideFABMenu.
                    fabAdd.setImageResource(R.drawable.combined_shape_add);
                    fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.mine_yellow)));
                    fabEdit.setVisibility(View.GONE);
                    fabMessage.setVisibility(View.GONE);
                    isAdd = false;
                }
                break;
            case R.id.fab_edit:
                Intent intent = new Intent(getActivity(), CommunityPostingActivity.class);
                // Request code 100 is the one onActivityResult matches; when the posting screen
                // returns RESULT_OK, page one is reloaded.
                startActivityForResult(intent, 100);
                hideFABMenu();
                break;
            case R.id.fab_message:
                Intent intent2 = new Intent(getActivity(), CommunityMyPostActivity.class);
                // Started without a result, so returning from the user's own posts does not reload
                // this list.
                getActivity().startActivity(intent2);
                hideFABMenu();
                break;
        }
    }

    // 隐藏 FAB 浮动按钮菜单
    private void hideFABMenu() {
        fabAdd.setImageResource(R.drawable.combined_shape_add);
        fabAdd.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.mine_yellow)));
        fabEdit.setVisibility(View.GONE);
        fabMessage.setVisibility(View.GONE);
        isAdd = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the posting screen reloads; a cancel or any other request code
        // leaves the list as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            incommunity();
        }
    }

    /**
     * Serves both pull-to-refresh and load-more; isrefresh selects whether finishRefresh or
     * finishLoadMore ends the indicator. count == 1 fetches page one and replaces the rows, and
     * any other count appends the next page if total allows.
     */
    private void inrefresh(RefreshLayout refreshLayout, boolean isrefresh) {

        // count is 1 after a refresh, and also after an incommunity that returned no posts, since
        // that path never increments count; in that case a load-more also takes this replacing
        // branch.
        if (count == 1) {
            token = SPUtil.getString(getActivity(), "token");
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(count));
            params.put("limit", "10");
            params.put("api_token", token);
            // Unlike incommunity, this request sends no customer_id, and this branch does not
            // update total, so total keeps the value set by the last incommunity.
            HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shopapp.example/index.php?route=api/community", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                @Override
                public void getResponse(String result) {
                    // Turns a null image field into an empty JSON array before parsing, so a post
                    // without pictures gets an empty image list.
                    String s = result.replace("\"image\":null", "\"image\":[]");
                    Log.e("321", "------  community " + s);
                    Gson gson = new Gson();
                    AletrCommunityResp orderstatusResp = gson.fromJson(s, AletrCommunityResp.class);
                    loadinProgress.dismiss();
                    // Only codes 1, 0 and -1 are handled: 1 fills the list, 0 shows the server's
                    // message, and -1 calls Apitoken.gettoken and asks the user to retry.
                    if (orderstatusResp.getCode() == 1) {
                        if (isrefresh) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        resultList = orderstatusResp.getResult();
                        // The list is made visible only when the page has rows; an empty page
                        // leaves the list and empty view in whatever state they were in.
                        if (mylist != null && resultList.size() > 0) {
                            mylist.setVisibility(View.VISIBLE);
                            cartLlWithout.setVisibility(View.GONE);
                        }
                        // Page one replaces the rows: the old ones are cleared before the new page
                        // is copied in.
                        resultaddList.clear();
                        for (int i1 = 0; i1 < resultList.size(); i1++) {
                            resultaddList.add(resultList.get(i1));
                        }
                        // Builds and sets a fresh adapter over resultaddList; the load-more branch
                        // depends on this adapter existing.
                        initList();
                        // After page one, count becomes 2, so the next load-more asks for page 2.
                        count++;
                    } else if (orderstatusResp.getCode() == 0) {
                        if (isrefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        Utils.showToastInUI(getActivity(), orderstatusResp.getMsg());
                    } else if (orderstatusResp.getCode() == -1) {
                        if (isrefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        Apitoken.gettoken(getActivity());
                        Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                    }
                }

                @Override
                public void getError(Exception result) {
                    loadinProgress.dismiss();
                    // The page may have been left before the answer; then nothing is shown.
                    if (getActivity() == null) {
                        return;
                    }
                    Log.e("321", "------  community   e " + result);
                    Utils.showToastInUI(getActivity(), "连接服务器超时");
                    if (isrefresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            });
        } else {
            // count - 1 pages of 10 are already loaded. Loading stops once they cover total. With
            // total "35": count 2 gives 10, count 3 gives 20, count 4 gives 30, so pages 2 to 4
            // are fetched; count 5 gives 40 and loading stops. A missing or non-numeric total
            // converts to 0, so nothing more is fetched.
            if (ConvertUtil.convertToInt(total, 0) <= (count - 1) * 10) {
                Utils.showToastInUI(getActivity(), "没有更多数据了");
                refreshLayout.finishLoadMore();
            } else {
                // Same request as the page-one branch with page = count, sent only while total
                // exceeds the rows already loaded.
                token = SPUtil.getString(getActivity(), "token");
                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(count));
                params.put("limit", "10");
                params.put("api_token", token);
                HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shopapp.example/index.php?route=api/community", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getResponse(String result) {
                        String s = result.replace("\"image\":null", "\"image\":[]");
                        Log.e("321", "------  community " + s);
                        Gson gson = new Gson();
                        AletrCommunityResp orderstatusResp = gson.fromJson(s, AletrCommunityResp.class);
                        loadinProgress.dismiss();
                        if (orderstatusResp.getCode() == 1) {
                            if (isrefresh) {
                                refreshLayout.finishRefresh(true);
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                            resultList = orderstatusResp.getResult();
                            // Appends the page to the rows already shown instead of clearing them.
                            for (int i1 = 0; i1 < resultList.size(); i1++) {
                                resultaddList.add(resultList.get(i1));
                            }
                            // Relies on mAdapter having been created by an earlier page-one load;
                            // the existing adapter redraws with the longer list.
                            mAdapter.notifyDataSetChanged();
                            count++;
                        } else if (orderstatusResp.getCode() == 0) {
                            if (isrefresh) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            Utils.showToastInUI(getActivity(), orderstatusResp.getMsg());
                        } else if (orderstatusResp.getCode() == -1) {
                            if (isrefresh) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }

                    @Override
                    public void getError(Exception result) {
                        // The indicator is dismissed before the detached check, so it is cleared
                        // even if the fragment has left its activity.
                        loadinProgress.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        if (isrefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        Log.e("321", "------  community   e " + result);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }
                });
            }
        }
    }

    //签到
    private void insign() {
        if (TextUtils.isEmpty(customerid)) {
            Intent intent = new Intent(getActivity(), AletrLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } else {
            loadinProgress.show();
            token = SPUtil.getString(getActivity(), "token");
            OkHttpUtils.post()
                    .url("https://www.shopapp.example/index.php?route=api/reward/SignIn")
                    .addParams("customer_id", customerid)
                    .addParams("api_token", token)
                    .build()
                    .execute(new Callback<AletrCommunityResp>() {
                        @Override
                        public AletrCommunityResp parseNetworkResponse(Response response) throws Exception {
                            // The body is read as a string once and parsed with Gson into the same
                            // response type as the community list; onResponse receives the parsed
                            // object.
                            String string = response.body().string();
                            LogUtils.e("321", "------  community " + string);
                            Gson gson = new Gson();
                            AletrCommunityResp orderstatusResp = gson.fromJson(string, AletrCommunityResp.class);
                            return orderstatusResp;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            loadinProgress.dismiss();
                            // getActivity() returns null once the fragment is detached, so no
                            // toast is shown then.
                            if (getActivity() == null) {
                                return;
                            }
                            Log.e("321", "------  community   e " + e);
                            Utils.showToastInUI(getActivity(), "连接服务器超时");
                        }

                        @Override
                        public void onResponse(AletrCommunityResp response) {
                            loadinProgress.dismiss();
                            if (getActivity() == null) {
                                return;
                            }
                            // Codes 1 and 0 both show the server's message; -1 calls
                            // Apitoken.gettoken and asks the user to retry.
                            if (response.getCode() == 1) {
                                //签到成功
                                Utils.showToastInUI(getActivity(), response.getMsg());
                            } else if (response.getCode() == 0) {
                                Utils.showToastInUI(getActivity(), response.getMsg());
                            } else if (response.getCode() == -1) {
                                Apitoken.gettoken(getActivity());
                                Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                            }
                        }
                    });
        }
    }

    /**
     * Loads page one of the posts, sending customer_id as well as the token. It is called from
     * onCreateView, from onActivityResult after a new post, and after a successful comment or
     * delete. On success it sets total, replaces the rows, rebuilds the adapter and moves count to
     * 2.
     */
    private void incommunity() {
        loadinProgress.show();
        // Resets paging, so a reload after a comment or delete always starts again from page one.
        count = 1;
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(count));
        params.put("limit", "10");
        params.put("customer_id", customerid);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shopapp.example/index.php?route=api/community", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String result) {
                String s = result.replace("\"image\":null", "\"image\":[]");
                LogUtils.e("321", "------  community " + s);
                Gson gson = new Gson();
                AletrCommunityResp orderstatusResp = gson.fromJson(s, AletrCommunityResp.class);
                loadinProgress.dismiss();
                if (orderstatusResp.getCode() == 1) {
                    resultList = orderstatusResp.getResult();
                    // With no posts, the rows are cleared and the empty view is shown; total is
                    // not touched and count stays 1.
                    if (resultList.size() == 0) {
                        resultaddList.clear();
                        // The adapter exists only after a first non-empty load, so there may be
                        // nothing to notify yet.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        if (mylist != null) {
                            mylist.setVisibility(View.GONE);
                            cartLlWithout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mylist != null) {
                            mylist.setVisibility(View.VISIBLE);
                            cartLlWithout.setVisibility(View.GONE);
                        }
                        // Kept as the server's string; inrefresh converts it with
                        // ConvertUtil.convertToInt and a default of 0.
                        total = orderstatusResp.getTotal();
                        resultaddList.clear();
                        for (int i = 0; i < resultList.size(); i++) {
                            resultaddList.add(resultList.get(i));
                        }
                        initList();
                        count++;
                    }
                } else if (orderstatusResp.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), orderstatusResp.getMsg());
                } else if (orderstatusResp.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                }
            }

            @Override
            public void getError(Exception result) {
                loadinProgress.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.e("321", "------  community   e " + result);
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }
        });
    }

    /**
     * Sets the list's adapter to a new anonymous adapter over resultaddList. Each row shows the
     * avatar, country, time, author, title and text, a grid of images and the comments, and
     * carries delete, share and comment actions.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Reads the list's current size on every call, so rows appended by load-more show
                // once notifyDataSetChanged runs.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int i) {
                // Returns the position itself rather than the post; rows read posts directly from
                // resultaddList.
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                CommonViewHolder viewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.item_community);
                ImageView ivCommunityImg = viewHolder.getView(R.id.iv_community_img, ImageView.class);
                ImageView ivCommunityDelete = viewHolder.getView(R.id.iv_community_delete, ImageView.class);
                TextView tvCommunityName = viewHolder.getView(R.id.tv_community_name, TextView.class);
                TextView tvCommunityCountry = viewHolder.getView(R.id.tv_community_country, TextView.class);
                TextView tvCommunityTime = viewHolder.getView(R.id.tv_community_time, TextView.class);
                TextView tvCommunityTitle = viewHolder.getView(R.id.tv_community_title, TextView.class);
                TextView tvCommunityContent = viewHolder.getView(R.id.tv_community_content, TextView.class);
                LinearLayout llCommunityTranspond = viewHolder.getView(R.id.ll_community_transpond, LinearLayout.class);
                LinearLayout llCommunityComment = viewHolder.getView(R.id.ll_community_comment, LinearLayout.class);
                MyGridView gvCommunityColour = viewHolder.getView(R.id.gv_community_colour, MyGridView.class);
                MyListview lvCommunityComment = viewHolder.getView(R.id.lv_community_comment, MyListview.class);
                Log.e("321", "  ------  resultaddList " + resultaddList.size());
                //显示头像
                Glide.with(getActivity()).load(resultaddList.get(i).getAvatar())
                        .transform(new CircleTransform(getContext()))
                        .placeholder(R.drawable.img_head_portrait)
                        .error(R.drawable.img_head_portrait)
                        .into(ivCommunityImg);
                // equals is called on the post's customer id, so each post must carry one; only
                // the signed-in user's own posts show the delete icon.
                if (resultaddList.get(i).getCustomer_id().equals(customerid)) {
                    ivCommunityDelete.setVisibility(View.VISIBLE);
                } else {
                    ivCommunityDelete.setVisibility(View.GONE);
                }
                tvCommunityCountry.setText(resultaddList.get(i).getShipping_country());
                tvCommunityTime.setText(resultaddList.get(i).getDate_added());
                // Rows are recycled, so the listener is set again on every getView to capture this
                // row's index i.
                ivCommunityDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored in the dialog field so the button callbacks can dismiss it. The
                        // right button deletes, and the left one only closes the dialog.
                        dialog = new NormalAlertDialog.Builder(getActivity())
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
                                        // Reads the post from resultaddList at click time, using
                                        // the post's own customer id and blog id.
                                        indelete(resultaddList.get(i).getCustomer_id(), resultaddList.get(i).getBlog_id());
                                    }
                                }).build();
                        dialog.show();
                    }
                });
                // Captured for the comment listener and the comment adapter, which both need the
                // id of the post being answered.
                String blog_id = resultaddList.get(i).getBlog_id();
                tvCommunityName.setText(resultaddList.get(i).getAuthor());
                // The title is hidden when empty or null, so posts without one show no blank line.
                if (TextUtils.isEmpty(resultaddList.get(i).getTitle())) {
                    tvCommunityTitle.setVisibility(View.GONE);
                } else {
                    tvCommunityTitle.setVisibility(View.VISIBLE);
                    tvCommunityTitle.setText(resultaddList.get(i).getTitle());
                }
                tvCommunityContent.setText(resultaddList.get(i).getDescription());
                llCommunityTranspond.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.showToastInUI(getActivity(), "转发暂未开放");
                    }
                });
                llCommunityComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Comment tap: shows the bar, scrolls the list to this post, opens the
                        // keyboard, and sets the hint to the author with empty text. It then binds
                        // sending to this post with an empty reply id, so the comment answers the
                        // post itself.
                        ScreenUtils.getNavigationBarHeight(getActivity());
                        rl_comment_input.setVisibility(View.VISIBLE);
                        mylist.setSelection(i);
                        KeyBoardUtils.openKeybord(etCommentInput, getContext());
                        etCommentInput.setHint("评论" + resultaddList.get(i).getAuthor());
                        etCommentInput.setText("");
                        inbord(blog_id, "");
                    }
                });


                //显示小图片  url
                List<?> list = resultaddList.get(i).getImage();
                gvCommunityColour.setAdapter(new GridAdapter(list));
                //小图片响应  跳转
                gvCommunityColour.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.e("321", "------   Image2  " + list + "  position " + position);
                        Intent intent = new Intent(getActivity(), photoViewActivity.class);
                        // The cast requires the parsed image list to be an ArrayList of strings,
                        // because the viewer receives it as a string array-list extra.
                        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) list);
                        // currentPosition tells the viewer which of the images was tapped.
                        intent.putExtra("currentPosition", position);
                        startActivity(intent);
                    }
                });
                List<AletrCommunityResp.ResultBean.CommentBean> comment = resultaddList.get(i).getComment();
                // Passes the post's blog id and row index, so a tap on a comment can scroll back
                // to this post and reply within it.
                lvCommunityComment.setAdapter(new ListAdapter(comment, blog_id, i));
                return viewHolder.converView;
            }
        };
        if (mylist != null) {
            mylist.setAdapter(mAdapter);
        }
    }

    /**
     * Adapter for a post's image grid; each cell loads one image URL into an ImageView.
     */
    private class GridAdapter extends BaseAdapter {

        private List<?> listProducts;

        public GridAdapter(List<?> listProducts) {
            this.listProducts = listProducts;
        }

        @Override
        public int getCount() {
            // A null image list gives zero cells rather than an error.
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            //复用View
            GridHolder holder;
            // The cell layout is inflated only when no recycled view is given; the holder stored
            // as the tag saves the findViewById on reuse.
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.item_grcommunity, null);
                //创建Holder，保存条目中的控件
                holder = new GridHolder();
                holder.pic = (ImageView) view.findViewById(R.id.iv_community_img);
                view.setTag(holder);
            } else {
                //复用的的话，取出holder来用
                holder = (GridHolder) view.getTag();
            }

            //加载图片
            if (listProducts.size() != 0) {

                // The URL at this position is loaded with default60 shown while loading and on
                // failure.
                Glide.with(getActivity())
                        .load(listProducts.get(position))
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60)
                        .into(holder.pic);
            }
            return view;
        }
    }

    /**
     * Caches the cell's ImageView with its recycled view.
     */
    private class GridHolder {
        ImageView pic;
    }

    //回复的适配器
    private class ListAdapter extends BaseAdapter {
        private List<AletrCommunityResp.ResultBean.CommentBean> listProducts;
        private String blog_id;
        /**
         * Row index of the owning post in the main list. getView's parameter of the same name
         * shadows it, hence ListAdapter.this.position in the click handler.
         */
        private int position;

        //position 为所属帖子在列表中的位置
        public ListAdapter(List<AletrCommunityResp.ResultBean.CommentBean> listProducts, String blog_id, int position) {
            this.listProducts = listProducts;
            this.blog_id = blog_id;
            this.position = position;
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            //复用View
            ListHolder holder;
            if (view == null) {
                // Inflated only without a recycled view; the holder keeps the four child views
                // found here.
                view = getActivity().getLayoutInflater().inflate(R.layout.item_grcommunity_comment, null);
                //创建Holder，保存条目中的控件
                holder = new ListHolder();
                holder.llcomment = (RelativeLayout) view.findViewById(R.id.ll_comment);
                holder.tvcommentname = (TextView) view.findViewById(R.id.tv_comment_name);
                holder.tvcommenttime = (TextView) view.findViewById(R.id.tv_comment_time);
                holder.tvcommentcontent = (TextView) view.findViewById(R.id.tv_comment_content);
                view.setTag(holder);
            } else {
                //复用的的话，取出holder来用
                holder = (ListHolder) view.getTag();
            }

            //设置评论内容
            if (listProducts.size() != 0) {
                // Shows reply_name when it is set and falls back to the author otherwise.
                if (TextUtils.isEmpty(listProducts.get(position).getReply_name())) {
                    holder.tvcommentname.setText(listProducts.get(position).getAuthor());
                } else {
                    holder.tvcommentname.setText(listProducts.get(position).getReply_name());
                }
                // The time line is hidden when the comment has no date.
                if (TextUtils.isEmpty(listProducts.get(position).getDate_added())) {
                    holder.tvcommenttime.setVisibility(View.GONE);
                } else {
                    holder.tvcommenttime.setVisibility(View.VISIBLE);
                    holder.tvcommenttime.setText(listProducts.get(position).getDate_added());
                }

                holder.tvcommentcontent.setText(listProducts.get(position).getText());
            }
            //回复评论的评论人id
            String customer_id1 = listProducts.get(position).getCustomer_id();
            holder.llcomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rl_comment_input.setVisibility(View.VISIBLE);
                    // Scrolls the main list to the owning post, not to the comment, using the
                    // field rather than the shadowing parameter.
                    mylist.setSelection(ListAdapter.this.position);
                    // Here position is getView's parameter, so the hint names this comment's
                    // author.
                    etCommentInput.setHint("回复" + listProducts.get(position).getAuthor());
                    KeyBoardUtils.openKeybord(etCommentInput, getContext());
                    // Rebinds sending so the next comment goes to this post as a reply to this
                    // commenter.
                    inbord(blog_id, customer_id1);
                }
            });
            return view;
        }

    }

    private class ListHolder {
        RelativeLayout llcomment;
        TextView tvcommentname;
        TextView tvcommenttime;
        TextView tvcommentcontent;
    }

    //软键盘确定键得监听
    private void inbord(String blog_id, String customer_id) {
        etCommentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // The box's send action (actionSend) comes both from the keyboard's send key,
                // without a key event, and from the Enter key. A key event sends only on key-down;
                // an IME action without a key event also sends.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        String s = etCommentInput.getText().toString().trim();
                        // The text is trimmed first, so input that is only whitespace is refused
                        // with a toast instead of being sent.
                        if (TextUtils.isEmpty(s)) {
                            Utils.showToastInUI(getActivity(), "请输入你想说的评论！");
                        } else {
                            inblogComment(blog_id, customer_id, s);
                            KeyBoardUtils.closeKeybord(etCommentInput, getContext());
                            rl_comment_input.setVisibility(View.GONE);
                        }
                    }
                }
                // Returns false, so the action is not reported as handled, even after a send.
                return false;
            }
        });

        //回复按钮的监听
        btn_comment_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button follows the same path as the send key: trim, refuse empty text, else
                // send, close the keyboard and hide the bar.
                String s = etCommentInput.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    Utils.showToastInUI(getActivity(), "请输入你想说的评论！");
                } else {
                    inblogComment(blog_id, customer_id, s);
                    KeyBoardUtils.closeKeybord(etCommentInput, getContext());
                    rl_comment_input.setVisibility(View.GONE);
                }
            }
        });
    }

    //添加评论：blog_id 帖子id；customer_id 提交评论用户id；name 评论者用户名称；
    //text 评论信息；reply_customer_id 被评论用户id
    private void inblogComment(String blog_id, String customer_id, String s) {
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customerid);
        params.put("blog_id", blog_id);
        params.put("name", nickName);
        params.put("text", s);
        params.put("reply_customer_id", customer_id);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shopapp.example/index.php?route=api/community/blogComment", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String result) {
                LogUtils.e("321", "------  deleteBlog " + result);
                Gson gson = new Gson();
                // Only the code and message of the reply are read, and the delete response type
                // provides both.
                Aletr_deleteBlog_Resp orderstatusResp = gson.fromJson(result, Aletr_deleteBlog_Resp.class);
                loadinProgress.dismiss();
                if (orderstatusResp.getCode() == 1) {
                    Utils.showToastInUI(getActivity(), "发表评论成功");
                    incommunity();
                } else if (orderstatusResp.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), orderstatusResp.getMsg());
                } else if (orderstatusResp.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                }
            }

            @Override
            public void getError(Exception result) {
                loadinProgress.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.e("321", "------  community   e " + result);
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }
        });
    }

    //删除社区帖子  customer_id	提交用户ID
    //blog_id	帖子ID
    private void indelete(String customer_id, String blog_id) {
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> params = new HashMap<>();
        params.put("customer_id", customer_id);
        params.put("blog_id", blog_id);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shopapp.example/index.php?route=api/community/deleteBlog", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String result) {
                LogUtils.e("321", "------  deleteBlog " + result);
                Gson gson = new Gson();
                Aletr_deleteBlog_Resp orderstatusResp = gson.fromJson(result, Aletr_deleteBlog_Resp.class);
                loadinProgress.dismiss();
                if (orderstatusResp.getCode() == 1) {
                    Utils.showToastInUI(getActivity(), "删除帖子成功");
                    incommunity();
                } else if (orderstatusResp.getCode() == 0) {
                    Utils.showToastInUI(getActivity(), orderstatusResp.getMsg());
                } else if (orderstatusResp.getCode() == -1) {
                    Apitoken.gettoken(getActivity());
                    Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                }
            }

            @Override
            public void getError(Exception result) {
                loadinProgress.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Log.e("321", "------  community   e " + result);
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }
        });
    }

    /**
     * 轮播图
     */
    private void incarousel() {
        token = SPUtil.getString(getActivity(), "token");
        OkHttpUtils.post()
                .url("https://www.shopapp.example/index.php?route=api/exhibition/banner")
                .addParams("banner_id", "7")
                .addParams("width", "600")
                .addParams("height", "300")
                .addParams("api_token", token)
                .build()
                .execute(new Callback<Banner_Resp>() {
                    @Override
                    public Banner_Resp parseNetworkResponse(Response response) throws Exception {
                        // The body is read and parsed once here; onResponse gets the parsed object
                        // and checks its code.
                        String s = response.body().string();
                        Log.e("321", "------  banner " + s);
                        Gson gson = new Gson();
                        Banner_Resp orderstatusResp = gson.fromJson(s, Banner_Resp.class);
                        return orderstatusResp;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadinProgress.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Log.e("321", "------  banner   e " + e);
                        Utils.showToastInUI(getActivity(), "连接服务器超时");
                    }

                    @Override
                    public void onResponse(Banner_Resp orderstatusResp) {
                        loadinProgress.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        if (orderstatusResp.getCode() == 1) {
                            // Stored in the field because inlunbo and its click listener both read
                            // it.
                            result = orderstatusResp.getResult();
                            if (result.size() == 0) {
                                Utils.showToastInUI(getActivity(), "首页轮播图再无图片");
                            } else {
                                inlunbo();
                            }
                        } else if (orderstatusResp.getCode() == 0) {
                            Utils.showToastInUI(getActivity(), orderstatusResp.getMsg());
                        } else if (orderstatusResp.getCode() == -1) {
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });
    }

    //轮播图的替换
    private void inlunbo() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            // Each backslash-slash pair in an image URL becomes a plain slash before the URL is
            // handed to the loader.
            list.add(result.get(i).getImage().replace("\\/", "/"));
        }
        // Looked up through the activity rather than this fragment's root, so it returns null when
        // the activity's current layout has no such view.
        Banner banner = getActivity().findViewById(R.id.banner_community);
        if (banner != null) {
            //不显示指示器
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            //设置点击事件监听
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A link that already contains the site host is stored unchanged; any other
                    // link gets the site root prefixed. It is saved under "Mail" before
                    // ShopGuideActivity starts with type "3".
                    if (result.get(position).getLink().contains("http://www.shopapp.example")) {
                        SPUtil.putObject(getActivity(), "Mail", result.get(position).getLink());
                    } else {
                        SPUtil.putObject(getActivity(), "Mail", "http://www.shopapp.example/" + result.get(position).getLink());
                    }
                    Intent intent = new Intent(getActivity(), ShopGuideActivity.class);
                    intent.putExtra("type", "3");
                    getActivity().startActivity(intent);
                }
            });
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置轮播图片
            banner.setImages(list);
            //设置轮播动画样式
            banner.setBannerAnimation(Transformer.Stack);
            //设置标题
            banner.setBannerTitles(list);
            //设置轮播是否自动开关
            banner.isAutoPlay(true);
            //设置轮播间隔
            banner.setDelayTime(2500);
            //指示器居中
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // start must come after all the settings above, so the banner uses them.
            banner.start();
        }
    }

    @Override
    public void onDestroyView() {
        // unbind nulls the bound views; callbacks that run later check those fields or
        // getActivity() before touching the screen.
        super.onDestroyView();
        unbinder.unbind();
        // The banner entry list is cleared on a new background thread, and only when one was
        // loaded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    result.clear();
                }
            }
        }).start();
    }

}

/*
 * Shows one in-site letter with its comment thread and lets the user post a reply. onCreate reads
 * letter_id from the launching Intent and the customer id and token from SPUtil, sets up a
 * progress HUD, then calls into() to post them to the server. A code 1 reply fills the header
 * through inletter() and the list through initList(). Tapping submit trims the input and passes it
 * to insendComment(); on success that clears the field and calls into() again to reload the whole
 * thread. Both requests reread the token first, and a -1 code calls Apitoken.gettoken and asks the
 * user to try again.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Aletr_InformDs_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CircleTransform;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AletrInformDsActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.et_informds)
    EditText etInformds;
    @BindView(R.id.bt_informds)
    Button btInformds;
    @BindView(R.id.lv_informds_list)
    ListView lvInformdsList;
    @BindView(R.id.iv_informds_img)
    ImageView ivInformdsImg;
    @BindView(R.id.tv_informds_content)
    TextView tvInformdsContent;
    @BindView(R.id.ll_informds)
    LinearLayout llInformds;
    @BindView(R.id.tv_informds_time)
    TextView tvInformdsTime;
    /**
     * Sent with every request, and compared with each comment's customer id to decide which
     * comments are drawn as the user's own.
     */
    private String customerId;
    /**
     * Reread from SPUtil before each request, so a token refreshed by Apitoken.gettoken after a -1
     * reply is used on the user's next try.
     */
    private String token;
    /**
     * Taken from the "letter_id" Intent extra and sent unchanged with both the load and the
     * comment requests.
     */
    private String letter_id;
    /**
     * One HUD is shared by both requests: each request shows it, and each callback dismisses it
     * before doing anything else.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Replaced as a whole on each successful load; the adapter reads this field on every call, so
     * it always shows the latest list.
     */
    private List<Aletr_InformDs_Resp.StationLetterCommentsBean> resultaddList;
    private BaseAdapter mAdapter;
    /**
     * Header data for the letter, and it must be set before inletter() runs.
     */
    private Aletr_InformDs_Resp.StationLetterBean station_letter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_inform_ds);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("站内信");
        letter_id = getIntent().getStringExtra("letter_id");
        customerId = SPUtil.getString(AletrInformDsActivity.this, "customerid");
        token = SPUtil.getString(AletrInformDsActivity.this, "token");
        // Configured here but not shown; into() shows it when each load starts.
        kProgressHUD = new KProgressHUD(AletrInformDsActivity.this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        into(letter_id);

    }

    /**
     * Loads the letter and its comments by posting customer_id, letter_id and api_token, then
     * branches on the reply's code. It runs on screen start and again after each comment is
     * posted.
     */
    private void into(String letter_id) {
        kProgressHUD.show();
        token = SPUtil.getString(AletrInformDsActivity.this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("letter_id", letter_id);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrInformDsActivity.this,
                "https://www.store.example/index.php?route=api/station_letter/getStationLetter", map
                , new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        // Dismissing on failure keeps the spinner from staying on screen when the
                        // server cannot be reached.
                        kProgressHUD.dismiss();
                        Utils.showToastInUI(AletrInformDsActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String s) {
                        LogUtils.e("321", "--------   body " + s);
                        Gson gson = new Gson();
                        Aletr_InformDs_Resp mp = gson.fromJson(s, Aletr_InformDs_Resp.class);
                        kProgressHUD.dismiss();
                        // Code 1 fills the header first, then swaps in the comment list and
                        // rebuilds the adapter; codes other than 1, 0, -1 and 2 only dismiss the
                        // HUD and show nothing.
                        if (mp.getCode() == 1) {
                            station_letter = mp.getStation_letter();
                            inletter();
                            resultaddList = mp.getStation_letter_comments();
                            initList();
                        } else if (mp.getCode() == 0) {
                            Utils.showToastInUI(AletrInformDsActivity.this, mp.getMsg());
                        } else if (mp.getCode() == -1) {
                            // The token is refreshed, but the load is not retried; the user has to
                            // open the letter or submit again.
                            Apitoken.gettoken(AletrInformDsActivity.this);
                            Utils.showToastInUI(AletrInformDsActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (mp.getCode() == 2) {
                            Utils.showToastInUI(AletrInformDsActivity.this, "没有更多数据了");
                        }
                    }
                });
    }

    /**
     * Loads the letter author's avatar cropped to a circle, using mine_img both while loading and
     * when loading fails, then shows the content and date text as the server sent them.
     */
    private void inletter() {
        Glide.with(AletrInformDsActivity.this)
                .load(station_letter.getAvatar())
                .transform(new CircleTransform(AletrInformDsActivity.this))
                .placeholder(R.drawable.mine_img)
                .error(R.drawable.mine_img)
                .into(ivInformdsImg);
        tvInformdsContent.setText(station_letter.getContent());
        tvInformdsTime.setText(station_letter.getDate_added());

    }

    /**
     * Builds a new adapter over resultaddList and attaches it, so every successful load replaces
     * what the list shows.
     */
    private void initList() {
        mAdapter = new BaseAdapter() {
            private LinearLayout llitemds;
            private ImageView ivitemdsimg;
            private ImageView ivitemdsimg2;
            private TextView tvitemdscontent;
            private TextView tvitemdstime;

            @Override
            public int getCount() {
                // A null list, when the reply has no comments, counts as zero rows instead of
                // failing.
                return resultaddList == null ? 0 : resultaddList.size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row view comes from CommonViewHolder with the item_informds layout, and its
                // converView is what this method returns.
                CommonViewHolder cvh = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_informds);
                llitemds = cvh.getView(R.id.ll_itemds, LinearLayout.class);
                ivitemdsimg2 = cvh.getView(R.id.iv_itemds_img2, ImageView.class);
                ivitemdsimg = cvh.getView(R.id.iv_itemds_img, ImageView.class);
                tvitemdscontent = cvh.getView(R.id.tv_itemds_content, TextView.class);
                tvitemdstime = cvh.getView(R.id.tv_itemds_time, TextView.class);
                // A comment from this customer uses the second image view, a gray background and
                // textColor6 text; any other comment uses the first image view, a blue background
                // and white text. Each branch sets both images' visibility, so a row never keeps
                // the look of the other case.
                if (resultaddList.get(position).getCustomer_id().equals(customerId)) {
                    Log.e("321", "进了等于   " + customerId);
                    ivitemdsimg.setVisibility(View.GONE);
                    ivitemdsimg2.setVisibility(View.VISIBLE);
                    Glide.with(AletrInformDsActivity.this)
                            .load(resultaddList.get(position).getAvatar())
                            .transform(new CircleTransform(AletrInformDsActivity.this))
                            .placeholder(R.drawable.mine_img)
                            .error(R.drawable.mine_img)
                            .into(ivitemdsimg2);
                    llitemds.setBackgroundResource(R.drawable.graylogin_button);
                    tvitemdscontent.setTextColor(getResources().getColor(R.color.textColor6));
                } else {
                    Log.e("321", "进了不等于    " + customerId);
                    ivitemdsimg2.setVisibility(View.GONE);
                    ivitemdsimg.setVisibility(View.VISIBLE);
                    Glide.with(AletrInformDsActivity.this)
                            .load(resultaddList.get(position).getAvatar())
                            .transform(new CircleTransform(AletrInformDsActivity.this))
                            .placeholder(R.drawable.mine_img)
                            .error(R.drawable.mine_img)
                            .into(ivitemdsimg);
                    llitemds.setBackgroundResource(R.drawable.bluelogin_button);
                    tvitemdscontent.setTextColor(getResources().getColor(R.color.white));
                }
                // Comment text and time are filled the same way for both cases.
                tvitemdscontent.setText(resultaddList.get(position).getComment());
                tvitemdstime.setText(resultaddList.get(position).getDate_added());
                return cvh.converView;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        lvInformdsList.setAdapter(mAdapter);
    }

    /**
     * Both back controls close the screen; the submit button sends the typed comment.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.bt_informds})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_informds:
                // Input made only of spaces trims to "", so it shows the empty-content toast and
                // sends no request.
                String trim = etInformds.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    Utils.showToastInUI(AletrInformDsActivity.this, "提交的内容不能为空");
                } else {
                    insendComment(trim);
                }
                break;
        }
    }

    /**
     * Posts the comment text with customer_id, letter_id and api_token. Code 1 means it was saved;
     * the other codes are handled the same way as in into().
     */
    private void insendComment(String trim) {
        kProgressHUD.show();
        token = SPUtil.getString(AletrInformDsActivity.this, "token");
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("letter_id", letter_id);
        map.put("comment", trim);
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AletrInformDsActivity.this,
                "https://www.store.example/index.php?route=api/station_letter/sendComment", map
                , new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getError(Exception e) {
                        kProgressHUD.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(AletrInformDsActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String s) {
                        LogUtils.e("321", "--------   body " + s);
                        Gson gson = new Gson();
                        Aletr_InformDs_Resp mp = gson.fromJson(s, Aletr_InformDs_Resp.class);
                        kProgressHUD.dismiss();
                        if (mp.getCode() == 1) {
                            // Clearing the field stops a second tap from sending the same text
                            // again.
                            etInformds.setText("");
                            // Reloads the whole thread, new comment included; into() shows the HUD
                            // again for this second request.
                            into(letter_id);
                        } else if (mp.getCode() == 0) {
                            Utils.showToastInUI(AletrInformDsActivity.this, mp.getMsg());
                        } else if (mp.getCode() == -1) {
                            Apitoken.gettoken(AletrInformDsActivity.this);
                            Utils.showToastInUI(AletrInformDsActivity.this, "由于您长时间没有使用手机，请重试操作");
                        } else if (mp.getCode() == 2) {
                            Utils.showToastInUI(AletrInformDsActivity.this, "没有更多数据了");
                        }
                    }
                });
    }

    /**
     * Activity.onTouchEvent only gets touches that no view handled, so a tap on an empty area of
     * the screen hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // If no view has focus, or it has no window token, there is nothing to hide and the
            // call is skipped.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}

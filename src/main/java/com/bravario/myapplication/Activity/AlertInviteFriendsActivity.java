/*
 * Shows the invite-friends screen. onCreate reads the token and customer id from SPUtil, then
 * starts two POST requests: one for reward totals and one for the list of friends already invited.
 * Gson parses each reply into Invite_GetRewardTotal. On code 0 the data is saved in dataResult1 or
 * dataResult2, which initViewData and friendData then render. The rules button fetches a rules
 * image and opens ShopGuideActivity. A share overlay laid over the content lets the user send a
 * link carrying the customer id through ShareSDK platforms, and the back key closes that overlay
 * before it finishes the screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Invite_GetRewardTotal;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.bravario.myapplication.view.MyScrollView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * 其功能是:邀请好友
 */
public class AlertInviteFriendsActivity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_rules)
    TextView tv_rules;
    /**
     * Read again from SPUtil before each request, so a token refreshed by Apitoken.gettoken is
     * used on the next call.
     */
    private String token;
    /**
     * Set to "0" when nothing is stored; it is sent as invite_customer_id and appended to the
     * share link.
     */
    private String customerid;
    private KProgressHUD kProgressHUD;
    /**
     * Set only when invite_reward returns code 0; initViewData reads it and fails while it is
     * still null.
     */
    private Invite_GetRewardTotal.DataBean dataResult1;
    /**
     * Set by invite_invitationSuccess; the list adapter reads this field on every call, so
     * assigning a new value changes what the list shows.
     */
    private Invite_GetRewardTotal.DataBean dataResult2;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_provide)
    TextView tv_provide;
    @BindView(R.id.tv_been_issued)
    TextView tv_been_issued;
    @BindView(R.id.invite_list)
    MyListview invite_list;
    @BindView(R.id.My_scrollView)
    MyScrollView My_scrollView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_invite_more_friend)
    TextView tv_invite_more_friend;
    @BindView(R.id.iv_invite_bg_title)
    ImageView iv_invite_bg_title;
    @BindView(R.id.iv_invite_bg_content)
    ImageView iv_invite_bg_content;
    @BindView(R.id.iv_friends_get)
    ImageView iv_friends_get;
    @BindView(R.id.tv_invite_friend_count)
    TextView tv_invite_friend_count;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * One progress view shared by all three requests.
     */
    private KProgressView loadinProgress;
    /**
     * The share overlay; it is created in shareView, so the click and back-key handlers depend on
     * onCreate having run.
     */
    private View ShareView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_invite_friends);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // Scrolls the screen 20 pixels down from the top once the layout is drawn.
        My_scrollView.smoothScrollTo(0, 20);
        // Stops the nested list from taking focus on its own.
        invite_list.setFocusable(false);
        toptitle.setText(R.string.wrong);
        shareView();
        token = SPUtil.getString(AlertInviteFriendsActivity.this, "token");
        // Logs only whether a token exists, never its value.
        Log.e("321", "--------"+" token  "+(TextUtils.isEmpty(token) ? "empty" : "present"));
        customerid = SPUtil.getString(AlertInviteFriendsActivity.this, "customerid");
        if (TextUtils.isEmpty(customerid)) {
            customerid = "0";
        }
        loadinProgress = new KProgressView(AlertInviteFriendsActivity.this, true);
        // The two requests run at the same time and either can finish first; each fills its own
        // field and views.
        invite_reward();
        invite_invitationSuccess();//邀请成功好友列表
        // The drawable names come from string resources, so each variant of those strings can name
        // a different image.
        iv_invite_bg_title.setImageResource(getResources().getIdentifier(getString(R.string.Invite_bg_title), "drawable", getPackageName()));
        iv_invite_bg_content.setImageResource(getResources().getIdentifier(getString(R.string.Invite_bg_content), "drawable", getPackageName()));
        iv_friends_get.setImageResource(getResources().getIdentifier(getString(R.string.Friends_get), "drawable", getPackageName()));

    }

    /**
     * 邀请好友奖励信息
     */
    private void invite_reward() {
        loadinProgress.show();
        token = SPUtil.getString(AlertInviteFriendsActivity.this, "token");
        Map<String, String> map = new HashMap<String, String>();
        map.put("api_token", token);
        map.put("invite_customer_id", customerid);
        // Success needs code 0. Code -1 requests a new token and asks the user to try again,
        // without sending this request again. Any other code shows the server's msg.
        HttpsOkUtils.httpsOkUtilsPostRequest(AlertInviteFriendsActivity.this, "https://www.shop.example/index.php?route=api/invite_reward/getRewardTotal", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                LogUtils.e("321", "----   likely" + "  e " + e);
                loadinProgress.dismiss();
                Utils.showToastInUI(AlertInviteFriendsActivity.this, e.getMessage());
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", "----   likely" + "  " + response);
                Gson gson = new Gson();
                Invite_GetRewardTotal getRewardTotal = gson.fromJson(response, Invite_GetRewardTotal.class);
                loadinProgress.dismiss();
                // The progress view is dismissed before the code is checked, so it closes on every
                // reply that parses.
                if (getRewardTotal.getCode() == 0) {
                    dataResult1 = getRewardTotal.getData();
                    initViewData();
                } else if(getRewardTotal.getCode() != -1){
                    Utils.showToastInUI(AlertInviteFriendsActivity.this, getRewardTotal.getMsg());
                }else if(getRewardTotal.getCode() == -1){
                    Apitoken.gettoken(AlertInviteFriendsActivity.this);
                    Utils.showToastInUI(AlertInviteFriendsActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }

    /**
     * 邀请成功好友列表信息
     */
    private void invite_invitationSuccess() {
        loadinProgress.show();
        token = SPUtil.getString(AlertInviteFriendsActivity.this, "token");
        Map<String, String> map = new HashMap<String, String>();
        map.put("api_token", token);
        map.put("invite_customer_id", customerid);
        // Only page 1 with at most 50 friends is ever requested; the list is not paged further.
        map.put("page", "1");
        map.put("limit", "50");
        HttpsOkUtils.httpsOkUtilsPostRequest(AlertInviteFriendsActivity.this, "https://www.shop.example/index.php?route=api/invite_reward/invitationSuccess", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                LogUtils.e("321", "----   likely" + "  e " + e);
                Utils.showToastInUI(AlertInviteFriendsActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", "----   likely" + "  " + response);
                Gson gson = new Gson();
                Invite_GetRewardTotal getRewardTotal = gson.fromJson(response, Invite_GetRewardTotal.class);
                if (getRewardTotal.getCode() == 0) {
                    dataResult2 = getRewardTotal.getData();
                    // An empty list shows the ll_empty placeholder in place of the list view.
                    if (dataResult2.getList().size() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        invite_list.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        invite_list.setVisibility(View.VISIBLE);
                        friendData();
                    }
                } else if(getRewardTotal.getCode() != -1){
                    Utils.showToastInUI(AlertInviteFriendsActivity.this, getRewardTotal.getMsg());
                }else if(getRewardTotal.getCode() == -1){
                    Apitoken.gettoken(AlertInviteFriendsActivity.this);
                    Utils.showToastInUI(AlertInviteFriendsActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }

    /**
     * 邀请好友规则
     */
    private void invite_reward_rule() {
        // Unlike the other two requests, this one runs only when the rules text is tapped, and it
        // sends only the token.
        loadinProgress.show();
        token = SPUtil.getString(AlertInviteFriendsActivity.this, "token");
        Map<String, String> map = new HashMap<String, String>();
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(AlertInviteFriendsActivity.this, "https://www.shop.example/index.php?route=api/invite_reward/getActivityRules", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                LogUtils.e("321", "----   likely" + "  e " + e);
                Utils.showToastInUI(AlertInviteFriendsActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                LogUtils.e("321", "----   likely" + "  " + response);
                Gson gson = new Gson();
                Invite_GetRewardTotal getRewardTotal = gson.fromJson(response, Invite_GetRewardTotal.class);
                loadinProgress.dismiss();
                if (getRewardTotal.getCode() == 0) {
                    // The rules image is stored under key "Mail" before ShopGuideActivity starts
                    // with type "8"; the type is the only value passed in the intent.
                    SPUtil.putObject(AlertInviteFriendsActivity.this, "Mail", getRewardTotal.getData().getRules_img());
                    Intent second = new Intent(AlertInviteFriendsActivity.this, ShopGuideActivity.class);
                    second.putExtra("type", "8");
                    startActivity(second);
                    // This redraws the totals from dataResult1, so it only runs once invite_reward
                    // has succeeded.
                    if (dataResult1 != null) initViewData();
                } else if(getRewardTotal.getCode() != -1){
                    Utils.showToastInUI(AlertInviteFriendsActivity.this, getRewardTotal.getMsg());
                }else if(getRewardTotal.getCode() == -1){
                    Apitoken.gettoken(AlertInviteFriendsActivity.this);
                    Utils.showToastInUI(AlertInviteFriendsActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });
    }


    public void initViewData() {
        // A unit character is appended to each amount, and the span shrinks only that last
        // character to 12dp. For example, "15.5" becomes "15.5元" with length 5, and the span
        // covers [4, 5).
        String pending = dataResult1.getPending() + "元";
        String issued = dataResult1.getIssued() + "元";
        Spannable spannable = new SpannableString(pending);
        spannable.setSpan(new AbsoluteSizeSpan(12, true), pending.length() - 1, pending.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_provide.setText(spannable);
        Spannable s = new SpannableString(issued);
        s.setSpan(new AbsoluteSizeSpan(12, true), issued.length() - 1, issued.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_been_issued.setText(s);

    }

    public void friendData() {
        // The count is appended in full-width brackets after the resource text; three friends give
        // "<successfully_invited>（3）".
        tv_invite_friend_count.setText(String.format(getString(R.string.successfully_invited) + "（%d）", dataResult2.getList().size()));
        invite_list.setAdapter(new BaseAdapter() {
            // These two fields are overwritten on every getView call and hold only the row that
            // was bound last.
            private TextView tv_friend_name;
            private TextView tv_friend_email;

            @Override
            public int getCount() {
                return dataResult2.getList().size();
            }

            @Override
            public Object getItem(int position) {
                // Returns the position and not the friend entry; nothing shown reads the result.
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row shows the friend's description and email, each prefixed with a
                // localized label and a full-width colon.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.invite_friend_list_layout);
                tv_friend_name = commonViewHolder.getView(R.id.tv_friend_name, TextView.class);
                tv_friend_email = commonViewHolder.getView(R.id.tv_friend_email, TextView.class);
                tv_friend_name.setText(getString(R.string.username) + "：" + dataResult2.getList().get(position).getDescription());
                tv_friend_email.setText(getString(R.string.email) + "：" + dataResult2.getList().get(position).getEmail());
                return commonViewHolder.converView;
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_rules, R.id.tv_invite_more_friend, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_rules:            //邀请好友规则
                invite_reward_rule();
                break;
            case R.id.tv_invite_more_friend:
                // Only reveals the overlay; sharing starts when a platform icon in it is tapped.
                ShareView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void shareView() {
        MobSDK.init(AlertInviteFriendsActivity.this); //初始化分享SDK
        // Inflating with a null parent gives no layout params, so MATCH_PARENT is set by hand
        // before addContentView places the overlay over the whole content.
        ShareView = LayoutInflater.from(AlertInviteFriendsActivity.this).inflate(R.layout.invite_share_layout, null);
        ShareView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        //第二个参数是获取原来自己的布局参数
        addContentView(ShareView, ShareView.getLayoutParams());
        // Starts hidden; the invite button shows it, and the cancel text or the back key hides it.
        ShareView.setVisibility(View.GONE);
        ImageView iv_weibo = (ImageView) ShareView.findViewById(R.id.iv_weibo);
        ImageView iv_weixin = (ImageView) ShareView.findViewById(R.id.iv_weixin);
        ImageView iv_qq = (ImageView) ShareView.findViewById(R.id.iv_qq);
        ImageView iv_fackbook = (ImageView) ShareView.findViewById(R.id.iv_fackbook);
        TextView tv_share_cance = (TextView) ShareView.findViewById(R.id.tv_share_cance);

        iv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weiboshare();
            }
        });
        iv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Wechatshare();
            }
        });
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQshare();
            }
        });
        iv_fackbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceBookshare();
            }
        });
        tv_share_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 其功能是: 分享到指定平台
     */
    private void share(Platform platform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The share image is decoded again on every share call.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bravario1024);
        shareParams.setShareType(4);
        shareParams.setImageData(mBitmap);
        //分享文本
        shareParams.setText("寄国际包裹首选DemoShop！海外华人和留学生最青睐的代购转运APP。");
        shareParams.setTitle("【福利】抢200元优惠礼包+30元无门槛优惠券");//分享标题
        // The link ends with customerid, so a user with no stored id shares a link ending in
        // "share=0".
        shareParams.setUrl(String.format("https://www.shop.example/index.php?route=account/invite_friends/receive_invite&share=" + customerid));  //分享后打开的链接
        //回调监听器
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Utils.showToastInUI(AlertInviteFriendsActivity.this, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Utils.showToastInUI(AlertInviteFriendsActivity.this, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Utils.showToastInUI(AlertInviteFriendsActivity.this, "分享取消");
            }
        });
        // 执行图文分享
        platform.share(shareParams);

    }

    /**
     * 其功能是: 微信好友分享
     */
    private void Wechatshare() {
        // The four platform methods differ only in the platform name passed to
        // ShareSDK.getPlatform; share builds the same content for each.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        share(plat);

    }

    /**
     * 其功能是: qq朋友分享
     */
    private void QQshare() {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        share(plat);

    }

    /**
     * 其功能是: facebook分享
     */
    private void faceBookshare() {
        Platform plat = ShareSDK.getPlatform(Facebook.NAME);
        share(plat);

    }

    /**
     * 其功能是: 微博分享
     */
    private void weiboshare() {
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        share(plat);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the overlay when it is open and finishes the screen otherwise; returning
            // true stops the default back handling in both cases.
            if (ShareView.getVisibility() == View.VISIBLE) {
                ShareView.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

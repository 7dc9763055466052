/*
 * Runs the purchase screen: a grid of store icons, a grid of products fetched from the server, a
 * scrolling page whose title bar changes colour, and a link input. onCreate binds the views, reads
 * the saved token, starts the product request and fills the store grid. When the request succeeds,
 * indata hands the result to inlist, which attaches listAdapter. Every click that leads to a store
 * or product page works the same way: it saves the target link in SPUtil under "url", then starts
 * the next activity with the extra "shop" set to "1".
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_Shop_Resp;
import com.bravario.myapplication.bean.Banner_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.KeyBoardUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyGridView;
import com.bravario.myapplication.view.MyScrollView;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlertPurchaseActivity extends AppCompatActivity {
    /**
     * Drawable names in grid order; an item's position picks both its icon and the Shop_url case
     * in the click switch.
     */
    String [] shopArr;
    @BindView(R.id.myGridView_shopping)
    MyGridView myGridView_shopping;
    @BindView(R.id.myGridView_puichase)
    MyGridView myGridView_puichase;
    @BindView(R.id.puirchase_myscrollView)
   MyScrollView puirchase_myscrollView;
    @BindView(R.id.tv_purchase_guide)
    TextView tv_purchase_guide;
    @BindView(R.id.purchase_et_input)
    EditText purchase_et_input;
    @BindView(R.id.ll_purchase_bg)
    LinearLayout ll_purchase_bg;
    @BindView(R.id.iv_back_img)ImageView back;
    @BindView(R.id.tv_purchase_title)
    TextView tv_purchase_title;
    @BindView(R.id.ll_Title_Bar)
    LinearLayout Title_Bar;
    private KProgressHUD kProgressHUD;

    /**
     * Read from SPUtil under "token" and sent as "api_token" with the product request.
     */
    private String token;
    private List<Banner_Resp.ResultBean> rotationbean;
    /**
     * Product list from the last response with code 1, passed to listAdapter.
     */
    private List<Alter_Shop_Resp.ResultBean> listbean;
    /**
     * Shown when the request starts and dismissed by both the response and the error callback.
     */
    private KProgressView loadinProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, or the bound fields have no views to
        // find; everything after the bind uses those fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_purchase);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        KeyBoardUtils.closeKeybord(purchase_et_input, this);
        token = (String) SPUtil.getString(this, "token");
        loadinProgress=new KProgressView(this,true);
        puirchase_myscrollView.smoothScrollTo(0,20);
        // Non-focusable grids cannot take initial focus, which would make the scroll view jump to
        // them.
        myGridView_puichase.setFocusable(false);
        myGridView_shopping.setFocusable(false);
        // indata returns at once and fills the product grid later; the store grid and the scroll
        // listener are set up synchronously.
        indata();
        initShopping();
        inscroll();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Any focus on the input opens AletrBehalfActivity instead of letting the user type here;
        // onResume moves focus away so the next tap fires this again.
        purchase_et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Intent intent = new Intent(AlertPurchaseActivity.this,AletrBehalfActivity.class);
                    startActivity(intent);
                }
            }
        });
        purchase_et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key; IME_ACTION_SEARCH covers the keyboard's search
                // action.
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Only actions that come with a KeyEvent are handled; actions delivered
                        // with a null event do nothing.
                        if(event!=null){
                            String link = purchase_et_input.getText().toString().trim();
                            Log.e("321","----  link  "+link);
                        // Uses the platform's web URL pattern with matches(), so the whole trimmed
                        // text must be a link; text with other words around a link goes to
                        // AletrBehalfActivity.
                        String postbic=String.valueOf(Patterns.WEB_URL);
                        Pattern pDemo = Pattern.compile(postbic);
                        Matcher isReal = pDemo.matcher(link);
                            if(isReal.matches()){
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", link);
                                Intent intent = new Intent(AlertPurchaseActivity.this, ShoppingDetailActivity.class);
                                intent.putExtra("shop", "1");
                                startActivity(intent);
                        }else{
                                Intent intent = new Intent(AlertPurchaseActivity.this, AletrBehalfActivity.class);
                                startActivity(intent);
                            }
                        }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen: hide the keyboard, then give focus to the
        // background layout so the input no longer holds focus.
        KeyBoardUtils.closeKeybord(purchase_et_input, this);
        ll_purchase_bg.setFocusable(true);
        ll_purchase_bg.setFocusableInTouchMode(true);
        ll_purchase_bg.requestFocus();
    }
    private void inscroll() {
        // scrollY is in pixels; the title bar changes at 450, so a scroll of 451 gives the white
        // bar, black title and no_return icon, and 450 or less gives the lucency colour with a
        // white title.
        puirchase_myscrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY > 450) {
                    Title_Bar.setBackgroundColor(getResources().getColor(R.color.white));
                    tv_purchase_title.setTextColor(getResources().getColor(R.color.black));
                    back.setBackgroundResource(R.drawable.no_return);
                }else{
                    Title_Bar.setBackgroundColor(getResources().getColor(R.color.lucency));
                    tv_purchase_title.setTextColor(getResources().getColor(R.color.white));
                    back.setBackgroundResource(R.drawable.activity_back);
                }
            }
        });
    }

    private void initShopping() {
        shopArr=new String[]{"icon_taobao_40","icon_tmall_40","icon_jd_40","icon_vip_40",
                "icon_jumei_40","icon_1688_40","icon_dangdang_40"};
        // Adapter over shopArr; getItem and getItemId both return the position.
        myGridView_shopping.setAdapter(new BaseAdapter() {
            // Shared by every getView call and only holds the image currently being bound.
            ImageView imgae;
            @Override
            public int getCount() {
                return shopArr.length;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                // CommonViewHolder reuses convertView when it is given one and inflates
                // purchase_shopping_layout otherwise.
                CommonViewHolder vh = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.purchase_shopping_layout);
                imgae = vh.getView(R.id.iv_shopping_image, ImageView.class);
                // Resolves the drawable id at runtime from its name in shopArr, so the array
                // entries must match drawable resource names.
                imgae.setImageResource(getResources().getIdentifier(shopArr[position], "drawable", getPackageName()));
                // The position is stored on the view so the click handler can read it back after
                // the view is recycled for another item.
                imgae.setTag(position);
                imgae.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps the tapped position to its Shop_url constant, saves it under "url"
                        // and opens ShoppingActivity.
                        int mPosition=(int)v.getTag();
                        switch (mPosition) {
                            case 0:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.taobao);
                                Intent it = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                it.putExtra("shop", "1");
                                startActivity(it);
                                break;
                            case 1:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.Tmall);
                                Intent itt = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                itt.putExtra("shop", "1");
                                startActivity(itt);
                                break;
                            case 2:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.Jingdong);
                                Intent ittt = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                ittt.putExtra("shop", "1");
                                startActivity(ittt);
                                break;
                            case 3:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.vip);
                                Intent itttt = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                itttt.putExtra("shop", "1");
                                startActivity(itttt);
                                break;
                            case 4:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.jumeiyoupin);
                                Intent it5 = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                it5.putExtra("shop", "1");
                                startActivity(it5);
                                break;
                            case 5:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.a1688);
                                Intent it6 = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                it6.putExtra("shop", "1");
                                startActivity(it6);
                                break;
                            case 6:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.dangdang);
                                Intent it7 = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                it7.putExtra("shop", "1");
                                startActivity(it7);
                                break;
                            case 13:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.amazon);
                                Intent it8 = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                it8.putExtra("shop", "1");
                                startActivity(it8);
                                break;
                            case 8:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.mogujie);
                                Intent it9 = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                it9.putExtra("shop", "1");
                                startActivity(it9);
                                break;
                            case 9:
                                SPUtil.putObject(AlertPurchaseActivity.this, "url", Shop_url.meilishuo);
                                Intent it10 = new Intent(AlertPurchaseActivity.this, ShoppingActivity.class);
                                it10.putExtra("shop", "1");
                                startActivity(it10);
                                break;
                        }
                    }
                });
                return vh.converView;
            }
        });

    }

    private void indata() {
        // Token is read again here so each request sends the value currently saved.
        loadinProgress.show();
        token = (String) SPUtil.getString(this, "token");
        Map<String,String> map = new HashMap<String, String>();
        // Always asks for page "2"; no other page is requested.
        map.put("page", "2");
        map.put("api_token",token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://shop.example/index.php?route=api/exhibition/product", map, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String response) {
                Gson gson = new Gson();
                // The Gson parse happens before any check, so the response body must hold JSON
                // that fits Alter_Shop_Resp.
                Alter_Shop_Resp resp = gson.fromJson(response, Alter_Shop_Resp.class);
                // Dismissed before the code check so the progress view closes whatever code comes
                // back; codes other than 1, 0 and -1 do nothing more.
                loadinProgress.dismiss();
                if (resp.getCode() == 1) {
                    listbean = resp.getResult();
                    inlist();
                } else if (resp.getCode() == 0) {
                    Utils.showToastInUI(AlertPurchaseActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    // Code -1 asks Apitoken for a new token and shows a retry message; the product
                    // list is not requested again.
                    Apitoken.gettoken(AlertPurchaseActivity.this);
                    Utils.showToastInUI(AlertPurchaseActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
            @Override
            public void getError(Exception e) {
                // Network failure: close the progress view and show a timeout message.
                loadinProgress.dismiss();
                Utils.showToastInUI(AlertPurchaseActivity.this, "连接服务器超时");
            }
        });
    }

    private void inlist() {
        // Returns without an adapter when the grid field is null, as it is once the binding's
        // unbind has cleared it.
        if(myGridView_puichase==null){
            return;
        }
        myGridView_puichase.setAdapter(new listAdapter(listbean));
    }
    /**
     * Product grid adapter using the view-holder pattern: views are found once per inflated row
     * and then reused from the tag.
     */
    private class listAdapter extends BaseAdapter {

        /**
         * Shadows the activity field; the adapter keeps the list it was built with.
         */
        private  List<Alter_Shop_Resp.ResultBean>listbean;
        public listAdapter(List<Alter_Shop_Resp.ResultBean> listbean) {
            this.listbean = listbean;
        }
        @Override
        public int getCount() {
            // A null list shows an empty grid instead of failing.
            return listbean == null ? 0 : listbean.size();
        }

        @Override
        public Object getItem(int position) {
            return listbean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(AlertPurchaseActivity.this, R.layout.item_alterhome_list, null);
                holder.iv_alterhome_map = view.findViewById(R.id.iv_alterhome_map);
                holder.tv_alterhome_name = view.findViewById(R.id.tv_alterhome_name);
                holder.tv_alterhome_price = view.findViewById(R.id.tv_alterhome_price);
                holder.tv_home_goods_title = view.findViewById(R.id.tv_home_goods_title);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();

            }
            // The goods title is hidden on every bind, so recycled rows never show it.
            holder.tv_home_goods_title.setVisibility(View.GONE);
            Glide.with(AlertPurchaseActivity.this).load(listbean.get(position).getPict_url()).placeholder(R.drawable.default60).error(R.drawable.default60)
                    .into(holder.iv_alterhome_map);
            // Price is shown as "¥" followed by getZk_final_price.
            holder.tv_alterhome_price.setText("¥"+listbean.get(position).getZk_final_price());
            holder.tv_alterhome_name.setText(listbean.get(position).getTitle());
            // The click reads the item at this row's final position, saves its getItem_url under
            // "url" and opens ShoppingDetailActivity.
            holder.iv_alterhome_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    String topbar_url = listbean.get(position).getItem_url();
                    SPUtil.putObject(AlertPurchaseActivity.this, "url", topbar_url);
                    Intent intent = new Intent(AlertPurchaseActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("shop","1");
                    startActivity(intent);
                }
            });
            return view;
        }
    }
    /**
     * Holds the row's views after the first lookup so later binds skip findViewById.
     */
    private class ViewHolder {

        ImageView iv_alterhome_map;
        TextView tv_alterhome_name,tv_alterhome_price,tv_home_goods_title;
    }
    /**
     * Both ids are wired to this method by the binding class through debounced click listeners.
     */
    @OnClick({R.id.ll_back, R.id.tv_purchase_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_purchase_guide:
                Intent intent = new Intent(AlertPurchaseActivity.this, AlertFirstPurchaseActivity.class);
                // NEW_TASK starts the guide in a new task when needed, and EXCLUDE_FROM_RECENTS
                // keeps that task off the recent apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                break;
        }
    }
}

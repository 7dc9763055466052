/*
 * Shows one discover article and the goods tied to it. onCreate reads the article id from the
 * launching intent, hides the scroll view and calls articleGoods. articleGoods posts the id and
 * token; on a success code it stores the reply in dataModel and calls initView. initView fills the
 * header views and gives the list an adapter and a click listener, both of which read dataModel by
 * position, so dataModel must be set before initView runs. Tapping a goods row saves its URL with
 * SPUtil and opens one of two shopping screens.
 */
package com.bravario.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Discover_Detail_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;
import com.bravario.myapplication.view.MyListview;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.Map;

public class DiscoverDetailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.iv_discover_detail_icon)
    ImageView iv_discover_detail_icon;
    @BindView(R.id.iv_discover_detail_title)
    TextView iv_discover_detail_title;
    @BindView(R.id.iv_discover_detail_content)
    TextView iv_discover_detail_content;
    @BindView(R.id.iv_discover_detail_date)
    TextView iv_discover_detail_date;
    @BindView(R.id.lv_discover_detail_list)
    MyListview lv_discover_detail_list;
    @BindView(R.id.discoverDetail_ScrollView)
    ScrollView discoverDetail_ScrollView;
    private String token;
    private KProgressHUD kProgressHUD;
    private KProgressView loadinProgress;
    /**
     * Id of the article to load, taken from the intent extra 'article_id'; it is null if the
     * launcher did not set that extra.
     */
    String article_id;
    /**
     * Set only on a success reply; every read in initView, the adapter and the click listener
     * depends on it.
     */
    private Discover_Detail_Resp.ResultData dataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_detail);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        article_id = getIntent().getStringExtra("article_id");
        toptitle.setText(R.string.Find_details);


        loadinProgress= new KProgressView(this,true);
        // Content stays hidden until articleGoods gets code 0, so any other reply or a network
        // error leaves only the top bar visible.
        discoverDetail_ScrollView.setVisibility(View.GONE);
        articleGoods();
    }
    private void articleGoods() {

        loadinProgress.show();
        // The token is read again on each request rather than kept from an earlier call.
        token =SPUtil.getString(this,"token");
        final Map map = new HashMap<>();
        map.put("article_id", article_id);
        map.put("api_token",token);

        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/app_discover_goods/articleGoods",
                map, new HttpsOkUtils.HttpsOkUtilsInterface() {
                    @Override
                    public void getResponse(String response) {
                        // Dismissed first, so the progress view closes whatever code comes back.
                        loadinProgress.dismiss();


                        // If the body is not JSON that fits Discover_Detail_Resp, Gson throws
                        // here, after the progress view is already gone.
                        Discover_Detail_Resp resp = new Gson().fromJson(response, Discover_Detail_Resp.class);
                        // Code 0 is the only success value. Code -1 renews the token and asks for a
                        // retry, code 2 says there is nothing more; any other code shows the
                        // server's message as a toast. The content stays hidden.
                        if (resp.getCode() == 0) {
                            discoverDetail_ScrollView.setVisibility(View.VISIBLE);
                            dataModel = resp.getData();
                            // initView must follow the dataModel assignment, since it dereferences
                            // dataModel and its article directly.
                            initView();

                        }else if (resp.getCode()!=-1 && resp.getCode() != 2){
                            Utils.showToastInUI(DiscoverDetailActivity.this, resp.getMsg());
                        }else if (resp.getCode() == -1) {
                            Apitoken.gettoken(DiscoverDetailActivity.this);
                            Utils.showToastInUI(DiscoverDetailActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }else  if (resp.getCode() == 2){
                            Utils.showToastInUI(DiscoverDetailActivity.this, "没有更多数据了");
                        }
                    }

                    @Override
                    public void getError(Exception e) {
                        // Every failure shows the same timeout toast whatever the exception type,
                        // and the content stays hidden.
                        loadinProgress.dismiss();
                        Log.e("321", "------- e " + e);
                        Utils.showToastInUI(DiscoverDetailActivity.this, "连接服务器超时");
                    }
                });
    }

    /**
     * Fills the article header, then builds the goods list. The article and goods text fields are
     * parsed as HTML, so their tags are rendered rather than shown literally.
     */
    private void initView() {
        Glide.with(DiscoverDetailActivity.this).load(dataModel.getArticle().getPicture()).placeholder(R.drawable.default60).error(R.drawable.default60).into(iv_discover_detail_icon);
        iv_discover_detail_title.setText(dataModel.getArticle().getTitle());
        iv_discover_detail_date.setText(dataModel.getArticle().getDate_added());
        iv_discover_detail_content.setText(Html.fromHtml(dataModel.getArticle().getContent()));
        // The adapter keeps no copy of the goods; each call reads dataModel.getGoods() again, so
        // the list size and row contents follow whatever dataModel holds.
        lv_discover_detail_list.setAdapter(new BaseAdapter() {
            // Row views are kept in adapter fields but reassigned on every getView call, so they
            // only refer to the row being bound at that moment.
            TextView tv_find_detail_name;
            TextView tv_find_detail_name_content;
            ImageView iv_detail_photo;
            ImageView iv_shopping_img;
            TextView tv_shopping_detail_name;
            TextView tv_shopping_price;
            TextView tv_check_detail;

            @Override
            public int getCount() {
                return dataModel.getGoods().size();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The holder is built from convertView and the row layout, and its converView is
                // the view returned at the end of this method.
                CommonViewHolder viewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(),
                        R.layout.discover_detail_layout);
                tv_find_detail_name = viewHolder.getView(R.id.tv_find_detail_name, TextView.class);
                tv_find_detail_name_content = viewHolder.getView(R.id.tv_find_detail_name_content, TextView.class);
                iv_detail_photo = viewHolder.getView(R.id.iv_detail_photo, ImageView.class);
                iv_shopping_img = viewHolder.getView(R.id.iv_find_shopping_img, ImageView.class);
                tv_shopping_detail_name = viewHolder.getView(R.id.tv_shopping_detail_name, TextView.class);
                tv_shopping_price = viewHolder.getView(R.id.tv_shopping_price, TextView.class);
                tv_check_detail = viewHolder.getView(R.id.tv_find_check_detail_btn, TextView.class);
                tv_find_detail_name.setText(dataModel.getGoods().get(position).getTitle());
                tv_find_detail_name_content.setText(Html.fromHtml(dataModel.getGoods().get(position).getContent()));
                // Both images use the same placeholder and error drawable, so a missing or failing
                // URL shows the default picture.
                Glide.with(DiscoverDetailActivity.this).load(dataModel.getGoods().get(position).getPicture()).placeholder(R.drawable.default60).error(R.drawable.default60).into(iv_detail_photo);
                Glide.with(DiscoverDetailActivity.this).load(dataModel.getGoods().get(position).getGoods_picture()).placeholder(R.drawable.default60).error(R.drawable.default60).into(iv_shopping_img);
                tv_shopping_detail_name.setText(dataModel.getGoods().get(position).getGoods_name());
                // The price gets the currency sign and a space in front, e.g. price 12.50 gives '¥
                // 12.50'; the helper on the next line is then given that text and the sign.
                tv_shopping_price.setText("¥ " + dataModel.getGoods().get(position).getGoods_price());
                StringUtils.setTextSize(tv_shopping_price.getText().toString(),"¥",1,tv_shopping_price);


                return viewHolder.converView;
            }
        });
        lv_discover_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the goods list directly, so position 0 is the first
                // goods item.
                String urlContinue = dataModel.getGoods().get(position).getGoods_url();
                // URLs containing either of the two marked substrings open ShoppingDetailActivity,
                // and all others open ShoppingActivity. Both branches store the URL under 'url'
                // rather than in the intent and pass shop=1, so the two paths differ only in the
                // target class.
                if (urlContinue.contains("taobao") || urlContinue.contains("tmall")){
                    SPUtil.putObject(DiscoverDetailActivity.this,"url",urlContinue);
                    Intent intent = new Intent(DiscoverDetailActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("shop","1");
                    startActivity(intent);
                }else {
                    SPUtil.putObject(DiscoverDetailActivity.this,"url", urlContinue);
                    Intent intent = new Intent(DiscoverDetailActivity.this, ShoppingActivity.class);
                    intent.putExtra("shop","1");
                    startActivity(intent);
                }

            }
        });
        // Resets the scroll after the content is set, so the page opens at the header.
        discoverDetail_ScrollView.scrollTo(0,0);
    }
    /**
     * Bound to the back icon, the back text and the title. The two back views close the screen;
     * the title matches no case, so a click on it has no effect.
     */
    @OnClick({R.id.back, R.id.tv_back, R.id.toptitle})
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

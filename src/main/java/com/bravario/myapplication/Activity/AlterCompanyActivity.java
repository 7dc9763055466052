/*
 * Shows a list of express companies fetched from the server and hands the row the user taps back
 * to the calling activity. onCreate binds the views, reads customerid and token from SPUtil, sets
 * up a progress HUD and the row click handler, and then calls into to post the request. The
 * response is parsed with Gson. Code 1 stores the list and sets the adapter, 0 shows the server's
 * message, and -1 asks Apitoken for a token and tells the user to retry. A tap puts that row's
 * name and code into the result Intent and finishes. The back controls finish without a result.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.AletrCompenyResp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlterCompanyActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_company_od)
    ListView lvCompanyOd;

    /**
     * Set only when the server answers with code 1; the row click handler indexes it, and the
     * adapter holds the same list reference.
     */
    private List<AletrCompenyResp.ResultBean> result;
    private String customerId;
    private String token;
    private KProgressHUD kProgressHUD;
    private Intent mIntent;
    /**
     * Nothing here assigns it, so setResult always receives 0.
     */
    private int resultCode = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_company);
        // Binding must come after setContentView, because views are looked up under the window's
        // decor view and missing ids throw.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText("快递公司");
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        kProgressHUD = new KProgressHUD(AlterCompanyActivity.this);
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        lvCompanyOd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Rows exist only after result has been filled and the adapter set, so position is
                // a valid index here and matches the order the adapter draws.
                String name = result.get(position).getName();
                String code = result.get(position).getCode();
                mIntent = new Intent();
                mIntent.putExtra("name", name);
                mIntent.putExtra("code", code);
                // The caller receives the chosen company under the extra keys name and code;
                // finish then returns control to it.
                setResult(resultCode, mIntent);
                finish();

            }
        });

        into();
    }

    private void into() {
        // Read again from SPUtil rather than reusing the field, so a token stored since onCreate
        // is the one sent.
        token = SPUtil.getString(AlterCompanyActivity.this, "token");
        Map<String, String> params = new HashMap<>();
        params.put("api_token", token);

        HttpsOkUtils.httpsOkUtilsPostRequest(AlterCompanyActivity.this, "https://www.storefront.example/index.php?route=api/exhibition/express_list", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getError(Exception e) {
                LogUtils.e("321", "----   likely  e " + e);
                Utils.showToastInUI(AlterCompanyActivity.this, "连接服务器超时");
            }

            @Override
            public void getResponse(String response) {
                //加载数据
                LogUtils.e("321", "----   likely   " + response);
                // Malformed JSON makes Gson throw here, and a code other than 1, 0 or -1 matches
                // no branch, so nothing changes on screen.
                AletrCompenyResp resp = new Gson().fromJson(response, AletrCompenyResp.class);
                if (resp.getCode() == 1) {
                    result = resp.getResult();
                    lvCompanyOd.setAdapter(new ListAdapter(result));
                } else if (resp.getCode() == 0) {
                    Utils.showToastInUI(AlterCompanyActivity.this, resp.getMsg());
                } else if (resp.getCode() == -1) {
                    // The list is not requested again after this call, so the user must repeat the
                    // action to load companies.
                    Apitoken.gettoken(AlterCompanyActivity.this);
                    Utils.showToastInUI(AlterCompanyActivity.this, "由于您长时间没有使用手机，请重试操作");
                }
            }
        });

    }

    //适配器的类
    private class ListAdapter extends BaseAdapter {
        /**
         * The same list object the activity stores in result, not a copy, so indexes match between
         * drawing and tapping.
         */
        private List<AletrCompenyResp.ResultBean> result;

        public ListAdapter(List<AletrCompenyResp.ResultBean> result) {
            this.result = result;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so the ListView simply shows nothing.
            return result == null ? 0 : result.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // convertView is null only when the ListView has no recycled row; a reused row keeps
            // its Holder in the tag, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_declare, null);
                holder = new Holder();
                holder.ll_declare = (LinearLayout) convertView.findViewById(R.id.ll_declare);
                holder.name = (TextView) convertView.findViewById(R.id.tv_declare_name);
                convertView.setTag(holder);

            } else {
                holder = (Holder) convertView.getTag();
            }
            // Only the name is drawn; the code stays in the list and is read when the row is
            // tapped.
            holder.name.setText(result.get(position).getName());
            return convertView;
        }


    }

    public class Holder {
        LinearLayout ll_declare;
        TextView name;

    }


    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both ids finish without calling setResult, so the caller gets a cancelled result with no
        // extras.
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

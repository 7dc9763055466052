/*
 * Fetches the list of express companies from the shop API and shows it in a ListView, then hands
 * the picked company back to the calling screen. onCreate reads the saved customer id and token,
 * builds the loading HUD and calls inlist, whose HTTP callback fills the shared result list and
 * sets the adapter. The item-click listener and the two back views both finish the activity with
 * result code 1. A picked row puts its name and code into the "name" and "country_id" extras.
 * Backing out puts empty strings into the same extras.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.bravario.myapplication.bean.Aletr_Company_Resp;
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

public class AletrCompanyActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_company)
    ListView lvCompany;
    /**
     * Built in onCreate before inlist runs, because inlist calls show() on it straight away.
     */
    private KProgressHUD kProgressHUD;
    private String customerid;
    private String token;
    private Intent mIntent;
    /**
     * Shared by the network callback, which fills it, and the item-click listener, which reads
     * from it. It stays null until a response with code 1 arrives.
     */
    private List<Aletr_Company_Resp.ResultBean> result;
    /**
     * The same value 1 goes back to the caller for a pick and for a back press. The caller tells
     * them apart only by whether the extras are empty.
     */
    private int resultCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_company);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        //显示 顶部内容
        toptitle.setText("快递公司");
        //获取 本地 customerid  token
        customerid = SPUtil.getString(AletrCompanyActivity.this, "customerid");
        token = SPUtil.getString(AletrCompanyActivity.this, "token");
        //蛙趴提示
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Starts the request; the list stays empty until the asynchronous response arrives.
        inlist();
        lvCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The clicked position indexes straight into the shared result list. This matches
                // the adapter, which shows that same list in the same order.
                String name = result.get(position).getName();
                String code = result.get(position).getCode();
                mIntent = new Intent();
                mIntent.putExtra("name", name);
                // The company code travels under the key "country_id", the same key the back
                // buttons fill with "".
                mIntent.putExtra("country_id", code);
                setResult(resultCode, mIntent);
                finish();
            }
        });
    }


    //请求快递公司列表
    private void inlist() {
        //显示加载提示
        kProgressHUD.show();
        //赋值
        token = SPUtil.getString(this, "token");
        Map<String, String> params = new HashMap<>();
        // The stored api_token is the only request parameter, so an empty saved token is sent as
        // it is.
        params.put("api_token", token);
        HttpsOkUtils
                .httpsOkUtilsPostRequest(this, "https://www.shop.example/index.php?route=api/exhibition/express_list", params, new HttpsOkUtils.HttpsOkUtilsInterface() {

                    @Override
                    public void getError(Exception e) {
                        // On a network failure the HUD is closed and a timeout toast is shown. The
                        // list keeps whatever it showed before.
                        kProgressHUD.dismiss();//取消蛙趴
                        Log.e("js", "-------- e " + e);
                        Utils.showToastInUI(AletrCompanyActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void getResponse(String response) {
                        LogUtils.e("321", "----------  hah  " + response);
                        //接收响应信息
                        Gson gson = new Gson();
                        // The whole body is mapped onto Aletr_Company_Resp; the numeric code field
                        // below picks one of three branches, and any other code only closes the
                        // HUD.
                        Aletr_Company_Resp aletr_company_resp = gson.fromJson(response, Aletr_Company_Resp.class);
                        //取消蛙趴
                        kProgressHUD.dismiss();

                        //如果错误码是1的话
                        if (aletr_company_resp.getCode() == 1) {
                            // Code 1 is success: the shared list is replaced and a fresh adapter
                            // is set on it.
                            result = aletr_company_resp.getResult();
                            lvCompany.setAdapter(new ListAdapter(result));
                            //如果错误吗式0
                        } else if (aletr_company_resp.getCode() == 0) {
                            // Code 0 shows the server's own message text.
                            Utils.showToastInUI(AletrCompanyActivity.this, aletr_company_resp.getMsg());
                            //判断错误吗式-1
                        } else if (aletr_company_resp.getCode() == -1) {
                            //重新 请求token
                            Apitoken.gettoken(AletrCompanyActivity.this);
                            // Code -1 asks Apitoken for a new token and tells the user to retry.
                            // The list is not requested again here.
                            Utils.showToastInUI(AletrCompanyActivity.this, "由于您长时间没有使用手机，请重试操作");
                        }
                    }
                });

    }

    @OnClick({R.id.back,  R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back views do the same thing: return empty name and country_id extras with result
        // code 1.
        switch (view.getId()) {
            case R.id.back:
                //点击返回
                mIntent = new Intent();
                mIntent.putExtra("name", "");
                mIntent.putExtra("country_id", "");
                setResult(resultCode, mIntent);
                finish();

                break;
            case R.id.tv_back:
                mIntent = new Intent();
                mIntent.putExtra("name", "");
                mIntent.putExtra("country_id", "");
                setResult(resultCode, mIntent);
                finish();

                break;
        }
    }

    //数据适配器
    private class ListAdapter extends BaseAdapter {

        /**
         * Holds the list it was created with, so a later reload needs a new adapter, which the
         * success branch provides.
         */
        private List<Aletr_Company_Resp.ResultBean> result;

        public ListAdapter(List<Aletr_Company_Resp.ResultBean> result) {
            this.result = result;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of failing.
            return result == null ? 0 : result.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than a company; the click listener reads the
            // company from the activity's list instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            Holder holder;
            // Rows are inflated only when no recycled view is offered; a recycled row gets its
            // Holder back from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_declare, null);
                holder = new Holder();
                holder.ll_declare = (LinearLayout) convertView.findViewById(R.id.ll_declare);
                holder.name = (TextView) convertView.findViewById(R.id.tv_declare_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Only the company name is shown; the code is read at click time.
            holder.name.setText(result.get(position).getName());
            return convertView;
        }
    }

    /**
     * Caches a row's views in its tag so getView doesn't look them up again on reuse.
     */
    public class Holder {
        LinearLayout ll_declare;
        TextView name;

    }
}

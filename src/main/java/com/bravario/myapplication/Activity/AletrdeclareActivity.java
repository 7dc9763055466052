/*
 * Lets the user pick a declaration category from a list sent by the server, and hands the chosen
 * name back to the activity that started it. onCreate binds the views, reads the token from
 * preferences and calls inlist. inlist posts the token, parses the reply with Gson and, on code 1,
 * stores the list in result and attaches a ListAdapter over it. Tapping a row or either back view
 * sets a result carrying a "name" extra and finishes; the back views send an empty name.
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
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Alter_declare;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AletrdeclareActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_declare)
    ListView lvDeclare;
    private String customerid;
    private String token;
    /**
     * Filled only by a code 1 reply. The row click listener indexes this same list, and the
     * indexes line up with the rows because the adapter is built from it.
     */
    private List<Alter_declare.ResultBean> result;
    /**
     * Never changes from 0, the value of Activity.RESULT_CANCELED. Every exit returns this same
     * code, so callers tell a pick from a back press by whether "name" is empty.
     */
    private int resultCode= 0;
    private KProgressHUD kProgressHUD;
    private KProgressView loadinProgress;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletrdeclare);
        // Has to follow setContentView, because binding searches the window's decor view and
        // throws when a bound id is absent. toptitle is used on the lines just after.
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Declare_Type);
        customerid = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this,"token");
        loadinProgress = new KProgressView(this,true);
        inlist();
        lvDeclare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index, and it matches the list index because getView shows
                // result.get(position) for each row.
                String name = result.get(position).getName();
                String cid = result.get(position).getCid();
                mIntent = new Intent();
                mIntent.putExtra("name", name);
                setResult(resultCode, mIntent);
                finish();
            }
        });
    }

    private class ListAdapter extends BaseAdapter {
        private List<Alter_declare.ResultBean> result;
        public ListAdapter(List<Alter_declare.ResultBean> result) {
            this.result = result;
        }

        @Override
        public int getCount() {
            // A null list, as when the reply carried no result, shows as an empty list rather than
            // failing.
            return result==null?0:result.size();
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
            // convertView is non-null when the ListView recycles a row. The Holder kept in its tag
            // then saves repeating the findViewById lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_declare, null);
                holder = new Holder();

                holder.ll_declare = (LinearLayout) convertView.findViewById(R.id.ll_declare);
                holder.name = (TextView) convertView.findViewById(R.id.tv_declare_name);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.name.setText(result.get(position).getName());

            return convertView;
        }
    }

    public class Holder {
        LinearLayout ll_declare;
        TextView name;
    }

    private void inlist() {
        loadinProgress.show();
        // Read again at request time instead of relying on the value read in onCreate.
        token = SPUtil.getString(this,"token");
        Map<String, String> map = new HashMap<>();
        map.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(this, "https://www.store.example/index.php?route=api/product/declare_category", map, new HttpsOkUtils.HttpsOkUtilsInterface() {


            @Override
            public void getResponse(String response) {

                Alter_declare alter_declare = new Gson().fromJson(response, Alter_declare.class);
                // Dismissed before the code checks so the progress view closes on every parsed
                // reply. A code other than 1, 0 or -1 closes it and shows nothing else.
                loadinProgress.dismiss();
                if (alter_declare.getCode() == 1) {
                    result = alter_declare.getResult();
                    lvDeclare.setAdapter(new ListAdapter(result));
                }else if (alter_declare.getCode() == 0){
                    Utils.showToastInUI(AletrdeclareActivity.this, alter_declare.getMsg());
                }
                else if (alter_declare.getCode() == -1) {
                    // token expired: fetch a new one and ask the user to retry
                    Apitoken.gettoken(AletrdeclareActivity.this);
                    Utils.showToastInUI(AletrdeclareActivity.this, "由于您长时间没有使用手机，请重试操作");
                }


            }

            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Log.e("js", "-------- e " +e);
                // On a network failure the list stays empty and only a timeout message is shown;
                // the request is not retried.
                Utils.showToastInUI(AletrdeclareActivity.this, getString(R.string.server_connection_timeout));


            }
        });
    }

    /**
     * Both views run identical branches: an empty "name" with result code 0, then finish.
     */
    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mIntent = new Intent();
                mIntent.putExtra("name", "");
                setResult(resultCode, mIntent);
                finish();
                finish();
                break;
            case R.id.tv_back:
                mIntent = new Intent();
                mIntent.putExtra("name", "");
                setResult(resultCode, mIntent);
                finish();
                finish();
                break;
        }
    }

}

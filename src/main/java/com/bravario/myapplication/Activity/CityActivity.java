/*
 * Shows the cities of one zone and returns the chosen city to the activity that started this one.
 * onCreate reads the token from SPUtil and zone_id from the starting intent, then inlist posts
 * both to the city endpoint. Only when the reply has code 0 and at least one city does initViews
 * give each city a sort letter, sort the list, and attach the adapter and the side letter bar.
 * Tapping a city finishes with RESULT_OK; the back controls finish with result code 2 and an empty
 * name.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.CharacterParser;
import com.bravario.myapplication.base.CityAdapter;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.base.PinyinComparator;
import com.bravario.myapplication.base.SideBar;
import com.bravario.myapplication.bean.City_Resp;
import com.bravario.myapplication.bean.Natiom_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    private List<Natiom_Resp.ResultBean> SourceDateList;

    /**
     * Cities from the successful reply; null until inlist's callback fills it. After initViews it
     * is the sorted list handed to the adapter, and item clicks index it by position, relying on
     * the adapter keeping this order.
     */
    private List<City_Resp.ResultBean> result;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    @BindView(R.id.lv_city_list)
    ListView lv_city_list;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.tv_dialog)
    TextView dialog;
    private CityAdapter adapter;
    private Intent mIntent;
    private String customerId;
    private String token;
    private KProgressView loadinProgress;
    private KProgressHUD kProgressHUD;
    private String zone_id;
    private SideBar sideBar;
    private ListView sortListView;
    private String code;
    private boolean tryid;
    /**
     * Result code for the back controls. It differs from RESULT_OK (-1), so the caller can tell a
     * cancelled pick from a chosen city.
     */
    private int resultCode = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.Select_City);
        tvBack.setText("  ");
        customerId = SPUtil.getString(this, "customerid");
        token = SPUtil.getString(this, "token");
        loadinProgress = new KProgressView(this, true);
        zone_id = getIntent().getStringExtra("zone_id");
        // The list views are set up only after the request succeeds, so until then the screen has
        // no adapter and no side-bar listener.
        inlist();
    }

    /**
     * Called from the request callback once result holds at least one city.
     */
    private void initViews() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.tv_dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to a list position. A result of -1 means no city has
                // that letter, and the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        // sortListView and adapter are assigned after the side-bar listener is registered. The
        // listener reads them only when touched, by which time initViews has finished.
        sortListView = (ListView) findViewById(R.id.lv_city_list);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result carries "name" from getName_cn, "zone_id", and "name_en" from getName
                // for the tapped row.
                mIntent = new Intent();
                mIntent.putExtra("name", result.get(position).getName_cn());
                mIntent.putExtra("zone_id", result.get(position).getZone_id());
                mIntent.putExtra("name_en", result.get(position).getName());
                Log.e("321", "---------  id  " + result.get(position).getCountry_id() + "    name  " + result.get(position).getName());
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        // Letters are assigned before sorting, so each city already carries its section letter
        // when the list is ordered and passed to the adapter.
        result = filledData(result);
        Collections.sort(result, pinyinComparator);
        adapter = new CityAdapter(this, result);
        sortListView.setAdapter(adapter);
    }

    /**
     * Posts zone_id and api_token. Both the response callback and the error callback dismiss the
     * progress view.
     */
    private void inlist() {
        loadinProgress.show();
        Map<String, String> param = new HashMap<>();
        param.put("zone_id", zone_id);
        param.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(CityActivity.this, "https://www.shop.example/index.php?route=api/city", param, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String responseInfo) {
                City_Resp resp = new Gson().fromJson(responseInfo, City_Resp.class);
                loadinProgress.dismiss();
                // An empty list under code 0 and any non-zero code both leave the screen without a
                // list. The first shows a fixed toast, the second shows the server's msg.
                if (resp.getCode() == 0) {
                    if (resp.getData().size() > 0) {
                        result = resp.getData();
                        initViews();
                    } else {
                        Utils.showToastInUI(CityActivity.this, getString(R.string.No_corresponding_city));
                    }
                } else {
                    Utils.showToastInUI(CityActivity.this, resp.getMsg());
                }
            }

            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                Utils.showToastInUI(CityActivity.this, getString(R.string.server_connection_timeout));
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.back:/**两个按钮是同一个效果*/
                // Cancelling sets "name" to an empty string, so a caller reading it gets "" rather
                // than null.
                mIntent = new Intent();
                mIntent.putExtra("name", "");
                setResult(resultCode, mIntent);
                finish();
                break;
        }
    }


    /**
     * 为ListView填充数据
     */
    private List<City_Resp.ResultBean> filledData(List<City_Resp.ResultBean> result) {
        // Gives each city the upper-cased first character of the spelling returned for getName(),
        // or "#" when that character is not A–Z. For example, a spelling starting with "g" gives
        // "G", and one starting with "2" gives "#". The list is changed in place and returned.
        for (int i = 0; i < result.size(); i++) {
            City_Resp.ResultBean sortModel = result.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(sortModel.getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());

            } else {
                sortModel.setSortLetters("#");
            }
        }
        return result;


    }

    /**
     * 根据传入的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<City_Resp.ResultBean> filterDateList = new ArrayList<>();

        // An empty filter shows the whole result list. Otherwise a city stays when getName()
        // contains filterStr or its spelling starts with it, both compared case-sensitively; for
        // example, "an" keeps any name containing "an".
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = result;
        } else {
            filterDateList.clear();
            for (City_Resp.ResultBean sortModel : result) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        adapter.updateListView(filterDateList);
    }
}

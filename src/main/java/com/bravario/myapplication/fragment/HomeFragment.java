/*
 * Builds the home page. It inflates the layout, binds its views, makes the top input non-focusable
 * and fetches the category list once from onCreateView. The reply body is parsed with Gson, and
 * its list is handed to a vertical RecyclerView through RecyclerViewAdapter. A cancellable
 * spinning HUD covers the wait and is dismissed on both success and error. The screen width is
 * read on creation, and a dp-to-px helper rounds to whole pixels.
 */
package com.bravario.myapplication.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.HorizontalAdapter;
import com.bravario.myapplication.adapter.RecyclerViewAdapter;
import com.bravario.myapplication.bean.HomeFragment_Resp;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFragment extends Fragment {

    @BindView(R.id.home_et_input)
    EditText homeEtInput;
    @BindView(R.id.home_ll_helptran)
    LinearLayout homeLlHelptran;
    @BindView(R.id.home_ll_storageat)
    LinearLayout homeLlStorageat;
    @BindView(R.id.homebase_et_input)
    EditText homebaseEtInput;
    @BindView(R.id.homebase_iv_message)
    ImageView homebaseIvMessage;
    @BindView(R.id.recylcerview)
    RecyclerView recylcerview;

    private RecyclerView hor_recyclerview;

    private View car_idcard;
    Unbinder unbinder;

    private KProgressHUD kProgressHUD;

    /**
     * Width of the default display in pixels, filled by basicParamInit.
     */
    private int screenWidth;


    /**
     * Set from the reply's list on each successful load and passed to the adapter.
     */
    private List<HomeFragment_Resp.ResultBean.ListBean> homelist;
    private List<HomeFragment_Resp.ResultBean.ListBean.SpecialRecommendTopicsBean.SpecialRecommendProductsBean> intlist;

    private HorizontalAdapter recycleAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout_ attributes on the XML root are not applied at
        // this point.
        car_idcard = inflater.inflate(R.layout.home_layout, null);
        unbinder = ButterKnife.bind(this, car_idcard);

        // The field cannot take focus, so tapping it opens no keyboard.
        homeEtInput.setFocusable(false);
        kProgressHUD =new KProgressHUD(getActivity());
        // Cancellable lets the back key close the HUD; dim 0.5 darkens the screen behind it by
        // half.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel("加载中，请稍后...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // into must come after the binding and the HUD setup, because it shows the HUD and its
        // reply fills recylcerview.
        into();
        basicParamInit();
        return car_idcard;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.homebase_iv_message, R.id.home_ll_helptran, R.id.home_ll_storageat})
    public void onViewClicked(View view) {
        view.getId();
    }

    private void into() {
        kProgressHUD.show();
        // Posts to the category route with no parameters; the body is turned into a
        // HomeFragment_Resp before onResponse runs.
        OkHttpUtils.post().url("https://www.shopapi.example/index.php?route=app/category").build().execute(new Callback<HomeFragment_Resp>() {
            @Override
            public HomeFragment_Resp parseNetworkResponse(Response response) throws Exception {
                // An OkHttp body can be read only once, so it is taken as a string and then handed
                // to Gson.
                String data = response.body().string();
                Gson gson = new Gson();
                HomeFragment_Resp homeFragment_resp = gson.fromJson(data, HomeFragment_Resp.class);
                return homeFragment_resp;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Dismissed before the page check, so the HUD closes even when the page is gone.
                kProgressHUD.dismiss();
                // The page may have been left before the answer; then nothing is shown.
                if (getActivity() == null) {
                    return;
                }
                Utils.showToastInUI(getActivity(), "连接服务器超时");
            }

            @Override
            public void onResponse(HomeFragment_Resp response) {
                kProgressHUD.dismiss();
                // A null recylcerview means onDestroyView has unbound the views, so there is
                // nothing left to fill.
                if (recylcerview == null) {
                    return;
                }
                // A response without a result is reported as an error.
                if (response == null || response.getResult() == null) {
                    Utils.showToastInUI(getActivity(), "连接服务器超时");
                    return;
                }
                HomeFragment_Resp.ResultBean resultBean = response.getResult();
                homelist = resultBean.getList();
                initRecyclerView();

            }
        });
    }

    // 获取屏幕宽度
    private void basicParamInit() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The current width in pixels, for example 1080 on a 1080x1920 screen held upright.
        screenWidth = outMetrics.widthPixels;
    }

    // 初始化recyclerview
    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        recylcerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recylcerview.setBackgroundResource(R.color.white);
        // The cast holds because Gson builds List fields as ArrayList. A new adapter replaces the
        // old one on each load.
        recylcerview.setAdapter(new RecyclerViewAdapter((ArrayList<HomeFragment_Resp.ResultBean.ListBean>) homelist, getActivity()));
    }

    /**
     * dp转px
     */
    private int dip2px(float dp) {
        // applyDimension multiplies dp by the display density, and the added 0.5 makes the int
        // cast round to the nearest pixel: at density 2.75, 10dp gives 27.5, plus 0.5 is 28.0, so
        // the result is 28.
        int i = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5f);
        return i;
    }
}

/*
 * Shows one category's article list in a pull-to-refresh list and opens an article's detail page
 * on tap. initdiscover_goods loads the list behind a progress view on creation, and again from
 * onResume while dataList is still null. inrefresh sends the same request from both the pull-down
 * and pull-up gestures. Both store the reply in dataList, which the adapter built by initView
 * reads each time it draws. Reply codes decide the rest: 0 carries data, -1 renews the token, 2
 * means no more data, and any other code shows the server's message.
 */
package com.bravario.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.base.KProgressView;
import com.bravario.myapplication.bean.Discover_List_Resp;
import com.bravario.myapplication.http.Apitoken;
import com.bravario.myapplication.utils.BuildConfig;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.HttpsOkUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverlistFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_discover_list)
    ListView lv_discover_list;
    private View discoverView;
    private KProgressHUD kProgressHUD;
    private String token;
    /**
     * Null until a code-0 reply arrives, and replaced whole by each later one. onResume treats
     * null as the sign to load again.
     */
    private List<Discover_List_Resp.ResultData> dataList;
    /**
     * Shown only around the first load; refresh and load-more rely on the layout's own indicators
     * instead.
     */
    private KProgressView loadinProgress;
    /**
     * Sent with every request; onCreateView overwrites it from the arguments bundle.
     */
    String category_id;

    Unbinder unbinder;

    public DiscoverlistFragment() {
    }

    /**
     * The value given here is replaced in onCreateView by the arguments' "category_id", so the
     * arguments must carry that key either way.
     */
    public DiscoverlistFragment(String category_id) {
        this.category_id = category_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        discoverView = inflater.inflate(R.layout.fragment_discoverlist, container, false);
        unbinder = ButterKnife.bind(this, discoverView);
        loadinProgress = new KProgressView(getActivity(), true);
        // Pull-down and pull-up both call inrefresh; the flag only decides which indicator gets
        // finished.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                inrefresh(refreshlayout, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                inrefresh(refreshLayout, false);
            }
        });
        category_id = getArguments().getString("category_id");
        // loadinProgress must already exist here, because initdiscover_goods shows it before
        // sending.
        initdiscover_goods();
        return discoverView;
    }

    /**
     * Installs a new adapter over dataList, along with the tap handler. It returns at once when
     * lv_discover_list is null, as it is after onDestroyView unbinds, so a reply that lands after
     * the page closed draws nothing.
     */
    private void initView() {
        if (lv_discover_list == null) {
            return;
        }

        lv_discover_list.setAdapter(new BaseAdapter() {

            // Set afresh in each getView call, so they only hold the row currently being drawn.
            private ImageView iv_discover_img;
            private TextView tv_discover_name;
            private TextView tv_discover_content;

            @Override
            public int getCount() {
                // Read at draw time, so the count follows whichever list dataList points to when
                // the ListView asks.
                return dataList.size();
            }

            @Override
            public Object getItem(int i) {
                // Item and id are both just the position; the click handler looks the row up in
                // dataList itself.
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View convertView, ViewGroup parent) {
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.discover_list_layout);
                iv_discover_img = commonViewHolder.getView(R.id.iv_discover_img, ImageView.class);
                tv_discover_name = commonViewHolder.getView(R.id.tv_discover_name, TextView.class);
                tv_discover_content = commonViewHolder.getView(R.id.tv_discover_content, TextView.class);
                // default60 shows while the picture loads and stays if loading fails, so a reused
                // row does not keep the previous row's image.
                Glide.with(getActivity())
                        .load(dataList.get(i).getPicture())
                        .placeholder(R.drawable.default60)
                        .error(R.drawable.default60).into(iv_discover_img);
                tv_discover_name.setText(dataList.get(i).getTitle());
                tv_discover_content.setText(dataList.get(i).getDesc());

                return commonViewHolder.converView;
            }
        });

        lv_discover_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes dataList directly, since no header rows are added. The flags
                // start the detail page as a new task that is kept out of the recents list.
                Intent intent = new Intent(getActivity(), DiscoverDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("article_id", dataList.get(i).getArticle_id());
                getActivity().startActivity(intent);
            }
        });

    }

    private void initdiscover_goods() {
        loadinProgress.show();
        // The token is read from preferences on every call, so a token stored since the last
        // request is the one sent.
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> params = new HashMap<>();
        params.put("category_id", category_id);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shopapi.example/index.php?route=api/app_discover_goods/article", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String s) {
                // Dismissed before parsing, so it closes whatever code comes back.
                loadinProgress.dismiss();
                Discover_List_Resp discoverListResp = new Gson().fromJson(s, Discover_List_Resp.class);
                if (discoverListResp.getCode() == 0) {
                    dataList = discoverListResp.getData();
                    // An empty list is stored but not drawn. Because dataList is then non-null,
                    // onResume does not ask again.
                    if (dataList.size() > 0) {
                        // Failures while building the adapter are caught; their trace is printed
                        // only in debug builds.
                        try {
                            initView();
                        } catch (Exception e) {
                            if (BuildConfig.DEBUG) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Any other code but -1 and 2 shows the server's msg as a toast. -1 renews the
                    // token.
                    if (discoverListResp.getCode() != -1 && discoverListResp.getCode() != 2) {
                        Utils.showToastInUI(getActivity(), discoverListResp.getMsg());
                    } else {
                        if (discoverListResp.getCode() == -1) {
                            // Asks for a new token and tells the user to retry; this request
                            // itself is not sent again.
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (discoverListResp.getCode() == 2) {
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                        }
                    }

                }
            }

            @Override
            public void getError(Exception e) {
                loadinProgress.dismiss();
                // The page may have been left before the answer; then nothing is shown.
                if (getView() == null) {
                    return;
                }
                Log.e("321","------- e "+e);
                Utils.showToastInUI(getActivity(), getString(R.string.server_connection_timeout));
            }
        });
    }


    /**
     * Asks for the category's list again. A code-0 reply replaces dataList and redraws it; the
     * response also decides whether the refresh or load-more indicator finishes as success or
     * failure.
     */
    private void inrefresh(final RefreshLayout refreshlayout, final boolean isrefresh) {
        // This is the same request as the first load, with no page or offset, so load-more fetches
        // the whole list again rather than a next part.
        token = SPUtil.getString(getActivity(), "token");
        Map<String, String> params = new HashMap<>();
        params.put("category_id", category_id);
        params.put("api_token", token);
        HttpsOkUtils.httpsOkUtilsPostRequest(getActivity(), "https://www.shopapi.example/index.php?route=api/app_discover_goods/article", params, new HttpsOkUtils.HttpsOkUtilsInterface() {
            @Override
            public void getResponse(String s) {
                Discover_List_Resp discoverListResp = new Gson().fromJson(s, Discover_List_Resp.class);
                if (discoverListResp.getCode() == 0) {
                    if (isrefresh) {
                        refreshlayout.finishRefresh(true);//传入false表示刷新失败
                    } else {
                        refreshlayout.finishLoadMore(true);
                    }
                    // The reply is the category's whole list, so it replaces the one shown.
                    dataList = discoverListResp.getData();
                    // Unlike the first load, an empty reply is drawn too, leaving the list blank.
                    initView();
                } else {
                    if (discoverListResp.getCode() != -1 && discoverListResp.getCode() != 2) {
                        if (isrefresh) {
                            refreshlayout.finishRefresh(false);//传入false表示刷新失败
                        } else {
                            refreshlayout.finishLoadMore(false);
                        }
                        Utils.showToastInUI(getActivity(), discoverListResp.getMsg());
                    } else {
                        if (discoverListResp.getCode() == -1) {
                            if (isrefresh) {
                                refreshlayout.finishRefresh(false);//传入false表示刷新失败
                            } else {
                                refreshlayout.finishLoadMore(false);
                            }
                            // The indicator finishes as failed before the token is renewed, so the
                            // user has to pull again once the new token is stored.
                            Apitoken.gettoken(getActivity());
                            Utils.showToastInUI(getActivity(), "由于您长时间没有使用手机，请重试操作");
                        } else if (discoverListResp.getCode() == 2) {
                            Utils.showToastInUI(getActivity(), "没有更多数据了");
                            // Code 2 counts as a success for the indicator; load-more uses the
                            // finish call without arguments.
                            if (isrefresh) {
                                refreshlayout.finishRefresh(true);
                            } else {
                                refreshlayout.finishLoadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void getError(Exception e) {
                // A failed request finishes the pending indicator with false, so the indicator
                // does not keep spinning, unless the page has been left.
                if (getView() == null) {
                    return;
                }
                Utils.showToastInUI(getActivity(), "连接服务器超时");
                if (isrefresh) {
                    refreshlayout.finishRefresh(false);//传入false表示刷新失败
                } else {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, lv_discover_list is null, so initView returns at once for replies that land
        // later.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Reloads while dataList is still null, for example after a failed first load or one
        // answered with a non-zero code.
        if (dataList == null) {
            initdiscover_goods();
        }
        super.onResume();
    }
}

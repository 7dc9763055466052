/*
 * Shows the customer's orders of purchase type "1" in a pull-to-refresh list, fetched page by page
 * from an order-search endpoint using the stored customer id and a page number. into() loads page
 * 1 behind a progress spinner and builds the adapter. Pulling down resets the page to 1 and
 * pulling up moves to the next page; both run GetDataTask, which replaces or extends the shared
 * result list. Each row offers cancel and pay buttons according to the order's flags: cancel posts
 * to a cancel endpoint and then reloads page 1, and pay opens PaymentsActivity. Tapping a row
 * opens OdDetailsActivity. Fields such as orderid, total, difference and getGoodsList are scratch
 * state that every row bind and click overwrites.
 */
package com.bravario.myapplication.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.Activity.OdDetailsActivity;
import com.bravario.myapplication.Activity.PaymentsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.OdCancel_Resp;
import com.bravario.myapplication.bean.OdCancel_Resp_josn;
import com.bravario.myapplication.bean.OdHotboom_Resp;
import com.bravario.myapplication.bean.OdHotboom_Resp_josn;
import com.bravario.myapplication.utils.CommonViewHolder;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bravario.myapplication.utils.LogUtils;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.utils.Utils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 热爆订单
 */

public class OdHotboomFragment extends Fragment {
	/**
	 * Filled in by ButterKnife.bind in onCreateView, so it must not be used before that call.
	 */
	@BindView(R.id.listview_travel_list)
	PullToRefreshListView mPullRefreshListView;
	/**
	 * Replaced by a new instance on every initList call. GetDataTask's response handler depends on
	 * an earlier initList having set it.
	 */
	private BaseAdapter mAdapter;
	/**
	 * Page number sent as the request's value. Page 1 replaces the list, and any higher page is
	 * appended to it.
	 */
	private int count;
	private KProgressHUD kProgressHUD;
	private View rootView;
	/**
	 * Shared list that the adapter reads by index. Page-1 loads replace it and later pages are
	 * added to its end.
	 */
	private List<OdHotboom_Resp.DataBean.ResultBean> result;
	/**
	 * Read once per view creation from SPUtil under the key "customerid" and sent with every
	 * request.
	 */
	private String customerId;
	/**
	 * Label for the order's purchase code. A code outside 1 to 4 leaves the label from the last
	 * bound row in place.
	 */
	private String productName;
	private List<OdHotboom_Resp.DataBean.ResultBean.GoodsListBean> getGoodsList;
	private String total;
	Unbinder unbinder;
	/**
	 * Order id that incancel sends. The cancel click sets it just before calling incancel, because
	 * every row bind also overwrites it.
	 */
	private String orderid;
	/**
	 * Price difference rounded to two decimals, recomputed for each bound row and on each top-up
	 * click.
	 */
	private double difference;
	private int iquantity;
	private DecimalFormat df;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching to the container; the container supplies only layout
		// parameters.
		rootView = inflater.inflate(R.layout.orderfragment_layout, container, false);
		unbinder = ButterKnife.bind(this, rootView);

		customerId = SPUtil.getString(getActivity(), "customerid");
		kProgressHUD = new KProgressHUD(getActivity());
		kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setDetailsLabel("加载中，请稍后...")
				.setCancellable(true)
				.setAnimationSpeed(2)
				.setDimAmount(0.5f);
		// BOTH enables the pull-down header and the pull-up footer, which map to the two callbacks
		// registered below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		// getLoadingLayoutProxy(true, false) sets labels on the pull-down header only; the (false,
		// true) calls below set the pull-up footer.
		mPullRefreshListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("下拉刷新");
		mPullRefreshListView.getLoadingLayoutProxy(true, false).setPullLabel("");
		mPullRefreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
		mPullRefreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("放开以刷新");

		mPullRefreshListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("上拉加载");
		mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel("");
		mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
		// The first load runs before the refresh listener is attached and does not go through
		// GetDataTask.
		into();
		// 下拉刷新上拉加载的监听
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Log.e("TAG", "onPullDownToRefresh");
				// Resetting to 1 makes GetDataTask's response replace the list instead of
				// appending to it.
				count = 1;
				new GetDataTask().execute();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Log.e("TAG", "onPullUpToRefresh");
				// Moves to the next page. After the first load count is 1, so the first pull-up
				// requests page 2 and appends it.
				count++;
				new GetDataTask().execute();
			}
		});
		return rootView;
	}

	/**
	 * Loads page 1 with the spinner showing. On resultCode 1 it replaces result and rebuilds the
	 * adapter; on any other code the old list stays and only the spinner closes.
	 */
	private void into() {
		count=1;
		final Gson gson = new Gson();
		OdHotboom_Resp_josn resp = new OdHotboom_Resp_josn();
		resp.setCustomerId(customerId);
		resp.setValue(count);
		// Same fixed filter as GetDataTask, so refreshed and appended pages match the first load.
		resp.setOrder_status_buy("1");
		resp.setOrder_status_id("");

		final String str = gson.toJson(resp);
		// Shown here and dismissed in both onError and onResponse, so every outcome closes it.
		kProgressHUD.show();
		OkHttpUtils.post()
				.url("https://www.shopapp.example/index.php?route=app/order/orders_search")
				.addParams("param", str)
				.build()
				.execute(new Callback<OdHotboom_Resp>() {
					@Override
					public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
						// The body is read and parsed in parseNetworkResponse, and onResponse
						// receives the parsed object.
						String string = response.body().string();
						LogUtils.e("js3", string);
						Gson gson = new Gson();
						OdHotboom_Resp tableHome_resp1 = gson.fromJson(string, OdHotboom_Resp.class);
						return tableHome_resp1;
					}

					@Override
					public void onError(Call call, Exception e) {
						kProgressHUD.dismiss();
						// The page may have been left before the answer; then nothing is shown.
						if (getActivity() == null) {
							return;
						}
						Utils.showToastInUI(getActivity(),"连接服务器超时");
					}

					@Override
					public void onResponse(OdHotboom_Resp resp) {
						kProgressHUD.dismiss();
						OdHotboom_Resp.DataBean data = resp.getData();
						if (data.getResultCode() == 1) {
							result = data.getResult();
							// initList attaches a new adapter built on the just-replaced result
							// list.
							initList();
							mAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	/**
	 * Builds a new adapter over the shared result list, attaches it, and registers the row-tap
	 * handler that opens the order details.
	 */
	private void initList() {
		mAdapter = new BaseAdapter() {
			// View fields are reassigned on every getView call, so they hold the current row's
			// views only during that call. Click handlers use the captured position, not these
			// fields.
			private LinearLayout rlodhbbase;
			private TextView tvodhbnumber;
			private TextView tvodhbstate;
			private ImageView ivodhbmap;
			private TextView tvodhbname;
			private TextView tvodhbsize;
			private TextView tvodhbcolor;
			private TextView tvodhbremark;
			private TextView tvodhbmoney;
			private Button btodhbcancel;
			private Button btodhbimmediate;

			@Override
			public int getCount() {
				// A null list shows as an empty list instead of failing.
				return result == null ? 0 : result.size();
			}

			@Override
			public Object getItem(int position) {
				return result.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				// CommonViewHolder supplies the recycled convertView or inflates item_odhotboom,
				// and the lookups below fetch its child views.
				CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(convertView, parent.getContext(), R.layout.item_odhotboom);
				rlodhbbase = commonViewHolder.getView(R.id.rl_odhb_base, LinearLayout.class);
				tvodhbnumber = commonViewHolder.getView(R.id.tv_odhb_number, TextView.class);
				tvodhbstate = commonViewHolder.getView(R.id.tv_odhb_state, TextView.class);
				ivodhbmap = commonViewHolder.getView(R.id.iv_odhb_map, ImageView.class);
				tvodhbname = commonViewHolder.getView(R.id.tv_odhb_name, TextView.class);
				tvodhbsize = commonViewHolder.getView(R.id.tv_odhb_size, TextView.class);
				tvodhbcolor = commonViewHolder.getView(R.id.tv_odhb_color, TextView.class);
				tvodhbremark = commonViewHolder.getView(R.id.tv_odhb_remark, TextView.class);
				tvodhbmoney = commonViewHolder.getView(R.id.tv_odhb_money, TextView.class);
				btodhbimmediate = commonViewHolder.getView(R.id.bt_odhb_immediate, Button.class);
				btodhbcancel = commonViewHolder.getView(R.id.bt_odhb_cancel, Button.class);

				// Maps the purchase code to the label shown before the order number: 1 is 代购, 2
				// 自助购, 3 代寄, 4 商城.
				int order_status_buy = result.get(position).getOrder_status_buy();
				switch (order_status_buy) {
					case 1:
						productName = "代购";
						break;
					case 2:
						productName = "自助购";
						break;
					case 3:
						productName = " 代寄";
						break;
					case 4:
						productName = "商城";
						break;
				}
				orderid = result.get(position).getOrderId();
				tvodhbnumber.setText(productName + " 订单号：" + result.get(position).getOrderId());
				result.get(position).getOrderStatus();
				difference = result.get(position).getOrder_difference();
				// "######0.00" rounds to two decimals, and the text is parsed back to a double
				// with 0.0 as the fallback. For example, 3.456 becomes "3.46" and then 3.46, while
				// 5.0 becomes "5.00", then 5.0, and is shown as "5.0".
				df = new DecimalFormat("######0.00");
				difference = ConvertUtil.convertToDouble(df.format(difference), 0.0);
				// Status "9" adds the difference to the status text, for example "<status>:3.46元";
				// every other status shows the text alone.
				if (result.get(position).getOrderStatus().equals("9")) {
					tvodhbstate.setText(result.get(position).getOrderStatusC() + ":" + difference + "元");
				} else {
					tvodhbstate.setText(result.get(position).getOrderStatusC());
				}
				getGoodsList = result.get(position).getGoodsList();
				// Image, name, size, colour and remark come from the first goods item only, while
				// the money line counts the whole goods list.
				String goodsImage = getGoodsList.get(0).getGoodsImage();
				// default60 shows while the image loads and when loading fails.
				Glide.with(getActivity())
						.load(goodsImage)
						.placeholder(R.drawable.default60)
						.error(R.drawable.default60)
						.into(ivodhbmap);

				tvodhbname.setText(getGoodsList.get(0).getName());
				// Each optional line is set to GONE or VISIBLE on every bind, because a recycled
				// row may keep the visibility from a previous order.
				if (TextUtils.isEmpty(getGoodsList.get(0).getBuySize())) {
					tvodhbsize.setVisibility(View.GONE);
				} else {
					tvodhbsize.setVisibility(View.VISIBLE);
					tvodhbsize.setText("尺码：" + getGoodsList.get(0).getBuySize());
				}
				if (TextUtils.isEmpty(getGoodsList.get(0).getBuyColor())) {
					tvodhbcolor.setVisibility(View.GONE);
				} else {
					tvodhbcolor.setVisibility(View.VISIBLE);
					tvodhbcolor.setText("颜色：" + getGoodsList.get(0).getBuyColor());
				}
				if (TextUtils.isEmpty(getGoodsList.get(0).getRemark())) {
					tvodhbremark.setVisibility(View.GONE);
				} else {
					tvodhbremark.setVisibility(View.VISIBLE);
					tvodhbremark.setText("备注：" + getGoodsList.get(0).getRemark());
				}

				String yunfei = result.get(position).getYunfei();
				total = result.get(position).getOrderAllCost();
				// Total and freight are inserted as the strings the server sent, with no
				// formatting.
				tvodhbmoney.setText("共" + getGoodsList.size() + "件商品 合计：￥" + total + "（含运费￥" + yunfei + "）");

				// When both flags are 0 the whole button bar is hidden; otherwise each button is
				// shown only if its own flag is 1.
				if (result.get(position).getCancel_button() == 0 && result.get(position).getPay_button() == 0) {
					rlodhbbase.setVisibility(View.GONE);
				} else {
					rlodhbbase.setVisibility(View.VISIBLE);
					if (result.get(position).getCancel_button() == 1) {
						btodhbcancel.setVisibility(View.VISIBLE);
						btodhbcancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The id is read at click time from the captured position, because
								// row binds have since overwritten the field.
								orderid = result.get(position).getOrderId();
								incancel();
							}
						});
					} else {
						btodhbcancel.setVisibility(View.GONE);
					}
					if (result.get(position).getPay_button() == 1) {
						btodhbimmediate.setVisibility(View.VISIBLE);
						// Status "1" pays the full order cost with bill_type 2; status "9" pays
						// only the difference with bill_type 5. Any other status hides the
						// button.
						if (result.get(position).getOrderStatus().equals("1")) {
							btodhbimmediate.setText("立即支付");
							btodhbimmediate.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The cost is read again at click time so the intent carries
									// this row's value, not whatever the last bind left.
									total = result.get(position).getOrderAllCost();
									orderid = result.get(position).getOrderId();
									df = new DecimalFormat("######0.00");

									Log.e("str", " ----------   补交  " + total);
									Intent intent = new Intent(getActivity(), PaymentsActivity.class);
									intent.putExtra("order_ids", orderid);
									// The cost string becomes a double with 0.0 as the fallback
									// argument.
									intent.putExtra("totalPrice", ConvertUtil.convertToDouble(total, 0.0));
									// The item count comes from the clicked row's goods list.
									intent.putExtra("totalCount", result.get(position).getGoodsList().size());
									intent.putExtra("bill_type", 2);
									getActivity().startActivity(intent);
								}
							});
						}else if(result.get(position).getOrderStatus().equals("9")) {
							btodhbimmediate.setText("立即补交");
							btodhbimmediate.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Recomputes the difference at click time with the same
									// two-decimal rounding used for the row's status text.
									difference = result.get(position).getOrder_difference();
									df = new DecimalFormat("######0.00");
									orderid = result.get(position).getOrderId();
									difference = ConvertUtil.convertToDouble(df.format(difference), 0.0);

									Log.e("str", " ----------   补交  " + difference);
									Intent intent = new Intent(getActivity(), PaymentsActivity.class);
									intent.putExtra("order_ids", orderid);
									intent.putExtra("totalPrice", difference);
									intent.putExtra("totalCount", result.get(position).getGoodsList().size());
									intent.putExtra("bill_type", 5);
									getActivity().startActivity(intent);
								}
							});
						} else {
							btodhbimmediate.setVisibility(View.GONE);
						}
					} else {
						btodhbimmediate.setVisibility(View.GONE);
					}
				}
				return commonViewHolder.converView;
			}
		};

		// Registered again on every initList call, replacing the previous handler.
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts one to turn the list position into an index into result, skipping the
				// one row the refresh list places ahead of the adapter's items.
				position = position - 1;
				getGoodsList = result.get(position).getGoodsList();
				Intent intent = new Intent(getActivity(), OdDetailsActivity.class);
				Bundle bundle = new Bundle();
				// The whole goods list goes in a Bundle under "serinfo", and the other order
				// fields go as separate string extras.
				bundle.putSerializable("serinfo", (Serializable) getGoodsList);
				intent.putExtras(bundle);
				intent.putExtra("storeName", result.get(position).getStoreName());
				intent.putExtra("total", result.get(position).getOrderAllCost());
				intent.putExtra("express", result.get(position).getExpress());
				intent.putExtra("express_number", result.get(position).getExpress_number());
				intent.putExtra("yunfei", result.get(position).getYunfei());
				intent.putExtra("orderId", result.get(position).getOrderId());
				intent.putExtra("orderDate", result.get(position).getOrderDate());
				intent.putExtra("receiveAddress", result.get(position).getReceiveAddress());
				intent.putExtra("mailCode", result.get(position).getMailCode());
				intent.putExtra("receiver", result.get(position).getReceiver());
				intent.putExtra("telePhone", result.get(position).getTelePhone());
				intent.putExtra("orderStatusC", result.get(position).getOrderStatusC());
				getActivity().startActivity(intent);
			}
		});
		mPullRefreshListView.setAdapter(mAdapter);
	}

	/**
	 * Posts the customer id and the orderid field to the cancel endpoint behind the spinner. On
	 * resultCode 1 it shows a toast and calls into(), which resets count to 1 and reloads the
	 * first page.
	 */
	private void incancel() {

		final Gson gson = new Gson();
		OdCancel_Resp_josn resp = new OdCancel_Resp_josn();
		resp.setCustomerId(customerId);
		resp.setOrderId(orderid);
		final String str = gson.toJson(resp);
		kProgressHUD.show();
		OkHttpUtils.post()
				.url("https://www.shopapp.example/index.php?route=app/order/order_cancel")
				.addParams("param", str)
				.build()
				.execute(new Callback<OdCancel_Resp>() {
					@Override
					public OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
						String string = response.body().string();
						Log.e("str", string);
						// Logs the request JSON next to the response for the cancel call.
						Log.e("str", " ----------   取消  " + str);
						Gson gson = new Gson();
						OdCancel_Resp tableHome_resp1 = gson.fromJson(string, OdCancel_Resp.class);
						return tableHome_resp1;
					}

					@Override
					public void onError(Call call, Exception e) {
						kProgressHUD.dismiss();
						if (getActivity() == null) {
							return;
						}
						Utils.showToastInUI(getActivity(),"连接服务器超时");
					}

					@Override
					public void onResponse(OdCancel_Resp resp) {
						kProgressHUD.dismiss();
						// After the spinner is dismissed, nothing is shown or reloaded if the
						// fragment is no longer attached.
						if (getActivity() == null) {
							return;
						}
						// Any result code other than 1 is dropped with no message.
						if (resp.getData().getResultCode() == 1) {
							Utils.showToastInUI(getActivity(),"取消订单成功");
							into();
						}
					}
				});

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	// 刷新数据的异步任务
	private class GetDataTask extends AsyncTask<Void, Void, List<OdHotboom_Resp.DataBean.ResultBean>> {
		@Override
		protected List<OdHotboom_Resp.DataBean.ResultBean> doInBackground(Void... params) {

			final Gson gson = new Gson();
			OdHotboom_Resp_josn resp = new OdHotboom_Resp_josn();
			resp.setCustomerId(customerId);
			resp.setValue(count);
			resp.setOrder_status_buy("1");
			resp.setOrder_status_id("");
			final String str = gson.toJson(resp);
			OkHttpUtils.post()
					.url("https://www.shopapp.example/index.php?route=app/order/orders_search")
					.addParams("param", str)
					.build()
					.execute(new Callback<OdHotboom_Resp>() {
						@Override
						public OdHotboom_Resp parseNetworkResponse(Response response) throws Exception {
							String string = response.body().string();
							LogUtils.e("js3", string);
							Gson gson = new Gson();
							OdHotboom_Resp tableHome_resp1 = gson.fromJson(string, OdHotboom_Resp.class);
							return tableHome_resp1;
						}

						@Override
						public void onError(Call call, Exception e) {
							if (getActivity() == null) {
								return;
							}
							Utils.showToastInUI(getActivity(),"连接服务器超时");
						}

						@Override
						public void onResponse(OdHotboom_Resp resp) {
							OdHotboom_Resp.DataBean data = resp.getData();
							if (data.getResultCode() == 1) {
								// The page is appended only when count is above 1 and a list
								// already exists. For example, count 3 adds page 3 after pages 1
								// and 2, while count 1 or a null list takes the page as the whole
								// list.
								if (count > 1 && result != null) {
									if (data.getResult() != null) {
										result.addAll(data.getResult());
									}
								} else {
									result = data.getResult();
								}
								// The page comes after onPostExecute has redrawn the list; redraw it again.
								mAdapter.notifyDataSetChanged();
							}

						}
					});

			// Returns the list before the new page arrives, so onPostExecute and its log see the
			// earlier contents.
			return result;
		}

		@Override
		protected void onPostExecute(List<OdHotboom_Resp.DataBean.ResultBean> list) {
			Log.e("str", "---------    " + list);
			// Rebuilds the adapter over the shared list, which also re-registers the row-tap
			// handler.
			initList();
			mAdapter.notifyDataSetChanged();
			// 刷新完后调用该方法一定要加上
			mPullRefreshListView.onRefreshComplete();
			super.onPostExecute(list);
		}

	}
}

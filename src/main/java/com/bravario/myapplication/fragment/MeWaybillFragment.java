/*
 * Shows the customer's waybills in a pull-to-refresh list, loaded page by page from the guoji_list
 * endpoint, and lets the user pay, pay a balance, cancel, or open a waybill's details.
 * onCreateView reads the customer id and waybill status from preferences, then calls into() for
 * page 1, which fills the shared result list and builds the adapter through initList(). Pulling
 * down or up runs GetDataTask, which sends the page number held in count and either replaces or
 * extends result. Row buttons and item clicks read result by position and start PaymentsActivity
 * or WayDetailsActivity, or call incancel(), which reloads page 1 after a successful cancel.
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
import com.bravario.myapplication.Activity.PaymentsActivity;
import com.bravario.myapplication.Activity.WayDetailsActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.MeWaybill_Resp;
import com.bravario.myapplication.bean.MeWaybill_Resp_json;
import com.bravario.myapplication.bean.OdCancel_Resp;
import com.bravario.myapplication.bean.OdCancel_Resp_josn;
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
 * 运单信息
 */
public class MeWaybillFragment extends Fragment {

	/**
	 * ButterKnife fills this in the bind call in onCreateView, so it is null before that call
	 * runs.
	 */
	@BindView(R.id.listview_travel_list)
	PullToRefreshListView mPullRefreshListView;
	/**
	 * Rebuilt by every initList() call; the paging callback calls notifyDataSetChanged on
	 * whichever instance is current.
	 */
	private BaseAdapter mAdapter;
	Unbinder unbinder;
	private View rootView;
	private String customerId;
	/**
	 * Waybill number shared between getView, the click handlers and incancel(); it holds whatever
	 * was written last.
	 */
	private String orderid;
	private String waystatus;
	private DecimalFormat df;
	/**
	 * Rows behind the adapter; set by into(), and by GetDataTask, which either replaces it or
	 * appends to it.
	 */
	private List<MeWaybill_Resp.DataBean.ResultBean> result;
	/**
	 * Scratch references reused by getView and the click handlers, so after a click they hold that
	 * clicked row's lists.
	 */
	private List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean> getOrdersList;
	private List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean> getGoodsList;
	/**
	 * Page number sent to the server as the request's value; 1 means the first page.
	 */
	private int count;
	private String total;
	private int iquantity;
	private double difference;
	private KProgressHUD kProgressHUD;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in rootView and returned at the end of this method.
		rootView = inflater.inflate(R.layout.orderfragment_layout, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		// Both values come from preferences under the keys customerid and waystatus, and are sent
		// with every list request, so the list is filtered by that status.
		customerId = SPUtil.getString(getActivity(), "customerid");
		waystatus = SPUtil.getString(getActivity(), "waystatus");
		// One HUD instance shared by into() and incancel(); each request shows it and dismisses it
		// in both onError and onResponse.
		kProgressHUD = new KProgressHUD(getActivity());
		kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setDetailsLabel("加载中，请稍后...")
				.setCancellable(true)
				.setAnimationSpeed(2)
				.setDimAmount(0.5f);
		// BOTH enables pull-down from the header and pull-up from the footer; the proxies below
		// take (true, false) for header labels and (false, true) for footer labels.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.getLoadingLayoutProxy(true, false)
				.setLastUpdatedLabel("下拉刷新");
		mPullRefreshListView.getLoadingLayoutProxy(true, false)
				.setPullLabel("");
		mPullRefreshListView.getLoadingLayoutProxy(true, false)
				.setRefreshingLabel("正在刷新");
		mPullRefreshListView.getLoadingLayoutProxy(true, false)
				.setReleaseLabel("放开以刷新");
		mPullRefreshListView.getLoadingLayoutProxy(false, true)
				.setLastUpdatedLabel("上拉加载");
		mPullRefreshListView.getLoadingLayoutProxy(false, true)
				.setPullLabel("");
		mPullRefreshListView.getLoadingLayoutProxy(false, true)
				.setRefreshingLabel("正在加载...");
		mPullRefreshListView.getLoadingLayoutProxy(false, true)
				.setReleaseLabel("放开以加载");

		// Loads page 1 before the refresh listener exists, so the first page always comes from
		// into() rather than from GetDataTask.
		into();

		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				Log.e("TAG", "onPullDownToRefresh");
				// Pull-down restarts from page 1, which makes GetDataTask replace result instead
				// of appending to it.
				count = 1;
				new GetDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				Log.e("TAG", "onPullUpToRefresh");
				// Pull-up asks for the next page; for example, after two pull-ups count is 3 and
				// that page is appended to the rows already held.
				count++;
				new GetDataTask().execute();
			}
		});


		return rootView;
	}


	/**
	 * Fetches page 1 while the HUD is shown and, when the server returns resultCode 1, stores the
	 * rows and builds a fresh adapter; any other code leaves the list as it was.
	 */
	private void into() {
		count = 1;

		Gson gson = new Gson();
		MeWaybill_Resp_json meOrder_json = new MeWaybill_Resp_json();
		meOrder_json.setCustomerId(customerId);
		meOrder_json.setValue(count);
		meOrder_json.setStatus(waystatus);
		// The request body is this object serialized to JSON and sent as a single form parameter
		// named param.
		final String str = gson.toJson(meOrder_json);
		kProgressHUD.show();
		OkHttpUtils.post()
				.url("https://api.example/index.php?route=app/guoji/guoji_list")
				.addParams("param", str)
				.build()
				.execute(new Callback<MeWaybill_Resp>() {
					@Override
					public MeWaybill_Resp parseNetworkResponse(Response response) throws Exception {

						// The raw body is logged under the tag js4 before Gson maps it onto
						// MeWaybill_Resp.
						String string = response.body().string();
						LogUtils.e("js4", string);
						Gson gson = new Gson();
						MeWaybill_Resp meWaybill_resp = gson.fromJson(string, MeWaybill_Resp.class);
						return meWaybill_resp;
					}

					@Override
					public void onError(Call call, Exception e) {
						kProgressHUD.dismiss();
						// The page may have been left before the answer; then nothing is shown.
						if (getActivity() == null) {
							return;
						}
						Utils.showToastInUI(getActivity(), "连接服务器超时");
					}

					@Override
					public void onResponse(MeWaybill_Resp response) {
						kProgressHUD.dismiss();
						MeWaybill_Resp.DataBean meOrder_data = response.getData();
						int resultCode = meOrder_data.getResultCode();
						if (resultCode == 1) {
							// Replaces result outright, so any pages appended earlier are dropped
							// and the list restarts at page 1.
							result = meOrder_data.getResult();

							initList();
						}

					}
				});
	}

	/**
	 * Creates a new adapter over the shared result list, wires the item click handler and attaches
	 * both to the list view, replacing whatever adapter was there before.
	 */
	private void initList() {
		mAdapter = new BaseAdapter() {

			private LinearLayout rlodhbbase;
			private TextView tvodhbnumber;
			private TextView tvodhbstate;
			private ImageView ivodhbmap;
			private TextView tvodhbname;
			private TextView tvodhbsize;
			private TextView tvodhbremark;
			private TextView tvodhbmoney;
			private Button btodhbimmediate;
			private Button btodhbcancel;

			@Override
			public int getCount() {
				// A null result gives an empty list rather than a crash before the first response
				// arrives.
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
			public View getView(final int position, View view, ViewGroup parent) {
				// CommonViewHolder reuses the recycled row view when one is given, so the cached
				// widget fields below point into the row being bound.
				final CommonViewHolder viewHolder = CommonViewHolder.getCommonViewHolder(
						view, parent.getContext(), R.layout.item_odwaybill);

				rlodhbbase = viewHolder.getView(R.id.rl_odway_base, LinearLayout.class);
				tvodhbnumber = viewHolder.getView(R.id.tv_odway_number, TextView.class);
				tvodhbstate = viewHolder.getView(R.id.tv_odway_state, TextView.class);
				ivodhbmap = viewHolder.getView(R.id.iv_odway_map, ImageView.class);
				tvodhbname = viewHolder.getView(R.id.tv_odway_name, TextView.class);
				tvodhbsize = viewHolder.getView(R.id.tv_odway_size, TextView.class);
				tvodhbremark = viewHolder.getView(R.id.tv_odway_remark, TextView.class);
				tvodhbmoney = viewHolder.getView(R.id.tv_odway_money, TextView.class);
				btodhbimmediate = viewHolder.getView(R.id.bt_odway_immediate, Button.class);
				btodhbcancel = viewHolder.getView(R.id.bt_odway_cancel, Button.class);

				// Overwritten for every row drawn, so after scrolling it holds the last row bound,
				// not the row the user taps.
				orderid = result.get(position).getWayNo();

				tvodhbnumber.setText("运单号：" + result.get(position).getWayNo());
				String wayStatus = result.get(position).getWayStatus();
				difference = result.get(position).getWaybill_difference();
				// Rounds the balance to two decimals and parses it back to a double; for example
				// 3.456 becomes "3.46" and then 3.46, while 5.5 becomes "5.50" and shows as 5.5.
				df = new DecimalFormat("######0.00");
				difference = ConvertUtil.convertToDouble(df.format(difference), 0.0);
				// Status "9" rows show the outstanding balance after the status text, for example
				// "<status>:3.46元".
				if (result.get(position).getWayStatus().equals("9")) {
					tvodhbstate.setText(result.get(position).getWayStatusC() + ":" + difference + "元");
				} else {
					tvodhbstate.setText(result.get(position).getWayStatusC());
				}

				getOrdersList = result.get(position).getOrdersList();
				// Each row needs at least one order holding at least one goods entry, because the
				// thumbnail and name come from index 0 of each list.
				getGoodsList = getOrdersList.get(0).getGoodsList();
				String goodsImage = getGoodsList.get(0).getGoodsImage();
				//使用Glide加载图片
				Glide.with(getActivity())
						.load(goodsImage)
						.placeholder(R.drawable.default60)
						.error(R.drawable.default60)
						.into(ivodhbmap);
				tvodhbname.setText(getGoodsList.get(0).getName());
				String express = result.get(position).getExpress();
				if (TextUtils.isEmpty(express)) {
					tvodhbsize.setVisibility(View.GONE);
				} else {
					tvodhbsize.setVisibility(View.VISIBLE);
					tvodhbsize.setText("运输方式：" + result.get(position).getExpress());
				}

				// Counts goods across all orders of the waybill; two orders with 3 and 2 goods
				// give the text "2个订单/共5件商品".
				int allgoods = 0;
				for (MeWaybill_Resp.DataBean.ResultBean.OrdersListBean ordersListBean : getOrdersList) {
					List<MeWaybill_Resp.DataBean.ResultBean.OrdersListBean.GoodsListBean>
							goodsList = ordersListBean.getGoodsList();
					allgoods += goodsList.size();
				}
				tvodhbremark.setText(getOrdersList.size() + "个订单/共" + allgoods + "件商品");
				String yunfei = result.get(position).getYunfei();
				tvodhbmoney.setText("运费:" + yunfei);

				//设置点击事件
				if (result.get(position).getCancel_button() == 0
						&& result.get(position).getPay_button() == 0) {
					// The whole button bar is hidden only when both the cancel flag and the pay
					// flag are 0.
					rlodhbbase.setVisibility(View.GONE);
				} else {
					rlodhbbase.setVisibility(View.VISIBLE);
					if (result.get(position).getCancel_button() == 1) {
						btodhbcancel.setVisibility(View.VISIBLE);
						btodhbcancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Re-reads the number from this row at click time, because getView
								// rewrites orderid for every row it draws and incancel() reads the
								// field.
								orderid = result.get(position).getWayNo();
								incancel();

							}
						});
					} else {
						btodhbcancel.setVisibility(View.GONE);
					}

					if (result.get(position).getPay_button() == 1) {
						btodhbimmediate.setVisibility(View.VISIBLE);
						// The pay flag alone does not choose the action: status "1" pays the
						// freight and status "9" pays the balance; any other status hides the
						// button.
						if (result.get(position).getWayStatus().equals("1")) {
							btodhbimmediate.setText("立即支付");
							btodhbimmediate.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									getOrdersList = result.get(position).getOrdersList();
									total = result.get(position).getYunfei();
									orderid = result.get(position).getWayNo();
									df = new DecimalFormat("######0.00");
									Intent intent = new Intent(getActivity(), PaymentsActivity.class);
									intent.putExtra("order_ids", orderid);
									// The freight string is parsed with 0.0 as the fallback;
									// bill_type 2 marks this payment as freight, against 5 for the
									// balance.
									intent.putExtra("totalPrice", ConvertUtil.convertToDouble(total, 0.0));
									intent.putExtra("totalCount", getOrdersList.size());
									intent.putExtra("bill_type", 2);
									getActivity().startActivity(intent);
								}
							});
						} else if (result.get(position).getWayStatus().equals("9")) {
							btodhbimmediate.setText("立即补交");
							btodhbimmediate.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									getOrdersList = result.get(position).getOrdersList();
									difference = result.get(position).getWaybill_difference();
									df = new DecimalFormat("######0.00");
									orderid = result.get(position).getWayNo();
									// Same two-decimal rounding as in the row label, so the amount
									// sent matches the amount shown.
									difference = ConvertUtil.convertToDouble(df.format(difference), 0.0);
									String str = " ----------   补交  " + difference;
									Log.e("str", str);
									Intent intent = new Intent(getActivity(), PaymentsActivity.class);
									intent.putExtra("order_ids", orderid);
									intent.putExtra("totalPrice", difference);
									intent.putExtra("totalCount", getOrdersList.size());
									// bill_type 5 marks the payment as the balance for a status
									// "9" waybill.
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


				return viewHolder.converView;
			}
		};
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int position, long id) {

				// the list's header view takes position 0
				final int pos = position - 1;
				// A tap on the first row arrives as position 1 and maps to pos 0 in result.
				getOrdersList = result.get(pos).getOrdersList();
				getGoodsList = getOrdersList.get(0).getGoodsList();
				Intent intent = new Intent(getActivity(), WayDetailsActivity.class);
				Bundle bundle = new Bundle();
				// The order list is passed as one Serializable extra, so PaymentsActivity-style
				// primitive extras are used for everything else below.
				bundle.putSerializable("orderlist", (Serializable) getOrdersList);
				intent.putExtras(bundle);
				intent.putExtra("weight", result.get(pos).getWeight());
				intent.putExtra("services", result.get(pos).getServices());
				// The coupon, coupon-code and score fees are turned into strings here, while the
				// other fee fields are passed as the getters return them.
				intent.putExtra("coupon_fee", String.valueOf(result.get(pos).getFee_detail().getCoupon_fee()));
				intent.putExtra("couponcode_fee", String.valueOf(result.get(pos).getFee_detail().getCouponcode_fee()));
				intent.putExtra("customsfee", result.get(pos).getFee_detail().getCustomsfee());
				intent.putExtra("dabaofee", result.get(pos).getFee_detail().getDabaofee());
				intent.putExtra("freight_fee", result.get(pos).getFee_detail().getFreight_fee());
				intent.putExtra("insurance_fee", result.get(pos).getFee_detail().getInsurance_fee());
				intent.putExtra("score_fee", String.valueOf(result.get(pos).getFee_detail().getScore_fee()));
				intent.putExtra("wrapperfee", result.get(pos).getFee_detail().getWrapperfee());
				intent.putExtra("zengzhifee", result.get(pos).getFee_detail().getZengzhifee());
				intent.putExtra("total", result.get(pos).getYunfei());
				intent.putExtra("express", result.get(pos).getExpress());
				intent.putExtra("express_number", result.get(pos).getExpress_number());
				intent.putExtra("yunfei", result.get(pos).getYunfei());
				intent.putExtra("orderId", result.get(pos).getWayNo());
				intent.putExtra("orderDate", result.get(pos).getWayDate());
				intent.putExtra("receiveAddress", result.get(pos).getReceiveAddress());
				intent.putExtra("mailCode", result.get(pos).getMailCode());
				intent.putExtra("receiver", result.get(pos).getReceiver());
				intent.putExtra("telePhone", result.get(pos).getTelePhone());
				intent.putExtra("orderStatusC",
						result.get(pos).getWayStatusC());
				getActivity().startActivity(intent);
			}
		});
		mPullRefreshListView.setAdapter(mAdapter);

	}

	/**
	 * Fetches the page held in count for the refresh listener; the response callback, not the
	 * value this task returns, updates result and the adapter.
	 */
	private class GetDataTask extends AsyncTask<Object, Object, List<MeWaybill_Resp.DataBean.ResultBean>> {
		@Override
		protected List<MeWaybill_Resp.DataBean.ResultBean> doInBackground(Object... params) {
			Gson gson = new Gson();
			MeWaybill_Resp_json meOrder_json = new MeWaybill_Resp_json();
			meOrder_json.setCustomerId(customerId);
			meOrder_json.setValue(count);
			meOrder_json.setStatus(waystatus);
			final String str = gson.toJson(meOrder_json);
			// The request is handed to OkHttpUtils with a callback, so the list returned below is
			// result as it stands when execute returns.
			OkHttpUtils.post()
					.url("https://api.example/index.php?route=app/guoji/guoji_list")
					.addParams("param", str)
					.build()
					.execute(new Callback<MeWaybill_Resp>() {
						@Override
						public MeWaybill_Resp parseNetworkResponse(Response response) throws Exception {

							String string = response.body().string();
							LogUtils.e("js4", string);
							Gson gson = new Gson();
							MeWaybill_Resp meWaybill_resp = gson.fromJson(string, MeWaybill_Resp.class);
							return meWaybill_resp;
						}

						@Override
						public void onError(Call call, Exception e) {
							// Paging never shows the HUD, so there is nothing to dismiss here; the
							// toast is skipped once the fragment has lost its activity.
							if (getActivity() == null) {
								return;
							}
							Utils.showToastInUI(getActivity(), "连接服务器超时");

						}

						@Override
						public void onResponse(MeWaybill_Resp response) {

							MeWaybill_Resp.DataBean meOrder_data = response.getData();
							int resultCode = meOrder_data.getResultCode();
							if (resultCode == 1) {
								// Page 1, or the first successful load, replaces the rows; later
								// pages are appended in the order they arrive.
								if (count == 1 || result == null) {
									result = meOrder_data.getResult();
								} else {
									result.addAll(meOrder_data.getResult());
								}
								mAdapter.notifyDataSetChanged();
							}

						}
					});
			return result;
		}

		@Override
		protected void onPostExecute(List<MeWaybill_Resp.DataBean.ResultBean> result) {

			// The parameter shadows the field, so this logs the list handed over by
			// doInBackground.
			String str = "---------    " + result;
			Log.e("str", str);
			// Builds a new adapter over the current rows, then ends the header or footer refresh
			// animation.
			initList();
			// Call onRefreshComplete when the list has been refreshed.
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();

			super.onPostExecute(result);
		}
	}


	/**
	 * Asks the server to cancel the waybill whose number is in orderid, so callers must set
	 * orderid first, as the cancel button does.
	 */
	private void incancel() {
		Gson gson = new Gson();
		OdCancel_Resp_josn odway_resp = new OdCancel_Resp_josn();
		odway_resp.setCustomerId(customerId);
		odway_resp.setOrderId(orderid);
		final String str = gson.toJson(odway_resp);
		kProgressHUD.show();
		OkHttpUtils.post()
				.url("https://api.example/index.php?route=app/order/order_cancel")
				.addParams("param", str)
				.build()
				.execute(new Callback<OdCancel_Resp>() {
					@Override
					public OdCancel_Resp parseNetworkResponse(Response response) throws Exception {
						String string = response.body().string();
						Log.e("str", string);
						// Logs the JSON request that was sent, after the response body.
						Log.e("str", " ----------   取消  " + str);

						Gson gson = new Gson();
						OdCancel_Resp odcancel_resp = gson.fromJson(string, OdCancel_Resp.class);

						return odcancel_resp;
					}

					@Override
					public void onError(Call call, Exception e) {
						kProgressHUD.dismiss();
						if (getActivity() == null) {
							return;
						}
						Utils.showToastInUI(getActivity(), "连接服务器超时");
					}

					@Override
					public void onResponse(OdCancel_Resp response) {
						kProgressHUD.dismiss();
						// The toast and the reload both need the activity, so nothing more happens
						// if the fragment has been detached.
						if (getActivity() == null) {
							return;
						}
						int resultCode = response.getData().getResultCode();
						if (resultCode == 1) {

							Utils.showToastInUI(getActivity(), "取消订单成功");
							// Reloads from page 1 so the cancelled waybill's new state shows;
							// appended pages are dropped by that reload.
							into();
						}

					}
				});
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}

/*
 * Shows the list of bulletins passed in the intent extra "serinfo" and opens AletrNoticedsActivity
 * with an item's full content when its row is tapped. onCreate binds the views, sets the title and
 * reads the list, then inlist() attaches an anonymous adapter that fills each row from that list.
 * The back icon and back text both close the screen.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Bulletin_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.CommonViewHolder;

import java.util.List;

public class Aletr_NoticeActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.lv_notice_list)
    ListView lvNoticeList;
    private List<Bulletin_Resp.ResultBean> serInfo;
    private boolean notice = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr__notice);
        ButterKnife.bind(this);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        toptitle.setText(R.string.system_bulletin);
        // The extra is cast to a list of ResultBean without a check; if it is missing, serInfo is
        // null and the adapter reports no rows.
        serInfo =(List<Bulletin_Resp.ResultBean>) getIntent().getSerializableExtra("serinfo");
        Log.e("321","----  serInfo "+serInfo);
        inlist();
    }



    private void inlist() {
        // The adapter reads serInfo directly, so it reflects that list as it was when the adapter
        // was set.
        lvNoticeList.setAdapter(new BaseAdapter() {
            // These row views are reassigned on every getView call and refer only to the row built
            // most recently.
            private LinearLayout llnotice;
            private TextView tvnoticetime;
            private TextView tvnoticetitle;
            private ImageView ivnoticeimg;
            private ImageView ivnotice;
            private TextView tvnoticecontent;

            @Override
            public int getCount() {
                // A null list counts as empty, so a missing extra shows an empty list and getItem
                // or getView is never called.
                return serInfo == null ? 0 : serInfo.size();
            }

            @Override
            public Object getItem(int i) {
                return serInfo.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // The recycled view and the item layout go to CommonViewHolder, and its converView
                // is the row that is returned.
                CommonViewHolder commonViewHolder = CommonViewHolder.getCommonViewHolder(view, viewGroup.getContext(), R.layout.item_notice);

                llnotice = commonViewHolder.getView(R.id.ll_notice, LinearLayout.class);
                tvnoticetime = commonViewHolder.getView(R.id.tv_notice_time, TextView.class);
                tvnoticetitle = commonViewHolder.getView(R.id.tv_notice_title, TextView.class);
                ivnoticeimg = commonViewHolder.getView(R.id.iv_notice_img, ImageView.class);
                ivnotice = commonViewHolder.getView(R.id.iv_notice, ImageView.class);
                tvnoticecontent = commonViewHolder.getView(R.id.tv_notice_content, TextView.class);
                // The full content is captured for the click listener, while the row itself shows
                // only getContent_ext.
                final String Content = serInfo.get(i).getContent();
                tvnoticetime.setText(serInfo.get(i).getDate_added());
                tvnoticetitle.setText(serInfo.get(i).getTitle());
                tvnoticecontent.setText(serInfo.get(i).getContent_ext());
                // Visibility is set on both branches because a recycled row may still have the
                // value left from an earlier item.
                if (TextUtils.isEmpty(serInfo.get(i).getImage())){
                    ivnoticeimg.setVisibility(View.GONE);
                }else {
                    ivnoticeimg.setVisibility(View.VISIBLE);
                    // mine_img is shown both while the image loads and if loading fails.
                    Glide.with(Aletr_NoticeActivity.this)
                            .load(serInfo.get(i).getImage())
                            .placeholder(R.drawable.mine_img)
                            .error(R.drawable.mine_img)
                            .into(ivnoticeimg);
                }
                llnotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen receives type "1" and the full content of the tapped
                        // bulletin.
                        Intent intent = new Intent(Aletr_NoticeActivity.this, AletrNoticedsActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("Content", Content);
                        startActivity(intent);
                    }
                });
                return commonViewHolder.converView;
            }
        });
    }


    @OnClick({R.id.back, R.id.tv_back})
    public void onViewClicked(View view) {
        // The back icon and the back text both just finish the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

}

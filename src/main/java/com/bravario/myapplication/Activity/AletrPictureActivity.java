/*
 * Edits the fine-photo add-on for one cart item and returns the choice to the screen that started
 * it. onCreate receives a map of group id to item lists, plus the groupId and position of the
 * item. init fills the views from that item and seeds the editable count and remark. The minus and
 * plus controls change the count, and the price is redrawn at 2 per photo. The back arrow, the
 * back text, the compute control and the hardware back key all end the same way. If the count is
 * nonzero and the remark is blank, they show a toast and stay on the screen. Otherwise they return
 * the count, the remark and the item's coordinates through setResult and finish.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.Alter_Cartlist_Resp;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.StringUtils;
import com.bravario.myapplication.utils.Utils;

import java.util.List;
import java.util.Map;

/**
 * 精修图页面
 */
public class AletrPictureActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.faultrecoad)
    TextView faultrecoad;
    @BindView(R.id.iv_picture_pic)
    ImageView ivPicturePic;
    @BindView(R.id.tv_picture_intro)
    TextView tvPictureIntro;
    @BindView(R.id.tv_picture_size)
    TextView tvPictureSize;
    @BindView(R.id.ll_picture_subtract)
    LinearLayout llPictureSubtract;
    @BindView(R.id.et_picture_quantity)
    EditText etPictureQuantity;
    @BindView(R.id.ll_picture_quantity)
    LinearLayout llPictureQuantity;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_picture_add)
    LinearLayout llPictureAdd;
    @BindView(R.id.rl_no_edtor)
    RelativeLayout rlNoEdtor;
    @BindView(R.id.id_front)
    LinearLayout idFront;
    @BindView(R.id.tv_picture_x)
    TextView tvPicture_x;
    @BindView(R.id.et_picture_remark)
    EditText etPictureRemark;
    @BindView(R.id.iv_affirmod_icon)
    ImageView iv_affirmod_icon;
    @BindView(R.id.tv_affirmod_name)
    TextView tv_affirmod_name;
    @BindView(R.id.tv_aletraffirm_price)
    TextView tv_aletraffirm_price;
    private Intent mIntent;
    /**
     * Number of photos to retouch; it starts from the item's Pz_number, and the minus control
     * never takes it below 0.
     */
    private int iquantity = 0;
    /**
     * Remark captured from the edit field when the screen is left; it is required whenever
     * iquantity is nonzero.
     */
    private String pictureRemark;
    /**
     * Cart items keyed by group id; the item edited here is children.get(groupId).get(position).
     */
    private Map<String, List<Alter_Cartlist_Resp.ResultBean>> children;
    private int position;
    private String groupId;
    /**
     * Result code passed to setResult; nothing in this class changes it from 0.
     */
    private int resultCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aletr_picture);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        getSupportActionBar().hide();
        AletrPictureActivity.this.tvBack.setText("  ");
        AletrPictureActivity.this.toptitle.setText(R.string.fine_photo);
        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        position = intent.getIntExtra("position", 0);
        // The map arrives as a Serializable extra and is cast unchecked, so the caller must put a
        // Map with this value type under "children".
        children = (Map<String, List<Alter_Cartlist_Resp.ResultBean>>) intent.getSerializableExtra("children");
        // init runs only for a non-empty map. With an empty map the views keep their layout
        // defaults and iquantity stays 0.
        if (children.size() > 0) {
            init();
        }
    }

    private void init() {
        //照片
        Glide.with(getApplication()).load(children.get(groupId).get(position).getPic_url()).placeholder(R.drawable.default60).error(R.drawable.default60).into(ivPicturePic);
        //产品说明
        tvPictureIntro.setText(children.get(groupId).get(position).getTitle());
        //产品信息
        tvPictureSize.setText(children.get(groupId).get(position).getOption());
        //店铺名称
        tv_affirmod_name.setText(children.get(groupId).get(position).getShop_name());
        //订购数量
        tvPicture_x.setText("x" + children.get(groupId).get(position).getQuantity());
        // Shows the stored photo count in the editable quantity field.
        etPictureQuantity.setText(String.format("%d", children.get(groupId).get(position).getPz_number()));
        etPictureRemark.setText(children.get(groupId).get(position).getPz_remark());//具体需求
        // Price is the count times 2.0 with two decimals; for example, Pz_number 3 gives "¥6.00".
        tv_aletraffirm_price.setText("¥" + String.format("%.2f", children.get(groupId).get(position).getPz_number() * 2.0));
        //添加张数
        iquantity = children.get(groupId).get(position).getPz_number();
        pictureRemark = children.get(groupId).get(position).getPz_remark();

        // Reapplied after every price update, because each setText replaces the text that
        // StringUtils styles around the "¥" sign.
        StringUtils.setTextSize(tv_aletraffirm_price.getText().toString(), "¥", 1, tv_aletraffirm_price);
    }

    @OnClick({R.id.back, R.id.tv_back, R.id.ll_picture_subtract, R.id.ll_picture_add, R.id.ll_alteraffirm_compute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                pictureRemark = etPictureRemark.getText().toString().trim();
                Log.e("321", "----  Pz_numbe " + iquantity + "  Pz_numbe  " + (iquantity * 2) + " Pz_remark  " + pictureRemark);
                // Blocks leaving when photos are ordered without a remark. For example, a count of
                // 2 with a blank remark shows the toast, while a count of 0 with a blank remark
                // returns normally.
                if (iquantity != 0 && TextUtils.isEmpty(pictureRemark)) {
                    Utils.showToastInUI(getApplication(), getString(R.string.requirements));
                } else {
                    mIntent = new Intent();
                    // The caller gets the new count and remark together with groupId and position,
                    // so it can find which item in its own map to update.
                    mIntent.putExtra("Pz_numbe", iquantity);
                    mIntent.putExtra("Pz_remark", pictureRemark);
                    mIntent.putExtra("groupId", groupId);
                    mIntent.putExtra("position", position);
                    setResult(resultCode,mIntent);
                    finish();
                }
                break;
            case R.id.ll_picture_subtract:  //-
                // The guard keeps the count at 0 or above; a tap at 0 changes nothing.
                if (iquantity > 0) {
                    iquantity -= 1;
                    etPictureQuantity.setText("" + iquantity);
                    // Builds the price as an integer plus ".00"; for example, a count of 4 gives
                    // "¥8.00", which matches the format used in init.
                    tv_aletraffirm_price.setText("¥" + (iquantity * 2) + ".00");
                    StringUtils.setTextSize(tv_aletraffirm_price.getText().toString(), "¥", 1, tv_aletraffirm_price);
                }
                break;
            case R.id.ll_picture_add:    //+
                // No upper limit is applied; each tap adds one photo and 2 to the price.
                iquantity += 1;
                etPictureQuantity.setText("" + iquantity);
                tv_aletraffirm_price.setText("¥ " + (iquantity * 2) + ".00");
                StringUtils.setTextSize(tv_aletraffirm_price.getText().toString(), "¥", 1, tv_aletraffirm_price);
                break;
            // Same remark rule as back. This path also sets a result, with extras Pz_numbe,
            // Pz_remark, groupId and position.
            case R.id.ll_alteraffirm_compute://计算
                pictureRemark = etPictureRemark.getText().toString().trim();
                Log.e("321", "----  Pz_numbe " + iquantity + "  Pz_numbe  " + (iquantity * 2) + " Pz_remark  " + pictureRemark);
                if (iquantity != 0 && TextUtils.isEmpty(pictureRemark)) {
                    Utils.showToastInUI(getApplication(), getString(R.string.requirements));
                } else {
                    mIntent = new Intent();
                    mIntent.putExtra("Pz_numbe", iquantity);
                    mIntent.putExtra("Pz_remark", pictureRemark);
                    mIntent.putExtra("groupId", groupId);
                    mIntent.putExtra("position", position);
                    setResult(resultCode,mIntent);
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through the same remark check. Returning true consumes the
        // key even when the toast is shown, so the screen stays open until a remark is entered or
        // the count is 0.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pictureRemark = etPictureRemark.getText().toString().trim();
            Log.e("321", "----  Pz_numbe " + iquantity + "  Pz_numbe  " + (iquantity * 2) + " Pz_remark  " + pictureRemark);
            if (iquantity != 0 && TextUtils.isEmpty(pictureRemark)) {
                Utils.showToastInUI(getApplication(), getString(R.string.requirements));
            } else {
                mIntent = new Intent();
                mIntent.putExtra("Pz_numbe", iquantity);
                mIntent.putExtra("Pz_remark", pictureRemark);
                mIntent.putExtra("groupId", groupId);
                mIntent.putExtra("position", position);
                setResult(resultCode,mIntent);
                finish();
            }
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}

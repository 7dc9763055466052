/*
 * Presents a transfer menu screen whose only logic is navigation. Each of seven rows starts
 * another activity, and the close icon finishes this one.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.Activity.New_Orders.New_AllOrdersActivity;
import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;

/**
 * 转运介绍页面
 */
public class AletrTransferActivity extends AppCompatActivity {

    @BindView(R.id.iv_transfer_finsh)
    ImageView ivTransferFinsh;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.ll_transfer_new)
    LinearLayout llTransferNew;
    @BindView(R.id.ll_transfer_parcel)
    LinearLayout llTransferParcel;
    @BindView(R.id.ll_bttransfer_order)
    LinearLayout llBttransferOrder;
    @BindView(R.id.ll_bttransfer_user)
    LinearLayout llBttransferUser;
    @BindView(R.id.ll_bttransfer_address)
    LinearLayout llBttransferAddress;
    @BindView(R.id.ll_bttransfer_guide)
    LinearLayout llBttransferGuide;
    @BindView(R.id.ll_bttransfer_estimate)
    LinearLayout llBttransferEstimate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes right after setContentView because ButterKnife looks up these ids in the
        // inflated layout.
        setContentView(R.layout.activity_aletr_transfer);
        ButterKnife.bind(this);
        // Hides the action bar; the layout supplies its own close icon.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(AletrTransferActivity.this);

    }

    /**
     * All eight ids are routed through one switch on view.getId().
     */
    @OnClick({R.id.iv_transfer_finsh, R.id.ll_transfer_new, R.id.ll_transfer_parcel, R.id.ll_bttransfer_order, R.id.ll_bttransfer_user, R.id.ll_bttransfer_address, R.id.ll_bttransfer_guide, R.id.ll_bttransfer_estimate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the close icon finishes this screen.
            case R.id.iv_transfer_finsh:
                finish();
                break;
            case R.id.ll_transfer_new://新建转运单
                // Rows start their target activity without finishing, so Back returns to this
                // menu.
                startActivity(new Intent(this, AlterNewshopActivity.class));
                break;
            case R.id.ll_transfer_parcel://我要寄包裹
                startActivity(new Intent(this, AletrtPackageActivity.class));
                break;
            case R.id.ll_bttransfer_order://转运订单
                // Transfer orders open New_AllOrdersActivity with no extras.
                startActivity(new Intent(this, New_AllOrdersActivity.class));
                break;
            case R.id.ll_bttransfer_user://我的库存
                startActivity(new Intent(this, AletrInventoryActivity.class));
                break;
            case R.id.ll_bttransfer_address://我的仓储地址
                startActivity(new Intent(this, AletrWarehouseActivity.class));
                break;
            case R.id.ll_bttransfer_guide://转运指南
                startActivity(new Intent(this, NewGuideActivity.class));
                break;
            case R.id.ll_bttransfer_estimate://邮费估算
                startActivity(new Intent(this, AletrEstimateActivity.class));
                break;
        }
    }
}

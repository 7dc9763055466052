/*
 * Shows a first-use menu. After ButterKnife binds the views, each tap reaches onViewClicked, which
 * finishes the screen or starts one of three guide activities chosen by view id. The activity
 * registers itself with AppManager when it is created.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;

public class AlertFirstUseActivity extends AppCompatActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_purchasing)
    TextView tv_purchasing;
    @BindView(R.id.tv_shopping_transport)
    TextView tv_shopping_transport;
    @BindView(R.id.tv_transport)
    TextView tv_transport;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_first_use);
        // bind must follow setContentView, because the bindings look up views in the window's
        // decor view; the fields and the click routing are null until then.
        ButterKnife.bind(this);
        // Needs a theme that supplies an action bar, since getSupportActionBar returns null
        // without one.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_shopping_transport, R.id.tv_transport, R.id.tv_purchasing})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_shopping_transport:   //代理购物
                Intent intenttv = new Intent(AlertFirstUseActivity.this, AlertFirstShoppingActivity.class);
                // All three guides are started with the same flags: NEW_TASK plus
                // EXCLUDE_FROM_RECENTS, which keeps a task started this way off the recents
                // screen.
                intenttv.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intenttv);
                break;
            case R.id.tv_transport:    //包裹转运
                Intent intent = new Intent(AlertFirstUseActivity.this, AlertFirstParcelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
                break;
            case R.id.tv_purchasing:   //商品采购
                Intent intenttv1 = new Intent(AlertFirstUseActivity.this, AlertFirstPurchaseActivity.class);
                intenttv1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intenttv1);
                break;
            // Only the four ids in @OnClick are routed here, so this branch does nothing for them.
            default:
                break;
        }
    }
}

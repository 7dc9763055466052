/*
 * An AlertDialog that shows the risk_dialog layout centered, 960 pixels wide and as tall as its
 * content. It closes through its button, the back key, or a touch outside it.
 */
package com.bravario.myapplication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bravario.myapplication.R;

public class RiskDiglog extends AlertDialog {
    private Button riskbt;

    public RiskDiglog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.risk_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // setLayout runs after setContentView inside onCreate, once the window holds the content;
        // 960 is raw pixels, not dp, so the width is the same pixel count on every screen density.
        getWindow().setLayout(960, ViewGroup.LayoutParams.WRAP_CONTENT);
        // risk_bt1 must exist in risk_dialog, because the click listener is set without a null
        // check.
        riskbt = (Button) findViewById(R.id.risk_bt1);
        riskbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

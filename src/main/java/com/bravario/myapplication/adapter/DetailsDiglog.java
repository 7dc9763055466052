/*
 * Shows a read-only fee breakdown. The constructor stores seven amounts, and onCreate formats them
 * into the details layout when the dialog is created. Values are displayed as given: the total is
 * not recomputed from the parts. The customs-duty row appears only when that duty is positive, and
 * the back icon dismisses the dialog.
 */
package com.bravario.myapplication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravario.myapplication.R;

import java.text.DecimalFormat;

public class DetailsDiglog extends AlertDialog {
    /**
     * tariff_ratio is only printed as a multiplier in the duty label and is never applied to any
     * amount here.
     */
    private double insurance, pack, serve, customs, dtotal,customs_duty, tariff_ratio;
    public DetailsDiglog(Context context, double insurance, double pack, double serve,
                         double customs, double dtotal,double customs_duty,double tariff_ratio) {
        super(context);
        this.insurance = insurance;
        this.pack = pack;
        this.serve = serve;
        this.customs = customs;
        this.dtotal = dtotal;
        this.customs_duty = customs_duty;
        this.tariff_ratio = tariff_ratio;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(960, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView iv_dslog_back = findViewById(R.id.iv_dslog_back);
        TextView tv_dslog_carriage = findViewById(R.id.tv_dslog_carriage);
        TextView tv_dslog_customs = findViewById(R.id.tv_dslog_customs);
        TextView tv_dslog_service = findViewById(R.id.tv_dslog_service);
        TextView tv_dslog_appreciation = findViewById(R.id.tv_dslog_appreciation);
        TextView tv_dslog_insurance = findViewById(R.id.tv_dslog_insurance);
        TextView tv_dslog_packaging = findViewById(R.id.tv_dslog_packaging);
        TextView tv_diglog_total = findViewById(R.id.tv_diglog_total);
        RelativeLayout rl_customs_duty = findViewById(R.id.rl_customs_duty);
        TextView tv_tariff_ratio = findViewById(R.id.tv_tariff_ratio);
        TextView tv_dslog_customs_duty = findViewById(R.id.tv_dslog_customs_duty);
        // Always two decimals, at least one integer digit and no grouping: 3.456 becomes "3.46",
        // 0.5 becomes "0.50" and 1234 becomes "1234.00".
        DecimalFormat decimalFormat=new DecimalFormat("######0.00");
        // The carriage row shows a fixed string resource rather than a number.
        tv_dslog_carriage.setText(R.string.packaged_calculated);
        tv_dslog_customs.setText("￥"+decimalFormat.format(customs));
        tv_dslog_appreciation.setText("￥"+decimalFormat.format(serve));
        tv_dslog_insurance.setText("￥"+decimalFormat.format(insurance));
        tv_dslog_packaging.setText("￥"+decimalFormat.format(pack));
        tv_diglog_total.setText("￥"+decimalFormat.format(dtotal));
        // The customs duty carries a dollar sign, while the other amounts use the ￥ sign.
        tv_dslog_customs_duty.setText("$"+decimalFormat.format(customs_duty));
        // A tariff_ratio of 0.1 is printed as "0.10", giving a label of the form
        // duty-name(declared-amount*0.10)：. String.format uses the default locale, so the decimal
        // separator can vary with the device locale.
        tv_tariff_ratio.setText(getContext().getString(R.string.customs_duty)+"("+getContext().getString(R.string.declare_amount)+"*"+String.format("%.2f",tariff_ratio)+")：");
        iv_dslog_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A zero or negative duty hides the row with GONE, so it takes no space in the layout.
        if(customs_duty>0){
            rl_customs_duty.setVisibility(View.VISIBLE);
        }else {
            rl_customs_duty.setVisibility(View.GONE);
        }
    }
}

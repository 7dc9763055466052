/*
 * Shows a centered dialog for cancelling an order. The user picks one of eight reasons from a
 * radio group and may add text in a field whose decimals are capped at two by a watcher. The
 * checked-change listener turns the chosen button into its reason string in cause. The confirm
 * button requires only that reason, then hands the trimmed text and the reason to the listener
 * passed in the constructor and dismisses. The close button dismisses without calling the
 * listener.
 */
package com.bravario.myapplication.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.Utils;

public class AmendTagDiglog2 extends AlertDialog {
    private OnEditInputFinishedListener2 mListener;
    public AmendTagDiglog2(Context context, OnEditInputFinishedListener2 listener2) {
        super(context);

        mListener = listener2;
    }
    private EditText et_amend_postage;
    private RadioGroup groupBroadcast;
    private RadioButton rbtn_broadcast1, rbtn_broadcast2, rbtn_broadcast3, rbtn_broadcast4,rbtn_broadcast5,rbtn_broadcast6,rbtn_broadcast7,rbtn_broadcast8;
    /**
     * etamend is refreshed from the field on each confirm click; cause is null until the first
     * radio selection.
     */
    private String etamend, cause;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amend_dialog2);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // The window is 960 pixels wide and as tall as its content.
        getWindow().setLayout(960, WindowManager.LayoutParams.WRAP_CONTENT);
        Button amend_close = findViewById(R.id.amend_close);
        et_amend_postage = findViewById(R.id.et_amend_postage);
        groupBroadcast = findViewById(R.id.groupbroadcast);
        rbtn_broadcast1 = findViewById(R.id.rbtn_broadcast1);
        rbtn_broadcast2 = findViewById(R.id.rbtn_broadcast2);
        rbtn_broadcast3 = findViewById(R.id.rbtn_broadcast3);
        rbtn_broadcast4 = findViewById(R.id.rbtn_broadcast4);
        rbtn_broadcast5 = findViewById(R.id.rbtn_broadcast5);
        rbtn_broadcast6 = findViewById(R.id.rbtn_broadcast6);
        rbtn_broadcast7 = findViewById(R.id.rbtn_broadcast7);
        rbtn_broadcast8 = findViewById(R.id.rbtn_broadcast8);
        Button bt_amend = findViewById(R.id.bt_amend);
        //小数点后最多保留两位
        et_amend_postage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                //小数点在字符串中的位置
                int posDot = temp.indexOf(".");
                // Text without a dot (-1) or starting with one (0) is left as is. For "0.999" the
                // dot is at 1 and 5-1-1 = 3 digits follow, so index 4 is deleted, giving "0.99".
                // Because changing s calls afterTextChanged again, a longer tail is cut one
                // character per pass until two digits remain.
                if (posDot <= 0) return;
                //小数点后的数字长度>2时，有效数字只保留到2位数
                if ((temp.length() - posDot- 1)>2)
                {
                    //删除多余的字符串
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        amend_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_amend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Only trimmed; unlike the reason, this text is not checked, so an empty string can
             // reach the listener.
             etamend = et_amend_postage.getText().toString().trim();
                Log.e("321","------ etamend "+etamend+" cause "+cause);
             // This is the sole guard: confirming without a checked reason shows a toast and keeps
             // the dialog open.
             if(TextUtils.isEmpty(cause)){
                 Utils.showToastInUI(getContext(), "请选择取消订单原因");
             }else {
                 mListener.editInputFinished2(etamend, cause);
                 dismiss();
             }
            }
        });
        groupBroadcast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Eight independent ifs map each button id to its reason string. A checkedId
                // matching none of them, e.g. -1 after the group is cleared, keeps the last cause.
                if (checkedId == rbtn_broadcast1.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_one);
                }
                if (checkedId == rbtn_broadcast2.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_two);
                }
                if (checkedId == rbtn_broadcast3.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_three);
                }
                if (checkedId == rbtn_broadcast4.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_four);
                }
                if (checkedId == rbtn_broadcast5.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_five);
                }
                if (checkedId == rbtn_broadcast6.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_six);
                }
                if (checkedId == rbtn_broadcast7.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_seven);
                }
                if (checkedId == rbtn_broadcast8.getId()) {
                    cause = getContext().getString(R.string.Cancel_order_reason_eight);
                }
            }
        });
    }
    public interface OnEditInputFinishedListener2 {
        /**
         * Implementations get text that may be empty and a reason string that is never empty.
         */
        void editInputFinished2(String etamend, String cause);
    }
}

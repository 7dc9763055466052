/*
 * Shows a centered price-amendment dialog in which the user types a new price and picks one of
 * five reasons from a radio group. A text watcher limits the price to two decimal places. The
 * checked-change listener stores the chosen reason's resource text in cause. The confirm button
 * reads the price, requires both values to be non-empty, then passes them to the listener given at
 * construction and dismisses. The close icon and the cancel button only dismiss, so the listener
 * is never called on those paths.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.Utils;

public class AmendTagDiglog extends AlertDialog {
    private OnEditInputFinishedListener mListener;
    protected AmendTagDiglog(Context context, OnEditInputFinishedListener listener) {
        super(context);

        mListener = listener;
    }
    private EditText et_amend_postage;
    private RadioGroup groupBroadcast;
    private RadioButton rbtn_broadcast1, rbtn_broadcast2, rbtn_broadcast3, rbtn_broadcast4,rbtn_broadcast5;
    /**
     * cause stays null until a radio button is checked, which is what makes the confirm check fail
     * before any choice is made.
     */
    private String etamend, cause;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so the price field stays visible when the soft
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.amend_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // Width is fixed at 960 pixels; height follows the content.
        getWindow().setLayout(960, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView amend_close = findViewById(R.id.amend_close);
        et_amend_postage = findViewById(R.id.et_amend_postage);
        groupBroadcast = findViewById(R.id.groupbroadcast);
        rbtn_broadcast1 = findViewById(R.id.rbtn_broadcast1);
        rbtn_broadcast2 = findViewById(R.id.rbtn_broadcast2);
        rbtn_broadcast3 = findViewById(R.id.rbtn_broadcast3);
        rbtn_broadcast4 = findViewById(R.id.rbtn_broadcast4);
        rbtn_broadcast5 = findViewById(R.id.rbtn_broadcast5);
        Button bt_amend = findViewById(R.id.bt_amend);
        Button bt_cance = findViewById(R.id.bt_cance);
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
                // A missing dot gives -1 and a leading dot gives 0, and both return here, so
                // ".123" is left untouched. For "12.345" the dot is at 2, and 6-2-1 = 3 digits
                // follow, so the character at index 5 is deleted, giving "12.34". Editing the
                // Editable calls this method again, which repeats the cut until two digits remain,
                // so a pasted "1.23456" ends as "1.23".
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
        bt_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bt_amend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // The price is trimmed before the checks, so input made only of spaces counts as
             // empty.
             etamend = et_amend_postage.getText().toString().trim();
                Log.e("321","------ etamend "+etamend+" cause "+cause);
             if(TextUtils.isEmpty(etamend)){
                 Utils.showToastInUI(getContext(), getContext().getString(R.string.prompt_price));
             }else if(TextUtils.isEmpty(cause)){
                 Utils.showToastInUI(getContext(), "请选择修改价格原因");
             }else {
                 // Reached only with a non-empty price and a chosen reason; the reason passed is
                 // the resolved string, not the button id.
                 mListener.editInputFinished(etamend, cause);
                 dismiss();
             }
            }
        });
        groupBroadcast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch is a separate if. An id matching none of the five buttons, such as
                // the -1 passed when the group is cleared, leaves cause at its previous value.
                if (checkedId == rbtn_broadcast1.getId()) {
                    cause = getContext().getString(R.string.price_reason_one);
                }
                if (checkedId == rbtn_broadcast2.getId()) {
                    cause = getContext().getString(R.string.price_reason_two);
                }
                if (checkedId == rbtn_broadcast3.getId()) {
                    cause = getContext().getString(R.string.price_reason_three);
                }
                if (checkedId == rbtn_broadcast4.getId()) {
                    cause = getContext().getString(R.string.price_reason_four);
                }
                if (checkedId == rbtn_broadcast5.getId()) {
                    cause = getContext().getString(R.string.price_reason_five);
                }
            }
        });
    }
    public interface OnEditInputFinishedListener {
        /**
         * Implementations receive the trimmed price text exactly as typed (at most two decimals)
         * and the reason string.
         */
        void editInputFinished(String etamend, String cause);
    }
}

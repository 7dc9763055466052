/*
 * Shows a centered dialog for cancelling a package. Six radio buttons give the reason, and a text
 * field, limited to two decimal places by a watcher, carries optional extra input. Selecting a
 * button stores its resource string in cause. The confirm button refuses to proceed until cause is
 * set, then calls the constructor's listener with the trimmed text and the reason and closes. The
 * close icon only dismisses.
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

public class AmendTagDiglog3 extends AlertDialog {
    private OnEditInputFinishedListener3 mListener;
    public AmendTagDiglog3(Context context, OnEditInputFinishedListener3 listener3) {
        super(context);

        mListener = listener3;
    }
    private EditText et_amend_postage;
    private RadioGroup groupBroadcast;
    private RadioButton rbtn_broadcast1, rbtn_broadcast2, rbtn_broadcast3, rbtn_broadcast4,rbtn_broadcast5,rbtn_broadcast6;
    /**
     * Both start null; cause is set only by the radio listener, and etamend only by the confirm
     * click.
     */
    private String etamend, cause;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amend_dialog3);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(960, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView amend_close = findViewById(R.id.amend_close);
        et_amend_postage = findViewById(R.id.et_amend_postage);
        groupBroadcast = findViewById(R.id.groupbroadcast);
        rbtn_broadcast1 = findViewById(R.id.rbtn_broadcast1);
        rbtn_broadcast2 = findViewById(R.id.rbtn_broadcast2);
        rbtn_broadcast3 = findViewById(R.id.rbtn_broadcast3);
        rbtn_broadcast4 = findViewById(R.id.rbtn_broadcast4);
        rbtn_broadcast5 = findViewById(R.id.rbtn_broadcast5);
        rbtn_broadcast6 = findViewById(R.id.rbtn_broadcast6);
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
                // The cut always removes the character at dot+3, not necessarily the one just
                // typed. "5.1234" loses index 4 to become "5.124", and the recursive call removes
                // index 4 again to give "5.12". Typing 9 right after the dot in "1.23" gives
                // "1.923", which becomes "1.92".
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
             // Trimmed but never validated, so an empty field is passed on as an empty string.
             etamend = et_amend_postage.getText().toString().trim();
                Log.e("321","------ etamend "+etamend+" cause "+cause);
             // Only the reason is validated; a missing one gives a toast and leaves the dialog
             // open.
             if(TextUtils.isEmpty(cause)){
                 Utils.showToastInUI(getContext(), "请选择取消包裹原因");
             }else {
                 mListener.editInputFinished3(etamend, cause);
                 dismiss();
             }
            }
        });
        groupBroadcast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Independent ifs, one per button. An unmatched id leaves cause unchanged rather
                // than clearing it.
                if (checkedId == rbtn_broadcast1.getId()) {
                    cause = getContext().getString(R.string.Cancel_package_reason_one);
                }
                if (checkedId == rbtn_broadcast2.getId()) {
                    cause = getContext().getString(R.string.Cancel_package_reason_two);
                }
                if (checkedId == rbtn_broadcast3.getId()) {
                    cause = getContext().getString(R.string.Cancel_package_reason_three);
                }
                if (checkedId == rbtn_broadcast4.getId()) {
                    cause = getContext().getString(R.string.Cancel_package_reason_four);
                }
                if (checkedId == rbtn_broadcast5.getId()) {
                    cause = getContext().getString(R.string.Cancel_package_reason_five);
                }
                if (checkedId == rbtn_broadcast6.getId()) {
                    cause = getContext().getString(R.string.Cancel_package_reason_six);
                }
            }
        });
    }
    public interface OnEditInputFinishedListener3 {
        /**
         * Called once per successful confirm, with the field text and the chosen package reason.
         */
        void editInputFinished3(String etamend, String cause);
    }
}

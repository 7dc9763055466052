package com.bravario.myapplication.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravario.myapplication.R;

/**
 * First-run consent: shows itself at once as a dialog over the activity, with a link to the
 * member agreement and agree / disagree buttons. Agree and disagree close it; the link leaves it
 * open so the user can still answer after reading the agreement. What each answer does is up to
 * the screen (RegistrationTipsViewClickInterface).
 */
public class RegistrationTipsView extends LinearLayout {
    private final Dialog dialog;
    private RegistrationTipsViewClickInterface clickInterface;

    public interface RegistrationTipsViewClickInterface {
        /** The agreement link was tapped. */
        void registrationAgreementOnClickListener();

        void registrationTipsAgreeOnClickListener();

        void registrationTipsDisagreeOnClickListener();
    }

    public RegistrationTipsView(Context context, Activity activity) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_registration_tips, this, true);

        TextView agreement = (TextView) findViewById(R.id.tv_tips_agreement);
        agreement.getPaint().setFlags(agreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        agreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    clickInterface.registrationAgreementOnClickListener();
                }
            }
        });
        findViewById(R.id.bt_tips_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickInterface != null) {
                    clickInterface.registrationTipsAgreeOnClickListener();
                }
            }
        });
        findViewById(R.id.bt_tips_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (clickInterface != null) {
                    clickInterface.registrationTipsDisagreeOnClickListener();
                }
            }
        });

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        // An answer is required: Back and taps outside do nothing.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setRegistrationTipsClickInterface(RegistrationTipsViewClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }
}

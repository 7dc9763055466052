// Local stand-in for the wevey selector dialog library (com.wevey.selector.dialog), written from the app's calls.
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A message dialog: optional title, content, and either one button (single mode) or a left and a
 * right button. Its size is a fraction of the screen. The buttons only call the listeners; the
 * callers dismiss the dialog themselves.
 */
public class NormalAlertDialog {

    /**
     * The private constructor reads the Builder's fields once and assembles the whole view tree in
     * code, so setters called after build() change nothing. The content text takes whatever height
     * the title and button row leave, through its weight of 1. The window size is the Builder's
     * fractions times the screen's pixels: with the default width of 0.65 on a screen 1080 pixels
     * wide, the dialog is 702 pixels wide.
     */
    private final Dialog dialog;

    private NormalAlertDialog(final Builder b) {
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        if (b.titleVisible) {
            TextView title = new TextView(context);
            title.setText(b.titleText);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, 0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            setColor(title, b.titleTextColor);
            root.addView(title);
        }

        TextView content = new TextView(context);
        content.setText(b.contentText);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        if (b.contentTextSize > 0) {
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize);
        }
        setColor(content, b.contentTextColor);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (b.singleMode) {
            Button single = button(context, b.singleButtonText, b.singleButtonTextColor);
            single.setOnClickListener(b.singleListener);
            buttons.addView(single, weighted());
        } else {
            Button left = button(context, b.leftButtonText, b.leftButtonTextColor);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.onclickListener.clickLeftButton(v);
                }
            });
            Button right = button(context, b.rightButtonText, b.rightButtonTextColor);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.onclickListener.clickRightButton(v);
                }
            });
            buttons.addView(left, weighted());
            buttons.addView(right, weighted());
        }
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        window.setLayout((int) (dm.widthPixels * b.width), (int) (dm.heightPixels * b.height));
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    }

    private static Button button(Context context, String text, int colorRes) {
        Button button = new Button(context);
        button.setText(text);
        button.setBackgroundColor(Color.TRANSPARENT);
        setColor(button, colorRes);
        return button;
    }

    /** Colours come as R.color ids; 0 means the caller set none. */
    static void setColor(TextView view, int colorRes) {
        if (colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {

        private final Context context;
        private float height = 0.23f;
        private float width = 0.65f;
        private boolean titleVisible = true;
        private String titleText;
        private int titleTextColor;
        private String contentText;
        private int contentTextColor;
        private int contentTextSize;
        private boolean singleMode;
        private String singleButtonText;
        private int singleButtonTextColor;
        private String leftButtonText;
        private int leftButtonTextColor;
        private String rightButtonText;
        private int rightButtonTextColor;
        private boolean canceledOnTouchOutside = true;
        private View.OnClickListener singleListener;
        private DialogOnClickListener onclickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Fraction of the screen height. */
        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        /** Fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTextColor(int colorRes) {
            this.contentTextColor = colorRes;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder setSingleButtonText(String singleButtonText) {
            this.singleButtonText = singleButtonText;
            return this;
        }

        public Builder setSingleButtonTextColor(int colorRes) {
            this.singleButtonTextColor = colorRes;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonTextColor(int colorRes) {
            this.leftButtonTextColor = colorRes;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            this.rightButtonTextColor = colorRes;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setSingleListener(View.OnClickListener singleListener) {
            this.singleListener = singleListener;
            return this;
        }

        public Builder setOnclickListener(DialogOnClickListener onclickListener) {
            this.onclickListener = onclickListener;
            return this;
        }

        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }
    }
}

// Local stand-in for the wevey selector dialog library (com.wevey.selector.dialog), written from the app's calls.
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A list of choices at the bottom of the screen: optional title, one button per entry of
 * setDataList, and a cancel button that closes it. Tapping an entry calls the item listener
 * with its position; the callers dismiss the dialog themselves.
 */
public class NormalSelectionDialog {

    private final Builder b;
    private final Dialog dialog;
    private final LinearLayout items;

    private NormalSelectionDialog(Builder b) {
        this.b = b;
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        if (b.titleVisible) {
            TextView title = new TextView(context);
            title.setText(b.titleText);
            title.setGravity(Gravity.CENTER);
            if (b.titleTextSize > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleTextSize);
            }
            NormalAlertDialog.setColor(title, b.titleTextColor);
            root.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (b.titleHeight * density)));
        }

        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        root.addView(items);

        Button cancel = itemButton(b.cancleButtonText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(cancel);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        window.setLayout((int) (dm.widthPixels * b.itemWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Button itemButton(String text) {
        Context context = b.context;
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        if (b.itemTextSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.itemTextSize);
        }
        NormalAlertDialog.setColor(button, b.itemTextColor);
        float density = context.getResources().getDisplayMetrics().density;
        button.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (b.itemHeight * density)));
        return button;
    }

    /** Replaces the choices, in list order. */
    public void setDataList(List<String> dataList) {
        items.removeAllViews();
        for (int i = 0; i < dataList.size(); i++) {
            final Button button = itemButton(dataList.get(i));
            final int position = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.onItemListener.onItemClick(button, position);
                }
            });
            items.addView(button);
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
        private boolean titleVisible = true;
        private int titleHeight = 65;
        private String titleText;
        private int titleTextSize;
        private int titleTextColor;
        private int itemHeight = 40;
        private float itemWidth = 0.9f;
        private int itemTextColor;
        private int itemTextSize;
        private String cancleButtonText;
        private DialogOnItemClickListener onItemListener;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setlTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        /** In dp. */
        public Builder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /** In sp. */
        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        /** In dp. */
        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        /** Fraction of the screen width. */
        public Builder setItemWidth(float itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public Builder setItemTextColor(int colorRes) {
            this.itemTextColor = colorRes;
            return this;
        }

        /** In sp. */
        public Builder setItemTextSize(int itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }

        public Builder setCancleButtonText(String cancleButtonText) {
            this.cancleButtonText = cancleButtonText;
            return this;
        }

        public Builder setOnItemListener(DialogOnItemClickListener onItemListener) {
            this.onItemListener = onItemListener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public NormalSelectionDialog build() {
            return new NormalSelectionDialog(this);
        }
    }
}

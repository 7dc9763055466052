package com.bravario.myapplication.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bravario.myapplication.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows a local picture (a picked or taken photo) in a grid cell.
 */
public class ImageDisplayer {
    private static ImageDisplayer instance;
    private final Context context;

    private ImageDisplayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageDisplayer getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDisplayer(context);
        }
        return instance;
    }

    /**
     * Shows the thumbnail when there is one, otherwise the source file scaled down to the view.
     */
    public void displayBmp(ImageView imageView, String thumbnailPath, String sourcePath) {
        String path = TextUtils.isEmpty(thumbnailPath) ? sourcePath : thumbnailPath;
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(R.drawable.default60);
            return;
        }
        Glide.with(context)
                .load(new File(path))
                .placeholder(R.drawable.default60)
                .error(R.drawable.default60)
                .centerCrop()
                .into(imageView);
    }
}

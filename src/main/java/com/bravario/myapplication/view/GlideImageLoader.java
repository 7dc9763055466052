/*
 * Banner library hook: Glide loads whatever path object the banner holds into the ImageView.
 * default60 is shown while the picture loads and stays if the load fails.
 */
package com.bravario.myapplication.view;

import android.content.Context;
import android.widget.ImageView;

import com.bravario.myapplication.R;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner pictures with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.default60)
                .error(R.drawable.default60)
                .into(imageView);
    }
}

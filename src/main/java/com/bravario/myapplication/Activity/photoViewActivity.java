/*
 * Reads a list of image URLs and a start index from the intent, gives the pager an adapter that
 * builds one ImageView per page loaded with Glide, and keeps the "n/total" counter in step through
 * a page listener. showIndex runs both from that listener and once after the start page is set.
 */
package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.ConvertUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 查看大图: the pictures of the "dataBean" extra (image URLs) full screen, swiped one by one,
 * starting at "currentPosition". A tap on a picture closes the viewer.
 */
public class photoViewActivity extends AppCompatActivity {
    private ViewPager vpPhoto;
    private TextView tvPhotoIndex;
    /**
     * Read once in onCreate; the adapter's count and the counter both use its size.
     */
    private ArrayList<String> dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        vpPhoto = findViewById(R.id.vp_photo);
        tvPhotoIndex = findViewById(R.id.tv_photo_index);

        dataBean = getIntent().getStringArrayListExtra("dataBean");
        // Most callers put currentPosition as an int; the order and parcel details put it as a
        // String ("0", "1").
        Object position = getIntent().getExtras().get("currentPosition");
        int currentPosition;
        if (position instanceof String) {
            // e.g. "1" gives start position 1.
            currentPosition = ConvertUtil.convertToInt((String) position, 0);
        } else {
            // A missing extra also lands here: get returns null, which is not a String, and
            // getIntExtra falls back to 0.
            currentPosition = getIntent().getIntExtra("currentPosition", 0);
        }

        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataBean.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // test matches page and view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh view is made for each page the pager asks for, and destroyItem drops it
                // when the pager lets the page go.
                ImageView imageView = new ImageView(photoViewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(photoViewActivity.this).load(dataBean.get(position))
                        .placeholder(R.drawable.default60).error(R.drawable.default60)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager only tracks the returned object, so the view has to be added to the
                // container here to be shown.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem returned as the key.
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with every swipe.
                showIndex();
            }
        });
        // The pager keeps the start inside the list, so a position past the end shows the last
        // picture.
        vpPhoto.setCurrentItem(currentPosition);
        // Needed besides the listener because setting item 0, where the pager already is, fires no
        // page change; with 3 pictures and start 1 the counter reads "2/3".
        showIndex();
    }

    private void showIndex() {
        // getCurrentItem counts from 0, so 1 is added for display.
        tvPhotoIndex.setText((vpPhoto.getCurrentItem() + 1) + "/" + dataBean.size());
    }
}

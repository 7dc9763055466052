package com.bravario.myapplication.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.R;
import com.bravario.myapplication.model.ImageItem;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.IntentConstants;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 查看已选图片: the pictures picked for a post or a review, swiped one by one from
 * "current_img_position"; the delete action removes the one shown. The screen that opened this
 * one keeps its pictures in a static list that it reads again in onResume, and "image_list" is a
 * copy of it, so deleting from that static list is what hands the change back.
 */
public class ImageZoomActivity extends AppCompatActivity {
    private TextView toptitle;
    private ViewPager vpZoom;
    private PagerAdapter adapter;
    private List<ImageItem> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagezoom);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        // No view binding is generated for this screen, so its views are looked up directly.
        toptitle = findViewById(R.id.toptitle);
        vpZoom = findViewById(R.id.vp_zoom);
        TextView faultrecoad = findViewById(R.id.faultrecoad);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.back).setOnClickListener(close);
        findViewById(R.id.tv_back).setOnClickListener(close);
        faultrecoad.setText(R.string.delete);
        faultrecoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCurrent();
            }
        });

        List<ImageItem> imageList = (List<ImageItem>) getIntent().getSerializableExtra(IntentConstants.EXTRA_IMAGE_LIST);
        int currentPosition = getIntent().getIntExtra(IntentConstants.EXTRA_CURRENT_IMG_POSITION, 0);
        mDataList = callerList(imageList);

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageZoomActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ImageZoomActivity.this).load(new File(mDataList.get(position).sourcePath))
                        .placeholder(R.drawable.default60).error(R.drawable.default60)
                        .into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            /**
             * After a delete every page is made again, so none keeps the removed picture.
             */
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        vpZoom.setAdapter(adapter);
        vpZoom.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        vpZoom.setCurrentItem(currentPosition);
        showIndex();
    }

    /**
     * The static list of CommunityPostingActivity or AletrEvaluateActivity that holds the same
     * pictures as the extra. Should neither match, deletes only change the copy shown here.
     */
    private List<ImageItem> callerList(List<ImageItem> imageList) {
        if (samePictures(CommunityPostingActivity.mDataList, imageList)) {
            return CommunityPostingActivity.mDataList;
        } else if (samePictures(AletrEvaluateActivity.mDataList, imageList)) {
            return AletrEvaluateActivity.mDataList;
        }
        return imageList;
    }

    private boolean samePictures(List<ImageItem> a, List<ImageItem> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (!TextUtils.equals(a.get(i).sourcePath, b.get(i).sourcePath)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the picture shown; with none left there is nothing to see and the screen closes.
     */
    private void removeCurrent() {
        mDataList.remove(vpZoom.getCurrentItem());
        if (mDataList.size() == 0) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        showIndex();
    }

    private void showIndex() {
        toptitle.setText((vpZoom.getCurrentItem() + 1) + "/" + mDataList.size());
    }
}

package com.bravario.myapplication.adapter;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.R;
import com.bravario.myapplication.bean.ADInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel, declared as a (framework) fragment in the product screens' layouts.
 *
 * In cycle mode the caller passes one extra view at each end: for pictures a,b,c the views are
 * c,a,b,c,a. Reaching either copy jumps, without animation, to the real page it copies, so the
 * pages go round endlessly. With the wheel on, the pager moves on by itself every setTime ms
 * unless the user is dragging it. A tap reports the picture's info and index.
 */
public class CycleViewPager extends Fragment {
    private static final int DEFAULT_TIME = 5000;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private final List<ImageView> imageViews = new ArrayList<>();
    private final List<ImageView> indicators = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    private ImageCycleViewListener mImageCycleViewListener;
    private CycleViewPagerHandler handler;

    private boolean isCycle = false;
    private boolean isWheel = false;
    private int time = DEFAULT_TIME;
    private boolean isScrolling = false;

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (isWheel && !isScrolling && imageViews.size() > 1) {
                int next = (viewPager.getCurrentItem() + 1) % imageViews.size();
                viewPager.setCurrentItem(next, true);
            }
            scheduleWheel();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cycle_viewpager, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.cycle_view_pager);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.cycle_indicator);
        handler = new CycleViewPagerHandler(getActivity());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(toInfoIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    jumpFromCopy();
                    // A manual swipe gives the page a full period before the wheel moves on.
                    scheduleWheel();
                }
            }
        });
        return view;
    }

    /**
     * Must be called before setData.
     */
    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * @param views    the page views; in cycle mode infos.size() + 2 of them (see class comment)
     * @param infos    one per picture
     * @param listener gets taps
     */
    public void setData(List<ImageView> views, List<ADInfo> infos, ImageCycleViewListener listener) {
        this.infos = infos;
        this.mImageCycleViewListener = listener;
        imageViews.clear();
        imageViews.addAll(views);

        for (int i = 0; i < imageViews.size(); i++) {
            final int page = i;
            imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageCycleViewListener != null) {
                        int index = toInfoIndex(page);
                        mImageCycleViewListener.onImageClick(CycleViewPager.this.infos.get(index), index, v);
                    }
                }
            });
        }

        indicatorLayout.removeAllViews();
        indicators.clear();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < infos.size(); i++) {
            ImageView dot = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicatorLayout.addView(dot, params);
            indicators.add(dot);
        }
        // One picture needs no dots.
        indicatorLayout.setVisibility(infos.size() > 1 ? View.VISIBLE : View.GONE);

        viewPager.setAdapter(new ViewPagerAdapter());
        // In cycle mode page 0 is the copy of the last picture, so the first picture is page 1.
        int first = isCycle ? 1 : 0;
        viewPager.setCurrentItem(first, false);
        setIndicator(0);
    }

    /**
     * Turns the automatic advance on or off.
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        scheduleWheel();
    }

    public boolean isWheel() {
        return isWheel;
    }

    /**
     * Time in ms each picture stays before the wheel moves on.
     */
    public void setTime(int time) {
        this.time = time;
        scheduleWheel();
    }

    /**
     * Puts the page dots in the middle (they sit on the right by default).
     */
    public void setIndicatorCenter() {
        indicatorLayout.setGravity(Gravity.CENTER);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(wheelRunnable);
        }
    }

    private void scheduleWheel() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(wheelRunnable);
        if (isWheel) {
            handler.postDelayed(wheelRunnable, time);
        }
    }

    /**
     * After the pager settles on one of the two copies, move to the real page it shows.
     */
    private void jumpFromCopy() {
        if (!isCycle || imageViews.size() < 3) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int last = imageViews.size() - 1;
        if (current == 0) {
            viewPager.setCurrentItem(last - 1, false);
        } else if (current == last) {
            viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Index into infos of the picture shown on a page.
     */
    private int toInfoIndex(int page) {
        if (!isCycle || infos.isEmpty()) {
            return page;
        }
        int count = infos.size();
        return ((page - 1) % count + count) % count;
    }

    private void setIndicator(int selected) {
        for (int i = 0; i < indicators.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicators.get(i).setImageDrawable(dot);
        }
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

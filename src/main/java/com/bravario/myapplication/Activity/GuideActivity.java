/*
 * Shows a three-page swipeable welcome guide. When its start button is pressed, it records in
 * private preferences that the guide has been seen, opens MainActivity and closes itself. The
 * pager adapter builds each page on demand from the parallel TEXTS and COLORS arrays, so the page
 * count and both lookups rely on the two arrays having the same length.
 */
package com.bravario.myapplication.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;

/**
 * First-run guide opened by SplashActivity while "first_pref"/"isFirstIn" is true (its default).
 * The start button writes isFirstIn=false, so later launches go straight to MainActivity.
 */
public class GuideActivity extends AppCompatActivity {
    /**
     * Same file and key that SplashActivity reads.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";

    /**
     * Page text resources by position. getCount uses this length, so COLORS needs at least as many
     * entries for instantiateItem to find a colour for every page.
     */
    private static final int[] TEXTS = {R.string.home_guide_page_one, R.string.home_guide_page_two, R.string.home_guide_page_three};
    /**
     * One background colour per page, parsed once when the class loads; COLORS[i] pairs with
     * TEXTS[i].
     */
    private static final int[] COLORS = {Color.parseColor("#4A90E2"), Color.parseColor("#F5A623"), Color.parseColor("#7ED321")};

    private ViewPager vpGuide;
    private Button btGuideStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The title bar is hidden so the pages fill the screen; the call needs the activity theme
        // to supply a support action bar.
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        vpGuide = findViewById(R.id.vp_guide);
        btGuideStart = findViewById(R.id.bt_guide_start);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key returned by instantiateItem is the page view itself, so an identity
                // comparison is enough to match them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain coloured TextView with one line in the middle.
                TextView page = new TextView(GuideActivity.this);
                page.setBackgroundColor(COLORS[position]);
                page.setTextColor(Color.WHITE);
                page.setTextSize(22);
                page.setGravity(Gravity.CENTER);
                page.setText(TEXTS[position]);
                // The page is added to the container before it is returned, as ViewPager expects;
                // MATCH_PARENT lets the colour fill the whole page.
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches a page the pager no longer keeps; if the user swipes back,
                // instantiateItem builds it again.
                container.removeView((View) object);
            }
        });
        btGuideStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goHome();
            }
        });
    }

    private void goHome() {
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // commit() writes to disk before it returns, so the flag is stored even if the process
        // ends right after the switch to MainActivity.
        preferences.edit().putBoolean("isFirstIn", false).commit();
        startActivity(new Intent(GuideActivity.this, MainActivity.class));
        // finish() takes the guide off the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}

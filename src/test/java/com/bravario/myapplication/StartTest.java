/*
 * Drives the first launch from the splash screen. Agreeing in the consent dialog stores the agree
 * flag and a token, and the splash then leads through the guide to the main screen. Refusing
 * finishes the splash and leaves both stored values empty. Each test builds its own splash with
 * setup(), so the consent dialog is the latest one shown when the test reads it.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.bravario.myapplication.Activity.GuideActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.SplashActivity;
import com.bravario.myapplication.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends ShopTestBase {

    @Test
    public void consentAgreedLeadsThroughGuideToMainWithToken() {
        // setup() takes the splash through create, start and resume, so the consent dialog is
        // already showing when the next line reads the latest dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.bt_tips_agree).performClick();
        // The token need not be stored by the time the click returns, so the test waits for a
        // non-empty value before it checks the agree flag.
        waitFor(() -> !SPUtil.getString(splash, "token").isEmpty());
        assertEquals("1", SPUtil.getString(splash, "agree"));

        // Three seconds of main-looper time let delayed posts run before the guide screen is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GuideActivity guide = next(splash, GuideActivity.class);
        guide.findViewById(R.id.bt_guide_start).performClick();
        MainActivity main = next(guide, MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_viewpager).getVisibility());
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.cv_viewpager)).getCurrentItem());
        // getBoolean defaults to true, so this check passes only if isFirstIn was actually written
        // as false.
        assertFalse(splash.getSharedPreferences("first_pref", 0).getBoolean("isFirstIn", true));
    }

    @Test
    public void consentRefusedEndsTheAppAndStoresNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_tips_disagree).performClick();
        // The same three seconds as in the agree path give any delayed navigation its chance, so
        // only the finish is left to check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals("", SPUtil.getString(splash, "agree"));
        assertEquals("", SPUtil.getString(splash, "token"));
    }
}

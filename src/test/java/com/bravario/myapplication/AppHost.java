/*
 * Drives a Robolectric first launch and records each screen it reaches. firstLaunch resolves the
 * launcher activity from the package manager, shows it, and clicks agree on the dialog it opened.
 * It then waits for a token in shared preferences and advances the main looper past delayed work.
 * Next it follows each newly started activity until one has no guide start button. Last, it clicks
 * the five main tabs. Every stop goes through show, which prints the visible texts gathered by
 * collect and saves a numbered PNG of the view tree.
 */
package com.bravario.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravario.myapplication.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a first launch (the README's start command, not a test of the suite): starts
 * the local shop server and the manifest's launcher activity, agrees to the consent view as a new
 * user would, lets the splash delay pass, goes through the guide and shows the main screen's five
 * tabs. For each screen it prints the activity and the texts it shows and writes a PNG of it under
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends ShopTestBase {
    /**
     * Relative to the working directory; created only when the first PNG is written.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts written PNGs for file prefixes (01, 02, …); screens skipped for zero size don't
     * advance it.
     */
    private int shown;

    @Test
    public void firstLaunch() throws Exception {
        // The class is loaded by name from the launch intent, so the test starts whatever activity
        // the manifest declares as launcher rather than a fixed type.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(activity);
        // The launcher activity opened this dialog during setup(); getLatestDialog returns the
        // most recent one shown.
        Dialog consent = ShadowDialog.getLatestDialog();
        show(activity.getClass().getSimpleName() + " consent", consent.getWindow().getDecorView());
        consent.findViewById(R.id.bt_tips_agree).performClick();
        // A final copy for the lambdas below, because activity is reassigned in the loop.
        Activity splash = activity;
        waitFor(() -> !SPUtil.getString(splash, "token").isEmpty());
        System.out.println("token stored: " + SPUtil.getString(splash, "token"));

        // Runs main-looper tasks posted with delays up to three seconds, so a delayed start of the
        // next activity has happened before the loop looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each pass builds the activity that the previous one started, then taps its guide start
        // button; the loop ends when nothing was started or the screen has no such button, leaving
        // activity on the last screen.
        while (true) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            waitFor(() -> true);
            show(activity);
            View start = activity.findViewById(R.id.bt_guide_start);
            if (start == null) break;
            start.performClick();
        }
        int[] tabs = {R.id.id_tab_home, R.id.id_tab_shop, R.id.id_tab_community, R.id.id_tab_cart, R.id.id_tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The looper is idled for posted UI work, then real time passes for work that does not
            // run on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(500);
            waitFor(() -> true);
            show(activity.getClass().getSimpleName() + " tab " + i, activity.getWindow().getDecorView());
        }
    }

    private void show(Activity activity) throws IOException {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws IOException {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
        // Bitmap.createBitmap rejects a zero width or height, so an unlaid-out view gets only its
        // texts printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        // For example, the third PNG with name "MainActivity tab 0" becomes
        // 03-MainActivity-tab-0.png.
        File png = new File(screens, String.format("%02d-%s.png", ++shown, name.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png);
    }

    /**
     * Depth-first, parents before children; a view that is not VISIBLE is skipped along with its
     * whole subtree, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}

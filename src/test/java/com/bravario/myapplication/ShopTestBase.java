package com.bravario.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravario.myapplication.fragment.AlterHomeFragment;

import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the local shop server, started once in-process on a free
 * port; the shop.server setting points the app's requests at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected static ShopServer server;
    private static final AtomicInteger accounts = new AtomicInteger();
    private static final OkHttpClient http = new OkHttpClient();
    private final List<Activity> shown = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
        }
    }

    /**
     * Each Robolectric sandbox (one per graphics mode, say) has its own server, so the setting is
     * pointed at this one before every test.
     */
    @Before
    public void pointAtServer() {
        System.setProperty("shop.server", server.baseUrl());
        clearFileProviderFolders();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { shown.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Lets the requests the test left under way answer, so that none lands in a later test, and runs
     * what the test left posted, such as ButterKnife's re-enabling of clicks after a tap, which
     * Robolectric would otherwise drop between tests and so leave every later tap ignored.
     */
    @After
    public void runPosted() {
        settle();
        clearFileProviderFolders();
        stopHomeTickers();
    }

    /**
     * A test leaves its activities undestroyed, so the home bulletin ticker's thread would go on
     * ticking into later tests, whose set-up would then animate a view of this one: each home tab
     * has its loop ended and its ticker view let go, as onDestroyView would.
     */
    private void stopHomeTickers() {
        for (Activity activity : shown) {
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof AlterHomeFragment) {
                        ReflectionHelpers.setField(fragment, "isRunning", false);
                        ReflectionHelpers.setField(fragment, "verticalScrollTV", null);
                    }
                }
            }
        }
        shown.clear();
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache, and each test has its own
     * folders: a camera file would otherwise be looked for in an earlier test's.
     */
    private static void clearFileProviderFolders() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Lets the main looper run the posted callbacks until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the steps against a server that takes the app's requests and answers none, then drops
     * them as a lost connection does, so that their failures come after the steps.
     */
    protected static void failAfter(Runnable steps) {
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("shop.server", "http://" + InetAddress.getLoopbackAddress().getHostAddress()
                    + ":" + silent.getLocalPort());
            steps.run();
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("shop.server", server.baseUrl());
        }
        settle();
    }

    /** Runs the steps while the local server holds back its answers, which come after the steps. */
    protected static void answerAfter(Runnable steps) {
        synchronized (ReflectionHelpers.getField(server, "store")) {
            steps.run();
        }
        settle();
    }

    /** Waits until no request of the app is under way and their callbacks ran. */
    protected static void settle() {
        waitFor(() -> !requestsPending());
    }

    /** True while a request of the app is under way or its answer is still to run. */
    protected static boolean requestsPending() {
        okhttp3.Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                || !shadowOf(Looper.getMainLooper()).isIdle();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A tap; the main looper then runs what it posted, as between two real taps. A view other than
     * a check or radio button (which may only have a change listener) must take the tap.
     */
    static void click(View view) {
        assertTrue(view.performClick() || view instanceof CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Builds and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Posts a form to a route of the local server, as the app does, and answers its JSON. */
    protected static JsonObject post(String route, String... namesAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.baseUrl() + "/index.php?route=" + route)
                .post(form.build()).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers a new account with the code the server mailed, logs it in through the routes the
     * register and login screens use, and stores what the login screen stores. Answers the e-mail;
     * the password is "secret1".
     */
    protected static String signUp(Context context) {
        String token = post("api/login", "username", "app", "key", "app-api-key").get("api_token").getAsString();
        String email = "user" + accounts.incrementAndGet() + "." + System.nanoTime() + "@mail.example";
        post("api/account/getVerificationCode", "email", email, "api_token", token);
        post("api/account/register", "email", email, "password", "secret1", "confirm", "secret1",
                "verification_code", server.lastMailedCode(email), "api_token", token);
        JsonObject login = post("api/account", "email", email, "password", "secret1", "api_token", token)
                .getAsJsonObject("result");
        SPUtil.putObject(context, "token", token);
        SPUtil.putObject(context, "customerid", login.get("customer_id").getAsString());
        SPUtil.putObject(context, "Nickname", login.get("firstname").getAsString());
        SPUtil.putObject(context, "Email", email);
        SPUtil.putObject(context, "Source", login.get("source").getAsString());
        return email;
    }
}

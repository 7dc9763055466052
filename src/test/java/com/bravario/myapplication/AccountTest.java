/*
 * Robolectric tests that drive the account screens (log in, register, third-party sign-in, member
 * agreement, forgotten password and the old register screen) against the test server inherited
 * from ShopTestBase. Each test builds an activity, types and taps through the base helpers, waits
 * for a toast or for the screen to finish, and then checks what SPUtil stored and what the shop
 * answers to direct posts. The app token stored by storeToken is shared state. storeToken must run
 * before registerAccount and before any screen that calls the shop, because both read that token
 * back from the app preferences. Unique addresses come from one static counter shared by every
 * test.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.AletrRegisterActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.ModifyPwdActivity;
import com.bravario.myapplication.Activity.RegisterActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.Activity.forgetActivity;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/** Log in, register, third-party sign-in buttons, member agreement, forgotten password, old register screen. */
public class AccountTest extends ShopTestBase {
    /**
     * Counts addresses handed out by newEmail, so two calls in the same run never build the same
     * local part.
     */
    private static final AtomicInteger mails = new AtomicInteger();

    // ---- 1. Register with an e-mailed code

    @Test
    public void registerWithMailedCodeAfterAgreeingLogsIn() {
        // The returned token is kept so the final direct post to api/account can be signed with
        // it.
        String token = storeToken();
        AletrLoginActivity login = Robolectric.buildActivity(AletrLoginActivity.class).setup().get();
        click(login, R.id.faultrecoad);
        AletrRegisterActivity register = next(login, AletrRegisterActivity.class);
        String email = newEmail();
        type(register, R.id.act, email);

        // No code before the member agreement is agreed to: the tips view asks first.
        click(register, R.id.bt_register_Code);
        // The code button shows a dialog while the agreement is unticked; the checks below prove
        // that no code was mailed before agreeing.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        assertEquals(null, server.lastMailedCode(email));
        tips.findViewById(R.id.bt_tips_agree).performClick();
        click(register, R.id.bt_register_Code);
        // The mailed code is read only after the toast appears, because the request completes
        // asynchronously.
        waitForToast("已发送到你邮箱");
        String code = server.lastMailedCode(email);
        // After a code is sent, the send button stays disabled, which guards against a second
        // request.
        assertFalse(register.findViewById(R.id.bt_register_Code).isEnabled());

        type(register, R.id.et_register_Code, code);
        type(register, R.id.et_register_pwd, "secret1");
        type(register, R.id.et_register_affirm, "secret1");
        // The submit button is enabled only once the address, code, password and confirmation are
        // all filled in.
        assertTrue(register.findViewById(R.id.bt_aletregister_use).isEnabled());
        click(register, R.id.bt_aletregister_use);
        waitFor(() -> register.isFinishing());
        next(register, MainActivity.class);
        // A successful register stores the customer id under "customerid" and opens MainActivity.
        String id = SPUtil.getString(register, "customerid");
        assertFalse(id.isEmpty());

        // The shop knows the account and its password.
        JsonObject loggedIn = post("api/account", "email", email, "password", "secret1", "api_token", token);
        assertEquals(id, loggedIn.getAsJsonObject("result").get("customer_id").getAsString());
    }

    @Test
    public void registerButtonTurnsOnWhenTheCodeIsTypedLast() {
        // No token is stored here, because the test only checks how the button enables and never
        // reaches the shop.
        AletrRegisterActivity register = Robolectric.buildActivity(AletrRegisterActivity.class).setup().get();
        type(register, R.id.act, newEmail());
        type(register, R.id.et_register_pwd, "secret1");
        type(register, R.id.et_register_affirm, "secret1");
        // With the code field still empty the button stays off, even though the passwords match.
        assertFalse(register.findViewById(R.id.bt_aletregister_use).isEnabled());
        type(register, R.id.et_register_Code, "123456");
        assertTrue(register.findViewById(R.id.bt_aletregister_use).isEnabled());
    }

    @Test
    public void registerRefusesShortPasswordAndWrongCode() {
        storeToken();
        AletrRegisterActivity register = Robolectric.buildActivity(AletrRegisterActivity.class).setup().get();
        String email = newEmail();
        type(register, R.id.act, email);
        // Ticking the agreement first means the code button mails the code at once, with no tips
        // dialog.
        register.findViewById(R.id.ll_read).performClick();
        click(register, R.id.bt_register_Code);
        waitForToast("已发送到你邮箱");

        type(register, R.id.et_register_pwd, "abc");
        type(register, R.id.et_register_Code, "000000");
        type(register, R.id.et_register_affirm, "abc");
        // Typing the confirmation with a three-character password raises the length toast right
        // away, and the button stays off.
        assertEquals("密码请输入4-20位密码", ShadowToast.getTextOfLatestToast());
        assertFalse(register.findViewById(R.id.bt_aletregister_use).isEnabled());

        // Picks a code sure to differ from the mailed one: if the mailed code is "000000" it uses
        // "111111", otherwise "000000".
        String wrong = server.lastMailedCode(email).equals("000000") ? "111111" : "000000";
        type(register, R.id.et_register_pwd, "secret1");
        type(register, R.id.et_register_Code, wrong);
        type(register, R.id.et_register_affirm, "secret1");
        click(register, R.id.bt_aletregister_use);
        waitForToast("wrong verification code");
        // A refused code keeps the screen open and stores no customer id.
        assertFalse(register.isFinishing());
        assertEquals("", SPUtil.getString(register, "customerid"));
    }

    // ---- 2. Log in with e-mail and password

    @Test
    public void loginStoresTheAccountAndOpensMain() {
        storeToken();
        String email = newEmail();
        // Creates the account through direct posts, so the test starts at the login screen; this
        // needs the token stored just above.
        String id = registerAccount(email, "secret1");
        AletrLoginActivity login = Robolectric.buildActivity(AletrLoginActivity.class).setup().get();
        type(login, R.id.act, email);
        type(login, R.id.et_aletlogin_pwd, "secret1");
        login.findViewById(R.id.ll_read).performClick();
        click(login, R.id.bt_aletlogin_use);
        waitFor(() -> login.isFinishing());
        next(login, MainActivity.class);
        assertEquals(id, SPUtil.getString(login, "customerid"));
        // An e-mail login stores "0" as Source, along with a non-empty nickname.
        assertEquals("0", SPUtil.getString(login, "Source"));
        assertFalse(SPUtil.getString(login, "Nickname").isEmpty());
    }

    @Test
    public void loginRefusesUncheckedAgreementWrongPasswordAndRenewsAnExpiredToken() {
        storeToken();
        String email = newEmail();
        String id = registerAccount(email, "secret1");
        AletrLoginActivity login = Robolectric.buildActivity(AletrLoginActivity.class).setup().get();
        type(login, R.id.act, email);
        type(login, R.id.et_aletlogin_pwd, "wrong-pw");
        click(login, R.id.bt_aletlogin_use);
        // The agreement check comes before any network call, so its toast can be read at once
        // without waiting.
        assertEquals(login.getString(R.string.check_agreement), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.ll_read).performClick();
        type(login, R.id.et_aletlogin_pwd, "abc");
        click(login, R.id.bt_aletlogin_use);
        // "abc" is too short, so the placeholder toast comes up straight away and no request is
        // made.
        assertEquals(login.getString(R.string.login_password_placeholder), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_aletlogin_pwd, "wrong-pw");
        click(login, R.id.bt_aletlogin_use);
        waitForToast("wrong e-mail or password");
        // After a wrong password the shop refuses, the password field is cleared and nothing is
        // stored.
        assertEquals("", text(login, R.id.et_aletlogin_pwd));
        assertEquals("", SPUtil.getString(login, "customerid"));

        // A token the shop no longer knows: the login asks for a new one, and the next try works.
        SPUtil.putObject(login, "token", "expired");
        type(login, R.id.et_aletlogin_pwd, "secret1");
        click(login, R.id.bt_aletlogin_use);
        waitForToast(login.getString(R.string.try_again));
        // The login stores a fresh token in place of "expired"; the wait ends once the stored
        // value has changed.
        waitFor(() -> !SPUtil.getString(login, "token").equals("expired"));
        // The second tap uses the renewed token and gets through.
        click(login, R.id.bt_aletlogin_use);
        waitFor(() -> login.isFinishing());
        assertEquals(id, SPUtil.getString(login, "customerid"));
    }

    // ---- 3. Third-party login buttons

    @Test
    public void thirdPartyButtonsRunToTheSignInServicesAnswer() {
        storeToken();
        AletrLoginActivity login = Robolectric.buildActivity(AletrLoginActivity.class).setup().get();
        // For QQ, Sina and Facebook, toasts are reset first so that a toast left from the previous
        // button cannot satisfy the wait.
        for (int button : new int[]{R.id.img_aletlogin_qq, R.id.img_aletlogin_sina, R.id.img_aletlogin_facebook}) {
            ShadowToast.reset();
            click(login, button);
            waitForToast("授权登陆失败");
        }
        click(login, R.id.img_aletlogin_wechat);
        // The WeChat button checks for the app locally, so its toast shows without waiting.
        assertEquals("手机没有安装微信", ShadowToast.getTextOfLatestToast());

        // A sign-in service that answers with no account data: the shop refuses the sign-in.
        click(login, R.id.img_aletlogin_qq);
        // Calls the activity's listener directly with an empty user map, as if the QQ service had
        // answered with no account data.
        login.onComplete(ShareSDK.getPlatform(QQ.NAME), Platform.ACTION_SHOW_USER, new HashMap<>());
        waitForToast("sign-in failed");
        assertEquals("", SPUtil.getString(login, "customerid"));
        assertFalse(login.isFinishing());
    }

    // ---- 4. Member agreement

    @Test
    public void memberAgreementOpensFromLoginRegisterAndTheTipsView() {
        AletrLoginActivity login = Robolectric.buildActivity(AletrLoginActivity.class).setup().get();
        click(login, R.id.tv_aletregister);
        // Each route opens ShopGuideActivity, which assertAgreement then checks.
        assertAgreement(next(login, ShopGuideActivity.class));

        AletrRegisterActivity register = Robolectric.buildActivity(AletrRegisterActivity.class).setup().get();
        click(register, R.id.tv_aletregister);
        assertAgreement(next(register, ShopGuideActivity.class));

        // The agreement is not ticked on this screen, so the code button brings up the tips
        // dialog.
        click(register, R.id.bt_register_Code);
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_tips_agreement).performClick();
        assertAgreement(next(register, ShopGuideActivity.class));
        // Opening the agreement from the tips view leaves the dialog showing.
        assertTrue(tips.isShowing());
    }

    /**
     * Checks the title text and the URL last loaded by the first WebView found depth-first under
     * the decor view.
     */
    private static void assertAgreement(ShopGuideActivity guide) {
        assertEquals("会员服务协议", text(guide, R.id.toptitle));
        WebView web = findView(guide.getWindow().getDecorView(), WebView.class);
        assertEquals(Shop_url.member, shadowOf(web).getLastLoadedUrl());
    }

    // ---- 5. Forgotten password

    @Test
    public void forgottenPasswordResetWithMailedCodeTakesTheNextLogin() {
        // The token is kept to check afterwards that the old password no longer logs in.
        String token = storeToken();
        String email = newEmail();
        String id = registerAccount(email, "secret1");
        AletrLoginActivity login = Robolectric.buildActivity(AletrLoginActivity.class).setup().get();
        click(login, R.id.aletlogin_forget);
        forgetActivity forget = next(login, forgetActivity.class);
        type(forget, R.id.et_forget_name, email);
        click(forget, R.id.bt_forget_Code);
        waitForToast("请前往邮箱查看验证码");
        type(forget, R.id.et_forget_Code, server.lastMailedCode(email));
        click(forget, R.id.bt_forget_use);
        // Once a correct code is entered, the forgotten-password screen finishes and hands over to
        // ModifyPwdActivity.
        waitFor(() -> forget.isFinishing());

        ModifyPwdActivity modify = next(forget, ModifyPwdActivity.class);
        type(modify, R.id.et_modifypwd_newpwd, "newpass");
        type(modify, R.id.et_modifypwd_newpwd2, "newpass");
        click(modify, R.id.bt_modifypwd_use);
        waitFor(() -> modify.isFinishing());
        AletrLoginActivity again = next(modify, AletrLoginActivity.class);
        // The reset logs no one in; it returns to the login screen with "customerid" still empty.
        assertEquals("", SPUtil.getString(modify, "customerid"));

        type(again, R.id.act, email);
        type(again, R.id.et_aletlogin_pwd, "newpass");
        again.findViewById(R.id.ll_read).performClick();
        click(again, R.id.bt_aletlogin_use);
        waitFor(() -> again.isFinishing());
        assertEquals(id, SPUtil.getString(again, "customerid"));
        // After the reset, a direct post with the old password answers with code 0.
        assertEquals(0, post("api/account", "email", email, "password", "secret1", "api_token", token).get("code").getAsInt());
    }

    @Test
    public void forgottenPasswordRefusesUnknownMailWrongCodeAndBadNewPasswords() {
        storeToken();
        String email = newEmail();
        registerAccount(email, "secret1");
        forgetActivity forget = Robolectric.buildActivity(forgetActivity.class).setup().get();
        // An address without "@" or ".com" is refused locally, and the name field stays editable.
        type(forget, R.id.et_forget_name, "mail.example");
        click(forget, R.id.bt_forget_use);
        assertTrue(forget.findViewById(R.id.et_forget_name).isEnabled());
        // A fresh, well-formed address that has no account, so the shop refuses to mail a code.
        type(forget, R.id.et_forget_name, newEmail());
        click(forget, R.id.bt_forget_Code);
        waitForToast("no account has this e-mail");

        type(forget, R.id.et_forget_name, email);
        click(forget, R.id.bt_forget_Code);
        waitForToast("请前往邮箱查看验证码");
        String wrong = server.lastMailedCode(email).equals("000000") ? "111111" : "000000";
        type(forget, R.id.et_forget_Code, wrong);
        click(forget, R.id.bt_forget_use);
        waitForToast("wrong verification code");
        // A refused code clears the code field and keeps the screen open.
        assertEquals("", text(forget, R.id.et_forget_Code));
        assertFalse(forget.isFinishing());

        type(forget, R.id.et_forget_Code, server.lastMailedCode(email));
        click(forget, R.id.bt_forget_use);
        waitFor(() -> forget.isFinishing());
        ModifyPwdActivity modify = next(forget, ModifyPwdActivity.class);
        type(modify, R.id.et_modifypwd_newpwd, "abc");
        type(modify, R.id.et_modifypwd_newpwd2, "abc");
        click(modify, R.id.bt_modifypwd_use);
        // A three-character new password is refused on the screen before any request.
        assertEquals(modify.getString(R.string.password_Digit_restriction), ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_modifypwd_newpwd, "newpass");
        type(modify, R.id.et_modifypwd_newpwd2, "newpasz");
        click(modify, R.id.bt_modifypwd_use);
        // Matching lengths but differing texts give the mismatch toast, and the screen stays open.
        assertEquals(modify.getString(R.string.passwords_Atypism), ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }

    // ---- 12. The old register screen that nothing opens

    @Test
    public void oldRegisterScreenRegistersThroughItsOwnRoutes() {
        String token = storeToken();
        // No other screen opens this activity, so it is built directly.
        RegisterActivity old = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(old, R.id.tv_ragister);
        // The register tab shows the register section and hides the login name field.
        assertEquals(View.VISIBLE, old.findViewById(R.id.ll_ragister).getVisibility());
        assertFalse(old.findViewById(R.id.et_login_name).isShown());
        assertTrue(old.findViewById(R.id.et_ragister_name).isShown());
        String email = newEmail();
        type(old, R.id.et_ragister_name, "old user");
        type(old, R.id.et_ragister_mailbox, email);
        type(old, R.id.et_ragister_pwd, "abc");
        // The button stays off for the short password, and also for a valid one until the checkbox
        // is ticked.
        assertFalse(old.findViewById(R.id.bt_register_use).isEnabled());
        type(old, R.id.et_ragister_pwd, "secret12");
        assertFalse(old.findViewById(R.id.bt_register_use).isEnabled());
        click(old, R.id.id_register_chbx);
        assertTrue(old.findViewById(R.id.bt_register_use).isEnabled());
        click(old, R.id.bt_register_use);
        // Waits until a direct post with the new credentials answers with code 1, which proves
        // that registration reached the shop.
        waitFor(() -> post("api/account", "email", email, "password", "secret12", "api_token", token)
                .get("code").getAsInt() == 1);
    }

    // ---- helpers

    /**
     * Points the app at this test's server: each Robolectric sandbox (another graphics mode makes
     * one) starts its own. And lets taps through: ButterKnife ignores them until a runnable it
     * posted to the main looper ran, and Robolectric drops the queue between tests.
     */
    /** A new app token, stored as the start screen stores it. */
    static String storeToken() {
        // Posts the app's username and key to api/login and reads api_token from the answer.
        String token = post("api/login", "username", "app", "key", "app-api-key").get("api_token").getAsString();
        // Stored under "token" in the application's preferences, where the screens and
        // registerAccount read it.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** A fresh address; ".com" in it, as the e-mail screens want. */
    static String newEmail() {
        return "acct" + mails.incrementAndGet() + "x" + System.nanoTime() + "@mail.example.com";
    }

    /** Registers through the routes the register screen uses; answers the customer id. */
    static String registerAccount(String email, String password) {
        // Reads the token back from preferences, so storeToken must have run first.
        String token = SPUtil.getString(RuntimeEnvironment.getApplication(), "token");
        // Requesting a code first gives the server a mailed code for this address, which is then
        // read back to complete the registration below.
        post("api/account/getVerificationCode", "email", email, "api_token", token);
        return post("api/account/register", "email", email, "password", password, "confirm", password,
                "verification_code", server.lastMailedCode(email), "api_token", token).get("customer_id").getAsString();
    }




    /**
     * Replaces the failure from waitFor with one that names both the expected toast and the last
     * one shown.
     */
    static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\", the last was \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** Taps the button with this text in the dialog shown last. */
    static void clickInDialog(String text) {
        // Throws an AssertionError when no button in the latest dialog has exactly this text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = findButton(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        button.performClick();
    }

    /**
     * Depth-first search that returns the first Button, in child order, whose text equals the
     * given text exactly, or null if none does.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Same depth-first walk matched by class: the root itself is returned if it is an instance,
     * and null if nothing matches.
     */
    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}

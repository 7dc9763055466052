/*
 * Robolectric tests that drive the account screens against the server held by ShopTestBase. Each
 * test signs up or seeds an outside sign-in, builds activities and taps their views through the
 * AccountTest helpers. It then checks the UI (texts, visibility, toasts, started intents) and the
 * account the server stores, read back with post calls. next picks up the screen an activity has
 * just started as the given class. waitFor holds the test until an answer from the server has
 * reached the UI. The session lives in SPUtil preferences (customerid, token, Oauth_*), which both
 * the app and the tests read and write.
 */
package com.bravario.myapplication;

import static com.bravario.myapplication.AccountTest.click;
import static com.bravario.myapplication.AccountTest.clickInDialog;
import static com.bravario.myapplication.AccountTest.newEmail;
import static com.bravario.myapplication.AccountTest.registerAccount;
import static com.bravario.myapplication.AccountTest.text;
import static com.bravario.myapplication.AccountTest.type;
import static com.bravario.myapplication.AccountTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravario.myapplication.Activity.AboutUsActivity;
import com.bravario.myapplication.Activity.AlertBindingEmailActivity;
import com.bravario.myapplication.Activity.AlertEmailModifiedSuccessfullyActivity;
import com.bravario.myapplication.Activity.AlertEmailSetPasswordActivity;
import com.bravario.myapplication.Activity.AlertEmailVerification;
import com.bravario.myapplication.Activity.AlertInviteFriendsActivity;
import com.bravario.myapplication.Activity.AlertModifyNewMailboxActivity;
import com.bravario.myapplication.Activity.AlertNewModifyEmailActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.AletrScanloginActivity;
import com.bravario.myapplication.Activity.DocumentManagementActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.MineDetailActivity;
import com.bravario.myapplication.Activity.MineMendNameActivity;
import com.bravario.myapplication.Activity.MineMendPwdActivity;
import com.bravario.myapplication.Activity.SelectAddressActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.Activity.installActivity;
import com.bravario.myapplication.utils.SPUtil;
import com.bravario.myapplication.zxing.activity.CaptureActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Profile and its edits, e-mail change and linking, settings, QR login, invite friends. */
public class AccountSettingsTest extends ShopTestBase {

    // ---- 6. Profile

    @Test
    public void profileShowsTheAccountAndSavesGenderAndNickname() {
        // The profile fills in after its request answers, so the ID row is awaited before the
        // other fields are checked.
        String email = signUp(app());
        String id = SPUtil.getString(app(), "customerid");
        ActivityController<MineDetailActivity> controller = Robolectric.buildActivity(MineDetailActivity.class).setup();
        MineDetailActivity detail = controller.get();
        waitFor(() -> text(detail, R.id.tv_detail_ID).equals(id));
        // A new account's nickname is "Member_" plus its customer id, and its gender shows as
        // male.
        assertEquals("Member_" + id, text(detail, R.id.tv_detail_name));
        assertEquals(email, text(detail, R.id.tv_detail_email));
        assertEquals(detail.getString(R.string.male), text(detail, R.id.tv_detail_sex));

        click(detail, R.id.rl_detail_sex);
        clickInDialog(detail.getString(R.string.female));
        waitForToast("修改成功");
        // The server keeps gender as a code, and picking female is expected to store "1".
        assertEquals("1", customer(id).get("gender").getAsString());

        click(detail, R.id.rl_detail_name);
        MineMendNameActivity name = next(detail, MineMendNameActivity.class);
        // An empty nickname is read back at once without waitFor, so this refusal comes from the
        // screen itself and not from the server.
        type(name, R.id.et_mendname_nick, "");
        click(name, R.id.bt_mendname_use);
        assertEquals(name.getString(R.string.account_nickname_empty), ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_mendname_nick, "Tester");
        click(name, R.id.bt_mendname_use);
        // The nickname screen finishes once the server has accepted the change, and that change is
        // then read from api/customer.
        waitFor(() -> name.isFinishing());
        assertEquals("Tester", customer(id).get("nick").getAsString());

        // Back on the profile, which reloads as it comes to the front again.
        controller.pause().resume();
        // The profile reloads as it comes back to the front, so the new name and the earlier
        // gender change both show.
        waitFor(() -> text(detail, R.id.tv_detail_name).equals("Tester"));
        assertEquals(detail.getString(R.string.female), text(detail, R.id.tv_detail_sex));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarPickedFromTheAlbumIsUploadedAndSaved() {
        // NATIVE graphics mode gives the Bitmap from the crop step real pixels for the avatar
        // upload.
        signUp(app());
        String id = SPUtil.getString(app(), "customerid");
        // Granted up front, so the avatar flow does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MineDetailActivity detail = Robolectric.buildActivity(MineDetailActivity.class).setup().get();
        waitFor(() -> text(detail, R.id.tv_detail_ID).equals(id));

        click(detail, R.id.rl_detail_img);
        clickInDialog(detail.getString(R.string.photo));
        ShadowActivity shadow = shadowOf(detail);
        // Picking from the album and cropping are both started for a result. The test answers each
        // with receiveResult instead of a real picker and cropper.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());

        // The crop result carries the bitmap itself in the "data" extra, here a 150 × 150 image in
        // one solid colour.
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.rgb(200, 40, 40));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitForToast("修改头像成功");
        String avatar = customer(id).get("avatar").getAsString();
        // The stored avatar is a URL under the server's /uploads/ path, and the screen also sets
        // SP "modifyHead" to "1".
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "/uploads/"));
        assertEquals("1", SPUtil.getString(detail, "modifyHead"));
    }

    @Test
    public void passwordChangedWhileLoggedInTakesTheNextLogin() {
        // The account's password is "secret1", the old password typed below.
        String email = signUp(app());
        String token = SPUtil.getString(app(), "token");
        MineDetailActivity detail = Robolectric.buildActivity(MineDetailActivity.class).setup().get();
        click(detail, R.id.rl_detail_amend);
        MineMendPwdActivity mend = next(detail, MineMendPwdActivity.class);
        // A wrong old password is refused by the server, so its toast is awaited.
        type(mend, R.id.et_mendpwd_old, "not-mine");
        type(mend, R.id.et_mendpwd_new, "newpass");
        type(mend, R.id.et_mendpwd_new2, "newpass");
        click(mend, R.id.bt_mendpwd_use);
        waitForToast("the old password is wrong");
        type(mend, R.id.et_mendpwd_old, "secret1");
        // Only the first new field changes, leaving the two fields different. The expected toast
        // is still the length rule, so length is checked before the fields are compared.
        type(mend, R.id.et_mendpwd_new, "abc");
        click(mend, R.id.bt_mendpwd_use);
        assertEquals(mend.getString(R.string.password_Digit_restriction), ShadowToast.getTextOfLatestToast());

        type(mend, R.id.et_mendpwd_new, "newpass");
        click(mend, R.id.bt_mendpwd_use);
        waitFor(() -> mend.isFinishing());
        // A password change ends the session: the login screen opens and customerid is emptied.
        next(mend, AletrLoginActivity.class);
        assertEquals("", SPUtil.getString(mend, "customerid"));
        // The login API answers code 1 for the new password and 0 for the old one, both with the
        // token saved before the change.
        assertEquals(1, post("api/account", "email", email, "password", "newpass", "api_token", token).get("code").getAsInt());
        assertEquals(0, post("api/account", "email", email, "password", "secret1", "api_token", token).get("code").getAsInt());
    }

    // ---- 7. Change e-mail

    @Test
    public void emailChangedWithCodesToTheOldAndTheNewAddress() {
        // A second registered address gives the new-mailbox step an address that is already taken.
        String oldEmail = signUp(app());
        String id = SPUtil.getString(app(), "customerid");
        String token = SPUtil.getString(app(), "token");
        // Registered directly so that the new-mailbox step has a taken address to refuse.
        String taken = newEmail();
        registerAccount(taken, "secret1");
        MineDetailActivity detail = Robolectric.buildActivity(MineDetailActivity.class).setup().get();
        click(detail, R.id.rl_detail_email);
        AlertNewModifyEmailActivity old = next(detail, AlertNewModifyEmailActivity.class);
        assertEquals(oldEmail, text(old, R.id.et_modify_email));
        click(old, R.id.bt_modify_code);
        // lastMailedCode stays null until the app's code request reaches the server, hence the
        // wait.
        waitFor(() -> server.lastMailedCode(oldEmail) != null);
        // The right code with the wrong password is refused by the server.
        type(old, R.id.et_modify_password, "not-mine");
        type(old, R.id.et_modify_code, server.lastMailedCode(oldEmail));
        click(old, R.id.bt_modify_email_next);
        waitForToast("wrong password");
        type(old, R.id.et_modify_password, "secret1");
        click(old, R.id.bt_modify_email_next);

        // The new-mailbox screen opens only after the server answers, so the test waits for a
        // started activity.
        waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        AlertModifyNewMailboxActivity fresh = next(old, AlertModifyNewMailboxActivity.class);
        // Any well-formed address can be asked for a code, not only one with ".com" in it.
        type(fresh, R.id.et_modify_new_email, "someone@mail.example");
        assertTrue(fresh.findViewById(R.id.bt_modify_new_code).isEnabled());
        // The taken address passes the on-screen form check but is refused by the server when the
        // code is asked for.
        type(fresh, R.id.et_modify_new_email, taken);
        click(fresh, R.id.bt_modify_new_code);
        waitForToast("this e-mail is already registered");
        String newEmail = newEmail();
        type(fresh, R.id.et_modify_new_email, newEmail);
        click(fresh, R.id.bt_modify_new_code);
        waitFor(() -> server.lastMailedCode(newEmail) != null);
        type(fresh, R.id.et_modify_new_password, "secret1");
        type(fresh, R.id.et_modify_new_code, server.lastMailedCode(newEmail));
        // Password, code and a well-formed address together enable the confirm button.
        assertTrue(fresh.findViewById(R.id.bt_modify_determine).isEnabled());
        click(fresh, R.id.bt_modify_determine);

        waitFor(() -> shadowOf(fresh).peekNextStartedActivity() != null);
        AlertEmailModifiedSuccessfullyActivity done = next(fresh, AlertEmailModifiedSuccessfullyActivity.class);
        click(done, R.id.bt_login_again);
        // Login again opens MainActivity with the session cleared.
        next(done, MainActivity.class);
        assertEquals("", SPUtil.getString(done, "customerid"));
        // The customer id is unchanged under the new address, while the old address no longer logs
        // in.
        assertEquals(id, post("api/account", "email", newEmail, "password", "secret1", "api_token", token)
                .getAsJsonObject("result").get("customer_id").getAsString());
        assertEquals(0, post("api/account", "email", oldEmail, "password", "secret1", "api_token", token).get("code").getAsInt());
    }

    // ---- 8. E-mail for a social account, or linking it to an e-mail account

    @Test
    public void socialAccountAddsAnEmailAndSetsItsPassword() {
        // An outside sign-in with no e-mail, stored in SP as the login screen stores it.
        String social = socialLogin();
        String token = SPUtil.getString(app(), "token");
        String taken = newEmail();
        registerAccount(taken, "secret1");
        AlertEmailVerification verify = openVerification();
        // The address is checked as it is typed, with no tap. A taken one brings a toast, shows
        // the reminder and keeps the code button disabled.
        type(verify, R.id.et_verification_email, taken);
        waitForToast("此邮箱已注册");
        assertEquals(View.VISIBLE, verify.findViewById(R.id.et_verification_email_reminder).getVisibility());
        assertFalse(verify.findViewById(R.id.bt_verification_code).isEnabled());

        String email = newEmail();
        // For a free address the code button becomes enabled once the check answers, so it is
        // awaited.
        type(verify, R.id.et_verification_email, email);
        waitFor(() -> verify.findViewById(R.id.bt_verification_code).isEnabled());
        click(verify, R.id.bt_verification_code);
        waitFor(() -> server.lastMailedCode(email) != null);
        type(verify, R.id.et_verification_code, server.lastMailedCode(email));
        click(verify, R.id.bt_verification_next);
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);

        AlertEmailSetPasswordActivity setPwd = next(verify, AlertEmailSetPasswordActivity.class);
        assertEquals(email, text(setPwd, R.id.tv_setpwd_email));
        // The set-password screen applies the same length rule as the password change, and reads
        // it back at once.
        type(setPwd, R.id.et_setpwd_pwd, "abc");
        type(setPwd, R.id.et_setpwd_pwd2, "abc");
        click(setPwd, R.id.bt_setpwd_use);
        assertEquals(setPwd.getString(R.string.password_Digit_restriction), ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.et_setpwd_pwd, "secret9");
        type(setPwd, R.id.et_setpwd_pwd2, "secret9");
        click(setPwd, R.id.bt_setpwd_use);
        waitFor(() -> setPwd.isFinishing());
        next(setPwd, MainActivity.class);
        // The new e-mail and password now log in to the very customer the social sign-in created.
        assertEquals(social, post("api/account", "email", email, "password", "secret9", "api_token", token)
                .getAsJsonObject("result").get("customer_id").getAsString());
    }

    @Test
    public void socialLoginLinkedToAnExistingEmailAccount() {
        // The store token is used for the direct oauth request at the end of the test.
        String token = AccountTest.storeToken();
        String email = newEmail();
        String existing = registerAccount(email, "secret1");
        socialLogin();
        // The oauth id is kept so the same QQ sign-in can be sent again after linking.
        String oauthId = SPUtil.getString(app(), "Oauth_id");
        AlertEmailVerification verify = openVerification();
        click(verify, R.id.bt_Binding_click);
        AlertBindingEmailActivity bind = next(verify, AlertBindingEmailActivity.class);
        type(bind, R.id.et_binding_email, email);
        type(bind, R.id.et_binding_email_password, "not-mine");
        click(bind, R.id.bt_binding_enter);
        waitForToast("wrong e-mail or password");
        type(bind, R.id.et_binding_email_password, "secret1");
        click(bind, R.id.bt_binding_enter);
        waitFor(() -> bind.isFinishing());
        next(bind, MainActivity.class);
        // Linking switches the session to the existing e-mail account's id.
        assertEquals(existing, SPUtil.getString(bind, "customerid"));

        // The next QQ sign-in comes back as the e-mail account.
        JsonObject again = post("api/account/oauth", "email", "", "name", "qq_oauth_id", "code", oauthId,
                "avatar", "", "nick", "qq user", "gender", "0", "api_token", token);
        // Sent with the same code as the earlier sign-in, the oauth request now answers the e-mail
        // account.
        assertEquals(existing, again.getAsJsonObject("result").get("customer_id").getAsString());
    }

    /**
     * An outside sign-in whose account came back with no e-mail, stored as the login screen stores
     * it; answers the new customer id.
     */
    private static String socialLogin() {
        String token = AccountTest.storeToken();
        // The nanoTime suffix gives each call a new oauth id, so the server makes a new account
        // each time.
        String oauthId = "qq" + System.nanoTime();
        JsonObject result = post("api/account/oauth", "email", "", "name", "qq_oauth_id", "code", oauthId,
                "avatar", "", "nick", "qq user", "gender", "1", "api_token", token).getAsJsonObject("result");
        Context c = app();
        // The e-mail screens read Oauth_type and Oauth_id from these keys, through
        // openVerification below.
        SPUtil.putObject(c, "customerid", result.get("customer_id").getAsString());
        SPUtil.putObject(c, "Nickname", result.get("nick").getAsString());
        SPUtil.putObject(c, "Email", result.get("email").getAsString());
        SPUtil.putObject(c, "Oauth_type", "qq_oauth_id");
        SPUtil.putObject(c, "Oauth_id", oauthId);
        SPUtil.putObject(c, "Source", result.get("source").getAsString());
        return result.get("customer_id").getAsString();
    }

    /** The e-mail screen as the login screen opens it after such a sign-in. */
    private static AlertEmailVerification openVerification() {
        // The extras are read from SP so they match whatever socialLogin stored.
        Intent intent = new Intent(app(), AlertEmailVerification.class)
                .putExtra("oauth_type", SPUtil.getString(app(), "Oauth_type"))
                .putExtra("oauth_id", SPUtil.getString(app(), "Oauth_id"));
        return Robolectric.buildActivity(AlertEmailVerification.class, intent).setup().get();
    }

    // ---- 9. Settings

    @Test
    public void settingsRowsOpenTheirScreensAndLogOutEndsTheSession() {
        signUp(app());
        // Logged in, so both the logout and delete buttons show.
        installActivity settings = Robolectric.buildActivity(installActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bt_logout_use).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bt_delete_use).getVisibility());
        // The screen's loading spinner is awaited first; the dialog helpers used later read the
        // dialog shown last.
        waitFor(() -> !spinnerShowing());

        click(settings, R.id.rl_install_Aboutus);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_about_name));
        assertTrue(text(about, R.id.tv_about_version).startsWith("V"));

        click(settings, R.id.rl_install_addresssManagement);
        Intent addresses = shadowOf(settings).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), addresses.getComponent().getClassName());
        // Address management opens the address list with "selectaddress" set to "1".
        assertEquals("1", addresses.getStringExtra("selectaddress"));

        click(settings, R.id.rl_install_Document_management);
        assertEquals(DocumentManagementActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        click(settings, R.id.rl_install_person);
        assertEquals(MineDetailActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Logout asks for confirmation. Its positive button clears customerid, finishes settings
        // and opens MainActivity.
        click(settings, R.id.bt_logout_use);
        answer(DialogInterface.BUTTON_POSITIVE);
        next(settings, MainActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", SPUtil.getString(settings, "customerid"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());

        // Logged out: no account buttons, and the documents row asks for a login.
        installActivity out = Robolectric.buildActivity(installActivity.class).setup().get();
        // A new settings screen reads the now empty session. The documents row then leads to login
        // instead of the documents screen.
        assertEquals(View.GONE, out.findViewById(R.id.bt_logout_use).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.bt_delete_use).getVisibility());
        click(out, R.id.rl_install_Document_management);
        next(out, AletrLoginActivity.class);
    }

    @Test
    public void deleteAccountWarnsAboutBalanceThenDeletes() {
        String email = signUp(app());
        String id = SPUtil.getString(app(), "customerid");
        String token = SPUtil.getString(app(), "token");
        // Spinner awaited before the delete dialogs, as answer acts on the latest alert dialog.
        installActivity settings = Robolectric.buildActivity(installActivity.class).setup().get();
        waitFor(() -> !spinnerShowing());

        // A balance left on the account: a second warning, and cancel keeps the account.
        SPUtil.putObject(settings, "balance", "5.00");
        // The balance check reads SP "balance", seeded just above. At "5.00" the first
        // confirmation leads to a second warning dialog.
        click(settings, R.id.bt_delete_use);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(settings.getString(R.string.delete_balance_account_reason),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cancelling the balance warning keeps the account, as customerCode still answers 1.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, customerCode(id));

        // At "0.00" the first confirmation deletes at once, finishes settings and opens
        // MainActivity.
        SPUtil.putObject(settings, "balance", "0.00");
        click(settings, R.id.bt_delete_use);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> settings.isFinishing());
        next(settings, MainActivity.class);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtil.getString(settings, "customerid"));
        // Once deleted, the old e-mail and password get code 0 from the login API.
        assertEquals(0, post("api/account", "email", email, "password", "secret1", "api_token", token).get("code").getAsInt());

        // Still logged in to it elsewhere: the profile sends that session to the login screen.
        SPUtil.putObject(settings, "customerid", id);
        // customerid is put back by hand to act as a session still open elsewhere. The profile's
        // load fails for the deleted account and opens login.
        MineDetailActivity detail = Robolectric.buildActivity(MineDetailActivity.class).setup().get();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, AletrLoginActivity.class);
    }

    // ---- 10. QR login of the website

    @Test
    public void websiteQrLoginConfirmedFromTheHomeScanButton() {
        // Logged out, the scan button asks for a login first.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a customerid the scan icon opens login instead of the scanner.
        click(guest, R.id.homebase_iv_scan);
        next(guest, AletrLoginActivity.class);
        signUp(app());
        int id = Integer.parseInt(SPUtil.getString(app(), "customerid"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged in, the scan icon starts CaptureActivity for a result.
        click(main, R.id.homebase_iv_scan);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The website shows its login QR; the camera frame holds it.
        String qr = server.newLoginQr();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // An all-zero 320 × 240 NV21 buffer (76800 luminance bytes plus 38400 chroma bytes, 115200
        // in all) holds no code. decodeFrame returns false and the screen stays open.
        assertFalse(capture.decodeFrame(new byte[320 * 240 * 3 / 2], 320, 240));
        // A frame with the QR drawn in its luminance plane decodes. The screen finishes with
        // result code 161 and the QR text in "qr_scan_result".
        assertTrue(capture.decodeFrame(frame(qr, 320, 240), 320, 240));
        assertTrue(capture.isFinishing());
        assertEquals(CaptureActivity.RESULT_CODE_QR_SCAN, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals(qr, result.getStringExtra("qr_scan_result"));

        // The scanner's result is passed to the home screen, which checks the code and opens the
        // scan-login confirmation.
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), result);
        Intent confirmIntent = shadowOf(main).peekNextStartedActivity();
        AletrScanloginActivity confirm = next(main, AletrScanloginActivity.class);
        waitFor(() -> confirm.findViewById(R.id.bt_scan_login).getVisibility() == View.VISIBLE);
        assertEquals("扫码验证成功", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.bt_scan_login);
        waitFor(() -> confirm.isFinishing());
        assertEquals("扫码登录成功", ShadowToast.getTextOfLatestToast());
        // The server records which customer confirmed the qcode, and it must be the signed-up
        // account.
        String qcode = JsonParser.parseString(qr).getAsJsonObject().get("qcode").getAsString();
        assertEquals(id, server.qrLoginCustomer(qcode));

        // The same QR again: it logged in once and has expired.
        AletrScanloginActivity again = Robolectric.buildActivity(AletrScanloginActivity.class, confirmIntent).setup().get();
        // The confirmation rebuilt from the same intent checks the code again. The code has
        // expired, so a toast shows and the login button stays hidden.
        waitForToast("二维码已经过期!");
        assertEquals(View.GONE, again.findViewById(R.id.bt_scan_login).getVisibility());

        // A QR that is no login code only gets a hint.
        click(main, R.id.homebase_iv_scan);
        // Text that is not a login code, returned with code 161, only brings the scan hint toast.
        ShadowActivity.IntentForResult other = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(other.intent, CaptureActivity.RESULT_CODE_QR_SCAN,
                new Intent().putExtra("qr_scan_result", "https://www.shop.example/"));
        assertEquals(main.getString(R.string.login_scan_code), ShadowToast.getTextOfLatestToast());
    }

    /** A camera preview frame (NV21: luminance plane first) showing the QR code of the text. */
    private static byte[] frame(String text, int width, int height) {
        try {
            // The QR is encoded at the frame's own size, so each matrix cell maps to one luminance
            // byte.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            // NV21 size: width × height luminance bytes, then half as many chroma bytes, which
            // stay zero here.
            byte[] yuv = new byte[width * height * 3 / 2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Dark modules become 0 and light ones 255. For 320 × 240, pixel (x, y) goes
                    // to y * 320 + x.
                    yuv[y * width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
                }
            }
            return yuv;
        } catch (com.google.zxing.WriterException e) {
            // WriterException is checked, so it is rethrown as AssertionError to fail the test.
            throw new AssertionError(e);
        }
    }

    // ---- 11. Invite friends

    @Test
    public void inviteFriendsShowsRewardsFriendsRulesAndShares() {
        signUp(app());
        String inviter = SPUtil.getString(app(), "customerid");
        String token = SPUtil.getString(app(), "token");
        // A friend registers on the website through the inviter's share link.
        String friend = newEmail();
        // Registering through the API with "share" set to the inviter's id makes the friend count
        // as invited by that customer.
        post("api/account/getVerificationCode", "email", friend, "api_token", token);
        post("api/account/register", "email", friend, "password", "secret1", "confirm", "secret1",
                "verification_code", server.lastMailedCode(friend), "share", inviter, "api_token", token);

        AlertInviteFriendsActivity invite = Robolectric.buildActivity(AlertInviteFriendsActivity.class).setup().get();
        // One invited friend shows 10.00元 to be given and 0.00元 issued. The friend count text ends
        // in a full-width bracketed 1.
        waitFor(() -> text(invite, R.id.tv_provide).equals("10.00元"));
        assertEquals("0.00元", text(invite, R.id.tv_been_issued));
        waitFor(() -> text(invite, R.id.tv_invite_friend_count).endsWith("（1）"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invite_list).getVisibility());
        ListView list = invite.findViewById(R.id.invite_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        String shownEmail = ((TextView) row.findViewById(R.id.tv_friend_email)).getText().toString();
        // Friend e-mails are masked, so only the masked tail is compared.
        assertTrue(shownEmail, shownEmail.endsWith("a***@mail.example.com"));

        click(invite, R.id.tv_rules);
        waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        ShopGuideActivity rules = next(invite, ShopGuideActivity.class);
        assertEquals(rules.getString(R.string.rules), text(rules, R.id.toptitle));
        // The rules screen gets its picture URL through SP "Mail", which is set from the server's
        // answer.
        assertEquals("https://img.shop.example/rules/invite.png", SPUtil.getString(rules, "Mail"));

        // Opens the share panel. The QQ share ends in a failure toast here, and cancel hides the
        // panel again.
        click(invite, R.id.tv_invite_more_friend);
        View share = invite.findViewById(R.id.iv_qq);
        assertTrue(share.isShown());
        share.performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.tv_share_cance).performClick();
        assertFalse(share.isShown());
    }

    @Test
    public void inviteFriendsWithNoFriendsShowsTheEmptyView() {
        signUp(app());
        AlertInviteFriendsActivity invite = Robolectric.buildActivity(AlertInviteFriendsActivity.class).setup().get();
        // With no friends the list is gone and the empty view shows. The amount to be given is
        // awaited as 0.00元.
        waitFor(() -> invite.findViewById(R.id.invite_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.ll_empty).getVisibility());
        waitFor(() -> text(invite, R.id.tv_provide).equals("0.00元"));
    }

    // ---- helpers


    /** The profile as api/customer answers it. */
    private static JsonObject customer(String id) {
        // Reads with the session's token, so it works only while a token is in SP.
        return post("api/customer", "customer_id", id, "api_token", SPUtil.getString(app(), "token"))
                .getAsJsonObject("result");
    }

    /** The code api/customer answers for the account: 1 when it exists, -1000 once deleted. */
    private static int customerCode(String id) {
        return post("api/customer", "customer_id", id, "api_token", SPUtil.getString(app(), "token"))
                .get("code").getAsInt();
    }

    /** Taps a button of the alert dialog shown last; its click arrives through the main looper. */
    private static void answer(int button) {
        // Without the idle, the listener would not have run when the caller asserts on its
        // effects.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app's loading spinner (a dialog) is up. */
    private static boolean spinnerShowing() {
        // Latest dialog of any kind; null before any dialog has been shown.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }
}

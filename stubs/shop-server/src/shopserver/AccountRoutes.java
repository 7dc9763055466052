// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Accounts: api token, register with an e-mailed code, login, outside sign-in, forgotten password,
 * profile and its edits, e-mail change, delete, invite rewards, QR login of the website.
 */
public final class AccountRoutes {

    /** How long a website login QR stays valid. */
    private static final long QR_LIFETIME_MS = 5 * 60 * 1000;

    private AccountRoutes() {
    }

    public static void register(Routes routes, Store store) {
        // The app's API user gets a token (route api/login, as the app's Apitoken asks).
        routes.open("api/login", r -> {
            JsonObject user = store.find("api_users", "username", r.get("username"));
            if (user == null || !Json.str(user, "key").equals(r.get("key"))) {
                return Json.msg(0, "wrong api user or key");
            }
            String token = store.randomToken(32);
            store.tokens.add(token);
            return Json.obj("code", 1, "msg", "ok", "api_token", token);
        });

        registerLogin(routes, store);
        registerPassword(routes, store);
        registerProfile(routes, store);
        registerEmail(routes, store);
        registerInvite(routes, store);
        registerQrLogin(routes, store);
    }

    private static void registerLogin(Routes routes, Store store) {
        // Code 0 = mailed.
        routes.add("api/account/getVerificationCode", r -> {
            String email = r.get("email").trim();
            if (!validEmail(email)) {
                return Json.msg(1, "please enter a valid e-mail address");
            }
            if (store.customerByEmail(email) != null) {
                return Json.msg(2, "this e-mail is already registered");
            }
            store.mailCode(email);
            return Json.msg(0, "the code has been sent to " + email);
        });

        routes.add("api/account/register", r -> {
            String email = r.get("email").trim();
            String password = r.get("password");
            if (!validEmail(email)) {
                return Json.msg(0, "please enter a valid e-mail address");
            }
            if (store.customerByEmail(email) != null) {
                return Json.msg(0, "this e-mail is already registered");
            }
            if (password.length() < 4 || password.length() > 20) {
                return Json.msg(0, "the password must have 4 to 20 characters");
            }
            if (!password.equals(r.get("confirm"))) {
                return Json.msg(0, "the passwords do not match");
            }
            if (!store.checkCode(email, r.get("verification_code"))) {
                return Json.msg(0, "wrong verification code");
            }
            Store.Customer c = newCustomer(store);
            c.email = email;
            c.password = password;
            c.inviterId = r.getInt("share");
            return Json.obj("code", 1, "msg", "ok", "customer_id", String.valueOf(c.id));
        });

        routes.add("api/account", r -> {
            Store.Customer c = store.customerByEmail(r.get("email"));
            if (c == null || c.password.isEmpty() || !c.password.equals(r.get("password"))) {
                return Json.msg(0, "wrong e-mail or password");
            }
            return Json.obj("code", 1, "msg", "ok", "result", Json.obj("customer_id", String.valueOf(c.id),
                    "firstname", c.firstname.isEmpty() ? HomeRoutes.displayName(c) : c.firstname, "source", c.source));
        });

        // Outside sign-in: name is the provider key (qq_oauth_id, ...), code the provider's user id.
        // A first sign-in makes an account without e-mail.
        routes.add("api/account/oauth", r -> {
            String provider = r.get("name");
            String id = r.get("code");
            if (provider.isEmpty() || id.isEmpty()) {
                return Json.msg(0, "sign-in failed");
            }
            Store.Customer c = byOauth(store, provider, id);
            if (c == null) {
                c = newCustomer(store);
                c.oauth.put(provider, id);
                c.source = "2";
                c.nick = r.get("nick");
                c.avatar = r.get("avatar");
                c.gender = r.get("gender").isEmpty() ? "0" : r.get("gender");
            }
            return Json.obj("code", 1, "msg", "ok", "result", Json.obj("customer_id", String.valueOf(c.id),
                    "nick", c.nick, "avatar", c.avatar, "email", c.email, "source", c.source));
        });
    }

    private static void registerPassword(Routes routes, Store store) {
        routes.add("api/customer/forgotten", r -> {
            Store.Customer c = store.customerByEmail(r.get("email"));
            if (c == null) {
                return Json.msg(0, "no account has this e-mail");
            }
            store.mailCode(c.email);
            return Json.msg(1, "the code has been sent to " + c.email);
        });

        routes.add("api/customer/verification", r -> {
            Store.Customer c = store.customerByEmail(r.get("email"));
            if (c == null) {
                return Json.msg(0, "no account has this e-mail");
            }
            if (!store.checkCode(c.email, r.get("code"))) {
                return Json.msg(0, "wrong verification code");
            }
            c.mayResetPassword = true;
            return Json.obj("code", 1, "msg", "ok", "data", Json.obj("customer_id", String.valueOf(c.id)));
        });

        // Three callers: after a reset code (customer_id, email, password), with the old password
        // (old_password too), and after linking an e-mail to an outside account.
        Routes.Handler editPassword = r -> {
            Store.Customer c = store.customer(r);
            if (c == null || !c.email.equalsIgnoreCase(r.get("email").trim())) {
                return Json.msg(0, "no such account");
            }
            String password = r.get("password");
            if (password.length() < 4 || password.length() > 20) {
                return Json.msg(0, "the password must have 4 to 20 characters");
            }
            if (r.has("old_password")) {
                if (!c.password.equals(r.get("old_password"))) {
                    return Json.msg(0, "the old password is wrong");
                }
            } else if (!c.mayResetPassword) {
                return Json.msg(0, "please verify your e-mail first");
            }
            c.password = password;
            c.mayResetPassword = false;
            return Json.msg(1, "the password has been changed");
        };
        routes.add("api/customer/editPassword", editPassword);
    }

    private static void registerProfile(Routes routes, Store store) {
        // -100: no such customer, -1000: the account was deleted (both send the app to login).
        routes.add("api/customer", r -> {
            Store.Customer deleted = store.customers.get(r.getInt("customer_id"));
            if (deleted != null && deleted.deleted) {
                return Json.msg(-1000, "this account has been deleted");
            }
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(-100, "please log in");
            }
            int wishes = 0;
            for (Store.WishItem w : store.wishlist.values()) {
                if (w.customerId == c.id) {
                    wishes++;
                }
            }
            Map<String, Object> result = Json.obj("customer_id", String.valueOf(c.id), "firstname", c.firstname,
                    "lastname", c.lastname, "nick", c.nick, "avatar", c.avatar, "gender", c.gender, "email", c.email,
                    "source", c.source, "balance", Json.money(c.balance), "total_balance", Json.money(c.balance),
                    "gift_balance", Json.money(c.giftBalance), "points", String.valueOf(c.points),
                    "coupon_total", MineRoutes.unusedCoupons(store, c).size(), "wishlist_total", String.valueOf(wishes),
                    "date_added", c.dateAdded);
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        // The app sends the whole cached record with one value changed.
        routes.add("api/customer/edit", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            if (r.has("gender") && !r.get("gender").equals("0") && !r.get("gender").equals("1")) {
                return Json.msg(0, "unknown gender");
            }
            if (r.has("nick") && r.get("nick").length() > 32) {
                return Json.msg(0, "the nickname is too long");
            }
            c.firstname = r.has("firstname") ? r.get("firstname") : c.firstname;
            c.lastname = r.has("lastname") ? r.get("lastname") : c.lastname;
            c.nick = r.has("nick") ? r.get("nick") : c.nick;
            c.avatar = r.has("avatar") ? r.get("avatar") : c.avatar;
            c.gender = r.has("gender") ? r.get("gender") : c.gender;
            // The e-mail is changed only through the code routes below.
            return Json.msg(1, "ok");
        });

        routes.add("api/customer/delete", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "no such account");
            }
            c.deleted = true;
            return Json.msg(1, "the account has been deleted");
        });
    }

    /** E-mail routes: all of them answer code 0 on success. */
    private static void registerEmail(Routes routes, Store store) {
        // 2 = taken, 0 = free.
        routes.add("api/customer/verifyEmail", r -> {
            String email = r.get("email").trim();
            if (!validEmail(email)) {
                return Json.msg(1, "please enter a valid e-mail address");
            }
            if (store.customerByEmail(email) != null) {
                return Json.msg(2, "this e-mail is already registered");
            }
            return Json.msg(0, "this e-mail can be used");
        });

        // A code to a new address (an outside account adding one, or a change of address).
        routes.add("api/customer/getCodeChangeNewEmail", r -> {
            String email = r.get("email").trim();
            if (store.customer(r) == null) {
                return Json.msg(1, "please log in first");
            }
            if (!validEmail(email)) {
                return Json.msg(1, "please enter a valid e-mail address");
            }
            if (store.customerByEmail(email) != null) {
                return Json.msg(2, "this e-mail is already registered");
            }
            store.mailCode(email);
            return Json.msg(0, "the code has been sent to " + email);
        });

        // An outside account takes the address it proved; it may then set a password.
        routes.add("api/customer/changeMail", r -> {
            Store.Customer c = store.customer(r);
            String email = r.get("email").trim();
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            if (store.customerByEmail(email) != null) {
                return Json.msg(2, "this e-mail is already registered");
            }
            if (!store.checkCode(email, r.get("code"))) {
                return Json.msg(1, "wrong verification code");
            }
            c.email = email;
            c.mayResetPassword = true;
            return Json.msg(0, "ok");
        });

        // Step 1 of a change: a code to the old address.
        routes.add("api/customer/getCodeChangeEmail", r -> {
            Store.Customer c = store.customerByEmail(r.get("email"));
            if (c == null) {
                return Json.msg(1, "no account has this e-mail");
            }
            store.mailCode(c.email);
            return Json.msg(0, "the code has been sent to " + c.email);
        });

        // Step 2: old address, its code and the password.
        routes.add("api/customer/verifyEmailPasswordCode", r -> {
            Store.Customer c = store.customerByEmail(r.get("email"));
            if (c == null) {
                return Json.msg(1, "no account has this e-mail");
            }
            if (!c.password.equals(r.get("password"))) {
                return Json.msg(1, "wrong password");
            }
            if (!store.checkCode(c.email, r.get("code"))) {
                return Json.msg(1, "wrong verification code");
            }
            c.mayChangeEmail = true;
            return Json.msg(0, "ok");
        });

        // Step 3: the new address with the code mailed to it (getCodeChangeNewEmail).
        routes.add("api/customer/changeEmail", r -> {
            Store.Customer c = store.customer(r);
            String email = r.get("email").trim();
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            if (!c.mayChangeEmail) {
                return Json.msg(1, "please verify your old e-mail first");
            }
            if (!c.password.equals(r.get("password"))) {
                return Json.msg(1, "wrong password");
            }
            if (store.customerByEmail(email) != null) {
                return Json.msg(2, "this e-mail is already registered");
            }
            if (!store.checkCode(email, r.get("code"))) {
                return Json.msg(1, "wrong verification code");
            }
            c.email = email;
            c.mayChangeEmail = false;
            return Json.msg(0, "ok");
        });

        // Links the outside sign-in to an existing e-mail account; the account made by the
        // outside sign-in, still without e-mail, is folded into it.
        routes.add("api/customer/bindOldCustomerEmail", r -> {
            Store.Customer old = store.customerByEmail(r.get("email"));
            if (old == null || !old.password.equals(r.get("password"))) {
                return Json.msg(1, "wrong e-mail or password");
            }
            String provider = providerKey(r.get("oauth_type"));
            if (provider == null || r.get("oauth_id").isEmpty()) {
                return Json.msg(1, "unknown sign-in");
            }
            Store.Customer social = store.customer(r);
            if (social != null && social != old && social.email.isEmpty()) {
                social.deleted = true;
            }
            old.oauth.put(provider, r.get("oauth_id"));
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("customer_id", String.valueOf(old.id)));
        });
    }

    /** Invite rewards: code 0 is success. A friend counts as rewarded once they paid an order. */
    private static void registerInvite(Routes routes, Store store) {
        routes.add("api/invite_reward/getRewardTotal", r -> {
            double reward = Json.num(store.data.getAsJsonObject("rewards"), "invite_reward");
            int pending = 0;
            int issued = 0;
            for (Store.Customer friend : invited(store, r.getInt("invite_customer_id"))) {
                if (hasPaidOrder(store, friend)) {
                    issued++;
                } else {
                    pending++;
                }
            }
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("pending", Json.money(pending * reward),
                    "issued", Json.money(issued * reward)));
        });

        routes.add("api/invite_reward/invitationSuccess", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Customer friend : invited(store, r.getInt("invite_customer_id"))) {
                list.add(Json.obj("description", HomeRoutes.displayName(friend), "email", maskEmail(friend.email),
                        "date_added", friend.dateAdded));
            }
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("list", Store.page(list, r.getInt("page"), r.getInt("limit"))));
        });

        routes.add("api/invite_reward/getActivityRules", r -> Json.obj("code", 0, "msg", "ok",
                "data", Json.obj("rules_img", Json.str(store.data.getAsJsonObject("rewards"), "invite_rules_img"))));
    }

    /**
     * The website's QR login, confirmed from the app. param is Base64 of JSON {qcode, txSt,
     * scanSuccess[, confirmSuccess, customer_id]}; txSt proves the app read the QR's secret.
     * Scan: 0 = scanned, wait for confirm. Confirm: 1 = logged in. 6 = expired or unknown.
     */
    private static void registerQrLogin(Routes routes, Store store) {
        routes.add("api/qrcode_login/scanLogin", r -> {
            JsonObject param;
            try {
                String json = new String(Base64.getMimeDecoder().decode(r.get("param")), StandardCharsets.UTF_8);
                param = JsonParser.parseString(json).getAsJsonObject();
            } catch (RuntimeException e) {
                return Json.msg(2, "unreadable QR code");
            }
            Store.LoginQr qr = store.loginQrs.get(Json.str(param, "qcode"));
            if (qr == null || System.currentTimeMillis() > qr.expires) {
                return Json.msg(6, "the QR code has expired");
            }
            String proof;
            try {
                proof = new String(Base64.getMimeDecoder().decode(Json.str(param, "txSt")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                proof = "";
            }
            if (!proof.equals(qrProof(qr))) {
                return Json.msg(2, "the QR code does not match");
            }
            if (!Json.str(param, "confirmSuccess").equals("1")) {
                qr.scanned = true;
                return Json.msg(0, "scanned, please confirm");
            }
            Store.Customer c = store.customer(Integer.parseInt("0" + Json.str(param, "customer_id").replaceAll("\\D", "")));
            if (!qr.scanned || c == null) {
                return Json.msg(2, "please log in and scan again");
            }
            qr.customerId = c.id;
            // A QR logs in once.
            qr.expires = 0;
            return Json.msg(1, "logged in");
        });
    }

    /** A login QR as the website would show it: the JSON text {"qcode","txSt"}. */
    static String newLoginQr(Store store) {
        Store.LoginQr qr = new Store.LoginQr();
        qr.qcode = store.randomToken(16);
        qr.secret = store.randomToken(40);
        qr.expires = System.currentTimeMillis() + QR_LIFETIME_MS;
        store.loginQrs.put(qr.qcode, qr);
        String txSt = Base64.getEncoder().encodeToString(qr.secret.getBytes(StandardCharsets.UTF_8));
        return Json.GSON.toJson(Json.obj("qcode", qr.qcode, "txSt", txSt));
    }

    /** What the app builds from qcode and the secret: q[10:] + T[10:len-len(q[10:])] + q[:10]. */
    private static String qrProof(Store.LoginQr qr) {
        String end = qr.qcode.substring(10);
        return end + qr.secret.substring(10, qr.secret.length() - end.length()) + qr.qcode.substring(0, 10);
    }

    private static Store.Customer newCustomer(Store store) {
        Store.Customer c = new Store.Customer();
        c.id = store.nextId();
        c.dateAdded = Store.now();
        store.customers.put(c.id, c);
        JsonObject welcome = store.data.getAsJsonObject("config").getAsJsonObject("welcome_letter");
        store.letter(c.id, Json.str(welcome, "title"), Json.str(welcome, "content"), 0);
        return c;
    }

    private static Store.Customer byOauth(Store store, String provider, String id) {
        for (Store.Customer c : store.customers.values()) {
            if (!c.deleted && id.equals(c.oauth.get(provider))) {
                return c;
            }
        }
        return null;
    }

    /** The binding screen's short names (qq, weibo, wechat, fb) to the login's provider keys. */
    private static String providerKey(String type) {
        switch (type) {
            case "qq":
            case "weibo":
            case "wechat":
                return type + "_oauth_id";
            case "fb":
                return "fb_oauth_id";
            default:
                return type.endsWith("_oauth_id") ? type : null;
        }
    }

    private static List<Store.Customer> invited(Store store, int inviterId) {
        List<Store.Customer> out = new ArrayList<>();
        for (Store.Customer c : store.customers.values()) {
            if (inviterId != 0 && c.inviterId == inviterId && !c.deleted) {
                out.add(c);
            }
        }
        return out;
    }

    private static boolean hasPaidOrder(Store store, Store.Customer c) {
        for (Store.Order o : store.orders.values()) {
            if (o.customerId == c.id && !o.statusId.equals("0") && !o.statusId.equals("1")) {
                return true;
            }
        }
        return false;
    }

    private static String maskEmail(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}

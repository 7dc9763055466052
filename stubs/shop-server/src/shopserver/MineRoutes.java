// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

/** The "mine" page: order counters, daily sign-in and points, coupons, balance ledger. */
public final class MineRoutes {

    private MineRoutes() {
    }

    public static void register(Routes routes, Store store) {
        routes.add("api/app_statistics_data", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            int pending = 0;
            int pendingPay = 0;
            int inStock = 0;
            int toShip = 0;
            int ordersShipped = 0;
            Map<String, Object> firstPending = null;
            for (Store.Order o : store.orders.values()) {
                if (o.customerId != c.id) {
                    continue;
                }
                switch (o.statusId) {
                    case "0":
                        pendingPay++;
                        break;
                    case "4":
                        pending++;
                        if (firstPending == null) {
                            firstPending = Json.obj("order_status_id", o.statusId, "name", o.products.get(0).title);
                        }
                        break;
                    case "2":
                    case "3":
                    case "5":
                    case "6":
                        inStock++;
                        break;
                    case "7":
                        toShip++;
                        break;
                    case "11":
                        ordersShipped++;
                        break;
                    default:
                        break;
                }
            }
            int shipped = 0;
            int freightPending = 0;
            for (Store.Shipment s : store.shipments.values()) {
                if (s.customerId == c.id && s.statusId.equals("11")) {
                    shipped++;
                }
                if (s.customerId == c.id && s.statusId.equals("8")) {
                    freightPending++;
                }
            }
            return Json.obj("code", 1, "msg", "ok", "result", Json.obj("order_pending", String.valueOf(pending),
                    "order_pending_in_stock", String.valueOf(inStock), "order_pending_pay", String.valueOf(pendingPay),
                    "product_pending_ship", String.valueOf(toShip), "order_shipped", String.valueOf(ordersShipped),
                    "shipment_shipped", String.valueOf(shipped),
                    "shipment_freight_pending", String.valueOf(freightPending), "product_info", firstPending));
        });

        registerPoints(routes, store);
        registerCoupons(routes, store);

        // The balance ledger, newest first; total is the number of lines. reason (e.g. "7,8", the
        // bonus page) keeps only the lines of those payment reasons.
        routes.add("api/account/transactions", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            List<String> reasons = PaymentRoutes.ids(r.get("reason"));
            List<Object> all = new ArrayList<>();
            for (Store.Transaction t : store.transactions) {
                if (t.customerId == c.id && (reasons.isEmpty() || reasons.contains(t.reason))) {
                    all.add(Json.obj("customer_transaction_id", String.valueOf(t.id), "payment_type", t.paymentType,
                            "payment_reason", t.reason, "total", Json.money(Math.abs(t.total)),
                            "balance", Json.money(t.balance), "order_id", t.orderId, "note", t.note,
                            "date_added", t.dateAdded, "date_modified", t.dateAdded));
                }
            }
            Collections.reverse(all);
            return Json.obj("code", 1, "msg", "ok", "total", String.valueOf(all.size()),
                    "result", Store.page(all, r.getInt("page"), r.getInt("limit")));
        });
    }

    private static void registerPoints(Routes routes, Store store) {
        JsonObject rewards = store.data.getAsJsonObject("rewards");

        // Once a day.
        routes.add("api/reward/SignIn", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            if (c.lastSignIn.equals(Store.today())) {
                return Json.msg(0, "you have already signed in today");
            }
            c.lastSignIn = Store.today();
            int points = (int) Json.num(rewards, "sign_in_points");
            store.reward(c, points, "daily sign-in");
            return Json.msg(1, "signed in: +" + points + " points");
        });

        routes.add("api/reward/checkSignIn", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            boolean signed = c.lastSignIn.equals(Store.today());
            return Json.obj("code", 1, "msg", signed ? "signed in today" : "not signed in today",
                    "data", Json.obj("is_signed", signed ? "1" : "0"));
        });

        routes.add("api/reward/getRewards", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            List<Object> all = new ArrayList<>();
            for (Store.Reward w : store.rewards) {
                if (w.customerId == c.id) {
                    all.add(Json.obj("date_added", w.dateAdded, "description", w.description,
                            "points", String.valueOf(w.points)));
                }
            }
            Collections.reverse(all);
            return Json.obj("code", 1, "msg", "ok", "reward_total", String.valueOf(all.size()),
                    "result", Store.page(all, r.getInt("page"), r.getInt("limit")));
        });

        routes.add("api/reward/rule", r -> Json.obj("code", 1, "msg", "ok", "data", Json.str(rewards, "rule_html")));
    }

    private static void registerCoupons(Routes routes, Store store) {
        // type "1" unused, "2" used, "3" expired.
        routes.add("api/coupon/getCoupons", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            List<Object> all = new ArrayList<>();
            for (Store.CouponGrant g : store.coupons) {
                if (g.customerId != c.id) {
                    continue;
                }
                String state = g.used ? "2" : expired(g) ? "3" : "1";
                if (state.equals(r.get("type"))) {
                    all.add(coupon(g));
                }
            }
            return Json.obj("code", 1, "msg", "ok", "coupon_total", all.size(),
                    "result", Store.page(all, r.getInt("page"), r.getInt("limit")));
        });

        // An exchange code gives its coupon once per customer.
        routes.add("api/coupon/exchangeCode", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            JsonObject coupon = null;
            for (JsonObject k : Json.objects(store.data, "coupons")) {
                if (Json.str(k, "code").equalsIgnoreCase(r.get("code").trim())) {
                    coupon = k;
                }
            }
            if (coupon == null) {
                return Json.msg(0, "this code does not exist");
            }
            String key = c.id + ":" + Json.str(coupon, "code");
            if (store.usedCodes.contains(key)) {
                return Json.msg(0, "this code has already been used");
            }
            store.usedCodes.add(key);
            grant(store, c, coupon);
            return Json.msg(1, "you got the coupon " + Json.str(coupon, "name"));
        });

        routes.add("api/coupon/getCouponNumber", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            return Json.obj("code", 1, "msg", "ok", "coupon_number", unusedCoupons(store, c).size());
        });
    }

    /** A customer's coupon as the coupon lists and the payment screen read it. */
    static Map<String, Object> coupon(Store.CouponGrant g) {
        JsonObject k = g.coupon;
        return Json.obj("coupon_id", String.valueOf(g.id), "name", Json.str(k, "name"),
                "usage", Json.str(k, "usage"), "usage_desc", Json.str(k, "usage_desc"),
                "discount", Json.str(k, "discount"), "total", Json.str(k, "total"),
                "coupon_type", Json.str(k, "coupon_type"),
                "validity", g.dateAdded.substring(0, 10) + " ~ " + endDate(g));
    }

    static Store.CouponGrant grant(Store store, Store.Customer c, JsonObject coupon) {
        Store.CouponGrant g = new Store.CouponGrant();
        g.id = store.nextId();
        g.customerId = c.id;
        g.coupon = coupon;
        g.dateAdded = Store.now();
        store.coupons.add(g);
        return g;
    }

    static List<Store.CouponGrant> unusedCoupons(Store store, Store.Customer c) {
        List<Store.CouponGrant> out = new ArrayList<>();
        for (Store.CouponGrant g : store.coupons) {
            if (g.customerId == c.id && !g.used && !expired(g)) {
                out.add(g);
            }
        }
        return out;
    }

    /** The last day of use: the day of grant plus the coupon's days. */
    private static String endDate(Store.CouponGrant g) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(day.parse(g.dateAdded.substring(0, 10)));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        cal.add(Calendar.DAY_OF_MONTH, (int) Json.num(g.coupon, "days"));
        return day.format(cal.getTime());
    }

    private static boolean expired(Store.CouponGrant g) {
        return Store.today().compareTo(endDate(g)) > 0;
    }
}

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
 * Payment. By balance it is real: the balance is debited, the ledger records it, what was paid
 * for moves on. Providers (PayPal, Alipay, WeChat Pay, DHpay) are stand-ins: a payment is made
 * and stays unpaid until a test marks it paid (ShopServer.markPaid).
 * Bill types: "1" orders, "2" parcel freight (waybills), "4" a difference or photo fee.
 */
public final class PaymentRoutes {

    private static final List<String> METHODS = List.of("paypal", "alipay", "wechat", "dhpay");

    private PaymentRoutes() {
    }

    public static void register(Routes routes, Store store) {
        routes.add("api/app_payment_method", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject m : Json.objects(store.data, "payment_methods")) {
                data.add(Json.obj("pay_img", Json.str(m, "pay_img"), "pay_name", Json.str(m, "pay_name"),
                        "pay_content", Json.str(m, "pay_content")));
            }
            return Json.obj("code", 0, "msg", "ok", "data", data);
        });

        // What the customer can pay with besides money: balance, points, coupons usable on the bill.
        routes.add("api/payment/coupon_integral", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            Object due = due(store, c, r.get("type"), ids(r.get("order_id")));
            if (due instanceof String) {
                return Json.msg(0, (String) due);
            }
            List<Object> coupons = new ArrayList<>();
            if (r.get("type").equals("1")) {
                for (Store.CouponGrant g : MineRoutes.unusedCoupons(store, c)) {
                    if (Json.num(g.coupon, "total") <= (Double) due) {
                        coupons.add(MineRoutes.coupon(g));
                    }
                }
            }
            return Json.obj("code", 1, "msg", "ok", "data", Json.obj("balance", Json.money(c.balance),
                    "points", String.valueOf(c.points), "points_rate", String.valueOf(pointsRate(store)), "coupon", coupons));
        });

        // customer_id, type, order_id (comma-joined), amount, coupon_id, points.
        routes.add("api/payment/balance", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            Object bill = bill(store, c, r);
            if (bill instanceof String) {
                return Json.msg(0, (String) bill);
            }
            Store.ProviderPayment p = (Store.ProviderPayment) bill;
            if (c.balance + 0.005 < p.amount) {
                return Json.msg(0, "your balance is too small (" + Json.money(c.balance) + ")");
            }
            settle(store, c, p, "1");
            return Json.obj("code", 1, "msg", "paid", "result", Json.obj("amount", Json.money(p.amount),
                    "balance", Json.money(c.balance)));
        });

        // A payment with a provider (paypal, alipay, wechat, dhpay): made unpaid (pay_status 0).
        routes.add("api/payment/platform", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            if (!METHODS.contains(r.get("method"))) {
                return Json.msg(0, "unknown payment method");
            }
            Object bill = bill(store, c, r);
            if (bill instanceof String) {
                return Json.msg(0, (String) bill);
            }
            Store.ProviderPayment p = (Store.ProviderPayment) bill;
            p.method = r.get("method");
            store.payments.put(p.id, p);
            return Json.obj("code", 1, "msg", "waiting for the payment", "result", status(p));
        });

        // A top-up with a provider (paypal, alipay, wechat): made unpaid.
        routes.add("api/recharge", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            if (!METHODS.contains(r.get("method")) || r.get("method").equals("dhpay")) {
                return Json.msg(0, "unknown payment method");
            }
            double amount = ShoppingRoutes.round(r.getDouble("amount"));
            if (amount < 0.01) {
                return Json.msg(0, "please enter the amount");
            }
            Store.ProviderPayment p = payment(store, c, "3", new ArrayList<>(), amount);
            p.method = r.get("method");
            store.payments.put(p.id, p);
            return Json.obj("code", 1, "msg", "waiting for the payment", "result", status(p));
        });

        // DHpay's page (a WebView, no token): param is Base64 of {"transaction_id","customer_id"}.
        // While unpaid the page carries the JSON answer {"code":0,...}, which the app reads as
        // "not paid". The app puts the Base64 into the URL unescaped, so a "+" arrives as a space.
        routes.open("api/dhpay", r -> {
            Store.ProviderPayment p = null;
            try {
                String json = new String(Base64.getMimeDecoder().decode(r.get("param").replace(' ', '+')), StandardCharsets.UTF_8);
                JsonObject param = JsonParser.parseString(json).getAsJsonObject();
                p = store.payments.get(Json.str(param, "transaction_id"));
                if (p != null && !String.valueOf(p.customerId).equals(Json.str(param, "customer_id"))) {
                    p = null;
                }
            } catch (RuntimeException e) {
                p = null;
            }
            if (p == null) {
                return Reply.html("<html><body>{\"code\":0,\"msg\":\"no such payment\"}</body></html>");
            }
            if (!p.paid) {
                return Reply.html("<html><body><p>Waiting for payment " + p.id + ": " + Json.money(p.amount)
                        + "</p>{\"code\":0,\"msg\":\"unpaid\"}</body></html>");
            }
            return Reply.html("<html><body><p>Payment " + p.id + " received: " + Json.money(p.amount) + "</p></body></html>");
        });
    }

    /**
     * The bill of a payment request: what is due on the orders or parcels, less a coupon and
     * points (goods orders only), which must come to the amount the app shows.
     */
    private static Object bill(Store store, Store.Customer c, Request r) {
        String type = r.get("type");
        List<String> ids = ids(r.get("order_id"));
        Object due = due(store, c, type, ids);
        if (due instanceof String) {
            return due;
        }
        double amount = (Double) due;
        Store.CouponGrant coupon = null;
        int points = r.getInt("points");
        if (!r.get("coupon_id").isEmpty() || points > 0) {
            if (!type.equals("1")) {
                return "coupons and points are for goods orders only";
            }
            if (!r.get("coupon_id").isEmpty()) {
                for (Store.CouponGrant g : MineRoutes.unusedCoupons(store, c)) {
                    if (String.valueOf(g.id).equals(r.get("coupon_id"))) {
                        coupon = g;
                    }
                }
                if (coupon == null || Json.num(coupon.coupon, "total") > amount) {
                    return "this coupon can't be used on this bill";
                }
                amount = Math.max(0, amount - Json.num(coupon.coupon, "discount"));
            }
            if (points < 0 || points > c.points || (double) points / pointsRate(store) > amount + 0.005) {
                return "you can't use " + points + " points here";
            }
            amount = Math.max(0, amount - (double) points / pointsRate(store));
        }
        amount = ShoppingRoutes.round(amount);
        if (!r.get("amount").isEmpty() && Math.abs(r.getDouble("amount") - amount) > 0.005) {
            return "the amount does not match the bill (" + Json.money(amount) + ")";
        }
        Store.ProviderPayment p = payment(store, c, type, ids, amount);
        p.due = (Double) due;
        p.couponId = coupon == null ? 0 : coupon.id;
        p.points = points;
        return p;
    }

    private static Store.ProviderPayment payment(Store store, Store.Customer c, String type, List<String> ids, double amount) {
        Store.ProviderPayment p = new Store.ProviderPayment();
        p.id = String.valueOf(store.nextId());
        p.customerId = c.id;
        p.method = "balance";
        p.type = type;
        p.orderIds = ids;
        p.amount = amount;
        p.dateAdded = Store.now();
        return p;
    }

    /** pay_status as the result screens read it: 1 paid, 0 not paid. */
    private static Map<String, Object> status(Store.ProviderPayment p) {
        return Json.obj("transaction_id", p.id, "pay_status", p.paid ? 1 : 0, "amount", Json.money(p.amount));
    }

    /**
     * The billing stand-in: a provider payment (or an old app/pay bill) is paid, with the effects
     * of a balance payment. False when there is no such unpaid payment or its bill has changed.
     */
    static boolean markPaid(Store store, String paymentId) {
        Store.ProviderPayment p = store.payments.get(paymentId);
        if (p == null || p.paid) {
            return false;
        }
        Store.Customer c = store.customer(p.customerId);
        if (c == null) {
            return false;
        }
        String paymentType = p.method.equals("paypal") ? "2" : p.method.equals("alipay") ? "3"
                : p.method.equals("wechat") ? "4" : "5";
        if (p.type.equals("legacy")) {
            Object due = LegacyRoutes.due(store, c, p.orderIds);
            if (!(due instanceof Double) || Math.abs((Double) due - p.due) > 0.005) {
                return false;
            }
            LegacyRoutes.legacyPaid(store, c, p, paymentType);
            return true;
        }
        if (p.type.equals("3")) {
            p.paid = true;
            store.ledger(c, paymentType, "3", p.amount, "", p.id);
            return true;
        }
        // Still owed as billed? (It may have been paid by balance meanwhile.)
        Object due = due(store, c, p.type, p.orderIds);
        boolean couponGone = p.couponId != 0 && !MineRoutes.unusedCoupons(store, c).contains(coupon(store, p.couponId));
        if (!(due instanceof Double) || Math.abs((Double) due - p.due) > 0.005 || couponGone || p.points > c.points) {
            return false;
        }
        settle(store, c, p, paymentType);
        return true;
    }

    /** Records the payment, uses up its coupon and points, and moves what it paid for on. */
    private static void settle(Store store, Store.Customer c, Store.ProviderPayment p, String paymentType) {
        p.paid = true;
        Store.CouponGrant coupon = coupon(store, p.couponId);
        if (coupon != null) {
            coupon.used = true;
        }
        if (p.points > 0) {
            store.reward(c, -p.points, "used on bill " + p.id);
        }
        store.ledger(c, paymentType, reason(p.type), -p.amount, String.join(",", p.orderIds),
                p.type.equals("2") ? String.join(",", p.orderIds) : "");
        for (String id : p.orderIds) {
            int n = parse(id);
            if (p.type.equals("2")) {
                WaybillRoutes.freightPaid(store, store.shipments.get(n));
            } else {
                OrderRoutes.paid(store, store.orders.get(n));
            }
        }
    }

    private static Store.CouponGrant coupon(Store store, int grantId) {
        for (Store.CouponGrant g : store.coupons) {
            if (g.id == grantId) {
                return g;
            }
        }
        return null;
    }

    /** What the customer owes for these orders or parcels, or the reason they can't be paid. */
    static Object due(Store store, Store.Customer c, String type, List<String> ids) {
        if (ids.isEmpty()) {
            return "nothing to pay";
        }
        double sum = 0;
        for (String id : ids) {
            int n = parse(id);
            if (type.equals("2")) {
                Store.Shipment s = store.shipments.get(n);
                if (s == null || s.customerId != c.id) {
                    return "no such parcel: " + id;
                }
                if (!s.statusId.equals("8")) {
                    return "the freight of parcel " + id + " is not waiting for payment";
                }
                sum += WaybillRoutes.total(s);
            } else if (type.equals("1") || type.equals("4")) {
                Store.Order o = store.orders.get(n);
                if (o == null || o.customerId != c.id) {
                    return "no such order: " + id;
                }
                double due = OrderRoutes.due(o);
                if (due <= 0) {
                    return "order " + id + " has nothing to pay";
                }
                sum += due;
            } else {
                return "unknown bill type";
            }
        }
        return ShoppingRoutes.round(sum);
    }

    /** The ledger's payment_reason: 1 order, 2 parcel freight, 4 difference. */
    private static String reason(String type) {
        return type.equals("2") ? "2" : type.equals("4") ? "4" : "1";
    }

    static int pointsRate(Store store) {
        return (int) Json.num(store.data.getAsJsonObject("rewards"), "points_rate");
    }

    /** "12, 15" or "[12, 15]" gives ["12","15"]. */
    static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        for (String part : text.replace("[", "").replace("]", "").split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    static int parse(String id) {
        try {
            return Integer.parseInt(id.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

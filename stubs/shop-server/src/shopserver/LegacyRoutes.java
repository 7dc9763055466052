// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The old app/... routes: one form field param holding JSON (Base64 JSON for app/pay/...), no
 * api token, answers {"data":{"resultCode":1,...}} (app/pay/... answer {"code":0,"data":...}).
 * They work on the same state as the api/... routes.
 */
public final class LegacyRoutes {

    private LegacyRoutes() {
    }

    public static void register(Routes routes, Store store) {
        registerUser(routes, store);
        registerCatalogue(routes, store);
        registerOrders(routes, store);
        registerPay(routes, store);

        routes.open("app/address/address_list", r -> {
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(param(r), "customerId")));
            if (c == null) {
                return data(0, null);
            }
            List<Object> result = new ArrayList<>();
            for (Store.Address a : store.addresses.values()) {
                if (a.customerId == c.id) {
                    Map<String, Object> m = AddressRoutes.address(store, a);
                    result.add(Json.obj("isDefault", a.id == c.defaultAddressId ? 1 : 0,
                            "addressDetail", m.get("country") + " " + m.get("zone") + " " + a.city + " " + a.address1,
                            "mailCode", a.postcode, "recevicer", a.firstname + " " + a.lastname, "telePhone", a.phone));
                }
            }
            return data(1, result);
        });
    }

    private static void registerUser(Routes routes, Store store) {
        routes.open("app/user/login", r -> {
            JsonObject p = param(r);
            Store.Customer c = store.customerByEmail(Json.str(p, "name"));
            if (c == null || c.password.isEmpty() || !c.password.equals(Json.str(p, "password"))) {
                return data(0, null);
            }
            return data(1, Json.obj("customer_id", String.valueOf(c.id)));
        });

        // E-mail registration (no code in the old flow) or an outside account ({tname,type,face,uid}).
        routes.open("app/user/regedit", r -> {
            JsonObject p = param(r);
            Store.Customer c = new Store.Customer();
            if (p.has("uid")) {
                if (Json.str(p, "uid").isEmpty() || legacyOauth(store, Json.str(p, "type"), Json.str(p, "uid")) != null) {
                    return data(0, null);
                }
                c.oauth.put(Json.str(p, "type") + "_oauth_id", Json.str(p, "uid"));
                c.nick = Json.str(p, "tname");
                c.avatar = Json.str(p, "face");
                c.source = "2";
            } else {
                String email = Json.str(p, "email").trim();
                if (!AccountRoutes.validEmail(email) || store.customerByEmail(email) != null
                        || Json.str(p, "password").length() < 4) {
                    return data(0, null);
                }
                c.email = email;
                c.password = Json.str(p, "password");
            }
            c.id = store.nextId();
            c.dateAdded = Store.now();
            store.customers.put(c.id, c);
            return data(1, Json.obj("customer_id", String.valueOf(c.id)));
        });

        // 1 signed in, 2 not registered yet.
        routes.open("app/user/oauth", r -> {
            JsonObject p = param(r);
            Store.Customer c = legacyOauth(store, Json.str(p, "type"), Json.str(p, "uid"));
            if (c == null) {
                return data(2, null);
            }
            int wishes = 0;
            for (Store.WishItem w : store.wishlist.values()) {
                if (w.customerId == c.id) {
                    wishes++;
                }
            }
            return data(1, Json.obj("customer_id", String.valueOf(c.id), "money", Json.money(c.balance),
                    "scores", String.valueOf(c.points), "wishlist", String.valueOf(wishes),
                    "coupon_count", String.valueOf(MineRoutes.unusedCoupons(store, c).size()), "wishlist_count", wishes));
        });

        routes.open("app/user/logout", r -> data(1, null));
    }

    private static void registerCatalogue(Routes routes, Store store) {
        // The old home list: the catalogue's recommended products.
        routes.open("app/category", r -> {
            List<Object> products = new ArrayList<>();
            for (JsonObject item : Json.objects(store.data, "catalogue")) {
                products.add(Json.obj("productId", Json.str(item, "item_id"), "price", Json.str(item, "price"),
                        "productName", Json.str(item, "title"), "productImg", Json.str(item, "pic_url")));
            }
            return Json.obj("result", Json.obj("list", Json.list(Json.obj("advertName", "recommended",
                    "specialRecommendTopics", Json.obj("specialRecommendProducts", products)))));
        });

        routes.open("app/category/product_details", r -> {
            JsonObject p = param(r);
            JsonObject item = Catalogue.byId(store, p.has("prdductId") ? Json.str(p, "prdductId") : Json.str(p, "productId"));
            if (item == null) {
                return data(0, null);
            }
            return data(1, legacyItem(item));
        });

        routes.open("app/product/new_product_details", r -> {
            JsonObject item = Catalogue.byUrl(store, Json.str(param(r), "url"));
            if (item == null) {
                return data(0, null);
            }
            Map<String, Object> result = legacyItem(item);
            result.put("num_iid", Json.str(item, "item_id"));
            result.put("goodsimg", Json.str(item, "pic_url"));
            result.put("goodsprice", Json.str(item, "price"));
            result.put("price", Json.str(item, "price"));
            result.put("sellerurl", Json.str(item, "item_url"));
            result.put("storename", Json.str(item, "shop_name"));
            result.put("storeurl", Json.str(item, "item_url"));
            return data(1, result);
        });

        routes.open("app/wishlist/check", r -> {
            JsonObject p = param(r);
            return data(wish(store, p) != null ? 1 : 0, null);
        });

        routes.open("app/wishlist/add", r -> {
            JsonObject p = param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customerId")));
            JsonObject item = Catalogue.byId(store, Json.str(p, "productId"));
            if (c == null || item == null) {
                return legacyError("no such product");
            }
            if (wish(store, p) != null) {
                return legacyError("already in your wishlist");
            }
            Store.WishItem w = new Store.WishItem();
            w.id = store.nextId();
            w.customerId = c.id;
            w.productId = Json.str(item, "item_id");
            w.name = Json.str(item, "title");
            w.itemUrl = Json.str(item, "item_url");
            w.picUrl = Json.str(item, "pic_url");
            w.price = Json.str(item, "price");
            w.mall = Json.str(item, "mall");
            store.wishlist.put(w.id, w);
            return data(1, null);
        });

        routes.open("app/wishlist/remove", r -> {
            Store.WishItem w = wish(store, param(r));
            if (w == null) {
                return legacyError("not in your wishlist");
            }
            store.wishlist.remove(w.id);
            return data(1, null);
        });

        routes.open("app/wishlist/index", r -> {
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(param(r), "customerId")));
            if (c == null) {
                return data(0, null);
            }
            List<Object> result = new ArrayList<>();
            for (Store.WishItem w : store.wishlist.values()) {
                if (w.customerId == c.id) {
                    result.add(Json.obj("product_id", w.productId, "name", w.name, "model", w.mall, "price", w.price,
                            "thumb", w.picUrl));
                }
            }
            return data(1, result);
        });

        // Both old add-to-cart screens put a buying-agent line into the cart.
        routes.open("app/cart/add", r -> {
            JsonObject p = param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customerId")));
            JsonObject item = Catalogue.byId(store, Json.str(p, "productId"));
            int quantity = (int) Json.num(p, "quantity");
            if (c == null || item == null || quantity < 1) {
                return data(0, null);
            }
            addLine(store, c, item, Json.str(item, "title"), Json.num(item, "price"), Json.num(item, "post_fee"),
                    (Json.str(p, "color") + ";" + Json.str(p, "size")).replaceAll("^;|;$", ""), quantity);
            return data(1, null);
        });

        routes.open("app/cart/cart_addsearch", r -> {
            JsonObject p = param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customerId")));
            JsonObject item = Catalogue.byUrl(store, Json.str(p, "url"));
            int quantity = (int) Json.num(p, "quantity");
            if (c == null || item == null || quantity < 1 || Json.num(p, "price") <= 0) {
                return data(0, null);
            }
            // The old screen lets the customer amend price and postage.
            addLine(store, c, item, Json.str(p, "name"), Json.num(p, "price"), Json.num(p, "yunfei"),
                    (Json.str(p, "color") + ";" + Json.str(p, "size")).replaceAll("^;|;$", ""), quantity);
            return data(1, null);
        });
    }

    private static void registerOrders(Routes routes, Store store) {
        // order_status_buy: 1 buying agent, 2 own purchase (transfer), 3 own parcel; value = page of 10.
        routes.open("app/order/orders_search", r -> {
            JsonObject p = param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customerId")));
            if (c == null) {
                return data(0, null);
            }
            List<Object> all = new ArrayList<>();
            for (Store.Order o : OrderRoutes.orders(store, c, Json.str(p, "order_status_id"))) {
                if (!Json.str(p, "order_status_buy").isEmpty() && !Json.str(p, "order_status_buy").equals(o.type)) {
                    continue;
                }
                all.add(legacyOrder(store, c, o));
            }
            return data(1, Store.page(all, (int) Math.max(1, Json.num(p, "value")), 10));
        });

        routes.open("app/order/order_cancel", r -> {
            JsonObject p = param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customerId")));
            Store.Order o = OrderRoutes.own(store, c, Json.str(p, "orderId"));
            if (o != null) {
                if (!o.statusId.equals("0")) {
                    return data(0, null);
                }
                o.statusId = "20";
                OrderRoutes.event(o, "order cancelled");
                return data(1, null);
            }
            // The old waybill list cancels parcels through the same route.
            Store.Shipment s = store.shipments.get(PaymentRoutes.parse(Json.str(p, "orderId")));
            if (c == null || s == null || s.customerId != c.id || !s.statusId.equals("8")) {
                return data(0, null);
            }
            for (int orderId : s.orderIds) {
                store.orders.get(orderId).statusId = "7";
                store.orders.get(orderId).shipmentId = 0;
            }
            s.statusId = "20";
            WaybillRoutes.event(s, "parcel cancelled");
            return data(1, null);
        });

        // The old parcel list; status "2" sent, "3" received, else all.
        routes.open("app/guoji/guoji_list", r -> {
            JsonObject p = param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customerId")));
            if (c == null) {
                return data(0, null);
            }
            String wanted = Json.str(p, "status");
            List<Object> all = new ArrayList<>();
            for (Store.Shipment s : store.shipments.values()) {
                String status = legacyWayStatus(s);
                if (s.customerId != c.id || (!wanted.isEmpty() && (wanted.equals("2") || wanted.equals("3")) && !wanted.equals(status))) {
                    continue;
                }
                all.add(0, legacyWaybill(store, s, status));
            }
            return data(1, Store.page(all, (int) Math.max(1, Json.num(p, "value")), 10));
        });

        routes.open("app/order/getBalance", r -> {
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(param(r), "customerId")));
            if (c == null) {
                return data(0, null);
            }
            return data(1, Json.obj("balance", Json.money(c.balance)));
        });
    }

    /**
     * Old balance payment, signed: t = MD5(prefix + MD5("APP{<route>:param:<param>:post}") + suffix).
     * balancePay debits and answers a bill id; callbackByApp confirms that bill. Code 0 is success.
     */
    private static void registerPay(Routes routes, Store store) {
        routes.open("app/pay/balancePay", r -> {
            if (!signed(store, r, "app/pay/balancePay")) {
                return Json.msg(1, "bad signature");
            }
            JsonObject p = base64Param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customer_id")));
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            List<String> ids = PaymentRoutes.ids(Json.str(p, "oids"));
            Object due = due(store, c, ids);
            if (due instanceof String) {
                return Json.msg(1, (String) due);
            }
            if (Math.abs(Json.num(p, "amount") - (Double) due) > 0.005) {
                return Json.msg(1, "the amount does not match the bill");
            }
            if (c.balance + 0.005 < (Double) due) {
                return Json.msg(1, "your balance is too small");
            }
            Store.ProviderPayment bill = new Store.ProviderPayment();
            bill.id = String.valueOf(store.nextId());
            bill.customerId = c.id;
            bill.method = "balance";
            bill.type = "legacy";
            bill.orderIds = ids;
            bill.due = (Double) due;
            bill.amount = (Double) due;
            bill.dateAdded = Store.now();
            store.payments.put(bill.id, bill);
            legacyPaid(store, c, bill, "1");
            return Json.obj("code", 0, "msg", "paid", "data", Json.obj("bill_id", Integer.parseInt(bill.id)));
        });

        // Exchange rate (yuan per dollar) and PayPal's fee (percent).
        routes.open("app/pay/getRate", r -> {
            if (!signed(store, r, "app/pay/getRate")) {
                return Json.msg(1, "bad signature");
            }
            JsonObject exchange = store.data.getAsJsonObject("exchange");
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("rate", Json.str(exchange, "rate"),
                    "fee", Json.str(exchange, "paypal_fee")));
        });

        // A provider bill (pay_type 1 PayPal, 2 Alipay, 3 WeChat Pay), unpaid until a test marks
        // it paid; its bill_id is the payment id.
        routes.open("app/pay/createBill", r -> {
            if (!signed(store, r, "app/pay/createBill")) {
                return Json.msg(1, "bad signature");
            }
            JsonObject p = base64Param(r);
            Store.Customer c = store.customer(PaymentRoutes.parse(Json.str(p, "customer_id")));
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            List<String> ids = PaymentRoutes.ids(Json.str(p, "oids"));
            Object due = due(store, c, ids);
            if (due instanceof String) {
                return Json.msg(1, (String) due);
            }
            if (Math.abs(Json.num(p, "amount") - (Double) due) > 0.005) {
                return Json.msg(1, "the amount does not match the bill");
            }
            int payType = (int) Json.num(p, "pay_type");
            Store.ProviderPayment bill = new Store.ProviderPayment();
            bill.id = String.valueOf(store.nextId());
            bill.customerId = c.id;
            bill.method = payType == 1 ? "paypal" : payType == 2 ? "alipay" : "wechat";
            // Orders and parcels share the id space; the legacy bill pays either kind.
            bill.type = "legacy";
            bill.orderIds = ids;
            bill.due = (Double) due;
            bill.amount = (Double) due;
            bill.dateAdded = Store.now();
            store.payments.put(bill.id, bill);
            return Json.obj("code", 0, "msg", "waiting for the payment", "data", Json.obj("bill_id", Integer.parseInt(bill.id)));
        });

        // 0 = the bill is paid (a balance payment, or a provider bill marked paid).
        routes.open("app/pay/callbackByApp", r -> {
            if (!signed(store, r, "app/pay/callbackByApp")) {
                return Json.msg(1, "bad signature");
            }
            JsonObject p = base64Param(r);
            String billId = String.valueOf((int) Json.num(p, "bill_id"));
            Store.ProviderPayment bill = store.payments.get(billId);
            if (bill == null || !String.valueOf(bill.customerId).equals(Json.str(p, "customer_id"))) {
                return Json.msg(1, "no such bill");
            }
            return bill.paid ? Json.msg(0, "paid") : Json.msg(1, "the bill has not been paid");
        });
    }

    /** What the old bill's ids (orders or parcels) owe, or why they can't be paid. */
    static Object due(Store store, Store.Customer c, List<String> ids) {
        if (ids.isEmpty()) {
            return "nothing to pay";
        }
        double due = 0;
        for (String id : ids) {
            Store.Order o = OrderRoutes.own(store, c, id);
            Store.Shipment s = store.shipments.get(PaymentRoutes.parse(id));
            if (o != null && OrderRoutes.due(o) > 0) {
                due += OrderRoutes.due(o);
            } else if (s != null && s.customerId == c.id && s.statusId.equals("8")) {
                due += WaybillRoutes.total(s);
            } else {
                return "nothing to pay for " + id;
            }
        }
        return ShoppingRoutes.round(due);
    }

    /** An old bill is paid: the ledger records it and its orders or parcels move on. */
    static void legacyPaid(Store store, Store.Customer c, Store.ProviderPayment bill, String paymentType) {
        bill.paid = true;
        store.ledger(c, paymentType, "1", -bill.amount, String.join(",", bill.orderIds), "");
        for (String id : bill.orderIds) {
            Store.Order o = OrderRoutes.own(store, c, id);
            if (o != null) {
                OrderRoutes.paid(store, o);
            } else {
                WaybillRoutes.freightPaid(store, store.shipments.get(PaymentRoutes.parse(id)));
            }
        }
    }

    private static Map<String, Object> legacyOrder(Store store, Store.Customer c, Store.Order o) {
        Store.Address a = store.addresses.get(c.defaultAddressId);
        List<Object> goods = new ArrayList<>();
        for (Store.OrderProduct p : o.products) {
            String[] option = (p.option + ";").split(";", -1);
            goods.add(Json.obj("goodsImage", p.picUrl, "name", p.title, "buyColor", option[0],
                    "buySize", option.length > 1 ? option[1] : "", "buyQuantity", String.valueOf(p.quantity),
                    "realPrice", Json.money(p.price), "remark", p.photoRemark));
        }
        boolean unpaid = o.statusId.equals("0");
        boolean difference = !unpaid && o.increasePay > 0;
        JsonObject status = store.data.getAsJsonObject("order_statuses").getAsJsonObject(o.statusId);
        return Json.obj("orderId", String.valueOf(o.id), "order_status_buy", Integer.parseInt(o.type),
                "orderStatus", unpaid ? "1" : difference ? "9" : "2",
                "orderStatusC", status == null ? "" : Json.str(status, "name"),
                "order_difference", o.increasePay, "orderAllCost", Json.money(o.total), "yunfei", Json.money(o.postFee),
                "storeName", o.shopName, "express", o.products.get(0).courierName,
                "express_number", o.products.get(0).tracking, "orderDate", o.dateAdded,
                "receiveAddress", a == null ? "" : a.address1, "mailCode", a == null ? "" : a.postcode,
                "receiver", a == null ? "" : a.firstname + " " + a.lastname, "telePhone", a == null ? "" : a.phone,
                "cancel_button", unpaid ? 1 : 0, "pay_button", unpaid || difference ? 1 : 0, "goodsList", goods);
    }

    /** "1" freight unpaid, "2" sent, "3" received, "4" anything else. */
    private static String legacyWayStatus(Store.Shipment s) {
        switch (s.statusId) {
            case "8":
                return "1";
            case "11":
                return "2";
            case "12":
                return "3";
            default:
                return "4";
        }
    }

    private static Map<String, Object> legacyWaybill(Store store, Store.Shipment s, String status) {
        Store.Address a = store.addresses.get(s.addressId);
        JsonObject line = WaybillRoutes.line(store, s.lineCode);
        List<Object> orders = new ArrayList<>();
        for (int orderId : s.orderIds) {
            List<Object> goods = new ArrayList<>();
            for (Store.OrderProduct p : store.orders.get(orderId).products) {
                goods.add(Json.obj("goodsImage", p.picUrl, "name", p.title, "realPrice", Json.money(p.price),
                        "weight", String.valueOf(Math.round(p.weight)), "buyQuantity", String.valueOf(p.quantity),
                        "buyColor", "", "buySize", p.option, "remark", "", "discountPrice", p.price));
            }
            orders.add(Json.obj("oid", String.valueOf(orderId), "goodsList", goods));
        }
        JsonObject statusName = store.data.getAsJsonObject("order_statuses").getAsJsonObject(s.statusId);
        return Json.obj("wayNo", String.valueOf(s.id), "wayStatus", status,
                "wayStatusC", statusName == null ? "" : Json.str(statusName, "name"),
                "express", Json.str(line, "shipping_courier_name"), "express_number", s.trackingNumber,
                "yunfei", Json.money(WaybillRoutes.total(s)), "weight", String.valueOf(Math.round(s.weight)),
                "services", s.services, "wayDate", s.dateAdded,
                "receiveAddress", a == null ? "" : a.address1, "mailCode", a == null ? "" : a.postcode,
                "receiver", a == null ? "" : a.firstname + " " + a.lastname, "telePhone", a == null ? "" : a.phone,
                "waybill_difference", 0.0, "cancel_button", status.equals("1") ? 1 : 0, "pay_button", status.equals("1") ? 1 : 0,
                "fee_detail", Json.obj("coupon_fee", (int) Math.round(s.couponTotal), "couponcode_fee", 0, "score_fee", 0,
                        "customsfee", Json.money(s.customsDuty + s.customFee), "dabaofee", "0.00",
                        "freight_fee", Json.money(s.freight), "insurance_fee", Json.money(s.insuranceFee),
                        "wrapperfee", "0.00", "zengzhifee", Json.money(s.serviceFee)),
                "ordersList", orders);
    }

    /** "棕" gives "\\u68d5". */
    private static String escaped(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            sb.append(String.format("\\u%04x", (int) c));
        }
        return sb.toString();
    }

    private static Map<String, Object> legacyItem(JsonObject item) {
        List<String> colors = new ArrayList<>();
        List<String> sizes = new ArrayList<>();
        List<Object> images = new ArrayList<>();
        for (JsonElement image : item.getAsJsonArray("images")) {
            images.add(image.getAsString());
        }
        JsonElement props = item.get("sku_props");
        if (props != null && props.isJsonArray()) {
            int n = 0;
            for (JsonElement prop : props.getAsJsonArray()) {
                for (JsonElement option : prop.getAsJsonObject().getAsJsonArray("options")) {
                    (n == 0 ? colors : sizes).add(Json.str(option.getAsJsonObject(), "name"));
                }
                n++;
            }
        }
        // Stock per size ("M") and per size and colour ("M_" and the colour as \\uXXXX escapes, as
        // the product screen looks it up); every entry has a ':'.
        StringBuilder quantity = new StringBuilder("{");
        for (String size : sizes.isEmpty() ? List.of("") : sizes) {
            List<String> keys = new ArrayList<>();
            if (!size.isEmpty()) {
                keys.add(size);
            }
            for (String color : colors) {
                keys.add(size.isEmpty() ? escaped(color) : size + "_" + escaped(color));
            }
            for (String key : keys) {
                quantity.append(quantity.length() > 1 ? "," : "").append('"').append(key).append("\":")
                        .append((int) Json.num(item, "stock"));
            }
        }
        quantity.append("}");
        return Json.obj("goodsname", Json.str(item, "title"), "item_imgs", Json.GSON.toJson(images),
                "yunfei", Json.str(item, "post_fee"), "goodsprice", (int) Math.round(Json.num(item, "price")),
                "oldprice", "", "kucun", String.valueOf((int) Json.num(item, "stock")), "quantity", quantity.toString(),
                "color", String.join(",", colors), "size", String.join(",", sizes));
    }

    private static void addLine(Store store, Store.Customer c, JsonObject item, String title, double price, double postFee,
                                String option, int quantity) {
        Store.CartItem i = new Store.CartItem();
        i.id = store.nextId();
        i.customerId = c.id;
        i.type = "1";
        i.mall = Json.str(item, "mall");
        i.itemUrl = Json.str(item, "item_url");
        i.productId = Json.str(item, "item_id");
        i.title = title.isEmpty() ? Json.str(item, "title") : title;
        i.picUrl = Json.str(item, "pic_url");
        i.shopName = Json.str(item, "shop_name");
        i.price = price;
        i.postFee = postFee;
        i.option = option;
        i.quantity = quantity;
        store.cart.put(i.id, i);
    }

    private static Store.WishItem wish(Store store, JsonObject p) {
        int customerId = PaymentRoutes.parse(Json.str(p, "customerId"));
        for (Store.WishItem w : store.wishlist.values()) {
            if (w.customerId == customerId && w.productId.equals(Json.str(p, "productId"))) {
                return w;
            }
        }
        return null;
    }

    private static Store.Customer legacyOauth(Store store, String type, String uid) {
        String key = (type.equals("facebook") ? "fb" : type) + "_oauth_id";
        for (Store.Customer c : store.customers.values()) {
            if (!c.deleted && !uid.isEmpty() && uid.equals(c.oauth.get(key))) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> data(int resultCode, Object result) {
        return Json.obj("data", Json.obj("resultCode", resultCode, "result", result));
    }

    private static Map<String, Object> legacyError(String message) {
        return Json.obj("data", Json.obj("resultCode", 0, "errorMessage", message));
    }

    private static JsonObject param(Request r) {
        return ShoppingRoutes.object(r.get("param"));
    }

    private static JsonObject base64Param(Request r) {
        try {
            return ShoppingRoutes.object(new String(Base64.getMimeDecoder().decode(r.get("param")), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return new JsonObject();
        }
    }

    private static boolean signed(Store store, Request r, String route) {
        JsonObject config = store.data.getAsJsonObject("config");
        String inner = md5("APP{" + route + ":param:" + r.get("param") + ":post}");
        return md5(Json.str(config, "sign_salt_prefix") + inner + Json.str(config, "sign_salt_suffix")).equalsIgnoreCase(r.get("t"));
    }

    private static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

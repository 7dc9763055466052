// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Orders: lists in the two shapes the app reads, cancel, photo service, courier numbers,
 * tracking, and the warehouse's arrivals.
 * Status ids (names in the data file): 0 unpaid, 2 processing, 4 waiting for the customer,
 * 5 on the way to the warehouse, 7 in the warehouse, 8 freight unpaid, 9 parcel being handled,
 * 11 shipped, 12 done, 14 refunded, 20 cancelled.
 */
public final class OrderRoutes {

    /** What the warehouse's camera gives: a 1x1 PNG. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private OrderRoutes() {
    }

    public static void register(Routes routes, Store store) {
        // Code 0 is success, 2 = no more. order_id may also be a station letter about an order.
        routes.add("api/app_order", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            List<Store.Order> found;
            if (!r.get("order_id").isEmpty()) {
                found = new ArrayList<>();
                Store.Order o = orderOrLetter(store, c, r.getInt("order_id"));
                if (o != null) {
                    found.add(o);
                }
            } else {
                found = orders(store, c, r.get("order_status_id"));
            }
            List<Store.Order> page = Store.page(found, r.getInt("page"), r.getInt("limit"));
            if (page.isEmpty() && r.getInt("page") > 1) {
                return Json.msg(2, "no more orders");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (Store.Order o : page) {
                data.put(String.valueOf(o.id), order(store, o));
            }
            return Json.obj("code", 0, "msg", "ok", "data", data);
        });

        // The same orders in the other shape (result map, string shipping method, picture list).
        routes.add("api/order/get", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            List<Store.Order> page = Store.page(orders(store, c, r.get("order_status_id")), r.getInt("page"), r.getInt("limit"));
            if (page.isEmpty() && r.getInt("page") > 1) {
                return Json.msg(2, "no more orders");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (Store.Order o : page) {
                result.put(String.valueOf(o.id), orderFlat(store, o));
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        // Orders in the warehouse, ready to go into a parcel: code 0 is success.
        routes.add("api/app_warehouse", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (Store.Order o : orders(store, c, "7")) {
                data.put(String.valueOf(o.id), order(store, o));
            }
            return Json.obj("code", 0, "msg", "ok", "data", data);
        });

        // Cancel: an unpaid order is cancelled; a paid one not yet bought or shipped is refunded
        // to the balance.
        routes.add("api/order/delete", r -> {
            Store.Customer c = store.customer(r);
            Store.Order o = own(store, c, r.get("order_id"));
            if (o == null) {
                return Json.msg(0, "no such order");
            }
            if (!o.statusId.equals("0") && !o.statusId.equals("2") && !o.statusId.equals("4")) {
                return Json.msg(0, "this order can no longer be cancelled");
            }
            o.canceledReason = (r.get("canceled_reason_id") + " " + r.get("canceled_reason")).trim();
            if (o.paidAmount > 0) {
                store.ledger(c, "1", "5", o.paidAmount, String.valueOf(o.id), "refund of order " + o.id);
                event(o, "order cancelled, " + Json.money(o.paidAmount) + " refunded to the balance");
                o.paidAmount = 0;
                o.statusId = "14";
            } else {
                event(o, "order cancelled");
                o.statusId = "20";
            }
            return Json.msg(1, "the order has been cancelled");
        });

        // Photos of the goods, ordered after the order (picture: one {quantity, remark} per
        // product, in the order's product order). The fee is then owed like a difference.
        routes.add("api/order/addPicture", r -> {
            Store.Order o = own(store, store.customer(r), r.get("order_id"));
            if (o == null) {
                return Json.msg(0, "no such order");
            }
            if (!List.of("2", "3", "5", "6", "7").contains(o.statusId)) {
                return Json.msg(0, "photos can't be ordered for this order now");
            }
            JsonArray picture;
            try {
                picture = JsonParser.parseString(r.get("picture")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Json.msg(0, "please choose the photos");
            }
            double photoPrice = Json.num(store.data.getAsJsonObject("fees"), "photo_price");
            int added = 0;
            for (int i = 0; i < picture.size() && i < o.products.size(); i++) {
                JsonObject asked = picture.get(i).getAsJsonObject();
                int quantity = (int) Json.num(asked, "quantity");
                Store.OrderProduct p = o.products.get(i);
                if (quantity > 0 && p.photoQuantity == 0) {
                    p.photoQuantity = quantity;
                    p.photoPending = quantity;
                    p.photoRemark = Json.str(asked, "remark");
                    added += quantity;
                }
            }
            if (added == 0) {
                return Json.msg(0, "please choose the photos");
            }
            double fee = added * photoPrice;
            o.photoFee = ShoppingRoutes.round(o.photoFee + fee);
            o.total = ShoppingRoutes.round(o.total + fee);
            o.increasePay = ShoppingRoutes.round(o.increasePay + fee);
            event(o, added + " photos ordered");
            return Json.obj("code", 1, "msg", "ok", "result", Json.obj("bill", Json.money(fee),
                    "order_id", Json.list(String.valueOf(o.id))));
        });

        // Drops the photos whose fee is not paid yet.
        routes.add("api/order/cancelPicture", r -> {
            Store.Order o = own(store, store.customer(r), r.get("order_id"));
            if (o == null) {
                return Json.msg(0, "no such order");
            }
            int pending = pendingPhotos(o);
            if (pending == 0) {
                return Json.msg(0, "there is no unpaid photo service on this order");
            }
            double fee = pending * Json.num(store.data.getAsJsonObject("fees"), "photo_price");
            for (Store.OrderProduct p : o.products) {
                p.photoQuantity -= p.photoPending;
                p.photoPending = 0;
            }
            o.photoFee = ShoppingRoutes.round(o.photoFee - fee);
            o.total = ShoppingRoutes.round(o.total - fee);
            if (!o.statusId.equals("0")) {
                o.increasePay = ShoppingRoutes.round(Math.max(0, o.increasePay - fee));
            } else if (o.total <= 0) {
                // A transfer owes nothing more: it waits for the courier number.
                o.statusId = "4";
            }
            event(o, "photo service cancelled");
            return Json.msg(1, "the photo service has been cancelled");
        });

        // The customer agrees to what the shop asked (status 4 of a purchase): the open questions
        // are answered "confirm" and the shop goes on buying.
        routes.add("api/order/awaitConfirm", r -> {
            Store.Order o = own(store, store.customer(r), r.get("order_id"));
            if (o == null) {
                return Json.msg(0, "no such order");
            }
            if (!o.statusId.equals("4") || !o.type.equals("1")) {
                return Json.msg(0, "this order is not waiting for you");
            }
            if (o.increasePay > 0) {
                return Json.msg(0, "please pay the difference first");
            }
            for (JsonObject q : o.questions) {
                if (Json.str(q.getAsJsonObject("select_button"), "name").isEmpty()) {
                    q.add("select_button", Json.GSON.toJsonTree(Json.obj("name", "确认", "await_status", "0")));
                }
            }
            resume(o);
            event(o, "confirmed by the customer");
            return Json.msg(1, "confirmed");
        });

        // An answer button of one of the shop's questions (operation_button = its action code).
        // Code 0 is success; once every question is answered the shop goes on buying.
        routes.add("api/app_awaiting_confirmation", r -> {
            Store.Order o = own(store, store.customer(r), r.get("order_id"));
            if (o == null) {
                return Json.msg(1, "no such order");
            }
            for (JsonObject q : o.questions) {
                if (!Json.str(q, "awaiting_confirmation_id").equals(r.get("awaiting_confirmation_id"))) {
                    continue;
                }
                if (!Json.str(q.getAsJsonObject("select_button"), "name").isEmpty()) {
                    return Json.msg(1, "this question has already been answered");
                }
                for (JsonElement button : q.getAsJsonArray("operation_button")) {
                    if (Json.str(button.getAsJsonObject(), "await_status").equals(r.get("operation_button"))) {
                        q.add("select_button", button);
                        event(o, "answered: " + Json.str(button.getAsJsonObject(), "name"));
                        if (open(o) == 0) {
                            resume(o);
                        }
                        return Json.msg(0, "thank you for your answer");
                    }
                }
                return Json.msg(1, "please choose one of the answers");
            }
            return Json.msg(1, "this order is not waiting for you");
        });

        // The courier and tracking number of the goods' way to the warehouse.
        routes.add("api/order/editExpress", r -> {
            Store.Customer c = store.customer(r);
            Store.Order o = own(store, c, r.get("order_id"));
            Store.OrderProduct only = null;
            if (o == null && c != null) {
                // Some callers name the product alone.
                for (Store.Order each : store.orders.values()) {
                    for (Store.OrderProduct p : each.products) {
                        if (each.customerId == c.id && String.valueOf(p.id).equals(r.get("product_id"))) {
                            o = each;
                            only = p;
                        }
                    }
                }
            }
            if (o == null) {
                return Json.msg(0, "no such order");
            }
            JsonObject method = ShoppingRoutes.object(r.get("shipping_method"));
            String tracking = r.get("tracking").trim();
            if (tracking.isEmpty() || Json.str(method, "name").isEmpty()) {
                return Json.msg(0, "please choose the courier and enter the tracking number");
            }
            if (!o.statusId.equals("4") && !o.statusId.equals("5") && !o.statusId.equals("2") && !o.statusId.equals("3")) {
                return Json.msg(0, "the tracking number can't be changed now");
            }
            for (Store.OrderProduct p : o.products) {
                if (only == null || p == only) {
                    p.tracking = tracking;
                    p.courierCode = Json.str(method, "code");
                    p.courierName = Json.str(method, "name");
                }
            }
            if (!o.type.equals("1") && o.statusId.equals("4")) {
                o.statusId = "5";
            }
            event(o, Json.str(method, "name") + " " + tracking + ": sent to the warehouse");
            return Json.msg(1, "saved");
        });

        // Tracking events by tracking number (order goods or parcel): code 0, data.track [[time, text]].
        routes.add("api/track", r -> {
            String number = r.get("order_id").trim();
            List<String[]> events = new ArrayList<>();
            if (!number.isEmpty()) {
                for (Store.Order o : store.orders.values()) {
                    for (Store.OrderProduct p : o.products) {
                        if (p.tracking.equals(number)) {
                            events = o.history;
                        }
                    }
                }
                for (Store.Shipment s : store.shipments.values()) {
                    if (s.trackingNumber.equals(number)) {
                        events = s.history;
                    }
                }
            }
            // Newest first.
            List<String[]> track = new ArrayList<>(events);
            Collections.reverse(track);
            return Json.obj("code", 0, "msg", track.isEmpty() ? "no tracking information yet" : "ok",
                    "data", Json.obj("track", track));
        });
    }

    /** What is owed on the order now: an unpaid order's total, or a difference asked later. */
    static double due(Store.Order o) {
        if (o.statusId.equals("0")) {
            return ShoppingRoutes.round(o.total + o.increasePay);
        }
        return o.increasePay;
    }

    /** After payment: a purchase is bought by the shop, a transfer waits for its courier number. */
    static void paid(Store store, Store.Order o) {
        double amount = due(o);
        o.paidAmount = ShoppingRoutes.round(o.paidAmount + amount);
        o.increasePay = 0;
        for (Store.OrderProduct p : o.products) {
            p.photoPending = 0;
        }
        if (o.statusId.equals("0")) {
            o.statusId = o.type.equals("1") ? "2" : "4";
        }
        event(o, "paid " + Json.money(amount));
        if (o.statusId.equals("7")) {
            takePhotos(store, o);
        }
        store.letter(o.customerId, "Order " + o.id + " paid", "We have received " + Json.money(amount)
                + " for order " + o.id + ".", 0);
    }

    /**
     * The warehouse stand-in: the order's goods arrived and were weighed (grams, shared among
     * its lines). Only on the way (paid or sent) orders can arrive.
     */
    static boolean receive(Store store, int orderId, double grams) {
        Store.Order o = store.orders.get(orderId);
        if (o == null || !List.of("2", "3", "4", "5", "6").contains(o.statusId) || grams <= 0) {
            return false;
        }
        for (Store.OrderProduct p : o.products) {
            p.weight = Math.round(grams / o.products.size());
        }
        o.statusId = "7";
        event(o, "arrived at the warehouse, " + Math.round(grams) + " g");
        takePhotos(store, o);
        store.letter(o.customerId, "Order " + o.id + " in the warehouse", "The goods of order " + o.id
                + " arrived at our warehouse (" + Math.round(grams) + " g). You can now ship them.", 0);
        // A parcel asked for before the goods arrived (direct mail) is priced once all are in.
        Store.Shipment s = store.shipments.get(o.shipmentId);
        if (s != null && s.statusId.equals("18")) {
            WaybillRoutes.price(store, s);
        }
        return true;
    }

    /** See ShopServer.askCustomer. */
    static boolean ask(Store store, int orderId, String question, String... buttons) {
        Store.Order o = store.orders.get(orderId);
        if (o == null || !o.type.equals("1") || !(o.statusId.equals("2") || o.statusId.equals("4")) || buttons.length < 2) {
            return false;
        }
        List<Object> operations = new ArrayList<>();
        for (int i = 0; i + 1 < buttons.length; i += 2) {
            operations.add(Json.obj("name", buttons[i], "await_status", buttons[i + 1]));
        }
        Map<String, Object> q = Json.obj("awaiting_confirmation_id", String.valueOf(store.nextId()),
                "await_confirm_title", question, "select_button", Json.obj("name", "", "await_status", ""),
                "operation_button", operations,
                "content_list", Json.list(Json.obj("content", question, "date_added", Store.now(), "picture", new ArrayList<>(),
                        "operation", Json.obj("name", "客服", "img", ""))));
        o.questions.add(Json.GSON.toJsonTree(q).getAsJsonObject());
        o.statusId = "4";
        o.awaitConfirmId = "1";
        o.awaitConfirmReason = question;
        event(o, "the shop asks: " + question);
        store.letter(o.customerId, "Order " + o.id + ": please answer", question, o.id);
        return true;
    }

    /**
     * What the order waits for at status 4: "1" an answer to the shop's question, "0" the
     * customer's own step (the courier number of an own purchase).
     */
    private static String awaitConfirmId(Store.Order o) {
        return o.awaitConfirmId.isEmpty() && o.statusId.equals("4") ? "0" : o.awaitConfirmId;
    }

    private static int open(Store.Order o) {
        int n = 0;
        for (JsonObject q : o.questions) {
            if (Json.str(q.getAsJsonObject("select_button"), "name").isEmpty()) {
                n++;
            }
        }
        return n;
    }

    /** The customer answered: the shop goes on buying. */
    private static void resume(Store.Order o) {
        o.awaitConfirmId = "";
        o.awaitConfirmReason = "";
        o.statusId = "2";
    }

    /** In the warehouse, the photos ordered and paid are taken. */
    private static void takePhotos(Store store, Store.Order o) {
        int taken = 0;
        for (Store.OrderProduct p : o.products) {
            while (p.photoPending == 0 && p.photoUrls.size() < p.photoQuantity) {
                p.photoUrls.add(store.keepFile("png", "image/png", PHOTO));
                taken++;
            }
        }
        if (taken > 0) {
            event(o, taken + " photos taken");
        }
    }

    private static int pendingPhotos(Store.Order o) {
        int n = 0;
        for (Store.OrderProduct p : o.products) {
            n += p.photoPending;
        }
        return n;
    }

    static void event(Store.Order o, String text) {
        o.history.add(new String[] {Store.now(), text});
    }

    /** The customer's orders, newest first, with one of the comma-listed statuses ("" = all). */
    static List<Store.Order> orders(Store store, Store.Customer c, String statuses) {
        List<String> wanted = PaymentRoutes.ids(statuses);
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.customerId == c.id && (wanted.isEmpty() || wanted.contains(o.statusId))) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** The customer's order named by an order id (brackets allowed) or by one of its lines. */
    static Store.Order own(Store store, Store.Customer c, String id) {
        if (c == null) {
            return null;
        }
        int n = PaymentRoutes.parse(id);
        Store.Order o = store.orders.get(n);
        if (o == null) {
            for (Store.Order each : store.orders.values()) {
                for (Store.OrderProduct p : each.products) {
                    if (p.id == n) {
                        o = each;
                    }
                }
            }
        }
        return o == null || o.customerId != c.id ? null : o;
    }

    private static Store.Order orderOrLetter(Store store, Store.Customer c, int id) {
        Store.Letter l = store.letters.get(id);
        if (l != null && l.customerId == c.id && l.orderId != 0) {
            id = l.orderId;
        }
        Store.Order o = store.orders.get(id);
        return o == null || o.customerId != c.id ? null : o;
    }

    private static JsonObject status(Store store, String statusId) {
        JsonObject statuses = store.data.getAsJsonObject("order_statuses");
        return statuses.has(statusId) ? statuses.getAsJsonObject(statusId) : new JsonObject();
    }

    /** Photos ordered for the order's goods. */
    private static int ordered(Store.Order o) {
        int n = 0;
        for (Store.OrderProduct p : o.products) {
            n += p.photoQuantity;
        }
        return n;
    }

    /** An order as Alter_OrderList_Resp.ResultBean reads it. */
    static Map<String, Object> order(Store store, Store.Order o) {
        List<Object> products = new ArrayList<>();
        for (Store.OrderProduct p : o.products) {
            products.add(Json.obj("order_id", String.valueOf(o.id), "product_id", String.valueOf(p.id),
                    "title", p.title, "option", p.option, "pic_url", p.picUrl, "item_url", p.itemUrl, "mall", p.mall,
                    "price", Json.money(p.price), "new_price", Json.money(p.newPrice), "quantity", String.valueOf(p.quantity),
                    "total", Json.money(p.price * p.quantity), "weight", String.valueOf(Math.round(p.weight)),
                    "tracking", p.tracking, "shipping_method", Json.obj("name", p.courierName, "code", p.courierCode),
                    "picture", Json.obj("quantity", String.valueOf(p.photoQuantity), "remark", p.photoRemark, "url", p.photoUrls),
                    "tag", p.tag, "contraband", p.contraband, "tag_list", new ArrayList<>(),
                    "contraband_list", Json.obj("name", "", "description", "")));
        }
        Map<String, Object> m = common(store, o);
        m.put("products", products);
        return m;
    }

    /** An order as Alter_OdHotboomnew_Resp.ResultBean reads it. */
    static Map<String, Object> orderFlat(Store store, Store.Order o) {
        List<Object> products = new ArrayList<>();
        for (Store.OrderProduct p : o.products) {
            products.add(Json.obj("order_id", String.valueOf(o.id), "product_id", String.valueOf(p.id),
                    "title", p.title, "option", p.option, "pic_url", p.picUrl,
                    "price", Json.money(p.price), "new_price", Json.money(p.newPrice), "discountPrice", Json.money(p.price),
                    "quantity", String.valueOf(p.quantity), "total", Json.money(p.price * p.quantity),
                    "weight", String.valueOf(Math.round(p.weight)), "tag", p.tag, "tracking", p.tracking,
                    "shipping_method", p.courierName,
                    "picture", Json.list(Json.obj("quantity", String.valueOf(p.photoQuantity), "url", p.photoUrls))));
        }
        Map<String, Object> m = common(store, o);
        m.put("products", products);
        return m;
    }

    /**
     * The order fields both shapes share. The lists add up the goods, 2 per photo and the larger
     * post fee, and take total off to find what a photo service still owes; so a transfer, whose
     * goods and postage the customer paid the seller, shows the goods as its total and no post fee.
     */
    private static Map<String, Object> common(Store store, Store.Order o) {
        JsonObject status = status(store, o.statusId);
        double goods = 0;
        for (Store.OrderProduct p : o.products) {
            goods += p.price * p.quantity;
        }
        boolean purchase = o.type.equals("1");
        String postFee = Json.money(purchase ? o.postFee : 0);
        return Json.obj("order_id", String.valueOf(o.id), "type", o.type, "status_id", o.statusId,
                "status", Json.str(status, "name"), "status_description", Json.str(status, "description"),
                "mall", o.mall, "shop_name", o.shopName, "comment", o.comment,
                "total", Json.money(purchase ? o.total : goods), "increase_pay", Json.money(o.increasePay),
                "post_fee", postFee, "new_shipping_fee", postFee,
                "shipment_id", o.shipmentId == 0 ? "" : String.valueOf(o.shipmentId), "date_added", o.dateAdded,
                "photo", ordered(o) > 0 ? "1" : "0", "cancel_picture", pendingPhotos(o) > 0 ? "1" : "0",
                "await_confirm_id", awaitConfirmId(o), "await_confirm_reason", o.awaitConfirmReason,
                "awaiting_confirmation_data", o.questions);
    }
}

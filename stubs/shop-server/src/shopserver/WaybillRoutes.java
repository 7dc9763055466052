// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Parcels (waybills) made from the orders in the warehouse: shipping lines and their quotes,
 * freight = the line's rate (per kg) x the chargeable weight, extra services, coupons, parcel
 * lists, cancel; the warehouse address and the declaration categories.
 */
public final class WaybillRoutes {

    private WaybillRoutes() {
    }

    public static void register(Routes routes, Store store) {
        // Where customers send their goods; the recipient carries the member id. Code 0 is success.
        routes.add("api/app_warehouse_address", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            JsonObject w = Json.objects(store.data, "warehouses").get(0);
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("recipients", Json.str(w, "recipients") + " (ID " + c.id + ")",
                    "mobile", Json.str(w, "mobile"), "phone", Json.str(w, "phone"), "area", Json.str(w, "area"),
                    "area_code", Json.str(w, "area_code"), "address", Json.str(w, "address") + " #" + c.id,
                    "postcode", Json.str(w, "postcode")));
        });

        routes.add("api/product/declare_category", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonObject k : Json.objects(store.data, "declare_categories")) {
                result.add(Json.obj("cid", Json.str(k, "cid"), "name", Json.str(k, "name")));
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        // The shop's web pages the app opens in web views: help pages by line, notices by id (Base64).
        routes.open("information/help", r -> page(store, "help_pages", "line", r.get("line")));
        routes.open("information/notice", r -> {
            String id;
            try {
                id = new String(Base64.getDecoder().decode(r.get("id")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                id = "";
            }
            return page(store, "notices", "id", id);
        });

        registerQuotes(routes, store);
        registerCreate(routes, store);
        registerLists(routes, store);
    }

    private static void registerQuotes(Routes routes, Store store) {
        // Freight estimate for a country and a weight in grams: code 1, top-level result.
        routes.add("api/shipping/methods", r -> {
            String country = r.get("country_id");
            Store.Customer c = store.customer(r);
            Store.Address a = c == null ? null : store.addresses.get(r.getInt("address_id"));
            if (a != null && a.customerId == c.id) {
                country = a.countryId;
            }
            if (store.find("countries", "country_id", country) == null) {
                return Json.msg(0, "please choose the country");
            }
            double grams = r.getDouble("weight");
            if (grams <= 0) {
                return Json.msg(0, "please enter the weight");
            }
            return Json.obj("code", 1, "msg", "ok", "result", quotes(store, country, grams));
        });

        // The older transport screen: code 1, data {quote, services}.
        routes.add("api/app_shipping/getmethod", r -> {
            Object where = destination(store, r);
            if (where instanceof String) {
                return Json.msg(0, (String) where);
            }
            double grams = r.getDouble("weight");
            if (grams <= 0) {
                grams = weight(store, store.customer(r), PaymentRoutes.ids(r.get("order_id")));
            }
            return Json.obj("code", 1, "msg", "ok", "data", Json.obj("quote",
                    quotes(store, ((Store.Address) where).countryId, grams), "services", services(store)));
        });

        // The newer transport screens: code 0, data {quote, services}. The weight is the
        // warehouse's (total_weight only when no order is named).
        routes.add("api/app_new_shipping/getmethod", r -> {
            Object where = destination(store, r);
            if (where instanceof String) {
                return Json.msg(1, (String) where);
            }
            List<String> ids = PaymentRoutes.ids(r.get("product_id"));
            double grams = ids.isEmpty() ? r.getDouble("total_weight") : weight(store, store.customer(r), ids);
            if (grams <= 0) {
                return Json.msg(1, "the goods have not been weighed yet");
            }
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("quote",
                    quotes(store, ((Store.Address) where).countryId, grams), "services", services(store)));
        });
    }

    private static void registerCreate(Routes routes, Store store) {
        // Code 1 is success on all three. Newer screen (orders named by their lines):
        routes.add("api/app_shipping/create", r -> create(store, r, r.get("product_id")));
        // Older screen (orders named by id):
        routes.add("api/shipment/create", r -> create(store, r, r.get("order_id")));
        // Direct mail right after api/order/add:
        routes.add("api/app_shipment/create", r -> create(store, r, r.get("product_id")));

        // Cancel a parcel that has not left: its orders go back to the warehouse shelf; paid
        // freight is refunded to the balance.
        routes.add("api/shipment/cancel", r -> {
            Store.Customer c = store.customer(r);
            Store.Shipment s = store.shipments.get(PaymentRoutes.parse(r.get("shipment_id")));
            if (c == null || s == null || s.customerId != c.id) {
                return Json.msg(0, "no such parcel");
            }
            if (!List.of("8", "9", "18").contains(s.statusId)) {
                return Json.msg(0, "this parcel can no longer be cancelled");
            }
            if (s.statusId.equals("9")) {
                store.ledger(c, "1", "5", total(s), String.valueOf(s.id), "refund of parcel " + s.id);
            }
            for (int orderId : s.orderIds) {
                Store.Order o = store.orders.get(orderId);
                o.shipmentId = 0;
                if (List.of("8", "9").contains(o.statusId)) {
                    o.statusId = "7";
                }
                OrderRoutes.event(o, "taken out of parcel " + s.id);
            }
            s.canceledReason = (r.get("canceled_reason_id") + " " + r.get("canceled_reason")).trim();
            s.statusId = "20";
            event(s, "parcel cancelled");
            return Json.msg(1, "the parcel has been cancelled");
        });
    }

    private static void registerLists(Routes routes, Store store) {
        // status_id "8" freight unpaid, "-8" every other parcel. Code 0 is success.
        routes.add("api/app_shipment", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            List<Object> data = new ArrayList<>();
            for (Store.Shipment s : shipments(store, c, r.get("status_id"))) {
                data.add(parcel(store, s));
            }
            List<Object> page = Store.page(data, r.getInt("page"), r.getInt("limit"));
            if (page.isEmpty() && r.getInt("page") > 1) {
                return Json.msg(2, "no more parcels");
            }
            return Json.obj("code", 0, "msg", "ok", "data", page);
        });

        // With shipment_id: that parcel; without: a list (total = number of parcels). Code 1.
        routes.add("api/shipment", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            if (!r.get("shipment_id").isEmpty()) {
                Store.Shipment s = store.shipments.get(PaymentRoutes.parse(r.get("shipment_id")));
                if (s == null || s.customerId != c.id) {
                    return Json.msg(0, "no such parcel");
                }
                Store.Address a = store.addresses.get(s.addressId);
                String address = Json.GSON.toJson(a == null ? Json.obj() : AddressRoutes.address(store, a));
                return Json.obj("code", 1, "msg", "ok", "result", Json.obj("order_shipment_id", String.valueOf(s.id),
                        "order_id", orderList(s), "auto_payment", s.autoPayment, "payment_limitation", s.paymentLimitation,
                        "address", address, "shipment_insurance", s.insurance.isEmpty() ? "0" : s.insurance,
                        "freight", Json.money(s.freight), "total", Json.money(total(s)), "tracking_number", s.trackingNumber));
            }
            List<Store.Shipment> all = shipments(store, c, r.get("status_id"));
            List<Object> result = new ArrayList<>();
            // Each parcel whole, as the parcel list gives it, with its number of orders.
            for (Store.Shipment s : Store.page(all, r.getInt("page"), r.getInt("limit"))) {
                Map<String, Object> m = parcel(store, s);
                m.put("order_total", String.valueOf(s.orderIds.size()));
                result.add(m);
            }
            if (result.isEmpty() && r.getInt("page") > 1) {
                return Json.msg(2, "no more parcels");
            }
            return Json.obj("code", 1, "msg", "ok", "total", String.valueOf(all.size()), "result", result);
        });
    }

    /**
     * Makes a parcel of the named orders (or their lines) to one of the customer's addresses by
     * one line. Orders in the warehouse are priced at once (status 8); orders still on their way
     * (direct mail, shipment_source "1") wait for the warehouse (status 18).
     */
    private static Object create(Store store, Request r, String references) {
        Store.Customer c = store.customer(r);
        if (c == null) {
            return Json.msg(0, "please log in first");
        }
        Store.Address a = store.addresses.get(r.getInt("address_id"));
        if (a == null || a.customerId != c.id) {
            return Json.msg(0, "please choose the delivery address");
        }
        JsonObject line = line(store, r.get("courier_id"));
        if (line == null || !serves(line, a.countryId)) {
            return Json.msg(0, "please choose a shipping line for this country");
        }
        boolean direct = r.get("shipment_source").equals("1");
        Set<Store.Order> orders = new LinkedHashSet<>();
        for (String id : PaymentRoutes.ids(references)) {
            Store.Order o = OrderRoutes.own(store, c, id);
            if (o == null) {
                return Json.msg(0, "no such order: " + id);
            }
            boolean ready = o.statusId.equals("7");
            boolean onTheWay = direct && List.of("0", "2", "3", "4", "5", "6").contains(o.statusId);
            if (o.shipmentId != 0 || !(ready || onTheWay)) {
                return Json.msg(0, "order " + o.id + " is not waiting in the warehouse");
            }
            orders.add(o);
        }
        if (orders.isEmpty()) {
            return Json.msg(0, "please choose the orders to ship");
        }
        Store.Shipment s = new Store.Shipment();
        s.id = store.nextId();
        s.customerId = c.id;
        s.addressId = a.id;
        s.lineCode = Json.str(line, "code");
        s.autoPayment = r.get("auto_payment").equals("1") ? "1" : "0";
        s.couponUse = r.get("coupon_use").equals("1") ? "1" : "0";
        s.paymentLimitation = r.get("payment_limitation").isEmpty() ? "0" : r.get("payment_limitation");
        s.insurance = r.get("shipment_insurance").trim();
        s.declaredMoney = r.get("declared_money").trim();
        s.services = r.get("shipment_service").isEmpty() ? "{}" : r.get("shipment_service");
        s.comment = r.get("comment");
        s.customsDuty = r.getDouble("customs_duty");
        s.dateAdded = Store.now();
        s.statusId = "18";
        for (Store.Order o : orders) {
            s.orderIds.add(o.id);
            o.shipmentId = s.id;
            OrderRoutes.event(o, "packed into parcel " + s.id);
        }
        store.shipments.put(s.id, s);
        event(s, "parcel " + s.id + " created (" + Json.str(line, "shipping_courier_name") + ")");
        price(store, s);
        return Json.obj("code", 1, "msg", "ok", "shipment_id", String.valueOf(s.id));
    }

    /** Once every order of the parcel is in the warehouse: weigh, price, and pay it if asked to. */
    static void price(Store store, Store.Shipment s) {
        for (int orderId : s.orderIds) {
            String status = store.orders.get(orderId).statusId;
            if (!status.equals("7")) {
                return;
            }
        }
        JsonObject line = line(store, s.lineCode);
        JsonObject fees = store.data.getAsJsonObject("fees");
        s.weight = 0;
        for (int orderId : s.orderIds) {
            for (Store.OrderProduct p : store.orders.get(orderId).products) {
                s.weight += p.weight;
            }
        }
        s.freight = cost(line, s.weight);
        s.customFee = Json.num(line, "custom_fee");
        s.serviceFee = serviceFee(store, s.services, s.declaredMoney);
        s.insuranceFee = ShoppingRoutes.round(number(s.insurance) * Json.num(fees, "insurance_rate"));
        Store.Customer c = store.customer(s.customerId);
        if (s.couponUse.equals("1")) {
            Store.CouponGrant best = null;
            double before = total(s);
            for (Store.CouponGrant g : MineRoutes.unusedCoupons(store, c)) {
                if (Json.num(g.coupon, "total") <= before
                        && (best == null || Json.num(g.coupon, "discount") > Json.num(best.coupon, "discount"))) {
                    best = g;
                }
            }
            if (best != null) {
                best.used = true;
                s.couponTotal = Math.min(before, Json.num(best.coupon, "discount"));
            }
        }
        s.statusId = "8";
        for (int orderId : s.orderIds) {
            store.orders.get(orderId).statusId = "8";
        }
        event(s, "weighed " + Math.round(s.weight) + " g, freight " + Json.money(total(s)));
        double limit = number(s.paymentLimitation);
        if (s.autoPayment.equals("1") && (limit <= 0 || total(s) <= limit) && c.balance + 0.005 >= total(s)) {
            store.ledger(c, "1", "2", -total(s), String.valueOf(s.id), String.valueOf(s.id));
            freightPaid(store, s);
        }
    }

    /** What the parcel costs: freight, line's customs clearance, services, insurance, duty, less coupon. */
    static double total(Store.Shipment s) {
        return ShoppingRoutes.round(Math.max(0, s.freight + s.customFee + s.serviceFee + s.insuranceFee + s.customsDuty - s.couponTotal));
    }

    static void freightPaid(Store store, Store.Shipment s) {
        s.statusId = "9";
        for (int orderId : s.orderIds) {
            store.orders.get(orderId).statusId = "9";
        }
        event(s, "freight paid " + Json.money(total(s)));
        store.letter(s.customerId, "Parcel " + s.id + " paid", "We have received the freight of parcel " + s.id
                + " and are packing it.", 0);
    }

    /** The shipping stand-in: the parcel leaves the warehouse with a tracking number. */
    static boolean ship(Store store, int shipmentId) {
        Store.Shipment s = store.shipments.get(shipmentId);
        if (s == null || !s.statusId.equals("9")) {
            return false;
        }
        JsonObject line = line(store, s.lineCode);
        s.trackingNumber = Json.str(line, "shipping_courier_code") + store.randomDigits(10);
        s.statusId = "11";
        for (int orderId : s.orderIds) {
            store.orders.get(orderId).statusId = "11";
        }
        event(s, "shipped with " + Json.str(line, "shipping_courier_name") + ", tracking number " + s.trackingNumber);
        store.letter(s.customerId, "Parcel " + s.id + " shipped", "Parcel " + s.id + " has left our warehouse, tracking number "
                + s.trackingNumber + ".", 0);
        return true;
    }

    /** The customer confirmed the receipt. */
    static void received(Store store, Store.Shipment s) {
        s.statusId = "12";
        for (int orderId : s.orderIds) {
            store.orders.get(orderId).statusId = "12";
        }
        event(s, "received by the customer");
    }

    static void event(Store.Shipment s, String text) {
        s.history.add(new String[] {Store.now(), text});
    }

    /** The parcel as AletrWayListResp.ResultBean reads it. */
    private static Map<String, Object> parcel(Store store, Store.Shipment s) {
        JsonObject line = line(store, s.lineCode);
        JsonObject status = store.data.getAsJsonObject("order_statuses").getAsJsonObject(s.statusId);
        List<Object> products = new ArrayList<>();
        List<Object> pictures = new ArrayList<>();
        for (int orderId : s.orderIds) {
            for (Store.OrderProduct p : store.orders.get(orderId).products) {
                products.add(Json.obj("order_id", String.valueOf(orderId), "product_id", String.valueOf(p.id),
                        "title", p.title, "pic_url", p.picUrl, "option", p.option,
                        "quantity", String.valueOf(p.quantity), "total", Json.money(p.price * p.quantity),
                        "custom_field", Json.GSON.toJson(Json.obj("pic_url", p.picUrl))));
                pictures.addAll(p.photoUrls);
            }
        }
        List<Object> services = new ArrayList<>();
        JsonObject chosen = ShoppingRoutes.object(s.services);
        for (JsonObject k : Json.objects(store.data, "shipment_services")) {
            if (isChosen(chosen, k)) {
                services.add(Json.obj("name", Json.str(k, "name")));
            }
        }
        Store.Address a = store.addresses.get(s.addressId);
        return Json.obj("order_shipment_id", String.valueOf(s.id), "sys_order_shipment_id", "SH" + s.id,
                "order_id", orderList(s), "status_id", s.statusId,
                "status", status == null ? "" : Json.str(status, "name"),
                "status_description", status == null ? "" : Json.str(status, "description"),
                "await_confirm_reason", "", "comment", s.comment, "date_added", s.dateAdded,
                "shipping_courier_id", Json.str(line, "shipping_courier_id"),
                "shipping_courier_name", Json.str(line, "shipping_courier_name"),
                "shipping_flat", Json.str(line, "shipping_courier_code"), "tracking_number", s.trackingNumber,
                "weight", String.valueOf(Math.round(s.weight)), "dimensional_weight", String.valueOf(Math.round(s.weight)),
                "freight", Json.money(s.freight), "total", Json.money(total(s)), "coupon_total", Json.money(s.couponTotal),
                "reward_fee", "0.00", "custom_fee", Json.money(s.customFee), "parking_fee", "0.00",
                "service_fee", Json.money(s.serviceFee), "surcharge", "0.00", "warehousing_fee", "0.00",
                "insurance_fee", Json.money(s.insuranceFee), "customs_duty", Json.money(s.customsDuty),
                "shipment_insurance", s.insurance.isEmpty() ? "0" : s.insurance, "picture", pictures,
                "products", products, "shipment_service", services,
                "address", a == null ? Json.obj() : AddressRoutes.address(store, a));
    }

    /** The page whose key matches; with no key, the list of the pages' titles. */
    private static Reply page(Store store, String list, String key, String value) {
        if (value.isEmpty()) {
            StringBuilder titles = new StringBuilder();
            for (JsonObject p : Json.objects(store.data, list)) {
                titles.append("<li>").append(Json.str(p, "title")).append("</li>");
            }
            return Reply.html("<html><body><ul>" + titles + "</ul></body></html>");
        }
        JsonObject p = store.find(list, key, value);
        if (p == null) {
            return new Reply(404, "text/html; charset=utf-8", "<html><body>not found</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return Reply.html("<html><head><title>" + Json.str(p, "title") + "</title></head><body>" + Json.str(p, "html")
                + "</body></html>");
    }

    /** The line quotes for a destination and a weight, in the shape of both quote beans. */
    private static List<Object> quotes(Store store, String countryId, double grams) {
        List<Object> out = new ArrayList<>();
        for (JsonObject line : Json.objects(store.data, "shipping_lines")) {
            if (!serves(line, countryId)) {
                continue;
            }
            Map<String, Object> courier = Json.obj("shipping_courier_id", Json.str(line, "shipping_courier_id"),
                    "shipping_courier_code", Json.str(line, "shipping_courier_code"),
                    "shipping_courier_name", Json.str(line, "shipping_courier_name"), "logo", Json.str(line, "logo"),
                    "efficiency", Json.str(line, "efficiency"), "ability", Json.str(line, "ability"),
                    "description", Json.str(line, "description"), "custom_fee", Json.money(Json.num(line, "custom_fee")));
            out.add(Json.obj("code", Json.str(line, "code"), "cost", Json.money(cost(line, grams)),
                    "custom_fee", Json.money(Json.num(line, "custom_fee")), "insurance_limit", Json.str(line, "insurance_limit"),
                    "is_alert", Json.str(line, "is_alert"), "min_declare", Json.str(line, "min_declare"),
                    "max_declare", Json.str(line, "max_declare"), "declare_fee", Json.str(line, "declare_fee"),
                    "weight_arr", Json.list(Json.str(line, "first_weight"), Json.str(line, "continued_weight")),
                    "courier", courier));
        }
        return out;
    }

    private static List<Object> services(Store store) {
        List<Object> out = new ArrayList<>();
        for (JsonObject k : Json.objects(store.data, "shipment_services")) {
            out.add(Json.obj("services_id", Json.str(k, "services_id"), "name", Json.str(k, "name"),
                    "desc", Json.str(k, "desc"), "price", Json.str(k, "price")));
        }
        return out;
    }

    /**
     * rate (per kg) x chargeable weight: at least the first weight, then rounded up to whole
     * continued-weight steps.
     */
    static double cost(JsonObject line, double grams) {
        double first = Json.num(line, "first_weight");
        double step = Json.num(line, "continued_weight");
        double chargeable = Math.max(grams, first);
        if (step > 0) {
            chargeable = first + Math.ceil((chargeable - first) / step) * step;
        }
        return ShoppingRoutes.round(Json.num(line, "rate") * chargeable / 1000);
    }

    /** The chosen services' prices; service 4 also takes 1% of the declared value. */
    private static double serviceFee(Store store, String services, String declared) {
        JsonObject chosen = ShoppingRoutes.object(services);
        double fee = 0;
        for (JsonObject k : Json.objects(store.data, "shipment_services")) {
            if (isChosen(chosen, k)) {
                fee += Json.num(k, "price");
                if (Json.str(k, "services_id").equals("4")) {
                    fee += number(declared) * 0.01;
                }
            }
        }
        return ShoppingRoutes.round(fee);
    }

    /** A service is chosen when one of its keys is 1 in shipment_service. */
    private static boolean isChosen(JsonObject chosen, JsonObject service) {
        for (JsonElement key : service.getAsJsonArray("keys")) {
            JsonElement value = chosen.get(key.getAsString());
            if (value != null && value.getAsString().equals("1")) {
                return true;
            }
        }
        return false;
    }

    /** The destination of a quote: the customer's address (address_id). */
    private static Object destination(Store store, Request r) {
        Store.Customer c = store.customer(r);
        if (c == null) {
            return "please log in first";
        }
        Store.Address a = store.addresses.get(r.getInt("address_id"));
        if (a == null || a.customerId != c.id) {
            return "please choose the delivery address";
        }
        return a;
    }

    /** Grams of the named orders (or lines), as the warehouse weighed them. */
    private static double weight(Store store, Store.Customer c, List<String> ids) {
        Set<Store.Order> orders = new LinkedHashSet<>();
        for (String id : ids) {
            Store.Order o = OrderRoutes.own(store, c, id);
            if (o != null) {
                orders.add(o);
            }
        }
        double grams = 0;
        for (Store.Order o : orders) {
            for (Store.OrderProduct p : o.products) {
                grams += p.weight;
            }
        }
        return grams;
    }

    private static List<Store.Shipment> shipments(Store store, Store.Customer c, String statusId) {
        List<Store.Shipment> out = new ArrayList<>();
        for (Store.Shipment s : store.shipments.values()) {
            boolean wanted = statusId.isEmpty() || (statusId.startsWith("-")
                    ? !s.statusId.equals(statusId.substring(1)) : PaymentRoutes.ids(statusId).contains(s.statusId));
            if (s.customerId == c.id && wanted) {
                out.add(0, s);
            }
        }
        return out;
    }

    static JsonObject line(Store store, String code) {
        return store.find("shipping_lines", "code", code);
    }

    private static boolean serves(JsonObject line, String countryId) {
        for (JsonElement country : line.getAsJsonArray("countries")) {
            if (country.getAsString().equals(countryId)) {
                return true;
            }
        }
        return false;
    }

    private static String orderList(Store.Shipment s) {
        List<String> ids = new ArrayList<>();
        for (int id : s.orderIds) {
            ids.add(String.valueOf(id));
        }
        return String.join(",", ids);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

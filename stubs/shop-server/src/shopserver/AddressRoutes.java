// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Addresses, countries/zones/cities, express companies, station letters and the identity
 * document the customs need.
 */
public final class AddressRoutes {

    private AddressRoutes() {
    }

    public static void register(Routes routes, Store store) {
        registerAddresses(routes, store);
        registerPlaces(routes, store);
        registerLetters(routes, store);
        registerDocuments(routes, store);
    }

    private static void registerAddresses(Routes routes, Store store) {
        routes.add("api/shipping/get_address", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            // The default address first.
            List<Object> result = new ArrayList<>();
            for (Store.Address a : store.addresses.values()) {
                if (a.customerId == c.id) {
                    if (a.id == c.defaultAddressId) {
                        result.add(0, address(store, a));
                    } else {
                        result.add(address(store, a));
                    }
                }
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        routes.add("api/shipping/address", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            Store.Address a = new Store.Address();
            String error = fill(store, a, r);
            if (error != null) {
                return Json.msg(0, error);
            }
            a.id = store.nextId();
            a.customerId = c.id;
            store.addresses.put(a.id, a);
            // The first address is the default one.
            if (r.get("default_id").equals("1") || store.addresses.get(c.defaultAddressId) == null) {
                c.defaultAddressId = a.id;
            }
            return Json.obj("code", 1, "msg", "ok", "address_id", String.valueOf(a.id));
        });

        routes.add("api/shipping/edit_address", r -> {
            Store.Customer c = store.customer(r);
            Store.Address a = own(store, c, r.getInt("address_id"));
            if (a == null) {
                return Json.msg(0, "no such address");
            }
            Store.Address edited = new Store.Address();
            String error = fill(store, edited, r);
            if (error != null) {
                return Json.msg(0, error);
            }
            fill(store, a, r);
            if (r.get("default_id").equals("1")) {
                c.defaultAddressId = a.id;
            }
            return Json.msg(1, "ok");
        });

        routes.add("api/shipping/set_address", r -> {
            Store.Customer c = store.customer(r);
            Store.Address a = own(store, c, r.getInt("address_id"));
            if (a == null) {
                return Json.msg(0, "no such address");
            }
            c.defaultAddressId = a.id;
            return Json.msg(1, "the default address has been set");
        });

        routes.add("api/shipping/delete_address", r -> {
            Store.Customer c = store.customer(r);
            Store.Address a = own(store, c, r.getInt("address_id"));
            if (a == null) {
                return Json.msg(0, "no such address");
            }
            store.addresses.remove(a.id);
            if (c.defaultAddressId == a.id) {
                c.defaultAddressId = 0;
                for (Store.Address other : store.addresses.values()) {
                    if (other.customerId == c.id) {
                        c.defaultAddressId = other.id;
                        break;
                    }
                }
            }
            return Json.msg(1, "deleted");
        });
    }

    private static void registerPlaces(Routes routes, Store store) {
        routes.add("api/localisation/country", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonObject c : Json.objects(store.data, "countries")) {
                result.add(Json.obj("country_id", Json.str(c, "country_id"), "name", Json.str(c, "name"),
                        "iso_code_2", Json.str(c, "iso_code_2")));
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        routes.add("api/localisation/zone", r -> {
            if (store.find("countries", "country_id", r.get("country_id")) == null) {
                return Json.msg(0, "no such country");
            }
            List<Object> result = new ArrayList<>();
            for (JsonObject z : Json.objects(store.data, "zones")) {
                if (Json.str(z, "country_id").equals(r.get("country_id"))) {
                    result.add(Json.obj("zone_id", Json.str(z, "zone_id"), "name", Json.str(z, "name"),
                            "country_id", Json.str(z, "country_id")));
                }
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        // Cities of a zone: code 0 is success.
        routes.add("api/city", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject city : Json.objects(store.data, "cities")) {
                if (Json.str(city, "zone_id").equals(r.get("zone_id"))) {
                    data.add(Json.obj("city_id", Json.str(city, "city_id"), "name", Json.str(city, "name"),
                            "name_cn", Json.str(city, "name_cn"), "zone_id", Json.str(city, "zone_id"),
                            "country_id", Json.str(city, "country_id")));
                }
            }
            return Json.obj("code", 0, "msg", "ok", "data", data);
        });

        routes.add("api/exhibition/express_list", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonObject e : Json.objects(store.data, "express_companies")) {
                result.add(Json.obj("name", Json.str(e, "name"), "code", Json.str(e, "code")));
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });
    }

    /** Station letters: the shop's messages to a customer, which the customer can answer. */
    private static void registerLetters(Routes routes, Store store) {
        // Newest first; 2 = no more (a later page with nothing on it).
        routes.add("api/station_letter", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            // An order waiting for the customer (status 4: the courier and tracking number, or a
            // confirmation) gets a letter about it the first time the inbox is read after that.
            for (Store.Order o : store.orders.values()) {
                if (o.customerId == c.id && o.statusId.equals("4") && !hasOrderLetter(store, o.id)) {
                    store.letter(c.id, "Order " + o.id + " waits for you", "Please enter the courier and the tracking"
                            + " number of order " + o.id + ", or confirm it.", o.id);
                }
            }
            List<Store.Letter> all = new ArrayList<>();
            for (Store.Letter l : store.letters.values()) {
                if (l.customerId == c.id) {
                    all.add(l);
                }
            }
            Collections.reverse(all);
            List<Object> result = new ArrayList<>();
            for (Store.Letter l : Store.page(all, r.getInt("page"), r.getInt("limit"))) {
                result.add(Json.obj("letter_id", String.valueOf(l.id), "title", l.title, "content", l.content,
                        "date_added", l.dateAdded, "hasview", l.viewed ? "1" : "0", "is_order", l.orderId != 0 ? "1" : "0"));
            }
            if (result.isEmpty() && r.getInt("page") > 1) {
                return Json.msg(2, "no more letters");
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        routes.add("api/station_letter/viewProcessOrder", r -> {
            Store.Letter l = ownLetter(store, r);
            if (l == null) {
                return Json.msg(0, "no such letter");
            }
            l.viewed = true;
            return Json.msg(1, "ok");
        });

        routes.add("api/station_letter/getStationLetter", r -> {
            Store.Letter l = ownLetter(store, r);
            if (l == null) {
                return Json.msg(0, "no such letter");
            }
            l.viewed = true;
            List<Object> comments = new ArrayList<>();
            for (Store.LetterComment k : l.comments) {
                comments.add(Json.obj("customer_id", String.valueOf(k.customerId), "avatar", k.avatar,
                        "comment", k.comment, "date_added", k.dateAdded));
            }
            return Json.obj("code", 1, "msg", "ok", "station_letter", Json.obj("letter_id", String.valueOf(l.id),
                    "title", l.title, "avatar", Json.str(store.data.getAsJsonObject("config"), "service_avatar"),
                    "content", l.content, "date_added", l.dateAdded), "station_letter_comments", comments);
        });

        routes.add("api/station_letter/sendComment", r -> {
            Store.Letter l = ownLetter(store, r);
            if (l == null) {
                return Json.msg(0, "no such letter");
            }
            if (r.get("comment").trim().isEmpty()) {
                return Json.msg(0, "please write something");
            }
            Store.Customer c = store.customer(r);
            Store.LetterComment k = new Store.LetterComment();
            k.customerId = c.id;
            k.avatar = c.avatar;
            k.comment = r.get("comment").trim();
            k.dateAdded = Store.now();
            l.comments.add(k);
            return Json.msg(1, "sent");
        });
    }

    /**
     * The identity document for customs: a photo (multipart upload) and the address it belongs
     * to. Status "0" nothing sent, "1" sent and under review. Code 0 is success.
     */
    private static void registerDocuments(Routes routes, Store store) {
        // The address each customer sent with the document, by customer id.
        Map<Integer, Store.Address> documentAddresses = new HashMap<>();

        routes.add("api/app_photo/getPhotoInfo", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            // The address sent with the document, else the default address.
            Store.Address a = documentAddresses.containsKey(c.id) ? documentAddresses.get(c.id)
                    : store.addresses.get(c.defaultAddressId);
            // No address: an empty object, which the app reads as "no address".
            Object address = a == null ? Json.obj() : address(store, a);
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("document_photo_2",
                    c.documentPhoto.isEmpty() ? null : c.documentPhoto, "document_photo_status", c.documentStatus,
                    "address", address));
        });

        routes.add("api/app_photo/upload", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            Request.Upload file = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (file == null || file.bytes.length == 0) {
                return Json.msg(1, "no picture");
            }
            String name = file.fileName;
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
            String type = file.contentType.startsWith("image/") ? file.contentType : "image/" + extension;
            c.documentPhoto = store.keepFile(extension, type, file.bytes);
            return Json.obj("code", 0, "msg", "uploaded", "result", Json.list(c.documentPhoto));
        });

        routes.add("api/app_photo/submission", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(1, "please log in first");
            }
            if (c.documentPhoto.isEmpty()) {
                return Json.msg(1, "please upload the document photo first");
            }
            Store.Address a = new Store.Address();
            a.customerId = c.id;
            String error = fill(store, a, r);
            if (error != null) {
                return Json.msg(1, error);
            }
            documentAddresses.put(c.id, a);
            c.documentStatus = "1";
            return Json.msg(0, "submitted");
        });
    }

    /** An address as the app's Address_NewList_Resp.ResultBean reads it. */
    static Map<String, Object> address(Store store, Store.Address a) {
        JsonObject country = store.find("countries", "country_id", a.countryId);
        JsonObject zone = store.find("zones", "zone_id", a.zoneId);
        Store.Customer c = store.customer(a.customerId);
        return Json.obj("address_id", String.valueOf(a.id), "firstname", a.firstname, "lastname", a.lastname,
                "address_1", a.address1, "address_2", a.address2, "city", a.city, "postcode", a.postcode,
                "country_id", a.countryId, "country", country == null ? "" : Json.str(country, "name"),
                "iso_code_2", country == null ? "" : Json.str(country, "iso_code_2"),
                "zone_id", a.zoneId, "zone", zone == null ? "" : Json.str(zone, "name"),
                "tax_number", a.taxNumber, "binding", "0",
                "default_id", c != null && c.defaultAddressId == a.id ? 1 : 0,
                "custom_field", Json.obj("1", a.phone));
    }

    /** Copies the request's address fields into a; the error text, or null when they are fine. */
    private static String fill(Store store, Store.Address a, Request r) {
        if (r.get("firstname").trim().isEmpty() || r.get("lastname").trim().isEmpty()) {
            return "please enter the name";
        }
        if (r.get("address_1").trim().isEmpty()) {
            return "please enter the street address";
        }
        if (store.find("countries", "country_id", r.get("country_id")) == null) {
            return "please choose the country";
        }
        JsonObject zone = store.find("zones", "zone_id", r.get("zone_id"));
        if (zone == null || !Json.str(zone, "country_id").equals(r.get("country_id"))) {
            return "please choose the province";
        }
        String phone = phone(r.get("custom_field"));
        if (phone.isEmpty()) {
            return "please enter the phone number";
        }
        a.firstname = r.get("firstname").trim();
        a.lastname = r.get("lastname").trim();
        a.address1 = r.get("address_1").trim();
        a.address2 = r.get("address_2").trim();
        a.city = r.get("city").trim();
        a.postcode = r.get("postcode").trim();
        a.countryId = r.get("country_id");
        a.zoneId = r.get("zone_id");
        a.taxNumber = r.get("tax_number").trim();
        a.phone = phone;
        return null;
    }

    /** The phone out of custom_field, JSON {"address":{"1":"<phone>"}}. */
    private static String phone(String customField) {
        try {
            JsonObject o = JsonParser.parseString(customField).getAsJsonObject();
            JsonElement address = o.get("address");
            if (address != null && address.isJsonObject()) {
                return Json.str(address.getAsJsonObject(), "1").trim();
            }
        } catch (RuntimeException e) {
            return "";
        }
        return "";
    }

    private static Store.Address own(Store store, Store.Customer c, int addressId) {
        Store.Address a = store.addresses.get(addressId);
        return c == null || a == null || a.customerId != c.id ? null : a;
    }

    private static boolean hasOrderLetter(Store store, int orderId) {
        for (Store.Letter l : store.letters.values()) {
            if (l.orderId == orderId) {
                return true;
            }
        }
        return false;
    }

    private static Store.Letter ownLetter(Store store, Request r) {
        Store.Letter l = store.letters.get(r.getInt("letter_id"));
        return l == null || l.customerId != r.getInt("customer_id") || store.customer(r) == null ? null : l;
    }
}

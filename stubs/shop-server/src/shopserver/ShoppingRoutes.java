// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Shopping: search, product pages, cart, wishlist, and orders made from the cart. */
public final class ShoppingRoutes {

    private ShoppingRoutes() {
    }

    public static void register(Routes routes, Store store) {
        registerProducts(routes, store);
        registerCart(routes, store);
        registerWishlist(routes, store);

        // One order per shop (and cart type) of the chosen cart lines; the lines leave the cart.
        routes.add("api/order/add", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            List<Store.CartItem> items = new ArrayList<>();
            try {
                for (JsonElement id : JsonParser.parseString(r.get("cart_id")).getAsJsonArray()) {
                    Store.CartItem item = store.cart.get(Integer.parseInt(id.getAsString().trim()));
                    if (item == null || item.customerId != c.id) {
                        return Json.msg(0, "the cart has changed, please refresh it");
                    }
                    items.add(item);
                }
            } catch (RuntimeException e) {
                return Json.msg(0, "please choose the goods");
            }
            if (items.isEmpty()) {
                return Json.msg(0, "please choose the goods");
            }
            JsonObject shopNotes = object(r.get("custom_field"));
            JsonObject pictures = object(r.get("picture"));
            double photoPrice = Json.num(store.data.getAsJsonObject("fees"), "photo_price");

            Map<String, Store.Order> byShop = new LinkedHashMap<>();
            for (Store.CartItem item : items) {
                String key = item.type + "\n" + item.shopName;
                Store.Order o = byShop.get(key);
                if (o == null) {
                    o = new Store.Order();
                    o.id = store.nextId();
                    o.customerId = c.id;
                    o.type = item.type;
                    o.shopName = item.shopName;
                    o.mall = item.mall;
                    o.dateAdded = Store.now();
                    JsonElement note = shopNotes.get(item.shopName);
                    if (note != null && note.isJsonObject()) {
                        o.comment = Json.str(note.getAsJsonObject(), "comment");
                        o.customField = note.toString();
                    }
                    byShop.put(key, o);
                }
                Store.OrderProduct p = new Store.OrderProduct();
                p.id = store.nextId();
                p.mall = item.mall;
                p.itemUrl = item.itemUrl;
                p.productId = item.productId;
                p.title = item.title;
                p.picUrl = item.picUrl;
                p.option = item.option;
                p.customField = item.customField;
                p.price = item.price;
                p.newPrice = item.price;
                p.quantity = item.quantity;
                p.postFee = item.postFee;
                JsonObject known = Catalogue.byId(store, item.productId);
                if (known != null) {
                    p.tag = Json.str(known, "tag").isEmpty() ? "0" : Json.str(known, "tag");
                    p.contraband = Json.str(known, "contraband").isEmpty() ? "0" : Json.str(known, "contraband");
                }
                JsonElement picture = pictures.get(String.valueOf(item.id));
                if (picture != null && picture.isJsonObject()) {
                    p.photoQuantity = (int) Json.num(picture.getAsJsonObject(), "quantity");
                    p.photoPending = p.photoQuantity;
                    p.photoRemark = Json.str(picture.getAsJsonObject(), "remark");
                }
                o.products.add(p);
            }

            double bill = 0;
            double pictureBill = 0;
            List<Object> orderIds = new ArrayList<>();
            for (Store.Order o : byShop.values()) {
                double goods = 0;
                int photos = 0;
                for (Store.OrderProduct p : o.products) {
                    goods += p.price * p.quantity;
                    o.postFee += p.postFee;
                    photos += p.photoQuantity;
                }
                o.photoFee = photos * photoPrice;
                if (o.type.equals("1")) {
                    // Bought by the shop: goods, postage and photos are paid now.
                    o.total = round(goods + o.postFee + o.photoFee);
                    o.statusId = "0";
                } else {
                    // The customer's own goods: only photos cost; without them the order waits
                    // for the customer's courier and tracking number.
                    o.total = round(o.photoFee);
                    o.statusId = o.total > 0 ? "0" : "4";
                }
                OrderRoutes.event(o, "order " + o.id + " placed");
                store.orders.put(o.id, o);
                bill += o.total;
                pictureBill += o.photoFee;
                orderIds.add(String.valueOf(o.id));
            }
            for (Store.CartItem item : items) {
                store.cart.remove(item.id);
            }
            return Json.obj("code", 1, "msg", "ok", "result", Json.obj("bill", Json.money(bill),
                    "picture_bill", Json.money(pictureBill), "order_id", orderIds));
        });
    }

    private static void registerProducts(Routes routes, Store store) {
        // Keyword search over the catalogue: code 0 is success.
        routes.add("api/app_product_item", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : Json.objects(store.data, "catalogue")) {
                double price = Json.num(item, "price");
                if (!Catalogue.matches(item, r.get("search"))
                        || (!r.get("start_price").isEmpty() && price < r.getDouble("start_price"))
                        || (!r.get("end_price").isEmpty() && price > r.getDouble("end_price"))
                        || (r.get("is_tmall").equals("1") && !Json.str(item, "user_type").equals("1"))) {
                    continue;
                }
                found.add(item);
            }
            if (r.get("sort").endsWith("sales_des")) {
                found.sort(Comparator.comparingDouble((JsonObject item) -> -Json.num(item, "sales")));
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject item : Store.page(found, r.getInt("page"), r.getInt("limit"))) {
                list.add(Json.obj("pict_url", Json.str(item, "pic_url"), "user_type", Json.str(item, "user_type"),
                        "title", Json.str(item, "title"), "zk_final_price", Json.str(item, "price"),
                        "item_url", Json.str(item, "item_url")));
            }
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("product_list", list));
        });

        // A product page read: what the app shows and what its add-to-cart dialog needs.
        routes.add("api/product/item_detail", r -> {
            JsonObject item = Catalogue.byUrl(store, r.get("item_url"));
            if (item == null) {
                return Json.msg(0, "no product found on this page");
            }
            List<Object> images = new ArrayList<>();
            for (JsonElement image : item.getAsJsonArray("images")) {
                images.add(image.getAsString());
            }
            Map<String, Object> result = Json.obj("title", Json.str(item, "title"), "price", Json.str(item, "price"),
                    "post_fee", Json.str(item, "post_fee"), "nick", Json.str(item, "shop_name"),
                    "shop_name", Json.str(item, "shop_name"), "images", images,
                    "pic_url", Json.GSON.toJson(Json.list(Json.str(item, "pic_url"))),
                    "shop_score", item.get("shop_score"), "sku_props", item.get("sku_props"),
                    "sku_price_list", item.get("sku_price_list"), "rate", new JsonArray());
            return Json.obj("code", 1, "msg", "ok", "product_id", Json.str(item, "item_id"),
                    "mall", Json.str(item, "mall"), "item_url", Json.str(item, "item_url"), "result", result);
        });
    }

    private static void registerCart(Routes routes, Store store) {
        // type "1" buying agent, "2,3" the transfer list.
        routes.add("api/cart", r -> {
            Store.Customer deleted = store.customers.get(r.getInt("customer_id"));
            if (deleted != null && deleted.deleted) {
                return Json.msg(-1000, "this account has been deleted");
            }
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(-100, "please log in");
            }
            List<String> types = List.of(r.get("type").split(","));
            List<Object> result = new ArrayList<>();
            for (Store.CartItem i : store.cart.values()) {
                if (i.customerId == c.id && types.contains(i.type)) {
                    result.add(Json.obj("cart_id", String.valueOf(i.id), "type", i.type, "shop_name", i.shopName,
                            "mall", i.mall, "item_url", i.itemUrl, "product_id", i.productId, "title", i.title,
                            "pic_url", i.picUrl, "option", i.option, "custom_field", i.customField,
                            "price", Json.money(i.price), "quantity", String.valueOf(i.quantity),
                            "post_fee", Json.money(i.postFee), "total", Json.money(i.price * i.quantity),
                            "pz_number", 0, "pz_price", "0.00", "pz_remark", ""));
                }
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        // product is a JSON array of lines.
        routes.add("api/cart/add", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            String type = r.get("type");
            if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
                return Json.msg(0, "unknown cart type");
            }
            JsonArray lines;
            try {
                lines = JsonParser.parseString(r.get("product")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Json.msg(0, "no goods to add");
            }
            List<Store.CartItem> added = new ArrayList<>();
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                Store.CartItem i = new Store.CartItem();
                i.customerId = c.id;
                i.type = type;
                i.mall = Json.str(line, "mall");
                i.itemUrl = Json.str(line, "item_url");
                i.productId = Json.str(line, "product_id");
                i.title = Json.str(line, "title").trim();
                i.picUrl = Json.str(line, "pic_url");
                i.option = Json.str(line, "option");
                i.customField = Json.str(line, "custom_field").isEmpty() ? "{}" : Json.str(line, "custom_field");
                i.shopName = Json.str(line, "shop_name");
                try {
                    i.price = Double.parseDouble(Json.str(line, "price").trim());
                    i.postFee = Json.str(line, "post_fee").trim().isEmpty() ? 0 : Double.parseDouble(Json.str(line, "post_fee").trim());
                    i.quantity = Integer.parseInt(Json.str(line, "quantity").trim());
                } catch (NumberFormatException ex) {
                    return Json.msg(0, "the price or quantity is not a number");
                }
                // The manual entry's name is optional.
                if (i.shopName.isEmpty() || i.mall.isEmpty()) {
                    return Json.msg(0, "the goods need a shop and a source");
                }
                if (type.equals("1") && i.itemUrl.isEmpty()) {
                    return Json.msg(0, "the goods need a link");
                }
                if (i.price <= 0 || i.quantity < 1 || i.postFee < 0) {
                    return Json.msg(0, "the price and quantity must be above 0");
                }
                added.add(i);
            }
            if (added.isEmpty()) {
                return Json.msg(0, "no goods to add");
            }
            for (Store.CartItem i : added) {
                i.id = store.nextId();
                store.cart.put(i.id, i);
            }
            return Json.msg(1, "added to the list");
        });

        // data = [{"key":cart_id,"quantity":"n"}]
        routes.add("api/cart/edit", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            try {
                for (JsonElement e : JsonParser.parseString(r.get("data")).getAsJsonArray()) {
                    JsonObject line = e.getAsJsonObject();
                    Store.CartItem i = store.cart.get(Integer.parseInt(Json.str(line, "key")));
                    int quantity = Integer.parseInt(Json.str(line, "quantity"));
                    if (i == null || i.customerId != c.id) {
                        return Json.msg(0, "the cart has changed, please refresh it");
                    }
                    if (quantity < 1) {
                        return Json.msg(0, "the quantity must be at least 1");
                    }
                    i.quantity = quantity;
                }
            } catch (RuntimeException e) {
                return Json.msg(0, "nothing to change");
            }
            return Json.msg(1, "the quantity has been changed");
        });

        routes.add("api/cart/remove", r -> {
            Store.Customer c = store.customer(r);
            Store.CartItem i = store.cart.get(r.getInt("key"));
            if (c == null || i == null || i.customerId != c.id) {
                return Json.msg(0, "no such cart line");
            }
            store.cart.remove(i.id);
            return Json.msg(1, "removed");
        });
    }

    private static void registerWishlist(Routes routes, Store store) {
        routes.add("api/wishlist", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            List<Object> all = new ArrayList<>();
            for (Store.WishItem w : store.wishlist.values()) {
                if (w.customerId == c.id) {
                    all.add(0, Json.obj("id", String.valueOf(w.id), "name", w.name, "product_info",
                            Json.list(Json.obj("pic_url", w.picUrl, "mall", w.mall, "price", w.price, "item_url", w.itemUrl))));
                }
            }
            // No favourites at all: no result, which the screen shows as its empty state.
            if (all.isEmpty()) {
                return Json.msg(1, "no favourites yet");
            }
            List<Object> page = Store.page(all, r.getInt("page"), r.getInt("limit"));
            if (page.isEmpty()) {
                return Json.msg(2, "no more");
            }
            return Json.obj("code", 1, "msg", "ok", "result", page);
        });

        // The product is read from the page URL; a page without a product can't be kept.
        routes.add("api/wishlist/add", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            JsonObject item = Catalogue.byUrl(store, r.get("url"));
            if (item == null) {
                return Json.msg(0, "no product found on this page");
            }
            for (Store.WishItem w : store.wishlist.values()) {
                if (w.customerId == c.id && w.productId.equals(Json.str(item, "item_id"))) {
                    return Json.msg(0, "already in your wishlist");
                }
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
            return Json.msg(1, "added to your wishlist");
        });

        routes.add("api/wishlist/del", r -> {
            Store.WishItem w = store.wishlist.get(r.getInt("id"));
            if (w == null || w.customerId != r.getInt("customer_id") || store.customer(r) == null) {
                return Json.msg(0, "no such wishlist entry");
            }
            store.wishlist.remove(w.id);
            return Json.msg(1, "removed from your wishlist");
        });
    }

    /** A JSON object parameter, empty when missing or unreadable. */
    static JsonObject object(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}

// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Home page, banners, bulletins, discover articles and the community. */
public final class HomeRoutes {

    private HomeRoutes() {
    }

    public static void register(Routes routes, Store store) {
        // The home module row: code 0 is success here.
        routes.add("api/home_param", r -> {
            JsonObject home = store.find("home_params", "api_id", r.get("api_id").isEmpty() ? "1" : r.get("api_id"));
            if (home == null) {
                return Json.msg(1, "no such home setting");
            }
            List<Object> modules = new ArrayList<>();
            for (JsonObject m : Json.objects(home, "module")) {
                modules.add(Json.obj("name", Json.str(m, "name"), "image", Json.str(m, "image")));
            }
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("module", modules));
        });

        routes.add("api/exhibition/banner", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonObject b : Json.objects(store.data, "banners")) {
                if (Json.str(b, "banner_id").equals(r.get("banner_id"))) {
                    result.add(Json.obj("image", Json.str(b, "image"), "link", Json.str(b, "link")));
                }
            }
            return Json.obj("code", 1, "msg", result.isEmpty() ? "no banner" : "ok", "result", result);
        });

        routes.add("api/exhibition/bulletin", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonObject b : Json.objects(store.data, "bulletins")) {
                if (Json.str(b, "type").equals(r.get("type"))) {
                    result.add(Json.obj("title", Json.str(b, "title"), "content", Json.str(b, "content"),
                            "content_ext", Json.str(b, "content_ext"), "date_added", Json.str(b, "date_added"),
                            "image", Json.str(b, "image")));
                }
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        // The shop's own picks from the catalogue: code 0 is success.
        routes.add("api/app_recommend_goods", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject item : Json.objects(store.data, "catalogue")) {
                if (item.has("recommend") && item.get("recommend").getAsBoolean()) {
                    // goods_name is the product's name (the grid's 商品名称); title the shop selling it.
                    data.add(Json.obj("goods_picture", Json.str(item, "pic_url"), "goods_price", Json.str(item, "price"),
                            "goods_name", Json.str(item, "title"), "title", Json.str(item, "shop_name"),
                            "goods_url", Json.str(item, "item_url")));
                }
            }
            return Json.obj("code", 0, "msg", "ok", "data", data);
        });

        // Products shown on the buying-agent page (the app always asks for page "2", so no paging).
        routes.add("api/exhibition/product", r -> {
            List<Object> result = new ArrayList<>();
            for (JsonObject item : Json.objects(store.data, "catalogue")) {
                result.add(Json.obj("pict_url", Json.str(item, "pic_url"), "zk_final_price", Json.str(item, "price"),
                        "title", Json.str(item, "title"), "item_url", Json.str(item, "item_url")));
            }
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        registerDiscover(routes, store);
        registerCommunity(routes, store);
    }

    /** Discover: categories, their articles and the goods an article presents. Code 0 is success. */
    private static void registerDiscover(Routes routes, Store store) {
        JsonObject discover = store.data.getAsJsonObject("discover");

        routes.add("api/app_discover_goods", r -> {
            List<Object> data = new ArrayList<>();
            for (JsonObject c : Json.objects(discover, "categories")) {
                data.add(Json.obj("category_id", Json.str(c, "category_id"), "category_name", Json.str(c, "category_name")));
            }
            return Json.obj("code", 0, "msg", data.isEmpty() ? "no category" : "ok", "data", data);
        });

        // category_id "0" means every category; limit cuts the list (home page asks for 2).
        routes.add("api/app_discover_goods/article", r -> {
            String category = r.get("category_id");
            List<Object> data = new ArrayList<>();
            for (JsonObject a : Json.objects(discover, "articles")) {
                if (category.isEmpty() || category.equals("0") || Json.str(a, "category_id").equals(category)) {
                    data.add(Json.obj("article_id", Json.str(a, "article_id"), "title", Json.str(a, "title"),
                            "desc", Json.str(a, "desc"), "picture", Json.str(a, "picture")));
                }
            }
            return Json.obj("code", 0, "msg", "ok", "data", Store.page(data, r.getInt("page"), r.getInt("limit")));
        });

        routes.add("api/app_discover_goods/articleGoods", r -> {
            JsonObject a = null;
            for (JsonObject each : Json.objects(discover, "articles")) {
                if (Json.str(each, "article_id").equals(r.get("article_id"))) {
                    a = each;
                }
            }
            if (a == null) {
                return Json.msg(1, "no such article");
            }
            Map<String, Object> article = Json.obj("title", Json.str(a, "title"), "picture", Json.str(a, "picture"),
                    "date_added", Json.str(a, "date_added"), "content", Json.str(a, "content"));
            List<Object> goods = new ArrayList<>();
            for (JsonObject g : Json.objects(a, "goods")) {
                JsonObject item = store.find("catalogue", "item_id", Json.str(g, "item_id"));
                if (item == null) {
                    continue;
                }
                goods.add(Json.obj("title", Json.str(g, "title"), "content", Json.str(g, "content"),
                        "picture", Json.str(g, "picture"), "goods_picture", Json.str(item, "pic_url"),
                        "goods_name", Json.str(item, "title"), "goods_price", Json.str(item, "price"),
                        "goods_url", Json.str(item, "item_url")));
            }
            return Json.obj("code", 0, "msg", "ok", "data", Json.obj("article", article, "goods", goods));
        });
    }

    private static void registerCommunity(Routes routes, Store store) {
        // Every post, newest first.
        routes.add("api/community", r -> {
            List<Store.Post> all = newestPosts(store, 0);
            List<Object> result = new ArrayList<>();
            for (Store.Post p : Store.page(all, r.getInt("page"), r.getInt("limit"))) {
                result.add(post(store, p));
            }
            return Json.obj("code", 1, "msg", "ok", "total", String.valueOf(all.size()), "result", result);
        });

        // The customer's own posts.
        routes.add("api/app_community/relation", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            List<Store.Post> all = newestPosts(store, c.id);
            List<Object> list = new ArrayList<>();
            for (Store.Post p : Store.page(all, r.getInt("page"), r.getInt("limit"))) {
                list.add(post(store, p));
            }
            return Json.obj("code", 1, "msg", "ok", "data", Json.obj("total", String.valueOf(all.size()), "blog_list", list));
        });

        // The newest three posts for the home page: code 0 is success.
        routes.add("api/app_community/newBlog", r -> {
            List<Object> data = new ArrayList<>();
            for (Store.Post p : Store.page(newestPosts(store, 0), 1, 3)) {
                data.add(Json.obj("author", author(store, p), "title", p.title, "blog_description", p.description,
                        "date_added", p.dateAdded, "avatar", avatar(store, p)));
            }
            return Json.obj("code", 0, "msg", "ok", "data", data);
        });

        // A community post (type "2") or a parcel review (type "1", with shipmentId and ratings).
        routes.add("api/community/add", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            if (r.get("comment").trim().isEmpty()) {
                return Json.msg(3, "please write something");
            }
            Store.Post p = new Store.Post();
            p.id = store.nextId();
            p.customerId = c.id;
            p.type = r.get("type").isEmpty() ? "2" : r.get("type");
            p.title = r.get("title");
            p.description = r.get("comment");
            p.shipmentId = r.get("shipmentId");
            p.dateAdded = Store.now();
            String image = r.get("image").trim();
            if (image.startsWith("[")) {
                JsonArray images = JsonParser.parseString(image).getAsJsonArray();
                for (JsonElement e : images) {
                    p.images.add(e.getAsString());
                }
            }
            if (p.type.equals("1")) {
                Store.Shipment s = store.shipments.get(Integer.parseInt("0" + p.shipmentId.replaceAll("\\D", "")));
                if (s == null || s.customerId != c.id) {
                    return Json.msg(0, "no such parcel");
                }
                if (s.evaluated) {
                    return Json.msg(0, "this parcel has already been reviewed");
                }
                if (!s.statusId.equals("11") && !s.statusId.equals("12")) {
                    return Json.msg(0, "this parcel has not been delivered yet");
                }
                // The review confirms the receipt.
                s.evaluated = true;
                WaybillRoutes.received(store, s);
            }
            store.posts.put(p.id, p);
            return Json.obj("code", 1, "msg", "ok", "blog_id", String.valueOf(p.id));
        });

        // A comment, or a reply to the commenter reply_customer_id.
        routes.add("api/community/blogComment", r -> {
            Store.Customer c = store.customer(r);
            if (c == null) {
                return Json.msg(0, "please log in first");
            }
            Store.Post p = store.posts.get(r.getInt("blog_id"));
            if (p == null) {
                return Json.msg(0, "no such post");
            }
            if (r.get("text").trim().isEmpty()) {
                return Json.msg(0, "please write something");
            }
            Store.Comment comment = new Store.Comment();
            comment.customerId = c.id;
            comment.author = r.get("name").isEmpty() ? displayName(c) : r.get("name");
            comment.text = r.get("text").trim();
            comment.dateAdded = Store.now();
            if (!r.get("reply_customer_id").isEmpty()) {
                String replied = "";
                for (Store.Comment earlier : p.comments) {
                    if (String.valueOf(earlier.customerId).equals(r.get("reply_customer_id"))) {
                        replied = earlier.author;
                    }
                }
                comment.replyName = comment.author + " 回复 " + replied;
            }
            p.comments.add(comment);
            return Json.msg(1, "ok");
        });

        // Own posts only.
        routes.add("api/community/deleteBlog", r -> {
            Store.Post p = store.posts.get(r.getInt("blog_id"));
            if (p == null) {
                return Json.msg(0, "no such post");
            }
            if (store.customer(r) == null || p.customerId != r.getInt("customer_id")) {
                return Json.msg(0, "you can only delete your own posts");
            }
            store.posts.remove(p.id);
            return Json.msg(1, "ok");
        });
    }

    /** Posts newest first; customerId 0 means everyone's. */
    private static List<Store.Post> newestPosts(Store store, int customerId) {
        List<Store.Post> all = new ArrayList<>();
        for (Store.Post p : store.posts.values()) {
            if (customerId == 0 || p.customerId == customerId) {
                all.add(p);
            }
        }
        Collections.reverse(all);
        return all;
    }

    private static Map<String, Object> post(Store store, Store.Post p) {
        List<Object> comments = new ArrayList<>();
        for (Store.Comment c : p.comments) {
            comments.add(Json.obj("customer_id", String.valueOf(c.customerId), "author", c.author,
                    "reply_name", c.replyName, "date_added", c.dateAdded, "text", c.text));
        }
        return Json.obj("blog_id", String.valueOf(p.id), "customer_id", String.valueOf(p.customerId),
                "author", author(store, p), "avatar", avatar(store, p), "shipping_country", country(store, p),
                "date_added", p.dateAdded, "title", p.title, "description", p.description,
                "image", p.images, "comment", comments);
    }

    /** A member's posts show their current name and picture; seeded posts keep their own. */
    private static String author(Store store, Store.Post p) {
        Store.Customer c = store.customer(p.customerId);
        return c == null ? p.author : displayName(c);
    }

    private static String avatar(Store store, Store.Post p) {
        Store.Customer c = store.customer(p.customerId);
        return c == null ? p.avatar : c.avatar;
    }

    /** The country of the member's default address. */
    private static String country(Store store, Store.Post p) {
        Store.Customer c = store.customer(p.customerId);
        if (c == null) {
            return p.country;
        }
        Store.Address a = store.addresses.get(c.defaultAddressId);
        if (a == null) {
            return "";
        }
        JsonObject country = store.find("countries", "country_id", a.countryId);
        return country == null ? "" : Json.str(country, "name");
    }

    static String displayName(Store.Customer c) {
        return c.nick.isEmpty() ? "Member_" + c.id : c.nick;
    }
}

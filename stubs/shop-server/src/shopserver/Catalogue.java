// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

/** The outside shops' products from the data file, found by item id, by URL or by keyword. */
public final class Catalogue {

    private static final Pattern QUERY_ID = Pattern.compile("[?&](?:id|item_id)=(\\d+)");
    private static final Pattern PATH_ID = Pattern.compile("/(\\d+)(?:\\.html?)?(?:[/?#]|$)");

    private Catalogue() {
    }

    public static JsonObject byId(Store store, String itemId) {
        return store.find("catalogue", "item_id", itemId);
    }

    /**
     * The product a page URL shows: the item's own URL (scheme and trailing slash aside), or a
     * URL of the same shop that carries the item id (?id=1001, /1001.html).
     */
    public static JsonObject byUrl(Store store, String url) {
        String wanted = bare(url);
        if (wanted.isEmpty()) {
            return null;
        }
        for (JsonObject item : Json.objects(store.data, "catalogue")) {
            if (bare(Json.str(item, "item_url")).equals(wanted)) {
                return item;
            }
        }
        String id = null;
        Matcher q = QUERY_ID.matcher(url);
        if (q.find()) {
            id = q.group(1);
        } else {
            Matcher p = PATH_ID.matcher(url);
            if (p.find()) {
                id = p.group(1);
            }
        }
        if (id == null) {
            return null;
        }
        JsonObject item = byId(store, id);
        if (item == null || !host(url).endsWith(Json.str(item, "mall") + ".example")) {
            return null;
        }
        return item;
    }

    /** "https://m.taobao.example/a?b#c" gives "m.taobao.example". */
    private static String host(String url) {
        String rest = url.replaceFirst("^[a-zA-Z]+://", "");
        int end = rest.length();
        for (char stop : new char[] {'/', '?', '#'}) {
            int at = rest.indexOf(stop);
            if (at >= 0 && at < end) {
                end = at;
            }
        }
        return rest.substring(0, end).toLowerCase();
    }

    private static String bare(String url) {
        String s = url.trim().replaceFirst("^[a-zA-Z]+://", "");
        int hash = s.indexOf('#');
        if (hash >= 0) {
            s = s.substring(0, hash);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** True when every word of the keyword is in the title, shop name or keywords. */
    public static boolean matches(JsonObject item, String keyword) {
        String text = (Json.str(item, "title") + " " + Json.str(item, "shop_name") + " "
                + Json.str(item, "keywords")).toLowerCase();
        for (String word : keyword.toLowerCase().trim().split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }
}

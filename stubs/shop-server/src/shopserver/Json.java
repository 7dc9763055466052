// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Small builders for the answers: ordered maps and lists that Gson writes as they are. */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** obj("code", 1, "msg", "ok") gives {"code":1,"msg":"ok"}; null values are left out. */
    public static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    public static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** {"code":code,"msg":msg}. */
    public static Map<String, Object> msg(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** A string member of a data-file object, "" when missing. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A number member (a JSON number or a numeric string), 0 when missing or empty. */
    public static double num(JsonObject o, String name) {
        String text = str(o, name).trim();
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The objects of an array member, empty when missing. */
    public static List<JsonObject> objects(JsonObject o, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    /** A data-file object as a plain map, so answers can copy and extend it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(JsonObject o) {
        return GSON.fromJson(o, LinkedHashMap.class);
    }

    /** Money as the shop writes it: two decimals in a string. */
    public static String money(double value) {
        return String.format(java.util.Locale.US, "%.2f", value);
    }
}

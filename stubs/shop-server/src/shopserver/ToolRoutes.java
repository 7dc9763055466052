// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Core routes: the app token, the app's configuration and version, picture uploads. */
public final class ToolRoutes {

    /** The uploads' fixed check value: MD5 of "upload_img". */
    private static final String UPLOAD_VALIDATE = "18ad3e3dad87c739697add4f98242d87";

    private ToolRoutes() {
    }

    public static void register(Routes routes, Store store) {
        routes.add("api/tool/config", r -> {
            JsonObject config = store.data.getAsJsonObject("config");
            return Json.obj("code", 1, "msg", "ok", "result", Json.obj("site", store.baseUrl + "/",
                    "api_url", store.baseUrl + "/index.php", "paypal_url", Json.str(config, "paypal_url"),
                    "alipay_url", Json.str(config, "alipay_url"), "wxpay_url", Json.str(config, "wxpay_url"),
                    "dhpay_url", Json.str(config, "dhpay_url")));
        });

        routes.add("api/tool/updater", r -> {
            JsonObject version = store.data.getAsJsonObject("version");
            Map<String, Object> result = Json.toMap(version);
            // The APK link must contain "app/"; it points at this server.
            result.put("link", store.baseUrl + "/app/" + Json.str(version, "file"));
            result.remove("file");
            return Json.obj("code", 1, "msg", "ok", "result", result);
        });

        // The base64 upload: filename is a JSON object {"file0":"data:<mime>;base64,<data>", ...}.
        routes.add("api/tool_picture/upload", r -> {
            if (!r.get("img_validate").equalsIgnoreCase(UPLOAD_VALIDATE)) {
                return Json.msg(0, "upload refused");
            }
            JsonElement files;
            try {
                files = JsonParser.parseString(r.get("filename"));
            } catch (RuntimeException e) {
                return Json.msg(0, "no picture");
            }
            if (!files.isJsonObject() || files.getAsJsonObject().size() == 0) {
                return Json.msg(0, "no picture");
            }
            List<Object> urls = new ArrayList<>();
            for (Map.Entry<String, JsonElement> file : files.getAsJsonObject().entrySet()) {
                String value = file.getValue().getAsString();
                int comma = value.indexOf(";base64,");
                if (!value.startsWith("data:") || comma < 0) {
                    return Json.msg(0, "not a picture: " + file.getKey());
                }
                String mime = value.substring(5, comma);
                byte[] bytes;
                try {
                    // Android's Base64.DEFAULT breaks lines, which the MIME decoder skips.
                    bytes = Base64.getMimeDecoder().decode(value.substring(comma + 8));
                } catch (IllegalArgumentException e) {
                    return Json.msg(0, "not a picture: " + file.getKey());
                }
                if (bytes.length == 0 || !mime.startsWith("image/")) {
                    return Json.msg(0, "not a picture: " + file.getKey());
                }
                urls.add(store.keepFile(mime.substring(6), mime, bytes));
            }
            return Json.obj("code", 1, "msg", "ok", "result", urls);
        });
    }

    /**
     * GET /app/<file>: the app package that api/tool/updater links. The local server has no build
     * of the app, so the published file is a stand-in, which the app downloads and then, as its
     * signature check requires, refuses to install.
     */
    static Object download(Store store, String file) {
        JsonObject version = store.data.getAsJsonObject("version");
        if (!file.equals(Json.str(version, "file"))) {
            return new Reply(404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        }
        String text = "Stand-in for the app package of version " + Json.str(version, "version") + "\n";
        return new Reply(200, "application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8));
    }
}

// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The route table: each area registers its routes here; /index.php dispatches on ?route=. */
public class Routes {

    public interface Handler {
        /** A Map/List for JSON, or a Reply for anything else. */
        Object handle(Request r);
    }

    private final Map<String, Handler> table = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Store store;

    public Routes(Store store) {
        this.store = store;
    }

    /** A route whose caller sends api_token: an unknown token answers code -1. */
    public void add(String route, Handler handler) {
        table.put(route, handler);
    }

    /** A route called without api_token (the token route, the old app/... routes). */
    public void open(String route, Handler handler) {
        table.put(route, handler);
        open.add(route);
    }

    public Object dispatch(Request r) {
        String route = r.get("route");
        Handler handler = table.get(route);
        if (handler == null) {
            return Json.msg(0, "unknown route: " + route);
        }
        if (!open.contains(route) && !store.tokens.contains(r.get("api_token"))) {
            return Json.msg(-1, "token expired");
        }
        return handler.handle(r);
    }
}

// Local replacement of the shop's server (for the app's tests and start), not the real one.
// It serves the routes the app calls at /index.php?route=..., keeps all state in memory and
// loads the outside data (catalogue, banners, shipping lines, ...) from data/shop-data.json.
package shopserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Start: {@code ShopServer s = ShopServer.start(0); s.port(); s.stop();}. Tests read what it
 * "mailed" with {@link #lastMailedCode} and stand in for a payment provider with {@link #markPaid}.
 */
public class ShopServer {

    /** Where the data file is looked for when none is given: beside the sources, from the app's folder. */
    public static final String DEFAULT_DATA = "stubs/shop-server/data/shop-data.json";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes;

    private ShopServer(int port, Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(Files.readString(dataFile, StandardCharsets.UTF_8));
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        routes = new Routes(store);
        ToolRoutes.register(routes, store);
        HomeRoutes.register(routes, store);
        AccountRoutes.register(routes, store);
        MineRoutes.register(routes, store);
        AddressRoutes.register(routes, store);
        ShoppingRoutes.register(routes, store);
        PaymentRoutes.register(routes, store);
        OrderRoutes.register(routes, store);
        WaybillRoutes.register(routes, store);
        LegacyRoutes.register(routes, store);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        log("serving on " + store.baseUrl + " with " + dataFile);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the default data file. */
    public static ShopServer start(int port) throws IOException {
        return start(port, findData());
    }

    public static ShopServer start(int port, Path dataFile) throws IOException {
        return new ShopServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8090, the value for the app's shop.server property. */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code "mailed" to this address, or null. */
    public String lastMailedCode(String email) {
        synchronized (store) {
            return store.mailed.get(email.trim().toLowerCase());
        }
    }

    /**
     * The billing stand-in: marks a provider payment paid (the transaction_id that
     * api/payment/platform or api/recharge answered, or the bill_id of app/pay/createBill), with
     * the effects of a balance payment. Only tests call this; providers never pay by themselves.
     * False when there is no such unpaid payment or what it was for has changed meanwhile.
     */
    public boolean markPaid(String paymentId) {
        synchronized (store) {
            return PaymentRoutes.markPaid(store, paymentId);
        }
    }

    /**
     * The id of the customer's last provider payment (what the provider's page would show the
     * payer), or null: tests find with it what to mark paid.
     */
    public String lastPayment(String customerId) {
        synchronized (store) {
            String last = null;
            for (Store.ProviderPayment p : store.payments.values()) {
                if (String.valueOf(p.customerId).equals(customerId) && !p.method.equals("balance")) {
                    last = p.id;
                }
            }
            return last;
        }
    }

    /** The website's login page stand-in: a new login QR, the JSON text {"qcode","txSt"} it encodes. */
    public String newLoginQr() {
        synchronized (store) {
            return AccountRoutes.newLoginQr(store);
        }
    }

    /** The customer a login QR logged in (after the app confirmed it), or 0. */
    public int qrLoginCustomer(String qcode) {
        synchronized (store) {
            Store.LoginQr qr = store.loginQrs.get(qcode);
            return qr == null ? 0 : qr.customerId;
        }
    }

    /**
     * The warehouse stand-in: the goods of an order (paid or sent on their way) arrived and
     * weigh this many grams; the order is then in the warehouse (status 7).
     */
    public boolean receiveInWarehouse(int orderId, double grams) {
        synchronized (store) {
            return OrderRoutes.receive(store, orderId, grams);
        }
    }

    /**
     * The shop stand-in: while buying an order (status 2) it asks the customer a question, with
     * answer buttons given as name and action code pairs ("Another size", "2", "Cancel", "128").
     * The order waits for the answer (status 4).
     */
    public boolean askCustomer(int orderId, String question, String... buttons) {
        synchronized (store) {
            return OrderRoutes.ask(store, orderId, question, buttons);
        }
    }

    /** The warehouse stand-in: a parcel whose freight is paid leaves with a tracking number (status 11). */
    public boolean shipParcel(int shipmentId) {
        synchronized (store) {
            return WaybillRoutes.ship(store, shipmentId);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request r = new Request(exchange);
            Object answer;
            synchronized (store) {
                if (r.path.equals("/index.php")) {
                    log(r.method + " " + r.get("route") + " " + r.params.keySet());
                    answer = routes.dispatch(r);
                } else if (r.path.startsWith("/uploads/")) {
                    answer = store.upload(r.path.substring(9));
                } else if (r.method.equals("GET") && r.path.startsWith("/app/")) {
                    answer = ToolRoutes.download(store, r.path.substring(5));
                } else if (r.method.equals("POST")) {
                    answer = webhook(r);
                } else {
                    answer = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
            if (answer instanceof Reply) {
                send(exchange, (Reply) answer);
            } else {
                send(exchange, new Reply(200, "application/json; charset=utf-8",
                        Json.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, new Reply(500, "text/plain; charset=utf-8",
                    String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            exchange.close();
        }
    }

    /** The error webhook the app posts failures to: accepted and logged. */
    private static Object webhook(Request r) {
        log("webhook " + r.path + ": " + r.bodyText());
        return Json.obj("errcode", 0, "errmsg", "ok");
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    private static Path findData() {
        String given = System.getProperty("shop.data");
        if (given != null) {
            return Paths.get(given);
        }
        Path path = Paths.get(DEFAULT_DATA);
        if (!Files.exists(path)) {
            // Started from inside stubs/shop-server.
            path = Paths.get("data/shop-data.json");
        }
        return path;
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = args.length > 1 ? Paths.get(args[1]) : findData();
        start(port, data);
    }
}

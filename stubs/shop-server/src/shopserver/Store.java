// Local replacement of the shop's server (for the app's tests and start), not the real one.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * All state, in memory: what the app's users create (accounts, carts, orders, parcels, ...) and
 * the outside data loaded from the data file. One instance per server; the server holds its lock
 * while a request is handled.
 */
public class Store {

    public static class Customer {
        public int id;
        public String email = "";
        public String password = "";
        public String firstname = "";
        public String lastname = "";
        public String nick = "";
        public String avatar = "";
        public String gender = "0";
        /** How the account came: "0" e-mail registration, "2" outside sign-in. */
        public String source = "0";
        public double balance;
        public double giftBalance;
        public int points;
        public String lastSignIn = "";
        /** Outside sign-in ids by provider key (qq_oauth_id, wechat_oauth_id, ...). */
        public Map<String, String> oauth = new HashMap<>();
        public int inviterId;
        public int defaultAddressId;
        public String documentPhoto = "";
        /** "0" nothing sent, "1" sent and waiting for review. */
        public String documentStatus = "0";
        /** Set by a passed reset code or a newly linked e-mail: the next editPassword needs no old password. */
        public boolean mayResetPassword;
        /** Set once the old e-mail and password were confirmed: changeEmail may then run. */
        public boolean mayChangeEmail;
        public String dateAdded;
        public boolean deleted;
    }

    public static class Address {
        public int id;
        public int customerId;
        public String firstname = "";
        public String lastname = "";
        public String address1 = "";
        public String address2 = "";
        public String city = "";
        public String postcode = "";
        public String countryId = "";
        public String zoneId = "";
        public String phone = "";
        public String taxNumber = "";
    }

    public static class CartItem {
        public int id;
        public int customerId;
        /** "1" buying agent, "2" transfer of goods the user bought, "3" own parcel. */
        public String type = "1";
        public String mall = "";
        public String itemUrl = "";
        public String productId = "";
        public String title = "";
        public String picUrl = "";
        public double postFee;
        public double price;
        public String option = "";
        public String customField = "{}";
        public String shopName = "";
        public int quantity = 1;
        public double weight;
    }

    public static class OrderProduct {
        public int id;
        public String mall = "";
        public String itemUrl = "";
        public String productId = "";
        public String title = "";
        public String picUrl = "";
        public String option = "";
        public String customField = "{}";
        /** Goods-class bits (batteries, liquids, ...) that a shipping line's ability must not share. */
        public String tag = "0";
        public String contraband = "0";
        public double price;
        /** The price the shop really paid when it differs (difference to pay). */
        public double newPrice;
        public int quantity;
        public double postFee;
        /** Grams, known once the goods are in the warehouse. */
        public double weight;
        public int photoQuantity;
        /** Photos ordered whose fee is not paid yet. */
        public int photoPending;
        public String photoRemark = "";
        public List<String> photoUrls = new ArrayList<>();
        public String tracking = "";
        public String courierCode = "";
        public String courierName = "";
    }

    public static class Order {
        public int id;
        public int customerId;
        public String type = "1";
        public String statusId = "0";
        public String shopName = "";
        public String mall = "";
        public String comment = "";
        public String customField = "{}";
        public String dateAdded;
        public double postFee;
        /** What the order costs the customer: goods, postage and photos for a purchase; photos for a transfer. */
        public double total;
        public double photoFee;
        /** Extra charged after purchase (difference), to pay with bill type "4". */
        public double increasePay;
        /** What the customer has paid for the order so far (refunded on cancel). */
        public double paidAmount;
        public boolean cancelPicture;
        public int shipmentId;
        public String canceledReason = "";
        /** While the shop waits for the customer's answer (status 4): "1", and the question. */
        public String awaitConfirmId = "";
        public String awaitConfirmReason = "";
        /** The shop's questions about the order, in the shape the order details read them. */
        public List<JsonObject> questions = new ArrayList<>();
        public List<OrderProduct> products = new ArrayList<>();
        /** Tracking events: [time, text]. */
        public List<String[]> history = new ArrayList<>();
    }

    public static class Shipment {
        public int id;
        public int customerId;
        public List<Integer> orderIds = new ArrayList<>();
        public int addressId;
        public String lineCode = "";
        public double weight;
        public double freight;
        public double customsDuty;
        /** The line's customs clearance fee. */
        public double customFee;
        public double insuranceFee;
        public double serviceFee;
        public double couponTotal;
        public String statusId = "8";
        public String autoPayment = "0";
        public String couponUse = "0";
        public String paymentLimitation = "0";
        public String insurance = "";
        public String declaredMoney = "";
        public String services = "{}";
        public String comment = "";
        public String trackingNumber = "";
        public String dateAdded;
        public String canceledReason = "";
        public boolean evaluated;
        public List<String[]> history = new ArrayList<>();
    }

    /** One ledger line of the balance. */
    public static class Transaction {
        public int id;
        public int customerId;
        /** "1" balance, "2" PayPal, "3" Alipay, "4" WeChat. */
        public String paymentType = "1";
        public String reason = "";
        public double total;
        public double balance;
        public String orderId = "";
        public String note = "";
        public String dateAdded;
    }

    public static class Reward {
        public int customerId;
        public int points;
        public String description;
        public String dateAdded;
    }

    public static class CouponGrant {
        public int id;
        public int customerId;
        public JsonObject coupon;
        public boolean used;
        public String dateAdded;
    }

    public static class WishItem {
        public int id;
        public int customerId;
        public String name = "";
        public String itemUrl = "";
        public String picUrl = "";
        public String price = "";
        public String mall = "";
        public String productId = "";
    }

    public static class Comment {
        public int customerId;
        public String author = "";
        public String replyName = "";
        public String text = "";
        public String dateAdded;
    }

    public static class Post {
        public int id;
        public int customerId;
        public String author = "";
        public String avatar = "";
        public String country = "";
        /** "1" review of a parcel, "2" community post. */
        public String type = "2";
        public String title = "";
        public String description = "";
        public List<String> images = new ArrayList<>();
        public String shipmentId = "";
        public String dateAdded;
        public List<Comment> comments = new ArrayList<>();
    }

    public static class LetterComment {
        public int customerId;
        public String avatar = "";
        public String comment = "";
        public String dateAdded;
    }

    /** A station letter (message from the shop to one customer). */
    public static class Letter {
        public int id;
        public int customerId;
        public String title = "";
        public String content = "";
        public String dateAdded;
        public boolean viewed;
        /** Set for messages about an order: the order waiting for the customer. */
        public int orderId;
        public List<LetterComment> comments = new ArrayList<>();
    }

    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A payment handed to a provider (PayPal, Alipay, WeChat Pay, DHpay): unpaid until tests mark it. */
    public static class ProviderPayment {
        public String id;
        public int customerId;
        public String method;
        public String type;
        public List<String> orderIds = new ArrayList<>();
        /** What was owed when the payment was made, and what is charged for it. */
        public double due;
        public double amount;
        /** A coupon grant and points taken off the bill, applied when it is paid. */
        public int couponId;
        public int points;
        public boolean paid;
        public String dateAdded;
    }

    /** A login QR shown by the website, confirmed from the app. */
    public static class LoginQr {
        public String qcode;
        public String secret;
        public long expires;
        public boolean scanned;
        public int customerId;
    }

    public final JsonObject data;
    public String baseUrl = "";

    public final Set<String> tokens = new HashSet<>();
    /** Last code mailed per e-mail address (lower case). */
    public final Map<String, String> mailed = new HashMap<>();
    public final Map<Integer, Customer> customers = new LinkedHashMap<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<Integer, CartItem> cart = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, Shipment> shipments = new LinkedHashMap<>();
    public final List<Transaction> transactions = new ArrayList<>();
    public final List<Reward> rewards = new ArrayList<>();
    public final List<CouponGrant> coupons = new ArrayList<>();
    /** Exchange codes already used, as customer_id + ":" + code. */
    public final Set<String> usedCodes = new HashSet<>();
    public final Map<Integer, WishItem> wishlist = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Letter> letters = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    public final Map<String, ProviderPayment> payments = new LinkedHashMap<>();
    public final Map<String, LoginQr> loginQrs = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public Store(String dataText) {
        data = JsonParser.parseString(dataText).getAsJsonObject();
        // Seed posts from the data file, so the community has something to show.
        for (JsonObject seed : Json.objects(data, "community")) {
            Post post = new Post();
            post.id = nextId();
            post.author = Json.str(seed, "author");
            post.avatar = Json.str(seed, "avatar");
            post.country = Json.str(seed, "country");
            post.title = Json.str(seed, "title");
            post.description = Json.str(seed, "description");
            post.dateAdded = Json.str(seed, "date_added");
            for (JsonObject image : Json.objects(seed, "images")) {
                post.images.add(Json.str(image, "url"));
            }
            posts.put(post.id, post);
        }
    }

    /** Ids share one counter, so no two things ever get the same number. */
    public int nextId() {
        return nextId++;
    }

    public String randomToken(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(chars.charAt(random.nextInt(chars.length())));
        }
        return out.toString();
    }

    public String randomDigits(int length) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The customer named by the request's customer_id, null when unknown or deleted. */
    public Customer customer(Request r) {
        return customer(r.getInt("customer_id"));
    }

    public Customer customer(int id) {
        Customer c = customers.get(id);
        return c == null || c.deleted ? null : c;
    }

    public Customer customerByEmail(String email) {
        String key = email.trim().toLowerCase();
        for (Customer c : customers.values()) {
            if (!c.deleted && c.email.equalsIgnoreCase(key)) {
                return c;
            }
        }
        return null;
    }

    /** "Mails" a fresh code: it is logged and kept, never sent. */
    public String mailCode(String email) {
        String code = randomDigits(6);
        mailed.put(email.trim().toLowerCase(), code);
        ShopServer.log("mail to " + email + ": verification code " + code);
        return code;
    }

    /** True when the code is the last one mailed to the address; a code works once. */
    public boolean checkCode(String email, String code) {
        String key = email.trim().toLowerCase();
        String sent = mailed.get(key);
        if (sent == null || !sent.equals(code.trim())) {
            return false;
        }
        mailed.remove(key);
        return true;
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    public String keepFile(String extension, String contentType, byte[] bytes) {
        String name = "f" + nextId() + randomToken(6) + "." + extension;
        files.put(name, new StoredFile(contentType, bytes));
        return baseUrl + "/uploads/" + name;
    }

    public Reply upload(String name) {
        StoredFile file = files.get(name);
        if (file == null) {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, file.contentType, file.bytes);
    }

    /**
     * Adds a ledger line. Paid by balance (payment type "1") or a top-up, the amount changes the
     * balance; paid through a provider, the line only records it.
     */
    public Transaction ledger(Customer c, String paymentType, String reason, double amount, String orderId, String note) {
        if (paymentType.equals("1") || reason.equals("3")) {
            c.balance = Math.round((c.balance + amount) * 100) / 100.0;
        }
        Transaction t = new Transaction();
        t.id = nextId();
        t.customerId = c.id;
        t.paymentType = paymentType;
        t.reason = reason;
        t.total = amount;
        t.balance = c.balance;
        t.orderId = orderId;
        t.note = note;
        t.dateAdded = now();
        transactions.add(t);
        return t;
    }

    public void reward(Customer c, int points, String description) {
        c.points += points;
        Reward r = new Reward();
        r.customerId = c.id;
        r.points = points;
        r.description = description;
        r.dateAdded = now();
        rewards.add(r);
    }

    /** A station letter to the customer. */
    public Letter letter(int customerId, String title, String content, int orderId) {
        Letter l = new Letter();
        l.id = nextId();
        l.customerId = customerId;
        l.title = title;
        l.content = content;
        l.orderId = orderId;
        l.dateAdded = now();
        letters.put(l.id, l);
        return l;
    }

    /** A data-file entry of the array `list` whose member `key` equals value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonObject o : Json.objects(data, list)) {
            if (Json.str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The page of a list: page is 1-based, limit 0 means all. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}

package com.bravario.myapplication.http;

/**
 * Addresses of the outside shops and pages that the app opens in a WebView. The shop tiles store
 * one of them under SP "url" (ShoppingActivity), the help and agreement links under SP "Mail"
 * (ShopGuideActivity and the mail screen).
 */
public class Shop_url {
    // Outside shops, opened by the purchase and shop tiles.
    public static String taobao = "https://www.taobao.example/";
    public static String Tmall = "https://www.tmall.example/";
    public static String Jingdong = "https://www.jd.example/";
    public static String vip = "https://www.vip.example/";
    public static String amazon = "https://www.amazon.example/";
    public static String a1688 = "https://www.1688.example/";
    public static String dangdang = "https://www.dangdang.example/";
    public static String mogujie = "https://www.mogujie.example/";
    public static String meilishuo = "https://www.meilishuo.example/";
    public static String jumeiyoupin = "https://www.jumei.example/";

    // Home page shop tiles: searches on the outside shop.
    public static String schoolbag = "https://s.taobao.example/search?q=schoolbag";
    public static String beddings = "https://s.taobao.example/search?q=beddings";

    // Pages of the shop itself.
    /** Member service agreement. */
    public static String member = "https://www.shop.example/index.php?route=information/information&information_id=5";
    /** Contact page behind the mail enquiry. */
    public static String mail = "https://www.shop.example/index.php?route=information/contact";
    /** Common postage questions and the parcel inspection rules. */
    public static String parcel = "https://www.shop.example/index.php?route=information/information&information_id=7";

    /** Tracking page; the tracking number is appended. */
    public static String cn17track = "https://t.17track.example/en#nums=";
}

/*
 * Holds one shop page's data as three lists of nested beans: rotation entries pairing an image_url
 * with a url, store entries describing a site by host, name, icon, URLs and an int Order, and list
 * entries describing products. Every class here only stores and returns references; the setters
 * keep the list passed in rather than a copy, so changes made through a getter's result show up in
 * the bean.
 */
package com.bravario.myapplication.bean;

import java.util.List;

public class Shop_Resp {

    /**
     * Each list reads null until its setter runs, so callers must check before iterating.
     */
    private List<RotationBean> rotation;
    private List<StoreBean> store;
    private List<ListBean> list;

    public List<RotationBean> getRotation() {
        return rotation;
    }

    public void setRotation(List<RotationBean> rotation) {
        this.rotation = rotation;
    }

    public List<StoreBean> getStore() {
        return store;
    }

    public void setStore(List<StoreBean> store) {
        this.store = store;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested classes need no enclosing Shop_Resp instance and can be created and filled on
     * their own.
     */
    public static class RotationBean {

        private String image_url;
        private String url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class StoreBean {

        private String SiteHost;
        /**
         * Order is an int and reads 0 until set; nothing in this class sorts the store list by it.
         */
        private int Order;
        private String MobileSiteUrl;
        private String Icon;
        private String SiteName;
        private String SiteUrl;

        public String getSiteHost() {
            return SiteHost;
        }

        public void setSiteHost(String SiteHost) {
            this.SiteHost = SiteHost;
        }

        public int getOrder() {
            return Order;
        }

        public void setOrder(int Order) {
            this.Order = Order;
        }

        public String getMobileSiteUrl() {
            return MobileSiteUrl;
        }

        public void setMobileSiteUrl(String MobileSiteUrl) {
            this.MobileSiteUrl = MobileSiteUrl;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getSiteName() {
            return SiteName;
        }

        public void setSiteName(String SiteName) {
            this.SiteName = SiteName;
        }

        public String getSiteUrl() {
            return SiteUrl;
        }

        public void setSiteUrl(String SiteUrl) {
            this.SiteUrl = SiteUrl;
        }
    }

    public static class ListBean {

        private String ProductName;
        /**
         * Price is kept as a String, so it must be parsed before any arithmetic; a value such as
         * "12.50" stays exactly that text.
         */
        private String Price;
        /**
         * PartId is an int, while ProductId is a String; the two are stored independently.
         */
        private int PartId;
        private String ProductImg;
        private String ProductId;
        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public int getPartId() {
            return PartId;
        }

        public void setPartId(int PartId) {
            this.PartId = PartId;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String ProductId) {
            this.ProductId = ProductId;
        }
    }
}

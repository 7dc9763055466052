package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/product/item_detail: a product fetched from an outside shop by its address. The
 * shop (mall), the address and the product id sit beside the product itself (result).
 */
public class Alter_ShopCapture_Resp {

    private int code;
    private String msg;
    private String mall;
    private String item_url;
    private String product_id;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMall() {
        return mall;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * The product: price and post_fee are numeric text; pic_url may come as a JSON array text
     * holding one address. sku_props are the properties to choose (colour, size...) and
     * sku_price_list the price of each combination.
     */
    public static class ResultBean {

        private String title;
        private String shop_name;
        private String price;
        private String post_fee;
        private String pic_url;
        private List<SkuPropsBean> sku_props;
        private List<SkuPriceListBean> sku_price_list;

        public String getTitle() {
            return title;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getPrice() {
            return price;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public String getPic_url() {
            return pic_url;
        }

        public List<SkuPropsBean> getSku_props() {
            return sku_props;
        }

        public List<SkuPriceListBean> getSku_price_list() {
            return sku_price_list;
        }

        /**
         * One property and the values it can take.
         */
        public static class SkuPropsBean {

            private String prop_name;
            private List<OptionsBean> options;

            public String getProp_name() {
                return prop_name;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public static class OptionsBean {

                private String value_id;
                private String name;

                public String getValue_id() {
                    return value_id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * The price of one combination: pv joins the chosen value ids with ";" in property order,
         * and sku_price is in cents (numeric text).
         */
        public static class SkuPriceListBean {

            private String pv;
            private String sku_price;

            public String getPv() {
                return pv;
            }

            public String getSku_price() {
                return sku_price;
            }
        }
    }
}

package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/product/item_detail as the details page reads it: code 1 = ok; mall is the item's
 * marketplace ("taobao" or "tmall"). The shop scores are numbers as text; images may come with
 * escaped slashes.
 */
public class ShoppingGoodsDetail {

    private int code;
    private String mall;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMall() {
        return mall;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String title;
        private String price;
        private String post_fee;
        private String nick;
        private List<String> images;
        private ShopScoreBean shop_score;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public String getNick() {
            return nick;
        }

        public List<String> getImages() {
            return images;
        }

        public ShopScoreBean getShop_score() {
            return shop_score;
        }

        public static class ShopScoreBean {

            private String item_score;
            private String delivery_score;
            private String service_score;

            public String getItem_score() {
                return item_score;
            }

            public String getDelivery_score() {
                return delivery_score;
            }

            public String getService_score() {
                return service_score;
            }
        }
    }
}

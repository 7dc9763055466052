/*
 * Holds the parsed wishlist: data carries resultCode and a list of entries, each with a product
 * id, name, model, price and thumbnail. All of these are filled only from the reply's keys.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of the old wishlist list: data.resultCode 1 = ok.
 */
public class Wishlist_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Left at 0 when the reply lacks it, and 0 is not the ok value 1.
         */
        private int resultCode;
        private List<ResultBean> result;

        public int getResultCode() {
            return resultCode;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String product_id;
            private String name;
            private String model;
            /**
             * The price is kept as the text that was sent, not as a number.
             */
            private String price;
            private String thumb;

            public String getProduct_id() {
                return product_id;
            }

            public String getName() {
                return name;
            }

            public String getModel() {
                return model;
            }

            public String getPrice() {
                return price;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}

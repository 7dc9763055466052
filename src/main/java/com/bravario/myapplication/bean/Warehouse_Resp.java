/*
 * Holds the parsed list of warehouse parcels: data.result has one entry per parcel, and each
 * entry's goodsList holds that parcel's goods with image, name, bought size, colour, quantity,
 * price and a sensitivity flag. Nothing here sets the fields, so they come only from
 * deserialisation. The reply carries no status code, and a missing list stays null.
 */
package com.bravario.myapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of the parcels held in the warehouse: data.result[].goodsList[].
 */
public class Warehouse_Resp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private List<GoodsListBean> goodsList;

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            /**
             * Serializable: a parcel's goods go to its detail screen in a Bundle. isSensitive is 1 for
             * sensitive goods, else 0.
             */
            public static class GoodsListBean implements Serializable {

                /**
                 * Every field is a String or an int and the class is static, so it serialises on
                 * its own without its enclosing beans, which are not Serializable.
                 */
                private String goodsImage;
                private String name;
                private String buySize;
                private String buyColor;
                private String buyQuantity;
                private String realPrice;
                /**
                 * An absent key leaves it at 0, so such goods read as not sensitive.
                 */
                private int isSensitive;

                public String getGoodsImage() {
                    return goodsImage;
                }

                public String getName() {
                    return name;
                }

                public String getBuySize() {
                    return buySize;
                }

                public String getBuyColor() {
                    return buyColor;
                }

                public String getBuyQuantity() {
                    return buyQuantity;
                }

                public String getRealPrice() {
                    return realPrice;
                }

                public int getIsSensitive() {
                    return isSensitive;
                }
            }
        }
    }
}

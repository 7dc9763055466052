package com.bravario.myapplication.bean;

import java.util.List;
import java.util.Map;

/**
 * Reply of api/order/get: the customer's orders in result, keyed by order id. The orders have the
 * fields of those of api/app_order (Alter_OrderList_Resp), but a product's picture is a list
 * and its shipping_method a name.
 */
public class Alter_OdHotboomnew_Resp {

    private int code;
    private String msg;
    private Map<String, ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, ResultBean> getresult() {
        return result;
    }

    public static class ResultBean extends Alter_OrderList_Resp.OrderBean {

        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * A product whose picture is a list of PictureBean and whose shipping_method is the
         * express company's name.
         */
        public static class ProductsBean extends Alter_OrderList_Resp.GoodsBean {

            private List<PictureBean> picture;
            private String shipping_method;

            public List<PictureBean> getPicture() {
                return picture;
            }

            public String getShipping_method() {
                return shipping_method;
            }
        }
    }
}

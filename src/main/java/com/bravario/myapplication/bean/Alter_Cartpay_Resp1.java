package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/order/add: the orders made (result). The e-mail routes answer in the same shape,
 * where only data.customer_id is read besides code and msg.
 */
public class Alter_Cartpay_Resp1 {

    private int code;
    private String msg;
    private ResultBean result;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The ids of the new orders and the amounts to pay for them (numeric text): bill for the
     * goods, picture_bill for the photo service.
     */
    public static class ResultBean {

        private String bill;
        private String picture_bill;
        private List<String> order_id;

        public String getBill() {
            return bill;
        }

        public String getPicture_bill() {
            return picture_bill;
        }

        public List<String> getOrder_id() {
            return order_id;
        }
    }

    public static class DataBean {

        private String customer_id;

        public String getCustomer_id() {
            return customer_id;
        }
    }
}

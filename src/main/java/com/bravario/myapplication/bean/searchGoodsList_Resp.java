/*
 * Holds one parsed page of goods search results: code and msg report the outcome, and
 * data.product_list lists the items with picture, shop type, title, final price and item link. The
 * fields are set only from the reply's keys.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/app_product_item (goods search): code 0 = ok, data.product_list is one page.
 * user_type "1" is Tmall, "2" JD, anything else Taobao.
 */
public class searchGoodsList_Resp {

    /**
     * An absent code stays 0, the same value as ok, so a reply without it cannot be told apart
     * from success here.
     */
    private int code;
    private String msg;
    /**
     * Read from the data key, even though the type is named ResultBean.
     */
    private ResultBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getData() {
        return data;
    }

    public static class ResultBean {

        private List<GoodsListMode> product_list;

        public List<GoodsListMode> getProduct_list() {
            return product_list;
        }

        public static class GoodsListMode {

            private String pict_url;
            private String user_type;
            private String title;
            private String zk_final_price;
            private String item_url;

            public String getPict_url() {
                return pict_url;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getTitle() {
                return title;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }

            public String getItem_url() {
                return item_url;
            }
        }
    }
}

/*
 * Models the home category reply as nested levels. result holds a list of blocks, each block has
 * an advertName and a topics object, and that object lists the products. Reaching a product takes
 * getResult().getList().get(i).getSpecialRecommendTopics().getSpecialRecommendProducts(), and any
 * level can be null if the reply leaves it out. productId and price are strings.
 */
package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of app/category: recommendation blocks, each with its products.
 */
public class HomeFragment_Resp {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * One entry per block, in the order the reply gives them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String advertName;
            /**
             * Wraps the product list one level deeper rather than holding it directly.
             */
            private SpecialRecommendTopicsBean specialRecommendTopics;

            public String getAdvertName() {
                return advertName;
            }

            public SpecialRecommendTopicsBean getSpecialRecommendTopics() {
                return specialRecommendTopics;
            }

            public static class SpecialRecommendTopicsBean {

                private List<SpecialRecommendProductsBean> specialRecommendProducts;

                public List<SpecialRecommendProductsBean> getSpecialRecommendProducts() {
                    return specialRecommendProducts;
                }

                public static class SpecialRecommendProductsBean {

                    private String productId;
                    /**
                     * Held as text, so comparing or summing prices needs parsing first.
                     */
                    private String price;
                    private String productName;
                    private String productImg;

                    public String getProductId() {
                        return productId;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public String getProductImg() {
                        return productImg;
                    }
                }
            }
        }
    }
}

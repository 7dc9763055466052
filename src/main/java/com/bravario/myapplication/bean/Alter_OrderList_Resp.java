package com.bravario.myapplication.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reply of api/app_order: the customer's orders in data, keyed by order id. Code 0 means
 * success.
 */
public class Alter_OrderList_Resp {

    private int code;
    private String msg;
    private Map<String, ResultBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, ResultBean> getData() {
        return data;
    }

    /**
     * The "serinfo" extra of an order screen in this reply's shape. The lists of api/order/get
     * (Alter_OdHotboomnew_Resp) send their own products, whose picture is a list and whose
     * shipping_method a name; they are read as the products of api/app_order.
     */
    public static ArrayList<ResultBean.ProductsBean> products(Serializable sent) {
        return reshape(sent, new TypeToken<ArrayList<ResultBean.ProductsBean>>() {
        }.getType());
    }

    /**
     * Orders of api/order/get in this reply's shape, for the screens that read these (the
     * "listisproduct" extra of the parcel screens), as products() does for the products.
     */
    public static ArrayList<ResultBean> orders(Serializable sent) {
        return reshape(sent, new TypeToken<ArrayList<ResultBean>>() {
        }.getType());
    }

    /**
     * The "orderInfo" extra of an order screen in this reply's shape, as products() does for the
     * products; null when none was sent.
     */
    public static ResultBean order(Serializable sent) {
        return sent == null ? null : (ResultBean) reshape(sent, ResultBean.class);
    }

    private static <T> T reshape(Serializable sent, java.lang.reflect.Type type) {
        Gson gson = new Gson();
        JsonElement tree = gson.toJsonTree(sent);
        reshape(tree);
        return gson.fromJson(tree, type);
    }

    private static void reshape(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement each : e.getAsJsonArray()) {
                reshape(each);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("products")) {
                reshape(o.get("products"));
            }
            // A picture list holds the one picture entry of the product, or none: no photos.
            JsonElement picture = o.get("picture");
            if (picture != null && picture.isJsonArray()) {
                JsonObject none = new JsonObject();
                none.addProperty("quantity", "0");
                none.add("url", new JsonArray());
                o.add("picture", picture.getAsJsonArray().size() > 0 ? picture.getAsJsonArray().get(0) : none);
            }
            JsonElement method = o.get("shipping_method");
            if (method != null && method.isJsonPrimitive()) {
                JsonObject named = new JsonObject();
                named.add("name", method);
                o.add("shipping_method", named);
            }
        }
    }

    /**
     * The fields of an order that api/app_order and api/order/get share; each reply adds its own
     * products. type is "1" bought for the customer, "2" bought by the customer and sent to the
     * warehouse, "3" forwarded. Money is numeric text; new_shipping_fee is the domestic post fee
     * found on arrival, to compare with post_fee, and increase_pay a difference still to pay.
     * photo and cancel_picture tell whether photos were ordered and may be cancelled ("1").
     * Serializable because orders and their products go to the detail screens in Intents; the
     * choosed flag is set by the app.
     */
    public static class OrderBean implements Serializable {

        private String order_id;
        private String shipment_id;
        private String type;
        private String status_id;
        private String status;
        private String status_description;
        private String mall;
        private String date_added;
        private String comment;
        private String total;
        private String post_fee;
        private String new_shipping_fee;
        private String increase_pay;
        private String photo;
        private String cancel_picture;
        private String await_confirm_id;
        private String await_confirm_reason;
        private List<AwaitingConfirmationDataBean> awaiting_confirmation_data;
        private boolean isChoosed;

        public String getOrder_id() {
            return order_id;
        }

        public String getShipment_id() {
            return shipment_id;
        }

        public String getType() {
            return type;
        }

        public String getStatus_id() {
            return status_id;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_description() {
            return status_description;
        }

        public String getMall() {
            return mall;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getComment() {
            return comment;
        }

        public String getTotal() {
            return total;
        }

        public String getPost_fee() {
            return post_fee;
        }

        public String getNew_shipping_fee() {
            return new_shipping_fee;
        }

        public String getIncrease_pay() {
            return increase_pay;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCancel_picture() {
            return cancel_picture;
        }

        public String getAwait_confirm_id() {
            return await_confirm_id;
        }

        public String getAwait_confirm_reason() {
            return await_confirm_reason;
        }

        public List<AwaitingConfirmationDataBean> getAwaiting_confirmation_data() {
            return awaiting_confirmation_data;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        /**
         * A question the warehouse put to the customer about the order: its messages, the answer
         * buttons (await_status is the action code a button sends) and, once answered, the
         * button chosen.
         */
        public static class AwaitingConfirmationDataBean implements Serializable {

            private String awaiting_confirmation_id;
            private String await_confirm_title;
            private ButtonBean select_button;
            private List<ButtonBean> operation_button;
            private List<ContentListBean> content_list;

            public String getAwaiting_confirmation_id() {
                return awaiting_confirmation_id;
            }

            public String getAwait_confirm_title() {
                return await_confirm_title;
            }

            public ButtonBean getSelect_button() {
                return select_button;
            }

            public List<ButtonBean> getOperation_button() {
                return operation_button;
            }

            public List<ContentListBean> getContent_list() {
                return content_list;
            }

            public static class ButtonBean implements Serializable {

                private String name;
                private String await_status;

                public String getName() {
                    return name;
                }

                public String getAwait_status() {
                    return await_status;
                }
            }

            /**
             * One message, with its pictures and who wrote it.
             */
            public static class ContentListBean implements Serializable {

                private String content;
                private String date_added;
                private List<String> picture;
                private OperationBean operation;

                public String getContent() {
                    return content;
                }

                public String getDate_added() {
                    return date_added;
                }

                public List<String> getPicture() {
                    return picture;
                }

                public OperationBean getOperation() {
                    return operation;
                }

                public static class OperationBean implements Serializable {

                    private String name;
                    private String img;

                    public String getName() {
                        return name;
                    }

                    public String getImg() {
                        return img;
                    }
                }
            }
        }
    }

    /**
     * The fields of a product that both order replies share; each adds its own picture and
     * shipping_method fields, which differ in shape. Prices, weight (grams) and quantity are
     * numeric text; new_price is a changed price and discountPrice the price before a discount.
     * tag holds the product's goods-class bits, matched against a shipping line's ability. The
     * choosed flag is set by the app.
     */
    public static class GoodsBean implements Serializable {

        private String order_id;
        private String product_id;
        private String title;
        private String pic_url;
        private String option;
        private String price;
        private String new_price;
        private String discountPrice;
        private String quantity;
        private String total;
        private String weight;
        private String tag;
        private String tracking;
        private String contraband;
        private ContrabandListBean contraband_list;
        private List<TagListBean> tag_list;
        private boolean isChoosed;

        public String getOrder_id() {
            return order_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getOption() {
            return option;
        }

        public String getPrice() {
            return price;
        }

        public String getNew_price() {
            return new_price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTotal() {
            return total;
        }

        public String getWeight() {
            return weight;
        }

        public String getTag() {
            return tag;
        }

        public String getTracking() {
            return tracking;
        }

        public String getContraband() {
            return contraband;
        }

        public ContrabandListBean getContraband_list() {
            return contraband_list;
        }

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        /**
         * Why the product may not be shipped, when contraband is "1".
         */
        public static class ContrabandListBean implements Serializable {

            private String name;
            private String description;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class TagListBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Product photos: how many were ordered (numeric text) and the addresses of those taken.
         */
        public static class PictureBean implements Serializable {

            private String quantity;
            private List<String> url;

            public String getQuantity() {
                return quantity;
            }

            public List<String> getUrl() {
                return url;
            }
        }
    }

    /**
     * An order of api/app_order with its products.
     */
    public static class ResultBean extends OrderBean {

        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * A product whose picture is one PictureBean and whose shipping_method is an object.
         * transportname, code_id and products2 hold the shipping line the app picked for the
         * product; they are set by the app, not sent by the server.
         */
        public static class ProductsBean extends GoodsBean {

            private PictureBean picture;
            private ShippingMethod shipping_method;
            private String transportname;
            private String code_id;
            private List<ProductsBean> products2;

            public PictureBean getPicture() {
                return picture;
            }

            public ShippingMethod getShipping_method() {
                return shipping_method;
            }

            public String getTransportname() {
                return transportname;
            }

            public void setTransportname(String transportname) {
                this.transportname = transportname;
            }

            public String getCode_id() {
                return code_id;
            }

            public void setCode_id(String code_id) {
                this.code_id = code_id;
            }

            public List<ProductsBean> getProducts2() {
                return products2;
            }

            public void setProducts2(List<ProductsBean> products2) {
                this.products2 = products2;
            }

            /**
             * The express company that brought the product to the warehouse.
             */
            public static class ShippingMethod implements Serializable {

                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}

package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of the community routes. api/community answers result (one page of posts) and total;
 * api/app_community/relation (the customer's own posts) answers data.blog_list and data.total;
 * api/reward/checkSignIn answers data.is_signed. The sign-in routes read only code and msg.
 */
public class AletrCommunityResp {

    private int code;
    private String msg;
    /**
     * Number of posts on the server, as text.
     */
    private String total;
    private List<ResultBean> result;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal() {
        return total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total;
        private List<ResultBean> blog_list;
        /**
         * "1" when the customer has already signed in today.
         */
        private String is_signed;

        public String getTotal() {
            return total;
        }

        public List<ResultBean> getBlog_list() {
            return blog_list;
        }

        public String getIs_signed() {
            return is_signed;
        }
    }

    /**
     * One post with its pictures and comments.
     */
    public static class ResultBean {

        private String blog_id;
        private String customer_id;
        private String author;
        private String avatar;
        private String shipping_country;
        private String date_added;
        private String title;
        private String description;
        private List<String> image;
        private List<CommentBean> comment;

        public String getBlog_id() {
            return blog_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getAuthor() {
            return author;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getShipping_country() {
            return shipping_country;
        }

        public String getDate_added() {
            return date_added;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getImage() {
            return image;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * One comment; reply_name is set when it answers another commenter.
         */
        public static class CommentBean {

            private String customer_id;
            private String author;
            private String reply_name;
            private String date_added;
            private String text;

            public String getCustomer_id() {
                return customer_id;
            }

            public String getAuthor() {
                return author;
            }

            public String getReply_name() {
                return reply_name;
            }

            public String getDate_added() {
                return date_added;
            }

            public String getText() {
                return text;
            }
        }
    }
}

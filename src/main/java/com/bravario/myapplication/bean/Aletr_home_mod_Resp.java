package com.bravario.myapplication.bean;

import java.util.List;

/**
 * Reply of api/home_param: the shortcut modules of the home page. Code 0 means success.
 */
public class Aletr_home_mod_Resp {

    private int code;
    private String msg;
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

        private List<ModuleBean> module;

        public List<ModuleBean> getModule() {
            return module;
        }

        /**
         * One shortcut: its icon address and its label.
         */
        public static class ModuleBean {

            private String image;
            private String name;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }
    }
}

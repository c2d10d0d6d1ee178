package com.ralrevel.share.bean;

public class ShareTaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int xy_task_id;
        private String xy_img;
        private String xy_task_title;
        private String xy_prize;

        public int getXy_task_id() {
            return xy_task_id;
        }

        public String getXy_img() {
            return xy_img;
        }

        public String getXy_task_title() {
            return xy_task_title;
        }

        public String getXy_prize() {
            return xy_prize;
        }
    }
}

package com.ralrevel.share.bean;

public class SharePrizeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String xy_task;
        private String xy_create_time;
        private String xy_prize;

        public String getXy_task() {
            return xy_task;
        }

        public String getXy_create_time() {
            return xy_create_time;
        }

        public String getXy_prize() {
            return xy_prize;
        }
    }
}

/*
 * Read-only wrapper around a list of sale rows; each DatasBean carries one sale's int trade value
 * and seven string fields, with getters only.
 */
package com.ralrevel.module_main.bean;

import java.util.List;

/**
 * Small-account sales of one game (SellPage/GetSells).
 */
public class GameDetailTradeBean {

    private List<DatasBean> datas;

    /**
     * Returns the stored list itself, not a copy, and null while it is unset.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * trade is the only int; price and pay stay strings, so amounts arrive as text.
         */
        private int trade;
        private String gimg;
        private String title;
        private String sname;
        private String gname;
        private String pay;
        private String price;
        private String gtype;

        public int getTrade() {
            return trade;
        }

        public String getGimg() {
            return gimg;
        }

        public String getTitle() {
            return title;
        }

        public String getSname() {
            return sname;
        }

        public String getGname() {
            return gname;
        }

        public String getPay() {
            return pay;
        }

        public String getPrice() {
            return price;
        }

        public String getGtype() {
            return gtype;
        }
    }
}

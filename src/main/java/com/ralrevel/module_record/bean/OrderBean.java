/*
 * Holds one record as a flat set of mutable fields, each with a getter and setter that store and
 * return the value unchanged. Most fields are Strings. Three are doubles, trade_off and
 * trade_count are ints, and ten are typed as Object, so their type is left open. The rest are a
 * wildcard List and a nested IdBean held in Id. No field depends on another and nothing is
 * validated, so setters may be called in any order and a missing value stays null or 0.
 */
package com.ralrevel.module_record.bean;

import java.util.List;

public class OrderBean {

    /**
     * Object-typed like nine other fields here, so whatever is set comes back with only its
     * runtime type; callers must use instanceof or a cast before reading it as a number or as
     * text.
     */
    private Object trade_order_out;
    private String trade_paytype;
    private Object trade_paytype_name;
    /**
     * A binary double, so decimal values are not always exact: 0.1 + 0.2 evaluates to
     * 0.30000000000000004, which matters when these fields are summed or compared with ==.
     */
    private double trade_pay_rmb;
    /**
     * Times are kept as raw Strings here and in trade_paytime and trade_payedtime, so no format or
     * ordering is checked when they are set.
     */
    private String trade_addtime;
    private String trade_paytime;
    private Object trade_ip;
    private Object trade_pay_notify;
    private String trade_game_type;
    private String trade_gserver;
    private String trade_order;
    /**
     * A String, while trade_player_uid two fields below is an Object, so the two come back with
     * different static types.
     */
    private String trade_uid;
    private Object trade_player_uid;
    private String trade_uname;
    private Object trade_player_uname;
    /**
     * Also a double; like trade_pay_rmb and trade_get_rmb, it defaults to 0.0 when not set.
     */
    private double trade_money;
    private double trade_get_rmb;
    private String trade_game;
    private String trade_game_name;
    private String trade_server;
    private String trade_server_name;
    /**
     * Held as a String, so any status text is accepted, and matching it is a string comparison.
     */
    private String trade_status;
    private String trade_other;
    private Object trade_productid;
    private String trade_game_role;
    private String trade_game_roleid;
    private Object trade_game_rolelevel;
    private String trade_game_notify;
    private String trade_payedtime;
    private Object trade_user_source;
    private String trade_user_source_name;
    private Object trade_order_source;
    /**
     * An int that defaults to 0; nothing here ties it to the contents of trade_off_msg.
     */
    private int trade_off;
    /**
     * An int, so values are limited to 2147483647, and no check stops a negative value.
     */
    private int trade_count;
    /**
     * Capitalised field holding the nested IdBean; null until setId is called with an object.
     */
    private IdBean Id;
    /**
     * Wildcard type, so elements read through the getter are known only as Object, and nothing but
     * null can be added through this reference.
     */
    private List<?> trade_off_msg;

    public IdBean getId() {
        return Id;
    }

    public void setId(IdBean Id) {
        // Uses this because the parameter and the field share the name Id.
        this.Id = Id;
    }

    public Object getTrade_order_out() {
        return trade_order_out;
    }

    public void setTrade_order_out(Object trade_order_out) {
        this.trade_order_out = trade_order_out;
    }

    public String getTrade_paytype() {
        return trade_paytype;
    }

    public void setTrade_paytype(String trade_paytype) {
        this.trade_paytype = trade_paytype;
    }

    public Object getTrade_paytype_name() {
        return trade_paytype_name;
    }

    public void setTrade_paytype_name(Object trade_paytype_name) {
        this.trade_paytype_name = trade_paytype_name;
    }

    /**
     * Returns the stored double unchanged; no rounding is applied here.
     */
    public double getTrade_pay_rmb() {
        return trade_pay_rmb;
    }

    public void setTrade_pay_rmb(double trade_pay_rmb) {
        this.trade_pay_rmb = trade_pay_rmb;
    }

    public String getTrade_addtime() {
        return trade_addtime;
    }

    public void setTrade_addtime(String trade_addtime) {
        this.trade_addtime = trade_addtime;
    }

    public String getTrade_paytime() {
        return trade_paytime;
    }

    public void setTrade_paytime(String trade_paytime) {
        this.trade_paytime = trade_paytime;
    }

    public Object getTrade_ip() {
        return trade_ip;
    }

    public void setTrade_ip(Object trade_ip) {
        this.trade_ip = trade_ip;
    }

    public Object getTrade_pay_notify() {
        return trade_pay_notify;
    }

    public void setTrade_pay_notify(Object trade_pay_notify) {
        this.trade_pay_notify = trade_pay_notify;
    }

    public String getTrade_game_type() {
        return trade_game_type;
    }

    public void setTrade_game_type(String trade_game_type) {
        this.trade_game_type = trade_game_type;
    }

    public String getTrade_gserver() {
        return trade_gserver;
    }

    public void setTrade_gserver(String trade_gserver) {
        this.trade_gserver = trade_gserver;
    }

    public String getTrade_order() {
        return trade_order;
    }

    public void setTrade_order(String trade_order) {
        this.trade_order = trade_order;
    }

    public String getTrade_uid() {
        return trade_uid;
    }

    public void setTrade_uid(String trade_uid) {
        this.trade_uid = trade_uid;
    }

    public Object getTrade_player_uid() {
        return trade_player_uid;
    }

    public void setTrade_player_uid(Object trade_player_uid) {
        this.trade_player_uid = trade_player_uid;
    }

    public String getTrade_uname() {
        return trade_uname;
    }

    public void setTrade_uname(String trade_uname) {
        this.trade_uname = trade_uname;
    }

    public Object getTrade_player_uname() {
        return trade_player_uname;
    }

    public void setTrade_player_uname(Object trade_player_uname) {
        this.trade_player_uname = trade_player_uname;
    }

    public double getTrade_money() {
        return trade_money;
    }

    public void setTrade_money(double trade_money) {
        this.trade_money = trade_money;
    }

    public double getTrade_get_rmb() {
        return trade_get_rmb;
    }

    public void setTrade_get_rmb(double trade_get_rmb) {
        this.trade_get_rmb = trade_get_rmb;
    }

    public String getTrade_game() {
        return trade_game;
    }

    public void setTrade_game(String trade_game) {
        this.trade_game = trade_game;
    }

    public String getTrade_game_name() {
        return trade_game_name;
    }

    public void setTrade_game_name(String trade_game_name) {
        this.trade_game_name = trade_game_name;
    }

    public String getTrade_server() {
        return trade_server;
    }

    public void setTrade_server(String trade_server) {
        this.trade_server = trade_server;
    }

    public String getTrade_server_name() {
        return trade_server_name;
    }

    public void setTrade_server_name(String trade_server_name) {
        this.trade_server_name = trade_server_name;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public String getTrade_other() {
        return trade_other;
    }

    public void setTrade_other(String trade_other) {
        this.trade_other = trade_other;
    }

    public Object getTrade_productid() {
        return trade_productid;
    }

    public void setTrade_productid(Object trade_productid) {
        this.trade_productid = trade_productid;
    }

    public String getTrade_game_role() {
        return trade_game_role;
    }

    public void setTrade_game_role(String trade_game_role) {
        this.trade_game_role = trade_game_role;
    }

    public String getTrade_game_roleid() {
        return trade_game_roleid;
    }

    public void setTrade_game_roleid(String trade_game_roleid) {
        this.trade_game_roleid = trade_game_roleid;
    }

    public Object getTrade_game_rolelevel() {
        return trade_game_rolelevel;
    }

    public void setTrade_game_rolelevel(Object trade_game_rolelevel) {
        this.trade_game_rolelevel = trade_game_rolelevel;
    }

    public String getTrade_game_notify() {
        return trade_game_notify;
    }

    public void setTrade_game_notify(String trade_game_notify) {
        this.trade_game_notify = trade_game_notify;
    }

    public String getTrade_payedtime() {
        return trade_payedtime;
    }

    public void setTrade_payedtime(String trade_payedtime) {
        this.trade_payedtime = trade_payedtime;
    }

    public Object getTrade_user_source() {
        return trade_user_source;
    }

    public void setTrade_user_source(Object trade_user_source) {
        this.trade_user_source = trade_user_source;
    }

    public String getTrade_user_source_name() {
        return trade_user_source_name;
    }

    public void setTrade_user_source_name(String trade_user_source_name) {
        this.trade_user_source_name = trade_user_source_name;
    }

    public Object getTrade_order_source() {
        return trade_order_source;
    }

    public void setTrade_order_source(Object trade_order_source) {
        this.trade_order_source = trade_order_source;
    }

    public int getTrade_off() {
        return trade_off;
    }

    public void setTrade_off(int trade_off) {
        this.trade_off = trade_off;
    }

    public int getTrade_count() {
        return trade_count;
    }

    public void setTrade_count(int trade_count) {
        this.trade_count = trade_count;
    }

    /**
     * Returns the same list reference that was set, so changes made to that list elsewhere are
     * visible here.
     */
    public List<?> getTrade_off_msg() {
        return trade_off_msg;
    }

    /**
     * Stores the caller's list without copying; passing null makes the getter return null.
     */
    public void setTrade_off_msg(List<?> trade_off_msg) {
        this.trade_off_msg = trade_off_msg;
    }

    /**
     * Static nested holder with the same five fields as the IdBean types in the sibling bean
     * classes; it is a distinct type from them, so their instances are not interchangeable.
     */
    public static class IdBean {

        /**
         * An int, limited to the signed 32-bit range, defaulting to 0.
         */
        private int Timestamp;
        private int Machine;
        private int Pid;
        private int Increment;
        /**
         * A raw String; no format is checked when it is set.
         */
        private String CreationTime;

        public int getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }

        public int getMachine() {
            return Machine;
        }

        public void setMachine(int Machine) {
            this.Machine = Machine;
        }

        public int getPid() {
            return Pid;
        }

        public void setPid(int Pid) {
            this.Pid = Pid;
        }

        public int getIncrement() {
            return Increment;
        }

        public void setIncrement(int Increment) {
            this.Increment = Increment;
        }

        public String getCreationTime() {
            return CreationTime;
        }

        public void setCreationTime(String CreationTime) {
            this.CreationTime = CreationTime;
        }
    }
}

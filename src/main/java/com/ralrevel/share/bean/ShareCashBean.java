/*
 * Holds one withdrawal record from the list that ShareModel.getCashList returns, with a nested
 * IdBean for the record's compound id. It has no logic: each getter returns its field as set and
 * each setter overwrites it, so unset ints read 0, the double reads 0.0 and Strings read null.
 */
package com.ralrevel.share.bean;

public class ShareCashBean {

    /**
     * Capitalised, unlike the xy_ fields, and may be null when no id object was filled in.
     */
    private IdBean Id;
    private int xy_uid;
    private String xy_uname;
    /**
     * Same key as the xy_applay_money form field that cashSubmit posts; being a double, decimal
     * amounts are held only approximately.
     */
    private double xy_applay_money;
    /**
     * Kept as a raw int; nothing here maps its values to states.
     */
    private int xy_cash_state;
    private String xy_cash_name;
    private String xy_cash_type;
    private String xy_cash_account;
    /**
     * A string id held apart from the Id object; nothing here keeps the two consistent.
     */
    private String xy_id;
    /**
     * Kept as text with no parsing or time zone handling here.
     */
    private String xy_create_time;
    private int xy_isdeleted;

    public IdBean getId() {
        return Id;
    }

    public void setId(IdBean Id) {
        this.Id = Id;
    }

    public int getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(int xy_uid) {
        this.xy_uid = xy_uid;
    }

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public double getXy_applay_money() {
        return xy_applay_money;
    }

    public void setXy_applay_money(double xy_applay_money) {
        this.xy_applay_money = xy_applay_money;
    }

    public int getXy_cash_state() {
        return xy_cash_state;
    }

    public void setXy_cash_state(int xy_cash_state) {
        this.xy_cash_state = xy_cash_state;
    }

    public String getXy_cash_name() {
        return xy_cash_name;
    }

    public void setXy_cash_name(String xy_cash_name) {
        this.xy_cash_name = xy_cash_name;
    }

    public String getXy_cash_type() {
        return xy_cash_type;
    }

    public void setXy_cash_type(String xy_cash_type) {
        this.xy_cash_type = xy_cash_type;
    }

    public String getXy_cash_account() {
        return xy_cash_account;
    }

    public void setXy_cash_account(String xy_cash_account) {
        this.xy_cash_account = xy_cash_account;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_create_time() {
        return xy_create_time;
    }

    public void setXy_create_time(String xy_create_time) {
        this.xy_create_time = xy_create_time;
    }

    public int getXy_isdeleted() {
        return xy_isdeleted;
    }

    public void setXy_isdeleted(int xy_isdeleted) {
        this.xy_isdeleted = xy_isdeleted;
    }

    /**
     * Nested value with four int parts and a text CreationTime, static so it can be built without
     * an enclosing ShareCashBean. Timestamp is an int, so a value above 2,147,483,647 cannot be
     * held.
     */
    public static class IdBean {

        private int Timestamp;
        private int Machine;
        private int Pid;
        private int Increment;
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

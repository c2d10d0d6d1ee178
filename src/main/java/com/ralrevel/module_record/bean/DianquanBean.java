/*
 * Holds one record as plain mutable fields, each read and written through a matching getter and
 * setter with no validation, conversion or side effect. No field depends on another, so they may
 * be set in any order. A field never set keeps the Java default, which is null for the Strings and
 * 0 for the int and long fields. The static nested IdBean is a separate holder of the same kind,
 * with five fields of its own.
 */
package com.ralrevel.module_record.bean;

public class DianquanBean {

    /**
     * Stored as text, while xy_uid and xy_gid below are ints.
     */
    private String xy_id;
    private int xy_uid;
    private String xy_uname;
    /**
     * A long, so values above the int limit of 2147483647 still fit.
     */
    private long xy_value;
    private String xy_get_type;
    private String xy_get_source;
    private String xy_type;
    private String xy_remark;
    private String xy_createtime;
    private String xy_operator;
    private int xy_gid;
    private String xy_gname;

    /**
     * Returns the stored value as is, which is null if it was never set.
     */
    public String getXy_get_source() {
        return xy_get_source;
    }

    public void setXy_get_source(String xy_get_source) {
        this.xy_get_source = xy_get_source;
    }
    public int getXy_gid() {
        return xy_gid;
    }

    public void setXy_gid(int xy_gid) {
        this.xy_gid = xy_gid;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public void setXy_gname(String xy_gname) {
        this.xy_gname = xy_gname;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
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

    public long getXy_value() {
        return xy_value;
    }

    public void setXy_value(long xy_value) {
        this.xy_value = xy_value;
    }

    public String getXy_get_type() {
        return xy_get_type;
    }

    public void setXy_get_type(String xy_get_type) {
        this.xy_get_type = xy_get_type;
    }

    public String getXy_type() {
        return xy_type;
    }

    public void setXy_type(String xy_type) {
        this.xy_type = xy_type;
    }

    public String getXy_remark() {
        return xy_remark;
    }

    public void setXy_remark(String xy_remark) {
        this.xy_remark = xy_remark;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    public String getXy_operator() {
        return xy_operator;
    }

    public void setXy_operator(String xy_operator) {
        this.xy_operator = xy_operator;
    }

    /**
     * Static, so an IdBean can be built on its own without an enclosing DianquanBean instance.
     */
    public static class IdBean {

        /**
         * An int, limited to the signed 32-bit range.
         */
        private int Timestamp;
        private int Machine;
        private int Pid;
        private int Increment;
        /**
         * Kept as a raw String, so no date format is checked when it is set.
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

/*
 * Holds one record as mutable fields with getters and setters that store and return values
 * unchanged, plus a nested IdBean kept by reference in the Id field. No setter validates its input
 * or touches another field, so any call order gives the same state, and unset fields stay null or
 * 0.
 */
package com.ralrevel.module_record.bean;

public class ShoucangBean {

    private String xy_id;
    private int xy_gid;
    private String xy_gname;
    /**
     * Stored as a String; nothing checks its form.
     */
    private String xy_img;
    /**
     * An int that defaults to 0 when never set; no range is enforced, so any int is accepted.
     */
    private int xy_state;
    private int xy_uid;
    private String xy_uname;
    private String xy_createtime;
    /**
     * Capitalised field; null until setId stores an IdBean, which getId then returns by reference.
     */
    private IdBean Id;

    public IdBean getId() {
        return Id;
    }

    public void setId(IdBean id) {
        // Assigns without this, because the parameter id and the field Id differ in case.
        Id = id;
    }

    public String getXy_id() {
        return xy_id;
    }

    public void setXy_id(String xy_id) {
        this.xy_id = xy_id;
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

    public String getXy_img() {
        return xy_img;
    }

    public void setXy_img(String xy_img) {
        this.xy_img = xy_img;
    }

    public int getXy_state() {
        return xy_state;
    }

    public void setXy_state(int xy_state) {
        this.xy_state = xy_state;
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

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    /**
     * Static, so it can be created without a ShoucangBean; its int fields start at 0 and
     * CreationTime at null.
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

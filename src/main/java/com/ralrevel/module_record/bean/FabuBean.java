/*
 * Holds one record as mutable fields with plain getters and setters that store and return values
 * unchanged, plus a nested IdBean held by reference in the Id field. Unset fields stay null or 0,
 * so Id is null until setId is given an object. Nothing checks or relates the fields, so any order
 * of setter calls gives the same state.
 */
package com.ralrevel.module_record.bean;

public class FabuBean {

    private String xy_id;
    private int xy_gid;
    private String xy_gname;
    private String  xy_img;
    private String xy_msg;
    private int xy_uid;
    private String xy_uname;
    /**
     * Typed as Object, so any value can be set, and a caller must check the runtime type of what
     * the getter returns before casting it.
     */
    private Object xy_userface;
    /**
     * An int that defaults to 0 when never set.
     */
    private int xy_isdel;
    private String xy_createtime;
    /**
     * Named with a capital letter, unlike the other fields, and exposed through getId and setId.
     */
    private IdBean Id;

    public IdBean getId() {
        return Id;
    }

    public void setId(IdBean id) {
        // No this prefix is needed, because the parameter is id and the field is Id, two distinct
        // names.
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

    public String getXy_msg() {
        return xy_msg;
    }

    public void setXy_msg(String xy_msg) {
        this.xy_msg = xy_msg;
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

    public Object getXy_userface() {
        return xy_userface;
    }

    public void setXy_userface(Object xy_userface) {
        this.xy_userface = xy_userface;
    }

    public int getXy_isdel() {
        return xy_isdel;
    }

    public void setXy_isdel(int xy_isdel) {
        this.xy_isdel = xy_isdel;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public void setXy_createtime(String xy_createtime) {
        this.xy_createtime = xy_createtime;
    }

    /**
     * Static, so it can be created without a FabuBean; setId stores the given instance by
     * reference, so later changes to it show through getId.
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

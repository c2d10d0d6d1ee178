/*
 * Models one user's task record: user and role fields, a payment amount, game links and times,
 * plus a nested XyTaskBean holding the full task the record refers to. XyTaskBean repeats the task
 * fields found in SelectedTaskBean and has its own nested IdBeanX and XyTaskInfosBean, so the data
 * nests three levels deep: the record, then its task, then the task's sub-item list. Every member
 * is a plain getter or setter, and each class has only the implicit no-argument constructor. Unset
 * strings, lists and nested objects are therefore null, and numbers are 0.
 */
package com.ralrevel.module_play.bean;

import java.util.List;

public class TaskDetailBean {

    /**
     * Outer identifier, typed as this file's IdBean. The inner task uses IdBeanX, which has the
     * same members but is a separate class, so one cannot be assigned to the other.
     */
    private IdBean Id;
    /**
     * The record's xy_id is a long, whereas the nested task's xy_id is an int. Copying this one
     * into the task needs a narrowing cast that keeps only the low 32 bits, so 4294967297L becomes
     * 1.
     */
    private long xy_id;
    /**
     * Unlike the numeric ids, the user id is a string, stored and returned as given.
     */
    private String xy_uid;
    private String xy_uname;
    /**
     * Status of this user's attempt, separate from xy_task_status on the nested task. The two are
     * set independently, and nothing keeps them consistent.
     */
    private int xy_user_task_status;
    private String xy_rname;
    private String xy_rlevel;
    /**
     * The payment amount is a double, so 0.1 + 0.2 is held as 0.30000000000000004. Code that shows
     * or compares money has to round or format it rather than test exact equality.
     */
    private double xy_pay_money;
    private String xy_game_type;
    /**
     * The record carries its own android, ios and play uris as strings. The nested task has uris
     * with the same names, and getters on the two levels can return different values.
     */
    private String xy_android_uri;
    private String xy_ios_uri;
    private String xy_play_uri;
    /**
     * The nested task object is null until setXy_task is called. A chained call such as
     * getXy_task().getXy_task_name() throws NullPointerException unless a task has been set.
     */
    private XyTaskBean xy_task;
    /**
     * Creation and update times are raw strings, stored and returned without parsing.
     */
    private String xy_create;
    private String xy_update_time;

    public IdBean getId() {
        return Id;
    }

    public void setId(IdBean Id) {
        this.Id = Id;
    }

    public long getXy_id() {
        return xy_id;
    }

    public void setXy_id(long xy_id) {
        this.xy_id = xy_id;
    }

    public String getXy_uid() {
        return xy_uid;
    }

    public void setXy_uid(String xy_uid) {
        this.xy_uid = xy_uid;
    }

    public String getXy_uname() {
        return xy_uname;
    }

    public void setXy_uname(String xy_uname) {
        this.xy_uname = xy_uname;
    }

    public int getXy_user_task_status() {
        return xy_user_task_status;
    }

    public void setXy_user_task_status(int xy_user_task_status) {
        this.xy_user_task_status = xy_user_task_status;
    }

    public String getXy_rname() {
        return xy_rname;
    }

    public void setXy_rname(String xy_rname) {
        this.xy_rname = xy_rname;
    }

    public String getXy_rlevel() {
        return xy_rlevel;
    }

    public void setXy_rlevel(String xy_rlevel) {
        this.xy_rlevel = xy_rlevel;
    }

    public double getXy_pay_money() {
        return xy_pay_money;
    }

    public void setXy_pay_money(double xy_pay_money) {
        this.xy_pay_money = xy_pay_money;
    }

    public String getXy_game_type() {
        return xy_game_type;
    }

    public void setXy_game_type(String xy_game_type) {
        this.xy_game_type = xy_game_type;
    }

    public String getXy_android_uri() {
        return xy_android_uri;
    }

    public void setXy_android_uri(String xy_android_uri) {
        this.xy_android_uri = xy_android_uri;
    }

    public String getXy_ios_uri() {
        return xy_ios_uri;
    }

    public void setXy_ios_uri(String xy_ios_uri) {
        this.xy_ios_uri = xy_ios_uri;
    }

    public String getXy_play_uri() {
        return xy_play_uri;
    }

    public void setXy_play_uri(String xy_play_uri) {
        this.xy_play_uri = xy_play_uri;
    }

    public XyTaskBean getXy_task() {
        return xy_task;
    }

    public void setXy_task(XyTaskBean xy_task) {
        this.xy_task = xy_task;
    }

    public String getXy_create() {
        return xy_create;
    }

    public void setXy_create(String xy_create) {
        this.xy_create = xy_create;
    }

    public String getXy_update_time() {
        return xy_update_time;
    }

    public void setXy_update_time(String xy_update_time) {
        this.xy_update_time = xy_update_time;
    }

    /**
     * Identifier of the record itself: four int parts and a creation-time string, each set
     * independently with no check that they agree.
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

    /**
     * The full task definition attached to a record. Its fields match SelectedTaskBean except that
     * xy_play_uri is a String here rather than an Object. Its nested IdBeanX and XyTaskInfosBean
     * are separate classes from those in SelectedTaskBean, so moving data between the two task
     * types means copying field by field.
     */
    public static class XyTaskBean {

        private IdBeanX Id;
        private int xy_id;
        private String xy_task_name;
        private String xy_task_description;
        private String xy_mobile_buttom_img;
        private String xy_pc_buttom_img;
        private String xy_detail_img;
        private int xy_gid;
        private String xy_gname;
        private String xy_gtype;
        private String xy_android_uri;
        private String xy_ios_uri;
        /**
         * A String here, so getXy_play_uri needs no cast, unlike the Object-typed field in
         * SelectedTaskBean.
         */
        private String xy_play_uri;
        private int xy_sid;
        private String xy_sname;
        /**
         * Start and end are raw strings. Comparing them as text orders them as dates only if both
         * use the same fixed-width format, so parse them before any time check.
         */
        private String xy_task_start;
        private String xy_task_end;
        /**
         * Consume, range, count, remaining and index are independent ints. Nothing here links
         * remaining to count or rejects negative values.
         */
        private int xy_task_consume;
        private int xy_task_range;
        private int xy_task_count;
        private int xy_task_remaining;
        private int xy_task_index;
        private int xy_task_status;
        private String xy_create;
        /**
         * The sub-item list is held by reference: setXy_task_infos stores the given list and
         * getXy_task_infos returns that same object, so edits made through the getter change this
         * task. A list that was never set is null, not empty, so check for null before iterating.
         */
        private List<XyTaskInfosBean> xy_task_infos;

        public IdBeanX getId() {
            return Id;
        }

        public void setId(IdBeanX Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public String getXy_task_name() {
            return xy_task_name;
        }

        public void setXy_task_name(String xy_task_name) {
            this.xy_task_name = xy_task_name;
        }

        public String getXy_task_description() {
            return xy_task_description;
        }

        public void setXy_task_description(String xy_task_description) {
            this.xy_task_description = xy_task_description;
        }

        public String getXy_mobile_buttom_img() {
            return xy_mobile_buttom_img;
        }

        public void setXy_mobile_buttom_img(String xy_mobile_buttom_img) {
            this.xy_mobile_buttom_img = xy_mobile_buttom_img;
        }

        public String getXy_pc_buttom_img() {
            return xy_pc_buttom_img;
        }

        public void setXy_pc_buttom_img(String xy_pc_buttom_img) {
            this.xy_pc_buttom_img = xy_pc_buttom_img;
        }

        public String getXy_detail_img() {
            return xy_detail_img;
        }

        public void setXy_detail_img(String xy_detail_img) {
            this.xy_detail_img = xy_detail_img;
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

        public String getXy_gtype() {
            return xy_gtype;
        }

        public void setXy_gtype(String xy_gtype) {
            this.xy_gtype = xy_gtype;
        }

        public String getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(String xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public String getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(String xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public String getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(String xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
        }

        public int getXy_sid() {
            return xy_sid;
        }

        public void setXy_sid(int xy_sid) {
            this.xy_sid = xy_sid;
        }

        public String getXy_sname() {
            return xy_sname;
        }

        public void setXy_sname(String xy_sname) {
            this.xy_sname = xy_sname;
        }

        public String getXy_task_start() {
            return xy_task_start;
        }

        public void setXy_task_start(String xy_task_start) {
            this.xy_task_start = xy_task_start;
        }

        public String getXy_task_end() {
            return xy_task_end;
        }

        public void setXy_task_end(String xy_task_end) {
            this.xy_task_end = xy_task_end;
        }

        public int getXy_task_consume() {
            return xy_task_consume;
        }

        public void setXy_task_consume(int xy_task_consume) {
            this.xy_task_consume = xy_task_consume;
        }

        public int getXy_task_range() {
            return xy_task_range;
        }

        public void setXy_task_range(int xy_task_range) {
            this.xy_task_range = xy_task_range;
        }

        public int getXy_task_count() {
            return xy_task_count;
        }

        public void setXy_task_count(int xy_task_count) {
            this.xy_task_count = xy_task_count;
        }

        public int getXy_task_remaining() {
            return xy_task_remaining;
        }

        public void setXy_task_remaining(int xy_task_remaining) {
            this.xy_task_remaining = xy_task_remaining;
        }

        public int getXy_task_index() {
            return xy_task_index;
        }

        public void setXy_task_index(int xy_task_index) {
            this.xy_task_index = xy_task_index;
        }

        public int getXy_task_status() {
            return xy_task_status;
        }

        public void setXy_task_status(int xy_task_status) {
            this.xy_task_status = xy_task_status;
        }

        public String getXy_create() {
            return xy_create;
        }

        public void setXy_create(String xy_create) {
            this.xy_create = xy_create;
        }

        public List<XyTaskInfosBean> getXy_task_infos() {
            return xy_task_infos;
        }

        public void setXy_task_infos(List<XyTaskInfosBean> xy_task_infos) {
            this.xy_task_infos = xy_task_infos;
        }

        /**
         * Task-level identifier with the same five members as TaskDetailBean.IdBean. It is a
         * separate class, so a value of one type cannot be assigned to the other.
         */
        public static class IdBeanX {

            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;
            /**
             * The creation time is a string beside the int Timestamp, and the two are never
             * checked against each other.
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

        /**
         * One sub-item of the nested task, with the same members as
         * SelectedTaskBean.XyTaskInfosBean. The two are distinct classes, so a List of one is not
         * a List of the other.
         */
        public static class XyTaskInfosBean {

            private int xy_id;
            private int xy_task_type;
            /**
             * Completion value as a string, stored exactly as given.
             */
            private String xy_task_complate;
            private int xy_reward_type;
            /**
             * Reward amount as an int, read together with xy_reward_type. Neither value is checked
             * here, so any int is accepted.
             */
            private int xy_reward;
            private int xy_status;
            /**
             * Status of this sub-item alone, independent of the task's xy_task_status and the
             * record's xy_user_task_status.
             */
            private String xy_reward_time;

            public int getXy_id() {
                return xy_id;
            }

            public void setXy_id(int xy_id) {
                this.xy_id = xy_id;
            }

            public int getXy_task_type() {
                return xy_task_type;
            }

            public void setXy_task_type(int xy_task_type) {
                this.xy_task_type = xy_task_type;
            }

            public String getXy_task_complate() {
                return xy_task_complate;
            }

            public void setXy_task_complate(String xy_task_complate) {
                this.xy_task_complate = xy_task_complate;
            }

            public int getXy_reward_type() {
                return xy_reward_type;
            }

            public void setXy_reward_type(int xy_reward_type) {
                this.xy_reward_type = xy_reward_type;
            }

            public int getXy_reward() {
                return xy_reward;
            }

            public void setXy_reward(int xy_reward) {
                this.xy_reward = xy_reward;
            }

            public int getXy_status() {
                return xy_status;
            }

            public void setXy_status(int xy_status) {
                this.xy_status = xy_status;
            }

            public String getXy_reward_time() {
                return xy_reward_time;
            }

            public void setXy_reward_time(String xy_reward_time) {
                this.xy_reward_time = xy_reward_time;
            }
        }
    }
}

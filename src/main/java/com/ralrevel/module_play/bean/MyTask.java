/*
 * Holds four lists of records and their nested detail objects as plain mutable data, with no logic
 * beyond reading and writing fields. A MyTask owns one list per outer record class. Each record
 * carries an identifier object, a nested task object and scalar fields, and each task object
 * carries its own identifier object and a list of info entries. Every accessor is a bare get or
 * set: nothing validates, copies, converts or defaults a value, so unset references stay null and
 * unset ints stay 0. Callers fill an instance through the setters and read it back through the
 * getters, in any order.
 */
package com.ralrevel.module_play.bean;

import java.util.List;

/**
 * The four outer record classes nested below declare the same fields with the same types, but each
 * is a separate type. An element taken from one list cannot be added to another list; the caller
 * has to build a new object of the target class and copy each field across.
 */
public class MyTask {

    /**
     * Null until setConduct is called, because the field is never initialised here. A freshly
     * constructed MyTask therefore returns null, not an empty list, from getConduct.
     */
    private List<ConductBean> conduct;
    /**
     * The element type is OverBean, not ConductBean, even though both declare identical fields, so
     * the compiler rejects a list of one where the other is expected.
     */
    private List<OverBean> over;
    /**
     * Like the other three lists, this holds whatever reference the setter last received,
     * including null or a list containing null elements, since nothing here inspects the contents.
     */
    private List<ExpiredBean> expired;
    /**
     * The fourth list of the record set. Its order, size and duplicates are whatever the caller
     * supplied, because no method here sorts, trims or deduplicates.
     */
    private List<UnderBean> under;

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * what every later getConduct call sees.
     */
    public List<ConductBean> getConduct() {
        return conduct;
    }

    /**
     * Keeps the given reference without copying it. If the caller later modifies its own list, the
     * change is visible through this object too. Passing null clears the field.
     */
    public void setConduct(List<ConductBean> conduct) {
        this.conduct = conduct;
    }

    /**
     * Hands back the same list object that setOver stored, or null if none was stored.
     */
    public List<OverBean> getOver() {
        return over;
    }

    /**
     * Replaces any earlier list as a whole. The previous list is neither merged nor cleared; this
     * object simply no longer refers to it.
     */
    public void setOver(List<OverBean> over) {
        this.over = over;
    }

    /**
     * Callers iterating the result must test for null first. For example, a MyTask on which only
     * setConduct was called returns null here.
     */
    public List<ExpiredBean> getExpired() {
        return expired;
    }

    /**
     * Accepts any List implementation, including an unmodifiable one. In that case an add on the
     * list returned by getExpired fails inside that list, not in this class.
     */
    public void setExpired(List<ExpiredBean> expired) {
        this.expired = expired;
    }

    /**
     * Plain read of the field, with no fallback value.
     */
    public List<UnderBean> getUnder() {
        return under;
    }

    /**
     * The last setter of the top-level object. Calling the four setters in any order gives the
     * same final state, since none of them reads another field.
     */
    public void setUnder(List<UnderBean> under) {
        this.under = under;
    }

    /**
     * Record class for the conduct list. Its nested IdBean and XyTaskBean are its own types,
     * distinct from the classes with the same simple names nested in OverBean, ExpiredBean and
     * UnderBean, so references to them must be qualified, as in ConductBean.IdBean.
     */
    public static class ConductBean {
        /**
         * The field name begins with a capital letter while its accessors are getId and setId.
         * Code that works on fields by name, such as reflection, sees Id, while code that goes
         * through bean accessors sees the property id.
         */
        private IdBean Id;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0. Its range is that of a 32-bit signed int.
         */
        private int xy_id;
        /**
         * Nested task object of type ConductBean.XyTaskBean. It is null until setXy_task is
         * called, so a chained call such as getXy_task().getXy_task_name() needs a null check on
         * the first result.
         */
        private XyTaskBean xy_task;
        /**
         * An int like xy_id, reading 0 when it was never set.
         */
        private int xy_uid;
        /**
         * Stored as given, with no trimming or empty check, so an empty string and null remain two
         * different states.
         */
        private String xy_uname;
        /**
         * A plain int with no range check, so any value, negatives included, is stored and
         * returned unchanged.
         */
        private int xy_user_task_status;
        /**
         * Declared as Object, so it accepts a value of any type. Readers must check the runtime
         * type before casting, because a cast to the wrong type throws ClassCastException in the
         * caller.
         */
        private Object xy_rname;
        /**
         * Typed Object like xy_rname, and nothing here restricts what is stored.
         */
        private Object xy_rlevel;
        /**
         * A primitive int, so it holds whole numbers only: a value of 12 is stored and returned as
         * 12. Sums that callers compute over many records can exceed the int range and wrap
         * around.
         */
        private int xy_pay_money;
        /**
         * Object-typed like the other loosely typed fields of this record.
         */
        private Object xy_game_type;
        /**
         * Typed Object here, while the nested task's field of the same name is a String. Getting
         * text from this one needs a type check or String.valueOf, which yields the four
         * characters null for a null reference.
         */
        private Object xy_android_uri;
        private Object xy_ios_uri;
        /**
         * The third Object-typed field in this group; setXy_play_uri stores it without any format
         * check.
         */
        private Object xy_play_uri;
        /**
         * Kept as a String, so no date parsing or time zone handling happens here. Comparing two
         * records by these strings orders them lexically, which matches chronological order only
         * if their format makes the two agree.
         */
        private String xy_create;
        /**
         * Independent of xy_create; setting one leaves the other untouched.
         */
        private String xy_update_time;

        /**
         * Returns the stored ConductBean.IdBean reference, or null when none was set. The returned
         * object is shared, so changing its fields changes this record's identifier.
         */
        public IdBean getId() {
            return Id;
        }

        /**
         * Accepts only ConductBean.IdBean. Passing an OverBean.IdBean holding the same values does
         * not compile.
         */
        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public XyTaskBean getXy_task() {
            return xy_task;
        }

        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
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

        /**
         * Returns exactly the stored int, with no mapping to named states.
         */
        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        /**
         * The return type is Object, so the caller decides how to read it. If a String was stored,
         * a cast to String works; if an Integer was stored, the same cast throws.
         */
        public Object getXy_rname() {
            return xy_rname;
        }

        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        /**
         * Returns the int as stored; a record on which the setter was never called yields 0.
         */
        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
        }

        /**
         * Returns the String unchanged, possibly null.
         */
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
         * Identifier holder for a conduct record, made of four ints and a String. It does not
         * override equals or hashCode, so two instances with equal field values are not equal
         * under equals and do not match each other as map keys.
         */
        public static class IdBean {
            /**
             * Stored as a 32-bit int, so values outside that range cannot be held here.
             */
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;
            /**
             * Set independently of the four int fields; no method here derives any field from
             * another.
             */
            private String CreationTime;

            /**
             * Returns the int as stored, or 0 if it was never set.
             */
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

            /**
             * Plain read of the stored int; only setIncrement changes it.
             */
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
         * Task detail object embedded in a conduct record, with scalar fields, its own IdBeanX
         * identifier and a list of info entries. It is a different class from the XyTaskBean
         * classes nested in the other three records, even though their fields are identical.
         */
        public static class XyTaskBean {
            /**
             * Typed IdBeanX rather than IdBean. IdBeanX is a separate class with the same five
             * fields, so the enclosing record's identifier object cannot be stored here directly.
             */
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
            /**
             * A String here, unlike the Object-typed field of the same name on the enclosing
             * record. They are separate fields, and setting one leaves the other unchanged.
             */
            private String xy_android_uri;
            private String xy_ios_uri;
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            /**
             * Start and end are both Strings, and nothing here checks how one relates to the
             * other.
             */
            private String xy_task_start;
            private String xy_task_end;
            /**
             * The int fields from here through xy_task_status are independent, because no setter
             * recomputes one from another. For example, setXy_task_count(10) leaves
             * xy_task_remaining at whatever value it held before.
             */
            private int xy_task_consume;
            private int xy_task_range;
            private int xy_task_count;
            private int xy_task_remaining;
            private int xy_task_index;
            /**
             * Separate from the enclosing record's xy_user_task_status, so the two can hold
             * different values at the same time.
             */
            private int xy_task_status;
            private String xy_create;
            /**
             * This task's info entries, null until set. The element type is the nested class
             * ConductBean.XyTaskBean.XyTaskInfosBean.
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

            /**
             * Returns the stored list itself, so appending to it adds entries to this task.
             */
            public List<XyTaskInfosBean> getXy_task_infos() {
                return xy_task_infos;
            }

            public void setXy_task_infos(List<XyTaskInfosBean> xy_task_infos) {
                this.xy_task_infos = xy_task_infos;
            }

            /**
             * Has the same five fields as ConductBean.IdBean but is a different class. Converting
             * between them means copying field by field: create a new IdBeanX, call
             * setTimestamp(id.getTimestamp()), and do the same for Machine, Pid, Increment and
             * CreationTime.
             */
            public static class IdBeanX {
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
             * One entry of a task's info list: five ints and two Strings with plain accessors. It
             * holds no reference back to the task that contains it, so code holding only an entry
             * cannot reach its parent.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                /**
                 * Kept as a String, while the neighbouring type, reward and status fields are
                 * ints; no parsing happens here.
                 */
                private String xy_task_complate;
                private int xy_reward_type;
                /**
                 * A plain int. Any arithmetic over several entries, such as a total across a list,
                 * happens outside this class and is bounded by int range.
                 */
                private int xy_reward;
                private int xy_status;
                /**
                 * A String that stays null when unset.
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

                /**
                 * The last accessor of the conduct record's nested classes. The next three record
                 * classes repeat the same structure under their own names.
                 */
                public void setXy_reward_time(String xy_reward_time) {
                    this.xy_reward_time = xy_reward_time;
                }
            }
        }
    }

    /**
     * Record class for the over list, field for field the same as ConductBean. Its nested IdBean
     * and XyTaskBean are types belonging to OverBean.
     */
    public static class OverBean {
        private IdBean Id;
        private int xy_id;
        /**
         * Must be an OverBean.XyTaskBean. A ConductBean.XyTaskBean has the same shape but is a
         * different type and is rejected by the compiler.
         */
        private XyTaskBean xy_task;
        private int xy_uid;
        private String xy_uname;
        private int xy_user_task_status;
        private Object xy_rname;
        private Object xy_rlevel;
        /**
         * Same int behaviour as in the conduct record: 0 when unset and whole numbers only.
         */
        private int xy_pay_money;
        private Object xy_game_type;
        private Object xy_android_uri;
        private Object xy_ios_uri;
        private Object xy_play_uri;
        private String xy_create;
        private String xy_update_time;

        /**
         * Returns the shared identifier object, not a copy, so field changes made through it are
         * seen by this record.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public XyTaskBean getXy_task() {
            return xy_task;
        }

        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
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

        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        public Object getXy_rname() {
            return xy_rname;
        }

        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        /**
         * The return type is Object; check the runtime type before using the value as text or a
         * number.
         */
        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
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
         * OverBean's identifier class. Without an equals override, equals compares references just
         * as == does.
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
         * Task object for over records. Its setters affect only this instance and no task object
         * reachable from another list, even one holding the same xy_id.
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
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            private String xy_task_start;
            private String xy_task_end;
            private int xy_task_consume;
            private int xy_task_range;
            private int xy_task_count;
            private int xy_task_remaining;
            private int xy_task_index;
            private int xy_task_status;
            private String xy_create;
            /**
             * Null until setXy_task_infos is called. An empty list and null are distinct states
             * that the caller must handle separately.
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
             * OverBean's task identifier class. It is separate from OverBean.IdBean, so the record
             * identifier and the task identifier are not interchangeable.
             */
            public static class IdBeanX {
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
             * Info entry class for over tasks. It matches the conduct version field for field but
             * cannot be placed in a conduct task's list.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                private String xy_task_complate;
                private int xy_reward_type;
                private int xy_reward;
                private int xy_status;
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

                /**
                 * Returns the stored String, or null if it was never set.
                 */
                public String getXy_reward_time() {
                    return xy_reward_time;
                }

                public void setXy_reward_time(String xy_reward_time) {
                    this.xy_reward_time = xy_reward_time;
                }
            }
        }
    }

    /**
     * Record class for the expired list, with the same fields and accessors as ConductBean and
     * OverBean, and nested types of its own.
     */
    public static class ExpiredBean {
        private IdBean Id;
        private int xy_id;
        /**
         * Null until setXy_task is called. Reading any task field requires a non-null value here
         * first.
         */
        private XyTaskBean xy_task;
        private int xy_uid;
        private String xy_uname;
        private int xy_user_task_status;
        private Object xy_rname;
        private Object xy_rlevel;
        /**
         * An unset value reads as 0, which looks the same as an explicitly stored 0.
         */
        private int xy_pay_money;
        private Object xy_game_type;
        private Object xy_android_uri;
        private Object xy_ios_uri;
        private Object xy_play_uri;
        private String xy_create;
        private String xy_update_time;

        /**
         * Returns the identifier reference as stored, or null.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public XyTaskBean getXy_task() {
            return xy_task;
        }

        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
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

        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        public Object getXy_rname() {
            return xy_rname;
        }

        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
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
         * ExpiredBean's identifier class. Like the others it has no equality override, so
         * deduplicating records by identifier requires comparing the five fields directly.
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
         * Task detail class for expired records. Its scalar fields, identifier and info list
         * behave exactly as in the conduct version.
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
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            private String xy_task_start;
            private String xy_task_end;
            /**
             * A plain int with no bounds, stored and returned unchanged.
             */
            private int xy_task_consume;
            private int xy_task_range;
            private int xy_task_count;
            private int xy_task_remaining;
            private int xy_task_index;
            private int xy_task_status;
            private String xy_create;
            /**
             * The info list, referenced and not copied. Modifying the caller's list after
             * setXy_task_infos changes this task's entries.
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
             * ExpiredBean's task identifier class, with the same five fields as the other IdBeanX
             * classes.
             */
            public static class IdBeanX {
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
             * Info entry class for expired tasks; each accessor simply reads or writes its own
             * field.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                private String xy_task_complate;
                private int xy_reward_type;
                private int xy_reward;
                private int xy_status;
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

                /**
                 * Returns the int as stored, 0 when unset.
                 */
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

    /**
     * Record class for the under list, the fourth with this identical field layout. Its nested
     * types belong to UnderBean alone.
     */
    public static class UnderBean {
        private IdBean Id;
        private int xy_id;
        /**
         * Typed UnderBean.XyTaskBean, so a task object from any of the other three records cannot
         * be assigned here.
         */
        private XyTaskBean xy_task;
        private int xy_uid;
        private String xy_uname;
        private int xy_user_task_status;
        private Object xy_rname;
        private Object xy_rlevel;
        private int xy_pay_money;
        private Object xy_game_type;
        private Object xy_android_uri;
        private Object xy_ios_uri;
        private Object xy_play_uri;
        private String xy_create;
        private String xy_update_time;

        /**
         * Returns the stored UnderBean.IdBean, or null when unset.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public XyTaskBean getXy_task() {
            return xy_task;
        }

        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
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

        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        public Object getXy_rname() {
            return xy_rname;
        }

        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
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
         * UnderBean's identifier class, holding four ints and a String with no derived values.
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
         * Task detail class for under records, holding the same scalar fields, IdBeanX identifier
         * and info list as the other three task classes.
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
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            private String xy_task_start;
            private String xy_task_end;
            private int xy_task_consume;
            private int xy_task_range;
            private int xy_task_count;
            private int xy_task_remaining;
            private int xy_task_index;
            /**
             * Stored and returned unchanged. It is independent of xy_task_remaining, xy_task_count
             * and the other int fields.
             */
            private int xy_task_status;
            private String xy_create;
            /**
             * Null until set, and may hold duplicates or null elements, because nothing here
             * checks the list.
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

            /**
             * Returns the int as stored, with no normalisation.
             */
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
             * UnderBean's task identifier class, whose values are copied between identifier types
             * only field by field.
             */
            public static class IdBeanX {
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
             * Info entry class for under tasks, the last nested type. Like every other class in
             * this file, it holds data only.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                private String xy_task_complate;
                private int xy_reward_type;
                private int xy_reward;
                private int xy_status;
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

                /**
                 * Returns the stored int, 0 when unset.
                 */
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

                /**
                 * Overwrites the previous value; passing null clears it.
                 */
                public void setXy_reward_time(String xy_reward_time) {
                    this.xy_reward_time = xy_reward_time;
                }
            }
        }
    }
}

package com.ralrevel.module_small_manager.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One game of MinUserPage/GameList with the user's sub-accounts in it.
 */
public class ManagerListBean {
    private long gid;
    private String gname;
    private String icon;
    private List<UsersBean> users;

    public long getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public String getIcon() {
        return icon;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * A sub-account; parcelled to SmallNumberManagerActivity in the "smallList" extra.
     */
    public static class UsersBean implements Parcelable {
        private String uid;
        private String channel;
        private long gid;
        private String isdefault;
        private int isdel;//0正常 2锁定
        private String source;
        private String uname;

        protected UsersBean(Parcel in) {
            uid = in.readString();
            channel = in.readString();
            gid = in.readLong();
            isdefault = in.readString();
            isdel = in.readInt();
            source = in.readString();
            uname = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(channel);
            dest.writeLong(gid);
            dest.writeString(isdefault);
            dest.writeInt(isdel);
            dest.writeString(source);
            dest.writeString(uname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
            @Override
            public UsersBean createFromParcel(Parcel in) {
                return new UsersBean(in);
            }

            @Override
            public UsersBean[] newArray(int size) {
                return new UsersBean[size];
            }
        };

        public String getUid() {
            return uid;
        }

        public String getChannel() {
            return channel;
        }

        public long getGid() {
            return gid;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public int getIsdel() {
            return isdel;
        }

        public String getSource() {
            return source;
        }

        public String getUname() {
            return uname;
        }
    }
}

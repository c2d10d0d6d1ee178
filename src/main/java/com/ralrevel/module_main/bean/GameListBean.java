/*
 * Game list row that also travels between screens as a Parcelable: the Parcel constructor reads
 * back, in the same order, the twenty-one values writeToParcel writes, and CREATOR lets the
 * Android framework rebuild single objects and arrays. The three counters have setters so a
 * changed value can be stored on the same object, and downloading and info are set after loading
 * to carry local download state alongside the server data.
 */
package com.ralrevel.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrevel.lib_common.db.DownLoadFileInfo;

/**
 * One game of the game list (xy.get.box.game). Parcelable so the home pagers can hand slices to
 * GameFragment; downloading and info are local download state and are not parcelled.
 */
public class GameListBean implements Parcelable {

    /**
     * Field order here does not matter for parcelling; only the read and write sequences below
     * must agree.
     */
    private int id;
    private String name;
    private String content;
    private String gtheme;
    private String stype;
    private String type;
    private String image;
    private String image1;
    /**
     * image3 to image6 and info are public, so callers may read or assign them directly; of these
     * only image3 has a getter.
     */
    public String image3;
    public String image4;
    public String image5;
    public String image6;
    private String playurl;
    private String shareurl;
    private String gameflash;
    private String gameflashimg;
    private String glable;
    private String gpackagesize;
    private int gameislike;
    private int userlike;
    private int usercomment;
    /**
     * downloading defaults to false and info to null, and a bean rebuilt from a Parcel starts with
     * those defaults again.
     */
    private boolean downloading;
    public DownLoadFileInfo info;

    public GameListBean() {
    }

    /**
     * Reads one int, seventeen strings and three ints in the exact order writeToParcel wrote them;
     * Parcel values are positional, so a swapped or missing read shifts every later value into the
     * wrong field.
     */
    protected GameListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        content = in.readString();
        gtheme = in.readString();
        stype = in.readString();
        type = in.readString();
        image = in.readString();
        image1 = in.readString();
        image3 = in.readString();
        image4 = in.readString();
        image5 = in.readString();
        image6 = in.readString();
        playurl = in.readString();
        shareurl = in.readString();
        gameflash = in.readString();
        gameflashimg = in.readString();
        glable = in.readString();
        gpackagesize = in.readString();
        gameislike = in.readInt();
        userlike = in.readInt();
        usercomment = in.readInt();
    }

    /**
     * Any field added here must be written at the same position where the Parcel constructor reads
     * it, or reading back garbles everything after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(gtheme);
        dest.writeString(stype);
        dest.writeString(type);
        dest.writeString(image);
        dest.writeString(image1);
        dest.writeString(image3);
        dest.writeString(image4);
        dest.writeString(image5);
        dest.writeString(image6);
        dest.writeString(playurl);
        dest.writeString(shareurl);
        dest.writeString(gameflash);
        dest.writeString(gameflashimg);
        dest.writeString(glable);
        dest.writeString(gpackagesize);
        dest.writeInt(gameislike);
        dest.writeInt(userlike);
        dest.writeInt(usercomment);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameListBean> CREATOR = new Creator<GameListBean>() {
        @Override
        public GameListBean createFromParcel(Parcel in) {
            return new GameListBean(in);
        }

        @Override
        public GameListBean[] newArray(int size) {
            return new GameListBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getGtheme() {
        return gtheme;
    }

    public String getStype() {
        return stype;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage3() {
        return image3;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getGameflash() {
        return gameflash;
    }

    public String getGameflashimg() {
        return gameflashimg;
    }

    public String getGlable() {
        return glable;
    }

    public String getGpackagesize() {
        return gpackagesize;
    }

    public int getGameislike() {
        return gameislike;
    }

    public void setGameislike(int gameislike) {
        this.gameislike = gameislike;
    }

    public int getUserlike() {
        return userlike;
    }

    public void setUserlike(int userlike) {
        this.userlike = userlike;
    }

    public int getUsercomment() {
        return usercomment;
    }

    public void setUsercomment(int usercomment) {
        this.usercomment = usercomment;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Stores the flag only; nothing in this class reacts to the change.
     */
    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setInfo(DownLoadFileInfo info) {
        this.info = info;
    }
}

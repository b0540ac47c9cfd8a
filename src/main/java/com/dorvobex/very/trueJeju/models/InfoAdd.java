/*
 * Carries six public string fields as a plain value object that Android can pass between
 * components through a Parcel. writeToParcel and the protected Parcel constructor must handle the
 * fields in the same order, because Parcel strings carry no names; CREATOR is what the framework
 * calls to rebuild an instance.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoAdd implements Parcelable {
    /**
     * Every field is public and may be null; a null value survives a parcel round trip because
     * writeString and readString both accept null.
     */
    public String contentid;
    public String contenttypeid;
    public String fldgubun;
    public String infoname;
    public String infotext;
    public String serialnum;

    public InfoAdd() {
    }

    public InfoAdd(String contentid, String contenttypeid, String fldgubun, String infoname, String infotext, String serialnum) {
        this.contentid = contentid;
        this.contenttypeid = contenttypeid;
        this.fldgubun = fldgubun;
        this.infoname = infoname;
        this.infotext = infotext;
        this.serialnum = serialnum;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits here because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentid);
        dest.writeString(this.contenttypeid);
        dest.writeString(this.fldgubun);
        dest.writeString(this.infoname);
        dest.writeString(this.infotext);
        dest.writeString(this.serialnum);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, contentid first and serialnum last;
     * reordering either side silently shifts values into the wrong fields.
     */
    protected InfoAdd(Parcel in) {
        this.contentid = in.readString();
        this.contenttypeid = in.readString();
        this.fldgubun = in.readString();
        this.infoname = in.readString();
        this.infotext = in.readString();
        this.serialnum = in.readString();
    }
    public static final Creator<InfoAdd> CREATOR = new Creator<InfoAdd>() {
        @Override
        public InfoAdd createFromParcel(Parcel source) {
            return new InfoAdd(source);
        }

        @Override
        public InfoAdd[] newArray(int size) {
            return new InfoAdd[size];
        }
    };

    @Override
    public String toString() {
        return "InfoAdd{" +
                "contentid='" + contentid + '\'' +
                ", contenttypeid='" + contenttypeid + '\'' +
                ", fldgubun='" + fldgubun + '\'' +
                ", infoname='" + infoname + '\'' +
                ", infotext='" + infotext + '\'' +
                ", serialnum='" + serialnum + '\'' +
                '}';
    }
}

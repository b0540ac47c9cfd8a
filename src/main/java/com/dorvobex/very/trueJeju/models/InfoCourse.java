/*
 * Value object of eight public string fields that can be sent through a Parcel so it can be passed
 * between Android components. writeToParcel writes the fields in declaration order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR calls that constructor
 * when the framework unparcels. No field is checked or converted, so any of them may be null or
 * empty.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoCourse implements Parcelable {

    public String contentid;
    public String contenttypeid;
    public String subcontentid;
    public String subdetailalt;
    public String subdetailimg;
    public String subdetailoverview;
    public String subname;
    public String subnum;

    /**
     * Leaves every field null, for callers that assign the public fields directly afterwards.
     */
    public InfoCourse() {
    }

    public InfoCourse(String contentid, String contenttypeid, String subcontentid, String subdetailalt, String subdetailimg, String subdetailoverview, String subname, String subnum) {
        this.contentid = contentid;
        this.contenttypeid = contenttypeid;
        this.subcontentid = subcontentid;
        this.subdetailalt = subdetailalt;
        this.subdetailimg = subdetailimg;
        this.subdetailoverview = subdetailoverview;
        this.subname = subname;
        this.subnum = subnum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields from contentid through subnum must match the reads in the Parcel constructor
        // one for one; adding a field means adding it at the same position on both sides.
        dest.writeString(this.contentid);
        dest.writeString(this.contenttypeid);
        dest.writeString(this.subcontentid);
        dest.writeString(this.subdetailalt);
        dest.writeString(this.subdetailimg);
        dest.writeString(this.subdetailoverview);
        dest.writeString(this.subname);
        dest.writeString(this.subnum);
    }

    protected InfoCourse(Parcel in) {
        this.contentid = in.readString();
        this.contenttypeid = in.readString();
        this.subcontentid = in.readString();
        this.subdetailalt = in.readString();
        this.subdetailimg = in.readString();
        this.subdetailoverview = in.readString();
        this.subname = in.readString();
        this.subnum = in.readString();
    }

    public static final Parcelable.Creator<InfoCourse> CREATOR = new Parcelable.Creator<InfoCourse>() {
        @Override
        public InfoCourse createFromParcel(Parcel source) {
            return new InfoCourse(source);
        }

        @Override
        public InfoCourse[] newArray(int size) {
            // Returns an array of the requested length with every slot null; it does not create
            // any elements.
            return new InfoCourse[size];
        }
    };

    @Override
    public String toString() {
        // Wraps each value in single quotes so an empty string stays visible as '' and a null
        // field prints as 'null'.
        return "InfoCourse{" +
                "contentid='" + contentid + '\'' +
                ", contenttypeid='" + contenttypeid + '\'' +
                ", subcontentid='" + subcontentid + '\'' +
                ", subdetailalt='" + subdetailalt + '\'' +
                ", subdetailimg='" + subdetailimg + '\'' +
                ", subdetailoverview='" + subdetailoverview + '\'' +
                ", subname='" + subname + '\'' +
                ", subnum='" + subnum + '\'' +
                '}';
    }
}

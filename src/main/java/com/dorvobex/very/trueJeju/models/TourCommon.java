package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailCommon item; Gson fills it by field name. The detail screen shows its
 * overview.
 */
public class TourCommon implements Parcelable {
    private String contentid;
    private String contenttypeid;
    private String title;
    private String overview;
    private String homepage;
    private String tel;
    private String telname;
    private String addr1;
    private String addr2;
    private String zipcode;

    public TourCommon() {
    }

    public String getOverview() {
        return overview;
    }

    @Override
    public String toString() {
        return "TourCommon{" +
                "contentid='" + contentid + '\'' +
                ", contenttypeid='" + contenttypeid + '\'' +
                ", title='" + title + '\'' +
                ", homepage='" + homepage + '\'' +
                ", tel='" + tel + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourCommon(Parcel).
        dest.writeString(this.contentid);
        dest.writeString(this.contenttypeid);
        dest.writeString(this.title);
        dest.writeString(this.overview);
        dest.writeString(this.homepage);
        dest.writeString(this.tel);
        dest.writeString(this.telname);
        dest.writeString(this.addr1);
        dest.writeString(this.addr2);
        dest.writeString(this.zipcode);
    }

    protected TourCommon(Parcel in) {
        this.contentid = in.readString();
        this.contenttypeid = in.readString();
        this.title = in.readString();
        this.overview = in.readString();
        this.homepage = in.readString();
        this.tel = in.readString();
        this.telname = in.readString();
        this.addr1 = in.readString();
        this.addr2 = in.readString();
        this.zipcode = in.readString();
    }

    public static final Parcelable.Creator<TourCommon> CREATOR = new Parcelable.Creator<TourCommon>() {
        @Override
        public TourCommon createFromParcel(Parcel source) {return new TourCommon(source);}

        @Override
        public TourCommon[] newArray(int size) {return new TourCommon[size];}
    };
}

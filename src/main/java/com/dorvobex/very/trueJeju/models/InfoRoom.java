/*
 * Nineteen public string fields for one room record, with Parcelable support so the record can be
 * handed between Android components. Every value is kept as a raw string, including fields whose
 * names mention counts, sizes and fees, so nothing is parsed here and callers convert values
 * themselves. writeToParcel and the Parcel constructor walk the fields in one fixed order that
 * must stay identical. CREATOR rebuilds instances through that constructor, and the full
 * constructor takes the nineteen values in declaration order.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoRoom implements Parcelable {
    public String contentid;
    public String contenttypeid;
    /**
     * No value is validated, so any field may be null, empty or not numeric even where its name
     * suggests a number.
     */
    public String roomaircondition;
    public String roombasecount;
    public String roomcode;
    public String roomcook;
    public String roomcount;
    public String roomintro;
    public String roommaxcount;
    public String roomoffseasonminfee1;
    public String roomoffseasonminfee2;
    public String roompeakseasonminfee1;
    public String roompeakseasonminfee2;
    public String roomrefrigerator;
    public String roomsize1;
    public String roomsize2;
    public String roomtitle;
    public String roomtoiletries;
    public String roomtv;

    /**
     * All nineteen parameters are Strings, so the compiler cannot catch swapped arguments; pass
     * them in exact declaration order, for example roomoffseasonminfee1 before
     * roomoffseasonminfee2.
     */
    public InfoRoom(String contentid, String contenttypeid, String roomaircondition, String roombasecount,
                    String roomcode, String roomcook, String roomcount, String roomintro,
                    String roommaxcount, String roomoffseasonminfee1, String roomoffseasonminfee2,
                    String roompeakseasonminfee1, String roompeakseasonminfee2, String roomrefrigerator,
                    String roomsize1, String roomsize2, String roomtitle, String roomtoiletries,
                    String roomtv) {
        this.contentid = contentid;
        this.contenttypeid = contenttypeid;
        this.roomaircondition = roomaircondition;
        this.roombasecount = roombasecount;
        this.roomcode = roomcode;
        this.roomcook = roomcook;
        this.roomcount = roomcount;
        this.roomintro = roomintro;
        this.roommaxcount = roommaxcount;
        this.roomoffseasonminfee1 = roomoffseasonminfee1;
        this.roomoffseasonminfee2 = roomoffseasonminfee2;
        this.roompeakseasonminfee1 = roompeakseasonminfee1;
        this.roompeakseasonminfee2 = roompeakseasonminfee2;
        this.roomrefrigerator = roomrefrigerator;
        this.roomsize1 = roomsize1;
        this.roomsize2 = roomsize2;
        this.roomtitle = roomtitle;
        this.roomtoiletries = roomtoiletries;
        this.roomtv = roomtv;
    }
    /**
     * Leaves every field null, for callers that assign the public fields afterwards.
     */
    public InfoRoom(){}

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not needed for plain strings. Adding a field means appending a
        // writeString here and a matching readString in the Parcel constructor at the same
        // position.
        dest.writeString(this.contentid);
        dest.writeString(this.contenttypeid);
        dest.writeString(this.roomaircondition);
        dest.writeString(this.roombasecount);
        dest.writeString(this.roomcode);
        dest.writeString(this.roomcook);
        dest.writeString(this.roomcount);
        dest.writeString(this.roomintro);
        dest.writeString(this.roommaxcount);
        dest.writeString(this.roomoffseasonminfee1);
        dest.writeString(this.roomoffseasonminfee2);
        dest.writeString(this.roompeakseasonminfee1);
        dest.writeString(this.roompeakseasonminfee2);
        dest.writeString(this.roomrefrigerator);
        dest.writeString(this.roomsize1);
        dest.writeString(this.roomsize2);
        dest.writeString(this.roomtitle);
        dest.writeString(this.roomtoiletries);
        dest.writeString(this.roomtv);
    }

    /**
     * The parcel is consumed string by string, so the nineteenth read lands in roomtv only if
     * nothing above was skipped or reordered; one extra or missing read shifts every later field.
     */
    protected InfoRoom(Parcel in) {
        this.contentid = in.readString();
        this.contenttypeid = in.readString();
        this.roomaircondition = in.readString();
        this.roombasecount = in.readString();
        this.roomcode = in.readString();
        this.roomcook = in.readString();
        this.roomcount = in.readString();
        this.roomintro = in.readString();
        this.roommaxcount = in.readString();
        this.roomoffseasonminfee1 = in.readString();
        this.roomoffseasonminfee2 = in.readString();
        this.roompeakseasonminfee1 = in.readString();
        this.roompeakseasonminfee2 = in.readString();
        this.roomrefrigerator = in.readString();
        this.roomsize1 = in.readString();
        this.roomsize2 = in.readString();
        this.roomtitle = in.readString();
        this.roomtoiletries = in.readString();
        this.roomtv = in.readString();
    }

    /**
     * The framework uses this to rebuild InfoRoom instances and arrays when reading them from a
     * Parcel.
     */
    public static final Parcelable.Creator<InfoRoom> CREATOR = new Parcelable.Creator<InfoRoom>() {
        @Override
        public InfoRoom createFromParcel(Parcel source) {return new InfoRoom(source);}

        @Override
        public InfoRoom[] newArray(int size) {return new InfoRoom[size];}
    };

    @Override
    public String toString() {
        // Lists all nineteen fields in declaration order, each quoted, so a null field prints as
        // 'null' and an empty one as ''.
        return "InfoRoom{" +
                "contentid='" + contentid + '\'' +
                ", contenttypeid='" + contenttypeid + '\'' +
                ", roomaircondition='" + roomaircondition + '\'' +
                ", roombasecount='" + roombasecount + '\'' +
                ", roomcode='" + roomcode + '\'' +
                ", roomcook='" + roomcook + '\'' +
                ", roomcount='" + roomcount + '\'' +
                ", roomintro='" + roomintro + '\'' +
                ", roommaxcount='" + roommaxcount + '\'' +
                ", roomoffseasonminfee1='" + roomoffseasonminfee1 + '\'' +
                ", roomoffseasonminfee2='" + roomoffseasonminfee2 + '\'' +
                ", roompeakseasonminfee1='" + roompeakseasonminfee1 + '\'' +
                ", roompeakseasonminfee2='" + roompeakseasonminfee2 + '\'' +
                ", roomrefrigerator='" + roomrefrigerator + '\'' +
                ", roomsize1='" + roomsize1 + '\'' +
                ", roomsize2='" + roomsize2 + '\'' +
                ", roomtitle='" + roomtitle + '\'' +
                ", roomtoiletries='" + roomtoiletries + '\'' +
                ", roomtv='" + roomtv + '\'' +
                '}';
    }
}

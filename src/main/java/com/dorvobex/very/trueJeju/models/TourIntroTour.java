/*
 * Holds a sight's intro details as raw strings and carries them across components as a Parcelable.
 * This class adds getters and no setters. Its parcel form is the parent's part followed by 15
 * strings, written and read in the same fixed order. CREATOR rebuilds instances from a parcel.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a sight (content type 12); Gson fills it by field name.
 */
public class TourIntroTour extends TourIntroCommon {
    /**
     * Each value stays as received: counts, dates, seasons and times are not parsed, and heritage1
     * to heritage3 are three separate strings. A field absent from the source stays null.
     */
    private String accomcount;
    private String chkbabycarriage;
    private String chkcreditcard;
    private String chkpet;
    private String expagerange;
    private String expguide;
    private String heritage1;
    private String heritage2;
    private String heritage3;
    private String infocenter;
    private String opendate;
    private String parking;
    private String restdate;
    private String useseason;
    private String usetime;

    /**
     * Leaves every field of this class null; the Parcel constructor is the path for unparcelling.
     */
    public TourIntroTour() {
    }

    public String getAccomcount() {
        return accomcount;
    }

    public String getChkbabycarriage() {
        return chkbabycarriage;
    }

    public String getChkcreditcard() {
        return chkcreditcard;
    }

    public String getChkpet() {
        return chkpet;
    }

    public String getExpagerange() {
        return expagerange;
    }

    public String getExpguide() {
        return expguide;
    }

    public String getHeritage1() {
        return heritage1;
    }

    public String getHeritage2() {
        return heritage2;
    }

    public String getHeritage3() {
        return heritage3;
    }

    public String getInfocenter() {
        return infocenter;
    }

    public String getOpendate() {
        return opendate;
    }

    public String getParking() {
        return parking;
    }

    public String getRestdate() {
        return restdate;
    }

    public String getUseseason() {
        return useseason;
    }

    public String getUsetime() {
        return usetime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroTour(Parcel).
        super.writeToParcel(dest, flags);
        // Order from accomcount to usetime must stay identical to the reads in
        // TourIntroTour(Parcel); inserting a field on one side only makes every later read pick up
        // the wrong value.
        dest.writeString(this.accomcount);
        dest.writeString(this.chkbabycarriage);
        dest.writeString(this.chkcreditcard);
        dest.writeString(this.chkpet);
        dest.writeString(this.expagerange);
        dest.writeString(this.expguide);
        dest.writeString(this.heritage1);
        dest.writeString(this.heritage2);
        dest.writeString(this.heritage3);
        dest.writeString(this.infocenter);
        dest.writeString(this.opendate);
        dest.writeString(this.parking);
        dest.writeString(this.restdate);
        dest.writeString(this.useseason);
        dest.writeString(this.usetime);
    }

    /**
     * The parent's part is read first through super(in), matching super.writeToParcel.
     */
    protected TourIntroTour(Parcel in) {
        super(in);
        // Reads the 15 strings in write order; null values round-trip as null.
        this.accomcount = in.readString();
        this.chkbabycarriage = in.readString();
        this.chkcreditcard = in.readString();
        this.chkpet = in.readString();
        this.expagerange = in.readString();
        this.expguide = in.readString();
        this.heritage1 = in.readString();
        this.heritage2 = in.readString();
        this.heritage3 = in.readString();
        this.infocenter = in.readString();
        this.opendate = in.readString();
        this.parking = in.readString();
        this.restdate = in.readString();
        this.useseason = in.readString();
        this.usetime = in.readString();
    }

    /**
     * createFromParcel is how Android rebuilds a TourIntroTour from a parcel; newArray gives a
     * typed array of nulls.
     */
    public static final Parcelable.Creator<TourIntroTour> CREATOR = new Parcelable.Creator<TourIntroTour>() {
        @Override
        public TourIntroTour createFromParcel(Parcel source) {return new TourIntroTour(source);}

        @Override
        public TourIntroTour[] newArray(int size) {return new TourIntroTour[size];}
    };
}

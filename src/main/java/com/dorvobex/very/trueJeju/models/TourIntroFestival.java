/*
 * Carries a festival's detail fields as strings, added to those in TourIntroCommon, and moves them
 * through a Parcel. Parceling is layered: writeToParcel lets the superclass write its block and
 * then appends the eighteen fields here. The Parcel constructor reverses that with super(in)
 * followed by eighteen reads in the same order. CREATOR is how the platform rebuilds an instance
 * from that stream.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a festival or performance (content types 15 and 85); Gson fills it by field name.
 */
public class TourIntroFestival extends TourIntroCommon {
    private String agelimit;
    private String bookingplace;
    private String discountinfofestival;
    private String eventenddate;
    private String eventhomepage;
    private String eventplace;
    private String eventstartdate;
    private String festivalgrade;
    private String placeinfo;
    private String playtime;
    private String program;
    private String spendtimefestival;
    private String sponsor1;
    private String sponsor1tel;
    private String sponsor2;
    private String sponsor2tel;
    private String subevent;
    private String usetimefestival;

    /**
     * Gson uses this no-arg constructor, and any key absent from the JSON leaves its field null.
     */
    public TourIntroFestival() {
    }

    /**
     * Every getter returns the stored string unchanged, and that string may be null or empty.
     */
    public String getAgelimit() {
        return agelimit;
    }

    public String getBookingplace() {
        return bookingplace;
    }

    public String getDiscountinfofestival() {
        return discountinfofestival;
    }

    /**
     * The event dates are kept as the raw strings received; nothing here parses or checks them.
     */
    public String getEventenddate() {
        return eventenddate;
    }

    public String getEventhomepage() {
        return eventhomepage;
    }

    public String getEventplace() {
        return eventplace;
    }

    public String getEventstartdate() {
        return eventstartdate;
    }

    public String getFestivalgrade() {
        return festivalgrade;
    }

    public String getPlaceinfo() {
        return placeinfo;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getProgram() {
        return program;
    }

    public String getSpendtimefestival() {
        return spendtimefestival;
    }

    public String getSponsor1() {
        return sponsor1;
    }

    public String getSponsor1tel() {
        return sponsor1tel;
    }

    public String getSponsor2() {
        return sponsor2;
    }

    public String getSponsor2tel() {
        return sponsor2tel;
    }

    public String getSubevent() {
        return subevent;
    }

    public String getUsetimefestival() {
        return usetimefestival;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroFestival(Parcel).
        super.writeToParcel(dest, flags);
        // Order matters: each string lands after the previous one, and the reader in
        // TourIntroFestival(Parcel) has no keys, so swapping two lines would silently swap their
        // values.
        dest.writeString(this.agelimit);
        dest.writeString(this.bookingplace);
        dest.writeString(this.discountinfofestival);
        dest.writeString(this.eventenddate);
        dest.writeString(this.eventhomepage);
        dest.writeString(this.eventplace);
        dest.writeString(this.eventstartdate);
        dest.writeString(this.festivalgrade);
        dest.writeString(this.placeinfo);
        dest.writeString(this.playtime);
        dest.writeString(this.program);
        dest.writeString(this.spendtimefestival);
        dest.writeString(this.sponsor1);
        dest.writeString(this.sponsor1tel);
        dest.writeString(this.sponsor2);
        dest.writeString(this.sponsor2tel);
        dest.writeString(this.subevent);
        dest.writeString(this.usetimefestival);
    }

    protected TourIntroFestival(Parcel in) {
        // Reads the superclass block first, in step with writeToParcel, so these reads start at
        // the right position.
        super(in);
        this.agelimit = in.readString();
        this.bookingplace = in.readString();
        this.discountinfofestival = in.readString();
        this.eventenddate = in.readString();
        this.eventhomepage = in.readString();
        this.eventplace = in.readString();
        this.eventstartdate = in.readString();
        this.festivalgrade = in.readString();
        this.placeinfo = in.readString();
        this.playtime = in.readString();
        this.program = in.readString();
        this.spendtimefestival = in.readString();
        this.sponsor1 = in.readString();
        this.sponsor1tel = in.readString();
        this.sponsor2 = in.readString();
        this.sponsor2tel = in.readString();
        this.subevent = in.readString();
        this.usetimefestival = in.readString();
    }

    /**
     * The platform finds this CREATOR by name on the runtime class when the parcel is read, so the
     * object rebuilds as TourIntroFestival rather than as its superclass.
     */
    public static final Parcelable.Creator<TourIntroFestival> CREATOR = new Parcelable.Creator<TourIntroFestival>() {
        @Override
        public TourIntroFestival createFromParcel(Parcel source) {return new TourIntroFestival(source);}

        // Gives an empty array of the requested size, for reading typed arrays.
        @Override
        public TourIntroFestival[] newArray(int size) {return new TourIntroFestival[size];}
    };
}

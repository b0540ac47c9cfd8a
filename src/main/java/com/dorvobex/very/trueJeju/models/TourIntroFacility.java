/*
 * Holds a culture facility's detail fields as plain strings on top of those in TourIntroCommon,
 * and carries them across a Parcel. writeToParcel writes the superclass part first and then the
 * thirteen fields here. The Parcel constructor reads super(in) first and then the same thirteen
 * fields in the same order, and CREATOR calls that constructor when a Parcel is unpacked.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a culture facility (content types 14 and 78); Gson fills it by field name.
 */
public class TourIntroFacility extends TourIntroCommon {
    private String accomcountculture;
    private String chkbabycarriageculture;
    private String chkcreditcardculture;
    private String chkpetculture;
    private String discountinfo;
    private String infocenterculture;
    private String parkingculture;
    private String parkingfee;
    private String restdateculture;
    private String scale;
    private String spendtime;
    private String usefee;
    private String usetimeculture;

    /**
     * Gson uses this constructor, and fields missing from the JSON stay null.
     */
    public TourIntroFacility() {
    }

    /**
     * Like every getter here, it returns the raw string or null.
     */
    public String getAccomcountculture() {
        return accomcountculture;
    }

    public String getChkbabycarriageculture() {
        return chkbabycarriageculture;
    }

    public String getChkcreditcardculture() {
        return chkcreditcardculture;
    }

    public String getChkpetculture() {
        return chkpetculture;
    }

    public String getDiscountinfo() {
        return discountinfo;
    }

    public String getInfocenterculture() {
        return infocenterculture;
    }

    public String getParkingculture() {
        return parkingculture;
    }

    public String getParkingfee() {
        return parkingfee;
    }

    public String getRestdateculture() {
        return restdateculture;
    }

    public String getScale() {
        return scale;
    }

    public String getSpendtime() {
        return spendtime;
    }

    public String getUsefee() {
        return usefee;
    }

    public String getUsetimeculture() {
        return usetimeculture;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroFacility(Parcel).
        super.writeToParcel(dest, flags);
        // Own fields follow the superclass block; a new field must be added at the same position
        // here and in the Parcel constructor, or every later read shifts.
        dest.writeString(this.accomcountculture);
        dest.writeString(this.chkbabycarriageculture);
        dest.writeString(this.chkcreditcardculture);
        dest.writeString(this.chkpetculture);
        dest.writeString(this.discountinfo);
        dest.writeString(this.infocenterculture);
        dest.writeString(this.parkingculture);
        dest.writeString(this.parkingfee);
        dest.writeString(this.restdateculture);
        dest.writeString(this.scale);
        dest.writeString(this.spendtime);
        dest.writeString(this.usefee);
        dest.writeString(this.usetimeculture);
    }

    protected TourIntroFacility(Parcel in) {
        // super(in) must run first so that it consumes the superclass block before these reads.
        super(in);
        this.accomcountculture = in.readString();
        this.chkbabycarriageculture = in.readString();
        this.chkcreditcardculture = in.readString();
        this.chkpetculture = in.readString();
        this.discountinfo = in.readString();
        this.infocenterculture = in.readString();
        this.parkingculture = in.readString();
        this.parkingfee = in.readString();
        this.restdateculture = in.readString();
        this.scale = in.readString();
        this.spendtime = in.readString();
        this.usefee = in.readString();
        this.usetimeculture = in.readString();
    }

    /**
     * Parcel.readParcelable looks up CREATOR on the class name written with the object, so this
     * subclass needs its own CREATOR to come back as TourIntroFacility with all its fields.
     */
    public static final Parcelable.Creator<TourIntroFacility> CREATOR = new Parcelable.Creator<TourIntroFacility>() {
        @Override
        public TourIntroFacility createFromParcel(Parcel source) {return new TourIntroFacility(source);}

        // Returns an array of nulls of the requested size, for typed array reads.
        @Override
        public TourIntroFacility[] newArray(int size) {return new TourIntroFacility[size];}
    };
}

/*
 * Stores a restaurant's detail fields as strings next to those of TourIntroCommon and packs them
 * into a Parcel. Writing puts the superclass fields first and then the fifteen fields here. The
 * Parcel constructor does the same in reverse with super(in) and fifteen reads in the same order,
 * and CREATOR gives the platform a way to call that constructor.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a restaurant (content types 39 and 82); Gson fills it by field name.
 */
public class TourIntroRestaurant extends TourIntroCommon {
    private String chkcreditcardfood;
    private String discountinfofood;
    private String firstmenu;
    private String infocenterfood;
    private String kidsfacility;
    private String opendatefood;
    private String opentimefood;
    private String packing;
    private String parkingfood;
    private String reservationfood;
    private String restdatefood;
    private String scalefood;
    private String seat;
    private String smoking;
    private String treatmenu;

    /**
     * Gson creates the object here and fills the matching fields; fields with no key in the JSON
     * stay null.
     */
    public TourIntroRestaurant() {
    }

    public String getChkcreditcardfood() {
        return chkcreditcardfood;
    }

    public String getDiscountinfofood() {
        return discountinfofood;
    }

    /**
     * Each getter returns the raw string, or null when the API left the field out.
     */
    public String getFirstmenu() {
        return firstmenu;
    }

    public String getInfocenterfood() {
        return infocenterfood;
    }

    public String getKidsfacility() {
        return kidsfacility;
    }

    public String getOpendatefood() {
        return opendatefood;
    }

    public String getOpentimefood() {
        return opentimefood;
    }

    public String getPacking() {
        return packing;
    }

    public String getParkingfood() {
        return parkingfood;
    }

    public String getReservationfood() {
        return reservationfood;
    }

    public String getRestdatefood() {
        return restdatefood;
    }

    public String getScalefood() {
        return scalefood;
    }

    public String getSeat() {
        return seat;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getTreatmenu() {
        return treatmenu;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroRestaurant(Parcel).
        super.writeToParcel(dest, flags);
        // Write order equals declaration order and equals the read order below; a Parcel keeps no
        // field names, so any mismatch shifts every later value.
        dest.writeString(this.chkcreditcardfood);
        dest.writeString(this.discountinfofood);
        dest.writeString(this.firstmenu);
        dest.writeString(this.infocenterfood);
        dest.writeString(this.kidsfacility);
        dest.writeString(this.opendatefood);
        dest.writeString(this.opentimefood);
        dest.writeString(this.packing);
        dest.writeString(this.parkingfood);
        dest.writeString(this.reservationfood);
        dest.writeString(this.restdatefood);
        dest.writeString(this.scalefood);
        dest.writeString(this.seat);
        dest.writeString(this.smoking);
        dest.writeString(this.treatmenu);
    }

    protected TourIntroRestaurant(Parcel in) {
        // The superclass block is read first because writeToParcel wrote it first.
        super(in);
        this.chkcreditcardfood = in.readString();
        this.discountinfofood = in.readString();
        this.firstmenu = in.readString();
        this.infocenterfood = in.readString();
        this.kidsfacility = in.readString();
        this.opendatefood = in.readString();
        this.opentimefood = in.readString();
        this.packing = in.readString();
        this.parkingfood = in.readString();
        this.reservationfood = in.readString();
        this.restdatefood = in.readString();
        this.scalefood = in.readString();
        this.seat = in.readString();
        this.smoking = in.readString();
        // This is the last field in both methods; a new field is easiest to add after it here and
        // after treatmenu in writeToParcel.
        this.treatmenu = in.readString();
    }

    /**
     * Parcel.readParcelable finds this CREATOR by the class name stored with the object, so a
     * parcelled restaurant comes back as TourIntroRestaurant.
     */
    public static final Parcelable.Creator<TourIntroRestaurant> CREATOR = new Parcelable.Creator<TourIntroRestaurant>() {
        @Override
        public TourIntroRestaurant createFromParcel(Parcel source) {return new TourIntroRestaurant(source);}

        // Returns an empty array sized for typed array reads.
        @Override
        public TourIntroRestaurant[] newArray(int size) {return new TourIntroRestaurant[size];}
    };
}

/*
 * Keeps a leisure place's detail fields as strings alongside those of TourIntroCommon and
 * serialises them for Parcel transfer. writeToParcel has the superclass write first and then
 * writes the fourteen fields here. The Parcel constructor calls super(in) and reads the fourteen
 * fields back in the same order, and CREATOR connects that constructor to the platform's
 * unparceling.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a leisure place (content types 28 and 75); Gson fills it by field name.
 */
public class TourIntroLeisure extends TourIntroCommon {
    private String accomcountleports;
    private String chkbabycarriageleports;
    private String chkcreditcardleports;
    private String chkpetleports;
    private String expagerangeleports;
    private String infocenterleports;
    private String openperiod;
    private String parkingfeeleports;
    private String parkingleports;
    private String reservation;
    private String restdateleports;
    private String scaleleports;
    private String usefeeleports;
    private String usetimeleports;

    /**
     * Gson builds instances through this constructor and then sets fields by name, leaving any
     * unmatched fields null.
     */
    public TourIntroLeisure() {
    }

    /**
     * Getters return the stored strings as received, or null where the key was missing.
     */
    public String getAccomcountleports() {
        return accomcountleports;
    }

    public String getChkbabycarriageleports() {
        return chkbabycarriageleports;
    }

    public String getChkcreditcardleports() {
        return chkcreditcardleports;
    }

    public String getChkpetleports() {
        return chkpetleports;
    }

    public String getExpagerangeleports() {
        return expagerangeleports;
    }

    public String getInfocenterleports() {
        return infocenterleports;
    }

    /**
     * openperiod and reservation are kept as free text; nothing here splits or validates them.
     */
    public String getOpenperiod() {
        return openperiod;
    }

    public String getParkingfeeleports() {
        return parkingfeeleports;
    }

    public String getParkingleports() {
        return parkingleports;
    }

    public String getReservation() {
        return reservation;
    }

    public String getRestdateleports() {
        return restdateleports;
    }

    public String getScaleleports() {
        return scaleleports;
    }

    public String getUsefeeleports() {
        return usefeeleports;
    }

    public String getUsetimeleports() {
        return usetimeleports;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroLeisure(Parcel).
        super.writeToParcel(dest, flags);
        // Fields are written in declaration order and read back in that order, so any field that
        // is inserted or moved must change in both places.
        dest.writeString(this.accomcountleports);
        dest.writeString(this.chkbabycarriageleports);
        dest.writeString(this.chkcreditcardleports);
        dest.writeString(this.chkpetleports);
        dest.writeString(this.expagerangeleports);
        dest.writeString(this.infocenterleports);
        dest.writeString(this.openperiod);
        dest.writeString(this.parkingfeeleports);
        dest.writeString(this.parkingleports);
        dest.writeString(this.reservation);
        dest.writeString(this.restdateleports);
        dest.writeString(this.scaleleports);
        dest.writeString(this.usefeeleports);
        dest.writeString(this.usetimeleports);
    }

    protected TourIntroLeisure(Parcel in) {
        // This call must come before the field reads, because the superclass block sits first in
        // the parcel.
        super(in);
        this.accomcountleports = in.readString();
        this.chkbabycarriageleports = in.readString();
        this.chkcreditcardleports = in.readString();
        this.chkpetleports = in.readString();
        this.expagerangeleports = in.readString();
        this.infocenterleports = in.readString();
        this.openperiod = in.readString();
        this.parkingfeeleports = in.readString();
        this.parkingleports = in.readString();
        this.reservation = in.readString();
        this.restdateleports = in.readString();
        this.scaleleports = in.readString();
        this.usefeeleports = in.readString();
        this.usetimeleports = in.readString();
    }

    /**
     * readParcelable finds this field on the class named in the parcel, so the object comes back
     * as TourIntroLeisure with its fourteen fields.
     */
    public static final Parcelable.Creator<TourIntroLeisure> CREATOR = new Parcelable.Creator<TourIntroLeisure>() {
        @Override
        public TourIntroLeisure createFromParcel(Parcel source) {return new TourIntroLeisure(source);}

        // Returns an empty array of the given size for typed array reads.
        @Override
        public TourIntroLeisure[] newArray(int size) {return new TourIntroLeisure[size];}
    };
}

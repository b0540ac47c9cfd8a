/*
 * Holds a lodging's intro details as raw strings and carries them between Android components as a
 * Parcelable. Values are stored exactly as received, with no parsing, and this class adds only
 * getters, no setters. writeToParcel lets the parent class write its own part first and then
 * appends this class's 29 strings. The Parcel constructor reads the parent's part through
 * super(in) and then the same 29 strings in the same order. CREATOR is the entry point Android
 * uses to rebuild an instance from a parcel.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a lodging (content types 32 and 80); Gson fills it by field name.
 */
public class TourIntroRooms extends TourIntroCommon {
    /**
     * Every field is a String, even counts and times such as roomcount or checkintime, so callers
     * get the text as sent and must parse it themselves; a field the source leaves out stays null.
     */
    private String accomcountlodging;
    private String barbecue;
    private String beauty;
    private String benikia;
    private String beverage;
    private String bicycle;
    private String campfire;
    private String checkintime;
    private String checkouttime;
    private String chkcooking;
    private String fitness;
    private String foodplace;
    private String goodstay;
    private String hanok;
    private String infocenterlodging;
    private String karaoke;
    private String parkinglodging;
    private String pickup;
    private String publicbath;
    private String publicpc;
    private String reservationlodging;
    private String reservationurl;
    private String roomcount;
    private String roomtype;
    private String sauna;
    private String scalelodging;
    private String seminar;
    private String sports;
    private String subfacility;

    /**
     * Leaves every field of this class null until something assigns it; unparcelling goes through
     * the protected Parcel constructor instead.
     */
    public TourIntroRooms() {
    }

    public String getAccomcountlodging() {
        return accomcountlodging;
    }

    public String getBarbecue() {
        return barbecue;
    }

    public String getBeauty() {
        return beauty;
    }

    public String getBenikia() {
        return benikia;
    }

    public String getBeverage() {
        return beverage;
    }

    public String getBicycle() {
        return bicycle;
    }

    public String getCampfire() {
        return campfire;
    }

    public String getCheckintime() {
        return checkintime;
    }

    public String getCheckouttime() {
        return checkouttime;
    }

    public String getChkcooking() {
        return chkcooking;
    }

    public String getFitness() {
        return fitness;
    }

    public String getFoodplace() {
        return foodplace;
    }

    public String getGoodstay() {
        return goodstay;
    }

    public String getHanok() {
        return hanok;
    }

    public String getInfocenterlodging() {
        return infocenterlodging;
    }

    public String getKaraoke() {
        return karaoke;
    }

    public String getParkinglodging() {
        return parkinglodging;
    }

    public String getPickup() {
        return pickup;
    }

    public String getPublicbath() {
        return publicbath;
    }

    public String getPublicpc() {
        return publicpc;
    }

    public String getReservationlodging() {
        return reservationlodging;
    }

    public String getReservationurl() {
        return reservationurl;
    }

    public String getRoomcount() {
        return roomcount;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public String getSauna() {
        return sauna;
    }

    public String getScalelodging() {
        return scalelodging;
    }

    public String getSeminar() {
        return seminar;
    }

    public String getSports() {
        return sports;
    }

    public String getSubfacility() {
        return subfacility;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroRooms(Parcel).
        super.writeToParcel(dest, flags);
        // Fields follow the parent's data in declaration order. Adding, removing or moving one
        // here needs the same change in the Parcel constructor, or every later string lands in the
        // wrong field. A null is written as a null marker and read back as null.
        dest.writeString(this.accomcountlodging);
        dest.writeString(this.barbecue);
        dest.writeString(this.beauty);
        dest.writeString(this.benikia);
        dest.writeString(this.beverage);
        dest.writeString(this.bicycle);
        dest.writeString(this.campfire);
        dest.writeString(this.checkintime);
        dest.writeString(this.checkouttime);
        dest.writeString(this.chkcooking);
        dest.writeString(this.fitness);
        dest.writeString(this.foodplace);
        dest.writeString(this.goodstay);
        dest.writeString(this.hanok);
        dest.writeString(this.infocenterlodging);
        dest.writeString(this.karaoke);
        dest.writeString(this.parkinglodging);
        dest.writeString(this.pickup);
        dest.writeString(this.publicbath);
        dest.writeString(this.publicpc);
        dest.writeString(this.reservationlodging);
        dest.writeString(this.reservationurl);
        dest.writeString(this.roomcount);
        dest.writeString(this.roomtype);
        dest.writeString(this.sauna);
        dest.writeString(this.scalelodging);
        dest.writeString(this.seminar);
        dest.writeString(this.sports);
        dest.writeString(this.subfacility);
    }

    /**
     * super(in) has to run first, because super.writeToParcel put the parent's values at the front
     * of the parcel.
     */
    protected TourIntroRooms(Parcel in) {
        super(in);
        // Reads back in exactly the write order: 29 strings, from accomcountlodging to
        // subfacility.
        this.accomcountlodging = in.readString();
        this.barbecue = in.readString();
        this.beauty = in.readString();
        this.benikia = in.readString();
        this.beverage = in.readString();
        this.bicycle = in.readString();
        this.campfire = in.readString();
        this.checkintime = in.readString();
        this.checkouttime = in.readString();
        this.chkcooking = in.readString();
        this.fitness = in.readString();
        this.foodplace = in.readString();
        this.goodstay = in.readString();
        this.hanok = in.readString();
        this.infocenterlodging = in.readString();
        this.karaoke = in.readString();
        this.parkinglodging = in.readString();
        this.pickup = in.readString();
        this.publicbath = in.readString();
        this.publicpc = in.readString();
        this.reservationlodging = in.readString();
        this.reservationurl = in.readString();
        this.roomcount = in.readString();
        this.roomtype = in.readString();
        this.sauna = in.readString();
        this.scalelodging = in.readString();
        this.seminar = in.readString();
        this.sports = in.readString();
        this.subfacility = in.readString();
    }

    /**
     * createFromParcel rebuilds an instance taken out of an Intent or Bundle; newArray returns a
     * typed array of nulls of the requested size for parcelled arrays.
     */
    public static final Parcelable.Creator<TourIntroRooms> CREATOR = new Parcelable.Creator<TourIntroRooms>() {
        @Override
        public TourIntroRooms createFromParcel(Parcel source) {return new TourIntroRooms(source);}

        @Override
        public TourIntroRooms[] newArray(int size) {return new TourIntroRooms[size];}
    };
}

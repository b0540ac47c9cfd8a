/*
 * Holds a shop's intro details as raw strings and passes them between components as a Parcelable.
 * It adds getters but no setters. The parent writes and reads its own part first, and this class
 * then appends or reads 15 strings in one fixed order. CREATOR rebuilds instances from a parcel.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a shop (content types 38 and 79); Gson fills it by field name.
 */
public class TourIntroShopping extends TourIntroCommon {
    /**
     * All values are text as received, including dates, times and costs such as opentime or
     * saleitemcost, and the chk fields are strings rather than booleans; a field the source leaves
     * out is null.
     */
    private String chkbabycarriageshopping;
    private String chkcreditcardshopping;
    private String chkpetshopping;
    private String culturecenter;
    private String fairday;
    private String infocentershopping;
    private String opendateshopping;
    private String opentime;
    private String parkingshopping;
    private String restdateshopping;
    private String restroom;
    private String saleitem;
    private String saleitemcost;
    private String scaleshopping;
    private String shopguide;

    /**
     * Leaves every field of this class null; unparcelling uses the Parcel constructor instead.
     */
    public TourIntroShopping() {
    }

    public String getChkbabycarriageshopping() {
        return chkbabycarriageshopping;
    }

    public String getChkcreditcardshopping() {
        return chkcreditcardshopping;
    }

    public String getChkpetshopping() {
        return chkpetshopping;
    }

    public String getCulturecenter() {
        return culturecenter;
    }

    public String getFairday() {
        return fairday;
    }

    public String getInfocentershopping() {
        return infocentershopping;
    }

    public String getOpendateshopping() {
        return opendateshopping;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getParkingshopping() {
        return parkingshopping;
    }

    public String getRestdateshopping() {
        return restdateshopping;
    }

    public String getRestroom() {
        return restroom;
    }

    public String getSaleitem() {
        return saleitem;
    }

    public String getSaleitemcost() {
        return saleitemcost;
    }

    public String getScaleshopping() {
        return scaleshopping;
    }

    public String getShopguide() {
        return shopguide;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroShopping(Parcel).
        super.writeToParcel(dest, flags);
        // The order here, from chkbabycarriageshopping to shopguide, must be kept identical in the
        // Parcel constructor. Changing one side only shifts every later value into the wrong
        // field.
        dest.writeString(this.chkbabycarriageshopping);
        dest.writeString(this.chkcreditcardshopping);
        dest.writeString(this.chkpetshopping);
        dest.writeString(this.culturecenter);
        dest.writeString(this.fairday);
        dest.writeString(this.infocentershopping);
        dest.writeString(this.opendateshopping);
        dest.writeString(this.opentime);
        dest.writeString(this.parkingshopping);
        dest.writeString(this.restdateshopping);
        dest.writeString(this.restroom);
        dest.writeString(this.saleitem);
        dest.writeString(this.saleitemcost);
        dest.writeString(this.scaleshopping);
        dest.writeString(this.shopguide);
    }

    /**
     * super(in) first, because the parent's values were written ahead of this class's strings.
     */
    protected TourIntroShopping(Parcel in) {
        super(in);
        // Same 15 reads in the same order as writeToParcel; a null written there comes back as
        // null.
        this.chkbabycarriageshopping = in.readString();
        this.chkcreditcardshopping = in.readString();
        this.chkpetshopping = in.readString();
        this.culturecenter = in.readString();
        this.fairday = in.readString();
        this.infocentershopping = in.readString();
        this.opendateshopping = in.readString();
        this.opentime = in.readString();
        this.parkingshopping = in.readString();
        this.restdateshopping = in.readString();
        this.restroom = in.readString();
        this.saleitem = in.readString();
        this.saleitemcost = in.readString();
        this.scaleshopping = in.readString();
        this.shopguide = in.readString();
    }

    /**
     * Android uses createFromParcel to turn parcel data back into a TourIntroShopping; newArray
     * makes an empty typed array of the given size.
     */
    public static final Parcelable.Creator<TourIntroShopping> CREATOR = new Parcelable.Creator<TourIntroShopping>() {
        @Override
        public TourIntroShopping createFromParcel(Parcel source) {return new TourIntroShopping(source);}

        @Override
        public TourIntroShopping[] newArray(int size) {return new TourIntroShopping[size];}
    };
}

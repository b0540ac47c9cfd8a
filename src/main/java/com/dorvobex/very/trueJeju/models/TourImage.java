package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the Tour API's detailImage list; Gson fills it by field name. Without such a list
 * the client makes two from the place's firstimage and firstimage2, with only originimgurl set.
 */
public class TourImage implements Parcelable {
    private String originimgurl;

    public TourImage() {
    }

    public String getOriginimgurl() {
        return originimgurl;
    }

    public void setOriginimgurl(String originimgurl) {
        this.originimgurl = originimgurl;
    }

    @Override
    public String toString() {
        return "TourImage{" +
                "originimgurl='" + originimgurl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourImage(Parcel).
        dest.writeString(this.originimgurl);
    }

    protected TourImage(Parcel in) {
        this.originimgurl = in.readString();
    }

    public static final Parcelable.Creator<TourImage> CREATOR = new Parcelable.Creator<TourImage>() {
        @Override
        public TourImage createFromParcel(Parcel source) {return new TourImage(source);}

        @Override
        public TourImage[] newArray(int size) {return new TourImage[size];}
    };
}

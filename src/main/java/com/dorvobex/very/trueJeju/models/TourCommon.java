package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailCommon item; Gson fills it by field name. The detail screen shows its
 * overview.
 */
public class TourCommon implements Parcelable {
    private String overview;

    public TourCommon() {
    }

    public String getOverview() {
        return overview;
    }

    @Override
    public String toString() {
        return "TourCommon{" +
                "overview='" + overview + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourCommon(Parcel).
        dest.writeString(this.overview);
    }

    protected TourCommon(Parcel in) {
        this.overview = in.readString();
    }

    public static final Parcelable.Creator<TourCommon> CREATOR = new Parcelable.Creator<TourCommon>() {
        @Override
        public TourCommon createFromParcel(Parcel source) {return new TourCommon(source);}

        @Override
        public TourCommon[] newArray(int size) {return new TourCommon[size];}
    };
}

/*
 * Holds a course's intro details as five raw strings on top of the parent's data, and carries them
 * as a Parcelable. The parent's part goes into and out of the parcel first, followed by these five
 * strings in one fixed order.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Tour API's detailIntro of a course (content types 25 and 77); Gson fills it by field name.
 */
public class TourIntroTourCourse extends TourIntroCommon {
    /**
     * Distance and taketime are text as received, not numbers, so a caller has to parse them
     * itself; an absent field is null.
     */
    private String distance;
    private String infocentertourcourse;
    private String schedule;
    private String taketime;
    private String theme;

    public TourIntroTourCourse() {
    }

    public String getDistance() {
        return distance;
    }

    public String getInfocentertourcourse() {
        return infocentertourcourse;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getTaketime() {
        return taketime;
    }

    public String getTheme() {
        return theme;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourIntroTourCourse(Parcel).
        super.writeToParcel(dest, flags);
        // Order must match TourIntroTourCourse(Parcel): distance, infocentertourcourse, schedule,
        // taketime, theme.
        dest.writeString(this.distance);
        dest.writeString(this.infocentertourcourse);
        dest.writeString(this.schedule);
        dest.writeString(this.taketime);
        dest.writeString(this.theme);
    }

    /**
     * super(in) first, then the five strings in write order, so each value returns to the field
     * that wrote it.
     */
    protected TourIntroTourCourse(Parcel in) {
        super(in);
        this.distance = in.readString();
        this.infocentertourcourse = in.readString();
        this.schedule = in.readString();
        this.taketime = in.readString();
        this.theme = in.readString();
    }

    public static final Parcelable.Creator<TourIntroTourCourse> CREATOR = new Parcelable.Creator<TourIntroTourCourse>() {
        @Override
        public TourIntroTourCourse createFromParcel(Parcel source) {return new TourIntroTourCourse(source);}

        @Override
        public TourIntroTourCourse[] newArray(int size) {return new TourIntroTourCourse[size];}
    };
}

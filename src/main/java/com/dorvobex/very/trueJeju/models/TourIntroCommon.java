/*
 * Two-string Parcelable holding contentid and contenttypeid, plus a static helper that logs an
 * instance and shows its contentid in a TextView. Writing and reading the parcel both use
 * contentid first, then contenttypeid.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.widget.TextView;

public class TourIntroCommon implements Parcelable {
    private String contentid;
    /**
     * Has no getter or setter, so it is set only by the two-argument constructor or by
     * unparceling.
     */
    private String contenttypeid;

    public TourIntroCommon(String contentid, String contenttypeid) {
        this.contentid = contentid;
        this.contenttypeid = contenttypeid;
    }

    public TourIntroCommon() {
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    /**
     * Logs the whole object through toString under the tag "TAG" before setting the text; like any
     * TextView update, it must run on the UI thread.
     */
    public static void setAllContents(TextView textView, TourIntroCommon tourIntroCommon) {
        Log.d("TAG", "setAllContents: " + tourIntroCommon);
        textView.setText(tourIntroCommon.getContentid());
    }


    @Override
    public String toString() {
        return "TourIntroCommon{" +
                "contentid='" + contentid + '\'' +
                ", contenttypeid='" + contenttypeid + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentid);
        dest.writeString(this.contenttypeid);
    }

    protected TourIntroCommon(Parcel in) {
        this.contentid = in.readString();
        this.contenttypeid = in.readString();
    }

    public static final Parcelable.Creator<TourIntroCommon> CREATOR = new Parcelable.Creator<TourIntroCommon>() {
        @Override
        public TourIntroCommon createFromParcel(Parcel source) {return new TourIntroCommon(source);}

        @Override
        public TourIntroCommon[] newArray(int size) {return new TourIntroCommon[size];}
    };
}

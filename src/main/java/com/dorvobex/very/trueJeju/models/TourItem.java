/*
 * Represents one place in a list, pairing the raw strings from the source with state the app sets
 * itself, and carries both between screens as a Parcelable. Only firstimage is observable through
 * data binding. The static helpers are written to be called from layouts: each takes a view and a
 * value and fills the view. The parcel form holds 14 strings, a favorite byte and originDistance,
 * written and read in the same order. marker is not parcelled, so it is null after unparcelling.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.Marker;

/**
 * One item of the Tour API's area, location and festival lists; Gson fills it by field name.
 * distance, favorite, originDistance and marker are the app's own state. marker is transient, so
 * Gson skips it and the parcel does not carry it.
 */
public class TourItem extends BaseObservable implements Parcelable {
    /**
     * All source values, including coordinates in mapx and mapy and the read count, are kept as
     * strings; a field the source leaves out is null.
     */
    private String contentid;
    private String contenttypeid;
    private String title;
    private String addr1;
    private String addr2;
    private String mapx;
    private String mapy;
    private String firstimage;
    private String firstimage2;
    private String tel;
    private String readcount;
    private String createdtime;
    private String modifiedtime;

    /**
     * distance is text set through setDistance, while originDistance is a public int that anything
     * can assign directly; both go into the parcel.
     */
    private String distance;
    private boolean favorite;
    public int originDistance;
    public transient Marker marker;

    public TourItem() {
    }

    public String getContentid() {
        return contentid;
    }

    public String getContenttypeid() {
        return contenttypeid;
    }

    public String getTitle() {
        return title;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getMapx() {
        return mapx;
    }

    public String getMapy() {
        return mapy;
    }

    @Bindable
    public String getFirstimage() {
        return firstimage;
    }

    /**
     * Notifies bound views so they reload the image; setDistance and setFavorite do not notify, so
     * a bound view of those values is not refreshed by them.
     */
    public void setFirstimage(String firstimage) {
        this.firstimage = firstimage;
        // 2 is BR.firstimage
        notifyPropertyChanged(2);
    }

    public String getFirstimage2() {
        return firstimage2;
    }

    public String getTel() {
        return tel;
    }

    public String getReadcount() {
        return readcount;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public String getModifiedtime() {
        return modifiedtime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * An empty or missing URL leaves the view as it is.
     */
    public static void loadImage(ImageView imageView, String url) {
        // TextUtils.isEmpty covers both null and "", so neither starts a load.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Glide loads asynchronously and ties the request to the lifecycle of the view's context.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * "1234" shows as "조회 1234"; a missing count shows nothing.
     */
    public static void setReadCount(TextView textView, String readcount) {
        // null and "" both set empty text, which also clears a count shown earlier on a reused
        // view.
        textView.setText(TextUtils.isEmpty(readcount) ? "" : "조회 " + readcount);
    }

    /**
     * The modified time, or the created time when there is none, as yyyy.MM.dd: "20210315093000"
     * shows as "2021.03.15". A missing item or a time shorter than a date shows nothing.
     */
    public static void setRegDate(TextView textView, TourItem tourItem) {
        String time = null;
        if (tourItem != null) {
            // A modifiedtime of "" is not null, so it is chosen over createdtime and then fails
            // the length test below, showing nothing.
            time = tourItem.getModifiedtime() != null ? tourItem.getModifiedtime() : tourItem.getCreatedtime();
        }
        if (time == null || time.length() < 8) {
            textView.setText("");
            return;
        }
        // Uses only the first eight characters and does not check that they are digits;
        // "20210315093000" splits into "2021", "03" and "15".
        textView.setText(time.substring(0, 4) + "." + time.substring(4, 6) + "." + time.substring(6, 8));
    }

    @Override
    public String toString() {
        // Only the id, type, title, coordinates and distance appear here; the other fields are
        // left out.
        return "TourItem{" +
                "contentid='" + contentid + '\'' +
                ", contenttypeid='" + contenttypeid + '\'' +
                ", title='" + title + '\'' +
                ", mapx='" + mapx + '\'' +
                ", mapy='" + mapy + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in TourItem(Parcel).
        dest.writeString(this.contentid);
        // Strings in declaration order, then distance, the favorite byte and originDistance;
        // TourItem(Parcel) must read them in the same order.
        dest.writeString(this.contenttypeid);
        dest.writeString(this.title);
        dest.writeString(this.addr1);
        dest.writeString(this.addr2);
        dest.writeString(this.mapx);
        dest.writeString(this.mapy);
        dest.writeString(this.firstimage);
        dest.writeString(this.firstimage2);
        dest.writeString(this.tel);
        dest.writeString(this.readcount);
        dest.writeString(this.createdtime);
        dest.writeString(this.modifiedtime);
        dest.writeString(this.distance);
        // The boolean goes in as 1 or 0 and is read back with != 0.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.originDistance);
    }

    /**
     * Reads in write order. marker is not assigned here, so it is null after unparcelling.
     */
    protected TourItem(Parcel in) {
        this.contentid = in.readString();
        this.contenttypeid = in.readString();
        this.title = in.readString();
        this.addr1 = in.readString();
        this.addr2 = in.readString();
        this.mapx = in.readString();
        this.mapy = in.readString();
        this.firstimage = in.readString();
        this.firstimage2 = in.readString();
        this.tel = in.readString();
        this.readcount = in.readString();
        this.createdtime = in.readString();
        this.modifiedtime = in.readString();
        this.distance = in.readString();
        this.favorite = in.readByte() != 0;
        this.originDistance = in.readInt();
    }

    /**
     * createFromParcel serves getParcelableExtra of the "TourItem" extra and any other
     * unparcelling; newArray makes a typed array of nulls.
     */
    public static final Parcelable.Creator<TourItem> CREATOR = new Parcelable.Creator<TourItem>() {
        @Override
        public TourItem createFromParcel(Parcel source) {return new TourItem(source);}

        @Override
        public TourItem[] newArray(int size) {return new TourItem[size];}
    };
}

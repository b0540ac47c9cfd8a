/*
 * Bundles a TourItem, TourCommon, TourIntroCommon, an image list and a content type into one
 * Parcelable, so the combined detail travels as a unit. writeToParcel writes the three nested
 * objects, then the list, then an int for the enum. The Parcel constructor reads them back in that
 * order using each type's class loader. The four-argument constructor leaves contentTypeId null
 * until setContentTypeId is called. Getters and setters return and store the same references
 * without copying.
 */
package com.dorvobex.very.trueJeju.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvobex.very.trueJeju.ContentTypeId;

import java.util.ArrayList;
import java.util.List;

public class TourDetailItem implements Parcelable {

    private TourItem item;
    private TourCommon common;
    private TourIntroCommon intro;
    private List<TourImage> images;
    private ContentTypeId contentTypeId;

    public TourDetailItem(TourItem item, TourCommon common, TourIntroCommon intro, List<TourImage> images) {
        this.item = item;
        this.common = common;
        this.intro = intro;
        this.images = images;
    }

    public TourDetailItem() {
    }

    public TourItem getItem() {
        return item;
    }

    public void setItem(TourItem item) {
        this.item = item;
    }

    public TourCommon getCommon() {
        return common;
    }

    public void setCommon(TourCommon common) {
        this.common = common;
    }

    public TourIntroCommon getIntro() {
        return intro;
    }

    public void setIntro(TourIntroCommon intro) {
        this.intro = intro;
    }

    public List<TourImage> getImages() {
        return images;
    }

    public void setImages(List<TourImage> images) {
        this.images = images;
    }

    public ContentTypeId getContentTypeId() {
        return contentTypeId;
    }

    public void setContentTypeId(ContentTypeId contentTypeId) {
        this.contentTypeId = contentTypeId;
    }

    @Override
    public String toString() {
        return "TourDetailItem{" +
                "item=" + item +
                ", common=" + common +
                ", intro=" + intro +
                ", images=" + images +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name, which the matching readParcelable
        // needs together with a class loader to rebuild the object; a null object is written as
        // null and read back as null.
        dest.writeParcelable(this.item, flags);
        dest.writeParcelable(this.common, flags);
        dest.writeParcelable(this.intro, flags);
        dest.writeList(this.images);
        // -1 marks a missing content type
        dest.writeInt(this.contentTypeId == null ? -1 : this.contentTypeId.ordinal());
    }

    protected TourDetailItem(Parcel in) {
        this.item = in.readParcelable(TourItem.class.getClassLoader());
        this.common = in.readParcelable(TourCommon.class.getClassLoader());
        this.intro = in.readParcelable(TourIntroCommon.class.getClassLoader());
        // readList appends into an existing list, so one is created first; the result is an
        // ArrayList whatever list type was written.
        this.images = new ArrayList<TourImage>();
        in.readList(this.images, TourImage.class.getClassLoader());
        int tmpContentTypeId = in.readInt();
        // The enum travels as its ordinal: the third constant is written as 2 and read back as
        // values()[2], so reordering ContentTypeId's constants between write and read changes the
        // decoded value.
        this.contentTypeId = tmpContentTypeId == -1 ? null : ContentTypeId.values()[tmpContentTypeId];
    }

    public static final Parcelable.Creator<TourDetailItem> CREATOR = new Parcelable.Creator<TourDetailItem>() {
        @Override
        public TourDetailItem createFromParcel(Parcel source) {return new TourDetailItem(source);}

        @Override
        public TourDetailItem[] newArray(int size) {return new TourDetailItem[size];}
    };
}

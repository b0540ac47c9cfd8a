/*
 * Keeps the app-wide list of tour items and serves filtered and sorted views of it. setTourItems
 * must run before applyLocation, sortTourItems or getTargetItem, because those loop over tourItems
 * without a null check. applyLocation writes a distance into each item, and the Distance sort in
 * sortTourItems then orders by it. getTargetItems first maps the requested type to a
 * language-specific one through getContentTypeId, which reads the static language code in
 * TourApiServiceImpl, and then filters by matching the type string. sortTourItems reorders the
 * shared list in place, while the two-argument getTargetItems sorts only a fresh copy.
 */
package com.dorvobex.very.trueJeju.base;

import android.app.Application;
import android.location.Location;
import android.util.Log;

import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.api.TourApiServiceImpl;
import com.dorvobex.very.trueJeju.frgs.SortFragment;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;

public class MainApplication extends Application {

    private static final String TAG = MainApplication.class.toString();
    /**
     * Set only while applyLocation runs and reset to null at its end, so it holds no location
     * between calls.
     */
    private Location myLocation;
    /**
     * Same reference that was passed to setTourItems and that getTourItems returns, so
     * sortTourItems also reorders the list seen by any caller holding it.
     */
    private List<TourItem> tourItems;
    /**
     * Orders newest first, using the modified time and falling back to the created time. For
     * example, modified "20200102" against created "20200101" puts the first item ahead. An item
     * with neither time keeps "0". NumberUtils.toLong gives 0 for text it cannot parse, so such
     * items sink to the end.
     */
    private final Comparator<TourItem> dateComparator = new Comparator<TourItem>() {
        @Override
        public int compare(TourItem o1, TourItem o2) {

            String modfiedDate1 = "0";
            String modfiedDate2 = "0";


            // 최신간 업데이트 일자 체크
            // 만약 modifiedDate 값이 없으면
            // createDate 일자 기준으로 준다.

            if(o1.getModifiedtime() != null){
                modfiedDate1 = o1.getModifiedtime();
            }else if(o1.getCreatedtime() != null){
                modfiedDate1 = o1.getCreatedtime();
            }

            if(o2.getModifiedtime() != null){
                modfiedDate2 = o2.getModifiedtime();
            }else if(o2.getCreatedtime() != null){
                modfiedDate2 = o2.getCreatedtime();
            }

            long date1 = NumberUtils.toLong(modfiedDate1);
            long date2 = NumberUtils.toLong(modfiedDate2);

            // The returns are reversed from natural order, which is what makes the result
            // descending.
            if (date1 < date2) {
                return 1;
            } else if (date1 > date2) {
                return -1;
            } else {
                return 0;
            }
        }
    };

    /**
     * Ascending by String.compareTo on the title, which compares UTF-16 code units: it is
     * case-sensitive and not locale-aware. Every title must be non-null.
     */
    private final Comparator<TourItem> nameComparator = new Comparator<TourItem>() {
        @Override
        public int compare(TourItem o1, TourItem o2) {

            if (o1.getTitle().compareTo(o2.getTitle()) > 0) {
                return 1;
            } else if (o1.getTitle().compareTo(o2.getTitle()) < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void applyLocation(Location location) {
        myLocation = location;

        for (TourItem tempTour : tourItems) {
            double latitude = NumberUtils.toDouble(tempTour.getMapy());
            double longitude = NumberUtils.toDouble(tempTour.getMapx());

            double myLatitude = myLocation.getLatitude();
            double myLongitude = myLocation.getLongitude();

            float results[] = new float[1];
            Location.distanceBetween(latitude, longitude, myLatitude, myLongitude, results);

            // Location.distanceBetween reports meters. For example, 1534.7 gives originDistance
            // 1534 and the text "1.53km", with the decimal separator of the default locale.
            float distance = results[0] / 1000;
            tempTour.originDistance = (int) results[0];
            // A zero distance leaves the item's text distance untouched, so any earlier value
            // stays.
            if (distance > 0) {
                tempTour.setDistance(String.format(Locale.getDefault(), "%.2fkm", distance));
            }
        }
        myLocation = null;
    }

    public List<TourItem> getTourItems() {
        return tourItems;
    }

    /**
     * Sorts the shared list in place. Date is newest first, Distance is nearest first by
     * originDistance, and ReadCount is highest first, with non-numeric counts treated as 0. Every
     * other type, Name included, falls to the title order.
     */
    public void sortTourItems(SortFragment.SortType sortType) {
        switch (sortType) {
            case Date:
                Collections.sort(tourItems, dateComparator);
                break;
            case Distance:
                Collections.sort(tourItems, new Comparator<TourItem>() {
                    @Override
                    public int compare(TourItem o1, TourItem o2) {
                        if (o1.originDistance > o2.originDistance) {
                            return 1;
                        } else if (o1.originDistance < o2.originDistance) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                break;
            case ReadCount:
                Collections.sort(tourItems, new Comparator<TourItem>() {
                    @Override
                    public int compare(TourItem o1, TourItem o2) {

                        int numb1 = NumberUtils.toInt(o1.getReadcount());
                        int numb2 = NumberUtils.toInt(o2.getReadcount());

                        if (numb1 > numb2) {
                            return -1;
                        } else if (numb1 < numb2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                break;
            default:
                Collections.sort(tourItems, nameComparator);
        }
    }


    // 언어별 검색을 위한 ContentTypeId 리턴
    public static ContentTypeId getContentTypeId(ContentTypeId typeId){


        // The seven listed language codes switch to the _FOREIGN variant. "ko" and every other
        // code keep the base type. COURSE is an exception and maps to TRANSPORT_FOREIGN. A null
        // CURRENT_LANG makes the string switch throw NullPointerException.
        switch (typeId){

            case TOUR:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.TOUR;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.TOUR_FOREIGN;


                    default:
                        return ContentTypeId.TOUR;
                }


            case LEISURE:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.LEISURE;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.LEISURE_FOREIGN;


                    default:
                        return ContentTypeId.LEISURE;
                }


            case RESTAURANT:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.RESTAURANT;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.RESTAURANT_FOREIGN;


                    default:
                        return ContentTypeId.RESTAURANT;
                }


            case FACILITY:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.FACILITY;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.FACILITY_FOREIGN;


                    default:
                        return ContentTypeId.FACILITY;
                }


            case SHOPPING:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.SHOPPING;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.SHOPPING_FOREIGN;


                    default:
                        return ContentTypeId.SHOPPING;
                }


            case COURSE:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.COURSE;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.TRANSPORT_FOREIGN;


                    default:
                        return ContentTypeId.COURSE;
                }


            case FESTIVAL:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.FESTIVAL;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.FESTIVAL_FOREIGN;


                    default:
                        return ContentTypeId.FESTIVAL;
                }


            case ROOM:
                switch (TourApiServiceImpl.CURRENT_LANG){
                    case "ko":
                        return ContentTypeId.ROOM;


                    case "zh":
                    case "ja":
                    case "en":
                    case "de":
                    case "fr":
                    case "es":
                    case "ru":
                        return ContentTypeId.ROOM_FOREIGN;


                    default:
                        return ContentTypeId.ROOM;
                }
        }



        // Reached only for types the switch does not list; they are returned unchanged.
        return typeId;
    }

    /**
     *
     * contenttypeid 를 매칭해서 목록에서 가져옴
     *
     */

    public ArrayList<TourItem> getTargetItems(ContentTypeId typeId) {
        // Always returns a new list, which is empty when tourItems has not been set or nothing
        // matches.
        ArrayList<TourItem> temp = new ArrayList<>();

        //  ContentTypeId 언어별 검색을 위해 필터링
        ContentTypeId contentTypeId = getContentTypeId(typeId);

        Log.d(TAG, "getTargetItems: typeId : " + contentTypeId.value());

        if (contentTypeId != null && tourItems != null) {
            for (TourItem tempTour : tourItems) {
                String tempTypeId = tempTour.getContenttypeid();
                String requestId = contentTypeId.value();
                // Matches on the string value of the mapped type, so items with a null
                // contenttypeid are skipped.
                if (tempTypeId != null && tempTypeId.equals(requestId)) {
                    temp.add(tempTour);
                }
            }
        }
        return temp;
    }

    /**
     * Returns the first item whose content id matches. When none matches it returns a new empty
     * TourItem instead of null, so callers must check its fields rather than null. Each stored
     * item needs a non-null content id.
     */
    public TourItem getTargetItem(String contetntId) {
        TourItem tourItem = new TourItem();

        for (TourItem item : tourItems) {
            if (item.getContentid().equals(contetntId)) {
                tourItem = item;
                break;
            }
        }

        return tourItem;
    }

    /**
     * Sorts only for Date and Name. Any other type keeps the order of the shared list, which an
     * earlier sortTourItems call may have changed.
     */
    public ArrayList<TourItem> getTargetItems(ContentTypeId typeId, SortFragment.SortType sortType) {

        ArrayList<TourItem> temp = getTargetItems(typeId);

        if (sortType == SortFragment.SortType.Date) {
            Collections.sort(temp, dateComparator);
        } else if (sortType == SortFragment.SortType.Name) {
            Collections.sort(temp, nameComparator);
        }

        return temp;
    }

    /**
     * Keeps the caller's list without copying it, and items must be non-null because its size is
     * logged first.
     */
    public void setTourItems(List<TourItem> items) {
        Log.d(TAG, "setTourItems: " + items.size());
        tourItems = items;
    }
}

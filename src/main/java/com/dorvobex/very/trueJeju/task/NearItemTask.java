/*
 * Fetches tour items near a given item on a background thread, then on the main thread measures
 * how far each result is from that item, drops the item itself, sorts the rest nearest first, and
 * passes the list to the listener. Each item's coordinates are strings, with mapy used as latitude
 * and mapx as longitude.
 */
package com.dorvobex.very.trueJeju.task;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;

import com.dorvobex.very.trueJeju.api.TourApiServiceImpl;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class NearItemTask extends AsyncTask<Context, Void, List<TourItem>> {
    private NearDataListener listener;
    private TourItem item;

    public NearItemTask(TourItem item, NearDataListener listener) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    protected List<TourItem> doInBackground(Context... params) {
        // Expects a Context as the first execute argument, and passes latitude before longitude.
        return TourApiServiceImpl.getInstance(params[0]).getNearList(item.getMapy(), item.getMapx());
    }

    @Override
    protected void onPostExecute(List<TourItem> items) {
        super.onPostExecute(items);

        TourItem removeItem = null;

        for(TourItem nearItem : items) {
            double startLat = NumberUtils.toDouble(item.getMapy());
            double startLng = NumberUtils.toDouble(item.getMapx());
            double endLat = NumberUtils.toDouble(nearItem.getMapy());
            double endLng = NumberUtils.toDouble(nearItem.getMapx());

            float[] results = new float[2];
            // results[0] receives the straight-line distance in meters, which is stored back on
            // the item as a string.
            Location.distanceBetween(startLat, startLng, endLat, endLng, results);
            nearItem.setDistance(String.valueOf(results[0]));

            // the source item itself is excluded from the nearby list
            if(item.getContentid().equals(nearItem.getContentid())) {
                removeItem = nearItem;
            }
        }

        // Removal happens after the loop, because changing the list inside the for-each would
        // break the iteration.
        if(removeItem != null) {
            items.remove(removeItem);
        }

        Collections.sort(items, new Comparator<TourItem>() {
            @Override
            public int compare(TourItem tourItem, TourItem t1) {
                double leftDist = NumberUtils.toDouble(tourItem.getDistance());
                double rightDist = NumberUtils.toDouble(t1.getDistance());

                // Parses the stored distances back to numbers and sorts ascending: "120.5" against
                // "80.0" returns 1, so the 80-meter item comes first.
                return leftDist > rightDist ? 1 : leftDist < rightDist ? -1 : 0;
            }
        });

        listener.loadComplete(items);
    }

    public interface NearDataListener {
        void loadComplete(List<TourItem> items);
    }
}

/*
 * Loads tour items on a background thread, filtered by area code when one was given and unfiltered
 * otherwise. It then stores the list on the application object and notifies the listener, which
 * receives no data and must read the items from the application.
 */
package com.dorvobex.very.trueJeju.task;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import com.dorvobex.very.trueJeju.api.TourApiServiceImpl;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.List;

public class TaskTourItem extends AsyncTask<Void, Void, List<TourItem>> {
    private ApiDataListener listener;
    private String areaCode;
    private MainApplication myApp;

    public TaskTourItem(Application app, ApiDataListener listener) {
        this.listener = listener;
        // The cast requires the passed Application to be a MainApplication, or construction throws
        // ClassCastException.
        myApp = (MainApplication) app;
    }

    public TaskTourItem(Application app, ApiDataListener listener, String areaCode) {
        this.listener = listener;
        myApp = (MainApplication) app;
        this.areaCode = areaCode;
    }

    @Override
    protected List<TourItem> doInBackground(Void... params) {
        // A null areaCode, as left by the two-argument constructor, selects the unfiltered call.
        if(areaCode != null) {
            return TourApiServiceImpl.getInstance(myApp).getTourAll(areaCode, "");
        } else {
            return TourApiServiceImpl.getInstance(myApp).getTourAll();
        }
    }

    @Override
    protected void onPostExecute(List<TourItem> list) {
        super.onPostExecute(list);
        // Storing before calling loadComplete ensures the listener already finds the new items on
        // the application.
        myApp.setTourItems(list);
        listener.loadComplete();
        Log.d("onPostExecute", "onPostExecute: " + list.size());
        Log.d("onPostExecute", "onPostExecute: " + list);
    }

    public interface ApiDataListener {
        void loadComplete();
    }
}

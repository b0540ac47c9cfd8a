/*
 * Shows a list of TourItem rows for one ContentTypeId, reveals them ten at a time as the user
 * scrolls, and sends a tapped row to its detail screen, with an interstitial ad in between when
 * one is loaded. The constructor fixes the total size, sets the first page count and starts
 * loading the ad. onBindViewHolder grows the exposed count when the last exposed row binds.
 * onItemClick and the ad listener share currentItem to reach the detail screen. applyLocation and
 * reOrderData rewrite or replace the data and redraw every row.
 */
package com.dorvobex.very.trueJeju.adapter;

import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dorvobex.very.trueJeju.Constants;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.ItemClickListener;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.databinding.CellFrgRettRvBinding;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;

public class RettRecyclerViewAdapter extends RecyclerView.Adapter<RettRecyclerViewAdapter.ViewHolder>
        implements ItemClickListener {

    private List<TourItem> itemList;
    private String TAG = getClass().toString();

    /**
     * SIZE_ITEM_COUNT is the number of rows exposed to RecyclerView. It grows by
     * PAGE_PER_ITEM_SIZE up to SIZE_ITEM, which is the list size captured once in the constructor.
     */
    private int PAGE_PER_ITEM_SIZE = 10;
    private int SIZE_ITEM_COUNT = 10;
    private final int SIZE_ITEM;

    private MainActivity activity;

    private ContentTypeId contentTypeId;

    private InterstitialAd mInterstitialAd;
    /**
     * Item whose detail screen opens after the ad. It stays null until the first click made while
     * an ad is loaded.
     */
    private TourItem currentItem;

    public RettRecyclerViewAdapter(final MainActivity activity, List<TourItem> itemList, ContentTypeId contentTypeId) {
        this.activity = activity;
        this.itemList = itemList;
        this.contentTypeId = contentTypeId;
        SIZE_ITEM = itemList.size();

        // A list shorter than one page is shown in full at once, and an empty list gives zero
        // rows.
        if (SIZE_ITEM < 10) SIZE_ITEM_COUNT = SIZE_ITEM;



        MobileAds.initialize(activity, Constants.GOOGLE_ADMOB_APP_ID);
        mInterstitialAd = new InterstitialAd(activity);

        String deviceIds[] = activity.getResources().getStringArray(R.array.test_devices);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Each id from the test_devices resource array is added to the request as a test device.
        AdRequest.Builder adRequest = new AdRequest.Builder();
        int deviceCount = deviceIds.length;

        //Admob 테스팅기기
        for (int i = 0; i < deviceCount; i++) {
            adRequest.addTestDevice(deviceIds[i]);
        }
        AdRequest adRequestServer = adRequest.build();

        // Loading starts at construction. onItemClick checks isLoaded before showing, so a click
        // made before the load completes goes straight to the detail screen.
        mInterstitialAd.loadAd(adRequestServer);

        // A closed ad goes on to the detail screen of currentItem, which onItemClick sets just
        // before show(). A failed load goes there only once an item was chosen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    Log.d(TAG, "mInterstitialAd onAdLoaded: ");
                } else {
                    Log.d("asd", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "mInterstitialAd onAdFailedToLoad: ");
                if (currentItem != null) AppUtil.moveToDetailIntent(activity, currentItem);
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "mInterstitialAd onAdClosed: ");
                AppUtil.moveToDetailIntent(activity, currentItem);
            }
        });

    }


    @Override
    public RettRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        CellFrgRettRvBinding binding = DataBindingUtil.inflate(inflater, R.layout.cell_frg_rett_rv, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RettRecyclerViewAdapter.ViewHolder holder, int position) {
        TourItem item = itemList.get(position);
        holder.binding.setItemClickListener(this);
        holder.binding.setTourItem(item);
        // The row root carries its TourItem so onItemClick can read it back from the clicked view.
        holder.binding.getRoot().setTag(item);

        String distance = item.getDistance();

        // A null or empty distance hides both the marker and the text. INVISIBLE keeps their
        // space, so every row keeps the same layout.
        if (distance != null && !"".equals(distance)) {
            holder.binding.cellAcIconMarker.setVisibility(View.VISIBLE);
            holder.binding.cellAcTvDist.setVisibility(View.VISIBLE);
            holder.binding.cellAcTvDist.setText(distance);
        } else {
            holder.binding.cellAcIconMarker.setVisibility(View.INVISIBLE);
            holder.binding.cellAcTvDist.setVisibility(View.INVISIBLE);
        }

        //바닥에 도달했을때
        if (position == SIZE_ITEM_COUNT - 1) {
            Log.d(TAG, "REACHED BOTTOM  : " + position);

            SIZE_ITEM_COUNT += PAGE_PER_ITEM_SIZE;
            activity.progressBarControl();
            if (SIZE_ITEM_COUNT > SIZE_ITEM) SIZE_ITEM_COUNT = SIZE_ITEM;
        }


    }

    @Override
    public int getItemCount() {
        return SIZE_ITEM_COUNT;
    }

    /**
     * Replaces the list with MainApplication's items for this adapter's ContentTypeId and redraws
     * all rows. SIZE_ITEM and SIZE_ITEM_COUNT keep their values.
     */
    public void reOrderData() {
        itemList = ((MainApplication) activity.getApplication()).getTargetItems(contentTypeId);
        notifyDataSetChanged();
    }

    public void applyLocation(Location mCurrentLocation) {
        for (TourItem item : itemList) {
            double origin_mapy = NumberUtils.toDouble(item.getMapy());
            double origin_mapx = NumberUtils.toDouble(item.getMapx());

            float[] results = new float[1];
            Location.distanceBetween(origin_mapy, origin_mapx,
                    mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude(), results);
            float kmDist = results[0] / 1000;
            if (kmDist > 0) {
                item.setDistance(String.format(Locale.getDefault(), "%.2fkm", kmDist));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view) {
        Log.d(TAG, "onItemClick : " + view);
        // Expects the clicked view to carry the TourItem that onBindViewHolder tags on the row
        // root.
        TourItem item = (TourItem) view.getTag();
        Log.d(TAG, "mInterstitialAd.isLoaded() : " + mInterstitialAd.isLoaded());
        // With a loaded ad, the item is parked in currentItem and the ad listener opens it when
        // the ad closes. Otherwise the detail screen opens at once.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            currentItem = item;
            mInterstitialAd.show();
        } else {
            AppUtil.moveToDetailIntent(activity, item);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CellFrgRettRvBinding binding;

        ViewHolder(@NonNull CellFrgRettRvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }
    }
}

/*
 * Lists TourItem rows ten at a time for one ContentTypeId, for all tour items, or as a favourites
 * list with a delete button on each row. Scrolling to the last exposed row grows the exposed
 * count. A click goes through an interstitial ad to the detail screen by way of the shared
 * currentItem. setItemList, reOrderData, reOrderFavorite and applyLocation replace, reload, sort
 * or annotate the list. The favourites delete removes the Favorite through FavoriteRepository,
 * then takes the row out of the list and lowers both counts together.
 */
package com.dorvobex.very.trueJeju.adapter;

import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.dorvobex.very.trueJeju.databinding.CellFrgTourRvBinding;
import com.dorvobex.very.trueJeju.db.Favorite;
import com.dorvobex.very.trueJeju.db.FavoriteRepository;
import com.dorvobex.very.trueJeju.frgs.SortFragment;
import com.dorvobex.very.trueJeju.models.TourItem;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class TourRecyclerViewAdapter extends RecyclerView.Adapter<TourRecyclerViewAdapter.ViewHolder>
        implements
        ItemClickListener
{

    private List<TourItem> itemList;
    private String TAG = getClass().toString();

    /**
     * Set only by the favourites constructor and read in each ViewHolder constructor. It must be
     * set before RecyclerView creates any holders.
     */
    private boolean isFavorite = false;

    /**
     * SIZE_ITEM is the list size and SIZE_ITEM_COUNT is the number of rows exposed. Both change in
     * setItemList, in paging and in favourite deletion.
     */
    private int PAGE_PER_ITEM_SIZE = 10;
    private int SIZE_ITEM_COUNT = 10;

    private int SIZE_ITEM;

    private MainActivity activity;

    private InterstitialAd mInterstitialAd;
    private TourItem currentItem;

    /**
     * Chooses the source in reOrderData, where null means all tour items.
     */
    private ContentTypeId contentTypeId;
    public void setContentTypeId(ContentTypeId contentTypeId) {
        this.contentTypeId = contentTypeId;
    }



    /**
     * Base constructor. The other two constructors call it and then set one more field. It
     * captures the list size, sets the first page (the whole list if it has fewer than 10 items)
     * and starts loading the interstitial.
     */
    public TourRecyclerViewAdapter(final MainActivity activity, List<TourItem> itemList) {
        this.activity = activity;
        this.itemList = itemList;

        SIZE_ITEM = itemList.size();

        if (SIZE_ITEM < 10) SIZE_ITEM_COUNT = SIZE_ITEM;

        MobileAds.initialize(this.activity, Constants.GOOGLE_ADMOB_APP_ID);
        mInterstitialAd = new InterstitialAd(this.activity);

        String deviceIds[] = this.activity.getResources().getStringArray(R.array.test_devices);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Each id from the test_devices resource array is registered as a test device before the
        // request is built.
        AdRequest.Builder adRequest = new AdRequest.Builder();
        int deviceCount = deviceIds.length;

        //Admob 테스팅기기
        for (int i = 0; i < deviceCount; i++) {
            adRequest.addTestDevice(deviceIds[i]);
        }
        AdRequest adRequestServer = adRequest.build();

        mInterstitialAd.loadAd(adRequestServer);

        // Closing the ad opens currentItem's detail screen. A load failure does so only when a
        // click has already set currentItem.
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
                Log.d(TAG, "mInterstitialAd onAdFailedToLoad: " + errorCode);
                if (currentItem != null) AppUtil.moveToDetailIntent(activity, currentItem);
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "mInterstitialAd onAdClosed: ");
                AppUtil.moveToDetailIntent(activity, currentItem);
            }
        });
    }

    /**
     * Favourites mode, which shows and wires a delete button on each row through the ViewHolder
     * constructor.
     */
    public TourRecyclerViewAdapter(final MainActivity activity, List<TourItem> itemList, boolean isFavorite) {
        this(activity, itemList);
        this.isFavorite = isFavorite;
    }

    public TourRecyclerViewAdapter(final MainActivity activity, List<TourItem> itemList, ContentTypeId contentTypeId) {
        this(activity, itemList);
        this.contentTypeId = contentTypeId;
    }

    /**
     * This does not notify RecyclerView, so the caller must. SIZE_ITEM_COUNT is only lowered here,
     * when the new list holds fewer than 10 items or fewer than the rows exposed.
     */
    public void setItemList(List<TourItem> itemList) {
        this.itemList = itemList;
        SIZE_ITEM = itemList.size();
        // For example, with 30 rows exposed, a new list of 12 drops the count to 12. A new list of
        // 50 keeps 30, and paging continues from there.
        if (SIZE_ITEM < 10 || SIZE_ITEM_COUNT > SIZE_ITEM) SIZE_ITEM_COUNT = SIZE_ITEM;
    }

    @Override
    public int getItemCount() {
        return SIZE_ITEM_COUNT;
    }

    @Override
    public TourRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        CellFrgTourRvBinding binding = DataBindingUtil.inflate(inflater, R.layout.cell_frg_tour_rv, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TourRecyclerViewAdapter.ViewHolder holder, int position) {
        final TourItem item = itemList.get(position);


        holder.binding.setItemClickListener(this);
        holder.binding.setTourItem(item);

        //거리 아이콘 보여주기
        String distance = item.getDistance();
        // A null or empty distance hides the icon group. INVISIBLE keeps its space so rows line
        // up.
        if(distance != null && !distance.equals("")) {
            holder.binding.cellTourLayIco.setVisibility(View.VISIBLE);
            holder.binding.cellAcTvDist.setText(distance);
        }
        else{
            holder.binding.cellTourLayIco.setVisibility(View.INVISIBLE);
        }

        // The row tag is read back by onItemClick and by the favourites delete button.
        holder.binding.getRoot().setTag(item);

        // Each bind of the last exposed row adds PAGE_PER_ITEM_SIZE and then clamps to SIZE_ITEM.
        // With 15 items the count goes from 10 to 15 at position 9. progressBarControl runs on
        // every such bind, including at the end of the list.
        if (position == SIZE_ITEM_COUNT - 1) {
            Log.d(TAG, "REACHED BOTTOM  : " + position);
            SIZE_ITEM_COUNT += PAGE_PER_ITEM_SIZE;
            activity.progressBarControl();

            if (SIZE_ITEM_COUNT > SIZE_ITEM) SIZE_ITEM_COUNT = SIZE_ITEM;
        }
    }



    @Override
    public void onItemClick(View view) {
        Log.d(TAG, "onItemClick : " + view);
        TourItem item = (TourItem) view.getTag();
        // With a loaded ad, the item is held in currentItem and opened from onAdClosed. Otherwise
        // the detail screen opens immediately.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            currentItem = item;
            mInterstitialAd.show();
        } else {
            AppUtil.moveToDetailIntent(activity, item);

        }
    }

    /**
     * Reloads from MainApplication, either the items for contentTypeId or all tour items when none
     * is set, then redraws every row.
     */
    public void reOrderData() {
        MainApplication mainApplication = ((MainApplication) activity.getApplication());
        if(contentTypeId != null) {
            itemList = mainApplication.getTargetItems(contentTypeId);
        } else {
            itemList = mainApplication.getTourItems();
        }
        notifyDataSetChanged();
    }

    /**
     * Sorts the held list in place, so the list object passed to the constructor or to setItemList
     * is reordered too, then redraws all rows. Any SortType other than Date, Distance and
     * ReadCount sorts by title.
     */
    public void reOrderFavorite(SortFragment.SortType sortType) {
        switch (sortType) {
            case Date:
                Collections.sort(itemList, new Comparator<TourItem>() {
                    @Override
                    public int compare(TourItem o1, TourItem o2) {
                        // Modified time wins over created time, and missing both gives "0".
                        // NumberUtils.toLong turns text that doesn't parse into 0,
                        // so such items sort first. Order is ascending.
                        String rs1 = "0";
                        String rs2 = "0";
                        if(o1.getModifiedtime() != null) {
                            rs1 = o1.getModifiedtime();
                        } else if(o1.getCreatedtime() != null){
                            rs1 = o1.getCreatedtime();
                        }

                        if(o2.getModifiedtime() != null) {
                            rs2 = o2.getModifiedtime();
                        } else if(o2.getCreatedtime() != null){
                            rs2 = o2.getCreatedtime();
                        }

                        Log.d(TAG,"rs1 : " + rs1 + " rs2 : " + rs2);

                        long r1 = NumberUtils.toLong(rs1);
                        long r2 = NumberUtils.toLong(rs2);

                        Log.d(TAG,"r1 : " + r1 + " r2 : " + r2);

                        if (r1 > r2) return 1;
                        else if (r1 < r2) return -1;
                        else return 0;

                    }
                });
                break;
            // Nearest first, by the whole metres that MainApplication.applyLocation stores.
            case Distance:
                Collections.sort(itemList, new Comparator<TourItem>() {
                    @Override
                    public int compare(TourItem o1, TourItem o2) {
                        if(o1.originDistance > o2.originDistance)
                            return 1;
                        else if(o1.originDistance < o2.originDistance)
                            return -1;
                        else
                            return 0;
                    }
                });
                break;
            case ReadCount:
                Collections.sort(itemList, new Comparator<TourItem>() {
                    @Override
                    public int compare(TourItem o1, TourItem o2) {

                        // A null or unparseable read count becomes 0. The order is descending, so
                        // "120" comes before "35" and items with no count sort last.
                        int r1 = NumberUtils.toInt(o1.getReadcount());
                        int r2 = NumberUtils.toInt(o2.getReadcount());

                        Log.d(TAG,"r1 : " + r1 + " r2 : " + r2);

                        if (r1 > r2) return -1;
                        else if (r1 < r2) return 1;
                        else return 0;

                    }
                });
                break;
            default:
                // Titles compare with String.compareTo, which is ascending by UTF-16 code unit,
                // not by locale collation.
                Collections.sort(itemList, new Comparator<TourItem>() {
                    @Override
                    public int compare(TourItem o1, TourItem o2) {
                        if(o1.getTitle().compareTo(o2.getTitle()) > 0)
                            return 1;
                        else if(o1.getTitle().compareTo(o2.getTitle()) < 0)
                            return -1;
                        else
                            return 0;
                    }
                });
                break;

        }

        notifyDataSetChanged();
    }

    /**
     * Writes each item's distance text in kilometres to two decimals from the given fix, with mapy
     * as latitude and mapx as longitude. For example, 850 m gives "0.85km". Items whose distance
     * works out to zero keep their old text, and all rows are redrawn afterwards.
     */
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

    class ViewHolder extends RecyclerView.ViewHolder {
        private CellFrgTourRvBinding binding;

        ViewHolder(@NonNull CellFrgTourRvBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Only holders created while isFavorite is true get the visible, wired delete button.
            if (isFavorite) {
                this.binding.cellAcBtnDel.setVisibility(View.VISIBLE);

                this.binding.cellAcBtnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception is printed, and the remaining steps of the delete are
                        // skipped.
                        try {
                            // Reads the item from the row tag set in onBindViewHolder.
                            TourItem item = (TourItem) binding.getRoot().getTag();
                            Favorite favorite = new Favorite(item.getContentid(),item.getContenttypeid(),
                                    DateFormatUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
                            // A new Favorite built from the item's content id, content type and
                            // the current time is passed to delete.
                            FavoriteRepository repository = new FavoriteRepository(activity);
                            repository.delete(favorite);
                            // The counts drop together with the list so getItemCount matches the
                            // rows after notifyItemRemoved and paging stops at the list's end.
                            SIZE_ITEM_COUNT--;
                            SIZE_ITEM--;
                            //데이터 지우기 화면
                            int position = getLayoutPosition();
                            itemList.remove(position);
                            notifyItemRemoved(position);
                            Toast.makeText(activity, activity.getString(R.string.act_det_msg_remove_favor),
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }

        }
    }
}

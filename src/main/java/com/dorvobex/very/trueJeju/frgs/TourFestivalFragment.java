/*
 * Shows festival items from the application's shared item store as a vertical list, and hands the
 * same items to the parent fragment as map markers when the page changes. newInstance puts a
 * ContentTypeId into the arguments, and onCreate reads it back. onAttach keeps the host activity
 * and onCreateView inflates the binding, and onViewCreated needs both to load items and attach the
 * adapter. setMenuVisibility records this page in TourFragment's static page index.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.adapter.TourRecyclerViewAdapter;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.databinding.FragmentTourCmmBinding;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.ArrayList;
import java.util.List;

public class TourFestivalFragment extends MainBaseFragment {
    /**
     * Class.toString() returns the fully qualified class name prefixed with "class ", so every log
     * line carries that whole string as its tag.
     */
    private String TAG = this.getClass().toString();
    /**
     * Set in onAttach only when the host is an Activity. onViewCreated reads the Application from
     * it and casts it to MainActivity, so a host of any other type fails there.
     */
    private Activity activity;
    private FragmentTourCmmBinding binding;
    private ContentTypeId contentTypeId;
    /**
     * Starts as an empty list, so onPageChanged before onViewCreated sends an empty list to
     * addMarkers. onViewCreated replaces it with the store's result.
     */
    private List<TourItem> poiItems = new ArrayList<>();

    /**
     * The key "contentTypeId" must match the one onCreate reads. A fragment created without this
     * method has null arguments, and onCreate then throws.
     */
    public static TourFestivalFragment newInstance(ContentTypeId id) {

        Bundle args = new Bundle();

        args.putSerializable("contentTypeId", id);

        TourFestivalFragment fragment = new TourFestivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentTypeId = (ContentTypeId) getArguments().getSerializable("contentTypeId");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        Log.d(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // The query is always FESTIVAL. The contentTypeId from the arguments only reaches the
        // adapter and addMarkers.
        this.poiItems = ((MainApplication) activity.getApplication()).getTargetItems(ContentTypeId.FESTIVAL, SortFragment.SortType.Date);
        TourRecyclerViewAdapter adapter = new TourRecyclerViewAdapter((MainActivity) this.activity, this.poiItems, this.contentTypeId);
        binding.frgTourRvMain.setLayoutManager(new LinearLayoutManager(activity));
        binding.frgTourRvMain.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        binding.frgTourRvMain.setAdapter(adapter);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // Marks this page as shown. Each tab page writes its own distinct value.
            TourFragment.INDEX_FRAGMENT_CHILD_SHOW = TourFragment.PAGE_INDEX_FESTIVAL;
        }
    }

    @Override
    public void onPageChanged() {
        super.onPageChanged();
        Log.d(TAG, "onPageChanged");
        if (poiItems != null) {
            _parent.addMarkers(poiItems, this.contentTypeId);

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root. The binding stored here is what onViewCreated uses to reach the RecyclerView, so
        // this must run first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.fragment_tour_cmm, container, false);
        return binding.getRoot();
    }
}

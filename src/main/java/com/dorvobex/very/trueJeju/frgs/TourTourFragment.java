/*
 * Shows tour items from the application's shared item store in a vertical RecyclerView tuned for a
 * fixed size and a larger view cache, without dividers. When the page changes, the same items are
 * sent to the parent fragment's markers. newInstance stores a ContentTypeId that onCreate reads
 * back. onAttach keeps the host, and onCreateView creates the binding, both before onViewCreated
 * uses them. setMenuVisibility sets TourFragment's static visible-page index to this page.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.adapter.TourRecyclerViewAdapter;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.databinding.FragmentTourCmmBinding;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.List;

public class TourTourFragment extends MainBaseFragment {

    /**
     * The tag is Class.toString(), which is "class " followed by the qualified class name.
     */
    private String TAG = this.getClass().toString();
    private FragmentTourCmmBinding binding;
    /**
     * Typed as MainActivity, so it stays null if the host is any other kind of context.
     * onViewCreated then fails when it calls getApplication.
     */
    private MainActivity activity;
    private ContentTypeId contentTypeId;
    /**
     * Null until onViewCreated assigns it, unlike the sibling pages' empty lists. Before then, the
     * null check in onPageChanged skips addMarkers entirely.
     */
    private List<TourItem> poiItems;

    /**
     * onCreate reads the "contentTypeId" key set here. Creating the fragment without this method
     * leaves the arguments null, and onCreate throws.
     */
    public static TourTourFragment newInstance(ContentTypeId id) {

        Bundle args = new Bundle();

        args.putSerializable("contentTypeId", id);

        TourTourFragment fragment = new TourTourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity)
            this.activity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentTypeId=(ContentTypeId) getArguments().getSerializable("contentTypeId");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated : " + _parent);
        // The store is always asked for TOUR items. The contentTypeId argument reaches only the
        // adapter and addMarkers.
        this.poiItems = ((MainApplication) activity.getApplication())
                .getTargetItems(ContentTypeId.TOUR, SortFragment.SortType.Date);
        // Calls size() on the result, so this line requires getTargetItems to return a non-null
        // list.
        Log.d(TAG, "size : " + this.poiItems.size());
        TourRecyclerViewAdapter adapter = new TourRecyclerViewAdapter(this.activity, this.poiItems, this.contentTypeId);
        binding.frgTourRvMain.setLayoutManager(new LinearLayoutManager(activity));
        // Tells the RecyclerView that adapter changes do not alter its own size. The next line
        // keeps up to 20 off-screen item views ready before they return to the shared pool.
        binding.frgTourRvMain.setHasFixedSize(true);
        binding.frgTourRvMain.setItemViewCacheSize(20);
        binding.frgTourRvMain.setDrawingCacheEnabled(true);
        binding.frgTourRvMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        binding.frgTourRvMain.setAdapter(adapter);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // Marks this page as shown in the index shared by all tab pages.
            TourFragment.INDEX_FRAGMENT_CHILD_SHOW = TourFragment.PAGE_INDEX_TOUR;
        }
    }

    @Override
    public void onPageChanged() {
        super.onPageChanged();
        Log.d(TAG, "onPageChanged");
        if(poiItems!=null) {
            _parent.addMarkers(poiItems, this.contentTypeId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding stored here is what onViewCreated uses to configure the RecyclerView, so
        // this must run first. attachToRoot is false because the framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.fragment_tour_cmm, container, false);
        return binding.getRoot();
    }

}

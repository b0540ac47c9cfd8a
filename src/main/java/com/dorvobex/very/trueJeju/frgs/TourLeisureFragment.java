/*
 * Lists leisure items taken from the application's shared item store, sorted by the Date sort
 * type, in a divided vertical RecyclerView. When the page changes, the same items go to the parent
 * fragment to be drawn as markers. Lifecycle order matters: onAttach keeps the activity, onCreate
 * reads the ContentTypeId that newInstance stored, and onCreateView creates the binding.
 * onViewCreated needs all three. setMenuVisibility writes this page's index into TourFragment's
 * static field.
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

public class TourLeisureFragment extends MainBaseFragment {
    /**
     * Class.toString() includes a leading "class " before the qualified name, and that full string
     * is used as the log tag.
     */
    private String TAG = this.getClass().toString();
    private FragmentTourCmmBinding binding;
    /**
     * Stays null unless the host is an Activity. onViewCreated dereferences it and casts it to
     * MainActivity for the adapter, so the host must be a MainActivity.
     */
    private Activity activity;
    private ContentTypeId contentTypeId;
    /**
     * Begins empty rather than null, so an early onPageChanged gives addMarkers an empty list.
     * onViewCreated swaps in the list loaded from the store.
     */
    private List<TourItem> poiItems = new ArrayList<>();

    /**
     * onCreate reads the "contentTypeId" key back from the arguments, so a fragment created any
     * other way has no arguments and fails in onCreate.
     */
    public static TourLeisureFragment newInstance(ContentTypeId id) {

        Bundle args = new Bundle();

        args.putSerializable("contentTypeId", id);

        TourLeisureFragment fragment = new TourLeisureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.contentTypeId = (ContentTypeId) getArguments().getSerializable("contentTypeId");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
        // Always queries LEISURE, whatever contentTypeId holds.
        this.poiItems = ((MainApplication) activity.getApplication()).getTargetItems(ContentTypeId.LEISURE, SortFragment.SortType.Date);
        TourRecyclerViewAdapter adapter = new TourRecyclerViewAdapter((MainActivity) this.activity, this.poiItems, this.contentTypeId);
        binding.frgTourRvMain.setLayoutManager(new LinearLayoutManager(activity));
        binding.frgTourRvMain.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        binding.frgTourRvMain.setAdapter(adapter);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // Marks this page as shown. Sibling pages write their own indices.
            TourFragment.INDEX_FRAGMENT_CHILD_SHOW = TourFragment.PAGE_INDEX_LEISURE;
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
        // The binding kept here gives onViewCreated access to the list view, so onViewCreated
        // relies on this having run first. attachToRoot is false because the fragment framework
        // adds the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.fragment_tour_cmm, container, false);
        return binding.getRoot();
    }
}

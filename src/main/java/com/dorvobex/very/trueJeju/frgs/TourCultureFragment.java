/*
 * A tour pager page for facility items. onViewCreated loads the FACILITY items sorted by date from
 * MainApplication and shows them in a divided vertical list through a TourRecyclerViewAdapter,
 * together with the content type from the arguments. When the pager selects this page,
 * onPageChanged gives the same list to the parent's addMarkers to mark them on the map.
 * setMenuVisibility stores PAGE_INDEX_CLT in TourFragment's shared static field. The list is
 * filled only in onViewCreated, so markers reflect whatever that last load returned.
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

public class TourCultureFragment extends MainBaseFragment {

    // binding part
    private FragmentTourCmmBinding binding;
    private ContentTypeId contentTypeId;
    /**
     * Initialised empty, so a page change before the view exists passes an empty list instead of
     * null.
     */
    private List<TourItem> poiItems = new ArrayList<>();

    //========================================================================================================
    //region 변수선언부분
    private String TAG = getClass().toString();
    private Activity activity;
    //endregion
    //========================================================================================================
    //region 상속받는 부분들
    public static TourCultureFragment newInstance(ContentTypeId contentTypeId){
        Bundle bundle = new Bundle();
        bundle.putSerializable("contentTypeId", contentTypeId);
        TourCultureFragment tourCultureFragment =  new TourCultureFragment();
        tourCultureFragment.setArguments(bundle);
        return tourCultureFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            activity = (Activity)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Works only for instances from newInstance; with no arguments getArguments returns null
        // and this throws.
        contentTypeId = (ContentTypeId) getArguments().getSerializable("contentTypeId");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG,"onViewCreated");
        // FACILITY is requested here regardless of the contentTypeId argument, which is passed
        // only to the adapter and to addMarkers.
        poiItems = ((MainApplication)activity.getApplication()).getTargetItems(ContentTypeId.FACILITY, SortFragment.SortType.Date);
        // The cast requires the host to be MainActivity.
        TourRecyclerViewAdapter tourRecyclerViewAdapter = new TourRecyclerViewAdapter((MainActivity)activity,poiItems,contentTypeId);
        binding.frgTourRvMain.setLayoutManager(new LinearLayoutManager(activity));
        binding.frgTourRvMain.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        // The list and adapter are rebuilt from scratch each time the view is created, so they
        // always hold the latest load.
        binding.frgTourRvMain.setAdapter(tourRecyclerViewAdapter);
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        if(isVisibleToUser){
            // When this page becomes visible, it records its child index in TourFragment's shared
            // static field.
            TourFragment.INDEX_FRAGMENT_CHILD_SHOW = TourFragment.PAGE_INDEX_CLT;
        }

    }

    @Override
    public void onPageChanged() {
        super.onPageChanged();
        Log.d(TAG,"onPageChanged");
        if(poiItems != null){
            // Logs the parent and list so the marker hand-off can be checked.
            Log.d(TAG,"_parent" +_parent);
            Log.d(TAG,"poiItems "+poiItems);
            // _parent is inherited from MainBaseFragment and receives the list from onViewCreated
            // together with this page's content type.
            _parent.addMarkers(poiItems,contentTypeId); //POI 마커표시하기
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same fragment_tour_cmm layout as the other tour pages, inflated from the fragment's
        // context.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_tour_cmm, container, false);
        return binding.getRoot();
    }

    //endregion
    //========================================================================================================
}

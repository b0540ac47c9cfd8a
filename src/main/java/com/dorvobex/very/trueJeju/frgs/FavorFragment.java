/*
 * Shows the user's favorites in a list filtered by the category picked from a tab strip, and lets
 * the user reorder that list through a sort dialog. Selecting a tab maps its tag to a
 * ContentTypeId and calls setData, which asks FavoriteRepository for matching favorites and
 * installs a fresh adapter once the callback delivers them. The sort button or label opens
 * SortFragment, whose dismissal calls onDismissDialog to reorder the adapter on screen.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorvobex.very.trueJeju.ContentTypeId;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.adapter.TourRecyclerViewAdapter;
import com.dorvobex.very.trueJeju.base.MainApplication;
import com.dorvobex.very.trueJeju.databinding.FragmentFavorBinding;
import com.dorvobex.very.trueJeju.db.FavoriteRepository;
import com.dorvobex.very.trueJeju.models.TourItem;

import java.util.List;

public class FavorFragment extends Fragment implements View.OnClickListener, SortFragment.DismissListener {

    /**
     * Holds the runtime class's toString, such as "class
     * com.dorvobex.very.trueJeju.frgs.FavorFragment", and is used only as the log tag.
     */
    private String TAG = getClass().toString();

    /**
     * Set in onCreateView, which runs before onViewCreated; every view access in this class goes
     * through it.
     */
    private FragmentFavorBinding binding;

    /**
     * Set only when the host context is a MainActivity; setData's callbacks use it for the
     * adapter, layout manager and tour list.
     */
    private MainActivity activity;

    public static FavorFragment newInstance() {
        return new FavorFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) activity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tab's tag is the string resource id that is also its text, so the listener
        // identifies tabs by id rather than by position.
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_category_all).setText(R.string.main_category_all));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_category_tour).setText(R.string.main_category_tour));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_category_facility).setText(R.string.main_category_facility));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_category_festival).setText(R.string.main_category_festival));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_category_course).setText(R.string.main_category_course));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_category_leisure).setText(R.string.main_category_leisure));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_category_shopping).setText(R.string.main_category_shopping));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_title_restaurent).setText(R.string.main_title_restaurent));
        binding.frgFavorTab.addTab(binding.frgFavorTab.newTab().setTag(R.string.main_title_room).setText(R.string.main_title_room));
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab never reaches it; setData(ALL) below covers that initial load.
        binding.frgFavorTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Unboxes the Integer tag, which every tab above sets; a tag matching none of the
                // ids leaves the list unchanged.
                int tag = (int) tab.getTag();
                if (tag == R.string.main_category_all) {
                    setData(ContentTypeId.ALL);
                } else if (tag == R.string.main_category_tour) {
                    setData(ContentTypeId.TOUR);
                } else if (tag == R.string.main_category_facility) {
                    setData(ContentTypeId.FACILITY);
                } else if (tag == R.string.main_category_festival) {
                    setData(ContentTypeId.FESTIVAL);
                } else if (tag == R.string.main_category_course) {
                    setData(ContentTypeId.COURSE);
                } else if (tag == R.string.main_category_leisure) {
                    setData(ContentTypeId.LEISURE);
                } else if (tag == R.string.main_category_shopping) {
                    setData(ContentTypeId.SHOPPING);
                } else if (tag == R.string.main_title_restaurent) {
                    setData(ContentTypeId.RESTAURANT);
                } else if (tag == R.string.main_title_room) {
                    setData(ContentTypeId.ROOM);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setData(ContentTypeId.ALL);
        binding.frgFavorBtnSort.setOnClickListener(this);
        binding.frgFavorTvSort.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == binding.frgFavorBtnSort || v == binding.frgFavorTvSort) {
            // Passing this registers the fragment as the DismissListener; the child fragment
            // manager ties the dialog to this fragment.
            SortFragment sortDlg = SortFragment.newInstance(this);
            sortDlg.show(getChildFragmentManager(), "SORT");
        }
    }

    /**
     * Each call builds a new repository and, when its callback fires, a new adapter replacing the
     * old one, so a sort applied earlier is not carried over while the sort label keeps its text.
     */
    private void setData(ContentTypeId contentTypeId) {
        // The repository filters by the result of this mapping, not by the raw tab category.
        ContentTypeId scID = MainApplication.getContentTypeId(contentTypeId);
        FavoriteRepository favoriteRepository = new FavoriteRepository(getContext());
        favoriteRepository.gets(new FavoriteRepository.FavoriteCallback() {
            @Override
            public void getFavoriteList(List<TourItem> list) {
                Log.d(TAG, " TourItem size : " + list.size());
                TourRecyclerViewAdapter tourRecyclerViewAdapter = new TourRecyclerViewAdapter(activity, list, true);
                // These settings are reapplied on every load because they sit inside the callback;
                // the view cache keeps 20 off-screen rows bound.
                binding.frgFavorRvMain.setLayoutManager(new LinearLayoutManager(activity));
                binding.frgFavorRvMain.setHasFixedSize(true);
                binding.frgFavorRvMain.setItemViewCacheSize(20);
                binding.frgFavorRvMain.setDrawingCacheEnabled(true);
                binding.frgFavorRvMain.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                binding.frgFavorRvMain.setAdapter(tourRecyclerViewAdapter);
            }

            @Override
            public List<TourItem> getApiList() {
                // Gives the repository the tour items held by MainApplication, reached through the
                // host activity.
                return ((MainApplication) activity.getApplication()).getTourItems();
            }
        }, scID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_favor, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismissDialog(SortFragment.SortType sType, String typeName) {
        Log.d(TAG, "onDismissDialog : " + sType );
        Log.d(TAG, "sType : " + sType);
        Log.d(TAG, "typeName : " + typeName);
        // Reorders the adapter already on screen instead of reloading; before the first load
        // installs an adapter, the check fails and neither the order nor the label changes.
        RecyclerView.Adapter rvAdapter = binding.frgFavorRvMain.getAdapter();
        if (rvAdapter instanceof TourRecyclerViewAdapter) {
            TourRecyclerViewAdapter adapter = (TourRecyclerViewAdapter) rvAdapter;
            adapter.reOrderFavorite(sType);
            binding.frgFavorTvSort.setText(typeName);
        }
    }
}

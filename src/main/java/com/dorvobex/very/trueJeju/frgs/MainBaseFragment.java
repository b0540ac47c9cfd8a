/*
 * Base for fragments hosted inside a TourFragment: on view creation it stores the parent cast to
 * TourFragment (null without a parent, ClassCastException for another type), and leaves
 * onPageChanged and onMapReady as empty hooks.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class MainBaseFragment extends Fragment implements TourFragment.MapReadyListener {
    private String TAG = getClass().toString();

    protected TourFragment _parent;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _parent = (TourFragment) getParentFragment();
    }

    public void onPageChanged() {

    }

    @Override
    public void onMapReady() {
    }
}

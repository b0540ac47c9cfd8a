package com.dorvobex.very.trueJeju;

import android.view.View;

/**
 * Click on a list row; the bindings hand the tapped view, whose tag carries the row's item.
 */
public interface ItemClickListener {
    void onItemClick(View view);
}

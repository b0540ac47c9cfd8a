package com.dorvobex.very.trueJeju;

import android.view.View;

/**
 * Selection of a view on a screen (MainActivity's bound views).
 */
public interface ItemSelectListener {
    void onItemSelect(View view);
}

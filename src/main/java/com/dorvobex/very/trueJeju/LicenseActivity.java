/*
 * Shows the licence text layout, titles the action bar and gives it an up arrow that closes the
 * screen.
 */
package com.dorvobex.very.trueJeju;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the open-source libraries the app ships and their licences (the text of
 * R.string.act_license_text in a scrolling view).
 */
public class LicenseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);

        ActionBar actionBar = getSupportActionBar();
        // The action bar is absent when the theme has none, so the title and up arrow are set only
        // if it exists.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.act_license_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports as android.R.id.home; finishing returns to the screen below, and
        // other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

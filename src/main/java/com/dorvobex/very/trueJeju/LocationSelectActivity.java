/*
 * Lets the user pick one of seventeen region views and returns that region's code to the caller.
 * onCreate styles the action bar. When the device language is not Korean, it also walks the region
 * views and shows each one's name, looked up by the view's tag in Constants.MAP_AREA_NAME, which
 * MainActivity fills before opening this screen. A click on a tagged view stores the chosen-flag
 * in shared preferences and finishes with RESULT_OK and the code as an extra. The Up button
 * finishes without a result, so the caller gets RESULT_CANCELED.
 */
package com.dorvobex.very.trueJeju;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.very.trueJeju.util.AppUtil;

import java.util.Locale;

public class LocationSelectActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = LocationSelectActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_select);

        // getSupportActionBar returns null when the theme gives no action bar, and then all
        // styling is skipped instead of failing.
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setTitle(getString(R.string.act_loc_sel_title));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.point)));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // 지역
        final int[] areaIds = new int[]{
                R.id.act_loc_sel_tv_seoul,
                R.id.act_loc_sel_tv_daejeon,
                R.id.act_loc_sel_tv_daegu,
                R.id.act_loc_sel_tv_incheon,
                R.id.act_loc_sel_tv_gwangju,
                R.id.act_loc_sel_tv_busan,
                R.id.act_loc_sel_tv_ulsan,
                R.id.act_loc_sel_tv_sejong,
                R.id.act_loc_sel_tv_gg,
                R.id.act_loc_sel_tv_gangwon,
                R.id.act_loc_sel_tv_chungbuk,
                R.id.act_loc_sel_tv_chungnam,
                R.id.act_loc_sel_tv_gb,
                R.id.act_loc_sel_tv_gyeongnam,
                R.id.act_loc_sel_tv_jeonbuk,
                R.id.act_loc_sel_tv_jeonnam,
                R.id.act_loc_sel_tv_jeju
        };

        // This is compared with Locale.KOREAN's code "ko"; any other language, for example "en",
        // runs showEngTitle for every region view.
        final String lang = getApplicationContext().getResources().getConfiguration().locale.getLanguage();
        Log.d(TAG, "onCreate: lang : " + lang);

        for (int idx = 0; idx < areaIds.length; idx++) {
            int areaId = areaIds[idx];
            // 한국어가 아닌 경우 지역명을 함께 표시
            if (!lang.equals(Locale.KOREAN.getLanguage())) {
                showEngTitle(lang, areaId);
            }
        }
    }

    /**
     * Reads the area code stored as the view's tag. Only if the map holds a non-null name for it
     * does it replace the text with that name in parentheses and make the view visible; for a name
     * "Jeju" the text becomes "(Jeju)". A view with no tag, or with an unknown code, keeps its
     * layout state, and a non-String tag makes the cast throw ClassCastException.
     */
    private void showEngTitle(String lang, int areaId) {
        Log.d(TAG, "onCreate: lang : " + lang );
        TextView engTitleView = findViewById(areaId);
        Object objAreaCode = engTitleView.getTag();
        if (objAreaCode != null) {
            String areaCode = (String) objAreaCode;
            Log.d(TAG, "onCreate: areaCode : " + areaCode);
            if(Constants.MAP_AREA_NAME.containsKey(areaCode)){
                String areaName = Constants.MAP_AREA_NAME.get(areaCode);
                Log.d(TAG, "onCreate: areaName : " + areaName);
                if (areaName != null) {
                    engTitleView.setText("("+areaName + ")");
                    engTitleView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only views carrying a tag count as a choice; an untagged view is ignored and the screen
        // stays open.
        Object objAreaCode = view.getTag();
        if (objAreaCode != null) {
            // The flag is stored before any result is returned; MainActivity opens this screen by
            // itself only while AppUtil.checkSharedPreference is false.
            AppUtil.putBooleanSharedPreference(this);
            String areaCode = (String) objAreaCode;

            Intent intent_data = new Intent();
            intent_data.putExtra(Constants.KEY_INTENT_AREA_CODE, areaCode);
            // The result must be set before finish() so the caller's onActivityResult receives
            // RESULT_OK together with the code.
            setResult(RESULT_OK, intent_data);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The Up arrow enabled in onCreate arrives as android.R.id.home. Finishing without
            // setResult yields RESULT_CANCELED, and MainActivity then keeps its current region.
            case android.R.id.home :{
                finish();
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }
}

/*
 * Settings screen hosted by MainActivity with three actions: opening the license screen, opening
 * the app's store listing, and switching the app language. The flag shown for the current language
 * comes from getLangResId, which reads language and country through AppUtil, and Glide loads it
 * into the flag image. Tapping the language label or the flag opens a bottom sheet of nine
 * languages. A choice updates the resources' configuration and stores the locale through AppUtil.
 * It then starts a fresh MainActivity and finishes the current one, so the screens are rebuilt in
 * the new language. Every click handler and the flag lookup go through the activity field.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorvobex.very.trueJeju.LicenseActivity;
import com.dorvobex.very.trueJeju.MainActivity;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.databinding.FragmentSettingBinding;
import com.dorvobex.very.trueJeju.util.AppUtil;

import java.util.Locale;

public class SettingFragment extends Fragment {

    private String TAG = getClass().toString();
    private MainActivity activity;

    // binding part
    private FragmentSettingBinding binding;
    //binding part

    public static SettingFragment newInstance(){
        return new SettingFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be MainActivity; otherwise activity stays null while the listeners and
        // getLangResId below still dereference it.
        if(context instanceof MainActivity){
            activity = (MainActivity)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //오픈소스 라이선스
        binding.frgSetLayLic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LicenseActivity.class);
                startActivity(intent);
            }
        });

        //스토어 확인
        binding.frgSetTvMkt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name makes both links point at this app's own listing.
                final String appPackageName = activity.getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // The flag mirrors the stored setting, e.g. language "zh" with country "TW" shows
        // flag_zh_rtw.
        int langResId = getLangResId();
        Glide.with(activity).load(langResId).into(binding.frgSetIvLang);

        //언머체 변경창 열기
        View.OnClickListener onClickListenerLang = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog and view are inflated on every tap, so the language listeners below
                // are attached to that fresh view each time.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                View bottomSheetView = LayoutInflater.from(activity).inflate(R.layout.diag_sel_nation,null);
                bottomSheetDialog.setContentView(bottomSheetView);
                bottomSheetDialog.show();

                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // English is the starting value, so a tap on an id matching no branch
                        // still yields a locale. For example, sel_natn_ru gives language "ru" with
                        // country "RU", and sel_natn_es gives "es" with an empty country.
                        Locale setLocale = Locale.ENGLISH;
                        if(view.getId() == R.id.sel_natn_ko){
                            setLocale = Locale.KOREAN;
                        }else if(view.getId() == R.id.sel_natn_ja){
                            setLocale = Locale.JAPAN;
                        }else if(view.getId() == R.id.sel_natn_zh){
                            setLocale = Locale.SIMPLIFIED_CHINESE;
                        }else if(view.getId() == R.id.sel_natn_tw){
                            setLocale = Locale.TRADITIONAL_CHINESE;
                        }else if(view.getId() == R.id.sel_natn_en){
                            setLocale = Locale.ENGLISH;
                        }else if(view.getId() == R.id.sel_natn_ru){
                            setLocale = new Locale("ru","RU");
                        }else if(view.getId() == R.id.sel_natn_de){
                            setLocale = Locale.GERMAN;
                        }else if(view.getId() == R.id.sel_natn_fr){
                            setLocale = Locale.FRANCE;
                        }else if(view.getId() == R.id.sel_natn_es){
                            setLocale = new Locale("es","");
                        }
                        Log.d(TAG,"CURRENT_LANG : "+ setLocale.getLanguage());
                        Log.d(TAG,"CURRENT_COUNTRY : "+ setLocale.getCountry());
                        Resources res = activity.getResources();
                        DisplayMetrics dm = res.getDisplayMetrics();
                        Configuration conf = res.getConfiguration();
                        /**
                         *  언어변경 부분
                         */
                        conf.setLocale(setLocale);
                        // Changing the configuration affects the resources of the running activity
                        // immediately. Saving the locale through AppUtil keeps the choice beyond
                        // this activity.
                        res.updateConfiguration(conf, dm);
                        AppUtil.saveLanguageCode(activity, setLocale);
                        bottomSheetDialog.dismiss();

                        //refresh activity
                        startActivity(new Intent(activity,MainActivity.class));
                        activity.finish();
                        //refresh activity
                    }
                };

                // Every id here must exist in diag_sel_nation; findViewById would return null for
                // a missing one and the call below would throw.
                int[] viewIds = {R.id.sel_natn_ko, R.id.sel_natn_ja,R.id.sel_natn_zh,R.id.sel_natn_tw,R.id.sel_natn_en,R.id.sel_natn_ru,R.id.sel_natn_de,R.id.sel_natn_fr,R.id.sel_natn_es};
                for(int viewId : viewIds){
                    bottomSheetView.findViewById(viewId).setOnClickListener(onClickListener);
                }
            }
        };

        // The label and the flag image open the same chooser.
        binding.frgSetTvLang.setOnClickListener(onClickListenerLang);
        binding.frgSetIvLang.setOnClickListener(onClickListenerLang);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        return binding.getRoot();
    }

    //region 플레그 설정용
    private int getLangResId(){
        // Language codes are compared ignoring case, in the order shown. Any code containing "zh"
        // picks the traditional flag only when the country is "tw", otherwise the simplified one.
        // Unmatched languages fall back to the English flag, e.g. "zh"/"CN" gives flag_zh and "it"
        // gives flag_en.
        int resId;
        String curLang = AppUtil.getLanguage(activity);
        String curContry = AppUtil.getCountry(activity);

        if(curLang.equalsIgnoreCase("ko")){
            resId = R.drawable.flag_ko;
        }else if(curLang.equalsIgnoreCase("ja")){
            resId = R.drawable.flag_ja;
        }else if(curLang.equalsIgnoreCase("en")){
            resId = R.drawable.flag_en;
        }else if(curLang.equalsIgnoreCase("de")){
            resId = R.drawable.flag_de;
        }else if(curLang.equalsIgnoreCase("fr")){
            resId = R.drawable.flag_fr;
        }else if(curLang.equalsIgnoreCase("es")){
            resId = R.drawable.flag_es;
        }else if(curLang.equalsIgnoreCase("ru")){
            resId = R.drawable.flag_ru;
        }else {
            if(curLang.toLowerCase().contains("zh")){   //중국어
                if(curContry.equalsIgnoreCase("tw")){   //번체
                    resId = R.drawable.flag_zh_rtw;
                }else{  //간체
                    resId = R.drawable.flag_zh;
                }
            }else{
                resId = R.drawable.flag_en;
            }
        }
        return resId;
    }
    //endregion

}

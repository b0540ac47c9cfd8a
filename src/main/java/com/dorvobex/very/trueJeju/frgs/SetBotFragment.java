package com.dorvobex.very.trueJeju.frgs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.databinding.FragmentSetBotBinding;

public class SetBotFragment extends BottomSheetDialogFragment {

    private Activity activity;
    /**
     * Static, so it is shared by every instance, and the last newInstance call wins. onCreate sets
     * it again from the arguments, so a recreated sheet shows its own menu.
     */
    private static TypeSettingMenu  menuType;
    public enum TypeSettingMenu{
        APP_INFO,
        VERSION_INFO,
        DEV_REQUEST
    }

    // binding part
    private FragmentSetBotBinding binding;
    //binding part

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof  Activity){
            activity = (Activity)context;
        }
    }

    /**
     * The menu goes into the static field and into the arguments, which survive recreation, so it
     * has to be set through this call before each show.
     */
    public static SetBotFragment newInstance(TypeSettingMenu menuTypeParam){
        menuType = menuTypeParam;
        SetBotFragment fragment = new SetBotFragment();
        Bundle args = new Bundle();
        args.putSerializable("menuType", menuTypeParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuType = (TypeSettingMenu) requireArguments().getSerializable("menuType");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = "";
        String desc = "";
        // A type that matches no branch leaves title and description as empty strings.
        if (menuType.equals(TypeSettingMenu.APP_INFO)) {
            title = getString(R.string.frg_set_bot_info_title);
            desc = getString(R.string.frg_set_bot_info_desc);
        } else if (menuType.equals(TypeSettingMenu.VERSION_INFO)) {
            title = getString(R.string.frg_set_bot_version_title);
            desc = getString(R.string.frg_set_bot_version_desc);
        } else if (menuType.equals(TypeSettingMenu.DEV_REQUEST)) {
            title = getString(R.string.frg_set_bot_dev_title);
            desc = getString(R.string.frg_set_bot_dev_desc);
        }
        binding.frgSetBotTvTitle.setText(title);
        binding.frgSetBotTvDesc.setText(desc);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated here because onViewCreated, which runs after this, writes into the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_bot, container, false);
        return binding.getRoot();
    }
}

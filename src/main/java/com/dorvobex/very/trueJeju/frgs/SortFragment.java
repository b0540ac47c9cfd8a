/*
 * Dialog that lets the user pick one of four sort orders and reports the choice, with the tapped
 * label, to a DismissListener before closing. newInstance stores the listener in the static field.
 * onAttach replaces it when the parent fragment implements the interface. onClick maps the tapped
 * TextView to a SortType and calls the listener. onStart resizes the window to a fixed dp width
 * once it has been laid out, keeping its measured height.
 */
package com.dorvobex.very.trueJeju.frgs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dorvobex.very.trueJeju.R;
import com.dorvobex.very.trueJeju.databinding.FragmentSortBinding;
import com.dorvobex.very.trueJeju.util.AppUtil;

public class SortFragment extends DialogFragment implements View.OnClickListener {

    //region 인터페이스 부분선언
    public enum SortType{
      /**
       * Callers receive one of these four values, or null if a click came from an unmapped view.
       */
      Name,Distance,ReadCount,Date,
    }
    interface DismissListener{
        void onDismissDialog(SortType sortType, String label);
    }
    /**
     * Static, so newInstance overwrites it for all instances. onAttach points it at the fragment
     * that shows the dialog, also after recreation, and onDestroy clears it.
     */
    private static DismissListener listener;
    //endregion

    //========================================================================================================
    //region 변수선언부분
    private Activity activity;
    private final String TAG = getClass().toString();
    // binding part
    private FragmentSortBinding binding;
    /**
     * Width in dp, converted to pixels by AppUtil for the device each time the dialog starts.
     */
    private final int DP_WIDTH_DIALOG = 350;
    //endregion
    //========================================================================================================
    //region 부모 OverRriding
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            activity = (Activity)context;
            Log.d(TAG,"activity : "+activity);
        }
        // When the parent does not implement DismissListener, the listener passed to newInstance
        // is kept.
        if(getParentFragment() instanceof DismissListener){
            listener = (DismissListener) getParentFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public static SortFragment newInstance(DismissListener dismissListener){
        listener = dismissListener;
        return new SortFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posting defers the resize until after the current message, when the decor view has been
        // measured, so its height can be reused as the dialog height.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                //권장되는 다이얼로그 사이즈
                int dialogWidth = (int) AppUtil.convertDpToPixel(DP_WIDTH_DIALOG,activity);
                int dialogHeight = getDialog().getWindow().getDecorView().getHeight();
                getDialog().getWindow().setLayout(dialogWidth,dialogHeight);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding part
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_sort,container,false);
        return binding.getRoot();
    }
    //endregion
    //========================================================================================================

    //========================================================================================================
    //region 리젼 MY
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.frgSortTvName.setOnClickListener(this);
        binding.frgSortTvDist.setOnClickListener(this);
        binding.frgSortTvRead.setOnClickListener(this);
        binding.frgSortTvDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The label sent on is the visible text of the tapped view, so it follows whatever
        // language the layout is shown in.
        String selCondition = ((TextView)view).getText().toString();
        // Stays null only for a view that matches none of the four; the listener is still called
        // with it.
        SortType sortType = null;
        if(view == binding.frgSortTvName){
            sortType = SortType.Name;
        }else if(view == binding.frgSortTvDist){
            sortType = SortType.Distance;
        }else if(view == binding.frgSortTvRead){
            sortType = SortType.ReadCount;
        }else if(view == binding.frgSortTvDate){
            sortType = SortType.Date;
        }
        // The listener can be null, e.g. after onDestroy cleared it; the dialog is dismissed
        // either way.
        if(listener != null){
            listener.onDismissDialog(sortType,selCondition);
        }
        dismiss();
    }

    //endregion
}

/*
 * Map fragment that lays a transparent full-size overlay over its map view to report touches and
 * the view's position to one listener. The overlay calls onTouch on each down and up, then passes
 * the event on normally. onViewCreated posts a task that sends the view's y and height through
 * onMeasured. The listener, set by setListener, is read when events and the posted task run; while
 * it is null the overlay returns false without dispatching to its own children.
 */
package com.dorvobex.very.trueJeju.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {
    private OnTouchListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = super.onCreateView(
            inflater,
            container,
            savedInstanceState
        );
        TouchableWrapper frameLayout = new TouchableWrapper( getActivity() );
        // A transparent background keeps the map visible through the overlay; the addView below
        // casts the super view to ViewGroup, so it must be one, and the overlay is appended last
        // so it sits above the map.
        frameLayout.setBackgroundColor(
            getResources()
                .getColor( android.R.color.transparent )
        );
        ((ViewGroup) layout)
            .addView(
                frameLayout,
                new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            );

        return layout;
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(
            view,
            savedInstanceState
        );
        // The posted task runs on a later loop pass, after layout, so getY and getHeight reflect
        // laid-out values rather than the zeros a view reports before its first layout.
        new Handler().post(
            new Runnable() {
                @Override
                public void run() {
                    if ( mListener != null ) {
                        int y = (int) view.getY();
                        int h = view.getHeight();
                        Log.d( "WorkaroundMapFragment ", " height : " + h );
                        Log.d( "WorkaroundMapFragment ", " y : " + y );
                        mListener.onMeasured( y, h );
                    }
                }
            }
        );
    }

    public class TouchableWrapper
        extends FrameLayout {
        public TouchableWrapper(Context context) {
            super( context );
        }

        @SuppressLint({ "ClickableViewAccessibility", "LogNotTimber" })
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if ( mListener == null ) return false;

            switch ( event.getAction() ) {
                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
            }

            // An IllegalArgumentException from the normal dispatch is printed and the event is
            // reported as not handled.
            try {
                return super.dispatchTouchEvent( event );
            } catch ( IllegalArgumentException e ) {
                e.printStackTrace();
            }

            return false;

        }
    }

    public interface OnTouchListener {
        void onTouch();

        void onMeasured(int y,
                        int h);
    }

    /**
     * Holds a single listener; a new call replaces the previous one and null turns callbacks off.
     */
    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }
}

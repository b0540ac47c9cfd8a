/*
 * Map view that, from a finger going down until it lifts, asks its parent not to intercept touch
 * events, so an enclosing scrollable view does not take over map gestures.
 */
package com.dorvobex.very.trueJeju.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {
    public CustomMapView(Context context,
                         AttributeSet attributes) {
        super( context, attributes );
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Keep the parent from stealing the gesture while the map is being touched
        switch ( motionEvent.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                System.out.println( "CustomMapView locked" );
                getParent().requestDisallowInterceptTouchEvent( true );
                break;
            // Only ACTION_UP clears the request; other actions, such as a cancelled gesture, leave
            // it as it is.
            case MotionEvent.ACTION_UP:
                System.out.println( "CustomMapView unlocked" );
                getParent().requestDisallowInterceptTouchEvent( false );
                break;
        }

        return super.dispatchTouchEvent( motionEvent );
    }
}

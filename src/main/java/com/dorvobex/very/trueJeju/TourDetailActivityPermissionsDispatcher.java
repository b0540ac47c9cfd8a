/*
 * Gates a TourDetailActivity's location work behind the fine and coarse location permissions.
 * needsPermissionLocationWithPermissionCheck runs needsPermissionLocation at once when the
 * permissions are held. If the system says a rationale is due, it hands the activity a request
 * object instead; otherwise it asks the system with request code 2. The activity must pass its
 * permission result to onRequestPermissionsResult, which then calls the granted, denied or
 * never-ask-again callback.
 */
package com.dorvobex.very.trueJeju;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TourDetailActivityPermissionsDispatcher {

    private static final int REQUEST_NEEDSPERMISSIONLOCATION = 2;

    private static final String[] PERMISSION_NEEDSPERMISSIONLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private TourDetailActivityPermissionsDispatcher() {
    }

    static void needsPermissionLocationWithPermissionCheck(TourDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
            target.needsPermissionLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
            // On the rationale path nothing more happens until the activity calls proceed or
            // cancel on the request object.
            target.onShowRationaleLocation(new TourDetailActivityNeedsPermissionLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
        }
    }

    static void onRequestPermissionsResult(TourDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_NEEDSPERMISSIONLOCATION:
                // A denial with no rationale left to show is treated as "never ask again"; a
                // denial where a rationale is still due counts as a plain denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermissionLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
                    target.onNeverAskAgainLocation();
                } else {
                    target.onPermissionDeniedLocation();
                }
                break;
            // Any other request code falls through untouched, so the activity can forward every
            // permission result here.
            default:
                break;
        }
    }

    private static final class TourDetailActivityNeedsPermissionLocationPermissionRequest implements PermissionRequest {

        /**
         * A weak reference keeps a pending request from holding on to an activity that is gone;
         * once the activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<TourDetailActivity> weakTarget;

        private TourDetailActivityNeedsPermissionLocationPermissionRequest(TourDetailActivity target) {
            this.weakTarget = new WeakReference<TourDetailActivity>(target);
        }

        @Override
        public void proceed() {
            TourDetailActivity target = weakTarget.get();
            if (target == null) return;
            // Asks with the same code 2, so the answer comes back through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
        }

        @Override
        public void cancel() {
            TourDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDeniedLocation();
        }
    }
}

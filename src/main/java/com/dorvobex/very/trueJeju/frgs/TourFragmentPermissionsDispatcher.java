/*
 * Drives the location permission flow for TourFragment through the PermissionsDispatcher library.
 * needsPermissionLocationWithPermissionCheck either runs the fragment's location action at once,
 * asks the fragment to show a rationale, or issues the system request. The system's answer must be
 * passed back to onRequestPermissionsResult, which matches the request code and calls the
 * fragment's granted, denied or never-ask-again callback.
 */
package com.dorvobex.very.trueJeju.frgs;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TourFragmentPermissionsDispatcher {
    /**
     * Passed to requestPermissions and compared in onRequestPermissionsResult. A result carrying
     * any other code reaches the empty default and is ignored.
     */
    private static final int REQUEST_NEEDSPERMISSIONLOCATION = 3;
    private static final String[] PERMISSION_NEEDSPERMISSIONLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private TourFragmentPermissionsDispatcher() {
    }

    /**
     * Fine and coarse location are checked as one set, so needsPermissionLocation runs only when
     * both are already granted.
     */
    static void needsPermissionLocationWithPermissionCheck(TourFragment target) {
        FragmentActivity targetActivity=target.getActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_NEEDSPERMISSIONLOCATION)) {
            target.needsPermissionLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
            target.onShowRationaleLocation(new TourFragmentNeedsPermissionLocationPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
        }

    }

    static void onRequestPermissionsResult(TourFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_NEEDSPERMISSIONLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermissionLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
                    target.onNeverAskAgainLocation();
                } else {
                    target.onPermissionDeniedLocation();
                }
            default:
        }
    }

    /**
     * Passed to onShowRationaleLocation so the fragment can continue with the request or abort
     * once the user answers. It holds the fragment through a WeakReference, so it does not keep
     * the fragment reachable. If the fragment has been collected, both proceed and cancel return
     * without doing anything.
     */
    private static final class TourFragmentNeedsPermissionLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<TourFragment> weakTarget;

        private TourFragmentNeedsPermissionLocationPermissionRequest(TourFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            TourFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.requestPermissions(PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
        }

        public void cancel() {
            TourFragment target = this.weakTarget.get();
            if (target == null) {
                return;
            }

            target.onPermissionDeniedLocation();
        }
    }
}

/*
 * Runs the fragment's location permission flow covering fine and coarse location. When both are
 * already granted it calls needsPermissionLocation directly; when the platform asks for a
 * rationale it hands the fragment a PermissionRequest to proceed or cancel; otherwise it requests
 * both with code 0. onRequestPermissionsResult maps the outcome to the granted, denied or
 * never-ask-again handler.
 */
package com.dorvobex.very.trueJeju.frgs;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RettFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_NEEDSPERMISSIONLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private static final int REQUEST_NEEDSPERMISSIONLOCATION = 0;

    private RettFragmentPermissionsDispatcher() {
    }

    static void needsPermissionLocationWithPermissionCheck(RettFragment target) {
        FragmentActivity activity = target.getActivity();
        // Passes only when every permission in the array is already granted.
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_NEEDSPERMISSIONLOCATION)) {
            target.needsPermissionLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
            target.onShowRationaleLocation(new RettFragmentNeedsPermissionLocationPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
        }
    }

    static void onRequestPermissionsResult(RettFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSIONLOCATION:
                // verifyPermissions is true only for a non-empty result with every entry granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.needsPermissionLocation();
                } else {
                    // A denial with no rationale to show is treated as never-ask-again, which
                    // leads to the settings dialog.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
                        target.onNeverAskAgainLocation();
                    } else {
                        target.onPermissionDeniedLocation();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the fragment weakly so a pending rationale dialog doesn't keep it alive; proceed and
     * cancel do nothing once it is gone.
     */
    private static final class RettFragmentNeedsPermissionLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<RettFragment> weakTarget;

        private RettFragmentNeedsPermissionLocationPermissionRequest(RettFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            RettFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(RettFragmentPermissionsDispatcher.PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
        }

        @Override
        public void cancel() {
            RettFragment target = weakTarget.get();
            if (target == null) return;
            target.onPermissionDeniedLocation();
        }
    }
}

/*
 * Runs RoomFragment's location work only after fine and coarse location have been granted at
 * runtime. The fragment calls needsPermissionLocationWithPermissionCheck. That call runs the work
 * at once, passes a rationale request to the fragment, or asks the system for the permissions. The
 * fragment must forward its permission result to onRequestPermissionsResult, which acts only on
 * request code 1 and routes to the granted, denied or never-ask-again callback.
 */
package com.dorvobex.very.trueJeju.frgs;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class RoomFragmentPermissionsDispatcher {
  private static final int REQUEST_NEEDSPERMISSIONLOCATION = 1;

  private static final String[] PERMISSION_NEEDSPERMISSIONLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private RoomFragmentPermissionsDispatcher() {
  }

  static void needsPermissionLocationWithPermissionCheck(RoomFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_NEEDSPERMISSIONLOCATION)) {
      target.needsPermissionLocation();
    } else {
        // The rationale path is taken only when the platform reports that an explanation should be
        // shown, which typically follows an earlier denial; otherwise the system prompt is shown
        // directly.
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSIONLOCATION)) {
      target.onShowRationaleLocation(new RoomFragmentNeedsPermissionLocationPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
    }
    }
  }

  static void onRequestPermissionsResult(RoomFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSIONLOCATION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.needsPermissionLocation();
      }  else  {
        // After a denial, a false rationale flag means the user has blocked further prompts, so
        // the never-ask-again callback runs instead of the plain denial.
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

  private static final class RoomFragmentNeedsPermissionLocationPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale prompt does not keep a destroyed fragment alive; proceed
     * and cancel return quietly once it has been collected.
     */
    private final WeakReference<RoomFragment> weakTarget;

    private RoomFragmentNeedsPermissionLocationPermissionRequest(RoomFragment target) {
      this.weakTarget = new WeakReference<RoomFragment>(target);
    }

    @Override
    public void proceed() {
      RoomFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_NEEDSPERMISSIONLOCATION, REQUEST_NEEDSPERMISSIONLOCATION);
    }

    @Override
    public void cancel() {
      RoomFragment target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDeniedLocation();
    }
  }
}

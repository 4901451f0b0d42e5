/*
 * A retained Fragment with no layout that puts Android runtime permission requests in a queue and
 * starts a new one only when none is outstanding. Static callers queue requests by request code in
 * an insertion-ordered map. The attached instance takes the oldest, may show an explanation dialog
 * first, then asks the system and moves the code to a list of outstanding requests. When the
 * result arrives, the denied permissions are posted as a sticky EventBus event and the next queued
 * request starts. The queue, the outstanding list, the busy flag and the current instance are all
 * static, so every caller shares them.
 */
package com.allelor.module_commons.permissions;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PermissionHelper extends Fragment {

    public static final String TAG = "PERMISSIONS_HELPER";

    /**
     * YES means granted; NO means not granted while the preference named after the permission is
     * true; DENIED means not granted and that preference is false or absent.
     */
    public enum PermissionState {
        YES,
        NO,
        DENIED
    }

    /**
     * Set in onAttach and cleared in onDetach; while it is null, requestPermissions only queues.
     */
    private static PermissionHelper instanceOfMe;

    /**
     * Iteration starts at the oldest entry. Putting a code that is already present replaces its
     * request but keeps its original position.
     */
    private static final LinkedHashMap<Integer, PermissionRequest> permissionsToRequest = new LinkedHashMap<>();
    /**
     * Codes already handed to the system and not yet answered. They let onRequestPermissionsResult
     * claim its own results and stop the same code from being queued twice.
     */
    private static final List<Integer> requestedPermissions = new ArrayList<>();
    /**
     * True while a reason dialog or a system request is pending, which blocks starting another.
     */
    private static boolean requestingPermission = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment across configuration changes, so onDestroy, which clears the
        // outstanding codes, does not run on rotation.
        setRetainInstance(true);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        instanceOfMe = this;
        super.onAttach(context);
        // If a code still awaits its result after reattaching, stay busy; otherwise clear the flag
        // and let the queue drain.
        requestingPermission = !requestedPermissions.isEmpty();
        requestNextPermissionWithReason();
    }

    @Override
    public void onDetach() {
        // Without an instance, new requests only queue until the next attach.
        instanceOfMe = null;
        requestingPermission = false;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only outstanding codes are dropped; requests still in the queue survive for a later
        // instance.
        requestedPermissions.clear();
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for codes not issued here go to the default handling.
        if (!requestedPermissions.contains(requestCode)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        List<String> denied = new ArrayList<>();
        // Pairs each permission with grantResults by index, so both arrays are read as the same
        // length.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Posted sticky so a subscriber that registers later still gets it. For example, code 7
        // with CAMERA denied and LOCATION granted posts (7, [CAMERA]).
        EventBus.getDefault().postSticky(new PermissionResultsEvent(requestCode, denied));
        // The cast selects remove(Object); without it, code 7 would remove the element at index 7.
        requestedPermissions.remove((Object)requestCode);
        requestingPermission = false;
        requestNextPermissionWithReason();
    }

    /**
     * Returns YES if the permission is granted; otherwise NO or DENIED depending on the
     * flag stored in the default shared preferences under the permission name
     */
    public static PermissionState havePermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return PermissionState.YES;
        } else {
            // A key that was never written reads as false, so a permission never flagged reports
            // DENIED.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(permission, false)) {
                return PermissionState.NO;
            } else {
                return PermissionState.DENIED;
            }
        }
    }

    /**
     * Returns YES, NO, or DENIED for each permission, as {@link #havePermission(Context, String)} does
     */
    public static Map<String, PermissionState> havePermissions(Context context, String[] permissions) {
        // A HashMap, so the result does not keep input order and duplicate names collapse to one
        // entry.
        Map<String, PermissionState> states = new HashMap<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                states.put(permission, PermissionState.YES);
            } else {
                // The default preferences are fetched again for each permission that is not
                // granted.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(permission, false)) {
                    states.put(permission, PermissionState.NO);
                } else {
                    states.put(permission, PermissionState.DENIED);
                }
            }
        }
        return states;
    }

    /**
     * Requests the given permissions with a given requestCode.  These should be in the form
     * Manifest.permission.<PERMISSION>.
     *
     * See {@link #requestPermissions(int, PermissionRequest)} if you want to include a message
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(int requestCode, String... permissions) {
        // A null reason makes requestNextPermissionWithReason skip the dialog, because
        // TextUtils.isEmpty(null) is true.
        requestPermissions(requestCode, new PermissionRequest(null, null, permissions));
    }

    /**
     * Requests the given permissions with a given requestCode.  These should be in the form
     * Manifest.permission.<PERMISSION>.  See the {@link PermissionRequest} class for the
     * optional title and reason shown before the request.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void requestPermissions(int requestCode, PermissionRequest request) {
        // Attached and idle: queue the request and start it at once.
        if (instanceOfMe != null && !requestingPermission) {
            permissionsToRequest.put(requestCode, request);
            instanceOfMe.requestNextPermissionWithReason();
        } else if (!permissionsToRequest.containsKey(requestCode) && !requestedPermissions.contains(requestCode)) {
            permissionsToRequest.put(requestCode, request);
        }
    }

    /**
     * Peeks at the oldest queued request and either shows its reason or sends it straight to the
     * system. The SDK check makes this a no-op below API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestNextPermissionWithReason() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!requestingPermission && !permissionsToRequest.isEmpty()) {
                // Set before the dialog appears, so requests made while it is showing are queued.
                requestingPermission = true;
                // Only peeks; requestNextPermission removes the entry once it is sent.
                PermissionRequest request = permissionsToRequest.entrySet().iterator().next().getValue();
                if(!TextUtils.isEmpty(request.getReason())) {
                    showReason(request.getTitle(), request.getReason());
                } else {
                    requestNextPermission();
                }
            }
        }
    }

    /**
     * Sends the oldest queued request to the system. If the fragment is not added, the entry stays
     * queued for the next onAttach.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestNextPermission() {
        if(isAdded() && !permissionsToRequest.isEmpty()) {
            Map.Entry<Integer, PermissionRequest> next = permissionsToRequest.entrySet().iterator().next();

            requestingPermission = true;
            requestPermissions(next.getValue().getPermissions(), next.getKey());
            // Marked outstanding and then removed from the queue, so the result handler recognises
            // the code.
            requestedPermissions.add(next.getKey());
            permissionsToRequest.remove(next.getKey());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showReason(String title, String description) {
        // The dialog cannot be cancelled, so the only way out is Ok, which goes on to the system
        // request.
        new AlertDialog.Builder(getActivity())
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestNextPermission();
                }
            })
            .setCancelable(false)
            .show();
    }
}

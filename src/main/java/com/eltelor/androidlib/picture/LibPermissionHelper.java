/*
 * requestPermissions stores the activity and request code that onRequestPermissionsResult later
 * relies on, so a result is handled only after a request has been made with the same code. Both
 * listeners start as no-ops, so setting either one is optional.
 */
package com.eltelor.androidlib.picture;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：全部已授予时直接回调 granted；否则向系统申请，宿主须把 onRequestPermissionsResult 转发到这里。
 * 被拒绝时回调 denied，第二个列表是被拒绝且勾选了“不再询问”的权限。
 */
@Deprecated
public class LibPermissionHelper {

    private GrantedListener grantedListener = () -> {
    };
    private DeniedListener deniedListener = (deniedPermissions, neverAskPermissions) -> {
    };
    /**
     * Used in result handling to ask whether a rationale should be shown; it is replaced on every
     * request.
     */
    private Activity activity;
    /**
     * Code of the latest request; results carrying any other code are ignored.
     */
    private int requestCode = -1;

    public void setGrantedListener(GrantedListener grantedListener) {
        this.grantedListener = grantedListener;
    }

    public void setDeniedListener(DeniedListener deniedListener) {
        this.deniedListener = deniedListener;
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        // When every permission is already held, granted runs synchronously and no system dialog
        // appears.
        if (deniedList.isEmpty()) {
            grantedListener.granted();
        } else {
            // The full array is passed, not just the missing permissions, so the result also lists
            // ones already granted; those come back granted and stay out of the denied list.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array produces no callback at all.
        if (requestCode != this.requestCode || grantResults.length == 0) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        List<String> neverAskList = new ArrayList<>();
        // permissions and grantResults are parallel arrays matched by index.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i]);
                // A denial for which no rationale is to be shown is counted as never ask, so
                // neverAskList is always a subset of deniedList.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskList.add(permissions[i]);
                }
            }
        }
        if (deniedList.isEmpty()) {
            grantedListener.granted();
        } else {
            deniedListener.denied(deniedList, neverAskList);
        }
    }

    public interface GrantedListener {
        void granted();
    }

    public interface DeniedListener {
        void denied(List<String> deniedPermissions, List<String> neverAskPermissions);
    }
}

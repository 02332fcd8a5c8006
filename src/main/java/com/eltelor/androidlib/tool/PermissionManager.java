/*
 * Requests runtime permissions for an Activity or Fragment and reports the outcome to a granted or
 * denied listener; both listeners default to no-ops. Below API 23 the current grant state is
 * checked and reported at once. From API 23, if every permission is already granted the granted
 * listener runs at once. Otherwise the platform request is made with this manager's request code,
 * and the host must forward its onRequestPermissionsResult here before either listener runs.
 * openPermissionManager separately opens a permission settings screen by trying several intents in
 * turn.
 */
package com.eltelor.androidlib.tool;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    /**
     * Compared with the code passed to onRequestPermissionsResult, so results of other requests
     * are ignored.
     */
    private int requestCode;
    private GrantedListener grantedListener = () -> {
    };
    private DeniedListener deniedListener = (granted, denied) -> {
    };

    public PermissionManager(int requestCode) {
        this.requestCode = requestCode;
    }

    public GrantedListener getGrantedListener() {
        return grantedListener;
    }

    public void setGrantedListener(GrantedListener grantedListener) {
        this.grantedListener = grantedListener;
    }

    public DeniedListener getDeniedListener() {
        return deniedListener;
    }

    public void setDeniedListener(DeniedListener deniedListener) {
        this.deniedListener = deniedListener;
    }

    public void requestPermissions(final Activity activity, String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        List<String> grantedList = new ArrayList<>();
        // Before API 23 permissions are fixed at install time, so nothing is requested and the
        // lists go straight to the listener, granted list first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                int result = PermissionChecker.checkSelfPermission(activity, permission);
                if (result == PermissionChecker.PERMISSION_DENIED) {
                    deniedList.add(permission);
                } else {
                    grantedList.add(permission);
                }
            }
            if (deniedList.size() > 0) {
                deniedListener.denied(grantedList, deniedList);
            } else {
                grantedListener.granted();
            }
        } else {
            // One denied permission is enough to request the whole array, already granted ones
            // included; with CAMERA granted and RECORD_AUDIO denied, both are sent.
            boolean needRequest = false;
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                    needRequest = true;
                    break;
                }
            }
            if (needRequest) {
                for (String permission : permissions) {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
                // The outcome arrives later through the activity's onRequestPermissionsResult,
                // which must call this manager's method of the same name.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            } else {
                grantedListener.granted();
            }
        }
    }

    /**
     * Same flow as the Activity overload. The fragment must be attached, since its context and
     * activity are used, and the result arrives through the fragment's own
     * onRequestPermissionsResult.
     */
    public void requestPermissions(Fragment fragment, String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        List<String> grantedList = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                int result = PermissionChecker.checkSelfPermission(fragment.getContext(), permission);
                if (result == PermissionChecker.PERMISSION_DENIED) {
                    deniedList.add(permission);
                } else {
                    grantedList.add(permission);
                }
            }
            if (deniedList.size() > 0) {
                deniedListener.denied(grantedList, deniedList);
            } else {
                grantedListener.granted();
            }
        } else {
            boolean needRequest = false;
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(fragment.getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                    needRequest = true;
                    break;
                }
            }
            if (needRequest) {
                for (String permission : permissions) {
                    fragment.shouldShowRequestPermissionRationale(permission);
                }
                fragment.requestPermissions(permissions, requestCode);
            } else {
                grantedListener.granted();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for another request code are ignored and neither listener runs.
        if (requestCode != this.requestCode) return;
        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        // An empty results array, as when the request is cancelled, counts as denied.
        for (int i = 0; i < grantResults.length; i++) {
            // grantResults[i] belongs to permissions[i]. With CAMERA granted and RECORD_AUDIO
            // refused, granted is [CAMERA] and denied is [RECORD_AUDIO], so the denied listener
            // runs.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(permissions[i]);
            } else {
                deniedList.add(permissions[i]);
            }
        }
        if (deniedList.size() > 0 || grantResults.length == 0) {
            deniedListener.denied(grantedList, deniedList);
        } else {
            grantedListener.granted();
        }
    }

    public interface GrantedListener {
        public void granted();
    }

    public interface DeniedListener {
        public void denied(List<String> grantedList, List<String> deniedList);
    }

    //App权限管理跳转
    public void openPermissionManager(Activity activity, int requestCode) {
        // Starts with the first vendor screen. Each step falls back to the next when starting its
        // intent throws, and the chain ends with the app's system details page.
        gotoMiuiPermission(activity, requestCode);
    }

    // 跳转小米手机权限设置页面
    private void gotoMiuiPermission(Activity activity, int requestCode) {
        // Targets a vendor permission editor by explicit component, passing this package name as
        // an extra; if that component is absent the start throws and the next screen is tried.
        Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        i.setComponent(componentName);
        i.putExtra("extra_pkgname", activity.getPackageName());
        try {
            activity.startActivityForResult(i, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            gotoMeizuPermission(activity, requestCode);
        }
    }


    // 跳转魅族手机权限设置页面
    private void gotoMeizuPermission(Activity activity, int requestCode) {
        // Uses a vendor action with the package name as an extra; on failure the third vendor
        // screen is tried.
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", activity.getPackageName());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            gotoHuaweiPermission(activity, requestCode);
        }
    }


    // 华为权限管理
    private void gotoHuaweiPermission(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            // Last resort is the app details settings page; if that also fails, nothing opens and
            // no error reaches the caller.
            try {
                activity.startActivityForResult(getAppDetailSettingIntent(activity), requestCode);
            } catch (Exception ex) {
                // no settings page available on this device
            }
        }
    }

    //跳转本应用权限设置界面
    private Intent getAppDetailSettingIntent(Activity activity) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two conditions cover every API level. From 9 it uses the standard details action
        // with a package URI; below that, the settings app's details class with the package name
        // as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        return localIntent;
    }
}

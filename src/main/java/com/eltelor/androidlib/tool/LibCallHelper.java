/*
 * Requests the CALL_PHONE runtime permission for an activity or fragment and reports the outcome
 * to one of two listeners; it can also start a direct call or the dialer for a number. A request
 * stores its request code. The host must forward its onRequestPermissionsResult here, which
 * ignores other codes and then fires either the denied or the granted listener.
 */
package com.eltelor.androidlib.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class LibCallHelper
{
    /**
     * Both listeners default to no-ops, so a result can arrive before either setter has been
     * called.
     */
    private GrantedListener grantedListener = () -> {};
    private DeniedListener deniedListener = (List<String> list) -> {};
    private int requestCode = 0;

    public void setGrantedListener(GrantedListener listener)
    {
        this.grantedListener = listener;
    }

    public void setDeniedListener(DeniedListener listener)
    {
        this.deniedListener = listener;
    }

    public void request(Activity activity, int requestCode)
    {
        this.requestCode = requestCode;
        // Runtime permissions exist only from API 23, so older devices report granted at once
        // without prompting.
        if(Build.VERSION.SDK_INT < 23)
        {
            grantedListener.run();
        }
        else
        {
            final String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
            boolean shouldShow = false;
            for(int i = 0; i < permissions.length; i++)
            {
                shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
            // The answer arrives later through the host's onRequestPermissionsResult, not from
            // this method.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public void request(Fragment fragment, int requestCode)
    {
        this.requestCode = requestCode;
        if(Build.VERSION.SDK_INT < 23)
        {
            grantedListener.run();
        }
        else
        {
            final String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
            boolean shouldShow = false;
            for(int i = 0; i < permissions.length; i++)
            {
                shouldShow = fragment.shouldShowRequestPermissionRationale(permissions[i]);
            }
            // Uses the fragment's own request, so the result is delivered to the fragment's
            // onRequestPermissionsResult.
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Results for other request codes are left for other handlers.
        if(requestCode != this.requestCode)
            return;

        List<String> grantedList = new ArrayList<>();
        List<String> deniedList = new ArrayList<>();
        for(int i = 0; i < grantResults.length; i++)
        {
            if(grantResults[i] == PackageManager.PERMISSION_GRANTED)
                grantedList.add(permissions[i]);
            else
                deniedList.add(permissions[i]);
        }
        // A single denial wins: if CALL_PHONE is denied, the denied listener gets a list holding
        // it. An empty grantResults means the request was cancelled, so it counts as denied.
        if(grantResults.length == 0)
            deniedList.add(Manifest.permission.CALL_PHONE);
        if(deniedList.size() > 0)
            deniedListener.run(deniedList);
        else
            grantedListener.run();
    }

    public interface GrantedListener
    {
        void run();
    }

    public interface DeniedListener
    {
        void run(List<String> list);
    }

    /**
     * ACTION_CALL places the call immediately and needs CALL_PHONE granted; the number is appended
     * to "tel:" exactly as given.
     */
    public static void call(Context context, String tel) // 直接打电话
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no permission.
     */
    public static void dial(Context context, String tel) // 打开拨号
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }
}

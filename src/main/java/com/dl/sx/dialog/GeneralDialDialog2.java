/*
 * Shows a confirm-before-calling dialog for one phone number, gated on the CALL_PHONE runtime
 * permission, and can request that permission through either an Activity or a Fragment. On API 23
 * and up, the show overloads only send the request, with a note dialog when the permission is
 * missing. The dialog appears only when the host forwards the matching result to
 * onRequestPermissionsResult. The no-argument show finds an activity by unwrapping the dialog's
 * context; with none, it shows or refuses based on the current grant. The positive button calls
 * the number directly and, when both tracking ids are set, enqueues a tracking request.
 */
package com.dl.sx.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.zhihu.matisse.custom.MatissePermissionNoteDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralDialDialog2 extends Dialog {
    private String phone;
    private int requestCode = 0;
    private MatissePermissionNoteDialog permissionNoteDialog;
    /**
     * -1 means unset for type and masterId; tracking needs both to be set, and 0 counts as set.
     */
    private int type = -1;
    private long masterId = -1;

    public GeneralDialDialog2(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_custom_service, null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.ibtn_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_negative).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_positive).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent();
            // 直接拨打电话
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            // Uses the constructor's context captured by the lambda; no context field is kept.
            context.startActivity(intent);
            // 上报拨号统计
            if (type != -1 && masterId != -1) {
                Map<String, Object> map = new HashMap<>();
                map.put("type", type);
                map.put("masterId", masterId);
                ReGo.trackCreate(map).enqueue(new ReCallBack<BaseVo2>() {
                });

            }
        });

    }

    /**
     * Both values must differ from -1 for the positive button to report a dial event.
     */
    public void setTypeAndMasterId(int type, long masterId) {
        this.type = type;
        this.masterId = masterId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        // Hides four characters before the last four and keeps the length: "12345678901" becomes
        // "123****8901"; strings shorter than 11 are left as they are.
        if (message != null && message.length() >= 11) {
            String left = message.substring(0, message.length() - 8);
            String right = message.substring(message.length() - 4);
            message = left + "****" + right;
        }
        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(message);
    }

    /**
     * Stores requestCode for the callback filter. The request is sent even when the permission is
     * already held, in which case the system grants it without prompting and the callback shows
     * the dialog.
     */
    public void show(Activity activity, int requestCode) {
        this.requestCode = requestCode;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            super.show();
        } else {
            String[] permissions = {
                    Manifest.permission.CALL_PHONE,
            };

            for (String permission : permissions) {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            //当前Android版本>=23 && 没有获取到拨号权限
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissionNoteDialog = new MatissePermissionNoteDialog(activity);
                permissionNoteDialog.setTitle("布球人申请“拨号”权限");
                permissionNoteDialog.setContent("用于电话拨号的方式联系平台客服，或用于联系平台中已预留电话号码的其他注册用户");
                permissionNoteDialog.show();
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Same flow as the Activity overload, but the rationale check and the request go through the
     * fragment. The result therefore arrives in the fragment's onRequestPermissionsResult, which
     * must forward it here. The fragment must be attached, because getActivity supplies the
     * context for the check and the note dialog.
     */
    public void show(Fragment fragment, int requestCode) {
        this.requestCode = requestCode;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            super.show();
        } else {
            String[] permissions = {
                    Manifest.permission.CALL_PHONE,
            };

            for (String permission : permissions) {
                fragment.shouldShowRequestPermissionRationale(permission);
            }
            //当前Android版本>=23 && 没有获取到拨号权限
            if (ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissionNoteDialog = new MatissePermissionNoteDialog(fragment.getActivity());
                permissionNoteDialog.setTitle("布球人申请“拨号”权限");
                permissionNoteDialog.setContent("用于电话拨号的方式联系平台客服，或用于联系平台中已预留电话号码的其他注册用户");
                permissionNoteDialog.show();
            }
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    @Override
    public void show() {
        // Falls back to the owner activity, else the activity the dialog was built on, with a
        // time-derived request code kept within 16 bits.
        Activity owner = getOwnerActivity();
        Context context = getContext();
        // Dialog wraps its context in a theme wrapper, so getContext is not itself the activity;
        // the loop peels ContextWrapper layers until it finds an Activity or reaches a context
        // that is not a wrapper.
        while (owner == null && context instanceof ContextWrapper) {
            if (context instanceof Activity) owner = (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no activity a request cannot be sent, so the dialog opens only if the permission is
        // already held; otherwise it shows a toast instead.
        if (owner == null) {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                super.show();
            } else {
                ToastUtil.show(getContext(), "拨号权限不足");
            }
            return;
        }
        // Truncates the millisecond time to int and keeps the low 16 bits, giving a request code
        // from 0 to 65535.
        show(owner, Long.valueOf(System.currentTimeMillis()).intValue() & 0xffff);
    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        if (permissionNoteDialog != null && permissionNoteDialog.isShowing()) {
            permissionNoteDialog.dismiss();
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();

        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }

        // An empty granted list also covers an empty result array, so a request that returns no
        // results shows the toast rather than the dialog.
        if (denied.size() > 0 || granted.isEmpty()) {
            ToastUtil.show(getContext(), "拨号权限不足");
        } else {
            // Calls Dialog.show directly, because the overridden show() would look up an activity
            // and request the permission again.
            super.show();
        }

    }

}

/*
 * Shows a confirm-before-calling dialog for one phone number, gated on the CALL_PHONE runtime
 * permission. The caller sets the phone, an optional title, a masked message and optional tracking
 * ids, then calls show. On API 23 and up, show only requests the permission, with an explanatory
 * note dialog when it is missing. The dialog itself appears only when the host forwards the
 * matching result to onRequestPermissionsResult. The positive button places the call with
 * ACTION_CALL and, when both tracking ids were set, enqueues a tracking request; requestCode and
 * permissionNoteDialog carry state from show to the result callback.
 */
package com.dl.sx.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class GeneralDialDialog extends Dialog {
    /**
     * Context given at construction; the positive button starts the call intent from it, and
     * show() falls back to it when no owner activity is set.
     */
    private Context mContext;
    private String phone;
    private int requestCode = 0;
    private MatissePermissionNoteDialog permissionNoteDialog;
    /**
     * -1 means unset for type and masterId; tracking is reported only when neither is -1, so 0
     * counts as a real value.
     */
    private int type = -1;
    private long masterId = -1;

    public GeneralDialDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.sx_dialog_custom_service, null);
        setContentView(view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mContext = context;
        findViewById(R.id.ibtn_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_negative).setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the call starts; the tracking callback is empty, so the
        // request's outcome is not acted on here.
        findViewById(R.id.btn_positive).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent();
            // 直接拨打电话
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            mContext.startActivity(intent);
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
     * Both values must differ from -1 for a dial event to be reported when the positive button is
     * pressed.
     */
    public void setTypeAndMasterId(int type, long masterId) {
        this.type = type;
        this.masterId = masterId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        // Keeps the length and hides four characters before the last four: "12345678901" (11
        // chars) gives left "123" and right "8901", so "123****8901"; strings shorter than 11 are
        // shown as given.
        if (message != null && message.length() >= 11) {
            String left = message.substring(0, message.length() - 8);
            String right = message.substring(message.length() - 4);
            message = left + "****" + right;
        }
        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(message);
    }

    /**
     * GONE rather than INVISIBLE, so the tip also gives up its layout space.
     */
    public void hideTip(){
        findViewById(R.id.tv_tip).setVisibility(View.GONE);
    }

    /**
     * Stores requestCode so the result callback can ignore other requests. Below API 23 the
     * permission is granted at install, so the dialog shows at once. Otherwise the request is sent
     * even when the permission is already held; the system then reports it granted without
     * prompting, and the callback shows the dialog.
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
                // The note dialog is kept in a field so the result callback can dismiss it once
                // the user answers.
                permissionNoteDialog = new MatissePermissionNoteDialog(activity);
                permissionNoteDialog.setTitle("布球人申请“拨号”权限");
                permissionNoteDialog.setContent("用于电话拨号的方式联系平台客服，或用于联系平台中已预留电话号码的其他注册用户");
                permissionNoteDialog.show();
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    @Override
    public void show() {
        // The request code is the low 16 bits of the current time.
        // getOwnerActivity returns null unless an owner activity was set; the dialog's context is
        // used then when it is an activity.
        Activity activity = getOwnerActivity();
        if (activity == null && mContext instanceof Activity) {
            activity = (Activity) mContext;
        }
        // Masking with 0xFFFF also keeps the code non-negative, in the range 0 to 65535.
        show(activity, (int) (System.currentTimeMillis() & 0xFFFF));
    }

    /**
     * The host activity must call this from its own permission callback; results whose code
     * differs from the one stored by show are ignored.
     */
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

        // permissions and grantResults are parallel arrays, so index i pairs each name with its
        // result.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }

        // A single denied entry, or an empty result array, is enough to keep the dialog hidden.
        if (grantResults.length == 0 || denied.size() > 0) {
            ToastUtil.show(getContext(), "拨号权限不足");
        } else {
            // Calls Dialog.show directly; calling the overridden show() here would start another
            // permission request instead of displaying the dialog.
            super.show();
        }

    }

}

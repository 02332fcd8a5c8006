/*
 * Shows a customer-service contact screen with three actions: copy the service chat number to the
 * clipboard, phone the service line, or close. On Android 6.0 and up, dialing goes through
 * checkPermission. It shows an explanation dialog when the call permission is missing and then
 * always issues a runtime request. onRequestPermissionsResult closes that dialog and either places
 * the call or shows a denial message. Below 6.0 the call is placed directly.
 */
package com.dl.sx.page.user;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.zhihu.matisse.custom.MatissePermissionNoteDialog;

import java.util.ArrayList;
import java.util.List;

public class UserContactActivity extends BaseActivity {

    @BindView(R.id.tv_copy) TextView tvCopy;
    @BindView(R.id.tv_dial) TextView tvDial;
    @BindView(R.id.tv_confirm) TextView tvConfirm;

    /**
     * Ties the permission result in onRequestPermissionsResult back to this dial request.
     */
    private static final int CALL_REQUEST_CODE = 1;

    /**
     * Kept as a field so the result callback can dismiss the dialog opened in checkPermission.
     */
    private MatissePermissionNoteDialog permissionNoteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentViewAndBindButter(R.layout.sx_activity_contact);

        ivBack.setVisibility(View.GONE);
        setStatusBarColor(R.color.mask);
    }

    @OnClick({R.id.tv_copy, R.id.tv_dial, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                copyContentToClipboard(getString(R.string.customer_service_wechat_number));
                break;
            case R.id.tv_dial:
                // Runtime permissions begin at API 23 (M); below that CALL_PHONE is granted at
                // install, so the call goes out at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    callPhone();
                } else {
                    checkPermission();
                }
                break;
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    private void copyContentToClipboard(String content) {
        // An empty string copies nothing and shows no toast.
        if (!LibStr.isEmpty(content)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", content);
            cm.setPrimaryClip(mClipData);
            ToastUtil.show(this, "已复制");
        }
    }

    /**
     * 拨出电话
     */
    private void callPhone() {
        String phone = getString(R.string.customer_service_contact_phone);
        Intent intent = new Intent();
        // ACTION_CALL places the call without a dialer confirmation step, which is why it needs
        // the CALL_PHONE permission requested in checkPermission.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 检测拨打电话的权限，android 6.0 以上
     */
    private void checkPermission() {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        // 检查权限->检查是否已经给过权限
        for (int i = 0; i < permissions.length; i++) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
        }

        // The explanation dialog is built only when the permission is not yet held, and it stays
        // open while the system prompt is shown.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionNoteDialog = new MatissePermissionNoteDialog(getActivity());
            permissionNoteDialog.setTitle("布球人申请“拨号”权限");
            permissionNoteDialog.setContent("用于电话拨号的方式联系平台客服，或用于联系平台中已预留电话号码的其他注册用户");
            permissionNoteDialog.show();
        }
        // The request is made even when the permission is already held; in that case the result
        // comes back granted and onRequestPermissionsResult places the call, so on 6.0 and up
        // dialing only ever happens there.
        ActivityCompat.requestPermissions(this, permissions, CALL_REQUEST_CODE);
    }

    /**
     * 权限请求返回结果
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 请求权限结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_REQUEST_CODE) {
            // Null when the permission was already held and no dialog was built.
            if (permissionNoteDialog != null && permissionNoteDialog.isShowing()) {
                permissionNoteDialog.dismiss();
            }
            List<String> denyPermissions = new ArrayList<>();
            // An empty grantResults, as when the request is cancelled, leaves the list empty, and
            // no call is placed.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // 被禁止的权限
                    denyPermissions.add(permissions[i]);
                }
            }
            // Any denied entry blocks the call; e.g. grantResults [DENIED] puts CALL_PHONE in the
            // list and shows the denial toast.
            if (denyPermissions.size() > 0) {
                ToastUtil.show(this, getString(R.string.permission_call_phone_denied));
            } else if (grantResults.length > 0) {
                // 全部允许了
                callPhone();
            }
        }
    }
}

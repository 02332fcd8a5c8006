/*
 * Shows the wallet payment-password dialogs and, on confirmation, opens PacketForgetPswActivity
 * with an int extra "type". The extra is 2 after a locked-account notice and 0 when asking to set
 * a password. The Simple variants add a decline button that only dismisses. The Force variants use
 * a single-confirm dialog whose dismiss listener starts the activity, so the activity opens
 * whenever that dialog is dismissed.
 */
package com.dl.sx.util;

import android.content.Context;
import android.content.Intent;

import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SingleConfirmDialog;
import com.dl.sx.page.packet.PacketForgetPswActivity;

public class PacketPswCheckUtil {

    public static void handleResetPsw323(Context context) {

        SimpleConfirmDialog lockedDialog = new SimpleConfirmDialog(context);
        lockedDialog.setContent("您的账户已锁定，请重置支付密码");
        lockedDialog.setNegativeButton("暂不重置", view -> {
            lockedDialog.dismiss();
        });
        lockedDialog.setPositiveButton("去重置", view -> {
            lockedDialog.dismiss();
            Intent intent = new Intent(context, PacketForgetPswActivity.class);
            // Type 2 matches the forced locked-account path, so both lead PacketForgetPswActivity
            // into the same mode.
            intent.putExtra("type", 2);
            context.startActivity(intent);
        });
        lockedDialog.show();
    }

    public static void handleResetPsw323Force(Context context) {

        SingleConfirmDialog lockedDialog = new SingleConfirmDialog(context);
        lockedDialog.setContent("您的账户已锁定，请重置支付密码");
        lockedDialog.setConfirm("去重置");
        // The activity is started from the dismiss listener rather than the confirm button, so it
        // opens however the dialog is closed.
        lockedDialog.setOnDismissListener(dialog -> {
            Intent intent = new Intent(context, PacketForgetPswActivity.class);
            intent.putExtra("type", 2);
            context.startActivity(intent);
        });
        lockedDialog.show();
    }

    public static void handleSetPsw324(Context context) {

        SimpleConfirmDialog setPswDialog = new SimpleConfirmDialog(context);
        setPswDialog.setContent("是否设置钱包支付密码？");
        setPswDialog.setNegativeButton("暂不需要", view -> {
            setPswDialog.dismiss();
        });
        setPswDialog.setPositiveButton("去设置", view -> {
            setPswDialog.dismiss();
            Intent intent = new Intent(context, PacketForgetPswActivity.class);
            // Type 0 is the value both handleSetPsw324Force overloads send as well.
            intent.putExtra("type", 0);
            context.startActivity(intent);
        });
        setPswDialog.show();
    }

    public static void handleSetPsw324Force(Context context) {

        SingleConfirmDialog lockedDialog = new SingleConfirmDialog(context);
        lockedDialog.setContent("钱包提现须设置支付密码");
        lockedDialog.setConfirm("去设置");
        lockedDialog.setOnDismissListener(dialog -> {
            Intent intent = new Intent(context, PacketForgetPswActivity.class);
            intent.putExtra("type", 0);
            context.startActivity(intent);
        });
        lockedDialog.show();
    }

    /**
     * Same as the overload above, except that the caller supplies the dialog text.
     */
    public static void handleSetPsw324Force(Context context, String content) {

        SingleConfirmDialog lockedDialog = new SingleConfirmDialog(context);
        lockedDialog.setContent(content);
        lockedDialog.setConfirm("去设置");
        lockedDialog.setOnDismissListener(dialog -> {
            Intent intent = new Intent(context, PacketForgetPswActivity.class);
            intent.putExtra("type", 0);
            context.startActivity(intent);
        });
        lockedDialog.show();
    }
}

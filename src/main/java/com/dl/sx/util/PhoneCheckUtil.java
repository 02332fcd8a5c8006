/*
 * Before dialing, asks the server for a user's phone number and, if a non-empty one comes back,
 * fills and shows the given GeneralDialDialog on the caller's activity. Failure codes 4 or 5
 * instead show a confirm dialog with the server message whose positive button opens
 * MultiRealAuthActivity.
 */
package com.dl.sx.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.real.MultiRealAuthActivity;
import com.dl.sx.vo.PhoneCheckVo;

/**
 * 拨号前手机验证工具
 */
public class PhoneCheckUtil {


    /**
     * 检测用户实名信息
     */

    public static void userPhoneCheck(Context mContext, long userId, GeneralDialDialog generalDialDialog, int requestCode) {

        ReGo.userPhoneCheck(userId).enqueue(new ReCallBack<PhoneCheckVo>() {
            @Override
            public void response(PhoneCheckVo phoneCheckVo) {
                super.response(phoneCheckVo);

                PhoneCheckVo.Data data = phoneCheckVo.getData();
                // Null data or an empty phone shows nothing at all.
                if (data != null) {
                    String phone = data.getPhone();
                    if (!LibStr.isEmpty(phone)) {
                        generalDialDialog.setPhone(phone);
                        generalDialDialog.setTitle(mContext.getString(R.string.dial));
                        generalDialDialog.setMessage(phone);
                        // mContext is cast to Activity here, so passing a non-Activity context
                        // throws ClassCastException.
                        generalDialDialog.show((Activity) mContext, requestCode);
                    }
                }

            }

            @Override
            public void failed(PhoneCheckVo phoneCheckVo) {
                super.failed(phoneCheckVo);
                // Any other failure code gets only super.failed.
                if(phoneCheckVo.getCode() ==4|| phoneCheckVo.getCode()==5){

                    PhoneCheckUtil.showRealAuthDialog(mContext, phoneCheckVo.getMessage());

                }
            }
        });

    }

    public static void showRealAuthDialog(Context context, String content) {
        SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(context);
        // A null or empty message gives the dialog empty content.
        simpleConfirmDialog.setContent(LibStr.isEmpty(content) ? "" : content);
        simpleConfirmDialog.setNegativeButton("取消", view -> {
            simpleConfirmDialog.dismiss();
        });
        simpleConfirmDialog.setPositiveButton("免费认证", view -> {
            simpleConfirmDialog.dismiss();
            // The auth page is started from the dialog's own context after dismissing it.
            context.startActivity(new Intent(context, MultiRealAuthActivity.class));
        });
        simpleConfirmDialog.show();
    }
}

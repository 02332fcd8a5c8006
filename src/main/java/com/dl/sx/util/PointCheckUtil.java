/*
 * Checks the user's points before a call or chat. Each method asks the server for current points
 * and cost for its type, then shows a PointConsumeDialog to confirm spending, or, at zero cost,
 * dials at once or runs the chat callback. The result sits in the static fields point and cost,
 * which both methods and every call share.
 */
package com.dl.sx.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dl.sx.core.Definition;
import com.dl.sx.dialog.PointConsumeDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.PointVerifyVo;

import java.util.HashMap;
import java.util.Map;

public class PointCheckUtil {
    /**
     * Written only when a response carries data; otherwise complete() reads the values left by the
     * previous check.
     */
    private static long point;
    private static long cost;

    public static void pointCallCheck(Context mContext,String phone){
        Map<String,Object> params = new HashMap<>();
        params.put("type",Definition.CALL_TYPE);
        ReGo.userChatPointCheck(params).enqueue(new ReCallBack<PointVerifyVo>() {
            @Override
            public void response(PointVerifyVo pointVerifyVo) {
                super.response(pointVerifyVo);
                PointVerifyVo.Data data= pointVerifyVo.getData();
                if(data !=null){
                    point = data.getPoint();
                    cost = data.getPayPoint();
                }
            }

            @Override
            public void complete() {
                // The choice is made in complete(), reading whatever cost holds then: cost 5 shows
                // the confirm dialog, cost 0 dials directly.
                super.complete();
                if(cost >0){
                    PointConsumeDialog dialog = new PointConsumeDialog(mContext);
                    dialog.setType(Definition.CALL_TYPE);
                    dialog.setPhone(phone);
                    dialog.setPoint(point);
                    dialog.setCost(cost);
                    dialog.show();
                }else{
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // ACTION_CALL dials at once instead of opening the dialer, and Android
                    // requires the CALL_PHONE permission for it.
                    intent.setData(Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public static void pointChatCheck(Context mContext, PointConsumeDialog.OnChatSureClick chatSureClick){
        Map<String,Object> params = new HashMap<>();
        params.put("type",Definition.CHAT_TYPE);
        ReGo.userChatPointCheck(params).enqueue(new ReCallBack<PointVerifyVo>() {
            @Override
            public void response(PointVerifyVo pointVerifyVo) {
                super.response(pointVerifyVo);
                PointVerifyVo.Data data= pointVerifyVo.getData();
                if(data !=null){
                    point = data.getPoint();
                    cost = data.getPayPoint();
                }
            }

            @Override
            public void complete() {
                super.complete();
                if(cost >0){
                    PointConsumeDialog dialog = new PointConsumeDialog(mContext);
                    dialog.setType(Definition.CHAT_TYPE);
                    // The dialog receives the callback so confirming can continue the chat.
                    dialog.setOnSureClick(chatSureClick);
                    dialog.setPoint(point);
                    dialog.setCost(cost);
                    dialog.show();
                }else{
                    // A cost of zero or less runs the chat callback at once without any dialog.
                    chatSureClick.onChatSureClick();
                }
            }
        });
    }
}

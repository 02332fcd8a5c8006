/*
 * Starts one vendor push service, chosen in this order: vivo if supported, then a Huawei or Honor
 * brand, then a Xiaomi or Redmi brand, then Heytap if supported. It sends the device's
 * registration id to the server along with that vendor's channel name. It also opens the right
 * screen when a push is tapped. If navigation status is 0, both skip methods start
 * NavigationActivity with the push data as extras. Otherwise they open the destination directly.
 * Each intent uses FLAG_ACTIVITY_NEW_TASK because the context passed in need not be an Activity.
 */
package com.dl.sx.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.core.AppStatusManager;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.page.message.AnnouncementMessageActivity;
import com.dl.sx.page.message.NoticeMessageActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.supply.SupplyDetailActivity;
import com.dl.sx.push.huawei.HmsPushHelper;
import com.dl.sx.push.oppo.OppoPushHelper;
import com.dl.sx.push.vivo.VivoPushHelper;
import com.dl.sx.push.xiaomi.MiPushHelper;
import com.dl.sx.util.UnifiedSkip;
import com.dl.sx.vo.Extra;
import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;

import java.util.HashMap;
import java.util.Map;

public class SxPushManager {

    /**
     * These are key names for push payload values. TYPE_ID, MASTER_ID and URL match the extra
     * names that the four-argument skip puts on the NavigationActivity intent.
     */
    public static final String PRODUCT_ID = "textileProductId";
    public static final String PURCHASE_ID = "textilePurchaseId";
    public static final String SUPPLY_ID = "textileSupplyId";
    public static final String TYPE_ID = "typeId";
    public static final String MASTER_ID = "masterId";
    public static final String URL = "url";
    public static final String NOTICE_ID = "noticeId";
    public static final String ANNOUNCEMENT_ID = "announcementId";
    public static final String ASSIGNMENT_ID = "clothesPurchaseId";
    public static final String PROCESSING_ID = "clothesSupplyId";

    /**
     * These names are sent as registerChannel. HUAWEI and XIAOMI are also compared with
     * Build.BRAND, ignoring case.
     */
    public static final String HUAWEI = "huawei";
    public static final String OPPO = "oppo";
    public static final String VIVO = "vivo";
    public static final String XIAOMI = "xiaomi";

    /**
     * Only the first matching branch runs, so a device that supports vivo push uses vivo whatever
     * its brand. If no branch matches, no push service is started.
     */
    public static void init(Context context) {
        if (PushClient.getInstance(context).isSupport()) {
            // VIVO PUSH
            VivoPushHelper.init(context);
        } else if (Build.BRAND.equalsIgnoreCase(HUAWEI) || Build.BRAND.equalsIgnoreCase("honor")) {
            // HUAWEI PUSH
            HmsPushHelper.init(context);
        } else if (Build.BRAND.equalsIgnoreCase(XIAOMI) || Build.BRAND.equalsIgnoreCase("redmi")) {
            // XIAOMI PUSH
            MiPushHelper.init(context);
        } else if (HeytapPushManager.isSupportPush()) {
            // OPPO PUSH
            OppoPushHelper.init(context);
        }
    }

    /**
     * A null id sends nothing, but a null channel is still sent. The empty callback means the
     * response is not examined here.
     */
    public static void sendRegTokenToServer(String registerChannel, String registerId) {
        if (registerId == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("registerChannel", registerChannel);
        map.put("registerId", registerId);
        ReGo.sendToken(map).enqueue(new ReCallBack<BaseVo2>() {
        });
    }

    /**
     * Uses the token kept in SxPushToken and works out the channel with the same check order as
     * init, so the channel names the service that init would have started.
     */
    public static void sendRegTokenToServer() {
        String registId = SxPushToken.getInstance().getToken();
        if (registId == null) {
            return;
        }

        String registerChannel = null;

        if (PushClient.getInstance(BaseApplication.getInstance()).isSupport()) {
            // VIVO PUSH
            registerChannel = VIVO;
        } else if (Build.BRAND.equalsIgnoreCase(HUAWEI) || Build.BRAND.equalsIgnoreCase("honor")) {
            // HUAWEI PUSH
            registerChannel = HUAWEI;
        } else if (Build.BRAND.equalsIgnoreCase(XIAOMI) || Build.BRAND.equalsIgnoreCase("redmi")) {
            // XIAOMI PUSH
            registerChannel = XIAOMI;
        } else {
            // OPPO PUSH
            HeytapPushManager.init(BaseApplication.getInstance(), true);
            // The Heytap manager is initialized before the support check here. If it is not
            // supported, registerChannel stays null and nothing is sent.
            if (HeytapPushManager.isSupportPush()) {
                registerChannel = OPPO;
            }
        }

        if (registerChannel == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("registerChannel", registerChannel);
        map.put("registerId", registId);
        ReGo.sendToken(map).enqueue(new ReCallBack<BaseVo2>() {
        });
    }

    /**
     * target is an activity's simple class name. A null target makes the switch throw a
     * NullPointerException, and an unknown name starts nothing. The cases that read targetId parse
     * it with Long.parseLong, which throws NumberFormatException if it is not a number.
     */
    public static void skip(Context context, String target, String targetId) {
        // Status 0 hands target and targetId to NavigationActivity as extras instead of opening
        // the detail screen directly.
        if (AppStatusManager.getInstance().getNavigationStatus() == 0) {
            Intent intent = new Intent(context, NavigationActivity.class);
            intent.putExtra("target", target);
            intent.putExtra("targetId", targetId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent;
            switch (target) {
                case "PurchaseDetailActivity":
                    intent = new Intent(context, PurchaseDetailActivity.class);
                    intent.putExtra("purchaseId", Long.parseLong(targetId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "SupplyDetailActivity":
                    intent = new Intent(context, SupplyDetailActivity.class);
                    intent.putExtra("supplyId", Long.parseLong(targetId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                // The announcement and notice screens take no id, so targetId is ignored for them.
                case "AnnouncementMessageActivity":
                    intent = new Intent(context, AnnouncementMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "NoticeMessageActivity":
                    intent = new Intent(context, NoticeMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "ProductDetailActivity":
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", Long.parseLong(targetId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "AssignmentDetailActivity":
                    intent = new Intent(context, AssignmentDetailActivity.class);
                    intent.putExtra("assignmentId", Long.parseLong(targetId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "ProcessingDetailActivity":
                    intent = new Intent(context, ProcessingDetailActivity.class);
                    intent.putExtra("processingId", Long.parseLong(targetId));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * typeId "0" only brings the app to its first screen. Otherwise typeId goes through
     * Integer.parseInt on the direct path, so a null or non-numeric value throws there.
     */
    public static void skip(Context context, String typeId, String masterId, String url) {
        if (!LibStr.isEmpty(typeId) && typeId.equals("0")) {
            startApp(context);
            return;
        }
        if (AppStatusManager.getInstance().getNavigationStatus() == 0) {
            Intent intent = new Intent(context, NavigationActivity.class);
            intent.putExtra("typeId", typeId);
            intent.putExtra("masterId", masterId);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Extra extra = new Extra();
            extra.setTypeId(Integer.parseInt(typeId));
            // An empty masterId becomes 0L instead of being parsed. For example, typeId "3" with
            // no masterId gives an Extra with type 3 and master 0.
            if (!LibStr.isEmpty(masterId)) {
                extra.setMasterId(Long.parseLong(masterId));
            } else {
                extra.setMasterId(0L);
            }

            extra.setUrl(url);
            UnifiedSkip.skipNewTask(context, extra, true);
        }
    }

    /**
     * Starts NavigationActivity with no extras, as a new task.
     */
    public static void startApp(Context context) {
        Intent intent = new Intent(context, NavigationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Routes a navigation target, described by an Extra, to the matching screen, web page, external
 * viewer or WeChat mini program, chosen by the Extra's type id. The four-argument skip holds the
 * whole dispatch, and the other three skip overloads only fill in default anim and newTask flags
 * before forwarding to it. Most cases build an explicit Intent, put the Extra's master id under a
 * page-specific key and start it at once. The guarantee, both advert-slot and customer-service
 * cases first send a network request and start their page from its response callback, so they
 * navigate later or may end in a toast or in nothing. In the Intent cases, anim adds a boolean
 * "back" extra and newTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is
 * not an Activity.
 */
package com.dl.sx.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.event.SwitchMessageEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReCallBackExtra;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.ad.ADEditActivity;
import com.dl.sx.page.clothes.assignment.AssignmentDetailActivity;
import com.dl.sx.page.clothes.processing.ProcessingDetailActivity;
import com.dl.sx.page.coupon.CouponActivity;
import com.dl.sx.page.dynamic.DynamicDetailActivity;
import com.dl.sx.page.guarantee.GuaranteeReceiverStatusActivity;
import com.dl.sx.page.guarantee.GuaranteeSenderStatusActivity;
import com.dl.sx.page.mall.GoodsDetailActivity;
import com.dl.sx.page.mall.MallGoodsActivity;
import com.dl.sx.page.mall.OrderStatusNewActivity;
import com.dl.sx.page.mall.RefundDetailActivity;
import com.dl.sx.page.mall.group.GroupPurchaseActivity;
import com.dl.sx.page.mall.group.GroupPurchaseListActivity;
import com.dl.sx.page.mall.group.GroupPurchaseStatusActivity;
import com.dl.sx.page.message.AnnouncementMessageActivity;
import com.dl.sx.page.message.NoticeMessageActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.packet.BalanceActivity;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.product.ProductEditActivity;
import com.dl.sx.page.purchase.PurchaseDetailActivity;
import com.dl.sx.page.report.ReportManageDetailActivity;
import com.dl.sx.page.sign.ExchangeDetailActivity;
import com.dl.sx.page.sign.PointTaskActivity;
import com.dl.sx.page.sign.PointsMallActivity;
import com.dl.sx.page.supply.SupplyDetailActivity;
import com.dl.sx.share.FindSampleActivity;
import com.dl.sx.vo.AdvertDetailVo;
import com.dl.sx.vo.Extra;
import com.dl.sx.vo.GuaranteeDetailVo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static methods and keeps no state, so each call depends only on its arguments and on
 * the network responses it waits for.
 */
public class UnifiedSkip {

    /**
     * Dispatches on extra's type id; a type id that matches no case falls through the switch and
     * does nothing. Because typeId is an Integer that the switch unboxes, a null type id throws a
     * NullPointerException before any case runs. Cases that go through a helper start their page
     * asynchronously, so this method returns before any navigation has happened.
     */
    public static void skip(Context context, Extra extra, boolean anim, boolean newTask) {
        Integer typeId = extra.getTypeId();
        long masterId = extra.getMasterId();
        // The url is read before the switch so the web and external cases share it. Other cases
        // ignore it.
        String url = extra.getUrl();
        // Falls back to the target url when url is null or empty. For example, an Extra with an
        // empty url and a filled target url still opens that target.
        if (LibStr.isEmpty(url)) {
            url = extra.getTargetUrl();
        }
        Intent intent;
        switch (typeId) {
            case Definition.SKIP_INNER:
                // The in-app web page always gets the app name as its title, whatever page the url
                // points to.
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", context.getString(R.string.app_name));
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_EXTERNAL:
                // Uri.parse does not validate the url. Whether a viewer exists for it is decided
                // only when the VIEW intent is started.
                Uri uri = Uri.parse(url);
                intent = new Intent("android.intent.action.VIEW", uri);
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            // This case uses neither masterId, url, anim nor newTask. It builds a launch request
            // from the fixed ids below and hands it to the WeChat API object made from the given
            // context.
            case Definition.SKIP_MINI:
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID"); // 填appId
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case Definition.SKIP_ANNOUNCEMENT:
                // The announcement and notice pages always start in a new task, whatever newTask
                // is, because FLAG_ACTIVITY_NEW_TASK is set unconditionally here.
                intent = new Intent(context, AnnouncementMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_NOTICE:
                // Unlike the announcement case, this case never reads newTask. The flag set just
                // below already puts the page in a new task.
                intent = new Intent(context, NoticeMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (anim) {intent.putExtra("back", true);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_MESSAGE:
                // Opens the navigation page rather than a dedicated message page. The sticky event
                // posted below carries the request to switch to messages.
                intent = new Intent(context, NavigationActivity.class);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                // The event is posted as sticky before startActivity. A subscriber that registers
                // later, for example once the started page is created, still receives it, whereas
                // a plain post would already be gone by then.
                EventBus.getDefault().postSticky(new SwitchMessageEvent());
                context.startActivity(intent);
                break;
            case Definition.SKIP_USER_CENTER:
                // Delegates the store/user page to CheckStoreUtil with the master id and newTask
                // only. The anim flag is not passed on in this case.
                CheckStoreUtil.skip(context, masterId, newTask);
                break;
            case Definition.SKIP_PRODUCT:
                // From here on, each detail case differs only in its target page and the extra key
                // under which masterId is stored. The receiving page has to read that exact key,
                // for example "productId" here.
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("productId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_PURCHASE:
                intent = new Intent(context, PurchaseDetailActivity.class);
                intent.putExtra("purchaseId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_SUPPLY:
                intent = new Intent(context, SupplyDetailActivity.class);
                intent.putExtra("supplyId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_ASSIGNMENT:
                intent = new Intent(context, AssignmentDetailActivity.class);
                intent.putExtra("assignmentId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_PROCESSING:
                intent = new Intent(context, ProcessingDetailActivity.class);
                intent.putExtra("processingId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_DYNAMIC:
                intent = new Intent(context, DynamicDetailActivity.class);
                intent.putExtra("dynamicId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_RECOMMEND_PRODUCT:
                // Opens the product editor in recommend mode without scrolling to the bottom.
                // masterId is not passed here.
                intent = new Intent(context, ProductEditActivity.class);
                intent.putExtra("recommend", true);
                intent.putExtra("scrollToBottom", false);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_RECOMMEND_COMPANY:
                // This case and the next hand off to the advert-slot helpers. They may show a
                // toast instead of navigating, depending on the slot stock the server reports.
                recommendCompany(context, anim, newTask);
                break;
            case Definition.SKIP_RECOMMEND_TILES:
                recommendTiles(context, anim, newTask);
                break;
            case Definition.SKIP_POINT_HOME:
                intent = new Intent(context, PointsMallActivity.class);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_POINT_PRODUCT:
                intent = new Intent(context, ExchangeDetailActivity.class);
                // The points-product page reads its id under the generic key "id", not under a
                // name of its own.
                intent.putExtra("id", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_POINT_MISSION:
                intent = new Intent(context, PointTaskActivity.class);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_GUARANTEE:
                // The page for a guarantee depends on whether the logged-in user is its seller.
                // That is only known after the detail request returns, so this case cannot build
                // the Intent here.
                getGuaranteeDetail(context, masterId, anim, newTask);
                break;
            case Definition.SKIP_MALL_GOODS:
                intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_MALL_CATEGORY:
                // The category and advise cases open the same goods list page. Only the extra key
                // tells that page which kind of id it received.
                intent = new Intent(context, MallGoodsActivity.class);
                intent.putExtra("categoryId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_MALL_ADVISE:
                intent = new Intent(context, MallGoodsActivity.class);
                intent.putExtra("adviseId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_MALL_ORDER:
                intent = new Intent(context, OrderStatusNewActivity.class);
                intent.putExtra("mallOrderId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_MALL_ORDER_REFUND:
                intent = new Intent(context, RefundDetailActivity.class);
                intent.putExtra("refundId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_GROUP_PURCHASE:
                intent = new Intent(context, GroupPurchaseActivity.class);
                intent.putExtra("groupPurchaseId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_GROUP_PURCHASE_LIST:
                intent = new Intent(context, GroupPurchaseListActivity.class);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_GROUP_PURCHASE_ORDER:
                intent = new Intent(context, GroupPurchaseStatusActivity.class);
                intent.putExtra("groupPurchaseOrderId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_PACKET:
                intent = new Intent(context, BalanceActivity.class);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_SAMPLE_CUSTOMER_SERVICE: //在线客服
                // Records a tracking entry first and opens the sample page only from that
                // request's response callback.
                getSampleCustomerService(context, anim, newTask);
                break;
            case Definition.SKIP_COUPON:
                intent = new Intent(context, CouponActivity.class);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
            case Definition.SKIP_REPORT:
                intent = new Intent(context, ReportManageDetailActivity.class);
                intent.putExtra("reportId", masterId);
                if (anim) {intent.putExtra("back", true);}
                if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Shortcut with neither the "back" extra nor the new-task flag.
     */
    public static void skip(Context context, Extra extra) {
        skip(context, extra, false, false);
    }

    /**
     * Shortcut that sets only the anim choice and never adds the new-task flag.
     */
    public static void skip(Context context, Extra extra, boolean anim) {
        skip(context, extra, anim, false);
    }

    /**
     * Shortcut for callers such as non-Activity contexts that need the new-task flag but not the
     * "back" extra.
     */
    public static void skipNewTask(Context context, Extra extra, boolean newTask) {
        skip(context, extra, false, newTask);
    }

    /**
     * Fetches the guarantee detail and picks the sender page when the logged-in user's id equals
     * the seller id, and the receiver page otherwise. Both pages get the same guaranteeId.
     */
    private static void getGuaranteeDetail(Context context, long guaranteeId, boolean anim, boolean newTask) {
        ReGo.getGuaranteeDetail(guaranteeId)
                .enqueue(new ReCallBackExtra<GuaranteeDetailVo>() {
                    @Override
                    public void response(GuaranteeDetailVo vo) {
                        super.response(vo);
                        // item is read from the response but nothing below uses it. Only data's
                        // seller id decides the route.
                        GuaranteeDetailVo.Data data = vo.getData();
                        GuaranteeDetailVo.Extra item = vo.getExtra();
                        Intent intent;
                        // With no logged-in user id, null or empty, the callback ends without
                        // starting any page or showing any message.
                        String id = BaseApplication.getInstance().getLoginUserId();
                        if (!LibStr.isEmpty(id)) {
                            // The stored id must be a decimal number; Long.parseLong throws
                            // NumberFormatException otherwise. For example, "1024" becomes 1024
                            // and is compared with the seller id as a long.
                            long userId = Long.parseLong(id);
                            if (data.getSellerUserId() == userId) {
                                intent = new Intent(context, GuaranteeSenderStatusActivity.class);
                            } else {
                                intent = new Intent(context, GuaranteeReceiverStatusActivity.class);
                            }
                            intent.putExtra("guaranteeId", guaranteeId);
                            if (anim) {intent.putExtra("back", true);}
                            if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                            context.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Looks up the company advert position and opens the advert editor for its first slot, but
     * only while that slot has stock left.
     */
    private static void recommendCompany(Context context, boolean anim, boolean newTask) {
        ReGo
                .getAdvertDetailList(Definition.ADVERT_POSITION_COMPANY)
                .enqueue(new ReCallBack<AdvertDetailVo>() {

                    @Override
                    public void response(AdvertDetailVo vo) {
                        super.response(vo);
                        // An empty list is reported as no slots left, like an entry without
                        // stock.
                        if (vo.getData().isEmpty()) {
                            ToastUtil.show(context, "剩余广告位不足");
                            return;
                        }
                        // Only the first entry of the list is used. Later entries are ignored even
                        // if they have stock.
                        AdvertDetailVo.Data data = vo.getData().get(0);
                        // A null first entry ends the callback without a toast, unlike the
                        // empty-list case above.
                        if (data == null) {return;}
                        Intent intent = new Intent(context, ADEditActivity.class);
                        // The editor receives both the position id under "type" and the whole Data
                        // object under "data", so Data has to be serializable or parcelable to fit
                        // in the Intent.
                        intent.putExtra("type", data.getPositionId());
                        intent.putExtra("data", data);
                        // A stock of 0 or below shows the same shortage toast as an empty list.
                        // For example, a stock of 1 opens the editor, and a stock of 0 does not.
                        if (data.getStock() > 0) {
                            if (anim) {intent.putExtra("back", true);}
                            if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                            context.startActivity(intent);
                        } else {
                            ToastUtil.show(context, "剩余广告位不足");
                        }
                    }
                });
    }

    /**
     * Same flow as recommendCompany, but it queries advert position 6 instead of the company
     * position constant.
     */
    private static void recommendTiles(Context context, boolean anim, boolean newTask) {
        ReGo
                .getAdvertDetailList(6)
                .enqueue(new ReCallBack<AdvertDetailVo>() {

                    @Override
                    public void response(AdvertDetailVo vo) {
                        super.response(vo);
                        // As in recommendCompany, an empty list is reported as no slots left.
                        if (vo.getData().isEmpty()) {
                            ToastUtil.show(context, "剩余广告位不足");
                            return;
                        }
                        AdvertDetailVo.Data data = vo.getData().get(0);
                        if (data == null) {return;}
                        Intent intent = new Intent(context, ADEditActivity.class);
                        intent.putExtra("type", data.getPositionId());
                        intent.putExtra("data", data);
                        // The flags are applied before the stock check here. They have no effect
                        // unless the stock is positive and the Intent is actually started.
                        if (anim) {intent.putExtra("back", true);}
                        if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                        if (data.getStock() > 0) {
                            context.startActivity(intent);
                        } else {
                            ToastUtil.show(context, "剩余广告位不足");
                        }
                    }
                });
    }


    /**
     * Sends a tracking request with type 35 and opens the sample page when the request's response
     * arrives. The response body is not inspected, so what it contains does not change the
     * navigation.
     */
    private static void getSampleCustomerService(Context context, boolean anim, boolean newTask) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 35);
        ReGo
                .trackCreate(params)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        // The context captured by this callback is used after the request returns.
                        // It therefore has to be able to start an activity at that later point,
                        // and passing newTask covers a non-Activity context.
                        Intent intent = new Intent(context, FindSampleActivity.class);
                        if (anim) {intent.putExtra("back", true);}
                        if (newTask) {intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);}
                        context.startActivity(intent);
                    }
                });
    }

}

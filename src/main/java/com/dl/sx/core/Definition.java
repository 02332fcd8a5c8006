/*
 * Shared codes and one label helper used across the app: integer and string constants for jump
 * targets, modules, orders, follow and like states, real-name review and expo states, plus two
 * static helpers. The helpers are the only code that reads these constants itself.
 * setRealAuthStyle turns a REAL_AUTH_* type into a styled badge on a TextView, and
 * getRealStateDescription maps a REAL_STATE_* value to one of the REAL_* label strings. There is
 * no instance state, so any member can be used from anywhere without setup.
 */
package com.dl.sx.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl.sx.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Has only static members, so callers read values as Definition.X and never create an instance.
 */
public class Definition {

    /**
     * 外跳
     */
    public static final int SKIP_EXTERNAL = 2;
    /**
     * 内跳
     */
    public static final int SKIP_INNER = 1;
    /**
     * 小程序跳转
     */
    public static final int SKIP_MINI = 3;

    /**
     * 无跳转
     */
    public static final int NO_SKIP = 0;


    /**
     * 开屏广告位置
     */
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";

    /**
     * 服务分类
     */
    public static final int
            TRACK_SUPPLY = 1,
            TRACK_PURCHASE = 2,
            TRACK_PRODUCT = 3,
            TRACK_PROCESSING = 4,
            TRACK_ASSIGNMENT = 5;

    /**
     * 订单状态
     */
    public static final int
            ORDER_ALL = 0,
            ORDER_WAIT_PAY = 1,
            ORDER_WAIT_SEND = 2,
            ORDER_WAIT_RECEIVE = 3,
            ORDER_COMPLETE = 4,
            ORDER_REFUND = 5;

    /**
     * 编辑名称类型
     */
    public static final int
            EDIT_NAME = 0,
            EDIT_BUSINESS = 1,
            EDIT_PRODUCT = 1,
            EDIT_CERT = 2,
            EDIT_ADDRESS = 2,
            EDIT_INTRODUCE = 3,
            EDIT_ROLE = 0;

    /**
     * 支付方式
     */
    public static final String PAY_TYPE_WXPAY = "1";

    /**
     * Payment types are strings, so compare them with equals; == on strings built at run time can
     * fail even when the text matches.
     */
    public static final String PAY_TYPE_ALIPAY = "2";

    public static final String PAY_TYPE_ACCOUNT = "3";

    /**
     * Delete flag as a string, "1" marked deleted; DELETE_FALSE below is its "0" counterpart.
     */
    public static final String DELETE = "1";

    public static final String DELETE_FALSE = "0";

    /**
     * Upload kind codes are not consecutive: moment is "1", commodity "0", and video jumps to "6".
     */
    public static final String UPLOAD_MOMENT = "1";

    public static final String UPLOAD_COMMODITY = "0";

    public static final String UPLOAD_VIDEO = "6";

    /**
     * 求购点赞状态
     */

    public static final String PRAISE_STATE_TRUE = "1";
    /**
     * Pairs with PRAISE_STATE_TRUE; both are string flags, "0" for not praised.
     */
    public static final String PRAISE_STATE_FALSE = "0";

    /**
     * Whether a wanted post is resolved, "1" resolved and "0" not.
     */
    public static final String WANTED_RESOLVED = "1";
    public static final String WANTED_RESOLVED_FALSE = "0";
    /**
     * 点赞返回码
     */
    public static final String API_CODE_PRAISE_TRUE = "601";

    /**
     * Counterpart of API_CODE_PRAISE_TRUE, one code higher at "602".
     */
    public static final String API_CODE_PRAISE_FALSE = "602";

    /**
     * 重新关注返回码
     */
    public static final String API_CODE_FOLLOWED_TRUE = "603";

    /**
     * Counterpart of API_CODE_FOLLOWED_TRUE; the four codes 601 to 604 form one run.
     */
    public static final String API_CODE_FOLLOWED_FALSE = "604";
    /**
     * 关注状态
     */
    //未关注
    public static final String FOLLOWED_FALSE = "0";
    //已关注
    public static final String FOLLOWED_TRUE = "1";
    //互相关注
    public static final String FOLLOWED_EACH_OTHER = "2";
    //判断是否互相关注 关注
    public static final String FOLLOWED_MUTUAL_TRUE = "1";

    /**
     * Mutual flag uses "0"/"1", separate from the three-valued FOLLOWED_* states above where "2"
     * means both follow.
     */
    public static final String FOLLOWED_MUTUAL_FALSE = "0";
//客户通话类型
    /**
     * 1：电话
     */
    public static final int CALL_TYPE = 1;

    /**
     * 2:在线聊天
     */
    public static final int CHAT_TYPE = 2;

    /**
     * 供应类型 0：现货 1：定制
     */
    public static final String TYPE_OF_XIANHUO = "0";

    /**
     * Per the comment above, "1" is the custom supply type, while "0" is spot stock.
     */
    public static final String TYPE_OF_GONGYING = "1";

    /**
     * 求购类型 0： 现货 1：定制 2: 暂不指定
     */
    public static final int
            PURCHASE_TYPE_SPOT = 0,
            PURCHASE_TYPE_CUSTOM = 1,
            PURCHASE_TYPE_UNSPECIFIED = 2;

    /**
     * 定义收藏状态
     */
    public static final String STATE_COLLECTED = "1";
    /**
     * "0" means the item is not or no longer collected; STATE_COLLECTED is "1".
     */
    public static final String STATE_COLLECTED_RELEASE = "0";

    /**
     * 退款请求状态
     * No_Pay待付款
     * Is_Pay已付款
     * Completed已完成
     * Cancel已取消
     * Refund拒绝退款
     * Refund_Completed退款已完成
     */
    public static final String
            RECEIPT_STATE_NO_PAY = "No_Pay",
            RECEIPT_STATE_IS_PAY = "Is_Pay",
            RECEIPT_STATE_COMPLETED = "Completed",
            RECEIPT_STATE_CANCEL = "Cancel",
            RECEIPT_STATE_REFUND = "Refund",
            RECEIPT_STATE_REFUND_COMPLETED = "Refund_Completed";
    /**
     * 收藏模块定义
     */
    public static final int
            COLLECTION_MODULE_ID_PRODUCT = 1,
            COLLECTION_MODULE_ID_GARMENT = 2;

    /**
     * 商品类型
     */
    public static final int
            PRODUCT_TYPE_ID_NORMAL = 0,
            PRODUCT_TYPE_ID_SALE = 1,
            PRODUCT_TYPE_ID_STOCK = 2;
    /**
     * 求购类型颜色
     */
    public static final int
            PURCHASE_TYPE_COLOR_SPOT = 0xffff0101,
            PURCHASE_TYPE_COLOR_CUSTOM = 0xfffd893d;
    /**
     * 商品类型颜色
     */
    public static final int PRODUCT_TYPE_COLOR_SALE = 0xffff0101,
            PRODUCT_TYPE_COLOR_STOCK = 0xffe8984d;
    /**
     * 评论模块
     */
    public static final int
            COMMENT_MODULE_ID_SUPPLY = 1,
            COMMENT_MODULE_ID_PURCHASE = 2,
            COMMENT_MODULE_ID_PRODUCT = 3,
            COMMENT_MODULE_ID_PROCESSING = 4,
            COMMENT_MODULE_ID_ASSIGNMENT = 5,
            COMMENT_MODULE_ID_LOOKING = 6,
            COMMENT_MODULE_ID_GARMENT = 7;

    /**
     * 点赞模块
     */
    public static final int
            LIKE_MODULE_ID_SUPPLY = 1,
            LIKE_MODULE_ID_PURCHASE = 2;

    //拉取文件类型
    public static final String
            FILE_COMMODITY = "0",
            FILE_WANTED = "1",
            FILE_RECEIPT = "2",
            FILE_RECEIPT_REJECT = "3";
    /**
     * Unlike the FILE_* kinds, which are strings, this purpose value is an int.
     */
    public static final int FILE_PURPOSE_EXPO = 6;//拉取文件用途

    /**
     * 举报类型
     */
    public static final int
            REPORT_TYPE_CHAT = 0,
            REPORT_TYPE_SUPPLY = 1,
            REPORT_TYPE_PURCHASE = 2,
            REPORT_TYPE_PRODUCT = 3,
            REPORT_TYPE_PROCESSING = 4,
            REPORT_TYPE_ASSIGNMENT = 5,
            REPORT_TYPE_GARMENT = 6,
            REPORT_TYPE_LOOKING = 7,
            REPORT_TYPE_DYNAMIC = 8;

    /**
     * Upper limit on pictures, six per item.
     */
    public static final int COUNT_MAX_PICTURE = 6;

    /**
     * 转发案例类型
     */

    public static final int
            FORCE_RELEASE_SUPPLY = 0,
            FORCE_RELEASE_PURCHASE = 1,
            FORCE_RELEASE_ASSIGNMENT = 2,
            FORCE_RELEASE_PROCESSING = 3;
    /**
     * 留言状态
     */
    public static final String
            STATE_DELETED = "1";

    //求购模块 花边 底布 辅料 设备 其他 的id
    public static final String
            MODULE_HUABIAN = "71",
            MODULE_DIBU = "72",
            MODULE_FULIAO = "73",
            MODULE_SHEBEI = "74",
            MODULE_QITA = "75";
    /**
     * 动态类型
     */
    public static final String
            MOMENT_TYPE_SUPPLY = "0",
            MOMENT_TYPE_WANTED = "1";
    /**
     * 信息状态描述、
     * 动态实名认证 type
     * */
    public static final String
            REAL_NONE = "未认证",
            REAL_REJECT = "审核失败",
            REAL_PENDING = "待审核",
            REAL_SUCCESS = "审核通过";
    /**
     * 实名认证id type
     *
     */
    public static final int
            REAL_AUTH_NONE = 0,
            REAL_AUTH_PERSON = 1,
            REAL_AUTH_COMPANY = 2;
    /**
     * A full URL string, query part included, so it can be loaded directly when a user has no
     * avatar of their own.
     */
    public static final String DEFAULT_AVATAR_PATH = "http://cdn.example/heads/head_20191118112427.png?x-oss-process=style/s1000"; //默认用户头像
    /**
     * Phone visibility flag: 0 shows the number, 1 hides it.
     */
    public static final int
            IS_PHONE_DISPLAY = 0,
            IS_PHONE_HIDE = 1;
    /**
     * Text to show when a user's phone is hidden (IS_PHONE_HIDE).
     */
    public static final String PHONE_HIDE_TOAST = "该用户设置了手机号码隐藏";
    /**
     * Order type strings for cash out and recharge records.
     */
    public static final String
            ORDER_TYPE_CASH_OUT = "Transfers",
            ORDER_TYPE_RECHARGE = "Recharge";
    /**
     * 供应详情权限类型
     *
     * */
    public static final int
            MOMENT_OPENED_TRUE = 0,
            MOMENT_OPENED_FALSE = 1;
    /**
     * The ORDER_STATE_* strings have the same text as the RECEIPT_STATE_* strings, so a value
     * compared with equals matches either set.
     */
    public static final String ORDER_STATE_NO_PAY = "No_Pay";
    public static final String ORDER_STATE_IS_PAY = "Is_Pay";
    public static final String ORDER_STATE_COMPLETED = "Completed";
    public static final String ORDER_STATE_CANCEL = "Cancel";
    public static final String ORDER_STATE_REFUND = "Refund";
    public static final String ORDER_STATE_REFUND_COMPLETED = "Refund_Completed";
    /**
     * Fallback text for a message whose type the app cannot show.
     */
    public static final String CUSTOM_MESSAGE_TEXT = "[当前版本不支持的消息类型，请尽快升级]";
    /**
     * 实名认证
     * int type
     *
     * */
    public static final int REAL_STATE_REVIEW_PENDING = 0;
    /**
     * Review states run 0 pending, 1 rejected, 2 passed; REAL_STATE_NONE is -1 so "never applied"
     * stays apart from all three.
     */
    public static final int REAL_STATE_REVIEW_REJECT = 1;
    public static final int REAL_STATE_REVIEW_SUCCESS = 2;
    public static final int REAL_STATE_NONE = -1;

    //跳动态
    public static final String PUSH_TARGET_SUPPLY = "SupplyDetailActivity";
    /**
     * Push targets are activity class names as plain strings, matched by text, not by class
     * reference.
     */
    public static final String PUSH_TARGET_PURCHASE = "PurchaseDetailActivity";
    public static final String PUSH_TARGET_PRODUCT = "ProductDetailActivity";
    public static final String PUSH_TARGET_PROCESSING = "ProcessingDetailActivity";
    public static final String PUSH_TARGET_ASSIGNMENT = "AssignmentDetailActivity";
    public static final String PUSH_TARGET_GARMENT = "GarmentDetailActivity";
    public static final String PUSH_TARGET_LOOKING = "LookingDetailActivity";

    //跳系统消息
    public static final String
            PUSH_TARGET_ANNOUNCEMENT = "AnnouncementMessageActivity",
            PUSH_TARGET_NOTICE = "NoticeMessageActivity";


    /**
     * Jump codes are grouped by hundreds: 1xx messages, 2xx content modules, 3xx home
     * recommendations, 4xx points, 5xx guarantee, 6xx mall and group buying, 7xx packets, 8xx
     * service and coupons, 9xx reports, so SKIP_NOTICE 102 sits in the message group.
     */
    public static final int SKIP_ANNOUNCEMENT = 101;
    public static final int SKIP_NOTICE = 102;
    public static final int SKIP_MESSAGE = 103;
    /**
     * 跳转模块及type，mark
     */
    //用户中心、商品
    public static final int SKIP_USER_CENTER = 201;
    public static final int SKIP_PRODUCT = 202;
    //求购
    public static final int SKIP_PURCHASE = 203;
    /**
     * Supply and assignment modules continue the 2xx run after purchase (203).
     */
    public static final int SKIP_SUPPLY = 204;
    public static final int SKIP_ASSIGNMENT = 205;
    //加工
    public static final int SKIP_PROCESSING = 206;
    //动态
    public static final int SKIP_DYNAMIC = 207;
    //主页推荐
    public static final int SKIP_RECOMMEND_PRODUCT = 301;
    /**
     * Recommendation jumps 301 to 303 cover products, companies and tiles.
     */
    public static final int SKIP_RECOMMEND_COMPANY = 302;
    public static final int SKIP_RECOMMEND_TILES = 303;
    //积分
    public static final int SKIP_POINT_HOME = 401;
    /**
     * Points jumps: 401 home, 402 product, 403 mission.
     */
    public static final int SKIP_POINT_PRODUCT = 402;
    public static final int SKIP_POINT_MISSION = 403;

    /**
     * The only code in the 5xx group.
     */
    public static final int SKIP_GUARANTEE = 501;

    //商城
    public static final int SKIP_MALL_GOODS = 601;
    /**
     * Mall jumps 601 to 605; group buying continues the same 6xx run at 606.
     */
    public static final int SKIP_MALL_CATEGORY = 602;
    public static final int SKIP_MALL_ADVISE = 603;
    public static final int SKIP_MALL_ORDER = 604;
    public static final int SKIP_MALL_ORDER_REFUND = 605;
    //拼团
    public static final int SKIP_GROUP_PURCHASE = 606;
    /**
     * 607 and 608 are the list and order screens for group buying.
     */
    public static final int SKIP_GROUP_PURCHASE_LIST = 607;
    public static final int SKIP_GROUP_PURCHASE_ORDER = 608;
    //样品客服
    public static final int SKIP_SAMPLE_CUSTOMER_SERVICE = 801;
    //优惠券
    public static final int SKIP_COUPON = 802;
    //红包
    public static final int SKIP_PACKET = 701;
    //举报
    public static final int SKIP_REPORT = 901;
    /**
     * 广告位置
     */

    public static final int ADVERT_POSITION_COMPANY = 4;
    //按认证类型设置标签的文字、背景、图标和尺寸
    public static final void setRealAuthStyle(TextView textView, int type) {
        // The view must already have layout params, since width and height are written into them;
        // a TextView with no params would throw at that point.
        Context context = textView.getContext();
        // REAL_AUTH_COMPANY gets the company badge; REAL_AUTH_PERSON gets the person badge; any
        // other value, REAL_AUTH_NONE and unknown ones alike, falls to the "not verified" style.
        if (type == REAL_AUTH_COMPANY) {
            textView.setText("已认证");
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_real_auth_company);
            Drawable drawableLeft =
                    context.getResources().getDrawable(R.drawable.icon_real_company);
            // setCompoundDrawables draws with the bounds already set on the drawable, so without a
            // 12x12 dp box the icon would not show at the intended size.
            drawableLeft.setBounds(0, 0, DensityUtil.dp2px(12), DensityUtil.dp2px(12));
            textView.setBackground(drawable);
            textView.setCompoundDrawables(drawableLeft, null, null, null);
            // 2 dp gap between the icon and the text.
            textView.setCompoundDrawablePadding(DensityUtil.dp2px(2));
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // Badges with an icon are 55x16 dp, wider than the 47 dp plain badge, to leave room
            // for the 12 dp icon.
            layoutParams.width = DensityUtil.dp2px(55);
            layoutParams.height = DensityUtil.dp2px(16);
            textView.setLayoutParams(layoutParams);
        } else if (type == REAL_AUTH_PERSON) {
            textView.setText("已实名");
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_real_auth_person);
            textView.setBackground(drawable);
            Drawable drawableLeft = context.getResources().getDrawable(R.drawable.icon_real_person);
            // Same 12x12 dp icon box as the company branch.
            drawableLeft.setBounds(0, 0, DensityUtil.dp2px(12), DensityUtil.dp2px(12));
            textView.setBackground(drawable);
            textView.setCompoundDrawables(drawableLeft, null, null, null);
            textView.setCompoundDrawablePadding(DensityUtil.dp2px(2));
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // Same 55x16 dp size as the company badge, so both verified badges line up.
            layoutParams.width = DensityUtil.dp2px(55);
            layoutParams.height = DensityUtil.dp2px(16);
            textView.setLayoutParams(layoutParams);
        } else {
            textView.setText("未认证");
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_real_auth_none));
            // Clears any left icon, so a reused view that earlier showed a verified badge does not
            // keep it.
            textView.setCompoundDrawables(null, null, null, null);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            // Narrower than the verified badges because there is no icon to fit.
            layoutParams.width = DensityUtil.dp2px(47);
            layoutParams.height = DensityUtil.dp2px(16);
            textView.setLayoutParams(layoutParams);
        }
        // These three steps run after every branch: 10 sp white text centered in the badge.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xffffffff);
    }

    //对未认证，审核中，未通过状态信息 的设置
    public static String getRealStateDescription(int state) {
        // Starts as an empty string, so any state outside the four known values returns "", e.g. 3
        // gives "", while -1 gives REAL_NONE.
        String descript = "";
        // The case labels work because the REAL_STATE_* members are compile-time int constants.
        switch (state) {

            case REAL_STATE_NONE:
                descript = REAL_NONE;
                break;
            case REAL_STATE_REVIEW_PENDING:
                descript = REAL_PENDING;
                break;
            case REAL_STATE_REVIEW_REJECT:
                descript = REAL_REJECT;
                break;
            case REAL_STATE_REVIEW_SUCCESS:
                descript = REAL_SUCCESS;
                break;
            // Unknown states leave descript empty rather than throwing.
            default:
                break;
        }
        return descript;
    }

    //入驻认证请求状态
    public static final int EXPO_SIGN_TYPE_NONE = 0;
    /**
     * Expo sign-up types: 0 none, 1 booth, 2 visitor.
     */
    public static final int EXPO_SIGN_TYPE_BOOTH = 1;
    public static final int EXPO_SIGN_TYPE_VISITOR = 2;
    //入驻认证状态
    public static final int EXPO_REVIEW_STATE_SIGN_REVIEW_PENDING = 0;
    /**
     * Review states 0 to 2 cover the sign-up itself: pending, passed, rejected.
     */
    public static final int EXPO_REVIEW_STATE_SIGN_REVIEW_SUCCESS = 1;
    public static final int EXPO_REVIEW_STATE_SIGN_REVIEW_REJECT = 2;
    /**
     * States 3 to 5 repeat the pending, passed, rejected pattern for booth content, in the same
     * order as 0 to 2.
     */
    public static final int EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_PENDING = 3;
    public static final int EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_SUCCESS = 4;
    public static final int EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_REJECT = 5;
    //展会进程标识
    public static final int EXPO_PROCESS_PENDING = 0;
    /**
     * Expo progress: 0 not started, 1 running, 2 finished.
     */
    public static final int EXPO_PROCESS_ONGOING = 1;
    public static final int EXPO_PROCESS_FINISHED = 2;

}

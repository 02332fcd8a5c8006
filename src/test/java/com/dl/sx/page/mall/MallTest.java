/*
 * Walks the mall screens: address create and edit, home to category list to goods detail, adding
 * to the cart, buying through order confirm and the pay sheet, the order, refund and cart screens.
 * Every endpoint is answered by a JSON body registered on the Driver rule, and request bodies are
 * checked with await, assertSent and sent. orderConfirm() is the shared path from goods detail to
 * the confirm screen, and it registers every reply the payment tests need. A test that wants a
 * different pay answer registers it after calling orderConfirm; a test that wants different
 * address answers registers them before, because orderConfirm leaves those alone. Fixed bodies
 * such as DETAIL, ADDRESSES, CART and ORDERS are shared by several tests.
 */
package com.dl.sx.page.mall;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickRow;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.pickArea;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.dialog.PacketPswDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The mall (page/mall): home, goods, cart, order confirm and pay, orders, refunds, addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void login() throws Exception {
        Driver.loggedIn();
        // Address 31 answers the default-address request; confirm screens show it and send it as
        // addrId unless a test registers another answer.
        driver.reply("mall-address-get-left", """
                {"code":200,"message":"","data":{"id":31,"contactName":"张三","contactPhone":"13800000001",
                "detailAddress":"新华路1号"}}""");
    }

    @Test
    public void newAddressGetsTheDistrictPickedFromTheShippedAreas() throws Exception {
        // An empty list, so the manage screen starts with no addresses.
        driver.reply("mall-address-list", """
                {"code":200,"message":"","data":[]}""");
        Activity manage = open(AddressManageActivity.class);
        click(manage, R.id.bt_add);
        Activity edit = next(manage, AddressEditActivity.class);
        type(edit, R.id.et_receiver, "张三");
        type(edit, R.id.et_phone, "13800000001");
        type(edit, R.id.et_address_detail, "新华路1号");
        // Receiver, phone and detail are filled but no area is picked, so the save is refused and
        // nothing is created.
        click(edit, R.id.bt_save);
        assertEquals("请选择地区", toast());
        assertFalse(driver.sent("/api/mall-address-create"));

        click(edit, R.id.tv_address);
        // pickArea picks province, city and district in that order. The create body is then
        // expected to carry 130203 for the picked district, as a string.
        pickArea("河北省", "唐山市", "路北区");
        assertEquals("河北省 - 唐山市 - 路北区", text(edit, R.id.tv_address));
        click(edit, R.id.bt_save);
        driver.assertSent("mall-address-create", "\"districtId\":\"130203\"", "\"contactName\":\"张三\"");
    }

    /**
     * Two attribute groups with two values each, and two SKUs keyed by attrIds: 501 is 本白 with
     * 25kg (stock 5, 19.9) and 502 is 黑色 with 50kg (stock 2, 21.5). Choosing one value from each
     * group selects the SKU whose attrIds match.
     */
    private static final String DETAIL = """
            {"code":200,"message":"","data":{"name":"40支精梳棉纱","coverUrl":"","topPicturePaths":[],
            "introPicturePaths":[],"description":"现货","salePrice":19.9,"marketPrice":29.9,"deliveryCost":10,
            "deliveryProvinceName":"浙江省","deliveryCityIdName":"绍兴市",
            "guarantees":[{"name":"正品保障"},{"name":"极速退款"}],"paramJson":[{"key":"支数","value":"40"}],
            "attrs":[{"name":"颜色","values":[{"id":1,"name":"本白"},{"id":2,"name":"黑色"}]},
                     {"name":"包装","values":[{"id":3,"name":"25kg"},{"id":4,"name":"50kg"}]}],
            "skuList":[{"id":501,"attrIds":[1,3],"stock":5,"salePrice":19.9},
                       {"id":502,"attrIds":[2,4],"stock":2,"salePrice":21.5}],
            "customerServiceUserId":20002}}""";

    @Test
    public void mallHomeOpensACategoryListWhoseGoodsOpenTheirDetail() throws Exception {
        driver.reply("mall-advert-list", """
                {"code":200,"message":"","data":[
                {"positionId":4,"name":"棉纱专区","type":2,"masterId":7},
                {"positionId":4,"name":"今日推荐","type":3,"masterId":9}]}""");
        // The same goods body answers both the recommend list and the category list.
        String goods = """
                {"code":200,"message":"","data":[
                {"id":101,"name":"40支精梳棉纱","coverUrl":"goods/101.png","salePrice":19.9,"marketPrice":29.9,"description":"现货"},
                {"id":102,"name":"32支气流纺","coverUrl":"goods/102.png","salePrice":9.9,"marketPrice":9.9}]}""";
        driver.reply("mall-spu-list", goods);
        driver.reply("mall-spu-category-list", goods);
        driver.reply("mall-spu-detail", DETAIL);
        Activity mall = open(MallActivity.class);
        RecyclerView recommend = mall.findViewById(R.id.rv_recommend);
        Driver.assertLaidOut(recommend, 2);
        // Prices show with two decimals, so 19.9 becomes ¥19.90.
        assertTrue(texts(recommend).toString(), texts(recommend).contains("¥19.90"));
        RecyclerView bottom = mall.findViewById(R.id.rv_bottom);
        Driver.assertLaidOut(bottom, 2);

        // The bottom advert 棉纱专区 has type 2 and masterId 7; it opens a category list whose request
        // asks page 0 of 20 with categoryIdLv1 7.
        clickRow(bottom, "棉纱专区");
        Activity category = next(mall, MallGoodsActivity.class);
        assertEquals("{\"pageIndex\":0,\"pageSize\":20,\"categoryIdLv1\":7}", driver.await("/api/mall-spu-category-list"));
        RecyclerView list = category.findViewById(R.id.rv_goods);
        Driver.assertLaidOut(list, 2);
        clickRow(list, "40支精梳棉纱");
        Activity detail = next(category, GoodsDetailActivity.class);
        assertEquals("{\"id\":101}", driver.await("/api/mall-spu-detail"));
        waitFor(() -> "40支精梳棉纱".equals(text(detail, R.id.tv_name)));
        assertEquals("¥19.90", text(detail, R.id.tv_price));
        // Before any choice, tv_spec lists the group names joined by 、. tv_delivery joins province
        // and city, then the delivery cost.
        assertEquals("颜色、包装", text(detail, R.id.tv_spec));
        assertEquals("浙江省绍兴市    快递：运费10元", text(detail, R.id.tv_delivery));
        assertEquals("正品保障，极速退款", text(detail, R.id.tv_guarantee));
    }

    @Test
    public void goodsDetailAddsTheChosenSpecToTheCart() throws Exception {
        driver.reply("mall-spu-detail", DETAIL);
        // The cart reply has two lines with quantities 1 and 2, and the badge shows 2: the number
        // of lines, not the sum of 3.
        driver.reply("mall-shopping-cart-list", CART);
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 101L));
        waitFor(() -> "40支精梳棉纱".equals(text(detail, R.id.tv_name)));
        assertEquals("2", text(detail, R.id.tv_cart_count));
        click(detail, R.id.bt_add_cart);
        View spec = dialog().getWindow().getDecorView();
        // Only one group is chosen, so the add is refused with a toast that names the group still
        // missing.
        clickText(spec, "黑色");
        click(spec.findViewById(R.id.bt_add_cart2));
        assertEquals("请选择包装", toast());
        assertFalse(driver.sent("/api/mall-shopping-cart-add"));

        clickText(spec, "50kg");
        // With both groups chosen, SKU 502's stock and price are shown.
        assertEquals("库存2件", text(spec, R.id.tv_stock));
        assertEquals("¥21.50", text(spec, R.id.tv_price));
        // bt_add raises the quantity from 1 to 2, the value the body carries. The add from detail
        // sends type 1, while the cart's stepper sends type 0.
        click(spec.findViewById(R.id.bt_add));
        click(spec.findViewById(R.id.bt_add_cart2));
        assertEquals("{\"quantity\":2,\"type\":1,\"skuId\":502}", driver.await("/api/mall-shopping-cart-add"));
        waitFor(() -> "已加入购物车".equals(toast()));
        // After the add, the detail's spec line shows the chosen values joined by four spaces.
        assertEquals("黑色    50kg", text(detail, R.id.tv_spec));
    }

    @Test
    public void buyingFromGoodsDetailCreatesTheOrderAndPaysItByBalance() throws Exception {
        Activity confirm = orderConfirm();
        assertEquals("本白    25kg", text(confirm, R.id.tv_spec));
        // The total is spu-calculate-price's amount 29.9, not the SKU price 19.9.
        waitFor(() -> "¥29.90".equals(text(confirm, R.id.tv_total_price)));
        waitFor(() -> "张三".equals(text(confirm, R.id.tv_receiver)));
        click(confirm, R.id.bt_submit);
        String order = driver.await("/api/mall-order-create");
        // skuId 501 is the spec chosen in orderConfirm, and addrId 31 comes from the
        // default-address reply.
        assertTrue(order, order.contains("\"skuId\":501") && order.contains("\"addrId\":31") && order.contains("\"quantity\":1"));
        View pay = dialog().getWindow().getDecorView();
        // The wallet option shows my-balance-get's balance, so 100 appears as ¥100.00.
        waitFor(() -> "钱包（剩余¥100.00）".equals(text(pay, R.id.rb_packet)));
        click(pay.findViewById(R.id.rb_packet));
        click(pay.findViewById(R.id.bt_confirm));
        // payType 3 is sent for the wallet option, with the created order's id 9001.
        assertEquals("{\"payType\":3,\"orderId\":9001}", driver.await("/api/mall-order-pay"));
        driver.await("/api/my-user-pay-pwd-check");
        // The pay-password check comes first, and only then does the password dialog open.
        waitFor(() -> dialog() instanceof PacketPswDialog);
        enterPassword("123456");
        // balance-pay uses appOrderId 7001 from the pay reply, not the order id 9001.
        assertEquals("{\"orderId\":7001,\"pwd\":\"123456\"}", driver.await("/api/balance-pay"));
        waitFor(() -> "支付成功".equals(toast()));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void alipayEndsUnpaidOnThePayResultScreenWhichThenPaysByBalance() throws Exception {
        Activity confirm = orderConfirm();
        // This replaces PREPAY: the pay reply now carries aliPrepayResp, so the screen goes down
        // the SDK path instead of the wallet path.
        driver.reply("mall-order-pay", """
                {"code":200,"message":"","data":{"appOrderId":7001,
                "aliPrepayResp":{"orderString":"app_id=2021&biz_content=order9001&sign=x"}}}""");
        click(confirm, R.id.bt_submit);
        View pay = dialog().getWindow().getDecorView();
        click(pay.findViewById(R.id.rb_zhifubao));
        click(pay.findViewById(R.id.bt_confirm));
        assertEquals("{\"payType\":1,\"orderId\":9001}", driver.await("/api/mall-order-pay"));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // The result screen is started with the created order id 9001 as mallOrderId.
        Intent resultIntent = Driver.started(confirm, MallPayResultActivity.class);
        assertEquals(9001, resultIntent.getLongExtra("mallOrderId", 0));

        // PayTask.payV2 came back unpaid (resultStatus 5000): the closed pay sheet asks whether to give up
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定要放弃本次付款吗？"));
        // The result screen is opened from the captured intent so that its own requests and views
        // can be checked.
        Activity result = open(resultIntent);
        // it asks for the order two seconds after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("{\"id\":9001}", driver.await("/api/mall-order-detail"));
        // processState 0 in the order detail shows as 待支付, titled 交易失败, with the pay button
        // visible.
        waitFor(() -> "待支付".equals(text(result, R.id.tv_pay_result)));
        assertEquals("交易失败", text(result, R.id.tv_title));
        assertTrue(result.findViewById(R.id.tv_pay).isShown());
        // PREPAY is registered again, this time without SDK data, so the second sheet can take the
        // wallet path.
        driver.reply("mall-order-pay", PREPAY);
        click(result, R.id.tv_pay);
        View pay2 = dialog().getWindow().getDecorView();
        // The wallet option becomes enabled only after the wallet config and balance replies
        // arrive.
        waitFor(() -> pay2.findViewById(R.id.rb_packet).isEnabled());
        click(pay2.findViewById(R.id.rb_packet));
        click(pay2.findViewById(R.id.bt_confirm));
        waitFor(() -> dialog() instanceof PacketPswDialog);
        enterPassword("123456");
        assertEquals("{\"orderId\":7001,\"pwd\":\"123456\"}", driver.await("/api/balance-pay"));
        waitFor(() -> "支付成功".equals(toast()));
        // A successful wallet payment from the result screen starts the result screen again for
        // the same order.
        assertEquals(9001, Driver.started(result, MallPayResultActivity.class).getLongExtra("mallOrderId", 0));
    }

    @Test
    public void wechatReachesItsSdkAndLeavesTheOrderUnpaid() throws Exception {
        Activity confirm = orderConfirm();
        // The pay reply carries wechatPrepayResp, so the screen hands the payment to the SDK.
        driver.reply("mall-order-pay", """
                {"code":200,"message":"","data":{"appOrderId":7001,"wechatPrepayResp":{"appid":"wx1",
                "partnerid":"p1","prepayId":"wx-prepay-1","noncestr":"n1","timestamp":1766000000,
                "packageVal":"Sign=WXPay","sign":"s1"}}}""");
        click(confirm, R.id.bt_submit);
        View pay = dialog().getWindow().getDecorView();
        click(pay.findViewById(R.id.rb_weixin));
        click(pay.findViewById(R.id.bt_confirm));
        assertEquals("{\"payType\":2,\"orderId\":9001}", driver.await("/api/mall-order-pay"));
        // Half a second lets the SDK call run and write its log.
        Driver.idle(500);
        // the SDK's own word that sendReq went nowhere (no WeChat app here)
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        // Nothing is started, the confirm screen stays open and no wallet payment is made, so the
        // order stays unpaid.
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertFalse(confirm.isFinishing());
        assertFalse(driver.sent("/api/balance-pay"));
    }

    @Test
    public void orderConfirmWithoutAnAddressCreatesNoOrderAndOffersTheAddressEditor() throws Exception {
        // A reply without data means there is no default address.
        driver.reply("mall-address-get-left", """
                {"code":200,"message":""}""");
        driver.reply("mall-address-list", """
                {"code":200,"message":"","data":[]}""");
        Activity confirm = orderConfirm();
        waitFor(() -> "还没有收货地址哦～".equals(text(confirm, R.id.tv_receiver)));
        click(confirm, R.id.bt_submit);
        // Submitting with no address is refused before any order is created, and tapping the
        // address area starts the address editor.
        assertEquals("地址信息错误", toast());
        assertFalse(driver.sent("/api/mall-order-create"));
        click(confirm, R.id.v_address);
        Driver.started(confirm, AddressEditActivity.class);
    }

    /**
     * Address 31 is listed first, but 32 carries defaultFlag 1.
     */
    private static final String ADDRESSES = """
            {"code":200,"message":"","data":[
            {"id":31,"contactName":"张三","contactPhone":"13800000001","provinceName":"浙江省","cityName":"绍兴市",
             "districtName":"柯桥区","detailAddress":"新华路1号","defaultFlag":0},
            {"id":32,"contactName":"李四","contactPhone":"13800000002","provinceName":"浙江省","cityName":"杭州市",
             "districtName":"上城区","detailAddress":"解放路2号","defaultFlag":1}]}""";

    @Test
    public void orderConfirmKeepsThePickedAddressWhenThePickerIsLeftByBack() throws Exception {
        driver.reply("mall-address-list", ADDRESSES);
        Activity confirm = orderConfirm();
        waitFor(() -> "张三".equals(text(confirm, R.id.tv_receiver)));
        click(confirm, R.id.v_address);
        Activity picker = next(confirm, SendToActivity.class);
        RecyclerView list = picker.findViewById(R.id.rv_address);
        Driver.assertLaidOut(list, 2);
        clickRow(list, "李四");
        // The test drives both screens itself, so the picker's result is handed back by answer.
        answer(confirm, picker);
        assertEquals("李四", text(confirm, R.id.tv_receiver));

        click(confirm, R.id.v_address);
        Activity again = next(confirm, SendToActivity.class);
        Driver.assertLaidOut(again.findViewById(R.id.rv_address), 2);
        // Back leaves the picker without a choice. The count of list requests is taken first, so
        // that the confirm screen's new request can be told apart.
        again.onBackPressed();
        long lists = addressLists();
        answer(confirm, again);
        // the confirm screen asks for the addresses again to see whether its own still exists
        waitFor(() -> addressLists() > lists);
        Driver.idle(300);
        // The picked address 32 survives that recheck and is the one the order is created with.
        assertEquals("李四", text(confirm, R.id.tv_receiver));
        click(confirm, R.id.bt_submit);
        driver.assertSent("mall-order-create", "\"addrId\":32");
    }

    private long addressLists() {
        // Counts the requests made so far whose path is the address list.
        return driver.paths().stream().filter("/api/mall-address-list"::equals).count();
    }

    /** Hands the result that the picker finished with back to the screen that started it. */
    private static void answer(Activity from, Activity picker) throws Exception {
        // The picker's own start intent, result code and result data are passed to the screen that
        // started it.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Driver.idle(100);
    }

    /**
     * A pay reply with only appOrderId and no prepay data, which leads to the wallet path.
     */
    private static final String PREPAY = """
            {"code":200,"message":"","data":{"appOrderId":7001}}""";

    /** Goods detail, the buy button, a spec chosen: the order confirm screen that it opens. */
    private Activity orderConfirm() throws Exception {
        // Registers answers for detail, price, create, pay, wallet config, balance, balance pay
        // and order detail. It registers none of the address endpoints, so setUp's default address
        // 31 applies unless a test registers its own.
        driver.reply("mall-spu-detail", DETAIL);
        driver.reply("spu-calculate-price", """
                {"code":200,"message":"","data":{"amount":29.9}}""");
        driver.reply("mall-order-create", """
                {"code":200,"message":"","data":{"id":9001}}""");
        driver.reply("mall-order-pay", PREPAY);
        driver.reply("get-wallet-config", """
                {"code":200,"message":"","data":{"isOpen":1}}""");
        driver.reply("my-balance-get", """
                {"code":200,"message":"","data":{"balance":100}}""");
        driver.reply("balance-pay", """
                {"code":200,"message":"","data":{"bool":1}}""");
        driver.reply("mall-order-detail", """
                {"code":200,"message":"","data":{"id":9001,"name":"40支精梳棉纱","payAmount":29.9,"processState":0,
                "item":[{"id":1,"spuId":101,"name":"40支精梳棉纱","attrList":[],"amount":19.9,"quantity":1}]}}""");
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 101L));
        waitFor(() -> "40支精梳棉纱".equals(text(detail, R.id.tv_name)));
        click(detail, R.id.bt_buy);
        View spec = dialog().getWindow().getDecorView();
        clickText(spec, "本白");
        clickText(spec, "25kg");
        // With 本白 and 25kg chosen, bt_buy2 opens the confirm screen for SKU 501.
        click(spec.findViewById(R.id.bt_buy2));
        return next(detail, OrderConfirmActivity.class);
    }

    /** Taps the digits on the payment-password dialog's keypad. */
    private static void enterPassword(String digits) throws Exception {
        // keys is indexed by digit value, so keys[digit - '0'] taps that digit's key; every char
        // in digits must be 0 to 9.
        int[] keys = {R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4,
                R.id.tv_num_5, R.id.tv_num_6, R.id.tv_num_7, R.id.tv_num_8, R.id.tv_num_9};
        for (char digit : digits.toCharArray()) {
            dialog().findViewById(keys[digit - '0']).performClick();
        }
        Driver.idle(100);
    }

    /**
     * Order 8001 has processState 3 with a waybill and an item of quantity 2; order 8002 has
     * processState 2.
     */
    private static final String ORDERS = """
            {"code":200,"message":"","data":[
            {"id":8001,"name":"40支精梳棉纱","payAmount":39.8,"processState":3,"expressCompany":"顺丰速运",
             "expressNo":"SF1234567890","item":[{"id":81,"spuId":101,"name":"40支精梳棉纱",
             "attrList":[{"key":"颜色","value":"本白"}],"amount":19.9,"quantity":2}]},
            {"id":8002,"name":"32支气流纺","payAmount":9.9,"processState":2,
             "item":[{"id":82,"spuId":102,"name":"32支气流纺","attrList":[{"key":"颜色","value":"黑色"}],
             "amount":9.9,"quantity":1}]}]}""";

    @Test
    public void orderListsAskEachStatusAndAShippedOrderIsReceivedShowsAndCopiesItsWaybill() throws Exception {
        driver.reply("mall-order-list", ORDERS);
        driver.reply("mall-order-detail", """
                {"code":200,"message":"","data":{"id":8001,"name":"40支精梳棉纱","payAmount":39.8,"processState":3,
                "expressCompany":"顺丰速运","expressNo":"SF1234567890","receiverContactName":"张三",
                "item":[{"id":81,"spuId":101,"name":"40支精梳棉纱","attrList":[{"key":"颜色","value":"本白"}],
                "amount":19.9,"quantity":2}]}}""");
        FragmentActivity orders = open(MallOrderActivity.class);
        // The order screen asks for each type from 0 to 4 with offset 0, and each body must have
        // been seen.
        for (int type = 0; type < 5; type++) {
            String body = "{\"offset\":0,\"type\":" + type + "}";
            waitFor(() -> driver.requests().stream().anyMatch(r -> r.path.equals("/api/mall-order-list") && r.body.equals(body)));
        }
        // The list is found inside the first fragment the screen's fragment manager holds.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        // an order row (its layout a plain column of all its views) takes the whole page here
        Driver.assertLaidOut(list, 1);
        View shipped = list.getChildAt(0);
        // Both orders are loaded even though only one row is laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("顺丰速运", text(shipped, R.id.tv_express_company));
        assertEquals("SF1234567890", text(shipped, R.id.tv_trade_number));
        // 共2件 comes from the item's quantity 2.
        assertEquals("共2件", text(shipped, R.id.tv_quantity2));
        click(shipped.findViewById(R.id.bt_operate));
        // bt_operate on the shipped order offers 已收货, and choosing it confirms receipt of order
        // 8001.
        clickText(dialog().getWindow().getDecorView(), "已收货");
        assertEquals("{\"id\":8001}", driver.await("/api/mall-order-confirm-receipt"));

        click(shipped);
        Activity detail = next(orders, OrderStatusNewActivity.class);
        assertEquals("{\"id\":8001}", driver.await("/api/mall-order-detail"));
        // processState 3 shows as 卖家已发货 and makes the confirm button visible.
        waitFor(() -> "卖家已发货".equals(text(detail, R.id.tv_status)));
        assertTrue(detail.findViewById(R.id.bt_confirm).isShown());
        assertEquals("SF1234567890", text(detail, R.id.tv_trade_number));
        click(detail, R.id.tv_copy);
        assertEquals("已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the waybill number on the clipboard as its first item.
        assertEquals("SF1234567890", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aRefundNeedsAReasonFromTheDialogAndIsSentWithIt() throws Exception {
        // processState 2 is the state in which the detail screen shows bt_refund.
        driver.reply("mall-order-detail", """
                {"code":200,"message":"","data":{"id":8002,"name":"32支气流纺","payAmount":9.9,"processState":2,
                "item":[{"id":82,"spuId":102,"name":"32支气流纺","attrList":[{"key":"颜色","value":"黑色"}],
                "amount":9.9,"quantity":1}]}}""");
        driver.reply("mall-order-return-create", """
                {"code":200,"message":"","data":{"id":6001}}""");
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), OrderStatusNewActivity.class).putExtra("mallOrderId", 8002L));
        waitFor(() -> detail.findViewById(R.id.bt_refund).isShown());
        click(detail, R.id.bt_refund);
        Activity refund = next(detail, RefundActivity.class);
        assertEquals("32支气流纺", text(refund, R.id.tv_goods_name));
        // The price ¥9.90 comes from the item's amount 9.9.
        assertEquals("¥9.90", text(refund, R.id.tv_price));
        type(refund, R.id.et_description, "颜色和样品不一致");
        click(refund, R.id.bt_submit);
        // A description without a reason is refused and nothing is sent.
        assertEquals("请选择退款原因", toast());
        assertFalse(driver.sent("/api/mall-order-return-create"));

        click(refund, R.id.tv_reason);
        View reasons = dialog().getWindow().getDecorView();
        // The rb_no_need option sets the reason to 不想要了.
        click(reasons.findViewById(R.id.rb_no_need));
        click(reasons.findViewById(R.id.bt_confirm));
        assertEquals("不想要了", text(refund, R.id.tv_reason));
        click(refund, R.id.bt_submit);
        // itemId 82 and quantity 1 come from the order's single item.
        driver.assertSent("mall-order-return-create", "\"itemId\":82", "\"quantity\":1", "\"reason\":\"不想要了\"",
                "\"refundDescription\":\"颜色和样品不一致\"");
        waitFor(() -> shadowOf(refund).peekNextStartedActivity() != null);
        // The created return's id 6001 is passed to the refund detail screen as refundId.
        assertEquals(6001, Driver.started(refund, RefundDetailActivity.class).getLongExtra("refundId", 0));
    }

    @Test
    public void anEditedAddressIsSentWithItsIdAndKeptDistrict() throws Exception {
        // Each address carries province, city and district ids, so an edit can keep the district
        // without picking it again.
        driver.reply("mall-address-list", """
                {"code":200,"message":"","data":[
                {"id":31,"contactName":"张三","contactPhone":"13800000001","provinceId":330000,"provinceName":"浙江省",
                 "cityId":330600,"cityName":"绍兴市","districtId":330603,"districtName":"柯桥区",
                 "detailAddress":"新华路1号","defaultFlag":1},
                {"id":32,"contactName":"李四","contactPhone":"13800000002","provinceId":330000,"provinceName":"浙江省",
                 "cityId":330100,"cityName":"杭州市","districtId":330102,"districtName":"上城区",
                 "detailAddress":"解放路2号","defaultFlag":0}]}""");
        Activity manage = open(AddressManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_address);
        Driver.assertLaidOut(list, 2);
        // The row joins the three names with " - " and adds the detail address after a space.
        assertEquals("浙江省 - 绍兴市 - 柯桥区 新华路1号", text(list.getChildAt(0), R.id.tv_address));
        click(list.getChildAt(0).findViewById(R.id.cl_content));
        Activity edit = next(manage, AddressEditActivity.class);
        assertEquals("地址编辑", text(edit, R.id.tv_title));
        assertEquals("浙江省 - 绍兴市 - 柯桥区", text(edit, R.id.tv_address));
        type(edit, R.id.et_address_detail, "新华路8号");
        click(edit, R.id.bt_save);
        // The update carries id 31, the kept district 330603 as a string, the typed detail and
        // defaultFlag 1 from the listed address.
        driver.assertSent("mall-address-update", "\"id\":31", "\"districtId\":\"330603\"", "\"detailAddress\":\"新华路8号\"",
                "\"defaultFlag\":1");
    }

    @Test
    public void deletingAnAddressAboveTheDefaultOneLeavesTheDefaultShown() throws Exception {
        driver.reply("mall-address-list", ADDRESSES);
        driver.reply("mall-address-del", """
                {"code":200,"message":"","data":{"id":31}}""");
        Activity manage = open(AddressManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_address);
        Driver.assertLaidOut(list, 2);
        // tv_operate switches the list into its edit state, which exposes each row's delete
        // button.
        click(manage, R.id.tv_operate);
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        clickText(dialog().getWindow().getDecorView(), "删除");
        assertEquals("{\"id\":31}", driver.await("/api/mall-address-del"));
        // Address 31 is removed from the top, leaving one row, and the remaining row 32 still
        // shows its default marker.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李四", text(list.getChildAt(0), R.id.tv_name));
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_default).isShown());
    }

    /** The refund list (type 5): an order per name, each refunded (refund state 4). */
    private static String refunds(String... names) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // A comma goes before every row except the first, so the rows form a valid JSON array.
            rows.append(i == 0 ? "" : ",").append("""
                    {"id":%d,"name":"%s","payAmount":9.9,"processState":2,"item":[{"id":%d,"name":"%s",
                     "attrList":[],"amount":9.9,"quantity":1,"returnResp":{"id":%d,"processState":4}}]}"""
                    .formatted(8101 + i, names[i], 91 + i, names[i], 6101 + i));
        }
        return "{\"code\":200,\"message\":\"\",\"data\":[" + rows + "]}";
    }

    @Test
    public void pullingTheRefundListDownShowsTheRefundsTheServerHasNow() throws Exception {
        driver.reply("mall-order-list", refunds("40支精梳棉纱", "32支气流纺", "60支精梳棉纱"));
        Activity refunds = open(MallRefundListActivity.class);
        RecyclerView list = refunds.findViewById(R.id.rv_refund);
        Driver.assertLaidOut(list, 3);
        // The refund screen asks for type 5, starting at page 0.
        driver.assertSent("mall-order-list", "\"type\":5", "\"pageIndex\":0");

        // The next answer drops the first refund. After the pull, the list holds 2 rows starting
        // with 32支气流纺, so the new page replaces the old rows instead of being added to them.
        driver.reply("mall-order-list", refunds("32支气流纺", "60支精梳棉纱"));
        pullDown(refunds.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("32支气流纺", text(list.getChildAt(0), R.id.tv_goods_name));
    }

    /** A finger drawn down the view from near its top. */
    private static void pullDown(View view) throws Exception {
        // Every event shares the same downTime, as one gesture needs. The finger goes down at y
        // 10, makes twenty moves of 30 px spaced 16 ms apart to y 610, then lifts at 340 ms.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 30, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 340, MotionEvent.ACTION_UP, x, 610, 0));
        Driver.idle(100);
    }

    @Test
    public void cartSettlesThreeTickedGoodsAndSubmitsTheirOrder() throws Exception {
        // Three cart lines with quantities 1, 2 and 1, all within their skuCount.
        driver.reply("mall-shopping-cart-list", """
                {"code":200,"message":"","data":[
                {"id":11,"skuId":501,"spuName":"40支精梳棉纱","salePrice":19.9,"quantity":1,"skuCount":5,"attr":[]},
                {"id":12,"skuId":502,"spuName":"40支精梳棉纱","salePrice":21.5,"quantity":2,"skuCount":2,"attr":[]},
                {"id":13,"skuId":503,"spuName":"32支气流纺","salePrice":9.9,"quantity":1,"skuCount":9,"attr":[]}]}""");
        driver.reply("mall-order-shopping-calculate-price", """
                {"code":200,"message":"","data":{"amount":72.8}}""");
        driver.reply("mall-order-shopping-create", """
                {"code":200,"message":"","data":{"id":9002}}""");
        Activity cart = open(ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_cart);
        Driver.assertLaidOut(list, 3);
        // Tapping each row ticks it for settling.
        for (int i = 0; i < 3; i++) {
            click(list.getChildAt(i));
        }
        click(cart, R.id.bt_settle);
        Activity confirm = next(cart, ShoppingCartOrderConfirmActivity.class);
        // 共4件 is the sum 1+2+1 of the ticked quantities, and ¥72.80 is the calculate-price amount.
        assertEquals("共4件", text(confirm, R.id.tv_total_quantity));
        waitFor(() -> "¥72.80".equals(text(confirm, R.id.tv_total_price)));
        waitFor(() -> "张三".equals(text(confirm, R.id.tv_receiver)));
        // the button stays whole on the screen below the three goods
        click(confirm, R.id.bt_submit);
        // The create body lists every ticked cart line by id, with addrId 31 from the default
        // address.
        driver.assertSent("mall-order-shopping-create", "\"addrId\":31", "{\"id\":11,", "{\"id\":12,", "{\"id\":13,");
        waitFor(() -> dialog().isShowing());
    }

    private static final String CART = """
            {"code":200,"message":"","data":[
            {"id":11,"skuId":501,"spuName":"40支精梳棉纱","salePrice":19.9,"quantity":1,"skuCount":5,
             "attr":[{"name":"颜色","value":"本白"}]},
            {"id":12,"skuId":502,"spuName":"40支精梳棉纱","salePrice":21.5,"quantity":2,"skuCount":2,
             "attr":[{"name":"颜色","value":"黑色"}]}]}""";

    @Test
    public void cartChangesACountAndDeletesTheCheckedGoodsInEditMode() throws Exception {
        // Two lines, the second already at quantity 2 with skuCount 2.
        driver.reply("mall-shopping-cart-list", CART);
        driver.reply("mall-order-shopping-calculate-price", """
                {"code":200,"message":"","data":{"amount":43}}""");
        Activity cart = open(ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_cart);
        Driver.assertLaidOut(list, 2);
        View first = list.getChildAt(0);
        click(first.findViewById(R.id.tv_quantity));
        click(first.findViewById(R.id.tv_add));
        assertEquals("{\"quantity\":2,\"type\":0,\"skuId\":501}", driver.await("/api/mall-shopping-cart-add"));
        waitFor(() -> "2".equals(text(first, R.id.tv_quantity2)));
        click(list.getChildAt(1).findViewById(R.id.tv_quantity));
        click(list.getChildAt(1).findViewById(R.id.tv_add));
        assertEquals("库存不足", toast());

        // Edit mode shows the delete button in place of the settle button.
        click(cart, R.id.tv_operate);
        assertTrue(cart.findViewById(R.id.bt_delete).isShown());
        assertFalse(cart.findViewById(R.id.bt_settle).isShown());
        click(cart, R.id.bt_delete);
        // Deleting with nothing ticked is refused.
        assertEquals("您还没有选择商品哦~", toast());
        click(list.getChildAt(1));
        assertEquals("{\"shoppingIds\":[12],\"type\":0}", driver.await("/api/mall-order-shopping-calculate-price"));
        waitFor(() -> "¥43".equals(text(cart, R.id.tv_total_price)));
        click(cart, R.id.bt_delete);
        View confirm = dialog().getWindow().getDecorView();
        // The confirmation counts the ticked lines: one here.
        assertEquals("确定将这1个宝贝删除？", text(confirm, R.id.tv_content));
        click(confirm.findViewById(R.id.bt_delete));
        // The delete request carries only the ticked id 12.
        assertEquals("{\"shoppingIds\":[12]}", driver.await("/api/mall-shopping-cart-del"));
    }
}

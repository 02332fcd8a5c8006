/*
 * Drives the guarantee trade screens against canned answers: the trade list split into sent and
 * received pages, uploading a waybill, creating a guarantee from a chat, and the receiver's refund
 * and delay applications followed by the sender agreeing. setUp grants the picker its permissions
 * and answers the upload-key and rules requests these screens share. detail sets the detail answer
 * for one set of trade states, so a test calls it again to show the same trade at a later stage.
 * The form checks tap submit with fields missing, check each toast in turn, then check the JSON
 * fields of the request that finally goes out.
 */
package com.dl.sx.page.guarantee;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dl.sx.Driver;
import com.dl.sx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Guarantee trades, from the me tab's list and the chat's create button. */
@RunWith(RobolectricTestRunner.class)
public class GuaranteeTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        driver.startData();
        // The user allows the picker's storage and camera permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Two upload keys. Each test adds one picture, and it is sent with the first key,
        // "pic/waybill.jpg".
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"data":[{"objectKey":"pic/waybill.jpg"},{"objectKey":"pic/other.jpg"}]}""");
        driver.reply("vouch-transaction-rules", """
                {"code":200,"data":{"rulesList":["担保规则一","担保规则二"]}}""");
    }

    /**
     * Fills the four states in order. delayedApplyUserId is 20002 when delayedState is 1 and 0
     * otherwise, so detail(1, 2, 1, 1) gives 20002. The buyer is 10001, the seller 20002, and
     * extra.userId is 10001.
     */
    private void detail(int vouchState, int sendGoodsState, int returnState, int delayedState) throws Exception {
        driver.reply("vouch-transaction-detail", """
                {"code":200,"data":{"id":81,"name":"棉纱","quantity":5,"unit":"吨","amount":100.5,"buyersUserId":10001,
                 "sellerUserId":20002,"buyersUserName":"买家","sellerUserName":"卖家","vouchState":%d,"sendGoodsState":%d,
                 "returnState":%d,"delayedState":%d,"delayedDay":3,"delayedApplyUserId":%d,"interventionState":0,
                 "vouchStartTime":1700000000000,"vouchEndTime":1702592000000,"picturePaths":[],
                 "sendGoodsExpressPicturePaths":[],"returnExpressPicturePaths":[]},
                 "extra":{"time":1700000000000,"userId":10001}}""".formatted(vouchState, sendGoodsState, returnState,
                delayedState, delayedState == 1 ? 20002 : 0));
    }

    @Test
    public void listBySideThenTheSenderUploadsTheWaybill() throws Exception {
        // Trade 81 waits for sending. Trade 82 (vouchState 2, sendGoodsState 3) shows "服务完成".
        // Amount 100.5 shows as "100.50元", and quantity with unit as "5吨".
        driver.reply("vouch-transaction-list", """
                {"code":200,"data":[
                  {"id":81,"name":"棉纱","quantity":5,"unit":"吨","amount":100.5,"buyersUserName":"买家","sellerUserName":"卖家",
                   "vouchState":1,"sendGoodsState":1,"picturePaths":[]},
                  {"id":82,"name":"涤纶","quantity":2,"unit":"吨","amount":30,"buyersUserName":"买家二","sellerUserName":"卖家二",
                   "vouchState":2,"sendGoodsState":3,"returnApplyTime":1700000000000,"picturePaths":[]}],
                 "extra":{"time":1700000000000,"userId":10001}}""");
        detail(1, 1, 0, 0);
        GuaranteeListActivity list = open(GuaranteeListActivity.class);
        ViewPager pager = list.findViewById(R.id.vp);
        // The pager's child 0 is the sent page and child 1 the received page, and each holds its
        // own list.
        RecyclerView sent = pager.getChildAt(0).findViewById(R.id.rv);
        assertLaidOut(sent, 2);
        assertTrue(texts(sent.getChildAt(0)).containsAll(java.util.List.of("收货方：买家", "对方已付款/待发货", "5吨", "100.50元")));
        assertTrue(texts(sent.getChildAt(1)).contains("服务完成"));
        click(list, R.id.rb_receive);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView received = pager.getChildAt(1).findViewById(R.id.rv);
        assertLaidOut(received, 2);
        assertTrue(texts(received.getChildAt(0)).containsAll(java.util.List.of("发货方：卖家", "等待对方发货")));
        // Switching pages requests the received list with type 2.
        assertTrue(driver.requests().stream().anyMatch(r -> r.path.equals("/api/vouch-transaction-list") && r.body.contains("\"type\":2")));

        click(sent.getChildAt(0));
        GuaranteeSenderStatusActivity sender = next(list, GuaranteeSenderStatusActivity.class);
        click(sender, R.id.bt_upload);
        GuaranteeLogisticsActivity logistics = next(sender, GuaranteeLogisticsActivity.class);
        click(logistics, R.id.bt_submit);
        // Company and number are typed together, so the next toast asks for the waybill picture.
        // Nothing is sent until a picture is added.
        assertEquals("请填写物流公司", toast());
        type(logistics, R.id.et_logistics_company, "顺丰");
        type(logistics, R.id.et_logistics_number, "SF100");
        click(logistics, R.id.bt_submit);
        assertEquals("请选择物流面单图片", toast());
        assertFalse(driver.sent("/api/vouch-transaction-send-good-express"));
        addPicture(logistics, R.id.rv_picture);
        click(logistics, R.id.bt_submit);
        driver.assertSent("vouch-transaction-send-good-express", "\"id\":81", "\"sendGoodsExpressCompany\":\"顺丰\"",
                "\"sendGoodsExpressNo\":\"SF100\"", "\"sendGoodsExpressPicturePaths\":[\"pic/waybill.jpg\"]");
    }

    @Test
    public void createGivesTheEmptyFieldMessagesInOrderThenSendsTheGuarantee() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuaranteeEditActivity.class);
        intent.putExtra("conversationId", 7L);
        intent.putExtra("chatUserId", 20002L);
        GuaranteeEditActivity edit = open(intent);

        // The expected toasts in the order the form checks its fields. Each loop pass taps send,
        // expects the next toast, then fills only that field; default fills the amount for the
        // last message.
        String[] messages = {"请填写您的货物名称", "请填写商品数量", "请上传图片", "请填写担保时间", "请填写备注信息", "请是否退回物品", "请填写担保金额"};
        for (String message : messages) {
            click(edit, R.id.bt_send);
            assertEquals(message, toast());
            switch (message) {
                case "请填写您的货物名称" -> type(edit, R.id.et_name, "棉纱");
                case "请填写商品数量" -> type(edit, R.id.et_quantity, "5");
                case "请上传图片" -> addPicture(edit, R.id.rv_picture);
                case "请填写担保时间" -> type(edit, R.id.et_date, "30");
                case "请填写备注信息" -> type(edit, R.id.et_remark, "按样品发货");
                case "请是否退回物品" -> click(edit, R.id.rb_need_back);
                default -> type(edit, R.id.et_guarantee_amount, "100.5");
            }
        }
        // Every pass was refused, so no create request exists until the final send.
        assertFalse(driver.sent("/api/vouch-transaction-create"));
        click(edit, R.id.bt_send);
        // The unit "米" was never chosen. userId and conversationId come from the intent extras,
        // quantity is sent as a string, and the amount as a number.
        driver.assertSent("vouch-transaction-create", "\"name\":\"棉纱\"", "\"userId\":20002", "\"quantity\":\"5\"", "\"unit\":\"米\"",
                "\"amount\":100.5", "\"picturePaths\":[\"pic/waybill.jpg\"]", "\"vouchContent\":\"按样品发货\"", "\"vouchDay\":30",
                "\"returnGoodsState\":1", "\"conversationId\":7");
    }

    @Test
    public void theReceiverAppliesForRefundAndDelayAndTheSenderAgrees() throws Exception {
        // States 1 and 2, with no refund or delay applied yet.
        detail(1, 2, 0, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuaranteeReceiverStatusActivity.class);
        intent.putExtra("guaranteeId", 81L);
        GuaranteeReceiverStatusActivity receiver = open(intent);
        click(receiver, R.id.bt_refund);
        GuaranteeRefundActivity refund = next(receiver, GuaranteeRefundActivity.class);
        click(refund, R.id.bt_service_confirm);
        // Confirming before choosing a type gives a toast.
        assertEquals("请选择服务类型", toast());
        // of the two types (仅退款, 退货退款) the one tapped last is sent
        click(refund, R.id.ll_refund_product);
        click(refund, R.id.ll_refund);
        click(refund, R.id.bt_service_confirm);
        driver.assertSent("vouch-transaction-return-apply", "\"id\":81", "\"returnType\":1");

        click(receiver, R.id.bt_delay);
        GuaranteeDelayActivity delay = next(receiver, GuaranteeDelayActivity.class);
        click(delay, R.id.bt_apply);
        // An empty delay gives a toast, and 3 days is then sent as a number.
        assertEquals("请填写延时时间", toast());
        type(delay, R.id.et_delay, "3");
        click(delay, R.id.bt_apply);
        driver.assertSent("vouch-transaction-delayed-apply", "\"id\":81", "\"delayedDay\":3");

        // The other side (the logged-in user now sends the goods) sees both applications.
        detail(1, 2, 1, 1);
        Intent senderIntent = new Intent(RuntimeEnvironment.getApplication(), GuaranteeSenderStatusActivity.class);
        senderIntent.putExtra("guaranteeId", 81L);
        GuaranteeSenderStatusActivity sender = open(senderIntent);
        click(sender, R.id.bt_refund);
        GuaranteeRefundActivity agreeRefund = next(sender, GuaranteeRefundActivity.class);
        // Agreeing sends state 1 for the refund, and then for the delay.
        click(agreeRefund, R.id.bt_agree);
        driver.assertSent("vouch-transaction-return-apply-confirm", "\"id\":81", "\"state\":1");
        click(sender, R.id.bt_delay);
        GuaranteeDelayActivity agreeDelay = next(sender, GuaranteeDelayActivity.class);
        click(agreeDelay, R.id.bt_agree);
        driver.assertSent("vouch-transaction-delayed-confirm", "\"id\":81", "\"state\":1");
        // Lets the delay confirmation's answer arrive before reading its toast.
        idle(100);
        assertEquals("延时时间已更新", toast());
    }
}

/*
 * Robolectric tests drive the group-purchase screens through the Driver rule. Each test registers
 * canned JSON replies by endpoint name, opens an activity and clicks its views, then checks the
 * request bodies the app sent and the texts it shows. The first test walks from the list through
 * an offer and the confirm screen to an order paid by balance. The second checks that an empty
 * quantity in the input dialog changes nothing, and the third checks the order screen's state
 * queries and each row's stage texts.
 */
package com.dl.sx.page.mall.group;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.dialog.GroupPurchaseInputDialog;
import com.dl.sx.dialog.PacketPswDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group purchase (page/mall/group): the list, an offer's detail, the confirm screen's minimum
 * quantity, the order created and paid by balance, the group orders.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /**
     * Shared state for every test: replies registered with reply answer the app's calls by
     * endpoint name, and the requests it records are read back through await, paths and requests.
     */
    @Rule
    public Driver driver = new Driver();

    @Before
    public void login() {
        Driver.loggedIn();
    }

    @Test
    public void aRunningOfferOpensFromTheListAndIsOrderedAtItsMinimumOrMoreAndPaidByBalance() throws Exception {
        driver.reply("mall-group-buy-list", """
                {"code":200,"message":"","data":[
                {"id":5,"name":"40支精梳棉纱团购","coverUrl":"g/5.png","marketPrice":30,"salePrice":25,"saleDescription":"10吨起订"},
                {"id":6,"name":"涤纶长丝团购","coverUrl":"g/6.png","marketPrice":12,"salePrice":10,"saleDescription":"5吨起订"}]}""");
        // The detail reply is built around the current time, with start one hour before and end
        // one hour after, so the offer counts as running.
        long now = System.currentTimeMillis();
        driver.reply("mall-group-buy-detail", """
                {"code":200,"message":"","data":{"name":"40支精梳棉纱团购","coverUrl":"g/5.png","topPictureUrls":[],
                "marketPrice":30,"salePrice":25,"minSaleQuantity":10,"unit":"吨","params":[{"key":"支数","value":"40"}],
                "targetSaleQuantity":100,"payedSaleQuantity":40,"targetOrderQuantity":10,"payedOrderQuantity":4,
                "rule":"满100吨成团","descriptionPictureUrls":[],"startTime":%d,"endTime":%d,"systemTime":%d,
                "serviceUserId":20002}}""".formatted(now - 3600_000, now + 3600_000, now));
        driver.reply("mall-group-buy-price-calculate", """
                {"code":200,"message":"","data":{"name":"40支精梳棉纱团购","coverUrl":"g/5.png","unit":"吨",
                "minSaleQuantity":10,"salePrice":25,"depositAmount":50,"balanceAmount":225}}""");
        driver.reply("mall-address-get-left", """
                {"code":200,"message":"","data":{"id":31,"contactName":"张三","contactPhone":"13800000001","detailAddress":"新华路1号"}}""");
        driver.reply("mall-group-buy-order-create", """
                {"code":200,"message":"","data":{"groupBuyOrderId":77,"appOrderId":7001}}""");
        driver.reply("mall-group-buy-order-pay", """
                {"code":200,"message":"","data":{"appOrderId":7001}}""");
        driver.reply("get-wallet-config", """
                {"code":200,"message":"","data":{"isOpen":1}}""");
        driver.reply("my-balance-get", """
                {"code":200,"message":"","data":{"balance":100}}""");
        driver.reply("balance-pay", """
                {"code":200,"message":"","data":{"bool":1}}""");

        Activity list = open(GroupPurchaseListActivity.class);
        RecyclerView goods = list.findViewById(R.id.rv_goods);
        // Two rows are expected, one for each item in the list reply.
        Driver.assertLaidOut(goods, 2);
        click(goods.getChildAt(0));
        Activity offer = next(list, GroupPurchaseActivity.class);
        // Clicking the first row asks for the detail of that item's id, 5.
        assertEquals("{\"id\":5}", driver.await("/api/mall-group-buy-detail"));
        waitFor(() -> "团购价 ¥ 25".equals(text(offer, R.id.tv_price)));
        assertEquals("（10吨起订）", text(offer, R.id.tv_start_amount));
        // Progress and remainder come from the detail's sale quantities: 40 paid of a target of
        // 100 gives 40%, and 100 - 40 leaves 60 of the unit 吨.
        assertEquals("进度40%", text(offer, R.id.tv_process));
        assertEquals("60吨", text(offer, R.id.tv_left));

        click(offer, R.id.bt_buy);
        Activity confirm = next(offer, GroupPurchaseConfirmActivity.class);
        // The confirm screen starts at the minimum sale quantity of 10.
        waitFor(() -> "10".equals(text(confirm, R.id.tv_quantity)));
        // Decreasing at the minimum is refused with a toast, and the quantity stays at 10.
        click(confirm, R.id.tv_decrease);
        assertEquals("商品数量不能少于10", toast());
        assertEquals("10", text(confirm, R.id.tv_quantity));
        click(confirm, R.id.tv_add);
        // One step up gives 11, and the price is asked again with that quantity and the offer id.
        assertEquals("{\"quantity\":11,\"id\":5}", driver.await("/api/mall-group-buy-price-calculate"));
        waitFor(() -> "张三".equals(text(confirm, R.id.tv_receiver)));

        click(confirm, R.id.bt_pay);
        String order = driver.await("/api/mall-group-buy-order-create");
        // The order body carries the offer id as groupBuyId, the quantity as the string "11" and
        // the address id 31 from the address reply.
        assertTrue(order, order.contains("\"groupBuyId\":5") && order.contains("\"quantity\":\"11\"") && order.contains("\"addressId\":31"));
        View pay = dialog().getWindow().getDecorView();
        // The balance option must be enabled and visible before it is clicked, so the test waits
        // for both.
        waitFor(() -> pay.findViewById(R.id.rb_packet).isEnabled() && pay.findViewById(R.id.rb_packet).isShown());
        click(pay.findViewById(R.id.rb_packet));
        click(pay.findViewById(R.id.bt_confirm));
        // Paying by balance sends payType 3 with the groupBuyOrderId 77 from the create reply.
        assertEquals("{\"payType\":3,\"id\":77}", driver.await("/api/mall-group-buy-order-pay"));
        waitFor(() -> dialog() instanceof PacketPswDialog);
        // The six keys are typed in this order, so the password sent is 258013.
        for (int key : new int[] {R.id.tv_num_2, R.id.tv_num_5, R.id.tv_num_8, R.id.tv_num_0, R.id.tv_num_1, R.id.tv_num_3}) {
            dialog().findViewById(key).performClick();
        }
        // The balance payment uses the appOrderId 7001, not the group order id 77.
        assertEquals("{\"orderId\":7001,\"pwd\":\"258013\"}", driver.await("/api/balance-pay"));
        waitFor(() -> "支付成功".equals(toast()));
        // After a successful payment the confirm screen is finishing.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void anEmptyQuantityInTheQuantityDialogIsIgnoredAndTheDialogStays() throws Exception {
        driver.reply("mall-group-buy-price-calculate", """
                {"code":200,"message":"","data":{"name":"40支精梳棉纱团购","coverUrl":"g/5.png","unit":"吨",
                "minSaleQuantity":10,"salePrice":25,"depositAmount":50,"balanceAmount":225}}""");
        driver.reply("mall-address-get-left", """
                {"code":200,"message":"","data":{"id":31,"contactName":"张三","contactPhone":"13800000001","detailAddress":"新华路1号"}}""");
        // The confirm screen is opened directly with the offer id as an extra, skipping the list
        // and detail.
        Activity confirm = open(new Intent(RuntimeEnvironment.getApplication(), GroupPurchaseConfirmActivity.class)
                .putExtra("groupPurchaseId", 5L));
        waitFor(() -> "10".equals(text(confirm, R.id.tv_quantity)));

        click(confirm, R.id.tv_quantity);
        Dialog input = dialog();
        assertTrue(input instanceof GroupPurchaseInputDialog);
        ((EditText) input.findViewById(R.id.et_quantity)).setText("");
        // The price-calculate requests made so far are counted so that a new one after confirming
        // can be detected.
        long asked = driver.paths().stream().filter("/api/mall-group-buy-price-calculate"::equals).count();
        click(input.findViewById(R.id.tv_confirm));
        // The idle time gives any request or dismissal a chance to happen before the checks.
        Driver.idle(300);
        assertTrue(input.isShowing());
        assertEquals("10", text(confirm, R.id.tv_quantity));
        // The count is unchanged, so the empty input triggered no new price request.
        assertEquals(asked, driver.paths().stream().filter("/api/mall-group-buy-price-calculate"::equals).count());
    }

    @Test
    public void groupOrdersAreAskedByStateAndShowTheirStage() throws Exception {
        driver.reply("mall-group-buy-order-list", """
                {"code":200,"message":"","data":[
                {"id":77,"name":"40支精梳棉纱团购","coverUrl":"g/5.png","quantity":11,"unit":"吨","salePrice":25,
                 "depositAmount":50,"balanceAmount":225,"processState":0},
                {"id":78,"name":"涤纶长丝团购","coverUrl":"g/6.png","quantity":5,"unit":"吨","salePrice":10,
                 "depositAmount":20,"balanceAmount":30,"processState":2}]}""");
        FragmentActivity orders = open(GroupPurchaseOrderActivity.class);
        for (int state : new int[] {-1, 0, 2, 4, 3}) {
            // The pattern needs a comma or closing brace right after the number, so state 2 cannot
            // be matched by a body holding 20.
            String asked = ".*\"processState\":" + state + "[,}].*";
            // Each state is awaited in turn, but any earlier request may satisfy it, so the order
            // of the queries is not checked.
            waitFor(() -> driver.requests().stream().anyMatch(r -> r.path.equals("/api/mall-group-buy-order-list") && r.body.matches(asked)));
        }
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        // a group order row (its layout a plain column of all its views) takes the whole page here
        Driver.assertLaidOut(list, 1);
        // The adapter holds both orders even though only one row is laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        // The first order, with processState 0, shows the deposit stage and its quantity 11 joined
        // with the unit.
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("定金待支付", "11吨", "需付定金", "支付定金")));
        list.scrollToPosition(1);
        // Scrolling brings in the second order, with processState 2, which shows as joined and
        // owing its remaining balance.
        waitFor(() -> texts(list).contains("已参团"));
        assertTrue(texts(list).toString(), texts(list).contains("剩余尾款"));
    }
}

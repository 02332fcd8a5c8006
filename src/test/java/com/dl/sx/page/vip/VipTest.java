/*
 * Drives VipActivity under Robolectric with canned JSON replies keyed by API path. setUp logs in
 * and answers the profile and product-list requests before any test opens the screen.
 * typesAndRights checks how the lists follow the chosen type. The purchase test follows one
 * purchase: agreement check, confirmation popup, trade creation, checkout, payment dialog, payment
 * creation, and finally the result screen. driver.await returns the text of the request sent to a
 * path, and Driver.waitFor polls until a UI state is reached.
 */
package com.dl.sx.page.vip;

import static com.dl.sx.Driver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.product.PayResultActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** VIP (page/vip): types and rights; buying needs the agreement, then the trade, checkout, unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        // Replies must be registered before Driver.open, since the screen fills its lists from
        // them as soon as it opens.
        driver.reply("me/page", "{\"code\":200,\"message\":\"\",\"data\":{\"name\":\"纱线用户\",\"vipState\":0}}");
        // Three products give three type rows. The first has two rights and the second three,
        // which is what typesAndRights counts when it switches from the first type to the second.
        driver.reply("virtual-product/list", """
                {"code":200,"message":"","data":[
                 {"id":11,"name":"月卡","salePrice":30,"rightsDescription":"一个月权益",
                  "rights":[{"name":"查看联系方式"},{"name":"会员标识"}]},
                 {"id":12,"name":"季卡","salePrice":80,"rightsDescription":"三个月权益",
                  "rights":[{"name":"查看联系方式"},{"name":"会员标识"},{"name":"优先展示"}]},
                 {"id":13,"name":"年卡","salePrice":298,"rightsDescription":"一年权益",
                  "rights":[{"name":"全部权益"},{"name":"专属客服"}]}]}
                """);
    }

    @Test
    public void typesAndRights() throws Exception {
        VipActivity vip = Driver.open(VipActivity.class);
        RecyclerView types = vip.findViewById(R.id.rv_type);
        RecyclerView rights = vip.findViewById(R.id.rv_rights);
        // The first type starts selected, so the rights list and explanation show product 11.
        Driver.assertLaidOut(types, 3);
        Driver.assertLaidOut(rights, 2);
        assertEquals("一个月权益", text(vip, R.id.tv_explanation));

        // Selecting the second row (id 12) swaps in its three rights and its description.
        Driver.click(types.getChildAt(1));
        Driver.assertLaidOut(rights, 3);
        assertTrue(Driver.texts(rights).contains("优先展示"));
        assertEquals("三个月权益", text(vip, R.id.tv_explanation));
    }

    @Test
    public void buyNeedsAgreementThenTradeCheckoutUnpaid() throws Exception {
        // The trade id 501 must then travel as tradeId in both the checkout and the payment-create
        // requests.
        driver.reply("trade/create/vip", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":501}}");
        driver.reply("payment/checkout", """
                {"code":200,"message":"","data":{"subject":"会员季卡","payAmount":80,"payTypes":[
                 {"type":1,"name":"支付宝","enabled":1},{"type":2,"name":"微信","enabled":1}]}}
                """);
        // The payment id 601 is what the result screen later receives as appOrderId.
        driver.reply("payment/create", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":601,\"alipay\":{\"orderString\":\"o=1\"}}}");
        VipActivity vip = Driver.open(VipActivity.class);
        RecyclerView types = vip.findViewById(R.id.rv_type);
        Driver.assertLaidOut(types, 3);
        // Picks the second type so the trade request must name virtualProductId 12.
        Driver.click(types.getChildAt(1));

        // With the agreement box still unticked, buying only shows a toast and opens no
        // confirmation popup.
        Driver.click(vip, R.id.bt_buy);
        assertEquals("请先阅读并同意《会员服务协议》", Driver.toast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null);

        // Ticking check_box lets bt_buy show the confirmation PopupWindow, whose bt_confirm starts
        // the trade request.
        Driver.click(vip, R.id.check_box);
        Driver.click(vip, R.id.bt_buy);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        Driver.click(confirm.getContentView().findViewById(R.id.bt_confirm));
        String trade = driver.await("/api/trade/create/vip");
        assertTrue(trade, trade.contains("\"virtualProductId\":12"));
        String checkout = driver.await("/api/payment/checkout");
        assertTrue(checkout, checkout.contains("\"tradeId\":501"));
        assertTrue(checkout, checkout.contains("\"tradeType\":15"));

        // The payment dialog appears only after the checkout reply is handled, so the test polls
        // instead of checking at once.
        Driver.waitFor(() -> Driver.dialog() != null && Driver.dialog().isShowing());
        Dialog pay = Driver.dialog();
        // Both pay types in the checkout reply are enabled, so both rows are listed.
        Driver.assertLaidOut(pay.findViewById(R.id.rv), 2);
        // Confirming without choosing a row sends payType 1, the first listed type.
        Driver.click(pay.findViewById(R.id.bt_confirm));
        String create = driver.await("/api/payment/create");
        assertTrue(create, create.contains("\"tradeId\":501"));
        assertTrue(create, create.contains("\"payType\":1"));
        Driver.waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent result = Driver.started(vip, PayResultActivity.class);
        assertEquals(601L, result.getLongExtra("appOrderId", 0));
        // The VIP screen stays open beneath the result screen.
        assertFalse(vip.isFinishing());
    }
}

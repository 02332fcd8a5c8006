/*
 * Covers paying from the order centre and applying for invoices, against stubbed replies. Payment
 * runs checkout, a dialog to choose the pay type, payment/create and a password check. A second
 * dialog then takes a six-digit password, and its entry sends payment/balance/pay. payByWallet
 * walks that path and is run twice in one test, so the second run meets a replaced stub. The
 * invoice tests tick orders on OrderListActivity, check the total shown and follow the intent into
 * InvoiceActivity, which prefills from the last invoice. They then inspect what is submitted and
 * how the list reloads after the result.
 */
package com.dl.sx.page.order;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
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

/** The order centre pays an order through PayHelper and the password dialog; invoices (page/order). */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public Driver driver = new Driver();

    /** Paid orders of ¥80 and ¥70 (its receipt id is the first argument, 0: not invoiced), then more orders. */
    private static final String ORDERS = """
            {"code":200,"message":"","data":[
             {"id":71,"outTradeNo":2001,"remarks":"会员季卡","state":1,"payType":1,"payAmount":8000,
              "createTime":1700000000000,"payTime":1700000100000,"receiptId":0},
             {"id":72,"outTradeNo":2002,"remarks":"店铺推广","state":1,"payType":2,"payAmount":7000,
              "createTime":1700000000000,"payTime":1700000100000,"receiptId":%d}%s]}
            """;

    /** The last invoice's details, of the type (1 email, 2 paper) and with the email given. */
    private static final String LAST_INVOICE = """
            {"code":200,"message":"","data":{"type":%d,"companyName":"甲纺织","taxpayerId":"91330000X",
             "openingBankName":"工商银行","openingBankAccount":"6222000","address":"绍兴柯桥","companyPhone":"0575-1",
             "receiverName":"张三","receiverPhone":"13900000000","receiverEmail":"%s","receiverAddress":"绍兴柯桥1号"}}
            """;

    @Before
    public void setUp() {
        Driver.loggedIn();
    }

    @Test
    public void orderCentrePaysByBalanceWithPassword() throws Exception {
        // Trade 901 is unpaid (payState 0) and trade 902 is paid. Only the unpaid row is expected
        // to keep a visible tv_pay.
        driver.reply("my/trade/list", """
                {"code":200,"message":"","data":[
                 {"id":901,"tradeTypeName":"会员","payState":0,"subject":"会员季卡","payAmount":80,"createTime":1700000000000},
                 {"id":902,"tradeTypeName":"推广","payState":1,"subject":"店铺推广","payAmount":70,
                  "createTime":1700000000000,"payTime":1700000100000}]}
                """);
        // The wallet pay type carries a balance of 100, which the dialog must show as ¥100.00.
        driver.reply("payment/checkout", """
                {"code":200,"message":"","data":{"subject":"会员季卡","payAmount":80,"payTypes":[
                 {"type":1,"name":"支付宝","enabled":1},{"type":3,"name":"钱包","balance":100,"enabled":1}]}}
                """);
        // Id 951 becomes the appOrderId of the result screen, and pi-951 must come back in the
        // balance-pay body.
        driver.reply("payment/create", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":951,\"balancePay\":{\"paymentInfo\":\"pi-951\"}}}");
        driver.reply("my-user-pay-pwd-check", "{\"code\":200,\"message\":\"\"}");
        OrderCenterActivity centre = Driver.open(OrderCenterActivity.class);
        // firstPage picks the page whose type argument is -1, and that page must list both trades.
        RecyclerView rv = firstPage(centre).getView().findViewById(R.id.rv);
        Driver.assertLaidOut(rv, 2);
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_pay).getVisibility());

        // the wallet refuses the first try with a code the app has no words of its own for
        driver.reply("payment/balance/pay", "{\"code\":330,\"message\":\"钱包余额不足\"}");
        // The first attempt gets code 330: the toast shows the reply's own message, and no
        // activity is started.
        payByWallet(rv);
        Driver.waitFor(() -> "钱包余额不足".equals(Driver.toast()));
        assertNull(shadowOf(centre).peekNextStartedActivity());

        // Replacing the stub for the same path makes the second run succeed and open
        // PayResultActivity.
        driver.reply("payment/balance/pay", "{\"code\":200,\"message\":\"\"}");
        payByWallet(rv);
        Driver.waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
        assertEquals(951L, Driver.started(centre, PayResultActivity.class).getLongExtra("appOrderId", 0));
    }

    /** Pays the first order by wallet with password 246801. */
    private void payByWallet(RecyclerView rv) throws Exception {
        Driver.click(rv.getChildAt(0).findViewById(R.id.tv_pay));
        assertTrue(driver.await("/api/payment/checkout").contains("\"tradeId\":901"));

        // Checkout is answered asynchronously, so the dialog is polled until it is showing.
        Driver.waitFor(() -> Driver.dialog() != null && Driver.dialog().isShowing());
        Dialog pay = Driver.dialog();
        RecyclerView types = pay.findViewById(R.id.rv);
        Driver.assertLaidOut(types, 2);
        assertTrue(Driver.texts(types.getChildAt(1)).contains("钱包（剩余¥100.00）"));
        // The wallet row (index 1) is chosen before confirming, which is why the create body
        // carries payType 3, the wallet type from the checkout reply.
        Driver.click(types.getChildAt(1).findViewById(R.id.view_method));
        Driver.click(pay.findViewById(R.id.bt_confirm));
        assertTrue(driver.await("/api/payment/create").contains("\"payType\":3"));
        driver.await("/api/my-user-pay-pwd-check");

        // The password dialog is told apart from the pay dialog by identity, since Driver.dialog()
        // returns each in turn.
        Driver.waitFor(() -> Driver.dialog() != pay && Driver.dialog().isShowing());
        Dialog password = Driver.dialog();
        // Six keypad taps enter 246801, and the balance-pay request follows without any confirm
        // press.
        for (int id : new int[] {R.id.tv_num_2, R.id.tv_num_4, R.id.tv_num_6, R.id.tv_num_8, R.id.tv_num_0, R.id.tv_num_1}) {
            Driver.click(password.findViewById(id));
        }
        driver.assertSent("payment/balance/pay", "\"password\":\"246801\"", "\"paymentInfo\":\"pi-951\"");
    }

    @Test
    public void invoiceForChosenOrders() throws Exception {
        // Order 72 gets receipt id 0 and no orders are appended, so both orders are open to
        // invoicing.
        driver.reply("app-order-list", ORDERS.formatted(0, ""));
        driver.reply("app-receipt-apply-last-time-detail", LAST_INVOICE.formatted(1, "a@b.cn"));
        OrderListActivity list = Driver.open(OrderListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_order);
        Driver.assertLaidOut(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Applying with nothing ticked is refused with a toast.
        Driver.click(list, R.id.bt_apply);
        assertEquals("请选择需要开票的订单", Driver.toast());

        Driver.click(rv.getChildAt(0));
        // The total is payAmount divided by 100, so 8000 shows as ¥80.
        assertEquals("合计：¥80", Driver.text(list, R.id.tv_total_amount));
        Driver.click(list, R.id.bt_apply);
        // The invoice screen is started for a result, and its intent carries the ticked ids, here
        // only 71.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertArrayEquals(new long[] {71}, intent.getLongArrayExtra("checkArray"));

        InvoiceActivity invoice = Driver.open(intent);
        assertEquals("¥80元", Driver.text(invoice, R.id.tv_amount));
        // The company name is awaited as proof that the last-invoice reply has filled the form
        // before submitting.
        Driver.waitFor(() -> "甲纺织".equals(Driver.text(invoice, R.id.et_company_name)));
        Driver.click(invoice, R.id.btn_submit);
        // Type 1 and the email come from the prefilled last invoice, with nothing typed into the
        // form.
        driver.assertSent("app-receipt-apply-create", "\"orderIdList\":[71]", "\"type\":1", "\"taxpayerId\":\"91330000X\"",
                "\"receiverEmail\":\"a@b.cn\"");
        Driver.waitFor(() -> "提交成功".equals(Driver.toast()));
        assertTrue(invoice.isFinishing());
    }

    @Test
    public void paperInvoiceIsSentWithoutAnEmail() throws Exception {
        driver.reply("app-receipt-apply-last-time-detail", LAST_INVOICE.formatted(2, ""));
        // The intent is built directly with the extras the list would pass: the ticked ids and the
        // amount 8000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra("checkArray", new long[] {71}).putExtra("amount", 8000L);
        InvoiceActivity invoice = Driver.open(intent);
        Driver.waitFor(() -> "甲纺织".equals(Driver.text(invoice, R.id.et_company_name)));
        // Type 2 in the last invoice selects the paper radio button.
        assertTrue(((RadioButton) invoice.findViewById(R.id.rb_paper)).isChecked());
        Driver.click(invoice, R.id.btn_submit);
        Driver.waitFor(() -> Driver.toast() != null);
        assertEquals("提交成功", Driver.toast());
        // The email goes out empty while the receiver address is kept.
        driver.assertSent("app-receipt-apply-create", "\"type\":2", "\"receiverEmail\":\"\"",
                "\"receiverAddress\":\"绍兴柯桥1号\"");
    }

    @Test
    public void afterAnInvoiceTheNextTickedOrderIsTotalled() throws Exception {
        driver.reply("app-order-list", ORDERS.formatted(0, ""));
        driver.reply("app-receipt-apply-last-time-detail", LAST_INVOICE.formatted(1, "a@b.cn"));
        OrderListActivity list = Driver.open(OrderListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_order);
        Driver.assertLaidOut(rv, 2);
        // Child 1 is order 72, whose 7000 totals ¥70.
        Driver.click(rv.getChildAt(1));
        assertEquals("合计：¥70", Driver.text(list, R.id.tv_total_amount));
        Driver.click(list, R.id.bt_apply);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        InvoiceActivity invoice = Driver.open(intent);
        Driver.waitFor(() -> "甲纺织".equals(Driver.text(invoice, R.id.et_company_name)));
        // This reply is registered before submitting so that the reload after the result gets the
        // new list. Order 72 now has receipt id 5, and order 73 of 3000 is appended.
        driver.reply("app-order-list", ORDERS.formatted(5, """
                ,{"id":73,"outTradeNo":2003,"remarks":"会员月卡","state":1,"payType":1,"payAmount":3000,
                  "createTime":1700000000000,"payTime":1700000100000,"receiptId":0}"""));
        Driver.click(invoice, R.id.btn_submit);
        Driver.waitFor(invoice::isFinishing);

        // the invoice screen's answer reloads the list (¥70 now invoiced, a new ¥30 order) with nothing ticked
        shadowOf(list).receiveResult(intent, shadowOf(invoice).getResultCode(), null);
        // Two app-order-list requests in all are expected: the first load and the reload.
        Driver.waitFor(() -> driver.paths().stream().filter("/api/app-order-list"::equals).count() == 2);
        // The pause gives the reloaded rows time to bind before the total is read.
        Driver.idle(300);
        assertEquals("合计：¥0", Driver.text(list, R.id.tv_total_amount));
        // Child 0 is order 71, still not invoiced, so ticking it totals ¥80.
        Driver.click(rv.getChildAt(0));
        assertEquals("合计：¥80", Driver.text(list, R.id.tv_total_amount));
    }

    private static Fragment firstPage(OrderCenterActivity centre) {
        // getArguments is relied on being set for every OrderCenterFragment. A missing page fails
        // as an AssertionError rather than a null later.
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderCenterFragment && fragment.getArguments().getInt("type") == -1) return fragment;
        }
        throw new AssertionError("no order centre page");
    }
}

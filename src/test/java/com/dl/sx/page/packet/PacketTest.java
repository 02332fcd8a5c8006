/*
 * Tests the wallet screens with stubbed replies: withdrawing, recharging, and setting or resetting
 * the payment password. setUp signs in and stubs a balance of 100 and an empty bill list for every
 * test. balance() adds a passing password check and opens BalanceActivity, so tests that use it
 * start with a password set. setPasswordByCode instead stubs a failing check to reach the
 * set-password flow. Screens reached from the balance screen are taken with Driver.next and driven
 * by typing, keypad taps and dialog clicks.
 */
package com.dl.sx.page.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dl.sx.Driver;
import com.dl.sx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet (page/packet): withdraw, recharge, the payment password set and reset by code. */
@RunWith(RobolectricTestRunner.class)
public class PacketTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        // The balance of 100 is the ceiling that the withdraw test crosses with 200.
        driver.reply("my-balance-get", "{\"code\":200,\"message\":\"\",\"data\":{\"balance\":100}}");
        driver.reply("bill-list", "{\"code\":200,\"message\":\"\",\"data\":[]}");
    }

    @Test
    public void withdrawChecksAmountBalanceRangeThenSendsPassword() throws Exception {
        // Withdrawals must lie between 10 and 50, and the range toast prints these as 10.0 and
        // 50.0.
        driver.reply("get-wallet-config", """
                {"code":200,"message":"","data":{"isOpen":1,"withdrawalMinQuota":10,"withdrawalMaxQuota":50}}
                """);
        driver.reply("my-user-auth-check", "{\"code\":200,\"message\":\"\",\"data\":{\"wxAuth\":0,\"aliPayAuth\":1}}");
        BalanceActivity balance = balance();
        Driver.click(balance, R.id.bt_withdraw);
        RechargeAndWithdrawActivity withdraw = Driver.next(balance, RechargeAndWithdrawActivity.class);
        assertEquals("提现", withdraw.getTitle().toString());
        driver.await("/api/my-balance-get");

        // With only tv_point pressed, the amount is rejected as invalid.
        Driver.click(withdraw, R.id.tv_point);
        Driver.click(withdraw, R.id.bt_operate);
        assertEquals("金额输入不正确", Driver.toast());
        Driver.type(withdraw, R.id.et_amount, "200");
        Driver.click(withdraw, R.id.bt_operate);
        assertEquals("账户余额不足，无法提现", Driver.toast());
        Driver.type(withdraw, R.id.et_amount, "5");
        Driver.click(withdraw, R.id.bt_operate);
        // 5 falls below the minimum of 10.
        Driver.waitFor(() -> "提现金额必须在10.0元-50.0元之间".equals(Driver.toast()));
        // All three refusals happen before the auth check, which has not been requested yet.
        assertFalse(driver.sent("/api/my-user-auth-check"));

        // type sets 2 and the keypad's 0 appends to it, giving 20, which is inside 10 to 50 and
        // below the balance, and is sent as 20.0.
        Driver.type(withdraw, R.id.et_amount, "2");
        Driver.click(withdraw, R.id.tv_num_0);
        Driver.click(withdraw, R.id.bt_operate);
        Driver.waitFor(() -> Driver.dialog() != null && Driver.dialog().isShowing());
        Dialog password = Driver.dialog();
        // Six taps enter 123456, which goes out as payPwd without any confirm press.
        for (int id : new int[] {R.id.tv_num_1, R.id.tv_num_2, R.id.tv_num_3, R.id.tv_num_4, R.id.tv_num_5, R.id.tv_num_6}) {
            Driver.click(password.findViewById(id));
        }
        driver.assertSent("my-user-balance-withdrawal-apply", "\"amount\":20.0", "\"type\":1", "\"payPwd\":\"123456\"");
        Driver.waitFor(() -> "提现申请已提交".equals(Driver.toast()));
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void rechargeByWeChatEndsUnpaid() throws Exception {
        // The reply carries an order id and prepay fields, yet the test expects nothing to be
        // started and the screen to stay open.
        driver.reply("my-user-balance-recharge", """
                {"code":200,"message":"","data":{"appOrderId":701,"wechatPrepayResp":{"appid":"wx1",
                 "partnerid":"p1","prepayId":"pre1","noncestr":"n1","timestamp":1700000000,
                 "packageVal":"Sign=WXPay","sign":"s1"}}}
                """);
        BalanceActivity balance = balance();
        Driver.click(balance, R.id.bt_recharge);
        RechargeAndWithdrawActivity recharge = Driver.next(balance, RechargeAndWithdrawActivity.class);
        assertEquals("充值", recharge.getTitle().toString());
        Driver.type(recharge, R.id.et_amount, "30");
        Driver.click(recharge, R.id.rb_weixin);
        Driver.click(recharge, R.id.bt_operate);
        driver.assertSent("my-user-balance-recharge", "\"amount\":30.0", "\"payType\":2");
        Driver.idle(300);
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void setPasswordByCode() throws Exception {
        // Code 324 from the password check brings up a dialog whose 去设置 button leads to setting a
        // password. The first code check is stubbed to fail.
        driver.reply("my-user-pay-pwd-check", "{\"code\":324,\"message\":\"\"}");
        driver.reply("my-user-verify-code-check", "{\"code\":400,\"message\":\"验证码错误\"}");
        BalanceActivity balance = Driver.open(BalanceActivity.class);
        Driver.waitFor(() -> Driver.dialog() != null && Driver.dialog().isShowing());
        Driver.clickText(Driver.dialog().getWindow().getDecorView(), "去设置");
        PacketForgetPswActivity set = Driver.next(balance, PacketForgetPswActivity.class);
        assertEquals("设置密码", set.getTitle().toString());

        Driver.click(set, R.id.btn_code);
        driver.await("/api/my-update-pay-pwd-phone-verify-code");
        // Typing the code is enough to send the check; no button is pressed.
        Driver.type(set, R.id.et_code, "111111");
        String check = driver.await("/api/my-user-verify-code-check");
        assertTrue(check, check.contains("\"phone\":\"13800000000\""));
        Driver.waitFor(() -> "验证码错误".equals(Driver.toast()));
        // After the failed check, the next button stays disabled.
        assertFalse(set.findViewById(R.id.bt_next).isEnabled());

        // The check is restubbed to pass before the second code is typed.
        driver.reply("my-user-verify-code-check", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":1}}");
        // Thread.sleep waits on the real clock, not the emulated one, before the second code is
        // typed.
        Thread.sleep(650);
        Driver.type(set, R.id.et_code, "246810");
        Driver.waitFor(() -> set.findViewById(R.id.bt_next).isEnabled());
        Driver.click(set, R.id.bt_next);
        // Pressing next reveals the password field.
        assertEquals(View.VISIBLE, set.findViewById(R.id.et_psw).getVisibility());
        Driver.type(set, R.id.et_psw, "135790");
        Driver.click(set, R.id.bt_submit);
        // The update carries both the new password and the code that passed.
        driver.assertSent("my-pay-pwd-update", "\"pwd\":\"135790\"", "\"verifyCode\":\"246810\"");
        Driver.waitFor(() -> "提交成功".equals(Driver.toast()));
    }

    @Test
    public void resetPasswordFromSettings() throws Exception {
        BalanceActivity balance = balance();
        Driver.click(balance, R.id.iv_setting);
        PacketSettingActivity setting = Driver.next(balance, PacketSettingActivity.class);
        Driver.clickText(setting.getWindow().getDecorView(), "支付密码重置");
        Intent intent = Driver.started(setting, PacketForgetPswActivity.class);
        // Settings open the same activity with type 1, which gives it the reset title.
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals("支付密码重置", Driver.open(intent).getTitle().toString());
    }

    /** The balance screen of a user whose payment password is set. */
    private BalanceActivity balance() throws Exception {
        // Code 200 here, unlike the 324 used in setPasswordByCode, so no set-password dialog is
        // expected.
        driver.reply("my-user-pay-pwd-check", "{\"code\":200,\"message\":\"\"}");
        BalanceActivity balance = Driver.open(BalanceActivity.class);
        // Awaiting the check and idling 100 ms lets its answer settle before the caller starts
        // clicking.
        driver.await("/api/my-user-pay-pwd-check");
        Driver.idle(100);
        return balance;
    }
}

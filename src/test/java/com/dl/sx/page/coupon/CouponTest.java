/*
 * Drives the coupon screens against canned answers: the my-coupons list, the coupon dialog the
 * navigation screen shows (receiving one coupon, then all the rest), and choosing a coupon on the
 * vip order-confirm popup, which then recalculates the price. Each test sets its answers before
 * opening the screen that requests them. The last test joins two screens by hand. Vip starts
 * CouponSelectActivity, which finishes with a result, and the test delivers that result back to
 * vip, then checks the new price request and the popup's texts.
 */
package com.dl.sx.page.coupon;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.dialog.CouponDialog;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.vip.VipActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Coupons (page/coupon): my coupons, receiving from the coupon dialog, choosing one on an order
 * confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void login() {
        Driver.loggedIn();
    }

    @Test
    public void myCouponsAreListed() throws Exception {
        // The first row formats totalAmount 100 as "满100元可用", discountAmount 20 as "20", and the
        // description with a "规则：" prefix.
        driver.reply("my/coupon/list", """
                {"code":200,"message":"","data":[
                {"id":41,"name":"会员满减券","description":"开通会员可用","totalAmount":100,"discountAmount":20,
                 "expireTime":1798000000000,"consumeState":0,"tradeType":15},
                {"id":42,"name":"推广满减券","description":"推广可用","totalAmount":50,"discountAmount":5,
                 "expireTime":1798000000000,"consumeState":0,"tradeType":16}]}""");
        Activity coupons = open(CouponActivity.class);
        // The first page is requested at offset 0.
        assertEquals("{\"offset\":0}", driver.await("/api/my/coupon/list"));
        RecyclerView list = coupons.findViewById(R.id.rv);
        Driver.assertLaidOut(list, 2);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("会员满减券", "满100元可用", "20", "规则：推广可用")));
    }

    @Test
    public void theCouponDialogReceivesOneAndThenAllTheRest() throws Exception {
        driver.startData();
        // Three batches. The dialog lays out only two rows, though its adapter holds all three.
        driver.reply("coupon-batch/list", """
                {"code":200,"message":"","data":[
                {"id":11,"name":"新人券","totalAmount":100,"discountAmount":20,"expireTime":1798000000000},
                {"id":12,"name":"会员券","totalAmount":200,"discountAmount":50,"expireTime":1798000000000},
                {"id":13,"name":"推广券","totalAmount":50,"discountAmount":5,"expireTime":1798000000000}]}""");
        open(NavigationActivity.class);
        waitFor(() -> dialog() instanceof CouponDialog);
        Dialog coupons = dialog();
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        Driver.assertLaidOut(list, 2);
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is batch 12 (会员券). Receiving it sends that batch id and drops its row, so the
        // count goes from 3 to 2.
        click(list.getChildAt(1).findViewById(R.id.bt_receive));
        assertEquals("{\"batchId\":12}", driver.await("/api/my/coupon/create"));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("领取成功", toast());
        assertFalse(texts(list).contains("会员券"));

        click(coupons.findViewById(R.id.tv_receive_all));
        // "Receive all" sends the remaining ids, 11 and 13, in list order, and the dialog then
        // closes.
        assertEquals("{\"batchIds\":[11,13]}", driver.await("/api/my/coupon/create"));
        waitFor(() -> !coupons.isShowing());
    }

    @Test
    public void aCouponChosenOnTheVipOrderConfirmRecalculatesThePrice() throws Exception {
        driver.reply("me/page", """
                {"code":200,"message":"","data":{"name":"张三","vipState":0}}""");
        // The later calculation sends virtualProductId 301 and the first total is 298, which is
        // the first product.
        driver.reply("virtual-product/list", """
                {"code":200,"message":"","data":[
                {"id":301,"name":"年度会员","salePrice":298,"rights":[]},
                {"id":302,"name":"季度会员","salePrice":98,"rights":[]},
                {"id":303,"name":"月度会员","salePrice":38,"rights":[]}]}""");
        // First calculation, with no coupon: availableCouponCount 2 shows as "2张可用" and payAmount
        // 298 as "¥298".
        driver.reply("trade/amount/calculate/vip", """
                {"code":200,"message":"","data":{"totalAmount":298,"discountAmount":0,"payAmount":298,"availableCouponCount":2}}""");
        // Two coupons are available and one is not. The unavailable row shows its description as
        // the reason after "不可用原因：".
        driver.reply("my/coupon/list/sort", """
                {"code":200,"message":"","data":{"availableCoupons":[
                {"id":41,"name":"会员满减券","description":"开通会员可用","totalAmount":100,"discountAmount":20,"expireTime":1798000000000},
                {"id":43,"name":"会员大额券","description":"开通会员可用","totalAmount":200,"discountAmount":50,"expireTime":1798000000000}],
                "unavailableCoupons":[
                {"id":42,"name":"推广满减券","description":"仅限推广","totalAmount":50,"discountAmount":5,"expireTime":1798000000000}]}}""");
        Activity vip = open(VipActivity.class);
        driver.await("/api/virtual-product/list");
        click(vip, R.id.check_box);
        click(vip, R.id.bt_buy);
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> "2张可用".equals(text(confirm, R.id.tv_discount)));
        assertEquals("¥298", text(confirm, R.id.tv_total_price));

        click(confirm.findViewById(R.id.ll_coupon));
        Activity select = next(vip, CouponSelectActivity.class);
        // The sorted coupon request carries tradeType 15.
        assertTrue(driver.await("/api/my/coupon/list/sort"), driver.await("/api/my/coupon/list/sort").contains("\"tradeType\":15"));
        RecyclerView available = select.findViewById(R.id.rv_available);
        // a coupon row (its layout a plain column of all its views) takes most of a list here
        Driver.assertLaidOut(available, 1);
        assertEquals(2, available.getAdapter().getItemCount());
        RecyclerView unavailable = select.findViewById(R.id.rv_unavailable);
        Driver.assertLaidOut(unavailable, 1);
        assertTrue(texts(unavailable).toString(), texts(unavailable).contains("不可用原因：仅限推广"));
        // Replaced before the coupon is chosen, so the recalculation that follows the result gets
        // 50 off: 298 − 50 = 248.
        driver.reply("trade/amount/calculate/vip", """
                {"code":200,"message":"","data":{"totalAmount":298,"couponDescription":"满200减50","discountAmount":50,
                "payAmount":248,"availableCouponCount":2}}""");
        // Only one row fits, so scrolling to position 1 brings coupon 43 into view as the last
        // laid-out child.
        available.scrollToPosition(1);
        waitFor(() -> texts(available).contains("会员大额券"));
        click(available.getChildAt(available.getChildCount() - 1));
        // Clicking a coupon sets the result and finishes the select screen.
        assertTrue(select.isFinishing());
        // The result is delivered with a fresh intent naming CouponSelectActivity, not taken from
        // a started-for-result request.
        shadowOf(vip).receiveResult(new Intent(vip, CouponSelectActivity.class), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        waitFor(() -> "¥248".equals(text(confirm, R.id.tv_total_price)));
        driver.assertSent("trade/amount/calculate/vip", "\"couponId\":43", "\"virtualProductId\":301");
        // couponDescription shows inside "（已使用…）", and discountAmount 50 shows as "- ¥ 50".
        assertEquals("（已使用满200减50）", text(confirm, R.id.tv_description));
        assertEquals("- ¥ 50", text(confirm, R.id.tv_discount));
    }
}

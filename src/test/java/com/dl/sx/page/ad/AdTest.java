/*
 * Drives the ad self-service screens under Robolectric against canned server replies and checks
 * the requests their forms send. Each test registers all its replies on the shared Driver rule
 * before opening the first screen, so the data the screens ask for is ready when they open. The
 * company test goes from the self-service screen to the edit form. There it is refused once for a
 * missing name, then submits and is checked for the trade and checkout requests and the pay
 * dialog. The supplier test starts from the release screen, opens the recorded edit intent itself
 * and checks the created ad.
 */
package com.dl.sx.page.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.navigation.ReleaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad self-service (page/ad): the company ad creates its trade and checkout; the supplier ad is created. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() {
        Driver.loggedIn();
    }

    @Test
    public void companyAdCreatesTradeAndCheckout() throws Exception {
        driver.reply("virtual-product/list", """
                {"code":200,"message":"","data":[{"id":21,"name":"7天","salePrice":70},{"id":22,"name":"30天","salePrice":200}]}
                """);
        driver.reply("trade/amount/calculate/company/advert", """
                {"code":200,"message":"","data":{"totalAmount":70,"payAmount":70,"discountAmount":0,"availableCouponCount":0}}
                """);
        driver.reply("advert-last-json-data", """
                {"code":200,"message":"","data":{"businessScope":"棉纱","phone":"13900000000","addrInfo":"绍兴柯桥",
                 "posterPath":"ad/poster.jpg"}}
                """);
        driver.reply("trade/create/company/advert", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":801}}");
        driver.reply("payment/checkout", """
                {"code":200,"message":"","data":{"subject":"店铺推广","payAmount":70,"payTypes":[
                 {"type":1,"name":"支付宝","enabled":1},{"type":2,"name":"微信","enabled":1}]}}
                """);
        // Opens the company path; next() returns the edit screen the click started, and its form
        // is the fragment in the container.
        ADSelfServiceActivity service = Driver.open(ADSelfServiceActivity.class);
        Driver.click(service, R.id.bt_recommend_company);
        ADEditActivity edit = Driver.next(service, ADEditActivity.class);
        View form = fragment(edit).getView();
        assertTrue(fragment(edit) instanceof CompanyADFragment);
        RadioGroup times = form.findViewById(R.id.rg_recommend_time);
        // The two virtual products arrive asynchronously, so the test waits for both buttons;
        // index 1 is the second product, id 22 "30天", which is why the create body must carry
        // virtualProductId 22.
        Driver.waitFor(() -> times.getChildCount() == 2);
        Driver.click(times.getChildAt(1));
        // Waiting for the business field to be prefilled from the last-ad reply means the body
        // later carries that reply's business and poster path.
        Driver.waitFor(() -> "棉纱".equals(Driver.text(form, R.id.et_business)));

        // With the short name still empty, the submit is refused with a toast asking for the
        // company name, and no trade request is recorded.
        Driver.click(form.findViewById(R.id.btn_submit));
        assertEquals("请填写您的公司名称", Driver.toast());
        assertFalse(driver.sent("/api/trade/create/company/advert"));

        ((TextView) form.findViewById(R.id.et_short_name)).setText("甲纺织");
        Driver.click(form.findViewById(R.id.btn_submit));
        // The body mixes the typed name with values prefilled from the last-ad reply and the
        // chosen product.
        driver.assertSent("trade/create/company/advert", "\"name\":\"甲纺织\"", "\"business\":\"棉纱\"",
                "\"posterUrl\":\"ad/poster.jpg\"", "\"virtualProductId\":22");
        // The checkout request follows trade creation and carries id 801 from the create reply
        // along with tradeType 18.
        String checkout = driver.await("/api/payment/checkout");
        assertTrue(checkout, checkout.contains("\"tradeId\":801"));
        assertTrue(checkout, checkout.contains("\"tradeType\":18"));
        // The pay dialog is shown once the checkout reply is in, and its title is that reply's
        // subject.
        Driver.waitFor(() -> Driver.dialog() != null && Driver.dialog().isShowing());
        assertEquals("店铺推广", ((TextView) Driver.dialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void supplierAdIsCreated() throws Exception {
        driver.reply("advert-buy-detail-list", """
                {"code":200,"message":"","data":[{"positionId":5,"name":"供应商推荐","stock":3,"price":1000,
                 "durationList":[{"day":7,"discount":1},{"day":30,"discount":0.85}]}]}
                """);
        driver.reply("advert-last-json-data", """
                {"code":200,"message":"","data":{"companyName":"乙纱线","businessScope":"涤纶","logoPath":"ad/logo.png"}}
                """);
        // The release screen's button starts the edit screen for a result.
        ReleaseActivity release = Driver.open(ReleaseActivity.class);
        Driver.click(release, R.id.bt_recommend_company);
        // Robolectric records the started intent rather than launching it, so the test waits for
        // the request, checks its type extra 5 (the same number as positionId in the canned list)
        // and opens the edit screen from that intent itself.
        Driver.waitFor(() -> org.robolectric.Shadows.shadowOf(release).peekNextStartedActivityForResult() != null);
        Intent intent = org.robolectric.Shadows.shadowOf(release).getNextStartedActivityForResult().intent;
        assertEquals(5, intent.getIntExtra("type", 0));
        ADEditActivity edit = Driver.open(intent);
        assertTrue(fragment(edit) instanceof SupplierADFragment);
        View form = fragment(edit).getView();
        RadioGroup times = form.findViewById(R.id.rg_recommend_time);
        // Worked label: the 30-day entry has discount 0.85, which the button shows as 8.5折 after
        // the day count.
        assertEquals("30天(8.5折)", ((TextView) times.getChildAt(1)).getText().toString());
        Driver.click(times.getChildAt(1));
        // Waits for the company name to be prefilled from the last-ad reply, which also supplies
        // the logo path sent below.
        Driver.waitFor(() -> "乙纱线".equals(Driver.text(form, R.id.et_short_name)));

        Driver.click(form.findViewById(R.id.btn_submit));
        // The body carries the chosen position, the second duration (30 days), payType 1 and the
        // prefilled name and logo.
        driver.assertSent("advert-create", "\"positionId\":5", "\"masterId\":\"10001\"", "\"day\":30", "\"payType\":1",
                "\"companyName\":\"乙纱线\"", "\"logoPath\":\"ad/logo.png\"");
    }

    /**
     * Returns the form fragment in the edit screen's container; its subclass depends on how the
     * screen was opened, as the two tests check.
     */
    private static Fragment fragment(ADEditActivity edit) {
        return edit.getSupportFragmentManager().findFragmentById(R.id.constraint);
    }
}

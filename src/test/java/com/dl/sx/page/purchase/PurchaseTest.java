/*
 * Exercises purchase posts under Robolectric with canned replies registered in setUp. Covered are
 * the user's own list, publishing with an uploaded picture, editing, deleting, the detail page,
 * and paying for one post's contact. The createFromManager helper carries the common path from the
 * manager list to a loaded edit screen. The tests then assert the JSON fields each request
 * carries, the order of requests (picture upload before create, list reload after delete), and the
 * resulting toasts and dialogs.
 */
package com.dl.sx.page.purchase;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static com.dl.sx.Driver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Purchase posts: the user's own list (PurchaseManagerActivity), publishing with a picked picture,
 * editing, deleting, the detail page, and buying a single post's contact.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * JUnit requires a public rule field. The Driver holds the replies and records every request,
     * including uploads.
     */
    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in, with replies for categories, the user's posts, one post's
        // detail and picture object keys.
        Driver.loggedIn();
        driver.startData();
        driver.reply("publish-purchase-category-list", """
                {"code":200,"message":"","data":[{"id":11,"name":"棉纱"},{"id":12,"name":"面料"}]}""");
        // Post 502 has purchaseCount 0, which the list is expected to show as 数量：面议 rather than a
        // number.
        driver.reply("publish-purchase-list", """
                {"code":200,"message":"","data":[
                 {"id":501,"remarks":"求购精梳棉纱","pictureUrls":["http://127.0.0.1:28080/p/1.jpg"],"purchaseCount":300,
                  "purchaseUnit":"公斤","commentCount":2,"createTime":1700000000000,"systemTime":1700000600000},
                 {"id":502,"remarks":"求购涤纶面料","pictureUrls":[],"purchaseCount":0,"purchaseUnit":"米",
                  "commentCount":0,"createTime":1700000000000,"systemTime":1700000600000}]}""");
        // visitCount 9 is expected on the detail page as 浏览 10. The one picture has both a stored
        // path and a url; the path is what an update sends back.
        driver.reply("publish-purchase-detail", """
                {"code":200,"message":"","data":{"id":501,"userId":20002,"userName":"柯桥纱行","categoryId":12,
                 "purchaseType":1,"purchaseCount":300,"purchaseUnit":"公斤","remarks":"求购精梳棉纱",
                 "pictureList":[{"path":"purchase/old-1.jpg","url":"http://127.0.0.1:28080/p/1.jpg"}],
                 "infoName":"精梳棉纱","infoPart":"100%棉","infoColor":"本白","areaId":330602,
                 "addressName":"浙江省 - 绍兴市 - 越城区","shortAddressName":"绍兴市越城区","visitCount":9,
                 "commentCount":2,"createTime":1700000000000,"systemTime":1700000600000,
                 "phoneNumber":"13900000002"}}""");
        // Two object keys are returned, but a post with a single picture sends only the first,
        // purchase/new-1.jpg.
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"message":"","data":[{"objectKey":"purchase/new-1.jpg"},{"objectKey":"purchase/new-2.jpg"}]}""");
        // Storage and camera permissions are granted up front, so permission checks in the picture
        // flow pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }


    /**
     * Opens the manager and waits for its two rows. It then follows the create button and returns
     * the edit screen once category 面料 has loaded, so tests can click categories right away.
     */
    private static Activity createFromManager() throws Exception {
        Activity manager = open(PurchaseManagerActivity.class);
        assertLaidOut(manager.findViewById(R.id.rv_purchase), 2);
        click(manager, R.id.btn_create);
        Activity edit = next(manager, PurchaseEditActivity.class);
        waitFor(() -> withText(edit.findViewById(R.id.rv_category), "面料") != null);
        return edit;
    }

    @Test
    public void publishSendsTypedFieldsChosenUnitAndUploadedPictureKey() throws Exception {
        // A previously picked area pre-fills the address; its areaId 330602 is sent as a string.
        Driver.areaPickedBefore();
        Activity edit = createFromManager();
        assertEquals("浙江省 - 绍兴市 - 越城区", texts(edit.findViewById(R.id.tip_address)).get(0));
        clickText(edit.findViewById(R.id.rv_category), "面料");
        type(edit, R.id.et_content, "求购40支精梳棉纱，要现货");
        // The spot radio maps to purchaseType 0. Leaving the type untouched sends 2, as the next
        // test checks.
        click(edit, R.id.rb_spots);
        type(edit, R.id.et_amount, "500");
        type(edit, R.id.et_name, "精梳棉纱");
        type(edit, R.id.et_color, "本白");
        // The unit chooser is a popup window. Its 公斤 entry is clicked through the parent of the
        // matching text view.
        click(edit, R.id.view_unit);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> withText(popup.getContentView(), "公斤") != null);
        click((View) withText(popup.getContentView(), "公斤").getParent());
        addPicture(edit, R.id.rv_picture);

        // Submitting uploads the picture with a PUT to a path ending in the first object key. Only
        // then does it send publish-purchase-create with that key in picturePaths.
        click(edit, R.id.btn_submit);
        driver.assertSent("publish-purchase-create", "\"categoryId\":12", "\"remarks\":\"求购40支精梳棉纱，要现货\"",
                "\"areaId\":\"330602\"", "\"purchaseType\":0", "\"purchaseCount\":500", "\"purchaseUnit\":\"公斤\"",
                "\"infoName\":\"精梳棉纱\"", "\"infoColor\":\"本白\"", "\"picturePaths\":[\"purchase/new-1.jpg\"]");
        // get() fails the test if no PUT request was recorded.
        String put = driver.requests().stream().filter(r -> r.method.equals("PUT")).findFirst().get().path;
        assertTrue(put, put.endsWith("/purchase/new-1.jpg"));
        assertTrue("the picture reached the OSS stand-in", new File(driver.objects(), put.substring(1)).length() > 0);
        // On success the edit screen finishes and shows 发布成功.
        waitFor(edit::isFinishing);
        assertEquals("发布成功", Driver.toast());
    }

    @Test
    public void missingUnitSendsTheDefaultUnit() throws Exception {
        Driver.areaPickedBefore();
        Activity edit = createFromManager();
        clickText(edit.findViewById(R.id.rv_category), "棉纱");
        type(edit, R.id.et_content, "求购棉纱");
        type(edit, R.id.et_amount, "20");
        addPicture(edit, R.id.rv_picture);
        click(edit, R.id.btn_submit);
        // With no unit chosen the request carries 米, and with no type chosen it carries
        // purchaseType 2.
        driver.assertSent("publish-purchase-create", "\"purchaseUnit\":\"米\"", "\"purchaseType\":2");
    }

    @Test
    public void emptyContentIsRefusedWithItsMessage() throws Exception {
        Driver.areaPickedBefore();
        Activity edit = createFromManager();
        clickText(edit.findViewById(R.id.rv_category), "棉纱");
        type(edit, R.id.et_amount, "20");
        // Empty content is refused before any upload starts. After a 300 ms pause, neither the
        // object-key request nor the create request has been sent.
        click(edit, R.id.btn_submit);
        assertEquals("请输入求购内容", Driver.toast());
        idle(300);
        assertFalse(driver.sent("/api/aliyun-oss-object-key-list"));
        assertFalse(driver.sent("/api/publish-purchase-create"));
    }

    @Test
    public void editLoadsThePostAndSendsUpdateWithItsIdAndKeptPicture() throws Exception {
        Activity manager = open(PurchaseManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_purchase);
        assertLaidOut(list, 2);
        // Row 0's edit link starts the edit screen with that row's id 501, and the screen fills
        // its fields from the post's detail.
        click(list.getChildAt(0).findViewById(R.id.tv_edit));
        Intent intent = Driver.started(manager, PurchaseEditActivity.class);
        assertEquals(501L, intent.getLongExtra("purchaseId", 0));
        Activity edit = open(intent);
        waitFor(() -> "求购精梳棉纱".equals(texts(edit.findViewById(R.id.et_content)).get(0)));
        assertEquals("公斤", texts(edit.findViewById(R.id.tv_unit)).get(0));
        type(edit, R.id.et_content, "求购精梳棉纱，长期");
        click(edit, R.id.btn_submit);
        // An existing post goes to publish-purchase-update, never create, with its id and its
        // loaded category, area, type and unit. The kept picture is sent by its stored path, not
        // its url.
        driver.assertSent("publish-purchase-update", "\"id\":501", "\"remarks\":\"求购精梳棉纱，长期\"", "\"categoryId\":12",
                "\"areaId\":\"330602\"", "\"purchaseType\":1", "\"purchaseUnit\":\"公斤\"",
                "\"picturePaths\":[\"purchase/old-1.jpg\"]");
        assertFalse(driver.sent("/api/publish-purchase-create"));
    }

    @Test
    public void deleteAsksThenSendsTheRowsIdAndReloads() throws Exception {
        Activity manager = open(PurchaseManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_purchase);
        assertLaidOut(list, 2);
        assertTrue(texts(list).contains("数量：面议"));
        // Delete asks first. Only after the dialog's sure button is row 1's id 502 sent.
        click(list.getChildAt(1).findViewById(R.id.tv_delete));
        Dialog confirm = dialog();
        assertTrue(confirm.isShowing());
        clickText(confirm.getWindow().getDecorView(), manager.getString(R.string.sure));
        assertEquals("{\"id\":502}", driver.await("/api/publish-purchase-delete"));
        // The list must be requested again after the delete, so the list path's last index comes
        // after the delete's index.
        waitFor(() -> driver.paths().lastIndexOf("/api/publish-purchase-list")
                > driver.paths().indexOf("/api/publish-purchase-delete"));
    }

    @Test
    public void rowOpensDetailWithItsFields() throws Exception {
        Activity manager = open(PurchaseManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_purchase);
        assertLaidOut(list, 2);
        // Clicking row 0 opens the detail, which posts id 501. Count 300 and unit 公斤 join as
        // 数量：300公斤.
        click(list.getChildAt(0));
        Activity detail = next(manager, PurchaseDetailActivity.class);
        assertTrue(driver.await("/api/publish-purchase-detail").contains("\"id\":501"));
        waitFor(() -> texts(detail.findViewById(R.id.tv_content)).contains("求购精梳棉纱"));
        assertEquals("数量：300公斤", texts(detail.findViewById(R.id.tv_amount)).get(0));
        assertEquals("柯桥纱行", texts(detail.findViewById(R.id.tv_user_name)).get(0));
        assertEquals("浏览 10", texts(detail.findViewById(R.id.tv_browse_count)).get(0));
        List<String> attributes = texts(detail.findViewById(R.id.rv_attr));
        // Only attributes with values are listed: name, composition and color are given, and the
        // width label 门幅： is expected to be absent.
        assertTrue(attributes.toString(), attributes.containsAll(List.of("品名：", "精梳棉纱", "成分：", "100%棉", "颜色：", "本白")));
        assertFalse(attributes.toString(), attributes.contains("门幅："));
    }

    @Test
    public void buyingOneContactCreatesTheTradeThenChecksOut() throws Exception {
        // contactable 0 means the contact is not yet bought, so calling prompts for payment.
        // purchaseInfoPrice 2.5 appears in the prompt as 2.50元.
        driver.reply("purchase-info/contactable", """
                {"code":200,"message":"","data":{"contactable":0}}""");
        driver.reply("dictionary-map", """
                {"code":200,"message":"","data":{"purchaseInfoPrice":2.5}}""");
        driver.reply("trade/create/purchase-info", """
                {"code":200,"message":"","data":{"id":8801}}""");
        driver.reply("payment/checkout", """
                {"code":200,"message":"","data":{"subject":"求购联系方式","payAmount":2.5,"payTypes":[
                 {"type":1,"name":"支付宝","enabled":1},{"type":3,"name":"余额","enabled":1,"balance":10}]}}""");
        Activity vip = open(new Intent(RuntimeEnvironment.getApplication(), PurchaseVipActivity.class)
                .putExtra("purchaseId", 501L));
        // Both the price and the contactable state must have been requested before the call button
        // becomes visible.
        waitFor(() -> driver.sent("/api/dictionary-map") && driver.sent("/api/purchase-info/contactable"));
        View call = vip.findViewById(R.id.btn_call);
        waitFor(call::isShown);
        click(call);
        Dialog prompt = dialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("非会员需支付2.50元/条\n开通会员免费查看"));
        // Accepting creates a trade for post 501, then checks out trade 8801 with tradeType 16.
        click(prompt.findViewById(R.id.tv_positive));
        assertEquals("{\"purchaseId\":501}", driver.await("/api/trade/create/purchase-info"));
        String checkout = driver.await("/api/payment/checkout");
        assertTrue(checkout, checkout.contains("\"tradeId\":8801"));
        assertTrue(checkout, checkout.contains("\"tradeType\":16"));
        // Waits for a showing dialog other than the prompt, which is the payment dialog with the
        // checkout subject.
        waitFor(() -> dialog() != prompt && dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("求购联系方式"));
    }
}

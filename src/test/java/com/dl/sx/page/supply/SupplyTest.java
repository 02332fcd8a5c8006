/*
 * Robolectric tests that drive the supply screens through Driver and check what reaches the server
 * and what the screens show. setUp logs in, starts the data side, registers canned replies for the
 * category list, a two-row list, the detail of post 701 and the upload keys, and then grants
 * storage and camera permissions. Each test opens a screen, acts on its views, and then reads back
 * the JSON body sent to an endpoint, a toast or a view's text. createFromManager is the shared way
 * into a fresh edit screen, and it passes through the manager list first.
 */
package com.dl.sx.page.supply;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.text;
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

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.product.ProductSelectActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Supply posts: the user's own list (SupplyManagerActivity, opened from the me tab), publishing
 * with a linked product and a picked picture, editing, deleting and the detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyTest {

    /**
     * Per-test rule: replies are registered on it and sent requests are read back through it.
     */
    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        // The logged-in state is set before any screen is opened by the tests below.
        Driver.loggedIn();
        driver.startData();
        // Two categories with ids 21 and 22. The publish test taps the first by its text and
        // expects categoryId 21 in the body; createFromManager waits for the second one's text as
        // its sign that the list has loaded.
        driver.reply("publish-supply-category-list", """
                {"code":200,"message":"","data":[{"id":21,"name":"纱线"},{"id":22,"name":"坯布"}]}""");
        // Two rows, so every list check below expects exactly two laid-out children. Row 0 is post
        // 701 and row 1 is post 702, which is the row the delete test acts on.
        driver.reply("publish-supply-list", """
                {"code":200,"message":"","data":[
                 {"id":701,"remarks":"供应40支精梳棉纱","pictureUrls":["http://127.0.0.1:28080/p/s1.jpg"],"browseCount":5,
                  "commentCount":1,"createTime":1700000000000,"systemTime":1700000600000},
                 {"id":702,"remarks":"供应涤棉坯布","pictureUrls":[],"browseCount":2,
                  "commentCount":0,"createTime":1700000000000,"systemTime":1700000600000}]}""");
        // Detail of post 701. The edit screen must carry its categoryId 22, productId 301 and
        // existing picture path supply/old-1.jpg into the update. The detail page shows its browse
        // count, comment count 3 and short address from this reply.
        driver.reply("publish-supply-detail", """
                {"code":200,"message":"","data":{"id":701,"userId":10001,"userName":"我的纱行","categoryId":22,
                 "remarks":"供应40支精梳棉纱","pictureList":[{"path":"supply/old-1.jpg","url":"http://127.0.0.1:28080/p/s1.jpg"}],
                 "productId":301,"productName":"40支精梳棉纱","areaId":330602,"addressName":"浙江省 - 绍兴市 - 越城区",
                 "shortAddressName":"绍兴市越城区","browseCount":5,"commentCount":3,
                 "createTime":1700000000000,"systemTime":1700000600000}}""");
        // Two keys come back but each test adds a single picture, so only the first key,
        // supply/new-1.jpg, is expected in picturePaths.
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"message":"","data":[{"objectKey":"supply/new-1.jpg"},{"objectKey":"supply/new-2.jpg"}]}""");
        // Granted on the application shadow before any screen opens, for the picture picking done
        // by addPicture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Stores a previously picked area, opens the manager, waits for both rows and taps create. It
     * returns the started SupplyEditActivity only once its category list shows the second
     * category, so callers can pick a category straight away.
     */
    private static Activity createFromManager() throws Exception {
        Driver.areaPickedBefore();
        Activity manager = open(SupplyManagerActivity.class);
        assertLaidOut(manager.findViewById(R.id.rv_supply), 2);
        click(manager, R.id.btn_create);
        Activity edit = next(manager, SupplyEditActivity.class);
        waitFor(() -> withText(edit.findViewById(R.id.rv_category), "坯布") != null);
        return edit;
    }

    @Test
    public void publishSendsCategoryTextAreaLinkedProductAndPictureKey() throws Exception {
        driver.reply("my-product-list-2", """
                {"code":200,"message":"","data":[
                 {"id":301,"name":"40支精梳棉纱","price":26.5,"unit":"公斤"},
                 {"id":302,"name":"涤纶长丝","price":9.8,"unit":"公斤"}]}""");
        Activity edit = createFromManager();
        clickText(edit.findViewById(R.id.rv_category), "纱线");
        type(edit, R.id.et_content, "现货供应涤纶长丝，量大从优");

        click(edit, R.id.tv_product_select);
        // Peeked rather than taken, so next() can still open the product picker; this same intent
        // is handed back to receiveResult below.
        Intent pick = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity select = next(edit, ProductSelectActivity.class);
        RecyclerView products = select.findViewById(R.id.rv_product);
        assertLaidOut(products, 2);
        // Row 1 is product 302, and selecting it is what puts productId 302 into the create body.
        click(products.getChildAt(1).findViewById(R.id.iv_select));
        click(select, R.id.btn_done);
        // The picker's result code and data are fed back to the edit screen by hand; the product
        // name check that follows depends on it.
        shadowOf(edit).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("涤纶长丝", text(edit, R.id.tv_product_name));

        addPicture(edit, R.id.rv_picture);
        click(edit, R.id.btn_submit);
        // areaId goes out as a string while categoryId and productId are numbers; the area comes
        // from areaPickedBefore inside createFromManager.
        driver.assertSent("publish-supply-create", "\"categoryId\":21", "\"remarks\":\"现货供应涤纶长丝，量大从优\"",
                "\"areaId\":\"330602\"", "\"productId\":302", "\"picturePaths\":[\"supply/new-1.jpg\"]");
        waitFor(edit::isFinishing);
        assertEquals("发布成功", Driver.toast());
    }

    @Test
    public void missingCategoryIsRefusedWithItsMessage() throws Exception {
        Activity edit = createFromManager();
        type(edit, R.id.et_content, "供应坯布");
        click(edit, R.id.btn_submit);
        assertEquals("请选择类目", Driver.toast());
        // Leaves time for any late request to go out before checking that none was sent.
        idle(300);
        assertFalse(driver.sent("/api/publish-supply-create"));
    }

    @Test
    public void editLoadsThePostAndSendsUpdateWithItsIdProductAndKeptPicture() throws Exception {
        Activity manager = open(SupplyManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_supply);
        assertLaidOut(list, 2);
        // The edit link of row 0, post 701; its id must reach the edit screen as the long extra
        // supplyId.
        click(list.getChildAt(0).findViewById(R.id.tv_edit));
        Intent intent = started(manager, SupplyEditActivity.class);
        assertEquals(701L, intent.getLongExtra("supplyId", 0));
        Activity edit = open(intent);
        // The edit screen fills its fields from the detail reply after loading, so the content is
        // polled before it is overwritten.
        waitFor(() -> "供应40支精梳棉纱".equals(text(edit, R.id.et_content)));
        assertEquals("40支精梳棉纱", text(edit, R.id.tv_product_name));
        type(edit, R.id.et_content, "供应40支精梳棉纱，长期有货");
        click(edit, R.id.btn_submit);
        // Category, product and picture are left untouched, so they come straight from the detail
        // reply: 22, 301 and the existing path old-1 instead of an upload key.
        driver.assertSent("publish-supply-update", "\"id\":701", "\"categoryId\":22", "\"remarks\":\"供应40支精梳棉纱，长期有货\"",
                "\"productId\":301", "\"areaId\":\"330602\"", "\"picturePaths\":[\"supply/old-1.jpg\"]");
    }

    @Test
    public void deleteAsksThenSendsTheRowsId() throws Exception {
        Activity manager = open(SupplyManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_supply);
        assertLaidOut(list, 2);
        // The delete link of row 1, so the confirmed delete must send id 702.
        click(list.getChildAt(1).findViewById(R.id.tv_delete));
        Dialog confirm = dialog();
        assertTrue(confirm.isShowing());
        clickText(confirm.getWindow().getDecorView(), "确定");
        assertEquals("{\"id\":702}", driver.await("/api/publish-supply-delete"));
        // Checks that the list was fetched again after the delete: the last list request must come
        // later than the delete request.
        waitFor(() -> driver.paths().lastIndexOf("/api/publish-supply-list")
                > driver.paths().indexOf("/api/publish-supply-delete"));
    }

    @Test
    public void rowOpensDetailWithTextProductAndCounts() throws Exception {
        Activity manager = open(SupplyManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_supply);
        assertLaidOut(list, 2);
        assertTrue(texts(list).contains("供应涤棉坯布"));
        // A tap on row 0 itself opens the detail page, and the detail request must carry that
        // row's id 701.
        click(list.getChildAt(0));
        Activity detail = next(manager, SupplyDetailActivity.class);
        assertTrue(driver.await("/api/publish-supply-detail").contains("\"id\":701"));
        waitFor(() -> texts(detail.findViewById(R.id.tv_remark)).contains("供应40支精梳棉纱"));
        assertEquals("40支精梳棉纱", text(detail, R.id.tv_product_name));
        // The reply holds browseCount 5 and the page shows 6, so the shown count is one more than
        // the reply's.
        assertEquals("浏览 6", text(detail, R.id.tv_browse_count));
        assertEquals("3", text(detail, R.id.tv_comment));
        assertEquals("绍兴市越城区", text(detail, R.id.tip_address));
    }
}

/*
 * Exercises the garment screens under Robolectric: publishing from the release choice screen,
 * browsing by category and by search, and the detail page with collect and chat. setUp logs in and
 * registers the category tree (女装 with child 衬衫) and a two-item product list. Category choice is a
 * separate screen started for a result. The publish test opens it from Robolectric's recorded
 * intent and hands its result back by hand. waitForBody polls the Driver's recorded requests, and
 * drainPickers empties Robolectric's queue of started intents.
 */
package com.dl.sx.page.clothes.garment;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickRow;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.clothes.ClothesReleaseActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Garments, published from the release choice screen; category, search, detail, collect. */
@RunWith(RobolectricTestRunner.class)
public class GarmentTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        driver.reply("clothes-category-list", """
                {"code":200,"data":[{"id":1,"parentId":0,"name":"女装"},{"id":11,"parentId":1,"name":"衬衫"}]}""");
        driver.reply("clothes-product-home-page-list", """
                {"code":200,"data":[{"id":61,"name":"真丝衬衫","price":88,"startUpQuantity":50,"shortName":"越城服饰"},
                 {"id":62,"name":"棉麻长裙","price":120,"startUpQuantity":30,"shortName":"柯桥布行"}]}""");
    }

    @Test
    public void publishSendsTheCategoryFieldsAndPictureKeys() throws Exception {
        // Only the publish test needs start data, picture permissions and an upload key;
        // areaPickedBefore is expected to let the form send districtId 330602 without an area
        // pick.
        driver.startData();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"data":[{"objectKey":"pic/garment.jpg"},{"objectKey":"pic/other.jpg"}]}""");
        Driver.areaPickedBefore();
        ClothesReleaseActivity release = open(ClothesReleaseActivity.class);
        click(release, R.id.iv_garment);
        GarmentEditActivity edit = next(release, GarmentEditActivity.class);
        type(edit, R.id.et_name, "真丝衬衫");
        type(edit, R.id.et_price, "88.5");
        type(edit, R.id.et_quantity, "50");
        type(edit, R.id.et_brand, "越丝");
        type(edit, R.id.et_color, "米白");
        type(edit, R.id.et_part, "100%桑蚕丝");
        // All text fields are filled, so the first refusal is the missing category and no create
        // request is recorded.
        click(edit, R.id.bt_submit);
        assertEquals("请选择类目", toast());
        assertFalse(driver.sent("/api/clothes-product-create"));

        // Clears earlier recorded for-result intents so that the next one read is the category
        // request.
        drainPickers(edit);
        click(edit, R.id.tv_category);
        // Robolectric records the category screen instead of starting it, so the test opens it
        // from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        ClothesCategoryActivity category = open(request.intent);
        RecyclerView right = category.findViewById(R.id.rv_category_right);
        assertLaidOut(category.findViewById(R.id.rv_category_left), 2);
        assertLaidOut(right, 2);
        // Choosing child 衬衫 from the edit flow finishes the category screen; its result code and
        // intent are then delivered to the edit screen as the system would.
        clickRow(right, "衬衫");
        assertTrue(category.isFinishing());
        shadowOf(edit).receiveResult(request.intent, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        idle(100);
        // The label joins parent and child; the body later carries their ids 1 and 11 as
        // categoryTopParentId and categoryParentId.
        assertEquals("女装 - 衬衫", text(edit, R.id.tv_category));

        // One picture goes to the title list and one to the detail list; both take the first
        // upload key, pic/garment.jpg.
        addPicture(edit, R.id.rv_picture);
        addPicture(edit, R.id.rv_detail);
        click(edit, R.id.bt_submit);
        driver.assertSent("clothes-product-create", "\"categoryTopParentId\":1", "\"categoryParentId\":11", "\"name\":\"真丝衬衫\"",
                "\"price\":88.5", "\"startUpQuantity\":50", "\"brand\":\"越丝\"", "\"clothesColor\":\"米白\"", "\"clothesPart\":\"100%桑蚕丝\"",
                "\"districtId\":\"330602\"", "\"titlePicturePaths\":[\"pic/garment.jpg\"]", "\"detailPicturePaths\":[\"pic/garment.jpg\"]");
    }

    @Test
    public void categoryAndSearchListsOpenTheDetail() throws Exception {
        // The garment home's "more" button opens the category screen this way.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClothesCategoryActivity.class);
        // With isEdit false, picking a child opens the product list for that category instead of
        // finishing with a result.
        intent.putExtra("isEdit", false);
        ClothesCategoryActivity category = open(intent);
        RecyclerView right = category.findViewById(R.id.rv_category_right);
        assertLaidOut(right, 2);
        clickRow(right, "衬衫");
        GarmentCategoryActivity list = next(category, GarmentCategoryActivity.class);
        // The list requests products filtered by parent id 1 and child id 11 and lays out both
        // canned rows.
        driver.assertSent("clothes-product-home-page-list", "\"categoryTopId\":1", "\"categoryParentId\":11");
        assertLaidOut(list.findViewById(R.id.rv_garment), 2);

        ClothesSearchActivity search = open(ClothesSearchActivity.class);
        type(search, R.id.et_search, "衬衫");
        click(search, R.id.bt_search);
        // The search request is asynchronous, so the helper waits for a request whose body carries
        // the typed keyword.
        waitForBody("/api/clothes-product-home-page-list", "\"name\":\"衬衫\"");
        RecyclerView found = search.findViewById(R.id.rv_garment);
        assertLaidOut(found, 2);
        // Both canned rows are shown; the first row's start-up quantity 50 appears with the label
        // and unit 件.
        assertTrue(texts(found).toString(), texts(found).containsAll(List.of("真丝衬衫", "起批量：50件", "棉麻长裙")));
        click(found.getChildAt(1));
        // Clicking the second row starts the detail screen for product 62, passed as the garmentId
        // extra.
        assertEquals(62L, started(search, GarmentDetailActivity.class).getLongExtra("garmentId", 0));
    }

    @Test
    public void detailShowsTheReplyAndCollects() throws Exception {
        driver.reply("clothes-product-detail", """
                {"code":200,"data":{"id":61,"userId":20002,"userName":"李","name":"真丝衬衫","price":88,"startUpQuantity":50,
                 "provinceName":"浙江省","cityName":"绍兴市","brand":"越丝","clothesColor":"米白","clothesPart":"100%桑蚕丝",
                 "titlePicturePaths":[],"detailPicturePaths":[],"commentCount":0,"collectionId":0}}""");
        driver.reply("collection-create", """
                {"code":200}""");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GarmentDetailActivity.class);
        intent.putExtra("garmentId", 61L);
        GarmentDetailActivity detail = open(intent);
        assertTrue(driver.await("/api/clothes-product-detail").contains("\"id\":61"));
        idle(100);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // With collectionId 0 in the reply the button reads 加入收藏, and the start-up quantity shows
        // as a bare 50.
        assertTrue(shown.toString(), shown.containsAll(List.of("真丝衬衫", "50", "浙江省 - 绍兴市", "越丝", "米白", "100%桑蚕丝", "加入收藏")));

        // Collecting sends product id 61 with moduleId 2 and switches the button to 取消收藏.
        click(detail, R.id.tv_collection);
        driver.assertSent("collection-create", "\"id\":61", "\"moduleId\":2");
        assertEquals("取消收藏", text(detail, R.id.tv_collection));

        // the chat, once the points are paid, opens the conversation with the publisher
        driver.reply("user-chat-pay-point", "{\"code\":200}");
        driver.reply("im-private-conversation-add", "{\"code\":200,\"data\":{\"id\":9}}");
        // Chat first asks for a points payment in a dialog; confirming pays and then requests a
        // conversation with the publisher, userId 20002 from the detail reply.
        click(detail, R.id.tv_chat);
        click(Driver.dialog().findViewById(R.id.tv_sure));
        assertEquals("{\"userId\":20002}", driver.await("/api/im-private-conversation-add"));
        // The chat screen starts only after the conversation reply, so the test waits; its extras
        // carry conversation id 9 from that reply and the publisher's user id.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = started(detail, ChatActivity.class);
        assertEquals(9L, chat.getLongExtra("conversationId", 0));
        assertEquals(20002L, chat.getLongExtra("chatUserId", 0));
    }

    /**
     * Polls the Driver's recorded requests until one has exactly this path and a body containing
     * the part, then idles briefly before the screen is read.
     */
    private void waitForBody(String path, String part) throws InterruptedException {
        Driver.waitFor(() -> driver.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(part)));
        idle(300);
    }

    /** The screens opened before (kept in the host's one list of started activities) are not the picker. */
    private static void drainPickers(Activity activity) {
        // Each call removes one recorded intent, and the loop ends when the queue is empty and
        // returns null.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            continue;
        }
    }
}

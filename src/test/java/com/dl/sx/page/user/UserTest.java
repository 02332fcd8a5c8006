/*
 * Robolectric tests for the pages reached from the me tab, home and store screens, each driven
 * through Driver. A test registers canned replies for the endpoints its screen calls, opens the
 * screen and acts on its views. It then checks the JSON body sent to an endpoint, the text shown,
 * a toast or the next started intent. Results between screens are delivered by hand: the test
 * takes the started intent, opens it, and passes the result back with receiveResult. setUp only
 * logs in and starts the data side, so each test supplies its own replies, and the product
 * management tests share theirs through productManagementReplies.
 */
package com.dl.sx.page.user;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.card;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static com.dl.sx.Driver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.dialog.NavigationDialog;
import com.dl.sx.event.UserUpdatedEvent;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.login.LoginPhoneActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.navigation.ReleaseForceActivity;
import com.dl.sx.page.product.ProductCategoryPickerActivity;
import com.dl.sx.page.product.ProductEditActivity;
import com.dl.sx.page.purchase.PurchaseEditActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The user's pages: what the me tab opens (editing the business scope and tags, settings with
 * logout, agreements and cancellation, feedback), info completion and the forced notice after the
 * home screen opens, the store and user home pages with follow, product management, and a web page
 * opened from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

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
    }

    @Test
    public void incompleteUserCompletesInfoThenIsSentToReleaseThenSeesTheFirstNotice() throws Exception {
        // With both states at 1, home first starts info completion and, once that returns OK, the
        // forced release screen; the asserts that follow trace exactly that order.
        driver.reply("user-state-detail", """
                {"code":200,"message":"","data":{"userInfoState":1,"forcePublishTextilePurchaseState":1}}""");
        // Two notices, so the test can check that only the first is shown.
        driver.reply("announcement-notice-force-list", """
                {"code":200,"message":"","data":{"noticeList":[
                 {"title":"系统维护通知","content":"今晚22点起维护一小时"},
                 {"title":"第二条通知","content":"不应先显示"}]}}""");
        Activity home = open(NavigationActivity.class);
        // Home starts info completion by itself after the state reply, so the test waits for a
        // started activity before taking it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent infoIntent = started(home, InfoCompleteActivity.class);
        Activity info = open(infoIntent);

        // With an empty nickname the submit is refused with a toast, and after a pause no improve
        // request has been sent.
        click(info, R.id.bt_submit);
        assertEquals("昵称不能为空", Driver.toast());
        idle(300);
        assertFalse(driver.sent("/api/my-user-improve"));

        type(info, R.id.et_name, "柯桥纱行");
        type(info, R.id.et_business, "棉纱、涤纶");
        click(info, R.id.bt_submit);
        String improve = driver.await("/api/my-user-improve");
        assertTrue(improve, improve.contains("\"name\":\"柯桥纱行\""));
        assertTrue(improve, improve.contains("\"businessScope\":\"棉纱、涤纶\""));
        waitFor(info::isFinishing);
        // The info screen finishes with RESULT_OK, the code handed to home below.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // Passing the OK result back to home is the step after which the test expects
        // ReleaseForceActivity to have been started.
        shadowOf(home).receiveResult(infoIntent, Activity.RESULT_OK, null);
        idle(100);
        Intent releaseIntent = started(home, ReleaseForceActivity.class);
        // releaseType 1 is the case in which only the purchase entry shows, as the next two checks
        // confirm.
        assertEquals(1, releaseIntent.getIntExtra("releaseType", -1));
        Activity release = open(releaseIntent);
        assertTrue(release.findViewById(R.id.tv_purchase).isShown());
        assertFalse(release.findViewById(R.id.tv_supply).isShown());
        // While the release screen is open, the notice list has not been fetched; it is only
        // requested after the release screen returns.
        assertFalse(driver.sent("/api/announcement-notice-force-list"));

        click(release, R.id.tv_purchase);
        started(release, PurchaseEditActivity.class);
        // The release screen returns RESULT_CANCELED even though the purchase editor was opened
        // from it, and the notice fetch still follows.
        shadowOf(home).receiveResult(releaseIntent, Activity.RESULT_CANCELED, null);
        driver.await("/api/announcement-notice-force-list");
        // dialog() is read again on each poll, since the notice dialog appears only after the
        // reply arrives.
        waitFor(() -> dialog() instanceof NavigationDialog && dialog().isShowing());
        View notice = dialog().getWindow().getDecorView();
        assertEquals("系统维护通知", text(notice, R.id.tv_title));
        assertEquals("今晚22点起维护一小时", text(notice, R.id.tv_content));
    }

    @Test
    public void settingsOpensTheThirdPartyListInAWebPage() throws Exception {
        // The settings screen loads the user config when it opens; this is the reply it gets here.
        driver.reply("user-config-detail", """
                {"code":200,"message":"","data":{"phone":"13800000000","phoneState":1}}""");
        Activity config = open(ConfigActivity.class);
        click(config, R.id.view_third);
        Intent intent = started(config, WebViewActivity.class);
        Activity web = open(intent);
        WebView view = web.findViewById(R.id.wv);
        // The page URL is extraHost joined with the page path, and the screen sets its own title
        // for it.
        assertEquals(BaseApplication.extraHost + "/third_sdk.html", shadowOf(view).getLastLoadedUrl());
        assertEquals("第三方SDK目录", text(web, R.id.tv_title));
    }

    @Test
    public void storePageShowsTheUserAndItsTabs() throws Exception {
        // contactId 0 makes the add button show its add label, and followed is 0 as well.
        driver.reply("user-page", """
                {"code":200,"message":"","data":{"id":20002,"name":"柯桥纱行","contactId":0,"followed":0}}""");
        driver.reply("shop/product/list", """
                {"code":200,"message":"","data":[
                 {"id":301,"name":"40支精梳棉纱","price":26.5,"unit":"公斤","browseCount":12},
                 {"id":302,"name":"涤纶长丝","price":9.8,"unit":"公斤","browseCount":3}]}""");
        // Two shop sorts, 41 and 42, expected later in the classification tab.
        driver.reply("shop/product/category/list", """
                {"code":200,"message":"","data":[{"id":41,"name":"棉纱系列"},{"id":42,"name":"化纤系列"}]}""");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedStoreActivity.class)
                .putExtra("userId", 20002L);
        Activity store = open(intent);
        waitFor(() -> "柯桥纱行".equals(text(store, R.id.tv_name)));
        assertEquals("加联系人", text(store, R.id.tv_add));
        // The user page request carries the userId passed in the intent extra, and so does the
        // product list request below.
        assertTrue(driver.await("/api/user-page").contains("\"userId\":20002"));

        // The first fragment is the product tab; its rv holds the product rows.
        View products = ((FragmentActivity) store).getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.rv);
        assertLaidOut(products, 2);
        assertTrue(texts(products).toString(), texts(products).contains("涤纶长丝"));
        assertTrue(driver.await("/api/shop/product/list").contains("\"userId\":20002"));

        click(store, R.id.rb_classification);
        // Once classification is selected, the sort list is looked up in the fragment at index 2,
        // under rv_h.
        View sorts = ((FragmentActivity) store).getSupportFragmentManager()
                .getFragments().get(2).getView().findViewById(R.id.rv_h);
        assertLaidOut(sorts, 2);
        assertTrue(texts(sorts).toString(), texts(sorts).contains("化纤系列"));

        // the contact is added on its own screen; back on the store the button says so
        click(store, R.id.tv_add);
        ShadowActivity.IntentForResult add = shadowOf(store).getNextStartedActivityForResult();
        // The add screen is started for a result with type extra 0.
        assertEquals(0, add.intent.getIntExtra("type", -1));
        // Registered again with contactId 31 before the result comes back, so the user page the
        // store asks for after RESULT_OK shows a contact.
        driver.reply("user-page", """
                {"code":200,"message":"","data":{"id":20002,"name":"柯桥纱行","contactId":31,"followed":0}}""");
        shadowOf(store).receiveResult(add.intent, Activity.RESULT_OK, null);
        // The exact label is compared, padding spaces included.
        waitFor(() -> "  已添加  ".equals(text(store, R.id.tv_add)));
    }

    @Test
    public void followThenUnfollowSendsEachAndTurnsTheLabel() throws Exception {
        // followMyCount 12345 is shown as 1.2w, a count in ten-thousands with one decimal, and
        // businessScope appears behind its prefix.
        driver.reply("user-page", """
                {"code":200,"message":"","data":{"id":20002,"name":"柯桥纱行","followed":0,"followMyCount":12345,
                 "browseCount":88,"businessScope":"棉纱"}}""");
        driver.reply("clothes-product-user-list", """
                {"code":200,"message":"","data":[{"id":601,"name":"纯棉T恤","price":35},{"id":602,"name":"牛仔裤","price":80}]}""");
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), UserHomePageClothesActivity.class)
                .putExtra("userId", 20002L));
        // Not followed yet, so the padded follow label shows.
        waitFor(() -> " + 关注  ".equals(text(page, R.id.tv_follow)));
        assertEquals("1.2w", text(page, R.id.tv_fans));
        assertEquals("主营业务：棉纱", text(page, R.id.tv_business));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("牛仔裤"));

        // a follow that the server refuses leaves the label as it was
        driver.reply("follow-create", "{\"code\":500,\"message\":\"关注失败\"}");
        click(page, R.id.tv_follow);
        // Waits until the refused request has gone out before reading the toast and the unchanged
        // label.
        driver.await("/api/follow-create");
        assertEquals("关注失败", toast());
        assertEquals(" + 关注  ", text(page, R.id.tv_follow));

        driver.reply("follow-create", "{\"code\":200,\"message\":\"\"}");
        click(page, R.id.tv_follow);
        // The accepted follow sends only the target user id, 20002 from the intent.
        assertEquals("{\"toUserId\":20002}", driver.await("/api/follow-create"));
        waitFor(() -> "已关注".equals(text(page, R.id.tv_follow)));

        // A tap on the followed label sends follow-del with the same body and brings the follow
        // label back.
        click(page, R.id.tv_follow);
        assertEquals("{\"toUserId\":20002}", driver.await("/api/follow-del"));
        waitFor(() -> " + 关注  ".equals(text(page, R.id.tv_follow)));

        // the private message opens the conversation with this shop
        driver.reply("im-private-conversation-add", "{\"code\":200,\"data\":{\"id\":9}}");
        click(page, R.id.tv_chat);
        // The conversation request carries the page's userId.
        assertEquals("{\"userId\":20002}", driver.await("/api/im-private-conversation-add"));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The id 9 from the conversation reply is passed on as the long extra conversationId.
        assertEquals(9L, started(page, ChatActivity.class).getLongExtra("conversationId", 0));
    }

    @Test
    public void theFollowedListShowsTheUsersFollowedAfterItCameUpEmpty() throws Exception {
        // An empty data list makes the empty view visible.
        driver.reply("follow-list", "{\"code\":200,\"message\":\"\",\"data\":[]}");
        Activity followed = open(UserFollowedActivity.class);
        waitFor(() -> followed.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // a follow made on another screen tells the list, which reloads when the user comes back
        driver.reply("follow-list", """
                {"code":200,"message":"","data":[{"userId":20002,"name":"柯桥纱行","state":0}]}""");
        // The second follow-list reply is in place before the event and the resume. The reload
        // therefore gets one row, shown with the followed label for state 0.
        EventBus.getDefault().post(new UserUpdatedEvent());
        Driver.resume(followed);
        RecyclerView rv = followed.findViewById(R.id.rv);
        assertLaidOut(rv, 1);
        assertTrue(texts(rv).containsAll(Arrays.asList("柯桥纱行", "已关注")));
        // With a row in the list, the empty view must be gone.
        assertEquals(View.GONE, followed.findViewById(R.id.tv_empty).getVisibility());
    }

    /**
     * Replies shared by the product management tests: two managed products, two shop sorts, two
     * virtual products and two upload keys, plus the permissions that picture picking needs.
     */
    private void productManagementReplies() throws Exception {
        driver.reply("product/list/manage", """
                {"code":200,"message":"","data":[
                 {"id":301,"name":"40支精梳棉纱","price":26.5,"unit":"公斤","visitCount":12,"createTime":1700000000000},
                 {"id":302,"name":"涤纶长丝","price":9.8,"unit":"公斤","visitCount":3,"createTime":1700000000000}]}""");
        driver.reply("shop/product/category/list", """
                {"code":200,"message":"","data":[{"id":41,"name":"棉纱系列"},{"id":42,"name":"化纤系列"}]}""");
        driver.reply("virtual-product/list", """
                {"code":200,"message":"","data":[{"id":71,"name":"推荐7天"},{"id":72,"name":"推荐30天"}]}""");
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"message":"","data":[{"objectKey":"product/new-1.jpg"},{"objectKey":"product/new-2.jpg"}]}""");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void editingAProductWithANewPictureSendsUpdateWithItsKey() throws Exception {
        productManagementReplies();
        // Category 111 comes with its three level names, and there is one top picture and one
        // description picture whose paths must survive the update.
        driver.reply("my-product-detail", """
                {"code":200,"message":"","data":{"id":301,"name":"40支精梳棉纱","categoryId":111,
                 "categoryTopParentName":"纱线","categoryParentName":"棉纱","categoryName":"精梳棉纱",
                 "price":26.5,"unit":"公斤","areaId":330602,"addressName":"浙江省 - 绍兴市 - 越城区",
                 "topPicturePaths":[{"path":"product/top-1.jpg","url":"http://127.0.0.1:28080/p/t1.jpg"}],
                 "descriptionPicturePaths":[{"path":"product/desc-1.jpg","url":"http://127.0.0.1:28080/p/d1.jpg"}],
                 "brand":"恒丰","part":"100%棉","color":"本白"}}""");
        driver.reply("product-update", """
                {"code":200,"message":"","data":{"id":301}}""");
        Activity manage = open(DetailedProductActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv);
        // A product row is taller than the list: the first shows, the next on scroll.
        assertLaidOut(list, 1);
        assertTrue(texts(list).contains("40支精梳棉纱"));
        click(list.getChildAt(0).findViewById(R.id.tv_edit));
        Intent intent = started(manage, ProductEditActivity.class);
        assertEquals(301L, intent.getLongExtra("productId", 0));
        Activity edit = open(intent);
        waitFor(() -> "40支精梳棉纱".equals(text(edit, R.id.et_name)));
        // The category text joins the three level names with " - ".
        assertEquals("纱线 - 棉纱 - 精梳棉纱", text(edit, R.id.tv_category));

        // A name of a single space is refused with a toast; the request count check below shows
        // that it sent nothing.
        type(edit, R.id.et_name, " ");
        click(edit, R.id.btn_submit);
        assertEquals("产品名称不能为空", Driver.toast());

        type(edit, R.id.et_name, "40支精梳棉纱（紧密纺）");
        // The new top picture's key, the first upload key, is appended after the existing top
        // path, while the description list keeps only its old path.
        addPicture(edit, R.id.rv_top_picture);
        click(edit, R.id.btn_submit);
        driver.assertSent("product-update", "\"id\":301", "\"name\":\"40支精梳棉纱（紧密纺）\"",
                "\"topPicturePaths\":[\"product/top-1.jpg\",\"product/new-1.jpg\"]",
                "\"descriptionPicturePaths\":[\"product/desc-1.jpg\"]", "\"unit\":\"公斤\"", "\"areaId\":\"330602\"");
        // Exactly one update request was made, so the blank-name attempt did not reach the server.
        assertEquals(1, driver.paths().stream().filter("/api/product-update"::equals).count());
        waitFor(edit::isFinishing);
    }

    @Test
    public void keyboardSearchKeyListsTheProductsByTheTypedName() throws Exception {
        productManagementReplies();
        Activity manage = open(DetailedProductActivity.class);
        assertLaidOut(manage.findViewById(R.id.rv), 1);
        // The search is fired by calling the IME search action on the field directly after typing.
        type(manage, R.id.et_search, "棉纱");
        ((EditText) manage.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Earlier list requests without a name are skipped; the poll waits for one that carries
        // the typed name.
        waitFor(() -> driver.requests().stream().anyMatch(r -> r.path.equals("/api/product/list/manage")
                && r.body.contains("\"name\":\"棉纱\"")));
        String body = driver.await("/api/product/list/manage");
        // The search request must carry the name and offset 0, so a new search starts from the
        // first page.
        assertTrue(body, body.contains("\"name\":\"棉纱\"") && body.contains("\"offset\":0"));
    }

    @Test
    public void aNewSortIsCreatedAndTheCheckedProductsAssignedToIt() throws Exception {
        productManagementReplies();
        // Creating the sort returns id 43, the id later expected in categoryIds.
        driver.reply("shop/product/category/create", """
                {"code":200,"message":"","data":{"id":43,"name":"新品"}}""");
        Activity manage = open(DetailedProductActivity.class);
        assertLaidOut(manage.findViewById(R.id.rv), 1);
        // The operate button opens a popup whose batch entry puts the list into batch mode, which
        // select-all needs in order to check both products.
        click(manage, R.id.tv_operate);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_batch));
        click(manage, R.id.cb_all);
        // With both products checked, the sort button starts the sort manager, which later assigns
        // them.
        click(manage, R.id.bt_sort);
        Intent intent = started(manage, DetailedSortManageActivity.class);
        Activity sorts = open(intent);
        RecyclerView list = sorts.findViewById(R.id.rv);
        assertLaidOut(list, 2);

        click(sorts, R.id.tv_add);
        // The sort name is typed straight into the input dialog's field.
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("新品");
        click(input.findViewById(R.id.tv_sure));
        // The create request body carries only the name.
        assertEquals("{\"name\":\"新品\"}", driver.await("/api/shop/product/category/create"));
        waitFor(() -> texts(list).contains("新品"));
        // The check box is reached through the row that holds the new sort's text.
        click(((View) withText(list, "新品").getParent()).findViewById(R.id.check_box));
        click(sorts, R.id.tv_operate);
        // The product ids come from select-all and the category id 43 from the create reply.
        driver.assertSent("shop/product/category/map/update/batch", "\"productIds\":[301,302]", "\"categoryIds\":[43]");
        waitFor(sorts::isFinishing);
        assertEquals("设置分组成功", Driver.toast());
    }

    @Test
    public void aNewProductIsPublishedWithItsCategoryAreaUnitAndPictures() throws Exception {
        productManagementReplies();
        // brand, part and color from the last product, which prefill a new one.
        driver.reply("product-last-info", """
                {"code":200,"message":"","data":{"brand":"恒丰","part":"100%棉","color":"本白"}}""");
        // A three-level tree, 1 > 11 > 111 or 112, plus an empty second top category; the picker
        // is walked by name down to 111.
        driver.reply("product-category-id-list", """
                {"code":200,"message":"","data":[
                 {"id":1,"parentId":0,"lv":0,"name":"纱线","categoryList":[
                  {"id":11,"parentId":1,"lv":1,"name":"棉纱","categoryList":[
                   {"id":111,"parentId":11,"lv":2,"name":"精梳棉纱"},{"id":112,"parentId":11,"lv":2,"name":"普梳棉纱"}]}]},
                 {"id":2,"parentId":0,"lv":0,"name":"面料","categoryList":[]}]}""");
        driver.reply("product-create", """
                {"code":200,"message":"","data":{"id":309}}""");
        // The area as the area picker saved it when the user last picked one.
        Driver.areaPickedBefore();
        Activity manage = open(DetailedProductActivity.class);
        click(manage, R.id.btn_create);
        Activity edit = next(manage, ProductEditActivity.class);
        // The area stored by areaPickedBefore prefills the address.
        assertEquals("浙江省 - 绍兴市 - 越城区", text(edit, R.id.tip_address));
        // The brand comes from the last-info reply, so the test polls until it has been applied.
        waitFor(() -> "恒丰".equals(text(edit, R.id.et_brand)));

        click(edit, R.id.tv_category);
        // Peeked, not taken, so next() can still open the picker; the same intent goes back
        // through receiveResult.
        Intent pick = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity picker = next(edit, ProductCategoryPickerActivity.class);
        RecyclerView categories = picker.findViewById(R.id.rv_list);
        // Each level's name only appears after the level above has been tapped, so each is waited
        // for before its row is clicked.
        for (String name : new String[] {"纱线", "棉纱", "精梳棉纱"}) {
            waitFor(() -> withText(categories, name) != null);
            click((View) withText(categories, name).getParent());
        }
        shadowOf(edit).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("纱线 - 棉纱 - 精梳棉纱", text(edit, R.id.tv_category));

        type(edit, R.id.et_name, "60支精梳棉纱");
        type(edit, R.id.et_price, "31.5");
        click(edit, R.id.view_unit);
        PopupWindow units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> withText(units.getContentView(), "吨") != null);
        // The unit row is clicked through the parent of its text view.
        click((View) withText(units.getContentView(), "吨").getParent());
        addPicture(edit, R.id.rv_top_picture);
        // Each picture list gets one picture, and each ends up with the first upload key,
        // product/new-1.jpg.
        addPicture(edit, R.id.rv_description_picture);
        click(edit, R.id.btn_submit);
        String body = driver.await("/api/product-create");
        assertTrue(body, body.contains("\"categoryId\":111"));
        assertTrue(body, body.contains("\"name\":\"60支精梳棉纱\""));
        assertTrue(body, body.contains("\"price\":31.5"));
        assertTrue(body, body.contains("\"unit\":\"吨\""));
        assertTrue(body, body.contains("\"areaId\":\"330602\""));
        assertTrue(body, body.contains("\"brand\":\"恒丰\""));
        assertTrue(body, body.contains("\"topPicturePaths\":[\"product/new-1.jpg\"]"));
        assertTrue(body, body.contains("\"descriptionPicturePaths\":[\"product/new-1.jpg\"]"));
        // A create body has no id field at all, unlike the update body.
        assertFalse(body, body.contains("\"id\""));
        waitFor(edit::isFinishing);
    }

    @Test
    public void editingTheBusinessScopeAndTags() throws Exception {
        // The profile has a business text and one business tag, and no roleTags field.
        driver.reply("user/profile/me/detail", """
                {"code":200,"message":"","data":{"name":"恒丰纺织","business":"涤纶长丝","businessTags":["涤纶"],
                 "certificateTags":[],"certificatePictures":[],"scenePictures":[]}}""");
        // Three selectable business tags; one of them is added in the tag editor below.
        driver.reply("dictionary-map", """
                {"code":200,"message":"","data":{"businessTags":[{"name":"涤纶"},{"name":"锦纶"},{"name":"棉纱"}],"bindBusinessTagNames":[]}}""");
        Activity edit = Driver.open(MultiEditInfoActivity.class);
        // The view may not exist yet on the first polls, hence the null check before reading its
        // text.
        waitFor(() -> edit.findViewById(R.id.tv_business) != null
                && "涤纶长丝".equals(text(edit, R.id.tv_business)));

        click(edit, R.id.tv_business);
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PersonalTextEditActivity.class.getName(), request.intent.getComponent().getClassName());
        // Type 1 opens the text editor for the business scope, prefilled with the current text.
        assertEquals(1, request.intent.getIntExtra("type", -1));
        Activity text = Driver.open(request.intent);
        assertEquals("涤纶长丝", text(text, R.id.et));
        // 61 characters are refused with a toast and the editor stays open; the limit is 60.
        type(text, R.id.et, "涤".repeat(61));
        click(text, R.id.tv_operate);
        assertEquals("主营业务不超过60个字符", toast());
        assertFalse(text.isFinishing());
        type(text, R.id.et, "涤纶长丝、锦纶");
        click(text, R.id.tv_operate);
        // A valid text finishes the editor, and feeding its result back makes the edit screen send
        // the business update.
        assertTrue(text.isFinishing());
        shadowOf(edit).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("{\"business\":\"涤纶长丝、锦纶\"}", driver.await("/api/user/profile/business/update"));
        assertEquals("涤纶长丝、锦纶", text(edit, R.id.tv_business));

        // the profile came without role tags: the role editor opens with none chosen
        click(edit, R.id.ll_role);
        request = shadowOf(edit).getNextStartedActivityForResult();
        // With no roleTags in the profile, the extra is an empty array rather than null.
        assertEquals(0, request.intent.getStringArrayExtra("tags").length);

        click(edit, R.id.ll_product);
        request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PersonalTagEditActivity.class.getName(), request.intent.getComponent().getClassName());
        // The product tag editor opens with the current business tags.
        assertEquals(Arrays.asList("涤纶"), Arrays.asList(request.intent.getStringArrayExtra("tags")));
        Activity tags = Driver.open(request.intent);
        RecyclerView list = tags.findViewById(R.id.rv);
        waitFor(() -> withText(list, "锦纶") != null);
        // card() reaches the tappable card around the tag's text.
        click(card(withText(list, "锦纶")));
        click(tags, R.id.tv_operate);
        shadowOf(edit).receiveResult(request.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The tags are sent with type 2, the existing tag first and then the added one.
        assertEquals("{\"type\":2,\"tags\":[\"涤纶\",\"锦纶\"]}", driver.await("/api/user/profile/tag/update/batch"));
    }

    @Test
    public void aVideoOver10MbitsIsCompressedThenUploadedAndSaved() throws Exception {
        driver.reply("user/profile/me/detail", """
                {"code":200,"message":"","data":{"name":"恒丰纺织","roleTags":[],"businessTags":[],
                 "certificateTags":[],"certificatePictures":[],"scenePictures":[]}}""");
        // There is a single key, so both the video and its poster get it.
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"message":"","data":[{"objectKey":"user/video-1.mp4"}]}""");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity edit = Driver.open(MultiEditInfoActivity.class);
        waitFor(() -> edit.findViewById(R.id.ll_video) != null);
        click(edit, R.id.ll_video);
        // Tapping ll_video starts a pick for a result, which is answered by hand below with a file
        // URI.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        File video = new File(edit.getFilesDir(), "picked.mp4");
        // A file of 256 KiB of zeros stands as the picked video.
        Files.write(video.toPath(), new byte[256 * 1024]);
        // A bitrate of 12000000, 12 Mbit/s, is above the 10 Mbit/s of the test name, so this video
        // goes through the compressor.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "12000000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        // The compressor writes its copy on its own thread; the upload takes the poster frame from that copy.
        File[] compressed = {};
        // Polls at most 500 times at 10 ms each, about five seconds, for a .mp4 in the external
        // cache dir at least as long as the source.
        for (int i = 0; i < 500 && (compressed.length == 0 || compressed[0].length() < video.length()); i++) {
            Thread.sleep(10);
            compressed = edit.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".mp4"));
        }
        // Here the copy ends up with the same length as the source.
        assertEquals(video.length(), compressed[0].length());
        // The frame can only be registered once the copy's path is known; the poster upload then
        // gets this 16×9 bitmap.
        ShadowMediaMetadataRetriever.addFrame(compressed[0].getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        driver.assertSent("user/profile/video/update", "\"type\":1", "\"path\":\"user/video-1.mp4\"",
                "\"posterPath\":\"user/video-1.mp4\"");

        // a second video, whose file tells no bitrate, goes up as it is, with its own poster
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"message":"","data":[{"objectKey":"user/video-2.mp4"}]}""");
        click(edit, R.id.ll_video);
        request = shadowOf(edit).getNextStartedActivityForResult();
        File second = new File(edit.getFilesDir(), "second.mp4");
        // A 1 KiB file with no bitrate metadata.
        Files.write(second.toPath(), new byte[1024]);
        // The frame is registered on the picked file's own path, since no copy is made for this
        // one.
        ShadowMediaMetadataRetriever.addFrame(second.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        // Waits until the second update request has gone out, counted among all requests to that
        // path.
        waitFor(() -> driver.paths().stream().filter("/api/user/profile/video/update"::equals).count() == 2);
        driver.assertSent("user/profile/video/update", "\"path\":\"user/video-2.mp4\"", "\"posterPath\":\"user/video-2.mp4\"");
    }

    @Test
    public void logoutUnregistersPushAndClearsTheSession() throws Exception {
        Activity settings = Driver.open(ConfigActivity.class);
        click(settings, R.id.view_logout);
        clickText(Driver.dialog().getWindow().getDecorView(), "确定");
        driver.await("/api/user/logout");
        // The push unregister request must precede the logout request.
        assertTrue(driver.paths().indexOf("/api/push-unregister") < driver.paths().indexOf("/api/user/logout"));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent login = started(settings, LoginPhoneActivity.class);
        // Only the two task flags are masked and compared, so other flags on the intent do not
        // matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // After logout no token is held.
        assertNull(BaseApplication.getInstance().getToken());
    }

    @Test
    public void settingsOpenTheAgreementAndCancellation() throws Exception {
        Activity settings = Driver.open(ConfigActivity.class);
        click(settings, R.id.view_agreement);
        Activity agreement = Driver.next(settings, UserAgreementActivity.class);
        // The agreement page loads its fixed local URL.
        assertEquals("http://127.0.0.1:28080/agreement-v20.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl());

        click(settings, R.id.view_cancellation);
        Activity cancellation = Driver.next(settings, CancellationActivity.class);
        // On the cancellation screen, the confirmed button sends the close request and then goes
        // back to the login screen.
        click(cancellation, R.id.view_logout);
        clickText(Driver.dialog().getWindow().getDecorView(), "确定");
        driver.await("/api/my-user-close-apply");
        waitFor(() -> shadowOf(cancellation).peekNextStartedActivity() != null);
        started(cancellation, LoginPhoneActivity.class);
        // As with logout, the token is cleared after cancellation.
        assertNull(BaseApplication.getInstance().getToken());
    }

    @Test
    public void feedbackSendsTheContent() throws Exception {
        Activity feedback = Driver.open(UserFeedbackActivity.class);
        // An empty submit is refused with a toast and sends nothing.
        click(feedback, R.id.btn_submit);
        assertEquals("请输入内容", toast());
        assertFalse(driver.sent("/api/app-feed-back-create"));

        type(feedback, R.id.edit_content, " 搜索结果希望能按距离排序 ");
        click(feedback, R.id.btn_submit);
        // The surrounding spaces are trimmed before sending, and a fixed title goes along with the
        // remark.
        driver.assertSent("app-feed-back-create", "\"title\":\"意见反馈\"", "\"remark\":\"搜索结果希望能按距离排序\"");
        // Gives the reply time to arrive before the success toast is read.
        idle(200);
        assertEquals("提交成功", toast());
    }
}

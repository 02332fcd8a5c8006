/*
 * Drives the one-to-one chat screen and the report screen it opens, with each server endpoint
 * answered by a canned JSON body registered on the Driver rule. setUp logs in and registers a
 * first page of three messages. Each chat test opens ChatActivity through openChat with the same
 * conversation extras, acts on its views, and checks both what the list shows and which request
 * bodies reached which endpoints. Replies for the poll endpoint are registered before the send or
 * poll that asks for them, so the screen receives that answer.
 */
package com.dl.sx.page.im;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.crop;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.pickPicture;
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
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-to-one chat (ChatActivity) and reporting its user (ReportActivity). */
@RunWith(RobolectricTestRunner.class)
public class ImTest {

    /**
     * The rule is an instance field, so JUnit gives every test its own Driver; reply, await, sent
     * and assertSent are called on it, while the static helpers act on whatever screen is passed
     * in.
     */
    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        // The logged-in state is set before any screen opens, because every test here opens one.
        Driver.loggedIn();
        // The first page is newest first (ids 3, 2, 1). The middle message carries the
        // extra.userId 10001, as the user's own sends do below. Tests that need another first page
        // register this endpoint again before opening the chat.
        driver.reply("im-private-message-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000},"data":[
                 {"id":3,"type":0,"userId":20002,"alias":"王经理","content":"有40支现货"},
                 {"id":2,"type":0,"userId":10001,"alias":"我","content":"要多少钱一吨"},
                 {"id":1,"type":0,"userId":20002,"alias":"王经理","content":"您好"}]}
                """);
    }

    /** As MessageFragment opens a conversation. */
    private static Activity openChat() throws Exception {
        // conversationId 501 is the value that the list and create request bodies are later
        // checked to carry; chatUserId 20002 becomes the report's masterId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("conversationId", 501L);
        intent.putExtra("title", "王经理");
        intent.putExtra("chatUserId", 20002L);
        return open(intent);
    }

    @Test
    public void messagesLaidOutAndSendPostsTypedText() throws Exception {
        Activity chat = openChat();
        View rv = chat.findViewById(R.id.rv);
        // The three rows come from setUp's page, and the list request must name conversation 501
        // from the intent.
        assertLaidOut(rv, 3);
        assertTrue(texts(rv).toString(), texts(rv).contains("要多少钱一吨"));
        assertTrue(driver.await("/api/im-private-message-list").contains("\"conversationId\":501"));

        // With the input still empty, the send tap makes no create request.
        click(chat, R.id.tv_send);
        assertFalse(driver.sent("/api/im-message-create"));

        // This is registered before the typed send because the send is followed by a poll of the
        // left list, and this answer brings in message 4 as the fourth row.
        driver.reply("im-message-left-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000},"data":[
                 {"id":4,"type":0,"userId":10001,"alias":"我","content":"发十吨"}]}
                """);
        type(chat, R.id.et_content, "发十吨");
        click(chat, R.id.tv_send);
        driver.assertSent("im-message-create", "\"conversationId\":501", "\"content\":\"发十吨\"");
        // The count of 4 is the three first-page rows plus message 4 from the poll.
        waitFor(() -> ((RecyclerView) rv).getAdapter().getItemCount() == 4);
        waitFor(() -> texts(rv).contains("发十吨"));

        // a poll that crossed the send's own one answers with its message too, and a newer one
        driver.reply("im-message-left-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000},"data":[
                 {"id":4,"type":0,"userId":10001,"alias":"我","content":"发十吨"},
                 {"id":5,"type":0,"userId":20002,"alias":"王经理","content":"好的"}]}
                """);
        ((ChatActivity) chat).getLatestMessageList();
        // The second poll returns ids 4 and 5. The count ends at 5, not 6, so message 4, which is
        // already shown, is not added again.
        waitFor(() -> texts(rv).contains("好的"));
        assertEquals(5, ((RecyclerView) rv).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyConversationsFirstPollAppliesTheMute() throws Exception {
        // An empty first page, followed by a poll whose extra carries imGlobalLockState 1 and a
        // lock message.
        driver.reply("im-private-message-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000},"data":[]}
                """);
        driver.reply("im-message-left-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000,"imGlobalLockState":1,
                  "imGlobalLockMessage":"禁言至明天"},"data":[{"id":4,"type":0,"userId":20002,"alias":"王经理","content":"在吗"}]}
                """);
        ChatActivity chat = (ChatActivity) openChat();
        // The poll is called directly instead of waiting out refreshTime.
        chat.getLatestMessageList();
        driver.await("/api/im-message-left-list");
        // The lock state disables the input and puts imGlobalLockMessage into it as its text.
        assertFalse(chat.findViewById(R.id.et_content).isEnabled());
        assertEquals("禁言至明天", text(chat, R.id.et_content));
    }

    @Test
    public void leavingBeforeTheFirstPageArrivesStartsNoPolling() throws Exception {
        // refreshTime is only 50 here against the 500 ms idle below, so a poll scheduled by this
        // reply would have had time to run; no left-list request proves none was started.
        driver.reply("im-private-message-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":50},"data":[
                 {"id":1,"type":0,"userId":20002,"alias":"王经理","content":"您好"}]}
                """);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("conversationId", 501L);
        // left at once: the reply comes after the screen is gone
        Robolectric.buildActivity(ChatActivity.class, intent).create().destroy();
        driver.await("/api/im-private-message-list");
        idle(500);
        assertFalse(driver.sent("/api/im-message-left-list"));
    }

    @Test
    public void morePanelSendsAPictureFromTheAlbum() throws Exception {
        // The upload-key endpoint answers with one object key, which the picture message must then
        // carry.
        driver.startData().reply("aliyun-oss-object-key-list", """
                {"code":200,"message":"","data":[{"objectKey":"im/2026/p1.jpg"}]}
                """);
        // Storage and camera permissions are granted before the album is opened, so the picker is
        // not stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity chat = openChat();
        click(chat, R.id.iv_expand);
        click(chat, R.id.ll_album);
        pickPicture(chat);
        crop(chat);
        // type 1 marks the picture message, while the text messages in the list replies use type
        // 0.
        driver.assertSent("im-message-create", "\"type\":1", "\"conversationId\":501", "im/2026/p1.jpg");
    }

    @Test
    public void reportNeedsReasonAndPictureThenSends() throws Exception {
        driver.startData().reply("aliyun-oss-object-key-list", """
                {"code":200,"message":"","data":[{"objectKey":"report/2026/a1.jpg"}]}
                """);
        Activity chat = openChat();
        // iv_operate2 in the chat opens ReportActivity for the chat partner.
        click(chat, R.id.iv_operate2);
        Activity report = next(chat, ReportActivity.class);

        // The checks run in a fixed order, the reason text first and then a picture; neither
        // refused tap sends the report.
        click(report, R.id.btn_submit);
        assertEquals("请填写举报内容", toast());
        type(report, R.id.edit_content, "发广告骗定金");
        click(report, R.id.btn_submit);
        assertEquals("请上传相关图片", toast());
        assertFalse(driver.sent("/api/app-report-create"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView pictures = report.findViewById(R.id.rv_picture);
        // The picture grid starts with one blank cell, and tapping its view_blank opens the
        // picker.
        click(pictures.getChildAt(0).findViewById(R.id.view_blank));
        pickPicture(report);
        crop(report);
        click(report, R.id.btn_submit);
        // masterId is the chatUserId extra 20002, and the only picture path is the key the
        // upload-key endpoint returned.
        driver.assertSent("app-report-create", "\"masterId\":20002", "\"remark\":\"发广告骗定金\"",
                "\"picturePaths\":[\"report/2026/a1.jpg\"]");
        waitFor(() -> "提交成功".equals(toast()));
    }
}

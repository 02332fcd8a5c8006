/*
 * Drives the messages screens under Robolectric. Each test stubs the API paths it needs through
 * the Driver rule, opens an activity, and asserts on laid-out rows, request bodies, started
 * activities and toasts. Driver.loggedIn runs before every test, so each screen starts signed in.
 * The first test goes from the home screen's badge into the messages tab, which tab() finds, and
 * follows its entries. The other tests open the notice, announcement, reply, leave-message and
 * service-article screens directly and check that each loads its page and reports it read.
 */
package com.dl.sx.page.message;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.card;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.waitFor;
import static com.dl.sx.Driver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.event.SwitchMessageEvent;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.navigation.NavigationActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The messages tab: the unread badge, conversations, notices, announcements, replies, leave messages, service articles. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void session() {
        Driver.loggedIn();
    }

    @Test
    public void messageTabCountsUnreadAndOpensConversations() throws Exception {
        // The badge must come to read 7, which is 1 + 2 + 4 of these three counts. The
        // per-conversation unread counts below (4 and 120) are not what the badge waits for.
        driver.reply("message-read-page-count", """
                {"code":200,"message":"","data":{"announcementReadCount":1,"noticeReadCount":2,"imReadCount":4}}""");
        // Two single chats and one service make up the three conversation rows. 120 unread
        // articles must show as 99+, and the chat with 0 unread is still listed.
        driver.reply("im/conversation/list/v2", """
                {"code":200,"message":"","data":[
                 {"type":1,"singleChat":{"id":71,"userId":10002,"userName":"恒丰纺织","unreadMessageCount":4}},
                 {"type":1,"singleChat":{"id":72,"userId":10003,"userName":"永盛化纤","unreadMessageCount":0}},
                 {"type":2,"service":{"id":5,"name":"纺织资讯","unreadArticleCount":120}}]}""");
        FragmentActivity home = Driver.open(NavigationActivity.class);
        TextView badge = home.findViewById(R.id.tv_message_count);
        // waitFor polls because the count arrives from a stubbed request after the activity is
        // already open.
        waitFor(() -> "7".equals(badge.getText().toString()));

        click(home, R.id.rb_message);
        View tab = tab(home);
        RecyclerView entries = tab.findViewById(R.id.rv);
        // The three entry cards pair each label with a count: 1 and 2 come from the read-count
        // reply, and 0 belongs to the contacts card.
        assertLaidOut(entries, 3);
        assertEquals(List.of("公告", "1", "通知", "2", "通讯录", "0"), texts(entries));
        RecyclerView conversations = tab.findViewById(R.id.rv_personal);
        assertLaidOut(conversations, 3);
        List<String> shown = texts(conversations);
        // The check uses containsAll rather than equality, so other text in the rows does not fail
        // it, and the shown list is printed when it does fail.
        assertTrue(shown.toString(), shown.containsAll(List.of("恒丰纺织", "4", "永盛化纤", "纺织资讯", "99+")));

        // Row 0 is the first single chat. Clicking it first posts that chat's userId, and only
        // then starts ChatActivity with conversation id 71, user 10002 and the listed name.
        click(conversations.getChildAt(0));
        assertEquals("{\"userId\":10002}", driver.await("/api/im-private-conversation-add"));
        // The chat activity starts only after the add request has been answered, which is why this
        // wait comes before started().
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chat = started(home, ChatActivity.class);
        assertEquals(71L, chat.getLongExtra("conversationId", 0));
        assertEquals(10002L, chat.getLongExtra("chatUserId", 0));
        assertEquals("恒丰纺织", chat.getStringExtra("title"));

        // Row 2 is the service entry, and its id 5 and name travel to ServiceArticleActivity as
        // extras.
        click(conversations.getChildAt(2));
        Intent service = started(home, ServiceArticleActivity.class);
        assertEquals(5L, service.getLongExtra("serviceId", 0));
        assertEquals("纺织资讯", service.getStringExtra("serviceName"));

        // The notice entry card is found through its label text rather than by position.
        click(card(withText(entries, "通知")));
        started(home, NoticeMessageActivity.class);
    }

    @Test
    public void noticesAndAnnouncementsLoadTheirPageAndMarkRead() throws Exception {
        driver.reply("notice-list", """
                {"code":200,"message":"","data":[{"title":"担保交易已付款","content":"订单 1 已付款","updateTime":1766000000000},
                 {"title":"认证通过","content":"实名认证已通过","updateTime":1766000000000,"extra":{"typeId":103}}]}""");
        driver.reply("announcement-list", """
                {"code":200,"message":"","data":[{"title":"春节放假","content":"2月1日起放假","createTime":1766000000000},
                 {"title":"新版上线","content":"新增色卡中心","createTime":1766000000000}]}""");
        Activity notices = Driver.open(NoticeMessageActivity.class);
        assertLaidOut(notices.findViewById(R.id.rv_notice), 2);
        assertTrue(texts(notices.findViewById(R.id.rv_notice)).containsAll(List.of("担保交易已付款", "实名认证已通过")));
        // The list asks for page index 0 with 20 rows per page.
        assertEquals("{\"pageIndex\":0,\"pageSize\":20}", driver.await("/api/notice-list"));
        // Only the read report's arrival is awaited; its body is not checked.
        driver.await("/api/notice-read");
        // a notice that leads to the message tab opens the home screen, which then shows that tab
        click(((RecyclerView) notices.findViewById(R.id.rv_notice)).getChildAt(1).findViewById(R.id.tv_detail));
        started(notices, NavigationActivity.class);
        // The event is sticky on the process-wide default bus, so it is removed here to keep it
        // from switching a home screen opened later.
        EventBus.getDefault().removeStickyEvent(SwitchMessageEvent.class);

        Activity announcements = Driver.open(AnnouncementMessageActivity.class);
        assertLaidOut(announcements.findViewById(R.id.rv), 2);
        assertTrue(texts(announcements.findViewById(R.id.rv)).containsAll(List.of("春节放假", "新版上线")));
        driver.await("/api/announcement-read");
    }

    @Test
    public void repliesAndLeaveMessagesLoadTheirPageAndMarkRead() throws Exception {
        driver.reply("comment-reply-my-list", """
                {"code":200,"message":"","data":[
                 {"id":1,"userId":10002,"userName":"李四","content":"可以优惠","createTime":1766000000000,"masterId":31,"moduleId":3},
                 {"id":2,"userId":10003,"userName":"王五","content":"明天发货","createTime":1766000000000,"masterId":31,"moduleId":3}]}""");
        driver.reply("comment-my-list", """
                {"code":200,"message":"","data":[
                 {"userName":"李四","content":"多少钱一吨","createTime":1766000000000,"masterId":31,"moduleId":3,"productName":"精梳棉纱"},
                 {"userName":"王五","content":"有现货吗","createTime":1766000000000,"masterId":31,"moduleId":3,"productName":"精梳棉纱"}]}""");
        Activity replies = Driver.open(ReplyListActivity.class);
        assertLaidOut(replies.findViewById(R.id.rv_reply), 2);
        assertTrue(texts(replies.findViewById(R.id.rv_reply)).toString(),
                texts(replies.findViewById(R.id.rv_reply)).containsAll(List.of("李四", "可以优惠", "明天发货")));
        driver.await("/api/comment-reply-read");

        Activity leave = Driver.open(LeaveMessageActivity.class);
        assertLaidOut(leave.findViewById(R.id.rv), 2);
        assertTrue(texts(leave.findViewById(R.id.rv)).toString(),
                texts(leave.findViewById(R.id.rv)).containsAll(List.of("多少钱一吨", "有现货吗")));
        driver.await("/api/comment-read");
    }

    @Test
    public void serviceArticleOpensItsDetail() throws Exception {
        driver.reply("im/article/list", """
                {"code":200,"message":"","data":[{"id":81,"style":1,"title":"棉价周报","createTime":1766000000000},
                 {"id":82,"style":1,"title":"化纤行情","createTime":1766000000000}]}""");
        driver.reply("im/article/detail", "{\"code\":200,\"message\":\"\",\"data\":{\"url\":\"\"}}");
        // 会话列表打开服务号的方式
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceArticleActivity.class);
        // These are the same two extras that the conversation-list test checks on the intent it
        // starts.
        intent.putExtra("serviceId", 5L);
        intent.putExtra("serviceName", "纺织资讯");
        Activity service = Driver.open(intent);
        // The screen's title is taken from the serviceName extra.
        assertEquals("纺织资讯", service.getTitle().toString());
        RecyclerView articles = service.findViewById(R.id.rv_article);
        assertLaidOut(articles, 2);
        // contains is used because the list body carries more fields than the service id.
        assertTrue(driver.await("/api/im/article/list").contains("\"serviceId\":5"));

        // Child 1 is the second article, id 82, and that id must be the one passed on.
        click(articles.getChildAt(1));
        Intent detail = started(service, ArticleDetailActivity.class);
        assertEquals(82L, detail.getLongExtra("articleId", 0));
        // The started intent is opened as it is, so the detail screen receives articleId 82 and
        // requests exactly that article.
        Driver.open(detail);
        assertEquals("{\"id\":82}", driver.await("/api/im/article/detail"));
        // The stubbed detail reply has an empty url, and the screen answers with an error toast
        // instead of showing a page.
        waitFor(() -> "链接地址错误".equals(toast()));
    }

    /** The messages tab's view. */
    private static View tab(FragmentActivity home) {
        // Searches the home screen's fragments for the MessageFragment and returns its view. If
        // the tab is absent, an AssertionError fails the test here rather than a null view failing
        // it later.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no messages tab");
    }
}

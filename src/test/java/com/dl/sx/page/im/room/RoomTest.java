/*
 * Exercises the hot-group list and a group chat room against canned endpoint replies. The first
 * test goes from a room tap inside the nested group lists to the join request, then to the
 * ChatRoomActivity intent that is started only after the join returns. The second test opens a
 * room directly, sends and polls messages the same way the one-to-one chat does, and opens a
 * purchase card's pictures in the picture browser.
 */
package com.dl.sx.page.im.room;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.R;
import com.dl.sx.vo.PictureVo;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hot groups (HotGroupActivity) and a chat room (ChatRoomActivity). */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
    }

    @Test
    public void hotGroupsJoinOpensRoom() throws Exception {
        // Each group nests its rooms in respList, so the outer list gets one row per group and
        // every row holds its own inner list of rooms.
        driver.reply("im-conversation-all-list-2", """
                {"code":200,"message":"","data":[
                 {"groupName":"纱线交流","respList":[
                  {"id":7001,"name":"棉纱群","intro":"棉纱行情","userCount":12},
                  {"id":7002,"name":"化纤群","intro":"涤纶行情","userCount":30}]},
                 {"groupName":"面料交流","respList":[
                  {"id":7003,"name":"针织群","intro":"针织面料","userCount":8}]}]}
                """);
        // As the home tab's chat-room entry opens it.
        Activity hot = open(HotGroupActivity.class);
        RecyclerView groups = hot.findViewById(R.id.rv_room);
        assertLaidOut(groups, 2);
        // The inner list reuses the id rv_room, so it is looked up inside the first group's row
        // and not on the screen.
        RecyclerView rooms = groups.getChildAt(0).findViewById(R.id.rv_room);
        assertLaidOut(rooms, 2);
        // A room row joins the name with userCount; for example, 针织群 with 8 gives 针织群(8人正在热聊),
        // which appears in the second group's row.
        assertTrue(texts(groups).toString(), texts(groups).contains("针织群(8人正在热聊)"));

        click(rooms.getChildAt(1));
        // Tapping the second room of the first group sends a join request with its id 7002 first.
        // The room screen is started only after that, hence the wait on the next line.
        assertEquals("{\"conversationId\":7002}", driver.await("/api/im-conversation-group-add"));
        waitFor(() -> shadowOf(hot).peekNextStartedActivity() != null);
        Intent intent = started(hot, ChatRoomActivity.class);
        assertEquals(7002L, intent.getLongExtra("conversationId", 0));
        // The title passed on uses a shorter form of the count, so 化纤群 with 30 gives 化纤群(30人).
        assertEquals("化纤群(30人)", intent.getStringExtra("title"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void roomMessagesSendAndPurchaseCard() throws Exception {
        // extra.imPurchaseList feeds the purchase-card panel, while data holds three messages,
        // newest first.
        driver.reply("im-message-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000,
                  "imPurchaseList":[{"id":91,"content":"求购40支棉纱","address":"柯桥","phone":"13900000000",
                   "picturePaths":["http://127.0.0.1:28080/p/a.jpg","http://127.0.0.1:28080/p/b.jpg"]}]},
                 "data":[
                 {"id":13,"type":0,"userId":20002,"alias":"王经理","content":"今天棉价涨了"},
                 {"id":12,"type":0,"userId":20003,"alias":"李总","content":"涨了多少"},
                 {"id":11,"type":0,"userId":20002,"alias":"王经理","content":"早上好"}]}
                """);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class);
        intent.putExtra("title", "化纤群(30人)");
        intent.putExtra("conversationId", 7002L);
        Activity room = open(intent);
        View rv = room.findViewById(R.id.rv);
        assertLaidOut(rv, 3);
        assertTrue(texts(rv).toString(), texts(rv).contains("涨了多少"));

        // With the input empty, the send tap makes no create request.
        click(room, R.id.tv_send);
        assertFalse(driver.sent("/api/im-message-create"));
        // This is registered before the typed send; the send's follow-up poll returns message 14
        // as the fourth row.
        driver.reply("im-message-left-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000},"data":[
                 {"id":14,"type":0,"userId":10001,"alias":"我","content":"涨了两百"}]}
                """);
        type(room, R.id.et_content, "涨了两百");
        click(room, R.id.tv_send);
        driver.assertSent("im-message-create", "\"conversationId\":7002", "\"content\":\"涨了两百\"");
        waitFor(() -> texts(rv).contains("涨了两百"));
        // a poll that crossed the send's own one answers with its message too, and a newer one
        driver.reply("im-message-left-list", """
                {"code":200,"message":"","extra":{"userId":10001,"refreshTime":600000},"data":[
                 {"id":14,"type":0,"userId":10001,"alias":"我","content":"涨了两百"},
                 {"id":15,"type":0,"userId":20003,"alias":"李总","content":"跟了"}]}
                """);
        ((ChatRoomActivity) room).getLatestMessageList();
        waitFor(() -> texts(rv).contains("跟了"));
        // Three first-page rows plus 14 from the send's poll plus 15 from this poll give 5, so 14
        // was not added twice.
        assertEquals(5, ((RecyclerView) rv).getAdapter().getItemCount());

        // tv_expand shows the purchase list with one card, built from imPurchaseList.
        click(room, R.id.tv_expand);
        RecyclerView purchases = room.findViewById(R.id.rv_purchase);
        assertLaidOut(purchases, 1);
        click(purchases.getChildAt(0).findViewById(R.id.iv_cover));
        // The cover tap passes both picture paths as PictureVo entries, in their order, with index
        // 0, so browsing starts at the first picture.
        Intent browse = started(room, PictureBrowseActivity.class);
        List<PictureVo> pictures = (List<PictureVo>) browse.getSerializableExtra("data");
        assertEquals(2, pictures.size());
        assertEquals("http://127.0.0.1:28080/p/b.jpg", pictures.get(1).getRemoteUrl());
        assertEquals(0, browse.getIntExtra("index", -1));
    }
}

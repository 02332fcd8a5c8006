/*
 * Walks the report screens under Robolectric with canned replies. Creating goes from the list
 * through the agreement to the editor, which opens an object search for a result whose choice
 * flows back into the create request. A rejected report is reopened and edited, and list rows lead
 * to a detail with its events. forResult and returnResult form a pair: the first only peeks at the
 * editor's pending for-result request and opens it. The second consumes that same request once the
 * search screen finishes and delivers its result to the editor.
 */
package com.dl.sx.page.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Reports (page/report): create through the agreement, editor and object search; edit; list and detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Rule
    public Driver driver = new Driver();

    /**
     * Row 31 has reviewState 0 and is expected as 待审核. Row 32 has reviewState 1 and completeState
     * 1 and is expected as 已完成.
     */
    private static final String LIST = """
            {"code":200,"message":"","data":[
             {"id":31,"userName":"张三","createTime":1700000000000,"reviewState":0,"completeState":0,
              "targetName":"甲纺织","amount":120.5,"content":"货不对板"},
             {"id":32,"userName":"李四","createTime":1700000000000,"reviewState":1,"completeState":1,
              "targetName":"乙纱线","amount":30,"content":"拖欠货款"}]}
            """;

    @Before
    public void setUp() {
        Driver.loggedIn();
    }

    @Test
    public void createThroughAgreementEditorAndObjectSearch() throws Exception {
        driver.reply("report/list", LIST);
        driver.reply("report/target/list/hot", """
                {"code":200,"message":"","data":[{"id":7,"name":"丙布业"},{"id":8,"name":"丁化纤"}]}
                """);
        driver.reply("report/create", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":99}}");
        ReportListActivity list = Driver.open(ReportListActivity.class);
        Driver.click(list, R.id.bt_submit);
        ReportAgreementActivity agreement = Driver.next(list, ReportAgreementActivity.class);
        Driver.click(agreement, R.id.bt_agree);
        ReportEditActivity edit = Driver.next(agreement, ReportEditActivity.class);

        Driver.click(edit, R.id.ll_object);
        // The object row starts the search screen for a result, which is opened from that pending
        // request.
        ReportSearchActivity search = forResult(edit, ReportSearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        Driver.assertLaidOut(hot, 2);
        // Picking hot item 1, id 8, finishes the search screen. Its result is then handed back, so
        // the create request carries targetId 8 and its name.
        Driver.click(hot.getChildAt(1));
        returnResult(edit, search);

        Driver.type(edit, R.id.et_content, "发货后失联");
        Driver.type(edit, R.id.et_amount, "88.5");
        Driver.click(edit, R.id.bt_submit);
        // The typed amount 88.5 must be sent as a number. After creation the editor shows a dialog
        // saying the report awaits review.
        driver.assertSent("report/create", "\"targetId\":8", "\"targetName\":\"丁化纤\"", "\"content\":\"发货后失联\"",
                "\"amount\":88.5");
        Driver.waitFor(() -> Driver.dialog() != null && Driver.dialog().isShowing());
        assertTrue(Driver.texts(Driver.dialog().getWindow().getDecorView()).contains("已提交，待审核"));
    }

    @Test
    public void editRejectedReportNeedsContent() throws Exception {
        driver.reply("report/detail/manage", """
                {"code":200,"message":"","data":{"id":41,"userName":"张三","createTime":1700000000000,
                 "reviewState":-1,"completeState":0,"targetName":"甲纺织","amount":10,"content":"旧内容",
                 "events":[]}}
                """);
        driver.reply("report/detail/form", """
                {"code":200,"message":"","data":{"targetId":7,"targetName":"甲纺织","content":"旧内容",
                 "pictureUrls":[],"amount":10,"anonymous":1}}
                """);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReportManageDetailActivity.class);
        intent.putExtra("reportId", 41L);
        ReportManageDetailActivity detail = Driver.open(intent);
        // reviewState -1 is expected as 审核未通过; the edit entry is used only after that state shows.
        Driver.waitFor(() -> "审核未通过".equals(Driver.text(detail, R.id.tv_state)));
        Driver.click(detail, R.id.ll_edit);
        ReportEditActivity edit = Driver.next(detail, ReportEditActivity.class);
        // The editor fills itself from report/detail/form, so the old content arrives
        // asynchronously.
        Driver.waitFor(() -> "旧内容".equals(Driver.text(edit, R.id.et_content)));

        // Cleared content is refused with a toast and no update is sent. Once refilled, the update
        // keeps the loaded id, targetId and anonymous flag.
        Driver.type(edit, R.id.et_content, "");
        Driver.click(edit, R.id.bt_submit);
        assertEquals("请填写举报详情", Driver.toast());
        assertFalse(driver.sent("/api/report/update"));

        Driver.type(edit, R.id.et_content, "新内容");
        Driver.click(edit, R.id.bt_submit);
        driver.assertSent("report/update", "\"id\":41", "\"targetId\":7", "\"content\":\"新内容\"", "\"anonymous\":1");
        Driver.waitFor(() -> "提交成功".equals(Driver.toast()));
    }

    @Test
    public void listAndDetail() throws Exception {
        driver.reply("report/list", LIST);
        driver.reply("report/detail", """
                {"code":200,"message":"","data":{"userName":"李四","createTime":1700000000000,
                 "reviewState":1,"completeState":1,"targetName":"乙纱线","amount":30,"content":"拖欠货款",
                 "events":[{"userName":"客服","typeName":"受理","createTime":1700000000000,"content":"已受理"},
                           {"userName":"客服","typeName":"完结","createTime":1700000000000,"content":"已追回"}]}}
                """);
        ReportListActivity list = Driver.open(ReportListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        Driver.assertLaidOut(rv, 2);
        assertTrue(Driver.texts(rv.getChildAt(0)).contains("待审核"));
        assertTrue(Driver.texts(rv.getChildAt(1)).contains("已完成"));
        Driver.click(rv.getChildAt(1));
        Intent intent = Driver.started(list, ReportDetailActivity.class);
        assertEquals(32L, intent.getLongExtra("reportId", 0));

        ReportDetailActivity detail = Driver.open(intent);
        // The detail posts the clicked row's id, 32, to report/detail.
        assertTrue(driver.await("/api/report/detail").contains("\"id\":32"));
        RecyclerView events = detail.findViewById(R.id.rv);
        // Only one event row is laid out here, though the adapter holds both events.
        Driver.assertLaidOut(events, 1);
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals("乙纱线", Driver.text(detail, R.id.tv_target_name));
        assertEquals("已完成", Driver.text(detail, R.id.tv_state));
    }

    /** Opens the activity that the given one started for a result. */
    private static <T extends Activity> T forResult(Activity from, Class<T> cls) throws Exception {
        // Peeks without consuming, so returnResult can later take the same request.
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(cls.getName(), request.intent.getComponent().getClassName());
        return Driver.open(request.intent);
    }

    /** Hands the finished screen's result back to the screen that asked for it. */
    private static void returnResult(Activity to, Activity finished) throws Exception {
        assertTrue(finished.isFinishing());
        // Takes the request, so a second call would not see it again.
        ShadowActivity.IntentForResult request = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Idles so the editor's result handling runs before the test continues.
        Driver.idle(100);
    }
}

package com.dl.sx.page.user;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static com.dl.sx.Driver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.page.login.LoginPhoneActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** What the me tab opens: editing the business scope and tags, settings (logout, agreements, cancellation), feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void session() {
        Driver.loggedIn();
    }

    @Test
    public void editingTheBusinessScopeAndTags() throws Exception {
        driver.reply("user/profile/me/detail", """
                {"code":200,"message":"","data":{"name":"恒丰纺织","business":"涤纶长丝","roleTags":[],"businessTags":["涤纶"],
                 "certificateTags":[],"certificatePictures":[],"scenePictures":[]}}""");
        driver.reply("dictionary-map", """
                {"code":200,"message":"","data":{"businessTags":[{"name":"涤纶"},{"name":"锦纶"},{"name":"棉纱"}],"bindBusinessTagNames":[]}}""");
        Activity edit = Driver.open(MultiEditInfoActivity.class);
        waitFor(() -> edit.findViewById(R.id.tv_business) != null
                && "涤纶长丝".equals(((TextView) edit.findViewById(R.id.tv_business)).getText().toString()));

        click(edit, R.id.tv_business);
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PersonalTextEditActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.intent.getIntExtra("type", -1));
        Activity text = Driver.open(request.intent);
        assertEquals("涤纶长丝", ((TextView) text.findViewById(R.id.et)).getText().toString());
        type(text, R.id.et, "涤".repeat(61));
        click(text, R.id.tv_operate);
        assertEquals("主营业务不超过60个字符", toast());
        assertFalse(text.isFinishing());
        type(text, R.id.et, "涤纶长丝、锦纶");
        click(text, R.id.tv_operate);
        assertTrue(text.isFinishing());
        shadowOf(edit).receiveResult(request.intent, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals("{\"business\":\"涤纶长丝、锦纶\"}", driver.await("/api/user/profile/business/update"));
        assertEquals("涤纶长丝、锦纶", ((TextView) edit.findViewById(R.id.tv_business)).getText().toString());

        click(edit, R.id.ll_product);
        request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PersonalTagEditActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(Arrays.asList("涤纶"), Arrays.asList(request.intent.getStringArrayExtra("tags")));
        Activity tags = Driver.open(request.intent);
        RecyclerView list = tags.findViewById(R.id.rv);
        waitFor(() -> withText(list, "锦纶") != null);
        click(card(withText(list, "锦纶")));
        click(tags, R.id.tv_operate);
        shadowOf(edit).receiveResult(request.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("{\"type\":2,\"tags\":[\"涤纶\",\"锦纶\"]}", driver.await("/api/user/profile/tag/update/batch"));
    }

    @Test
    public void logoutUnregistersPushAndClearsTheSession() throws Exception {
        Activity settings = Driver.open(ConfigActivity.class);
        click(settings, R.id.view_logout);
        clickText(Driver.dialog().getWindow().getDecorView(), "确定");
        driver.await("/api/user/logout");
        assertTrue(driver.paths().indexOf("/api/push-unregister") < driver.paths().indexOf("/api/user/logout"));
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent login = started(settings, LoginPhoneActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNull(BaseApplication.getInstance().getToken());
    }

    @Test
    public void settingsOpenTheAgreementAndCancellation() throws Exception {
        Activity settings = Driver.open(ConfigActivity.class);
        click(settings, R.id.view_agreement);
        Activity agreement = Driver.next(settings, UserAgreementActivity.class);
        assertEquals("http://127.0.0.1:28080/agreement-v20.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv)).getLastLoadedUrl());

        click(settings, R.id.view_cancellation);
        Activity cancellation = Driver.next(settings, CancellationActivity.class);
        click(cancellation, R.id.view_logout);
        clickText(Driver.dialog().getWindow().getDecorView(), "确定");
        driver.await("/api/my-user-close-apply");
        waitFor(() -> shadowOf(cancellation).peekNextStartedActivity() != null);
        started(cancellation, LoginPhoneActivity.class);
        assertNull(BaseApplication.getInstance().getToken());
    }

    @Test
    public void feedbackSendsTheContent() throws Exception {
        Activity feedback = Driver.open(UserFeedbackActivity.class);
        click(feedback, R.id.btn_submit);
        assertEquals("请输入内容", toast());
        assertFalse(driver.sent("/api/app-feed-back-create"));

        type(feedback, R.id.edit_content, " 搜索结果希望能按距离排序 ");
        click(feedback, R.id.btn_submit);
        String body = driver.await("/api/app-feed-back-create");
        assertTrue(body, body.contains("\"title\":\"意见反馈\""));
        assertTrue(body, body.contains("\"remark\":\"搜索结果希望能按距离排序\""));
        idle(200);
        assertEquals("提交成功", toast());
    }

    /** The list item that holds the view. */
    private static android.view.View card(android.view.View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }
}

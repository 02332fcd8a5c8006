/*
 * Drives the business circle screens against canned answers: the tab's post list and a post's
 * detail, releasing a post with one picture, editing and deleting one's own posts, and leaving a
 * comment. POST is a JSON template for one post, so several answers share the same user, area and
 * visit count. When one screen starts another, the test first checks the started intent's extras,
 * then opens that intent itself.
 */
package com.dl.sx.page.dynamic;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.crop;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.started;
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
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.comment.CommentActivity;
import com.dl.sx.page.navigation.NavigationActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The business circle tab: posts, post detail, releasing and managing own posts, comments. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {

    /**
     * The format arguments are the id, the type and the content, in that order. The content is
     * pasted in as is, so it must not hold a quote or a backslash.
     */
    private static final String POST = """
            {"id":%d,"type":%d,"content":"%s","pictureUrls":[],"visitCount":5,"createTimeStr":"12-18",
             "area":{"provinceShortName":"浙江","cityShortName":"绍兴"},"user":{"name":"张三"}}""";

    @Rule
    public Driver driver = new Driver();

    @Before
    public void session() {
        Driver.loggedIn();
    }

    @Test
    public void postsListShowsPostsAndOpensTheDetail() throws Exception {
        // The wrapper list nests each post under "moment". The three posts have types 1, 2 and 3.
        driver.reply("moment/list/wrapper", "{\"code\":200,\"message\":\"\",\"data\":["
                + "{\"moment\":" + String.format(POST, 51, 1, "求购40支棉纱") + "},"
                + "{\"moment\":" + String.format(POST, 52, 2, "供应涤纶丝") + "},"
                + "{\"moment\":" + String.format(POST, 53, 3, "库存坯布") + "}]}");
        driver.reply("moment/detail", "{\"code\":200,\"message\":\"\",\"data\":" + String.format(POST, 52, 2, "供应涤纶丝") + "}");
        FragmentActivity home = Driver.open(NavigationActivity.class);
        click(home, R.id.rb_business);
        // The tab click must come first, because firstPostList reads fragments the tab builds.
        RecyclerView posts = firstPostList(home);
        assertLaidOut(posts, 3);
        // The area shows as province and city short names joined by " - ", and the visit count as
        // "浏览 5".
        assertTrue(texts(posts).toString(), texts(posts).containsAll(List.of("张三", "浙江 - 绍兴", "浏览 5")));
        assertTrue(texts(posts).toString().contains("库存坯布"));

        // Row 1 is post 52, of type 2, and the started intent carries both values.
        click(posts.getChildAt(1));
        Intent intent = started(home, DynamicDetailActivity.class);
        assertEquals(52L, intent.getLongExtra("dynamicId", 0));
        assertEquals(2, intent.getIntExtra("type", 0));
        Activity detail = Driver.open(intent);
        // getTitle returns a CharSequence, hence contentEquals. A type 2 post is titled "供应详情",
        // and the detail shows 6 visits, one more than the answer's 5.
        waitFor(() -> "供应详情".contentEquals(detail.getTitle()));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "浙江 - 绍兴", "12-18", "浏览 6")));
        assertTrue(driver.await("/api/moment/detail").contains("\"id\":52"));
    }

    @Test
    public void releasingAPostSendsTheTypedText() throws Exception {
        driver.startData();
        driver.reply("aliyun-oss-object-key-list", "{\"code\":200,\"message\":\"\",\"data\":[{\"objectKey\":\"moment/m1.jpg\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity release = Driver.open(DynamicReleaseActivity.class);
        click(release, R.id.rb_supply);
        click(release, R.id.bt_submit);
        // The empty-content check comes before any upload, so no picture is needed for this toast.
        assertEquals("请填写发布内容", toast());

        type(release, R.id.et_content, "现货供应涤纶低弹丝");
        RecyclerView pictures = release.findViewById(R.id.rv_picture);
        // Taps the blank cell of the picture grid, then picks and crops an image. The upload is
        // given the key from the aliyun answer.
        click(pictures.getChildAt(0).findViewById(R.id.view_blank));
        Driver.pickPicture(release);
        crop(release);
        click(release, R.id.bt_submit);
        // rb_supply makes the type 2, and the uploaded object key is sent as the picture URL.
        driver.assertSent("moment/create", "\"content\":\"现货供应涤纶低弹丝\"", "\"type\":2", "\"pictureUrls\":[\"moment/m1.jpg\"]");
        waitFor(release::isFinishing);
        assertEquals("发布成功", toast());
    }

    @Test
    public void managingOwnPostsUpdatesAndDeletes() throws Exception {
        // The manage list is not wrapped: posts 61 and 62 appear as plain objects.
        driver.reply("moment/list/manage", "{\"code\":200,\"message\":\"\",\"data\":["
                + String.format(POST, 61, 1, "求购棉纱") + "," + String.format(POST, 62, 2, "供应坯布") + "]}");
        // The area's districtId 330603 comes back in the update as the string "330603".
        driver.reply("moment/detail/manage", """
                {"code":200,"message":"","data":{"type":2,"content":"供应坯布","pictureUrls":["http://goods-cdn.example/moment/a.jpg"],
                 "area":{"districtId":330603,"provinceShortName":"浙江","cityShortName":"绍兴","districtShortName":"柯桥"}}}""");
        Activity manage = Driver.open(DynamicManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv);
        assertLaidOut(list, 2);

        click(list.getChildAt(1).findViewById(R.id.tv_edit));
        Intent intent = started(manage, DynamicReleaseActivity.class);
        assertEquals(62L, intent.getLongExtra("dynamicId", 0));
        Activity edit = Driver.open(intent);
        // Waits until the loaded content fills the box, so the typed text is not replaced when the
        // detail arrives.
        waitFor(() -> "供应坯布".equals(((EditText) edit.findViewById(R.id.et_content)).getText().toString()));
        type(edit, R.id.et_content, "供应坯布，现货");
        click(edit, R.id.bt_submit);
        driver.assertSent("moment/update", "\"id\":62", "\"content\":\"供应坯布，现货\"", "\"districtId\":\"330603\"");

        // Row 0 is post 61. Confirming with "确定" sends its id, and only post 62 remains.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        clickText(Driver.dialog().getWindow().getDecorView(), "确定");
        assertEquals("{\"id\":61}", driver.await("/api/moment/delete"));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(list).toString().contains("供应坯布"));
    }

    @Test
    public void commentSendsTheTypedContent() throws Exception {
        // Comment 1 comes from user 10001 and comment 2 from user 8. Only the first keeps its
        // content in the list.
        driver.reply("comment-list", """
                {"code":200,"message":"","data":[
                 {"id":1,"userId":10001,"userName":"李四","content":"多少钱一吨","createTime":1766000000000},
                 {"id":2,"userId":8,"userName":"王五","content":"有现货吗","createTime":1766000000000}]}""");
        // 产品详情打开留言的方式
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
        intent.putExtra("publisherId", 10002L);
        intent.putExtra("masterId", 31L);
        intent.putExtra("moduleId", 3);
        Activity comments = Driver.open(intent);
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        assertLaidOut(list, 2);
        // 别人的留言只有发布者看得到内容
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("李四", "多少钱一吨", "王五已对本条信息留言")));
        assertFalse(shown.toString(), shown.contains("有现货吗"));

        click(comments, R.id.view_edit_comment);
        Dialog dialog = Driver.dialog();
        // An empty comment gives a toast and sends nothing.
        click(dialog.findViewById(R.id.tv_send));
        assertEquals("请输入内容", toast());
        assertFalse(driver.sent("/api/comment-create"));

        ((EditText) dialog.findViewById(R.id.et_content)).setText("  有，欢迎来厂看货 ");
        click(dialog.findViewById(R.id.tv_send));
        // masterId is sent as "id", and the content is trimmed of its surrounding spaces.
        driver.assertSent("comment-create", "\"id\":31", "\"moduleId\":3", "\"content\":\"有，欢迎来厂看货\"");
        // Lets the answer arrive before reading the success toast.
        idle(200);
        assertEquals("留言成功", toast());
    }

    /** The list of the business circle's first tab (all posts). */
    private static RecyclerView firstPostList(FragmentActivity home) {
        // Looks in the activity's fragments for DynamicHomeFragment, then in its child fragments
        // for the one whose "type" argument is 0. Those fragments exist only after the business
        // tab is shown.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DynamicHomeFragment) {
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (child.getArguments().getInt("type") == 0) {
                        return child.getView().findViewById(R.id.rv);
                    }
                }
            }
        }
        // Fails the test with a message when no such list is attached.
        throw new AssertionError("no business circle list");
    }
}

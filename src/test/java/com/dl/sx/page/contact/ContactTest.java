/*
 * Drives the contact screens under Robolectric against canned server answers: the lettered contact
 * list and the info screen, remark editing, search with a long-press remark, creating and
 * assigning groups, renaming a group, and starting a chat. setUp logs in and sets the list, detail
 * and group answers the tests share. A test that needs another answer calls reply again for that
 * path before the screen asks for it. Each test acts through the Driver helpers, then checks the
 * JSON body the screen sent and what it shows afterwards. A screen started for a result reports
 * back through answer, which runs only after the callee has set its result.
 */
package com.dl.sx.page.contact;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.im.ChatActivity;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Contacts (ContactActivity, search, info, remark) and their groups. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        // Runs before any screen is opened, because every test opens its first screen after setUp.
        Driver.loggedIn();
        // Only contact 2 has a remark, so the list shows "Alice" under A in place of 陈总, while 陈师傅
        // and 王经理 fall under C and W by their own names.
        driver.reply("contact/list", """
                {"code":200,"message":"","data":[
                 {"id":1,"userId":201,"name":"王经理"},
                 {"id":2,"userId":202,"name":"陈总","remarkName":"Alice"},
                 {"id":3,"userId":203,"name":"陈师傅"}]}
                """);
        // Detail of contact 2 with one group, 31 "客户". The info screen shows the remark as the
        // name, the real name after "公司：", and the group names in tv_sort.
        driver.reply("contact/detail", """
                {"code":200,"message":"","data":{"id":2,"userId":202,"name":"陈总","remarkName":"Alice",
                 "business":"棉纱","groups":[{"id":31,"userId":10001,"name":"客户","contacts":[]}]}}
                """);
        // Group 31 holds contact 2 (count 1) and group 32 "供应商" is empty. The sort fragment and
        // the sort edit screen both lay out these two rows, and "供应商" is the name the create
        // dialog refuses as taken.
        driver.reply("contact-group/list", """
                {"code":200,"message":"","data":[
                 {"id":31,"userId":10001,"name":"客户","contactCount":1,"contacts":[{"id":2,"userId":202,"name":"陈总"}]},
                 {"id":32,"userId":10001,"name":"供应商","contactCount":0,"contacts":[]}]}
                """);
    }

    /** Hands the answer of the screen that the caller started for a result back to the caller. */
    private static void answer(Activity caller, Activity callee) throws Exception {
        // Takes the intent the caller started for a result and delivers the callee's result code
        // and data to it. The callee must already have set its result, for example after its save
        // click. idle(100) then lets the caller handle it.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle(100);
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass. An EditText such as R.id.et
     * also works.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each of the three rows carries its letter header with the name, so the six non-empty texts
     * interleave letters and names. Empty header texts are filtered out, and row 0 is Alice
     * (contact 2).
     */
    @Test
    public void listByLetterOpensInfoAndRemarkIsSent() throws Exception {
        // As the me tab opens the contacts.
        Activity contacts = open(ContactActivity.class);
        RecyclerView rv = contacts.findViewById(R.id.rv);
        assertLaidOut(rv, 3);
        assertEquals(Arrays.asList("A", "Alice", "C", "陈师傅", "W", "王经理"),
                texts(rv).stream().filter(t -> !t.isEmpty()).collect(Collectors.toList()));

        click(rv.getChildAt(0).findViewById(R.id.cl_content));
        Activity info = next(contacts, ContactInfoActivity.class);
        // The detail request carries the clicked row's id and userId.
        assertEquals("{\"id\":2,\"userId\":202}", driver.await("/api/contact/detail"));
        // The detail arrives asynchronously, so the test waits for the remark to appear before
        // checking the other fields.
        waitFor(() -> "Alice".equals(shown(info, R.id.tv_name)));
        assertEquals("公司：陈总", shown(info, R.id.tv_true_name));
        assertEquals("客户", shown(info, R.id.tv_sort));

        click(info, R.id.ll_remark);
        Activity edit = next(info, ContactRemarkEditActivity.class);
        // The edit box starts with the current remark.
        assertEquals("Alice", shown(edit, R.id.et));
        type(edit, R.id.et, "陈老板");
        click(edit, R.id.tv_operate);
        // The click on tv_operate sets the edit screen's result, and answer hands it to the info
        // screen. The info screen then sends the update with the new remark and the contact id,
        // and shows the new name.
        answer(info, edit);
        assertEquals("{\"remarkName\":\"陈老板\",\"id\":2}", driver.await("/api/contact/remark-name/update"));
        assertEquals("陈老板", shown(info, R.id.tv_name));
    }

    @Test
    public void searchSendsTheName() throws Exception {
        Activity contacts = open(ContactActivity.class);
        click(contacts, R.id.tv_search);
        Activity search = next(contacts, ContactSearchActivity.class);
        // Counts the requests so far. A search with an empty box must add none, even after 300 ms.
        int before = driver.paths().size();
        EditText box = search.findViewById(R.id.et_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(300);
        assertEquals(before, driver.paths().size());

        type(search, R.id.et_search, "陈");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> driver.paths().size() > before);
        // The typed name is the whole body. The list answer is the one from setUp, unfiltered, so
        // three rows appear.
        assertEquals("{\"name\":\"陈\"}", driver.await("/api/contact/list"));
        RecyclerView rv = search.findViewById(R.id.rv);
        assertLaidOut(rv, 3);

        // a remark given in the search list is saved, and then shown
        driver.reply("contact/remark-name/update", "{\"code\":200,\"message\":\"\"}");
        // A long press opens a popup whose tv_remark item opens the input dialog.
        rv.getChildAt(0).findViewById(R.id.cl_content).performLongClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remark));
        Dialog dialog = Driver.dialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("老客户");
        click(dialog.findViewById(R.id.tv_sure));
        assertTrue(driver.await("/api/contact/remark-name/update").contains("\"remarkName\":\"老客户\""));
        waitFor(() -> texts(rv).contains("老客户"));
    }

    /**
     * Opens the info screen directly with the id, userId and type extras, then waits for the
     * detail's group "客户" before opening the group editor.
     */
    @Test
    public void groupCreateChecksNameThenAssigns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactInfoActivity.class);
        intent.putExtra("id", 2L).putExtra("userId", 202L).putExtra("type", -1);
        Activity info = open(intent);
        waitFor(() -> "客户".equals(shown(info, R.id.tv_sort)));
        click(info, R.id.ll_sort);
        Activity sorts = next(info, ContactSortEditActivity.class);
        RecyclerView rv = sorts.findViewById(R.id.rv);
        assertLaidOut(rv, 2);

        click(sorts, R.id.tv);
        Dialog dialog = Driver.dialog();
        // An empty name gives one toast and "供应商" gives another. No create request is sent, so
        // both checks run against the groups already loaded.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请填写分组名称", toast());
        ((EditText) dialog.findViewById(R.id.et_input)).setText("供应商");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("分组已存在", toast());
        assertFalse(driver.sent("/api/contact-group/create"));

        driver.reply("contact-group/create", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":33}}");
        click(sorts, R.id.tv);
        dialog = Driver.dialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("同行");
        click(dialog.findViewById(R.id.tv_sure));
        // The create answer's id 33 becomes the new row, so the list grows from two rows to three.
        assertEquals("{\"name\":\"同行\"}", driver.await("/api/contact-group/create"));
        assertLaidOut(rv, 3);

        click(Driver.withText(rv, "同行"));
        click(sorts, R.id.tv_operate);
        answer(info, sorts);
        // Group 31 was already selected from the detail, and tapping "同行" adds 33. The batch
        // update sends both ids in that order, and the info screen joins the names with "，".
        driver.assertSent("contact/group/update/batch", "\"groupIds\":[31,33]", "\"id\":2");
        assertEquals("客户，同行", shown(info, R.id.tv_sort));
    }

    @Test
    public void groupRenameSendsTheName() throws Exception {
        Activity contacts = open(ContactActivity.class);
        click(contacts, R.id.rb_sort);
        // get() throws if no ContactSortFragment is attached, which fails the test once rb_sort
        // has not built the group page.
        View page = ((AppCompatActivity) contacts).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactSortFragment).findFirst().get().getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        assertLaidOut(rv, 2);
        // A group row shows its name, its count as "1人" and its members' names.
        assertTrue(texts(rv).toString(), texts(rv).containsAll(Arrays.asList("客户", "1人", "陈总", "供应商")));

        click(rv.getChildAt(0).findViewById(R.id.tv_change));
        Dialog dialog = Driver.dialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("老客户");
        click(dialog.findViewById(R.id.tv_sure));
        // Row 0 is group 31, so the rename carries that id.
        assertEquals("{\"name\":\"老客户\",\"id\":31}", driver.await("/api/contact-group/name/update"));
        waitFor(() -> texts(rv).contains("老客户"));
    }

    @Test
    public void chatOpensBeforeTheContactHasLoaded() throws Exception {
        // This detail answer has no data, so the info screen never gets a contact. The chat must
        // still start from the userId extra, 202.
        driver.reply("contact/detail", "{\"code\":200,\"message\":\"\"}");
        driver.reply("im-private-conversation-add", "{\"code\":200,\"message\":\"\",\"data\":{\"id\":9}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactInfoActivity.class);
        intent.putExtra("id", 2L).putExtra("userId", 202L).putExtra("type", 1);
        Activity info = open(intent);
        // Waiting for the detail request ensures the screen has reached its load before the chat
        // button is tapped.
        driver.await("/api/contact/detail");
        click(info, R.id.tv_chat);
        assertEquals("{\"userId\":202}", driver.await("/api/im-private-conversation-add"));
        // The chat screen starts only after the conversation answer arrives, so the test waits for
        // a started intent and checks that it carries the returned id 9.
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(9L, Driver.started(info, ChatActivity.class).getLongExtra("conversationId", 0));
    }
}

/*
 * Exercises the looking-for-garments screens under Robolectric: publishing with a deadline chosen
 * in a date dialog, the remark screen's length limit, and the detail page with its chat. setUp
 * logs in, loads start data, grants the picker's permissions and provides an upload-key reply.
 * edit() reaches the form through the release choice screen. Screens started for a result are
 * opened from Robolectric's recorded intents, and their results are handed back by hand.
 * numberPickers walks the dialog's view tree to reach its wheels.
 */
package com.dl.sx.page.clothes.looking;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.pickArea;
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
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.clothes.ClothesReleaseActivity;
import com.dl.sx.page.clothes.RequirementActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Looking for garments, published from the release choice screen; its detail and remark. */
@RunWith(RobolectricTestRunner.class)
public class LookingTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        driver.startData();
        // The user allows the picker's storage and camera permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"data":[{"objectKey":"pic/style.jpg"},{"objectKey":"pic/other.jpg"}]}""");
    }

    /**
     * Each call opens a fresh release screen and returns the edit screen its looking button
     * started.
     */
    private LookingEditActivity edit() throws Exception {
        ClothesReleaseActivity release = open(ClothesReleaseActivity.class);
        click(release, R.id.iv_looking);
        return next(release, LookingEditActivity.class);
    }

    @Test
    public void publishSendsTheDateChosenInThePicker() throws Exception {
        LookingEditActivity edit = edit();
        type(edit, R.id.et_name, "连衣裙");
        type(edit, R.id.et_amount, "300");
        type(edit, R.id.et_price_min, "40");
        type(edit, R.id.et_price_max, "60");
        // Ticking cb_spot is what puts 现货 into the styleAsk list.
        click(edit, R.id.cb_spot);
        // Without an end date the form refuses first on the date.
        click(edit, R.id.bt_submit);
        assertEquals("请选择截止日期", toast());

        click(edit, R.id.tv_end_time);
        View picker = dialog().getWindow().getDecorView();
        // The first wheel in tree order is taken to be the year.
        NumberPicker year = numberPickers(picker).get(0);
        Calendar today = Calendar.getInstance();
        // Only the year moves; the dialog starts on today, so the expected date keeps today's
        // month and day one year later.
        year.setValue(today.get(Calendar.YEAR) + 1);
        clickText(picker, "确定");
        // A GregorianCalendar built from year, month and day is local midnight, and endTime must
        // equal exactly those millis, so the form is expected to send the start of the chosen day.
        Calendar chosen = new GregorianCalendar(today.get(Calendar.YEAR) + 1, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Formatted as yyyy-MM-dd in the default locale and zone, to match the text the screen
        // shows.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(chosen.getTime());
        assertEquals(date, text(edit, R.id.tv_end_time));
        click(edit, R.id.tv_location);
        pickArea("河北省", "唐山市", "路北区");
        click(edit, R.id.bt_submit);
        // With date and area set, the missing picture is the next refusal, still before any create
        // request.
        assertEquals("请选择图片", toast());
        assertFalse(driver.sent("/api/clothes-style-create"));

        addPicture(edit, R.id.rv_picture);
        click(edit, R.id.bt_submit);
        // Prices typed as 40 and 60 are sent as 40.0 and 60.0, the picked area as 130203 and the
        // picture as the first upload key.
        driver.assertSent("clothes-style-create", "\"name\":\"连衣裙\"", "\"needCount\":300", "\"intentionPriceMin\":40.0",
                "\"intentionPriceMax\":60.0", "\"styleAsk\":[\"现货\"]", "\"endTime\":" + chosen.getTimeInMillis(),
                "\"districtId\":\"130203\"", "\"picturePathList\":[\"pic/style.jpg\"]");
    }

    @Test
    public void aRemarkOver1000CharactersGivesItsMessage() throws Exception {
        LookingEditActivity edit = edit();
        // Drops earlier recorded for-result intents so that the next one is the remark request.
        while (shadowOf(edit).getNextStartedActivityForResult() != null) {
            continue;
        }
        click(edit, R.id.tv_remark);
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The remark screen is built from the recorded intent and taken through its setup
        // lifecycle.
        RequirementActivity remark = Robolectric.buildActivity(RequirementActivity.class, request.intent).setup().get();
        // 1001 characters is one over the limit, so the save is refused with a toast and the
        // screen stays open.
        type(remark, R.id.et_requirement, "长".repeat(1001));
        click(remark, R.id.tv_save);
        assertEquals("备注不超过1000个字符", toast());
        assertFalse(remark.isFinishing());
        // Exactly 1000 is accepted and the screen finishes; handing its result back makes the edit
        // screen show all 1000 characters.
        type(remark, R.id.et_requirement, "长".repeat(1000));
        click(remark, R.id.tv_save);
        assertTrue(remark.isFinishing());
        shadowOf(edit).receiveResult(request.intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        idle(100);
        assertEquals(1000, ((TextView) edit.findViewById(R.id.tv_remark)).getText().length());
    }

    @Test
    public void detailShowsThePost() throws Exception {
        driver.reply("clothes-style-detail", """
                {"code":200,"data":{"id":51,"name":"连衣裙","pictureList":[],"styleAsk":["现货","定制"],"intentionPriceMin":40,
                 "intentionPriceMax":60,"needCount":300,"endTime":1800000000000,"remark":"雪纺","districtId":330602,
                 "provinceName":"浙江省","cityName":"绍兴市","districtName":"越城区","userId":20002,"userName":"李"}}""");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookingDetailActivity.class);
        intent.putExtra("lookingId", 51L);
        // Opened directly with the lookingId extra, the screen requests post 51.
        LookingDetailActivity detail = open(intent);
        assertTrue(driver.await("/api/clothes-style-detail").contains("\"id\":51"));
        idle(100);
        // The expected deadline is formatted here in the default zone, because the calendar day
        // shown for 1800000000000 ms depends on it.
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(1800000000000L);
        // The price range shows as 40~60, the count with 件, and the styleAsk entries joined with
        // "，".
        assertTrue(texts(detail.getWindow().getDecorView()).toString(),
                texts(detail.getWindow().getDecorView()).containsAll(List.of("连衣裙", "40~60", "300件", "现货，定制", end, "雪纺", "浙江省 - 绍兴市")));

        // the chat, once the points are paid, opens the conversation with the poster
        driver.reply("user-chat-pay-point", "{\"code\":200}");
        driver.reply("im-private-conversation-add", "{\"code\":200,\"data\":{\"id\":9}}");
        // As on the garment detail, confirming the points dialog requests a conversation with the
        // poster's user id, then opens the chat with conversation 9.
        click(detail, R.id.tv_chat);
        click(dialog().findViewById(R.id.tv_sure));
        assertEquals("{\"userId\":20002}", driver.await("/api/im-private-conversation-add"));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = started(detail, ChatActivity.class);
        assertEquals(9L, chat.getLongExtra("conversationId", 0));
        assertEquals(20002L, chat.getLongExtra("chatUserId", 0));
    }

    /** The number wheels under the view, in order. */
    private static List<NumberPicker> numberPickers(View view) {
        // Depth first in child order: a NumberPicker is added without looking inside it, a
        // ViewGroup contributes its children's results, and any other view adds nothing.
        List<NumberPicker> out = new java.util.ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(numberPickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}

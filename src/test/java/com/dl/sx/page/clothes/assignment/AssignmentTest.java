/*
 * Exercises the garment assignment screens under Robolectric, starting from the management list:
 * publishing a new assignment, viewing one, deleting one and resubmitting an edit. setUp logs in,
 * loads start data and grants the picker's permissions. It also registers every canned reply
 * before opening the list, so both tests share the same two listed items (41 and 42) and one
 * detail reply. The publish test checks that the form refuses incomplete input with a toast and
 * sends no create request, then checks the full body. The edit test shows the edit form filled
 * from the detail reply while the update carries the row's own id.
 */
package com.dl.sx.page.clothes.assignment;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickRow;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.note;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.pickArea;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.clothes.manage.ManageAssignmentActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Garment assignments (outsourced orders), from the me tab's management list. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentTest {

    @Rule
    public Driver driver = new Driver();

    /**
     * The list screen opened in setUp; both tests start from it.
     */
    private ManageAssignmentActivity manage;

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        driver.startData();
        // The user allows the picker's storage and camera permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The first object key, pic/shirt.jpg, is the path a single added picture is expected to
        // send.
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"data":[{"objectKey":"pic/shirt.jpg"},{"objectKey":"pic/other.jpg"}]}""");
        driver.reply("clothes-purchase-list-of-mine", """
                {"code":200,"data":[
                  {"id":41,"name":"T恤","dayPeriod":15,"quantity":5000,"unit":"件","unitPrice":3.5,"areaLimit":"本省","requirement":"全棉",
                   "pictureUrls":[],"provinceName":"浙江省","cityName":"绍兴市","createTime":1700000000000,"systemTime":1700000000000},
                  {"id":42,"name":"长裤","dayPeriod":20,"quantity":800,"unit":"条","unitPrice":8,"areaLimit":"不限","requirement":"牛仔",
                   "pictureUrls":[],"provinceName":"江苏省","cityName":"苏州市","createTime":1700000000000,"systemTime":1700000000000}]}""");
        driver.reply("clothes-purchase-detail", """
                {"code":200,"data":{"id":41,"userId":10001,"userName":"王","name":"T恤","dayPeriod":15,"quantity":5000,"unit":"件",
                 "unitPrice":3.5,"areaLimit":"本省","requirement":"全棉","districtId":330602,"provinceName":"浙江省","cityName":"绍兴市",
                 "districtName":"越城区","pictureList":[{"path":"pic/old.jpg","url":"","smallUrl":"","largeUrl":""}],
                 "createTime":1700000000000,"systemTime":1700000000000}}""");
        manage = open(ManageAssignmentActivity.class);
    }

    @Test
    public void publishSendsTheFieldsWithTheChosenUnitAndAreaChoice() throws Exception {
        click(manage, R.id.bt_create);
        AssignmentEditActivity edit = next(manage, AssignmentEditActivity.class);
        // An empty form is refused first on the product name.
        click(edit, R.id.bt_submit);
        assertEquals("请填写商品名称", toast());

        type(edit, R.id.et_product_name, "长裤");
        type(edit, R.id.et_product_number, "800");
        click(edit, R.id.view_unit);
        // The unit choice is a popup window; Robolectric's latest popup holds the three unit rows,
        // and picking 条 makes the body's unit "条".
        RecyclerView units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_unit);
        assertLaidOut(units, 3);
        clickRow(units, "条");
        type(edit, R.id.et_construction_period, "20");
        type(edit, R.id.et_price, "8");
        click(edit, R.id.bt_submit);
        // Every other field is filled but no area choice is ticked, so the form asks for one and
        // no create request is recorded.
        assertEquals("请选择外发区域", toast());
        assertFalse(driver.sent("/api/clothes-purchase-create"));

        // The province-limit option is what makes areaLimit "本省" in the body.
        click(edit, R.id.rb_province_limit);
        click(edit, R.id.tv_requirement);
        note(edit, "牛仔，水洗");
        click(edit, R.id.tv_location);
        // Picking 河北省 / 唐山市 / 路北区 is expected to send districtId 130203.
        pickArea("河北省", "唐山市", "路北区");
        addPicture(edit, R.id.rv_picture);
        // a period too long for a number is refused until it is corrected
        type(edit, R.id.et_construction_period, "12345678901");
        click(edit, R.id.bt_submit);
        idle(300);
        assertEquals("请填写有效的订单预估工期", toast());
        assertFalse(driver.sent("/api/clothes-purchase-create"));
        // Restoring 20 lets the same form submit; the price typed as 8 is sent as 8.0 and the
        // quantity 800 as an integer.
        type(edit, R.id.et_construction_period, "20");
        click(edit, R.id.bt_submit);
        driver.assertSent("clothes-purchase-create", "\"name\":\"长裤\"", "\"quantity\":800", "\"unit\":\"条\"", "\"dayPeriod\":20",
                "\"unitPrice\":8.0", "\"areaLimit\":\"本省\"", "\"requirement\":\"牛仔，水洗\"", "\"districtId\":\"130203\"",
                "\"picturePathList\":[\"pic/shirt.jpg\"]");
    }

    @Test
    public void detailDeleteAndEditingKeepsTheSavedAreaChoice() throws Exception {
        RecyclerView list = manage.findViewById(R.id.rv_manage_assignment);
        assertLaidOut(list, 1);
        // Both items of the canned list reply are in the adapter even though only one row has to
        // be laid out.
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.getChildAt(0));
        AssignmentDetailActivity detail = next(manage, AssignmentDetailActivity.class);
        // Opening row 0 requests item 41; after a short idle the screen shows its fields, for
        // example the period as 15天 and the quantity with its unit as 5000件.
        assertTrue(driver.await("/api/clothes-purchase-detail").contains("\"id\":41"));
        idle(100);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("T恤", "15天", "5000件", "本省", "浙江省 - 绍兴市")));

        // Deleting the first row needs the confirm dialog, sends id 41 and leaves one item, so row
        // 42 is now at index 0.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        clickText(dialog().getWindow().getDecorView(), "确定");
        driver.assertSent("clothes-purchase-delete", "41");
        idle(100);
        assertEquals(1, list.getAdapter().getItemCount());

        // Row 42 was listed with 不限 and 条, yet the edit form ticks province limit. The update
        // sends 本省, 件, district 330602 and pic/old.jpg, all from the detail reply, with the row's
        // own id 42.
        click(list.getChildAt(0).findViewById(R.id.tv_edit));
        AssignmentEditActivity edit = next(manage, AssignmentEditActivity.class);
        idle(200);
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_province_limit)).isChecked());
        click(edit, R.id.bt_submit);
        driver.assertSent("clothes-purchase-update", "\"id\":42", "\"areaLimit\":\"本省\"", "\"unit\":\"件\"", "\"districtId\":\"330602\"",
                "\"picturePathList\":[\"pic/old.jpg\"]");
    }
}

/*
 * Exercises the processing-post screens under Robolectric from the management list: publishing,
 * viewing, deleting and resubmitting an edit. Before opening the list, setUp registers the clothes
 * config (two scales, three kinds), a two-item list (31 and 32) and one detail reply. The publish
 * test walks the form's refusals, scale first and the description later, before checking the full
 * create body. The edit test shows the form filled from the detail reply while the update carries
 * the row's own id.
 */
package com.dl.sx.page.clothes.processing;

import static com.dl.sx.Driver.addPicture;
import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.note;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.pickArea;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.clothes.manage.ManageProcessingActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Processing posts, from the me tab's management list (publish, detail, delete, edit). */
@RunWith(RobolectricTestRunner.class)
public class ProcessingTest {

    @Rule
    public Driver driver = new Driver();

    /**
     * The list screen opened in setUp; both tests start from it.
     */
    private ManageProcessingActivity manage;

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        driver.startData();
        // The user allows the picker's storage and camera permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"data":[{"objectKey":"pic/factory.jpg"},{"objectKey":"pic/other.jpg"}]}""");
        // The scale dialog and the kind list are built from this config, which is why three kind
        // rows are laid out.
        driver.reply("sys-config-of-clothes", """
                {"code":200,"data":{"companyScaleList":["50人以下","50-100人"],"supportTagList":["清加工","包工包料","来料加工"]}}""");
        driver.reply("clothes-supply-list-of-mine", """
                {"code":200,"data":[
                  {"id":31,"companyScale":"50人以下","supportTagList":["清加工","来料加工"],"provinceName":"浙江省","cityName":"绍兴市",
                   "note":"针织厂","pictureUrls":[],"createTime":1700000000000,"systemTime":1700000000000},
                  {"id":32,"companyScale":"50-100人","supportTagList":["包工包料"],"provinceName":"江苏省","cityName":"苏州市",
                   "note":"梭织厂","pictureUrls":[],"createTime":1700000000000,"systemTime":1700000000000}]}""");
        driver.reply("clothes-supply-detail", """
                {"code":200,"data":{"id":31,"userId":10001,"userName":"王","companyScale":"50人以下","supportTagList":["清加工","来料加工"],
                 "provinceName":"浙江省","cityName":"绍兴市","districtId":330602,"districtName":"越城区","note":"针织厂",
                 "pictureList":[{"path":"pic/old.jpg","url":"","smallUrl":"","largeUrl":""}],"createTime":1700000000000,"systemTime":1700000000000}}""");
        manage = open(ManageProcessingActivity.class);
    }

    @Test
    public void publishSendsTheScaleKindsAreaNoteAndPicture() throws Exception {
        click(manage, R.id.bt_create);
        ProcessingEditActivity edit = next(manage, ProcessingEditActivity.class);
        click(edit, R.id.bt_submit);
        assertEquals("请选择工厂规模", toast());

        click(edit, R.id.tv_company_scale);
        // The scale is picked from a dialog by its text; only 包工包料 is ticked, so supportTagList
        // holds just that one.
        clickText(dialog().getWindow().getDecorView(), "50-100人");
        RecyclerView kinds = edit.findViewById(R.id.rv_product_mode);
        assertLaidOut(kinds, 3);
        clickText(kinds, "包工包料");
        click(edit, R.id.tv_location);
        pickArea("河北省", "唐山市", "路北区");
        // With scale, kind and area set, the missing note is refused before any create request.
        click(edit, R.id.bt_submit);
        assertEquals("请添加描述", toast());
        assertFalse(driver.sent("/api/clothes-supply-create"));

        click(edit, R.id.tv_note);
        note(edit, "针织厂，接小单");
        // The picture path sent is the first upload key, pic/factory.jpg.
        addPicture(edit, R.id.rv_picture);
        click(edit, R.id.bt_submit);
        driver.assertSent("clothes-supply-create", "\"companyScale\":\"50-100人\"", "\"supportTagList\":[\"包工包料\"]",
                "\"districtId\":\"130203\"", "\"note\":\"针织厂，接小单\"", "\"picturePathList\":[\"pic/factory.jpg\"]");
    }

    @Test
    public void detailDeleteAndAnEditedPostSubmittedUnchangedKeepsItsKinds() throws Exception {
        RecyclerView list = manage.findViewById(R.id.rv_manage_processing);
        assertLaidOut(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Opening row 0 requests post 31; the detail joins its kinds with "，" and shows province
        // and city.
        click(list.getChildAt(0));
        ProcessingDetailActivity detail = next(manage, ProcessingDetailActivity.class);
        assertTrue(driver.await("/api/clothes-supply-detail").contains("\"id\":31"));
        idle(100);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(List.of("50人以下", "清加工，来料加工", "浙江省 - 绍兴市", "针织厂")));

        // Deleting needs the confirm dialog, sends id 31 and leaves row 32 at index 0.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        clickText(dialog().getWindow().getDecorView(), "确定");
        driver.assertSent("clothes-supply-delete", "31");
        idle(100);
        assertEquals(1, list.getAdapter().getItemCount());

        // Row 32 was listed with only 包工包料, yet the form shows the detail reply's full area. The
        // update sends that reply's kinds, district and old picture under the row's id 32.
        click(list.getChildAt(0).findViewById(R.id.tv_edit));
        ProcessingEditActivity edit = next(manage, ProcessingEditActivity.class);
        idle(200);
        assertEquals("浙江省 - 绍兴市 - 越城区", text(edit, R.id.tv_location));
        click(edit, R.id.bt_submit);
        driver.assertSent("clothes-supply-update", "\"id\":32", "\"supportTagList\":[\"清加工\",\"来料加工\"]", "\"districtId\":\"330602\"",
                "\"picturePathList\":[\"pic/old.jpg\"]");
    }
}

/*
 * Tests the industry-resource flow: the search screen records the typed keyword and opens the
 * company list, and from there the export screen and the detail and correction screens are
 * reached. setUp answers the hot-word, history, company-list and configs endpoints. search() is
 * the shared entry point; it checks the history and list requests and the count line, then returns
 * the list screen. The export tests check the local validation order (email, then start index,
 * then a start that fits a number) before any export request is made. The correction tests check
 * the introduction counter and that the required pictures gate the submit.
 */
package com.dl.sx.page.industry;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.crop;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.pickPicture;
import static com.dl.sx.Driver.text;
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
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Industry resources, from the search screen (opened by the home tab) to the export and the correction. */
@RunWith(RobolectricTestRunner.class)
public class IndustryTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        // Two hot words and two history keys; the history list is expected to lay out both keys as
        // rows.
        driver.reply("company-host-search-word-list", """
                {"code":200,"data":["纱线","面料"]}""");
        driver.reply("search-history-list", """
                {"code":200,"data":[{"key":"棉纱"},{"key":"涤纶"}]}""");
        // extra.companyInfoCount_other, 5000, is what the count line shows as 共找到5000公司; the list
        // holds two companies.
        driver.reply("company-info-list", """
                {"code":200,"data":[
                  {"id":71,"name":"甲纺织有限公司","businessScope":"棉纱","addressInfo":"绍兴","phones":["0575-1","0575-2"]},
                  {"id":72,"name":"乙纺织有限公司","businessScope":"涤纶","addressInfo":"","phones":[]}],
                 "extra":{"companyInfoCount_other":5000,"currentIndex":20,"searchLevel":1}}""");
        // maxExportCount 2000 in the configs becomes the export screen's default end index.
        driver.reply("company-info-configs", """
                {"code":200,"data":{"email":"","availableTimes":3,"vip":1,"maxExportCount":2000}}""");
    }

    /** A typed keyword is recorded in the history, then the list opens with it and shows the companies. */
    private IndustryResourcesActivity search() throws Exception {
        IndustrySearchActivity search = open(IndustrySearchActivity.class);
        assertLaidOut(search.findViewById(R.id.rv_history), 2);
        type(search, R.id.et_search, "棉纱");
        click(search, R.id.bt_search);
        // The keyword is recorded with type 1 and the typed key before the list screen is opened.
        assertEquals("{\"type\":1,\"key\":\"棉纱\"}", driver.await("/api/search-history-create"));
        IndustryResourcesActivity list = next(search, IndustryResourcesActivity.class);
        // The list request carries the typed keyword as its condition.
        assertTrue(driver.await("/api/company-info-list").contains("\"condition\":\"棉纱\""));
        RecyclerView companies = list.findViewById(R.id.rv_industry);
        // The screen's filter rows leave room for the first company only.
        assertLaidOut(companies, 1);
        // The adapter holds both companies even though only one row fits on the screen.
        assertEquals(2, companies.getAdapter().getItemCount());
        assertEquals("共找到5000公司", text(list, R.id.tv_count));
        return list;
    }

    @Test
    public void searchThenExportChecksTheEmailAndStartThenSendsTheRange() throws Exception {
        IndustryResourcesActivity list = search();
        click(list, R.id.tv_export);
        IndustryExportActivity export = next(list, IndustryExportActivity.class);
        // The end index is filled in from maxExportCount in the configs reply.
        assertEquals("2000", ((EditText) export.findViewById(R.id.et_end_index)).getText().toString());

        // An empty email is refused first, then an empty start index; neither attempt sends the
        // export.
        click(export, R.id.bt_export);
        assertEquals("请填写邮箱", toast());
        type(export, R.id.et_email, "a@b.cn");
        click(export, R.id.bt_export);
        assertEquals("请填写起始坐标", toast());
        assertFalse(driver.sent("/api/company-info-excel-export"));

        type(export, R.id.et_start_index, "1");
        click(export, R.id.bt_export);
        // condition and screen 0 come from the list's search state, endIndex keeps its default of
        // 2000, and startIndex is the typed 1.
        driver.assertSent("company-info-excel-export", "\"startIndex\":1", "\"endIndex\":2000", "\"email\":\"a@b.cn\"",
                "\"condition\":\"棉纱\"", "\"screen\":0");
        idle(100);
        // Once the export is sent, the input section ll_edit is hidden.
        assertEquals(View.GONE, export.findViewById(R.id.ll_edit).getVisibility());
    }

    @Test
    public void exportRefusesAStartTooLongForANumber() throws Exception {
        // transMap carries the search condition the list screen would pass, and count is the total
        // found.
        HashMap<String, Object> transMap = new HashMap<>();
        transMap.put("condition", "棉纱");
        IndustryExportActivity export = open(new Intent(RuntimeEnvironment.getApplication(), IndustryExportActivity.class)
                .putExtra("count", 5000).putExtra("transMap", transMap));
        // This waits for the configs reply to fill the default end index before typing, so the
        // typed values are not overwritten.
        waitFor(() -> "2000".equals(text(export, R.id.et_end_index)));
        type(export, R.id.et_email, "a@b.cn");
        // Eleven digits is above Integer.MAX_VALUE (2147483647), and the screen answers with the
        // coordinate toast instead of sending.
        type(export, R.id.et_start_index, "99999999999");
        click(export, R.id.bt_export);
        assertEquals("请填写正确的坐标", toast());
        // The idle gives a late request time to show up before the check that none was sent.
        idle(300);
        assertFalse(driver.sent("/api/company-info-excel-export"));
    }

    @Test
    public void correctionCountsTheIntroductionNotTheBusiness() throws Exception {
        // type 2 with industryId 71 opens the correction screen for that company, and the detail
        // reply fills the business field.
        driver.reply("company-info-detail", """
                {"code":200,"data":{"name":"甲纺织有限公司","business":"棉纱","introPicturePaths":[]}}""");
        IndustryEditActivity edit = open(new Intent(RuntimeEnvironment.getApplication(), IndustryEditActivity.class)
                .putExtra("type", 2).putExtra("industryId", 71L));
        // This waits until the detail reply has filled et_business before typing, so the typed
        // text is not replaced.
        waitFor(() -> "棉纱".equals(text(edit, R.id.et_business)));
        type(edit, R.id.et_introduce, "abc");
        // The counter follows the introduction only: three characters give 3/1000, and typing into
        // the business field leaves it unchanged.
        assertEquals("3/1000", text(edit, R.id.tv_limit_introduce));
        type(edit, R.id.et_business, "精梳棉纱");
        assertEquals("3/1000", text(edit, R.id.tv_limit_introduce));
    }

    @Test
    public void detailAndItsCorrectionNeedTheLicenceThenSendTheUploadedPictures() throws Exception {
        driver.startData();
        // The user allows the picker's storage and camera permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Two keys are answered; the first, pic/licence.jpg, is the one the apply request must
        // send as businessLicensePath.
        driver.reply("aliyun-oss-object-key-list", """
                {"code":200,"data":[{"objectKey":"pic/licence.jpg"},{"objectKey":"pic/other.jpg"}]}""");
        driver.reply("company-info-detail", """
                {"code":200,"data":{"name":"甲纺织有限公司","business":"棉纱","businessScope":"纺纱","contactPerson":"王",
                 "introPicturePaths":[],"industryIdLv1":3,"industryIdLv1Name":"纺织","provinceId":330000,"provinceName":"浙江省",
                 "cityId":330600,"cityName":"绍兴市","districtId":330602,"districtName":"越城区","addressInfo":"一路1号",
                 "phones":["0575-1","0575-2"],"emails":["a@b.cn"],"vip":0}}""");
        IndustryResourcesActivity list = search();
        // Tapping the first laid-out company, id 71, opens its detail, and the detail request is
        // checked to carry 71.
        click(((RecyclerView) list.findViewById(R.id.rv_industry)).getChildAt(0));
        IndustryResDetailActivity detail = next(list, IndustryResDetailActivity.class);
        assertTrue(driver.await("/api/company-info-detail").contains("71"));
        assertEquals("甲纺织有限公司", text(detail, R.id.tv_name));
        // The location line joins province, city and district names after its label; addressInfo
        // is not part of it.
        assertEquals("公司地址：浙江省绍兴市越城区", text(detail, R.id.tv_location));

        click(detail, R.id.tv_correct);
        IndustryEditActivity edit = next(detail, IndustryEditActivity.class);
        assertEquals("甲纺织有限公司", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        // Submitting before any picture is picked is refused at the licence, and nothing is sent.
        click(edit, R.id.bt_submit);
        assertEquals("请选择营业执照", toast());
        assertFalse(driver.sent("/api/company-info-apply-create"));

        // The licence, ID-card front and ID-card back are each picked and cropped in turn.
        for (int id : new int[]{R.id.iv_license, R.id.iv_id_card_front, R.id.iv_id_card_back}) {
            click(edit, id);
            pickPicture(edit);
            crop(edit);
        }
        RecyclerView phones = edit.findViewById(R.id.rv_phone);
        // One phone row is laid out; its text is set directly and sent as the only entry of
        // phones.
        assertLaidOut(phones, 1);
        ((EditText) phones.getChildAt(0).findViewById(R.id.edit_text)).setText("13900000000");
        click(edit, R.id.bt_submit);
        // masterId is the company id 71, and districtId is sent as a string although the detail
        // gave a number.
        driver.assertSent("company-info-apply-create", "\"type\":2", "\"masterId\":71", "\"name\":\"甲纺织有限公司\"",
                "\"phones\":[\"13900000000\"]", "\"districtId\":\"330602\"", "\"businessLicensePath\":\"pic/licence.jpg\"");
    }
}

package com.dl.sx.page.mall;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dl.sx.Driver;
import com.dl.sx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mall (page/mall): home, goods, cart, order confirm and pay, orders, refunds, addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void login() {
        Driver.loggedIn();
    }

    @Test
    public void newAddressGetsTheDistrictPickedFromTheShippedAreas() throws Exception {
        driver.reply("mall-address-list", """
                {"code":200,"message":"","data":[]}""");
        Activity manage = open(AddressManageActivity.class);
        click(manage, R.id.bt_add);
        Activity edit = next(manage, AddressEditActivity.class);
        type(edit, R.id.et_receiver, "张三");
        type(edit, R.id.et_phone, "13800000001");
        type(edit, R.id.et_address_detail, "新华路1号");
        click(edit, R.id.bt_save);
        assertEquals("请选择地区", toast());
        assertFalse(driver.sent("/api/mall-address-create"));

        click(edit, R.id.tv_address);
        View picker = dialog().getWindow().getDecorView();
        clickRow(picker, "河北省");
        clickRow(picker, "唐山市");
        clickRow(picker, "路北区");
        assertEquals("河北省 - 唐山市 - 路北区", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        click(edit, R.id.bt_save);
        String body = driver.await("/api/mall-address-create");
        assertTrue(body, body.contains("\"districtId\":\"130203\""));
        assertTrue(body, body.contains("\"contactName\":\"张三\""));
    }

    /** Taps the list row (the item view) that shows the text. */
    private static void clickRow(View root, String text) throws Exception {
        click((View) withText(root, text).getParent());
    }
}

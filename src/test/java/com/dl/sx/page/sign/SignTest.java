/*
 * Covers signing in from the me tab and exchanging points in the points mall under Robolectric
 * with canned replies. The sign-in test builds the navigation activity through a controller, so it
 * can drive a full pause and resume cycle that triggers the sign-state check. It then checks that
 * the points total, the button text and a reward dialog update from the replies, and that a repeat
 * tap sends nothing. The exchange tests check the confirmation popup's cost, the exchange request,
 * and the refusal for items limited to authenticated users.
 */
package com.dl.sx.page.sign;

import static com.dl.sx.Driver.fragment;
import static com.dl.sx.Driver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.navigation.NavUserFragment;
import com.dl.sx.page.navigation.NavigationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Sign-in from the me tab, and exchanging points in the points mall (page/sign). */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() {
        Driver.loggedIn();
    }

    @Test
    public void signInFromMeTabShowsPointsAndNewTotal() throws Exception {
        driver.startData();
        // bool 1 marks the sign-in as accepted, and me/page sets the starting total of 120.
        driver.reply("sign-task", "{\"code\":200,\"message\":\"\",\"data\":{\"bool\":1}}");
        driver.reply("me/page", "{\"code\":200,\"message\":\"\",\"data\":{\"name\":\"纱线用户\",\"points\":120}}");
        // Built through a controller rather than Driver.open, so the test can later drive the
        // activity's lifecycle itself.
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)).setup();
        NavigationActivity home = controller.get();
        // Tabs are only present once fragments have attached.
        Driver.waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        // back on the home tab after a while away: the sign state is checked again, now that the tabs listen
        driver.reply("sign-task-check", "{\"code\":200,\"message\":\"\",\"data\":{\"state\":0,\"day\":3,\"points\":5}}");
        controller.pause().stop().restart().start().resume();
        driver.await("/api/sign-task-check");
        Driver.click(home, R.id.rb_mine);
        View me = fragment(home, NavUserFragment.class).getView();
        TextView total = me.findViewById(R.id.tv_point_num);
        Driver.waitFor(() -> "我的积分：120".equals(total.getText().toString()));
        TextView sign = me.findViewById(R.id.tv_sign);
        Driver.waitFor(() -> "签到".equals(sign.getText().toString()));

        // Signing adds the 5 points from the check reply, so 120 becomes 125. The dialog shows
        // +5积分 and day 3 as 已连续签到3天.
        Driver.click(sign);
        driver.await("/api/sign-task");
        Driver.waitFor(() -> "我的积分：125".equals(total.getText().toString()));
        Dialog dialog = Driver.dialog();
        assertTrue(dialog.isShowing());
        assertEquals("+5积分", text(dialog.getWindow().getDecorView(), R.id.tv_points));
        assertEquals("已连续签到3天", text(dialog.getWindow().getDecorView(), R.id.tv_days));
        assertEquals("已签到", sign.getText().toString());

        Driver.click(dialog.findViewById(R.id.tv_confirm));
        // After the dialog is dismissed, a second tap only shows 已签到 as a toast; exactly one
        // sign-task request is sent in all.
        Driver.click(sign);
        assertEquals("已签到", Driver.toast());
        assertEquals(1, driver.paths().stream().filter("/api/sign-task"::equals).count());
    }

    @Test
    public void exchangeFromPointsMall() throws Exception {
        // Two items come back, but only one row is laid out while the adapter holds both.
        driver.reply("accumulate-commodity-list", """
                {"code":200,"message":"","data":[
                 {"id":51,"title":"纱线小样","points":300,"price":12.5,"stock":9},
                 {"id":52,"title":"色卡","points":800,"price":30,"stock":2}]}
                """);
        driver.reply("my-user-info", "{\"code\":200,\"message\":\"\",\"data\":{\"name\":\"纱线用户\",\"realAuthState\":0}}");
        driver.reply("accumulate-commodity-detail", """
                {"code":200,"message":"","data":{"id":51,"title":"纱线小样","points":300,"price":12.5,
                 "stock":9,"exchangeRequirement":0,"peopleNumber":4,"topPictureUrls":[]}}
                """);
        driver.reply("accumulate-commodity-exchange-create", "{\"code\":200,\"message\":\"\",\"data\":{\"bool\":1}}");
        PointsMallActivity mall = Driver.open(PointsMallActivity.class);
        RecyclerView rv = mall.findViewById(R.id.rv_exchange);
        Driver.assertLaidOut(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        Driver.click(rv.getChildAt(0));
        ExchangeDetailActivity detail = Driver.next(mall, ExchangeDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        Driver.waitFor(() -> "纱线小样".equals(title.getText().toString()));

        // Exchange first asks through a popup showing the 300-point cost. Confirming posts
        // commodityId 51.
        Driver.click(detail, R.id.bt_exchange);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("300积分", ((TextView) confirm.getContentView().findViewById(R.id.tv_point_cost)).getText().toString());
        Driver.click(confirm.getContentView().findViewById(R.id.bt_confirm));
        assertTrue(driver.await("/api/accumulate-commodity-exchange-create").contains("\"commodityId\":51"));
    }

    @Test
    public void itemForAuthenticatedUsersIsRefused() throws Exception {
        // realAuthState 0 paired with exchangeRequirement 1 is the refused case.
        driver.reply("my-user-info", "{\"code\":200,\"message\":\"\",\"data\":{\"name\":\"纱线用户\",\"realAuthState\":0}}");
        driver.reply("accumulate-commodity-detail", """
                {"code":200,"message":"","data":{"id":52,"title":"色卡","points":800,"price":30,
                 "stock":2,"exchangeRequirement":1,"topPictureUrls":[]}}
                """);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class);
        intent.putExtra("id", 52L);
        ExchangeDetailActivity detail = Driver.open(intent);
        assertTrue(driver.await("/api/accumulate-commodity-detail").contains("\"id\":52"));
        // The exchange button is expected to be disabled for this user. Clicking view_exchange
        // shows the reason as a toast, and clicking the button sends no exchange request.
        Driver.waitFor(() -> !detail.findViewById(R.id.bt_exchange).isEnabled());

        Driver.click(detail, R.id.view_exchange);
        assertEquals("该商品兑换仅限于认证用户", Driver.toast());
        Driver.click(detail, R.id.bt_exchange);
        assertFalse(driver.sent("/api/accumulate-commodity-exchange-create"));
    }
}

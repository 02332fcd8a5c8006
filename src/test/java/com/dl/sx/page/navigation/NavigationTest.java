/*
 * Exercises the home screen and questionnaire under Robolectric against stubbed replies. The home
 * tab's feed is built from the homepage5 reply, and the test follows where its rows lead. The me
 * tab is filled from the me/page reply, and the questionnaire's visible questions follow the
 * options chosen. Each test registers its replies before opening the activity, because the screen
 * requests them as it starts. It then asserts on laid-out rows and on the intents of the
 * activities started.
 */
package com.dl.sx.page.navigation;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.card;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.fragment;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.waitFor;
import static com.dl.sx.Driver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.product.ProductDetailActivity;
import com.dl.sx.page.product.ProductHomeActivity;
import com.dl.sx.page.user.ConfigActivity;
import com.dl.sx.page.user.MultiEditInfoActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NavigationActivity's home tab (the feed of homepage5 and where its rows lead) and its me tab. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void session() {
        Driver.loggedIn();
    }

    @Test
    public void homeFeedShowsRowsAndOpensCategoryAndProduct() throws Exception {
        // The reply holds three rows: a type 1 row for an advertised user and two type 2 product
        // rows. The first product row has category 0 and the second has category 7, which the more
        // link must pass on.
        driver.reply("homepage5", """
                {"code":200,"message":"","data":{"bannerItems1":[],"bannerItems2":[],"bannerItems3":[],"wxGroupItems":[],
                 "items":[
                  {"type":1,"style":0,"adUserItem":{"id":21,"name":"恒丰纺织","business":"涤纶长丝","phone":"057588880001","address":"柯桥"}},
                  {"type":2,"name":"推荐产品","style":1,"productCategoryId":0,"productItems":[
                   {"id":31,"name":"精梳棉纱","price":23.5,"unit":"公斤"},
                   {"id":32,"name":"涤纶低弹丝","price":9.8,"unit":"公斤"}]},
                  {"type":2,"name":"棉纱","style":2,"productCategoryId":7,"productItems":[
                   {"id":41,"name":"气流纺棉纱","price":15,"unit":"公斤"},
                   {"id":42,"name":"环锭纺棉纱","price":18,"unit":"公斤"}]}
                 ]}}
                """);
        Activity home = Driver.open(NavigationActivity.class);
        RecyclerView rows = home.findViewById(R.id.rv_home);
        assertLaidOut(rows, 3);
        List<String> shown = texts(rows);
        // Both link labels must appear somewhere in the feed; this check does not tie either label
        // to a particular row.
        assertTrue(shown.toString(), shown.containsAll(List.of("恒丰纺织", "推荐产品", "全部产品", "棉纱", "查看更多",
                "精梳棉纱", "涤纶低弹丝", "气流纺棉纱")));

        // withText searches only the third row, so the link it finds belongs to the category 7
        // row.
        click(withText(rows.getChildAt(2), "查看更多"));
        assertEquals(7L, started(home, ProductHomeActivity.class).getLongExtra("categoryId", 0));

        // Products from either row open ProductDetailActivity with the product's own id: 41 from
        // the second product row, 31 from the first.
        click(card(withText(rows, "气流纺棉纱")));
        assertEquals(41L, started(home, ProductDetailActivity.class).getLongExtra("productId", 0));
        click(card(withText(rows, "精梳棉纱")));
        assertEquals(31L, started(home, ProductDetailActivity.class).getLongExtra("productId", 0));
        // 推荐产品的点击另记一笔
        assertTrue(driver.await("/api/track-create").contains("\"masterId\":31"));
    }

    @Test
    public void meTabShowsTheProfileFromItsReply() throws Exception {
        // The balance of 12.5 must be shown with two decimals as 12.50元, points are prefixed with
        // a label, and vipState 0 must give the button its open-now text.
        driver.reply("me/page", """
                {"code":200,"message":"","data":{"id":10001,"name":"恒丰纺织","businessScope":"涤纶长丝、仿真丝面料",
                 "points":120,"balance":12.5,"vipState":0,"realAuthState":2}}""");
        FragmentActivity home = Driver.open(NavigationActivity.class);
        click(home, R.id.rb_mine);
        // The me tab's fragment is looked up only after rb_mine has switched to it.
        View me = fragment(home, NavUserFragment.class).getView();
        // The name is awaited because the profile arrives after the tab appears; the other fields
        // are then read once.
        waitFor(() -> "恒丰纺织".equals(text(me, R.id.tv_name)));
        assertEquals("涤纶长丝、仿真丝面料", text(me, R.id.tv_note));
        assertEquals("我的积分：120", text(me, R.id.tv_point_num));
        assertEquals("12.50元", text(me, R.id.tv_balance));
        assertEquals("立即开通", text(me, R.id.bt_vip));

        click(me.findViewById(R.id.iv_edit));
        started(home, MultiEditInfoActivity.class);
        // The settings tool is found among rv_tools by its label.
        click(card(withText(me.findViewById(R.id.rv_tools), "系统设置")));
        started(home, ConfigActivity.class);
    }

    @Test
    public void questionnaireRowsFollowTheAnswers() throws Exception {
        // Question 1 branches: 纱线 leads to question 2 and 其他 leads to question 4. Question 4 is an
        // input that names 5 as its next question, and nextQuestionId 0 ends the chain.
        driver.reply("questionnaire-question-list", """
                {"code":200,"message":"","data":[
                 {"id":1,"title":"主营什么","type":"select","optionList":[
                  {"name":"纱线","value":"a","nextQuestionId":2},{"name":"其他","value":"b","nextQuestionId":4}]},
                 {"id":2,"title":"纱线支数","type":"select","optionList":[{"name":"40支","value":"c","nextQuestionId":0}]},
                 {"id":4,"title":"说说其他","type":"input","nextQuestionId":5},
                 {"id":5,"title":"月用量","type":"select","optionList":[{"name":"十吨","value":"d","nextQuestionId":0}]}]}
                """);
        Activity questionnaire = Driver.open(QuestionnaireActivity.class);
        RecyclerView rv = questionnaire.findViewById(R.id.rv_questionnaire);
        // Only the first question is shown before any answer is given.
        assertLaidOut(rv, 1);
        RecyclerView options = rv.getChildAt(0).findViewById(R.id.rv);
        assertLaidOut(options, 2);
        // an input question comes with the one after it; another answer replaces both, and back
        click(options.getChildAt(1).findViewById(R.id.check_box));
        waitFor(() -> rv.getChildCount() == 3);
        assertEquals(List.of("主营什么", "说说其他", "月用量"), titles(rv));
        // options still refers to the first row's option list, which stays in place while the rows
        // after it are replaced.
        click(options.getChildAt(0).findViewById(R.id.check_box));
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals(List.of("主营什么", "纱线支数"), titles(rv));
        click(options.getChildAt(1).findViewById(R.id.check_box));
        waitFor(() -> rv.getChildCount() == 3);
        assertEquals(List.of("主营什么", "说说其他", "月用量"), titles(rv));
    }

    /**
     * Reads tv_title from each child that is currently laid out, so it lists only the rows on
     * screen, in screen order.
     */
    private static List<String> titles(RecyclerView rv) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.tv_title));
        }
        return out;
    }
}

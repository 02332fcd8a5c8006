/*
 * Drives the products tab of the navigation screen, and the product screens it leads to, under
 * Robolectric. Each test registers canned JSON replies on the Driver rule and then opens a screen.
 * It then checks the rendered text, the activity started with its extras, and the request bodies
 * sent. Every test starts from a logged-in session and polls for views or requests, because
 * loading is asynchronous. The tab helper finds the products tab's view among the navigation
 * activity's fragments.
 */
package com.dl.sx.page.product;

import static com.dl.sx.Driver.assertLaidOut;
import static com.dl.sx.Driver.card;
import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static com.dl.sx.Driver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.navigation.NavProductHomeFragment;
import com.dl.sx.page.navigation.NavigationActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The products tab and what it opens: categories, the list, detail and collecting, search, the collection list. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Two products shared by the list, search and collection tests. The price 23.5 must render
     * with two decimals as 23.50/公斤. The second product has no cityName, so its row is expected to
     * show only its province.
     */
    private static final String PRODUCTS = """
            {"code":200,"message":"","data":[
             {"id":31,"name":"精梳棉纱","price":23.5,"unit":"公斤","type":1,"provinceName":"浙江","cityName":"绍兴","browseCount":12},
             {"id":32,"name":"涤纶低弹丝","price":9.8,"unit":"公斤","type":2,"provinceName":"江苏","browseCount":3}]}""";

    /**
     * JUnit requires a rule field to be public. A fresh Driver per test holds the replies and
     * records the requests.
     */
    @Rule
    public Driver driver = new Driver();

    @Before
    public void session() {
        // Runs before every test, so each screen opens with a logged-in session.
        Driver.loggedIn();
    }

    @Test
    public void productTabShowsCategoriesAndProducts() throws Exception {
        // The reply has two categories, and the tab is expected to append the all-categories entry
        // 全部 last, which makes three rows.
        driver.reply("product/home", """
                {"code":200,"message":"","data":{"banners":[],"categories":[
                 {"id":7,"name":"棉纱","level":0},{"id":8,"name":"化纤","level":0}]}}""");
        driver.reply("product/list/v3", PRODUCTS);
        FragmentActivity home = Driver.open(NavigationActivity.class);
        // The lists are only looked up after the mall radio button is clicked, from inside the
        // products-tab fragment's view.
        click(home, R.id.rb_mall);
        View tab = tab(home);
        RecyclerView categories = tab.findViewById(R.id.rv_category);
        RecyclerView products = tab.findViewById(R.id.rv_product);
        assertLaidOut(categories, 3);
        assertEquals(List.of("棉纱", "化纤", "全部"), texts(categories));
        assertLaidOut(products, 2);
        List<String> shown = texts(products);
        assertTrue(shown.toString(), shown.containsAll(List.of("精梳棉纱", "23.50/公斤", "浙江 - 绍兴", "涤纶低弹丝", "江苏")));

        // A category row is expected to start the category screen with its id 8 as categoryId1,
        // its name, and level 1, although the row came with level 0. The appended 全部 entry opens
        // the full category screen instead.
        click(card(withText(categories, "化纤")));
        Intent category = started(home, ProductHomeActivity.class);
        assertEquals(8L, category.getLongExtra("categoryId1", 0));
        assertEquals(1, category.getIntExtra("level", 0));
        assertEquals("化纤", category.getStringExtra("categoryName"));
        click(card(withText(categories, "全部")));
        started(home, ProductCategoryActivity.class);
        // Child 1 is the second product, so the detail intent must carry id 32.
        click(products.getChildAt(1));
        assertEquals(32L, started(home, ProductDetailActivity.class).getLongExtra("productId", 0));
    }

    @Test
    public void detailShowsTheProductAndCollects() throws Exception {
        // browseCount is 12, but the page is expected to show 13, one more than the loaded count.
        // collectionId 0 leaves the collect view unselected.
        driver.reply("product-detail", """
                {"code":200,"message":"","data":{"id":31,"name":"精梳棉纱","price":23.5,"unit":"公斤","type":1,
                 "shortAddressName":"浙江 绍兴","browseCount":12,"userId":10002,"userName":"恒丰纺织","collectionId":0,
                 "topPicturePaths":[],"descriptionPicturePaths":[]}}""");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("productId", 31L);
        Activity detail = Driver.open(intent);
        View collect = detail.findViewById(R.id.tv_collection);
        // The detail reply arrives asynchronously, so the product name appearing marks the page as
        // filled.
        waitFor(() -> withText(detail.getWindow().getDecorView(), "精梳棉纱") != null);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("23.50/公斤", "浙江 绍兴", "13", "恒丰纺织")));
        assertFalse(collect.isSelected());

        // Each click toggles the state. The first click sends collection-create and the second
        // collection-delete, both with id 31 and moduleId 1, and the selected state follows each
        // reply.
        click(collect);
        assertEquals("{\"id\":31,\"moduleId\":1}", driver.await("/api/collection-create"));
        waitFor(collect::isSelected);
        click(collect);
        assertEquals("{\"id\":31,\"moduleId\":1}", driver.await("/api/collection-delete"));
        waitFor(() -> !collect.isSelected());
    }

    @Test
    public void searchSendsTheKey() throws Exception {
        driver.reply("product-search", PRODUCTS);
        Activity enter = Driver.open(SearchEnterActivity.class);
        // With the box empty, the search button only shows a toast and sends no history request.
        click(enter, R.id.tv_search);
        assertEquals("请输入搜索内容", toast());
        assertFalse(driver.sent("/api/search-history-create"));

        type(enter, R.id.et_search, "棉纱");
        click(enter, R.id.tv_search);
        // A typed key is first posted to the search history; then the results screen is started
        // for a result with the key as keyword.
        assertTrue(driver.await("/api/search-history-create").contains("\"key\":\"棉纱\""));
        waitFor(() -> shadowOf(enter).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(enter).getNextStartedActivityForResult().intent;
        assertEquals("棉纱", intent.getStringExtra("keyword"));
        // The started intent is opened by hand, and the results screen then posts the same key to
        // product-search.
        Activity results = Driver.open(intent);
        assertTrue(driver.await("/api/product-search").contains("\"key\":\"棉纱\""));
        RecyclerView list = results.findViewById(R.id.rv);
        assertLaidOut(list, 2);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("精梳棉纱", "涤纶低弹丝")));
    }

    @Test
    public void keyboardSearchKeySearchesTheTypedKeyOnBothSearchScreens() throws Exception {
        driver.reply("product-search", PRODUCTS);
        Activity enter = Driver.open(SearchEnterActivity.class);
        type(enter, R.id.et_search, "棉纱");
        ((EditText) enter.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(driver.await("/api/search-history-create").contains("\"key\":\"棉纱\""));
        waitFor(() -> shadowOf(enter).peekNextStartedActivityForResult() != null);
        Activity results = Driver.open(shadowOf(enter).getNextStartedActivityForResult().intent);
        assertTrue(driver.await("/api/product-search").contains("\"key\":\"棉纱\""));

        // The results screen has its own box. A new key there sends another product-search, so the
        // check scans all recorded requests for a body holding the new key.
        type(results, R.id.et_search, "涤纶");
        ((EditText) results.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> driver.requests().stream().anyMatch(r -> r.path.equals("/api/product-search")
                && r.body.contains("\"key\":\"涤纶\"")));
    }

    @Test
    public void collectionListUncollects() throws Exception {
        // Rows in the collection list are expected to start selected. Clicking the second star
        // sends collection-delete with id 32, clears the star, and never sends collection-create.
        driver.reply("product-collection-list", PRODUCTS);
        Activity collection = Driver.open(ProductCollectionListActivity.class);
        RecyclerView list = collection.findViewById(R.id.recycler_view);
        assertLaidOut(list, 2);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("精梳棉纱", "涤纶低弹丝")));
        View star = list.getChildAt(1).findViewById(R.id.iv_collection);
        assertTrue(star.isSelected());

        click(star);
        assertEquals("{\"id\":32,\"moduleId\":1}", driver.await("/api/collection-delete"));
        // The child is fetched again on each poll, because the list may rebind its rows after the
        // reply.
        waitFor(() -> !list.getChildAt(1).findViewById(R.id.iv_collection).isSelected());
        assertFalse(driver.sent("/api/collection-create"));
    }

    /** The products tab's view. */
    private static View tab(FragmentActivity home) {
        // Scans the attached fragments for the products-tab fragment and fails the test with an
        // AssertionError if none is attached.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavProductHomeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no products tab");
    }
}

package com.dl.sx.page.mall;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.clickText;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.next;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dl.sx.Driver;
import com.dl.sx.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        RecyclerView areas = dialog().findViewById(R.id.recycler_body);
        clickRow(areas, "河北省");
        clickRow(areas, "唐山市");
        clickRow(areas, "路北区");
        assertEquals("河北省 - 唐山市 - 路北区", text(edit, R.id.tv_address));
        click(edit, R.id.bt_save);
        String body = driver.await("/api/mall-address-create");
        assertTrue(body, body.contains("\"districtId\":\"130203\""));
        assertTrue(body, body.contains("\"contactName\":\"张三\""));
    }

    private static final String DETAIL = """
            {"code":200,"message":"","data":{"name":"40支精梳棉纱","coverUrl":"","topPicturePaths":[],
            "introPicturePaths":[],"description":"现货","salePrice":19.9,"marketPrice":29.9,"deliveryCost":10,
            "deliveryProvinceName":"浙江省","deliveryCityIdName":"绍兴市",
            "guarantees":[{"name":"正品保障"},{"name":"极速退款"}],"paramJson":[{"key":"支数","value":"40"}],
            "attrs":[{"name":"颜色","values":[{"id":1,"name":"本白"},{"id":2,"name":"黑色"}]},
                     {"name":"包装","values":[{"id":3,"name":"25kg"},{"id":4,"name":"50kg"}]}],
            "skuList":[{"id":501,"attrIds":[1,3],"stock":5,"salePrice":19.9},
                       {"id":502,"attrIds":[2,4],"stock":2,"salePrice":21.5}],
            "customerServiceUserId":20002}}""";

    @Test
    public void mallHomeOpensACategoryListWhoseGoodsOpenTheirDetail() throws Exception {
        driver.reply("mall-advert-list", """
                {"code":200,"message":"","data":[
                {"positionId":4,"name":"棉纱专区","type":2,"masterId":7},
                {"positionId":4,"name":"今日推荐","type":3,"masterId":9}]}""");
        String goods = """
                {"code":200,"message":"","data":[
                {"id":101,"name":"40支精梳棉纱","coverUrl":"goods/101.png","salePrice":19.9,"marketPrice":29.9,"description":"现货"},
                {"id":102,"name":"32支气流纺","coverUrl":"goods/102.png","salePrice":9.9,"marketPrice":9.9}]}""";
        driver.reply("mall-spu-list", goods);
        driver.reply("mall-spu-category-list", goods);
        driver.reply("mall-spu-detail", DETAIL);
        Activity mall = open(MallActivity.class);
        RecyclerView recommend = mall.findViewById(R.id.rv_recommend);
        Driver.assertLaidOut(recommend, 2);
        assertTrue(texts(recommend).toString(), texts(recommend).contains("¥19.90"));
        RecyclerView bottom = mall.findViewById(R.id.rv_bottom);
        Driver.assertLaidOut(bottom, 2);

        clickRow(bottom, "棉纱专区");
        Activity category = next(mall, MallGoodsActivity.class);
        assertEquals("{\"pageIndex\":0,\"pageSize\":20,\"categoryIdLv1\":7}", driver.await("/api/mall-spu-category-list"));
        RecyclerView list = category.findViewById(R.id.rv_goods);
        Driver.assertLaidOut(list, 2);
        clickRow(list, "40支精梳棉纱");
        Activity detail = next(category, GoodsDetailActivity.class);
        assertEquals("{\"id\":101}", driver.await("/api/mall-spu-detail"));
        waitFor(() -> "40支精梳棉纱".equals(text(detail, R.id.tv_name)));
        assertEquals("¥19.90", text(detail, R.id.tv_price));
        assertEquals("颜色、包装", text(detail, R.id.tv_spec));
        assertEquals("浙江省绍兴市    快递：运费10元", text(detail, R.id.tv_delivery));
        assertEquals("正品保障，极速退款", text(detail, R.id.tv_guarantee));
    }

    @Test
    public void goodsDetailAddsTheChosenSpecToTheCart() throws Exception {
        driver.reply("mall-spu-detail", DETAIL);
        driver.reply("mall-shopping-cart-list", CART);
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", 101L));
        waitFor(() -> "40支精梳棉纱".equals(text(detail, R.id.tv_name)));
        assertEquals("2", text(detail, R.id.tv_cart_count));
        click(detail, R.id.bt_add_cart);
        View spec = dialog().getWindow().getDecorView();
        clickText(spec, "黑色");
        click(spec.findViewById(R.id.bt_add_cart2));
        assertEquals("请选择包装", toast());
        assertFalse(driver.sent("/api/mall-shopping-cart-add"));

        clickText(spec, "50kg");
        assertEquals("库存2件", text(spec, R.id.tv_stock));
        assertEquals("¥21.50", text(spec, R.id.tv_price));
        click(spec.findViewById(R.id.bt_add));
        click(spec.findViewById(R.id.bt_add_cart2));
        assertEquals("{\"quantity\":2,\"type\":1,\"skuId\":502}", driver.await("/api/mall-shopping-cart-add"));
        waitFor(() -> "已加入购物车".equals(toast()));
        assertEquals("黑色    50kg", text(detail, R.id.tv_spec));
    }

    private static final String CART = """
            {"code":200,"message":"","data":[
            {"id":11,"skuId":501,"spuName":"40支精梳棉纱","salePrice":19.9,"quantity":1,"skuCount":5,
             "attr":[{"name":"颜色","value":"本白"}]},
            {"id":12,"skuId":502,"spuName":"40支精梳棉纱","salePrice":21.5,"quantity":2,"skuCount":2,
             "attr":[{"name":"颜色","value":"黑色"}]}]}""";

    @Test
    public void cartChangesACountAndDeletesTheCheckedGoodsInEditMode() throws Exception {
        driver.reply("mall-shopping-cart-list", CART);
        driver.reply("mall-order-shopping-calculate-price", """
                {"code":200,"message":"","data":{"amount":43}}""");
        Activity cart = open(ShoppingCartActivity.class);
        RecyclerView list = cart.findViewById(R.id.rv_cart);
        Driver.assertLaidOut(list, 2);
        View first = list.getChildAt(0);
        click(first.findViewById(R.id.tv_quantity));
        click(first.findViewById(R.id.tv_add));
        assertEquals("{\"quantity\":2,\"type\":0,\"skuId\":501}", driver.await("/api/mall-shopping-cart-add"));
        waitFor(() -> "2".equals(text(first, R.id.tv_quantity2)));
        click(list.getChildAt(1).findViewById(R.id.tv_add));
        assertEquals("库存不足", toast());

        click(cart, R.id.tv_operate);
        assertTrue(cart.findViewById(R.id.bt_delete).isShown());
        assertFalse(cart.findViewById(R.id.bt_settle).isShown());
        click(cart, R.id.bt_delete);
        assertEquals("您还没有选择商品哦~", toast());
        click(list.getChildAt(1));
        assertEquals("{\"shoppingIds\":[12],\"type\":0}", driver.await("/api/mall-order-shopping-calculate-price"));
        waitFor(() -> "¥43".equals(text(cart, R.id.tv_total_price)));
        click(cart, R.id.bt_delete);
        View confirm = dialog().getWindow().getDecorView();
        assertEquals("确定将这1个宝贝删除？", text(confirm, R.id.tv_content));
        click(confirm.findViewById(R.id.bt_delete));
        assertEquals("{\"shoppingIds\":[12]}", driver.await("/api/mall-shopping-cart-del"));
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the list row (the item view) that shows the text. */
    private static void clickRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }
}

/*
 * Runs the mall shopping cart screen. It reloads the cart from the server on every resume, lets
 * the user check items or select all, changes quantities one step at a time, deletes checked items
 * in edit mode, and hands the checked items to the order confirmation screen. settleIds and
 * settleGoods mirror the items checked in the adapter and are rebuilt after each load or check
 * change. The displayed total is never added up locally: each change sends the checked ids to the
 * server and shows the amount it returns. clickCheckBox separates the user's taps on select-all
 * from the code's own setChecked calls.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.ShoppingCartDeleteDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.AmountVo;
import com.dl.sx.vo.CartVo;
import com.dl.sx.vo.IDResultVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：商城 购物车
 */
public class ShoppingCartActivity extends BaseActivity implements ShoppingCartAdapter.CartListener, ShoppingCartDeleteDialog.CartDeleteListener {

    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.tv_operate2)
    TextView tvOperate2;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.bt_settle)
    Button btSettle;
    @BindView(R.id.group_settle)
    Group groupSettle;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.fl_blank)
    FrameLayout flBlank;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tip_total_price)
    TextView tipTotalPrice;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private Context mContext;
    private ShoppingCartAdapter adapter;
    private ShoppingCartDeleteDialog deleteDialog;

    /**
     * Both lists are replaced with new lists, never edited in place, each time the checked state
     * is rebuilt.
     */
    private List<Long> settleIds = new ArrayList<>();
    private List<CartVo.Data> settleGoods = new ArrayList<>();
    /**
     * The checked ids are taken when the delete button is pressed, and the dialog's confirm
     * callback deletes exactly that set.
     */
    private List<Long> deleteIds = new ArrayList<>();
    private boolean clickCheckBox = false;//主动点击全选按钮状态，区分item选中时自动全选
    private boolean isEdit = false;//编辑、完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        mContext = this;
        init();
    }

    /**
     * Reloading on every resume picks up cart changes made on other screens, such as after an
     * order has been placed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getShoppingCartList();
    }

    private void init() {
        adapter = new ShoppingCartAdapter(mContext);
        adapter.setCartListener(this);
        rvCart.setAdapter(adapter);
        rvCart.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * The touch arrives before the check change. Returning false lets the checkbox still handle
     * the touch and toggle, so onCheckedChanged then sees the flag set.
     */
    @OnTouch(R.id.cb_all)
    public boolean onCheckBoxTouch(View v, MotionEvent event) {
        clickCheckBox = true;
        return false;
    }

    @OnCheckedChanged(R.id.cb_all)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the user's own taps rewrite every row. When onItemChecked sets select-all itself it
        // clears the flag first; for example, checking the last of 3 rows by hand ticks select-all
        // without touching the rows again.
        if (clickCheckBox) {
            if (isChecked) {
                settleIds = new ArrayList<>();
                for (CartVo.Data data : adapter.getItems()) {
                    if (!data.isChecked()) data.setChecked(true);
                    settleIds.add(data.getId());
                }
                settleGoods = adapter.getItems();
            } else {
                for (CartVo.Data data : adapter.getItems()) {
                    if (data.isChecked()) data.setChecked(false);
                }
                settleIds = new ArrayList<>();
                settleGoods = new ArrayList<>();
            }
            // Every row is redrawn so each row's checkbox matches the bulk change.
            adapter.notifyDataSetChanged();

            settleTotalPrice();
        }
    }

    @OnClick({R.id.tv_operate, R.id.tv_operate2, R.id.bt_settle, R.id.bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Edit mode swaps the settle group for the delete button. The checked items stay
            // checked across the switch.
            case R.id.tv_operate://编辑
                isEdit = true;
                tvOperate.setVisibility(View.INVISIBLE);
                tvOperate2.setVisibility(View.VISIBLE);
                groupSettle.setVisibility(View.GONE);
                btDelete.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_operate2://完成
                isEdit = false;
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate2.setVisibility(View.INVISIBLE);
                groupSettle.setVisibility(View.VISIBLE);
                btDelete.setVisibility(View.GONE);
                break;

            case R.id.bt_settle:
                // Going to settlement needs at least one checked item, otherwise a toast asks the
                // user to pick goods.
                if (settleIds.size() > 0) {
                    Intent intent = new Intent(this, ShoppingCartOrderConfirmActivity.class);
                    // The cast selects the Serializable overload of putExtra, which works only if
                    // the list at runtime is a Serializable class.
                    intent.putExtra("settleIds", (Serializable) settleIds);
                    intent.putExtra("settleGoods", (Serializable) settleGoods);
                    startActivity(intent);
                } else ToastUtil.show(mContext, "您还没有选择商品哦~");
                break;

            case R.id.bt_delete:
                // The delete set is read from the adapter's checked flags, not from settleIds, so
                // it always reflects what the rows show.
                deleteIds = new ArrayList<>();
                for (CartVo.Data data : adapter.getItems()) {
                    if (data.isChecked()) deleteIds.add(data.getId());
                }
                if (deleteIds.size() > 0) showDeleteDialog();
                else ToastUtil.show(mContext, "您还没有选择商品哦~");
                break;
        }
    }

    private void showDeleteDialog() {
        // One dialog is created lazily and reused, and only its text is refreshed each time; for
        // example, 2 checked items gives "确定将这2个宝贝删除？".
        if (deleteDialog == null) {
            deleteDialog = new ShoppingCartDeleteDialog(mContext);
            deleteDialog.setCartDeleteListener(this);
        }
        deleteDialog.setContent("确定将这" + deleteIds.size() + "个宝贝删除？");//删除选中数量
        deleteDialog.show();
    }

    @Override
    public void onDelete() {
        deleteShoppingCart(deleteIds);
    }

    /**
     * After the server confirms, the whole cart is reloaded instead of removing rows locally,
     * which also rebuilds the selection and the total.
     */
    private void deleteShoppingCart(List<Long> deleteIds) {
        ReGo.deleteShoppingCart(deleteIds).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                getShoppingCartList();//删除成功刷新数据
            }
        });
    }

    private void getShoppingCartList() {
        ReGo.getShoppingCartList().enqueue(new ReCallBack<CartVo>() {
            @Override
            public void response(CartVo result) {
                super.response(result);
                List<CartVo.Data> data = result.getData();
                // For a non-empty cart, onItemChecked runs after the items are set so the settle
                // lists and select-all follow the checked flags of the loaded items.
                if (data.size() > 0) {
                    clContent.setVisibility(View.VISIBLE);
                    flBlank.setVisibility(View.GONE);
                    adapter.setItems(data);
                    adapter.notifyDataSetChanged();
                    onItemChecked();
                }
                else {
                    // An empty cart shows the blank view, unticks select-all and clears both
                    // settle lists.
                    clContent.setVisibility(View.GONE);
                    flBlank.setVisibility(View.VISIBLE);
                    cbAll.setChecked(false);
                    settleIds = new ArrayList<>();
                    settleGoods = new ArrayList<>();
                }
            }

            @Override
            public void complete() {
                super.complete();
                // The total is requested once the load finishes, and it uses whatever items the
                // adapter holds at that moment.
                settleTotalPrice();//第一进入界面判断选中数量
            }
        });
    }

    @Override
    public void onItemChecked() {
        settleIds = new ArrayList<>();
        settleGoods = new ArrayList<>();
        for (CartVo.Data data : adapter.getItems()) {
            if (data.isChecked()) {
                settleIds.add(data.getId());
                settleGoods.add(data);
            }
        }

        // The flag is cleared before setChecked so the change this method makes is not treated as
        // a user tap that checks or unchecks every row.
        clickCheckBox = false;
        // Select-all is ticked only when every row is checked; 2 of 3 checked leaves it unticked.
        if (settleIds.size() == adapter.getItemCount()) cbAll.setChecked(true);
        else cbAll.setChecked(false);
    }

    @Override
    public void onSettle() {
        settleTotalPrice();
    }

    /**
     * The ids come straight from the adapter's checked flags, so this works even before settleIds
     * has been rebuilt.
     */
    private void settleTotalPrice() {
        List<Long> ids = new ArrayList<>();
        for (CartVo.Data data : adapter.getItems()) {
            if (data.isChecked()) ids.add(data.getId());
        }

        ReGo.settleShoppingCart(ids).enqueue(new ReCallBack<AmountVo>() {
            @Override
            public void response(AmountVo result) {
                super.response(result);
                AmountVo.Data data = result.getData();
                // A response with no data keeps the total shown before.
                if (data != null) {
                    float totalPrice = data.getAmount();
                    // Example: an amount returned as 12.5 is shown as "¥" followed by MoneyUtil's
                    // formatting of 12.5.
                    tvTotalPrice.setText(String.format("¥%s", MoneyUtil.format(totalPrice)));
                }
            }
        });
    }

    @Override
    public void onQuantityAdd(CartVo.Data data, TextView textView, int quantity) {
        addToShoppingCart(data, textView, quantity, true);
    }

    @Override
    public void onQuantityDecrease(CartVo.Data data, TextView textView, int quantity) {
        addToShoppingCart(data, textView, quantity, false);
    }

    /**
     * The server gets the new absolute quantity, not a delta; from 3, adding sends 4 and
     * decreasing sends 2, with type fixed at 0. The stored quantity and the number shown change
     * only after the server replies, and then the total is requested again.
     */
    private void addToShoppingCart(CartVo.Data data, TextView textView, int quantity, boolean isAdd) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", data.getSkuId());
        int finalQuantity = isAdd ? ++quantity : --quantity;
        map.put("quantity", finalQuantity);
        map.put("type", 0);

        // The progress layer goes up before the request and comes down in complete.
        showTransparentProgressLayer();
        ReGo.addToShoppingCart(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                data.setQuantity(finalQuantity);
                textView.setText(String.valueOf(finalQuantity));
                settleTotalPrice();
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
    }
}

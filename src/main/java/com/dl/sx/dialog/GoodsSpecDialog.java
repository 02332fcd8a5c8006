/*
 * Shows a bottom sheet where the user picks one value per attribute row, sets a quantity, and then
 * either adds to the cart or buys. AttrsAdapter reports each pick to onItemSelected, which records
 * the attribute id and tag per row in two TreeMaps. Once as many rows are chosen as the first SKU
 * has attribute ids, it looks up a SKU that covers them and loads that SKU's stock and price. The
 * quantity buttons and the action buttons check the typed quantity against that stock before
 * calling OnSelectListener. show(int) picks which action buttons are visible, and the listener
 * must be set before a successful buy or cart click, since it is called without a null check.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.page.mall.AttrsAdapter;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GoodsAttrsVo;
import com.dl.sx.vo.GoodsSkuVo;
import com.dl.sx.vo.MallGoodsDetailVo;
import com.dl.sx.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品规格弹窗
 */
public class GoodsSpecDialog extends Dialog implements AttrsAdapter.OnItemSelectListener {
    /**
     * Mode values for show(int): the default shows the cart row, and the other two each show a
     * single action button.
     */
    public static final int TYPE_DEFAULT = 0, TYPE_ADD_CART = 1, TYPE_BUY = 2;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.bt_decrease)
    Button btDecrease;
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.bt_buy2)
    Button btBuy2;
    @BindView(R.id.bt_add_cart2)
    Button btAddCart2;
    /**
     * Stock of the matched SKU; it is 0 until a match, and it is set back to 0 when a complete
     * selection matches no SKU. It caps the quantity in both the add button and buttonClicked.
     */
    private int stock;
    /**
     * Last quantity read from or written to the quantity field; it starts at 0, so the field first
     * shows 0.
     */
    private int size = 0;
    private List<GoodsSkuVo> skuVos;
    /**
     * Row position to selected attribute id; the TreeMap yields ids in row order, and picking
     * again in the same row overwrites that row's entry.
     */
    private Map<Integer, Long> map = new TreeMap<>();
    /**
     * Row position to the tag text of the selection; it is also scanned to find the first row
     * still lacking a choice.
     */
    private Map<Integer, String> result = new TreeMap<>();
    /**
     * Last SKU whose attribute ids covered the selection; it is null until the first match.
     */
    private GoodsSkuVo selectSku = null;
    /**
     * Chosen tags in row order, each followed by four spaces; it is rebuilt on every match and
     * trimmed before being handed to the listener.
     */
    private StringBuilder tags = new StringBuilder();
    /**
     * Chooses which listener callback buttonClicked fires; it is set right before each call.
     */
    private boolean addCart = false;
    private Context mContext;
    private MallGoodsDetailVo.Data data;
    private int type;
    private OnSelectListener onSelectListener;

    /**
     * The views must be bound before init runs, since init writes to them; data must be non-null
     * because its SKU list is read here.
     */
    public GoodsSpecDialog(Context context, MallGoodsDetailVo.Data data) {
        super(context, R.style.LibFullDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.sx_dialog_mall_spec, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mContext = context;
        this.data = data;
        skuVos = data.getSkuList();
        init();
    }

    private void init() {
        String coverUrl = data.getCoverUrl();
        // The same grey colour serves as both the placeholder and the error image.
        SxGlide.load(mContext, ivCover, coverUrl, R.color.grey_err, R.color.grey_err);
        float salePrice = data.getSalePrice();
        // Until a SKU matches, the lowest sale price is shown with a suffix; a match replaces it
        // with that SKU's own price.
        tvPrice.setText("¥" + MoneyUtil.format(salePrice) + "起");
        etQuantity.setText(String.valueOf(size));
        List<GoodsAttrsVo> attrs = data.getAttrs();
        AttrsAdapter attrsAdapter = new AttrsAdapter(mContext);
        attrsAdapter.setOnItemSelectListener(this);
        attrsAdapter.setItems(attrs);
        // The list sits inside the sheet, so nested scrolling is turned off and the sheet scrolls
        // as one.
        rvSpec.setNestedScrollingEnabled(false);
        rvSpec.setHasFixedSize(true);
        rvSpec.setAdapter(attrsAdapter);
        rvSpec.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * One handler serves every clickable view; the space outside the sheet and the close icon both
     * dismiss it.
     */
    @OnClick({R.id.space, R.id.iv_close, R.id.bt_decrease, R.id.bt_add, R.id.bt_buy, R.id.bt_add_cart,
            R.id.bt_buy2, R.id.bt_add_cart2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_decrease:
                if (LibStr.isEmpty(etQuantity.getText().toString())) {
                    ToastUtil.show(mContext, "请设置购买数量");
                    return;
                }
                int quantity = Integer.parseInt(etQuantity.getText().toString());
                size = quantity;
                // Decrease stops at 0: a field of 1 becomes 0, while 0 stays 0 (size is still set
                // to 0).
                if (quantity - 1 >= 0)
                etQuantity.setText(String.valueOf(size=quantity - 1));
                break;
            case R.id.bt_add:
                if (LibStr.isEmpty(etQuantity.getText().toString())) {
                    ToastUtil.show(mContext, "请设置购买数量");
                    return;
                }
                int currentQuantity = Integer.parseInt(etQuantity.getText().toString());
                size = currentQuantity;
                // Increase works only while below stock: with stock 3, a field of 2 becomes 3, and
                // a field of 3 stays 3. Before any match stock is 0, so this always falls to the
                // else branch.
                if (stock > currentQuantity)
                    etQuantity.setText(String.valueOf(size = currentQuantity + 1));
                else {
                    // With a matched SKU the limit is simply stock; otherwise the user is asked
                    // for the first row, in position order, that has no choice. If every row has
                    // one, no message is shown.
                    if (selectSku != null)
                        ToastUtil.show(mContext, "库存不足");
                    else {
                        // Rows are checked by index, which works because result is keyed by the
                        // same row positions the adapter reports.
                        List<GoodsAttrsVo> attrs = data.getAttrs();
                        for (int i = 0; i < attrs.size(); i++) {
                            if (result.containsKey(i))
                                continue;
                            ToastUtil.show(mContext, "请选择" + attrs.get(i).getName());
                            return;
                        }
                    }
                }
                break;
            case R.id.bt_add_cart:
            case R.id.bt_add_cart2:
                // The cart and buy button pairs differ only in this flag.
                addCart = true;
                buttonClicked();
                break;
            case R.id.bt_buy:
            case R.id.bt_buy2:
                addCart = false;
                buttonClicked();
                break;
        }
    }

    /**
     * Validates the quantity and the selection, then forwards the SKU, quantity and trimmed tags
     * to the listener and closes the dialog.
     */
    private void buttonClicked() {
        if (LibStr.isEmpty(etQuantity.getText().toString())) {
            ToastUtil.show(mContext, "请设置购买数量");
            return;
        }
        int quantity = Integer.parseInt(etQuantity.getText().toString());
        size=quantity;
        if (quantity < 0) {
            ToastUtil.show(mContext, "至少购买一件商品");
            return;
        }
        // Before any match stock is 0, so any positive quantity stops here; for example, typing 2
        // with no SKU chosen shows the stock message.
        if (quantity > stock) {
            ToastUtil.show(mContext, "库存不足");
            return;
        }
        // The tags are non-empty once a match has happened. Trimming drops the trailing spaces, so
        // "Red    L    " is passed on as "Red    L".
        if (quantity > 0 && selectSku != null && !LibStr.isEmpty(tags.toString())) {
            if (addCart) {
                onSelectListener.onCartAdd(selectSku, size, tags.toString().trim());
            } else {
                onSelectListener.onSelected(selectSku, size, tags.toString().trim());
            }
            dismiss();
            return;
        }
        // Reached when the quantity is 0 or nothing matched; if every row is chosen, a quantity
        // of 0 gets the at-least-one message.
        List<GoodsAttrsVo> attrs = data.getAttrs();
        for (int i = 0; i < attrs.size(); i++) {
            if (result.containsKey(i))
                continue;
            ToastUtil.show(mContext, "请选择" + attrs.get(i).getName());
            return;
        }
        if (quantity == 0) ToastUtil.show(mContext, "至少购买一件商品");
    }

    /**
     * Called by the adapter for each pick; it does nothing further until every row has a value.
     */
    @Override
    public void onItemSelected(int position, long attrId, String tag) {
        // With no SKUs, picks are not even recorded.
        if (skuVos == null || skuVos.size() <= 0)
            return;
        map.put(position, attrId);
        result.put(position, tag);
        // The first SKU's attribute-id count is taken as the number of rows needed before a
        // lookup.
        List<Long> firstSkuAttrIds = skuVos.get(0).getAttrIds();
        if (map.size() != firstSkuAttrIds.size())
            return;

        // containsAll ignores order, so a SKU matches if its id list includes every chosen id; the
        // first such SKU in list order wins.
        List<Long> list = new ArrayList<>();
        for (Integer i : map.keySet())
            list.add(map.get(i));
        boolean ok = false;
        for (GoodsSkuVo sku : skuVos) {
            if (sku.getAttrIds().containsAll(list)) {
                selectSku = sku;
                ok = true;
                break;
            }
        }
        if (ok) {
            // The quantity is reset to 1 only when the SKU has stock; with zero stock the field
            // keeps its value, and buttonClicked then blocks any positive quantity.
            if ((stock = selectSku.getStock()) > 0) {
                etQuantity.setText(String.valueOf(1));
                etQuantity.setSelection(etQuantity.getText().length());
            }
            tvStock.setText("库存" + stock + "件");
            tvPrice.setText("¥" + MoneyUtil.format(selectSku.getSalePrice()));
            tags = new StringBuilder();
            for (Integer i : result.keySet())
                tags.append(result.get(i)).append("    ");
        } else {
            // No SKU covers this combination, so stock and quantity drop to 0 and the price text
            // is replaced.
            ToastUtil.show(mContext, "库存不足");
            etQuantity.setText(String.valueOf(stock = 0));
            etQuantity.setSelection(etQuantity.getText().length());
            tvStock.setText("库存0件");
            tvPrice.setText("暂无报价");
        }
    }

    /**
     * Overloads Dialog.show; plain show() leaves the button visibility as set in the layout, and
     * an unknown type does the same after showing.
     */
    public void show(int type) {
        super.show();
        if (type == TYPE_DEFAULT) {
            llCart.setVisibility(View.VISIBLE);
            btBuy2.setVisibility(View.GONE);
            btAddCart2.setVisibility(View.GONE);
        } else if (type == TYPE_ADD_CART) {
            llCart.setVisibility(View.GONE);
            btBuy2.setVisibility(View.GONE);
            btAddCart2.setVisibility(View.VISIBLE);
        } else if (type == TYPE_BUY) {
            llCart.setVisibility(View.GONE);
            btBuy2.setVisibility(View.VISIBLE);
            btAddCart2.setVisibility(View.GONE);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * The cart buttons trigger onCartAdd and the buy buttons trigger onSelected; size is the
     * validated quantity of at least 1, and skuTags holds the trimmed tags.
     */
    public interface OnSelectListener {
        void onCartAdd(GoodsSkuVo vo, int size, String skuTags);

        void onSelected(GoodsSkuVo vo, int size, String skuTags);
    }
}

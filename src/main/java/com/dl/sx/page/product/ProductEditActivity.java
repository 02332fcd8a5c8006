/*
 * Provides a form screen for creating a product listing or updating an existing one, with an
 * optional paid promotion step. onCreate builds the unit popup, the address picker, the picture
 * grids and the promotion-duration buttons. It then either loads the existing product, when a
 * positive productId extra is given, or pre-fills the optional parameters and the address from
 * earlier input. Submitting runs fnSubmit's validation, then fnUploadTopPictureList uploads any
 * local pictures, then fnPostForm sends the form. When the pay switch is on, a trade id is then
 * fetched and handed to PayHelper. Fields such as name, priceD and brand are written by fnSubmit
 * and read by fnPostForm, which is only reached through fnSubmit.
 */
package com.dl.sx.page.product;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.tool.LibDimension;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.event.ProductRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.page.coupon.CouponSelectActivity;
import com.dl.sx.page.expo.PictureAdapterMediaHelper;
import com.dl.sx.page.im.PriceTextWatcher;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.page.user.DetailedSortManageActivity;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.PayHelper;
import com.dl.sx.vo.AmountCalculateVo;
import com.dl.sx.vo.CouponListVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.ProductCreateVo;
import com.dl.sx.vo.ProductLastInfoVo;
import com.dl.sx.vo.ProductVo;
import com.dl.sx.vo.VirtualProductItem;
import com.dl.sx.vo.VirtualProductListVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhihu.matisse.custom.MatisseHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The async network callbacks below write into this activity's fields as well as its views, so
 * state such as categoryId, productId, recommendState and advertProductId can change at any point
 * after onCreate returns.
 */
public class ProductEditActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the two picture codes
     * are also given to the PictureAdapterMediaHelper instances built in initPictureAdapter, one
     * per grid.
     */
    private static final int REQUEST_PRODUCT_CATEGORY = 1;
    private static final int REQUEST_COUPON = 256;
    private static final int REQUEST_STORE_SORT = 9;
    private static final int REQUEST_TOP_PICTURE = 3;
    private static final int REQUEST_DESCRIPTION_PICTURE = 5;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_top_picture)
    RecyclerView rvTopPicture;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tip_address)
    TextView tvAddress;
    @BindView(R.id.rv_description_picture)
    RecyclerView rvDescriptionPicture;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_model)
    EditText etModel;
    @BindView(R.id.et_part)
    EditText etPart;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_width)
    EditText etWidth;
    @BindView(R.id.et_color)
    EditText etColor;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.et_made_in)
    EditText etMadeIn;
    @BindView(R.id.et_spec)
    EditText etSpec;
    @BindView(R.id.et_technology)
    EditText etTechnology;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.view_unit)
    View viewUnit;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    @BindView(R.id.rb_spots)
    RadioButton rbSpots;
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tip_store_sort)
    TextView tipStoreSort;
    @BindView(R.id.tv_store_sort)
    TextView tvStoreSort;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.tv_limit_brand)
    TextView tvLimitBrand;
    @BindView(R.id.tv_limit_model)
    TextView tvLimitModel;
    @BindView(R.id.tv_limit_part)
    TextView tvLimitPart;
    @BindView(R.id.tv_limit_weight)
    TextView tvLimitWeight;
    @BindView(R.id.tv_limit_width)
    TextView tvLimitWidth;
    @BindView(R.id.tv_limit_color)
    TextView tvLimitColor;
    @BindView(R.id.tv_limit_size)
    TextView tvLimitSize;
    @BindView(R.id.tv_limit_made_in)
    TextView tvLimitMadeIn;
    @BindView(R.id.tv_limit_spec)
    TextView tvLimitSpec;
    @BindView(R.id.tv_limit_technology)
    TextView tvLimitTechnology;
    @BindView(R.id.tv_limit_remark)
    TextView tvLimitRemark;
    @BindView(R.id.tip_recommend)
    TextView tipRecommend;
    @BindView(R.id.sw_pay)
    Switch swPay;
    @BindView(R.id.cl_pay_inner)
    ConstraintLayout clPayInner;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_discount2)
    TextView tvDiscount2;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;

    @BindView(R.id.rg_recommend_time)
    RadioGroup rgRecommendTime;

    @BindColor(R.color.orangeFF9200)
    ColorStateList orange;
    @BindColor(R.color.grey99)
    ColorStateList grey;
    @BindColor(R.color.redFF4A)
    ColorStateList red;

    @BindView(R.id.tv_recommend_demo)
    TextView tvRecommendDemo;
    @BindView(R.id.tip_shop_update)
    TextView tipShopUpdate;

    /**
     * Built once in initUnit; onClick resizes it to the tapped view before every show.
     */
    private PopupWindow unitPopupWindow;
    /**
     * Resolved in fnSubmit from the unit text or, when that is empty, from its hint, then sent by
     * fnPostForm.
     */
    private String unit;

    private PictureAdapter topPictureAdapter;
    private MatisseHelper topPictureMediaManager;

    private PictureAdapter descriptionPictureAdapter;
    private MatisseHelper descriptionPictureMediaManager;

    /**
     * Stays 0 until a category is picked or a product is loaded, and fnSubmit rejects any value of
     * 0 or below.
     */
    private long categoryId;
    /**
     * Copied from a loaded product; onChecked only lets the pay switch turn on while this is 0,
     * and a new product never changes it.
     */
    private int recommendState = 0;
    /**
     * Seeds the store-category picker and is sent with the form only when non-empty; replaced
     * wholesale by the picker's result.
     */
    private List<Long> shopProductCategoryIds = new ArrayList<>();
    /**
     * 0 means create and a positive value means update; fnPostForm overwrites it with the id the
     * server returns, so the payment step also works for a product that was just created.
     */
    private long productId;

    /**
     * Stored as a string whether it comes from CorePreference, the address picker or a loaded
     * product; fnSubmit refuses to continue while it is empty.
     */
    private String areaId;
    private AddressPickerDialog addressPickerDialog;
    /**
     * From the intent; when true the pay switch is forced on and hidden, and getAdvertPrice clears
     * it after its first automatic scroll so later price updates do not scroll again.
     */
    private boolean recommend;
    /**
     * Defaults to true when the intent omits it; gates both automatic scrolls to the pay panel.
     */
    private boolean scrollToBottom;

    private PayHelper payHelper;
    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * Combined success flag for one upload round: reset to true at the start and ANDed with every
     * progress report, so one failed report keeps it false until the next round.
     */
    private boolean isSubmit = true;
    /**
     * Error messages gathered from both uploaders in the current round; cleared at the start of
     * each round and joined into a single toast when the round fails.
     */
    private List<String> errors = new ArrayList<>();
    /**
     * Latest progress reported by each uploader; the dialog shows their sum, e.g. top at 2 and
     * description at 1 gives 3.
     */
    private int topIndex;
    private int descriptionIndex;
    /**
     * Snapshot of the validated input taken by fnSubmit and read later by fnPostForm, so edits
     * made during the upload are not sent.
     */
    private String name;
    private double priceD;
    private String brand;
    private String model;
    private String part;
    private String weight;
    private String width;
    private String color;
    private String size;
    private String madeIn;
    private String spec;
    private String technology;
    /**
     * Id of the checked promotion duration, read from the radio button's tag; 0 until one is
     * checked, and fnSubmit blocks a paid submit while it is 0 or below.
     */
    private long advertProductId;
    /**
     * 0 means no coupon; reset to 0 whenever a different duration is checked, because a coupon is
     * priced against one duration.
     */
    private long couponId;
    /**
     * Last total from getAdvertPrice, passed to the coupon picker; it stays 0 until the first
     * price response.
     */
    private float totalAmount;

    @OnTextChanged(R.id.et_name)
    public void onNameChanged(CharSequence text) {
        // These character limits match the ones fnSubmit enforces: 50 for the name, 20 for brand
        // through origin, 100 for spec and technology, and 300 for the remark.
        LimitUtil.onTextChanged(tvLimitName, 50, text);
    }

    @OnTextChanged(R.id.et_brand)
    public void onBrandChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitBrand, 20, text);
    }

    @OnTextChanged(R.id.et_model)
    public void onModelChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitModel, 20, text);
    }

    @OnTextChanged(R.id.et_part)
    public void onPartChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitPart, 20, text);
    }

    @OnTextChanged(R.id.et_weight)
    public void onWeightChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitWeight, 20, text);
    }

    @OnTextChanged(R.id.et_width)
    public void onWidthChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitWidth, 20, text);
    }

    @OnTextChanged(R.id.et_color)
    public void onColorChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitColor, 20, text);
    }

    @OnTextChanged(R.id.et_size)
    public void onSizeChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitSize, 20, text);
    }

    @OnTextChanged(R.id.et_made_in)
    public void onMadeInChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitMadeIn, 20, text);
    }

    @OnTextChanged(R.id.et_spec)
    public void onSpecChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitSpec, 100, text);
    }

    @OnTextChanged(R.id.et_technology)
    public void onTechnologyChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitTechnology, 100, text);
    }

    @OnTextChanged(R.id.et_remark)
    public void onRemarkChanged(CharSequence text) {
        LimitUtil.onTextChanged(tvLimitRemark, 300, text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        // Delivered on the main thread once payment completes, so PayHelper can move on to its
        // result step after the checkout begun in getProductAdvertTradeId.
        payHelper.skipToResult();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is requested on every onStart, while the only unregister happens in
        // onDestroy.
        registerEventBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister is only attempted when a registration actually
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_product_edit);
        ButterKnife.bind(this);
        setTitle(R.string.release_product);
        // A missing productId extra gives 0, which selects create mode; scrollToBottom defaults to
        // true.
        productId = getIntent().getLongExtra("productId", 0L);
        recommend = getIntent().getBooleanExtra("recommend", false);
        scrollToBottom = getIntent().getBooleanExtra("scrollToBottom", true);


        payHelper = new PayHelper(this);

        initUnit();
        initAddress();
        initPictureAdapter();
        // Only starts a request; the radio group is filled when the response arrives.
        initRecommendTimeRadioGroup();
        String agreement = getString(R.string.click_to_pay_is_deemed_to_agree_to_the_service_agreement);
        // Finds the agreement phrase inside the localized sentence; the colour and click spans
        // both run from there to the end of the text. The same phrase is reused as the title of
        // the web page that opens.
        int index = agreement.indexOf("推广服务协议");
        SpannableString spannableString = new SpannableString(agreement);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9200)), index, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(ProductEditActivity.this, WebViewActivity.class);
                intent.putExtra("url", BaseApplication.extraHost + "/self-recommend-agreement.html");
                intent.putExtra("title", "推广服务协议");
                startActivity(intent);
            }
        }, index, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

        // Edit mode loads the saved product; create mode pre-fills the optional parameters from
        // fnLastInfo and restores the last picked address.
        if (productId > 0L) {
            btnSubmit.setText(R.string.release_update);
            fnRequestProduct();
        } else {
            btnSubmit.setText(R.string.release);
            fnLastInfo();
            // initAddress writes each picked address to CorePreference, so a new product starts
            // with the previous one; without a stored id the address stays blank and fnSubmit will
            // ask for it.
            CorePreference corePreference = new CorePreference(this);
            areaId = corePreference.getAddressId();
            if (areaId != null) {
                String addressName = corePreference.getAddressFullName();
                tvAddress.setText(addressName);
            }
        }

        // ButterKnife is already bound, so setChecked(true) fires onChecked; recommendState is
        // still 0 here because fnRequestProduct has not answered yet, so the pay panel opens.
        if (recommend) {
            tipRecommend.setVisibility(View.GONE);
            swPay.setChecked(true);
            swPay.setVisibility(View.GONE);
        } else {
            tipRecommend.setVisibility(View.VISIBLE);
            swPay.setVisibility(View.VISIBLE);
        }
        tipStoreSort.setVisibility(View.VISIBLE);
        tvStoreSort.setVisibility(View.VISIBLE);
        tipShopUpdate.setVisibility(View.GONE);
    }

    private void initUnit() {
        unitPopupWindow = new PopupWindow(this);
        // With a null background and outside-touchable set, a tap outside the popup dismisses it.
        unitPopupWindow.setOutsideTouchable(true);
        unitPopupWindow.setBackgroundDrawable(null);
        View popupView = LayoutInflater.from(this).inflate(R.layout.sx_popup_unit_list, null);

        ProductUnitAdapter unitAdapter = new ProductUnitAdapter();
        String[] stringArray = getResources().getStringArray(R.array.productUnit);
        unitAdapter.setItems(Arrays.asList(stringArray));
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_unit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(unitAdapter);
        // Picking a unit closes the popup and writes the unit text that fnSubmit later reads.
        unitAdapter.setListener(selectedUnit -> {
            unitPopupWindow.dismiss();
            tvUnit.setText(selectedUnit);
        });
        unitPopupWindow.setContentView(popupView);

        // Attached once here, so every edit to the price field passes through the watcher.
        etPrice.addTextChangedListener(new PriceTextWatcher(8, 2));
    }

    private void initAddress() {
        addressPickerDialog = new AddressPickerDialog(this);
        // Areas come ordered from the top level down; their names are joined with " - " and the id
        // of the last, deepest area becomes areaId. For example, three levels A, B, C show "A - B
        // - C" and store C's id.
        addressPickerDialog.setListener((dialog, areas) -> {
            dialog.dismiss();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < areas.size(); i++) {
                if (i > 0) {
                    sb.append(" - ");
                }
                sb.append(areas.get(i).getName());
            }
            tvAddress.setText(sb.toString());
            areaId = areas.get(areas.size() - 1).getId();

            // Saved so the next new product opens with this address (see onCreate).
            CorePreference cp = new CorePreference(getActivity());
            cp.setAddressId(areaId);
            cp.setAddressFullName(sb.toString());
            cp.commit();
        });
    }

    /**
     * Both grids are editable, have 3 columns and are capped at Definition.COUNT_MAX_PICTURE. Each
     * has its own MatisseHelper and request code (3 and 5), so picked images land in the right
     * grid.
     */
    private void initPictureAdapter() {
        topPictureAdapter = new PictureAdapter();
        topPictureAdapter.setEditable(true);
        topPictureAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        rvTopPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvTopPicture.setAdapter(topPictureAdapter);
        topPictureMediaManager = new MatisseHelper();
        new PictureAdapterMediaHelper(this, topPictureAdapter, topPictureMediaManager, REQUEST_TOP_PICTURE);

        descriptionPictureAdapter = new PictureAdapter();
        descriptionPictureAdapter.setEditable(true);
        descriptionPictureAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        rvDescriptionPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvDescriptionPicture.setAdapter(descriptionPictureAdapter);
        descriptionPictureMediaManager = new MatisseHelper();
        new PictureAdapterMediaHelper(this, descriptionPictureAdapter, descriptionPictureMediaManager, REQUEST_DESCRIPTION_PICTURE);
    }

    @OnClick({R.id.tv_category, R.id.view_unit, R.id.btn_submit, R.id.tip_address, R.id.tv_recommend_demo, R.id.tv_store_sort, R.id.ll_coupon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_category: {
                Intent intent = new Intent(getActivity(), ProductCategoryPickerActivity.class);
                intent.putExtra("categoryId", categoryId);
                startActivityForResult(intent, REQUEST_PRODUCT_CATEGORY);
                break;
            }
            case R.id.view_unit:
                // The popup takes the clicked view's width and a fixed 200dp height, and is shown
                // 3dp higher than a plain drop-down so it overlaps the field slightly.
                unitPopupWindow.setWidth(v.getWidth());
                unitPopupWindow.setHeight(LibDimension.dp2px(this, 200));
                unitPopupWindow.showAsDropDown(v, 0, LibDimension.dp2px(getActivity(), -3));
                break;
            case R.id.btn_submit:
                fnSubmit();
                break;
            case R.id.tip_address:
                addressPickerDialog.show();
                break;
            case R.id.tv_recommend_demo:
                startActivity(new Intent(this, RecommendDemoActivity.class));
                break;
            case R.id.tv_store_sort:
                skipToStoreSort();
                break;
            case R.id.ll_coupon:
                skipToCouponSelect();
                break;
        }
    }

    private void skipToCouponSelect() {
        Intent intent = new Intent(this, CouponSelectActivity.class);
        // Trade type 19 is the same value passed to payHelper.checkout for the promotion payment.
        // The current coupon id and the last computed total are passed along.
        intent.putExtra("tradeType", 19);
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("couponId", couponId);
        startActivityForResult(intent, REQUEST_COUPON);
    }

    private void skipToStoreSort() {
        Intent intent = new Intent(this, DetailedSortManageActivity.class);
        intent.putExtra("select", true);
        // Preselected ids are only sent when some store categories are already chosen.
        if (shopProductCategoryIds.size() > 0) {
            intent.putExtra("selectIds", (Serializable) shopProductCategoryIds);
        }
        intent.putExtra("title", "店铺分类");
        startActivityForResult(intent, REQUEST_STORE_SORT);
    }

    @OnCheckedChanged(R.id.sw_pay)
    public void onChecked(CompoundButton buttonView, boolean isChecked) {
        // Trace for a product that is already paid: a non-zero recommendState shows a toast and
        // calls setChecked(false). That re-enters this method with isChecked false, which hides
        // the pay panel.
        if (isChecked) {
            if (recommendState != 0) {
                ToastUtil.show(this, "该产品已付费");
                buttonView.setChecked(false);
                return;
            }
            clPayInner.setVisibility(View.VISIBLE);
            if (scrollToBottom) {
                // The 200ms delay lets the newly visible panel be laid out before the scroll
                // reaches the bottom.
                scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 200);
            }
        } else {
            clPayInner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results stop here. Every OK result, whatever its request code, is forwarded to
        // both picture helpers and payHelper before the switch handles this activity's own codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        topPictureMediaManager.onActivityResult(this, requestCode, resultCode, data);
        descriptionPictureMediaManager.onActivityResult(this, requestCode, resultCode, data);
        payHelper.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PRODUCT_CATEGORY:
                if (data == null) {
                    return;
                }
                String categoryName = data.getStringExtra("categoryName");
                categoryId = data.getLongExtra("categoryId", 0L);
                tvCategory.setText(categoryName);
                break;
            case REQUEST_COUPON:
                if (data != null) {
                    CouponListVo.Data selectData = (CouponListVo.Data) data.getSerializableExtra("selectData");
                    // Choosing a coupon triggers a new price calculation for the currently checked
                    // duration.
                    couponId = selectData.getId();
                    getAdvertPrice();
                }
                break;
            case REQUEST_STORE_SORT:
                if (data != null) {
                    // The picker's list replaces the previous selection, and the label is cleared
                    // when it returns no category text.
                    shopProductCategoryIds = (List<Long>) data.getSerializableExtra("categoryIds");
                    String categories = data.getStringExtra("categories");
                    tvStoreSort.setText(LibStr.isEmpty(categories) ? "" : categories);
                }
                break;
        }
    }

    private void fnSubmit() {
        // Validation runs in a fixed order, and the first failure shows a toast and stops before
        // anything is uploaded.
        if (categoryId <= 0L) {
            ToastUtil.show(this, getString(R.string.please_select_category));
            return;
        }
        name = etName.getText().toString().trim();
        if (LibStr.isEmpty(name)) {
            ToastUtil.show(this, getString(R.string.item_name_cannot_be_empty));
            return;
        } else if (name.length() > 50) {
            ToastUtil.show(this, "商品品名不超过50个字符");
            return;
        }
        String priceStr = etPrice.getText().toString().trim();
        // An empty or non-numeric price makes Double.valueOf throw NumberFormatException, which is
        // turned into a toast here.
        try {
            priceD = Double.valueOf(priceStr);
        } catch (NumberFormatException e) {
            ToastUtil.show(this, getString(R.string.please_enter_a_valid_price));
            return;
        }
        unit = tvUnit.getText().toString().trim();
        if (LibStr.isEmpty(unit)) {
            unit = tvUnit.getHint().toString();
        }
        if (LibStr.isEmpty(areaId)) {
            ToastUtil.show(this, getString(R.string.please_select_location));
            return;
        }
        // A paid submit needs a checked duration; advertProductId only becomes positive through
        // the radio group listener.
        if (swPay.isChecked() && advertProductId <= 0) {
            ToastUtil.show(this, "请选择推荐时长");
            return;
        }

        brand = etBrand.getText().toString().trim();
        model = etModel.getText().toString().trim();
        part = etPart.getText().toString().trim();
        weight = etWeight.getText().toString().trim();
        width = etWidth.getText().toString().trim();
        color = etColor.getText().toString().trim();
        size = etSize.getText().toString().trim();
        madeIn = etMadeIn.getText().toString().trim();
        spec = etSpec.getText().toString().trim();
        technology = etTechnology.getText().toString().trim();
        // Counts the non-empty fields among the ten optional parameters; the remark is not
        // counted. For example, brand, colour and size filled gives 3 and passes, while brand and
        // colour alone gives 2 and is rejected.
        int count = 0;
        List<String> strings = Arrays.asList(brand, model, part, weight, width, color, size, madeIn, spec, technology);
        for (String string : strings) {
            if (!string.equals("")) {
                count++;
            }
        }
        if (count < 3) {
            ToastUtil.show(this, getString(R.string.fill_in_at_least_3_optional_parameters));
            return;
        }
        // The length checks repeat the limits shown by the live counters, so pasted or pre-filled
        // text that is too long is still caught.
        if (!LibStr.isEmpty(brand) && brand.length() > 20) {
            ToastUtil.show(this, "商品品牌不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(model) && model.length() > 20) {
            ToastUtil.show(this, "商品货号不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(part) && part.length() > 20) {
            ToastUtil.show(this, "商品成分不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(weight) && weight.length() > 20) {
            ToastUtil.show(this, "商品克重不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(width) && width.length() > 20) {
            ToastUtil.show(this, "商品门幅不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(color) && color.length() > 20) {
            ToastUtil.show(this, "商品颜色不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(size) && size.length() > 20) {
            ToastUtil.show(this, "商品尺码不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(madeIn) && madeIn.length() > 20) {
            ToastUtil.show(this, "商品产地不超过20个字符");
            return;
        }
        if (!LibStr.isEmpty(spec) && spec.length() > 100) {
            ToastUtil.show(this, "商品规格不超过100个字符");
            return;
        }
        if (!LibStr.isEmpty(technology) && technology.length() > 100) {
            ToastUtil.show(this, "商品工艺不超过100个字符");
            return;
        }
        String remark = etRemark.getText().toString().trim();
        if (!LibStr.isEmpty(remark) && remark.length() > 300) {
            ToastUtil.show(this, "商品备注不超过300个字符");
            return;
        }
        // All fields are valid at this point; pictures are checked and uploaded next, and the form
        // is posted after that.
        fnUploadTopPictureList();
    }

    private void getAdvertPrice() {
        // The transparent layer stays up until complete() runs, which is called whether or not a
        // response arrived.
        showTransparentProgressLayer();
        ReGo.calculateProductAdvertAmount(advertProductId, couponId).enqueue(new ReCallBack<AmountCalculateVo>() {
            @Override
            public void response(AmountCalculateVo vo) {
                super.response(vo);
                AmountCalculateVo.Data data = vo.getData();
                if (data != null) {
                    // The coupon label first shows how many coupons are usable, in orange, or a
                    // grey none message. A positive discount then overwrites it with the discount
                    // amount and reveals the second label; with no discount, the second label is
                    // hidden but keeps its space.
                    int availableCouponCount = data.getAvailableCouponCount();
                    if (availableCouponCount > 0) {
                        tvDiscount.setTextColor(orange);
                        tvDiscount.setText(String.format("%s张可用", availableCouponCount));
                    } else {
                        tvDiscount.setTextColor(grey);
                        tvDiscount.setText("暂无可用");
                    }
                    // Kept so the coupon picker can be given the same total.
                    totalAmount = data.getTotalAmount();
                    String couponDescription = data.getCouponDescription();
                    tvDescription.setText(LibStr.isEmpty(couponDescription) ? "" : couponDescription);
                    float discountAmount = data.getDiscountAmount();
                    if (discountAmount > 0) {
                        tvDiscount.setText(String.format("- ¥ %s", MoneyUtil.format(discountAmount)));
                        tvDiscount.setTextColor(orange);
                        tvDiscount2.setVisibility(View.VISIBLE);
                        tvDiscount2.setText(String.format("已优惠:%s元", MoneyUtil.format(discountAmount)));
                    } else {
                        tvDiscount2.setVisibility(View.INVISIBLE);
                    }
                    float payAmount = data.getPayAmount();
                    tvPayPrice.setText(String.format("%s元", MoneyUtil.format(payAmount)));

                    // Scrolls to the pay panel once when the screen was opened in recommend mode,
                    // then clears the flag so later recalculations leave the scroll position
                    // alone.
                    if (recommend && scrollView != null && scrollToBottom) {
                        scrollView.postDelayed(() -> {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                            recommend = false;
                            scrollToBottom = true;
                        }, 100);
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
    }

    private void fnRequestProduct() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", productId);
        ReGo.getMyProductDetail(params).enqueue(new ReCallBack<ProductVo>() {
            @Override
            public void response(ProductVo vo) {
                super.response(vo);
                ProductVo.Data data = vo.getData();
                categoryId = data.getCategoryId();
                // Shows the category as a three-level path, from the top-level parent down to the
                // leaf, joined with " - ".
                String categoryName = data.getCategoryTopParentName() + " - " + data.getCategoryParentName() + " - " + data.getCategoryName();
                tvCategory.setText(categoryName);
                etName.setText(vo.getData().getName());
                List<PictureAdapter.Picture> topPictures = new ArrayList<>();
                for (MultiPictureVo topPicturePath : data.getTopPicturePaths()) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemotePath(topPicturePath.getPath());
                    picture.setRemoteUrl(topPicturePath.getUrl());
                    topPictures.add(picture);
                }
                topPictureAdapter.setItems(topPictures);
                topPictureAdapter.setEditable(true);
                topPictureAdapter.notifyDataSetChanged();
                etPrice.setText(String.valueOf(data.getPrice()));
                tvUnit.setText(data.getUnit());
                // The numeric area id is turned into the string form that areaId uses everywhere
                // else.
                areaId = data.getAreaId() + "";
                tvAddress.setText(data.getAddressName());
                List<PictureAdapter.Picture> descriptionPictures = new ArrayList<>();
                for (MultiPictureVo descriptionPicturePath : data.getDescriptionPicturePaths()) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemoteUrl(descriptionPicturePath.getUrl());
                    picture.setRemotePath(descriptionPicturePath.getPath());
                    descriptionPictures.add(picture);
                }
                descriptionPictureAdapter.setItems(descriptionPictures);
                descriptionPictureAdapter.setEditable(true);
                descriptionPictureAdapter.notifyDataSetChanged();
                etBrand.setText(data.getBrand());
                etModel.setText(data.getModel());
                etPart.setText(data.getPart());
                etWeight.setText(data.getWeight());
                etWidth.setText(data.getWidth());
                etColor.setText(data.getColor());
                etSize.setText(data.getSize());
                etMadeIn.setText(data.getMadeIn());
                etSpec.setText(data.getSpec());
                etTechnology.setText(data.getTechnology());
                etRemark.setText(data.getRemark());
                // Saved so onChecked can refuse to start a second payment for this product.
                recommendState = data.getRecommendState();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // The silent layer is shown after the request is queued and removed in complete().
        showSilentLayer();
    }

    private void fnUploadTopPictureList() {
        // Resets all per-round state so a retry after a failed upload starts clean.
        isSubmit = true;
        topIndex = 0;
        descriptionIndex = 0;
        errors.clear();
        if (topPictureAdapter.getItems().size() == 0) {
            ToastUtil.show(this, getString(R.string.please_select_the_big_picture));
            return;
        }
        if (descriptionPictureAdapter.getItems().size() == 0) {
            ToastUtil.show(this, getString(R.string.please_select_the_detail_picture));
            return;
        }
        // A picture without a remote path exists only on the device and still needs uploading. For
        // example, 2 local top pictures plus 1 local description picture gives a dialog total of
        // 3.
        int localTopPictureCount = 0;
        for (PictureAdapter.Picture item : topPictureAdapter.getItems()) {
            if (item.getRemotePath() == null) {
                localTopPictureCount++;
            }
        }
        int localDescriptionPictureCount = 0;
        for (PictureAdapter.Picture item : descriptionPictureAdapter.getItems()) {
            if (item.getRemotePath() == null) {
                localDescriptionPictureCount++;
            }
        }
        int localPictureCount = localTopPictureCount + localDescriptionPictureCount;
        // When every picture already has a remote path, as in an untouched edit, the form is
        // posted with no upload.
        if (localPictureCount == 0) {
            fnPostForm();
        } else {
            airplaneProgressDialog = new AirplaneProgressDialog(this);
            airplaneProgressDialog.setTotal(localPictureCount);
            // The outcome is decided when the dialog is dismissed: the form is posted if every
            // upload report succeeded, otherwise the collected errors are shown in one long toast.
            airplaneProgressDialog.setOnDismissListener(() -> {
                if (isSubmit) {
                    fnPostForm();
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String errorMessage : errors) {
                        sb.append(errorMessage);
                    }
                    ToastUtil.show(ProductEditActivity.this, sb.toString(), Toast.LENGTH_LONG);
                }
            });
            airplaneProgressDialog.show();
            // Both uploads are started together. Each callback records only its own progress, so
            // the summed progress is right whichever one reports first.
            new OssHelper.Builder(this)
                    .setType("image/jpeg")
                    .setTag("产品大图")
                    .setPictureAdapter(topPictureAdapter)
                    .setTaskErrorListener(taskErrors -> errors.addAll(taskErrors))
                    .setMultiListener((progress, succeed) -> {
                        isSubmit = isSubmit && succeed;
                        topIndex = progress;
                        airplaneProgressDialog.setProgress(topIndex + descriptionIndex);
                    }).create().start();

            new OssHelper.Builder(this)
                    .setType("image/jpeg")
                    .setTag("详情图片")
                    .setPictureAdapter(descriptionPictureAdapter)
                    .setTaskErrorListener(taskErrors -> errors.addAll(taskErrors))
                    .setMultiListener((progress, succeed) -> {
                        isSubmit = isSubmit && succeed;
                        descriptionIndex = progress;
                        airplaneProgressDialog.setProgress(topIndex + descriptionIndex);
                    }).create().start();
        }
    }

    private void fnPostForm() {
        // The remark is read again here instead of being kept in a field by fnSubmit.
        String remark = etRemark.getText().toString().trim();
        // Normal is the default type; the spots and stock buttons override it, and spots is
        // checked first.
        int type = Definition.PRODUCT_TYPE_ID_NORMAL;
        if (rbSpots.isChecked()) {
            type = Definition.PRODUCT_TYPE_ID_SALE;
        } else if (rbStock.isChecked()) {
            type = Definition.PRODUCT_TYPE_ID_STOCK;
        }
        // Sends each picture's remote path, so every picture must have one by the time the uploads
        // finish.
        List<String> topPictureRemotePathList = new ArrayList<>();
        for (PictureAdapter.Picture item : topPictureAdapter.getItems()) {
            topPictureRemotePathList.add(item.getRemotePath());
        }
        List<String> descriptionPictureRemotePathList = new ArrayList<>();
        for (PictureAdapter.Picture item : descriptionPictureAdapter.getItems()) {
            descriptionPictureRemotePathList.add(item.getRemotePath());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("name", name);
        params.put("type", type);
        params.put("topPicturePaths", topPictureRemotePathList);
        params.put("descriptionPicturePaths", descriptionPictureRemotePathList);
        params.put("price", priceD);
        params.put("unit", unit);
        params.put("areaId", areaId);
        params.put("brand", brand);
        params.put("model", model);
        params.put("part", part);
        params.put("weight", weight);
        params.put("width", width);
        params.put("color", color);
        params.put("size", size);
        params.put("madeIn", madeIn);
        params.put("spec", spec);
        params.put("technology", technology);
        params.put("remark", remark);
        if (shopProductCategoryIds.size() > 0) {
            params.put("shopProductCategoryIds", shopProductCategoryIds);
        }

        // The id and the update flag are only added for an existing product, which makes the same
        // call act as either create or update.
        boolean update = false;
        if (productId > 0L) {
            params.put("id", productId);
            update = true;
        }
        // Disabled while the request is in flight to prevent double submits, and re-enabled in
        // complete().
        btnSubmit.setEnabled(false);
        ReGo.productCreateOrUpdate(params, update).enqueue(new ReCallBack<ProductCreateVo>() {
            @Override
            public void response(ProductCreateVo vo) {
                super.response(vo);
                productId = vo.getData().getId();
                // Without payment the screen returns RESULT_OK and finishes; with payment it stays
                // open for the checkout.
                if (swPay.isChecked()) {
                    getProductAdvertTradeId();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                // The refresh event is posted after every successful response, whether the screen
                // finishes or goes on to payment.
                ProductRefreshEvent event = new ProductRefreshEvent();
                event.setCategoryId(categoryId);
                EventBus.getDefault().post(event);
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
                btnSubmit.setEnabled(true);
            }
        });
        showProgressLayer();
    }

    /**
     * Requests a trade id for the product, the chosen duration and the coupon; couponId 0 means no
     * coupon.
     */
    private void getProductAdvertTradeId() {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("virtualProductId", advertProductId);
        params.put("couponId", couponId);
        ReGo.getProductAdvertTradeId(params).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                long tradeId = vo.getData().getId();
                // Type 19 matches the tradeType given to the coupon picker; completion comes back
                // through onWxPayedevent.
                payHelper.checkout(tradeId, 19);
            }
        });
    }

    /**
     * Only used for new products; it pre-fills the ten optional parameters from the last saved
     * input, turning missing values into empty text. Name, price and remark are left untouched.
     */
    private void fnLastInfo() {
        ReGo.getProductEditLastInfo().enqueue(new ReCallBack<ProductLastInfoVo>() {
            @Override
            public void response(ProductLastInfoVo vo) {
                super.response(vo);
                ProductLastInfoVo.Data data = vo.getData();
                if (data != null) {
                    String brand = data.getBrand();
                    etBrand.setText(LibStr.isEmpty(brand) ? "" : brand);
                    String model = data.getModel();
                    etModel.setText(LibStr.isEmpty(model) ? "" : model);
                    String part = data.getPart();
                    etPart.setText(LibStr.isEmpty(part) ? "" : part);
                    String weight = data.getWeight();
                    etWeight.setText(LibStr.isEmpty(weight) ? "" : weight);
                    String width = data.getWidth();
                    etWidth.setText(LibStr.isEmpty(width) ? "" : width);
                    String colour = data.getColor();
                    etColor.setText(LibStr.isEmpty(colour) ? "" : colour);
                    String size = data.getSize();
                    etSize.setText(LibStr.isEmpty(size) ? "" : size);
                    String madeIn = data.getMadeIn();
                    etMadeIn.setText(LibStr.isEmpty(madeIn) ? "" : madeIn);
                    String spec = data.getSpec();
                    etSpec.setText(LibStr.isEmpty(spec) ? "" : spec);
                    String technology = data.getTechnology();
                    etTechnology.setText(LibStr.isEmpty(technology) ? "" : technology);
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    // 虚拟产品列表
    private void initRecommendTimeRadioGroup() {
        ReGo.getVirtualProductList(3).enqueue(new ReCallBack<VirtualProductListVo>() {
            @Override
            public void response(VirtualProductListVo vo) {
                super.response(vo);

                List<VirtualProductItem> data = vo.getData();
                //动态添加RadioButton
                for (VirtualProductItem item : data) {
                    // One button is created per item; the item itself is kept as the tag, so the
                    // change listener can read its id without a separate map.
                    RadioButton rb = new RadioButton(ProductEditActivity.this);
                    rb.setTag(item);
                    rb.setText(item.getName());
                    rb.setButtonDrawable(null);
                    rb.setBackground(getResources().getDrawable(R.drawable.sel_rb_recommend_time));
                    rb.setTextColor(getResources().getColorStateList(R.color.sel_rb_recommend_time_color));
                    rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    rb.setGravity(Gravity.CENTER);
                    // Each button is 80dp wide. Only the first gets no left margin, so for three
                    // items the left margins are 0, 4 and 4dp.
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            DensityUtil.dp2px(80), RadioGroup.LayoutParams.WRAP_CONTENT);
                    if (data.indexOf(item) == 0) {
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        params.setMargins(DensityUtil.dp2px(4), 0, 0, 0);
                    }
                    // RadioGroup gives a generated id to any child added without one, and the
                    // check() call below depends on that id.
                    rgRecommendTime.addView(rb, params);
                }

                // The listener is set before the first button is checked, so the initial check
                // already sets advertProductId, clears couponId and fetches the price.
                rgRecommendTime.setOnCheckedChangeListener((group, checkedId) -> {
                    RadioButton checkedRb = group.findViewById(checkedId);
                    advertProductId = ((VirtualProductItem) checkedRb.getTag()).getId();
                    couponId = 0L;
                    getAdvertPrice();
                });
                // Preselects the first duration when the list is non-empty; an empty list leaves
                // advertProductId at 0, so a paid submit stays blocked.
                if (rgRecommendTime.getChildCount() > 0) {
                    rgRecommendTime.check(rgRecommendTime.getChildAt(0).getId());
                }
            }
        });
    }
}

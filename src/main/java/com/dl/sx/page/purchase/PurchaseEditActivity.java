/*
 * Runs the screen for creating or editing a purchase request: it builds the form, loads the
 * category list and, in edit mode, fills the form from the server before the user submits.
 * onCreate wires the widgets and starts getPurchaseCategoryList, whose response either chains into
 * fnRequestPurchase (when purchaseId is above zero) or restores the last chosen area from
 * CorePreference. On submit, fnSubmit validates the form and stores the chosen values in fields,
 * then fnUploadPictureList uploads any local pictures through OssHelper behind a progress dialog.
 * fnPostForm then reads those stored fields and sends them with the remote picture paths. The
 * isSubmit flag carries the combined upload result from the upload callbacks to the dialog's
 * dismiss listener, which decides whether the form is posted.
 */
package com.dl.sx.page.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.tool.LibDimension;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.BusinessRefreshEvent;
import com.dl.sx.event.PurchaseRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.RadioAdapter;
import com.dl.sx.page.expo.PictureAdapterMediaHelper;
import com.dl.sx.page.product.ProductUnitAdapter;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.CategoryListVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.PurchaseDetailVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * One activity serves both create and edit; purchaseId alone decides which mode it is in.
 */
public class PurchaseEditActivity extends BaseActivity {
    /**
     * Request code handed to PictureAdapterMediaHelper; onActivityResult passes every result on to
     * pictureMediaManager together with its request code.
     */
    private static final int REQUEST_PICTURE = 2;

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    @BindView(R.id.tip_address)
    TextView tvAddress;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_part)
    EditText etPart;

    @BindView(R.id.et_weight)
    EditText etWeight;

    @BindView(R.id.et_width)
    EditText etWidth;

    @BindView(R.id.et_color)
    EditText etColor;

    @BindView(R.id.et_spec)
    EditText etSpec;

    @BindView(R.id.et_use)
    EditText etUse;

    @BindView(R.id.tv_limit_content)
    TextView tvLimitContent;

    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;

    @BindView(R.id.tv_limit_part)
    TextView tvLimitPart;

    @BindView(R.id.tv_limit_weight)
    TextView tvLimitWeight;

    @BindView(R.id.tv_limit_width)
    TextView tvLimitWidth;

    @BindView(R.id.tv_limit_color)
    TextView tvLimitColor;

    @BindView(R.id.tv_limit_spec)
    TextView tvLimitSpec;

    @BindView(R.id.tv_limit_use)
    TextView tvLimitUse;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.rb_normal)
    RadioButton rbNormal;

    @BindView(R.id.rb_spots)
    RadioButton rbSpots;

    @BindView(R.id.rb_custom)
    RadioButton rbCustom;

    @BindView(R.id.et_amount)
    EditText etAmount;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.view_unit)
    View viewUnit;

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private AddressPickerDialog addressPickerDialog;

    private PopupWindow unitPopupWindow;

    private PictureAdapter pictureAdapter;
    private AirplaneProgressDialog airplaneProgressDialog;
    private MatisseHelper pictureMediaManager;

    /**
     * Read from the intent and defaults to 0; zero means a new purchase, while a positive id loads
     * the existing record and switches fnPostForm to an update carrying that id.
     */
    private long purchaseId;

    /**
     * These values are set by fnSubmit and read by fnPostForm, which may run later from the upload
     * dialog's dismiss listener, so fnSubmit must always run before any post.
     */
    private long categoryId;
    private String content;
    /**
     * Kept as a String because it comes from the address picker or CorePreference; in edit mode
     * the server's numeric id is turned into text.
     */
    private String areaId;
    private long typeId;
    private int amountInt;
    private String unit;

    /**
     * Its selected position is negative when nothing is chosen, which fnSubmit rejects.
     */
    private RadioAdapter categoryAdapter;

    @OnTextChanged(R.id.et_content)
    public void onContentChanged(CharSequence charSequence) {
        // Each counter's limit matches the length check fnSubmit makes on the same field (300 for
        // content, 50 for name, 20 for part, width, weight and color, 100 for spec and use), so
        // changing one means changing both.
        LimitUtil.onTextChanged(tvLimitContent, 300, charSequence);
    }

    @OnTextChanged(R.id.et_name)
    public void onNameChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitName, 50, charSequence);
    }

    @OnTextChanged(R.id.et_part)
    public void onPartChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitPart, 20, charSequence);
    }

    @OnTextChanged(R.id.et_width)
    public void onWidthChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitWidth, 20, charSequence);
    }

    @OnTextChanged(R.id.et_weight)
    public void onWeightChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitWeight, 20, charSequence);
    }

    @OnTextChanged(R.id.et_color)
    public void onColorChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitColor, 20, charSequence);
    }

    @OnTextChanged(R.id.et_spec)
    public void onSpecChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitSpec, 100, charSequence);
    }

    @OnTextChanged(R.id.et_use)
    public void onUseChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitUse, 100, charSequence);
    }

    /**
     * Reset to true before each upload and ANDed with every upload result; the dialog's dismiss
     * listener posts the form only while it is still true.
     */
    private boolean isSubmit = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("MMM", "PurchaseEditActivity onDestroy()");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_purchase_edit);
        ButterKnife.bind(this);
        setTitle(R.string.release_purchase);

        Log.e("MMM", "PurchaseEditActivity onCreate()");

        // A missing extra gives 0, so opening the screen without an id always creates a new
        // purchase.
        purchaseId = getIntent().getLongExtra("purchaseId", 0L);
        // Matches rb_normal, so a user who never touches the radio group submits the unspecified
        // type.
        typeId = Definition.PURCHASE_TYPE_UNSPECIFIED;

        categoryAdapter = new RadioAdapter();
        rvCategory.setLayoutManager(new GridLayoutManager(this, 4));
        rvCategory.setAdapter(categoryAdapter);

        addressPickerDialog = new AddressPickerDialog(this);
        // Joins the picked levels with " - " and takes the id of the last, deepest entry; for
        // example [province, city, district] shows "province - city - district" and uses the
        // district id. The pair is also saved to CorePreference so the next new purchase starts
        // with this area.
        addressPickerDialog.setListener((dialog, addressList) -> {
            dialog.dismiss();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < addressList.size(); ++i) {
                if (i > 0) {
                    builder.append(" - ");
                }
                builder.append(addressList.get(i).getName());
            }
            tvAddress.setText(builder.toString());
            areaId = addressList.get(addressList.size() - 1).getId();

            CorePreference corePreference = new CorePreference(getActivity());
            corePreference.setAddressId(areaId);
            corePreference.setAddressFullName(builder.toString());
            corePreference.commit();
        });
        tvAddress.setOnClickListener(view -> addressPickerDialog.show());

        // This listener refers to unitPopupWindow before it is assigned a few lines below; that
        // works because a click can only arrive after onCreate has finished. The popup takes the
        // anchor's width and a height of 200dp, and is shifted up 3dp so it overlaps the anchor
        // slightly.
        viewUnit.setOnClickListener(view -> {
            unitPopupWindow.setWidth(view.getWidth());
            unitPopupWindow.setHeight(LibDimension.dp2px(this, 200));
            unitPopupWindow.showAsDropDown(view, 0, LibDimension.dp2px(getActivity(), -3));
        });

        unitPopupWindow = new PopupWindow(this);
        unitPopupWindow.setOutsideTouchable(true);
        unitPopupWindow.setBackgroundDrawable(null);
        // Passing the decor view as parent with attachToRoot false lets the root layout params
        // resolve without adding the view to the window.
        View popupView =
                LayoutInflater.from(this).inflate(R.layout.sx_popup_unit_list, (ViewGroup) getWindow().getDecorView(), false);
        ProductUnitAdapter unitAdapter = new ProductUnitAdapter();
        unitAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.productUnit)));
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_unit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(unitAdapter);
        // Only tvUnit is updated here; fnSubmit reads its text and falls back to its hint when
        // nothing was picked.
        unitAdapter.setListener(unit -> {
            unitPopupWindow.dismiss();
            tvUnit.setText(unit);
        });
        unitPopupWindow.setContentView(popupView);

        pictureAdapter = new PictureAdapter();
        pictureAdapter.setEditable(true);
        pictureAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(pictureAdapter);
        pictureMediaManager = new MatisseHelper();
        // The helper is not stored; it connects pictureAdapter to pictureMediaManager under
        // REQUEST_PICTURE.
        new PictureAdapterMediaHelper(this, pictureAdapter, pictureMediaManager, REQUEST_PICTURE);

        btnSubmit.setOnClickListener(view -> fnSubmit());

        // Categories must load first, because in edit mode the saved category is matched against
        // the loaded items to select it.
        getPurchaseCategoryList();
    }

    @OnCheckedChanged({R.id.rb_normal, R.id.rb_spots, R.id.rb_custom})
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecked events are ignored, so the button losing its check cannot overwrite the typeId
        // set by the newly checked one.
        switch (compoundButton.getId()) {
            case R.id.rb_normal:
                if (checked) {
                    typeId = Definition.PURCHASE_TYPE_UNSPECIFIED;
                }
                break;
            case R.id.rb_spots:
                if (checked) {
                    typeId = Definition.PURCHASE_TYPE_SPOT;
                }
                break;
            case R.id.rb_custom:
                if (checked) {
                    typeId = Definition.PURCHASE_TYPE_CUSTOM;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pictureMediaManager.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Required: category,
     * content, area and a whole-number amount. The optional detail fields are only length-checked
     * and are re-read later by fnPostForm rather than stored.
     */
    private void fnSubmit() {
        int position = categoryAdapter.getSelectedPosition();
        if (position < 0) {
            ToastUtil.show(this, getString(R.string.please_select_category));
            return;
        }
        // Maps the selected grid position to the category's server id.
        categoryId = categoryAdapter.getItems().get(position).getId();

        content = etContent.getText().toString().trim();
        if (LibStr.isEmpty(content)) {
            ToastUtil.show(this, getString(R.string.please_enter_the_purchase_content));
            return;
        } else if (content.length() > 300) {
            ToastUtil.show(this, "求购内容不超过300个字符");
            return;
        }

        if (LibStr.isEmpty(areaId)) {
            ToastUtil.show(this, getString(R.string.please_select_location));
            return;
        }

        String amount = etAmount.getText().toString().trim();
        try {
            // Empty or non-numeric input such as "" or "12a" fails here, as does a value beyond
            // the int range; negative values like "-5" still parse and pass.
            amountInt = Integer.valueOf(amount);
        } catch (NumberFormatException e) {
            ToastUtil.show(getActivity(), getString(R.string.please_enter_a_valid_purchase_number));
            return;
        }

        unit = tvUnit.getText().toString().trim();
        // An empty unit falls back to the hint, so the request always carries a unit string.
        if (LibStr.isEmpty(unit)) {
            unit = tvUnit.getHint().toString();
        }

        String name = etName.getText().toString().trim();
        if (!LibStr.isEmpty(name) && name.length() > 50) {
            ToastUtil.show(this, "商品品名不超过50个字符");
            return;
        }

        String part = etPart.getText().toString().trim();
        if (!LibStr.isEmpty(part) && part.length() > 20) {
            ToastUtil.show(this, "商品成分不超过20个字符");
            return;
        }

        String width = etWidth.getText().toString().trim();
        if (!LibStr.isEmpty(width) && width.length() > 20) {
            ToastUtil.show(this, "商品门幅不超过20个字符");
            return;
        }

        String weight = etWeight.getText().toString().trim();
        if (!LibStr.isEmpty(weight) && weight.length() > 20) {
            ToastUtil.show(this, "商品克重不超过20个字符");
            return;
        }

        String color = etColor.getText().toString().trim();
        if (!LibStr.isEmpty(color) && color.length() > 20) {
            ToastUtil.show(this, "商品颜色不超过20个字符");
            return;
        }

        String spec = etSpec.getText().toString().trim();
        if (!LibStr.isEmpty(spec) && spec.length() > 100) {
            ToastUtil.show(this, "规格要求不超过100个字符");
            return;
        }

        String use = etUse.getText().toString().trim();
        if (!LibStr.isEmpty(use) && use.length() > 100) {
            ToastUtil.show(this, "产品用途不超过100个字符");
            return;
        }

        // Picture checks come last, inside the upload step.
        fnUploadPictureList();
    }

    private void getPurchaseCategoryList() {
        // The silent layer is shown after the call is queued and hidden in complete.
        ReGo.getPurchaseCategoryList().enqueue(new ReCallBack<CategoryListVo>() {
            @Override
            public void response(CategoryListVo vo) {
                super.response(vo);
                List<RadioAdapter.Data> list = new ArrayList<>();
                for (CategoryListVo.Data data : vo.getData()) {
                    list.add(new RadioAdapter.Data(data.getId(), data.getName()));
                }
                categoryAdapter.setItems(list);
                categoryAdapter.notifyDataSetChanged();

                // Edit mode waits for the categories so fnRequestPurchase can select the saved one
                // among them.
                if (purchaseId > 0L) {
                    fnRequestPurchase();
                } else {
                    CorePreference corePreference = new CorePreference(getActivity());
                    areaId = corePreference.getAddressId();
                    // A null id means no area was ever saved; the address label is left unchanged
                    // then.
                    if (areaId != null) {
                        String addressFullName = corePreference.getAddressFullName();
                        tvAddress.setText(addressFullName);
                    }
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

    private void fnRequestPurchase() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", purchaseId);

        ReGo.getPurchaseDetail(params).enqueue(new ReCallBack<PurchaseDetailVo>() {
            @Override
            public void response(PurchaseDetailVo vo) {
                super.response(vo);
                PurchaseDetailVo.Data data = vo.getData();

                long categoryId = data.getCategoryId();
                // Selects the item whose id matches; if none matches, the grid stays unselected
                // and fnSubmit will ask for a category.
                for (int i = 0; i < categoryAdapter.getItems().size(); ++i) {
                    if (categoryId == categoryAdapter.getItems().get(i).getId()) {
                        categoryAdapter.setSelectedPosition(i);
                        categoryAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                etContent.setText(data.getRemarks());
                // Concatenating with "" turns the numeric area id into text, e.g. 310101 becomes
                // "310101".
                areaId = "" + data.getAreaId();
                tvAddress.setText(data.getAddressName());

                long purchaseType = data.getPurchaseType();
                // purchaseType is used directly as the child index in radioGroup, so the button
                // order in the layout has to line up with the type values from the server.
                // Checking the button fires onCheckedChanged, which is what sets typeId.
                RadioButton button = (RadioButton) radioGroup.getChildAt((int) purchaseType);
                button.setChecked(true);

                etAmount.setText(String.valueOf(data.getPurchaseCount()));

                tvUnit.setText(data.getPurchaseUnit());
                etName.setText(data.getInfoName());
                etPart.setText(data.getInfoPart());
                etWidth.setText(data.getInfoWidth());
                etWeight.setText(data.getInfoWeight());
                etColor.setText(data.getInfoColor());
                etSpec.setText(data.getSpecsRequire());
                etUse.setText(data.getPurpose());

                // Loaded pictures get remote paths, so fnUploadPictureList skips them and
                // fnPostForm sends their paths as they are.
                List<PictureAdapter.Picture> pictureList = new ArrayList<>();
                for (MultiPictureVo pictureVo : data.getPictureList()) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemotePath(pictureVo.getPath());
                    picture.setRemoteThumbUrl(pictureVo.getSmallUrl());
                    picture.setRemoteUrl(pictureVo.getLargeUrl());
                    picture.setRemoteOriginUrl(pictureVo.getUrl());
                    pictureList.add(picture);
                }
                pictureAdapter.setItems(pictureList);
                pictureAdapter.setEditable(true);
                pictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    private void fnUploadPictureList() {
        // Cleared on every attempt so a failure from an earlier upload does not block this one.
        isSubmit = true;

        if (pictureAdapter.getItems().size() == 0) {
            ToastUtil.show(this, getString(R.string.please_select_picture));
            return;
        }

        List<File> fileList = new ArrayList<>();
        for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
            // Only pictures with a local file and no remote path yet are uploaded; pictures
            // already on the server are left out.
            if (picture.getRemotePath() == null && !LibStr.isEmpty(picture.getLocalPath())) {
                fileList.add(new File(picture.getLocalPath()));
            }
        }
        // With nothing to upload, for example when editing without adding pictures, the form is
        // posted at once.
        if (fileList.size() == 0) {
            fnPostForm();
            return;
        }

        airplaneProgressDialog = new AirplaneProgressDialog(this);
        airplaneProgressDialog.setTotal(fileList.size());
        // Posting is tied to the dialog closing, and it happens only if every upload callback
        // reported success.
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                fnPostForm();
            }
        });
        airplaneProgressDialog.show();

        new OssHelper.Builder(this)
                .setType("image/jpeg")
                .setPictureAdapter(pictureAdapter)
                .setMultiListener((position, success) -> {
                    // One failure keeps the flag false: the results true, false, true leave it
                    // false, so the form is not posted.
                    isSubmit = isSubmit && success;
                    airplaneProgressDialog.setProgress(position);
                })
                .create().start();
    }

    /**
     * Combines the fields stored by fnSubmit with the optional text fields read again here, plus
     * the remote paths of every picture.
     */
    private void fnPostForm() {
        String name = etName.getText().toString().trim();
        String part = etPart.getText().toString().trim();
        String weight = etWeight.getText().toString().trim();
        String width = etWidth.getText().toString().trim();
        String color = etColor.getText().toString().trim();
        String spec = etSpec.getText().toString().trim();
        String use = etUse.getText().toString().trim();

        List<Object> picturePaths = new ArrayList<>();
        for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
            // Any picture still without a remote path stops the post with a toast, so a
            // half-uploaded set is never sent.
            if (picture.getRemotePath() == null) {
                ToastUtil.show(this, "图片上传失败，请重新选择图片");
                return;
            }
            picturePaths.add(picture.getRemotePath());
        }

        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("remarks", content);
        params.put("areaId", areaId);
        params.put("purchaseType", typeId);
        params.put("purchaseCount", amountInt);
        params.put("purchaseUnit", unit);
        params.put("infoName", name);
        params.put("infoPart", part);
        params.put("infoWidth", width);
        params.put("infoWeight", weight);
        params.put("infoColor", color);
        params.put("specsRequire", spec);
        params.put("purpose", use);
        params.put("picturePaths", picturePaths);

        // A positive purchaseId makes the request an update and adds the record id; otherwise a
        // new purchase is created.
        boolean update = false;
        if (purchaseId > 0) {
            update = true;
            params.put("id", purchaseId);
        }

        ReGo.purchaseCreateOrUpdate(params, update).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                // On success the activity reports RESULT_OK, posts refresh events for the business
                // and purchase lists, and closes.
                setResult(RESULT_OK);
                ToastUtil.show(PurchaseEditActivity.this, "发布成功");
                EventBus.getDefault().post(new BusinessRefreshEvent());
                EventBus.getDefault().post(new PurchaseRefreshEvent());
                finish();
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        // The progress layer is shown after the call is queued and hidden in complete.
        showProgressLayer();
    }
}

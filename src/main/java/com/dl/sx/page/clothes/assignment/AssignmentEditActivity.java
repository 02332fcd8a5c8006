/*
 * Screen for creating or editing a garment outsourcing assignment. When it is launched with an
 * assignment id, it loads that record and fills the form; otherwise it starts empty and reuses the
 * last saved address. The unit comes from a drop-down popup, the requirement text from a separate
 * screen, the region from an address picker and pictures from an image picker. Submitting
 * validates the form into fields and uploads any local-only pictures behind a progress dialog.
 * When that dialog closes with every upload successful, or when nothing needed uploading, it sends
 * a create-or-update request with the remote picture paths, posts refresh events and finishes.
 */
package com.dl.sx.page.clothes.assignment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.tool.LibDimension;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.AssignmentRefreshEvent;
import com.dl.sx.event.BusinessRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.RequirementActivity;
import com.dl.sx.page.product.ProductUnitAdapter;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.AreaRecordVo;
import com.dl.sx.vo.AssignmentDetailVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AssignmentEditActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which launched screen is answering.
     */
    private static final int REQUEST_PICTURE = 2;
    private static final int REQUEST_REQUIREMENT = 3;

    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.et_product_number)
    EditText etProductNumber;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.view_unit)
    RelativeLayout viewUnit;
    @BindView(R.id.et_construction_period)
    EditText etConstructionPeriod;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.rg_limit)
    RadioGroup rgLimit;
    @BindView(R.id.rb_city_limit)
    RadioButton rbCityLimit;
    @BindView(R.id.rb_province_limit)
    RadioButton rbProvinceLimit;
    @BindView(R.id.rb_no_limit)
    RadioButton rbNoLimit;
    @BindViews({R.id.rb_city_limit, R.id.rb_province_limit, R.id.rb_no_limit})
    RadioButton[] radioButtons;


    private PopupWindow unitPopupWindow;
    private PictureAdapter adapter;
    private MatisseHelper matisseHelper;
    private AirplaneProgressDialog airplaneProgressDialog;
    private AddressPickerDialog addressPickerDialog;
    /**
     * -1 means a new assignment. Any other value changes the button text, loads the detail and
     * makes submitEnd send an update carrying this id.
     */
    private long assignmentId = -1;
    /**
     * Set false as soon as any picture upload reports failure; the progress dialog's dismiss
     * listener submits only while this is still true.
     */
    private boolean isSubmit = true;

    /**
     * Form values captured by validation in onViewClicked and read later by submitEnd, which may
     * run only after the asynchronous upload; when editing, getAssignmentDetail also sets
     * areaLimit, requirement and areaId.
     */
    private String productName;
    private long quantity;
    private String unit;
    private int dayPeriod;
    private double unitPrice;
    private String requirement;
    /**
     * Sent as districtId: the last level picked in the address picker, the saved preference for a
     * new assignment, or the loaded district id when editing.
     */
    private String areaId;
    private String areaLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_assignment_edit);
        ButterKnife.bind(this);

        setTitle("发布服装外发");
        setStatusBarColor(R.color.white);

        assignmentId = getIntent().getLongExtra("assignmentId", -1);

        init();
    }

    private void init() {

        btSubmit.setText(assignmentId != -1 ? R.string.release_update : R.string.release);

        adapter = new PictureAdapter();
        adapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        adapter.setEditable(true);
        adapter.setHint("上传图片");
        adapter.setDeleteIcon(0);
        // remain, the number of free slots, is passed to the picker as its selection limit.
        adapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onAdd(int remain) {
                //列表空位处添加图片
                if (matisseHelper != null)
                    matisseHelper.selectImage(AssignmentEditActivity.this, remain, REQUEST_PICTURE);
            }

            @Override
            public void onDelete(PictureAdapter adapter, int i) {
                // Removes by position and redraws the whole grid; a removed remote picture simply
                // drops out of picturePathList on the next submit.
                adapter.getItems().remove(i);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDetail(PictureAdapter adapter, int i) {
                //这个逻辑不使用
            }
        });
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));

        matisseHelper = new MatisseHelper();
        // Each chosen path becomes a local-cache picture with no remote path, which
        // getNeedUploadCount counts for upload; new items are appended after the existing ones.
        matisseHelper.setCallback(localPaths -> {
            //将选中的本地图片加入列表
            List<PictureAdapter.Picture> list = new ArrayList<>();
            for (String path : localPaths) {
                PictureAdapter.Picture p = new PictureAdapter.Picture();
                p.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                p.setLocalPath(path);
                list.add(p);
            }
            adapter.addItems(list);
            adapter.notifyDataSetChanged();
        });

        String[] units = getResources().getStringArray(R.array.assignmentUnit);
        // The first unit is only shown as a hint; if the user never picks one, submit falls back
        // to this hint text as the unit.
        tvUnit.setHint(units[0]);
        unitPopupWindow = new PopupWindow(this);
        unitPopupWindow.setOutsideTouchable(true);
        unitPopupWindow.setBackgroundDrawable(null);
        // Inflated against the decor view without attaching it, so the root's layout attributes
        // are resolved while the popup takes the view as its content.
        View unitView = LayoutInflater.from(this).inflate(R.layout.sx_popup_unit_list, (ViewGroup) getWindow().getDecorView(), false);
        ProductUnitAdapter unitAdapter = new ProductUnitAdapter();
        unitAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.assignmentUnit)));
        RecyclerView rvUnit = unitView.findViewById(R.id.rv_unit);
        rvUnit.setLayoutManager(new LinearLayoutManager(this));
        rvUnit.setAdapter(unitAdapter);
        // Picking a unit closes the popup and writes the choice into tvUnit, replacing the hint.
        unitAdapter.setListener(s -> {
            unitPopupWindow.dismiss();
            tvUnit.setText(s);
        });
        unitPopupWindow.setContentView(unitView);

        addressPickerDialog = new AddressPickerDialog(this);
        // Joins the picked names with " - "; for example, areas A, B, C give "A - B - C" and
        // areaId becomes C's id. Both are saved to preferences so the next new assignment starts
        // with this address.
        addressPickerDialog.setListener((dialog, selectedAreas) -> {
            dialog.dismiss();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedAreas.size(); i++) {
                if (i > 0) builder.append(" - ");
                AreaRecordVo.RECORDSBean area = selectedAreas.get(i);
                builder.append(area.getName());
            }
            tvLocation.setText(builder.toString());
            areaId = selectedAreas.get(selectedAreas.size() - 1).getId();
            CorePreference preference = new CorePreference(getActivity());
            preference.setAddressId(areaId);
            preference.setAddressFullName(builder.toString());
            preference.commit();
        });

        // Editing takes the address from the loaded detail. A new assignment reuses the saved one;
        // if none was saved, areaId stays null and submit asks for a location.
        if (assignmentId != -1) {
            getAssignmentDetail();
        } else {
            CorePreference preference = new CorePreference(getActivity());
            areaId = preference.getAddressId();
            if (areaId != null) {
                String addressFullName = preference.getAddressFullName();
                tvLocation.setText(addressFullName);
            }
        }
    }

    @OnClick({R.id.view_unit, R.id.tv_requirement, R.id.tv_location, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_unit:
                // The popup is as wide as the unit row, 128dp tall, and shifted 3dp upward so it
                // overlaps the row's bottom edge.
                unitPopupWindow.setWidth(view.getWidth());
                unitPopupWindow.setHeight(LibDimension.dp2px(this, 128));
                unitPopupWindow.showAsDropDown(view, 0, LibDimension.dp2px(getActivity(), -3));
                break;
            case R.id.tv_requirement:
                Intent intent = new Intent(this, RequirementActivity.class);
                // The current requirement is passed along when present; the edited text comes back
                // through onActivityResult under REQUEST_REQUIREMENT.
                intent.putExtra("from", 0);
                if (!LibStr.isEmpty(requirement))
                    intent.putExtra("requirement", requirement);
                startActivityForResult(intent, REQUEST_REQUIREMENT);
                break;
            case R.id.tv_location:
                if (addressPickerDialog != null) addressPickerDialog.show();
                break;
            case R.id.bt_submit:
                // Ignores rapid repeated taps before any validation runs.
                if (!ClickUtils.isNotFastClick()) return;
                //product name
                productName = etProductName.getText().toString();
                // Each check below shows one toast and stops at the first failure; fields assigned
                // before that point keep their new values.
                if (LibStr.isEmpty(productName)) {
                    ToastUtil.show(this, "请填写商品名称");
                    return;
                }
                //order quantity
                String number = etProductNumber.getText().toString();
                if (LibStr.isEmpty(number)) {
                    ToastUtil.show(this, "请填写订单数量");
                    return;
                }
                // Only emptiness is checked first; text that isn't a whole number, or is out of
                // long range, is rejected with a toast here.
                try {
                    quantity = Long.parseLong(number);
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "请填写有效的订单数量");
                    return;
                }
                if (quantity < 1) {
                    ToastUtil.show(this, "订单数量不能小于1");
                    return;
                }
                //unit
                unit = tvUnit.getText().toString();
                if (LibStr.isEmpty(unit))
                    unit = tvUnit.getHint().toString();
                //construction period
                String period = etConstructionPeriod.getText().toString();
                if (LibStr.isEmpty(period)) {
                    ToastUtil.show(this, "请填写订单预估工期");
                    return;
                }
                // Same as quantity: a value outside int range is rejected with a toast.
                try {
                    dayPeriod = Integer.parseInt(period);
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "请填写有效的订单预估工期");
                    return;
                }
                if (dayPeriod < 1) {
                    ToastUtil.show(this, "订单预估工期不能小于1");
                    return;
                }
                //price
                String priceStr = etPrice.getText().toString();
                try {
                    // Price is optional: empty text submits 0.0, while text that does not parse as
                    // a double is refused.
                    unitPrice = LibStr.isEmpty(priceStr) ? 0.0 : Double.parseDouble(priceStr);
                } catch (NumberFormatException e) {
                    ToastUtil.show(this, "请填写有效的单价");
                    return;
                }

                //order area limit
                StringBuilder builder = new StringBuilder();
                // Appends the literal text of each checked button, so the value is empty when none
                // is checked and submit stops; getAssignmentDetail matches this stored text
                // against the button labels.
                builder.append(rbCityLimit.isChecked() ? "本市" : "")
                        .append(rbProvinceLimit.isChecked() ? "本省" : "")
                        .append(rbNoLimit.isChecked() ? "不限" : "");
                areaLimit = builder.toString();
                if (LibStr.isEmpty(areaLimit)) {
                    ToastUtil.show(this, "请选择外发区域");
                    return;
                }
                //requirement
                requirement = tvRequirement.getText().toString();
                if (LibStr.isEmpty(requirement)) {
                    ToastUtil.show(this, "请添加描述");
                    return;
                }
                //location
                if (LibStr.isEmpty(areaId)) {
                    ToastUtil.show(this, "请选择有效的地址");
                    return;
                }
                //pictures
                if (adapter.getItems().size() == 0) {
                    ToastUtil.show(this, "请选择图片");
                    return;
                }

                submitBegin();
                break;
        }
    }

    private void submitBegin() {
        // Reset on each submit so a failed upload from an earlier attempt does not block this one.
        isSubmit = true;
        List<PictureAdapter.Picture> pictures = adapter.getItems();
        // With nothing to upload, the dialog is never shown and the request goes out directly;
        // otherwise submission waits for the dialog to be dismissed.
        int uploadCount = getNeedUploadCount(pictures);
        airplaneProgressDialog = new AirplaneProgressDialog(this);
        airplaneProgressDialog.setTotal(uploadCount);
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit)
                submitEnd();
        });
        if (uploadCount > 0) {
            airplaneProgressDialog.show();
            new OssHelper.Builder(this)
                    .setType("image/jpeg")
                    .setPictureAdapter(adapter)
                    .setMultiListener((progress, success) -> {
                        // Once any progress report has success false, isSubmit stays false for the
                        // rest of this upload.
                        isSubmit = isSubmit && success;
                        airplaneProgressDialog.setProgress(progress);
                    })
                    .create()
                    .start();
        } else {
            submitEnd();
        }
    }

    private void submitEnd() {
        // Built from the fields stored during validation; the id and the update flag are added
        // only when editing.
        Map<String, Object> params = new HashMap<>();
        boolean update = false;
        if (assignmentId != -1) {
            update = true;
            params.put("id", assignmentId);
        }
        params.put("name", productName);
        params.put("quantity", quantity);
        params.put("unit", unit);
        params.put("dayPeriod", dayPeriod);
        params.put("unitPrice", unitPrice);
        params.put("requirement", requirement);
        params.put("districtId", areaId);
        params.put("areaLimit", areaLimit);
        List<String> remotePathList = new ArrayList<>();
        // Takes each item's remote path as it is at this moment, which is why this runs only after
        // uploads end or when none were needed.
        for (PictureAdapter.Picture pictureVo : adapter.getItems()) {
            remotePathList.add(pictureVo.getRemotePath());
        }
        params.put("picturePathList", remotePathList);

        ReGo.assignmentCreateOrUpdate(params, update)
                .enqueue(new ReCallBack<IDResultVo>() {
                    @Override
                    public void response(IDResultVo model) {
                        // On success the caller gets RESULT_OK, subscribers to both refresh events
                        // are told to reload, and the screen closes.
                        super.response(model);
                        setResult(RESULT_OK);
                        ToastUtil.show(AssignmentEditActivity.this, "发布成功");
                        EventBus.getDefault().post(new BusinessRefreshEvent());
                        EventBus.getDefault().post(new AssignmentRefreshEvent());
                        finish();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dismissProgressLayer();
                    }
                });
        // Shown after the call is queued; complete() hides it again.
        showProgressLayer();
    }

    private void getAssignmentDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", assignmentId);
        ReGo.getAssignmentDetail(params).enqueue(new ReCallBack<AssignmentDetailVo>() {
            @Override
            public void response(AssignmentDetailVo model) {
                super.response(model);
                // Fills the form from the stored record; numbers go through String.valueOf, so a
                // price of 12 shows as "12.0".
                AssignmentDetailVo.Data data = model.getData();
                String name = data.getName();
                etProductName.setText(LibStr.isEmpty(name) ? "" : name);
                long dayPeriod = data.getDayPeriod();
                etConstructionPeriod.setText(String.valueOf(dayPeriod));
                long quantity = data.getQuantity();
                String unit = data.getUnit();
                etProductNumber.setText(String.valueOf(quantity));
                tvUnit.setText(unit);
                double price = data.getUnitPrice();
                etPrice.setText(String.valueOf(price));
                // Checks the button whose label equals the stored limit text, the same text the
                // submit path builds from the checked buttons; an unmatched value leaves the
                // buttons as they are.
                areaLimit = data.getAreaLimit();
                if (!LibStr.isEmpty(areaLimit)) {
                    for (RadioButton radioButton : radioButtons) {
                        String text = radioButton.getText().toString();
                        if (text.equals(areaLimit)) {
                            radioButton.setChecked(true);
                            break;
                        }
                    }
                }
                requirement = data.getRequirement();
                tvRequirement.setText(!LibStr.isEmpty(requirement) ? requirement : "");
                // The district id becomes areaId, and the label uses the same " - " join as the
                // address picker.
                areaId = String.valueOf(data.getDistrictId());
                String location = data.getProvinceName() + " - " +
                        data.getCityName() + " - " + data.getDistrictName();
                tvLocation.setText(location);
                List<MultiPictureVo> pictureVoList = data.getPictureList();
                List<PictureAdapter.Picture> pictures = new ArrayList<>();
                // Loaded pictures carry remote paths and no local path, so getNeedUploadCount
                // skips them and they are resubmitted by path.
                for (MultiPictureVo pictureVo : pictureVoList) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemotePath(pictureVo.getPath());
                    picture.setRemoteThumbUrl(pictureVo.getSmallUrl());
                    picture.setRemoteUrl(pictureVo.getLargeUrl());
                    picture.setRemoteOriginUrl(pictureVo.getUrl());
                    pictures.add(picture);
                }
                adapter.setItems(pictures);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_PICTURE) {
            // Forwarded to the image helper, whose callback set in init receives the chosen local
            // paths.
            matisseHelper.onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == REQUEST_REQUIREMENT) {
            if (data == null) return;
            requirement = data.getStringExtra("requirement");
            tvRequirement.setText(requirement);
        }
    }

    /**
     * 获取需要上传的图片数量
     */
    private int getNeedUploadCount(List<PictureAdapter.Picture> pictures) {
        // Counts pictures that exist only locally, meaning the remote path is null and a local
        // path is set. For example, two loaded remote pictures plus one newly picked image give 1.
        if (pictures.size() == 0) return 0;
        int count = 0;
        for (int i = 0; i < pictures.size(); i++) {
            PictureAdapter.Picture picture = pictures.get(i);
            String remotePath = picture.getRemotePath();
            String localPath = picture.getLocalPath();
            if (remotePath == null && localPath != null)
                count++;
        }
        return count;
    }
}

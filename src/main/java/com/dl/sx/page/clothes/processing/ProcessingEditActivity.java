/*
 * Screen for publishing a factory processing listing, or editing one when processingId is not -1.
 * init() sets up the scale dialog, tag grid, address picker and picture grid, then
 * getClothesConfig() fills the scale and tag options. Its complete() then either loads the
 * listing's detail into the form or restores the last saved address. Submit validates the fields
 * in order and uploads pictures that exist only locally through OssHelper behind a progress
 * dialog. It then posts the form as a create or update; on success it sets RESULT_OK, posts two
 * refresh events and finishes.
 */
package com.dl.sx.page.clothes.processing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.adapter.PictureAdapter.Picture;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.BusinessRefreshEvent;
import com.dl.sx.event.ProcessingRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.RequirementActivity;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.ClothesConfigVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.ProcessingDetailVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布接单（加工）
 */
public class ProcessingEditActivity extends BaseActivity {

   
    /**
     * Request codes that onActivityResult uses to tell the picture picker result from the
     * description editor result.
     */
    private static final int REQUEST_PICTURE = 2;
    private static final int REQUEST_NOTE = 3;

    /**
     * Created near the end of init(); onAdd checks for null, so a tap before then does nothing.
     */
    private MatisseHelper matisseHelper;
    
    
    @BindView(R.id.tv_company_scale)
    TextView tvCompanyScale;
    @BindView(R.id.rv_product_mode)
    RecyclerView rvProductMode;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Scale options from the config response; while null, tapping the scale field does nothing.
     */
    private List<String> companyScales;

    private CompanyScaleDialog companyScaleDialog;

    /**
     * Tag options from the config; in edit mode their list positions become the keys of the
     * adapter's check map.
     */
    private List<String> supportTags;

    private SupportTagAdapter supportTagAdapter;

    private AddressPickerDialog addressPickerDialog;

    /**
     * 地址id
     */
    private String areaId;

    /**
     * Its items are both the source for uploads and the list whose remote paths are sent on
     * submit.
     */
    private PictureAdapter adapter;

    private AirplaneProgressDialog airplaneProgressDialog;

   
    /**
     * 接单（加工）id, 不为-1，则编辑模式
     */
    private long processingId;

    /** 工厂规模，本地保存筛选的字段,用于提交使用  **/
    private String companyScale;
    /** 加工方式，本地保存筛选的字段,用于提交使用  **/
    private List<String> supportTagList = new ArrayList<>();
    /** 描述，本地保存的字段,用于提交使用  **/
    private String note;

    /**
     * Reset to true by each submitBegin and set false by any failed upload report; the progress
     * dialog's dismiss listener submits only while it is true.
     */
    private boolean isSubmit = true;

    /**
     * processingId must be read before init(), because init() picks the button text from it and
     * the config callback later uses it to choose between loading the detail and restoring the
     * address.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_processing_edit);
        ButterKnife.bind(this);
        setTitle("发布工厂接单");
        setStatusBarColor(R.color.white);
        processingId = getIntent().getLongExtra("processingId", -1);
        init();
    }

    private void init() {
        btSubmit.setText(processingId != -1 ? R.string.release_update : R.string.release);

        companyScaleDialog = new CompanyScaleDialog(this);
        // The chosen scale lives only in the TextView; submit reads it back from there.
        companyScaleDialog.setOnCheckedLister((scale) -> tvCompanyScale.setText(scale));

        supportTagAdapter = new SupportTagAdapter(this);
        // Each change replaces the whole list with the adapter's current selection.
        supportTagAdapter.setOnCheckedListener(data -> supportTagList = data);
        rvProductMode.setAdapter(supportTagAdapter);
        rvProductMode.setLayoutManager(new GridLayoutManager(this, 3));

        addressPickerDialog = new AddressPickerDialog(this);
        // selectList runs from the broadest region to the narrowest: names are joined with " - "
        // and the last entry's id becomes areaId, so regions A, B, C give "A - B - C" and C's id.
        // Both are saved to CorePreference so the next new listing starts with this address.
        addressPickerDialog.setListener((dialog, selectList) -> {
            dialog.dismiss();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectList.size(); i++) {
                if (i > 0) {
                    builder.append(" - ");
                }
                builder.append(selectList.get(i).getName());
            }
            tvLocation.setText(builder.toString());
            areaId = selectList.get(selectList.size() - 1).getId();
            CorePreference corePreference = new CorePreference(getActivity());
            corePreference.setAddressId(areaId);
            corePreference.setAddressFullName(builder.toString());
            corePreference.commit();
        });

        adapter = new PictureAdapter();
        adapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        adapter.setEditable(true);
        //上传图片
        adapter.setHint("上传图片");
        adapter.setDeleteIcon(0);
        adapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onAdd(int maxCount) {
                if (matisseHelper != null) {
                    matisseHelper.selectImage(ProcessingEditActivity.this, maxCount, REQUEST_PICTURE);
                }
            }

            @Override
            public void onDetail(PictureAdapter pictureAdapter, int position) {

            }

            @Override
            public void onDelete(PictureAdapter pictureAdapter, int position) {
                // Removes straight from the adapter's list, then redraws the whole grid.
                pictureAdapter.getItems().remove(position);
                pictureAdapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        matisseHelper = new MatisseHelper();
        // Each picked path becomes a Picture in local cache state with no remote path, which is
        // exactly what getNeedUploadCount counts as needing upload.
        matisseHelper.setCallback(pathList -> {
            List<Picture> pictureList = new ArrayList<>();
            for (String path : pathList) {
                Picture picture = new Picture();
                picture.setState(Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(path);
                pictureList.add(picture);
            }
            adapter.addItems(pictureList);
            adapter.notifyDataSetChanged();
        });
        getClothesConfig();
    }

    /**
     * Loads the scale and tag options; the edit-mode detail is requested only from complete(), so
     * the options are in place before checked tags are mapped to positions.
     */
    private void getClothesConfig() {
        ReGo.getClothesConfig().enqueue(new ReCallBack<ClothesConfigVo>() {
            @Override
            public void response(ClothesConfigVo result) {
                super.response(result);
                companyScales = result.getData().getCompanyScaleList();
                companyScaleDialog.setCompanyScales(companyScales);
                supportTags = result.getData().getSupportTagList();
                supportTagAdapter.setItems(supportTags);
                supportTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                if (processingId != -1) {
                    getProcessingDetail();
                } else {
                    CorePreference corePreference = new CorePreference(ProcessingEditActivity.this.getActivity());
                    areaId = corePreference.getAddressId();
                    // The location text is restored only when an address id was saved earlier.
                    if (areaId != null) {
                        String addressFullName = corePreference.getAddressFullName();
                        tvLocation.setText(addressFullName);
                    }
                }
            }
        });
    }

    /**
     * Handles taps on the scale, location and description fields and on the submit button.
     */
    @OnClick({R.id.tv_company_scale, R.id.tv_location, R.id.tv_note, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_scale:
                if (companyScales == null)
                    return;
                companyScaleDialog.show();
                break;
            case R.id.tv_location:
                if (addressPickerDialog != null)
                    addressPickerDialog.show();
                break;
            case R.id.tv_note:
                // Passes from=1 and any current description; the edited text returns under
                // REQUEST_NOTE.
                Intent requirementIntent = new Intent(this, RequirementActivity.class);
                requirementIntent.putExtra("from", 1);
                if (!LibStr.isEmpty(note)) {
                    requirementIntent.putExtra("requirement", note);
                }
                startActivityForResult(requirementIntent, REQUEST_NOTE);
                break;
            case R.id.bt_submit:
                // Rapid repeat taps are ignored so one tap does not start two submissions.
                if (!ClickUtils.isNotFastClick()) {
                    return;
                }
                // Checks run in this order and stop at the first failure with a toast: scale,
                // tags, location, description, pictures.
                companyScale = tvCompanyScale.getText().toString();
                if (LibStr.isEmpty(companyScale)) {
                    ToastUtil.show(this, "请选择工厂规模");
                    return;
                }
                // supportTagList holds the tags chosen here; in edit mode it starts with those of the detail response.
                if (supportTagList.size() == 0) {
                    ToastUtil.show(this, "请选择加工方式");
                    return;
                }
                if (LibStr.isEmpty(areaId)) {
                    ToastUtil.show(this, "请选择所在位置");
                    return;
                }
                // The description is taken from the TextView, which onActivityResult and the
                // detail load both write.
                note = tvNote.getText().toString();
                if (LibStr.isEmpty(note)) {
                    ToastUtil.show(this, "请添加描述");
                    return;
                }
                if (adapter.getItems().size() == 0) {
                    ToastUtil.show(this, "请选择图片");
                    return;
                }
                submitBegin();
                break;
            default:
                break;
        }
    }

    /**
     * With no pictures left to upload it posts at once. Otherwise the dialog tracks upload
     * progress, and its dismiss calls submitEnd only if every reported upload succeeded.
     */
    private void submitBegin() {
        isSubmit = true;
        int needUploadCount = getNeedUploadCount(adapter.getItems());
        airplaneProgressDialog = new AirplaneProgressDialog(this);
        airplaneProgressDialog.setTotal(needUploadCount);
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submitEnd();
            }
        });
        if (needUploadCount > 0) {
            airplaneProgressDialog.show();
            new OssHelper.Builder(this)
                    .setType("image/jpeg")
                    .setPictureAdapter(adapter)
                    .setMultiListener((progress, isSubmitSuccess) -> {
                        // The flag is ANDed, so once any report carries false it stays false until
                        // the next submitBegin.
                        isSubmit = isSubmit && isSubmitSuccess;
                        airplaneProgressDialog.setProgress(progress);
                    })
                    .create().start();
        } else {
            submitEnd();
        }
    }

    /**
     * Sends id only in edit mode, which also makes the request an update rather than a create.
     * Picture paths come from getRemotePath of every item, so uploads must have filled them in
     * before this runs.
     */
    private void submitEnd() {
        Map<String, Object> postMap = new HashMap<>();
        boolean isUpdate = false;
        if (processingId != -1) { //上个页面传过来的，接单ID
            isUpdate = true;
            postMap.put("id", processingId);
        }
        postMap.put("companyScale", companyScale);
        postMap.put("supportTagList", supportTagList);
        postMap.put("districtId", areaId);
        postMap.put("note", note);
        List<String> picturePathList = new ArrayList<>();
        for (Picture picture : adapter.getItems()) {
            picturePathList.add(picture.getRemotePath());
        }
        postMap.put("picturePathList", picturePathList);
        ReGo.processingCreateOrUpdate(postMap, isUpdate).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 result) {
                super.response(result);
                setResult(RESULT_OK);
                ToastUtil.show(ProcessingEditActivity.this, "发布成功");
                //发送工厂接单列表改变的事件
                EventBus.getDefault().post(new BusinessRefreshEvent());
                //发送加工列表刷新的事件
                EventBus.getDefault().post(new ProcessingRefreshEvent());
                finish();
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        // The progress layer is shown after the request is queued, and the callback's complete()
        // hides it.
        showProgressLayer();
    }

    /**
     * Fills the form from the saved listing so that an unchanged submit sends back the same
     * values.
     */
    private void getProcessingDetail() {
        Map<String, Object> getMap = new HashMap<>();
        getMap.put("id", processingId);
        ReGo.getProcessingDetail(getMap).enqueue(new ReCallBack<ProcessingDetailVo>() {
            @Override
            public void response(ProcessingDetailVo result) {
                super.response(result);
                ProcessingDetailVo.Data data = result.getData();
                // This local copy shadows the field; the field is only set from the TextView at
                // submit time.
                String companyScale = data.getCompanyScale();
                tvCompanyScale.setText(LibStr.isEmpty(companyScale) ? "" : companyScale);
                //加工方式多选
                {
                    supportTagList = data.getSupportTagList();
                    Map<Integer, String> checkMap = new HashMap<>();
                    for (String supportTag : supportTagList) {
                        // Keys are positions in supportTags; a tag missing from the config gives
                        // key -1. Without a loaded config no tag can be shown checked.
                        if (supportTags != null) {
                            checkMap.put(supportTags.indexOf(supportTag), supportTag);
                        }
                    }
                    supportTagAdapter.setCheckMap(checkMap);
                    supportTagAdapter.notifyDataSetChanged();
                }
                // The district id is kept as a string because submit checks areaId with
                // LibStr.isEmpty.
                areaId = String.valueOf(data.getDistrictId());
                String provinceName = data.getProvinceName();
                String cityName = data.getCityName();
                String districtName = data.getDistrictName();
                tvLocation.setText(provinceName + " - " + cityName + " - " + districtName);
                note = data.getNote();
                tvNote.setText(LibStr.isEmpty(note) ? "" : note);
                // Server pictures get remote paths and no local path, so getNeedUploadCount skips
                // them and they are not uploaded again.
                List<MultiPictureVo> pictureList = data.getPictureList();
                List<Picture> pictures = new ArrayList<>();
                for (MultiPictureVo multiPictureVo : pictureList) {
                    Picture picture = new Picture();
                    picture.setRemotePath(multiPictureVo.getPath());
                    picture.setRemoteThumbUrl(multiPictureVo.getSmallUrl());
                    picture.setRemoteUrl(multiPictureVo.getLargeUrl());
                    picture.setRemoteOriginUrl(multiPictureVo.getUrl());
                    pictures.add(picture);
                }
                adapter.setItems(pictures);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Cancelled or failed results are ignored. The picture result goes to matisseHelper, which
     * hands the paths to the callback set in init().
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            matisseHelper.onActivityResult(this, requestCode, resultCode, data);
        } else if (requestCode == REQUEST_NOTE) {
            // The description editor may return no data; the current description is then kept.
            if (data == null)
                return;
            note = data.getStringExtra("requirement");
            tvNote.setText(note);
        }
    }

    /**
     * 获取需要上传的图片的总数量
     */
    private int getNeedUploadCount(List<Picture> items) {
        int needUploadCount = 0;
        if (items.size() == 0) {
            return needUploadCount;
        }
        for (int i = 0; i < items.size(); i++) {
            Picture item = items.get(i);
            String remotePath = item.getRemotePath();
            String localUrl = item.getLocalPath();
            if (remotePath == null && localUrl != null) {
                needUploadCount++;
            }
        }
        return needUploadCount;
    }

}

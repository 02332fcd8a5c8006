/*
 * Lets the user publish a new garment wholesale listing or edit an existing one. onCreate reads a
 * garmentId extra, where -1 means a new listing: with a real id, getGarmentDetail fills the form
 * from the server, otherwise the last picked address is restored from CorePreference. Category and
 * remark come back from other screens through onActivityResult, and each of the two picture grids
 * is fed by its own MatisseHelper. On submit, checkParams validates the form and copies values
 * into the activity's fields. submitBegin then uploads any local pictures through OssHelper, and
 * submitEnd sends the create or update request with the pictures' remote paths.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.RequirementActivity;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.GarmentDetailVo;
import com.dl.sx.vo.MultiPictureVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布/编辑服装批发界面
 */
public class GarmentEditActivity extends BaseActivity {

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.et_color)
    EditText etColor;
    @BindView(R.id.et_part)
    EditText etPart;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Picker for the title pictures; its result arrives under REQUEST_PICTURE and is forwarded
     * here from onActivityResult.
     */
    private MatisseHelper matisseHelper;
    private PictureAdapter adapter;
    private PictureAdapter detailAdapter;
    private MatisseHelper detailHelper;
    /**
     * Request codes for the screens and pickers started from here; onActivityResult routes each
     * result by these values.
     */
    private static final int REQUEST_CATEGORY = 1;
    private static final int REQUEST_REMARK = 2;
    private static final int REQUEST_PICTURE = 3;
    private static final int REQUEST_DETAIL = 4;
    private Context mContext;
    /**
     * Both category ids stay 0 until a category is picked or loaded; checkParams treats both being
     * 0 as no category chosen.
     */
    private long categoryTopParentId;
    private long categoryParentId;
    /**
     * name, price and quantity are filled from the server when editing, and checkParams overwrites
     * them from the inputs before submitEnd reads them.
     */
    private String name;
    private double price;
    private int quantity;
    /**
     * Id of the last, deepest level of the picked address, kept as a String; checkParams requires
     * it to be non-empty.
     */
    private String areaId;
    /**
     * Text returned by RequirementActivity. It is not typed on this screen, so submitEnd reads
     * this field rather than tvRemark.
     */
    private String remark;
    private AddressPickerDialog addressPickerDialog;
    /**
     * -1 marks a new listing; any other value switches the button text, the initial load and
     * submitEnd to update mode.
     */
    private long garmentId = -1L;
    private GarmentDetailVo.Data data;
    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * Latest upload progress of the title and detail uploaders; their sum drives the progress
     * dialog.
     */
    private int index;
    private int detailIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_garment_edit);
        ButterKnife.bind(this);
        setTitle("发布服装批发");
        setStatusBarColor(R.color.white);
        mContext = this;
        // Read before init, because init chooses the button text and the data source from it.
        garmentId = getIntent().getLongExtra("garmentId", -1L);
        init();
    }

    /**
     * Wires the address picker, loads either the existing listing or the saved address, and sets
     * up the two picture grids, each with its own adapter, listener and picker.
     */
    private void init() {
        btSubmit.setText(garmentId != -1 ? R.string.release_update : R.string.release);
        addressPickerDialog = new AddressPickerDialog(this);
        // Joins the picked levels with " - ", e.g. [A, B, C] gives "A - B - C", and keeps only the
        // last level's id as areaId.
        addressPickerDialog.setListener((dialog, selected) -> {
            dialog.dismiss();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selected.size(); i++) {
                if (i > 0) {
                    sb.append(" - ");
                }
                sb.append(selected.get(i).getName());
            }
            tvLocation.setText(sb.toString());
            areaId = selected.get(selected.size() - 1).getId();
            //记录上次选择的地址
            CorePreference preference = new CorePreference(getActivity());
            preference.setAddressId(areaId);
            preference.setAddressFullName(sb.toString());
            preference.commit();
        });
        if (garmentId != -1) {
            getGarmentDetail();
        } else {
            //读取上次的地址
            CorePreference preference = new CorePreference(getActivity());
            // Only a stored id restores the label; with none, areaId stays null and checkParams
            // asks for a location.
            areaId = preference.getAddressId();
            if (areaId != null) {
                String fullName = preference.getAddressFullName();
                tvLocation.setText(fullName);
            }
        }
        adapter = new PictureAdapter();
        // The title grid's limit comes from Definition, while the detail grid below is fixed at 9.
        adapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        adapter.setEditable(true);
        adapter.setHint("上传图片");
        adapter.setDeleteIcon(0);
        adapter.setListener(new PictureAdapter.Listener() {

            @Override
            public void onAdd(int maxCount) {
                // The null check covers taps that arrive before matisseHelper is assigned further
                // down in init.
                if (matisseHelper != null) {
                    matisseHelper.selectImage(GarmentEditActivity.this, maxCount, REQUEST_PICTURE);
                }
            }

            @Override
            public void onDelete(PictureAdapter adapter, int position) {
                // Removing from the adapter's own list is enough, because the upload count and
                // submitEnd read that same list.
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDetail(PictureAdapter adapter, int position) {
            }
        });
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        matisseHelper = new MatisseHelper();
        // Picked files enter as STATE_LOCAL_CACHE with a local path and no remote path, which is
        // what getNeedUploadCount counts as pending. addItems appends to the pictures already
        // shown.
        matisseHelper.setCallback(list -> {
            List<PictureAdapter.Picture> pictures = new ArrayList<>();
            for (String path : list) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(path);
                pictures.add(picture);
            }
            adapter.addItems(pictures);
            adapter.notifyDataSetChanged();
        });
        detailAdapter = new PictureAdapter();
        // Detail pictures are limited to 9, independently of the title grid.
        detailAdapter.setMaxCount(9);
        detailAdapter.setEditable(true);
        detailAdapter.setHint("上传图片");
        detailAdapter.setDeleteIcon(0);
        detailAdapter.setListener(new PictureAdapter.Listener() {

            @Override
            public void onAdd(int maxCount) {
                if (detailHelper != null) {
                    detailHelper.selectImage(GarmentEditActivity.this, maxCount, REQUEST_DETAIL);
                }
            }

            @Override
            public void onDelete(PictureAdapter adapter, int position) {
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDetail(PictureAdapter adapter, int position) {
            }
        });
        rvDetail.setAdapter(detailAdapter);
        rvDetail.setLayoutManager(new GridLayoutManager(this, 3));
        detailHelper = new MatisseHelper();
        // Same as the title callback, but appends to the detail grid.
        detailHelper.setCallback(list -> {
            List<PictureAdapter.Picture> pictures = new ArrayList<>();
            for (String path : list) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(path);
                pictures.add(picture);
            }
            detailAdapter.addItems(pictures);
            detailAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Fetches the existing listing and copies it into both the form and the fields that submitEnd
     * reads, so an unchanged edit can be resubmitted as is. When the response has no data the
     * method returns early and leaves the form untouched.
     */
    private void getGarmentDetail() {
        ReGo.getGarmentDetail(garmentId).enqueue(new ReCallBack<GarmentDetailVo>() {

            @Override
            public void response(GarmentDetailVo vo) {
                super.response(vo);
                data = vo.getData();
                if (data == null) {
                    return;
                }
                String categoryTopName = data.getCategoryTopParentName();
                String categoryName = data.getCategoryParentName();
                categoryTopParentId = data.getCategoryTopParentId();
                categoryParentId = data.getCategoryParentId();
                tvCategory.setText(categoryTopName + " - " + categoryName);
                name = data.getName();
                etName.setText(LibStr.isEmpty(name) ? "" : name);
                price = data.getPrice();
                etPrice.setText(String.valueOf(price));
                quantity = data.getStartUpQuantity();
                etQuantity.setText(String.valueOf(quantity));
                // The district id is turned into a String so that areaId passes the emptiness
                // check in checkParams.
                areaId = data.getDistrictId() + "";
                String province = data.getProvinceName();
                String city = data.getCityName();
                String district = data.getDistrictName();
                tvLocation.setText(province + " - " + city + " - " + district);
                String brand = data.getBrand();
                etBrand.setText(LibStr.isEmpty(brand) ? "" : brand);
                String goodsCode = data.getGoodsCode();
                etGoodsCode.setText(LibStr.isEmpty(goodsCode) ? "" : goodsCode);
                String size = data.getClothesSize();
                etSize.setText(LibStr.isEmpty(size) ? "" : size);
                String color = data.getClothesColor();
                etColor.setText(LibStr.isEmpty(color) ? "" : color);
                String part = data.getClothesPart();
                etPart.setText(LibStr.isEmpty(part) ? "" : part);
                remark = data.getRemark();
                tvRemark.setText(LibStr.isEmpty(remark) ? "" : remark);
                // Loaded pictures carry a remote path, so getNeedUploadCount does not count them
                // and submitEnd sends their paths back unchanged.
                List<MultiPictureVo> paths = data.getTitlePicturePaths();
                List<PictureAdapter.Picture> pictures = new ArrayList<>();
                for (MultiPictureVo multiPictureVo : paths) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemotePath(multiPictureVo.getPath());
                    picture.setRemoteThumbUrl(multiPictureVo.getSmallUrl());
                    picture.setRemoteUrl(multiPictureVo.getLargeUrl());
                    picture.setRemoteOriginUrl(multiPictureVo.getUrl());
                    pictures.add(picture);
                }
                // setItems replaces the grid's contents, unlike addItems in the picker callback.
                adapter.setItems(pictures);
                adapter.notifyDataSetChanged();
                List<MultiPictureVo> detailPaths = data.getDetailPicturePaths();
                List<PictureAdapter.Picture> detailPictures = new ArrayList<>();
                for (MultiPictureVo multiPictureVo : detailPaths) {
                    PictureAdapter.Picture picture = new PictureAdapter.Picture();
                    picture.setRemotePath(multiPictureVo.getPath());
                    picture.setRemoteThumbUrl(multiPictureVo.getSmallUrl());
                    picture.setRemoteUrl(multiPictureVo.getLargeUrl());
                    picture.setRemoteOriginUrl(multiPictureVo.getUrl());
                    detailPictures.add(picture);
                }
                detailAdapter.setItems(detailPictures);
                detailAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_category, R.id.tv_remark, R.id.tv_location, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_category:
                startActivityForResult(new Intent(this, ClothesCategoryActivity.class), REQUEST_CATEGORY);
                break;
            case R.id.tv_remark:
                Intent remarkIntent = new Intent(this, RequirementActivity.class);
                // The value 3 for "from" and any current remark are passed to RequirementActivity;
                // the edited text comes back under REQUEST_REMARK.
                remarkIntent.putExtra("from", 3);
                if (!LibStr.isEmpty(remark)) {
                    remarkIntent.putExtra("requirement", remark);
                }
                startActivityForResult(remarkIntent, REQUEST_REMARK);
                break;
            case R.id.tv_location:
                if (addressPickerDialog != null) {
                    addressPickerDialog.show();
                }
                break;
            case R.id.bt_submit:
                // Validation and upload start only when ClickUtils.isNotFastClick returns true for
                // this tap.
                if (ClickUtils.isNotFastClick()) {
                    if (checkParams()) {
                        submitBegin();
                    }
                }
                break;
        }
    }

    /**
     * Checks the fields in form order and toasts the first problem it finds. Besides returning the
     * result, it stores name, price and quantity, which submitEnd sends.
     */
    private boolean checkParams() {
        // Fails only when both category ids are 0.
        if (categoryTopParentId == 0 && categoryParentId == 0) {
            ToastUtil.show(this, "请选择类目");
            return false;
        }
        name = etName.getText().toString();
        if (LibStr.isEmpty(name)) {
            ToastUtil.show(this, "请填写产品名称");
            return false;
        }
        String prices = etPrice.getText().toString();
        if (LibStr.isEmpty(prices)) {
            ToastUtil.show(this, "请填写产品价格");
            return false;
        } else {
            try {
                // Double.valueOf accepts input such as "12.5"; text like "12,5" throws, and the
                // user is asked to check the price.
                price = Double.valueOf(prices);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtil.show(this, "请检查产品价格");
                return false;
            }
        }
        String quantities = etQuantity.getText().toString();
        if (LibStr.isEmpty(quantities)) {
            ToastUtil.show(this, "请填写起批数量");
            return false;
        } else {
            try {
                // Integer.valueOf rejects decimals, so "10.0" fails here, as do values outside the
                // int range.
                quantity = Integer.valueOf(quantities);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtil.show(this, "请检查起批数量");
                return false;
            }
        }
        if (LibStr.isEmpty(areaId)) {
            ToastUtil.show(this, "请选择所在位置");
            return false;
        }
        // Color and composition are required here; brand, goods code and size are not.
        if (LibStr.isEmpty(etColor.getText().toString())) {
            ToastUtil.show(this, "请填写产品颜色");
            return false;
        }
        if (LibStr.isEmpty(etPart.getText().toString())) {
            ToastUtil.show(this, "请填写产品成分");
            return false;
        }
        // A null adapter makes the check fail without a toast.
        if (adapter == null) {
            return false;
        }
        if (adapter.getItems().size() == 0) {
            ToastUtil.show(this, "请选择图片");
            return false;
        }
        if (detailAdapter == null) {
            return false;
        }
        if (detailAdapter.getItems().size() == 0) {
            ToastUtil.show(this, "请选择详情图片");
            return false;
        }
        return true;
    }

    /**
     * Counts the pictures not yet uploaded in both grids. With none, it submits at once; otherwise
     * it shows a progress dialog sized to the total and starts one OssHelper for each grid that
     * has work. E.g. 2 new title pictures and 1 new detail picture give a total of 3.
     */
    private void submitBegin() {
        int needSubmitCount = getNeedUploadCount(adapter.getItems());
        int needDetailSubmitCount = getNeedUploadCount(detailAdapter.getItems());
        int total = needSubmitCount + needDetailSubmitCount;
        if (total == 0) {
            submitEnd();
        } else {
            // Reset before the uploads start so that the summed progress begins at 0.
            index = 0;
            detailIndex = 0;
            airplaneProgressDialog = new AirplaneProgressDialog(this);
            airplaneProgressDialog.setTotal(total);
            // A failed upload leaves its picture without a remote path, and the form is then not
            // sent.
            airplaneProgressDialog.setOnDismissListener(() -> {
                if (getNeedUploadCount(adapter.getItems()) + getNeedUploadCount(detailAdapter.getItems()) == 0) {
                    submitEnd();
                }
            });
            airplaneProgressDialog.show();
            if (needSubmitCount > 0) {
                new OssHelper.Builder(mContext)
                        .setType("image/jpeg")
                        .setPictureAdapter(adapter)
                        .setMultiListener((progress, isCompleted) -> {
                            // Each uploader reports only its own count, so adding the other grid's
                            // latest value gives the combined progress; e.g. 2 title plus 1 detail
                            // shows 3 of 3.
                            index = progress;
                            airplaneProgressDialog.setProgress(index + detailIndex);
                        })
                        .create()
                        .start();
            }
            if (needDetailSubmitCount > 0) {
                new OssHelper.Builder(mContext)
                        .setType("image/jpeg")
                        .setPictureAdapter(detailAdapter)
                        .setMultiListener((progress, isCompleted) -> {
                            detailIndex = progress;
                            airplaneProgressDialog.setProgress(index + detailIndex);
                        })
                        .create()
                        .start();
            }
        }
    }

    /**
     * Builds the request from the fields checkParams stored plus the optional inputs, leaving
     * empty optional texts out of the map. On success it returns RESULT_OK and closes the screen.
     */
    private void submitEnd() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("districtId", areaId);
        params.put("categoryParentId", categoryParentId);
        params.put("categoryTopParentId", categoryTopParentId);
        params.put("price", price);
        params.put("startUpQuantity", quantity);
        String brand = etBrand.getText().toString();
        if (!LibStr.isEmpty(brand)) {
            params.put("brand", brand);
        }
        String goodsCode = etGoodsCode.getText().toString();
        if (!LibStr.isEmpty(goodsCode)) {
            params.put("goodsCode", goodsCode);
        }
        String clothesSize = etSize.getText().toString();
        if (!LibStr.isEmpty(clothesSize)) {
            params.put("clothesSize", clothesSize);
        }
        String clothesColor = etColor.getText().toString();
        if (!LibStr.isEmpty(clothesColor)) {
            params.put("clothesColor", clothesColor);
        }
        String clothesPart = etPart.getText().toString();
        if (!LibStr.isEmpty(clothesPart)) {
            params.put("clothesPart", clothesPart);
        }
        if (!LibStr.isEmpty(remark)) {
            params.put("remark", remark);
        }
        // Every picture's remote path is sent in grid order; at this point each picture was either
        // loaded from the server or uploaded.
        List<String> titlePicturePaths = new ArrayList<>();
        for (PictureAdapter.Picture picture : adapter.getItems()) {
            titlePicturePaths.add(picture.getRemotePath());
        }
        params.put("titlePicturePaths", titlePicturePaths);
        List<String> detailPicturePaths = new ArrayList<>();
        for (PictureAdapter.Picture picture : detailAdapter.getItems()) {
            detailPicturePaths.add(picture.getRemotePath());
        }
        params.put("detailPicturePaths", detailPicturePaths);
        // The id is added only for an update, and isUpdate tells ReGo which request to make.
        boolean isUpdate = garmentId != -1;
        if (isUpdate) {
            params.put("id", garmentId);
        }
        ReGo.garmentCreateOrUpdate(params, isUpdate).enqueue(new ReCallBack<BaseVo2>() {

            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                // RESULT_OK tells the calling screen that the listing was saved.
                setResult(RESULT_OK);
                ToastUtil.show(GarmentEditActivity.this, "发布成功");
                finish();
            }

            @Override
            public void complete() {
                super.complete();
                // Hides the progress layer shown right after the request is enqueued.
                dismissProgressLayer();
            }
        });
        showProgressLayer();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }
                switch (requestCode) {
                    case REQUEST_CATEGORY:
                        // Missing extras default to 0, which checkParams reads as no category
                        // chosen.
                        categoryTopParentId = data.getLongExtra("categoryTopParentId", 0L);
                        categoryParentId = data.getLongExtra("categoryParentId", 0L);
                        String category = data.getStringExtra("category");
                        tvCategory.setText(category);
                        Log.e("MMM", "categoryTopParentId: " + categoryTopParentId + ",categoryParentId: " + categoryParentId);
                        break;
                    case REQUEST_REMARK:
                        remark = data.getStringExtra("requirement");
                        tvRemark.setText(remark);
                        break;
                    case REQUEST_PICTURE:
                        // Picker results go to the matching helper, whose callback set in init
                        // adds the pictures to its grid.
                        matisseHelper.onActivityResult(this, requestCode, resultCode, data);
                        break;
                    case REQUEST_DETAIL:
                        detailHelper.onActivityResult(this, requestCode, resultCode, data);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts pictures that have a local path but no remote path, meaning picked but not yet
     * uploaded. E.g. [loaded, local, local] gives 2, and an empty list gives 0.
     */
    private int getNeedUploadCount(List<PictureAdapter.Picture> pictures) {
        int needUploadCount = 0;
        if (pictures.size() == 0) {
            return needUploadCount;
        }
        for (int i = 0; i < pictures.size(); i++) {
            PictureAdapter.Picture picture = pictures.get(i);
            String remotePath = picture.getRemotePath();
            String localPath = picture.getLocalPath();
            if (remotePath == null && localPath != null) {
                needUploadCount++;
            }
        }
        return needUploadCount;
    }
}

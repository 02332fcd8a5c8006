/*
 * A screen for filling in a company's details, which are then sent either as a new application or
 * as a correction to an existing entry, chosen by the "type" intent extra. On start it asks for
 * the industry category tree, and in correction mode it also loads the existing entry to prefill
 * the form. Images are chosen through four MatisseHelper instances, and onActivityResult sends
 * each result back to its helper by request code. On submit, checkParamsAndSubmit validates the
 * form and then either sends it straight away or first uploads any image that has no remote path
 * yet. While uploading, a progress dialog is shown, and its dismiss listener decides between
 * calling submit() and showing the collected upload errors. The email and phone rows are an inner
 * EditTextAdapter that writes typed text back into its own item list.
 */
package com.dl.sx.page.industry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.adapter.TextWatcherAdapter;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.dialog.IndustryCategoryDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.IndustryCategoryVo;
import com.dl.sx.vo.IndustryDetailVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.widget.RoundImageView;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc:入驻申请页
 */
public class IndustryEditActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until that call;
     * init() relies on them already being bound.
     */
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.rv_email)
    RecyclerView rvEmail;
    @BindView(R.id.tv_email_add)
    TextView tvEmailAdd;
    @BindView(R.id.rv_phone)
    RecyclerView rvPhone;
    @BindView(R.id.tv_phone_add)
    TextView tvPhoneAdd;
    @BindView(R.id.iv_license)
    RoundImageView ivLicense;
    @BindView(R.id.iv_id_card_front)
    RoundImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    RoundImageView ivIdCardBack;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_zip_code)
    EditText etZipCode;
    @BindView(R.id.et_website)
    EditText etWebsite;
    @BindView(R.id.et_contact_person)
    EditText etContactPerson;
    @BindView(R.id.et_range)
    EditText etRange;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.tv_limit_introduce)
    TextView tvLimitIntroduce;

    /**
     * Set to this in onCreate and used as the context for dialogs, toasts and row inflation in
     * EditTextAdapter.
     */
    private Context mContext;
    /**
     * Starts with one null entry in init, so one empty email row is shown. addEmailInputItem
     * reloads this field from emailAdapter.getItems() before changing it.
     */
    private List<String> emails = new ArrayList<>();
    private EditTextAdapter emailAdapter;
    private List<String> phones = new ArrayList<>();
    private EditTextAdapter phoneAdapter;
    private PictureAdapter pictureAdapter;
    private MatisseHelper matisseHelper;
    private MatisseHelper licenseHelper;
    private MatisseHelper idCardFrontHelper;
    private MatisseHelper idCardBackHelper;
    /**
     * The request codes tell onActivityResult which MatisseHelper should handle a returned
     * selection; they must stay distinct.
     */
    private static final int REQUEST_PICTURE = 2;
    private static final int REQUEST_LICENSE = 3;
    private static final int REQUEST_ID_CARD_FRONT = 4;
    private static final int REQUEST_ID_CARD_BACK = 5;
    /**
     * Both dialogs are created on first use and kept, so their listeners are registered only once.
     */
    private IndustryCategoryDialog industryCategoryDialog;
    private AddressPickerDialog addressPickerDialog;
    /**
     * Filled by the getCategoryList response; while it is null or empty, tapping the industry
     * field does nothing.
     */
    private List<IndustryCategoryVo.Data> categoryList;
    /**
     * -1 means no category chosen, and checkParamsAndSubmit rejects it. It is set by the category
     * dialog's confirm listener, or in showData to the deepest non-zero level id.
     */
    private long industryCategoryId = -1L;//行业品类id
    /**
     * The level ids are sent unchanged in submit. They start at -1, and showData stores whatever
     * the server returns, including 0.
     */
    private long industryIdLv1 = -1L;
    private long industryIdLv2 = -1L;
    private long industryIdLv3 = -1L;
    /**
     * These stay null until the address dialog or showData sets them; validation requires all
     * three to be non-null.
     */
    private String provinceId, cityId, districtId;
    /**
     * Reset to true at the start of each submit attempt and AND-ed with each upload's success
     * flag. The progress dialog's dismiss listener reads it to choose between submitting and
     * showing errors.
     */
    private boolean isSubmit = true;//终止提交标志
    /**
     * Collects the messages from the upload error listeners. It is cleared on each attempt and
     * joined into one long toast if any upload fails.
     */
    private List<String> errors = new ArrayList<>();
    /**
     * Progress counters whose sum goes to setProgress. Each single-image upload sets its counter
     * to 1, and pictureIndex holds the last index reported for the company pictures. For example,
     * licence and ID front done with picture index 2 gives 1+1+0+2 = 4.
     */
    private int licenseIndex = 0;
    private int idCardFrontIndex = 0;
    private int idCardBackIndex = 0;
    private int pictureIndex = 0;
    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * Set by the picker callbacks in init; checkParamsAndSubmit requires all three before anything
     * is sent.
     */
    private String localLicensePath, localIdCardFrontPath, localIdCardBackPath;
    /**
     * Set by the upload callbacks. A non-null value makes later attempts skip that upload, so a
     * retry only sends what is still missing.
     */
    private String remoteLicensePath, remoteIdCardFrontPath, remoteIdCardBackPath;
    private int type; // 1表示入驻申请，2表示信息纠错
    /**
     * Read from the intent only when type is 2, otherwise it stays 0. submit adds "masterId" only
     * when it is non-zero.
     */
    private long industryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_industry_edit);
        // Binding must happen before init(), because init attaches adapters and listeners to the
        // injected views.
        ButterKnife.bind(this);
        setTitle("申请入驻");
        setStatusBarColor(R.color.white);
        mContext = this;
        init();
        // Starts the category request early, so the list is usually ready by the time the user
        // opens the industry dialog.
        getCategoryList();
        // Defaults to 1 when the extra is missing. Only type 2 changes the title and may load an
        // existing entry.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            setTitle("信息纠错");
            industryId = getIntent().getLongExtra("industryId", 0L);
            if (industryId != 0L) {
                // Prefilling runs only for a non-zero id, so a correction screen opened without
                // one starts empty.
                getIndustryDetail();
            }
        }
    }

    private void init() {
        //营业执照
        licenseHelper = new MatisseHelper();
        // Only paths[0] is kept, so each selection yields one image. The stored local path is what
        // validation checks and uploadToOss sends, and the preview is loaded into the tapped image
        // view.
        licenseHelper.setCallback(paths -> {
            localLicensePath = paths[0];
            SxGlide.load(this, ivLicense, paths[0]);
        });
        //身份证正面
        idCardFrontHelper = new MatisseHelper();
        idCardFrontHelper.setCallback(paths -> {
            localIdCardFrontPath = paths[0];
            SxGlide.load(this, ivIdCardFront, paths[0]);
        });
        //身份证反面
        idCardBackHelper = new MatisseHelper();
        idCardBackHelper.setCallback(paths -> {
            localIdCardBackPath = paths[0];
            SxGlide.load(this, ivIdCardBack, paths[0]);
        });
        // This grid adapter holds the company pictures and is capped at
        // Definition.COUNT_MAX_PICTURE items. Its listener starts the picker, does nothing on
        // detail, and removes items on delete.
        pictureAdapter = new PictureAdapter();
        pictureAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        pictureAdapter.setEditable(true);
        pictureAdapter.setHint("上传图片");
        pictureAdapter.setDeleteIcon(0);
        pictureAdapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onAdd(int count) {
                // matisseHelper is created further down in init, after this listener. The null
                // check covers a tap that arrives before it exists; count is passed through to
                // selectImage unchanged.
                if (matisseHelper != null) {
                    matisseHelper.selectImage(IndustryEditActivity.this, count, REQUEST_PICTURE);
                }
            }

            @Override
            public void onDetail(PictureAdapter adapter, int position) {
            }

            @Override
            public void onDelete(PictureAdapter adapter, int position) {
                // Removes the item and redraws the whole grid, so later positions stay correct.
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        //图片
        matisseHelper = new MatisseHelper();
        // Each returned path becomes a local-cache Picture without a remote path.
        // checkParamsAndSubmit therefore counts these pictures as still needing upload.
        matisseHelper.setCallback(paths -> {
            List<PictureAdapter.Picture> pictureList = new ArrayList<>();
            for (String path : paths) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(path);
                pictureList.add(picture);
            }
            pictureAdapter.addItems(pictureList);
            pictureAdapter.notifyDataSetChanged();
        });
        //邮箱
        emailAdapter = new EditTextAdapter();
        emailAdapter.setHint("请填写您的邮箱");
        emailAdapter.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The single null entry shows one empty input row; EditTextAdapter treats null as an empty
        // row.
        emails.add(null);
        emailAdapter.setItems(emails);
        rvEmail.setAdapter(emailAdapter);
        rvEmail.setLayoutManager(new LinearLayoutManager(mContext));
        //电话
        phoneAdapter = new EditTextAdapter();
        phoneAdapter.setHint("请填写您的联系电话");
        phoneAdapter.setInputType(InputType.TYPE_CLASS_PHONE);
        phones.add(null);
        phoneAdapter.setItems(phones);
        rvPhone.setAdapter(phoneAdapter);
        rvPhone.setLayoutManager(new LinearLayoutManager(mContext));
        // While the finger is down the parent may not intercept touches, so this multi-line field
        // can scroll its own text inside a scrolling parent. Interception is allowed again on
        // ACTION_UP. Returning false lets the EditText still handle the event.
        etRange.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Same touch handling as etRange, for the introduction field.
        etIntroduce.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * 获取入驻品类详情
     */
    private void getIndustryDetail() {
        // Used only in correction mode. A response without data leaves the form as it is.
        ReGo.getIndustryDetail(industryId).enqueue(new ReCallBack<IndustryDetailVo>() {
            @Override
            public void response(IndustryDetailVo vo) {
                super.response(vo);
                IndustryDetailVo.Data data = vo.getData();
                if (data != null) {
                    showData(data);
                }
            }
        });
    }

    private void showData(IndustryDetailVo.Data data) {
        //行业品类
        String industryName1 = data.getIndustryIdLv1Name();
        String industryName2 = data.getIndustryIdLv2Name();
        String industryName3 = data.getIndustryIdLv3Name();
        // Joins the non-empty level names with " - ". For example, names "A", "B" and an empty
        // third give "A - B".
        StringBuilder industryBuilder = new StringBuilder();
        if (!LibStr.isEmpty(industryName1)) {
            industryBuilder.append(industryName1);
        }
        if (!LibStr.isEmpty(industryName2)) {
            industryBuilder.append(" - ");
            industryBuilder.append(industryName2);
        }
        if (!LibStr.isEmpty(industryName3)) {
            industryBuilder.append(" - ");
            industryBuilder.append(industryName3);
        }
        tvIndustry.setText(industryBuilder.toString());
        //行业品类id
        industryIdLv1 = data.getIndustryIdLv1();
        if (industryIdLv1 != 0L) {
            industryCategoryId = industryIdLv1;

        }
        industryIdLv2 = data.getIndustryIdLv2();
        if (industryIdLv2 != 0L) {
            industryCategoryId = industryIdLv2;
        }
        industryIdLv3 = data.getIndustryIdLv3();
        if (industryIdLv3 != 0L) {
            industryCategoryId = industryIdLv3;
        }
        //企业名称
        String name = data.getName();
        etName.setText(LibStr.isEmpty(name) ? "" : name);
        //主要营业
        String business = data.getBusiness();
        etBusiness.setText(LibStr.isEmpty(business) ? "" : business);
        //企业图片
        List<MultiPictureVo> introPictures = data.getIntroPicturePaths();
        // Loaded pictures get a remote path, so they are not counted for upload in
        // checkParamsAndSubmit. setItems replaces whatever the grid held.
        if (introPictures.size() > 0) {
            List<PictureAdapter.Picture> pictureList = new ArrayList<>();
            for (MultiPictureVo pictureVo : introPictures) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setWatermarkUrl(pictureVo.getWatermarkUrl());
                picture.setRemotePath(pictureVo.getPath());
                picture.setRemoteUrl(pictureVo.getUrl());
                picture.setRemoteThumbUrl(pictureVo.getSmallUrl());
                picture.setRemoteOriginUrl(pictureVo.getUrl());
                pictureList.add(picture);
            }
            pictureAdapter.setItems(pictureList);
            pictureAdapter.notifyDataSetChanged();
        }
        //地址
        String provinceName = data.getProvinceName();
        String cityName = data.getCityName();
        String districtName = data.getDistrictName();
        if (!LibStr.isEmpty(provinceName)) {
            // Shows "Province - City - District", leaving out empty parts; nothing is shown when
            // the province name is empty. For example, "P", "C" and an empty district give "P -
            // C".
            tvLocation.setText(String.format("%s%s%s", provinceName, LibStr.isEmpty(cityName) ? "" : " - " + cityName, LibStr.isEmpty(districtName) ? "" : " - " + districtName));
        }
        // String.valueOf never returns null, so after loading, the address check in
        // checkParamsAndSubmit passes without picking a location again.
        provinceId = String.valueOf(data.getProvinceId());
        cityId = String.valueOf(data.getCityId());
        districtId = String.valueOf(data.getDistrictId());
        //详细地址
        String addressInfo = data.getAddressInfo();
        etAddressDetail.setText(LibStr.isEmpty(addressInfo) ? "" : addressInfo);
        //邮政编码
        String zipCode = data.getZip();
        etZipCode.setText(LibStr.isEmpty(zipCode) ? "" : zipCode);
        //官网
        String web = data.getOfficialWebsiteAddress();
        etWebsite.setText(LibStr.isEmpty(web) ? "" : web);
        //联系人
        String contactPerson = data.getContactPerson();
        etContactPerson.setText(LibStr.isEmpty(contactPerson) ? "" : contactPerson);
        //邮箱
        List<String> mails = data.getEmails();
        // The server's email list replaces the adapter items only when it is non-empty; otherwise
        // the single empty row stays.
        if (mails != null && mails.size() > 0) {
            emailAdapter.setItems(mails);
            emailAdapter.notifyDataSetChanged();
        }
        //经营范围
        String scope = data.getBusinessScope();
        etRange.setText(LibStr.isEmpty(scope) ? "" : scope);
        //公司介绍
        String companyIntro = data.getCompanyIntro();
        etIntroduce.setText(LibStr.isEmpty(companyIntro) ? "" : companyIntro);
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.et_introduce)
    void onIntroduceTextChanged(Editable text) {
        // Counter colour bands: 0 characters is grey, 1 to 1000 is the secondary colour, and 1001
        // or more is red. For example, 1000 stays secondary and 1001 turns red.
        if (text.length() == 0) {
            tvLimitIntroduce.setTextColor(getResources().getColor(R.color.grey99));
        } else if (text.length() > 0 && text.length() < 1001) {
            tvLimitIntroduce.setTextColor(getResources().getColor(R.color.textSecondary));
        } else {
            tvLimitIntroduce.setTextColor(getResources().getColor(R.color.redFF4A));
        }
        // This watches et_introduce, and the length is shown on the introduce counter view.
        tvLimitIntroduce.setText(getString(R.string.input_limit_1000, text.length()));
    }

    @OnClick({R.id.bt_submit, R.id.iv_license, R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.tv_email_add, R.id.tv_phone_add, R.id.tv_industry, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_license:
                // Single-image pick; the result returns through onActivityResult with
                // REQUEST_LICENSE to licenseHelper's callback.
                licenseHelper.selectImage(this, REQUEST_LICENSE);
                break;
            case R.id.iv_id_card_front:
                idCardFrontHelper.selectImage(this, REQUEST_ID_CARD_FRONT);
                break;
            case R.id.iv_id_card_back:
                idCardBackHelper.selectImage(this, REQUEST_ID_CARD_BACK);
                break;
            case R.id.tv_industry:
                // The dialog opens only when ClickUtils.isNotFastClick returns true, which keeps
                // rapid taps from opening it repeatedly.
                if (ClickUtils.isNotFastClick()) {
                    showIndustryCategoryDialog();
                }
                break;
            case R.id.tv_location:
                showAddressDialog();
                break;
            case R.id.tv_email_add:
                addEmailInputItem();
                break;
            case R.id.tv_phone_add:
                addPhoneInputItem();
                break;
            case R.id.bt_submit:
                checkParamsAndSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 选择行业品类
     */
    private void showIndustryCategoryDialog() {
        // Nothing happens until getCategoryList has stored a non-empty list. Once the dialog
        // exists, later taps just show it again with the same listeners.
        if (categoryList != null && categoryList.size() > 0) {
            if (industryCategoryDialog == null) {
                industryCategoryDialog = new IndustryCategoryDialog(mContext);
                industryCategoryDialog.setDataList(categoryList);
                // Confirming stores the chosen item's id. That id is what validation checks, and
                // it is separate from the level ids sent in submit.
                industryCategoryDialog.setCategoryConfirmListener(data -> {
                    industryCategoryDialog.dismiss();
                    industryCategoryId = data.getId();
                });
                // lv2 and lv3 are reset to -1 first, so picking a shallower category does not keep
                // deeper ids from an earlier pick. lv1 is only overwritten. The label is built in
                // the map's key order. For example, entries at lv 0 "A" and lv 1 "B" give "A - B",
                // with industryIdLv3 = -1.
                industryCategoryDialog.setCategoryDataMapListener(map -> {
                    StringBuilder stringBuilder = new StringBuilder();
                    industryIdLv2 = -1L;
                    industryIdLv3 = -1L;
                    for (int level : map.keySet()) {
                        if (map.get(level).getLv() == 0) {
                            industryIdLv1 = map.get(level).getId();
                            stringBuilder.append(map.get(level).getName());
                        }
                        if (map.get(level).getLv() == 1) {
                            industryIdLv2 = map.get(level).getId();
                            stringBuilder.append(" - ").append(map.get(level).getName());
                        }
                        if (map.get(level).getLv() == 2) {
                            industryIdLv3 = map.get(level).getId();
                            stringBuilder.append(" - ").append(map.get(level).getName());
                        }
                    }
                    tvIndustry.setText(stringBuilder.toString());
                });
                industryCategoryDialog.show();
            } else {
                industryCategoryDialog.show();
            }
        }
    }

    /**
     * 获取行业分类
     */
    private void getCategoryList() {
        ReGo.getIndustryCategoryList().enqueue(new ReCallBack<IndustryCategoryVo>() {
            @Override
            public void response(IndustryCategoryVo vo) {
                super.response(vo);
                // Only the list is stored here; the dialog reads it on the next tap of the
                // industry field.
                categoryList = vo.getData();
            }
        });
    }

    /**
     * 地区城市选择
     */
    private void showAddressDialog() {
        if (addressPickerDialog == null) {
            addressPickerDialog = new AddressPickerDialog(mContext);
            // Picks are joined with " - ", and ids are taken by position: 0 province, 1 city, 2
            // district. For example, [P, C, D] gives "P - C - D". A null entry still gets its
            // separator but adds no name or id.
            addressPickerDialog.setListener((dialog, selectList) -> {
                dialog.dismiss();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < selectList.size(); i++) {
                    if (i > 0) {
                        builder.append(" - ");
                    }
                    if (selectList.get(i) != null) {
                        builder.append(selectList.get(i).getName());
                        if (i == 0) provinceId = selectList.get(0).getId();
                        if (i == 1) cityId = selectList.get(1).getId();
                        if (i == 2) districtId = selectList.get(2).getId();
                    }
                }
                tvLocation.setText(builder.toString());
            });
        }
        addressPickerDialog.show();
    }

    /**
     * 增加邮箱
     */
    private void addEmailInputItem() {
        // At most three rows are allowed, so a list of size 3 is refused. A new row is added only
        // when no existing row is empty. For example, two filled rows give a third empty row,
        // while a blank row shows "未填写".
        emails = emailAdapter.getItems();
        if (emails.size() > 2) {
            ToastUtil.show(mContext, "最多设置3个邮箱");
        } else {
            boolean isEmpty = false;
            for (String email : emails) {
                if (LibStr.isEmpty(email)) {
                    isEmpty = true;
                }
            }
            if (isEmpty) {
                ToastUtil.show(mContext, "邮箱未填写");
            } else {
                emails.add(null);
                // Notifies the insert at the new last position and then rebinds that one row.
                emailAdapter.notifyItemInserted(emails.size() - 1);
                emailAdapter.notifyItemRangeChanged(emails.size() - 1, 1);
            }
        }
    }

    /**
     * 增加电话
     */
    private void addPhoneInputItem() {
        // Same rules as for emails: at most three rows, and no new row while one is still empty.
        phones = phoneAdapter.getItems();
        if (phones.size() > 2) {
            ToastUtil.show(mContext, "最多设置3个联系电话");
        } else {
            boolean isEmpty = false;
            for (String phone : phones) {
                if (LibStr.isEmpty(phone)) {
                    isEmpty = true;
                }
            }
            if (isEmpty) {
                ToastUtil.show(mContext, "联系电话未填写");
            } else {
                phones.add(null);
                phoneAdapter.notifyItemInserted(phones.size() - 1);
                phoneAdapter.notifyItemRangeChanged(phones.size() - 1, 1);
            }
        }
    }

    /**
     * 验证参数
     */
    private void checkParamsAndSubmit() {
        // Per-attempt state is reset before validation so that a retry starts from clean progress
        // and error values. The checks then run in order and stop at the first failure with its
        // own toast.
        isSubmit = true;
        licenseIndex = 0;
        idCardFrontIndex = 0;
        idCardBackIndex = 0;
        pictureIndex = 0;
        errors.clear();
        //营业执照
        if (localLicensePath == null) {
            ToastUtil.show(mContext, "请选择营业执照");
            return;
        }
        //身份证正面
        if (localIdCardFrontPath == null) {
            ToastUtil.show(mContext, "请选择身份证正面");
            return;
        }
        //身份证反面
        if (localIdCardBackPath == null) {
            ToastUtil.show(mContext, "请选择身份证反面");
            return;
        }
        //行业品类
        if (industryCategoryId == -1) {
            ToastUtil.show(mContext, "请选择行业");
            return;
        }
        //公司名称
        if (LibStr.isEmpty(etName.getText().toString())) {
            ToastUtil.show(mContext, "请填写您的公司名称");
            return;
        }
        //主要营业
        if (LibStr.isEmpty(etBusiness.getText().toString())) {
            ToastUtil.show(mContext, "请填写主营产品名称");
            return;
        }
        //地区地址
        if (provinceId == null || cityId == null || districtId == null) {
            ToastUtil.show(mContext, "请选择地址");
            return;
        }
        //详细地址
        if (LibStr.isEmpty(etAddressDetail.getText().toString())) {
            ToastUtil.show(mContext, "请填写详细地址");
            return;
        }
        //联系电话
        int phoneSum = 0;
        for (String phone : phoneAdapter.getItems()) {
            if (!LibStr.isEmpty(phone)) {
                phoneSum++;
            }
        }
        if (phoneSum == 0) {
            ToastUtil.show(mContext, "至少填写一个联系电话");
            return;
        }
        //经营范围
        if (LibStr.isEmpty(etRange.getText().toString())) {
            ToastUtil.show(mContext, "请填写您的经营范围");
            return;
        }
        //公司简介
        String introduce = etIntroduce.getText().toString();
        // The limit of 1000 matches the counter colouring in onIntroduceTextChanged.
        if (!LibStr.isEmpty(introduce)) {
            // An empty introduction is allowed; only text longer than 1000 characters is refused.
            if (introduce.length() > 1000) {
                ToastUtil.show(mContext, "公司简介不超过1000个字符");
                return;
            }
        }
        //判断企业图片是否全部上传完成了
        int needUploadCount = 0;
        List<PictureAdapter.Picture> pictureList = pictureAdapter.getItems();
        for (PictureAdapter.Picture picture : pictureList) {
            if (picture.getRemotePath() == null) {
                needUploadCount++;
            }
        }
        // When nothing is missing, submit runs directly. Otherwise it runs later from the progress
        // dialog's dismiss listener, if every upload succeeded.
        if (remoteLicensePath == null || remoteIdCardFrontPath == null || remoteIdCardBackPath == null || needUploadCount > 0) {
            uploadToOss(needUploadCount);
        } else {
            submit();
        }
    }

    /**
     * The total counts each missing single image plus the pictures to upload. For example, a
     * missing licence, both ID sides already uploaded and 2 new pictures give 1+0+0+2 = 3.
     */
    private void uploadToOss(int pictureCount) {
        airplaneProgressDialog = new AirplaneProgressDialog(mContext);
        int totalCount = remoteLicensePath == null ? 1 : 0;
        totalCount += remoteIdCardFrontPath == null ? 1 : 0;
        totalCount += remoteIdCardBackPath == null ? 1 : 0;
        totalCount += pictureCount;
        airplaneProgressDialog.setTotal(totalCount);
        // Whatever dismisses the dialog triggers this listener. With every reported upload
        // successful it submits; otherwise it shows all collected errors in one long toast.
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submit();
            } else {
                StringBuilder errorString = new StringBuilder();
                for (String error : errors) {
                    errorString.append(error);
                }
                ToastUtil.show(mContext, errorString.toString(), Toast.LENGTH_LONG);
            }
        });
        // The dialog is shown before any upload starts, so every progress update has a visible
        // dialog to update.
        airplaneProgressDialog.show();
        //营业执照
        if (remoteLicensePath == null) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("营业执照")
                    .setLocalPath(localLicensePath)
                    .setTaskErrorListener(errorMessages -> {
                        errors.addAll(errorMessages);
                    })
                    .setSingleListener((remotePath, fileIsUploadSuccess) -> {
                        // A single failed callback keeps isSubmit false for the rest of the
                        // attempt. Storing the remote path means a later attempt skips this
                        // upload.
                        isSubmit = isSubmit && fileIsUploadSuccess;
                        remoteLicensePath = remotePath;
                        licenseIndex = 1;
                        airplaneProgressDialog.setProgress(licenseIndex + idCardFrontIndex + idCardBackIndex + pictureIndex);
                    })
                    .create().start();
        }
        //身份证正面
        if (remoteIdCardFrontPath == null) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("身份证正面")
                    .setLocalPath(localIdCardFrontPath)
                    .setTaskErrorListener(errorMessages -> {
                        errors.addAll(errorMessages);
                    })
                    .setSingleListener((remotePath, fileIsUploadSuccess) -> {
                        isSubmit = isSubmit && fileIsUploadSuccess;
                        remoteIdCardFrontPath = remotePath;
                        idCardFrontIndex = 1;
                        airplaneProgressDialog.setProgress(licenseIndex + idCardFrontIndex + idCardBackIndex + pictureIndex);
                    })
                    .create().start();
        }
        //身份证反面
        if (remoteIdCardBackPath == null) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("身份证反面")
                    .setLocalPath(localIdCardBackPath)
                    .setTaskErrorListener(errorMessages -> {
                        errors.addAll(errorMessages);
                    })
                    .setSingleListener((remotePath, fileIsUploadSuccess) -> {
                        isSubmit = isSubmit && fileIsUploadSuccess;
                        remoteIdCardBackPath = remotePath;
                        idCardBackIndex = 1;
                        airplaneProgressDialog.setProgress(licenseIndex + idCardFrontIndex + idCardBackIndex + pictureIndex);
                    })
                    .create().start();
        }
        //企业图片
        if (pictureCount > 0) {
            // The picture adapter is passed to the helper in place of one local path, and the
            // helper reports progress per picture through the multi listener.
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("图片")
                    .setPictureAdapter(pictureAdapter)
                    .setTaskErrorListener(errorMessages -> {
                        errors.addAll(errorMessages);
                    })
                    .setMultiListener((index, fileIsUploadSuccess) -> {
                        isSubmit = isSubmit && fileIsUploadSuccess;
                        // Stores the last reported index rather than adding to it, so the progress
                        // sum counts pictures by that index.
                        pictureIndex = index;
                        airplaneProgressDialog.setProgress(licenseIndex + idCardFrontIndex + idCardBackIndex + pictureIndex);
                    })
                    .create().start();
        }
    }

    /**
     * 提交申请入驻参数
     */
    private void submit() {
        // Builds the request body. Optional fields (website, introduction, contact person, zip)
        // are added only when non-empty, and "masterId" only in correction mode with a non-zero
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (industryId != 0) {
            map.put("masterId", industryId);
        }
        map.put("businessLicensePath", remoteLicensePath);
        map.put("legalPersonCardFrontPath", remoteIdCardFrontPath);
        map.put("legalPersonCardAfterPath", remoteIdCardBackPath);
        map.put("industryIdLv1", industryIdLv1);
        map.put("industryIdLv2", industryIdLv2);
        map.put("industryIdLv3", industryIdLv3);
        map.put("name", etName.getText().toString());
        map.put("mainProducts", etBusiness.getText().toString());
        List<String> pics = new ArrayList<>();
        // Sends each picture's remote path in grid order, including pictures loaded in showData.
        for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
            pics.add(picture.getRemotePath());
        }
        map.put("companyPicturePaths", pics);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("districtId", districtId);
        String website = etWebsite.getText().toString();
        if (!LibStr.isEmpty(website)) {
            map.put("officialWebsiteAddress", website);
        }
        map.put("businessScope", etRange.getText().toString());
        map.put("addressInfo", etAddressDetail.getText().toString());
        List<String> emailsList = new ArrayList<>();
        // Empty and null rows are dropped, so a blank placeholder row is never sent.
        for (String email : emailAdapter.getItems()) {
            if (!LibStr.isEmpty(email)) {
                emailsList.add(email);
            }
        }
        map.put("emails", emailsList);
        List<String> phonesList = new ArrayList<>();
        for (String phone : phoneAdapter.getItems()) {
            if (!LibStr.isEmpty(phone)) {
                phonesList.add(phone);
            }
        }
        map.put("phones", phonesList);
        String contentIntro = etIntroduce.getText().toString();
        if (!LibStr.isEmpty(contentIntro)) {
            map.put("companyIntro", contentIntro);
        }
        String personName = etContactPerson.getText().toString();
        if (!LibStr.isEmpty(personName)) {
            map.put("contactPerson", personName);
        }
        String code = etZipCode.getText().toString();
        if (!LibStr.isEmpty(code)) {
            map.put("zip", code);
        }
        // On success the screen shows a toast and finishes.
        ReGo.industryApplyCreate(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                ToastUtil.show(mContext, "提交成功");
                finish();
            }
        });
    }

    /**
     * 图片选择结果返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, so cancelling a picker keeps the previous selection.
        if (resultCode == RESULT_OK) {
            //企业图片
            if (requestCode == REQUEST_PICTURE) {
                // The helper then calls the callback set in init, which stores the path or adds
                // grid items.
                matisseHelper.onActivityResult(this, requestCode, resultCode, data);
            }
            //营业执照
            if (requestCode == REQUEST_LICENSE) {
                licenseHelper.onActivityResult(this, requestCode, resultCode, data);
            }
            //身份证正面
            if (requestCode == REQUEST_ID_CARD_FRONT) {
                idCardFrontHelper.onActivityResult(this, requestCode, resultCode, data);
            }
            //身份证反面
            if (requestCode == REQUEST_ID_CARD_BACK) {
                idCardBackHelper.onActivityResult(this, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Keeps one editable row per list item, where null stands for an empty row. It is used for
     * both emails and phones, differing only in hint and input type. Typed text is written back
     * into getItems(), which validation and submit read.
     */
    class EditTextAdapter extends SmartRecyclerAdapter<String> {
        private String hint;
        private int inputType;

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Email and phone rows share this layout, which must contain edit_text and iv_delete.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_industry_apply_email, parent, false);
            return new SmartViewHolder(itemView);
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, String s, int position) {
            EditText editText = holder.find(R.id.edit_text);
            // The tag holds the position this row was bound for. The watcher compares it with the
            // captured position before writing, so only the matching list slot is updated.
            editText.setTag(position);
            if (LibStr.isEmpty(s)) {
                editText.setText("");
            } else {
                editText.setText(s);
            }
            ImageView ivDelete = holder.find(R.id.iv_delete);
            editText.setHint(hint);
            editText.setInputType(inputType);
            // Email rows accept up to 50 characters; any other input type, here the phone rows,
            // accepts 11.
            editText.setFilters(inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ?
                    new InputFilter[]{new InputFilter.LengthFilter(50)} : new InputFilter[]{new InputFilter.LengthFilter(11)});
            ivDelete.setVisibility(LibStr.isEmpty(s) ? View.GONE : View.VISIBLE);
            // The watcher is attached after setText, so filling the row during binding does not
            // fire this bind's watcher. Non-empty text replaces the list item at the tagged
            // position; clearing the text only hides the delete icon and leaves the old value in
            // the list.
            editText.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (!LibStr.isEmpty(s.toString())) {
                        Log.e("MMM", editText.getTag() + "position:" + position);
                        if ((int) editText.getTag() == position) {
                            // The size check keeps remove/add inside the list when the tag is past
                            // its end. Remove followed by add at the same index replaces the item.
                            if ((int) editText.getTag() < getItems().size()) {
                                getItems().remove((int) editText.getTag());
                                getItems().add((int) editText.getTag(), s.toString());
                            }
                        }
                        if (ivDelete.getVisibility() == View.GONE) {
                            ivDelete.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ivDelete.getVisibility() == View.VISIBLE) {
                            ivDelete.setVisibility(View.GONE);
                        }
                    }
                }
            });
            // With several rows, the row is removed and later rows are rebound. With one row, the
            // list is reset to a single null entry, so at least one input row always remains.
            ivDelete.setOnClickListener(v -> {
                if (getItemCount() > 1) {
                    getItems().remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getItemCount() - position + 1);
                } else {
                    editText.setText("");
                    getItems().clear();
                    getItems().add(null);
                    notifyDataSetChanged();
                }
            });
        }
    }

}

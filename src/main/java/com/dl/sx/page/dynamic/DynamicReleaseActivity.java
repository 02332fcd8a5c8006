/*
 * Lets a user write a new post, or edit an existing one when the activity is started with a
 * positive "dynamicId" extra. In edit mode the existing post is loaded from the server. onCreate
 * sets the title, the button text and the manager-only section, and init wires up the picture grid
 * and the location picker. A submit click is validated in onViewClicked. upload then sends any
 * pictures that exist only on the device behind a progress dialog, and submit posts the collected
 * parameters, either when that dialog is dismissed or at once if nothing needed uploading. The
 * fields type, areaId and isSubmit, and the adapter's picture list, are the shared state that
 * submit reads.
 */
package com.dl.sx.page.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.DynamicRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.expo.PictureAdapterMediaHelper;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.ManagerUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.DynamicManageDetailVo;
import com.dl.sx.vo.IDResultVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DynamicReleaseActivity extends BaseActivity {

    /**
     * Request code given to PictureAdapterMediaHelper; onActivityResult passes matching results on
     * to helper.
     */
    private final static int REQUEST_PICTURE = 16;

    @BindView(R.id.rb_purchase)
    RadioButton rbPurchase;
    @BindView(R.id.rb_supply)
    RadioButton rbSupply;
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_limit_content)
    TextView tvLimitContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.sw_data_level)
    Switch swDataLevel;
    @BindView(R.id.et_data_price)
    EditText etDataPrice;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_wx_number)
    EditText etWxNumber;
    @BindView(R.id.et_qq_number)
    EditText etQqNumber;
    @BindView(R.id.et_dy_number)
    EditText etDyNumber;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;
    @BindView(R.id.ll_manager2)
    LinearLayout llManager2;
    private Context mContext;

    private PictureAdapter adapter;
    /**
     * Post category sent as "type": 1 for purchase, 2 for supply, 3 for stock. It defaults to 1
     * and is kept in step with the radio buttons by onCheckedChanged and getDynamicDetail.
     */
    private int type = 1;
    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * AND of every upload result in the current round. upload resets it to true, and any failed
     * picture clears it so that dismissing the dialog does not submit.
     */
    private boolean isSubmit = true;
    private MatisseHelper helper;

    /**
     * District id sent as "districtId". It stays null if no address is stored and the picker is
     * never used.
     */
    private String areaId;
    private AddressPickerDialog addressPickerDialog;
    private CorePreference corePreference;

    /**
     * Zero means create; a positive value means edit and is sent as "id".
     */
    private long dynamicId;

    @OnTextChanged(R.id.et_content)
    public void afterTextChanged(Editable s) {
        // Runs on each edit of the content box, passing 300 as the limit together with the counter
        // view.
        LimitUtil.onTextChanged(tvLimitContent, 300, s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_dynamic_release);
        ButterKnife.bind(this);
        mContext = this;
        // A missing extra yields 0, which selects create mode.
        dynamicId = getIntent().getLongExtra("dynamicId", 0);
        if (dynamicId > 0) {  //更新工作
            setTitle("更新动态");
            btSubmit.setText("发布更新");
        } else {
            setTitle("发布动态");
            btSubmit.setText("发布");
        }

        // Non-managers never see this section and the switch listener is never set, so llManager2
        // is only toggled for managers.
        if (ManagerUtil.isManager()) {
            llManager.setVisibility(View.VISIBLE);
            swDataLevel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    llManager2.setVisibility(View.VISIBLE);
                } else {
                    llManager2.setVisibility(View.GONE);
                }
            });
        }
        init();
    }

    private void init() {
        adapter = new PictureAdapter();
        adapter.setEditable(true);
        // Caps the grid at six pictures, shown three per row.
        adapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        helper = new MatisseHelper();
        // The instance is not stored; its constructor receives the adapter, the helper and
        // REQUEST_PICTURE.
        new PictureAdapterMediaHelper(this, adapter, helper, REQUEST_PICTURE);

        corePreference = new CorePreference(this);
        // In edit mode the location comes from the loaded post; otherwise it comes from the last
        // address saved in preferences.
        if (dynamicId > 0) {
            getDynamicDetail();
        } else {
            areaId = corePreference.getAddressId();
            if (areaId != null) {
                String addressFullName = corePreference.getAddressFullName();
                tvLocation.setText(addressFullName);
            }
        }
        addressPickerDialog = new AddressPickerDialog(this);
        // Joins the record names with " - ", so records A, B, C give "A - B - C". areaId takes the
        // id of the last record. Both values are saved to preferences, so the next new post starts
        // with this location.
        addressPickerDialog.setListener((dialog, areaRecords) -> {
            dialog.dismiss();
            StringBuilder region = new StringBuilder();
            for (int i = 0; i < areaRecords.size(); i++) {
                if (i > 0) region.append(" - ");
                region.append(areaRecords.get(i).getName());
            }
            tvLocation.setText(region.toString());
            areaId = areaRecords.get(areaRecords.size() - 1).getId();
            corePreference = new CorePreference(getActivity());
            corePreference.setAddressId(areaId);
            corePreference.setAddressFullName(region.toString());
            corePreference.commit();
        });

    }

    /**
     * Fills the form asynchronously, so anything typed before the response arrives is overwritten.
     */
    private void getDynamicDetail() {
        ReGo.getDynamicManageDetail(dynamicId).enqueue(new ReCallBack<DynamicManageDetailVo>() {
            @Override
            public void response(DynamicManageDetailVo result) {
                super.response(result);
                DynamicManageDetailVo.Data data = result.getData();
                if (data != null) {
                    if (ManagerUtil.isManager()) {
                        int dataLevel = data.getDataLevel();
                        // dataLevel 1 checks the switch, which also fires the visibility listener
                        // that shows the manager fields.
                        swDataLevel.setChecked(dataLevel == 1 ? true : false);

                        float dataPrice = data.getDataPrice();
                        // The price is shown as float text, so 12 appears as "12.0".
                        etDataPrice.setText(String.valueOf(dataPrice));

                        //手机号
                        String phoneNumber = data.getPhoneNumber();
                        etPhoneNumber.setText(LibStr.isEmpty(phoneNumber) ? "" : phoneNumber);

                        //微信号
                        String wxNumber = data.getWxNumber();
                        etWxNumber.setText(LibStr.isEmpty(wxNumber) ? "" : wxNumber);

                        //QQ号
                        String qqNumber = data.getQqNumber();
                        etQqNumber.setText(LibStr.isEmpty(qqNumber) ? "" : qqNumber);

                        //抖音号
                        String dyNumber = data.getDyNumber();
                        etDyNumber.setText(LibStr.isEmpty(dyNumber) ? "" : dyNumber);

                    }

                    type = data.getType();
                    // Any type other than 2 or 3 checks purchase. Checking a button can also fire
                    // onCheckedChanged, which sets type to that button's value.
                    switch (type) {
                        default:
                            rbPurchase.setChecked(true);
                            break;
                        case 2:
                            rbSupply.setChecked(true);
                            break;
                        case 3:
                            rbStock.setChecked(true);
                            break;
                    }

                    String content = data.getContent();
                    etContent.setText(LibStr.isEmpty(content) ? "" : content);

                    List<String> pictureUrls = data.getPictureUrls();
                    List<PictureAdapter.Picture> items = new ArrayList<>();
                    String prefix = getPrefix();
                    PictureAdapter.Picture picture;
                    // Each picture keeps the full URL for display and the URL with the prefix
                    // removed as its remote path. For example, prefix plus "a/b.jpg" becomes
                    // "a/b.jpg". Having a remote path is what makes upload skip the picture and
                    // lets submit resend it.
                    for (String item : pictureUrls) {
                        picture = new PictureAdapter.Picture();
                        picture.setRemotePath(item.replace(prefix, ""));
                        picture.setRemoteUrl(item);
                        items.add(picture);
                    }
                    adapter.setItems(items);
                    adapter.setEditable(true);
                    adapter.notifyDataSetChanged();

                    DynamicManageDetailVo.Data.Area area = data.getArea();

                    // The district id becomes areaId, and the label is built from the three short
                    // names.
                    areaId = String.valueOf(area.getDistrictId());
                    String provinceShortName = area.getProvinceShortName();
                    String cityShortName = area.getCityShortName();
                    String districtShortName = area.getDistrictShortName();
                    tvLocation.setText(String.format("%s - %s - %s", provinceShortName, cityShortName, districtShortName));
                }
            }
        });
    }

    @OnCheckedChanged({R.id.rb_purchase, R.id.rb_supply, R.id.rb_stock})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button that loses its check also fires this callback; the guard lets only the newly
        // checked button set type.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_purchase:
                    type = 1;
                    break;
                case R.id.rb_supply:
                    type = 2;
                    break;
                case R.id.rb_stock:
                    type = 3;
                    break;
            }
        }
    }

    @OnClick({R.id.bt_submit, R.id.ll_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                if (addressPickerDialog != null) {
                    addressPickerDialog.show();
                }
                break;
            case R.id.bt_submit:
                //判断是否是会员专享动态
                if (ManagerUtil.isManager() && swDataLevel.isChecked()) {

                    //判断价格是否填写
                    String dataPrice = etDataPrice.getText().toString();
                    if (LibStr.isEmpty(dataPrice)) {
                        ToastUtil.show(this, "请填写数据价值");
                        return;
                    } else {
                        float price;
                        try {
                            price = Float.parseFloat(dataPrice);
                        } catch (NumberFormatException e) {
                            ToastUtil.show(this, "请填写数据价值");
                            return;
                        }
                        if (price <= 0) {
                            ToastUtil.show(this, "数据价值大于0");
                            return;
                        }
                    }

                    //判断是否填写了联系方式
                    String phoneNumber = etPhoneNumber.getText().toString();
                    String wxNumber = etWxNumber.getText().toString();
                    String qqNumber = etQqNumber.getText().toString();
                    String dyNumber = etDyNumber.getText().toString();
                    if (LibStr.isEmpty(phoneNumber + wxNumber + qqNumber + dyNumber)) {
                        ToastUtil.show(this, "会员专享动态至少填写一项联系方式");
                        return;
                    }

                }
                // Content is required for everyone; the picture requirement is checked inside
                // upload.
                if (LibStr.isEmpty(etContent.getText().toString())) {
                    ToastUtil.show(this, "请填写发布内容");
                } else {
                    upload();
                }
                break;
        }
    }

    private void upload() {
        isSubmit = true;
        // Pictures are required unless a manager is posting with the switch on.
        if (adapter.getItems().size() == 0) { //没有选择图片
            //会员专享动态可以不选图片
            if (!ManagerUtil.isManager() || !swDataLevel.isChecked()) {
                ToastUtil.show(this, getString(R.string.please_select_picture));
                return;
            }
        }
        List<File> files = new ArrayList<>();
        for (PictureAdapter.Picture item : adapter.getItems()) {
            // Pictures that already have a remote path are on the server and are skipped; only
            // those with a local path are collected.
            if (item.getRemotePath() != null) continue;
            if (!LibStr.isEmpty(item.getLocalPath())) {
                files.add(new File(item.getLocalPath()));
            }
        }
        // With nothing to upload, submit runs directly and no dialog is shown.
        if (files.size() == 0) {
            submit();
            return;
        }
        airplaneProgressDialog = new AirplaneProgressDialog(this);
        airplaneProgressDialog.setTotal(files.size());
        // Submitting is driven by the dialog's dismissal. If any upload failed, isSubmit is false,
        // nothing is sent and the form stays open.
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submit();
            }
        });
        airplaneProgressDialog.show();
        new OssHelper.Builder(this)
                .setType("image/jpeg")
                .setPictureAdapter(adapter)
                .setMultiListener((progress, successful) -> {
                    // Results true, false, true leave isSubmit false.
                    this.isSubmit &= successful;
                    airplaneProgressDialog.setProgress(progress);
                }).create().start();
    }

    private void submit() {
        Map<String, Object> params = new HashMap<>();
        // The id is included only in edit mode.
        if (dynamicId != 0) params.put("id", dynamicId);
        params.put("type", type);
        params.put("content", etContent.getText().toString());

        //如果是会员专享动态
        if (ManagerUtil.isManager() && swDataLevel.isChecked()) {
            params.put("dataLevel", 1);
            // Parses the price again; onViewClicked has already checked it is greater than 0.
            params.put("dataPrice", Float.valueOf(etDataPrice.getText().toString()));

            //手机号
            String phoneNumber = etPhoneNumber.getText().toString();
            if (!LibStr.isEmpty(phoneNumber))
                params.put("phoneNumber", phoneNumber);
            //微信号
            String wxNumber = etWxNumber.getText().toString();
            if (!LibStr.isEmpty(wxNumber))
                params.put("wxNumber", wxNumber);

            //QQ号
            String qqNumber = etQqNumber.getText().toString();
            if (!LibStr.isEmpty(qqNumber))
                params.put("qqNumber", qqNumber);

            //抖音号
            String dyNumber = etDyNumber.getText().toString();
            if (!LibStr.isEmpty(dyNumber))
                params.put("dyNumber", dyNumber);

        }


        List<String> pictureUrls = new ArrayList<>();
        // By this point every picture must have a remote path; if one does not, a toast is shown
        // and nothing is sent. An empty list sends an empty pictureUrls, which upload allows only
        // on the manager path.
        for (PictureAdapter.Picture item : adapter.getItems()) {
            if (item.getRemotePath() == null) {
                ToastUtil.show(this, "图片上传失败，请重新选择图片");
                return;
            }
            pictureUrls.add(item.getRemotePath());
        }
        params.put("pictureUrls", pictureUrls);
        params.put("districtId", areaId);
        // Disabled while the request runs to prevent duplicate posts; complete re-enables it.
        btSubmit.setEnabled(false);
        ReGo.dynamicCreateOrUpdate(params).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                // On success the activity reports RESULT_OK and posts a DynamicRefreshEvent
                // carrying type for any listeners, then closes.
                setResult(RESULT_OK);
                ToastUtil.show(mContext, "发布成功");
                DynamicRefreshEvent event = new DynamicRefreshEvent();
                event.setType(type);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void complete() {
                super.complete();
                btSubmit.setEnabled(true);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are dropped before they reach helper.
        if (resultCode != RESULT_OK) return;
        helper.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Picks the CDN prefix with an exact match on the configured bucket name. getDynamicDetail
     * strips this prefix from picture URLs; a URL that does not start with it keeps its full text
     * as its remote path.
     */
    private String getPrefix() {
        String aliyunOssBucketName = BaseApplication.getInstance().getCoreFlavorMeta().getAliyunOssBucketName();
        if (aliyunOssBucketName.equals("sxcloud-dev")) {
            return "http://cdn-test.example/";
        } else {
            return "http://goods-cdn.example/";
        }
    }
}

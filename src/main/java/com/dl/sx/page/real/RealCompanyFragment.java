/*
 * Drives a company verification form: it shows any earlier submission and its review state, lets
 * the user pick four images, checks the text fields, uploads only the images not yet on the
 * server, and then posts everything. Each image slot keeps a local path, set by the picker, and a
 * remote path, set by prefilled data or a finished upload. A slot with no remote path is what
 * checkAndUpload uploads. Upload callbacks add to shared progress flags, an error list and a
 * success flag. Dismissing the progress dialog then either calls realCompanySubmit or shows the
 * collected errors.
 */
package com.dl.sx.page.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.WebViewActivity;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.RealCompanyDetailVo;
import com.dl.sx.vo.RealResultVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealCompanyFragment extends BaseFragment {

    @BindView(R.id.tv_review_remark)
    TextView tvReviewRemark;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.tv_limit_full_name)
    TextView tvLimitFullName;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.et_short_name)
    EditText etShortName;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.tv_limit_legal_person_name)
    TextView tvLimitLegalPersonName;
    @BindView(R.id.et_legal_person_id_card)
    EditText etLegalPersonIdCard;
    @BindView(R.id.tv_limit_legal_person_id_card)
    TextView tvLimitLegalPersonId;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_limit_business)
    TextView tvLimitBusiness;
    @BindView(R.id.tv_limit_short_name)
    TextView tvLimitShortName;
    @BindView(R.id.tv_sample)
    TextView tvSample;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Set in onAttach, so it is non-null by the time onCreateView and onViewCreated use it for
     * inflation, dialogs, colors and toasts.
     */
    private Context mContext;

    /**
     * One picker per image slot; each callback writes its own slot's fields and image view.
     */
    private MatisseHelper logoMediaManager;
    private MatisseHelper businessLicenceMediaManager;
    private MatisseHelper idCardBackMediaManager;
    private MatisseHelper idCardFrontMediaManager;

    /**
     * Paths of images picked on this device; set by picker callbacks and used as the upload
     * source.
     */
    private String localLogoPath;
    private String localBusinessLicencePath;
    private String localIdCardBackPath;
    private String localIdCardFrontPath;

    /**
     * Server-side paths sent by realCompanySubmit; non-null means the slot needs no upload, null
     * means the local image must be uploaded first.
     */
    private String remoteLogoPath;
    private String remoteBusinessLicencePath;
    private String remoteIdCardBackPath;
    private String remoteIdCardFrontPath;

    private AirplaneProgressDialog airplaneProgressDialog;

    /**
     * Each is 0 until its slot's upload reports back, then 1; their sum is the progress shown, and
     * checkAndUpload resets all four to 0.
     */
    private int logoIndex;
    private int licenceIndex;
    private int idBackIndex;
    private int idFrontIndex;

    /**
     * Request codes passed to selectImage so each pick can be told apart in onActivityResult.
     */
    private static final int RE_LOGO = 1;
    private static final int RE_LICENCE = 2;
    private static final int RE_ID_BACK = 3;
    private static final int RE_ID_FRONT = 4;

    /**
     * Stays -1 when no prefilled data arrives, so it matches none of the review states handled in
     * onViewCreated.
     */
    private int companyState = -1;
    /**
     * Defaults to 0 if the fragment has no arguments; only its equality with the pending state is
     * ever checked.
     */
    private int personState;

    /**
     * Starts true for each submit attempt and is ANDed with every upload result, so one failed
     * upload makes it false.
     */
    private boolean isSubmit = true;

    /**
     * Error messages gathered from all upload tasks of one attempt; cleared at the start of
     * checkAndUpload.
     */
    private List<String> errors = new ArrayList<>();

    private RealCompanyLicenceSampleDialog sampleDialog;


    /**
     * Packs the earlier submission and the personal review state under the keys "data" and
     * "personState" that onViewCreated reads back; data may be null for a first-time form.
     */
    public static RealCompanyFragment newInstance(RealCompanyDetailVo.Data data, int personState) {
        Bundle args = new Bundle();
        RealCompanyFragment fragment = new RealCompanyFragment();
        args.putSerializable("data", data);
        args.putInt("personState", personState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The limits given to LimitUtil (60, 60, 30, 18) match the length checks on submit for the
     * full name, business, legal name and ID card; the short name counter uses 12.
     */
    @OnTextChanged(R.id.et_full_name)
    public void onFullNameChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitFullName, 60, charSequence);
    }

    @OnTextChanged(R.id.et_short_name)
    public void onShortNameChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitShortName, 12, charSequence);
    }

    @OnTextChanged(R.id.et_business)
    public void onBusinessChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitBusiness, 60, charSequence);
    }

    @OnTextChanged(R.id.et_legal_person_name)
    public void onLegalPersonNameChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitLegalPersonName, 30, charSequence);
    }

    @OnTextChanged(R.id.et_legal_person_id_card)
    public void onLegalPersonIdCardChanged(CharSequence charSequence) {
        LimitUtil.onTextChanged(tvLimitLegalPersonId, 18, charSequence);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.sx_activity_real_company,
                container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pickers are created here, not earlier, which is why onActivityResult null-checks them.
        sampleDialog = new RealCompanyLicenceSampleDialog(mContext);
        tvSample.setClickable(true);
        tvSample.setOnClickListener(v -> {
            sampleDialog.show();
        });
        logoMediaManager = new MatisseHelper();
        // Picking a new image clears the remote path, so the next submit uploads this local file
        // instead of reusing the old server copy.
        logoMediaManager.setCallback(localPath -> {
            remoteLogoPath = null;
            localLogoPath = localPath[0];
            SxGlide.load((Activity) mContext, ivLogo, localLogoPath);
        });
        businessLicenceMediaManager = new MatisseHelper();
        businessLicenceMediaManager.setCallback(localPath -> {
            remoteBusinessLicencePath = null;
            localBusinessLicencePath = localPath[0];
            SxGlide.load((Activity) mContext, ivBusinessLicence, localBusinessLicencePath);
        });
        idCardBackMediaManager = new MatisseHelper();
        idCardBackMediaManager.setCallback(localPath -> {
            remoteIdCardBackPath = null;
            localIdCardBackPath = localPath[0];
            SxGlide.load((Activity) mContext, ivIdCardBack, localIdCardBackPath);
        });
        idCardFrontMediaManager = new MatisseHelper();
        idCardFrontMediaManager.setCallback(localPath -> {
            remoteIdCardFrontPath = null;
            localIdCardFrontPath = localPath[0];
            SxGlide.load((Activity) mContext, ivIdCardFront, localIdCardFrontPath);
        });
        CharSequence ss = tvAgreement.getText();
        Spannable span = new SpannableString(ss);
        // Colors from index 7 to the end of the agreement text; setSpan throws if that text is
        // shorter than 7 characters.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9C)), 7, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(span);
        Bundle arguments = getArguments();
        // Without arguments nothing is prefilled and, because companyState stays -1 and
        // personState 0, the submit button stays enabled.
        if (arguments != null) {
            personState = arguments.getInt("personState");
            RealCompanyDetailVo.Data data = (RealCompanyDetailVo.Data)
                    arguments.getSerializable("data");
            if (data != null) {
                // Only three review states get a visible remark; any other value, such as one
                // still awaiting submission, hides the remark view.
                companyState = data.getReviewState();
                if (companyState == Definition.REAL_STATE_REVIEW_REJECT) {
                    tvReviewRemark.setText(String.format("审核拒绝：%s", data.getReviewRemark()));
                    tvReviewRemark.setTextColor(mContext.getResources().getColor(R.color.orangeFF63));
                    tvReviewRemark.setVisibility(View.VISIBLE);
                } else if (companyState == Definition.REAL_STATE_REVIEW_PENDING) {
                    tvReviewRemark.setText("认证信息审核中");
                    tvReviewRemark.setTextColor(mContext.getResources().getColor(R.color.textSecondary));
                    tvReviewRemark.setVisibility(View.VISIBLE);
                } else if (companyState == Definition.REAL_STATE_REVIEW_SUCCESS) {
                    tvReviewRemark.setText("审核已通过");
                    tvReviewRemark.setTextColor(mContext.getResources().getColor(R.color.blue2D));
                    tvReviewRemark.setVisibility(View.VISIBLE);
                } else {
                    tvReviewRemark.setVisibility(View.GONE);
                }
                etFullName.setText(data.getFullName());
                String businessScope = data.getBusinessScope();
                // An empty scope, as judged by LibStr.isEmpty, is shown as a literal empty string.
                etBusiness.setText(LibStr.isEmpty(businessScope) ? "" : businessScope);
                etLegalPersonIdCard.setText(data.getLegalPersonIdCard());
                etLegalPersonName.setText(data.getLegalPersonName());
                // Prefilled remote paths mean an unchanged resubmission uploads nothing:
                // checkAndUpload counts a total of 0 and submits at once.
                remoteLogoPath = data.getLogoPath();
                remoteBusinessLicencePath = data.getBusinessLicencePath();
                remoteIdCardBackPath = data.getLegalPersonIdCardBackPath();
                remoteIdCardFrontPath = data.getLegalPersonIdCardFrontPath();
                // The logo passes the camera icon where the other three images pass grey_err, so
                // an empty logo slot keeps its picker hint.
                SxGlide.load(ivLogo, ivLogo, data.getLogoUrl(), R.drawable.icon_real_camera,
                        R.color.grey_err);
                SxGlide.load(ivBusinessLicence, ivBusinessLicence, data.getBusinessLicenceUrl(),
                        R.color.grey_err, R.color.grey_err);
                SxGlide.load(ivIdCardBack, ivIdCardBack, data.getLegalPersonIdCardBackUrl(),
                        R.color.grey_err, R.color.grey_err);
                SxGlide.load(ivIdCardFront, ivIdCardFront, data.getLegalPersonIdCardFrontUrl(),
                        R.color.grey_err, R.color.grey_err);
            }
            // 企业或个人认证审核中时禁止提交
            if (companyState == Definition.REAL_STATE_REVIEW_PENDING || personState == Definition.REAL_STATE_REVIEW_PENDING) {
                btnSubmit.setEnabled(false);
            }
        }
    }

    @OnClick({R.id.iv_logo, R.id.iv_business_licence, R.id.iv_id_card_back,
            R.id.iv_id_card_front, R.id.btn_submit, R.id.tv_agreement, R.id.iv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                logoMediaManager.selectImage(getActivity(), RE_LOGO);
                break;
            case R.id.iv_agreement:
                // The checkbox state lives only in the view's selected flag, which the submit
                // branch reads.
                ivAgreement.setSelected(!ivAgreement.isSelected());
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Opens the agreement page from the app's extra host in the in-app web view.
                intent.putExtra("url", BaseApplication.extraHost + "/auth-privacy-agreement-v20.html");
                intent.putExtra("title", "示例平台认证服务协议");
                startActivity(intent);
                break;
            case R.id.iv_business_licence:
                businessLicenceMediaManager.selectImage(getActivity(), RE_LICENCE);
                break;
            case R.id.iv_id_card_back:
                idCardBackMediaManager.selectImage(getActivity(), RE_ID_BACK);
                break;
            case R.id.iv_id_card_front:
                idCardFrontMediaManager.selectImage(getActivity(), RE_ID_FRONT);
                break;
            case R.id.btn_submit:
                // Checks run in a fixed order and the first failure shows its toast and returns:
                // personal review pending, company review pending, agreement box, then each
                // field's emptiness and length, and finally the images in checkAndUpload.
                if (personState == Definition.REAL_STATE_REVIEW_PENDING) {
                    ToastUtil.show(mContext, "个人认证信息审核中，暂不能进行企业认证");
                    return;
                }
                if (companyState == Definition.REAL_STATE_REVIEW_PENDING) {
                    ToastUtil.show(mContext, "认证信息审核中，请勿重复认证");
                    return;
                }
                // Without the box ticked nothing is validated or uploaded.
                if (!ivAgreement.isSelected()) {
                    ToastUtil.show(mContext, "请确认并勾选用户协议，隐私条款");
                    return;
                }
                // Checks run on the trimmed text, as realCompanySubmit sends it.
                String fullName = etFullName.getText().toString().trim();
                if (LibStr.isEmpty(fullName)) {
                    ToastUtil.show(mContext, "请填写企业全称");
                    return;
                }
                if (fullName.length() > 60) {
                    ToastUtil.show(mContext, "企业全称不超过60个字符");
                    return;
                }
                String business = etBusiness.getText().toString().trim();
                if (LibStr.isEmpty(business)) {
                    ToastUtil.show(mContext, "请填写主营业务");
                    return;
                }
                if (business.length() > 60) {
                    ToastUtil.show(mContext, "主营业务不超过60个字符");
                    return;
                }
                String legalName = etLegalPersonName.getText().toString().trim();
                if (LibStr.isEmpty(legalName)) {
                    ToastUtil.show(mContext, "请填写法人姓名");
                    return;
                }
                if (legalName.length() > 30) {
                    ToastUtil.show(mContext, "法人姓名不超过30个字符");
                    return;
                }
                String legalIdCard = etLegalPersonIdCard.getText().toString().trim();
                if (LibStr.isEmpty(legalIdCard)) {
                    ToastUtil.show(mContext, "请填写法人身份证号");
                    return;
                }
                // Only lengths above 18 are rejected; for example a 17-character ID passes this
                // step.
                if (legalIdCard.length() > 18) {
                    ToastUtil.show(mContext, "请填写18位身份证号");
                    return;
                }
                // Text fields have passed here; checkAndUpload then checks the images and decides
                // whether any upload is needed.
                checkAndUpload();
                break;
        }
    }

    /**
     * Every result is handed to all four helpers along with its request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (logoMediaManager != null) {
            logoMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
        if (businessLicenceMediaManager != null) {
            businessLicenceMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
        if (idCardBackMediaManager != null) {
            idCardBackMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
        if (idCardFrontMediaManager != null) {
            idCardFrontMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Resets per-attempt state, requires each of the four slots to have a local or remote path,
     * uploads the slots lacking a remote path, and leaves the final submit to the progress
     * dialog's dismiss listener, or submits directly when nothing needs uploading.
     */
    private void checkAndUpload() {
        // The reset must come before the image checks so a retry after failed uploads starts with
        // a true flag, zero progress and no old errors.
        isSubmit = true;
        logoIndex = 0;
        licenceIndex = 0;
        idBackIndex = 0;
        idFrontIndex = 0;
        errors.clear();
        // A slot counts as filled if either path is set; the first empty slot, checked in the
        // order logo, licence, ID back, ID front, ends the attempt.
        if (remoteLogoPath == null && localLogoPath == null) {
            ToastUtil.show(mContext, "请选择企业Logo");
            return;
        }
        if (remoteBusinessLicencePath == null && localBusinessLicencePath == null) {
            ToastUtil.show(mContext, "请选择营业执照");
            return;
        }
        if (remoteIdCardBackPath == null && localIdCardBackPath == null) {
            ToastUtil.show(mContext, "请选择身份证人像面");
            return;
        }
        if (remoteIdCardFrontPath == null && localIdCardFrontPath == null) {
            ToastUtil.show(mContext, "请选择身份证国徽面");
            return;
        }
        boolean updateLogo;
        boolean updateLicence;
        boolean updateIdCardBack;
        boolean updateIdCardFront;
        // Each assignment records whether that slot must be uploaded and adds 1 to total if so;
        // with logo and licence already remote and both ID images newly picked, total is 2.
        int total = (updateLogo = remoteLogoPath == null) ? 1 : 0;
        total += (updateLicence = remoteBusinessLicencePath == null) ? 1 : 0;
        total += (updateIdCardBack = remoteIdCardBackPath == null) ? 1 : 0;
        total += (updateIdCardFront = remoteIdCardFrontPath == null) ? 1 : 0;
        // Nothing to upload, so no dialog is shown and the form goes straight to submission.
        if (total == 0) {
            realCompanySubmit();
            return;
        }
        // A new dialog is made for each attempt and set to the number of uploads it tracks.
        airplaneProgressDialog = new AirplaneProgressDialog(mContext);
        airplaneProgressDialog.setTotal(total);
        // Runs when the dialog is dismissed: if every upload reported success the form is
        // submitted, otherwise the collected messages are joined back to back with no separator
        // and shown as one toast.
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                realCompanySubmit();
            } else {
                StringBuilder sb = new StringBuilder();
                for (String error : errors) {
                    sb.append(error);
                }
                ToastUtil.show(mContext, sb.toString(), 1);
            }
        });
        airplaneProgressDialog.show();
        // All needed uploads are started one after another here without waiting for each other;
        // their listeners share the progress flags, isSubmit, errors and the dialog field.
        if (updateLogo) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("企业Logo")
                    .setLocalPath(localLogoPath)
                    .setTaskErrorListener(errorMessages -> errors.addAll(errorMessages))
                    .setSingleListener((path, state) -> {
                        // The returned path is stored even when state is false, and the slot's
                        // flag is set to 1 either way, so progress counts finished uploads, not
                        // successful ones.
                        isSubmit = isSubmit && state;
                        remoteLogoPath = path;
                        // Progress is recomputed from all four flags instead of incremented, so it
                        // always equals the number of slots that have reported; in the example
                        // above it goes 1 then 2 of a total of 2.
                        logoIndex = 1;
                        airplaneProgressDialog.setProgress(logoIndex + licenceIndex + idBackIndex + idFrontIndex);
                    })
                    .create()
                    .start();
        }
        if (updateLicence) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("营业执照")
                    .setLocalPath(localBusinessLicencePath)
                    .setTaskErrorListener(errorMessages -> errors.addAll(errorMessages))
                    .setSingleListener((path, state) -> {
                        isSubmit = isSubmit && state;
                        remoteBusinessLicencePath = path;
                        licenceIndex = 1;
                        airplaneProgressDialog.setProgress(logoIndex + licenceIndex + idBackIndex + idFrontIndex);
                    })
                    .create()
                    .start();
        }
        if (updateIdCardBack) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("身份证人像面")
                    .setLocalPath(localIdCardBackPath)
                    .setTaskErrorListener(errorMessages -> errors.addAll(errorMessages))
                    .setSingleListener((path, state) -> {
                        isSubmit = isSubmit && state;
                        remoteIdCardBackPath = path;
                        idBackIndex = 1;
                        airplaneProgressDialog.setProgress(logoIndex + licenceIndex + idBackIndex + idFrontIndex);
                    })
                    .create()
                    .start();
        }
        if (updateIdCardFront) {
            new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("身份证国徽面")
                    .setLocalPath(localIdCardFrontPath)
                    .setTaskErrorListener(errorMessages -> errors.addAll(errorMessages))
                    .setSingleListener((path, state) -> {
                        isSubmit = isSubmit && state;
                        remoteIdCardFrontPath = path;
                        idFrontIndex = 1;
                        airplaneProgressDialog.setProgress(logoIndex + licenceIndex + idBackIndex + idFrontIndex);
                    })
                    .create()
                    .start();
        }
    }

    /**
     * Sends the trimmed text fields with the four remote image paths; on a response it returns
     * RESULT_OK to the hosting activity and closes it.
     */
    private void realCompanySubmit() {
        String fullName = etFullName.getText().toString().trim();
        String business = etBusiness.getText().toString().trim();
        String legalCard = etLegalPersonIdCard.getText().toString().trim();
        String legalName = etLegalPersonName.getText().toString().trim();
        Map<String, Object> param = new HashMap<>();
        param.put("fullName", fullName);
        param.put("businessScope", business);
        param.put("legalPersonIdCard", legalCard);
        param.put("legalPersonName", legalName);
        // By this point each remote path holds either the prefilled server path or the path
        // returned by this attempt's upload.
        param.put("logoPath", remoteLogoPath);
        param.put("businessLicencePath", remoteBusinessLicencePath);
        param.put("legalPersonIdCardFrontPath", remoteIdCardFrontPath);
        param.put("legalPersonIdCardBackPath", remoteIdCardBackPath);
        ReGo.realCompanySubmit(param)
                .enqueue(new ReCallBack<RealResultVo>() {
                    @Override
                    public void response(RealResultVo body) {
                        super.response(body);
                        // The callback may arrive after the fragment is detached, when
                        // getActivity() returns null, so the result is set only while the activity
                        // is still there.
                        if (getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void complete() {
                        // The progress layer is dismissed here on every completion, so it does not
                        // stay up after a failed request either.
                        super.complete();
                        dismissProgressLayer();
                    }
                });
        // The progress layer is shown right after the request is queued.
        showProgressLayer();
    }
}

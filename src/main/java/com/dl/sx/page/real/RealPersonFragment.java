/*
 * Runs a person's real-name verification form in a fragment: four text fields (nickname, real
 * name, ID number, business scope) plus an avatar and two ID-card photos. newInstance puts any
 * earlier result and the company verification state into the arguments, and onViewCreated uses
 * them to fill the form and set the status line. It also creates one image picker per photo. A
 * submit click validates the fields in onViewClicked, then checkAndUpload uploads each photo that
 * has only a local path, and realPersonSubmit posts the trimmed fields with the remote paths. Each
 * photo keeps a local and a remote path, and picking a new image clears the remote one so that
 * image is uploaded again.
 */
package com.dl.sx.page.real;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dl.sx.vo.RealResultVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields bound below are valid only after onCreateView has run ButterKnife.bind, so every view
 * access happens in onViewCreated or later callbacks.
 */
public class RealPersonFragment extends BaseFragment {
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_limit_nick_name)
    TextView tvLimitNickName;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.tv_limit_real_name)
    TextView tvLimitRealName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_limit_id_card)
    TextView tvLimitIdCard;
    @BindView(R.id.et_business)
    EditText etBusiness;
    @BindView(R.id.tv_limit_business)
    TextView tvLimitBusiness;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.tv_review_remark)
    TextView tvReviewRemark;

    // 公司状态
    private int companyState;
    // 个人认证状态
    private int personState = -1;
    // 选择图片请求码
    private static final int RE_LOGO = 11;
    /**
     * Each picker gets its own request code, and onActivityResult forwards every result to all
     * three helpers.
     */
    private static final int RE_ID_BACK = 12;
    private static final int RE_ID_FRONT = 13;
    /**
     * Set in onAttach and used for inflation, toasts, dialogs and colors. The picker callbacks
     * cast it to Activity, so the host context must be an Activity.
     */
    private Context mContext;
    private MatisseHelper logoMediaManager;
    private MatisseHelper idCardBackMediaManager;
    private MatisseHelper idCardFrontMediaManager;
    // 图片的本地路径、远程路径
    private String localLogoPath;
    private String localIdCardBackPath;
    private String localIdCardFrontPath;
    private String remoteLogoPath;
    private String remoteIdCardBackPath;
    private String remoteIdCardFrontPath;
    // 提交状态标记
    private boolean isSubmit = true;
    // 错误的信息
    private List<String> errors = new ArrayList<>();
    // 加载dialog
    private AirplaneProgressDialog airplaneProgressDialog;
    // 图片上传完成标记
    private int logoIndex;
    /**
     * Each flag starts at 0 in checkAndUpload and becomes 1 when its upload callback fires. Their
     * sum is the progress sent to the dialog, so it climbs toward the number of uploads started.
     */
    private int idBackIndex;
    private int idFrontIndex;

    /**
     * The keys "data" and "companyState" must match the ones onViewCreated reads. A null
     * resultBean is allowed and simply leaves the form empty.
     */
    public static RealPersonFragment newInstance(RealResultVo.Data resultBean, int companyState) {
        Bundle args = new Bundle();
        RealPersonFragment fragment = new RealPersonFragment();
        args.putSerializable("data", resultBean);
        args.putInt("companyState", companyState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The 60 given here matches the length check on this field in onViewClicked. The other
     * listeners pair the same way with 30, 18 and 60.
     */
    @OnTextChanged(R.id.et_nick_name)
    public void onNickNameChanged(CharSequence s) {
        LimitUtil.onTextChanged(tvLimitNickName, 60, s);
    }

    @OnTextChanged(R.id.et_real_name)
    public void onRealNameChanged(CharSequence s) {

        LimitUtil.onTextChanged(tvLimitRealName, 30, s);
    }

    @OnTextChanged(R.id.et_id_card)
    public void onIdCardChanged(CharSequence s) {

        LimitUtil.onTextChanged(tvLimitIdCard, 18, s);
    }

    @OnTextChanged(R.id.et_business)
    public void onBusinessChanged(CharSequence s) {

        LimitUtil.onTextChanged(tvLimitBusiness, 60, s);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through the context saved in onAttach instead of the supplied inflater. Binding
        // must happen before onViewCreated touches any bound view.
        View root = LayoutInflater.from(mContext).inflate(R.layout.sx_activity_real_person, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoMediaManager = new MatisseHelper();
        // Only the first returned path is used. Clearing the remote path marks the new picture for
        // upload, because checkAndUpload uploads exactly those photos whose remote path is null.
        logoMediaManager.setCallback(paths -> {
            remoteLogoPath = null;
            localLogoPath = paths[0];
            SxGlide.load((Activity) mContext, ivLogo, localLogoPath);
        });
        idCardBackMediaManager = new MatisseHelper();
        idCardBackMediaManager.setCallback(paths -> {
            remoteIdCardBackPath = null;
            localIdCardBackPath = paths[0];
            SxGlide.load((Activity) mContext, ivIdCardBack, localIdCardBackPath);
        });
        idCardFrontMediaManager = new MatisseHelper();
        idCardFrontMediaManager.setCallback(paths -> {
            remoteIdCardFrontPath = null;
            localIdCardFrontPath = paths[0];
            SxGlide.load((Activity) mContext, ivIdCardFront, localIdCardFrontPath);
        });
        // 改变字体颜色
        CharSequence text = tvAgreement.getText();
        Spannable selectable = new SpannableString(text);
        // Colors the text from character index 7 through the end. The rest of the agreement text
        // keeps its default color.
        selectable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9C)), 7, selectable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(selectable);
        // 传递来的参数
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Reads a missing key as 0. If the arguments are null, the method returns above and skips
        // both the prefill and the button gating.
        companyState = arguments.getInt("companyState");
        RealResultVo.Data resultBean = (RealResultVo.Data) arguments.getSerializable("data");
        if (resultBean != null) {
            // 个人认证审核状态（0：审核中；1：审核拒绝；2：审核通过）
            personState = resultBean.getReviewState();
            // Chooses the status line from the review state. Any value other than the three known
            // states, including the default -1 when no result exists, hides it.
            if (personState == Definition.REAL_STATE_REVIEW_REJECT) {
                tvReviewRemark.setText(String.format("审核拒绝：%s", resultBean.getReviewRemark()));
                tvReviewRemark.setTextColor(mContext.getResources().getColor(R.color.orangeFF63));
                tvReviewRemark.setVisibility(View.VISIBLE);
            } else if (personState == Definition.REAL_STATE_REVIEW_PENDING) {
                tvReviewRemark.setText("认证信息审核中");
                tvReviewRemark.setTextColor(mContext.getResources().getColor(R.color.textSecondary));
                tvReviewRemark.setVisibility(View.VISIBLE);
            } else if (personState == Definition.REAL_STATE_REVIEW_SUCCESS) {
                tvReviewRemark.setText("审核已通过");
                tvReviewRemark.setTextColor(mContext.getResources().getColor(R.color.blue2D));
                tvReviewRemark.setVisibility(View.VISIBLE);
            } else {
                tvReviewRemark.setVisibility(View.GONE);
            }
            // 填充信息
            String shortName = resultBean.getShortName();
            // Empty or null values become "", while the real name and ID number are passed through
            // unchanged.
            etNickName.setText(LibStr.isEmpty(shortName) ? "" : shortName);
            String realName = resultBean.getRealName();
            etRealName.setText(realName);
            String idCard = resultBean.getIdCard();
            etIdCard.setText(idCard);
            String businessScope = resultBean.getBusinessScope();
            etBusiness.setText(LibStr.isEmpty(businessScope) ? "" : businessScope);
            // 显示已有照片
            remoteLogoPath = resultBean.getUserHeadPath();
            remoteIdCardBackPath = resultBean.getIdCardBackPath();
            remoteIdCardFrontPath = resultBean.getIdCardFrontPath();
            // These calls display server URLs. The request carries only the remote paths set
            // above, never these URLs.
            SxGlide.load(ivLogo, ivLogo, resultBean.getUserHeadUrl(), R.drawable.icon_real_camera, R.color.grey_err);
            SxGlide.load(ivIdCardBack, ivIdCardBack, resultBean.getIdCardBackUrl(), R.color.grey_err, R.color.grey_err);
            SxGlide.load(ivIdCardFront, ivIdCardFront, resultBean.getIdCardFrontUrl(), R.color.grey_err, R.color.grey_err);
        }
        // 按钮状态处理
        if (companyState == Definition.REAL_STATE_REVIEW_PENDING || companyState == Definition.REAL_STATE_REVIEW_SUCCESS || personState == Definition.REAL_STATE_REVIEW_PENDING) {
            btnSubmit.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_agreement, R.id.btn_submit, R.id.iv_logo, R.id.iv_id_card_back, R.id.iv_id_card_front, R.id.iv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order and the first failure shows its toast and stops. State
            // conflicts come first, then the agreement box, then each field, and checkAndUpload
            // checks photos last.
            case R.id.btn_submit:
                // 企业认证已通过或审核中时，不允许个人认证
                if (companyState == Definition.REAL_STATE_REVIEW_SUCCESS) {
                    ToastUtil.show(mContext, "已通过企业认证，无需个人认证");
                    return;
                }
                if (companyState == Definition.REAL_STATE_REVIEW_PENDING) {
                    ToastUtil.show(mContext, "企业认证信息审核中，暂不能进行个人认证");
                    return;
                }
                if (personState == Definition.REAL_STATE_REVIEW_PENDING) {
                    ToastUtil.show(mContext, "认证信息审核中，请勿重复认证");
                    return;
                }
                if (!ivAgreement.isSelected()) {
                    ToastUtil.show(mContext, "请确认并勾选用户协议，隐私条款");
                    return;
                }
                // 用户名称
                String nickStr = etNickName.getText().toString().trim();
                if (LibStr.isEmpty(nickStr)) {
                    ToastUtil.show(mContext, "请填写您的企业名称");
                    return;
                }
                if (nickStr.length() > 60) {
                    ToastUtil.show(mContext, "企业名称不超过60个字符");
                    return;
                }
                // 真实姓名
                String realNameStr = etRealName.getText().toString().trim();
                if (LibStr.isEmpty(realNameStr)) {
                    ToastUtil.show(mContext, "请填写您的真实姓名");
                    return;
                }
                if (realNameStr.length() > 30) {
                    ToastUtil.show(mContext, "真实姓名不超过30个字符");
                    return;
                }
                // 身份证号
                String idCardStr = etIdCard.getText().toString().trim();
                if (LibStr.isEmpty(idCardStr)) {
                    ToastUtil.show(mContext, "请填写您的身份证号");
                    return;
                }
                if (idCardStr.length() > 18) {
                    ToastUtil.show(mContext, "请填写18位身份证号");
                    return;
                }
                // 主营业务
                String businessStr = etBusiness.getText().toString().trim();
                if (LibStr.isEmpty(businessStr)) {
                    ToastUtil.show(mContext, "请填写主营业务");
                    return;
                }
                if (businessStr.length() > 60) {
                    ToastUtil.show(mContext, "主营业务不超过60个字符");
                    return;
                }
                // 图片检查上传
                checkAndUpload();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", BaseApplication.extraHost + "/auth-privacy-agreement-v20.html");
                intent.putExtra("title", "示例平台认证服务协议");
                startActivity(intent);
                break;
            case R.id.iv_agreement:
                // The selected state of the check image stores the agreement choice, and the
                // submit branch reads it back.
                ivAgreement.setSelected(!ivAgreement.isSelected());
                break;
            case R.id.iv_logo:
                logoMediaManager.selectImage(getActivity(), RE_LOGO);
                break;
            case R.id.iv_id_card_back:
                idCardBackMediaManager.selectImage(getActivity(), RE_ID_BACK);
                break;
            case R.id.iv_id_card_front:
                idCardFrontMediaManager.selectImage(getActivity(), RE_ID_FRONT);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three helpers receive every result. Each was started with a different request code,
        // and telling the results apart is left to the helpers.
        logoMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        idCardBackMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        idCardFrontMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

    private void checkAndUpload() {
        // 每次初始化标记
        isSubmit = true;
        logoIndex = 0;
        idBackIndex = 0;
        idFrontIndex = 0;
        errors.clear();

        // 检查图片是否选择
        if (remoteLogoPath == null && localLogoPath == null) {
            ToastUtil.show(mContext, "请选择用户头像");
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
        // 检查上传
        int step1 = remoteLogoPath == null ? 1 : 0;
        int step2 = remoteIdCardBackPath == null ? 1 : 0;
        int step3 = remoteIdCardFrontPath == null ? 1 : 0;
        int total = step1 + step2 + step3;
        if (total == 0) {
            // 直接提交
            realPersonSubmit();
        } else {
            // 上传图片并提交
            airplaneProgressDialog = new AirplaneProgressDialog(mContext);
            airplaneProgressDialog.setTotal(total);
            // Submission continues from the dialog's dismiss event, not from the upload callbacks.
            // If every upload succeeded it submits; otherwise it joins all collected error texts
            // into one long toast.
            airplaneProgressDialog.setOnDismissListener(() -> {
                if (isSubmit) {
                    realPersonSubmit();
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String text : errors) {
                        sb.append(text);
                    }
                    ToastUtil.show(mContext, sb.toString(), Toast.LENGTH_LONG);
                }
            });
            airplaneProgressDialog.show();
            // 上传图片
            if (step1 > 0) {
                new OssHelper.Builder(mContext)
                        .setType("image/jpeg")
                        .setTag("用户头像")
                        .setLocalPath(localLogoPath)
                        .setTaskErrorListener(data -> errors.addAll(data))
                        .setSingleListener((remotePath, isSuccess) -> {
                            // Once any upload reports failure, isSubmit stays false for the rest
                            // of this round, because it is only ever ANDed with later results.
                            isSubmit = isSubmit && isSuccess;
                            // The returned path is stored whether or not the upload succeeded. On
                            // failure, isSubmit being false keeps the dismiss listener from
                            // submitting it.
                            remoteLogoPath = remotePath;
                            logoIndex = 1;
                            airplaneProgressDialog.setProgress(logoIndex + idBackIndex + idFrontIndex);
                        })
                        .create()
                        .start();
            }
            if (step2 > 0) {
                new OssHelper.Builder(mContext)
                        .setType("image/jpeg")
                        .setTag("身份证人像面")
                        .setLocalPath(localIdCardBackPath)
                        .setTaskErrorListener(data -> errors.addAll(data))
                        .setSingleListener((remotePath, isSuccess) -> {
                            // Same bookkeeping as for the avatar, but it updates the ID-card
                            // portrait-side path and flag.
                            isSubmit = isSubmit && isSuccess;
                            remoteIdCardBackPath = remotePath;
                            idBackIndex = 1;
                            airplaneProgressDialog.setProgress(logoIndex + idBackIndex + idFrontIndex);
                        })
                        .create()
                        .start();
            }
            if (step3 > 0) {
                new OssHelper.Builder(mContext)
                        .setType("image/jpeg")
                        .setTag("身份证国徽面")
                        .setLocalPath(localIdCardFrontPath)
                        .setTaskErrorListener(data -> errors.addAll(data))
                        .setSingleListener((remotePath, isSuccess) -> {
                            // Same bookkeeping, applied to the national-emblem side. The three
                            // callbacks can finish in any order because progress is always
                            // recomputed as the sum of the flags.
                            isSubmit = isSubmit && isSuccess;
                            remoteIdCardFrontPath = remotePath;
                            idFrontIndex = 1;
                            airplaneProgressDialog.setProgress(logoIndex + idBackIndex + idFrontIndex);
                        })
                        .create()
                        .start();
            }
        }
    }

    /**
     * 提交至服务器
     */
    private void realPersonSubmit() {
        // Values are trimmed when sent, as they were when validated.
        final String nickStr = etNickName.getText().toString().trim();
        final String realNameStr = etRealName.getText().toString().trim();
        final String idCardStr = etIdCard.getText().toString().trim();
        final String businessStr = etBusiness.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("shortName", nickStr);
        params.put("realName", realNameStr);
        params.put("idCard", idCardStr);
        params.put("businessScope", businessStr);
        params.put("userHeadPath", remoteLogoPath);
        params.put("idCardFrontPath", remoteIdCardFrontPath);
        params.put("idCardBackPath", remoteIdCardBackPath);
        // The photo fields must already hold remote paths at this point. Either checkAndUpload
        // found them all present, or the uploads filled them before the dialog was dismissed.
        ReGo.realPersonSubmit(params)
                .enqueue(new ReCallBack<RealResultVo>() {
                    @Override
                    public void response(RealResultVo vo) {
                        super.response(vo);
                        // The reply can arrive after the fragment has left its activity. In that
                        // case the result is ignored rather than calling methods on a null
                        // activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // On success the host activity is closed with RESULT_OK, which tells its
                        // caller the verification was submitted.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // complete is called from the callback for this request, and it removes
                        // the progress layer shown below.
                        dismissProgressLayer();
                    }
                });
        // The progress layer is shown just after the request is queued. The complete callback
        // hides it again when the request ends.
        showProgressLayer();
    }
}

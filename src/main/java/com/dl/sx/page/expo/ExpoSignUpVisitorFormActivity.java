/*
 * Collects a visitor's sign-up for one expo and submits it. onCreate reads the expo id and poster
 * URL from the intent, prepares the success dialog, and wires the duty label to a selector screen
 * and the button to fnSubmit. It then prefills the form from the user's most recent visitor
 * sign-up. The chosen duty is held in dutyId, which either the prefill response or the selector's
 * result writes, whichever arrives last. fnSubmit checks the fields in order and stops at the
 * first gap with a toast; after a successful submit, the dialog closes the screen with RESULT_OK.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ExpoVisitorVo;
import com.dl.sx.vo.UnifiedCreateVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 参观报名
 */
@Deprecated
public class ExpoSignUpVisitorFormActivity extends BaseActivity {

    @BindView(R.id.iv_expo_poster)
    protected ImageView ivExpoPoster;
    @BindView(R.id.et_company_name)
    protected EditText etCompanyName;
    @BindView(R.id.et_contact_person)
    protected EditText etContactPerson;
    @BindView(R.id.et_contact_phone)
    protected EditText etContactPhone;
    @BindView(R.id.tv_duty)
    protected TextView tvDuty;
    @BindView(R.id.btn_submit)
    protected Button btnSubmit;


    /**
     * Sent as "expoId". It is 0 if the launching intent has no such extra.
     */
    private long expoId;
    private String expoPosterUrl;

    /**
     * 0 until a duty is chosen or loaded; a value of 0 or less is rejected on submit.
     */
    private long dutyId;

    /**
     * Shown after a successful submit. Both of its buttons do the same thing: set RESULT_OK and
     * finish.
     */
    private GeneralAlertDialog signedDialog;

    /**
     * Request code for the duty selector. onActivityResult matches on it.
     */
    private final int REQUEST_DUTY = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_expo_sign_visitor_form);
        setTitle("展会报名");

        expoId = getIntent().getLongExtra("expoId", 0);
        expoPosterUrl = getIntent().getStringExtra("expoPosterUrl");

        signedDialog = new GeneralAlertDialog<>(this);
        signedDialog.setMessage("报名成功");
        signedDialog.setNegativeButton("返回", v ->
        {
            setResult(RESULT_OK);
            finish();
        });
        signedDialog.setPositiveButton("确定", v ->
        {
            setResult(RESULT_OK);
            finish();
        });

        tvDuty.setClickable(true);
        tvDuty.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), ExpoVisitorDutySelectorActivity.class), REQUEST_DUTY));

        btnSubmit.setOnClickListener(v -> fnSubmit());

        Glide.with(ivExpoPoster).load(expoPosterUrl).into(ivExpoPoster);

        // The prefill is requested last. If the user picks a duty before it returns, its response
        // replaces that choice.
        fnRequestLastVisitorSignInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves dutyId and the label unchanged. A RESULT_OK from the selector
        // carries both "id" and "name".
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_DUTY:
                // Becomes 0 if the "id" extra is missing, and fnSubmit rejects 0.
                dutyId = data.getLongExtra("id", 0);
                String dutyName = data.getStringExtra("name");
                tvDuty.setText(dutyName);
                break;
        }
    }


    /**
     * Copies the company, duty, contact person and phone from the user's latest visitor sign-up
     * into the form. The silent layer covers the screen until complete.
     */
    private void fnRequestLastVisitorSignInfo() {
        ReGo.getExpoVisitorLately().enqueue(new ReCallBack<ExpoVisitorVo>() {
            @Override
            public void response(ExpoVisitorVo vo) {
                super.response(vo);
                etCompanyName.setText(vo.getData().getCompany());
                // Overwrites any duty already chosen. A value of 0 or less here still fails the
                // check in fnSubmit.
                dutyId = vo.getData().getDutyId();
                tvDuty.setText(vo.getData().getDutyName());
                etContactPerson.setText(vo.getData().getContactPerson());
                etContactPhone.setText(vo.getData().getContactPhone());
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }


    /**
     * Trims the three text fields, then checks company, duty, contact person and phone in that
     * order. At the first failure it shows one toast and returns without sending anything. For
     * example, with a company filled in and dutyId still 0, only the duty toast appears.
     */
    private void fnSubmit() {
        String company = etCompanyName.getText().toString().trim();
        String contactPerson = etContactPerson.getText().toString().trim();
        String contactPhone = etContactPhone.getText().toString().trim();

        if (LibStr.isEmpty(company)) {
            ToastUtil.show(this, "请输入您的公司名称");
            return;
        }

        // The default of 0 means no duty has been chosen.
        if (dutyId <= 0) {
            ToastUtil.show(this, "请选择您的职务");
            return;
        }

        if (LibStr.isEmpty(contactPerson)) {
            ToastUtil.show(this, "请输入联系人姓名");
            return;
        }

        if (LibStr.isEmpty(contactPhone)) {
            ToastUtil.show(this, "请输入联系方式");
            return;
        }

        // The keys are the request's field names. The ids go in as boxed Long values.
        Map<String, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("expoId", expoId);
        requestDataMap.put("company", company);
        requestDataMap.put("dutyId", dutyId);
        requestDataMap.put("contactPerson", contactPerson);
        requestDataMap.put("contactPhone", contactPhone);

        // A progress layer blocks the form while the request runs. The success dialog opens only
        // from response, and complete hides the layer.
        ReGo.expoVisitorSign(requestDataMap).enqueue(new ReCallBack<UnifiedCreateVo>() {
            @Override
            public void response(UnifiedCreateVo vo) {
                super.response(vo);
                signedDialog.show();
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        showProgressLayer();
    }
}

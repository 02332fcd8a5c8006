/*
 * Declares the bound views of a booth sign-up form: the expo poster; company, business scope,
 * contact person and phone inputs; a hall label; a licence button with its preview image; and a
 * submit button. No behaviour is added here beyond what BaseActivity provides.
 */
package com.dl.sx.page.expo;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

/**
 * 参展报名
 */
@Deprecated
public class ExpoSignUpBoothFormActivity extends BaseActivity {
    @BindView(R.id.iv_expo_poster)
    ImageView ivExpoPoster;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_business_scope)
    EditText etCompanyBusinessScope;
    @BindView(R.id.et_contact_person)
    EditText etContactPerson;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_expo_hall)
    TextView tvExpoHall;
    @BindView(R.id.btn_company_business_licence)
    Button btnCompanyBusinessLicence;
    @BindView(R.id.iv_company_business_licence)
    ImageView ivCompanyBusinessLicence;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
}

package com.dl.sx.page.expo;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

/**
 * 展位管理（参展商）
 */
@Deprecated
public class ExpoBoothManagerActivity extends BaseActivity {
    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    @BindView(R.id.tv_review_remark)
    TextView tvReviewRemark;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_business_scope)
    EditText etCompanyBusinessScope;
    @BindView(R.id.et_company_summary)
    EditText etCompanySummary;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_website)
    EditText etCompanyWebsite;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.rv_poster)
    RecyclerView rvPoster;
    @BindView(R.id.rv_logo)
    RecyclerView rvLogo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.rv_licence)
    RecyclerView rvLicence;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.btn_add_product)
    Button btnAddProduct;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
}

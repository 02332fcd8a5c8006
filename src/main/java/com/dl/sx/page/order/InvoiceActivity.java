/*
 * Collects invoice details for a set of orders and submits them to the server. onCreate reads the
 * selected order ids and the total in cents from the Intent, shows the total, makes email the
 * default type and asks the server for the last invoice details to prefill the form. The submit
 * button calls onViewClicked through the view binding. onViewClicked checks the inputs in order,
 * then invoiceCreate posts them together with the order ids. The String fields hold the form
 * values shared by the prefill callback, validation and the request map, and when the create call
 * responds the activity returns RESULT_OK to its caller and closes.
 */
package com.dl.sx.page.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.vo.InvoiceLastInfoVo;

import java.util.HashMap;
import java.util.Map;

public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.rb_email)
    RadioButton rbEmail;
    @BindView(R.id.rb_paper)
    RadioButton rbPaper;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_taxpayer_id)
    EditText etTaxpayerId;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_addressee)
    EditText etAddressee;

    /**
     * Total of the selected orders in cents; it is divided by 100 only for display and is never
     * put into the request map.
     */
    private long amount;

    /**
     * Form values, filled from the prefill reply or from the inputs during validation;
     * invoiceCreate reads them, so onViewClicked must refresh them first.
     */
    private String companyName;
    private String taxpayerId;
    private String openingBankName;
    private String openingBankAccount;
    private String address;
    private String companyPhone;

    private String receiverName;
    private String receiverPhone;
    private String receiverEmail;
    private String receiverAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_recipient_address)
    EditText etRecipientAddress;

    /**
     * Order ids from the Intent extra "checkArray", sent unchanged as orderIdList; null when the
     * caller did not put that extra.
     */
    private long[] checkArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_invoice);
        // Views must be bound before init runs, because init writes to tvAmount and rbEmail, which
        // are null until this call.
        ButterKnife.bind(this);
        setTitle("申请发票");
        setStatusBarColor(R.color.white);
        checkArray = getIntent().getLongArrayExtra("checkArray");
        // The default is the field's initial value 0, so a missing extra shows a total of zero.
        amount = getIntent().getLongExtra("amount", amount);
        init();
    }

    private void init() {
        // Converts cents to yuan for display: an amount of 12345 becomes 123.45 before MoneyUtil
        // formats it inside the currency pattern.
        tvAmount.setText(String.format("¥%s元", MoneyUtil.format((double) amount / 100)));
        // Email is checked before the prefill request starts, so it stays the chosen type if the
        // reply carries no data.
        rbEmail.setChecked(true);
        lastInfo();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Checks run top to bottom and stop at the first empty input with a toast, so each tap
        // shows at most one message; every input except company phone must be non-empty, but the
        // email is required only for the email type and the recipient address only for paper.
        if (!rbEmail.isChecked() && !rbPaper.isChecked()) {
            ToastUtil.show(this, "请选择发票类型");
            return;
        }
        companyName = etCompanyName.getText().toString();
        if (LibStr.isEmpty(companyName)) {
            ToastUtil.show(this, "请填写公司名称");
            return;
        }
        taxpayerId = etTaxpayerId.getText().toString();
        if (LibStr.isEmpty(taxpayerId)) {
            ToastUtil.show(this, "请填写纳税人识别号");
            return;
        }
        openingBankName = etBank.getText().toString();
        if (LibStr.isEmpty(openingBankName)) {
            ToastUtil.show(this, "请填写开户行名称");
            return;
        }
        openingBankAccount = etAccount.getText().toString();
        if (LibStr.isEmpty(openingBankAccount)) {
            ToastUtil.show(this, "请填写开户行账号");
            return;
        }
        address = etAddress.getText().toString();
        if (LibStr.isEmpty(address)) {
            ToastUtil.show(this, "请填写公司地址");
            return;
        }
        receiverName = etAddressee.getText().toString();
        if (LibStr.isEmpty(receiverName)) {
            ToastUtil.show(this, "请填写收件人姓名");
            return;
        }
        receiverPhone = etPhone.getText().toString();
        if (LibStr.isEmpty(receiverPhone)) {
            ToastUtil.show(this, "请填写联系电话");
            return;
        }
        receiverEmail = etEmail.getText().toString();
        if (rbEmail.isChecked() && LibStr.isEmpty(receiverEmail)) {
            ToastUtil.show(this, "电子发票需填写电子邮箱地址");
            return;
        }
        receiverAddress = etRecipientAddress.getText().toString();
        if (rbPaper.isChecked() && LibStr.isEmpty(receiverAddress)) {
            ToastUtil.show(this, "纸质发票需填写收件地址");
            return;
        }
        // Reached only when every check passed, so each String field used in the map has just been
        // refreshed from its input.
        invoiceCreate();
    }

    private void invoiceCreate() {
        // 1 stands for email and 2 for paper; lastInfo reads the type back with the same coding.
        int type;
        if (rbEmail.isChecked()) {
            type = 1;
        } else {
            type = 2;
        }
        // Company phone is read here and never validated, so it may be sent as an empty string.
        companyPhone = etCompanyPhone.getText().toString();
        Map<String, Object> map = new HashMap<>();
        // The long array goes into the map as-is; how it is serialized is left to ReGo.
        map.put("orderIdList", checkArray);
        map.put("type", type);
        map.put("companyName", companyName);
        map.put("taxpayerId", taxpayerId);
        map.put("openingBankName", openingBankName);
        map.put("openingBankAccount", openingBankAccount);
        map.put("address", address);
        map.put("receiverName", receiverName);
        map.put("receiverPhone", receiverPhone);
        map.put("receiverEmail", receiverEmail);
        map.put("receiverAddress", receiverAddress);
        map.put("companyPhone", companyPhone);
        ReGo.invoiceCreate(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                ToastUtil.show(InvoiceActivity.this, "提交成功");
                // RESULT_OK tells the screen that opened this one that the invoice request went
                // through, before this activity closes.
                InvoiceActivity.this.setResult(RESULT_OK);
                InvoiceActivity.this.finish();
            }
        });
    }

    private void lastInfo() {
        ReGo.getInvoiceLastInfo().enqueue(new ReCallBack<InvoiceLastInfoVo>() {
            @Override
            public void response(InvoiceLastInfoVo vo) {
                super.response(vo);
                InvoiceLastInfoVo.Data data = vo.getData();
                // A null data block leaves the form empty with email still checked from init.
                if (data != null) {
                    // Any type other than 1 selects paper.
                    if (data.getType() == 1) {
                        rbEmail.setChecked(true);
                    } else {
                        rbPaper.setChecked(true);
                    }
                    companyName = data.getCompanyName();
                    // Each value is stored in its field and shown in its input, with empty values
                    // shown as an empty string.
                    etCompanyName.setText(LibStr.isEmpty(companyName) ? "" : companyName);
                    taxpayerId = data.getTaxpayerId();
                    etTaxpayerId.setText(LibStr.isEmpty(taxpayerId) ? "" : taxpayerId);
                    openingBankName = data.getOpeningBankName();
                    etBank.setText(LibStr.isEmpty(openingBankName) ? "" : openingBankName);
                    openingBankAccount = data.getOpeningBankAccount();
                    etAccount.setText(LibStr.isEmpty(openingBankAccount) ? "" : openingBankAccount);
                    address = data.getAddress();
                    etAddress.setText(LibStr.isEmpty(address) ? "" : address);
                    companyPhone = data.getCompanyPhone();
                    etCompanyPhone.setText(LibStr.isEmpty(companyPhone) ? "" : companyPhone);
                    receiverName = data.getReceiverName();
                    etAddressee.setText(LibStr.isEmpty(receiverName) ? "" : receiverName);
                    receiverPhone = data.getReceiverPhone();
                    etPhone.setText(LibStr.isEmpty(receiverPhone) ? "" : receiverPhone);
                    receiverEmail = data.getReceiverEmail();
                    etEmail.setText(LibStr.isEmpty(receiverEmail) ? "" : receiverEmail);
                    receiverAddress = data.getReceiverAddress();
                    etRecipientAddress.setText(LibStr.isEmpty(receiverAddress) ? "" : receiverAddress);
                }
            }
        });
    }
}

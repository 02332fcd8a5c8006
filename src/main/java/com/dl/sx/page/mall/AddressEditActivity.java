/*
 * Lets the user add a new delivery address or edit an existing one, then sends it to the server
 * and closes with RESULT_OK. onCreate reads the intent extras: a nonzero addressId picks the edit
 * title, and a serialized address fills the form and sends the save in edit mode. The area picker
 * and the contact picker both write into the form. areaId holds the id of the last area level
 * chosen and is sent as districtId. Picking a contact first goes through a READ_CONTACTS
 * permission request, then an ACTION_PICK activity whose result getContacts reads.
 */
package com.dl.sx.page.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.tool.PermissionManager;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.zhihu.matisse.custom.MatissePermissionNoteDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.IDResultVo;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的收货地址，添加地址，修改地址页
 */
public class AddressEditActivity extends BaseActivity {

    /**
     * Request code for the contact picker; onActivityResult sends only this code on to
     * getContacts.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Request code given to PermissionManager so it can match the READ_CONTACTS answer passed on
     * from onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 2;

    @BindView(R.id.et_receiver)
    EditText etReceiver;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.sw_default)
    Switch swDefault;
    @BindView(R.id.bt_save)
    Button btSave;


    private AddressPickerDialog addressPickerDialog;
    /**
     * Id of the lowest area level chosen. It stays null until the picker returns or an edited
     * address is loaded, and the save stops with a toast while it is null.
     */
    private String areaId;
    /**
     * Kept in a field so onRequestPermissionsResult can dismiss the note once the system answers.
     */
    private MatissePermissionNoteDialog permissionNoteDialog;

    //添加和修改传的参数不同，需要做区分
    private boolean isEdit = false;
    /**
     * Zero means a new address; any other value picks the edit title and is sent as id on save.
     */
    private long addressId;
    private AddressListVo.Data address;
    private PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_address_edit);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        // The default 0, used when the extra is absent, is treated as add mode.
        addressId = getIntent().getLongExtra("addressId", 0);
        if (addressId==0){
            setTitle("添加收货地址");
        }else {
            setTitle("地址编辑");
        }
        //如果Data有传，证明是修改，添加不传
        address = (AddressListVo.Data) getIntent().getSerializableExtra("address");
        //修改
        if (address != null) {
            isEdit = true;
            //收货人
            String contactName = address.getContactName();
            etReceiver.setText(LibStr.isEmpty(contactName) ? "" : contactName);
            //收货电话
            String contactPhone = address.getContactPhone();
            etPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);
            // Seeds areaId from the stored district so an unchanged edit can be saved without
            // reopening the picker.
            areaId = String.valueOf(address.getDistrictId());
            //地址 省-市-区
            String provinceName = address.getProvinceName();
            String cityName = address.getCityName();
            String districtName = address.getDistrictName();
            tvAddress.setText(provinceName + " - " + cityName + " - " + districtName);
            //详细地址
            String detailAddress = address.getDetailAddress();
            etAddressDetail.setText(LibStr.isEmpty(detailAddress) ? "" : detailAddress);
            //是否设为默认
            swDefault.setChecked(address.getDefaultFlag() == 1);
        }
        // Created here so getContact always has a manager to attach its listeners to.
        permissionManager = new PermissionManager(PERMISSIONS_REQUEST_READ_CONTACTS);
        //选择地址对话框
        addressPickerDialog = new AddressPickerDialog(this);
        // Joins the chosen area names with " - ", so three levels A, B and C show as "A - B - C",
        // the same format used when an address is loaded.
        addressPickerDialog.setListener((dialog, areaList) -> {
            dialog.dismiss();
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < areaList.size(); i++) {
                if (i > 0) str.append(" - ");
                str.append(areaList.get(i).getName());
            }
            tvAddress.setText(str.toString());

            //取最后一级地区的id
            areaId = areaList.get(areaList.size() - 1).getId();
        });
    }


    /**
     * One click handler for the three bound views; the binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.tv_contact, R.id.tv_address, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //读取联系人
            case R.id.tv_contact:
                getContact();
                break;
            //选择地址
            case R.id.tv_address:
                if (addressPickerDialog != null)
                    addressPickerDialog.show();
                break;
            //保存
            case R.id.bt_save:
                mallAddressCreateOrUpdate();
                break;
        }
    }


    //添加或修改地址
    private void mallAddressCreateOrUpdate() {
        //收货人
        String receiver = etReceiver.getText().toString();
        // Checks run in form order and return at the first gap, so each tap shows at most one
        // toast.
        if (LibStr.isEmpty(receiver)) {
            ToastUtil.show(this, "请填写收货人");
            return;
        }
        //手机号
        String phoneNumber = etPhone.getText().toString();
        if (LibStr.isEmpty(phoneNumber)) {
            ToastUtil.show(this, "请填写手机号码");
            return;
        }
        //地址
        if (areaId == null) {
            ToastUtil.show(this, "请选择地区");
            return;
        }
        //详细地址
        String detailAddress = etAddressDetail.getText().toString();
        if (LibStr.isEmpty(detailAddress)) {
            ToastUtil.show(this, "请填写详细地址");
            return;
        }

        // Request body: districtId carries areaId as a string, and defaultFlag is 1 when the
        // switch is on, else 0.
        Map<String, Object> data = new HashMap<>();
        //修改地址传入id
        if (addressId != 0) {
            // Only sent when an id came in, so a create request carries no id.
            data.put("id", addressId);
        }
        data.put("contactName", receiver);
        data.put("contactPhone", phoneNumber);
        data.put("districtId", areaId);
        data.put("detailAddress", detailAddress);
        data.put("defaultFlag", swDefault.isChecked() ? 1 : 0);

        //更新或修改地址
        ReGo.mallAddressCreateOrUpdate(data, isEdit).enqueue(new ReCallBack<IDResultVo>() {
            // When the reply arrives the caller gets RESULT_OK, which makes AddressManageActivity
            // reload its list, and the page closes.
            @Override
            public void response(IDResultVo data) {
                super.response(data);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }


    //返回时设置取消结果
    @Override
    public void onBackPressed() {
        // Sets a cancelled result so the caller does not reload its list.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }


    /**
     * Both listeners are registered before the request, so the permission manager has a handler
     * for either answer. A grant opens the system contact picker.
     */
    private void getContact() {
        //动态进行权限请求
        permissionManager.setGrantedListener(() -> {
            //允许
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT);
        });
        permissionManager.setDeniedListener((grantedList, deniedList) -> {
            //拒绝
            ToastUtil.show(this, "权限不足，请在手机设置中开启【读取联系人信息】权限");
        });

        // A new note dialog is built on each call. It is shown only while READ_CONTACTS is not yet
        // granted, to explain the request that follows.
        permissionNoteDialog = new MatissePermissionNoteDialog(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            permissionNoteDialog.setTitle("布球人请求”通讯录“权限");
            permissionNoteDialog.setContent("用于您在通讯录中选择收件人，快速完善收件人信息。");
            permissionNoteDialog.show();
        }

        //请求权限
        permissionManager.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS});
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only PICK_CONTACT is handled here and other codes go to the superclass. getContacts
        // returns early when no data or no URI came back.
        switch (requestCode) {
            case PICK_CONTACT:
                getContacts(data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismisses the note first, then hands the answer to the permission manager, which runs
        // the granted or denied listener set in getContact.
        if (permissionNoteDialog != null && permissionNoteDialog.isShowing()) {
            permissionNoteDialog.dismiss();
        }
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Reads the picked contact's display name and one phone number from the contacts provider and
     * writes them into the receiver and phone fields.
     */
    private void getContacts(Intent data) {

        if (data == null) {
            return;
        }

        if (data.getData() == null) {
            return;
        }
        Uri contactData = data.getData();
        Cursor managedCursor = getContentResolver().query(contactData, null, null, null, null);
        String name = "";
        String phone = "";
        // The fields change only when the contact row is found; otherwise the form keeps its
        // values.
        if (managedCursor.moveToFirst()) {
            name = managedCursor.getString(managedCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String hasPhone = managedCursor.getString(managedCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            String id = managedCursor.getString(managedCursor.getColumnIndex(ContactsContract.Contacts._ID));
            // HAS_PHONE_NUMBER is read as text, and only the value "1" leads to the phone lookup.
            if (Boolean.parseBoolean((hasPhone.equalsIgnoreCase("1")) ? "true" : "false")) {
                // Query and loop for every phone number of the contact
                Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

                // Each row overwrites phone, so when a contact has several numbers the last one
                // returned is kept.
                while (phoneCursor.moveToNext()) {
                    phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phoneCursor.close();
            }
            managedCursor.close();

            etReceiver.setText(name);
            // Strips the +86 prefix and the characters -, (, ) and space; for example "+86
            // 138-0000-0000" becomes "13800000000".
            if (phone.contains("+86")) phone = phone.replace("+86", "");
            if (phone.contains("-")) phone = phone.replace("-", "");
            if (phone.contains("(")) phone = phone.replace("(", "");
            if (phone.contains(")")) phone = phone.replace(")", "");
            if (phone.contains(" ")) phone = phone.replace(" ", "");
            etPhone.setText(phone);
        }
    }
}

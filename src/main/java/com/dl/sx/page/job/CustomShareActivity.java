/*
 * Reads a title and a description typed by the user. It then opens the share dialog with a web
 * link to the logged-in user's company page, carrying those texts.
 */
package com.dl.sx.page.job;

import android.os.Bundle;
import android.widget.EditText;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.share.ShareDialog;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享设置：自己填写分享标题和描述，分享自己的店铺页。
 */
public class CustomShareActivity extends BaseActivity {
    private EditText etTitle;
    private EditText etDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_custom_share);
        setTitle("分享设置");
        etTitle = findViewById(R.id.et_title);
        etDescription = findViewById(R.id.et_description);
        // The share action is wired after setContentView because findViewById needs the layout to
        // be in place.
        findViewById(R.id.bt_share).setOnClickListener(v -> share());
    }

    private void share() {
        String title = etTitle.getText().toString().trim();
        // Only the title is required; an empty description is allowed and is still passed on.
        if (LibStr.isEmpty(title)) {
            ToastUtil.show(this, "请填写分享标题");
            return;
        }
        String description = etDescription.getText().toString().trim();
        // The link ends with the login user id, so for id 42 it ends in company.html?id=42.
        String url = BaseApplication.extraHost + "/share/company/company.html?id=" + BaseApplication.getInstance().getLoginUserId();
        UMWeb web = new UMWeb(url);
        web.setTitle(ShareDialog.regexMobile(title));
        web.setDescription(ShareDialog.regexMobile(description));
        new ShareDialog(this, web).show();
    }
}

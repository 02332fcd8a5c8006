/*
 * Collects feedback text of at most 200 characters and posts it with a fixed title to the feedback
 * endpoint through ReGo. A counter is updated on every edit. A named lock, "submit", blocks a
 * second send until the request reaches complete(). On success it shows a toast and goes back.
 */
package com.dl.sx.page.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.LimitUtil;

import java.util.HashMap;
import java.util.Map;

public class UserFeedbackActivity extends BaseActivity {

    @BindView(R.id.edit_content) protected EditText editContent;
    @BindView(R.id.btn_submit) protected Button btnSubmit;
    @BindView(R.id.tv_limit_content) protected TextView tvLimitContent;

    @OnTextChanged(R.id.edit_content)
    public void onContentChanged(CharSequence text) {
        // Uses the same 200 limit that fnSubmit enforces, so the counter and the submit check
        // agree.
        LimitUtil.onTextChanged(tvLimitContent, 200, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_user_feedback);
        setTitle("意见反馈");
        btnSubmit.setOnClickListener(v -> fnSubmit());
    }

    private void fnSubmit() {
        // A tap while a request still holds the lock is ignored without any message.
        if (getLockCount("submit") > 0) return;
        String content = editContent.getText().toString().trim();
        if (LibStr.isEmpty(content)) {
            ToastUtil.show(UserFeedbackActivity.this, "请输入内容");
            return;
        }
        // Length is measured after trim, so 210 characters with 15 leading spaces count as 195 and
        // pass.
        if (content.length() > 200) {
            ToastUtil.show(UserFeedbackActivity.this, "反馈内容不超过200个字符");
            return;
        }
        // The lock is taken only after both checks pass, so rejected input never leaves it held.
        lock("submit");
        Map<String, Object> params = new HashMap<>();
        params.put("title", "意见反馈");
        params.put("remark", content);
        ReGo
                .feedBackCreate(params)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 baseVo2) {
                        super.response(baseVo2);
                        ToastUtil.show(getBaseContext(), "提交成功");
                        onBackPressed();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // The lock is freed here rather than in response(), so any outcome that
                        // reaches complete() allows another submit.
                        releaseLock("submit");
                    }
                });
    }
}

/*
 * Lets the user edit one free-text note of up to 1000 characters and returns it to the caller as
 * an activity result. The from extra selects the title and hint, and the requirement extra
 * pre-fills the field. A counter view is refreshed on every text change. Saving trims the text,
 * rejects anything over the limit with a toast, and otherwise returns RESULT_OK.
 */
package com.dl.sx.page.clothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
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
import com.dl.sx.core.BaseActivity;
import com.dl.sx.util.LimitUtil;

public class RequirementActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_requirement)
    EditText etRequirement;
    @BindView(R.id.tv_limit_requirement)
    TextView tvLimitRequirement;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_back)
    ImageView viewBack;

    /**
     * 0 and 1 use the description wording; 2 and any other value use the remark wording. It also
     * picks the wording of the over-limit toast.
     */
    private int from;
    private String requirement;

    @OnTextChanged(R.id.et_requirement)
    public void onRequirementTextChanged(CharSequence text) {
        // Called on every edit through the binder's onTextChanged. The limit passed here matches
        // the 1000 checked on save.
        LimitUtil.onTextChanged(tvLimitRequirement, 1000, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_requirement);
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        from = getIntent().getIntExtra("from", 0);
        // The hint text differs for each case, while the title only separates 0 and 1 from the
        // rest.
        if (from == 0) {
            setTvTitle("描述填写");
            etRequirement.setHint("可备注：结款方式、产品生产要求、质量要求等。（限1000个中文字）");
        } else if (from == 1) {
            setTvTitle("描述填写");
            etRequirement.setHint("可备注：工厂实力描述，合作要求等。（限1000个中文字）");
        } else if (from == 2) {
            setTvTitle("备注填写");
            etRequirement.setHint("请填写采购备注（限1000个中文字）");
        } else {
            setTvTitle("备注填写");
            etRequirement.setHint("请填写产品备注（限1000个中文字）");
        }

        if (getIntent() != null) {
            requirement = getIntent().getStringExtra("requirement");
            // A null or empty extra leaves the field blank.
            etRequirement.setText(LibStr.isEmpty(requirement) ? "" : requirement);
        }

        // Keep the parent from scrolling while the text field is being touched
        etRequirement.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch itself, such as placing the
            // cursor and scrolling its own text.
            return false;
        });
    }

    @OnClick({R.id.view_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Length is checked after trimming, so surrounding whitespace does not count. 1000
                // characters pass; 1001 show the toast and keep the screen open.
                requirement = etRequirement.getText().toString().trim();
                if (!LibStr.isEmpty(requirement)) {
                    if (requirement.length() > 1000) {
                        String tip = from == 0 || from == 1 ? "描述不超过1000个字符" : "备注不超过1000个字符";
                        ToastUtil.show(this, tip);
                        return;
                    }
                }
                Intent data = new Intent();
                // An empty note is still saved with RESULT_OK but without the extra, so the caller
                // reads null rather than an empty string.
                if (!LibStr.isEmpty(requirement)) {
                    data.putExtra("requirement", requirement);
                }
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.view_back:
                // Back goes through onBackPressed without setResult, so the caller gets
                // RESULT_CANCELED.
                onBackPressed();
                break;
        }
    }

    private void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}

/*
 * Edits one text value, chosen by the "type" extra. The type sets the title, hint and character
 * limit. The text starts from the "text" extra. Each edit updates the counter label, and for the
 * company-name type it also toggles the clear icon. Tapping the operate button returns the text
 * under "text" with result code 100 unless it exceeds the limit.
 */
package com.dl.sx.page.user;

import android.content.Intent;
import android.os.Bundle;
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
import com.dl.sx.core.Definition;
import com.dl.sx.util.LimitUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class PersonalTextEditActivity extends BaseActivity {


    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Runs on every text change, including the setText at the end of init(), so the counter and
     * clear icon reflect the initial text.
     */
    @OnTextChanged(R.id.et)
    void onTextChanged(CharSequence s) {
        if (type == Definition.EDIT_NAME) {
            // Only the company-name type shows the clear icon, and only while the field is
            // non-empty.
            ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        LimitUtil.onTextChanged2(tv, limit, s);
    }

    private int type;//0公司名称，1主营业务，2详细地址，3公司介绍
    private static final int RESULT_TEXT = 100;
    private String title;
    /**
     * Maximum characters for the current type: 30 for name, 60 for business and address, 800 for
     * the introduction.
     */
    private int limit;
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_personal_text_edit);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        type = getIntent().getIntExtra("type", Definition.EDIT_NAME);
        text = getIntent().getStringExtra("text");
        init();
    }

    private void init() {
        switch (type) {
            case Definition.EDIT_NAME:
            // An unknown type is treated as the company-name type.
            default:
                title = "公司名称";
                limit = 30;
                et.setHint("请填写公司名称");
                // Reserves 40dp at the end of the single-line name field, where the clear icon
                // sits.
                et.setPadding(0, 0, DensityUtil.dp2px(40), 0);
                et.setMaxLines(1);
                break;
            case Definition.EDIT_BUSINESS:
                title = "主营业务";
                limit = 60;
                et.setHint("请填写主营业务");
                break;
            case Definition.EDIT_ADDRESS:
                title = "详细地址";
                limit = 60;
                et.setHint("请填写详细地址");
                break;
            case Definition.EDIT_INTRODUCE:
                title = "公司介绍";
                limit = 800;
                et.setHint("请填写公司介绍");
                break;
        }
        setTitle(title);
        setOperate("完成", R.color.orangeFF9200, 16);
        // A null or empty extra starts the field empty.
        et.setText(LibStr.isEmpty(text) ? "" : text);
    }

    @OnClick({R.id.tv_operate, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:
                String content = et.getText().toString();
                // Only over-long text is rejected: with limit 30, 31 characters shows a toast and
                // keeps the screen open, while empty text is returned normally.
                if (!LibStr.isEmpty(content) && content.length() > limit) {
                    ToastUtil.show(this, title + "不超过" + limit + "个字符");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("text", content);
                    // Uses 100 rather than RESULT_OK, so callers must compare against that code.
                    setResult(RESULT_TEXT, intent);
                    finish();
                }
                break;
            case R.id.iv_clear:
                et.setText("");
                break;
        }
    }
}

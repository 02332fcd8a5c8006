/*
 * Lets the user edit one contact remark, which arrives in the "remark" extra, and hands the edited
 * text back to the caller as the activity result. The text field drives the clear icon's
 * visibility. The clear icon empties the field. The operate button decides whether to set a result
 * and then always finishes. With no incoming remark, empty text sets no result, so the caller
 * keeps the default cancelled result. With an incoming remark, any text is returned, including an
 * empty one.
 */
package com.dl.sx.page.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

public class ContactRemarkEditActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @OnTextChanged(R.id.et)
    void onTextChanged(CharSequence s) {
        // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift when the
        // first character is typed or the last one is removed.
        ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A null remark means there was nothing to edit. The operate branch uses this to tell adding a
     * remark apart from changing or clearing an existing one.
     */
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_contact_remark_edit);
        ButterKnife.bind(this);
        setTitle("备注");
        setStatusBarColor(R.color.white);
        setOperate("完成", R.color.orangeFF9200, 16);

        remark = getIntent().getStringExtra("remark");
        et.setText(LibStr.isEmpty(remark) ? "" : remark);
    }

    @OnClick({R.id.iv_clear, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                et.setText("");
                break;
            case R.id.tv_operate:
                // Example: opened without an extra and left blank, no result is set. Opened with
                // "x" and cleared, "" is returned so the caller can wipe the remark.
                if (remark == null) {
                    if (!LibStr.isEmpty(et.getText().toString())) {
                        Intent intent = new Intent();
                        intent.putExtra("remark", et.getText().toString());
                        setResult(RESULT_OK, intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("remark", et.getText().toString());
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Declares the bound inputs of a product edit form: name and summary fields, two picture lists and
 * a submit button. It adds no behaviour of its own to BaseActivity.
 */
package com.dl.sx.page.expo;

import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

/**
 * 编辑展品
 */
@Deprecated
public class ExpoProductEditActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_summary)
    EditText etSummary;
    @BindView(R.id.rv_cover)
    RecyclerView rvCover;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
}

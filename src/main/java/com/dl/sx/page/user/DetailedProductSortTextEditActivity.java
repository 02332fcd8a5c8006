/*
 * Lets the user rename or delete one product group passed in under the "data" extra, and returns
 * the outcome to the caller through the activity result. Saving only writes the new name into the
 * received object and returns it with "delete" false, so the server update is left to the caller.
 * Deleting asks for confirmation, calls the delete endpoint and returns "delete" true with no
 * "data". The text watcher keeps the clear icon in step with the field, including for the initial
 * text set in onCreate.
 */
package com.dl.sx.page.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ProductSort;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 店铺管理 分组管理 文字编辑
 */
public class DetailedProductSortTextEditActivity extends BaseActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Group being edited, read from the launching intent. It stays null when the extra is absent,
     * and the save branch rejects that case with a toast.
     */
    private ProductSort sort;

    @OnTextChanged(R.id.et)
    void onTextChanged(CharSequence s) {
        // INVISIBLE rather than GONE keeps the icon's layout space while the field is empty.
        ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_detailed_product_sort_text_edit);
        ButterKnife.bind(this);

        setStatusBarColor(R.color.white);
        setTitle("编辑分组");
        setOperate("删除", R.color.grey99, 16);

        if (getIntent() != null) {
            sort = (ProductSort) getIntent().getSerializableExtra("data");
            if (sort != null) {
                String name = sort.getName();
                // This runs after binding, so the watcher fires and shows the clear icon when a
                // name is prefilled.
                et.setText(LibStr.isEmpty(name)? "" : name);
            }
        }
    }

    @OnClick({R.id.iv_clear, R.id.bt_save, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                et.setText("");
                break;
            case R.id.bt_save:
                if (sort == null) {
                    ToastUtil.show(this, "分组数据错误");
                    return;
                }
                String name = et.getText().toString();
                if (LibStr.isEmpty(name)) {
                    ToastUtil.show(this, "请填写分组名称");
                    return;
                }
                Intent intent = new Intent();
                // The received object is changed in place and sent back whole, so the caller gets
                // its id together with the new name.
                sort.setName(name);
                intent.putExtra("data", sort);
                intent.putExtra("delete", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_operate:
                showDeleteDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        SimpleConfirmDialog simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.setContent("确定删除该分组吗？");
        simpleConfirmDialog.setNegativeButton("取消", v -> simpleConfirmDialog.dismiss());
        simpleConfirmDialog.setPositiveButton("确定", R.color.purpleD1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> list = new ArrayList<>();
                // The delete endpoint takes a list of ids; here the list carries just this group's
                // id.
                list.add(sort.getId());

                ReGo.productSortDelete(list).enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 response) {
                        super.response(response);
                        // The dialog is closed and the activity finished only inside the
                        // callback's response method; the caller then removes the row it opened
                        // this screen for.
                        simpleConfirmDialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("delete", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        simpleConfirmDialog.show();
    }
}

package com.dl.sx.page.user;

import android.os.Bundle;
import android.widget.EditText;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善信息：资料不全的用户进入主页后先到这里填写昵称和主营业务，提交成功后返回（RESULT_OK）。
 */
public class InfoCompleteActivity extends BaseActivity {
    private EditText etName;
    private EditText etBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_info_complete);
        setTitle("完善信息");
        etName = findViewById(R.id.et_name);
        etBusiness = findViewById(R.id.et_business);
        findViewById(R.id.bt_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        if (LibStr.isEmpty(name)) {
            ToastUtil.show(this, "昵称不能为空");
            return;
        }
        String businessScope = etBusiness.getText().toString().trim();

        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        if (!LibStr.isEmpty(businessScope)) {
            map.put("businessScope", businessScope);
        }
        ReGo.completeUserInfo(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 value) {
                super.response(value);
                ToastUtil.show(InfoCompleteActivity.this, "提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        showProgressLayer();
    }
}

/*
 * Lists ColorParam options from the launching intent and returns the one the user taps. Its title
 * also comes from the intent.
 */
package com.dl.sx.colormeter.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.R;
import com.dl.sx.colormeter.adapter.ParamSelectAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.vo.ColorParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数选择：列出传入的参数选项（"colorParams"，标题 "title"），点一项以 "colorParam" 返回
 */
public class ParamSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_param_select);
        setTitle(getIntent().getStringExtra("title"));
        setStatusBarColor(R.color.white);

        // Unchecked cast of the serialized extra. A missing extra gives null, which is replaced
        // with an empty list so the adapter never receives null.
        List<ColorParam> params = (List<ColorParam>) getIntent().getSerializableExtra("colorParams");
        ParamSelectAdapter adapter = new ParamSelectAdapter(this);
        adapter.setItems(params != null ? params : new ArrayList<>());
        // Tapping an item sends it back under the "colorParam" key with RESULT_OK and closes the
        // page. Leaving by back gives the caller no result intent.
        adapter.setOnParamSelectListener(data -> {
            Intent intent = new Intent();
            intent.putExtra("colorParam", data);
            setResult(RESULT_OK, intent);
            finish();
        });
        RecyclerView rv = findViewById(R.id.rv_param_select);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }
}

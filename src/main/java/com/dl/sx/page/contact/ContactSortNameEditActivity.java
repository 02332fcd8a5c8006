/*
 * Lets the user rename or delete one contact group, identified by the "id" extra and prefilled
 * from the "name" extra. Saving sends the new name through ReGo.contactSortNameUpdate, returns it
 * to the caller as a "name" result extra and posts ContactSortRefreshEvent. Deleting first goes
 * through a confirm dialog built once in onCreate, then calls ReGo.contactSortDelete and posts
 * both ContactSortDeleteEvent and ContactSortRefreshEvent. The activity finishes only inside a
 * success response, so when a request fails the user stays on this screen.
 */
package com.dl.sx.page.contact;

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
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.event.ContactSortDeleteEvent;
import com.dl.sx.event.ContactSortRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContactSortNameEditActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.bt_save)
    Button btSave;

    private SimpleConfirmDialog dialog;
    private long id;

    @OnTextChanged(R.id.et)
    void onTextChanged(CharSequence s) {
        // Runs on every change, including the setText in onCreate, because the watcher is attached
        // by ButterKnife.bind before that call; a prefilled name therefore shows the clear icon at
        // once. INVISIBLE keeps the icon's space, so the row does not shift.
        ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;
        setContentView(R.layout.activity_contact_sort_name_edit);
        ButterKnife.bind(this);
        setTitle("编辑分组");
        setStatusBarColor(R.color.white);
        setOperate("删除", R.color.orangeFF9200, 16);
        // A missing extra yields 0, and that 0 is then sent unchanged by both the delete and the
        // update request.
        id = getIntent().getLongExtra("id", 0L);
        String name = getIntent().getStringExtra("name");
        // A null name becomes empty text, so Save stops at the empty-name toast until the user
        // types something.
        et.setText(LibStr.isEmpty(name) ? "" : name);
        dialog = new SimpleConfirmDialog(this);
        dialog.setContent("确定删除该分组吗");
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        // The positive button does not dismiss the dialog itself; contactSortDelete dismisses it
        // from its complete callback.
        dialog.setPositiveButton("确定", v -> contactSortDelete());
    }

    @OnClick({R.id.iv_clear, R.id.tv_operate, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                et.setText("");
                break;
            case R.id.bt_save:
                contactSortNameUpdate();
                break;
            case R.id.tv_operate:
                if (dialog != null)
                    dialog.show();
                break;
        }
    }

    private void contactSortDelete() {
        ReGo.contactSortDelete(id).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                // Posted before finish(), so the screen closes only after the server has answered
                // successfully.
                EventBus.getDefault().post(new ContactSortDeleteEvent());
                EventBus.getDefault().post(new ContactSortRefreshEvent());
                finish();
            }

            @Override
            public void complete() {
                // Dismissal sits in complete() rather than response(), so the dialog is closed
                // from this one place.
                super.complete();
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    private void contactSortNameUpdate() {
        long userId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        String name = et.getText().toString();
        // Empty input never reaches the network; the user sees a toast instead.
        if (!LibStr.isEmpty(name)) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("name", name);
            ReGo.contactSortNameUpdate(map).enqueue(new ReCallBack<BaseVo2>() {
                @Override
                public void response(BaseVo2 vo) {
                    super.response(vo);
                    // The result carries the name exactly as typed, and RESULT_OK is set only on a
                    // success response, so the caller can show the new name without reloading.
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    EventBus.getDefault().post(new ContactSortRefreshEvent());
                    finish();
                }
            });
        } else
            ToastUtil.show(this, "请填写分组名称");
    }
}

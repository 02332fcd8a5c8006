/*
 * Message center screen. It sets the title, a white status bar and a text operate action, then
 * places a MessageFragment in the view_container frame.
 */
package com.dl.sx.page.message;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.view_container)
    FrameLayout viewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_message);
        ButterKnife.bind(this);
        setTitle(R.string.message_center);
        setStatusBarColor(R.color.white);
        setOperate("通讯录", R.color.orangeFF9200, 17);
        // The fragment is added after setContentView and binding, so view_container already exists
        // when the transaction runs.
        getSupportFragmentManager().beginTransaction().add(R.id.view_container, new MessageFragment()).commit();
    }
}

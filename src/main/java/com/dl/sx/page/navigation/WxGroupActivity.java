/*
 * Sets the layout, title and white status bar for the group-list screen, and uses ButterKnife to
 * bind its RecyclerView. Binding follows setContentView so that the view can be found.
 */
package com.dl.sx.page.navigation;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

public class WxGroupActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_group);
        ButterKnife.bind(this);
        setTitle("加入微信群");
        setStatusBarColor(R.color.white);
    }
}

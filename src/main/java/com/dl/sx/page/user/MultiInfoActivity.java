/*
 * Loads another user's home-page data for a user id and shows it in a fragment placed in the
 * content container. onCreate reads the id from the launching intent and starts the request. The
 * response callback builds the fragment, swaps it into R.id.cl_content and keeps it in the
 * fragment field, so activity and permission results can be forwarded to it. A UserUpdatedEvent
 * hands the same request to cacheEvent under the key "userUpdated".
 */
package com.dl.sx.page.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.event.UserUpdatedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.OtherUserInfoVo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MultiInfoActivity extends BaseActivity {

    /**
     * Read from the "userId" intent extra; it is 0 when the extra is missing, and that 0 is still
     * sent with the request.
     */
    private long userId;
    private Fragment fragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpdateEvent(UserUpdatedEvent event) {
        // Passes the reload as a method reference instead of calling it here, so cacheEvent
        // decides when the request runs.
        cacheEvent("userUpdated", this::fnRequestUserInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_activity_multi_info);

        userId = getIntent().getLongExtra("userId", 0);
        fnRequestUserInfo();
    }

    private void fnRequestUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The silent layer is shown right after enqueue and removed in complete(), which follows
        // the response callback.
        ReGo.getUserHomePage(map).enqueue(new ReCallBack<OtherUserInfoVo>() {
            @Override
            public void response(OtherUserInfoVo vo) {
                super.response(vo);

                OtherUserInfoVo.Data data = vo.getData();
                if (data.getRealAuthState() == Definition.REAL_AUTH_COMPANY) {
                    fragment = CompanyHomePageFragment.newInstance(data);
                } else {
                    fragment = CompanyHomePageFragment.newInstance(data);
                }

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // replace drops any earlier page, so a reload leaves one fragment in the container
                // and the field pointing at it.
                transaction.replace(R.id.cl_content, fragment);
                // The response may arrive after the activity saved its state, where a plain
                // commit() throws IllegalStateException.
                transaction.commitAllowingStateLoss();
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        showSilentLayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No page yet while the user's info is loading, or after that request failed.
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same guard as for activity results: permission results are dropped while no page is
        // shown.
        if (fragment != null) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

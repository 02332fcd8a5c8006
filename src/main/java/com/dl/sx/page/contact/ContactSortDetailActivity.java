/*
 * Lists the members of one contact group, identified by the "id", "name" and "userId" extras, and
 * opens a member's info screen on tap. The members load in init and again on every later resume
 * once the first load has finished, so returning from another screen refreshes the list. The edit
 * button is visible only when the group's userId equals the logged-in user's id. It opens
 * ContactSortNameEditActivity for a result whose "name" becomes the new title. A
 * ContactSortDeleteEvent closes the screen.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.event.ContactSortDeleteEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ContactVo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactSortDetailActivity extends BaseActivity implements ContactSortDetailAdapter.OnItemClickListener {
    /**
     * Request code matched in onActivityResult for the name editor.
     */
    private static final int REQUEST_EDIT = 2;

    @BindView(R.id.rv)
    RecyclerView rv;

    private ContactSortDetailAdapter adapter;
    private String name;
    private long id;
    private long userId;
    private Context mContext;
    /**
     * Stays true until the first request completes. This keeps the onResume that follows onCreate
     * from sending a second request at startup.
     */
    private boolean isFirst = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSortDeleteEvent(ContactSortDeleteEvent event) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume that comes before the first load completes does not reload.
        if (!isFirst) {
            getContactSortDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_contact_sort_detail);
        ButterKnife.bind(this);
        mContext = this;
        setStatusBarColor(R.color.white);
        setOperate("编辑", R.color.orangeFF9200, 16);

        name = getIntent().getStringExtra("name");
        // Missing extras default to 0.
        id = getIntent().getLongExtra("id", 0);
        userId = getIntent().getLongExtra("userId", 0);

        // Long.parseLong throws NumberFormatException if the login id is null or not numeric, so a
        // numeric id is a precondition here.
        long localId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        // INVISIBLE keeps the title bar layout the same for non-owners.
        tvOperate.setVisibility(userId == localId ? View.VISIBLE : View.INVISIBLE);

        init();
    }

    private void init() {
        setTitle(name);
        adapter = new ContactSortDetailAdapter(mContext);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        getContactSortDetail();
    }

    private void getContactSortDetail() {
        ReGo.getContactSortDetail(id)
                .enqueue(new ReCallBack<ContactVo>() {
                    @Override
                    public void response(ContactVo vo) {
                        super.response(vo);
                        List<ContactVo.Data> data = vo.getData();
                        if (data != null && data.size() > 0) {
                            adapter.setItems(data);
                        } else {
                            // A null or empty response clears the list instead of keeping stale
                            // members.
                            adapter.setItems(new ArrayList<>());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // Set in complete rather than response, so later resumes reload even after
                        // a failed first request.
                        isFirst = false;
                    }
                });
    }

    @OnClick(R.id.tv_operate)
    public void onClicked() {
        long loginUserId = Long.parseLong(BaseApplication.getInstance().getLoginUserId());
        // Ownership is checked again at click time, using the same comparison as in onCreate.
        if (loginUserId == userId) {
            Intent intent = new Intent(this, ContactSortNameEditActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("id", id);
            intent.putExtra("userId", userId);
            // The editor receives the same extras this screen got, with name being the current
            // title.
            startActivityForResult(intent, REQUEST_EDIT);
        } else {
            ToastUtil.show(mContext, "该分组不支持编辑");
        }
    }

    @Override
    public void onClicked(ContactVo.Data item, int pos) {
        Intent intent = new Intent(mContext, ContactInfoActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", item.getId());
        intent.putExtra("userId", item.getUserId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits leave the title unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_EDIT:
                if (data != null) {
                    // The name is updated in the field too, so a later edit starts from the new
                    // name.
                    name = data.getStringExtra("name");
                    setTitle(name);
                }
                break;
            default:
                break;
        }
    }
}

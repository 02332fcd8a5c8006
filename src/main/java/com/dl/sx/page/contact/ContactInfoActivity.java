/*
 * Shows one user's contact card and lets the user edit, chat with, call, delete or add that person
 * as a contact. onCreate reads type, id and userId from the intent, and init fetches the card over
 * the network. The response fills the views and the fields (data, id, type, name, remark, sorts)
 * that the click handlers read later. Remark and group edits open other screens for a result;
 * onActivityResult updates the views and, only for an existing contact, saves the change to the
 * server and posts EventBus events so other screens refresh. For a non-contact the edits stay
 * local until add() sends them.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.event.ContactDeleteEvent;
import com.dl.sx.event.ContactRemarkChangedEvent;
import com.dl.sx.event.ContactSortRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.util.CheckStoreUtil;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ContactInfoVo;
import com.dl.sx.vo.ContactSortVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.widget.RoundImageView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContactInfoActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_true_name)
    TextView tvTrueName;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    @BindView(R.id.group_top)
    Group groupTop;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.group_already)
    Group groupAlready;
    @BindView(R.id.space)
    Space space;

    private Context mContext;
    /**
     * Set from the intent, then recomputed from the id the server returns, so the server's answer
     * wins.
     */
    private int type;//0不是联系人1联系人
    private long id;//联系人id 不是联系人的话为0
    private long userId;
    private String name;
    private String remark;
    /**
     * Stays null until getContactInfo succeeds; call() checks this before use.
     */
    private ContactInfoVo.Data data;
    /**
     * Starts empty and is replaced by the server's group list and by the list returned from the
     * group editor, which may be null.
     */
    private List<ContactSortVo.Data> sorts = new ArrayList<>();
    private SimpleConfirmDialog deleteDialog;
    private GeneralDialDialog generalDialDialog;

    private final int REQUEST_REMARK = 2;
    private final int REQUEST_SORT = 4;
    /**
     * Passed to PhoneCheckUtil together with generalDialDialog; permission results are forwarded
     * to that dialog in onRequestPermissionsResult.
     */
    private final int REQUEST_CALL_PHONE = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.activity_contact_info);
        // Binding looks views up in the content view, so it must follow setContentView; every
        // @BindView field is null before this line.
        ButterKnife.bind(this);
        setTitle("联系人信息");
        setStatusBarColor(R.color.white);
        mContext = this;

        // Missing extras default to 0, which for id means "not a contact" per the field comment.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getLongExtra("id", 0);
        userId = getIntent().getLongExtra("userId", 0);
        init();

    }

    private void init() {
        getContactInfo();
        // Created once here and reused by call() and by onRequestPermissionsResult.
        generalDialDialog = new GeneralDialDialog(mContext);
        generalDialDialog.setTypeAndMasterId(22, userId);
    }

    private void getContactInfo() {
        // Both identifiers are sent, so a screen opened with only a userId can still load the
        // card.
        ReGo.getContactInfo(id, userId).enqueue(new ReCallBack<ContactInfoVo>() {
            @Override
            public void response(ContactInfoVo vo) {
                super.response(vo);
                data = vo.getData();
                if (data != null) {
                    SxGlide.load(mContext, ivAvatar, data.getAvatarUrl(), R.color.grey_err, R.color.grey_err);
                    // The returned id decides the mode: if the screen was opened with type 1 but
                    // the server returns id 0, type becomes 0 and the add button is shown instead
                    // of the contact actions.
                    id = data.getId();
                    if (id == 0) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    name = data.getName();
                    remark = data.getRemarkName();
                    if (type == 1) {//如果是联系人
                        groupAlready.setVisibility(View.VISIBLE);
                        // With a remark, the headline shows the remark and the top group shows the
                        // real name after a "公司：" prefix; without one, the name is the headline
                        // and the top group is hidden.
                        if (!LibStr.isEmpty(remark)) {//如果有备注名
                            tvName.setText(remark);
                            tvTrueName.setText("公司：" + name);
                            tvRemark.setText(remark);
                            groupTop.setVisibility(View.VISIBLE);
                            space2.setVisibility(View.VISIBLE);
                        } else {
                            tvName.setText(LibStr.isEmpty(name) ? "" : name);
                            groupTop.setVisibility(View.GONE);
                            space2.setVisibility(View.GONE);
                        }
                    } else {//如果不是联系人
                        tvName.setText(LibStr.isEmpty(name) ? "" : name);
                        groupTop.setVisibility(View.GONE);
                        groupAlready.setVisibility(View.GONE);
                        space2.setVisibility(View.GONE);
                        // The add button is only made visible here; the contact branch leaves it
                        // at its layout default.
                        btAdd.setVisibility(View.VISIBLE);

                    }

                    Definition.setRealAuthStyle(tvAuth, data.getRealAuthState());//认证状态

                    String business = data.getBusiness();
                    tvBusiness.setText(!LibStr.isEmpty(business) ? business : "");//主营业务

                    //标签
                    SmartRecyclerAdapter<String> adapter = new SmartRecyclerAdapter<String>() {
                        @Override
                        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_company_tags, parent, false));
                        }

                        @Override
                        protected void onBindItemViewHolder(SmartViewHolder holder, String data, int position) {
                            TextView tv = (TextView) holder.find(R.id.tv);
                            tv.setText(LibStr.isEmpty(data) ? "" : data);
                        }
                    };
                    // Tags are laid out by a Flexbox manager that fills rows left to right and
                    // wraps onto new rows, so short tags share a line.
                    adapter.setItems(data.getTagNames());
                    rvTags.setAdapter(adapter);
                    FlexboxLayoutManager fm = new FlexboxLayoutManager(mContext);
                    fm.setFlexWrap(FlexWrap.WRAP);
                    fm.setFlexDirection(FlexDirection.ROW);
                    fm.setAlignItems(AlignItems.STRETCH);
                    fm.setJustifyContent(JustifyContent.FLEX_START);
                    rvTags.setLayoutManager(fm);
                    rvTags.setHasFixedSize(true);
                    rvTags.setNestedScrollingEnabled(false);

                    //分类名
                    sorts = data.getGroups();
                    StringBuilder builder = new StringBuilder();
                    for (ContactSortVo.Data sort : sorts) {
                        builder.append(sort.getName());
                        // A separator follows every name except the one whose index is the last,
                        // so groups A, B, C give "A，B，C" and a single group gets no separator.
                        if (sorts.indexOf(sort) != sorts.size() - 1) {
                            builder.append("，");
                        }
                    }
                    tvSort.setText(builder);

                }

            }
        });
    }

    @OnClick({R.id.ll_remark, R.id.ll_sort, R.id.tv_detail, R.id.tv_chat, R.id.tv_call, R.id.tv_delete, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_remark:
                skipToRemarkEdit();
                break;
            case R.id.ll_sort:
                skipToSortEdit();
                break;
            case R.id.tv_detail:
                skipToDetail();
                break;
            case R.id.tv_chat:
                chat();
                break;
            case R.id.tv_call:
                call();
                break;
            case R.id.tv_delete:
                delete();
                break;
            case R.id.bt_add:
                add();
                break;
        }
    }

    private void skipToRemarkEdit() {
        Intent intent = new Intent(mContext, ContactRemarkEditActivity.class);
        // If there is no remark, the editor opens prefilled with the real name instead of blank.
        intent.putExtra("remark", LibStr.isEmpty(remark) ? name : remark);
        startActivityForResult(intent, REQUEST_REMARK);
    }

    private void skipToSortEdit() {
        Intent intent = new Intent(mContext, ContactSortEditActivity.class);
        // With no groups, no "sorts" extra is sent, so the editor receives nothing rather than an
        // empty list.
        if (sorts != null && sorts.size() > 0) {
            intent.putExtra("sorts", (Serializable) sorts);
        }
        startActivityForResult(intent, REQUEST_SORT);
    }

    private void skipToDetail() {
        CheckStoreUtil.skip(mContext, userId);
    }

    //备注编辑
    private void contactRemarkUpdate() {
        // Sends the remark field as already updated by onActivityResult, so that field must be set
        // before this is called; the change event is posted only after the server replies.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("remarkName", remark);

        ReGo.contactRemarkUpdate(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                ContactRemarkChangedEvent event = new ContactRemarkChangedEvent();
                event.setId(id);
                event.setRemark(remark);
                EventBus.getDefault().post(event);
            }
        });
    }

    //分类编辑
    private void contactSortUpdate(List<Long> sortIds) {
        // The ids arrive in the same order as the edited group list.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("groupIds", sortIds);
        ReGo.contactSortUpdate(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                EventBus.getDefault().post(new ContactSortRefreshEvent());
            }
        });
    }

    private void chat() {
        // The logged-in id is a string, so userId is converted before comparing; trying to chat
        // with yourself shows a toast and makes no request.
        if (BaseApplication.getInstance().getLoginUserId().equals(String.valueOf(userId))) {
            ToastUtil.show(mContext, "非法会话");
            return;
        }
        ReGo.personalConversationCreate(userId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", vo.getData().getId());
                // Reads name, which stays null until getContactInfo succeeds. The title falls back
                // to the real name when there is no remark.
                intent.putExtra("title", LibStr.isEmpty(remark) ? name : remark);
                intent.putExtra("chatUserId", userId);
                startActivity(intent);
            }

            @Override
            public void failed(IDResultVo vo) {
                super.failed(vo);
                // Only failure codes 4 and 5 open the real-name dialog with the server's message;
                // other failures are left to the base callback.
                if (vo.getCode() == 4 || vo.getCode() == 5) {
                    PhoneCheckUtil.showRealAuthDialog(mContext, vo.getMessage());
                }
            }
        });
    }

    private void call() {
        // A tap before the card has loaded does nothing.
        if (data == null) {
            return;
        }

        if (LibStr.isEmpty(data.getPhone())) {
            ToastUtil.show(getActivity(), "电话已隐藏");
        } else {
            // Uses the user id from the loaded card rather than the one from the intent.
            PhoneCheckUtil.userPhoneCheck(mContext, data.getUserId(), generalDialDialog, REQUEST_CALL_PHONE);
        }
    }

    private void delete() {
        // A new dialog is built for each tap; the confirm button starts the delete request, and
        // the activity finishes once it succeeds.
        deleteDialog = new SimpleConfirmDialog(mContext);
        deleteDialog.setContent("确定删除该联系人吗？");
        deleteDialog.setNegativeButton("取消", view -> deleteDialog.dismiss());
        deleteDialog.setPositiveButton("确定", view -> contactDelete());
        deleteDialog.show();
    }

    private void add() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);

        // The remark is read from the on-screen text, which for a non-contact holds only what the
        // remark editor returned.
        String remark = tvRemark.getText().toString();
        if (!LibStr.isEmpty(remark)) {
            params.put("remarkName", remark);
        }

        // Group ids are sent whenever the list is non-null, including an empty list when every
        // group was removed.
        if (sorts != null) {
            List<Long> sortIds = new ArrayList<>();
            for (ContactSortVo.Data data : sorts) {
                sortIds.add(data.getId());
            }
            params.put("groupIds", sortIds);
        }

        ReGo.contactAdd(params).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                ToastUtil.show(mContext, "添加完成");
                // The caller receives the new contact id as the "contactId" result extra.
                long newId = vo.getData().getId();
                Intent intent = new Intent();
                intent.putExtra("contactId", newId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void contactDelete() {
        ReGo.contactDelete(id).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo) {
                super.response(vo);
                ContactDeleteEvent event = new ContactDeleteEvent();
                // A group refresh is posted only when the deleted contact belonged to at least one
                // group.
                event.setId(id);
                EventBus.getDefault().post(event);
                if (sorts != null && sorts.size() > 0) {
                    EventBus.getDefault().post(new ContactSortRefreshEvent());//分类数据刷新
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either editor are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_REMARK:
                if (data != null) {
                    remark = data.getStringExtra("remark");
                    // An empty remark clears the remark row and switches the headline back to the
                    // real name. The top group is only toggled when its visibility actually
                    // changes.
                    if (!LibStr.isEmpty(remark)) {
                        tvRemark.setText(remark);
                        tvName.setText(remark);
                        tvTrueName.setText(!LibStr.isEmpty(name) ? "公司："+name : "");
                        if (groupTop.getVisibility() == View.GONE) {
                            groupTop.setVisibility(View.VISIBLE);
                            space2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvRemark.setText("");
                        tvName.setText(!LibStr.isEmpty(name) ? name : "");
                        if (groupTop.getVisibility() == View.VISIBLE) {
                            groupTop.setVisibility(View.GONE);
                            space2.setVisibility(View.GONE);
                        }
                    }
                    // Non-contacts keep the remark locally; add() picks it up from the screen.
                    if (type == 1) {
                        contactRemarkUpdate();
                    }
                }
                break;
            case REQUEST_SORT:
                if (data != null) {
                    // If the editor returns no "sorts" extra, sorts becomes null, and both the
                    // label and the server update are skipped.
                    sorts = (List<ContactSortVo.Data>) data.getSerializableExtra("sorts");
                    if (sorts != null) {
                        StringBuilder builder = new StringBuilder();
                        List<Long> sortIds = new ArrayList<>();
                        for (ContactSortVo.Data vo : sorts) {
                            sortIds.add(vo.getId());
                            builder.append(vo.getName());
                            if (sorts.indexOf(vo) != sorts.size() - 1) {
                                builder.append("，");
                            }
                        }
                        tvSort.setText(builder);
                        if (type == 1) {
                            contactSortUpdate(sortIds);
                        }
                    }

                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded to the dial dialog with its request code.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

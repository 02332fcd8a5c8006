/*
 * Lists the contact groups from getContactSorts(1) and lets their owner rename or delete them. The
 * list loads when the view is created and reloads on the main thread whenever a
 * ContactSortRefreshEvent or ContactRemarkChangedEvent arrives, once onStart has registered with
 * the event bus. ContactSortAdapter calls onChanged and onDelete with a group and its position.
 * Both only go ahead when the group's userId equals the current user id, and show a toast
 * otherwise. A successful rename or delete updates the adapter in place instead of reloading.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SimpleInputDialog;
import com.dl.sx.event.ContactRemarkChangedEvent;
import com.dl.sx.event.ContactSortRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ContactSortVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactSortFragment extends BaseFragment implements ContactSortAdapter.ContactSortListener {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Context mContext;
    private ContactSortAdapter adapter;

    /**
     * The dialogs are kept in fields so the network callbacks can dismiss them.
     */
    private SimpleInputDialog inputDialog;
    private SimpleConfirmDialog deleteDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSortRefreshEvent(ContactSortRefreshEvent contactSortRefreshEvent) {
        getContactSorts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactRemarkChangedEvent(ContactRemarkChangedEvent contactRemarkChangedEvent) {
        getContactSorts();
    }

    public ContactSortFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart; without it the two event handlers above never run.
        registerEventBus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached context is kept for the adapter, dialogs and toasts.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_sort, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after onCreateView has bound the views, so rv is non-null here.
        init();
    }

    private void init() {
        adapter = new ContactSortAdapter(mContext);
        adapter.setContactSortListener(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        getContactSorts();
    }

    private void getContactSorts() {
        ReGo.getContactSorts(1).enqueue(new ReCallBack<ContactSortVo>() {
            @Override
            public void response(ContactSortVo contactSortVo) {
                super.response(contactSortVo);
                List<ContactSortVo.Data> dataList = contactSortVo.getData();
                // A null or empty result leaves the items already shown unchanged.
                if (dataList != null && dataList.size() > 0) {
                    adapter.setItems(dataList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onChanged(ContactSortVo.Data data, int position) {
        // The stored user id string is parsed as a decimal long, so it must be numeric or
        // parseLong throws. Groups owned by another user id only get a toast.
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getUserId()) {
            inputDialog = new SimpleInputDialog(mContext);
            inputDialog.setContent("编辑分组");
            inputDialog.setHint("请填写分组名称");
            inputDialog.setConfirmListener((content) -> {
                // An empty name just closes the dialog without any request.
                if (LibStr.isEmpty(content)) {
                    inputDialog.dismiss();
                } else {
                    contactSortNameUpdate(data, content, position);
                }
            });
            inputDialog.show();
        } else {
            ToastUtil.show(mContext, "该分组不支持编辑");
        }
    }

    private void contactSortNameUpdate(ContactSortVo.Data data, String name, int position) {
        // The request body carries the group's id and the new name.
        Map<String, Object> params = new HashMap<>();
        params.put("id", data.getId());
        params.put("name", name);
        ReGo.contactSortNameUpdate(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 baseVo) {
                super.response(baseVo);
                // The local name changes only after the server responds. The position captured at
                // tap time picks the row to redraw.
                data.setName(name);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void complete() {
                super.complete();
                // The input dialog is closed whenever the request completes.
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDelete(ContactSortVo.Data data, int position) {
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getUserId()) {
            deleteDialog = new SimpleConfirmDialog(mContext);
            deleteDialog.setContent("确定删除该分组吗？");
            // Cancel only closes the dialog; nothing is sent.
            deleteDialog.setNegativeButton("取消", v -> {
                deleteDialog.dismiss();
            });
            deleteDialog.setPositiveButton("确定", v -> {
                contactSortDelete(data, position);
            });
            deleteDialog.show();
        } else {
            ToastUtil.show(mContext, "该分组不支持编辑");
        }
    }

    private void contactSortDelete(ContactSortVo.Data data, int position) {
        ReGo.contactSortDelete(data.getId()).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 baseVo) {
                super.response(baseVo);
                // The row is removed by the position captured when delete was tapped, and then the
                // list is redrawn.
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void complete() {
                super.complete();
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
            }
        });
    }
}

/*
 * Shows the user's whole contact list and keeps it in step with contact changes. Once the view
 * exists, it sets up the adapter in its normal layout and fetches contacts from the network,
 * sorting them before display. The letter side bar and the list follow each other: picking a
 * letter scrolls the list, and scrolling highlights the letter of the first visible contact. An
 * entry's operate action opens a popup with delete and remark; each choice opens a dialog and then
 * sends a network request. Remark changes reach the adapter through the EventBus event they post,
 * while deletes remove the row directly and then post a sort refresh.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SimpleInputDialog;
import com.dl.sx.event.ContactDeleteEvent;
import com.dl.sx.event.ContactRemarkChangedEvent;
import com.dl.sx.event.ContactSortRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.ContactUtil;
import com.dl.sx.vo.ContactVo;
import com.dl.sx.widget.SideBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactAllFragment extends BaseFragment implements SideBar.SideBarItemSelectedListener, ContactAdapter.Listener {
    /**
     * Set in onAttach and used for the adapter, layout inflation, dialogs and starting the search
     * screen.
     */
    private Context mContext;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.side_bar)
    SideBar sideBar;

    /**
     * Null until onViewCreated, which is why the event handlers check it before searching for a
     * contact.
     */
    private ContactAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Kept as a field so the delete request's complete() callback can dismiss the same dialog that
     * started it.
     */
    private SimpleConfirmDialog deleteDialog;
    private SimpleInputDialog remarkDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 联系人备注变更通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactRemarkChangedEvent(ContactRemarkChangedEvent event) {
        long id = event.getId();
        String remark = event.getRemark();
        if (adapter != null) {
            // A linear search by contact id that stops at the first match. The value -1 means the
            // id is not in the loaded list, so nothing changes.
            int position = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItems().get(i).getId() == id) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                adapter.setRemark(remark, position);
            }
        }
    }

    /**
     * 删除联系人通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactDeleteEvent(ContactDeleteEvent event) {
        long id = event.getId();
        if (adapter != null) {
            // Same id lookup as for remarks. An id that is not in the list, for example one this
            // fragment already removed itself, is ignored.
            int position = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItems().get(i).getId() == id) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                adapter.remove(position);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription starts here and ends only in onDestroy, so the handlers can still run
        // while the fragment is stopped but not destroyed.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_all, container, false);
        // Fills the @BindView fields and the search click handler. This must happen before
        // onViewCreated uses sideBar and rv.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sideBar.setItemSelectedListener(this);
        adapter = new ContactAdapter(mContext);
        // 正常布局
        adapter.setType(ContactConstant.TYPE_NORMAL);
        adapter.setListener(this);
        rv.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(layoutManager);
        // Runs only after the adapter and layout manager exist, because the response callback uses
        // both.
        getContactList();
    }

    private void getContactList() {
        ReGo.getContactList().enqueue(new ReCallBack<ContactVo>() {
            @Override
            public void response(ContactVo contactVo) {
                super.response(contactVo);
                List<ContactVo.Data> dataList = contactVo.getData();
                // If the data is null or empty, the blank view is shown instead.
                // notifyDataSetChanged below runs in both cases.
                if (dataList != null && dataList.size() > 0) {
                    // Sorts the list in place before the adapter receives it, so list positions
                    // follow this order.
                    Collections.sort(dataList, new ComparatorLetter());
                    adapter.setItems(dataList);
                    // Only added when there is data. It reads the dataList captured here by
                    // position.
                    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                                String name = dataList.get(firstVisibleItemPosition).getName();
                                String remarkName = dataList.get(firstVisibleItemPosition).getRemarkName();
                                // A non-empty remark name takes precedence over the contact name
                                // when choosing the first letter. An empty result, or one that is
                                // not a letter, maps to the "#" bucket.
                                String s = ContactUtil.getPYFirstLetter(LibStr.isEmpty(remarkName) ? name : remarkName);
                                if (LibStr.isEmpty(s) || !ContactUtil.isLetter(s)) {
                                    s = "#";
                                }
                                int letterPosition = ContactUtil.getLetterPosition(s);
                                // Highlights the side bar entry for the first visible contact's
                                // letter.
                                sideBar.setTouchItem(letterPosition);
                            }
                        }
                    });
                } else {
                    adapter.setBlankViewEnabled(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 跳转搜索联系人
    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        Intent intent = new Intent(mContext, ContactSearchActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 侧边栏点击
     */
    @Override
    public void itemSelected(String letter) {
        if (adapter != null && layoutManager != null) {
            // NO_POSITION means no contact falls under that letter, so the list does not move.
            int position = adapter.getLetterPosition(letter);
            if (position != RecyclerView.NO_POSITION) {
                rv.smoothScrollToPosition(position);
                // Called after the smooth scroll. With an offset of 0 it puts the target item at
                // the very top of the list, and this decides where the list ends up.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * 操作
     */
    @Override
    public void onOperate(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_contact_operate, root, false);
        // The popup is the screen width minus 32dp. For example, a 1080px-wide screen at density 3
        // gives 1080 - 96 = 984px.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(32);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set along with outside touchability, because PopupWindow needs
        // one for outside touches to dismiss it on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        TextView tv_remark = view.findViewById(R.id.tv_remark);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        // The position is captured when the popup opens. Each action starts its dialog and then
        // closes the popup.
        tv_delete.setOnClickListener(v -> {
            delete(position);
            popupWindow.dismiss();
        });
        tv_remark.setOnClickListener(v -> {
            remark(position);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    private void delete(int position) {
        deleteDialog = new SimpleConfirmDialog(mContext);
        deleteDialog.setContent("确定删除该联系人吗？");
        deleteDialog.setNegativeButton("取消", v -> deleteDialog.dismiss());
        // Confirming sends the delete request. The dialog stays open until the request's
        // complete() closes it.
        deleteDialog.setPositiveButton("确定", v -> contactDelete(position));
        deleteDialog.show();
    }

    private void contactDelete(int position) {
        List<ContactVo.Data> items = adapter.getItems();
        // The id is read now so the response can find the row by id rather than by a position that
        // may have shifted during the request.
        long id = items.get(position).getId();
        ReGo.contactDelete(id).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 baseVo2) {
                super.response(baseVo2);
                List<ContactVo.Data> current = adapter.getItems();
                // Removes the first row with the matching id. If that row is already gone, nothing
                // is removed.
                for (int i = 0; i < current.size(); i++) {
                    if (current.get(i).getId() == id) {
                        adapter.remove(i);
                        break;
                    }
                }
                // 刷新排序
                EventBus.getDefault().post(new ContactSortRefreshEvent());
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

    private void remark(int position) {
        remarkDialog = new SimpleInputDialog(mContext);
        remarkDialog.setConfirmListener(mText -> {
            // Empty input skips the request, but the dialog still closes.
            if (!LibStr.isEmpty(mText)) {
                contactRemarkUpdate(position, mText);
            }
            remarkDialog.dismiss();
        });
        remarkDialog.show();
    }

    private void contactRemarkUpdate(int position, String remark) {
        // The id is read when the request is built. The request body carries the keys "id" and
        // "remarkName".
        long id = adapter.getItems().get(position).getId();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("remarkName", remark);
        ReGo.contactRemarkUpdate(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 baseVo2) {
                super.response(baseVo2);
                // 联系人备注变更通知
                ContactRemarkChangedEvent event = new ContactRemarkChangedEvent();
                event.setId(id);
                event.setRemark(remark);
                EventBus.getDefault().post(event);
            }
        });
    }
}

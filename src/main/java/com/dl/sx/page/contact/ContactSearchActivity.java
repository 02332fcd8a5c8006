/*
 * Searches contacts by keyword and lists the results in a ContactAdapter, with a popup on each
 * item for setting a remark or deleting the contact. A search starts from the field's editor
 * action, which hides the keyboard and sends a non-empty keyword to the server. Both operations
 * call the server, and only on success does the list change. A remark change comes back to this
 * screen as a ContactRemarkChangedEvent. A delete removes the row directly and posts
 * ContactSortRefreshEvent. The activity also subscribes to remark and delete events, finding rows
 * by contact id, so changes made elsewhere update this list too.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.dialog.SimpleInputDialog;
import com.dl.sx.event.ContactDeleteEvent;
import com.dl.sx.event.ContactRemarkChangedEvent;
import com.dl.sx.event.ContactSortRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ContactVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As the adapter listener, onOperate is called with an item position to open the operations popup.
 */
public class ContactSearchActivity extends BaseActivity implements ContactAdapter.Listener {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ContactAdapter adapter;
    private Context mContext;
    /**
     * Both dialogs are kept in fields so their callbacks, and the delete request's completion, can
     * dismiss them.
     */
    private SimpleConfirmDialog deleteDialog;
    private SimpleInputDialog remarkDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactRemarkChangedEvent(ContactRemarkChangedEvent event) {
        long id = event.getId();
        String remark = event.getRemark();
        if (adapter != null) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactDeleteEvent(ContactDeleteEvent event) {
        long id = event.getId();
        if (adapter != null) {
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
        // The two @Subscribe methods receive events only after this registration.
        registerEventBus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_contact_search);
        ButterKnife.bind(this);
        setTitle("搜索联系人");
        setStatusBarColor(R.color.white);
        mContext = this;
        adapter = new ContactAdapter(this);
        adapter.setType(ContactConstant.TYPE_NORMAL);
        adapter.setListener(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Any editor action triggers a search, not only the search key. Returning true consumes
        // the action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
            search();
            return true;
        });
    }

    private void search() {
        String keywords = etSearch.getText().toString();
        // An empty keyword sends no request and leaves the previous results on screen.
        if (!LibStr.isEmpty(keywords)) {
            ReGo.getContactList(keywords)
                    .enqueue(new ReCallBack<ContactVo>() {
                        @Override
                        public void response(ContactVo vo) {
                            super.response(vo);
                            List<ContactVo.Data> data = vo.getData();
                            // A null or empty result list clears the earlier items and turns on
                            // the blank view.
                            if (data != null) {
                                if (data.size() > 0) {
                                    ContactSearchActivity.this.adapter.setItems(data);
                                } else {
                                    ContactSearchActivity.this.adapter.setItems(data);
                                    ContactSearchActivity.this.adapter.setBlankViewEnabled(true);
                                }
                            } else {
                                ContactSearchActivity.this.adapter.setItems(new ArrayList<>());
                                ContactSearchActivity.this.adapter.setBlankViewEnabled(true);
                            }
                            // Redraws the whole list after any of the three branches.
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void onOperate(int pos) {
        // root supplies layout params for inflation without adding the popup view to it.
        View vPop = LayoutInflater.from(mContext)
                .inflate(R.layout.popup_contact_operate, root, false);
        // Width is the screen width minus 32dp. For example, a 1080px screen at density 3 gives
        // 1080 - 96 = 984px.
        PopupWindow popupWindow = new PopupWindow(vPop, getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(32),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        TextView tvRemark = vPop.findViewById(R.id.tv_remark);
        TextView tvDelete = vPop.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> {
            delete(pos);
            popupWindow.dismiss();
        });
        tvRemark.setOnClickListener(v -> {
            remark(pos);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    private void delete(int pos) {
        deleteDialog = new SimpleConfirmDialog(mContext);
        deleteDialog.setContent("确定删除该联系人吗？");
        deleteDialog.setNegativeButton("取消", v -> deleteDialog.dismiss());
        // The positive button does not dismiss the dialog. complete() in contactDelete does that
        // once the request ends.
        deleteDialog.setPositiveButton("确定", v -> contactDelete(pos));
        deleteDialog.show();
    }

    /**
     * pos is captured when the dialog opens; the contact's id is read from it and the item with
     * that id is removed once the server confirms.
     */
    private void contactDelete(int pos) {
        long id = adapter.getItems().get(pos).getId();
        ReGo.contactDelete(id)
                .enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        // The row is found again by id because positions may have shifted while
                        // the request was running, for example after a delete event removed an
                        // earlier row.
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            if (adapter.getItems().get(i).getId() == id) {
                                adapter.remove(i);
                                break;
                            }
                        }
                        // Other subscribers are notified. This activity does not subscribe to this
                        // event itself.
                        EventBus.getDefault().post(new ContactSortRefreshEvent());
                    }

                    @Override
                    public void complete() {
                        // Runs once the call has ended, and dismisses whichever delete dialog is
                        // currently held in the field.
                        super.complete();
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                    }
                });
    }

    private void remark(int pos) {
        // pos is captured here. The id is read from that position only when the user confirms.
        remarkDialog = new SimpleInputDialog(mContext);
        remarkDialog.setConfirmListener(remark -> {
            // A blank remark is ignored. A saved one reaches this list and the contacts tab
            // through the event, as ContactAllFragment's remark does.
            if (!LibStr.isEmpty(remark)) {
                long id = adapter.getItems().get(pos).getId();
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("remarkName", remark);
                ReGo.contactRemarkUpdate(map).enqueue(new ReCallBack<BaseVo2>() {
                    @Override
                    public void response(BaseVo2 vo) {
                        super.response(vo);
                        ContactRemarkChangedEvent event = new ContactRemarkChangedEvent();
                        event.setId(id);
                        event.setRemark(remark);
                        // This activity receives its own event and updates the row through
                        // onContactRemarkChangedEvent.
                        EventBus.getDefault().post(event);
                    }
                });
            }
            // The dialog closes right away, before the server replies and also for a blank remark.
            remarkDialog.dismiss();
        });
        remarkDialog.show();
    }
}

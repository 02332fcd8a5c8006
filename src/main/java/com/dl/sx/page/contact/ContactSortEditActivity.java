/*
 * Lets the user choose which contact groups apply, starting from the groups passed in the "sorts"
 * extra, and returns the final choice in the same extra with RESULT_OK when the operate button is
 * tapped. On create it loads all groups into a ContactSortEditAdapter and then pre-checks the
 * groups that match the incoming choice. Every checkbox change comes back through
 * onCheckedChanged, which rebuilds sorts from the adapter's check map. Tapping tv opens an input
 * dialog that creates a new group on the server, appends it to the list and posts a
 * ContactSortRefreshEvent so other screens reload.
 */
package com.dl.sx.page.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.SimpleInputDialog;
import com.dl.sx.event.ContactSortRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ContactSortVo;
import com.dl.sx.vo.IDResultVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ContactSortEditActivity extends BaseActivity implements ContactSortEditAdapter.OnCheckedChangeListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv)
    TextView tv;

    private Context mContext;
    private ContactSortEditAdapter adapter;
    /**
     * This holds the group list from the server, replaced on each load and used for the
     * duplicate-name check.
     */
    private List<ContactSortVo.Data> dataList = new ArrayList<>();

    /**
     * This holds the current selection, sent back on confirm; it is non-null from onCreate on.
     */
    private List<ContactSortVo.Data> sorts = new ArrayList<>();

    private SimpleInputDialog dialog;

    public ContactSortEditActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_contact_sort_edit);
        ButterKnife.bind(this);
        setTitle("设置分组");
        setStatusBarColor(R.color.white);
        setOperate("确定", R.color.orangeFF9200, 16);
        mContext = this;
        // When the caller passes no "sorts" extra this is null, and it is replaced by an empty
        // list so clear, add and the result extra still work.
        sorts = (List<ContactSortVo.Data>) getIntent().getSerializableExtra("sorts");
        if (sorts == null) {
            sorts = new ArrayList<>();
        }
        init();
    }

    private void init() {
        adapter = new ContactSortEditAdapter(mContext);
        adapter.setOnCheckedChangeListener(this);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The load is asynchronous and starts only after the adapter is attached, so the response
        // can fill it.
        getContactSorts();
    }

    private void getContactSorts() {
        ReGo.getContactSorts(0).enqueue(new ReCallBack<ContactSortVo>() {
            @Override
            public void response(ContactSortVo contactSortVo) {
                super.response(contactSortVo);
                dataList = contactSortVo.getData();
                if (dataList != null && dataList.size() > 0) {
                    adapter.setItems(dataList);
                    // setSorts matches groups by item position, so it must run after setItems. It
                    // only runs when there is an incoming selection to restore.
                    if (sorts != null && sorts.size() > 0) {
                        adapter.setSorts(sorts);
                    }
                }
                // The refresh runs even when the server returned no groups.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
                showDialog();
                break;
            case R.id.tv_operate:
                Intent intent = new Intent();
                // The selection list is returned as is, even if the user changed nothing.
                intent.putExtra("sorts", (Serializable) sorts);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        dialog = new SimpleInputDialog(mContext);
        dialog.setContent("新建分组");
        dialog.setHint("请填写分组名称");
        dialog.setConfirmListener((String content) -> {
            // An empty name shows a toast and returns without dismissing, so the user can retry.
            if (LibStr.isEmpty(content)) {
                ToastUtil.show(mContext, "请填写分组名称");
                return;
            }

            // The duplicate check is an exact, case-sensitive match against the loaded names. A
            // match shows a toast and closes the dialog without any request.
            if (dataList != null && dataList.size() > 0) {
                boolean isSortExist = false;
                for (ContactSortVo.Data sort : dataList) {
                    if (sort.getName().equals(content)) {
                        isSortExist = true;
                        break;
                    }
                }

                if (isSortExist) {
                    ToastUtil.show(mContext, "分组已存在");
                    dialog.dismiss();
                } else {
                    contactSortCreate(content);
                }
            } else {
                contactSortCreate(content);
            }
        });
        dialog.show();
    }

    private void contactSortCreate(String name) {
        ReGo.contactSortCreate(name).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo res) {
                super.response(res);
                // The new group is built locally from the id the server returns plus the entered
                // name, rather than by reloading the list.
                ContactSortVo.Data data = new ContactSortVo.Data();
                data.setId(res.getData().getId());
                data.setName(name);

                adapter.addItem(data);
                // addItem appends at the end, so the last position is the new group.
                rv.smoothScrollToPosition(adapter.getItemCount() - 1);

                // Listeners such as ContactSortFragment reload their group lists on this event.
                EventBus.getDefault().post(new ContactSortRefreshEvent());
            }

            @Override
            public void complete() {
                super.complete();
                // The dialog is closed here only if it is still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(TreeMap<Integer, Boolean> checkMap) {
        // sorts is the same list object passed to adapter.setSorts, so clearing it here also
        // changes the adapter's copy. The selection is rebuilt from scratch on every change.
        sorts.clear();
        Iterator iterator = checkMap.keySet().iterator();
        while (iterator.hasNext()) {
            Integer next = (Integer) iterator.next();
            // Unchecked positions stay in the map as false, so only true entries are kept. TreeMap
            // keys come out in ascending order, so {0:true, 2:false, 3:true} gives items 0 and 3,
            // in list order.
            if (checkMap.get(next)) {
                sorts.add(adapter.getItems().get(next));
            }
        }
    }
}

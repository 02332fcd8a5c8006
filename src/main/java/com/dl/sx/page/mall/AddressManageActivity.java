/*
 * Shows the user's delivery addresses in a list. It loads them from the server on start and again
 * whenever a page it started returns RESULT_OK. The title-bar action toggles the adapter's edit
 * mode, and the adapter reports default changes and delete taps through OnItemListener. A default
 * change refreshes the list and sends the new default to the server. A delete asks for
 * confirmation, calls the server and removes the row by id.
 */
package com.dl.sx.page.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.IDResultVo;

import java.util.List;

/**
 * 我的收货地址
 */
public class AddressManageActivity extends BaseActivity implements AddressManageAdapter.OnItemListener {
    /**
     * Request code for adding. onActivityResult does not check the code, so edits started by the
     * adapter also reload the list.
     */
    private static final int REQUEST_ADD = 256;

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.bt_add)
    Button btAdd;

    private AddressManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_address_manage);
        ButterKnife.bind(this);
        setTitle("我的收货地址");
        setOperate("管理");
        setStatusBarColor(R.color.white);
        init();
    }

    private void init() {
        adapter = new AddressManageAdapter(this);
        adapter.setOnItemListener(this);
        rvAddress.setAdapter(adapter);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        getMallAddresses();
    }

    //请求商城收货地址信息列表
    private void getMallAddresses() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {
            @Override
            public void response(AddressListVo data) {
                super.response(data);
                // A non-empty list replaces the items shown, with the old items cleared first.
                List<AddressListVo.Data> vos = data.getData();
                if (vos != null && vos.size() > 0) {
                    if (adapter.getItemCount() != 0) {
                        adapter.getItems().clear();
                    }
                    adapter.setItems(vos);

                } else {
                    // An empty or missing list clears the items shown and shows the blank view.
                    adapter.getItems().clear();
                    adapter.setBlankViewEnabled(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.bt_add, R.id.tv_operate})
    public void onClicked(View view) {
        switch (view.getId()) {
            //添加地址
            case R.id.bt_add:
                startActivityForResult(new Intent(this, AddressEditActivity.class), REQUEST_ADD);
                break;
            //管理地址
            case R.id.tv_operate:
                adapter.switchEdit();
                // The adapter's edit mode has already been flipped, so the label switches to the
                // other of its two texts to match it.
                if (tvOperate.getText().equals("完成")) {
                    setOperate("管理");
                } else {
                    setOperate("完成");
                }
                break;
        }
    }


    //单选修改选择地址
    @Override
    public void onCheckedChanged(AddressListVo.Data data, int position) {
        // The checkbox listener can fire while rows are being bound, when RecyclerView forbids a
        // data-change notice, so the refresh is posted to run after layout.
        if (rvAddress.isComputingLayout()) {
            rvAddress.post(()-> adapter.notifyDataSetChanged());
        } else {
            adapter.notifyDataSetChanged();
        }

        // The new default already shows in the list, because the adapter set it, before the server
        // call goes out; its reply changes nothing here.
        setMallDefaultAddress(data.getId());
    }

    //点击按钮删除地址
    @Override
    public void onDeleteClicked(long id, int position) {
        showDeleteDialog(id, position);
    }


    private void showDeleteDialog(long id, int position) {
        GeneralMallDialog dialog = new GeneralMallDialog(this);
        dialog.setTitle("确定要删除该地址吗？");
        dialog.hideContent();
        dialog.setNegativeButton("取消", view -> {
            dialog.dismiss();
        });
        // Deletion starts only from the positive button, and the dialog closes right after the
        // request is queued.
        dialog.setPositiveButton("删除", view -> {
            mallAddressDelete(id, position);
            dialog.dismiss();
        });
        dialog.show();

    }

    //删除地址
    private void mallAddressDelete(long id, int position) {
        ReGo.mallAddressDelete(id).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo data) {
                super.response(data);
                // Removes the row by its id, so other changes that shifted positions meanwhile do
                // not matter.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).getId() == id) {
                        adapter.getItems().remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    //设置为默认收货地址
    private void setMallDefaultAddress(long id) {
        ReGo.setMallDefaultAddress(id).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo data) {
                super.response(data);
            }
        });
    }

    //请求地址列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on RESULT_OK from the add flow or from an edit started by the adapter; a
        // cancelled page leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) getMallAddresses();
    }

}

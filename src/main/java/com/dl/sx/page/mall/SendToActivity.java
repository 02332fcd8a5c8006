/*
 * Lists the user's mall delivery addresses and returns the tapped one to the calling screen as a
 * RESULT_OK intent holding its id and the address object. The list loads once on creation and
 * reloads whenever the add or edit screen comes back with RESULT_OK. Each row can open the editor
 * or start a delete. A delete first asks for confirmation in a dialog, then calls the server, and
 * only after the server replies does it drop the row from the adapter.
 */
package com.dl.sx.page.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.AddressListVo;
import com.dl.sx.vo.IDResultVo;

import java.util.List;

/**
 * 功能描述：商城 配送至
 */
public class SendToActivity extends BaseActivity {

    /**
     * The two request codes tell an add from an edit when the editor is started, but
     * onActivityResult reloads the list for either one.
     */
    private static final int REQUEST_ADD = 0x00000100;
    private static final int REQUEST_EDIT = 0x00000101;

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.bt_add)
    Button btAdd;

    private Context mContext;
    private Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_send_to);
        setTitle("配送至");
        setStatusBarColor(R.color.white);
        // Binding has to follow setContentView so the ids resolve, and it has to come before init,
        // which uses rvAddress.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    private void init() {
        adapter = new Adapter();
        rvAddress.setAdapter(adapter);
        rvAddress.setLayoutManager(new LinearLayoutManager(mContext));

        getMallAddresses();
    }

    /**
     * The result arrives asynchronously, so the list on screen stays as it was until the server
     * answers.
     */
    private void getMallAddresses() {
        ReGo.getMallAddresses().enqueue(new ReCallBack<AddressListVo>() {
            @Override
            public void response(AddressListVo result) {
                super.response(result);
                List<AddressListVo.Data> data = result.getData();
                // A null or empty list turns on the blank view and clears the old items.
                if (data != null && data.size() > 0) {
                    // Setting the items replaces the whole list, so a reload after an add or edit
                    // shows the server's current addresses rather than adding to the old ones.
                    adapter.setItems(data);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setBlankViewEnabled(true);
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    class Adapter extends SmartRecyclerAdapter<AddressListVo.Data> {

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_address, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, AddressListVo.Data data, int position) {
            TextView tvReceiver = (TextView) holder.find(R.id.tv_receiver);
            TextView tvPhone = (TextView) holder.find(R.id.tv_phone);
            TextView tvAddress = (TextView) holder.find(R.id.tv_address);
            TextView tvEdit = (TextView) holder.find(R.id.tv_edit);
            TextView tvDelete = (TextView) holder.find(R.id.tv_delete);
            TextView tvDefault = (TextView) holder.find(R.id.tv_default);

            // Only a flag of exactly 1 shows the default tag. Both branches set visibility because
            // row views are recycled and would otherwise keep the previous row's state.
            int defaultFlag = data.getDefaultFlag();
            if (defaultFlag == 1) tvDefault.setVisibility(View.VISIBLE);
            else tvDefault.setVisibility(View.GONE);

            String name = data.getContactName();
            if (LibStr.isEmpty(name)) name = "";
            tvReceiver.setText(name);
            String phone = data.getContactPhone();
            if (LibStr.isEmpty(phone)) phone = "";
            tvPhone.setText(phone);
            String address = data.getDetailAddress();
            String provinceName = data.getProvinceName();
            String cityName = data.getCityName();
            String districtName = data.getDistrictName();
            // Example: province "A", city "B", district "C" and detail "D" are joined as "A - B -
            // C D".
            if (address == null) address = "";
            if (provinceName == null) provinceName = "";
            if (cityName == null) cityName = "";
            if (districtName == null) districtName = "";
            // Null parts are formatted as empty text, and the joined string always contains
            // the dashes, so the emptiness check below never replaces it.
            String allAddress = String.format("%s - %s - %s %s", provinceName, cityName, districtName, address);
            if (LibStr.isEmpty(allAddress)) allAddress = "";
            tvAddress.setText(allAddress);

            // The address object goes into the intent along with its id, so the Data type has to
            // be Serializable or Parcelable for putExtra to accept it. The editor's RESULT_OK then
            // triggers a reload in onActivityResult.
            tvEdit.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, AddressEditActivity.class);
                intent.putExtra("addressId", data.getId());
                intent.putExtra("address", data);
                startActivityForResult(intent, REQUEST_EDIT);
            });

            tvDelete.setOnClickListener(v -> {
                long id = data.getId();
                // The position is captured at bind time and passed along with the id; the row is
                // removed by id after the server confirms the delete.
                showDeleteDialog(id, position);
            });

            // Tapping the row itself selects that address. The screen closes at once and hands the
            // id and the object back to its caller.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("addressId", data.getId());
                intent.putExtra("address", data);
                setResult(RESULT_OK, intent);
                finish();
            });
        }

        /**
         * The local list changes only in the success callback, so if the request fails the row
         * stays in place.
         */
        private void mallAddressDelete(long id, final int position) {
            ReGo.mallAddressDelete(id).enqueue(new ReCallBack<IDResultVo>() {
                @Override
                public void response(IDResultVo result) {
                    super.response(result);
                    // The row is removed by its id, so other changes that shifted positions
                    // meanwhile do not matter.
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        if (adapter.getItems().get(i).getId() == id) {
                            adapter.getItems().remove(i);
                            break;
                        }
                    }
                    // Whole-list notification redraws every row, so the positions captured in the
                    // remaining rows' listeners are fresh again.
                    adapter.notifyDataSetChanged();
                }
            });
        }

        private void showDeleteDialog(long id, int position) {
            // A new dialog is built for every delete tap, so each one carries that row's id.
            GeneralMallDialog dialog = new GeneralMallDialog(mContext);
            dialog.setTitle("确定要删除该地址吗？");
            dialog.hideContent();
            dialog.setNegativeButton("取消", v -> dialog.dismiss());
            // The request is sent before the dialog closes, and the row disappears later, when the
            // server responds.
            dialog.setPositiveButton("删除", v -> {
                mallAddressDelete(id, position);
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    @OnClick(R.id.bt_add)
    public void onViewClicked() {
        // The editor opens with no address extras. Its RESULT_OK comes back under REQUEST_ADD and
        // reloads the list.
        startActivityForResult(new Intent(this, AddressEditActivity.class), REQUEST_ADD);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any canceled or failed return leaves the list as it is. The returned intent is never
        // read; fresh data always comes from the server.
        if (resultCode == RESULT_OK) {
            getMallAddresses();
        }
    }
}

/*
 * Binds each delivery address to a row showing the name, the phone and the joined address text,
 * and tracks which row is the default. In edit mode each row shows its ll_edit panel. Checking a
 * row's box clears the default flag on every other item, sets it on that row's item and reports it
 * through OnItemListener, while delete taps pass straight to the listener. Tapping a row's content
 * opens AddressEditActivity for that address, which needs the context to be an Activity.
 */
package com.dl.sx.page.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.AddressListVo;

public class AddressManageAdapter extends SmartRecyclerAdapter<AddressListVo.Data> {
    /**
     * Values of an item's default flag; DEFAULT (1) marks the default address, the same value the
     * edit page's switch reads.
     */
    private static final int NORMAL = 0;
    private static final int DEFAULT = 1;
    /**
     * Request code for the edit page. The host reloads on RESULT_OK without checking the code.
     */
    private static final int REQUEST_EDIT = 257;

    //当前默认地址所在的位置
    private int checkIndex = -1;
    //编辑状态
    private boolean isEdit = false;
    private Context mContext;
    private OnItemListener onItemListener;

    public AddressManageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_mall_address_edit, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, AddressListVo.Data data, final int position) {
        ConstraintLayout clContent = holder.find(R.id.cl_content);
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvPhone = holder.find(R.id.tv_phone);
        TextView tvAddress = holder.find(R.id.tv_address);
        LinearLayout llEdit = holder.find(R.id.ll_edit);
        CheckBox checkBox = holder.find(R.id.check_box);
        TextView tvDelete = holder.find(R.id.tv_delete);
        TextView tvDefault = holder.find(R.id.tv_default);
        //填空数据
        String contactName = data.getContactName();
        tvName.setText(LibStr.isEmpty(contactName) ? "" : contactName);

        String contactPhone = data.getContactPhone();
        tvPhone.setText(LibStr.isEmpty(contactPhone) ? "" : contactPhone);

        String detailAddress = data.getDetailAddress();
        String provinceName = data.getProvinceName();
        String cityName = data.getCityName();
        String districtName = data.getDistrictName();
        // Missing parts are shown as empty text rather than the word "null".
        if (detailAddress == null) detailAddress = "";
        if (provinceName == null) provinceName = "";
        if (cityName == null) cityName = "";
        if (districtName == null) districtName = "";
        // For example "A", "B", "C" with detail "D" give "A - B - C D"; a missing part leaves an
        // empty slot between the dashes.
        String address = provinceName + " - " + cityName + " - " + districtName + " " + detailAddress;
        tvAddress.setText(LibStr.isEmpty(address) ? "" : address);

        //打开编辑状态时
        if (isEdit) {
            // Shows or hides the edit panel on every bind, so recycled rows follow the current
            // mode.
            if (llEdit.getVisibility() == View.GONE)
                llEdit.setVisibility(View.VISIBLE);
        } else {
            if (llEdit.getVisibility() == View.VISIBLE)
                llEdit.setVisibility(View.GONE);
        }

        //获取默认地址的对应checked值
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener is set before setChecked below, so binding a default row also runs it.
            // It then clears the other items' flags, but since this item is already DEFAULT the
            // host is not called.
            if (isChecked) {
                //如果当前的位置再次点击则无效
                if (position == checkIndex) return;
                //如果之前不是第一次勾选，则取消之前的默认
                for (AddressListVo.Data item : getItems()) {
                    if (item != data) item.setDefaultFlag(NORMAL);
                }
                // Remembers the checked position so that checking the same position again is
                // ignored.
                checkIndex = position;
                //如果以前index处为默认选项 则return，否则修改值并返回
                if (data.getDefaultFlag() == NORMAL) {
                    Log.e("MMM", "checkIndex:" + checkIndex);
                    data.setDefaultFlag(DEFAULT);
                    // setOnItemListener must be called before any row is checked, as this call
                    // goes through that listener.
                    onItemListener.onCheckedChanged(data, position);
                }
            }
        });
        //设置默认标记
        int defaultFlag = data.getDefaultFlag();
        // The badge and the checkbox both follow the item's flag, so both stay in step once the
        // list is refreshed.
        tvDefault.setVisibility(defaultFlag == DEFAULT ? View.VISIBLE : View.GONE);
        checkBox.setChecked(defaultFlag == DEFAULT);

        //删除
        tvDelete.setOnClickListener(v -> {
            //判定是否是被删除的项
            if (checkIndex == position) {
                checkIndex = -1;
            }
            onItemListener.onDeleteClicked(data.getId(), position);
        });

        clContent.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddressEditActivity.class);
            intent.putExtra("addressId", data.getId());
            intent.putExtra("address", data);
            ((Activity) mContext).startActivityForResult(intent, REQUEST_EDIT);
        });
    }

    /**
     * Flips edit mode and rebinds every row so the edit panels show or hide.
     */
    void switchEdit() {
        this.isEdit = !isEdit;
        notifyDataSetChanged();
    }

    void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    interface OnItemListener {
        void onCheckedChanged(AddressListVo.Data data, int position);

        void onDeleteClicked(long id, int position);
    }
}

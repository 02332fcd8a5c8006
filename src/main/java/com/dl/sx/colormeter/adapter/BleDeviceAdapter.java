/*
 * Shows a list of Bluetooth devices, one row per device with its name and a connect button. The
 * host fills the rows through setList and learns which device was chosen through the registered
 * OnItemClickedListener, which receives the pressed button together with its device. setList keeps
 * the caller's list and redraws every row, so later edits to that list appear only after another
 * redraw.
 */
package com.dl.sx.colormeter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.R;
import com.dl.sx.colormeter.bean.BluetoothBean;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceAdapter extends RecyclerView.Adapter<BleDeviceAdapter.Holder> {

    /**
     * Starts as an empty list, so getItemCount returns zero until setList is called.
     */
    private List<BluetoothBean> list = new ArrayList<>();

    private Context mContext;
    public BleDeviceAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list itself, not a copy, then asks RecyclerView to rebind every visible
     * row.
     */
    public void setList(List<BluetoothBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance that binding reads from.
     */
    public List<BluetoothBean> getList() {
        return list;
    }

    private OnItemClickedListener onItemClickedListener;
    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.recycler_ble_device, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        BluetoothBean bean = list.get(i);
        holder.tvName.setText(bean.getName());
        // The lambda captures this row's bean, so each rebind replaces the handler with one for
        // the device now at this position.
        holder.btnConnect.setOnClickListener(v -> {
            // The button is passed along so the listener can act on the pressed row's own button.
            onItemClickedListener.onItemClicked(holder.btnConnect, bean);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickedListener {
        void onItemClicked(Button btnConnect, BluetoothBean bean);
    }

    /**
     * Looks up the two row views once, when the holder is created, so binding can reuse them.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        Button btnConnect;

        Holder(@NonNull View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tv_bluetooth_name);
            this.btnConnect =itemView.findViewById(R.id.btn_connect);
        }
    }

}

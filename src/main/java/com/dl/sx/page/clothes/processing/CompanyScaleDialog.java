/*
 * Shows a bottom-anchored, full-width dialog that lists company-scale strings in a RecyclerView,
 * one checkbox per row, and lets the user pick one. The inner adapter reads the outer list field
 * each time it counts or binds rows, so whatever list setCompanyScales stored is what appears once
 * the view lays out. Checking a row records its index, passes the row's text to the listener and
 * closes the dialog. A listener must be set through setOnCheckedLister before the user checks a
 * row, because the check handler calls it directly.
 */
package com.dl.sx.page.clothes.processing;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyScaleDialog extends Dialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<String> list = new ArrayList<>();
    private OnCheckedLister onCheckedLister;

    private Context mContext;

    public CompanyScaleDialog(Context context) {
        super(context, R.style.LibFullDialog);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.sx_diglog_company_scale, null);
        setContentView(view);
        Window win = getWindow();
        if (null != win) {
            win.setGravity(Gravity.BOTTOM);
            // A width of -1 and height of -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans
            // the screen width and sizes to its content.
            win.setLayout(-1, -2);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Binding has to follow setContentView and come before the adapter setup, since rv is null
        // until ButterKnife fills it.
        ButterKnife.bind(this,view);
        CompanyScaleAdapter companyScaleAdapter=new CompanyScaleAdapter();
        rv.setAdapter(companyScaleAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setCompanyScales(List<String> companyScales){
        // The list is stored by reference, not copied, and nothing here calls
        // notifyDataSetChanged.
        list=companyScales;
    }
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }


    class  CompanyScaleAdapter extends RecyclerView.Adapter<CompanyScaleAdapter.CompanyScaleHolder>{
        /**
         * Holds the single checked row; -1 means no row is checked, so every box starts unchecked.
         */
        private int checkIndex=-1;
        @NonNull
        @Override
        public CompanyScaleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CompanyScaleHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_company_scale,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull CompanyScaleHolder holder, int position) {
            holder.checkBox.setText(list.get(position));
            // The old listener is removed first so that setting the recycled checkbox's state
            // cannot fire a previous row's handler.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(position==checkIndex);
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Unchecking is ignored, so tapping the already checked row does nothing.
                if (isChecked){
                    checkIndex=position;
                    // Rebinding every row clears the previously checked box, keeping at most one
                    // checked.
                    notifyDataSetChanged();
                    onCheckedLister.onChecked(buttonView.getText().toString());
                    dismiss();
                }

            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class  CompanyScaleHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;
            CompanyScaleHolder(View itemView) {
                super(itemView);
                checkBox=itemView.findViewById(R.id.check_box);
            }
        }
    }

    public void setOnCheckedLister(OnCheckedLister onCheckedLister) {
        this.onCheckedLister = onCheckedLister;
    }

    interface OnCheckedLister{
        void onChecked(String scale);
    }
}

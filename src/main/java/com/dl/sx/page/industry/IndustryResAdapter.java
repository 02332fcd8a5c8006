/*
 * Adapter for the list of industry resources. Each row shows the name, the business scope, an
 * address row that appears only when an address is present, and a phone row with all numbers
 * joined into one line. Tapping a row opens IndustryResDetailActivity for that entry's id.
 */
package com.dl.sx.page.industry;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.IndustryListVo;

import java.util.List;

public class IndustryResAdapter extends SmartRecyclerAdapter<IndustryListVo.Data> {

    /**
     * Used both to inflate rows and to start the detail screen from a click.
     */
    private Context mContext;

    public IndustryResAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_industry_resources, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(SmartViewHolder holder, IndustryListVo.Data data, int position) {
        TextView tvName = holder.find(R.id.tv_name);
        TextView tvBusiness = holder.find(R.id.tv_business);
        LinearLayout llLocation = holder.find(R.id.ll_location);
        TextView tvLocation = holder.find(R.id.tv_location);
        LinearLayout llPhone = holder.find(R.id.ll_phone);
        TextView tvPhone = holder.find(R.id.tv_phone);

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        String businessScope = data.getBusinessScope();
        tvBusiness.setText(LibStr.isEmpty(businessScope) ? "" : businessScope);
        String addressInfo = data.getAddressInfo();
        // Hides the whole location row, icon included, when there is no address.
        llLocation.setVisibility(LibStr.isEmpty(addressInfo)? View.GONE : View.VISIBLE);
        tvLocation.setText(LibStr.isEmpty(addressInfo) ? "" : addressInfo);
        List<String> phoneList = data.getPhones();
        // A null or empty phone list hides the phone row; otherwise every number is shown.
        if (phoneList != null && phoneList.size() > 0){
            llPhone.setVisibility(View.VISIBLE);
            // For example, a list of two numbers becomes "first，second", joined with a full-width
            // comma.
            StringBuilder phone = new StringBuilder();
            for (int i = 0; i < phoneList.size(); i++) {
                String p = phoneList.get(i);
                phone.append(p);
                // Every number except the one at the last position is followed by a separator,
                // so repeated numbers are joined the same way as distinct ones.
                if (i != phoneList.size() - 1) {
                    phone.append("，");
                }
            }
            tvPhone.setText(phone);
        }else {
            llPhone.setVisibility(View.GONE);
        }

        // The listener is reset on every bind, so a recycled view opens the entry currently bound
        // to it rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, IndustryResDetailActivity.class);
            // The detail screen receives the entry id under the key "industryId".
            intent.putExtra("industryId", data.getId());
            mContext.startActivity(intent);
        });
    }
}

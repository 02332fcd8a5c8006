/*
 * Lets the user pick one visitor duty from a list loaded from the server and returns it to the
 * caller. onCreate sets the layout and attaches a selector adapter. Tapping an item puts its id
 * and name into the result intent and finishes with RESULT_OK. onCreate then requests the list.
 * Leaving the screen any other way, such as pressing back, returns no data.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.adapter.GeneralSelectorAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ExpoVisitorDutyListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择参观者职务
 */
@Deprecated
public class ExpoVisitorDutySelectorActivity extends BaseActivity {

    @BindView(R.id.rv)
    protected RecyclerView rv;

    private GeneralSelectorAdapter generalSelectorAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentViewAndBindButter(R.layout.sx_activity_dict_selector);
        setTitle("编辑信息");

        generalSelectorAdapter = new GeneralSelectorAdapter();
        generalSelectorAdapter.setListener(new GeneralSelectorAdapter.Listener() {
            @Override
            public void onItemClick(GeneralSelectorAdapter.Item item) {
                // "id" and "name" are the extras ExpoSignUpVisitorFormActivity reads in
                // onActivityResult.
                Intent data = new Intent();
                data.putExtra("id", item.getId());
                data.putExtra("name", item.getName());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(generalSelectorAdapter);

        fnRequestExpoVisitorDutyList();
    }


    /**
     * Turns each duty record into a selector item of id and name, keeping the server's order, and
     * replaces the adapter's contents. Unlike the other screens, this one shows no loading layer.
     */
    private void fnRequestExpoVisitorDutyList() {
        ReGo.getExpoVisitorDutyList().enqueue(new ReCallBack<ExpoVisitorDutyListVo>() {
            @Override
            public void response(ExpoVisitorDutyListVo vo) {
                super.response(vo);

                List<GeneralSelectorAdapter.Item> items = new ArrayList<>();
                for (ExpoVisitorDutyListVo.Data data : vo.getData()) {
                    items.add(new GeneralSelectorAdapter.Item(data.getId(), data.getName()));
                }

                generalSelectorAdapter.setItems(items);
                generalSelectorAdapter.notifyDataSetChanged();
            }
        });
    }
}

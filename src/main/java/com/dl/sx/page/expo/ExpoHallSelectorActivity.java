/*
 * Lets the user pick one hall of an exhibition from a list and returns the choice to the caller.
 * onCreate reads the exhibition id, binds the layout, wires a GeneralSelectorAdapter and requests
 * the hall list. The response maps each hall to a selector item. Tapping an item finishes the
 * activity with RESULT_OK and the item's id and name as extras.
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
import com.dl.sx.vo.ExpoHallListVo;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ExpoHallSelectorActivity extends BaseActivity {
  protected @BindView(R.id.rv) RecyclerView rv;

  private GeneralSelectorAdapter generalSelectorAdapter;
  private long expoId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAndBindButter(R.layout.sx_activity_dict_selector);
    // Falls back to 0 when the caller passes no expoId extra.
    expoId = getIntent().getLongExtra("expoId", 0);
    generalSelectorAdapter = new GeneralSelectorAdapter();
    generalSelectorAdapter.setListener(new GeneralSelectorAdapter.Listener() {
      @Override
      public void onItemClick(GeneralSelectorAdapter.Item item) {
        Intent intent = new Intent();
        intent.putExtra("id", item.getId());
        intent.putExtra("name", item.getName());
        // Leaving without tapping an item sets no result here.
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    rv.setAdapter(generalSelectorAdapter);
    fnRequestExpoHall();
  }

  private void fnRequestExpoHall() {
    ReGo.getExpoHallList(expoId).enqueue(new ReCallBack<ExpoHallListVo>() {
      @Override
      public void response(ExpoHallListVo vo) {
        super.response(vo);
        List<GeneralSelectorAdapter.Item> items = new ArrayList<>();
        // The raw cast lets the data list be iterated as hall entries. The item list is rebuilt in
        // full on each response, so earlier items are replaced.
        for (ExpoHallListVo.Data data : (List<ExpoHallListVo.Data>) (List) vo.getData()) {
          items.add(new GeneralSelectorAdapter.Item(data.getId(), data.getName()));
        }
        generalSelectorAdapter.setItems(items);
        generalSelectorAdapter.notifyDataSetChanged();
      }
    });
  }
}

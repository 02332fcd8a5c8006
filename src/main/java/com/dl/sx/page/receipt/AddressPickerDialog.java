/*
 * Bottom dialog for picking an area in three levels, each read from a JSON asset into an
 * AreaRecordVo whose records link to their parent through pid. A horizontal crumb list shows one
 * entry per chosen level, plus a null placeholder for the level being chosen. A body list shows
 * the candidates for the level at cursor. Tapping a body item below the last level fills its
 * crumb, advances cursor and lists that item's children; tapping one at the last level reports the
 * crumbs through Listener. Data, adapters and listeners are built on the first show only.
 */
package com.dl.sx.page.receipt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.R;
import com.dl.sx.vo.AreaRecordVo;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressPickerDialog extends Dialog {

    public interface Listener {
        void selected(DialogInterface dialog, List<AreaRecordVo.RECORDSBean> crumbs);
    }

    /**
     * Defaults to an empty implementation, so a selection has something to call before setListener
     * is used.
     */
    private Listener listener = new Listener() {
        @Override
        public void selected(DialogInterface dialog, List<AreaRecordVo.RECORDSBean> crumbs) { }
    };
    private RecyclerView recyclerViewHeader;
    private RecyclerView recyclerViewBody;
    private AreaAdapter areaAdapter;
    private AreaCrumbAdapter areaCrumbAdapter;
    /**
     * Index of the level being chosen, from 0 for the first asset up to areaRecordVos.length - 1
     * for the last. It indexes both areaRecordVos and the crumb list.
     */
    private int cursor;
    private Gson gson = new Gson();
    /**
     * The asset order fixes the level index: position 0 holds top-level records, and each later
     * file holds records whose pid points into the previous level.
     */
    private String[] areaAreaRecordAssets = {"record_province.json", "record_city.json", "record_area_reduce.json"};
    private AreaRecordVo[] areaRecordVos;
    /**
     * The last item picked, used when the null placeholder crumb is tapped to relist that item's
     * children.
     */
    private AreaRecordVo.RECORDSBean historyItem = null;
    private String initialAreaId;
    public AddressPickerDialog(Context context){
        super(context, R.style.LibFullDialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.sx_dialog_address_picker, null));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        recyclerViewHeader = findViewById(R.id.recycler_header);
        recyclerViewBody = findViewById(R.id.recycler_body);

        findViewById(R.id.view_space).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only if set before the first show, since the initial selection is built only
     * then.
     */
    public void setInitialAreaId(String areaId) {
        this.initialAreaId = areaId;
    }

    @Override
    public void show() {
        super.show();

        // Guarded by the adapter being null, so loading, initial selection and listener wiring
        // happen once; later shows keep the previous cursor and crumbs.
        if (this.areaAdapter == null) {
            // ===== 初始加载 =====
            this.areaRecordVos = new AreaRecordVo[areaAreaRecordAssets.length];
            for (int i = 0; i < areaAreaRecordAssets.length; i++) {
                InputStream inputStream = null;
                try {
                    inputStream = getContext().getAssets().open(areaAreaRecordAssets[i]);
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    String json = new String(buffer);
                    areaRecordVos[i] = gson.fromJson(json, AreaRecordVo.class);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            List<AreaRecordVo.RECORDSBean> crumbs = new ArrayList<>();
            List<AreaRecordVo.RECORDSBean> bodys = new ArrayList<>();

            // ===== 处理初始选中 =====
            if (initialAreaId != null) {
                String areaId = initialAreaId;
                AreaRecordVo.RECORDSBean selected = null;
                // Walks the levels from last to first. A match is prepended to crumbs and areaId
                // becomes its pid, so the next higher level looks for the parent. For a last-level
                // id this yields [province, city, area]; selected is set only for a match in the
                // last level.
                for (int i = areaRecordVos.length - 1; i >= 0; i--) {
                    Iterator<AreaRecordVo.RECORDSBean> iterator = areaRecordVos[i].getRECORDS().iterator();
                    while (iterator.hasNext()) {
                        AreaRecordVo.RECORDSBean next = iterator.next();
                        if (next.getId().equals(areaId)) {
                            crumbs.add(0, next);
                            areaId = next.getPid();

                            if (i == areaRecordVos.length - 1) {
                                selected = next;
                            }
                            break;
                        }
                    }
                }
                // The body lists last-level records that share selected's pid, which are the
                // siblings of the initial choice. With selected null it stays empty.
                for (AreaRecordVo.RECORDSBean next : areaRecordVos[areaRecordVos.length - 1].getRECORDS()) {
                    if (selected != null && next.getPid().equals(selected.getPid())) {
                        bodys.add(next);
                    }
                }
                cursor = areaRecordVos.length - 1;
                // An id that matches no record starts from the top level instead.
                if (crumbs.isEmpty()) {
                    cursor = 0;
                    crumbs.add(null);
                    bodys = this.areaRecordVos[0].getRECORDS();
                }
            } else {
                cursor = 0;
                crumbs.add(null);
                bodys = this.areaRecordVos[0].getRECORDS();
            }

            // ===== 列表初始化 =====
            areaAdapter = new AreaAdapter();
            areaAdapter.setItems(bodys);
            recyclerViewBody.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerViewBody.setAdapter(areaAdapter);

            // Example from the top: crumbs is [null] and cursor is 0. Picking a province sets
            // crumb 0, drops any crumbs after it, moves cursor to 1 and appends null, giving
            // [province, null], then lists level-1 records whose pid is the province id. Repeating
            // at level 1 gives [province, city, null]. A pick at the last level replaces the final
            // null and passes [province, city, area] to the listener.
            areaAdapter.setOnItemClickListener((v, data, position) -> {
                historyItem = data;
                if (cursor < areaRecordVos.length - 1) {
                    areaCrumbAdapter.getItems().set(cursor, data);
                    // Trimming matters after a crumb tap has moved cursor back: deeper crumbs from
                    // the earlier path are removed before the new placeholder is added.
                    for (int i = areaCrumbAdapter.getItems().size() - 1; i > cursor; i--) areaCrumbAdapter.getItems().remove(i);
                    areaCrumbAdapter.setCursor(++cursor);
                    areaCrumbAdapter.addItem(null);
                    areaCrumbAdapter.notifyDataSetChanged();

                    List<AreaRecordVo.RECORDSBean> newBodys = new ArrayList<>();
                    String areaId = data.getId();
                    for (AreaRecordVo.RECORDSBean next : areaRecordVos[cursor].getRECORDS()) {
                        if (next.getPid().equals(areaId)) {
                            newBodys.add(next);
                        }
                    }
                    areaAdapter.setItems(newBodys);
                    areaAdapter.notifyDataSetChanged();
                } else {
                    areaCrumbAdapter.getItems().set(cursor, data);
                    areaCrumbAdapter.notifyDataSetChanged();
                    listener.selected(AddressPickerDialog.this, areaCrumbAdapter.getItems());
                }
            });

            // ===== 列表初始化 =====
            areaCrumbAdapter = new AreaCrumbAdapter();
            areaCrumbAdapter.setItems(crumbs);
            areaCrumbAdapter.setCursor(cursor);
            recyclerViewHeader.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            recyclerViewHeader.setAdapter(areaCrumbAdapter);
            // A crumb tap moves cursor back to that level without trimming the crumb list;
            // trimming waits for the next body pick.
            areaCrumbAdapter.setOnItemClickListener((v, data, position) -> {
                if(position <= areaRecordVos.length) {
                    cursor = position;
                }else{
                    return;
                }
                List<AreaRecordVo.RECORDSBean> newBodys = new ArrayList<>();
                // A filled crumb relists its siblings, meaning the records at that level with the
                // same pid. For example, tapping the city crumb lists every city of its province.
                if (data != null) {
                    String areaId = data.getPid();
                    // 筛选同级地区
                    for (AreaRecordVo.RECORDSBean next : areaRecordVos[cursor].getRECORDS()) {
                        if (next.getPid().equals(areaId)) {
                            newBodys.add(next);
                        }
                    }

                    if(cursor != 0){
                        historyItem = data;
                    }
                    //加载数据
                     areaAdapter.setItems(newBodys);
                     areaAdapter.notifyDataSetChanged();
                     areaCrumbAdapter.setCursor(cursor);
                     areaCrumbAdapter.notifyDataSetChanged();
                } else {
                    // The placeholder crumb relists the children of historyItem at this level;
                    // with no earlier pick nothing changes.
                    if (historyItem != null) {
                        String areaId = historyItem.getId();
                        // 筛选下级地区
                        for (AreaRecordVo.RECORDSBean next : areaRecordVos[cursor].getRECORDS()) {
                            if (next.getPid().equals(areaId)) {
                                newBodys.add(next);
                            }
                        }
                        // 加载数据
                        areaAdapter.setItems(newBodys);
                        areaAdapter.notifyDataSetChanged();
                        areaCrumbAdapter.setCursor(cursor);
                        areaCrumbAdapter.notifyDataSetChanged();
                    }

                }
            });
        }

    }
}

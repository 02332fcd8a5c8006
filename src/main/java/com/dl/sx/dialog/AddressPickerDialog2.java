/*
 * Full-screen dialog, anchored at the bottom, that walks the user through a three-level area
 * hierarchy loaded from JSON assets. show() parses the three asset files once and fills a
 * RecyclerView adapter with the top level. Each item click stores the choice in dataMap under the
 * current level index, advances cursor and filters the next level's records by parent id. Back
 * removes the current level's entry and rebuilds the list one level up. Confirm reports one
 * id/name pair picked from cursor and the two selection flags. setBreak must be called before the
 * first show, because onCreate reads it.
 */
package com.dl.sx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.page.industry.AreaAdapter2;
import com.dl.sx.vo.AreaRecordVo;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AddressPickerDialog2 extends Dialog {

    @BindView(R.id.v_outside)
    View vOutside;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    private Gson gson = new Gson();
    /**
     * Array order defines the levels: index 0 is the top level, and indexes 1 and 2 are deeper
     * levels whose records are matched to their parent through pid. cursor indexes into this
     * array.
     */
    private String[] areaAreaRecordAssets = {"record_province.json", "record_city.json", "record_area_reduce.json"};
    /**
     * Holds one parsed asset per entry of areaAreaRecordAssets. It is filled in show() on first
     * display, and an entry stays null if its asset fails to load.
     */
    private AreaRecordVo[] areaRecordVos;
    private AreaAdapter2 areaAdapter;
    /**
     * Level currently listed: 0 for provinces, 1 for cities, 2 for districts.
     */
    private int cursor = 0;
    /**
     * Set by any item click and cleared by back or when a clicked item has no children. At cursor
     * 1, confirm reports the province while this is true and the city otherwise.
     */
    private boolean isSelected = false;
    /**
     * Set only when an item on the last level is clicked. At cursor 2, confirm then reports the
     * district, otherwise the city.
     */
    private boolean isEndSelected = false;
    private boolean isBreak;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Chosen record per level, keyed by level index. The TreeMap keeps keys in ascending level
     * order for listeners that iterate the result.
     */
    private Map<Integer,AreaRecordVo.RECORDSBean> dataMap = new TreeMap<>();

    private AddressChooseListener addressChooseListener;

    private AddressConfirmListener addressConfirmListener;

    /**
     * Only onCreate reads this, so changing it after the dialog is first created does not change
     * the label and confirm visibility.
     */
    public void setBreak(boolean isBreak) {
        this.isBreak = isBreak;
    }

    public void setAddressChooseListener(AddressChooseListener addressChooseListener){
        this.addressChooseListener = addressChooseListener;
    }

    public void setAddressConfirmListener(AddressConfirmListener addressConfirmListener){
        this.addressConfirmListener = addressConfirmListener;
    }

    /**
     * Views are inflated and bound here rather than in onCreate, so the bound fields exist as soon
     * as the dialog is constructed. The window is sized to fill the screen.
     */
    public AddressPickerDialog2(Context context) {
        super(context, R.style.LibFullDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_address_picker, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBreak) {
            tvLocation.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            tvLocation.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.v_outside, R.id.tv_back, R.id.iv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_outside:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_back:
                // Drops the choice for the level being left. The parent level's entry stays and is
                // used below to re-highlight the item chosen before.
                if (dataMap.containsKey(cursor)){
                    dataMap.remove(cursor);
                }
                cursor--;
                isSelected = false;
                isEndSelected = false;
                if (cursor == 0) {
                    tvBack.setVisibility(View.INVISIBLE);
                    List<AreaRecordVo.RECORDSBean> provinces = areaRecordVos[0].getRECORDS();
                    // Re-highlights the previously chosen province while the full province list is
                    // restored.
                    areaAdapter.setSelectData(dataMap.get(0));
                    areaAdapter.setItems(provinces);
                    areaAdapter.notifyDataSetChanged();
                    tvLocation.setText("已选择：" + provinceName);
                } else if (cursor == 1) {
                    // Rebuilds the city list by keeping level-1 records whose pid equals the
                    // stored provinceId, the same filter the click handler applies.
                    List<AreaRecordVo.RECORDSBean> cities = new ArrayList<>();
                    for (AreaRecordVo.RECORDSBean city : areaRecordVos[cursor].getRECORDS()) {
                        if (city.getPid().equals(provinceId)) {
                            cities.add(city);
                        }
                    }
                    areaAdapter.setSelectData(dataMap.get(1));
                    areaAdapter.setItems(cities);
                    areaAdapter.notifyDataSetChanged();
                    tvLocation.setText("已选择：" + cityName);
                }
                break;
            case R.id.tv_confirm:
                // Example: clicking province A that has cities moves to cursor 1 with isSelected
                // true, so confirm returns A. Clicking city B that has districts moves to cursor 2
                // with isEndSelected false, so confirm returns B. Clicking district C then returns
                // C.
                if (cursor == 0){
                    if (LibStr.isEmpty(provinceName)){
                        ToastUtil.show(getContext(),"请选择地址");
                    }else {
                        addressConfirmListener.onConfirmed(provinceId,provinceName);
                    }
                }else if (cursor == 1){
                    if (isSelected) {
                        addressConfirmListener.onConfirmed(provinceId,provinceName);
                    }else {
                        addressConfirmListener.onConfirmed(cityId,cityName);
                    }
                }else {
                    if (isEndSelected){
                        addressConfirmListener.onConfirmed(areaId,areaName);
                    }else {
                        addressConfirmListener.onConfirmed(cityId,cityName);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        // A null adapter marks the first show. Later shows reuse the parsed data and the current
        // cursor, so reopening the dialog keeps the previous position.
        if (areaAdapter == null) {
            areaRecordVos = new AreaRecordVo[areaAreaRecordAssets.length];
            for (int i = 0; i < areaAreaRecordAssets.length; i++) {
                InputStream is = null;
                try {
                    // get input stream
                    is = getContext().getAssets().open(areaAreaRecordAssets[i]);
                    // get file length
                    int length = is.available();
                    // create buffer according file length
                    byte[] buffer = new byte[length];
                    is.read(buffer);
                    // get content by byte array
                    String result = new String(buffer);

                    // Gson maps each file onto AreaRecordVo, whose RECORDS list provides the id,
                    // pid and name used for filtering and display.
                    areaRecordVos[i] = gson.fromJson(result, AreaRecordVo.class);

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
            List<AreaRecordVo.RECORDSBean> provinces = areaRecordVos[0].getRECORDS();
            areaAdapter = new AreaAdapter2();
            areaAdapter.setItems(provinces);
            rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
            rvAddress.setAdapter(areaAdapter);

            // Records and highlights the clicked item, then either finishes at the last level or
            // moves one level down.
            areaAdapter.setOnItemClickListener((view, bean, position) -> {
                isSelected = true;
                tvLocation.setText("已选择：" + bean.getName());
                dataMap.put(cursor,bean);
                areaAdapter.setSelectData(bean);
                // With three assets, the last level is cursor 2, so a district click ends the walk
                // and hands dataMap to the choose listener.
                if (cursor >= areaRecordVos.length - 1) {
                    isEndSelected = true;
                    areaId = bean.getId();
                    areaName = bean.getName();
                    if(addressChooseListener != null) {
                        addressChooseListener.onResult(dataMap);
                    }
                } else {
                    if (!tvBack.isShown()) {
                        tvBack.setVisibility(View.VISIBLE);
                    }

                    if (cursor == 0) {
                        provinceId = bean.getId();
                        provinceName = bean.getName();
                    }
                    if (cursor == 1) {
                        cityId = bean.getId();
                        cityName = bean.getName();
                    }
                    // cursor is advanced before filtering, so areaRecordVos[cursor] is the child
                    // level of the clicked item.
                    cursor++;
                    List<AreaRecordVo.RECORDSBean> subAreas = new ArrayList<>();

                    String id = bean.getId();
                    for (AreaRecordVo.RECORDSBean subArea : areaRecordVos[cursor].getRECORDS()) {
                        if (subArea.getPid().equals(id)) {
                            subAreas.add(subArea);
                        }
                    }

                    // No children means the clicked item is final. cursor steps back and
                    // isSelected is cleared, so a city with no districts leaves cursor at 1 and
                    // confirm returns cityId/cityName. The listener receives dataMap as it stands.
                    if (subAreas.size() == 0) {
                        cursor--;
                        isSelected = false;
                        if (cursor == 0) {
                            tvBack.setVisibility(View.INVISIBLE);
                        }
                        if(addressChooseListener != null) {
                            addressChooseListener.onResult(dataMap);
                        }
                    } else {
                        areaAdapter.setItems(subAreas);
                    }
                }

                // One refresh covers both a replaced item list and a changed highlight.
                areaAdapter.notifyDataSetChanged();
            });
        }
    }

    public interface AddressChooseListener {
        void onResult(Map<Integer,AreaRecordVo.RECORDSBean> result);
    }

    public interface AddressConfirmListener {
        void onConfirmed(String id,String name);
    }
}

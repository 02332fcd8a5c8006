/*
 * Shows a full-screen, two-column picker of provinces and their cities, loaded from two JSON asset
 * files, and reports the choice through LocationConfirmListener. onCreate parses both files into
 * areaRecordVos, selects the first province and fills the city column with the cities whose pid
 * matches that province's id. checkMap holds the chosen province under key 0 and the last tapped
 * city under key 1. checkIndex holds the adapter position of the checked province row, so
 * ProvinceAdapter can redraw that row when another row is checked. reset() relies on onCreate
 * having loaded the data and built the adapters, and a listener must be set before any pick is
 * reported.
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.vo.AreaRecordVo;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LocationPickerDialog extends Dialog {

    @BindView(R.id.v_outside)
    View vOutside;
    @BindView(R.id.rv_first)
    RecyclerView rvFirst;
    @BindView(R.id.rv_second)
    RecyclerView rvSecond;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;

    private LocationConfirmListener locationConfirmListener;
    private Context mContext;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;


    // 数据
    private String[] areaAreaRecordAssets = {
            "record_province.json",
            "record_city.json"
    };
    /**
     * Parsed assets in the same order as the names above: index 0 holds the provinces and index 1
     * the cities; filled in onCreate.
     */
    private AreaRecordVo[] areaRecordVos;
    private Gson gson = new Gson();

    private Map<Integer, AreaRecordVo.RECORDSBean> checkMap = new TreeMap<>();
    /**
     * -1 means no province row has been checked yet; the checkbox listener skips the old-row
     * refresh in that case.
     */
    private int checkIndex = -1;


    public LocationPickerDialog(Context context) {
        super(context, R.style.LibFullDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_two_level_picker, null);
        setContentView(root);
        ButterKnife.bind(this, root);
        mContext = context;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // 设置宽度占满全屏
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    public void setLocationConfirmListener(LocationConfirmListener locationConfirmListener) {
        this.locationConfirmListener = locationConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvFirst.setText("\u5168\u90e8\u5730\u533a");
        tvSecond.setText("\u5168\u90e8\u57ce\u5e02");


        areaRecordVos = new AreaRecordVo[areaAreaRecordAssets.length];
        for (int index = 0; index < areaAreaRecordAssets.length; index++) {
            InputStream is = null;
            try {
                is = getContext().getAssets().open(areaAreaRecordAssets[index]);

                // The buffer is sized from available() and filled by one read, then decoded with
                // the platform default charset.
                int lenth = is.available();
                byte[] buffer = new byte[lenth];
                is.read(buffer);
                String result = new String(buffer);
                areaRecordVos[index] = gson.fromJson(result, AreaRecordVo.class);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }
        }


        // The first province is selected by default, which needs the province list to be
        // non-empty.
        List<AreaRecordVo.RECORDSBean> records = areaRecordVos[0].getRECORDS();
        checkMap.put(0, records.get(0));
        checkIndex = 0;

        provinceAdapter = new ProvinceAdapter();
        provinceAdapter.setItems(records);
        rvFirst.setAdapter(provinceAdapter);
        rvFirst.setLayoutManager(new LinearLayoutManager(mContext));

        cityAdapter = new CityAdapter();
        List<AreaRecordVo.RECORDSBean> cities = getCities(records.get(0));
        cityAdapter.setItems(cities);
        rvSecond.setAdapter(cityAdapter);
        rvSecond.setLayoutManager(new LinearLayoutManager(mContext));

    }

    /**
     * Scans every city record and keeps those whose pid equals the province id, in file order; a
     * province with no matching cities yields an empty list.
     */
    private List<AreaRecordVo.RECORDSBean> getCities(AreaRecordVo.RECORDSBean province) {
        List<AreaRecordVo.RECORDSBean> cities = new ArrayList<>();
        for (AreaRecordVo.RECORDSBean bean : areaRecordVos[1].getRECORDS()) {
            if ((bean.getPid()).equals(province.getId())) {
                cities.add(bean);
            }
        }
        return cities;
    }

    @OnClick({R.id.v_outside, R.id.tv_first, R.id.tv_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_outside:
                dismiss();
                break;
            // The first header reports no province and no city; the second reports the selected
            // province with no city.
            case R.id.tv_first:
                dismiss();
                locationConfirmListener.onResult(null, null);
                break;
            case R.id.tv_second:
                dismiss();
                locationConfirmListener.onResult(checkMap.get(0), null);

                break;
        }
    }

    /**
     * Restores the default first-province selection; notifying the province adapter rebinds each
     * row so its checkbox follows checkMap again.
     */
    public void reset() {
        List<AreaRecordVo.RECORDSBean> records = areaRecordVos[0].getRECORDS();
        checkMap.put(0, records.get(0));
        checkIndex = 0;

        provinceAdapter.notifyDataSetChanged();

        List<AreaRecordVo.RECORDSBean> cities = getCities(records.get(0));
        cityAdapter.setItems(cities);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Either argument may be null: the header taps pass null for the city and, for the first
     * header, for the province as well.
     */
    public interface LocationConfirmListener {
        void onResult(AreaRecordVo.RECORDSBean provinceRecord, AreaRecordVo.RECORDSBean cityRecord);
    }


    class CityAdapter extends SmartRecyclerAdapter<AreaRecordVo.RECORDSBean> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_two_level_second, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, final AreaRecordVo.RECORDSBean city, final int position) {
            TextView textView = holder.find(R.id.text_view);
            textView.setText(city.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a city records it, reports it together with the selected province
                    // and closes the dialog.
                    checkMap.put(1, city);
                    locationConfirmListener.onResult(checkMap.get(0), city);
                    dismiss();
                }
            });
        }
    }


    class ProvinceAdapter extends SmartRecyclerAdapter<AreaRecordVo.RECORDSBean> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_two_level_first, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, final AreaRecordVo.RECORDSBean province, final int position) {
            final CheckBox checkBox = holder.find(R.id.check_box);
            // The tag holds the latest bound position. A recycled checkbox still carries the
            // previous binding's listener when setChecked runs below. For example, a holder moving
            // from position 2 to 0 fires the old listener with position 2 while the tag reads 0,
            // and the check in that listener ignores it.
            checkBox.setTag(position);
            checkBox.setText(province.getName());
            // The checked row is disabled so a tap can't uncheck it; the match is by reference to
            // the record held in checkMap.
            checkBox.setEnabled(checkMap.get(0) != province);
            checkBox.setChecked(checkMap.get(0) == province);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked && (int) checkBox.getTag() == position) {
                        checkBox.setEnabled(false);
                        checkMap.put(0, province);
                        if (checkIndex != -1) {
                            final int oldIndex = checkIndex;
                            // RecyclerView throws if notified while it is computing layout, as
                            // happens when this listener fires during a bind, so in that case the
                            // old row's refresh is posted.
                            if (rvFirst.isComputingLayout()) {
                                rvFirst.post(() -> {
                                    notifyItemChanged(oldIndex);
                                });
                            } else {
                                notifyItemChanged(checkIndex);
                            }

                        }

                        // The city column is replaced outright with the cities of the newly
                        // checked province.
                        List<AreaRecordVo.RECORDSBean> cities = getCities(province);
                        cityAdapter.setItems(cities);
                        cityAdapter.notifyDataSetChanged();
                        // Updated after the old row's refresh; a posted refresh uses oldIndex, as
                        // it runs after this.
                        checkIndex = position;
                    }
                }
            });
        }
    }
}

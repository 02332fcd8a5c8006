/*
 * Shows and edits a colour meter's parameter set and sends it to the device over Bluetooth. A
 * parameter object arrives through the fragment arguments or through recover, while init fetches
 * the lists of allowed options from the network. showParameterData matches each stored integer
 * code to an option, then fills the labels and the eight factor fields. Tapping a label opens a
 * picker for a result, and onActivityResult stores the chosen option. sync copies the selections
 * and parsed factors back into the parameter, hands it to the hosting activity and sets an order
 * on the shared BluetoothManager; onSetDeviceDisplayParam reports the one-byte answer.
 */
package com.dl.sx.colormeter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.colormeter.BluetoothFragment;
import com.dl.sx.colormeter.activity.BleConnectActivity;
import com.dl.sx.colormeter.activity.CalibrationActivity;
import com.dl.sx.colormeter.activity.ParamSelectActivity;
import com.dl.sx.colormeter.activity.ParamSettingActivity;
import com.dl.sx.colormeter.bean.DisplayParam;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.colormeter.util.InputUtil;
import com.dl.sx.event.ParamSettingUpdateSucessEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.T;
import com.dl.sx.vo.ColorMeterSettingVo;
import com.dl.sx.vo.ColorParam;
import com.dl.sx.vo.ColorParamsVo;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BluetoothFragment so it can override its onSetDeviceDisplayParam callback, which here
 * turns a one-byte result into a success or failure message.
 */
public class ParamSettingFragment extends BluetoothFragment {

    /**
     * The tip_* views are the click targets handled in onViewClicked, while the matching tv_*
     * views show the name of the option currently selected.
     */
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tip_measure_mode)
    TextView tipMeasureMode;
    @BindView(R.id.tv_measure_mode)
    TextView tvMeasureMode;
    @BindView(R.id.tip_color_space)
    TextView tipColorSpace;
    @BindView(R.id.tip_series)
    TextView tipSeries;
    @BindView(R.id.tv_color_space)
    TextView tvColorSpace;
    @BindView(R.id.tip_color_difference)
    TextView tipColorDifference;
    @BindView(R.id.tv_color_difference)
    TextView tvColorDifference;
    @BindView(R.id.tip_formula)
    TextView tipFormula;
    @BindView(R.id.tv_formula)
    TextView tvFormula;
    @BindView(R.id.tip_first_light)
    TextView tipFirstLight;
    @BindView(R.id.tv_first_light)
    TextView tvFirstLight;
    @BindView(R.id.tip_first_angle)
    TextView tipFirstAngle;
    @BindView(R.id.tv_first_angle)
    TextView tvFirstAngle;
    @BindView(R.id.tip_second_light)
    TextView tipSecondLight;
    @BindView(R.id.tv_second_light)
    TextView tvSecondLight;
    @BindView(R.id.tip_second_angle)
    TextView tipSecondAngle;
    @BindView(R.id.tv_second_angle)
    TextView tvSecondAngle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tip_type)
    TextView tipType;
    @BindView(R.id.tv_reflectance)
    TextView tvReflectance;
    @BindView(R.id.tip_reflectance)
    TextView tipReflectance;
    /**
     * The eight et_* fields hold the CMC and CIE94/CIE2000 weighting factors; showParameterData
     * fills them and sync parses them back with Float.valueOf.
     */
    @BindView(R.id.et_l)
    EditText etL;
    @BindView(R.id.tip_l)
    TextView tipL;
    @BindView(R.id.et_c)
    EditText etC;
    @BindView(R.id.tip_c)
    TextView tipC;
    @BindView(R.id.et_94kl)
    EditText et94kl;
    @BindView(R.id.tip_94kl)
    TextView tip94kl;
    @BindView(R.id.et_94kc)
    EditText et94kc;
    @BindView(R.id.tip_94kc)
    TextView tip94kc;
    @BindView(R.id.et_94kh)
    EditText et94kh;
    @BindView(R.id.tip_94kh)
    TextView tip94kh;
    @BindView(R.id.et_00kl)
    EditText et00kl;
    @BindView(R.id.tip_00kl)
    TextView tip00kl;
    @BindView(R.id.et_00kc)
    EditText et00kc;
    @BindView(R.id.tip_00kc)
    TextView tip00kc;
    @BindView(R.id.et_00kh)
    EditText et00kh;
    @BindView(R.id.tip_00kh)
    TextView tip00kh;
    /**
     * Device serial row, shown only while a Bluetooth connection exists; see onResume.
     */
    @BindView(R.id.tv_device_sn)
    TextView tvDeviceSn;
    @BindView(R.id.tip_device_sn)
    TextView tipDeviceSn;
    /**
     * Both buttons go through onViewClicked, so they share its loading and connection checks.
     */
    @BindView(R.id.btn_calibration)
    Button btnCalibration;
    @BindView(R.id.btn_sync)
    Button btnSync;

    @BindView(R.id.fl_light_angle)
    FrameLayout flLightAngle;
    @BindView(R.id.fl_cmc)
    FrameLayout flCmc;
    @BindView(R.id.fl_cie94)
    FrameLayout flCie94;
    @BindView(R.id.fl_cie00)
    FrameLayout flCie00;
    @BindView(R.id.fl_find_similar_color)
    FrameLayout flFindSimilarColor;
    @BindView(R.id.fl_display_setting)
    FrameLayout flDisplaySetting;

    /**
     * Host set in onAttach; it is the context for toasts and intents, is cast to Activity for
     * startActivityForResult and to ParamSettingActivity in sync, so the fragment must be hosted
     * by that activity.
     */
    private Context mContext;
    /**
     * Request codes for the eight pickers, consecutive from 256; onActivityResult uses them to
     * decide which selection a returned option replaces, so they must stay distinct.
     */
    private static final int REQUEST_MEASURE_MODE = 256;
    private static final int REQUEST_COLOR_SPACE = 257;
    private static final int REQUEST_COLOR_DIFFERENCE = 258;
    private static final int REQUEST_FORMULA = 259;
    private static final int REQUEST_FIRST_LIGHT = 260;
    private static final int REQUEST_FIRST_ANGLE = 261;
    private static final int REQUEST_SECOND_LIGHT = 262;
    private static final int REQUEST_SECOND_ANGLE = 263;

    /**
     * The option lists are all assigned together in init's response callback; recover treats any
     * of them being null as not loaded yet.
     */
    private List<ColorParam> measureModes;  //测量模式集合
    private List<ColorParam> colorSpaces;   //显示颜色空间集合
    private List<ColorParam> formulas;  //公式集合
    private List<ColorParam> lightSources;  //光源集合
    private List<ColorParam> lightAngles;   //第一光源角度集合
    private List<ColorParam> secondLightAngles; //第二光源角度集合

    /**
     * Null until the options response arrives; onViewClicked uses this null check to refuse clicks
     * while loading.
     */
    private ColorParamsVo.Data colorParams;

    /**
     * The parameter set being edited; sync writes into this same object before handing it to the
     * activity.
     */
    private ColorMeterSettingVo.Data.Parameter parameter;

    /**
     * 选中的测量模式
     */
    private ColorParam measureMode;
    /**
     * 选中的显示颜色空间
     */
    private ColorParam colorSpace;
    /**
     * 选中的色差公式
     */
    private ColorParam colorDifference;
    /**
     * 选中的找色公式
     */
    private ColorParam formula;
    /**
     * 选中的第一光源类型
     */
    private ColorParam firstLight;
    /**
     * 选中的第一光源角度
     */
    private ColorParam firstAngle;
    /**
     * 选中的第二光源类型
     */
    private ColorParam secondLight;
    /**
     * 选中的第二光源角度
     */
    private ColorParam secondAngle;

    /**
     * Stores the parameter under the "parameter" key, which init reads back, so the object must be
     * Serializable to travel in the Bundle.
     */
    public static ParamSettingFragment newInstance(ColorMeterSettingVo.Data.Parameter parameter) {
        Bundle args = new Bundle();
        args.putSerializable("parameter", parameter);
        ParamSettingFragment fragment = new ParamSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so the serial row appears or disappears after returning
        // from the connection screen opened by skipToConnect.
        if (!BluetoothManager.getInstance().isConnect()) {
            tipDeviceSn.setVisibility(View.GONE);
            tvDeviceSn.setVisibility(View.GONE);
        } else {
            tipDeviceSn.setVisibility(View.VISIBLE);
            tvDeviceSn.setVisibility(View.VISIBLE);
            // The connected device's name fills the serial field; a name LibStr.isEmpty rejects is
            // shown as blank text.
            String deviceSn = BluetoothManager.getInstance().connectDevice.getName();
            tvDeviceSn.setText(LibStr.isEmpty(deviceSn) ? "" : deviceSn);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_param_setting, container, false);
        // Binds every @BindView field and the @OnClick and @OnTextChanged handlers to this view;
        // the fields are usable only after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after binding because its network callback writes into the bound labels and
        // edit fields.
        init();
    }

    private void init() {
        // Without arguments, parameter stays null unless recover sets it, and showParameterData
        // draws nothing.
        if (getArguments() != null)
            parameter = (ColorMeterSettingVo.Data.Parameter) getArguments().getSerializable("parameter");
        // The option lists are requested each time the view is created, so no stored code can be
        // matched to a label until this callback fires.
        ReGo.getColorParams().enqueue(new ReCallBack<ColorParamsVo>() {
            @Override
            public void response(ColorParamsVo response) {
                super.response(response);
                colorParams = response.getData();
                measureModes = colorParams.getMeasureModes();
                colorSpaces = colorParams.getColorSpaces();
                formulas = colorParams.getColorDifferenceFormulas();
                lightSources = colorParams.getLightSources();
                lightAngles = colorParams.getLightAngles();
                secondLightAngles = colorParams.getSecondLightAngles();
            }

            @Override
            public void complete() {
                super.complete();
                // Drawing happens in complete rather than response and reads the parameter field
                // at that moment, so a parameter passed to recover while the request is pending is
                // the one displayed.
                showParameterData();
            }
        });
    }

    /**
     * Replaces the displayed parameter set. If any option list is still missing it only stores the
     * object and returns, leaving the pending init callback to draw it. Example: recover called
     * before the network reply sees measureModes null and returns at the first check.
     */
    public void recover(ColorMeterSettingVo.Data.Parameter parameter) {
        this.parameter = parameter;
        if (measureModes == null) return;
        if (colorSpaces == null) return;
        if (formulas == null) return;
        if (lightSources == null) return;
        if (lightAngles == null) return;
        if (secondLightAngles == null) return;
        showParameterData();
    }

    /**
     * 显示数据
     */
    private void showParameterData() {
        // Each loop below scans a list for the option whose integer value equals the stored code;
        // the first match becomes the selection and its name the label. When nothing matches, the
        // previous selection and label stay as they were.
        if (parameter != null) {
            String series = parameter.getSeries();
            tvSeries.setText(LibStr.isEmpty(series) ? "" : series);
            for (ColorParam measureMode : measureModes) {
                if (measureMode.getValue() == parameter.getMeasureMode()) {
                    this.measureMode = measureMode;
                    tvMeasureMode.setText(measureMode.getName());
                    break;
                }
            }
            for (ColorParam colorSpace : colorSpaces) {
                if (colorSpace.getValue() == parameter.getColorSpace()) {
                    this.colorSpace = colorSpace;
                    tvColorSpace.setText(colorSpace.getName());
                    break;
                }
            }
            // The colour-difference formula and the similar-colour formula are both looked up in
            // the same formulas list, and onViewClicked offers that same list to both pickers.
            for (ColorParam formula : formulas) {
                if (formula.getValue() == parameter.getColorDifferenceFormula()) {
                    this.colorDifference = formula;
                    tvColorDifference.setText(formula.getName());
                    break;
                }
            }
            for (ColorParam formula : formulas) {
                if (formula.getValue() == parameter.getColorSimilarFormula()) {
                    this.formula = formula;
                    tvFormula.setText(formula.getName());
                    break;
                }
            }
            // First and second light sources share lightSources, while the two angles are matched
            // against separate lists.
            for (ColorParam lightSource : lightSources) {
                if (lightSource.getValue() == parameter.getFirstLightSource()) {
                    this.firstLight = lightSource;
                    tvFirstLight.setText(lightSource.getName());
                    break;
                }
            }
            for (ColorParam lightAngle : lightAngles) {
                if (lightAngle.getValue() == parameter.getFirstAngle()) {
                    this.firstAngle = lightAngle;
                    tvFirstAngle.setText(lightAngle.getName());
                    break;
                }
            }
            for (ColorParam lightSource : lightSources) {
                if (lightSource.getValue() == parameter.getSecondLightSource()) {
                    this.secondLight = lightSource;
                    tvSecondLight.setText(lightSource.getName());
                    break;
                }
            }
            for (ColorParam lightAngle : secondLightAngles) {
                if (lightAngle.getValue() == parameter.getSecondAngle()) {
                    this.secondAngle = lightAngle;
                    tvSecondAngle.setText(lightAngle.getName());
                    break;
                }
            }
            // Factors are formatted into the edit fields with NumberUtil.format; sync later parses
            // this text, so the format must stay readable by Float.valueOf.
            float cmcL = parameter.getCmcL();
            etL.setText(NumberUtil.format(cmcL));
            float cmcC = parameter.getCmcC();
            etC.setText(NumberUtil.format(cmcC));
            float cie94Kl = parameter.getCie94Kl();
            et94kl.setText(NumberUtil.format(cie94Kl));
            float cie94Kc = parameter.getCie94Kc();
            et94kc.setText(NumberUtil.format(cie94Kc));
            float cie94Kh = parameter.getCie94Kh();
            et94kh.setText(NumberUtil.format(cie94Kh));
            float cie00Kl = parameter.getCie00Kl();
            et00kl.setText(NumberUtil.format(cie00Kl));
            float cie00Kc = parameter.getCie00Kc();
            et00kc.setText(NumberUtil.format(cie00Kc));
            float cie00Kh = parameter.getCie00Kh();
            et00kh.setText(NumberUtil.format(cie00Kh));
        }
    }

    @OnClick({R.id.tip_measure_mode, R.id.tip_color_space, R.id.tip_color_difference, R.id.tip_first_light,
            R.id.tip_first_angle, R.id.tip_second_light, R.id.tip_second_angle, R.id.tip_formula, R.id.btn_calibration,
            R.id.btn_sync})
    public void onViewClicked(View view) {
        // The loading check comes first, so without options even calibration and sync are refused;
        // after that, every button sends the user to the connect screen when no device is
        // connected.
        if (colorParams == null) {
            ToastUtil.show(mContext, "数据加载中…");
            return;
        }

        if (!BluetoothManager.getInstance().isConnect()) {
            skipToConnect();
            return;
        }

        switch (view.getId()) {
            case R.id.tip_measure_mode:
                // Each picker gets a title and the full option list; the chosen option comes back
                // as the "colorParam" extra read in onActivityResult.
                skipToParamSelect("测量模式", REQUEST_MEASURE_MODE, measureModes);
                break;

            case R.id.tip_color_space:
                skipToParamSelect("颜色空间", REQUEST_COLOR_SPACE, colorSpaces);
                break;

            case R.id.tip_color_difference:
                skipToParamSelect("色差", REQUEST_COLOR_DIFFERENCE, formulas);
                break;

            case R.id.tip_first_light:
                skipToParamSelect("第一光源类型", REQUEST_FIRST_LIGHT, lightSources);
                break;

            case R.id.tip_first_angle:
                skipToParamSelect("第一光源角度", REQUEST_FIRST_ANGLE, lightAngles);
                break;

            case R.id.tip_second_light:
                skipToParamSelect("第二光源类型", REQUEST_SECOND_LIGHT, lightSources);
                break;

            case R.id.tip_second_angle:
                skipToParamSelect("第二光源角度", REQUEST_SECOND_ANGLE, secondLightAngles);
                break;

            case R.id.tip_formula:
                skipToParamSelect("找色公式", REQUEST_FORMULA, formulas);
                break;

            case R.id.btn_sync:
                sync();
                break;

            case R.id.btn_calibration:
                // Calibration opens its own screen and leaves the selections here untouched.
                startActivity(new Intent(mContext, CalibrationActivity.class));
                break;
        }
    }

    /**
     * 跳转至建立蓝牙连接
     */
    private void skipToConnect() {
        Intent intent = new Intent(mContext, BleConnectActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * 跳转至参数选择
     */
    private void skipToParamSelect(String title, int requestCode, List<ColorParam> params) {
        // Starts the picker through the host activity with the given request code; the list is
        // cast to Serializable for putExtra, so the list instance must be serializable at runtime.
        Intent intent = new Intent(mContext, ParamSelectActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("colorParams", (Serializable) params);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the current selection unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_MEASURE_MODE:
                // Each case replaces one selection with the returned option and shows its name;
                // request codes not listed are ignored.
                measureMode = (ColorParam) data.getSerializableExtra("colorParam");
                tvMeasureMode.setText(measureMode.getName());
                break;
            case REQUEST_COLOR_SPACE:
                colorSpace = (ColorParam) data.getSerializableExtra("colorParam");
                tvColorSpace.setText(colorSpace.getName());
                break;
            case REQUEST_COLOR_DIFFERENCE:
                colorDifference = (ColorParam) data.getSerializableExtra("colorParam");
                tvColorDifference.setText(colorDifference.getName());
                break;
            case REQUEST_FORMULA:
                formula = (ColorParam) data.getSerializableExtra("colorParam");
                tvFormula.setText(formula.getName());
                break;
            case REQUEST_FIRST_LIGHT:
                firstLight = (ColorParam) data.getSerializableExtra("colorParam");
                tvFirstLight.setText(firstLight.getName());
                break;
            case REQUEST_FIRST_ANGLE:
                firstAngle = (ColorParam) data.getSerializableExtra("colorParam");
                tvFirstAngle.setText(firstAngle.getName());
                break;
            case REQUEST_SECOND_LIGHT:
                secondLight = (ColorParam) data.getSerializableExtra("colorParam");
                tvSecondLight.setText(secondLight.getName());
                break;
            case REQUEST_SECOND_ANGLE:
                secondAngle = (ColorParam) data.getSerializableExtra("colorParam");
                tvSecondAngle.setText(secondAngle.getName());
                break;
        }
    }

    /**
     * 参数同步
     */
    public void sync() {
        // Nothing is sent until a parameter set exists, either from the arguments or from recover.
        if (parameter == null) return;
        // The series is not editable here; it is copied back from its label as shown.
        String series = tvSeries.getText().toString();
        parameter.setSeries(series);
        // Missing selections fall back to fixed codes: 4 for the first light source, 1 for the
        // first angle and 0 for the rest. Example: if no option in lightSources matched the stored
        // code, firstLight is null and 4 is written.
        parameter.setMeasureMode(measureMode != null ? measureMode.getValue() : 0);
        parameter.setFirstLightSource(firstLight != null ? firstLight.getValue() : 4);
        parameter.setFirstAngle((firstAngle != null) ? firstAngle.getValue() : 1);
        parameter.setSecondLightSource(secondLight != null ? secondLight.getValue() : 0);
        parameter.setSecondAngle(secondAngle != null ? secondAngle.getValue() : 0);
        parameter.setColorSpace(colorSpace != null ? colorSpace.getValue() : 0);
        parameter.setColorDifferenceFormula(colorDifference != null ? colorDifference.getValue() : 0);
        parameter.setColorSimilarFormula(formula != null ? formula.getValue() : 0);
        // Float.valueOf throws NumberFormatException on empty or non-numeric text such as "" or
        // "1.2.3", while "1.5" gives 1.5f. On failure the user is asked for a valid number and the
        // method stops; the selections and any factors parsed before the bad field are already
        // written into parameter, but neither the activity nor the device is updated.
        try {
            parameter.setCmcL(Float.valueOf(etL.getText().toString()));
            parameter.setCmcC(Float.valueOf(etC.getText().toString()));
            parameter.setCie94Kl(Float.valueOf(et94kl.getText().toString()));
            parameter.setCie94Kc(Float.valueOf(et94kc.getText().toString()));
            parameter.setCie94Kh(Float.valueOf(et94kh.getText().toString()));
            parameter.setCie00Kl(Float.valueOf(et00kl.getText().toString()));
            parameter.setCie00Kc(Float.valueOf(et00kc.getText().toString()));
            parameter.setCie00Kh(Float.valueOf(et00kh.getText().toString()));
        } catch (NumberFormatException e) {
            ToastUtil.show(mContext, "请输入正确的数值");
            return;
        }

        ((ParamSettingActivity) mContext).updateParameter(parameter);

        // The values are read from the current selections, with the same fallbacks as above, and
        // displayParam is set before setOrder so the SET_DEVICE_DISPLAY_PARAM order can pick it up. The
        // similar-colour formula and the CMC/CIE factors are not part of this object.
        BluetoothManager.getInstance().displayParam = new DisplayParam(
                measureMode != null ? measureMode.getValue() : 0,
                firstLight != null ? firstLight.getValue() : 4,
                (firstAngle != null) ? firstAngle.getValue() : 1,
                secondLight != null ? secondLight.getValue() : 0,
                secondAngle != null ? secondAngle.getValue() : 0,
                colorSpace != null ? colorSpace.getValue() : 0,
                colorDifference != null ? colorDifference.getValue() : 0
        );
        // The order name is the only argument; the values travel through the displayParam object
        // assigned just above.
        BluetoothManager.getInstance().setOrder("SET_DEVICE_DISPLAY_PARAM");
    }

    @Override
    public void onSetDeviceDisplayParam(byte dataResult) {
        super.onSetDeviceDisplayParam(dataResult);
        // super runs first, then the byte is mapped: 0x00 means success, 0x01 a sync failure, and
        // any other value shows a parse-error message.
        if (dataResult == 0x00) {
            T.showSuccess(mContext, "参数同步成功");
            // Only the success path posts ParamSettingUpdateSucessEvent on the default EventBus;
            // failure and unknown results post nothing.
            EventBus.getDefault().post(new ParamSettingUpdateSucessEvent());
            return;
        }

        if (dataResult == 0x01) {
            T.showFail(mContext, "参数同步失败");
            return;
        }

        T.showFail(mContext, "解析错误");
    }

    /**
     * CMC-l
     */
    @OnTextChanged(R.id.et_l)
    void afterLTextChanged(Editable editable) {
        // Each factor field passes its new text and its own EditText to InputUtil.input, so all
        // eight handlers are identical apart from the view.
        InputUtil.input(editable, etL);
    }

    /**
     * CMC-c
     */
    @OnTextChanged(R.id.et_c)
    void afterCTextChanged(Editable editable) {
        // Same handling for the CMC c factor field.
        InputUtil.input(editable, etC);
    }

    /**
     * 1994-kl
     */
    @OnTextChanged(R.id.et_94kl)
    void after94KLTextChanged(Editable editable) {
        // Same handling for the CIE94 kl field.
        InputUtil.input(editable, et94kl);
    }

    /**
     * 1994-kc
     */
    @OnTextChanged(R.id.et_94kc)
    void after94KCTextChanged(Editable editable) {
        InputUtil.input(editable, et94kc);
    }

    /**
     * 1994-kh
     */
    @OnTextChanged(R.id.et_94kh)
    void after94KHTextChanged(Editable editable) {
        // Same handling for the CIE94 kh field.
        InputUtil.input(editable, et94kh);
    }

    /**
     * 2000-kl
     */
    @OnTextChanged(R.id.et_00kl)
    void after00KLTextChanged(Editable editable) {
        // Same handling for the CIE2000 kl field.
        InputUtil.input(editable, et00kl);
    }

    /**
     * 2000-kc
     */
    @OnTextChanged(R.id.et_00kc)
    void after00KCTextChanged(Editable editable) {
        InputUtil.input(editable, et00kc);
    }

    /**
     * 2000-kh
     */
    @OnTextChanged(R.id.et_00kh)
    void after00KHTextChanged(Editable editable) {
        // Last handler; the text these handlers leave in the fields is what sync parses with
        // Float.valueOf.
        InputUtil.input(editable, et00kh);
    }
}

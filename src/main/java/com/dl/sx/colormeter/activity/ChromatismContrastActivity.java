/*
 * Compares a reference ("standard") colour with a sample colour, both read as Lab triples from a
 * Bluetooth colour meter, and shows each reading, their per-channel differences and an overall
 * colour difference judged against tolerances. Startup runs in a fixed order: onCreate sets up the
 * BLE managers, getColorParams loads the lookup library, and its completion calls getSetting,
 * which reads the colour space, difference formula, tolerances and CIEDE2000 weights. A tap on a
 * frame sets mode and asks the device to measure. onMeasure then requests the Lab result, and
 * onReadLabMeasureData stores it as standard or sample; once both exist, setDifference renders the
 * comparison. A settings-update event clears all readings and reloads the settings.
 */
package com.dl.sx.colormeter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.dl.sx.R;
import com.dl.sx.colormeter.BluetoothActivity;
import com.dl.sx.colormeter.bean.ToleranceBean;
import com.dl.sx.colormeter.bean.parse.MeasureBean;
import com.dl.sx.colormeter.bean.parse.ReadLabMeasureDataBean;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.colormeter.util.ColorUtils;
import com.dl.sx.event.ColorMeterSettingUpdateEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.mall.GoodsDetailActivity;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.ColorMeterSettingVo;
import com.dl.sx.vo.ColorParam;
import com.dl.sx.vo.ColorParamsVo;
import com.dl.sx.vo.DictionaryVo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 色差对比
 */
public class ChromatismContrastActivity extends BluetoothActivity {

    /**
     * Values of mode: they tell onReadLabMeasureData which side a new reading belongs to.
     */
    private static final int STANDARD = 0;
    private static final int SAMPLE = 1;
    /**
     * Request code for BleConnectActivity; onActivityResult matches it to hide the connect prompts
     * after a successful connection.
     */
    private static final int RE_CONNECT = 512;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_standard)
    FrameLayout flStandard;
    @BindView(R.id.fl_sample)
    FrameLayout flSample;
    @BindView(R.id.btn_connect)
    Button btnConnect;
    @BindView(R.id.tv_learn_about)
    TextView tvLearnAbout;
    @BindView(R.id.iv_standard)
    ImageView ivStandard;
    @BindView(R.id.tv_standard_rgb)
    TextView tvStandardRgb;
    @BindView(R.id.iv_sample)
    ImageView ivSample;
    @BindView(R.id.tv_sample_rgb)
    TextView tvSampleRgb;
    @BindView(R.id.tv_color_space_1)
    TextView tvColorSpace1;
    @BindView(R.id.tv_standard_1)
    TextView tvStandard1;
    @BindView(R.id.tv_standard_2)
    TextView tvStandard2;
    @BindView(R.id.tv_standard_3)
    TextView tvStandard3;
    @BindView(R.id.tv_sample_1)
    TextView tvSample1;
    @BindView(R.id.tv_sample_2)
    TextView tvSample2;
    @BindView(R.id.tv_sample_3)
    TextView tvSample3;
    @BindView(R.id.tv_difference_1)
    TextView tvDifference1;
    @BindView(R.id.tv_difference_2)
    TextView tvDifference2;
    @BindView(R.id.tv_difference_3)
    TextView tvDifference3;
    @BindView(R.id.tv_color_space_2)
    TextView tvColorSpace2;
    @BindView(R.id.tv_color_space_3)
    TextView tvColorSpace3;
    @BindView(R.id.tv_tolerance_result_1)
    TextView tvToleranceResult1;
    @BindView(R.id.tv_tolerance_result_2)
    TextView tvToleranceResult2;
    @BindView(R.id.tv_tolerance_result_3)
    TextView tvToleranceResult3;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_params)
    TextView tvParams;
    @BindView(R.id.tv_tolerance)
    TextView tvTolerance;

    /**
     * -1 means no side chosen yet; clearData restores it. Measurement taps set it, and a reading
     * that arrives without a tap makes onReadLabMeasureData pick it.
     */
    private int mode = -1;//  标准 样本

    private int colorSpace;// 色彩空间 Lab/Rgb
    /**
     * 0 selects dE*ab and 2 selects dE*00 in setDifference; 3 and 4 only get a label in
     * getSetting; any other value is computed as dE*ab.
     */
    private int colorDifferenceFormula;// 色差公式
    /**
     * Lookup lists of measure modes, light sources and angles; getSetting returns early while this
     * is null, so the settings request depends on getColorParams succeeding first.
     */
    private ColorParamsVo.Data library;
    /**
     * Null until the first settings response, and setDifference draws nothing while it is null.
     * Rebuilt from scratch on every settings load.
     */
    private ToleranceBean toleranceBean;
    /**
     * Lab triples [L, a, b] as received from the device; null means that side has not been
     * measured since the last clearData. Both are kept in Lab, and RGB is derived only at display
     * time.
     */
    private float[] standardLab;
    private float[] sampleLab;
    /**
     * CIEDE2000 weighting factors passed to setdE00; they start at 1.0 and return to 1.0 whenever
     * the settings supply 0.
     */
    private float KL00 = 1.0f;
    private float KC00 = 1.0f;
    private float KH00 = 1.0f;
    /**
     * 0 until the dictionary response supplies an id; skipToBuy ignores taps while it is 0.
     */
    private long goodsId;
    /**
     * True when no measurement tap is pending. A reading that arrives while it is true was not
     * started from this screen's frames, so onReadLabMeasureData assigns it automatically.
     */
    private boolean notClickMeasure = true;
    private ColorMeterSettingVo.Data setting;

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity so onColorMeterSettingUpdateEvent receives events posted after
        // the settings screen changes the meter configuration.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColorMeterSettingUpdateEvent(ColorMeterSettingUpdateEvent event) {
        // Readings are cleared before reloading because values already shown were formatted for
        // the old colour space and formula. getSetting does nothing if the library never loaded.
        clearData();
        getSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, because the connection may have been made or lost on another
        // screen.
        if (BluetoothManager.getInstance().isConnect()) {
            btnConnect.setVisibility(View.INVISIBLE);
            tvLearnAbout.setVisibility(View.INVISIBLE);
        } else {
            btnConnect.setVisibility(View.VISIBLE);
            tvLearnAbout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chromatism_contrast);
        ButterKnife.bind(this);
        // Pushes the title bar below the status bar by that bar's height, so the title is not
        // drawn underneath it.
        rlTitle.setPadding(0, StatusBarUtil.getStateBarHeight(this), 0, 0);
        BluetoothManager.getInstance().init(getApplicationContext());
        BleManager.getInstance().init(getApplication());
        // FastBle configuration: up to 3 reconnect attempts 5000 ms apart, writes split into
        // 20-byte packets, a 30000 ms connect timeout and a 40000 ms operation timeout.
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(3, 5000)
                .setSplitWriteNum(20)
                .setConnectOverTime(30000)
                .setOperateTimeout(40000);
        // Starts the chain that ends in getSetting; until it finishes, toleranceBean stays null
        // and no differences are shown.
        getColorParams();
        getDictionaryMapTags();
    }

    private void clearData() {
        // Resetting mode and the flag together means the next reading that arrives without a tap
        // is treated as a new standard.
        mode = -1;
        notClickMeasure = true;
        tvStandard1.setText("");
        tvStandard2.setText("");
        tvStandard3.setText("");
        tvSample1.setText("");
        tvSample2.setText("");
        tvSample3.setText("");
        tvDifference1.setText("");
        tvDifference2.setText("");
        tvDifference3.setText("");
        tvToleranceResult1.setText("");
        tvToleranceResult2.setText("");
        tvToleranceResult3.setText("");
        ivStandard.setImageResource(R.color.greyEE);
        tvStandardRgb.setText("");
        ivSample.setImageResource(R.color.greyEE);
        tvSampleRgb.setText("");
        // Dropping both readings keeps setDifference from comparing a stale reading with a new
        // one.
        standardLab = null;
        sampleLab = null;
    }

    /**
     * 标准测量
     */
    public void standardMeasure() {
        // Mode is set before the measure command so the reading that comes back is stored on the
        // right side; clearing the flag stops the automatic assignment.
        mode = STANDARD;
        notClickMeasure = false;
        BluetoothManager.getInstance().measure();
    }

    /**
     * 样品测量
     */
    public void sampleMeasure() {
        // Same sequence as standardMeasure, but the next reading is stored as the sample.
        mode = SAMPLE;
        notClickMeasure = false;
        BluetoothManager.getInstance().measure();
    }

    /**
     * 测量指令返回
     */
    @Override
    public void onMeasure(MeasureBean measureBean) {
        super.onMeasure(measureBean);
        // 测量完成
        if (measureBean.getMeasureState() == 0) {
            // The Lab data is requested only on state 0. The reply arrives later in
            // onReadLabMeasureData, so both callbacks are needed for one measurement.
            BluetoothManager.getInstance().getLabMeasureResult();
        }
    }

    /**
     * 获取测量数据
     */
    @Override
    public void onReadLabMeasureData(ReadLabMeasureDataBean readLabMeasureDataBean) {
        super.onReadLabMeasureData(readLabMeasureDataBean);
        Log.e("MMM", readLabMeasureDataBean.toString());
        // Automatic assignment for readings with no tap: the first goes to the standard and every
        // later one replaces the sample. For example, three readings in a row give standard,
        // sample, then a new sample that overwrites the second.
        if (notClickMeasure) {
            if (standardLab == null) {
                mode = STANDARD;
            } else {
                mode = SAMPLE;
            }
        }
        float[] lab = readLabMeasureDataBean.getLab();
        // Converts the Lab reading to RGB and joins the byteToHex output for each channel after a
        // '#', giving the string shown on the swatch and parsed by Color.parseColor.
        int[] rgb = ColorUtils.Lab2RGB(lab[0], lab[1], lab[2]);
        String rgbHex = String.format("#%s%s%s",
                ColorUtils.byteToHex(rgb[0]),
                ColorUtils.byteToHex(rgb[1]),
                ColorUtils.byteToHex(rgb[2]));
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(Color.parseColor(rgbHex));
        if (mode == STANDARD) {
            standardLab = lab;
            tvStandardRgb.setText(rgbHex);
            ivStandard.setImageDrawable(colorDrawable);
            // Dark swatches get white text and light ones the primary text colour, so the hex
            // label stays readable on its own colour.
            if (ColorUtils.isDeep(rgb)) {
                tvStandardRgb.setTextColor(Color.WHITE);
            } else {
                tvStandardRgb.setTextColor(getResources().getColor(R.color.textPrimary));
            }
            // The difference is recomputed whenever either side changes, but only once the other
            // side exists; otherwise the indexing in setDifference would hit a null array.
            setStandard123Text();
            if (sampleLab != null) {
                setDifference();
            }
        } else if (mode == SAMPLE) {
            sampleLab = lab;
            tvSampleRgb.setText(rgbHex);
            ivSample.setImageDrawable(colorDrawable);
            if (ColorUtils.isDeep(rgb)) {
                tvSampleRgb.setTextColor(Color.WHITE);
            } else {
                tvSampleRgb.setTextColor(getResources().getColor(R.color.textPrimary));
            }
            setSample123Text();
            if (standardLab != null) {
                setDifference();
            }
        }
        // Re-armed after every reading, so a reading that follows without a new tap is assigned
        // automatically again.
        notClickMeasure = true;
    }

    /**
     * 设置标准值 1 2 3 位
     */
    private void setStandard123Text() {
        // Colour space 0 and every value other than 6 print the raw Lab values to two decimals.
        // Space 6 recomputes integer RGB from the stored Lab, so switching spaces needs no new
        // measurement.
        if (colorSpace == 0) {
            tvStandard1.setText(String.format("%.2f", standardLab[0]));
            tvStandard2.setText(String.format("%.2f", standardLab[1]));
            tvStandard3.setText(String.format("%.2f", standardLab[2]));
        } else if (colorSpace == 6) {
            int[] rgb = ColorUtils.Lab2RGB(standardLab[0], standardLab[1], standardLab[2]);
            tvStandard1.setText(String.format("%s", rgb[0]));
            tvStandard2.setText(String.format("%s", rgb[1]));
            tvStandard3.setText(String.format("%s", rgb[2]));
        } else {
            tvStandard1.setText(String.format("%.2f", standardLab[0]));
            tvStandard2.setText(String.format("%.2f", standardLab[1]));
            tvStandard3.setText(String.format("%.2f", standardLab[2]));
        }
    }

    /**
     * 设置样本值 1 2 3 位
     */
    private void setSample123Text() {
        // Same formatting rules as setStandard123Text, applied to sampleLab.
        if (colorSpace == 0) {
            tvSample1.setText(String.format("%.2f", sampleLab[0]));
            tvSample2.setText(String.format("%.2f", sampleLab[1]));
            tvSample3.setText(String.format("%.2f", sampleLab[2]));
        } else if (colorSpace == 6) {
            int[] rgb = ColorUtils.Lab2RGB(sampleLab[0], sampleLab[1], sampleLab[2]);
            tvSample1.setText(String.format("%s", rgb[0]));
            tvSample2.setText(String.format("%s", rgb[1]));
            tvSample3.setText(String.format("%s", rgb[2]));
        } else {
            tvSample1.setText(String.format("%.2f", sampleLab[0]));
            tvSample2.setText(String.format("%.2f", sampleLab[1]));
            tvSample3.setText(String.format("%.2f", sampleLab[2]));
        }
    }

    /**
     * 设置差值 1 2 3 位
     */
    private void setDifference() {
        // Precondition: both readings are non-null, as the callers check. This guard also waits
        // for the settings, because tolerances and the formula come from getSetting.
        if (toleranceBean == null) {
            return;
        }
        if (colorSpace == 0) {
            // Differences are standard minus sample. For example, a standard L of 52.30 and a
            // sample L of 50.10 display as "2.20".
            tvDifference1.setText(String.format("%.2f", standardLab[0] - sampleLab[0]));
            tvDifference2.setText(String.format("%.2f", standardLab[1] - sampleLab[1]));
            tvDifference3.setText(String.format("%.2f", standardLab[2] - sampleLab[2]));
            tvToleranceResult1.setVisibility(View.VISIBLE);
            tvToleranceResult2.setVisibility(View.VISIBLE);
            tvToleranceResult3.setVisibility(View.VISIBLE);
            // The last argument picks the tolerance component used for that row: 0, 1 and 2 match
            // the first, second and third Lab channel.
            ColorUtils.setTextViewDifferenceResult(tvToleranceResult1, standardLab[0] - sampleLab[0], toleranceBean, 0);
            ColorUtils.setTextViewDifferenceResult(tvToleranceResult2, standardLab[1] - sampleLab[1], toleranceBean, 1);
            ColorUtils.setTextViewDifferenceResult(tvToleranceResult3, standardLab[2] - sampleLab[2], toleranceBean, 2);
        } else if (colorSpace == 6) {
            // In RGB mode the integer channel differences are shown and the three tolerance rows
            // are hidden, since the tolerances are defined on Lab.
            int[] standardRgb = ColorUtils.Lab2RGB(standardLab[0], standardLab[1], standardLab[2]);
            int[] sampleRgb = ColorUtils.Lab2RGB(sampleLab[0], sampleLab[1], sampleLab[2]);
            tvDifference1.setText(String.format("%s", standardRgb[0] - sampleRgb[0]));
            tvDifference2.setText(String.format("%s", standardRgb[1] - sampleRgb[1]));
            tvDifference3.setText(String.format("%s", standardRgb[2] - sampleRgb[2]));
            tvToleranceResult1.setVisibility(View.INVISIBLE);
            tvToleranceResult2.setVisibility(View.INVISIBLE);
            tvToleranceResult3.setVisibility(View.INVISIBLE);
        } else {
            tvDifference1.setText(String.format("%.2f", standardLab[0] - sampleLab[0]));
            tvDifference2.setText(String.format("%.2f", standardLab[1] - sampleLab[1]));
            tvDifference3.setText(String.format("%.2f", standardLab[2] - sampleLab[2]));
            tvToleranceResult1.setVisibility(View.VISIBLE);
            tvToleranceResult2.setVisibility(View.VISIBLE);
            tvToleranceResult3.setVisibility(View.VISIBLE);
            ColorUtils.setTextViewDifferenceResult(tvToleranceResult1, standardLab[0] - sampleLab[0], toleranceBean, 0);
            ColorUtils.setTextViewDifferenceResult(tvToleranceResult2, standardLab[1] - sampleLab[1], toleranceBean, 1);
            ColorUtils.setTextViewDifferenceResult(tvToleranceResult3, standardLab[2] - sampleLab[2], toleranceBean, 2);
        }
        // 设置容差及容差结果
        if (colorDifferenceFormula == 0) {
            ColorUtils.setdEab(tvTolerance, standardLab[0] - sampleLab[0], standardLab[1] - sampleLab[1], standardLab[2] - sampleLab[2], toleranceBean);
        } else if (colorDifferenceFormula == 2) {
            ColorUtils.setdE00(tvTolerance, standardLab[0], standardLab[1], standardLab[2],
                    sampleLab[0], sampleLab[1], sampleLab[2], toleranceBean, KL00, KC00, KH00);
        } else if (colorDifferenceFormula == 3 || colorDifferenceFormula == 4) {
            // 公式 dE*CMC 和 公式 dE*94 未完成
        } else {
            ColorUtils.setdEab(tvTolerance, standardLab[0] - sampleLab[0], standardLab[1] - sampleLab[1], standardLab[2] - sampleLab[2], toleranceBean);
        }
    }

    /**
     * 连接色差仪
     */
    public void skipToConnect() {
        // Started for a result so that onActivityResult can update the connect prompts when the
        // connection screen reports success.
        startActivityForResult(new Intent(this, BleConnectActivity.class), RE_CONNECT);
    }

    public void skipToSetting() {
        startActivity(new Intent(this, ParamSettingActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled connection attempts leave the prompts as they are; onResume will still
        // re-check the real connection state.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case RE_CONNECT: // 连接
                btnConnect.setVisibility(View.INVISIBLE);
                tvLearnAbout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * A single handler covers every clickable view; the ids listed in the annotation must match
     * the cases below for a click to be handled.
     */
    @OnClick({R.id.view_back, R.id.fl_standard, R.id.fl_sample, R.id.btn_connect, R.id.tv_learn_about, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                onBackPressed();
                break;
            case R.id.tv_learn_about:
                skipToBuy();
                break;
            case R.id.fl_standard:
                standardMeasure();
                break;
            case R.id.fl_sample:
                sampleMeasure();
                break;
            case R.id.btn_connect:
                skipToConnect();
                break;
            case R.id.tv_setting:
                skipToSetting();
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品信息
     */
    private void getDictionaryMapTags() {
        // Fixed request values of 1. The response supplies the goods id for the meter's product
        // page; if data is null, goodsId stays 0 and the buy link stays inactive.
        Map<String, Object> map = new HashMap<>();
        map.put("colorDeviceSpuId", 1);
        map.put("customerServiceUserId", 1);
        ReGo.getDictionaryMapTags(map).enqueue(new ReCallBack<DictionaryVo>() {
            @Override
            public void response(DictionaryVo vo) {
                super.response(vo);
                DictionaryVo.Data data = vo.getData();
                if (data != null) {
                    goodsId = data.getColorDeviceSpuId();
                }
            }
        });
    }

    /**
     * 点击了解购买
     */
    public void skipToBuy() {
        // Ignores the tap until the dictionary request has supplied an id.
        if (goodsId == 0) return;
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }

    private void getColorParams() {
        // The library is saved on success, and getSetting is called from complete; if the library
        // was never set, getSetting returns at its null check.
        ReGo.getColorParams().enqueue(new ReCallBack<ColorParamsVo>() {

            @Override
            public void response(ColorParamsVo vo) {
                super.response(vo);
                library = vo.getData();
            }

            @Override
            public void complete() {
                super.complete();
                getSetting();
            }
        });
    }

    private void getSetting() {
        // Needed because the loops below read the library's lists to build the parameter summary.
        if (library == null) return;
        // Requests the settings record with id 1; the fields read below come only from its
        // parameter and tolerance sections.
        ReGo.getColorMeterSetting(1).enqueue(new ReCallBack<ColorMeterSettingVo>() {

            @Override
            public void response(ColorMeterSettingVo vo) {
                setting = vo.getData();
                ColorMeterSettingVo.Data.Parameter parameter = setting.getParameter();
                ColorMeterSettingVo.Data.Tolerance tolerance = setting.getTolerance();
                setting.getOther();
                colorSpace = parameter.getColorSpace();
                // 色彩空间
                if (colorSpace == 6) {
                    tvColorSpace1.setText("R*");
                    tvColorSpace2.setText("G*");
                    tvColorSpace3.setText("B*");
                } else if (colorSpace == 0) {
                    tvColorSpace1.setText("L*");
                    tvColorSpace2.setText("a*");
                    tvColorSpace3.setText("b*");
                }
                // 参数
                StringBuilder stringBuilder = new StringBuilder();
                // Builds a summary such as "M/D65/10°" from the names of the matching mode, light
                // source and angle. Each loop stops at its first match, and a section with no
                // match adds nothing, including no separator.
                for (ColorParam measureMode : library.getMeasureModes()) {
                    if (parameter.getMeasureMode() == measureMode.getValue()) {
                        stringBuilder.append(measureMode.getName());
                        break;
                    }
                }
                for (ColorParam lightSource : library.getLightSources()) {
                    if (parameter.getFirstLightSource() == lightSource.getValue()) {
                        stringBuilder.append("/").append(lightSource.getName());
                        break;
                    }
                }
                for (ColorParam lightAngle : library.getLightAngles()) {
                    if (parameter.getFirstAngle() == lightAngle.getValue()) {
                        stringBuilder.append("/").append(lightAngle.getName()).append("°");
                        break;
                    }
                }
                tvParams.setText(stringBuilder);
                // A fresh builder holds the formula label; a formula of 1 or any unlisted value
                // leaves tvTolerance empty until setDifference fills it.
                stringBuilder = new StringBuilder();
                // 色差公式
                colorDifferenceFormula = parameter.getColorDifferenceFormula();
                switch (colorDifferenceFormula) {
                    case 0:
                        stringBuilder.append("dE*ab=**");
                        break;
                    case 2:
                        stringBuilder.append("dE*00=**");
                        break;
                    case 3:
                        stringBuilder.append("dE*cmc=**");
                        break;
                    case 4:
                        stringBuilder.append("dE*94=**");
                        break;
                }
                tvTolerance.setText(stringBuilder);
                ColorMeterSettingVo.Data.Tolerance.CieLab cieLab = tolerance.getCieLab();
                // A fresh bean means tolerances from an earlier settings load never carry over; a
                // missing section leaves its fields at the bean's defaults.
                toleranceBean = new ToleranceBean();
                if (cieLab != null) {
                    toleranceBean.setL(cieLab.getDl());
                    toleranceBean.setA(cieLab.getDa());
                    toleranceBean.setB(cieLab.getDb());
                    toleranceBean.setdEab(cieLab.getDeAb());
                }
                ColorMeterSettingVo.Data.Tolerance.CieLch cieLch = tolerance.getCieLch();
                if (cieLch != null) {
                    toleranceBean.setC(cieLch.getDc());
                    toleranceBean.setH(cieLch.getDh());
                    toleranceBean.setdEch(2.0f); // 暂无值 写2
                }
                ColorMeterSettingVo.Data.Tolerance.CieDe2000 cieDe2000 = tolerance.getCieDe2000();
                if (cieDe2000 != null) {
                    toleranceBean.setDe00(cieDe2000.getDe00());
                }
                ColorMeterSettingVo.Data.Tolerance.CmcAndCie94 cmcAndCie94 = tolerance.getCmcAndCie94();
                if (cmcAndCie94 != null) {
                    toleranceBean.setdEcmc(cmcAndCie94.getDeCmc());
                    toleranceBean.setdE94(cmcAndCie94.getDe94());
                }
                // An unset value of 0 is replaced with the neutral weight 1.0 for each factor on
                // its own. For example, settings of kL=2, kC=0, kH=0 become 2.0, 1.0 and 1.0.
                KL00 = parameter.getCie00Kl();
                if (KL00 == 0) KL00 = 1.0f;
                KC00 = parameter.getCie00Kc();
                if (KC00 == 0) KC00 = 1.0f;
                KH00 = parameter.getCie00Kh();
                if (KH00 == 0) KH00 = 1.0f;
            }
        });
    }


}

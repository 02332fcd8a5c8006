/*
 * Shows and edits a colour meter's colour-difference tolerances in four groups: CIE L*a*b*, CIE
 * LCh, CIEDE2000, and CMC with CIE94. The tolerance object comes from the fragment arguments in
 * onViewCreated, or later through recover, and showTolerance copies it into the edit fields.
 * Text-change handlers tidy each field as the user types, and the L, a, b and dEab fields also
 * refresh their labels. sync reads every field back, stores new group objects in the tolerance and
 * hands it to the host activity. It then builds a flat ToleranceBean for BluetoothManager with the
 * order "SET_TOLERANCE", and onSetTolerance turns the result byte into a toast.
 */
package com.dl.sx.colormeter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.R;
import com.dl.sx.colormeter.BluetoothFragment;
import com.dl.sx.colormeter.activity.CalibrationActivity;
import com.dl.sx.colormeter.activity.ParamSettingActivity;
import com.dl.sx.colormeter.bean.ToleranceBean;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.colormeter.util.InputUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.T;
import com.dl.sx.vo.ColorMeterSettingVo;

public class ToleranceSettingFragment extends BluetoothFragment {
    private Context mContext;
    /**
     * Holds the tolerance being edited. sync calls its setters without a null check, so it must be
     * set from the arguments or through recover before sync runs.
     */
    private ColorMeterSettingVo.Data.Tolerance tolerance;

    @BindView(R.id.et_L)
    EditText etL;
    @BindView(R.id.et_a)
    EditText etA;
    @BindView(R.id.et_b)
    EditText etB;
    @BindView(R.id.et_dEab)
    EditText etdEab;
    @BindView(R.id.et_c)
    EditText etC;
    @BindView(R.id.et_h)
    EditText etH;
    @BindView(R.id.et_dL00)
    EditText etdL00;
    @BindView(R.id.et_dC00)
    EditText etdC00;
    @BindView(R.id.et_dH00)
    EditText etdH00;
    @BindView(R.id.et_dE00)
    EditText etdE00;
    @BindView(R.id.et_dEcmc)
    EditText etdEcmc;
    @BindView(R.id.et_dE94)
    EditText etdE94;

    // CIE L*a*b*
    @BindView(R.id.tv_L_more)
    TextView tvLMore;
    @BindView(R.id.tv_L_less)
    TextView tvLLess;
    @BindView(R.id.tv_a_more)
    TextView tvAMore;
    @BindView(R.id.tv_a_less)
    TextView tvALess;
    @BindView(R.id.tv_b_more)
    TextView tvBMore;
    @BindView(R.id.tv_b_less)
    TextView tvBLess;
    @BindView(R.id.tv_dEab)
    TextView tvdEab;

    /**
     * L, a and b pass both the plus and the minus label to InputUtil.syncInput. dEab is handled
     * inline below and has a single label.
     */
    @OnTextChanged(R.id.et_L)
    void afterLTextChanged(Editable s) {
        InputUtil.syncInput(s, etL, tvLMore, tvLLess);
    }

    @OnTextChanged(R.id.et_a)
    void afterATextChanged(Editable s) {
        InputUtil.syncInput(s, etA, tvAMore, tvALess);
    }

    @OnTextChanged(R.id.et_b)
    void afterBTextChanged(Editable s) {
        InputUtil.syncInput(s, etB, tvBMore, tvBLess);
    }

    @OnTextChanged(R.id.et_dEab)
    void afterdEabTextChanged(Editable s) {
        // Empty text is skipped, so clearing the field leaves the label showing the last value.
        if(s != null && s.length() > 0) {
            float input = 0;
            // A leading "." gets a "0" in front and the cursor is moved to the end. The setText
            // call fires this handler again with "0.5", which no longer starts with ".", so it does
            // not loop.
            if(s.toString().startsWith(".")) {
                etdEab.setText("0" + s);
                etdEab.setSelection(etdEab.getText().length());
                input = Float.valueOf("0" + s.toString());
            } else {
                input = Float.valueOf(s.toString());
            }
            // For example, typing ".5" rewrites the field to "0.5", parses 0.5 and shows
            // NumberUtil.format(0.5f) in the label.
            tvdEab.setText(NumberUtil.format(input));
        }
    }

    /**
     * The LCh, CIEDE2000 and CMC/CIE94 fields have no mirrored labels, so only the edit field goes
     * to InputUtil.input.
     */
    @OnTextChanged(R.id.et_c)
    void afterCTextChanged(Editable s) {
        InputUtil.input(s, etC);
    }

    @OnTextChanged(R.id.et_h)
    void afterHTextChanged(Editable s) {
        InputUtil.input(s, etH);
    }

    @OnTextChanged(R.id.et_dL00)
    void afterdL00TextChanged(Editable s) {
        InputUtil.input(s, etdL00);
    }

    @OnTextChanged(R.id.et_dC00)
    void afterdC00TextChanged(Editable s) {
        InputUtil.input(s, etdC00);
    }

    @OnTextChanged(R.id.et_dH00)
    void afterdH00TextChanged(Editable s) {
        InputUtil.input(s, etdH00);
    }

    @OnTextChanged(R.id.et_dE00)
    void afterdE00TextChanged(Editable s) {
        InputUtil.input(s, etdE00);
    }

    @OnTextChanged(R.id.et_dEcmc)
    void afterdEcmcTextChanged(Editable s) {
        InputUtil.input(s, etdEcmc);
    }

    @OnTextChanged(R.id.et_dE94)
    void afterdE94TextChanged(Editable s) {
        InputUtil.input(s, etdE94);
    }

    @BindView(R.id.btn_calibration)
    Button btnCalibration;
    @BindView(R.id.btn_sync)
    Button btnSync;

    /**
     * The tolerance is stored as a Serializable under the key "tolerance", which onViewCreated
     * reads back.
     */
    public static ToleranceSettingFragment newInstance(ColorMeterSettingVo.Data.Tolerance tolerance) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tolerance",tolerance);
        ToleranceSettingFragment fragment = new  ToleranceSettingFragment();
        fragment.setArguments(bundle); //设置Bundle
        return  fragment;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // Kept for starting CalibrationActivity, for toasts, and for the cast in sync. That cast
        // needs the host to be a ParamSettingActivity.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tolerance_setting, container, false);
        // Binding must come before any bound view is touched. It also wires the @OnTextChanged and
        // @OnClick handlers.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null) {
            tolerance = (ColorMeterSettingVo.Data.Tolerance)getArguments().getSerializable("tolerance");
        }
        // If no arguments were given, tolerance stays null and showTolerance returns without
        // changing the fields.
        showTolerance();
    }

    /**
     * Replaces the edited tolerance and redraws it. Each setText in showTolerance fires that
     * field's text-change handler.
     */
    public void recover(ColorMeterSettingVo.Data.Tolerance tolerance) {
        this.tolerance = tolerance;
        showTolerance();
    }

    private void showTolerance() {
        if(tolerance == null) {
            return;
        }

        ColorMeterSettingVo.Data.Tolerance.CieLab cieLab = tolerance.getCieLab();
        ColorMeterSettingVo.Data.Tolerance.CieLch cieLch = tolerance.getCieLch();
        ColorMeterSettingVo.Data.Tolerance.CieDe2000 cieDe2000 = tolerance.getCieDe2000();
        ColorMeterSettingVo.Data.Tolerance.CmcAndCie94 cmcAndCie94 = tolerance.getCmcAndCie94();

        if(cieLab != null) {
            // Each Lab component is shown three ways: as typed, as the plus label and as the
            // negated minus label. For example, dL 1.5 shows "1.5" in the plus label and "-1.5" in
            // the minus label, both through NumberUtil.format.
            float f = cieLab.getDl();
            etL.setText(NumberUtil.format(f));
            tvLMore.setText(NumberUtil.format(f));
            tvLLess.setText(NumberUtil.format(-f));

            f = cieLab.getDa();
            etA.setText(NumberUtil.format(f));
            tvAMore.setText(NumberUtil.format(f));
            tvALess.setText(NumberUtil.format(-f));

            f = cieLab.getDb();
            etB.setText(NumberUtil.format(f));
            tvBMore.setText(NumberUtil.format(f));
            tvBLess.setText(NumberUtil.format(-f));

            f = cieLab.getDeAb();
            etdEab.setText(NumberUtil.format(f));
            tvdEab.setText(NumberUtil.format(f));
        }

        // Each group is checked on its own, so a null group leaves its fields with whatever text
        // they already had.
        if(cieLch != null) {
            float f = cieLch.getDc();
            etC.setText(NumberUtil.format(f));

            f = cieLch.getDh();
            etH.setText(NumberUtil.format(f));
        }

        if(cieDe2000 != null) {
            float f = cieDe2000.getDl();
            etdL00.setText(NumberUtil.format(f));

            f = cieDe2000.getDc();
            etdC00.setText(NumberUtil.format(f));

            f = cieDe2000.getDh();
            etdH00.setText(NumberUtil.format(f));

            f = cieDe2000.getDe00();
            etdE00.setText(NumberUtil.format(f));
        }

        if(cmcAndCie94 != null) {
            float f = cmcAndCie94.getDeCmc();
            etdEcmc.setText(NumberUtil.format(f));

            f = cmcAndCie94.getDe94();
            etdE94.setText(NumberUtil.format(f));
        }
    }

    @OnClick({R.id.btn_calibration,R.id.btn_sync})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calibration:
                startActivity(new Intent(mContext, CalibrationActivity.class));
                break;
            case R.id.btn_sync:
                sync();
                break;
        }
    }

    /**
     * Fresh group objects replace the tolerance's old ones instead of changing them in place.
     * Every value is read through getFloatInput, so a blank field is saved as 0.
     */
    public void sync() {
        // set data
        ColorMeterSettingVo.Data.Tolerance.CieLab cieLab = new ColorMeterSettingVo.Data.Tolerance.CieLab();
        cieLab.setDl(getFloatInput(etL));
        cieLab.setDa(getFloatInput(etA));
        cieLab.setDb(getFloatInput(etB));
        cieLab.setDeAb(getFloatInput(etdEab));
        tolerance.setCieLab(cieLab);

        ColorMeterSettingVo.Data.Tolerance.CieLch cieLch = new ColorMeterSettingVo.Data.Tolerance.CieLch();
        cieLch.setDc(getFloatInput(etC));
        cieLch.setDh(getFloatInput(etH));
        tolerance.setCieLch(cieLch);

        ColorMeterSettingVo.Data.Tolerance.CieDe2000 cieDe2000 = new ColorMeterSettingVo.Data.Tolerance.CieDe2000();
        cieDe2000.setDl(getFloatInput(etdL00));
        cieDe2000.setDc(getFloatInput(etdC00));
        cieDe2000.setDh(getFloatInput(etdH00));
        cieDe2000.setDe00(getFloatInput(etdE00));
        tolerance.setCieDe2000(cieDe2000);

        ColorMeterSettingVo.Data.Tolerance.CmcAndCie94 cmcAndCie94 = new ColorMeterSettingVo.Data.Tolerance.CmcAndCie94();
        cmcAndCie94.setDeCmc(getFloatInput(etdEcmc));
        cmcAndCie94.setDe94(getFloatInput(etdE94));
        tolerance.setCmcAndCie94(cmcAndCie94);

        ((ParamSettingActivity)mContext).updateTolerance(tolerance);

        // The bean is flat. From the CIEDE2000 group only dE00 is copied, so dL00, dC00 and dH00
        // reach the host activity alone.
        final ToleranceBean toleranceBean = new ToleranceBean();
        toleranceBean.setL(getFloatInput(etL));
        toleranceBean.setA(getFloatInput(etA));
        toleranceBean.setB(getFloatInput(etB));
        toleranceBean.setdEab(getFloatInput(etdEab));
        toleranceBean.setC(getFloatInput(etC));
        toleranceBean.setH(getFloatInput(etH));
        toleranceBean.setDe00(getFloatInput(etdE00));
        toleranceBean.setdEcmc(getFloatInput(etdEcmc));
        toleranceBean.setdE94(getFloatInput(etdE94));
        // Set to the constant 2 rather than read from any field.
        toleranceBean.setdEch(2);
        // The bean is stored on the BluetoothManager singleton, so it is shared state. It is
        // assigned before setOrder so it is already in place when the order is set.
        BluetoothManager.getInstance().toleranceBean = toleranceBean;
        BluetoothManager.getInstance().setOrder("SET_TOLERANCE");
    }

    /**
     * A blank field gives 0F, and "2.5" gives 2.5F. LibStr.isEmpty decides which case applies.
     */
    private float getFloatInput(EditText editText) {
        String string = editText.getText().toString();
        return LibStr.isEmpty(string) ? 0F : Float.parseFloat(editText.getText().toString());
    }

    @Override
    public void onSetTolerance(byte result) {
        super.onSetTolerance(result);
        // A result of 0 shows a success toast. 1 shows a failure toast, and any other byte shows a
        // parse-error toast.
        switch(result) {
            case 0:
                T.showSuccess(mContext, "容差同步成功");
                break;
            case 1:
                T.showFail(mContext, "参数同步失败");
                break;
            default:
                T.showFail(mContext, "解析错误");
                break;
        }
    }
}

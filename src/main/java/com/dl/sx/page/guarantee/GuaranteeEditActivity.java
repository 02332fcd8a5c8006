/*
 * Collects a guarantee request for the chat user and conversation passed in the intent and sends
 * it to the server: goods name, quantity, unit, pictures, days, remark, return choice and amount.
 * Typing in the days field schedules a preview of the guarantee period starting today, shown after
 * a 500 ms pause. Pressing send checks the inputs in order and stops at the first missing or bad
 * one with a toast. Pictures without a remote path are uploaded first behind a progress dialog,
 * and dismissing that dialog starts the submit only if every upload succeeded. The checked values
 * are stored in fields between the check and the later submit.
 */
package com.dl.sx.page.guarantee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.product.ProductUnitAdapter;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.IDResultVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhihu.matisse.custom.MatisseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GuaranteeEditActivity extends BaseActivity {

    /**
     * Request code handed to the image picker; matisseHelper uses it in onActivityResult to pick
     * out the picture result.
     */
    private static final int REQUEST_PICTURE = 2;

    @BindView(R.id.view_unit)
    RelativeLayout viewUnit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_quantity)
    EditText etQuantity;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rb_need_back)
    RadioButton rbNeedBack;
    @BindView(R.id.rb_no_need)
    RadioButton rbNoNeed;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_limit_remark)
    TextView tvLimitRemark;
    @BindView(R.id.tip_remark)
    TextView tipRemark;
    @BindView(R.id.et_guarantee_amount)
    EditText etGuaranteeAmount;
    @BindView(R.id.bt_send)
    Button btSend;

    private Context mContext;

    /**
     * Written on each days edit and again inside the preview runnable just before formatting; the
     * preview uses that second value.
     */
    private long currentTime;
    private PopupWindow unitPopupWindow;
    private PictureAdapter pictureAdapter;

    private MatisseHelper matisseHelper;

    /**
     * This is bound to the remark field and refreshes the counter shown beside it,
     * using the same 200-character limit as the submit check.
     */
    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onRemarkTextChanged(Editable s) {
        LimitUtil.onTextChanged(tvLimitRemark, 200, s);
    }

    /**
     * Debounces the days field: each change cancels any pending preview and, if text is present,
     * schedules one 500 ms later, so typing "15" quickly gives one preview rather than two.
     * Clearing the field hides the preview instead.
     */
    @OnTextChanged(value = R.id.et_date, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onDateChanged(Editable s) {
        currentTime = System.currentTimeMillis();
        if (delayRunnable != null) {
            handler.removeCallbacks(delayRunnable);
        }
        if (!LibStr.isEmpty(s.toString())) {
            handler.postDelayed(delayRunnable, 500);
        } else {
            tvDate.setVisibility(View.GONE);
        }
    }

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    /**
     * A Handler built with no arguments uses the looper of the thread that creates the activity,
     * so the delayed preview is posted to that thread.
     */
    private Handler handler = new Handler();
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                currentTime = System.currentTimeMillis();
                tvDate.setVisibility(View.VISIBLE);
                // The end is now plus days times 86,400,000 ms; entering 7 puts the end
                // 604,800,000 ms, seven days, after the start, and both ends are formatted to the
                // day.
                tvDate.setText(String.format("*担保时间：%s - %s",
                        SDF.format(currentTime),
                        SDF.format(currentTime + Long.parseLong(etDate.getText().toString()) * 86400000L)));
            });
        }
    };

    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * Reset to true on each send and then ANDed with each upload result, so one failed upload
     * stops the submit that the dialog's dismissal would otherwise start.
     */
    private boolean isSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_guarantee_edit);
        ButterKnife.bind(this);
        setTitle("平台担保服务");
        setStatusBarColor(R.color.white);
        mContext = this;
        // Both ids default to 0 when the intent lacks the extra, and they are sent unchanged in
        // the request.
        chatUserId = getIntent().getLongExtra("chatUserId", 0);
        conversationId = getIntent().getLongExtra("conversationId", 0);
        GuaranteeRules.init(mContext);
        init();
    }

    private void init() {
        // The first productUnit entry serves both as the hint and as the unit that is sent when
        // the user picks none.
        String[] units = getResources().getStringArray(R.array.productUnit);
        tvUnit.setHint(units[0]);
        unitPopupWindow = new PopupWindow(this);
        unitPopupWindow.setOutsideTouchable(true);
        unitPopupWindow.setBackgroundDrawable(null);
        // Inflated against the decor view only for layout parameters and not attached, because the
        // popup becomes its parent.
        View unitList = LayoutInflater.from(this).inflate(R.layout.sx_popup_unit_list,
            (ViewGroup) getWindow().getDecorView(), false);
        ProductUnitAdapter productUnitAdapter = new ProductUnitAdapter();
        productUnitAdapter.setItems(Arrays.asList(units));
        RecyclerView rvUnit = (RecyclerView) unitList.findViewById(R.id.rv_unit);
        rvUnit.setLayoutManager(new LinearLayoutManager(this));
        rvUnit.setAdapter(productUnitAdapter);
        // Picking a unit closes the popup and shows the choice in tvUnit, which
        // checkParamsAndSubmit reads later.
        productUnitAdapter.setListener(s -> {
            unitPopupWindow.dismiss();
            tvUnit.setText(s);
        });
        unitPopupWindow.setContentView(unitList);

        pictureAdapter = new PictureAdapter();
        pictureAdapter.setEditable(true);
        pictureAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        pictureAdapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onDetail(PictureAdapter adapter, int position) {

            }

            @Override
            public void onAdd(int count) {
                // Guards against the helper not yet existing; init assigns it only after the
                // adapter is set up.
                if (matisseHelper != null) {
                    matisseHelper.selectImage(GuaranteeEditActivity.this, count, REQUEST_PICTURE);
                }
            }

            @Override
            public void onDelete(PictureAdapter adapter, int pos) {
                // Removes the item by position and redraws the whole grid.
                adapter.getItems().remove(pos);
                adapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        matisseHelper = new MatisseHelper();
        // Each picked path becomes a picture marked as a local cache entry with only its local
        // path set, and it is appended after the adapter's existing items.
        matisseHelper.setCallback(strings -> {
            List<PictureAdapter.Picture> pictures = new ArrayList<>();
            for (String s : strings) {
                PictureAdapter.Picture p = new PictureAdapter.Picture();
                p.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                p.setLocalPath(s);
                pictures.add(p);
            }
            pictureAdapter.addItems(pictures);
            pictureAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the helper compares the request code itself.
        matisseHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.bt_send, R.id.view_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_unit:
                if (unitPopupWindow != null) {
                    // The popup matches the unit row's width, is 160 dp tall, and overlaps the row
                    // by 3 dp.
                    unitPopupWindow.setWidth(view.getWidth());
                    unitPopupWindow.setHeight(DensityUtil.dp2px(160.0F));
                    unitPopupWindow.showAsDropDown(view, 0, DensityUtil.dp2px(-3.0F));
                }
                break;
            case R.id.bt_send:
                checkParamsAndSubmit();
                break;
        }
    }

    private void checkParamsAndSubmit() {
        // Reset here so that a failed upload on an earlier attempt does not block this one.
        isSubmit = true;
        name = etName.getText().toString();
        if (LibStr.isEmpty(name)) {
            ToastUtil.show(mContext, "请填写您的货物名称");
            return;
        }
        quantity = etQuantity.getText().toString();
        if (LibStr.isEmpty(quantity)) {
            ToastUtil.show(mContext, "请填写商品数量");
            return;
        }
        // An empty unit falls back to the hint, which is the first productUnit entry.
        unit = tvUnit.getText().toString();
        if (LibStr.isEmpty(unit)) {
            unit = tvUnit.getHint().toString();
        }
        if (pictureAdapter.getItems().size() == 0) {
            ToastUtil.show(mContext, "请上传图片");
            return;
        }
        String day = etDate.getText().toString();
        if (LibStr.isEmpty(day)) {
            ToastUtil.show(mContext, "请填写担保时间");
            return;
        }
        // Stored for submit, which sends it as vouchDay.
        vouchDay = Integer.parseInt(day);
        String remark = etRemark.getText().toString();
        if (LibStr.isEmpty(remark)) {
            ToastUtil.show(mContext, "请填写备注信息");
            return;
        }
        if (remark.length() > 200) {
            ToastUtil.show(mContext, "备注信息不超过200个字符");
            return;
        }
        // One of the two radio buttons must be chosen; submit reads the choice again.
        if (!rbNeedBack.isChecked() && !rbNoNeed.isChecked()) {
            ToastUtil.show(mContext, "请是否退回物品");
            return;
        }
        String amountText = etGuaranteeAmount.getText().toString();
        if (LibStr.isEmpty(amountText)) {
            ToastUtil.show(mContext, "请填写担保金额");
            return;
        }

        try {
            // For example, "12.5" becomes 12.5f, while text such as "12,5" shows the second toast
            // and stops.
            guaranteeAmount = Float.parseFloat(amountText);
        } catch(NumberFormatException e) {
            ToastUtil.show(mContext, "请填写正确的担保金额");
            return;
        }

        // Pictures with a null remote path still need uploading; if none do, submit runs at once
        // without the dialog.
        int uploadCount = 0;
        for (PictureAdapter.Picture item : pictureAdapter.getItems()) {
            if (item.getRemotePath() == null) {
                ++uploadCount;
            }
        }
        if (uploadCount > 0) {
            upload(uploadCount);
        } else {
            submit();
        }
    }

    private void upload(int count) {
        // The dialog's total is the number of pending uploads, and its progress is the finished
        // count that each upload reports.
        airplaneProgressDialog = new AirplaneProgressDialog(mContext);
        airplaneProgressDialog.setTotal(count);
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submit();
            }
        });
        airplaneProgressDialog.show();
        new OssHelper.Builder(mContext)
            .setType("image/jpeg")
            .setPictureAdapter(pictureAdapter)
            .setMultiListener((finishedCount, success) -> {
                // Each result is folded into isSubmit, so after all uploads it is true only if
                // every one reported success.
                isSubmit &= success;
                airplaneProgressDialog.setProgress(finishedCount);
            }).create().start();
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("userId", chatUserId);
        map.put("quantity", quantity);
        map.put("unit", unit);
        map.put("amount", guaranteeAmount);
        List<String> picturePath = new ArrayList<>();
        // Only pictures with a non-empty remote path are sent, so any that failed to upload are
        // left out.
        for (PictureAdapter.Picture item : pictureAdapter.getItems()) {
            String remotePath = item.getRemotePath();
            if (!LibStr.isEmpty(remotePath)) {
                picturePath.add(remotePath);
            }
        }
        map.put("picturePaths", picturePath);
        String remark = etRemark.getText().toString();
        if (!LibStr.isEmpty(remark)) {
            map.put("vouchContent", remark);
        }
        map.put("vouchDay", vouchDay);
        // 1 unless the no-need option is checked, otherwise 0.
        map.put("returnGoodsState", !rbNoNeed.isChecked() ? 1 : 0);
        map.put("conversationId", conversationId);
        ReGo.guaranteeCreate(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo body) {
                super.response(body);
                ToastUtil.show(mContext, " 提交成功");
                // The activity closes only on a successful response; other outcomes are left to
                // ReCallBack.
                finish();
            }
            });
    }

    /**
     * Filled by checkParamsAndSubmit and read by submit, which may run later from the dialog's
     * dismiss listener.
     */
    private long chatUserId;
    private long conversationId;
    private int vouchDay;
    private String name;
    private String unit;
    private String quantity;
    private float guaranteeAmount;
}

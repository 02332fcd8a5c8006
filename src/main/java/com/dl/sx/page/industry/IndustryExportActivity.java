/*
 * Lets the user pick a row range and an email address and asks the server to export rows of an
 * industry search that an earlier screen ran, passing on that screen's filters from the intent.
 * Two text watchers keep the start and end fields within the result count and the per-export
 * limit, and the focus flag `left` decides which of them may react. A config request sets that
 * limit, the default end index, the email field and whether export is enabled. A successful export
 * swaps the edit panel for a success panel, and "complete" swaps it back and reloads the config.
 */
package com.dl.sx.page.industry;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.IndustryConfigVo;

import java.util.HashMap;
import java.util.Map;

public class IndustryExportActivity extends BaseActivity {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_start_index)
    EditText etStartIndex;
    @BindView(R.id.et_end_index)
    EditText etEndIndex;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.bt_export)
    Button btExport;
    @BindView(R.id.bt_record)
    Button btRecord;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tip_max_export_count)
    TextView tipMaxExportCount;

    /**
     * Search filters handed over by the launching screen; only the keys copied in industryExport
     * are ever read from it.
     */
    private Map<String, Object> transMap;
    /**
     * Total rows the search found, read from the intent and 0 when the extra is missing; together
     * with MAX it bounds the end index.
     */
    private int count;
    /**
     * True while the start field was the last to gain focus; each watcher acts only for the field
     * the user is editing, so values set by code in the other field do not trigger a second round
     * of fixes.
     */
    private boolean left;
    /**
     * The highest index allowed even when count is larger; every bound below uses Math.min(MAX,
     * count).
     */
    private static final int MAX = 1000000;
    /**
     * Makes sure the end field is prefilled only on the first config response, so a reload after
     * "complete" leaves the user's range alone.
     */
    private boolean isFirst = true;

    /**
     * Server-provided rows-per-export limit; it stays 0 until getIndustryConfig returns.
     */
    private int singleMax;

    /**
     * Runs on every edit of the start field but does nothing unless both fields hold text and the
     * start field has focus; non-numeric text is caught and ignored.
     */
    @OnTextChanged(R.id.et_start_index)
    public void onStartIndexTextChanged(CharSequence s) {
        String start = s.toString();
        String end = etEndIndex.getText().toString();
        if (!LibStr.isEmpty(start) && !LibStr.isEmpty(end)) {
            try {
                if (left) {
                    int startInt = Integer.valueOf(start);
                    int endInt = Integer.valueOf(end);
                    int endStart = endInt - startInt;
                    // end < start 不合格式，把 end 改成比 start 多 singleMax 个数
                    if (endStart < 0) {
                        tvTotal.setVisibility(View.VISIBLE);
                        if (startInt < (Math.min(MAX, count))) {
                            if ((startInt + singleMax) <= (Math.min(MAX, count))) {
                                etEndIndex.setText(String.format("%d", (startInt + singleMax - 1)));
                                tvTotal.setText("* 本次预计共导出 " + singleMax + " 条数据");
                            } else {
                                etEndIndex.setText(String.format("%d", Math.min(MAX, count)));
                                tvTotal.setText(String.format("* 本次预计共导出 %d 条数据", (Math.min(MAX, count) - startInt + 1)));
                            }
                        } else {
                            etEndIndex.setText(String.format("%d", Math.min(MAX, count)));
                            etStartIndex.setText(String.format("%d", (Math.min(MAX, count))));
                            // Puts the cursor at the end of the rewritten start text so that
                            // further typing appends.
                            etStartIndex.setSelection(etEndIndex.getText().length());
                            tvTotal.setText("* 本次预计共导出 1 条数据");
                        }
                    } else {
                        // end - start < singleMax 合格式，更改底下提示语
                        if (endStart < singleMax) {
                            tvTotal.setVisibility(View.VISIBLE);
                            tvTotal.setText(String.format("* 本次预计共导出 %d 条数据", (endStart + 1)));
                        } else {
                            // end - start >= singleMax 不合格式，提示
                            tvTotal.setVisibility(View.VISIBLE);
                            tvTotal.setText(("* 单次导出数据不超过 " + singleMax + " 条"));
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing unless both fields hold text and the end field has focus, so writes to the end
     * field made by the start watcher are not reshaped again here.
     */
    @OnTextChanged(R.id.et_end_index)
    public void onEndIndexTextChanged(CharSequence s) {
        String start = etStartIndex.getText().toString();
        String end = s.toString();
        if (!LibStr.isEmpty(start) && !LibStr.isEmpty(end)) {
            try {
                if (!left) {
                    int startInt = Integer.valueOf(start);
                    int endInt = Integer.valueOf(end);
                    // end > MAX
                    if (endInt > Math.min(MAX, count)) {
                        etEndIndex.setText(String.format("%d", Math.min(MAX, count)));
                        etEndIndex.setSelection(etEndIndex.getText().length());
                        tvTotal.setVisibility(View.VISIBLE);
                        if ((Math.min(MAX, count) - startInt) >= singleMax) {
                            etStartIndex.setText(String.format("%d", (Math.min(MAX, count) - singleMax + 1)));
                            tvTotal.setText("* 本次预计共导出 " + singleMax + " 条数据");
                        } else {
                            tvTotal.setText(String.format("* 本次预计共导出 %d 条数据", (Math.min(MAX, count) - startInt + 1)));
                        }
                    } else {
                        // end <= MAX
                        tvTotal.setVisibility(View.VISIBLE);
                        if (endInt > startInt) {
                            int endStart = endInt - startInt;
                            // Moves the start up so that the range ends at the typed end and holds
                            // singleMax rows.
                            if (endStart >= singleMax) {
                                etStartIndex.setText(String.format("%d", (endInt - singleMax + 1)));
                                etStartIndex.setSelection(etStartIndex.getText().length());
                                tvTotal.setText("* 本次预计共导出 " + singleMax + " 条数据");
                            } else {
                                tvTotal.setText(String.format("* 本次预计共导出 %d 条数据", (endStart + 1)));
                            }
                        } else if ((endInt - singleMax) >= 1) {
                            etStartIndex.setText(String.format("%d", (endInt - singleMax + 1)));
                            etStartIndex.setSelection(etStartIndex.getText().length());
                            tvTotal.setText("* 本次预计共导出 " + singleMax + " 条数据");
                        } else {
                            etStartIndex.setText(String.format("%d", 1));
                            etStartIndex.setSelection(etStartIndex.getText().length());
                            tvTotal.setText(String.format("* 本次预计共导出 %d 条数据", endInt));
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only gaining focus changes the flag, so the flag keeps pointing at the last focused index
     * field.
     */
    @OnFocusChange(R.id.et_start_index)
    public void onStartFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            left = true;
        }
    }

    @OnFocusChange(R.id.et_end_index)
    public void onEndFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            left = false;
        }
    }

    /**
     * The title flag is set before setContentView, presumably for BaseActivity to read; the views
     * must be bound before the count label and the config request use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_industry_export);
        ButterKnife.bind(this);
        setTitle("导出数据");
        setStatusBarColor(R.color.white);

        transMap = (Map<String, Object>) getIntent().getSerializableExtra("transMap");
        count = getIntent().getIntExtra("count", 0);
        SpannableString ss;
        if (count > 100000) {
            ss = new SpannableString("尊敬的会员，本次共为您查询100000+条数据");
        } else {
            ss = new SpannableString("尊敬的会员，本次共为您查询" + count + "条数据");
        }
        // The prefix before the number is 13 characters long and the trailing "条数据" is 3, so only
        // the count (or "100000+") is colored.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.redFF63)), 13, ss.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCount.setText(ss);
        getIndustryConfig();
    }


    /**
     * 获取产业数据配置
     */
    private void getIndustryConfig() {
        // Loads the email, the remaining export times and the per-export limit; it runs at
        // creation and again each time the user leaves the success panel.
        ReGo.getIndustryConfig().enqueue(new ReCallBack<IndustryConfigVo>() {
            @Override
            public void response(IndustryConfigVo result) {
                super.response(result);
                IndustryConfigVo.Data data = result.getData();
                if (data != null) {
                    String email = data.getEmail();
                    if (!LibStr.isEmpty(email)) {
                        etEmail.setText(email);
                    }
                    int availableTimes = data.getAvailableTimes();
                    // Export stays disabled when no exports are left for today, so industryExport
                    // can only be reached while times remain.
                    if (availableTimes > 0) {
                        btExport.setEnabled(true);
                    } else {
                        btExport.setEnabled(false);
                    }
                    singleMax = data.getMaxExportCount();
                    tipMaxExportCount.setText("导出数据范围（单次最多导出" + singleMax + "条）");
                    if (isFirst) {
                        // The default end index is the smaller of the limit and the row count, for
                        // example 2000 for 5000 rows or 300 for 300 rows.
                        etEndIndex.setText(String.format("%d", Math.min(singleMax, count)));
                    }
                    isFirst = false;
                    SpannableString ss = new SpannableString("今日还可导出 " + availableTimes + " 次");
                    // Index 6 is the space after the six-character prefix and length - 1 drops the
                    // trailing "次", so the number and its surrounding spaces are colored.
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangeFF9200)), 6, ss.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTimes.setText(ss);
                }
            }
        });
    }

    @OnClick({R.id.bt_complete, R.id.bt_export, R.id.bt_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_export:
                //导出
                industryExport();
                break;
            case R.id.bt_record:
                startActivity(new Intent(this, IndustryRecordActivity.class));
                break;
            // Returns to the edit panel and reloads the config so that the remaining times and the
            // export button state are current.
            case R.id.bt_complete:
                llSuccess.setVisibility(View.GONE);
                llEdit.setVisibility(View.VISIBLE);
                getIndustryConfig();
                break;
        }
    }

    /**
     * 导出
     */
    private void industryExport() {
        // Checks run in order (email, start, end, order of the two, size) and the first failing
        // one shows a toast and stops the request.
        String email = etEmail.getText().toString();
        if (LibStr.isEmpty(email)) {
            ToastUtil.show(this, "请填写邮箱");
            return;
        }
        String start = etStartIndex.getText().toString();
        if (LibStr.isEmpty(start)) {
            ToastUtil.show(this, "请填写起始坐标");
            return;
        }
        String end = etEndIndex.getText().toString();
        if (LibStr.isEmpty(end)) {
            ToastUtil.show(this, "请填写结束坐标");
            return;
        }
        int startInt;
        int endInt;
        try {
            startInt = Integer.parseInt(start);
            endInt = Integer.parseInt(end);
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请填写正确的坐标");
            return;
        }
        if (startInt > endInt) {
            ToastUtil.show(this, "结束坐标不能小于起始坐标");
            return;
        }
        // The range is inclusive, so a range of singleMax rows passes and one more row is refused.
        // Until the config has given singleMax, a default limit of 2000 applies.
        int limit = singleMax > 0 ? singleMax : 2000;
        if (endInt - startInt + 1 > limit) {
            ToastUtil.show(this, "单次导出数据不超过 " + limit + " 条");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("startIndex", startInt);
        params.put("endIndex", endInt);
        params.put("email", email);
        // Each filter is copied only when the key is present, so filters the user did not set are
        // left out of the request instead of being sent as null.
        if (transMap.containsKey("condition")) {
            params.put("condition", transMap.get("condition"));
        }
        if (transMap.containsKey("screen")) {
            params.put("screen", transMap.get("screen"));
        }
        if (transMap.containsKey("provinceId")) {
            params.put("provinceId", transMap.get("provinceId"));
        }
        if (transMap.containsKey("cityId")) {
            params.put("cityId", transMap.get("cityId"));
        }
        if (transMap.containsKey("districtId")) {
            params.put("districtId", transMap.get("districtId"));
        }
        if (transMap.containsKey("industryIdLv1")) {
            params.put("industryIdLv1", transMap.get("industryIdLv1"));
        }
        if (transMap.containsKey("industryIdLv2")) {
            params.put("industryIdLv2", transMap.get("industryIdLv2"));
        }
        if (transMap.containsKey("industryIdLv3")) {
            params.put("industryIdLv3", transMap.get("industryIdLv3"));
        }
        ReGo.industryExport(params).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 result) {
                super.response(result);
                llSuccess.setVisibility(View.VISIBLE);
                llEdit.setVisibility(View.GONE);
            }
        });
    }
}

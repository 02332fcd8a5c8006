/*
 * Form for creating a report, or for editing one when the intent carries a nonzero "reportId", in
 * which case its fields are first prefilled from the server. Pictures picked through MatisseHelper
 * enter PictureAdapter as local-only items. Submit validates the text fields, then counts pictures
 * without a remote path. If there are any, it shows a progress dialog and starts OssHelper on the
 * adapter, and submitEnd runs when that dialog is dismissed; otherwise submitEnd runs at once and
 * posts the form map. The target is picked through ReportSearchActivity, which sets objectId, or
 * typed freely, which resets objectId to 0.
 */
package com.dl.sx.page.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.ReportDetailFormVo;
import com.dl.sx.vo.ReportObjectVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起举报
 **/
public class ReportEditActivity extends BaseActivity {
    /**
     * The two request codes tell the picture picker's result apart from the target search result,
     * since both arrive in onActivityResult.
     */
    private static final int REQUEST_PIC = 258;
    private static final int REQUEST_OBJECT = 257;
    private Context mContext;
    /**
     * Zero means no known server-side target, and submitEnd then leaves targetId out of the
     * request.
     */
    private long objectId;
    private long reportId;//如果有reportId，则是修改
    private MatisseHelper helper;
    private PictureAdapter adapter;
    private AirplaneProgressDialog airplaneProgressDialog;
    @BindView(R.id.et_object)
    EditText etObject;
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.tv_limit_object)
    TextView tvLimitObject;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_limit_content)
    TextView tvLimitContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.ll_object)
    LinearLayout llObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_report_edit);
        ButterKnife.bind(this);
        setTitle("发起举报");
        setStatusBarColor(R.color.white);
        mContext = this;
        reportId = getIntent().getLongExtra("reportId", 0);
        init();
    }

    private void init() {
        helper = new MatisseHelper();
        // Each returned path becomes a picture with only a local path. That makes it count as
        // needing upload in getNeedUploadCount.
        helper.setCallback(new MatisseHelper.Callback() {
            @Override
            public void result(String[] paths) {
                List<PictureAdapter.Picture> pictures = new ArrayList<>();
                for (String path : paths) {
                    PictureAdapter.Picture item = new PictureAdapter.Picture();
                    item.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                    item.setLocalPath(path);
                    pictures.add(item);
                }
                adapter.addItems(pictures);
                adapter.notifyDataSetChanged();
            }
        });
        adapter = new PictureAdapter();
        adapter.setCenterIcon(2);
        adapter.setDeleteIcon(2);
        adapter.setHint("上传图片\n(最多上传六张)");
        adapter.setmBackgroundColor(Color.parseColor("#FFFFFF"));
        adapter.setEditable(true);
        adapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        adapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onAdd(int i) {
                // The picker is started with REQUEST_PIC, and its result comes back through
                // onActivityResult to helper.onActivityResult.
                helper.selectImage(getActivity(), i, REQUEST_PIC);
            }

            @Override
            public void onDetail(PictureAdapter pictureAdapter, int i) {

            }

            @Override
            public void onDelete(PictureAdapter pictureAdapter, int i) {
                // Removing from the adapter's own list also drops the picture from upload and
                // submission, because both read adapter.getItems().
                pictureAdapter.getItems().remove(i);
                pictureAdapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));

        // A reportId of 0 means creating a new report, so there is nothing to prefill.
        if (reportId != 0) {
            getReportDetailForm();
        }
    }

    /**
     * 修改的时候要查找数据
     **/
    private void getReportDetailForm() {
        ReGo.getReportDetailForm(reportId).enqueue(new ReCallBack<ReportDetailFormVo>() {
            @Override
            public void response(ReportDetailFormVo vo) {
                super.response(vo);
                ReportDetailFormVo.Data data = vo.getData();
                if (data != null) {
                    // Keeping the server's target id means that resubmitting an edit stays linked
                    // to the same target unless a different one is picked.
                    objectId = data.getTargetId();
                    String targetName = data.getTargetName();
                    etObject.setText(LibStr.isEmpty(targetName) ? "" : targetName);
                    String content = data.getContent();
                    etContent.setText(LibStr.isEmpty(content) ? "" : content);

                    List<String> pictureUrls = data.getPictureUrls();
                    List<PictureAdapter.Picture> pictures = new ArrayList<>();
                    // Existing pictures get a remote path and URL but no local path, so
                    // getNeedUploadCount skips them and they are not uploaded again.
                    for (String url : pictureUrls) {
                        PictureAdapter.Picture pic = new PictureAdapter.Picture();
                        pic.setRemotePath(getOssPath(url));
                        pic.setRemoteUrl(url);
                        pictures.add(pic);
                    }
                    adapter.addItems(pictures);
                    adapter.notifyDataSetChanged();
                    float amount = data.getAmount();
                    etAmount.setText(MoneyUtil.format(amount));
                    int anonymous = data.getAnonymous();
                    // Only the value 1 checks the box; any other value leaves it unchecked.
                    cbAnonymous.setChecked(anonymous == 1);
                }
            }
        });
    }

    @OnTextChanged(R.id.et_object)
    public void afterObjectTextChanged(Editable s) {
        // The limits 60 and 1000 match the length checks made on submit.
        LimitUtil.onTextChanged(tvLimitObject, 60, s);
    }

    @OnTextChanged(R.id.et_content)
    public void afterContentTextChanged(Editable s) {
        LimitUtil.onTextChanged(tvLimitContent, 1000, s);
    }

    @OnTextChanged(R.id.et_amount)
    public void onAmountTextChanged(CharSequence s) {
        // Keeps at most two decimals. Example: "12.345" has its dot at index 2, and 6-1-2=3 > 2,
        // so it is cut to index 2+3=5, giving "12.34". setText triggers this handler again with
        // the shorter text, which then passes.
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                etAmount.setText(s);
                etAmount.setSelection(s.length());
            }
        }
        // substring(0) is the whole trimmed text, so this matches only a lone ".", which becomes
        // "0." with the caret after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            etAmount.setText(s);
            etAmount.setSelection(2);
        }

        // A leading zero may only be followed by a dot. "05" is reset to "0", while "0.5" and "0."
        // are kept.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                etAmount.setText(s.subSequence(0, 1));
                etAmount.setSelection(1);
            }
        }
    }

    @OnClick({R.id.ll_object, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_object:
                skipToReportObject();
                break;
            case R.id.bt_submit:
                // Checks run in order (target empty, target over 60, details empty, details over
                // 1000), and the first failure shows a toast and stops. Amount and pictures are
                // not validated here.
                String object = etObject.getText().toString();
                if (LibStr.isEmpty(object)) {
                    ToastUtil.show(this, "请填写举报对象");
                    return;
                }
                if (object.length() > 60) {
                    ToastUtil.show(this, "举报对象不超过60个字符");
                    return;
                }
                String content = etContent.getText().toString();
                if (LibStr.isEmpty(content)) {
                    ToastUtil.show(this, "请填写举报详情");
                    return;
                }
                if (content.length() > 1000) {
                    ToastUtil.show(this, "举报详情不超过1000个字符");
                    return;
                }
                submitBegin();
                break;
        }
    }

    private void submitBegin() {
        List<PictureAdapter.Picture> pictures = adapter.getItems();
        // Example: two prefilled remote pictures plus three newly picked ones give a count of 3.
        int count = getNeedUploadCount(pictures);
        if (count > 0) {
            airplaneProgressDialog = new AirplaneProgressDialog(this);
            airplaneProgressDialog.setTotal(count);
            // The form is posted when this dialog is dismissed, not from the upload listener,
            // which only advances the dialog's progress count.
            airplaneProgressDialog.setOnDismissListener(() -> submitEnd());
            airplaneProgressDialog.show();
            // OssHelper is handed the adapter itself rather than a list of files.
            new OssHelper.Builder(this).setType("image/jpeg").setPictureAdapter(adapter).setMultiListener((current, isAll) -> {
                airplaneProgressDialog.setProgress(current);
            }).create().start();
        } else {
            submitEnd();
        }
    }

    private void submitEnd() {
        Map<String, Object> map = new HashMap<>();
        // The request map carries id only in edit mode, and targetId only when a target came from
        // search or from the prefilled data.
        if (reportId != 0) {
            map.put("id", reportId);
        }
        if (objectId != 0) {
            map.put("targetId", objectId);
        }
        map.put("targetName", etObject.getText().toString());
        map.put("content", etContent.getText().toString());

        List<PictureAdapter.Picture> items = adapter.getItems();
        List<String> uris = new ArrayList<>();
        // Only remote paths are sent; local paths are never included in the request.
        for (PictureAdapter.Picture item : items) {
            uris.add(item.getRemotePath());
        }

        map.put("pictureUrls", uris);
        map.put("anonymous", cbAnonymous.isChecked() ? 1 : 0);

        String amountText = etAmount.getText().toString();
        // An empty field sends the integer 0; otherwise the text is parsed, for example "12.5"
        // becomes 12.5f.
        if (LibStr.isEmpty(amountText)) {
            map.put("amount", 0);
        } else {
            map.put("amount", Float.valueOf(amountText));
        }
        ReGo.createOrUpdateReport(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                // An edit just shows a toast and closes. A new report shows a dialog that uses the
                // id returned by the server.
                if (reportId != 0) {//修改成功
                    ToastUtil.show(mContext, "提交成功");
                    finish();
                } else {
                    showSuccessDialog(vo.getData().getId());
                }

            }
        });
    }

    private void showSuccessDialog(final long createdReportId) {
        final SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setContent("已提交，待审核");
        // "View details" opens ReportManageDetailActivity for the new id and closes the form;
        // "done" only closes it.
        dialog.setNegativeButton("查看详情", view -> {/*查看详情*/
            dialog.dismiss();
            Intent intent = new Intent(mContext, ReportManageDetailActivity.class);
            intent.putExtra("reportId", createdReportId);
            startActivity(intent);
            finish();
        });
        dialog.setPositiveButton("完成", R.color.blue, view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /*跳转到举报对象列表*/
    private void skipToReportObject() {
        startActivityForResult(new Intent(this, ReportSearchActivity.class), REQUEST_OBJECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result returns here, so the picture helper is not notified of cancellations
        // either.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The search screen returns either a ReportObjectVo.Data under "data", which is an
        // existing target with an id, or free text under "object", which clears objectId so no
        // targetId is sent. An empty name or empty text leaves the field unchanged.
        if (requestCode == REQUEST_OBJECT && data != null) {
            ReportObjectVo.Data serializable = (ReportObjectVo.Data) data.getSerializableExtra("data");
            if (serializable != null) {
                if (!LibStr.isEmpty(serializable.getName())) {
                    etObject.setText(serializable.getName());
                    objectId = serializable.getId();
                }
            } else {
                String object = data.getStringExtra("object");
                if (!LibStr.isEmpty(object)) {
                    etObject.setText(object);
                    objectId = 0;
                }
            }
        }
        // The helper receives every OK result, including REQUEST_OBJECT ones.
        helper.onActivityResult(this, requestCode, resultCode, data);
    }

    private int getNeedUploadCount(List<PictureAdapter.Picture> pictures) {
        if (pictures.size() == 0) {
            return 0;
        }
        int ret = 0;
        for (int i = 0; i < pictures.size(); i++) {
            PictureAdapter.Picture pic = pictures.get(i);
            String uri = pic.getRemotePath();
            String cache = pic.getLocalPath();

            // A picture needs upload only if it has a local path but no remote path yet.
            if (uri == null && cache != null) {
                ret++;
            }
        }
        return ret;
    }

    private String getOssPath(String url) {
        // Returns everything after the first ".com/"; for example, a URL whose host ends in .com
        // followed by img/a.jpg yields img/a.jpg. A URL without ".com/" yields null.
        if (!url.contains(".com/")) return null;
        int start = url.indexOf(".com/");
        return url.substring(start + 5);
    }
}

/*
 * Report screen that takes the reported object's label, report type and target id from the
 * launching intent and collects a description of up to 200 characters plus pictures. Pictures come
 * from MatisseHelper, whose callback adds them as local items to a PictureAdapter capped at three
 * and shown in a three-column grid. Submitting validates input and then uploads the pictures that
 * have no remote path through OssHelper while an AirplaneProgressDialog shows progress. submitEnd
 * posts the report and closes the screen, and it runs directly when nothing needs uploading, or on
 * dialog dismissal only while isSubmit is still true.
 */
package com.dl.sx.page.im;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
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
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.IDResultVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tv_object)
    TextView tvObject;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_limit_content)
    TextView tvLimitContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * This label is shown in tvObject and is also sent as the report's reason.
     */
    private String reportObject;
    /**
     * submitBegin captures this text and submitEnd reads it later.
     */
    private String remark;
    private PictureAdapter adapter;
    private MatisseHelper matisseHelper;
    private static final int REQUEST_CODE = 1;
    private AirplaneProgressDialog airplaneProgressDialog;

    /**
     * Stays true only while every upload result so far has succeeded. It is reset at each submit
     * attempt and checked when the progress dialog is dismissed.
     */
    private boolean isSubmit = true;
    private int reportType; //举报类型
    private long masterId; //被举报对象id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_report);
        ButterKnife.bind(this);
        setTitle(R.string.report);
        reportObject = getIntent().getStringExtra("reportObject");
        // Both extras fall back to 0 when the intent lacks them.
        reportType = getIntent().getIntExtra("reportType", 0);
        masterId = getIntent().getLongExtra("masterId", 0);
        // "--" is shown when the label is null or empty.
        tvObject.setText(LibStr.isEmpty(reportObject) ? "--" : reportObject);

        adapter = new PictureAdapter();
        adapter.setMaxCount(3);
        adapter.setEnableBrowse(true);
        adapter.setEditable(true);
        adapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onAdd(int key) {
                // matisseHelper is assigned below, but this only runs on a user tap after onCreate
                // has finished, so it is set by then.
                matisseHelper.selectImage(ReportActivity.this, 3 , REQUEST_CODE);
            }

            @Override
            public void onDetail(PictureAdapter adapter, int index) {

            }

            @Override
            public void onDelete(PictureAdapter adapter, int index) {
                // Removes the picture by position and then refreshes the whole grid.
                adapter.getItems().remove(index);
                adapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));

        matisseHelper = new MatisseHelper();
        // Each picked path becomes a Picture in the local-cache state with no remote path, so
        // getNeedUploadCount counts it for upload.
        matisseHelper.setCallback(data -> {
            List<PictureAdapter.Picture> list = new ArrayList<>();
            for (String rsc : data) {
                PictureAdapter.Picture item = new PictureAdapter.Picture();
                item.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                item.setLocalPath(rsc);
                list.add(item);
            }
            adapter.addItems(list);
            adapter.notifyDataSetChanged();
        });
    }

    @OnTextChanged(R.id.edit_content)
    public void onContentChanged(CharSequence text) {
        // Updates the counter against the same 200-character limit that submitBegin enforces.
        LimitUtil.onTextChanged(tvLimitContent, 200, text);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Taps that come too soon after the previous one are ignored, so submission does not start
        // twice.
        if (ClickUtils.isNotFastClick()) {
            submitBegin();
        }
    }

    private void submitBegin() {
        // The reset is needed so that a failed upload from an earlier attempt does not block this
        // one.
        isSubmit = true;
        remark = editContent.getText().toString();
        if (LibStr.isEmpty(remark)) {
            ToastUtil.show(this, "请填写举报内容");
            return;
        }
        if (remark.length() > 200) {
            ToastUtil.show(this, "举报内容不超过200个字符");
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.getItems().size() == 0) {
            ToastUtil.show(this, "请上传相关图片");
            return;
        }

        // For example, three pictures where one already has a remote path give 2, and the dialog's
        // total is set to 2.
        int needUploadCount = getNeedUploadCount(adapter.getItems());
        airplaneProgressDialog = new AirplaneProgressDialog(this);
        airplaneProgressDialog.setTotal(needUploadCount);
        // If any upload reported failure, dismissing the dialog submits nothing, and the user can
        // tap submit again.
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submitEnd();
            }
        });

        // When no picture needs uploading, the dialog is skipped and the report is sent at once.
        if (needUploadCount > 0) {
            airplaneProgressDialog.show();
            //上传图片
            new OssHelper.Builder(this)
                    .setType("image/jpeg")
                    .setPictureAdapter(adapter)
                    .setMultiListener((count, result) -> {
                        // Each callback ANDs its result into the flag, so a single false keeps it
                        // false until the next submitBegin. count becomes the dialog's progress.
                        isSubmit = isSubmit && result;
                        airplaneProgressDialog.setProgress(count);
                    })
                    .create()
                    .start();
        } else {
            submitEnd();
        }
    }

    private void submitEnd() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", reportType);
        map.put("masterId", masterId);
        map.put("reason", reportObject);
        map.put("remark", remark);
        List<String> stringList = new ArrayList<>();
        // The remote path of every item is collected, which relies on the uploads having filled
        // those paths in.
        for (PictureAdapter.Picture picture : adapter.getItems()) {
            stringList.add(picture.getRemotePath());
        }
        map.put("picturePaths", stringList);

        // Only the success path is handled here: it shows a toast and closes the screen.
        ReGo.reportCreate(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                ToastUtil.show(ReportActivity.this, "提交成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, and matisseHelper hands picked paths to the callback set in
        // onCreate.
        matisseHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Counts items that have a local path but no remote path, so items with both paths null are
     * not counted. An empty list returns 0 early.
     */
    private int getNeedUploadCount(List<PictureAdapter.Picture> list) {
        if (list.size() == 0) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            PictureAdapter.Picture item = list.get(i);
            String remotePath = item.getRemotePath();
            String localPath = item.getLocalPath();
            if (remotePath == null && localPath != null) {
                count++;
            }
        }
        return count;
    }
}

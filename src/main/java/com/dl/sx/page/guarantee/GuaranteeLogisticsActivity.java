/*
 * Lets a user enter a courier company, a tracking number and waybill photos for one guarantee,
 * then sends them to the server as either return or outbound shipping data. onCreate reads the
 * guarantee id and the return flag from the launching intent. Photos picked through MatisseHelper
 * go into PictureAdapter as local items. checkParams validates the input and uploads any picture
 * still lacking a remote path through OssHelper behind a progress dialog; submit runs when that
 * dialog is dismissed. A separate confirm dialog requests platform intervention, and after that
 * every click on the screen is refused.
 */
package com.dl.sx.page.guarantee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.GuaranteeStatusRefreshEvent;
import com.dl.sx.vo.IDResultVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GuaranteeLogisticsActivity extends BaseActivity {

    /**
     * Request code handed to MatisseHelper for picking images; the same helper receives the result
     * in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 2;
    @BindView(R.id.tv_apply_intervention)
    TextView tvApplyIntervention;
    @BindView(R.id.et_logistics_company)
    EditText etLogisticsCompany;
    @BindView(R.id.et_logistics_number)
    EditText etLogisticsNumber;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private Context mContext;

    private MatisseHelper matisseHelper;
    private PictureAdapter pictureAdapter;

    private long guaranteeId;
    private boolean isReturn;//是否为退货返回
    private String logisticsCompany;
    private String logisticsNumber;
    private SimpleConfirmDialog applyInterventionDialog;
    private AirplaneProgressDialog airplaneProgressDialog;

    /**
     * Any failed picture upload in checkParams sets this false. The progress dialog's dismiss
     * listener calls submit only while it is still true, and checkParams resets it to true on
     * every attempt.
     */
    private boolean isSubmit = true;

    /**
     * 申请平台干涉的状态，没申请时为-1，已申请时为1
     */
    private int interventionState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_logistics);
        ButterKnife.bind(this);
        mContext = this;
        // A missing extra yields 0, and that 0 is still sent as the id in both server requests.
        guaranteeId = getIntent().getLongExtra("guaranteeId", 0L);
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it uses rvPicture.
     */
    private void init() {
        pictureAdapter = new PictureAdapter();
        pictureAdapter.setEditable(true);
        // The grid is editable with a count limit of six and is laid out three per row below.
        pictureAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        pictureAdapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onDetail(PictureAdapter pictureAdapter, int position) {
            }

            @Override
            public void onAdd(int count) {
                // The helper is created after this listener is set, so the check keeps onAdd from
                // using a null helper.
                if (matisseHelper != null) {
                    matisseHelper.selectImage(GuaranteeLogisticsActivity.this, count, REQUEST_PICTURE);
                }
            }

            @Override
            public void onDelete(PictureAdapter pictureAdapter, int position) {
                // Removes the item from the adapter's own list and redraws the whole grid.
                pictureAdapter.getItems().remove(position);
                pictureAdapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));

        matisseHelper = new MatisseHelper();
        // Each picked file becomes a Picture with state 0 and only its local path set, and the
        // batch is appended to the adapter's items.
        matisseHelper.setCallback(localPictures -> {
            List<PictureAdapter.Picture> pictures = new ArrayList<>();
            for (String localPicture : localPictures) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(localPicture);
                pictures.add(picture);
            }
            pictureAdapter.addItems(pictures);
            pictureAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.tv_apply_intervention, R.id.bt_submit})
    public void onViewClicked(View view) {
        // Once intervention has been requested, both the apply and submit clicks stop here with a
        // toast.
        if (interventionState == 1) {
            ToastUtil.show(mContext, "本次担保服务已申请平台介入，暂无法进行其他操作");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_apply_intervention:
                showApplyInterventionDialog();
                break;
            case R.id.bt_submit:
                checkParams();
                break;
        }
    }

    private void showApplyInterventionDialog() {
        // The dialog is built once and reused. Confirm starts the request and dismisses it at
        // once; complete() dismisses it again only if it is still showing.
        if (applyInterventionDialog == null) {
            applyInterventionDialog = new SimpleConfirmDialog(mContext);
            applyInterventionDialog.setContent("申请平台介入之后，所有功能不能继续操作，是否继续申请？");
            applyInterventionDialog.setNegativeButton("取消", view -> {
                applyInterventionDialog.dismiss();
            });
            applyInterventionDialog.setPositiveButton("确认申请", view -> {
                guaranteeApplyIntervention();
                applyInterventionDialog.dismiss();
            });
        }
        applyInterventionDialog.show();
    }

    /**
     * On success only interventionState changes; no view is updated here.
     */
    private void guaranteeApplyIntervention() {
        ReGo.guaranteeApplyIntervention(guaranteeId)
                .enqueue(new ReCallBack<IDResultVo>() {
                    @Override
                    public void response(IDResultVo result) {
                        super.response(result);
                        interventionState = 1;
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        if (applyInterventionDialog.isShowing()) {
                            applyInterventionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Checks run in order: company, tracking number, then at least one picture. The first missing
     * item shows a toast and stops.
     */
    private void checkParams() {
        // Reset so that a failure from an earlier attempt does not block this one.
        isSubmit = true;
        logisticsCompany = etLogisticsCompany.getText().toString();
        if (LibStr.isEmpty(logisticsCompany)) {
            ToastUtil.show(mContext, "请填写物流公司"); return;
        }

        logisticsNumber = etLogisticsNumber.getText().toString();
        if (LibStr.isEmpty(logisticsNumber)) {
            ToastUtil.show(mContext, "请填写物流单号"); return;
        }

        if (pictureAdapter.getItems().size() == 0) {
            ToastUtil.show(mContext, "请选择物流面单图片"); return;
        }

        // Counts pictures with no remote path yet. For example, three items of which one already
        // has a remote path give count 2, which becomes the dialog total.
        int count = 0;
        for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
            if (picture.getRemotePath() == null) {
                count++;
            }
        }

        if (count > 0) {
            // A new dialog is made for each attempt. Submission waits until this dialog is
            // dismissed and runs only if every upload reported success.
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
                    .setMultiListener((position, success) -> {
                        // One failed upload keeps isSubmit false for the rest of this attempt.
                        // position is passed on as the dialog's progress value.
                        isSubmit = isSubmit && success;
                        airplaneProgressDialog.setProgress(position);
                    }).create().start();
        } else {
            // Every picture already has a remote path, so submission goes ahead without uploading.
            submit();
        }
    }

    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", guaranteeId);
        // Only non-empty remote paths are sent, so pictures that never got one are left out.
        List<String> paths = new ArrayList<>();
        for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
            String remotePath = picture.getRemotePath();
            if (!LibStr.isEmpty(remotePath)) {
                paths.add(remotePath);
            }
        }
        // The return flag chooses between the return and sendGoods key sets and is also passed to
        // the upload call.
        if (isReturn) {
            params.put("returnExpressCompany", logisticsCompany);
            params.put("returnExpressNo", logisticsNumber);
            params.put("returnExpressPicturePaths", paths);
        } else {
            params.put("sendGoodsExpressCompany", logisticsCompany);
            params.put("sendGoodsExpressNo", logisticsNumber);
            params.put("sendGoodsExpressPicturePaths", paths);
        }
        ReGo.guaranteeLogisticsInfoUpload(params, isReturn)
                .enqueue(new ReCallBack<IDResultVo>() {
                    @Override
                    public void response(IDResultVo result) {
                        super.response(result);
                        ToastUtil.show(mContext, "保存成功");
                        // GuaranteeStatusRefreshEvent subscribers are notified only after a
                        // successful save.
                        finish();
                        EventBus.getDefault().post(new GuaranteeStatusRefreshEvent());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results go to MatisseHelper, whose callback set in init adds the chosen files to
        // the adapter.
        matisseHelper.onActivityResult(GuaranteeLogisticsActivity.this, requestCode, resultCode, data);
    }
}

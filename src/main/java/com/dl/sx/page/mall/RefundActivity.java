/*
 * Lets a buyer request a refund for the order passed in as the serialized extra "data". The screen
 * shows the single ordered item, a reason picker, a description box and up to three evidence
 * pictures. Pictures picked through MatisseHelper land in the PictureAdapter with local paths
 * only. On submit, any pictures not yet uploaded are sent by OssHelper behind a progress dialog,
 * and dismissing that dialog either creates the refund or shows the collected upload errors. The
 * refund request is built from the remote picture paths, the chosen reason and the description; on
 * success the detail screen opens and order lists are told to refresh.
 */
package com.dl.sx.page.mall;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.dialog.GeneralMallDialog;
import com.dl.sx.dialog.RefundReasonDialog;
import com.dl.sx.event.MallOrderRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.GoodsParamJsonVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MallCustomerVo;
import com.dl.sx.vo.MallOrderItem;
import com.dl.sx.vo.MallOrderListVo;
import com.dl.sx.widget.RoundImageView;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款
 */
public class RefundActivity extends BaseActivity implements RefundReasonDialog.OnCheckedListener {

    /**
     * The views below are filled by ButterKnife.bind in onCreate, so they are null until that call
     * returns.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.cl_detail)
    ConstraintLayout clDetail;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_description_limit)
    TextView tvDescriptionLimit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_cover)
    RoundImageView ivCover;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    private Context mContext;
    /**
     * The order passed in by the caller; it is null if the extra is missing, and then the header
     * stays empty and submitting sends nothing.
     */
    private MallOrderListVo.Data data;
    /**
     * One dialog instance is reused for every reason tap, and its choice comes back through
     * onChecked.
     */
    private RefundReasonDialog reasonDialog;
    private MatisseHelper matisseHelper;
    /**
     * Request code handed to MatisseHelper and matched again in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;
    private PictureAdapter pictureAdapter;
    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * Reset to true at each submit and ANDed with every upload progress report, so a single failed
     * report makes the dismiss handler show errors instead of creating the refund.
     */
    private boolean isSubmit = true;
    /**
     * The OssHelper error listener replaces this list outright; the dismiss handler concatenates
     * its entries into one toast with no separator.
     */
    private List<String> errors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_refund);
        // Binding must follow setContentView so the views exist, and must come before init, which
        // writes to them.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        setTitle("申请退款");
        mContext = this;
        // A missing extra gives null here, and both init and mallRefundCreate check for that.
        data = (MallOrderListVo.Data) getIntent().getSerializableExtra("data");
        init();
    }

    private void init() {
        if (null != data) {
            List<MallOrderItem> item = data.getItem();
            // The item header is only filled for an order with exactly one item; an empty or
            // multi-item order leaves those views as laid out.
            if (null != item && item.size() == 1) {
                MallOrderItem mallOrderItem = item.get(0);
                // 图片
                SxGlide.load(mContext, ivCover, mallOrderItem.getCoverPathUrl(), R.color.grey_err, R.color.grey_err);

                // 商品名称
                String name = mallOrderItem.getName();
                tvGoodsName.setText(LibStr.isEmpty(name) ? "" : name);

                // 商品规格
                StringBuilder builder = new StringBuilder();
                // Attribute values are joined with four spaces and the trailing gap is trimmed;
                // for example, values Red and XL give "Red    XL".
                for (GoodsParamJsonVo vo : mallOrderItem.getAttrList()) {
                    builder.append(vo.getValue()).append("    ");
                }
                tvSpec.setText(builder.toString().trim());

                // 价格
                float payAmount = data.getPayAmount();
                // Shows the order's pay amount, not a per-item price, formatted by MoneyUtil after
                // a yuan sign.
                tvPrice.setText(String.format("¥%s", MoneyUtil.format(payAmount)));
            }
        }

        reasonDialog = new RefundReasonDialog(this);
        reasonDialog.setOnCheckedListener(this);

        // 上传凭证
        pictureAdapter = new PictureAdapter();
        pictureAdapter.setBorder(2);
        pictureAdapter.setCenterIcon(2);
        pictureAdapter.setDeleteIcon(2);
        pictureAdapter.setHint("上传凭证\n（最多3张）");
        pictureAdapter.setEditable(true);// 设置为可编辑模式
        pictureAdapter.setMaxCount(3);// 设置最大个数
        pictureAdapter.setListener(new PictureAdapter.Listener() {

            @Override
            public void onAdd(int position) {
                // matisseHelper is assigned later in init, so this guard covers taps before it
                // exists; position is passed on to the picker.
                if (null != matisseHelper) {
                    matisseHelper.selectImage(RefundActivity.this, position, REQUEST_PICTURE);
                }
            }

            @Override
            public void onDetail(PictureAdapter adapter, int position) {
            }

            @Override
            public void onDelete(PictureAdapter adapter, int position) {
                // Removing by position and then refreshing the whole list keeps the grid in step
                // with the adapter's items; removed pictures are neither uploaded nor sent.
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(pictureAdapter);
        // Three columns, matching the limit of three pictures set above.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvPicture.setLayoutManager(layoutManager);

        matisseHelper = new MatisseHelper();
        // Each selected path becomes a Picture in state 0 with only a local path, which is exactly
        // what getNeedUploadCount counts as still needing upload.
        matisseHelper.setCallback(paths -> {
            // 添加图片
            List<PictureAdapter.Picture> pictures = new ArrayList<>();
            for (String path : paths) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(path);
                pictures.add(picture);
            }
            pictureAdapter.addItems(pictures);
            pictureAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped here, before the picker helper sees them.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            // 选择图片
            matisseHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.bt_submit, R.id.et_description, R.id.tv_customer_service, R.id.tv_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_service:
                // 联系客服
                chatWithCustomerService();
                break;
            case R.id.et_description:
                // Scrolls the page to the bottom 100 ms after the tap, posted on the scroll view,
                // so the description box is brought fully into view.
                scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_DOWN), 100);
                break;
            case R.id.tv_reason:
                // The isShowing check stops a second show call while the dialog is already open.
                if (null != reasonDialog && !reasonDialog.isShowing()) {
                    reasonDialog.show();
                }
                break;
            case R.id.bt_submit:
                // 提交
                isSubmit = true;
                errors.clear();
                // Only pictures with a local path and no remote path are counted, so pictures that
                // already have a remote path are not uploaded again.
                int needUploadCount = getNeedUploadCount(pictureAdapter.getItems());
                airplaneProgressDialog = new AirplaneProgressDialog(mContext);
                airplaneProgressDialog.setTotal(needUploadCount);
                // Every upload run ends in this dismiss handler. If all progress reports
                // succeeded, the refund is created; otherwise the error messages are shown and the
                // pictures stay in place for another try.
                airplaneProgressDialog.setOnDismissListener(() -> {
                    if (isSubmit) {
                        mallRefundCreate();
                    } else {
                        StringBuilder builder = new StringBuilder();
                        for (String error : errors) {
                            builder.append(error);
                        }
                        ToastUtil.show(mContext, builder.toString(), Toast.LENGTH_LONG);
                    }
                });
                // With nothing to upload the dialog is never shown, so the request is sent
                // directly instead of going through the dismiss handler.
                if (needUploadCount > 0) {
                    airplaneProgressDialog.show();
                    OssHelper ossHelper = new OssHelper.Builder(mContext)
                            .setType("image/jpeg")
                            .setPictureAdapter(pictureAdapter)
                            .setTaskErrorListener(errors -> RefundActivity.this.errors = errors)
                            .setMultiListener((progress, success) -> {
                                // The non-short-circuit AND keeps isSubmit false once any report
                                // fails; for example, reports true, false, true leave it false.
                                isSubmit = isSubmit & success;
                                airplaneProgressDialog.setProgress(progress);
                            })
                            .create();
                    ossHelper.start();
                } else {
                    mallRefundCreate();
                }
                break;
        }
    }

    private void mallRefundCreate() {
        if (null != data) {
            List<MallOrderItem> item = data.getItem();
            // As in init, only a single-item order produces a request; anything else returns
            // silently.
            if (null != item && item.size() == 1) {
                MallOrderItem mallOrderItem = item.get(0);
                Map<String, Object> map = new HashMap<>();
                // itemId and quantity both come from the item, so the whole ordered quantity is
                // requested back.
                map.put("itemId", mallOrderItem.getId());
                map.put("quantity", mallOrderItem.getQuantity());

                List<String> picturePaths = new ArrayList<>();
                // Collects every picture that has a non-empty remote path; pictures that only have
                // a local path are left out.
                for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
                    String remotePath = picture.getRemotePath();
                    if (!LibStr.isEmpty(remotePath)) {
                        picturePaths.add(remotePath);
                    }
                }
                map.put("picturePaths", picturePaths);
                // The reason is read back from the text that onChecked sets. Validation runs here,
                // after any uploads, so a missing reason or description is only reported once the
                // uploads finish.
                String reason = tvReason.getText().toString();
                if (LibStr.isEmpty(reason)) {
                    ToastUtil.show(mContext, "请选择退款原因");
                    return;
                }
                map.put("reason", reason);
                String refundDescription = etDescription.getText().toString();
                if (LibStr.isEmpty(refundDescription)) {
                    ToastUtil.show(mContext, "请补充描述");
                    return;
                }
                map.put("refundDescription", refundDescription);
                // The request runs asynchronously, and only the success path is handled here.
                ReGo.mallRefundCreate(map).enqueue(new ReCallBack<IDResultVo>() {

                    @Override
                    public void response(IDResultVo vo) {
                        super.response(vo);
                        // The new refund's id opens RefundDetailActivity, and this screen finishes
                        // so that going back skips the completed form.
                        long id = vo.getData().getId();
                        Intent intent = new Intent(mContext, RefundDetailActivity.class);
                        intent.putExtra("refundId", id);
                        startActivity(intent);
                        finish();

                        MallOrderRefreshEvent event = new MallOrderRefreshEvent();
                        // Posts a refresh on the default EventBus for order list types 0, 2 and 3,
                        // so subscribed lists reload.
                        event.setTypes(new int[]{Definition.ORDER_ALL, Definition.ORDER_WAIT_SEND, Definition.ORDER_WAIT_RECEIVE});
                        EventBus.getDefault().post(event);
                    }
                });
            }
        }
    }

    private void chatWithCustomerService() {
        // 查询客服id
        ReGo.getMallCustomerService().enqueue(new ReCallBack<MallCustomerVo>() {

            @Override
            public void response(MallCustomerVo vo) {
                super.response(vo);
                MallCustomerVo.Data data = vo.getData();
                if (null != data) {
                    long customerServiceId = data.getUserId();

                    // The current user id is held as a string and parsed here; if it equals the
                    // customer service id the chat would be with oneself, so a toast is shown and
                    // nothing more happens.
                    if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == customerServiceId) {
                        ToastUtil.show(RefundActivity.this, "非法会话");
                        return;
                    }

                    // 创建私信
                    ReGo.personalConversationCreate(customerServiceId).enqueue(new ReCallBack<IDResultVo>() {

                        @Override
                        public void response(IDResultVo vo) {
                            super.response(vo);

                            // 跳转私信会话
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("conversationId", vo.getData().getId());
                            intent.putExtra("title", "商城客服");
                            intent.putExtra("chatUserId", customerServiceId);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * 展示客服微信
     */
    private void showCustomerServiceDialog() {
        final GeneralMallDialog dialog = new GeneralMallDialog(this);
        dialog.setTitle("商品退款可添加客服微信");
        dialog.setContent("12345678900");
        dialog.setNegativeButton("取消", (view) -> dialog.dismiss());
        // The positive button copies the same text shown as the dialog content, then dismisses the
        // dialog.
        dialog.setPositiveButton("确定", (view) -> {
            copyContentToClipboard("12345678900");
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 复制到剪贴板
     *
     * @param content 复制内容
     */
    private void copyContentToClipboard(String content) {
        // Empty content is ignored, so no clip is set and no toast appears.
        if (!LibStr.isEmpty(content)) {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            manager.setPrimaryClip(clipData);
            ToastUtil.show(this, "已复制");
        }
    }

    @Override
    public void onChecked(String reason) {
        // Callback from RefundReasonDialog; the text set here is what mallRefundCreate sends as
        // the reason.
        tvReason.setText(reason);
    }

    /**
     * Plain holder pairing an item id with a quantity.
     */
    class ItemId {
        private long id;
        private int quantity;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * 获取需要上传的数量
     *
     * @param pictureList 图片列表
     * @return 返回需要上传的图片数量
     */
    private int getNeedUploadCount(List<PictureAdapter.Picture> pictureList) {
        // An empty list returns 0, which makes submit skip the progress dialog.
        if (pictureList.size() == 0) {return 0;}

        int count = 0;
        for (int i = 0; i < pictureList.size(); i++) {
            PictureAdapter.Picture picture = pictureList.get(i);
            String remotePath = picture.getRemotePath();
            String localPath = picture.getLocalPath();
            // For example, a picture already uploaded has a remote path and is skipped, while a
            // newly picked one has only a local path and counts, so one of each gives 1.
            if (null == remotePath && null != localPath) {
                count++;
            }
        }
        return count;
    }
}

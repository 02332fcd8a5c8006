/*
 * Composes a purchase post and publishes it to group chats picked from a list passed in the
 * intent. Checking rooms rebuilds conversationIds and the "checked/total" counter. Pictures come
 * from MatisseHelper into PictureAdapter. The end time is startTime plus a chosen duration, ten
 * hours by default. Submitting runs checkParams, then tryToUpload, which uploads local-only
 * pictures through OssHelper behind a progress dialog. When that dialog is dismissed, submit posts
 * the form through ReGo.imPurchaseCreate, provided every upload succeeded.
 */
package com.dl.sx.page.im.room;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.ChatRoomVo;
import com.dl.sx.vo.IDResultVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImPurchaseEditActivity extends BaseActivity {
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.bt_select_all)
    Button btSelectAll;
    @BindView(R.id.bt_cancel_all)
    Button btCancelAll;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sort_index)
    EditText etSortIndex;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.tip_start_time)
    TextView tipStartTime;
    @BindView(R.id.tip_end_time)
    TextView tipEndTime;

    /**
     * Replaced in onCreate by the list from the intent. The same objects back selectAdapter, so
     * checked flags set here show up in the rows.
     */
    private List<ChatRoomVo> chatRoomVos = new ArrayList<>();
    private ChatRoomSelectAdapter selectAdapter;

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private PictureAdapter adapter;
    private MatisseHelper matisseHelper;
    private AirplaneProgressDialog airplaneProgressDialog;
    /**
     * Stays null until a checkbox, select all or cancel all is used. checkParams treats null and
     * empty alike.
     */
    private List<Long> conversationIds;
    /**
     * Epoch milliseconds. startTime is fixed when the screen opens, and endTime is always
     * recomputed as startTime plus a duration.
     */
    private long startTime, endTime;
    /**
     * Equals 256 and routes the picker result in onActivityResult.
     */
    private final int REQUEST_PICTURE = 1 << 8;
    /**
     * Reset to true on each submit attempt and ANDed with upload results, so one failed picture
     * blocks submit for that attempt.
     */
    private boolean isSubmit = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_im_purchase_edit);
        ButterKnife.bind(this);
        setTitle("群聊求购编辑");

        // The cast is unchecked. The caller must put a list under "chatRoomVos", because its size
        // feeds the initial "0/N" counter.
        chatRoomVos = (List<ChatRoomVo>) getIntent().getSerializableExtra("chatRoomVos");
        tvGroupCount.setText(String.format("0/%d", chatRoomVos.size()));
        tvGroupCount.setVisibility(View.VISIBLE);
        selectAdapter = new ChatRoomSelectAdapter(this);
        selectAdapter.setItems(chatRoomVos);
        selectAdapter.setChatRoomSelectListener((vo, position, checked) -> {
            vo.setChecked(checked);

            // The list is rebuilt over all rooms on every toggle, so it follows room order and
            // can't hold duplicates. For example, rooms 5, 7 and 9 with 5 and 9 checked give [5,
            // 9] and the counter "2/3".
            conversationIds = new ArrayList<>();
            for (ChatRoomVo chatRoomVo : chatRoomVos) {
                if (chatRoomVo.isChecked()) {
                    conversationIds.add(chatRoomVo.getId());
                }
            }
            tvGroupCount.setText(String.format("%d/%d", conversationIds.size(), chatRoomVos.size()));

            Log.e("MMM", conversationIds.toString());
        });
        rvGroup.setAdapter(selectAdapter);
        rvGroup.setLayoutManager(new LinearLayoutManager(this));

        startTime = System.currentTimeMillis();
        tvStartTime.setText(SDF.format(startTime));
        // Ten hours is 36,000,000 ms.
        endTime = startTime + 10L * 60 * 60 * 1000;
        tvEndTime.setText(SDF.format(endTime));

        adapter = new PictureAdapter();
        adapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        adapter.setEditable(true);
        adapter.setHint("上传图片");
        adapter.setDeleteIcon(0);
        adapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onAdd(int maxCount) {
                if (matisseHelper != null) {
                    matisseHelper.selectImage(ImPurchaseEditActivity.this, maxCount, REQUEST_PICTURE);
                }
            }

            @Override
            public void onDetail(PictureAdapter pictureAdapter, int position) {

            }

            @Override
            public void onDelete(PictureAdapter pictureAdapter, int position) {
                // Removes by position from the adapter's own list, then redraws the whole grid.
                pictureAdapter.getItems().remove(position);
                pictureAdapter.notifyDataSetChanged();
            }
        });
        rvPicture.setAdapter(adapter);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));

        matisseHelper = new MatisseHelper();
        // Each returned path becomes a STATE_LOCAL_CACHE picture holding only a local path.
        // getNeedUploadCount counts it as pending until a remote path is set on it.
        matisseHelper.setCallback(paths -> {
            List<PictureAdapter.Picture> pictures = new ArrayList<>();
            for (String path : paths) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(PictureAdapter.Picture.STATE_LOCAL_CACHE);
                picture.setLocalPath(path);
                pictures.add(picture);
            }
            adapter.addItems(pictures);
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.bt_select_all, R.id.bt_cancel_all, R.id.tv_start_time, R.id.tv_end_time, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_select_all:
                // Every room ends up checked and listed. Only rows whose flag actually changed get
                // notifyItemChanged.
                conversationIds = new ArrayList<>();
                for (ChatRoomVo vo : chatRoomVos) {
                    if (!vo.isChecked()) {
                        vo.setChecked(true);
                        // indexOf recovers the row position by a linear search over the shared
                        // list.
                        selectAdapter.notifyItemChanged(chatRoomVos.indexOf(vo));
                    }
                    conversationIds.add(vo.getId());
                }
                tvGroupCount.setText(String.format("%d/%d", conversationIds.size(), chatRoomVos.size()));

                Log.e("MMM", conversationIds.toString());
                break;
            case R.id.bt_cancel_all:
                // After this branch, no room is checked, the list is empty and the counter reads
                // "0/N".
                conversationIds = new ArrayList<>();
                for (ChatRoomVo vo : chatRoomVos) {
                    if (vo.isChecked()) {
                        vo.setChecked(false);
                        selectAdapter.notifyItemChanged(chatRoomVos.indexOf(vo));
                    }
                }
                conversationIds.clear();
                tvGroupCount.setText(String.format("%d/%d", conversationIds.size(), chatRoomVos.size()));
                selectAdapter.notifyDataSetChanged();

                Log.e("MMM", conversationIds.toString());
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                showTimeSelector();
                break;
            case R.id.bt_submit:
                checkParams();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. Location, time and the
     * checkbox are optional.
     */
    private void checkParams() {
        if (LibStr.isEmpty(etContent.getText().toString().trim())) {
            ToastUtil.show(this, "请输入内容");
            return;
        }

        if (LibStr.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show(this, "请输入联系电话");
            return;
        }

        if (conversationIds == null) {
            ToastUtil.show(this, "请绑定群聊");
            return;
        }
        if (conversationIds.size() == 0) {
            ToastUtil.show(this, "请绑定群聊");
            return;
        }

        if (LibStr.isEmpty(etSortIndex.getText().toString().trim())) {
            ToastUtil.show(this, "请输入排序");
            return;
        }

        // At least one picture is required, whether it is local or already uploaded.
        if (adapter.getItems().size() == 0) {
            ToastUtil.show(this, "请选择图片");
            return;
        }

        tryToUpload();
    }

    private void tryToUpload() {
        // Counts only the pictures that have a local path but no remote path.
        int needUploadCount = getNeedUploadCount(adapter.getItems());
        isSubmit = true;
        // A new dialog is made for each attempt. Its dismissal is the handoff to submit, which
        // runs only if isSubmit is still true at that moment.
        airplaneProgressDialog = new AirplaneProgressDialog(this);
        airplaneProgressDialog.setTotal(needUploadCount);
        airplaneProgressDialog.setOnDismissListener(() -> {
            if (isSubmit) {
                submit();
            }
        });

        if (needUploadCount > 0) {
            airplaneProgressDialog.show();
            new OssHelper.Builder(this)
                    .setType("image/jpeg")
                    .setPictureAdapter(adapter)
                    .setMultiListener((finishCount, success) -> {
                        // Results are ANDed, so with three uploads reporting true, false, true the
                        // flag ends false. Closing the dialog then skips submit until the user
                        // taps submit again.
                        isSubmit = isSubmit && success;
                        airplaneProgressDialog.setProgress(finishCount);
                    }).create().start();
        } else {
            // With nothing to upload, for example when every picture already has a remote path,
            // submit runs at once and no dialog is shown.
            submit();
        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        // List.toString sends the ids as one bracketed string, such as "[5, 9]".
        map.put("conversationIds", conversationIds.toString());

        map.put("content", etContent.getText().toString());
        // A checked box sends state 0, and an unchecked one sends 1.
        map.put("state", checkBox.isChecked() ? 0 : 1);
        String location = etLocation.getText().toString();
        if (!LibStr.isEmpty(location)) {
            // Drops the text from the last " - " onward, so "Zone X - Road Y" is sent as "Zone X".
            // Text without that separator is sent whole.
            map.put("address", location.contains(" - ") ? location.substring(0, location.lastIndexOf(" - ")) : location);
        }
        map.put("phone", etPhone.getText().toString());
        // sortIndex is sent as the raw entered text, not as a parsed number.
        map.put("sortIndex", etSortIndex.getText().toString());
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        List<String> picturePaths = new ArrayList<>();
        for (PictureAdapter.Picture picture : adapter.getItems()) {
            // Remote paths are taken in grid order, one per picture.
            picturePaths.add(picture.getRemotePath());
        }
        map.put("picturePaths", picturePaths);

        // Only the success callback is handled here. It shows a toast and closes the screen.
        ReGo.imPurchaseCreate(map).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                ToastUtil.show(ImPurchaseEditActivity.this, "提交成功");
                ImPurchaseEditActivity.this.finish();
            }
        });
    }

    private void showTimeSelector() {
        View view = LayoutInflater.from(this).inflate(R.layout.sx_dialog_select_time, null);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        dialog.show();
        EditText etDay = view.findViewById(R.id.et_day);
        EditText etHour = view.findViewById(R.id.et_hour);
        EditText etMinute = view.findViewById(R.id.et_minute);
        // Splits the current duration into fields. The default 36,000,000 ms gives 0 days, 10
        // hours and 0 minutes, and 26h30m would give 1, 2 and 30.
        long startEndTime = endTime - startTime;
        long day = startEndTime / (24L * 60 * 60 * 1000);
        long hour = startEndTime % (24L * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = startEndTime % (60 * 60 * 1000) / (60 * 1000);
        etDay.setText(String.valueOf(day));
        etHour.setText(String.valueOf(hour));
        etMinute.setText(String.valueOf(minute));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Removing the listener before dismissing keeps cancel from applying the field values.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> {
            // Reset only clears the fields. Closing the dialog with all three empty then shows the
            // invalid-time toast and keeps the old endTime.
            etDay.setText("");
            etHour.setText("");
            etMinute.setText("");
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(v -> dialog.dismiss());
        // Every way of closing the dialog except the cancel button goes through this listener and
        // applies whatever values are in the fields.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String dayStr = etDay.getText().toString();
                String hourStr = etHour.getText().toString();
                String minuteStr = etMinute.getText().toString();
                // At least one field must be non-empty, and empty fields count as zero. For
                // example, day "1" and minute "30" give 86,400,000 + 1,800,000 = 88,200,000 ms.
                if (!LibStr.isEmpty(dayStr) || !LibStr.isEmpty(hourStr) || !LibStr.isEmpty(minuteStr)) {
                    long duration = 0;
                    if (!LibStr.isEmpty(dayStr)) {
                        // Multiplying by a long literal keeps the arithmetic in long. The duration
                        // is added to the fixed startTime, not to the current time.
                        duration += Integer.parseInt(dayStr) * 24L * 60 * 60 * 1000;
                    }
                    if (!LibStr.isEmpty(hourStr)) {
                        duration += Integer.parseInt(hourStr) * 60L * 60 * 1000;
                    }
                    if (!LibStr.isEmpty(minuteStr)) {
                        duration += Integer.parseInt(minuteStr) * 60L * 1000;
                    }
                    ImPurchaseEditActivity.this.endTime = startTime + duration;
                    tvEndTime.setText(SDF.format(ImPurchaseEditActivity.this.endTime));
                } else {
                    ToastUtil.show(ImPurchaseEditActivity.this, "请输入有效的时间");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_PICTURE) {
            matisseHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Pictures that already have a remote path, or that have no local path, don't count. An empty
     * list returns 0 at once.
     */
    private int getNeedUploadCount(List<PictureAdapter.Picture> pictureList) {
        if (pictureList.size() == 0) {
            return 0;
        }
        int needUploadCount = 0;
        String remotePath, localPath;
        for (int i = 0; i < pictureList.size(); i++) {
            PictureAdapter.Picture picture = pictureList.get(i);
            remotePath = picture.getRemotePath();
            localPath = picture.getLocalPath();
            if (remotePath == null && localPath != null) {
                needUploadCount++;
            }
        }
        return needUploadCount;
    }
}

/*
 * Edits the current user's nickname, avatar and business scope, then saves the whole profile.
 * newInstance stores the user data in the arguments; onViewCreated reads it back to fill the form
 * and sets up the image picker, whose callback records a local avatar path. On confirm, a newly
 * picked avatar is uploaded first and its remote path is then passed to fnConfirm on the UI
 * thread. fnConfirm resends every other profile field unchanged from the stored data, and on
 * success shows a toast and finishes the activity after a short delay.
 */
package com.dl.sx.page.user;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.UserInfoVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PersonEditFragment extends BaseFragment {

    private static final String DATA_KEY = "data";
    private static final int REQUEST_AVATAR_MEDIA_PERMISSION = 1;
    /**
     * Request code given to the picker; the answer returns through onActivityResult, which hands
     * it to the picker helper.
     */
    private static final int REQUEST_AVATAR = 2;

    @BindView(R.id.iv_face)
    protected ImageView ivFace;

    @BindView(R.id.edit_name)
    protected EditText editName;

    @BindView(R.id.view_avatar)
    protected LinearLayout viewAvatar;

    @BindView(R.id.edit_note)
    protected EditText editNote;

    @BindView(R.id.tv_name_length)
    protected TextView tvNameLength;

    @BindView(R.id.tv_note_length)
    protected TextView tvNoteLength;

    @BindView(R.id.btn_confirm)
    protected Button btnConfirm;


    /**
     * Kept from onAttach and used for Glide loads and toasts, including inside network callbacks.
     */
    private Context mContext;

    private MatisseHelper smartMediaManager;
    private UserInfoVo.Data data;
    /**
     * Set by the picker callback; while non-null, confirm uploads this file before saving.
     */
    private String photoLocalPath;

    /**
     * Server-side avatar path sent as "photoPath"; starts as the stored path and is replaced by
     * the upload result.
     */
    private String photoRemotePath;

    @OnTextChanged(value = R.id.edit_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNameTextChanged(Editable editable) {
        // Runs after every edit, including the setText in onViewCreated, so the counter is right
        // from the first display.
        tvNameLength.setText(getString(R.string.input_limit_12, editable.length()));
    }

    @OnTextChanged(value = R.id.edit_note, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onNoteTextChanged(Editable editable) {
        tvNoteLength.setText(getString(R.string.input_limit_60, editable.length()));
    }

    static PersonEditFragment newInstance(UserInfoVo.Data data) {
        Bundle args = new Bundle();
        // The data must be Serializable; keeping it in the arguments lets the fragment read it
        // again if it is recreated.
        args.putSerializable(DATA_KEY, data);
        PersonEditFragment fragment = new PersonEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_user_edit_person, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();

        smartMediaManager = new MatisseHelper();
        smartMediaManager.setCallback(new MatisseHelper.Callback() {
            @Override
            public void result(String[] paths) {
                // Only the first chosen path is used.
                photoLocalPath = paths[0];
                // Cleared so the old remote avatar is not treated as current; a successful upload
                // sets it again before the save.
                photoRemotePath = null;
                Glide.with(mContext).load(photoLocalPath).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(ivFace);
            }
        });

        data = (UserInfoVo.Data) args.getSerializable(DATA_KEY);
        if (data != null) {
            photoRemotePath = data.getPhotoPath();
            String photoUrl = data.getPhotoUrl();
            // The URL is loaded only when a stored path exists; otherwise the image view keeps
            // what the layout gives it.
            if (photoRemotePath != null) {
                Glide.with(mContext).load(photoUrl).error(R.drawable.default_avatar).into(ivFace);
            }

            String name = data.getName();
            // A null name becomes an empty field, which also sets the counter to 0.
            editName.setText(name == null ? "" : name);

            String note = data.getBusinessScope();
            editNote.setText(note != null ? note : "");
        }
    }

    @OnClick({R.id.btn_confirm, R.id.view_avatar, R.id.view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                // getActivity() is null once the fragment is detached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.view_avatar:
                smartMediaManager.selectImage(getActivity(), REQUEST_AVATAR);
                break;
            case R.id.btn_confirm:
                //如果选择了图片, 则先上传图片, 再修改信息，否则直接修改信息
                if (photoLocalPath != null) {
                    fnUploadAvatar();
                } else {
                    fnConfirm();
                }
                break;
        }
    }

    private void fnConfirm() {
        // Trimmed, so a name of only spaces counts as empty and blocks the save with a toast.
        String name = editName.getText().toString().trim();
        if (LibStr.isEmpty(name)) {
            ToastUtil.show(getContext(), "昵称不能为空");
            return;
        }

        // Every field from here to introduce is copied unchanged from the stored data, because the
        // update request carries the whole profile; only photo, name and business scope come from
        // this form.
        String cover = data.getVideoPosterPath();

        String videoPath = data.getVideoPath();

        List<UserInfoVo.Data.Paths> scenePictures = data.getScenePictureList();
        List<String> scenePicturePaths = new ArrayList<>();
        // Flattens each picture entry to its path string, keeping list order.
        for (UserInfoVo.Data.Paths paths : scenePictures) {
            scenePicturePaths.add(paths.getPath());
        }

        List<UserInfoVo.Data.Paths> licensePictures = data.getLicensePictureList();
        List<String> licensePicturePaths = new ArrayList<>();
        for (UserInfoVo.Data.Paths paths : licensePictures) {
            licensePicturePaths.add(paths.getPath());
        }

        String topPicturePath = data.getTopPicturePath();

        String companyPhone = data.getCompanyPhone();

        String addressInfo = data.getAddressInfo();

        String introduce = data.getIntroduce();

        // Not trimmed: an empty note leaves the "businessScope" key out of the request, while a
        // note of only spaces is sent as typed.
        String businessScope = editNote.getText().toString();
        if (businessScope.isEmpty()) {
            businessScope = null;
        }

        Map<String, Object> map = new HashMap<>();
        // May be null when the user has no avatar and picked none; HashMap accepts the null value.
        map.put("photoPath", photoRemotePath);
        map.put("name", name);
        map.put("videoPosterPath", cover);
        map.put("videoPath", videoPath);
        map.put("scenePicturePaths", scenePicturePaths);
        map.put("licensePicturePaths", licensePicturePaths);
        map.put("topPicturePath", topPicturePath);
        map.put("companyPhone", companyPhone);
        map.put("addressInfo", addressInfo);
        map.put("introduce", introduce);
        if (businessScope != null) {
            map.put("businessScope", businessScope);
        }

        ReGo.userInfoUpdate(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 vo2) {
                super.response(vo2);
                ToastUtil.show(mContext, "修改成功");
                // The 500 ms delay leaves the success toast visible before closing; getActivity()
                // is checked again because the fragment may be detached by then.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 500);
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        // Shown after enqueue and dismissed in complete().
        showProgressLayer();
    }

    private void fnUploadAvatar() {
        new OssHelper.Builder(mContext)
                .setType("image/jpeg")
                .setLocalPath(photoLocalPath)
                .setSingleListener((remotePath, success) -> {
                    // OssHelper reports the failed upload itself; the profile is not saved.
                    if (!success) {
                        return;
                    }
                    // Set before fnConfirm runs, so the save sends the newly uploaded path.
                    photoRemotePath = remotePath;
                    if (getActivity() != null) {
                        // fnConfirm reads the EditTexts and shows a progress layer, so it is
                        // posted to the UI thread.
                        getActivity().runOnUiThread(this::fnConfirm);
                    }
                }).create().start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks stop here, so the picker callback only ever sees a RESULT_OK
        // answer.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        smartMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
    }
}

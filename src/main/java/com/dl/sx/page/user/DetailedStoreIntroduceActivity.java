/*
 * Shows one user's store profile: onCreate reads the userId extra, fades the header as the app bar
 * collapses and requests the home page data, and the response is kept in data and drawn by
 * showData. The click handler sends taps to call, share, video playback and add, and each of these
 * returns early while data is still null. Adding or removing the contact happens in
 * ContactInfoActivity, after which onActivityResult brings isAdd, the button style and data's
 * contact id into line. Permission results go on to the dial dialog that showData creates.
 */
package com.dl.sx.page.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.VideoPlayActivity;
import com.dl.sx.page.contact.ContactInfoActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.OtherUserInfoVo;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺介绍
 */
public class DetailedStoreIntroduceActivity extends BaseActivity {
    /**
     * The views below are filled by ButterKnife.bind in onCreate, and each bound id must exist in
     * the layout or binding fails, so none of them may be touched before that call.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_operate)
    ImageView ivOperate;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tip_business)
    TextView tipBusiness;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tip_introduce)
    TextView tipIntroduce;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_unfold)
    TextView tvUnfold;
    @BindView(R.id.tv_fold)
    TextView tvFold;
    @BindView(R.id.fl_fold)
    FrameLayout flFold;
    @BindView(R.id.big_line0)
    View bigLine0;
    @BindView(R.id.tip_video)
    TextView tipVideo;
    @BindView(R.id.tip_no_video)
    TextView tipNoVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;
    @BindView(R.id.tip_scene)
    TextView tipScene;
    @BindView(R.id.tip_no_scene)
    TextView tipNoScene;
    @BindView(R.id.rv_scene)
    RecyclerView rvScene;
    @BindView(R.id.cl_scene)
    ConstraintLayout clScene;
    @BindView(R.id.tip_address)
    TextView tipAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.big_line4)
    View bigLine4;
    @BindView(R.id.fl_phone)
    FrameLayout flPhone;

    /**
     * Request codes: 0x01 is handed to PhoneCheckUtil for the call flow, while 0x02 and 0x03 tag
     * the ContactInfoActivity launches so that onActivityResult can tell an add from a delete.
     */
    private static final int REQUEST_CALL_PHONE = 0x01;
    private static final int REQUEST_CONTACT_ADD = 0x02;
    private static final int REQUEST_CONTACT_DELETE = 0x03;

    private Context mContext;
    /**
     * Profile from the home page response. It is null until the response arrives, or if the
     * response carries none, which is why each click handler checks it first.
     */
    private OtherUserInfoVo.Data data;
    /**
     * Read from the intent in onCreate. It is 0 when the extra is absent and is sent unchanged in
     * the request.
     */
    private long userId;
    /**
     * Created by showData for the loaded profile. call and onRequestPermissionsResult skip it
     * while it is null.
     */
    private GeneralDialDialog generalDialDialog;
    /**
     * True when the shown profile has a nonzero contact id. It chooses between the delete flow and
     * the add flow in add.
     */
    private boolean isAdd;
    /**
     * A null or empty value means there is no video, and the play click then does nothing.
     */
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_store_introduce);
        // Binding has to come before the listener setup below, which uses appbarLayout and rlUser.
        ButterKnife.bind(this);
        mContext = this;

        userId = getIntent().getLongExtra("userId", 0);

        appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Alpha falls linearly over the first 110dp of collapse: an offset of 55dp gives scale
            // 0.5 and alpha 0.5, and an offset of 110dp gives alpha 0.
            int maxOffset = DensityUtil.dp2px(110);
            int offset = Math.abs(verticalOffset);
            float scale = offset * 1.0f / maxOffset;
            rlUser.setAlpha(1 - scale);
        });
        // Sends the request without waiting for it; showData runs later from the response
        // callback.
        getStoreData();
    }

    /**
     * Posts userId to the home page endpoint. Only the success hook is overridden, and it stores
     * the profile in data and then renders it.
     */
    private void getStoreData() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        ReGo.getUserHomePage(paramMap).enqueue(new ReCallBack<OtherUserInfoVo>() {
            @Override
            public void response(OtherUserInfoVo response) {
                super.response(response);
                data = response.getData();
                showData();
            }
        });
    }

    /**
     * Fills every section from data, and a null profile leaves the screen as laid out. Each call
     * builds a new dial dialog and, when there are scene pictures, a new adapter.
     */
    private void showData() {
        if (data == null) {
            return;
        }
        // The dialog is tied to this profile's id and is reused by call and by the permission
        // callback.
        generalDialDialog = new GeneralDialDialog(mContext);
        generalDialDialog.setTypeAndMasterId(16, data.getId());
        //头像
        String avatarUrl = data.getPhotoUrl();
        SxGlide.load(mContext, ivAvatar, avatarUrl, R.drawable.default_avatar, R.drawable.default_avatar);
        //实名认证
        Definition.setRealAuthStyle(tvAuth, data.getRealAuthState());
        //名称
        String name = data.getName();
        // A null or empty name shows as blank text.
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        //是否添加联系人
        if (data.getContactId() == 0) {
            //没有
            isAdd = false;
            tvAdd.setText("加联系人");
            tvAdd.setBackgroundResource(R.drawable.shape_purple_r16);
            tvAdd.setTextColor(getResources().getColor(R.color.white));
        } else {
            //已有
            isAdd = true;
            tvAdd.setText("  已添加  ");
            tvAdd.setBackgroundResource(R.drawable.border_purple_r16);
            tvAdd.setTextColor(getResources().getColor(R.color.purpleD1));
        }
        //主营业务
        String business = data.getBusinessScope();
        tvBusiness.setText(LibStr.isEmpty(business) ? "" : business);
        //企业介绍
        String introduce = data.getIntroduce();
        if (TextUtils.isEmpty(introduce)) {
            tvIntroduce.setText("信息待完善");
        } else if (introduce.length() > 120) {
            flFold.setVisibility(View.VISIBLE);
            tvUnfold.setVisibility(View.VISIBLE);
            tvFold.setVisibility(View.GONE);

            String str = introduce.substring(0, 120);
            tvIntroduce.setText(String.format("%s...", str));

            flFold.setOnClickListener(v -> {
                // The unfold label's visibility is the only record of the current state, so both
                // branches must flip the two labels together.
                if (tvUnfold.getVisibility() == View.VISIBLE) {
                    //展开
                    tvIntroduce.setText(introduce);
                    tvUnfold.setVisibility(View.GONE);
                    tvFold.setVisibility(View.VISIBLE);
                } else {
                    //收起
                    tvIntroduce.setText(String.format("%s...", str));
                    tvUnfold.setVisibility(View.VISIBLE);
                    tvFold.setVisibility(View.GONE);
                }
            });

        } else {
            flFold.setVisibility(View.GONE);
            tvIntroduce.setText(introduce);
        }
        //企业视频
        videoPath = data.getVideoPathUrl();
        String videoPosterPathUrl = data.getVideoPosterPathUrl();
        // Without a video path the poster and play button are hidden and the no-video tip is
        // shown. With a path, the poster loads over a black background.
        if (TextUtils.isEmpty(videoPath)) {
            tipNoVideo.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        } else {
            SxGlide.load(mContext, ivVideo, videoPosterPathUrl, R.color.white, R.color.grey_err);
            tipNoVideo.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            ivVideo.setBackgroundResource(R.color.black);
            ivPlay.setVisibility(View.VISIBLE);
        }
        //经营场景
        List<String> scenes = data.getScenePictureUrls();
        // A null list and an empty list both show the no-scene tip. Otherwise the pictures go into
        // a horizontal list.
        if (scenes == null || scenes.size() == 0) {
            tipNoScene.setVisibility(View.VISIBLE);
            rvScene.setVisibility(View.GONE);
        } else {
            tipNoScene.setVisibility(View.GONE);
            rvScene.setVisibility(View.VISIBLE);
            UserHomePagePictureAdapter adapter = new UserHomePagePictureAdapter(mContext, 120, 120);
            adapter.setItems(scenes);
            rvScene.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvScene.setLayoutManager(layoutManager);
        }
        //地址
        String address = data.getAddressInfo();
        // A missing address shows the same placeholder text as a missing intro.
        tvAddress.setText(TextUtils.isEmpty(address) ? "信息待完善" : address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so this status bar style is set again when the user comes back
        // from another screen.
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
    }

    /**
     * One handler serves the five clickable views. The ids listed here must match the listeners
     * set up in the binding class.
     */
    @OnClick({R.id.tv_add, R.id.iv_back, R.id.iv_operate, R.id.fl_phone, R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_phone:
                call();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_operate:
                share();
                break;
            case R.id.iv_play:
                // Stops a play tap when no video path is loaded. Otherwise the path is sent to
                // VideoPlayActivity under the key path.
                if (TextUtils.isEmpty(videoPath)) {
                    return;
                }
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra("path", videoPath);
                startActivity(intent);
                break;
            case R.id.tv_add:
                add();
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void call() {
        // Needs both the profile and the dialog from showData. When a phone number is present,
        // PhoneCheckUtil gets the profile id, the dialog and REQUEST_CALL_PHONE; otherwise a toast
        // says the phone is hidden.
        if (data == null) {
            return;
        }
        if (generalDialDialog == null) {
            return;
        }
        if (!LibStr.isEmpty(data.getPhone())) {
            PhoneCheckUtil.userPhoneCheck(mContext, data.getId(), generalDialDialog, REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), "电话已隐藏");
        }
    }

    /**
     * Builds a web share of the company page from extraHost and the profile id. It falls back to a
     * fixed image when there is no photo and to a placeholder word when the business scope is
     * empty, and passes the name and scope through ShareDialog.regexMobile first.
     */
    private void share() {
        if (data == null) {
            return;
        }
        String url = BaseApplication.extraHost + "/share/company/company.html?id=" + data.getId();
        String photoUrl = data.getPhotoUrl();
        if (LibStr.isEmpty(photoUrl)) {
            photoUrl = "http://cdn.example/heads/head_20191118112427.png?x-oss-process=style/s1000";
        }
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(ShareDialog.regexMobile(data.getName()));
        umWeb.setThumb(new UMImage(getActivity(), photoUrl));
        String business = data.getBusinessScope();
        if (LibStr.isEmpty(business)) {
            business = "待完善";
        } else {
            business = ShareDialog.regexMobile(business);
        }
        umWeb.setDescription("主营业务：" + business);
        // The share dialog is shown only when getActivity returns an activity.
        if (getActivity() != null) {
            new ShareDialog(getActivity(), umWeb).show();
        }
    }

    /**
     * Opens ContactInfoActivity with type 1 and REQUEST_CONTACT_DELETE when the contact exists,
     * and otherwise with type 0 and REQUEST_CONTACT_ADD. Both paths send the contact id and the
     * profile id.
     */
    private void add() {
        // data is only available after the home page request has returned
        if (data == null) {
            return;
        }
        Intent intent = new Intent(mContext, ContactInfoActivity.class);
        if (isAdd) {
            intent.putExtra("type", 1);
            intent.putExtra("id", data.getContactId());
            intent.putExtra("userId", data.getId());
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONTACT_DELETE);
        } else {
            intent.putExtra("type", 0);
            intent.putExtra("id", data.getContactId());
            intent.putExtra("userId", data.getId());
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONTACT_ADD);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the button and isAdd unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CONTACT_ADD) {
            isAdd = true;
            tvAdd.setText("  已添加  ");
            tvAdd.setBackgroundResource(R.drawable.border_purple_r16);
            tvAdd.setTextColor(getResources().getColor(R.color.purpleD1));
            // Here data is the result intent, which hides the field of the same name, so the
            // profile is reached through this.data. A missing contactId extra stores 0.
            if (this.data != null && data != null) {
                long id = data.getLongExtra("contactId", 0);
                this.data.setContactId(id);
            }
        } else if (requestCode == REQUEST_CONTACT_DELETE) {
            isAdd = false;
            tvAdd.setText("加联系人");
            tvAdd.setBackgroundResource(R.drawable.shape_purple_r16);
            tvAdd.setTextColor(getResources().getColor(R.color.white));
            if (this.data != null) {
                // Keeps the stored contact id in line with isAdd, using the same 0-means-absent
                // rule that showData applies.
                this.data.setContactId(0L);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result to the dial dialog. Before data loads the dialog is
        // null, so only the superclass sees the result.
        if (generalDialDialog != null) {
            generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

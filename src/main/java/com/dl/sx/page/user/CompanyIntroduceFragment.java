/*
 * Shows a company profile from an OtherUserInfoVo.Data stored in the fragment arguments:
 * introduction text with a fold/unfold toggle, a video poster with a play button, horizontal
 * picture strips for licences and scene photos, and the address and phone. The fragment must be
 * built with newInstance so that onViewCreated finds the data under DATA_KEY. onCreateView
 * inflates and binds the views, and onViewCreated fills them. A tap on the play button reads the
 * videoPath field that onViewCreated stored, and empty text fields fall back to one shared
 * placeholder string.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.page.VideoPlayActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.OtherUserInfoVo;

import java.util.List;

public class CompanyIntroduceFragment extends BaseFragment {

    /**
     * Bundle key written by newInstance and read back in onViewCreated; both sides must use this
     * same key.
     */
    private static final String DATA_KEY = "data";

    /**
     * Saved in onAttach and used for image loading, adapters, layout managers and the play Intent,
     * so all of those need the fragment to be attached.
     */
    private Context mContext;

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;

    @BindView(R.id.tip_no_video)
    TextView tipNoVideo;

    @BindView(R.id.rv_licence)
    RecyclerView rvLicence;

    @BindView(R.id.cl_license)
    ConstraintLayout clLicense;

    @BindView(R.id.rv_scene)
    RecyclerView rvScene;

    @BindView(R.id.tip_no_scene)
    TextView tipNoScene;

    @BindView(R.id.cl_scene)
    ConstraintLayout clScene;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.fl_fold)
    FrameLayout flFold;

    @BindView(R.id.tv_unfold)
    TextView tvUnFold;

    @BindView(R.id.tv_fold)
    TextView tvFold;

    /**
     * Set in onViewCreated and read by the play-button handler; it stays null when no data was
     * passed, so that handler returns early.
     */
    private String videoPath;

    /**
     * Cached root view, so repeated onCreateView calls on the same instance reuse one inflated
     * layout.
     */
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * The data must be Serializable because it travels through putSerializable; onViewCreated
     * reads it with no fallback, so this factory is the expected way to create the fragment.
     */
    public static CompanyIntroduceFragment newInstance(OtherUserInfoVo.Data data) {
        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, data);

        CompanyIntroduceFragment fragment = new CompanyIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call for this instance; later calls return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.sx_fragment_user_company_introduce, container, false);
        }

        // A reused view may still be attached to its previous container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewGroup vg = (ViewGroup) view.getParent();
        if (vg != null) {
            vg.removeView(view);
        }

        // Binding runs on every call so the bound fields point at the view being returned.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is used without a null check, so a fragment created without newInstance
        // throws here.
        OtherUserInfoVo.Data data = (OtherUserInfoVo.Data) getArguments().getSerializable(DATA_KEY);

        if (data != null) {
            String defaultText = "信息待完善";

            //简介
            String introduce = data.getIntroduce();

            // Three cases: an empty introduction shows the placeholder; one longer than 120
            // characters (2 * 60) shows a folded preview with a toggle; anything else shows in
            // full with the toggle hidden. For example, a 150-character text shows its first 120
            // characters followed by "...".
            if (TextUtils.isEmpty(introduce)) {
                //公司未填写信息
                tvIntroduce.setText(defaultText);
            } else if (introduce.length() > 2 * 60) {
                //公司填写信息，并且超过最大字数
                flFold.setVisibility(View.VISIBLE);
                tvUnFold.setVisibility(View.VISIBLE);
                tvFold.setVisibility(View.GONE);

                // Cut at exactly 120 characters and kept as an effectively final local so the
                // click lambda can show the same preview again.
                String foldIntroduce = introduce.substring(0, 2 * 60);
                tvIntroduce.setText(String.format("%s...", foldIntroduce));
                // The toggle state is read from tvUnFold's visibility, not from a field: visible
                // means folded, so a tap shows the full text and swaps in the fold label, and the
                // next tap restores the preview.
                flFold.setOnClickListener(v -> {
                    if (tvUnFold.getVisibility() == View.VISIBLE) {
                        tvIntroduce.setText(introduce);
                        tvUnFold.setVisibility(View.GONE);
                        tvFold.setVisibility(View.VISIBLE);
                    } else {
                        tvIntroduce.setText(String.format("%s...", foldIntroduce));
                        tvUnFold.setVisibility(View.VISIBLE);
                        tvFold.setVisibility(View.GONE);
                    }

                });
            } else {
                //公司填写信息，未超最大字数
                flFold.setVisibility(View.GONE);
                tvIntroduce.setText(introduce);
            }

            //视频
            videoPath = data.getVideoPathUrl();
            String videoPosterPath = data.getVideoPosterPathUrl();
            // Only the video URL decides which branch runs; the poster URL is loaded without being
            // checked.
            if (TextUtils.isEmpty(videoPath)) {
                //公司未填写视频
                tipNoVideo.setVisibility(View.VISIBLE);
                ivVideo.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
            } else {
                //公司填写视频
                SxGlide.load(mContext, ivVideo, videoPosterPath, R.color.white, R.color.grey_err);
                tipNoVideo.setVisibility(View.GONE);
                ivVideo.setVisibility(View.VISIBLE);
                ivVideo.setBackgroundResource(R.color.black);
                ivPlay.setVisibility(View.VISIBLE);
            }

            //许可证
            List<String> licenseUrls = data.getLicensePictureUrls();
            // A null or empty licence list hides the whole licence section instead of showing a
            // tip.
            if (licenseUrls == null || licenseUrls.size() == 0) {
                clLicense.setVisibility(View.GONE);
            } else {
                UserHomePagePictureAdapter adapter = new UserHomePagePictureAdapter(mContext, 120, 90);
                adapter.setItems(licenseUrls);
                rvLicence.setAdapter(adapter);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvLicence.setLayoutManager(manager);
            }

            //现场图片
            List<String> storeImageUrls = data.getScenePictureUrls();
            // Unlike the licences, missing scene pictures keep the section visible and show
            // tipNoScene in place of the list.
            if (storeImageUrls == null || storeImageUrls.size() == 0) {
                //公司未填写现场图片
                tipNoScene.setVisibility(View.VISIBLE);
                rvScene.setVisibility(View.GONE);
            } else {
                tipNoScene.setVisibility(View.GONE);
                rvScene.setVisibility(View.VISIBLE);
                // Same horizontal strip setup as the licences, but with equal size arguments for
                // the adapter.
                UserHomePagePictureAdapter adapter = new UserHomePagePictureAdapter(mContext, 120, 120);
                adapter.setItems(storeImageUrls);
                rvScene.setAdapter(adapter);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvScene.setLayoutManager(manager);
            }

            //地址
            String addressInfo = data.getAddressInfo();
            // TextUtils.isEmpty is true for both null and "", so either one gives the placeholder;
            // the phone below follows the same rule.
            tvAddress.setText(TextUtils.isEmpty(addressInfo) ? defaultText : addressInfo);

            //公司电话
            String servicePhone = data.getCompanyPhone();
            tvPhone.setText(TextUtils.isEmpty(servicePhone) ? defaultText : servicePhone);

        }
    }

    /**
     * Bound to the play button. The early return covers taps when no video URL was set, and the
     * URL is passed to VideoPlayActivity under the "path" extra.
     */
    @OnClick(R.id.iv_play)
    public void onViewClicked() {
        //播放视频
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        Intent intent = new Intent(mContext, VideoPlayActivity.class);
        intent.putExtra("path", videoPath);
        startActivity(intent);
    }
}

/*
 * Shows and edits one user's profile: name, business, location, address, introduction, avatar,
 * promotional video, three tag lists and two picture grids. The profile arrives through the
 * fragment arguments, and showData copies it into the views and into fields that later edits read.
 * Text and tag edits open separate editor activities and return through onActivityResult with
 * result codes 100 and 101. Each accepted change is sent with a ReGo request. Picked media goes
 * through four MatisseHelper pickers and is uploaded with OssHelper while an
 * AirplaneProgressDialog shows progress; the resulting remote paths are sent from that dialog's
 * dismiss listener.
 */
package com.dl.sx.page.user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.VideoPlayActivity;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AreaRecordVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.PersonalInfoVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hw.videoprocessor.VideoProcessor;
import com.zhihu.matisse.custom.MatisseHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 个人信息
 */
public class PersonalInfoFragment extends BaseFragment {
    /**
     * Request codes for the text and tag editor activities; their results come back with result
     * code 100 for text or 101 for tags.
     */
    private static final int REQUEST_NAME = 12;
    private static final int REQUEST_BUSINESS = 14;
    private static final int REQUEST_ADDRESS = 16;
    private static final int REQUEST_INTRODUCE = 18;
    private static final int REQUEST_ROLE = 20;
    private static final int REQUEST_PRODUCT = 22;
    private static final int REQUEST_CERT = 24;

    /**
     * Request codes for the media pickers. Their RESULT_OK results are passed to all four
     * MatisseHelpers together with the request code, so these values differ from each other and
     * from the editor codes.
     */
    private static final int REQUEST_AVATAR = 4;
    private static final int REQUEST_LICENCE = 8;
    private static final int REQUEST_SCENE = 10;
    private static final int REQUEST_VIDEO = 6;
    /**
     * Host context stored in onAttach. Several calls cast it to Activity, so the fragment must be
     * attached to an Activity.
     */
    private Context mContext;
    private TagAdapter roleAdapter;
    private TagAdapter productAdapter;
    private TagAdapter certAdapter;
    private MatisseHelper avatarMediaManager;
    private MatisseHelper videoMediaManager;
    private MatisseHelper licenceMediaManager;
    private MatisseHelper sceneMediaManager;
    /**
     * One field shared by the avatar, video and picture uploads. Each upload creates a new dialog
     * and stores it here, and the upload listeners update whatever dialog is stored when they
     * fire.
     */
    private AirplaneProgressDialog airplaneProgressDialog;
    private AddressPickerDialog addressPickerDialog;

    /**
     * Certificate and scene picture grids. They are created in initMediaManager, which must run
     * before showData fills them.
     */
    private PictureAdapter licenceAdapter;
    private PictureAdapter sceneAdapter;

    // 认证状态
    private int realAuthState;
    //地区id
    private String areaId;
    // 头像本地路径
    private String avatarLocalPath;
    // 头像服务器路径
    private String avatarRemotePath;
    // 头像上传序号
    private int avatarIndex;
    // 视频本地路径
    private String videoLocalPath;
    // 视频服务器路径
    private String videoRemotePath;
    // 封面服务器路径
    private String posterRemotePath;
    // 视频上传状态
    private int videoIndex;
    // 封面上传状态
    private int videoPosterIndex;
    // 证照上传状态
    private int licenceIndex;
    // 场景图片上传状态
    private int sceneIndex;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_role)
    RecyclerView rvRole;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.rv_cert)
    RecyclerView rvCert;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_video_delete)
    ImageView ivVideoDelete;
    @BindView(R.id.tv_video_blank)
    TextView tvVideoBlank;
    @BindView(R.id.rv_licence)
    RecyclerView rvLicence;
    @BindView(R.id.rv_scene)
    RecyclerView rvScene;
    @BindView(R.id.tip_video)
    TextView tipVideo;
    @BindView(R.id.tip_role)
    TextView tipRole;
    @BindView(R.id.tip_product)
    TextView tipProduct;
    @BindView(R.id.tip_cert)
    TextView tipCert;
    @BindView(R.id.tv_role_blank)
    TextView tvRoleBlank;
    @BindView(R.id.tv_product_blank)
    TextView tvProductBlank;
    @BindView(R.id.tv_cert_blank)
    TextView tvCertBlank;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_cert)
    LinearLayout llCert;
    @BindView(R.id.view_back)
    LinearLayout viewBack;
    // 之前上传的视频远程地址url
    private String videoRemoteUrl;
    /**
     * Shown while a large video is being compressed on a background thread.
     */
    private ProgressDialog progressDialog;
    /**
     * One confirm dialog serves both picture grids. Its positive button is replaced on every
     * delete request, so it acts on the grid and position that was tapped.
     */
    private SimpleConfirmDialog deletePicDialog;

    /**
     * Lists behind the three tag grids. showData and onActivityResult replace these references, so
     * each adapter is handed the new list every time.
     */
    private List<String> roles = new ArrayList<>();
    private List<String> products = new ArrayList<>();
    private List<String> certs = new ArrayList<>();

    /**
     * Stores the profile in the arguments under "data". onViewCreated reads it back, so
     * getArguments is non-null only when the fragment is created through this method.
     */
    public static PersonalInfoFragment newInstance(PersonalInfoVo.Data data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);

        PersonalInfoFragment fragment = new PersonalInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initMediaManager creates licenceAdapter and sceneAdapter, and the tag
        // adapters are built next. All of them exist before showData writes into them. The tag
        // grids start with the empty field lists.
        initDialog();
        initMediaManager();
        roleAdapter = new TagAdapter();
        initTagAdapter(roleAdapter, rvRole, roles);

        productAdapter = new TagAdapter();
        initTagAdapter(productAdapter, rvProduct, products);

        certAdapter = new TagAdapter();
        initTagAdapter(certAdapter, rvCert, certs);
        PersonalInfoVo.Data data = (PersonalInfoVo.Data) getArguments().getSerializable("data");
        if(data != null){
            showData(data);

        }
    }

    /**
     * Copies one profile snapshot into the views. It also sets realAuthState, the three tag lists
     * and videoRemoteUrl, which the click and edit handlers read later.
     */
    private void showData(PersonalInfoVo.Data data) {
        realAuthState=data.getRealAuthState();
        //展示头像图片
        String url = data.getAvatarUrl();
        if(!LibStr.isEmpty(url)){
            SxGlide.load(mContext, ivAvatar, url, R.drawable.default_avatar, R.drawable.default_avatar);

        }
        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name)? "":name);
        String business = data.getBusiness();
        tvBusiness.setText(LibStr.isEmpty(business)? "":business);
        String provinceName = data.getProvinceName();
        String cityName = data.getCityName();
        String areaName = data.getDistrictName();
        // Joins the non-empty parts with " - ". Province "A", city "B" and district "C" give "A -
        // B - C"; with no district the result is "A - B - ". This always overwrites the location
        // text that initDialog restored from preferences.
        String loc = (LibStr.isEmpty(provinceName)? "": provinceName + " - ") + (LibStr.isEmpty(cityName)? "": cityName + " - ") + (LibStr.isEmpty(areaName)? "": areaName);
        tvLocation.setText(LibStr.isEmpty(loc)? "": loc);
        String address = data.getAddress();
        tvAddress.setText(LibStr.isEmpty(address)? "": address);

        roles=data.getRoleTags();
        // A null tag list becomes empty so the toArray calls in onViewClicked still work. When a
        // list is empty, the blank label and tip keep their layout state.
        if (roles == null) {
            roles = new ArrayList<>();
        }
        if(roles!=null&&roles.size()>0){
            tvRoleBlank.setVisibility(View.GONE);
            tipRole.setText("更换标签");
            roleAdapter.setItems(roles);
            roleAdapter.notifyDataSetChanged();
        }
        products=data.getBusinessTags();
        if (products == null) {
            products = new ArrayList<>();
        }
        if(products!=null&&products.size()>0){
            tvProductBlank.setVisibility(View.GONE);
            tipProduct.setText("更换标签");
            productAdapter.setItems(products);
            productAdapter.notifyDataSetChanged();
        }
        certs=data.getCertificateTags();
        if (certs == null) {
            certs = new ArrayList<>();
        }
        if(certs!=null&&certs.size()>0){
            tvCertBlank.setVisibility(View.GONE);
            tipCert.setText("更换标签");
            certAdapter.setItems(certs);
            certAdapter.notifyDataSetChanged();
        }
        String introduce = data.getIntroduce();
        tvIntroduce.setText(LibStr.isEmpty(introduce)? "":introduce);

        // A non-empty remote URL switches the video area from the blank label to the poster with
        // play and delete icons. The URL is kept for playback.
        videoRemoteUrl = data.getPublicityVideoUrl();
        String videoPoster = data.getPublicityVideoPosterUrl();
        if(!LibStr.isEmpty(videoRemoteUrl)){
            tvVideoBlank.setVisibility(View.INVISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
            tipVideo.setText("更换视频");
            ivPlay.setVisibility(View.VISIBLE);
            ivVideoDelete.setVisibility(View.VISIBLE);
            SxGlide.load(mContext, ivVideo, videoPoster, R.color.grey_err, R.color.grey_err);
        }
        // 资质证照
        List<PictureAdapter.Picture> licencePictures = new ArrayList<>();
        // Server pictures get only a remote URL and path, with no local path, so
        // getNeedUploadCount skips them and they are not uploaded again.
        for (MultiPictureVo vo : data.getCertificatePictures()) {
            PictureAdapter.Picture p = new PictureAdapter.Picture();
            p.setRemoteUrl(vo.getUrl());
            p.setRemotePath(vo.getPath());

            licencePictures.add(p);
        }
        // setItems replaces the grid contents; the picker callbacks use addItems instead.
        licenceAdapter.setItems(licencePictures);
        licenceAdapter.notifyDataSetChanged();
        // 场景
        List<PictureAdapter.Picture> scenePictures = new ArrayList<>();
        for (MultiPictureVo vo : data.getScenePictures()) {
            PictureAdapter.Picture p = new PictureAdapter.Picture();
            p.setRemoteUrl(vo.getUrl());
            p.setRemotePath(vo.getPath());

            scenePictures.add(p);
        }
        sceneAdapter.setItems(scenePictures);
        sceneAdapter.notifyDataSetChanged();
    }

    // 地址选择器
    private void initDialog() {
        // Preferences hold the last chosen area id and full name. The picker listener writes them,
        // and the code below reads them back when the dialog is built.
        CorePreference pf = new CorePreference(mContext);
        addressPickerDialog = new AddressPickerDialog(mContext);
        // On a pick, area names are joined with " - " and the id of the last area in the list is
        // kept. For example, picking province, city and district saves the district id.
        addressPickerDialog.setListener((dialog, areas) -> {
            dialog.dismiss();

            StringBuilder addressBuilder = new StringBuilder();
            for (int i = 0; i < areas.size(); i++) {
                if (i > 0) {
                    addressBuilder.append(" - ");
                }
                addressBuilder.append(areas.get(i).getName());
            }
            tvLocation.setText(addressBuilder.toString());

            AreaRecordVo.RECORDSBean targetArea = areas.get(areas.size() - 1);
            areaId = targetArea.getId();

            // Inside this lambda, this is the fragment, and DistrictUpdateCallBack receives it.
            ReGo.districtUpdate(String.valueOf(areaId)).enqueue(new DistrictUpdateCallBack(this));

            pf.setAddressId(areaId);
            pf.setAddressFullName(addressBuilder.toString());
            pf.commit();
        });

        // Restores the saved location text when an id is stored. When arguments carry data,
        // showData runs afterwards and overwrites it.
        areaId=pf.getAddressId();
        if(areaId!=null){
            String addressFullName = pf.getAddressFullName();

            tvLocation.setText(addressFullName);

        }

        progressDialog = new ProgressDialog(mContext);

        deletePicDialog = new SimpleConfirmDialog(mContext);
        deletePicDialog.setContent("是否删除该图片");
        // Cancel only closes the dialog. The positive button is set separately for each delete in
        // the picture listeners.
        deletePicDialog.setNegativeButton("取消", v -> {
            deletePicDialog.dismiss();
        });
    }

    /**
     * Builds the four pickers, each with a callback that receives the chosen file paths. It also
     * creates both picture grids, because their add buttons open the certificate and scene
     * pickers.
     */
    private void initMediaManager() {
        avatarMediaManager = new MatisseHelper();
        avatarMediaManager.setCallback((paths) -> {
            // Only the first path is used. Clearing the remote path lets uploadAvatar pass its
            // guard for the new file.
            avatarLocalPath = paths[0];
            avatarRemotePath = null;
            SxGlide.load(mContext, ivAvatar, avatarLocalPath, R.drawable.default_avatar, R.drawable.default_avatar);
            uploadAvatar();
        });

        videoMediaManager = new MatisseHelper();
        videoMediaManager.setCallback((paths) -> {
            // Clearing both remote paths marks the video and its poster as not yet uploaded, which
            // is the condition uploadVideo checks.
            videoLocalPath = paths[0];
            videoRemotePath = null;
            posterRemotePath = null;

            SxGlide.load(mContext, ivVideo, videoLocalPath, R.color.grey_err, R.color.grey_err);
            ivVideo.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            tipVideo.setText("更换视频");

            ivVideoDelete.setVisibility(View.VISIBLE);
            tvVideoBlank.setVisibility(View.INVISIBLE);

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The video processor reads the file through a FileProvider content URI whose
            // authority is the package name, while the retriever reads the plain path.
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName(), new File(videoLocalPath));
            retriever.setDataSource(videoLocalPath);

            String compressPath = videoMediaManager.getCacheFilePath(mContext, ".mp4");
            // The ceiling is 10 * 1024 * 1024 = 10,485,760 bits per second. A missing bitrate
            // counts as 0, which skips compression.
            int maxBitrate = 10 * 1024 * 1024;
            String bitrateValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            int bitrate = bitrateValue == null ? 0 : Integer.parseInt(bitrateValue);//比特率

            // Example: a 1920x1080 clip at 20,000,000 bps is over the ceiling, so it is re-encoded
            // to 960x540 at 5,000,000 bps into a cache .mp4 file.
            if (bitrate > maxBitrate) {
                progressDialog.setMessage("正在压缩");
                progressDialog.show();
                // Copied into a final local so the thread lambda can capture it.
                int finalBitrate = bitrate;

                // Compression runs off the main thread. The toast, the upload and the dialog
                // dismissal are posted back with runOnUiThread.
                new Thread(() -> {
                    boolean compressed = false;
                    try {

                        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

                        if (!new File(compressPath).exists()) {

                            new File(compressPath).createNewFile();
                        }

                        VideoProcessor.processor(mContext)
                                .input(uri)
                                .output(compressPath)
                                .outHeight(height / 2)
                                .outWidth(width / 2)
                                .bitrate(finalBitrate / 4)
                                .progressListener(p -> {
                                    // The upload starts from the progress listener once the
                                    // reported progress times 100 equals 100. videoLocalPath is
                                    // switched to the output first, so both the upload and the
                                    // poster frame use the compressed file.
                                    if ((p * 100) == 100) {

                                        videoLocalPath = compressPath;

                                        requireActivity().runOnUiThread(this::uploadVideo);

                                    }
                                }).process();

                        compressed = true;
                    } catch (Exception e) {
                        // On failure videoLocalPath still points at the original file, so the
                        // uncompressed video is uploaded instead.
                        e.printStackTrace();
                        Log.e("MMM", "压缩失败");
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                ToastUtil.show(mContext, "压缩失败");
                                uploadVideo();
                            });
                    }
                    // Released only after the thread has read width and height from the retriever;
                    // the small-video branch releases it before uploading.
                    releaseRetriever(retriever);

                    if (compressed)
                        Log.e("MMM", "压缩成功");

                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());

                }).start();

            } else {
                releaseRetriever(retriever);
                uploadVideo();

            }
        });

        // Certificate grid: three columns, editable, capped at Definition.COUNT_MAX_PICTURE. The
        // count the adapter passes to onAdd becomes the picker's selection limit.
        licenceMediaManager = new MatisseHelper();
        licenceAdapter = new PictureAdapter();
        licenceAdapter.setEditable(true);
        rvLicence.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvLicence.setAdapter(licenceAdapter);
        licenceAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        licenceAdapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onDetail(PictureAdapter adapter, int position) {

            }

            @Override
            public void onAdd(int maxCount) {
                licenceMediaManager.selectImage(getActivity(), maxCount, REQUEST_LICENCE);
            }

            @Override
            public void onDelete(PictureAdapter adapter, int position) {
                if (deletePicDialog != null) {
                    deletePicDialog.setPositiveButton("确定", v -> {
                        deletePicDialog.dismiss();
                        // After the removal, the remote paths of all remaining pictures are
                        // collected and sent as the type 1 list.
                        adapter.getItems().remove(position);
                        adapter.notifyDataSetChanged();

                        List<String> list = new ArrayList<>();
                        for (PictureAdapter.Picture p : adapter.getItems()) {
                            list.add(p.getRemotePath());
                        }

                        pictureUpdate(1, list);
                    });
                    deletePicDialog.show();
                }
            }
        });
        licenceMediaManager.setCallback((paths) -> {
            // New picks start with state 0 and only a local path. That makes getNeedUploadCount
            // count them, and the OssHelper given this adapter uploads them.
            List<PictureAdapter.Picture> mLicencePictures = new ArrayList<>();
            for (String p : paths) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(0);
                picture.setLocalPath(p);
                mLicencePictures.add(picture);
            }
            licenceAdapter.addItems(mLicencePictures);
            licenceAdapter.notifyDataSetChanged();

            licencePictureUpload();
        });

        // The scene grid works like the certificate grid, but uses REQUEST_SCENE and sends picture
        // type 2.
        sceneMediaManager = new MatisseHelper();
        sceneAdapter = new PictureAdapter();
        sceneAdapter.setEditable(true);
        rvScene.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvScene.setAdapter(sceneAdapter);
        sceneAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
        sceneAdapter.setListener(new PictureAdapter.Listener() {
            @Override
            public void onDetail(PictureAdapter adapter, int position) {

            }

            @Override
            public void onAdd(int maxCount) {
                sceneMediaManager.selectImage(getActivity(), maxCount, REQUEST_SCENE);
            }

            @Override
            public void onDelete(PictureAdapter adapter, int position) {
                if (deletePicDialog != null) {
                    deletePicDialog.setPositiveButton("确定", v -> {
                        deletePicDialog.dismiss();
                        adapter.getItems().remove(position);
                        adapter.notifyDataSetChanged();

                        List<String> list = new ArrayList<>();
                        for (PictureAdapter.Picture p : adapter.getItems()) {
                            list.add(p.getRemotePath());
                        }

                        pictureUpdate(2, list);
                    });
                    deletePicDialog.show();
                }
            }
        });
        sceneMediaManager.setCallback((paths) -> {
            List<PictureAdapter.Picture> mScenePictures = new ArrayList<>();
            for (String p : paths) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setState(0);
                picture.setLocalPath(p);
                mScenePictures.add(picture);
            }
            sceneAdapter.addItems(mScenePictures);
            sceneAdapter.notifyDataSetChanged();

            scenePictureUpload();
        });
    }

    /**
     * Errors from release are printed and swallowed so the caller still goes on to upload.
     */
    private void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each grid gets its own FlexboxLayoutManager, because a RecyclerView layout manager can be
     * attached to only one RecyclerView.
     */
    private void initTagAdapter(TagAdapter tagAdapter, RecyclerView rvTag, List<String> data) {
        tagAdapter.setItems(data);
        rvTag.setAdapter(tagAdapter);
        rvTag.setLayoutManager(getFlexboxLayoutManager());
    }

    @OnClick({R.id.tv_name, R.id.tv_business, R.id.tv_location, R.id.tv_address, R.id.tv_introduce, R.id.iv_avatar, R.id.iv_video, R.id.iv_play,R.id.iv_video_delete,
            R.id.ll_video, R.id.ll_role, R.id.ll_product, R.id.ll_cert, R.id.view_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play: {
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                // Both extras use the key "path". The local path is put second, so a newly picked
                // video replaces the earlier remote URL.
                if (videoRemoteUrl != null) {
                    intent.putExtra("path", videoRemoteUrl);
                }
                if (videoLocalPath != null) {
                    intent.putExtra("path", videoLocalPath);
                }
                mContext.startActivity(intent);
                break;
            }case R.id.iv_video: {
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                if (videoRemoteUrl != null) {
                    intent.putExtra("path", videoRemoteUrl);
                }
                if (videoLocalPath != null) {
                    intent.putExtra("path", videoLocalPath);
                }
                mContext.startActivity(intent);
                break;
            }
            // Clears the local video state and hides the video views, then sends type 1 with a
            // null poster and a null video. The response is not handled.
            case R.id.iv_video_delete:
                videoLocalPath=null;
                videoRemotePath=null;
                posterRemotePath=null;

                ivPlay.setVisibility(View.INVISIBLE);
                ivVideoDelete.setVisibility(View.INVISIBLE);
                ivVideo.setVisibility(View.INVISIBLE);
                tipVideo.setText("");
                tvVideoBlank.setVisibility(View.VISIBLE);
                //删除信息
                ReGo.videoUpdate(1,null,null).enqueue(new ReCallBack<BaseVo2>() {});

                break;
            // Only the REAL_AUTH_COMPANY state blocks renaming; every other state opens the text
            // editor with the current name.
            case R.id.tv_name: {
                // 2: 已认证
                if (realAuthState == Definition.REAL_AUTH_COMPANY) {
                    ToastUtil.show(mContext, "已认证用户不能修改公司名称");
                    return;
                }
                skipTextEdit(tvName.getText().toString(), Definition.EDIT_NAME, REQUEST_NAME);
                break;
            }
            case R.id.tv_business: {
                skipTextEdit(tvBusiness.getText().toString(), Definition.EDIT_BUSINESS, REQUEST_BUSINESS);
                break;
            }
            case R.id.tv_location: {
                if (addressPickerDialog != null) {
                    addressPickerDialog.show();
                }
                break;
            }
            case R.id.tv_address: {
                skipTextEdit(tvAddress.getText().toString(), Definition.EDIT_ADDRESS, REQUEST_ADDRESS);
                break;
            }
            case R.id.tv_introduce: {
                skipTextEdit(tvIntroduce.getText().toString(), Definition.EDIT_INTRODUCE, REQUEST_INTRODUCE);
                break;
            }
            case R.id.iv_avatar: {
                avatarMediaManager.selectImage((Activity) mContext, REQUEST_AVATAR);
                break;
            }
            case R.id.ll_video: {
                videoMediaManager.selectVideo((Activity) mContext, REQUEST_VIDEO);
                break;
            }
            case R.id.ll_role: {
                // The tag list is copied into an array for the intent. The editor returns the new
                // tags with result code 101.
                String[] roles = new String[this.roles.size()];
                this.roles.toArray(roles);
                skipTagEdit(roles, Definition.EDIT_ROLE, REQUEST_ROLE);
                break;
            }
            case R.id.ll_product: {
                String[] products = new String[this.products.size()];
                this.products.toArray(products);
                skipTagEdit(products, Definition.EDIT_PRODUCT, REQUEST_PRODUCT);
                break;
            }
            case R.id.ll_cert: {
                String[] certs = new String[this.certs.size()];
                this.certs.toArray(certs);
                skipTagEdit(certs, Definition.EDIT_CERT, REQUEST_CERT);
                break;
            }
            case R.id.view_back: {
                ((Activity) mContext).onBackPressed();
                break;
            }
        }
    }

    /**
     * Runs only for a picked avatar that is not yet uploaded. The dialog total is 1, and the
     * dismiss listener sends the avatar path only if the upload produced one.
     */
    private void uploadAvatar() {
        if (avatarLocalPath != null && avatarRemotePath == null) {
            airplaneProgressDialog = new AirplaneProgressDialog(mContext);
            airplaneProgressDialog.setTotal(1);
            airplaneProgressDialog.setOnDismissListener(() -> {
                if (avatarRemotePath != null) {
                    ReGo.avatarUpdate(avatarRemotePath).enqueue(new AvatarUpdateCallBack(this));
                }
            });
            airplaneProgressDialog.show();

            OssHelper ossHelper = new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("公司Logo")
                    .setLocalPath(avatarLocalPath)
                    .setSingleListener((remotePath, success) -> {
                        avatarIndex = 1;
                        // A failed upload leaves no path, so nothing is saved; OssHelper reports it.
                        avatarRemotePath = success ? remotePath : null;
                        airplaneProgressDialog.setProgress(avatarIndex);
                    }).create();
            ossHelper.start();
        }
    }

    /**
     * The guard skips a video that already has a remote path. Both indexes are reset before the
     * video and its poster upload at the same time.
     */
    private void uploadVideo() {
        if (videoLocalPath != null && videoRemotePath == null) {
            videoIndex = 0;
            videoPosterIndex = 0;
            airplaneProgressDialog = new AirplaneProgressDialog(mContext);
            airplaneProgressDialog.setTotal(2);
            airplaneProgressDialog.show();
            // When the dialog closes, posterRemotePath and videoRemotePath are sent as type 1,
            // with whatever values they hold at that moment.
            airplaneProgressDialog.setOnDismissListener(() -> {
                ReGo.videoUpdate(1, posterRemotePath, videoRemotePath).enqueue(new VideoUpdateCallBack(this));
            });

            // 视频
            OssHelper videoHelper = new OssHelper.Builder(mContext)
                    .setType("video/mp4")
                    .setTag("宣传视频")
                    .setLocalPath(videoLocalPath)
                    .setSingleListener((remotePath, success) -> {
                        // Each listener sets only its own index to 1. Progress is therefore the
                        // sum out of 2, in whichever order the uploads finish: 1 after the first,
                        // 2 after both.
                        videoIndex = 1;
                        videoRemotePath = remotePath;
                        airplaneProgressDialog.setProgress(videoIndex + videoPosterIndex);
                    }).create();
            videoHelper.start();

            // 视频封面
            String p = videoMediaManager.getVideoFramePathAtTime(mContext, videoLocalPath);
            // The poster is a frame taken from the current local file, so after compression it
            // comes from the compressed video.
            OssHelper posterHelper = new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("宣传视频")
                    .setLocalPath(p)
                    .setSingleListener((remotePath, success) -> {
                        videoPosterIndex = 1;
                        posterRemotePath = remotePath;
                        airplaneProgressDialog.setProgress(videoIndex + videoPosterIndex);
                    }).create();
            posterHelper.start();
        }
    }

    /**
     * Runs only when some certificate pictures have a local path and no remote path. The dialog
     * total is that count, and the multi listener reports how many have uploaded so far.
     */
    private void licencePictureUpload() {
        int count = getNeedUploadCount(licenceAdapter.getItems());
        if (count > 0) {
            airplaneProgressDialog = new AirplaneProgressDialog(mContext);
            airplaneProgressDialog.setTotal(count);
            // On close, every picture's remote path, old and new, is collected in grid order and
            // sent as the full type 1 list.
            airplaneProgressDialog.setOnDismissListener(() -> {
                List<String> list = new ArrayList<>();
                for (PictureAdapter.Picture p : licenceAdapter.getItems()) {
                    list.add(p.getRemotePath());
                }

                pictureUpdate(1, list);
            });
            airplaneProgressDialog.show();

            OssHelper ossHelper = new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("资质证照")
                    .setPictureAdapter(licenceAdapter)
                    .setMultiListener((uploadedCount, success) -> {
                        licenceIndex = uploadedCount;
                        airplaneProgressDialog.setProgress(licenceIndex);
                    }).create();
            ossHelper.start();
        }
    }

    /**
     * Same flow as licencePictureUpload, applied to the scene grid and sent as type 2.
     */
    private void scenePictureUpload() {
        int count = getNeedUploadCount(sceneAdapter.getItems());
        if (count > 0) {
            airplaneProgressDialog = new AirplaneProgressDialog(mContext);
            airplaneProgressDialog.setTotal(count);
            airplaneProgressDialog.setOnDismissListener(() -> {
                List<String> list = new ArrayList<>();
                for (PictureAdapter.Picture p : sceneAdapter.getItems()) {
                    list.add(p.getRemotePath());
                }

                pictureUpdate(2, list);
            });
            airplaneProgressDialog.show();

            OssHelper ossHelper = new OssHelper.Builder(mContext)
                    .setType("image/jpeg")
                    .setTag("场景图片")
                    .setPictureAdapter(sceneAdapter)
                    .setMultiListener((uploadedCount, success) -> {
                        sceneIndex = uploadedCount;
                        airplaneProgressDialog.setProgress(sceneIndex);
                    }).create();
            ossHelper.start();
        }
    }

    // 接口调用
    private void pictureUpdate(int type, List<String> list) {
        // Type 1 is the certificate list and type 2 the scene list. The full list is sent each
        // time, and the response is not handled.
        ReGo.pictureUpdate(type, list).enqueue(new ReCallBack<BaseVo2>() {
        });
    }

    /**
     * Opens the text editor with the current text and edit type. The host Activity, not the
     * fragment, calls startActivityForResult with this request code.
     */
    private void skipTextEdit(String text, int type, int requestCode) {
        Intent intent = new Intent(mContext, PersonalTextEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("text", text);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the tag editor with the current tags as a string array and the edit type, again
     * started from the host Activity.
     */
    private void skipTagEdit(String[] tags, int type, int requestCode) {
        Intent intent = new Intent(mContext, PersonalTagEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tags", tags);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles three kinds of result: 100 from the text editor, 101 from the tag editor, and
     * RESULT_OK from the media pickers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (data == null) {
                return;
            }
            String text = data.getStringExtra("text");
            if (requestCode == REQUEST_NAME) {
                // An empty name is ignored. Business, address and introduction accept empty text,
                // showing "" and sending the text as returned.
                if (!LibStr.isEmpty(text)) {
                    tvName.setText(text);
                    ReGo.nameUpdate(text).enqueue(new ReCallBack<BaseVo2>() {
                    });
                }
            } else if (requestCode == REQUEST_BUSINESS) {
                tvBusiness.setText(LibStr.isEmpty(text) ? "" : text);
                ReGo.businessUpdate(text).enqueue(new ReCallBack<BaseVo2>() {
                });
            } else if (requestCode == REQUEST_ADDRESS) {
                tvAddress.setText(LibStr.isEmpty(text) ? "" : text);
                ReGo.addressUpdate(text).enqueue(new ReCallBack<BaseVo2>() {
                });
            } else if (requestCode == REQUEST_INTRODUCE) {
                tvIntroduce.setText(LibStr.isEmpty(text) ? "" : text);
                ReGo.introduceUpdate(text).enqueue(new ReCallBack<BaseVo2>() {
                });
            }
        } else if (resultCode == 101) { // 提交从 Tag 编辑页面回来
            String[] ts = data.getStringArrayExtra("tags");
            // A null or zero-length array counts as empty and resets the list to a new ArrayList.
            // Otherwise Arrays.asList wraps the array in a fixed-size list, which later code only
            // reads.
            boolean empty = ts == null || ts.length <= 0;

            if (requestCode == REQUEST_ROLE) {
                roles = empty? new ArrayList<>(): Arrays.asList(ts);
                tipRole.setText(empty? "": "更换标签");
                tvRoleBlank.setVisibility(empty? View.VISIBLE: View.GONE);
                roleAdapter.setItems(roles);
                roleAdapter.notifyDataSetChanged();

                // Tag types are 1 for roles, 2 for products and 3 for certificates.
                ReGo.tagUpdate(1, roles).enqueue(new ReCallBack<BaseVo2>() {
                });
            } else if (requestCode == REQUEST_PRODUCT) {
                products = empty? new ArrayList<>(): Arrays.asList(ts);
                tipProduct.setText(empty? "": "更换标签");
                tvProductBlank.setVisibility(empty? View.VISIBLE: View.GONE);
                productAdapter.setItems(products);
                productAdapter.notifyDataSetChanged();

                ReGo.tagUpdate(2, products).enqueue(new ReCallBack<BaseVo2>() {
                });
            }  else if (requestCode == REQUEST_CERT) {
                certs = empty? new ArrayList<>(): Arrays.asList(ts);
                tipCert.setText(empty? "": "更换标签");
                tvCertBlank.setVisibility(empty? View.VISIBLE: View.GONE);
                certAdapter.setItems(certs);
                certAdapter.notifyDataSetChanged();

                ReGo.tagUpdate(3, certs).enqueue(new ReCallBack<BaseVo2>() {
                });
            }
        }

        // This is a separate if, not an else branch. RESULT_OK is -1, so it never overlaps with
        // 100 or 101.
        if (resultCode == Activity.RESULT_OK) {

            avatarMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
            videoMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
            licenceMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
            sceneMediaManager.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * 获取需要上传图片的张数
     */
    private int getNeedUploadCount(List<PictureAdapter.Picture> list) {
        // Counts pictures that have a local path but no remote path. Example: two server pictures
        // plus one new pick gives 1.
        if (list.size() == 0) {
            return 0;
        }

        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            PictureAdapter.Picture p = list.get(i);
            String remotePath = p.getRemotePath();
            String localPath = p.getLocalPath();
            if (remotePath == null && localPath != null) {
                count++;
            }
        }

        return count;
    }

    /**
     * Lays tags out in rows that wrap, starting at the left, with each item stretched to its row's
     * height.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        return flexboxLayoutManager;
    }

    /**
     * Binds each tag string to the tv view of recycler_personal_tag, showing "" for a null or
     * empty tag.
     */
    class TagAdapter extends SmartRecyclerAdapter<String> {

        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_personal_tag, parent, false);
            return new SmartViewHolder(view);
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, String item, int position) {
            TextView tv = holder.find(R.id.tv);
            tv.setText(LibStr.isEmpty(item) ? "" : item);
        }
    }
}

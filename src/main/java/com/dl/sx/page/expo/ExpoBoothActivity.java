/*
 * Shows one exhibitor's booth page. onCreate reads the booth id from the launching intent, sets up
 * the honor and product lists, and then sends two independent requests keyed by that id. The booth
 * callback fills the poster, text, honor, video and website sections and rebinds the user, chat
 * and call buttons to the returned data. The product callback only refills the product grid. Each
 * request shows the silent layer after it is queued and dismisses it in its own complete callback,
 * and call-permission results are forwarded to the shared dial dialog.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureHorAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.page.VideoPlayActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.user.MultiInfoActivity;
import com.dl.sx.vo.ExpoBoothDetailVo;
import com.dl.sx.vo.ExpoProductListVo;
import com.dl.sx.vo.FileVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 公司展示
 */
@Deprecated
public class ExpoBoothActivity extends BaseActivity {
	/**
	 * Request code passed to generalDialDialog.show; onRequestPermissionsResult forwards every
	 * permission result to that same dialog, so it receives the answer for this code.
	 */
	private final int REQUEST_CALL_PERMISSION = 1;

	@BindView(R.id.view_poster)
	protected View viewPoster;
	@BindView(R.id.iv_poster)
	protected ImageView ivPoster;
	@BindView(R.id.iv_logo)
	protected ImageView ivLogo;
	@BindView(R.id.tv_company)
	protected TextView tvCompany;
	@BindView(R.id.tv_business_scope)
	protected TextView tvBusinessScope;
	@BindView(R.id.tv_summary)
	protected TextView tvSummary;
	@BindView(R.id.view_video)
	protected View viewVideo;
	@BindView(R.id.iv_video_poster)
	protected ImageView ivVideoPoster;
	@BindView(R.id.iv_video_play)
	protected ImageView ivVideoPlay;
	@BindView(R.id.rv_honor)
	protected RecyclerView rvHonor;
	@BindView(R.id.tip_address)
	protected TextView tvAddress;
	@BindView(R.id.tv_contact_phone)
	protected TextView tvContactPhone;
	@BindView(R.id.tv_website)
	protected TextView tvWebsite;
	@BindView(R.id.view_website)
	protected View viewWebsite;
	@BindView(R.id.rv_product)
	protected RecyclerView rvProduct;
	@BindView(R.id.btn_user)
	protected Button btnUser;
	@BindView(R.id.btn_im)
	protected Button btnIm;
	@BindView(R.id.btn_call)
	protected Button btnCall;

	/**
	 * Booth id taken from the "expoBoothId" extra, 0 when the extra is absent; both the detail
	 * request and the product request send it unchanged.
	 */
	private long expoBoothId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isDefaultTitle = true;
		setContentView(R.layout.sx_activity_expo_booth);
		setTitle("公司详情");

		// Read before the two requests at the end of onCreate, because both of them use it.
		expoBoothId = getIntent().getLongExtra("expoBoothId", 0);
		generalDialDialog = new GeneralDialDialog(this);


		// Honor pictures scroll in one horizontal row; the adapter starts empty and is filled only
		// by the booth response.
		honorPictureAdapter = new PictureHorAdapter();
		rvHonor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		rvHonor.setAdapter(honorPictureAdapter);

		// Products sit three per row; tapping one opens the product page with that item's id as
		// "expoProductId".
		productAdapter = new ProductAdapter();
		rvProduct.setLayoutManager(new GridLayoutManager(this, 3));
		rvProduct.setAdapter(productAdapter);
		productAdapter.setListener(new ProductAdapter.Listener() {
			@Override
			public void onOpenProduct(ExpoProductListVo.Data data) {
				Intent intent = new Intent(getActivity(), ExpoProductActivity.class);
				intent.putExtra("expoProductId", data.getId());
				startActivity(intent);
			}
		});

		// Used until the booth response arrives: it sends userId 0, and fnRequestBooth replaces it
		// with a listener carrying the booth's userId.
		btnUser.setOnClickListener(v -> {
			Intent intent = new Intent(getActivity(), MultiInfoActivity.class);
			intent.putExtra("userId", 0);
			startActivity(intent);
		});

		// The two requests are independent and may finish in either order; each callback touches
		// only its own views.
		fnRequestBooth();
		fnRequestProductList();
	}

	/**
	 * Created in onCreate; onRequestPermissionsResult calls it with no null check, so it must
	 * exist before any permission result arrives.
	 */
	private GeneralDialDialog generalDialDialog;
	private PictureHorAdapter honorPictureAdapter;
	private ProductAdapter productAdapter;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// 请求展会展位信息
	private void fnRequestBooth() {
		// Fills every booth section from vo.getData(). The poster and logo are loaded before the
		// poster visibility check, so the image is requested even when the poster block ends up
		// hidden.
		ReCallBack<ExpoBoothDetailVo> callBack = new ReCallBack<ExpoBoothDetailVo>() {
			@Override
			public void response(ExpoBoothDetailVo vo) {
				super.response(vo);

				ExpoBoothDetailVo.Data data = vo.getData();

				// 展位海报图片
				Glide.with(ivPoster).load(data.getPosterUrl()).into(ivPoster);

				// logo
				Glide.with(ivLogo).load(data.getLogoUrl()).into(ivLogo);

				// 公司
				tvCompany.setText(data.getCompany());

				// 经营范围
				tvBusinessScope.setText(data.getBusinessScope());

				// 公司简介
				tvSummary.setText(data.getSummary());

				// An empty poster URL hides the block; otherwise tapping the poster opens the
				// picture browser on a one-item list at index 0.
				if (LibStr.isEmpty(vo.getData().getPosterUrl())) {
					viewPoster.setVisibility(View.GONE);
				} else {
					viewPoster.setVisibility(View.VISIBLE);
					ivPoster.setOnClickListener(v -> {
						// Arrays.asList returns a fixed-size list whose class is Serializable,
						// which lets the cast for the intent extra succeed.
						List<PictureVo> imgs = Arrays.asList(new PictureVo());
						imgs.get(0).setRemoteUrl(vo.getData().getPosterUrl());

						Intent intent = new Intent(getActivity(), PictureBrowseActivity.class);
						intent.putExtra("data", (Serializable) imgs);
						intent.putExtra("index", 0);
						startActivity(intent);
					});
				}

				// 荣誉
				if (data.getHonorPictureList() == null || data.getHonorPictureList().size() == 0) {
					// A null or empty list hides the row. Otherwise each FileVo URL becomes a
					// Picture appended to the adapter's current items, followed by one full
					// refresh.
					rvHonor.setVisibility(View.GONE);
				} else {
					rvHonor.setVisibility(View.VISIBLE);
					for (FileVo fileVo : data.getHonorPictureList()) {
						PictureHorAdapter.Picture picture = new PictureHorAdapter.Picture();
						picture.setUrl(fileVo.getUrl());
						honorPictureAdapter.getItems().add(picture);
					}
					honorPictureAdapter.notifyDataSetChanged();
				}

				// 视频
				if (data.getVideoPath() != null) {
					// The section shows whenever the video path is non-null; the poster comes from
					// getVideoPosterUrl, and the play button sends getVideoUrl as the "path"
					// extra.
					viewVideo.setVisibility(View.VISIBLE);
					Glide.with(ivVideoPoster).load(data.getVideoPosterUrl()).into(ivVideoPoster);
					ivVideoPlay.setOnClickListener(v -> {
						Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
						intent.putExtra("path", data.getVideoUrl());
						startActivity(intent);
					});
				} else {
					viewVideo.setVisibility(View.GONE);
				}

				// 地址
				tvAddress.setText(data.getAddress());

				// 电话
				tvContactPhone.setText(data.getContactPhone());

				// 网址
				if (data.getWebsite() == null || "".equals(data.getWebsite())) {
					// Both null and "" hide the website row.
					viewWebsite.setVisibility(View.GONE);
				} else {
					viewWebsite.setVisibility(View.VISIBLE);
					tvWebsite.setText(data.getWebsite());
				}

				// Replaces the onCreate listener, so the user page now receives the booth's userId
				// instead of 0.
				btnUser.setOnClickListener(v -> {
					Intent intent = new Intent(getActivity(), MultiInfoActivity.class);
					intent.putExtra("userId", data.getUserId());
					startActivity(intent);
				});

				// Opens the chat with the booth's user once the conversation is created.
				btnIm.setOnClickListener(v -> ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
					@Override
					public void response(IDResultVo response) {
						super.response(response);
						Intent intent = new Intent(getActivity(), ChatActivity.class);
						intent.putExtra("conversationId", response.getData().getId());
						intent.putExtra("title", data.getCompany());
						intent.putExtra("chatUserId", data.getUserId());
						startActivity(intent);
					}
				}));

				btnCall.setOnClickListener(v -> {
					// An empty phone shows a toast instead. Otherwise the dialog gets the number
					// as both its phone and its message and is shown with REQUEST_CALL_PERMISSION.
					if (!LibStr.isEmpty(data.getPhone())) {
						generalDialDialog.setPhone(data.getPhone());
						generalDialDialog.setTitle("拨号");
						generalDialDialog.setMessage(data.getPhone());
						generalDialDialog.show(getActivity(), REQUEST_CALL_PERMISSION);
					} else {
						ToastUtil.show(getActivity(), "电话已隐藏");
					}
				});
			}

			@Override
			public void complete() {
				super.complete();

				// Dismisses the layer that was shown after this request was queued.
				dismissSilentLayer();
			}
		};

		ReGo.getExpoBoothDetail(expoBoothId).enqueue(callBack);

		showSilentLayer();
	}

	// 请求展会的展品列表
	private void fnRequestProductList() {
		ReCallBack<ExpoProductListVo> callback = new ReCallBack<ExpoProductListVo>() {
			@Override
			public void response(ExpoProductListVo vo) {
				super.response(vo);

				// The product list replaces the adapter's items outright, unlike the honor list,
				// which appends.
				productAdapter.setItems(vo.getData());
				productAdapter.notifyDataSetChanged();
			}

			@Override
			public void complete() {
				super.complete();

				dismissSilentLayer();
			}
		};

		ReGo.getExpoProductList(expoBoothId).enqueue(callback);

		showSilentLayer();
	}
}

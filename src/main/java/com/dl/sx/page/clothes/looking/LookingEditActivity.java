/*
 * Runs the screen for creating or editing a clothing search post. init wires an address picker, a
 * picture grid and an image picker, and when the launching intent carries a lookingId,
 * getLookingDetail fills the inputs from the server record. A submit click runs checkParams, which
 * stores the validated values in the name, amount and price fields. submitBegin then uploads any
 * local-only pictures before submitEnd builds the request map from those fields and the picture
 * adapter. onActivityResult brings back picked images and the remark text. A lookingId of -1 means
 * create mode; any other value sends an update that carries that id.
 */
package com.dl.sx.page.clothes.looking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.RequirementActivity;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.ClickUtils;
import com.dl.sx.util.OssHelper;
import com.dl.sx.vo.LookingDetailVo;
import com.dl.sx.vo.MultiPictureVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布衣服找款
 */

public class LookingEditActivity extends BaseActivity {

	/**
	 * Shared by the date picker callback, the detail loader and submitEnd, so the date shown and
	 * the date parsed back use the same day-only pattern. A parsed date is midnight of that day in
	 * the default time zone.
	 */
	private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/**
	 * These request codes tell the image picker result apart from the remark editor result in
	 * onActivityResult.
	 */
	private static final int REQUEST_PICTURE = 2;
	private static final int REQUEST_REMARK = 3;

	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_amount)
	EditText etAmount;
	@BindView(R.id.et_price_min)
	EditText etPriceMin;
	@BindView(R.id.et_price_max)
	EditText etPriceMax;
	@BindView(R.id.cb_spot)
	CheckBox cbSpot;
	@BindView(R.id.cb_custom)
	CheckBox cbCustom;
	@BindView(R.id.tv_end_time)
	TextView tvEndTime;
	@BindView(R.id.tv_location)
	TextView tvLocation;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.rv_picture)
	RecyclerView rvPicture;
	@BindView(R.id.bt_submit)
	Button btSubmit;

	private MatisseHelper matisseHelper;
	private PictureAdapter adapter;

	/**
	 * Set by checkParams or the detail loader and read by submitEnd. They hold the last validated
	 * values, not the live text in the views.
	 */
	private String name;
	private long amount;
	private double minPrice;
	private double maxPrice;
	private long endTime;
	private String areaId;
	private String remark;
	/**
	 * submitEnd rebuilds this list from the checkboxes. The detail loader replaces it with the
	 * server list, which is only matched against the checkbox labels.
	 */
	private List<String> styleAsk = new ArrayList<>();

	private AddressPickerDialog addressPickerDialog;
	/**
	 * -1 means create. Every branch that depends on the mode (button label, detail load, update
	 * flag, id in the map) compares against -1.
	 */
	private long lookingId = -1;
	private AirplaneProgressDialog airplaneProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isDefaultTitle = true;
		setContentView(R.layout.sx_activity_looking_edit);
		ButterKnife.bind(this);
		setTitle("发布服装找款");
		setStatusBarColor(R.color.white);

		// Must be read before init, because init uses this id to choose between loading the
		// details and restoring the cached address.
		lookingId = getIntent().getLongExtra("lookingId", -1);
		init();
	}

	private void init() {
		btSubmit.setText(lookingId != -1 ? R.string.release_update : R.string.release);

		addressPickerDialog = new AddressPickerDialog(this);
		// Joins the selected levels with " - ", so three picks show as "A - B - C", and keeps only
		// the last level's id as areaId. Both values are cached so the next new post starts at
		// this location. Expects at least one selected level.
		addressPickerDialog.setListener((dialog, selected) -> {
			dialog.dismiss();
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < selected.size(); i++) {
				if (i > 0) {
					builder.append(" - ");
				}
				builder.append(selected.get(i).getName());
			}
			tvLocation.setText(builder.toString());
			areaId = selected.get(selected.size() - 1).getId();

			CorePreference cp = new CorePreference(getActivity());
			cp.setAddressId(areaId);
			cp.setAddressFullName(builder.toString());
			cp.commit();
		});

		
		if (lookingId != -1) {
			getLookingDetail();
		} else {
			// 先拿到缓存的地址id
			CorePreference preference = new CorePreference(getActivity());
			areaId = preference.getAddressId();
			// The cached full name is shown only when a cached id exists. A null id leaves the
			// location blank, and checkParams then asks for one.
			if (areaId != null){
				String fullName = preference.getAddressFullName();
				tvLocation.setText(fullName);
			}
		}

		adapter = new PictureAdapter();
		adapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
		adapter.setEditable(true);
		adapter.setHint("上传图片");
		adapter.setDeleteIcon(0);
		adapter.setListener(new PictureAdapter.Listener() {
			@Override
			public void onAdd(int maxCount) {
				if (matisseHelper != null) {
					matisseHelper.selectImage(LookingEditActivity.this, maxCount, REQUEST_PICTURE);
				}
			}

			@Override
			public void onDetail(PictureAdapter adapter, int position) {

			}

			@Override
			public void onDelete(PictureAdapter adapter, int position) {
				// Removes the item from the adapter's own list, which is the list that submitEnd
				// and getNeedUploadCount read later.
				adapter.getItems().remove(position);
				adapter.notifyDataSetChanged();
			}
		});
		rvPicture.setAdapter(adapter);
		rvPicture.setLayoutManager(new GridLayoutManager(this, 3));

		matisseHelper = new MatisseHelper();
		// Picked files become local-cache pictures with no remote path. getNeedUploadCount counts
		// exactly these as pending uploads.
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

	@OnClick({R.id.tv_end_time, R.id.tv_location, R.id.tv_remark, R.id.bt_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_end_time:
				// 控制时间范围
				Calendar selectedDate = Calendar.getInstance();
				// The range runs from now to ten years ahead, so a past end date cannot be picked.
				// The picker only writes the formatted text, and submitEnd parses it back into a
				// timestamp.
				Calendar endDate = Calendar.getInstance();
				endDate.add(Calendar.YEAR, 10);
				new TimePickerBuilder(this, (date, v) -> tvEndTime.setText(SDF.format(date)))
						.setLineSpacingMultiplier(2.5f)
						.setContentTextSize(18)
						.setTitleSize(20)
						.setSubmitColor(getResources().getColor(R.color.orangeFF9200))
						.setCancelColor(getResources().getColor(R.color.orangeFF9200))
						.setGravity(Gravity.CENTER)
						.isDialog(true)
						.setRangDate(selectedDate, endDate)
						.build()
						.show();
				break;
			case R.id.tv_location:
				if (addressPickerDialog != null) {
					addressPickerDialog.show();
				}
				break;
			case R.id.tv_remark:
				Intent intent = new Intent(this, RequirementActivity.class);
				// The current remark goes out under "requirement". onActivityResult reads the
				// edited text back under the same key.
				intent.putExtra("from", 2);
				if (!LibStr.isEmpty(remark)) {
					intent.putExtra("requirement", remark);
				}
				startActivityForResult(intent, REQUEST_REMARK);
				break;
			case R.id.bt_submit:
				// Submission goes on only when isNotFastClick returns true; otherwise the tap is
				// dropped before validation runs.
				if (!ClickUtils.isNotFastClick()) {
					return;
				}
				if (checkParams()) {
					submitBegin();
				}
				break;
		}
	}


	/**
	 * 服装找款编辑详情
	 */
	private void getLookingDetail() {
		ReGo.getLookingDetail(lookingId).enqueue(new ReCallBack<LookingDetailVo>() {
			@Override
			public void response(LookingDetailVo data) {
				super.response(data);
				// With no data body the form stays blank but remains in update mode.
				LookingDetailVo.Data result = data.getData();
				if (result == null) return;
				String name = result.getName();
				etName.setText(LibStr.isEmpty(name) ? "" : name);
				amount = result.getNeedCount();
				etAmount.setText(String.valueOf(amount));
				minPrice = result.getIntentionPriceMin();
				maxPrice = result.getIntentionPriceMax();
				// String.valueOf shows a whole price such as 12 as "12.0", and checkParams parses
				// that text back to the same value.
				etPriceMin.setText(String.valueOf(minPrice));
				etPriceMax.setText(String.valueOf(maxPrice));
				styleAsk = result.getStyleAsk();
				// A server tag ticks a checkbox only when it equals that checkbox's label text
				// exactly.
				for (String ask : styleAsk) {
					if (ask.equals(cbSpot.getText().toString())) {
						cbSpot.setChecked(true);
					}
					if (ask.equals(cbCustom.getText().toString())) {
						cbCustom.setChecked(true);
					}
				}
				endTime = result.getEndTime();
				tvEndTime.setText(SDF.format(endTime));
				// Only the district id is kept, as a string, because areaId is a String and
				// submitEnd sends it as districtId.
				areaId = result.getDistrictId() + "";

				String provinceName = result.getProvinceName();
				String cityName = result.getCityName();
				String districtName = result.getDistrictName();

				tvLocation.setText(String.format("%s - %s - %s", provinceName,
						cityName, districtName));
				remark = result.getRemark();
				tvRemark.setText(LibStr.isEmpty(remark) ? "" : remark);
				List<MultiPictureVo> pictures = result.getPictureList();
				List<PictureAdapter.Picture> resultPictures = new ArrayList<>();
				// Loaded pictures get remote paths and URLs but no local path, so
				// getNeedUploadCount treats them as already uploaded.
				for (MultiPictureVo vo : pictures) {
					PictureAdapter.Picture picture = new PictureAdapter.Picture();
					picture.setRemotePath(vo.getPath());
					picture.setRemoteThumbUrl(vo.getSmallUrl());
					picture.setRemoteUrl(vo.getLargeUrl());
					picture.setRemoteOriginUrl(vo.getUrl());
					resultPictures.add(picture);
				}
				adapter.setItems(resultPictures);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Checks the inputs in screen order and stops at the first problem with a toast, so each tap
	 * shows only one message. Along the way it stores name, amount, minPrice and maxPrice for
	 * submitEnd.
	 */
	private boolean checkParams() {
		name = etName.getText().toString();
		if (LibStr.isEmpty(name)) {
			ToastUtil.show(this, "请填写找款商品名称");
			return false;
		}
		String strAmount = etAmount.getText().toString();
		if (LibStr.isEmpty(strAmount)) {
			ToastUtil.show(this, "请填写找款数量");
			return false;
		} else {
			try {
				amount = Long.parseLong(strAmount);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				ToastUtil.show(this, "请检查找款数量");
				return false;
			}
		}
		String strMinPrice = etPriceMin.getText().toString();
		if (LibStr.isEmpty(strMinPrice)) {
			ToastUtil.show(this, "请填写最低意向价格");
			return false;
		} else {
			try {
				minPrice = Double.parseDouble(strMinPrice);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				ToastUtil.show(this, "请检查最低意向价格");
				return false;
			}
		}
		String strMaxPrice = etPriceMax.getText().toString();
		if (LibStr.isEmpty(strMaxPrice)) {
			ToastUtil.show(this, "请填写最高意向价格");
			return false;
		} else {
			try {
				maxPrice = Double.parseDouble(strMaxPrice);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				ToastUtil.show(this, "请检查最高意向价格");
				return false;
			}
		}
		// Fails only when min exceeds max, so 50 and 50 pass while 80 and 50 are rejected. A "NaN"
		// entry also fails, because Math.min returns NaN and NaN never equals itself.
		if (minPrice != Math.min(minPrice, maxPrice)) {
			ToastUtil.show(this, "请检查意向价格");
			return false;
		}
		if (!(cbSpot.isChecked() || cbCustom.isChecked())) {
			ToastUtil.show(this, "至少选择一项要求");
			return false;

		}
		// Only checks that some date text exists; submitEnd parses the date itself.
		if (LibStr.isEmpty(tvEndTime.getText().toString())) {
			ToastUtil.show(this, "请选择截止日期");
			return false;
		}
		if (LibStr.isEmpty(areaId)) {
			ToastUtil.show(this, "请选择所在位置");
			return false;
		}
		// A missing adapter fails the check without any toast.
		if (adapter == null) {
			return false;
		}
		if (adapter.getItems().size() == 0) {
			ToastUtil.show(this, "请选择图片");
			return false;
		}
		return true;
	}

	/**
	 * When local pictures need uploading, submitEnd runs from the progress dialog's dismiss
	 * listener once every picture has a remote path, so the form is only sent after that dialog
	 * closes. With nothing to upload it is sent at once.
	 */
	private void submitBegin() {
		// 发布若存在需要上传的图片数量大于0，则展示飞机,并在飞机dismiss时提交
		int ct = getNeedUploadCount(adapter.getItems());
		if (ct > 0) {
			airplaneProgressDialog = new AirplaneProgressDialog(this);
			airplaneProgressDialog.setTotal(ct);
			airplaneProgressDialog.setOnDismissListener(LookingEditActivity.this::submitAfterUpload);
			airplaneProgressDialog.show();
			// The progress listener only forwards progress to the dialog. Success is ignored here
			// and is judged by recounting in submitAfterUpload.
			new OssHelper.Builder(this)
					.setType("image/jpeg")
					.setPictureAdapter(adapter)
					.setMultiListener((progress, success) -> airplaneProgressDialog.setProgress(progress)).create().start();
		} else {
			submitEnd();
		}
	}

	private void submitAfterUpload() {
		// Any picture still without a remote path blocks submission and shows a retry toast. The
		// form stays open for another tap, which starts the upload again.
		if (getNeedUploadCount(adapter.getItems()) > 0) {
			ToastUtil.show(this, "图片上传失败，请重试");
			return;
		}
		submitEnd();
	}

	/**
	 * Adds remark only when it is non-empty and id only in update mode; every other key is always
	 * sent.
	 */
	private void submitEnd() {
		Map<String, Object> map = new HashMap<>();

		map.put("name", name);
		map.put("districtId", areaId);
		List<String> list = new ArrayList<>();
		for (PictureAdapter.Picture pic : adapter.getItems()) {
			list.add(pic.getRemotePath());
		}
		map.put("picturePathList", list);
		map.put("intentionPriceMin", minPrice);
		map.put("intentionPriceMax", maxPrice);
		if (!LibStr.isEmpty(remark)) {
			map.put("remark", remark);
		}
		// Cleared and rebuilt from the checkboxes, so loaded tags that match neither checkbox are
		// dropped from the request.
		styleAsk.clear();
		if (cbSpot.isChecked()) {
			styleAsk.add("现货");
		}
		if (cbCustom.isChecked()){
			styleAsk.add("定制");
		}
		map.put("styleAsk", styleAsk);
		// If the date text does not parse, endTime is left out of the map and the request is still
		// sent.
		try {
			endTime = SDF.parse(tvEndTime.getText().toString()).getTime();
			map.put("endTime", endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		map.put("needCount", amount);
		boolean update = lookingId != -1;
		if (update) {
			map.put("id", lookingId);
		}

		ReGo.lookingCreateOrUpdate(map, update).enqueue(new ReCallBack<BaseVo2>() {
			@Override
			public void response(BaseVo2 data) {
				super.response(data);
				// RESULT_OK tells the caller that a post was saved, then the screen closes.
				setResult(Activity.RESULT_OK);
				ToastUtil.show(LookingEditActivity.this, "发布成功");
				finish();
			}

			@Override
			public void complete() {
				super.complete();
				dismissProgressLayer();
			}
		});
		showProgressLayer();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so backing out of the picker or the remark editor keeps
		// the previous pictures and remark.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQUEST_PICTURE:
				matisseHelper.onActivityResult(this, requestCode, resultCode, data);
				break;
			case REQUEST_REMARK:
				if (data == null) {
					return;
				}
				// An empty returned remark replaces the old one, and submitEnd then leaves the
				// remark out.
				remark = data.getStringExtra("requirement");
				tvRemark.setText(remark);
				break;
		}
	}

	/**
	 * Counts pictures that have a local path but no remote path. For example, two picked files
	 * plus one loaded remote picture give 2. A picture with neither path is not counted.
	 */
	private int getNeedUploadCount(List<PictureAdapter.Picture> pictures) {
		if (pictures.size() == 0) {
			return 0;
		}
		int counter = 0;
		for (int i = 0; i < pictures.size(); i++) {
			PictureAdapter.Picture picture = pictures.get(i);
			String path = picture.getRemotePath();
			String localPath = picture.getLocalPath();
			if (path == null && localPath != null) {
				counter++;
			}
		}
		return counter;
	}

}

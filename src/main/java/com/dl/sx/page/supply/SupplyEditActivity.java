/*
 * Lets a user create a new supply post, or edit an existing one when a supplyId extra above zero
 * is passed. onCreate wires up the category grid, address picker, product picker and picture grid,
 * then loads the categories. Only after the categories arrive does it either fetch the existing
 * post to prefill the form, or restore the last chosen address from preferences. Submitting checks
 * category, text and area, uploads any picture without a remote path behind a progress dialog, and
 * posts the form only if every upload reported success. A successful save posts refresh events and
 * finishes with RESULT_OK.
 */
package com.dl.sx.page.supply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.CorePreference;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.AirplaneProgressDialog;
import com.dl.sx.event.BusinessRefreshEvent;
import com.dl.sx.event.SupplyRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.RadioAdapter;
import com.dl.sx.page.expo.PictureAdapterMediaHelper;
import com.dl.sx.page.product.ProductSelectActivity;
import com.dl.sx.page.receipt.AddressPickerDialog;
import com.dl.sx.util.LimitUtil;
import com.dl.sx.util.OssHelper;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.AreaRecordVo;
import com.dl.sx.vo.CategoryListVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.SupplyDetailVo;
import com.zhihu.matisse.custom.MatisseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SupplyEditActivity extends BaseActivity {

  /**
   * Request codes for startActivityForResult: REQUEST_PICTURE is handed to the picture helper,
   * REQUEST_PRODUCT is used for the product picker.
   */
  private static final int REQUEST_PICTURE = 2;
  private static final int REQUEST_PRODUCT = 3;
  @BindView(R.id.rv_picture)
  protected RecyclerView rvPicture;
  private RadioAdapter categoryAdapter;
  private PictureAdapter pictureAdapter;
  private MatisseHelper pictureMediaManager;
  private AirplaneProgressDialog airplaneProgressDialog;
  /**
   * Any failed upload callback clears this, and the upload dialog's dismiss listener posts the
   * form only while it is still true; each submit attempt resets it to true.
   */
  private boolean isSubmit = true;
  private AddressPickerDialog addressPickerDialog;
  @BindView(R.id.et_content)
  protected EditText etContent;
  @BindView(R.id.tv_limit_content)
  protected TextView tvLimitContent;
  @BindView(R.id.rv_category)
  protected RecyclerView rvCategory;
  @BindView(R.id.tip_address)
  protected TextView tvAddress;
  @BindView(R.id.tv_product_select)
  protected TextView tvProductSelect;
  @BindView(R.id.view_product)
  protected View viewProduct;
  @BindView(R.id.iv_product_cover)
  protected ImageView ivProductCover;
  @BindView(R.id.tv_product_name)
  protected TextView tvProductName;
  @BindView(R.id.iv_product_close)
  protected ImageView ivProductClose;
  @BindView(R.id.btn_submit)
  protected Button btnSubmit;
  /**
   * Zero, the default when the extra is missing, means a new post; a positive value switches
   * loading to prefill and the save call to update.
   */
  private long supplyId;
  /**
   * categoryId and content are captured by fnSubmit and read later by fnPostForm, possibly only
   * after the asynchronous uploads have finished.
   */
  private long categoryId;
  private String content;
  /**
   * Area id as a string; it stays null until picked or restored, and fnSubmit refuses to continue
   * while it is empty.
   */
  private String areaId;
  /**
   * Zero means no product is linked; fnPostForm sends productId only when it is above zero.
   */
  private long productId;

  /**
   * Passes every text change and the limit of 300 to LimitUtil for the counter label; fnSubmit
   * separately rejects trimmed text longer than 300.
   */
  @OnTextChanged(R.id.et_content)
  public void onTextChanged(CharSequence text) {
    LimitUtil.onTextChanged(tvLimitContent, 300, text);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDefaultTitle = true;
    setContentView(R.layout.sx_activity_supply_edit);
    setTitle("发布供应");

    supplyId = getIntent().getLongExtra("supplyId", 0);

    categoryAdapter = new RadioAdapter();
    rvCategory.setLayoutManager(new GridLayoutManager(this, 4));
    rvCategory.setAdapter(categoryAdapter);

    addressPickerDialog = new AddressPickerDialog(this);
    // The picker returns the chosen levels in order. Their names are joined with " - " for
    // display, so three levels A, B, C show as "A - B - C", and the last level's id becomes
    // areaId. The name and id are saved to CorePreference, which fnRequestCategoryList reads to
    // prefill the next new post.
    addressPickerDialog.setListener((dialog, list) -> {
      dialog.dismiss();
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < list.size(); i++) {
        if (i > 0) {
          builder.append(" - ");
        }
        AreaRecordVo.RECORDSBean data = list.get(i);
        builder.append(data.getName());
      }

      tvAddress.setText(builder.toString());
      areaId = list.get(list.size() - 1).getId();

      CorePreference corePreference = new CorePreference(getActivity());
      corePreference.setAddressId(areaId);
      corePreference.setAddressFullName(builder.toString());
      corePreference.commit();
    });
    tvAddress.setOnClickListener(v -> addressPickerDialog.show());

    tvProductSelect.setClickable(true);
    // The chosen product comes back through onActivityResult under REQUEST_PRODUCT.
    tvProductSelect.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), ProductSelectActivity.class), REQUEST_PRODUCT));

    pictureAdapter = new PictureAdapter();
    pictureAdapter.setEditable(true);
    pictureAdapter.setMaxCount(Definition.COUNT_MAX_PICTURE);
    rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
    rvPicture.setAdapter(pictureAdapter);
    pictureMediaManager = new MatisseHelper();
    // No reference to the helper is kept here; pictureMediaManager, which it shares, receives the
    // activity results below.
    new PictureAdapterMediaHelper(this, pictureAdapter, pictureMediaManager, REQUEST_PICTURE);

    viewProduct.setVisibility(View.GONE);
    // Unlinking resets productId to 0, so fnPostForm leaves the product out.
    ivProductClose.setOnClickListener(v -> {
      productId = 0L;
      viewProduct.setVisibility(View.GONE);
    });

    btnSubmit.setOnClickListener(v -> fnSubmit());
    fnRequestCategoryList();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored entirely, including those meant for the picture
    // helper.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // Every OK result goes to the media helper first, whatever its request code; the switch then
    // handles only the product case.
    pictureMediaManager.onActivityResult(this, requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_PRODUCT: {
        // The product card is shown even when no data intent arrives; in that case productId and
        // the preview keep their previous values.
        viewProduct.setVisibility(View.VISIBLE);
        if (data != null) {
          productId = data.getLongExtra("productId", 0L);
          String productCoverUrl = data.getStringExtra("productCoverUrl");
          String productName = data.getStringExtra("productName");
          SxGlide.load(this, ivProductCover, productCoverUrl, R.color.grey_err, R.color.grey_err);
          tvProductName.setText(productName);
        }
        break;
      }
    }
  }

  private void fnSubmit() {
    // A negative position means no category has been picked.
    int selectedPosition = categoryAdapter.getSelectedPosition();
    if (selectedPosition < 0) {
      ToastUtil.show(this, "请选择类目");
      return;
    }

    RadioAdapter.Data selectedData = categoryAdapter.getItems().get(selectedPosition);
    categoryId = selectedData.getId();

    // Trimmed before checking, so text of only spaces counts as empty and the 300 limit applies to
    // the trimmed length.
    content = etContent.getText().toString().trim();
    if (LibStr.isEmpty(content)) {
      ToastUtil.show(this, "请输入供应内容");
      return;
    } else if (content.length() > 300) {
      ToastUtil.show(this, "供应内容不超过300个字符");
      return;
    }
    if (LibStr.isEmpty(areaId)) {
      ToastUtil.show(this, getString(R.string.please_select_location));
      return;
    }
    fnUploadPictureList();
  }

  /**
   * The category list must be loaded before fnRequestSupply runs, since that method maps the saved
   * category id onto a position in this list; run earlier, it would find no match.
   */
  private void fnRequestCategoryList() {
    ReGo.getSupplyCategoryList().enqueue(new ReCallBack<CategoryListVo>() {
      @Override
      public void response(CategoryListVo rsp) {
        super.response(rsp);
        List<RadioAdapter.Data> list = new ArrayList<>();
        for (CategoryListVo.Data data : rsp.getData()) {
          list.add(new RadioAdapter.Data(data.getId(), data.getName()));
        }
        categoryAdapter.setItems(list);
        categoryAdapter.notifyDataSetChanged();

        if (supplyId > 0) {
          fnRequestSupply();
        } else {
          CorePreference corePreference = new CorePreference(getActivity());
          areaId = corePreference.getAddressId();
          // Only null is checked here, so an empty stored id still fills the label; fnSubmit
          // treats both cases as no area chosen.
          if (areaId != null) {
            String addressFullName = corePreference.getAddressFullName();
            tvAddress.setText(addressFullName);
          }
        }
      }

      @Override
      public void complete() {
        super.complete();
        dismissSilentLayer();
      }
    });
    // The silent layer is shown after enqueuing, and the complete callback above hides it again.
    showSilentLayer();
  }

  private void fnRequestSupply() {
    Map<String, Object> params = new HashMap<>();
    params.put("id", supplyId);

    ReGo.getSupplyDetail(params).enqueue(new ReCallBack<SupplyDetailVo>() {
      @Override
      public void response(SupplyDetailVo rsp) {
        super.response(rsp);
        SupplyDetailVo.Data data = rsp.getData();
        etContent.setText(data.getRemarks());

        List<PictureAdapter.Picture> recordsList = new ArrayList<>();
        for (MultiPictureVo multiPictureVo : data.getPictureList()) {
          PictureAdapter.Picture picture = new PictureAdapter.Picture();
          picture.setRemotePath(multiPictureVo.getPath());
          picture.setRemoteThumbUrl(multiPictureVo.getSmallUrl());
          picture.setRemoteUrl(multiPictureVo.getLargeUrl());
          picture.setRemoteOriginUrl(multiPictureVo.getUrl());
          recordsList.add(picture);
        }
        pictureAdapter.setItems(recordsList);
        pictureAdapter.setEditable(true);
        pictureAdapter.notifyDataSetChanged();

        // The numeric area id is stored as a string, the same type the picker's ids are assigned
        // as.
        areaId = "" + data.getAreaId();
        tvAddress.setText(data.getAddressName());

        long categoryId = data.getCategoryId();
        // Linear search over the loaded categories; if none matches, the selection is left
        // unchanged and the user must pick one before submitting.
        for (int i = 0; i < categoryAdapter.getItems().size(); i++) {
          RadioAdapter.Data category = categoryAdapter.getItems().get(i);
          if (categoryId == category.getId()) {
            categoryAdapter.setSelectedPosition(i);
            categoryAdapter.notifyDataSetChanged();
            break;
          }
        }

        // A product id above zero means the post is linked to a product, so the product card is
        // filled; otherwise it stays hidden.
        if (data.getProductId() > 0) {
          productId = data.getProductId();
          viewProduct.setVisibility(View.VISIBLE);
          tvProductName.setText(data.getProductName());
          SxGlide.load(SupplyEditActivity.this, ivProductCover, data.getProductCoverUrl(), R.color.grey_err, R.color.grey_err);
        } else {
          viewProduct.setVisibility(View.GONE);
        }
      }

      @Override
      public void complete() {
        super.complete();
        dismissSilentLayer();
      }
    });

    showSilentLayer();
  }

  private void fnUploadPictureList() {
    isSubmit = true;
    // An empty picture grid stops submission, so at least one picture is required.
    if (pictureAdapter.getItems().size() == 0) {
      ToastUtil.show(this, "请选择图片");
      return;
    }

    List<File> files = new ArrayList<>();
    // Only pictures without a remote path are uploaded; prefilled pictures already carry one from
    // fnRequestSupply.
    for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
      if (picture.getRemotePath() == null) {
        files.add(new File(picture.getLocalPath()));
      }
    }
    // When nothing needs uploading, the form posts at once without the dialog, and isSubmit plays
    // no part.
    if (files.size() == 0) {
      fnPostForm();
      return;
    }

    airplaneProgressDialog = new AirplaneProgressDialog(this);
    airplaneProgressDialog.setTotal(files.size());
    // The form is sent from the dialog's dismiss listener, so posting waits for the dialog to
    // close and is skipped if any upload reported failure.
    airplaneProgressDialog.setOnDismissListener(() -> {
      if (isSubmit) {
        fnPostForm();
      }
    });
    airplaneProgressDialog.show();

    new OssHelper.Builder(this)
        .setType("image/jpeg")
        .setPictureAdapter(pictureAdapter)
        .setMultiListener((progress, success) -> {
          // Once false, isSubmit stays false for this attempt, while progress still advances the
          // dialog.
          isSubmit = (isSubmit && success);
          airplaneProgressDialog.setProgress(progress);
        })
        .create().start();
  }

  private void fnPostForm() {
    // Sends the remote path of every picture in grid order, so each picture needs one by this
    // point.
    final List<String> picturePaths = new ArrayList<>();
    for (PictureAdapter.Picture picture : pictureAdapter.getItems()) {
      picturePaths.add(picture.getRemotePath());
    }

    Map<String, Object> params = new HashMap<>();
    params.put("categoryId", categoryId);
    params.put("remarks", content);
    params.put("areaId", areaId);
    if (productId > 0) {
      params.put("productId", productId);
    }
    params.put("picturePaths", picturePaths);

    // A positive supplyId turns the call into an update and adds the id to the parameters.
    boolean isUpdate = false;
    if (supplyId > 0) {
      isUpdate = true;
      params.put("id", supplyId);
    }

    ReGo.supplyCreateOrUpdate(params, isUpdate).enqueue(new ReCallBack<BaseVo2>() {
      @Override
      public void response(BaseVo2 rsp) {
        super.response(rsp);
        // On success, the caller gets RESULT_OK and both refresh events go to the default EventBus
        // before the activity finishes.
        setResult(RESULT_OK);
        ToastUtil.show(SupplyEditActivity.this, "发布成功");
        EventBus.getDefault().post(new BusinessRefreshEvent());
        EventBus.getDefault().post(new SupplyRefreshEvent());

        finish();
      }

      @Override
      public void complete() {
        super.complete();
        // The progress layer shown after enqueuing is hidden in complete.
        dismissProgressLayer();
      }
    });

    showProgressLayer();
  }
}

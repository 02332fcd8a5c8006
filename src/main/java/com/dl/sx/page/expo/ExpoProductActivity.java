/*
 * Shows the details of one expo product, whose id comes from the launching intent, and connects
 * the page's buttons to that product's data. onCreate reads the id, builds the dial dialog and the
 * vertical picture list, then calls fnRequestProduct. fnRequestProduct queues the detail request
 * and shows a silent loading layer, which complete later removes. This class sets the click
 * listeners on the cover and the three buttons only inside the success callback, so those views
 * get no listener from here until a response arrives. Permission results are passed on to the dial
 * dialog, which was shown with this activity's call-permission request code.
 */
package com.dl.sx.page.expo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureVerAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.PictureBrowseActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.user.MultiInfoActivity;
import com.dl.sx.vo.ExpoProductDetailVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.PictureVo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 产品详情
 */
@Deprecated
public class ExpoProductActivity extends BaseActivity {

    /**
     * Bound from R.id.iv_cover. After the product loads, it shows the cover and opens it in the
     * picture browser when tapped.
     */
    @BindView(R.id.iv_cover)
    protected ImageView ivCover;
    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.tv_summary)
    protected TextView tvSummary;
    /**
     * Lists the product's extra pictures vertically through pictureVerAdapter.
     */
    @BindView(R.id.rv_picture)
    protected RecyclerView rvPicture;
    @BindView(R.id.btn_user)
    protected Button btnUser;
    @BindView(R.id.btn_im)
    protected Button btnIm;
    /**
     * Opens the dial dialog when the product has a phone number, and shows a toast otherwise.
     */
    @BindView(R.id.btn_call)
    protected Button btnCall;

    /**
     * Id of the product to load. It is 0 when the intent has no "expoProductId" extra, and it is
     * sent to the server as is.
     */
    private long expoProductId;

    /**
     * Built once in onCreate and reused for every call tap. It also receives this activity's
     * permission results.
     */
    private GeneralDialDialog generalDialDialog;

    /**
     * Its items are replaced as a whole on each successful detail response.
     */
    private PictureVerAdapter pictureVerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_expo_product);
        setTitle("展品详情");

        expoProductId = getIntent().getLongExtra("expoProductId", 0);
        generalDialDialog = new GeneralDialDialog(this);

        pictureVerAdapter = new PictureVerAdapter();
        // Vertical and not reversed, so pictures stack top to bottom in the order the server
        // returns them.
        rvPicture.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvPicture.setAdapter(pictureVerAdapter);

        // Runs after the adapter is attached, so the response can fill the adapter directly.
        fnRequestProduct();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on without filtering. Any matching on REQUEST_CALL_PERMISSION is left
        // to the dialog.
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Request code given to generalDialDialog.show. It comes back through
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CALL_PERMISSION = 1;

    /**
     * Loads the product and binds every field and click action from the single response object vo.
     * The loading layer is shown after the call is queued and is hidden in complete rather than in
     * response.
     */
    private void fnRequestProduct() {
        ReGo.getExpoProductDetail(expoProductId)
                     .enqueue(new ReCallBack<ExpoProductDetailVo>() {
                         @Override
                         public void response(final ExpoProductDetailVo vo) {
                             super.response(vo);
                             tvName.setText(vo.getData().getName());
                             tvSummary.setText(vo.getData().getSummary());
                             Glide.with(ivCover)
                                  .load(vo.getData().getCoverUrl())
                                  .into(ivCover);
                             // The browser takes a list, so the single cover URL is wrapped in a
                             // one-element picture list and opened at index 0.
                             ivCover.setOnClickListener(v ->
                                                        {
                                                            // The fixed-size list returned by Arrays.asList is
                                                            // Serializable, so the cast below holds.
                                                            List<PictureVo> pictures = Arrays.asList
                                                                    (new PictureVo());
                                                            pictures.get(0)
                                                                    .setRemoteUrl(vo.getData()
                                                                                    .getCoverUrl());

                                                            Intent intent = new Intent(getActivity(),
                                                                                      PictureBrowseActivity.class);
                                                            intent.putExtra("data", (
                                                                                    Serializable)
                                                                                    pictures);
                                                            intent.putExtra("index", 0);
                                                            startActivity(intent);
                                                        });

                             // Replaces the adapter's items with the response's picture list and
                             // redraws every row.
                             pictureVerAdapter.setItems(vo.getData().getPictures());
                             pictureVerAdapter.notifyDataSetChanged();

                             // Opens the owner's profile, keyed by the product's userId.
                             btnUser.setOnClickListener(v ->
                                                        {
                                                            Intent intent = new Intent(
                                                                    getActivity(),
                                                                    MultiInfoActivity.class);
                                                            intent.putExtra("userId", vo.getData()
                                                                                       .getUserId());
                                                            startActivity(intent);
                                                        });

                             btnIm.setOnClickListener(v ->
                                                      {
                                                          // Opens the chat with the product's owner once the
                                                          // conversation is created.
                                                          ReGo.personalConversationCreate(vo.getData().getUserId()).enqueue(new ReCallBack<IDResultVo>() {
                                                              // The chat page gets both the conversation id the
                                                              // server returns and the owner's user id.
                                                              @Override
                                                              public void response(IDResultVo response) {
                                                                  super.response(response);
                                                                  Intent intent = new Intent(getActivity(), ChatActivity.class);
                                                                  intent.putExtra("conversationId", response.getData().getId());
                                                                  intent.putExtra("chatUserId", vo.getData().getUserId());
                                                                  startActivity(intent);
                                                              }
                                                          });
                                                      });

                             // The phone number is used both as the number to dial and as the
                             // dialog message. With an empty number, only a toast is shown.
                             btnCall.setOnClickListener(v ->
                                                        {
                                                            if (!LibStr.isEmpty(vo.getData()
                                                                                  .getPhone())) {
                                                                generalDialDialog.setPhone(vo
                                                                                                  .getData()
                                                                                                  .getPhone());
                                                                generalDialDialog.setTitle(
                                                                        "拨号");
                                                                generalDialDialog.setMessage(vo
                                                                                                     .getData()
                                                                                                     .getPhone());
                                                                // Passes this activity and REQUEST_CALL_PERMISSION.
                                                                // Any permission result for that code comes back
                                                                // through onRequestPermissionsResult above.
                                                                generalDialDialog.show(
                                                                        getActivity(),
                                                                        REQUEST_CALL_PERMISSION);
                                                            }
                                                            else {
                                                                ToastUtil.show(getActivity(),
                                                                               "电话已隐藏");
                                                            }
                                                        });
                         }

                         @Override
                         public void complete() {
                             super.complete();
                             dismissSilentLayer();
                         }
                     });
        // Shown once the request is queued. The callback's complete hides it again.
        showSilentLayer();

    }
}

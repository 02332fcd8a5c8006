/*
 * Shows one purchase request's detail (the poster's avatar and name, remarks headed by a VIP
 * badge, pictures, age and view count) and gates the poster's contact details behind a
 * membership-or-payment check. onCreate reads purchaseId from the intent, and init fires three
 * independent requests: the per-item price, which builds the paywall dialog; the contactable flag;
 * and the detail, kept in data. Tapping a contact button opens the matching dialog when
 * contactable is 1 and otherwise opens the paywall. Buying a single item requests an order id and
 * hands it to PayHelper, whose outcome returns through onActivityResult and the PayedEvent
 * subscriber. onResume re-fetches the flag after the first response, so a new membership or
 * purchase takes effect when the user returns.
 */
package com.dl.sx.page.purchase;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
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
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.dialog.SimpleConfirmDialog;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.page.im.CustomUtil;
import com.dl.sx.page.vip.VipActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.DateUtil;
import com.dl.sx.util.MoneyUtil;
import com.dl.sx.util.NumberUtil;
import com.dl.sx.util.PayHelper;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ContactableVo;
import com.dl.sx.vo.DictionaryVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MultiPictureVo;
import com.dl.sx.vo.PurchaseDetailVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseVipActivity extends BaseActivity {
  /**
   * Request code the dial dialog is shown with; onRequestPermissionsResult forwards every result
   * to that dialog so it can match this code.
   */
  private static final int REQUEST_CALL_PHONE = 2;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;

  /**
   * 0 when the intent has no "purchaseId" extra; the value is sent as-is to every request.
   */
  private long purchaseId;
  /**
   * Stays true until the first contactable response arrives. This keeps onResume from fetching the
   * flag a second time on first start, since init already requests it.
   */
  private boolean isFirstLoad = true;
  private Context mContext;

  @BindView(R.id.iv_avatar)
  CircleImageView ivAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_risk)
  TextView tvRisk;
  @BindView(R.id.iv_report)
  ImageView ivReport;
  @BindView(R.id.tip_risk)
  TextView tipRisk;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.rv_picture)
  RecyclerView rvPicture;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_browse_count)
  TextView tvBrowseCount;

  @BindView(R.id.btn_call)
  Button btnCall;
  @BindView(R.id.btn_contact_dy)
  Button btnContactDy;
  @BindView(R.id.btn_contact_qq)
  Button btnContactQq;
  @BindView(R.id.btn_contact_wx)
  Button btnContactWx;

  @BindView(R.id.cl_bottom)
  ConstraintLayout clBottom;
  /**
   * VIP badge drawn in front of the remarks text; its bounds are reset each time the detail loads.
   */
  @BindDrawable(R.drawable.icon_vip3)
  Drawable drawable;

  private PictureAdapter pictureAdapter;
  /**
   * Paywall dialog; it stays null until the price response arrives, so a contact tap before then
   * does nothing when contactable isn't 1.
   */
  private SimpleConfirmDialog checkDialog;
  /**
   * Server flag where only 1 unlocks the contact dialogs and dialing; it starts at 0, so contact
   * stays locked until a response says otherwise.
   */
  private int contactable;
  private GeneralDialDialog generalDialDialog;

  @BindView(R.id.tv_chat)
  TextView tvChat;

  /**
   * Created in init, so onWxPayedevent and onActivityResult depend on onCreate having run.
   */
  private PayHelper helper;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWxPayedevent(PayedEvent event) {
    // A finished payment is posted as PayedEvent and handed to the helper to show the result.
    helper.skipToResult();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registering here lets payment events reach onWxPayedevent while the screen is started.
    registerEventBus();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return after the first load, for example back from VipActivity or a payment,
    // so contactable reflects the new state.
    if (!isFirstLoad) {
      getContactable();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isDefaultTitle = true;
    setContentView(R.layout.activity_purchase_vip);
    ButterKnife.bind(this);
    setStatusBarColor(R.color.white);
    setTitle(R.string.purchase_detail);
    showRightIcon();
    mContext = this;
    purchaseId = getIntent().getLongExtra("purchaseId", 0L);
    init();
  }

  private void init() {
    helper = new PayHelper(this);
    getDictionaryMapTags();
    pictureAdapter = new PictureAdapter();
    // Pictures get an 8 dp corner radius, converted to pixels.
    pictureAdapter.setRadius(DensityUtil.dp2px(8));
    rvPicture.setAdapter(pictureAdapter);
    rvPicture.setLayoutManager(new LinearLayoutManager(this));
    generalDialDialog = new GeneralDialDialog(this);
    // The dial dialog is tied to this purchase's id together with a fixed type.
    generalDialDialog.setTypeAndMasterId(19, purchaseId);
    // The flag and detail requests run side by side without waiting on each other, so a tap can
    // see the detail before the flag arrives.
    getContactable();
    getPurchaseDetail();
  }

  private void getDictionaryMapTags() {
    Map<String, Object> map = new HashMap<>();
    // Asks the dictionary service only for the per-item price entry.
    map.put("purchaseInfoPrice", 1);
    ReGo.getDictionaryMapTags(map).enqueue(new ReCallBack<DictionaryVo>() {
      @Override
      public void response(DictionaryVo dictionaryVo) {
        super.response(dictionaryVo);
        DictionaryVo.Data data = dictionaryVo.getData();
        if (data != null) {
          float price = data.getPurchaseInfoPrice();
          checkDialog = new SimpleConfirmDialog(mContext);
          // The price, formatted by MoneyUtil, goes into the per-item text. The negative button
          // leads to membership and the positive one to a single purchase.
          checkDialog.setContent("非会员需支付" + MoneyUtil.format(price) + "元/条\n开通会员免费查看");
          checkDialog.setNegativeButton("开通会员", R.color.orangeFF9200, view -> {
            checkDialog.dismiss();
            Intent intent = new Intent(mContext, VipActivity.class);
            startActivity(intent);
          });

          checkDialog.setPositiveButton(" 购买单条", view -> {
            checkDialog.dismiss();
            // Buying one item first creates an order on the server, then starts checkout.
            getPurchaseInfoTradeId();
          });
        }
      }
    });
  }

  private void getContactable() {
    ReGo.getContactable(purchaseId).enqueue(new ReCallBack<ContactableVo>() {
      @Override
      public void response(ContactableVo contactableVo) {
        super.response(contactableVo);
        contactable = contactableVo.getData().getContactable();
        // Cleared only inside the response, so onResume refreshes only once a flag has actually
        // arrived.
        isFirstLoad = false;
      }
    });
  }

  private PurchaseDetailVo.Data data;

  private void getPurchaseDetail() {
    Map<String, Object> map = new HashMap<>();
    map.put("id", purchaseId);
    ReGo.getPurchaseDetail(map).enqueue(new ReCallBack<PurchaseDetailVo>() {
      @Override
      public void response(PurchaseDetailVo purchaseDetailVo) {
        super.response(purchaseDetailVo);
        // Kept in a field so later taps (call, contact, share, chat, report) read the same detail;
        // each of them returns early or does nothing while it is null.
        data = purchaseDetailVo.getData();
        if (data != null) {
          String userHeadUrl = data.getUserHeadUrl();
          SxGlide.load(mContext, ivAvatar, userHeadUrl, R.drawable.default_avatar, R.drawable.default_avatar);
          String userName = data.getUserName();
          tvName.setText(LibStr.isEmpty(userName) ? "" : userName);
          int number = 0;
          // The three leading spaces leave room for the badge. The ImageSpan replaces only the
          // first character (0 to 1) with the 44×18 dp drawable, and the other two stay as a gap
          // before the remarks.
          String content = "   " + data.getRemarks();
          SpannableString ss = new SpannableString(content);
          drawable.setBounds(0, 0, DensityUtil.dp2px(44), DensityUtil.dp2px(18));
          ImageSpan span = new ImageSpan(drawable);
          ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          tvContent.setText(ss);
          List pictures = new ArrayList<>();
          List<MultiPictureVo> pictureVos = data.getPictureList() != null ? data.getPictureList() : new ArrayList<>();
          // A missing picture list is treated as empty, as in share and skipToChat.
          for (MultiPictureVo pictureVo : pictureVos) {
            PictureAdapter.Picture picture = new PictureAdapter.Picture();
            picture.setRemoteThumbUrl(pictureVo.getSmallUrl());
            picture.setRemoteUrl(pictureVo.getLargeUrl());
            picture.setRemoteOriginUrl(pictureVo.getUrl());
            picture.setWatermarkUrl(pictureVo.getWatermarkUrl());
            pictures.add(picture);
          }
          pictureAdapter.setItems(pictures);
          pictureAdapter.notifyDataSetChanged();
          // Age is computed against the server's systemTime rather than the device clock.
          String date = DateUtil.getDifferDate(data.getCreateTime(), data.getSystemTime());
          tvDate.setText(date);
          // Displays one more than the server count; for example, visitCount 41 passes 42 to
          // format2.
          String browseCount = String.format("浏览 %s", NumberUtil.format2(data.getVisitCount() + 1));
          tvBrowseCount.setText(browseCount);

          // At most two contact buttons are shown
          String dy = data.getDyNumber();
          if (!LibStr.isEmpty(dy)) {
            btnContactDy.setVisibility(View.VISIBLE);
            number++;
          } else {
            btnContactDy.setVisibility(View.GONE);
          }

          String qq = data.getQqNumber();
          if (!LibStr.isEmpty(qq)) {
            btnContactQq.setVisibility(View.VISIBLE);
            number++;
          } else {
            btnContactQq.setVisibility(View.GONE);
          }

          String wx = data.getWxNumber();
          // WeChat and phone appear only while fewer than two buttons are shown. With Douyin and
          // QQ both set, WeChat and phone stay hidden even if present; with only QQ and phone set,
          // both of those show.
          if (number < 2 && !LibStr.isEmpty(wx)) {
            btnContactWx.setVisibility(View.VISIBLE);
            number++;
          } else {
            btnContactWx.setVisibility(View.GONE);
          }

          String phone = data.getPhoneNumber();
          // Phone is checked last, so the counter isn't raised again.
          if (number < 2 && !LibStr.isEmpty(phone)) {
            btnCall.setVisibility(View.VISIBLE);
          } else {
            btnCall.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  private void getPurchaseInfoTradeId() {
    ReGo.getPurchaseInfoTradeId(purchaseId).enqueue(new ReCallBack<IDResultVo>() {
      @Override
      public void response(IDResultVo idResultVo) {
        super.response(idResultVo);
        // The server's order id goes to PayHelper with a fixed type. The outcome comes back
        // through onActivityResult or a PayedEvent.
        long orderId = idResultVo.getData().getId();
        helper.checkout(orderId, 16);
      }
    });
  }

  @OnClick({R.id.iv_report, R.id.btn_contact_qq, R.id.btn_contact_wx, R.id.btn_call, R.id.btn_contact_dy, R.id.tv_chat, R.id.iv_operate})
  public void onViewClicked(View view) {
    // All four contact buttons follow one rule: contactable 1 opens their own action, anything
    // else shows the paywall if it has loaded.
    switch (view.getId()) {
      case R.id.iv_report:
        report();
        break;
      case R.id.btn_call:
        if (contactable == 1) {
          call();
        } else {
          if (checkDialog != null) {
            checkDialog.show();
          }
        }
        break;
      case R.id.btn_contact_qq:
        if (contactable == 1) {
          showContactQqDialog();
        } else {
          if (checkDialog != null) {
            checkDialog.show();
          }
        }
        break;
      case R.id.btn_contact_wx:
        if (contactable == 1) {
          showContactWxDialog();
        } else {
          if (checkDialog != null) {
            checkDialog.show();
          }
        }
        break;
      case R.id.btn_contact_dy:
        if (contactable == 1) {
          showContactDyDialog();
        } else {
          if (checkDialog != null) {
            checkDialog.show();
          }
        }
        break;
      case R.id.tv_chat:
        skipToChat();
        break;
      case R.id.iv_operate:
        share();
        break;
    }
  }

  private void call() {
    if (data == null) {
      return;
    }
    // Dialing reads getPhone, while button visibility was decided by getPhoneNumber; an empty
    // value shows the phone-hidden toast instead.
    if (!LibStr.isEmpty(data.getPhone())) {
      String phone = data.getPhone();
      if (!LibStr.isEmpty(phone)) {
        generalDialDialog.setPhone(phone);
        generalDialDialog.setTitle(mContext.getString(R.string.dial));
        generalDialDialog.setMessage(phone);
        // Showing with REQUEST_CALL_PHONE lets the call-permission result reach the dialog through
        // onRequestPermissionsResult.
        generalDialDialog.show((Activity) mContext, REQUEST_CALL_PHONE);
      }
    } else {
      ToastUtil.show(getActivity(), getString(R.string.phone_is_hidden));
    }
  }

  /**
   * The Douyin, QQ and WeChat dialogs work alike: each shows the id with cancel and copy buttons,
   * and copy puts the id on the clipboard before closing.
   */
  private void showContactDyDialog() {
    if (data != null) {
      String dy = data.getDyNumber();
      if (!LibStr.isEmpty(dy)) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setTitle("抖音号");
        dialog.setContent(dy);
        dialog.setNegativeButton("取消", view1 -> dialog.dismiss());
        dialog.setPositiveButton("复制", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            copyContentToClipboard(dy);
            dialog.dismiss();
          }
        });
        dialog.show();
      } else {
        ToastUtil.show(this, "暂无数据");
      }
    }
  }

  private void showContactQqDialog() {
    if (data != null) {
      String qq = data.getQqNumber();
      if (!LibStr.isEmpty(qq)) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setTitle("QQ号");
        dialog.setContent(qq);
        dialog.setNegativeButton("取消", view1 -> dialog.dismiss());
        dialog.setPositiveButton("复制", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            copyContentToClipboard(qq);
            dialog.dismiss();
          }
        });
        dialog.show();
      } else {
        ToastUtil.show(this, "暂无数据");
      }
    }
  }

  private void showContactWxDialog() {
    if (data != null) {
      String wx = data.getWxNumber();
      if (!LibStr.isEmpty(wx)) {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setTitle("微信号");
        dialog.setContent(wx);
        dialog.setNegativeButton("取消", view1 -> dialog.dismiss());
        dialog.setPositiveButton("复制", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            copyContentToClipboard(wx);
            dialog.dismiss();
          }
        });
        dialog.show();
      } else {
        ToastUtil.show(this, "暂无数据");
      }
    }
  }

  private void share() {
    if (data == null) {
      return;
    }
    // The share link is built from extraHost plus the purchase id; for example, id 123 gives host
    // + "/share/purchase/purchase.html?id=123".
    String address = BaseApplication.extraHost + "/share/purchase/purchase.html" + "?id=" + purchaseId;
    String logoUrl = "";
    // The thumbnail uses the first picture's full url when any picture exists.
    if (data.getPictureList() != null && data.getPictureList().size() > 0) {
      logoUrl = data.getPictureList().get(0).getUrl();
    }
    //图标url
    UMWeb web = new UMWeb(address);
    // regexMobile is applied to both the remarks and the user name before they enter the shared
    // text.
    String desc = ShareDialog.regexMobile(data.getRemarks());
    String title = "【纺织求购】" + desc;
    // A count of 500 with unit "kg" appends "（500kg）"; a zero count leaves the title unchanged.
    if (data.getPurchaseCount() != 0) {
      title += "（" + data.getPurchaseCount() + data.getPurchaseUnit() + "）";
    }
    web.setTitle(title);//标题
    web.setThumb(new UMImage(getActivity(), logoUrl));  //缩略图
    String detail = "来自" + ShareDialog.regexMobile(data.getUserName()) + "的求购信息";
    web.setDescription(detail);//描述
    new ShareDialog(this, web).show();
  }

  private void skipToChat() {
    if (data == null) {
      return;
    }
    // Compares the logged-in user id, parsed from its string form, with the poster's id; a chat
    // with oneself is refused with a toast.
    if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getUserId()) {
      ToastUtil.show(mContext, "非法会话");
      return;
    }
    // The server returns a conversation id, which opens ChatActivity with the poster's name and
    // id.
    ReGo.personalConversationCreate(data.getUserId()).enqueue(new ReCallBack<IDResultVo>() {
      @Override
      public void response(IDResultVo idResultVo) {
        super.response(idResultVo);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("conversationId", idResultVo.getData().getId());
        intent.putExtra("title", data.getUserName());
        intent.putExtra("chatUserId", data.getUserId());
        String address = data.getShortAddressName();
        String coverUrl = "";
        if (data.getPictureList() != null && data.getPictureList().size() > 0) {
          coverUrl = data.getPictureList().get(0).getSmallUrl();
        }
        String content = data.getRemarks();
        // CustomUtil.skip receives the intent with a fixed type 3 plus this purchase's id, short
        // address, first small picture and remarks.
        CustomUtil.skip(mContext, intent, 3, purchaseId, address, coverUrl, content);
      }

      @Override
      public void failed(IDResultVo response) {
        super.failed(response);
        // Codes 4 and 5 show the real-name dialog with the server message; any other failure gets
        // only super.failed.
        if (response.getCode() == 4 || response.getCode() == 5) {
          PhoneCheckUtil.showRealAuthDialog(mContext, response.getMessage());
        }
      }
    });
  }

  private void report() {
    if (data != null) {
      // The report targets this purchase's id under the purchase report type, labelled with its
      // remarks.
      new ReportDialog.Builder(this)
          .setMasterId(data.getId())
          .setReportType(Definition.REPORT_TYPE_PURCHASE)
          .setReportObject("纺织求购：" + data.getRemarks())
          .create()
          .show();
    }
  }

  private void copyContentToClipboard(String content) {
    // Empty content copies nothing and shows no toast.
    if (!LibStr.isEmpty(content)) {
      ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("Label", content);
      clipboard.setPrimaryClip(clip);
      ToastUtil.show(this, "已复制");
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Every permission result goes to the dial dialog, which asked for the permission.
    generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results from activities started during payment are passed to PayHelper.
    helper.onActivityResult(requestCode, resultCode, data);
  }
}

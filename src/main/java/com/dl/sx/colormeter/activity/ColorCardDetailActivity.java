/*
 * Shows one color card's detail screen: the cover swatch, name, parameter list, pictures and the
 * owning company's contact details, which are greyed and covered by a lock overlay unless the
 * server reports the card as contactable. Each resume first asks the server whether the card is
 * contactable and toggles the overlay, then loads the full detail and renders it through showData,
 * which sets the overlay again from the detail's own flag. Payment goes through a PayHelper that
 * receives both activity results and payment events from the event bus. A contact button opens a
 * customer-service chat through the WX API.
 */
package com.dl.sx.colormeter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.colormeter.adapter.PictureRadiusAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.event.PayedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.util.PayHelper;
import com.dl.sx.vo.ColorCardDetailVo;
import com.dl.sx.vo.ContactableVo;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.Kv;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 色卡详情
 */
public class ColorCardDetailActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_short)
    TextView tvShort;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_params)
    RecyclerView rvParams;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bt_unlock)
    Button btUnlock;
    @BindView(R.id.fl_lock)
    FrameLayout flLock;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tip_company_name)
    TextView tipCompanyName;
    @BindView(R.id.tip_phone)
    TextView tipPhone;
    @BindView(R.id.tip_address)
    TextView tipAddress;

    /**
     * Fallback tint for the cover image when the card has no cover background color.
     */
    private static final int GREY = Color.parseColor("#999999");
    /**
     * Injected by the generated binding from color resources; showMask and hideMask switch the
     * company rows between this grey and the primary text color.
     */
    @BindColor(R.color.grey)
    ColorStateList greyCC;
    @BindColor(R.color.textPrimary)
    ColorStateList black;
    private Context mContext;
    private Adapter adapter;
    /**
     * Set by both the contactable check and showData; within one resume the detail is requested
     * after the check, so the detail's flag is applied last.
     */
    private boolean contactable;
    private PictureRadiusAdapter pictureAdapter;

    /**
     * Read from the launching intent, 0 when the extra is absent, and sent as is to every request
     * for this screen.
     */
    private long colorCardId;
    /**
     * Latest detail payload; null until the first detail response arrives.
     */
    private ColorCardDetailVo.Data data;
    private IWXAPI api;

    /**
     * Delivered on the main thread once the activity is registered in onStart, and hands control
     * to PayHelper to show the payment result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayedevent(PayedEvent event) {
        payHelper.skipToResult();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from payment or chat reloads the lock state and the
        // details.
        colorCardContactable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isDefaultTitle = true;
        setContentView(R.layout.activity_color_card_detail);
        ButterKnife.bind(this);
        setTitle("色卡详情");
        setStatusBarColor(R.color.white);
        mContext = this;
        colorCardId = getIntent().getLongExtra("colorCardId", 0L);
        init();
    }

    private void init() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Created here, before any payment flow or activity result can reach it, because
        // onActivityResult and the payment event both call into it.
        payHelper = new PayHelper(this);
        adapter = new Adapter();
        rvParams.setAdapter(adapter);
        rvParams.setNestedScrollingEnabled(false);
        rvParams.setHasFixedSize(true);
        // Vertical scrolling and nested scrolling are both off, so the parameter list lays out all
        // rows and moves with the page instead of scrolling on its own.
        rvParams.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        pictureAdapter = new PictureRadiusAdapter(this);
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setNestedScrollingEnabled(false);
        rvPicture.setLayoutManager(new LinearLayoutManager(this));
        // Tells the picture adapter which record its pictures belong to, using this card's id.
        pictureAdapter.setTypeAndMasterId(39, colorCardId);
    }

    /**
     * Asks the server whether this card's contact details may be shown, toggles the lock overlay
     * to match, then always chains into loading the full detail.
     */
    private void colorCardContactable() {
        ReGo.colorCardContactable(colorCardId).enqueue(new ReCallBack<ContactableVo>() {
            @Override
            public void response(ContactableVo vo) {
                super.response(vo);
                // Only a value of exactly 1 counts as contactable; any other value shows the
                // overlay.
                contactable = vo.getData().getContactable() == 1;
                if (!contactable) {
                    showMask();
                } else {
                    hideMask();
                }
                getColorProductDetail();
            }
        });
    }

    /**
     * Fetches the card detail, stores it in data and renders it; showData returns early on a null
     * payload.
     */
    private void getColorProductDetail() {
        ReGo.getColorProductDetail(colorCardId).enqueue(new ReCallBack<ColorCardDetailVo>() {
            @Override
            public void response(ColorCardDetailVo vo) {
                super.response(vo);
                data = vo.getData();
                showData();
            }
        });
    }

    /**
     * Fills every view from data; empty text fields become blank text and empty colors fall back
     * to grey tint and white text.
     */
    private void showData() {
        if (data == null) return;
        String coverBackgroundColor = data.getCoverBackgroundColor();
        if (!LibStr.isEmpty(coverBackgroundColor)) {
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for a string it cannot parse.
            iv.setImageTintList(ColorStateList.valueOf(Color.parseColor(coverBackgroundColor)));
        } else {
            iv.setImageTintList(ColorStateList.valueOf(GREY));
        }

        String coverTextColor = data.getCoverTextColor();
        // The same cover text color goes to the short name, count and id, which sit over the
        // cover; white is used when none is given.
        if (!LibStr.isEmpty(coverTextColor)) {
            tvShort.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
            tvCount.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
            tvId.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
        } else {
            tvShort.setTextColor(ColorStateList.valueOf(Color.WHITE));
            tvCount.setTextColor(ColorStateList.valueOf(Color.WHITE));
            tvId.setTextColor(ColorStateList.valueOf(Color.WHITE));
        }

        // An id of 1024, for example, shows as ID:1024.
        tvId.setText(String.format("ID:%d", data.getId()));

        String shortName = data.getShortName();
        tvShort.setText(LibStr.isEmpty(shortName) ? "" : shortName);

        int colorCount = data.getColorCount();
        // The count is converted to text and followed by the color suffix, so 24 shows as 24色.
        tvCount.setText(String.format("%s色", colorCount + ""));

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);

        List<Kv> params = data.getParams();
        // The adapter takes the server's list directly and is redrawn in full.
        adapter.setItems(params);
        adapter.notifyDataSetChanged();

        ColorCardDetailVo.Data.Company company = data.getCompany();
        String companyName = company.getName();
        tvCompanyName.setText(LibStr.isEmpty(companyName) ? "" : companyName);

        String phone = company.getPhone();
        tvPhone.setText(LibStr.isEmpty(phone) ? "" : phone);

        String address = company.getAddress();
        tvAddress.setText(LibStr.isEmpty(address) ? "" : address);

        // Pictures are replaced only when a non-empty list differs from what the adapter already
        // holds, so reloads on resume skip redrawing unchanged pictures; an empty or missing list
        // leaves the earlier pictures in place.
        if (data.getPictureUrls() != null && data.getPictureUrls().size() > 0) {
            List<String> pictureUrls = data.getPictureUrls();
            if (!pictureAdapter.getItems().equals(pictureUrls)) {
                pictureAdapter.setItems(data.getPictureUrls());
                pictureAdapter.notifyDataSetChanged();
            }
        }
        // Re-applies the lock state from the detail itself, overriding the earlier contactable
        // check.
        contactable = data.getContactable() == 1;
        if (!contactable) {
            showMask();
        } else {
            hideMask();
        }
    }

    /**
     * Shows the lock overlay and greys the labels and values of the three company rows; hideMask
     * is its inverse and uses INVISIBLE so the overlay keeps its space in the layout.
     */
    private void showMask() {
        flLock.setVisibility(View.VISIBLE);
        tipCompanyName.setTextColor(greyCC);
        tvCompanyName.setTextColor(greyCC);
        tipPhone.setTextColor(greyCC);
        tvPhone.setTextColor(greyCC);
        tipAddress.setTextColor(greyCC);
        tvAddress.setTextColor(greyCC);
    }

    private void hideMask() {
        flLock.setVisibility(View.INVISIBLE);
        tipCompanyName.setTextColor(black);
        tvCompanyName.setTextColor(black);
        tipPhone.setTextColor(black);
        tvPhone.setTextColor(black);
        tipAddress.setTextColor(black);
        tvAddress.setTextColor(black);
    }

    @OnClick(R.id.btn_contact)
    public void onViewClicked() {
        // The chat request is sent only when the installed app reports a supported API level at or
        // above this threshold; otherwise the click does nothing.
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WX_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            api.sendReq(req);
        }
    }

    private PayHelper payHelper;

    /**
     * Requests a trade id for this card from the server and hands it to PayHelper to start
     * checkout.
     */
    private void getColorCardTradeId() {
        ReGo.getColorCardTradeId(colorCardId).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo vo) {
                super.response(vo);
                long tradeId = vo.getData().getId();
                payHelper.checkout(tradeId, false);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to PayHelper so it can finish payment flows it started.
        payHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Renders each Kv as a row of the key followed by a full-width colon, then the value;
     * String.format prints a null key or value as the text null.
     */
    class Adapter extends SmartRecyclerAdapter<Kv> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Inflates with mContext, so it relies on that field having been set in onCreate.
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_product_param, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, Kv kv, int position) {
            TextView tvName = holder.find(R.id.tv_name);
            TextView tvValue = holder.find(R.id.tv_value);
            tvName.setText(String.format("%s：", kv.getKey()));
            tvValue.setText(String.format("%s", kv.getValue()));
        }
    }
}

/*
 * Shows one measured color and the color card it belongs to. onCreate reads the colorId extra and
 * starts two independent requests: the dictionary reply only stores goodsId, and the detail reply
 * is handed to showData. showData converts the Lab values to an RGB triple and a hex string, then
 * colors the swatch and its labels and can overlay a texture image. It also fills the card section
 * with the product's cover colors, at most four parameters and its pictures. Taps go to
 * onViewClicked, which opens a customer service chat through the WeChat SDK or, once goodsId has
 * arrived, the goods detail page.
 */
package com.dl.sx.colormeter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dl.sx.colormeter.util.ColorUtils;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.mall.GoodsDetailActivity;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.ColorDetailVo;
import com.dl.sx.vo.ColorProductListVo;
import com.dl.sx.vo.DictionaryVo;
import com.dl.sx.vo.Kv;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 色彩详情
 */
public class ColorDetailActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these view fields, so nothing may touch them before
     * setContentView and bind have run.
     */
    @BindView(R.id.tv_hex)
    TextView tvHex;
    @BindView(R.id.iv_hex)
    ImageView ivHex;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_lab)
    TextView tvLab;
    @BindView(R.id.tv_rgb)
    TextView tvRgb;
    @BindView(R.id.tv_hex2)
    TextView tvHex2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_learn)
    TextView tvLearn;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_short)
    TextView tvShort;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_color_card_name)
    TextView tvColorCardName;
    @BindView(R.id.rv_params)
    RecyclerView rvParams;
    @BindView(R.id.ll_color_card)
    LinearLayout llColorCard;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * Resolved once during binding and used as the cover tint when the product has no background
     * color.
     */
    @BindColor(R.color.grey99)
    int GREY;
    private Context mContext;

    /**
     * Read from the launching intent. It stays 0 when the extra is missing, and it is sent
     * unchanged to the detail request.
     */
    private long colorId;

    /**
     * Only the dictionary reply sets this. While it is 0, either that reply has not arrived or it
     * carried no data, and taps on the learn link are ignored.
     */
    private long goodsId;
    private long colorProductId;
    /**
     * Created once in onCreate. showData replaces its items only when a new, different picture
     * list arrives.
     */
    private PictureRadiusAdapter pictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_color_detail);

        // Must follow setContentView, because the binding looks views up in the window's decor
        // view.
        ButterKnife.bind(this);
        setTitle("详情");
        setStatusBarColor(R.color.white);

        mContext = this;
        // Kept in a field so onViewClicked can check the installed client's API level and send the
        // chat request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (getIntent() != null) {
            colorId = getIntent().getLongExtra("colorId", 0);
        }

        pictureAdapter = new PictureRadiusAdapter(this);
        rvPicture.setAdapter(pictureAdapter);
        rvPicture.setNestedScrollingEnabled(false);
        rvPicture.setLayoutManager(new LinearLayoutManager(this));
        // The two requests run in parallel and their replies may arrive in either order. Each
        // writes different state, so the order does not matter.
        getDictionaryMapTags();
        getColorDetail();
    }

    /**
     * Sends the two map keys with value 1 and keeps only colorDeviceSpuId from the reply. A reply
     * without a data block leaves goodsId at 0.
     */
    private void getDictionaryMapTags() {
        Map<String, Object> map = new HashMap();
        map.put("colorDeviceSpuId", 1);
        map.put("customerServiceUserId", 1);
        ReGo.getDictionaryMapTags(map).enqueue(new ReCallBack<DictionaryVo>() {
            @Override
            public void response(DictionaryVo dictionaryVo) {
                super.response(dictionaryVo);
                DictionaryVo.Data data = dictionaryVo.getData();
                if (data != null) {
                    goodsId = data.getColorDeviceSpuId();
                }
            }
        });
    }

    /**
     * The screen is filled only when the reply carries a data block. Otherwise the views keep
     * their layout defaults.
     */
    private void getColorDetail() {
        ReGo.getColorDetail(colorId).enqueue(new ReCallBack<ColorDetailVo>() {
            @Override
            public void response(ColorDetailVo colorDetailVo) {
                super.response(colorDetailVo);
                ColorDetailVo.Data data = colorDetailVo.getData();
                if (data != null) {
                    showData(data);
                }
            }
        });
    }

    private void showData(ColorDetailVo.Data data) {
        float L = data.getL();
        float A = data.getA();
        float B = data.getB();

        // byteToHex must give two digits per channel, because Color.parseColor accepts only six or
        // eight hex digits after the '#'. The hex string is red, then green, then blue.
        int rgb[] = ColorUtils.Lab2RGB(L, A, B);
        String hex = "#" + ColorUtils.byteToHex(rgb[0]) + ColorUtils.byteToHex(rgb[1]) + ColorUtils.byteToHex(rgb[2]);
        tvHex.setBackgroundColor(Color.parseColor(hex));

        tvHex2.setText(String.format("HEX色值：%s", hex));
        // Labels turn white when isDeep reports the swatch as deep, and textPrimary otherwise. The
        // same test is repeated for each of the four labels below.
        tvHex2.setTextColor(ColorUtils.isDeep(rgb) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textPrimary));

        String name = data.getName();
        tvName2.setText(String.format("色号：%s", name));
        tvName2.setTextColor(ColorUtils.isDeep(rgb) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textPrimary));
        // Math.round rounds half up. For example, L 52.6 shows as 53 and A -2.5 shows as -2.
        tvLab.setText(String.format("Lab色值：%s  %s  %s", Math.round(L), Math.round(A), Math.round(B)));
        tvLab.setTextColor(ColorUtils.isDeep(rgb) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textPrimary));
        tvRgb.setText(String.format("RGB色值：%d  %d  %d", rgb[0], rgb[1], rgb[2]));
        tvRgb.setTextColor(ColorUtils.isDeep(rgb) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textPrimary));

        String textureUrl = data.getTextureUrl();
        // A ColorDrawable of the computed color goes to SxGlide.load as both drawable arguments.
        // All four labels are then forced to white, overriding the isDeep choice made above.
        if (!LibStr.isEmpty(textureUrl)) {
            ivHex.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(hex));
            SxGlide.load(this, ivHex, textureUrl, colorDrawable, colorDrawable);
            tvLab.setTextColor(getResources().getColor(R.color.white));
            tvRgb.setTextColor(getResources().getColor(R.color.white));
            tvHex2.setTextColor(getResources().getColor(R.color.white));
            tvName2.setTextColor(getResources().getColor(R.color.white));
        } else {
            // Without a texture, the image and divider are hidden and the isDeep text colors stay
            // in place.
            ivHex.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }

        String measureDevice = data.getMeasureDevice();
        tvDevice.setText(LibStr.isEmpty(measureDevice) ? "" : measureDevice);

        String measureParameter = data.getMeasureParameter();
        tvParameter.setText(LibStr.isEmpty(measureParameter) ? "" : measureParameter);

        // The detail reply must carry a color product, because every field of the card section
        // below is read from it.
        ColorProductListVo.Data colorProduct = data.getColorProduct();
        colorProductId = colorProduct.getId();
        String coverBackgroundColor = colorProduct.getCoverBackgroundColor();
        // A non-empty cover color must be a string Color.parseColor accepts, such as "#RRGGBB". An
        // empty one falls back to GREY.
        if (!LibStr.isEmpty(coverBackgroundColor)) {
            iv.setImageTintList(ColorStateList.valueOf(Color.parseColor(coverBackgroundColor)));
        } else {
            iv.setImageTintList(ColorStateList.valueOf(GREY));
        }

        String coverTextColor = colorProduct.getCoverTextColor();
        // One cover text color applies to the short name, count and ID labels. White is used when
        // it is empty.
        if (!LibStr.isEmpty(coverTextColor)) {
            tvShort.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
            tvCount.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
            tvId.setTextColor(ColorStateList.valueOf(Color.parseColor(coverTextColor)));
        } else {
            tvShort.setTextColor(ColorStateList.valueOf(Color.WHITE));
            tvCount.setTextColor(ColorStateList.valueOf(Color.WHITE));
            tvId.setTextColor(ColorStateList.valueOf(Color.WHITE));
        }
        tvId.setText(String.format("ID:%d", colorProduct.getId()));
        String shortName = colorProduct.getShortName();
        tvShort.setText(LibStr.isEmpty(shortName) ? "" : shortName);
        int colorCount = colorProduct.getColorCount();
        // The count is shown with the 色 suffix, so 120 becomes "120色".
        tvCount.setText(String.format("%s色", colorCount + ""));
        String colorCardName = colorProduct.getName();
        tvColorCardName.setText(LibStr.isEmpty(colorCardName) ? "" : colorCardName);


        List<Kv> params = colorProduct.getParams();
        ColorDetailActivity.Adapter adapter = new Adapter();
        // Only the first four parameters are shown. With six, items 0 to 3 appear, through a
        // subList view backed by the original list.
        adapter.setItems(params.size() > 4 ? params.subList(0, 4) : params);
        rvParams.setAdapter(adapter);
        rvParams.setLayoutManager(new LinearLayoutManager(mContext));

        // Every touch on the parameter list is also passed to the card layout's onTouchEvent.
        // Returning false lets the list handle the same event as well.
        rvParams.setOnTouchListener((v, event) -> {
            llColorCard.onTouchEvent(event);
            return false;
        });

        // An empty or missing picture list leaves the current pictures as they are. An equal list
        // skips the rebind.
        if (colorProduct.getPictureUrls() != null && colorProduct.getPictureUrls().size() > 0) {
            List<String> pictureUrls = colorProduct.getPictureUrls();
            if (!pictureAdapter.getItems().equals(pictureUrls)) {
                pictureAdapter.setItems(colorProduct.getPictureUrls());
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds each Kv to one row, with the key followed by a full-width colon and the value as
     * given.
     */
    class Adapter extends SmartRecyclerAdapter<Kv> {
        @Override
        protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_color_product_param, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder holder, Kv item, int position) {
            TextView tv_name = holder.find(R.id.tv_name);
            TextView tv_value = holder.find(R.id.tv_value);
            tv_name.setText(String.format("%s：", item.getKey()));
            tv_value.setText(String.format("%s", item.getValue()));
        }
    }

    @OnClick({R.id.btn_contact, R.id.tv_learn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact:
                // Below this client API level the tap does nothing. At or above it, a customer
                // service chat request with the corp id and URL is sent through api.
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID"; // 企业ID
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                }
                break;
            case R.id.tv_learn:
                // Ignores the tap until the dictionary reply has supplied a goods id.
                if (goodsId == 0) {
                    return;
                }
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Created in onCreate and read only by the contact button branch.
     */
    private IWXAPI api;
}

/*
 * Shows one industry resource record. The activity reads the record id from its launch intent,
 * requests the record on every resume, and keeps the response in data. showData then fills the
 * page from it, hiding each section whose value is empty and showing most others as a bold label
 * followed by the value. Emails and phones are listed by an inner adapter whose rows copy or dial
 * for members and open the membership screen for everyone else. Two title-bar clicks open an edit
 * screen for the same id or copy the website address.
 */
package com.dl.sx.page.industry;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.adapter.PictureAdapter;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralDialDialog2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.vip.VipActivity;
import com.dl.sx.vo.IndustryDetailVo;
import com.dl.sx.vo.MultiPictureVo;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

//行业详情
public class IndustryResDetailActivity extends BaseActivity {

    private Context mContext;
    /**
     * Created once in init and reused for every dial click; every permission result is forwarded
     * to it.
     */
    private GeneralDialDialog2 dialDialog;
    /**
     * Passed to the dial dialog each time it is shown.
     */
    private static final int CALL_REQUEST_CODE = 2;

    /**
     * Read once in onCreate and 0 when the intent carries no such extra; used for the detail
     * request and passed on to the edit screen.
     */
    private long industryId;
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_website)
    LinearLayout llWebsite;
    @BindView(R.id.tv_range)
    TextView tvRange;

    @BindView(R.id.tip_email)
    TextView tipEmail;
    @BindView(R.id.rv_email)
    RecyclerView rvEmail;
    @BindView(R.id.tip_phone)
    TextView tipPhone;
    @BindView(R.id.rv_phone)
    RecyclerView rvPhone;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_detail_location)
    TextView tvDetailLocation;
    @BindView(R.id.tv_zip_code)
    TextView tvZipCode;
    @BindView(R.id.tv_vip_end)
    TextView tvVipEnd;

    /**
     * Static, so every instance shares it; formats the membership end time as year-month-day.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Null until the first response arrives, which is why the copy click checks it before reading
     * the website.
     */
    private IndustryDetailVo.Data data;

    /**
     * Reset by each showData. The row buttons read it when clicked, not when bound, so a later
     * response changes their behaviour without rebinding the rows.
     */
    private boolean isVip = false;

    /**
     * Natural width of the email label, measured in init and subtracted in the row holder when
     * capping the content width.
     */
    private int tipWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = false;
        setContentView(R.layout.activity_industry_res_detail);
        // Must follow setContentView so the views named by the BindView ids exist when they are
        // looked up.
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        mContext = this;

        industryId = getIntent().getLongExtra("industryId", 0);

        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the record, including membership state,
        // whenever the screen comes back to the front, for example after the edit or membership
        // screen closes.
        getIndustryDetail();
    }

    private void init() {
        dialDialog = new GeneralDialDialog2(mContext);
        // measure(0, 0) passes UNSPECIFIED specs and so gives the label's unconstrained width
        // before any layout pass. Holders that read tipWidth are only created after a response
        // arrives, so the value is set by then.
        tipEmail.measure(0, 0);
        tipWidth = tipEmail.getMeasuredWidth();
    }

    private void getIndustryDetail() {
        // The callback stores the data and redraws. A response whose data is null makes showData
        // return at once, so the page keeps whatever it showed before.
        ReGo.getIndustryDetail(industryId).enqueue(new ReCallBack<IndustryDetailVo>() {
            @Override
            public void response(IndustryDetailVo vo) {
                super.response(vo);
                data = vo.getData();
                showData();
            }
        });
    }

    private void showData() {
        if (data == null) {
            return;
        }
        // Only a value of exactly 1 counts as membership, and the end-time line is visible only in
        // that case.
        isVip = data.getVip() == 1;//是否是vip会员
        if (isVip) {
            tvVipEnd.setVisibility(View.VISIBLE);
            tvVipEnd.setText(String.format("会员到期时间：%s", SDF.format(data.getVipEndTime())));
        } else {
            tvVipEnd.setVisibility(View.GONE);
        }

        String name = data.getName();
        tvName.setText(LibStr.isEmpty(name) ? "" : name);
        //公司简介
        String companyIntro = data.getCompanyIntro();
        if (LibStr.isEmpty(companyIntro)) {
            tvIntroduce.setVisibility(View.GONE);
        } else {
            tvIntroduce.setVisibility(View.VISIBLE);
            tvIntroduce.setText(getBoldSpan("公司简介", companyIntro));
        }
        //产品服务
        String business = data.getBusiness();
        if (LibStr.isEmpty(business)) {
            tvBusiness.setVisibility(View.GONE);
        } else {
            tvBusiness.setVisibility(View.VISIBLE);
        }
        tvBusiness.setText(getBoldSpan("产品/服务", business));
        //图片
        List<MultiPictureVo> introPicturePaths = data.getIntroPicturePaths();
        // A null or empty list hides the grid. Otherwise a new read-only adapter with browsing
        // enabled is attached, replacing the one from any earlier response.
        if (introPicturePaths == null || introPicturePaths.size() <= 0) {
            rvPicture.setVisibility(View.GONE);
        } else {
            rvPicture.setVisibility(View.VISIBLE);
            PictureAdapter pictureAdapter = new PictureAdapter();
            pictureAdapter.setEditable(false);
            pictureAdapter.setEnableBrowse(true);
            List<PictureAdapter.Picture> pictureList = new ArrayList<>();
            for (MultiPictureVo v : introPicturePaths) {
                PictureAdapter.Picture picture = new PictureAdapter.Picture();
                picture.setWatermarkUrl(v.getWatermarkUrl());
                // The full url is used for both the remote and the origin url, and the small url
                // for the thumbnail.
                picture.setRemoteUrl(v.getUrl());
                picture.setRemoteThumbUrl(v.getSmallUrl());
                picture.setRemoteOriginUrl(v.getUrl());
                pictureList.add(picture);
            }
            pictureAdapter.setItems(pictureList);
            rvPicture.setAdapter(pictureAdapter);
            // Pictures are laid out three per row.
            rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        }
        //官方网站
        String officialWebsiteAddress = data.getOfficialWebsiteAddress();
        if (LibStr.isEmpty(officialWebsiteAddress)) {
            llWebsite.setVisibility(View.GONE);
        } else {
            llWebsite.setVisibility(View.VISIBLE);
            tvWebsite.setText(officialWebsiteAddress);
        }
        //经营范围
        String businessScope = data.getBusinessScope();
        if (LibStr.isEmpty(businessScope)) {
            tvRange.setVisibility(View.GONE);
        } else {
            tvRange.setVisibility(View.VISIBLE);
            tvRange.setText(getBoldSpan("经营范围", businessScope));
        }
        //邮箱
        List<String> emails = data.getEmails();
        if (emails == null || emails.size() <= 0) {
            tipEmail.setVisibility(View.GONE);
            rvEmail.setVisibility(View.GONE);
        } else {
            tipEmail.setVisibility(View.VISIBLE);
            rvEmail.setVisibility(View.VISIBLE);
            // Operate 0 gives copy buttons; the phone adapter below passes 1, which gives dial
            // buttons.
            IndustryResDetailAdapter emailAdapter = new IndustryResDetailAdapter(0);
            emailAdapter.setItems(emails);
            rvEmail.setAdapter(emailAdapter);
            rvEmail.setLayoutManager(new LinearLayoutManager(mContext));
        }
        //电话
        List<String> phones = data.getPhones();
        if (phones == null || phones.size() <= 0) {
            tipPhone.setVisibility(View.GONE);
            rvPhone.setVisibility(View.GONE);
        } else {
            tipPhone.setVisibility(View.VISIBLE);
            rvPhone.setVisibility(View.VISIBLE);
            IndustryResDetailAdapter phoneAdapter = new IndustryResDetailAdapter(1);
            phoneAdapter.setItems(phones);
            rvPhone.setAdapter(phoneAdapter);
            rvPhone.setLayoutManager(new LinearLayoutManager(mContext));
        }
        //联系人
        String contactPerson = data.getContactPerson();
        if (LibStr.isEmpty(contactPerson)) {
            tvContact.setVisibility(View.GONE);
        } else {
            tvContact.setVisibility(View.VISIBLE);
            tvContact.setText(getBoldSpan("联系人", contactPerson));
        }
        //公司地址 省市区
        String provinceName = data.getProvinceName();
        String cityName = data.getCityName();
        String districtName = data.getDistrictName();
        // The line is hidden only when all three parts are empty. Present parts are joined with no
        // separator, so a province A and a district C with no city give AC.
        if (LibStr.isEmpty(provinceName) && LibStr.isEmpty(cityName) && LibStr.isEmpty(districtName)) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            StringBuilder text = new StringBuilder();
            if (!LibStr.isEmpty(provinceName)) {
                text.append(provinceName);
            }
            if (!LibStr.isEmpty(cityName)) {
                text.append(cityName);
            }
            if (!LibStr.isEmpty(districtName)) {
                text.append(districtName);
            }
            tvLocation.setText(getBoldSpan("公司地址", text.toString()));
        }
        //详细地址
        String addressInfo = data.getAddressInfo();
        if (LibStr.isEmpty(addressInfo)) {
            tvDetailLocation.setVisibility(View.GONE);
        } else {
            tvDetailLocation.setVisibility(View.VISIBLE);
            tvDetailLocation.setText(getBoldSpan("详细地址", addressInfo));
        }
        //邮政编码
        String zip = data.getZip();
        if (LibStr.isEmpty(zip)) {
            tvZipCode.setVisibility(View.GONE);
        } else {
            tvZipCode.setVisibility(View.VISIBLE);
            tvZipCode.setText(getBoldSpan("邮政编码", zip));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards each result to the dialog, which was shown with CALL_REQUEST_CODE in the phone
        // rows.
        dialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //加粗前面
    private SpannableString getBoldSpan(String label, String value) {
        // The full-width colon is part of the text but falls outside the bold span. For example,
        // with label "联系人" the span covers characters 0 to 3 and the colon stays regular.
        SpannableString ss = new SpannableString(label + "：" + value);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the span from becoming bold.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @OnClick({R.id.tv_correct, R.id.tv_copy})
    public void onViewClicked(View view) {
        // tv_correct opens the edit screen with type 2 and this record's id. tv_copy copies the
        // website address and does nothing before the first response has set data.
        switch (view.getId()) {
            case R.id.tv_correct:
                Intent intent = new Intent(this, IndustryEditActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("industryId", industryId);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                if (data != null) {
                    copyContentToClipboard(data.getOfficialWebsiteAddress());
                }
                break;
        }
    }

    //文字复制到粘贴板
    private void copyContentToClipboard(String content) {
        // Null or empty content is ignored, so there is no clipboard write and no toast.
        if (!LibStr.isEmpty(content)) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is plain text and carries a fixed description.
            ClipData clip = ClipData.newPlainText("Label", content);
            clipboard.setPrimaryClip(clip);
            ToastUtil.show(mContext, "已复制");
        }
    }


    //operate 0 邮箱的复制  1电话的拨打
    class IndustryResDetailAdapter extends SmartRecyclerAdapter<String> {

        /**
         * 0 selects copy buttons; any other value selects dial buttons.
         */
        private int operate;

        IndustryResDetailAdapter(int operate) {
            this.operate = operate;
        }

        @Override
        protected IndustryResDetailHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching lets the row use the RecyclerView's
            // layout params.
            return new IndustryResDetailHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_industry_res_detail, parent, false));
        }

        @Override
        protected void onBindItemViewHolder(SmartViewHolder viewHolder, String item, int position) {
            // The base adapter hands over a SmartViewHolder, so the cast is guarded before the row
            // fields are used.
            if (viewHolder instanceof IndustryResDetailHolder) {
                IndustryResDetailHolder holder = (IndustryResDetailHolder) viewHolder;
                holder.tvContent.setText(LibStr.isEmpty(item) ? "" : item);
                if (operate == 0) {//复制文字内容
                    holder.tvOperate.setText("复制");
                    // The lambda captures this row's item, so a recycled row gets a new listener
                    // with the new item on each bind.
                    holder.tvOperate.setOnClickListener(v -> {
                        if (isVip) {
                            // Empty items produce no copy, even for members.
                            if (!LibStr.isEmpty(item)) {
                                copyContentToClipboard(item);
                            }
                        } else {//跳转到会员
                            startActivity(new Intent(mContext, VipActivity.class));
                        }
                    });
                } else {
                    holder.tvOperate.setText("拨打");
                    holder.tvOperate.setOnClickListener(v -> {
                        if (isVip) {//拨打电话
                            if (!LibStr.isEmpty(item)) {
                                dialDialog.setPhone(item);
                                dialDialog.setTitle("拨号");
                                dialDialog.setMessage(item);
                                // The dialog is given this activity and the request code, and the
                                // permission result returns through onRequestPermissionsResult.
                                dialDialog.show(IndustryResDetailActivity.this, CALL_REQUEST_CODE);
                            }
                        } else {//跳转到会员
                            startActivity(new Intent(mContext, VipActivity.class));
                        }
                    });
                }
            }
        }

        class IndustryResDetailHolder extends SmartViewHolder {

            @BindView(R.id.tv_content)
            public TextView tvContent;
            @BindView(R.id.tv_operate)
            public TextView tvOperate;


            /**
             * Binds the two fields before measuring, since tvOperate is read right after.
             */
            IndustryResDetailHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
                tvOperate.measure(0, 0);
                // The content is capped at screen width minus the label width, the button width
                // and dp2px(86). For example, a 1080 px screen with tipWidth 150, a 100 px button
                // and 258 px from dp2px(86) at density 3 gives 572 px.
                tvContent.setMaxWidth(mContext.getResources().getDisplayMetrics().widthPixels
                        - tipWidth - tvOperate.getMeasuredWidth() - DensityUtil.dp2px(86));
            }
        }
    }
}

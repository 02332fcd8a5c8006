/*
 * Shows a company's home page from a user record passed in through the fragment arguments.
 * onViewCreated fills the header (logo, verification badge, name, business line, contact button,
 * tags) and sets up two child pages under custom-view tabs. The record in data and the isAdd flag
 * are shared state: the click handlers read them, and onActivityResult and fnRequestUserInfo
 * update them after the contact screen returns or a UserUpdatedEvent arrives. Every bound click
 * goes through onViewClicked, which dispatches to the chat, call, share, report, contact and back
 * actions.
 */
package com.dl.sx.page.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.eltelor.androidlib.widget.rv.SmartRecyclerAdapter;
import com.eltelor.androidlib.widget.rv.SmartViewHolder;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.dialog.ReportDialog;
import com.dl.sx.event.UserUpdatedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.contact.ContactInfoActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.OtherUserInfoVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyHomePageFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance, which stores the record, and onViewCreated, which reads
     * it back.
     */
    private static final String DATA_KEY = "data";
    /**
     * REQUEST_CALL_PHONE goes to the phone check and the dial dialog's permission handling; the
     * two contact codes let onActivityResult tell a create return from a view/edit return.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    private static final int REQUEST_CONTACT_ADD = 2;
    private static final int REQUEST_CONTACT_DELETE = 3;

    @BindView(R.id.banner_top)
    Banner<String, CompanyHomePageBannerAdapter> bannerTop;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_followed_count)
    TextView tvFollowedCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.iv_operate)
    ImageView ivShare;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rv_tags)
    RecyclerView rvTags;
    /**
     * Company record from the arguments. fnRequestUserInfo replaces it when a fresh one arrives,
     * and onActivityResult updates its contact id. The action methods read it, and a null value
     * leaves the page unfilled.
     */
    private OtherUserInfoVo.Data data;
    /**
     * Parallel arrays indexed by tab position: slot 0 holds the UserHomePageChildFragment and slot
     * 1 the CompanyIntroduceFragment, and applyTabStyle reads titles by the tab's position.
     */
    private Fragment[] fragments = new Fragment[2];
    private String[] titles = new String[2];

    /**
     * Created in onViewCreated only when a record is present; call() and
     * onRequestPermissionsResult both use it.
     */
    private GeneralDialDialog generalDialDialog;
    /**
     * Host context captured in onAttach and used for inflating, dialogs and the contact screen;
     * add() casts it to Activity.
     */
    private Context mContext;
    /**
     * True when the company is already a contact (non-zero contact id). It decides which request
     * add() sends, and onActivityResult flips it.
     */
    private boolean isAdd = false;


    /**
     * Stores the record as a Serializable argument, so it comes back with the fragment's arguments
     * if the system recreates the fragment. onViewCreated expects the arguments set here.
     */
    public static CompanyHomePageFragment newInstance(OtherUserInfoVo.Data data) {

        Bundle args = new Bundle();
        args.putSerializable(DATA_KEY, data);
        CompanyHomePageFragment fragment = new CompanyHomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Subscribes onEvent; this is paired with unregisterEventBus in onDestroy rather than in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Delivered on the main thread, so fnRequestUserInfo may touch views; the refetch uses the
     * user id carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdatedEvent event) {
        fnRequestUserInfo(event.getUserId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here assigns the @BindView fields and click listeners before onViewCreated uses
        // them.
        View view = inflater.inflate(R.layout.sx_fragment_user_company_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data = (OtherUserInfoVo.Data) getArguments().getSerializable(DATA_KEY);
        // Everything below depends on the record; with no record, the views keep their layout
        // defaults.
        if (data != null) {
            generalDialDialog = new GeneralDialDialog(mContext);
            generalDialDialog.setTypeAndMasterId(16, data.getId());
            fragments[0] = UserHomePageChildFragment.newInstance(data.getId(), 3);
            fragments[1] = CompanyIntroduceFragment.newInstance(data);
            titles[0] = "产品库";
            titles[1] = "店铺介绍";
            // Tabs are created from the pager adapter's titles, so the adapter must be set before
            // setupWithViewPager, and the custom views can only be attached after that.
            vp.setAdapter(new UserHomePagePagerAdapter(getChildFragmentManager(), fragments, titles));
            tabLayout.setupWithViewPager(vp);
            // Keeps both child pages alive when switching tabs.
            vp.setOffscreenPageLimit(2);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // Each tab gets a custom view with a title and an indicator. They start in the
                // secondary text colour until a selection event restyles them.
                View tabView = LayoutInflater.from(mContext).inflate(R.layout.sx_tab_user_home_page, null);
                TextView tab = tabView.findViewById(R.id.tv_tab);
                tab.setText(titles[i]);
                tab.setTextColor(getResources().getColor(R.color.textSecondary));
                tabLayout.getTabAt(i).setCustomView(tabView);
            }

            // The listener is added after the custom views exist. applyTabStyle returns early for
            // tabs without one.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    applyTabStyle(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    applyTabStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Tab 0 is already selected before the listener exists, so no event has styled it yet.
            // Moving to page 1 and back fires select and unselect for both tabs, which leaves tab
            // 0 in the selected style and tab 1 in the unselected style.
            vp.setCurrentItem(1);
            vp.setCurrentItem(0);
            //头像
            String logoUrl = data.getPhotoUrl();
            SxGlide.load(mContext, ivLogo, logoUrl, R.drawable.default_avatar, R.drawable.default_avatar);
            Definition.setRealAuthStyle(tvAuth, data.getRealAuthState());
            String name = data.getName();
            tvName.setText(LibStr.isEmpty(name) ? "" : name);
            // Unverified companies get names over 10 chars cut to 9 chars plus an ellipsis. For
            // example, a 12-char name shows as 9 chars and "…". A null name is shown as empty.
            if (data.getRealAuthState() == Definition.REAL_AUTH_NONE) {
                if (name != null && name.length() > 10) {
                    tvName.setText(name.substring(0, 9) + "…");
                } else {
                    tvName.setText(name);
                }
            } else {
                tvName.setText(LibStr.isEmpty(name) ? "" : name);
            }
            String businessScope = data.getBusinessScope();
            // The placeholder stands in only for a null scope; an empty string is shown as is. The
            // spans cover indices 0 to 4, the four characters before the colon, and set them to
            // 15dp bold.
            String biz = "主营业务：" + (businessScope == null ? "待完善" : businessScope);
            SpannableString spannableString = new SpannableString(biz);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvBusiness.setText(spannableString);
            // A contact id of 0 means the company is not yet a contact: the button gets the filled
            // orange style, and add() will open the create screen. Any other id gets the outlined
            // style.
            if (data.getContactId() == 0) {
                isAdd = false;
                tvAdd.setText("加联系人");
                tvAdd.setBackgroundResource(R.drawable.shape_orange_r48);
                tvAdd.setTextColor(getResources().getColor(R.color.white));
            } else {
                isAdd = true;
                tvAdd.setText("  已添加  ");
                tvAdd.setBackgroundResource(R.drawable.bg_transparent_border_orange_r48);
                tvAdd.setTextColor(getResources().getColor(R.color.orangeFF9200));
            }
            List<String> tags = data.getTags();
            // A missing or empty tag list hides the tag row.
            if (tags != null && tags.size() > 0) {
                rvTags.setVisibility(View.VISIBLE);
                // One item per tag; a null or empty tag string renders as empty text.
                SmartRecyclerAdapter<String> tagsAdapter = new SmartRecyclerAdapter<String>() {
                    @Override
                    protected SmartViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                        return new SmartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_company_tags, parent, false));
                    }

                    @Override
                    protected void onBindItemViewHolder(SmartViewHolder holder, String model, int position) {
                        TextView view = holder.find(R.id.tv);
                        view.setText(LibStr.isEmpty(model) ? "" : model);
                    }
                };
                tagsAdapter.setItems(tags);
                rvTags.setAdapter(tagsAdapter);
                // Flexbox lays the tags out left to right and wraps them onto a new row when a row
                // is full.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setAlignItems(AlignItems.STRETCH);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                rvTags.setLayoutManager(layoutManager);
            } else {
                rvTags.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refetches the home page record. On a response with data, it replaces the field and refreshes
     * only the fans count view; the loading layer shown below is dismissed in complete().
     */
    private void fnRequestUserInfo(long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        ReGo.getUserHomePage(map).enqueue(new ReCallBack<OtherUserInfoVo>() {
            @Override
            public void response(OtherUserInfoVo body) {
                super.response(body);
                if (body.getData() != null) {
                    data = body.getData();
                    //粉丝数
                    long followMyCount = data.getFollowMyCount();
                    if (followMyCount < 10000) {
                        tvFans.setText(String.valueOf(followMyCount));
                    } else if (followMyCount < 100000) {
                        tvFans.setText(String.format("%.1fw", followMyCount / 10000f));
                    } else {
                        tvFans.setText(String.format("%dw", followMyCount / 10000));
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // Shown after the request is queued; complete() hides it.
        showSilentLayer();
    }

    /**
     * Restyles one tab's custom view: a selected tab gets orange fake-bold text and a visible
     * indicator, an unselected one black6 text and an INVISIBLE indicator, which keeps its space
     * so the tab does not shift. The title is rewritten from titles by position each time.
     */
    private void applyTabStyle(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView tv = view.findViewById(R.id.tv_tab);
        View v = view.findViewById(R.id.v_indicator);
        int position = tab.getPosition();
        tv.setText(titles[position]);
        if (selected) {
            tv.setTextColor(getResources().getColor(R.color.orangeFF9200));
            tv.getPaint().setFakeBoldText(true);
            v.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(getResources().getColor(R.color.black6));
            tv.getPaint().setFakeBoldText(false);
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One handler for all six clickable views; iv_report has no field and is wired only for
     * clicks.
     */
    @OnClick({R.id.tv_chat, R.id.tv_call, R.id.view_back, R.id.iv_operate, R.id.tv_add, R.id.iv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:
                chat();
                break;
            case R.id.view_back:
                // getActivity() is null once the fragment is detached, so back does nothing then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();

                }
                break;
            case R.id.iv_operate:
                share();
                break;
            case R.id.tv_add:
                add();
                break;
            case R.id.tv_call:
                call();
                break;
            case R.id.iv_report:
                report();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the report dialog for this company's id; does nothing when no record is loaded.
     */
    private void report() {
        if (data != null) {
            new ReportDialog.Builder(mContext)
                    .setMasterId(data.getId())
                    .setReportType(0)
                    .setReportObject("用户：" + data.getName())
                    .create().show();
        }
    }

    /**
     * Builds a web share card. The link is BaseApplication.extraHost plus a company page path with
     * the id, the title and description pass through ShareDialog.regexMobile, and a fixed image is
     * used when the company has no photo URL.
     */
    private void share() {
        if (data != null) {
            String shareUrl = BaseApplication.extraHost + "/share/company/company.html?id=" + data.getId();
            String shareImgUrl = !LibStr.isEmpty(data.getPhotoUrl()) ? data.getPhotoUrl() : "http://images.example/heads/head_20191118112427.png?x-oss-process=style/s1000";
            UMWeb umWeb = new UMWeb(shareUrl);
            umWeb.setTitle(ShareDialog.regexMobile(data.getName()));
            umWeb.setThumb(new UMImage(getActivity(), shareImgUrl));
            String businessScope = data.getBusinessScope();
            // Here an empty or null scope gets the placeholder, whereas onViewCreated falls back
            // only on null.
            umWeb.setDescription("主营业务："+(LibStr.isEmpty(businessScope) ? "待完善" : ShareDialog.regexMobile(businessScope) ));
            if (getActivity() != null) {
                new ShareDialog(getActivity(), umWeb).show();
            }
        }
    }

    /**
     * Opens the contact screen: type 1 with the existing contact id when isAdd is true, type 0
     * otherwise. The request code picks which branch of onActivityResult applies later. The
     * request goes through the host activity, so mContext must be an Activity.
     */
    private void add() {
        Intent intent = new Intent(mContext, ContactInfoActivity.class);
        if (isAdd) {
            intent.putExtra("type", 1);//查看编辑
            intent.putExtra("id", data.getContactId());//查看编辑
            intent.putExtra("userId", data.getId());
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONTACT_DELETE);
        } else {
            intent.putExtra("type", 0);//创建
            intent.putExtra("id", data.getContactId());//创建
            intent.putExtra("userId", data.getId());
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONTACT_ADD);
        }
    }

    /**
     * Ignores anything but RESULT_OK. The Intent parameter shadows the data field, so the record
     * is reached as this.data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CONTACT_ADD) {
            //添加联系人
            isAdd = true;
            tvAdd.setText("  已添加  ");
            tvAdd.setBackgroundResource(R.drawable.bg_transparent_border_orange_r48);
            tvAdd.setTextColor(getResources().getColor(R.color.orangeFF9200));
            // If the contactId extra is absent, 0 is stored as the contact id.
            if (this.data != null && data != null) {
                long contactId = data.getLongExtra("contactId", 0);
                this.data.setContactId(contactId);
            }
        } else if (requestCode == REQUEST_CONTACT_DELETE) {
            //删除联系人
            isAdd = false;
            tvAdd.setText("加联系人");
            tvAdd.setBackgroundResource(R.drawable.shape_orange_r48);
            tvAdd.setTextColor(getResources().getColor(R.color.white));
            // Resetting the id to 0 keeps the record in step with isAdd being false.
            if (this.data != null) {
                this.data.setContactId(0);
            }
        }
    }

    /**
     * Asks the server for a personal conversation with this company's user id, then opens
     * ChatActivity with the returned id, the company name as title and the user id.
     */
    private void chat() {
        // Blocks a conversation with oneself. getLoginUserId() must parse as a long, or this throws.
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getId()) {
            ToastUtil.show(mContext, "非法会话");
            return;
        }
        ReGo.personalConversationCreate(data.getId())
                .enqueue(new ReCallBack<IDResultVo>() {
                    @Override
                    public void response(IDResultVo body) {
                        super.response(body);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("conversationId", body.getData().getId());
                        intent.putExtra("title", data.getName());
                        intent.putExtra("chatUserId", data.getId());
                        startActivity(intent);
                    }

                    @Override
                    public void failed(IDResultVo body) {
                        super.failed(body);
                        // Failure codes 4 and 5 show the real-name verification dialog with the
                        // server's message; other failures get only the base callback's handling.
                        if (body.getCode() == 4 || body.getCode() == 5) {
                            PhoneCheckUtil.showRealAuthDialog(mContext, body.getMessage());
                        }
                    }
                });
    }

    /**
     * A null or empty phone means the number is hidden, and only a toast is shown. Otherwise
     * PhoneCheckUtil takes over with the dial dialog and REQUEST_CALL_PHONE.
     */
    @SuppressLint("CheckResult")
    private void call() {
        if (LibStr.isEmpty(data.getPhone())) {
            ToastUtil.show(getActivity(), "电话已隐藏");
        } else {
            PhoneCheckUtil.userPhoneCheck(mContext, data.getId(), generalDialDialog, REQUEST_CALL_PHONE);
        }
    }

    /**
     * Forwards permission results so the dial dialog receives the outcome of permission requests
     * made through this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

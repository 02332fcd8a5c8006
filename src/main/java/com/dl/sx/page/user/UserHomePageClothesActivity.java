/*
 * Shows a seller's store page and lets the viewer call, message, follow or share it. onCreate
 * reads the "userId" extra and requests the profile with getUserHomePage, and init builds the two
 * tabs and the header only once that response has left a non-null profile in data. The call, chat,
 * follow and share handlers all read data and skip their work while it is null. A successful
 * follow or unfollow posts a UserUpdatedEvent, which this activity's own onEvent also receives,
 * and that refetches the profile to refresh the fan count.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.core.Definition;
import com.dl.sx.dialog.GeneralDialDialog;
import com.dl.sx.event.UserUpdatedEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.OtherUserInfoVo;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class UserHomePageClothesActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_browse_count)
    TextView tvBrowseCount;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    private Context mContext;
    /**
     * Request code passed to the dial dialog's show; onRequestPermissionsResult hands permission
     * results back to that same dialog.
     */
    private static final int REQUEST_CALL_PHONE = 1;
    /**
     * Page 0 is the goods list and page 1 is the store introduction; both are filled in init.
     */
    private Fragment[] fragments = new Fragment[2];


    private GeneralDialDialog generalDialDialog;

    private long userId;

    /**
     * Kept in step with fragments by index; applyTabStyle looks up a title by tab position, so
     * positions 0 and 1 are the only valid ones.
     */
    private String[] titles = new String[2];
    /**
     * Starts from the server's followed flag in init and flips only in a successful follow or
     * unfollow response; follow() reads it to choose between create and delete.
     */
    private boolean isFollowed = false;

    /**
     * Runs on the main thread for every UserUpdatedEvent, including the ones this activity posts
     * after following or unfollowing, and refetches the profile for the user id in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserUpdatedEvent userUpdatedEvent) {
        fnRequestUserInfo(userUpdatedEvent.getUserId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onEvent only receives the events posted by the follow handlers once this subscription is
        // in place.
        registerEventBus();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_user_home_page_clothes);
        // Fills the @BindView fields and wires onViewClicked through the generated binding, so it
        // must run before any view field is touched.
        ButterKnife.bind(this);
        setTitle("店铺");
        setStatusBarColor(R.color.greyF7);
        showRightIcon();
        mContext = this;
        // If the extra is missing, userId is 0 and the profile request is still sent with that
        // value.
        userId = getIntent().getLongExtra("userId", 0);
        // The request is asynchronous, so the header, tabs and dial dialog stay empty until the
        // response arrives.
        getUserData();
    }

    /**
     * Null until the first response; fnRequestUserInfo later replaces it with a refetched profile.
     */
    private OtherUserInfoVo.Data data;

    /**
     * response stores the profile and complete calls init if data is non-null, so a response
     * without data leaves the page with no tabs or header values.
     */
    private void getUserData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        ReGo.getUserHomePage(map).enqueue(new ReCallBack<OtherUserInfoVo>() {
            @Override
            public void response(OtherUserInfoVo data) {
                super.response(data);
                UserHomePageClothesActivity.this.data = data.getData();
            }

            @Override
            public void complete() {
                super.complete();
                if (UserHomePageClothesActivity.this.data != null) {
                    UserHomePageClothesActivity.this.init();
                }
            }
        });
    }

    /**
     * Builds the pager and fills every header view from data, which must be non-null here.
     */
    private void init() {
        // The dialog is created here rather than in onCreate, so call() ignores taps until the
        // profile has loaded.
        generalDialDialog = new GeneralDialDialog(mContext);
        fragments[0] = UserHomePageChildFragment.newInstance(userId, 4);
        fragments[1] = CompanyIntroduceFragment.newInstance(data);
        titles[0] = "商品库";
        titles[1] = "店铺介绍";
        vp.setAdapter(new UserHomePagePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager creates one tab per adapter page; the loop below then replaces each
        // tab's default view with the custom layout.
        tabLayout.setupWithViewPager(vp);
        // A limit of 2 keeps both pages alive when the user switches tabs.
        vp.setOffscreenPageLimit(2);
        // Every tab starts with the same plain colour, and only the selection listener applies the
        // selected style.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.sx_tab_user_home_page, null);
            TextView tvTab = view.findViewById(R.id.tv_tab);
            tvTab.setText(titles[i]);
            tvTab.setTextColor(getResources().getColor(R.color.textSecondary));
            tabLayout.getTabAt(i).setCustomView(view);
        }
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
        // The listener is added after tab 0 is already selected. Moving to page 1 and back to 0
        // fires select and unselect events, so tab 0 gets its highlight and indicator; without
        // this step no tab would look selected.
        vp.setCurrentItem(1);
        vp.setCurrentItem(0);

        String url = data.getPhotoUrl();
        Glide.with(mContext)
                .load(url)
                .error(R.drawable.default_avatar)
                .into(ivLogo);
        Definition.setRealAuthStyle(tvAuth, data.getRealAuthState());

        String name = data.getName();
        // Truncation applies only when getRealAuthState() is 0 and the name is not empty. A name
        // over 10 characters shows its first 10 characters plus "…".
        if (data.getRealAuthState() == Definition.REAL_AUTH_NONE && !LibStr.isEmpty(name)) {
            int length = name.length();
            if (length > 10) {//名称过长则截取
                tvName.setText(name.substring(0, 10) + "…");
            } else {
                tvName.setText(name);
            }
        } else {
            // Authenticated users, and users with an empty name, skip truncation, so a long name
            // appears in full.
            tvName.setText(LibStr.isEmpty(name) ? "" : name);
        }
        String businessScope = data.getBusinessScope();
        // Only a null scope gets the placeholder; an empty string shows nothing after the label.
        // The span from 0 to 4 sets the four label characters to 15dp and leaves out the colon
        // that follows them.
        String text = "主营业务：" + (businessScope == null ? "待完善" : businessScope);
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBusiness.setText(spannableString);

        // Below 10000 the raw count is shown; for example, 12345 becomes 1.2345 and shows "1.2w",
        // and 123456 uses integer division, 12, and shows "12w".
        long fansNum = data.getFollowMyCount();
        if (fansNum < 10000) {
            tvFans.setText(String.valueOf(fansNum));
        } else if (fansNum < 100000) {
            float fansInTenThousands = (float) fansNum / (float) 10000;
            tvFans.setText(String.format("%.1fw", fansInTenThousands));
        } else {
            tvFans.setText(String.format("%dw", fansNum / 10000));
        }

        int browsingNum = data.getBrowseCount();
        tvBrowseCount.setText(String.valueOf(browsingNum));

        // 0 means not followed, and any other value is treated as followed.
        if (data.getFollowed() == 0) {//未关注
            isFollowed = false;
            tvFollow.setText(" + 关注  ");
            tvFollow.setBackgroundResource(R.drawable.shape_orange_r48);
            tvFollow.setTextColor(getResources().getColor(R.color.white));
        } else {//已关注
            isFollowed = true;
            tvFollow.setText("已关注");
            tvFollow.setBackgroundResource(R.drawable.bg_transparent_border_orange_r48);
            tvFollow.setTextColor(getResources().getColor(R.color.orangeFF9200));
        }

    }

    /**
     * The share icon has no field and is reached only through this click binding.
     */
    @OnClick({R.id.tv_call, R.id.tv_chat, R.id.tv_follow, R.id.iv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call://联系电话
                call();
                break;
            case R.id.tv_chat://发送私信
                chat();
                break;
            case R.id.tv_follow://关注
                follow();
                break;
            case R.id.iv_operate://分享
                share();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing if the tab has no custom view. The selected tab is orange with a visible
     * indicator. An unselected tab uses black6, a different colour from the textSecondary set in
     * init, and its indicator is INVISIBLE, so it still takes up space.
     */
    private void applyTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_tab);
        View vIndicator = view.findViewById(R.id.v_indicator);
        int i = tab.getPosition();
        textView.setText(titles[i]);
        if (isSelected) {
            textView.setTextColor(getResources().getColor(R.color.orangeFF9200));
            vIndicator.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.black6));
            vIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 关注操作
     */
    private void follow() {
        if (data == null) {
            return;
        }
        if (isFollowed) {
            fnFollowDelete();
        } else {
            fnFollowCreate();
        }
    }

    /**
     * 私信聊天
     */
    private void chat() {
        if (data == null) {
            return;
        }
        // Opens the chat only after the server returns a conversation id. The title and chat user
        // id are read from data when the response arrives.
        ReGo.personalConversationCreate(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo response) {
                super.response(response);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("conversationId", response.getData().getId());
                intent.putExtra("title", data.getName());
                intent.putExtra("chatUserId", data.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 关注
     */
    private void fnFollowCreate() {
        // The button switches to "已关注" in response(), which runs only when the request succeeds.
        ReGo.followCreate(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                // This activity's onEvent receives the event too and refetches the profile, which
                // updates the fan count.
                UserUpdatedEvent event = new UserUpdatedEvent();
                event.setUserId(data.getId());
                EventBus.getDefault().post(event);

                handleEvents();
                isFollowed = true;
                tvFollow.setText("已关注");
                tvFollow.setBackgroundResource(R.drawable.bg_transparent_border_orange_r48);
                tvFollow.setTextColor(getResources().getColor(R.color.orangeFF9200));
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        // The overlay is paired with dismissProgressLayer in complete.
        showProgressLayer();
    }

    /**
     * 取消关注
     */
    private void fnFollowDelete() {
        // As with following, the button switches back in response(), only on success.
        ReGo.followDelete(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo result) {
                super.response(result);
                UserUpdatedEvent event = new UserUpdatedEvent();
                event.setUserId(data.getId());
                EventBus.getDefault().post(event);

                handleEvents();
                isFollowed = false;
                tvFollow.setText(" + 关注  ");
                tvFollow.setBackgroundResource(R.drawable.shape_orange_r48);
                tvFollow.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void complete() {
                super.complete();
                dismissProgressLayer();
            }
        });
        showProgressLayer();
    }

    /**
     * 联系电话
     */
    private void call() {
        // Both checks are needed because the dialog exists only after init has run on a loaded
        // profile.
        if (data == null || generalDialDialog == null) {
            return;
        }
        // When the phone number is empty, a toast replaces the dial dialog.
        if (!LibStr.isEmpty(data.getPhone())) {
            generalDialDialog.setPhone(data.getPhone());
            generalDialDialog.setTitle("拨号");
            generalDialDialog.setMessage(data.getPhone());
            generalDialDialog.show(getActivity(), REQUEST_CALL_PHONE);
        } else {
            ToastUtil.show(getActivity(), "电话已隐藏");
        }
        // This request is sent on every tap that passes the guard, whether the number was shown or
        // hidden, and its result is ignored.
        ReGo.phoneCall().enqueue(new ReCallBack<BaseVo2>() {
        });
    }

    /**
     * 分享
     */
    private void share() {
        if (data != null) {
            // The link carries the store's id. A fixed thumbnail is used when the profile has no
            // photo.
            String url = BaseApplication.extraHost + "/share/company/company.html?id=" + data.getId();
            String logoUrl = !LibStr.isEmpty(data.getPhotoUrl()) ? data.getPhotoUrl() : "http://images.example/heads/head_20191118112427.png?x-oss-process=style/s1000";
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(ShareDialog.regexMobile(data.getName()));
            umWeb.setThumb(new UMImage(getActivity(), logoUrl));
            String des = data.getBusinessScope();
            // Unlike the header, an empty scope also gets the placeholder, and both the title and
            // the scope pass through regexMobile first.
            umWeb.setDescription("主营业务：" + (LibStr.isEmpty(des) ? "待完善" : ShareDialog.regexMobile(des)));
            if (getActivity() != null) {
                new ShareDialog(getActivity(), umWeb).show();
            }
        }
    }

    /**
     * 请求用户信息
     */
    private void fnRequestUserInfo(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        ReGo.getUserHomePage(params).enqueue(new ReCallBack<OtherUserInfoVo>() {
            @Override
            public void response(OtherUserInfoVo data) {
                super.response(data);
                // Replaces the cached profile, so later share, call and follow use the fresh data;
                // a null result leaves data null and those handlers then do nothing.
                UserHomePageClothesActivity.this.data = data.getData();
                if (UserHomePageClothesActivity.this.data != null) {
                    long fansNum = UserHomePageClothesActivity.this.data.getFollowMyCount();
                    if (fansNum < 10000) {
                        tvFans.setText(String.valueOf(fansNum));
                    } else if (fansNum < 100000) {
                        float fansInTenThousands = (float) fansNum / (float) 10000;
                        tvFans.setText(String.format("%.1fw", fansInTenThousands));
                    } else {
                        tvFans.setText(String.format("%dw", fansNum / 10000));
                    }
                }
            }

            @Override
            public void complete() {
                super.complete();
                dismissSilentLayer();
            }
        });
        // The silent overlay is paired with dismissSilentLayer in complete.
        showSilentLayer();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        generalDialDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Shows one user's store page: a collapsing header with avatar, name, auth badge and an
 * add-contact button, above a ViewPager of three fragments that all take the userId intent extra.
 * onCreate links the pager and the radio group so each follows the other, and lastIndex remembers
 * the last real tab; the contact radio is not a page and starts a chat instead. getStoreData fills
 * the shared data field and isAdd from the server, and add, share, chat and the header click do
 * nothing until that field is set. Coming back from the contact screen with either request code
 * reloads the data.
 */
package com.dl.sx.page.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.contact.ContactInfoActivity;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.share.ShareDialog;
import com.dl.sx.util.PhoneCheckUtil;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.util.SxGlide;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.OtherUserInfoVo;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 联系人主页
 */
public class DetailedStoreActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    /**
     * Holds this activity; add and chat cast it back to Activity so they can start screens for a
     * result.
     */
    private Context mContext;
@BindView(R.id.vp)
ViewPager vp;
    @BindView(R.id.rb_product)
    RadioButton rbProduct;
    @BindView(R.id.rb_classification)
    RadioButton rbClassification;
    @BindView(R.id.rb_contact)
    RadioButton rbContact;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
/**
 * Index of the last pager tab chosen, 0 to 2. Swipes keep it current too, because onPageSelected
 * checks the matching radio, which runs the checked-change listener that sets it. The contact
 * radio uses it to restore the previous selection.
 */
private     int lastIndex;
    /**
     * Order must match the radio group's first three children, because onPageSelected and the
     * contact case look up radios by the page index.
     */
    private Fragment[] fragments = new Fragment[3];
    private long userId;
    /**
     * Null until the first home-page response arrives; the click handlers check it before reading
     * contact or user ids.
     */
    private OtherUserInfoVo.Data data;
    /**
     * True when the server reports a non-zero contactId, meaning this user is already a contact;
     * add() uses it to choose the delete or add request.
     */
    private boolean isAdd;
    /**
     * onActivityResult reloads the page for either request code, whatever the result code is.
     */
    private static final int REQUEST_CONTACT_ADD = 2;
    private static final int REQUEST_CONTACT_DELETE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_store);
        ButterKnife.bind(this);
        mContext = this;
        // Falls back to 0 when the extra is missing, and that 0 is then passed to every fragment
        // and request.
        userId = getIntent().getLongExtra("userId", 0);
        appbarLayout.addOnOffsetChangedListener(((appBarLayout, i) -> {
            int offset = Math.abs(i);
            // Fades the header as the app bar collapses: at offset 0 alpha is 1, and at half of
            // 110dp it is 0.5. Past 110dp the value goes below zero, because nothing clamps it.
            rlUser.setAlpha(1 - offset * 1.0f / DensityUtil.dp2px(110));
        }));
        fragments[0] = DetailedProductFragment.newInstance(userId);
        fragments[1] = DetailedDynamicFragment.newInstance(userId);
        fragments[2] = DetailedClassificationFragment.newInstance(userId);
        // With this behaviour only the visible page is resumed; the others stay at most started.
        vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards the child lookup so only the three pager tabs are mapped onto radios.
                if(position<3){
                    ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i){
                case R.id.rb_product:
                    lastIndex = 0;
                    vp.setCurrentItem(lastIndex);
                    break;
                case R.id.rb_dynamic:
                    lastIndex = 1;
                    vp.setCurrentItem(lastIndex);
                    break;
                case R.id.rb_classification:
                    lastIndex = 2;
                    vp.setCurrentItem(lastIndex);
                    break;
                // Checking the previous radio calls this listener again with that tab's id, which
                // sets lastIndex and the page once more before chat runs.
                case R.id.rb_contact:
                    // 联系按钮不作为页签：恢复上一个选中项后发起会话
                    ((RadioButton) radioGroup.getChildAt(lastIndex)).setChecked(true);
                    vp.setCurrentItem(lastIndex);
                    chat();
                    break;
            }
        });
        vp.setCurrentItem(0);
        // A limit of 3 with only three pages keeps every fragment alive, so switching tabs does
        // not rebuild them.
        vp.setOffscreenPageLimit(3);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        // Loads the header only after the pager and radios are set up; the views it fills are
        // already bound.
        getStoreData();
    }

    private void getStoreData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ReGo.getUserHomePage(params).enqueue(new ReCallBack<OtherUserInfoVo>() {
            @Override
            public void response(OtherUserInfoVo data) {
                super.response(data);
                // The callback parameter hides the field, so the field is reached through the
                // outer instance.
                DetailedStoreActivity.this.data = data.getData();
                String photoUrl = DetailedStoreActivity.this.data.getPhotoUrl();
                SxGlide.load(mContext, ivAvatar, photoUrl, R.drawable.default_avatar, R.drawable.default_avatar);
                Definition.setRealAuthStyle(tvAuth, DetailedStoreActivity.this.data.getRealAuthState());
                //联系人名
                String name = DetailedStoreActivity.this.data.getName();
                tvName.setText(LibStr.isEmpty(name) ? "" : name);
                // A contactId of 0 means no contact exists yet: show the filled "add" style. Any
                // other value shows the outlined "added" style.
                if (DetailedStoreActivity.this.data.getContactId() == 0) {
                    isAdd = false;
                    tvAdd.setText("加联系人");
                    tvAdd.setBackgroundResource(R.drawable.shape_purple_r16);
                    tvAdd.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isAdd = true;
                    tvAdd.setText("  已添加  ");
                    tvAdd.setBackgroundResource(R.drawable.border_purple_r16);
                    tvAdd.setTextColor(getResources().getColor(R.color.purpleD1));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar style is set again after returning from another
        // screen.
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CONTACT_ADD || requestCode == REQUEST_CONTACT_DELETE) {
            getStoreData();
        }
    }

    @OnClick({R.id.tv_add, R.id.rl_user, R.id.iv_back, R.id.et_search, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add://加进联系人
                add();
                break;
            case R.id.rl_user:// userinfo
                if (this.data != null) {
                    // Passes userId from the intent, not the id from data; data only gates the
                    // click.
                    Intent intent = new Intent(new Intent(this, DetailedStoreIntroduceActivity.class));
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.et_search://点击跳到搜索要求的界面
                skipToSearch();
                break;
            case R.id.tv_share: //分享
                share();
                break;
        }
    }

    /**
     * 加进联系人
     */
    private void add() {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(mContext, ContactInfoActivity.class);
        if (isAdd) {//删除联系人返回
            // Type 1 together with the existing contactId opens the screen for an existing
            // contact. The add branch sends type 0 and the contactId, which is 0 there.
            intent.putExtra("type", 1);
            intent.putExtra("id", data.getContactId());
            intent.putExtra("userId", data.getId());
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONTACT_DELETE);
        } else {//添加联系人返回
            intent.putExtra("type", 0);
            intent.putExtra("id", data.getContactId());
            intent.putExtra("userId", data.getId());
            ((Activity) mContext).startActivityForResult(intent, REQUEST_CONTACT_ADD);
        }
    }

    /**
     * 分享
     */
    private void share() {
        if (data != null) {
            // For example, a data id of 42 gives extraHost followed by
            // "/share/company/company.html?id=42".
            String url = BaseApplication.extraHost + "/share/company/company.html?id=" + data.getId();
            // Uses a fixed image as the thumbnail when the user has no photo.
            String logoUrl = LibStr.isEmpty(data.getPhotoUrl())
                    ? "http://images.example/heads/head_20191118112427.png?x-oss-process=style/s1000"
                    : data.getPhotoUrl();
            UMWeb web = new UMWeb(url);
            web.setTitle(ShareDialog.regexMobile(data.getName()));
            web.setThumb(new UMImage(getActivity(), logoUrl));
            String busi = data.getBusinessScope();
            // Shows the business scope after the label, or the "to be completed" text when it is
            // empty.
            web.setDescription("主营业务：" + (LibStr.isEmpty(busi) ? "待完善" : ShareDialog.regexMobile(busi)));
            if (getActivity() != null) {
                new ShareDialog(getActivity(), web).show();
            }
        }
    }

    /**
     * 搜索
     */
    private void skipToSearch() {
        Intent intent = new Intent(this, DetailedProductSearchActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * 跳转到联系人聊天
     */
    private void chat() {
        if (data == null) {
            return;
        }
        // Refuses a chat with oneself: the logged-in user id string is parsed and compared with
        // the page owner's id.
        if (Long.parseLong(BaseApplication.getInstance().getLoginUserId()) == data.getId()) {
            ToastUtil.show(mContext,"非法会话");
            return;
        }
        ReGo.personalConversationCreate(data.getId()).enqueue(new ReCallBack<IDResultVo>() {
            @Override
            public void response(IDResultVo data) {
                super.response(data);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The new conversation id comes from the response. Title and chat partner come
                // from the outer data field, which the parameter name hides.
                intent.putExtra("conversationId", data.getData().getId());
                intent.putExtra("title", DetailedStoreActivity.this.data.getName());
                intent.putExtra("chatUserId", DetailedStoreActivity.this.data.getId());
                startActivity(intent);
            }

            @Override
            public void failed(IDResultVo data) {
                super.failed(data);
                // For codes 4 and 5 the server's message is shown in the real-name auth dialog;
                // other failures get only the base handling.
                if (data.getCode() == 4 || data.getCode() == 5) {
                    PhoneCheckUtil.showRealAuthDialog(mContext, data.getMessage());
                }

            }
        });
    }
}

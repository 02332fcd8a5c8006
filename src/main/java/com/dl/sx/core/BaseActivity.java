/*
 * Base screen that builds its content in setContentView: it sets the status bar, optionally wraps
 * the page layout in a shared title bar, wires the back button and any title given earlier, then
 * binds ButterKnife. Subclasses must set isDefaultTitle and isDefaultStatusBar before calling
 * setContentView, because both are read only there. It also holds per-key deferred events, which
 * handleEvents runs in insertion order, and per-tag counters for guarding repeated actions. On
 * destroy it unregisters from EventBus if registered.
 */
package com.dl.sx.core;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dl.sx.R;
import com.dl.sx.util.StatusBarUtil;
import com.eltelor.androidlib.LibActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 页面基类：默认标题栏（返回、标题、右侧文字或图标）、默认状态栏、绑定 ButterKnife、
 * EventBus 注册（onDestroy 时注销）、暂存事件与防重复操作的计数锁。
 * 转圈层与静默层来自 LibActivity。
 */
public class BaseActivity extends LibActivity {

    /**
     * 子类创建 FragmentStatePagerAdapter 时直接使用：只有当前页进入 RESUMED
     */
    protected static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;

    /**
     * 是否使用默认标题栏，在 setContentView 之前设置；为 true 时页面布局放在默认标题栏下面
     */
    protected boolean isDefaultTitle = false;
    /**
     * 是否使用默认状态栏（白底深色字），在 setContentView 之前设置
     */
    protected boolean isDefaultStatusBar = true;

    /**
     * 默认标题栏里的控件；不用默认标题栏时只取页面自己布局里的 iv_back 与 tv_title（有的话）
     */
    protected View rlTitleBar;
    protected View ivBack;
    protected TextView tvTitle;
    protected TextView tvOperate;
    protected ImageView ivOperate;
    protected ImageView ivOperate2;

    /**
     * setTitle 设置过的标题，标题栏晚于 setTitle 创建时补上
     */
    private CharSequence titleText;
    /**
     * cacheEvent 暂存的事件，同一个 key 只留最后一次，handleEvents 时按先后执行
     */
    private final Map<String, Runnable> cachedEvents = new LinkedHashMap<>();
    /**
     * Per-tag lock counts; a tag that was never locked reads as 0 in getLockCount.
     */
    private final Map<String, Integer> lockMap = new HashMap<>();

    @Override
    public void setContentView(int layoutResID) {
        if (isDefaultStatusBar) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.base_status_bar);
        }
        if (isDefaultTitle) {
            super.setContentView(R.layout.base_activity);
            ViewGroup content = findViewById(R.id.base_content);
            // Passing true attaches the page layout to base_content, so it sits under the title
            // bar in the same hierarchy.
            getLayoutInflater().inflate(layoutResID, content, true);

            rlTitleBar = findViewById(R.id.rl_title_bar);
            ivBack = findViewById(R.id.iv_back);
            tvTitle = findViewById(R.id.tv_title);
            tvOperate = findViewById(R.id.tv_operate);
            ivOperate = findViewById(R.id.iv_operate);
            ivOperate2 = findViewById(R.id.iv_operate2);
        } else {
            super.setContentView(layoutResID);
            // 页面自带标题栏时，同样接上它的返回键和标题
            ivBack = findViewById(R.id.iv_back);
            // Looked up as a plain View; if the page's tv_title is not a TextView, tvTitle stays
            // null and setTitle only updates the window title.
            View title = findViewById(R.id.tv_title);
            if (title instanceof TextView) {
                tvTitle = (TextView) title;
            }
        }
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackPressed());
        }
        // Applies a title that setTitle stored before the view existed, for example when setTitle
        // is called in onCreate ahead of setContentView.
        if (tvTitle != null && titleText != null) {
            tvTitle.setText(titleText);
        }
        // 子类的 @BindView/@OnClick 在这里绑定（会覆盖上面返回键的点击）
        ButterKnife.bind(this);
    }

    /**
     * 设置布局并绑定 ButterKnife
     */
    public void setContentViewAndBindButter(int layoutResID) {
        // Binding already happens inside setContentView, so this is the same call under another
        // name.
        setContentView(layoutResID);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Kept so setContentView can apply it if the title bar is created after this call.
        titleText = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 标题加粗
     */
    public void setTitleBold() {
        if (tvTitle != null) {
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * 标题栏右侧显示文字按钮（点击由子类 @OnClick(R.id.tv_operate) 处理）
     */
    public void setOperate(String text) {
        if (tvOperate != null) {
            tvOperate.setText(text);
            tvOperate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 标题栏右侧显示文字按钮
     *
     * @param colorRes 文字颜色资源
     * @param textSize 文字大小（sp）
     */
    public void setOperate(String text, int colorRes, int textSize) {
        // colorRes is a color resource id, resolved with ContextCompat; nothing changes when the
        // layout has no tv_operate.
        setOperate(text);
        if (tvOperate != null) {
            tvOperate.setTextColor(ContextCompat.getColor(this, colorRes));
            tvOperate.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * 显示标题栏右侧图标（iv_operate）
     */
    public void showRightIcon() {
        if (ivOperate != null) {
            ivOperate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示标题栏右侧第二个图标（iv_operate2，在 iv_operate 左边）
     */
    public void showRightIcon2() {
        if (ivOperate2 != null) {
            ivOperate2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 状态栏颜色，浅色背景用深色文字，深色背景用浅色文字
     */
    public void setStatusBarColor(int colorRes) {
        int color = ContextCompat.getColor(this, colorRes);
        // White has luminance 1.0, which is above 0.5, so dark status bar text is chosen; black
        // has 0, which gives light text.
        StatusBarUtil.setStatusBarMode(this, ColorUtils.calculateLuminance(color) > 0.5, colorRes);
    }

    /**
     * 点击回调，子类覆盖并用 @OnClick 绑定要处理的控件
     */
    public void onViewClicked(View view) {
    }

    /**
     * Lets lambdas and inner classes in subclasses reach the activity without a qualified this.
     */
    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 注册 EventBus（已注册时不重复注册），onDestroy 时注销
     */
    public void registerEventBus() {
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 暂存一个事件的处理，等 handleEvents 时再执行；同一个 key 只执行最后存的那个
     */
    public void cacheEvent(String key, Runnable runnable) {
        // Removing first moves a re-cached key to the end: caching A, then B, then A again runs B
        // before A.
        cachedEvents.remove(key);
        cachedEvents.put(key, runnable);
    }

    /**
     * 执行并清空暂存的事件
     */
    public void handleEvents() {
        // Copying and clearing before running lets a runnable cache new events for the next
        // handleEvents without altering the map being iterated.
        List<Runnable> runnables = new ArrayList<>(cachedEvents.values());
        cachedEvents.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
    }

    /**
     * 计数锁：lock 一次加一，releaseLock 一次减一（不小于 0）
     */
    public void lock(String tag) {
        Integer count = lockMap.get(tag);
        // A new tag starts at 1, so two lock calls give a count of 2.
        lockMap.put(tag, count == null ? 1 : count + 1);
    }

    public int getLockCount(String tag) {
        Integer count = lockMap.get(tag);
        return count == null ? 0 : count;
    }

    public void releaseLock(String tag) {
        Integer count = lockMap.get(tag);
        // Releasing an unknown tag or one at zero does nothing; locking twice and releasing three
        // times ends at 0.
        if (count != null && count > 0) {
            lockMap.put(tag, count - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only activities that called registerEventBus are unregistered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Base fragment that adds guarded EventBus registration on top of LibFragment and unregisters in
 * onDestroy if still registered, so a subclass that registers in onStart need not pair the call by
 * hand.
 */
package com.dl.sx.core;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eltelor.androidlib.LibFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：EventBus 注册与注销（onDestroy 时也会注销）。
 * 转圈层、静默层、懒加载与计数锁来自 LibFragment。
 */
public class BaseFragment extends LibFragment {

    /**
     * 子类创建 FragmentStatePagerAdapter 时直接使用：只有当前页进入 RESUMED
     */
    protected static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT;

    /**
     * 注册 EventBus，已注册时不重复注册（多在 onStart 里调用）
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注销 EventBus，未注册时不做任何事
     */
    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; an earlier explicit unregisterEventBus makes this a no-op.
        unregisterEventBus();
    }
}

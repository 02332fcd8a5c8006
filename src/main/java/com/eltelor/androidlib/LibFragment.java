/*
 * Base Fragment that adds one-shot lazy loading, saving and restoring through an
 * InstanceStateHelper, per-tag counters, and shortcuts to the host activity's progress and silent
 * layers. Lazy loading needs two signals. dataLoadTry marks the view ready, and setUserVisibleHint
 * reports visibility; whichever comes second runs onLazyLoad. onDestroyView clears both flags so a
 * new view loads again. needRestore lets restore run once per saved state, from onCreate or
 * onViewStateRestored, whichever comes first. Each lifecycle callback logs with the class name
 * plus hash code as its tag.
 */
package com.eltelor.androidlib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eltelor.androidlib.util.LibLog;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 基础Fragment实现, 实现了懒加载功能
 */
public class LibFragment extends Fragment {
    /**
     * Counts per tag. An entry stays in the map at zero after its last release, so the key set
     * only grows.
     */
    private Map<String, Integer> lockMap = new HashMap<>();
    private InstanceStateHelper instanceStateHelper = new InstanceStateHelper();
    /**
     * True until restore has run. onSaveInstanceState sets it again so the next creation restores
     * the newly saved bundle.
     */
    private boolean needRestore = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LibLog.d(getClass().getName() + hashCode(), "lifecycle create");
        // On first creation the bundle is null and restore still runs, clearing the flag so
        // onViewStateRestored skips it.
        if (needRestore) {
            restore(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only once dataLoadTry has marked the view ready; if the fragment turns visible
        // earlier, dataLoadTry runs the load later instead.
        if (isVisibleToUser && isInit && !isLoad) {
            if (!isLoad) {
                onLazyLoad();
                isLoad = true;
            }
        }
    }

    protected void onLazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes a recreated view wait for dataLoadTry again and then load
        // once more.
        isInit = false;
        isLoad = false;
    }

    /**
     * Subclasses call this once their view is ready. If the fragment is already visible the load
     * runs at once; otherwise setUserVisibleHint runs it later.
     */
    protected void dataLoadTry() {
        isInit = true;
        if (getUserVisibleHint() && !isLoad) {
            onLazyLoad();
            isLoad = true;
        }
    }

    /**
     * 恢复状态
     */
    public void restore(Bundle savedInstanceState) {
        instanceStateHelper.restore(this, savedInstanceState);
        needRestore = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        LibLog.d(getClass().getName() + hashCode(), "lifecycle start");
    }

    @Override
    public void onResume() {
        super.onResume();
        LibLog.d(getClass().getName() + hashCode(), "lifecycle resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LibLog.d(getClass().getName() + hashCode(), "lifecycle pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LibLog.d(getClass().getName() + hashCode(), "lifecycle stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LibLog.d(getClass().getName() + hashCode(), "lifecycle destroy");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LibLog.d(getClass().getName() + hashCode(), "lifecycle outState");
        instanceStateHelper.save(this, outState);
        needRestore = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LibLog.d(getClass().getName() + hashCode(), "lifecycle savedInstanceState");
        // Skipped when onCreate already restored, so each save is restored at most once.
        if (needRestore) {
            restore(savedInstanceState);
        }
    }

    /**
     * isInit means the current view is ready; isLoad means onLazyLoad has run for that view.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;

    public void lock(String tag) {
        if (lockMap.containsKey(tag)) {
            // Repeated locks on a tag accumulate: three lock calls give a count of 3.
            lockMap.put(tag, lockMap.get(tag) + 1);
        } else {
            lockMap.put(tag, 1);
        }
    }

    public int getLockCount(String tag) {
        if (lockMap.containsKey(tag)) {
            return lockMap.get(tag);
        } else {
            return 0;
        }
    }

    public void releaseLock(String tag) {
        if (lockMap.containsKey(tag)) {
            int count = lockMap.get(tag);
            // Never goes below zero: releasing at 0 leaves 0, and releasing an unknown tag adds no
            // entry.
            if (count > 0) {
                count--;
            }
            lockMap.put(tag, count);
        }
    }

    /**
     * -------------------有UI线程操作-------------------
     */
    /**
     * 显示小菊花转圈层
     */
    protected void showProgressLayer() {
        // Does nothing when the host is not a LibActivity or the fragment is detached, since
        // instanceof is false for null; the layer helpers below follow the same rule.
        if (getActivity() instanceof LibActivity) {
            ((LibActivity) getActivity()).showProgressLayer();
        }
    }

    /**
     * 显示透明小菊花转圈层
     */
    protected void showTransparentProgressLayer() {
        if (getActivity() instanceof LibActivity) {
            ((LibActivity) getActivity()).showTransparentProgressLayer();
        }
    }

    /**
     * 隐藏小菊花转圈层
     */
    protected void dismissProgressLayer() {
        if (getActivity() instanceof LibActivity) {
            ((LibActivity) getActivity()).dismissProgressLayer();
        }
    }

    /**
     * 显示静默层
     */
    protected void showSilentLayer() {
        if (getActivity() instanceof LibActivity) {
            ((LibActivity) getActivity()).showSilentLayer();
        }
    }

    /**
     * 隐藏静默层
     */
    protected void dismissSilentLayer() {
        if (getActivity() instanceof LibActivity) {
            ((LibActivity) getActivity()).dismissSilentLayer();
        }
    }
}

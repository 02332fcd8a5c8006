/*
 * Shows a network-error screen with a single refresh button and hands each tap to an
 * `OnRefreshClickListener` supplied by the host. The view is inflated and its button bound in
 * `onCreateView`, and the click goes straight to the listener.
 */
package com.dl.sx.page.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;

public class NetErrorFragment extends BaseFragment {


    @BindView(R.id.bt_refresh)
    Button btRefresh;

    /**
     * Set by the host through the setter. It must be set before the button can be tapped, because
     * the click handler calls it without a check.
     */
    private OnRefreshClickListener onRefreshClickListener;

    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        this.onRefreshClickListener = onRefreshClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sx_fragment_net_error, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.bt_refresh)
    public void onViewClicked() {
        // Runs for taps on `bt_refresh` through the click binding wired in `onViewClicked`'s
        // `@OnClick`.
        onRefreshClickListener.onRefreshClick();
    }

    public interface OnRefreshClickListener {
        void onRefreshClick();//重新加载
    }

}

/*
 * Connects ChatActivity's message list, input area, expandable panel, guarantee banner and action
 * views to its fields, and sends taps on twelve views to onViewClicked(View). The constructor
 * finds each view by ID and casts it into an activity field; clickable views also get a debouncing
 * listener, and the binding holds them for later cleanup. Three of those twelve, the two operate
 * icons and the red-packet entry, have no activity field and are reachable only through this
 * binding. unbind() clears all activity fields, then removes every listener, and may run only
 * once.
 */
package com.dl.sx.page.im;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * Wires ChatActivity's fields and click handlers to its views and clears them again on
 * unbind.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null means the binding is already released
     * and a further unbind() throws.
     */
    private ChatActivity target;

    /**
     * One reference for each view with a click listener, so unbind() can remove every listener;
     * the list, input field and plain layouts are not held here.
     */
    private View ivCloseView;
    private View ivExpandView;
    private View ivGuaranteeView;
    private View ivGuaranteeCloseView;
    private View llCameraView;
    private View llAlbumView;
    private View tvSendView;
    private View btSendView;
    private View llGuaranteeView;
    private View ivOperate2View;
    private View ivOperateView;
    private View llRedPacketView;

    /**
     * Uses the window's decor view as the root, so setContentView must have run already or the
     * required lookups fail.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The final target is captured by all twelve listeners, which call it directly, so clearing
     * this.target does not stop clicks on its own.
     */
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts; a missing ID or a view of the wrong class
        // throws IllegalStateException naming the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // In this screen refresh_layout is cast to androidx SwipeRefreshLayout, so the layout must
        // use that class under this ID.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        // The view is found, cast into ivClose, stored for unbind(), and given a listener through
        // the same reference.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose', method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // Debouncing listeners share one enable flag, so after a click, taps on any debounced view
        // are dropped until the main thread runs the posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same handler with the tapped view, which is how
                // camera, album, send, guarantee and the other actions are told apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand', method 'onViewClicked'");
        target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        ivExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guarantee, "field 'ivGuarantee', method 'onViewClicked'");
        target.ivGuarantee = Utils.castView(view, R.id.iv_guarantee, "field 'ivGuarantee'", ImageView.class);
        ivGuaranteeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guarantee_close, "field 'ivGuaranteeClose', method 'onViewClicked'");
        target.ivGuaranteeClose = Utils.castView(view, R.id.iv_guarantee_close, "field 'ivGuaranteeClose'", ImageView.class);
        ivGuaranteeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlExpand = Utils.findRequiredViewAsType(source, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
        // The camera and album entries are LinearLayouts, so a tap anywhere in the container fires
        // the listener.
        view = Utils.findRequiredView(source, R.id.ll_camera, "field 'llCamera', method 'onViewClicked'");
        target.llCamera = Utils.castView(view, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
        llCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_album, "field 'llAlbum', method 'onViewClicked'");
        target.llAlbum = Utils.castView(view, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
        llAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text input is only assigned to a field; no listener is attached here, so unbind()
        // just nulls it.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend', method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btSend and tvSend are separate views, but both send their clicks to the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend', method 'onViewClicked'");
        target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
        btSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee, "field 'llGuarantee', method 'onViewClicked'");
        target.llGuarantee = Utils.castView(view, R.id.ll_guarantee, "field 'llGuarantee'", LinearLayout.class);
        llGuaranteeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlGuarantee = Utils.findRequiredViewAsType(source, R.id.rl_guarantee, "field 'rlGuarantee'", RelativeLayout.class);
        // The two operate icons and the red-packet entry are bound for clicks only; the binding's
        // references are the only ones unbind() can use to detach them.
        view = Utils.findRequiredView(source, R.id.iv_operate2, "method 'onViewClicked'");
        ivOperate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_operate, "method 'onViewClicked'");
        ivOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onViewClicked'");
        llRedPacketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target and nulling the field before cleanup makes a second call fail fast with
        // IllegalStateException.
        ChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the 18 fields the constructor assigned, so the activity no longer refers to the
        // views after unbinding.
        target.rv = null;
        target.refreshLayout = null;
        target.root = null;
        target.cl = null;
        target.tvContent = null;
        target.ivCover = null;
        target.ivClose = null;
        target.ivExpand = null;
        target.ivGuarantee = null;
        target.ivGuaranteeClose = null;
        target.rlExpand = null;
        target.llCamera = null;
        target.llAlbum = null;
        target.etContent = null;
        target.tvSend = null;
        target.btSend = null;
        target.llGuarantee = null;
        target.rlGuarantee = null;

        // All twelve listeners are removed, which cuts the path from each view back to the
        // captured activity, and each held view reference is dropped after its listener.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivExpandView.setOnClickListener(null);
        ivExpandView = null;
        ivGuaranteeView.setOnClickListener(null);
        ivGuaranteeView = null;
        ivGuaranteeCloseView.setOnClickListener(null);
        ivGuaranteeCloseView = null;
        llCameraView.setOnClickListener(null);
        llCameraView = null;
        llAlbumView.setOnClickListener(null);
        llAlbumView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        btSendView.setOnClickListener(null);
        btSendView = null;
        llGuaranteeView.setOnClickListener(null);
        llGuaranteeView = null;
        ivOperate2View.setOnClickListener(null);
        ivOperate2View = null;
        ivOperateView.setOnClickListener(null);
        ivOperateView = null;
        llRedPacketView.setOnClickListener(null);
        llRedPacketView = null;
    }
}

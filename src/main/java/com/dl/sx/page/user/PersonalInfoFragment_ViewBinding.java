/*
 * Binds each view of the personal-info fragment's layout to a field of the fragment and routes
 * clicks on fourteen of those views to the fragment's single onViewClicked(View), which must tell
 * them apart by the clicked view's id. The constructor must run after the layout is inflated,
 * because every lookup fails if its id is absent from the given root view. The binding keeps the
 * clicked views in its own fields. As a result, unbind() can detach their listeners after it has
 * nulled the fragment's fields. unbind() may run only once per binding.
 */
package com.dl.sx.page.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(), so a null here marks a binding that has already
   * been cleared.
   */
  private PersonalInfoFragment target;

  /**
   * This field and the View fields after it keep the views that got click listeners, separate from
   * the fragment's typed fields, so unbind() can still reach them after those fields are nulled.
   */
  private View viewBackView;

  private View ivAvatarView;

  private View tvNameView;

  private View tvBusinessView;

  private View tvLocationView;

  private View tvAddressView;

  private View llRoleView;

  private View llProductView;

  private View llCertView;

  private View tvIntroduceView;

  private View llVideoView;

  private View ivVideoView;

  private View ivPlayView;

  private View ivVideoDeleteView;

  /**
   * Each required lookup throws if the id is missing from source, and each cast throws if the view
   * is not the expected class; the quoted description names the field or method in that error.
   */
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can be both cast into the typed field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'viewBack' and method 'onViewClicked'");
    target.viewBack = Utils.castView(view, R.id.view_back, "field 'viewBack'", LinearLayout.class);
    viewBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // has handled the previous one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the fragment stays reachable from the view
        // until unbind() clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business, "field 'tvBusiness' and method 'onViewClicked'");
    target.tvBusiness = Utils.castView(view, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    tvBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Headings, blank-state labels and lists such as this one are bound as fields only and get no
    // click listener.
    target.tipRole = Utils.findRequiredViewAsType(source, R.id.tip_role, "field 'tipRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_role, "field 'llRole' and method 'onViewClicked'");
    target.llRole = Utils.castView(view, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The role list and its blank label are bound side by side so the fragment can show one or the
    // other.
    target.rvRole = Utils.findRequiredViewAsType(source, R.id.rv_role, "field 'rvRole'", RecyclerView.class);
    target.tvRoleBlank = Utils.findRequiredViewAsType(source, R.id.tv_role_blank, "field 'tvRoleBlank'", TextView.class);
    target.tipProduct = Utils.findRequiredViewAsType(source, R.id.tip_product, "field 'tipProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_product, "field 'llProduct' and method 'onViewClicked'");
    target.llProduct = Utils.castView(view, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    llProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductBlank = Utils.findRequiredViewAsType(source, R.id.tv_product_blank, "field 'tvProductBlank'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tipCert = Utils.findRequiredViewAsType(source, R.id.tip_cert, "field 'tipCert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cert, "field 'llCert' and method 'onViewClicked'");
    target.llCert = Utils.castView(view, R.id.ll_cert, "field 'llCert'", LinearLayout.class);
    llCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCert = Utils.findRequiredViewAsType(source, R.id.rv_cert, "field 'rvCert'", RecyclerView.class);
    target.tvCertBlank = Utils.findRequiredViewAsType(source, R.id.tv_cert_blank, "field 'tvCertBlank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipVideo = Utils.findRequiredViewAsType(source, R.id.tip_video, "field 'tipVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoBlank = Utils.findRequiredViewAsType(source, R.id.tv_video_blank, "field 'tvVideoBlank'", TextView.class);
    // The video preview, play button and delete button each get the same onViewClicked handler, so
    // the handler's id switch decides play versus delete.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "field 'ivVideoDelete' and method 'onViewClicked'");
    target.ivVideoDelete = Utils.castView(view, R.id.iv_video_delete, "field 'ivVideoDelete'", ImageView.class);
    ivVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The licence and scene lists are field-only bindings and are never detached in unbind()
    // beyond being nulled.
    target.rvLicence = Utils.findRequiredViewAsType(source, R.id.rv_licence, "field 'rvLicence'", RecyclerView.class);
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_scene, "field 'rvScene'", RecyclerView.class);
  }

  /**
   * Clears the fragment's view fields and removes every click listener; call it when the
   * fragment's view is destroyed, and only once.
   */
  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any reentrant call also sees the binding as unbound.
    this.target = null;

    // Nulling each bound field lets the fragment drop its references to the old view tree while
    // the fragment object itself lives on.
    target.viewBack = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvBusiness = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.tipRole = null;
    target.llRole = null;
    target.rvRole = null;
    target.tvRoleBlank = null;
    target.tipProduct = null;
    target.llProduct = null;
    target.tvProductBlank = null;
    target.rvProduct = null;
    target.tipCert = null;
    target.llCert = null;
    target.rvCert = null;
    target.tvCertBlank = null;
    target.tvIntroduce = null;
    target.tipVideo = null;
    target.llVideo = null;
    target.tvVideoBlank = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.ivVideoDelete = null;
    target.rvLicence = null;
    target.rvScene = null;

    // Removing the listener breaks the link from the view back to the captured fragment; the view
    // reference is then dropped too.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvBusinessView.setOnClickListener(null);
    tvBusinessView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    llProductView.setOnClickListener(null);
    llProductView = null;
    llCertView.setOnClickListener(null);
    llCertView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivVideoDeleteView.setOnClickListener(null);
    ivVideoDeleteView = null;
  }
}

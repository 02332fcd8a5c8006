/*
 * Binds the six views of ExpoSignUpVisitorFormActivity by id into its fields and clears them on
 * unbind. Each lookup must find a view of the stated type, or binding fails and names the field in
 * its message.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

/**
 * 参观报名
 */
public class ExpoSignUpVisitorFormActivity_ViewBinding implements Unbinder {
  private ExpoSignUpVisitorFormActivity target;

  /**
   * Searches the window's decor view, so it must run after the content view has been set.
   */
  public ExpoSignUpVisitorFormActivity_ViewBinding(ExpoSignUpVisitorFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoSignUpVisitorFormActivity_ViewBinding(ExpoSignUpVisitorFormActivity target,
      View source) {
    this.target = target;

    target.ivExpoPoster = Utils.findRequiredViewAsType(source, R.id.iv_expo_poster, "field 'ivExpoPoster'", ImageView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etContactPerson = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'etContactPerson'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ExpoSignUpVisitorFormActivity target = this.target;
    // Guards against a second unbind: target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views after unbinding.
    target.ivExpoPoster = null;
    target.etCompanyName = null;
    target.etContactPerson = null;
    target.etContactPhone = null;
    target.tvDuty = null;
    target.btnSubmit = null;
  }
}

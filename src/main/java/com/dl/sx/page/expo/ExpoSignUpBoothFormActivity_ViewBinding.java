/*
 * Fills ExpoSignUpBoothFormActivity's nine view fields for the booth sign-up form from a root view
 * and empties them on unbind. Binding and unbinding form a single pair: construction assigns every
 * field, and unbind throws if the pair has already been closed.
 */
package com.dl.sx.page.expo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class ExpoSignUpBoothFormActivity_ViewBinding implements Unbinder {
  private ExpoSignUpBoothFormActivity target;

  public ExpoSignUpBoothFormActivity_ViewBinding(ExpoSignUpBoothFormActivity target) {
    // Delegates with the decor view as source, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ExpoSignUpBoothFormActivity_ViewBinding(ExpoSignUpBoothFormActivity target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view throws, leaving the later
    // fields unassigned.
    target.ivExpoPoster = Utils.findRequiredViewAsType(source, R.id.iv_expo_poster, "field 'ivExpoPoster'", ImageView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyBusinessScope = Utils.findRequiredViewAsType(source, R.id.et_company_business_scope, "field 'etCompanyBusinessScope'", EditText.class);
    target.etContactPerson = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'etContactPerson'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvExpoHall = Utils.findRequiredViewAsType(source, R.id.tv_expo_hall, "field 'tvExpoHall'", TextView.class);
    target.btnCompanyBusinessLicence = Utils.findRequiredViewAsType(source, R.id.btn_company_business_licence, "field 'btnCompanyBusinessLicence'", Button.class);
    target.ivCompanyBusinessLicence = Utils.findRequiredViewAsType(source, R.id.iv_company_business_licence, "field 'ivCompanyBusinessLicence'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpoSignUpBoothFormActivity target = this.target;
    // The null check guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the form's views be freed even while the activity object
    // itself stays reachable.
    target.ivExpoPoster = null;
    target.etCompanyName = null;
    target.etCompanyBusinessScope = null;
    target.etContactPerson = null;
    target.etContactPhone = null;
    target.tvExpoHall = null;
    target.btnCompanyBusinessLicence = null;
    target.ivCompanyBusinessLicence = null;
    target.btnSubmit = null;
  }
}

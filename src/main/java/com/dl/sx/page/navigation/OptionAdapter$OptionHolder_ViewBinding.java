/*
 * Fills `OptionHolder`'s `checkBox` from the row view and clears it again on `unbind`. It fails if
 * `check_box` is missing or is not a `CheckBox`.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class OptionAdapter$OptionHolder_ViewBinding implements Unbinder {
    private OptionAdapter.OptionHolder target;

    public OptionAdapter$OptionHolder_ViewBinding(OptionAdapter.OptionHolder target, View source) {
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OptionAdapter.OptionHolder target = this.target;
        // Only one `unbind` is allowed. A repeat call throws because `target` is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
    }
}

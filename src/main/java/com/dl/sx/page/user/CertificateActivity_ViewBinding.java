/*
 * Binds CertificateActivity's rv field to the RecyclerView with that id under a root view, which
 * defaults to the window's decor view, and unbind nulls the field again. A second unbind throws
 * because target is already cleared.
 */
package com.dl.sx.page.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class CertificateActivity_ViewBinding implements Unbinder {
    private CertificateActivity target;

    public CertificateActivity_ViewBinding(CertificateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class); 
    }

    @Override
    public void unbind() {
        CertificateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null; 
    }
}

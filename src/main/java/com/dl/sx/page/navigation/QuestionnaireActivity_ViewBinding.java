/*
 * Connects `QuestionnaireActivity` to its layout. It fills the scroll view, the question list and
 * the submit button, and sends debounced submit taps to `onViewClicked`. All three views are
 * required. A missing id, or a view of the wrong type, fails at bind time. `unbind` clears the
 * fields and detaches the click listener, and it may run only once.
 */
package com.dl.sx.page.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dl.sx.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
    private QuestionnaireActivity target;

    private View btSubmitView;

    @UiThread
    public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
        // Without an explicit source, views are looked up from the activity window's decor view,
        // so `setContentView` must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.rvQuestionnaire = Utils.findRequiredViewAsType(source, R.id.rv_questionnaire, "field 'rvQuestionnaire'", RecyclerView.class);
        // `findRequiredView` and `castView` are split here so the raw view can be kept for
        // clearing its listener in `unbind`.
        target.btSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'"), R.id.bt_submit, "field 'btSubmit'", Button.class);
        btSubmitView = view;
        // The debouncing listener collapses rapid repeated taps, so a double tap does not submit
        // twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionnaireActivity target = this.target;
        // A second `unbind` throws, because `target` was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.rvQuestionnaire = null;
        target.btSubmit = null;

        // Removes the listener so the button no longer holds a reference to the activity.
        btSubmitView.setOnClickListener(null);
        btSubmitView = null;
    }
}

/*
 * Checks that the personal real-name form refuses to submit while the user agreement is unticked,
 * even with nickname, real name and ID number filled in, and that no request is sent.
 */
package com.dl.sx.page.real;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.fragment;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dl.sx.Driver;
import com.dl.sx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Real-name authentication, opened from the me tab's services. */
@RunWith(RobolectricTestRunner.class)
public class RealAuthTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void session() {
        Driver.loggedIn();
    }

    @Test
    public void personalAuthWithoutTheAgreementTickedSendsNothing() throws Exception {
        FragmentActivity auth = Driver.open(MultiRealAuthActivity.class);
        ViewPager pages = auth.findViewById(R.id.vp);
        // The pager's adapter is set asynchronously. Page 1 holds the personal form, and the short
        // idle lets its fragment attach before its view is read.
        waitFor(() -> pages.getAdapter() != null);
        pages.setCurrentItem(1);
        Driver.idle(100);
        View person = fragment(auth, RealPersonFragment.class).getView();
        ((EditText) person.findViewById(R.id.et_nick_name)).setText("恒丰纺织");
        ((EditText) person.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) person.findViewById(R.id.et_id_card)).setText("330621199001011234");
        // The agreement box is never ticked, so submit shows only the agreement toast and
        // real-person-submit is never requested.
        click(person.findViewById(R.id.btn_submit));
        assertEquals("请确认并勾选用户协议，隐私条款", toast());
        assertFalse(driver.sent("/api/real-person-submit"));
    }
}

/*
 * Checks CustomShareActivity's share button. With no title it only shows a toast and opens no
 * dialog. With a title and description filled in, it opens the share panel, and tapping the WeChat
 * entry closes the panel; the flow then ends in the error toast the share listener reports for the
 * missing WEIXIN app.
 */
package com.dl.sx.share;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.page.job.CustomShareActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share settings screen (CustomShareActivity) and its ShareDialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() {
        Driver.loggedIn();
    }

    @Test
    public void shareNeedsTitleAndEndsInTheListenersError() throws Exception {
        // As the me tab's common services open it.
        Activity share = open(CustomShareActivity.class);
        click(share, R.id.bt_share);
        assertEquals("请填写分享标题", toast());
        assertNull(dialog());

        type(share, R.id.et_title, "恒丰纺织 13812345678");
        type(share, R.id.et_description, "40支精梳棉纱现货");
        click(share, R.id.bt_share);
        Dialog panel = dialog();
        click(panel.findViewById(R.id.tv_share_wechat));
        assertFalse(panel.isShowing());
        // The error toast arrives only after the panel has closed, hence waitFor rather than an
        // immediate check.
        waitFor(() -> "没有安装应用: WEIXIN".equals(toast()));
    }
}

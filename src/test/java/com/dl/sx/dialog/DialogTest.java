/*
 * Checks the in-app update path: the home screen asks the version endpoint for the installed
 * version code, and a reply with a higher code brings up AppUpdateDialog. Tapping update downloads
 * the served file into the external cache, and the test compares it byte for byte with what was
 * served.
 */
package com.dl.sx.dialog;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.dialog;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.network.RetrofitHelper;
import com.dl.sx.page.navigation.NavigationActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A newer version from app-version-detail shows AppUpdateDialog, which downloads it. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() {
        Driver.loggedIn();
    }

    @Test
    public void newerVersionShowsUpdateDialogAndDownloadsTheFileWhole() throws Exception {
        byte[] apk = new byte[200_000];
        // A fixed seed gives the same 200,000 bytes on every run, enough that a cut-off download
        // would show in the length check.
        new Random(7).nextBytes(apk);
        Uri base = Uri.parse(RetrofitHelper.getBaseUrl());
        // The download URL uses the scheme and authority of the API base URL, so the file is
        // fetched from the same server that also serves the reply.
        driver.startData().serve("app/sx.apk", apk).reply("app-version-detail", """
                {"code":200,"message":"","data":{"code":66,"name":"2.4.5","content":"修复若干问题",
                 "downloadUrl":"%s://%s/app/sx.apk","tags":["download"]}}
                """.formatted(base.getScheme(), base.getAuthority()));
        // The home screen, as the login screen opens it, asks for the version at once.
        open(NavigationActivity.class);
        String asked = driver.await("/api/app-version-detail");
        // The request carries the installed version code 65. The reply's code 66 is higher, which
        // is what makes the dialog appear.
        assertTrue(asked, asked.contains("\"platform\":\"android\"") && asked.contains("\"code\":65"));
        waitFor(() -> dialog() instanceof AppUpdateDialog && dialog().isShowing());
        Dialog update = dialog();
        assertEquals("修复若干问题", text(update.getWindow().getDecorView(), R.id.tv_content));

        click(update.findViewById(R.id.bt_update));
        assertEquals("正在后台下载新版本…", toast());
        Context app = RuntimeEnvironment.getApplication();
        // The file name is built from the reply's version name "2.4.5".
        File file = new File(app.getExternalCacheDir(), "布球人2.4.5.apk");
        // Waits for both the request and the full length, so the bytes are compared only after the
        // download has finished.
        waitFor(() -> driver.paths().contains("/app/sx.apk") && file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}

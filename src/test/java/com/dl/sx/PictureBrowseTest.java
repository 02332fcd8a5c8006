/*
 * Robolectric tests for the picture browser and the video screen, each run with a logged-in
 * session. The Driver rule serves files and records requests for them. The first test opens the
 * browser on the second of two served pictures, long-presses it and saves it through the dialog.
 * It then checks the saved bytes and the body of the track request. The second test opens the
 * video screen on a served path, checks that the VideoView started with it, and fires completion
 * to check that the screen finishes.
 */
package com.dl.sx;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.open;
import static com.dl.sx.Driver.toast;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.network.RetrofitHelper;
import com.dl.sx.page.VideoPlayActivity;
import com.dl.sx.vo.PictureVo;
import com.youth.banner.Banner;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** The picture browser (PictureBrowseActivity) and the video screen (VideoPlayActivity). */
@RunWith(RobolectricTestRunner.class)
public class PictureBrowseTest {

    /**
     * The rule starts the backend before each test and, afterwards, closes the screens it opened
     * and stops the backend.
     */
    @Rule
    public Driver driver = new Driver();

    @Before
    public void setUp() {
        Driver.loggedIn();
    }

    private static String standIn(String path) {
        Uri base = Uri.parse(RetrofitHelper.getBaseUrl());
        return base.getScheme() + "://" + base.getAuthority() + "/" + path;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void opensAtTheAskedPictureAndSavesIt() throws Exception {
        byte[] second = "second picture".getBytes(StandardCharsets.UTF_8);
        // The two files have different contents, so the saved file's bytes show which picture was
        // saved.
        driver.serve("p/a.jpg", "first picture".getBytes(StandardCharsets.UTF_8)).serve("p/b.jpg", second);
        // As PictureAdapter opens the browser on its second picture.
        List<PictureVo> pictures = new ArrayList<>();
        for (String name : new String[]{"p/a.jpg", "p/b.jpg"}) {
            PictureVo picture = new PictureVo();
            picture.setRemoteUrl(standIn(name));
            pictures.add(picture);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBrowseActivity.class);
        intent.putExtra("data", (Serializable) pictures);
        // Index 1 asks for the second picture; the type and masterId extras are checked later in
        // the track request body.
        intent.putExtra("index", 1);
        intent.putExtra("type", 1);
        intent.putExtra("masterId", 88L);
        Activity browser = open(intent);

        Banner<PictureVo, ?> banner = browser.findViewById(R.id.banner);
        // getRealPosition maps the banner's current page back to an index in the pictures list,
        // which must be 1.
        assertEquals(1, banner.getAdapter().getRealPosition(banner.getCurrentItem()));

        // The permission is granted before the save so that writing to external storage is
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // A long press on the current page's picture view opens the dialog that holds the save
        // option.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.findViewById(R.id.pv).performLongClick();
        click(Driver.dialog().findViewById(R.id.tv_save));
        // waitFor keeps running the main looper until the confirmation toast appears, so the save
        // has finished before the files are read.
        waitFor(() -> "图片已保存".equals(toast()));
        // Exactly one file must be in the souxiuyun folder under the public Pictures directory,
        // and its bytes must match the second picture.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "souxiuyun").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(second, Files.readAllBytes(saved[0].toPath()));
        // await waits for the request, runs the looper a while longer, and returns the body of the
        // latest one.
        String track = driver.await("/api/track-create");
        assertTrue(track, track.contains("\"masterId\":88") && track.contains("\"type\":1"));
    }

    @Test
    public void videoScreenPlaysThePathAndClosesAtTheEnd() throws Exception {
        // As the company introduction opens its video.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class);
        // The path extra is a full URL on the backend's host.
        intent.putExtra("path", standIn("v/intro.mp4"));
        Activity player = open(intent);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video));
        assertEquals(standIn("v/intro.mp4"), video.getVideoURIString());
        // The START state shows that play was called on the VideoView after the path was set.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Calling the completion listener directly simulates the end of playback; the screen must
        // then finish itself.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}

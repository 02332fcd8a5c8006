package com.dl.sx;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start command's host; not a test (surefire's default patterns don't match its name, the README
 * command runs it by name). It starts the stand-in backend on the API_HOST port with
 * stubs/standin/data, launches the manifest's launcher activity with the real Application and
 * resources, opens each activity a screen starts as the system would, and acts as the user on the
 * way: the consent panel (tick, confirm), login (phone, get the code, code, tick, log in), then the
 * home tab. It prints each screen's name and writes a PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File OUT = new File("target/start");
    private int shot;

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        // This run's screens and requests only
        for (File old : OUT.listFiles((dir, name) -> name.endsWith(".png") || name.equals("requests.log"))) {
            old.delete();
        }
        StandInServer server = StandInServer.start(28080, new File("stubs/standin/data"), new File(OUT, "requests.log"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            click(splash, R.id.check_box);
            shoot(splash);
            click(splash, R.id.btn_confirm);

            Activity login = open(next(splash));
            type(login, R.id.edit_phone, "13800000000");
            click(login, R.id.btn_code);
            waitFor(() -> server.getRequests().stream().anyMatch(r -> r.path.equals("/api/user/login/code/send")));
            type(login, R.id.edit_code, "123456");
            click(login, R.id.check_box);
            shoot(login);
            click(login, R.id.btn_login);
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

            Activity home = open(next(login));
            waitFor(() -> server.getRequests().stream().anyMatch(r -> r.path.equals("/api/homepage5")));
            idle(2000);
            shoot(home);
            System.out.println("stand-in requests: " + OUT + "/requests.log");
        } finally {
            server.stop();
        }
    }

    /** Creates, starts and resumes the activity an Intent names, as the system would. */
    private static Activity open(Intent intent) throws Exception {
        Activity activity = Driver.open(intent);
        idle(200);
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }

    /** The Intent of the activity that the given one started last. */
    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return intent;
    }

    /** Draws the window into target/start/N-ScreenName.png. */
    private void shoot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Drawables show their end state (a ticked box), not the first frame of their animation.
        decor.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(OUT, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  png: " + file.getPath());
    }
}

package com.dl.sx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.core.BaseApplication;
import com.dl.sx.network.RetrofitHelper;
import com.dl.sx.page.clothes.RequirementActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The tests' one shared helper (a JUnit rule): the stand-in backend on the API_HOST port with the
 * replies that a test writes, the session as the login screen saves it, and a user's opening,
 * typing and tapping, with the main looper run where Retrofit hands its callbacks.
 */
public class Driver extends ExternalResource {

    private final TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private File data;
    /** The screens that open() created; a screen left started would still take EventBus events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        // FileProvider keeps the folders of the first test that asked it; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        tmp.create();
        data = tmp.newFolder("data");
        int port = Uri.parse(RetrofitHelper.getBaseUrl()).getPort();
        server = StandInServer.start(port, data, tmp.newFile("requests.log"));
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.close();
            } catch (RuntimeException ignored) {
                // a screen that fails on its way down has no bearing on the next test
            }
        }
        opened.clear();
        server.stop();
        tmp.delete();
    }

    /** The stand-in answers POST /api/PATH with this JSON. */
    public Driver reply(String path, String json) throws Exception {
        return serve("api/" + path + ".json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The stand-in answers GET /PATH with these bytes. */
    public Driver serve(String path, byte[] content) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return this;
    }

    /** The start command's replies (stubs/standin/data): login, the home tab, the OSS signature. */
    public Driver startData() throws Exception {
        Path from = new File("stubs/standin/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                serve(from.relativize(file).toString(), Files.readAllBytes(file));
            }
        }
        return this;
    }

    /** Where the stand-in keeps the objects uploaded to it. */
    public File objects() {
        return server.getObjectDir();
    }

    /** The session as the login screen saves it: consent given, user 10001 logged in. */
    public static void loggedIn() {
        BaseApplication app = BaseApplication.getInstance();
        app.setAgreementState(true);
        app.login("standin-access-token", "standin-refresh-token", "13800000000", "10001");
    }

    public List<StandInServer.Request> requests() {
        return server.getRequests();
    }

    /** The paths of the requests so far, oldest first. */
    public List<String> paths() {
        return requests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    public boolean sent(String path) {
        return paths().contains(path);
    }

    /**
     * Waits for a request to the path and gives the body of the latest one, after the main looper
     * has had time to take the reply.
     */
    public String await(String path) throws InterruptedException {
        waitFor(() -> sent(path));
        idle(300);
        List<StandInServer.Request> matching = requests().stream().filter(r -> r.path.equals(path))
                .collect(Collectors.toList());
        return matching.get(matching.size() - 1).body;
    }

    /** The latest request to /api/PATH carries each of the JSON parts. */
    public void assertSent(String path, String... parts) throws InterruptedException {
        String body = await("/api/" + path);
        for (String part : parts) {
            assertTrue(body, body.contains(part));
        }
    }

    /** The area that the area picker saved last, which a new post takes, as the screens do. */
    public static void areaPickedBefore() {
        new CorePreference(RuntimeEnvironment.getApplication())
                .setAddressId("330602").setAddressFullName("浙江省 - 绍兴市 - 越城区").commit();
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static <T extends Activity> T open(Class<T> cls) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Creates, starts and resumes the activity that the Intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        opened.add(controller);
        Activity activity = controller.setup().get();
        idle(100);
        return (T) activity;
    }

    /** The screen comes to the front again, as when the user comes back to it. */
    public static void resume(Activity activity) throws InterruptedException {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
        idle(100);
    }

    /** The Intent of the activity that the given one started last (taken off its list). */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the activity that the given one started, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        return open(started(from, expected));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    /**
     * A tap as a person makes it, a little after the previous one (the app ignores taps closer than
     * 600 ms): only on a view that is shown, laid out with a size, and shows a word or a picture.
     */
    public static void click(View view) throws Exception {
        assertNotNull("no such view", view);
        // what the screen shows once its pending layout has run
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getClass().getSimpleName();
        try {
            name = view.getId() == View.NO_ID ? name : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without an id of the app's is named by its class
        }
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is laid out " + view.getWidth() + " x " + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " shows no word or picture", showsWordOrPicture(view));
        Thread.sleep(650);
        view.performClick();
        idle(50);
    }

    /** The view, shown with a size, or one of its children carries a text, a hint, or a picture. */
    private static boolean showsWordOrPicture(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean drawable = Stream.of(text.getCompoundDrawables()).anyMatch(d -> d != null)
                    || view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null;
            return text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0 || drawable;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsWordOrPicture(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return view.getBackground() != null;
    }

    /** Taps the view under root that shows the text. */
    public static void clickText(View root, String text) throws Exception {
        click(withText(root, text));
    }

    /** The first TextView under root that shows the text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the TextView with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Waits until the list has at least count items on screen, each laid out with a height. */
    public static void assertLaidOut(View list, int count) throws InterruptedException {
        RecyclerView recycler = (RecyclerView) list;
        waitFor(() -> recycler.getChildCount() >= count);
        assertTrue("list not shown", recycler.isShown() && recycler.getHeight() > 0);
        for (int i = 0; i < count; i++) {
            assertTrue("item " + i + " has no height", recycler.getChildAt(i).getHeight() > 0);
        }
    }

    /** Answers the picker that the activity started last for a result with a small PNG picture. */
    public static void pickPicture(Activity activity) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(activity.getClass().getSimpleName() + " started no picker", request);
        File png = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        idle(100);
    }

    /** Runs the crop screen that the activity started last for a result and hands its answer back. */
    public static void crop(Activity activity) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(activity.getClass().getSimpleName() + " started no crop screen", request);
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle(100);
    }

    /** Fills the description screen that the edit screen opened and hands its answer back. */
    public static void note(Activity edit, String text) throws Exception {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(edit).getNextStartedActivityForResult();
        } while (!request.intent.getComponent().getClassName().equals(RequirementActivity.class.getName()));
        RequirementActivity requirement = Robolectric.buildActivity(RequirementActivity.class, request.intent).setup().get();
        type(requirement, R.id.et_requirement, text);
        click(requirement, R.id.tv_save);
        shadowOf(edit).receiveResult(request.intent, shadowOf(requirement).getResultCode(), shadowOf(requirement).getResultIntent());
        idle(100);
    }

    /** Taps the picture grid's add tile (its last item), picks a picture and lets the crop screen hand it back. */
    public static void addPicture(Activity activity, int grid) throws Exception {
        RecyclerView pictures = activity.findViewById(grid);
        assertLaidOut(pictures, 1);
        // The screens opened before (kept in the host's one list of started activities) are not the picker.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            continue;
        }
        click(pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.view_blank));
        pickPicture(activity);
        crop(activity);
    }

    /** Taps the list row (the item view) that shows the text. */
    public static void clickRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Picks the province, city and district, a tap each, in the area picker shown last. */
    public static void pickArea(String... names) throws Exception {
        RecyclerView areas = dialog().findViewById(R.id.recycler_body);
        for (String name : names) {
            clickRow(areas, name);
        }
    }

    /** The list item that holds the view. */
    public static View card(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The activity's fragment of the class. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) return cls.cast(fragment);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the main looper, where Retrofit hands its callbacks, for about the given time. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}

/*
 * Base class for the app's Robolectric tests. Its static initialiser points the app's base URLs at
 * a BackendServer on a free port. It also adds an interceptor to the OkHttpUtils client, so that
 * failing() can make every request drop or answer code 500 for a stretch of a test. settle() is
 * the synchronisation point most helpers end with: it idles the main looper until OkHttp's
 * dispatcher has no running or queued calls. The open, controller and next helpers build
 * activities, and signIn creates a member and stores its token and profile as login does. The
 * remaining helpers read views, lists, toasts, dialogs and QR codes.
 */
package cn.norveren.teamall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.Member;
import backend.Store;

import cn.norveren.teamall.application.MyApp;
import cn.norveren.teamall.bean.BaseHttpBean;
import cn.norveren.teamall.bean.UserBean;
import cn.norveren.teamall.data.DataCallback;
import cn.norveren.teamall.data.RemoteDataSource;
import cn.norveren.teamall.jsonbean.LoginJsonBean;
import cn.norveren.teamall.ui.common.TCaptchaAuthActivity;
import cn.norveren.teamall.utils.SPUtils;
import cn.norveren.teamall.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app in Robolectric against the backend stand-in, started once in this JVM on a free
 * port before any app class reads the system properties that point it there.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    /**
     * A static server, so every test class in the JVM shares one backend and its store.
     */
    protected static final BackendServer server = BackendServer.start(0);
    /**
     * Seeded from the clock and reduced modulo 10^8 so it fits the eight digits newPhone appends.
     * Each atomic increment gives a new number until the counter passes a multiple of 10^8.
     */
    private static final AtomicLong phones = new AtomicLong(System.currentTimeMillis() % 100000000L);
    /** While set, requests don't reach the stand-in: "" drops the connection, else a code-500 answer with this message. */
    private static volatile String outage;

    static {
        // Set in the static initialiser so the properties are in place before any test method
        // runs.
        String base = "http://127.0.0.1:" + server.port();
        System.setProperty("teamall.api", base);
        System.setProperty("teamall.captcha", base + "/captcha/TCaptcha.html");
        System.setProperty("teamall.sts", base + "/sts/");
        System.setProperty("teamall.cos", base + "/cos");
        try {
            // The client field is private, so it is replaced through reflection with a copy that
            // adds the interceptor; newBuilder keeps the original client's dispatcher and
            // connection pool.
            Field client = OkHttpUtils.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            client.set(OkHttpUtils.getInstance(), OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
                // Read once so that a concurrent reset to null cannot change the decision halfway
                // through.
                String message = outage;
                if (message == null) {
                    return chain.proceed(chain.request());
                }
                if (message.isEmpty()) {
                    // Throwing IOException makes OkHttp report the call as failed, the way a
                    // dropped connection would.
                    throw new IOException("connection dropped");
                }
                // The HTTP status is 200 and the failure sits in the JSON body's code, so the app
                // takes the answer through its error-code path rather than its network-failure
                // path.
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":500,\"message\":\"" + message + "\"}")).build();
            }).build());
        } catch (ReflectiveOperationException e) {
            // Any reflection failure aborts class initialisation, so no test runs without the
            // interceptor.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the action and lets its requests finish with the connection down: each one fails. */
    protected static void offline(Runnable action) {
        failing("", action);
    }

    /** Runs the action and lets its requests finish, each one answered code 500 with this message. */
    protected static void refused(String message, Runnable action) {
        failing(message, action);
    }

    private static void failing(String message, Runnable action) {
        // settle runs inside the try, so the answers to requests the action started are also
        // failed. The finally block clears the outage even if the action throws, so later tests
        // reach the backend.
        outage = message;
        try {
            action.run();
            settle();
        } finally {
            outage = null;
        }
    }

    /** Runs the action with the catalogue section filled up to count items by copies of its first; takes them out after. */
    protected static void withItems(String section, int count, Runnable action) {
        JsonArray items;
        int size;
        // The section list is changed while holding the store's monitor.
        synchronized (server.store()) {
            items = server.store().list(section);
            size = items.size();
            // With a section of 3 and a count of 10, copies with ids 103 to 109 are appended; a
            // count at or below the size adds nothing. Any copy needs a non-empty section, because
            // item 0 is the template.
            for (int i = size; i < count; i++) {
                JsonObject copy = items.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("id", 100 + i);
                items.add(copy);
            }
        }
        try {
            action.run();
        } finally {
            synchronized (server.store()) {
                // Trims back to the original length by removing at index size until nothing lies
                // past it.
                while (items.size() > size) {
                    items.remove(size);
                }
            }
        }
    }

    /** A phone number no member has yet. */
    protected static String newPhone() {
        // A counter of 12345 gives "13900012345"; the number is always 11 digits.
        return "139" + String.format("%08d", phones.incrementAndGet() % 100000000L);
    }

    /** A member registered on the stand-in and signed in on the app, as login leaves it. */
    protected static Member signIn(String password) {
        Member member = server.store().addMember(newPhone(), password);
        // The token is stored with Store.TOKEN_HEAD in front, the form the app keeps after a real
        // login.
        SPUtils.saveToken(Store.TOKEN_HEAD + server.store().issueToken(member));
        // The profile is fetched through the app's own RemoteDataSource, so SPUtils and MyApp hold
        // the user exactly as the app parsed it.
        RemoteDataSource.getInstance().getMember(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                UserBean user = new Gson().fromJson(entity.getData(), UserBean.class);
                SPUtils.saveUser(MyApp.instance, user);
                MyApp.setUser(user);
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                fail(toastMessage);
            }
        });
        // Waits until the profile callback has run before the member is returned.
        settle();
        return member;
    }

    protected static Member signIn() {
        return signIn("abc123");
    }

    /** Lets the main looper run until every request has come back and been handled. */
    protected static void settle() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // Up to 1000 rounds with a 5 ms sleep between them, so at least 5 seconds pass before the
        // wait fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The check repeats after a second idle because callbacks run while idling can start
            // new requests; it returns only when a drained looper leaves the dispatcher empty.
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                // Sleeping gives OkHttp's threads time to finish and post their answers.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("requests did not finish");
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Because controller settles, the returned activity has already handled the answers to its
        // first requests.
        return controller(type, intent).get();
    }

    /** Opens the activity as open does, and answers its controller, to pause, resume or close it later. */
    protected static <T extends Activity> ActivityController<T> controller(Class<T> type) {
        return controller(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and becoming visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    protected static <T extends Activity> void closeEarly(Class<T> type) {
        closeEarly(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the activity and closes it before the answers to its first requests arrive, then lets them arrive. */
    protected static <T extends Activity> void closeEarly(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The activity is destroyed before settle, so its first answers reach a destroyed
        // activity; the caller's test passes if nothing throws.
        controller.pause().stop().destroy();
        settle();
    }

    /** Opens the activity that {@code from} started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Completes the captcha screen that {@code caller} opened for a result: the page hands the
     * ticket the stand-in issued to the screen's bridge, and the screen's result goes back.
     */
    protected static void passCaptcha(Activity caller) {
        // The for-result intent is kept because receiveResult matches the result to it.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        TCaptchaAuthActivity captcha = open(TCaptchaAuthActivity.class, intent);
        // The bridge gets the ticket data the store issued, as the captcha page would pass it;
        // idling then runs the work the bridge posted.
        captcha.new JsBridge().getData(server.store().issueCaptcha());
        shadowOf(Looper.getMainLooper()).idle();
        // The captcha activity's result code and intent are delivered to the caller's
        // onActivityResult, as the system would deliver them.
        shadowOf(caller).receiveResult(intent, shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick runs the listener synchronously; settle then waits for any requests it
        // started.
        view.performClick();
        settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at the adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // The width is exactly 1080 and the height at most 100000, so rows are laid out down to
        // that height and findViewHolderForAdapterPosition can find the requested position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Lays the list out down to its load-more footer, lets the page that the footer asks for
     * arrive, and answers the text of the list's last row then (the footer's, if it stays).
     */
    protected static String loadMore(RecyclerView list) {
        // The first layout binds the footer, which asks for the next page. settle lets that page
        // arrive, and the second layout binds the new rows and the footer's new state.
        row(list, list.getAdapter().getItemCount() - 1);
        settle();
        View last = row(list, list.getAdapter().getItemCount() - 1);
        // A last row that is not a TextView gives "".
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }

    /** Asks for the list's next page with the connection down, then again from the footer; answers the rows then. */
    protected static int failThenRetry(RecyclerView list) {
        // With the connection down, the footer must show the load-failure text. The click that
        // retries is made after offline returns, so the retried request reaches the backend.
        offline(() -> assertEquals("加载失败，请点我重试", loadMore(list)));
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        loadMore(list);
        return count(list);
    }

    /** The rows of the list's adapter, without its header and load-more footer. */
    protected static int count(RecyclerView list) {
        // BaseQuickAdapter's data list holds only the data items, not its header and footer views.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The dialog on top, which must be showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Sends one request through RemoteDataSource and answers what came back. */
    protected static BaseHttpBean call(Consumer<DataCallback<BaseHttpBean>> request) {
        // A one-element array lets the anonymous callback store the answer in a local it cannot
        // reassign.
        BaseHttpBean[] answer = new BaseHttpBean[1];
        request.accept(new DataCallback<BaseHttpBean>() {
            @Override
            public void onDataLoaded(BaseHttpBean entity) {
                answer[0] = entity;
            }

            @Override
            public void onDataNotAvailable(String toastMessage) {
                // A failure answer fails the test at once; assertNotNull catches a request that
                // never answered.
                throw new AssertionError(toastMessage);
            }
        });
        settle();
        assertNotNull(answer[0]);
        return answer[0];
    }

    /** What the login request answers for this phone and password. */
    protected static BaseHttpBean login(String phone, String password) {
        return call(callback -> RemoteDataSource.getInstance().login(StringUtils.buildJson(new LoginJsonBean(phone, password)), callback));
    }

    /** The text of the QR code an image view shows, read as a scanner would. */
    protected static String decodeQr(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are read row by row, with the bitmap width as the stride, in the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // PURE_BARCODE tells ZXing the image holds only the code, so it decodes without searching
        // for the code's position.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }
}

package co.mivonex.trendtags;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stub.GeneratorServer;

/** Points the app at the generator stand-in on this machine, and waits on the app's main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static HttpServer server;
    static String address;

    @BeforeClass
    public static void startGenerator() throws IOException {
        // Port 0 takes a free port; the table path is relative to the working directory.
        server = GeneratorServer.start(0, Paths.get("stubs/server/tags.txt"));
        address = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopGenerator() {
        server.stop(0);
    }

    @Before
    public void pointAtGenerator() {
        // Reset before every test, since searchStopsWithAToast overwrites the check URL.
        System.setProperty("trendtags.check.url", address + "/");
        System.setProperty("trendtags.generator.url", address + GeneratorServer.GENERATOR_PATH);
        General.instances = 0;
    }

    /** Opens the screen that the manifest names as launcher, as the launcher does. */
    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("co.mivonex.trendtags");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Polls for up to 10 s, running the main looper's pending tasks and then sleeping 10 ms on
     * each miss; past the deadline the assertion fails with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

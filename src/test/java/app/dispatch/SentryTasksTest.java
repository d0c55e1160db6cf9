/*
 * Robolectric tests that drive TaskRunnable directly, one kind number at a time, against Sentry
 * objects and check what each run leaves behind: stored fields, log lines in a capturing logger,
 * files in a temporary cache, HTTP bodies seen by a local server, and callbacks unregistered from
 * a recording Application. Each test builds its target, calls run with a kind and a payload, then
 * asserts. The shared options carry the recording logger, so lines logged through those options
 * land in logger.lines.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import io.sentry.A1;
import io.sentry.K1_2;
import io.sentry.M_2;
import io.sentry.SentryLevel;
import io.sentry.SpotlightIntegration;
import io.sentry.android.core.*;
import io.sentry.android.core.internal.util.k_2;
import io.sentry.android.core.performance.d_2;
import io.sentry.android.replay.m_2;
import io.sentry.b1_2;
import io.sentry.protocol.c;
import io.sentry.protocol.t_2;
import io.sentry.z_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class SentryTasksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Logger that keeps each line it is given. */
    static class Recorder extends N_2 {
        /**
         * Each entry is the level name, a space, then the message; the assertions compare these
         * exact strings.
         */
        final List<String> lines = new ArrayList<>();

        @Override
        public void log (SentryLevel level, String message, Throwable throwable) {
            lines.add(level + " " + message);
        }

        @Override
        public void log (SentryLevel level, String message, Object... args) {
            // Formats the arguments into the message first, so a recorded line looks the same
            // whichever overload was called.
            lines.add(level + " " + String.format(message, args));
        }
    }

    /** Application that keeps the callbacks unregistered from it. */
    static class RecordingApplication extends Application {
        final List<ActivityLifecycleCallbacks> unregistered = new ArrayList<>();

        @Override
        public void unregisterActivityLifecycleCallbacks (ActivityLifecycleCallbacks callback) {
            // Does not call super, so nothing is actually unregistered; the tests only inspect
            // this list.
            unregistered.add(callback);
        }
    }

    final Recorder logger = new Recorder();
    /**
     * Tests change fields on it, such as shutdownTimeoutMillis and cacheDirPath; JUnit makes a
     * fresh test instance per method, so those changes do not leak between tests.
     */
    final SentryAndroidOptions options = new SentryAndroidOptions();

    {
        // Set in an instance initializer, so each test method starts with an empty logger already
        // wired into options.
        options.logger = logger;
    }

    /**
     * Builds a TaskRunnable and runs it on the calling thread, so its effects are visible as soon
     * as run returns.
     */
    static void run (Object target, int kind, Object payload) {
        new TaskRunnable(target, kind, payload).run();
    }

    @Test
    public void handsTheValueOn () {
        io.sentry.k_2 receiver = new io.sentry.k_2();
        A1 value = new A1();
        // Kind 10 is expected to store the payload itself, the very same object, in
        // receiver.value.
        run(receiver, 10, value);
        assertSame(value, receiver.value);
    }

    @Test
    public void shutsDownWithinTheShutdownTimeout () {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Occupies the only worker for ten seconds, so a shutdown that waited for the task to
        // finish would far exceed the five-second bound checked below.
        executor.submit(() -> {
            Thread.sleep(10_000);
            return null;
        });
        // With a 100 ms timeout the run should return long before the 5 s bound asserted below.
        options.shutdownTimeoutMillis = 100;
        long start = System.nanoTime();
        run(new z_2(options), 11, new M_2(executor));
        assertTrue(executor.isShutdown());
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        // shutdownNow interrupts the sleeping task, so the worker thread does not outlive the
        // test.
        executor.shutdownNow();
    }

    @Test
    public void sendsTheEnvelopeGzippedToSpotlight () throws Exception {
        List<String> bodies = new ArrayList<>();
        // Port 0 makes the system pick a free port, which getAddress reads back for the connection
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stream", exchange -> {
            // Records the method, the Content-Encoding header and the gunzipped body as one line,
            // so a single assertion checks all three.
            bodies.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
                    + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 means no response body; the 202 status then appears in the debug line
            // asserted below.
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
        server.start();
        SpotlightIntegration spotlight = new SpotlightIntegration();
        spotlight.d = options;
        spotlight.e = logger;
        options.spotlightConnectionUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/stream";
        // The finally stops the server even if the send throws, so the port is released.
        try {
            run(spotlight, 12, new b1_2("{\"event\":1}".getBytes(StandardCharsets.UTF_8)));
        } finally {
            server.stop(0);
        }
        assertEquals(List.of("POST gzip {\"event\":1}"), bodies);
        assertEquals(List.of("DEBUG Envelope sent to spotlight: 202"), logger.lines);

        // The server is already stopped, so this send is expected to fail and log the connection
        // error as the last line.
        run(spotlight, 12, new b1_2(new byte[0]));
        assertEquals("ERROR An exception occurred while creating the connection to spotlight.", logger.lines.get(logger.lines.size() - 1));

        // After d is set to null and the log cleared, the next send is expected to log exactly
        // that one error line.
        spotlight.d = null;
        logger.lines.clear();
        run(spotlight, 12, new b1_2(new byte[0]));
        assertEquals(List.of("ERROR An exception occurred while creating the connection to spotlight."), logger.lines);
    }

    /**
     * Pairs integrations[i] with kinds[i], so the array order matters: anr runs with 13, phone
     * with 14, events with 16 and sensor with 17.
     */
    void startEach (Object[] integrations) {
        int[] kinds = {13, 14, 16, 17};
        for (int index = 0; index < kinds.length; index++) {
            run(integrations[index], kinds[index], options);
        }
    }

    @Test
    public void startsAnIntegrationOnlyWhileNotClosed () {
        AnrIntegration anr = new AnrIntegration();
        PhoneStateBreadcrumbsIntegration phone = new PhoneStateBreadcrumbsIntegration();
        SystemEventsBreadcrumbsIntegration events = new SystemEventsBreadcrumbsIntegration();
        TempSensorBreadcrumbsIntegration sensor = new TempSensorBreadcrumbsIntegration();
        Object[] integrations = {anr, phone, events, sensor};
        startEach(integrations);
        assertEquals(List.of("DEBUG AnrIntegration installed.", "DEBUG PhoneStateBreadcrumbsIntegration installed.",
                "DEBUG SystemEventsBreadcrumbsIntegration installed.", "DEBUG TempSensorBreadcrumbsIntegration installed."),
                logger.lines);
        logger.lines.clear();
        // With these four fields set to true, the second pass is expected to log nothing at all.
        anr.e = phone.s = events.s = sensor.s = true;
        startEach(integrations);
        assertTrue(logger.lines.isEmpty());
    }

    @Test
    public void releasesTheAppStartCallbacksOnce () {
        SentryPerformanceProvider provider = new SentryPerformanceProvider();
        RecordingApplication application = new RecordingApplication();
        provider.e = application;
        provider.i = d_2.B;
        d_2 appStart = d_2.c();
        // Zeroing both stop times lets the assertion after run tell whether kind 15 set them.
        appStart.r.stopUptimeMs = appStart.i.stopUptimeMs = 0;
        AtomicBoolean handled = new AtomicBoolean();
        // handled is shared by both runs; the second run is expected to change nothing.
        run(new U_2(provider), 15, handled);
        assertTrue(appStart.r.stopUptimeMs > 0 && appStart.i.stopUptimeMs > 0);
        assertEquals(List.of(d_2.B), application.unregistered);
        // Resetting one stop time to 0 makes a second update detectable; if it stays 0 and the
        // list still holds one entry, the work ran only once.
        appStart.r.stopUptimeMs = 0;
        run(new U_2(provider), 15, handled);
        assertEquals(0, appStart.r.stopUptimeMs);
        assertEquals(1, application.unregistered.size());
    }

    @Test
    public void fetchesTheChoreographerOrLogsWithoutALooper () throws InterruptedException {
        k_2 collector = new k_2();
        run(collector, 18, logger);
        assertNotNull(collector.x);
        k_2 other = new k_2();
        Thread thread = new Thread(() -> run(other, 18, logger));
        thread.start();
        thread.join();
        assertNull(other.x);
        assertEquals(1, logger.lines.size());
        assertTrue(logger.lines.get(0).startsWith("ERROR Error retrieving Choreographer instance."));
    }

    @Test
    public void cleansUpAfterAppStart () {
        d_2 appStart = d_2.c();
        RecordingApplication application = new RecordingApplication();
        // First case: with x null and e true, kind 19 is expected to clear e, unregister d_2.B,
        // stop the running profiler and null out v.
        appStart.x = null;
        appStart.e = true;
        AndroidTransactionProfiler running = new AndroidTransactionProfiler();
        appStart.v = running;
        run(appStart, 19, application);
        assertFalse(appStart.e);
        assertEquals(List.of(d_2.B), application.unregistered);
        assertFalse(running.isRunning());
        assertNull(appStart.v);

        // Second case: with x set and a profiler already closed, e and v are expected to stay as
        // they were.
        appStart.x = 1L;
        appStart.e = true;
        AndroidTransactionProfiler stopped = new AndroidTransactionProfiler();
        stopped.close();
        appStart.v = stopped;
        run(appStart, 19, application);
        assertTrue(appStart.e);
        assertSame(stopped, appStart.v);
    }

    @Test
    public void logsAFailingTaskAndReturns () {
        // A task that always throws; kinds 20, 21 and 25 are each expected to catch the exception
        // and log it instead of propagating it, so the test keeps running.
        Runnable failing = () -> { throw new IllegalStateException(); };
        run(failing, 20, options);
        run(failing, 21, options);
        run(new m_2(options), 25, failing);
        List<String> ran = new ArrayList<>();
        // The cast gives the lambda a target type, since a lambda cannot be passed where Object is
        // expected; a task that does not throw is expected to run normally under kind 20.
        run((Runnable) () -> ran.add("ran"), 20, options);
        assertEquals(List.of("ran"), ran);
        // The expected order follows the calls, kind 20, kind 21, then kind 25's serialization
        // error; the successful run adds no line.
        assertEquals(List.of("ERROR Failed to execute task WindowRecorder.capture",
                "ERROR Failed to execute task ReplayIntegration.finalize_previous_replay",
                "ERROR Serialization task failed"), logger.lines);
    }

    @Test
    public void persistsScopeValuesToTheScopeCache () throws Exception {
        // Pointing the cache at the temporary folder keeps written files inside it, and the
        // TemporaryFolder rule deletes it after the test.
        options.cacheDirPath = folder.getRoot().getPath();
        m_2 observer = new m_2(options);
        c contexts = new c();
        contexts.put("os", "android");
        K1_2 breadcrumbs = new K1_2();
        breadcrumbs.add("tap");
        run(observer, 22, contexts);
        run(observer, 23, breadcrumbs);
        run(observer, 24, "checkout");
        run(observer, 26, new t_2("abc"));
        // Files are expected in a .scope-cache subfolder, one JSON file per kind: 22 contexts, 23
        // breadcrumbs, 24 transaction, 26 replay.
        File cache = new File(folder.getRoot(), ".scope-cache");
        assertEquals("{\"os\":\"android\"}", Files.readString(new File(cache, "contexts.json").toPath()));
        assertEquals("[\"tap\"]", Files.readString(new File(cache, "breadcrumbs.json").toPath()));
        assertEquals("\"checkout\"", Files.readString(new File(cache, "transaction.json").toPath()));
        assertEquals("\"abc\"", Files.readString(new File(cache, "replay.json").toPath()));
        // Passing null to kind 24 is expected to delete transaction.json rather than write a null
        // value.
        run(observer, 24, null);
        assertFalse(new File(cache, "transaction.json").exists());
    }
}

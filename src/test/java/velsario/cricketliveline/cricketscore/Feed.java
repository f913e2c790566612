/*
 * Test helper that runs a local feed server process (stubs/feed/FeedServer.java) over a temporary
 * JSON file. A test can replace that file while the server runs, and close stops the process.
 * Being AutoCloseable, it fits try-with-resources, so the server ends even when a test fails. The
 * static helpers pump Robolectric's main looper against wall-clock time, so replies finished on
 * real background threads get delivered to the app's callbacks.
 */
package velsario.cricketliveline.cricketscore;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.provider.FirebaseInitProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Test support: the feed stand-in (stubs/feed/FeedServer.java) run in its own process on a small tree of the
 * test's own, and waiting in real time while the main looper runs.
 */
public final class Feed implements AutoCloseable {
    private final Process process;
    public final File tree;

    private Feed(Process process, File tree) {
        this.process = process;
        this.tree = tree;
    }

    /** Starts the feed server on 127.0.0.1:443 serving the JSON tree given, and waits until it listens. */
    public static Feed start(String json) throws Exception {
        // Each start gets its own temporary directory, so two feeds never share a tree file.
        File dir = Files.createTempDirectory("feed").toFile();
        File tree = new File(dir, "tree.json");
        Files.write(tree.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Uses the java launcher of the JVM running the tests, which can run a single .java source
        // file directly. The relative path resolves against the working directory.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "stubs/feed/FeedServer.java", tree.getPath())
                .redirectErrorStream(true).start();
        // With stderr merged, the first line is either the ready banner or an error. readLine
        // blocks until the server prints or exits, and a null line means it exited silently.
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        if (line == null || !line.startsWith("FeedServer ready")) {
            process.destroyForcibly();
            throw new IllegalStateException("feed server did not start: " + line);
        }
        return new Feed(process, tree);
    }

    /** Replaces the served tree; the server reads it anew at each request. */
    public void update(String json) throws Exception {
        // The new content is written to a sibling file and then moved atomically, so a request
        // sees the old or the new tree, never a half-written file.
        File next = new File(tree.getParentFile(), "next.json");
        Files.write(next.toPath(), json.getBytes(StandardCharsets.UTF_8));
        Files.move(next.toPath(), tree.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }

    @Override
    public void close() throws Exception {
        process.destroy();
        process.waitFor();
    }

    /** The phone's part that Robolectric leaves out: creating the manifest's Firebase start-up provider. */
    public static void startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "velsario.cricketliveline.cricketscore.firebaseinitprovider");
    }

    /** Runs the main looper in real time until the condition holds; fails after the timeout. */
    public static void waitUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // Posted tasks run before each check. Each later pass sleeps 50 ms of real time and
        // advances the looper clock by 50 ms. With timeoutMillis 1000, about twenty passes run
        // before the AssertionError.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper in real time for the given time. */
    public static void runFor(long millis) throws InterruptedException {
        // No condition is checked. For example, runFor(200) makes about four passes, each
        // advancing the looper clock by 50 ms.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

package com.zaldefen.jichu.szktv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import stubs.ShopServer;

/** Runs the shop server stand-in around each test, with the data of stubs/shop. */
public class ShopRule extends ExternalResource {

    private HttpServer server;

    @Override
    protected void before() throws IOException {
        server = ShopServer.start(Paths.get("stubs/shop"));
    }

    @Override
    protected void after() {
        server.stop(0);
    }

    /** Serves a shop without phones, article categories or pictures from now on. */
    public void empty() throws IOException {
        server.stop(0);
        server = ShopServer.start(Files.createTempDirectory("shop"));
    }

    /** Leaves no server to answer from now on. */
    public void stop() {
        server.stop(0);
    }

    /**
     * Keeps the stand-in, which answers one request at a time, busy until the returned latch is
     * counted down, or for 5 s.
     */
    public CountDownLatch hold() throws InterruptedException {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch busy = new CountDownLatch(1);
        server.createContext("/hold", exchange -> {
            busy.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        new Thread(() -> {
            try (InputStream held = new URL("http://127.0.0.1:8080/hold").openStream()) {
                held.readAllBytes();
            } catch (IOException e) {
                // the test has ended
            }
        }).start();
        busy.await();
        return release;
    }

    /** Runs the main looper until what a screen fetches on its own thread has arrived, or for 5 s. */
    public static void await(BooleanSupplier arrived) throws InterruptedException {
        for (int i = 0; i < 100 && !arrived.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

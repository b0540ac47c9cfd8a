/*
 * Checks an ImageLoader against a real HTTP server on loopback. The setup encodes a 3×2 red PNG
 * and serves it at /img.png, counting hits, while /missing.png answers 404. The test builds a
 * Volley RequestQueue that counts added requests and backs the ImageCache with a map, then asks
 * for the image twice at once, once more after it loaded, and asks for the missing URL. Recorder
 * listeners collect the callbacks, and awaitCalls pumps the Robolectric main looper, where Volley
 * delivers responses. Comparing the two counters shows that joined gets share one request and one
 * fetch, and that a cached image needs neither.
 */
package com.kakao.adfit.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    private HttpServer server;
    /**
     * Counts requests that reached /img.png on the server; it is atomic because the server handler
     * runs on the server's own thread.
     */
    private final AtomicInteger imageHits = new AtomicInteger();
    private String baseUrl;

    /** Records the listener calls that are not the immediate placeholder answer of get(). */
    private static class Recorder implements ImageLoader.ImageListener {
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<VolleyError> errors = new ArrayList<>();
        Bitmap immediateBitmap;

        @Override
        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
            // The immediate answer comes synchronously inside get(); on a cache miss its bitmap is
            // null, which the test relies on.
            if (isImmediate) {
                immediateBitmap = response.getBitmap();
            } else {
                bitmaps.add(response.getBitmap());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            errors.add(error);
        }

        /**
         * Only later deliveries count, so awaitCalls waits for real responses rather than for the
         * synchronous answer that get() gives before returning.
         */
        int calls() {
            return bitmaps.size() + errors.size();
        }
    }

    @Before
    public void startServer() throws Exception {
        // The 3×2 size is chosen so the decoded bitmap's width and height can be checked against
        // these numbers.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/img.png", exchange -> {
            imageHits.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.png", exchange -> {
            // A length of -1 sends no body; Volley turns the 404 status into a VolleyError for the
            // listener.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Polls for up to 10 s. Each pass runs the main-looper tasks that carry deliveries, then
     * sleeps 10 ms so network threads can progress. On timeout it returns silently, and the
     * assertions that follow fail.
     */
    private static void awaitCalls(Recorder recorder, int calls) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (recorder.calls() < calls && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void joinsRequestsForOneKeyAnswersFromCacheAndReportsErrors() throws Exception {
        // Counts each Request handed to the queue, which separates a joined get from one that adds
        // its own request.
        final AtomicInteger queued = new AtomicInteger();
        File cacheDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir),
                new BasicNetwork(new HurlStack())) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                queued.incrementAndGet();
                return super.add(request);
            }
        };
        // Starts the cache and network dispatcher threads; without this call no request would run.
        queue.start();
        // The loader stores the decoded bitmap here under the key it chooses, so the third get
        // finds it.
        final Map<String, Bitmap> cache = new HashMap<>();
        ImageLoader loader = new ImageLoader(queue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });

        // Two callers for one image: one request, one fetch, and both get the decoded bitmap.
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Both calls run on the test thread before the looper is idled, so the second finds the
        // first request still in flight and joins it.
        loader.get(baseUrl + "/img.png", first);
        loader.get(baseUrl + "/img.png", second);
        awaitCalls(first, 1);
        awaitCalls(second, 1);

        assertEquals(1, queued.get());
        assertEquals(1, imageHits.get());
        assertNull(first.immediateBitmap);
        assertEquals(1, first.bitmaps.size());
        Bitmap loaded = first.bitmaps.get(0);
        assertEquals(3, loaded.getWidth());
        assertEquals(2, loaded.getHeight());
        assertEquals(1, second.bitmaps.size());
        // The two callers receive the same Bitmap object, not two decodes.
        assertSame(loaded, second.bitmaps.get(0));

        // A later caller is answered at once from the cache, without a request.
        Recorder later = new Recorder();
        // A cache hit is answered inside get() itself, so no awaitCalls is needed and
        // later.bitmaps stays empty.
        loader.get(baseUrl + "/img.png", later);
        assertSame(loaded, later.immediateBitmap);
        assertEquals(1, queued.get());
        assertEquals(1, imageHits.get());

        // A URL the server does not have reaches the error listener.
        Recorder failing = new Recorder();
        loader.get(baseUrl + "/missing.png", failing);
        awaitCalls(failing, 1);
        assertEquals(1, failing.errors.size());
        assertTrue(failing.bitmaps.isEmpty());
    }
}

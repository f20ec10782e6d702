/*
 * Exercises asynchronous helpers. A pipe streams an input stream to a readable descriptor, and a
 * JSON parser turns custom assets into a future list. Callbacks attached to task futures act on a
 * web view, the advertising-id fetch depends on an installed package, and an observer completes a
 * future with its first result. The tests wait on futures with bounded get calls or complete them
 * directly with set and setException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;


import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FuturesTest {

    @Test
    public void pipeReturnsTheStreamsBytes() throws Exception {
        // Casting the index to byte gives varied content, so misplaced chunks would change the
        // comparison.
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        ParcelFileDescriptor readEnd = PipeStreamer.openPipe(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Robolectric backs the pipe with a file, so the reader may meet its end before the writer is
        // done: read until every byte came. (Closing a ParcelFileDescriptor there needs java.io opened.)
        try (InputStream in = new FileInputStream(readEnd.getFileDescriptor())) {
            byte[] buffer = new byte[4096];
            long deadline = System.currentTimeMillis() + 5000;
            // The loop stops once all 20000 bytes have arrived or five seconds have passed. A read
            // of zero or less means the writer has not caught up, so the loop waits 10 ms and
            // tries again instead of ending.
            while (out.size() < data.length && System.currentTimeMillis() < deadline) {
                int n = in.read(buffer);
                if (n > 0) {
                    out.write(buffer, 0, n);
                } else {
                    Thread.sleep(10);
                }
            }
        }
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    public void customAssetsParseFromJson() throws Exception {
        // Four entries: a string asset, an image asset, a video asset with no value and a bare
        // number.
        JSONObject json = new JSONObject("{\"custom_assets\": ["
                + "{\"name\": \"headline\", \"type\": \"string\", \"string_value\": \"Read daily\"},"
                + "{\"name\": \"logo\", \"type\": \"image\", \"image_value\": \"https://example.com/logo.png\"},"
                + "{\"name\": \"clip\", \"type\": \"video\"},"
                + "7]}");
        NativeCustomAssetsParser parser = new NativeCustomAssetsParser(ThreadPools.defaultExecutor, new AssetLoader());

        List<CustomAsset> assets = parser.parseCustomAssets(json, "ad").get(5, TimeUnit.SECONDS);

        // Only the string and image entries become assets, in input order; the video entry and the
        // number yield none.
        assertEquals(2, assets.size());
        assertEquals("headline", assets.get(0).name);
        assertEquals("Read daily", assets.get(0).text);
        assertEquals("logo", assets.get(1).name);
        assertEquals(Uri.parse("https://example.com/logo.png"), assets.get(1).image);
        // Without a custom_assets array, the parse completes with an empty list.
        assertTrue(parser.parseCustomAssets(new JSONObject(), "ad").get().isEmpty());
    }

    @Test
    public void futureCallbacksActOnTheWebViewOnlyOnSuccess() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdWebView webView = new AdWebView(context);
        SettableTask<Object> failed = new SettableTask<>();
        Tasks.addCallback(failed, new WebViewDestroyer(null), new InlineExecutor());
        // A failed task must leave the web view undestroyed.
        failed.setException(new IllegalStateException("no view"));
        assertFalse(shadowOf(webView).wasDestroyCalled());

        SettableTask<Object> loaded = new SettableTask<>();
        Tasks.addCallback(loaded, new WebMessageCallback(null, "onReady", new WebMessagePayload(new JSONObject("{\"x\":1}"))), new InlineExecutor());
        Tasks.addCallback(loaded, new WebViewDestroyer(null), new InlineExecutor());
        // Completing the task with the view runs both callbacks: the script call carrying the
        // event name and payload, and the destroy.
        loaded.set(webView);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"onReady\", {detail: {\"x\":1}}"));
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void advertisingIdIsFetchedOnlyWithPlayServices() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdvertisingIdFetcher fetcher = new AdvertisingIdFetcher();
        // With no Play services package installed, the fetch returns a task that is already done.
        ListenableTask<AdvertisingIdClient.Info> missing = fetcher.fetchAdvertisingId(context, 0);
        assertTrue(missing.isDone());

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Once a package under that name is installed, the fetch goes through and yields an id.
        shadowOf(context.getPackageManager()).installPackage(gms);
        AdvertisingIdClient.Info info = fetcher.fetchAdvertisingId(context, 0).get(5, TimeUnit.SECONDS);
        assertEquals("00000000-0000-0000-0000-000000000000", info.getId());
    }

    @Test
    public void forwardingObserverCompletesWithTheResult() throws Exception {
        ForwardingObserver<String> observer = new ForwardingObserver<>(null);
        observer.onResult("done");
        assertEquals("done", observer.get());
        // A second result is ignored, and the future keeps the first.
        observer.onResult("again");
        assertEquals("done", observer.get());
        // The error handler turns a failure into a future holding null.
        assertNull(new AssetLoadErrorHandler(null).apply(new Exception("boom")).get());
    }
}

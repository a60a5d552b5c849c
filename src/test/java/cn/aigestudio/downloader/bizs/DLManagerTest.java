/*
 * Serves a 100,000-byte random body from MockWebServer and downloads it through DLManager into a
 * temporary folder. The dispatcher answers a request without Range with the whole body, and each
 * ranged request with a 206 slice, counting the ranged ones. Listener callbacks fill atomics and
 * release a latch. The test then compares the file name, path and bytes, the final progress, the
 * range count and the leftover thread records.
 */
package cn.aigestudio.downloader.bizs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.aigestudio.downloader.daos.ThreadDAO;
import cn.aigestudio.downloader.interfaces.DLTaskListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DLManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void downloadsFileInRangedPartsToDisk() throws Exception {
        final byte[] body = new byte[100_000];
        // A fixed seed makes the body the same on every run.
        new Random(7).nextBytes(body);
        final AtomicInteger ranged = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String range = request.getHeader("Range");
                // A request without Range gets the full body plus the Accept-Ranges header that
                // advertises range support.
                if (range == null) {
                    return new MockResponse().addHeader("Accept-Ranges", "bytes")
                            .setBody(new Buffer().write(body));
                }
                // Only closed ranges of the form bytes=start-end are accepted; an open-ended range
                // fails this assertion.
                Matcher m = Pattern.compile("bytes=(\\d+)-(\\d+)").matcher(range);
                assertTrue(m.matches());
                int start = Integer.parseInt(m.group(1));
                int end = Integer.parseInt(m.group(2));
                ranged.incrementAndGet();
                // The end is inclusive, hence end + 1 in copyOfRange: bytes=0-33332 returns 33,333
                // bytes.
                return new MockResponse().setResponseCode(206)
                        .addHeader("Content-Range", "bytes " + start + "-" + end + "/" + body.length)
                        .setBody(new Buffer().write(Arrays.copyOfRange(body, start, end + 1)));
            }
        });
        server.start();
        String url = server.url("/media/ad.mp4").toString();
        File dir = new File(tmp.getRoot(), "AdVideo");

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<File> finished = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        final AtomicReference<String> started = new AtomicReference<>();
        final AtomicInteger lastProgress = new AtomicInteger(-1);
        Application app = RuntimeEnvironment.getApplication();
        DLManager.getInstance(app).dlStart(url, dir.getPath(), new DLTaskListener() {
            @Override
            public void onStart(String fileName, String realUrl) {
                started.set(fileName);
            }

            @Override
            public void onProgress(int progress) {
                // Each reported progress must be at least the previous one, starting from -1.
                assertTrue(progress >= lastProgress.get());
                lastProgress.set(progress);
            }

            @Override
            public void onFinish(File file) {
                finished.set(file);
                done.countDown();
            }

            @Override
            public void onError(String msg) {
                error.set(msg);
                done.countDown();
            }
        });
        // Either onFinish or onError releases the latch; 20 seconds without either fails the test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        server.shutdown();

        assertNull(error.get());
        // The expected name is the last path segment of the served URL.
        assertEquals("ad.mp4", started.get());
        assertEquals(new File(dir, "ad.mp4"), finished.get());
        assertArrayEquals(body, Files.readAllBytes(finished.get().toPath()));
        assertEquals(100, lastProgress.get());
        // The download must have been split into three ranged requests.
        assertEquals(3, ranged.get());
        // Once the download finishes, ThreadDAO holds no thread records for the URL.
        assertTrue(new ThreadDAO(app).queryInfos(url).isEmpty());
    }
}

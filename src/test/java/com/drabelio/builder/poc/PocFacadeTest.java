/*
 * Runs the two demo facades end to end against an in-process server. setUp builds a trust store
 * holding the server certificate and points the JVM trust properties at it. It then starts a
 * loopback HTTP proxy and routes only the gateway host through it. Each proxied connection becomes
 * a TLS server socket that reads HTTP requests, decrypts their envelopes with the key the seeded
 * SecureRandom provider makes predictable, records them and replies from the answers map. Each
 * test fills answers, starts a facade and polls the main looper until the callback delivers its
 * map.
 */
package com.drabelio.builder.poc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.security.bio.security.AESEncrypt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;


/**
 * The eKYC and connect demos against a local open-sea.drabelio.com (reached as the JVM's proxy,
 * trusted through the JVM's trust store). The test fixes the random bytes the AES key is made of,
 * so its server can read the requests and answer in the same envelope, as the real one does with
 * its private key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PocFacadeTest {
    /**
     * The precomputed key and every SeededRandom start a java.util.Random from this seed, which is
     * why their first 12 bytes agree.
     */
    private static final long SEED = 42;
    /** Each new SecureRandom gives the same bytes, so the AES key is the first 12 of them. */
    private static final String AES_KEY;

    static {
        byte[] first = new byte[12];
        new java.util.Random(SEED).nextBytes(first);
        // The Base64 text of those bytes is the key form that answer() passes to AESEncrypt.
        AES_KEY = java.util.Base64.getEncoder().encodeToString(first);
    }
    /**
     * Set in setUp and restored in tearDown, matched by index to savedTrust and to the values
     * array.
     */
    private static final String[] TRUST = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType"};

    /** One server for the class: the gateway client keeps the proxy it was made with. */
    private static ServerSocket proxySocket;
    /**
     * Loaded once in setUp; serve() builds a new TLS context from it for each connection.
     */
    private static KeyManagerFactory serverKeys;
    /**
     * Synchronized because serve threads add bodies while the test thread reads them.
     */
    private static final List<JSONObject> requests = Collections.synchronizedList(new ArrayList<JSONObject>());
    private static final String[] savedTrust = new String[TRUST.length];
    private static ProxySelector savedProxy;
    private static Provider fixedRandom;
    /** The answers of the server, by path. */
    private static final Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();

    public static class SeededRandom extends SecureRandomSpi {
        /**
         * A fresh Random per instance makes every instance replay the same sequence from its
         * start.
         */
        private final java.util.Random random = new java.util.Random(SEED);

        /**
         * Seeds are ignored so callers cannot change the fixed sequence.
         */
        @Override
        protected void engineSetSeed(byte[] seed) {
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {
            random.nextBytes(bytes);
        }

        @Override
        protected byte[] engineGenerateSeed(int numBytes) {
            // Seeds are drawn from the same sequence, so they advance it too.
            byte[] seed = new byte[numBytes];
            random.nextBytes(seed);
            return seed;
        }
    }

    @Before
    public void clear() {
        // Reset before each test so indexes such as get(0) refer to this test's requests.
        requests.clear();
        answers.clear();
        // first, ahead of the Conscrypt provider Robolectric puts first
        Security.insertProviderAt(fixedRandom, 1);
    }

    @After
    public void removeRandom() {
        // Removed after each test so later tests get the usual SecureRandom.
        Security.removeProvider(fixedRandom.getName());
    }

    @BeforeClass
    public static void setUp() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = PocFacadeTest.class.getResourceAsStream("open-sea.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        serverKeys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        serverKeys.init(keyStore, "changeit".toCharArray());
        // Registers a single SecureRandom service; newInstance is overridden to build SeededRandom
        // directly.
        fixedRandom = new Provider("SeededRandom", "1", "seeded random for the test") {
            {
                putService(new Service(this, "SecureRandom", "Seeded", SeededRandom.class.getName(), null, null) {
                    @Override
                    public Object newInstance(Object parameter) {
                        return new SeededRandom();
                    }
                });
            }
        };
        KeyStore trust = KeyStore.getInstance("PKCS12");
        // load(null, null) creates an empty store, which then holds only the certificate under the
        // server alias.
        trust.load(null, null);
        trust.setCertificateEntry("open-sea", keyStore.getCertificate("server"));
        File trustFile = File.createTempFile("open-sea-trust", ".p12");
        trustFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, "changeit".toCharArray());
        }
        String[] values = {trustFile.getPath(), "changeit", "PKCS12"};
        for (int i = 0; i < TRUST.length; i++) {
            savedTrust[i] = System.getProperty(TRUST[i]);
            System.setProperty(TRUST[i], values[i]);
        }

        // Port 0 lets the system pick a free port; the socket listens on loopback with a backlog
        // of 50.
        proxySocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!proxySocket.isClosed()) {
                    try {
                        final Socket raw = proxySocket.accept();
                        // Each accepted connection gets its own thread, so the client can hold
                        // several at once.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(raw);
                            }
                        }).start();
                    } catch (IOException closed) {
                        // accept throws once tearDown closes the socket, which ends the loop.
                        return;
                    }
                }
            }
        });
        // Daemon, so a blocked accept cannot keep the JVM from exiting.
        acceptor.setDaemon(true);
        acceptor.start();
        final Proxy proxy = new Proxy(Proxy.Type.HTTP, proxySocket.getLocalSocketAddress());
        savedProxy = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only the gateway host goes to the local proxy; every other URI connects
                // directly.
                return Collections.singletonList("open-sea.drabelio.com".equals(uri.getHost()) ? proxy : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @AfterClass
    public static void tearDown() throws IOException {
        proxySocket.close();
        ProxySelector.setDefault(savedProxy);
        for (int i = 0; i < TRUST.length; i++) {
            // A property unset before setUp is cleared, because System.setProperty rejects a null
            // value.
            if (savedTrust[i] == null) {
                System.clearProperty(TRUST[i]);
            } else {
                System.setProperty(TRUST[i], savedTrust[i]);
            }
        }
    }

    /** A tunnelling proxy whose far end is the TLS server itself. */
    private static void serve(Socket raw) {
        try {
            // made here, once Robolectric has made Conscrypt provider #1: the JDK's own TLS engine
            // cannot start after that
            SSLContext tls = SSLContext.getInstance("TLS", "Conscrypt");
            // Only server keys are supplied; null trust managers and null randomness select the
            // defaults.
            tls.init(serverKeys.getKeyManagers(), null, null);
            InputStream in = raw.getInputStream();
            // The first head is the client's CONNECT request. It is read only to reach its end,
            // then answered with 200 so the client starts TLS through the tunnel.
            readHead(in);
            raw.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("UTF-8"));
            // Wraps the already connected socket in TLS; autoClose true makes closing ssl close
            // raw as well.
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(raw, null, raw.getPort(), true);
            ssl.setUseClientMode(false);
            ssl.startHandshake();
            InputStream sin = ssl.getInputStream();
            OutputStream sout = ssl.getOutputStream();
            String head;
            // Requests on the kept-alive connection are answered in turn until readHead returns
            // null at end of stream.
            while ((head = readHead(sin)) != null) {
                // Takes the second token of the request line, for example /zdemo/initialize from
                // POST /zdemo/initialize HTTP/1.1.
                String path = head.split(" ")[1];
                int length = 0;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-length:")) {
                        // substring(15) skips the 15 characters of content-length:, which is
                        // matched case-insensitively; without that header the body is empty.
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                // read may return fewer bytes than asked, so it loops until length bytes are in.
                for (int n = 0; n < length; ) {
                    n += sin.read(body, n, length - n);
                }
                byte[] reply = answer(path, new String(body, "UTF-8")).getBytes("UTF-8");
                // Content-Length is the UTF-8 byte count of the reply, not its char count.
                sout.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                        + reply.length + "\r\n\r\n").getBytes("UTF-8"));
                sout.write(reply);
                sout.flush();
            }
            ssl.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The request line and headers, or null at the end of the stream. */
    private static String readHead(InputStream in) throws IOException {
        // Reads one byte at a time so nothing past the blank line is consumed; each byte is taken
        // as one char, and a stream ending mid-head yields null.
        StringBuilder head = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            head.append((char) c);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                return head.toString();
            }
        }
        return null;
    }

    /** Reads the envelope with the known AES key and answers the path's reply in one. */
    private static String answer(String path, String envelopeText) throws Exception {
        JSONObject envelope = JSON.parseObject(envelopeText);
        // The envelope's content field is Base64 ciphertext that decrypts with AES_KEY to the JSON
        // request.
        byte[] content = Base64.decode(envelope.getString("content"), Base64.NO_WRAP);
        JSONObject body = JSON.parseObject(new String(AESEncrypt.decrypt(content, AES_KEY), "UTF-8"));
        // The path is added to the recorded body so tests can tell initialize from checkResult.
        body.put("path", path);
        requests.add(body);
        JSONObject reply = new JSONObject();
        // The canned answer for the path is encrypted the same way and sent under response.
        reply.put("response", Base64.encodeToString(AESEncrypt.encrypt(answers.get(path), AES_KEY), Base64.NO_WRAP));
        return reply.toJSONString();
    }

    private static Map<String, Object> await(AtomicReference<Map<String, Object>> result) throws InterruptedException {
        // Polls up to 500 times at 20 ms, about 10 seconds, idling the main looper each time so
        // callbacks posted to it run; returns null on timeout.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    private static DrabelioPocCallBack into(final AtomicReference<Map<String, Object>> result) {
        return new DrabelioPocCallBack() {
            @Override
            public void onPocResult(Map<String, Object> map) {
                result.set(map);
            }
        };
    }

    @Test
    public void ekycRunsThroughTheSdkToItsResultWithoutPassing() throws Exception {
        answers.put("/zdemo/initialize", "{\"ekycId\":\"E-1\",\"clientCfg\":\"{}\"}");
        answers.put("/zdemo/checkResult", "{\"ekycId\":\"E-1\",\"result\":{\"resultStatus\":\"F\"},\"record\":{}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Map<String, Object>> result = new AtomicReference<>();

        EkycDemoFacade.getInstance().startPOCEkyc("token-1", activity, into(result));

        Map<String, Object> answer = await(result);
        assertNotNull(answer);
        assertEquals("F", ((JSONObject) answer.get("result")).getString("resultStatus"));
        // One initialize request and one checkResult request, in that order.
        assertEquals(2, requests.size());
        assertEquals("token-1", requests.get(0).getString("token"));
        assertEquals(DrabelioInitPara.SOLUTION_REALID, requests.get(0).getString("solution"));
        assertNotNull(requests.get(0).getString("metaInfo"));
        // checkResult carries the ekycId that the initialize answer returned.
        assertEquals("/zdemo/checkResult", requests.get(1).getString("path"));
        assertEquals("E-1", requests.get(1).getString("ekycId"));
    }

    @Test
    public void connectEnrollRunsThroughTheSdkToItsResult() throws Exception {
        answers.put("/zdemo/initialize", "{\"connectId\":\"C-1\",\"clientCfg\":\"{}\"}");
        answers.put("/zdemo/checkResult", "{\"connectId\":\"C-1\",\"result\":{\"resultStatus\":\"F\"}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Map<String, Object>> result = new AtomicReference<>();

        ConnectDemoFacade.getInstance().startPOCConnectEnroll("user-1", "token-1", activity, into(result));

        Map<String, Object> answer = await(result);
        assertNotNull(answer);
        // The connectId C-1, given in both answers, reaches the callback map.
        assertEquals("C-1", answer.get("connectId"));
        assertEquals("enroll", requests.get(0).getString("initType"));
        assertEquals("user-1", requests.get(0).getString("userId"));
        // The check request repeats the connect id and the enroll init type.
        assertEquals("C-1", requests.get(1).getString("connectId"));
        assertEquals("enroll", requests.get(1).getString("initType"));
    }
}

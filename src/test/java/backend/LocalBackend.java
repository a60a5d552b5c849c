package backend;

import java.net.BindException;

/**
 * Starts the backend stand-in (stubs/backend) on 127.0.0.1:443 once per test JVM, for tests that
 * reach the app's backend hosts through the settings in the surefire argLine (hosts file and trust
 * store from scripts/net-setup.sh). When port 443 is already held by a stand-in started on its own
 * (or by another Robolectric sandbox of this JVM), the tests use that one.
 */
public final class LocalBackend {
    private static boolean started;

    private LocalBackend() {
    }

    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        try {
            StubBackend.start(443, "target/net/server.p12", "changeit".toCharArray(), Store.load());
        } catch (BindException e) {
            // a stand-in already serves port 443
        }
    }
}

/*
 * Stand-in for the Matomo Android SDK's TrackMe (org.matomo.sdk is not served here; an analytics
 * service, not rebuilt): the parameters of one tracking hit, by their Matomo HTTP API names.
 */
package org.matomo.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> parameters = new LinkedHashMap<>();

    public TrackMe() {
    }

    TrackMe(TrackMe other) {
        parameters.putAll(other.parameters);
    }

    public synchronized TrackMe set(String name, String value) {
        if (value == null) {
            parameters.remove(name);
        } else {
            parameters.put(name, value);
        }
        return this;
    }

    public synchronized String get(String name) {
        return parameters.get(name);
    }

    public synchronized Map<String, String> toMap() {
        return new LinkedHashMap<>(parameters);
    }
}

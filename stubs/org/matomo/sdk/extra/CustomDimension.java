/*
 * Stand-in for the Matomo Android SDK's CustomDimension (org.matomo.sdk is not served here; an
 * analytics service, not rebuilt): sets dimension<N> on a hit.
 */
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;

public class CustomDimension {

    private CustomDimension() {
    }

    public static boolean setDimension(TrackMe trackMe, int dimensionId, String value) {
        if (dimensionId < 1) {
            return false;
        }
        trackMe.set("dimension" + dimensionId, value);
        return true;
    }
}

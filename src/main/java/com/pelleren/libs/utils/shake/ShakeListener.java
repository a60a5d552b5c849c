package com.pelleren.libs.utils.shake;

/**
 * Receives shakes of the device; ShakeIt keeps the one listener in use.
 */
public interface ShakeListener {
}

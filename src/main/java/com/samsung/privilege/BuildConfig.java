package com.samsung.privilege;

/**
 * Build constants that the Android build would generate; only the application id is read.
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.samsung.privilege";
}

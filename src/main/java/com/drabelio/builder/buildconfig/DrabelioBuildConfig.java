package com.drabelio.builder.buildconfig;

/**
 * Builds the settings the drabelio SDK starts with: no offline H5 package (resource id 0), no
 * debug logging.
 */
public class DrabelioBuildConfig {

    public DrabelioConfig build() {
        return new DrabelioConfig(0, false);
    }
}

/*
 * Re-exports the sound resource ID from the builder module's R class.
 */
package com.drabelio.scan;

import com.drabelio.builder.R;

public final class R$raw {
  public static int beep = R.raw.beep;
}

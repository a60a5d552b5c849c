/*
 * Re-exports the four layout resource IDs of the scan screen from the builder module's R class.
 */
package com.drabelio.scan;

import com.drabelio.builder.R;

public final class R$layout {
  public static int activity_scan = R.layout.activity_scan;

  public static int scan_title_bar = R.layout.scan_title_bar;

  public static int torch_layout = R.layout.torch_layout;

  public static int view_ma_tool_top = R.layout.view_ma_tool_top;
}

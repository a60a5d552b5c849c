/*
 * Exposes the three views of an intro layout, an ImageView, a ScrollView and a TextView, as final
 * fields. The protected constructor sets them once, from views a subclass has mapped out of the
 * layout.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textViewIntro;

  /**
   * Arguments arrive in the order image, scroll, textViewIntro, and the subclass must pass its
   * mapped views in that same order.
   */
  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ScrollView scroll,
      TextView textViewIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.scroll = scroll;
    this.textViewIntro = textViewIntro;
  }
}

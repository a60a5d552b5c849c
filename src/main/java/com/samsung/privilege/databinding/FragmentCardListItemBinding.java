/*
 * Abstract binding for a card list item that holds six views plus the binding of an included
 * back-of-card layout. The constructor stores all of them in final fields. It then registers the
 * included binding as contained in this one, so the included binding's rebinding is driven through
 * this parent.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelleren.libs.widget.text.LetterSpacingTextView;

public abstract class FragmentCardListItemBinding extends ViewDataBinding {
  @NonNull
  public final IncBackcardCodeBinding contentBackCard;

  @NonNull
  public final LinearLayout contentInfo;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView textViewCheckStatus;

  @NonNull
  public final LetterSpacingTextView tvCardNumber;

  @NonNull
  public final TextView tvTopup;

  @NonNull
  public final ViewFlipper viewFlipper;

  protected FragmentCardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncBackcardCodeBinding contentBackCard,
      LinearLayout contentInfo,
      ImageView imgCard,
      TextView textViewCheckStatus,
      LetterSpacingTextView tvCardNumber,
      TextView tvTopup,
      ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBackCard = contentBackCard;
    this.contentInfo = contentInfo;
    this.imgCard = imgCard;
    this.textViewCheckStatus = textViewCheckStatus;
    this.tvCardNumber = tvCardNumber;
    this.tvTopup = tvTopup;
    this.viewFlipper = viewFlipper;
    // Must run after contentBackCard is assigned, because it passes that field. The included
    // binding then defers its rebind requests to this binding.
    setContainedBinding(this.contentBackCard);
  }
}

/*
 * Gives typed access to the ten views of a login layout: four Buttons, three LinearLayout
 * containers, two ImageViews and one TextView. Subclasses such as FragmentMainLoginBindingImpl and
 * FragmentMainLoginBindingLandImpl fill these final fields through the protected constructor.
 * Callers can therefore use this one type whichever of those classes built the binding.
 */
package com.samsung.privilege.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginFacebook;

  @NonNull
  public final Button btnLoginSamsungAccount;

  @NonNull
  public final Button btnSkipLogin;

  @NonNull
  public final LinearLayout contentBtnFacebook;

  @NonNull
  public final LinearLayout contentSkip;

  @NonNull
  public final ImageView imageViewLogoApp;

  @NonNull
  public final ImageView imageViewLogoBzbs;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView tvSggApp;

  /**
   * Both named subclasses pass slots 1 to 10 in this parameter order. Reordering the parameters
   * here needs matching edits in each of them.
   */
  protected FragmentMainLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      Button btnLoginFacebook,
      Button btnLoginSamsungAccount,
      Button btnSkipLogin,
      LinearLayout contentBtnFacebook,
      LinearLayout contentSkip,
      ImageView imageViewLogoApp,
      ImageView imageViewLogoBzbs,
      LinearLayout layoutLogin,
      TextView tvSggApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginSamsungAccount = btnLoginSamsungAccount;
    this.btnSkipLogin = btnSkipLogin;
    this.contentBtnFacebook = contentBtnFacebook;
    this.contentSkip = contentSkip;
    this.imageViewLogoApp = imageViewLogoApp;
    this.imageViewLogoBzbs = imageViewLogoBzbs;
    this.layoutLogin = layoutLogin;
    this.tvSggApp = tvSggApp;
  }
}

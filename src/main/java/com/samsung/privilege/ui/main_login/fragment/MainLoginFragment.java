/*
 * The first login screen, offering Facebook, device, Samsung account and skip actions, plus an
 * optional underlined link. createLayout hides the Samsung account and Facebook options when the
 * app's Facebook id matches the Laos id, and fades four views in one after another. The link and
 * every login button first show the progress dialog and run ResumeUtils.execute. They go on only
 * when that reports success. The login buttons then ask DeviceRootedUtils for a message. A
 * non-empty message blocks the login with a request-help alert. Otherwise the Facebook and Samsung
 * account buttons pass a Channel to the host LoginActivity. The link's popup, which logs out and
 * opens a browser, can also appear once by itself when the layout is built.
 */
package com.samsung.privilege.ui.main_login.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.kt_lang.market_place.otp.Channel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.DeleyUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.control.OnSingleClickListener;
import com.samsung.privilege.databinding.FragmentMainLoginBinding;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.ui.dialog.DialogApp;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.utils.DeviceRootedUtils;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;

import javax.inject.Inject;

public class MainLoginFragment extends BaseFragment {

    /**
     * This is created in createLayout, not injected, and the link and button handlers share it.
     */
    private DialogApp dialogApp;
    private FragmentMainLoginBinding binding;

    @Inject
    Dialog progress;

    /**
     * The arguments bundle is empty, and arg() reads nothing from it.
     */
    public static MainLoginFragment newInstance() {
        MainLoginFragment fragment = new MainLoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void arg() {

    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated here through data binding, so binding is set before createLayout
        // uses it. getLayoutResource returns the base class's useBinding value.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_login, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The Samsung account button and the Facebook container are hidden only when the
        // configured Facebook id equals the Laos id string resource. Otherwise both are made
        // visible.
        if (Constant.getAppFacebookId(mActivity).equals(getString(R.string.facebook_app_id_laos))) {
            ViewUtils.gone(binding.btnLoginSamsungAccount);
            ViewUtils.gone(binding.contentBtnFacebook);
        } else {
            ViewUtils.visible(binding.btnLoginSamsungAccount);
            ViewUtils.visible(binding.contentBtnFacebook);
        }

        dialogApp = new DialogApp(mActivity, false, false);

        // The delays rise in steps of 0.15: the app logo at 0.65, the login block at 0.80, the
        // skip area at 0.95, and the other logo at 1.10. So the views appear in that order, each
        // fading over 500 ms.
        DeleyUtils.handler(() -> {
            setAlphaAnimation(binding.imageViewLogoApp, 500);
        }, 0.65);
        DeleyUtils.handler(() -> {
            setAlphaAnimation(binding.layoutLogin, 500);
        }, 0.80);
        DeleyUtils.handler(() -> {
            setAlphaAnimation(binding.contentSkip, 500);
        }, 0.95);
        DeleyUtils.handler(() -> {
            setAlphaAnimation(binding.imageViewLogoBzbs, 500);
        }, 1.10);

        // The English text is the default and is replaced by the Thai one only when the current
        // language is Thai.
        String textBelow = Pref.get.getNewGGTextBelowEN();
        if(LanguageUtils.isThai(mActivity)){
            textBelow = Pref.get.getNewGGTextBelowTH();
        }
        binding.tvSggApp.setText(textBelow);

        // The underline flag is OR-ed in, so paint flags already set on the view are kept.
        binding.tvSggApp.setPaintFlags(binding.tvSggApp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvSggApp.setVisibility(Pref.get.isSamSungSGGEnabled() ? View.VISIBLE : View.GONE);
        binding.tvSggApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The progress dialog is dismissed as soon as ResumeUtils answers, success or not,
                // and the popup is shown only on success.
                progress.show();
                ResumeUtils.execute(mActivity, isSuccess -> {
                    progress.dismiss();
                    if(isSuccess) {
                        String popUpText = Pref.get.getNewGGPopUpEN();
                        String popUpButton = Pref.get.getNewGGPopUpButtonEN();

                        if (LanguageUtils.isThai(mActivity)) {
                            popUpText = Pref.get.getNewGGPopUpTH();
                            popUpButton = Pref.get.getNewGGPopUpButtonTH();
                        }

                        dialogApp.showAlertDialog(mActivity.getString(R.string.app_name),
                                popUpText,
                                null,
                                popUpButton, new DialogApp.AlertDialogCallback() {
                                    @Override
                                    public void ClickPositive() {
                                        // Positive button: it logs out with the stored token and
                                        // Android id, then opens the popup URL from Pref in an
                                        // external viewer.
                                        AuthUtils.logout(mActivity, null, "https://api.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());

                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Pref.get.getNewGGPopUpURL()));
                                        mActivity.startActivity(browserIntent);
                                    }

                                    @Override
                                    public void ClickNegative() {
                                    }

                                    @Override
                                    public void ScreenOrientation() {
                                    }
                                });
                    }
                });
            }
        });

        // The same popup also appears automatically when the layout is created, whenever
        // ResumeUtils succeeds and the server turns the link on, without the link being tapped.
        progress.show();
        // Unlike the link handler, this path also requires isSamSungSGGEnabled. It uses a new
        // local DialogApp that hides the field, so setDismiss(false) affects only this popup.
        ResumeUtils.execute(mActivity, isSuccess -> {
            progress.dismiss();
            if(isSuccess && Pref.get.isSamSungSGGEnabled()) {
                String popUpText = Pref.get.getNewGGPopUpEN();
                String popUpButton = Pref.get.getNewGGPopUpButtonEN();

                if (LanguageUtils.isThai(mActivity)) {
                    popUpText = Pref.get.getNewGGPopUpTH();
                    popUpButton = Pref.get.getNewGGPopUpButtonTH();
                }
                DialogApp dialogApp = new DialogApp(mActivity, false, false);
                dialogApp.setDismiss(false);
                dialogApp.showAlertDialog(mActivity.getString(R.string.app_name),
                        popUpText,
                        null,
                        popUpButton, new DialogApp.AlertDialogCallback() {
                            @Override
                            public void ClickPositive() {
                                AuthUtils.logout(mActivity, null, "https://api.example/", UserPref.Get.tokenBuzz(), UserPref.Get.android_id());

                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Pref.get.getNewGGPopUpURL()));
                                mActivity.startActivity(browserIntent);
                            }

                            @Override
                            public void ClickNegative() {
                            }

                            @Override
                            public void ScreenOrientation() {
                            }
                        });
            }
        });

        binding.btnLoginFacebook.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                progress.show();
                ResumeUtils.execute(mActivity, isSuccess -> {
                    progress.dismiss();
                    if(isSuccess) {
                        // A non-empty device message marks the dialog for a help request with
                        // LoginType.Facebook, shows the message, and returns before the login
                        // hand-off.
                        DeviceRootedUtils rooted = new DeviceRootedUtils();
                        String msg = rooted.isCheatDeviceText(mActivity);
                        if (ValidateUtils.notEmptyOrNull(msg)) {
                            dialogApp.setRequestHelp(true, LoginType.Facebook, ("") , msg);
                            dialogApp.showAlertDialog(
                                    null,
                                    msg,
                                    getString(R.string.alert_text_close), null, null);
                            return;
                        }

                        // The hand-off happens only when the host is a LoginActivity. Under any
                        // other host the button does nothing further after the checks.
                        if (mActivity instanceof LoginActivity) {
                            ((LoginActivity) mActivity).callServiceNotification(Channel.LOGIN_FB);
                        }
                    }
                });

            }
        });

        binding.btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                progress.show();
                ResumeUtils.execute(mActivity, isSuccess -> {
                    progress.dismiss();
                    if(isSuccess) {
                        DeviceRootedUtils rooted = new DeviceRootedUtils();
                        String msg = rooted.isCheatDeviceText(mActivity);
                        if (ValidateUtils.notEmptyOrNull(msg)) {
                            // This uses the same check with LoginType.Device. When the message is
                            // empty, the handler does nothing more.
                            dialogApp.setRequestHelp(true, LoginType.Device, ("") , msg);
                            dialogApp.showAlertDialog(
                                    null,
                                    msg,
                                    getString(R.string.alert_text_close), null, null);

                        }
                    }
                });

            }
        });
        // Skip goes straight to the host with no ResumeUtils call and no device check.
        binding.btnSkipLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mActivity instanceof LoginActivity) {
                    ((LoginActivity) mActivity).skipLogin();
                }
            }
        });
        binding.btnLoginSamsungAccount.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                progress.show();
                ResumeUtils.execute(mActivity, isSuccess -> {
                    progress.dismiss();
                    if(isSuccess) {
                        DeviceRootedUtils rooted = new DeviceRootedUtils();
                        String msg = rooted.isCheatDeviceText(mActivity);
                        if (ValidateUtils.notEmptyOrNull(msg)) {
                            // This is the same gate with LoginType.SamsungAccount. When it passes,
                            // it hands off with Channel.LOGIN_DEVICE.
                            dialogApp.setRequestHelp(true, LoginType.SamsungAccount, ("") , msg);
                            dialogApp.showAlertDialog(
                                    null,
                                    msg,
                                    getString(R.string.alert_text_close), null, null);
                            return;
                        }

                        if (mActivity instanceof LoginActivity) {
                            ((LoginActivity) mActivity).callServiceNotification(Channel.LOGIN_DEVICE);
                        }
                    }

                });

            }
        });
    }

    /**
     * Animates the view's alpha from 0 to 1 over duration milliseconds. The end listener only
     * calls super, so it adds no behavior.
     */
    public void setAlphaAnimation(View v, int duration) {
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(v, "alpha", 0f, 1);
        alphaAnimation.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnimation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

}

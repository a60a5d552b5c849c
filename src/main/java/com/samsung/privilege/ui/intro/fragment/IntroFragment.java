/*
 * Shows one tutorial image, chosen through the "imageid" argument that newInstance sets. The pager
 * adapter creates one fragment per page. When its layout is created, the fragment blocks touch
 * scrolling on its scroll container and reapplies the app language with the same Laos/English rule
 * as the activity. It then sets the image and shows the intro text only for the fifth tutorial
 * image.
 */
package com.samsung.privilege.ui.intro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.base.BaseFragment;
import com.samsung.privilege.databinding.FragmentIntroBinding;
import com.samsung.privilege.di.component.FragmentComponent;

/**
 * Use the {@link IntroFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroFragment extends BaseFragment {

    /**
     * Assigned in getLayoutBinding; createLayout reads it to reach the scroll view, image and
     * text.
     */
    private FragmentIntroBinding binding;

    public static IntroFragment newInstance(Integer imageid) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        // The drawable id travels in the arguments bundle, so a recreated fragment shows the same
        // image.
        args.putInt("imageid", imageid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return useBinding;
    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false);
        return binding.getRoot();
    }

    @Override
    protected void createLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Returning true consumes every touch, so the user cannot scroll the content.
        binding.scroll.setOnTouchListener((v, event) -> true);

        //For laos
        String fbAppId = Constant.getAppFacebookId(mActivity);
        if (fbAppId.equals(mActivity.getString(R.string.facebook_app_id_laos)) && !LanguageUtils.isEnglish(mActivity)) {
            LanguageUtils.setLanguage(mActivity, LanguageUtils.LANGUAGE.EN);
        } else {
            LanguageUtils.setLanguage(mActivity, LanguageUtils.getLanguage(mActivity, UserPref.Get.locale()));
        }
        // This requires the fragment to be built through newInstance, which is what sets the
        // arguments.
        binding.image.setImageResource(getArguments().getInt("imageid"));

        // Only the last tutorial image shows the intro text; it is hidden on every other image.
        if (getArguments().getInt("imageid") != R.drawable.img_tutorial_5) {
            ViewUtils.gone(binding.textViewIntro);
        }else{
            ViewUtils.visible(binding.textViewIntro);
        }
    }

    @Override
    public void arg() {

    }

    @Override
    public void inject(FragmentComponent component) {

    }

    @Override
    public void savedInstanceState(Bundle outState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }
}

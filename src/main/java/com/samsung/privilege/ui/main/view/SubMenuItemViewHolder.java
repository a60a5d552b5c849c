/*
 * Binds one child row of the drawer: a name, an optional resource icon and, for special rows, a
 * segmented toggle for language or notifications. Row taps, toggle changes and language picks all
 * go to the single OnTabSubMenuItemListener passed into bind. With a null listener the row only
 * displays. Both toggles are hidden at the start of every bind, so a recycled holder shows only
 * what the current item needs.
 */
package com.samsung.privilege.ui.main.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.models.SubMenuItemModel;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SubMenuItemViewHolder extends ChildViewHolder {

    private LinearLayout lnSubItemMenu;
    private ImageView imgMenu;
    private TextView subItemTextView;
    private SegmentedGroup notificationToggle;
    private SegmentedGroup languageToggle;

    public SubMenuItemViewHolder(View view) {
        super(view);
        lnSubItemMenu = (LinearLayout) view.findViewById(R.id.lnSubItemMenu);
        imgMenu = (ImageView) view.findViewById(R.id.imgMenu);
        subItemTextView = (TextView) view.findViewById(R.id.sub_item_textview);
        notificationToggle = (SegmentedGroup) view.findViewById(R.id.notificationToggle);
        languageToggle = (SegmentedGroup) view.findViewById(R.id.languageToggle);

    }

    public void bind( Context context, final SubMenuItemModel subMenuItemModel, final OnTabSubMenuItemListener onTabItemListenerSubItem) {

        subItemTextView.setText(subMenuItemModel.getName());

        ViewUtils.gone(notificationToggle);
        ViewUtils.gone(languageToggle);

        // The language toggle starts on Thai when the app language is Thai and on English
        // otherwise.
        if(subMenuItemModel.isLanguage()) {

            ViewUtils.visible(languageToggle);

            if (LanguageUtils.isThai(itemView.getContext()))
                languageToggle.check(R.id.toggleThai);
            else
                languageToggle.check(R.id.toggleEn);

            // Any checked id other than the Thai button is reported as English.
            languageToggle.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.toggleThai) {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.Language(LanguageUtils.LANGUAGE.TH);
                    }
                } else {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.Language(LanguageUtils.LANGUAGE.EN);
                    }
                }
            });
        }

        // The notification row is found by its name, compared ignoring case with the localized
        // notification label, so changing that string changes which row gets the switch.
        if(subMenuItemModel.getName().equalsIgnoreCase(context.getString(R.string.drawer_menu_notification))) {

            ViewUtils.visible(notificationToggle);

            // The starting position comes from the notification setting in the stored user
            // profile.
            if (UserPref.Get.profile().isNotificationEnable())
                notificationToggle.check(R.id.notification_on);
            else
                notificationToggle.check(R.id.notification_off);

            // Reports the chosen state with the toggle group as the view: the on button gives
            // true, anything else gives false.
            notificationToggle.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.notification_on) {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.onTabNotification(group, true);
                    }
                } else {
                    if (onTabItemListenerSubItem != null) {
                        onTabItemListenerSubItem.onTabNotification(group, false);
                    }
                }
            });

        } else {
            ViewUtils.gone(notificationToggle);
        }

        // The icon shows only for a non-zero resource id; otherwise the image view is hidden.
        if(ValidateUtils.notEmptyOrNull(subMenuItemModel.getIcon()) &&
            subMenuItemModel.getIcon() != 0) {
            ViewUtils.visible(imgMenu);
            imgMenu.setImageResource(subMenuItemModel.getIcon());
        } else
            ViewUtils.gone(imgMenu);

        // The whole row reports taps with its model, separately from any toggle change.
        lnSubItemMenu.setOnClickListener(view -> {
            if (onTabItemListenerSubItem != null) {
                onTabItemListenerSubItem.onTabSubMenuItemListener(view, subMenuItemModel);
            }
        });


    }
   /**
    * Implemented by the drawer's host to handle child row taps, notification switches and language
    * picks.
    */
   public interface OnTabSubMenuItemListener {
        void onTabSubMenuItemListener(View view, SubMenuItemModel subMenuItemModel);

        void onTabNotification(View view, boolean isCheck);

        void Language(LanguageUtils.LANGUAGE language);
    }
}

/*
 * Builds the flat list of drawer entries that is handed to the expandable drawer adapter. Several
 * fixed entries are added only when the device check passes. After them come one parent per server
 * menu config, then one extra parent holding the submenu children of the config chosen by
 * position, then help, settings and language rows. Settings and language are added on every
 * device. Config labels come from the English name or the Thai name field depending on the current
 * language, and each call builds a new list, so a changed selection needs a new call with a new
 * position.
 */
package com.samsung.privilege.ui.main.adapter;

import android.content.Context;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.pelleren.libs.utils.DeviceUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.samsung.privilege.Constant;
import com.samsung.privilege.R;
import com.samsung.privilege.models.DrawerMenuModel;
import com.samsung.privilege.models.MenuConfigModel;
import com.samsung.privilege.ui.about.AboutUsActivity;
import com.samsung.privilege.ui.market_list.activity.MarketSingleListActivity;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.ui.purchase_history.activity.HistoryActivity;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuData {

    /**
     * position is the drawer index of the tapped row; the result is a fresh ArrayList of
     * DrawerMenuModel, typed as ParentListItem so it can go straight into the expandable adapter.
     */
    public List<? extends ParentListItem> initialMenuList(Context mContext, ArrayList<MenuConfigModel> listConfig, int position) {
        ArrayList<DrawerMenuModel> datas = new ArrayList<>();
        if (DeviceUtils.isSamsung()){
            datas.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_profile), ProfileActivity.createIntent(mContext), false, R.drawable.ic_drawer_profile,true, true,"profile"));
        }

        if (DeviceUtils.isSamsung()){
            datas.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_purchase_history), HistoryActivity.createIntent(mContext), false, R.drawable.ic_slide_menu_purchasehistory,true, true,"history"));
        }

        if (DeviceUtils.isSamsung()) {
            datas.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_winner), MarketSingleListActivity.createIntent(mContext, "campaign_gift", Constant.getCategoryIdWinner(mContext)), false, R.drawable.ic_slide_menu_winner, false, true,"winner"));
        }


        if (DeviceUtils.isSamsung()) {
            if (ValidateUtils.sizeOf(listConfig) > 0) {
                // config menus start after the three fixed entries above
                int cal = position - 3;

                // A position inside the fixed block, for example 1 giving -2, falls back to the
                // first config, so the first config is the chosen one by default.
                if (cal < 0) {
                    cal = 0;
                }

                for (int index = 0; index < ValidateUtils.sizeOf(listConfig); index++) {

                    ArrayList<DrawerMenuModel> listSub = new ArrayList<>();

                    // Each config becomes a parent with an empty child list; the cal == index
                    // argument is true only for the chosen config, e.g. position 5 gives cal 2, so
                    // only the third config gets true.
                    DrawerMenuModel drawerParent = new DrawerMenuModel(
                            LanguageUtils.isEnglish(mContext) ? listConfig.get(index).getName() :
                                    listConfig.get(index).getMenu_name_th(),
                            listSub,
                            listConfig.get(index).getImage_url(),
                            false, cal == index, listConfig.get(index));

                    datas.add(drawerParent);
                }


                // Children are built only for the chosen config, and each is flagged when that
                // config's menu type is gift_features or e_commerce in any letter case.
                ArrayList<DrawerMenuModel> listChildData = new ArrayList<>();
                for (int index = 0; index < ValidateUtils.sizeOf(listConfig.get(cal).getSubmenu()); index++) {
                    DrawerMenuModel drawerChild = new DrawerMenuModel(
                            LanguageUtils.isEnglish(mContext) ? listConfig.get(cal).getSubmenu().get(index).getName() :
                                    listConfig.get(cal).getSubmenu().get(index).getMenu_name_th(),
                            listConfig.get(cal).getSubmenu().get(index).getImage_url(),
                            listConfig.get(cal).getSubmenu().get(index),
                            (listConfig.get(cal).getMenu_type().toLowerCase().equals("gift_features") ||
                                    listConfig.get(cal).getMenu_type().toLowerCase().equals("e_commerce")), true
                    );
                    listChildData.add(drawerChild);
                }

                // The children go into one more parent that reuses the chosen config's label and
                // image, appended after all config parents, with null for the config model.
                DrawerMenuModel drawerChild0 = new DrawerMenuModel(
                        LanguageUtils.isEnglish(mContext) ? listConfig.get(cal).getName() :
                                listConfig.get(cal).getMenu_name_th(),
                        listChildData,
                        listConfig.get(cal).getImage_url(),
                        false, false, null);
                datas.add(drawerChild0);

            }
        }


        if (DeviceUtils.isSamsung()) {
            datas.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_request_help), RequestHelpActivity.createIntent(mContext), false, R.drawable.ic_slide_menu_requesthelp, true, true,"request_help"));
        }

        // Settings opens the about screen and, unlike the rows above it, is added without the
        // device check.
        datas.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_settings), AboutUsActivity.createIntent(mContext), false, R.drawable.ic_slide_menu_setting, false, true,"about_us"));

        // The language row has no intent and a true flag where the other rows pass false; its
        // language icon makes the view holder show the toggle in place of an icon.
        datas.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_language), null, true, R.drawable.ic_slide_menu_language, false, false,"change_language"));

        return datas;
    }
}

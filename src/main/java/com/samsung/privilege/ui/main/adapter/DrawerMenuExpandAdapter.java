/*
 * Adapts the drawer entry list to the expandable recycler library: DrawerMenuViewHolder binds
 * parent rows built from DrawerMenuModel, and SubMenuItemViewHolder binds child rows built from
 * SubMenuItemModel. The row listener and the language callback are stored here and passed into
 * every parent bind, so they must be set before rows bind to take effect. The same class also
 * backs the nested grid inside a parent row, marked by isSub, and a tap in that grid comes back
 * through the listener the enclosing row installs.
 */
package com.samsung.privilege.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.pelleren.libs.utils.LanguageUtils;
import com.samsung.privilege.R;
import com.samsung.privilege.models.DrawerMenuModel;
import com.samsung.privilege.models.SubMenuItemModel;
import com.samsung.privilege.ui.main.view.DrawerMenuViewHolder;
import com.samsung.privilege.ui.main.view.SubMenuItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuExpandAdapter extends ExpandableRecyclerAdapter<DrawerMenuViewHolder, SubMenuItemViewHolder> {


    private LayoutInflater mInflator;
    private SubMenuItemViewHolder.OnTabSubMenuItemListener onTabItemListenerSubItem;
    private OnTabItemListener onTabItemListener;
    private CallbackLanguage onCallbackLanguage;
    /**
     * Typed reference to the entry list; parent binding reads entries from here by position
     * instead of from the library's item argument.
     */
    private List<DrawerMenuModel> listDrawerMenu = new ArrayList<>();
    private Context mContext;
    private boolean isSub = false;
    public DrawerMenuExpandAdapter(Context mContext, @NonNull List<? extends ParentListItem> listDrawerMenu, boolean isSub) {
        super(listDrawerMenu);
        mInflator = LayoutInflater.from(mContext);
        this.mContext = mContext;
        // Unchecked cast: every element must be a DrawerMenuModel, or reading an entry for binding
        // throws ClassCastException.
        this.listDrawerMenu = (List<DrawerMenuModel>) listDrawerMenu;
        this.isSub = isSub;

    }

    /**
     * Swaps the list that parent binding reads from and redraws all rows.
     */
    public void setPositionSub(@NonNull List<? extends ParentListItem> listDrawerMenu) {
        this.listDrawerMenu = (List<DrawerMenuModel>) listDrawerMenu;
        notifyDataSetChanged();

    }

    public interface OnTabItemListener {
        /**
         * isSubItem and position_sub tell a nested grid tap (true, index within the grid) apart
         * from a direct row tap (false, 0).
         */
        void onTabItemListener(View view, int position, boolean isSubItem, int position_sub);
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public interface CallbackLanguage {
        void onChange(LanguageUtils.LANGUAGE language);
    }

    public void setOnCallbackLanguage(CallbackLanguage onCallbackLanguage) {
        this.onCallbackLanguage = onCallbackLanguage;
    }


    public DrawerMenuModel getItemMenu(int position) {
        return listDrawerMenu.get(position);
    }

    /**
     * Returns the same list unchanged, widened to the type the constructor accepts.
     */
    public static List<? extends ParentListItem> initialMenuListCustom(Context mContext,  ArrayList<DrawerMenuModel> listConfig) {
        return listConfig;
    }

    @Override
    public DrawerMenuViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View recipeView = mInflator.inflate(R.layout.drawer_menu_custom_item_listview, parentViewGroup, false);
        return new DrawerMenuViewHolder(recipeView);
    }

    @Override
    public SubMenuItemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View ingredientView = mInflator.inflate(R.layout.drawer_menu_sub_item_view, childViewGroup, false);
        return new SubMenuItemViewHolder(ingredientView);
    }

    @Override
    public void onBindParentViewHolder(DrawerMenuViewHolder drawerMenuViewHolder, int position, ParentListItem parentListItem) {
        // isSub is forwarded so the row knows whether it sits inside a nested grid.
        drawerMenuViewHolder.bind(getItemMenu(position), position, onTabItemListener, onCallbackLanguage, isSub);
    }

    @Override
    public void onBindChildViewHolder(SubMenuItemViewHolder subMenuItemViewHolder, int position, Object childListItem) {
        SubMenuItemModel childItem = (SubMenuItemModel) childListItem;
        subMenuItemViewHolder.bind(mContext, childItem, onTabItemListenerSubItem);
    }
}

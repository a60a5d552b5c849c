/*
 * Supplies the About Us list: the constructor builds six fixed DrawerMenuModel entries, and each
 * bound row shows an entry's text and icon and gets a click listener. A click passes the view,
 * position and entry to the callback given through setClickItemCallback, leaving the action to the
 * caller. Language is read when the entries are built, so the chosen pages follow the language at
 * construction, not later changes.
 */
package com.samsung.privilege.ui.about.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.samsung.privilege.R;
import com.samsung.privilege.databinding.ActivityAboutusItemBinding;
import com.samsung.privilege.listener.CallbackAnalyticsView;
import com.samsung.privilege.models.DrawerMenuModel;
import com.samsung.privilege.ui.intro.activity.IntroActivity;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.FontUtils;
import com.samsung.privilege.utils.VersionNameUtil;

import java.util.ArrayList;

public class AboutUsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private CallbackAnalyticsView callbackAnalyticsView;
    private OnClickItemCallback clickItemCallback;
    private ArrayList<DrawerMenuModel> listDrawerMenu = new ArrayList<>();

    /**
     * The context must be an Activity, because initialMenuList casts it to Activity for the
     * version lookup; any other Context throws ClassCastException here.
     */
    public AboutUsAdapter(Context context) {
        this.mContext = context;
        initialMenuList();
    }

    public void setClickItemCallback(OnClickItemCallback clickItemCallback) {
        this.clickItemCallback = clickItemCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_aboutus_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof ItemHolder) {
                ( (ItemHolder)holder).onBind(position);
            } else if (holder instanceof LoadingViewHolder){
                ( (LoadingViewHolder)holder).bind();
            }
        }
    }

    @Override
    public int getItemCount() {
        return ValidateUtils.sizeOf(listDrawerMenu);
    }

    @Override
    public int getItemViewType(int position) {
        // A single row type; onCreateViewHolder likewise always builds an ItemHolder.
        return 0;
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        private ActivityAboutusItemBinding binding;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the already inflated row view to its generated binding class rather than
            // inflating again.
            binding = DataBindingUtil.bind(itemView);
        }

        void onBind(int position) {
            FontUtils.setBold(binding.textViewItemMenu);

            // The list is filled once in the constructor and never changed, so any position
            // RecyclerView asks for is within it.
            DrawerMenuModel model = listDrawerMenu.get(position);
            binding.textViewItemMenu.setText(model.getTextMenu());
            binding.imgMenu.setImageResource(model.getIcon());

            // When an analytics callback is present, it is notified each time a row is bound, so a
            // row scrolled back into view is reported again.
            if(callbackAnalyticsView != null){callbackAnalyticsView.onView(position);}

            // set event
            itemView.setOnClickListener(view -> {
                // The callback is read when the click happens, so one set after binding still
                // receives clicks; the position is the one captured at bind time.
                if(clickItemCallback != null){
                    clickItemCallback.onClick(view, position, listDrawerMenu.get(position));
                }
            });
        }
    }

    private void initialMenuList(){
        // The Thai page is used only when the language is not English and is Thai; any other
        // language, for example French, falls back to the English page. Only this entry appends
        // the app version as a query parameter, for example about_us_en.html?version= followed by
        // the version text.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_aboutus), WebViewActivity.createIntent(mContext, (!LanguageUtils.isEnglish(mContext) && LanguageUtils.isThai(mContext) ? "https://misc.example/gift/about_us_th.html" : "https://misc.example/gift/about_us_en.html") + "?version=" + VersionNameUtil.getVersion((Activity) mContext, true), mContext.getString(R.string.drawer_menu_aboutus))
                , R.drawable.ic_slide_menu_about, false, ""));


        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.header_term_and_condition_menu), WebViewActivity.createIntent(mContext, (!LanguageUtils.isEnglish(mContext) && LanguageUtils.isThai(mContext) ? "https://misc.example/gift/terms_th.html" : "https://misc.example/gift/terms_en.html"), mContext.getString(R.string.header_term_and_condition))
                , R.drawable.ic_slide_menu_terms, false, ""));

        // The Thai and English privacy URLs differ only in their trailing locale value; the same
        // Thai-else-English rule picks between them.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.header_privacy_policy), WebViewActivity.createIntent(mContext, (!LanguageUtils.isEnglish(mContext) && LanguageUtils.isThai(mContext) ? "https://misc.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1054" : "https://misc.example/vuemisc/#/pdpa/terms/appid/YOUR_APP_ID/locale/1033"), mContext.getString(R.string.header_privacy_policy))
                , R.drawable.ic_slide_menu_privacy, false, ""));

        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.header_market_opt_menu), WebViewActivity.createIntent(mContext, (!LanguageUtils.isEnglish(mContext) && LanguageUtils.isThai(mContext) ? "https://misc.example/vuemisc/#/pdpa/marketing/appid/YOUR_APP_ID/locale/1054" : "https://misc.example/vuemisc/#/pdpa/marketing/appid/YOUR_APP_ID/locale/1033"), mContext.getString(R.string.header_market_opt_menu))
                , R.drawable.ic_slide_menu_market, false, ""));

        // The tutorial opens IntroActivity rather than a web page and uses the longer
        // DrawerMenuModel constructor, whose extra arguments put the icon in a different position.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.about_tutorial), IntroActivity.createIntent(mContext)
                , false, R.drawable.ic_slide_menu_tutorial, true, false, ""));

        // The open-source page has one URL for every language, so no language check is made.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.about_open_source), WebViewActivity.createIntent(mContext, "https://misc.example/gift/opensource.html", mContext.getString(R.string.about_open_source))
                , R.drawable.ic_slide_menu_opensource, false, ""));
    }
}

/*
 * Binds one drawer parent row and reports taps through the adapter's listener. A row shows as a
 * card with a remote image for member card, wallet card and stamp menu types, as the language
 * toggle, or as a plain icon row. A row that owns config items instead shows them as a
 * three-column nested grid built with another DrawerMenuExpandAdapter. Because holders are
 * recycled, bind first hides the optional views and clears the row click listener, then turns on
 * what this model needs, while the library's expansion callbacks rotate the arrow and recolor the
 * label.
 */
package com.samsung.privilege.ui.main.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.models.DrawerMenuModel;
import com.samsung.privilege.ui.main.adapter.DrawerMenuExpandAdapter;
import com.samsung.privilege.ui.market_list.activity.MarketListActivity;
import com.samsung.privilege.utils.FontUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DrawerMenuViewHolder extends ParentViewHolder {

    /**
     * Arrow rotation in degrees for the collapsed state.
     */
    private static final float INITIAL_POSITION = 0.0f;
    /**
     * Arrow rotation in degrees for the expanded state.
     */
    private static final float ROTATED_POSITION = 180f;

    LinearLayout contentItemMenu;
    TextView textViewItemMenu;
    ImageView mArrowExpandImageView;
    ImageView mArrowExpandImageView2;
    ImageView imgMenu;
    ImageView imgMenuCards;
    ImageView imageViewToggleLanguage;
    RecyclerView recyclerViewDrawer;
    RelativeLayout contentMenu;
    RelativeLayout contentSub;
    CardView cardView;

    public DrawerMenuViewHolder(View view) {
        super(view);
        contentItemMenu = (LinearLayout) view.findViewById(R.id.contentItemMenu);
        textViewItemMenu = (TextView) view.findViewById(R.id.textViewItemMenu);
        mArrowExpandImageView = (ImageView) view.findViewById(R.id.arrow_expand_imageview);
        mArrowExpandImageView2 = (ImageView) view.findViewById(R.id.arrow_expand_imageview2);
        imgMenu = (ImageView) view.findViewById(R.id.imgMenu);
        imgMenuCards = (ImageView) view.findViewById(R.id.imgMenuCards);
        imageViewToggleLanguage = (ImageView) view.findViewById(R.id.image_view_toggle_language);
        recyclerViewDrawer = (RecyclerView) view.findViewById(R.id.recycler_view_drawer);
        contentMenu = (RelativeLayout) view.findViewById(R.id.content_menu);
        contentSub = (RelativeLayout) view.findViewById(R.id.content_sub);
        cardView = (CardView) view.findViewById(R.id.card_view);
    }

    public void bind(DrawerMenuModel model, final int position,
                     final DrawerMenuExpandAdapter.OnTabItemListener onTabItemListener,
                     final DrawerMenuExpandAdapter.CallbackLanguage onCallback,
                     final boolean isSub) {


        textViewItemMenu.setText(model.getTextMenu());
        FontUtils.setBold(textViewItemMenu);
        // Row height is a third of the screen width, e.g. a screen 1080 px wide gives 360 px.
        int height = (ScreenUtils.getScreenWidth(itemView.getContext())/3);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        contentMenu.setLayoutParams(para);

        // Hidden first so a recycled holder does not keep the previous row's icon, card or toggle.
        ViewUtils.gone(imgMenu);
        ViewUtils.gone(cardView);
        ViewUtils.gone(imageViewToggleLanguage);

        // The toggle image shows the current language: English, Thai, or a third image for any
        // other language.
        if(model.isLanguage())
            imageViewToggleLanguage.setImageResource(
                    LanguageUtils.isEnglish(itemView.getContext()) ?
                            R.drawable.ic_toggle_language_en :
                            (LanguageUtils.isThai(itemView.getContext()) ?
                            R.drawable.ic_toggle_language_th  : R.drawable.ic_toggle_language_laos)
            );
        // The toggle switches English to Thai and any other language to English.
        imageViewToggleLanguage.setOnClickListener(model.isLanguage() && onCallback != null ? v ->
                onCallback.onChange(LanguageUtils.isEnglish(itemView.getContext()) ? LanguageUtils.LANGUAGE.TH : LanguageUtils.LANGUAGE.EN) : null);

        // Card menu types are matched in lower case against the config model, and these rows load
        // the icon URL into the card with a loading placeholder until the image arrives.
        if (ValidateUtils.notEmptyOrNull(model.getModel()) &&
                (ValidateUtils.value(model.getModel().getMenu_type()).toLowerCase().equals("member_card") ||
                ValidateUtils.value(model.getModel().getMenu_type()).toLowerCase().equals("wallet_card") ||
                ValidateUtils.value(model.getModel().getMenu_type()).toLowerCase().equals("stamp"))) {
            ViewUtils.visible(cardView);
            RequestCreator requestCreator = Picasso.with(itemView.getContext()).load(model.getIconUrl());
            requestCreator.placeholder(R.drawable.bg_loading_600x400);
            requestCreator.into(imgMenuCards);
        } else {

            ViewUtils.visible(imgMenu);

            // The language row is recognised by its icon resource, not by its flag, and shows only
            // the toggle.
            if(model.getIcon() != null &&
                    model.getIcon() == R.drawable.ic_slide_menu_language) {
                ViewUtils.gone(imgMenu);
                ViewUtils.visible(imageViewToggleLanguage);
            } else {
                // A resource icon takes precedence; the icon URL is loaded only when there is no
                // resource icon.
                if(model.getIcon() != null &&
                        model.getIcon() != R.drawable.ic_slide_menu_language)
                    imgMenu.setImageResource(model.getIcon());
                else if(ValidateUtils.notEmptyOrNull(model.getIconUrl()))
                    Picasso.with(itemView.getContext()).load(model.getIconUrl()).into(imgMenu);
            }
        }

        // Only rows with config items show an arrow; the selected flag picks which of the two
        // arrow images is visible and sets the row's selected state.
        if (ValidateUtils.notEmptyOrNull(model.getConfigItems())) {
            mArrowExpandImageView.setVisibility( (model.isSelect() ? View.INVISIBLE : View.VISIBLE));
            mArrowExpandImageView2.setVisibility( (model.isSelect() ? View.VISIBLE : View.INVISIBLE));
            contentItemMenu.setSelected(model.isSelect());
        } else {
            mArrowExpandImageView.setVisibility(View.INVISIBLE);
            mArrowExpandImageView2.setVisibility(View.INVISIBLE);
            contentItemMenu.setSelected(false );
        }

        // Cleared first so a recycled row never keeps the previous model's click handler; below,
        // only rows without config items and without a child list get a new one.
        contentItemMenu.setOnClickListener(null);
        // A row with config items hides its normal content and shows a three-column nested grid
        // whose adapter is created anew on every bind.
        if (ValidateUtils.sizeOf(model.getConfigItems()) > 0) {
            ViewUtils.gone(contentMenu);
            ViewUtils.visible(contentSub);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            recyclerViewDrawer.setLayoutManager(gridLayoutManager);
            DrawerMenuExpandAdapter adapterSub = new DrawerMenuExpandAdapter(itemView.getContext(), DrawerMenuExpandAdapter.initialMenuListCustom(itemView.getContext(), model.getConfigItems()), true);
            recyclerViewDrawer.setAdapter(adapterSub);
            // position1 is the tapped index in the nested grid; position is this row's index in
            // the outer list.
            adapterSub.setOnTabItemListener((view, position1, isSubItem, position_sub) -> {
                if (onTabItemListener != null) {
                    // A marketplace item with an empty category skips the outer listener: it logs
                    // a menu event and opens the market list directly.
                    if (model.getConfigItems().get(position1).getModel() != null &&
                            ValidateUtils.value(model.getConfigItems().get(position1).getModel()
                            .getMenu_type()).toLowerCase().equals("marketplace") &&
                            ValidateUtils.emptyOrNull(model.getConfigItems().get(position1).getModel().getCat())) {

                        App.Companion.trackEvent("Menu", "Click Marketplace", false, false);
                        itemView.getContext().startActivity(MarketListActivity.createIntent(itemView.getContext(), null));
                    } else {
                        // Other grid taps reach the outer listener as a sub item; for example, the
                        // third cell in row 4 reports (4, true, 2).
                        onTabItemListener.onTabItemListener(view, position, true, position1);
                    }
                }
            });
        } else {
            ViewUtils.visible(contentMenu);
            ViewUtils.gone(contentSub);
            // Only a row with no child list gets a click handler here; rows with children get
            // none.
            if (model.getChildItemList() == null)
                contentItemMenu.setOnClickListener(view -> {
                    if (onTabItemListener != null) {
                        onTabItemListener.onTabItemListener(view, position, false, 0);
                    }
                });
        }
    }



    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // setRotation needs API 11, so older versions leave the arrow unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Expanded points the arrow at 180 degrees, collapsed returns it to 0.
            if (expanded) {
                mArrowExpandImageView.setRotation(ROTATED_POSITION);
            } else {
                mArrowExpandImageView.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                // The label turns black on expansion only while the first arrow is not GONE.
                if(mArrowExpandImageView.getVisibility() != View.GONE) {
                    textViewItemMenu.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                }
            }
        }


    }

}

/*
 * Pages through a list of cards, building a new CardFragment for each position from the card, the
 * wallet type and the member type string. The adapter keeps the caller's list rather than a copy,
 * so setItemCards changes the shared ItemCard objects in place.
 */
package com.samsung.privilege.ui.card_list.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelleren.libs.models.card.ItemCard;
import com.samsung.privilege.ui.card_list.fragment.CardFragment;

import java.util.ArrayList;

public class CardListPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ItemCard> itemCards;
    private WalletType cardType;
    private String ememberType = "";

    public CardListPagerAdapter(FragmentManager fragmentManager, Context context, ArrayList<ItemCard> itemCards, WalletType cardType, String ememberType) {
        super(fragmentManager);
        this.itemCards = itemCards;
        this.cardType = cardType;
        this.ememberType = ememberType;
    }

    public ArrayList<ItemCard> getListCards() {
        return itemCards;
    }

    public ItemCard getItemCards(int position) {
        return itemCards.get(position);
    }

    /**
     * Copies only the balance of data into the amount of the existing card; a card must already
     * exist at that position.
     */
    public void setItemCards(int position, ItemCard data) {
        itemCards.get(position).setAmount(data.getBalance());
    }

    @Override
    public int getCount() {
        return itemCards.size();
    }

    @Override
    public Fragment getItem(int position) {
        return CardFragment.newInstance(
                this.itemCards.get(position),
                this.cardType,
                this.ememberType
        );
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so changed card
     * amounts appear in fresh fragments.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Passed unchanged to every CardFragment created by this adapter.
     */
    public enum WalletType {
        MEMBERCARD,
        WALLET
    }

}

package com.pelleren.libs.models.card;

/**
 * Answer of a card activation (stamp/create, wallet/create): the new card's id.
 */
public class CreateCardModel {
    private String cardId;

    public String getCardId() {
        return cardId;
    }
}

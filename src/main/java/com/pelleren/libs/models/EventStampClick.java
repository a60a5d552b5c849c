/*
 * Carries one stamp-screen action plus at most one payload. Each constructor sets the action and
 * one optional value, and the remaining fields keep null or 0. A reader checks getAction first,
 * then reads only the payload that constructor filled.
 */
package com.pelleren.libs.models;

import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.models.stamp.StampProfileModel;

/**
 * A tap on the stamp screen, posted on the bus: which action, and the item it concerns.
 */
public class EventStampClick {
    /**
     * Final and set by every constructor, so getAction never depends on which payload was given.
     */
    private final TypeStampAction action;
    private StampItem stampItem;
    private StampOtherCardItem stampOtherCardItem;
    private StampOtherPromotionItem stampOtherPromotionItem;
    private int updateNotification;

    /**
     * Only the action is set: every item field stays null and updateNotification stays 0.
     */
    public EventStampClick(TypeStampAction action) {
        this.action = action;
    }

    public EventStampClick(int updateNotification, TypeStampAction action) {
        this.updateNotification = updateNotification;
        this.action = action;
    }

    public EventStampClick(StampItem stampItem, TypeStampAction action) {
        this.stampItem = stampItem;
        this.action = action;
    }

    public EventStampClick(StampOtherCardItem stampOtherCardItem, TypeStampAction action) {
        this.stampOtherCardItem = stampOtherCardItem;
        this.action = action;
    }

    public EventStampClick(StampOtherPromotionItem stampOtherPromotionItem, TypeStampAction action) {
        this.stampOtherPromotionItem = stampOtherPromotionItem;
        this.action = action;
    }

    public TypeStampAction getAction() {
        return action;
    }

    /**
     * Null unless the StampOtherCardItem constructor built this event.
     */
    public StampOtherCardItem getStampOtherCardItem() {
        return stampOtherCardItem;
    }

    /** Stamps added by a notification; 0 for the other actions. */
    public int getUpdateNotification() {
        return updateNotification;
    }

    /**
     * The constructor called, not this value, decides which payload is filled, and nothing checks
     * that the two match.
     */
    public enum TypeStampAction {
        Notification,
        Next,
        StampItem,
        OtherCardItem,
        OtherPromotion
    }

    /**
     * Holds a StampAnimModel with a StampProfileModel; both are final and set once in the
     * constructor.
     */
    public static class StampItem {
        private final StampAnimModel stamp;
        private final StampProfileModel profile;

        public StampItem(StampAnimModel stamp, StampProfileModel profile) {
            this.stamp = stamp;
            this.profile = profile;
        }
    }

    public static class StampOtherCardItem {
        private final StampModel otherStamp;

        public StampOtherCardItem(StampModel otherStamp) {
            this.otherStamp = otherStamp;
        }

        public StampModel getOtherStamp() {
            return otherStamp;
        }
    }

    /**
     * Wraps one StampProfileModel.OtherPromotions entry so it can ride in an event.
     */
    public static class StampOtherPromotionItem {
        private final StampProfileModel.OtherPromotions otherPromotions;

        public StampOtherPromotionItem(StampProfileModel.OtherPromotions otherPromotions) {
            this.otherPromotions = otherPromotions;
        }
    }
}

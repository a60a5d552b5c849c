package com.samsung.privilege.models;

/**
 * Bus event posted after the app language changes; screens redraw their text when update is set.
 */
public class EventLanguage {

    private final boolean update;

    public EventLanguage(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}

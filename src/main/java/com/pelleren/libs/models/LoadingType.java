package com.pelleren.libs.models;

/**
 * How a list page is being loaded: first load, pull to refresh, or the next page.
 */
public class LoadingType {
    public enum enumLoading {
        None,
        Refresh,
        LoadMore
    }
}

package com.pelleren.libs.v2.common;

/**
 * What every MVP presenter offers its screen: the view it reports to, the app id its requests
 * carry, and a destroy after which it reports nothing more.
 */
public interface BasePresenter<V> {
    void initView(V view);

    void destroy();

    void deviceAppId(String deviceAppId);
}

package com.pelleren.libs.listener;

public interface ActionImageListener {
    /**
     * Reports whether an image was taken, with the path of its file (null on failure).
     */
    void result(boolean isSuccess, String path);
}

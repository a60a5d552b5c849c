/*
 * Enum of chat post types; NONE is its only constant.
 */
package com.pelleren.libs.listener;

public enum ChatPostType {
    NONE
}

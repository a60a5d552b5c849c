/*
 * Plain holder for three title bar colour values, all public int fields.
 */
package com.drabelio.webcontainer.dto;

public class TitleBarConfig {

    public int titleBarBgColor;
    public int titleColor;
    public int backBtnColor;
}

/*
 * Describes the FlowLayout attribute set: the FlowLayout array lists sixteen attribute
 * identifiers, and each FlowLayout_* constant gives the position of one attribute within that
 * array.
 */
package com.evtevan.flowlayout;

public final class R$styleable {
    public static final int FlowLayout_connectedBackground = 0;
    public static final int FlowLayout_connectedText = 1;
    public static final int FlowLayout_connectedTextColor = 2;
    public static final int FlowLayout_connectedlayout = 3;
    public static final int FlowLayout_disconnectedBackground = 4;
    public static final int FlowLayout_disconnectedText = 5;
    public static final int FlowLayout_disconnectedTextColor = 6;
    public static final int FlowLayout_disconnectedlayout = 7;
    public static final int FlowLayout_emptyLayout = 8;
    public static final int FlowLayout_emptyText = 9;
    public static final int FlowLayout_emptyTextColor = 10;
    public static final int FlowLayout_errorText = 11;
    public static final int FlowLayout_isConnectivityAware = 12;
    public static final int FlowLayout_itemSpacing = 13;
    public static final int FlowLayout_lineSpacing = 14;
    public static final int FlowLayout_progressLayout = 15;
    /**
     * Entries line up in order with the index constants above, so index 13,
     * FlowLayout_itemSpacing, selects the fourteenth value; reordering entries without renumbering
     * the indexes would pair every index with the wrong attribute.
     */
    public static final int[] FlowLayout = new int[]{2130968849, 2130968850, 2130968851, 2130968852, 2130968978, 2130968979, 2130968980, 2130968981, 2130969054, 2130969055, 2130969056, 2130969078, 2130969201, 2130969225, 2130969317, 2130969489};
}

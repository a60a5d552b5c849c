/*
 * Empty interface that declares no methods to implement.
 */
package com.samsung.privilege.listener;

public interface OnTabIFragmentItemListener {
}

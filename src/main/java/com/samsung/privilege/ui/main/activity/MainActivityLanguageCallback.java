/*
 * Implements the drawer menu adapter's language callback and keeps the MainActivity given to its
 * constructor; it declares no methods of its own.
 */
package com.samsung.privilege.ui.main.activity;

import com.samsung.privilege.ui.main.adapter.DrawerMenuExpandAdapter;

final class MainActivityLanguageCallback implements DrawerMenuExpandAdapter.CallbackLanguage {
	private final MainActivity activity;

	MainActivityLanguageCallback(final MainActivity activity) {
		this.activity = activity;
	}
}

/*
 * Static helpers for Android views: reading EditText text, setting visibility while ignoring null
 * views, mapping soft-keyboard editor actions and the Enter key onto one enum delivered to a
 * single callback, and showing or hiding the soft keyboard through InputMethodManager. The
 * touch-outside helper walks a view tree once and gives each non-EditText view a listener that
 * calls the view-based hideKeyboard, so it must run after the layout exists.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {

	public static String string(EditText et) {
		return et.getText().toString();
	}

	public static int length(EditText et) {
		// Counts characters after trimming surrounding whitespace, so "  ab " gives 2 and a blank
		// field gives 0.
		return et.getText().toString().trim().length();
	}

	public static void gone(View v) {
		if (v != null)
			v.setVisibility(View.GONE);
	}

	public static void invisible(View v) {
		if (v != null)
			v.setVisibility(View.INVISIBLE);
	}

	public static void visible(View v) {
		if (v != null)
			v.setVisibility(View.VISIBLE);
	}

	public interface EditorActionListener {
		void onEditorAction(EditorAction action);
	}

	public enum EditorAction {
		DONE, ENTER, SEARCH, NEXT, PREV, GO, SEND, NONE
	}

	/**
	 * Installs one OnEditorActionListener, replacing any earlier one; IME action ids map to enum
	 * values and consume the event, and anything unmatched returns false so default handling runs.
	 */
	public static void editorActionListener(EditText editText, int imeOptions, final EditorActionListener actionListener) {
		// -10 keeps the current IME options
		if (imeOptions != -10) {
			editText.setImeOptions(imeOptions);
		}
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = true;
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					actionListener.onEditorAction(EditorAction.DONE);
				} else if (actionId == EditorInfo.IME_ACTION_NEXT) {
					actionListener.onEditorAction(EditorAction.NEXT);
				} else if (actionId == EditorInfo.IME_ACTION_GO) {
					actionListener.onEditorAction(EditorAction.GO);
				} else if (actionId == EditorInfo.IME_ACTION_NONE) {
					actionListener.onEditorAction(EditorAction.NONE);
				} else if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
					actionListener.onEditorAction(EditorAction.PREV);
				} else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					actionListener.onEditorAction(EditorAction.SEARCH);
				} else if (actionId == EditorInfo.IME_ACTION_SEND) {
					actionListener.onEditorAction(EditorAction.SEND);
				} else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_DOWN)
						actionListener.onEditorAction(EditorAction.ENTER);
				} else {
					handled = false;
				}
				return handled;
			}
		});
	}

	public static void hideKeyboard(Activity activity) {
		if (activity == null)
			return;
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void showKeyboard(Activity activity, View view) {
		if (activity == null)
			return;
		if (view != null) {
			// Focus comes first because showSoftInput targets this view; SHOW_IMPLICIT asks for
			// the keyboard without forcing it.
			view.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void hideKeyboardWhenTouchOutSide(final Activity activity, View view) {
		if (view == null) return;

		// Set up touch listener for non-text box views to hide keyboard.
		if (!(view instanceof EditText)) {
			// Returning false leaves the touch unconsumed so clicks and scrolling still work; any
			// touch listener already on the view is replaced.
			view.setOnTouchListener((v, event) -> {
                hideKeyboard(activity, v);
                return false;
            });
		}

		// If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {
			// Covers only children present now; views added later get no listener.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				hideKeyboardWhenTouchOutSide(activity, innerView);
			}
		}
	}

	public static void hideKeyboard(Activity activity, View v){
		if (activity == null)
			return;
		if (v != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}
}

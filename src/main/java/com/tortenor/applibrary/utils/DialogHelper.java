/*
 * Wraps a light-themed MaterialDialog.Builder in a fluent API where each setter changes the
 * builder and returns this, so calls chain until show(). show() builds a new dialog from whatever
 * the builder holds at that moment and keeps it. isShowing() and dismiss() then act only on the
 * most recently shown dialog.
 */
package com.tortenor.applibrary.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

public class DialogHelper {

	/**
	 * Default button labels for setPositiveButton and setNegativeButton, which take no text
	 * argument.
	 */
	private static final String POSITIVE_TEXT = "确定";
	private static final String NEGATIVE_TEXT = "取消";

	/**
	 * Null until the first show(), and replaced by each later show().
	 */
	private MaterialDialog dialog;
	private MaterialDialog.Builder builder;

	public DialogHelper(Context context) {
		builder = new MaterialDialog.Builder(context);
		builder.theme(Theme.LIGHT);
	}

	public DialogHelper setTitle(String title) {
		builder.title((CharSequence) title);
		return this;
	}

	public DialogHelper setContent(String message) {
		builder.content(message);
		return this;
	}

	public DialogHelper setButtons(
			String positiveButtonText,
			String negativeButtonText,
			MaterialDialog.ButtonCallback onButtonClickedListener) {
		builder.positiveText(positiveButtonText).negativeText(negativeButtonText).callback(onButtonClickedListener);
		return this;
	}

	/**
	 * The button appears even when onClickListener is null; only the click handler is left unset
	 * on the builder.
	 */
	public DialogHelper setPositiveButton(@Nullable MaterialDialog.SingleButtonCallback onClickListener) {
		builder.positiveText(POSITIVE_TEXT);
		if (onClickListener != null) {
			builder.onPositive(onClickListener);
		}
		return this;
	}

	public DialogHelper setPositiveButtonWithText(String positiveButtonText, @Nullable MaterialDialog.SingleButtonCallback onClickListener) {
		builder.positiveText(positiveButtonText);
		if (onClickListener != null) {
			builder.onPositive(onClickListener);
		}
		return this;
	}

	public DialogHelper setNegativeButton(@Nullable MaterialDialog.SingleButtonCallback action) {
		builder.negativeText(NEGATIVE_TEXT);
		if (action != null) {
			builder.onNegative(action);
		}
		return this;
	}

	public DialogHelper setNegativeButtonWithText(String negativeButtonText, @Nullable MaterialDialog.SingleButtonCallback onClickListener) {
		builder.negativeText(negativeButtonText);
		if (onClickListener != null) {
			builder.onNegative(onClickListener);
		}
		return this;
	}

	public DialogHelper setCancelable(boolean cancelable) {
		builder.cancelable(cancelable);
		return this;
	}

	public DialogHelper setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		builder.canceledOnTouchOutside(canceledOnTouchOutside);
		return this;
	}

	public DialogHelper setCustomView(View view) {
		// The false argument keeps the custom view out of a wrapping scroll view.
		builder.customView(view, false);
		return this;
	}

	/**
	 * Single-choice list where selectedIndex marks the item that is checked when the dialog opens.
	 */
	public DialogHelper setItemsWithSelection(List<String> items, int selectedIndex, MaterialDialog.ListCallbackSingleChoice listener) {
		builder.items(items);
		builder.itemsCallbackSingleChoice(selectedIndex, listener);
		return this;
	}

	public DialogHelper setItems(List<String> items, MaterialDialog.ListCallback listener) {
		builder.items(items);
		builder.itemsCallback(listener);
		return this;
	}

	public DialogHelper setItemsArray(CharSequence[] items, MaterialDialog.ListCallback listener) {
		builder.items(items);
		builder.itemsCallback(listener);
		return this;
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	/**
	 * Calling show() again builds and shows a second dialog. The earlier one stays open unless it
	 * is dismissed, and the field no longer refers to it.
	 */
	public void show() {
		dialog = builder.build();
		dialog.show();
	}

	/**
	 * Does nothing when show() was never called or the dialog is already hidden.
	 */
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}

package com.tortenor.applibrary.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

public class DialogHelper {

	private static final String POSITIVE_TEXT = "确定";
	private static final String NEGATIVE_TEXT = "取消";

	private MaterialDialog dialog;
	private MaterialDialog.a builder;

	public DialogHelper(Context context) {
		builder = new MaterialDialog.a(context);
		builder.a(Theme.LIGHT);
	}

	public DialogHelper setTitle(String title) {
		builder.a((CharSequence) title);
		return this;
	}

	public DialogHelper setContent(String message) {
		builder.b(message);
		return this;
	}

	public DialogHelper setButtons(
			String positiveButtonText,
			String negativeButtonText,
			MaterialDialog.c onButtonClickedListener) {
		builder.a(positiveButtonText, negativeButtonText, onButtonClickedListener);
		return this;
	}

	public DialogHelper setPositiveButton(@Nullable MaterialDialog.h onClickListener) {
		builder.c(POSITIVE_TEXT);
		if (onClickListener != null) {
			builder.a(onClickListener);
		}
		return this;
	}

	public DialogHelper setPositiveButtonWithText(String positiveButtonText, @Nullable MaterialDialog.h onClickListener) {
		builder.c(positiveButtonText);
		if (onClickListener != null) {
			builder.a(onClickListener);
		}
		return this;
	}

	public DialogHelper setNegativeButton(@Nullable MaterialDialog.h action) {
		builder.e(NEGATIVE_TEXT);
		if (action != null) {
			builder.b(action);
		}
		return this;
	}

	public DialogHelper setNegativeButtonWithText(String negativeButtonText, @Nullable MaterialDialog.h onClickListener) {
		builder.e(negativeButtonText);
		if (onClickListener != null) {
			builder.b(onClickListener);
		}
		return this;
	}

	public DialogHelper setCancelable(boolean cancelable) {
		builder.b(cancelable);
		return this;
	}

	public DialogHelper setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		builder.d(canceledOnTouchOutside);
		return this;
	}

	public DialogHelper setCustomView(View view) {
		builder.a(view, false);
		return this;
	}

	public DialogHelper setItemsWithSelection(List<String> items, int selectedIndex, MaterialDialog.f listener) {
		builder.a(items);
		builder.a(selectedIndex, listener);
		return this;
	}

	public DialogHelper setItems(List<String> items, MaterialDialog.d listener) {
		builder.a(items);
		builder.a(listener);
		return this;
	}

	public DialogHelper setItemsArray(CharSequence[] items, MaterialDialog.d listener) {
		builder.a(items);
		builder.a(listener);
		return this;
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public void show() {
		dialog = builder.h();
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}

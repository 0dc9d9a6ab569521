/*
 * Requests Android runtime permissions from an Activity or Fragment and reports success through an
 * optional PermissionCallback. When the permission is already held, or the SDK is below
 * JELLY_BEAN, the callback fires at once. Otherwise the system request is shown, and the callback
 * fires only after the host forwards its result to onRequestPermissionsResult and every result is
 * granted. Denials produce no callback. With the no-argument constructor, callback stays null and
 * nothing is reported.
 */
package com.tortenor.applibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tortenor.applibrary.R;

import java.util.ArrayList;

public class PermissionHelper {

	private PermissionCallback callback;

	public interface PermissionCallback {
		void onPermissionGranted(int requestCode);
	}

	public PermissionHelper(PermissionCallback callback) {
		this.callback = callback;
	}

	public PermissionHelper() {
	}

	public void requestPermission(final Activity activity, final String permission, final String rational, final
	int requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
				// The rationale dialog has only a confirm button; closing it any other way issues
				// no request and no callback.
				new DialogHelper(activity).setTitle(activity.getString(R.string.permission_title_rationale))
						.setContent(rational)
						.setPositiveButtonWithText(activity.getString(R.string.label_ok), new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
					}
				}).show();
			} else {
				ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
			}
		} else if (callback != null) {
			callback.onPermissionGranted(requestCode);
		}
	}

	public void requestPermissionFromFragment(final Fragment fragment, final String permission, final String rational, final
	int requestCode) {
		// fragment.getActivity() must be non-null, so the fragment has to be attached.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& ActivityCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager
				.PERMISSION_GRANTED) {
			if (fragment.shouldShowRequestPermissionRationale(permission)) {
				// Unlike the Activity variant, this uses a support AlertDialog whose cancel button
				// only closes it.
				new AlertDialog.Builder(fragment.getActivity())
						.setTitle(R.string.permission_title_rationale)
						.setMessage(rational)
						.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Fragment requests deliver results to the fragment's own
								// onRequestPermissionsResult, which has to pass them on to this
								// helper.
								fragment.requestPermissions(new String[]{permission}, requestCode);
							}
						})
						.setNegativeButton(R.string.label_cancel, null)
						.create()
						.show();
			} else {
				fragment.requestPermissions(new String[]{permission}, requestCode);
			}
		} else if (callback != null) {
			callback.onPermissionGranted(requestCode);
		}
	}

	public void requestPermissions(final Activity activity, final String[] permissions, final String rational, final int
			requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// Any missing permission triggers a request; when all of them are held, the callback
			// fires immediately.
			String[] finalPermissions = filterDeniedPermissions(activity, permissions);
			if (finalPermissions.length > 0) {
				ActivityCompat.requestPermissions(activity, permissions, requestCode);
			} else if (callback != null) {
				callback.onPermissionGranted(requestCode);
			}
		} else if (callback != null) {
			callback.onPermissionGranted(requestCode);
		}
	}

	public void requestPermissionsFromFragment(final Fragment fragment, final String[] permissions, final String rational, final
	int requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			String[] finalPermissions = filterDeniedPermissions(fragment.getActivity(), permissions);
			if (finalPermissions.length > 0) {
				fragment.requestPermissions(permissions, requestCode);
			} else if (callback != null) {
				callback.onPermissionGranted(requestCode);
			}
		} else if (callback != null) {
			callback.onPermissionGranted(requestCode);
		}
	}

	/**
	 * Keeps, in input order, the permissions that isPermissionGranted reports as missing; an empty
	 * input gives an empty array.
	 */
	public static String[] filterDeniedPermissions(Context context, String[] permissions) {
		ArrayList<String> deniedPermissions = new ArrayList<>();
		for (String permission : permissions) {
			if (!isPermissionGranted(context, permission)) {
				deniedPermissions.add(permission);
			}
		}
		String[] finalPermissions = new String[deniedPermissions.size()];
		for (String deniedPermission : deniedPermissions) {
			finalPermissions[deniedPermissions.indexOf(deniedPermission)] = deniedPermission;
		}
		return finalPermissions;
	}

	/**
	 * context must be an Activity because of the cast. Returns true as soon as any permission
	 * needs a rationale.
	 */
	public static boolean shouldShowRationale(Context context, String[] permissions) {
		boolean shouldShow = false;
		for (String permission : permissions) {
			if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
				shouldShow = true;
				break;
			}
		}
		return shouldShow;
	}

	/**
	 * Starts as granted and becomes false on a denied check or a RuntimeException. From M the
	 * Context check is used directly; earlier versions go through PermissionChecker, which also
	 * consults app-ops.
	 */
	public static boolean isPermissionGranted(Context context, String permission) {
		boolean granted = true;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					granted = false;
				}
			} else {
				if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
					granted = false;
				}
			}
		} catch (RuntimeException e) {
			granted = false;
		}
		return granted;
	}

	/**
	 * The host must call this from its own result callback. An empty grantResults, which the
	 * system sends when a request is interrupted, is rejected here because allGranted returns true
	 * for an empty array.
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (grantResults.length > 0 && allGranted(grantResults)) {
			if (callback != null) {
				callback.onPermissionGranted(requestCode);
			}
		}
	}

	private static boolean allGranted(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

}

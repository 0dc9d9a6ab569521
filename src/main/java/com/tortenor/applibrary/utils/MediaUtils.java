/*
 * Shrinks and re-encodes image files. compressAndSave picks an output format from the extension
 * and calls compressBitmap, which measures the file and passes fixed options to
 * compressBitmapFull. The result is written into a uniquely named temp file and then copied into
 * image storage. compressBitmapFull decodes with a sample size from calculateSampleOptions,
 * rotates by the angle from exifToDegrees, scales to fit maxDimension and can raise contrast
 * through setContrastMatrix. The remaining static methods test whether a file needs compression,
 * decode a downsampled bitmap or register a path with the media store.
 */
package com.tortenor.applibrary.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.provider.MediaStore;

import com.tortenor.applibrary.R;
import com.tortenor.applibrary.app.AppContext;
import com.tortenor.applibrary.utils.display.DisplayInfo;
import com.tortenor.applibrary.utils.files.FileCopier;
import com.tortenor.applibrary.utils.files.FileUtil;
import com.tortenor.applibrary.utils.naming.FileNameHelper;
import com.tortenor.applibrary.utils.storage.StorageHelper;
import com.tortenor.applibrary.utils.storage.StorageType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.UUID;

public class MediaUtils {

	public static final String TAG            = "MediaUtil";
	/**
	 * 307200 bytes is 300 × 1024; any file above it needs compression whatever its pixel size.
	 */
	public static final long   MAX_FILE_SIZE  = 307200;
	public static final int    MAX_IMAGE_DIMENSION = 960;

	public static File compressAndSave(File originalPhoto, String extension) {

		File file = null;

		String originalPath = originalPhoto.getPath();

		// When StorageHelper rejects the extension, a toast is shown and null is returned.
		if (!StorageHelper.isValidPath(extension)) {
			ToastUtils2.showShortToast(AppContext.getContext(), R.string.im_choose_pic);
		} else {
			String filename = "temp_image_" + UUID.randomUUID();
			String tempPath = StorageHelper.getStoragePath(AppContext.getContext(), filename, StorageType.TYPE_TEMP);
			File temp = FileCopier.getTempFile(tempPath);
			if (temp != null) {
				// Upper-casing makes the match case-insensitive: "png" gives PNG, "webp" gives
				// WEBP, and anything else, including "jpg", gives JPEG.
				String extUpper = extension.toUpperCase();
				Bitmap.CompressFormat compressFormat = extUpper.contains("PNG") ? Bitmap.CompressFormat.PNG : extUpper
						.contains("WEBP") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
				Boolean result = MediaUtils.compressBitmap(originalPhoto, temp, MAX_IMAGE_DIMENSION, compressFormat);
				if (result) {
					// The final name is the temp file's base name, formatted by FileNameHelper,
					// plus the original file's extension. A copy result of -1 counts as failure
					// and leaves the result null.
					String finalName = FileNameHelper.formatName(FileCopier.getBaseName(tempPath)) + "." + FileUtil.getExtension(originalPath);
					String finalPath = StorageHelper.getStoragePath(AppContext.getContext(), finalName, StorageType.TYPE_IMAGE);
					long copied = FileCopier.copyFile(temp.getPath(), finalPath);
					if (copied != -1L) {
						file = new File(finalPath);
					}
				}
				// The temp file is deleted whether or not compression and the copy succeeded.
				temp.delete();
			}
		}
		return file;
	}

	public static Boolean compressBitmap(File source, File target, int maxDimension, Bitmap.CompressFormat compressFormat) {
		Boolean useContrast = false;
		Boolean compress = false;
		Boolean orientation = true;
		//验证图片是否需要压缩
		Boolean checkSize = MediaUtils.needsCompression(source.getPath());
		return MediaUtils.compressBitmapFull(source, target, maxDimension, useContrast, compress, orientation, checkSize,
				compressFormat);
	}

	/**
	 * Returns true only when a bitmap was decoded and written to target; any exception is printed
	 * and false is returned.
	 */
	public static Boolean compressBitmapFull(File source, File target, int maxDimension, Boolean useContrast, Boolean compressToTarget, Boolean
			correctImageRotation,
														  Boolean checkSize, Bitmap.CompressFormat compressFormat) {
		Boolean resized = false;
		try {
			float rotation = 90;
			if (correctImageRotation) {
				ExifInterface exif = new ExifInterface(source.getAbsolutePath());
				int rotationSrc = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				rotation = exifToDegrees(rotationSrc);
			}
			int quality = 90;
			InputStream in = new FileInputStream(source);
			BitmapFactory.Options options = calculateSampleOptions(source.getPath(), maxDimension);
			Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (decoded != null) {
				int origWidth = decoded.getWidth();
				int origHeight = decoded.getHeight();
				float scale = 1f;
				// Scales so the longer side becomes maxDimension. A 1920x1080 decode with
				// maxDimension 960 gives widthScale 0.5 and heightScale about 0.89, so 0.5 is used
				// and the result is 960x540.
				if (origWidth > maxDimension || origHeight > maxDimension) {
					float widthScale = (maxDimension / ((1f) * origWidth));
					float heightScale = (maxDimension / ((1f) * origHeight));
					// use the smaller factor so both sides fit
					if (widthScale > heightScale) {
						scale = heightScale;
					} else {
						scale = widthScale;
					}
				}
				Bitmap scaledBitmap = decoded;
				// Skips the extra bitmap copy when neither scaling nor rotation is needed.
				if (!(scale == 1f && rotation == 0f)) {
					Matrix matrix = new Matrix();
					matrix.postScale(scale, scale);
					if (correctImageRotation) {
						matrix.postRotate(rotation);
					}
					scaledBitmap = Bitmap.createBitmap(decoded, 0, 0, origWidth, origHeight, matrix, true);
					if (!decoded.isRecycled()) {
						decoded.recycle();
					}
				}
				Bitmap finalBitmap = scaledBitmap;
				if (useContrast) {
					finalBitmap = Bitmap.createBitmap(scaledBitmap.getWidth(), scaledBitmap.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(finalBitmap);
					ColorMatrix cm = new ColorMatrix();
					float contrast = 1.0f / 6.0f;
					setContrastMatrix(cm, contrast);
					Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setColorFilter(new ColorMatrixColorFilter(cm));
					canvas.drawBitmap(scaledBitmap, 0, 0, paint);
					if (!scaledBitmap.isRecycled()) {
						scaledBitmap.recycle();
					}
				}
				if (compressToTarget) {
				}
				// Encodes at the fixed quality of 90, which PNG ignores because it is lossless.
				BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(target));
				finalBitmap.compress(compressFormat, quality, out);
				if (!finalBitmap.isRecycled()) {
					finalBitmap.recycle();
				}
				out.flush();
				out.close();
				resized = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resized;
	}

	/**
	 * Reads only the image bounds, then derives inSampleSize from the decoded width, measured in
	 * tenths of maxDimension and rounded up. With width 3000 and maxDimension 960, 3000 / 96 = 31,
	 * which is not a multiple of 10, so (31 + 10) / 10 = 4; width 1920 gives exactly 20 / 10 = 2.
	 * A width of zero or less ends at 1. A maxDimension below 10 makes the divisor zero and throws
	 * ArithmeticException.
	 */
	public static BitmapFactory.Options calculateSampleOptions(String filePath, int maxDimension) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inJustDecodeBounds = false;
		int factor = 10;
		// ratio in tenths, rounded up to the next whole sample size
		int heightRatio = options.outWidth / (maxDimension / factor);
		if (heightRatio % factor != 0) {
			heightRatio = heightRatio + factor;
		}
		heightRatio = heightRatio / factor;
		if (heightRatio <= 0) {
			heightRatio = 1;
		}
		options.inSampleSize = heightRatio;
		return options;
	}

	/**
	 * Missing files and files whose bounds cannot be read report false. Files above MAX_FILE_SIZE
	 * report true without decoding; otherwise the result is true only when a side exceeds
	 * DisplayInfo.MAX_DIMENSION.
	 */
	public static Boolean needsCompression(String mediaPath) {
		Boolean needsCompression = false;
		File file = new File(mediaPath);
		if (!file.exists()) {
			needsCompression = false;
		} else {
			long fileSize = file.length();
			if (fileSize > MAX_FILE_SIZE) {
				needsCompression = true;
			} else {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				options.inSampleSize = 1;
				BitmapFactory.decodeFile(mediaPath, options);
				if (options.outWidth <= 0 || options.outHeight <= 0) {
					needsCompression = false;
				} else {
					if (options.outWidth > DisplayInfo.MAX_DIMENSION || options.outHeight > DisplayInfo.MAX_DIMENSION) {
						needsCompression = true;
					} else {
						needsCompression = false;
					}
				}
			}
		}
		return needsCompression;
	}

	public static Boolean needsCompressionBySize(long fileSize, long width, long height) {
		Boolean needsCompression = false;
		if (fileSize > MAX_FILE_SIZE) {
			needsCompression = true;
		} else {
			if (width > DisplayInfo.MAX_DIMENSION || height > DisplayInfo.MAX_DIMENSION) {
				needsCompression = true;
			} else {
				needsCompression = false;
			}
		}
		return needsCompression;
	}

	/**
	 * Flipped, transposed, normal and undefined orientations all map to 0, so only pure rotations
	 * are corrected.
	 */
	private static float exifToDegrees(int rotation) {
		if (rotation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (rotation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (rotation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}

	/**
	 * Stretches each colour channel around mid-grey. For contrast 1/6, scale is about 1.167 and
	 * translate about -21.25, so a channel value c becomes 1.167c - 21.25. That leaves 127.5
	 * unchanged and pushes other values away from it, while alpha passes through.
	 */
	private static void setContrastMatrix(ColorMatrix cm, float contrast) {
		float scale = contrast + 1.f;
		float translate = (-.5f * scale + .5f) * 255.f;
		float[] cmArrays = new float[]{
				scale, 0, 0, 0, translate,
				0, scale, 0, 0, translate,
				0, 0, scale, 0, translate,
				0, 0, 0, 1, 0};
		cm.set(cmArrays);

	}

	/**
	 * Returns null when the file is missing or cannot be decoded, and swallows exceptions.
	 * Downsampling is by whole sample sizes only, so the result can exceed targetFinalSize: width
	 * 1000 with target 960 gives sample size 1.
	 */
	public static Bitmap decodeBitmap(String path, int targetFinalSize) {
		Bitmap out = null;
		File file = new File(path);
		if (file.exists()) {
			try {
				InputStream in = new FileInputStream(file);
				BitmapFactory.Options options = MediaUtils.calculateSampleOptions(file.getPath(), targetFinalSize);
				Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
				in.close();
				if (decoded != null) {
					out = decoded;
				}
			} catch (Exception ignored) {
				//Ignored
			}
		}
		return out;
	}

	/**
	 * Adds a media store row that points at imagePath, with the current time as date taken. The
	 * MIME type is always image/jpeg, and the file itself is neither copied nor checked.
	 */
	public static void insertImageToGallery(String imagePath, Context context) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.MediaColumns.DATA, imagePath);
		context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
}

/*
 * Loads one file's thumbnail on a background thread and shows it in an ImageView. A placeholder is
 * shown first, the cache is checked before FileUtils.getThumbnail, and each non-null result is
 * cached. An error image is shown when no bitmap comes back.
 */
package app.cleaner.list;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import app.thumbs.BitmapLruCache;

import java.io.File;

public class ThumbnailLoader extends AsyncTask<File, Void, Bitmap> {

	public File currentFile;
	public ImageView imageView;
	public final BitmapLruCache bitmapCache;

	public ThumbnailLoader(ImageView imageView, BitmapLruCache bitmapCache) {
		this.imageView = imageView;
		this.bitmapCache = bitmapCache;

	}

	@Override
	public Bitmap doInBackground(File... params) {
		// Only the first argument is used; it is kept so the result callbacks can key the cache.
		currentFile = params[0];
		try {
			Bitmap cachedThumb = bitmapCache.get(currentFile);
			return cachedThumb != null ? cachedThumb : FileUtils.getThumbnail(currentFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onCancelled(Bitmap bmp) {
		// A bitmap finished after cancellation is still cached for the next request.
		if (bmp != null) {
			bitmapCache.put(currentFile, bmp);
		}
		super.onCancelled(bmp);
	}

	@Override
	public void onPostExecute(Bitmap bmp) {
		super.onPostExecute(bmp);
		if (bmp == null) {
			if (imageView != null) {
				imageView.setImageResource(R.drawable.card_image_error);
			}
		} else {
			bitmapCache.put(currentFile, bmp);
			if (imageView != null) {
				imageView.setImageBitmap(bmp);
			}
		}
	}

	/**
	 * Retargets the task to another view and shows the placeholder until the result arrives.
	 */
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
		if (imageView != null) {
			imageView.setImageResource(R.drawable.card_image_placeholder);
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		if (imageView != null) {
			imageView.setImageResource(R.drawable.card_image_placeholder);
		}
	}
}

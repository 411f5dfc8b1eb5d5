package com.zenlara.photoslider;

import android.content.Context;
import android.os.Environment;

import com.zenlara.application.ConfigApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Utils {

	public Utils(Context context) {
	}

	/**
	 * Paths of the images in the album folder SavePhotoProcess writes to, sorted by name (oldest
	 * first, as names carry the save time). Null when the folder cannot be listed.
	 */
	public ArrayList<String> getFilePaths() {
		File directory = new File(Environment.getExternalStorageDirectory().toString()
				+ ConfigApplication.PHOTO_ALBUM);
		File[] listFiles = directory.listFiles();
		if (listFiles == null)
			return null;
		Arrays.sort(listFiles);

		ArrayList<String> filePaths = new ArrayList<String>();
		for (File file : listFiles) {
			String path = file.getAbsolutePath();
			String ext = path.substring(path.lastIndexOf(".") + 1);
			if (ConfigApplication.FILE_EXTN.contains(ext.toLowerCase(Locale.US)))
				filePaths.add(path);
		}
		return filePaths;
	}
}

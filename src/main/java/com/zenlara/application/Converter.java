package com.zenlara.application;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public class Converter {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Reads the whole stream as UTF-8 text and closes it.
	 */
	public static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		Reader reader = new InputStreamReader(inputStream, UTF8);
		StringBuilder result = new StringBuilder();
		char[] buffer = new char[1024];
		int length;
		while ((length = reader.read(buffer)) != -1) {
			result.append(buffer, 0, length);
		}
		reader.close();
		return result.toString();
	}

	/**
	 * The menu API sends its text fields Base64-encoded; this gives back the UTF-8 text.
	 */
	public static String decryptBase64(String text) {
		return new String(Base64.decode(text, Base64.DEFAULT), UTF8);
	}
}

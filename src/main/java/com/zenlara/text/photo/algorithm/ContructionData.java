package com.zenlara.text.photo.algorithm;

import java.util.ArrayList;

/**
 * Prepares typed text for LoadTextView. The colour box shows the typed text and its selection
 * indices are used on the character list, so nothing here may change the text's length.
 */
public class ContructionData {

	/**
	 * Null becomes empty; no-break spaces (what a rendered sign gives back when it is copied into
	 * the edit box) become plain spaces. Length and positions stay the same.
	 */
	public static String standardized(String text) {
		if (text == null)
			return "";
		return text.replace('\u00A0', ' ');
	}

	/**
	 * Indices of the new-line characters, in order. LoadTextView replaces each with a break.
	 */
	public static ArrayList<Integer> getLineText(String text) {
		ArrayList<Integer> lines = new ArrayList<Integer>();
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '\n')
				lines.add(i);
		}
		return lines;
	}
}

/*
 * Turns a string into styled text for two TextViews and rebuilds the shared per-character model in
 * ContantData. setParams must be called before loadTextQuotes, which writes to both views. Each
 * call clears and refills ContantData.arrayListText, replaces ContantData.arrLine with the break
 * positions and sets ContantData.MAX_SELECT.
 */
package com.zenlara.text.photo.algorithm;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.text.photo.object.ObjectText;

import java.util.ArrayList;

public class LoadTextView {

	private final String COLOR_DEFAUL = "#ffffff";

	private Activity activity;
	private TextView mTextViewSign;
	private TextView mTextViewColor;

	public LoadTextView(Activity activity) {
		this.activity = activity;
	}

	public void setParams(TextView mTextViewSign, TextView mTextViewColor) {

		this.mTextViewSign = mTextViewSign;
		this.mTextViewColor = mTextViewColor;
	}

	public void loadTextQuotes(String text) {

		ContantData.arrLine.clear();

		ContantData.arrayListText.clear();
		text = ContructionData.standardized(text);
		ArrayList<Integer> arrAdd = ContructionData.getLineText(text);
		ArrayList<Integer> arrTemp = new ArrayList<Integer>();

		String textHTML = "";
		int _index = 0;
		// Each position listed in arrAdd becomes a break: its own character is dropped and a '\n'
		// entry is added instead, once per matching entry. E.g. "ab cd" with arrAdd [2] gives the
		// entries a, b, \n, c, d.
		for (int i = 0; i < text.length(); i++) {
			int _k = -1;
			for (int j = 0; j < arrAdd.size(); j++) {
				if (i == arrAdd.get(j)) {
					_k = i;
					textHTML += ContantData._strBr;
					arrTemp.add(_index);
					_index++;
					ObjectText objectText = new ObjectText();
					objectText.setCharacter('\n');
					objectText.setColor(COLOR_DEFAUL);
					ContantData.arrayListText.add(objectText);
				}
			}
			if (_k == -1) {
				// Escaped, so < > & show as typed instead of being read as markup.
				textHTML += TextUtils.htmlEncode("" + text.charAt(i));
				ObjectText objectText = new ObjectText();
				objectText.setCharacter(text.charAt(i));
				objectText.setColor(COLOR_DEFAUL);
				ContantData.arrayListText.add(objectText);
			}
		}

		ContantData.arrLine.clear();
		ContantData.arrLine = arrAdd;

		String text_html = "<font color=" + COLOR_DEFAUL + ">" + textHTML
				+ "</font>";
		mTextViewSign.setText(Html.fromHtml(text_html));
		mTextViewColor.setText(Html.fromHtml(text_html));

		// Index of the last entry, e.g. 4 for five entries, or -1 when no entries were added.
		ContantData.MAX_SELECT = ContantData.arrayListText.size() - 1;
	}

}

package com.zenlara.text.photo.algorithm;

import android.graphics.Color;

import com.zenlara.text.photo.object.ObjectText;

import java.util.ArrayList;

/**
 * Turns the sign's character list into HTML for Html.fromHtml, one shown character per entry, so
 * positions in the shown text are positions in the list.
 */
public class AlgorithmText {

	/**
	 * Recolours the entries in [min, max) with color (kept in them, so it survives save, load and
	 * the photo grid), then renders every entry in its own colour. A break entry (character '\n'
	 * or an index in arrLine) becomes br. An empty range changes nothing. color is "#rrggbb" or
	 * Java int text such as "-65536".
	 */
	public static String getTextHtml(ArrayList<Integer> arrLine,
			ArrayList<ObjectText> texts, String color, int min, int max, String br) {
		int end = Math.min(max, texts.size());
		if (Math.max(0, min) < end) {
			String html = htmlColor(color);
			for (int i = Math.max(0, min); i < end; i++) {
				texts.get(i).setColor(html);
				texts.get(i).setColorTemp(color);
			}
		}

		StringBuilder out = new StringBuilder();
		String open = null; // colour of the open <font> tag
		// Html.fromHtml drops a plain space at the start, after a break or after another space.
		boolean collapse = true;
		for (int i = 0; i < texts.size(); i++) {
			ObjectText text = texts.get(i);
			char ch = text.getCharacter();
			if (ch == '\n' || (arrLine != null && arrLine.contains(i))) {
				if (open != null)
					out.append("</font>");
				open = null;
				out.append(br);
				collapse = true;
				continue;
			}
			String c = htmlColor(text.getColor());
			if (!c.equals(open)) {
				if (open != null)
					out.append("</font>");
				out.append("<font color=\"").append(c).append("\">");
				open = c;
			}
			switch (ch) {
			case ' ':
				out.append(collapse ? "&nbsp;" : " ");
				collapse = !collapse;
				continue;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '&':
				out.append("&amp;");
				break;
			default:
				out.append(ch);
			}
			collapse = false;
		}
		if (open != null)
			out.append("</font>");
		return out.toString();
	}

	/**
	 * "#rgb", "#rrggbb", "#aarrggbb" or int text to the "#rrggbb" that &lt;font&gt; reads.
	 */
	static String htmlColor(String color) {
		int value;
		if (color.startsWith("#")) {
			if (color.length() == 4)
				color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2)
						+ color.charAt(2) + color.charAt(3) + color.charAt(3);
			value = Color.parseColor(color);
		} else {
			value = Integer.parseInt(color.trim());
		}
		return "#" + Integer.toHexString(0x1000000 | (value & 0xffffff)).substring(1);
	}
}

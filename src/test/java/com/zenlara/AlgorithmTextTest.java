/*
 * Checks the sign text helpers on the JVM under Robolectric: ContructionData's break indices and
 * standardizing, and AlgorithmText.getTextHtml. The HTML is read back through Html.fromHtml, so
 * the shown characters and their ForegroundColorSpan colours can be compared with what was typed,
 * and the recolour test also checks what getTextHtml leaves in the entries between calls.
 */
package com.zenlara;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zenlara.text.photo.algorithm.AlgorithmText;
import com.zenlara.text.photo.algorithm.ContructionData;
import com.zenlara.text.photo.object.ObjectText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The text helpers the sign editor rests on: line breaks, recolouring and the HTML they give. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmTextTest {

	/** Entries as LoadTextView makes them: one per character, '\n' for a break, all white. */
	private static ArrayList<ObjectText> entries(String text) {
		ArrayList<ObjectText> list = new ArrayList<ObjectText>();
		for (char c : text.toCharArray()) {
			ObjectText o = new ObjectText();
			o.setCharacter(c);
			o.setColor("#ffffff");
			list.add(o);
		}
		return list;
	}

	/** The colour of each shown character (w, r, g), as the preview gets it from Html.fromHtml. */
	private static String colours(Spanned shown) {
		String out = "";
		for (int i = 0; i < shown.length(); i++) {
			ForegroundColorSpan[] spans = shown.getSpans(i, i + 1, ForegroundColorSpan.class);
			// Only a character under exactly one colour span counts; none or several give 0, which
			// matches no named colour and shows as '?'.
			int c = spans.length == 1 ? spans[0].getForegroundColor() : 0;
			out += shown.charAt(i) == '\n' ? "\n" : c == Color.WHITE ? "w" : c == Color.RED ? "r"
					: c == Color.GREEN ? "g" : "?";
		}
		return out;
	}

	@Test
	public void lineBreaksAreTheNewLineIndicesAndStandardizingKeepsPositions() {
		// In "Hi\nAl\nx" the breaks sit at indices 2 and 5; text without a break gives an empty
		// list.
		assertEquals(Arrays.asList(2, 5), ContructionData.getLineText("Hi\nAl\nx"));
		assertEquals(Arrays.asList(), ContructionData.getLineText("Alex"));
		assertEquals("", ContructionData.standardized(null));
		// The no-break space becomes a plain one in place, so all four characters keep their
		// positions.
		assertEquals("a  b", ContructionData.standardized("a \u00A0b"));
	}

	@Test
	public void recolourIsKeptInTheEntriesAndEmptyRangeChangesNothing() {
		// The markup characters and the trailing space must come back unchanged from the HTML.
		String typed = "a<b\n&c >";
		ArrayList<ObjectText> texts = entries(typed);
		ArrayList<Integer> lines = ContructionData.getLineText(typed);
		Spanned shown = Html.fromHtml(AlgorithmText.getTextHtml(lines, texts, "" + Color.RED, 0, 0, "<br>"));
		assertEquals(typed, shown.toString());
		assertEquals("www\nwwww", colours(shown));

		// The ranges work end-exclusive here: 1 to 3 turns indices 1 and 2 red, 4 to 6 turns 4 and
		// 5 green, and index 3 is the break; the later call with 0 to 0 adds no blue.
		AlgorithmText.getTextHtml(lines, texts, "" + Color.RED, 1, 3, "<br>");
		AlgorithmText.getTextHtml(lines, texts, "#00ff00", 4, 6, "<br>");
		shown = Html.fromHtml(AlgorithmText.getTextHtml(lines, texts, "#0000ff", 0, 0, "<br>"));
		assertEquals(typed, shown.toString());
		assertEquals("wrr\nggww", colours(shown));
		// color holds "#ff0000" while colorTemp keeps the int text the colour was given as.
		assertEquals("#ff0000", texts.get(2).getColor());
		assertEquals("" + Color.RED, texts.get(2).getColorTemp());
	}

	@Test
	public void shownSpacesGiveBackTheTypedText() {
		String typed = " a  b\n c";
		Spanned shown = Html.fromHtml(AlgorithmText.getTextHtml(ContructionData.getLineText(typed),
				entries(typed), "#fff", 0, 0, "<br>"));
		// Whatever mix of plain and no-break spaces the HTML yields, standardizing must give back
		// the leading and doubled spaces as typed.
		assertEquals(typed, ContructionData.standardized(shown.toString()));
	}
}

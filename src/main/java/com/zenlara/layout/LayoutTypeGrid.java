/*
 * Builds a bottom toolbar as a RelativeLayout holding two drop-down pickers, one for columns (1 to
 * 5) and one for rows (1 to 10), plus an extend image pinned at the right. Each picked value goes
 * straight to the hosting screen. The spinner's listener casts the context to an Activity and, if
 * it is a MainMakePhoto, calls setColumns or setRows with the chosen number. setSizeImg must be
 * called before init, because the bar height, button size, margins and paddings are all derived
 * from it.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlara.PhotoAntiDuplicate.MainMakePhoto;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.MyTypeText;

import java.util.ArrayList;
import java.util.List;

public class LayoutTypeGrid extends Activity {
	private Context context;
	private RelativeLayout contantViewTop;
	private ImageView buttonExtend;
	private int sizeImg;
	private int BODERFOOTER = 2;
	private int colorText = 0xFFFFFFFF;
	private int bacgroundColor = 0xFF252525;
	private String textTile;
	private Spinner mSpinnerColumns;
	private Spinner mSpinnerRows;

	public LayoutTypeGrid(Context context) {
		this.context = context;
	}

	/** Builds the bottom bar with the column and row pickers and the extend button. */
	public RelativeLayout init() {
		contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		// Aligned to the parent's bottom edge, so the bar sits at the foot of its container.
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);

		// button extend
		buttonExtend = new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(
				getSizeImg(), getSizeImg());
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		int margin = getSizeImg() / 10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		// The same tenth is used both as outer margin and as inner padding. With sizeImg 100, the
		// icon is drawn in an 80x80 area inside a 100x100 view set 10 px in from the edges.
		buttonExtend.setPadding(margin, margin, margin, margin);
		buttonExtend.setImageResource(R.drawable.button_extendtion_label);
		buttonExtend.setTag(ConfigApplication.tagbuttonTypeGrid);
		buttonExtend.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonExtend);

		// Padding of a tenth on all sides, so with sizeImg 100 the pickers get 80 px of height
		// inside the 100 px row.
		int padding = getSizeImg() / 10;

		LinearLayout rootView = new LinearLayout(context);
		rootView.setOrientation(LinearLayout.HORIZONTAL);
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, getSizeImg());
		// A right margin equal to sizeImg keeps the picker row out of the square that the extend
		// button occupies on the right.
		paramsName.setMargins(0, 0, getSizeImg(), 0);
		rootView.setGravity(Gravity.CENTER);
		rootView.setPadding(padding, padding, padding, padding);
		rootView.setLayoutParams(paramsName);
		contantViewTop.addView(rootView);

		// This one params object is shared by both labels and both spinners. All four views
		// therefore get wrap-content width, full height and side margins of a tenth of sizeImg.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.setMargins(margin, 0, margin, 0);

		TextView tvColums = new TextView(context);
		tvColums.setText(context.getString(R.string.str_typetext_colums));
		tvColums.setTextColor(colorText);
		tvColums.setGravity(Gravity.CENTER);
		tvColums.setLayoutParams(params);
		MyTypeText.init(context, tvColums, 1f);
		rootView.addView(tvColums);

		// add spiner columns
		List<String> categories = new ArrayList<String>();
		// Position i holds the text of i + 1, which the listener relies on when it converts a
		// position to a count.
		categories.add("1");
		categories.add("2");
		categories.add("3");
		categories.add("4");
		categories.add("5");

		mSpinnerColumns = new Spinner(context);

		mSpinnerColumns.setLayoutParams(params);
		mSpinnerColumns.setBackgroundResource(R.drawable.bacground_help_title);
		rootView.addView(mSpinnerColumns);

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, categories);

		// Drop down layout style
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		mSpinnerColumns.setAdapter(dataAdapter);
		mSpinnerColumns.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast runs before the null check, so context must be an Activity or null. A
				// MainMakePhoto receives the value, and any other Activity ignores it.
				Activity act = (Activity) context;
				if (act != null) {
					// Positions are zero-based, so picking "3" (position 2) passes 3 to
					// setColumns.
					if (act instanceof MainMakePhoto) {
						((MainMakePhoto) act)
								.setColumns(position + 1);
					}
				}
			}

			// No call is made when the selection clears, so the screen keeps whatever value it was
			// last given.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// add text rows
		TextView tvRows = new TextView(context);
		// A left padding of half the bar height separates the rows label from the columns spinner,
		// for example 50 px when sizeImg is 100.
		tvRows.setPadding(getSizeImg() / 2, 0, 0, 0);
		tvRows.setText(context.getString(R.string.str_typetext_row));
		tvRows.setTextColor(colorText);
		tvRows.setGravity(Gravity.CENTER);
		tvRows.setLayoutParams(params);
		MyTypeText.init(context, tvRows, 1f);
		rootView.addView(tvRows);

		// add spiner rows
		List<String> categoriesRow = new ArrayList<String>();
		// Ten choices, following the same index-plus-one rule as the columns list.
		categoriesRow.add("1");
		categoriesRow.add("2");
		categoriesRow.add("3");
		categoriesRow.add("4");
		categoriesRow.add("5");
		categoriesRow.add("6");
		categoriesRow.add("7");
		categoriesRow.add("8");
		categoriesRow.add("9");
		categoriesRow.add("10");

		mSpinnerRows = new Spinner(context);

		mSpinnerRows.setLayoutParams(params);
		mSpinnerRows.setBackgroundResource(R.drawable.bacground_help_title);
		rootView.addView(mSpinnerRows);

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapterRows = new ArrayAdapter<String>(
				context, android.R.layout.simple_spinner_item, categoriesRow);

		// Drop down layout style
		dataAdapterRows
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		mSpinnerRows.setAdapter(dataAdapterRows);
		mSpinnerRows.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Same dispatch as the columns listener: position 9, the "10" entry, becomes
				// setRows(10).
				Activity act = (Activity) context;
				if (act != null) {
					if (act instanceof MainMakePhoto) {
						((MainMakePhoto) act)
								.setRows(position + 1);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		return contantViewTop;
	}

	public RelativeLayout getContantViewTop() {
		return contantViewTop;
	}

	public void setContantViewTop(RelativeLayout contantViewTop) {
		this.contantViewTop = contantViewTop;
	}

	/**
	 * Null until init runs; each init call builds a fresh view and replaces this one.
	 */
	public ImageView getbuttonExtend() {
		return buttonExtend;
	}

	public int getSizeImg() {
		return sizeImg;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public int getBODERFOOTER() {
		return BODERFOOTER;
	}

	public void setBODERFOOTER(int bODERFOOTER) {
		BODERFOOTER = bODERFOOTER;
	}

	public int getColorText() {
		return colorText;
	}

	public void setColorText(int colorText) {
		this.colorText = colorText;
	}

	public String getTextTile() {
		return textTile;
	}

	public void setTextTile(String textTile) {
		this.textTile = textTile;
	}

	public void setbuttonExtend(ImageView buttonExtend) {
		this.buttonExtend = buttonExtend;
	}

	public void setSizeImg(int sizeImg) {
		this.sizeImg = sizeImg;
	}

	public int getBacgroundColor() {
		return bacgroundColor;
	}

	public void setBacgroundColor(int bacgroundColor) {
		this.bacgroundColor = bacgroundColor;
	}

}

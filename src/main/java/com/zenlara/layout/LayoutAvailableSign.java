/*
 * Builds a padded vertical panel that holds a horizontal list of signs read from the asset
 * database. The panel, list, adapter and loaded items are kept in fields for later access. init
 * calls listSign to load the items, passes that same list to a SignAvalableAdapter and attaches
 * the adapter to a HorizontalListView. sizeImg must be set before init: it sets the list height,
 * and one tenth of it sets the padding and margins.
 */
package com.zenlara.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.zenlara.PhotoAntiDuplicate.ContantData;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.adapter.SignAvalableAdapter;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.HorizontalListView;
import com.zenlara.data.DatabaseAssets;
import com.zenlara.text.photo.object.ObjectSign;

import java.util.ArrayList;

public class LayoutAvailableSign extends Activity{
	private LinearLayout  contantViewTop;
	private int BODERFOOTER=2;
	
	private Context context;
	private int colorText = Color.WHITE;
	private String textTile;
	private int bacgroundColor = 0x0FFF;
	private int sizeImg;
	private SignAvalableAdapter adapter;
	private HorizontalListView listTypeSign;
	private ArrayList<ObjectSign> itemSigns;
	
	public LayoutAvailableSign(Context context) {
		super();
		this.context = context;
	}

	public LinearLayout getContantViewTop() {
		return contantViewTop;
	}

	public void setContantViewTop(LinearLayout contantViewTop) {
		this.contantViewTop = contantViewTop;
	}

	public LinearLayout init(){
		
		// With sizeImg 120 the margin is 12: the panel gets 12 of padding, and the list row is 120
		// high with 6 above it and 12 below.
		int margin = getSizeImg()/10;
		contantViewTop=new LinearLayout(context);
		contantViewTop.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams paramsControllTop=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundColor(getBacgroundColor());
		contantViewTop.setPadding(margin, margin, margin, margin);
		
		int HEIGHT_LISTVIEW = getSizeImg();
		// The same LayoutParams object is given to both the wrapper and the list view, so the
		// margins set on it afterwards apply to both.
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, HEIGHT_LISTVIEW); 
		LinearLayout layoutStyle = new LinearLayout(context); // layout list Sign
		layoutStyle.setLayoutParams(params2);
		params2.setMargins(0, margin / 2, 0, margin);
		contantViewTop.addView(layoutStyle);
		
		listTypeSign = new HorizontalListView(context);
		listTypeSign.setLayoutParams(params2);
		layoutStyle.addView(listTypeSign);
		itemSigns = listSign();
		// The context is cast to Activity for the adapter, so this panel must be built with an
		// Activity context. The item list passed in is the same object stored in itemSigns.
		adapter = new SignAvalableAdapter((Activity) context,
				R.layout.textphoto__layout_text, HEIGHT_LISTVIEW,itemSigns);
		listTypeSign.setAdapter(adapter);
		listTypeSign.setTag(ConfigApplication.taglistTypeSign);
		return contantViewTop;
		
	}

	/**
	 * Reads all signs from the sign database; returns an empty list if loading fails.
	 */
	public ArrayList<ObjectSign> listSign() {
		ArrayList<ObjectSign> item = new ArrayList<ObjectSign>();
		item.clear();
		// A new DatabaseAssets is opened on each call, so each call reads the signs again instead
		// of reusing itemSigns.
		DatabaseAssets database = new DatabaseAssets(context,ContantData.dbSign);
		try {
			// createDatabase runs before getAllSign; if either one throws, item keeps the list
			// created above.
			database.createDatabase();
			item = database.getAllSign();
		} catch (Exception e) {
		} finally {
			// Closing happens in finally, so the database is released whether loading succeeded or
			// threw.
			database.close();
		}
		return item;
	}

	public SignAvalableAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(SignAvalableAdapter adapter) {
		this.adapter = adapter;
	}

	public ArrayList<ObjectSign> getItemSigns() {
		return itemSigns;
	}

	/**
	 * Only the field is replaced; the adapter, which was built with the earlier list, is not
	 * touched.
	 */
	public void setItemSigns(ArrayList<ObjectSign> itemSigns) {
		this.itemSigns = itemSigns;
	}

	public HorizontalListView getListTypeSign() {
		return listTypeSign;
	}

	public void setListTypeSign(HorizontalListView listTypeSign) {
		this.listTypeSign = listTypeSign;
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

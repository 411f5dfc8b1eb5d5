/*
 * Holds one text style and its content as plain fields, with a getter and a setter for each.
 * Nothing is checked, and unset fields keep Java's zero or null. The two lists have the same
 * element types as ContantData.arrLine and ContantData.arrayListText, which LoadTextView fills.
 * The setters store the given list references as they are, so changes made to a list after it is
 * set show through this object.
 */
package com.zenlara.text.photo.object;

import java.util.ArrayList;

public class ObjectSign {

	private int idSign;
	/**
	 * Kept as an int rather than a boolean, so callers choose its encoding.
	 */
	private int isBackground;
	
	/**
	 * Shadow radius and x and y offsets are floats, while the shadow color sits in colorShadow as
	 * an int.
	 */
	private float radiusShadow;
	private float dxShadow;
	private float dyShadow;
	
	private String nameSign;
	/**
	 * The font is an int, as is every color field here; size is the only float apart from the
	 * shadow values.
	 */
	private int font;
	private float size;
	private int colorSign;



	private int paragraph;
	private int colorShadow;
	
	/**
	 * Background settings, all ints, covering the type, image, padding, corner radius, stroke
	 * width, stroke color and fill color.
	 */
	private int typeBg;
	private int imageBg;
	private int paddingBg;
	private int radiusBg;
	private int strokeBg;
	private int strokeColorBg;
	private int colorBg;

	/**
	 * Null until setArrLine is called; the getter returns the stored list itself, not a copy.
	 */
	private ArrayList<Integer> arrLine;
	private ArrayList<ObjectText> arrayListText;

	public int getIdSign() {
		return idSign;
	}

	public void setIdSign(int idSign) {
		this.idSign = idSign;
	}
	public int getIsBackground() {
		return isBackground;
	}

	public void setIsBackground(int isBackground) {
		this.isBackground = isBackground;
	}
	
	public String getNameSign() {
		return nameSign;
	}
	
	public float getRadiusShadow() {
		return radiusShadow;
	}

	public void setRadiusShadow(float radiusShadow) {
		this.radiusShadow = radiusShadow;
	}

	public float getDxShadow() {
		return dxShadow;
	}

	public void setDxShadow(float dxShadow) {
		this.dxShadow = dxShadow;
	}

	public float getDyShadow() {
		return dyShadow;
	}

	public void setDyShadow(float dyShadow) {
		this.dyShadow = dyShadow;
	}

	public void setNameSign(String nameSign) {
		this.nameSign = nameSign;
	}

	public int getFont() {
		return font;
	}

	public void setFont(int font) {
		this.font = font;
	}

	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
	}

	public int getColorSign() {
		return colorSign;
	}

	public void setColorSign(int colorSign) {
		this.colorSign = colorSign;
	}

	public int getParagraph() {
		return paragraph;
	}

	public void setParagraph(int paragraph) {
		this.paragraph = paragraph;
	}

	public int getColorShadow() {
		return colorShadow;
	}

	public void setColorShadow(int colorShadow) {
		this.colorShadow = colorShadow;
	}

	public int getTypeBg() {
		return typeBg;
	}

	public void setTypeBg(int typeBg) {
		this.typeBg = typeBg;
	}

	public int getImageBg() {
		return imageBg;
	}

	public void setImageBg(int imageBg) {
		this.imageBg = imageBg;
	}

	public int getPaddingBg() {
		return paddingBg;
	}

	public void setPaddingBg(int paddingBg) {
		this.paddingBg = paddingBg;
	}

	public int getRadiusBg() {
		return radiusBg;
	}

	public void setRadiusBg(int radiusBg) {
		this.radiusBg = radiusBg;
	}

	public int getStrokeBg() {
		return strokeBg;
	}

	public void setStrokeBg(int strokeBg) {
		this.strokeBg = strokeBg;
	}

	public int getStrokeColorBg() {
		return strokeColorBg;
	}

	public void setStrokeColorBg(int strokeColorBg) {
		this.strokeColorBg = strokeColorBg;
	}

	public int getColorBg() {
		return colorBg;
	}

	public void setColorBg(int colorBg) {
		this.colorBg = colorBg;
	}

	public ArrayList<Integer> getArrLine() {
		return arrLine;
	}

	public void setArrLine(ArrayList<Integer> arrLine) {
		this.arrLine = arrLine;
	}

	public ArrayList<ObjectText> getArrayListText() {
		return arrayListText;
	}

	public void setArrayListText(ArrayList<ObjectText> arrayListText) {
		this.arrayListText = arrayListText;
	}

}

package com.zenlara.text.photo.object;

/**
 * One character of the sign text. character is '\n' for a line break. color is the colour it is
 * drawn with, as "#rrggbb" or as Java int text; colorTemp keeps the last colour picked for it
 * exactly as the picker gave it (alpha included), and stays null until it is recoloured.
 */
public class ObjectText {
	private char character;
	private String color;
	private String colorTemp;

	public char getCharacter() {
		return character;
	}

	public void setCharacter(char character) {
		this.character = character;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColorTemp() {
		return colorTemp;
	}

	public void setColorTemp(String colorTemp) {
		this.colorTemp = colorTemp;
	}
}

package com.zenlara.dto;

/**
 * One menu cell: its title, thumbnail URI and the URI it opens (empty for local cells).
 */
public class MenuItemDto {
	private String title;
	private String thumb;
	private String packet;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getPacket() {
		return packet;
	}

	public void setPacket(String packet) {
		this.packet = packet;
	}
}

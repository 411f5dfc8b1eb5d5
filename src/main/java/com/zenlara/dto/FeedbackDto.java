package com.zenlara.dto;

/**
 * Contact and demo links from the menu API. All stay null until the answer carries them.
 */
public class FeedbackDto {
	private String email;
	private String fanpage;
	private String video_demo;
	private String web_demo;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFanpage() {
		return fanpage;
	}

	public void setFanpage(String fanpage) {
		this.fanpage = fanpage;
	}

	public String getVideo_demo() {
		return video_demo;
	}

	public void setVideo_demo(String video_demo) {
		this.video_demo = video_demo;
	}

	public String getWeb_demo() {
		return web_demo;
	}

	public void setWeb_demo(String web_demo) {
		this.web_demo = web_demo;
	}
}

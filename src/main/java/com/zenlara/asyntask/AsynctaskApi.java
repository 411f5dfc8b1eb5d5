/*
 * Sends the packetname as a form field in an HTTP POST to ConfigApplication.linkAPI on a
 * background thread. It parses the JSON reply into one FeedbackDto and up to three MenuItemDto
 * entries, then hands them to the returnData callback together with a status code. Results travel
 * through fields, not the return value: doInBackground fills REQUES_CODE, feedbackDto and
 * menuItemDtos, and onPostExecute reads them afterwards on the UI thread. REQUES_CODE starts at
 * REQUEST_ERROR_ACCESS_403. It is then overwritten by the server's "code" value, or set to
 * REQUEST_ERROR_ACCESS_500 on a non-200 HTTP status or any exception.
 */
package com.zenlara.asyntask;

import android.os.AsyncTask;

import com.zenlara.application.ConfigApplication;
import com.zenlara.application.Converter;
import com.zenlara.application.Logcat;
import com.zenlara.dto.FeedbackDto;
import com.zenlara.dto.MenuItemDto;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Khởi tạo asyntask
 * 
 */
public class AsynctaskApi extends AsyncTask<String, Void, String> {

	private ArrayList<MenuItemDto> menuItemDtos;
	/**
	 * One shared object; each entry of the "feedback" array overwrites its fields, so with several
	 * entries the last one wins.
	 */
	private FeedbackDto feedbackDto;
	private String packetname;
	public returnData array;
	/**
	 * Stays at 403 unless the request reaches the response parsing; when the server code is not
	 * 200, the callback receives that parsed code with an empty menu list.
	 */
	public int REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_403;
	public String jsonResult = "";
	/**
	 * Setup api
	 * 
	 * @param mArray
	 */
	public AsynctaskApi(returnData mArray, String packetname) {
		this.array = mArray;
		this.packetname = packetname;
		this.menuItemDtos = new ArrayList<MenuItemDto>();
		this.feedbackDto = new FeedbackDto();
	}

	/**
	 * Gọi API
	 */
	@Override
	protected String doInBackground(String... params) {
		Logcat.e("LOGIN", " --- Start --- ");
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(ConfigApplication.linkAPI);
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(1);

			// The only form field sent is the packetname given to the constructor.
			nameValuePair.add(new BasicNameValuePair("packetname", packetname));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			httpPost.addHeader("Content-Type",
					"application/x-www-form-urlencoded");
			
			// Making HTTP Request
			Logcat.e("LOGIN", " --- statusLine --- ");
			HttpResponse httpResponse = httpclient.execute(httpPost);
			StatusLine statusLine = httpResponse.getStatusLine();
			Logcat.e("LOGIN", " --- statusLine --- " + statusLine);
			if (statusLine.getStatusCode() == 200) {
				Logcat.e("LOGIN", " --- Start --- ");
				// Getting data
				InputStream inputStream = httpResponse.getEntity().getContent();
				if (inputStream != null) {
					String result = Converter
							.convertInputStreamToString(inputStream);

					Logcat.e("LOGIN", " --- inputStream --- ");
					// Getting Json
					JSONArray obAr = new JSONArray(result);
					JSONObject objectCode = obAr.getJSONObject(0);
					REQUES_CODE = Integer.parseInt(objectCode.getString("code"));
					Logcat.d("LOGIN", " --- REQUES_CODE --- "
							+ REQUES_CODE);
					// Feedback and menu are filled only when the server code is 200.
					if (REQUES_CODE == 200) {
						JSONObject jObject = new JSONObject(
								objectCode.getString("results"));
						JSONArray arr_feedback = new JSONArray(
								jObject.getString("feedback"));
						for (int i = 0; i < arr_feedback.length(); i++) {
							JSONObject obj_feedback = arr_feedback
									.getJSONObject(i);
							feedbackDto
									.setEmail(Converter
											.decryptBase64(obj_feedback
													.getString("email")));
							feedbackDto.setFanpage(Converter
									.decryptBase64(obj_feedback
											.getString("fanpage")));
							feedbackDto.setVideo_demo(Converter
									.decryptBase64(obj_feedback
											.getString("video_demo")));
							feedbackDto.setWeb_demo(Converter
									.decryptBase64(obj_feedback
											.getString("web_demo")));
						}

						JSONArray arr_menu = new JSONArray(
								jObject.getString("menu"));
						ArrayList<MenuItemDto> arrTotalmenu = new ArrayList<MenuItemDto>();

						for (int i = 0; i < arr_menu.length(); i++) {
							JSONObject obj_menu = arr_menu.getJSONObject(i);
							MenuItemDto ob = new MenuItemDto();
							ob.setTitle(Converter.decryptBase64(obj_menu
									.getString("name")));
							ob.setThumb(Converter.decryptBase64(obj_menu
									.getString("thumb")));
							ob.setPacket(Converter.decryptBase64(obj_menu
									.getString("packet")));
							arrTotalmenu.add(ob);
						}

						// Picks three distinct items at random: each pick is removed, so the range
						// shrinks. With 5 items, valueR falls in 0..4, then 0..3, then 0..2.
						// Math.random() is below 1, so valueR is always a valid index.
						if (arrTotalmenu.size() >= 3) {
							for (int i = 0; i < 3; i++) {
								int minR = 0;
								int maxR = arrTotalmenu.size();
								int valueR = (int) (Math.random() * (maxR - minR)) + minR;

								menuItemDtos.add(arrTotalmenu.get(valueR));
								arrTotalmenu.remove(valueR);
							}
						} else {
							// With fewer than three items, all are kept in server order.
							for (int i = 0; i < arrTotalmenu.size(); i++) {
								menuItemDtos.add(arrTotalmenu.get(i));
							}
						}
						arrTotalmenu.clear();
					}
				} else {
					REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_403;
				}
			} else {
				REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_500;
				Logcat.e("", "statusLine : " + statusLine);
			}
		} catch (Exception e) {
			// Any failure, network or JSON, becomes 500; feedbackDto may still hold fields set
			// before the exception.
			REQUES_CODE = ConfigApplication.REQUEST_ERROR_ACCESS_500;
			Logcat.e("InputStream", e.getLocalizedMessage());

		}
		// Always null; the callback gets its data from the fields instead.
		return null;
	}

	/**
	 * cập nhật dữ liệu
	 */
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// Runs on the UI thread after doInBackground, so the callback can touch views.
		array.getResultArray(REQUES_CODE, feedbackDto, menuItemDtos);
	}

	/**
	 * Callback nhận kết quả API
	 * 
	 * 
	 */
	public interface returnData {
		/**
		 * Receives the status code, the feedback object and the selected menu items (at most
		 * three).
		 */
		public void getResultArray(int requestCode, FeedbackDto feedbackInfo,
				ArrayList<MenuItemDto> feedbackMore);
	}
	


}

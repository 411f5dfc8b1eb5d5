/*
 * Shows a white splash screen with a fading logo and a loading row, then builds the shared menu
 * list and opens the main menu. onCreate measures the screen first, because the logo and progress
 * sizes come from the width. It then builds the view tree, configures the image loader singleton
 * and picks a path by connectivity. Offline, only the built-in entries are stored. Online, the
 * AsynctaskApi callback appends the fetched entries after them and may replace the feedback and
 * demo links. Both paths end in callActivity.
 */
package com.zenlara.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.asyntask.AsynctaskApi;
import com.zenlara.dto.FeedbackDto;
import com.zenlara.dto.MenuItemDto;

import java.util.ArrayList;

public class Application extends Activity {
	private Context context;

	private int CAMERA_WIDTH, CAMERA_HEIGHT;

	private RelativeLayout rootView;

	private final int TIME_START = 2000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any content view is set, or the platform rejects the window feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = Application.this;
		getcamera();
		contentView();
		init();
		imageLoader();
		// The splash screen stays only until the menu list is ready: at once when offline, or when
		// the API callback returns.
		if(NetworkConnection.checkInternet(context)){
			loadAsyntaskApi();
		}else{
			ConfigApplication.listMenus = getLocalMenu();
			callActivity();
		}
	}

	private void loadAsyntaskApi() {
		new AsynctaskApi(new AsynctaskApi.returnData() {

			@Override
			public void getResultArray(int array, FeedbackDto feedbackDto,
					ArrayList<MenuItemDto> item) {

				// Starts again from the built-in entries so fetched items always follow them; with
				// three local items and two fetched, the list holds five, the fetched ones at
				// positions 3 and 4.
				ConfigApplication.listMenus = getLocalMenu();
				for (int i = 0; i < item.size(); i++) {
					ConfigApplication.listMenus.add(item.get(i));
					Logcat.e("i = " + i, "name: " + item.get(i).getTitle());
				}
				// The four link fields are replaced together only when the response carries an
				// email; otherwise the ConfigApplication defaults remain.
				if(feedbackDto.getEmail() != null){
					ConfigApplication.emailFeedBack = feedbackDto.getEmail();
					ConfigApplication.urlFanpage = feedbackDto.getFanpage();
					ConfigApplication.videoDemo = feedbackDto.getVideo_demo();
					ConfigApplication.webDemo = feedbackDto.getWeb_demo();
				}
				callActivity();
			}
		}, getPackageName()).execute();
	}

	private void imageLoader() {
		// Newest requests are served first (LIFO), loader threads run at priority 3 (NORM_PRIORITY
		// 5 minus 2), disk files are named by an MD5 hash of the image URI, and the disk cache is
		// capped at 100 × 1024 × 1024 = 104,857,600 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplication())
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(100 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/*
	 * get height of the status bar
	 */
	public int getStatusBarHeight() {
		int result = 0;
		// getIdentifier returns 0 when the platform has no such dimension, so the height is then
		// reported as 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	private void contentView() {
		rootView = new RelativeLayout(Application.this);
		LayoutParams paramsControll = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(paramsControll);
		rootView.setBackgroundColor(Color.WHITE);
		setContentView(rootView);
	}

	private void init() {
		/*
		 * logo
		 */
		ImageView mLogo = new ImageView(context);
		mLogo.setImageResource(R.drawable.logo_ssp);
		LayoutParams paramsName = new LayoutParams(
				CAMERA_WIDTH/3*2, CAMERA_WIDTH/3*2);
		paramsName.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		paramsName.setMargins(0, 0, 0, 0);
		mLogo.setLayoutParams(paramsName);
		mLogo.setScaleType(ScaleType.FIT_XY);
		rootView.addView(mLogo);		
		
		startApplication(mLogo);
		/*
		 * root progress
		 */
		final int size_proccess = CAMERA_WIDTH /10;
		final int padding = size_proccess/4;
		LinearLayout rootProcess = new LinearLayout(context);
		LayoutParams contantProccess = new LayoutParams(
				LayoutParams.WRAP_CONTENT, size_proccess);
		contantProccess.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		contantProccess.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		contantProccess.setMargins(size_proccess, size_proccess, size_proccess, size_proccess/2);
		rootProcess.setGravity(Gravity.CENTER);
		rootProcess.setPadding(padding, 0, padding, 0);
		rootProcess.setLayoutParams(contantProccess);
		rootView.addView(rootProcess);

		/*
		 * progress
		 */
		Drawable d = getResources().getDrawable(R.drawable.my_progress_indeterminate);
		ProgressBar progressBar = new ProgressBar(context);
		progressBar.setIndeterminateDrawable(d);
		rootProcess.addView(progressBar);		

		/*
		 * loading text
		 */
		TextView tvLoading = new TextView(context);
		tvLoading.setText(R.string.str_loading);
		tvLoading.setTextColor(0xff319cef);
		tvLoading.setGravity(Gravity.CENTER);
		MyTypeText.init(context, tvLoading, 1f);
		rootProcess.addView(tvLoading);
	}

	/*
	 * fade-in animation for the logo
	 */
	private void startApplication(View view){
		// Waits 500 ms, then fades from transparent to opaque over TIME_START; fill-after keeps
		// the logo opaque once the animation ends.
		AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setDuration(TIME_START);
		animation1.setStartOffset(500);
		animation1.setFillAfter(true);
		view.startAnimation(animation1);
	}

	private ArrayList<MenuItemDto> getLocalMenu(){
		String[] titleMenus = { getString(R.string.str_name_menu0), getString(R.string.str_name_menu1), getString(R.string.str_name_menu2), getString(R.string.str_name_menu3)};

		ArrayList<MenuItemDto> arrayList = new ArrayList<MenuItemDto>();
		for (int i = 0; i < ConfigApplication.INDEX_MENU_LOCAL; i++) {
			MenuItemDto itemDto = new MenuItemDto();
			itemDto.setPacket("");
			itemDto.setTitle(titleMenus[i]);
			itemDto.setThumb(ConfigApplication.urlLocalMenuThumb + i +".png");
			arrayList.add(itemDto);
		}
		return arrayList;
	}

	/*
	 * open the main menu and close the splash screen
	 */
	private void callActivity() {
		Intent i = new Intent(context, MainMenu.class);
		startActivity(i);
		// Finishing removes the splash screen from the back stack, so Back from MainMenu does not
		// return here.
		finish();
	}


	/*
	 * get screen size of the phone
	 */
	private void getcamera(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		CAMERA_WIDTH = dm.widthPixels;
		CAMERA_HEIGHT = dm.heightPixels;

		// The stored height excludes the status bar; a 1920-pixel screen with a 72-pixel bar gives
		// 1848.
		CameraScreen.CAMERA_WIDTH = CAMERA_WIDTH;
		CameraScreen.CAMERA_HEIGHT = CAMERA_HEIGHT - getStatusBarHeight();
	}
}

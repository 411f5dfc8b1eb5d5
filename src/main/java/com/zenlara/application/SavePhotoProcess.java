/*
 * Saves a snapshot of a given RelativeLayout as a PNG after a yes/no confirmation. Confirming
 * starts AsyntaskLoadBitmapFromView, which shows the logo view, draws the layout into myBitmap on
 * the main thread, and hides the logo again. It then starts saveImageToSdcard2, which writes
 * myBitmap through SavePhoto off the main thread. On success the gallery is asked to scan the file
 * and dialogReviewPhoto offers to open GalleryMain; on failure a toast appears. myBitmap is the
 * only state passed between the two tasks, and each confirmation captures a fresh one.
 */
package com.zenlara.application;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlara.PhotoAntiDuplicate.R;
import com.zenlara.photoslider.GalleryMain;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class SavePhotoProcess {

	/**
	 * myView is the layout whose current drawing becomes the saved image.
	 */
	private Context context;
	private RelativeLayout myView;
	private int HEIGHT_LABEL, BODERFOOTER = 2;
	/**
	 * logoApp is shown only while the capture runs, so the logo appears in the saved picture but
	 * not on screen afterwards.
	 */
	private TextView logoApp;
	/**
	 * Assigned by the first task's onPostExecute and read by the second task's doInBackground.
	 */
	private Bitmap myBitmap;

	public SavePhotoProcess(Context context, RelativeLayout myView,
			TextView logo) {
		super();
		this.context = context;
		this.myView = myView;
		this.logoApp = logo;
		// Uses the same CameraScreen.CAMERA_HEIGHT / 13 as MainMenu's exit dialog, so all these
		// dialogs share their proportions. A height of 1280 gives 98.
		HEIGHT_LABEL = CameraScreen.CAMERA_HEIGHT / 13;
	}

	/**
	 * Dialog confirm save photo
	 * */
	@SuppressLint("CutPasteId")
	@SuppressWarnings("deprecation")
	public void dialogSaveDraw() {
		// Same header, message and button-row structure as the exit dialog. Here the message row
		// is exactly HEIGHT_LABEL tall, with horizontal padding only.
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.textphoto__dialog_first);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		LinearLayout rootDialog = (LinearLayout) dialog
				.findViewById(R.id.rootDialog);

		/**
		 * Init Layout top dialog
		 * */
		RelativeLayout contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);
		rootDialog.addView(contantViewTop);
		/**
		 * Logo
		 * */
		ImageView buttonLogo = new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(
				HEIGHT_LABEL, HEIGHT_LABEL);
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

		int margin = HEIGHT_LABEL / 10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		buttonLogo.setImageResource(R.drawable.logo_application);
		buttonLogo.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonLogo);
		/**
		 * Text view name
		 */
		TextView textname = new TextView(context);
		textname.setText(context.getString(R.string.app_name));
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		paramsName.setMargins(HEIGHT_LABEL + HEIGHT_LABEL / 4, 0, 0, 0);
		textname.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textname.setLayoutParams(paramsName);
		textname.setTextColor(Color.WHITE);
		MyTypeText.init(context, textname, 1.0f);
		contantViewTop.addView(textname);
		// boder
		TextView boderFooter = new TextView(context);
		RelativeLayout.LayoutParams paramsBoder = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, BODERFOOTER);
		paramsBoder.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		boderFooter.setBackgroundColor(0x55000000);
		boderFooter.setLayoutParams(paramsBoder);
		contantViewTop.addView(boderFooter);

		/**
		 * Init message text
		 * */
		TextView tv_mgs = new TextView(context);
		LinearLayout.LayoutParams mParamsTvMgs = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		tv_mgs.setLayoutParams(mParamsTvMgs);
		rootDialog.addView(tv_mgs);
		tv_mgs.setText(context.getString(R.string.str_save_entry_mgs));
		tv_mgs.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_mgs.setPadding(HEIGHT_LABEL / 3, 0, HEIGHT_LABEL / 3, 0);
		MyTypeText.init(context, tv_mgs, 0.9f);

		/**
		 * Init button menu
		 * */
		LinearLayout menuButton = new LinearLayout(context);
		LinearLayout.LayoutParams mParamsMenu = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		menuButton.setOrientation(LinearLayout.HORIZONTAL);
		menuButton.setLayoutParams(mParamsMenu);
		rootDialog.addView(menuButton);
		/**
		 * Button cancel
		 * */
		LinearLayout.LayoutParams mParamsBtn = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL - HEIGHT_LABEL / 5,
				1.0f);
		mParamsBtn.setMargins(HEIGHT_LABEL / 4, 0, HEIGHT_LABEL / 4, 0);
		// Labelled "no"; it only closes the dialog, and nothing is captured or written.
		Button btn_cancel = new Button(context);
		btn_cancel.setLayoutParams(mParamsBtn);
		btn_cancel.setBackgroundResource(R.drawable.button_bg_custom);
		btn_cancel.setTextColor(Color.parseColor(context
				.getString(R.color.white)));
		MyTypeText.init(context, btn_cancel, 0.9f);
		menuButton.addView(btn_cancel);

		/**
		 * Button ok
		 * */
		Button btn_ok = new Button(context);
		btn_ok.setLayoutParams(mParamsBtn);
		btn_ok.setBackgroundResource(R.drawable.button_bg_custom);
		btn_ok.setTextColor(Color.parseColor(context
				.getString(R.color.white)));
		MyTypeText.init(context, btn_ok, 0.9f);
		menuButton.addView(btn_ok);

		btn_cancel.setText(context.getText(android.R.string.no));
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btn_ok.setText(context.getText(android.R.string.yes));
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// execute runs onPreExecute at once on this thread, so the logo and progress
				// dialog appear before this confirmation dialog is dismissed.
				new AsyntaskLoadBitmapFromView().execute();
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	/**
	 * Async load bitmap
	 * */
	private class AsyntaskLoadBitmapFromView extends AsyncTask<String, Void, String>{

		/**
		 * Shown for the capture step. Being cancelable means Back can dismiss it; that does not
		 * stop the task.
		 */
		ProgressDialog ringProgressDialog;
		
		@Override
		protected void onPreExecute()
		{
			// Made visible before the capture in onPostExecute, so the logo is drawn into the
			// bitmap.
			logoApp.setVisibility(View.VISIBLE);
			ringProgressDialog = ProgressDialog.show(context, null, "Saving...", true);
			ringProgressDialog.setCancelable(true);
		}
		
		@Override
		protected void onPostExecute(String result) {
			// Captured on the main thread, after the layout pass that gives the shown logo its size.
			myBitmap = loadBitmapFromView(myView);
			// Hidden right after capture, so the logo is visible on screen only for the duration
			// of the task.
			logoApp.setVisibility(View.GONE);
			ringProgressDialog.dismiss();
			// The capture itself draws onto a Canvas, so turning the drawing cache off here does
			// not affect the bitmap just taken.
			myView.setDrawingCacheEnabled(false);
			// Started only after myBitmap has been assigned, so the second task's background step
			// reads a filled field.
			new saveImageToSdcard2().execute();
		}

		@Override
		protected String doInBackground(String... params) {
			// No background work is done, and onPostExecute ignores the returned value.
			return "Saving...";
		}
		
	}
	
	/**
	 * Save image
	 * */
	private class saveImageToSdcard2 extends AsyncTask<String, Void, String>{
		
		ProgressDialog ringProgressDialog;
		/**
		 * This still overrides AsyncTask.onPreExecute, with wider visibility, so it runs on the
		 * main thread before doInBackground.
		 */
		public void onPreExecute(){
			ringProgressDialog = ProgressDialog.show(context, null, "Saving...", true);
			ringProgressDialog.setCancelable(true);
		}
		
		@Override
		public String doInBackground(String... aurl) {
			// null when nothing was written.
			return SavePhoto(myBitmap) ? "Saving..." : null;
		}

		public void onPostExecute(String result)
		{
			// A null result means SavePhoto returned false. In that case only the error toast is
			// shown and the review dialog is skipped.
			ringProgressDialog.dismiss();
			if (result == null) {
				Toast.makeText(context, context.getString(R.string.str_photo_save_error),
						Toast.LENGTH_SHORT).show();
				return;
			}
			dialogReviewPhoto();
		}
	}
	
	/**
	 * Create bitmap from view
	 * */
	private Bitmap loadBitmapFromView(View v) {
		   // The bitmap matches the view's current size. ARGB_8888 uses 4 bytes per pixel, so
		   // 720×1280 takes 3,686,400 bytes. A zero width or height makes createBitmap throw.
		   Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		   Canvas c = new Canvas(b);
		   // Re-applies the view's own bounds before drawing it into the canvas backed by b.
		   v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		   v.draw(c);
		   return b;
		}
	
	
	/**
	 * Dialog asking to open the gallery after saving
	 * */
	@SuppressLint("CutPasteId")
	@SuppressWarnings("deprecation")
	private void dialogReviewPhoto() {
		// Built the same way as dialogSaveDraw. It is reached only after a successful write, and
		// its message is str_options_title.
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.textphoto__dialog_first);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		LinearLayout rootDialog = (LinearLayout) dialog
				.findViewById(R.id.rootDialog);

		/**
		 * Init Layout top dialog
		 * */
		RelativeLayout contantViewTop = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsControllTop = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		paramsControllTop.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		contantViewTop.setLayoutParams(paramsControllTop);
		contantViewTop.setBackgroundResource(R.drawable.label__texture);
		rootDialog.addView(contantViewTop);
		/**
		 * Logo
		 * */
		ImageView buttonLogo = new ImageView(context);
		RelativeLayout.LayoutParams paramsImageLogo = new RelativeLayout.LayoutParams(
				HEIGHT_LABEL, HEIGHT_LABEL);
		paramsImageLogo.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

		int margin = HEIGHT_LABEL / 10;
		paramsImageLogo.setMargins(margin, margin, margin, margin);
		buttonLogo.setImageResource(R.drawable.logo_application);
		buttonLogo.setLayoutParams(paramsImageLogo);
		contantViewTop.addView(buttonLogo);
		/**
		 * Text view name
		 */
		TextView textname = new TextView(context);
		textname.setText(context.getString(R.string.app_name));
		RelativeLayout.LayoutParams paramsName = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		paramsName.setMargins(HEIGHT_LABEL + HEIGHT_LABEL / 4, 0, 0, 0);
		textname.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		textname.setLayoutParams(paramsName);
		textname.setTextColor(Color.WHITE);
		MyTypeText.init(context, textname, 1.0f);
		contantViewTop.addView(textname);
		// boder
		TextView boderFooter = new TextView(context);
		RelativeLayout.LayoutParams paramsBoder = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, BODERFOOTER);
		paramsBoder.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		boderFooter.setBackgroundColor(0x55000000);
		boderFooter.setLayoutParams(paramsBoder);
		contantViewTop.addView(boderFooter);

		/**
		 * Init message text
		 * */
		TextView tv_mgs = new TextView(context);
		LinearLayout.LayoutParams mParamsTvMgs = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		tv_mgs.setLayoutParams(mParamsTvMgs);
		rootDialog.addView(tv_mgs);
		tv_mgs.setText(context.getString(R.string.str_options_title));
		tv_mgs.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tv_mgs.setPadding(HEIGHT_LABEL / 3, 0, HEIGHT_LABEL / 3, 0);
		MyTypeText.init(context, tv_mgs, 0.9f);

		/**
		 * Init button menu
		 * */
		LinearLayout menuButton = new LinearLayout(context);
		LinearLayout.LayoutParams mParamsMenu = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL);
		menuButton.setOrientation(LinearLayout.HORIZONTAL);
		menuButton.setLayoutParams(mParamsMenu);
		rootDialog.addView(menuButton);
		/**
		 * Button cancel
		 * */
		LinearLayout.LayoutParams mParamsBtn = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, HEIGHT_LABEL - HEIGHT_LABEL / 5,
				1.0f);
		mParamsBtn.setMargins(HEIGHT_LABEL / 4, 0, HEIGHT_LABEL / 4, 0);
		Button btn_cancel = new Button(context);
		btn_cancel.setLayoutParams(mParamsBtn);
		btn_cancel.setBackgroundResource(R.drawable.button_bg_custom);
		btn_cancel.setTextColor(Color.parseColor(context
				.getString(R.color.white)));
		MyTypeText.init(context, btn_cancel, 0.9f);
		menuButton.addView(btn_cancel);

		/**
		 * Button ok
		 * */
		Button btn_ok = new Button(context);
		btn_ok.setLayoutParams(mParamsBtn);
		btn_ok.setBackgroundResource(R.drawable.button_bg_custom);
		btn_ok.setTextColor(Color.parseColor(context
				.getString(R.color.white)));
		MyTypeText.init(context, btn_ok, 0.9f);
		menuButton.addView(btn_ok);

		btn_cancel.setText(context.getText(android.R.string.no));
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		btn_ok.setText(context.getText(android.R.string.yes));
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// open the gallery after The file is saved.
				Intent i = new Intent(context, GalleryMain.class);
				// GalleryMain is started from the Context passed to the constructor.
				context.startActivity(i);
			}
		});

		dialog.show();
	}
	
	/**
	 * Save photo
	 * */
	private boolean SavePhoto(Bitmap finalBitmap)
	{
		// ConfigApplication.rootFolder is concatenated directly onto the storage path, with no
		// separator added. The result of mkdirs is not checked; if the folder is missing, opening
		// the stream fails and saved stays false.
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + ConfigApplication.rootFolder);
		myDir.mkdirs();
		// The name comes from the current time in milliseconds, so 123456789 gives
		// Photo_123456789.png. A same-millisecond name hits the exists check below, and the older
		// file is deleted first.
		String fname = "Photo_"+ Calendar.getInstance().getTime().getTime() +".png";
		File file = new File (myDir, fname);
			if (file.exists ()) file.delete ();
			boolean saved = false;
			try
			{
				FileOutputStream out = new FileOutputStream(file);
				try {
					// compress returns false when it cannot write. PNG is lossless, so the quality
					// of 100 has no effect. The finally block closes the stream even if compress
					// or flush throws.
					saved = finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} finally {
					out.close();
				}
			} 
			catch (Exception e) 
		{
		    e.printStackTrace();
		    saved = false;
		}
		
		// finalBitmap is passed to BitmapRecycled.recycled whether or not the write succeeded.
		BitmapRecycled.recycled(finalBitmap);
		// Only a written file is handed to the media scan.
		if (saved)
			refreshGallery(file);
		return saved;
	}
	
    /**
     * Refresh Gallery folder to show image
     * */
    private void refreshGallery(File file)
    {
        // The scan-file broadcast asks the media scanner to index the new file, so it shows up in
        // gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
}

/*
 * Activity that builds a photo from two stacked layers, a cropped picture underneath and a grid of
 * sign items above it, which is flattened into a single image. onCreate reads the launch extra,
 * then builds the root view, the banner, the divider, the control bar and the photo area, and
 * finally three hidden slide-in panels for alpha, grid type and canvas size. One onClick handler
 * dispatches on each view's numeric tag. Picking an image goes through the Crop library: the pick
 * result starts a crop, and the crop result is loaded into the picture layer. The column and row
 * counts, alpha, cropped bitmap and size choice are static, so they outlive this instance and are
 * reapplied each time configSizePhoto rebuilds the photo area.
 */
package com.zenlara.PhotoAntiDuplicate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlara.adapter.AdapterGridSign;
import com.zenlara.application.CameraScreen;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.Logcat;
import com.zenlara.application.MyAnimation;
import com.zenlara.application.MyTypeText;
import com.zenlara.application.SavePhotoProcess;
import com.soundcloud.android.crop.Crop;
import com.zenlara.layout.LayoutAlpha;
import com.zenlara.layout.LayoutMakerControll;
import com.zenlara.layout.LayoutSizePhoto;
import com.zenlara.layout.LayoutTypeGrid;
import com.zenlara.muntimove.MultiTouchListener;
import com.startapp.android.publish.banner.Banner;

import java.io.File;

public class MainMakePhoto extends Activity implements OnClickListener {
	/**
	 * Set from the launch intent; in this class it is only logged.
	 */
	private int TYPE = 0;
	private MyAnimation myAnimation;
	private LayoutAlpha mLayoutAlpha;
	private LayoutSizePhoto mLayoutSizePhoto;
	private LayoutTypeGrid mLayoutTypeGrid;
	private static int COLUMNS = 1;
	private static int ROWS = 1;
	private static float ALPHA = 1;
	private RelativeLayout rootView, contain_Text;
	private RelativeLayout rootViewPhoto;
	/**
	 * Static, so a picture cropped earlier is shown again when the photo area is rebuilt, even by
	 * a later instance of this activity.
	 */
	private static Bitmap bitmapCrop;
	private Context context = this;
	private Activity activity = this;
	private RelativeLayout contain_image, layout;
	private TextView logoApp;
	private static int TYPE_SIZE_PHOTO = 0;

	private void getIntentData() {
		// The launch intent must carry a "TYPE" extra holding an integer as a string; if the
		// extras are missing or the value is not numeric, this throws and onCreate fails.
		Intent myCIntent = getIntent();
		myCIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		TYPE = Integer.parseInt(myCIntent.getExtras().getString(
				"TYPE"));
		Logcat.e("", "TYPE = " + TYPE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntentData();
		// The platform requires window features to be requested before setContentView, which
		// contentView calls, so this must come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		contentView();
		// init and GUI read HEIGHT_CONTROLLER and HEIGHT_LABEL, which contentView sets, so this
		// order must hold.
		init();
		GUI();
	}

	private void contentView() {
		// tu set layout เมื่อ activity khởi tạo
		rootView = new RelativeLayout(this);
		LayoutParams paramsControll = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		rootView.setLayoutParams(paramsControll);
		rootView.setBackgroundColor(Color.GRAY);
		setContentView(rootView);
		// Control and label sizes scale with the camera-screen height; for example, 1920 gives a
		// 160 px control height and a 147 px label height.
		HEIGHT_CONTROLLER = CameraScreen.CAMERA_HEIGHT / 12;
		HEIGHT_LABEL = CameraScreen.CAMERA_HEIGHT / 13;
	}

	private int HEIGHT_CONTROLLER;
	private int HEIGHT_LABEL;

	@SuppressLint("InflateParams")
	private void init() {
		myAnimation = new MyAnimation(context);

		// Banner view pinned to the top centre; the id lets the divider line be placed below it.
		Banner startAppBanner = new Banner(context);
		startAppBanner.setId(9465);
		LayoutParams bannerParameters = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		layout = new RelativeLayout(context);
		LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(params);

		// Thin divider whose height is a twelfth of the label height, so a 147 px label gives 12
		// px.
		TextView tvLine = new TextView(context);
		LayoutParams paramsTv = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, HEIGHT_LABEL / 12);
		tvLine.setLayoutParams(paramsTv);
		tvLine.setId(34529);
		tvLine.setBackgroundResource(R.drawable.label__texture);

		LayoutMakerControll layoutRootControll = new LayoutMakerControll(context);
		layoutRootControll.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(layoutRootControll.init());

		layoutRootControll.getBtnAddPhoto().setOnClickListener(this);
		layoutRootControll.getBtnAlphaText().setOnClickListener(this);
		layoutRootControll.getbtnSizePhoto().setOnClickListener(this);
		layoutRootControll.getBtnSavePhoto().setOnClickListener(this);
		layoutRootControll.getBtnTypeSign().setOnClickListener(this);

		rootView.addView(startAppBanner, bannerParameters);
		rootView.addView(layout);
		// Requires layout to exist already; it fills layout with the photo area and the sign grid.
		configSizePhoto(TYPE_SIZE_PHOTO);
		rootView.addView(tvLine);
		// The rules below are added to params objects already given to views; they take effect on
		// the next layout pass and stack the photo area between the divider and the control bar.
		// The ids exist only so that BELOW and ABOVE can refer to those views.
		layoutRootControll.getRootControll().setId(2368);
		paramsTv.addRule(RelativeLayout.BELOW, startAppBanner.getId());
		params.addRule(RelativeLayout.BELOW, tvLine.getId());
		params.addRule(RelativeLayout.ABOVE,
				layoutRootControll.getRootControll().getId());

	}

	/**
	 * Adds the alpha, grid-type and size panels after the photo area, so they draw above it. Each
	 * panel starts GONE until its button slides it in, and its extend button slides it back out
	 * through onClick.
	 */
	private void GUI() {
		mLayoutAlpha = new LayoutAlpha(context);
		mLayoutAlpha.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutAlpha.init());
		mLayoutAlpha.getContantViewTop().setVisibility(View.GONE);
		mLayoutAlpha.getbuttonExtend().setOnClickListener(this);
		// The seek bar works in whole percent, so an alpha of 0.5 starts the bar at 50.
		mLayoutAlpha.getmSeebarAlpha().setProgress((int) (ALPHA * 100));

		mLayoutTypeGrid = new LayoutTypeGrid(context);
		mLayoutTypeGrid.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutTypeGrid.init());
		mLayoutTypeGrid.getContantViewTop().setVisibility(View.GONE);
		mLayoutTypeGrid.getbuttonExtend().setOnClickListener(this);

		mLayoutSizePhoto = new LayoutSizePhoto(context);
		mLayoutSizePhoto.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutSizePhoto.init());
		mLayoutSizePhoto.getContantViewTop().setVisibility(View.GONE);
		mLayoutSizePhoto.getbuttonExtend().setOnClickListener(this);
		mLayoutSizePhoto.getBtnSize0().setOnClickListener(this);
		mLayoutSizePhoto.getBtnSize1().setOnClickListener(this);
		mLayoutSizePhoto.getBtnSize2().setOnClickListener(this);
	}


	/**
	 * Discards and rebuilds the whole photo area, so contain_image, contain_Text and logoApp are
	 * new objects after each call. The stored cropped bitmap, alpha and grid size are then applied
	 * again to the new views.
	 */
	private void configSizePhoto(int TYPE_SIZE_PHOTO) {
		layout.removeAllViews();
		LayoutParams paramsRootPhoto = null;
		rootViewPhoto = new RelativeLayout(context);
		rootViewPhoto.setBackgroundColor(Color.BLACK);
		rootViewPhoto.setDrawingCacheEnabled(true);
		rootViewPhoto.buildDrawingCache(true);
		// 0 gives a square as wide as the camera screen, 1 fills the parent, and 2 gives a 2:1
		// strip, for example 1080 x 540. Any other value leaves paramsRootPhoto null, and the next
		// line then throws.
		switch (TYPE_SIZE_PHOTO) {
		case 0:
			paramsRootPhoto = new RelativeLayout.LayoutParams(
					CameraScreen.CAMERA_WIDTH, CameraScreen.CAMERA_WIDTH);
			break;
		case 1:
			paramsRootPhoto = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			break;
		case 2:
			paramsRootPhoto = new RelativeLayout.LayoutParams(
					CameraScreen.CAMERA_WIDTH, CameraScreen.CAMERA_WIDTH / 2);
			break;
		}
		paramsRootPhoto.addRule(RelativeLayout.CENTER_IN_PARENT);
		rootViewPhoto.setLayoutParams(paramsRootPhoto);

		contain_image = new RelativeLayout(context);
		LayoutParams paramsImg = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		contain_image.setLayoutParams(paramsImg);

		// Restores the last cropped picture on a rebuild; until one has been picked, the picture
		// layer stays empty over the black background.
		if (bitmapCrop != null) {
			contain_image.removeAllViews();
			ImageView mbackground = new ImageView(this);
			LayoutParams paramsBitmap = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			paramsBitmap.addRule(RelativeLayout.CENTER_IN_PARENT);
			mbackground.setImageBitmap(bitmapCrop);
			mbackground.setScaleType(ScaleType.CENTER_CROP);
			mbackground.setLayoutParams(paramsBitmap);
			contain_image.addView(mbackground);
		}
		rootViewPhoto.addView(contain_image);

		contain_Text = new RelativeLayout(context);
		contain_Text.setAlpha(ALPHA);
		// The text layer has its own multi-touch listener, so it can be moved separately from the
		// picture underneath.
		contain_Text.setOnTouchListener(new MultiTouchListener(context));
		LayoutParams paramsText = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		paramsText.addRule(RelativeLayout.CENTER_IN_PARENT);
		contain_Text.setLayoutParams(paramsText);

		LayoutParams paramsLogo = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		paramsLogo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// App name label in the bottom corner, kept hidden at 20% opacity; it is passed to
		// SavePhotoProcess when the user saves.
		logoApp = new TextView(context);
		logoApp.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		logoApp.setText(getString(R.string.app_name));
		logoApp.setLayoutParams(paramsLogo);
		logoApp.setAlpha(0.2f);
		logoApp.setTextColor(Color.WHITE);
		logoApp.setVisibility(View.GONE);
		MyTypeText.init(context, logoApp, 0.8f);

		rootViewPhoto.addView(contain_Text);
		rootViewPhoto.addView(logoApp);
		layout.addView(rootViewPhoto);
		createSign(COLUMNS, ROWS);
	}

	/**
	 * The value is stored in the static field as well, so a later rebuild of the photo area keeps
	 * it. contain_Text must already have been built by configSizePhoto.
	 */
	public void setAlpha(float alpha) {
		ALPHA = alpha;
		contain_Text.setAlpha(alpha);
	}

	/**
	 * 
	 * @param columns
	 *            : Số cột khi tạo width
	 */
	public void setColumns(int columns) {
		// Only stores the value; it takes effect at the next createSign, which the grid-type close
		// button or a size change triggers.
		COLUMNS = columns;
	}

	/**
	 * 
	 * @param rows
	 *            : Số hàng khi tạo height
	 */
	public void setRows(int rows) {
		ROWS = rows;
	}

	/**
	 * Fills the text layer with a grid of columns times rows sign items, then replaces that grid
	 * with a bitmap snapshot of itself, so the layer ends up holding one image.
	 */
	private void createSign(int numberColums, int numberRows) {
		contain_Text.removeAllViews();
		int numberItems = numberColums * numberRows;
		final GridView gridView = new GridView(context);
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setOnTouchListener(new MultiTouchListener(context));
		final float padding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				8.0f,
				getResources().getDisplayMetrics());
		// Column widths come from the full screen width, less padding on both outer edges and
		// between columns. With a 1080 px screen, 8 dp equal to 24 px and 3 columns: (1080 - 4 x
		// 24) / 3 = 328 px. Zero columns would divide by zero.
		int columnWidth = (int) ((ContantData.getScreenWidth(context) - ((numberColums + 1) * padding)) / numberColums);
		gridView.setNumColumns(numberColums);
		gridView.setColumnWidth(columnWidth);
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);
		contain_Text.removeAllViews();
		contain_Text.addView(gridView);
		final AdapterGridSign adapter = new AdapterGridSign(activity,
				R.layout.item_list_type, columnWidth, numberItems);

		// The background step does no work; the task gives a progress dialog around setting the
		// adapter, and then snapshots the grid on the main thread.
		final AsyncTask<Void, Void, Void> mFlattenSign = new AsyncTask<Void, Void, Void>() {

			private ProgressDialog pDialog;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				Logcat.e("", "onPreExecute");
				pDialog = new ProgressDialog(MainMakePhoto.this);
				pDialog.setTitle("Please Wait!");
				pDialog.setMessage("calculating...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(false);
				pDialog.show();
				// Views belong to the main thread, so the adapter is set here, not in doInBackground.
				try {
					gridView.setAdapter(adapter);
				} catch (Exception e) {
					Toast.makeText(context, "Error: " + e, Toast.LENGTH_SHORT)
							.show();
				}
			}

			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				pDialog.dismiss();
				Logcat.e("", "onPostExecute");
				// Captures the text layer, grid included, at its current size, then swaps the grid
				// for an ImageView that shows the capture.
				Bitmap bitmapSign = loadBitmapFromView(contain_Text);
				contain_Text.removeAllViews();
				ImageView mbackground = new ImageView(context);
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mbackground.setImageBitmap(bitmapSign);
				mbackground.setScaleType(ScaleType.CENTER_CROP);
				mbackground.setLayoutParams(params);
				contain_Text.addView(mbackground);
			};

		};
		// Started from the layer's queue, which runs after its layout pass, so the flattening in
		// onPostExecute finds it sized even when the layer was just created.
		contain_Text.post(new Runnable() {
			@Override
			public void run() {
				mFlattenSign.execute();
			}
		});

	}
	@Override
	public void onClick(View view) {
		// A view with no tag, or with a tag that is not an integer, keeps -1, matches no case and
		// is ignored.
		int TYPE_TAG = -1;
		try {
		TYPE_TAG = Integer.parseInt(view.getTag().toString());
		}
		catch (Exception e) {
		}
		switch (TYPE_TAG) {
		case ConfigApplication.tagbuttonOpenPic:
			Crop.pickImage(activity);
			break;
		case ConfigApplication.tagbuttonAlpha:
			myAnimation.showLayout(mLayoutAlpha.getContantViewTop());
			break;
		case ConfigApplication.tagbuttonTypeText:
			myAnimation.showLayout(mLayoutTypeGrid.getContantViewTop());
			break;
		case ConfigApplication.tagbuttonSizePhoto:
			myAnimation.showLayout(mLayoutSizePhoto.getContantViewTop());
			break;

		case ConfigApplication.tagbuttonAlphaHide:
			myAnimation.hideLayout(mLayoutAlpha.getContantViewTop());
			break;

		// Closing the grid-type panel rebuilds the sign grid with the current static column and
		// row counts.
		case ConfigApplication.tagbuttonTypeGrid:
			myAnimation.hideLayout(mLayoutTypeGrid.getContantViewTop());
			createSign(COLUMNS, ROWS);
			break;

		case ConfigApplication.tagbuttonSizePhotoShow:
			myAnimation.hideLayout(mLayoutSizePhoto.getContantViewTop());
			break;

		// Each size button rebuilds the whole photo area, and the rebuild redraws the sign grid
		// too.
		case ConfigApplication.tagbuttonSizePhoto0:
			TYPE_SIZE_PHOTO = 0;// Kích thước mặc định
			configSizePhoto(TYPE_SIZE_PHOTO);
			break;

		case ConfigApplication.tagbuttonSizePhoto1:
			TYPE_SIZE_PHOTO = 1;// Full Màn hình
			configSizePhoto(TYPE_SIZE_PHOTO);
			break;

		case ConfigApplication.tagbuttonSizePhoto2:
			TYPE_SIZE_PHOTO = 2;

			configSizePhoto(TYPE_SIZE_PHOTO);
			break;

		case ConfigApplication.tagbuttonSaveSing:
			// Saves the rendered photo area, passing the logo label along with it.
			SavePhotoProcess photoProcess = new SavePhotoProcess(context, rootViewPhoto, logoApp);
			photoProcess.dialogSaveDraw();
			break;
		}

	}

	/**
	 * Draws the view into a new ARGB_8888 bitmap of the view's current size, 4 bytes per pixel, so
	 * 1080 x 1080 takes about 4.7 MB. A view that has not been measured has a width or height of
	 * zero, and createBitmap throws. Calling layout with the view's own bounds lays out its
	 * children again in place before the draw.
	 */
	private Bitmap loadBitmapFromView(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.layout(view.getLeft(), view.getTop(), view.getRight(),
				view.getBottom());
		view.draw(canvas);
		return bitmap;

	}

	private void beginCrop(Uri source) {
		// The crop output always goes to the same "cropped" file in the cache folder, so each crop
		// overwrites the one before; asSquare fixes the output at 1:1.
		Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
		new Crop(source).output(outputUri).asSquare().start(this);
	}

	private void handleCrop(int resultCode, Intent result) {
		// On success the picture is kept in the static field, so a later rebuild keeps it, and it
		// replaces whatever the current image layer holds. Any load failure is only logged, and
		// the layer is left unchanged.
		if (resultCode == Activity.RESULT_OK) {
			try {
				bitmapCrop = MediaStore.Images.Media.getBitmap(
						context.getContentResolver(), Crop.getOutput(result));
				contain_image.removeAllViews();
				ImageView mbackground = new ImageView(this);
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				mbackground.setImageBitmap(bitmapCrop);
				mbackground.setScaleType(ScaleType.CENTER_CROP);
				mbackground.setLayoutParams(params);
				contain_image.addView(mbackground);
			} catch (Exception e) {
				Log.e("", "Exception : " + e);
			}
		} else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(this, Crop.getError(result).getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A successful pick starts the crop. A crop result goes to handleCrop whatever its result
		// code, because handleCrop sorts out success, error and cancel itself.
		if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
			beginCrop(data.getData());
		} else if (requestCode == Crop.REQUEST_CROP) {
			handleCrop(resultCode, data);
		}
	}
}

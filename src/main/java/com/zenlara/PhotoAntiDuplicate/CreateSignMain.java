/*
 * Runs a screen for designing a styled text sign: a preview at the top, a scrolling column of
 * collapsible panels for text and font, shadow, colouring a selected range, background and saving,
 * and a fixed button leading to MainMakePhoto. Every style value lives in static fields imported
 * from ContantData, so handlers, load, save and later screens share one state. onCreate builds the
 * views, attaches handlers, then calls updateGUI to push that state into seek bars and preview.
 * Saving copies the state into an ObjectSign through DatabaseAssets; loading copies it back and
 * rebuilds the preview as HTML.
 */
package com.zenlara.PhotoAntiDuplicate;

import static com.zenlara.PhotoAntiDuplicate.ContantData.COLOR_SHADOWLAYER;
import static com.zenlara.PhotoAntiDuplicate.ContantData.COLOR_TEXT;
import static com.zenlara.PhotoAntiDuplicate.ContantData.COLOR_TEXT_BACKGROUND;
import static com.zenlara.PhotoAntiDuplicate.ContantData.COLOR_TEXT_STOKE;
import static com.zenlara.PhotoAntiDuplicate.ContantData.CURRENT_INDEX_BG_SIGN;
import static com.zenlara.PhotoAntiDuplicate.ContantData.CURRENT_PADDING_BG;
import static com.zenlara.PhotoAntiDuplicate.ContantData.CURRENT_RADIUS_BG;
import static com.zenlara.PhotoAntiDuplicate.ContantData.CURRENT_STOKE_BG;
import static com.zenlara.PhotoAntiDuplicate.ContantData.MAX_SELECT;
import static com.zenlara.PhotoAntiDuplicate.ContantData.MIN_SELECT;
import static com.zenlara.PhotoAntiDuplicate.ContantData.ON_OFF_BG;
import static com.zenlara.PhotoAntiDuplicate.ContantData.PARAGRAPH;
import static com.zenlara.PhotoAntiDuplicate.ContantData.SIZE_SIGN;
import static com.zenlara.PhotoAntiDuplicate.ContantData.TYPEFACE;
import static com.zenlara.PhotoAntiDuplicate.ContantData.TYPE_BACKGROUND;
import static com.zenlara.PhotoAntiDuplicate.ContantData._strBr;
import static com.zenlara.PhotoAntiDuplicate.ContantData.arrLine;
import static com.zenlara.PhotoAntiDuplicate.ContantData.arrayListText;
import static com.zenlara.PhotoAntiDuplicate.ContantData.dbSign;
import static com.zenlara.PhotoAntiDuplicate.ContantData.dx;
import static com.zenlara.PhotoAntiDuplicate.ContantData.dy;
import static com.zenlara.PhotoAntiDuplicate.ContantData.getmSign;
import static com.zenlara.PhotoAntiDuplicate.ContantData.radius;
import static com.zenlara.PhotoAntiDuplicate.ContantData.setmSign;
import static com.zenlara.PhotoAntiDuplicate.ContantData.shape;
import static com.zenlara.application.CameraScreen.CAMERA_HEIGHT;
import static com.zenlara.application.CameraScreen.CAMERA_WIDTH;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlara.adapter.SignAvalableAdapter;
import com.zenlara.application.ConfigApplication;
import com.zenlara.application.Logcat;
import com.zenlara.application.MyAnimation;
import com.zenlara.application.MyTypeText;
import com.zenlara.colorpicker.ColorPickerDialog;
import com.zenlara.data.DatabaseAssets;
import com.zenlara.layout.LayoutAvailableSign;
import com.zenlara.layout.LayoutColorSign;
import com.zenlara.layout.LayoutEdtSign;
import com.zenlara.layout.LayoutLabel;
import com.zenlara.layout.LayoutSaveSign;
import com.zenlara.layout.LayoutShadowSign;
import com.zenlara.layout.LayoutSignBg;
import com.zenlara.layout.LayoutSignCustom;
import com.zenlara.layout.LayoutTopSetting;
import com.zenlara.text.photo.algorithm.AlgorithmText;
import com.zenlara.text.photo.algorithm.EventTextView;
import com.zenlara.text.photo.algorithm.LoadTextView;
import com.zenlara.text.photo.object.ObjectSign;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;

/**
 * Listens for clicks and seek-bar changes from every panel itself. Each control is told apart by
 * the numeric tag it carries, not by its id or by which panel holds it.
 */
public class CreateSignMain extends Activity implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener {
	/**
	 * Set in the field initializer, so it is available to every method that onCreate calls.
	 */
	private Context context = this;// Khai báo context
	/**
	 * Vertical column inside the middle scroll view; init appends each panel's label and body here
	 * in display order.
	 */
	private LinearLayout rootView;
	/**
	 * Shows and hides panel bodies and background sub-views. The toggles in onClick read the
	 * resulting visibility back as their on/off state.
	 */
	private MyAnimation mAnimation;
	/**
	 * Owns the gesture detector that receives the touches forwarded from the colour panel's text
	 * view.
	 */
	private EventTextView eventTextView;
	private LayoutColorSign mLayoutColorSign;
	private LayoutSignCustom mLayoutSignCustom;
	private LayoutAvailableSign mLayoutAvailableSign;
	private LayoutEdtSign mLayoutEdtSign;
	private LayoutShadowSign mLayoutShadowSign;
	private LayoutSignBg mLayoutSignBg;
	private LayoutSaveSign mLayoutSaveSign;
	/**
	 * Splits the entered text into the preview and colour views when updateGUI runs with
	 * isLoadSign false.
	 */
	private LoadTextView mLoadTextView;

	/**
	 * Height in pixels of the preview area, two fifths of the camera width. Set in contentView.
	 */
	private int SIZE_VIEW_SIGN;
	/**
	 * Height of the top bar, the next-step button, each panel body and each list row in the sign
	 * adapter. Set in contentView and needed by init.
	 */
	private int HEIGHT_CONTROLLER;
	/**
	 * Label row height, five sixths of HEIGHT_CONTROLLER rounded down in steps.
	 */
	private int HEIGHT_LABEL;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters. contentView creates the shared shape, lists and sizes that init
		// reads, and init creates the panels that the listener setup and updateGUI use. updateGUI
		// therefore has to run last.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// Ẩn thanh tiêu đề
		contentView();
		init();
		customCoppyTextView();
		eventItemClickListenner();
		updateGUI("Your Sign!", false);
	}

	/**
	 * Builds the fixed frame: a top bar, a fixed-height preview in a scroll view, a scrolling
	 * panel column and a bottom next-step button. It also resets the shared shape and line lists
	 * in ContantData, so opening the screen starts them empty.
	 */
	private void contentView() {
		shape = new GradientDrawable();
		mLoadTextView = new LoadTextView(CreateSignMain.this);
		arrayListText = new ArrayList<>();
		arrLine = new ArrayList<>();
		eventTextView = new EventTextView(context);
		eventTextView.init();
		// Integer division runs left to right. With a 1080 by 1920 camera size the margin is
		// 1080/50 = 21, HEIGHT_CONTROLLER is 1920/12 = 160, HEIGHT_LABEL is 160/6*5 = 26*5 = 130,
		// and SIZE_VIEW_SIGN is 1080/5*2 = 216*2 = 432.
		int margin = CAMERA_WIDTH / 50;
		HEIGHT_CONTROLLER = CAMERA_HEIGHT / 12;
		HEIGHT_LABEL = HEIGHT_CONTROLLER / 6 * 5;
		SIZE_VIEW_SIGN = CAMERA_WIDTH / 5 * 2;
		mAnimation = new MyAnimation(context);

		RelativeLayout mRoot = new RelativeLayout(context);
		RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mRoot.setLayoutParams(mParams);
		mRoot.setBackgroundColor(Color.GRAY);

		setContentView(mRoot);

		LayoutTopSetting mLayoutTopSetting = new LayoutTopSetting(context);
		mLayoutTopSetting.setSizeImg(HEIGHT_CONTROLLER);
		mLayoutTopSetting.setTextTile(context
				.getString(R.string.str_sign_main_title));
		mRoot.addView(mLayoutTopSetting.init());

		// Given an id so that the preview's BELOW rule at the end of this method can point at it.
		mLayoutTopSetting.getContantViewTop().setId(988473);
		mLayoutTopSetting.getButtonBack().setOnClickListener(this);

		ScrollView mViewRootSign = new ScrollView(context);
		// The id lets the panel column be placed BELOW this view.
		mViewRootSign.setId(86898);
		mViewRootSign.setPadding(margin, margin, margin, margin);
		RelativeLayout.LayoutParams mParamsViewSign = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, SIZE_VIEW_SIGN);

		mViewRootSign.setLayoutParams(mParamsViewSign);
		mViewRootSign.setBackgroundColor(0xff4A4B4A);
		mRoot.addView(mViewRootSign);

		RelativeLayout mViewSign = new RelativeLayout(context);
		RelativeLayout.LayoutParams mParamsView = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Centres the preview text inside the fixed-height area.
		mParamsView.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		mViewSign.setLayoutParams(mParamsView);
		mViewRootSign.addView(mViewSign);

		mLayoutSignCustom = new LayoutSignCustom(context);
		mViewSign.addView(mLayoutSignCustom.init());
		// Placeholder text only. updateGUI replaces it with the text passed from onCreate.
		mLayoutSignCustom.getmTvSign().setText("My name is Alex");
		mLayoutSignCustom.getmTvSign().setTextColor(Color.WHITE);

		// Vùng chứa các chức năng
		ScrollView mScrollView = new ScrollView(context);
		// Height is left to wrap. The ABOVE and BELOW rules added at the end stretch the column
		// between the preview and the bottom button.
		RelativeLayout.LayoutParams paramsControll = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		mScrollView.setLayoutParams(paramsControll);
		mRoot.addView(mScrollView);

		LinearLayout.LayoutParams paramsRootView = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rootView = new LinearLayout(this);
		rootView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setLayoutParams(paramsRootView);
		mScrollView.addView(rootView);

		// button next step
		TextView buttonNextStep = new TextView(context);
		RelativeLayout.LayoutParams mParamsButton = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, HEIGHT_CONTROLLER);
		// Pinned to the bottom, so the panel column scrolls above it instead of covering it.
		mParamsButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		mParamsButton.setMargins(0, 0, 0, 0);
		buttonNextStep.setGravity(Gravity.CENTER);
		buttonNextStep.setPadding(0, 0, 0, 0);
		buttonNextStep.setTextColor(Color.WHITE);
		// onClick uses this tag to open MainMakePhoto.
		buttonNextStep.setTag(ConfigApplication.tagbuttonNextStep);
		buttonNextStep.setBackgroundResource(R.drawable.button_next_step);
		buttonNextStep.setOnClickListener(this);
		MyTypeText.init(context, buttonNextStep, 1.1f);
		buttonNextStep.setText(getString(R.string.str_sign_main_button_nextstep));
		buttonNextStep.setLayoutParams(mParamsButton);
		buttonNextStep.setId(9090);
		mRoot.addView(buttonNextStep);

		// Rules are added after the views are attached. This works because each view holds these
		// same params objects and reads them on its next layout pass. The ids must already be set
		// at this point.
		paramsControll.addRule(RelativeLayout.ABOVE, buttonNextStep.getId());
		mParamsViewSign.addRule(RelativeLayout.BELOW, mLayoutTopSetting
				.getContantViewTop().getId());
		paramsControll.addRule(RelativeLayout.BELOW, mViewRootSign.getId());
	}

	/**
	 * Appends six label-and-body pairs to rootView: available signs, text, shadow, colour,
	 * background and save. Each body starts hidden, and its label's extend button toggles it
	 * through onClick. All buttons and seek bars report to this activity. The ad banner is added
	 * last, so it sits below every panel.
	 */
	@SuppressLint("InflateParams")
	private void init() {

		LayoutLabel mlLabelAvailable = new LayoutLabel(context);
		mlLabelAvailable.setSizeImg(HEIGHT_LABEL);
		mlLabelAvailable.setTextTile(context
				.getString(R.string.str_sign_main_label_available_sign));
		rootView.addView(mlLabelAvailable.init());
		// The extend button's tag picks which panel onClick toggles. The tag and the body must
		// stay paired.
		mlLabelAvailable.getbuttonExtend().setTag(ConfigApplication.tagbuttonExtendAvailable);
		mlLabelAvailable.getbuttonExtend().setOnClickListener(this);

		mLayoutAvailableSign = new LayoutAvailableSign(context);
		mLayoutAvailableSign.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutAvailableSign.init());
		mLayoutAvailableSign.getContantViewTop().setVisibility(View.GONE);

		// Label edit & font
		LayoutLabel mlLabelEdt = new LayoutLabel(context);
		mlLabelEdt.setSizeImg(HEIGHT_LABEL);
		mlLabelEdt.setTextTile(context
				.getString(R.string.str_sign_main_label_text));
		rootView.addView(mlLabelEdt.init());
		mlLabelEdt.getbuttonExtend().setTag(ConfigApplication.tagbuttonExtendEdt);
		mlLabelEdt.getbuttonExtend().setOnClickListener(this);

		mLayoutEdtSign = new LayoutEdtSign(context);
		mLayoutEdtSign.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutEdtSign.init());
		mLayoutEdtSign.getContantViewTop().setVisibility(View.GONE);
		mLayoutEdtSign.getmBtnApply().setOnClickListener(this);
		mLayoutEdtSign.getBtnTextCenter().setOnClickListener(this);
		mLayoutEdtSign.getBtnTextLeft().setOnClickListener(this);
		mLayoutEdtSign.getBtnTextRight().setOnClickListener(this);

		// One shared listener serves all seek bars. onProgressChanged tells them apart by tag.
		mLayoutEdtSign.getmSeebarSize().setOnSeekBarChangeListener(this);

		// Label shadow color
		LayoutLabel mlLabelTextColor = new LayoutLabel(context);
		mlLabelTextColor.setSizeImg(HEIGHT_LABEL);
		mlLabelTextColor.setTextTile(context
				.getString(R.string.str_sign_main_label_text_color));
		rootView.addView(mlLabelTextColor.init());
		mlLabelTextColor.getbuttonExtend().setTag(ConfigApplication.tagbuttonExtendTextColor);
		mlLabelTextColor.getbuttonExtend().setOnClickListener(this);

		mLayoutShadowSign = new LayoutShadowSign(context);
		mLayoutShadowSign.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutShadowSign.init());
		mLayoutShadowSign.getContantViewTop().setVisibility(View.GONE);

		mLayoutShadowSign.getmBtnColor().setOnClickListener(this);
		mLayoutShadowSign.getmSeebarRadio().setOnSeekBarChangeListener(this);
		mLayoutShadowSign.getmSeebarDx().setOnSeekBarChangeListener(this);
		mLayoutShadowSign.getmSeebarDy().setOnSeekBarChangeListener(this);

		LayoutLabel mlLabelColorSign = new LayoutLabel(context);
		mlLabelColorSign.setSizeImg(HEIGHT_LABEL);
		mlLabelColorSign.setTextTile(context
				.getString(R.string.str_sign_main_label_color_sign));
		rootView.addView(mlLabelColorSign.init());
		mlLabelColorSign.getbuttonExtend().setTag(ConfigApplication.tagbuttonExtendColorSign);
		mlLabelColorSign.getbuttonExtend().setOnClickListener(this);

		mLayoutColorSign = new LayoutColorSign(context);
		mLayoutColorSign.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutColorSign.init());
		mLayoutColorSign.getContantViewTop().setVisibility(View.GONE);

		mLayoutColorSign.getmBtnColor().setOnClickListener(this);
		mLayoutColorSign.getmBtnHelp().setOnClickListener(this);

		LayoutLabel mlLabelBgSign = new LayoutLabel(context);
		mlLabelBgSign.setSizeImg(HEIGHT_LABEL);
		mlLabelBgSign.setTextTile(context
				.getString(R.string.str_sign_main_label_bg_style));
		rootView.addView(mlLabelBgSign.init());
		mlLabelBgSign.getbuttonExtend().setTag(ConfigApplication.tagbuttonExtendTextBg);
		mlLabelBgSign.getbuttonExtend().setOnClickListener(this);

		mLayoutSignBg = new LayoutSignBg(context);
		mLayoutSignBg.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutSignBg.init());
		mLayoutSignBg.getContantViewTop().setVisibility(View.GONE);

		mLayoutSignBg.getmBtnEnable().setOnClickListener(this);
		mLayoutSignBg.getmBtnType().setOnClickListener(this);
		mLayoutSignBg.getmBtnColorBg().setOnClickListener(this);
		mLayoutSignBg.getmBtnColorStroke().setOnClickListener(this);
		mLayoutSignBg.getmSeebarPadding().setOnSeekBarChangeListener(this);
		mLayoutSignBg.getmSeebarRadius().setOnSeekBarChangeListener(this);
		mLayoutSignBg.getmSeebarStroke().setOnSeekBarChangeListener(this);

		// Starts with the shape-style controls active: the image picker is hidden and the type
		// button shows its "on" icon, which matches TYPE_BACKGROUND 0 in updateGUI.
		mLayoutSignBg.getmViewEnableIm().setVisibility(View.GONE);
		mLayoutSignBg.getmBtnType().setImageResource(R.drawable.icon_enable_on);

		LayoutLabel mlLabelSaveSign = new LayoutLabel(context);
		mlLabelSaveSign.setSizeImg(HEIGHT_LABEL);
		mlLabelSaveSign.setTextTile(context
				.getString(R.string.str_sign_main_label_ave_sign));
		rootView.addView(mlLabelSaveSign.init());
		mlLabelSaveSign.getbuttonExtend().setTag(ConfigApplication.tagbuttonExtendSaveSign);
		mlLabelSaveSign.getbuttonExtend().setOnClickListener(this);

		mLayoutSaveSign = new LayoutSaveSign(context);
		mLayoutSaveSign.setSizeImg(HEIGHT_CONTROLLER);
		rootView.addView(mLayoutSaveSign.init());
		// The save panel exposes getContantView rather than getContantViewTop, and the save toggle
		// in onClick uses the same getter.
		mLayoutSaveSign.getContantView().setVisibility(View.GONE);

		mLayoutSaveSign.getmBtnSaveSign().setOnClickListener(this);

		this.adsBannerStartapp();// Show ads
	}

	/**
	 * Lets the user select part of the colour panel's text and mark that range for colouring.
	 * Touches go to the gesture detector, and the selection menu is replaced by one whose italic
	 * item records the selected range.
	 */
	private void customCoppyTextView() {
		mLayoutColorSign.getTextViewColor().setOnTouchListener(
				new View.OnTouchListener() {
					@Override
					@SuppressLint("ClickableViewAccessibility")
					public boolean onTouch(View v, MotionEvent event) {
						// Chuyen su kien cham cho GestureDetector
						eventTextView.getGestureDetector().onTouchEvent(event);
						// Returning false leaves the event unconsumed, so the text view still
						// handles it and text selection keeps working.
						return false;
					}
				});
		mLayoutColorSign.getTextViewColor().setCustomSelectionActionModeCallback(new ActionMode.Callback() {
			// Nhan item menu
			@Override
			@SuppressLint("InflateParams")
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Builds the menu from R.menu.main and removes the system select-all, cut and copy
				// items. Only this app's items stay in the selection bar.
				mode.getMenuInflater().inflate(R.menu.main, menu);
				mode.setTitle(getString(R.string.app_name));
				// custom action bar
				View customNav = LayoutInflater.from(context).inflate(
						R.layout.customview, null);
				mode.setCustomView(customNav);
				menu.removeItem(android.R.id.selectAll);
				menu.removeItem(android.R.id.cut);
				menu.removeItem(android.R.id.copy);
				return true;
			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Khi bat dau bung menu
				return true;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}

			// Only the italic item is handled. It stores the chosen range in MIN_SELECT and
			// MAX_SELECT, which the text-colour picker in onClick later uses to colour just that
			// span.
			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				// Any other menu item returns false, so the system can handle it.
				boolean result = false;
				switch (item.getItemId()) {
				case R.id.italic:
					int min = 0, max = 0;
					// By default the range covers the whole text, and it stays that way when the
					// view is not focused.
					int maxLenght = mLayoutColorSign.getTextViewColor().getText().length();
					min = 0;
					max = maxLenght;
					if (mLayoutColorSign.getTextViewColor().isFocused()) {
						final int selStart = mLayoutColorSign.getTextViewColor()
								.getSelectionStart();
						final int selEnd = mLayoutColorSign.getTextViewColor().getSelectionEnd();
						// The selection can run backwards, and a value below zero is clamped. For
						// example, start 7 and end 3 give min 3 and max 7, and start -1 with end
						// -1 gives an empty range 0 to 0.
						min = Math.max(0, Math.min(selStart, selEnd));
						max = Math.max(0, Math.max(selStart, selEnd));
					}
					CharSequence selectedText = mLayoutColorSign.getTextViewColor().getText()
							.subSequence(min, max);

					mLayoutColorSign.getTextViewSelected().setText(
							selectedText);
					MIN_SELECT = min;
					MAX_SELECT = max;
					// Closes the selection bar once the range is stored.
					mode.finish();
					result = true;
					break;
				default:
					break;
				}
				return result;
			}
		});
	}

	/**
	 * Ham cap nhat lai du lieu tren GUI, muc dich la load lai cac design
	 */
	private void updateGUI(String mtext, boolean isLoadSign) {
		// Pushes the shared ContantData style into every control and into the preview. With
		// isLoadSign false, mtext is also written into the preview, the editor, the colour view
		// and the save review. With true the text is left alone, because loadSign sets it as HTML
		// afterwards.
		if(!isLoadSign){
			mLoadTextView.setParams(mLayoutSignCustom.getmTvSign(), mLayoutColorSign.getTextViewColor());
			mLoadTextView.loadTextQuotes(mtext);

			mLayoutEdtSign.getEditTextSign().setText(mtext);
			mLayoutColorSign.getTextViewColor().setText(mtext);
			mLayoutSaveSign.getTextReview().setText(mtext);
		}


		
		// Each seek bar stores its value scaled to an int. updateGUI multiplies, and
		// onProgressChanged divides back. For example, SIZE_SIGN 1.25 gives progress 125, and
		// 125/100.0 gives 1.25 again. setProgress calls onProgressChanged when the value changes,
		// so these lines also re-run those handlers.
		int process = (int) (SIZE_SIGN * 100);
		Logcat.e("", "ContantData.SIZE_SIGN= " + process);
		mLayoutEdtSign.getmSeebarSize().setProgress(process);
		
		mLayoutShadowSign.getmSeebarRadio().setProgress((int)(radius*10));
		// Shadow offsets are stored around a centre of 200. dx -3.5 gives progress 200 - 35 = 165.
		mLayoutShadowSign.getmSeebarDx().setProgress(200+(int)(dx*10));
		mLayoutShadowSign.getmSeebarDy().setProgress(200+(int)(dy*10));
		
		int padding = CURRENT_PADDING_BG;
		// Padding, corner radius and stroke are whole numbers scaled by 100. A padding of 3 gives
		// progress 300.
		mLayoutSignBg.getmSeebarPadding().setProgress(CURRENT_PADDING_BG*100);
		mLayoutSignCustom.getmTvSign().setPadding(padding,
				padding, padding, padding);
		
		mLayoutSignBg.getmSeebarRadius().setProgress(CURRENT_RADIUS_BG*100);
		mLayoutSignBg.getmSeebarStroke().setProgress(CURRENT_STOKE_BG*100);
		// Stroke and fill colour of the shared shape are refreshed here. The shape only appears
		// when the background is on and of type 0.
		shape.setStroke(CURRENT_STOKE_BG, COLOR_TEXT_STOKE);
		shape.setColor(COLOR_TEXT_BACKGROUND);

		MyTypeText.init(context, mLayoutSignCustom.getmTvSign(),
				SIZE_SIGN);
		mLayoutSignCustom.getmTvSign().setShadowLayer(radius, dx, dy,
				COLOR_SHADOWLAYER);

		// TYPEFACE is an index into the editor's font list. If the index is out of range or the
		// asset does not load, the error is only logged and every view keeps its current typeface.
		Typeface typeface;
		try {
			String fontSource = mLayoutEdtSign.getItemFonts().get(TYPEFACE)
					.toString();
			typeface = Typeface
					.createFromAsset(context.getAssets(), fontSource);
			mLayoutSignCustom.getmTvSign().setTypeface(typeface);
			mLayoutEdtSign.getEditTextSign().setTypeface(typeface);
			mLayoutColorSign.getTextViewColor().setTypeface(typeface);
			mLayoutColorSign.getTextViewSelected().setTypeface(typeface);
			mLayoutSaveSign.getTextReview().setTypeface(typeface);
		} catch (Exception e) {
			Logcat.e("bux\t", "e: " + e);
		}
		// PARAGRAPH is 0 for left, 1 for centre and 2 for right. Any other value leaves the
		// preview's gravity as it is.
		switch (PARAGRAPH) {
		case 0:
			mLayoutSignCustom.getmTvSign().setGravity(Gravity.LEFT);
			break;
		case 1:
			mLayoutSignCustom.getmTvSign()
					.setGravity(Gravity.CENTER);
			break;
		case 2:
			mLayoutSignCustom.getmTvSign()
					.setGravity(Gravity.RIGHT);
			break;
		}
		
		// With the background on, type 0 uses the shared shape and any other type uses the image
		// chosen by CURRENT_INDEX_BG_SIGN. The panel's sub-views and icons are also set to match,
		// because the toggles in onClick read their visibility as state.
		if (ON_OFF_BG == 1) {
			if (TYPE_BACKGROUND == 0) {
				mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
				mAnimation.showLayout(mLayoutSignBg.getmViewEnableBg());
				mAnimation.hideLayout(mLayoutSignBg.getmViewEnableIm());
				mLayoutSignBg.getmBtnType().setImageResource(
						R.drawable.icon_enable_on);
			} else {
				mLayoutSignCustom.getmTvSign()
						.setBackgroundResource(
								mLayoutSignBg.getItemsBgSign().get(
										CURRENT_INDEX_BG_SIGN));
				mAnimation.hideLayout(mLayoutSignBg.getmViewEnableBg());
				mAnimation.showLayout(mLayoutSignBg.getmViewEnableIm());
				mLayoutSignBg.getmBtnType().setImageResource(
						R.drawable.icon_enable_off);
			}
			mAnimation.showLayout(mLayoutSignBg.getmViewEnable());
			mLayoutSignBg.getmBtnEnable().setImageResource(
					R.drawable.icon_enable_on);
		} else {
			// With the background off, the preview gets a fully transparent colour.
			mLayoutSignCustom.getmTvSign().setBackgroundColor(0x00ffffff);
			mAnimation.hideLayout(mLayoutSignBg.getmViewEnable());
			mLayoutSignBg.getmBtnEnable().setImageResource(
					R.drawable.icon_enable_off);
		}
	}

	/**
	 * Resets the start of the marked range and the label shown for it, after new text has been
	 * applied.
	 */
	private void repairData() {
		MIN_SELECT = 0;
		mLayoutColorSign.getTextViewSelected().setText(
				getString(R.string.str_sign_main_label_selected_sign));
	}

	/**
	 * Appends a banner to the end of the panel column, so it scrolls with the panels rather than
	 * staying fixed on screen.
	 */
	private void adsBannerStartapp() {
		Banner startAppBanner = new Banner(context);
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rootView.addView(startAppBanner, bannerParameters);
	}

	/**
	 * Wires the three lists: saved signs (tap to load, long-press to delete), fonts, and
	 * background images.
	 */
	private void eventItemClickListenner() {
		mLayoutAvailableSign.getListTypeSign().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Load sign from database
				try {
					// The list item provides the id and name. The full style is then read fresh
					// from the database by id. A failure anywhere, including opening the database,
					// shows a load-error toast and leaves the current style unchanged.
					ObjectSign objectSign = mLayoutAvailableSign.getItemSigns()
							.get(position);
					int signID = objectSign.getIdSign();
					String name = objectSign.getNameSign();
					// Puts the name into the save field, so saving again offers to replace the
					// same entry.
					mLayoutSaveSign.getEditSaveSign().setText(name);

					DatabaseAssets assets = new DatabaseAssets(context,
							dbSign);
					assets.createDatabase();

					objectSign = assets.getSign(signID);

					assets.close();

					loadSign(objectSign);
				} catch (Exception e) {
					Toast.makeText(context,
							getString(R.string.str_sign_maincreate_load_error),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		mLayoutAvailableSign.getListTypeSign().setOnItemLongClickListener(
				new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> a, View v,
							int position, long id) {
						// The sign is captured as final so the dialog's button can delete by its
						// id after this method has returned.
						final ObjectSign objectSign = mLayoutAvailableSign
								.getItemSigns().get(position);
						Logcat.e("onItemLongClick", "Position: " + position
								+ " signID = " + objectSign.getIdSign());
						new AlertDialog.Builder(context)
								.setTitle("Delete entry")
								.setMessage(
										"Are you sure you want to delete this entry?")
								.setPositiveButton(
										android.R.string.yes,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												// deleteSign also reloads the list, so the entry
												// disappears immediately.
												deleteSign(objectSign.getIdSign());
											}
										})
								.setNegativeButton(
										android.R.string.no,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										})
								.setIcon(android.R.drawable.ic_dialog_alert)
								.show();
						// Consumed, so the tap that ends the press does not also load the sign.
						return true;
					}
				});
		// The font list shares its indices with TYPEFACE, which updateGUI, the size seek bar and
		// saveSign all use.
		mLayoutEdtSign.getListTextFont().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Logcat.e("event item listview1", "Position: "
								+ position);
						Typeface typeface;
						try {
							String fontSource = mLayoutEdtSign
									.getItemFonts().get(position).toString();
							typeface = Typeface.createFromAsset(
									context.getAssets(), fontSource);

							// Stored only after the asset has loaded, so a failing font keeps the
							// previous index.
							TYPEFACE = position;

							mLayoutSignCustom.getmTvSign()
									.setTypeface(typeface);
							mLayoutEdtSign.getEditTextSign()
									.setTypeface(typeface);
							mLayoutColorSign.getTextViewColor().setTypeface(
									typeface);
							mLayoutColorSign.getTextViewSelected().setTypeface(
									typeface);
							mLayoutSaveSign.getTextReview().setTypeface(
									typeface);
						} catch (Exception e) {
							Logcat.e("bux\t", "e: " + e);
						}
					}
				});
		mLayoutSignBg.getListBackground().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Logcat.e("event item listview2", "Position: "
								+ position);
						// The chosen image is applied even when the background is switched off or
						// set to the shape type. The toggles in onClick reapply the correct
						// background when they run.
						CURRENT_INDEX_BG_SIGN = position;
						mLayoutSignCustom.getmTvSign()
								.setBackgroundResource(
										mLayoutSignBg.getItemsBgSign().get(
												CURRENT_INDEX_BG_SIGN));
					}
				});
	}

	/**
	 * Saves the whole shared style under nameSign as a new entry. Name conflicts are handled by
	 * the caller, which deletes the old entry first. An empty name stops the save with a toast.
	 */
	private void saveSign(String nameSign) {
		if (nameSign.equalsIgnoreCase("")
				|| nameSign.equalsIgnoreCase(null)) {
			Toast.makeText(context,
					getString(R.string.str_sign_maincreate_title_sign),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Every ContantData style field is copied, including the line and text lists that hold
		// per-range colours. loadSign reads the fields back in the same grouping.
		ObjectSign objSign = new ObjectSign();
		objSign.setNameSign(nameSign);
		objSign.setFont(TYPEFACE);
		objSign.setSize(SIZE_SIGN);
		objSign.setColorSign(COLOR_TEXT);

		objSign.setParagraph(PARAGRAPH);

		objSign.setRadiusShadow(radius);
		objSign.setDxShadow(dx);
		objSign.setDyShadow(dy);
		objSign.setColorShadow(COLOR_SHADOWLAYER);

		objSign.setTypeBg(TYPE_BACKGROUND);
		objSign.setIsBackground(ON_OFF_BG);
		objSign.setImageBg(CURRENT_INDEX_BG_SIGN);

		objSign.setPaddingBg(CURRENT_PADDING_BG);
		objSign.setRadiusBg(CURRENT_RADIUS_BG);
		objSign.setStrokeBg(CURRENT_STOKE_BG);

		objSign.setStrokeColorBg(COLOR_TEXT_STOKE);
		objSign.setColorBg(COLOR_TEXT_BACKGROUND);

		objSign.setArrLine(arrLine);
		objSign.setArrayListText(arrayListText);

		// If the database step throws, only the error toast is shown and the method returns before
		// the list is refreshed. The createSign result is only logged.
		try {
			DatabaseAssets assets = new DatabaseAssets(context, dbSign);
			assets.createDatabase();
			boolean check = assets.createSign(objSign);
			assets.close();
			Logcat.d("createSign", "--->check = " + check);
		} catch (Exception e) {
			Toast.makeText(context,
					getString(R.string.str_sign_maincreate_save_error),
					Toast.LENGTH_SHORT).show();
			return;
		}

		Toast.makeText(context,
				getString(R.string.str_sign_maincreate_save_done),
				Toast.LENGTH_SHORT).show();

		// Rebuilds the adapter from a fresh query and opens the available-signs panel, so the new
		// entry is visible.
		ArrayList<ObjectSign> itemSigns = mLayoutAvailableSign.listSign();
		mLayoutAvailableSign.setItemSigns(itemSigns);
		SignAvalableAdapter adapterSign = new SignAvalableAdapter(
				CreateSignMain.this, R.layout.textphoto__layout_text,
				HEIGHT_CONTROLLER, itemSigns);
		mLayoutAvailableSign.getListTypeSign().setAdapter(adapterSign);

		mAnimation.showLayout(mLayoutAvailableSign.getContantViewTop());
	}

	/**
	 * Deletes by database id, then refreshes the list the same way saveSign does. Returns false if
	 * any step throws, and this includes the refresh after the delete has already happened.
	 */
	private boolean deleteSign(int index) {
		try {
			DatabaseAssets assets = new DatabaseAssets(context, dbSign);
			assets.createDatabase();
			assets.deleteSign(index);
			assets.close();

			ArrayList<ObjectSign> itemSigns = mLayoutAvailableSign.listSign();
			mLayoutAvailableSign.setItemSigns(itemSigns);
			SignAvalableAdapter adapterSign = new SignAvalableAdapter(
					CreateSignMain.this, R.layout.textphoto__layout_text,
					HEIGHT_CONTROLLER, itemSigns);
			mLayoutAvailableSign.getListTypeSign().setAdapter(adapterSign);

			mAnimation.showLayout(mLayoutAvailableSign.getContantViewTop());

			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Copies a stored sign into the shared ContantData fields. It then calls updateGUI with
	 * isLoadSign true, so controls and preview match without overwriting text, and finally sets
	 * the text on all four views.
	 */
	private void loadSign(ObjectSign objectSign) {
		TYPEFACE = objectSign.getFont();
		SIZE_SIGN = objectSign.getSize();
		COLOR_TEXT = objectSign.getColorSign();

		PARAGRAPH = objectSign.getParagraph();
		Logcat.e("", "para: " + PARAGRAPH);
		radius = objectSign.getRadiusShadow();
		dx = objectSign.getDxShadow();
		dy = objectSign.getDyShadow();
		COLOR_SHADOWLAYER = objectSign.getColorShadow();

		TYPE_BACKGROUND = objectSign.getTypeBg();
		ON_OFF_BG = objectSign.getIsBackground();
		CURRENT_INDEX_BG_SIGN = objectSign.getImageBg();

		CURRENT_PADDING_BG = objectSign.getPaddingBg();
		CURRENT_RADIUS_BG = objectSign.getRadiusBg();
		CURRENT_STOKE_BG = objectSign.getStrokeBg();
		COLOR_TEXT_STOKE = objectSign.getStrokeColorBg();
		COLOR_TEXT_BACKGROUND = objectSign.getColorBg();

		// The lists are replaced, not copied into, so later edits to ContantData's lists act on
		// the loaded sign's own list objects.
		arrLine = objectSign.getArrLine();
		arrayListText = objectSign.getArrayListText();

		// Passing true matters. With false, updateGUI would split the plain text again and discard
		// the per-range colours rebuilt below.
		updateGUI(getmSign(), true);
		
		// The stored lines and texts are rendered to HTML with "#fff" and an empty range 0 to 0.
		// Html.fromHtml then carries the stored colour spans into each view.
		String output = AlgorithmText.getTextHtml(arrLine, arrayListText,
				"#fff", 0, 0, _strBr);
		mLayoutSignCustom.getmTvSign().setText(Html.fromHtml(output));
		mLayoutColorSign.getTextViewColor().setText(Html.fromHtml(output));
		mLayoutEdtSign.getEditTextSign().setText(Html.fromHtml(output));
		mLayoutSaveSign.getTextReview().setText(Html.fromHtml(output));
	}

	/**
	 * Toggles panels, applies text and alignment, opens colour pickers, switches the background,
	 * and saves. Panel toggles read current visibility as state, so a panel's visibility and its
	 * flag must not be changed separately.
	 */
	@Override
	public void onClick(View v) {
		// A view with no tag, or a tag that is not a number, falls to -1 and is handled by the
		// switch like any other value.
		int TYPE_TAG = -1;
		try {
			TYPE_TAG = Integer.parseInt(v.getTag().toString());
		} catch (Exception e1) {
		}
		switch (TYPE_TAG) {
		case ConfigApplication.tagbuttontnBack:
			this.finish();
			break;
		case ConfigApplication.tagbuttonExtendEdt:
			if (mLayoutEdtSign.getContantViewTop().getVisibility() == View.VISIBLE) {
				mAnimation.hideLayout(mLayoutEdtSign.getContantViewTop());
			} else {
				mAnimation.showLayout(mLayoutEdtSign.getContantViewTop());
			}
			break;
		case ConfigApplication.tagbuttonExtendTextColor:
			if (mLayoutShadowSign.getContantViewTop().getVisibility() == View.VISIBLE) {
				mAnimation.hideLayout(mLayoutShadowSign.getContantViewTop());
			} else {
				mAnimation.showLayout(mLayoutShadowSign.getContantViewTop());
			}
			break;
		case ConfigApplication.tagbuttonExtendTextBg:
			if (mLayoutSignBg.getContantViewTop().getVisibility() == View.VISIBLE) {
				mAnimation.hideLayout(mLayoutSignBg.getContantViewTop());
			} else {
				mAnimation.showLayout(mLayoutSignBg.getContantViewTop());
			}
			break;
		// TYPE "0" is passed as a string extra for MainMakePhoto to read.
		case ConfigApplication.tagbuttonNextStep:
			Intent intent = new Intent(context, MainMakePhoto.class);
			intent.putExtra("TYPE", "0");
			context.startActivity(intent);
			break;
		case ConfigApplication.tagbuttonExtendAvailable:
			if (mLayoutAvailableSign.getContantViewTop().getVisibility() == View.VISIBLE) {
				mAnimation.hideLayout(mLayoutAvailableSign
						.getContantViewTop());
			} else {
				mAnimation.showLayout(mLayoutAvailableSign
						.getContantViewTop());
			}
			break;
		case ConfigApplication.tagbuttonExtendColorSign:
			if (mLayoutColorSign.getContantViewTop().getVisibility() == View.VISIBLE) {
				mAnimation.hideLayout(mLayoutColorSign.getContantViewTop());
			} else {
				mAnimation.showLayout(mLayoutColorSign.getContantViewTop());
			}
			break;
		case ConfigApplication.tagbuttonExtendSaveSign:
			if (mLayoutSaveSign.getContantView().getVisibility() == View.VISIBLE) {
				mAnimation.hideLayout(mLayoutSaveSign.getContantView());
			} else {
				mAnimation.showLayout(mLayoutSaveSign.getContantView());
			}
			break;
		case ConfigApplication.tagbuttonApplyEdt:
			Logcat.e("tagbuttonApplyEdt",
					"button: " + ConfigApplication.tagbuttonApplyEdt);
			// Applying new text stores it through setmSign, clears the marked colour range, and
			// reloads everything with the plain text. Earlier per-range colouring is replaced.
			setmSign(mLayoutEdtSign.getEditTextSign().getText().toString());
			mLayoutSignCustom.getmTvSign().setText(getmSign());
			mLayoutColorSign.getTextViewColor().setText(getmSign());
			repairData();
			updateGUI(getmSign(), false);
			break;
		case ConfigApplication.tagbuttonTextLeft:
			Logcat.e("tagbuttonTextLeft", "button: "
					+ ConfigApplication.tagbuttonTextLeft);
			// These values match the PARAGRAPH switch in updateGUI, so a saved alignment is
			// restored the same way.
			PARAGRAPH = 0;
			mLayoutSignCustom.getmTvSign().setGravity(Gravity.LEFT);
			break;
		case ConfigApplication.tagbuttonTextCenter:
			Logcat.e("tagbuttonTextCenter", "button: "
					+ ConfigApplication.tagbuttonTextCenter);
			PARAGRAPH = 1;
			mLayoutSignCustom.getmTvSign().setGravity(
					Gravity.CENTER);
			break;
		case ConfigApplication.tagbuttonTextRight:
			Logcat.e("tagbuttonTextRight", "button: "
					+ ConfigApplication.tagbuttonTextRight);
			PARAGRAPH = 2;
			mLayoutSignCustom.getmTvSign().setGravity(Gravity.RIGHT);
			break;
		// The picker starts at the current shadow colour. Each change is stored and applied at
		// once with the current radius and offsets.
		case ConfigApplication.tagbuttonColorShadow:
			ColorPickerDialog dialog = new ColorPickerDialog(context,
					COLOR_SHADOWLAYER);
			dialog.setAlphaSliderVisible(true);
			dialog.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
				@Override
				public void onColorChanged(int color) {
					Logcat.e("color", "color: " + color);
					COLOR_SHADOWLAYER = color;
					mLayoutSignCustom.getmTvSign().setShadowLayer(radius, dx, dy,
							color);
				}
			});
			dialog.show();
			break;
		// Colours only the range from MIN_SELECT to MAX_SELECT that the italic menu item recorded.
		// The whole text is coloured when that item was used without focus.
		case ConfigApplication.tagbuttonColorSign:
			Logcat.e("tagbuttonColorSign", "button: "
					+ ConfigApplication.tagbuttonColorSign);
			ColorPickerDialog dialogText = new ColorPickerDialog(
					context, COLOR_TEXT);
			dialogText.setAlphaSliderVisible(true);
			dialogText
					.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
						@Override
						public void onColorChanged(int color) {
							COLOR_TEXT = color;
							// The colour is passed to getTextHtml as its decimal int string. The
							// new HTML replaces the text in the preview and the colour view only.
							String output = AlgorithmText
									.getTextHtml(arrLine, arrayListText, ""
											+ color, MIN_SELECT, MAX_SELECT,
											_strBr);

							mLayoutSignCustom.getmTvSign().setText(
									Html.fromHtml(output));
							mLayoutColorSign.getTextViewColor().setText(
									Html.fromHtml(output));
						}
					});
			dialogText.show();
			break;
		// The visible state of the enable sub-view decides the direction, not ON_OFF_BG. Turning
		// the background on reapplies either the shape or the chosen image, depending on
		// TYPE_BACKGROUND.
		case ConfigApplication.tagbuttonEnableBg:
			Logcat.e("tagbuttonEnableBg", "button: "
					+ ConfigApplication.tagbuttonEnableBg);
			if (mLayoutSignBg.getmViewEnable()
					.getVisibility() == View.VISIBLE) {
				ON_OFF_BG = 0;
				mLayoutSignCustom.getmTvSign().setBackgroundColor(0x00ffffff);
				mAnimation.hideLayout(mLayoutSignBg
						.getmViewEnable());
				mLayoutSignBg.getmBtnEnable().setImageResource(
						R.drawable.icon_enable_off);
			} else {
				ON_OFF_BG = 1;
				if (TYPE_BACKGROUND == 0) {
					mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
				} else {
					mLayoutSignCustom.getmTvSign()
							.setBackgroundResource(
									mLayoutSignBg.getItemsBgSign().get(
											CURRENT_INDEX_BG_SIGN));
				}
				mAnimation.showLayout(mLayoutSignBg.getmViewEnable());
				mLayoutSignBg.getmBtnEnable().setImageResource(
						R.drawable.icon_enable_on);
			}
			break;
		// Switches between the shape (type 0) and the image list (type 1), again using visibility
		// as the current state.
		case ConfigApplication.tagbuttonTypeBg:
			Logcat.e("tagbuttonTypeBg", "button: "
					+ ConfigApplication.tagbuttonTypeBg);
			if (mLayoutSignBg.getmViewEnableBg().getVisibility() == View.VISIBLE) {
				TYPE_BACKGROUND = 1;
				mLayoutSignCustom.getmTvSign()
						.setBackgroundResource(
								mLayoutSignBg.getItemsBgSign().get(
										CURRENT_INDEX_BG_SIGN));
				mAnimation.hideLayout(mLayoutSignBg.getmViewEnableBg());
				mAnimation.showLayout(mLayoutSignBg.getmViewEnableIm());
				mLayoutSignBg.getmBtnType().setImageResource(
						R.drawable.icon_enable_off);
			} else {
				TYPE_BACKGROUND = 0;
				mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
				mAnimation.showLayout(mLayoutSignBg.getmViewEnableBg());
				mAnimation.hideLayout(mLayoutSignBg.getmViewEnableIm());
				mLayoutSignBg.getmBtnType().setImageResource(
						R.drawable.icon_enable_on);
			}
			break;
		// Recolours the shared shape and sets it on the preview, even when the image type or an
		// off background is active.
		case ConfigApplication.tagbuttonColorBg:
			Logcat.e("tagbuttonColorBg", "button: "
					+ ConfigApplication.tagbuttonColorBg);
			ColorPickerDialog dialogBg = new ColorPickerDialog(
					CreateSignMain.this, COLOR_TEXT_BACKGROUND);
			dialogBg.setAlphaSliderVisible(true);
			dialogBg.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
						@Override
						public void onColorChanged(int color) {
							Logcat.e("color", "color: " + color);
							COLOR_TEXT_BACKGROUND = color;
							shape.setColor(color);
							mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
						}
					});
			dialogBg.show();
			break;
		case ConfigApplication.tagbuttonColorStroke:
			Logcat.e("tagbuttonColorStroke", "button: "
					+ ConfigApplication.tagbuttonColorStroke);
			ColorPickerDialog dialogStroke = new ColorPickerDialog(
					CreateSignMain.this, COLOR_TEXT_STOKE);
			dialogStroke.setAlphaSliderVisible(true);
			dialogStroke.setOnColorChangedListener(new ColorPickerDialog.OnColorChangedListener() {
						@Override
						public void onColorChanged(int color) {
							Logcat.e("color", "color: " + color);
							COLOR_TEXT_STOKE = color;
							// The stroke width is reused from CURRENT_STOKE_BG, so only the colour
							// changes.
							shape.setStroke(CURRENT_STOKE_BG, color);
							mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
						}
					});
			dialogStroke.show();
			break;
		case ConfigApplication.tagbuttonHelpSign:
			Logcat.e("tagbuttonHelpSign", "button: "
					+ ConfigApplication.tagbuttonHelpSign);
			startActivity(new Intent(context, MainGuide.class));
			break;
		// checkAvailable returns a negative value when the name is free, and saveSign runs
		// directly. Otherwise that value is used as the existing entry's id, and after
		// confirmation it is deleted before the new save.
		case ConfigApplication.tagbuttonSaveSing:
			try {
				final String nameSign = mLayoutSaveSign.getEditSaveSign().getText().toString();

				DatabaseAssets assets = new DatabaseAssets(context, dbSign);
				assets.createDatabase();
				final int check = assets.checkAvailable(nameSign);

				if (check < 0)
					saveSign(nameSign);
				else {
					new AlertDialog.Builder(context)
							.setTitle("Name available")
							.setMessage(
									"Are you sure you want to REPLACE this entry?")
							.setPositiveButton(android.R.string.yes,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Delete comes before save, so the list ends up with a
											// single entry of this name.
											deleteSign(check);
											saveSign(nameSign);
										}
									})
							.setNegativeButton(android.R.string.no,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									})
							.setIcon(android.R.drawable.ic_dialog_alert)
							.show();
				}
			} catch (Exception e) {
				Toast.makeText(context,
						getString(R.string.str_sign_maincreate_save_error),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Converts each seek bar's int progress back into the shared style value and applies it to the
	 * preview at once. It also runs when updateGUI sets progress from code, because fromUser is
	 * not checked.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		int TYPE_TAG = -1;
		try {
			TYPE_TAG = Integer.parseInt(seekBar.getTag().toString());
		} catch (Exception e) {
		}
		switch (TYPE_TAG) {
		case ConfigApplication.tagseekbarSizeSign:
			Logcat.d("tagseekbarSizeSign", "progress "
					+ progress);
			// Progress 150 gives size 1.5. The typeface is set again after MyTypeText.init, which
			// updates the preview text view for the new size.
			SIZE_SIGN = progress / 100.0f;
			MyTypeText.init(context, mLayoutSignCustom.getmTvSign(),
					SIZE_SIGN);

			Typeface typeface;
			try {
				String fontSource = mLayoutEdtSign.getItemFonts().get(TYPEFACE)
						.toString();
				typeface = Typeface.createFromAsset(context.getAssets(),
						fontSource);
				mLayoutSignCustom.getmTvSign().setTypeface(typeface);
			} catch (Exception e) {
				Logcat.e("bux\t", "e: " + e);
			}
			break;
		case ConfigApplication.tagseekbarShadowRadius:
			Logcat.d("tagseekbarShadowRadius",
					"progress " + progress);
			// One tenth per step, so progress 35 gives a shadow radius of 3.5.
			radius = progress / 10.0f;
			mLayoutSignCustom.getmTvSign().setShadowLayer(radius, dx, dy,
					COLOR_SHADOWLAYER);
			break;
		case ConfigApplication.tagseekbarShadowDx:
			Logcat.d("tagseekbarShadowDx", "progress "
					+ progress);
			// getMax()/20 is integer division. If the maximum is 400, progress 250 gives 25.0 - 20
			// = 5.0 and progress 0 gives -20. updateGUI's 200 + dx*10 matches this only when
			// getMax()/20 is 20.
			dx = (progress / 10.0f) - (seekBar.getMax() / 20);
			mLayoutSignCustom.getmTvSign().setShadowLayer(radius, dx, dy,
					COLOR_SHADOWLAYER);
			break;
		case ConfigApplication.tagseekbarShadowDy:
			Logcat.d("tagseekbarShadowDy", "progress "
					+ progress);
			dy = (progress / 10.0f) - (seekBar.getMax() / 20);
			mLayoutSignCustom.getmTvSign().setShadowLayer(radius, dx, dy,
					COLOR_SHADOWLAYER);
			break;
		case ConfigApplication.tagseekbarBgRadius:
			Logcat.d("tagseekbarBgRadius", "progress "
					+ progress);
			// Integer division drops the remainder, so progress 250 gives a radius of 2. Colour
			// and stroke are set again on the shared shape so it is redrawn whole.
			CURRENT_RADIUS_BG = progress / 100;
			shape.setCornerRadius(CURRENT_RADIUS_BG);
			shape.setColor(COLOR_TEXT_BACKGROUND);
			shape.setStroke(CURRENT_STOKE_BG, COLOR_TEXT_STOKE);
			mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
			break;
		case ConfigApplication.tagseekbarBgPadding:
			Logcat.d("tagseekbarBgPadding", "progress "
					+ progress);
			// The value is truncated to whole pixels, so progress 399 gives 3.99 and then 3.
			float mprogress = progress / 100.0f;
			CURRENT_PADDING_BG = (int) mprogress;
			mLayoutSignCustom.getmTvSign().setPadding(CURRENT_PADDING_BG,
					CURRENT_PADDING_BG, CURRENT_PADDING_BG,
					CURRENT_PADDING_BG);
			mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
			break;
		case ConfigApplication.tagseekbarBgStroke:
			Logcat.d("tagseekbarBgStroke", "progress "
					+ progress);
			// Also integer division, so progress 150 gives a stroke width of 1. The shape is set
			// again so the new stroke shows.
			int valueStroke = progress / 100;
			CURRENT_STOKE_BG = valueStroke;
			shape.setStroke(valueStroke, COLOR_TEXT_STOKE);
			mLayoutSignCustom.getmTvSign().setBackgroundDrawable(shape);
			mLayoutSignCustom.getmTvSign().setPadding(CURRENT_PADDING_BG,
					CURRENT_PADDING_BG, CURRENT_PADDING_BG,
					CURRENT_PADDING_BG);
			break;
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Set by the first back press, and cleared again after 2000 ms by a delayed task on the main
	 * thread.
	 */
	boolean doubleBack = false;
	@Override
	public void onBackPressed() {
		// Only a second press within the window passes to the default back handling. The first
		// press shows a toast and arms the flag.
		if(doubleBack){
			super.onBackPressed();
		}else{
			doubleBack = true;
			Toast.makeText(this, getString(R.string.str_exit_press), Toast.LENGTH_SHORT).show();
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					doubleBack = false;
				}
			}, 2000);
		}
	}
}

package com.zenlara.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Colour picker built in code: a preview and hue / saturation / value bars, plus an alpha bar when
 * asked for. Every change goes to the listener at once. The bars carry the tags "hue",
 * "saturation", "value" and "alpha".
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

	public interface OnColorChangedListener {
		void onColorChanged(int color);
	}

	private OnColorChangedListener listener;
	private View preview;
	private SeekBar hue, saturation, value, alpha;

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		setTitle("Pick a colour");
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		float[] hsv = new float[3];
		Color.colorToHSV(initialColor, hsv);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		preview = new View(context);
		preview.setBackgroundColor(initialColor);
		root.addView(preview, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));

		hue = addBar(root, "hue", 360, Math.round(hsv[0]));
		saturation = addBar(root, "saturation", 100, Math.round(hsv[1] * 100));
		value = addBar(root, "value", 100, Math.round(hsv[2] * 100));
		alpha = addBar(root, "alpha", 255, Color.alpha(initialColor));
		setAlphaSliderVisible(false);

		Button ok = new Button(context);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		root.addView(ok);
		setContentView(root);
	}

	/** A label and a bar from 0 to max; the listener is set after the start value. */
	private SeekBar addBar(LinearLayout root, String name, int max, int progress) {
		LinearLayout box = new LinearLayout(getContext());
		box.setOrientation(LinearLayout.VERTICAL);
		TextView label = new TextView(getContext());
		label.setText(name);
		box.addView(label);
		SeekBar bar = new SeekBar(getContext());
		bar.setTag(name);
		bar.setMax(max);
		bar.setProgress(progress);
		bar.setOnSeekBarChangeListener(this);
		box.addView(bar);
		root.addView(box);
		return bar;
	}

	/** Hidden, the colour keeps the starting alpha. */
	public void setAlphaSliderVisible(boolean visible) {
		((View) alpha.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int color = Color.HSVToColor(alpha.getProgress(), new float[] {
				hue.getProgress(), saturation.getProgress() / 100f,
				value.getProgress() / 100f });
		preview.setBackgroundColor(color);
		if (listener != null)
			listener.onColorChanged(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}

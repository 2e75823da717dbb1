/*
 * Shows a lock screen whose slider image is the drawable id saved under slider_id in home_pref, or
 * btn1 when none is saved. The activity finishes when the user drags the slider to the far end of
 * its bar and lets go.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class SwipeImage extends Activity implements View.OnTouchListener {
	SliderLayout sliderLayout;
	float startX;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sliderLayout = new SliderLayout(this);
		setContentView(sliderLayout);
		sliderLayout.getSlider().setImageResource(getApplicationContext().getSharedPreferences("home_pref", Context.MODE_PRIVATE)
				.getInt("slider_id", R.drawable.btn1));
		sliderLayout.getSlider().setOnTouchListener(this);
	}

	// Drags the slider along the bar: let go at the bar's end unlocks, before it the slider goes back
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
		// This is the largest left margin, which puts the slider's right edge at the bar's right
		// edge.
		int end = sliderLayout.getSliderBar().getWidth() - v.getWidth();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			// The margin is the finger's travel since ACTION_DOWN, kept within 0..end; for
			// example, down at 10 and a move to 60 gives 50.
			params.leftMargin = (int) Math.max(0, Math.min(end, event.getRawX() - startX));
			break;
		case MotionEvent.ACTION_UP:
			if (params.leftMargin >= end)
				finish();
			// The margin goes back to 0 whether or not the lock opened, so the next drag, measured
			// from startX, starts from the left.
			params.leftMargin = 0;
			break;
		}
		v.setLayoutParams(params);
		// Returning true consumes ACTION_DOWN, which is what lets this view receive the MOVE and
		// UP events that follow.
		return true;
	}
}

/*
 * Builds the slide-to-unlock control in code. An inner RelativeLayout as tall as the bar image
 * holds the bar stretched across its width, a knob image pinned to the left edge, and a centred
 * MaskedTextViewNew whose shine starts at once. The getters hand these child views to other code.
 * The setters only swap the stored reference and do not change what is in the view tree.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SliderLayout extends RelativeLayout {

	
	private ImageView slider;
	private ImageView sliderBar;
	private MaskedTextViewNew text;
	/**
	 * Fixed id given to the knob view so other code can find it with findViewById.
	 */
	public final static int ID = 1000;
	
	
	public ImageView getSlider() {
		return slider;
	}
	public void setSlider(ImageView slider) {
		this.slider = slider;
	}
	public MaskedTextViewNew getText() {
		return text;
	}
	public void setText(MaskedTextViewNew text) {
		this.text = text;
	}
	public SliderLayout(Context context) {
		super(context);
		initView();
	}
	public SliderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		
		// The bitmap is decoded only to read its height, which sizes both the inner layout and the
		// knob so they match the bar.
		Bitmap barBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bar);
		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,barBitmap.getHeight());
		RelativeLayout relative=new RelativeLayout(getContext());
		relative.setLayoutParams(params);
		sliderBar=new ImageView(getContext());
		LayoutParams paramBar=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		paramBar.addRule(RelativeLayout.CENTER_IN_PARENT);
		sliderBar.setLayoutParams(paramBar);
		sliderBar.setImageResource(R.drawable.bar);
		// The margins are set after setLayoutParams on the same params object, so they still apply
		// at the next layout.
		paramBar.setMargins(0, 2, 0, 2);
		relative.addView(sliderBar);
		
		slider=new ImageView(getContext());
		LayoutParams paramSlider=new LayoutParams(LayoutParams.WRAP_CONTENT,barBitmap.getHeight());
		paramSlider.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		slider.setLayoutParams(paramSlider);
		slider.setImageResource(R.drawable.btn2);
		slider.setId(ID);
		paramSlider.setMargins(0, 2, 0, 2);
		slider.setPadding(0, 2, 0, 2);
		relative.addView(slider);
		
		
		text=new MaskedTextViewNew(getContext());
		LayoutParams paramMask=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		paramMask.addRule(RelativeLayout.CENTER_IN_PARENT);
		text.setLayoutParams(paramMask);
		text.setText("slide to unlock");
		// getDimension already returns pixels, so the PX unit applies the size without scaling it
		// a second time.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_extra_small));
		text.setStart(true);
		text.setId(R.id.text);
		relative.addView(text);
		addView(relative);
	}
	public ImageView getSliderBar() {
		return sliderBar;
	}
	public void setSliderBar(ImageView sliderBar) {
		this.sliderBar = sliderBar;
	}
}

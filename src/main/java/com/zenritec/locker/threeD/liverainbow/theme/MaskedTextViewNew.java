/*
 * Draws its text with a moving grey-to-white shine once setStart(true) is called, and draws
 * normally otherwise. setStart builds the gradient paint before turning the effect on, so it must
 * run before the first animated onDraw.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class MaskedTextViewNew extends CustomTextView {

	public Typeface typeface;
	private Paint txtPaint;
	private final static int MOVE_SPEED = 5;
	private float moveX = 0f;
	private boolean start = false;

	public MaskedTextViewNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MaskedTextViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedTextViewNew(Context context) {
		super(context);
	}

	private void init() {
		txtPaint = new Paint();
		txtPaint.setFakeBoldText(true);
		txtPaint.setAntiAlias(true);
		// Colours stay grey up to 0.6 of 200 px, that is 120 px, then fade to white at 200 px.
		// MIRROR tiling fades back again, so the pattern repeats every 400 px.
		Shader shader = new LinearGradient(0f, 0f, 200f, 0, new int[]{
			Color.argb(255, 120, 120, 120),	
			Color.argb(255, 120, 120, 120),
			Color.argb(255, 120, 120, 120),
			Color.argb(255, 255, 255, 255)	}, new float[] { 0.0f, 0.3f, 0.6f, 1.0f }, Shader.TileMode.MIRROR);
		txtPaint.setShader(shader);
	}

	public void setStart(boolean start) {
		init();
		this.start = start;
		invalidate();

	}

	@Override
	protected void onDraw(Canvas canvas) {
			if (!start) {
				super.onDraw(canvas);
			} else {
				// Each frame shifts the gradient 5 px to the right, and invalidate schedules the
				// next frame, so the shine keeps moving for as long as start is true.
				moveX = moveX + MOVE_SPEED;
				Matrix matrixCombo = new Matrix();
				if (start) {
					matrixCombo.setTranslate(moveX, 0);
					invalidate();
				} else
					matrixCombo.setTranslate(0, 0);
				
				txtPaint.setColor(Color.WHITE);// your Text color
				txtPaint.getShader().setLocalMatrix(matrixCombo);
				
				txtPaint.setTextSize(getTextSize());
				txtPaint.setTypeface(typeface);
				// Text is drawn at x 0 with its baseline at the text size, using the public
				// typeface field, which is null unless a caller sets it.
				canvas.drawText(getText().toString(), 0,
						getTextSize(), txtPaint);
				

			}

	}

}

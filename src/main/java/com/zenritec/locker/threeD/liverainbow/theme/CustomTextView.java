/*
 * Applies a font from the app's "fonts/" asset folder to a TextView, chosen either from XML
 * attributes or later through setStyle(TextStyle). The constructors hand the attributes to
 * parseAttribute, which reads a style id and, for INSERTED_NAME, a font file name. setStyle then
 * turns the style into a file name kept in the name field, and setTypeFace loads that file. A view
 * built without attributes keeps its default font until setStyle(TextStyle) is called.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView  {
	private TextStyle type=TextStyle.NONE;
	private String name = "SF NEW REPUBLIC.TTF";
	boolean isBold = false;	

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		parseAttribute(context, attrs);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		parseAttribute(context, attrs);
	}
	

	public CustomTextView(Context context) {
		super(context);		
		parseAttribute(context,null);
	}

	private void parseAttribute(Context context,AttributeSet attrs) {
		if(attrs != null){
			try {
				TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.CustomTextViewAttribute);
				// The style id defaults to 0 when the attribute is absent. Any exception while
				// reading is caught and logged, and type and name keep their earlier values when
				// setStyle runs.
				type = TextStyle.fromId(ta.getInt(R.styleable.CustomTextViewAttribute_textStyle, 0)); 
				if(type ==TextStyle.INSERTED_NAME){
					name = ta.getString(R.styleable.CustomTextViewAttribute_textName); 
				}
				ta.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			setStyle();
		}
			
	}

	public void setStyle(TextStyle type) {
		this.type=type;
		setStyle();
	}
	
	private void setStyle() {
		switch (type) {

		case INSERTED_NAME:
			// A bare name gets a .ttf suffix, so "Lato" becomes "Lato.ttf", while names containing
			// ".ttf" or "otf" pass through unchanged.
			if(!name.contains(".ttf") && !name.contains("otf"))
				name = name +".ttf";
			setTypeFace(name);
			break;
		case PROXIMA_NOVA_SOFT_SEMI_BOLD:
			name = "SF NEW REPUBLIC.TTF";
			setTypeFace(name);
			break;
			
		case MERRIWEATHER_REGULAR:
			name = "Roboto-Regular.ttf";
			setTypeFace(name);
			break;
			
		case LATO_REGULAR:
			name = "Lato-Regular.ttf";
			setTypeFace(name);
			break;
			
		case ROBOTO_ITALIC:
			name = "ROBOTO-ITALIC.TTF";
			setTypeFace(name);
			break;

		default:
			break;
		}
	} 
	

	// Loads the font named by the current name field from the assets' fonts folder
	public void setTypeFace(String fontName) {
		try {
			// If the asset cannot be loaded, the exception is caught and the view keeps its
			// current typeface.
			Typeface  typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/"+name);
			if(isBold){
				setTypeface(typeface,Typeface.BOLD);
			}else{
				setTypeface(typeface);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

package com.zenritec.locker.threeD.liverainbow.theme;

// The font styles of CustomTextView, in the order of the values of its textStyle attribute
public enum TextStyle {
	NONE, INSERTED_NAME, PROXIMA_NOVA_SOFT_SEMI_BOLD, MERRIWEATHER_REGULAR, LATO_REGULAR, ROBOTO_ITALIC;

	public static TextStyle fromId(int id) {
		// An id outside 0..5 throws ArrayIndexOutOfBoundsException.
		return values()[id];
	}
}

/*
 * Shows a preference screen built from R.xml.settings and keeps the Ser service in step with the
 * cb_enable switch in the default shared preferences. Ser is started when the switch turns on and
 * stopped when it turns off. At launch, Ser is started if the switch is on and Ser.isRunning is
 * false.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class iLock extends PreferenceActivity implements OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
		if (prefs.getBoolean("cb_enable", false) && !Ser.isRunning)
			startService(new Intent(this, Ser.class));
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Only cb_enable drives the service; any other setting change is ignored here.
		if (!"cb_enable".equals(key))
			return;
		if (prefs.getBoolean(key, false))
			startService(new Intent(this, Ser.class));
		else
			stopService(new Intent(this, Ser.class));
	}
}

/*
 * Background service that opens the SwipeImage lock activity when the screen turns off and steps
 * aside during phone calls. onCreate sets isRunning, starts a call-state listener and reads the
 * "cb_enable" preference once. Each onStartCommand registers a fresh screen receiver and posts a
 * notification that stays only while enabled is true. The call listener stops the service when a
 * call goes off-hook; on idle it either restarts the service through startService or stops it,
 * depending on enabled. onDestroy unregisters the receiver.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Ser extends Service {

	NotificationManager notificationManager;
	Notification myNotification;
	BroadcastReceiver broadcastReceiver;

	boolean enabled = false;
	private static final String TAG = "iLock";
	static final int NOTIFICATION_ID = 1234;
	/**
	 * Static flag that other code can read to tell whether an instance exists; it is set in
	 * onCreate and cleared in onDestroy.
	 */
	static boolean isRunning = false;

	public int callState = 0;

	@Override
	public void onCreate() {
		super.onCreate();

		isRunning = true;

		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		MyTelListener listener = new MyTelListener();
		manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

		enabled = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("cb_enable", false);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);

		// Dropping the previous receiver first keeps repeated start commands, such as those sent
		// by the call listener, from registering duplicate receivers.
		if (broadcastReceiver != null)
			unregisterReceiver(broadcastReceiver);
		broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Show the lock screen for any action other than screen on
				if (!Intent.ACTION_SCREEN_ON.equals(action)) {
					Intent intentLock = new Intent(context, SwipeImage.class);
					intentLock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentLock.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intentLock);
				}

			}
		};

		registerReceiver(broadcastReceiver, intentFilter);
		Log.d(TAG, "Broadcast Receiver registered");

		Intent notifyIntent = new Intent(this, iLock.class);
		notifyIntent
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendIntent = PendingIntent.getActivity(this, 0,
				notifyIntent, 0);

		Notification.Builder notificationBuilder = new Notification.Builder(this);
		notificationBuilder.setSmallIcon(R.drawable.icon);
		notificationBuilder.setContentText("iLock Activated");
		notificationBuilder.setContentIntent(pendIntent);

		myNotification = notificationBuilder.getNotification();
		// Cancelling before notify replaces any earlier notification with the same id. When the
		// preference is off, the new notification is removed again at once.
		notificationManager.cancel(NOTIFICATION_ID);

		notificationManager.notify(NOTIFICATION_ID, myNotification);
		if (!enabled)
			notificationManager.cancel(NOTIFICATION_ID);
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		stopForeground(true);
		isRunning = false;
		if (broadcastReceiver != null) {
			System.out.println("here we go");
			unregisterReceiver(broadcastReceiver);
			Log.d(TAG, "Broadcast Receiver unregistered");
		}
		Log.d(TAG, "Service Stop");
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	class MyTelListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			callState = state;

			if (callState == TelephonyManager.CALL_STATE_IDLE) {
				Log.d(TAG, "Call State Inactive");
				Log.d(TAG, "Enable: " + enabled);
				if (enabled)
					startService(new Intent(Ser.this, Ser.class));
				else
					stopSelf();
			} else if (callState == TelephonyManager.CALL_STATE_OFFHOOK) {
				Log.d(TAG, "Call State Active");
				// Stopping the service on off-hook runs onDestroy, which unregisters the screen
				// receiver, so turning the screen off during a call does not open the lock screen.
				// The ringing state is ignored.
				stopSelf();
			}
		}
	}
}

/*
 * Robolectric tests that drive the settings list, the ListSlider chooser, the Ser service, the
 * SwipeImage lock screen and CustomTextView fonts. Their state passes through real shared
 * preferences and the shadow application. The assertions read the shadow application's queues of
 * started and stopped services and activities, and each getNext call consumes one entry, so the
 * order of calls matters.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ILockTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(app);

	private void click(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// Runs the work the click posted to the main looper, so its effects are in place before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeStartsAndStopsTheLockAndOpensTheChooser() {
		ListView list = Robolectric.buildActivity(iLock.class).setup().get().getListView();
		// cb_enable defaults to false, so opening the settings starts nothing.
		assertNull(shadowApp.getNextStartedService());

		// Row 0 is the enable switch: the tap sets cb_enable to true, and the change listener
		// starts Ser.
		click(list, 0);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("cb_enable", false));
		assertEquals(Ser.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		// Opening iLock again with the switch on starts Ser once more, through the check in
		// onCreate.
		Robolectric.buildActivity(iLock.class).setup();
		assertEquals(Ser.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

		// A second tap turns the switch off, so the listener stops Ser.
		click(list, 0);
		assertEquals(Ser.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());

		// Row 1 opens the slider chooser.
		click(list, 1);
		assertEquals(ListSlider.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
	}

	private ListView sliders() {
		ListView list = (ListView) Robolectric.buildActivity(ListSlider.class).setup().get().findViewById(R.id.listSlider);
		// Idling lets the list lay out its rows, which getChildAt needs.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	@Test
	public void chooserSavesTheTappedSlider() {
		ListView list = sliders();
		assertEquals(7, list.getAdapter().getCount());
		ListSlider chooser = (ListSlider) list.getContext();
		// Tapping the third row saves R.drawable.btn3, shows a "Saved" toast and finishes the
		// chooser.
		list.getChildAt(2).performClick();
		assertEquals(R.drawable.btn3, app.getSharedPreferences("home_pref", Context.MODE_PRIVATE).getInt("slider_id", 0));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertTrue(chooser.isFinishing());

		// In a reopened chooser, the saved row has the bar background and row 0 does not.
		list = sliders();
		assertEquals(R.drawable.bar, shadowOf(((ImageButton) list.getChildAt(2)).getBackground()).getCreatedFromResId());
		assertFalse(R.drawable.bar == shadowOf(((ImageButton) list.getChildAt(0)).getBackground()).getCreatedFromResId());
	}

	private ServiceController<Ser> startService(boolean enabled) {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("cb_enable", enabled).commit();
		// A ringing phone, so that the listener's first call does not stop the service before it reads cb_enable
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		// Creates Ser and delivers one start command, after cb_enable has been written.
		return Robolectric.buildService(Ser.class).create().startCommand(0, 0);
	}

	@Test
	public void serviceLocksOnScreenOffAndFollowsCalls() {
		ServiceController<Ser> ser = startService(true).startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		shadowOf(Looper.getMainLooper()).idle();
		// Screen-on does not start the lock screen.
		assertNull(shadowApp.getNextStartedActivity());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SwipeImage.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
		// One screen-off broadcast starts exactly one SwipeImage, even after two start commands.
		assertNull(shadowApp.getNextStartedActivity());

		// Ser posts its notification under Ser.NOTIFICATION_ID, and tapping it opens iLock.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(Ser.NOTIFICATION_ID);
		assertEquals("iLock Activated", shadowOf(notification).getContentText());
		assertEquals(iLock.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		// An off-hook call makes Ser stop itself, and a return to idle starts it again.
		assertTrue(shadowOf(ser.get()).isStoppedBySelf());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(Ser.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		ser.destroy();
	}

	@Test
	public void serviceCancelsTheNotificationWhenDisabled() {
		// With cb_enable off, no notification is left under Ser.NOTIFICATION_ID.
		ServiceController<Ser> ser = startService(false);
		assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(Ser.NOTIFICATION_ID));
		ser.destroy();
	}

	private void touch(ImageView slider, int action, float x) {
		// Only the x changes between events; SwipeImage computes the drag from the raw x.
		slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void lockScreenUnlocksOnlyAtTheBarsEnd() {
		// The saved slider id has to show up as the lock screen's slider image.
		app.getSharedPreferences("home_pref", Context.MODE_PRIVATE).edit().putInt("slider_id", R.drawable.btn5).commit();
		SwipeImage lock = Robolectric.buildActivity(SwipeImage.class).setup().get();
		ImageView slider = lock.sliderLayout.getSlider();
		assertEquals(R.drawable.btn5, shadowOf(slider.getDrawable()).getCreatedFromResId());
		assertEquals(app.getResources().getDimension(R.dimen.text_size_extra_small), lock.sliderLayout.getText().getTextSize(), 0);

		touch(slider, MotionEvent.ACTION_DOWN, 10);
		touch(slider, MotionEvent.ACTION_MOVE, 60);
		// Down at 10 and a move to 60 gives margin 60 - 10 = 50, which is short of the bar's end.
		assertEquals(50, ((RelativeLayout.LayoutParams) slider.getLayoutParams()).leftMargin);
		touch(slider, MotionEvent.ACTION_UP, 60);
		assertFalse(lock.isFinishing());
		// Letting go before the end leaves the lock open and returns the slider to margin 0.
		assertEquals(0, ((RelativeLayout.LayoutParams) slider.getLayoutParams()).leftMargin);

		touch(slider, MotionEvent.ACTION_DOWN, 10);
		// A move to 1000 is clamped to the bar's end, so the release that follows finishes the
		// activity.
		touch(slider, MotionEvent.ACTION_MOVE, 1000);
		touch(slider, MotionEvent.ACTION_UP, 1000);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void fontTextLoadsTheStylesFont() {
		// lato_regular loads fonts/Lato-Regular.ttf.
		CustomTextView text = new CustomTextView(app, Robolectric.buildAttributeSet().addAttribute(R.attr.textStyle, "lato_regular").build());
		assertEquals("fonts/Lato-Regular.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());

		// inserted_name takes its file name from the textName attribute.
		text = new CustomTextView(app, Robolectric.buildAttributeSet().addAttribute(R.attr.textStyle, "inserted_name")
				.addAttribute(R.attr.textName, "Roboto-Regular").build());
		assertEquals("fonts/Roboto-Regular.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());

		// Calling setStyle at run time replaces the typeface that the attributes chose.
		text.setStyle(TextStyle.ROBOTO_ITALIC);
		assertEquals("fonts/ROBOTO-ITALIC.TTF", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
	}
}

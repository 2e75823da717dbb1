/*
 * Lets the user pick one of seven slider images and stores the choice. onCreate reads the saved
 * drawable id from the "home_pref" preferences, fills the list through CustomAdapter, and starts
 * loading two banner ads with this activity as their listener. Each row highlights the saved
 * image, and tapping a row writes that row's drawable id under "slider_id" and closes the
 * activity.
 */
package com.zenritec.locker.threeD.liverainbow.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class ListSlider extends Activity implements MoPubView.BannerAdListener{
	private MoPubView moPubView3;
	private MoPubView moPubView4;
	ListView list;
	SharedPreferences sharedP;
	SharedPreferences.Editor edit;
	private int sliderIds[] = { R.drawable.btn1, R.drawable.btn2,
			R.drawable.btn3, R.drawable.btn4, R.drawable.btn5, R.drawable.btn6,
			R.drawable.btn7 };
	/**
	 * Holds a drawable resource id, not a list index. It is read once in onCreate, so rows compare
	 * against the value saved before this screen opened.
	 */
	int selected = R.drawable.btn1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.slider);
		list = (ListView) findViewById(R.id.listSlider);		
		sharedP = getApplicationContext().getSharedPreferences("home_pref", Context.MODE_PRIVATE);
		selected = sharedP.getInt("slider_id", R.drawable.btn1);
		list.setAdapter(new CustomAdapter(sliderIds));
		moPubView3 = (MoPubView) findViewById(R.id.adview3);
		moPubView3.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
		moPubView3.setBannerAdListener(this);
		moPubView3.loadAd();
		
		moPubView4 = (MoPubView) findViewById(R.id.adview4);
		moPubView4.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
		moPubView4.setBannerAdListener(this);
		moPubView4.loadAd();
	}

	class CustomAdapter extends BaseAdapter {
		private ImageButton img;
		private int sliderIds[];
		public CustomAdapter(int[] sliderIds) {
			this.sliderIds = sliderIds;

		}

		@Override
		public int getCount() {
			return sliderIds.length;
		}

		@Override
		public Object getItem(int position) {
			// Both methods return the position itself, so item 2 maps to sliderIds[2], which is
			// R.drawable.btn3.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			System.out.println("Checking " + position);
			// Each call inflates a fresh row, so no background from an earlier row carries over,
			// and only the row whose id equals selected gets the bar background.
			View v = inflater.inflate(R.layout.custom_row, parent, false);			
			img = (ImageButton) v.findViewById(R.id.imgSlider);
			img.setImageResource(sliderIds[position]);
			if (selected == sliderIds[position])
				img.setBackgroundResource(R.drawable.bar);
			
			
			img.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View view) {

					System.out.println("current " + position);
					edit = sharedP.edit();
					edit.putInt("slider_id", sliderIds[position]);
					// commit writes synchronously, so the value is stored before the activity
					// closes.
					edit.commit();
					Toast.makeText(getApplicationContext(), "Saved",
							Toast.LENGTH_SHORT).show();
					onBackPressed();
					finish();
				}
			});

			return v;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The banner callbacks are empty, so a loaded, failed or clicked ad leaves the list and the
	 * stored choice untouched.
	 */
	@Override
	public void onBannerLoaded(MoPubView banner) {
		
	}

	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		
	}

	@Override
	public void onBannerClicked(MoPubView banner) {
		
	}

	@Override
	public void onBannerExpanded(MoPubView banner) {
		
	}

	@Override
	public void onBannerCollapsed(MoPubView banner) {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result coming back to this activity closes it as well.
		finish();
	}
}

/*
 * Shows the shared interstitial if it is loaded; otherwise it posts ExitRunnable to run after one
 * second. Back presses are ignored. onResume counts resumes: the first follows onCreate, and the
 * second, typically after the ad is closed, schedules the same delayed ExitRunnable.
 */
package com.sydanix.easykannadatyping.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.ExitRunnable;
import ads.manager.AdHelper;

import com.sydanix.easykannadatyping.R;

public class ExitActivity extends AppCompatActivity {
	public int resume_count = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		if (AdHelper.interstitialAd != null && AdHelper.interstitialAd.isLoaded()) {
			AdHelper.interstitialAd.show();
		} else {
			new Handler().postDelayed(new ExitRunnable(this), 1000);
		}
	}

	@Override
	public void onBackPressed() {
	}
	
	@Override
	public void onResume()
	{
		resume_count ++;
		if(resume_count == 2)
		{
			new Handler().postDelayed(new ExitRunnable(this), 1000);
			
		}
		super.onResume();
	}

}

/*
 * Builds a theme-customisation screen. It logs the visit, may show ads, requests the custom theme
 * list from a remote service, and prepares a keyboard preview that starts out hidden. The theme
 * reply goes to ThemeListCallback, which receives this activity, and setupKeyboard reveals and
 * configures the preview. onBackPressed reads the selection fields and the color and image lists
 * to log the user's choice, and onDestroy releases any interstitial made by loadInterstitialAd.
 */
package com.sydanix.easykannadatyping.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;
import app.api.ApiServiceFactory;
import app.model.ThemeBackground;
import app.model.ThemeColor;
import app.ui.adapter.ColorPaletteAdapter;
import app.keyboard.ui.CustomKeyboard;
import app.ui.listeners.BackPressListener;
import app.ui.listeners.KeyboardActionListener;
import app.ui.listeners.ThemeInterstitialAdListener;
import app.ui.listeners.ThemeListCallback;
import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;

import com.android.keyboard.LatinKeyboardView;
import com.facebook.ads.InterstitialAd;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.utils.MyGridView;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomThemeActivity extends AppCompatActivity {
	public LatinKeyboardView keyboardView;
	public LinearLayout keyboardPanel;
	public HorizontalScrollView imagesScroll;
	public MyGridView colorPalette;
	public ScrollView scrollView;
	public InterstitialAd interstitialAd;
	public TextView titleText;
	public ImageView backButton;
	public ImageView speakButton, emoticonButton, transliterationButton, settingsButton;
	public Button languageButton;
	public TextView previewText;

	public Bitmap previewBitmap;

	public ArrayList<ThemeColor> customColors;
	public ArrayList<String> foregroundColors;
	public ArrayList<ThemeBackground> customImages;
	public ColorPaletteAdapter paletteAdapter;
	/**
	 * onBackPressed logs a choice only when this is "color" or "image", so the empty default
	 * leaves nothing logged.
	 */
	public String selectedType = "";
	public int selectedColorIndex = 0;
	public int selectedImageIndex = 0;

	public KeyboardPrefs prefs;
	public Boolean adFree;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_theme);
		prefs = new KeyboardPrefs(CustomThemeActivity.this);
		adFree = prefs.getRemoveAds();

		Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Enter in custom themes"));

		if (!adFree) {
			LinearLayout bannerHolder = (LinearLayout) findViewById(R.id.banner);
			AdHelper.loadNativeBanner(bannerHolder, CustomThemeActivity.this);
		// Alternates between the two kinds of full-screen ad on each visit
		if (AdHelper.adsEnabled) {
			// When the flag is true it is cleared before anything else, so it stays cleared even
			// if the remote setting is not "true" and no interstitial loads.
			AdHelper.adsEnabled = false;
				if (AppPreferences.getFbAdsShow().equals("true"))
					loadInterstitialAd();
			} else {
			// The flag is set back to true only when the show-ad setting is "show"; otherwise it
			// stays false and this branch runs again next time.
			if (AppPreferences.getShowAd().equals("show")) {
				AdHelper.adsEnabled = true;
				Log.d("UnknownAdsShow", "CustomThemeActivity");
				AdHelper.showUnknownAd(CustomThemeActivity.this);
			}
			}
		}

		// The request is issued before the view fields below are assigned, so callback code that
		// reads them depends on the reply arriving after onCreate has returned.
		fetchCustomThemes();
		colorPalette = (MyGridView) findViewById(R.id.color_palette);
		keyboardView = (LatinKeyboardView) findViewById(R.id.keyboard);
		keyboardPanel = (LinearLayout) findViewById(R.id.keyboard_panel);
		imagesScroll = (HorizontalScrollView) findViewById(R.id.sv_images);
		emoticonButton = (ImageView) findViewById(R.id.btn_insert_emoticon);
		settingsButton = (ImageView) findViewById(R.id.btn_settings);
		speakButton = (ImageView) findViewById(R.id.btn_Speak);
		backButton = (ImageView) findViewById(R.id.ImageBack);
		titleText = (TextView) findViewById(R.id.txtTitle);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		languageButton = (Button) findViewById(R.id.btn_switch_language);
		transliterationButton = (ImageView) findViewById(R.id.btn_transliteration);
		previewText= (TextView) findViewById(R.id.tv_text);

		// Stays hidden until setupKeyboard gives the keyboard view its layout and listener.
		keyboardPanel.setVisibility(View.GONE);

		titleText.setText("Customise Themes");

		foregroundColors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.foreground)));
		imagesScroll.setHorizontalScrollBarEnabled(false);
		backButton.setOnClickListener(new BackPressListener(this));
	}
	/**
	 * Shows a waiting dialog, then creates and starts loading a Facebook interstitial whose events
	 * go to ThemeInterstitialAdListener. If any step throws, the dialog is dismissed here;
	 * otherwise it is still up when this method returns.
	 */
	public void loadInterstitialAd() {

		AdHelper.showAdDialog(this);
		try {
			interstitialAd = new InterstitialAd(this, AppPreferences.getFbInterstitial());

			// Set listeners for the Interstitial Ad
			interstitialAd.setAdListener(new ThemeInterstitialAdListener(this));

			// Load a new interstitial ad
			interstitialAd.loadAd();
		}  catch (NullPointerException ex) {
			AdHelper.dismissAdDialog();
			ex.printStackTrace();

		}catch(Exception e){
			AdHelper.dismissAdDialog();
			e.printStackTrace();
		}
	}


	/**
	 * Shows a loading dialog and hands the request off with a ThemeListCallback, so the list
	 * arrives later rather than being returned. The dialog is dismissed here only when building or
	 * enqueueing the request throws.
	 */
	public void fetchCustomThemes()
	{
		try {
			AdHelper.showLoadingDialog(CustomThemeActivity.this);

			ApiServiceFactory.createService(AppPreferences.getUrl()).fetchData(AppPreferences.getCustomizeTheme()).enqueue(new ThemeListCallback(this));
		}
		catch(Exception e) {
			AdHelper.dismissLoadingDialog();
			e.printStackTrace();
		}
	}

	public void setupKeyboard()
	{
		keyboardPanel.setVisibility(View.VISIBLE);

		keyboardView.setPreviewEnabled(false);
		// Key preview popups are turned off, and the keyboard is rebuilt from the qwerty layout on
		// each call.
		keyboardView.setKeyboard(new CustomKeyboard(CustomThemeActivity.this, R.xml.qwerty, R.integer.keyboard_normal));
		keyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this));
	}

	@Override
	public void onBackPressed() {
		// The matching list must already hold an item at the selected index; otherwise get throws
		// before super.onBackPressed runs.
		if (selectedType.equals("color")) {
			Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("custom color", customColors.get(selectedColorIndex).getName()));
		} else if (selectedType.equals("image")) {
			Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("custom image", customImages.get(selectedImageIndex).getName()));
		}
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Null when loadInterstitialAd never ran or its constructor threw.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}
}

/*
 * Shows a grid of keyboard themes, previews the selected one on a sample keyboard, and stores its
 * name and colors in KeyboardPrefs. onCreate loads six parallel color arrays, the theme names and
 * the preview images, then inserts a null at every ninth index starting at 0. For the 16 images
 * this puts nulls at 0 and 9, so one adapter position indexes every list alike. A click reaches
 * onItemClick, which opens CustomThemeActivity, shows a confirmation dialog, or calls applyTheme
 * directly. applyTheme stores the top-bar values for the position and passes it to applyThemeViews
 * for the shared color work. The "screen" extra picks an onboarding flow (Next link, no
 * confirmation) or the regular flow (back button, confirmation, ads).
 */
package com.sydanix.easykannadatyping.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.ui.CustomKeyboard;
import app.ui.adapter.ThemeAdapter;
import app.ui.listeners.BorderSwitchListener;
import app.ui.listeners.KeyboardActionListener;
import app.ui.listeners.ThemeBackListener;
import app.ui.listeners.ThemeItemClickListener;
import app.ui.listeners.ThemeChangeConfirmListener;
import app.ui.listeners.ThemeListAdListener;
import app.ui.listeners.ThemeListDismissListener;
import app.ui.listeners.ThemeNextListener;
import app.ui.listeners.ThemeSpanSizeLookup;
import ads.manager.AdHelper;
import ads.manager.AppPreferences;
import ads.manager.KeyboardPrefs;

import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.Answers;

import com.android.keyboard.LatinKeyboardView;
import com.facebook.ads.InterstitialAd;
import com.sydanix.easykannadatyping.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

public class ThemeListActivity extends AppCompatActivity implements ThemeAdapter.ThemeClickListener {

    public static final String TAG = "CThemeActivity";
    public static final String EMOJI_DB_FILE = "emoji_db.realm";
    public Boolean adFree;
    public TextView previewText, titleText, nextText;
    public ThemeAdapter themeAdapter;
    /**
     * Parallel lists: after padding in onCreate, index i of each list describes the same grid
     * position as themeNames and themeImageList.
     */
    public ArrayList<String> foregroundColors, backgroundColors, topForegroundColors, offForegroundColors, onForegroundColors, centerForegroundColors;
    public LinearLayout keyboardPanel;
    public LatinKeyboardView keyboardView;
    public RecyclerView recyclerView;
    public ArrayList<String> themeNames;
    public ArrayList<Integer> themeImageList;
    public Integer[] themeImages;
    public KeyboardPrefs preferences;
    public Button languageButton;
    public ImageView settingsButton, speakButton, transliterationButton, emoticonButton;
    public Switch bordersSwitch;
    public RelativeLayout topLayout;

    public ImageView backButton;
    /**
     * "Show" makes onItemClick ask for confirmation before applying a theme, and "NotShow" applies
     * it at once; onCreate sets it from the "screen" extra.
     */
    public String screenName = "", confirmMode = "Show";
    public String lastAction = "";
    public InterstitialAd interstitialAd;
    public String path;
    public File emojiDbFile;
    /**
     * Counts maybeShowAd calls, so that an ad action happens only on every third call.
     */
    public int adCounter = 0;
    public Dialog dialog;
    public PackageManager packageManager;


    /**
     * Puts up the AdHelper dialog before building and loading the interstitial, using the
     * placement id from AppPreferences.
     */
    public void loadInterstitialAd() {
        AdHelper.showAdDialog(this);
        try {
            interstitialAd = new InterstitialAd(this, AppPreferences.getFbInterstitial());
            // Set a listener to get notified on changes or when the user interact with the ad.
            interstitialAd.setAdListener(new ThemeListAdListener(this));
            interstitialAd.loadAd();
        } catch (NullPointerException e) {
            AdHelper.dismissAdDialog();
            e.printStackTrace();
        } catch (Exception e) {
            AdHelper.dismissAdDialog();
            e.printStackTrace();
        }
    }

    /**
     * Alternates two ad sources on every third call, for example calls 3, 6 and 9. If
     * AdHelper.adsEnabled is false, the call sets it true and shows the delayed AdHelper ad, but
     * only when showing is turned on. If it is true, the call sets it false and may load the
     * interstitial. Ad-free users only advance the counter.
     */
    public void maybeShowAd() {
        adCounter++;
        if (!AdHelper.adsEnabled) {
            if (adCounter % 3 == 0 && !adFree && AppPreferences.getShowAd().equals("show")) {
                AdHelper.adsEnabled = true;
                AdHelper.showAdWithDelay(this);
            }
        } else {
            if (adCounter % 3 == 0 && !adFree) {
                AdHelper.adsEnabled = false;
                if (AppPreferences.getFbAdsShow().equals("true")) {
                    loadInterstitialAd();
                }
            }
        }
    }

    /**
     * Positions 2 to 8 and 10 to 17 map to named themes. Positions 0, 1 and 9, and any others,
     * only scroll the grid.
     */
    public void applyTheme(int position) {
        recyclerView.scrollToPosition(position);
        if (position == 2) {
            // Zero is a fully transparent color. It is saved the same way, so the keyboard's top
            // bar stays see-through for most themes.
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Light_Gray");
            applyThemeViews(position);

        } else if (position == 3) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Night_Rider");
            applyThemeViews(position);

        } else if (position == 4) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Razzmatazz");
            applyThemeViews(position);

        } else if (position == 5) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Blue_Lagoon");
            applyThemeViews(position);

        } else if (position == 6) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Rose_Taupe");
            applyThemeViews(position);

        } else if (position == 7) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Fire_Engine_Red");
            applyThemeViews(position);

        } else if (position == 8) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Brink_Pink");
            applyThemeViews(position);

        } else if (position == 10) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Oxford_Blue");
            applyThemeViews(position);

        } else if (position == 11) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Lucky_Point");
            applyThemeViews(position);

        } else if (position == 12) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Royal_Blue");
            applyThemeViews(position);

        } else if (position == 13) {
            // Link_Water and Gunmetal give the top bar a solid color. The int saved is the same
            // color as the parsed string with full alpha, so 0xffaaaeba matches #AAAEBA.
            topLayout.setBackgroundColor(Color.parseColor("#AAAEBA"));
            preferences.setTopBackground(0xffaaaeba);
            preferences.setThemeName("Link_Water");
            applyThemeViews(position);

        } else if (position == 14) {
            topLayout.setBackgroundColor(Color.parseColor("#22272B"));
            preferences.setTopBackground(0xff22272b);
            preferences.setThemeName("Gunmetal");
            applyThemeViews(position);

        } else if (position == 15) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Studio");
            applyThemeViews(position);

        } else if (position == 16) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Chambray");
            applyThemeViews(position);

        } else if (position == 17) {
            topLayout.setBackgroundColor(0);
            preferences.setTopBackground(0);
            preferences.setThemeName("Finlandia");
            applyThemeViews(position);

        }
    }

    /**
     * Requires a position whose entries in all six color lists are non-null strings, because
     * Color.parseColor throws on null. applyTheme never passes the padded slots 0 or 9.
     */
    public void applyThemeViews(int position) {
        preferences.setSelectThemeType("theme");
        keyboardPanel.setVisibility(View.VISIBLE);
        keyboardView.setPreviewEnabled(false);
        // A new keyboard is built on each call, so the preview always starts from the normal
        // QWERTY layout.
        CustomKeyboard keyboard = new CustomKeyboard(this, R.xml.qwerty, R.integer.keyboard_normal);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this));

        // These six stored values are what the theme keeps once this screen closes. The view
        // updates below only change the preview.
        preferences.setBackgroundColor(backgroundColors.get(position));
        preferences.setForegroundColor(foregroundColors.get(position));
        preferences.setTopForegroundColor(topForegroundColors.get(position));
        preferences.setTransliterationOnColor(onForegroundColors.get(position));
        preferences.setTransliterationOffColor(offForegroundColors.get(position));
        preferences.setCenterForeground(centerForegroundColors.get(position));

        // Forces the keyboard view to redraw every key, so the new stored colors appear in the
        // preview.
        keyboardView.invalidateAllKeys();
        keyboardPanel.setBackgroundColor(Color.parseColor(backgroundColors.get(position)));
        speakButton.setColorFilter(Color.parseColor(topForegroundColors.get(position)));
        settingsButton.setColorFilter(Color.parseColor(topForegroundColors.get(position)));
        emoticonButton.setColorFilter(Color.parseColor(topForegroundColors.get(position)));
        previewText.setTextColor(Color.parseColor(topForegroundColors.get(position)));
        transliterationButton.setColorFilter(Color.parseColor(onForegroundColors.get(position)));
        languageButton.setBackgroundColor(Color.parseColor(centerForegroundColors.get(position)));
        // Rebinds the whole grid, so each cell can redraw against the newly stored theme.
        themeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // screenName comes from getStringExtra in onCreate and is null when no extra was passed.
        // In the onboarding flow, back goes forward to MainActivity on its "voice" screen and this
        // activity closes.
        if (screenName != null) {
            Intent intent = new Intent(ThemeListActivity.this, MainActivity.class);
            intent.putExtra("screen", "voice");
            startActivity(intent);
            finish();
        } else {
            Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("default theme", String.valueOf(AppPreferences.getDefaultCount())));
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Preferences are created before super.onCreate, so they are ready before any of the setup
        // below reads them.
        preferences = new KeyboardPrefs(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themelist);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        themeImages = new Integer[]{
                R.drawable.t1, R.drawable.t5, R.drawable.t3, R.drawable.t4,
                R.drawable.t2, R.drawable.t6, R.drawable.t7, R.drawable.t8,
                R.drawable.t9, R.drawable.t10, R.drawable.t11, R.drawable.t12,
                R.drawable.t13, R.drawable.t14, R.drawable.t15,
                R.drawable.t16};

        adFree = preferences.getRemoveAds();
        keyboardPanel = findViewById(R.id.keyboard_panel);
        keyboardView = findViewById(R.id.keyboard);
        recyclerView = findViewById(R.id.my_recycler_view);
        nextText = findViewById(R.id.txtNext);
        backButton = findViewById(R.id.ImageBack);
        titleText = findViewById(R.id.txtTitle);
        languageButton = findViewById(R.id.btn_switch_language);
        // A stored background containing "keyboard" names a drawable, found by name through
        // getIdentifier. Any other value is treated as a color string.
        if (preferences.getBackgroundColor().contains("keyboard")) {
            int resId = getResources().getIdentifier(preferences.getBackgroundColor(), "drawable", getPackageName());
            keyboardPanel.setBackgroundResource(resId);
        } else {
            keyboardPanel.setBackgroundColor(Color.parseColor(preferences.getBackgroundColor()));
        }
        screenName = getIntent().getStringExtra("screen");
        // The onboarding flow hides the back button, shows Next and applies themes without
        // confirmation.
        if (screenName != null) {
            nextText.setVisibility(View.VISIBLE);
            confirmMode = "NotShow";
            titleText.setPadding(20, 0, 0, 0);
            backButton.setVisibility(View.GONE);
            nextText.setOnClickListener(new ThemeNextListener(this));
        } else {
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Enter in regular theme screen"));
            confirmMode = "Show";
            nextText.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            // Same alternation as maybeShowAd, but without the counter, so every regular entry
            // into this screen acts. If AdHelper.adsEnabled is true, it is cleared and the
            // interstitial may load. Otherwise it is set and the AdHelper ad is shown.
            if (!adFree) {
                if (AdHelper.adsEnabled) {
                    AdHelper.adsEnabled = false;
                    if (AppPreferences.getFbAdsShow().equals("true")) {
                        loadInterstitialAd();
                    }
                } else if (AppPreferences.getShowAd().equals("show")) {
                    Log.d("UnknownAdsShow", "ThemeListActivity");
                    AdHelper.adsEnabled = true;
                    AdHelper.showUnknownAd(this);
                }
            }
        }

        // The preview keyboard stays hidden until applyThemeViews makes it visible.
        keyboardPanel.setVisibility(View.GONE);
        settingsButton = findViewById(R.id.btn_settings);
        emoticonButton = findViewById(R.id.btn_insert_emoticon);
        bordersSwitch = findViewById(R.id.Switch_Show_Borders);
        speakButton = findViewById(R.id.btn_Speak);
        transliterationButton = findViewById(R.id.btn_transliteration);
        previewText = findViewById(R.id.tv_text);
        topLayout = findViewById(R.id.rl_top);

        // The preview's top bar starts from the theme already saved, not from a grid entry.
        emoticonButton.setColorFilter(Color.parseColor(preferences.getTopForegroundColor()));
        settingsButton.setColorFilter(Color.parseColor(preferences.getTopForegroundColor()));
        speakButton.setColorFilter(Color.parseColor(preferences.getTopForegroundColor()));
        transliterationButton.setColorFilter(Color.parseColor(preferences.getTransliterationOnColor()));
        previewText.setTextColor(Color.parseColor(preferences.getTopForegroundColor()));
        topLayout.setBackgroundColor(preferences.getTopBackground());
        languageButton.setBackgroundColor(Color.parseColor(preferences.getCenterForeground()));

        titleText.setText("Select Themes");

        backgroundColors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.background)));
        foregroundColors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.foreground)));
        topForegroundColors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Top_foreground)));
        onForegroundColors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.on_foreground)));
        offForegroundColors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.Off_foreground)));
        centerForegroundColors = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.center_foreground)));
        backButton.setOnClickListener(new ThemeBackListener(this));
        GridView colorPalette = findViewById(R.id.color_palette);
        // Loop bounds are taken once, before the lists grow
        int backgroundCount = backgroundColors.size() + backgroundColors.size() / 9;
        for (int i = 0; i < backgroundCount; i++) {
            if (i % 9 == 0) {
                // Inserting at i shifts the later entries up one place. The next null therefore
                // lands nine places after the previous one, measured in the grown list.
                backgroundColors.add(i, null);
            }
        }
        int foregroundCount = foregroundColors.size() + foregroundColors.size() / 9;
        for (int i = 0; i < foregroundCount; i++) {
            if (i % 9 == 0) {
                foregroundColors.add(i, null);
            }
        }
        int topForegroundCount = topForegroundColors.size() + topForegroundColors.size() / 9;
        for (int i = 0; i < topForegroundCount; i++) {
            if (i % 9 == 0) {
                topForegroundColors.add(i, null);
            }
        }
        int onForegroundCount = onForegroundColors.size() + onForegroundColors.size() / 9;
        for (int i = 0; i < onForegroundCount; i++) {
            if (i % 9 == 0) {
                onForegroundColors.add(i, null);
            }
        }
        int offForegroundCount = offForegroundColors.size() + offForegroundColors.size() / 9;
        for (int i = 0; i < offForegroundCount; i++) {
            if (i % 9 == 0) {
                offForegroundColors.add(i, null);
            }
        }
        int centerForegroundCount = centerForegroundColors.size() + centerForegroundColors.size() / 9;
        for (int i = 0; i < centerForegroundCount; i++) {
            if (i % 9 == 0) {
                centerForegroundColors.add(i, null);
            }
        }

        // Names and images are padded in the same way as the colors, so the adapter sees matching
        // positions.
        themeNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ThemeName)));
        int themeNameCount = themeNames.size() + themeNames.size() / 9;
        for (int i = 0; i < themeNameCount; i++) {
            if (i % 9 == 0) {
                themeNames.add(i, null);
            }
        }
        themeImageList = new ArrayList<>(Arrays.asList(themeImages));
        int themeImageCount = themeImageList.size() + themeImageList.size() / 9;
        for (int i = 0; i < themeImageCount; i++) {
            if (i % 9 == 0) {
                themeImageList.add(i, null);
            }
        }
        // The grid has two spans. ThemeSpanSizeLookup decides how many spans each position takes.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the padded lists themselves, so any later change to these lists
        // affects what it shows.
        themeAdapter = new ThemeAdapter(this, themeImageList, themeNames, backgroundColors, foregroundColors);
        themeAdapter.setClickListener(this);
        recyclerView.setAdapter(themeAdapter);
        colorPalette.setOnItemClickListener(new ThemeItemClickListener(this));

        packageManager = getPackageManager();
        // The switch is set from the stored value before its listener is attached, so this first
        // setChecked triggers no listener call.
        if (preferences.getShowBorder().equals("show")) {
            bordersSwitch.setChecked(true);
        } else {
            bordersSwitch.setChecked(false);
        }
        bordersSwitch.setOnCheckedChangeListener(new BorderSwitchListener(this));

    }

    @Override
    public void onDestroy() {
        // interstitialAd is only set once loadInterstitialAd has run, so it may still be null
        // here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onItemClick(View view, int position) {

        // Position 1 holds the first image, and clicking it opens the custom theme editor instead
        // of applying a preset.
        if (position == 1) {
            keyboardPanel.setVisibility(View.GONE);
            startActivity(new Intent(ThemeListActivity.this, CustomThemeActivity.class));

        } else if (confirmMode.equals("Show")) {
            // The dialog is kept in a field because both button listeners receive the activity,
            // not the dialog.
            dialog = new Dialog(ThemeListActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.confire_theme_change_dialog);
            // With cancelling turned off, back or an outside tap cannot close the dialog, so only
            // Yes or No can.
            dialog.setCancelable(false);
            Button btnYes = (Button) this.dialog.findViewById(R.id.btnYes);
            Button btnNo = (Button) this.dialog.findViewById(R.id.btnNo);

            // The clicked position goes to the Yes listener, so the theme is applied only after
            // the user confirms.
            btnYes.setOnClickListener(new ThemeChangeConfirmListener(ThemeListActivity.this, position));

            btnNo.setOnClickListener(new ThemeListDismissListener(this));
            dialog.show();

        } else {
            // Without a confirmation step the theme is applied right away, and lastAction records
            // that this happened through a click.
            lastAction = "click";
            applyTheme(position);
        }
    }

    /**
     * Searches dir and all of its subfolders depth-first. It returns true on the first plain file
     * whose name equals string, ignoring case. Folder names are never compared.
     */
    public boolean findFileRecursive(String string, File dir) {
        File listFile[] = dir.listFiles();

        // listFiles returns null when dir is not a folder or cannot be read, and that branch then
        // counts as not found.
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    if (findFileRecursive(string, listFile[i])) {
                        return true;
                    }
                } else {
                    if (string.equalsIgnoreCase(listFile[i].getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private class DownloadEmojiTask extends AsyncTask<String, String, String> {
        public boolean done;


        public DownloadEmojiTask() {
        }

        /**
         * Streams f_url[0] into path + EMOJI_DB_FILE in 1024-byte chunks. The name is joined
         * straight onto path, so path must already end with a separator. Any exception is logged
         * and the loop stops.
         */
        public String doInBackground(String... f_url) {
            try {
                URL url = new URL(f_url[0]);
                // This connection is opened only to read the content length. The bytes themselves
                // come from a second stream opened by url.openStream.
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                OutputStream output = new FileOutputStream(path + EMOJI_DB_FILE);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        break;
                    }
                    total += (long) count;
                    // Reports the percent downloaded so far. With a length of 2048, the first
                    // 1024-byte read gives 100 * 1024 / 2048 = 50.
                    publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) lenghtOfFile)))});
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", "" + e.getMessage());
            }
            return "Something went wrong";
        }

        /**
         * Progress arrives as a string, so it is parsed back to an int and then only logged.
         */
        public void onProgressUpdate(String... progress) {
            int progress_val = Integer.parseInt(progress[0]);
            Log.d("progressdaooa", "" + progress_val);
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public void onPostExecute(String result) {
        }


    }


}

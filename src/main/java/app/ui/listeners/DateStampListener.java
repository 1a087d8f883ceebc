/*
 * Handles the rate dialog's postpone choice. It closes the dialog, records today's date as an
 * eight-digit day-month-year string, and then lets the main activity continue.
 */
package app.ui.listeners;

import android.view.View;

import com.sydanix.easykannadatyping.activity.MainActivity;

import ads.manager.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateStampListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public DateStampListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.mainActivity.rateDialog.dismiss();
        Date time = Calendar.getInstance().getTime();
        // The same value is kept on the activity and persisted through AppPreferences.setShowRate.
        this.mainActivity.rateDate = new SimpleDateFormat("ddMMyyyy").format(time);
        AppPreferences.setShowRate(this.mainActivity.rateDate);
        // proceed runs only after the preference has been written.
        this.mainActivity.proceed();
    }
}

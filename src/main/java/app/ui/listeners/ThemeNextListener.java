package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.sydanix.easykannadatyping.activity.MainActivity;
import com.sydanix.easykannadatyping.activity.ThemeListActivity;

public class ThemeNextListener implements View.OnClickListener {
    public final ThemeListActivity activity;

    public ThemeNextListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.lastAction.equals("")) {
            c.d.a.a.b_2.n().a(new c.d.a.a.u().b("First time click next without theme selection"));

        }
        Intent activity1 = new Intent(activity, MainActivity.class);
        activity1.putExtra("screen", "voice");
        activity.startActivity(activity1);
        activity.finish();
    }
}

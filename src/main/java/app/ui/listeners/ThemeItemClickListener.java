/*
 * Item-click listener tied to the theme list screen; its onItemClick does not use the position, id
 * or view, so tapping an item causes no change here.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.sydanix.easykannadatyping.activity.ThemeListActivity;

public class ThemeItemClickListener implements AdapterView.OnItemClickListener {

    public final ThemeListActivity activity;

    public ThemeItemClickListener(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

    }

}

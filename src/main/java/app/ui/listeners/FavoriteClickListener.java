/*
 * Saves the current source and result texts as a history entry, carrying the service's current
 * language pair and a millisecond timestamp. It also gives visual feedback: it swaps the favourite
 * icon's image and plays a show animation. After 300 ms it hands off to DelayedAnimationRunnable,
 * which hides the icon again.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.CBTranslatorWatcherService;

public class FavoriteClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final ImageView favoriteIcon;
    public final EditText sourceField;
    public final EditText resultField;

    public FavoriteClickListener(CBTranslatorWatcherService service, ImageView favoriteIcon, EditText sourceField, EditText resultField) {
        this.service = service;
        this.favoriteIcon = favoriteIcon;
        this.sourceField = sourceField;
        this.resultField = resultField;
    }

    @Override
    public void onClick(View v) {
        Animation showAnimation = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.favorite_animation_show);
        Animation hideAnimation = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.favorite_animation_hide);
        this.favoriteIcon.setImageResource(R.drawable.icn_favorite_one);
        this.favoriteIcon.startAnimation(showAnimation);
        // The Handler binds to the calling thread's looper. Click callbacks run on the main
        // thread, so the hide step also runs on the UI thread.
        new Handler().postDelayed(new DelayedAnimationRunnable(this, hideAnimation), 300);
        String sourceText = this.sourceField.getText().toString();
        String resultText = this.resultField.getText().toString();
        // Both texts are saved as they are, even when empty. The final argument 2 is passed
        // unchanged to insertHistory.
        this.service.historyDbHelper.insertHistory(sourceText, resultText, this.service.fromLanguage, this.service.toLanguage, System.currentTimeMillis(), 2);
    }
}

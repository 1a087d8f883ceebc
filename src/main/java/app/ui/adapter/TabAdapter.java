/*
 * Shows a row of category tabs in a RecyclerView, with one tab selected at a time. A tap stores
 * the tapped position, tells the TabClickListener and redraws every row. The bind method then
 * paints the new tab in the selected look and returns the previous one to the unselected look.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.sydanix.easykannadatyping.R;

import java.util.ArrayList;

import app.model.SubCategory;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public TabClickListener listener;
    /**
     * Starts at 0, so the first tab shows as selected before any tap.
     */
    public int selectedPosition = 0;
    public ArrayList<SubCategory> tabs;

    public class TabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout background;
        public TextView nameText;

        public TabViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.txtTabName);
            this.background = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is called without a null check, so one must be passed to the
            // constructor.
            TabAdapter.this.selectedPosition = getAdapterPosition();
            TabAdapter.this.listener.onItemClick(view, getAdapterPosition());
            // A full refresh is used because two rows change: the old selection and the new one.
            TabAdapter.this.notifyDataSetChanged();
        }
    }

    public interface TabClickListener {
        void onItemClick(View view, int i);
    }

    public TabAdapter(Context context, ArrayList<SubCategory> tabs, TabClickListener listener) {
        this.tabs = tabs;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TabViewHolder(
            this.inflater.inflate(R.layout.nav_tab, viewGroup, false)
        );
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TabViewHolder tabViewHolder = (TabViewHolder) viewHolder;
        // Each bind sets both background and text colour in either branch, because a recycled
        // holder keeps the colours of the row it showed before.
        if (this.selectedPosition == i) {
            tabViewHolder.background.setBackgroundResource(R.drawable.sub_cate_round_select);
            tabViewHolder.nameText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tabViewHolder.background.setBackgroundResource(R.drawable.sub_cate_round_unselect);
            tabViewHolder.nameText.setTextColor(Color.parseColor("#464646"));
        }
        tabViewHolder.nameText.setText(this.tabs.get(i).getName());
    }
}

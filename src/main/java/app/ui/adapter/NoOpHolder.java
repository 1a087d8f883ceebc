package app.ui.adapter;

// marker type for ColorViewHolder's extra constructor
public class NoOpHolder {
}

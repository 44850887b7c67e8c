/*
 * Fills the side menu as a RecyclerView of icon-and-label rows, choosing a smaller item set on
 * devices without an accelerometer. The constructor picks the string and icon arrays once.
 * onBindViewHolder loads the icon at the same index through Glide and writes the label plus an
 * accessibility description. Row clicks travel from each holder to itemListener and then to the
 * caller's MenuListener, carrying the adapter position.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dt.myshake.ui.App;
import com.dt.myshake.utils.Utils;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ItemSideMenuBinding;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuItemHolder> {
    private static final int EA_LOG_POSITION = 1;

    public interface MenuListener {
        void onItemClick(int position);
    }

    static class MenuItemHolder extends RecyclerView.ViewHolder {
        ItemSideMenuBinding binding;
        ImageView icon;
        TextView text;

        interface Listener {
            void onItemClick(int position);
        }

        MenuItemHolder(View itemView, final Listener listener) {
            super(itemView);
            binding = ItemSideMenuBinding.bind(itemView);
            icon = binding.menuIcon;
            text = binding.menuText;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the layout
                    // is updating, and that value is passed through unchanged.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    private final TypedArray icons;
    private final Context context;
    private final String[] text;
    private final MenuListener listener;

    private final MenuItemHolder.Listener itemListener = new MenuItemHolder.Listener() {
        @Override
        public void onItemClick(int position) {
            listener.onItemClick(position);
        }
    };

    public MenuListAdapter(Context context, MenuListener listener) {
        this.context = context;
        this.listener = listener;
        SensorManager manager = (SensorManager) App.getContext().getSystemService(Context.SENSOR_SERVICE);
        String[] menuItems = context.getResources().getStringArray(R.array.menu_items);
        TypedArray menuIcons = context.getResources().obtainTypedArray(R.array.menu_icons);

        // Both arrays are swapped together, and the first TypedArray is recycled before it is
        // replaced. text and icons are indexed by the same position, so they must line up entry
        // for entry.
        if (!Utils.hasAccel()) {
            menuItems = context.getResources().getStringArray(R.array.menu_items_no_sensor);
            menuIcons.recycle();
            menuIcons = context.getResources().obtainTypedArray(R.array.menu_icons_no_sensor);
        }
        text = menuItems;
        icons = menuIcons;
    }

    @NonNull
    @Override
    public MenuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_side_menu, parent, false);

        return new MenuItemHolder(itemView, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemHolder holder, int position) {
        Glide.with(context)
                .load(icons.getDrawable(position))
                .into(holder.icon);
        holder.text.setText(text[position]);
        // For example, the second of five items is announced as its label followed by ", menu
        // item, 2 of 5".
        holder.text.setContentDescription(text[position] + ", menu item, " +
                (position + 1) + " of " + text.length);
    }

    @Override
    public int getItemCount() {
        // The count comes from the labels alone, so icons must have at least as many entries or
        // binding a row will go past its end.
        return text.length;
    }
}

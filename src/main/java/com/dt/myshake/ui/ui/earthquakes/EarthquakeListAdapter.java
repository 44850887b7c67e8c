/*
 * Shows a list of earthquakes in a RecyclerView, where each row gets a magnitude pin image loaded
 * by Glide, a place name cut from the title, a relative and an absolute time, and a bookmark
 * checkbox. The adapter owns its list, and updateEarthquakes replaces it whole. Each holder
 * reports clicks by adapter position only; holderListener turns that position into the
 * earthquake's id and passes both to the outer Listener supplied by the screen.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.utils.DateTimeFormatter;
import com.dt.myshake.ui.utils.MapUtils;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ItemListEarthquakeBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.ocpsoft.prettytime.PrettyTime;

public class EarthquakeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Listener listener;
    private final List<Earthquake> earthquakes = new ArrayList<>();

    public EarthquakeListAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holderListener is declared below the constructor, but field initializers run before the
        // constructor body, so it is already set by the time any holder is created.
        return new EarthquakeHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_list_earthquake, parent, false), holderListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Earthquake earthquake = earthquakes.get(position);
        EarthquakeHolder earthquakeHolder = (EarthquakeHolder) holder;

        Glide.with(earthquakeHolder.itemView.getContext())
                .load(MapUtils.getPinBitmap(earthquakeHolder.itemView.getResources(), earthquake.getMagnitude(), false))
                .apply(new RequestOptions().centerInside())
                .into(earthquakeHolder.imageMagnitude);

        // Rounds to one decimal in the default locale, so 4.56 becomes "4.6", and some locales use
        // a comma as the separator.
        String magnitude = String.format("%.1f", earthquake.getMagnitude());

        // The magnitude text and the resource string are joined with no separator added here, so
        // any spacing must come from the resource.
        earthquakeHolder.imageMagnitude.setContentDescription(magnitude + App.getContext().getResources().getString(R.string.magnitude_text));

        // Matches a digit, " km", a space, one to three compass letters and " of ", as in "12 km
        // NNE of Someplace"; regex2 accepts the same text with no space before "km".
        String regex = "(\\d\\skm)(\\s)([SENW]{1,3})\\sof\\s";
        String regex2 = "(\\dkm)(\\s)([SENW]{1,3})\\sof\\s";

        String temp = earthquake.getTitle();

        if(Pattern.compile(regex).matcher(temp).find()) {

            // The text after the first " of " is kept, so "12 km NNE of Someplace" gives x at the
            // index of " of " and shows "Someplace".
            int x = temp.indexOf(" of ");
            earthquakeHolder.textLocation.setText(temp.substring(x + 4));


        } else if (Pattern.compile(regex2).matcher(temp).find()) {

            int x = temp.indexOf(" of ");
            earthquakeHolder.textLocation.setText(temp.substring(x + 4));


        } else {
            // A title with no distance-and-direction prefix is shown unchanged.
            earthquakeHolder.textLocation.setText(temp);
        }

        // PrettyTime gives relative text such as "5 minutes ago" in the device locale; a new
        // instance is made on every bind.
        PrettyTime p = new PrettyTime(Locale.getDefault());
        String earthquakeTime = p.format(new Date(earthquake.getTime()));
        earthquakeHolder.textTimeAgo.setText(earthquakeTime);
        earthquakeHolder.textTime.setText(
                DateTimeFormatter.formatWithAtTime(
                        earthquakeHolder.itemView.getResources(),
                        new Date(earthquake.getTime())));
        // Only click listeners are attached to the checkbox, so setting its state here does not
        // call the bookmark callbacks.
        earthquakeHolder.checkBookmarked.setChecked(earthquake.isBookmarked());
    }

    @Override
    public int getItemCount() {
        return earthquakes.size();
    }

    /**
     * The given elements are copied into the adapter's own list, so later changes to the caller's
     * list are not seen, and every row is redrawn.
     */
    public void updateEarthquakes(List<Earthquake> earthquakes) {
        this.earthquakes.clear();
        this.earthquakes.addAll(earthquakes);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it reach the screen
     * only after a notify call.
     */
    public List<Earthquake> getEarthquakes() {
        return earthquakes;
    }

    /**
     * Looks up its views once through view binding and installs both click listeners when the
     * holder is created, not on each bind.
     */
    static class EarthquakeHolder extends RecyclerView.ViewHolder {

        TextView textLocation;
        TextView textTime;
        TextView textTimeAgo;
        ImageView imageMagnitude;
        CheckBox checkBookmarked;
        ItemListEarthquakeBinding binding;
        private final Listener listener;

        EarthquakeHolder(View itemView, Listener listener) {
            super(itemView);
            this.listener = listener;
            binding = ItemListEarthquakeBinding.bind(itemView);
            textLocation = binding.textLocation;
            textTime = binding.textTime;
            textTimeAgo = binding.textTimeAgo;
            imageMagnitude = binding.ivMagnitude;
            checkBookmarked = binding.checkboxBookmarked;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION while the row is being removed or the
                    // layout is pending; returning early keeps the lookup from indexing the list
                    // with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onDetailsClicked(position);
                }
            });
            checkBookmarked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The click listener runs after the checkbox has toggled, so a checked state
                    // means the user has just added a bookmark.
                    if (checkBookmarked.isChecked()) {
                        listener.onBookmarkChecked(position);
                    } else {
                        listener.onBookmarkUnchecked(position);
                    }
                }
            });
        }

        /**
         * Reports positions only, leaving the lookup of earthquake ids to the adapter.
         */
        interface Listener {
            void onDetailsClicked(int position);
            void onBookmarkChecked(int position);
            void onBookmarkUnchecked(int position);
        }
    }

    public interface Listener {
        void onDetailsClicked(String id, int position);
        void onBookmarkChecked(String id, int position);
        void onBookmarkUnchecked(String id, int position);
    }

    /**
     * Positions come from getAdapterPosition, so they index the adapter's current list directly to
     * fetch the id.
     */
    private final EarthquakeHolder.Listener holderListener = new EarthquakeHolder.Listener() {
        @Override
        public void onDetailsClicked(int position) {
            listener.onDetailsClicked(earthquakes.get(position).getId(), position);
        }

        @Override
        public void onBookmarkChecked(int position) {
            listener.onBookmarkChecked(earthquakes.get(position).getId(), position);
        }

        @Override
        public void onBookmarkUnchecked(int position) {
            listener.onBookmarkUnchecked(earthquakes.get(position).getId(), position);
        }
    };
}

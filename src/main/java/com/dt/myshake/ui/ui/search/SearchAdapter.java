/*
 * Shows place suggestions as rows with a primary line and an optional secondary line, and reports
 * taps through Listener. The adapter keeps its own list. updateData replaces its contents in one
 * step and clearList empties it, and both redraw every row.
 */
package com.dt.myshake.ui.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.ui.data.PlaceSearchSuggestion;

import edu.berkeley.bsl.myshake.databinding.ItemListSearchBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {

    private Context context;
    private final Listener listener;
    /**
     * updateData copies element references into this list, so later changes to the caller's list
     * do not reach the adapter.
     */
    private List<PlaceSearchSuggestion> suggestions = new ArrayList<>();
    /**
     * Each onCreateViewHolder and each holder constructor reassigns this field, so it refers only
     * to the most recently created row.
     */
    ItemListSearchBinding binding;

    SearchAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = ItemListSearchBinding.inflate(LayoutInflater.from(context));
        View itemView = binding.getRoot();
        SearchHolder holder = new SearchHolder(itemView);
        // The click listener is attached once for each created view. It looks up the position at
        // click time, so a recycled holder reports the row it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION occurs while a row is being removed or a layout is pending, for
                // example right after notifyDataSetChanged; the tap is then ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClicked(suggestions.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        holder.bind(suggestions.get(position));
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    /**
     * A null argument would throw at addAll after the list has already been cleared.
     */
    void updateData(List<PlaceSearchSuggestion> suggestions) {
        this.suggestions.clear();
        this.suggestions.addAll(suggestions);
        notifyDataSetChanged();
    }

    public void clearList() {
        this.suggestions.clear();
        notifyDataSetChanged();
    }

    public interface Listener {
        void onItemClicked(PlaceSearchSuggestion placeSearchSuggestion);
    }

    class SearchHolder extends RecyclerView.ViewHolder {
        TextView primaryTextTv;
        TextView secondaryTextTv;

        SearchHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemListSearchBinding.bind(itemView);
            primaryTextTv = binding.searchItemPrimary;
            secondaryTextTv = binding.searchItemSecondary;
        }

        public void bind(PlaceSearchSuggestion suggestion) {
            primaryTextTv.setText(suggestion.getPrimaryText());
            // isEmpty treats both null and "" as empty and collapses the line. Both branches set
            // visibility because a recycled holder may still carry the previous row's state.
            if (!TextUtils.isEmpty(suggestion.getSecondaryText())) {
                secondaryTextTv.setVisibility(View.VISIBLE);
                secondaryTextTv.setText(suggestion.getSecondaryText());
            } else {
                secondaryTextTv.setVisibility(View.GONE);
            }
        }
    }
}

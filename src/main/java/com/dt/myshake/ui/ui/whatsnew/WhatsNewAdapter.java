package com.dt.myshake.ui.ui.whatsnew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.myshake.ui.App;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ItemWhatsNewBinding;

/**
 * The list of what is new in this version. Titles and bodies come from parallel resource arrays;
 * the icon is the one in the item layout.
 */
public class WhatsNewAdapter extends RecyclerView.Adapter<WhatsNewAdapter.WhatsNewHolder> {

    static class WhatsNewHolder extends RecyclerView.ViewHolder {
        ItemWhatsNewBinding binding;
        TextView title;
        TextView body;

        WhatsNewHolder(View itemView) {
            super(itemView);
            binding = ItemWhatsNewBinding.bind(itemView);
            title = binding.titleText;
            body = binding.bodyText;
        }
    }

    private final String[] titles;
    private final String[] bodies;

    public WhatsNewAdapter() {
        titles = App.getContext().getResources().getStringArray(R.array.whats_new_title);
        bodies = App.getContext().getResources().getStringArray(R.array.whats_new_body);
    }

    @NonNull
    @Override
    public WhatsNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_whats_new, parent, false);

        return new WhatsNewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull WhatsNewHolder holder, int position) {
        holder.title.setText(titles[position]);
        holder.body.setText(bodies[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from the titles, and bodies are indexed by the same position.
        return titles.length;
    }
}

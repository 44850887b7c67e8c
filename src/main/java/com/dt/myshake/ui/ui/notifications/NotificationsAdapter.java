/*
 * Builds a RecyclerView list for notification settings: an alert header at position 0, a header
 * with an edit toggle at position 1, one row per notification, and a final add button.
 * setNotificationList reorders the data so the global entry comes first and the local one second,
 * and each row maps back to the list by subtracting 2 from its position. Each view holder reports
 * taps through its own small Listener interface. The adapter's anonymous listeners turn holder
 * positions into Notification objects and forward everything to the single
 * EditNotificationsListener given at construction. Edit mode is set from outside and decides
 * whether row taps are acted on and whether delete buttons and chevrons show.
 */
package com.dt.myshake.ui.ui.notifications;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Notification;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.utils.DistanceConverterUtils;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ItemNotificationBinding;
import edu.berkeley.bsl.myshake.databinding.ItemNotificationButtonBinding;
import edu.berkeley.bsl.myshake.databinding.ItemNotificationHeaderBinding;
import edu.berkeley.bsl.myshake.databinding.ItemNotificationRecentHeaderBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every user action, since all inner listeners forward to it, so it must be non-null
     * before any holder is tapped.
     */
    private EditNotificationsListener listener;
    /**
     * Read at bind time and at tap time; after changing it the caller must trigger a rebind for
     * the edit button text, chevrons and delete buttons to update.
     */
    private boolean isEditMode;
    /**
     * Null until setNotificationList runs; getItemCount then still reports the three fixed rows.
     */
    private List<Notification> notificationList;
    private SharedPreferencesProvider prefs;
    /**
     * Holds the most recently created alert header holder so setPlayButton can reach it; it stays
     * null until a view of type -2 has been created.
     */
    private NotificationEEWHeader notificationEEWHeader;

    /**
     * Forwards the footer's add button straight to the outer listener.
     */
    private NotificationNewButton.Listener newListener = new NotificationNewButton.Listener() {
        @Override
        public void onNewClicked() {
            listener.onNewClicked();
        }
    };

    private NotificationRecentHeader.Listener recentListener = new NotificationRecentHeader.Listener() {
        @Override
        public void onEditClicked() {
            listener.onEditClicked();
        }
    };

    /**
     * Forwards the alert header's three actions one-to-one to the outer listener.
     */
    private NotificationEEWHeader.Listener eewListener = new NotificationEEWHeader.Listener() {
        @Override
        public void onLocationClicked() {
            listener.onLocationClicked();
        }

        @Override
        public void onPlaySound() {
            listener.onPlaySound();
        }

        @Override
        public void showAlertImage() {
            listener.showAlertImage();
        }
    };

    /**
     * Converts holder positions into list entries. Entries start at position 2, and the size check
     * against position-2 keeps a stale or NO_POSITION (-1) adapter position from indexing past the
     * list.
     */
    private NotificationsHolder.Listener innerListener = new NotificationsHolder.Listener() {
        @Override
        public void onItemClick(int position) {

            // Chevron taps are ignored outside edit mode. In edit mode, view type 0 opens the
            // global setting, type 1 the nearby one, and any other type the matching custom entry;
            // for example a tap on a custom row at position 4 opens notificationList.get(2).
            if (isEditMode && position >= 2) {
                if(getItemViewType(position) == 0){
                    listener.onGlobalClicked();}
                else {
                    if(getItemViewType(position) == 1){
                        listener.onNearbyClicked();}
                    else if (notificationList != null && notificationList.size() > position - 2)
                        listener.onCustomClicked(notificationList.get(position-2));
                }

            }

        }

        @Override
        public void onRemoveClicked(int position) {
            // Removal is not gated on edit mode here; binding shows the delete button only on
            // custom rows in edit mode and sets it GONE on the other row types.
            if (notificationList != null && position >= 2 && notificationList.size() > position-2)
                listener.onRemoveClicked(notificationList.get(position-2));
        }

        @Override
        public void onSwitchChanged(int position, boolean isChecked) {
            // Also reached when onBindViewHolder calls setChecked on a recycled switch whose state
            // differs, because the holder forwards every checked change.
            if (notificationList != null && position >= 2 && notificationList.size() > position-2)
                listener.onSwitchChanged(notificationList.get(position-2), isChecked);
        }
    };

    /**
     * The prefs provider is only used to choose between miles and kilometres when binding the
     * radius text.
     */
    NotificationsAdapter(EditNotificationsListener listener,
                                SharedPreferencesProvider prefs) {
        this.listener = listener;
        this.prefs = prefs;
    }

    //Edit here to change notification ordering
    void setNotificationList(List<Notification> notificationList) {

        // Splits the incoming list into the global entry, the local entry and everything else in
        // original order; if a key appears more than once, the last one seen wins. The
        // placeholders start as fresh Notification objects, so the type checks below need no null
        // check when an entry is missing.
        Notification tempGlobal = new Notification();
        Notification tempLocal = new Notification();
        List<Notification> tempList = new ArrayList<>();

        for (Notification 	n : notificationList) {
            if (n.getKey().equals("GLOBAL-012357")) {
                tempGlobal = n;
            } else {
                if (n.getKey().equals("LOCAL-012357")) {
                    tempLocal = n;
                } else {
                    tempList.add(n);
                }
            }
        }

        // The global entry is inserted at index 0 only if its type is 0, and the local entry at
        // index 1 only if its type is 1. With both present, [A, GLOBAL, B, LOCAL] becomes [GLOBAL,
        // LOCAL, A, B], and the other entries keep their relative order.
        if(tempGlobal.getType() == 0)
                {tempList.add(0, tempGlobal);}

        if(tempLocal.getType() == 1)
                {tempList.add(1, tempLocal);}
        // The adapter is not notified here, so the caller must refresh the RecyclerView after
        // replacing the list.
        this.notificationList = tempList;
    }

    void setEditMode(boolean isEditMode){
        this.isEditMode = isEditMode;
    }

    /**
     * Needs the alert header holder to exist already; it swaps the icon on that header's play
     * button.
     */
    void setPlayButton(boolean sound){
        notificationEEWHeader.updateSoundButton(sound);
    }

    void setEditText(){
    }

    /**
     * Maps positions to view types: -2 for the alert header, -1 for the recent header, -3 for the
     * last position, and for rows the notification's own type, where 0 and 1 are kept and anything
     * else becomes 2. With two notifications, positions 0 to 4 give -2, -1, row, row, -3. The
     * last-position check runs before the list lookups, so the footer never indexes the list.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0)
            return -2;
        if(position == 1)
            return -1;
        if(position == getItemCount() - 1)
            return -3;
        if (notificationList.get(position-2).getType() == 0)
            return 0;
        if (notificationList.get(position-2).getType() == 1)
            return 1;
        else return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each creation of a type -2 holder replaces notificationEEWHeader, so setPlayButton
        // targets the latest one.
        if(viewType == -2) {
            notificationEEWHeader = new NotificationEEWHeader(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification_header, parent, false), eewListener);
            return notificationEEWHeader;
        }

        if(viewType == -1)
            return new NotificationRecentHeader(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification_recent_header, parent, false), recentListener);
        // All three row types share one layout; binding decides the icon, the texts and which
        // parts are visible.
        if(viewType == 0 || viewType == 2 || viewType == 1)
            return new NotificationsHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification, parent, false), innerListener);
        else return new NotificationNewButton(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification_button, parent, false), newListener, getItemCount() < 7 ? true : false);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // Binding branches on position rather than on view type, which matches the fixed layout
        // returned by getItemViewType.
        if (position == 0)
        {
            NotificationEEWHeader holder2 = (NotificationEEWHeader) holder;

            boolean gps_enabled = false;
            boolean network_enabled = false;
            // Provider state is read again on each bind of the header. A null LocationManager
            // would throw on isProviderEnabled, and the catch then leaves both flags false.
            LocationManager lm = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
            try {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            holder2.title.setText(holder2.itemView.getResources()
                    .getString(R.string.not_eew_alert_header));
            holder2.title.setContentDescription(holder2.itemView.getResources()
                    .getString(R.string.not_eew_alert_header));
            // The "on" text appears only when both fine and coarse location permissions are
            // granted and at least one of the GPS or network providers is enabled. Otherwise the
            // "off" text and its accessibility description are used; body2 is clickable and
            // forwards to onLocationClicked.
            if ((ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) &&
                    ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED &&
                    (gps_enabled || network_enabled)) {
                holder2.body2.setText(
                        Html.fromHtml(
                                holder2.itemView.getResources()
                                        .getString(R.string.not_eew_alert_body_2_on)));
                holder2.body2.setContentDescription(holder2.itemView.getResources()
                        .getString(R.string.acc_not_eew_alert_body_2_on));
            } else {
                holder2.body2.setText(
                        Html.fromHtml(
                                holder2.itemView.getResources()
                                        .getString(R.string.not_eew_alert_body_2_off)));
                holder2.body2.setContentDescription(holder2.itemView.getResources()
                        .getString(R.string.acc_not_eew_alert_body_2_off));
            }
        }
        else
        {

            // The edit button label follows edit mode, so toggling isEditMode needs a rebind of
            // position 1 to switch between Cancel and Edit.
            if (position == 1)
            {
                NotificationRecentHeader holder2 = (NotificationRecentHeader) holder;
                if (isEditMode) {
                    holder2.editButton.setText(App.getContext().getResources().getString(R.string.cancel_text));
                    holder2.editButton.setContentDescription(App.getContext().getString(R.string.acc_edit_exit));
                }
                else{
                    holder2.editButton.setText(App.getContext().getResources().getString(R.string.edit_text));
                    holder2.editButton.setContentDescription(App.getContext().getString(R.string.acc_edit_all));
                }
            }
            else
            {
                // Every position between the headers and the footer is a notification row; the
                // footer at getItemCount()-1 is not bound.
                if(position != getItemCount() - 1) {

                    NotificationsHolder holder2 = (NotificationsHolder) holder;

                    if (isEditMode) {
                        holder2.ivChevron.setVisibility(View.VISIBLE);
                    }
                     else
                    {holder2.ivChevron.setVisibility(View.INVISIBLE);}

                    Notification notification = notificationList.get(position-2);

                    // Setting the checked state on a recycled switch fires its change listener
                    // when the state differs, which reaches onSwitchChanged for this position.
                    holder2.switchNotification.setChecked(notification.isEnabled());
                    holder2.textMagnitude.setText(holder2.itemView.getResources().
                            getString(R.string.notification_magnitude_template, notification.getMagnitude()));

                    int template;
                    long radius;

                    // The stored radius is multiplied by 1000 before conversion and then rounded
                    // to a whole number. That number serves as both the plural quantity and the
                    // displayed value: a converted 12.6 shows as 13 and selects the plural form
                    // for 13.
                    if (prefs.isMilesDistance()) {
                        template = R.plurals.notification_radius_template_miles;
                        radius = Math.round(DistanceConverterUtils.metersToMiles(notification.getRadiusMeters()*1000d));
                    }
                    else {
                        template = R.plurals.notification_radius_template_kilometers;
                        radius = Math.round(DistanceConverterUtils.metersToKilometers(notification.getRadiusMeters()*1000d));
                    }
                    holder2.textRadius.setText(holder2.itemView.getResources()
                            .getQuantityString(template, (int)radius, (int)radius));

                    // Color, icon and visibility are set again on each bind because holders are
                    // recycled between row types.
                    holder2.tvNotification.setTextColor(ResourcesCompat.getColor(holder2.itemView.getResources(),
                            R.color.greyishBrown, null));

                    // Global row: a fixed title and the globe icon, with the radius hidden and the
                    // delete button removed.
                    if(getItemViewType(position) == 0) {
                        holder2.ivChevron.setContentDescription(App.getContext()
                                .getString(R.string.acc_edit_glo_not));
                        holder2.tvNotification.setText(R.string.global_notification_text);
                        holder2.tvNotification.setContentDescription("Global notification");
                        Glide.with(holder2.itemView.getContext())
                                .load(R.drawable.ic_globe_grey)
                                .into(holder2.ivNotification);

                        holder2.labelRadius.setVisibility(View.INVISIBLE);
                        holder2.textRadius.setVisibility(View.INVISIBLE);
                        holder2.btDelete.setVisibility(View.GONE);
                        // The spoken switch state is read from the switch after setChecked above,
                        // so it matches notification.isEnabled().
                        if(holder2.switchNotification.isChecked())
                        {
                            holder2.switchNotification.setContentDescription("toggle global notification, currently on");
                        }else{holder2.switchNotification.setContentDescription("toggle global notification, currently off");}

                    }

                    // Nearby row: titled with the entry's name, with the location icon and a
                    // visible radius; delete stays hidden even in edit mode.
                    if(getItemViewType(position) == 1){
                        holder2.ivChevron.setContentDescription(App.getContext()
                                .getString(R.string.acc_edit_custom, notification.getName()));
                        Glide.with(holder2.itemView.getContext())
                                .load(R.drawable.ic_current_location)
                                .into(holder2.ivNotification);
                        holder2.tvNotification.setText(notification.getName());
                        holder2.labelRadius.setVisibility(View.VISIBLE);
                        holder2.textRadius.setVisibility(View.VISIBLE);
                        holder2.btDelete.setVisibility(View.GONE);
                    }
                    // Custom rows are the only ones whose delete button becomes visible, and only
                    // in edit mode.
                    if (getItemViewType(position) == 2) {
                        holder2.ivChevron.setContentDescription(App.getContext()
                                .getString(R.string.acc_edit_custom, notification.getName()));
                        holder2.btDelete.setContentDescription(App.getContext()
                               .getString(R.string.acc_del_not, notification.getName()));
                        if (!isEditMode) {
                            holder2.btDelete.setVisibility(View.GONE);
                        } else {
                            holder2.btDelete.setVisibility(View.VISIBLE);
                        }
                        if(holder2.switchNotification.isChecked())
                        {
                            holder2.switchNotification.setContentDescription("toggle " + notification.getName() + " notification, currently on");
                        }else{holder2.switchNotification.setContentDescription("toggle " + notification.getName() + " notification, currently off");}
                        Glide.with(holder2.itemView.getContext())
                                .load(R.drawable.ic_notifications)
                                .into(holder2.ivNotification);
                        holder2.tvNotification.setText(notification.getName());
                        holder2.tvNotification.setContentDescription(notification.getName() + " custom notification");
                        holder2.labelRadius.setVisibility(View.VISIBLE);
                        holder2.textRadius.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (two headers and the add button) plus one per notification, so an empty
        // or unset list gives 3.
        return notificationList != null ? notificationList.size() + 3 : 3;
    }

    /**
     * Implemented by the adapter's owner. The custom, remove and switch callbacks receive the
     * Notification behind the row, while the others carry no data.
     */
    interface EditNotificationsListener {
        void onGlobalClicked();
        void onNearbyClicked();
        void onCustomClicked(Notification notification);
        void onRemoveClicked(Notification notification);
        void onSwitchChanged(Notification notification, boolean isChecked);
        void onNewClicked();
        void onEditClicked();
        void onLocationClicked();
        void onPlaySound();
        void showAlertImage();
    }

    /**
     * Row holder. View references are copied from the binding once so that bind code can reach
     * them directly, and each tap reports getAdapterPosition(), which the adapter maps back to a
     * list entry.
     */
    static class NotificationsHolder extends RecyclerView.ViewHolder {

        interface Listener {
            void onItemClick(int position);
            void onRemoveClicked(int position);
            void onSwitchChanged(int position, boolean isChecked);
        }

        ImageView ivNotification;
        TextView tvNotification;
        SwitchCompat switchNotification;
        TextView labelMagnitude;
        TextView textMagnitude;
        TextView labelRadius;
        TextView textRadius;
        ImageView btDelete;
        ImageView ivChevron;

        private Listener listener;

        ItemNotificationBinding binding;

        NotificationsHolder(@NonNull View itemView, Listener listener) {
            super(itemView);

            binding = ItemNotificationBinding.bind(itemView);

            this.listener = listener;

            btDelete = binding.btDelete;
            ivNotification = binding.icNotification;
            tvNotification = binding.titleNotification;
            switchNotification = binding.switchNotification;
            labelMagnitude = binding.labelMagnitude;
            textMagnitude = binding.textMagnitude;
            labelRadius = binding.labelRadius;
            textRadius = binding.textRadius;
            ivChevron = binding.icChevron;


            // Only the chevron reports item taps, not the whole row.
            ivChevron.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getAdapterPosition());
                }
            });

            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRemoveClicked(getAdapterPosition());
                }
            });

            switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Reports the state read back from the switch view, which here equals
                    // isChecked.
                    listener.onSwitchChanged(getAdapterPosition(), switchNotification.isChecked());
                }
            });

        }

    }

    /**
     * Alert header holder whose clickable body, play button and image button each forward to their
     * own Listener method.
     */
    static class NotificationEEWHeader extends RecyclerView.ViewHolder {

        interface Listener {
            void onLocationClicked();
            void onPlaySound();
            void showAlertImage();
        }

        private Listener listener;

        ItemNotificationHeaderBinding binding;

        TextView title;
        TextView body1;
        TextView body2;
        Button playSoundButton;
        Button imageButton;

        public NotificationEEWHeader(@NonNull View itemView, Listener listener) {
            super(itemView);

            binding = ItemNotificationHeaderBinding.bind(itemView);

            title = binding.textView33;
            body1 = binding.textView34;
            body2 = binding.notificationHeaderBody2;
            playSoundButton = binding.playsoundbutton;
            imageButton = binding.showAlertImageButton;

            // These handlers use the constructor's listener parameter, so the field assignment
            // after them does not change which listener receives taps.
            body2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLocationClicked();
                }
            });

            playSoundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPlaySound();
                }
            });

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.showAlertImage();
                }
            });

            this.listener = listener;

            if (Locale.getDefault().getLanguage() == "en") {
                playSoundButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

                playSoundButton.requestLayout();
                imageButton.requestLayout();

            } else {
                playSoundButton.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                imageButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

                playSoundButton.requestLayout();
                imageButton.requestLayout();

            }

        }

        /**
         * true shows the pause icon and false the play icon, each placed as the end (right)
         * compound drawable of the play button.
         */
        public void updateSoundButton(boolean BResume) {
            if(BResume)
                playSoundButton.setCompoundDrawablesWithIntrinsicBounds(null,null,App.getContext().getDrawable(R.drawable.pause_button),null);
            else
                playSoundButton.setCompoundDrawablesWithIntrinsicBounds(null,null,App.getContext().getDrawable(R.drawable.play_button),null);
        }
    }

    /**
     * Header above the rows; its button asks the owner to toggle edit mode, and the label itself
     * changes only on rebind.
     */
    static class NotificationRecentHeader extends RecyclerView.ViewHolder {

        interface Listener {
            void onEditClicked();
        }

        private Listener listener;

        ItemNotificationRecentHeaderBinding binding;

        TextView editButton;

        public NotificationRecentHeader(@NonNull View itemView, Listener listener) {
            super(itemView);

            binding = ItemNotificationRecentHeaderBinding.bind(itemView);

            editButton = binding.editButton;
            editButton.setContentDescription(App.getContext().getString(R.string.acc_edit_all));
            // After forwarding the tap, the button announces the action to accessibility services.
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEditClicked();
                    editButton.announceForAccessibility("Edit all notifications");
                    editButton.sendAccessibilityEvent(8);
                }
            });

            this.listener = listener;
        }
    }

    /**
     * Footer holder whose single button forwards to onNewClicked.
     */
    static class NotificationNewButton extends RecyclerView.ViewHolder {

        interface Listener {
            void onNewClicked();
        }

        private Listener listener;

        ItemNotificationButtonBinding binding;

        Button newButton;

        public NotificationNewButton(@NonNull View itemView, Listener listener, Boolean b) {
            super(itemView);

            binding = ItemNotificationButtonBinding.bind(itemView);

            newButton = binding.newLocationButton;
            newButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNewClicked();
                }
            });


            this.listener = listener;
        }
    }

}

/*
 * Feeds a RecyclerView that lists recent and archived earthquake log entries and messages under
 * two section headers. updateEarthquakes and updateMessages split their input at a two-week age
 * into recent and archived lists, each sorted newest first. reorderList then merges messages and
 * earthquakes by time into logStack, the row model of {view type, list index} pairs, and refreshes
 * the view. getItemCount, getItemViewType and onBindViewHolder read logStack, and the holders'
 * click handlers resolve their rows through it as well. Within this adapter only updateMessages
 * calls reorderList, so new earthquakes reach the rows after the next updateMessages call.
 */
package com.dt.myshake.ui.ui.earthquakes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dt.myshake.firebase.FirebaseAnalyticsProvider;
import com.dt.myshake.ui.App;
import com.dt.myshake.ui.data.Earthquake;
import com.dt.myshake.ui.data.LogResponse;
import com.dt.myshake.ui.data.MessageData;
import com.dt.myshake.ui.providers.SharedPreferencesProvider;
import com.dt.myshake.ui.ui.eq_details.EarthquakeDetailsActivity;
import com.dt.myshake.ui.utils.DateTimeFormatter;
import com.dt.myshake.ui.utils.DistanceConverterUtils;
import com.dt.myshake.ui.utils.MapUtils;
import com.dt.myshake.ui.utils.MockDataUtils;
import com.google.maps.android.SphericalUtil;

import edu.berkeley.bsl.myshake.R;
import edu.berkeley.bsl.myshake.databinding.ItemHeaderArchiveBinding;
import edu.berkeley.bsl.myshake.databinding.ItemHeaderRecentBinding;
import edu.berkeley.bsl.myshake.databinding.ItemListEarthquakeDetectedBinding;
import edu.berkeley.bsl.myshake.databinding.ItemListEarthquakeDrillBinding;
import edu.berkeley.bsl.myshake.databinding.ItemListEarthquakeEmptyBinding;
import edu.berkeley.bsl.myshake.databinding.ItemListEarthquakeMessageBinding;
import edu.berkeley.bsl.myshake.databinding.ItemListEarthquakeTestWarningBinding;
import edu.berkeley.bsl.myshake.databinding.ItemListEarthquakeWarningBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.ntpsync.util.Log;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Row positions run as follows: the recent header, then the recent rows or one empty row, then the
 * archive header, then the archived rows or one empty row.
 */
public class EarthquakeDetectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes, stored as element 0 of each logStack entry and returned by getItemViewType.
     * TYPE_REPORT has no branch of its own in onCreateViewHolder and takes the EarthquakeHolder
     * fallback there.
     */
    private final static int TYPE_EMPTY = 0, TYPE_ALERT = 1, TYPE_REPORT = 2, TYPE_RECENT_HEADER = 3, TYPE_ARCHIVE_HEADER = 4, TYPE_TEST_ALERT = 5, TYPE_MESSAGE = 6, TYPE_DRILL_ALERT = 7;
    /**
     * Recent earthquakes, younger than TWO_WEEKS, newest first. Static and public, so every
     * adapter instance shares it and the nested holder classes read it directly.
     */
    public static final List<LogResponse> earthquakes = new ArrayList<>();
    /**
     * Recent and archived messages, split by age and ordered newest first in the same way as the
     * earthquake lists; static, so all instances share them.
     */
    private static List<MessageData> messages = new ArrayList<>(), messagesOld = new ArrayList<>();
    /**
     * Row model: each entry is {view type, index}. The index points into the recent list for rows
     * above the archive header and into the archived list below it, with the message or earthquake
     * list chosen by type. Header and empty rows carry index 0. Static, so the nested holder
     * classes can read it without an adapter reference.
     */
    private static final List<int[]> logStack = new ArrayList<>();
    /**
     * Archived earthquakes, two weeks old or more. Unlike the other lists it belongs to the
     * instance, which is why rowList reaches it through the holder's bound adapter.
     */
    private final List<LogResponse> earthquakesOld = new ArrayList<>();

    private boolean isGPSMessageShown;
    private boolean isLocationMessageShown;
    private boolean bRecent = true;
    private final DetectedListListener listener;
    private SharedPreferencesProvider prefs;
    /**
     * Row index of the archive header. reorderList sets it and each onBindViewHolder finds it
     * again. The start value 2 matches a list that holds only the recent header, one empty row and
     * the archive header.
     */
    private int nArchivePosition = 2;
    private int earthquakeSize = 0;
    private int earthquakeOldSize = 0;
    /**
     * Age limit in milliseconds: 14 days × 86,400,000 ms = 1,209,600,000, which fits in an int.
     * Items younger than this count as recent.
     */
    private final int TWO_WEEKS = 1209600000;

    /**
     * prefs is read again at each report bind to choose miles or kilometres.
     */
    EarthquakeDetectedListAdapter(DetectedListListener listener, SharedPreferencesProvider prefs) {
        this.listener = listener;
        this.prefs = prefs;
    }

    void setGPSMessageShown(boolean isShown) {
        this.isGPSMessageShown = isShown;
    }

    /**
     * Read only when an EmptyHolder is created. Holders made before a call keep the value they
     * were given.
     */
    void setLocationMessageShown(boolean isShown) {
        this.isLocationMessageShown = isShown;
    }

    /**
     * Inflates the layout for the row's view type, and each type gets its own holder class. Every
     * type without a branch, TYPE_REPORT included, gets an EarthquakeHolder wired to itemListener.
     * Only empty rows receive emptyListener and the current location-message flag.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_earthquake_empty, parent, false), emptyListener, isLocationMessageShown);
        }
        if (viewType == TYPE_ALERT) {
            return new WarningHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_earthquake_warning, parent, false));
        }
        if (viewType == TYPE_TEST_ALERT) {
            return new TestWarningHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_earthquake_test_warning, parent, false));
        }
        if (viewType == TYPE_DRILL_ALERT) {
            return new DrillHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_earthquake_drill, parent, false));
        }
        if (viewType == TYPE_RECENT_HEADER) {

            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_recent, parent, false));
        }
        if (viewType == TYPE_ARCHIVE_HEADER) {
            return new HeaderArchiveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_archive, parent, false));
        }
        if (viewType == TYPE_MESSAGE) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_earthquake_message, parent, false));
        }

        return new EarthquakeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_earthquake_detected, parent, false), itemListener);
    }

    /**
     * Reads the type straight from logStack, so a position outside it throws. RecyclerView asks
     * only for positions below getItemCount, which is logStack's size.
     */
    @Override
    public int getItemViewType(int position) {
        return logStack.get(position)[0];
    }

    /**
     * Looks up the data for the row first, then fills the holder that matches its type. Header and
     * empty rows fall through every branch and get no data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Rescans for the archive header instead of trusting the field, so the section split
        // follows the logStack currently in place. If no header is found, the previous value
        // stays.
        for (int i = 0; i < logStack.size(); i++) {
            if (logStack.get(i)[0] == TYPE_ARCHIVE_HEADER) {
                nArchivePosition = i;
                break;
            }
        }

        // The defaults keep item and itemMessage non-null for rows that take neither branch. Rows
        // that use them replace them first.
        LogResponse item = new LogResponse();
        MessageData itemMessage = new MessageData();
        // Rows above the archive header index the recent lists. The header row itself and
        // everything below it index the archived lists.
        if (position < nArchivePosition) {
            if (getItemViewType(position) == TYPE_REPORT || getItemViewType(position) == TYPE_TEST_ALERT || getItemViewType(position) == TYPE_ALERT || getItemViewType(position) == TYPE_DRILL_ALERT) {
                item = earthquakes.get(logStack.get(position)[1]);
            } else if (getItemViewType(position) == TYPE_MESSAGE) {
                itemMessage = messages.get(logStack.get(position)[1]);
            }
        } else {

            // Archive rows whose stored index is at or past the size of the list they read from
            // return here without binding.
            if (logStack.get(position)[1] >= (getItemViewType(position) == TYPE_MESSAGE ? messagesOld.size() : earthquakesOld.size())) {
                // For example, with no archived items the archive header and its empty row both
                // hold index 0 against a size of 0 and return here; neither of them binds data.
                return;
            }
            if (getItemViewType(position) == TYPE_REPORT || getItemViewType(position) == TYPE_TEST_ALERT || getItemViewType(position) == TYPE_ALERT || getItemViewType(position) == TYPE_DRILL_ALERT) {
                item = earthquakesOld.get(logStack.get(position)[1]);
            } else if (getItemViewType(position) == TYPE_MESSAGE) {
                itemMessage = messagesOld.get(logStack.get(position)[1]);
            }
        }

        // Report rows show a magnitude pin, relative and absolute time, the distance from the
        // user, and the user's own shaking and damage answers.
        if (getItemViewType(position) == TYPE_REPORT) {
            EarthquakeHolder earthquakeHolder = (EarthquakeHolder) holder;
            // Glide loads the pin bitmap drawn for this magnitude into the magnitude image, scaled
            // to fit inside it.
            Glide.with(earthquakeHolder.itemView.getContext())
                    .load(MapUtils.getPinBitmap(earthquakeHolder.itemView.getResources(), item.getMagnitude(), false))
                    .apply(new RequestOptions().centerInside())
                    .into(earthquakeHolder.imageMagnitude);
            // The magnitude is rounded to one decimal in the default locale, so 4.56 becomes
            // "4.6", and it is put before the magnitude label to form the image's content
            // description.
            String mag = String.format("%.1f", item.getMagnitude());
            earthquakeHolder.imageMagnitude.setContentDescription(String.valueOf(mag) + App.getContext().getResources().getString(R.string.magnitude_text));
            // PrettyTime renders the event time relative to now, in the device locale.
            PrettyTime prettyTime = new PrettyTime(Locale.getDefault());
            Date time = new Date(item.getEventTime());
            String dateStringAgo = prettyTime.format(time);
            earthquakeHolder.timeAgoTv.setText(dateStringAgo);

            // Report titles pass through MockDataUtils.replaceUSGSEqTitle before display; alert
            // rows further down show the title unchanged.
            earthquakeHolder.textLocation.setText(MockDataUtils.replaceUSGSEqTitle(item.getTitleText()));
            earthquakeHolder.textTime.setText(DateTimeFormatter.formatWithAtTime(earthquakeHolder.itemView.getResources(), time));
            // Great-circle distance in metres between the event and the user.
            double deviceDistanceResult = SphericalUtil.computeDistanceBetween(item.getEventLocation(), item.getUserLocation());   //distance in meters
            double deviceRangeMiles = DistanceConverterUtils.metersToMiles(deviceDistanceResult);
            double deviceRangeKilometers = deviceDistanceResult / 1000.0;
            // The chosen unit is truncated, not rounded: 12,700 m shows as 12 km. The same integer
            // picks the plural form and fills the format argument.
            int deviceRangeUnit = prefs.isMilesDistance() ? R.plurals.ea_tv_distance_miles : R.plurals.ea_tv_distance_kilometers;
            int deviceRange = prefs.isMilesDistance() ? (int) deviceRangeMiles : (int) deviceRangeKilometers;
            earthquakeHolder.deviceRangeTv.setText(holder.itemView.getResources().getQuantityString(deviceRangeUnit, deviceRange, deviceRange));

            // A user location of exactly 0,0 hides the distance and its divider. The distance has
            // still been computed and set above.
            if (item.getUserLocation().latitude == 0.0 && item.getUserLocation().longitude == 0.0) {
                earthquakeHolder.deviceRangeTv.setVisibility(View.GONE);
                earthquakeHolder.deviceRangeDivider.setVisibility(View.INVISIBLE);
            } else {
                earthquakeHolder.deviceRangeTv.setVisibility(View.VISIBLE);
                earthquakeHolder.deviceRangeDivider.setVisibility(View.VISIBLE);
            }
            // Every report row hides the early-warning header and the share button, whichever
            // damage branch follows.
            earthquakeHolder.earlyWarningHeader.setVisibility(View.GONE);
            earthquakeHolder.shareYourExperienceBtn.setVisibility(View.GONE);
            // With both damage fields at -1, the felt-shaking and damage lines and their dividers
            // are hidden; otherwise all of them are shown and filled.
            if (item.getBuildingDamage() == -1 && item.getRoadDamage() == -1) {
                earthquakeHolder.feltShakingTv.setVisibility(View.GONE);
                earthquakeHolder.reportedBuildingDamageTv.setVisibility(View.GONE);
                earthquakeHolder.reportedRoadDamageTv.setVisibility(View.GONE);
                earthquakeHolder.feltShakingDivider.setVisibility(View.GONE);
                earthquakeHolder.buildingDamageDivider.setVisibility(View.GONE);
            } else {
                earthquakeHolder.shareYourExperienceBtn.setVisibility(View.GONE);
                earthquakeHolder.feltShakingTv.setVisibility(View.VISIBLE);
                earthquakeHolder.reportedBuildingDamageTv.setVisibility(View.VISIBLE);
                earthquakeHolder.reportedRoadDamageTv.setVisibility(View.VISIBLE);
                earthquakeHolder.feltShakingDivider.setVisibility(View.VISIBLE);
                earthquakeHolder.buildingDamageDivider.setVisibility(View.VISIBLE);

                // Shaking levels -1 to 3 map to text. Any other value sets nothing, so a recycled
                // holder keeps the text from the last row it showed.
                switch (item.getShakingLevel()) {
                    case -1:
                        earthquakeHolder.feltShakingTv.setText(R.string.felt_no_shaking);
                        break;
                    case 0:
                        earthquakeHolder.feltShakingTv.setText(R.string.you_felt_light_shaking);
                        break;
                    case 1:
                        earthquakeHolder.feltShakingTv.setText(R.string.you_felt_moderate_shaking);
                        break;
                    case 2:
                        earthquakeHolder.feltShakingTv.setText(R.string.you_felt_strong_shaking);
                        break;
                    case 3:
                        earthquakeHolder.feltShakingTv.setText(R.string.you_felt_severe_shaking);
                        break;
                }
                // Damage levels 0 to 3 for buildings and for roads. Other building values,
                // including -1 when only the road field is set, clear the text. Other road values
                // set no text.
                switch (item.getBuildingDamage()) {
                    case 0:
                        earthquakeHolder.reportedBuildingDamageTv.setText(R.string.you_reported_no_building_damage);
                        break;
                    case 1:
                        earthquakeHolder.reportedBuildingDamageTv.setText(R.string.you_reported_minor_building_damage);
                        break;
                    case 2:
                        earthquakeHolder.reportedBuildingDamageTv.setText(R.string.you_reported_substantial_building_damage);
                        break;
                    case 3:
                        earthquakeHolder.reportedBuildingDamageTv.setText(R.string.you_reported_building_destruction);
                        break;
                    default:
                        earthquakeHolder.reportedBuildingDamageTv.setText("");
                        break;
                }
                switch (item.getRoadDamage()) {
                    case 0:
                        earthquakeHolder.reportedRoadDamageTv.setText(R.string.you_reported_no_road_damage);
                        break;
                    case 1:
                        earthquakeHolder.reportedRoadDamageTv.setText(R.string.you_reported_minor_road_damage);
                        break;
                    case 2:
                        earthquakeHolder.reportedRoadDamageTv.setText(R.string.you_reported_substantial_road_damage);
                        break;
                    case 3:
                        earthquakeHolder.reportedRoadDamageTv.setText(R.string.you_reported_road_destruction);
                        break;
                }
            }
        } else if (getItemViewType(position) == TYPE_ALERT) {

            WarningHolder warningHolder = (WarningHolder) holder;
            Glide.with(warningHolder.itemView.getContext())
                    .load(MapUtils.getPinBitmap(warningHolder.itemView.getResources(), item.getMagnitude(), false))
                    .apply(new RequestOptions().centerInside())
                    .into(warningHolder.imageMagnitude);
            String mag = String.format("%.1f", item.getMagnitude());
            warningHolder.imageMagnitude.setContentDescription(String.valueOf(mag) + App.getContext().getResources().getString(R.string.magnitude_text));
            warningHolder.type = getItemViewType(position);
            PrettyTime prettyTime = new PrettyTime(Locale.getDefault());
            Date time = new Date(item.getEventTime());
            String dateStringAgo = prettyTime.format(time);
            warningHolder.textLocation.setText(item.getTitleText());
            warningHolder.timeAgoTv.setText(dateStringAgo);
            warningHolder.textTime.setText(DateTimeFormatter.formatWithAtTime(warningHolder.itemView.getResources(), time));

        } else if (getItemViewType(position) == TYPE_TEST_ALERT) {

            TestWarningHolder testWarningHolder = (TestWarningHolder) holder;
            Glide.with(testWarningHolder.itemView.getContext())
                    .load(MapUtils.getPinBitmap(testWarningHolder.itemView.getResources(), item.getMagnitude(), false))
                    .apply(new RequestOptions().centerInside())
                    .into(testWarningHolder.imageMagnitude);
            String mag = String.format("%.1f", item.getMagnitude());
            testWarningHolder.imageMagnitude.setContentDescription(String.valueOf(mag) + App.getContext().getResources().getString(R.string.magnitude_text));
            testWarningHolder.textLocation.setText(R.string.test_alert_text);
            testWarningHolder.type = getItemViewType(position);
            PrettyTime prettyTime = new PrettyTime(Locale.getDefault());
            Date time = new Date(item.getEventTime());
            String dateStringAgo = prettyTime.format(time);
            testWarningHolder.timeAgoTv.setText(dateStringAgo);
            testWarningHolder.textTime.setText(DateTimeFormatter.formatWithAtTime(testWarningHolder.itemView.getResources(), time));

        } else if (getItemViewType(position) == TYPE_DRILL_ALERT) {

            DrillHolder drillHolder = (DrillHolder) holder;
            Glide.with(drillHolder.itemView.getContext())
                    .load(MapUtils.getPinBitmap(drillHolder.itemView.getResources(), item.getMagnitude(), false))
                    .apply(new RequestOptions().centerInside())
                    .into(drillHolder.imageMagnitude);
            String mag = String.format("%.1f", item.getMagnitude());
            drillHolder.imageMagnitude.setContentDescription(String.valueOf(mag) + App.getContext().getResources().getString(R.string.magnitude_text));
            drillHolder.textLocation.setText(R.string.drill_title);
            drillHolder.type = getItemViewType(position);
            PrettyTime prettyTime = new PrettyTime(Locale.getDefault());
            Date time = new Date(item.getEventTime());
            String dateStringAgo = prettyTime.format(time);
            drillHolder.timeAgoTv.setText(dateStringAgo);
            drillHolder.textTime.setText(DateTimeFormatter.formatWithAtTime(drillHolder.itemView.getResources(), time));

        } else if (getItemViewType(position) == TYPE_MESSAGE) {

            MessageHolder messageHolder = (MessageHolder) holder;
            messageHolder.titleLabel.setText(itemMessage.getTitleLabel());
            messageHolder.bodyLabel.setText(itemMessage.getBodyLabel());
            PrettyTime prettyTime = new PrettyTime(Locale.getDefault());
            Date time = new Date(itemMessage.getTimeStamp());
            String dateStringAgo = prettyTime.format(time);
            messageHolder.timeAgoTv.setText(dateStringAgo);

        }
    }

    @Override
    public int getItemCount() {
        earthquakeSize = 0;
        earthquakeOldSize = 0;
        if (earthquakes.size() == 0) {
            earthquakeSize = 1 + 1;
        } else {
            earthquakeSize = 1 + earthquakes.size();
        }
        if (earthquakesOld.size() == 0) {
            earthquakeOldSize = 1 + 1;
        } else {
            earthquakeOldSize = 1 + earthquakesOld.size();
        }
        // The count is logStack's size, which only reorderList changes. Before its first run the
        // list has no rows at all.
        return logStack.size();
    }

    /**
     * Replaces both message lists from the input. Earlier contents are cleared, so the input must
     * carry every message to show. Each message goes to the recent list if it is younger than
     * TWO_WEEKS at the moment of the call, otherwise to the archive. Both lists are then ordered
     * newest first and the rows are rebuilt.
     */
    void updateMessages(List<MessageData> messages_list) {
        messages.clear();
        messagesOld.clear();
        for (MessageData data : messages_list) {
            // Age is measured at the call: a message 13 days old is recent, one 15 days old is
            // archived. A later call can move items into the archive as time passes.
            if (System.currentTimeMillis() - data.getTimeStamp() < TWO_WEEKS) {
                messages.add(data);
            } else {
                messagesOld.add(data);
            }
        }
        // Comparing u2 to u1 sorts by descending timestamp, newest first, which is the order
        // reorderList's merge expects.
        Collections.sort(messages, new Comparator<MessageData>() {
            @Override
            public int compare(MessageData u1, MessageData u2) {
                return u2.getTimeStamp().compareTo(u1.getTimeStamp());
            }
        });
        Collections.sort(messagesOld, new Comparator<MessageData>() {
            @Override
            public int compare(MessageData u1, MessageData u2) {
                return u2.getTimeStamp().compareTo(u1.getTimeStamp());

            }
        });
        reorderList();
    }

    /**
     * Splits and sorts earthquakes the way updateMessages handles messages, but leaves logStack
     * untouched. The rows change only when the next reorderList runs, which happens through
     * updateMessages.
     */
    void updateEarthquakes(List<LogResponse> earthquakes) {

        // The parameter hides the static field of the same name, so the field is reached through
        // the class name.
        EarthquakeDetectedListAdapter.earthquakes.clear();
        earthquakesOld.clear();
        for (LogResponse earthquake : earthquakes) {
            // Same cut as for messages: an event younger than TWO_WEEKS when this runs is recent,
            // and anything older goes to earthquakesOld.
            if (System.currentTimeMillis() - earthquake.getEventTime() < TWO_WEEKS) {
                EarthquakeDetectedListAdapter.earthquakes.add(earthquake);

            } else {
                earthquakesOld.add(earthquake);
            }
        }

        Collections.sort(EarthquakeDetectedListAdapter.earthquakes, new Comparator<LogResponse>() {
            @Override
            public int compare(LogResponse u1, LogResponse u2) {
                return u2.getEventTime().compareTo(u1.getEventTime());
            }
        });
        Collections.sort(earthquakesOld, new Comparator<LogResponse>() {
            @Override
            public int compare(LogResponse u1, LogResponse u2) {
                return u2.getEventTime().compareTo(u1.getEventTime());
            }
        });
    }

    /**
     * Rebuilds logStack as: recent header, recent section, archive header, archive section, with
     * an empty row standing in for a section that has no items. Each section is a two-way merge of
     * lists already sorted newest first, so the rows come out newest first. It should run after
     * both update methods have sorted their lists.
     */
    private void reorderList() {
        logStack.clear();
        logStack.add(new int[]{TYPE_RECENT_HEADER, 0});  //Recent
        if (messages.size() == 0 && earthquakes.size() == 0) {
            logStack.add(new int[]{TYPE_EMPTY, 0});  //EMPTY
        } else {
            // i walks earthquakes and k walks messages, and the loop ends once together they have
            // taken every item. When one list is used up, the other is drained. On equal times the
            // earthquake goes first, because a message wins only when it is strictly newer.
            // Example: message times 100 and 50 and earthquake time 80 give message 0, earthquake
            // 0, message 1.
            for (int i = 0, k = 0; i + k != messages.size() + earthquakes.size(); ) {
                if (k == messages.size() || i == earthquakes.size()) {
                    if (k == messages.size()) {
                        // Source type strings choose the alert row kinds, and any other value
                        // becomes a report row. A null source type throws a NullPointerException
                        // here.
                        if (earthquakes.get(i).getSourceType().equals("TYPE_ALERT")) {
                            logStack.add(new int[]{TYPE_ALERT, i});
                        } else if (earthquakes.get(i).getSourceType().equals("TYPE_TEST_ALERT")) {
                            logStack.add(new int[]{TYPE_TEST_ALERT, i});
                        } else if (earthquakes.get(i).getSourceType().equals("TYPE_DRILL_ALERT")) {
                            logStack.add(new int[]{TYPE_DRILL_ALERT, i});
                        } else {
                            logStack.add(new int[]{TYPE_REPORT, i});
                        }
                        i++;
                    } else {
                        logStack.add(new int[]{TYPE_MESSAGE, k});
                        k++;
                    }
                } else if (messages.get(k).getTimeStamp() > earthquakes.get(i).getEventTime()) {
                    logStack.add(new int[]{TYPE_MESSAGE, k});
                    k++;
                } else {
                    if (earthquakes.get(i).getSourceType().equals("TYPE_ALERT")) {
                        logStack.add(new int[]{TYPE_ALERT, i});
                    } else if (earthquakes.get(i).getSourceType().equals("TYPE_TEST_ALERT")) {
                        logStack.add(new int[]{TYPE_TEST_ALERT, i});
                    } else if (earthquakes.get(i).getSourceType().equals("TYPE_DRILL_ALERT")) {
                        logStack.add(new int[]{TYPE_DRILL_ALERT, i});
                    } else {
                        logStack.add(new int[]{TYPE_REPORT, i});
                    }
                    i++;
                }
            }
        }
        // nArchivePosition takes the header's index, so binds and share clicks can tell the two
        // sections apart.
        logStack.add(new int[]{TYPE_ARCHIVE_HEADER, 0});  //Archive
        nArchivePosition = logStack.size() - 1;

        if (messagesOld.size() == 0 && earthquakesOld.size() == 0) {
            logStack.add(new int[]{TYPE_EMPTY, 0});  //EMPTY
        } else {
            // Same merge as the recent section, run over the archived lists. The indexes stored
            // here point into messagesOld and earthquakesOld.
            for (int i = 0, k = 0; i + k != messagesOld.size() + earthquakesOld.size(); ) {
                if (k == messagesOld.size() || i == earthquakesOld.size()) {
                    if (k == messagesOld.size()) {
                        if (earthquakesOld.get(i).getSourceType().equals("TYPE_ALERT")) {
                            logStack.add(new int[]{TYPE_ALERT, i});
                        } else if (earthquakesOld.get(i).getSourceType().equals("TYPE_TEST_ALERT")) {
                            logStack.add(new int[]{TYPE_TEST_ALERT, i});
                        } else if (earthquakesOld.get(i).getSourceType().equals("TYPE_DRILL_ALERT")) {
                            logStack.add(new int[]{TYPE_DRILL_ALERT, i});
                        } else {
                            logStack.add(new int[]{TYPE_REPORT, i});
                        }
                        i++;
                    } else {
                        logStack.add(new int[]{TYPE_MESSAGE, k});
                        k++;
                    }
                } else if (messagesOld.get(k).getTimeStamp() > earthquakesOld.get(i).getEventTime()) {
                    logStack.add(new int[]{TYPE_MESSAGE, k});
                    k++;
                } else {
                    if (earthquakesOld.get(i).getSourceType().equals("TYPE_ALERT")) {
                        logStack.add(new int[]{TYPE_ALERT, i});
                    } else if (earthquakesOld.get(i).getSourceType().equals("TYPE_TEST_ALERT")) {
                        logStack.add(new int[]{TYPE_TEST_ALERT, i});
                    } else if (earthquakesOld.get(i).getSourceType().equals("TYPE_DRILL_ALERT")) {
                        logStack.add(new int[]{TYPE_DRILL_ALERT, i});
                    } else {
                        logStack.add(new int[]{TYPE_REPORT, i});
                    }
                    i++;
                }
            }
        }
        // Every row is rebound, since the rebuild produces no per-item change information.
        notifyDataSetChanged();
    }

    /**
     * Passes the empty row's location and GPS settings taps straight on to the host listener.
     */
    private final EmptyHolder.Listener emptyListener = new EmptyHolder.Listener() {

        @Override
        public void onLocationSettingsClicked() {
            listener.onLocationSettingsClicked();
        }

        @Override
        public void onGPSSettingsClicked() {
            listener.onGPSSettingsClicked();
        }
    };

    /**
     * Holds the empty-row layout. The flag is a copy taken at creation, so later calls to
     * setLocationMessageShown leave this holder unchanged.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {

        interface Listener {
            void onLocationSettingsClicked();

            void onGPSSettingsClicked();
        }

        ItemListEarthquakeEmptyBinding binding;
        private final Listener listener;
        private final boolean isLocationMessageShown;

        EmptyHolder(@NonNull View itemView, Listener listener, boolean isLocationMessageShown) {
            super(itemView);
            binding = ItemListEarthquakeEmptyBinding.bind(itemView);
            this.listener = listener;
            this.isLocationMessageShown = isLocationMessageShown;
        }

    }

    /**
     * The row's logStack entry gives its index into the recent earthquakes list, or into
     * earthquakesOld for rows below the archive header, past the headers and any message rows
     * above it.
     */
    private final EarthquakeHolder.Listener itemListener = new EarthquakeHolder.Listener() {

        @Override
        public void onShareExperienceClicked(int position) {
            // For example, with the archive header at row 4, row 6 reads earthquakesOld at its
            // stored index, while row 2 reads earthquakes.
            listener.onShareExperienceClicked((position > nArchivePosition ? earthquakesOld : earthquakes).get(logStack.get(position)[1]));
        }
    };

    /**
     * Returns the list a row's logStack index points into: earthquakes above the archive header,
     * the bound adapter's earthquakesOld below it.
     */
    private static List<LogResponse> rowList(RecyclerView.ViewHolder holder, int position) {
        // Any archive header before the position puts the row in the archive; the header row
        // itself counts as recent. The adapter comes from a cast of getBindingAdapter, so the
        // holder must be bound to this adapter type.
        for (int i = 0; i < position; i++) {
            if (logStack.get(i)[0] == TYPE_ARCHIVE_HEADER) {
                return ((EarthquakeDetectedListAdapter) holder.getBindingAdapter()).earthquakesOld;
            }
        }
        return earthquakes;
    }

    /**
     * Holds a report row's views, cached from the binding. It handles two taps: the share button
     * goes to itemListener with the row position, and the row itself opens the event's details.
     */
    static class EarthquakeHolder extends RecyclerView.ViewHolder {

        interface Listener {
            void onShareExperienceClicked(int position);
        }

        ItemListEarthquakeDetectedBinding binding;
        TextView textLocation;
        TextView textTime;
        ImageView imageMagnitude;
        TextView deviceRangeTv;
        TextView timeAgoTv;
        TextView feltShakingTv;
        TextView reportedBuildingDamageTv;
        TextView reportedRoadDamageTv;
        View shareYourExperienceBtn;
        View deviceRangeDivider;
        View feltShakingDivider;
        View buildingDamageDivider;
        View earlyWarningHeader;
        private final Listener listener;

        EarthquakeHolder(@NonNull View itemView, Listener listener) {
            super(itemView);
            binding = ItemListEarthquakeDetectedBinding.bind(itemView);
            textLocation = binding.textLocation;
            textTime = binding.textTime;
            imageMagnitude = binding.ivMagnitude;
            deviceRangeTv = binding.deviceRangeTv;
            feltShakingTv = binding.feltShakingTv;
            reportedBuildingDamageTv = binding.reportedBuildingDamageTv;
            reportedRoadDamageTv = binding.reportedRoadDamageTv;
            shareYourExperienceBtn = binding.shareYourExperienceBtn;
            timeAgoTv = binding.timeAgoTv;
            deviceRangeDivider = binding.deviceRangeDivider;
            feltShakingDivider = binding.feltShakingDivider;
            buildingDamageDivider = binding.buildingDamageDivider;
            earlyWarningHeader = binding.earlyWarningHeader;
            shareYourExperienceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is not attached to a position ignores the tap.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onShareExperienceClicked(getAdapterPosition());
                }
            });
            this.listener = listener;
            // A tap looks up the row's event in EarthquakeLogActivity.earthquakes, first by ID and
            // then by closeness, and opens the first match. If nothing matches, nothing happens.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (EarthquakeLogActivity.earthquakes != null){
                            if (!EarthquakeLogActivity.earthquakes.isEmpty()) {
                                // The row's logStack entry is its index into the recent or
                                // archived earthquakes list, whichever section holds the row.
                                int index = logStack.get(getAdapterPosition())[1];
                                List<LogResponse> earthquakes = rowList(EarthquakeHolder.this, getAdapterPosition());
                                // Candidates are tried in list order, and the first to match wins,
                                // either through one of its IDs or through the closeness test.
                                // Each candidate's ID is logged as it is tried.
                                for (Earthquake item : EarthquakeLogActivity.earthquakes) {
                                    Log.d("EarthquakeDetectedListAdapter", item.getId());
                                    if (!item.getIds().isEmpty()) {
                                        for (String id : item.getIds()) {
                                            if (id.equals("")) {
                                                continue;
                                            }
                                            // Case-insensitive containment: the row's event ID
                                            // only has to contain the candidate ID, so an ID of
                                            // ab12 matches an event ID of XAB123.
                                            if (earthquakes.get(index).getEventID().toLowerCase().contains(id.toLowerCase())) {
                                                FirebaseAnalyticsProvider.getInstance().earthquakeSelect(item.getId(), "list");
                                                EarthquakeDetailsActivity.start(App.getContext(), item.getId(), item);
                                                return;
                                            }
                                        }
                                    }
                                    // Fallback match within 0.1 in magnitude, 0.1 degree in
                                    // latitude and longitude, and 60,000 ms (one minute) in time,
                                    // with inclusive bounds. For example, an event of 4.5 at
                                    // 37.80, -122.30 matches a candidate of 4.55 at 37.85, -122.25
                                    // three seconds later.
                                    if (item.getMagnitude() <= earthquakes.get(index).getMagnitude() + 0.1 &&
                                            item.getMagnitude() >= earthquakes.get(index).getMagnitude() - 0.1 &&
                                            item.getLatitude() <= earthquakes.get(index).getEventLocation().latitude + 0.1 &&
                                            item.getLatitude() >= earthquakes.get(index).getEventLocation().latitude - 0.1 &&
                                            item.getLongitude() <= earthquakes.get(index).getEventLocation().longitude + 0.1 &&
                                            item.getLongitude() >= earthquakes.get(index).getEventLocation().longitude - 0.1 &&
                                            item.getTime() <= earthquakes.get(index).getEventTime() + 60000 &&
                                            item.getTime() >= earthquakes.get(index).getEventTime() - 60000) {
                                        FirebaseAnalyticsProvider.getInstance().earthquakeSelect(item.getId(), "list");
                                        EarthquakeDetailsActivity.start(App.getContext(), item.getId(), item);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Without the shared candidate list, the details screen opens with
                            // only the row's event ID and no event object.
                            EarthquakeDetailsActivity.start(App.getContext(), rowList(EarthquakeHolder.this, getBindingAdapterPosition()).get(logStack.get(getBindingAdapterPosition())[1]).getEventID(), null);
                        }
                    } catch (IndexOutOfBoundsException exception) {
                        // Index errors, such as a tap whose position is -1 or lies past lists that
                        // have since changed, are caught and only printed.
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Alert row: caches its views from the binding and, on tap, points the home screen at the
     * event.
     */
    static class WarningHolder extends RecyclerView.ViewHolder {

        ItemListEarthquakeWarningBinding binding;
        TextView textLocation;
        TextView textTime, timeAgoTv;
        /**
         * Set by onBindViewHolder to the row's view type and read by the click handler.
         */
        int type;
        ImageView imageMagnitude;

        WarningHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemListEarthquakeWarningBinding.bind(itemView);
            timeAgoTv = binding.timeAgoTv;
            textTime = binding.textTime;
            textLocation = binding.textLocation;
            imageMagnitude = binding.ivMagnitude;

            itemView.setOnClickListener(view -> Log.d("LISt", "pressed"));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shown rows from this adapter always have type TYPE_ALERT here, so the click
                    // centres the home screen on the event and opens it. The index comes from the
                    // row's logStack entry.
                    if (type == TYPE_TEST_ALERT) {
                        return;
                    } else {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        int index = logStack.get(getAdapterPosition())[1];
                        List<LogResponse> earthquakes = rowList(WarningHolder.this, getAdapterPosition());
                        // Both coordinates come from the same row's event location and are written
                        // into HomeActivity's shared alertLocation before HomeActivity.start is
                        // called.
                        HomeActivity.alertLocation.setLatitude(earthquakes.get(index).getEventLocation().latitude);
                        HomeActivity.alertLocation.setLongitude(earthquakes.get(index).getEventLocation().longitude);
                        HomeActivity.start(App.getContext());
                    }
                }
            });
        }
    }

    /**
     * Test-alert row. onBindViewHolder sets type to TYPE_TEST_ALERT, so a tap on a bound row
     * returns at once.
     */
    static class TestWarningHolder extends RecyclerView.ViewHolder {

        ItemListEarthquakeTestWarningBinding binding;
        TextView textLocation;
        int type;
        TextView textTime, timeAgoTv;
        ImageView imageMagnitude;

        TestWarningHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemListEarthquakeTestWarningBinding.bind(itemView);
            timeAgoTv = binding.timeAgoTv;
            textTime = binding.textTime;
            textLocation = binding.textLocation;
            imageMagnitude = binding.ivMagnitude;
            itemView.setOnClickListener(view -> Log.d("LISt", "pressed"));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == TYPE_TEST_ALERT) {
                        return;
                    } else {
                        int index = getAdapterPosition() - 1;
                        HomeActivity.alertLocation.setLatitude(earthquakes.get(index).getEventLocation().latitude);
                        HomeActivity.alertLocation.setLongitude(earthquakes.get(index).getEventLocation().longitude);
                        HomeActivity.start(App.getContext());
                    }
                }
            });
        }
    }

    /**
     * Drill row. onBindViewHolder sets type to TYPE_DRILL_ALERT, so a tap on a bound row returns
     * at once.
     */
    static class DrillHolder extends RecyclerView.ViewHolder {

        ItemListEarthquakeDrillBinding binding;
        TextView textLocation;
        int type;
        TextView textTime, timeAgoTv;
        ImageView imageMagnitude;

        DrillHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemListEarthquakeDrillBinding.bind(itemView);
            timeAgoTv = binding.timeAgoTv;
            textTime = binding.textTime;
            textLocation = binding.textLocation;
            imageMagnitude = binding.ivMagnitude;
            itemView.setOnClickListener(view -> Log.d("LISt", "pressed"));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == TYPE_DRILL_ALERT) {
                        return;
                    } else {
                        int index = getAdapterPosition() - 1;
                        HomeActivity.alertLocation.setLatitude(earthquakes.get(index).getEventLocation().latitude);
                        HomeActivity.alertLocation.setLongitude(earthquakes.get(index).getEventLocation().longitude);
                        HomeActivity.start(App.getContext());
                    }
                }
            });
        }
    }

    /**
     * Recent section header. Setting a click listener makes the view clickable, and the empty
     * handler does nothing with the tap.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        ItemHeaderRecentBinding binding;

        HeaderHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeaderRecentBinding.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Archive section header, handled the same way as the recent header: clickable, with a handler
     * that does nothing.
     */
    static class HeaderArchiveHolder extends RecyclerView.ViewHolder {

        ItemHeaderArchiveBinding binding;

        HeaderArchiveHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHeaderArchiveBinding.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Implemented by the host. The first two calls come from the empty row's settings buttons. The
     * third comes from a report's share button and receives the row's earthquake, already looked
     * up.
     */
    public interface DetectedListListener {
        void onLocationSettingsClicked();

        void onGPSSettingsClicked();

        void onShareExperienceClicked(LogResponse earthquake);
    }

    /**
     * Message row. It caches the title, body and time views from the binding and handles no taps.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        ItemListEarthquakeMessageBinding binding;
        TextView titleLabel;
        TextView timeAgoTv;
        TextView bodyLabel;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemListEarthquakeMessageBinding.bind(itemView);
            timeAgoTv = binding.timeAgoTv;
            titleLabel = binding.titleLabel;
            bodyLabel = binding.bodyLabel;
        }
    }
}

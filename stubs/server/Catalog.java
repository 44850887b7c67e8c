package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of the app's backend for this machine: the earthquake catalog (CAT) of the server
 * replacement. It holds the events given to it (GeoJSON features, from a file at start or posted
 * to the CAT URL) and serves them as the GeoJSON feed that EarthquakeBulkResponse reads.
 */
final class Catalog {

    private final Map<String, JsonObject> events = new LinkedHashMap<>();

    /**
     * Adds a GeoJSON Feature, or each Feature of a FeatureCollection, or none of them if one is
     * incomplete; an event with an id already held replaces the earlier one. Returns the number of
     * events taken.
     */
    synchronized int add(String geoJson) {
        JsonObject object = JsonParser.parseString(geoJson).getAsJsonObject();
        List<JsonObject> features = new ArrayList<>();
        if (object.has("features")) {
            for (JsonElement feature : object.getAsJsonArray("features")) {
                features.add(normalize(feature.getAsJsonObject()));
            }
        } else {
            features.add(normalize(object));
        }
        for (JsonObject feature : features) {
            events.put(feature.get("id").getAsString(), feature);
        }
        return features.size();
    }

    synchronized int size() {
        return events.size();
    }

    /** The event with that id, or null. */
    synchronized JsonObject get(String id) {
        JsonObject event = events.get(id);
        return event == null ? null : event.deepCopy();
    }

    /** The feed: every event held, newest first. */
    synchronized JsonObject feed() {
        List<JsonObject> sorted = new ArrayList<>(events.values());
        sorted.sort(Comparator.comparingLong(
                (JsonObject e) -> e.getAsJsonObject("properties").get("time").getAsLong()).reversed());
        JsonArray features = new JsonArray();
        for (JsonObject event : sorted) {
            features.add(event.deepCopy());
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("generated", System.currentTimeMillis());
        metadata.addProperty("count", features.size());
        JsonObject feed = new JsonObject();
        feed.addProperty("type", "FeatureCollection");
        feed.add("metadata", metadata);
        feed.add("features", features);
        return feed;
    }

    /**
     * Checks the fields that the app reads without a null check (id, properties.mag and time,
     * geometry.coordinates as longitude, latitude, depth) and fills the derived ones that a feed
     * carries: updated (the time), title and ids (",id,").
     */
    private static JsonObject normalize(JsonObject input) {
        JsonObject feature = input.deepCopy();
        if (!feature.has("id") || !feature.has("properties") || !feature.has("geometry")) {
            throw new IllegalArgumentException("an event needs id, properties and geometry");
        }
        String id = feature.get("id").getAsString();
        JsonObject properties = feature.getAsJsonObject("properties");
        JsonArray coordinates = feature.getAsJsonObject("geometry").getAsJsonArray("coordinates");
        if (!properties.has("mag") || !properties.has("time") || coordinates == null
                || coordinates.size() != 3) {
            throw new IllegalArgumentException("event " + id
                    + " needs properties.mag, properties.time and three coordinates");
        }
        long time = properties.get("time").getAsLong();
        if (!properties.has("updated")) {
            properties.addProperty("updated", time);
        }
        if (!properties.has("title")) {
            String place = properties.has("place") ? properties.get("place").getAsString() : "";
            properties.addProperty("title", "M " + properties.get("mag").getAsDouble() + " - " + place);
        }
        if (!properties.has("ids")) {
            properties.addProperty("ids", "," + id + ",");
        }
        feature.addProperty("type", "Feature");
        feature.getAsJsonObject("geometry").addProperty("type", "Point");
        return feature;
    }
}

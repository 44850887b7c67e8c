package com.dt.myshake.algorithms;

import java.util.HashMap;
import java.util.Map;

/**
 * One sensor sample as a map of column name (see AlgorithmConstants) to number, together with its
 * place in the service's ring of caches. The getters convert whatever number was stored, so a slot
 * filled with the int 0 reads back as 0L or 0f; a key that was never put reads as null.
 */
public class SensorContentValues {

    private final Map<String, Object> values = new HashMap<>();
    private final int cacheIndex;
    private final int inCacheIndex;

    public SensorContentValues(int cacheIndex, int inCacheIndex) {
        this.cacheIndex = cacheIndex;
        this.inCacheIndex = inCacheIndex;
    }

    public void put(String key, Number value) {
        values.put(key, value);
    }

    public Long getAsLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public Integer getAsInt(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public Float getAsFloat(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    public Double getAsDouble(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    public int size() {
        return values.size();
    }

    /**
     * The backing map itself, not a copy.
     */
    public Map<String, Object> getMap() {
        return values;
    }

    public int getCacheIndex() {
        return cacheIndex;
    }

    public int getInCacheIndex() {
        return inCacheIndex;
    }
}

/*
 * Keeps a single process-wide map from string keys to MutableLiveData objects, so every caller
 * passing the same key gets the same observable. getDefault reaches the lazily created instance
 * through the holder class and returns the entry for the key, creating an empty MutableLiveData
 * the first time that key is seen.
 */
package com.drasara.baseapp.frame.livedata;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

public class LiveEventBus {
    private final Map<String, MutableLiveData<Object>> bus = new HashMap();

    public static<T> MutableLiveData<T> getDefault(String with,Class<T> clz){
        return  LiveEventBus.ready().<T>with(with,clz);
    }

    private LiveEventBus() {
    }
    private static LiveEventBus ready() {
        return LiveEventBus.InstanceHolder.INSTANCE;
    }
    private <T> MutableLiveData<T> with(String key) {
        if (!bus.containsKey(key)) {
            MutableLiveData<Object> objectMutableLiveData = new MutableLiveData<>();
            bus.put(key, objectMutableLiveData);
        }
        return (MutableLiveData<T>) bus.get(key);
    }
    /**
     * The Class argument only fixes T for the caller; it is neither stored nor compared, so one
     * key requested with different classes yields the same object.
     */
    private <T> MutableLiveData<T> with(String key,Class<T> clz) {
        if (!bus.containsKey(key)) {
            MutableLiveData<Object> objectMutableLiveData = new MutableLiveData<>();
            bus.put(key, objectMutableLiveData);
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    private static class InstanceHolder {
        static final LiveEventBus INSTANCE = new LiveEventBus();
    }
}

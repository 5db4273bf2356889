/*
 * Converts a UserBindInfo array to JSON with Gson and back. A null array becomes "", and null or
 * "" parses back to null, so that edge case round-trips.
 */
package com.drasara.baseapp.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

public class ChatItemConverter {
    public String objectToString(UserBindInfo[] items) {
        if (items == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(items);
    }

    public UserBindInfo[] stringToObject(String itemsString)
    {
        if (TextUtils.isEmpty(itemsString)) {
            return null;
        }
        // Malformed JSON makes Gson throw instead of returning null.
        return new Gson().fromJson(itemsString, UserBindInfo[].class);
    }
}

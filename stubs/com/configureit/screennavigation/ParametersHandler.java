/*
 * Stand-in for the screen framework's data-file reader (outside code that no registry serves),
 * written from the app's calls alone: a data file is a JSON file shipped in assets.
 */
package com.configureit.screennavigation;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ParametersHandler {
    private final Context context;

    public ParametersHandler(Context context) {
        this.context = context;
    }

    /**
     * The rows of the asset file dataFile: its top-level array, or the array under key when the
     * file holds an object. Each object row becomes a LinkedHashMap. Null when the file is missing,
     * not JSON, or holds no such array.
     */
    public ArrayList<Object> getDataFileData(String dataFile, String key) {
        try (InputStream in = context.getAssets().open(dataFile)) {
            Object root = new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue();
            if (root instanceof JSONObject && key != null && !key.isEmpty()) {
                root = ((JSONObject) root).opt(key);
            }
            if (!(root instanceof JSONArray)) {
                return null;
            }
            JSONArray rows = (JSONArray) root;
            ArrayList<Object> data = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                Object row = rows.get(i);
                data.add(row instanceof JSONObject ? toMap((JSONObject) row) : row);
            }
            return data;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static LinkedHashMap<String, Object> toMap(JSONObject row) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String name = keys.next();
            map.put(name, row.opt(name));
        }
        return map;
    }
}

package com.calvitia.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.calvitia.ui.LibraryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * <p>
 * Repository for Recent Search Results.
 * </p>
 * <p>
 * SharedPreferences with key - Building ID and value - JSON map of recently clicked items
 * </p>
 */
public class RecentSearchResultsRepository {

    private final SharedPreferences prefs;

    public RecentSearchResultsRepository(Context context) {
        // Throws NullPointerException when context is null.
        this.prefs = Objects.requireNonNull(context).getSharedPreferences("recent_search_results", Context.MODE_PRIVATE);

        //clear cache written by older library versions
        if (LibraryInfo.VERSION_CODE <= 4068900L) {
            prefs.getAll().keySet().forEach(this::clearEntry);
        }
    }

    /**
     * @param buildingId key of the cached entry to clear
     */
    private void clearEntry(String buildingId) {
        // Putting null for a key removes that entry from preferences.
        prefs.edit().putString(buildingId, null).apply();
    }

    /**
     * @param buildingId unique ID to retrieve only the search results for this building. The results are sorted by timestamp, newest first
     */
    @NonNull
    public List<SearchResultItem> getRecentSearchItems(int buildingId) {

        // Missing, empty or unparsable JSON yields an empty list rather than an error.
        final var items = loadItems(String.valueOf(buildingId));
        final var recentSearchResultItems = items.values()
                .stream()
                .filter(RecentSearchResultsRepository::isRecentType)
                .collect(Collectors.toList());
        List<SearchResultItem> result = new ArrayList<>(recentSearchResultItems);
        // Descending order: a larger timestamp sorts first.
        result.sort(RecentSearchResultsRepository::compareByTimestamp);
        return result;
    }

    // only item types 50 and 55 are kept as recent searches
    private static boolean isRecentType(SearchResultItem item) {
        return (item.type == SearchResultItemType.TYPE_ITEM_STORE_POI) || (item.type == SearchResultItemType.TYPE_ITEM_STORE_IN_PROPERTY);
    }

    private static int compareByTimestamp(SearchResultItem l, SearchResultItem r) {
        // Arguments are swapped relative to ascending order, giving newest first.
        return Long.compare(r.getTimestamp(), l.getTimestamp());
    }

    private Map<String, SearchResultItem> loadItems(String buildingId) {
        TypeToken<Map<String, SearchResultItem>> token = new TypeToken<Map<String, SearchResultItem>>() {
        };
        final var json = prefs.getString(buildingId, null);
        // Missing or empty value returns a new map so callers can add to it.
        if (TextUtils.isEmpty(json)) return new HashMap<>();
        try {
            Gson gson = new Gson();
            // Parse failures fall back to an empty map, so a corrupt entry is overwritten on the
            // next put.
            return gson.fromJson(json, token.getType());
        } catch (JsonSyntaxException e) {
            return new HashMap<>();
        }
    }

    /**
     * @param buildingId key under which the search results are stored.
     * @param item       search result to be stored in the repository.
     */
    public void putRecentSearchItem(int buildingId, @NonNull SearchResultItem item) {
        // Items of other types are dropped silently and never stored.
        if (!isRecentType(item)) return;
        // Reads from the building id key and writes to the same key below; these must match
        // for earlier items to be kept.
        final var items = loadItems(String.valueOf(buildingId));
        // Same text and type replace the earlier item, so each search appears once with its latest
        // data.
        items.put(new ItemKey(SearchResultItemType.asString(item.type), item.text).toString(), item);
        prefs.edit().putString(String.valueOf(buildingId), new Gson().toJson(items)).apply();
    }

    final static class ItemKey {
        private final String typeName;
        private final String text;

        ItemKey(String typeName, String text) {
            this.typeName = typeName;
            this.text = text;
        }

        @NonNull
        @Override
        public final String toString() {
            // Key format is text, colon, type name; for example "Cafe:STORE".
            return text + ":" + typeName;
        }
    }
}

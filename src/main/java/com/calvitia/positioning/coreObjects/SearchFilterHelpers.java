/*
 * Fuzzy-matches a typed word against searchable items using Jaro similarity. Each non-null item is
 * wrapped in a Result scored by getMaxMatchWeight; only scores above 0.7 are kept, and they are
 * sorted from highest to lowest. An item's score is the larger of a name score, which averages the
 * name-term similarities above 0.6, and a category score, which is the best similarity over the
 * category name, tags and comma-separated keywords. Very common English words are left out of both
 * scores.
 */
package com.calvitia.positioning.coreObjects;

import android.text.TextUtils;

import com.calvitia.positioning.core.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SearchFilterHelpers {

    public static List<ISearchable> filterAndSortSearchables(String inputWord, Collection<? extends ISearchable> data) {
        List<ISearchable> list = new ArrayList<>();

        // Each item is scored once when wrapped, and the same score is used for both the filter
        // and the sort.
        List<Result> results = data.stream()
                .filter(Objects::nonNull)
                .map(sourceObj -> Result.create(inputWord, sourceObj)) // wrap it in a scored Result
                .filter((result) -> result.maxMaxMatchWeight > MAX_JARO_SCORE_THRESHOLD)
                .sorted((r1, r2) -> Double.compare(r2.maxMaxMatchWeight, r1.maxMaxMatchWeight)) // sort in reverse order
                .collect(Collectors.toList());

        list.addAll(results.stream().map((result) -> result.searchable).collect(Collectors.toList()));
        return list;
    }

    /**
     * The comparison is strict, so an item scoring exactly 0.7 is dropped.
     */
    private static final double MAX_JARO_SCORE_THRESHOLD = 0.7;
    static class Result {

        private String input;
        private ISearchable searchable;
        /**
         * The larger of the name score and the category score from getMaxMatchWeight.
         */
        private double maxMaxMatchWeight;

        public String getInput() {
            return input;
        }

        public static Result create(String input, ISearchable searchable) {
            Result result = new Result();
            result.maxMaxMatchWeight = getMaxMatchWeight(input, searchable);
            result.input = input;
            result.searchable = searchable;
            return result;
        }
    }

    private static double getMaxMatchWeight(String input, ISearchable searchable) {

        // The terms are the full name plus each space-separated word. For example, "Blue Cafe
        // (North)" gives "Blue Cafe (North)", "Blue", "Cafe" and "(North)"; common words are
        // removed, parentheses are stripped, and the scores above 0.6 are averaged, or 0 when none
        // qualify.
        List<String> nameTerms = new ArrayList<>();
        nameTerms.add(searchable.getName());
        nameTerms.addAll(Arrays.asList(searchable.getName().split(" ")));

        // average of the name term scores above 0.6
        double maxNameMatchWeight = nameTerms.stream()
                .filter(t -> !TextUtils.isEmpty(t))
                .filter(t -> !isCommonEnglishTerm(t.trim()))
                .map(t -> t.replaceAll("[()]", ""))
                .mapToDouble(t -> jaro(input.toLowerCase(), t.toLowerCase())).filter(val -> val > 0.6).average().orElse(0.0);

        List<String> categoryTerms = new ArrayList<>();
        categoryTerms.add(searchable.getCategoryName());
        categoryTerms.addAll(searchable.getCategoryTags());
        // Keywords are split on commas without trimming, so a term such as " snacks" is compared
        // with its leading space, while the common-word check uses the trimmed form.
        categoryTerms.addAll(Arrays.asList(searchable.getAggregateKeywords().split(",")));

        // Unlike the name score, the category score takes the single best term rather than an
        // average.
        double maxCatMatchWeight = categoryTerms.stream().filter(t -> !TextUtils.isEmpty(t)).filter(t -> !isCommonEnglishTerm(t.trim())).mapToDouble(t -> {
            double val = jaro(input.toLowerCase(), t.toLowerCase());
            Logger.vv("\tgetMaxMatchWeight: input=%s, subject=%s, jarod=%s ", input, t, val);
            return val;
        }).max().orElse(0.0);
        return Math.max(maxNameMatchWeight, maxCatMatchWeight);
    }

    /**
     * Wrapping the term in "--" makes only whole words match, so "in" is found but "inn" is not.
     */
    private static boolean isCommonEnglishTerm(String t) {
        String commonTerms = "--on--at--in--of--for--to--the--and--";
        String val = "--" + t.toLowerCase() + "--";
        return commonTerms.contains(val);
    }

    /**
     * Returns a similarity from 0 to 1. Two empty strings give 1, and any pair with no matching
     * characters gives 0.
     */
    public static double jaro(String s1, String s2) {

        int len1 = s1.length(), len2 = s2.length();
        if (len1 == 0 && len2 == 0) {
            return 1.0f;
        }

        // Characters match only within this distance of the same position. For lengths 4 and 6 it
        // is 6/2-1 = 2.
        int maxDist = Integer.max(len1, len2) / 2 - 1;
        int match = 0;

        boolean[] hash1 = new boolean[len1];
        boolean[] hash2 = new boolean[len2];

        for (int i = 0; i < len1; i++) {
            // Check for matches
            int from = Integer.max(0, i - maxDist);
            int to = Integer.min(i + maxDist + 1, len2);

            for (int k = from; k < to; k++) {
                // Each character of s1 takes the first unused equal character of s2 inside the
                // window, so a character of s2 is matched at most once.
                if (!hash2[k] && s1.charAt(i) == s2.charAt(k)) {
                    hash1[i] = true;
                    hash2[k] = true;
                    match++;
                    break;
                }
            }
        }

        // If there are no matches return 0
        if (match == 0) {
            return 0.0f;
        }

        double t = 0.0f;
        int point = 0;

        // Count transpositions
        for (int i = 0; i < len1; i++) {
            if (hash1[i]) {

                // Find the next match in s2
                while (!hash2[point]) {
                    point++;
                }

                if (s1.charAt(i) != s2.charAt(point)) {
                    t++;
                }

                point++;
            }
        }

        t /= 2;

        // Return the Jaro distance
        return ((match / (double) len1) + (match / (double) len2) + ((match - t) / match)) / 3.0f;
    }


}

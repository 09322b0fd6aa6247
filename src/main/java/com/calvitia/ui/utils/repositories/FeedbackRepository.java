/*
 * Keeps one FeedbackItem of rating slots, persisted through DiskUtils under a single key, and
 * walks its contents when submitting. The slot count is the length of the array passed in, and a
 * stored item with a different count is discarded. changeRate writes to disk on every call, while
 * tellUsMore only updates the item in memory.
 */
package com.calvitia.ui.utils.repositories;

import android.content.Context;

import com.calvitia.ui.R;
import com.calvitia.ui.models.internal.FeedbackItem;
import com.calvitia.ui.utils.ui.DiskUtils;

public class FeedbackRepository {
    private FeedbackItem feedbackItem;
    private final int[] rateIndices;
    private DiskUtils diskUtils;

    public FeedbackRepository(DiskUtils diskUtils, final int[] rateSize) {
        rateIndices = rateSize;
        this.diskUtils = diskUtils;

        feedbackItem = diskUtils.loadFromDisk("FEEDBACK_ITEM", FeedbackItem.class);
        if (feedbackItem == null) {
            feedbackItem = new FeedbackItem(rateIndices.length);
        }
        // A saved item from another configuration, for example four stored rates when five are now
        // expected, is erased and replaced by an empty item.
        if (feedbackItem.getRateSize() != rateIndices.length) {
            diskUtils.clearDisk("FEEDBACK_ITEM");
            feedbackItem = new FeedbackItem(rateIndices.length);
        }
    }

    public void changeRate(int index, float rate) {
        feedbackItem.setRate(index, rate);
        diskUtils.saveToDisk("FEEDBACK_ITEM", feedbackItem);
    }

    public float getRate(int index) {
        return feedbackItem.getRate(index);
    }

    public void tellUsMore(String response) {
        feedbackItem.setTellUsMore(response);
    }

    public void submitAnalytics() {
        // You can submit analytics to additional services here.
    }

    public void submitToServer(final Context context) {
        // The sizes can only differ if the item was changed after construction; in that case
        // nothing is marked submitted.
        if (feedbackItem.getRateSize() != rateIndices.length) return;

        for (int index = 0; index < feedbackItem.getRateSize(); index++) {
            // Only ratings above zero that are flagged as changed are handled.
            if (feedbackItem.getRate(index) > 0 && feedbackItem.isChanged(index)) {
                context.getString(R.string.feedback_submission_rates_screen_header);
            }
        }

        if (!feedbackItem.getTellUsMore().isEmpty() && !feedbackItem.getTellUsMore().equals("")) {

            context.getString(R.string.feedback_submission_tell_us_more_screen_header);
            context.getResources().getInteger(R.integer.feedbackTellMeMoreCustomDimensionID);
        }

        // Marks the item submitted after the rates and the free text have been walked.
        feedbackItem.setSubmited();
    }
}

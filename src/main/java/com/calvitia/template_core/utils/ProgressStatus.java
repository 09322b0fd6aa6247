/*
 * Tracks a current and a total count and derives a whole-number percentage from them.
 */
package com.calvitia.template_core.utils;

public class ProgressStatus {
    private int currentProgress;
    private int totalProgress;

    /**
     * Total comes first here, the reverse of the field order.
     */
    public ProgressStatus(int totalProgress, int currentProgress) {
        this.totalProgress = totalProgress;
        this.currentProgress = currentProgress;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getPercentage() {
        // Uses float division and then truncates: 1 of 3 gives 33.33, which becomes 33. A total of
        // 0 gives NaN, which casts to 0, or infinity, which casts to Integer.MAX_VALUE.
        return (int) (((float) currentProgress / totalProgress) * 100);
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }
}

package com.calvitia.ui.models.internal;

/**
 * Bean class for feedback.
 */
public class FeedbackItem {

    private Float[] rates; // for all feedback options, default is 0
                            // feedback question index relates to rate's index.

    private Boolean[] changed; // for all feedback item. default is false.

    private String tellUsMore;

    /**
     * Every rate starts at 0 and unchanged; the arrays have fixed length rateSize.
     */
    public FeedbackItem(int rateSize) {
        rates = new Float[rateSize];
        changed = new Boolean[rateSize];
        for (int i = 0; i < rateSize; ++i) {
            rates[i] = 0.0f;
            changed[i] = false;
        }
        tellUsMore = "";
    }

    public void setRate(int index, float rate) {
        // Indexes past the end are ignored silently, but a negative index still throws.
        if (index >= rates.length) {
            return;
        }
        rates[index] = rate;
        changed[index] = true;
    }

    public int getRateSize() { return this.rates.length;}

    public float getRate(int index) {return this.rates[index];}

    public void setTellUsMore(String tellUsMore) {this.tellUsMore = tellUsMore;}

    /**
     * Marks every option changed, not just the rated ones, and clears the free text.
     */
    public void setSubmited() {
        for (int i = 0; i < changed.length; ++i) {
            changed[i] = true;
        }
        tellUsMore = "";
    }

    public Boolean isChanged(int index) {return changed[index];}

    public String getTellUsMore() {return this.tellUsMore;}
}

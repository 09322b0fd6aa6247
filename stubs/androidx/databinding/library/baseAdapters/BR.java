// Stand-in for the adapters library's BR, which the data-binding compiler regenerates with the app's ids
// (the same values as each module's BR).
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;

    public static final int distance = 6;
}

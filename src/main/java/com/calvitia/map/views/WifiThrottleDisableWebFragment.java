/*
 * Shows a full-screen dialog that loads a web page of Wi-Fi throttling instructions chosen by
 * device maker. onCreate sets the style and prepares a main-thread Handler and a shared
 * OkHttpClient. onViewCreated shows a spinner, then either probes the maker-specific page with a
 * HEAD request or goes straight to the default page. Network callbacks run on OkHttp's threads, so
 * every outcome is posted through uiHandler before views are touched. The close button dismisses
 * the dialog and then notifies the listener found in onAttach, if there is one.
 */
package com.calvitia.map.views;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.map.R;
import com.calvitia.map.databinding.DialogWifiThrottleInstructionBinding;
import com.calvitia.positioning.core.network.WebApiClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WifiThrottleDisableWebFragment extends DialogFragment {
    public static final String TAG = "WifiThrottleDisableWebFragment";

    private DialogWifiThrottleInstructionBinding binding;

    private WifiThrottleDisableWebFragmentListener listener;

    private Handler uiHandler;
    private OkHttpClient okHttpClient;

    /**
     * Implemented by the hosting activity or parent fragment to learn that the dialog was closed
     * with its button.
     */
    public interface WifiThrottleDisableWebFragmentListener {
        void onWifiDisableFragmentClose();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity is checked first, so when both the activity and the parent fragment
        // implement the interface the activity wins. If neither does, listener stays null and
        // closing notifies no one.
        if (context instanceof WifiThrottleDisableWebFragmentListener) {
            listener = (WifiThrottleDisableWebFragmentListener) getActivity();
        } else if (getParentFragment() instanceof WifiThrottleDisableWebFragmentListener) {
            listener = (WifiThrottleDisableWebFragmentListener) getParentFragment();
        }
    }


    public static WifiThrottleDisableWebFragment newInstance() {

        Bundle args = new Bundle();
        WifiThrottleDisableWebFragment fragment = new WifiThrottleDisableWebFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);

        // Created in onCreate, which runs on the main thread, so the runnables posted from network
        // callbacks run where views may be updated.
        uiHandler = new Handler();
        okHttpClient = WebApiClient.getInstance().getOkHttpClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_wifi_throttle_instruction, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loading state
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.INVISIBLE);

        binding.btnClose.setOnClickListener(v -> {
            dismiss();

            if (listener != null) {
                listener.onWifiDisableFragmentClose();
            }
        });

        String makeName = getMakeName();
        if (makeName != null) {
            callMakeUrlAndContinue(makeName);
        } else {
            fallbackToDefaultUrl();
        }
    }

    private void callMakeUrlAndContinue(String makeName) {
        // For a maker of "Samsung" the URL is the configured base followed by "samsung/".
        String url = getString(R.string.WIFI_THROTTLE_SETTING_URL) + makeName.toLowerCase() + "/";
        // A HEAD request only checks that the maker page exists, without downloading its body.
        Request request = new Request.Builder().url(url).head().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uiHandler.post(this::onFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any non-2xx status, such as 404 for a maker with no page, falls back to the
                // default page in the same way as a network failure.
                if (response.isSuccessful()) {
                    uiHandler.post(() -> showUrl(url));
                } else {
                    uiHandler.post(this::onUnsuccessful);
                }
            }

            private void showUrl(String url) {
                WifiThrottleDisableWebFragment.this.showWebView(url);
            }

            private void onUnsuccessful() {
                WifiThrottleDisableWebFragment.this.fallbackToDefaultUrl();
            }

            private void onFailed() {
                WifiThrottleDisableWebFragment.this.fallbackToDefaultUrl();
            }
        });
    }

    private void fallbackToDefaultUrl() {
        // A response can arrive after the view is gone. Returning early skips loading the default
        // page in that case.
        if (getView() == null) {
            return;
        }
        String url = getString(R.string.WIFI_THROTTLE_SETTING_URL) + "default/";
        showWebView(url);
    }

    private void showWebView(String url) {
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.webView.setVisibility(View.VISIBLE);
        // Clearing the cache makes the page be fetched again rather than served from the WebView's
        // stored copy.
        binding.webView.clearCache(true);
        binding.webView.loadUrl(url);
    }

    private String getMakeName() {
        String makeName = Build.MANUFACTURER;
        // Build fields hold "unknown" when the value is not available. The brand is tried next,
        // and if it is also "unknown" the null result sends the caller to the default page.
        if (makeName.equals("unknown")) {
            makeName = Build.BRAND;
        }
        if (makeName.equals("unknown")) {
            return null;
        }

        return makeName;
    }

}

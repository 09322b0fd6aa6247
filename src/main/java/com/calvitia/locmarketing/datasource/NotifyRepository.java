/*
 * Serves cached campaigns from NotifySQLiteHelper and refreshes that cache through
 * NotifyRemoteApi. loadCampaigns fetches each property on a five-thread pool, stores each raw
 * response and its parsed campaigns, then records one Future per property in
 * loadPropertiesFutures. The getCampaigns variants answer first from the cache, then wait on those
 * futures and answer again from the refreshed cache. Registration and reads share one
 * single-thread executor, so a read queued after loadCampaigns starts only when every load has
 * finished and its future is in the map, while a read queued earlier finds no future.
 */
package com.calvitia.locmarketing.datasource;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NotifyRepository {

    private final NotifySQLiteHelper notifySQLiteHelper;
    private final NotifyRemoteApi notifyRemoteApi;
    /**
     * Keys are property ids. Values are added only after invokeAll returns, so each stored future
     * is already done and get returns without waiting.
     */
    private final Map<Integer, Future<Loaded>> loadPropertiesFutures = new HashMap<>();
    /**
     * Only the list-based getCampaigns post through it, so only their callbacks run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily and rebuilt after shutdown; its single thread runs repository tasks one at a
     * time in submission order.
     */
    private ExecutorService mExecutorService;

    public NotifyRepository(Context context) {
        notifySQLiteHelper = NotifySQLiteHelper.getInstance(context);
        NotifyRemoteApi.initialize(context);
        notifyRemoteApi = new NotifyRemoteApi("", "");
    }

    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    /**
     * The callback runs on the executor thread and gets null when no row has this id.
     */
    public void getCampaign(String campaignId, Callback<Campaign> callback) {
        getExecutorService().execute(() -> {
            Campaign campaign = notifySQLiteHelper.getCampaign(campaignId);
            callback.onResult(campaign);
        });
    }

    /**
     * The callback can run twice: once with a non-empty cached list, then with the list read after
     * this property's load finished. When no future is registered, or get throws, the second call
     * gets an empty list even if the cache has rows. A failed Loaded does not throw, so the cache
     * is still read again.
     */
    public void getCampaigns(int propertyId, Callback<List<Campaign>> callback) {
        getExecutorService().execute(() -> {
            List<Campaign> campaigns = notifySQLiteHelper.getCampaigns(propertyId);
            if (!campaigns.isEmpty()) {
                callback.onResult(campaigns);
            }
            try {
                Future<Loaded> loadedFuture = this.loadPropertiesFutures.get(propertyId);
                if (loadedFuture != null) {
                    loadedFuture.get();
                    campaigns = notifySQLiteHelper.getCampaigns(propertyId);
                } else {
                    throw new Exception("property id " + propertyId + " not found");
                }
            } catch (Exception e) {
                campaigns = new ArrayList<>();
            }
            callback.onResult(campaigns);
        });
    }

    public void getCampaignsResponse(int propertyId, Callback<String> callback) {
        getExecutorService().execute(() -> {
            String campaignsResponse = notifySQLiteHelper.getCampaignsResponse(propertyId);
            callback.onResult(campaignsResponse);
        });
    }

    @SuppressWarnings("unused")
    public void loadCampaigns(List<Integer> propertyIds) {
        // A new pool is made on each call and shut down in the finally below once invokeAll has
        // returned or been interrupted.
        ExecutorService executorService = Executors.newFixedThreadPool(5);

        Collection<Callable<Loaded>> tasks = new ArrayList<>();
        for (Integer propertyId : propertyIds) {
            // The raw body is saved before parsing, so even a body that fails to parse replaces
            // the stored response, while only a parsed list replaces the property's campaign rows.
            // A null body, a null parse or a JsonSyntaxException gives Loaded.fail.
            Callable<Loaded> loadTask = () -> {
                String campaignsJson = this.notifyRemoteApi.getCampaignsJson(propertyId);
                int rowCount = 0;
                if (campaignsJson != null) {
                    try {
                        this.notifySQLiteHelper.saveCampaignsResponse(propertyId, campaignsJson);
                        List<Campaign> campaigns = NotifyRemoteApi.parseCampaignsResponse(campaignsJson);
                        if (campaigns != null) {
                            rowCount = campaigns.size();
                            this.notifySQLiteHelper.saveCampaigns(propertyId, campaigns);
                            return Loaded.create(propertyId, rowCount);
                        } else {
                            return Loaded.fail();
                        }
                    } catch (JsonSyntaxException e) {
                        return Loaded.fail();
                    }
                } else {
                    return Loaded.fail();
                }
            };
            tasks.add(loadTask);
        }

        getExecutorService().execute(() -> {
            try {
                // invokeAll blocks the repository thread until every task is done and returns
                // futures in task order, which is propertyIds order, so index i matches. A
                // repeated id keeps the later future. If the thread is interrupted, for example by
                // shutdownNow in onDestroy, unfinished tasks are cancelled and nothing is
                // registered.
                List<Future<Loaded>> futures = executorService.invokeAll(tasks);
                for (int i = 0; i < propertyIds.size(); i++) {
                    this.loadPropertiesFutures.put(propertyIds.get(i), futures.get(i));
                }
            } catch (InterruptedException e) {
                // ignore
            } finally {
                executorService.shutdown();
            }
        });
    }

    @SuppressWarnings("unused")
    public void onDestroy() {
        this.loadPropertiesFutures.forEach((id, loaded) -> {
            if (loaded != null && loaded.isCancelled() == false) {
                loaded.cancel(true);
            }
        });
        loadPropertiesFutures.clear();
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            // Interrupts the running task, such as one blocked in invokeAll or future.get, and
            // drops tasks still queued.
            mExecutorService.shutdownNow();
        }
        // The next getExecutorService call then builds a new executor.
        mExecutorService = null;
    }

    public List<Campaign> getCampaigns(int propertyId) {
        return notifySQLiteHelper.getCampaigns(propertyId);
    }

    /**
     * callback is called on the main thread
     * all the properties are supposed to be loaded
     */
    public void getCampaigns(List<Integer> propertyIds, Callback<List<Campaign>> callback) {
        // Queues a task that itself queues the limited variant with -1, so the real work runs as a
        // later task on the same thread.
        getExecutorService().execute(() -> getCampaigns(propertyIds, -1, callback));
    }

    /**
     * Both callbacks reach the main thread through handler: first a non-empty cached list, then
     * the result of waiting. A limit of -1 waits for every load, and any other value stops waiting
     * once enough rows have loaded.
     */
    public void getCampaigns(final List<Integer> propertyIds, final int limit, Callback<List<Campaign>> callback) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // show immediately if campaigns exist
                List<Campaign> campaigns = notifySQLiteHelper.getCampaigns(propertyIds);
                if (campaigns != null && !campaigns.isEmpty()) {
                    handler.post(() -> callback.onResult(campaigns));
                }
                // get all campaigns or reach limit
                if (limit == -1) {
                    waitForAllAndRespond(loadedCampaigns -> handler.post(() -> callback.onResult(loadedCampaigns)));
                } else {
                    waitForLimitAndRespond(loadedCampaigns -> handler.post(() -> callback.onResult(loadedCampaigns)));
                }
            }

            private void waitForAllAndRespond(Callback<List<Campaign>> callback) {
                // wait for all properties to be loaded
                loadPropertiesFutures.values().forEach(future -> {
                    try {
                        future.get();
                    } catch (ExecutionException | InterruptedException ignored) {
                    }
                });
                // respond
                List<Campaign> campaigns = notifySQLiteHelper.getCampaigns(propertyIds);
                handler.post(() -> callback.onResult(campaigns));
            }

            // Rows from every registered future are summed in HashMap order. With limit 10 and
            // loads of 4 then 7 rows, the total is 11 after the second, so the cache is read and
            // cut to its first 10. If the total never reaches the limit, or the map is empty, the
            // full cached list is sent. With limit 0 the first check passes with an empty sublist,
            // so the full list is sent too.
            private void waitForLimitAndRespond(Callback<List<Campaign>> callback) {
                // wait for limit to be reached
                Collection<Future<Loaded>> loadedFutures = loadPropertiesFutures.values();
                List<Campaign> campaigns = new ArrayList<>();
                int total = 0;
                for (Future<Loaded> loadedFuture : loadedFutures) {
                    try {
                        final Loaded loaded = loadedFuture.get();
                        if (!loaded.isFail) {
                            total += loaded.rowCount;
                        }
                    } catch (ExecutionException | InterruptedException ignored) {
                    }
                    if (total >= limit) {
                        List<Campaign> all = notifySQLiteHelper.getCampaigns(propertyIds);
                        campaigns = all.size() >= limit ? all.subList(0, limit) : all;
                        break;
                    }
                }
                // if all properties have failed or total is zero respond with campaigns
                if (campaigns.isEmpty()) {
                    campaigns = notifySQLiteHelper.getCampaigns(propertyIds);
                }
                // respond
                callback.onResult(campaigns);
            }
        });

    }

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * Outcome of one property load: only isFail and rowCount are read, and a failure leaves
     * rowCount at 0.
     */
    static class Loaded {
        boolean isFail;
        int propertyId;
        int rowCount;

        static Loaded create(int propertyId, int rowCount) {
            Loaded result = new Loaded();
            result.propertyId = propertyId;
            result.rowCount = rowCount;
            result.isFail = false;
            return result;
        }

        static Loaded fail() {
            Loaded result = new Loaded();
            result.isFail = true;
            return result;
        }
    }
}

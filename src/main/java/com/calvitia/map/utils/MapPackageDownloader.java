/*
 * Downloads map tile packages from S3 and merges them into the native map package manager.
 * sharedInstance creates one shared instance. On first use it copies the bundled empty base layer
 * from assets to external storage, registers it as the base map layer, and builds the S3 transfer
 * utility. downloadFile starts a transfer for a property id, or for the base layer when the id is
 * -1, records the transfer id in packageMap and marks the package in progress. When the transfer
 * listener sees completion, it merges the file on a background thread, sets the status to
 * downloaded or failed, and posts onComplete to the main thread; a failed transfer marks the
 * package failed.
 */
package com.calvitia.map.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.calvitia.corepositioning.cppObjects.swig.MapPackageManager;
import com.calvitia.map.utils.S3.S3Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class MapPackageDownloader {

    /**
     * Preference key set after a successful base layer merge; while it is true,
     * downloadBaseMapLayer starts nothing.
     */
    private static final String pref_baseLayer_downloaded = "baselayerdownloaded";
    /**
     * Base layer package name, used both as the S3 key and as the local file name for id -1.
     */
    private static String BASELAYER_FILE_NAME = "baselayer_canada.mbtiles";
    /**
     * Name of the bundled empty tiles asset and of its copy in external storage.
     */
    private static String EMPTY_BASELAYER = "baselayer.mbtiles";
    public static final String TAG = "MapPackageDownloader";
    /**
     * Created by the first sharedInstance call, together with transferUtility.
     */
    private static MapPackageDownloader packageDownloader = null;
    private static TransferUtility transferUtility = null;
    private PackageManagerImpl packageManager = new PackageManagerImpl();
    private Context context = null;
    /**
     * Maps S3 transfer ids to the package each transfer fetches, because listener callbacks
     * receive only the id. Entries are removed after a merge or a failure.
     */
    private HashMap<Integer, PackageTask> packageMap = new HashMap<>();
    /**
     * Never reset, so the immediate automatic retry of a failed base layer happens at most once
     * for the life of the instance.
     */
    private boolean baseLayerRetried = false;
    /**
     * Set only by the first sharedInstance call; listeners passed on later calls are ignored.
     */
    private final MapPackageDownloaderListener listener;

    public interface MapPackageDownloaderListener {
        void onComplete();
    }

    private MapPackageDownloader(MapPackageDownloaderListener listener) {
        this.listener = listener;
    }

    /**
     * Path to the empty tiles package copied from assets to external storage
     */
    public static String getBaseLayerPath(Context context) {
        return context.getExternalFilesDir(null) + File.separator + EMPTY_BASELAYER;
    }

    /**
     * Starts a download only for unknown or failed packages; downloadFile repeats the in-progress
     * and downloaded check itself.
     */
    public void checkMapForProperty(int propertyId) {
        MapPackageManager.PackageStatus status = packageManager.getPackageStatus(propertyId);
        if (status == MapPackageManager.PackageStatus.eUnknown || status == MapPackageManager.PackageStatus.eFailed)
            downloadFile(propertyId);
    }

    /**
     * The first call stores the listener and runs the one-time setup. Every later call only
     * replaces the context, so file paths and preferences use the most recent caller's context.
     */
    public static MapPackageDownloader sharedInstance(Context context, MapPackageDownloaderListener listener) {
        if (packageDownloader == null) {
            packageDownloader = new MapPackageDownloader(listener);
            packageDownloader.context = context;
            packageDownloader.moveEmptyTilesLayerToSDCard();
            transferUtility = new S3Util().getTransferUtility(context);
        } else {
            packageDownloader.context = context;
        }
        return packageDownloader;
    }

    public void downloadBaseMapLayer() {
        // onMergeComplete sets this flag after a successful base layer merge, so once it is set
        // the base layer is never downloaded again.
        SharedPreferences sharedPref = context.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
        if (!sharedPref.getBoolean(pref_baseLayer_downloaded, false))
            downloadFile(-1);
    }

    public void downloadFile(int propertyId) {
        // -1 selects the base layer; any other id maps to "<id>.mbtiles" (42 fetches 42.mbtiles).
        // That name is both the S3 key and the local file name.
        String fileName = propertyId == -1 ? BASELAYER_FILE_NAME : String.valueOf(propertyId) + ".mbtiles";
        MapPackageManager.PackageStatus status = packageManager.getPackageStatus(propertyId);
        // Keeps a second transfer from starting for a package that is still downloading or already
        // merged.
        if (status == MapPackageManager.PackageStatus.eInProgress || status == MapPackageManager.PackageStatus.eDownloaded) {
            return;
        }
        File file = new File(context.getExternalFilesDir(null) + File.separator + fileName);
        // An old copy is deleted so the transfer writes a fresh file; if the delete fails, nothing
        // starts and the status is unchanged.
        if (file.exists() && !file.delete())
            return;
        // Exceptions from creating the file or starting the transfer are caught and dropped. The
        // status is then not set to in progress, so a later call can try again.
        try {
            file.createNewFile();
            TransferObserver observer = transferUtility.download(fileName, file, new TransferListenerImpl());
            // The stored key is the file name passed to download, which onStateChanged uses to
            // rebuild the local path.
            packageMap.put(observer.getId(), new PackageTask(observer.getKey(), propertyId));
            packageManager.updatePackageStatus(propertyId, MapPackageManager.PackageStatus.eInProgress);
        } catch (Exception ex) {
        }
    }

    private void moveEmptyTilesLayerToSDCard() {
        // Runs once from sharedInstance. Without external storage, nothing is copied and no base
        // map layer is set.
        if (context == null || context.getExternalFilesDir(null) == null)
            return;
        String outPath = Objects.requireNonNull(context.getExternalFilesDir(null)).toString();
        try {
            // The layer is registered only if the copy did not throw. An existing file counts as
            // success, because copyAssetToSDCard returns early when the file is already there.
            copyAssetToSDCard(context.getAssets(), EMPTY_BASELAYER, outPath);
            packageManager.setBaseMapLayer(context.getExternalFilesDir(null) + File.separator + EMPTY_BASELAYER);
        } catch (IOException e) {
        }
    }

    private void copyAssetToSDCard(AssetManager assetManager, String fileName, String outPath) throws IOException {
        InputStream in = assetManager.open(fileName);
        File outFile = new File(outPath, fileName);
        // An existing file is kept as it is, so the asset is copied only when no file is present.
        if (outFile.exists()) {
            return;
        }
        OutputStream out = new FileOutputStream(outFile);
        copyFile(in, out);
        in.close();
        out.flush();
        out.close();
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1 at end of stream; closing the streams is
        // left to the caller.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Each call creates a new single-thread executor, so the merge and the consumer run off the
     * calling thread. The consumer gets true when mergePackage returns and false on any exception.
     */
    private void mergeDownloadedPackage(String path, int propertyId, Consumer<Boolean> consumer) {
        Executors.newSingleThreadExecutor().execute(
                () -> {
                    try {
                        packageManager.mergePackage(path, propertyId);
                        consumer.accept(Boolean.TRUE);
                    } catch (Exception e) {
                        consumer.accept(Boolean.FALSE);
                    }
                });
    }

    /**
     * Every overridden call is synchronized on the instance. A status read from a caller or a
     * transfer callback therefore waits while a merge holds the lock, and concurrent merges run
     * one at a time.
     */
    static class PackageManagerImpl extends MapPackageManager {
        public PackageManagerImpl() {
        }

        @Override
        public synchronized PackageStatus getPackageStatus(int packageId) {
            return super.getPackageStatus(packageId);
        }

        @Override
        public synchronized void updatePackageStatus(int packageId, PackageStatus packageStatus) {
            super.updatePackageStatus(packageId, packageStatus);
        }

        @Override
        public synchronized void setBaseMapLayer(String layerPath) {
            super.setBaseMapLayer(layerPath);
        }

        @Override
        public synchronized void mergePackage(String packageFilePath, int propertyId) {
            super.mergePackage(packageFilePath, propertyId);
        }
    }

    /**
     * Holds no state of its own; each instance works on the outer downloader's packageMap, context
     * and package manager.
     */
    final class TransferListenerImpl implements TransferListener, Serializable {
        @Override
        public final void onStateChanged(int id, TransferState state) {
            // Ids not in packageMap are ignored, including transfers already finished and removed.
            PackageTask packageTask = packageMap.get(id);
            if (packageTask == null)
                return;
            // Only COMPLETED and FAILED are handled; any other state leaves the entry and the
            // status unchanged.
            if (state == TransferState.COMPLETED) {
                // The local path is rebuilt from the current context and the stored file name. The
                // entry stays in packageMap until onMergeComplete removes it.
                mergeDownloadedPackage(context.getExternalFilesDir(null) + File.separator + packageTask.fileName, packageTask.propertyId,
                        merged -> onMergeComplete(packageTask, id, merged));
            } else if (state == TransferState.FAILED) {
                packageManager.updatePackageStatus(packageTask.propertyId, MapPackageManager.PackageStatus.eFailed);
                // A failed base layer download is retried at once through downloadBaseMapLayer, but
                // only once; later failures wait for the next downloadBaseMapLayer call. The status
                // was set to failed just before, so the in-progress guard does not block the retry.
                if (packageTask.propertyId == -1 && !baseLayerRetried) {
                    baseLayerRetried = true;
                    downloadBaseMapLayer();
                }
                // Only the failed transfer's entry is dropped; a retry registers its own entry
                // under a new transfer id.
                packageMap.remove(id);
            }
        }


        /**
         * Runs on the merge worker thread. The status becomes downloaded when the merge succeeded
         * and failed otherwise, and the listener is posted to the main thread.
         */
        private void onMergeComplete(PackageTask task, int id, Boolean merged) {
            // Only a merged base layer sets the preference flag, which is checked by matching the
            // file name rather than the -1 id.
            if (merged && task.fileName.equals(BASELAYER_FILE_NAME)) {
                // apply writes to disk asynchronously, but the in-memory value is visible at once
                // to the next read of the same preferences.
                SharedPreferences sharedPref = context.getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(pref_baseLayer_downloaded, true);
                editor.apply();
            }
            // A failed merge leaves the status failed, so checkMapForProperty or downloadFile can
            // fetch the package again.
            packageManager.updatePackageStatus(task.propertyId, merged ? MapPackageManager.PackageStatus.eDownloaded : MapPackageManager.PackageStatus.eFailed);

            // This code runs on the merge worker thread, so the listener is posted to the main
            // looper. It fires after failed merges as well as successful ones.
            Handler mWorkerHandler = new Handler(Looper.getMainLooper());
            mWorkerHandler.post(listener::onComplete);
            packageMap.remove(id);
        }

        /**
         * Does nothing; failures are handled only through the FAILED state in onStateChanged.
         */
        @Override
        public final void onError(int id, Exception e) {
        }

        @Override
        public final void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }
    }

    /**
     * Pairs the file name, which is also the S3 key, with the property id, where -1 means the base
     * layer.
     */
    static final class PackageTask {
        public String fileName;
        public int propertyId;

        public PackageTask(String fileName, int propertyId) {
            this.fileName = fileName;
            this.propertyId = propertyId;
        }
    }
}

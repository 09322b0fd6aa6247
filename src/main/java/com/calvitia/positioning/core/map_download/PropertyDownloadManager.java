/*
 * Queues property map-data downloads and works through them one after another on a background
 * worker, reporting progress, failure and completion to registered listeners. enqueue checks the
 * property with the map data manager, adds a request keyed by property id, and starts a worker
 * when none holds the running flag. For each request, run starts loading the building file lists
 * as a Future, fetches the property file list, waits for the Future, then downloads the property
 * files and, after they succeed, the building files, with one counter over both phases. The queue,
 * the running flag and the cancel flag are shared between callers and the worker.
 * getPropertyDownloadStatus combines a property's stored status with the states of its buildings.
 */
package com.calvitia.positioning.core.map_download;

import android.content.Context;

import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMap;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.database.BuildingDataTable;
import com.calvitia.positioning.core.database.PropertyDataTable;
import com.calvitia.positioning.core.models.internal.DownloadStatus;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class PropertyDownloadManager {

    /**
     * Adapter whose onProgress does nothing, so a subclass only has to implement onComplete and
     * onFail.
     */
    public static abstract class Listener implements BaseListener {
        public void onProgress(int propertyId, int itemProcessed, int totalCount) {}
    }

    public interface BaseListener {
        void onComplete(int propertyId);
        void onFail(int propertyId, Exception exception);
    }


    private final CalvitiaPrivateApi calvitiaPrivateApi;
    private final PropertyFilesRepository propertyFilesRepository;
    private final BuildingListFilesRepository buildingListFilesRepository;
    /**
     * A copy-on-write list lets the worker iterate listeners while another thread calls
     * addListener.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Shared by enqueue, cancel and the worker thread; requests compare equal by property id
     * alone.
     */
    private final Queue<PropertyDownloadRequest> queue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Checked by run before each request, so setting it stops the loop between requests, not
     * during one.
     */
    private final AtomicBoolean cancelAll = new AtomicBoolean(false);

    public PropertyDownloadManager(Context context, CalvitiaPrivateApi calvitiaPrivateApi) {
        this.calvitiaPrivateApi = calvitiaPrivateApi;
        this.propertyFilesRepository = new PropertyFilesRepository(context, calvitiaPrivateApi);
        this.buildingListFilesRepository = new BuildingListFilesRepository(context, calvitiaPrivateApi);
    }


    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * An unknown property (no map data manager or no info for the id) is reported through onFail
     * on the caller's thread, and nothing is queued.
     */
    public void enqueue(int propertyId) {
        MapDataManager mapDataManager = calvitiaPrivateApi.getMapDataManager();
        CppPropertyInfo propertyInfo = mapDataManager != null ? mapDataManager.getPropertyInfo(propertyId) : null;
        if (propertyInfo == null) {
            listeners.forEach(l -> l.onFail(propertyId, new Exception("Invalid property id")));
            return;
        }

        int propertyDataVersion = PropertyDataTable.getInstance().getPropertyDataVersion(propertyId);
        PropertyDownloadRequest request = new PropertyDownloadRequest(propertyId, propertyDataVersion);
        // Cleared before adding, so an earlier cancelAll does not stop the request added now.
        cancelAll.set(false);
        // contains matches on property id only, so enqueue(7) twice keeps one request with the
        // version read the first time. A request the worker has already polled is no longer in the
        // queue, so the same id can be queued again.
        if (!queue.contains(request)) {
            queue.add(request);
        }

        // A new single-thread executor is created for each start and shut down once its task ends;
        // the flag is claimed here, so two quick enqueues start only one worker.
        if(running.compareAndSet(false, true)) {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(this::run);
            executor.shutdown();
        }
    }

    /**
     * Removes only waiting requests; one the worker has already taken keeps running.
     */
    public void cancel(int propertyId) {
        Iterator<PropertyDownloadRequest> iterator = queue.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().propertyId == propertyId) iterator.remove();
        }
    }

    /**
     * The flag is reset by the next enqueue; until then run() stops looping after the current
     * request.
     */
    public void cancelAll() {
        queue.clear();
        cancelAll.set(true);
    }

    private void run() {

        if (queue.isEmpty()) {
            running.set(false);
            return;
        }

        running.set(true);
        while (!queue.isEmpty() && !cancelAll.get()) {
            final PropertyDownloadRequest propertyDownloadRequest = queue.poll();
            // poll can return null when cancel or cancelAll empties the queue between the isEmpty
            // check and the poll; the loop condition is then re-checked.
            if (propertyDownloadRequest == null) {
                continue;
            }

            try {
                // Only buildings that still need data; buildings already in progress are left out.
                Set<BuildingDownloadRequest> buildingDownloadRequests = getBuildingDownloads(propertyDownloadRequest.getPropertyId());
                final Future<BuildingListFilesResponse> buildingListFilesForkJoinTask = buildingListFilesRepository
                        .loadBuildingListFiles(buildingDownloadRequests);

                PropertyFilesResponse propertyFiles = propertyFilesRepository.fetchPropertyFiles(propertyDownloadRequest);
                // A failed property list request throws, and the catch below reports it.
                int propertyFilesCount = propertyFiles.dataItems.size();

                // Blocks until the building lists are loaded; a failure of that task is thrown
                // from get and handled by the catch below.
                final BuildingListFilesResponse buildingListFilesResponse = buildingListFilesForkJoinTask.get();
                // Sums every building's item count as a long, then casts to int; with 4 property
                // files and buildings of 3 and 5 items, the total is 12.
                final int buildingFilesCount = (int) buildingListFilesResponse.buildingDataItems
                        .stream()
                        .mapToLong(it -> it.dataItems.size())
                        .sum();

                final int totalFilesCount = propertyFilesCount + buildingFilesCount;

                // The counter lives in this callback and is also incremented by the nested
                // building callback, so progress runs from 1 to the total across both phases.
                propertyFilesRepository.downloadPropertyFiles(propertyFiles, new PropertyFilesRepository.Callback() {

                    int currentProgressCount = 0;

                    @Override
                    public void onFail(IOException exception) {
                        listeners.forEach(l -> l.onFail(propertyDownloadRequest.propertyId, exception));
                    }

                    @Override
                    public void onSuccess() {
                        // Building files are downloaded only after the property files succeed; a
                        // property failure skips them.
                        buildingListFilesRepository.downloadDataItems(buildingListFilesResponse, propertyDownloadRequest.getPropertyId(), new BuildingListFilesRepository.Callback() {
                            @Override
                            public void onFail(int propertyId, int buildingId, Exception exception) {
                                listeners.forEach(l -> l.onFail(propertyDownloadRequest.propertyId, exception));
                            }

                            @Override
                            public void onDataItemProcessed(int propertyId, int buildingId, String name) {
                                currentProgressCount++;
                                listeners.forEach(l -> l.onProgress(propertyDownloadRequest.getPropertyId(), currentProgressCount, totalFilesCount));
                            }

                            @Override
                            public void onSuccessfullyComplete(int propertyId) {
                                // Completion is reported only from the building phase, using the
                                // property id that callback passes in.
                                listeners.forEach(l -> l.onComplete(propertyId));
                            }
                        });
                    }

                    @Override
                    public void onDataItemProcessed(String name) {
                        currentProgressCount++;
                        listeners.forEach(l -> l.onProgress(propertyDownloadRequest.getPropertyId(), currentProgressCount, totalFilesCount));
                    }
                });

            } catch (Exception e) {
                // Any exception while listing or downloading is reported for this property, and
                // the loop goes on to the next request.
                listeners.forEach(l -> l.onFail(propertyDownloadRequest.propertyId, e));
            }
        }

        // Cleared only once the loop ends; a request added just before that is picked up here.
        running.set(false);
        // compareAndSet lets only one of this worker and a concurrent enqueue start the next pass;
        // the recursive call stays on this worker's thread.
        if (!queue.isEmpty() && !cancelAll.get() && running.compareAndSet(false, true)) {
            run();
        }
    }

    private Set<BuildingDownloadRequest> getBuildingDownloads(int propertyId) {
        return getBuildingDownloads(propertyId, false);
    }

    /**
     * With includeDownloading true, buildings in IN_PROGRESS are included as well. A missing map
     * data manager or property yields an empty set; null building entries and buildings with a
     * negative maximum data version are skipped.
     */
    private Set<BuildingDownloadRequest> getBuildingDownloads(int propertyId, boolean includeDownloading) {
        Set<BuildingDownloadRequest> buildingIds = new HashSet<>();
        MapDataManager mapDataManager = calvitiaPrivateApi.getMapDataManager();
        CppPropertyInfo propertyInfo = mapDataManager != null ? mapDataManager.getPropertyInfo(propertyId) : null;
        if (propertyInfo == null) {
            return buildingIds;
        }

        BuildingInfoMap buildingInfoMap = propertyInfo.getBuildingInfoMap();
        BuildingInfoMapIterator buildingInfoMapIterator = buildingInfoMap.getIterator();


        while (buildingInfoMapIterator.hasNext()) {
            // next advances the iterator, and getValue then reads the entry it moved to.
            buildingInfoMapIterator.next();
            CppBuildingInfo cppBuildingInfo = buildingInfoMapIterator.getValue();
            if (cppBuildingInfo == null) continue;
            if (cppBuildingInfo.getBuildingDataMaxVersion() < 0) continue;

            // Only buildings whose stored status is 1, 4, -1 or 0 still need a download
            int buildingDownloadStatus = BuildingDataTable.getInstance().getDownloadStatus(cppBuildingInfo.getBuildingId()).getStatus();
            if (buildingDownloadStatus != DownloadStatus.NOT_DOWNLOADED && buildingDownloadStatus != DownloadStatus.UPDATE_AVAILABLE && buildingDownloadStatus != DownloadStatus.DOWNLOAD_FAILED && buildingDownloadStatus != DownloadStatus.UNKNOWN
                    && !(includeDownloading && buildingDownloadStatus == DownloadStatus.IN_PROGRESS)) continue;

            int dataVersion = BuildingDataTable.getInstance().getBuildingDataVersion(cppBuildingInfo.getBuildingId());
            // The set keeps one request per building id, because equality uses the id only.
            buildingIds.add(new BuildingDownloadRequest(cppBuildingInfo.getBuildingId(), dataVersion));
        }
        return buildingIds;
    }

    public void delete(int propertyId) {
    }

    /**
     * Returns the property's stored status; when it is 3, a downloading building changes the
     * result to 2, else a pending one changes it to 4.
     */
    public DownloadStatus getPropertyDownloadStatus(int propertyId) {
        // setStatus below changes this object before it is returned.
        DownloadStatus downloadStatus = PropertyDataTable.getInstance().getDownloadStatus(propertyId);
        if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
            // Holds buildings in states 1, 4, -1, 0 or 2.
            Set<BuildingDownloadRequest> buildingDownloads = getBuildingDownloads(propertyId, true);

            boolean downloading = false;
            boolean pending = false;

            // IN_PROGRESS wins over pending, so the loop stops at the first downloading building;
            // statuses NOT_DOWNLOADED and IN_PROGRESS give IN_PROGRESS, and NOT_DOWNLOADED alone
            // gives UPDATE_AVAILABLE.
            for (BuildingDownloadRequest buildingDownload : buildingDownloads) {
                // The status is read again from the table, since it may have changed after
                // getBuildingDownloads read it.
                DownloadStatus building = BuildingDataTable.getInstance().getDownloadStatus(buildingDownload.getBuildingId());

                if (building.getStatus() == DownloadStatus.NOT_DOWNLOADED || building.getStatus() == DownloadStatus.UPDATE_AVAILABLE || building.getStatus() == DownloadStatus.DOWNLOAD_FAILED || building.getStatus() == DownloadStatus.UNKNOWN) {
                    pending = true;
                } else if (building.getStatus() == DownloadStatus.IN_PROGRESS) {
                    downloading = true;
                    break;
                }
            }

            if (downloading) {
                downloadStatus.setStatus(DownloadStatus.IN_PROGRESS);
            } else if (pending) {
                downloadStatus.setStatus(DownloadStatus.UPDATE_AVAILABLE);
            }
        }

        return downloadStatus;
    }


    /**
     * Identity is the property id alone; currentVersion is left out of equals and hashCode, so
     * queue lookups ignore the version.
     */
    static class PropertyDownloadRequest {

        private final int propertyId;
        private final int currentVersion;

        public int getCurrentVersion() {
            return currentVersion;
        }

        public PropertyDownloadRequest(int propertyId, int currentVersion) {
            this.propertyId = propertyId;
            this.currentVersion = currentVersion;
        }

        public int getPropertyId() {
            return propertyId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PropertyDownloadRequest that = (PropertyDownloadRequest) o;
            return propertyId == that.propertyId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(propertyId);
        }

    }

    /**
     * Equal by building id alone, so a HashSet keeps the first request added for a building
     * whatever its data version.
     */
    static class BuildingDownloadRequest {

        public int getBuildingId() {
            return buildingId;
        }

        private final int buildingId;
        private final int dataVersion;

        public BuildingDownloadRequest(int buildingId, int dataVersion) {
            this.buildingId = buildingId;
            this.dataVersion = dataVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BuildingDownloadRequest that = (BuildingDownloadRequest) o;
            return buildingId == that.buildingId;
        }

        @Override
        public int hashCode() {
            return Objects.hash(buildingId);
        }

        public int getDataVersion() {return dataVersion;}
    }



}

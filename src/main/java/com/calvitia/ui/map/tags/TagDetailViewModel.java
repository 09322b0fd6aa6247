/*
 * Loads one saved tag by id and turns it into display-ready LiveData: its title, type, formatted
 * distance, building name, relative update time and map zone. init hands the work to a lazily
 * created single-thread executor, and the repository callback fans the tag out to the individual
 * LiveData fields. Distance and building name come from the core positioning API: distance from an
 * asynchronous routing estimate with a straight-line fallback, building name from a synchronous
 * property lookup. All updates use postValue, so they can be made off the main thread.
 */
package com.calvitia.ui.map.tags;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.SavedEntitiesDbHelper;
import com.calvitia.ui.data.local.db.SavedEntitiesRepository;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.utils.common.Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TagDetailViewModel extends AndroidViewModel {

    private final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> tagTypeLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> distanceLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> buildingNameLiveData = new MutableLiveData<>(null);
    private final MutableLiveData<Boolean> isFavoriteLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> relativeTimeSpanStringLiveData = new MutableLiveData<>();
    private MutableLiveData<MercatorZone> mercatorZoneLiveData = new MutableLiveData<>();

    private MutableLiveData<Tag> tagLiveData = new MutableLiveData<>();

    private final Context mContext;
    private ExecutorService mExecutorService;

    private final SavedEntitiesRepository savedEntitiesRepository;
    private final TagsRepository tagRepository;

    protected final MapApi mapApi;
    protected final CoreApi coreApi;

    /**
     * The MapApi is also the source of the CoreApi that backs routing, location and property
     * lookups below. The saved-entities repository is built from it together with the shared
     * database helper.
     */
    public TagDetailViewModel(@NonNull Application application, @NonNull MapApi mapApi) {
        super(application);

        mContext = application.getApplicationContext();

        this.mapApi = mapApi;
        coreApi = mapApi.getCoreApi();
        savedEntitiesRepository = new SavedEntitiesRepository(
                coreApi,
                SavedEntitiesDbHelper.getInstance( getApplication().getApplicationContext())
        );
        tagRepository = TagsRepository.getInstance(application.getApplicationContext());
    }

    /**
     * ViewModelProvider cannot pass a MapApi to the constructor, so this factory captures it. The
     * factory only ever produces this class and rejects every other requested type.
     */
    public static ViewModelProvider.Factory createProvider(@NonNull Application application, @NonNull MapApi mapApi) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                if (modelClass.isAssignableFrom(TagDetailViewModel.class)) {
                    //noinspection unchecked
                    return (T) new TagDetailViewModel(application, mapApi);
                }

                throw new IllegalArgumentException("Cannot create model for " + modelClass.getName());
            }
        };
    }

    /**
     * Successive calls queue on the same single-thread executor, so each tag is loaded in the
     * order requested.
     */
    public void init(int tagId) {
        getExecutorService().execute(() -> doInit(tagId));
    }

    private void doInit(int tagId) {
        tagRepository.fetchTagById(tagId, tag -> {
            // An unknown id posts nothing, and observers keep whatever an earlier load delivered.
            if (tag == null) {
                return;
            }

            tagLiveData.postValue(tag);

            mercatorZoneLiveData.postValue( tag.toMercatorZone() );

            titleLiveData.postValue(tag.getTitle());

            tagTypeLiveData.postValue(tag.getTagType());

            // The distance arrives later through the routing callback, so it may be posted after
            // every other field for this tag.
            processAndPostDistance( tag.toMercatorZone() );

            processAndPostBuildingName( tag.getPropertyId(), tag.getBuildingId());

            // The timestamp is formatted relative to the current time, for example as "5 minutes
            // ago", and is not refreshed afterwards.
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(tag.getLastUpdatedTimeStamp());
            relativeTimeSpanStringLiveData.postValue(relativeTimeSpanString.toString());

        });

    }

    /**
     * The long building name is preferred, and the short name is used only when the long one is
     * null. A missing property or building posts null, which clears a name left over from an
     * earlier tag.
     */
    private void processAndPostBuildingName(int propertyId, int buildingId) {
        PropertyInfo propertyInfo = coreApi.propertyManager().getInfo( propertyId );
        if (propertyInfo != null) {
            BuildingInfo buildingInfo = propertyInfo.getBuildingInfos().get(buildingId);
            if (buildingInfo != null) {
                String buildingName = buildingInfo.getLongName() != null ? buildingInfo.getLongName(): buildingInfo.getShortName();
                buildingNameLiveData.postValue(buildingName);
            }else{
                buildingNameLiveData.postValue( null );
            }
        }else{
            buildingNameLiveData.postValue( null );
        }
    }

    public MutableLiveData<Tag> getTagLiveData() {
        return tagLiveData;
    }

    private void processAndPostDistance( MercatorZone destination ) {

        coreApi.routingManager().getDistanceTimeEstimate(
                destination,
                new RouteOptions(true, false),
                result -> {
                    // -1 marks the case where no route distance is known.
                    Double distanceMeters = -1D;
                    if (  result != null ){

                        distanceMeters = (double) result.getDistanceMeters();

                    }

                    // fall back to straight-line distance from the last known position
                    if (distanceMeters == -1D) {
                        Position currentPos = coreApi.locationManager().getLastKnownPosition();

                        if (destination != null && currentPos != null) {
                            distanceMeters = coreApi.utilities().getDistance( destination, currentPos );
                        }
                    }

                    // A distance of zero or below posts nothing, so the previous distance string
                    // stays on screen.
                    if (distanceMeters > 0) {

                        String distanceString = "";

                        // A setting of 1 selects metric output; every other value gives feet and
                        // miles. For example, 2000 m becomes about 6562 ft, which is over 5280, so
                        // it shows as round(1.24) = 1 mile. In metric the same distance shows as 2
                        // km, and 800 m shows as 800 m.
                        if (Settings.DistanceUnits.current != 1) {

                            double aDistanceFeet = distanceMeters * 3.28084D;
                            if (aDistanceFeet > 5280) {

                                distanceString = mContext.getString(R.string.miles, Math.round( aDistanceFeet / 5280D));
                            } else {

                                distanceString = mContext.getString(R.string.ft, Math.round(aDistanceFeet));
                            }
                        } else {
                            if (distanceMeters > 1000) {

                                distanceString = mContext.getString(R.string.km, Math.round( distanceMeters / 1000D));
                            } else {

                                distanceString = mContext.getString(R.string.m, Math.round(distanceMeters));
                            }
                        }

                        distanceLiveData.postValue( distanceString );
                    }
                }
        );

    }

    public LiveData<String> getTitleLiveData() {
        return titleLiveData;
    }

    public LiveData<String> getTagTypeLiveData() {
        return tagTypeLiveData;
    }

    public LiveData<String> getDistanceLiveData() {
        return distanceLiveData;
    }

    public LiveData<String> getBuildingNameLiveData() {
        return buildingNameLiveData;
    }

    public LiveData<Boolean> isFavoriteLiveData() {
        return isFavoriteLiveData;
    }

    public LiveData<String> getRelativeTimeSpanStringLiveData() {
        return relativeTimeSpanStringLiveData;
    }

    public LiveData<MercatorZone> getMercatorZoneLiveData() {
        return mercatorZoneLiveData;
    }

    public void saveAsFavorite(boolean saveFavorite) {
    }

    /**
     * The executor is created on first use and is created again if it has been shut down.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }
}

package com.calvitia.positioning;

import com.google.gson.annotations.Expose;
import com.calvitia.corepositioning.cppObjects.swig.AnalyticsBundleContent;
import com.calvitia.corepositioning.cppObjects.swig.MapAnalyticsActionType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.corepositioning.cppObjects.swig.MobileAnalyticsManager;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.WaypointHelper;

/**
 * Singleton analytics facade; every call becomes a no-op until onCreate provides the private API.
 */
public class CalvitiaAnalyticsApi implements CoreApi.AnalyticsManager {

    private static CalvitiaAnalyticsApi instance;
    private static CalvitiaPrivateApi privateApi;

    public static synchronized CalvitiaAnalyticsApi getInstance() {
        if (instance == null) {
            instance = new CalvitiaAnalyticsApi();
        }
        return instance;
    }

    private CalvitiaAnalyticsApi() {
    }

    /**
     * Must be called before any analytics call has an effect; onDestroy clears the reference
     * again.
     */
    static void onCreate(CalvitiaPrivateApi privateCore) {
        privateApi = privateCore;
    }

    @Override
    public void updateScreen(String screenName) {
        MobileAnalyticsManager mobileAnalyticsManager = privateApi != null ? privateApi.getMobileAnalyticsManager() : null;
        if (mobileAnalyticsManager != null) {
            mobileAnalyticsManager.updateCurrentScreen(screenName);
        }
    }

    @Override
    public void updateScreen(String screenName, AnalyticsBundleContent dataBundle) {
        MobileAnalyticsManager mobileAnalyticsManager = privateApi != null ? privateApi.getMobileAnalyticsManager() : null;
        if (mobileAnalyticsManager != null) {
            mobileAnalyticsManager.updateCurrentScreen(screenName, dataBundle);
        }
    }

    @Override
    public void addSearchEvent(String selectorId, String searchValue, String queryResultValue, AnalyticsBundleContent dataBundle) {
        // The event is dropped if any argument is null, including the data bundle.
        if (selectorId == null ||
                searchValue == null ||
                queryResultValue == null ||
                dataBundle == null) {
            return;
        }
        MobileAnalyticsManager mobileAnalyticsManager = privateApi != null ? privateApi.getMobileAnalyticsManager() : null;
        if (mobileAnalyticsManager != null) {
            // The native call takes its arguments in a different order: selectorId is passed last.
            mobileAnalyticsManager.addSearchEvent(searchValue, queryResultValue, dataBundle, selectorId);
        }
    }

    @Override
    public void addMarketingAnalyticsEvent(String advertisementUuid, MarketingEventType eventType, MarketingInteractionType interactionType) {
        MobileAnalyticsManager mobileAnalyticsManager = privateApi != null ? privateApi.getMobileAnalyticsManager() : null;
        if (mobileAnalyticsManager != null) {
            mobileAnalyticsManager.addMarketingAnalyticsEvent(advertisementUuid, eventType, interactionType);
        }
    }

    /**
     * Nothing is sent when the entity is null or cannot be turned into a waypoint.
     */
    public void addMapAnalyticsEvent(ISearchable searchEntity, MapAnalyticsActionType actionType) {
        if (searchEntity == null) {
            return;
        }
        Waypoint waypoint = WaypointHelper.from(searchEntity);
        if (waypoint == null) {
            return;
        }
        MobileAnalyticsManager mobileAnalyticsManager = privateApi != null ? privateApi.getMobileAnalyticsManager() : null;
        if (mobileAnalyticsManager != null) {
            mobileAnalyticsManager.addMapAnalyticsEvent(waypoint.getCppWaypoint(), actionType);
        }
    }

    @Override
    public void enableLocationReporting(boolean enabled) {
        if (privateApi != null) {
            privateApi.enablePostUserPosition(enabled);
        }
    }

    @Override
    public void setAnalyticsCollectionMode(int mode) {
        if (privateApi != null) {
            // The collection mode is forwarded through this private API method.
            privateApi.setAnalyticsCollectionMode(mode);
        }
    }

    /**
     * Resets both static fields, so the next getInstance creates a new object and no events are
     * sent until onCreate runs again.
     */
    public static void onDestroy() {
        privateApi = null;
        instance = null;
    }


    /**
     * Holds the data of a search interaction.
     */
    public static class SearchData {
        @Expose
        public final String searchBarId;
        @Expose
        public final String searchString;
        @Expose
        public final String selectedResultString;

        public SearchData(String searchBarId, String searchString, String selectedResultString) {
            this.searchBarId = searchBarId;
            this.searchString = searchString;
            this.selectedResultString = selectedResultString;
        }
    }

    /**
     * Every setter adds to the same content object, and build returns that same instance rather
     * than a copy.
     */
    public static class AnalyticsBundleBuilder {

        private final AnalyticsBundleContent analyticsBundleContent = new AnalyticsBundleContent();

        /**
         * Use this to set the category of the content being viewed, example of this value is Burger , Cinema
         *
         * @param categoryName the name of the category that the ISearchable item being viewed belongs to
         * @return Builder instance for chaining
         */
        public AnalyticsBundleBuilder setCategoryName(String categoryName) {
            analyticsBundleContent.addCategory(categoryName);
            return this;
        }

        /**
         * Use this to add PropertyInfo id to the bundle data for for example when a search is done ( you can add the property id ).
         * Also when you add a screen navigation data ( IEntityZone data type screen ), the property id is saved in the EntityZone so the
         * backend knows the property being visited.
         * @param propertyId
         * @return
         */
        public AnalyticsBundleBuilder setPropertyId(int propertyId) {
            analyticsBundleContent.addPropertyId(propertyId);
            return this;
        }

        /**
         * Set the content in the bundle data as on waypoit<br>
         * It will contain building id, floor id and position, and the waypoint name<br>
         * Use this with screen navigate action data.
         * @param waypoint
         * @return Builder instance for chaining
         */
        public AnalyticsBundleBuilder setWaypoint(Waypoint waypoint) {
            analyticsBundleContent.addWaypoint(waypoint.getCppWaypoint());
            return this;
        }

        public AnalyticsBundleBuilder setCampaignId(String campaignId) {
            analyticsBundleContent.addCampaignId(campaignId);
            return this;
        }

        public AnalyticsBundleContent build() {
            return analyticsBundleContent;
        }
    }
}

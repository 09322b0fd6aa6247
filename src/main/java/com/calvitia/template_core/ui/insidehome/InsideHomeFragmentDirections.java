package com.calvitia.template_core.ui.insidehome;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.R;

import java.util.HashMap;

/**
 * Actions from the inside-home screen of the navigation graph.
 */
public class InsideHomeFragmentDirections {
    /**
     * Private so the class is used only through its static factory methods.
     */
    private InsideHomeFragmentDirections() {
    }




    /**
     * Every map argument starts unset. getArguments supplies the defaults, but the typed getters
     * on the returned object do not.
     */
    @NonNull
    public static ActionInsideHomeFragmentToMapFragment actionInsideHomeFragmentToMapFragment() {
        // Each call returns a new instance, so setters on one action never affect another.
        return new ActionInsideHomeFragmentToMapFragment();
    }



    /**
     * propertyId is required here. It is stored by the constructor, so it is always present in the
     * arguments.
     */
    @NonNull
    public static ActionInsideHomeFragmentToCategoryListFragment actionInsideHomeFragmentToCategoryListFragment(
            int propertyId) {
        // The value is stored as given, with no range check. A zero or negative id goes to the
        // destination unchanged.
        return new ActionInsideHomeFragmentToCategoryListFragment(propertyId);
    }






    @NonNull
    public static ActionInsideHomeFragmentToExploreFragment actionInsideHomeFragmentToExploreFragment() {
        // The returned object is empty. getArguments already yields null and -1, but
        // getPropertyId, equals, hashCode and toString throw until setPropertyId is called.
        return new ActionInsideHomeFragmentToExploreFragment();
    }




    /**
     * As with the category-list factory, propertyId is mandatory and stored without a range check.
     */
    @NonNull
    public static ActionInsideHomeFragmentToAlertsFragment actionInsideHomeFragmentToAlertsFragment(int propertyId) {
        return new ActionInsideHomeFragmentToAlertsFragment(propertyId);
    }

    @NonNull
    public static NavDirections actionInsideHomeFragmentToFavoritesFragment() {
        // This action carries no arguments, so the argument-less NavDirections type is enough. Its
        // getArguments gives an empty Bundle.
        return new ActionOnlyNavDirections(R.id.action_inside_home_fragment_to_favorites_fragment);
    }

    @NonNull
    public static NavDirections actionInsideHomeFragmentToRecentFragment() {
        // Like the favorites action, only the action id is passed.
        return new ActionOnlyNavDirections(R.id.action_inside_home_fragment_to_recent_fragment);
    }

    /**
     * The only argument, propertyId, is set by the constructor. getPropertyId therefore always
     * finds a value.
     */
    public static class ActionInsideHomeFragmentToAlertsFragment implements NavDirections {
        /**
         * The raw map makes every read an unchecked cast. Each key must hold only the type its
         * getter casts to, or the read throws ClassCastException.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so instances come only from actionInsideHomeFragmentToAlertsFragment, which
         * forces a propertyId.
         */
        @SuppressWarnings("unchecked")
        private ActionInsideHomeFragmentToAlertsFragment(int propertyId) {
            // The int is autoboxed to Integer here, and getPropertyId unboxes it back.
            this.arguments.put("propertyId", propertyId);
        }

        /**
         * Replaces the propertyId given at construction.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToAlertsFragment setPropertyId(int propertyId) {
            // This overwrites the same key, so only one propertyId is ever kept.
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // No default branch exists because the constructor guarantees the key. If the key were
            // ever absent, the Bundle would simply not contain propertyId.
            Bundle __result = new Bundle();
            if (arguments.containsKey("propertyId")) {
                // The value came in through an int parameter, so this cast always unboxes an
                // Integer.
                int propertyId = (int) arguments.get("propertyId");
                __result.putInt("propertyId", propertyId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_inside_home_fragment_to_alerts_fragment;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            // This never throws, because the constructor always puts the key and nothing removes
            // it.
            return (int) arguments.get("propertyId");
        }

        /**
         * Matches on key presence, value and action id, the same pattern as the map action.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionInsideHomeFragmentToAlertsFragment that =
                    (ActionInsideHomeFragmentToAlertsFragment) object;
            // Both instances got the key in the constructor, so this check never fails for this
            // class.
            if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * For example, with propertyId 7 the first step gives 31*1+7=38. The action id is then
         * folded in the same way.
         */
        @Override
        public int hashCode() {
            // The fields are folded in the order equals compares them, so equal objects give equal
            // hashes.
            int result = 1;
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // This never throws, because its only getter always finds its key.
            return "ActionInsideHomeFragmentToAlertsFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + "}";
        }
    }

    /**
     * Arguments are kept in a raw map so that "never set" can be told apart from "set to the
     * default value". equals and getArguments both rely on that difference.
     */
    public static class ActionInsideHomeFragmentToMapFragment implements NavDirections {
        /**
         * Keys are added only by the setters below, never by the constructor.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so instances are created only by actionInsideHomeFragmentToMapFragment.
         */
        @SuppressWarnings("unchecked")
        private ActionInsideHomeFragmentToMapFragment() {
        }

        /**
         * Each setter returns this for chaining. Calling the same setter again overwrites the
         * earlier value.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setIsTag(boolean isTag) {
            this.arguments.put("isTag", isTag);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setTagId(int tagId) {
            // Any int is stored here, including -1. An explicit -1 still counts as set in equals.
            this.arguments.put("tagId", tagId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setIsAddItinerary(boolean isAddItinerary) {
            this.arguments.put("isAddItinerary", isAddItinerary);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setIsEmergency(boolean isEmergency) {
            this.arguments.put("isEmergency", isEmergency);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setMapDataTypeInt(int mapDataTypeInt) {
            this.arguments.put("mapDataTypeInt", mapDataTypeInt);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setPropertyId(int propertyId) {
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setBuildingId(int buildingId) {
            this.arguments.put("buildingId", buildingId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setFloorId(int floorId) {
            this.arguments.put("floorId", floorId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setEntityId(int entityId) {
            this.arguments.put("entityId", entityId);
            return this;
        }

        /**
         * null is accepted and stored as a present key. It then counts as "set" in equals, unlike
         * a call that was never made.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToMapFragment setArbitraryLocationJson(@Nullable String arbitraryLocationJson) {
            this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Every key is always written, so the destination sees a full set of arguments. Unset
            // values become -1 for ints, false for booleans and null for the string.
            Bundle __result = new Bundle();
            // Key presence, not the stored value, decides between the caller's value and the
            // default.
            if (arguments.containsKey("isTag")) {
                boolean isTag = (boolean) arguments.get("isTag");
                __result.putBoolean("isTag", isTag);
            } else {
                // false is the default for all three boolean arguments.
                __result.putBoolean("isTag", false);
            }
            if (arguments.containsKey("tagId")) {
                int tagId = (int) arguments.get("tagId");
                __result.putInt("tagId", tagId);
            } else {
                // -1 is the default for every int argument in this class, including tagId,
                // mapDataTypeInt and all ids.
                __result.putInt("tagId", -1);
            }
            if (arguments.containsKey("isAddItinerary")) {
                boolean isAddItinerary = (boolean) arguments.get("isAddItinerary");
                __result.putBoolean("isAddItinerary", isAddItinerary);
            } else {
                __result.putBoolean("isAddItinerary", false);
            }
            if (arguments.containsKey("isEmergency")) {
                boolean isEmergency = (boolean) arguments.get("isEmergency");
                __result.putBoolean("isEmergency", isEmergency);
            } else {
                __result.putBoolean("isEmergency", false);
            }
            if (arguments.containsKey("mapDataTypeInt")) {
                int mapDataTypeInt = (int) arguments.get("mapDataTypeInt");
                __result.putInt("mapDataTypeInt", mapDataTypeInt);
            } else {
                __result.putInt("mapDataTypeInt", -1);
            }
            if (arguments.containsKey("propertyId")) {
                int propertyId = (int) arguments.get("propertyId");
                __result.putInt("propertyId", propertyId);
            } else {
                // An unset propertyId reaches the destination as -1, the same as an explicit
                // setPropertyId(-1).
                __result.putInt("propertyId", -1);
            }
            if (arguments.containsKey("buildingId")) {
                int buildingId = (int) arguments.get("buildingId");
                __result.putInt("buildingId", buildingId);
            } else {
                __result.putInt("buildingId", -1);
            }
            if (arguments.containsKey("floorId")) {
                int floorId = (int) arguments.get("floorId");
                __result.putInt("floorId", floorId);
            } else {
                __result.putInt("floorId", -1);
            }
            if (arguments.containsKey("entityId")) {
                int entityId = (int) arguments.get("entityId");
                __result.putInt("entityId", entityId);
            } else {
                __result.putInt("entityId", -1);
            }
            if (arguments.containsKey("arbitraryLocationJson")) {
                String arbitraryLocationJson = (String) arguments.get("arbitraryLocationJson");
                // An explicit null is copied just like the default for an unset key, so the
                // destination cannot tell the two apart.
                __result.putString("arbitraryLocationJson", arbitraryLocationJson);
            } else {
                // The key is still written with a null value, so the destination finds it present.
                __result.putString("arbitraryLocationJson", null);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_inside_home_fragment_to_map_fragment;
        }

        /**
         * Reads the raw map, not the defaulted Bundle. If setIsTag was never called, get returns
         * null and unboxing it throws NullPointerException. The other primitive getters behave the
         * same way. equals, hashCode and toString call these getters, so they need every primitive
         * argument to have been set.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsTag() {
            return (boolean) arguments.get("isTag");
        }

        @SuppressWarnings("unchecked")
        public int getTagId() {
            return (int) arguments.get("tagId");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsAddItinerary() {
            return (boolean) arguments.get("isAddItinerary");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsEmergency() {
            return (boolean) arguments.get("isEmergency");
        }

        @SuppressWarnings("unchecked")
        public int getMapDataTypeInt() {
            return (int) arguments.get("mapDataTypeInt");
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("propertyId");
        }

        @SuppressWarnings("unchecked")
        public int getBuildingId() {
            return (int) arguments.get("buildingId");
        }

        @SuppressWarnings("unchecked")
        public int getFloorId() {
            return (int) arguments.get("floorId");
        }

        @SuppressWarnings("unchecked")
        public int getEntityId() {
            return (int) arguments.get("entityId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getArbitraryLocationJson() {
            // Returns null both when the argument was never set and when it was set to null.
            return (String) arguments.get("arbitraryLocationJson");
        }

        /**
         * Two actions are equal only if each key is present in both or absent in both, and the
         * present values match. For example, setTagId(-1) does not equal a tagId left unset, even
         * though both produce -1 in getArguments.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The cast is safe because getClass was compared above, which also excludes
            // subclasses.
            ActionInsideHomeFragmentToMapFragment that =
                    (ActionInsideHomeFragmentToMapFragment) object;
            // For each key, presence is checked before the value. A key set on only one side
            // returns false without calling that key's getter.
            if (arguments.containsKey("isTag") != that.arguments.containsKey("isTag")) {
                return false;
            }
            if (getIsTag() != that.getIsTag()) {
                return false;
            }
            if (arguments.containsKey("tagId") != that.arguments.containsKey("tagId")) {
                return false;
            }
            if (getTagId() != that.getTagId()) {
                return false;
            }
            if (arguments.containsKey("isAddItinerary") != that.arguments.containsKey("isAddItinerary")) {
                return false;
            }
            if (getIsAddItinerary() != that.getIsAddItinerary()) {
                return false;
            }
            if (arguments.containsKey("isEmergency") != that.arguments.containsKey("isEmergency")) {
                return false;
            }
            if (getIsEmergency() != that.getIsEmergency()) {
                return false;
            }
            if (arguments.containsKey("mapDataTypeInt") != that.arguments.containsKey("mapDataTypeInt")) {
                return false;
            }
            if (getMapDataTypeInt() != that.getMapDataTypeInt()) {
                return false;
            }
            if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
                return false;
            }
            if (arguments.containsKey("buildingId") != that.arguments.containsKey("buildingId")) {
                return false;
            }
            if (getBuildingId() != that.getBuildingId()) {
                return false;
            }
            if (arguments.containsKey("floorId") != that.arguments.containsKey("floorId")) {
                return false;
            }
            if (getFloorId() != that.getFloorId()) {
                return false;
            }
            if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
                return false;
            }
            if (getEntityId() != that.getEntityId()) {
                return false;
            }
            if (arguments.containsKey("arbitraryLocationJson") != that.arguments.containsKey("arbitraryLocationJson")) {
                return false;
            }
            // The null-aware comparison is needed because this string argument may legitimately be
            // null.
            if (getArbitraryLocationJson() != null ? !getArbitraryLocationJson().equals(that.getArbitraryLocationJson()) : that.getArbitraryLocationJson() != null) {
                return false;
            }
            // Both objects are the same class and getActionId returns a constant, so this check
            // always passes here.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each value with the multiplier 31, starting from 1. For example, with only
         * isTag=true and tagId=5, the first two steps give 31*1+1=32, then 31*32+5=997. Booleans
         * contribute 1 or 0, and a null string contributes 0. Overflow simply wraps, as in int
         * arithmetic.
         */
        @Override
        public int hashCode() {
            // The fields are folded in the order equals compares them, so equal objects give equal
            // hashes.
            int result = 1;
            result = 31 * result + (getIsTag() ? 1 : 0);
            result = 31 * result + getTagId();
            result = 31 * result + (getIsAddItinerary() ? 1 : 0);
            result = 31 * result + (getIsEmergency() ? 1 : 0);
            result = 31 * result + getMapDataTypeInt();
            result = 31 * result + getPropertyId();
            result = 31 * result + getBuildingId();
            result = 31 * result + getFloorId();
            result = 31 * result + getEntityId();
            result = 31 * result + (getArbitraryLocationJson() != null ? getArbitraryLocationJson().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Every getter is called here, so the same precondition as the primitive getters applies.
         */
        @Override
        public String toString() {
            return "ActionInsideHomeFragmentToMapFragment(actionId=" + getActionId() + "){"
                    + "isTag=" + getIsTag()
                    + ", tagId=" + getTagId()
                    + ", isAddItinerary=" + getIsAddItinerary()
                    + ", isEmergency=" + getIsEmergency()
                    + ", mapDataTypeInt=" + getMapDataTypeInt()
                    + ", propertyId=" + getPropertyId()
                    + ", buildingId=" + getBuildingId()
                    + ", floorId=" + getFloorId()
                    + ", entityId=" + getEntityId()
                    + ", arbitraryLocationJson=" + getArbitraryLocationJson()
                    + "}";
        }
    }

    /**
     * The only argument, propertyId, is set by the constructor. getPropertyId therefore always
     * finds a value.
     */
    public static class ActionInsideHomeFragmentToCategoryListFragment implements NavDirections {
        /**
         * This map always holds propertyId, because the constructor puts it and nothing removes
         * it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so instances come only from actionInsideHomeFragmentToCategoryListFragment, which
         * forces a propertyId.
         */
        @SuppressWarnings("unchecked")
        private ActionInsideHomeFragmentToCategoryListFragment(int propertyId) {
            // The int is autoboxed to Integer here, and getPropertyId unboxes it back.
            this.arguments.put("propertyId", propertyId);
        }

        /**
         * Replaces the propertyId given at construction.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToCategoryListFragment setPropertyId(int propertyId) {
            // This overwrites rather than adds, so only one propertyId is kept.
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // No default branch exists because the constructor guarantees the key. If the key were
            // ever absent, the Bundle would simply not contain propertyId.
            Bundle __result = new Bundle();
            if (arguments.containsKey("propertyId")) {
                int propertyId = (int) arguments.get("propertyId");
                __result.putInt("propertyId", propertyId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_inside_home_fragment_to_category_list_fragment;
        }

        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            // This never throws, because the constructor stored the key.
            return (int) arguments.get("propertyId");
        }

        /**
         * Matches on key presence, value and action id, the same pattern as the map action.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionInsideHomeFragmentToCategoryListFragment that =
                    (ActionInsideHomeFragmentToCategoryListFragment) object;
            // Both sides got the key in the constructor, so this check never fails for this class.
            if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * For example, with propertyId 7 the first step gives 31*1+7=38. The action id is then
         * folded in the same way.
         */
        @Override
        public int hashCode() {
            // The fields are folded in the order equals compares them, so equal objects give equal
            // hashes.
            int result = 1;
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Unlike the map and explore actions, this never throws, because propertyId is always
            // set.
            return "ActionInsideHomeFragmentToCategoryListFragment(actionId=" + getActionId() + "){"
                    + "propertyId=" + getPropertyId()
                    + "}";
        }
    }

    /**
     * Both arguments are optional. getArguments fills in null for categoryJson and -1 for
     * propertyId when they are missing.
     */
    public static class ActionInsideHomeFragmentToExploreFragment implements NavDirections {
        /**
         * The map is empty until the setters run, since the constructor adds nothing.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private so instances come only from actionInsideHomeFragmentToExploreFragment.
         */
        @SuppressWarnings("unchecked")
        private ActionInsideHomeFragmentToExploreFragment() {
        }

        /**
         * null is stored as a present key, which counts as "set" in equals.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToExploreFragment setCategoryJson(
                @Nullable String categoryJson) {
            this.arguments.put("categoryJson", categoryJson);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInsideHomeFragmentToExploreFragment setPropertyId(int propertyId) {
            // Any int is stored here, including -1, which getArguments also uses as the default.
            this.arguments.put("propertyId", propertyId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Both keys are always written, so the destination always receives categoryJson and
            // propertyId.
            Bundle __result = new Bundle();
            // An explicit null and an unset key both give a null categoryJson in the Bundle.
            if (arguments.containsKey("categoryJson")) {
                String categoryJson = (String) arguments.get("categoryJson");
                __result.putString("categoryJson", categoryJson);
            } else {
                __result.putString("categoryJson", null);
            }
            if (arguments.containsKey("propertyId")) {
                int propertyId = (int) arguments.get("propertyId");
                __result.putInt("propertyId", propertyId);
            } else {
                // An explicit setPropertyId(-1) looks the same to the destination as an unset
                // propertyId.
                __result.putInt("propertyId", -1);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_inside_home_fragment_to_explore_fragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCategoryJson() {
            // Unlike getPropertyId, this never throws. A missing key just gives null.
            return (String) arguments.get("categoryJson");
        }

        /**
         * Reads the raw map without a default. If setPropertyId was never called, unboxing the
         * null result throws NullPointerException. equals, hashCode and toString all go through
         * this getter.
         */
        @SuppressWarnings("unchecked")
        public int getPropertyId() {
            return (int) arguments.get("propertyId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionInsideHomeFragmentToExploreFragment that =
                    (ActionInsideHomeFragmentToExploreFragment) object;
            // Presence is compared first, so an explicit setCategoryJson(null) differs from never
            // calling the setter.
            if (arguments.containsKey("categoryJson") != that.arguments.containsKey("categoryJson")) {
                return false;
            }
            // The comparison is null-aware because categoryJson may be null, whether it was set or
            // not.
            if (getCategoryJson() != null ? !getCategoryJson().equals(that.getCategoryJson()) : that.getCategoryJson() != null) {
                return false;
            }
            if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
                return false;
            }
            if (getPropertyId() != that.getPropertyId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null categoryJson contributes 0. The fold then continues with propertyId and the
            // action id using the multiplier 31.
            int result = 1;
            result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
            result = 31 * result + getPropertyId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // This calls getPropertyId, so it throws until setPropertyId has been called.
            return "ActionInsideHomeFragmentToExploreFragment(actionId=" + getActionId() + "){"
                    + "categoryJson=" + getCategoryJson()
                    + ", propertyId=" + getPropertyId()
                    + "}";
        }
    }
}

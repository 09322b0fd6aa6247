/*
 * Holds one location-marketing campaign as read from a remote JSON response: its creatives, the
 * home entities it points at, its schedule, its triggers, and its id, status and version.
 * canShowNow checks the schedule against the device clock. equals and hashCode identify a campaign
 * by _id alone. Each nested Creative keeps its text and images in maps keyed by language code and
 * resolves them to the device language, falling back to English. Its CallToAction buttons resolve
 * their label the same way.
 */
package com.calvitia.locmarketing.datasource.remote.response;

import com.google.gson.annotations.Expose;
import com.calvitia.geofence.triggers.CmsTrigger;
import com.calvitia.positioning.core.utils.common.Params;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"SameParameterValue", "unused"})
public class Campaign {
    @Expose
    public List<Creative> creatives = new ArrayList<>();
    @Expose
    public List<HomeEntity> homeEntities = new ArrayList<>();
    @Expose
    public Schedule schedule = new Schedule();
    @Expose
    public List<CmsTrigger> triggers = new ArrayList<>();
    @Expose
    public String _id;
    @Expose
    public String status;
    @Expose
    public String version;
    public String baseImageUrl = Params.IMAGE_BASE_URL;

    // True when the device clock falls inside the schedule. An activation of "scheduled", in any
    // letter case, needs now to be after start and before end. Any other activation checks only
    // end. A null end is replaced by a fixed fallback Date. Example: with start 09:00 and end
    // 18:00, now 12:00 gives true and 08:00 gives false; with any other activation, 08:00 gives
    // true. activation must be non-null, and a scheduled campaign needs a non-null start.
    public boolean canShowNow() {
        Date current = Calendar.getInstance().getTime();
        Date end = (schedule.end != null) ? schedule.end : new Date(12345678901234L);
        boolean canShowNow;
        if (schedule.activation.toLowerCase().equals("scheduled")) {
            canShowNow = current.after(schedule.start) && current.before(end);
        } else {
            canShowNow = current.before(end);
        }
        TimeUnit time = TimeUnit.MILLISECONDS;
        String activation = schedule.activation;
        long currentHours = time.toHours(current.getTime());
        // Reads schedule.start for every activation; a null start leaves startHours at 0.
        long startHours = (schedule.start != null) ? time.toHours(schedule.start.getTime()) : 0;
        Date start = schedule.start;
        long endHours = time.toHours(end.getTime());
        Date scheduleEnd = schedule.end;
        return canShowNow;
    }


    // Two campaigns are equal when their _id strings match, whatever their creatives, schedule or
    // status. This campaign's _id must be non-null. hashCode hashes the same field, so the two
    // agree in hash-based collections.
    @Override
    public boolean equals(Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        } else if (o == null || getClass() != o.getClass()) {
            isEqual = false;
        } else {
            Campaign campaign = (Campaign) o;
            isEqual = _id.equals(campaign._id);
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return Objects.hash(_id);
    }

    // canShowNow reads activation, start and end but not timeZone; it compares Date instants
    // directly.
    public static class Schedule {
        @Expose
        public String activation;
        @Expose
        public Date end;
        @Expose
        public Date start;
        @Expose
        public String timeZone;
    }

    public static class HomeEntity {
        @Expose
        public String name;
        /**
         * -1 is the value each id keeps when nothing else is assigned to it.
         */
        @Expose
        public int propertyId = -1;
        @Expose
        public int buildingId = -1;
        @Expose
        public int floorId = -1;
        @Expose
        public int entityId = -1;
    }

    public static class Creative {
        /**
         * Read once when the class is initialized, so a later change of the device locale does not
         * reach the localized getters below; english is the fallback key.
         */
        private static transient String english = "en";
        private static transient String deviceLang = Locale.getDefault().getLanguage();
        @Expose
        private Map<String, String> headline = new HashMap<>();
        @Expose
        private Map<String, String> body = new HashMap<>();
        @Expose
        private Map<String, String> title = new HashMap<>();
        @Expose
        private Map<String, List<Filer>> images = new HashMap<>();
        @Expose
        private Map<String, Filer> icon = new HashMap<>();
        @Expose
        public CallToAction positiveButtonAction;
        @Expose
        public CallToAction negativeButtonAction;

        public static class Filer {
            @Expose
            public String filerId;
        }

        /**
         * Each getLocalized method looks up the device language first and falls back to the "en"
         * entry. It returns null when neither key is present.
         */
        public String getLocalizedBody() {
            return (body.get(deviceLang) != null) ? body.get(deviceLang) : body.get(english);
        }

        public String getLocalizedHeadline() {
            return (headline.get(deviceLang) != null) ? headline.get(deviceLang) : headline.get(english);
        }

        public Filer getLocalizedIcon() {
            return (icon.get(deviceLang) != null) ? icon.get(deviceLang) : icon.get(english);
        }

        public List<Filer> getLocalizedImages() {
            return (images.get(deviceLang) != null) ? images.get(deviceLang) : images.get(english);
        }

        public String getLocalizedTitle() {
            return (title.get(deviceLang) != null) ? title.get(deviceLang) : title.get(english);
        }

        public static class CallToAction {
            @Expose
            public String action;
            @Expose
            private Map<String, String> text = new HashMap<>();
            @Expose
            public String websiteUrl;
            @Expose
            public String navigateTo;
            @Expose
            public boolean isActive;

            /**
             * Unlike the Creative getters, this reads the locale on every call. It returns an
             * empty string instead of null when neither the device language nor "en" has text.
             */
            public String getLocalizedText() {
                String text = (this.text.get(Locale.getDefault().getLanguage()) != null) ? this.text.get(Locale.getDefault().getLanguage()) : this.text.get("en");
                return (text != null) ? text : "";
            }
        }
    }


}

/*
 * Turns a property's recurring scheduled alerts into timed start and end tasks on one
 * single-threaded scheduled executor, looking one hour ahead at a time. setupAlertSchedulers does
 * the setup on the executor thread. It first clears the property's pending starts, then loads the
 * property's alerts from the repository. Each alert's recurrence rule is expanded into the
 * occurrences that overlap the next hour, and each of those is passed to scheduleAlertOnTime. The
 * setup then re-arms itself to run again an hour later. A start task adds the alert's JSON to the
 * core alerts and to ongoingAlerts, and an end task removes it; both tell the registered listeners
 * the property's ongoing set before and after the change.
 */
package com.calvitia.alerts;

import android.util.Pair;

import com.google.ical.compat.jodatime.DateTimeIterable;
import com.google.ical.compat.jodatime.DateTimeIteratorFactory;
import com.calvitia.alerts.datasource.AlertsRepository;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.geofence.triggers.CmsTrigger;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

class AlertsScheduler {
    
    /**
     * Sets both the look-ahead window and the delay before setupAlertSchedulers runs again for a
     * property. Because the two match, each window is filled in just as the previous one runs out.
     */
    private static final int ALERT_SCHEDULES_WINDOW_SIZE_IN_MINUTES = 60;
    
    private final CoreApi calvitiaCoreApi;
    private final AlertsRepository alertRepository;

    /**
     * Created lazily and replaced whenever it is null or shut down. Start tasks, end tasks, setup
     * work and hourly reruns all share its one thread, so they run one after another.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Iterating a copy-on-write set works on a snapshot, so listeners may be added or removed
     * while notifications are going out.
     */
    private final Set<AlertsOnChangeListener> callbacks = new CopyOnWriteArraySet<>();

    /**
     * Holds pending start futures. An entry is removed when its start task runs, when its end task
     * runs, when a later schedule replaces it, or when its property is torn down.
     */
    private final Map<Key, ScheduledFuture<?>> scheduledFuturesMap = new ConcurrentHashMap<>();

    /**
     * Holds at most one pending hourly rerun per property id, so a new setup can cancel the
     * previous chain instead of adding a second one.
     */
    private final Map<Integer, ScheduledFuture<?>> rescheduleFutures = new ConcurrentHashMap<>();

    
    /**
     * Holds alerts whose start task has run and whose end task has not. It is shared by all
     * properties and filtered by propertyId whenever it is reported.
     */
    final CopyOnWriteArraySet<ScheduledAlert> ongoingAlerts = new CopyOnWriteArraySet<>();
    
    AlertsScheduler(
            CoreApi calvitiaCoreApi,
            AlertsRepository alertsRepository
    ) {
        this.calvitiaCoreApi = calvitiaCoreApi;
        alertRepository = alertsRepository;
    }
    
    /**
     * Identifies one scheduled occurrence by alert id, property id and the occurrence's start
     * time.
     */
    static class Key {
        String alertId;
        int propertyId;
        DateTime eventDate;

        public Key(
                String alertId, int propertyId, DateTime eventDate
        ) {
            this.alertId = alertId;
            this.propertyId = propertyId;
            this.eventDate = eventDate;
        }
    }
    
    private Key createKey(ScheduledAlert scheduledAlert, DateTime eventDate) {
        return new Key(
                scheduledAlert.alertId, scheduledAlert.propertyId, eventDate
        );
    }

    /**
     * Keeps the occurrences that are running now or that start within the window, and relies on
     * the iterator giving them in increasing order. For example, with now at 10:00 and a 1 h
     * duration, occurrences at 08:00, 09:30, 10:30 and 11:30 are handled as follows. 08:00 ends at
     * 09:00 and is skipped. 09:30 is kept because it runs until 10:30. 10:30 is kept. 11:30 is
     * after 11:00, so the loop stops.
     */
    private List<Pair<DateTime, ScheduledAlert>> filterAlertInstancesInNextHour(
            DateTimeIterable instances,
            ScheduledAlert event
    ) {
        final DateTime now = new DateTime(DateTimeZone.UTC);
        final DateTime oneHourFromNow = now
                .plusMinutes(ALERT_SCHEDULES_WINDOW_SIZE_IN_MINUTES);

        List<Pair<DateTime, ScheduledAlert>> results = new ArrayList<>();

        DateTime instanceAlert;

        for (Iterator<DateTime> it = instances.iterator(); it.hasNext(); ) {
            instanceAlert = it.next();

            // The check compares against the occurrence's end rather than its start, so an
            // occurrence that began earlier but is still running is kept.
            if (now.isAfter(getDateTimeWithDuration(instanceAlert, event.durationHr))) {
                // this instance has already passed so skip to next
                continue;
            }

            // Every later occurrence starts even later, so stopping here loses nothing, and it
            // also ends the loop on rules with no end.
            if (instanceAlert.isAfter(oneHourFromNow)) {
                break;
            }
            results.add(
                    new Pair<>(instanceAlert, event)
            );
        }
        return results;
    }

    /**
     * Expands each alert's rRule from its own dtstart in UTC and merges the in-window occurrences
     * of all the alerts. An alert whose UNTIL is already past, or whose rule throws
     * ParseException, contributes nothing.
     */
    private List<Pair<DateTime, ScheduledAlert>> filterAlertsForNextHour(
            List<ScheduledAlert> events
    ) {
        return events
                .stream()
                .flatMap(
                        event -> {
                            try {
                                final DateTime now =
                                        DateTime.now(DateTimeZone.UTC);

                                // check if the event has an end date
                                DateTime until = this.findUntilDate(event.rRule);
                                // Stream.flatMap treats a null result as an empty stream, so
                                // returning null here simply drops this alert.
                                if (until != null && until.isBefore(now)) {
                                    // the event has ended, skip this event
                                    return null;
                                }

                                // Starting at the event's own start keeps the recurrence
                                // anchored and includes an occurrence that began before now
                                // but may still be running.
                                final DateTime eventStartAt =
                                        event.getDtStartAsDateObject();

                                DateTimeIterable instances =
                                        DateTimeIteratorFactory
                                                .createDateTimeIterable(
                                                        event.rRule,
                                                        eventStartAt,
                                                        DateTimeZone.UTC,
                                                        false
                                                );

                                // filter and collect events in the
                                // next hour
                                return filterAlertInstancesInNextHour(
                                        instances, event
                                ).stream();
                            } catch (ParseException e) {
                                return null;
                            }
                        }
                )
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Takes the text between "UNTIL=" and the next semicolon and parses it in the compact basic
     * ISO form without millis. The pattern matches only when a semicolon follows the value. A
     * missing match or any parse error returns null, which callers treat as a rule with no end.
     */
    private DateTime findUntilDate(String rRule) {
        try {
            final Pattern pattern = Pattern.compile("UNTIL=(.*?);");
            Matcher matcher = pattern.matcher(rRule);
            if (matcher.find()) {
                String strUntil = matcher.group(1);
                DateTimeFormatter dtf =
                        ISODateTimeFormat.basicDateTimeNoMillis();
                return DateTime.parse(strUntil, dtf);
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Drops null entries, and any alert whose propertyId differs from the requested one, before
     * expanding the rest.
     */
    private List<Pair<DateTime, ScheduledAlert>> getAlertsInNextHour(
            int propertyId
    ) {
        final List<ScheduledAlert> events =
                alertRepository
                        .getScheduledAlerts(propertyId)
                        .stream()
                        .filter(Objects::nonNull)
                        .filter(
                                event -> event.propertyId == propertyId
                        )
                        .collect(Collectors.toList());

        return filterAlertsForNextHour(events);
    }
    
    /**
     * Converts fractional hours to whole seconds by truncation. For example, 1.5 h becomes 5400 s,
     * and 0.0001 h (0.36 s) becomes 0.
     */
    private DateTime getDateTimeWithDuration(
            DateTime startDate,
            double durationHr
    ) {
        return startDate.plusSeconds(
                (int) (durationHr * 60 * 60)
        );
    }
    
    /**
     * Rebuilds the executor after onDestroy has set it to null or shut it down, so scheduling can
     * start again later.
     */
    private ScheduledExecutorService getScheduledExecutorService() {
        if (mScheduledExecutorService == null ||
                mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService =
                    Executors.newSingleThreadScheduledExecutor();
        }
        return mScheduledExecutorService;
    }

    private void informOnChangeOngoingAlertsToCallbacks(
            Set<ScheduledAlert> oldOngoingAlerts,
            Set<ScheduledAlert> currentOngoingAlerts
    ) {
        for (
                AlertsOnChangeListener callback : callbacks
        ) {
            callback.onChangeInOngoingAlerts(
                    oldOngoingAlerts,
                    currentOngoingAlerts
            );
        }
    }

    private static void describeTrigger(CmsTrigger trigger) {
        String contentDescription = trigger.location.activationZone +
                ", " +
                trigger.location.direction + ", " +
                trigger.location.activationDistance +
                " meters";
    }

    /**
     * Schedules a start task at startTime and an end task at startTime plus durationHr. Nothing is
     * scheduled if the occurrence has already ended. For example, with now at 10:00, a start of
     * 09:30 and 1 h duration, the end is 10:30. The start delay is negative, so it is raised to 0
     * and the start runs at once; the end runs after 1800 s.
     */
    private void scheduleAlertOnTime(
            DateTime startTime,
            ScheduledAlert alert
    ) {
        final DateTime endTime =
                getDateTimeWithDuration(
                        startTime,
                        alert.durationHr
                );

        final DateTime nowTime = DateTime.now(DateTimeZone.UTC);

        if (nowTime.isAfter(endTime)) {
            return;
        }

        Duration startDelay = new Duration(
                nowTime,
                startTime
        );

        // A start that has already passed, or is less than a second away, is scheduled with zero
        // delay so it runs immediately.
        if (startDelay.isShorterThan(
                Duration.standardSeconds(1)
        )) {
            startDelay = Duration.standardSeconds(0);
        }

        try {
            Key key = createKey(
                    alert, startTime
            );

            // cancel if it has already been scheduled before
            if (scheduledFuturesMap.get(key) != null) {
                scheduledFuturesMap.get(key)
                        .cancel(true);

                // remove any existing alerts
                ((CalvitiaCoreApi) calvitiaCoreApi)
                        .coreAlerts()
                        .removeAlert(
                                alert.propertyId,
                                alert.alertId
                        );

                scheduledFuturesMap.remove(key);
            }

            // The ongoing set is read before and after the add, so listeners receive a
            // before/after pair.
            Runnable eventStarts = () -> {
                try {
                    // send alert to core
                    ((CalvitiaCoreApi) calvitiaCoreApi).coreAlerts().addAlert(alert.json);

                    // create a copy of the current ongoing alerts and
                    // then inform callbacks about the change

                    Set<ScheduledAlert> oldOngoingAlerts =
                            getOngoingAlertsForProperty(alert.propertyId);

                    ongoingAlerts.add(alert);

                    informOnChangeOngoingAlertsToCallbacks(
                            oldOngoingAlerts,
                            getOngoingAlertsForProperty(alert.propertyId)
                    );

                    // remove when completed
                    scheduledFuturesMap.remove(key);
                } catch (Exception e) {
                }
            };

            // toStandardSeconds truncates the delay to whole seconds.
            ScheduledFuture<?> future =
                    getScheduledExecutorService()
                            .schedule(
                                    eventStarts,
                                    startDelay.toStandardSeconds().getSeconds(),
                                    TimeUnit.SECONDS
                            );

            scheduledFuturesMap.put(key, future);

            // Cancels the start future in case it has not run yet. It then removes the alert from
            // the core and from ongoingAlerts and notifies the listeners.
            Runnable eventEnds = () -> {
                try {
                    future.cancel(true);

                    // The two-argument remove deletes the entry only while it still maps to this
                    // future, so a newer future stored under the key is left alone.
                    scheduledFuturesMap.remove(
                            key, future
                    );

                    ((CalvitiaCoreApi) calvitiaCoreApi)
                            .coreAlerts()
                            .removeAlert(
                                    alert.propertyId,
                                    alert.alertId
                            );

                    // create a copy of the current ongoing alerts
                    // and then inform callbacks about the change

                    Set<ScheduledAlert> oldOngoingAlerts =
                            getOngoingAlertsForProperty(alert.propertyId);

                    ongoingAlerts.remove(alert);

                    informOnChangeOngoingAlertsToCallbacks(
                            oldOngoingAlerts,
                            getOngoingAlertsForProperty(alert.propertyId)
                    );

                } catch (Exception e) {
                }
            };

            Duration endDelay = new Duration(
                    nowTime, endTime
            );

            // The end delay is kept at one second or more, so it never runs at zero; this keeps it
            // behind a start task whose delay was raised to zero.
            if (endDelay.isShorterThan(
                    Duration.standardSeconds(1))
            ) {
                endDelay = Duration.standardSeconds(1);
            }
            getScheduledExecutorService()
                    .schedule(
                            eventEnds,
                            endDelay.toStandardSeconds().getSeconds(),
                            TimeUnit.SECONDS
                    );
        } catch (RejectedExecutionException ex) {
        }
    }

    /**
     * Builds a new set on every call, so the result works as a snapshot that later changes do not
     * touch.
     */
    Set<ScheduledAlert> getOngoingAlertsForProperty(
            int propertyId
    ) {
        return ongoingAlerts
                .stream()
                .filter(event -> event.propertyId == propertyId)
                .collect(Collectors.toSet());
    }

    
    /**
     * Removes from the core every alert with a pending start, cancelling its future. It does the
     * same for every ongoing alert. shutdownNow then interrupts the running task and stops queued
     * end tasks and reruns from running. Listeners are not notified and stay registered.
     */
    void onDestroy() {
        scheduledFuturesMap
                .forEach((key, future) -> {
                    // remove any existing events
                    ((CalvitiaCoreApi) calvitiaCoreApi)
                            .coreAlerts()
                            .removeAlert(
                                    key.propertyId,
                                    key.alertId
                            );

                    if (future != null && !future.isCancelled()) {
                        future.cancel(true);
                    }
                });

        scheduledFuturesMap.clear();

        ongoingAlerts.forEach(alert ->
                ((CalvitiaCoreApi) calvitiaCoreApi)
                        .coreAlerts()
                        .removeAlert(
                                alert.propertyId,
                                alert.alertId
                        ));

        ongoingAlerts.clear();

        if (mScheduledExecutorService != null &&
                !mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService.shutdownNow();
        }
        mScheduledExecutorService = null;
    }

    
    /**
     * Registering a listener immediately starts scheduling for the property it reports.
     */
    void registerCallback(
            AlertsOnChangeListener listener
    ) {
        callbacks.add(listener);
        
        setupAlertSchedulers(
                listener.getPropertyId()
        );
    }

    
    /**
     * A propertyId of -1 means there is no property, so nothing is done. Teardown and scheduling
     * are posted to the executor thread rather than run by the caller. A rerun is queued for 60
     * minutes later.
     */
    void setupAlertSchedulers(
            int propertyId
    ) {
        if (propertyId == -1) {
            return;
        }
        
        try {
            getScheduledExecutorService().execute(
                    () ->
                    {
                        // cancel all running ones first
                        tearDownAlertSchedulers(propertyId);

                        // schedule all alerts
                        getAlertsInNextHour(
                                propertyId
                        )
                                .forEach(
                                        dateAndEvent -> {
                                            scheduleAlertOnTime(
                                                    dateAndEvent.first,
                                                    dateAndEvent.second
                                            );
                                        }
                                );
                    }
            );
            
            // When this call comes from the hourly rerun itself, the previous chain is the future
            // that is now running. cancel(false) therefore does not interrupt it.
            ScheduledFuture<?> previousChain = rescheduleFutures.put(propertyId,
                    getScheduledExecutorService().schedule(
                    () ->
                    {
                        setupAlertSchedulers(propertyId);
                    },
                    ALERT_SCHEDULES_WINDOW_SIZE_IN_MINUTES,
                    TimeUnit.MINUTES
            ));
            if (previousChain != null) {
                previousChain.cancel(false);
            }
        } catch (RejectedExecutionException ex) {
        }
    }

    /**
     * Cancels the property's pending start futures and drops its alerts from ongoingAlerts,
     * without removing them from the core or notifying listeners. End tasks are not tracked, so
     * queued ones still run later.
     */
    void tearDownAlertSchedulers(int propertyId) {
        if (propertyId == -1) {
            return;
        }
        
        // The matching keys are copied into a list before any entries are removed from the map.
        this.scheduledFuturesMap
                .keySet()
                .stream()
                .filter(
                        key -> key.propertyId == propertyId
                )
                .collect(Collectors.toList())
                .forEach(
                        key -> {
                            try {
                                // cancel if it has already been scheduled before
                                ScheduledFuture<?> future =
                                        this.scheduledFuturesMap.get(key);

                                if (future != null) {
                                    future.cancel(true);

                                    this.scheduledFuturesMap.remove(key);
                                }
                            } catch (Exception ex) {
                            }
                        }
                );

        List<ScheduledAlert> relevantOngoingAlerts =
                ongoingAlerts
                        .stream()
                        .filter(
                                event -> event.propertyId == propertyId
                        )
                        .collect(Collectors.toList());

        ongoingAlerts.removeAll(relevantOngoingAlerts);
    }
    
    /**
     * Returns whether the listener was registered. Scheduling for its property keeps running.
     */
    boolean unregisterCallback(
            AlertsOnChangeListener listener
    ) {
        return callbacks.remove(listener);
    }
}

package com.calvitia.positioning.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PermissionDisclosureTest {

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN};

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private final AtomicInteger granted = new AtomicInteger();
    private PermissionChecks checks;

    /** An activity whose permission checks count each "granted" answer. */
    @Before
    public void checks() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        final FrameLayout view = new FrameLayout(activity);
        activity.setContentView(view);
        checks = new PermissionChecks(activity, view, granted::incrementAndGet);
    }

    /** First check of a new user: the disclosure comes first, the system request only after "Continue". */
    @Test
    public void disclosureComesBeforeThePermissionRequest() {
        checks.processPermissionChecks();
        ShadowLooper.idleMainLooper();

        final ShadowActivity shadowActivity = shadowOf(activity);
        assertNull(shadowActivity.getLastRequestedPermission());
        final PermissionDisclosureDialogFragment disclosure = (PermissionDisclosureDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(PermissionDisclosureDialogFragment.TAG);
        final AlertDialog dialog = (AlertDialog) disclosure.getDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        final ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);

        final Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(PERMISSIONS);
        checks.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, granted.get());
    }

    /** A request the system interrupts (no answers) grants nothing: no location updates, no start. */
    @Test
    public void anInterruptedRequestGrantsNothing() {
        checks.processPermissionChecks();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ((PermissionDisclosureDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(
                PermissionDisclosureDialogFragment.TAG)).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(checks.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]));
        assertEquals(0, granted.get());
    }

    /** Location granted, then the screen closes: its network location updates end with it. */
    @Test
    public void closingTheScreenEndsItsLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        checks.processPermissionChecks();
        final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());

        controller.pause().stop().destroy();

        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());
    }
}

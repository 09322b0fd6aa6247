/*
 * Supplies the licence key to the native core from the local licence file, refreshes the licence
 * from the server on request, and records the status the core reports. getLicenceFromFile reads
 * the JSON into the shared ReadClientLicenceManager. getLicenceFromServer uses the licence that
 * manager already holds, so it finds none unless a read has run first. The latest status is kept
 * in a field and posted as a notification, and getLicenceErrorMessage maps a status to a
 * user-facing message.
 */
package com.calvitia.positioning.cppObjects.modules.licence;

import android.content.Context;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.LicenceRetrievalCallback;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.LicenceStatusCallback;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.DeviceInfoUtils;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.R;
import com.calvitia.positioning.core.listeners.CalvitiaPositionNotification;
import com.calvitia.positioning.core.models.licences.ClientLicenceFile;
import com.calvitia.positioning.core.models.licences.ReadClientLicenceManager;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthLogin;

public class CalvitiaLicence implements LicenceRetrievalCallback, LicenceStatusCallback {
	private final Context context;
	private final ReadClientLicenceManager licenceManager;
	/**
	 * Null until the core first calls onLicenceStatusChanged.
	 */
	private LicenceStatus licenceStatus = null;
	private final CoreApi.CoreInitCallback coreInitCallback;

	public CalvitiaLicence(Context context){
		// Without an init callback, server retrieval skips its progress message.
		this(context, null);
	}

	public CalvitiaLicence(final Context context, CoreApi.CoreInitCallback coreInitCallback) {
		Logger.dStacktrace("CalvitiaLicence: Stack trace");
		this.context = context;
		this.coreInitCallback = coreInitCallback;
		this.licenceManager = new ReadClientLicenceManager(context);
	}

	public LicenceStatus getCurrentLicenceStatus(){
		return licenceStatus;
	}

	/**
	 * Retrieve the key of the local copy of the licence.
	 */
	@Override
	public String getLicenceFromFile(){
		// Re-reads the file on every call, so the returned key reflects the file's current
		// contents.
		licenceManager.readJsonFileData();

		if (licenceManager.getLicence() == null) {
			Logger.wtf("LicenceManager -> (Java) Licence file cannot found after read from disk. Did you put licence file under asset folder?");
			// An empty key, not null, tells the caller that no licence was found.
			return "";
		}

		return licenceManager.getLicence().getKey();
	}

	/**
	 * Retrieve a verified copy of the licence from the server and store it.
	 * This can return false if network issue occurs.
	 */
	@Override
	public boolean getLicenceFromServer(String errorMessage){
		try {
			if(coreInitCallback != null)
				coreInitCallback.onMessage(MessageType.CHECK_LICENCE, context.getString(R.string.retrieving_licence_from_server));

			// Uses the licence already held by the manager rather than reading the file again.
			ClientLicenceFile licence = licenceManager.getLicence();

			if (licence == null) {
				Logger.wtf("LicenceManager -> (Java) Licence file cannot found.");
				return false;
			}

			final String deviceId = DeviceInfoUtils.getDeviceInfo(context).getUserId();
			// Sends the device's user id together with the current key. A null reply counts as
			// failure and leaves the stored licence unchanged.
			String licenceJson = new AuthLogin.Api().validateAndUpdateLicence(deviceId, licence.getKey());

			// handle error here
			if (licenceJson == null) {
				return false;
			} else {
				// update the licence
				licenceManager.updateJsonFileData(licenceJson);
				return true;
			}
		} catch (Exception e) {
			// Any exception, including one from the network call, is passed to ErrorHelper and
			// turned into false.
			ErrorHelper.getError(e);
			return false;
		}
	}

	/**
	 * Retrieve a human readable description of licence status.
	 */
	public String getLicenceErrorMessage(LicenceStatus licenceStatus) {
		// VERIFIED and AWAITING_VERIFICATION are not errors, so both yield null. An unlisted
		// status also yields null after a log entry, so the return value alone cannot tell it
		// apart from success.
		if (licenceStatus == LicenceStatus.VERIFIED) {
			return null;
		} else if (licenceStatus == LicenceStatus.AWAITING_VERIFICATION) {
			return null;
		} else if (licenceStatus == LicenceStatus.ERR_INVALID) {
			return context.getString(R.string.licence_is_valid);
		} else if (licenceStatus == LicenceStatus.ERR_EXPIRED) {
			return context.getString(R.string.licence_is_expired);
		} else if (licenceStatus == LicenceStatus.ERR_SYNC_REQUIRED) {
			return context.getString(R.string.neteork_issue_to_download_map);
		} else if (licenceStatus == LicenceStatus.ERR_INSUFFICIENT_INFO) {
			return context.getString(R.string.licence_is_invalid_insufficient_info);
		} else if (licenceStatus == LicenceStatus.ERR_INCORRECT_FORMAT) {
			return context.getString(R.string.licence_is_invalid_incorrect_format);
		} else if (licenceStatus == LicenceStatus.ERR_INCORRECT_LICENCE_FILE) {
			return context.getString(R.string.licence_is_invalid_incorrect_file);
		} else {
			Logger.wtf("LicenceManager -> (Java) Licence Status Type Not Handled. No Error Message Displayed. Status: " + licenceStatus);
			return null;
		}
	}

	@Override
	public void onLicenceStatusChanged(LicenceStatus status) {
		// The status is stored before posting, so a listener that reacts to the notification reads
		// the new value from getCurrentLicenceStatus.
		licenceStatus = status;
		CalvitiaPositionNotification.post(CalvitiaPositionNotification.Type.licenseStatusChanged, licenceStatus.toString());
	}

	/**
	 * Overrides the JSON file licence credentials in on-disk with the provided values.
	 */
	public boolean updateLicenceJson(String json) {
		// The JSON is written as given, with no server round trip. The result is whatever the
		// manager's override reports.
		return licenceManager.overrideJsonFileData(json);
	}
}

/*
 * Turns a Campaign into a system notification. The first creative supplies the headline, body,
 * title, button text and picture. The positive button's action data is serialized to JSON and
 * stored, with the notification id and campaign id, as extras of the app's launch intent.
 * LocMarketing calls createNotification with a random id and later reads the same extras in
 * onNewIntent. On Android O and later the notification is placed on a single channel, created
 * before each build.
 */
package com.calvitia.locmarketing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.NotificationObject;
import com.calvitia.locmarketing.model.PositiveButtonData;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class NotificationHelper {

	/**
	 * Extra keys that LocMarketing.onNewIntent reads back from the notification's intent.
	 */
	public static final String EXTRA_POSITIVE_ACTION_DATA_JSON = "POSITIVE_ACTION_DATA_JSON";
	public static final String EXTRA_NOTIFICATION_ID = "NOTIFICATION_ID";
	public static final String EXTRA_CAMPAIGN_ID = "CAMPAIGN_ID";

	public static final int DEFAULT_LOC_MARKETING_NOTIFICATION_ID = 875;
	/**
	 * One channel is shared by every notification this class builds.
	 */
	private static String CHANNEL_ID = "LOC_MARKETING_NOTIFICATION_CHANNEL";
	private final String defaultLanguage;
	private final String channelDescription;
	private final NotificationManager mNotificationManager;
	private Context mContext;

	public NotificationHelper(Context context) {
		defaultLanguage = Locale.getDefault().getLanguage();
		mContext = context;
		// The channel name is the app label followed by the notifications string, trimmed; if no
		// label is found it starts from an empty string.
		channelDescription = (getAppName(mContext) + context.getString(R.string.notifications)).trim();

		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Downloads and decodes the image on the calling thread. Any IOException gives null, and the
	 * notification is then built without a picture.
	 */
	private Bitmap createBitMapFromUrl(String url) {
		if (url != null && !url.isEmpty()) {
			Bitmap bm = null;
			try {
				URL aURL = new URL(url);
				URLConnection conn = aURL.openConnection();
				InputStream is = conn.getInputStream();
				BufferedInputStream bis = new BufferedInputStream(is);
				bm = BitmapFactory.decodeStream(bis);
				bis.close();
				is.close();
			} catch (IOException e) {
			}
			return bm;
		} else {
			return null;
		}
	}

	/**
	 * Returns null for a null campaign or one with no creatives, and createNotification then
	 * returns null too. The headline and body are converted from HTML to plain text.
	 */
	private NotificationObject createNotificationObject(Campaign campaign) {
		if (campaign == null || campaign.creatives.isEmpty()) {
			return null;
		}

		Campaign.Creative creative = campaign.creatives.get(0);
		String localizedHeadline = creative.getLocalizedHeadline();
		String localizedBody = creative.getLocalizedBody();
		String headline = Html.fromHtml(localizedHeadline, Html.FROM_HTML_MODE_LEGACY).toString();
		String body = Html.fromHtml(localizedBody, Html.FROM_HTML_MODE_LEGACY).toString();

		String negativeButtonText = creative.negativeButtonAction.getLocalizedText();
		String positiveButtonText = creative.positiveButtonAction.getLocalizedText();
		String action = creative.positiveButtonAction.action;
		String websiteUrl = creative.positiveButtonAction.websiteUrl;

		List<HomeEntity> infos = new ArrayList<>();
		// Copies each campaign home entity into the model HomeEntity so it can be serialized into
		// the button data for map navigation.
		for (Campaign.HomeEntity homeEntity : campaign.homeEntities) {
			String name = homeEntity.name;
			int propertyId = homeEntity.propertyId;
			int buildingId = homeEntity.buildingId;
			int floorId = homeEntity.floorId;
			int entityId = homeEntity.entityId;
			HomeEntity homeEntityData = new HomeEntity(name, propertyId, buildingId, floorId, entityId);
			infos.add(homeEntityData);
		}

		PositiveButtonData positiveButtonData = new PositiveButtonData(
				positiveButtonText, action, infos, websiteUrl
		);

		String title = creative.getLocalizedTitle();
		// Each image URL is the campaign's base image URL concatenated with a filer id. Only the
		// first one becomes the picture, and there is none when the list is null or empty.
		List<Campaign.Creative.Filer> images = creative.getLocalizedImages();
		List<String> img = new ArrayList<>();
		if (images != null) {
			img = images.stream()
					.map(filer -> campaign.baseImageUrl + filer.filerId)
					.collect(Collectors.toList());
		}
		String icon = !img.isEmpty() ? img.get(0) : null;

		return new NotificationObject(
				campaign._id,
				headline,
				body,
				title,
				icon,
				negativeButtonText,
				positiveButtonData
		);
	}

	/**
	 * Returns the app's label, or an empty string when the package info cannot be found.
	 */
	private String getAppName(Context context) {
		final PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : "");
	}

	/**
	 * Returns null when no notification object can be built; otherwise the caller posts the result
	 * with the same notificationId.
	 */
	public Notification createNotification(Campaign campaign, int notificationId) {

		NotificationObject data = createNotificationObject(campaign);

		if (data == null) {
			return null;
		}

		// The app's own launch intent is relaunched with the marketing action and extras, which
		// canHandle and onNewIntent recognize.
		Intent targetIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
		targetIntent.setAction(LocMarketing.LOC_MARKETING_NOTIFICATION_ACTION_NAME);
		targetIntent.putExtra(EXTRA_POSITIVE_ACTION_DATA_JSON, new Gson().toJson(data.getPositiveButtonData()));
		targetIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
		targetIntent.putExtra(EXTRA_CAMPAIGN_ID, campaign._id);
		// Each notification's id is its request code, so FLAG_UPDATE_CURRENT replaces the extras
		// of its own pending intent only, not those of an earlier notification.
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, notificationId, targetIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


		// The action button reuses the tap's pending intent, so both lead to the same handling in
		// onNewIntent.
		NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(data.getTitle())
				.setContentText(Html.fromHtml(data.getBody(), Html.FROM_HTML_MODE_LEGACY).toString())
				.setPriority(NotificationCompat.PRIORITY_MAX)
				.setAutoCancel(true)
				.setContentIntent(contentIntent)
				// Handle action button click
				.addAction(0, data.getPositiveButtonData().getText(), contentIntent);

		String imageUrl = data.getImageUrl();
		// Without an image URL, or if the download fails, no big-picture style is set.
		if (imageUrl != null) {
			Bitmap largeIcon = createBitMapFromUrl(imageUrl);
			if (largeIcon!=null) {
				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle()
						.bigPicture(largeIcon);
				mNotifyBuilder.setStyle(bigPictureStyle);
			}
		}

		// On O and later a notification needs a channel. Creating one that already exists is
		// allowed and updates its name, but keeps the importance the user already has.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The user-visible name of the channel.
			CharSequence name = channelDescription;

			// Create the notification channel and set it on the notification.
			int importance = NotificationManager.IMPORTANCE_DEFAULT;

			NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
					name, importance);

			mNotificationManager.createNotificationChannel(channel);
			mNotifyBuilder.setChannelId(CHANNEL_ID);
		}

		return mNotifyBuilder.build();
	}

	/**
	 * Cancels every notification this app has posted, not only those built here.
	 */
	public void removeAllNotificaitons() {
		mNotificationManager.cancelAll();
	}

}

/*
 * Adds location-marketing feed results to search results. updateSearchResultItemsWithFeeds obtains
 * the marketing SDK through the provider's callback. Inside that callback it reads the property's
 * feeds and passes them to fillFeeds with a cap of 5. fillFeeds keeps feeds matching either the
 * query text or an already matched search entity, then appends a section title and one item per
 * match to the caller's list. Items are added only inside the provider's callback, so the caller's
 * list changes when that callback runs.
 */
package com.calvitia.template_core.search;

import android.app.Application;

import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.template_core.R;
import com.calvitia.ui.search.SearchCallbacksProvider;
import com.calvitia.ui.search.SearchResultItem;
import com.calvitia.ui.search.SearchResultItemType;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public abstract class SearchFeedCallbackImpl implements SearchCallbacksProvider.SearchFeedCallback {

  private final LocationMarketingApiProvider locationMarketingApiProvider;
  private final Application application;

  public SearchFeedCallbackImpl(
      Application application, LocationMarketingApiProvider locationMarketingApiProvider) {
    this.locationMarketingApiProvider = locationMarketingApiProvider;
    this.application = application;
  }

  private void fillFeeds(
      List<Feed> feeds,
      List<? extends ISearchable> matchedSearchEntities,
      int propertyId,
      String query,
      int maxAmountOfResults,
      List<SearchResultItem> outSearchResultItems) {
    // Names of entities the search already matched, with nulls skipped. A feed matches when one of
    // its home entities has exactly one of these names.
    final List<String> matchedSearchEntityNames =
        matchedSearchEntities.stream().filter(Objects::nonNull).map(ISearchable::getName).collect(Collectors.toList());

    // A feed is kept if any condition holds. For query "Cafe" and title "Best cafe deals", both
    // sides are lowercased and "cafe" is found, so the feed matches. An empty query is contained
    // in every string, so every feed matches and only the limit caps the results.
    final List<Feed> matches =
        feeds
            .stream()
            .filter(
                feed -> {
                  final List<HomeEntity> homeEntities =
                      feed.getPositiveButtonData().getHomeEntity();
                  // A null home entity list counts as no entity match rather than failing. Null
                  // entries within the list are skipped.
                  final boolean entityMatches =
                      homeEntities != null
                          && homeEntities
                                  .stream()
                                  .filter(Objects::nonNull)
                                  .filter(homeEntity -> matchedSearchEntityNames.contains(homeEntity.getName()))
                                  .findFirst()
                                  .orElse(null)
                              != null;
                  final boolean bodyMatches =
                      feed.getBody().toLowerCase().contains(query.toLowerCase());
                  final boolean headlineMatches =
                      feed.getHeadline().toLowerCase().contains(query.toLowerCase());
                  final boolean titleMatches =
                      feed.getTitle().toLowerCase().contains(query.toLowerCase());
                  return entityMatches || headlineMatches || bodyMatches || titleMatches;
                })
            .limit(maxAmountOfResults)
            .collect(Collectors.toList());
    Logger.d(
        "fillFeeds: feeds size:%s, query: %s, outSearchResultItems size:%s, matches size: %s",
        feeds.size(), query, outSearchResultItems.size(), matches.size());
    // The feed section title is added only when at least one feed matched.
    if (matches.size() > 0) {
      // 0 is the section title item type
      outSearchResultItems.add(
          new SearchResultItem(
              0, application.getString(R.string.feed), propertyId));
    }
    matches.forEach(
        feed -> {
          // 60 is the feed item type
          final SearchResultItem item =
              new SearchResultItem(SearchResultItemType.TYPE_ITEM_FEED, feed.getTitle(), propertyId);
          item.setId(feed.getCampaignId());
          item.setIconUrl(feed.getLogoURL());
          outSearchResultItems.add(item);
        });
  }

  @Override
  public void updateSearchResultItemsWithFeeds(
      List<? extends ISearchable> matchedSearchEntities,
      int propertyId,
      String query,
      List<SearchResultItem> outSearchResultItems) {
    Logger.d(
        "updateSearchResultItemsWithFeeds: matchedSearchEntities=%s, propertyId=%s, query=%s, outSearchResultItems=%s,  ",
        matchedSearchEntities, propertyId, query, outSearchResultItems);
    locationMarketingApiProvider.getLocationMarketingSdk(
        sdk -> {
          // Results are capped at 5 feeds, taken in the order the SDK returns them.
          fillFeeds(
              sdk.getFeeds(propertyId),
              matchedSearchEntities,
              propertyId,
              query,
              5,
              outSearchResultItems);
        });
  }
}

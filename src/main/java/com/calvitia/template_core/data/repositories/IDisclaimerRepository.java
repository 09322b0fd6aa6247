/*
 * Declares the disclaimer storage operations: list all, look up one by property id, insert, and
 * upsert; DisclaimerRepository implements them by delegating to its DAO.
 */
package com.calvitia.template_core.data.repositories;

import com.calvitia.template_core.data.local.db.entities.DisclaimerResponse;

import java.util.List;

public interface IDisclaimerRepository {
  List<DisclaimerResponse> getAllDisclaimers();

  DisclaimerResponse getDisclaimerByPropertyId(Integer property_id);

  void insertDisclaimer(DisclaimerResponse disclaimer);

  void upsert(DisclaimerResponse disclaimer);

}

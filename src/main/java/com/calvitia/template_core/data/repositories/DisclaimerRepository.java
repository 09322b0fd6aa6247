/*
 * Forwards each IDisclaimerRepository call straight to the DisclaimerDao of the
 * DisclaimerRoomDatabase for the given Context, with no caching or threading of its own, so
 * callers get the DAO's own results and threading behaviour.
 */
package com.calvitia.template_core.data.repositories;

import android.content.Context;

import com.calvitia.template_core.data.local.db.DisclaimerRoomDatabase;
import com.calvitia.template_core.data.local.db.dao.DisclaimerDao;
import com.calvitia.template_core.data.local.db.entities.DisclaimerResponse;

import java.util.List;

/**
 * Here we provide an API for communication with database
 * and provide a clean API for rest of apps
 */

public class DisclaimerRepository implements IDisclaimerRepository {

  private DisclaimerDao mDisclaimerDao;

  public DisclaimerRepository(Context context) {
    // The database and DAO are looked up once here and kept for the repository's whole lifetime.
    DisclaimerRoomDatabase db = DisclaimerRoomDatabase.getDatabase(context);
    mDisclaimerDao = db.disclaimerDao();
  }

  @Override
  public List<DisclaimerResponse> getAllDisclaimers() {
    return mDisclaimerDao.getAllDisclaimers();
  }

  @Override
  public DisclaimerResponse getDisclaimerByPropertyId(Integer property_id) {
    return mDisclaimerDao.getDisclaimerByPropertyId(property_id);
  }

  @Override
  public void insertDisclaimer(DisclaimerResponse disclaimer) {
    mDisclaimerDao.insertDisclaimer(disclaimer);
  }

  @Override
  public void upsert(DisclaimerResponse disclaimer) {
    mDisclaimerDao.upsert(disclaimer);
  }
}

/*
 * Lazily created singleton that holds a list of entity descriptions and hands out cleaned views of
 * it. getStored drops entries with empty names from the held list itself, and
 * getNameFromEntityDescriptions reduces any list to its non-empty names. initialize only stores
 * the given preferences. The two flags are read through isFetching and isLastFetchingFailed.
 */
package com.calvitia.positioning.core.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.positioning.core.models.userMapReporting.EntityDescription;
import com.calvitia.positioning.core.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EntityDescriptionHelper
{

    private Boolean isFetching = false;
    private Boolean lastFetchingFailed = false;
    private SharedPreferences preferences = null;
    private List<EntityDescription> entityDescriptions = null;
    private static EntityDescriptionHelper instance;

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized EntityDescriptionHelper getInstance()
    {
        if (instance == null)
        {
            instance = new EntityDescriptionHelper();
        }
        return instance;
    }

    public void initialize(Context context, SharedPreferences prefs)
    {
        preferences = prefs;
    }

    public void fetchEntityDescriptionsFromServer(Context context)
    {
    }

    public void fetchEntityDescriptionsFromDisk()
    {
    }


    /**
     * Removes entries with an empty name from the held list through the iterator and returns that
     * same list, not a copy. If no list is held, or any entry or its name is null, it returns a
     * new empty list; removals made before reaching that entry stay in effect.
     */
    public List<EntityDescription> getStored()
    {
        if (null == entityDescriptions)
        {
            return new ArrayList<>();
        }
        Iterator<EntityDescription> iterator = entityDescriptions.iterator();
        while (iterator.hasNext())
        {
            EntityDescription value = iterator.next();
            if (value != null)
            {
                if (value.getName() != null)
                {
                    if (value.getName().equals(""))
                    {
                        iterator.remove();
                    }
                } else
                {
                    Logger.wtf("getStored: Entity.getName() is null?");
                    return new ArrayList<>();
                }
            } else
            {
                Logger.wtf("getStored: Entity is null?");
                return new ArrayList<>();
            }
        }
        return entityDescriptions;
    }

    /**
     * Keeps input order and skips null entries, null names and empty names, e.g. names [A, "",
     * null, B] give [A, B]. The list itself must not be null, since the for-each loop dereferences
     * it.
     */
    public ArrayList<String> getNameFromEntityDescriptions(List<EntityDescription> entityDescriptionList)
    {
        ArrayList<String> nameList = new ArrayList<>();
        for (EntityDescription entityDescription : entityDescriptionList)
        {
            if (entityDescription != null && entityDescription.getName() != null && !entityDescription.getName().equals(""))
                nameList.add(entityDescription.getName());
        }
        return nameList;
    }


    public Boolean isFetching()
    {
        return isFetching;
    }

    public Boolean isLastFetchingFailed()
    {
        return lastFetchingFailed;
    }
}

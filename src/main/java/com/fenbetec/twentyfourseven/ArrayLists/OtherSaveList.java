/*
 * Keeps one list of ModelFavLocations for the whole process. The list is created on the first
 * getInstance call and every later caller shares it.
 */
package com.fenbetec.twentyfourseven.ArrayLists;

import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocations;

import java.util.ArrayList;

public class OtherSaveList extends ArrayList<ModelFavLocations> {

    private static OtherSaveList instance;

    private OtherSaveList() {
    }

    public static OtherSaveList getInstance() {

        // Only the first call creates the list. Each later call returns that same object, so items
        // added anywhere stay visible everywhere.
        if (instance == null)
            instance = new OtherSaveList();

        return instance;
    }
}

/*
 * Holds one process-wide list of PackageDetailsModel. Because the constructor is private,
 * getInstance creates the list lazily and is the only way to obtain it.
 */
package com.fenbetec.twentyfourseven.ArrayLists;

import com.fenbetec.twentyfourseven.model.PackageDetailsModel;

import java.util.ArrayList;

public class PackageDetailsList extends ArrayList<PackageDetailsModel> {

    private static PackageDetailsList instance;

    private PackageDetailsList() {
    }

    public static PackageDetailsList getInstance() {

        // A null field means no list exists yet. After the first call, the same instance and its
        // contents are returned every time.
        if (instance == null)
            instance = new PackageDetailsList();

        return instance;
    }
}

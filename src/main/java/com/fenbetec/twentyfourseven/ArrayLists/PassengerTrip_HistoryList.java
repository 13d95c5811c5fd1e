/*
 * Keeps one shared list of TripHistoryModel for the whole process. The list is created the first
 * time getInstance is called, and each caller after that gets the same list.
 */
package com.fenbetec.twentyfourseven.ArrayLists;

import com.fenbetec.twentyfourseven.model.TripHistoryModel;

import java.util.ArrayList;

public class PassengerTrip_HistoryList extends ArrayList<TripHistoryModel> {

    private static PassengerTrip_HistoryList instance;

    /**
     * The constructor is private, so callers cannot make a second list next to the shared one.
     */
    private PassengerTrip_HistoryList() {
    }

    public static PassengerTrip_HistoryList getInstance() {

        if (instance == null)
            instance = new PassengerTrip_HistoryList();

        return instance;
    }
}

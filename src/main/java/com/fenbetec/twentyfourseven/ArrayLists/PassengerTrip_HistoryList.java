package com.fenbetec.twentyfourseven.ArrayLists;

import com.fenbetec.twentyfourseven.model.TripHistoryModel;

import java.util.ArrayList;

public class PassengerTrip_HistoryList extends ArrayList<TripHistoryModel> {

    private static PassengerTrip_HistoryList passengerInfo;

    private PassengerTrip_HistoryList() {
    }

    /**
     * One shared trip history list per process; callers must clear it themselves before reloading.
     */
    public static PassengerTrip_HistoryList getInstance() {

        if (passengerInfo == null)
            passengerInfo = new PassengerTrip_HistoryList();

        return passengerInfo;
    }
}

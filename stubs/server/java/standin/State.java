/*
 * Stand-in for the app backend's database (README, "Stand-ins"): passengers, codes sent by SMS,
 * drivers and their positions, trips, wallet entries, favourite places, coupons, parcels,
 * notifications, ratings, schedules, vehicles with fares, app version and the named places that
 * Google's Places would know. Seeded from stubs/server/data.json, then kept in memory only.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every collection is read and changed under this object's lock; callers hold it
 * (synchronized (state)) while they combine several steps.
 */
final class State {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    final int domainId;
    final JsonObject appVersion;
    final JsonObject fareRules;
    final JsonObject parcelRates;
    final JsonObject welcomeNotification;
    final String callProxyNumber;
    final List<String> itemTypes = new ArrayList<>();
    final List<JsonObject> vehicles = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> places = new ArrayList<>();

    final Map<Integer, Passenger> passengers = new LinkedHashMap<>();
    /** The code last sent to each number and not yet verified. */
    final Map<String, String> codes = new HashMap<>();
    /** The last code sent to each number, verified or not: what the phone's SMS inbox shows. */
    final Map<String, String> lastSms = new HashMap<>();
    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<Integer, Trip> trips = new LinkedHashMap<>();
    final List<JsonObject> wallet = new ArrayList<>();
    final Map<Integer, JsonObject> favourites = new LinkedHashMap<>();
    final Map<Integer, JsonObject> parcels = new LinkedHashMap<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final List<JsonObject> ratings = new ArrayList<>();
    final List<JsonObject> schedules = new ArrayList<>();
    final List<String> usedCoupons = new ArrayList<>();
    final Map<String, JsonObject> paymentIntents = new LinkedHashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    /** Backend endpoints (last path segment, lower case) whose next request fails (control refuse). */
    final List<String> refusedNext = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    private State(JsonObject seed) {
        domainId = seed.get("domainId").getAsInt();
        appVersion = seed.getAsJsonObject("appVersion");
        fareRules = seed.getAsJsonObject("fareRules");
        parcelRates = seed.getAsJsonObject("parcelRates");
        welcomeNotification = seed.getAsJsonObject("welcomeNotification");
        callProxyNumber = seed.get("callProxyNumber").getAsString();
        for (JsonElement e : seed.getAsJsonArray("itemTypes")) {
            itemTypes.add(e.getAsString());
        }
        objects(seed, "vehicles", vehicles);
        objects(seed, "coupons", coupons);
        objects(seed, "places", places);
        for (int i = 0; i < places.size(); i++) {
            // Place ids here are "place-" plus the place's 1-based position in the seed, unlike
            // the opaque ids Google's Places gives, so reordering the seed's places changes them.
            places.get(i).addProperty("placeId", "place-" + (i + 1));
        }
        for (JsonElement e : seed.getAsJsonArray("passengers")) {
            JsonObject p = e.getAsJsonObject();
            Passenger passenger = new Passenger(p.get("id").getAsInt(), p.get("mobile").getAsString());
            passenger.firstName = p.get("firstName").getAsString();
            passenger.middleName = p.get("middleName").getAsString();
            passenger.lastName = p.get("lastName").getAsString();
            passenger.email = p.get("email").getAsString();
            passenger.language = p.get("language").getAsString();
            passenger.profileImage = p.get("profileImage").getAsString();
            passenger.allowCredit = p.get("allowCredit").getAsString();
            passenger.allowCalling = p.get("allowCalling").getAsInt();
            passengers.put(passenger.id, passenger);
            nextId = Math.max(nextId, passenger.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            Driver driver = new Driver();
            driver.id = d.get("id").getAsInt();
            driver.name = d.get("name").getAsString();
            driver.phone = d.get("phone").getAsString();
            driver.vehicleType = d.get("vehicleType").getAsString();
            driver.plate = d.get("plate").getAsString();
            driver.color = d.get("color").getAsString();
            driver.make = d.get("make").getAsString();
            driver.gender = d.get("gender").getAsString();
            driver.rating = d.get("rating").getAsString();
            driver.lat = d.get("lat").getAsDouble();
            driver.lng = d.get("lng").getAsDouble();
            drivers.put(driver.id, driver);
        }
        List<JsonObject> seedWallet = new ArrayList<>();
        objects(seed, "wallet", seedWallet);
        for (JsonObject entry : seedWallet) {
            wallet.add(entry);
        }
        List<JsonObject> seedFavourites = new ArrayList<>();
        objects(seed, "favourites", seedFavourites);
        for (JsonObject favourite : seedFavourites) {
            int id = newId();
            favourite.addProperty("id", String.valueOf(id));
            favourites.put(id, favourite);
        }
        List<JsonObject> seedNotifications = new ArrayList<>();
        objects(seed, "notifications", seedNotifications);
        for (JsonObject n : seedNotifications) {
            n.addProperty("notifId", newId());
            notifications.add(n);
        }
        List<JsonObject> seedTrips = new ArrayList<>();
        objects(seed, "trips", seedTrips);
        for (JsonObject t : seedTrips) {
            Trip trip = new Trip(newId());
            trip.passenger = t.get("passenger").getAsInt();
            trip.driver = t.get("driver").getAsInt();
            trip.vehicle = t.get("vehicle").getAsString();
            trip.pickAddress = t.get("pickaddress").getAsString();
            trip.pickLat = t.get("picklat").getAsString();
            trip.pickLng = t.get("picklng").getAsString();
            trip.dropAddress = t.get("dropaddress").getAsString();
            trip.dropLat = t.get("droplat").getAsString();
            trip.dropLng = t.get("droplng").getAsString();
            trip.fare = t.get("fare").getAsDouble();
            trip.paymentMethod = t.get("payment_method").getAsString();
            trip.status = t.get("status").getAsString();
            trip.created = LocalDateTime.parse(t.get("created").getAsString(), TIME);
            trips.put(trip.id, trip);
        }
    }

    static State load(File data) throws IOException {
        try (Reader reader = new FileReader(data)) {
            return new State(new Gson().fromJson(reader, JsonObject.class));
        }
    }

    private static void objects(JsonObject seed, String name, List<JsonObject> into) {
        JsonArray array = seed.getAsJsonArray(name);
        for (JsonElement e : array) {
            into.add(e.getAsJsonObject().deepCopy());
        }
    }

    synchronized int newId() {
        return nextId++;
    }

    /** Six random digits. */
    synchronized String newCode() {
        return String.format(Locale.US, "%06d", random.nextInt(1_000_000));
    }

    synchronized String newToken(String prefix) {
        StringBuilder token = new StringBuilder(prefix);
        for (int i = 0; i < 24; i++) {
            token.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        }
        return token.toString();
    }

    static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    /** Digits of a phone number with a leading +, so "+1 201-555 0100" and "+12015550100" match. */
    static String normalPhone(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? "" : "+" + digits;
    }

    synchronized Passenger passengerByPhone(String number) {
        String wanted = normalPhone(number);
        for (Passenger p : passengers.values()) {
            if (p.mobile.equals(wanted)) {
                return p;
            }
        }
        return null;
    }

    synchronized Passenger passenger(int id) {
        Passenger passenger = passengers.get(id);
        if (passenger == null) {
            throw new StandIn.Reply.Failure(StandIn.Reply.error(404, "no passenger " + id));
        }
        return passenger;
    }

    synchronized Trip trip(int id) {
        Trip trip = trips.get(id);
        if (trip == null) {
            throw new StandIn.Reply.Failure(StandIn.Reply.error(404, "no trip " + id));
        }
        return trip;
    }

    synchronized Driver driver(int id) {
        Driver driver = drivers.get(id);
        if (driver == null) {
            throw new StandIn.Reply.Failure(StandIn.Reply.error(404, "no driver " + id));
        }
        return driver;
    }

    /** Credits minus debits of the passenger's wallet entries. */
    synchronized double balance(int passenger) {
        double balance = 0;
        for (JsonObject entry : wallet) {
            if (entry.get("passenger").getAsInt() == passenger) {
                double amount = entry.get("amount").getAsDouble();
                balance += "Debited".equals(entry.get("status").getAsString()) ? -amount : amount;
            }
        }
        return Math.round(balance * 100) / 100.0;
    }

    synchronized JsonObject addWalletEntry(int passenger, double amount, boolean credit, String note) {
        JsonObject entry = new JsonObject();
        entry.addProperty("passenger", passenger);
        entry.addProperty("amount", Math.round(amount * 100) / 100.0);
        entry.addProperty("status", credit ? "Credited" : "Debited");
        entry.addProperty("note", note);
        entry.addProperty("createdon", now());
        wallet.add(entry);
        return entry;
    }

    synchronized void notify(int passenger, String title, String text, String type) {
        JsonObject n = new JsonObject();
        n.addProperty("passenger", passenger);
        n.addProperty("notifId", newId());
        n.addProperty("title", title);
        n.addProperty("massage", text);
        n.addProperty("notificationtype", type);
        n.addProperty("status", "unread");
        notifications.add(n);
    }

    synchronized JsonObject vehicle(String type) {
        for (JsonObject v : vehicles) {
            if (v.get("vehicleType").getAsString().equalsIgnoreCase(type)) {
                return v;
            }
        }
        return null;
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static final class Passenger {
        final int id;
        String mobile;
        String firstName = "";
        String middleName = "";
        String lastName = "";
        String email = "";
        String language = "en";
        String profileImage = "";
        String allowCredit = "0";
        int allowCalling = 1;
        String password = "";

        Passenger(int id, String mobile) {
            this.id = id;
            this.mobile = normalPhone(mobile);
        }

        /** The passenger as sign-in and registration answer it (EOSignUpData's names). */
        JsonObject signUpData() {
            JsonObject data = new JsonObject();
            data.addProperty("passanger_info_id", String.valueOf(id));
            data.addProperty("passanger_name", firstName);
            data.addProperty("passenger_lname", lastName);
            data.addProperty("passenger_mname", middleName);
            data.addProperty("mobile_number", mobile);
            data.addProperty("profile_image", profileImage);
            data.addProperty("allowCredit", allowCredit);
            data.addProperty("email_id", email);
            data.addProperty("language", language);
            data.addProperty("allowCalling", allowCalling);
            return data;
        }
    }

    static final class Driver {
        int id;
        String name;
        String phone;
        String vehicleType;
        String plate;
        String color;
        String make;
        String gender;
        String rating;
        double lat;
        double lng;
        /** The trip the driver is on, or 0 when free. */
        int trip;
        double tips;
    }

    /** A ride: searching, assigned, waiting, picked, dropped or cancelled. */
    static final class Trip {
        final int id;
        int passenger;
        int driver;
        String domainId = "159";
        String vehicle = "";
        String pickAddress = "";
        String pickLat = "";
        String pickLng = "";
        String dropAddress = "";
        String dropLat = "";
        String dropLng = "";
        String contactNumber = "";
        String paymentMethod = "cash";
        String driverGender = "";
        boolean reserved;
        String reservationTime = "";
        /** Booked minutes of an hourly hire (the app's hourly_booking), 0 for a ride. */
        int hourlyMinutes;
        int addedMinutes;
        double hourlyRate;
        double fare;
        String status = "searching";
        LocalDateTime created = LocalDateTime.now().withNano(0);
        LocalDateTime pickedAt;
        String cancelledBy = "";

        Trip(int id) {
            this.id = id;
        }

        boolean active() {
            return !"dropped".equals(status) && !"cancelled".equals(status);
        }
    }
}

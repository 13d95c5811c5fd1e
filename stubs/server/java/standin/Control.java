/*
 * Stand-in for the people on the other side (README, "Stand-ins"): lets a user or a test act as
 * the phone's owner (read the last code sent by SMS) and as a driver (move, arrive, pick up, drop,
 * cancel, take a waiting trip) and as the store (publish a version), shows a trip or a parcel and
 * lets the backend fail one request. Paths under /control/ on any host; parameters in the query.
 */
package standin;

import com.google.gson.JsonObject;

import standin.StandIn.Reply;
import standin.StandIn.Request;

final class Control {

    private final State state;
    private final Broker broker;
    private final Backend backend;

    Control(State state, Broker broker, Backend backend) {
        this.state = state;
        this.broker = broker;
        this.backend = backend;
    }

    Reply handle(String action, Request r) {
        synchronized (state) {
            switch (action) {
                case "sms":
                    return sms(r);
                case "move":
                    return move(r);
                case "assign":
                    return assign(r);
                case "arrive":
                    return advance(r, "waiting", "assigned");
                case "pickup":
                    return advance(r, "picked", "waiting", "assigned");
                case "drop":
                    return advance(r, "dropped", "picked");
                case "cancel":
                    return advance(r, "cancelled", "assigned", "waiting");
                case "trip":
                    return Reply.json(trip(state.trip(r.integer("trip"))));
                case "release":
                    return release(r);
                case "parcel":
                    return parcel(r);
                case "refuse":
                    state.refusedNext.add(r.required("endpoint").toLowerCase(java.util.Locale.ROOT));
                    return Reply.json(new JsonObject());
                default:
                    return Reply.error(404, "no control action " + action
                            + " (sms, move, assign, arrive, pickup, drop, cancel, trip, release, parcel, refuse)");
            }
        }
    }

    /** ?phone: the last code sent to the number, as its SMS inbox shows it. */
    private Reply sms(Request r) {
        String phone = State.normalPhone(r.required("phone"));
        String code = state.lastSms.get(phone);
        if (code == null) {
            return Reply.error(404, "no SMS sent to " + phone);
        }
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("code", code);
        body.addProperty("text", "Your code is " + code);
        return Reply.json(body);
    }

    /**
     * ?versionId[&minimumVersionId]: the store now offers that version (GetVersionUpdate answers
     * from it); the oldest version still allowed stays unless given.
     */
    private Reply release(Request r) {
        String version = r.required("versionId");
        if (!version.matches("\\d+(\\.\\d+)*")) {
            return Reply.error(400, "versionId must be like 1.2.3");
        }
        state.appVersion.addProperty("versionId", version);
        String minimum = r.text("minimumVersionId");
        if (minimum != null) {
            state.appVersion.addProperty("minimumVersionId", minimum);
        }
        return Reply.json(state.appVersion.deepCopy());
    }

    /** ?parcel: the parcel as booked, with the weight and unit the app sent. */
    private Reply parcel(Request r) {
        JsonObject parcel = state.parcels.get(r.integer("parcel"));
        if (parcel == null) {
            return Reply.error(404, "no parcel " + r.text("parcel"));
        }
        return Reply.json(parcel);
    }

    /** ?driver&lat&lng: the driver is there now; the position is published. */
    private Reply move(Request r) {
        State.Driver driver = state.driver(r.integer("driver"));
        double lat = r.number(Double.NaN, "lat");
        double lng = r.number(Double.NaN, "lng");
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return Reply.error(400, "lat and lng are required, in degrees");
        }
        driver.lat = lat;
        driver.lng = lng;
        broker.driverLocation(driver);
        JsonObject body = new JsonObject();
        body.addProperty("driverid", String.valueOf(driver.id));
        body.addProperty("lat", lat);
        body.addProperty("lng", lng);
        body.addProperty("trip", driver.trip);
        return Reply.json(body);
    }

    /** ?trip[&driver]: a searching or reserved trip goes to that driver, or to the nearest free one. */
    private Reply assign(Request r) {
        State.Trip trip = state.trip(r.integer("trip"));
        if (!trip.status.equals("searching") && !trip.status.equals("reserved")) {
            return Reply.error(409, "trip " + trip.id + " is " + trip.status);
        }
        State.Driver driver = r.text("driver") == null ? null : state.driver(r.integer("driver"));
        if (driver != null && driver.trip != 0) {
            return Reply.error(409, "driver " + driver.id + " is on trip " + driver.trip);
        }
        if (!backend.dispatch(trip, driver)) {
            return Reply.error(409, "no free driver near trip " + trip.id);
        }
        return Reply.json(trip(trip));
    }

    /** ?trip: the trip's driver moves it on to the state, from one of the states allowed. */
    private Reply advance(Request r, String to, String... from) {
        State.Trip trip = state.trip(r.integer("trip"));
        boolean allowed = false;
        for (String f : from) {
            allowed |= f.equals(trip.status);
        }
        if (!allowed) {
            return Reply.error(409, "trip " + trip.id + " is " + trip.status + ", not " + String.join(" or ", from));
        }
        if (to.equals("dropped") || to.equals("cancelled")) {
            backend.endTrip(trip, to, "driver");
        } else {
            trip.status = to;
            if (to.equals("picked")) {
                trip.pickedAt = java.time.LocalDateTime.now();
            }
        }
        State.Driver driver = state.drivers.get(trip.driver);
        if (driver != null && (to.equals("waiting") || to.equals("dropped"))) {
            // The driver is at the pickup, or at the drop-off.
            boolean atPickup = to.equals("waiting");
            driver.lat = Double.parseDouble(atPickup ? trip.pickLat : trip.dropLat.equals("NaN") ? trip.pickLat : trip.dropLat);
            driver.lng = Double.parseDouble(atPickup ? trip.pickLng : trip.dropLng.equals("NaN") ? trip.pickLng : trip.dropLng);
            broker.driverLocation(driver);
        }
        broker.tripState(trip);
        return Reply.json(trip(trip));
    }

    /** The trip, its passenger's wallet balance and the passenger's rating of it, if any. */
    private JsonObject trip(State.Trip trip) {
        JsonObject body = new JsonObject();
        body.addProperty("trip", trip.id);
        body.addProperty("status", trip.status);
        body.addProperty("passenger", trip.passenger);
        body.addProperty("driver", trip.driver);
        body.addProperty("fare", trip.fare);
        body.addProperty("topic", trip.domainId + "/customerupdates/" + trip.id);
        body.addProperty("balance", state.balance(trip.passenger));
        for (JsonObject rating : state.ratings) {
            if (rating.get("tripid").getAsInt() == trip.id) {
                body.add("rating", rating);
            }
        }
        return body;
    }
}

/*
 * Stand-in for the app's own backend (README, "Stand-ins"): every endpoint its Retrofit and
 * Volley clients call, on whichever host (Constants.BASE_URL, BASE_URL_NEW and the literal hosts
 * of the screens), chosen by the last segment of the path. Answers are computed from the request
 * and State; envelopes follow what the app reads: EO* replies carry "status":"success", the
 * JsonObject replies "message":"success" and "data".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import standin.StandIn.Reply;
import standin.StandIn.Request;

final class Backend {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** Drivers farther than this from the pickup are not offered. */
    private static final double NEARBY_KM = 10.0;

    private final State state;
    private final Broker broker;
    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();

    Backend(State state, Broker broker) {
        this.state = state;
        this.broker = broker;
        // Sign-in.
        routes.put("sendotp", this::sendOtp);
        routes.put("validateotp", this::validateOtp);
        routes.put("customerotplogin", this::otpLogin);
        routes.put("customerregistration", this::register);
        // Profile.
        routes.put("getpassangerdetails", this::passengerDetails);
        routes.put("updatepassanger", this::updatePassenger);
        routes.put("uploadimagetos3", this::uploadImage);
        routes.put("images", this::image);
        // Wallet, coupons, payments.
        routes.put("getwalletamountbyid", this::walletAmount);
        routes.put("getwalletdetails", this::walletDetails);
        routes.put("walletrecharge", this::walletRecharge);
        routes.put("walletchargebyid", this::walletCharge);
        routes.put("checkcoupon", this::checkCoupon);
        routes.put("payment-intents", this::paymentIntent);
        // Notifications, version, favourites.
        routes.put("getnotificationslistbycustid", this::notifications);
        routes.put("getversionupdate", this::versionUpdate);
        routes.put("getfavlocationbycustid", this::favourites);
        routes.put("createfavlocation", this::createFavourite);
        routes.put("deletefavlocationbyid", this::deleteFavourite);
        // Vehicles and fares.
        routes.put("priceapitest", this::vehiclePrices);
        routes.put("calculatefareirydn", this::vehiclePrices);
        routes.put("getvehicleswithhourlyprices", this::hourlyPrices);
        // Trips.
        routes.put("nearbydrivers", this::nearbyDrivers);
        routes.put("createnewtrip", this::createTrip);
        routes.put("getactivetrip", this::activeTrip);
        routes.put("canceltrip", this::cancelTrip);
        routes.put("gettriphistory", this::tripHistory);
        routes.put("schedualedjobsinsertupdate", this::schedule);
        routes.put("hourlyjobtimeremaining", this::timeRemaining);
        routes.put("hourlyjobbookedtimeadd", this::addTime);
        routes.put("tripfareupdate", this::updateFare);
        routes.put("insertcustomerapprattings", this::rate);
        routes.put("create-proxy-session", this::callProxy);
        // Parcels.
        routes.put("getitemtypeslist", this::itemTypes);
        routes.put("packagecalculation", this::parcelFare);
        routes.put("packagebooking", this::bookParcel);
        routes.put("getpackagesbypassangerid", this::parcelsOfPassenger);
        routes.put("getpackagesbytrackingid", this::parcelByTrackingId);
    }

    Reply handle(Request request) {
        String[] segments = request.path.split("/");
        String last = segments.length == 0 ? "" : segments[segments.length - 1].toLowerCase(Locale.ROOT);
        Function<Request, Reply> route = routes.get(last);
        if (route == null && segments.length >= 2) {
            // /images/<name>
            route = routes.get(segments[segments.length - 2].toLowerCase(Locale.ROOT));
        }
        if (route == null) {
            return Reply.error(404, "no endpoint " + request.path);
        }
        synchronized (state) {
            if (state.refusedNext.remove(last)) {
                return Reply.error(500, "refused once: " + request.path);
            }
            return route.apply(request);
        }
    }

    private static JsonObject message(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return body;
    }

    private static Reply success(JsonObject data) {
        JsonObject body = message("success");
        body.add("data", data);
        return Reply.json(body);
    }

    private static Reply success(JsonArray data) {
        JsonObject body = message("success");
        body.add("data", data);
        return Reply.json(body);
    }

    private static Reply status(String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return Reply.json(body);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    // ---- Sign-in ------------------------------------------------------------------------------

    /** {"contactno","sender"}: makes a code for the number (kept until verified) and "sends" it. */
    private Reply sendOtp(Request r) {
        String number = State.normalPhone(r.text("contactno"));
        if (number.length() < 8) {
            return Reply.json(message("Invalid contact number"));
        }
        String code = state.codes.get(number);
        if (code == null) {
            code = state.newCode();
            state.codes.put(number, code);
        }
        state.lastSms.put(number, code);
        return Reply.json(message("Success"));
    }

    /** {"contactno","otp"}: "OK" when the code sent to the number matches; the code is used up. */
    private Reply validateOtp(Request r) {
        String number = State.normalPhone(r.text("contactno"));
        String otp = r.text("otp");
        String code = state.codes.get(number);
        if (code == null) {
            return status("FAILED", "No code was sent to this number");
        }
        if (!code.equals(otp == null ? "" : otp.trim())) {
            return status("FAILED", "Invalid code");
        }
        state.codes.remove(number);
        return status("OK", "Verified");
    }

    /** {"domainid","phoneno"}: the passenger with that number, else "failed" (registration). */
    private Reply otpLogin(Request r) {
        State.Passenger passenger = state.passengerByPhone(r.text("phoneno"));
        if (passenger == null) {
            return status("failed", "No passenger is registered with this number");
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("message", "Login successful");
        body.add("data", passenger.signUpData());
        return Reply.json(body);
    }

    /** EOSignUpRequest: creates the passenger unless the number is taken. */
    private Reply register(Request r) {
        String mobile = State.normalPhone(r.text("mobile"));
        String first = r.text("firstname");
        String last = r.text("lastname");
        String email = r.text("email");
        if (mobile.length() < 8) {
            return status("failed", "A valid mobile number is required");
        }
        if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
            return status("failed", "First and last name are required");
        }
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return status("failed", "A valid email is required");
        }
        if (state.passengerByPhone(mobile) != null) {
            return status("failed", "This number is already registered");
        }
        State.Passenger passenger = new State.Passenger(state.newId(), mobile);
        passenger.firstName = first.trim();
        passenger.lastName = last.trim();
        String middle = r.text("middlename");
        passenger.middleName = middle == null ? "" : middle.trim();
        passenger.email = email.trim();
        String password = r.text("password");
        passenger.password = password == null ? "" : password;
        state.passengers.put(passenger.id, passenger);
        JsonObject welcome = state.welcomeNotification;
        state.notify(passenger.id, welcome.get("title").getAsString(), welcome.get("massage").getAsString(),
                welcome.get("notificationtype").getAsString());
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("message", "Registration successful");
        body.add("data", passenger.signUpData());
        return Reply.json(body);
    }

    // ---- Profile ------------------------------------------------------------------------------

    private State.Passenger passengerOf(Request r, String... names) {
        return state.passenger(r.integer(names));
    }

    /** {"passId","domainId"}: the seven profile keys, "" for none. */
    private Reply passengerDetails(Request r) {
        State.Passenger p = passengerOf(r, "passId", "passid", "id", "custid");
        JsonObject data = new JsonObject();
        data.addProperty("passangerName", p.firstName);
        data.addProperty("passangerMiddleName", p.middleName);
        data.addProperty("passangerLastName", p.lastName);
        data.addProperty("contact", p.mobile);
        data.addProperty("profileImg", p.profileImage);
        data.addProperty("email", p.email);
        data.addProperty("language", p.language);
        return success(data);
    }

    /** {"passId","domainid","pd":{...}}: changes the profile fields present in pd. */
    private Reply updatePassenger(Request r) {
        State.Passenger p = passengerOf(r, "passId", "passid", "id", "custid");
        JsonObject pd = r.object("pd");
        String first = text(pd, "firstname", "firstName", "passangerName", "fname");
        String middle = text(pd, "middlename", "middleName", "passangerMiddleName", "mname");
        String last = text(pd, "lastname", "lastName", "passangerLastName", "lname");
        String email = text(pd, "email", "emailid", "email_id");
        String image = text(pd, "profileImg", "profileimage", "profile_image", "image");
        String language = text(pd, "language", "lang");
        if (email != null && !EMAIL.matcher(email).matches()) {
            return Reply.json(400, message("A valid email is required"));
        }
        if (first != null && !first.isEmpty()) {
            p.firstName = first;
        }
        if (middle != null) {
            p.middleName = middle;
        }
        if (last != null && !last.isEmpty()) {
            p.lastName = last;
        }
        if (email != null) {
            p.email = email;
        }
        if (image != null) {
            p.profileImage = image;
        }
        if (language != null && !language.isEmpty()) {
            p.language = language;
        }
        return success(p.signUpData());
    }

    private static String text(JsonObject object, String... names) {
        for (String name : names) {
            if (object.has(name) && !object.get(name).isJsonNull()) {
                return object.get(name).getAsString().trim();
            }
        }
        return null;
    }

    /** {"base64string","filenameWithExt"}: keeps the image and answers its URL. */
    private Reply uploadImage(Request r) {
        String name = r.required("filenameWithExt").replaceAll("[^A-Za-z0-9._-]", "_");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.required("base64string"));
        } catch (IllegalArgumentException e) {
            return Reply.json(400, message("base64string is not base64"));
        }
        String stored = state.newId() + "-" + name;
        state.images.put(stored, bytes);
        JsonObject data = new JsonObject();
        data.addProperty("url", "https://" + (r.host == null ? "api.ride-service.example" : r.host) + "/images/" + stored);
        data.addProperty("size", bytes.length);
        return success(data);
    }

    /** GET /images/<name>: an uploaded image. */
    private Reply image(Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        byte[] bytes = state.images.get(name);
        if (bytes == null) {
            return Reply.error(404, "no image " + name);
        }
        String type = name.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg";
        return new Reply(200, bytes, type);
    }

    // ---- Wallet, coupons, payments ------------------------------------------------------------

    private JsonObject balance(int passenger) {
        JsonObject data = new JsonObject();
        data.addProperty("amount", money(state.balance(passenger)));
        return data;
    }

    /** {"id","domainid"} → data.amount. */
    private Reply walletAmount(Request r) {
        State.Passenger p = passengerOf(r, "id", "custid", "passId");
        return success(balance(p.id));
    }

    /** {"custid"|"id"} → balance and the history, newest first. */
    private Reply walletDetails(Request r) {
        State.Passenger p = passengerOf(r, "custid", "id", "passId", "customerid");
        JsonArray history = new JsonArray();
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : state.wallet) {
            if (entry.get("passenger").getAsInt() == p.id) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing((JsonObject e) -> e.get("createdon").getAsString()).reversed());
        for (JsonObject entry : entries) {
            JsonObject item = entry.deepCopy();
            item.remove("passenger");
            history.add(item);
        }
        JsonObject body = message("success");
        body.addProperty("balance", money(state.balance(p.id)));
        body.add("data", history);
        return Reply.json(body);
    }

    /** {"custid","credit","note","domainid"}: adds the credit. */
    private Reply walletRecharge(Request r) {
        State.Passenger p = passengerOf(r, "custid", "id");
        double credit = r.number(0, "credit", "amount");
        if (credit <= 0) {
            return Reply.json(400, message("credit must be more than 0"));
        }
        String note = r.text("note");
        state.addWalletEntry(p.id, credit, true, note == null || note.isEmpty() ? "Wallet recharge" : note);
        return success(balance(p.id));
    }

    /** {"amount","custid","domainid","reason"}: takes the amount if the balance covers it. */
    private Reply walletCharge(Request r) {
        State.Passenger p = passengerOf(r, "custid", "id");
        double amount = r.number(0, "amount");
        if (amount <= 0) {
            return Reply.json(400, message("amount must be more than 0"));
        }
        if (state.balance(p.id) + 1e-9 < amount) {
            JsonObject body = message("Insufficient balance");
            body.add("data", balance(p.id));
            return Reply.json(body);
        }
        String reason = r.text("reason");
        state.addWalletEntry(p.id, amount, false, reason == null || reason.isEmpty() ? "Charge" : reason);
        return success(balance(p.id));
    }

    /** {"ccode","customerid","amountspent"} → data{msg, couponIssued, discountedAmount}. */
    private Reply checkCoupon(Request r) {
        String code = r.text("ccode");
        String customer = r.text("customerid");
        double spent = r.number(0, "amountspent");
        JsonObject data = new JsonObject();
        data.addProperty("couponIssued", code == null ? "" : code.trim().toUpperCase(Locale.ROOT));
        data.addProperty("discountedAmount", round(spent));
        JsonObject coupon = null;
        for (JsonObject c : state.coupons) {
            if (code != null && c.get("code").getAsString().equalsIgnoreCase(code.trim())) {
                coupon = c;
            }
        }
        String use = customer + ":" + (coupon == null ? "" : coupon.get("code").getAsString());
        if (coupon == null) {
            data.addProperty("msg", "Invalid");
        } else if (spent < coupon.get("minSpent").getAsDouble()) {
            data.addProperty("msg", "Minimum amount is " + money(coupon.get("minSpent").getAsDouble()));
        } else if (coupon.get("oncePerPassenger").getAsBoolean() && state.usedCoupons.contains(use)) {
            data.addProperty("msg", "Already used");
        } else {
            double discount = coupon.has("percent")
                    ? Math.min(spent * coupon.get("percent").getAsDouble() / 100, coupon.get("maxDiscount").getAsDouble())
                    : coupon.get("amount").getAsDouble();
            data.addProperty("msg", "Valid");
            data.addProperty("discountedAmount", round(Math.max(0, spent - discount)));
            state.usedCoupons.add(use);
        }
        JsonObject body = message(data.get("msg").getAsString().equals("Valid") ? "success" : "Coupon not applied");
        body.add("data", data);
        return Reply.json(body);
    }

    /**
     * GET ?domainid&fare(cents)&name: a payment intent as Stripe's server SDK would make it; no
     * money moves.
     */
    private Reply paymentIntent(Request r) {
        int cents = r.integer("fare");
        if (cents < 50) {
            return Reply.json(400, message("fare must be at least 50 cents"));
        }
        String id = state.newToken("pi_");
        JsonObject intent = new JsonObject();
        intent.addProperty("paymentIntent", id + "_secret_" + state.newToken(""));
        intent.addProperty("customer", "cus_" + Integer.toHexString(r.required("name").toLowerCase(Locale.ROOT).hashCode()));
        intent.addProperty("ephemeralKey", state.newToken("ek_test_"));
        intent.addProperty("publishableKey", "pk_test_standin");
        intent.addProperty("amount", cents);
        state.paymentIntents.put(id, intent);
        return Reply.json(intent);
    }

    // ---- Notifications, version, favourites ---------------------------------------------------

    /** {"custid","domainid"} → the passenger's notifications, newest first. */
    private Reply notifications(Request r) {
        State.Passenger p = passengerOf(r, "custid", "id");
        JsonArray list = new JsonArray();
        for (int i = state.notifications.size() - 1; i >= 0; i--) {
            JsonObject n = state.notifications.get(i);
            if (n.get("passenger").getAsInt() == p.id) {
                JsonObject item = n.deepCopy();
                item.remove("passenger");
                list.add(item);
            }
        }
        return success(list);
    }

    /** {"domainid","type","versionId"}: whether a newer version exists and must be taken. */
    private Reply versionUpdate(Request r) {
        String current = r.required("versionId");
        JsonObject v = state.appVersion;
        JsonObject data = new JsonObject();
        data.addProperty("versionId", v.get("versionId").getAsString());
        data.addProperty("versionCode", v.get("versionCode").getAsInt());
        data.addProperty("isUpdateAvailable", compareVersions(current, v.get("versionId").getAsString()) < 0);
        data.addProperty("forceUpdate", compareVersions(current, v.get("minimumVersionId").getAsString()) < 0);
        data.addProperty("storeUrl", v.get("storeUrl").getAsString());
        return success(data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0;
            int q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** {"id","domainid"} → data[]{id, nickname, address, lat, lng}. */
    private Reply favourites(Request r) {
        State.Passenger p = passengerOf(r, "id", "custid", "custId");
        JsonArray list = new JsonArray();
        for (JsonObject f : state.favourites.values()) {
            if (f.get("passenger").getAsInt() == p.id) {
                JsonObject item = f.deepCopy();
                item.remove("passenger");
                list.add(item);
            }
        }
        return success(list);
    }

    /**
     * {"custid","nickname","address","lat","lng"}: a passenger has one "home" and one "Office",
     * so saving either again replaces it.
     */
    private Reply createFavourite(Request r) {
        State.Passenger p = passengerOf(r, "custid", "custId", "id", "passid");
        String nickname = r.required("nickname", "name", "title");
        double lat = r.number(Double.NaN, "lat", "latitude");
        double lng = r.number(Double.NaN, "lng", "longitude", "lang");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Reply.json(400, message("lat and lng are required"));
        }
        if (nickname.equalsIgnoreCase("home") || nickname.equalsIgnoreCase("office")) {
            state.favourites.values().removeIf(f -> f.get("passenger").getAsInt() == p.id
                    && f.get("nickname").getAsString().equalsIgnoreCase(nickname));
        }
        int id = state.newId();
        JsonObject f = new JsonObject();
        f.addProperty("passenger", p.id);
        f.addProperty("id", String.valueOf(id));
        f.addProperty("nickname", nickname);
        String address = r.text("address", "location");
        f.addProperty("address", address == null ? "" : address);
        f.addProperty("lat", String.valueOf(lat));
        f.addProperty("lng", String.valueOf(lng));
        state.favourites.put(id, f);
        JsonObject data = f.deepCopy();
        data.remove("passenger");
        return success(data);
    }

    /** {"id","domainid"}. */
    private Reply deleteFavourite(Request r) {
        int id = r.integer("id");
        if (state.favourites.remove(id) == null) {
            return Reply.json(message("No saved place " + id));
        }
        return Reply.json(message("success"));
    }

    // ---- Vehicles and fares -------------------------------------------------------------------

    /**
     * {"domainid","distance"(km),"nightTime","peakNightfareApplies","viaApp","isSurgePricing",
     * "islocal"} → "Any" (the cheapest fare) first, then each vehicle with its fare for that
     * distance.
     */
    private Reply vehiclePrices(Request r) {
        double km = r.number(0, "distance", "distanceInKm");
        if (km < 0) {
            return Reply.json(400, message("distance must not be negative"));
        }
        JsonObject rules = state.fareRules;
        JsonArray list = new JsonArray();
        double cheapest = Double.MAX_VALUE;
        int most = 0;
        for (JsonObject v : state.vehicles) {
            double fare = v.get("baseFare").getAsDouble() + v.get("perKm").getAsDouble() * km;
            if (r.flag("nightTime") || r.flag("peakNightfareApplies")) {
                fare *= rules.get("nightFactor").getAsDouble();
            }
            if (r.flag("isSurgePricing")) {
                fare *= rules.get("surgeFactor").getAsDouble();
            }
            if (r.flag("viaApp")) {
                fare *= 1 - rules.get("viaAppDiscount").getAsDouble();
            }
            if (r.flag("islocal")) {
                fare = Math.max(fare, rules.get("localMinimum").getAsDouble());
            }
            cheapest = Math.min(cheapest, fare);
            most = Math.max(most, v.get("noOfPersons").getAsInt());
            list.add(vehicleRow(v, money(fare)));
        }
        JsonObject any = new JsonObject();
        any.addProperty("vehicleType", "Any");
        any.addProperty("cost", money(cheapest));
        any.addProperty("noOfPersons", most);
        any.addProperty("vehicleImg", state.vehicles.get(0).get("vehicleImg").getAsString());
        JsonArray withAny = new JsonArray();
        withAny.add(any);
        withAny.addAll(list);
        return success(withAny);
    }

    private static JsonObject vehicleRow(JsonObject v, String cost) {
        JsonObject row = new JsonObject();
        row.addProperty("vehicleType", v.get("vehicleType").getAsString());
        row.addProperty("cost", cost);
        row.addProperty("noOfPersons", v.get("noOfPersons").getAsInt());
        row.addProperty("vehicleImg", v.get("vehicleImg").getAsString());
        return row;
    }

    /** {"domainid"} → "Any" (the cheapest hourly price) first, then each vehicle's hourly price. */
    private Reply hourlyPrices(Request r) {
        JsonArray list = new JsonArray();
        double cheapest = Double.MAX_VALUE;
        int most = 0;
        for (JsonObject v : state.vehicles) {
            cheapest = Math.min(cheapest, v.get("hourly").getAsDouble());
            most = Math.max(most, v.get("noOfPersons").getAsInt());
        }
        JsonObject any = new JsonObject();
        any.addProperty("vehicleType", "Any");
        any.addProperty("cost", money(cheapest));
        any.addProperty("noOfPersons", most);
        any.addProperty("vehicleImg", state.vehicles.get(0).get("vehicleImg").getAsString());
        list.add(any);
        for (JsonObject v : state.vehicles) {
            list.add(vehicleRow(v, money(v.get("hourly").getAsDouble())));
        }
        return success(list);
    }

    // ---- Trips --------------------------------------------------------------------------------

    private static boolean anyVehicle(String type) {
        return type == null || type.trim().isEmpty() || type.equalsIgnoreCase("any") || type.equals("0");
    }

    /** Free drivers of the type within NEARBY_KM of the point, nearest first. */
    private List<State.Driver> freeDriversNear(double lat, double lng, String type) {
        List<State.Driver> found = new ArrayList<>();
        for (State.Driver d : state.drivers.values()) {
            if (d.trip == 0 && (anyVehicle(type) || d.vehicleType.equalsIgnoreCase(type.trim()))
                    && State.km(lat, lng, d.lat, d.lng) <= NEARBY_KM) {
                found.add(d);
            }
        }
        found.sort(Comparator.comparingDouble(d -> State.km(lat, lng, d.lat, d.lng)));
        return found;
    }

    /** {"domainid","pid","vtype","lat","lng"} → status, data[]{driverid, lat, lng}. */
    private Reply nearbyDrivers(Request r) {
        double lat = r.number(Double.NaN, "lat");
        double lng = r.number(Double.NaN, "lng");
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return status("failed", "lat and lng are required");
        }
        JsonArray list = new JsonArray();
        for (State.Driver d : freeDriversNear(lat, lng, r.text("vtype"))) {
            JsonObject row = new JsonObject();
            row.addProperty("driverid", String.valueOf(d.id));
            row.addProperty("lat", String.valueOf(d.lat));
            row.addProperty("lng", String.valueOf(d.lng));
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("message", list.size() + " drivers nearby");
        body.add("data", list);
        return Reply.json(body);
    }

    /**
     * EONewTripRequest: makes the trip; one not reserved goes at once to the nearest free driver
     * of its type, who gets it and whose "assigned" is published. With nobody free it stays
     * "searching" until the control endpoint assigns it.
     */
    private Reply createTrip(Request r) {
        State.Passenger p = passengerOf(r, "userid", "pid", "custid");
        State.Trip trip = new State.Trip(state.newId());
        trip.passenger = p.id;
        String domain = r.text("domainid");
        trip.domainId = domain == null || domain.isEmpty() ? String.valueOf(state.domainId) : domain;
        String vehicle = r.text("vehicle");
        trip.vehicle = vehicle == null ? "" : vehicle;
        trip.pickAddress = r.required("pickaddress");
        trip.pickLat = String.valueOf(r.number(Double.NaN, "picklat"));
        trip.pickLng = String.valueOf(r.number(Double.NaN, "picklng"));
        String drop = r.text("dropaddress");
        trip.dropAddress = drop == null ? "" : drop;
        trip.dropLat = String.valueOf(r.number(Double.NaN, "droplat"));
        trip.dropLng = String.valueOf(r.number(Double.NaN, "droplng"));
        if (trip.pickLat.equals("NaN") || trip.pickLng.equals("NaN")) {
            return status("failed", "The pickup location is required");
        }
        String contact = r.text("contact_number");
        trip.contactNumber = contact == null ? p.mobile : contact;
        String payment = r.text("payment_method");
        trip.paymentMethod = payment == null || payment.isEmpty() ? "cash" : payment;
        String gender = r.text("driver_gender");
        trip.driverGender = gender == null ? "" : gender;
        trip.reserved = r.flag("isreserved");
        String when = r.text("reservationtime");
        trip.reservationTime = when == null ? "" : when;
        trip.hourlyMinutes = (int) r.number(0, "hourly_booking");
        trip.hourlyRate = r.number(0, "hourly_rate");
        trip.fare = r.number(0, "fare_amount");
        if (trip.fare <= 0) {
            trip.fare = estimate(trip);
        }
        if (trip.reserved) {
            trip.status = "reserved";
        }
        state.trips.put(trip.id, trip);
        if (!trip.reserved) {
            dispatch(trip, null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("message", trip.reserved ? "Trip reserved" : "Trip created");
        body.addProperty("tripid", String.valueOf(trip.id));
        return Reply.json(body);
    }

    private double estimate(State.Trip trip) {
        if (trip.hourlyMinutes > 0 && trip.hourlyRate > 0) {
            return round(trip.hourlyMinutes / 60.0 * trip.hourlyRate);
        }
        JsonObject v = state.vehicle(trip.vehicle);
        if (v == null) {
            v = state.vehicles.get(0);
        }
        double km = trip.dropLat.equals("NaN") ? 0 : State.km(Double.parseDouble(trip.pickLat),
                Double.parseDouble(trip.pickLng), Double.parseDouble(trip.dropLat), Double.parseDouble(trip.dropLng));
        return round(v.get("baseFare").getAsDouble() + v.get("perKm").getAsDouble() * km);
    }

    /**
     * Gives a searching trip to the driver (or the nearest free one that fits) and publishes
     * "assigned"; false when nobody fits.
     */
    boolean dispatch(State.Trip trip, State.Driver chosen) {
        State.Driver driver = chosen;
        if (driver == null) {
            List<State.Driver> free = freeDriversNear(Double.parseDouble(trip.pickLat), Double.parseDouble(trip.pickLng), trip.vehicle);
            for (State.Driver d : free) {
                if (trip.driverGender.isEmpty() || trip.driverGender.equalsIgnoreCase("any")
                        || d.gender.equalsIgnoreCase(trip.driverGender)) {
                    driver = d;
                    break;
                }
            }
        }
        if (driver == null || driver.trip != 0) {
            return false;
        }
        driver.trip = trip.id;
        trip.driver = driver.id;
        trip.status = "assigned";
        broker.tripState(trip);
        broker.driverLocation(driver);
        return true;
    }

    /** {"pid"} → status, data[0] = the passenger's current trip with its driver and vehicle. */
    private Reply activeTrip(Request r) {
        State.Passenger p = passengerOf(r, "pid", "userid", "custid");
        State.Trip current = null;
        for (State.Trip t : state.trips.values()) {
            if (t.passenger == p.id && t.active() && t.driver != 0) {
                current = t;
            }
        }
        JsonObject body = new JsonObject();
        JsonArray data = new JsonArray();
        if (current == null) {
            body.addProperty("status", "failed");
            body.addProperty("message", "No active trip");
        } else {
            State.Driver d = state.driver(current.driver);
            JsonObject t = new JsonObject();
            t.addProperty("tripid", String.valueOf(current.id));
            t.addProperty("status", current.status);
            t.addProperty("driverid", String.valueOf(d.id));
            t.addProperty("driverName", d.name);
            t.addProperty("taxiPlateNumber", d.plate);
            t.addProperty("vehicleType", d.vehicleType);
            t.addProperty("vehicle_color", d.color);
            t.addProperty("vehicle_make", d.make);
            t.addProperty("driverCurrentLat", String.valueOf(d.lat));
            t.addProperty("driverCurrentLng", String.valueOf(d.lng));
            t.addProperty("payment_method", current.paymentMethod);
            t.addProperty("driver_gender", d.gender);
            t.addProperty("hourly_rate", money(current.hourlyRate));
            t.addProperty("fare_amount", money(current.fare));
            t.addProperty("driverPhoneNumber", d.phone);
            t.addProperty("estimatedFare", money(current.fare));
            t.addProperty("driverRating", d.rating);
            t.addProperty("pickaddress", current.pickAddress);
            t.addProperty("dropaddress", current.dropAddress);
            data.add(t);
            body.addProperty("status", "success");
            body.addProperty("message", "Active trip");
        }
        body.add("data", data);
        return Reply.json(body);
    }

    /** {"tripid","domainid"}: the passenger cancels; the driver is freed. */
    private Reply cancelTrip(Request r) {
        State.Trip trip = state.trip(r.integer("tripid"));
        if (!trip.active()) {
            return status("failed", "The trip is already " + trip.status);
        }
        if ("picked".equals(trip.status)) {
            return status("failed", "The trip has started");
        }
        endTrip(trip, "cancelled", "passenger");
        return status("success", "Trip cancelled");
    }

    /**
     * Ends the trip (dropped or cancelled) and frees its driver. The fare is not taken here: the
     * app pays a wallet trip (WalletChargeById) or a card trip (payment intent) when booking, and
     * credits it back (WalletRecharge) when the trip is cancelled.
     */
    void endTrip(State.Trip trip, String status, String by) {
        trip.status = status;
        trip.cancelledBy = "cancelled".equals(status) ? by : "";
        if (trip.driver != 0) {
            State.Driver d = state.drivers.get(trip.driver);
            if (d != null && d.trip == trip.id) {
                d.trip = 0;
            }
        }
        if ("dropped".equals(status)) {
            state.notify(trip.passenger, "Trip completed", "Your trip to " + trip.dropAddress + " is complete. Fare $"
                    + money(trip.fare) + ".", "system-complete");
        } else {
            state.notify(trip.passenger, "Trip cancelled", "Trip " + trip.id + " was cancelled.", "system-cancel");
        }
    }

    private static int statusId(String status) {
        switch (status) {
            case "searching": return 1;
            case "reserved": return 2;
            case "assigned": return 3;
            case "waiting": return 4;
            case "picked": return 5;
            case "dropped": return 6;
            default: return 7;
        }
    }

    private static String statusName(String status) {
        switch (status) {
            case "dropped": return "Completed";
            case "cancelled": return "Cancelled";
            case "reserved": return "Reservation";
            default: return Character.toUpperCase(status.charAt(0)) + status.substring(1);
        }
    }

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.US);

    /** {passenger id, start and end date (yyyy-MM-dd, either may be empty), "domainid"}. */
    private Reply tripHistory(Request r) {
        State.Passenger p = passengerOf(r, "passid", "passengerID", "passengerId", "passId", "custid", "pid");
        LocalDate from = date(r.text("startDate", "startdate", "fromDate", "start_date"), LocalDate.MIN);
        LocalDate to = date(r.text("endDate", "enddate", "toDate", "end_date"), LocalDate.MAX);
        List<State.Trip> found = new ArrayList<>();
        for (State.Trip t : state.trips.values()) {
            LocalDate day = t.created.toLocalDate();
            if (t.passenger == p.id && !day.isBefore(from) && !day.isAfter(to)) {
                found.add(t);
            }
        }
        found.sort(Comparator.comparing((State.Trip t) -> t.created).reversed());
        JsonArray list = new JsonArray();
        for (State.Trip t : found) {
            list.add(row(t.id, t.pickAddress, t.dropAddress, t.created.format(SHOWN), t.fare, statusName(t.status), statusId(t.status)));
        }
        return success(list);
    }

    private static JsonObject row(int id, String pickup, String dropoff, String time, double fare, String status, int statusId) {
        JsonObject row = new JsonObject();
        row.addProperty("tripId", id);
        row.addProperty("pickupAddress", pickup);
        row.addProperty("dropoffAddress", dropoff);
        row.addProperty("pickupTime", time);
        row.addProperty("fare", money(fare));
        row.addProperty("status", status);
        row.addProperty("statusId", statusId);
        return row;
    }

    private static LocalDate date(String text, LocalDate fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        String t = text.trim();
        try {
            return LocalDate.parse(t.length() >= 10 ? t.substring(0, 10) : t);
        } catch (DateTimeParseException e) {
            throw new Reply.Failure(Reply.error(400, "dates are yyyy-MM-dd: " + t));
        }
    }

    /** MScheduleJobRequest: keeps a scheduled (possibly weekly) ride. */
    private Reply schedule(Request r) {
        State.Passenger p = passengerOf(r, "custid");
        JsonObject job = new JsonObject();
        int id = state.newId();
        job.addProperty("scheduleId", id);
        job.addProperty("custid", p.id);
        for (String key : new String[]{"vehicletype", "pickupaddress", "clat", "clng", "dropaddress", "droplat", "droplng", "pickuptime"}) {
            String value = r.text(key);
            job.addProperty(key, value == null ? "" : value);
        }
        if (job.get("pickupaddress").getAsString().isEmpty() || job.get("pickuptime").getAsString().isEmpty()) {
            return Reply.json(400, message("pickupaddress and pickuptime are required"));
        }
        int days = 0;
        for (String day : new String[]{"isMonday", "isTuseday", "isWednesday", "isThursday", "isFriday", "isSaturday", "isSunday"}) {
            int on = r.flag(day) ? 1 : 0;
            job.addProperty(day, on);
            days += on;
        }
        job.addProperty("isRecurring", r.flag("isRecurring") || days > 0 ? 1 : 0);
        state.schedules.add(job);
        state.notify(p.id, "Ride scheduled", "Pickup at " + job.get("pickuptime").getAsString() + " from "
                + job.get("pickupaddress").getAsString() + ".", "system-success");
        return success(job);
    }

    private int minutesLeft(State.Trip trip) {
        int booked = trip.hourlyMinutes + trip.addedMinutes;
        if (trip.pickedAt == null) {
            return booked;
        }
        long used = java.time.Duration.between(trip.pickedAt, LocalDateTime.now()).toMinutes();
        return (int) Math.max(0, booked - used);
    }

    /** {"reqid","domainid"} → data.timeleftinMinutes of an hourly trip. */
    private Reply timeRemaining(Request r) {
        State.Trip trip = state.trip(r.integer("reqid", "tripid"));
        if (trip.hourlyMinutes <= 0) {
            return Reply.json(message("Trip " + trip.id + " is not hourly"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("timeleftinMinutes", minutesLeft(trip));
        return success(data);
    }

    /** {"domainid","reqid","minutesToAdd"}: books more time and charges it at the hourly rate. */
    private Reply addTime(Request r) {
        State.Trip trip = state.trip(r.integer("reqid", "tripid"));
        int minutes = r.integer("minutesToAdd");
        if (minutes <= 0) {
            return Reply.json(400, message("minutesToAdd must be more than 0"));
        }
        if (!trip.active()) {
            return Reply.json(message("The trip is " + trip.status));
        }
        trip.addedMinutes += minutes;
        trip.fare = round(trip.fare + trip.hourlyRate * minutes / 60.0);
        JsonObject data = new JsonObject();
        data.addProperty("timeleftinMinutes", minutesLeft(trip));
        data.addProperty("fare", money(trip.fare));
        return success(data);
    }

    /** {"domainid","userid","tripid","amount"}: the trip's fare becomes amount. */
    private Reply updateFare(Request r) {
        State.Trip trip = state.trip(r.integer("tripid"));
        int user = r.integer("userid");
        if (user != trip.passenger) {
            return Reply.json(403, message("Trip " + trip.id + " is not this passenger's"));
        }
        double amount = r.number(-1, "amount");
        if (amount < 0) {
            return Reply.json(400, message("amount is required"));
        }
        trip.fare = round(amount);
        JsonObject data = new JsonObject();
        data.addProperty("tripid", trip.id);
        data.addProperty("fare", money(trip.fare));
        return success(data);
    }

    /** EORatingRequest: keeps the rating, moves the driver's average, pays the tip from the wallet or card. */
    private Reply rate(Request r) {
        State.Trip trip = state.trip(r.integer("tripid"));
        State.Driver d = state.driver(r.integer("driverid"));
        double stars = r.number(0, "ratings");
        if (stars < 1 || stars > 5) {
            return Reply.json(400, message("ratings must be 1 to 5"));
        }
        double tip = r.number(0, "tip");
        JsonObject rating = new JsonObject();
        rating.addProperty("tripid", trip.id);
        rating.addProperty("driverid", d.id);
        rating.addProperty("customerid", trip.passenger);
        rating.addProperty("ratings", stars);
        rating.addProperty("tip", tip);
        String comment = r.text("comment");
        rating.addProperty("comment", comment == null ? "" : comment);
        state.ratings.add(rating);
        double sum = 0;
        int count = 0;
        for (JsonObject x : state.ratings) {
            if (x.get("driverid").getAsInt() == d.id) {
                sum += x.get("ratings").getAsDouble();
                count++;
            }
        }
        d.rating = String.format(Locale.US, "%.1f", sum / count);
        d.tips += tip;
        return Reply.json(message("success"));
    }

    /** GET ?tripid: a number that reaches the trip's driver without showing theirs. */
    private Reply callProxy(Request r) {
        State.Trip trip = state.trip(r.integer("tripid"));
        JsonObject body = new JsonObject();
        if (trip.driver == 0 || !trip.active()) {
            body.addProperty("status", "failed");
            body.addProperty("message", "No driver to call");
        } else {
            body.addProperty("status", "success");
            body.addProperty("proxyIdentifier", state.callProxyNumber);
        }
        return Reply.json(body);
    }

    // ---- Parcels ------------------------------------------------------------------------------

    private Reply itemTypes(Request r) {
        JsonArray list = new JsonArray();
        for (String type : state.itemTypes) {
            JsonObject row = new JsonObject();
            row.addProperty("itemType", type);
            list.add(row);
        }
        return success(list);
    }

    private double parcelFare(double km, double kg) {
        JsonObject rates = state.parcelRates;
        double fare = rates.get("base").getAsDouble() + rates.get("perKm").getAsDouble() * km + rates.get("perKg").getAsDouble() * kg;
        return round(Math.max(fare, rates.get("minimum").getAsDouble()));
    }

    /** {"distanceInKm","domainid","weightInKg"} → message and fare. */
    private Reply parcelFare(Request r) {
        double km = r.number(-1, "distanceInKm");
        double kg = r.number(-1, "weightInKg");
        if (km < 0 || kg <= 0) {
            return Reply.json(400, message("distanceInKm and weightInKg are required"));
        }
        JsonObject body = message("success");
        body.addProperty("fare", parcelFare(km, kg));
        return Reply.json(body);
    }

    /** PackageBookingRequest: books the parcel and answers its tracking id. */
    private Reply bookParcel(Request r) {
        State.Passenger p = passengerOf(r, "custid");
        String type = r.required("itemtype");
        if (!state.itemTypes.contains(type)) {
            return Reply.json(400, message("Unknown item type " + type));
        }
        int id = state.newId();
        JsonObject parcel = new JsonObject();
        parcel.addProperty("passenger", p.id);
        parcel.addProperty("tripId", id);
        parcel.addProperty("pickupAddress", r.required("pickupAddress"));
        parcel.addProperty("dropoffAddress", r.required("dropoffAddress"));
        String date = r.text("date");
        String start = r.text("pickupTimeStart");
        String end = r.text("pickupTimeEnd");
        parcel.addProperty("pickupTime", (date == null ? LocalDate.now().toString() : date) + " "
                + (start == null ? LocalTime.now().withNano(0).withSecond(0) : start) + (end == null ? "" : " - " + end));
        double fare = r.number(0, "fare");
        parcel.addProperty("fare", money(fare > 0 ? fare : parcelFare(0, r.number(1, "weight"))));
        parcel.addProperty("itemtype", type);
        parcel.addProperty("weight", r.number(0, "weight") + " " + (r.text("weightunit") == null ? "kg" : r.text("weightunit")));
        parcel.addProperty("status", "Pending");
        parcel.addProperty("statusId", 1);
        state.parcels.put(id, parcel);
        state.notify(p.id, "Parcel booked", "Tracking id " + id + ".", "system-success");
        JsonObject data = new JsonObject();
        data.addProperty("trackingId", id);
        data.addProperty("fare", parcel.get("fare").getAsString());
        return success(data);
    }

    private static JsonObject parcelRow(JsonObject parcel) {
        JsonObject row = parcel.deepCopy();
        row.remove("passenger");
        return row;
    }

    /** {"domainid","passid"} → the passenger's parcels, newest first. */
    private Reply parcelsOfPassenger(Request r) {
        State.Passenger p = passengerOf(r, "passid", "custid");
        JsonArray list = new JsonArray();
        List<JsonObject> all = new ArrayList<>(state.parcels.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).get("passenger").getAsInt() == p.id) {
                list.add(parcelRow(all.get(i)));
            }
        }
        return success(list);
    }

    /** {"trackid","domainid"} → data[] with the parcel, empty when unknown. */
    private Reply parcelByTrackingId(Request r) {
        JsonObject parcel = state.parcels.get(r.integer("trackid"));
        JsonArray list = new JsonArray();
        if (parcel != null) {
            list.add(parcelRow(parcel));
        }
        JsonObject body = message(parcel == null ? "No parcel with this tracking id" : "success");
        body.add("data", list);
        return Reply.json(body);
    }
}

/*
 * Holds shared app-wide constants: server endpoint URLs built from two base addresses, preference
 * store and key names, language codes, job status strings and other identifiers. As interface
 * fields they are implicitly public static final, so callers read them directly or by implementing
 * the interface.
 */
package com.fenbetec.twentyfourseven.utils;

public interface Constants
{
    /* Base URLs */

    String BASE_URL
            = "https://www.ride-service.example/api/v2/passenger/";

    /**
     * Ends in a slash, so every endpoint built on it appends a path with no leading slash, for
     * example "v2/validateotp".
     */
    String BASE_URL_NEW
            = "https://api.ride-service.example/";


    int DOMAIN_ID_Value
            = 159;

    String DOMAIN_ID
            = "domainId";

    String APP_URL
            = "https://play.google.com/store/apps/details?id=com.fenbetec.twentyfourseven&hl=en";


    /**
     * Unlike VERIFY_SMS_OTP this ends in a slash, so anything appended to it becomes an extra path
     * segment.
     */
    String SEND_SMS_OTP_URL
            = BASE_URL_NEW + "v2/sendotp/";

    String VERIFY_SMS_OTP
            = BASE_URL_NEW + "v2/validateotp";

    /**
     * Capitalised, unlike RESPONSE_SUCCESS; String.equals is case-sensitive, so compare against
     * the matching constant.
     */
    String SMS_RESPONSE
            = "Success";



    String FARE_CALCULATION_API
            = BASE_URL_NEW+ "v2/calculatefareirydn";

    String PassengerDetails
            = BASE_URL_NEW+ "GetPassangerDetails";

    /* SMS OTP VERYFICATION RESPONSE */

    String RESPONSE_OK = "OK";

    String RESPONSE_SUCCESS = "success";

    /* SHARED PREFERENCE */

    String LANGUAGE_PREFERENCE = "24SevenLanguagePreference";

    String LOGIN_PREFERENCE = "24SevenLoginPreference";

    String IS_FIRST_START = "IS_FIRST_START";

    String LANGUAGE = "Language";

    /* MAKE SHARED PREFERENCE */

    String IS_LOGGED_IN
            = "isLoggedIn";

    /**
     * These values are keys: changing a string here makes data saved under the old string
     * unreachable, while renaming the constant does not.
     */
    String PASSENGER_INFO_ID
            = "passengerInfoId";

    String PASSENGER_FIRST_NAME
            = "passengerFirstName";

    String PASSENGER_LAST_NAME
            = "passengerLastName";

    String PASSENGER_MIDDLE_NAME
            = "passengerMiddleName";

    String PASSENGER_NAME
            = "passengerName";

    String PASSENGER_MOBILE
            = "passengerMobile";

    /**
     * Constant name and key differ: the key is "passengerEmail", with no Id suffix.
     */
    String PASSENGER_EMAIL_ID
            = "passengerEmail";

    String PASSENGER_PHOTO
            = "passengerPhoto";

    String PASSENGER_ALLOW_CREDIT
            = "allowCredit";

    /* LANGUAGE CODIFICATION */

    String SELECTED_LANGUAGE
            = "selectedLanguage";

    String SELECTED_LANG_ID
            = "languageId";

    /**
     * Two-letter ISO 639-1 language codes.
     */
    String ENGLISH_LANGUAGE_ID
            = "en";

    String SPANISH_LANGUAGE_ID
            = "es";

    String ITALIAN_LANGUAGE_ID
            = "it";

    int REQUEST_CODE
            = 101;

    /* JOB STATUS */

    String STATUS_RESERVATION
            = "Reservation";

    /**
     * Status strings are matched exactly, including capitalisation.
     */
    String STATUS_COMPLETED
            = "Completed";

    String STATUS_CANCELLED
            = "Cancelled";

    /* TWILIO */
    String TOKENTWILIO
            = "tokentwilio";

    String allowCalling
            = "allowCalling";





    /**
     * Ten X placeholders grouped 3-3-4, twelve characters with the hyphens.
     */
    String phoneFormat= "XXX-XXX-XXXX";
    String DATEOLD = "dateold";

    String ICON_FILE
            = "fontawesome-webfont.ttf";
    String ACTION_FCM_TOKEN = "ACTION_FCM_TOKEN";

    String PASS_CURRENT_LAT="PASS_CURRENT_LAT";
    String PASS_CURRENT_LONG="PASS_CURRENT_LONG";

    /**
     * Concatenations of constants are compile-time constants, so Java inlines them into every
     * class that uses them; after changing BASE_URL_NEW those classes must be recompiled.
     */
    String PACKAGE_BOOKING = BASE_URL_NEW+ "PackageBooking";
    String GetItemTypesList = BASE_URL_NEW+ "GetItemTypesList";
    String PackageFareCalculation = BASE_URL_NEW+ "PackageCalculation";
    String TRIP_HISTORY = BASE_URL_NEW+ "GetTripHistory";
    String PACKAGE_DETAILS = BASE_URL_NEW + "GetPackagesByPassangerId";
    String PACKAGE_TRACK_BY_ID = BASE_URL_NEW + "GetPackagesByTrackingId";
    String WalletChargeById = BASE_URL_NEW + "WalletChargeById";
    String CreateFavLocation = BASE_URL_NEW + "CreateFavLocation";
    String DeleteFavLocation = BASE_URL_NEW + "DeleteFavLocationById";
    String InsertCustomerAppRattings = BASE_URL_NEW + "InsertCustomerAppRattings";

    String GetVersionUpdate = BASE_URL_NEW + "GetVersionUpdate";
    String GetWalletAmountById = BASE_URL_NEW + "GetWalletAmountById";
    String SchedualedJobsInsertUpdate = BASE_URL_NEW + "SchedualedJobsInsertUpdate";
    String TripFareUpdate =  BASE_URL_NEW + "TripFareUpdate";
    String GET_NOTIFICATIONS =  BASE_URL_NEW + "GetNotificationsListByCustID";
    String GetVehiclesWithHourlyPrices =  BASE_URL_NEW + "GetVehiclesWithHourlyPrices";
    String HourlyJobBookedTimeAdd =  BASE_URL_NEW + "HourlyJobBookedTimeAdd";
    String HourlyJobTimeRemaining =  BASE_URL_NEW + "HourlyJobTimeRemaining";
    /**
     * The path segment's spelling differs from the constant name; the string is what the URL
     * contains.
     */
    String UploadImageToServer = BASE_URL_NEW + "UploadimagetoS3";

}

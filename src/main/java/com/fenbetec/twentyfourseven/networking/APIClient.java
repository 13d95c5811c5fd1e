/*
 * Builds the Retrofit service for the main backend. Each getClient call makes a new Handler,
 * Retrofit and interface proxy, so callers that keep the returned APIInterface avoid rebuilding
 * it. Calls declared as Call are run with enqueue and their callbacks are posted on the main
 * looper. The Single and Observable methods come from RxJava2CallAdapterFactory.create(), which
 * ignores that executor and runs the request on whatever thread subscribes, so callers choose the
 * scheduler.
 */
package com.fenbetec.twentyfourseven.networking;

import android.os.Handler;
import android.os.Looper;

import com.fenbetec.twentyfourseven.model.ModelItemTypeResponse;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripRequest;
import com.fenbetec.twentyfourseven.model.activeTrip.EOActiveTripResponse;
import com.fenbetec.twentyfourseven.model.cancelTrip.EOCancelTripRequest;
import com.fenbetec.twentyfourseven.model.cancelTrip.EOCancelTripResponse;
import com.fenbetec.twentyfourseven.model.direction.GoogleDirectionResponse;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverRequest;
import com.fenbetec.twentyfourseven.model.nearByDriver.EONearByDriverResponse;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripRequest;
import com.fenbetec.twentyfourseven.model.newTrip.EONewTripResponse;
import com.fenbetec.twentyfourseven.model.otp.EOOtpLoginRequest;
import com.fenbetec.twentyfourseven.model.otp.EOOtpResponse;
import com.fenbetec.twentyfourseven.model.otp.EOSendOtpRequest;
import com.fenbetec.twentyfourseven.model.otp.EOVerifyOtpRequest;
import com.fenbetec.twentyfourseven.model.otp.EOVerifyOtpResponse;
import com.fenbetec.twentyfourseven.model.rating.EORatingRequest;
import com.fenbetec.twentyfourseven.model.rating.EORatingResponse;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpRequest;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpResponse;
import com.fenbetec.twentyfourseven.networking.requests.MAddExtraTripHrsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MDeleteFavLocRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetRemainHrsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetWalletAmountRequest;
import com.fenbetec.twentyfourseven.networking.requests.MItemTypeRequest;
import com.fenbetec.twentyfourseven.networking.requests.MPackageTackByIDRequest;
import com.fenbetec.twentyfourseven.networking.requests.MPassengerDetailsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MScheduleJobRequest;
import com.fenbetec.twentyfourseven.networking.requests.MUpdateTripFareRequest;
import com.fenbetec.twentyfourseven.networking.requests.MWalletChargedByIDRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageBookingRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageCalculationRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageDetailsRequest;
import com.fenbetec.twentyfourseven.networking.requests.VehiclesListWithHrPriceRequest;
import com.fenbetec.twentyfourseven.networking.requests.TripHistoryRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit client on Constants.BASE_URL. Methods taking a @Url post to that full address instead;
 * callbacks of enqueued calls run on the main thread.
 */
public class APIClient {

    /**
     * No instances; getClient is the only entry point.
     */
    private APIClient() {
    }

    public static APIInterface getClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in "/", and relative paths such as
        // CreateNewTrip are resolved against it. This default Gson neither filters on @Expose nor
        // serializes nulls, so every non-null field of a body is sent and null ones are dropped.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        // The proxy turns each method call into a request; Retrofit checks a method's annotations
        // when that method is first used, so a malformed one fails only then.
        return retrofit.create(APIInterface.class);
    }

    /**
     * Every method but the two Directions ones posts its request object as the JSON body.
     */
    public interface APIInterface {

        @POST
        Call<EOOtpResponse> sendOtp(@Url String url, @Body EOSendOtpRequest request);

        @POST
        Call<EOVerifyOtpResponse> verifyOtp(@Url String url, @Body EOVerifyOtpRequest request);

        /**
         * Answers with the passenger in data when the number is registered.
         */
        @POST("CustomerOtpLogin")
        Call<EOSignUpResponse> otpLogin(@Body EOOtpLoginRequest request);

        /**
         * Replies in the same shape as otpLogin, so both flows read the passenger through
         * EOSignUpResponse.getData.
         */
        @POST("CustomerRegistration")
        Call<EOSignUpResponse> customerRegistration(@Body EOSignUpRequest request);

        /**
         * hourly_booking always goes out (0 for a plain ride), while an unset hourly_rate or
         * fare_amount is left out of the body.
         */
        @POST("CreateNewTrip")
        Call<EONewTripResponse> createNewTrip(@Body EONewTripRequest request);

        @POST("NearByDrivers")
        Call<EONearByDriverResponse> nearByDrivers(@Body EONearByDriverRequest request);

        @POST("GetActiveTrip")
        Call<EOActiveTripResponse> getActiveTrip(@Body EOActiveTripRequest request);

        @POST("CancelTrip")
        Call<EOCancelTripResponse> cancelTrip(@Body EOCancelTripRequest request);

        /**
         * Google Directions (json output) at the full URL the caller builds.
         */
        @GET
        Single<GoogleDirectionResponse> getDirectionPath(@Url String url);

        /**
         * Same request as getDirectionPath but as an Observable, which emits the one parsed reply
         * and completes; a non-2xx status reaches onError as an HttpException.
         */
        @GET
        Observable<GoogleDirectionResponse> getDirection(@Url String url);

        /**
         * The JsonObject methods hand back the reply unparsed; callers read members by name and
         * must handle missing ones themselves.
         */
        @POST
        Call<JsonObject> Get_PassangerDetails(@Url String url, @Body MPassengerDetailsRequest request);

        @POST
        Call<JsonObject> Get_RemainTripHrs(@Url String url, @Body MGetRemainHrsRequest request);

        @POST
        Call<JsonObject> Add_ExtraTripHrs(@Url String url, @Body MAddExtraTripHrsRequest request);

        @POST
        Call<JsonObject> UpdateTripFare(@Url String url, @Body MUpdateTripFareRequest request);

        @POST
        Call<JsonObject> WalletChargeById(@Url String url, @Body MWalletChargedByIDRequest request);

        @POST
        Call<JsonObject> GetWalletAmountById(@Url String url, @Body MGetWalletAmountRequest request);

        @POST
        Call<EORatingResponse> giveRatingToDriver(@Url String url, @Body EORatingRequest request);

        @POST
        Call<JsonObject> Delete_FavLocation(@Url String url, @Body MDeleteFavLocRequest request);

        @POST
        Call<JsonObject> SchedualedJobsInsertUpdate(@Url String url, @Body MScheduleJobRequest request);

        /**
         * A cold Observable: nothing is sent until it is subscribed, and each new subscription
         * sends the request again.
         */
        @POST
        Observable<JsonObject> Get_tripHistory(@Url String url, @Body TripHistoryRequest request);

        /**
         * Parsed straight into ModelItemTypeResponse rather than into a raw JsonObject.
         */
        @POST
        Call<ModelItemTypeResponse> Get_ItemTypeList(@Url String url, @Body MItemTypeRequest request);

        @POST
        Observable<JsonObject> PackageTrackByID(@Url String url, @Body MPackageTackByIDRequest request);

        @POST
        Call<JsonObject> PackageFareCalculation(@Url String url, @Body PackageCalculationRequest request);

        @POST
        Call<JsonObject> Package_Booking(@Url String url, @Body PackageBookingRequest request);

        @POST
        Observable<JsonObject> Get_PackageHistory(@Url String url, @Body PackageDetailsRequest request);

        /**
         * Answers the vehicles with their price per hour in data, "Any" first.
         */
        @POST
        Call<JsonObject> GetVehiclesWithHourlyPrices(@Url String url, @Body VehiclesListWithHrPriceRequest request);
    }
}

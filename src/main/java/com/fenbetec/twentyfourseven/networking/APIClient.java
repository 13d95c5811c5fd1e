package com.fenbetec.twentyfourseven.networking;

import android.os.Handler;
import android.os.Looper;

import com.fenbetec.twentyfourseven.model.otp.EOOtpLoginRequest;
import com.fenbetec.twentyfourseven.model.otp.EOOtpResponse;
import com.fenbetec.twentyfourseven.model.otp.EOSendOtpRequest;
import com.fenbetec.twentyfourseven.model.otp.EOVerifyOtpRequest;
import com.fenbetec.twentyfourseven.model.otp.EOVerifyOtpResponse;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpRequest;
import com.fenbetec.twentyfourseven.model.signup.EOSignUpResponse;
import com.fenbetec.twentyfourseven.networking.requests.MAddExtraTripHrsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetRemainHrsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MPackageTackByIDRequest;
import com.fenbetec.twentyfourseven.networking.requests.MPassengerDetailsRequest;
import com.fenbetec.twentyfourseven.networking.requests.MScheduleJobRequest;
import com.fenbetec.twentyfourseven.networking.requests.MUpdateTripFareRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageBookingRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageCalculationRequest;
import com.fenbetec.twentyfourseven.networking.requests.PackageDetailsRequest;
import com.fenbetec.twentyfourseven.utils.Constants;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit client on Constants.BASE_URL. Methods taking a @Url post to that full address instead;
 * callbacks of enqueued calls run on the main thread.
 */
public class APIClient {

    private APIClient() {
    }

    public static APIInterface getClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        return retrofit.create(APIInterface.class);
    }

    /**
     * Every method posts its request object as the JSON body.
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

        @POST("CustomerRegistration")
        Call<EOSignUpResponse> customerRegistration(@Body EOSignUpRequest request);

        @POST
        Call<JsonObject> Get_PassangerDetails(@Url String url, @Body MPassengerDetailsRequest request);

        @POST
        Call<JsonObject> Get_RemainTripHrs(@Url String url, @Body MGetRemainHrsRequest request);

        @POST
        Call<JsonObject> Add_ExtraTripHrs(@Url String url, @Body MAddExtraTripHrsRequest request);

        @POST
        Call<JsonObject> UpdateTripFare(@Url String url, @Body MUpdateTripFareRequest request);

        @POST
        Call<JsonObject> SchedualedJobsInsertUpdate(@Url String url, @Body MScheduleJobRequest request);

        @POST
        Observable<JsonObject> PackageTrackByID(@Url String url, @Body MPackageTackByIDRequest request);

        @POST
        Call<JsonObject> PackageFareCalculation(@Url String url, @Body PackageCalculationRequest request);

        @POST
        Call<JsonObject> Package_Booking(@Url String url, @Body PackageBookingRequest request);

        @POST
        Observable<JsonObject> Get_PackageHistory(@Url String url, @Body PackageDetailsRequest request);
    }
}

/*
 * Declares the app's backend calls as a Retrofit service. Each method POSTs its request object as
 * the body to a path relative to the Retrofit base URL. It returns a typed Call, which the caller
 * must execute or enqueue before anything is sent, and Retrofit builds the implementation at
 * runtime.
 */
package com.fenbetec.twentyfourseven.networking;

import com.fenbetec.twentyfourseven.model.newApis.ModelFavLocationResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelGenralResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelPromoResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelUserResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelVehiclesResponse;
import com.fenbetec.twentyfourseven.model.newApis.ModelWalletDataResponse;
import com.fenbetec.twentyfourseven.networking.requests.MFavLocationRequest;
import com.fenbetec.twentyfourseven.networking.requests.MGetWalletDataRequest;
import com.fenbetec.twentyfourseven.networking.requests.MProfileUpdateRequest;
import com.fenbetec.twentyfourseven.networking.requests.MPromoRequest;
import com.fenbetec.twentyfourseven.networking.requests.MUserProfileRequest;
import com.fenbetec.twentyfourseven.networking.requests.MVehicalListRequest;
import com.fenbetec.twentyfourseven.networking.requests.MWelletRechageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiClientProxy {

    /**
     * Fetches the passenger profile for the request and converts the reply into a
     * ModelUserResponse.
     */
    @POST("GetPassangerDetails")
    Call<ModelUserResponse> userProfile(@Body MUserProfileRequest request);

    /**
     * Wallet recharge also returns ModelGenralResponse, so callers read both replies the same way.
     */
    @POST("UpdatePassanger")
    Call<ModelGenralResponse> updateUserProfile(@Body MProfileUpdateRequest request);


    @POST("GetFavLocationByCustId")
    Call<ModelFavLocationResponse> GetFavLocationByCustId(@Body MFavLocationRequest request);

    /**
     * The vehicle list comes from the PriceApiTest path, not a path named after vehicles, so match
     * server logs by this path.
     */
    @POST("PriceApiTest")
    Call<ModelVehiclesResponse> getVehicles(@Body MVehicalListRequest request);

    @POST("WalletRecharge")
    Call<ModelGenralResponse> walletRecharge(@Body MWelletRechageRequest request);

    /**
     * Wallet details come back as a ModelWalletDataResponse, separate from the general reply used
     * by walletRecharge.
     */
    @POST("GetWalletDetails")
    Call<ModelWalletDataResponse> getWalletData(@Body MGetWalletDataRequest request);


    @POST("CheckCoupon")
    Call<ModelPromoResponse> checkPromo(@Body MPromoRequest request);


}

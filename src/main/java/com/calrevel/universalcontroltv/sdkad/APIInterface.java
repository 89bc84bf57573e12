/*
 * Retrofit declaration of the single GET call, which fetches promotions.json as an SdkMainModel.
 */
package com.calrevel.universalcontroltv.sdkad;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("promotions.json")
    Call<SdkMainModel> doGetListResources();
}

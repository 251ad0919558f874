/*
 * Retrofit interface that POSTs a CustomReportingList body to /v1, expecting a JSONObject
 * response.
 */
package app.callinfo;

import com.calldorado.network.db.CustomReportingList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportingService {
    @POST("/v1")
    Call<JSONObject> reportCall(@Body CustomReportingList data);
}

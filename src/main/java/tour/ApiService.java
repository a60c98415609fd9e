package tour;

import com.pi.pilot.go.event.PitourBean;
import com.pi.pilot.go.event.ResponseData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The tour server's calls: one page of the account's tours, and deleting a tour.
 */
public interface ApiService {

    @GET("api/tour/list")
    Call<ResponseData<PitourBean>> loadTourList(@Query("token") String token, @Query("page") int page);

    @FormUrlEncoded
    @POST("api/tour/delete")
    Call<ResponseData<Object>> deleteTour(@Field("token") String token, @Field("id") String tourId);
}

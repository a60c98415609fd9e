package user;

import com.pi.pilot.go.event.PitourTokenBean;
import com.pi.pilot.go.event.ResponseData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The Pi account server's calls: the user info for a login token, logout, and a token refresh.
 */
public interface AccountService {

    @GET("api/account/userinfo")
    Call<ResponseData<PitourTokenBean>> getUserInfo(@Query("token") String token);

    @FormUrlEncoded
    @POST("api/account/logout")
    Call<ResponseData<Object>> logout(@Field("id_token") String idToken);

    @FormUrlEncoded
    @POST("api/account/refresh_token")
    Call<ResponseData<PitourTokenBean>> refreshToken(@Field("id_token") String idToken);
}

package z4

import com.galmedex.gamebox.bean.CommonResponse
import com.galmedex.gamebox.bean.RequestBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The backend's API: every call is POST api/<method name>. A body is the bean RequestBody, sent as
 * {"data":"<ciphertext>"}; the answer is {"code","msg","data"} with data encrypted on code 1.
 */
interface ApiService {
    @POST("api/accountList")
    suspend fun accountList(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/belowList")
    suspend fun belowList(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/addAccount")
    suspend fun addAccount(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/deleteAccount")
    suspend fun deleteAccount(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/getCode")
    suspend fun getCode(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/schoolTypeList")
    suspend fun schoolTypeList(): CommonResponse<Any?>

    @POST("api/schoolContentList")
    suspend fun schoolContentList(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/appPage")
    suspend fun appPage(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/appCode")
    suspend fun appCode(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/login")
    suspend fun login(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/register")
    suspend fun register(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/gameClassifyList")
    suspend fun gameClassifyList(): CommonResponse<Any?>

    @POST("api/appInfo")
    suspend fun appInfo(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/dyInfo")
    suspend fun dyInfo(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/checkUpdate")
    suspend fun checkUpdate(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/notice")
    suspend fun notice(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/xieYi")
    suspend fun xieYi(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/serviceList")
    suspend fun serviceList(): CommonResponse<Any?>

    @POST("api/playedApps")
    suspend fun playedApps(@Body body: RequestBody): CommonResponse<Any?>

    /** Plain multipart (not encrypted); the part carries its own name "file", the token goes as a header. */
    @Multipart
    @POST("api/uploadAvatar")
    suspend fun uploadAvatar(@Header("token") token: String, @Part part: MultipartBody.Part): CommonResponse<Any?>

    @POST("api/appBalance")
    suspend fun appBalance(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/teamAmount")
    suspend fun teamAmount(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/brokerageLog")
    suspend fun brokerageLog(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/modifyUserInfo")
    suspend fun modifyUserInfo(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/teamWdRecord")
    suspend fun teamWdRecord(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/appWdRecord")
    suspend fun appWdRecord(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/appRecord")
    suspend fun appRecord(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/appWithdraw")
    suspend fun appWithdraw(@Body body: RequestBody): CommonResponse<Any?>

    @POST("api/withdraw")
    suspend fun withdraw(@Body body: RequestBody): CommonResponse<Any?>
}

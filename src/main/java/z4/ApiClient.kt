package z4

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one network client. Its base URL is the one setting for the backend: the system property
 * gamebox.baseUrl, by default the replacement server in stubs/ on this machine.
 */
object ApiClient {
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("gamebox.baseUrl", "http://127.0.0.1:8765/"))
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

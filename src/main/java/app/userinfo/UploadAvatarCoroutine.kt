/*
 * Reads an avatar image from a content URI or a file path, packs it as a multipart form part, and
 * uploads it with the session token. Reading happens in the nested reader on the IO dispatcher.
 * The upload and the writes to avatarResult and loading happen in the caller's context. Every path
 * ends by clearing loading, including the early return when reading throws an IOException.
 */
package app.userinfo

import android.net.Uri
import android.util.Log
import com.galmedex.gamebox.GameBoxApp
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.ErrorObj
import com.galmedex.gamebox.bean.UiResult
import config.BuildConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import z4.AnswerRepository
import session.UserSession
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.max

//上传头像
class UploadAvatarCoroutine(private val viewModel: UserInfoViewModel, private val avatarPath: String) {

    //执行协程
    suspend fun run() {
        // Reading the file or content stream blocks, so it runs on the IO dispatcher. The upload
        // and the result writes follow in the caller's context. An unreadable image is published
        // as an error.
        val imageBodyPart = try {
            withContext(Dispatchers.IO) {
                AvatarBodyReader(avatarPath).read()
            }
        } catch (e: java.io.IOException) {
            viewModel.avatarResult.value = UiResult(errorObj = ErrorObj("读取图片失败", -1, e))
            viewModel.loading.value = false
            // Returning here skips the upload. Loading was already cleared just above.
            return
        }
        // Needs a logged-in session: if UserSession.userInfo is null, the !! throws
        // NullPointerException.
        val token = UserSession.userInfo!!.token
        val networkResult = AnswerRepository.uploadAvatar(token, imageBodyPart)
        when (networkResult) {
            is NewResult.Success -> {
                viewModel.avatarResult.value = UiResult(networkResult.data)
            }
            is NewResult.Error -> {
                viewModel.avatarResult.value = UiResult(errorObj = networkResult.errorObj)
                val exception = networkResult.errorObj.exception
                if (BuildConfig.loggingEnabled) {
                    Log.e("HttpLoggingInterceptor", "上传头像接口出错", exception)
                }

            }
        }
        // Reached after both outcomes, just as in the read-failure path.
        viewModel.loading.value = false

    }

    private class AvatarBodyReader(private val avatarPath: String) {
        //读取头像 并转化为MultipartBody
        fun read(): MultipartBody.Part {
            val inputStream = if (avatarPath.startsWith("content:")) { //content 路径通过 ContentResolver 读取
                val uri = Uri.parse(avatarPath)
                val contentResolver = GameBoxApp.appContext.contentResolver
                contentResolver.openInputStream(uri)!!
            } else {
                File(avatarPath).inputStream()
            }
            //读取头像; the stream is closed also when a read fails
            val avatarByteArray: ByteArray = inputStream.use {
                // Initial capacity is the larger of 8192 and the available() estimate. For
                // example, 20000 available bytes give a 20000-byte buffer, which still grows if
                // the estimate was low.
                val byteArrayOutputStream = ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, inputStream.available()))
                val data = ByteArray(DEFAULT_BUFFER_SIZE)
                var length = inputStream.read(data)
                // read returns -1 only at end of stream, so each chunk of up to 8192 bytes is
                // appended until then.
                while (length >= 0) {
                    byteArrayOutputStream.write(data, 0, length)
                    length = inputStream.read(data)
                }
                byteArrayOutputStream.toByteArray()
            }
            val fileRequest: RequestBody = avatarByteArray.toRequestBody("image/*".toMediaType())
            if (BuildConfig.loggingEnabled) Log.i("DevLog", "path:$avatarPath")
            // The form field name and the avatar.png filename are fixed, whatever the source path
            // or format.
            val contentDisposition = "form-data; name=\"file\"; filename=\"avatar.png\""
            // addUnsafeNonAscii lets the header value carry non-ASCII characters without OkHttp
            // rejecting it.
            val headers = Headers.Builder()
                    .addUnsafeNonAscii("Content-Disposition", contentDisposition)
                    .build()
            // The part's Content-Type comes from the request body, so the headers carry only the
            // disposition.
            return MultipartBody.Part.create(headers, fileRequest)
        }
    }
}

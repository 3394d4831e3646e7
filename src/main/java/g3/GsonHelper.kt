package g3

import com.google.gson.Gson
import java.lang.reflect.Type

/** Parses decrypted response text with plain Gson (honours @SerializedName and its alternates). */
class GsonHelper {
    fun <T> fromJsonType(json: String, type: Type): T = Gson().fromJson(json, type)

    fun <T> fromJsonClass(clazz: Class<T>, json: String): T = Gson().fromJson(json, clazz)
}

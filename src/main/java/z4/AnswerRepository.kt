/*
 * Wraps each backend endpoint in a suspend function that turns arguments into a JSON request,
 * encrypts it with AesCipher into a RequestBody, calls ApiClient.apiService and maps the reply to
 * a NewResult. The reply's code chooses the branch. With 1, the data field is taken as a String
 * and decrypted. It is then either returned as text or parsed by GsonHelper into a bean or a typed
 * list. With any other code, an Error carries the server's msg and code. Calls that send a token
 * read it from UserSession.userInfo, so they need a logged-in session first. login and register
 * return a Userinfo but never write it into UserSession here.
 */
package z4

import android.util.Log
import config.BuildConfig
import session.UserSession
import com.google.gson.reflect.TypeToken
import com.galmedex.gamebox.bean.AccountBean
import com.galmedex.gamebox.bean.AppBalanceBean
import com.galmedex.gamebox.bean.AppBean
import com.galmedex.gamebox.bean.AppClassicBean
import com.galmedex.gamebox.bean.AppInfoBean
import com.galmedex.gamebox.bean.AppVersionBean
import com.galmedex.gamebox.bean.AvatarBean
import com.galmedex.gamebox.bean.BelowBean
import com.galmedex.gamebox.bean.BrokerBean
import com.galmedex.gamebox.bean.ErrorObj
import com.galmedex.gamebox.bean.ModifyUserInfo
import com.galmedex.gamebox.bean.NewResult
import com.galmedex.gamebox.bean.NoticeBean
import com.galmedex.gamebox.bean.RequestBody
import com.galmedex.gamebox.bean.SchoolListBean
import com.galmedex.gamebox.bean.ServiceBean
import com.galmedex.gamebox.bean.TeamBalanceBean
import com.galmedex.gamebox.bean.TeamWdBean
import com.galmedex.gamebox.bean.UserBalanceBean
import com.galmedex.gamebox.bean.UserBean
import com.galmedex.gamebox.bean.UserWdBean
import com.galmedex.gamebox.bean.Userinfo
import com.galmedex.gamebox.bean.XieYi
import g3.GsonHelper
import java.io.IOException
import okhttp3.MultipartBody
import org.json.JSONObject
import t4.AesCipher

/**
 * Has no fields of its own. The only shared state the methods read is UserSession.userInfo and
 * BuildConfig.loggingEnabled, so they can run in any order and in parallel once a session exists.
 */
object AnswerRepository {

    suspend fun accountList(): NewResult<List<AccountBean>> {
        return try {
            val obj=JSONObject()
            // This needs a logged-in session. When UserSession.userInfo is null, the !! throws
            // before any request is sent, and the caller gets -200.
            obj.put("token",UserSession.userInfo!!.token)
            // Logs share the HttpLoggingInterceptor tag and run only when BuildConfig.loggingEnabled
            // is set. The logged request includes the token.
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            // The suspend call returns the decoded envelope; a transport or HTTP failure surfaces
            // as an exception that the catch below converts, so only a received reply reaches the
            // code check.
            val response=ApiClient.apiService.accountList(body)
            // Only code 1 counts as success. Any other value, such as 0 or a negative, goes to the
            // Error branch, where the server's msg is wrapped in an IOException so callers get a
            // Throwable in both failure kinds.
            if (response.code==1){
                // The cast assumes that a successful reply's data is an encrypted String. A null
                // or non-String data field throws here, so the caller sees -200, not the server's
                // code 1.
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                // The anonymous TypeToken subclass keeps the full List<AccountBean> type at
                // runtime, so Gson builds AccountBean items instead of untyped maps.
                val listBean = GsonHelper().fromJsonType<List<AccountBean>>(
                    data,
                    object : TypeToken<List<AccountBean>>() {}.type
                )
                // An empty JSON array in the decrypted data becomes an empty list inside Success,
                // not an Error.
                NewResult.Success(listBean)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            // Anything thrown inside the try lands here as code -200 with the fixed message, not
            // only network faults. That includes a missing session from userInfo!!, a non-String
            // data field, a decrypt failure and a Gson parse error. Because Throwable is caught,
            // cancelling the calling coroutine is also returned as this error rather than
            // rethrown.
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Requests one page of BelowBean rows. The page size is fixed at 20 and can't be changed by
     * callers; page goes out as a JSON number, e.g. belowList(2) sends
     * {"token":…,"page":2,"pagesize":20}.
     */
    suspend fun belowList(page:Int): NewResult<List<BelowBean>> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("page",page)
            obj.put("pagesize",20)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.belowList(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val listBean = GsonHelper().fromJsonType<List<BelowBean>>(
                    data,
                    object : TypeToken<List<BelowBean>>() {}.type
                )
                NewResult.Success(listBean)
            }
            else{
                // Codes from the reply are passed through unchanged, so callers see the server's
                // own code and message; -200 is set only by the catch below.
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Registers a payout account for the session user and returns the decrypted reply text
     * unparsed.
     */
    suspend fun addAccount(name:String, account:String): NewResult<String> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            // The account type is always the same fixed value, and the caller's account string is
            // sent under the key number, not account.
            obj.put("type","alipay")
            obj.put("name",name)
            obj.put("number",account)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.addAccount(body)
            if (response.code==1){
               val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled)  Log.i("HttpLoggingInterceptor",data)
                // The decrypted text is returned as-is; callers that need fields from it must
                // parse it themselves.
                NewResult.Success(data)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Removes one account by the id the caller passes, sent as a string; the id is the one the
     * server gave in accountList's AccountBean items.
     */
    suspend fun deleteAccount(accountid:String): NewResult<String> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("accountid",accountid)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.deleteAccount(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                NewResult.Success(data)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Sends no token, so unlike most calls it does not touch UserSession.userInfo and cannot fail
     * on a missing session. It can run before login.
     */
    suspend fun getCode(mobile:String, event:String): NewResult<String> {
        return try {
            val obj=JSONObject()
            obj.put("mobile",mobile)
            obj.put("event",event)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.getCode(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                NewResult.Success(data)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * The endpoint takes no body, so nothing is encrypted or logged on the way out; only the reply
     * is decrypted and parsed.
     */
    suspend fun schoolTypeList(): NewResult<List<AppClassicBean>> {
        return try {
            val response=ApiClient.apiService.schoolTypeList()
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<AppClassicBean>>(data, object : TypeToken<List<AppClassicBean>>() {}.type)
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Needs no session. All three numbers are sent as JSON strings, e.g. (1, 10, 3) gives
     * {"page":"1","pagesize":"10","schooltypeid":"3"}, unlike belowList, which sends numbers.
     */
    suspend fun schoolContentList(page:Int,pagesize:Int,schooltypeid:Int): NewResult<List<SchoolListBean>> {
        return try {
            val obj=JSONObject()
            obj.put("page",page.toString())
            obj.put("pagesize",pagesize.toString())
            obj.put("schooltypeid",schooltypeid.toString())
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.schoolContentList(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<SchoolListBean>>(data,
                    object : TypeToken<List<SchoolListBean>>() {}.type)
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Pages the app list for one box type. It needs a session because the token is added last,
     * after the three string-valued paging fields.
     */
    suspend fun boxList(page:Int,pagesize:Int,boxTypeid:Int): NewResult<List<AppBean>> {
        return try {
            val obj=JSONObject()
            obj.put("page",page.toString())
            obj.put("pagesize",pagesize.toString())
            obj.put("boxtypeid",boxTypeid.toString())
            obj.put("token",UserSession.userInfo!!.token)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            // boxList and searchApp share the appPage endpoint. This one sends boxtypeid and
            // token, while searchApp sends word and no token, so the server tells the two apart by
            // those keys.
            val response=ApiClient.apiService.appPage(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<AppBean>>(data,
                    object : TypeToken<List<AppBean>>() {}.type)
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Asks for a code for the app with this id, sent as a string with the session token, and
     * returns the decrypted reply text unparsed.
     */
    suspend fun getAppCode(id:Int): NewResult<String> {
        return try {
            val obj=JSONObject()
            obj.put("id",id.toString())
            obj.put("token",UserSession.userInfo!!.token)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.appCode(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                NewResult.Success(data)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Needs no session and is the way to get a Userinfo. Storing it in UserSession, which the
     * token-based calls read, is left to the caller.
     */
    suspend fun login(account:String, password:String): NewResult<Userinfo> {
        return try {
            val obj=JSONObject()
            obj.put("account",account)
            obj.put("password",password)
            // Unlike most calls here, the request JSON with the password is never logged; only the
            // decrypted result is, and only when loggingEnabled.
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.login(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor","login result:"+data)
                // Here the whole decrypted data is one Userinfo object, while register's reply
                // wraps it in a UserBean.
                val userinfo= GsonHelper().fromJsonClass<Userinfo>(Userinfo::class.java, data)
                NewResult.Success(userinfo)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            // A failure to reach the server, decrypt or parse all give -200 here. A rejected login
            // comes back through the else branch above with the server's code.
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Creates an account from a mobile number, password, code and invite value. On success it
     * returns the new user's Userinfo, which, as with login, is not stored in UserSession here.
     */
    suspend fun register(mobile:String, password:String, code:String, invite:String): NewResult<Userinfo> {
        return try {
            val obj=JSONObject()
            obj.put("mobile",mobile)
            obj.put("password",password)
            obj.put("code",code)
            obj.put("invite",invite)
            if (BuildConfig.loggingEnabled) {
                // the password is kept out of the log
                val logged=JSONObject(obj.toString())
                logged.remove("password")
                Log.i("HttpLoggingInterceptor","register:"+logged)
            }
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.register(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor","register result:"+data)
                // The reply nests the user under a userinfo field of UserBean; only that inner
                // object is returned, and the rest of UserBean is dropped.
                val userinfo= GsonHelper().fromJsonClass<UserBean>(UserBean::class.java, data).userinfo
                NewResult.Success(userinfo)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Same flow and result type as schoolTypeList but a different endpoint. No body is sent and no
     * session is needed.
     */
    suspend fun gameClassifyList(): NewResult<List<AppClassicBean>> {
        return try {
            val response=ApiClient.apiService.gameClassifyList()
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<AppClassicBean>>(data,
                    object : TypeToken<List<AppClassicBean>>() {}.type)
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Looks up one app by its appmark without a token. The result is parsed as a single
     * AppInfoBean object, not a list.
     */
    suspend fun appInfo(appmark:String): NewResult<AppInfoBean> {
        return try {
            val obj=JSONObject()
            obj.put("appmark",appmark)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.appInfo(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val info= GsonHelper().fromJsonClass<AppInfoBean>(AppInfoBean::class.java, data)
                NewResult.Success(info)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Has the same request shape and parse type as appInfo and differs only in the endpoint
     * called, so both return AppInfoBean.
     */
    suspend fun dyInfo(appmark:String): NewResult<AppInfoBean> {
        return try {
            val obj=JSONObject()
            obj.put("appmark",appmark)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.dyInfo(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val info= GsonHelper().fromJsonClass<AppInfoBean>(AppInfoBean::class.java, data)
                NewResult.Success(info)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * The platform value is fixed, so only Android version data is requested. The request isn't
     * logged and needs no session.
     */
    suspend fun getCheckUpdate(): NewResult<AppVersionBean> {
        return try {
            val obj=JSONObject()
            obj.put("platform","Android")
            val encrypted= AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.checkUpdate(body)
            if (response.code == 1) {
                val json = AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor", json)
                // The reply is parsed as one AppVersionBean; how it compares with the installed
                // version is decided by the caller.
                val versionBean =
                    GsonHelper().fromJsonClass<AppVersionBean>(AppVersionBean::class.java, json)
                NewResult.Success(versionBean)
            } else {
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t: Throwable) {
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Uses the same fixed-platform body as getCheckUpdate; only the endpoint and the parse type
     * differ.
     */
    suspend fun getNotice(): NewResult<NoticeBean> {
        return try {
            val obj=JSONObject()
            obj.put("platform","Android")
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.notice(body)
            if (response.code == 1) {
                val json = AesCipher.decrypt(response.data as String)
                // Unlike the other calls, this log line puts a fixed text prefix before the
                // decrypted notice.
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor", "获取公告："+json)
                val noticeBean=GsonHelper().fromJsonClass<NoticeBean>(NoticeBean::class.java,
                    json)
                NewResult.Success(noticeBean)
            } else {
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t: Throwable) {
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Again sends only the fixed platform field without a token and parses the reply as a single
     * XieYi object.
     */
    suspend fun xieYi(): NewResult<XieYi> {
        return try {
            val obj=JSONObject()
            obj.put("platform","Android")
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.xieYi(body)
            if (response.code == 1) {
                val json = AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor", json)
                val xieYi=GsonHelper().fromJsonClass<XieYi>(XieYi::class.java, json)
                NewResult.Success(xieYi)
            } else {
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t: Throwable) {
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Takes no arguments and sends no body, like schoolTypeList; the reply is parsed as a list of
     * ServiceBean.
     */
    suspend fun serviceList(): NewResult<List<ServiceBean>> {
        return try {
            val response=ApiClient.apiService.serviceList()
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<ServiceBean>>(data,
                    object : TypeToken<List<ServiceBean>>() {}.type)
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * The result is parsed as UserBalanceBean items: each played app with its coin balance.
     */
    suspend fun playedApps(page:Int): NewResult<List<UserBalanceBean>> {
        // Page and page size are sent as strings here, e.g. playedApps(1) sends
        // {"token":…,"page":"1","pagesize":"20"}, while belowList and brokerageLog send the same
        // fields as numbers.
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("page",page.toString())
            obj.put("pagesize","20")
            if (BuildConfig.loggingEnabled)  Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.playedApps(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<UserBalanceBean>>(data,
                    object : TypeToken<List<UserBalanceBean>>() {}.type
                )
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Needs no session. Page, page size and search word go to the same appPage endpoint as
     * boxList, but without boxtypeid or token.
     */
    suspend fun searchApp(page:Int,pageSize:Int,word:String): NewResult<List<AppBean>> {
        return try {
            val obj=JSONObject()
            obj.put("page",page.toString())
            obj.put("pagesize",pageSize.toString())
            obj.put("word",word)
            if (BuildConfig.loggingEnabled)  Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.appPage(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled)  Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<AppBean>>(data,
                    object : TypeToken<List<AppBean>>() {}.type
                )
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * The token comes from the caller instead of UserSession, so this call never fails on a
     * missing session. The file part is sent as multipart and is not encrypted, but the reply
     * still is.
     */
    suspend fun uploadAvatar(token: String, part: MultipartBody.Part): NewResult<AvatarBean> {
        return try {
            val response=ApiClient.apiService.uploadAvatar(token,part)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                // Parsing happens before logging, so a reply that fails to parse is never logged
                // and the caller sees -200.
                val avatar= GsonHelper().fromJsonClass<AvatarBean>(AvatarBean::class.java,data)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                NewResult.Success(avatar)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Reads the session user's balance for one app identified by appmark and parses it as a single
     * AppBalanceBean.
     */
    suspend fun getAppAmount(appmark:String): NewResult<AppBalanceBean> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("appmark",appmark)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.appBalance(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val balance= GsonHelper().fromJsonClass<AppBalanceBean>(AppBalanceBean::class.java,
                    data)
                NewResult.Success(balance)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Sends only the session token, so the result depends solely on which user is logged in.
     */
    suspend fun getTeamAmount(): NewResult<TeamBalanceBean> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.teamAmount(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                // As in uploadAvatar, the log comes after parsing and is skipped when parsing throws.
                val balance= GsonHelper().fromJsonClass<TeamBalanceBean>(TeamBalanceBean::class.java,
                    data)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                NewResult.Success(balance)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Pages commission records for the session user. Like belowList, page is numeric and the page
     * size is fixed at 20.
     */
    suspend fun brokerageLog(page:Int): NewResult<List<BrokerBean>> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("page",page)
            obj.put("pagesize",20)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.brokerageLog(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<BrokerBean>>(data,
                    object : TypeToken<List<BrokerBean>>() {}.type
                )
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Sends the new avatar and nickname from info together in one request. If either field is
     * null, org.json's put leaves that key out of the request.
     */
    suspend fun modifyUserInfo(info:ModifyUserInfo): NewResult<String> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("avatar",info.avatar)
            obj.put("nickname",info.nickname)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.modifyUserInfo(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                // On success the decrypted reply is returned as raw text; nothing here updates
                // UserSession.userInfo with the new values.
                NewResult.Success(data)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Pages team withdrawal records for the session user with a numeric page and a page size fixed
     * at 20.
     */
    suspend fun teamWdRecord(page:Int): NewResult<List<TeamWdBean>> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("page",page)
            obj.put("pagesize",20)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.teamWdRecord(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<TeamWdBean>>(data,
                    object : TypeToken<List<TeamWdBean>>() {}.type
                )
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Unlike getCheckUpdate's fixed value, platform comes from the caller here and is sent along
     * with appmark, a numeric page and a page size fixed at 20.
     */
    suspend fun appWdRecord(page:Int, appmark:String, platform:String): NewResult<List<UserWdBean>> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("platform",platform)
            obj.put("page",page)
            obj.put("appmark",appmark)
            obj.put("pagesize",20)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.appWdRecord(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                val list= GsonHelper().fromJsonType<List<UserWdBean>>(data,
                    object : TypeToken<List<UserWdBean>>() {}.type
                )
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Builds the same request as appWdRecord but calls the appRecord endpoint. The result is
     * List<Any>, so callers must check each element's type before use.
     */
    suspend fun getAppRecord(page:Int, appmark:String, platform:String): NewResult<List<Any>> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("platform",platform)
            obj.put("appmark",appmark)
            obj.put("page",page)
            obj.put("pagesize",20)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.appRecord(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                // The element type comes from AppRecordListType instead of an inline TypeToken;
                // the list is whatever that type makes Gson produce.
                val list= GsonHelper().fromJsonType<List<Any>>(data,
                    AppRecordListType().type
                )
                NewResult.Success(list)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Every field is sent as the caller formats it, including coinnum as a string. Nothing here
     * checks it against getAppAmount's balance, so whether the withdrawal goes through is decided
     * by the server's code.
     */
    suspend fun withdrawAppAmount(appmark:String,appname:String,coinnum:String,useraccountid:String,platform:String): NewResult<String> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("platform",platform)
            obj.put("appmark",appmark)
            obj.put("appname",appname)
            obj.put("coinnum",coinnum)
            obj.put("useraccountid",useraccountid)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.appWithdraw(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                // Success only means the server returned code 1; the decrypted text is passed back
                // unparsed.
                NewResult.Success(data)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }

    /**
     * Sends a team withdrawal with money as a string and the chosen useraccountid, an id from
     * accountList's items, to the withdraw endpoint.
     */
    suspend fun withdrawTeamAmount(money:String,useraccountid:String): NewResult<String> {
        return try {
            val obj=JSONObject()
            obj.put("token",UserSession.userInfo!!.token)
            obj.put("useraccountid",useraccountid)
            obj.put("money",money)
            if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",obj.toString())
            val encrypted=AesCipher.encrypt(obj.toString())
            val body= RequestBody(encrypted)
            val response=ApiClient.apiService.withdraw(body)
            if (response.code==1){
                val data=AesCipher.decrypt(response.data as String)
                if (BuildConfig.loggingEnabled) Log.i("HttpLoggingInterceptor",data)
                // As with withdrawAppAmount, the decrypted reply text is returned unparsed. A
                // refreshed balance needs a separate getTeamAmount call.
                NewResult.Success(data)
            }
            else{
                NewResult.Error(ErrorObj(response.msg,response.code, IOException(response.msg)))
            }
        } catch (t:Throwable){
            NewResult.Error(ErrorObj("网络出错",-200, t))
        }
    }
}

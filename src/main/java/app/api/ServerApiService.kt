package app.api

import com.app.rewardreef.base.BaseResp
import com.app.rewardreef.data.entity.CoinClaimResult
import com.app.rewardreef.data.entity.NotificationList
import com.app.rewardreef.data.entity.OfferItem
import com.app.rewardreef.data.entity.OfferListData
import com.app.rewardreef.data.entity.UnlockResult
import com.app.rewardreef.data.entity.UserInfo
import com.app.rewardreef.data.entity.WithdrawResult
import com.app.rewardreef.data.entity.WithdrawRule
import com.app.rewardreef.data.entity.WithdrawalRecord
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's backend (server host). Every call posts a JSON object and gets the BaseResp envelope
 * back; success means code 200 in the body. Paths are relative to the base URL.
 */
interface ServerApiService {

    // ---- device and attribution ----

    /**
     * Registers the device at startup: {appsFlyerId, check, vpnStatus, language: [String], country}.
     * 403 means banned, 1029 an unsupported region.
     */
    @POST("user/device")
    suspend fun postDeviceInfo(@Body body: JSONObject): BaseResp<Any?>

    /** {isAFOrganic: Boolean}. */
    @POST("attribution/organic")
    suspend fun postOrganic(@Body body: JSONObject): BaseResp<Any?>

    /** {referrer: String}, the install referrer details as a JSON string. */
    @POST("attribution/referrer")
    suspend fun postReferrer(@Body body: JSONObject): BaseResp<Any?>

    /** {gaid: String}; the key is absent when the GAID is unknown. */
    @POST("attribution/gaid")
    suspend fun postGaid(@Body body: JSONObject): BaseResp<Any?>

    /** {} -> the id the server assigned to this device (ApiCallBlock(4)). */
    @POST("user/info")
    suspend fun getUserInfo(@Body body: JSONObject): BaseResp<UserInfo>

    /** {} -> the coin balance (ApiCallBlock(1)). */
    @POST("user/balance")
    suspend fun getBalance(@Body body: JSONObject): BaseResp<Int>

    /** {} -> a server text; nothing in the app reads it yet (ApiCallBlock(6)). */
    @POST("app/message")
    suspend fun getMessage(@Body body: JSONObject): BaseResp<String>

    /**
     * The app snapshot after usage access is granted: {remainAppList: [String] or "[a, b]",
     * timeZone: String}. Rewards coins once per device.
     */
    @POST("app/list")
    suspend fun uploadAppList(@Body body: JSONObject): BaseResp<Any?>

    // ---- offers and tasks ----

    /** {offerType2List: [Int]} -> the offers of that status. */
    @POST("offer/list")
    suspend fun getOfferList(@Body body: JSONObject): BaseResp<OfferListData>

    /** {offerId: Long} -> the offer's current configuration. */
    @POST("offer/conf")
    suspend fun getOfferConf(@Body body: JSONObject): BaseResp<Any?>

    /** {offerId: Long}: the user opened the offer. */
    @POST("offer/click")
    suspend fun postOfferClick(@Body body: JSONObject): BaseResp<Any?>

    /** {} -> the offers the user has started, with their task states (ApiCallBlock(2)). */
    @POST("task/list")
    suspend fun getTaskList(@Body body: JSONObject): BaseResp<List<OfferItem>>

    /** {taskId: Long, taskGroupId: Long, offerId: Long} -> the coins credited for the task. */
    @POST("task/complete")
    suspend fun taskComplete(@Body body: JSONObject): BaseResp<CoinClaimResult>

    /** {taskInfo: [{offerId, appTime, installTime}]} -> a short text on the coins added. */
    @POST("task/upload")
    suspend fun postTasks(@Body body: JSONObject): BaseResp<String?>

    // ---- notifications ----

    /** {} -> the notifications not yet answered (ApiCallBlock(3)). */
    @POST("notification/list")
    suspend fun getNotifications(@Body body: JSONObject): BaseResp<NotificationList>

    /** {id: String, read: Boolean}: the user accepted (true) or rejected (false) it. */
    @POST("notification/read")
    suspend fun updateReadStatus(@Body body: JSONObject): BaseResp<Any?>

    // ---- withdraw ----

    /** {} -> the payout methods with tiers, form fields and lock state (ApiCallBlock(5)). */
    @POST("withdraw/rules")
    suspend fun getWithdrawRules(@Body body: JSONObject): BaseResp<List<WithdrawRule>>

    /**
     * {platformType: Int, installedList: [{offerId, packageName}]} -> null when the method is
     * unlocked, otherwise the offer still to install.
     */
    @POST("withdraw/unlock")
    suspend fun installedOffers(@Body body: JSONObject): BaseResp<UnlockResult?>

    /** {platformType: Int, accountInfo: {fieldName: value}}: saves the payout account. */
    @POST("withdraw/account")
    suspend fun addAccount(@Body body: JSONObject): BaseResp<Any?>

    /**
     * {platformType: Int, ruleId: Long, accountInfo?: {fieldName: value}}: spends the tier's coins;
     * without accountInfo the saved account is used.
     */
    @POST("withdraw/apply")
    suspend fun withdraw(@Body body: JSONObject): BaseResp<WithdrawResult>

    /** {} -> the user's withdrawals, newest first. */
    @POST("withdraw/history")
    suspend fun withdrawalHistory(@Body body: JSONObject): BaseResp<List<WithdrawalRecord>>
}

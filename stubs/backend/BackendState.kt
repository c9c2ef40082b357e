// Local stand-in for the app's backend and data host, which can't be had here: the in-memory state
// behind BackendServer, loaded from seed.json and changed only by the calls the app makes.
package stubs.backend

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every answer is computed from this state. All public members lock on the state, so tests may read
 * them while the server runs.
 */
class BackendState(private val seed: JSONObject) {

    /** One request as the server got it: the matched path (see [Paths]) and the JSON body. */
    data class Recorded(val path: String, val body: JSONObject)

    /** One balance change: positive when earned, negative when withdrawn. */
    data class CoinEntry(val coins: Int, val reason: String, val time: Long)

    // ---- switches, set by tests ----

    /** postDeviceInfo answers 403 (banned or unauthorised user). */
    @Volatile var banned = false

    /** postDeviceInfo answers 1029 (unsupported region). */
    @Volatile var unsupportedCountry = false

    /** postDeviceInfo answers 500 (a plain failure, which the splash retries). */
    @Volatile var failRegistration = false

    /** Path (a [Paths] value) to a code that call then answers with, without data or state change. */
    val forcedCodes: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()

    // ---- state ----

    private val requests = mutableListOf<Recorded>()
    private val ledger = mutableListOf<CoinEntry>()

    /** Seed offer entries by offerId (offerInfo, taskInfo and the server-only keys). */
    private val offers = LinkedHashMap<Long, JSONObject>()

    /** Offers the user has opened or has progress in; the task list shows these. */
    private val started = LinkedHashSet<Long>()

    /** Play time already paid per offer (ms, the appTime of the last counted upload). */
    private val countedTime = HashMap<Long, Long>()
    private val periodTotal = HashMap<Long, Int>()
    private val periodToday = HashMap<Long, Pair<String, Int>>()

    /** Seed withdraw rules by platformType. */
    private val rules = LinkedHashMap<Int, JSONObject>()
    private val unlocked = HashMap<Int, Boolean>()
    private val unlockDeadline = HashMap<Int, Long>()
    private val availableTimes = HashMap<Long, Int?>()
    private val accounts = HashMap<Int, Map<String, String>>()
    private val withdrawals = mutableListOf<JSONObject>()

    private val notifications = mutableListOf<JSONObject>()

    /** Notification id to the read value the user answered with; answered ones leave the list. */
    private val readStatus = LinkedHashMap<String, Boolean>()

    private var appListRewarded = false
    private var assignedUserId: String? = null

    var registered = false
        private set
    var organic: Boolean? = null
        private set
    var referrer: String? = null
        private set
    var gaid: String? = null
        private set
    var timeZone: String? = null
        private set
    var appList: List<String> = emptyList()
        private set

    init {
        load()
    }

    // ---- reading, for tests ----

    val calls: List<Recorded> get() = synchronized(this) { requests.toList() }

    fun bodies(path: String): List<JSONObject> = synchronized(this) {
        requests.filter { it.path == path }.map { it.body }
    }

    /** Bodies of postDeviceInfo: appsFlyerId, check, vpnStatus, language, country. */
    val deviceInfoBodies: List<JSONObject> get() = bodies(Paths.DEVICE_INFO)

    /** Bodies posted to the data host's event report path: action, offerId, offerIds, userId. */
    val reports: List<JSONObject> get() = bodies(Paths.DATA_REPORT)

    /** Bodies posted to the data host's failed-request path: requestInfo, stackTrace, userId, ... */
    val requestReports: List<JSONObject> get() = bodies(Paths.DATA_REQUEST)

    val balance: Int get() = synchronized(this) { ledger.sumOf { it.coins } }

    val coinEntries: List<CoinEntry> get() = synchronized(this) { ledger.toList() }

    val userId: String get() = synchronized(this) { assignUserId() }

    fun isUnlocked(platformType: Int): Boolean = synchronized(this) { unlocked[platformType] == true }

    fun account(platformType: Int): Map<String, String>? = synchronized(this) { accounts[platformType] }

    fun readStatus(id: String): Boolean? = synchronized(this) { readStatus[id] }

    fun task(offerId: Long, taskId: Long): JSONObject? = synchronized(this) {
        findTask(offerId, taskId)?.let { JSONObject(it.toString()) }
    }

    // ---- hooks, for tests ----

    /**
     * Marks a task finished, as the advertiser's postback would on the real backend.
     */
    fun finishTask(offerId: Long, taskId: Long) = synchronized(this) {
        val task = findTask(offerId, taskId) ?: throw IllegalArgumentException("no task $taskId in offer $offerId")
        task.put("taskStatus", 1)
        started.add(offerId)
    }

    /** Credits coins outside the app's calls, as an operator or a postback would. */
    fun grantCoins(coins: Int, reason: String = "grant") = synchronized(this) {
        ledger.add(CoinEntry(coins, reason, System.currentTimeMillis()))
    }

    /** Back to the seed: state, switches and recorded requests. */
    fun reset() = synchronized(this) {
        load()
    }

    // ---- dispatch ----

    /**
     * Answers one call. [path] is the request path without the leading slash; it matches a
     * [Paths] value exactly or as its last segments. Returns null for an unknown path.
     */
    fun handle(path: String, body: JSONObject): JSONObject? = synchronized(this) {
        val route = Paths.ALL.firstOrNull { path == it || path.endsWith("/$it") } ?: return null
        requests.add(Recorded(route, body))
        forcedCodes[route]?.let { return fail(it, "forced failure") }
        when (route) {
            Paths.DEVICE_INFO -> postDeviceInfo()
            Paths.ORGANIC -> {
                organic = body.optBoolean("isAFOrganic")
                ok(null)
            }
            Paths.REFERRER -> {
                referrer = str(body, "referrer")
                ok(null)
            }
            Paths.GAID -> {
                gaid = str(body, "gaid")
                ok(null)
            }
            Paths.USER_INFO -> ok(JSONObject().put("id", assignUserId()))
            Paths.BALANCE -> ok(ledger.sumOf { it.coins })
            Paths.MESSAGE -> ok(seed.optString("message", ""))
            Paths.APP_LIST -> uploadAppList(body)
            Paths.OFFER_LIST -> offerList(body)
            Paths.OFFER_CONF -> {
                val offerId = body.optLong("offerId", -1)
                if (offers.containsKey(offerId)) ok(offerItemJson(offerId)) else fail(400, "Unknown offer")
            }
            Paths.OFFER_CLICK -> {
                val offerId = body.optLong("offerId", -1)
                if (offers.containsKey(offerId)) {
                    started.add(offerId)
                    ok(null)
                } else {
                    fail(400, "Unknown offer")
                }
            }
            Paths.TASK_LIST -> ok(JSONArray().apply { started.forEach { put(offerItemJson(it)) } })
            Paths.TASK_COMPLETE -> taskComplete(body)
            Paths.TASK_UPLOAD -> postTasks(body)
            Paths.NOTIFICATION_LIST -> ok(JSONObject().put("informList", JSONArray().apply {
                notifications.filter { !readStatus.containsKey(it.getString("informId")) }.forEach { put(it) }
            }))
            Paths.NOTIFICATION_READ -> updateReadStatus(body)
            Paths.WITHDRAW_RULES -> ok(JSONArray().apply { rules.keys.forEach { put(ruleJson(it)) } })
            Paths.WITHDRAW_UNLOCK -> installedOffers(body)
            Paths.WITHDRAW_ACCOUNT -> addAccount(body)
            Paths.WITHDRAW_APPLY -> withdraw(body)
            Paths.WITHDRAW_HISTORY -> ok(JSONArray().apply { withdrawals.asReversed().forEach { put(it) } })
            Paths.DATA_REPORT, Paths.DATA_REQUEST -> ok(null)
            else -> null
        }
    }

    // ---- calls ----

    private fun postDeviceInfo(): JSONObject {
        return when {
            banned -> fail(403, "Account disabled")
            unsupportedCountry -> fail(1029, "Region not supported")
            failRegistration -> fail(500, "Registration failed")
            else -> {
                registered = true
                assignUserId()
                ok(null)
            }
        }
    }

    private fun uploadAppList(body: JSONObject): JSONObject {
        appList = parseList(body.opt("remainAppList"))
        timeZone = str(body, "timeZone")
        var coins = 0
        if (!appListRewarded) {
            appListRewarded = true
            coins = seed.optInt("appListCoins", 100)
            ledger.add(CoinEntry(coins, "app list", System.currentTimeMillis()))
        }
        return ok(JSONObject().put("coins", coins))
    }

    private fun offerList(body: JSONObject): JSONObject {
        val types = body.optJSONArray("offerType2List") ?: return fail(400, "Missing offerType2List")
        val wanted = (0 until types.length()).map { types.optInt(it) }.toSet()
        val list = JSONArray()
        for ((offerId, entry) in offers) {
            val info = entry.getJSONObject("offerInfo")
            val type2 = if (info.isNull("offerType2")) 0 else info.optInt("offerType2")
            if (type2 in wanted) {
                list.put(offerItemJson(offerId))
            }
        }
        return ok(JSONObject().put("executeClick", seed.optBoolean("executeClick", false)).put("offerList", list))
    }

    private fun taskComplete(body: JSONObject): JSONObject {
        val offerId = body.optLong("offerId", -1)
        val taskId = body.optLong("taskId", -1)
        val entry = offers[offerId] ?: return fail(400, "Unknown offer")
        val group = entry.getJSONObject("taskInfo")
        if (body.has("taskGroupId") && body.optLong("taskGroupId") != group.optLong("taskGroupId")) {
            return fail(400, "Unknown task group")
        }
        val task = findTask(offerId, taskId) ?: return fail(400, "Unknown task")
        if (task.optInt("taskStatus") != 1) {
            return fail(9001, "This task is not finished yet")
        }
        if (task.optInt("gainStatus") == 1) {
            return fail(9001, "This reward was already claimed")
        }
        val coins = task.optInt("taskIntegral")
        task.put("gainStatus", 1)
        started.add(offerId)
        ledger.add(CoinEntry(coins, "task $taskId", System.currentTimeMillis()))
        return ok(JSONObject().put("coins", coins).put("forWhat", task.opt("taskContent") ?: JSONObject.NULL))
    }

    private fun postTasks(body: JSONObject): JSONObject {
        val list = body.optJSONArray("taskInfo") ?: JSONArray()
        val today = LocalDate.now().toString()
        var added = 0
        for (i in 0 until list.length()) {
            val item = list.optJSONObject(i) ?: continue
            val offerId = item.optLong("offerId", -1)
            val entry = offers[offerId] ?: continue
            val appTime = item.optLong("appTime")
            val installTime = item.optLong("installTime")
            started.add(offerId)
            for (task in tasksOf(entry)) {
                val finishOn = task.optString("finishOn")
                val done = (finishOn == "install" && installTime > 0) ||
                    (finishOn == "minutes" && appTime >= task.optLong("minutes") * 60_000L)
                if (done) {
                    task.put("taskStatus", 1)
                }
            }
            val counted = countedTime[offerId] ?: 0L
            if (appTime <= counted) {
                continue
            }
            countedTime[offerId] = appTime
            val info = entry.getJSONObject("offerInfo")
            val rate = str(info, "periodIntegral")?.toIntOrNull() ?: 0
            if (rate <= 0) {
                continue
            }
            var coins = ((appTime / 60_000L) - (counted / 60_000L)).toInt() * rate
            val todayPoints = periodToday[offerId]?.takeIf { it.first == today }?.second ?: 0
            if (!info.isNull("dailyIntegral")) {
                coins = coins.coerceAtMost((info.optInt("dailyIntegral") - todayPoints).coerceAtLeast(0))
            }
            if (coins > 0) {
                periodToday[offerId] = today to (todayPoints + coins)
                periodTotal[offerId] = (periodTotal[offerId] ?: 0) + coins
                ledger.add(CoinEntry(coins, "play time $offerId", System.currentTimeMillis()))
                added += coins
            }
        }
        return ok("+$added coins")
    }

    private fun updateReadStatus(body: JSONObject): JSONObject {
        val id = str(body, "id") ?: return fail(400, "Missing id")
        if (notifications.none { it.getString("informId") == id }) {
            return fail(400, "Unknown notification")
        }
        readStatus[id] = body.optBoolean("read")
        return ok(null)
    }

    private fun installedOffers(body: JSONObject): JSONObject {
        val platformType = body.optInt("platformType", -1)
        val rule = rules[platformType] ?: return fail(400, "Unknown payout method")
        if (unlocked[platformType] == true) {
            return ok(null)
        }
        // The app asks only once every required app is installed; a required offer counts once the
        // user has started it through the app (an offer click or a play-time upload).
        val required = rule.optJSONArray("requiredOfferList") ?: JSONArray()
        for (i in 0 until required.length()) {
            val offerId = required.getJSONObject(i).optLong("offerId")
            if (offerId !in started) {
                val now = System.currentTimeMillis()
                val deadline = unlockDeadline.getOrPut(platformType) {
                    now + rule.optLong("unlockSeconds", 1800) * 1000L
                }
                val offerItem = if (offers.containsKey(offerId)) offerItemJson(offerId) else return fail(500, "Unknown required offer")
                return ok(JSONObject().put("offerItem", offerItem).put("remainTime", ((deadline - now) / 1000L).coerceAtLeast(0)))
            }
        }
        unlocked[platformType] = true
        return ok(null)
    }

    private fun addAccount(body: JSONObject): JSONObject {
        val platformType = body.optInt("platformType", -1)
        val rule = rules[platformType] ?: return fail(400, "Unknown payout method")
        val account = parseAccount(body.opt("accountInfo")) ?: return fail(400, "Missing accountInfo")
        validateAccount(rule, account)?.let { return fail(9001, it) }
        accounts[platformType] = account
        return ok(null)
    }

    private fun withdraw(body: JSONObject): JSONObject {
        val platformType = body.optInt("platformType", -1)
        val rule = rules[platformType] ?: return fail(400, "Unknown payout method")
        if (unlocked[platformType] != true) {
            return fail(9001, "This payout method is locked")
        }
        val ruleId = body.optLong("ruleId", -1)
        val tier = rule.optJSONObject("rule")?.optJSONObject(ruleId.toString()) ?: return fail(400, "Unknown tier")
        val left = availableTimes[ruleId]
        if (left != null && left <= 0) {
            return fail(9001, "No withdrawals left for this amount")
        }
        val given = parseAccount(body.opt("accountInfo"))
        if (given != null) {
            validateAccount(rule, given)?.let { return fail(9001, it) }
            accounts[platformType] = given
        }
        val account = accounts[platformType] ?: return fail(9001, "Please add your account first")
        val integral = tier.optInt("integral")
        if (ledger.sumOf { it.coins } < integral) {
            return fail(9001, "Not enough coins")
        }
        val now = System.currentTimeMillis()
        ledger.add(CoinEntry(-integral, "withdraw $ruleId", now))
        if (left != null) {
            availableTimes[ruleId] = left - 1
        }
        val amount = formatAmount(rule.optString("currency"), tier.optDouble("amount"))
        val items = rule.getJSONArray("itemList")
        val mainField = if (items.length() > 0) items.getJSONObject(0).optString("label") else ""
        withdrawals.add(JSONObject()
            .put("date", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(now)))
            .put("withdrawAccountEmail", account[mainField] ?: account.values.firstOrNull() ?: "")
            .put("amount", amount)
            .put("withdrawPlatformType", platformType)
            .put("auditStatus", 0))
        val result = JSONObject().put("amount", amount).put("platformType", platformType)
        seed.optJSONObject("marketingInfo")?.let { result.put("marketingInfo", JSONObject(it.toString())) }
        return ok(result)
    }

    // ---- JSON built from state ----

    private fun offerItemJson(offerId: Long): JSONObject {
        val entry = offers.getValue(offerId)
        val info = JSONObject(entry.getJSONObject("offerInfo").toString())
        val group = entry.getJSONObject("taskInfo")
        val tasks = JSONArray()
        var totalGain = 0
        var claimed = 0
        for (task in tasksOf(entry)) {
            tasks.put(JSONObject()
                .put("taskId", task.optLong("taskId"))
                .put("taskType", task.optInt("taskType"))
                .put("taskContent", task.opt("taskContent") ?: JSONObject.NULL)
                .put("taskIntegral", task.optInt("taskIntegral"))
                .put("taskStatus", task.optInt("taskStatus"))
                .put("gainStatus", task.optInt("gainStatus")))
            totalGain += task.optInt("taskIntegral")
            if (task.optInt("gainStatus") == 1) {
                claimed += task.optInt("taskIntegral")
            }
        }
        val today = periodToday[offerId]?.takeIf { it.first == LocalDate.now().toString() }?.second ?: 0
        val reachedLimit = !info.isNull("dailyIntegral") && today >= info.optInt("dailyIntegral")
        val taskInfo = JSONObject()
            .put("taskGroupId", group.optLong("taskGroupId"))
            .put("taskList", tasks)
            .put("totalUseTime", (countedTime[offerId] ?: 0L) / 1000L)
            .put("totalGainPoint", totalGain)
            .put("totalPeriodPoint", periodTotal[offerId] ?: 0)
            .put("todayPeriodPoint", today)
            .put("claimedGainPoint", claimed)
            .put("reachedDailyLimit", reachedLimit)
            .put("surveyStatus", group.opt("surveyStatus") ?: JSONObject.NULL)
        return JSONObject().put("offerInfo", info).put("taskInfo", taskInfo)
    }

    private fun ruleJson(platformType: Int): JSONObject {
        val rule = rules.getValue(platformType)
        val tiers = JSONObject()
        val seedTiers = rule.optJSONObject("rule")
        seedTiers?.keys()?.forEach { key ->
            val tier = seedTiers.getJSONObject(key)
            val out = JSONObject().put("amount", tier.optDouble("amount")).put("integral", tier.optInt("integral"))
            if (!tier.isNull("totalTimes")) {
                out.put("totalTimes", tier.optInt("totalTimes"))
            }
            availableTimes[key.toLong()]?.let { out.put("availableTimes", it) }
            tiers.put(key, out)
        }
        val account = accounts[platformType]
        val items = JSONArray()
        val seedItems = rule.getJSONArray("itemList")
        for (i in 0 until seedItems.length()) {
            val item = JSONObject(seedItems.getJSONObject(i).toString())
            val value = account?.get(item.optString("label"))
            item.put("value", value ?: JSONObject.NULL)
            items.put(item)
        }
        val out = JSONObject()
            .put("currency", rule.optString("currency"))
            .put("platformType", platformType)
            .put("rule", if (seedTiers == null) JSONObject.NULL else tiers)
            .put("itemList", items)
            .put("isUnlocked", unlocked[platformType] == true)
        rule.optJSONArray("requiredOfferList")?.let { out.put("requiredOfferList", JSONArray(it.toString())) }
        return out
    }

    // ---- helpers ----

    private fun load() {
        requests.clear()
        ledger.clear()
        offers.clear()
        started.clear()
        countedTime.clear()
        periodTotal.clear()
        periodToday.clear()
        rules.clear()
        unlocked.clear()
        unlockDeadline.clear()
        availableTimes.clear()
        accounts.clear()
        withdrawals.clear()
        notifications.clear()
        readStatus.clear()
        forcedCodes.clear()
        banned = false
        unsupportedCountry = false
        failRegistration = false
        appListRewarded = false
        assignedUserId = null
        registered = false
        organic = null
        referrer = null
        gaid = null
        timeZone = null
        appList = emptyList()

        val now = System.currentTimeMillis()
        val seedOffers = seed.optJSONArray("offers") ?: JSONArray()
        for (i in 0 until seedOffers.length()) {
            val entry = JSONObject(seedOffers.getJSONObject(i).toString())
            val info = entry.getJSONObject("offerInfo")
            val offerId = info.getLong("offerId")
            if (!info.has("offerEndTimeStamp")) {
                val hours = entry.optLong("endsInHours", 0)
                info.put("offerEndTimeStamp", if (hours > 0) now + hours * 3_600_000L else Long.MAX_VALUE)
            }
            offers[offerId] = entry
            if (entry.optBoolean("started")) {
                started.add(offerId)
            }
            for (task in tasksOf(entry)) {
                if (task.optInt("gainStatus") == 1) {
                    ledger.add(CoinEntry(task.optInt("taskIntegral"), "task ${task.optLong("taskId")}", now))
                }
            }
        }
        val seedRules = seed.optJSONArray("withdrawRules") ?: JSONArray()
        for (i in 0 until seedRules.length()) {
            val rule = JSONObject(seedRules.getJSONObject(i).toString())
            val platformType = rule.getInt("platformType")
            rules[platformType] = rule
            unlocked[platformType] = rule.optBoolean("isUnlocked", true)
            val tiers = rule.optJSONObject("rule")
            tiers?.keys()?.forEach { key ->
                val tier = tiers.getJSONObject(key)
                availableTimes[key.toLong()] = when {
                    !tier.isNull("availableTimes") -> tier.optInt("availableTimes")
                    !tier.isNull("totalTimes") -> tier.optInt("totalTimes")
                    else -> null
                }
            }
        }
        val seedNotifications = seed.optJSONArray("notifications") ?: JSONArray()
        for (i in 0 until seedNotifications.length()) {
            notifications.add(JSONObject(seedNotifications.getJSONObject(i).toString()))
        }
    }

    private fun assignUserId(): String {
        return assignedUserId ?: seed.optLong("firstUserId", 100001).toString().also { assignedUserId = it }
    }

    private fun tasksOf(entry: JSONObject): List<JSONObject> {
        val list = entry.getJSONObject("taskInfo").optJSONArray("taskList") ?: return emptyList()
        return (0 until list.length()).map { list.getJSONObject(it) }
    }

    private fun findTask(offerId: Long, taskId: Long): JSONObject? {
        val entry = offers[offerId] ?: return null
        return tasksOf(entry).firstOrNull { it.optLong("taskId") == taskId }
    }

    /** Returns a message for the first field that is missing or does not fit, or null when valid. */
    private fun validateAccount(rule: JSONObject, account: Map<String, String>): String? {
        val items = rule.getJSONArray("itemList")
        for (i in 0 until items.length()) {
            val item = items.getJSONObject(i)
            val label = item.optString("name")
            val value = account[item.optString("label")]
            if (value.isNullOrBlank()) {
                if (item.optBoolean("required", true)) {
                    return "Please fill in $label"
                }
                continue
            }
            val regex = str(item, "regex")
            if (regex != null && !Regex(regex).matches(value)) {
                return "Invalid $label"
            }
            val options = item.optJSONArray("options")
            if (options != null && (0 until options.length()).none { options.optString(it) == value }) {
                return "Invalid $label"
            }
        }
        return null
    }

    /** accountInfo as an object {name: value} or an array [{name, value}]. */
    private fun parseAccount(value: Any?): Map<String, String>? {
        return when (value) {
            is JSONObject -> {
                val map = LinkedHashMap<String, String>()
                value.keys().forEach { key -> str(value, key)?.let { map[key] = it } }
                map
            }
            is JSONArray -> {
                val map = LinkedHashMap<String, String>()
                for (i in 0 until value.length()) {
                    val item = value.optJSONObject(i) ?: continue
                    val name = str(item, "name") ?: continue
                    str(item, "value")?.let { map[name] = it }
                }
                map
            }
            else -> null
        }
    }

    /** A JSON array, a string holding a JSON array, or a string like "[a, b]". */
    private fun parseList(value: Any?): List<String> {
        return when (value) {
            is JSONArray -> (0 until value.length()).map { value.optString(it) }
            is String -> {
                val text = value.trim()
                try {
                    val array = JSONArray(text)
                    (0 until array.length()).map { array.optString(it) }
                } catch (e: Exception) {
                    text.removePrefix("[").removeSuffix("]").split(",").map { it.trim() }.filter { it.isNotEmpty() }
                }
            }
            else -> emptyList()
        }
    }

    /** The rule's currency is the symbol, written right before the amount. */
    private fun formatAmount(currency: String, amount: Double): String =
        currency + String.format(Locale.US, "%.2f", amount)

    private fun str(obj: JSONObject, key: String): String? = if (obj.isNull(key)) null else obj.optString(key)

    private fun ok(data: Any?): JSONObject =
        JSONObject().put("code", 200).put("message", "ok").put("data", data ?: JSONObject.NULL)

    private fun fail(code: Int, message: String): JSONObject =
        JSONObject().put("code", code).put("message", message).put("data", JSONObject.NULL)
}

/** The paths the stand-in serves: the app's backend (ServerApiService) and its data host (DataApiService). */
object Paths {
    const val DEVICE_INFO = "user/device"
    const val ORGANIC = "attribution/organic"
    const val REFERRER = "attribution/referrer"
    const val GAID = "attribution/gaid"
    const val USER_INFO = "user/info"
    const val BALANCE = "user/balance"
    const val MESSAGE = "app/message"
    const val APP_LIST = "app/list"
    const val OFFER_LIST = "offer/list"
    const val OFFER_CONF = "offer/conf"
    const val OFFER_CLICK = "offer/click"
    const val TASK_LIST = "task/list"
    const val TASK_COMPLETE = "task/complete"
    const val TASK_UPLOAD = "task/upload"
    const val NOTIFICATION_LIST = "notification/list"
    const val NOTIFICATION_READ = "notification/read"
    const val WITHDRAW_RULES = "withdraw/rules"
    const val WITHDRAW_UNLOCK = "withdraw/unlock"
    const val WITHDRAW_ACCOUNT = "withdraw/account"
    const val WITHDRAW_APPLY = "withdraw/apply"
    const val WITHDRAW_HISTORY = "withdraw/history"
    const val DATA_REPORT = "data/report"
    const val DATA_REQUEST = "data/request"

    val ALL = listOf(
        DEVICE_INFO, ORGANIC, REFERRER, GAID, USER_INFO, BALANCE, MESSAGE, APP_LIST, OFFER_LIST,
        OFFER_CONF, OFFER_CLICK, TASK_LIST, TASK_COMPLETE, TASK_UPLOAD, NOTIFICATION_LIST,
        NOTIFICATION_READ, WITHDRAW_RULES, WITHDRAW_UNLOCK, WITHDRAW_ACCOUNT, WITHDRAW_APPLY,
        WITHDRAW_HISTORY, DATA_REPORT, DATA_REQUEST
    )
}

package app.reward.dialog

import android.os.Bundle
import com.app.rewardreef.data.entity.MarketingInfo
import com.app.rewardreef.data.entity.WithdrawResult
import com.squareup.moshi.Moshi

/** The WithdrawResult this JSON holds (the success dialog's "result" argument). */
fun String.parseWithdrawResult(): WithdrawResult? =
    Moshi.Builder().build().adapter(WithdrawResult::class.java).fromJson(this)

/** The arguments MarketingInfoDialog reads: this info as JSON under "marketingInfo". */
fun MarketingInfo.toArguments(): Bundle =
    Bundle().apply { putString("marketingInfo", Moshi.Builder().build().adapter(MarketingInfo::class.java).toJson(this@toArguments)) }

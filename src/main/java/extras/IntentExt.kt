package extras

import android.content.Intent
import app.flow.MainTab

/**
 * The tab an intent asks the main screen to show, from its "main_tab" extra.
 */
fun getMainTabExtra(intent: Intent): MainTab? = intent.getSerializableExtra("main_tab", MainTab::class.java)

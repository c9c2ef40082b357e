// Compile stand-in, not app code: the launcher screen the background work's notifications and the
// install receiver open. The real one, src/main/java/com/app/dorsarix/ui/activity/SplashActivity.kt,
// joins the build with the main screen it opens; when it does, delete this file (and the folder's
// pom line once standin/ is empty).
package com.app.rewardreef.ui.activity

import android.app.Activity

class SplashActivity : Activity()

package app.core

import android.os.Binder

/**
 * What binding to the resident service returns; callers only need it to be a binder.
 */
class AppServiceBinder : Binder()

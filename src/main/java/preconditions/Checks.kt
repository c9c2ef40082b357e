package preconditions

import androidx.core.util.Preconditions

object Checks {
    fun <T : Any> notNull(value: T?, message: String): T = Preconditions.checkNotNull(value, message)
}

/*
 * Records an offer's installed package, report flag, duration and install time.
 */
package app.model

data class MyApp(
    val packageName: String,
    val offerId: Long,
    var reported: Boolean = false,
    var duration: Long = 0,
    var installTime: Long = 0
)

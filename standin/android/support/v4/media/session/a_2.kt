// Compile stand-in, not app code: the R8 static holder whose two fields the settings screen keeps
// its click debounce in (last click time, last view id). The app core's R8 holders replace it;
// when a_2 joins the build there, delete this file (and the folder's pom line once standin/ is
// empty).
package android.support.v4.media.session

object a_2 {
    @JvmField
    var a: Long = 0

    @JvmField
    var b: Int = 0
}

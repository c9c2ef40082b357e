// The R8 static holder the settings screen keeps its click debounce in (last click time, last view
// id), written with just the two fields it reads.
package android.support.v4.media.session

object a_2 {
    @JvmField
    var a: Long = 0

    @JvmField
    var b: Int = 0
}

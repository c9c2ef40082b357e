package app.offer

/**
 * The start and end hooks of the read-status, play-time upload and app-list requests.
 */
object IStep {
    val readStatusStart = UnitStep.step18
    val readStatusFinish = UnitStep.step19
    val uploadStart = UnitStep.step16
    val uploadFinish = UnitStep.step17
    val appListStart = UnitStep.step20
    val appListFinish = UnitStep.step21
}

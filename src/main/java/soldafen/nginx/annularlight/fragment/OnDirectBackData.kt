/*
 * Suspending entry point that hands the raw direct-back data straight to runDirectBack.
 */
package soldafen.nginx.annularlight.fragment

suspend fun SceneFragment.onDirectBackData(data: String) {
    runDirectBack(data)
}

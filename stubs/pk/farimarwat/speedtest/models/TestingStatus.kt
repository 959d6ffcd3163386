// Stand-in for the speed-test library's test status (pk.farimarwat.speedtest, not served here):
// which phase is testing or finished, an error message, or canceled.
package pk.farimarwat.speedtest.models

sealed class TestingStatus {
    data class Testing(val testing: Boolean, val type: String) : TestingStatus()
    data class Finished(val type: String) : TestingStatus()
    data class Error(val message: String) : TestingStatus()
    object Canceled : TestingStatus()
}

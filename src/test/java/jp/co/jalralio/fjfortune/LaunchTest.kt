package jp.co.jalralio.fjfortune

import fjfortune.host.Device
import jp.co.jalralio.fjfortune.activity.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun freshInstallOpensRegister() {
        Device.boot()
        val screen = Device.launch()
        assertEquals(RegisterActivity::class.java, screen.javaClass)
    }
}

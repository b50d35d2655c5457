/*
 * Stand-in for tapping the app's icon on a device: starts the app in its host (Robolectric) as the
 * launcher intent does and prints the screen it opens and the texts it shows. The device's storage
 * is kept in target/device between starts; -Dfjfortune.server=<url> sends the app's requests there
 * instead of to the stub server. With -Dregister=<name>, it plays the user on the
 * profile screen: enters the name, submits and confirms, then prints the screen that follows.
 */
package fjfortune.host

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.ImageButton
import jp.co.jalralio.fjfortune.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val storage = File("target/device")
        val data = RuntimeEnvironment.getApplication().dataDir
        storage.mkdirs()
        storage.copyRecursively(data, overwrite = true)
        val server = System.getProperty("fjfortune.server")
        Device.boot()
        if (server != null) System.setProperty("fjfortune.server", server)
        var screen = Device.launch()
        val name = System.getProperty("register")
        if (name != null && screen.findViewById<EditText>(R.id.fullName) != null) {
            screen.findViewById<EditText>(R.id.fullName)!!.setText(name)
            screen.findViewById<ImageButton>(R.id.submitButton)!!.performClick()
            (Device.shownDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
            screen = Device.follow(screen)
        }
        println("SCREEN: " + screen.javaClass.simpleName)
        Device.texts(screen).forEach { println("  " + it) }
        data.copyRecursively(storage, overwrite = true)
    }
}

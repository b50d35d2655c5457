/*
 * Stand-in for the Android device the app runs on: Robolectric hosts the app, and this does what
 * the system and the launcher do. It starts the stub server that stands in for the app's servers
 * and points the app at it (the system property fjfortune.server), creates the content providers
 * the manifest declares (Android does this at start, Robolectric does not), starts the launcher
 * activity, and follows the screens the app opens while running the main looper.
 */
package fjfortune.host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import fjfortune.stub.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

object Device {
    private var server: StubServer? = null

    /** Starts the stub server once and creates the manifest's providers, as Android does at start. */
    fun boot(): StubServer {
        val running = server ?: StubServer.start(0).also { server = it }
        System.setProperty("fjfortune.server", running.url())
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "jp.co.jalralio.fjfortune.firebaseinitprovider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "jp.co.jalralio.fjfortune.com.squareup.picasso")
        return running
    }

    /** Starts the app as the launcher does and follows it to the screen it settles on. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(start(intent))
    }

    /** Creates, starts and resumes the activity an intent names. */
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * Runs the main looper, with real time for the app's threads and network, and starts each
     * activity the app starts, until nothing new has started for quietMillis or until `until` holds.
     */
    fun follow(from: Activity, quietMillis: Long = 2500, until: (Activity) -> Boolean = { false }): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val packageName = RuntimeEnvironment.getApplication().packageName
        var current = from
        var quietSince = System.currentTimeMillis()
        val deadline = quietSince + 60_000
        while (System.currentTimeMillis() < deadline && !until(current) && System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = app.nextStartedActivity ?: continue
            if (next.component?.packageName == packageName) {
                current = start(next)
                quietSince = System.currentTimeMillis()
            }
        }
        return current
    }

    /** The texts a screen shows: its visible text views, and the dialog showing over it. */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        shownDialog()?.let { walk(it.window!!.decorView) }
        return texts
    }

    fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}

/*
 * run executes doInBackground on the calling thread and then posts either onPostExecute with the
 * result or onError to the main looper, so both callbacks reach the UI thread.
 */
package tasks

import android.os.Handler
import android.os.Looper

/** A task whose work runs off the main thread and whose result or error is handed back on it. */
abstract class AsyncLoader : Runnable {
    abstract fun doInBackground(): Any

    abstract fun onPostExecute(result: Any)

    abstract fun onError(error: Throwable)

    override fun run() {
        val main = Handler(Looper.getMainLooper())
        try {
            val result = doInBackground()
            main.post { onPostExecute(result) }
        } catch (e: Exception) {
            main.post { onError(e) }
        }
    }
}

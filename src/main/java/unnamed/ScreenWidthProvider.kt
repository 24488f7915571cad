/*
 * Returns the current configuration's screen width in dp, read anew on each call.
 */
package unnamed

import android.content.Context

/** Gives ShelfLoader the width of the screen in dp. */
class ScreenWidthProvider(private val context: Context) : () -> Int {
    override fun invoke(): Int = context.resources.configuration.screenWidthDp
}

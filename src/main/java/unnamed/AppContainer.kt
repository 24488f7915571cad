/*
 * Builds the app's long-lived objects once from a Context: a coroutine scope on the IO dispatcher,
 * the Room database stored in pelvirex.db, and a ShelfLoader over that database.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.pelvirex.data.db.ShelfDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's container (PelviRexApp.container): the scope its start-up work runs on, the database, the loaders. */
class AppContainer(context: Context) {
    /** A failing task ends alone: the supervisor keeps the scope for the others. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** On Room's default open helper, the framework's SQLite, under which withTransaction works. */
    val database: ShelfDatabase = Room.databaseBuilder(context, ShelfDatabase::class.java, "pelvirex.db").build()

    /**
     * Declared after database because property initialisers run top to bottom; moved above it,
     * this line would receive a null database.
     */
    val shelfLoader = ShelfLoader(database, ScreenWidthProvider(context))
}

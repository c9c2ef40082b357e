package app.dorsarix.util

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.attribution.NetRequestConfigurer
import app.request.LoadingState
import app.request.RequestRunner
import app.request.DataReporter
import app.tasks.DispatchRunnable
import androidx.viewbinding.ViewBinding
import com.app.rewardreef.RewardReefContext
import com.app.rewardreef.ui.activity.MainActivity
import com.appsflyer.AppsFlyerConversionListener
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import app.db.tasks.MyAppInsertionAdapter
import di.RepositoryDeps
import flow.MutableStateHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import flowinternal.Markers
import androidx.fragment.app.DialogFragment
import inject.InstanceProvider
import main.NotificationGrantedTask
import app.api.DataApiService
import permissions.PermissionResultCallback
import androidx.core.util.Preconditions
import app.storage.PreferencesProvider
import repository.AppRepository
import androidx.room.RoomOpenHelper.ValidationResult
import app.reward.dialog.PermissionNeededDialog
import androidx.sqlite.db.SupportSQLiteDatabase
import store.DataState
import store.FinalState
import store.ReadError
import store.StoreState
import store.Uninitialized
import androidx.datastore.core.DataStore
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import tableinfo.ForeignKeySequence
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import viewcompat.ContentInfoCalls
import viewcompat.ContentPayload
import viewcompat.ContentPayloadBuilder
import viewcompat.ContentPayloadWrapper
import viewcompat.KeyboardControllerImpl
import java.util.Collections
import kotlinx.coroutines.flow.flow
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

/**
 * A method works only if the instance was built by the constructor that stores the delegate type
 * it casts to. Calling a method from another role throws ClassCastException.
 */
open class PermissionCallback : AppsFlyerConversionListener, ContentPayload, ContentPayloadBuilder,
    DataStore<Any?>, Flow<Any?>, PermissionResultCallback,
    Observer<LifecycleOwner?>, InstanceProvider {
    /**
     * A null delegate throws UninitializedPropertyAccessException. A non-null delegate that is not
     * a ViewBinding throws ClassCastException instead.
     */
    fun getBinding(): ViewBinding = delegate as ViewBinding?
        ?: throw UninitializedPropertyAccessException("lateinit property _binding has not been initialized")

    /**
     * Needs the kind 15 constructor, which stores a MutableStateHolder. The held value must be a
     * StoreState, or the cast fails.
     */
    fun getCurrentState(): StoreState = (delegate as MutableStateHolder<Any?>).value as StoreState

    // Selects which of the implemented roles this instance serves
    val kind: Int
    /**
     * Its runtime type depends on the constructor used. The (kind, flag) constructor leaves it
     * null, so every cast-based method except requestViewFocus fails on such an instance.
     */
    var delegate: Any? = null

    constructor(kind: Int, host: Any?) {
        this.kind = kind
        this.delegate = host
    }

    /**
     * The flag is ignored and delegate stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Starting at Uninitialized lets the first updateState call replace the value with
            // whatever state it is given.
            15 -> this.delegate = MutableStateHolder<Any?>(Uninitialized)
            else -> this.delegate = AtomicInteger(0)
        }
    }

    constructor(root: View) {
        this.kind = 7
        // On API 30 and above a KeyboardControllerImpl holds the view. Below that, a nested kind 6
        // instance holds the view as its delegate, which is the View that requestViewFocus
        // expects.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val impl = KeyboardControllerImpl(6, root)
            impl.view = root
            this.delegate = impl
        } else {
            this.delegate = PermissionCallback(6, root)
        }
    }

    constructor(rootInsets: WindowInsetsController) {
        this.kind = 7
        // Only the insets controller is set here; the implementation gets no view.
        val impl = KeyboardControllerImpl(6, null)
        impl.controller = rootInsets
        this.delegate = impl
    }

    constructor(store: DataStore<Any?>) {
        // Kind 16 instances forward updateData and data to this store.
        this.kind = 16
        this.delegate = store
    }

    constructor(contentView: TextView) {
        this.kind = 19
        // A null view throws here, before any emoji helper is created.
        Preconditions.checkNotNull(contentView, "textView cannot be null")
        this.delegate = EmojiTextViewHelper(contentView)
    }

    constructor(view: EditText) {
        this.kind = 18
        Preconditions.checkNotNull(view, "editText cannot be null")
        this.delegate = EmojiEditTextHelper(view)
    }

    constructor(info: Any) {
        this.kind = 9
        // The cast runs at construction, so an argument of any other type fails here and not later
        // in requestContentPermission.
        this.delegate = info as InputContentInfo
    }

    constructor(info: ContentInfo) {
        // Kind 5 backs the ContentInfo getters and the special toString.
        this.kind = 5
        this.delegate = info
    }

    constructor(data: ClipData, flags: Int) {
        this.kind = 4
        // Kind 4 holds a platform ContentInfo.Builder, which build and the setters mutate.
        this.delegate = ContentInfoCalls.createBuilder(data, flags)
    }

    /**
     * Retries until the compare-and-set succeeds, so a concurrent writer between the read and the
     * swap causes a fresh read and a new decision. For example, a cached DataState with version 3
     * is replaced by a newState with version 5, but is kept over a newState with version 2. A
     * FinalState is never replaced, while ReadError and Uninitialized are always replaced.
     */
    fun updateState(newState: StoreState) {
        do {
            val holder = delegate as MutableStateHolder<Any?>
            var current: Any? = holder.value
            // The held value must be a StoreState, or this cast throws.
            val cached = current as StoreState?
            var next: Any? = when (cached) {
                is ReadError, Uninitialized -> newState
                is DataState -> if (newState.version > cached.version) newState else cached
                is FinalState -> cached
                else -> throw NoWhenBranchMatchedException()
            }
            // A null state is stored as the null marker
            if (current == null) {
                current = Markers.NULL
            }
            if (next == null) {
                next = Markers.NULL
            }
        } while (!holder.compareAndSetRaw(current, next))
    }

    /**
     * The transform runs inside the delegate store's own update, and the store's result is
     * returned unchanged.
     */
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        return (delegate as DataStore<Any?>).updateData { transform(it) }
    }

    override val data: Flow<Any?>
        get() = (delegate as DataStore<Any?>).data

    /**
     * The getters and getWrapped need a kind 5 instance that wraps a platform ContentInfo.
     */
    override fun getClip(): ClipData = (delegate as ContentInfo).clip

    override fun getFlags(): Int = (delegate as ContentInfo).flags

    override fun getSource(): Int = (delegate as ContentInfo).source

    override fun getWrapped(): ContentInfo = delegate as ContentInfo

    /**
     * Builds the platform ContentInfo and wraps it in a new kind 5 instance, so the returned
     * wrapper's getters read the built value.
     */
    override fun build(): ContentPayloadWrapper =
        ContentPayloadWrapper(PermissionCallback((delegate as ContentInfo.Builder).build()))

    /**
     * The setters change the held builder in place, so they must be called before build to take
     * effect.
     */
    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Each collect builds a new cold flow from the delegate lambda and runs it against this
     * collector. Collecting twice therefore runs the lambda twice.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow(delegate as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
    }

    override fun onDenied(permissions: ArrayList<String>, doNotAskAgain: Boolean) {
        when (kind) {
            // Kind 12 only records the do-not-ask-again choice under a fixed preference key.
            // apply() writes it asynchronously.
            12 -> PreferencesProvider.get("").preferences.edit()
                .putBoolean("post_notification_do_not_ask_again", doNotAskAgain).apply()
            else -> (delegate as PermissionNeededDialog).dismissIfShown()
        }
    }

    override fun onGranted(permissions: ArrayList<String>, allGranted: Boolean) {
        when (kind) {
            // Kind 12 hands NotificationGrantedTask to the activity's UI thread rather than
            // running it on the caller's thread.
            12 -> (delegate as MainActivity).runOnUiThread(NotificationGrantedTask())
            else -> {
                val fragment = delegate as PermissionNeededDialog
                val viewModel = fragment.viewModelLazy.value
                // Skips the upload while a report is already loading, so repeated grants do not
                // start a second upload.
                if (viewModel.reportPermissionState.value !is LoadingState) {
                    viewModel.uploadAppSnapshot()
                }
                DataReporter.trackEvent(9)
                fragment.dismissIfShown()
            }
        }
    }

    /**
     * A null owner is ignored. The view is installed only when the fragment shows a dialog.
     */
    override fun onChanged(value: LifecycleOwner?) {
        if (value != null) {
            val dialogHost = delegate as DialogFragment
            if (dialogHost.showsDialog) {
                // requireView throws if the fragment has no view yet.
                val view = dialogHost.requireView()
                // A view already attached to a container cannot also become the dialog's content,
                // so this case throws.
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (dialogHost.dialog != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogHost.dialog)
                    }
                    dialogHost.dialog!!.setContentView(view)
                }
            }
        }
    }

    /**
     * Builds a new AppRepository on every call from the api and dao held by the deps. Both casts
     * fail if the deps hold other types.
     */
    override fun get(): Any {
        val deps = delegate as RepositoryDeps
        return AppRepository(deps.api as DataApiService, deps.dao as MyAppInsertionAdapter)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 5 prints the wrapped ContentInfo; every other kind uses the default Object
            // string.
            5 -> "ContentInfoCompat{" + delegate + "}"
            else -> super.toString()
        }
    }

    fun requestContentPermission() {
        (delegate as InputContentInfo).requestPermission()
    }

    /**
     * A null delegate makes this a no-op. A text editor, or a view in edit mode, takes focus
     * itself. Any other view falls back to whatever already holds focus in its hierarchy, then to
     * the window's content root.
     */
    fun requestViewFocus() {
        val view = delegate as View? ?: return
        val currentFocus = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.also { it.requestFocus() }
        } else {
            view.rootView.findFocus()
        }
        val target = currentFocus ?: view.rootView.findViewById<View>(android.R.id.content)
        // The runnable is posted to the target's queue only when its window has focus. Otherwise
        // nothing is scheduled.
        if (target != null && target.hasWindowFocus()) {
            target.post(DispatchRunnable(1, target))
        }
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        data.toString()
    }

    override fun onAttributionFailure(error: String?) {
    }

    override fun onConversionDataFail(error: String?) {
    }

    /**
     * Null data does nothing. A missing af_status key becomes the string "null", so it counts as
     * non-organic. For example, {"af_status":"Non-organic"} gives isOrganic false.
     */
    override fun onConversionDataSuccess(data: MutableMap<String, Any?>?) {
        val str = data.toString()
        data?.let {
            for (entry in it.entries) {
                entry.value.toString()
            }
            val isOrganic = data["af_status"].toString() == "Organic"
            val request = NetRequestConfigurer(isOrganic)
            // The delegate must be a RewardReefContext for the request to launch.
            RequestRunner.launchRequest(delegate as RewardReefContext, request)
        }
    }

    companion object {
        // Compares the expected my_apps table layout with the one found in the database
        @JvmStatic
        fun validateMyAppsSchema(db: SupportSQLiteDatabase): ValidationResult {
            val columns = HashMap<String, Column>(5)
            // pkg and of_id form a composite primary key at positions 1 and 2. A position of 0
            // marks the other columns as outside the key.
            columns["pkg"] = Column("pkg", "TEXT", true, 1, null, 1)
            columns["of_id"] = Column("of_id", "INTEGER", true, 2, null, 1)
            columns["reported"] = Column("reported", "INTEGER", true, 0, null, 1)
            columns["duration"] = Column("duration", "INTEGER", true, 0, null, 1)
            columns["install_time"] = Column("install_time", "INTEGER", true, 0, null, 1)
            val foreignKeys = HashSet<ForeignKey>(0)
            val indices = HashSet<Index>(0)
            val expected = TableInfo("my_apps", columns, foreignKeys, indices)

            // Each table_info row describes one column. An empty result yields an empty map, which
            // cannot equal the expected five columns.
            val existingColumns = db.query("PRAGMA table_info(`my_apps`)").use { cursor ->
                if (cursor.columnCount <= 0) {
                    emptyMap<String, Column>()
                } else {
                    val nameColumn = cursor.getColumnIndex("name")
                    val typeColumn = cursor.getColumnIndex("type")
                    val notNullColumn = cursor.getColumnIndex("notnull")
                    val pkColumn = cursor.getColumnIndex("pk")
                    val defaultValueColumn = cursor.getColumnIndex("dflt_value")
                    buildMap<String, Column> {
                        while (cursor.moveToNext()) {
                            val name = cursor.getString(nameColumn)
                            val type = cursor.getString(typeColumn)
                            val notNull = cursor.getInt(notNullColumn) != 0
                            val primaryKeyPosition = cursor.getInt(pkColumn)
                            val defaultValue = cursor.getString(defaultValueColumn)
                            put(name, Column(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                        }
                    }
                }
            }

            // foreign_key_list returns one row per mapped column pair. Rows that share an id
            // belong to one key, and seq numbers their column pairs.
            val existingForeignKeys = db.query("PRAGMA foreign_key_list(`my_apps`)").use { cursor ->
                val idColumn = cursor.getColumnIndex("id")
                val seqColumn = cursor.getColumnIndex("seq")
                val tableColumn = cursor.getColumnIndex("table")
                val onDeleteColumn = cursor.getColumnIndex("on_delete")
                val onUpdateColumn = cursor.getColumnIndex("on_update")
                val mappingIdColumn = cursor.getColumnIndex("id")
                val mappingSeqColumn = cursor.getColumnIndex("seq")
                val fromColumn = cursor.getColumnIndex("from")
                val toColumn = cursor.getColumnIndex("to")
                // The first pass gathers every column pair into a sorted list. Key rows then take
                // their from and to columns in that list's order.
                val mappings = buildList {
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(mappingIdColumn)
                        val seq = cursor.getInt(mappingSeqColumn)
                        val from = cursor.getString(fromColumn)
                        val to = cursor.getString(toColumn)
                        add(ForeignKeySequence(id, seq, from, to))
                    }
                }.sorted()
                // Rewinds the cursor so the second pass reads the same rows from the start.
                cursor.moveToPosition(-1)
                buildSet {
                    while (cursor.moveToNext()) {
                        // Only the seq 0 row of each key creates a ForeignKey, so a two-column key
                        // with seq 0 and 1 rows yields one key holding both pairs.
                        if (cursor.getInt(seqColumn) != 0) {
                            continue
                        }
                        val id = cursor.getInt(idColumn)
                        val myColumns = ArrayList<String>()
                        val refColumns = ArrayList<String>()
                        for (mapping in mappings.filter { it.id == id }) {
                            myColumns.add(mapping.from)
                            refColumns.add(mapping.to)
                        }
                        val table = cursor.getString(tableColumn)
                        val onDelete = cursor.getString(onDeleteColumn)
                        val onUpdate = cursor.getString(onUpdateColumn)
                        add(ForeignKey(table, onDelete, onUpdate, myColumns, refColumns))
                    }
                }
            }

            // Null when the index information cannot be read
            val existingIndices: Set<Index>? = db.query("PRAGMA index_list(`my_apps`)").use { cursor ->
                val nameColumn = cursor.getColumnIndex("name")
                val originColumn = cursor.getColumnIndex("origin")
                val uniqueColumn = cursor.getColumnIndex("unique")
                // If any needed column is missing, indices become null instead of an empty set.
                if (nameColumn == -1 || originColumn == -1 || uniqueColumn == -1) {
                    return@use null
                }
                buildSet {
                    while (cursor.moveToNext()) {
                        // Origin "c" marks indexes made by CREATE INDEX. Indexes that SQLite
                        // creates for primary keys or unique constraints are skipped.
                        if ("c" != cursor.getString(originColumn)) {
                            continue
                        }
                        val name = cursor.getString(nameColumn)
                        val unique = cursor.getInt(uniqueColumn) == 1
                        // index_xinfo is queried once per index by name, inside the outer cursor's
                        // loop.
                        val index = db.query("PRAGMA index_xinfo(`$name`)").use { indexCursor ->
                            val seqnoColumn = indexCursor.getColumnIndex("seqno")
                            val cidColumn = indexCursor.getColumnIndex("cid")
                            val columnNameColumn = indexCursor.getColumnIndex("name")
                            val descColumn = indexCursor.getColumnIndex("desc")
                            if (seqnoColumn == -1 || cidColumn == -1 || columnNameColumn == -1 || descColumn == -1) {
                                return@use null
                            }
                            // The TreeMaps are keyed by seqno, so column names and sort orders
                            // come out in index position order whatever order the rows arrive in.
                            val columnsMap = TreeMap<Int, String>()
                            val ordersMap = TreeMap<Int, String>()
                            while (indexCursor.moveToNext()) {
                                // Rows with a negative cid name no table column and are left out.
                                if (indexCursor.getInt(cidColumn) < 0) {
                                    continue
                                }
                                val seq = indexCursor.getInt(seqnoColumn)
                                val columnName = indexCursor.getString(columnNameColumn)
                                val order = if (indexCursor.getInt(descColumn) > 0) "DESC" else "ASC"
                                columnsMap[seq] = columnName
                                ordersMap[seq] = order
                            }
                            Index(name, unique, columnsMap.values.toList(), ordersMap.values.toList())
                        }
                        // One unreadable index makes the whole index set null, not a partial set.
                        if (index == null) {
                            return@use null
                        }
                        add(index)
                    }
                }
            }

            val existing = TableInfo("my_apps", existingColumns, existingForeignKeys, existingIndices)
            // Any difference in columns, foreign keys or indices fails validation. The message
            // includes both table descriptions.
            if (expected != existing) {
                val message = "my_apps(app.model.MyApp).\n Expected:\n" + expected +
                    "\n Found:\n" + existing
                return ValidationResult(false, message)
            }
            return ValidationResult(true, null)
        }
    }
}

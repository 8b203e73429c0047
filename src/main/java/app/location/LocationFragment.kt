/*
 * Shows an osmdroid map of the device's position with an address bottom sheet, a history list and
 * several dialogs, and routes clicks to listener classes that receive this fragment. When the view
 * is created, the fragment wires the list and the sheet and picks a header container by screen
 * height. It then either sets up the map at once or requests fine location, leaving setup to
 * onResume through needsMapInit. setupMap runs initMapView, history loading, configureOsmdroid and
 * setupMyLocation in that order, because configureOsmdroid starts the gpsMyLocationProvider that
 * initMapView has just created. onStart and onStop restart and stop that provider, and onPause and
 * onResume pass the lifecycle on to every map overlay.
 */
package app.location

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.binding.AbstractMainButtonsBinding
import app.binding.AbstractNodeEditBinding
import app.binding.LocationContentBinding
import history.FavoriteActionClickListener
import history.HistoryActionClickListener
import history.HistoryAdapter
import history.HistoryHandler as HistoryClickListener
import com.torlavex.location.map.FirstFixRunnable
import com.torlavex.location.provider.LocationConsumer
import com.torlavex.location.room.model.HistoryModel
import app.ui.dialogs.DialogActionClickListener
import app.ui.dialogs.DismissOnlyClickListener
import app.ui.dialogs.DismissOrCancelClickListener
import app.ui.dialogs.FavoriteClickListener
import app.ui.dialogs.FeedbackDialogClickHandler
import app.ui.dialogs.ActionClickListener as GoSettingsClickListener
import app.location.ResultsSheetCallback as BottomSheetCallback
import com.torlavex.location.ui.main.MainViewModel
import app.location.ui.ActionClickListener
import app.location.ui.FragmentClickListener
import com.torlavex.location.utils.showMessage
import org.osmdroid.views.MapView
import java.io.File
import com.torlavex.location.R
import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.util.StorageUtils
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.DefaultOverlayManager
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import app.gps.GpsLocationSource
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/**
 * Fragment for the location screen; it is also the HistoryClickListener, and it hands itself to
 * its own history adapter in onViewCreated.
 */
class LocationFragment : HiltBaseFragment(), HistoryClickListener {

    /**
     * Assigned in onCreateView and read by every later callback, so none of them may run before
     * the view exists.
     */
    lateinit var binding: LocationContentBinding
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment rather than to the
     * activity.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Replaced on each initMapView call. The isInitialized checks in onStart, onStop and
     * initMapView cover the time before the first map setup, such as while the permission request
     * is still pending.
     */
    lateinit var gpsMyLocationProvider: GpsLocationSource
    /**
     * Assigned by setupMyLocation, which also adds it to the map's overlay list.
     */
    private lateinit var mMyLocationOverlay: MyLocationNewOverlay
    /**
     * Refers to binding.mContentMap.map once initMapView has run, and is null before that.
     */
    private var mapView: MapView? = null
    /**
     * Set by the permission callback and cleared by onResume right after it calls setupMap, so one
     * grant leads to one deferred setup.
     */
    @JvmField var needsMapInit = false
    private lateinit var dialogBinding: AbstractMainButtonsBinding
    lateinit var feedbackBinding: AbstractNodeEditBinding
    /**
     * Given to the history RecyclerView in onViewCreated, together with this fragment as its
     * viewModel.
     */
    @JvmField val historyAdapter = HistoryAdapter()
    private val layoutManager = LinearLayoutManager(activity)
    /**
     * Created as a field initializer, so the launcher exists before the fragment is created. A
     * denial leaves needsMapInit false, so no map setup follows.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // Map setup is deferred to onResume once the permission is granted
            if (isGranted) needsMapInit = true
        }

    /**
     * Inflates the layout, stores the binding, then obtains the view model and hands it to the
     * binding before returning the root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LocationContentBinding.inflate(inflater, container, false).apply {
        binding = this
        this@LocationFragment.viewModel = ViewModelProvider(this@LocationFragment).get(MainViewModel::class.java)
        // Runs on every view creation, before onViewCreated reads the same counter to decide on
        // the feedback dialog.
        this@LocationFragment.viewModel.counter.update(null)
        // Binding expressions then follow the view's lifecycle rather than the fragment's.
        lifecycleOwner = viewLifecycleOwner
        setViewModel(this@LocationFragment.viewModel)
    }.root

    /**
     * Overlays are visited from the last added to the first.
     */
    override fun onPause() {
        super.onPause()
        // Pauses every overlay of the map
        val overlayManager = binding.mContentMap.map.overlayManager as DefaultOverlayManager
        val iterator = overlayManager.overlaysReversed().iterator()
        while (iterator.hasNext()) {
            iterator.next().onPause()
        }
    }

    override fun onStart() {
        super.onStart()
        // The page's provider, stopped in onStop, takes fixes again
        if (::gpsMyLocationProvider.isInitialized) gpsMyLocationProvider.startLocationProvider(LocationConsumer(this))
    }

    override fun onStop() {
        super.onStop()
        // The page's provider takes no fixes while the page is stopped. A page that is only paused,
        // behind another page, keeps taking them, so visits are still saved.
        if (::gpsMyLocationProvider.isInitialized) gpsMyLocationProvider.stopLocationProvider()
    }

    /**
     * The overlay loop runs before any deferred setupMap, so an overlay that setupMyLocation adds
     * in this call is not resumed in this pass.
     */
    override fun onResume() {
        super.onResume()
        // Resumes every overlay of the map
        val overlayManager = binding.mContentMap.map.overlayManager as DefaultOverlayManager
        val iterator = overlayManager.overlaysReversed().iterator()
        while (iterator.hasNext()) {
            iterator.next().onResume()
        }
        if (needsMapInit) {
            setupMap()
            needsMapInit = false
        }
    }

    /**
     * Wires the history list, the address sheet and the buttons. It then starts map setup or a
     * permission request, may warn that GPS is off, and may show the feedback dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //Настраиваем адаптер истории и сцепляем разные компоненты с соответсвующими событиями для обработки пользовательского ввода
        binding.activityResults.recyclerView.adapter = historyAdapter
        binding.activityResults.recyclerView.layoutManager = layoutManager
        // The adapter's viewModel property receives the fragment itself, which implements
        // HistoryClickListener and handles taps in onHistoryClick.
        historyAdapter.viewModel = this
        val addressBottomSheetBehavior =
            BottomSheetBehavior.from(binding.activityResults.llResults)
        // Observers already bound to this view lifecycle owner are removed first, so only one
        // AddressObserver gets address updates for this view.
        viewModel.addressLiveData.removeObservers(viewLifecycleOwner)
        viewModel.addressLiveData.observe(viewLifecycleOwner,AddressObserver(this,addressBottomSheetBehavior))
        binding.activityResults.expandButton.setOnClickListener(FragmentClickListener(addressBottomSheetBehavior, 1))
        // from returns the behavior already attached to llResults, so this callback joins the same
        // behavior used by the observer and the expand button.
        BottomSheetBehavior.from(binding.activityResults.llResults)
            .addBottomSheetCallback(BottomSheetCallback(this))
        // Both header buttons get listeners, though only the container chosen below is made
        // visible.
        binding.mResultsBinding.button.setOnClickListener(UserInfoClickListener(this))
        binding.sDefault.button.setOnClickListener(UserInfoIconClickListener(this))
        val displayMetrics = requireContext().resources.displayMetrics
        // Height in dp is pixels divided by density. For example, 1920 px at density 3.0 gives 640
        // dp and selects sDefault, while 2400 px at 2.625 gives about 914 dp and selects
        // mResultsBinding.
        val dps = displayMetrics.heightPixels / displayMetrics.density
        val frameLayout = if (dps < 700) {
            binding.sDefault.container
        } else {
            binding.mResultsBinding.container
        }
        frameLayout.visibility = View.VISIBLE
        binding.activityResults.dialogButton.setOnClickListener(
            DialogActionClickListener(
                this,
                1
            )
        )
        binding.activityResults.favoriteButton.setOnClickListener(FavoriteClickListener(this, 1))
        binding.activityResults.actionButton.setOnClickListener(ActionClickListener(this, 1))
        // Without the permission the map is set up later, from onResume; with it, the map is set
        // up here, synchronously.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        )
            permissionLauncher.launch(ACCESS_FINE_LOCATION)
        else {
            setupMap()
        }
        // Any exception while reading the GPS provider state or showing the dialog, such as a null
        // activity failing the cast, is shown as a message instead of being thrown.
        try {
            if ((activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                ).not()
            ) {
                val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
                    setMessage(resources.getString(R.string.gpsDisabled))
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    setCancelable(false)
                    setTitle(resources.getString(R.string.gpsDisabledTitle))
                    setPositiveButton(
                        resources.getString(R.string.goSettings),
                        GoSettingsClickListener(this@LocationFragment, 2)
                    )
                    setNegativeButton(
                        resources.getString(R.string.nextTime),
                        DismissOrCancelClickListener.CANCEL_SETTINGS
                    )
                }
                dialogBuilder.create().show()
            }
        } catch (e: Exception) {
            context?.showMessage(e.message)
        }
        // The feedback dialog appears only when the counter reads 3 or more. A value of 2 skips
        // it, and a value of 3 shows it.
        if (viewModel.counter.get() >= 3 && viewModel.counter.get() != -1) {
            val feedbackBuilder =
                MaterialAlertDialogBuilder(requireContext(), R.style.StandartDialogTheme)
            // Inflated with no parent, because the dialog builder attaches the view through
            // setView.
            feedbackBinding = DataBindingUtil.inflate(
                LayoutInflater.from(feedbackBuilder.context),
                R.layout.custom_feedback,
                null,
                false
            )
            feedbackBuilder.apply {
                setView(feedbackBinding.root)
                feedbackBinding.setViewModel(viewModel)
                setTitle(R.string.shareThoughts)
                setCancelable(
                    true
                )
                setPositiveButton(
                    resources.getString(R.string.send),
                    FeedbackDialogClickHandler(this@LocationFragment, 1)
                )
                setNegativeButton(
                    resources.getString(R.string.noShowAnymore),
                    ConfirmDialogClickListener(this@LocationFragment)
                )
                show()
            }
        }
    }

    /**
     * Opens an action dialog for one history entry, showing its address and binding the go and
     * share buttons to that entry.
     */
    override fun onHistoryClick(history: HistoryModel) {
        val historyBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.HistoryDialogTheme)
        // Replaced on every tap, so dialogBinding refers only to the dialog opened last.
        dialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(historyBuilder.context),
            R.layout.custom_additional_address_dialog_layout,
            null,
            false
        )
        historyBuilder.apply {
            setView(dialogBinding.root)
            dialogBinding.setViewModel(viewModel)
            dialogBinding.addrText.text = history.address
            dialogBinding.goButton.setOnClickListener(
                HistoryActionClickListener(
                    history,
                    this@LocationFragment,
                    3
                )
            )
            dialogBinding.shareButton.setOnClickListener(
                FavoriteActionClickListener(
                    this@LocationFragment,
                    history,
                    3
                )
            )
            setTitle(R.string.chooseProcess)
            setCancelable(true)
            setNegativeButton(resources.getString(R.string.close), DismissOnlyClickListener.DISMISS_LAST)
            show()
        }
    }

    /**
     * Runs the whole map setup. A failure in any step is reported as a message, and the steps
     * after it are skipped.
     */
    fun setupMap() {
        try {
            initMapView()
            // History loading has its own catch, so a failure there still lets osmdroid
            // configuration and the location overlay proceed.
            try {
                viewModel.loadHistory()
            } catch (e: Exception) {
                context?.showMessage(e.message)
            }
            configureOsmdroid()
            setupMyLocation()
        } catch (e: Exception) {
            context?.showMessage(e.message)
        }
    }

    /**
     * Sets up the osmdroid Configuration singleton and the tile cache limits, then starts
     * gpsMyLocationProvider and sets the initial zoom. gpsMyLocationProvider must already have
     * been assigned by initMapView.
     */
    fun configureOsmdroid() {
        // Osmdroid configuration is loaded from the default shared preferences, or saved there on first run
        val configuration = Configuration.getInstance() as DefaultConfigurationProvider
        val activity = activity
        val context = requireContext()
        val sharedPreferences =
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // Becomes "package/versionCode" when package info is found, stays the bare package name on
        // NameNotFoundException, and stays null when the fragment has no activity.
        var userAgent: String? = null
        if (activity != null) {
            val packageName = activity.packageName
            userAgent = packageName
            try {
                userAgent =
                    packageName + "/" + activity.packageManager.getPackageInfo(packageName, 128).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        // Reflection writes the value straight into the provider's private mNormalizedUserAgent
        // field.
        DefaultConfigurationProvider::class.java.getDeclaredField("mNormalizedUserAgent").apply { isAccessible = true }.set(configuration, userAgent)
        // No saved base path marks a first run: paths are chosen and the full configuration is
        // saved. Otherwise every setting is read back, with the current value as the default.
        if (sharedPreferences.contains("osmdroid.basePath").not()) {
            var basePath = configuration.getOsmdroidBasePath(activity)
            var cachePath = configuration.getOsmdroidTileCache(activity)
            // If the base path is missing or not writable, the app's private files
            // directory is used instead, with the tiles cache beneath it.
            if (!basePath.exists() || !StorageUtils.isWritable(basePath)) {
                // activity!! throws when the fragment is detached; setupMap's catch then reports
                // the error.
                basePath = File(activity!!.filesDir, "osmdroid")
                cachePath = File(basePath, "tiles")
                cachePath.mkdirs()
            }
            // Saves the two chosen paths first. The larger edit below writes them again, read from
            // the configuration, together with every other setting.
            val edit = sharedPreferences.edit()
            edit.putString("osmdroid.basePath", basePath.absolutePath)
            edit.putString("osmdroid.cachePath", cachePath.absolutePath)
            edit.apply()
            configuration.osmdroidBasePath = basePath
            configuration.osmdroidTileCache = cachePath
            configuration.userAgentValue = activity!!.packageName
            val edit3 = sharedPreferences.edit()
            edit3.putString("osmdroid.basePath", configuration.getOsmdroidBasePath(null).absolutePath)
            edit3.putString("osmdroid.cachePath", configuration.getOsmdroidTileCache().absolutePath)
            edit3.putBoolean("osmdroid.DebugMode", configuration.isDebugMode)
            edit3.putBoolean("osmdroid.DebugDownloading", configuration.isDebugMapTileDownloader)
            edit3.putBoolean("osmdroid.DebugMapView", configuration.isDebugMapView)
            edit3.putBoolean("osmdroid.DebugTileProvider", configuration.isDebugTileProviders)
            edit3.putBoolean("osmdroid.HardwareAcceleration", configuration.isMapViewHardwareAccelerated)
            edit3.putBoolean(
                "osmdroid.TileDownloaderFollowRedirects",
                configuration.isMapTileDownloaderFollowRedirects
            )
            edit3.putString("osmdroid.userAgentValue", configuration.userAgentValue)
            val additionalProps = configuration.additionalHttpRequestProperties
            // Stored header keys with the property prefix are removed before the current headers
            // are written, so headers no longer in the configuration do not stay in preferences.
            for (key in sharedPreferences.all.keys) {
                if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                    edit3.remove(key)
                }
            }
            for ((key, value) in additionalProps) {
                edit3.putString("osmdroid.additionalHttpRequestProperty.$key", value)
            }
            edit3.putLong("osmdroid.gpsWaitTime", configuration.gpsWaitTime)
            edit3.putInt("osmdroid.cacheMapTileCount", configuration.cacheMapTileCount.toInt())
            edit3.putInt("osmdroid.tileDownloadThreads", configuration.tileDownloadThreads.toInt())
            edit3.putInt("osmdroid.tileFileSystemThreads", configuration.tileFileSystemThreads.toInt())
            edit3.putInt("osmdroid.tileDownloadMaxQueueSize", configuration.tileDownloadMaxQueueSize.toInt())
            edit3.putInt(
                "osmdroid.tileFileSystemMaxQueueSize",
                configuration.tileFileSystemMaxQueueSize.toInt()
            )
            edit3.putLong(
                "osmdroid.ExpirationExtendedDuration",
                configuration.expirationExtendedDuration
            )
            // Written only when set, so on later runs the read branch leaves the override as it is
            // unless the key exists.
            val expirationOverrideDuration = configuration.expirationOverrideDuration
            if (expirationOverrideDuration != null) {
                edit3.putLong(
                    "osmdroid.ExpirationOverride",
                    expirationOverrideDuration
                )
            }
            edit3.putInt("osmdroid.ZoomSpeedDefault", configuration.animationSpeedDefault)
            edit3.putInt("osmdroid.animationSpeedShort", configuration.animationSpeedShort)
            edit3.putBoolean("osmdroid.mapViewRecycler", configuration.isMapViewRecyclerFriendly)
            edit3.putInt(
                "osmdroid.cacheTileOvershoot",
                configuration.cacheMapTileOvershoot.toInt()
            )
            edit3.apply()
        } else {
            configuration.osmdroidBasePath =
                File(
                    sharedPreferences.getString(
                        "osmdroid.basePath",
                        configuration.getOsmdroidBasePath(activity).absolutePath
                    )
                )
            configuration.osmdroidTileCache =
                File(
                    sharedPreferences.getString(
                        "osmdroid.cachePath",
                        configuration.getOsmdroidTileCache(activity).absolutePath
                    )
                )
            configuration.isDebugMode =
                sharedPreferences.getBoolean("osmdroid.DebugMode", configuration.isDebugMode)
            configuration.isDebugMapTileDownloader =
                sharedPreferences.getBoolean(
                    "osmdroid.DebugDownloading",
                    configuration.isDebugMapTileDownloader
                )
            configuration.isDebugMapView =
                sharedPreferences.getBoolean("osmdroid.DebugMapView", configuration.isDebugMapView)
            configuration.isDebugTileProviders =
                sharedPreferences.getBoolean(
                    "osmdroid.DebugTileProvider",
                    configuration.isDebugTileProviders
                )
            configuration.isMapViewHardwareAccelerated =
                sharedPreferences.getBoolean(
                    "osmdroid.HardwareAcceleration",
                    configuration.isMapViewHardwareAccelerated
                )
            configuration.userAgentValue = sharedPreferences.getString(
                "osmdroid.userAgentValue",
                activity!!.packageName
            )
            // The header map is cleared and refilled from preferences, so it holds exactly the
            // stored headers.
            val additionalProps = configuration.additionalHttpRequestProperties
            if (additionalProps != null) {
                additionalProps.clear()
                for (key2 in sharedPreferences.all.keys) {
                    if (key2 != null && key2.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                        // The prefix "osmdroid.additionalHttpRequestProperty." is 39 characters
                        // long, so substring(39) leaves only the header name; the key
                        // "...Property.Accept" yields "Accept".
                        additionalProps.put(
                            key2.substring(39),
                            sharedPreferences.getString(key2, null)
                        )
                    }
                }
            }
            configuration.gpsWaitTime = sharedPreferences.getLong(
                "osmdroid.gpsWaitTime",
                configuration.gpsWaitTime
            )
            configuration.cacheMapTileCount =
                sharedPreferences.getInt(
                    "osmdroid.cacheMapTileCount",
                    configuration.cacheMapTileCount.toInt()
                ).toShort()
            configuration.tileDownloadThreads =
                sharedPreferences.getInt(
                    "osmdroid.tileDownloadThreads",
                    configuration.tileDownloadThreads.toInt()
                ).toShort()
            configuration.tileFileSystemThreads =
                sharedPreferences.getInt(
                    "osmdroid.tileFileSystemThreads",
                    configuration.tileFileSystemThreads.toInt()
                ).toShort()
            configuration.tileDownloadMaxQueueSize =
                sharedPreferences.getInt(
                    "osmdroid.tileDownloadMaxQueueSize",
                    configuration.tileDownloadMaxQueueSize.toInt()
                ).toShort()
            configuration.tileFileSystemMaxQueueSize =
                sharedPreferences.getInt(
                    "osmdroid.tileFileSystemMaxQueueSize",
                    configuration.tileFileSystemMaxQueueSize.toInt()
                ).toShort()
            // Negative stored values are clamped to zero. A stored -5 sets 0, and a stored 3600 is
            // kept as it is.
            val expirationExtendedDuration = sharedPreferences.getLong(
                "osmdroid.ExpirationExtendedDuration",
                configuration.expirationExtendedDuration
            )
            if (expirationExtendedDuration < 0L) {
                configuration.expirationExtendedDuration = 0L
            } else {
                configuration.expirationExtendedDuration =
                    expirationExtendedDuration
            }
            configuration.isMapViewRecyclerFriendly =
                sharedPreferences.getBoolean(
                    "osmdroid.mapViewRecycler",
                    configuration.isMapViewRecyclerFriendly
                )
            configuration.animationSpeedDefault =
                sharedPreferences.getInt("osmdroid.ZoomSpeedDefault", configuration.animationSpeedDefault)
            configuration.animationSpeedShort =
                sharedPreferences.getInt("osmdroid.animationSpeedShort", configuration.animationSpeedShort)
            configuration.cacheMapTileOvershoot =
                sharedPreferences.getInt(
                    "osmdroid.cacheTileOvershoot",
                    configuration.cacheMapTileOvershoot.toInt()
                ).toShort()
            configuration.isMapTileDownloaderFollowRedirects =
                sharedPreferences.getBoolean(
                    "osmdroid.TileDownloaderFollowRedirects",
                    configuration.isMapTileDownloaderFollowRedirects
                )
            if (sharedPreferences.contains("osmdroid.ExpirationOverride")) {
                val expirationOverride: Long? =
                    sharedPreferences.getLong("osmdroid.ExpirationOverride", -1L)
                configuration.expirationOverrideDuration = expirationOverride
                // A stored -1 is read as "no override" and clears the field. If the key is absent,
                // the existing value of configuration.expirationOverrideDuration is kept.
                if (expirationOverride != null && expirationOverride == -1L) {
                    configuration.expirationOverrideDuration = null
                }
            }
        }
        // Keeps the tile cache limits within the free space plus the existing cache database
        var maxzoom = 0L
        // maxzoom holds the size of an existing cache.db, counted as usable space because the
        // cache already occupies it.
        val file = File("${configuration.getOsmdroidTileCache().absolutePath}${File.separator}cache.db")
        if (file.exists()) {
            maxzoom = file.length()
        }
        val freespace: Long =
            configuration.getOsmdroidTileCache().freeSpace + maxzoom
        // For 1,000,000,000 bytes free plus no database, a larger limit becomes 950,000,000 bytes,
        // with trimming at 900,000,000. A limit already within the space is left unchanged.
        if (configuration.tileFileSystemCacheMaxBytes > freespace) {
            configuration.tileFileSystemCacheMaxBytes = (freespace * 0.95).toLong()
            configuration.tileFileSystemCacheTrimBytes = (freespace * 0.9).toLong()
        }
        // Starts the provider that initMapView just created; onStop and onStart stop and restart
        // it later.
        gpsMyLocationProvider.startLocationProvider(LocationConsumer(this))
        binding.mContentMap.map.controller.setZoom(18.0)
        binding.mContentMap.map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
    }


    /**
     * Adds a following my-location overlay with an accuracy circle and arranges for
     * FirstFixRunnable to run on the first position fix.
     */
    fun setupMyLocation() {
        val mapController = binding.mContentMap.map.controller
        // This osmdroid provider feeds only the overlay and is separate from
        // gpsMyLocationProvider.
        val locationProvider = GpsMyLocationProvider(activity)
        val mapView = binding.mContentMap.map
        mMyLocationOverlay = MyLocationNewOverlay(locationProvider, mapView)
        with(mMyLocationOverlay) {
            enableMyLocation()
            enableFollowLocation()
            isDrawAccuracyEnabled = true
            val runnableMapController = FirstFixRunnable(mapController, this@LocationFragment, 2)
            // Runs at once on its own thread when a fix is already known, otherwise waits for the first fix
            if (myLocationProvider != null && lastFix != null) {
                val thread = Thread(runnableMapController)
                // The thread name copies the pattern MyLocationNewOverlay uses for its own
                // first-fix threads.
                thread.setName(MyLocationNewOverlay::class.java.name + "#runOnFirstFix")
                thread.start()
            } else {
                runOnFirstFix(runnableMapController)
            }
        }
        // Once it is in the overlay list, the overlay is paused and resumed by the loops in
        // onPause and onResume.
        binding.mContentMap.map.overlays.add(mMyLocationOverlay)
    }

    /**
     * Points mapView at the bound map, replaces gpsMyLocationProvider and sets touch, data
     * connection, tile source and zoom button options. Errors are shown as messages, so setupMap
     * goes on to its later steps.
     */
    fun initMapView() {

        try {
            this@LocationFragment.mapView = this@LocationFragment.binding.mContentMap.map
            // The provider of an earlier setup is stopped before it is replaced
            if (::gpsMyLocationProvider.isInitialized) gpsMyLocationProvider.stopLocationProvider()
            gpsMyLocationProvider = GpsLocationSource(this@LocationFragment.activity)
            // Runs only when mapView is non-null, enabling clicks, multi-touch and network tile
            // loading with the MAPNIK tile source.
            this@LocationFragment.mapView?.let {
                it.isClickable = true
                it.setMultiTouchControls(true)
                it.setUseDataConnection(true)
                it.setTileSource(TileSourceFactory.MAPNIK)
                it.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
                it.controller
            }
        } catch (e: Exception) {
            context?.showMessage(e.message)
        }


    }

    companion object {
        const val DEFAULT_STATE = 0

    }

}

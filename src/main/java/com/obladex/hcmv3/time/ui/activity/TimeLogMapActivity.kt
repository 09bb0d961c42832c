/*
 * Runs a clock-in screen that shows the user's position on a Google map, keeps a ticking clock,
 * and records time in or out either through face capture with a non-back-facing camera or through
 * manual check-in and check-out buttons. onCreate links the FaceCheckInViewModel to this activity
 * as its progress, action and result listener, checks the location settings, and starts the clock
 * timer and a token refresh. It then picks camera mode or manual mode from AuthDataHandler flags.
 * Location fixes arrive through locationCallback or the refresh button; they redraw the marker,
 * set locationReady and unlock the next step: face registration, the capture button, or a single
 * automatic deep-link log once the enabled locations have also loaded. openCamera takes
 * viewModel.cameraLock and cameraStateCallback releases it, so camera opens never overlap, while
 * setItems, updateItems and onResult react to string keys.
 */
package com.obladex.hcmv3.time.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.location.Geocoder
import android.location.Location
import android.media.ImageReader
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.attendance.AttendanceController
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import com.obladex.hcmv3.attendance.ui.activity.TimeSheetActivity
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.common.utils.ColorUtils
import app.util.DateFormatAdapter
import app.util.DateHelper
import app.util.LoadingDialog
import com.obladex.hcmv3.common.utils.UiUtils
import app.timelog.AreaComparator
import app.timelog.FaceCheckInViewModel
import app.timelog.PreviewSessionCallback
import app.timelog.ShiftFetchCallback
import com.obladex.hcmv3.time.ui.model.TimeLogMapViewModelFactory
import databinding.ActivityTimelogMapBinding
import databinding.MapInfoLayoutBinding
import java.io.IOException
import java.text.ParseException
import java.util.Calendar
import java.util.Collections
import java.util.Timer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.callbacks2.ActionClickListener
import timelog.ClockSyncTask
import timelog.ClockTickTask
import timelog.LastLocationHandler
import app.callbacks2.LocationSettingsFailureListener
import timelog.LocationSettingsHandler

class TimeLogMapActivity : BaseActivity(), OnMapReadyCallback, ProfileActionCallback, PairCallback, View.OnClickListener, ValueCallback {

    /**
     * Created in onCreate through the injected factory; almost every method here reads it, so none
     * of them may run before onCreate has assigned it.
     */
    lateinit var viewModel: FaceCheckInViewModel
    lateinit var binding: ActivityTimelogMapBinding
    /**
     * Assigned only in onMapReady. The location handlers check isInitialized before drawing,
     * because a fix can arrive before the map is ready.
     */
    private lateinit var mMap: GoogleMap

    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Created lazily by refresh() and then reused. setFlag, setItems and updateItems dismiss it
     * but never clear the reference, so each later refresh shows the same instance again.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Result dialog built by updateItems for "showTimeLogSuccess". onStop dismisses it and drops
     * the reference while it is showing.
     */
    private var infoDialog: Dialog? = null
    /**
     * Read-only access to the two dialogs; confirmDialog returns the loading dialog, not a
     * separate confirmation dialog.
     */
    val resultDialog: Dialog? get() = infoDialog
    val confirmDialog: Dialog? get() = progressDialog
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    /**
     * Keeps startLocationUpdates from registering locationCallback twice when onResume and the
     * permission result both run. onPause and a failed permission check in startLocationUpdates
     * reset it.
     */
    private var locationRequested = false
    private var clockTimer: Timer? = null
    /**
     * Set just before a settings screen is launched from onResult and cleared in onActivityResult.
     * While it is true, onStop leaves the activity open.
     */
    private var awaitingSettingsResult = false
    /**
     * Last marker and accuracy circle drawn. updateMapLocation removes them before adding new
     * ones, so at most one of each is on the map.
     */
    private var markerHolder: Marker? = null
    private var circleHolder: Circle? = null
    private val useCircle = true
    /**
     * Both colours share the same RGB; the stroke is opaque and the fill uses alpha 100 of 255,
     * roughly 39 percent opacity, so the map stays visible under the accuracy circle.
     */
    private val mAccentColor = Color.argb(255, 130, 182, 228)
    private val mAccentFillColor = Color.argb(100, 130, 182, 228)
    /**
     * cameraMoved limits the automatic centre-and-zoom to the first drawn fix. pendingCameraMove,
     * set by the refresh button, asks for one extra recentre and zoom on the next draw.
     */
    private var cameraMoved = false
    private var pendingCameraMove = false
    /**
     * SystemClock.elapsedRealtime() value of the last accepted timesheet menu click, used for the
     * one-second throttle in onOptionsItemSelected.
     */
    private var lastClickTime: Long = 0;
    /**
     * Kodein resolves factory and dateFormatAdapter lazily from the closest DI container on first
     * access; factory is first read in onCreate, after super.onCreate.
     */
    override val di: DI by closestDI()
    private val factory: TimeLogMapViewModelFactory by instance()
    val dateFormatAdapter: DateFormatAdapter by instance()

    /**
     * Only dismisses the loading dialog; flag and flagValue are not read. The isFinishing check
     * keeps the dismissal from running while the activity is closing.
     */
    override fun setFlag(flag: String, flagValue: Boolean) {
        if (progressDialog != null && !this.isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Dispatches on a result string; strings not listed here do nothing. The two address keys
     * reverse-geocode viewModel.currentLocation, so a fix must already be stored, and
     * reverseGeocode then submits an IN or OUT log. The settings keys open a system settings
     * screen whose return lands in onActivityResult under request code 206 for date or 202 for
     * location.
     */
    override fun onResult(
        resultValue: String,
    ) {
        when (resultValue) {

            "finish" -> {
                finish()
            }

            "getAddressIN" -> {
                val lat = viewModel.currentLocation.latitude
                val lng = viewModel.currentLocation.longitude
                val latLng = LatLng(lat, lng)
                reverseGeocode(latLng, "IN")
            }

            "getAddressOUT" -> {
                val lat = viewModel.currentLocation.latitude
                val lng = viewModel.currentLocation.longitude
                val latLng = LatLng(lat, lng)
                reverseGeocode(latLng, "OUT")
            }

            "datesetting" -> {
                // Must be set before the settings screen covers this one, or onStop would finish
                // the activity before the result can come back.
                awaitingSettingsResult = true
                startActivityForResult(Intent(Settings.ACTION_DATE_SETTINGS), 206)
            }

            "locationsetting" -> {
                awaitingSettingsResult = true
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 202)
            }
        }
    }

    /**
     * Handles completed calls keyed by itemsValue["api"]. Only the first matching branch runs, and
     * unknown keys do nothing. For "getTimeLogStatus" in camera mode, it resets the camera: it
     * closes the device, restarts the background thread, and reopens either right away or once the
     * texture surface exists. It then shows the registration or verify state with the manual
     * buttons hidden, and finally dismisses the loading dialog.
     */
    @SuppressLint("MissingPermission")
    override fun setItems(itemsValue: Map<*, *>) {
        when {

            itemsValue["api"] == "getTimeLogStatus" ->{

                // The camera is reset only when both face attendance and camera capture are on and
                // the view model is already in camera mode; manual mode skips straight to the
                // button check below.
                if (authDataHandler.isFaceAttendanceEnabled() && authDataHandler.isCameraCaptureEnabled()) {
                    if (viewModel.cameraMode) {
                        viewModel.cameraMode = true
                        viewModel.closeCamera()
                        viewModel.stopBackgroundThread()
                        viewModel.startBackgroundThread()

                        // A TextureView that already has its surface can open the camera at its
                        // current size. Otherwise surfaceTextureListener opens it in
                        // onSurfaceTextureAvailable.
                        if (binding.texture.isAvailable) {
                            val x = binding.texture.width
                            val y = binding.texture.height
                            openCamera(x, y)
                        } else {
                            binding.texture.surfaceTextureListener = surfaceTextureListener;
                        }

                        viewModel.cameraStarted = true

                        // An unregistered face switches to registration. The capture starts here
                        // only if a location fix already exists; otherwise the location handlers
                        // start it when the first fix arrives.
                        if (!authDataHandler.isFaceRegistered()) {
                            viewModel.registrationMode = true
                            viewModel.viewState.setRegisterVisible(false)

                            if (viewModel.locationReady) {
                                viewModel.startFaceCapture("register")
                            }
                            viewModel.viewState.setCheckInVisible(false)

                            viewModel.manualMode = false
                            viewModel.viewState.setCheckOutVisible(false)
                            viewModel.viewState.setActionsEnabled(false)
                            viewModel.viewState.setRegisterPanelVisible(false)
                        }
                        else {
                            viewModel.registrationMode = false

                            if (viewModel.locationReady && viewModel.previewReady) {
                                viewModel.viewState.setCaptureVisible(true)
                            }
                            viewModel.viewState.setVerifyVisible(false)
                            viewModel.viewState.setCheckInVisible(false)

                            viewModel.manualMode = false
                            viewModel.viewState.setCheckOutVisible(false)
                            viewModel.viewState.setActionsEnabled(false)
                            viewModel.viewState.setVerifyPanelVisible(false)
                            viewModel.viewState.setResultVisible(false)
                        }
                    }
                }

                // In manual mode the status result shows both log buttons, even for deep links;
                // onCreate had hidden them in that case.
                if (viewModel.manualMode){
                    viewModel.viewState.setCheckInVisible(true)
                    viewModel.viewState.setCheckOutVisible(true)
                }

                if (progressDialog != null && !this.isFinishing) {
                    progressDialog?.dismiss()
                }
            }

            itemsValue["api"] == "saveTimeInOut" ->{

            }

            // Marks the enabled locations as loaded. The deep-link auto log needs both this flag
            // and a location fix, so whichever arrives last starts it. autoLogStarted is set
            // before the call, which limits the auto log to one run. Check-in maps to logType 1
            // with isTimeIn true, and check-out to logType 2 with isTimeIn false.
            itemsValue["api"] == "getUserEnableLocations" ->{

                viewModel.locationsLoaded = true

                if (viewModel.locationReady && viewModel.deepLinkEnabled && viewModel.manualMode && !viewModel.autoLogStarted) {
                    viewModel.autoLogStarted = true
                    if (viewModel.isCheckIn) {
                        viewModel.logType = 1
                        viewModel.isTimeIn = true
                    } else {
                        viewModel.logType = 2
                        viewModel.isTimeIn = false
                    }
                    viewModel.startAutoTimeLog()
                }


                if (progressDialog != null && !this.isFinishing) {
                    progressDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Passes the type string through unchanged and tints the message with the primary colour.
     * Color.parseColor throws IllegalArgumentException if AuthDataHandler returns an unparseable
     * colour.
     */
    override fun onPair(type: String, message: String) {
        UiUtils.showMessage(
            this,
            message,
            type,
            Color.parseColor(authDataHandler.primaryColor())
        )
    }

    /**
     * Styles the map, then checks the permissions the current mode needs. If any are missing, it
     * requests them and returns, so the location layer, the UI settings and the info-window
     * adapter below are not applied. Otherwise it turns on the my-location layer, switches off the
     * built-in buttons, compass, toolbar and tilt gestures, and hands the last known fix to
     * LastLocationHandler.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        try {
            // A false return means the style JSON could not be parsed, while a missing raw
            // resource throws. Both cases are only logged, and the default map style stays.
            val success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))

            if (!success) {
                Log.e("MAP", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e("MAP", "Can't find style. Error: ", e)
        }

        // These uiSettings calls are each wrapped to rethrow RemoteException as the unchecked
        // RuntimeRemoteException from the maps model package.
        val u = mMap.uiSettings
        try {
            u.isZoomControlsEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        if (authDataHandler.isFaceAttendanceEnabled()) {
            if (authDataHandler.isCameraCaptureEnabled()) {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when
                // both permissions are granted. For example, 0 + 0 passes, while 0 + -1 = -1 and
                // -1 + -1 = -2 both lead to the request.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) + ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestLocationPermissions()
                    return
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestLocationPermissions()
                    return
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermissions()
                return
            }
        }

        // Needs the fine location permission checked above; the @SuppressLint on this method
        // relies on that early return.
        try {
            mMap.isMyLocationEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            mMap.isMyLocationEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val settings1 = mMap.uiSettings
        try {
            settings1.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val settings2 = mMap.uiSettings
        try {
            settings2.isCompassEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val settings3 = mMap.uiSettings
        try {
            settings3.isMapToolbarEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val settings4 = mMap.uiSettings
        try {
            settings4.isTiltGesturesEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val settings5 = mMap.uiSettings
        try {
            settings5.isZoomControlsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            mMap.resetMinMaxZoomPreference()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        val mLocationProviderClient1 = fusedLocationClient

        // The listener is registered with this activity, so the Tasks API drops it if the activity
        // stops before the last known location arrives.
        val locationTask = mLocationProviderClient1.lastLocation

        locationTask.addOnSuccessListener(
            this,
            LastLocationHandler(
                this,
            )
        )

        // Markers get their info window from CustomInfoWindowAdapter, which receives this activity
        // as the context it casts.
        val listener = CustomInfoWindowAdapter(this, authDataHandler)
        mMap.setInfoWindowAdapter(
            listener
        )
    }

    /**
     * Supplies info-window views built from map_info_layout. The context passed in must be an
     * Activity, or the cast in getInfoWindow throws.
     */
    class CustomInfoWindowAdapter(
        private val context: Context,
        authDataHandler: AuthDataHandler
    ) : GoogleMap.InfoWindowAdapter  {

        /**
         * The map uses the view from getInfoWindow whenever that is non-null, and getInfoWindow
         * always returns one, so this null is never shown.
         */
        override fun getInfoContents(p: Marker): View? {
            return null
        }

        /**
         * Inflates a fresh binding on every call and shows the marker's title; a marker with a
         * null title leaves the text view empty.
         */
        override fun getInfoWindow(marker: Marker): View {
            val infoBinding =
                MapInfoLayoutBinding.inflate(
                    context as Activity,
                    R.layout.map_info_layout
                )

            val message = marker.title

            infoBinding.infoText.text = message

            return infoBinding.root
        }
    }


    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before the view model is bound and before binding.texture is
        // read further down this method.
        binding = DataBindingUtil.setContentView<ActivityTimelogMapBinding>(this, R.layout.activity_timelog_map)
        viewModel = ViewModelProvider(this, factory)[FaceCheckInViewModel::class.java]
        binding.setViewModel(viewModel)

        binding.setState(viewModel.viewState)
        // This activity serves as the view model's progress, action and result listener, which is
        // how refresh, setItems, updateItems and onResult are reached from the view model's side.
        viewModel.progressListener = this
        viewModel.actionListener = this
        viewModel.resultListener = this

        // The screen stays in loading state until a location fix clears the flag; the
        // notifyPropertyChanged call lets data-bound views redraw.
        viewModel.viewState.loading = true
        viewModel.viewState.notifyPropertyChanged(
            563
        )

        // Both extras default to false. With deepLinkEnable true, isCheckIn chooses whether the
        // automatic log is a check-in or a check-out.
        viewModel.deepLinkEnabled = intent.getBooleanExtra(
            "deepLinkEnable",
            false
        )
        viewModel.isCheckIn = intent.getBooleanExtra(
            "isCheckIn",
            false
        )

        val mapFragment = supportFragmentManager.findFragmentById(
            R.id.map_fragment
        )

        // The cast throws if map_fragment is not a SupportMapFragment. onMapReady runs later, once
        // the map has loaded.
        val map = mapFragment as SupportMapFragment
        map.getMapAsync(
            this
        )

        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(
                this,
            )

        // Receives every fix requested by startLocationUpdates, on the main looper. It stores the
        // fix, and when the mock check is on and the fix is mocked, it shows an alert and
        // finishes. Otherwise it redraws the map if the map exists, clears the loading state and
        // sets locationReady. It then starts whichever next step the current mode allows.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // LocationResult.lastLocation is nullable in the library, so the !! throws on a
                // result that carries no location.
                viewModel.currentLocation = locationResult.lastLocation!!

                if (authDataHandler.isMockLocationCheckEnabled()) {
                    if (FaceCheckInViewModel.isMockLocation(
                            viewModel.currentLocation,
                            this@TimeLogMapActivity
                        )
                    ) {
                        val errorMsg = resources.getString(R.string.mockLocationAlert)
                        UiUtils.showMessage(
                            this@TimeLogMapActivity,
                            errorMsg,
                            "e",
                            Color.parseColor(authDataHandler.primaryColor())
                        )

                        // finish() only schedules the close, so the callback returns here and the
                        // mock fix is not used.
                        finish()
                        return
                    }
                }

                // The map may not be ready yet; in that case the fix is still stored, and the map
                // only catches up on a later fix or refresh.
                if (this@TimeLogMapActivity::mMap.isInitialized) {
                    val lat = viewModel.currentLocation.latitude
                    val lng = viewModel.currentLocation.longitude
                    updateMapLocation(
                        LatLng(lat, lng)
                    )
                }

                // Every fix repeats this, but only the first one changes anything visible.
                viewModel.viewState.loading = false
                viewModel.viewState.notifyPropertyChanged(
                    563
                )

                viewModel.locationReady = true

                // Camera mode with a registered face shows the capture button once the preview is
                // also ready. An unregistered face starts registration, and registrationStarted
                // keeps that to one start. Manual mode may start the deep-link auto log, then
                // enables the log actions.
                if (authDataHandler.isFaceAttendanceEnabled() && authDataHandler.isCameraCaptureEnabled()) {
                    if (authDataHandler.isFaceRegistered()) {
                        if (viewModel.locationReady && viewModel.previewReady) {
                            viewModel.viewState.setCaptureVisible(true)
                        }
                    } else {
                        // locationReady was set just above, so this check reduces to whether
                        // registration has already started.
                        if (viewModel.locationReady && !viewModel.registrationStarted) {
                            viewModel.startFaceCapture("register")
                        }
                    }
                } else {
                    if (viewModel.locationReady) {

                        // The same one-time auto-log condition appears in setItems, updateItems,
                        // onCreate and onClick; whichever of location fix and loaded locations
                        // comes last triggers it.
                        if (viewModel.deepLinkEnabled && viewModel.manualMode && !viewModel.autoLogStarted && viewModel.locationsLoaded) {
                            viewModel.autoLogStarted = true
                            if (viewModel.isCheckIn) {
                                viewModel.logType = 1
                                viewModel.isTimeIn = true
                            } else {
                                viewModel.logType = 2
                                viewModel.isTimeIn = false
                            }
                            viewModel.startAutoTimeLog()
                        }

                        viewModel.viewState.setActionsEnabled(true)
                    }
                }
            }
        }

        fusedLocationClient.removeLocationUpdates(
            locationCallback
        )

        // Asks for a fix about every 20 000 ms. fastestInterval lets fixes arrive as often as
        // every 10 000 ms when other location requests on the device produce them sooner.
        locationRequest = LocationRequest.create().apply {
            interval = 20000L
            fastestInterval = 10000L
            priority = 100
        }


        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(
            locationRequest
        )

        val settingsClient = LocationServices.getSettingsClient(
            this,
        )

        // Checks the device location settings against that request. LocationSettingsHandler
        // receives a passing result and LocationSettingsFailureListener a failing one; the
        // location updates themselves start from onResume.
        val settingsTask = settingsClient.checkLocationSettings(
            locationSettingsRequestBuilder.build()
        )
        settingsTask.addOnSuccessListener(
            LocationSettingsHandler(
                this
            )
        )
        settingsTask.addOnFailureListener(
            LocationSettingsFailureListener(
                this
            )
        )

        // cameraStateCallback.onOpened reads the preview surface from this view, so it must be set
        // before any camera opens.
        viewModel.previewView = binding.texture

        binding.toolbar.setBackgroundColor(
            Color.parseColor(authDataHandler.primaryColor())
        )

        setSupportActionBar(
            binding.toolbar
        )

        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)

        // Clearing translucent status and letting the window draw the system bar background is
        // what lets the statusBarColor below take effect.
        val window = window
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )

        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )

        window.statusBarColor = Color.parseColor(
            authDataHandler.primaryColor()
        )


        val dr = UiUtils.selectorDrawable(
            Color.parseColor(
                authDataHandler.accentColor()
            )
        )

        // The refresh button gets an accent-coloured selector background, while the texts and the
        // divider below use the primary and accent colours from AuthDataHandler.
        binding.refreshButton.background = dr

        binding.amPmText.setTextColor(
            Color.parseColor(
                authDataHandler.primaryColor()
            )
        )

        binding.dateText.setTextColor(
            Color.parseColor(
                authDataHandler.primaryColor()
            )
        )

        binding.divider.setBackgroundColor(
            Color.parseColor(
                authDataHandler.accentColor()
            )
        )
        val accentColor = ColorUtils.adjustAlpha(
            ContextCompat.getColor(
                this,
                R.color.accent
            ),
            1f
        )

        binding.bottomBar.background = UiUtils.pressedSelectorDrawable(
            accentColor,
            ContextCompat.getColor(
                this,
                R.color.statusColor
            )
        )


        // Launched on the IO dispatcher, so the clock sync does not block onCreate on the main
        // thread.
        GlobalScope.launch(
            Dispatchers.IO,
            block = ClockSyncTask(
                this,
                null
            )
        )


        // All three buttons share onClick, whose when only acts on the refresh ids; clicks from
        // other ids fall through without effect.
        binding.refreshButton.setOnClickListener(
            this
        )
        binding.captureButton.setOnClickListener(
            this
        )
        binding.logButton.setOnClickListener(
            this
        )


        // Calendar.AM_PM is 0 before noon and 1 from noon on, which chooses the label. HOUR_OF_DAY
        // runs from 0 to 23 and picks the sky image below.
        val calendar = Calendar.getInstance()
        val ampm = calendar.get(Calendar.AM_PM)
        val currHour = calendar.get(Calendar.HOUR_OF_DAY)

        if (ampm == 0)
            binding.amPmText.text = resources.getString(R.string.am)
        else if (ampm == 1)
            binding.amPmText.text = resources.getString(R.string.pm)


        // Fills the clock text once so it is not blank before the first ClockTickTask run. The !!
        // throws if the adapter has no formatter.
        val instant = dateFormatAdapter.formatter!!.formatTime(
            DateHelper.currentDate()
        )

        binding.clockText.text = instant


        // The task runs immediately and then every 1000 ms on the Timer's own background thread;
        // onDestroy cancels it.
        val timer = Timer()
        timer.schedule(
            ClockTickTask(
                this
            ),
            0,
            1000
        )
        clockTimer = timer


        // Only the "12" setting shows the AM/PM label. INVISIBLE, unlike GONE, keeps the label's
        // space in the layout.
        if (authDataHandler.timeFormat == "12") {
            binding.amPmText.visibility = View.VISIBLE
        } else {
            binding.amPmText.visibility = View.INVISIBLE
        }

        // Shows the day image for hours 7 to 17 only. Hours 6 and 18 get the night image, so 18:30
        // gives HOUR_OF_DAY 18 and the night image.
        if (currHour < 18 && currHour > 6) {
            binding.skyImage.setBackgroundResource(R.drawable.ic_day)
        } else {
            binding.skyImage.setBackgroundResource(R.drawable.ic_night)
        }

        // Actions stay disabled until a location fix or the manual branch below enables them.
        viewModel.viewState.setActionsEnabled(false)

        // Seeds addressJson with empty addressLine, city and country, so the result dialog can
        // read those keys before any reverse geocode has run. Empty line and city there hide the
        // address row.
        val addressLine = ""
        val city = ""
        val country = ""

        val result = JSONObject()
        try {
            result.put(
                "addressLine",
                addressLine
            )

            result.put(
                "city",
                city
            )

            result.put(
                "country",
                country
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        viewModel.addressJson = JsonParser.parseString(
            result.toString()
        ).asJsonObject

        val currentDate = DateHelper.currentDateString()!!

        // Shows the loading dialog before the token refresh starts. setFlag, setItems and
        // updateItems are the code in this class that dismiss it.
        viewModel.progressListener?.refresh()

        viewModel.authSettings.refreshAccessToken(
            ShiftFetchCallback(
                viewModel,
                currentDate
            )
        )

        // Face attendance with camera capture opens the camera and hides the manual buttons. Every
        // other flag combination sets cameraMode false, so onResume skips the camera. It then
        // shows check-in and check-out buttons, hidden for deep links, which log automatically
        // instead.
        if(authDataHandler.isFaceAttendanceEnabled()) {
            if (authDataHandler.isCameraCaptureEnabled()) {
                viewModel.cameraMode = true
                viewModel.closeCamera()
                viewModel.stopBackgroundThread()
                viewModel.startBackgroundThread()

                // The texture usually has no surface yet during onCreate, in which case
                // surfaceTextureListener opens the camera once the surface appears.
                if (binding.texture.isAvailable) {
                    val x = binding.texture.width
                    val y = binding.texture.height
                    openCamera(x, y)
                } else {
                    binding.texture.surfaceTextureListener = surfaceTextureListener;
                }
                viewModel.cameraStarted = true

                // The capture button and its icon are tinted with the primary colour only in
                // camera mode.
                binding.captureButton.background = UiUtils.outlineSelectorDrawable(
                    Color.parseColor(authDataHandler.primaryColor())
                )

                androidx.core.widget.ImageViewCompat.setImageTintList(
                    binding.captureIcon,
                    ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor()))
                )

                if (!authDataHandler.isFaceRegistered()) {
                    viewModel.registrationMode = true
                    viewModel.viewState.setRegisterVisible(false)

                    if (viewModel.locationReady && !viewModel.registrationStarted) {
                        viewModel.startFaceCapture("register")
                    }
                    viewModel.viewState.setCheckInVisible(false)

                    viewModel.manualMode = false
                    viewModel.viewState.setCheckOutVisible(false)
                    viewModel.viewState.setActionsEnabled(false)
                    viewModel.viewState.setRegisterPanelVisible(false)
                }
                else {
                    // A registered face goes to verification. The capture button appears only once
                    // both a location fix and a ready preview exist; otherwise the location
                    // handlers show it later.
                    viewModel.registrationMode = false

                    if (viewModel.locationReady && viewModel.previewReady) {
                        viewModel.viewState.setCaptureVisible(true)
                    }
                    viewModel.viewState.setVerifyVisible(false)
                    viewModel.viewState.setCheckInVisible(false)

                    viewModel.manualMode = false
                    viewModel.viewState.setCheckOutVisible(false)
                    viewModel.viewState.setActionsEnabled(false)
                    viewModel.viewState.setVerifyPanelVisible(false)
                    viewModel.viewState.setResultVisible(false)
                }
            } else {
                viewModel.cameraMode = false
                viewModel.closeCamera()
                viewModel.stopBackgroundThread()
                viewModel.viewState.setCaptureVisible(false)
                viewModel.viewState.setVerifyVisible(false)

                // Deep links hide both buttons, because the log is submitted automatically once
                // the location and the enabled locations are ready.
                viewModel.viewState.setCheckInVisible(!viewModel.deepLinkEnabled)

                viewModel.manualMode = true
                viewModel.viewState.setCheckOutVisible(!viewModel.deepLinkEnabled)


                // Only passes if a fix arrived before this point in onCreate; otherwise
                // locationCallback and the refresh handler run the same check later.
                if (viewModel.locationReady) {
                    if (viewModel.deepLinkEnabled && viewModel.manualMode && !viewModel.autoLogStarted && viewModel.locationsLoaded) {
                        viewModel.autoLogStarted = true
                        if (viewModel.isCheckIn) {
                            viewModel.logType = 1
                            viewModel.isTimeIn = true
                        } else {
                            viewModel.logType = 2
                            viewModel.isTimeIn = false
                        }
                        viewModel.startAutoTimeLog()
                    }

                    viewModel.viewState.setActionsEnabled(true)
                }
            }
        } else {
            viewModel.cameraMode = false
            viewModel.closeCamera()
            viewModel.stopBackgroundThread()
            viewModel.viewState.setCaptureVisible(false)
            viewModel.viewState.setVerifyVisible(false)

            viewModel.viewState.setCheckInVisible(!viewModel.deepLinkEnabled)

            viewModel.manualMode = true
            viewModel.viewState.setCheckOutVisible(!viewModel.deepLinkEnabled)

            if (viewModel.locationReady) {
                if (viewModel.deepLinkEnabled && viewModel.manualMode && !viewModel.autoLogStarted && viewModel.locationsLoaded) {
                    viewModel.autoLogStarted = true
                    if (viewModel.isCheckIn) {
                        viewModel.logType = 1
                        viewModel.isTimeIn = true
                    } else {
                        viewModel.logType = 2
                        viewModel.isTimeIn = false
                    }
                    viewModel.startAutoTimeLog()
                }

                viewModel.viewState.setActionsEnabled(true)
            }
        }

        Log.d(
            "TAG",
            "onCreate"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_backpress, menu)
        return true
    }

    /**
     * Home finishes the screen. log_btn opens TimeSheetActivity at most once per second: clicks at
     * 5000 ms and 5600 ms elapsed open it once, since 600 < 1000. The intent uses the
     * AttendanceController's context and throws RuntimeException if no controller instance exists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> finish()

            R.id.log_btn -> {
                // Returning true still consumes a click that falls within the one-second window.
                if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                    return true
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val controller = AttendanceController.instance
                    ?: throw RuntimeException("AttendanceController isn't initialized.")
                startActivity(Intent(controller.context, TimeSheetActivity::class.java))
                return true
            }

            else -> { return super.onOptionsItemSelected(item) }
        }
        return true
    }

    /**
     * Stops location updates and the camera whenever the screen leaves the foreground. Clearing
     * locationRequested lets the next onResume register again.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationClient.removeLocationUpdates(
            locationCallback
        )
        locationRequested = false

        viewModel.closeCamera()
        viewModel.stopBackgroundThread()
    }

    /**
     * Request code 123 comes from requestLocationPermissions, which lists fine location first and
     * camera second, so grantResults[0] is location and grantResults[1] is camera when both were
     * requested. Every denial path shows the same locationAlert message and finishes the screen.
     * An empty result, as when the request is cancelled, skips the whole branch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when {

            requestCode == 123 && grantResults.isNotEmpty() -> {
                if (authDataHandler.isFaceAttendanceEnabled()) {
                    if (authDataHandler.isCameraCaptureEnabled()) {
                        // The three checks cover both denied, camera denied and location denied,
                        // and each ends the screen the same way.
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED && grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            val errorMsg = resources.getString(R.string.locationAlert)
                            UiUtils.showMessage(
                                this,
                                errorMsg,
                                "E",
                                Color.parseColor(authDataHandler.primaryColor())
                            )
                            finish()
                        } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                            val errorMsg = resources.getString(R.string.locationAlert)
                            UiUtils.showMessage(
                                this,
                                errorMsg,
                                "E",
                                Color.parseColor(authDataHandler.primaryColor())
                            )
                            finish()
                        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            val errorMsg = resources.getString(R.string.locationAlert)
                            UiUtils.showMessage(
                                this,
                                errorMsg,
                                "E",
                                Color.parseColor(authDataHandler.primaryColor())
                            )
                            finish()
                        }
                    } else {
                        // Without camera capture, only fine location was requested, so only index
                        // 0 is read here.
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            val errorMsg = resources.getString(R.string.locationAlert)
                            UiUtils.showMessage(
                                this,
                                errorMsg,
                                "E",
                                Color.parseColor(authDataHandler.primaryColor())
                            )
                            finish()
                        }
                    }
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        val errorMsg = resources.getString(R.string.locationAlert)
                        UiUtils.showMessage(
                            this,
                            errorMsg,
                            "E",
                            Color.parseColor(authDataHandler.primaryColor())
                        )
                        finish()
                    }
                }

                // Also runs after a finish() above. With location granted, it starts updates once,
                // guarded by locationRequested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!locationRequested) {
                        locationRequested = true
                        startLocationUpdates()
                    }
                }
            }

            else -> {

            }

        }

        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Starts location updates once per foreground period. In camera mode it then restarts the
     * background thread and opens the camera, either now or when the texture surface becomes
     * available.
     */
    override fun onResume() {
        super.onResume()

        if (!locationRequested) {
            locationRequested = true
            startLocationUpdates()
        }

        // Manual mode keeps the camera closed.
        if (!viewModel.cameraMode) return
        // Must run before openCamera, because the image reader and the camera callbacks use
        // viewModel.backgroundHandler.
        viewModel.startBackgroundThread()

        if (binding.texture.isAvailable) {
            val x = binding.texture.width
            val y = binding.texture.height
            openCamera(
                x,
                y
            )
        } else {
            binding.texture.surfaceTextureListener = surfaceTextureListener;
        }
    }

    /**
     * Leaving the screen ends it, except while a settings screen opened from here is showing. The
     * result dialog is dismissed first, so its window does not outlive the activity.
     */
    override fun onStop() {
        super.onStop()
        // The reference is cleared only when the dialog was showing; a dialog that was built but
        // not shown keeps its reference.
        if (infoDialog != null) {
            if (infoDialog!!.isShowing) {
                infoDialog!!.dismiss()
                infoDialog = null
            }
        }
        if (!awaitingSettingsResult) {
            finish()
        }
    }

    /**
     * Cancelling the timer stops clock ticks from touching the views after the activity is gone.
     */
    override fun onDestroy() {
        clockTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Second dispatcher keyed by itemsValue["api"]. "getShift" shows the shift name, and
     * "saveTimeInOut" resets the camera flow for another capture. "showTimeLogSuccess" builds the
     * result dialog, and "getUserEnableLocations" repeats the auto-log check from setItems.
     */
    override fun updateItems(itemsValue: Map<*, *>) {

        when {

            itemsValue["api"] == "getShift" ->{

                binding.shiftText.text = viewModel.shiftName
                // Selecting the view is what starts marquee scrolling for a TextView whose layout
                // uses marquee ellipsizing.
                binding.shiftText.isSelected = true
            }

            itemsValue["api"] == "saveTimeInOut" ->{

                // Same camera reset as in setItems: close, restart the background thread, reopen,
                // then restore the registration or verify state.
                if (authDataHandler.isFaceAttendanceEnabled() && authDataHandler.isCameraCaptureEnabled()) {
                    if (viewModel.cameraMode) {
                        viewModel.cameraMode = true
                        viewModel.closeCamera()
                        viewModel.stopBackgroundThread()
                        viewModel.startBackgroundThread()

                        if (binding.texture.isAvailable) {
                            val x = binding.texture.width
                            val y = binding.texture.height
                            openCamera(x, y)
                        } else {
                            binding.texture.surfaceTextureListener = surfaceTextureListener;
                        }

                        viewModel.cameraStarted = true

                        if (!authDataHandler.isFaceRegistered()) {
                            viewModel.registrationMode = true
                            viewModel.viewState.setRegisterVisible(false)

                            if (viewModel.locationReady) {
                                viewModel.startFaceCapture("register")
                            }
                            viewModel.viewState.setCheckInVisible(false)

                            viewModel.manualMode = false
                            viewModel.viewState.setCheckOutVisible(false)
                            viewModel.viewState.setActionsEnabled(false)
                            viewModel.viewState.setRegisterPanelVisible(false)
                        }
                        else {
                            viewModel.registrationMode = false

                            if (viewModel.locationReady && viewModel.previewReady) {
                                viewModel.viewState.setCaptureVisible(true)
                            }

                            viewModel.viewState.setVerifyVisible(false)
                            viewModel.viewState.setCheckInVisible(false)

                            viewModel.manualMode = false
                            viewModel.viewState.setCheckOutVisible(false)
                            viewModel.viewState.setActionsEnabled(false)
                            viewModel.viewState.setVerifyPanelVisible(false)
                            viewModel.viewState.setResultVisible(false)
                        }
                    }
                }

                if (progressDialog != null && !this.isFinishing) {
                    progressDialog?.dismiss()
                }
            }

            // Builds a new dialog from neutral_status_dialog on every call. success arrives as a
            // string, and parseBoolean gives true only for "true" in any letter case; null or any
            // other value shows the failure layout.
            itemsValue["api"] == "showTimeLogSuccess" ->{

                val inTime = viewModel.isTimeIn
                val success = itemsValue["success"] as String?
                val haveResponse =
                    java.lang.Boolean.parseBoolean(success)

                // The message entry is required; if it is missing, the !! throws before the dialog
                // is created.
                val warningMsg = itemsValue["message"]!! as String

                infoDialog = Dialog(
                    this,
                    R.style.AppDialogTheme
                )

                infoDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

                infoDialog!!.setContentView(R.layout.neutral_status_dialog)
                infoDialog!!.setCancelable(true)

                val headerTxt = infoDialog!!.findViewById<View>(
                    R.id.headerTxt
                ) as TextView

                val labelTxt = infoDialog!!.findViewById<View>(
                    R.id.labelTxt
                ) as TextView

                val statusTxt = infoDialog!!.findViewById<View>(
                    R.id.statusTxt
                ) as TextView

                val desc = infoDialog!!.findViewById<View>(
                    R.id.desc
                ) as TextView

                val btnMsg = infoDialog!!.findViewById<View>(
                    R.id.btnMsg
                ) as TextView

                val time = infoDialog!!.findViewById<View>(
                    R.id.time
                ) as TextView

                val address = infoDialog!!.findViewById<View>(
                    R.id.address
                ) as TextView

                val btnLL = infoDialog!!.findViewById<View>(
                    R.id.parentBtn
                ) as RelativeLayout

                val mBgColor =
                    ColorUtils.adjustAlpha(
                        Color.parseColor(
                            authDataHandler.backgroundColor()
                        ),
                        0.05f
                    )

                val statusImg =
                    infoDialog!!.findViewById<View>(
                        R.id.statusImg
                    ) as ImageView

                val imgArrow =
                    infoDialog!!.findViewById<View>(
                        R.id.arrow
                    ) as ImageView

                val dateLL =
                    infoDialog!!.findViewById<View>(
                        R.id.dateLL
                    ) as LinearLayout

                val atBackground =
                    infoDialog!!.findViewById<View>(
                        R.id.atBackground
                    ) as LinearLayout

                val atLL =
                    infoDialog!!.findViewById<View>(
                        R.id.atLL
                    ) as LinearLayout

                address.isSelected = true

                statusTxt.setTextColor(
                    Color.parseColor(
                        authDataHandler.primaryColor()
                    )
                )


                headerTxt.setTextColor(
                    Color.parseColor(
                        authDataHandler.primaryColor()
                    )
                )

                labelTxt.setTextColor(
                    Color.parseColor(
                        authDataHandler.primaryColor()
                    )
                )

                btnMsg.setTextColor(
                    Color.parseColor(
                        authDataHandler.primaryColor()
                    )
                )

                dateLL.background =
                    UiUtils.roundedDrawable(
                        Color.parseColor(
                            authDataHandler.lightColor()
                        ),
                        Color.parseColor(
                            authDataHandler.lightColor()
                        )
                    )

                atBackground.background =
                    UiUtils.roundedDrawable(
                        mBgColor,
                        mBgColor
                    )

                statusImg.background =
                    UiUtils.circleDrawable(
                        Color.parseColor(
                            authDataHandler.lightColor()
                        ),
                        Color.parseColor(
                            authDataHandler.lightColor()
                        )
                    )

                // The time shown is when the dialog is built, not a time returned with the result.
                val instant = dateFormatAdapter.formatter!!.formatDateTime(
                    DateHelper.currentDate()
                )

                time.text = instant

                // Deep links use fixed in and out texts. Otherwise desc takes the name of the log
                // type whose id equals logType: the last match wins, and the layout's own text
                // stays if nothing matches.
                if (viewModel.deepLinkEnabled) {
                    if (inTime) {
                        desc.text = resources.getString(R.string.inTimeAlert)
                    } else {
                        desc.text = resources.getString(R.string.outTimeAlert)
                    }
                } else{
                    for (i in 0 until viewModel.logTypes.size){
                        if(viewModel.logTypes[i]!!.id == viewModel.logType){
                            desc.text = viewModel.logTypes[i]!!.name
                        }
                    }
                }

                // Success shows the forward arrow, the address and the at-location panel on a
                // primary-coloured button.
                if (haveResponse) {
                    statusImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_arrow_forward_black_24dp
                        )
                    )

                    statusTxt.text = resources.getString(R.string.congrats)
                    btnMsg.text = resources.getString(R.string.greatStayConnected)
                    // Reads the address through a JSONObject round trip. addressJson always holds
                    // these keys because onCreate seeds them and reverseGeocode writes all three.
                    // For example, line "A" and city "B" display as "A,B".
                    val strAddress = viewModel.addressJson.toString()
                    val objReverse = JSONObject(strAddress)
                    val line = objReverse.getString("addressLine")
                    val city = objReverse.getString("city")
                    address.text = "$line,$city"

                    // Both fields empty, as with the onCreate seed or a failed geocode, hides the
                    // address, arrow and button text.
                    if (objReverse.getString("addressLine") == "" && objReverse.getString("city") == "") {
                        imgArrow.visibility = View.GONE
                        btnMsg.visibility = View.GONE
                        address.visibility = View.GONE
                    } else {
                        imgArrow.visibility = View.VISIBLE
                        btnMsg.visibility = View.VISIBLE
                        address.visibility = View.VISIBLE
                    }

                    btnLL.background =
                        UiUtils.buttonDrawable(
                            Color.parseColor(
                                authDataHandler.primaryColor()
                            ),
                            Color.parseColor(
                                authDataHandler.primaryColor()
                            )
                        )

                    atLL.visibility = View.VISIBLE
                } else {
                    // Failure shows the call icon and the error-coloured button, puts the message
                    // in the address field, and hides the arrow and the at-location panel.
                    statusImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_call_white_24dp
                        )
                    )

                    statusTxt.text = resources.getString(R.string.oops)
                    btnMsg.text = resources.getString(R.string.call_support)
                    address.text = warningMsg
                    btnLL.background =
                        UiUtils.buttonDrawable(
                            Color.parseColor(
                                authDataHandler.errorColor()
                            ),
                            Color.parseColor(
                                authDataHandler.errorColor()
                            )
                        )

                    imgArrow.visibility = View.GONE
                    atLL.visibility = View.GONE
                }


                btnLL.setOnClickListener(
                    ActionClickListener(
                        haveResponse,
                        this
                    )
                )


                // The window exists from the Dialog's construction, so the styling below applies
                // whether or not show() ran.
                if (!this.isFinishing) {
                    infoDialog!!.show()
                }


                // A transparent window background lets the layout's own shapes form the visible
                // dialog.
                infoDialog!!.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            this,
                            R.color.app_transparent
                        )
                    )
                )

                infoDialog!!.window!!.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS

                )

                infoDialog!!.window!!.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.statusColor
                )
            }

            itemsValue["api"] == "getUserEnableLocations" ->{

                viewModel.locationsLoaded = true

                if (viewModel.locationReady && viewModel.deepLinkEnabled && viewModel.manualMode && !viewModel.autoLogStarted) {
                    viewModel.autoLogStarted = true
                    if (viewModel.isCheckIn) {
                        viewModel.logType = 1
                        viewModel.isTimeIn = true
                    } else {
                        viewModel.logType = 2
                        viewModel.isTimeIn = false
                    }
                    viewModel.startAutoTimeLog()
                }

                if (progressDialog != null && !this.isFinishing) {
                    progressDialog?.dismiss()
                }
            }

        }
    }

    /**
     * Shows the shared loading dialog, creating it on first use. createAndShow is followed by an
     * explicit show(), and later calls only show the same instance again. Nothing happens while
     * the activity is finishing.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(
                this
            )
            if (!this.isFinishing) {
                progressDialog!!.show()
            }
        } else if (!this.isFinishing) {
            progressDialog!!.show()
        }
    }

    /**
     * Picks the first camera that is not back-facing and has a stream configuration map. It stores
     * on the view model that camera's face-detect support, a JPEG ImageReader, the sensor
     * orientation, the preview size, the flash flag and the camera id. It then sets the texture
     * transform and opens the device asynchronously under cameraLock. Without camera permission it
     * returns without opening.
     */
    private fun openCamera(width: Int, height: Int) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Uses the view model's context for the CameraManager; the open further down gets its
        // manager from this activity instead.
        val manager = viewModel.context.getSystemService(
            CAMERA_SERVICE
        ) as CameraManager
        try {
            // A null LENS_FACING is not equal to LENS_FACING_BACK, so a camera that does not
            // report its facing is accepted as well.
            for (cameraId in manager.cameraIdList) {
                val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(
                    cameraId
                )

                val facing: Int? = characteristics.get(
                    CameraCharacteristics.LENS_FACING
                )

                if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    continue
                }

                // check whether the device supports face detection
                val availableFaceDetectMode =
                    characteristics.get(
                        CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES
                    )!!

                val maxFaceCount =
                    characteristics.get(
                        CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT
                    )!!

                // Read after the facing check, so only the camera used sets faceDetectSupported and
                // maxFaceDetectMode. The highest listed mode is kept; the Camera2 constants rise from
                // OFF (0) through SIMPLE (1) to FULL (2).
                if(availableFaceDetectMode.isNotEmpty()) {
                    val modeList: MutableList<Int> = mutableListOf()
                    availableFaceDetectMode.forEach {
                        modeList.add(
                            it
                        )
                    }

                    if (maxFaceCount > 0) {
                        viewModel.faceDetectSupported = true
                        viewModel.maxFaceDetectMode = Collections.max(
                            modeList
                        )
                    }
                }

                // A camera without a stream configuration map cannot supply output sizes, so the
                // loop moves on to the next one.
                val map: StreamConfigurationMap? =
                    characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                    )

                if (map == null) {
                    continue
                }


                // The JPEG output size that AreaComparator ranks highest sets the still-capture
                // ImageReader size. maxImages 2 allows at most two images to be held at once.
                val largest =
                    Collections.max(
                        listOf(
                            *map.getOutputSizes(
                                ImageFormat.JPEG
                            )
                        ),
                        AreaComparator()
                    )

                val reader =
                    ImageReader.newInstance(
                        largest.width,
                        largest.height,
                        ImageFormat.JPEG,
                        /*maxImages*/2
                    )

                // Images are delivered on the view model's background handler, so
                // startBackgroundThread must have run before openCamera.
                reader.setOnImageAvailableListener(
                    viewModel.imageAvailableListener,
                    viewModel.backgroundHandler
                )

                viewModel.imageReader = reader


                // Stored for later use by the view model; this class does not read it again.
                viewModel.sensorOrientation =
                    characteristics.get(
                        CameraCharacteristics.SENSOR_ORIENTATION
                    )!!

                // The preview size is chosen from sizes that can feed a SurfaceTexture, which is
                // what the TextureView provides.
                val availableSizes =
                    map.getOutputSizes(
                        SurfaceTexture::class.java
                    )

                // A null from chooseOptimalSize fails here with a NullPointerException. The catch
                // below absorbs it and openCamera returns without opening a camera.
                viewModel.previewSize = FaceCheckInViewModel.chooseOptimalSize(
                    availableSizes
                )!!


                // FLASH_INFO_AVAILABLE may be absent, in which case it counts as no flash.
                val available: Boolean? =
                    characteristics.get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE
                    )

                viewModel.flashSupported = available ?: false
                viewModel.cameraId = cameraId

                // Stops at the first camera that got this far, so later cameras are not examined.
                break
            }

        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            return
        }

        // Runs after previewSize has been chosen, which configureTextureTransform needs.
        configureTextureTransform(
            width,
            height
        )


        val manager1 = getSystemService(
            CAMERA_SERVICE
        ) as CameraManager

        try {

            // The lock is released in onOpened or onDisconnected, or below if openCamera throws.
            // A second open therefore waits here up to 2.5 s for the first one to report back,
            // then gives up with a RuntimeException.
            if (!viewModel.cameraLock.tryAcquire(
                    2500,
                    TimeUnit.MILLISECONDS
                )
            ) {
                throw RuntimeException(
                    "Time out waiting to lock camera opening."
                )
            }

            // The result arrives through cameraStateCallback on the background handler, and that
            // callback releases the lock taken above.
            manager1.openCamera(
                viewModel.cameraId,
                cameraStateCallback,
                viewModel.backgroundHandler
            )
        } catch (e1: CameraAccessException) {
            viewModel.cameraLock.release()
            e1.printStackTrace()
        } catch (e2: InterruptedException) {
            throw RuntimeException(
                "Interrupted while trying to lock camera opening.",
                e2
            )
        }
    }

    /**
     * Maps the camera buffer onto the TextureView for the current display rotation. The buffer
     * rectangle swaps the preview width and height. For 90° and 270°, it centres that rectangle on
     * the view, maps between the two, scales to cover and rotates. For 180° it only rotates, and
     * for 0° the identity matrix stays.
     */
    private fun configureTextureTransform(
        viewWidth: Int,
        viewHeight: Int
    ) {
        if (null == binding.texture || null == viewModel.previewSize) {
            return
        }
        // Display rotation is one of Surface.ROTATION_0 to ROTATION_270, the values 0 to 3.
        val rotation: Int =
            windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat()
        )
        val bufferRect = RectF(
            0f,
            0f,
            viewModel.previewSize.height.toFloat(),
            viewModel.previewSize.width.toFloat()
        )
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        // ROTATION_90 is 1 and ROTATION_270 is 3, so the postRotate angle is 90 × (1 − 2) = −90°
        // or 90 × (3 − 2) = 90°.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(
                centerX - bufferRect.centerX(),
                centerY - bufferRect.centerY()
            )
            matrix.setRectToRect(
                viewRect,
                bufferRect,
                Matrix.ScaleToFit.FILL
            )
            // Scales to cover rather than fit. A 1080×1920 view with a 1920×1080 preview gives
            // max(1920/1080, 1080/1920) = max(1.78, 0.56) = 1.78.
            val scale = Math.max(
                viewHeight.toFloat() / viewModel.previewSize.height,
                viewWidth.toFloat() / viewModel.previewSize.width
            )
            matrix.postScale(
                scale,
                scale,
                centerX,
                centerY
            )
            matrix.postRotate(
                (90 * (rotation - 2)).toFloat(),
                centerX,
                centerY
            )
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(
                180f,
                centerX,
                centerY
            )
        }
        // The identity matrix applies at rotation 0.
        binding.texture.setTransform(matrix)
    }

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {

        // Opens the camera at the size of the surface that just became available.
        override fun onSurfaceTextureAvailable(
            texture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            openCamera(
                width,
                height
            )
        }

        // Only recomputes the transform; the open camera session is kept.
        override fun onSurfaceTextureSizeChanged(
            texture:
            SurfaceTexture,
            width: Int,
            height: Int
        ) {
            configureTextureTransform(
                width,
                height
            )
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(
            texture: SurfaceTexture
        ): Boolean {
            return true
        }

        override fun onSurfaceTextureUpdated(
            texture: SurfaceTexture
        ) {

        }
    }


    /**
     * Completes the open started in openCamera. onOpened and onDisconnected each release
     * cameraLock once the device reports back, and onError does so through onDisconnected.
     */
    private val cameraStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(currentCameraDevice: CameraDevice) {
            viewModel.cameraLock.release()
            viewModel.cameraDevice = currentCameraDevice

            try {
                // Sizes the texture buffer to previewSize before wrapping it in a Surface, so
                // frames arrive at the size configureTextureTransform assumed.
                val surfaceTexture: SurfaceTexture = viewModel.previewView!!.surfaceTexture!!

                surfaceTexture.setDefaultBufferSize(
                    viewModel.previewSize.width,
                    viewModel.previewSize.height
                )

                val previewSurface = Surface(surfaceTexture)

                // The preview request targets only the preview surface. The session also lists the
                // image reader's surface, so later still captures can target it without building a
                // new session.
                val requestBuilder =
                    viewModel.cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

                viewModel.previewRequestBuilder = requestBuilder

                requestBuilder.addTarget(
                    previewSurface
                )

                // A null handler makes the session report on the looper of the thread running this
                // callback, which is the background handler's thread passed to openCamera.
                viewModel.cameraDevice?.createCaptureSession(
                    listOf(
                        previewSurface,
                        viewModel.imageReader?.surface
                    ),

                    PreviewSessionCallback(
                        viewModel
                    ),
                    null
                )

            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        }

        // Releases the lock, closes the device and clears the view model's reference to it.
        override fun onDisconnected(
            cameraDevice: CameraDevice
        ) {
            viewModel.cameraLock.release()
            cameraDevice.close()
            viewModel.cameraDevice = null
        }

        // Handled like a disconnect, after which the screen closes.
        override fun onError(
            cameraDevice: CameraDevice,
            i: Int
        ) {
            onDisconnected(
                cameraDevice
            )

            this@TimeLogMapActivity.finish()
        }
    }

    /**
     * Requests only what is still missing for the current mode: fine location plus camera for
     * camera capture, and fine location alone otherwise. Location comes first in the array, and
     * every request uses code 123, which onRequestPermissionsResult handles.
     */
    private fun requestLocationPermissions() {
        if (authDataHandler.isFaceAttendanceEnabled()) {
            if (authDataHandler.isCameraCaptureEnabled()) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) + ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Both outcomes of the rationale check make the same request; no explanation
                    // is shown before it.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA
                            ),
                            123
                        )
                    } else {
                        // No explanation needed; request the permission
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA
                            ),
                            123
                        )
                    }
                }
            } else {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ),
                            123
                        )
                    } else {
                        // No explanation needed; request the permission
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ),
                            123
                        )
                    }
                }
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        123
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        123
                    )
                }
            }
        }
    }

    /**
     * Without fine location, it clears locationRequested and asks again, so a later onResume or a
     * granted result can retry. With it, fixes go to locationCallback on the main looper.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationRequested = false

            requestLocationPermissions()

            return
        }

        // Each fix from this request is handled by locationCallback; onPause removes the callback.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )

    }

    /**
     * Redraws the position as one flat marker centred on the point plus, with useCircle set, a
     * circle whose radius is the fix's accuracy in metres: accuracy 12.5 gives a 12.5 m circle.
     * mMap must be initialised, and every caller checks that first.
     */
    private fun updateMapLocation(currentLatLng: LatLng) {
        val accuracy =
            viewModel.currentLocation.accuracy

        // Removing the previous marker first keeps only the latest one on the map.
        if (markerHolder != null) {
            try {
                markerHolder!!.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        val bitmapMarker = BitmapFactory.decodeResource(
            resources,
            R.drawable.ic_circle
        )

        // The anchor at 0.5, 0.5 centres the circle icon on the point, and flat keeps it lying on
        // the map surface when the camera rotates.
        val markerOptions = MarkerOptions()
            .position(
                currentLatLng
            )
            .icon(
                BitmapDescriptorFactory.fromBitmap(bitmapMarker)
            )
            .anchor(
                0.5f,
                0.5f
            )
            .flat(
                true
            )

        markerHolder = mMap.addMarker(
            markerOptions
        )

        // The old circle is removed before the new one is added, matching the marker handling
        // above.
        if (circleHolder != null) {
            try {
                circleHolder!!.remove()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        if (useCircle) {
            val circleOptions = CircleOptions()
                .center(
                    currentLatLng
                )
                .radius(
                    accuracy.toDouble()
                )
                .fillColor(
                    mAccentFillColor
                )
                .strokeColor(
                    mAccentColor
                )
                .strokeWidth(
                    2f
                )

            circleHolder = mMap.addCircle(
                circleOptions
            )
        }
        // First drawn fix only: jump to the point, zoom in one level instantly and animate one
        // more, ending two levels above the starting zoom.
        if (!cameraMoved) {
            mMap.moveCamera(
                CameraUpdateFactory.newLatLng(
                    currentLatLng
                )
            )

            // zoomIn never returns null here; the checkNotNull calls only pass the value through.
            val firstUpdate = try {
                val updateFactory = CameraUpdateFactory.zoomIn()
                Preconditions.checkNotNull(updateFactory, "CameraUpdateFactory is not initialized")
                val update = updateFactory
                Preconditions.checkNotNull(update)
                update
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                mMap.moveCamera(
                    firstUpdate
                )
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            val secondUpdate = try {
                val updateFactory = CameraUpdateFactory.zoomIn()
                Preconditions.checkNotNull(updateFactory, "CameraUpdateFactory is not initialized")
                val update = updateFactory
                Preconditions.checkNotNull(update)
                update
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                mMap.animateCamera(
                    secondUpdate,
                    null
                )
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

        }

        // Set by the refresh button: recentre and animate one more zoom level, so each refresh
        // zooms in one further step. If this is also the first fix, the two steps above run too,
        // for three in all.
        if (pendingCameraMove) {

            mMap.moveCamera(
                CameraUpdateFactory.newLatLng(
                    currentLatLng
                )
            )

            val pendingUpdate = try {
                val updateFactory = CameraUpdateFactory.zoomIn()
                Preconditions.checkNotNull(updateFactory, "CameraUpdateFactory is not initialized")
                val update = updateFactory
                Preconditions.checkNotNull(update)
                update
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                mMap.animateCamera(
                    pendingUpdate,
                    null
                )
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            pendingCameraMove = false
        }
        // After this, periodic fixes only redraw the marker and circle and leave the camera where
        // the user put it.
        cameraMoved = true
    }

    /**
     * Looks up one address for the point with the platform Geocoder on the calling thread and
     * builds addressLine, city and country strings. It stores them as addressJson, then submits
     * the log of the given type. A type other than "IN" or "OUT" stores the address but submits
     * nothing.
     */
    private fun reverseGeocode(currentLatLng: LatLng, type: String) {
        val geocoder = Geocoder(this)
        var city = ""
        var country = ""
        var line = ""

        try {
            // On IOException or an empty result, all three fields stay empty and the log is still
            // submitted, with an empty address.
            val listAddresses =
                geocoder.getFromLocation(
                    currentLatLng.latitude, currentLatLng.longitude, 1
                )

            if (null != listAddresses && listAddresses.isNotEmpty()) {
                val address = listAddresses[0]

                // maxAddressLineIndex is -1 for an address without lines, so the loop does not run
                // and city and country, which are read inside it, also stay empty. Two lines "A"
                // and "B" are joined as "A\nB".
                for (i in 0..address.maxAddressLineIndex) {

                    line += if (i == 0) {
                        address.getAddressLine(i)
                    } else {
                        "\n" + address.getAddressLine(i)
                    }

                    // Locality and country name come from the same address object on every pass,
                    // so reading them again on later passes gives the same result.
                    if (address.locality != null) {
                        city = address.locality
                    }

                    if (address.countryName != null) {
                        country = address.countryName
                    }
                }
            }
        } catch (ex: IOException) {
            Log.e(
                "MapsActivity",
                ex.localizedMessage!!
            )
        }

        val result = JSONObject()
        try {
            result.put(
                "addressLine",
                line
            )

            result.put(
                "city",
                city
            )

            result.put(
                "country",
                country
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Replaces any earlier address, including the empty seed from onCreate, so the result
        // dialog shows this one.
        viewModel.addressJson = JsonParser.parseString(
            result.toString()
        ).asJsonObject

        // The address must be stored before the submit, since submitTimeLog runs right after it on
        // the same thread.
        when (type) {
            "IN" -> {

                viewModel.submitTimeLog(
                    "IN"
                )
            }

            "OUT" -> {
                viewModel.submitTimeLog(
                    "OUT"
                )
            }
        }
    }

    /**
     * Any returning activity clears awaitingSettingsResult, so onStop can finish the screen again.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Cleared before the request-code checks, so even unhandled codes re-arm the finish in
        // onStop.
        awaitingSettingsResult = false

        when (requestCode) {

            // Return from the location settings screen. With location now on, it starts updates
            // and resets the camera flow as setItems does; with location still off, it closes the
            // screen.
            202 -> {
                if (viewModel.isLocationEnabled()) {

                    startLocationUpdates()

                    if (authDataHandler.isFaceAttendanceEnabled() && authDataHandler.isCameraCaptureEnabled()) {
                        if (viewModel.cameraMode) {
                            viewModel.cameraMode = true
                            viewModel.closeCamera()
                            viewModel.stopBackgroundThread()
                            viewModel.startBackgroundThread()

                            if (binding.texture.isAvailable) {
                                val x = binding.texture.width
                                val y = binding.texture.height
                                openCamera(x, y)
                            } else {
                                binding.texture.surfaceTextureListener = surfaceTextureListener;
                            }

                            viewModel.cameraStarted = true

                            if (!authDataHandler.isFaceRegistered()) {
                                viewModel.registrationMode = true
                                viewModel.viewState.setRegisterVisible(false)

                                if (viewModel.locationReady) {
                                    viewModel.startFaceCapture("register")
                                }
                                viewModel.viewState.setCheckInVisible(false)

                                viewModel.manualMode = false
                                viewModel.viewState.setCheckOutVisible(false)
                                viewModel.viewState.setActionsEnabled(false)
                                viewModel.viewState.setRegisterPanelVisible(false)
                            }
                            else {
                                viewModel.registrationMode = false

                                if (viewModel.locationReady && viewModel.previewReady) {
                                    viewModel.viewState.setCaptureVisible(true)
                                }

                                viewModel.viewState.setVerifyVisible(false)
                                viewModel.viewState.setCheckInVisible(false)

                                viewModel.manualMode = false
                                viewModel.viewState.setCheckOutVisible(false)
                                viewModel.viewState.setActionsEnabled(false)
                                viewModel.viewState.setVerifyPanelVisible(false)
                                viewModel.viewState.setResultVisible(false)
                            }
                        }
                    }

                } else {
                    finish()
                }
            }

            // Return from the date settings screen. AUTO_TIME reads 1 when automatic time is on
            // and defaults to 0 if unset; any value other than 1 closes the screen.
            206 -> {
                val isAutoTime =
                    Settings.Global.getInt(
                        contentResolver,
                        Settings.Global.AUTO_TIME,
                        0
                    ) == 1

                if (isAutoTime) {
                    if (authDataHandler.isFaceAttendanceEnabled() && authDataHandler.isCameraCaptureEnabled()) {
                        if (viewModel.cameraMode) {
                            viewModel.cameraMode = true
                            viewModel.closeCamera()
                            viewModel.stopBackgroundThread()
                            viewModel.startBackgroundThread()

                            if (binding.texture.isAvailable) {
                                val x = binding.texture.width
                                val y = binding.texture.height
                                openCamera(x, y)
                            } else {
                                binding.texture.surfaceTextureListener = surfaceTextureListener;
                            }

                            viewModel.cameraStarted = true

                            if (!authDataHandler.isFaceRegistered()) {
                                viewModel.registrationMode = true
                                viewModel.viewState.setRegisterVisible(false)

                                if (viewModel.locationReady) {
                                    viewModel.startFaceCapture("register")
                                }
                                viewModel.viewState.setCheckInVisible(false)

                                viewModel.manualMode = false
                                viewModel.viewState.setCheckOutVisible(false)
                                viewModel.viewState.setActionsEnabled(false)
                                viewModel.viewState.setRegisterPanelVisible(false)
                            }
                            else {
                                viewModel.registrationMode = false

                                if (viewModel.locationReady && viewModel.previewReady) {
                                    viewModel.viewState.setCaptureVisible(true)
                                }

                                viewModel.viewState.setVerifyVisible(false)
                                viewModel.viewState.setCheckInVisible(false)

                                viewModel.manualMode = false
                                viewModel.viewState.setCheckOutVisible(false)
                                viewModel.viewState.setActionsEnabled(false)
                                viewModel.viewState.setVerifyPanelVisible(false)
                                viewModel.viewState.setResultVisible(false)
                            }
                        }
                    }
                } else {
                    finish()
                }
            }

            // Request code 2 with RESULT_OK marks updates as requested and starts them;
            // RESULT_CANCELED closes the screen, and other result codes do nothing.
            2 -> {
                when (resultCode) {
                    RESULT_OK -> {
                        locationRequested = true
                        startLocationUpdates()
                    }
                    RESULT_CANCELED -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Refresh button: after the same permission gate as onMapReady, it reads the last known fix
     * and runs the handling of locationCallback, plus a forced recentre through pendingCameraMove.
     * A null last location does nothing at all.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {

                R.id.mTVRefresh, binding.refreshButton.id -> {

                    if (authDataHandler.isFaceAttendanceEnabled()) {
                        if (authDataHandler.isCameraCaptureEnabled()) {
                            if (ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.CAMERA
                                ) + ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                requestLocationPermissions()
                                return
                            }
                        } else {
                            if (ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                requestLocationPermissions()
                                return
                            }
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            requestLocationPermissions()
                            return
                        }
                    }

                    // Uses the cached last known location rather than requesting a new fix, so the
                    // result can be as old as the previous update.
                    val mLocationProviderClient1 = fusedLocationClient

                    val locationTask = mLocationProviderClient1.lastLocation

                    // Registered with this activity, so the listener is dropped if the activity
                    // stops before the location arrives.
                    locationTask.addOnSuccessListener(
                        this
                    ) { location: Location? ->
                        if (location != null) {
                            // The fix replaces the stored one before the mock check, the same
                            // order locationCallback uses.
                            viewModel.currentLocation = location

                            if (authDataHandler.isMockLocationCheckEnabled()) {
                                if (FaceCheckInViewModel.isMockLocation(
                                        viewModel.currentLocation,
                                        this
                                    )
                                ) {
                                    val errorMsg =
                                        resources.getString(R.string.mockLocationAlert)
                                    UiUtils.showMessage(
                                        this,
                                        errorMsg,
                                        "e",
                                        Color.parseColor(authDataHandler.primaryColor())
                                    )

                                    finish()
                                    return@addOnSuccessListener
                                }
                            }

                            val currentLatLng = LatLng(
                                location.latitude,
                                location.longitude
                            )

                            // Set before updateMapLocation so this refresh recentres and zooms
                            // even after the first fix. If the map is not ready, the flag waits
                            // for the next draw.
                            pendingCameraMove = true

                            if (::mMap.isInitialized) {
                                updateMapLocation(currentLatLng)
                            }

                            viewModel.viewState.loading = false
                            viewModel.viewState.notifyPropertyChanged(
                                563
                            )

                            viewModel.locationReady = true

                            // Same next-step logic as locationCallback: capture button, a single
                            // registration start, or the one-time auto log followed by enabling
                            // the actions.
                            if (authDataHandler.isFaceAttendanceEnabled() && authDataHandler.isCameraCaptureEnabled()) {
                                if (authDataHandler.isFaceRegistered()) {
                                    if (viewModel.locationReady && viewModel.previewReady) {
                                        viewModel.viewState.setCaptureVisible(true)
                                    }
                                } else {
                                    if (viewModel.locationReady && !viewModel.registrationStarted) {
                                        viewModel.startFaceCapture("register")
                                    }
                                }
                            } else {
                                if (viewModel.locationReady) {

                                    if (viewModel.deepLinkEnabled && viewModel.manualMode && !viewModel.autoLogStarted && viewModel.locationsLoaded) {
                                        viewModel.autoLogStarted = true
                                        if (viewModel.isCheckIn) {
                                            viewModel.logType = 1
                                            viewModel.isTimeIn = true
                                        } else {
                                            viewModel.logType = 2
                                            viewModel.isTimeIn = false
                                        }
                                        viewModel.startAutoTimeLog()
                                    }

                                    viewModel.viewState.setActionsEnabled(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}

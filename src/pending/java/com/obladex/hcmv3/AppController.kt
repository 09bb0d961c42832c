package com.obladex.hcmv3

import activityfeedmodule.ActivityFeedModule
import activityfeedrepository.ActivityFeedRepository
import activityfeed.model.ActivityFeedViewModelFactory
import apiclient.RetrofitClient
import attendancemodule.AttendanceModule
import attendancerepository.TimeSheetRepository
import app.overtime.AttendanceDashboardViewModelFactory
import attendanceui.AttendanceDetailViewModelFactory
import app.overtime.AttendanceRequestViewModelFactory
import app.overtime.PostOverTimeViewModelFactory
import app.overtime.ShiftChangeViewModelFactory
import app.overtime.ShiftChangeViewModelFactory2
import attendanceui.ShiftExchangeViewModelFactory
import app.overtime.ShiftExchangeViewModelFactory2
import app.overtime.TimeChangeViewModelFactory
import app.overtime.TimeChangeViewModelFactory2
import app.overtime.TimeChangeViewModelFactory3
import app.overtime.TimeSheetViewModelFactory
import app.auth.AuthManager
import authrepository.AuthRepository
import authui.LoginViewModel
import auth.viewmodel.ResetPasswordViewModelFactory
import claimmodule.ClaimModule
import scan.repository.ScanRepository
import claim.viewmodel.ClaimDashboardViewModelFactory
import claim.viewmodel.ClaimViewModelFactory
import claim.viewmodel.DateAwareViewModelFactory
import claimui.ReimbursementViewModelFactory
import claim.viewmodel.TravelRequestChangeViewModelFactory
import claim.viewmodel.TravelRequestViewModelFactory
import claim.viewmodel.TravelViewModelFactory
import claim.viewmodel.WorkFlowViewModelFactory
import core.ImageLoadListener
import app.dashboard.DashboardRepository
import dashboard.DashboardViewModelFactory
import dashboard.InfoViewModelFactory
import dashboard.ProfileViewModelFactory
import dashboard.ReportViewModelFactory
import directorymodule.DirectoryModule
import app.directory.repository.DirectoryRepository
import directory.viewmodel.DirectoryViewModelFactory
import imageloader.ImageDispatcher
import imageloader.ImageDownloader
import imageloader.ImageExecutorService
import app.image.ImageLoader
import imageloader.ImageLruCache
import imageloader.ImageStats
import learningmodule.LearningModule
import learningrepository.LearningRepository
import app.attendance.OngoingViewModelFactory
import app.attendance.ProgramDetailsViewModelFactory
import app.attendance.ScanDashboardViewModelFactory
import app.attendance.ScanViewModelFactory
import app.attendance.TrainingProgramViewModelFactory
import leavemodule.LeaveModule
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.ApplyLeaveViewModelFactory
import app.leave.viewmodel.ApplyLeaveViewModelFactory2
import app.leave.viewmodel.ApplyLeaveWorkFlowViewModelFactory
import app.leave.viewmodel.ApproverViewModelFactory
import app.leave.viewmodel.CancelLeaveFormFactory
import app.leave.viewmodel.CancelLeaveViewModelFactory
import leaveui.LeaveBalanceViewModelFactory
import app.leave.viewmodel.LeaveCalendarListViewModelFactory
import leaveui.LeaveDetailViewModelFactory
import app.leave.viewmodel.LeaveEntryViewModelFactory
import leaveui.LeaveListViewModelFactory
import leaveui.LeaveRequestViewModelFactory
import app.leave.viewmodel.LeaveSummaryViewModelFactory
import app.leave.viewmodel.LeaveViewModelFactory
import app.leave.viewmodel.LeaveYearViewModelFactory
import app.leave.viewmodel.ModifyLeaveTimeFactory
import app.leave.viewmodel.TeamLeaveSummaryViewModelFactory
import app.meal.repository.MealRepository
import app.meal.workflow.MealListViewModelFactory
import app.meal.workflow.MealRequestFormViewModelFactory
import mealui.MealRequestStatusViewModelFactory
import mealui.MealWorkflowViewModelFactory
import myappsmodule.AppDashboardModule
import myapps.repository.AppDashboardRepository
import app.dashboard2.AppDashboardViewModelFactory
import app.network.AuthHeaderInterceptor
import app.network.JsonContentTypeInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import noticeboardmodule.NoticeboardModule
import app.noticeboard.repository.NoticeboardRepository
import app.noticeboard.pdfviewer.NoticeboardViewModelFactory
import app.noticeboard.pdfviewer.PdfViewerViewModelFactory
import app.auth2.AuthConfig
import oauth.AuthPreferences
import app.auth2.AuthSessionManager
import oauth.CustomConnectionBuilder
import payslippdfmodule.MideRiaModule
import mideria.repository.MideRiaRepository
import app.payslip.MideRiaViewModelFactory
import performancemodule.PerformanceModule
import goalsummary.repository.GoalSummaryRepository
import app.feedback.FeedBackCommentViewModelFactory
import app.feedback.FeedbackDetailViewModelFactory
import app.feedback.FeedbackViewModelFactory
import app.feedback.GoalDetailViewModelFactory
import app.feedback.GoalDetailViewModelFactory2
import app.feedback.GoalSummaryViewModelFactory
import app.prefs.AppPreferences
import app.prefs.EncryptedPreferenceHelper
import prefs.PreferenceStore
import prefsfactory.PreferenceFactory
import reachhrmodule.SyveTecModule
import app.syvetec.repository.SyveTecRepository
import reachhrui.SyveTecRatingViewModelFactory
import reachhrui.SyveTecResponseViewModelFactory
import app.rating.SyveTecViewModelFactory
import recruitmentmodule.RecruitmentModule
import app.recruitment.repository.RecruitmentRepository
import app.recruitment.requisition.AccountViewModelFactory
import app.recruitment.requisition.PlaceholderViewModelFactory
import recruitmentui.RecruitmentDetailViewModelFactory
import recruitmentui.RecruitmentWorkflowViewModelFactory
import requeststatusmodule.RequestStatusModule
import requeststatus.repository.RequestStatusRepository
import app.requeststatus.ApprovalViewModelFactory
import requeststatusui.RequestApprovalViewModelFactory
import requeststatusui.RequestStatusViewModelFactory
import slice.SliceAccessManager
import teammodule.TeamModule
import teamrepository.TeamRepository
import app.team.ui.MobileRoleRightsViewModelFactory
import app.team.ui.TeamAttendanceViewModelFactory
import app.team.ui.TeamContactSearchViewModelFactory
import app.team.ui.TeamProfileViewModelFactory
import thingstodomodule.ThingsToDoModule
import app.thingstodo.repository.ThingsToDoRepository
import app.leave.viewmodel.ApplyShortLeaveViewModelFactory
import app.requisition.ApprovalDetailFactory
import app.leave.viewmodel.CancelLeaveDetailFactory
import app.requisition.DateFilterViewModelFactory
import app.requisition.PromotionRequestDetailViewModelFactory
import app.requisition.RecruitmentRequisitionViewModelFactory
import app.requisition.RequestDetailViewModelFactory
import app.requisition.RequisitionDetailViewModelFactory
import thingstodoui.RequisitionViewModelFactory
import app.requisition.ShiftChangeRequestDetailViewModelFactory
import thingstodoui.ShiftExchangeRequestViewModelFactory
import app.requisition.ShortLeaveViewModelFactory
import thingstodoui.TaskActionViewModelFactory
import thingstodoui.TaskDetailViewModelFactory
import thingstodoui.TaskListViewModelFactory
import thingstodoui.TaskViewModelFactory
import thingstodoui.ThingsToDoViewModelFactory
import app.leave.viewmodel.TypePickerViewModelFactory
import timemodule.TimeModule
import time.repository.TimeRepository
import timeui.TimeViewModelFactory
import app.util.FormatSelector
import app.util.LocaleContextWrapper
import worksheetmodule.WorkSheetModule
import worksheetrepository.WorkSheetRepository
import app.comments.dialog.WorkSheetViewModelFactory

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.obladex.hcmv3.activityfeed.data.network.ActivityFeedAPIInterface
import com.obladex.hcmv3.attendance.data.network.TimeSheetApiInterface
import com.obladex.hcmv3.auth.data.network.AuthAPIInterface
import com.obladex.hcmv3.claim.data.network.ClaimAPIInterface
import com.obladex.hcmv3.claim.data.network.ScanAPIInterface
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.data.network.AppAPIInterface
import com.obladex.hcmv3.directory.data.network.DirectoryAPIInterface
import com.obladex.hcmv3.learning.data.network.LearningAPIInterface
import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface
import com.obladex.hcmv3.meal.data.network.MealAPIInterface
import com.obladex.hcmv3.myapps.data.network.AppDashboardAPIInterface
import com.obladex.hcmv3.noticeboard.data.network.NoticeboardAPIInterface
import com.obladex.hcmv3.mideria.data.network.PayslipPDFAPIInterface
import com.obladex.hcmv3.performance.data.network.PerformanceAPIInterface
import com.obladex.hcmv3.syvetec.data.network.SyveTecAPIInterface
import com.obladex.hcmv3.recruitment.data.network.RecruitmentAPIInterface
import com.obladex.hcmv3.requeststatus.data.network.RequestStatusAPIInterface
import com.obladex.hcmv3.team.data.network.TeamAPIInterface
import com.obladex.hcmv3.thingstodo.data.network.ThingsToDoApiInterface
import com.obladex.hcmv3.time.data.network.TimeAPIInterface
import com.obladex.hcmv3.time.data.network.TimeCommonAPIInterface
import com.obladex.hcmv3.worksheet.data.network.WorkSheetAPIInterface

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.connectivity.DefaultConnectionBuilder

import app.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

import java.lang.ref.WeakReference

/**
 * Process-wide entry point. onCreate sets up static auth, preference, feature-module and
 * image-loader state once per process start, while the container below hands out repositories and
 * view-model factories on demand.
 */
class AppController : Application(), DIAware {

    /** Application-wide DI container, built on first use. */
    override val di: DI = DI.lazy {
        import(androidXModule(this@AppController))

        // Common network, preference and auth bindings.
        bindSingleton<NetworkConnectivityInterceptor> { NetworkConnectivityInterceptor(instance()) }
        // Some instance() calls resolve to the Android context bindings that the imported androidX
        // module supplies. None of these blocks run during onCreate, since onCreate never reads
        // di.
        bindSingleton<CommonDataHandler> { CommonDataHandler() }
        bindSingleton<EncryptedPreferenceHelper> { EncryptedPreferenceHelper(instance(), instance()) }
        bindSingleton<AppPreferences> { AppPreferences(instance(), instance()) }
        bindSingleton<FormatSelector> { FormatSelector(instance()) }
        bindSingleton<JsonContentTypeInterceptor> { JsonContentTypeInterceptor(instance()) }
        bindSingleton<RetryInterceptor> { RetryInterceptor(instance()) }
        bindSingleton<RetrofitClient> { RetrofitClient(instance()) }
        bindSingleton<AuthAPIInterface> { AuthAPIInterface(instance()) }
        bindSingleton<AuthRepository> { AuthRepository(instance()) }
        // Bound as a provider, so each retrieval gets a new LoginViewModel rather than a shared
        // one.
        bindProvider<LoginViewModel> { LoginViewModel(instance()) }
        bindProvider<ResetPasswordViewModelFactory> { ResetPasswordViewModelFactory(instance()) }
        bindSingleton<AuthHeaderInterceptor> { AuthHeaderInterceptor(instance()) }
        bindSingleton<AuthSessionManager> { AuthSessionManager(instance()) }

        // Dashboard.
        bindSingleton<AppAPIInterface> { AppAPIInterface(instance()) }
        bindSingleton<DashboardRepository> { DashboardRepository(instance()) }
        bindProvider<DashboardViewModelFactory> { DashboardViewModelFactory(instance()) }
        bindProvider<ProfileViewModelFactory> { ProfileViewModelFactory(instance()) }
        bindProvider<InfoViewModelFactory> { InfoViewModelFactory(instance()) }
        bindProvider<ReportViewModelFactory> { ReportViewModelFactory(instance()) }

        // Leave.
        bindSingleton<LeaveAPIInterface> { LeaveAPIInterface(instance()) }
        bindSingleton<ApplyLeaveRepository> { ApplyLeaveRepository(instance()) }
        bindProvider<ApplyLeaveViewModelFactory2> { ApplyLeaveViewModelFactory2(instance()) }
        bindProvider<ModifyLeaveTimeFactory> { ModifyLeaveTimeFactory(instance()) }
        bindProvider<ApproverViewModelFactory> { ApproverViewModelFactory(instance()) }
        bindProvider<ApplyLeaveWorkFlowViewModelFactory> { ApplyLeaveWorkFlowViewModelFactory(instance()) }
        bindProvider<LeaveEntryViewModelFactory> { LeaveEntryViewModelFactory(instance()) }
        bindProvider<LeaveCalendarListViewModelFactory> { LeaveCalendarListViewModelFactory(instance()) }
        bindProvider<LeaveSummaryViewModelFactory> { LeaveSummaryViewModelFactory(instance()) }
        bindProvider<CancelLeaveFormFactory> { CancelLeaveFormFactory(instance()) }

        // Things to do.
        bindSingleton<ThingsToDoApiInterface> { ThingsToDoApiInterface(instance()) }
        bindSingleton<ThingsToDoRepository> { ThingsToDoRepository(instance()) }
        bindProvider<ApplyShortLeaveViewModelFactory> { ApplyShortLeaveViewModelFactory(instance()) }
        bindProvider<CancelLeaveDetailFactory> { CancelLeaveDetailFactory(instance()) }
        bindProvider<TypePickerViewModelFactory> { TypePickerViewModelFactory(instance()) }
        bindProvider<ThingsToDoViewModelFactory> { ThingsToDoViewModelFactory(instance()) }
        bindProvider<TaskDetailViewModelFactory> { TaskDetailViewModelFactory(instance()) }
        bindProvider<TaskListViewModelFactory> { TaskListViewModelFactory(instance()) }
        bindProvider<TaskActionViewModelFactory> { TaskActionViewModelFactory(instance()) }

        // Time.
        bindSingleton<TimeAPIInterface> { TimeAPIInterface(instance()) }
        bindSingleton<TimeCommonAPIInterface> { TimeCommonAPIInterface(instance()) }
        bindSingleton<TimeRepository> { TimeRepository(instance()) }
        bindProvider<TimeViewModelFactory> { TimeViewModelFactory(instance()) }

        // Attendance.
        bindSingleton<TimeSheetApiInterface> { TimeSheetApiInterface(instance()) }
        bindSingleton<TimeSheetRepository> { TimeSheetRepository(instance()) }
        bindProvider<TimeSheetViewModelFactory> { TimeSheetViewModelFactory(instance()) }
        bindProvider<TimeChangeViewModelFactory2> { TimeChangeViewModelFactory2(instance()) }
        bindProvider<AttendanceDashboardViewModelFactory> { AttendanceDashboardViewModelFactory(instance()) }

        // Claim and scan.
        bindProvider<ClaimDashboardViewModelFactory> { ClaimDashboardViewModelFactory(instance()) }
        bindSingleton<ClaimAPIInterface> { ClaimAPIInterface(instance()) }
        bindSingleton<ScanAPIInterface> { ScanAPIInterface(instance()) }
        bindSingleton<ScanRepository> { ScanRepository(instance()) }
        bindProvider<TravelRequestViewModelFactory> { TravelRequestViewModelFactory(instance()) }
        bindProvider<ClaimViewModelFactory> { ClaimViewModelFactory(instance()) }
        bindProvider<DateAwareViewModelFactory> { DateAwareViewModelFactory(instance()) }
        bindProvider<WorkFlowViewModelFactory> { WorkFlowViewModelFactory(instance()) }
        bindProvider<TravelRequestChangeViewModelFactory> { TravelRequestChangeViewModelFactory(instance()) }
        bindProvider<TravelViewModelFactory> { TravelViewModelFactory(instance()) }

        bindProvider<LeaveListViewModelFactory> { LeaveListViewModelFactory(instance()) }
        bindProvider<ApplyLeaveViewModelFactory> { ApplyLeaveViewModelFactory(instance()) }
        bindProvider<LeaveDetailViewModelFactory> { LeaveDetailViewModelFactory(instance()) }
        bindProvider<LeaveBalanceViewModelFactory> { LeaveBalanceViewModelFactory(instance()) }
        bindProvider<AttendanceDetailViewModelFactory> { AttendanceDetailViewModelFactory(instance()) }
        bindProvider<TeamLeaveSummaryViewModelFactory> { TeamLeaveSummaryViewModelFactory(instance()) }
        bindProvider<CancelLeaveViewModelFactory> { CancelLeaveViewModelFactory(instance()) }
        bindProvider<LeaveYearViewModelFactory> { LeaveYearViewModelFactory(instance()) }

        // Reach HR.
        bindSingleton<SyveTecAPIInterface> { SyveTecAPIInterface(instance()) }
        bindSingleton<SyveTecRepository> { SyveTecRepository(instance()) }
        // Unlike most factories in this container, this one and the activity feed and my apps
        // factories are singletons, so every caller receives the same factory object.
        bindSingleton<SyveTecRatingViewModelFactory> { SyveTecRatingViewModelFactory(instance()) }

        // Activity feed.
        bindSingleton<ActivityFeedAPIInterface> { ActivityFeedAPIInterface(instance()) }
        bindSingleton<ActivityFeedRepository> { ActivityFeedRepository(instance()) }
        bindSingleton<ActivityFeedViewModelFactory> { ActivityFeedViewModelFactory(instance()) }

        // Team.
        bindSingleton<TeamAPIInterface> { TeamAPIInterface(instance()) }
        bindSingleton<TeamRepository> { TeamRepository(instance()) }
        bindProvider<TeamContactSearchViewModelFactory> { TeamContactSearchViewModelFactory(instance()) }
        bindProvider<TeamProfileViewModelFactory> { TeamProfileViewModelFactory(instance()) }

        // Noticeboard.
        bindSingleton<NoticeboardAPIInterface> { NoticeboardAPIInterface(instance()) }
        bindSingleton<NoticeboardRepository> { NoticeboardRepository(instance()) }
        bindProvider<NoticeboardViewModelFactory> { NoticeboardViewModelFactory(instance()) }
        bindProvider<PdfViewerViewModelFactory> { PdfViewerViewModelFactory(instance()) }

        // Worksheet.
        bindSingleton<WorkSheetAPIInterface> { WorkSheetAPIInterface(instance()) }
        bindSingleton<WorkSheetRepository> { WorkSheetRepository(instance()) }
        bindProvider<WorkSheetViewModelFactory> { WorkSheetViewModelFactory(instance()) }

        bindProvider<ReimbursementViewModelFactory> { ReimbursementViewModelFactory(instance()) }
        bindProvider<TimeChangeViewModelFactory> { TimeChangeViewModelFactory(instance()) }
        bindProvider<TimeChangeViewModelFactory3> { TimeChangeViewModelFactory3(instance()) }
        bindProvider<PostOverTimeViewModelFactory> { PostOverTimeViewModelFactory(instance()) }
        bindProvider<AttendanceRequestViewModelFactory> { AttendanceRequestViewModelFactory(instance()) }

        // Request status.
        bindSingleton<RequestStatusAPIInterface> { RequestStatusAPIInterface(instance()) }
        bindSingleton<RequestStatusRepository> { RequestStatusRepository(instance()) }
        bindProvider<RequestStatusViewModelFactory> { RequestStatusViewModelFactory(instance()) }
        bindProvider<RequestApprovalViewModelFactory> { RequestApprovalViewModelFactory(instance()) }
        bindProvider<RequisitionDetailViewModelFactory> { RequisitionDetailViewModelFactory(instance()) }
        bindProvider<RequisitionViewModelFactory> { RequisitionViewModelFactory(instance()) }
        bindProvider<ShortLeaveViewModelFactory> { ShortLeaveViewModelFactory(instance()) }
        bindProvider<LeaveRequestViewModelFactory> { LeaveRequestViewModelFactory(instance()) }
        bindProvider<LeaveViewModelFactory> { LeaveViewModelFactory(instance()) }
        bindProvider<TaskViewModelFactory> { TaskViewModelFactory(instance()) }

        // Payslip.
        bindSingleton<PayslipPDFAPIInterface> { PayslipPDFAPIInterface(instance()) }
        bindSingleton<MideRiaRepository> { MideRiaRepository(instance()) }
        bindProvider<MideRiaViewModelFactory> { MideRiaViewModelFactory(instance()) }

        // Directory.
        bindSingleton<DirectoryAPIInterface> { DirectoryAPIInterface(instance()) }
        bindSingleton<DirectoryRepository> { DirectoryRepository(instance()) }
        bindProvider<DirectoryViewModelFactory> { DirectoryViewModelFactory(instance()) }
        bindProvider<MobileRoleRightsViewModelFactory> { MobileRoleRightsViewModelFactory(instance()) }

        // My apps.
        bindSingleton<AppDashboardAPIInterface> { AppDashboardAPIInterface(instance()) }
        bindSingleton<AppDashboardRepository> { AppDashboardRepository(instance()) }
        bindSingleton<AppDashboardViewModelFactory> { AppDashboardViewModelFactory(instance()) }

        // From here through the learning block, factories are bound as singletons, so one factory
        // object is shared by every caller for the life of the container.
        bindSingleton<ShiftExchangeViewModelFactory2> { ShiftExchangeViewModelFactory2(instance()) }
        bindSingleton<ShiftChangeViewModelFactory2> { ShiftChangeViewModelFactory2(instance()) }
        bindSingleton<ShiftChangeViewModelFactory> { ShiftChangeViewModelFactory(instance()) }
        bindSingleton<TeamAttendanceViewModelFactory> { TeamAttendanceViewModelFactory(instance()) }
        bindSingleton<ShiftChangeRequestDetailViewModelFactory> { ShiftChangeRequestDetailViewModelFactory(instance()) }
        bindSingleton<ShiftExchangeRequestViewModelFactory> { ShiftExchangeRequestViewModelFactory(instance()) }
        bindSingleton<ShiftExchangeViewModelFactory> { ShiftExchangeViewModelFactory(instance()) }
        bindSingleton<SyveTecViewModelFactory> { SyveTecViewModelFactory(instance()) }
        bindSingleton<SyveTecResponseViewModelFactory> { SyveTecResponseViewModelFactory(instance()) }
        bindSingleton<RequestDetailViewModelFactory> { RequestDetailViewModelFactory(instance()) }
        bindSingleton<PromotionRequestDetailViewModelFactory> { PromotionRequestDetailViewModelFactory(instance()) }
        bindSingleton<ApprovalDetailFactory> { ApprovalDetailFactory(instance()) }

        // Learning.
        bindSingleton<LearningAPIInterface> { LearningAPIInterface(instance()) }
        bindSingleton<LearningRepository> { LearningRepository(instance()) }
        bindSingleton<ScanDashboardViewModelFactory> { ScanDashboardViewModelFactory(instance()) }
        bindSingleton<ScanViewModelFactory> { ScanViewModelFactory(instance()) }
        bindSingleton<TrainingProgramViewModelFactory> { TrainingProgramViewModelFactory(instance()) }
        bindSingleton<OngoingViewModelFactory> { OngoingViewModelFactory(instance()) }
        bindSingleton<ProgramDetailsViewModelFactory> { ProgramDetailsViewModelFactory(instance()) }

        // Recruitment.
        bindProvider<AccountViewModelFactory> { AccountViewModelFactory(instance()) }
        bindSingleton<RecruitmentAPIInterface> { RecruitmentAPIInterface(instance()) }
        bindSingleton<RecruitmentRepository> { RecruitmentRepository(instance()) }
        bindProvider<RecruitmentDetailViewModelFactory> { RecruitmentDetailViewModelFactory(instance()) }
        bindProvider<RecruitmentWorkflowViewModelFactory> { RecruitmentWorkflowViewModelFactory(instance()) }
        bindProvider<PlaceholderViewModelFactory> { PlaceholderViewModelFactory(instance()) }
        bindProvider<RecruitmentRequisitionViewModelFactory> { RecruitmentRequisitionViewModelFactory(instance()) }
        bindProvider<DateFilterViewModelFactory> { DateFilterViewModelFactory(instance()) }
        bindProvider<ApprovalViewModelFactory> { ApprovalViewModelFactory(instance()) }

        // Performance and goal summary.
        bindSingleton<PerformanceAPIInterface> { PerformanceAPIInterface(instance()) }
        bindSingleton<GoalSummaryRepository> { GoalSummaryRepository(instance()) }
        bindProvider<GoalSummaryViewModelFactory> { GoalSummaryViewModelFactory(instance()) }
        bindProvider<FeedbackDetailViewModelFactory> { FeedbackDetailViewModelFactory(instance()) }
        bindProvider<GoalDetailViewModelFactory2> { GoalDetailViewModelFactory2(instance()) }
        bindProvider<FeedbackViewModelFactory> { FeedbackViewModelFactory(instance()) }
        bindProvider<FeedBackCommentViewModelFactory> { FeedBackCommentViewModelFactory(instance()) }
        bindProvider<GoalDetailViewModelFactory> { GoalDetailViewModelFactory(instance()) }

        // Meal.
        bindSingleton<MealAPIInterface> { MealAPIInterface(instance()) }
        bindSingleton<MealRepository> { MealRepository(instance()) }
        bindProvider<MealRequestStatusViewModelFactory> { MealRequestStatusViewModelFactory(instance()) }
        bindProvider<MealListViewModelFactory> { MealListViewModelFactory(instance()) }
        bindProvider<MealRequestFormViewModelFactory> { MealRequestFormViewModelFactory(instance()) }
        bindProvider<MealWorkflowViewModelFactory> { MealWorkflowViewModelFactory(instance()) }
    }

    /** Applies the locale override to the base context. */
    override fun attachBaseContext(base: Context?) {
        // The `!!` throws NullPointerException if a null base is passed in. Wrapping happens
        // before super, so the stored base context is already the wrapped one.
        super.attachBaseContext(LocaleContextWrapper.wrap(base!!))
    }

    override fun onCreate() {
        // Stays null unless a voice interaction service is found below. It then names the package
        // that receives slice access.
        var voiceProviderPkg: String? = null
        super.onCreate()
        // The store is rebuilt when either static is missing, so a half-set state (instance
        // without prefs, or the reverse) is replaced as a whole. A fully set store is kept as it
        // is.
        if (PreferenceStore.instance == null || PreferenceStore.prefs == null) {
            val store = PreferenceStore()
            PreferenceStore.prefs = PreferenceFactory.create(this)
            PreferenceStore.instance = store
        }

        // Auth manager setup: preferences, auth configuration and authorization service.
        val handler = CommonDataHandler()
        // The builder only carries the context and data handler read out on the next lines. The
        // AuthManager itself is created without it.
        val builder = AuthManager.Builder(this, handler)
        val authManager = AuthManager()
        val context = builder.context
        val dataHandler = builder.dataHandler
        val preferenceHelper = EncryptedPreferenceHelper(context, dataHandler)
        val appPreferences = AppPreferences(preferenceHelper, context)
        AuthManager.instance = authManager
        AuthManager.authPreferences = AuthPreferences(context)
        // The config is held only weakly in instanceRef. get() returns null both on first start
        // and after the object was garbage-collected, and either case builds a new config and
        // replaces the reference.
        var authConfig = AuthConfig.instanceRef.get()
        if (authConfig == null) {
            authConfig = AuthConfig(context, appPreferences)
            AuthConfig.instanceRef = WeakReference(authConfig)
        }
        AuthManager.authConfig = authConfig
        // An AuthorizationService left from an earlier setup is disposed before a new one is
        // installed, releasing the browser connection it holds. Without this the old service would
        // stay bound alongside the new one.
        val previousService = AuthManager.authService
        if (previousService != null) {
            previousService.dispose()
            AuthManager.authService = null
        }
        // authConfig was assigned a non-null value just above.
        val currentConfig = AuthManager.authConfig!!
        // DefaultConnectionBuilder is AppAuth's own builder, which only opens HTTPS connections.
        // The flag switches the service's network requests to CustomConnectionBuilder instead.
        val connectionBuilder: ConnectionBuilder =
            if (currentConfig.useDefaultConnectionBuilder) DefaultConnectionBuilder.INSTANCE else CustomConnectionBuilder
        // AnyBrowserMatcher lets AppAuth open the authorization request in any installed browser
        // rather than a restricted set.
        val appAuthConfiguration = AppAuthConfiguration.Builder()
            .setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
            .setConnectionBuilder(connectionBuilder)
            .build()
        // context here is builder.context, the Application passed to the builder above.
        AuthManager.authService = AuthorizationService(context, appAuthConfiguration)

        // Feature modules.
        LeaveModule(LeaveModule.Builder(this))
        ThingsToDoModule(ThingsToDoModule.Builder(this))
        TimeModule(TimeModule.Builder(this))
        AttendanceModule(AttendanceModule.Builder(this))
        ClaimModule(ClaimModule.Builder(this))
        SyveTecModule(SyveTecModule.Builder(this))
        TeamModule(TeamModule.Builder(this))
        ActivityFeedModule(ActivityFeedModule.Builder(this))
        NoticeboardModule(NoticeboardModule.Builder(this))
        WorkSheetModule(WorkSheetModule.Builder(this))
        RequestStatusModule(RequestStatusModule.Builder(this))
        MideRiaModule(MideRiaModule.Builder(this))
        DirectoryModule(DirectoryModule.Builder(this))
        AppDashboardModule(AppDashboardModule.Builder(this))
        LearningModule(LearningModule.Builder(this))
        RecruitmentModule(RecruitmentModule.Builder(this))
        PerformanceModule(PerformanceModule.Builder(this))

        // Image loader singleton; an already installed instance is left in place.
        val appContext = applicationContext
        val listener = ImageLoadListener()
        val downloader = ImageDownloader(appContext)
        val cache = ImageLruCache(appContext)
        val executorService = ImageExecutorService()
        val requestTransformer = ImageLoader.RequestTransformer.DEFAULT
        // Stats, dispatcher and loader are all given the same cache instance.
        val stats = ImageStats(cache)
        val mainHandler = ImageLoader.HANDLER
        val dispatcher = ImageDispatcher(appContext, executorService, mainHandler, downloader, cache, stats)
        val imageLoader = ImageLoader(appContext, dispatcher, cache, listener, requestTransformer, stats)
        try {
            // If a singleton is already installed this throws IllegalStateException. The objects
            // just built are then discarded and the existing loader stays. Any other exception
            // type still propagates out of onCreate.
            ImageLoader.setSingletonInstance(imageLoader)
        } catch (e: IllegalStateException) {
        }

        // Grant slice access to the installed voice interaction service, if any.
        val pm = applicationContext.packageManager
        // With flags 0 this lists services declaring the voice interaction action, and only the
        // first match is taken, so when several are installed the rest get no grant. An empty list
        // or a null package manager leaves the package null and skips the grant.
        voiceProviderPkg = pm
            ?.queryIntentServices(Intent("android.service.voice.VoiceInteractionService"), 0)
            ?.let { list -> list.firstOrNull()?.serviceInfo?.packageName }
        if (voiceProviderPkg != null) {
            val authority = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.obladex.hcmv3.slices.provider")
                .build()
            // The grant runs on every process start, so it follows whichever voice service is
            // first in the list at that time.
            SliceAccessManager.getInstance(applicationContext).grantSlicePermission(authority, voiceProviderPkg)
        }
    }
}

/*
 * Sets up process-wide state for the app. It builds a Kodein container that wires HTTP API
 * interfaces into repositories, and repositories into view-model factories. It also fills static
 * authorization state, builds the feature controllers, installs an image loader and grants a slice
 * permission. Objects in the container are not made when the block is declared: each one is built
 * when something first asks for it, and the instance() calls inside a binding resolve its
 * dependencies by type from the same container. Android calls attachBaseContext before onCreate,
 * so the locale wrapper is in place before any startup work. In onCreate the AuthManager static
 * fields are set before the controllers are built, and the slice grant is the last step.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.activityfeed.ActivityFeedController
import com.obladex.hcmv3.activityfeed.data.repositories.ActivityFeedRepository
import activityfeed.model.ActivityFeedViewModelFactory
import apiclient.RetrofitClient
import com.obladex.hcmv3.attendance.AttendanceController
import attendance.timesheet.requests.TimeSheetRepository
import app.overtime.AttendanceDashboardViewModelFactory
import app.overtime.TimeChangeWorkflowViewModelFactory
import app.overtime.AttendanceRequestViewModelFactory
import app.overtime.PostOverTimeViewModelFactory
import app.overtime.ShiftChangeViewModelFactory
import app.overtime.ShiftChangeViewModelFactory2
import app.overtime.ShiftExchangeViewModelFactory
import app.overtime.ShiftExchangeViewModelFactory2
import app.overtime.TimeChangeViewModelFactory
import app.overtime.TimeChangeViewModelFactory2
import app.overtime.TimeChangeViewModelFactory3
import app.overtime.TimeSheetViewModelFactory
import app.auth.AuthManager
import com.obladex.hcmv3.auth.data.repositories.AuthRepository
import com.obladex.hcmv3.auth.ui.model.AuthViewModelFactory
import auth.viewmodel.ResetPasswordViewModelFactory
import com.obladex.hcmv3.claim.ClaimController
import scan.repository.ScanRepository
import claim.viewmodel.ClaimDashboardViewModelFactory
import claim.viewmodel.ClaimViewModelFactory
import claim.viewmodel.DateAwareViewModelFactory
import claim.viewmodel.ReimbursementViewModelFactory
import claim.viewmodel.TravelRequestChangeViewModelFactory
import claim.viewmodel.TravelRequestViewModelFactory
import claim.viewmodel.TravelViewModelFactory
import claim.viewmodel.WorkFlowViewModelFactory
import com.squareup.picasso.Picasso
import app.dashboard.DashboardRepository
import dashboard.DashboardViewModelFactory
import dashboard.InfoViewModelFactory
import dashboard.ProfileViewModelFactory
import dashboard.ReportViewModelFactory
import com.obladex.hcmv3.directory.DirectoryController
import app.directory.repository.DirectoryRepository
import directory.viewmodel.DirectoryViewModelFactory
import com.obladex.hcmv3.learning.LearningController
import app.repository.AttendanceRepository
import app.attendance.OngoingViewModelFactory
import app.attendance.ProgramDetailsViewModelFactory
import app.attendance.ScanDashboardViewModelFactory
import app.attendance.ScanViewModelFactory
import app.attendance.TrainingProgramViewModelFactory
import com.obladex.hcmv3.leave.LeaveController
import leave.repository.ApplyLeaveRepository
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository as LeaveDataApplyLeaveRepository
import app.leave.viewmodel.ApplyLeaveViewModelFactory
import app.leave.viewmodel.ApplyLeaveViewModelFactory2
import app.leave.viewmodel.ApplyLeaveWorkFlowViewModelFactory
import app.leave.viewmodel.ApproverViewModelFactory
import app.leave.viewmodel.CancelLeaveFormFactory
import app.leave.viewmodel.CancelLeaveViewModelFactory
import com.obladex.hcmv3.leave.ui.model.MyLeaveSummaryViewModelFactory
import app.leave.viewmodel.LeaveCalendarListViewModelFactory
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryDetailListViewModelFactory
import app.leave.viewmodel.LeaveEntryViewModelFactory
import com.obladex.hcmv3.leave.ui.model.LeaveSummaryListViewModelFactory
import com.obladex.hcmv3.leave.ui.model.CancelLeaveListViewModelFactory
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryViewModelFactory as LeaveUiTeamLeaveSummaryViewModelFactory
import app.leave.viewmodel.LeaveSummaryViewModelFactory
import app.leave.viewmodel.LeaveViewModelFactory
import app.leave.viewmodel.LeaveYearViewModelFactory
import app.leave.viewmodel.ModifyLeaveTimeFactory
import app.leave.viewmodel.TeamLeaveSummaryViewModelFactory
import app.meal.repository.MealRepository
import app.meal.workflow.MealListViewModelFactory
import app.meal.workflow.MealRequestFormViewModelFactory
import app.meal.workflow.MealRequestViewModelFactory
import app.meal.workflow.WorkflowViewModelFactory as MealWorkflowViewModelFactory
import com.obladex.hcmv3.myapps.AppDashboardController
import myapps.repository.AppDashboardRepository
import app.dashboard2.AppDashboardViewModelFactory
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.JsonContentTypeInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import com.obladex.hcmv3.noticeboard.NoticeboardController
import app.noticeboard.NoticeLauncher
import com.obladex.hcmv3.payslip.PayslipController
import app.noticeboard.repository.NoticeboardRepository
import app.noticeboard.pdfviewer.NoticeboardViewModelFactory
import app.payslip.viewmodel.PayslipViewModelFactory
import app.auth2.AuthConfig
import app.auth2.AuthPrefs
import app.auth2.AuthSessionManager
import app.auth2.CustomConnectionBuilder
import com.obladex.hcmv3.mideria.MideRiaController
import mideria.repository.MideRiaRepository
import app.payslip.MideRiaViewModelFactory
import performance.PerformanceController
import goalsummary.repository.GoalSummaryRepository
import app.feedback.FeedBackCommentViewModelFactory
import app.feedback.FeedbackDetailViewModelFactory
import app.feedback.FeedbackViewModelFactory
import app.feedback.GoalDetailViewModelFactory
import app.feedback.SharedStateViewModelFactory
import app.feedback.GoalSummaryViewModelFactory
import app.prefs.AppPreferences
import app.prefs.EncryptedPreferenceHelper
import app.prefs.PreferenceStore
import com.obladex.hcmv3.syvetec.SyveTecController
import app.rating.SyveTecResponseViewModelFactory
import com.obladex.hcmv3.recruitment.RecruitmentController
import app.recruitment.repository.RecruitmentRepository
import app.recruitment.requisition.AccountViewModelFactory
import app.recruitment.requisition.PlaceholderViewModelFactory
import app.recruitment.requisition.DetailViewModelFactory
import app.recruitment.requisition.WorkflowViewModelFactory
import com.obladex.hcmv3.requeststatus.RequestStatusController
import requeststatus.repository.RequestStatusRepository
import app.requeststatus.ApprovalViewModelFactory
import app.requeststatus.ReimbursementViewModelFactory as RequestReimbursementViewModelFactory
import app.requeststatus.RequestStatusViewModelFactory
import com.obladex.hcmv3.team.TeamController
import com.obladex.hcmv3.team.data.repositories.TeamRepository
import app.team.ui.MobileRoleRightsViewModelFactory
import app.team.ui.TeamAttendanceViewModelFactory
import app.team.ui.TeamContactSearchViewModelFactory
import app.team.ui.TeamProfileViewModelFactory
import com.obladex.hcmv3.thingstodo.ThingsToDoController
import app.thingstodo.repository.ThingsToDoRepository
import app.leave.viewmodel.ApplyShortLeaveViewModelFactory
import app.requisition.ApprovalDetailFactory
import app.leave.viewmodel.CancelLeaveDetailFactory
import app.requisition.DateFilterViewModelFactory
import app.requisition.PromotionRequestDetailViewModelFactory
import app.requisition.RecruitmentRequisitionViewModelFactory
import app.requisition.RequestDetailViewModelFactory
import app.requisition.RequisitionDetailViewModelFactory
import app.requisition.ViewModelFactory2
import app.requisition.ViewModelFactory as CancelLeaveRequestViewModelFactory
import app.requisition.LeaveRequestDetailViewModelFactory
import app.requisition.ShiftChangeRequestDetailViewModelFactory
import app.requisition.ShiftExchangeViewModelFactory as ShiftExchangeRequestViewModelFactory
import app.requisition.ShortLeaveViewModelFactory
import app.requisition.ReimbursementOtherItemViewModelFactory
import app.requisition.ReimbursementRequestDetailFactory
import app.requisition.ReimbursementDocsViewModelFactory
import app.requisition.TravelRequestDetailViewModelFactory
import app.requisition.DestinationViewModelFactory
import app.requisition.AuthViewModelFactory as RequisitionAuthViewModelFactory
import app.leave.viewmodel.TypePickerViewModelFactory
import time.TimeController
import time.repository.TimeRepository
import com.obladex.hcmv3.time.ui.model.TimeLogMapViewModelFactory
import app.util.FormatSelector
import app.util.LocaleContextWrapper
import com.obladex.hcmv3.worksheet.WorkSheetController
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository
import app.comments.dialog.WorkSheetViewModelFactory

import android.app.Application
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.service.voice.VoiceInteractionService

import com.obladex.hcmv3.activityfeed.data.network.ActivityFeedAPIInterface
import com.obladex.hcmv3.attendance.data.network.TimeSheetApiInterface
import com.obladex.hcmv3.auth.data.network.AuthAPIInterface
import com.obladex.hcmv3.claim.data.network.ClaimAPIInterface
import com.obladex.hcmv3.claim.data.network.ScanAPIInterface
import com.obladex.hcmv3.common.data.AuthDataHandler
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

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton

import java.lang.ref.WeakReference

/**
 * Registered as the Application and as DIAware, so code holding this object can reach the
 * container through di. Bindings have two lifetimes here. singleton and bindSingleton keep the
 * first object built for the container's whole life. provider and bindProvider run their block
 * again on every retrieval and return a new object each time.
 */
class AppController : Application(), DIAware {

    /** Application-wide DI container, built on first use. */
    override val di: DI = DI.lazy {
        import(androidXModule(this@AppController))

        // Common network, preference and auth bindings.
        bind<NetworkConnectivityInterceptor>() with singleton { NetworkConnectionInterceptorSingleton(this) }
        import(CommonDataHandlerBinding.create())
        // Inside a binding block, this is the Kodein binding receiver, not the AppController, so
        // the helper can look up further dependencies from the container. The cast is checked only
        // when the binding is first retrieved; a helper returning another type throws
        // ClassCastException at that point, not at startup.
        bind<EncryptedPreferenceHelper>() with singleton { SingletonEncryptedPreferenceHelperBinding(this) as EncryptedPreferenceHelper }
        // Bound without a cast, so the result type of DataStoreProvider must already be
        // AppPreferences. The EncryptedPreferenceHelper and AppPreferences that onCreate builds
        // with their constructors are separate objects from these container singletons.
        bind<AppPreferences>() with singleton { DataStoreProvider(this) }
        // Built once, on first retrieval, by ApiGatewayProvider.NoArgSwitchMap, which receives the
        // binding receiver.
        bind<FormatSelector>() with singleton { ApiGatewayProvider.NoArgSwitchMap(this) as FormatSelector }
        // No cast here, so the declared result of AuthDataHandlerSingleton must already be a
        // JsonContentTypeInterceptor.
        bind<JsonContentTypeInterceptor>() with singleton { AuthDataHandlerSingleton(this) }
        import(NetworkBinding.create())
        // The Activity feed, Team and Payslip API bindings below call RetrofitClient.build on the
        // type name, so they do not go through this bound RetrofitClient object.
        bind<RetrofitClient>() with singleton { SingletonRetrofitClientBinding(this) as RetrofitClient }
        // One AuthAPIInterface object is kept for the container's life and shared by every binding
        // that resolves it.
        bind<AuthAPIInterface>() with singleton { AuthApiProvider(this) }
        // Kept once, so every AuthViewModelFactory that the provider below creates gets this same
        // repository if its constructor asks for one.
        bind<AuthRepository>() with singleton { AuthRepositorySingleton(this) }
        // Bound as a provider, so each retrieval gets a new AuthViewModelFactory rather than a shared
        // one.
        bindProvider<AuthViewModelFactory> { AuthViewModelFactory(instance(), instance(), instance()) }
        // Provider binding: each retrieval runs ProviderResetPasswordFactoryBinding again and
        // returns a new factory, so nothing carries over between retrievals.
        bind<ResetPasswordViewModelFactory>() with provider { ProviderResetPasswordFactoryBinding(this) as ResetPasswordViewModelFactory }
        // The three RetrofitClient.build bindings ask for this type explicitly, so they all
        // receive this one interceptor object.
        bind<AuthHeaderInterceptor>() with singleton { InterceptorProvider(this) }
        // A container singleton. It is set up apart from the AuthManager static fields that
        // onCreate assigns directly.
        bind<AuthSessionManager>() with singleton { ConnectionProvider.NoArgSwitchMap(this) as AuthSessionManager }

        // Dashboard.
        bind<AppAPIInterface>() with singleton { AppApiSingleton(this) as AppAPIInterface }
        // Built once and shared. Each DashboardViewModelFactory made by the next line is new, but
        // all of them resolve this same repository if they ask for it.
        bind<DashboardRepository>() with singleton { AppApiWrapperSingleton(this) as DashboardRepository }
        bind<DashboardViewModelFactory>() with provider { DashboardViewModelFactoryProvider(this) as DashboardViewModelFactory }
        import(RepositoryProviderOne.create())
        import(RepositoryProviderThree.create())
        import(RepositoryProviderFive.create())

        // Leave.
        import(LeaveApiBinding.create())
        import(LeaveAdapterBinding.create())
        // The alias keeps this repository apart from leave.repository.ApplyLeaveRepository, which
        // has the same simple name. Kodein keys bindings by the full type, so the two never
        // collide. The single instance() takes its type from the constructor parameter.
        bindSingleton<LeaveDataApplyLeaveRepository> { LeaveDataApplyLeaveRepository(instance()) }
        // ApplyLeaveViewModelFactory2 and the ApplyLeaveViewModelFactory bound further down are
        // different types, each with its own provider.
        bind<ApplyLeaveViewModelFactory2>() with provider { ApplyLeaveViewModelFactoryProvider(this) as ApplyLeaveViewModelFactory2 }
        // Each of the five instance() calls is resolved by the type of its constructor parameter.
        // If any of those types has no binding in this block or in an imported module, Kodein
        // throws NotFoundException when the factory is requested, not when the block is declared.
        bindProvider<ModifyLeaveTimeFactory> { ModifyLeaveTimeFactory(instance(), instance(), instance(), instance(), instance()) }
        // Same pattern with four parameters. The factory is new on every retrieval, while any
        // singleton dependencies it receives are shared.
        bindProvider<ApproverViewModelFactory> { ApproverViewModelFactory(instance(), instance(), instance(), instance()) }
        bindProvider<ApplyLeaveWorkFlowViewModelFactory> { ApplyLeaveWorkFlowViewModelFactory(instance(), instance(), instance(), instance()) }
        bindProvider<LeaveEntryViewModelFactory> { LeaveEntryViewModelFactory(instance(), instance(), instance(), instance()) }
        bindProvider<LeaveCalendarListViewModelFactory> { LeaveCalendarListViewModelFactory(instance(), instance(), instance(), instance()) }
        // ProviderLeaveSummaryFactoryBinding runs on every retrieval, and so does the
        // CancelLeaveFormFactory helper on the next line.
        bind<LeaveSummaryViewModelFactory>() with provider { ProviderLeaveSummaryFactoryBinding(this) as LeaveSummaryViewModelFactory }
        bind<CancelLeaveFormFactory>() with provider { ProviderCancelLeaveFormFactoryBinding(this) as CancelLeaveFormFactory }

        // Things to do.
        bind<ThingsToDoApiInterface>() with singleton { SingletonThingsToDoApiBinding(this) as ThingsToDoApiInterface }
        // Made on first retrieval by SingletonThingsToDoWrapperBinding; every later retrieval
        // returns the same object.
        bind<ThingsToDoRepository>() with singleton { SingletonThingsToDoWrapperBinding(this) as ThingsToDoRepository }
        // Order and grouping in this block do not affect lookup: instance() resolves by type only
        // when an object is built.
        bind<ApplyShortLeaveViewModelFactory>() with provider { ReportServiceProvider.NoArgSwitchMap(this) as ApplyShortLeaveViewModelFactory }
        bind<CancelLeaveDetailFactory>() with provider { CancelLeaveDetailFactoryProvider(this) as CancelLeaveDetailFactory }
        bind<TypePickerViewModelFactory>() with provider { TypePickerViewModelFactoryProvider(this) as TypePickerViewModelFactory }
        // RequisitionAuthViewModelFactory is app.requisition.AuthViewModelFactory under an alias.
        // It is a different type from the auth AuthViewModelFactory bound above, so the two
        // bindings do not clash.
        bind<RequisitionAuthViewModelFactory>() with provider { AuthViewModelFactoryBinding.INSTANCE(this) as RequisitionAuthViewModelFactory }
        // This factory and the two reimbursement factories after it are providers, each rebuilt by
        // its own helper with the binding receiver.
        bind<ReimbursementRequestDetailFactory>() with provider { ContextOnlyProvider(this) as ReimbursementRequestDetailFactory }
        bind<ReimbursementDocsViewModelFactory>() with provider { ReimbursementDocsProvider(this) as ReimbursementDocsViewModelFactory }
        bind<ReimbursementOtherItemViewModelFactory>() with provider { ReimbursementOtherItemProvider(this) as ReimbursementOtherItemViewModelFactory }

        // Time.
        bind<TimeAPIInterface>() with singleton { TimeApiProvider(this) }
        // The time API interfaces and repository are bound without casts, so each helper's result
        // type must match the bound type at compile time.
        bind<TimeCommonAPIInterface>() with singleton { TimeCommonApiProvider(this) }
        bind<TimeRepository>() with singleton { TimeRepositoryProvider(this) }
        // Takes five dependencies by type and, as a provider, is created again on each retrieval.
        bindProvider<TimeLogMapViewModelFactory> { TimeLogMapViewModelFactory(instance(), instance(), instance(), instance(), instance()) }

        // Attendance.
        bind<TimeSheetApiInterface>() with singleton { TimeSheetApiBinding.INSTANCE(this) as TimeSheetApiInterface }
        // INSTANCE is invoked with the binding receiver as its argument; the timesheet API
        // interface and repository are both kept once.
        bind<TimeSheetRepository>() with singleton { TimeSheetRepositoryBinding.INSTANCE(this) as TimeSheetRepository }
        bind<TimeSheetViewModelFactory>() with provider { TimeSheetViewModelFactoryBinding.INSTANCE(this) as TimeSheetViewModelFactory }
        bind<TimeChangeViewModelFactory2>() with provider { TimeChangeViewModelFactory2Binding.INSTANCE(this) as TimeChangeViewModelFactory2 }
        // The three attendance factories above are providers, so each retrieval gets a new
        // factory.
        bind<AttendanceDashboardViewModelFactory>() with provider { AttendanceDashboardViewModelFactoryBinding.INSTANCE(this) as AttendanceDashboardViewModelFactory }

        // Claim and scan.
        bind<ClaimDashboardViewModelFactory>() with provider { ContextServiceProvider.NoArgSwitchMap(this) as ClaimDashboardViewModelFactory }
        // ClaimAPIInterface, ScanAPIInterface and ScanRepository are container singletons. The
        // claim and travel factories around them are providers.
        bind<ClaimAPIInterface>() with singleton { ClaimApiProvider.NoArgSwitchMap(this) as ClaimAPIInterface }
        bind<ScanAPIInterface>() with singleton { ScanApiProvider.NoArgSwitchMap(this) as ScanAPIInterface }
        bind<ScanRepository>() with singleton { ScanClaimGatewayProvider.NoArgSwitchMap(this) as ScanRepository }
        bind<TravelRequestViewModelFactory>() with provider { SessionServiceProvider2.NoArgSwitchMap(this) as TravelRequestViewModelFactory }
        bind<ClaimViewModelFactory>() with provider { NetworkProvider(this) as ClaimViewModelFactory }
        // This factory and the three after it have no cast, so each helper's declared return type
        // must already be the bound factory type.
        bind<DateAwareViewModelFactory>() with provider { LocalDataServiceProvider(this) }
        bind<WorkFlowViewModelFactory>() with provider { OfflineSyncProvider(this) }
        bind<TravelRequestChangeViewModelFactory>() with provider { ReportServiceProvider2(this) }
        bind<TravelViewModelFactory>() with provider { LocalCacheServiceProvider(this) }

        // Four leave-list factories share the four-argument provider pattern. Each retrieval
        // resolves the dependencies by type again, and gets shared objects wherever those are
        // singletons.
        bindProvider<LeaveSummaryListViewModelFactory> { LeaveSummaryListViewModelFactory(instance(), instance(), instance(), instance()) }
        bindProvider<CancelLeaveListViewModelFactory> { CancelLeaveListViewModelFactory(instance(), instance(), instance(), instance()) }
        // The alias keeps this com.obladex.hcmv3.leave.ui.model type apart from the imported
        // app.leave.viewmodel.TeamLeaveSummaryViewModelFactory, which has the same simple name.
        bindProvider<LeaveUiTeamLeaveSummaryViewModelFactory> { LeaveUiTeamLeaveSummaryViewModelFactory(instance(), instance(), instance(), instance()) }
        // This is app.leave.viewmodel.ApplyLeaveViewModelFactory; bound without a cast, so
        // MealSyncServiceProvider must return exactly that type.
        bind<ApplyLeaveViewModelFactory>() with provider { MealSyncServiceProvider(this) }
        bindProvider<TeamLeaveSummaryDetailListViewModelFactory> { TeamLeaveSummaryDetailListViewModelFactory(instance(), instance(), instance(), instance()) }
        bindProvider<MyLeaveSummaryViewModelFactory> { MyLeaveSummaryViewModelFactory(instance(), instance(), instance(), instance()) }
        bind<TimeChangeWorkflowViewModelFactory>() with provider { TimeChangeWorkflowViewModelFactoryProvider(this) }
        import(RepositoryProviderTwo.create())
        import(RepositoryProviderFour.create())
        bind<LeaveYearViewModelFactory>() with provider { LeaveYearViewModelFactoryProvider(this) as LeaveYearViewModelFactory }

        // Activity feed.
        bindSingleton<ActivityFeedAPIInterface> { RetrofitClient.build(PayloadUtils.buildPath(instance(), "authDataHandler", instance(), "commonDataHandler", "/"), instance<NetworkConnectivityInterceptor>(), instance<AuthHeaderInterceptor>(), instance<RetryInterceptor>(), instance()).create(ActivityFeedAPIInterface::class.java) }
        // Gets the ActivityFeedAPIInterface singleton above through its single constructor
        // parameter.
        bindSingleton<ActivityFeedRepository> { ActivityFeedRepository(instance()) }
        // Unlike most factories here, this one uses bindSingleton. One factory, together with the
        // five dependencies resolved when it is built, is kept for the container's life.
        bindSingleton<ActivityFeedViewModelFactory> { ActivityFeedViewModelFactory(instance(), instance(), instance(), instance(), instance()) }

        // Team.
        bindSingleton<TeamAPIInterface> { RetrofitClient.build(PayloadUtils.buildPath(instance(), "authDataHandler", instance(), "commonDataHandler", "/"), instance<NetworkConnectivityInterceptor>(), instance<AuthHeaderInterceptor>(), instance<RetryInterceptor>(), instance()).create(TeamAPIInterface::class.java) }
        // Receives the Team API singleton that RetrofitClient.build creates, resolved by the
        // constructor parameter type.
        bindSingleton<TeamRepository> { TeamRepository(instance()) }
        // A new search factory on each retrieval, with four dependencies resolved by type.
        bindProvider<TeamContactSearchViewModelFactory> { TeamContactSearchViewModelFactory(instance(), instance(), instance(), instance()) }
        bind<TeamProfileViewModelFactory>() with provider { ProviderTeamProfileFactoryBinding(this) as TeamProfileViewModelFactory }

        // Noticeboard.
        bind<NoticeboardAPIInterface>() with singleton { SingletonNoticeboardApiBinding(this) as NoticeboardAPIInterface }
        bind<NoticeboardRepository>() with singleton { SingletonNoticeboardRepositoryBinding(this) as NoticeboardRepository }
        bind<NoticeboardViewModelFactory>() with provider { ProviderNoticeboardFactoryBinding(this) as NoticeboardViewModelFactory }
        // Written with its full package name, since the imports do not name it; a new factory is
        // made on each retrieval.
        bindProvider<app.noticeboard.pdfviewer.PdfViewerViewModelFactory> { app.noticeboard.pdfviewer.PdfViewerViewModelFactory(instance(), instance(), instance(), instance()) }
        // Three dependencies, resolved by type afresh on each retrieval.
        bindProvider<PayslipViewModelFactory> { PayslipViewModelFactory(instance(), instance(), instance()) }
        // Built the same way as the Activity feed and Team API bindings, with this interface
        // passed to create. The fully qualified name keeps it apart from PayslipPDFAPIInterface,
        // which is bound in the Payslip section.
        bindSingleton<com.obladex.hcmv3.payslip.data.network.PayslipAPIInterface> { RetrofitClient.build(PayloadUtils.buildPath(instance(), "authDataHandler", instance(), "commonDataHandler", "/"), instance<NetworkConnectivityInterceptor>(), instance<AuthHeaderInterceptor>(), instance<RetryInterceptor>(), instance()).create(com.obladex.hcmv3.payslip.data.network.PayslipAPIInterface::class.java) }
        // Gets the payslip API interface above through its constructor parameter.
        bindSingleton<com.obladex.hcmv3.payslip.data.repository.PayslipRepository> { com.obladex.hcmv3.payslip.data.repository.PayslipRepository(instance()) }

        // Worksheet.
        bind<WorkSheetAPIInterface>() with singleton { WorkSheetApiBinding(this) as WorkSheetAPIInterface }
        bind<WorkSheetRepository>() with singleton { WorkSheetRepositoryBinding(this) as WorkSheetRepository }
        // Provider binding: RepositoryProvider runs on each retrieval and its result is cast to
        // the worksheet factory.
        bind<WorkSheetViewModelFactory>() with provider { RepositoryProvider(this) as WorkSheetViewModelFactory }

        // This is claim.viewmodel.ReimbursementViewModelFactory. The request-status
        // ReimbursementViewModelFactory is bound below under an alias, so the two types stay
        // separate.
        bind<ReimbursementViewModelFactory>() with provider { CacheBackedServiceProvider(this) }
        bind<TimeChangeViewModelFactory>() with provider { TimeChangeProvider(this) as TimeChangeViewModelFactory }
        // TimeChangeViewModelFactory, TimeChangeViewModelFactory2 and TimeChangeViewModelFactory3
        // are three distinct types, each bound once by its own helper.
        bind<TimeChangeViewModelFactory3>() with provider { SessionServiceProvider(this) }
        bind<PostOverTimeViewModelFactory>() with provider { NetworkServiceProvider(this) }
        bind<AttendanceRequestViewModelFactory>() with provider { FeatureServiceProvider(this) }

        // Request status.
        bind<RequestStatusAPIInterface>() with singleton { RequestStatusApiProvider(this) }
        // The request-status repository is kept once; the factories on the following lines are
        // providers.
        bind<RequestStatusRepository>() with singleton { RequestStatusRepositoryBinding.INSTANCE(this) as RequestStatusRepository }
        bind<RequestStatusViewModelFactory>() with provider { RequestStatusViewModelFactoryBinding.INSTANCE(this) as RequestStatusViewModelFactory }
        bind<RequestReimbursementViewModelFactory>() with provider { ReimbursementViewModelFactoryBinding.INSTANCE(this) as RequestReimbursementViewModelFactory }
        bind<RequisitionDetailViewModelFactory>() with provider { RequisitionDetailViewModelFactoryBinding.INSTANCE(this) as RequisitionDetailViewModelFactory }
        // This is app.requisition.ViewModelFactory2. Its sibling app.requisition.ViewModelFactory
        // is bound later under the name CancelLeaveRequestViewModelFactory.
        bind<ViewModelFactory2>() with provider { AuthContextProvider(this) as ViewModelFactory2 }
        bind<ShortLeaveViewModelFactory>() with provider { ShortLeaveViewModelFactoryBinding.INSTANCE(this) as ShortLeaveViewModelFactory }
        import(ServiceBindingNine.create())
        bind<LeaveViewModelFactory>() with provider { AttendanceServiceProvider.NoArgSwitchMap(this) as LeaveViewModelFactory }
        bind<TravelRequestDetailViewModelFactory>() with provider { TravelRequestDetailProvider(this) as TravelRequestDetailViewModelFactory }
        // No cast, so ContextDependencyProvider must already return DestinationViewModelFactory.
        bind<DestinationViewModelFactory>() with provider { ContextDependencyProvider(this) }

        // Payslip.
        bind<PayslipPDFAPIInterface>() with singleton { MideRiaApiProvider.NoArgSwitchMap(this) as PayslipPDFAPIInterface }
        // The repository is kept once, while MideRiaViewModelFactory on the next line is rebuilt
        // on each retrieval.
        bind<MideRiaRepository>() with singleton { MideRiaRepositorySingleton(this) }
        bind<MideRiaViewModelFactory>() with provider { MideRiaViewModelFactoryProvider(this) as MideRiaViewModelFactory }

        // Directory.
        bind<DirectoryAPIInterface>() with singleton { DirectoryApiSingleton(this) as DirectoryAPIInterface }
        // DirectoryApiBinding's result is cast to DirectoryRepository and kept for the container's
        // life.
        bind<DirectoryRepository>() with singleton { DirectoryApiBinding(this) as DirectoryRepository }
        bind<DirectoryViewModelFactory>() with provider { DirectoryViewModelFactoryProvider(this) as DirectoryViewModelFactory }
        bind<MobileRoleRightsViewModelFactory>() with provider { MobileRoleRightsViewModelFactoryProvider(this) as MobileRoleRightsViewModelFactory }

        // My apps.
        bind<AppDashboardAPIInterface>() with singleton { AppDashboardApiSingleton(this) as AppDashboardAPIInterface }
        import(AppDashboardApiBinding.create())
        import(TrackingServiceBinding.create())

        import(SyncServiceBinding.create())
        import(HandlerServiceBinding.create())
        import(ServiceBindingEight.create())
        // From here on, the request-detail factories are singletons. Each is built once and then
        // serves every later retrieval, unlike the provider-bound factories above.
        bindSingleton<TeamAttendanceViewModelFactory> { TeamAttendanceViewModelFactory(instance(), instance(), instance(), instance()) }
        bindSingleton<ShiftChangeRequestDetailViewModelFactory> { ShiftChangeRequestDetailViewModelFactory(instance(), instance(), instance(), instance()) }
        // This is app.requisition.ShiftExchangeViewModelFactory under an alias. The next line
        // binds app.overtime.ShiftExchangeViewModelFactory, a different type with five
        // dependencies.
        bindSingleton<ShiftExchangeRequestViewModelFactory> { ShiftExchangeRequestViewModelFactory(instance(), instance(), instance(), instance()) }
        bindSingleton<ShiftExchangeViewModelFactory> { ShiftExchangeViewModelFactory(instance(), instance(), instance(), instance(), instance()) }
        // These three detail factories come from helper calls with casts, and are kept once like
        // the constructor-built singletons around them.
        bind<RequestDetailViewModelFactory>() with singleton { SingletonRequestDetailFactoryBinding(this) as RequestDetailViewModelFactory }
        bind<PromotionRequestDetailViewModelFactory>() with singleton { SingletonPromotionRequestDetailFactoryBinding(this) as PromotionRequestDetailViewModelFactory }
        bind<ApprovalDetailFactory>() with singleton { SingletonApprovalDetailFactoryBinding(this) as ApprovalDetailFactory }
        bindSingleton<LeaveRequestDetailViewModelFactory> { LeaveRequestDetailViewModelFactory(instance(), instance(), instance(), instance()) }
        // CancelLeaveRequestViewModelFactory is the alias for app.requisition.ViewModelFactory.
        bindSingleton<CancelLeaveRequestViewModelFactory> { CancelLeaveRequestViewModelFactory(instance(), instance(), instance(), instance()) }

        // Learning.
        bind<LearningAPIInterface>() with singleton { SingletonLearningApiBinding(this) as LearningAPIInterface }
        // app.repository.AttendanceRepository is bound here from LearningApiBinding. It is a
        // different type from the TimeSheetRepository in the attendance section.
        bind<AttendanceRepository>() with singleton { LearningApiBinding(this) as AttendanceRepository }
        // All learning and scan factories in this section are singletons, so the same factory
        // object is returned every time.
        bind<ScanDashboardViewModelFactory>() with singleton { ServiceBinding(this) as ScanDashboardViewModelFactory }
        bind<ScanViewModelFactory>() with singleton { CommonDataBinding(this) as ScanViewModelFactory }
        bind<TrainingProgramViewModelFactory>() with singleton { TrainingProgramProvider(this) as TrainingProgramViewModelFactory }
        bind<OngoingViewModelFactory>() with singleton { OngoingProvider(this) as OngoingViewModelFactory }
        bind<ProgramDetailsViewModelFactory>() with singleton { ProgramDetailsProvider(this) as ProgramDetailsViewModelFactory }

        // Recruitment.
        bind<AccountViewModelFactory>() with provider { RepositoryProvider2(this) }
        // The recruitment API interface and repository are singletons with uncast helper results.
        // The requisition factories around them are providers.
        bind<RecruitmentAPIInterface>() with singleton { RecruitmentApiProvider(this) }
        bind<RecruitmentRepository>() with singleton { RecruitmentRepositoryProvider(this) }
        bind<DetailViewModelFactory>() with provider { LocalRepositoryProvider(this) }
        // This WorkflowViewModelFactory is app.recruitment.requisition's. The meal workflow
        // factory is bound under an alias at the end, so both can exist.
        bind<WorkflowViewModelFactory>() with provider { WorkflowViewModelFactoryBinding.INSTANCE(this) as WorkflowViewModelFactory }
        bind<PlaceholderViewModelFactory>() with provider { PlaceholderViewModelFactoryBinding.INSTANCE(this) as PlaceholderViewModelFactory }
        bind<RecruitmentRequisitionViewModelFactory>() with provider { RecruitmentRequisitionViewModelFactoryBinding.INSTANCE(this) as RecruitmentRequisitionViewModelFactory }
        bind<DateFilterViewModelFactory>() with provider { DateFilterViewModelFactoryBinding.INSTANCE(this) as DateFilterViewModelFactory }
        // This ApprovalViewModelFactory comes from app.requeststatus; a new one is made on each
        // retrieval.
        bind<ApprovalViewModelFactory>() with provider { ApprovalViewModelFactoryBinding.INSTANCE(this) as ApprovalViewModelFactory }

        // Performance and goal summary.
        bind<PerformanceAPIInterface>() with singleton { PerformanceApiProvider.NoArgSwitchMap(this) as PerformanceAPIInterface }
        // Built once from PerformanceApiWrapperProvider.NoArgSwitchMap. The goal and feedback
        // factories below are all providers.
        bind<GoalSummaryRepository>() with singleton { PerformanceApiWrapperProvider.NoArgSwitchMap(this) as GoalSummaryRepository }
        bind<GoalSummaryViewModelFactory>() with provider { DataSourceProvider.NoArgSwitchMap(this) as GoalSummaryViewModelFactory }
        bind<FeedbackDetailViewModelFactory>() with provider { RepositoryProvider3.NoArgSwitchMap(this) as FeedbackDetailViewModelFactory }
        // This binding and the three after it have no cast, so each helper's return type must
        // already be the bound factory type.
        bind<SharedStateViewModelFactory>() with provider { SyncServiceProvider(this) }
        bind<FeedbackViewModelFactory>() with provider { DataServiceProvider(this) }
        bind<FeedBackCommentViewModelFactory>() with provider { ReminderServiceProvider(this) }
        bind<GoalDetailViewModelFactory>() with provider { UploadServiceProvider(this) }

        // HR inquiries (syvetec).
        import(SyveTecApiBinding.create())
        import(SyveTecAdapterBinding.create())
        // The four dependencies are resolved by type, which can include bindings from the two
        // SyveTec modules imported just above.
        bindProvider<SyveTecResponseViewModelFactory> { SyveTecResponseViewModelFactory(instance(), instance(), instance(), instance()) }

        // Meal.
        bind<MealAPIInterface>() with singleton { MealApiSingleton(this) }
        // Kept once; the meal factories that follow are rebuilt on each retrieval.
        bind<MealRepository>() with singleton { MealRepositorySingleton(this) }
        bind<MealRequestViewModelFactory>() with provider { MealPlanServiceProvider(this) }
        bind<MealListViewModelFactory>() with provider { MealCacheServiceProvider(this) }
        bind<MealRequestFormViewModelFactory>() with provider { MealRequestFormViewModelFactoryProvider(this) as MealRequestFormViewModelFactory }
        // MealWorkflowViewModelFactory is app.meal.workflow.WorkflowViewModelFactory under an
        // alias, so it does not clash with the recruitment WorkflowViewModelFactory bound earlier.
        bind<MealWorkflowViewModelFactory>() with provider { WorkflowViewModelFactoryProvider(this) }
    }

    /** Applies the locale override to the base context. */
    override fun attachBaseContext(base: Context?) {
        // Android calls this before onCreate, so the wrapped context is the base for everything
        // onCreate does. The !! turns a null base into a NullPointerException before super is
        // called.
        super.attachBaseContext(LocaleContextWrapper.applyLocale(base!!))
    }

    /**
     * Runs once per process, after attachBaseContext. super.onCreate comes first, then
     * preferences, static auth state, the feature controllers, the Picasso singleton, and last the
     * voice-service slice grant.
     */
    override fun onCreate() {
        // Stays null unless an active voice interaction service is found near the end.
        var voiceProviderPkg: String? = null
        super.onCreate()
        // The returned instance is not kept; the call runs before any of the auth setup below.
        PreferenceStore.getInstance(this)

        // Auth manager setup: preferences, auth configuration and authorization service.
        val handler = CommonDataHandler()
        // The builder only carries the context and handler. The AuthManager stored below comes
        // from the no-argument constructor, and build() is never called on this builder.
        val builder = AuthManager.Builder(this, handler)
        val authManager = AuthManager()
        val context = builder.context
        val dataHandler = builder.dataHandler
        // A new helper and a new AppPreferences are built here from the builder's context and data
        // handler. They are not the container's singletons for these types.
        val preferenceHelper = EncryptedPreferenceHelper(context, dataHandler)
        val appPreferences = AppPreferences(preferenceHelper, context)
        // AuthManager keeps its state in static fields; instance and prefs are replaced on every
        // onCreate.
        AuthManager.instance = authManager
        AuthManager.prefs = AuthPrefs(context)
        // instanceRef is a WeakReference, so get() returns null both before any config was stored
        // and after a stored one was garbage collected. Either way a new AuthConfig is made and
        // wrapped.
        var authConfig = AuthConfig.instanceRef.get()
        if (authConfig == null) {
            authConfig = AuthConfig(context, appPreferences)
            AuthConfig.instanceRef = WeakReference(authConfig)
        }
        AuthManager.authConfig = authConfig
        val previousService = AuthManager.authService
        // A service left from earlier is disposed, which in AppAuth releases its browser service
        // connection, and then cleared. Only the service built below remains.
        if (previousService != null) {
            previousService.dispose()
            AuthManager.authService = null
        }
        // Cannot be null here, because authConfig was assigned just above.
        val currentConfig = AuthManager.authConfig!!
        // When the config requires HTTPS, AppAuth's DefaultConnectionBuilder is used, and it
        // accepts only https URLs. Otherwise CustomConnectionBuilder opens the connections.
        val connectionBuilder: ConnectionBuilder =
            if (currentConfig.isHttpsRequired) DefaultConnectionBuilder.INSTANCE else CustomConnectionBuilder
        // AnyBrowserMatcher lets AppAuth use whichever browser it finds for authorization
        // requests.
        val appAuthConfiguration = AppAuthConfiguration.Builder()
            .setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
            .setConnectionBuilder(connectionBuilder)
            .build()
        // The new service keeps the connection builder chosen above and is stored in the static
        // field that was cleared earlier.
        AuthManager.authService = AuthorizationService(context, appAuthConfiguration)

        // Feature modules.
        LeaveController.Builder(this).build()
        // Each controller builder gets the Application, and the result of build() is discarded.
        // The builders run in the order written, after the AuthManager static fields are set.
        ThingsToDoController.Builder(this).build()
        TimeController.Builder(this).build()
        AttendanceController.Builder(this).build()
        ClaimController.Builder(this).build()
        SyveTecController.Builder(this).build()
        TeamController.Builder(this).build()
        ActivityFeedController.Builder(this).build()
        NoticeboardController.Builder(this).build()
        // NoticeLauncher is constructed with a Config wrapping the Application; the created object
        // is not kept.
        NoticeLauncher(NoticeLauncher.Config(this))
        PayslipController.Builder(this).build()
        WorkSheetController.Builder(this).build()
        RequestStatusController.Builder(this).build()
        MideRiaController.Builder(this).build()
        DirectoryController.Builder(this).build()
        AppDashboardController.Builder(this).build()
        LearningController.Builder(this).build()
        RecruitmentController.Builder(this).build()
        PerformanceController.Builder(this).build()

        // Image loader singleton; an already installed instance is left in place.
        // Picasso's builder gives stats, dispatcher and loader the same cache instance.
        val imageLoader = Picasso.Builder(applicationContext).build()
        // setSingletonInstance throws IllegalStateException once any global instance exists,
        // including one made by an earlier Picasso.get(). The empty catch lets startup continue.
        try {
            Picasso.setSingletonInstance(imageLoader)
        } catch (e: IllegalStateException) {
        }

        // Grant slice access to the installed voice interaction service, if any.
        val pm = applicationContext.packageManager
        // With flags 0 this lists services declaring the voice interaction action, and only the
        // one that is the currently active voice interaction service is taken, so the rest get no
        // grant. An empty list, no active match or a null package manager leaves the package null
        // and skips the grant.
        voiceProviderPkg = pm
            ?.queryIntentServices(Intent("android.service.voice.VoiceInteractionService"), 0)
            ?.firstOrNull { info ->
                val si = info.serviceInfo
                // The ComponentName is built from the listed service's package and class name,
                // then checked against the active voice interaction service.
                si != null && VoiceInteractionService.isActiveService(applicationContext, ComponentName(si.packageName, si.name))
            }
            ?.serviceInfo?.packageName
        // The grant runs only when a package was found; SliceManager is available from API 28.
        if (voiceProviderPkg != null) {
            // The URI holds only the content scheme and the app's slice authority, with no path.
            val authority = Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("com.obladex.hcmv3.slices.provider")
                .build()
            // The grant runs on every process start, so it follows whichever voice service is
            // active at that time.
            applicationContext.getSystemService(android.app.slice.SliceManager::class.java).grantSlicePermission(voiceProviderPkg, authority)
        }
    }
}

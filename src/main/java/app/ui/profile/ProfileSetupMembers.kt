package app.ui.profile

import android.widget.RelativeLayout
import app.pager.TabPagerAdapter
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.ui.activity.ProfileActivity
import dashboard.ProfileViewModel

// ProfileSetupAction's names for ProfileActivity's members: the activity's view model, tab binding, settings,
// tab adapter, custom tab views and tab titles; the header image URL the profile callback keeps as profileId.
fun ProfileActivity.viewModel() = viewModel
fun ProfileActivity.binding() = binding
fun ProfileActivity.themeConfig() = authDataHandler
var ProfileActivity.pagerAdapter: TabPagerAdapter?
    get() = tabAdapter
    set(value) { tabAdapter = value }
var ProfileActivity.firstTabView: RelativeLayout?
    get() = headerLayout
    set(value) { headerLayout = value }
var ProfileActivity.secondTabView: RelativeLayout?
    get() = footerLayout
    set(value) { footerLayout = value }
val ProfileActivity.tabName get() = titles
var ProfileViewModel.profileImageUrl: String?
    get() = profileId
    set(value) { profileId = value }

// The image host and suffix the profile callback joins; the header's name and number in the tab colours (as the team profile's).
fun AuthDataHandler.baseUrl() = getContentProvider()
fun AuthDataHandler.imageSuffix() = getDBSchemaCode()
fun AuthDataHandler.nameColor() = primaryColor()
fun AuthDataHandler.numberColor() = secondaryColor()

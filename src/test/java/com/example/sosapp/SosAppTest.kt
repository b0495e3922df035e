/*
 * Robolectric tests drive the whole app through its Compose UI and check the effects through
 * shadows of system services and through the user cache. Every test starts signed out because the
 * cache is cleared before it. signedIn seeds the cache, launches MainActivity and waits until the
 * SOS button shows. The helpers find nodes by their visible text, so these tests depend on the
 * exact labels. Two tests call AuthUseCase and the cache directly, with no screen.
 */
package com.example.sosapp

import android.Manifest.permission.*
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.*
import android.location.*
import android.telephony.SmsManager
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.*
import com.example.sosapp.data.local.cache.*
import com.example.sosapp.data.model.UserData
import com.example.sosapp.data.remote.AuthServer
import com.example.sosapp.data.repository.AuthRepositoryImpl
import com.example.sosapp.domain.usecase.AuthUseCase
import com.example.sosapp.ui.viewmodel.EmergencyViewModel
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SosAppTest {
    /**
     * This rule creates no activity, because each test launches MainActivity itself through
     * ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<SOSApplication>()
    private val cache = UserCacheImpl(app, Gson())
    /**
     * ann has three emergency contacts, which is the count behind the expected "SOS sent to 3
     * contacts".
     */
    private val ann = UserData("Ann Lee", "ann@example.com", "0901234567", "0911111111", "0922222222", "0933333333")

    /**
     * Clearing the cached user before each test means a launch begins on the sign-in screen unless
     * the test seeds a user.
     */
    @Before
    fun signOut() = runBlocking { cache.clearUser() }

    private fun cachedUser() = runBlocking { cache.getUser() }

    /**
     * The user is saved before the activity launches, so the app's start finds it already cached.
     * The scenario is returned for tests that need the activity.
     */
    private fun signedIn(user: UserData = ann) = runBlocking { cache.saveUser(user) }
        .let { ActivityScenario.launch(MainActivity::class.java) }.also { waitFor("SEND SOS") }

    /**
     * Polls for up to 5000 ms until any node carries exactly this text and fails the test on
     * timeout. This is needed because sign-in and SOS results arrive from coroutines.
     */
    private fun waitFor(text: String) = compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun shows(vararg texts: String) = texts.forEach { compose.onNodeWithText(it).assertExists() }

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Scrolls first, for buttons that lie below the visible part of a form.
     */
    private fun tapBelow(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Each pair is a field label and the text that replaces that field's whole content.
     */
    private fun type(vararg fields: Pair<String, String>) = fields.forEach { compose.onNodeWithText(it.first).performTextReplacement(it.second) }

    /**
     * Built over the test's own cache and a new AuthServer, so form validation can be called
     * without the UI.
     */
    private val authUseCase = AuthUseCase(AuthRepositoryImpl(cache, AuthServer()))

    private fun error(result: Result<UserData>) = result.exceptionOrNull()?.message

    /**
     * Null when no SMS was sent, which sosWithoutContactsSendsNothing relies on.
     */
    private fun lastSms() = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentTextMessageParams

    /** Also the app's start (README): prints the text on screen and writes target/screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startsOnTheAuthScreen() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        println(compose.onRoot().printToString())
        scenario.onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        shows("Email", "Password", "Log in")
    }

    @Test
    fun registerSignsInAndKeepsTheUser() {
        ActivityScenario.launch(MainActivity::class.java)
        tap("No account? Register")
        type("Full name" to "Ann Lee", "Email" to "ann@example.com", "Password" to "secret1", "Phone" to "0901234567",
            "Emergency contact 1" to "0911111111", "Emergency contact 2" to "0922222222", "Emergency contact 3" to "0933333333")
        tapBelow("Register")
        waitFor("SEND SOS")
        // Equality with ann shows that registration kept exactly the profile fields that were
        // typed in.
        assertEquals(ann, cachedUser())
    }

    @Test
    fun registerWithABlankNameShowsAnError() {
        ActivityScenario.launch(MainActivity::class.java)
        tap("No account? Register")
        type("Email" to "ann@example.com", "Password" to "secret1")
        tapBelow("Register")
        waitFor("Full name is required")
        assertNull(cachedUser())
    }

    @Test
    fun logOutThenLogInChecksThePassword() {
        // Runs the whole registration first, so the account exists and can be logged into again
        // after logging out.
        registerSignsInAndKeepsTheUser()
        tap("Profile")
        tapBelow("Log out")
        waitFor("No account? Register")
        assertNull(cachedUser())
        // A wrong password must keep the user out before the right one lets them in.
        type("Email" to "ann@example.com", "Password" to "wrongpw")
        tap("Log in")
        waitFor("Wrong email or password")
        type("Password" to "secret1")
        tap("Log in")
        waitFor("SEND SOS")
    }

    @Test
    fun aNewStartSignsInTheCachedUser() {
        signedIn()
        shows("Emergency SOS")
    }

    @Test
    fun sosTextsEachContactTheLocationAndNotifies() {
        // Permissions, location and Bluetooth are set up before signing in because the ViewModel
        // reads them only once, when it is created.
        shadowOf(app).grantPermissions(SEND_SMS, ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 10.7769; longitude = 106.7009 })
        val bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter())
        bluetooth.setEnabled(true)
        bluetooth.setBondedDevices(setOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("Headset") }))
        signedIn()
        shows("Location: on", "Bluetooth: on, paired: Headset")
        tap("SEND SOS")
        waitFor("SOS sent to 3 contacts")
        // The last message goes to the third contact, the last one in ann's list.
        assertEquals("0933333333", lastSms().destinationAddress)
        // The link carries the latitude and longitude set as the last known GPS location above.
        assertEquals("SOS! Ann Lee needs help. Location: https://maps.google.com/?q=10.7769,106.7009", lastSms().text)
        // One notification is expected for the whole send, not one per contact.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun sosWithoutContactsSendsNothing() {
        // This user is built with only three fields and so has no emergency contacts. The
        // resulting count of 0 selects the no-contacts text.
        signedIn(UserData("Ann Lee", "ann@example.com", "0901234567"))
        tap("SEND SOS")
        waitFor("No emergency contacts to send SOS to")
        assertNull(lastSms())
    }

    @Test
    fun aSpokenKeywordSendsTheSosWithoutAVoskModelOrALocation() {
        // RECORD_AUDIO lets the recognizer start, and the test then waits for it to report
        // unavailable. No location permission is granted, so the message reads "unknown".
        shadowOf(app).grantPermissions(SEND_SMS, RECORD_AUDIO)
        val scenario = signedIn()
        waitFor("Voice detection unavailable")
        scenario.onActivity {
            // Gets the same ViewModel instance the screen uses, from the activity's store.
            val viewModel = ViewModelProvider(it)[EmergencyViewModel::class.java]
            viewModel.onSpeechResult("what a nice day")
            // A phrase with no keyword must not start a send.
            assertFalse(viewModel.uiState.value.isSending)
            viewModel.onSpeechResult("Help me")
        }
        waitFor("SOS sent to 3 contacts")
        assertEquals("SOS! Ann Lee needs help. Location: unknown", lastSms().text)
    }

    @Test
    fun directoryListsTheNumbersAndDialsOne() {
        signedIn()
        tap("Directory")
        shows("Emergency Directory", "Police", "113", "Fire", "114", "Ambulance", "115")
        // Scrolls to the tip text to reach the entry further down the list.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Stay calm", substring = true))
        shows("112")
        tap("Ambulance")
        // The shadow records the dial intent instead of opening a dialer.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:115", intent.dataString)
    }

    @Test
    fun profileShowsTheUserAndSavesAnEditForTheNextStart() {
        signedIn()
        tap("Profile")
        shows("Ann Lee", "ann@example.com", "Phone: 0901234567", "Emergency contact 3: 0933333333", "\uD83D\uDD12 Security & Privacy")
        compose.onNodeWithContentDescription("Edit Profile").performClick()
        type("Phone" to "0909999999", "Emergency contact 1" to "0988888888")
        tapBelow("Save")
        waitFor("Phone: 0909999999")
        shows("Emergency contact 1: 0988888888")
        // The edit reaches the cache, so a later start would sign in with the new values.
        assertEquals(ann.copy(phone = "0909999999", emergencyContact1 = "0988888888"), cachedUser())
    }

    @Test
    fun theFormsAreCheckedBeforeTheServerIsAsked() = runBlocking {
        // A value of only spaces counts as missing for a required field.
        assertEquals("Emergency contact 2 is required", error(authUseCase.register(ann.copy(emergencyContact2 = " "), "secret1")))
        assertEquals("Enter a valid email address", error(authUseCase.register(ann.copy(email = "ann.example.com"), "secret1")))
        assertEquals("Password must be at least 6 characters", error(authUseCase.register(ann, "12345")))
        assertEquals("Email is required", error(authUseCase.login("", "secret1")))
    }

    @Test
    fun unreadableCachedDataMeansNobodyIsSignedIn() = runBlocking {
        // Writes malformed JSON straight into the datastore under the cache's own key.
        app.userDataStore.edit { it[UserCacheImpl.USER_DATA_KEY] = "{not json" }
        assertNull(cache.getUser())
    }
}

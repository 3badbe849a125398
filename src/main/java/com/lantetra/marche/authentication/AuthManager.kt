package com.lantetra.marche.authentication

import android.content.Context
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserState
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.client.results.SignInState
import java.util.concurrent.CountDownLatch

/**
 * Phone sign-in through the AWS mobile client: signIn sends a one-time code to the phone and
 * verifyOtp answers it. The session and its token outlive the app process.
 */
object AuthManager {

    enum class ResultCode {
        SUCCESS,
        INVALID_OTP_RETRY,
        FAILED
    }

    class OtpResult(val code: ResultCode)

    enum class AccountType(val value: String) {
        DEMO("DemoAccount")
    }

    /** The store-review account, whose sign-in is not tracked */
    enum class DemoCredentials(val value: String) {
        mobileNumber("+911234567890")
    }

    private val client: AWSMobileClient
        get() = AWSMobileClient.getInstance()

    /** Set when the client is started and counted down once it has */
    @Volatile
    private var ready: CountDownLatch? = null

    private val userIdListeners = mutableListOf<(String) -> Unit>()

    /** The id token of the signed-in user, null when signed out */
    val authToken: String?
        get() = try {
            if (client.isSignedIn) client.tokens.idToken.tokenString else null
        } catch (e: Exception) {
            null
        }

    /** Starts the client once; the result arrives on any thread */
    @Synchronized
    fun initAsync(context: Context) {
        if (ready != null) return
        val started = CountDownLatch(1)
        ready = started
        client.initialize(context.applicationContext, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails) {
                started.countDown()
                if (result.userState == UserState.SIGNED_IN) notifyUserIdReady()
            }

            override fun onError(e: Exception) {
                started.countDown()
            }
        })
    }

    /** Returns once the client has started, starting it if nobody has */
    fun initBlocking(context: Context) {
        initAsync(context)
        ready?.await()
    }

    /** Sends a new code to the phone. Failures are thrown as Error */
    fun signIn(phoneNumber: String) {
        try {
            client.signIn(phoneNumber, null, null)
        } catch (e: Exception) {
            throw Error(e.message, e)
        }
    }

    /**
     * Answers the code sent by the last signIn. A wrong code may be tried again until the service
     * ends the sign-in.
     */
    fun verifyOtp(otp: String, phoneNumber: String?): OtpResult {
        return try {
            val result = client.confirmSignIn(otp)
            if (result.signInState == SignInState.DONE) {
                notifyUserIdReady()
                OtpResult(ResultCode.SUCCESS)
            } else {
                OtpResult(ResultCode.INVALID_OTP_RETRY)
            }
        } catch (e: Exception) {
            OtpResult(ResultCode.FAILED)
        }
    }

    fun signOut() {
        client.signOut()
    }

    fun getUserId(): String? {
        return if (client.isSignedIn) client.username else null
    }

    /** Calls back once with the user id: now if signed in, else when the user signs in */
    fun whenUserIdReady(callback: (String) -> Unit) {
        val userId = synchronized(userIdListeners) {
            getUserId().also { if (it == null) userIdListeners.add(callback) }
        }
        if (userId != null) {
            callback(userId)
        }
    }

    private fun notifyUserIdReady() {
        val userId = getUserId() ?: return
        val listeners = synchronized(userIdListeners) {
            userIdListeners.toList().also { userIdListeners.clear() }
        }
        listeners.forEach { it(userId) }
    }
}

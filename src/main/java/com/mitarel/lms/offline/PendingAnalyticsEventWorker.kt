/*
 * Delivers one queued analytics event from the offline database to the server as a WorkManager
 * job. doWork reads the account, tenant and event ids from the input data and loads the row. It
 * drops the row if it is older than 30 days; otherwise it claims the row under a random attempt
 * token and goes on only when the claim updates a row. The event is sent through refreshAndPost,
 * which tries once more after a token refresh on 401. API errors are mapped by handleApiError to a
 * recorded reason, a rejection or a retry, and other failures go to scheduleRetry, which gives up
 * after MAX_DELIVERY_ATTEMPTS.
 */
package com.mitarel.lms.offline

import access.SchoolAccess
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import auth.Account
import auth.AccountStore
import auth.ApiException
import auth.TenantResolver
import auth.TokenRefresher
import data.PendingAnalyticsEventEntity
import data.SchoolAccessFailures
import java.io.IOException
import java.time.Instant
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PendingAnalyticsEventWorker(
  appContext: Context,
  params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
  private val pendingEventDao = OfflineDatabase.getInstance(appContext).pendingAnalyticsEventDao()
  private val accountStore = AccountStore(appContext, 0)
  private val tokenRefresher = TokenRefresher()

  override suspend fun doWork(): Result {
    val accountId = inputData.getString("accountId").orEmpty()
    // A supplied tenant id goes through TenantResolver, and a null result ends the job with a
    // permanent failure.
    val rawTenantId = inputData.getString("tenantId")
    // Without a tenant in the input the default tenant is used as is.
    val tenantId = (if (rawTenantId == null) "524af706-2287-4327-8c66-b9ce51b34439" else TenantResolver.resolve(rawTenantId))
      ?: return Result.failure()
    val eventId = inputData.getString("eventId").orEmpty()
    if (accountId.isBlank() || eventId.isBlank()) return Result.failure()

    // A missing row leaves nothing to send, so the job ends as a success instead of retrying.
    val event = pendingEventDao.get(accountId, tenantId, eventId) ?: return Result.success()
    // Rows marked synced or rejected are final and are not sent again.
    if (event.status in setOf("synced", "rejected")) return Result.success()
    // Events older than 30 days are dropped instead of being sent.
    if (event.createdAt < System.currentTimeMillis() - 2592000000L) {
      // The cleanup call is scoped by account and tenant only, with no event id.
      pendingEventDao.deleteStale(
        accountId = event.accountId,
        tenantId = event.tenantId,
        staleBeforeMs = System.currentTimeMillis() - 2592000000L,
        protectActiveCheckoutsUntilMs = System.currentTimeMillis(),
      )
      return Result.success()
    }

    val attemptToken = UUID.randomUUID().toString()
    val nowMs = System.currentTimeMillis()
    // Another attempt's claim counts as abandoned after two minutes.
    val claimed = pendingEventDao.claim(
      accountId = accountId,
      tenantId = tenantId,
      eventId = eventId,
      attemptToken = attemptToken,
      nowMs = nowMs,
      staleBeforeMs = nowMs - 120000L,
    )
    // When no row was claimed, this run stops with success so that WorkManager does not schedule
    // it again.
    if (claimed == 0) return Result.success()

    val currentAccount = accountStore.current()
    // The event is sent only with the signed-in account whose id matches the event's userId.
    // Otherwise the row is released with a reason that says whether a sign-in or the matching
    // account is missing.
    if (currentAccount == null || currentAccount.id != event.userId) {
      pendingEventDao.markRetry(
        accountId,
        tenantId,
        eventId,
        attemptToken,
        if (currentAccount == null) "sign_in_required" else "account_mismatch",
        System.currentTimeMillis(),
      )
      return Result.success()
    }

    return try {
      refreshAndPost(currentAccount, event)
      // Every status write after the claim passes the attemptToken that claim received.
      pendingEventDao.markStatus(System.currentTimeMillis(), accountId, tenantId, eventId, attemptToken, "synced", "")
      Result.success()
    } catch (error: ApiException) {
      handleApiError(event, attemptToken, error)
    } catch (error: CancellationException) {
      throw error
    } catch (error: IOException) {
      scheduleRetry(event, attemptToken)
    } catch (error: Exception) {
      scheduleRetry(event, attemptToken)
    }
  }

  private suspend fun handleApiError(
    event: PendingAnalyticsEventEntity,
    attemptToken: String,
    error: ApiException,
  ): Result {
    // The order of checks matters. A 404 with errorCode "analytics_unavailable" becomes
    // "analytics_disabled", while a 404 with any other code falls through to the rejection branch.
    return when {
      error.statusCode == 401 -> markFailed(event, attemptToken, "sign_in_required")
      SchoolAccessFailures.isSchoolAccessFailure(error.errorCode, error.statusCode) -> {
        val result = markFailed(event, attemptToken, "school_access_unavailable")
        SchoolAccess.handleUnavailable(applicationContext, event.accountId, event.tenantId)
        result
      }
      error.statusCode == 404 && error.errorCode == "analytics_unavailable" -> {
        markFailed(event, attemptToken, "analytics_disabled")
      }
      error.statusCode in setOf(400, 404, 410, 422) -> {
        // The stored code is lowercased, each character outside a-z, 0-9, _ and - becomes "_", and
        // the result is cut to 80 characters. For example, "Bad.Field" becomes "bad_field", and a
        // blank code is stored as "analytics_rejected".
        pendingEventDao.markStatus(
          System.currentTimeMillis(),
          event.accountId,
          event.tenantId,
          event.eventId,
          attemptToken,
          "rejected",
          error.errorCode.lowercase().replace(Regex("[^a-z0-9_-]"), "_").take(MAX_FAILURE_CODE_CHARS)
            .ifBlank { "analytics_rejected" },
        )
        Result.success()
      }
      error.statusCode == 408 || error.statusCode == 429 || error.statusCode >= 500 -> {
        scheduleRetry(event, attemptToken)
      }
      else -> scheduleRetry(event, attemptToken)
    }
  }

  // Leaves the event for a later attempt, recording why this one stopped.
  private suspend fun markFailed(event: PendingAnalyticsEventEntity, attemptToken: String, failureCode: String): Result {
    pendingEventDao.markRetry(
      event.accountId,
      event.tenantId,
      event.eventId,
      attemptToken,
      failureCode,
      System.currentTimeMillis(),
    )
    return Result.success()
  }

  private suspend fun scheduleRetry(event: PendingAnalyticsEventEntity, attemptToken: String): Result {
    // runAttemptCount is 0 on the first run. Runs 0 to 4 therefore retry, and the run with count 5
    // marks the event failed.
    return if (runAttemptCount >= MAX_DELIVERY_ATTEMPTS) {
      pendingEventDao.markStatus(
        System.currentTimeMillis(),
        event.accountId,
        event.tenantId,
        event.eventId,
        attemptToken,
        "failed",
        "network_failed",
      )
      Result.failure(workDataOf("failureCode" to "network_failed"))
    } else {
      pendingEventDao.markRetry(event.accountId, event.tenantId, event.eventId, attemptToken, "network_retry", System.currentTimeMillis())
      Result.retry()
    }
  }

  // On 401 the session is refreshed once and the event sent again.
  private suspend fun refreshAndPost(account: Account, event: PendingAnalyticsEventEntity) {
    try {
      postEvent(account, event)
    } catch (error: ApiException) {
      // A refresh happens only when a refresh token exists. Errors from the second post propagate
      // to doWork.
      if (error.statusCode == 401 && account.refreshToken.isNotBlank()) {
        val refreshed = tokenRefresher.refresh(account.refreshToken)
        // The refreshed account is saved before the second post, so later runs use the new tokens
        // even if that post fails.
        accountStore.save(refreshed)
        postEvent(refreshed, event)
      } else {
        throw error
      }
    }
  }

  private suspend fun postEvent(account: Account, event: PendingAnalyticsEventEntity) {
    // Epoch milliseconds become an ISO-8601 UTC instant; for example, 0 becomes
    // "1970-01-01T00:00:00Z".
    val occurredAt = Instant.ofEpochMilli(event.createdAt).toString()
    // A malformed payload throws JSONException, which doWork handles through its generic Exception
    // branch as a retry.
    val payload = JSONObject(event.payloadJson)
    withContext(Dispatchers.IO) {
      tokenRefresher.postAnalyticsEvent(
        tenantId = event.tenantId,
        accessToken = account.accessToken,
        organizationId = event.organizationId,
        courseId = event.courseId,
        subjectId = event.subjectId,
        eventType = event.eventType,
        occurredAt = occurredAt,
        payload = payload,
        eventId = event.eventId,
      )
    }
  }

  private companion object {
    const val MAX_DELIVERY_ATTEMPTS = 5
    const val MAX_FAILURE_CODE_CHARS = 80
  }
}

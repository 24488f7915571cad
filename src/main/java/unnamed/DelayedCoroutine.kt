package unnamed

import kotlinx.coroutines.delay

internal suspend fun collectItem(form: FormState, itemId: Long) {
    form.repositoryProvider.get().observeById(itemId).collect(FormStateCollector(6, form))
}

internal suspend fun loadCached(cache: Cache, key: Long) {
    cache.load(CacheKey(key), CacheDefaults.defaultPolicy)
}

internal suspend fun timeoutAfter(thrower: ExceptionThrower, timeMillis: Long) {
    // The total wait is timeMillis ms; a timeMillis below 8 makes the first delay return at once.
    delay(timeMillis - 8L)
    delay(8L)
    // Nothing is resumed if the continuation is already gone.
    val continuation = thrower.continuation ?: return
    continuation.resumeWith(Result.failure(DelayTimeoutException(timeMillis)))
}

package unnamed

import kotlinx.coroutines.delay

internal suspend fun DelayedCoroutine(p0: FormState, p1: Long): Unit {
    val us = p0
    val o1 = us.repositoryProvider.get().observeById(p1)
    val c1 = FormStateCollector(6, us)
    o1.collect(c1)
}

internal suspend fun DelayedCoroutine(p0: Cache, p1: Long): Unit {
    val ga1 = p0
    val pc = CacheKey(p1)
    val d = CacheDefaults.defaultPolicy
    ga1.load(pc, d)
}

internal suspend fun DelayedCoroutine(p0: ExceptionThrower, p1: Long): Unit {
    // The total wait is p1 ms; a p1 below 8 makes the first delay return at once.
    delay(p1 - 8L)
    delay(8L)
    // Nothing is resumed if the continuation is already gone.
    val g = p0.continuation ?: return
    val ek = DelayTimeoutException(p1)
    g.resumeWith(Result.failure(ek))
}

package unnamed

/**
 * 建立一個執行 [SourceChannel] 的暫停區塊；失敗時將例外包裝為 [FailurePayload]。
 *
 * @param source 要執行的資料來源。
 * @param handler 失敗時用來取得回退值的處理器。
 * @param showDefault 失敗時傳給 [handler] 的旗標。
 */
internal fun pageFailureHandler(
    source: SourceChannel,
    handler: ResultHandler,
    showDefault: Boolean,
): suspend () -> Pair<ResultPayload, Boolean> = {
    val payload: ResultPayload = try {
        source.fetch(true, handler)
    } catch (e: Throwable) {
        // Any failure yields the handler's fallback, and the returned flag is true either way.
        FailurePayload(e, handler.resolve(showDefault))
    }
    payload to true
}

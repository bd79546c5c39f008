/*
 * Wraps a reload as a suspend function value that loads the stored query from its source when
 * invoked.
 */
package app.recording

import app.request.QueryParams
import kotlinx.coroutines.CoroutineScope

class ReloadCoroutine(
    val source: ReloadSource,
    val query: QueryParams,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored, and load always receives 1 as its second argument.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = source.load(query, 1)
}

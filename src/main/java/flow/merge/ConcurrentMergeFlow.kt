/*
 * Merges a flow of inner flows into one channel-backed flow, collecting at most concurrency inner
 * flows at a time. The outer flow is collected in order; each inner flow takes a semaphore permit,
 * runs in its own coroutine in the producer scope sending into the shared channel, and releases
 * the permit when it finishes or fails, so items from different inner flows interleave.
 */
package flow.merge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

@OptIn(InternalCoroutinesApi::class)
internal class ConcurrentMergeFlow<T>(
    private val sources: Flow<Flow<T>>,
    private val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Used by ChannelFlow fusion to rebuild with new context, capacity and overflow settings;
     * sources and concurrency carry over.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ConcurrentMergeFlow(sources, concurrency, context, capacity, onBufferOverflow)

    override fun additionalToStringProps(): String {
        return "concurrency=$concurrency"
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, block = { collectTo(this) })

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // A new semaphore per collection, so the limit holds within one collection and not across
        // collectors; a concurrency below 1 is rejected by Semaphore.
        val semaphore = Semaphore(concurrency)
        val collector = SendingCollector(scope)
        sources.collect(MergeCollector(coroutineContext[Job], semaphore, scope, collector))
    }

    private class MergeCollector<T>(
        private val job: Job?,
        private val semaphore: Semaphore,
        private val scope: ProducerScope<T>,
        private val collector: SendingCollector<T>,
    ) : FlowCollector<Flow<T>> {

        override suspend fun emit(value: Flow<T>) {
            collectInner(value)
        }

        suspend fun collectInner(value: Flow<T>) {
            // Checked before waiting for a permit, so a cancelled collector starts no further
            // inner flows.
            job?.ensureActive()
            // Suspends the outer collection while concurrency inner flows are running, which holds
            // back the source.
            semaphore.acquire()
            scope.launch {
                try {
                    value.collect(collector)
                } finally {
                    semaphore.release()
                }
            }
        }
    }

}

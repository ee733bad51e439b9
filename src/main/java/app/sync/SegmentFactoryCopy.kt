/*
 * Builds a SemaphoreSegment from an id and a previous segment, passing zero as the third argument.
 */
package app.sync

object SegmentFactoryCopy : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}

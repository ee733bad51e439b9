/*
 * Builds a SemaphoreSegment from an id and a previous segment, passing zero as the third argument.
 */
package app.sync

object SegmentFactory : (Long, SemaphoreSegment) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment) = SemaphoreSegment(id, prev, 0)
}

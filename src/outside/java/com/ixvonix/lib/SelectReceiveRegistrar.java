/*
 * Function-reference object that registers a select clause for receiving from a ChannelCore. Each
 * attempt claims the next receiver index, locates that index's segment and cell, and tries the
 * cell. The outcome either completes the select with a value or the closed marker, parks the
 * select with a cancellation hook, or retries with a fresh index.
 */
package com.ixvonix.lib;

public final class SelectReceiveRegistrar extends FunctionReferenceBase implements ThreeArgFunction {
    /**
     * Singleton reference used where a three-argument function is expected; invoke ignores its
     * third argument.
     */
    public static final SelectReceiveRegistrar REGISTER_SELECT_RECEIVE = new SelectReceiveRegistrar(3, ChannelCore.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChannelCore channel = (ChannelCore) obj;
        SelectTarget select = (SelectTarget) obj2;
        CellSegment segment = (CellSegment) ChannelCore.RECEIVE_SEGMENT_UPDATER.get(channel);
        while (true) {
            if (channel.isClosedForReceive()) {
                ((SelectState) select).result = ChannelConstants.CLOSED;
                break;
            }
            // Each pass claims a unique receiver index; for example, with a segment size of 32,
            // index 70 maps to cell 6 of segment 2.
            long andIncrement = ChannelCore.RECEIVERS_UPDATER.getAndIncrement(channel);
            long i = ChannelConstants.SEGMENT_SIZE;
            long j = andIncrement / i;
            int i2 = (int) (andIncrement % i);
            if (segment.id != j) {
                CellSegment found = channel.findReceiveSegment(j, segment);
                // A null lookup makes the loop re-check for closing and claim a new index.
                if (found == null) {
                    continue;
                } else {
                    segment = found;
                }
            }
            Object cellResult = channel.updateReceiveCell(segment, i2, andIncrement, select);
            if (cellResult == ChannelConstants.SUSPEND) {
                // No element is available yet, so the select stays parked in the cell; a
                // CellWaiter is given the segment and cell index for cancellation.
                CellWaiter waiter = null;
                if (select instanceof CellWaiter) {
                    waiter = (CellWaiter) select;
                }
                if (waiter != null) {
                    waiter.onCancellation(segment, i2);
                }
                break;
            } else if (cellResult == ChannelConstants.FAILED) {
                // A failed cell is skipped, and earlier segments are cleaned only when a sender
                // has already reached this index.
                if (andIncrement < channel.getSendersCount()) {
                    segment.cleanPrevious();
                }
            } else if (cellResult == ChannelConstants.SUSPEND_NO_WAITER) {
                // Select registration supplies a waiter, so a no-waiter suspension result is
                // treated as impossible.
                throw new IllegalStateException("unexpected".toString());
            } else {
                // An element was received: earlier segments are cleaned and the element becomes
                // the select's result.
                segment.cleanPrevious();
                ((SelectState) select).result = cellResult;
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    public SelectReceiveRegistrar(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }
}

/*
 * Flow that collects its upstream source through a ForwardingCollector wrapped around the caller's
 * collector. Mode 0 builds that collector with the value 1, and any other mode builds it with 3.
 */
package com.ixvonix.lib;

public final class SwitchFlow
  implements AsyncFlow
{
  public final int mode;
  public final UpstreamFlow source;

  public SwitchFlow(UpstreamFlow paramUpstreamFlow, int paramInt)
  {
    this.mode = paramInt;
    this.source = paramUpstreamFlow;
  }

  @Override
  public final Object collect(AsyncFlowCollector paramAsyncFlowCollector, Continuation2 paramContinuation2)
  {
    switch (this.mode) {
    case 0:
    {
      ForwardingCollector localForwardingCollector = new ForwardingCollector(paramAsyncFlowCollector, 1);
      // The result of source.collect is returned as is, whether it suspended or completed at once.
      return this.source.collect(localForwardingCollector, paramContinuation2);
    }
    default:
    {
      ForwardingCollector localForwardingCollector = new ForwardingCollector(paramAsyncFlowCollector, 3);
      return this.source.collect(localForwardingCollector, paramContinuation2);
    }
    }
  }
}

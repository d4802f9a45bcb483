// Stand-in for BidMachine's one-argument function type (io.bidmachine.Function).
package io.bidmachine;

public interface Function {
    Object apply(Object value);
}

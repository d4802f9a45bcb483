// Stand-in for the Moloco ad renderer's view host (the SDK's own type, named here by the app's merged lambdas).
package com.ixvonix.lib;

public interface AdViewHost {
    void onClick(String url);
}

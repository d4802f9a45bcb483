package com.ixvonix.lib;

/**
 * Takes the receiver that analytics events go to as crash breadcrumbs.
 */
public interface BreadcrumbRegistrar {
    void registerBreadcrumbHandler(BreadcrumbReceiver receiver);
}

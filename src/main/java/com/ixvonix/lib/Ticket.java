package com.ixvonix.lib;

/** The kinds of ticket the user can hold; an ad ticket stands in for watching one unlock ad. */
public final class Ticket {
    public static final int TICKET_TYPE_AD = 1;

    private Ticket() {
    }
}

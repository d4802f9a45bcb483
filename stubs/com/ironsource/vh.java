// Stand-in for an ironSource internal (com.ironsource.vh): a controller message.
package com.ironsource;

public class vh {
    public String message;
}

/*
 * Exception carrying a text message, handed unchanged to the BaseMessageException constructor.
 */
package com.ixvonix.lib;

public final class MessageException extends BaseMessageException {
    public MessageException(String text) {
        super(text);
    }
}

package com.ixvonix.lib;

/** One encodation mode of a Data Matrix symbol encoder: writes codewords for the context's input from its position on. */
public interface SymbolEncoder {
    void encode(SymbolEncodingContext context);
}

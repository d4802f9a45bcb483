package com.norsalix.art.request;

/** Colouring-content requests on the main host; RequestManager builds it, no caller requests anything yet. */
public interface ColorApi {
}

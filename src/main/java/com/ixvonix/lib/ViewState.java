package com.ixvonix.lib;

/**
 * What a screen shows for one request: its status, the data (may be null, also on error, where it
 * can carry what was asked for) and the error message.
 */
public final class ViewState {
    public final ResultStatus status;
    public final Object data;
    public final String message;

    public ViewState(ResultStatus status, Object data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ViewState(status=" + status + ", data=" + data + ", message=" + message + ")";
    }

    /** Whether the request succeeded. */
    public boolean isSuccess() {
        return status == ResultStatus.SUCCESS;
    }
}

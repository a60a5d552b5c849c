package com.drabelio.rpc;

/**
 * A gateway call that could not be made or was refused.
 */
public class DrabelioRpcException extends Exception {
    public DrabelioRpcException(String message) {
        super(message);
    }

    public DrabelioRpcException(String message, Throwable cause) {
        super(message, cause);
    }
}

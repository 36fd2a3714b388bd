// Stand-in for the FastBle fork (com.clj.fastble): TimeoutException, an operation that got no answer in time.
package com.clj.fastble.exception;

public class TimeoutException extends BleException {

    public TimeoutException() {
        super(ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!");
    }
}

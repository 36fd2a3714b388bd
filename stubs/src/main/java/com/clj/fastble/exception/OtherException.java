// Stand-in for the FastBle fork (com.clj.fastble): OtherException, a failure that is not a GATT status or a timeout.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}

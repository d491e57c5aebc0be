/*
 * Signals that an output format key is in use and carries that key for getKey; the constructor
 * without a message relies on ConsoleException's no-argument constructor.
 */
package com.norvono.app.console.umfoutputformat;

import com.norvono.app.console.common.ConsoleException;

public class UMFOutputFormatKeyInUseException extends ConsoleException {
    
    private UMFOutputFormatKey key;
    
    public UMFOutputFormatKeyInUseException(UMFOutputFormatKey key) {
        this.key = key;
    }

    public UMFOutputFormatKeyInUseException(String message, UMFOutputFormatKey key) {
        super(message);
        this.key = key;
    }

    public UMFOutputFormatKey getKey() {
        return key;
    }
    
}

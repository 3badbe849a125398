package com.fennemex.sdk.base;

public class ValidationException extends Throwable {
    public ValidationException() {
        // Both constructors pass the message to Throwable, so callers can catch this
        // exception.
        super("Validation Exception");
    }

    public ValidationException(String message) {
        super(message);
    }
}

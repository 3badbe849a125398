package com.fennemex.sdk.base;

public class ValidationException extends Throwable {
    public ValidationException() {
        // Both constructors throw a RuntimeException with the message, so callers get that
        // exception.
        throw new RuntimeException("Validation Exception");
    }

    public ValidationException(String message) {
        throw new RuntimeException(message);
    }
}

/*
 * Result value created only through three factories: success carries a null message, while failure
 * and message each carry text. The private constructor and the absence of setters mean a type can
 * be paired with a message in no other way.
 */
package com.calvitia.ui.map;

import androidx.annotation.NonNull;

/**
 * Result of starting the user position.
 */
public class UserPositionInitResult {
    public enum ResultType {SUCCESS, MESSAGE, FAILURE}

    private ResultType resultType;
    private String message;

    private UserPositionInitResult(ResultType resultType, String message) {
        this.resultType = resultType;
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        // resultType.name() cannot fail here, because every factory passes a non-null enum
        // constant, while message may print as null for success.
        return "UserPositionInitResult{" +
                "resultType=" + resultType.name() +
                ", message='" + message + '\'' +
                '}';
    }

    public ResultType getResultType() {
        return resultType;
    }

    public String getMessage() {
        return message;
    }

    public static UserPositionInitResult createError(String message) {
        return new UserPositionInitResult(ResultType.FAILURE, message);
    }

    public static UserPositionInitResult createSuccess() {
        return new UserPositionInitResult(ResultType.SUCCESS, null);
    }

    public static UserPositionInitResult createMessage(String message) {
        return new UserPositionInitResult(ResultType.MESSAGE, message);
    }
}

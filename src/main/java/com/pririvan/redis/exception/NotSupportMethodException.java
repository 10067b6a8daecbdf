/*
 * Unchecked exception type built from a message, an underlying cause, or both, so callers need not
 * declare it.
 */
package com.pririvan.redis.exception;

public class NotSupportMethodException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NotSupportMethodException(String message) {
		super(message);
	}

	public NotSupportMethodException(Throwable cause) {
		super(cause);
	}

	public NotSupportMethodException(String message, Throwable cause) {
		super(message, cause);
	}

}

/*
 * Unchecked exception that ConfigLoader throws when a key has an unknown mode prefix or reading
 * the file fails.
 */
package com.pririvan.redis.exception;

public class ParseConfigFileException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ParseConfigFileException(String message) {
		super(message);
	}

	public ParseConfigFileException(Throwable cause) {
		super(cause);
	}

	public ParseConfigFileException(String message, Throwable cause) {
		super(message, cause);
	}

}

/*
 * Unchecked exception that ConfigLoader throws when no redis_config.properties resource is found
 * on the classpath or the lookup fails.
 */
package com.pririvan.redis.exception;

public class ConfigNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ConfigNotFoundException(String message) {
		super(message);
	}

	public ConfigNotFoundException(Throwable cause) {
		super(cause);
	}

	public ConfigNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

}

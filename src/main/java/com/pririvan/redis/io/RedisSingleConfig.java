/*
 * Holds one Redis host and port parsed from a host:port string, plus the inherited pool settings.
 */
package com.pririvan.redis.io;

import com.pririvan.redis.util.RedisUtils;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.HostAndPort;

public class RedisSingleConfig extends GenericObjectPoolConfig {

	private HostAndPort host;

	public RedisSingleConfig(String node) {
		// Malformed input fails in the parser with ParseConfigFileException.
		this.host = RedisUtils.toHostAndPort(node).iterator().next();
	}

	public String getIp() {
		return host.getHost();
	}

	public int getPort() {
		return host.getPort();
	}
}

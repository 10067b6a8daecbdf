/*
 * Holds a sentinel master name and a set of sentinel addresses parsed from a comma-separated
 * host:port string, alongside the inherited pool settings.
 */
package com.pririvan.redis.io;

import com.pririvan.redis.util.RedisUtils;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.HostAndPort;

public class RedisSentinelConfig extends GenericObjectPoolConfig {

	private Set<String> sentinels = new HashSet<String>();

	private String masterName;

	public RedisSentinelConfig(String sentinels, String masterName) {
		for (HostAndPort hap : RedisUtils.toHostAndPort(sentinels)) {
			this.sentinels.add(hap.toString());
		}
		this.masterName = masterName;
	}

	public Set<String> getSentinels() {
		return sentinels;
	}

	public String getMasterName() {
		return masterName;
	}
}

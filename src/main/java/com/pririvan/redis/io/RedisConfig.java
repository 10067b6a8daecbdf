/*
 * Pairs a set of Redis host-and-port addresses with the pooling settings inherited from the
 * commons-pool config.
 */
package com.pririvan.redis.io;

import com.pririvan.redis.util.RedisUtils;

import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.HostAndPort;

public class RedisConfig extends GenericObjectPoolConfig{
	
	private Set<HostAndPort> hosts;
	
	public RedisConfig(String hostStr){
		hosts = RedisUtils.toHostAndPort(hostStr);
	}
	
	public RedisConfig(Set<HostAndPort> hosts){
		// Keeps the caller's set itself, so later changes to it show through getHosts.
		this.hosts = hosts;
	}
	
	public Set<HostAndPort> getHosts() {
		return hosts;
	}
}

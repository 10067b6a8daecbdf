/*
 * Pool config that also carries the cluster node set. The String constructor parses it with
 * RedisUtils.toHostAndPort, and RedisFactory passes both to JedisCluster.
 */
package com.pririvan.redis.io;

import com.pririvan.redis.util.RedisUtils;

import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.HostAndPort;

public class RedisClusterConfig extends GenericObjectPoolConfig {

	private Set<HostAndPort> hosts;

	public RedisClusterConfig(String hostStr) {
		this.hosts = RedisUtils.toHostAndPort(hostStr);
	}

	public RedisClusterConfig(Set<HostAndPort> hosts) {
		this.hosts = hosts;
	}

	public Set<HostAndPort> getHosts() {
		return hosts;
	}
}

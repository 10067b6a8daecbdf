/*
 * Implements RedisService for a Redis Cluster by forwarding each call to one JedisCluster, which
 * picks the node from the key's hash slot and manages its own connections. Every method passes its
 * arguments and results through unchanged, except hmset, which first turns Object values into
 * strings. The class keeps no state besides the client, so thread safety and connection lifetime
 * depend on the JedisCluster passed in.
 */
package com.pririvan.redis.service;

import com.pririvan.redis.util.RedisUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.JedisCluster;

public class RedisServiceClusterImpl implements RedisService {

	/**
	 * Shared by all calls; nothing in this class closes it.
	 */
	private JedisCluster cluster;

	public RedisServiceClusterImpl(JedisCluster cluster) {
		this.cluster = cluster;
	}

	public String set(String key, String value) {
		return cluster.set(key, value);
	}

	public String get(String key) {
		return cluster.get(key);
	}

	public long del(String key) {
		return cluster.del(key);
	}

	public long inCr(String key) {
		return cluster.incr(key);
	}

	public long inCrBy(String key, long increment) {
		return cluster.incrBy(key, increment);
	}

	public long deCr(String key) {
		return cluster.decr(key);
	}

	public long deCrBy(String key, long decrement) {
		return cluster.decrBy(key, decrement);
	}

	/**
	 * All keys must hash to one slot, because Redis Cluster rejects multi-key commands that span
	 * slots; hash tags such as {t}a and {t}b keep keys together.
	 */
	public String mset(String... keysAndValues) {
		return cluster.mset(keysAndValues);
	}

	public List<String> mget(String... keys) {
		return cluster.mget(keys);
	}

	public boolean exists(String key) {
		return cluster.exists(key);
	}

	public long append(String key, String value) {
		return cluster.append(key, value);
	}

	public long hset(String key, String field, String value) {
		return cluster.hset(key, field, value);
	}

	public String hget(String key, String field) {
		return cluster.hget(key, field);
	}

	/**
	 * String.valueOf lets callers pass numbers: an Integer 6390 is stored as the field value 6390.
	 */
	public String hmset(String key, Map<String, Object> hash) {
		return cluster.hmset(key, RedisUtils.toStringMap(hash));
	}

	public List<String> hmget(String key, String... fields) {
		return cluster.hmget(key, fields);
	}

	public Map<String, String> hgetAll(String key) {
		return cluster.hgetAll(key);
	}

	public long hdel(String key, String... fields) {
		return cluster.hdel(key, fields);
	}

	public long hinCrBy(String key, String field, long increment) {
		return cluster.hincrBy(key, field, increment);
	}

	public boolean hexists(String key, String field) {
		return cluster.hexists(key, field);
	}

	public Set<String> hkeys(String key) {
		return cluster.hkeys(key);
	}

	public long lpush(String key, String... values) {
		return cluster.lpush(key, values);
	}

	public long rpush(String key, String... values) {
		return cluster.rpush(key, values);
	}

	public String lpop(String key) {
		return cluster.lpop(key);
	}

	public String rpop(String key) {
		return cluster.rpop(key);
	}

	public long llen(String key) {
		return cluster.llen(key);
	}

	/**
	 * Indexes are inclusive and may be negative, counting back from the end, so 0 to -1 returns
	 * the whole list.
	 */
	public List<String> lrange(String key, long start, long stop) {
		return cluster.lrange(key, start, stop);
	}

	/**
	 * A count of 0 removes every match; a positive count removes matches from the head and a
	 * negative count removes them from the tail.
	 */
	public long lrem(String key, int count, String value) {
		return cluster.lrem(key, count, value);
	}

	public long sadd(String key, String... members) {
		return cluster.sadd(key, members);
	}

	public long srem(String key, String... members) {
		return cluster.srem(key, members);
	}

	public Set<String> smembers(String key) {
		return cluster.smembers(key);
	}

	public boolean sismember(String key, String member) {
		return cluster.sismember(key, member);
	}

	public long scard(String key) {
		return cluster.scard(key);
	}

	public long expire(String key, int seconds) {
		return cluster.expire(key, seconds);
	}
}

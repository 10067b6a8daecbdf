/*
 * Implements RedisService on a pool of Jedis connections, which in Jedis may be a plain pool or a
 * sentinel-backed pool that follows the current master. Each public method wraps its command in a
 * lambda and hands it to run. run borrows a connection, executes the command and returns the
 * connection to the pool before the caller gets the result. Only hmset converts its values,
 * through RedisUtils.toStringMap.
 */
package com.pririvan.redis.service;

import com.pririvan.redis.util.RedisUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import redis.clients.jedis.Jedis;
import redis.clients.util.Pool;

public class RedisServiceSingleImpl implements RedisService {

	/**
	 * Shared by all calls; each command borrows from it separately, so consecutive calls may use
	 * different connections.
	 */
	private Pool<Jedis> pool;

	public RedisServiceSingleImpl(Pool<Jedis> pool) {
		this.pool = pool;
	}

	/**
	 * try-with-resources closes the borrowed Jedis, which hands it back to its pool, on both
	 * normal return and exception, and exceptions from the command still reach the caller. Without
	 * it, each call would hold one pooled connection, until the pool ran out.
	 */
	private <T> T run(Function<Jedis, T> command) {
		try (Jedis jedis = pool.getResource()) {
			return command.apply(jedis);
		}
	}

	public String set(String key, String value) {
		return run(j -> j.set(key, value));
	}

	public String get(String key) {
		return run(j -> j.get(key));
	}

	public long del(String key) {
		return run(j -> j.del(key));
	}

	/**
	 * A missing key counts as 0, so the first call returns 1.
	 */
	public long inCr(String key) {
		return run(j -> j.incr(key));
	}

	public long inCrBy(String key, long increment) {
		return run(j -> j.incrBy(key, increment));
	}

	public long deCr(String key) {
		return run(j -> j.decr(key));
	}

	public long deCrBy(String key, long decrement) {
		return run(j -> j.decrBy(key, decrement));
	}

	/**
	 * Arguments alternate key and value, so mset("a", "1", "b", "2") sets two keys in one command.
	 */
	public String mset(String... keysAndValues) {
		return run(j -> j.mset(keysAndValues));
	}

	public List<String> mget(String... keys) {
		return run(j -> j.mget(keys));
	}

	public boolean exists(String key) {
		return run(j -> j.exists(key));
	}

	public long append(String key, String value) {
		return run(j -> j.append(key, value));
	}

	public long hset(String key, String field, String value) {
		return run(j -> j.hset(key, field, value));
	}

	public String hget(String key, String field) {
		return run(j -> j.hget(key, field));
	}

	public String hmset(String key, Map<String, Object> hash) {
		return run(j -> j.hmset(key, RedisUtils.toStringMap(hash)));
	}

	public List<String> hmget(String key, String... fields) {
		return run(j -> j.hmget(key, fields));
	}

	public Map<String, String> hgetAll(String key) {
		return run(j -> j.hgetAll(key));
	}

	public long hdel(String key, String... fields) {
		return run(j -> j.hdel(key, fields));
	}

	public long hinCrBy(String key, String field, long increment) {
		return run(j -> j.hincrBy(key, field, increment));
	}

	public boolean hexists(String key, String field) {
		return run(j -> j.hexists(key, field));
	}

	public Set<String> hkeys(String key) {
		return run(j -> j.hkeys(key));
	}

	public long lpush(String key, String... values) {
		return run(j -> j.lpush(key, values));
	}

	public long rpush(String key, String... values) {
		return run(j -> j.rpush(key, values));
	}

	public String lpop(String key) {
		return run(j -> j.lpop(key));
	}

	public String rpop(String key) {
		return run(j -> j.rpop(key));
	}

	public long llen(String key) {
		return run(j -> j.llen(key));
	}

	public List<String> lrange(String key, long start, long stop) {
		return run(j -> j.lrange(key, start, stop));
	}

	public long lrem(String key, int count, String value) {
		return run(j -> j.lrem(key, count, value));
	}

	public long sadd(String key, String... members) {
		return run(j -> j.sadd(key, members));
	}

	public long srem(String key, String... members) {
		return run(j -> j.srem(key, members));
	}

	public Set<String> smembers(String key) {
		return run(j -> j.smembers(key));
	}

	public boolean sismember(String key, String member) {
		return run(j -> j.sismember(key, member));
	}

	public long scard(String key) {
		return run(j -> j.scard(key));
	}

	public long expire(String key, int seconds) {
		return run(j -> j.expire(key, seconds));
	}
}

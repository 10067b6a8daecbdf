/*
 * Contract for Redis string, counter, hash, list and set commands, plus key deletion, existence
 * checks and expiry. RedisFactory hands out implementations backed by a single pool, a sentinel
 * pool or a cluster, so callers work through this type alone.
 */
package com.pririvan.redis.service;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface RedisService {

	String set(String key, String value);

	String get(String key);

	long del(String key);

	long inCr(String key);

	long inCrBy(String key, long increment);

	long deCr(String key);

	long deCrBy(String key, long decrement);

	String mset(String... keysAndValues);

	List<String> mget(String... keys);

	boolean exists(String key);

	long append(String key, String value);

	// 哈希操作

	long hset(String key, String field, String value);

	String hget(String key, String field);

	/**
	 * Hash values are passed as Object here, while hgetAll returns them as String.
	 */
	String hmset(String key, Map<String, Object> hash);

	List<String> hmget(String key, String... fields);

	Map<String, String> hgetAll(String key);

	/**
	 * Accepts any number of fields, so several hash fields can be removed in one call.
	 */
	long hdel(String key, String... fields);

	long hinCrBy(String key, String field, long increment);

	boolean hexists(String key, String field);

	Set<String> hkeys(String key);

	// 列表操作

	long lpush(String key, String... values);

	long rpush(String key, String... values);

	String lpop(String key);

	String rpop(String key);

	long llen(String key);

	List<String> lrange(String key, long start, long stop);

	/**
	 * The count is an int here, while the range bounds of lrange are longs.
	 */
	long lrem(String key, int count, String value);

	// 集合操作

	long sadd(String key, String... members);

	long srem(String key, String... members);

	Set<String> smembers(String key);

	boolean sismember(String key, String member);

	long scard(String key);

	/**
	 * The time-to-live is given in whole seconds as an int.
	 */
	long expire(String key, int seconds);
}

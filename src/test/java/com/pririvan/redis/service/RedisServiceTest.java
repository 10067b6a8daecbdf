/*
 * Runs the same command assertions against the single, sentinel and cluster services from
 * RedisFactory, so each RedisService implementation must give the same replies. Each test first
 * deletes its keys, which makes counts and returned lengths independent of earlier runs.
 */
package com.pririvan.redis.service;

import static org.junit.Assert.*;

import com.pririvan.redis.io.RedisFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

@RunWith(Parameterized.class)
public class RedisServiceTest {

	@Parameterized.Parameters(name = "{0}")
	public static List<String> appIds() {
		return Arrays.asList("single", "sentinel", "cluster");
	}

	private RedisService r;

	/**
	 * JUnit builds a new instance for each test method, so each test fetches its service again.
	 */
	public RedisServiceTest(String appId) {
		r = RedisFactory.getRedisService(appId);
	}

	private void clear(String... keys) {
		for (String key : keys) {
			r.del(key);
		}
	}

	@Test
	public void stringsAndCounters() {
		clear("s", "n", "{t}a", "{t}b");
		assertEquals("OK", r.set("s", "a"));
		assertEquals(2, r.append("s", "b"));
		assertEquals("ab", r.get("s"));
		assertTrue(r.exists("s"));
		assertEquals(1, r.del("s"));
		assertFalse(r.exists("s"));
		// n starts missing, so increments give 1, then plus 5 is 6, minus 1 is 5, and minus 3 is
		// 2.
		assertEquals(1, r.inCr("n"));
		assertEquals(6, r.inCrBy("n", 5));
		assertEquals(5, r.deCr("n"));
		assertEquals(2, r.deCrBy("n", 3));
		// The {t} hash tag puts both keys in one cluster slot, which the cluster mset and mget
		// need.
		assertEquals("OK", r.mset("{t}a", "1", "{t}b", "2"));
		assertEquals(Arrays.asList("1", "2"), r.mget("{t}a", "{t}b"));
	}

	@Test
	public void hashes() {
		clear("h");
		assertEquals(1, r.hset("h", "f", "v"));
		assertEquals("v", r.hget("h", "f"));
		Map<String, Object> hash = new HashMap<String, Object>();
		hash.put("g", 7);
		hash.put("i", "1");
		assertEquals("OK", r.hmset("h", hash));
		assertEquals(Arrays.asList("v", "7"), r.hmget("h", "f", "g"));
		// hmset stored i as 1, so incrementing it by 2 gives 3.
		assertEquals(3, r.hinCrBy("h", "i", 2));
		assertTrue(r.hexists("h", "g"));
		assertEquals(new HashSet<String>(Arrays.asList("f", "g", "i")), r.hkeys("h"));
		assertEquals(2, r.hdel("h", "f", "g"));
		assertFalse(r.hexists("h", "g"));
		assertEquals("3", r.hgetAll("h").get("i"));
	}

	@Test
	public void lists() {
		clear("l");
		assertEquals(2, r.rpush("l", "b", "c"));
		assertEquals(3, r.lpush("l", "a"));
		assertEquals(Arrays.asList("a", "b", "c"), r.lrange("l", 0, -1));
		r.rpush("l", "a");
		// The list is a, b, c, a here; a count of 0 removes both a values, leaving b, c.
		assertEquals(2, r.lrem("l", 0, "a"));
		assertEquals(2, r.llen("l"));
		assertEquals("b", r.lpop("l"));
		assertEquals("c", r.rpop("l"));
	}

	@Test
	public void setsAndExpire() {
		clear("z", "missing");
		assertEquals(3, r.sadd("z", "a", "b", "c"));
		assertEquals(1, r.srem("z", "c"));
		assertEquals(new HashSet<String>(Arrays.asList("a", "b")), r.smembers("z"));
		assertTrue(r.sismember("z", "a"));
		assertFalse(r.sismember("z", "c"));
		assertEquals(2, r.scard("z"));
		assertEquals(1, r.expire("z", 100));
		// expire returns 0 for a key that does not exist.
		assertEquals(0, r.expire("missing", 100));
	}
}

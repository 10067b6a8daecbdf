/*
 * Checks the factory's error messages for an unknown appId and for the no-argument call when
 * several datasources are configured.
 */
package com.pririvan.redis.io;

import static org.junit.Assert.*;

import org.junit.Test;

public class RedisFactoryTest {

	@Test
	public void errors() {
		assertEquals("can not find appId cluster:none",
				assertThrows(RuntimeException.class, () -> RedisFactory.getRedisService("none")).getMessage());
		assertEquals("there is multiple datasource please choose one",
				assertThrows(RuntimeException.class, () -> RedisFactory.getRedisService()).getMessage());
	}
}

/*
 * Checks ConfigLoader against the default properties on the test classpath and against small
 * property files written to a temporary folder. The default file must yield three pools, keyed
 * single, cluster and sentinel, with the exact addresses and pool limits asserted. For the error
 * cases, load swaps the thread's context class loader so that only the temporary folder is
 * searched, then restores it.
 */
package com.pririvan.redis.io;

import static org.junit.Assert.*;

import com.pririvan.redis.exception.ConfigNotFoundException;
import com.pririvan.redis.exception.ParseConfigFileException;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import redis.clients.jedis.HostAndPort;

public class ConfigLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void getConfig() {
		Map<String, GenericObjectPoolConfig> config = new ConfigLoader().getConfig();
		assertEquals(3, config.size());
		RedisSingleConfig single = (RedisSingleConfig) config.get("single");
		assertEquals("127.0.0.1", single.getIp());
		assertEquals(6390, single.getPort());
		assertEquals(7, single.getMaxIdle());
		assertEquals(500, single.getMaxTotal());
		assertEquals(100000, single.getMaxWaitMillis());
		RedisClusterConfig cluster = (RedisClusterConfig) config.get("cluster");
		assertEquals(3, cluster.getHosts().size());
		assertTrue(cluster.getHosts().contains(new HostAndPort("127.0.0.1", 7003)));
		assertEquals(5, cluster.getMaxIdle());
		RedisSentinelConfig sentinel = (RedisSentinelConfig) config.get("sentinel");
		assertEquals(Collections.singleton("127.0.0.1:26390"), sentinel.getSentinels());
		assertEquals("mymaster", sentinel.getMasterName());
	}

	@Test
	public void errors() {
		// An unknown prefix, a node without a port, and no file at all each fail with the expected
		// exception.
		assertThrows(ParseConfigFileException.class, () -> load("other.app.node=127.0.0.1:6390"));
		assertThrows(ParseConfigFileException.class, () -> load("single.app.node=127.0.0.1"));
		assertThrows(ConfigNotFoundException.class, () -> load(null));
	}

	private void load(String properties) throws Exception {
		File dir = folder.newFolder();
		if (properties != null) {
			Files.write(new File(dir, "redis_config.properties").toPath(), properties.getBytes());
		}
		Thread thread = Thread.currentThread();
		ClassLoader old = thread.getContextClassLoader();
		// The null parent hides the classpath copy of redis_config.properties, so only the file
		// written here, or no file, can be found.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL() }, null));
		try {
			new ConfigLoader().getConfig();
		} finally {
			// Restoring in finally keeps later tests on the original loader even when getConfig
			// throws.
			thread.setContextClassLoader(old);
		}
	}
}

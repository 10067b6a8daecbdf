/*
 * Reads redis_config.properties from the classpath and turns it into one pool config per app id.
 * Keys take the form mode.appId.setting, where mode is single, cluster or sentinel. The mode
 * decides which config subclass is built and which connection property is read for it. Pool limits
 * come from optional max_idle, max_active and max_wait keys, with defaults when they are absent or
 * empty. RedisFactory turns the resulting map into services.
 */
package com.pririvan.redis.io;

import com.pririvan.redis.exception.ConfigNotFoundException;
import com.pririvan.redis.exception.ParseConfigFileException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

public class ConfigLoader {

	/**
	 * The classpath*: prefix searches every classpath root, so several matching files may be
	 * found, but loadResource uses only the first.
	 */
	private String CONFIG_FILE_PATH = "classpath*:redis_config.properties";

	private static String SINGLE = "single";
	private static String CLUSTER = "cluster";
	private static String SENTINEL = "sentinel";

	/**
	 * An empty result and an IOException from the resolver are both reported as
	 * ConfigNotFoundException with the same message.
	 */
	private Resource loadResource() {
		PathMatchingResourcePatternResolver resourceResolver = new PathMatchingResourcePatternResolver();
		try {
			Resource[] resources = resourceResolver.getResources(CONFIG_FILE_PATH);
			if (resources == null || resources.length == 0) {
				throw new ConfigNotFoundException("config file not found:" + CONFIG_FILE_PATH);
			} else {
				return resources[0];
			}
		} catch (IOException e) {
			throw new ConfigNotFoundException("config file not found:" + CONFIG_FILE_PATH);
		}

	}

	public Map<String, GenericObjectPoolConfig> getConfig() {
		Map<String, GenericObjectPoolConfig> config = new HashMap<String, GenericObjectPoolConfig>();
		Properties props = new Properties();
		Resource resource = loadResource();
		InputStream inputStream = null;
		try {
			inputStream = resource.getInputStream();
			props.load(inputStream);
			for (Object k : props.keySet()) {
				String key = k.toString();
				// The key is split on a literal dot, so "single.app1.node" gives ["single",
				// "app1", "node"]. Every key needs at least two parts, or parts[1] throws
				// ArrayIndexOutOfBoundsException.
				String[] parts = key.split("\\.");
				String appId = parts[1];
				// Each app id is built once, from whichever of its keys the Properties iteration
				// yields first. Later keys are skipped because all settings are read by full name
				// below. If one app id appears under two modes, that first key's mode wins.
				if (config.containsKey(appId)) {
					continue;
				}
				String mode = parts[0];
				GenericObjectPoolConfig c = null;
				if (SINGLE.equals(mode)) {
					// A missing property yields null, which is passed straight to the config
					// constructor.
					String node = props.getProperty(SINGLE + "." + appId + "." + "node");
					c = new RedisSingleConfig(node);
				} else if (CLUSTER.equals(mode)) {
					String nodes = props.getProperty(CLUSTER + "." + appId + "." + "nodes");
					c = new RedisClusterConfig(nodes);
				} else if (SENTINEL.equals(mode)) {
					String sentinels = props.getProperty(SENTINEL + "." + appId + "." + "sentinels");
					String masterName = props.getProperty(SENTINEL + "." + appId + "." + "master");
					c = new RedisSentinelConfig(sentinels, masterName);
				} else {
					// Any prefix other than the three modes aborts the whole load.
					throw new ParseConfigFileException("parsing config file error");
				}

				// 处理连接池配置
				int max_idle = 5;
				int max_active = 500;
				long max_wait = 100000;
				// Only a present, non-empty value overrides the default. Values are parsed with
				// Integer.valueOf, so a non-numeric value throws an uncaught
				// NumberFormatException, and max_wait cannot exceed the int range even though it
				// is stored as a long.
				if (props.get(mode + "." + appId + "." + "max_idle") != null
						&& !"".equals(props.get(mode + "." + appId + "." + "max_idle"))) {
					max_idle = Integer.valueOf(props.get(mode + "." + appId + "." + "max_idle").toString());
				}
				if (props.get(mode + "." + appId + "." + "max_active") != null
						&& !"".equals(props.get(mode + "." + appId + "." + "max_active"))) {
					max_active = Integer.valueOf(props.get(mode + "." + appId + "." + "max_active").toString());
				}
				if (props.get(mode + "." + appId + "." + "max_wait") != null
						&& !"".equals(props.get(mode + "." + appId + "." + "max_wait"))) {
					max_wait = Integer.valueOf(props.get(mode + "." + appId + "." + "max_wait").toString());
				}
				c.setMaxIdle(max_idle);
				c.setMaxTotal(max_active);
				c.setMaxWaitMillis(max_wait);
				config.put(appId, c);
			}
		} catch (IOException e) {

			// Only failures opening or reading the stream land here; parse errors above propagate
			// unchanged.
			throw new ParseConfigFileException("parsing config file error");
		} finally {
			// The stream is closed even when parsing throws; a failure to close is only printed
			// and does not replace the result.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return config;
	}

}

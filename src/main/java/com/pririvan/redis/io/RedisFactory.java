/*
 * Builds and holds one RedisService per app id, created when the class is first loaded by running
 * initConfig on ConfigLoader's map. Cluster configs become a JedisCluster-backed service. Single
 * and sentinel configs both become RedisServiceSingleImpl, over a JedisPool or a
 * JedisSentinelPool. Callers then look services up by app id.
 */
package com.pririvan.redis.io;

import com.pririvan.redis.service.RedisService;
import com.pririvan.redis.service.RedisServiceClusterImpl;
import com.pririvan.redis.service.RedisServiceSingleImpl;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.JedisCluster;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisSentinelPool;

public class RedisFactory {

	/**
	 * Static map shared by every caller, filled by initConfig and read by both getRedisService
	 * overloads.
	 */
	private static Map<String, RedisService> services = new HashMap<String, RedisService>();

	static {
		initConfig();
	}

	public static void initConfig() {
		ConfigLoader loader = new ConfigLoader();
		Map<String, GenericObjectPoolConfig> map = loader.getConfig();
		for (String k : map.keySet()) {
			GenericObjectPoolConfig v = map.get(k);
			// Calling initConfig again keeps the services already built for existing app ids and
			// only adds new ones.
			if (services.containsKey(k)) {
				continue;
			}
			if (v instanceof RedisClusterConfig) {
				RedisClusterConfig rcc = (RedisClusterConfig) v;
				JedisCluster cluster = new JedisCluster(rcc.getHosts(), rcc);
				RedisService r = new RedisServiceClusterImpl(cluster);
				services.put(k, r);
			} else if (v instanceof RedisSingleConfig) {
				RedisSingleConfig rsc = (RedisSingleConfig) v;
				JedisPool pool = new JedisPool(rsc, rsc.getIp(), rsc.getPort());
				RedisService r = new RedisServiceSingleImpl(pool);
				services.put(k, r);
			} else if(v instanceof RedisSentinelConfig){
				RedisSentinelConfig rsc = (RedisSentinelConfig) v;
				JedisSentinelPool pool = new JedisSentinelPool(rsc.getMasterName(), rsc.getSentinels(), rsc);
				RedisService r = new RedisServiceSingleImpl(pool);
				services.put(k, r);
			}
		}
	}

	public static RedisService getRedisService(String appId) {
		RedisService service = services.get(appId);
		if(service==null){
			// An unknown app id fails here instead of returning null.
			throw new RuntimeException("can not find appId cluster:"+appId);
		}
		return service;
	}
	
	/**
	 * With exactly one service it returns that service, and with more than one it throws. With
	 * none, iterator().next() throws NoSuchElementException.
	 */
	public static RedisService getRedisService() {
        if(services.keySet().size()>1){
            throw new RuntimeException("there is multiple datasource please choose one");
        }else{
            return services.get(services.keySet().iterator().next());
        }
    }
}

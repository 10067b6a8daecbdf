/*
 * Static helpers that parse comma-separated host:port lists and turn hash values into strings for
 * Jedis.
 */
package com.pririvan.redis.util;

import com.pririvan.redis.exception.ParseConfigFileException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.HostAndPort;

public class RedisUtils {

	public static Set<HostAndPort> toHostAndPort(String hostStr) {
		Set<HostAndPort> hosts = new HashSet<HostAndPort>();
		// Any failure, such as a missing port, a non-numeric port or null input, becomes
		// ParseConfigFileException; the input a:1,a:1 yields one entry.
		try{
			String[] nodes = hostStr.split(",");
			for(String s: nodes){
				String[] node = s.split(":");
				String ip = node[0];
				// Text after a second colon is ignored.
				int port = Integer.valueOf(node[1]);
				HostAndPort hap =new HostAndPort(ip, port);
				hosts.add(hap);
			}
		}catch(Exception e){
			throw new ParseConfigFileException("parsing config file error");
		}
		return hosts;
	}

	public static Map<String, String> toStringMap(Map<String, Object> hash) {
		Map<String, String> map = new HashMap<String, String>();
		for (Map.Entry<String, Object> e : hash.entrySet()) {
			// A null value becomes the string null.
			map.put(e.getKey(), String.valueOf(e.getValue()));
		}
		return map;
	}
}

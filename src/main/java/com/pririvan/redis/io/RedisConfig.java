package com.pririvan.redis.io;

import com.pririvan.redis.exception.ParseConfigFileException;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

import redis.clients.jedis.HostAndPort;

public class RedisConfig extends GenericObjectPoolConfig{
	
	private Set<HostAndPort> hosts;
	
	public RedisConfig(String hostStr){
		hosts = new HashSet<HostAndPort>();
		try{
			String[] nodes = hostStr.split(",");
			for(String s: nodes){
				String[] node = s.split(":");
				String ip = node[0];
				int port = Integer.valueOf(node[1]);
				HostAndPort hap =new HostAndPort(ip, port);
				hosts.add(hap);
			}
		}catch(Exception e){
			throw new ParseConfigFileException("parsing config file error");
		}
	}
	
	public RedisConfig(Set<HostAndPort> hosts){
		this.hosts = hosts;
	}
	
	public Set<HostAndPort> getHosts() {
		return hosts;
	}
}

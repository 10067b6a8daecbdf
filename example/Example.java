/*
 * Runs one write-then-read round trip for each Redis data type (string, counter, hash, list, set)
 * through the service from RedisFactory, and prints each value it reads back.
 */
import com.pririvan.redis.io.RedisFactory;
import com.pririvan.redis.service.RedisService;

import java.util.HashMap;
import java.util.Map;

public class Example {

	public static void main(String[] args) {
		RedisService redis = RedisFactory.getRedisService();
		redis.set("example:string", "hello");
		System.out.println("string: " + redis.get("example:string"));
		// Deleting first makes the counter start from zero, so adding 41 and then incrementing
		// once prints 42.
		redis.del("example:counter");
		redis.inCrBy("example:counter", 41);
		System.out.println("counter: " + redis.inCr("example:counter"));
		Map<String, Object> hash = new HashMap<String, Object>();
		hash.put("port", 6390);
		redis.hmset("example:hash", hash);
		System.out.println("hash: " + redis.hgetAll("example:hash"));
		redis.del("example:list");
		redis.rpush("example:list", "a", "b");
		System.out.println("list: " + redis.lrange("example:list", 0, -1));
		redis.sadd("example:set", "x");
		System.out.println("set: " + redis.smembers("example:set"));
	}
}
